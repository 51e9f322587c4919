/*
 * Four notifications sent back to the cashier screen; changeOnNewRetail also carries the affected
 * product, its row position and a quantity.
 */
package com.jalrevo.callback;

import com.jalrevo.entity.ProductBean;

/**
 * Tells the cashier screen that the rows of its product list changed.
 */
public interface CollectMoneyMainCallBack {
    void changePriceAndDiscount(boolean flag);

    void changeOnActivity(boolean flag);

    void changeOnNewRetail(boolean flag, ProductBean productBean, int position, double num);

    void clearProductList();
}
