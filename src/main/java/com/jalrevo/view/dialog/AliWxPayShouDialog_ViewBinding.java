/*
 * Connects the views of an AliWxPayShouDialog's layout to its fields and routes taps on the cancel
 * and confirm buttons to its onViewClicked method; unbind reverses this. The constructor taking a
 * root view finds each required view by resource id and casts it to the field's type. The
 * constructor taking only the dialog uses its window's decor view as the root. This object keeps
 * its own references to the two button views so their listeners can still be removed after the
 * target's fields are nulled. A second unbind throws IllegalStateException.
 */
package com.jalrevo.view.dialog;

import android.support.constraint.ConstraintLayout;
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

public class AliWxPayShouDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is what detects a repeated unbind.
     */
    private AliWxPayShouDialog target;

    /**
     * Kept because unbind clears target.cancelBtn before it detaches this view's listener.
     */
    private View cancelBtnView;
    private View sureBtnView;

    public AliWxPayShouDialog_ViewBinding(AliWxPayShouDialog target) {
        // Requires the dialog's content to be set already; a required view that is not found makes
        // the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public AliWxPayShouDialog_ViewBinding(final AliWxPayShouDialog target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        // One lookup serves both the field cast and the listener; the description string is used
        // only in the missing-view error.
        View view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        cancelBtnView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // dispatched and re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Shares onViewClicked with the cancel button; the dialog tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AliWxPayShouDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction1TextView = null;
        target.rightFunction2TextView = null;
        target.constraintLayout2 = null;
        target.amountTv = null;
        target.codeEt = null;
        target.cancelBtn = null;
        target.sureBtn = null;
        target.llPay = null;

        // Removing the listeners releases the anonymous listeners, which hold the dialog.
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
