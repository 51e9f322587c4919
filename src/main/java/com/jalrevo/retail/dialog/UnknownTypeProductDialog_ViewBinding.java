/*
 * Binds UnknownTypeProductDialog's count, content and money inputs with their clear icons, the
 * count, price, money and root layouts, the title and product-name texts, and the cancel, confirm
 * and close controls. Six of the fifteen views get debounced listeners: the three clear icons and
 * the three controls. All six call the same onViewClicked, so the handler tells them apart by view
 * id. Lookups run in declaration order; the first missing or mistyped id throws
 * IllegalStateException and later fields stay unset. unbind nulls all fields, then detaches and
 * drops the six listeners, and works only once.
 */
package com.jalrevo.retail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * ButterKnife binding: fills UnknownTypeProductDialog's 15 view fields and routes clicks on 6
 * views to onViewClicked by id, and clears them in unbind.
 */
public class UnknownTypeProductDialog_ViewBinding implements Unbinder {
  private UnknownTypeProductDialog target;

  /**
   * One field per clickable view, kept so unbind can detach the listeners after the dialog's
   * fields are nulled.
   */
  private View ivClearInputCountView;
  private View ivClearInputContentView;
  private View btCancelView;
  private View btSureView;
  private View ivClearInputMoneyView;
  private View ivCloseView;

  @UiThread
  public UnknownTypeProductDialog_ViewBinding(UnknownTypeProductDialog target) {
    // Uses the decor view as the lookup root, so the content view must be set, or the first
    // lookup, iv_clear_input_count, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnknownTypeProductDialog_ViewBinding(final UnknownTypeProductDialog target, View source) {
    this.target = target;

    View view;
    // The clear icon is bound before its input field; order does not affect the lookups, since
    // each one searches the whole tree from source.
    view = Utils.findRequiredView(source, R.id.iv_clear_input_count, "field 'ivClearInputCount' and method 'onViewClicked'");
    target.ivClearInputCount = Utils.castView(view, R.id.iv_clear_input_count, "field 'ivClearInputCount'", ImageView.class);
    ivClearInputCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputCount = Utils.findRequiredViewAsType(source, R.id.et_input_count, "field 'etInputCount'", EditText.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.llUnknownRoot = Utils.findRequiredViewAsType(source, R.id.ll_unknown_root, "field 'llUnknownRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input_content, "field 'ivClearInputContent' and method 'onViewClicked'");
    target.ivClearInputContent = Utils.castView(view, R.id.iv_clear_input_content, "field 'ivClearInputContent'", ImageView.class);
    ivClearInputContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    // Each listener captures the final target, so this button holds a reference to the dialog
    // until unbind sets its listener back to null.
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
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    // Same find-then-cast pattern as the other clear icons: the untyped view feeds both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_input_money, "field 'ivClearInputMoney' and method 'onViewClicked'");
    target.ivClearInputMoney = Utils.castView(view, R.id.iv_clear_input_money, "field 'ivClearInputMoney'", ImageView.class);
    ivClearInputMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon is the last click target; if an earlier lookup threw, both it and llMoney
    // stay null.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnknownTypeProductDialog target = this.target;
    // A second call throws here rather than failing with a NullPointerException on
    // ivClearInputCountView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references so it no longer points into this view tree after unbinding.
    target.ivClearInputCount = null;
    target.etInputCount = null;
    target.llCount = null;
    target.llUnknownRoot = null;
    target.tvTitle = null;
    target.llPrice = null;
    target.etInputContent = null;
    target.ivClearInputContent = null;
    target.btCancel = null;
    target.btSure = null;
    target.tvProductName = null;
    target.etInputMoney = null;
    target.ivClearInputMoney = null;
    target.ivClose = null;
    target.llMoney = null;

    // setOnClickListener(null) removes each anonymous listener, and with it the captured dialog,
    // from the view.
    ivClearInputCountView.setOnClickListener(null);
    ivClearInputCountView = null;
    ivClearInputContentView.setOnClickListener(null);
    ivClearInputContentView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    ivClearInputMoneyView.setOnClickListener(null);
    ivClearInputMoneyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
