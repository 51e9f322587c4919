/*
 * Converts dp to pixels with the display density, rounding to nearest: 3 dp at density 1.5 gives
 * 4.5 + 0.5, so 5.
 */
package com.jalrevo.util;

import android.content.Context;

public class Dp_PxUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
