/*
 * Binds the views of MemberNotifyDetailActivity's layout to that activity's fields and wires two
 * click handlers, in ButterKnife's binding style. The constructor finds each view by id under a
 * source view, casts it to the field's type and assigns it. The back image and the open-new-bills
 * button also get a DebouncingOnClickListener that forwards to the activity's onViewClicked.
 * unbind reverses this: it nulls every field, detaches both listeners and drops the target. It can
 * succeed only once per binding.
 */
package com.jalrevo.activity.member;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.ByFlowLayout;
import com.jalrevo.view.widget.ByMemberSaleView;
import com.jalrevo.view.widget.MemberLabelTextView;

/**
 * A null target marks a binding that has already been unbound.
 */
public class MemberNotifyDetailActivity_ViewBinding implements Unbinder {
  private MemberNotifyDetailActivity target;

  /**
   * Kept apart from target.ivBack because unbind nulls that activity field before it removes this
   * view's listener.
   */
  private View ivBackView;

  /**
   * Plays the same role as ivBackView, for the open-new-bills button.
   */
  private View btOpenNewBillsView;

  /**
   * Entry point for an activity: the window's decor view is the root that is searched, so every id
   * below must exist somewhere in the activity's content.
   */
  public MemberNotifyDetailActivity_ViewBinding(MemberNotifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id. ButterKnife's Utils throws IllegalStateException naming the
   * field when a required view is missing or has the wrong type. A layout change that drops or
   * retypes one of these ids therefore fails here, at bind time, not later in the activity.
   */
  public MemberNotifyDetailActivity_ViewBinding(final MemberNotifyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back image is first fetched as a plain View because the same reference feeds both the
    // typed field and ivBackView for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled. doClick passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.ivMemberHead = Utils.findRequiredViewAsType(source, R.id.iv_member_head, "field 'ivMemberHead'", ImageView.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.tvMemberLabel = Utils.findRequiredViewAsType(source, R.id.tv_member_label, "field 'tvMemberLabel'", MemberLabelTextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.viewSex = Utils.findRequiredViewAsType(source, R.id.view_sex, "field 'viewSex'", LinearLayout.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvMemberGrade = Utils.findRequiredViewAsType(source, R.id.tv_member_grade, "field 'tvMemberGrade'", TextView.class);
    // viewLine is declared as a plain View, so no cast is done for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'tvIntoTime'", TextView.class);
    target.tvLastConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_last_consume_time, "field 'tvLastConsumeTime'", TextView.class);
    target.tvConsumeAmt = Utils.findRequiredViewAsType(source, R.id.tv_consume_amt, "field 'tvConsumeAmt'", TextView.class);
    target.clMemberInfo = Utils.findRequiredViewAsType(source, R.id.cl_member_info, "field 'clMemberInfo'", ConstraintLayout.class);
    target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    target.llVipMoney = Utils.findRequiredViewAsType(source, R.id.ll_vip_money, "field 'llVipMoney'", LinearLayout.class);
    target.tvVipPoint = Utils.findRequiredViewAsType(source, R.id.tv_vip_point, "field 'tvVipPoint'", TextView.class);
    target.llVipPoint = Utils.findRequiredViewAsType(source, R.id.ll_vip_point, "field 'llVipPoint'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.llVipTotal = Utils.findRequiredViewAsType(source, R.id.ll_vip_total, "field 'llVipTotal'", LinearLayout.class);
    target.clConsumeInfo = Utils.findRequiredViewAsType(source, R.id.cl_consume_info, "field 'clConsumeInfo'", ConstraintLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", ByFlowLayout.class);
    target.tvConsumeRecord = Utils.findRequiredViewAsType(source, R.id.tv_consume_record, "field 'tvConsumeRecord'", TextView.class);
    target.rbSaleSeven = Utils.findRequiredViewAsType(source, R.id.rb_sale_seven, "field 'rbSaleSeven'", RadioButton.class);
    target.rbSaleFifteen = Utils.findRequiredViewAsType(source, R.id.rb_sale_fifteen, "field 'rbSaleFifteen'", RadioButton.class);
    target.rbSaleThirty = Utils.findRequiredViewAsType(source, R.id.rb_sale_thirty, "field 'rbSaleThirty'", RadioButton.class);
    target.rbSaleSixty = Utils.findRequiredViewAsType(source, R.id.rb_sale_sixty, "field 'rbSaleSixty'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.byMemberSaleTable = Utils.findRequiredViewAsType(source, R.id.by_member_sale_table, "field 'byMemberSaleTable'", ByMemberSaleView.class);
    target.tvIntoRecord = Utils.findRequiredViewAsType(source, R.id.tv_into_record, "field 'tvIntoRecord'", TextView.class);
    target.rbIntoSeven = Utils.findRequiredViewAsType(source, R.id.rb_into_seven, "field 'rbIntoSeven'", RadioButton.class);
    target.rbIntoFifteen = Utils.findRequiredViewAsType(source, R.id.rb_into_fifteen, "field 'rbIntoFifteen'", RadioButton.class);
    target.rbIntoThirty = Utils.findRequiredViewAsType(source, R.id.rb_into_thirty, "field 'rbIntoThirty'", RadioButton.class);
    target.rbIntoSixty = Utils.findRequiredViewAsType(source, R.id.rb_into_sixty, "field 'rbIntoSixty'", RadioButton.class);
    target.rgIntoGroup = Utils.findRequiredViewAsType(source, R.id.rg_into_group, "field 'rgIntoGroup'", RadioGroup.class);
    target.rvIntoRecord = Utils.findRequiredViewAsType(source, R.id.rv_into_record, "field 'rvIntoRecord'", RecyclerView.class);
    target.tvGoodsRecord = Utils.findRequiredViewAsType(source, R.id.tv_goods_record, "field 'tvGoodsRecord'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Follows the same pattern as the back image: both clickable views route to the single
    // onViewClicked method, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_open_new_bills, "field 'btOpenNewBills' and method 'onViewClicked'");
    target.btOpenNewBills = Utils.castView(view, R.id.bt_open_new_bills, "field 'btOpenNewBills'", Button.class);
    btOpenNewBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNoIntoRecord = Utils.findRequiredViewAsType(source, R.id.ll_no_into_record, "field 'llNoIntoRecord'", LinearLayout.class);
    target.ivNoSale = Utils.findRequiredViewAsType(source, R.id.iv_no_sale, "field 'ivNoSale'", ImageView.class);
    target.tvNoSale = Utils.findRequiredViewAsType(source, R.id.tv_no_sale, "field 'tvNoSale'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a second unbind call
    // hits the null check and throws IllegalStateException instead of repeating the work.
    MemberNotifyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbinding; any
    // later access to these fields from the activity gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFilter = null;
    target.clHead = null;
    target.ivMemberHead = null;
    target.tvMemberNumber = null;
    target.tvMemberLabel = null;
    target.tvMemberName = null;
    target.ivSex = null;
    target.viewSex = null;
    target.tvPhoneNumber = null;
    target.tvMemberGrade = null;
    target.viewLine = null;
    target.tvIntoTime = null;
    target.tvLastConsumeTime = null;
    target.tvConsumeAmt = null;
    target.clMemberInfo = null;
    target.tvVipMoney = null;
    target.llVipMoney = null;
    target.tvVipPoint = null;
    target.llVipPoint = null;
    target.tvTotalMoney = null;
    target.llVipTotal = null;
    target.clConsumeInfo = null;
    target.tvLabel = null;
    target.flowLayout = null;
    target.tvConsumeRecord = null;
    target.rbSaleSeven = null;
    target.rbSaleFifteen = null;
    target.rbSaleThirty = null;
    target.rbSaleSixty = null;
    target.rgGroup = null;
    target.byMemberSaleTable = null;
    target.tvIntoRecord = null;
    target.rbIntoSeven = null;
    target.rbIntoFifteen = null;
    target.rbIntoThirty = null;
    target.rbIntoSixty = null;
    target.rgIntoGroup = null;
    target.rvIntoRecord = null;
    target.tvGoodsRecord = null;
    target.scrollView = null;
    target.btOpenNewBills = null;
    target.llNoIntoRecord = null;
    target.ivNoSale = null;
    target.tvNoSale = null;

    // Listeners are removed through the kept View references, since the matching target fields
    // were already nulled above. This also drops the anonymous listeners' references to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btOpenNewBillsView.setOnClickListener(null);
    btOpenNewBillsView = null;
  }
}
