package com.jalrevo.activity.stockadjust;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Binds views from EditStockPlanActivity's layout into its fields and sends clicks from ten views
 * to its single onViewClicked(View). unbind() reverses both.
 */
public class EditStockPlanActivity_ViewBinding implements Unbinder {
    private EditStockPlanActivity target;

    private View view2131296351;
    private View view2131298662;
    private View view2131298288;
    private View view2131298612;
    private View view2131296415;
    private View view2131297015;
    private View view2131296393;
    private View view2131297020;
    private View view2131297082;
    private View view2131297092;

    /**
     * Searches from the window's decor view, so the content view must already be set or every
     * required lookup throws.
     */
    public EditStockPlanActivity_ViewBinding(EditStockPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent under source or the view has another type, and the
     * quoted text names the field or method in that error. A failure part way leaves the earlier
     * fields and listeners in place.
     */
    public EditStockPlanActivity_ViewBinding(final EditStockPlanActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        view2131296351 = view;
        // The debouncing listener ignores a repeat click that lands before the previous one is
        // released, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method with the clicked view, so onViewClicked
                // must tell the sources apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.clDetail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'clDetail'", ConstraintLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_method, "field 'tvMethod' and method 'onViewClicked'");
        target.tvMethod = Utils.castView(view2, R.id.tv_method, "field 'tvMethod'", TextView.class);
        view2131298288 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
        target.tvStore = Utils.castView(view3, R.id.tv_store, "field 'tvStore'", TextView.class);
        view2131298612 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view4, R.id.tv_type, "field 'tvType'", TextView.class);
        view2131298662 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view5, R.id.bt_save, "field 'btSave'", Button.class);
        view2131296415 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'onViewClicked'");
        target.ivLock = Utils.castView(view6, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        view2131297015 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
        target.btDelete = Utils.castView(view7, R.id.bt_delete, "field 'btDelete'", Button.class);
        view2131296393 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_method, iv_store and iv_type only get a listener, with no field on the activity. The
        // stored reference exists so unbind() can detach that listener.
        View view8 = Utils.findRequiredView(source, R.id.iv_method, "method 'onViewClicked'");
        view2131297020 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.iv_store, "method 'onViewClicked'");
        view2131297082 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.iv_type, "method 'onViewClicked'");
        view2131297092 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditStockPlanActivity target = this.target;
        // A second unbind() throws here, since the first one clears this.target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these nulls the activity holds no bound views. Clicks can still reach it until the
        // listeners below are removed, because each listener captured the constructor's target
        // rather than this.target.
        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.tvNo = null;
        target.tvMan = null;
        target.tvTime = null;
        target.clDetail = null;
        target.etName = null;
        target.tvMethod = null;
        target.tvStore = null;
        target.tvType = null;
        target.tvLock = null;
        target.btSave = null;
        target.ivLock = null;
        target.btDelete = null;

        // Clearing each listener drops that view's reference to the activity through the captured
        // target.
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131298288.setOnClickListener(null);
        view2131298288 = null;
        view2131298612.setOnClickListener(null);
        view2131298612 = null;
        view2131298662.setOnClickListener(null);
        view2131298662 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131297015.setOnClickListener(null);
        view2131297015 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131297020.setOnClickListener(null);
        view2131297020 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131297092.setOnClickListener(null);
        view2131297092 = null;
    }
}
