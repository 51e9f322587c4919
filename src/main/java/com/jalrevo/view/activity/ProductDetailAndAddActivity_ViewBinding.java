/*
 * Binds the views of a product screen with tabs and a pager to fields of
 * ProductDetailAndAddActivity, using Butter Knife. Five views, the back image and four buttons,
 * send clicks to the activity's single onViewClicked through debouncing listeners, and their
 * references are kept so unbind can detach them. unbind nulls every field on the activity, removes
 * those listeners and refuses a second call.
 */
package com.jalrevo.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ProductDetailAndAddActivity_ViewBinding implements Unbinder {
  private ProductDetailAndAddActivity target;

  private View backImageViewView;

  private View btDeleteView;

  private View btUpdateView;

  private View btSaveView;

  private View btSaveContinueView;

  /**
  * @param target Target view for the ProductDetailAndAddActivity to bind views in
  */
  public ProductDetailAndAddActivity_ViewBinding(ProductDetailAndAddActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  /**
  * @param source The root view to use to find the views to bind to
  */
  public ProductDetailAndAddActivity_ViewBinding(
      final ProductDetailAndAddActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    // The tab layout and pager are bound as fields only; any linking of the two is left to the
    // activity.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Button containers are bound as plain fields with no listener, so unbind only nulls them on
    // the target.
    target.llTwoBt = Utils.findRequiredViewAsType(source, R.id.ll_two_bt, "field 'llTwoBt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and save-and-continue share onViewClicked with the other buttons, so the handler must
    // distinguish them by view id.
    view = Utils.findRequiredView(source, R.id.bt_save_continue, "field 'btSaveContinue' and method 'onViewClicked'");
    target.btSaveContinue = Utils.castView(view, R.id.bt_save_continue, "field 'btSaveContinue'", Button.class);
    btSaveContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBts = Utils.findRequiredViewAsType(source, R.id.ll_bts, "field 'llBts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailAndAddActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.btDelete = null;
    target.btUpdate = null;
    target.llTwoBt = null;
    target.btSave = null;
    target.btSaveContinue = null;
    target.llBts = null;

    // The kept view references are used because the target's fields are already null; clearing the
    // listeners removes each view's link to the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btSaveContinueView.setOnClickListener(null);
    btSaveContinueView = null;
  }
}
