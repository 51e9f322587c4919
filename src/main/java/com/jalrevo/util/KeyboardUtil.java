/*
 * Hides the soft keyboard for one view's window through the system input method service, doing
 * nothing when that service is unavailable.
 */
package com.jalrevo.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /**
     * Hides the soft keyboard that the view brought up.
     */
    public static void hide_keyboard_from(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token tells the service which window's keyboard to close, and flag 0 asks
            // for a plain hide.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
