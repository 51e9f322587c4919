/*
 * Maps seven payment-way constants to text labels held in payid.
 */
package com.jalrevo.module;

public enum PaywayEmu {

    CASH("现金"),
    MEMBER_CARD("会员卡"),
    BANK_CARD("银联卡"),
    WEIXIN("微信"),
    ALIPAY("支付宝"),
    WIPE_ZERO("抹零"),
    BENEFIT("购物券");

    public String payid;

    PaywayEmu(String payid) {
        this.payid = payid;
    }

    public String getPayid() {
        return payid;
    }

    /**
     * Changing payid on a constant changes that single shared enum instance everywhere in the
     * process.
     */
    public void setPayid(String payid) {
        this.payid = payid;
    }
}
