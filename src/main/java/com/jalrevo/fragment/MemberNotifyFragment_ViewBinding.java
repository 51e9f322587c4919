/*
 * Connects MemberNotifyFragment to its layout: the constructor finds seven views by id, stores
 * them in the fragment's package-visible fields and sets debounced click listeners on the three
 * header layouts that forward to onViewClicked. unbind reverses this exactly once: it sets the
 * fragment's fields to null and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package com.jalrevo.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class MemberNotifyFragment_ViewBinding implements Unbinder {
    private MemberNotifyFragment target;

    /**
     * Kept so that unbind can remove the listeners after the fragment's own fields have been set
     * to null.
     */
    private View clIntoTimeView;
    private View clConsumeTimeView;
    private View clMemberGradeView;

    public MemberNotifyFragment_ViewBinding(final MemberNotifyFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw, naming the quoted field, if the layout lacks the id, so
        // the layout must define every id used here.
        target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'tvIntoTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_into_time, "field 'clIntoTime' and method 'onViewClicked'");
        target.clIntoTime = Utils.castView(view, R.id.cl_into_time, "field 'clIntoTime'", ConstraintLayout.class);
        clIntoTimeView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps on a header
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_consume_time, "field 'tvConsumeTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_consume_time, "field 'clConsumeTime' and method 'onViewClicked'");
        target.clConsumeTime = Utils.castView(view, R.id.cl_consume_time, "field 'clConsumeTime'", ConstraintLayout.class);
        clConsumeTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_member_grade, "field 'clMemberGrade' and method 'onViewClicked'");
        target.clMemberGrade = Utils.castView(view, R.id.cl_member_grade, "field 'clMemberGrade'", ConstraintLayout.class);
        clMemberGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
        target.tvMemberGrade = Utils.findRequiredViewAsType(source, R.id.tv_member_grade, "field 'tvMemberGrade'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberNotifyFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIntoTime = null;
        target.clIntoTime = null;
        target.tvConsumeTime = null;
        target.clConsumeTime = null;
        target.clMemberGrade = null;
        target.rvMember = null;
        target.tvMemberGrade = null;

        // Removing the listeners stops the views from holding references back to the fragment
        // through these anonymous classes.
        clIntoTimeView.setOnClickListener(null);
        clIntoTimeView = null;
        clConsumeTimeView.setOnClickListener(null);
        clConsumeTimeView = null;
        clMemberGradeView.setOnClickListener(null);
        clMemberGradeView = null;
    }
}
