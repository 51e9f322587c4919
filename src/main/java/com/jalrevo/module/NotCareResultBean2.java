/*
 * Models a response that keeps scalar values on the outer object (id, the two time strings,
 * retcode, retmsg, runtime, sid, spid, uri and uuid) and its payload in a nested DataBean.
 * DataBean holds two lists of item beans and one string. Callers read the scalars through getters,
 * then reach the items through getData().getWarnlist() or getData().getPackwarnlist(). The outer
 * class extends BaseBean, while DataBean and both item classes implement Serializable themselves.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotCareResultBean2 extends BaseBean {

    private int id;

    private String requesttime;

    private String responsetime;

    private int retcode;

    private String retmsg;

    private int runtime;

    private int sid;

    private int spid;

    private String uri;

    private String uuid;

    private DataBean data;

    /**
     * Prints the ten scalar fields in declaration order and leaves out data, so logged output
     * shows none of the payload lists.
     */
    @Override
    public String toString() {
        return "RootDataListBean{" +
                "id=" + id +
                ", requesttime='" + requesttime + '\'' +
                ", responsetime='" + responsetime + '\'' +
                ", retcode=" + retcode +
                ", retmsg='" + retmsg + '\'' +
                ", runtime=" + runtime +
                ", sid=" + sid +
                ", spid=" + spid +
                ", uri='" + uri + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }

    /**
     * Returns the stored reference, which is null if never assigned. A chained
     * getData().getWarnlist() then throws NullPointerException, so check the result first.
     */
    public DataBean getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public static class DataBean implements Serializable {
        /**
         * Both lists start as empty ArrayLists, so a DataBean created with new returns empty lists
         * rather than null. The getters hand back the same live list typed as List, so changes
         * made through it change the bean.
         */
        private ArrayList<WarnlistBean> warnlist = new ArrayList<>();
        private ArrayList<PackwarnlistBean> packwarnlist = new ArrayList<>();
        private String htoverstockpersale;

        public List<PackwarnlistBean> getPackwarnlist() {
            return packwarnlist;
        }

        public String getHtoverstockpersale() {
            return htoverstockpersale;
        }

        public void setHtoverstockpersale(String htoverstockpersale) {
            this.htoverstockpersale = htoverstockpersale;
        }

        public List<WarnlistBean> getWarnlist() {
            return warnlist;
        }

        /**
         * When a DataBean is serialized, these items go with it, so every field must hold a
         * serializable value. The Object-typed fields accept any value, and a non-serializable one
         * makes ObjectOutputStream throw NotSerializableException.
         */
        public static class WarnlistBean implements Serializable {

            private String productid;
            private String name;
            private String barcode;
            private String home;
            private String saleprice;
            private String prosize;
            private String stockqty;
            private String storename;
            /**
             * stockqty and stock_qty are separate fields that hold values independently, and
             * neither is derived from the other.
             */
            private String stock_qty;

            private String billid;
            private String billtype;
            private String billno;//单据编号
            private String bsid;//配送店铺
            private String createname;//创建人
            private String createtime;//创建时间
            private String amt;//调拨数量
            private String sid;//商家ID
            private String spid;//机构ID
            private String itemstatus;//商品申明
            private String itemtype;
            private String mbillid;
            private String memo;
            private String validday;//保质期
            /**
             * Declared as Object, this field can hold null, a String, a number or any other value,
             * so callers must check its runtime type before casting.
             */
            private Object validdate;//到期日期
            private Object birthdate;//生产日期
            private String isort;//销售编号
            private Object batchno;
            private String recipientid;
            private String recipientname;
            private String stockflag;//是否更新库存标记
            private String sizeid;//规格ID
            private Object sizename;//规格名称
            private String colorid;//颜色ID
            private Object colorname;//颜色名称
            private String packageid;//包装ID
            private String packagenum;//包装数量
            private String colorsizeflag;//是否有颜色规格
            private String outtype;//出库类型
            private String outflag;
            private String costprice;
            private Object handlerid;
            private Object handlername;
            private Object signname;
            private Object signtime;//签收时间
            private Object remark;
            private String unit;//单位

            private String modifyqty;
            private String id;
            /**
             * Quantities here are kept as strings, like modifyqty and amt, and must be parsed
             * before any arithmetic.
             */
            private String qty;//调拨数量
        }

        /**
         * Holds only three String fields, a subset of the leading fields of WarnlistBean.
         */
        public static class PackwarnlistBean implements Serializable {
            private String productid;
            private String name;
            private String barcode;
        }
    }
}
