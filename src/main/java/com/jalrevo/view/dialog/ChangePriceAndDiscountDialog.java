/*
 * Edits the total price of one order line and checks it against a minimum discount before handing
 * the result back. initViewSet shows the line amount and product name, starts the discount at 100,
 * and has the presenter attach listeners to the total and discount fields. On sure, the entered
 * total becomes a percentage of the line amount. Only a value above dsc reaches the callback, with
 * the result built by presenter.sure.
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
import com.jalrevo.contract.DialogChangePriceAndDisCountContract;
import com.jalrevo.module.BillOrder;
import com.jalrevo.util.StringUtils;

public class ChangePriceAndDiscountDialog extends BaseDialog implements DialogChangePriceAndDisCountContract.DialogChangePriceAndDisCountView {
    EditText discountEditText;
    TextView priceTextView;
    TextView productNameTextView;
    EditText totalEditText;
    private Context context;
    private final ReturnDataCallBack<BillOrder> returnDataCallBack;
    private final BillOrder bean;
    /**
     * Minimum discount as a whole percentage, compared with total / rramt * 100.
     */
    private final int dsc;
    private DialogChangePriceAndDisCountContract.DialogChangePriceAndDisCountPresenter presenter;

    public ChangePriceAndDiscountDialog(Context context, int dsc, BillOrder bean, ReturnDataCallBack<BillOrder> returnDataCallBack) {
        super(context);
        this.context = context;
        this.bean = bean;
        this.dsc = dsc;
        this.returnDataCallBack = returnDataCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_changeprice_and_discount);
        // The presenter is set before binding and initViewSet because initViewSet calls into it.
        setPresenter(new DialogChangePriceAndDisCountContract.DialogChangePriceAndDisCountPresenter());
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
                if (StringUtils.isNotBlank(editable)) {
                    // Example: rramt 50 and dsc 70. A total of 40 gives 80 and is accepted. A
                    // total of 35 gives exactly 70 and is rejected, because the test is strict.
                    // presenter.discount is read at click time.
                    if (Double.parseDouble(editable) / bean.getRramt() * 100 > dsc) {
                        returnDataCallBack.returnData(presenter.sure(Double.parseDouble(editable), presenter.discount, bean));
                    } else {
                        Toast.makeText(context, "低于营业员抹最低折扣，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog closes on sure in every case: after the callback, after the toast,
                // and when the field is blank.
                dismiss();
                break;
        }
    }

    @Override
    public void setPresenter(DialogChangePriceAndDisCountContract.DialogChangePriceAndDisCountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        priceTextView.setText(bean.getRramt() + "");
        productNameTextView.setText(bean.getProductDataBean().getName());
        discountEditText.setText("100");
        // Puts the cursor after the preset "100" so typing appends to it.
        discountEditText.setSelection(discountEditText.getText().toString().trim().length());
        presenter.totalTextChangedListener(totalEditText, discountEditText, bean.getProductDataBean());
        presenter.discountTextChangedListener(discountEditText, totalEditText, bean.getProductDataBean());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
