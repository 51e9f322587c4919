package com.jalrevo.view.activity;

import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.module.ProductResultBean;

/**
 * Confirm callback: on sure, the captured product is added with its count through
 * setCsCodeProduct.
 */
class PurchasePutRepertoryActivity$15 implements SureCancelCallBack<Void> {

    final PurchasePutRepertoryActivity activity;
    final ProductResultBean data;
    final double count;

    PurchasePutRepertoryActivity$15(PurchasePutRepertoryActivity activity, ProductResultBean data, double count) {

        this.activity = activity;
        this.data = data;
        this.count = count;
    }

    @Override
    public void sure(Void t) {

        activity.setCsCodeProduct(data, count);
    }

    /**
     * Cancel leaves the product and count unused.
     */
    @Override
    public void cancel() {

    }
}
