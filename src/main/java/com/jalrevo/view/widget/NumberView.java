/*
 * Builds the keypad in code as a vertical stack of horizontal rows. There is one row for each KEYS
 * row, with every key a TextView of equal weight, then a last row with the cancel and finish keys.
 * A click on a digit, the point or delete goes through onKey to whatever OnInputListener is set at
 * that moment. The host gets the bottom-row keys from getLayoutCancel and getLayoutFinish to
 * attach its own listeners.
 */
package com.jalrevo.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number keypad: keys 0-9 and the point send the key's text to the listener, the delete key sends
 * delete(). The bottom row holds cancel and finish, whose clicks the host wires itself.
 */
public class NumberView extends LinearLayout {

    /**
     * This string is both the delete key's label and the value onKey compares against, so changing
     * it changes both at once.
     */
    private static final String DELETE = "删除";
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {".", "0", DELETE}};

    private TextView layoutCancel;
    private TextView layoutFinish;
    private OnInputListener mOnInputListener;

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        for (String[] row : KEYS) {
            LinearLayout line = newRow();
            for (String key : row) {
                TextView tv = newKey(key, Color.WHITE);
                // The lambda captures the key text, so each key reports its own label. Clicks made
                // before setOnInputListener runs are dropped in onKey.
                tv.setOnClickListener(v -> onKey(key));
                line.addView(tv);
            }
        }
        LinearLayout last = newRow();
        layoutCancel = newKey("取消", Color.parseColor("#EEEEEE"));
        layoutFinish = newKey("完成", Color.parseColor("#3A7BE0"));
        layoutFinish.setTextColor(Color.WHITE);
        last.addView(layoutCancel);
        last.addView(layoutFinish);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // Each row is added to this layout as it is made, so rows appear in the order they are
        // created: the four KEYS rows, then the cancel and finish row.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newKey(String text, int background) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setBackgroundColor(background);
        // 48dp is turned into pixels for this screen's density. A width of 0 with weight 1 splits
        // a row evenly: three keys take a third each, and the two bottom keys take half each. The
        // 1px margins let the grey background show between keys as grid lines.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(0, height, 1);
        lp.setMargins(1, 1, 1, 1);
        tv.setLayoutParams(lp);
        return tv;
    }

    private void onKey(String key) {
        if (mOnInputListener == null) {
            return;
        }
        if (DELETE.equals(key)) {
            mOnInputListener.delete();
        } else {
            mOnInputListener.input(key);
        }
    }

    /**
     * The keypad itself: it holds the cancel and finish keys.
     */
    public NumberView getVirtualKeyboardView() {
        return this;
    }

    public View getLayoutCancel() {
        return layoutCancel;
    }

    public View getLayoutFinish() {
        return layoutFinish;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    public interface OnInputListener {
        void input(String value);

        void delete();
    }
}
