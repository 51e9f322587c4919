/*
 * Connects the views of a layout to the fields of a PurchaseBillsReturnDetailActivity and wires
 * their click handling, then undoes both in unbind. It binds the same ids as
 * PurchaseBillsDetailActivity_ViewBinding, plus three more text views, tv_not_hint, tv_has_hint
 * and tv_free_hint. The constructor finds, casts and stores each view on the activity, and gives
 * eight of them debounced listeners that all call the activity's onViewClicked. unbind first nulls
 * the activity's fields and then removes the listeners through the views it kept. It must be
 * called at most once.
 */
package com.jalrevo.view.activity;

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

public class PurchaseBillsReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. It is set to null by unbind, and that null marks
   * the binding as already cleared.
   */
  private PurchaseBillsReturnDetailActivity target;

  /**
   * These eight fields hold the raw clickable views. unbind uses them because by then the
   * activity's own fields have already been set to null.
   */
  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View btCheckView;

  private View btSaveView;

  private View btSingleView;

  private View btOneView;

  private View btTwoView;

  private View btThreeView;

  /**
   * Looks up views from the window's decor view. The content view must already be in place, or the
   * first required lookup throws.
   */
  public PurchaseBillsReturnDetailActivity_ViewBinding(PurchaseBillsReturnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseBillsReturnDetailActivity_ViewBinding(
      final PurchaseBillsReturnDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is not under source, and a
    // cast to the wrong class also throws. Any field assigned before such a failure stays set on
    // the activity, because construction stops partway.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Clicks are debounced, so a rapid second tap is ignored until the listener re-enables itself
    // on the main thread. The back view and the seven other clickable views all forward to one
    // onViewClicked, so that method must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.tvBillsNumber = Utils.findRequiredViewAsType(source, R.id.tv_bills_number, "field 'tvBillsNumber'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvApplyClerk = Utils.findRequiredViewAsType(source, R.id.tv_apply_clerk, "field 'tvApplyClerk'", TextView.class);
    target.tvSelectRemark = Utils.findRequiredViewAsType(source, R.id.tv_select_remark, "field 'tvSelectRemark'", TextView.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    target.tvNotBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_not_back_money, "field 'tvNotBackMoney'", TextView.class);
    // viewLine is taken as a plain View without a cast, so it accepts any view class at that id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvHasPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_money, "field 'tvHasPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    btCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTwoBt, and llThreeBt below, are only looked up and get no listener.
    target.llTwoBt = Utils.findRequiredViewAsType(source, R.id.ll_two_bt, "field 'llTwoBt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_single, "field 'btSingle' and method 'onViewClicked'");
    target.btSingle = Utils.castView(view, R.id.bt_single, "field 'btSingle'", Button.class);
    btSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_one, "field 'btOne' and method 'onViewClicked'");
    target.btOne = Utils.castView(view, R.id.bt_one, "field 'btOne'", Button.class);
    btOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_two, "field 'btTwo' and method 'onViewClicked'");
    target.btTwo = Utils.castView(view, R.id.bt_two, "field 'btTwo'", Button.class);
    btTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_three, "field 'btThree' and method 'onViewClicked'");
    target.btThree = Utils.castView(view, R.id.bt_three, "field 'btThree'", Button.class);
    btThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThreeBt = Utils.findRequiredViewAsType(source, R.id.ll_three_bt, "field 'llThreeBt'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_free_money, "field 'tvFreeMoney'", TextView.class);
    // These three hint views appear only in this binding, not in the one for
    // PurchaseBillsDetailActivity. They are required like the rest, so the return layout must
    // contain them.
    target.tvNotHint = Utils.findRequiredViewAsType(source, R.id.tv_not_hint, "field 'tvNotHint'", TextView.class);
    target.tvHasHint = Utils.findRequiredViewAsType(source, R.id.tv_has_hint, "field 'tvHasHint'", TextView.class);
    target.tvFreeHint = Utils.findRequiredViewAsType(source, R.id.tv_free_hint, "field 'tvFreeHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseBillsReturnDetailActivity target = this.target;
    // Throws on any repeat call, because target was already set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvBillsNumber = null;
    target.tvApplyDate = null;
    target.tvApplyName = null;
    target.tvApplyClerk = null;
    target.tvSelectRemark = null;
    target.rvApplyProduct = null;
    target.tvNotBackMoney = null;
    target.viewLine = null;
    target.tvHasPayMoney = null;
    target.btCheck = null;
    target.btSave = null;
    target.llTwoBt = null;
    target.btSingle = null;
    target.btOne = null;
    target.btTwo = null;
    target.btThree = null;
    target.llThreeBt = null;
    target.tvTotal = null;
    target.tvFreeMoney = null;
    // The three extra hint fields are cleared here along with the shared ones, so no view stays
    // referenced from the activity.
    target.tvNotHint = null;
    target.tvHasHint = null;
    target.tvFreeHint = null;

    // Each listener is detached before its view reference is dropped. The listeners capture the
    // activity, so leaving them attached would keep the activity reachable from any view that
    // lives longer.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    btCheckView.setOnClickListener(null);
    btCheckView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btSingleView.setOnClickListener(null);
    btSingleView = null;
    btOneView.setOnClickListener(null);
    btOneView = null;
    btTwoView.setOnClickListener(null);
    btTwoView = null;
    btThreeView.setOnClickListener(null);
    btThreeView = null;
  }
}
