// Stand-in for PickerView's TimePickerView (not served): wheels for year..second within a range; confirm reports the date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] pickers = new NumberPicker[6];

    /**
     * type: which of year, month, day, hour, minute, second are shown (null: the date only);
     * start/end: the range (null: 1900 to 2100); labels: the text after each wheel.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, CharSequence title, boolean outSideCancelable,
                          boolean cyclic, boolean[] type, Calendar date, Calendar start, Calendar end, String[] labels) {
        super(context, title, outSideCancelable);
        this.listener = listener;
        this.type = type != null && type.length == 6 ? type : new boolean[]{true, true, true, false, false, false};
        this.start = start != null ? start : dateOf(1900, 0, 1);
        this.end = end != null ? end : dateOf(2100, 11, 31);
        if (labels == null) labels = new String[]{"年", "月", "日", "时", "分", "秒"};
        // Only the year wheel takes its bounds from start and end. The month, day and time wheels
        // always span their full ranges, so a date outside the range can be picked and is clamped
        // to start or end only on confirm. PickerView instead narrows those wheels at the ends of
        // the range.
        int[] max = {this.end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        int[] min = {this.start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            // Android NumberPicker wheels stand in for PickerView's own WheelView, so the look and
            // scroll feel differ from the library.
            NumberPicker p = new NumberPicker(context);
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setMinValue(min[i]);
            p.setMaxValue(Math.max(min[i], max[i]));
            p.setWrapSelectorWheel(cyclic);
            if (i < 2) p.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            pickers[i] = p;
            if (!this.type[i]) continue;
            wheels.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (i < labels.length && labels[i] != null && !labels[i].isEmpty()) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                wheels.addView(label);
            }
        }
        setDate(date != null ? date : Calendar.getInstance());
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    /** Shows the given date (brought into the range). */
    public void setDate(Calendar date) {
        Calendar c = clampToRange((Calendar) date.clone());
        for (int i = 0; i < 6; i++) {
            int v = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            pickers[i].setValue(v);
        }
        updateDays();
        pickers[2].setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        pickers[2].setMaxValue(days);
    }

    private Calendar clampToRange(Calendar c) {
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        updateDays();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        if (listener != null) listener.onTimeSelect(clampToRange(c).getTime(), v);
    }
}
