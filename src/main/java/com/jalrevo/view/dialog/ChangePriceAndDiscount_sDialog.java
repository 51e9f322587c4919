/*
 * Edits the price of an order line that may hold several units, using three fields: unit price,
 * discount and total. initViewSet derives the unit price and discount from the line amount, the
 * quantity and the product's sell price, then registers presenter listeners on all three fields.
 * On sure, the total must reach a floor: the larger of the discounted sell price and the product's
 * minimum sell price, times the quantity. Only then does presenter.sure build the result for the
 * callback.
 */
package com.jalrevo.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.DialogChangePriceAndDisCount_sContract;
import com.jalrevo.module.BillOrder_s;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.StringUtils;

public class ChangePriceAndDiscount_sDialog extends BaseDialog implements DialogChangePriceAndDisCount_sContract.DialogChangePriceAndDisCountView {
    EditText discountEditText;
    EditText priceTextView;
    TextView productNameTextView;
    EditText totalEditText;
    private Context context;
    private final ReturnDataCallBack<BillOrder_s> returnDataCallBack;
    private final BillOrder_s bean;
    private final int dsc;
    private DialogChangePriceAndDisCount_sContract.DialogChangePriceAndDisCountPresenter presenter;

    public ChangePriceAndDiscount_sDialog(Context context, int dsc, BillOrder_s bean, ReturnDataCallBack<BillOrder_s> returnDataCallBack) {
        // Uses a full-screen theme meant for keyboard input.
        super(context, R.style.Theme_Light_FullScreenDialogAct_keyBord);
        this.context = context;
        this.bean = bean;
        this.dsc = dsc;
        this.returnDataCallBack = returnDataCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_changeprice_and_discount);
        setPresenter(new DialogChangePriceAndDisCount_sContract.DialogChangePriceAndDisCountPresenter());
        ButterKnife.bind(this);
        initViewSet();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.cancelButton, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                String editable = totalEditText.getText().toString();
                try {
                    Double.parseDouble(editable);
                } catch (NumberFormatException e) {
                    // Partial input such as "." is taken as blank.
                    editable = "";
                }
                // Discounted sell price per unit: dsc percent of the product's sell price.
                double appointdiscount = (dsc / 100d) * bean.getProductDataBean().getSellprice();
                // Takes the larger of the two per-unit floors; on a tie both give the same value.
                // Example: dsc 80 and sell price 10 give 8. A minimum sell price of 9 wins, so
                // with 3 units the total must be at least 27: 27 is accepted and 26 is rejected.
                double minsellprice = appointdiscount - bean.getProductDataBean().getMinsellprice() > 0 ? appointdiscount : bean.getProductDataBean().getMinsellprice();
                if (StringUtils.isNotBlank(editable)) {
                    if (Double.parseDouble(editable) >= (minsellprice * bean.getNum())) {//商品最低售价必须大于累计最低折扣之后的最低价，不然就直接等于最低售价
                        returnDataCallBack.returnData(presenter.sure(Double.parseDouble(editable), presenter.discount, bean));
                    } else {
                        Toast.makeText(context, "低于营业员抹最低折扣，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }
                // Closes on sure whether the total was accepted, rejected or blank.
                dismiss();
                break;
        }
    }

    @Override
    public void setPresenter(DialogChangePriceAndDisCount_sContract.DialogChangePriceAndDisCountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        // Unit price is the line amount divided by the quantity, passed through getNormalAmount
        // with 2 digits.
        priceTextView.setText(GetNorNum.getNormalAmount(bean.getRramt() / bean.getNum(), 2)+"");
        productNameTextView.setText(bean.getProductDataBean().getName());
        if (bean.getProductDataBean().getSellprice() == 0) {//当原价为0时折扣为100
            discountEditText.setText(100 + "");
        } else {
            // Example: rramt 24 over 3 units gives 8; against a sell price of 10 that is 80, shown
            // as a whole number.
            discountEditText.setText((int) GetNorNum.getNormalAmount((bean.getRramt() / bean.getNum()) / bean.getProductDataBean().getSellprice() * 100, 0) + "");
        }
        // Cursor goes after the unit price so edits append to it.
        priceTextView.setSelection(priceTextView.getText().toString().trim().length());
        totalEditText.setText(GetNorNum.getNormalAmount(bean.getRramt(), 2) + "");
        // Registered after all fields are filled, so the setText calls above run before any of
        // these listeners is attached.
        presenter.priceChangedListener(totalEditText, discountEditText, bean, priceTextView);
        presenter.totalTextChangedListener(totalEditText, discountEditText, bean, priceTextView);
        presenter.discountTextChangedListener(discountEditText, totalEditText, bean, priceTextView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
