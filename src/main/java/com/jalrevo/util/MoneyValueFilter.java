/*
 * An InputFilter that builds the text an edit would leave behind and refuses the edit when that
 * text is not a plain decimal amount.
 */
package com.jalrevo.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a money field take digits and one decimal point with at most two places.
 */
public class MoneyValueFilter implements InputFilter {

    private static final int DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text after the edit is the part before dstart, then the new characters, then the
        // part after dend; e.g. "12.3" with "4" typed at the end gives "12.34".
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + DIGITS + "})?")) {
            // Returning the span being replaced keeps the old text, so the edit is undone; e.g.
            // "12.345" or "1.2.3" is refused.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
