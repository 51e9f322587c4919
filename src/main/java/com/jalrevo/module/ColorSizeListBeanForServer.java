/*
 * One line ties a product, a colour and a size together through productid, colorcode and sizecode.
 * It also carries its own two codes, a remark and a starting stock figure, all set by the caller
 * before upload.
 */
package com.jalrevo.module;

/**
 * One colour/size line of a product as uploaded when the product is saved.
 */
public class ColorSizeListBeanForServer {

    private String productid;
    private String colorcode;
    private String sizecode;
    /**
     * cscode and cscodeother are two independent strings; the class does not check that either one
     * is set or unique.
     */
    private String cscode;
    private String cscodeother;
    private String remark;
    /**
     * initstorage is a double here, while ColorSizeRootBean.ColorsizelistBean keeps it as a
     * String. Copying between the two needs a conversion, e.g. "5" to 5.0.
     */
    private double initstorage;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getSizecode() {
        return sizecode;
    }

    public void setSizecode(String sizecode) {
        this.sizecode = sizecode;
    }

    public String getCscode() {
        return cscode;
    }

    public void setCscode(String cscode) {
        this.cscode = cscode;
    }

    public String getCscodeother() {
        return cscodeother;
    }

    public void setCscodeother(String cscodeother) {
        this.cscodeother = cscodeother;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getInitstorage() {
        return initstorage;
    }

    public void setInitstorage(double initstorage) {
        this.initstorage = initstorage;
    }
}
