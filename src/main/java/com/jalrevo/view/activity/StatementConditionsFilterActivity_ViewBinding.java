/*
 * Finds each view the activity needs inside a given root view, casts it and stores it into the
 * activity's fields. Nine of those views also get a debouncing click listener that sends every
 * click to target.onViewClicked, which tells them apart by view id. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners later. The binding
 * must be built after the activity's content view exists, and unbind may run only once: it clears
 * the activity's view fields and every listener this constructor set.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class StatementConditionsFilterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
     * detected.
     */
    private StatementConditionsFilterActivity target;

    /**
     * The nine clickable views, kept only so unbind can remove their listeners; names are used as
     * they stand.
     */
    private View view7f080095;
    private View view7f08025d;
    private View view7f080262;
    private View view7f0802f3;
    private View view7f0802fd;
    private View view7f08030c;
    private View view7f08030f;
    private View view7f08022d;
    private View view7f080233;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run or
     * the required lookups below fail.
     */
    public StatementConditionsFilterActivity_ViewBinding(StatementConditionsFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required, so one missing id or wrong view type stops the whole binding
     * instead of leaving a null field.
     */
    public StatementConditionsFilterActivity_ViewBinding(final StatementConditionsFilterActivity target, View source) {
        this.target = target;

        // Finds and casts in one step; the quoted description only feeds the error message when
        // the view is missing or has another type.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // For clickable views the lookup and the cast are split, so the uncast View can be saved
        // in a field and given a listener.
        View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        view7f080095 = view;
        // The listener drops a click that comes while an earlier click from any such listener is
        // still pending on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners forward the same way; the activity's switch on p0's id
                // decides what happens.
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
        target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
        view7f08030c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
        target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        view7f08030f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The date row itself is bound but not clickable; date clicks come only from the two text
        // views inside it.
        target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", RelativeLayout.class);
        target.tvSelectCategory = Utils.findRequiredViewAsType(source, R.id.tv_select_category, "field 'tvSelectCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_category, "field 'llSelectCategory' and method 'onViewClicked'");
        target.llSelectCategory = Utils.castView(view, R.id.ll_select_category, "field 'llSelectCategory'", LinearLayout.class);
        view7f0802f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClientHint = Utils.findRequiredViewAsType(source, R.id.tv_client_hint, "field 'tvClientHint'", TextView.class);
        target.tvSelectClient = Utils.findRequiredViewAsType(source, R.id.tv_select_client, "field 'tvSelectClient'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_client, "field 'llSelectClient' and method 'onViewClicked'");
        target.llSelectClient = Utils.castView(view, R.id.ll_select_client, "field 'llSelectClient'", LinearLayout.class);
        view7f0802fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_brand, "field 'llSelectBrand' and method 'onViewClicked'");
        target.llSelectBrand = Utils.castView(view, R.id.ll_select_brand, "field 'llSelectBrand'", LinearLayout.class);
        view7f08025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_select_store = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tv_select_store'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_store, "field 'll_select_store' and method 'onViewClicked'");
        target.ll_select_store = Utils.castView(view, R.id.ll_select_store, "field 'll_select_store'", LinearLayout.class);
        view7f080262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The reset and finish buttons use the same single click handler as the filter rows.
        view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
        target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
        view7f080233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
        target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
        view7f08022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and cleared first, so a second unbind throws instead of touching
        // views that were already released.
        StatementConditionsFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from holding on to views after the binding is
        // released.
        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.tvSelectDateEnd = null;
        target.tvSelectDate = null;
        target.llSelectDate = null;
        target.tvSelectCategory = null;
        target.llSelectCategory = null;
        target.tvClientHint = null;
        target.tvSelectClient = null;
        target.llSelectClient = null;
        target.tvSelectBrand = null;
        target.llSelectBrand = null;
        target.tv_select_store = null;
        target.ll_select_store = null;
        target.btReset = null;
        target.btFinish = null;

        // Removing each listener drops the view's reference to the anonymous listener, which in
        // turn holds the activity.
        view7f080095.setOnClickListener(null);
        view7f080095 = null;
        view7f08030c.setOnClickListener(null);
        view7f08030c = null;
        view7f08030f.setOnClickListener(null);
        view7f08030f = null;
        view7f0802f3.setOnClickListener(null);
        view7f0802f3 = null;
        view7f0802fd.setOnClickListener(null);
        view7f0802fd = null;
        view7f08025d.setOnClickListener(null);
        view7f08025d = null;
        view7f080262.setOnClickListener(null);
        view7f080262 = null;
        view7f080233.setOnClickListener(null);
        view7f080233 = null;
        view7f08022d.setOnClickListener(null);
        view7f08022d = null;
    }
}
