/*
 * Guards the sale of zero-price products with a stored login parameter, showing a message on
 * refusal.
 */
package com.jalrevo.util;

import com.jalrevo.entity.ProductBean;

public class ProductCheckUtils {

    /**
     * A product with a sell price of 0 may be sold only when the SellProductPriceZeroUsed
     * parameter is "1"; otherwise the user is told and false is returned.
     */
    public static boolean checkedZero(ProductBean bean) {
        // The parameter is read with the default "0", so when it was never saved, zero-price sales
        // are refused.
        if (bean.getSellprice() == 0 && !"1".equals(SharedPreferencesUtils.get("SellProductPriceZeroUsed", "0"))) {
            ToastUtils.showMessage("商品售价为0，不允许销售");
            return false;
        }
        return true;
    }
}
