/*
 * Holds one detail line of a promotion: the product it applies to, count thresholds, prices and
 * amounts, a present item's id, code, name, price and count, and a set of ProductResultBean items
 * gathered by addProduct. Many number-like values are Strings, including beginnum, limitnum,
 * presentnum, addmoney, inprice, dcprice, presentspprice and isort. By contrast, sellprice, rramt
 * and currentnum are doubles, and discount, flag and status are ints. Like PromotionBean, it
 * extends LitePalSupport and implements Serializable, so items in the set must be serializable
 * too.
 */
package com.jalrevo.module;

import java.io.Serializable;
import java.util.HashSet;

import org.litepal.crud.LitePalSupport;

public class PromotionDetailBean extends LitePalSupport implements Serializable {

    private String addmoney;
    private String inprice;
    /**
     * limitnum and beginnum are Strings, so comparing them with the double currentnum needs
     * parsing first. For example, beginnum "3" parses to 3.0, which a currentnum of 3.0 equals. A
     * null, empty or blank string makes Double.parseDouble throw.
     */
    private String limitnum;
    /**
     * discount, flag and status are ints that read 0 until set, so an unset value looks like a
     * real 0. A fractional discount cannot be stored without the caller rounding or truncating it
     * first.
     */
    private int discount;
    private int spid;
    private String createtime;
    private String presentspcode;
    private int id;
    private String beginnum;
    /**
     * isort is a String, so sorting by it orders text: "10" sorts before "9". ProductTypeBean
     * keeps its isort as an int.
     */
    private String isort;
    private int flag;
    private String productid;
    private String mbillid;
    private String productcode;
    private String presentspname;
    private String presentnum;
    /**
     * sellprice and rramt are doubles, while dcprice, inprice and presentspprice are Strings, so
     * arithmetic that mixes them needs parsing first.
     */
    private double sellprice;
    private String presentspprice;
    private String productname;
    private int sid;
    private String updatetime;
    private String presentspid;
    private int status;
    private String dcprice;
    private double rramt;
    /**
     * amoutPromotion starts false and is read through isAmoutPromotion().
     */
    private boolean amoutPromotion;
    /**
     * currentnum reads 0.0 until setCurrentnum runs.
     */
    private double currentnum;

    /**
     * As a HashSet, list drops a bean equal to one already present, as decided by
     * ProductResultBean's equals and hashCode, and gives no fixed iteration order. It stays null
     * until setList or addProduct runs.
     */
    private HashSet<ProductResultBean> list;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isAmoutPromotion() {
        return amoutPromotion;
    }

    public void setAmoutPromotion(boolean amoutPromotion) {
        this.amoutPromotion = amoutPromotion;
    }

    public double getCurrentnum() {
        return currentnum;
    }

    public void setCurrentnum(double currentnum) {
        this.currentnum = currentnum;
    }

    public void setLimitnum(String limitnum) {
        this.limitnum = limitnum;
    }

    public String getLimitnum() {
        return limitnum;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductid() {
        return productid;
    }

    public void setAddmoney(String addmoney) {
        this.addmoney = addmoney;
    }

    public String getAddmoney() {
        return addmoney;
    }

    public void setInprice(String inprice) {
        this.inprice = inprice;
    }

    public String getInprice() {
        return inprice;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscount() {
        return discount;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setMbillid(String mbillid) {
        this.mbillid = mbillid;
    }

    public String getMbillid() {
        return mbillid;
    }

    public void setDcprice(String dcprice) {
        this.dcprice = dcprice;
    }

    public String getDcprice() {
        return dcprice;
    }

    public void setPresentspcode(String presentspcode) {
        this.presentspcode = presentspcode;
    }

    public String getPresentspcode() {
        return presentspcode;
    }

    public void setPresentspname(String presentspname) {
        this.presentspname = presentspname;
    }

    public String getPresentspname() {
        return presentspname;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setPresentnum(String presentnum) {
        this.presentnum = presentnum;
    }

    public String getPresentnum() {
        return presentnum;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductname() {
        return productname;
    }

    public void setPresentspprice(String presentspprice) {
        this.presentspprice = presentspprice;
    }

    public String getPresentspprice() {
        return presentspprice;
    }

    public void setBeginnum(String beginnum) {
        this.beginnum = beginnum;
    }

    public String getBeginnum() {
        return beginnum;
    }

    public void setIsort(String isort) {
        this.isort = isort;
    }

    public String getIsort() {
        return isort;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setPresentspid(String presentspid) {
        this.presentspid = presentspid;
    }

    public String getPresentspid() {
        return presentspid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public double getRramt() {
        return rramt;
    }

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    /**
     * Returns the stored set itself, not a copy. Because the declared type is HashSet, setList
     * accepts only a HashSet or a subclass of it.
     */
    public HashSet<ProductResultBean> getList() {
        return list;
    }

    public void setList(HashSet<ProductResultBean> list) {
        this.list = list;
    }

    /**
     * Creates the set on the first call and then adds. For example, adding the same instance twice
     * to a fresh bean leaves a set of size 1, because equals must return true for an object
     * compared with itself. HashSet also accepts a single null element.
     */
    public void addProduct(ProductResultBean bean) {
        if (list == null) {
            list = new HashSet<>();
        }
        list.add(bean);
    }
}
