/*
 * Holds an envelope of return code, message, timing, server and id fields around a data part,
 * which carries a list of product results and a list of store records, all as one Serializable
 * tree. The envelope and DataBean expose every field through getters and setters, while
 * StorelistBean only declares fields. Nothing here validates or converts values; it only carries
 * what is filled in.
 */
package com.jalrevo.activity.adjustmentprice.bean;

import com.jalrevo.module.ProductResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * None of the three classes declares a serialVersionUID, so Java serialization derives one from
 * each class's structure, and changing fields makes earlier serialized forms fail to load.
 */
public class MasterInfoBean implements Serializable{

    /**
     * Null until set; callers must check it before reading detaillist or storelist.
     */
    private DataBean data;
    /**
     * Typed as Object, so it takes any value and callers must check its runtime type before
     * casting.
     */
    private Object otherdata;
    private String requesttime;
    private String responsetime;
    /**
     * Primitive ints such as retcode, runtime, sid and spid default to 0 when never set, so a 0
     * cannot be told apart from a missing value.
     */
    private int retcode;
    private String retmsg;
    private int runtime;
    private String server;
    private int sid;
    private int spid;
    private String uri;
    private String uuid;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * Serializing this part succeeds only if the elements of both lists are serializable too; a
     * non-serializable element makes writeObject throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * The setter stores the given list and the getter returns that same list, so a caller that
         * edits the returned list changes this bean's contents.
         */
        private List<ProductResultBean> detaillist;
        private List<StorelistBean> storelist;

        public List<ProductResultBean> getDetaillist() {
            return detaillist;
        }

        public void setDetaillist(List<ProductResultBean> detaillist) {
            this.detaillist = detaillist;
        }

        public List<StorelistBean> getStorelist() {
            return storelist;
        }

        public void setStorelist(List<StorelistBean> storelist) {
            this.storelist = storelist;
        }

        /**
         * Declares fields only, with no constructors or accessors, so its values can be reached
         * only by code inside MasterInfoBean or by reflection, as Java serialization and
         * field-binding mappers use.
         */
        public static class StorelistBean implements Serializable {

            private int id;
            private String name;
            private String linkman;
            private String linkmobile;
            private String linkaddr;
            private int spid;
            private String createtime;
            private String updatetime;
            private String validtime;
            private String operid;
            private String opername;
            private int status;
            private int stopflag;
            private int verid;
            private int vertype;
            private int batchflag;
            private int machregflag;
            private int manageuser;
            /**
             * Object fields such as this one and others below accept any value and keep whatever
             * type was assigned.
             */
            private Object machinetotal;
            private String registtime;
            private Object accname;
            private Object acctype;
            private Object acclinkman;
            private Object accmobile;
            private Object accaddress;
            private Object accept;
            private String account;
            private int addvipflag;
            private int joinflag;
            private int storestockflag;
            private int priceflag;
            private int custflag;
            private int supflag;
            private int distprice;
            /**
             * The only floating-point field, a double, so its value is subject to binary rounding;
             * every other numeric field here is an int.
             */
            private double distpricerate;
            private int vipflag;
            private Object shopid;
            private int payflag;
            private int shopcustpaytype;
            private int paytype;
            private int miniverflag;
            private int itemtypeflag;
            private Object lastlogindate;
            private String code;
            private int shoppaytype;
            private Object lastworkdate;
            private Object supid;
            private String areaid;
            private Object areaname;
            private int addproductflag;
            private Object terminalsn;
            private Object terminalkey;
            private int itemtypeconfig;
            private Object mid;
            private String advertid;
            private Object dacity;
            private Object dacounty;
            private Object daprovince;
            private Object email;
            private Object fax;
            private Object imgurl;
            private Object advance;
            /**
             * None of these String fields is marked transient, so they travel with the object
             * whenever it is serialized.
             */
            private String facesecretkey;
            private String faceapikey;
            private Object invitecode;
            private int colorsizeflag;
            private String wxfaceaccount;
            private String wxfaceappid;
            private int mobilepay;
            private String faceenddate;
            private String faceappid;
            private int termmaxnum;
            private Object termmaxnum_agent;
            private int demoaccount;
            private String trade;
            private Object wxfacespno;
            private Object wxfacespappkey;
            private Object wxmallvertype;
            private int wxvipvertype;
            private Object wxfacespappid;
            private Object wxmallopentime;
            private Object wxmallexpiretime;
            private Object wxvipopentime;
            private Object wxvipexpiretime;
            private Object clearalltime;
            private Object lat;
            private Object lng;
            private String dbname;
            private Object wdtorgcode;
            private Object vendorcode;
            private Object vendorname;
            private int dbid;
        }
    }
}
