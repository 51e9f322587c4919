/*
 * Connects ExamineSelloutActivity's annotated fields to views in a view tree and wires its four
 * clickable views to onViewClicked. The constructor looks up each id in the source view, checks
 * and casts the view to the field's type, and writes it straight into the target's fields, so
 * those fields must not be private. Views that carry a click handler are also kept in this
 * object's own fields, because unbind needs them to detach the listeners after the target's fields
 * are cleared. unbind may run only once; a second call throws.
 */
package com.jalrevo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ExamineSelloutActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which also marks the binding
     * as cleared.
     */
    private ExamineSelloutActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the target's own
     * fields have been nulled.
     */
    private View backImageViewView;
    private View sureButtonView;
    private View prePayLinearLayoutView;
    private View otherPaywayLinearLayoutView;

    /**
     * Uses the window's decor view as the search root, so every id must be found somewhere in the
     * activity's content.
     */
    @UiThread
    public ExamineSelloutActivity_ViewBinding(ExamineSelloutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException if the id is missing from source or the
     * view has another type; the quoted text names the field in that error.
     */
    @UiThread
    public ExamineSelloutActivity_ViewBinding(final ExamineSelloutActivity target, View source) {
        this.target = target;

        // view is reused as a temporary for each clickable lookup before it is cast.
        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Looked up as a plain View first, so the same object can be cast for the field, stored
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, then forwards the clicked view to onViewClicked, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
        target.paidTextView = Utils.findRequiredViewAsType(source, R.id.paidTextView, "field 'paidTextView'", TextView.class);
        target.prepayYesOrNotTextView = Utils.findRequiredViewAsType(source, R.id.prepayYesOrNotTextView, "field 'prepayYesOrNotTextView'", TextView.class);
        target.noPayMoneyTotalTextView = Utils.findRequiredViewAsType(source, R.id.noPayMoneyTotalTextView, "field 'noPayMoneyTotalTextView'", TextView.class);
        // Cast to TextView to match the activity's field type.
        target.receiveMoneyEditText = Utils.findRequiredViewAsType(source, R.id.receiveMoneyEditText, "field 'receiveMoneyEditText'", TextView.class);
        // The activity disables sureButton through this field when the settlement amounts cannot
        // be fetched.
        view = Utils.findRequiredView(source, R.id.sureButton, "field 'sureButton' and method 'onViewClicked'");
        target.sureButton = Utils.castView(view, R.id.sureButton, "field 'sureButton'", Button.class);
        sureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.waitPayTextView = Utils.findRequiredViewAsType(source, R.id.waitPayTextView, "field 'waitPayTextView'", TextView.class);
        target.noPayMoneyEditText = Utils.findRequiredViewAsType(source, R.id.noPayMoneyEditText, "field 'noPayMoneyEditText'", EditText.class);
        target.prePayBalanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.prePayBalanceLinearLayout, "field 'prePayBalanceLinearLayout'", LinearLayout.class);
        target.prepayBalanceTextView = Utils.findRequiredViewAsType(source, R.id.prepayBalanceTextView, "field 'prepayBalanceTextView'", TextView.class);
        target.arrearsTextView = Utils.findRequiredViewAsType(source, R.id.arrearsTextView, "field 'arrearsTextView'", TextView.class);
        target.otherPayWayTextView = Utils.findRequiredViewAsType(source, R.id.otherPayWayTextView, "field 'otherPayWayTextView'", TextView.class);
        target.totalTitleTextView = Utils.findRequiredViewAsType(source, R.id.totalTitleTextView, "field 'totalTitleTextView'", TextView.class);
        target.paidTitleTextView = Utils.findRequiredViewAsType(source, R.id.paidTitleTextView, "field 'paidTitleTextView'", TextView.class);
        target.paidTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.paidTitleLinearLayout, "field 'paidTitleLinearLayout'", LinearLayout.class);
        target.noPayMoneyTotalTitleTextView = Utils.findRequiredViewAsType(source, R.id.noPayMoneyTotalTitleTextView, "field 'noPayMoneyTotalTitleTextView'", TextView.class);
        target.noPayMoneyTotalTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.noPayMoneyTotalTitleLinearLayout, "field 'noPayMoneyTotalTitleLinearLayout'", LinearLayout.class);
        target.waitPayTitleTextView = Utils.findRequiredViewAsType(source, R.id.waitPayTitleTextView, "field 'waitPayTitleTextView'", TextView.class);
        target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", LinearLayout.class);
        target.noPayMoneyTitleInputTextView = Utils.findRequiredViewAsType(source, R.id.noPayMoneyTitleInputTextView, "field 'noPayMoneyTitleInputTextView'", TextView.class);
        target.linearLayout11 = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'linearLayout11'", LinearLayout.class);
        target.prepayYesOrNotTitleTextView = Utils.findRequiredViewAsType(source, R.id.prepayYesOrNotTitleTextView, "field 'prepayYesOrNotTitleTextView'", TextView.class);
        // The prepay and payment-way rows are LinearLayouts but receive clicks the same way as the
        // buttons.
        view = Utils.findRequiredView(source, R.id.prePayLinearLayout, "field 'prePayLinearLayout' and method 'onViewClicked'");
        target.prePayLinearLayout = Utils.castView(view, R.id.prePayLinearLayout, "field 'prePayLinearLayout'", LinearLayout.class);
        prePayLinearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.prepayAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.prepayAllLinearLayout, "field 'prepayAllLinearLayout'", LinearLayout.class);
        target.otherPayWayTitleTextView = Utils.findRequiredViewAsType(source, R.id.otherPayWayTitleTextView, "field 'otherPayWayTitleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.otherPaywayLinearLayout, "field 'otherPaywayLinearLayout' and method 'onViewClicked'");
        target.otherPaywayLinearLayout = Utils.castView(view, R.id.otherPaywayLinearLayout, "field 'otherPaywayLinearLayout'", LinearLayout.class);
        otherPaywayLinearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.receiveMoneyTitleTextView = Utils.findRequiredViewAsType(source, R.id.receiveMoneyTitleTextView, "field 'receiveMoneyTitleTextView'", TextView.class);
    }

    /**
     * Reverses the constructor: clears every view field in the target, then detaches the four
     * click listeners, so the views no longer hold listeners that point at the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExamineSelloutActivity target = this.target;
        // A second unbind finds target null and fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above catches any later call.
        this.target = null;

        // After this block every view field of the activity is null, so calls on them from the
        // activity would fail with a NullPointerException.
        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.totalTextView = null;
        target.paidTextView = null;
        target.prepayYesOrNotTextView = null;
        target.noPayMoneyTotalTextView = null;
        target.receiveMoneyEditText = null;
        target.sureButton = null;
        target.waitPayTextView = null;
        target.noPayMoneyEditText = null;
        target.prePayBalanceLinearLayout = null;
        target.prepayBalanceTextView = null;
        target.arrearsTextView = null;
        target.otherPayWayTextView = null;
        target.totalTitleTextView = null;
        target.paidTitleTextView = null;
        target.paidTitleLinearLayout = null;
        target.noPayMoneyTotalTitleTextView = null;
        target.noPayMoneyTotalTitleLinearLayout = null;
        target.waitPayTitleTextView = null;
        target.linearLayout10 = null;
        target.noPayMoneyTitleInputTextView = null;
        target.linearLayout11 = null;
        target.prepayYesOrNotTitleTextView = null;
        target.prePayLinearLayout = null;
        target.prepayAllLinearLayout = null;
        target.otherPayWayTitleTextView = null;
        target.otherPaywayLinearLayout = null;
        target.receiveMoneyTitleTextView = null;

        // Listeners are removed before the stored references are dropped, because once those are
        // nulled the views can no longer be reached.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;
        prePayLinearLayoutView.setOnClickListener(null);
        prePayLinearLayoutView = null;
        otherPaywayLinearLayoutView.setOnClickListener(null);
        otherPaywayLinearLayoutView = null;
    }
}
