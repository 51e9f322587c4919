/*
 * Carries the values printed on a payment ticket: a title, payment figures and a remark. Two
 * amounts are doubles, while every other money figure and the payment count are Strings. Most
 * values therefore arrive already formatted as text, and no arithmetic happens in this class.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

/**
 * desc   : 打印小票实体类
 */
public class PrintTicketBean extends BaseBean {
    /**
     * This is one of only two numeric fields; it defaults to 0.0 when unset, whereas the String
     * fields default to null.
     */
    private double prePayMoney;// 应收账款
    private double amountofarrearsMoney;// 欠款金额
    private String printTitle;// 打印小票的标题
    /**
     * Held as text, so a value such as "12.50" is kept exactly as written, with no rounding or
     * parsing.
     */
    private String advanceMoney;// 预授卡余额
    /**
     * A String rather than an int, so it is not range-checked and may hold any text.
     */
    private String count;// 付款笔数
    private String billMoney;// 付款金额
    /**
     * waitPayMoney and noPayMoney carry the same label but are independent fields; setting one
     * leaves the other unchanged.
     */
    private String waitPayMoney;// 待付款金额
    private String payWay;// 付款方式
    private String hasPayMoney;// 已付款金额
    private String hasFreeMoney;// 已优惠金额
    private String noPayMoney;// 待付款金额
    private String remark;// 备注

    public double getPrePayMoney() {
        return prePayMoney;
    }

    /**
     * Stores the value without validation, so negative amounts are kept as given.
     */
    public void setPrePayMoney(double prePayMoney) {
        this.prePayMoney = prePayMoney;
    }

    public double getAmountofarrearsMoney() {
        return amountofarrearsMoney;
    }

    public void setAmountofarrearsMoney(double amountofarrearsMoney) {
        this.amountofarrearsMoney = amountofarrearsMoney;
    }

    public String getPrintTitle() {
        return printTitle;
    }

    public void setPrintTitle(String printTitle) {
        this.printTitle = printTitle;
    }

    public String getAdvanceMoney() {
        return advanceMoney;
    }

    public void setAdvanceMoney(String advanceMoney) {
        this.advanceMoney = advanceMoney;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(String billMoney) {
        this.billMoney = billMoney;
    }

    public String getWaitPayMoney() {
        return waitPayMoney;
    }

    public void setWaitPayMoney(String waitPayMoney) {
        this.waitPayMoney = waitPayMoney;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getHasPayMoney() {
        return hasPayMoney;
    }

    public void setHasPayMoney(String hasPayMoney) {
        this.hasPayMoney = hasPayMoney;
    }

    public String getHasFreeMoney() {
        return hasFreeMoney;
    }

    public void setHasFreeMoney(String hasFreeMoney) {
        this.hasFreeMoney = hasFreeMoney;
    }

    public String getNoPayMoney() {
        return noPayMoney;
    }

    public void setNoPayMoney(String noPayMoney) {
        this.noPayMoney = noPayMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
