/*
 * Connects ApplyProductRepertoryUpLimitActivity's fields to the views in its layout, and sends
 * taps on the back icon, the supplier row, the category row and the confirm button to its
 * onViewClicked. The constructor looks up each view by id and sets a click listener where one is
 * needed, keeping those four clickable views so that unbind can detach their listeners later.
 * unbind clears every bound field and listener and may be called only once.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ApplyProductRepertoryUpLimitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been cleared.
   */
  private ApplyProductRepertoryUpLimitActivity target;

  private View backImageViewView;

  private View llSelectGrocersView;

  private View llProductCategoryView;

  private View btSureView;

  public ApplyProductRepertoryUpLimitActivity_ViewBinding(ApplyProductRepertoryUpLimitActivity target) {
    // With no source given, views are looked up in the activity window's decor view, so the
    // content view must already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyProductRepertoryUpLimitActivity_ViewBinding(final ApplyProductRepertoryUpLimitActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or has the
    // wrong type, so layout changes show up when the screen is bound.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener ignores a tap that arrives too soon after another, so a quick double
    // tap cannot start two requests or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvSelectGrocers = Utils.findRequiredViewAsType(source, R.id.tv_select_grocers, "field 'tvSelectGrocers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_grocers, "field 'llSelectGrocers' and method 'onViewClicked'");
    target.llSelectGrocers = Utils.castView(view, R.id.ll_select_grocers, "field 'llSelectGrocers'", LinearLayout.class);
    llSelectGrocersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'tvProductCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_product_category, "field 'llProductCategory' and method 'onViewClicked'");
    target.llProductCategory = Utils.castView(view, R.id.ll_product_category, "field 'llProductCategory'", LinearLayout.class);
    llProductCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyProductRepertoryUpLimitActivity target = this.target;
    // A second call to unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvSelectGrocers = null;
    target.llSelectGrocers = null;
    target.tvProductCategory = null;
    target.llProductCategory = null;
    target.btSure = null;

    // Detaching the listeners stops the views from calling back into an activity that has been
    // unbound.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    llSelectGrocersView.setOnClickListener(null);
    llSelectGrocersView = null;
    llProductCategoryView.setOnClickListener(null);
    llProductCategoryView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
