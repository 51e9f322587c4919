/*
 * Carries one distribution outbound document in two parts: an InfoBean header and a list of
 * product detail lines, each held and returned as given. The header tracks an incoming side and an
 * outgoing side, with separate store, status, handler and sign-off fields for each, plus reference
 * fields for a related bill. Nothing here computes or validates values; it is a plain holder for
 * code that fills and reads it.
 */
package com.jalrevo.bean;

import com.jalrevo.module.ProductResultBean;

import java.util.List;

/**
 * 配送出库
 */
public class RequisitionProductBean {

    /**
     * info is null until setInfo is called, so readers must check it before reading any header
     * field.
     */
    private InfoBean info;
    /**
     * getDetailList and setDetailList pass the list reference straight through, so the caller and
     * this bean share one list object.
     */
    private List<ProductResultBean> detailList;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ProductResultBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ProductResultBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Declared static, so an InfoBean can be created on its own without an enclosing
     * RequisitionProductBean instance.
     */
    public static class InfoBean {

        /**
         * outstatus and instatus are separate ints from status, so each side carries its own
         * state. All three default to 0 when unset.
         */
        private int outstatus;
        /**
         * The sign-off fields insignid, insigntime and insignname, and their out counterparts, are
         * typed Object. They accept any value, including null, and readers must check the runtime
         * type before casting.
         */
        private Object insignid;
        private Object insigntime;
        private int id;
        /**
         * insid and outsid are separate ints for the incoming and outgoing side, and an unset one
         * reads as 0.
         */
        private int insid;
        /**
         * handleridin and handlernamein are separate fields from handlerid and handlername below,
         * and nothing keeps an id in step with its name.
         */
        private String handlernamein;
        private int spid;
        private String handleridin;
        private String createname;
        private int instatus;
        private Object insignname;
        private Object outsignname;
        private String remark;
        private String billno;
        private int outsid;
        private Object outsignid;
        /**
         * refbilltype, refbillid and refbillno are three independent strings, and the bean does
         * not check that they agree with each other.
         */
        private String refbilltype;
        private String handlerid;
        /**
         * billamt is a double, so sums built from it can pick up binary rounding error. It is not
         * recalculated from detailList here.
         */
        private double billamt;
        private String pricetypep;
        private String createid;
        private String refbillid;
        private String handlername;
        private String billid;
        private String createtime;
        private int status;
        private int sid;
        /**
         * distpricerate is an int here as well, matching the field of the same name in
         * RequisitionApplyBean.
         */
        private int distpricerate;
        private Object outsigntime;
        private String refbillno;

        /**
         * Returns the stored Object as is, so callers get no type guarantee and may receive null.
         */
        public Object getOutsignname() {
            return outsignname;
        }

        public void setOutsignname(Object outsignname) {
            this.outsignname = outsignname;
        }

        public String getHandlernamein() {
            return handlernamein;
        }

        public void setHandlernamein(String handlernamein) {
            this.handlernamein = handlernamein;
        }

        public Object getOutsigntime() {
            return outsigntime;
        }

        public void setOutsigntime(Object outsigntime) {
            this.outsigntime = outsigntime;
        }

        public int getInstatus() {
            return instatus;
        }

        public void setInstatus(int instatus) {
            this.instatus = instatus;
        }

        public String getHandleridin() {
            return handleridin;
        }

        public void setHandleridin(String handleridin) {
            this.handleridin = handleridin;
        }



        public Object getInsignid() {
            return insignid;
        }

        public void setInsignid(Object insignid) {
            this.insignid = insignid;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getInsigntime() {
            return insigntime;
        }

        public void setInsigntime(Object insigntime) {
            this.insigntime = insigntime;
        }

        public Object getInsignname() {
            return insignname;
        }

        public void setInsignname(Object insignname) {
            this.insignname = insignname;
        }

        public int getSpid() {
            return spid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getOutsid() {
            return outsid;
        }

        public void setOutsid(int outsid) {
            this.outsid = outsid;
        }

        public double getBillamt() {
            return billamt;
        }

        public void setBillamt(double billamt) {
            this.billamt = billamt;
        }

        public String getCreateid() {
            return createid;
        }

        public void setCreateid(String createid) {
            this.createid = createid;
        }

        public String getBillid() {
            return billid;
        }

        public void setBillid(String billid) {
            this.billid = billid;
        }

        public String getRefbillno() {
            return refbillno;
        }

        public void setRefbillno(String refbillno) {
            this.refbillno = refbillno;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHandlername() {
            return handlername;
        }

        public void setHandlername(String handlername) {
            this.handlername = handlername;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDistpricerate() {
            return distpricerate;
        }

        public void setDistpricerate(int distpricerate) {
            this.distpricerate = distpricerate;
        }

        public String getCreatename() {
            return createname;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }

        public int getInsid() {
            return insid;
        }

        public void setInsid(int insid) {
            this.insid = insid;
        }

        public String getRefbillid() {
            return refbillid;
        }

        public void setRefbillid(String refbillid) {
            this.refbillid = refbillid;
        }

        public int getOutstatus() {
            return outstatus;
        }

        public void setOutstatus(int outstatus) {
            this.outstatus = outstatus;
        }

        public String getHandlerid() {
            return handlerid;
        }

        public void setHandlerid(String handlerid) {
            this.handlerid = handlerid;
        }

        public String getPricetypep() {
            return pricetypep;
        }

        public void setPricetypep(String pricetypep) {
            this.pricetypep = pricetypep;
        }

        /**
         * Like the other sign-off getters, this returns an untyped Object that may be null.
         */
        public Object getOutsignid() {
            return outsignid;
        }

        public void setOutsignid(Object outsignid) {
            this.outsignid = outsignid;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getRefbilltype() {
            return refbilltype;
        }

        public void setRefbilltype(String refbilltype) {
            this.refbilltype = refbilltype;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }


}
