/*
 * Answers every selection change that leaves a collapsed cursor anywhere but the end with
 * setSelection at the text length, so the cursor is forced back to the end.
 */
package com.jalrevo.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText whose cursor always stays after the last character, so typed digits are appended and
 * a tap into the middle of a number does not split it.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A selected range is left alone, so select-all still lets the user replace the text.
        if (selStart == selEnd && getText() != null && selStart != getText().length()) {
            // setSelection calls onSelectionChanged again, but by then selStart equals the length,
            // so the check ends the recursion after one step. On empty text the length is 0 and
            // the cursor is already there.
            setSelection(getText().length());
        }
    }
}
