/*
 * Connects the views of a layout to the fields of a PurchaseBillsDetailActivity, and later
 * disconnects them. The second constructor finds each view by resource id under one root view,
 * casts it to the field's type and stores it on the activity. Eight of these views also get a
 * debounced click listener, and every one of those listeners calls the activity's single
 * onViewClicked method. The eight clickable views are also kept in private fields, so that unbind
 * can remove their listeners after it clears the activity's fields. Each binding can be unbound
 * only once.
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

public class PurchaseBillsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, and that is how a second call
   * to unbind is detected.
   */
  private PurchaseBillsDetailActivity target;

  /**
   * Each ...View field keeps the clickable view itself, not the activity's typed field. unbind can
   * then remove the listener even after it has nulled the activity's field.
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
   * Uses the window's decor view as the root, so the lookups search the whole window. The
   * activity's content view must already be set, or the required lookups below fail.
   */
  public PurchaseBillsDetailActivity_ViewBinding(PurchaseBillsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseBillsDetailActivity_ViewBinding(final PurchaseBillsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
    // when the id is not under source. castView throws when the view's class does not match. So a
    // layout that lacks any of these ids fails here and does not leave a null field behind.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // which stops a double tap from running the handler twice. All eight listeners pass the
    // clicked view to the same onViewClicked, so the activity must tell them apart by view id.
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
    // Bound as a plain View with no cast, so a view of any type at this id is accepted.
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
    // This container is only looked up. It gets no listener, so unbind has no listener to remove
    // for it.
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
  }

  @Override
  public void unbind() {
    PurchaseBillsDetailActivity target = this.target;
    // A second call fails here. target is nulled before the fields are cleared, so every later
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the activity no longer holds references to its views once it is
    // unbound.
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

    // Removing each listener drops the anonymous listener, which captures the activity through
    // target. Without this, a view that outlives the binding would keep the activity reachable.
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
