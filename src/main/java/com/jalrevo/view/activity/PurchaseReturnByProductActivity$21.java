package com.jalrevo.view.activity;

import com.jalrevo.callback.SureCancelCallBack;

/**
 * Both confirm and cancel do nothing, so the dialog only informs.
 */
class PurchaseReturnByProductActivity$21 implements SureCancelCallBack<Void> {
   final PurchaseReturnByProductActivity this$0;

   PurchaseReturnByProductActivity$21(final PurchaseReturnByProductActivity activity) {
      this.this$0 = activity;
   }

   public void cancel() {
   }

   public void sure(Void result) {
   }
}
