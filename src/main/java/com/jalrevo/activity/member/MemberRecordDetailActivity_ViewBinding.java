/*
 * Fills the view fields of a MemberRecordDetailActivity from a root view and sends clicks on nine
 * of those views to the activity's onViewClicked, then undoes both in unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one. That constructor looks up
 * each id in the source view, casts it to the field's type and stores it on the target. Each
 * clickable view is also kept in a private field of this binding so that unbind can detach its
 * listener. unbind may run only once per binding; a second call throws IllegalStateException.
 */
package com.jalrevo.activity.member;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class MemberRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MemberRecordDetailActivity target;

  /**
   * Each of these nine fields holds one view that got a click listener, so unbind can remove it.
   * Views bound without a listener are not kept here.
   */
  private View view7f0902c3;

  private View view7f090768;

  private View view7f09032c;

  private View view7f090767;

  private View view7f090958;

  private View view7f09094e;

  private View view7f09094d;

  private View view7f09094f;

  private View view7f0908fd;

  public MemberRecordDetailActivity_ViewBinding(MemberRecordDetailActivity target) {
    // Searching the decor view covers the whole window, so setContentView must already have run or
    // the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public MemberRecordDetailActivity_ViewBinding(final MemberRecordDetailActivity target,
                                                View source) {
    this.target = target;

    View view;
    // Clickable views take two steps: findRequiredView, then castView to the field type. The
    // description string names the field and method and is only used in the error raised when the
    // view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0902c3 = view;
    // The debouncing listener drops quick repeat taps. It passes the tapped view on, so the one
    // onViewClicked method can tell which of the nine views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call and are not kept by the
    // binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view7f090768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_failed_bills, "field 'tvFailedBills' and method 'onViewClicked'");
    target.tvFailedBills = Utils.castView(view, R.id.tv_failed_bills, "field 'tvFailedBills'", TextView.class);
    view7f090767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four period views (today, this week, this month, this year) are wired the same way and
    // all report to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onViewClicked'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    view7f090958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_week, "field 'tv_this_week' and method 'onViewClicked'");
    target.tv_this_week = Utils.castView(view, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
    view7f09094e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_month, "field 'tv_this_month' and method 'onViewClicked'");
    target.tv_this_month = Utils.castView(view, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    view7f09094d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_year, "field 'tv_this_year' and method 'onViewClicked'");
    target.tv_this_year = Utils.castView(view, R.id.tv_this_year, "field 'tv_this_year'", TextView.class);
    view7f09094f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'll_member_info'", LinearLayout.class);
    target.time_select_ll = Utils.findRequiredViewAsType(source, R.id.time_select_ll, "field 'time_select_ll'", LinearLayout.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.cl_search = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'cl_search'", ConstraintLayout.class);
    target.tv_member_no = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tv_member_no'", TextView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_member_phone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tv_member_phone'", TextView.class);
    target.tv_member_address = Utils.findRequiredViewAsType(source, R.id.tv_member_address, "field 'tv_member_address'", TextView.class);
    // The member-select view is the last of the nine clickable views and is stored in
    // view7f0908fd.
    view = Utils.findRequiredView(source, R.id.tv_select_member, "field 'tv_select_member' and method 'onViewClicked'");
    target.tv_select_member = Utils.castView(view, R.id.tv_select_member, "field 'tv_select_member'", TextView.class);
    view7f0908fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name_money_or_point = Utils.findRequiredViewAsType(source, R.id.tv_name_money_or_point, "field 'tv_name_money_or_point'", TextView.class);
    target.tv_money_or_point_num = Utils.findRequiredViewAsType(source, R.id.tv_money_or_point_num, "field 'tv_money_or_point_num'", TextView.class);
    target.ll_name_info = Utils.findRequiredViewAsType(source, R.id.ll_name_info, "field 'll_name_info'", LinearLayout.class);
    // These lookups use ids whose spelling differs from the field names (tV_name_key goes to
    // tv_name, tV_info_v goes to tV_info). Renaming either side means changing this line to match.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tV_name_key, "field 'tv_name'", TextView.class);
    target.tV_info = Utils.findRequiredViewAsType(source, R.id.tV_info_v, "field 'tV_info'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberRecordDetailActivity target = this.target;
    // A binding that has already been unbound has a null target, so a second call stops here
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so even if a later step throws, the next
    // unbind still hits the check above.
    this.target = null;

    // Nulling every bound field leaves the activity with no references to these views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvFilter = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tvFailedBills = null;
    target.tv_today = null;
    target.tv_this_week = null;
    target.tv_this_month = null;
    target.tv_this_year = null;
    target.ll_member_info = null;
    target.time_select_ll = null;
    target.iv_scan = null;
    target.cl_search = null;
    target.tv_member_no = null;
    target.tv_member_name = null;
    target.tv_member_phone = null;
    target.tv_member_address = null;
    target.tv_select_member = null;
    target.tv_name_money_or_point = null;
    target.tv_money_or_point_num = null;
    target.ll_name_info = null;
    target.tv_name = null;
    target.tV_info = null;

    // Each anonymous listener captures the final target, so a view would keep the activity
    // reachable until its listener is removed. Setting the field to null then drops the binding's
    // own reference to the view.
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f090768.setOnClickListener(null);
    view7f090768 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f090767.setOnClickListener(null);
    view7f090767 = null;
    view7f090958.setOnClickListener(null);
    view7f090958 = null;
    view7f09094e.setOnClickListener(null);
    view7f09094e = null;
    view7f09094d.setOnClickListener(null);
    view7f09094d = null;
    view7f09094f.setOnClickListener(null);
    view7f09094f = null;
    view7f0908fd.setOnClickListener(null);
    view7f0908fd = null;
  }
}
