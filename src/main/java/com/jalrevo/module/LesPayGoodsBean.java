/*
 * Bundles four string values that only the constructor sets, since the class declares no
 * accessors.
 */
package com.jalrevo.module;

import java.io.Serializable;

public class LesPayGoodsBean implements Serializable{

    private String goods_id;
    private String goods_name;
    private String quantity;
    private String price;

    /**
     * Parameters arrive as id, name, price, quantity, not in field order, so callers must pass
     * price before quantity.
     */
    public LesPayGoodsBean(String goods_id, String goods_name, String price, String quantity) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.price = price;
        this.quantity = quantity;
    }
}
