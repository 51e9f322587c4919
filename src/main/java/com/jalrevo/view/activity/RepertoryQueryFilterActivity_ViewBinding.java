/*
 * Connects RepertoryQueryFilterActivity's view fields to the views in its layout and routes clicks
 * on its seven clickable views to onViewClicked. ButterKnife.bind in the activity's onCreate
 * constructs it after setContentView, because every lookup requires the view to exist. unbind
 * reverses the work by nulling the activity's fields and detaching every listener.
 */
package com.jalrevo.view.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RepertoryQueryFilterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RepertoryQueryFilterActivity target;

  /**
   * Clickable views are kept here as well as in the activity, so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View ivRepertoryBackView;

  private View clStoreNameView;

  private View clProductCategoryView;

  private View clGrocersNameView;

  private View clBrandNameView;

  private View btResetView;

  private View btFinishView;

  public RepertoryQueryFilterActivity_ViewBinding(RepertoryQueryFilterActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RepertoryQueryFilterActivity_ViewBinding(final RepertoryQueryFilterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_repertory_back, "field 'ivRepertoryBack' and method 'onViewClicked'");
    target.ivRepertoryBack = Utils.castView(view, R.id.iv_repertory_back, "field 'ivRepertoryBack'", ImageView.class);
    ivRepertoryBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // activities or open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views are only looked up and cast to the target type; they get no click listener.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_store_name, "field 'clStoreName' and method 'onViewClicked'");
    target.clStoreName = Utils.castView(view, R.id.cl_store_name, "field 'clStoreName'", ConstraintLayout.class);
    clStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_product_category, "field 'clProductCategory' and method 'onViewClicked'");
    target.clProductCategory = Utils.castView(view, R.id.cl_product_category, "field 'clProductCategory'", ConstraintLayout.class);
    clProductCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGrocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'tvGrocersName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_grocers_name, "field 'clGrocersName' and method 'onViewClicked'");
    target.clGrocersName = Utils.castView(view, R.id.cl_grocers_name, "field 'clGrocersName'", ConstraintLayout.class);
    clGrocersNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_brand_name, "field 'clBrandName' and method 'onViewClicked'");
    target.clBrandName = Utils.castView(view, R.id.cl_brand_name, "field 'clBrandName'", ConstraintLayout.class);
    clBrandNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepertoryQueryFilterActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRepertoryBack = null;
    target.tvStoreName = null;
    target.clStoreName = null;
    target.tvCategory = null;
    target.clProductCategory = null;
    target.tvGrocersName = null;
    target.clGrocersName = null;
    target.tvBrandName = null;
    target.clBrandName = null;
    target.btReset = null;
    target.btFinish = null;

    // Detaching the listeners removes the views' references to the activity through the captured
    // target.
    ivRepertoryBackView.setOnClickListener(null);
    ivRepertoryBackView = null;
    clStoreNameView.setOnClickListener(null);
    clStoreNameView = null;
    clProductCategoryView.setOnClickListener(null);
    clProductCategoryView = null;
    clGrocersNameView.setOnClickListener(null);
    clGrocersNameView = null;
    clBrandNameView.setOnClickListener(null);
    clBrandNameView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
