package com.jalrevo.view.activity;

import com.jalrevo.callback.SureCancelCallBack;

import java.util.List;

/**
 * On confirm, the captured list and count are applied through setOneProduct. Cancel does nothing.
 */
class PurchaseReturnByProductActivity$20 implements SureCancelCallBack<Void> {
   final PurchaseReturnByProductActivity this$0;
   final double val$count;
   final List val$list;

   PurchaseReturnByProductActivity$20(final PurchaseReturnByProductActivity activity, final List list, final double count) {
      this.this$0 = activity;
      this.val$list = list;
      this.val$count = count;
   }

   public void cancel() {
   }

   public void sure(Void result) {
      this.this$0.setOneProduct(this.val$list, this.val$count);
   }
}
