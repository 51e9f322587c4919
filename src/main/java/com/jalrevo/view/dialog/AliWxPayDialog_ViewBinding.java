/*
 * Binds an AliWxPayDialog's layout views to its fields and sends clicks on the cancel and confirm
 * buttons to its onViewClicked method, and unbind undoes all of it. The two-argument constructor
 * looks up each required view by resource id under the given root and casts it to the field's
 * type. The one-argument constructor uses the dialog window's decor view as that root. The two
 * button views are also kept in this object, so unbind can still detach their listeners after it
 * has nulled the target's fields. unbind works once; a second call throws IllegalStateException.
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

public class AliWxPayDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private AliWxPayDialog target;

    /**
     * Held apart from the target's cancelBtn field because unbind nulls that field before it
     * removes this view's listener.
     */
    private View cancelBtnView;
    private View sureBtnView;

    public AliWxPayDialog_ViewBinding(AliWxPayDialog target) {
        // The dialog's content must already be set, because each required lookup throws when its
        // id is not found under the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AliWxPayDialog_ViewBinding(final AliWxPayDialog target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        // Fetched once as a plain View so the same instance can be cast into the field and can
        // also receive the click listener; the description text appears only in the error for a
        // missing id.
        View view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        cancelBtnView = view;
        // The debouncing listener ignores further clicks until the current one has been dispatched
        // and re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both buttons call the same onViewClicked, which tells them apart by view id.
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
        AliWxPayDialog target = this.target;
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

        // Clearing the listeners drops the buttons' hold on the anonymous listeners, which
        // reference the dialog.
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
