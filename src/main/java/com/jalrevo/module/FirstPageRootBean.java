/*
 * Models a response with envelope fields and a DataBean payload. DataBean carries its own msg and
 * code, seven doubles, four String values and a list of PaydataBean entries, each pairing a
 * payment name with an amount. Every member is a plain getter and setter with no checks, so a
 * value that never arrives leaves a double at 0.0 and a string or the list at null. The envelope
 * fields match those in DeliveryRootBean, but this class extends BaseBean.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

import java.util.List;

public class FirstPageRootBean extends BaseBean {

    /**
     * Nothing here links data to retcode, so data can be null whatever retcode holds.
     */
    private DataBean data;
    private String requesttime;
    private int retcode;
    private String retmsg;
    private int runtime;
    private String responsetime;
    private int sid;
    private String uri;
    private String uuid;
    private int spid;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public String getRequesttime() {
        return requesttime;
    }

    public void setRequesttime(String requesttime) {
        this.requesttime = requesttime;
    }


    public String getResponsetime() {
        return responsetime;
    }

    public void setResponsetime(String responsetime) {
        this.responsetime = responsetime;
    }


    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }


    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }


    public int getRuntime() {
        return runtime;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }


    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }


    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }


    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Its msg and code are separate from the outer retmsg and retcode, and no code here keeps the
     * two pairs in step.
     */
    public static class DataBean {

        private String msg;
        private int code;
        /**
         * Each of these doubles is returned exactly as stored, 0.0 when unset; no code here sums
         * them or derives one from another.
         */
        private double kdje;
        private double hjje;
        private double yjje;
        private double tdbs;
        private double kdbs;
        private double wjje;
        private double tdje;
        /**
         * Kept as Strings, so any arithmetic needs parsing by the caller, where null or
         * non-numeric text makes Integer.parseInt or Double.parseDouble throw.
         */
        private String opencount;
        private String openqty;
        private String retcount;
        private String retqty;
        /**
         * Null, not empty, when never set.
         */
        private List<PaydataBean> paydata;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }


        public double getKdje() {
            return kdje;
        }

        public void setKdje(double kdje) {
            this.kdje = kdje;
        }

        public double getHjje() {
            return hjje;
        }

        public void setHjje(double hjje) {
            this.hjje = hjje;
        }

        public double getYjje() {
            return yjje;
        }

        public void setYjje(double yjje) {
            this.yjje = yjje;
        }

        public double getTdbs() {
            return tdbs;
        }

        public void setTdbs(double tdbs) {
            this.tdbs = tdbs;
        }

        public double getKdbs() {
            return kdbs;
        }

        public void setKdbs(double kdbs) {
            this.kdbs = kdbs;
        }

        public double getWjje() {
            return wjje;
        }

        public void setWjje(double wjje) {
            this.wjje = wjje;
        }

        public double getTdje() {
            return tdje;
        }

        public void setTdje(double tdje) {
            this.tdje = tdje;
        }

        public String getOpencount() {
            return opencount;
        }

        public void setOpencount(String opencount) {
            this.opencount = opencount;
        }

        public String getOpenqty() {
            return openqty;
        }

        public void setOpenqty(String openqty) {
            this.openqty = openqty;
        }

        public String getRetcount() {
            return retcount;
        }

        public void setRetcount(String retcount) {
            this.retcount = retcount;
        }

        public String getRetqty() {
            return retqty;
        }

        public void setRetqty(String retqty) {
            this.retqty = retqty;
        }

        public List<PaydataBean> getPaydata() {
            return paydata;
        }

        public void setPaydata(List<PaydataBean> paydata) {
            this.paydata = paydata;
        }

        /**
         * Has only a two-argument constructor and no no-argument one, so a reflection-based parser
         * must create instances without calling a constructor, while code that uses new must pass
         * both values.
         */
        public static class PaydataBean {

            private String payname;
            private double payamt;

            /**
             * Takes the amount first and then the name, the reverse of the field order; for
             * example, new PaydataBean(50.0, "cash") sets payamt to 50.0 and payname to cash.
             */
            public PaydataBean(double payamt, String payname) {
                this.payamt = payamt;
                this.payname = payname;
            }

            public String getPayname() {
                return payname;
            }

            public void setPayname(String payname) {
                this.payname = payname;
            }

            public double getPayamt() {
                return payamt;
            }

            public void setPayamt(double payamt) {
                this.payamt = payamt;
            }
        }
    }
}
