// Stand-in for PickerView's OptionsPickerView (not served): up to three linked wheels of options; confirm reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1, option2, option3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, CharSequence title,
                             boolean outSideCancelable, boolean cyclic) {
        super(context, title, outSideCancelable);
        this.listener = listener;
        for (int i = 0; i < 3; i++) {
            NumberPicker p = new NumberPicker(context);
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(cyclic);
            p.setVisibility(View.GONE);
            final int column = i;
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (column == 0) option1 = newVal;
                else if (column == 1) option2 = newVal;
                else option3 = newVal;
                refresh(column + 1);
            });
            pickers[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** The second list holds, per first-column index, that entry's second column (third likewise). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        this.option2 = 0;
        this.option3 = 0;
        refresh();
    }

    private List<T> column2() {
        if (options2Items == null || option1 >= options2Items.size()) return null;
        return options2Items.get(option1);
    }

    private List<T> column3() {
        if (options3Items == null || option1 >= options3Items.size()) return null;
        List<List<T>> l = options3Items.get(option1);
        return l == null || option2 >= l.size() ? null : l.get(option2);
    }

    private static int clamp(int index, List<?> items) {
        if (items == null || items.isEmpty()) return 0;
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private void refresh() {
        refresh(0);
    }

    /** Shows each column from the given one on with its entries for the choice of the columns before it. */
    private void refresh(int fromColumn) {
        if (fromColumn <= 0) {
            option1 = clamp(option1, options1Items);
            fill(pickers[0], options1Items, option1);
        }
        if (fromColumn <= 1) {
            option2 = clamp(option2, column2());
            fill(pickers[1], column2(), option2);
        }
        if (fromColumn <= 2) {
            option3 = clamp(option3, column3());
            fill(pickers[2], column3(), option3);
        }
    }

    private static void fill(NumberPicker p, List<?> items, int selected) {
        if (items == null || items.isEmpty()) {
            p.setVisibility(View.GONE);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(selected);
        p.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSubmit(View v) {
        if (options1Items == null || options1Items.isEmpty()) return;
        option1 = clamp(pickers[0].getValue(), options1Items);
        option2 = pickers[1].getVisibility() == View.VISIBLE ? clamp(pickers[1].getValue(), column2()) : 0;
        option3 = pickers[2].getVisibility() == View.VISIBLE ? clamp(pickers[2].getValue(), column3()) : 0;
        if (listener != null) listener.onOptionsSelect(option1, option2, option3, v);
    }
}
