/*
 * Holds the result of a statement statistics query as plain data: a count, one totals object, two
 * row lists, a second row list of another shape and a list of totals. Three nested types give the
 * shapes. SumdataBean carries only sums, DataBean carries the same nine sums plus product,
 * customer and supplier details for each row, and Data2Bean carries a smaller row shape. Values go
 * in through the setters and come out unchanged through the getters. Nothing here derives one
 * field from another, or checks that the totals agree with the rows.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

import java.util.List;

/**
 * Every field starts at its Java default until a setter runs: count is 0, and sumdata, data, list,
 * data2 and sum are null. Callers reading any of the list getters must handle null.
 */
public class StatementStatisticsBean extends BaseBean {

    /**
     * count is stored on its own and is not taken from the size of data or list, so nothing keeps
     * them equal. For example, count can be 50 while data holds 20 entries, so use the list size
     * when the number of held rows matters.
     */
    private int count;
    private SumdataBean sumdata;
    /**
     * data and list share the element type DataBean but are independent references, so setting one
     * leaves the other untouched.
     */
    private List<DataBean> data;
    private List<DataBean> list;
    /**
     * Rows here use Data2Bean, whose sid is an int, while DataBean rows hold sid as a String.
     */
    private List<Data2Bean> data2;
    /**
     * sum is a list of SumdataBean kept apart from the single sumdata object; updating one never
     * changes the other.
     */
    private List<SumdataBean> sum;

    /**
     * Leaves every field at its default, so a freshly built bean reports count 0 and null for
     * every object field.
     */
    public StatementStatisticsBean() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public SumdataBean getSumdata() {
        return sumdata;
    }

    public void setSumdata(SumdataBean sumdata) {
        this.sumdata = sumdata;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the returned list
     * changes what this bean holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Like getData, this hands out the live list reference, and the result may be null if setList
     * was never called.
     */
    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * Pairs with getData even though it is declared after the list accessors. It stores the
     * reference as given, including null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<Data2Bean> getData2() {
        return data2;
    }

    public void setData2(List<Data2Bean> data2) {
        this.data2 = data2;
    }

    public List<SumdataBean> getSum() {
        return sum;
    }

    public void setSum(List<SumdataBean> sum) {
        this.sum = sum;
    }

    /**
     * Totals only: nine double fields, each 0.0 until set, each with its own getter and setter.
     * Sums are doubles, so a value such as 0.1 + 0.2 is not exactly 0.3; compare amounts with a
     * tolerance rather than ==.
     */
    public static class SumdataBean extends BaseBean {

        /**
         * Property names seen through JavaBeans-style getX/setX pairs follow the accessor names,
         * so renaming an accessor changes the property name even if the field keeps its name.
         */
        private double sumcgqty;
        private double sumcgamt;
        private double sumrtnqty;
        private double sumrtnamt;
        private double sumqty;
        private double sumamt;
        private double sumpfamt;
        private double sumpresentqty;
        private double sumpfqty;

        public double getSumcgamt() {
            return sumcgamt;
        }

        public void setSumcgamt(double sumcgamt) {
            this.sumcgamt = sumcgamt;
        }

        public double getSumcgqty() {
            return sumcgqty;
        }

        public void setSumcgqty(double sumcgqty) {
            this.sumcgqty = sumcgqty;
        }

        public double getSumrtnqty() {
            return sumrtnqty;
        }

        public void setSumrtnqty(double sumrtnqty) {
            this.sumrtnqty = sumrtnqty;
        }

        public double getSumrtnamt() {
            return sumrtnamt;
        }

        public void setSumrtnamt(double sumrtnamt) {
            this.sumrtnamt = sumrtnamt;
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

        public double getSumpfamt() {
            return sumpfamt;
        }

        public void setSumpfamt(double sumpfamt) {
            this.sumpfamt = sumpfamt;
        }

        public double getSumpresentqty() {
            return sumpresentqty;
        }

        public void setSumpresentqty(double sumpresentqty) {
            this.sumpresentqty = sumpresentqty;
        }

        public double getSumpfqty() {
            return sumpfqty;
        }

        public void setSumpfqty(double sumpfqty) {
            this.sumpfqty = sumpfqty;
        }
    }

    /**
     * Per-row shape: the same nine sum fields as SumdataBean plus string identifiers, names, an
     * image reference and two prices. No value here is computed from another, so changing price
     * does not update sumamt.
     */
    public static class DataBean extends BaseBean {

        private double sumcgqty;
        private double sumcgamt;
        private double sumrtnqty;
        private double sumrtnamt;
        private double sumqty;
        private double sumamt;
        private double sumpfamt;
        /**
         * Identifiers such as productid, sid, custid and supid are held as String. Any numeric
         * comparison needs parsing, and Integer.parseInt throws NumberFormatException on
         * non-numeric text.
         */
        private String productid;
        private String productno;
        private String productname;
        private String colorname;
        private String sizename;
        /**
         * inprice and price are two independent doubles. Neither is derived from the other or from
         * sumamt and sumqty.
         */
        private double inprice;
        private String imageurl;
        private String spec;
        private String unit;
        /**
         * sid is a String here but an int in Data2Bean. Copying between the two shapes needs a
         * conversion, for example Integer.parseInt("12") giving 12, and fails on text that is not
         * a number.
         */
        private String sid;
        private String custid;
        private String supid;
        private String supname;
        private String productcode;
        private double sumpresentqty;
        private double sumpfqty;
        private String custname;
        private double price;

        /**
         * Explicit no-arg constructor; every double starts at 0.0 and every String at null.
         */
        public DataBean() {
        }

        public String getColorname() {
            return colorname;
        }

        public void setColorname(String colorname) {
            this.colorname = colorname;
        }

        public String getSizename() {
            return sizename;
        }

        public void setSizename(String sizename) {
            this.sizename = sizename;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getInprice() {
            return inprice;
        }

        public void setInprice(double inprice) {
            this.inprice = inprice;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public double getSumcgqty() {
            return sumcgqty;
        }

        public void setSumcgqty(double sumcgqty) {
            this.sumcgqty = sumcgqty;
        }

        public double getSumcgamt() {
            return sumcgamt;
        }

        public void setSumcgamt(double sumcgamt) {
            this.sumcgamt = sumcgamt;
        }

        public String getSupid() {
            return supid;
        }

        public void setSupid(String supid) {
            this.supid = supid;
        }

        public String getSupname() {
            return supname;
        }

        public void setSupname(String supname) {
            this.supname = supname;
        }

        public String getProductcode() {
            return productcode;
        }

        public void setProductcode(String productcode) {
            this.productcode = productcode;
        }

        public double getSumrtnqty() {
            return sumrtnqty;
        }

        public void setSumrtnqty(double sumrtnqty) {
            this.sumrtnqty = sumrtnqty;
        }

        public double getSumrtnamt() {
            return sumrtnamt;
        }

        public void setSumrtnamt(double sumrtnamt) {
            this.sumrtnamt = sumrtnamt;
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

        public double getSumpfamt() {
            return sumpfamt;
        }

        public void setSumpfamt(double sumpfamt) {
            this.sumpfamt = sumpfamt;
        }

        public String getProductno() {
            return productno;
        }

        public void setProductno(String productno) {
            this.productno = productno;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getCustid() {
            return custid;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        public double getSumpresentqty() {
            return sumpresentqty;
        }

        public void setSumpresentqty(double sumpresentqty) {
            this.sumpresentqty = sumpresentqty;
        }

        public double getSumpfqty() {
            return sumpfqty;
        }

        public void setSumpfqty(double sumpfqty) {
            this.sumpfqty = sumpfqty;
        }

        public String getCustname() {
            return custname;
        }

        public void setCustname(String custname) {
            this.custname = custname;
        }
    }

    /**
     * Unlike SumdataBean and DataBean, Data2Bean does not extend BaseBean. It cannot be passed
     * where a BaseBean is expected, and it relies on the implicit no-arg constructor.
     */
    public static class Data2Bean {

        /**
         * It has no sumcgqty, sumcgamt, colorname, sizename, prices or supplier fields. Code
         * copying from DataBean must drop those values or keep them elsewhere.
         */
        private double sumqty;
        private double sumrtnqty;
        private double sumamt;
        private String productcode;
        private String productname;
        private String productno;
        private String spec;
        private String unit;
        private String custid;
        /**
         * An int defaulting to 0, so a row whose sid was never set cannot be told apart from one
         * set to 0.
         */
        private int sid;
        private double sumpresentqty;
        private double sumpfqty;
        private double sumrtnamt;
        private double sumpfamt;

        private String custname;

        public double getSumqty() {
            return sumqty;
        }

        public void setSumqty(double sumqty) {
            this.sumqty = sumqty;
        }

        public double getSumrtnqty() {
            return sumrtnqty;
        }

        public void setSumrtnqty(double sumrtnqty) {
            this.sumrtnqty = sumrtnqty;
        }

        public double getSumamt() {
            return sumamt;
        }

        public void setSumamt(double sumamt) {
            this.sumamt = sumamt;
        }

        public String getProductcode() {
            return productcode;
        }

        public void setProductcode(String productcode) {
            this.productcode = productcode;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getProductno() {
            return productno;
        }

        public void setProductno(String productno) {
            this.productno = productno;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCustid() {
            return custid;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        public String getCustname() {
            return custname;
        }

        public void setCustname(String custname) {
            this.custname = custname;
        }

        /**
         * Returns the primitive int, never null, unlike the String sid of DataBean.
         */
        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public double getSumpresentqty() {
            return sumpresentqty;
        }

        public void setSumpresentqty(double sumpresentqty) {
            this.sumpresentqty = sumpresentqty;
        }

        public double getSumpfqty() {
            return sumpfqty;
        }

        public void setSumpfqty(double sumpfqty) {
            this.sumpfqty = sumpfqty;
        }

        public double getSumrtnamt() {
            return sumrtnamt;
        }

        public void setSumrtnamt(double sumrtnamt) {
            this.sumrtnamt = sumrtnamt;
        }

        public double getSumpfamt() {
            return sumpfamt;
        }

        public void setSumpfamt(double sumpfamt) {
            this.sumpfamt = sumpfamt;
        }
    }
}
