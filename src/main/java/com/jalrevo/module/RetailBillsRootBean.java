/*
 * Holds a list of retail bills: the same status and request fields as the detail bean, plus a
 * DataBeanX with a count, a SumdataBean of totals and a list of RetailBillResultBean rows. All
 * members are plain getters and setters. count is stored on its own and never derived from the
 * list size, so the two can differ, for example count 50 with only 20 rows in data.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

import java.util.List;

public class RetailBillsRootBean extends BaseBean  {

    /**
     * Null until setData is called, so getData().getData() needs a null check at both levels.
     */
    private DataBeanX data;
    private String requesttime;
    private String responsetime;
    /**
     * Defaults to 0 when never set, the same as an explicit 0; nothing here interprets it.
     */
    private int retcode;
    private String retmsg;
    private int runtime;
    private int sid;
    private int spid;
    private String uri;
    private String uuid;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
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
     * Groups count, sumdata and the row list; each is set independently, and an unset list is
     * null, not empty.
     */
    public static class DataBeanX {

        private int count;
        private SumdataBean sumdata;
        private List<RetailBillResultBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public SumdataBean getSumdata() {
            return sumdata;
        }

        public void setSumdata(SumdataBean sumdata) {
            this.sumdata = sumdata;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean; it returns
         * null if setData was never called.
         */
        public List<RetailBillResultBean> getData() {
            return data;
        }

        public void setData(List<RetailBillResultBean> data) {
            this.data = data;
        }


        /**
         * Totals that use the same four amount names as RetailBillResultBean (change, roundamt,
         * amt, payment); they are not recomputed from the rows, so they are only as accurate as
         * the values set.
         */
        public static class SumdataBean {

            private double change;
            private double roundamt;
            private double amt;
            private double payment;

            public double getChange() {
                return change;
            }

            public void setChange(double change) {
                this.change = change;
            }

            public double getRoundamt() {
                return roundamt;
            }

            public void setRoundamt(double roundamt) {
                this.roundamt = roundamt;
            }

            public double getAmt() {
                return amt;
            }

            public void setAmt(double amt) {
                this.amt = amt;
            }

            public double getPayment() {
                return payment;
            }

            public void setPayment(double payment) {
                this.payment = payment;
            }
        }
    }
}
