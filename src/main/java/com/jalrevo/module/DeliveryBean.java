/*
 * Holds one delivery document as plain fields: an amount, creator, handler, shipping and receiving
 * names, ids and times, store and status codes, and a referenced bill. Each accessor reads or
 * writes one field with no checks, so nulls, empty strings and any int code pass through
 * unchanged. DeliveryDataBean carries a list of these beans.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives the class LitePal's save and delete methods, and LitePal builds
 * table columns from the fields, so renaming or retyping a field changes what is stored.
 */
public class DeliveryBean extends LitePalSupport{
    private double billamt;//订单总金额;
    private String createname;//创建人姓名;
    private String outsignname;//出货人名字;
    /**
     * Times are kept as text exactly as given; nothing here parses or checks their format, so
     * comparing them compares strings.
     */
    private String createtime;//创建时间;
    private String insignid;//入货人id;
    private String handlername;//接单人;
    private String createid;//创建人;
    private String remark;//配送备注;
    private String handlerid;//接单人id;
    private String insigntime;//入货时间;
    /**
     * Set and read on its own, apart from refbillno, so nothing keeps the id and number of the
     * referenced bill consistent.
     */
    private String refbillid;
    private String refbillno;//订单号;
    private String billid;//单据id;
    private String billno;//单据编号;
    private String outsignid;//出货人id;
    private String insignname;//入货人名字;
    /**
     * An int that defaults to 0 when never set, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private int insid;
    private String outsigntime;//出货时间;
    /**
     * status, instatus and outstatus are independent: no code here derives one from another, so
     * each must be set on its own.
     */
    private int status;
    private int instatus;//入货状态;
    private int outstatus;//出货状态;
    private int sid;//站点id;
    private int spid;//平台id;
    private int outsid;//出货门店;
    /**
     * LitePal maps a field named id to the table's primary key column.
     */
    private int id;//编号;

        public void setOutsignname(String outsignname) {
            this.outsignname = outsignname;
        }
        public String getOutsignname() {
            return outsignname;
        }

        public void setOutsigntime(String outsigntime) {
            this.outsigntime = outsigntime;
        }
        public String getOutsigntime() {
            return outsigntime;
        }

        public void setInstatus(int instatus) {
            this.instatus = instatus;
        }
        public int getInstatus() {
            return instatus;
        }

        public void setInsignid(String insignid) {
            this.insignid = insignid;
        }
        public String getInsignid() {
            return insignid;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
        public String getRemark() {
            return remark;
        }

        public void setInsigntime(String insigntime) {
            this.insigntime = insigntime;
        }
        public String getInsigntime() {
            return insigntime;
        }

        public void setInsignname(String insignname) {
            this.insignname = insignname;
        }
        public String getInsignname() {
            return insignname;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }
        public int getSpid() {
            return spid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }
        public int getSid() {
            return sid;
        }

        public void setOutsid(int outsid) {
            this.outsid = outsid;
        }
        public int getOutsid() {
            return outsid;
        }

        /**
         * Takes an int although the field and getter use double, so only whole amounts go in
         * through this method. For example, setBillamt(12) makes getBillamt return 12.0, and a
         * value like 12.5 must be cast by the caller first.
         */
        public void setBillamt(int billamt) {
            this.billamt = billamt;
        }
        public double getBillamt() {
            return billamt;
        }

        public void setCreateid(String createid) {
            this.createid = createid;
        }
        public String getCreateid() {
            return createid;
        }

        public void setBillid(String billid) {
            this.billid = billid;
        }
        public String getBillid() {
            return billid;
        }

        public void setRefbillno(String refbillno) {
            this.refbillno = refbillno;
        }
        public String getRefbillno() {
            return refbillno;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setHandlername(String handlername) {
            this.handlername = handlername;
        }
        public String getHandlername() {
            return handlername;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }
        public String getCreatename() {
            return createname;
        }

        public void setInsid(int insid) {
            this.insid = insid;
        }
        public int getInsid() {
            return insid;
        }

        public void setRefbillid(String refbillid) {
            this.refbillid = refbillid;
        }
        public String getRefbillid() {
            return refbillid;
        }

        public void setOutstatus(int outstatus) {
            this.outstatus = outstatus;
        }
        public int getOutstatus() {
            return outstatus;
        }

        public void setHandlerid(String handlerid) {
            this.handlerid = handlerid;
        }
        public String getHandlerid() {
            return handlerid;
        }

        public void setOutsignid(String outsignid) {
            this.outsignid = outsignid;
        }
        public String getOutsignid() {
            return outsignid;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }
        public String getBillno() {
            return billno;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }

}
