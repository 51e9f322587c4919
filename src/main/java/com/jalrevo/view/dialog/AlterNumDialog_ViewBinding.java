/*
 * Binds AlterNumDialog's number input and product-name text to its fields. Debounced listeners on
 * the cancel and confirm buttons both call onViewClicked. The buttons are held only by this
 * binding, so unbind can detach them after it nulls the two fields. The dialog's content view must
 * be set before the binding is built, and unbind may run once.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills AlterNumDialog's 2 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind. AlterNumDialog carries no @BindView/@OnClick
 * annotations, so the ids here come from the R.id cases of its click handler and from its field
 * names.
 */
public class AlterNumDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog. Nulled by unbind to catch a second call.
   */
  private AlterNumDialog target;

  private View btCancelView;
  private View btSureView;

  @UiThread
  public AlterNumDialog_ViewBinding(AlterNumDialog target) {
    // Uses the dialog window's decor view, so the dialog's content must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterNumDialog_ViewBinding(final AlterNumDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view class throws IllegalStateException quoting
    // the field.
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    // The cancel and confirm buttons are click-only. onViewClicked must tell them apart by id, and
    // debouncing drops a second tap that comes too quickly.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    btSureView = view;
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
    AlterNumDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_num = null;
    target.tv_product_name = null;

    // Detaching the listeners stops the buttons from referencing the dialog through the captured
    // target.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
