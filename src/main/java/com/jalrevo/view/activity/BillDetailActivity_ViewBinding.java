/*
 * Connects BillDetailActivity's fields to the views of its layout, and routes clicks on the back,
 * select-all and confirm views to onViewClicked. Each clickable view is kept in a field so unbind
 * can remove its listener. unbind also nulls every bound field on the activity and may run only
 * once. tv_sure is looked up only for its click and has no field on the activity.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private BillDetailActivity target;

  /**
   * Kept, like the two fields below, so unbind can detach the listener set on this view.
   */
  private View backClickView;

  private View deleteClickView;

  private View sureClickView;

  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // Searches from the window's decor view, so the activity's setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // Looked up once and used both for the field and for the click, so the message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next pass,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rv_product_list = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rv_product_list'", RecyclerView.class);
    target.billNo = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'billNo'", TextView.class);
    target.grocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'grocersName'", TextView.class);
    target.createMan = Utils.findRequiredViewAsType(source, R.id.tv_create_man, "field 'createMan'", TextView.class);
    target.createIime = Utils.findRequiredViewAsType(source, R.id.tv_create_bill_time, "field 'createIime'", TextView.class);
    target.tv_head_index = Utils.findRequiredViewAsType(source, R.id.tv_head_index, "field 'tv_head_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is bound for this view, but it is still required, so a layout without tv_sure fails
    // here with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rv_product_list = null;
    target.billNo = null;
    target.grocersName = null;
    target.createMan = null;
    target.createIime = null;
    target.tv_head_index = null;
    target.ivDelete = null;

    // The anonymous listeners capture target, so they are removed here to stop the views from
    // holding on to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
