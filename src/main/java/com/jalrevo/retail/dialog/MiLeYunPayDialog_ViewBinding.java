/*
 * Binds a payment dialog's twelve view fields by id and routes clicks on the close, cancel,
 * confirm and trade-query views to its single onViewClicked handler, which receives the clicked
 * view. The four clickable views are found, cast into the dialog's fields and stored here so
 * unbind can strip their listeners after nulling the fields. Bind once after the layout is set,
 * then unbind once; a second unbind throws.
 */
package com.jalrevo.retail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.FlippingImageView;

/**
 * ButterKnife binding: fills MiLeYunPayDialog's 12 view fields and routes clicks on 4 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class MiLeYunPayDialog_ViewBinding implements Unbinder {
  private MiLeYunPayDialog target;

  /**
   * These four references exist only so unbind can detach listeners; the dialog holds its own
   * typed copies.
   */
  private View ivCloseView;
  private View btCancelView;
  private View btSureView;
  private View btTradeQueryView;

  @UiThread
  public MiLeYunPayDialog_ViewBinding(MiLeYunPayDialog target) {
    // The decor view is the lookup root, so the dialog's content view must be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiLeYunPayDialog_ViewBinding(final MiLeYunPayDialog target, View source) {
    this.target = target;

    View view;
    // Any absent id or view of a different class throws IllegalStateException naming the quoted
    // field, failing at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.etPayCode = Utils.findRequiredViewAsType(source, R.id.et_payCode, "field 'etPayCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FlippingImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    // Fetched as a plain View first so one instance serves both the typed ivClose field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debouncing means a second tap arriving before the first is handled is dropped, so
    // onViewClicked runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_trade_query, "field 'btTradeQuery' and method 'onViewClicked'");
    target.btTradeQuery = Utils.castView(view, R.id.bt_trade_query, "field 'btTradeQuery'", Button.class);
    btTradeQueryView = view;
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
    MiLeYunPayDialog target = this.target;
    // Only the first unbind passes; this.target is nulled next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvAmt = null;
    target.llMoney = null;
    target.etPayCode = null;
    target.llCode = null;
    target.loading = null;
    target.tvLoading = null;
    target.rlLoading = null;
    target.btTradeQuery = null;
    target.btCancel = null;
    target.btSure = null;

    // Each saved view drops its listener here, releasing the dialog that the listener captured.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    btTradeQueryView.setOnClickListener(null);
    btTradeQueryView = null;
  }
}
