/*
 * Response envelope: status and timing fields (retcode, retmsg, request and response times,
 * runtime, server, ids) wrap a list of DataBean price rows in data. It implements Serializable
 * directly instead of extending BaseBean, so it has no objectClone deep copy. Every field is plain
 * getter/setter state, and nothing here validates or derives values.
 */
package com.jalrevo.bean;

import java.io.Serializable;
import java.util.List;

public class ExamBean implements Serializable {

    private int dbid;
    /**
     * Declared as Object, so it holds whatever value is stored into it; Java serialization of this
     * bean fails unless that value is serializable.
     */
    private Object otherdata;
    private String requesttime;
    private String responsetime;
    /**
     * A primitive, so an unset code reads 0 and cannot be told apart from a code of 0.
     */
    private int retcode;
    private String retmsg;
    private int runtime;
    private String server;
    private int sid;
    private int spid;
    private String uri;
    private String uuid;
    /**
     * Null until set; callers should check for null before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One price row per product. It is Serializable so that the list inside a serialized envelope
     * can be written out.
     */
    public static class DataBean implements Serializable {

        /**
         * All price fields are doubles, so sums and comparisons carry binary floating-point
         * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double proinprice;
        private String mbillid;
        private double dsellprice;
        private double promprice1;
        private String productid;
        private double dinprice;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int isort;
        private int spid;
        /**
         * Typed Object, unlike the other price fields, so its contents are whatever was stored;
         * callers must check the runtime type before treating it as a number.
         */
        private Object dmprice;
        private double prosellprice;


        public double getProsellprice() {
            return prosellprice;
        }

        public void setProsellprice(double prosellprice) {
            this.prosellprice = prosellprice;
        }

        public String getMbillid() {
            return mbillid;
        }

        public void setMbillid(String mbillid) {
            this.mbillid = mbillid;
        }

        public double getDsellprice() {
            return dsellprice;
        }

        public void setDsellprice(double dsellprice) {
            this.dsellprice = dsellprice;
        }

        public double getPromprice1() {
            return promprice1;
        }

        public void setPromprice1(double promprice1) {
            this.promprice1 = promprice1;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public double getProinprice() {
            return proinprice;
        }

        public void setProinprice(double proinprice) {
            this.proinprice = proinprice;
        }

        public double getDinprice() {
            return dinprice;
        }

        public void setDinprice(double dinprice) {
            this.dinprice = dinprice;
        }

        public int getIsort() {
            return isort;
        }

        public void setIsort(int isort) {
            this.isort = isort;
        }

        public int getSpid() {
            return spid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }

        public Object getDmprice() {
            return dmprice;
        }

        public void setDmprice(Object dmprice) {
            this.dmprice = dmprice;
        }
    }
}
