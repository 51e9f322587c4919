/*
 * Holds a decoded response made of two layers. The outer object carries the call's status fields
 * (retcode, retmsg, request and response times, runtime, server, uri, uuid) and a list of DataBean
 * rows. Each row holds one size entry with its prices, package settings, status and audit fields.
 * Both classes implement Serializable, so the whole object, rows included, can be written with
 * Java serialization. DataBean also implements the picker library's IPickerViewData, so a list of
 * rows can go straight into a picker, which labels each row with its sizename.
 */
package com.jalrevo.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * No field has a default value or any check. An unset int reads 0, and an unset String or list
 * reads null. Callers should therefore look at retcode and check data for null before iterating,
 * because an empty response and a missing one both leave data null.
 */
public class SpecidPfBean implements Serializable {

    private int dbid;
    private String otherdata;
    private String requesttime;
    private String responsetime;
    private int retcode;
    private String retmsg;
    private int runtime;
    private String server;
    private int sid;
    private int spid;
    private String uri;
    private String uuid;
    /**
     * The field is declared only as List, so the list object stored here must itself be
     * serializable, such as an ArrayList, or writing the outer bean fails with
     * NotSerializableException.
     */
    private List<DataBean> data;

    public int getDbid() {
        return dbid;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public String getOtherdata() {
        return otherdata;
    }

    public void setOtherdata(String otherdata) {
        this.otherdata = otherdata;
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

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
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
     * Returns the stored list itself, not a copy. A caller that adds, removes or reorders rows
     * changes this bean's data directly.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference as given, so later changes to that list show through getData.
     * Passing null makes getData return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The class is static, so rows can be created, serialized and bound to a picker without an
     * outer instance. It must stay Serializable, or every non-empty data list would stop the outer
     * bean from serializing.
     */
    public static class DataBean implements Serializable, IPickerViewData {

        /**
         * createtime and updatetime are kept as the raw text received. They are never parsed or
         * checked against any date format.
         */
        private String createtime;
        private int defsizeflag;
        private double firmprice;
        /**
         * A row id of 0 cannot be told apart from an id that was never set, because int fields
         * default to 0.
         */
        private int id;
        private double minsellprice;
        /**
         * The mprice fields are declared in the order 1, 3, 2. Access is by name, so this order
         * has no effect on the getters or on serialization.
         */
        private double mprice1;
        private double mprice3;
        private double mprice2;
        private String operid;
        private String opername;
        private String packageflag;
        private String packageid;
        private String packagenum;
        /**
         * packagerate is a double here, but an Object in SpecificationBean, so copying between the
         * two needs a type check.
         */
        private double packagerate;
        /**
         * pfprice1 to pfprice3 are Strings here, while the mprice fields here and the pfprice
         * fields in SpecificationBean are doubles. Moving a value across needs Double.parseDouble,
         * which throws NullPointerException on null and NumberFormatException on empty or
         * non-numeric text.
         */
        private String pfprice2;
        private String pfprice3;
        private String pfprice1;
        private String productid;
        private String psort;
        private int ptype;
        private double sellprice;
        private int sid;
        private String sizecode;
        /**
         * sizename is the only field the picker reads, through getPickerViewText. Renaming or
         * repurposing it changes what users see in the picker.
         */
        private String sizename;
        private int sizesaletype;
        private int spid;
        private int status;
        private double stockout;
        private String subpackagenum;
        private String updatetime;
        private double zhprice;
        private int pricingtype;


        /**
         * Like every accessor in this class, the getter and setter pair reads or writes exactly
         * one field, with no conversion.
         */
        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getPackageflag() {
            return packageflag;
        }

        public void setPackageflag(String packageflag) {
            this.packageflag = packageflag;
        }

        public String getPackageid() {
            return packageid;
        }

        public void setPackageid(String packageid) {
            this.packageid = packageid;
        }


        public int getPtype() {
            return ptype;
        }

        public void setPtype(int ptype) {
            this.ptype = ptype;
        }


        public String getSizename() {
            return sizename;
        }

        public void setSizename(String sizename) {
            this.sizename = sizename;
        }


        public int getSpid() {
            return spid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }


        public int getSizesaletype() {
            return sizesaletype;
        }

        public void setSizesaletype(int sizesaletype) {
            this.sizesaletype = sizesaletype;
        }


        public double getFirmprice() {
            return firmprice;
        }

        public void setFirmprice(double firmprice) {
            this.firmprice = firmprice;
        }


        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public double getZhprice() {
            return zhprice;
        }

        public void setZhprice(double zhprice) {
            this.zhprice = zhprice;
        }

        public String getPfprice3() {
            return pfprice3;
        }

        public void setPfprice3(String pfprice3) {
            this.pfprice3 = pfprice3;
        }

        public double getSellprice() {
            return sellprice;
        }

        public void setSellprice(double sellprice) {
            this.sellprice = sellprice;
        }

        public String getSubpackagenum() {
            return subpackagenum;
        }

        public void setSubpackagenum(String subpackagenum) {
            this.subpackagenum = subpackagenum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public double getPackagerate() {
            return packagerate;
        }

        public void setPackagerate(double packagerate) {
            this.packagerate = packagerate;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDefsizeflag() {
            return defsizeflag;
        }

        public void setDefsizeflag(int defsizeflag) {
            this.defsizeflag = defsizeflag;
        }

        public double getMprice1() {
            return mprice1;
        }

        public void setMprice1(double mprice1) {
            this.mprice1 = mprice1;
        }

        public double getMprice3() {
            return mprice3;
        }

        public void setMprice3(double mprice3) {
            this.mprice3 = mprice3;
        }

        public String getOperid() {
            return operid;
        }

        public void setOperid(String operid) {
            this.operid = operid;
        }

        public String getPfprice2() {
            return pfprice2;
        }

        public void setPfprice2(String pfprice2) {
            this.pfprice2 = pfprice2;
        }

        public double getMprice2() {
            return mprice2;
        }

        public void setMprice2(double mprice2) {
            this.mprice2 = mprice2;
        }


        public String getPfprice1() {
            return pfprice1;
        }

        public void setPfprice1(String pfprice1) {
            this.pfprice1 = pfprice1;
        }

        public String getSizecode() {
            return sizecode;
        }

        public void setSizecode(String sizecode) {
            this.sizecode = sizecode;
        }

        public int getPricingtype() {
            return pricingtype;
        }

        public void setPricingtype(int pricingtype) {
            this.pricingtype = pricingtype;
        }

        public String getPsort() {
            return psort;
        }

        public void setPsort(String psort) {
            this.psort = psort;
        }

        public double getStockout() {
            return stockout;
        }

        public void setStockout(double stockout) {
            this.stockout = stockout;
        }


        public String getOpername() {
            return opername;
        }

        public void setOpername(String opername) {
            this.opername = opername;
        }


        public double getMinsellprice() {
            return minsellprice;
        }

        public void setMinsellprice(double minsellprice) {
            this.minsellprice = minsellprice;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getPackagenum() {
            return packagenum;
        }

        public void setPackagenum(String packagenum) {
            this.packagenum = packagenum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Supplies the text the picker shows for this row, which is the size name alone. Two rows
         * with the same sizename look identical in the picker, and a row whose sizename is null
         * hands the picker null.
         */
        @Override
        public String getPickerViewText() {
            return sizename;
        }
    }
}
