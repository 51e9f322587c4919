/*
 * Holds its text in a field so it can be given before and after the view is inflated: the
 * constructor and setText store it, and onCreate copies it into the text view. Cancellation is
 * turned off in the constructor and only setCancel turns it back on.
 */
package com.jalrevo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.jalrevo.R;

/**
 * The loading dialog of every screen: a flipping image over a line of text. It cannot be
 * cancelled by Back or a tap outside until setCancel is called.
 */
public class FlippingLoadingDialog extends Dialog {

    private String text;
    private TextView textView;

    public FlippingLoadingDialog(Context context, String text) {
        super(context);
        this.text = text;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this precedes
        // setContentView; afterwards it would throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_views_flipping_loading);
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own shape visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        textView = findViewById(R.id.tv_views_loading_text);
        textView.setText(text);
    }

    /**
     * The text may be set before the dialog was ever shown; it is applied when the view exists.
     */
    public void setText(String text) {
        this.text = text;
        // textView stays null until onCreate has run.
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Lets Back and an outside tap close the dialog.
     */
    public void setCancel() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
