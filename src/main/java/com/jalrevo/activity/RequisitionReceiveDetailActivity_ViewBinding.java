/*
 * Wires RequisitionReceiveDetailActivity's view fields to views found by resource id and sends
 * clicks on six of them (back, update, print and the three numbered buttons) to the activity's
 * single onViewClicked handler. The binding must be built after the activity's content view
 * exists, because each lookup throws when an id is absent or the view has an unexpected type.
 * unbind reverses the work. It nulls every field the constructor filled and detaches the six
 * listeners. The target field doubles as the flag that makes a second unbind call throw.
 */
package com.jalrevo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Keeps the activity and the six clickable views so that unbind can reach both after the
 * constructor has returned.
 */
public class RequisitionReceiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private RequisitionReceiveDetailActivity target;

  /**
   * Only views that receive a click listener get a stored handle, so unbind can detach the
   * listener; views bound purely as fields need no handle.
   */
  private View viewBackImageView;

  private View viewBtUpdate;

  private View viewBtPrint;

  private View viewBtOne;

  private View viewBtTwo;

  private View viewBtThree;

  /**
   * Searches the activity's whole window through its decor view, so this only finds the views once
   * setContentView has run.
   */
  public RequisitionReceiveDetailActivity_ViewBinding(RequisitionReceiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each view straight into the activity's package-visible fields in a fixed order; the
   * first missing id or wrongly typed view aborts with an exception, leaving earlier fields set
   * and later ones untouched.
   */
  public RequisitionReceiveDetailActivity_ViewBinding(final RequisitionReceiveDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because the untyped View is needed both for the cast into
    // the field and for attaching the listener.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The description names both the field and the handler, so an error about a missing view also
    // says what depends on it.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImageView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same method, which has to tell them apart from the
        // view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
    target.llGrocers = Utils.findRequiredViewAsType(source, R.id.ll_grocers, "field 'llGrocers'", LinearLayout.class);
    target.tvStoreTips = Utils.findRequiredViewAsType(source, R.id.tv_store_tips, "field 'tvStoreTips'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.llSaleName = Utils.findRequiredViewAsType(source, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
    // Declared as TextView, so any TextView subclass in the layout, such as an EditText, passes
    // the type check.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvApplyBillTips = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill_tips, "field 'tvApplyBillTips'", TextView.class);
    target.tvApplyBill = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill, "field 'tvApplyBill'", TextView.class);
    target.llApplyBill = Utils.findRequiredViewAsType(source, R.id.ll_apply_bill, "field 'llApplyBill'", LinearLayout.class);
    // Update and print are clickable, but the neighbouring total and layout views below are bound
    // as plain fields only.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    viewBtUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    viewBtPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotals = Utils.findRequiredViewAsType(source, R.id.tv_totals, "field 'tvTotals'", TextView.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    // btCheck and btSave get no listener here, so unbind leaves whatever listeners they have
    // untouched.
    target.btCheck = Utils.findRequiredViewAsType(source, R.id.bt_check, "field 'btCheck'", Button.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.llTwoBt = Utils.findRequiredViewAsType(source, R.id.ll_two_bt, "field 'llTwoBt'", LinearLayout.class);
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
  }

  /**
   * May run at most once; afterwards every view field on the activity is null and must not be
   * dereferenced.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first; a second call then sees null and throws
    // instead of touching the views again.
    RequisitionReceiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvBillNumber = null;
    target.tvHandlerName = null;
    target.tvBillDate = null;
    target.rlTop = null;
    target.tvClient = null;
    target.tvGrocers = null;
    target.llGrocers = null;
    target.tvStoreTips = null;
    target.tvStore = null;
    target.llStore = null;
    target.tvSaleName = null;
    target.llSaleName = null;
    target.etRemark = null;
    target.scrollView = null;
    target.tvInprice = null;
    target.tvPresent = null;
    target.llTitle = null;
    target.rvApplyProduct = null;
    target.tvSale = null;
    target.tvSend = null;
    target.tvApplyBillTips = null;
    target.tvApplyBill = null;
    target.llApplyBill = null;
    target.btUpdate = null;
    target.btPrint = null;
    target.tvTotals = null;
    target.llBt = null;
    target.btCheck = null;
    target.btSave = null;
    target.llTwoBt = null;
    target.btOne = null;
    target.btTwo = null;
    target.btThree = null;
    target.llThreeBt = null;

    // Listeners are removed through the stored handles because the activity fields were nulled
    // just above; each anonymous listener captures the activity, so detaching it drops that
    // reference from the view.
    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
    viewBtUpdate.setOnClickListener(null);
    viewBtUpdate = null;
    viewBtPrint.setOnClickListener(null);
    viewBtPrint = null;
    viewBtOne.setOnClickListener(null);
    viewBtOne = null;
    viewBtTwo.setOnClickListener(null);
    viewBtTwo = null;
    viewBtThree.setOnClickListener(null);
    viewBtThree = null;
  }
}
