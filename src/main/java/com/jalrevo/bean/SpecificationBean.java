/*
 * Models one size entry read from JSON with Gson. Each field carries a @SerializedName giving its
 * JSON key, and getters and setters expose every field. Instances come either from Gson, through
 * the no-argument constructor, or from the twelve-argument constructor, which fills only the size
 * name, prices, default-size flag, size code, pricing type and stockout. Several fields are typed
 * Object, so their runtime type depends on the JSON that was read.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * 规格实体类
 */
public class SpecificationBean extends BaseBean {

    /**
     * Sets only the twelve listed fields. Every other field keeps its Java default: null for the
     * Object and String fields and for id, 0 for spid, sid, status and ptype, and 0.0 for
     * minsellprice. The parameters run mprice1, mprice3, mprice2. For example, new
     * SpecificationBean("M", 99.0, 1, 10.0, 30.0, 20.0, "S01", 0, 5.0, 1.0, 2.0, 3.0) stores
     * mprice3 = 30.0, mprice2 = 20.0, sizecode "S01", stockout 5.0 and pfprice3 = 3.0.
     */
    public SpecificationBean(String sizename, double sellprice, int defsizeflag, double mprice1, double mprice3,
                             double mprice2, String sizecode, int pricingtype, double stockout
            , double pfprice1, double pfprice2, double pfprice3) {
        this.sizename = sizename;
        this.sellprice = sellprice;
        this.defsizeflag = defsizeflag;
        this.mprice1 = mprice1;
        this.mprice3 = mprice3;
        this.mprice2 = mprice2;
        this.pfprice1 = pfprice1;
        this.pfprice2 = pfprice2;
        this.pfprice3 = pfprice3;
        this.sizecode = sizecode;
        this.pricingtype = pricingtype;
        this.stockout = stockout;
    }

    /**
     * Gson calls this constructor when it builds an instance because one exists. Fields absent
     * from the JSON then keep their Java defaults.
     */
    public SpecificationBean() {
    }

    /**
     * Gson takes the JSON key from the annotation, so renaming the Java field does not change what
     * Gson reads or writes, but editing the annotation string does. Under Gson's default handling,
     * a value read into an Object field such as this one arrives as a String, a Double for any
     * number, a Boolean, a List or a Map. Callers must check its type before casting.
     */
    @SerializedName("barcode")
    private Object barcode;
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("defsizeflag")
    private int defsizeflag;
    /**
     * id is an Integer rather than an int, so a missing or JSON-null id stays null. Unboxing it
     * into an int then throws NullPointerException.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("minsellprice")
    private double minsellprice;
    @SerializedName("mprice1")
    private double mprice1;
    @SerializedName("mprice3")
    private double mprice3;
    @SerializedName("mprice2")
    private double mprice2;
    @SerializedName("name")
    private Object name;
    @SerializedName("operid")
    private String operid;
    @SerializedName("opername")
    private String opername;
    @SerializedName("packageflag")
    private Object packageflag;
    @SerializedName("packageid")
    private String packageid;
    @SerializedName("packagenum")
    private Object packagenum;
    /**
     * packagerate is an Object here, though it is a double in SpecidPfBean.DataBean. A JSON number
     * lands here as a Double, not an Integer, even when it has no fraction.
     */
    @SerializedName("packagerate")
    private Object packagerate;
    @SerializedName("productid")
    private String productid;
    @SerializedName("psort")
    private Object psort;
    @SerializedName("ptype")
    private int ptype;
    @SerializedName("sellprice")
    private double sellprice;
    @SerializedName("size")
    private Object size;
    @SerializedName("sizecode")
    private String sizecode;
    @SerializedName("sizename")
    private String sizename;
    @SerializedName("spid")
    private int spid;
    @SerializedName("status")
    private int status;
    @SerializedName("stockout")
    private double stockout;
    @SerializedName("updatetime")
    private String updatetime;
    @SerializedName("sid")
    private int sid;
    @SerializedName("pricingtype")
    private int pricingtype;

    /**
     * pfprice1 to pfprice3 are doubles here, unlike the String fields of the same names in
     * SpecidPfBean.DataBean. When they are absent from the JSON they read 0.0, which cannot be
     * told apart from a real zero price.
     */
    @SerializedName("pfprice1")
    private double pfprice1;
    @SerializedName("pfprice2")
    private double pfprice2;
    @SerializedName("pfprice3")
    private double pfprice3;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public Object getPackageflag() {
        return packageflag;
    }

    public void setPackageflag(Object packageflag) {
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


    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public Object getPackagerate() {
        return packagerate;
    }

    public void setPackagerate(Object packagerate) {
        this.packagerate = packagerate;
    }

    public Object getBarcode() {
        return barcode;
    }

    public void setBarcode(Object barcode) {
        this.barcode = barcode;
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

    public double getMprice2() {
        return mprice2;
    }

    public void setMprice2(double mprice2) {
        this.mprice2 = mprice2;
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

    public Object getPsort() {
        return psort;
    }

    public void setPsort(Object psort) {
        this.psort = psort;
    }

    public double getStockout() {
        return stockout;
    }

    public void setStockout(double stockout) {
        this.stockout = stockout;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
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

    public Object getPackagenum() {
        return packagenum;
    }

    public void setPackagenum(Object packagenum) {
        this.packagenum = packagenum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPfprice1() {
        return pfprice1;
    }

    public void setPfprice1(double pfprice1) {
        this.pfprice1 = pfprice1;
    }

    public double getPfprice2() {
        return pfprice2;
    }

    public void setPfprice2(double pfprice2) {
        this.pfprice2 = pfprice2;
    }

    public double getPfprice3() {
        return pfprice3;
    }

    public void setPfprice3(double pfprice3) {
        this.pfprice3 = pfprice3;
    }
}
