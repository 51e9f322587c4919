/*
 * Binds NumPriceDialog's title, product name, the number and price rows and their two input
 * fields, and routes clicks on the confirm and cancel buttons to onViewClicked. Neither button is
 * stored on the dialog, so btSureView and btCancelView are the only references kept. unbind relies
 * on them to detach the listeners. The constructor fails with IllegalStateException on the first
 * missing or mistyped id, leaving later fields unset.
 */
package com.jalrevo.retail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills NumPriceDialog's 6 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind. NumPriceDialog carries no @BindView/@OnClick
 * annotations, so the ids here come from the R.id cases of its click handler and from its field
 * names.
 */
public class NumPriceDialog_ViewBinding implements Unbinder {
  private NumPriceDialog target;

  private View btSureView;
  private View btCancelView;

  @UiThread
  public NumPriceDialog_ViewBinding(NumPriceDialog target) {
    // The decor view serves as the search root, so the dialog's layout has to be set before this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumPriceDialog_ViewBinding(final NumPriceDialog target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // Only the view itself is needed here, so no cast is made, and the description names just the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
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
    // Read into a local so this.target can be nulled at once; any later call then hits the null
    // check.
    NumPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.ll_num = null;
    target.ll_price = null;
    target.tv_product_name = null;
    target.et_num = null;
    target.et_price = null;

    btSureView.setOnClickListener(null);
    btSureView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
