/*
 * Looks up eight views of a product-quantity dialog by resource id, stores them in its fields and
 * nulls them again on unbind. No click listeners are attached here, so button clicks are not
 * routed through this binding.
 */
package com.jalrevo.retail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills ChangeProductCountDialog's 8 view fields by id, and clears them in
 * unbind. ChangeProductCountDialog carries no @BindView/@OnClick annotations, so the ids here come
 * from the R.id cases of its click handler and from its field names.
 */
public class ChangeProductCountDialog_ViewBinding implements Unbinder {
  private ChangeProductCountDialog target;

  @UiThread
  public ChangeProductCountDialog_ViewBinding(ChangeProductCountDialog target) {
    // Searches from the window's decor view, so the dialog's layout must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeProductCountDialog_ViewBinding(ChangeProductCountDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // view2 and viewMargin are taken as plain View with no cast, so any view class under those ids
    // is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    target.viewMargin = Utils.findRequiredView(source, R.id.view_margin, "field 'viewMargin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeProductCountDialog target = this.target;
    // Throws on a second call, since target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tvProductName = null;
    target.etNum = null;
    target.tvCount = null;
    target.view2 = null;
    target.btCancel = null;
    target.btSure = null;
    target.viewMargin = null;
  }
}
