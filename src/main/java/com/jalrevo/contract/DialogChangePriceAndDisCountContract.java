/*
 * Couples two EditTexts, a total price and a whole-percent discount rate, so that editing either
 * one rewrites the other from the product's sell price. The chosen values are then written onto a
 * BillOrder. Both watchers share the presenter's flag and discount, so they must be attached
 * through the same presenter instance. sure() takes the final values as arguments and does not
 * read the field.
 */
package com.jalrevo.contract;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalrevo.module.BillOrder;
import com.jalrevo.module.ProductDataBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseView;

/**
 * Older price/discount dialog (ChangePriceAndDiscountDialog): the total and the discount rate,
 * both against the product's sell price, keep each other in step.
 */
public class DialogChangePriceAndDisCountContract {

    public interface DialogChangePriceAndDisCountView extends BaseView<DialogChangePriceAndDisCountPresenter> {

    }

    public static class DialogChangePriceAndDisCountPresenter implements BasePresenter {
        // set while one watcher writes the other field, so that field's watcher does not answer
        private boolean flag = false;

        /**
         * Last rate as a whole percent; 100 means list price.
         */
        public int discount = 100;

        //修改总价改变折扣率
        public void totalTextChangedListener(final EditText totalEditText, final EditText discountEditText, final ProductDataBean bean) {
            // Example: a sell price of 80 and a total of 60 give 100*60/80 = 75.0, which is passed
            // through getNormalAmount with 0 and cast to int, giving 75.
            totalEditText.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (flag) {
                        return;
                    }
                    // Set before the setText below, because that change would otherwise fire the
                    // discount watcher and write the total back.
                    flag = true;
                    if (StringUtils.isNotBlank(s.toString())) {
                        double total;
                        try {
                            total = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            // Reset on unparsable input such as "." so later edits are still
                            // handled; the other field keeps its text.
                            flag = false;
                            return;
                        }
                        int discountRate = 0;
                        // A zero sell price leaves the rate at 0 instead of dividing by zero.
                        if (bean.getSellprice() != 0) {
                            discountRate = (int) GetNorNum.getNormalAmount(100 * total / bean.getSellprice(), 0);
                        }
                        discountEditText.setText(discountRate + "");
                        discount = discountRate;
                    }
                    flag = false;
                }
            });
        }

        //修改折扣率改变总价
        public void discountTextChangedListener(final EditText discountEditText, final EditText totalEditText, final ProductDataBean bean) {
            discountEditText.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (flag) {
                        return;
                    }
                    flag = true;
                    if (StringUtils.isNotBlank(s.toString())) {
                        int discountRate;
                        try {
                            // Whole numbers only: "85.5" fails parseInt and is ignored, leaving
                            // the total and discount unchanged.
                            discountRate = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            flag = false;
                            return;
                        }
                        discount = discountRate;
                        // 100.0 forces floating division. Example: a sell price of 50 at rate 90
                        // gives 45.0 after getNormalAmount with 2, shown as "45.0".
                        double totalPrice = GetNorNum.getNormalAmount(bean.getSellprice() * discountRate / 100.0, 2);
                        totalEditText.setText(totalPrice + "");
                    }
                    flag = false;
                }
            });
        }

        //确定
        public BillOrder sure(double totalPrice, int discount, BillOrder bean) {
            // Mutates and returns the same BillOrder. The discount parameter is stored, not the
            // field, and both product flags are set to 1.
            bean.setDiscount(discount);
            bean.setRramt(totalPrice);
            bean.getProductDataBean().setChangepriceflag(1);
            bean.getProductDataBean().setChangePrice(1);
            return bean;
        }

        @Override
        public void Destroy() {

        }
    }

    /**
     * Empty before and on hooks, so each watcher above overrides only afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
