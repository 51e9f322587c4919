/*
 * Wires DataSetActivity's view fields to views found under a root view and sends clicks on four of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * and casts it to the field's type. For each clickable view it also keeps that view in a field of
 * this binder, so unbind can detach the listener from the same object later. unbind clears the
 * activity's fields and the listeners and may run only once.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class DataSetActivity_ViewBinding implements Unbinder {
    private DataSetActivity target;

    private View viewBackImageView;
    private View viewRlUploadLog;
    private View viewLlUploadSaleFlow;
    private View viewLlUpdateData;

    /**
     * Uses the activity window's decor view as the search root, so setContentView must already
     * have run or the required lookups below fail.
     */
    public DataSetActivity_ViewBinding(DataSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DataSetActivity_ViewBinding(final DataSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException that names the quoted field if
        // the id is absent or the view has another type.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        // Kept only so unbind can remove the listener from this exact view.
        viewBackImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same handler, and the activity tells them
                // apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_upload_log, "field 'rl_upload_log' and method 'onViewClicked'");
        target.rl_upload_log = Utils.castView(view, R.id.rl_upload_log, "field 'rl_upload_log'", LinearLayout.class);
        viewRlUploadLog = view;
        // Same pattern as the back button: the view is found once, cast into the activity field,
        // stored here and given a debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upload_sale_flow, "field 'll_upload_sale_flow' and method 'onViewClicked'");
        target.ll_upload_sale_flow = Utils.castView(view, R.id.ll_upload_sale_flow, "field 'll_upload_sale_flow'", LinearLayout.class);
        viewLlUploadSaleFlow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update_data, "field 'll_update_data' and method 'onViewClicked'");
        target.ll_update_data = Utils.castView(view, R.id.ll_update_data, "field 'll_update_data'", LinearLayout.class);
        viewLlUpdateData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataSetActivity target = this.target;
        // target doubles as the "still bound" flag, so a second unbind fails here instead of
        // touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so even a failure part way through leaves the binder
        // marked as unbound.
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.rl_upload_log = null;
        target.ll_upload_sale_flow = null;
        target.ll_update_data = null;

        // Removing the listeners drops the anonymous classes' references to the activity held by
        // the views.
        viewBackImageView.setOnClickListener(null);
        viewBackImageView = null;
        viewRlUploadLog.setOnClickListener(null);
        viewRlUploadLog = null;
        viewLlUploadSaleFlow.setOnClickListener(null);
        viewLlUploadSaleFlow = null;
        viewLlUpdateData.setOnClickListener(null);
        viewLlUpdateData = null;
    }
}
