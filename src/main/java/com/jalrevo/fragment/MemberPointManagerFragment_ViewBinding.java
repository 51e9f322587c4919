/*
 * Binds the views of MemberPointManagerFragment's layout to that fragment's fields by resource id,
 * using ButterKnife's lookup helpers, and wires four of them to the fragment's onViewClicked. The
 * constructor does all lookups in one pass over the given root view. Any required id that is
 * absent, or whose view has the wrong type, fails with an exception that quotes the field
 * description string. The four clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. The fragment's fields stay set until unbind is called, and
 * unbind can run only once.
 */
package com.jalrevo.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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

public class MemberPointManagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and later cleared; nulling it in unbind is what marks the
   * bindings as released.
   */
  private MemberPointManagerFragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners; views
   * bound without a listener are not stored here.
   */
  private View ivSearchView;

  private View clPayWayView;

  private View btSendCardView;

  private View ivDeleteView;

  public MemberPointManagerFragment_ViewBinding(final MemberPointManagerFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the error raised when the id is missing or the view
    // is not an EditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Clickable views are looked up untyped first, because the same View instance is needed both
    // for the cast into the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so rapid taps call onViewClicked once; the fragment tells the four sources
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberSex = Utils.findRequiredViewAsType(source, R.id.tv_member_sex, "field 'tvMemberSex'", TextView.class);
    // Bound to tv_member_type_, an id that differs from tv_member_type on the next line only by
    // the trailing underscore; swapping them would put each label in the other field.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_member_type_, "field 'tvType'", TextView.class);
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMemberPoint = Utils.findRequiredViewAsType(source, R.id.tv_member_point, "field 'tvMemberPoint'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalTake = Utils.findRequiredViewAsType(source, R.id.tv_total_take, "field 'tvTotalTake'", TextView.class);
    target.tvTake = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tvTake'", TextView.class);
    target.tvClerkMan = Utils.findRequiredViewAsType(source, R.id.tv_clerk_man, "field 'tvClerkMan'", TextView.class);
    // The id is tv_clerk but the field is typed EditText, so the layout view with this id must be
    // an EditText or the cast throws.
    target.etClerk = Utils.findRequiredViewAsType(source, R.id.tv_clerk, "field 'etClerk'", EditText.class);
    target.clClerkMan = Utils.findRequiredViewAsType(source, R.id.cl_clerk_man, "field 'clClerkMan'", ConstraintLayout.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.etReceiveMoney = Utils.findRequiredViewAsType(source, R.id.et_receive_money, "field 'etReceiveMoney'", EditText.class);
    target.clReceiveMoney = Utils.findRequiredViewAsType(source, R.id.cl_receive_money, "field 'clReceiveMoney'", ConstraintLayout.class);
    target.tvInitPrice = Utils.findRequiredViewAsType(source, R.id.tv_init_price, "field 'tvInitPrice'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
    target.clSendPrice = Utils.findRequiredViewAsType(source, R.id.cl_send_price, "field 'clSendPrice'", ConstraintLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.etPayWay = Utils.findRequiredViewAsType(source, R.id.et_pay_way, "field 'etPayWay'", EditText.class);
    // The click handler is set on the pay-way container rather than on the EditText inside it.
    view = Utils.findRequiredView(source, R.id.cl_pay_way, "field 'clPayWay' and method 'onViewClicked'");
    target.clPayWay = Utils.castView(view, R.id.cl_pay_way, "field 'clPayWay'", ConstraintLayout.class);
    clPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvExchange = Utils.findRequiredViewAsType(source, R.id.rv_exchange, "field 'rvExchange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_send_card, "field 'btSendCard' and method 'onViewClicked'");
    target.btSendCard = Utils.castView(view, R.id.bt_send_card, "field 'btSendCard'", Button.class);
    btSendCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    // iv_scan is bound without a listener here, so any click handling for it must be set up by the
    // fragment itself.
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
  }

  /**
   * Releases everything the constructor set, so the fragment holds no views after its view is
   * destroyed.
   */
  @Override
  public void unbind() {
    MemberPointManagerFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the guard above trips even if a later step throws.
    this.target = null;

    target.etSearch = null;
    target.ivSearch = null;
    target.tvMemberNo = null;
    target.tvMemberName = null;
    target.tvMemberSex = null;
    target.tvType = null;
    target.tvMemberType = null;
    target.tvPhoneNum = null;
    target.tvPhone = null;
    target.tvMemberPoint = null;
    target.tvPoint = null;
    target.tvMemberPrice = null;
    target.tvPrice = null;
    target.tvTotalTake = null;
    target.tvTake = null;
    target.tvClerkMan = null;
    target.etClerk = null;
    target.clClerkMan = null;
    target.tvReceiveMoney = null;
    target.etReceiveMoney = null;
    target.clReceiveMoney = null;
    target.tvInitPrice = null;
    target.tvSendPrice = null;
    target.clSendPrice = null;
    target.tvPayWay = null;
    target.etPayWay = null;
    target.clPayWay = null;
    target.rvExchange = null;
    target.btSendCard = null;
    target.llTitle = null;
    target.ivDelete = null;
    target.cbSwitch = null;
    target.tvTotalPoint = null;
    target.clHead = null;
    target.iv_scan = null;

    // Removing each listener matters because the anonymous listeners reference target; a view that
    // outlived this binding would otherwise keep the fragment reachable and could still call
    // onViewClicked.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    clPayWayView.setOnClickListener(null);
    clPayWayView = null;
    btSendCardView.setOnClickListener(null);
    btSendCardView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
