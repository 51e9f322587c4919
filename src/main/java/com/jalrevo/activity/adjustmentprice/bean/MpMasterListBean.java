/*
 * Holds the response for the price adjustment bill list: a return code and a data object whose
 * list carries one ListBean per bill. The nested classes are plain field holders with getters and
 * setters, and nothing here checks their values. Only ListBean is Serializable, so a single bill
 * can be written with Java serialization while the wrappers around it cannot.
 */
package com.jalrevo.activity.adjustmentprice.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 调价单列表
 */
public class MpMasterListBean {

    /**
     * retcode is an int and stays 0 when never set, so 0 cannot distinguish a missing code from an
     * explicit one.
     */
    private int retcode;
    private DataBean data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; getList returns the stored reference, so callers must handle both a null
         * and an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serialization works for this class because its fields are Strings and ints; DataBean and
         * the outer class do not implement Serializable, so serializing them would throw
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private String billid;
            private String billno;
            private int spid;
            private int sid;
            /**
             * Splitting a value such as "3,7" on commas gives two ids and a single id gives one
             * element, but a null value must be checked before splitting.
             */
            private String mdstore = null; //生效门店 id，多个以逗号分隔
            private String createname;
            private String createtime;
            /**
             * singflag and status are plain ints whose values are not interpreted here; both read
             * 0 when never set.
             */
            private int singflag;
            private int status;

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

            public String getMdstore() {
                return mdstore;
            }

            public void setMdstore(String mdstore) {
                this.mdstore = mdstore;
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

            public int getSingflag() {
                return singflag;
            }

            public void setSingflag(int singflag) {
                this.singflag = singflag;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
