/*
 * Bundles four string identifiers for a refund payment request; they are set together in the
 * constructor and can be changed later through setters.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

public class ReturnPayParamVOBean extends BaseBean<ReturnPayParamVOBean> {

    /**
     * 服务商上送的订单号（原始交易订单号）
     */
    private String out_transaction_id;
    /**
     * 乐刷退款订单 (添加一笔退款数据返回的订单号)
     */
    private String leshua_order_id;
    /**
     * 设备 (一般等于激活时传入的)
     */
    private String device_info;
    /**
     * 子公众号openid
     */
    private String sub_openid;

    /**
     * This is the only constructor, so the bean cannot be created without arguments. All four
     * values are required, and each is stored as given, null included.
     */
    public ReturnPayParamVOBean(String out_transaction_id, String leshua_order_id, String device_info, String sub_openid) {
        this.out_transaction_id = out_transaction_id;
        this.leshua_order_id = leshua_order_id;
        this.device_info = device_info;
        this.sub_openid = sub_openid;
    }

    public String getOut_transaction_id() {
        return out_transaction_id;
    }

    public void setOut_transaction_id(String out_transaction_id) {
        this.out_transaction_id = out_transaction_id;
    }

    public String getLeshua_order_id() {
        return leshua_order_id;
    }

    public void setLeshua_order_id(String leshua_order_id) {
        this.leshua_order_id = leshua_order_id;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public String getSub_openid() {
        return sub_openid;
    }

    public void setSub_openid(String sub_openid) {
        this.sub_openid = sub_openid;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as the text null inside the
     * quotes, for example device_info='null'. That output looks exactly like a field holding the
     * word null.
     */
    @Override
    public String toString() {
        return "ReturnPayParamVOBean{" +
                "out_transaction_id='" + out_transaction_id + '\'' +
                ", leshua_order_id='" + leshua_order_id + '\'' +
                ", device_info='" + device_info + '\'' +
                ", sub_openid='" + sub_openid + '\'' +
                '}';
    }
}
