/*
 * Takes a cash payment for an amount. The box starts filled with that amount, and Enter, the sure
 * button or a scanned value submits it through disposeCash. disposeCash accepts the entry only if
 * it is a number, non-zero unless nothing is owed, at most one million and at least the amount. It
 * then reports the entry to the listener and closes; no change is computed or shown.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.listener.OnCashListener;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.BaseDialogWithKeyBord;

public class TimeCardCashPayDialog extends BaseDialogWithKeyBord {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.totalMoneyTextView)
    TextView totalMoneyTextView;
    @BindView(R.id.changeMoneyTextView)
    TextView changeMoneyTextView;
    @BindView(R.id.inputEditText)
    EditText inputEditText;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.sureButton)
    Button sureButton;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    private OnCashListener listener;
    private YunBaseActivity activity;
    private double amt;
    private boolean isReturn;

    public TimeCardCashPayDialog(YunBaseActivity activity, double amt, OnCashListener listener) {
        super(activity);
        this.activity = activity;
        this.amt = amt;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_pay);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        totalMoneyTextView.setText("金额：" + amt);
        titleTextView.setText("现金");
        // Prefilled so exact cash needs only a confirm.
        inputEditText.setText(amt + "");

        changeMoneyTextView.setVisibility(View.GONE);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickFinish();
            return true;
        }
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A scanned value goes into the amount box and is submitted, so a non-numeric scan is refused
     * by disposeCash.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String code = (String) msg.obj;
            if (StringUtils.isNotBlank(code)) {
                OBMConnect.playVioce(activity);
                inputEditText.setText(code);
                clickFinish();
            }
            return false;
        }
    });

    @OnClick({R.id.cancelButton, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                clickFinish();
                break;
        }
    }

    private void clickFinish() {
        String money = inputEditText.getText().toString().trim();
        disposeCash(money);
    }

    /**
     * Last parsed entry. It is set before the range checks, so it can hold a value that was
     * refused.
     */
    private double payMoney;

    private void disposeCash(String payMoney) {
        if (StringUtils.isNotBlank(payMoney)) {
            // Text that is not a number is refused with a message.
            double pm;
            try {
                pm = Double.parseDouble(payMoney);
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("支付金额格式不正确");
                return;
            }
            this.payMoney = pm;
            // Zero is allowed only when nothing is owed. For example, amt 0 with entry 0 passes;
            // amt 5 with entry 0 is refused.
            if (pm == 0 && amt != 0) {
                ToastUtils.showMessage("支付金额不能为0");
                return;
            }

            // Entries above 1,000,000 are refused.
            if (pm > 1e6) {
                ToastUtils.showMessage("支付金额输入过大");
                return;
            }

            // Overpaying is accepted. For example, with amt 18.5, an entry of 20 passes and 18 is
            // refused.
            if (pm < amt) {
                ToastUtils.showMessage("支付金额不能小于待付金额");
                return;
            }

            // The dialog closes only after the listener gets the amount; with no listener it stays
            // open and nothing is reported.
            if (listener != null) {
                // Only the entered amount is passed; the other arguments are fixed at zero, null
                // or empty.
                listener.cash(pm, 0, null, 0, "");
                dismiss();
            }
        } else {
            ToastUtils.showMessage("支付金额不能为空");
        }
    }
}
