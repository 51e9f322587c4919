/*
 * Binds the views of MemberHairpinActivity's layout to its fields and routes clicks back to it.
 * The constructors look up each required id under a root view, cast it to the field's type and
 * store it on the activity. Thirteen of the views also get a debounced click listener that
 * forwards to the activity's single onViewClicked method. Those same thirteen views are kept in
 * this object so that unbind can detach their listeners after nulling the activity's fields. One
 * binding must be unbound exactly once.
 */
package com.jalrevo.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class MemberHairpinActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind uses null as its "already cleared" marker.
   */
  private MemberHairpinActivity target;

  /**
   * Each ...View field holds the exact view that received a click listener. Unbind then detaches
   * it through this reference, because the matching activity field has already been nulled by that
   * point.
   */
  private View ivBackView;

  private View ivSearchView;

  private View tvMemberSexView;

  private View etMemberTypeView;

  private View etMemberBirthdayView;

  private View tvMemberLunisolarView;

  private View etClerkManView;

  private View etPayWayView;

  private View btSendCardView;

  private View llMemberType2View;

  private View ivScanView;

  private View rlArrearsView;

  private View etTjpeopleView;

  /**
   * The search root is the window's decor view, so the activity must have set its content view
   * before this runs. Otherwise the first required lookup throws.
   */
  public MemberHairpinActivity_ViewBinding(MemberHairpinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order. If an id is missing, or its view has the wrong class, the call
   * throws at that point, and the fields assigned before it stay set on the activity.
   */
  public MemberHairpinActivity_ViewBinding(final MemberHairpinActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is absent under source. The description
    // string names the field and the method, and it only feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the class does not match.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method. The activity must tell the
        // clicked views apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMemberNo = Utils.findRequiredViewAsType(source, R.id.et_member_no, "field 'etMemberNo'", EditText.class);
    target.etMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'etMemberName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_sex, "field 'tvMemberSex' and method 'onViewClicked'");
    target.tvMemberSex = Utils.castView(view, R.id.tv_member_sex, "field 'tvMemberSex'", TextView.class);
    tvMemberSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_member_type, "field 'etMemberType' and method 'onViewClicked'");
    target.etMemberType = Utils.castView(view, R.id.et_member_type, "field 'etMemberType'", EditText.class);
    etMemberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_member_birthday, "field 'etMemberBirthday' and method 'onViewClicked'");
    target.etMemberBirthday = Utils.castView(view, R.id.et_member_birthday, "field 'etMemberBirthday'", EditText.class);
    etMemberBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_lunisolar, "field 'tvMemberLunisolar' and method 'onViewClicked'");
    target.tvMemberLunisolar = Utils.castView(view, R.id.tv_member_lunisolar, "field 'tvMemberLunisolar'", TextView.class);
    tvMemberLunisolarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIntroduceMan = Utils.findRequiredViewAsType(source, R.id.et_introduce_man, "field 'etIntroduceMan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_clerk_man, "field 'etClerkMan' and method 'onViewClicked'");
    target.etClerkMan = Utils.castView(view, R.id.et_clerk_man, "field 'etClerkMan'", EditText.class);
    etClerkManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMemberAddress = Utils.findRequiredViewAsType(source, R.id.et_member_address, "field 'etMemberAddress'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.etCardPrice = Utils.findRequiredViewAsType(source, R.id.et_card_price, "field 'etCardPrice'", EditText.class);
    target.etInitPrice = Utils.findRequiredViewAsType(source, R.id.et_init_price, "field 'etInitPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_pay_way, "field 'etPayWay' and method 'onViewClicked'");
    target.etPayWay = Utils.castView(view, R.id.et_pay_way, "field 'etPayWay'", EditText.class);
    etPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReceiveMoney = Utils.findRequiredViewAsType(source, R.id.et_receive_money, "field 'etReceiveMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_card, "field 'btSendCard' and method 'onViewClicked'");
    target.btSendCard = Utils.castView(view, R.id.bt_send_card, "field 'btSendCard'", Button.class);
    btSendCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    // The description strings use the activity's own field names, such as ll_member_type2, so a
    // failure message points at the right field.
    view = Utils.findRequiredView(source, R.id.ll_member_type2, "field 'll_member_type2' and method 'onViewClicked'");
    // The view with id ll_member_type2 must be a LinearLayout or a subclass of it, or this cast
    // throws.
    target.ll_member_type2 = Utils.castView(view, R.id.ll_member_type2, "field 'll_member_type2'", LinearLayout.class);
    llMemberType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_member_type2 = Utils.findRequiredViewAsType(source, R.id.et_member_type2, "field 'et_member_type2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here: member_pwd is filled from R.id.et_phone_pwd. Renaming
    // either one means changing this line too.
    target.member_pwd = Utils.findRequiredViewAsType(source, R.id.et_phone_pwd, "field 'member_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_arrears, "field 'rl_arrears' and method 'onViewClicked'");
    // The view with id rl_arrears must be a LinearLayout or a subclass of it in the layout, or
    // castView throws.
    target.rl_arrears = Utils.castView(view, R.id.rl_arrears, "field 'rl_arrears'", LinearLayout.class);
    rlArrearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_arrears = Utils.findRequiredViewAsType(source, R.id.et_arrears, "field 'et_arrears'", TextView.class);
    target.etArrearsValue = Utils.findRequiredViewAsType(source, R.id.et_arrears_value, "field 'etArrearsValue'", EditText.class);
    target.llArrearsValue = Utils.findRequiredViewAsType(source, R.id.ll_arrears_value, "field 'llArrearsValue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_tjpeople, "field 'et_tjpeople' and method 'onViewClicked'");
    target.et_tjpeople = Utils.castView(view, R.id.et_tjpeople, "field 'et_tjpeople'", EditText.class);
    etTjpeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding by nulling every view field on the activity and detaching the thirteen
   * click listeners. It is meant to run once, when the activity no longer needs its views.
   */
  @Override
  public void unbind() {
    MemberHairpinActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a later call hits the guard above even if
    // something below throws.
    this.target = null;

    // Nulls all 30 view fields on the activity so it stops referencing the view tree. Activity
    // code that touches these fields after unbind gets a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.etMemberNo = null;
    target.etMemberName = null;
    target.tvMemberSex = null;
    target.etMemberType = null;
    target.etPhoneNum = null;
    target.etMemberBirthday = null;
    target.tvMemberLunisolar = null;
    target.etIntroduceMan = null;
    target.etClerkMan = null;
    target.etMemberAddress = null;
    target.etMark = null;
    target.etCardPrice = null;
    target.etInitPrice = null;
    target.etPayWay = null;
    target.etReceiveMoney = null;
    target.btSendCard = null;
    target.cbSwitch = null;
    target.ll_member_type2 = null;
    target.et_member_type2 = null;
    target.iv_scan = null;
    target.member_pwd = null;
    target.rl_arrears = null;
    target.et_arrears = null;
    target.etArrearsValue = null;
    target.llArrearsValue = null;
    target.et_tjpeople = null;

    // Each anonymous listener captured target. Detaching the listeners breaks the chain from the
    // views back to the activity, and nulling the stored view lets this object drop the views too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvMemberSexView.setOnClickListener(null);
    tvMemberSexView = null;
    etMemberTypeView.setOnClickListener(null);
    etMemberTypeView = null;
    etMemberBirthdayView.setOnClickListener(null);
    etMemberBirthdayView = null;
    tvMemberLunisolarView.setOnClickListener(null);
    tvMemberLunisolarView = null;
    etClerkManView.setOnClickListener(null);
    etClerkManView = null;
    etPayWayView.setOnClickListener(null);
    etPayWayView = null;
    btSendCardView.setOnClickListener(null);
    btSendCardView = null;
    llMemberType2View.setOnClickListener(null);
    llMemberType2View = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rlArrearsView.setOnClickListener(null);
    rlArrearsView = null;
    etTjpeopleView.setOnClickListener(null);
    etTjpeopleView = null;
  }
}
