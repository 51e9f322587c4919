/*
 * Connects a WholeReturnBillsDetailActivity layout to the activity: every view it needs is found
 * by resource id under one root, type-checked and assigned to an activity field. Eight views, the
 * back and right-function views plus six buttons in two layout groups, get debounced listeners
 * that all call onViewClicked with the clicked view. The two groups' containers are bound as plain
 * fields with no listener. The layout must exist when the constructor runs, since any missing id
 * throws at once. unbind, allowed a single time, nulls all fields and clears all eight listeners.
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

public class WholeReturnBillsDetailActivity_ViewBinding implements Unbinder {
  private WholeReturnBillsDetailActivity target;

  /**
   * This and the seven view fields below mirror the clickable activity fields, so unbind can still
   * reach each view and clear its listener after the activity fields are nulled.
   */
  private View viewBackImageView;

  private View viewRightFunction2TextView;

  private View viewBtCheck;

  private View viewBtSave;

  private View viewBtSingle;

  private View viewBtOne;

  private View viewBtTwo;

  private View viewBtThree;

  /**
   * Uses the decor view of the activity's window as the lookup root; calling it before
   * setContentView makes the first required lookup throw.
   */
  public WholeReturnBillsDetailActivity_ViewBinding(WholeReturnBillsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WholeReturnBillsDetailActivity_ViewBinding(final WholeReturnBillsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Missing ids fail here with an IllegalStateException whose message quotes both the field and
    // the method it serves, so a renamed layout id is reported by name.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImageView = view;
    // Every listener in this constructor forwards to the same onViewClicked, so that method must
    // branch on the view it is passed; debouncing drops clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    viewRightFunction2TextView = view;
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
    // view_line is bound with no type check, so any View subclass with that id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvHasPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_money, "field 'tvHasPayMoney'", TextView.class);
    // bt_check and bt_save are required even though llTwoBt is looked up separately; if either
    // button is absent, construction fails before the container is reached.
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
    // The container gets no listener, so unbind only has to null this field.
    target.llTwoBt = Utils.findRequiredViewAsType(source, R.id.ll_two_bt, "field 'llTwoBt'", LinearLayout.class);
    // bt_single, bt_one, bt_two and bt_three follow the same pattern: an untyped lookup, a cast to
    // Button, a saved reference and a forwarding listener.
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
    // Like llTwoBt, this container is a plain field; the buttons inside it were bound on their own
    // above.
    target.llThreeBt = Utils.findRequiredViewAsType(source, R.id.ll_three_bt, "field 'llThreeBt'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_free_money, "field 'tvFreeMoney'", TextView.class);
    target.tvNotHint = Utils.findRequiredViewAsType(source, R.id.tv_not_hint, "field 'tvNotHint'", TextView.class);
    target.tvHasHint = Utils.findRequiredViewAsType(source, R.id.tv_has_hint, "field 'tvHasHint'", TextView.class);
    target.tvFreeHint = Utils.findRequiredViewAsType(source, R.id.tv_free_hint, "field 'tvFreeHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it first means a second unbind throws instead of
    // acting on released views.
    WholeReturnBillsDetailActivity target = this.target;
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
    target.tvNotHint = null;
    target.tvHasHint = null;
    target.tvFreeHint = null;

    // Each listener captures the activity, so all eight are cleared; otherwise the view tree could
    // keep the activity alive after unbind.
    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
    viewRightFunction2TextView.setOnClickListener(null);
    viewRightFunction2TextView = null;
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
    // After this last step the binding holds no reference to any view or to the activity.
    viewBtThree.setOnClickListener(null);
    viewBtThree = null;
  }
}
