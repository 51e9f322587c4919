/*
 * Gson-bindable tree of Serializable value holders. TextBean wraps one DataBean. DataBean carries
 * paging counters and flags, a SumdataBean and a list of ListBean rows, and each row holds a list
 * of DetailListBean entries. Gson fills the private fields by reflection, matching JSON keys to
 * field names.
 */
package com.jalrevo.module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * When a key is absent from the JSON, Gson leaves the field at its Java default: 0 for int and
 * double, false for boolean, null for String, Object and List fields.
 */
public class TextBean implements Serializable {

    private String server;
    private String uuid;
    private int runtime;
    /**
     * Gson fills an Object field with its generic form: a JSON number becomes a Double, a string a
     * String, an object a map and an array a list.
     */
    private Object otherdata;
    private int retcode;
    private String retmsg;
    private String uri;
    private int sid;
    private int spid;
    private String requesttime;
    private String responsetime;
    /**
     * Gson binds the nested "data" object here; when that key is missing or null, data stays null.
     */
    private DataBean data;





    public static class DataBean implements Serializable {

        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        private int prePage;
        private int nextPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        /**
         * lastPage and firstPage are ints matched to the keys "lastPage" and "firstPage". The
         * booleans below are bound only from the exact keys "isFirstPage" and "isLastPage".
         */
        private int lastPage;
        private int firstPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        /**
         * Gson supplies an ArrayList for this List interface, holding one Integer per array
         * element.
         */
        private List<Integer> navigatepageNums;
        private SumdataBean sumdata;

        private int navigatePages;

        private Object cols;
        private List<ListBean> list;



        public static class ListBean implements Serializable {

            private String billno;
            private String createid;
            private String createtime;
            private int status;
            private String signid;
            private String signname;
            private String signtime;
            private int id;
            private int bsid;
            private String billid;
            private String supid;
            private String supname;
            private Object buyerid;
            private Object buyername;
            private Object artime;
            private String expire;
            /**
             * A double accepts both 12 and 12.5 from JSON. An int field such as status makes Gson
             * throw JsonSyntaxException when given 12.5.
             */
            private double billamt;
            private int sid;
            private int spid;
            private String createname;
            private String remark;
            private Object stopdate;
            private Object stoperid;
            private Object stopername;
            private int dhflag;
            /**
             * The annotation binds the upper-case JSON key "PAGE_ROW_NUMBER" to this lower-case
             * field. The name-based match alone would not connect them.
             */
            @SerializedName("PAGE_ROW_NUMBER")
            private int page_row_number;
            private Object wdtorderno;

            /**
             * Each element of the "detailList" array becomes one DetailListBean, in array order.
             */
            private List<DetailListBean> detailList;
            public static  class DetailListBean implements  Serializable{
                private int id;
                private String mbillid;
                private int isort;
                private String productid;
                private String productname;
                private double qty;
                private double inprice;
                private double amt;

                private double sellprice;
                private String unit;
                private String vendorid;
                private String sizeid;
                private String colorid;
                private String sizename;
                private String colorname;
                private int colorsizeflag;
                private String code;


                private int stockflag;
                private Object returnedqty;
                private Object presentqty;


                private Object remark;
                private int sid;
                private int spid;


                private double packagenum;
                private double price;
                private String shelves;
                private Object orderedqty;
                private int validday;
                private double firmprice;
                private int snflag;

                private int itemtype;
                private double stockqty;
                private String barcode;


                private String sizep;


            }



        }

        public static class SumdataBean implements  Serializable{

            /**
             * Gson binds the "billamt" key inside the "sumdata" object here. It is a separate
             * field from ListBean.billamt, which each row carries.
             */
            private double billamt;

        }
    }
}
