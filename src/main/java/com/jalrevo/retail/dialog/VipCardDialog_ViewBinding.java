/*
 * Connects a VipCardDialog to the views of its layout, in ButterKnife's generated style. The
 * constructor looks up each required view in the source hierarchy by resource id, checks its type
 * and stores it in a field of the dialog. Four of them (ivScan, queryButton, cancelButton and
 * sureButton) also get a debouncing click listener that forwards to the dialog's single
 * onViewClicked, and those view references are kept here as well. Construct the binding after the
 * layout is in place, and call unbind at most once; it clears the dialog's fields and detaches the
 * four listeners.
 */
package com.jalrevo.retail.dialog;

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

public class VipCardDialog_ViewBinding implements Unbinder {
    /**
     * Holds the bound dialog until unbind runs; null afterwards marks the bindings as cleared.
     */
    private VipCardDialog target;

    /**
     * Kept separately from the dialog's fields because unbind nulls those fields first but still
     * needs these views to remove their listeners.
     */
    private View ivScanView;
    private View queryButtonView;
    private View cancelButtonView;
    private View sureButtonView;

    public VipCardDialog_ViewBinding(VipCardDialog target) {
        // Uses the dialog window's decor view as the search root, so setContentView must already
        // have run or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public VipCardDialog_ViewBinding(final VipCardDialog target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.imageView18 = Utils.findRequiredViewAsType(source, R.id.imageView18, "field 'imageView18'", ImageView.class);
        target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", EditText.class);
        // One lookup serves both the field and the click binding; the description string names
        // both so a missing view reports which bindings needed it.
        View view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        // castView confirms the found view really is an ImageView before assigning it to the
        // field.
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        // The debouncing base class filters rapid repeated clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share one handler, so the dialog must tell them apart
                // by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.queryButton, "field 'queryButton' and method 'onViewClicked'");
        target.queryButton = Utils.castView(view, R.id.queryButton, "field 'queryButton'", Button.class);
        queryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field bindings with no listener; a missing id or a wrong widget type fails here at
        // bind time.
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
        // view2 is bound as a plain View, so no type check is made.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onViewClicked'");
        target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sureButton, "field 'sureButton' and method 'onViewClicked'");
        target.sureButton = Utils.castView(view, R.id.sureButton, "field 'sureButton'", Button.class);
        sureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The member and amount display fields are bound last, after the click targets, so the
        // order carries no dependency.
        target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", TextView.class);
        target.memberPayTextView = Utils.findRequiredViewAsType(source, R.id.memberPayTextView, "field 'memberPayTextView'", TextView.class);
        target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
        target.cardNoTextView = Utils.findRequiredViewAsType(source, R.id.cardNoTextView, "field 'cardNoTextView'", TextView.class);
        target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", TextView.class);
        target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
        target.memberIntegrationTextView = Utils.findRequiredViewAsType(source, R.id.memberIntegrationTextView, "field 'memberIntegrationTextView'", TextView.class);
        target.memberBalanceTextView = Utils.findRequiredViewAsType(source, R.id.memberBalanceTextView, "field 'memberBalanceTextView'", TextView.class);
        target.imageView19 = Utils.findRequiredViewAsType(source, R.id.imageView19, "field 'imageView19'", ImageView.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        VipCardDialog target = this.target;
        // A second unbind call fails loudly instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so any later unbind hits the guard above.
        this.target = null;

        target.titleTextView = null;
        target.imageView18 = null;
        target.inputEditText = null;
        target.ivScan = null;
        target.queryButton = null;
        target.linearLayout2 = null;
        target.view2 = null;
        target.cancelButton = null;
        target.sureButton = null;
        target.totalMoneyTextView = null;
        target.memberPayTextView = null;
        target.linearLayout5 = null;
        target.cardNoTextView = null;
        target.memberNameTextView = null;
        target.phoneTextView = null;
        target.memberIntegrationTextView = null;
        target.memberBalanceTextView = null;
        target.imageView19 = null;
        target.passwordEditText = null;

        // Removing each listener drops the anonymous class's reference to the dialog, so the view
        // hierarchy no longer keeps it reachable.
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        queryButtonView.setOnClickListener(null);
        queryButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;
    }
}
