/*
 * Records one payment line of a sale: the payment method, the amounts paid, received and given as
 * change, an exchange rate, and the references, coupon and point data tied to that payment. Fields
 * and accessors are interleaved rather than grouped. There is no explicit constructor, so a new
 * bean has null Strings, zero numbers and selected false until its setters are called. Nothing in
 * the class derives one amount from another.
 */
package com.jalrevo.retail.bean;

import com.jalrevo.base.BaseBean;

public class SalePayWayBean extends BaseBean {
    private String couponNum;
    private String leshua_refund_id;
    /**
     * Kept beside payamt rather than replacing it; the two are set independently, and neither is
     * copied into the other here.
     */
    private double oldAmt; //旧的支付金额  当时再次结算的时候，这个才是真正的支付金额，普通支付方式也是用这个金额

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getLeshua_refund_id() {
        return leshua_refund_id;
    }

    public void setLeshua_refund_id(String leshua_refund_id) {
        this.leshua_refund_id = leshua_refund_id;
    }

    public double getOldAmt() {
        return oldAmt;
    }

    public void setOldAmt(double oldAmt) {
        this.oldAmt = oldAmt;
    }

    /**
     * A plain flag with no logic attached; it defaults to false.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private int id;
    private String spid;
    private String sid;
    private String saleid;
    private String vipid;
    private String vipno;
    private String vipname;
    private String voucher;

    /**
     * 支付返回支付宝对账号
     */
    private String wxtrade;
    /**
     * 微信退款单号
     */
    private String wxrefund;

    /**
     * These accessors sit above the wxclientid field; Java allows a member to be used before its
     * declaration inside the class body.
     */
    public String getWxclientid() {
        return wxclientid;
    }

    public void setWxclientid(String wxclientid) {
        this.wxclientid = wxclientid;
    }

    /**
     * 客户得到的单号
     */
    private String wxclientid;

    /**
     * Held as a String, so any leading zeros survive.
     */
    private String sn; //三位随机数
    private String payNo; //乐刷支付订单号
    /**
     * point is a String while pointFlag is an int; nothing here parses one or ties it to the
     * other.
     */
    private String point;//客户积分
    /**
     * The setter accepts any int, not only 0 or 1.
     */
    private int pointFlag;//该支付方式是否积分  0  1
    private String third_order_id;


    /**
     * payid and payname are stored separately, so the two can disagree if only one of them is set.
     */
    private String payid; //支付方式对应的数据库subno
    private String payname; //支付方式的名字
    private double payamt; //支付的金额
    /**
     * rate is only stored; payamt, rramt and faceamt are not multiplied or converted by it in this
     * class.
     */
    private double rate; //汇率
    private double rramt; //支付方式收取的金额或者找零金额
    /**
     * rramt and changeamt can both hold a change amount and are set independently, so callers must
     * decide which one they read.
     */
    private double changeamt; //找零金额
    private double faceamt;  //兑换额度


    public String getWxtrade() {
        return wxtrade;
    }

    public void setWxtrade(String wxtrade) {
        this.wxtrade = wxtrade;
    }

    public String getWxrefund() {
        return wxrefund;
    }

    public void setWxrefund(String wxrefund) {
        this.wxrefund = wxrefund;
    }




    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public String getVipno() {
        return vipno;
    }

    public void setVipno(String vipno) {
        this.vipno = vipno;
    }

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public double getPayamt() {
        return payamt;
    }

    public void setPayamt(double payamt) {
        this.payamt = payamt;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRramt() {
        return rramt;
    }

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public double getChangeamt() {
        return changeamt;
    }

    public void setChangeamt(double changeamt) {
        this.changeamt = changeamt;
    }

    public double getFaceamt() {
        return faceamt;
    }

    public void setFaceamt(double faceamt) {
        this.faceamt = faceamt;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getPointFlag() {
        return pointFlag;
    }

    public void setPointFlag(int pointFlag) {
        this.pointFlag = pointFlag;
    }

    public String getThird_order_id() {
        return third_order_id;
    }

    public void setThird_order_id(String third_order_id) {
        this.third_order_id = third_order_id;
    }
}
