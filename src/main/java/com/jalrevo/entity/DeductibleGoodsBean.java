/*
 * Carries a product's points figures: a remaining price, two point amounts kept as Strings and a
 * point cost. There is a copy method that overwrites all four from another instance.
 */
package com.jalrevo.entity;

public class DeductibleGoodsBean {
    private double finalPrice;  //已免积分商品 的 老剩余金额
    /**
     * usepoints and usepointtomoney are Strings while the other two are doubles, so callers must
     * parse these two before doing arithmetic.
     */
    private String usepoints;  //商品可免现最多积分
    private String usepointtomoney;  //1元等值积分数量
    private double exchangepoints;  //折后免积分消耗

    /**
     * There is no no-arg constructor, so each instance starts with all four values given.
     */
    public DeductibleGoodsBean(double finalPrice, String usepoints, String usepointtomoney, double exchangepoints) {
        this.finalPrice = finalPrice;
        this.usepoints = usepoints;
        this.usepointtomoney = usepointtomoney;
        this.exchangepoints = exchangepoints;
    }

    /**
     * Copies all four fields from the given bean, so this one matches it in place; a null argument
     * throws NullPointerException on the first getter call.
     */
    public void setDeductibleGoodsBean(DeductibleGoodsBean deductibleGoodsBean){
        this.finalPrice = deductibleGoodsBean.getFinalPrice();
        this.usepoints = deductibleGoodsBean.getUsepoints();
        this.usepointtomoney = deductibleGoodsBean.getUsepointtomoney();
        this.exchangepoints = deductibleGoodsBean.getExchangepoints();
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getUsepoints() {
        return usepoints;
    }

    public void setUsepoints(String usepoints) {
        this.usepoints = usepoints;
    }

    public String getUsepointtomoney() {
        return usepointtomoney;
    }

    public void setUsepointtomoney(String usepointtomoney) {
        this.usepointtomoney = usepointtomoney;
    }

    public double getExchangepoints() {
        return exchangepoints;
    }

    public void setExchangepoints(double exchangepoints) {
        this.exchangepoints = exchangepoints;
    }
}
