/*
 * Connects a CashCollectionStatisticsActivity to the views of its layout. The constructor looks up
 * each view by id and stores it in the activity's matching field. For ten clickable views it also
 * installs a debouncing listener that forwards every click to the activity's single onViewClicked
 * method. unbind reverses all of this, nulling the activity's fields and detaching the ten
 * listeners, and it can succeed only once per binding. The activity's fields must be visible from
 * this package because they are assigned directly rather than through setters.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class CashCollectionStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound: set in the constructor and cleared at the start of unbind, so a null
     * value means the binding has already been released.
     */
    private CashCollectionStatisticsActivity target;

    /**
     * The ten clickable views are kept here only so unbind can remove their listeners. The
     * activity's own fields are nulled before that step, so these references are the only way left
     * to reach those views.
     */
    private View backImageViewView;
    private View tvRightView;
    private View tvTodayView;
    private View tvYesterdayView;
    private View tvThisWeekView;
    private View tvCustomMadeView;
    private View tvSelectStartTimeView;
    private View tvSelectEndTimeView;
    private View tvInquireView;
    private View tvPrintView;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set; otherwise every required lookup below fails.
     */
    public CashCollectionStatisticsActivity_ViewBinding(CashCollectionStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Each findRequired call throws with its quoted description when
     * the id is absent, and the cast variants also throw when the view is not of the requested
     * type. One missing or mistyped view therefore aborts the whole binding with a message naming
     * the field.
     */
    public CashCollectionStatisticsActivity_ViewBinding(final CashCollectionStatisticsActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view between its lookup, its cast and its listener
        // setup.
        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Clickable views take two steps: a plain lookup whose description names both the field
        // and the click method, then castView to the field's type. This way the same view object
        // receives both the field assignment and the listener.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // The anonymous listener captures the final target parameter, which is why that parameter
        // is declared final. DebouncingOnClickListener filters rapid repeat clicks before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls this same method, so the activity must tell them
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        // The right-hand title action follows the same two-step pattern and the same single click
        // handler as the back button.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up, type-checked and assigned in a single call and get no
        // listener.
        target.rv_cash_category = Utils.findRequiredViewAsType(source, R.id.rv_cash_category, "field 'rv_cash_category'", RecyclerView.class);
        target.tv_sales_number = Utils.findRequiredViewAsType(source, R.id.tv_sales_number, "field 'tv_sales_number'", TextView.class);
        target.tv_sales_amount = Utils.findRequiredViewAsType(source, R.id.tv_sales_amount, "field 'tv_sales_amount'", TextView.class);
        target.tv_refund_number = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tv_refund_number'", TextView.class);
        target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
        target.tv_presentation_number = Utils.findRequiredViewAsType(source, R.id.tv_presentation_number, "field 'tv_presentation_number'", TextView.class);
        // Clickable text views between here and tv_Inquire each store their view in a matching
        // field of this class, so unbind can reach them later.
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onViewClicked'");
        target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
        tvTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tv_yesterday' and method 'onViewClicked'");
        target.tv_yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
        tvYesterdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_this_week, "field 'tv_this_week' and method 'onViewClicked'");
        target.tv_this_week = Utils.castView(view, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
        tvThisWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom_made, "field 'tv_custom_made' and method 'onViewClicked'");
        target.tv_custom_made = Utils.castView(view, R.id.tv_custom_made, "field 'tv_custom_made'", TextView.class);
        tvCustomMadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_start_time, "field 'tv_select_start_time' and method 'onViewClicked'");
        target.tv_select_start_time = Utils.castView(view, R.id.tv_select_start_time, "field 'tv_select_start_time'", TextView.class);
        tvSelectStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_end_time, "field 'tv_select_end_time' and method 'onViewClicked'");
        target.tv_select_end_time = Utils.castView(view, R.id.tv_select_end_time, "field 'tv_select_end_time'", TextView.class);
        tvSelectEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Print, "field 'tv_Print' and method 'onViewClicked'");
        target.tv_Print = Utils.castView(view, R.id.tv_Print, "field 'tv_Print'", TextView.class);
        tvPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Inquire, "field 'tv_Inquire' and method 'onViewClicked'");
        target.tv_Inquire = Utils.castView(view, R.id.tv_Inquire, "field 'tv_Inquire'", TextView.class);
        tvInquireView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the end of the constructor, every view is display-only, so no field of this
        // class keeps it.
        target.tv_cash_store_information = Utils.findRequiredViewAsType(source, R.id.tv_cash_store_information, "field 'tv_cash_store_information'", TextView.class);
        target.tv_cash_name = Utils.findRequiredViewAsType(source, R.id.tv_cash_name, "field 'tv_cash_name'", TextView.class);
        target.tv_cash_no = Utils.findRequiredViewAsType(source, R.id.tv_cash_no, "field 'tv_cash_no'", TextView.class);
        // Each row layout and the text view inside it are bound as separate fields, giving the
        // activity both the container and its text.
        target.ll_reconciliation_time = Utils.findRequiredViewAsType(source, R.id.ll_reconciliation_time, "field 'll_reconciliation_time'", LinearLayout.class);
        target.tv_reconciliation_time = Utils.findRequiredViewAsType(source, R.id.tv_reconciliation_time, "field 'tv_reconciliation_time'", TextView.class);
        target.ll_first_order_time = Utils.findRequiredViewAsType(source, R.id.ll_first_order_time, "field 'll_first_order_time'", LinearLayout.class);
        target.tv_first_order_time = Utils.findRequiredViewAsType(source, R.id.tv_first_order_time, "field 'tv_first_order_time'", TextView.class);
        target.ll_last_order_time = Utils.findRequiredViewAsType(source, R.id.ll_last_order_time, "field 'll_last_order_time'", LinearLayout.class);
        target.tv_ll_last_order_time = Utils.findRequiredViewAsType(source, R.id.tv_ll_last_order_time, "field 'tv_ll_last_order_time'", TextView.class);
        target.tv_Transaction_qty = Utils.findRequiredViewAsType(source, R.id.tv_Transaction_qty, "field 'tv_Transaction_qty'", TextView.class);
        target.tv_Transaction_amt = Utils.findRequiredViewAsType(source, R.id.tv_Transaction_amt, "field 'tv_Transaction_amt'", TextView.class);
        target.tv_return_qty = Utils.findRequiredViewAsType(source, R.id.tv_return_qty, "field 'tv_return_qty'", TextView.class);
        target.tv_return_amt = Utils.findRequiredViewAsType(source, R.id.tv_return_amt, "field 'tv_return_amt'", TextView.class);
        target.tv_giveaway_qty = Utils.findRequiredViewAsType(source, R.id.tv_giveaway_qty, "field 'tv_giveaway_qty'", TextView.class);
        target.tv_giveaway_amt = Utils.findRequiredViewAsType(source, R.id.tv_giveaway_amt, "field 'tv_giveaway_amt'", TextView.class);
        target.tv_wipeoff_qty = Utils.findRequiredViewAsType(source, R.id.tv_wipeoff_qty, "field 'tv_wipeoff_qty'", TextView.class);
        target.tv_wipeoff_amt = Utils.findRequiredViewAsType(source, R.id.tv_wipeoff_amt, "field 'tv_wipeoff_amt'", TextView.class);
        target.tv_total_collection = Utils.findRequiredViewAsType(source, R.id.tv_total_collection, "field 'tv_total_collection'", TextView.class);
        target.tv_total_payable = Utils.findRequiredViewAsType(source, R.id.tv_total_payable, "field 'tv_total_payable'", TextView.class);
        target.tv_text_cash = Utils.findRequiredViewAsType(source, R.id.tv_text_cash, "field 'tv_text_cash'", TextView.class);
    }

    @Override
    public void unbind() {
        CashCollectionStatisticsActivity target = this.target;
        // The target is copied and the field nulled first, so a second unbind sees null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here. A field added to the constructor
        // must also be added to this list, or the activity keeps a reference to that view after
        // unbinding.
        target.titleTextView = null;
        target.backImageView = null;
        target.tv_right = null;
        target.rv_cash_category = null;
        target.tv_sales_number = null;
        target.tv_sales_amount = null;
        target.tv_refund_number = null;
        target.tv_refund_amount = null;
        target.tv_presentation_number = null;
        target.tv_today = null;
        target.tv_yesterday = null;
        target.tv_this_week = null;
        target.tv_custom_made = null;
        target.tv_select_start_time = null;
        target.tv_select_end_time = null;
        target.tv_Print = null;
        target.tv_Inquire = null;
        target.tv_cash_store_information = null;
        target.tv_cash_name = null;
        target.tv_cash_no = null;
        target.ll_reconciliation_time = null;
        target.tv_reconciliation_time = null;
        target.ll_first_order_time = null;
        target.tv_first_order_time = null;
        target.ll_last_order_time = null;
        target.tv_ll_last_order_time = null;
        target.tv_Transaction_qty = null;
        target.tv_Transaction_amt = null;
        target.tv_return_qty = null;
        target.tv_return_amt = null;
        target.tv_giveaway_qty = null;
        target.tv_giveaway_amt = null;
        target.tv_wipeoff_qty = null;
        target.tv_wipeoff_amt = null;
        target.tv_total_collection = null;
        target.tv_total_payable = null;
        target.tv_text_cash = null;

        // Removing each listener drops the view's reference to its anonymous listener, which holds
        // the activity through the captured target. Each view reference is then nulled, so this
        // class holds no views either.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvTodayView.setOnClickListener(null);
        tvTodayView = null;
        tvYesterdayView.setOnClickListener(null);
        tvYesterdayView = null;
        tvThisWeekView.setOnClickListener(null);
        tvThisWeekView = null;
        tvCustomMadeView.setOnClickListener(null);
        tvCustomMadeView = null;
        tvSelectStartTimeView.setOnClickListener(null);
        tvSelectStartTimeView = null;
        tvSelectEndTimeView.setOnClickListener(null);
        tvSelectEndTimeView = null;
        tvPrintView.setOnClickListener(null);
        tvPrintView = null;
        tvInquireView.setOnClickListener(null);
        tvInquireView = null;
    }
}
