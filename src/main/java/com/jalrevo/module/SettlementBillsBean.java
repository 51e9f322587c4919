/*
 * Holds the amounts and choices of one settlement as plain doubles, a payWay string and a payAll
 * flag; it implements Serializable so an instance can be written with Java serialization. Nothing
 * here adds the amounts together: each getter returns what its setter stored, so any total, such
 * as what is still owed, must be computed and kept consistent by the caller.
 */
package com.jalrevo.module;

import java.io.Serializable;

/**
 * 结算单据实体类
 */

public class SettlementBillsBean implements Serializable {
    
    /**
     * All amounts are primitive doubles defaulting to 0.0, so an unset amount cannot be told apart
     * from a zero one.
     */
    private double prepayamt;
    private double ypayamt;
    private double billamt;
    private double debtamt;
    /**
     * advance and advanceMoney are independent values; setting one leaves the other unchanged.
     */
    private double advance;
    /**
     * payWay is the only text field and stays null until set.
     */
    private String payWay;//支付方式
    private double receiveMoney;//实收金额
    private double hasPayMoney;//已收
    private double advanceMoney;//收预收金额
    /**
     * freeMoney and freeamt are separate fields; setting one leaves the other unchanged.
     */
    private double freeMoney;//收抹零金额
    /**
     * payAll is a primitive boolean read through getPayAll and is false until set.
     */
    private boolean payAll;//是否全部支付
    private double amountpaid;//VIP扣款
    private double freeamt;

    
    public double getFreeamt() {
        return freeamt;
    }
    public void setFreeamt(double freeamt) {
        this.freeamt = freeamt;
    }
    public boolean getPayAll() {
        return payAll;
    }
    public void setPayAll(boolean payAll) {
        this.payAll = payAll;
    }
    public double getFreeMoney() {
        return freeMoney;
    }
    public void setFreeMoney(double freeMoney) {
        this.freeMoney = freeMoney;
    }
    public double getAdvanceMoney() {
        return advanceMoney;
    }
    public void setAdvanceMoney(double advanceMoney) {
        this.advanceMoney = advanceMoney;
    }
    public double getHasPayMoney() {
        return hasPayMoney;
    }
    public void setHasPayMoney(double hasPayMoney) {
        this.hasPayMoney = hasPayMoney;
    }
    public double getReceiveMoney() {
        return receiveMoney;
    }
    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }
    public String getPayWay() {
        return payWay;
    }
    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
    public double getAmountpaid() {
        return amountpaid;
    }
    public void setAmountpaid(double amountpaid) {
        this.amountpaid = amountpaid;
    }
    public double getAdvance() {
        return advance;
    }
    public void setAdvance(double advance) {
        this.advance = advance;
    }
    public double getPrepayamt() {
        return prepayamt;
    }
    public void setPrepayamt(double prepayamt) {
        this.prepayamt = prepayamt;
    }  
    public double getYpayamt() {
        return ypayamt;
    }
    public void setYpayamt(double ypayamt) {
        this.ypayamt = ypayamt;
    }
    
    public double getBillamt() {
        return billamt;
    }
    public void setBillamt(double billamt) {
        this.billamt = billamt;
    }
    public double getDebtamt() {
        return debtamt;
    }
    public void setDebtamt(double debtamt) {
        this.debtamt = debtamt;
    }

}
