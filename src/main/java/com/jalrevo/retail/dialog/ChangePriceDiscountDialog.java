/*
 * Edits one product's unit price in a dialog with three linked fields: unit price, discount rate
 * in percent, and line total. Typing into the focused field recomputes the other two from the
 * product's sell price and quantity. Focus listeners decide which field is being edited, so the
 * programmatic setText calls on the other two do not feed back into each other. On confirm all
 * three fields must parse. The price is then checked against the operator's minimum discount, the
 * product's minimum sell price and, under a stored setting, its purchase price, before the unit
 * price goes back through the listener.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.retail.listener.WholeBillDiscountListener;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.dialog.BaseDialogWithKeyBord;
import com.jalrevo.view.dialog.ChangePriceTipsDialog;

public class ChangePriceDiscountDialog extends BaseDialogWithKeyBord {
    private WholeBillDiscountListener listener;

    TextView productNameTextView;
    EditText inputEditText;
    EditText totalEditText;
    EditText discountTextView;
    TextView titleTextView;

    Button cancelButton;
    Button sureButton;
    LinearLayout linearLayout2;
    LinearLayout linearLayout3;
    LinearLayout linearLayout4;
    View view2;

    /**
     * Passed in as a fraction and shown multiplied by 100, so 0.85 first displays as a discount of
     * 85.
     */
    private double currentDiscount; // 可修改的折扣
    private YunBaseActivity activity;
    private ProductBean bean;

    public ChangePriceDiscountDialog(YunBaseActivity activity, ProductBean bean, double discount, WholeBillDiscountListener listener) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        this.listener = listener;
        this.currentDiscount = discount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_changeprice_and_discount);
        ButterKnife.bind(this);
        initViews();
        // Listeners are attached after initViews, which needs the fields that ButterKnife.bind has
        // already filled.
        initListener();
    }

    private void initListener() {
        sureButton.setOnClickListener(v -> {
           clickSure();
        });

        cancelButton.setOnClickListener(v -> {
            this.dismiss();
        });

    }

    /**
     * 点击确定按钮  判断是否超过最低售价 不能超过最低折扣
     */
    private void clickSure() {
        // Each of the three values must parse as a double; the first one that fails shows its own
        // toast, and the dialog stays open.
        String price = inputEditText.getText().toString().trim(); //单价
        String discount = discountTextView.getText().toString().trim(); //折扣
        String totalPrice = totalEditText.getText().toString().trim(); // 金额

        double inputPrice;
        try {
            inputPrice = Double.parseDouble(price);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的单价");
            return;
        }
        double inputDiscount ;
        try {
            inputDiscount = Double.parseDouble(discount);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的折率");
            return;
        }
        double inputTotalPrice ;
        try {
            inputTotalPrice = Double.parseDouble(totalPrice);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的金额");
            return;
        }
        // Only the case where all three values are zero is rejected; a single zero field passes to
        // the checks below.
        if (inputTotalPrice == 0d && inputPrice == 0d && inputDiscount == 0d){
            ToastUtils.showMessage("请输入正确的金额/单价/折率");
            return;
        }
        // 最低折扣
        double minDiscount = SpHelpUtils.getCurrentUserMinDiscount();
        // The minimum-discount check is skipped when ToolsUtils.isSysMan() is true; otherwise the
        // typed discount value is compared directly with the operator's minimum.
        if(!ToolsUtils.isSysMan() && inputDiscount < minDiscount) {
            ToastUtils.showMessage("不能超过当前操作员的最低折扣");
            return;
        }
        // The minimum sell price is a hard stop. The purchase-price branch is reached only when
        // the price is at or above the minimum but below the purchase price.
        if(inputPrice < bean.getMinsellprice()){
            ToastUtils.showMessage("单价不能低于最低售价("+bean.getMinsellprice()+")");
            return;
        } else if(inputPrice < bean.getInprice()){
            // The PRODUCT_EXCEEDING_IN_PRICE setting is read as a String, defaulting to "0". "1"
            // blocks a price below the purchase price, "2" asks for confirmation, and "0" or any
            // other value lets the price through.
            String exceedingInprice = (String) SharedPreferencesUtils.get("PRODUCT_EXCEEDING_IN_PRICE", "0");
            if (!StringUtils.isEquals(exceedingInprice,"0")){
                if (StringUtils.isEquals(exceedingInprice,"1")){
                    ToastUtils.showMessage("销售单价低于进价("+bean.getInprice()+")");
                    return;
                } else if (StringUtils.isEquals(exceedingInprice,"2")){
                    // Confirming in the tips dialog returns the price and closes this dialog;
                    // cancelling does nothing, so the user can keep editing here.
                    new ChangePriceTipsDialog(getContext(), "销售单价低于进价", new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void data) {
                            if(listener != null) {
                                listener.returnBack(inputPrice);
                                ChangePriceDiscountDialog.this.dismiss();
                            }

                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                    // Returning here keeps the code below from reporting the price before the user
                    // has answered the tips dialog.
                    return;
                }
            }

        }
        // The price is reported and the dialog dismissed only when a listener was supplied.
        if(listener != null) {
            listener.returnBack(inputPrice);
            dismiss();
        }
    }

    private void initViews() {
        productNameTextView.setText(bean.getName());
        // The fields are filled before any text watcher is added, so these first setText calls
        // trigger no recalculation.
        inputEditText.setText(bean.getUnitPrice() + "");
        totalEditText.setText(bean.getFinalPrice() + "");
        discountTextView.setText(CalcUtils.add(currentDiscount * 100, 0d) + "");

        // Focus is requested before the focus listeners exist, so all the flags may still be
        // false; the unit-price watcher still recalculates in that state, because it only stands
        // down when another field's flag is set.
        inputEditText.requestFocus();
        inputEditText.setSelectAllOnFocus(true);

        //0：单价  1：折率  2:金额
        inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                type = 0;
                unitPriceInputFlag = true;
                rateInputFlag = false;
                priceInputFlag = false;
                unitPriceFistFocus = true;
            }
        });

        discountTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                type = 1;
                unitPriceInputFlag = false;
                rateInputFlag = true;
                priceInputFlag = false;
                rateFirstFocus = true;
            }
        });

        totalEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                type = 2;
                unitPriceInputFlag = false;
                rateInputFlag = false;
                priceInputFlag = true;
                priceFistFocus = true;
            }
        });

        /*
         *添加单价编辑框的监听
         */
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field zeroes the other two before the flag check; those updates
                // stop in the other watchers because "0" is not empty and their flags are false.
                if (TextUtils.isEmpty(editable)) {
                    totalEditText.setText("0");
                    discountTextView.setText("0");
                    return;
                }

                if (priceInputFlag || rateInputFlag) {
                    return;
                } else {
                    try {
                        // With CalcUtils doing the arithmetic, sell price 20, quantity 3 and a
                        // typed price of 17 give a total of 51 and a discount of 17 / 20 × 100 =
                        // 85; parse or arithmetic errors are only logged.
                        double price = Double.parseDouble(editable.toString());
                        totalEditText.setText(CalcUtils.multiplyV2(bean.getQty(), price) +"");
                        discountTextView.setText(CalcUtils.multiplyV2(CalcUtils.divide(price,bean.getSellprice()),100d) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        /**
         * 添加折率编辑框的监听
         */
        discountTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    totalEditText.setText("0");
                    inputEditText.setText("0");
                    return;
                }

                // This watcher recalculates only when the user is typing in the discount field, so
                // it ignores text set by the other two watchers.
                if (unitPriceInputFlag || priceInputFlag) {
                    return;
                }

                if (!rateInputFlag) {
                    return;

                }

                try {
                    // The rate is a percentage: unit price = sell price × rate / 100, so sell
                    // price 20 at 85 gives 17, and the total is 17 × quantity.
                    double rate = Double.parseDouble(editable.toString());
                    Double inprice = CalcUtils.divideV2(CalcUtils.multiply(bean.getSellprice(), rate), 100d);
                    totalEditText.setText(CalcUtils.multiply(inprice, bean.getQty()) + "");
                    inputEditText.setText(inprice + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         手输金额
         */
        totalEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    inputEditText.setText("0");
                    discountTextView.setText("0");
                    return;
                }

                if (unitPriceInputFlag || rateInputFlag) {
                    return;
                }

                if (!priceInputFlag) {
                    return;
                }

                try {
                    // The unit price comes from the total divided by the quantity: total 51 over
                    // quantity 3 gives 17, which shows a discount of 85 against a sell price of
                    // 20.
                    double price = CalcUtils.divideV2(Double.parseDouble(totalEditText.getText().toString()), bean.getQty());
                    inputEditText.setText(price+"");
                    discountTextView.setText(CalcUtils.multiplyV2(CalcUtils.divide(price,bean.getSellprice()),100d) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 修改类型
     */
    private int type = 0;

    /**
     * After any focus change at most one of the three input flags is true, and the watchers use
     * them to tell the user's typing apart from programmatic updates.
     */
    private boolean unitPriceInputFlag = false;

    private boolean priceInputFlag = false;

    private boolean rateInputFlag = false;

    private boolean unitPriceFistFocus = false;

    private boolean rateFirstFocus = false;

    private boolean priceFistFocus = false;
}
