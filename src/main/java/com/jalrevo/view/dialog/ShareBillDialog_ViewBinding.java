/*
 * Connects ShareBillDialog's annotated fields and its onViewClicked handler to the views in the
 * dialog's layout. ButterKnife.bind(dialog) in onCreate reaches the one-argument constructor,
 * which searches the window's decor view. The two-argument constructor looks up each id, casts the
 * view to the field's type and stores it on the target. Four views also get click listeners that
 * forward to onViewClicked, and their references are kept so unbind can detach them. unbind nulls
 * every injected field and listener, and it may run only once.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Holds the target only between construction and unbind; the four View fields keep the clickable
 * views so their listeners can be removed.
 */
public class ShareBillDialog_ViewBinding implements Unbinder {
  private ShareBillDialog target;

  private View svView;
  private View llTestView;
  private View tvSaveView;
  private View tvBackView;

  @UiThread
  public ShareBillDialog_ViewBinding(ShareBillDialog target) {
    // Searching the decor view covers the whole dialog window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBillDialog_ViewBinding(final ShareBillDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the description string
    // in its message.
    view = Utils.findRequiredView(source, R.id.sv, "field 'sv' and method 'onViewClicked'");
    target.sv = Utils.castView(view, R.id.sv, "field 'sv'", HorizontalScrollView.class);
    svView = view;
    // The debouncing listener filters out rapid repeat clicks. It forwards the clicked view to
    // onViewClicked, whose switch on the view's id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test, "field 'll_test' and method 'onViewClicked'");
    target.ll_test = Utils.castView(view, R.id.ll_test, "field 'll_test'", LinearLayout.class);
    llTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.ll_test_addview = Utils.findRequiredViewAsType(source, R.id.ll_test_addview, "field 'll_test_addview'", LinearLayout.class);
    target.tv_name_top = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tv_name_top'", TextView.class);
    target.tv_bill_name = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tv_bill_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recycView must also exist in the layout, even though only the screenshot task reads it.
    target.recycView = Utils.findRequiredViewAsType(source, R.id.recycView, "field 'recycView'", RecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_billno = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'tv_billno'", TextView.class);
    target.tv_createname = Utils.findRequiredViewAsType(source, R.id.tv_createname, "field 'tv_createname'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_signname = Utils.findRequiredViewAsType(source, R.id.tv_signname, "field 'tv_signname'", TextView.class);
    target.tv_signtime = Utils.findRequiredViewAsType(source, R.id.tv_signtime, "field 'tv_signtime'", TextView.class);
    target.tv_clientName = Utils.findRequiredViewAsType(source, R.id.tv_clientName, "field 'tv_clientName'", TextView.class);
    target.tv_custlinkman = Utils.findRequiredViewAsType(source, R.id.tv_custlinkman, "field 'tv_custlinkman'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_custareaname = Utils.findRequiredViewAsType(source, R.id.tv_custareaname, "field 'tv_custareaname'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_ysamt = Utils.findRequiredViewAsType(source, R.id.tv_ysamt, "field 'tv_ysamt'", TextView.class);
    target.tv_ssamt = Utils.findRequiredViewAsType(source, R.id.tv_ssamt, "field 'tv_ssamt'", TextView.class);
    target.tv_mfamt = Utils.findRequiredViewAsType(source, R.id.tv_mfamt, "field 'tv_mfamt'", TextView.class);
    target.tv_qkamt = Utils.findRequiredViewAsType(source, R.id.tv_qkamt, "field 'tv_qkamt'", TextView.class);
    target.tv_salename = Utils.findRequiredViewAsType(source, R.id.tv_salename, "field 'tv_salename'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    // tv_back has a handler but no field, so only its View is kept, for use in unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    ShareBillDialog target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its references to the views.
    target.sv = null;
    target.ll_test = null;
    target.ll_test_addview = null;
    target.tv_name_top = null;
    target.tv_bill_name = null;
    target.tv_save = null;
    target.recycView = null;
    target.tv_date = null;
    target.tv_billno = null;
    target.tv_createname = null;
    target.tv_createtime = null;
    target.tv_signname = null;
    target.tv_signtime = null;
    target.tv_clientName = null;
    target.tv_custlinkman = null;
    target.tv_mobile = null;
    target.tv_custareaname = null;
    target.tv_remark = null;
    target.tv_ysamt = null;
    target.tv_ssamt = null;
    target.tv_mfamt = null;
    target.tv_qkamt = null;
    target.tv_salename = null;
    target.tv_total_num = null;
    target.tv_total_money = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    svView.setOnClickListener(null);
    svView = null;
    llTestView.setOnClickListener(null);
    llTestView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
