package com.jalrevo.view.activity;

import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.module.ProductResultBean;

/**
 * Confirm callback that hands the captured product and count to setCsCodeProduct. Cancel does
 * nothing.
 */
class PurchaseReturnByProductActivity$16 implements SureCancelCallBack<Void> {
   final PurchaseReturnByProductActivity this$0;
   final double val$count;
   final ProductResultBean val$data;

   PurchaseReturnByProductActivity$16(final PurchaseReturnByProductActivity activity, final ProductResultBean data, final double count) {
      this.this$0 = activity;
      this.val$data = data;
      this.val$count = count;
   }

   public void cancel() {
   }

   public void sure(Void result) {
      this.this$0.setCsCodeProduct(this.val$data, this.val$count);
   }
}
