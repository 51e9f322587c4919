/*
 * Models a sales summary response. The outer class declares the envelope fields, and its DataBean
 * holds one SumdataBean of totals, a list of page numbers and a list of ListBean rows. At the top
 * level only retmsg and data have accessors. ListBean's row number is bound to the JSON key
 * PAGE_ROW_NUMBER by Gson's SerializedName annotation; the other fields carry no annotation.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FindSalesorderSummaryBean extends BaseBean {


    /**
     * requesttime, responsetime, runtime, server, retcode, otherdata, sid, spid, uri and uuid have
     * no getter or setter here, so this class's methods cannot read them, and retcode in
     * particular is not exposed for a success check.
     */
    private String requesttime;
    private String responsetime;
    private int runtime;
    private String server;
    private int retcode;
    private String retmsg;
    private DataBean data;

    /**
     * Typed Object, so it keeps whatever structure the parser builds for it, or null.
     */
    private Object otherdata;
    private int sid;
    private int spid;
    private String uri;
    private String uuid;

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Java serialization of this class works only if SumdataBean, ListBean and the list objects it
     * holds are serializable too; both nested classes implement Serializable.
     */
    public static class DataBean implements Serializable {

        private SumdataBean sumdata;
        /**
         * Page numbers are Integer objects, so an element may be null, and unboxing it into an int
         * would throw NullPointerException.
         */
        private List<Integer> navigatepageNums;
        private List<ListBean> list;

        public SumdataBean getSumdata() {
            return sumdata;
        }

        public void setSumdata(SumdataBean sumdata) {
            this.sumdata = sumdata;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Totals are doubles, so money sums carry binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004, so display code must format to the decimals it needs.
         */
        public static class SumdataBean implements Serializable {

            private double costamt;
            private double grossamt;
            private double sumqty;
            private double sumamt;
            private double sumpresentqty;

            public double getCostamt() {
                return costamt;
            }

            public void setCostamt(double costamt) {
                this.costamt = costamt;
            }

            public double getGrossamt() {
                return grossamt;
            }

            public void setGrossamt(double grossamt) {
                this.grossamt = grossamt;
            }

            public double getSumqty() {
                return sumqty;
            }

            public void setSumqty(double sumqty) {
                this.sumqty = sumqty;
            }

            public double getSumamt() {
                return sumamt;
            }

            public void setSumamt(double sumamt) {
                this.sumamt = sumamt;
            }

            public double getSumpresentqty() {
                return sumpresentqty;
            }

            public void setSumpresentqty(double sumpresentqty) {
                this.sumpresentqty = sumpresentqty;
            }

        }

        public static class ListBean implements Serializable {

            /**
             * The annotation binds this field to the uppercase key PAGE_ROW_NUMBER; with Gson's
             * default naming and no annotation, the key page_row_number would be looked for
             * instead, and the field would stay 0.
             */
            @SerializedName("PAGE_ROW_NUMBER")
            private int page_row_number;
            private String code;
            private double sumpresentqty;
            private double grossamt;
            /**
             * Kept as received; nothing here computes it from grossamt and sumamt, so the three
             * values can disagree.
             */
            private double grossrate;
            private double sumamt;
            private double costamt;
            private String storename;
            private double sumqty;
            private String bsid;
            private String name;
            private String unit;
            private String barcode;
            /**
             * A String here, unlike the int sid of the outer class, so comparing the two needs a
             * conversion.
             */
            private String sid;
            private String size;

            /**
             * A row without these keys keeps null in them.
             */
            private String custid;
            private String imageurl;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            /**
             * Returns 0 when the key was absent, because an int field defaults to 0.
             */
            public int getPage_row_number() {
                return page_row_number;
            }

            public void setPage_row_number(int page_row_number) {
                this.page_row_number = page_row_number;
            }

            public String getBsid() {
                return bsid;
            }

            public void setBsid(String bsid) {
                this.bsid = bsid;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public double getCostamt() {
                return costamt;
            }

            public void setCostamt(double costamt) {
                this.costamt = costamt;
            }

            public String getStorename() {
                return storename;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public double getSumqty() {
                return sumqty;
            }

            public void setSumqty(double sumqty) {
                this.sumqty = sumqty;
            }

            public double getGrossrate() {
                return grossrate;
            }

            public void setGrossrate(double grossrate) {
                this.grossrate = grossrate;
            }

            public double getSumpresentqty() {
                return sumpresentqty;
            }

            public void setSumpresentqty(double sumpresentqty) {
                this.sumpresentqty = sumpresentqty;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public double getGrossamt() {
                return grossamt;
            }

            public void setGrossamt(double grossamt) {
                this.grossamt = grossamt;
            }

            public String getCustid() {
                return custid;
            }

            public void setCustid(String custid) {
                this.custid = custid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getSumamt() {
                return sumamt;
            }

            public void setSumamt(double sumamt) {
                this.sumamt = sumamt;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }
        }
    }
}
