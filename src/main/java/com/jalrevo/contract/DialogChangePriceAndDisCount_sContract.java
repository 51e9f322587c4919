/*
 * Keeps three linked fields of an order-line edit dialog in step: unit price, line total and
 * discount rate, which is a percent of the product's sell price. Each listener method attaches a
 * TextWatcher to one field. After an edit, that watcher recomputes the other two fields from the
 * line's quantity and sell price and stores the rate in discount. The shared flag stops the
 * setText calls inside one watcher from triggering the others, which would otherwise call each
 * other in a loop. sure writes the final rate and total into the BillOrder_s and sets its
 * product's change flags.
 */
package com.jalrevo.contract;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalrevo.module.BillOrder_s;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.StringUtils;
import com.jalrevo.view.BaseView;

public class DialogChangePriceAndDisCount_sContract {

    public interface DialogChangePriceAndDisCountView extends BaseView<DialogChangePriceAndDisCountPresenter> {

    }

    public static class DialogChangePriceAndDisCountPresenter implements BasePresenter, TextWatcher {
        //折扣率和折扣金额和总价改变
        private boolean flag = false;

        /**
         * Whole-number percent, e.g. 85 means 85% of the sell price; it holds whatever the most
         * recent watcher computed or parsed.
         */
        public int discount;//折扣率

        //修改单价和其它改变折扣率和总价
        public void priceChangedListener(final EditText totalEditText, final EditText discountEditText, final BillOrder_s bean, final EditText priceTextView) {
            priceTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The flag is set while any watcher is writing fields, so the afterTextChanged
                    // calls caused by those writes return at once.
                    if (flag) {

                        return;
                    }
                    flag = true;

                    if (StringUtils.isNotBlank(s.toString())) {

                        //单价
                        double price;
                        try {
                            price = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            // Text that does not parse, such as a lone ".", leaves the other
                            // fields unchanged; the flag must be cleared here or every watcher
                            // would stay blocked.
                            flag = false;
                            return;
                        }

                        int discountRate = 0;
                        // A zero sell price would make the division below divide by zero, so the
                        // rate falls back to 0.
                        if (bean.getProductDataBean().getSellprice() == 0) {

                            discountRate = 0;
                        } else {

                            // e.g. sell price 20 and typed price 17 give 17 / 20 * 100 = 85,
                            // rounded to 0 decimals and then cast to int.
                            discountRate = (int) GetNorNum.getNormalAmount(price / bean.getProductDataBean().getSellprice() * 100, 0);
                        }

                        //折扣率
                        discountEditText.setText(discountRate + "");

                        // The total uses the typed price, not the rounded rate: price 17 and
                        // quantity 3 give 51.0.
                        double totalPrice = GetNorNum.getNormalAmount(price * bean.getNum(), 2);
                        //总价
                        totalEditText.setText(totalPrice + "");

                        discount = discountRate;
                    }


                    // Also reached on blank text, which leaves the other fields as they were.
                    flag = false;
                }
            });
        }


        //修改总价和其它改变折扣率和单价
        public void totalTextChangedListener(final EditText totalEditText, final EditText discountEditText, final BillOrder_s bean, final EditText priceTextView) {
            totalEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (flag) {

                        return;
                    }
                    flag = true;


                    if (StringUtils.isNotBlank(s.toString())) {

                        //总价
                        double total;
                        try {
                            total = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            flag = false;
                            return;
                        }

                        int discountRate = 0;
                        if (bean.getProductDataBean().getSellprice() == 0) {

                            discountRate = 0;
                        } else {

                            // The typed total is measured against the undiscounted line value:
                            // sell price 20, quantity 3 and total 51 give 100 * 51 / 60 = 85.
                            discountRate = (int) GetNorNum.getNormalAmount(100 * (total / (bean.getProductDataBean().getSellprice() * bean.getNum())), 0);

                        }

                        //折扣率
                        discountEditText.setText(discountRate + "");

                        //折扣金额
                        double discountPrice = bean.getProductDataBean().getSellprice() * discountRate / 100.0;
                        //单价
                        priceTextView.setText(GetNorNum.getNormalAmount(discountPrice, 2) + "");

                        discount = discountRate;
                    }


                    flag = false;
                }
            });
        }

        //修改折扣率和其它改变单价和总价
        public void discountTextChangedListener(final EditText discountEditText, final EditText totalEditText, final BillOrder_s bean, final EditText priceTextView) {
            discountEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (flag) {

                        return;
                    }
                    flag = true;


                    if (StringUtils.isNotBlank(s.toString())) {

                        //折扣率
                        int discountRate = 0;
                        try {
                            // The rate must be an integer; "85.5" fails to parse and leaves the
                            // other fields unchanged.
                            discountRate = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            flag = false;
                            return;
                        }

                        //总价
                        double total = bean.getNum() * bean.getProductDataBean().getSellprice();
                        // e.g. quantity 3, sell price 20 and rate 85 give 60 * 85 / 100 = 51.0.
                        double totalPrice = GetNorNum.getNormalAmount(total * discountRate / 100.0, 2);

                        // discount is set before the unit price is computed because the unit price
                        // line below reads the field, not the local.
                        discount = discountRate;

                        //显示总价
                        totalEditText.setText(totalPrice + "");

                        //单价
                        double discountPrice = GetNorNum.getNormalAmount(bean.getProductDataBean().getSellprice() * discount / 100.0, 2);
                        priceTextView.setText(discountPrice + "");
                    }


                    flag = false;
                }
            });
        }

        /**
         * The presenter's own TextWatcher methods do nothing; only the anonymous watchers
         * registered above react to edits.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        //确定
        public BillOrder_s sure(double totalPrice, int discount, BillOrder_s bean) {

            // Sets both product change flags to 1 and returns the same bean it was given, now
            // changed.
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
}
