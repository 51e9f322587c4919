/*
 * Binds MemberPayActivity's payment screen, fetching thirty-five fields from required lookups
 * under one root. They include the price EditText, a keypad of TextViews bt_0 to bt_9 with
 * bt_point and bt_backspace, and a CheckBox. Eighteen views forward clicks through debounced
 * listeners to the single onViewClicked, which must branch on the clicked id: the keypad keys plus
 * back, search, tv_Remark, tv_hyPay, tv_jxpay and the ll_ywy row. Each clickable view is kept in a
 * private field so unbind can detach its listener after the activity's fields are nulled. unbind
 * runs once per binding and throws if called again.
 */
package com.jalrevo.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MemberPayActivity's 35 view fields and routes clicks on 18 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class MemberPayActivity_ViewBinding implements Unbinder {
  private MemberPayActivity target;

  /**
   * Eighteen private copies of the clickable views, one per listener; unbind dereferences each
   * without a null check, so all must be set by a completed constructor.
   */
  private View ivBackView;
  private View ivSearchView;
  private View tvRemarkView;
  private View tvHyPayView;
  private View tvJxpayView;
  private View llYwyView;
  private View bt0View;
  private View bt1View;
  private View bt2View;
  private View bt3View;
  private View bt4View;
  private View bt5View;
  private View bt6View;
  private View bt7View;
  private View bt8View;
  private View bt9View;
  private View btPointView;
  private View btBackspaceView;

  @UiThread
  public MemberPayActivity_ViewBinding(MemberPayActivity target) {
    // The decor view is the lookup root, so this constructor must come after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPayActivity_ViewBinding(final MemberPayActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view repeats the same steps: find it untyped, cast it into the field,
    // remember it here and attach the listener. Adding a clickable view needs all of these plus
    // the matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks while an earlier one is still pending, so if bt_1
    // and then bt_2 are tapped within one main-thread pass, only bt_1 reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
    target.hy_ye = Utils.findRequiredViewAsType(source, R.id.hy_ye, "field 'hy_ye'", TextView.class);
    target.hy_jf = Utils.findRequiredViewAsType(source, R.id.hy_jf, "field 'hy_jf'", TextView.class);
    target.hytype = Utils.findRequiredViewAsType(source, R.id.hytype, "field 'hytype'", TextView.class);
    // et_price is bound alongside the keypad keys below; the binding only hands both to the
    // activity, and how key presses change the price is left to onViewClicked.
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // The id tv_Remark is mixed case; the R.id constant must match the layout id exactly, and its
    // private field is named tvRemarkView.
    view = Utils.findRequiredView(source, R.id.tv_Remark, "field 'tv_Remark' and method 'onViewClicked'");
    target.tv_Remark = Utils.castView(view, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hyPay, "field 'tv_hyPay' and method 'onViewClicked'");
    target.tv_hyPay = Utils.castView(view, R.id.tv_hyPay, "field 'tv_hyPay'", TextView.class);
    tvHyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name bg_PayFinish and the id bg_pay_finish differ, so the description string names
    // the field while the lookup uses the id.
    target.bg_PayFinish = Utils.findRequiredViewAsType(source, R.id.bg_pay_finish, "field 'bg_PayFinish'", LinearLayout.class);
    target.tv_xfamt = Utils.findRequiredViewAsType(source, R.id.tv_xfamt, "field 'tv_xfamt'", TextView.class);
    target.tv_syamt = Utils.findRequiredViewAsType(source, R.id.tv_syamt, "field 'tv_syamt'", TextView.class);
    target.tv_ywy = Utils.findRequiredViewAsType(source, R.id.tv_ywy, "field 'tv_ywy'", TextView.class);
    target.tv_zfType = Utils.findRequiredViewAsType(source, R.id.tv_zfType, "field 'tv_zfType'", TextView.class);
    target.tv_zftime = Utils.findRequiredViewAsType(source, R.id.tv_zftime, "field 'tv_zftime'", TextView.class);
    target.tv_bzxx = Utils.findRequiredViewAsType(source, R.id.tv_bzxx, "field 'tv_bzxx'", TextView.class);
    target.tv_djh = Utils.findRequiredViewAsType(source, R.id.tv_djh, "field 'tv_djh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jxpay, "field 'tv_jxpay' and method 'onViewClicked'");
    target.tv_jxpay = Utils.castView(view, R.id.tv_jxpay, "field 'tv_jxpay'", TextView.class);
    tvJxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywy, "field 'll_ywy' and method 'onViewClicked'");
    target.ll_ywy = Utils.castView(view, R.id.ll_ywy, "field 'll_ywy'", LinearLayout.class);
    llYwyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yeName = Utils.findRequiredViewAsType(source, R.id.tv_yeName, "field 'tv_yeName'", TextView.class);
    // Keypad keys are cast to TextView, so the layout's bt_0 to bt_9 may be TextView or a subclass
    // such as Button.
    view = Utils.findRequiredView(source, R.id.bt_0, "field 'bt_0' and method 'onViewClicked'");
    target.bt_0 = Utils.castView(view, R.id.bt_0, "field 'bt_0'", TextView.class);
    bt0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_1, "field 'bt_1' and method 'onViewClicked'");
    target.bt_1 = Utils.castView(view, R.id.bt_1, "field 'bt_1'", TextView.class);
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_2, "field 'bt_2' and method 'onViewClicked'");
    target.bt_2 = Utils.castView(view, R.id.bt_2, "field 'bt_2'", TextView.class);
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_3, "field 'bt_3' and method 'onViewClicked'");
    target.bt_3 = Utils.castView(view, R.id.bt_3, "field 'bt_3'", TextView.class);
    bt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_4, "field 'bt_4' and method 'onViewClicked'");
    target.bt_4 = Utils.castView(view, R.id.bt_4, "field 'bt_4'", TextView.class);
    bt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_5, "field 'bt_5' and method 'onViewClicked'");
    target.bt_5 = Utils.castView(view, R.id.bt_5, "field 'bt_5'", TextView.class);
    bt5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_6, "field 'bt_6' and method 'onViewClicked'");
    target.bt_6 = Utils.castView(view, R.id.bt_6, "field 'bt_6'", TextView.class);
    bt6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_7, "field 'bt_7' and method 'onViewClicked'");
    target.bt_7 = Utils.castView(view, R.id.bt_7, "field 'bt_7'", TextView.class);
    bt7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_8, "field 'bt_8' and method 'onViewClicked'");
    target.bt_8 = Utils.castView(view, R.id.bt_8, "field 'bt_8'", TextView.class);
    bt8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_9, "field 'bt_9' and method 'onViewClicked'");
    target.bt_9 = Utils.castView(view, R.id.bt_9, "field 'bt_9'", TextView.class);
    bt9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_point, "field 'bt_point' and method 'onViewClicked'");
    target.bt_point = Utils.castView(view, R.id.bt_point, "field 'bt_point'", TextView.class);
    btPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_backspace is the last of the eighteen listeners; all keypad keys share onViewClicked with
    // the navigation views.
    view = Utils.findRequiredView(source, R.id.bt_backspace, "field 'bt_backspace' and method 'onViewClicked'");
    target.bt_backspace = Utils.castView(view, R.id.bt_backspace, "field 'bt_backspace'", TextView.class);
    btBackspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbSwitch gets no click listener from this binding; only its field is filled.
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPayActivity target = this.target;
    // The first unbind clears target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-five activity fields are nulled before any listener is removed; after this the
    // activity must not touch these views.
    target.ivBack = null;
    target.etSearch = null;
    target.ivScan = null;
    target.ivSearch = null;
    target.memberName = null;
    target.hy_ye = null;
    target.hy_jf = null;
    target.hytype = null;
    target.et_price = null;
    target.tv_Remark = null;
    target.tv_hyPay = null;
    target.bg_PayFinish = null;
    target.tv_xfamt = null;
    target.tv_syamt = null;
    target.tv_ywy = null;
    target.tv_zfType = null;
    target.tv_zftime = null;
    target.tv_bzxx = null;
    target.tv_djh = null;
    target.tv_jxpay = null;
    target.ll_ywy = null;
    target.tv_yeName = null;
    target.bt_0 = null;
    target.bt_1 = null;
    target.bt_2 = null;
    target.bt_3 = null;
    target.bt_4 = null;
    target.bt_5 = null;
    target.bt_6 = null;
    target.bt_7 = null;
    target.bt_8 = null;
    target.bt_9 = null;
    target.bt_point = null;
    target.bt_backspace = null;
    target.cbSwitch = null;

    // Removing each of the eighteen listeners drops the reference to target captured by the
    // anonymous class, so a view that outlives the screen no longer holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvHyPayView.setOnClickListener(null);
    tvHyPayView = null;
    tvJxpayView.setOnClickListener(null);
    tvJxpayView = null;
    llYwyView.setOnClickListener(null);
    llYwyView = null;
    bt0View.setOnClickListener(null);
    bt0View = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
    bt3View.setOnClickListener(null);
    bt3View = null;
    bt4View.setOnClickListener(null);
    bt4View = null;
    bt5View.setOnClickListener(null);
    bt5View = null;
    bt6View.setOnClickListener(null);
    bt6View = null;
    bt7View.setOnClickListener(null);
    bt7View = null;
    bt8View.setOnClickListener(null);
    bt8View = null;
    bt9View.setOnClickListener(null);
    bt9View = null;
    btPointView.setOnClickListener(null);
    btPointView = null;
    btBackspaceView.setOnClickListener(null);
    btBackspaceView = null;
  }
}
