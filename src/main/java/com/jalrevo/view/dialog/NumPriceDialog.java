/*
 * Dialog that asks for a quantity, a price or both for one product and returns them as strings in
 * a NumPriceBean. initView picks which input rows show from priceType and shows the product name.
 * On confirm, each visible row must be non-empty and any entered number must be above zero; then
 * the bean goes to the callback and the dialog closes. Cancel calls the callback's cancel and
 * closes.
 */
package com.jalrevo.view.dialog;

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
import com.jalrevo.module.NumPriceBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.ToastUtils;

public class NumPriceDialog extends  BaseDialog {

    LinearLayout ll_num,ll_price;
    TextView titleTextView;
    EditText et_num,et_price;
    TextView tv_product_name;
    /**
     * Stored as a raw NumPriceCallBack, though the constructor only accepts
     * NumPriceCallBack<NumPriceBean>.
     */
    private NumPriceCallBack callBack;
    ProductResultBean bean;
    private Context context;
    int priceType;

    public NumPriceDialog(Context context, ProductResultBean bean, int priceType, NumPriceCallBack<NumPriceBean> callBack){
        super(context, R.style.Theme_Light_FullScreenDialogAct_keyBord);
        this.callBack=callBack;
        this.context=context;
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

    public void initView(){
        // priceType 5 or 7 hides the quantity row and shows the price row. 6 shows the price row
        // and leaves the quantity row as the layout has it. Any other value keeps the layout's
        // visibility.
        if(priceType == 5 || priceType == 7){
            ll_num.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
            titleTextView.setText("价格");
        }
        if(priceType == 6){
            ll_price.setVisibility(View.VISIBLE);
            titleTextView.setText("价格");
        }
        // bean must not be null.
        tv_product_name.setText(bean.getName());
    }


    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.bt_sure:
                String numStr = et_num.getText().toString().trim();
                // Emptiness is checked only for visible rows. A hidden row's text, if any, is
                // still validated and returned below.
                if(ll_num.getVisibility()==View.VISIBLE){
                    if(TextUtils.isEmpty(numStr)){
                        ToastUtils.showMessage("必须输入数量!");
                        return;
                    }
                }
                String priceStr = et_price.getText().toString().trim();
                if(ll_price.getVisibility()==View.VISIBLE){
                    if(TextUtils.isEmpty(priceStr)){
                        ToastUtils.showMessage("必须输入金额!");
                        return;
                    }
                }
                // For example, "0" parses to 0 and is rejected, while "2.5" passes. Text such as
                // "abc" throws NumberFormatException, which is only logged, so the dialog stays
                // open with no message.
                try {
                    if(!TextUtils.isEmpty(numStr)){
                        double num = Double.parseDouble(numStr);
                        if(num <= 0){
                            ToastUtils.showMessage("输入的数量必须大于0");
                            return;
                        }
                    }

                    if(!TextUtils.isEmpty(priceStr)){
                        double price = Double.parseDouble(priceStr);
                        if(price <= 0){
                            ToastUtils.showMessage("输入的金额必须大于0");
                            return;
                        }
                    }

                    NumPriceBean bean = new NumPriceBean();
                    // The trimmed text goes into the bean, not the parsed number, so "2.50" stays
                    // "2.50" and an empty row stays empty.
                    bean.setNum(numStr);
                    bean.setPrice(priceStr);
                    // sure runs before dismiss, so the caller gets the values while the dialog is
                    // still showing.
                    callBack.sure(bean);
                    dismiss();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_cancel:
                callBack.cancel();
                dismiss();
                break;
        }
    }
}
