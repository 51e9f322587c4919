/*
 * Builds a bottom-anchored popup with one 44 dp centered row per string and reports the user's
 * choice to a single listener. The constructor inflates the layout, adds the rows and wires both
 * the row clicks and the close control. showView places the popup and dims the host window to half
 * opacity. The dismiss listener set in the constructor restores full opacity however the popup
 * closes, whether by a row, the close control or an outside touch. The listener can be set before
 * or after showView, since clicks read the field only when they happen.
 */
package com.jalrevo.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.R;

import java.util.List;

/**
 * Bottom list of print styles. Tapping a style reports its name through onClickSure; the close
 * button reports onClickClose. Either closes the list.
 */
public class PrintStylePopupwindow extends PopupWindow {

    /**
     * Host whose window alpha is dimmed and restored; the popup draws in a window of its own, so
     * the activity's window is reached through this field.
     */
    private final YunBaseActivity activity;
    private OnWindowItemClickListener listener;

    public PrintStylePopupwindow(YunBaseActivity activity, String type, List<String> items) {
        super(activity);
        this.activity = activity;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.pop_views_print_style, null);
        LinearLayout itemsLayout = rootView.findViewById(R.id.ll_views_print_style_items);
        // Row height of 44 dp in pixels for this screen, e.g. 88 px at a density of 2.0; all rows
        // share one LayoutParams height of this size.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, activity.getResources().getDisplayMetrics());
        for (String item : items) {
            TextView tv = new TextView(activity);
            tv.setText(item);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setOnClickListener(v -> {
                // dismiss runs before the callback, so the window alpha is already back to 1 when
                // onClickSure sees the item; with no listener set, a tap only closes the popup.
                dismiss();
                if (listener != null) {
                    listener.onClickSure(item);
                }
            });
            itemsLayout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        rootView.findViewById(R.id.tv_views_print_style_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClickClose();
            }
        });
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with a background drawable let the back key or
        // a touch outside close the popup, which also passes through the dismiss listener below.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * Shows the list along the bottom of the screen of the given view, with the screen dimmed.
     */
    public void showView(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void backgroundAlpha(float bgAlpha) {
        // Reads, changes and writes back the same attributes object, so other window settings are
        // kept and only alpha moves, to 0.5 for dimmed and 1 for normal.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setOnWindowItemClickListener(OnWindowItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnWindowItemClickListener {
        void onClickSure(String value);

        void onClickClose();
    }
}
