/*
 * Styles a plain TextView as toast content in its constructor. Centred 15sp white text sits on a
 * GradientDrawable with an 8dp corner radius, padded 16dp at the sides and 10dp at top and bottom.
 */
package com.jalrevo.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The body of the app's toasts: white text on a rounded dark panel.
 */
public class ToastView extends TextView {

    public ToastView(Context context) {
        super(context);
        // Density turns dp into pixels by hand: at density 2.0 the radius is 16px and the padding
        // is 32px by 20px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC333333"));
        background.setCornerRadius(8 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setGravity(Gravity.CENTER);
        int h = (int) (16 * density);
        int v = (int) (10 * density);
        setPadding(h, v, h, v);
    }
}
