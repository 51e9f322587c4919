/*
 * Binds WholeOrderBillsDetailActivity's fields to views looked up by id under a root view, and
 * routes clicks from nine of those views to target.onViewClicked. Each click goes through a
 * DebouncingOnClickListener, so a quick second tap is dropped rather than handled twice. unbind
 * nulls every bound field, removes the nine listeners and may run only once, throwing on a second
 * call.
 */
package com.jalrevo.activity.wholesaleorder;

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

public class WholeOrderBillsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards, and unbind uses that null to detect a repeat call.
   */
  private WholeOrderBillsDetailActivity target;

  /**
   * The nine clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewBackImage;
  private View viewRightFunction2;
  private View viewBtCheck;
  private View viewBtSave;
  private View viewBtSingle;
  private View viewBtOne;
  private View viewBtTwo;
  private View viewBtThree;
  private View viewIvIcon;

  /**
   * Uses the window's decor view as the root, so every id must be present in the Activity's
   * content.
   */
  public WholeOrderBillsDetailActivity_ViewBinding(WholeOrderBillsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WholeOrderBillsDetailActivity_ViewBinding(final WholeOrderBillsDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The description string names the
    // field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Reused in turn for each clickable view, whose reference is copied to its own field before
    // the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImage = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself from a
    // main-thread post, which guards against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    viewRightFunction2 = view;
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
    // Bound as a plain View, so no cast is applied.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvHasPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_money, "field 'tvHasPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    viewBtCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTwoBt and llThreeBt are containers without listeners and are bound only for field access.
    target.llTwoBt = Utils.findRequiredViewAsType(source, R.id.ll_two_bt, "field 'llTwoBt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_single, "field 'btSingle' and method 'onViewClicked'");
    target.btSingle = Utils.castView(view, R.id.bt_single, "field 'btSingle'", Button.class);
    viewBtSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_one, "field 'btOne' and method 'onViewClicked'");
    target.btOne = Utils.castView(view, R.id.bt_one, "field 'btOne'", Button.class);
    viewBtOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_two, "field 'btTwo' and method 'onViewClicked'");
    target.btTwo = Utils.castView(view, R.id.bt_two, "field 'btTwo'", Button.class);
    viewBtTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_three, "field 'btThree' and method 'onViewClicked'");
    target.btThree = Utils.castView(view, R.id.bt_three, "field 'btThree'", Button.class);
    viewBtThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThreeBt = Utils.findRequiredViewAsType(source, R.id.ll_three_bt, "field 'llThreeBt'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_free_money, "field 'tvFreeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WholeOrderBillsDetailActivity target = this.target;
    // A second unbind fails fast instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call sees null at once.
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
    target.ivIcon = null;

    // Removing each listener drops the views' references to listeners that capture target.
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;
    viewRightFunction2.setOnClickListener(null);
    viewRightFunction2 = null;
    viewBtCheck.setOnClickListener(null);
    viewBtCheck = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewBtSingle.setOnClickListener(null);
    viewBtSingle = null;
    viewBtOne.setOnClickListener(null);
    viewBtOne = null;
    viewBtTwo.setOnClickListener(null);
    viewBtTwo = null;
    viewBtThree.setOnClickListener(null);
    viewBtThree = null;
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
  }
}
