/*
 * Binds the settlement screen's widgets into a CheckSettlementActivity and releases them again.
 * Construction looks up every view by resource id under a root view and stores each one in the
 * activity's fields. It also attaches click handlers to four of those views, and all four forward
 * to the activity's single onViewClicked method, which must tell them apart by view id. unbind
 * reverses this once: it nulls the activity's fields and detaches the four listeners.
 */
package com.jalrevo.view.activity;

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

public class CheckSettlementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CheckSettlementActivity target;

  /**
   * Raw references to the four clickable views, kept separately so unbind can still detach their
   * listeners after the activity's own fields are nulled.
   */
  private View viewBackImage;
  private View viewBtSettlement;
  private View viewLlRootWait;
  private View viewLlRootPayWay;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found;
   * the layout must already be set on the window when this runs.
   */
  public CheckSettlementActivity_ViewBinding(CheckSettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSettlementActivity_ViewBinding(final CheckSettlementActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws an IllegalStateException naming the field if the id is
    // absent from the layout or the view has another type, so a layout change that drops or
    // retypes one of these ids fails here at bind time rather than later with a null field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // Clickable views are first looked up as plain View so the reference can be kept for unbind,
    // then cast for the field; the quoted text only feeds the error message.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImage = view;
    // The debouncing listener ignores a further click that arrives before the main thread has
    // handled the first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvHasPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_price, "field 'tvHasPayPrice'", TextView.class);
    target.tvFreePrice = Utils.findRequiredViewAsType(source, R.id.tv_free_price, "field 'tvFreePrice'", TextView.class);
    target.tvAdvancePay = Utils.findRequiredViewAsType(source, R.id.tv_advance_pay, "field 'tvAdvancePay'", TextView.class);
    target.llAdvancePay = Utils.findRequiredViewAsType(source, R.id.ll_advance_pay, "field 'llAdvancePay'", LinearLayout.class);
    target.tvWaitPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_price, "field 'tvWaitPayPrice'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.etFreePrice = Utils.findRequiredViewAsType(source, R.id.et_free_price, "field 'etFreePrice'", EditText.class);
    target.tvCurrentDebt = Utils.findRequiredViewAsType(source, R.id.tv_current_debt, "field 'tvCurrentDebt'", TextView.class);
    target.tvDebtFlag = Utils.findRequiredViewAsType(source, R.id.tv_debt_flag, "field 'tvDebtFlag'", TextView.class);
    target.etWaitBalancePrice = Utils.findRequiredViewAsType(source, R.id.et_wait_balance_price, "field 'etWaitBalancePrice'", EditText.class);
    target.llWaitPrice = Utils.findRequiredViewAsType(source, R.id.ll_wait_price, "field 'llWaitPrice'", LinearLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.etReceivePrice = Utils.findRequiredViewAsType(source, R.id.et_receive_price, "field 'etReceivePrice'", EditText.class);
    // The settlement button shares onViewClicked with the back arrow and the two row containers,
    // so that handler must branch on the view id.
    view = Utils.findRequiredView(source, R.id.bt_settlement, "field 'btSettlement' and method 'onViewClicked'");
    target.btSettlement = Utils.castView(view, R.id.bt_settlement, "field 'btSettlement'", Button.class);
    viewBtSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root_wait, "field 'llRootWait' and method 'onViewClicked'");
    target.llRootWait = Utils.castView(view, R.id.ll_root_wait, "field 'llRootWait'", LinearLayout.class);
    viewLlRootWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root_pay_way, "field 'llRootPayWay' and method 'onViewClicked'");
    target.llRootPayWay = Utils.castView(view, R.id.ll_root_pay_way, "field 'llRootPayWay'", LinearLayout.class);
    viewLlRootPayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckSettlementActivity target = this.target;
    // Clearing target first means a repeated call finds null and throws, rather than touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to views of a layout that is
    // being torn down.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvTotalPrice = null;
    target.tvHasPayPrice = null;
    target.tvFreePrice = null;
    target.tvAdvancePay = null;
    target.llAdvancePay = null;
    target.tvWaitPayPrice = null;
    target.llTop = null;
    target.etFreePrice = null;
    target.tvCurrentDebt = null;
    target.tvDebtFlag = null;
    target.etWaitBalancePrice = null;
    target.llWaitPrice = null;
    target.tvPayWay = null;
    target.etReceivePrice = null;
    target.btSettlement = null;
    target.llRootWait = null;
    target.llRootPayWay = null;

    // Each anonymous listener captures the activity, so it is removed here; otherwise the views
    // would keep the activity reachable.
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;
    viewBtSettlement.setOnClickListener(null);
    viewBtSettlement = null;
    viewLlRootWait.setOnClickListener(null);
    viewLlRootWait = null;
    viewLlRootPayWay.setOnClickListener(null);
    viewLlRootPayWay = null;
  }
}
