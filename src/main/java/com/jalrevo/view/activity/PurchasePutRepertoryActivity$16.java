package com.jalrevo.view.activity;

import com.jalrevo.callback.SureCancelCallBack;

/**
 * Both branches are empty, so whichever answer is given, nothing in the activity changes.
 */
class PurchasePutRepertoryActivity$16 implements SureCancelCallBack<Void> {

    final PurchasePutRepertoryActivity activity;

    PurchasePutRepertoryActivity$16(PurchasePutRepertoryActivity activity) {

        this.activity = activity;
    }

    @Override
    public void sure(Void t) {

    }

    @Override
    public void cancel() {

    }
}
