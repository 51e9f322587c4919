/*
 * Links one extra barcode to a product: productid names the product and code holds the additional
 * barcode, so one product may appear in several such rows. Fields are set through the constructor
 * or the setters, with no checks.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

/**
 * 一品多码：商品的附加条码（t_bi_product_barcode）
 */
public class OneProductMoreCodeBean extends BaseBean {

    private Long id;
    private String productid;
    private String code;

    public OneProductMoreCodeBean(Long id, String productid, String code) {
        this.id = id;
        this.productid = productid;
        this.code = code;
    }

    public OneProductMoreCodeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
