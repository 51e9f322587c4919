/*
 * Groups the master, detail and payment-way lists of one sale with its bill number, so they can be
 * passed or stored as a single unit; the class only holds references and computes nothing.
 */
package com.jalrevo.retail.bean;

import com.jalrevo.base.BaseBean;

import java.util.List;

public class SaleLocalBean extends BaseBean {

    private List<SaleMasterBean> t_sale_master;
    private List<SaleDetailBean> t_sale_detail;
    private List<SalePayWayBean> t_sale_payway;
    private String billno;
    /**
     * Not set by the constructor, so it stays 0 until setId is called.
     */
    private int id;

    /**
     * The three lists are kept by reference, not copied, and may be null; later changes the caller
     * makes to them show through the getters.
     */
    public SaleLocalBean(List<SaleMasterBean> masterList, List<SaleDetailBean> detailList, List<SalePayWayBean> payWayList, String billno) {
        this.t_sale_master = masterList;
        this.t_sale_detail = detailList;
        this.t_sale_payway = payWayList;
        this.billno = billno;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accessor names (masterList, detailList, payWayList) differ from the field names, so renaming
     * one side leaves the other unchanged.
     */
    public List<SaleMasterBean> getMasterList() {
        return t_sale_master;
    }

    public void setMasterList(List<SaleMasterBean> masterList) {
        this.t_sale_master = masterList;
    }

    public List<SaleDetailBean> getDetailList() {
        return t_sale_detail;
    }

    public void setDetailList(List<SaleDetailBean> detailList) {
        this.t_sale_detail = detailList;
    }

    public List<SalePayWayBean> getPayWayList() {
        return t_sale_payway;
    }

    public void setPayWayList(List<SalePayWayBean> payWayList) {
        this.t_sale_payway = payWayList;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }
}
