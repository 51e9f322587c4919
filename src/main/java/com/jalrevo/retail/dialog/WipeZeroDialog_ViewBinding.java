/*
 * Binds WipeZeroDialog's edit text and remainder display, and routes clicks on the cancel and
 * confirm buttons to the dialog's onViewClicked. The two button views are kept only here so unbind
 * can detach their listeners; unbind clears the bindings once and throws if called again.
 */
package com.jalrevo.retail.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WipeZeroDialog_ViewBinding implements Unbinder {
    private WipeZeroDialog target;

    private View cancelButtonView;
    private View sureButtonView;

    public WipeZeroDialog_ViewBinding(WipeZeroDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public WipeZeroDialog_ViewBinding(final WipeZeroDialog target, View source) {
        this.target = target;

        // The field is named wipeZeroEditText but is looked up by the id inputEditText, so the
        // layout must use that id.
        target.wipeZeroEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'wipeZeroEditText'", EditText.class);
        target.trueInputTextView = Utils.findRequiredViewAsType(source, R.id.trueInputTextView, "field 'trueInputTextView'", TextView.class);
        // The button views are not stored in dialog fields; only the click binding needs them,
        // hence the method-only description.
        View view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sureButton, "method 'onViewClicked'");
        sureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WipeZeroDialog target = this.target;
        // A second unbind throws instead of detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wipeZeroEditText = null;
        target.trueInputTextView = null;

        // Detaching the listeners drops their references to the dialog once it is unbound.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;
    }
}
