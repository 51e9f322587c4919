/*
 * Holds one line of a time-card package: the package type, the product it covers, how many uses it
 * grants, how many days it stays valid and a status. It also carries a product name, size, sell
 * price, a quantity and a selection flag, none of which the six-argument constructor takes. Those
 * fields start at null, 0 or false until setters fill them.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

/**
 * 次卡套餐明细（t_vip_cardnum_set）
 */
public class TimeCardDetailBean extends BaseBean {

    private Long id;
    private String typeid;
    private String productid;
    /**
     * cardnum is a double rather than an int, while validday and status are ints. The class does
     * not relate cardnum to qty.
     */
    private double cardnum;
    private int validday;
    private int status;
    private String productName; //以下取自本地商品表和界面，不入库
    private String size;
    private double sellprice;
    /**
     * qty is separate from cardnum. PrintContent's timeCardSale prints qty, not cardnum, as the
     * number of uses bought for the row.
     */
    private double qty;
    /**
     * selected starts false and is changed only through setSelected.
     */
    private boolean selected;

    public TimeCardDetailBean(Long id, String typeid, String productid, double cardnum, int validday, int status) {
        this.id = id;
        this.typeid = typeid;
        this.productid = productid;
        this.cardnum = cardnum;
        this.validday = validday;
        this.status = status;
    }

    public TimeCardDetailBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public double getCardnum() {
        return cardnum;
    }

    public void setCardnum(double cardnum) {
        this.cardnum = cardnum;
    }

    public int getValidday() {
        return validday;
    }

    public void setValidday(int validday) {
        this.validday = validday;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
