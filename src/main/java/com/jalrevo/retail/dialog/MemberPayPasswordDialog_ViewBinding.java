/*
 * Binds the views of a MemberPayPasswordDialog by id and routes clicks on the close icon, cancel,
 * confirm and request-code views to its onViewClicked, which switches on the view id. The
 * clickable views are also kept in fields of this binder so unbind can detach their listeners; the
 * other views are only assigned to the dialog. The single-argument constructor searches the dialog
 * window's decor view.
 */
package com.jalrevo.retail.dialog;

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

public class MemberPayPasswordDialog_ViewBinding implements Unbinder {
  private MemberPayPasswordDialog target;

  private View ivCloseView;

  private View btCancelView;

  private View btSureView;

  private View tvGetYzmView;

  public MemberPayPasswordDialog_ViewBinding(MemberPayPasswordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public MemberPayPasswordDialog_ViewBinding(final MemberPayPasswordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // missing; castView throws the same way if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // confirm or request-code runs onViewClicked once.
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
    // These views take no clicks, so only the dialog's fields hold them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_mima = Utils.findRequiredViewAsType(source, R.id.ll_mima, "field 'll_mima'", LinearLayout.class);
    target.et_pay_mima = Utils.findRequiredViewAsType(source, R.id.et_pay_mima, "field 'et_pay_mima'", EditText.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.et_pay_phone = Utils.findRequiredViewAsType(source, R.id.et_pay_phone, "field 'et_pay_phone'", TextView.class);
    target.ll_yzm = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'll_yzm'", LinearLayout.class);
    target.et_pay_yzm = Utils.findRequiredViewAsType(source, R.id.et_pay_yzm, "field 'et_pay_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'tv_get_yzm' and method 'onViewClicked'");
    target.tv_get_yzm = Utils.castView(view, R.id.tv_get_yzm, "field 'tv_get_yzm'", TextView.class);
    tvGetYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberPayPasswordDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btCancel = null;
    target.btSure = null;
    target.tv_title = null;
    target.ll_mima = null;
    target.et_pay_mima = null;
    target.ll_phone = null;
    target.et_pay_phone = null;
    target.ll_yzm = null;
    target.et_pay_yzm = null;
    target.tv_get_yzm = null;

    // Listeners are removed before the view references are dropped, so later clicks cannot reach
    // onViewClicked on a dialog whose fields are now null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    tvGetYzmView.setOnClickListener(null);
    tvGetYzmView = null;
  }
}
