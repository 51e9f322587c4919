/*
 * Wires the views of AddVipDialog's layout into the dialog's fields and sends clicks on its
 * controls to the dialog's one onViewClicked(View) handler. The constructor looks up each required
 * id under a root view and casts it to the field's widget type. For each clickable control it
 * installs a debouncing listener and keeps that view in a private field. unbind() must be called
 * at most once, after the constructor: it nulls the dialog's widget fields and removes each
 * listener it installed, so neither side keeps reaching the other.
 */
package com.jalrevo.view.dialog;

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
 * Implements Unbinder so the holder of this binding can release it through unbind().
 */
public class AddVipDialog_ViewBinding implements Unbinder {
  /**
   * Receives both the widgets and the click callbacks. unbind() sets it to null, and that null is
   * how a second unbind() call is detected.
   */
  private AddVipDialog target;

  /**
   * Each View field below exists only so unbind() can detach the click listener set on it; the
   * dialog never sees these references.
   */
  private View ivCloseView;
  private View etMemberBirthdayView;
  private View llSexView;
  private View btSureView;
  private View btBackView;
  private View btCancelView;
  private View bt7View;
  private View bt8View;
  private View bt9View;
  private View ivCalendarView;
  private View bt4View;
  private View bt5View;
  private View bt6View;
  private View bt1View;
  private View bt2View;
  private View bt3View;
  private View bt0View;
  private View btPointView;
  private View bt00View;
  private View tvSelectPayWayView;
  private View llMemberTypeView;
  private View llClerkView;

  /**
   * Uses the dialog window's decor view as the lookup root, so it must run after the dialog's
   * content view is set; before that the ids are not in the hierarchy and the first required
   * lookup throws.
   */
  public AddVipDialog_ViewBinding(AddVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view in the order written here. If an id is missing from
   * source, or is present with a different widget type, Butter Knife's Utils throws
   * IllegalStateException naming the field or method from the quoted description. Fields assigned
   * before the failure stay set on the dialog.
   */
  public AddVipDialog_ViewBinding(final AddVipDialog target, View source) {
    this.target = target;

    View view;
    // ivClose is both a field and a click target, so it is found once as a plain View and then
    // cast; the same reference gets the listener and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops any click that arrives before the main thread has processed
    // the previous debounced click, so a quick double tap reaches onViewClicked once. Every
    // listener passes the clicked view on, and the dialog branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or written by the dialog, never clicked, are fetched with
    // findRequiredViewAsType, which combines lookup and type check and keeps no reference here.
    target.et_member_card_no = Utils.findRequiredViewAsType(source, R.id.et_member_card_no, "field 'et_member_card_no'", EditText.class);
    target.et_member_name = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'et_member_name'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_member_type = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tv_member_type'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    // The birthday EditText is clickable as well as a field, so a tap on it reaches onViewClicked
    // the same way a tap on iv_calendar does.
    view = Utils.findRequiredView(source, R.id.et_member_birthday, "field 'et_member_birthday' and method 'onViewClicked'");
    target.et_member_birthday = Utils.castView(view, R.id.et_member_birthday, "field 'et_member_birthday'", EditText.class);
    etMemberBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_introducer = Utils.findRequiredViewAsType(source, R.id.et_introducer, "field 'et_introducer'", EditText.class);
    target.tv_init_balance = Utils.findRequiredViewAsType(source, R.id.tv_init_balance, "field 'tv_init_balance'", TextView.class);
    target.vip_card_price = Utils.findRequiredViewAsType(source, R.id.vip_card_price, "field 'vip_card_price'", TextView.class);
    target.tv_clerk = Utils.findRequiredViewAsType(source, R.id.tv_clerk, "field 'tv_clerk'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.et_sell_card_price = Utils.findRequiredViewAsType(source, R.id.et_sell_card_price, "field 'et_sell_card_price'", EditText.class);
    target.ll_member_type_container = Utils.findRequiredViewAsType(source, R.id.ll_member_type_container, "field 'll_member_type_container'", LinearLayout.class);
    target.ll_clerk_container = Utils.findRequiredViewAsType(source, R.id.ll_clerk_container, "field 'll_clerk_container'", LinearLayout.class);
    target.ll_payway_container = Utils.findRequiredViewAsType(source, R.id.ll_payway_container, "field 'll_payway_container'", LinearLayout.class);
    // ll_sex follows the same field-plus-listener pattern as ivClose.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'onViewClicked'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_print is only stored as a field; no listener is set, so its checked changes are not
    // forwarded to the dialog here.
    target.cb_print = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cb_print'", CheckBox.class);
    // From here on the controls are click-only. The dialog gets no field for them, so the local
    // View is the only reference and is stored for unbind().
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    btBackView = view;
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
    // The keypad keys bt_0 to bt_9, bt_point and bt_00 all share the one handler. Their binding
    // order does not matter, because each key has its own listener and stored view.
    view = Utils.findRequiredView(source, R.id.bt_7, "method 'onViewClicked'");
    bt7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_8, "method 'onViewClicked'");
    bt8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_9, "method 'onViewClicked'");
    bt9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onViewClicked'");
    ivCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_4, "method 'onViewClicked'");
    bt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_5, "method 'onViewClicked'");
    bt5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_6, "method 'onViewClicked'");
    bt6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_1, "method 'onViewClicked'");
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_2, "method 'onViewClicked'");
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_3, "method 'onViewClicked'");
    bt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_0, "method 'onViewClicked'");
    bt0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_point, "method 'onViewClicked'");
    btPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_00, "method 'onViewClicked'");
    bt00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_select_pay_way, ll_member_type and ll_clerk are clickable rows bound the same way. The
    // matching display views and containers are separate, non-clickable fields above.
    view = Utils.findRequiredView(source, R.id.tv_select_pay_way, "method 'onViewClicked'");
    tvSelectPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_type, "method 'onViewClicked'");
    llMemberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clerk, "method 'onViewClicked'");
    llClerkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Captures target locally before nulling the field, so the rest of the method can still clear
   * the dialog's fields after this.target is null.
   */
  @Override
  public void unbind() {
    AddVipDialog target = this.target;
    // A second call finds target null and throws instead of dereferencing view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are nulled here. ivClose, et_member_birthday and
    // ll_sex are also listener holders and are handled again below.
    target.ivClose = null;
    target.et_member_card_no = null;
    target.et_member_name = null;
    target.tv_sex = null;
    target.tv_member_type = null;
    target.et_phone_num = null;
    target.et_member_birthday = null;
    target.et_introducer = null;
    target.tv_init_balance = null;
    target.vip_card_price = null;
    target.tv_clerk = null;
    target.tv_pay_way = null;
    target.et_sell_card_price = null;
    target.ll_member_type_container = null;
    target.ll_clerk_container = null;
    target.ll_payway_container = null;
    target.ll_sex = null;
    target.cb_print = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the dialog
    // no longer holds a listener that points back to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    etMemberBirthdayView.setOnClickListener(null);
    etMemberBirthdayView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    bt7View.setOnClickListener(null);
    bt7View = null;
    bt8View.setOnClickListener(null);
    bt8View = null;
    bt9View.setOnClickListener(null);
    bt9View = null;
    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
    bt4View.setOnClickListener(null);
    bt4View = null;
    bt5View.setOnClickListener(null);
    bt5View = null;
    bt6View.setOnClickListener(null);
    bt6View = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
    bt3View.setOnClickListener(null);
    bt3View = null;
    bt0View.setOnClickListener(null);
    bt0View = null;
    btPointView.setOnClickListener(null);
    btPointView = null;
    bt00View.setOnClickListener(null);
    bt00View = null;
    tvSelectPayWayView.setOnClickListener(null);
    tvSelectPayWayView = null;
    llMemberTypeView.setOnClickListener(null);
    llMemberTypeView = null;
    llClerkView.setOnClickListener(null);
    llClerkView = null;
  }
}
