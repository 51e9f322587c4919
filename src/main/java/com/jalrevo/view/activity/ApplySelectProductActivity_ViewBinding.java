/*
 * Connects the activity's fields to views in its layout and routes five views' clicks to
 * onViewClicked; unbind undoes both. Each clickable view is kept in its own field so unbind can
 * remove that view's listener later. DebouncingOnClickListener drops a click that arrives before
 * an earlier bound click has been handled.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ApplySelectProductActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind call throw.
   */
  private ApplySelectProductActivity target;

  private View backImageViewView;

  private View tvSearchView;

  private View rightFunction2TextViewView;

  private View btInvertView;

  private View btDeleteView;

  @UiThread
  public ApplySelectProductActivity_ViewBinding(ApplySelectProductActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySelectProductActivity_ViewBinding(final ApplySelectProductActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // error message names the field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvApplySelectProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_select_product, "field 'rvApplySelectProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_invert, "field 'btInvert' and method 'onViewClicked'");
    target.btInvert = Utils.castView(view, R.id.bt_invert, "field 'btInvert'", Button.class);
    btInvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySelectProductActivity target = this.target;
    // Reads and clears target before anything else, so a repeated call fails at once rather than
    // part-way through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, so released views are no longer referenced from it.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llRoot = null;
    target.rvApplySelectProduct = null;
    target.btInvert = null;
    target.btDelete = null;

    // Removes each listener before dropping the stored view, so those views no longer hold a
    // reference to the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btInvertView.setOnClickListener(null);
    btInvertView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
  }
}
