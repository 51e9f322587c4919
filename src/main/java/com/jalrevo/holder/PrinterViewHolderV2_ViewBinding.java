/*
 * Wires a PrinterViewHolderV2 row to its tv_name and tv_prand_name labels, a checkbox and three
 * LinearLayouts, all looked up inside one source view. target links the constructor and unbind: it
 * is set once here, then read and cleared in unbind. The binding therefore holds the holder only
 * until it is unbound.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills PrinterViewHolderV2's 6 view fields by id, and clears them in unbind.
 * PrinterViewHolderV2 carries no @BindView/@OnClick annotations, so the ids here come from the
 * R.id cases of its click handler and from its field names.
 */
public class PrinterViewHolderV2_ViewBinding implements Unbinder {
  private PrinterViewHolderV2 target;

  @UiThread
  public PrinterViewHolderV2_ViewBinding(PrinterViewHolderV2 target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_prand_name = Utils.findRequiredViewAsType(source, R.id.tv_prand_name, "field 'tv_prand_name'", TextView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    // iv_del and iv_edit are looked up as LinearLayout despite the iv prefix. The layout's views
    // under these ids must be LinearLayouts, or this type check throws.
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", LinearLayout.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterViewHolderV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the null check above.
    this.target = null;

    target.tv_name = null;
    target.tv_prand_name = null;
    target.cb_check = null;
    target.ll_item = null;
    target.iv_del = null;
    target.iv_edit = null;
  }
}
