/*
 * Describes one gift product of a promotion: the promotion bill and product it belongs to, the
 * product's descriptive data, the gift quantity and any extra charge. Two ids exist side by side,
 * a nullable Long id and a primitive long tempId; spid and sid are ints. Prices, quantities and
 * amounts are all held as text, so the bean performs no arithmetic and callers parse them as
 * needed. Every field is set through the full constructor or its own setter, with no validation.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

/**
 * 促销赠送商品（t_mp_pt_free）
 */
public class PromotionSendBean extends BaseBean {

    /**
     * id is a Long and may be null, unlike tempId, which is a primitive long and reads 0 when the
     * no-argument constructor is used.
     */
    private Long id;
    private long tempId;
    /**
     * spid and sid are plain ints, so an unset value reads as 0 rather than null.
     */
    private int spid;
    private int sid;
    private String fbillid;
    private String productid;
    private String productcode;
    private String productname;
    /**
     * inprice and sellprice are strings, so an empty or non-numeric value is stored as is. Any
     * parsing failure shows up only where a caller converts them.
     */
    private String inprice;
    private String sellprice;
    /**
     * presentnum is text as well and is kept apart from presentnum_enable; nothing in this class
     * ties the two together.
     */
    private String presentnum;
    /**
     * addmoney is another text amount that stays null until a constructor argument or the setter
     * supplies it.
     */
    private String addmoney;
    private String typeid;
    private String typename;
    private String brandname;
    private String vendorid;
    private String vendorname;
    private String unit;
    private String spec;
    private String barcode;
    /**
     * presentnum_enable keeps its underscore in the accessor names getPresentnum_enable and
     * setPresentnum_enable. The JavaBean property name is therefore presentnum_enable exactly.
     */
    private String presentnum_enable;

    /**
     * Takes all twenty-one fields in declaration order. Many String parameters sit next to each
     * other, so swapping two of them still compiles, and callers must keep the order exactly.
     */
    public PromotionSendBean(Long id, long tempId, int spid, int sid, String fbillid, String productid, String productcode, String productname, String inprice, String sellprice, String presentnum, String addmoney, String typeid, String typename, String brandname, String vendorid, String vendorname, String unit, String spec, String barcode, String presentnum_enable) {
        this.id = id;
        this.tempId = tempId;
        this.spid = spid;
        this.sid = sid;
        this.fbillid = fbillid;
        this.productid = productid;
        this.productcode = productcode;
        this.productname = productname;
        this.inprice = inprice;
        this.sellprice = sellprice;
        this.presentnum = presentnum;
        this.addmoney = addmoney;
        this.typeid = typeid;
        this.typename = typename;
        this.brandname = brandname;
        this.vendorid = vendorid;
        this.vendorname = vendorname;
        this.unit = unit;
        this.spec = spec;
        this.barcode = barcode;
        this.presentnum_enable = presentnum_enable;
    }

    public PromotionSendBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTempId() {
        return tempId;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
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

    public String getFbillid() {
        return fbillid;
    }

    public void setFbillid(String fbillid) {
        this.fbillid = fbillid;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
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

    public String getInprice() {
        return inprice;
    }

    public void setInprice(String inprice) {
        this.inprice = inprice;
    }

    public String getSellprice() {
        return sellprice;
    }

    public void setSellprice(String sellprice) {
        this.sellprice = sellprice;
    }

    public String getPresentnum() {
        return presentnum;
    }

    public void setPresentnum(String presentnum) {
        this.presentnum = presentnum;
    }

    public String getAddmoney() {
        return addmoney;
    }

    public void setAddmoney(String addmoney) {
        this.addmoney = addmoney;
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

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getVendorid() {
        return vendorid;
    }

    public void setVendorid(String vendorid) {
        this.vendorid = vendorid;
    }

    public String getVendorname() {
        return vendorname;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getPresentnum_enable() {
        return presentnum_enable;
    }

    public void setPresentnum_enable(String presentnum_enable) {
        this.presentnum_enable = presentnum_enable;
    }
}
