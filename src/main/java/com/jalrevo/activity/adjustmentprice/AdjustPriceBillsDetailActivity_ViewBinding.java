/*
 * Connects the detail activity to its layout: each field is looked up by id and cast to its type.
 * Each clickable view gets a listener that forwards to the activity's onViewClicked, which decides
 * by view id what to do. Clickable views are also kept here so unbind can detach their listeners.
 * After unbind the activity's view fields are null and the binding cannot be used again.
 */
package com.jalrevo.activity.adjustmentprice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AdjustPriceBillsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is set to null there, which is also how a second unbind is detected.
   */
  private AdjustPriceBillsDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; each click view field below follows the same
   * pattern.
   */
  private View rightFunction2TextViewClickView;

  private View btCheckClickView;

  private View btSaveClickView;

  private View btSingleClickView;

  private View btOneClickView;

  private View btTwoClickView;

  private View btThreeClickView;

  private View ivIconClickView;

  private View backImageViewClickView;

  /**
   * Binds against the window's decor view, so setContentView has to have run already, as it does
   * in onCreate.
   */
  public AdjustPriceBillsDetailActivity_ViewBinding(AdjustPriceBillsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdjustPriceBillsDetailActivity_ViewBinding(final AdjustPriceBillsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when the id is absent from the
    // layout. A layout change that drops one of these views stops the screen at bind time.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewClickView = view;
    // The debouncing listener drops rapid repeated clicks. Each listener here forwards the clicked
    // view itself so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling use the combined find-and-cast call and keep no separate view
    // reference.
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvBillsNumber = Utils.findRequiredViewAsType(source, R.id.tv_bills_number, "field 'tvBillsNumber'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvApplyClerk = Utils.findRequiredViewAsType(source, R.id.tv_apply_clerk, "field 'tvApplyClerk'", TextView.class);
    target.tvSelectRemark = Utils.findRequiredViewAsType(source, R.id.tv_select_remark, "field 'tvSelectRemark'", TextView.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    btCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTwoBt = Utils.findRequiredViewAsType(source, R.id.ll_two_bt, "field 'llTwoBt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_single, "field 'btSingle' and method 'onViewClicked'");
    target.btSingle = Utils.castView(view, R.id.bt_single, "field 'btSingle'", Button.class);
    btSingleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_one, "field 'btOne' and method 'onViewClicked'");
    target.btOne = Utils.castView(view, R.id.bt_one, "field 'btOne'", Button.class);
    btOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_two, "field 'btTwo' and method 'onViewClicked'");
    target.btTwo = Utils.castView(view, R.id.bt_two, "field 'btTwo'", Button.class);
    btTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_three, "field 'btThree' and method 'onViewClicked'");
    target.btThree = Utils.castView(view, R.id.bt_three, "field 'btThree'", Button.class);
    btThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThreeBt = Utils.findRequiredViewAsType(source, R.id.ll_three_bt, "field 'llThreeBt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has a listener but no field, so it is the only click view not assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdjustPriceBillsDetailActivity target = this.target;
    // A second call fails here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvBillsNumber = null;
    target.tvApplyDate = null;
    target.tvApplyName = null;
    target.tvApplyClerk = null;
    target.tvSelectRemark = null;
    target.rvApplyProduct = null;
    target.btCheck = null;
    target.btSave = null;
    target.llTwoBt = null;
    target.btSingle = null;
    target.btOne = null;
    target.btTwo = null;
    target.btThree = null;
    target.llThreeBt = null;
    target.ivIcon = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that reference the activity.
    rightFunction2TextViewClickView.setOnClickListener(null);
    rightFunction2TextViewClickView = null;
    btCheckClickView.setOnClickListener(null);
    btCheckClickView = null;
    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
    btSingleClickView.setOnClickListener(null);
    btSingleClickView = null;
    btOneClickView.setOnClickListener(null);
    btOneClickView = null;
    btTwoClickView.setOnClickListener(null);
    btTwoClickView = null;
    btThreeClickView.setOnClickListener(null);
    btThreeClickView = null;
    ivIconClickView.setOnClickListener(null);
    ivIconClickView = null;
    backImageViewClickView.setOnClickListener(null);
    backImageViewClickView = null;
  }
}
