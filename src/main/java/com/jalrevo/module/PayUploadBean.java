/*
 * Groups sale master, detail and payway lists for one upload; it is persistable through LitePal
 * and Serializable for Java serialization.
 */
package com.jalrevo.module;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class PayUploadBean extends LitePalSupport implements Serializable {

    private int id;

    /**
     * Field names use the t_sale_ prefix while the accessors say SaleMasterBean and so on;
     * anything that maps by field name sees the t_sale_ names.
     */
    private List<SaleMasterBean> t_sale_master;

    private List<SaleDetailBean> t_sale_detail;

    private List<SalePaywayBean> t_sale_payway;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<SaleMasterBean> getSaleMasterBean() {
        return t_sale_master;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show up here.
     */
    public void setSaleMasterBean(List<SaleMasterBean> masterBeanList) {
        t_sale_master = masterBeanList;
    }

    public List<SaleDetailBean> getSaleDetailBean() {
        return t_sale_detail;
    }

    public void setSaleDetailBean(List<SaleDetailBean> detailBeanList) {
        t_sale_detail = detailBeanList;
    }

    public List<SalePaywayBean> getSalePaywayBean() {
        return t_sale_payway;
    }

    public void setSalePaywayBean(List<SalePaywayBean> paywayBeanList) {
        t_sale_payway = paywayBeanList;
    }
}
