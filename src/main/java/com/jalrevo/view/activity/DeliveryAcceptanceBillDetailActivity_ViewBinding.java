/*
 * Connects DeliveryAcceptanceBillDetailActivity's view fields to the views in its layout, and
 * sends back-arrow clicks to the activity's onViewClicked. The one-argument constructor searches
 * the window's decor view and passes it to the two-argument one, which does every lookup. Each
 * lookup throws an exception that names the field when the id is absent or the view has the wrong
 * type. unbind undoes the work once: it nulls every field set here, detaches the click listener,
 * and rejects a second call.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class DeliveryAcceptanceBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is detected.
   */
  private DeliveryAcceptanceBillDetailActivity target;

  /**
   * This reference is kept only so unbind can remove the click listener attached below.
   */
  private View backImageViewView;

  @UiThread
  public DeliveryAcceptanceBillDetailActivity_ViewBinding(
      DeliveryAcceptanceBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAcceptanceBillDetailActivity_ViewBinding(
      final DeliveryAcceptanceBillDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the back arrow is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener drops a click that arrives too soon after one it accepted, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.tv_dilivery_info = Utils.findRequiredViewAsType(source, R.id.tv_dilivery_info, "field 'tv_dilivery_info'", TextView.class);
    target.tv_bill_number = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tv_bill_number'", TextView.class);
    target.tv_enquiry_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_goods_num, "field 'tv_enquiry_goods_num'", TextView.class);
    target.tv_enquiry_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_goods_detail, "field 'tv_enquiry_goods_detail'", TextView.class);
    target.tv_deliver_goods_store = Utils.findRequiredViewAsType(source, R.id.tv_deliver_goods_store, "field 'tv_deliver_goods_store'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rv_goods_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAcceptanceBillDetailActivity target = this.target;
    // The first unbind nulled target, so a second call fails here instead of nulling fields on a
    // screen that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.tv_dilivery_info = null;
    target.tv_bill_number = null;
    target.tv_enquiry_goods_num = null;
    target.tv_enquiry_goods_detail = null;
    target.tv_deliver_goods_store = null;
    target.tv_remark = null;
    target.rv_goods_list = null;

    // Removing the listener drops the anonymous class's reference to the activity, because that
    // class captured target.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
