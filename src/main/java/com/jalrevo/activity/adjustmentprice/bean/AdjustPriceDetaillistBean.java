/*
 * Holds one product row of a price adjustment: its identifiers and text, the current value of each
 * price field, a new-prefixed field for each of them that carries the adjusted value, and an int
 * index. Every field is private with a plain getter and setter and no logic, so values pass
 * through unchecked.
 */
package com.jalrevo.activity.adjustmentprice.bean;

import com.jalrevo.base.BaseBean;

/**
 * Every price is kept as a String, so no parsing or rounding happens here; an absent value stays
 * null, and callers that do arithmetic must convert it and handle null and empty strings
 * themselves.
 */
public class AdjustPriceDetaillistBean extends BaseBean {

    /**
     * Nothing here requires these to be set or unique.
     */
    private String productid;
    private String barcode;
    /**
     * These current prices each have a new-prefixed partner further down, for example mprice1 with
     * newmprice1 and pfprice2 with newpfprice2.
     */
    private String mprice1;
    private String mprice3;
    private String pfprice2;
    private String mprice2;
    private String pfprice1;

    /**
     * These accessors sit ahead of the other fields but act like all the rest: they store and
     * return the reference unchanged.
     */
    public String getMprice1() {
        return mprice1;
    }

    public void setMprice1(String mprice1) {
        this.mprice1 = mprice1;
    }

    public String getMprice3() {
        return mprice3;
    }

    public void setMprice3(String mprice3) {
        this.mprice3 = mprice3;
    }

    public String getPfprice2() {
        return pfprice2;
    }

    public void setPfprice2(String pfprice2) {
        this.pfprice2 = pfprice2;
    }

    public String getMprice2() {
        return mprice2;
    }

    public void setMprice2(String mprice2) {
        this.mprice2 = mprice2;
    }

    public String getPfprice1() {
        return pfprice1;
    }

    public void setPfprice1(String pfprice1) {
        this.pfprice1 = pfprice1;
    }

    /**
     * Text fields with no new-prefixed partner.
     */
    private String unit;
    private String size;
    private String name;
    private String inprice;
    private String pfprice3;

    /**
     * Like inprice and pfprice3 above, each of these has a new-prefixed partner; pro_price_rate
     * pairs with newpro_price_rate, the last String declared.
     */
    private String sellprice;
    private String pro_price_rate;
    private String psprice;
    private String minsellprice;


    /**
     * The 14 current price fields map one to one onto 14 new-prefixed fields, so adding a price
     * means adding both fields and both pairs of accessors.
     */
    private String newinprice;
    private String newsellprice;
    private String newminsellprice;
    private String newmprice1;
    private String newmprice2;
    private String newmprice3;
    private String newpfprice1;
    private String newpfprice2;
    private String newpfprice3;
    private String newpsprice;

    /**
     * Mall prices come in current/new pairs declared side by side: mallsellprice with
     * newmallsellprice, mallmprice with newmallmprice, mallfreeprice with newmallfreeprice.
     */
    private String mallsellprice;
    private String newmallsellprice;
    private String mallmprice;
    private String newmallmprice;
    private String mallfreeprice;
    private String newmallfreeprice;
    private String newpro_price_rate;

    /**
     * The only field that is not a String; as an int it starts at 0 and can never be null, so 0
     * cannot be told apart from unset.
     */
    private int  index;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInprice() {
        return inprice;
    }

    public void setInprice(String inprice) {
        this.inprice = inprice;
    }

    public String getPfprice3() {
        return pfprice3;
    }

    public void setPfprice3(String pfprice3) {
        this.pfprice3 = pfprice3;
    }

    public String getSellprice() {
        return sellprice;
    }

    public void setSellprice(String sellprice) {
        this.sellprice = sellprice;
    }

    public String getPro_price_rate() {
        return pro_price_rate;
    }

    public void setPro_price_rate(String pro_price_rate) {
        this.pro_price_rate = pro_price_rate;
    }

    public String getPsprice() {
        return psprice;
    }

    public void setPsprice(String psprice) {
        this.psprice = psprice;
    }

    public String getMinsellprice() {
        return minsellprice;
    }

    public void setMinsellprice(String minsellprice) {
        this.minsellprice = minsellprice;
    }

    /**
     * Setting a new-prefixed value never changes its current partner, so both values stay
     * available side by side.
     */
    public String getNewinprice() {
        return newinprice;
    }

    public void setNewinprice(String newinprice) {
        this.newinprice = newinprice;
    }

    public String getNewsellprice() {
        return newsellprice;
    }

    public void setNewsellprice(String newsellprice) {
        this.newsellprice = newsellprice;
    }

    public String getNewminsellprice() {
        return newminsellprice;
    }

    public void setNewminsellprice(String newminsellprice) {
        this.newminsellprice = newminsellprice;
    }

    public String getNewmprice1() {
        return newmprice1;
    }

    public void setNewmprice1(String newmprice1) {
        this.newmprice1 = newmprice1;
    }

    public String getNewmprice2() {
        return newmprice2;
    }

    public void setNewmprice2(String newmprice2) {
        this.newmprice2 = newmprice2;
    }

    public String getNewmprice3() {
        return newmprice3;
    }

    public void setNewmprice3(String newmprice3) {
        this.newmprice3 = newmprice3;
    }

    public String getNewpfprice1() {
        return newpfprice1;
    }

    public void setNewpfprice1(String newpfprice1) {
        this.newpfprice1 = newpfprice1;
    }

    public String getNewpfprice2() {
        return newpfprice2;
    }

    public void setNewpfprice2(String newpfprice2) {
        this.newpfprice2 = newpfprice2;
    }

    public String getNewpfprice3() {
        return newpfprice3;
    }

    public void setNewpfprice3(String newpfprice3) {
        this.newpfprice3 = newpfprice3;
    }

    public String getNewpsprice() {
        return newpsprice;
    }

    public void setNewpsprice(String newpsprice) {
        this.newpsprice = newpsprice;
    }

    public String getMallsellprice() {
        return mallsellprice;
    }

    public void setMallsellprice(String mallsellprice) {
        this.mallsellprice = mallsellprice;
    }

    public String getNewmallsellprice() {
        return newmallsellprice;
    }

    public void setNewmallsellprice(String newmallsellprice) {
        this.newmallsellprice = newmallsellprice;
    }

    public String getMallmprice() {
        return mallmprice;
    }

    public void setMallmprice(String mallmprice) {
        this.mallmprice = mallmprice;
    }

    public String getNewmallmprice() {
        return newmallmprice;
    }

    public void setNewmallmprice(String newmallmprice) {
        this.newmallmprice = newmallmprice;
    }

    public String getMallfreeprice() {
        return mallfreeprice;
    }

    public void setMallfreeprice(String mallfreeprice) {
        this.mallfreeprice = mallfreeprice;
    }

    public String getNewmallfreeprice() {
        return newmallfreeprice;
    }

    public void setNewmallfreeprice(String newmallfreeprice) {
        this.newmallfreeprice = newmallfreeprice;
    }

    public String getNewpro_price_rate() {
        return newpro_price_rate;
    }

    public void setNewpro_price_rate(String newpro_price_rate) {
        this.newpro_price_rate = newpro_price_rate;
    }

    /**
     * No range is checked, so a negative index is stored as given.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
