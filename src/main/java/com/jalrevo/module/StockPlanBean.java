/*
 * Holds the list of stock-taking plan rows. Each ListBean row mixes string identifiers and names
 * with several plain int values and one string flag. The rows implement Serializable while the
 * outer wrapper does not, so a single plan can be serialized and passed on by itself. Every
 * accessor is a plain getter or setter with no checks, so any combination of values can be stored.
 */
package com.jalrevo.module;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the stock-taking plan list response.
 */
public class StockPlanBean {

    /**
     * Null until set; an empty list is a separate state that callers may also meet.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One plan row, Serializable so it can travel on its own even though the enclosing wrapper
     * cannot.
     */
    public static class ListBean implements Serializable {

        /**
         * billid and billno are both strings set independently; nothing here ties one to the
         * other.
         */
        private String billid;
        private String billno;
        private String planname;
        /**
         * checktype and checkrange are plain ints that default to 0 when a source omits them,
         * which cannot be told apart from an explicit 0.
         */
        private int checktype;
        private int checkrange;
        /**
         * lockflag is a String unlike the int fields around it, so compare it with equals rather
         * than ==, and expect null rather than 0 when it is missing.
         */
        private String lockflag;
        /**
         * bsid, sid and spid also default to 0 when unset.
         */
        private int bsid;
        private int sid;
        private int spid;
        /**
         * storename is stored on its own, with no link here to the int ids above.
         */
        private String storename;
        /**
         * typeid is a String, not an int, so it cannot be compared directly with the numeric ids
         * of this row.
         */
        private String typeid;
        private String typename;
        private String countername;
        private String createname;
        /**
         * createtime is an unparsed String, so ordering rows by it is by text, not by time.
         */
        private String createtime;
        private String remark;
        /**
         * signid and signname are stored separately; setting one does not update the other.
         */
        private String signid;
        private String signname;

        public String getBillid() {
            return billid;
        }

        public void setBillid(String billid) {
            this.billid = billid;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getPlanname() {
            return planname;
        }

        public void setPlanname(String planname) {
            this.planname = planname;
        }

        public int getChecktype() {
            return checktype;
        }

        public void setChecktype(int checktype) {
            this.checktype = checktype;
        }

        public int getCheckrange() {
            return checkrange;
        }

        public void setCheckrange(int checkrange) {
            this.checkrange = checkrange;
        }

        public String getLockflag() {
            return lockflag;
        }

        public void setLockflag(String lockflag) {
            this.lockflag = lockflag;
        }

        public int getBsid() {
            return bsid;
        }

        public void setBsid(int bsid) {
            this.bsid = bsid;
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

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getCountername() {
            return countername;
        }

        public void setCountername(String countername) {
            this.countername = countername;
        }

        public String getCreatename() {
            return createname;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSignid() {
            return signid;
        }

        public void setSignid(String signid) {
            this.signid = signid;
        }

        public String getSignname() {
            return signname;
        }

        public void setSignname(String signname) {
            this.signname = signname;
        }
    }
}
