/*
 * Binds the views of a WholeBillsDetailActivity layout to the activity's fields, sends clicks on
 * nine of those views to the activity's single onViewClicked method, and undoes all of it in
 * unbind. The constructor looks up each view by resource id in a source view tree and stores it on
 * the activity. For each clickable view it also keeps a private reference and attaches a
 * debouncing click listener. unbind may run only once after construction; it clears the activity's
 * fields, then detaches each stored listener.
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

public class WholeBillsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and a null value marks the bindings as
   * already cleared.
   */
  private WholeBillsDetailActivity target;

  /**
   * This and the eight View fields below are kept only so unbind can detach their click listeners
   * after the activity's own fields have been cleared.
   */
  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View btCheckView;

  private View btSaveView;

  private View btSingleView;

  private View btOneView;

  private View btTwoView;

  private View btThreeView;

  private View ivIconView;

  public WholeBillsDetailActivity_ViewBinding(WholeBillsDetailActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set; otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public WholeBillsDetailActivity_ViewBinding(final WholeBillsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step; the quoted text names the
    // field in the exception thrown when the id is missing or the view has the wrong type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Scratch variable reused for each clickable view: the untyped View is found once, then both
    // cast into the activity field and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener swallows rapid repeat taps, so a quick double tap normally reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself as p0 to this one handler, so onViewClicked must tell
        // the views apart, for example by id.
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
    // rightFunction1TextView is bound without a click listener, unlike rightFunction2TextView
    // above.
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvBillsNumber = Utils.findRequiredViewAsType(source, R.id.tv_bills_number, "field 'tvBillsNumber'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvApplyClerk = Utils.findRequiredViewAsType(source, R.id.tv_apply_clerk, "field 'tvApplyClerk'", TextView.class);
    target.tvSelectRemark = Utils.findRequiredViewAsType(source, R.id.tv_select_remark, "field 'tvSelectRemark'", TextView.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    target.tvNotBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_not_back_money, "field 'tvNotBackMoney'", TextView.class);
    // viewLine is stored as a plain View, so no cast or type check is made.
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
    // The llTwoBt and llThreeBt containers get no listener; the buttons inside them are wired one
    // by one.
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
    // ivIcon is the last clickable view and the ninth wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the activity's
    // fields are nulled.
    WholeBillsDetailActivity target = this.target;
    // A second call to unbind fails here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work makes the guard above hold even if a later
    // step throws.
    this.target = null;

    // Nulling these fields drops the activity's references to a view tree that may outlive its
    // use, such as after the activity is destroyed.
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

    // Each anonymous listener captured the final target parameter, so removing it from the view
    // breaks the view's path back to the activity; the stored view is then released too.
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
    ivIconView.setOnClickListener(null);
    ivIconView = null;
  }
}
