/*
 * Finds the title, remark input and two buttons of a HangBillsInputMarkDialog by id and assigns
 * them to its fields, nulling them again in unbind. A missing id or a mismatched widget type
 * raises an IllegalStateException at bind time.
 */
package com.jalrevo.retail.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class HangBillsInputMarkDialog_ViewBinding implements Unbinder {
  private HangBillsInputMarkDialog target;

  public HangBillsInputMarkDialog_ViewBinding(HangBillsInputMarkDialog target) {
    // Uses the window's decor view as the search root, which covers the content view set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public HangBillsInputMarkDialog_ViewBinding(HangBillsInputMarkDialog target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
  }

  @Override
  public void unbind() {
    HangBillsInputMarkDialog target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.etNum = null;
    target.btCancel = null;
    target.btSure = null;
  }
}
