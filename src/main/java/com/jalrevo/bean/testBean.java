/*
 * Models a paged JSON response envelope for Gson: request and response metadata at the top, and a
 * nested DataBean holding paging counters, a sum block and a list of customer rows. No accessors
 * exist, so the private fields are reachable only by reflection, which is how Gson fills them.
 * Under Gson's default naming, field names must match the JSON keys unless annotated. Every level
 * implements Serializable so the whole tree can be serialized as one object.
 */
package com.jalrevo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class testBean implements Serializable {

    private int sid;
    private int spid;
    private int dbid;
    private String uuid;
    private int retcode;
    private String retmsg;
    private String responsetime;
    private String requesttime;
    private String server;
    private String uri;
    private int runtime;
    /**
     * Typed as Object, so Gson fills it with whatever generic structure the JSON holds, such as a
     * map, list, string or number.
     */
    private Object otherdata;

    private DataBean data;

    /**
     * Static nested so Gson can instantiate it without an enclosing testBean instance.
     */
    public static class DataBean implements Serializable{

        private int total;
        private Object cols;
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int pages;
        private SumdataBean sumdata;
        private int prePage;
        private int nextPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int lastPage;
        private int firstPage;
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        /**
         * Holds only the advance total; Gson ignores any other keys under sumdata in the JSON.
         */
        public static class SumdataBean implements Serializable {

            private double advance;
        }

        public static class ListBean implements Serializable {

            private int id;
            private int sid;
            private int spid;
            private String custid;//客户Id
            private String code;//客户编号
            private String name;//客户名称
            private String mnemoniccode;//助记码
            private String createtime;//入住时间
            private String createid;//操作员id
            private String operid;//操作员ID
            private String opername;//操作员名称
            private String lastorderdate;
            private String updatetime;
            private int stopflag;//是否停用（0否，1是）
            private String salesmanid;//入店操作员
            private String salesmanname;//入店操作员
            private String dhcode;//绑定手环条码
            private String dhaccount;//宿舍房间号编码
            private String custarea;//位置id
            private String suparea;//位置id
            private String suptype;
            private String suptypename;
            private int pricetype;
            private double discount;
            private int autocode;
            private int initamtflag;
            private double initamt;//预充值金额
            private String lastselldate;
            private double billendamt;
            private double wxminpayrate;
            private double advance;
            private double amountowed;//预付款余额
            private String linkman;//入住人
            private String mobile;
            private String address;
            private String idcardno;//身份证号码
            private String fax;
            private String bank;
            private String bankaccount;
            private String invoicetitle;
            private String taxid;
            private String businesslicense;
            private String remark;
            private int status;
            private String wxopenid;
            private int wxcustorderflag;
            private int wxcustorderspid;
            private int wxcustorderstatus;
            private String wxcustorderflagname;
            /**
             * These capitalized names are matched against JSON keys as spelled, since only
             * page_row_number carries an annotation; the Object type leaves their values untyped.
             */
            private Object Settlementdate;
            private Object Settlementmethod;
            private Object Settlementdays;
            private int ROW_ALIAS_1;
            /**
             * The annotation applies to the field below despite the blank line, binding the JSON
             * key PAGE_ROW_NUMBER to page_row_number.
             */
            @SerializedName("PAGE_ROW_NUMBER")

            private int page_row_number;

        }
    }
}
