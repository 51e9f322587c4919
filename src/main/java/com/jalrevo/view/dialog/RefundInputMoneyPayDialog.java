/*
 * Asks for the cash handed over on a refund, prefilled with the total, and shows the change as the
 * user types. The constructor creates the presenter and stores the title on it, and onCreate binds
 * the views and wires the listener through initViewSet. The sure button lets the presenter judge
 * whether the input covers the total; if it does, the presenter's change value goes back through
 * the callback.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.CashPayContract;
import com.jalrevo.util.StringUtils;

public class RefundInputMoneyPayDialog extends BaseDialog implements CashPayContract.CashPayView {

    private final double totalMoneyDouble;
    private final ReturnDataCallBack<Double> callback;
    private Context context;

    EditText inputEditText;
    TextView totalMoneyTextView;
    TextView changeMoneyTextView;
    TextView titleTextView;
    private CashPayContract.CashPayPresenter presenter;

    public RefundInputMoneyPayDialog(Context context, double totalMoneyDouble
            , ReturnDataCallBack<Double> callback, String titleStr) {
        super(context);
        // The presenter is created here, before onCreate, because titleStr is stored on it at once
        // and read later in initViewSet.
        setPresenter(new CashPayContract.CashPayPresenter());
        presenter.titleStr = titleStr;
        this.context = context;
        this.totalMoneyDouble = totalMoneyDouble;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_refund);
        ButterKnife.bind(this);
        initViewSet();

    }

    @Override
    public void setPresenter(CashPayContract.CashPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        titleTextView.setText(presenter.titleStr);
        totalMoneyTextView.setText("金额:"+ totalMoneyDouble);
        inputEditText.setText(""+ totalMoneyDouble);
        // Puts the cursor after the prefilled total, for example after the 4 characters of "12.5".
        inputEditText.setSelection(inputEditText.getText().toString().length());
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Blank input skips the update, so the last change text stays. Otherwise
                        // the change is whatever presenter.changeMoney returns for the total and
                        // the parsed input.
                        if(StringUtils.isNotBlank(s.toString())) {
                            try {
                                changeMoneyTextView.setText("找零:" + presenter.changeMoney(totalMoneyDouble, Double.parseDouble(s.toString())));
                            } catch (NumberFormatException e) {
                                // Partial input such as "." or "-" also leaves the last change text.
                            }
                        }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                // The raw text goes to the presenter to judge. On success the callback gets
                // presenter.changemoneyDouble as it stands then; otherwise a toast asks for at
                // least the payment amount and the dialog stays open.
                if (presenter.isPaySuccess(totalMoneyDouble, inputEditText.getText().toString())) {
                    callback.returnData(presenter.changemoneyDouble);
                    dismiss();
                } else {
                    Toast.makeText(context, "请输入大于等于付款金额的金额", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
