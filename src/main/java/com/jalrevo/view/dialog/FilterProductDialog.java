/*
 * Builds its content from the positional params list and hands the result to a sure/cancel
 * callback. Index 0 is always the name line; indices 1 and 2 are read only when type is 0 and the
 * list has at least three entries, and index 2 then also pre-fills the entry. Cancel calls cancel
 * and dismisses; confirm calls sure only with non-blank text and otherwise leaves the dialog open.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;

import java.util.List;

/**
 * Reprices one picked product. params holds the product name and, for type 0, its purchase price
 * and current price, which are shown above the entry. Confirm returns the new price as typed.
 */
public class FilterProductDialog extends BaseDialogWithKeyBord {

    private final int type;
    private final List<String> params;
    private final SureCancelCallBack<String> callBack;
    private EditText priceEditText;

    public FilterProductDialog(YunBaseActivity activity, int type, List<String> params, SureCancelCallBack<String> callBack) {
        super(activity);
        this.type = type;
        this.params = params;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_views_filter_product);
        priceEditText = findViewById(R.id.et_views_filter_price);
        ((TextView) findViewById(R.id.tv_views_filter_name)).setText(params.size() > 0 ? params.get(0) : "");
        TextView pricesTextView = findViewById(R.id.tv_views_filter_prices);
        // Both conditions are needed: type 0 with fewer than three entries hides the prices line
        // rather than reading past the end of the list.
        if (type == 0 && params.size() > 2) {
            pricesTextView.setText("进价：" + params.get(1) + "    售价：" + params.get(2));
            priceEditText.setText(params.get(2));
            // The cursor goes to the end so typing appends to the current price.
            priceEditText.setSelection(priceEditText.getText().length());
        } else {
            pricesTextView.setVisibility(View.GONE);
        }
        findViewById(R.id.bt_views_filter_cancel).setOnClickListener(v -> {
            callBack.cancel();
            dismiss();
        });
        findViewById(R.id.bt_views_filter_sure).setOnClickListener(v -> {
            String price = priceEditText.getText().toString().trim();
            // Only blankness is checked; any other text, numeric or not, is passed to sure exactly
            // as typed after trimming.
            if (StringUtils.isBlank(price)) {
                ToastUtils.showMessage("请输入价格");
                return;
            }
            callBack.sure(price);
            dismiss();
        });
    }
}
