/*
 * Wires the activity's fields to views in its layout and routes clicks on six of them to
 * onViewClicked. The constructor looks up each view by id and fails if a required one is missing.
 * unbind undoes every step, clearing the activity's fields and the click listeners, and may run
 * only once per binding.
 */
package com.jalrevo.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Des:会员进店提醒
 */
public class MemberIntoShopNotifyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind, which also uses its null value to detect
     * a second call.
     */
    private MemberIntoShopNotifyActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View tvFilterView;
    private View ivBackView;
    private View ivSearchView;
    private View clIntoTimeView;
    private View clConsumeTimeView;
    private View clMemberGradeView;

    @UiThread
    public MemberIntoShopNotifyActivity_ViewBinding(MemberIntoShopNotifyActivity target) {
        // Searches from the window's decor view, so the content view must already be set; onCreate
        // calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberIntoShopNotifyActivity_ViewBinding(final MemberIntoShopNotifyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_filter is both a field and a click target, so it is found once, cast for the field,
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterView = view;
        // The debouncing listener ignores a click that comes too soon after another, so a double
        // tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'tvIntoTime'", TextView.class);
        target.tvConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_consume_time, "field 'tvConsumeTime'", TextView.class);
        target.tvMemberGrade = Utils.findRequiredViewAsType(source, R.id.tv_member_grade, "field 'tvMemberGrade'", TextView.class);
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
        // These views are click targets only; no activity field holds them, just the private
        // fields here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_into_time, "method 'onViewClicked'");
        clIntoTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_consume_time, "method 'onViewClicked'");
        clConsumeTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_member_grade, "method 'onViewClicked'");
        clMemberGradeView = view;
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
        MemberIntoShopNotifyActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity without references to views that unbind has
        // released.
        target.tvTitle = null;
        target.tvFilter = null;
        target.etSearch = null;
        target.tvIntoTime = null;
        target.tvConsumeTime = null;
        target.tvMemberGrade = null;
        target.rvMember = null;

        // Removing each listener stops the views from keeping the anonymous classes, and through
        // them the activity, reachable.
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        clIntoTimeView.setOnClickListener(null);
        clIntoTimeView = null;
        clConsumeTimeView.setOnClickListener(null);
        clConsumeTimeView = null;
        clMemberGradeView.setOnClickListener(null);
        clMemberGradeView = null;
    }
}
