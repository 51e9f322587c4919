/*
 * Holds one retail bill's detail as a tree of plain getters and setters: top-level status and
 * request fields, plus a DataBean that groups a summary, a list of product lines and a list of
 * payment lines. No method computes or checks anything. Each setter stores its argument and each
 * getter returns the field as stored, so lists are handed out by reference and are null until set.
 * Numeric fields start at 0 and strings at null, so a value that was never set looks the same as
 * an explicit 0.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

import java.util.List;

public class RetailBillDetailRootBean extends BaseBean {

    /**
     * Only field holding bill content; it stays null until setData is called, so callers must
     * null-check getData() before reaching sum, proList or payList.
     */
    private DataBean data;
    /**
     * requesttime and responsetime are kept as raw text and never parsed here, so any time
     * comparison has to parse them first.
     */
    private String requesttime;
    private String responsetime;
    /**
     * retcode is a primitive int: if it is never set it reads 0, which cannot be told apart from a
     * real 0 code, and nothing in this class interprets the value.
     */
    private int retcode;
    private String retmsg;
    private int runtime;
    /**
     * sid and spid also appear on every ProListBean and PayListBean; each copy is set on its own
     * and nothing keeps them in step with these top-level values.
     */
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

    /**
     * Static nested holder, so it can be built without an enclosing RetailBillDetailRootBean. The
     * totals in sum are not recomputed from proList or payList, so they only match the lines if
     * whoever fills the bean keeps them consistent.
     */
    public static class DataBean {

        private SumBean sum;
        /**
         * Product lines and payment lines are separate lists; both line types carry a saleid
         * field, but nothing here links or checks them against each other.
         */
        private List<ProListBean> proList;
        private List<PayListBean> payList;

        public SumBean getSum() {
            return sum;
        }

        public void setSum(SumBean sum) {
            this.sum = sum;
        }

        public List<ProListBean> getProList() {
            // Returns the stored list itself, not a copy, so adding or removing items through the
            // result changes this bean; it returns null if setProList was never called.
            return proList;
        }

        public void setProList(List<ProListBean> proList) {
            // Keeps the caller's list by reference, so later changes the caller makes to that list
            // show up through getProList; the same holds for setPayList.
            this.proList = proList;
        }

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        /**
         * Bill totals: rramt and qty are doubles while sumsellprice is a String, so adding or
         * comparing sumsellprice needs parsing first and fails on non-numeric text.
         */
        public static class SumBean {

            private double rramt;
            private String sumsellprice;
            /**
             * A double, so fractional quantities such as 1.5 can be stored; nothing limits it to
             * whole or positive numbers.
             */
            private double qty;

            public double getRramt() {
                return rramt;
            }

            public void setRramt(double rramt) {
                this.rramt = rramt;
            }

            public String getSumsellprice() {
                return sumsellprice;
            }

            public void setSumsellprice(String sumsellprice) {
                this.sumsellprice = sumsellprice;
            }

            public double getQty() {
                return qty;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }
        }

        /**
         * One product line of the bill. Amounts and quantity are doubles, identifiers mix String
         * (productid, saleid, salesid, supid, typeid) and int (id, sid, spid, saleno), and several
         * int fields act as flags whose values this class never interprets.
         */
        public static class ProListBean {

            private double addpoint;
            private String brand;
            /**
             * bxxpxxflag, presentflag, productfalg and specpriceflag are plain ints that default
             * to 0 and accept any value; no constants or checks exist for them here.
             */
            private int bxxpxxflag;
            private double costprice;
            private double discount;
            private int id;
            private int presentflag;
            private String productcode;
            /**
             * The field, getter and setter all use the spelling productfalg, so any code that
             * matches properties by name must use that exact spelling.
             */
            private int productfalg;
            private String productid;
            private String productname;
            private String productno;
            /**
             * qty, rramt and rrprice are binary doubles, so a sum such as 0.1 + 0.2 gives
             * 0.30000000000000004; rounding to cents is left to the caller.
             */
            private double qty;
            private double rramt;
            private double rrprice;
            private double saleductamt;
            private String saleid;
            private int saleno;
            private String salesid;
            private String salesname;
            private double sellprice;
            private int sid;
            private int specpriceflag;
            private int spid;
            /**
             * Like SumBean, this line total is a String even though its neighbouring amounts are
             * doubles, so it cannot be summed without parsing.
             */
            private String sumsellprice;
            private String supid;
            private String supname;
            private String typeid;
            private String unit;

            public String getProductcode() {
                return productcode;
            }

            public void setProductcode(String productcode) {
                this.productcode = productcode;
            }

            public String getProductid() {
                return productid;
            }

            public void setProductid(String productid) {
                this.productid = productid;
            }

            public String getSalesname() {
                return salesname;
            }

            public void setSalesname(String salesname) {
                this.salesname = salesname;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public double getCostprice() {
                return costprice;
            }

            public void setCostprice(double costprice) {
                this.costprice = costprice;
            }

            public double getAddpoint() {
                return addpoint;
            }

            public void setAddpoint(double addpoint) {
                this.addpoint = addpoint;
            }

            public int getSpid() {
                return spid;
            }

            public void setSpid(int spid) {
                this.spid = spid;
            }

            public int getSaleno() {
                return saleno;
            }

            public void setSaleno(int saleno) {
                this.saleno = saleno;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public int getSpecpriceflag() {
                return specpriceflag;
            }

            public void setSpecpriceflag(int specpriceflag) {
                this.specpriceflag = specpriceflag;
            }

            public double getSellprice() {
                return sellprice;
            }

            public void setSellprice(double sellprice) {
                this.sellprice = sellprice;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public double getSaleductamt() {
                return saleductamt;
            }

            public void setSaleductamt(double saleductamt) {
                this.saleductamt = saleductamt;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public int getPresentflag() {
                return presentflag;
            }

            public void setPresentflag(int presentflag) {
                this.presentflag = presentflag;
            }

            public String getSupid() {
                return supid;
            }

            public void setSupid(String supid) {
                this.supid = supid;
            }

            public String getSaleid() {
                return saleid;
            }

            public void setSaleid(String saleid) {
                this.saleid = saleid;
            }

            public double getRrprice() {
                return rrprice;
            }

            public void setRrprice(double rrprice) {
                this.rrprice = rrprice;
            }

            public String getSupname() {
                return supname;
            }

            public void setSupname(String supname) {
                this.supname = supname;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getBxxpxxflag() {
                return bxxpxxflag;
            }

            public void setBxxpxxflag(int bxxpxxflag) {
                this.bxxpxxflag = bxxpxxflag;
            }

            public double getRramt() {
                return rramt;
            }

            public void setRramt(double rramt) {
                this.rramt = rramt;
            }

            public String getSalesid() {
                return salesid;
            }

            public void setSalesid(String salesid) {
                this.salesid = salesid;
            }

            public String getSumsellprice() {
                return sumsellprice;
            }

            public void setSumsellprice(String sumsellprice) {
                this.sumsellprice = sumsellprice;
            }

            public double getQty() {
                return qty;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }

            public int getProductfalg() {
                return productfalg;
            }

            public void setProductfalg(int productfalg) {
                this.productfalg = productfalg;
            }

            public String getProductno() {
                return productno;
            }

            public void setProductno(String productno) {
                this.productno = productno;
            }
        }

        /**
         * One payment line: which payment (payid, payname), the amounts involved (payamt, faceamt,
         * rramt, changeamt) and a rate, all doubles with no relation enforced; for example,
         * nothing checks that changeamt equals faceamt minus payamt.
         */
        public static class PayListBean {

            private double changeamt;
            private int id;
            private String payid;
            private double payamt;
            private int spid;
            private int sid;
            private String payname;
            private double faceamt;
            /**
             * No range is enforced on rate; any double, including 0 or a negative value, is stored
             * as given.
             */
            private double rate;
            private double rramt;
            private String saleid;

            public double getRramt() {
                return rramt;
            }

            public void setRramt(double rramt) {
                this.rramt = rramt;
            }

            public String getSaleid() {
                return saleid;
            }

            public void setSaleid(String saleid) {
                this.saleid = saleid;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public double getChangeamt() {
                return changeamt;
            }

            public void setChangeamt(double changeamt) {
                this.changeamt = changeamt;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPayid() {
                return payid;
            }

            public void setPayid(String payid) {
                this.payid = payid;
            }

            public int getSpid() {
                return spid;
            }

            public void setSpid(int spid) {
                this.spid = spid;
            }

            public double getPayamt() {
                return payamt;
            }

            public void setPayamt(double payamt) {
                this.payamt = payamt;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public String getPayname() {
                return payname;
            }

            public void setPayname(String payname) {
                this.payname = payname;
            }

            public double getFaceamt() {
                return faceamt;
            }

            public void setFaceamt(double faceamt) {
                this.faceamt = faceamt;
            }
        }
    }
}
