/*
 * Holds a reply envelope about a bill: request and response times, runtime, server, several ids, a
 * return code and message, and a payload in DataBean. DataBean holds the bill header (date, bill
 * id and number, customer and salesman values, account values) and a list of DetaillistBean lines.
 * Each line has product ids, name, barcode, spec, unit, quantity, price, amount and a bind flag.
 * All three classes implement Serializable, so the whole tree can be written with Java
 * serialization as long as every object reached from it is serializable too.
 */
package com.jalrevo.module;

import java.io.Serializable;
import java.util.List;

/**
 * The JVM derives the serial version id from this class's shape, so adding, removing or retyping
 * fields makes earlier serialized copies fail to load.
 */
public class BindspBillsBean implements Serializable {

    /**
     * Null until setData is called; the bill header and lines are reachable only through it.
     */
    private DataBean data;
    /**
     * Request and response times are strings and runtime an int; no conversion or format check
     * happens here.
     */
    private String requesttime;
    private int runtime;
    private String responsetime;
    private String server;
    private int dbid;
    private int sid;
    /**
     * Stored as given; nothing in this class checks or interprets the code or the message.
     */
    private int retcode;
    private String retmsg;
    /**
     * Declared as Object, so any value fits, but Java serialization of this bean fails with
     * NotSerializableException if the value held here is not serializable.
     */
    private Object otherdata;
    /**
     * Independent of DataBean's spid; setting one does not change the other.
     */
    private int spid;
    private String uri;
    private String uuid;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getDbid() {
        return dbid;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public Object getOtherdata() {
        return otherdata;
    }

    public void setOtherdata(Object otherdata) {
        this.otherdata = otherdata;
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

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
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
     * Static nested and Serializable so it is written along with the outer bean; if it were not
     * serializable, serializing the outer bean would fail.
     */
    public static class DataBean implements Serializable {

        /**
         * The bill date is kept as a string, so no date format is enforced.
         */
        private String billdate;
        private String billid;
        private String billno;
        private String custid;
        private String custname;
        private String custtel;
        private String custlinkman;
        private String custadr;
        private String salesman;
        private String ypfcustsecret;
        private String supid;
        private int spid;
        private String ypfaccount;
        private String ypfsecret;
        /**
         * Holds the list reference as passed, and getDetaillist returns that same list, so edits
         * through it change this bean; it is null until set.
         */
        private List<DetaillistBean> detaillist;

        public String getSupid() {
            return supid;
        }

        public void setSupid(String supid) {
            this.supid = supid;
        }

        public String getCustadr() {
            return custadr;
        }

        public void setCustadr(String custadr) {
            this.custadr = custadr;
        }

        public String getYpfaccount() {
            return ypfaccount;
        }

        public void setYpfaccount(String ypfaccount) {
            this.ypfaccount = ypfaccount;
        }

        public String getYpfsecret() {
            return ypfsecret;
        }

        public void setYpfsecret(String ypfsecret) {
            this.ypfsecret = ypfsecret;
        }

        public int getSpid() {
            return spid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }

        public String getCusttel() {
            return custtel;
        }

        public void setCusttel(String custtel) {
            this.custtel = custtel;
        }

        public String getBillid() {
            return billid;
        }

        public void setBillid(String billid) {
            this.billid = billid;
        }

        public String getCustid() {
            return custid;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        public String getBilldate() {
            return billdate;
        }

        public void setBilldate(String billdate) {
            this.billdate = billdate;
        }

        public String getSalesman() {
            return salesman;
        }

        public void setSalesman(String salesman) {
            this.salesman = salesman;
        }

        public String getYpfcustsecret() {
            return ypfcustsecret;
        }

        public void setYpfcustsecret(String ypfcustsecret) {
            this.ypfcustsecret = ypfcustsecret;
        }

        public String getCustlinkman() {
            return custlinkman;
        }

        public void setCustlinkman(String custlinkman) {
            this.custlinkman = custlinkman;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getCustname() {
            return custname;
        }

        public void setCustname(String custname) {
            this.custname = custname;
        }

        public List<DetaillistBean> getDetaillist() {
            return detaillist;
        }

        public void setDetaillist(List<DetaillistBean> detaillist) {
            this.detaillist = detaillist;
        }

        /**
         * One bill line; it must stay Serializable because DataBean's detaillist is serialized
         * along with it.
         */
        public static class DetaillistBean implements Serializable {

            /**
             * Identifiers, barcode, spec and unit values are all strings, kept exactly as set.
             */
            private String ypfgroupspecid;
            private String ypfname;
            private String postid;
            private String ypfproductid;
            private String ypfbarcode;
            private String ypfspec;
            private String ypfunitid;
            private String ypfunitname;


            /**
             * Quantity, price and amount are stored separately. Nothing here keeps amt equal to
             * qty times price, so a caller that changes one must update the others itself.
             */
            private double qty;
            private double price;
            private double amt;
            /**
             * Kept as a plain int and is 0 when never set.
             */
            private int bindflag;


            public String getYpfunitid() {
                return ypfunitid;
            }

            public void setYpfunitid(String ypfunitid) {
                this.ypfunitid = ypfunitid;
            }

            public String getYpfunitname() {
                return ypfunitname;
            }

            public void setYpfunitname(String ypfunitname) {
                this.ypfunitname = ypfunitname;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getQty() {
                return qty;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }

            public double getAmt() {
                return amt;
            }

            public void setAmt(double amt) {
                this.amt = amt;
            }

            public String getYpfname() {
                return ypfname;
            }

            public void setYpfname(String ypfname) {
                this.ypfname = ypfname;
            }

            public String getYpfgroupspecid() {
                return ypfgroupspecid;
            }

            public void setYpfgroupspecid(String ypfgroupspecid) {
                this.ypfgroupspecid = ypfgroupspecid;
            }

            public String getPostid() {
                return postid;
            }

            public void setPostid(String postid) {
                this.postid = postid;
            }

            public String getYpfproductid() {
                return ypfproductid;
            }

            public void setYpfproductid(String ypfproductid) {
                this.ypfproductid = ypfproductid;
            }

            public String getYpfbarcode() {
                return ypfbarcode;
            }

            public void setYpfbarcode(String ypfbarcode) {
                this.ypfbarcode = ypfbarcode;
            }

            public String getYpfspec() {
                return ypfspec;
            }

            public void setYpfspec(String ypfspec) {
                this.ypfspec = ypfspec;
            }


            public int getBindflag() {
                return bindflag;
            }

            public void setBindflag(int bindflag) {
                this.bindflag = bindflag;
            }
        }
    }
}
