/*
 * Edits a product's price both as a percentage discount and as a final amount, keeping the two
 * fields in step. The constructor receives the original price, the current end price, the minimum
 * price and the name. onCreate fills the fields and derives the starting percentage. Two
 * TextWatchers convert each edit into the other field, coordinated by the shared flag. The confirm
 * button checks the amount against the minimum before passing both strings to
 * SureCancelCallBack.sure.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;

/**
 * 商品折扣比例弹窗
 */

public class ProductDiscountDialog extends BaseDialog {
    EditText discountTextView;
    TextView productNameTextView;
    EditText totalEditText;
    TextView titleTextView;
    TextView inputEditText;
    Button cancelButton;
    Button sureButton;
    private Context context;

    private SureCancelCallBack callBack;

    //商品原价
    private double originalPrice;
    //商品结束的价格
    private double endPrice;

    //最低售价
    private double minPrice;

    //商品名字
    private String productName;

    /**
     * True means the next edit came from the user and should update the partner field. The watcher
     * that writes the partner sets it to false, and the partner's watcher then resets it to true
     * instead of writing back.
     */
    public boolean flag = true;


    public ProductDiscountDialog(Context context, double originalPrice, double endPrice, double minPrice, String productName, SureCancelCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        this.originalPrice = originalPrice;
        this.endPrice = endPrice;
        this.minPrice = minPrice;
        this.productName = productName;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_changeprice_and_discount);

        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    private void initViews() {
        LogUtils.d("minPrice--->>>" + minPrice);
        // Prices are shown as double strings, e.g. 200.0. These setText calls run before the
        // watchers are attached, so they trigger no conversion.
        inputEditText.setText(originalPrice + "");
        productNameTextView.setText(productName);
        discountTextView.setSelection(discountTextView.getText().toString().trim().length());
        totalEditText.setText(endPrice + "");


        try {
            // The percentage is truncated, not rounded. For example, end price 150 over original
            // price 200 gives 75.0, while 159.9 over 200 gives 79.95, which is shown as 79.
            double discount = endPrice / originalPrice * 100;
            int round1 = (int) discount;
            LogUtils.d("discount--->>>" + round1);
            discountTextView.setText(round1 + "");
        } catch (Exception e) {
            e.printStackTrace();
            discountTextView.setText("100");
        }
        discountTextView.setSelection(discountTextView.getText().toString().trim().length());

        // flag keeps the two watchers from updating each other endlessly
        discountTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field converts nothing and leaves flag unchanged.
                if (TextUtils.isEmpty(s)){

                }else{
                    if (flag){
                        double parseDouble;
                        try {
                            parseDouble = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            // Unparseable input, such as a lone ".", returns before flag is
                            // touched, so the next edit is still treated as a user edit.
                            return;
                        }
                        // Zero or negative discounts are ignored, so the amount keeps its last
                        // value. With original price 200 and input 80, the amount becomes 200 × 80
                        // / 100 = 160.0. Writing it fires the other watcher, which sees flag false
                        // and only sets it back to true.
                        if (parseDouble > 0){
                            flag = false;
                            double v = originalPrice * parseDouble/ 100;
                            totalEditText.setText(v + "");
                        }
                    }else{
                        flag = true;
                    }
                }
            }
        });

        totalEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)){

                }else{
                    if (flag){
                        double totalDouble;
                        try {
                            // Reads the field directly rather than s; both hold the same text
                            // here.
                            totalDouble = Double.parseDouble(totalEditText.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        flag = false;
                        // An amount of 150 on an original price of 200 gives 75.0. That value goes
                        // through GetNorNum.getNormalAmount with 2 and is written back as a double
                        // string.
                        double v = totalDouble / originalPrice * 100;
                        double v1 = GetNorNum.getNormalAmount(v, 2);
                        discountTextView.setText(v1 + "");
                    }else{
                        flag = true;
                    }
                }
            }
        });
    }


    /**
     * Dispatches the two buttons by id. Cancel only dismisses and does not call callBack.cancel.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                sure();
                break;
        }
    }

    /**
     * Validation order: discount present, amount present, amount parseable, amount not below
     * minPrice. Any failure shows a toast and leaves the dialog open. For example, with minPrice
     * 50 an amount of 45 is rejected, while 50 passes.
     */
    private void sure() {
        String discount = discountTextView.getText().toString().trim();
        String total = totalEditText.getText().toString().trim();
        if (TextUtils.isEmpty(discount)) {
            ToastUtils.showMessage("请输入折扣");
        } else if (TextUtils.isEmpty(total)) {
            ToastUtils.showMessage("请输入折扣后的金额");
        } else {
            double totalDouble;
            try {
                totalDouble = Double.parseDouble(total);
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("请输入折扣后的金额");
                return;
            }
            if (totalDouble < minPrice) {
                ToastUtils.showMessage("折扣后的金额不能小于该商品的最低价￥" + minPrice);
                return;
            }
            // Passes the trimmed text of both fields, not the parsed double.
            callBack.sure(total, discount);
            dismiss();
        }
    }

    /**
     * Implemented by the opener. sure receives the amount first, then the discount.
     */
    public interface SureCancelCallBack {
        void sure(String amount, String discount);

        void cancel();
    }

}
