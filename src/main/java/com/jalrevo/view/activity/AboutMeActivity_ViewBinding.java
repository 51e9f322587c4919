/*
 * Connects AboutMeActivity to its layout by finding each view by id in a root view and storing it
 * in the activity's field. Clicks on the back button, the agreement and privacy rows and the
 * record line are routed to onViewClicked, which tells them apart by id. The four clickable views
 * are kept here so that unbind can remove their listeners. unbind clears every bound field and
 * listener and throws if run twice.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    private AboutMeActivity target;

    private View backImageViewView;
    private View clUserXyView;
    private View tvRecordView;
    private View clUserProtocolView;

    @UiThread
    public AboutMeActivity_ViewBinding(AboutMeActivity target) {
        // Searches the window's decor view, so setContentView must run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
        this.target = target;

        // Throws with the quoted field description if the id is missing or the view has another
        // type.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Found as a plain View so that one lookup both fills the field and receives the listener.
        backImageViewView = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(backImageViewView, R.id.backImageView, "field 'backImageView'", ImageView.class);
        // The debouncing listener ignores further clicks until the first is handled, so rapid taps
        // reach onViewClicked once.
        backImageViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        clUserProtocolView = Utils.findRequiredView(source, R.id.cl_user_protocol, "field 'cl_user_protocol' and method 'onViewClicked'");
        target.cl_user_protocol = Utils.castView(clUserProtocolView, R.id.cl_user_protocol, "field 'cl_user_protocol'", ConstraintLayout.class);
        clUserProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_Version = Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tv_Version'", TextView.class);
        tvRecordView = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onViewClicked'");
        target.tv_record = Utils.castView(tvRecordView, R.id.tv_record, "field 'tv_record'", TextView.class);
        tvRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logo view has no click handling, so no reference to it is kept here.
        target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
        clUserXyView = Utils.findRequiredView(source, R.id.cl_user_xy, "field 'cl_user_xy' and method 'onViewClicked'");
        target.cl_user_xy = Utils.castView(clUserXyView, R.id.cl_user_xy, "field 'cl_user_xy'", ConstraintLayout.class);
        clUserXyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Cleared before the fields are reset, so a second call throws instead of touching views
        // that are already nulled.
        AboutMeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.tvName = null;
        target.cl_user_protocol = null;
        target.tv_Version = null;
        target.tv_record = null;
        target.img_logo = null;
        target.cl_user_xy = null;

        // Each kept view drops its listener, which holds the activity, before the reference itself
        // is released.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        clUserProtocolView.setOnClickListener(null);
        clUserProtocolView = null;
        tvRecordView.setOnClickListener(null);
        tvRecordView = null;
        clUserXyView.setOnClickListener(null);
        clUserXyView = null;
    }
}
