/*
 * Asks for a quantity and/or a price for one product, with priceType choosing which input rows are
 * shown. onCreate binds the views, then initView sets the rows, the title and the product name.
 * Confirm requires each visible field to be filled and any filled field to be above zero. It then
 * hands both trimmed strings to the callback in a NumPriceBean and closes; cancel notifies the
 * callback and closes.
 */
package com.jalrevo.retail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.NumPriceCallBack;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.module.NumPriceBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.BaseDialog;

public class NumPriceDialog extends BaseDialog {
    TextView titleTextView;
    LinearLayout ll_num;
    LinearLayout ll_price;
    TextView tv_product_name;
    EditText et_num;
    EditText et_price;

    private Context context;
    /**
     * Both buttons call this without a null check, so a non-null callback is required.
     */
    private NumPriceCallBack callBack;
    ProductBean bean;
    /**
     * 5 and 7 mean price only, and 6 adds price next to quantity; any other value keeps the layout
     * defaults.
     */
    int priceType;

    public NumPriceDialog(Context context, ProductBean bean, int priceType, NumPriceCallBack<NumPriceBean> callBack) {
        super(context, R.style.Theme_Light_FullScreenDialogAct_keyBord);
        this.callBack = callBack;
        this.context = context;
        this.bean = bean;
        this.priceType = priceType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_num_price);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Hides the quantity row and shows the price row, with the title set to "价格".
        if (priceType == 5 || priceType == 7) {
            ll_num.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
            titleTextView.setText("价格");
        }
        // Shows the price row without hiding the quantity row, so both are asked for.
        if (priceType == 6) {
            ll_price.setVisibility(View.VISIBLE);
            titleTextView.setText("价格");
        }
        // bean must be non-null; its name labels the dialog.
        tv_product_name.setText(bean.getName());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                String s = et_num.getText().toString().trim();
                // Emptiness is checked only for a visible row; for example with priceType 5 the
                // hidden quantity may stay empty.
                if (ll_num.getVisibility() == View.VISIBLE && TextUtils.isEmpty(s)) {
                    ToastUtils.showMessage("必须输入数量!");
                    return;
                }
                String s1 = et_price.getText().toString().trim();
                if (ll_price.getVisibility() == View.VISIBLE && TextUtils.isEmpty(s1)) {
                    ToastUtils.showMessage("必须输入金额!");
                    return;
                }
                try {
                    // The positive check applies to any non-empty text, even in a hidden row: "0"
                    // and "-1" are both rejected.
                    if (!TextUtils.isEmpty(s) && Double.parseDouble(s) <= 0) {
                        ToastUtils.showMessage("输入的数量必须大于0");
                        return;
                    }
                    if (!TextUtils.isEmpty(s1) && Double.parseDouble(s1) <= 0) {
                        ToastUtils.showMessage("输入的金额必须大于0");
                        return;
                    }


                    // Values are passed as the trimmed strings, not as parsed numbers; a blank
                    // field gives an empty string.
                    NumPriceBean numPriceBean = new NumPriceBean();
                    numPriceBean.setNum(s);
                    numPriceBean.setPrice(s1);
                    callBack.sure(numPriceBean);
                    dismiss();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_cancel:
                // Cancel notifies the callback before the dialog closes.
                callBack.cancel();
                dismiss();
                break;
        }
    }
}
