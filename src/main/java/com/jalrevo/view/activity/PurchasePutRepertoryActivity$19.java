package com.jalrevo.view.activity;

import com.jalrevo.callback.SureCancelCallBack;

import java.util.List;

/**
 * Confirm callback: on sure, the captured list and count go to setOneProduct. Cancel drops them.
 */
class PurchasePutRepertoryActivity$19 implements SureCancelCallBack<Void> {

    final PurchasePutRepertoryActivity activity;
    /**
     * Raw List, so its element type is not checked here.
     */
    final List list;
    final double count;

    PurchasePutRepertoryActivity$19(PurchasePutRepertoryActivity activity, List list, double count) {

        this.activity = activity;
        this.list = list;
        this.count = count;
    }

    @Override
    public void sure(Void t) {

        activity.setOneProduct(list, count);
    }

    @Override
    public void cancel() {

    }
}
