/*
 * Branches on the presenter's titleStr, set in the constructor, for both layout and confirm
 * behaviour. In the cash branch the watcher asks the presenter for change on each edit, and
 * confirm checks the entry with isPaySuccess and then returns presenter.changemoneyDouble in a
 * ReturnBean. In the coupon branch the amount and change lines are hidden, no watcher is added,
 * and confirm sends the number to couponVerify on an io thread with the reply handled on the main
 * thread. The callback is called only in the cash branch; a coupon result shows only as a toast.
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

import com.google.gson.Gson;
import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.CashPayContract;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ReturnBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tender entry of the older checkout. For cash-like tenders it shows the change while the amount
 * is typed and returns that change; with the title "购物券" the field takes a coupon number, typed
 * or scanned in through setScanValue, which is checked with the server as in
 * NewInputMoneyPayDialog.
 */
public class InputMoneyPayDialog extends BaseDialogWithKeyBord implements CashPayContract.CashPayView {

    /**
     * Compared with titleStr; any other title takes the cash path.
     */
    private static final String COUPON = "购物券";

    private final Context context;
    private final double totalMoneyDouble;
    private final ReturnDataCallBack<ReturnBean> callback;
    /**
     * Sent with each coupon check under the key billno.
     */
    private final String billno;
    private CashPayContract.CashPayPresenter presenter;

    private EditText inputEditText;
    private TextView totalMoneyTextView;
    private TextView changeMoneyTextView;

    public InputMoneyPayDialog(Context context, double totalMoneyDouble, ReturnDataCallBack<ReturnBean> callback,
                               String titleStr, String billno) {
        super(context);
        // The presenter is created here rather than in onCreate because the next line already
        // writes titleStr into it.
        setPresenter(new CashPayContract.CashPayPresenter());
        presenter.titleStr = titleStr;
        this.context = context;
        this.totalMoneyDouble = totalMoneyDouble;
        this.callback = callback;
        this.billno = billno;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_views_input_money);
        inputEditText = findViewById(R.id.et_views_input_money);
        totalMoneyTextView = findViewById(R.id.tv_views_input_total);
        changeMoneyTextView = findViewById(R.id.tv_views_input_change);
        findViewById(R.id.bt_views_input_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.bt_views_input_sure).setOnClickListener(this::onViewClicked);
        initViewSet();
    }

    @Override
    public void setPresenter(CashPayContract.CashPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        ((TextView) findViewById(R.id.tv_views_input_title)).setText(presenter.titleStr);
        // Returning before the watcher is added means typing a coupon number never tries to
        // compute change.
        if (COUPON.equals(presenter.titleStr)) {
            totalMoneyTextView.setVisibility(View.GONE);
            changeMoneyTextView.setVisibility(View.GONE);
            inputEditText.setHint("请输入券号");
            return;
        }
        totalMoneyTextView.setText("金额:" + totalMoneyDouble);
        // Pre-filled with the exact amount due; the watcher is added after this, so no change is
        // computed for this initial text.
        inputEditText.setText(totalMoneyDouble + "");
        inputEditText.setSelection(inputEditText.getText().length());
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A cleared field is skipped, leaving the last computed change on screen.
                if (StringUtils.isNotBlank(s.toString())) {
                    try {
                        changeMoneyTextView.setText("找零:" + presenter.changeMoney(totalMoneyDouble, Double.parseDouble(s.toString())));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." or "-" leaves the last shown change.
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Puts a scanned coupon number into the field.
     */
    public void setScanValue(String value) {
        // A scan that arrives before onCreate is dropped, since the field does not exist yet.
        if (inputEditText != null) {
            inputEditText.setText(value);
            inputEditText.setSelection(inputEditText.getText().length());
        }
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.bt_views_input_cancel) {
            dismiss();
            return;
        }
        String input = inputEditText.getText().toString().trim();
        if (COUPON.equals(presenter.titleStr)) {
            if (StringUtils.isBlank(input)) {
                Toast.makeText(context, "请输入券号", Toast.LENGTH_SHORT).show();
            } else {
                couponVerify(input);
            }
            return;
        }
        // The change returned is whatever changemoneyDouble holds right after this call.
        if (presenter.isPaySuccess(totalMoneyDouble, input)) {
            ReturnBean bean = new ReturnBean();
            bean.setChangeMoney(presenter.changemoneyDouble);
            callback.returnData(bean);
            dismiss();
        } else {
            Toast.makeText(context, "请输入大于等于付款金额的金额", Toast.LENGTH_SHORT).show();
        }
    }

    private void couponVerify(String fno) {
        Map<String, Object> map = new LinkedHashMap<>();
        // The body is this map turned into JSON and wrapped in square brackets, a one-element
        // array; LinkedHashMap keeps the keys in the order fno, amt, billno.
        map.put("fno", fno);
        // The amount goes as the double's default text form, so 12.5 is sent as "12.5".
        map.put("amt", totalMoneyDouble + "");
        map.put("billno", billno);
        RetrofitApi.getApi().couponVerify("[" + new Gson().toJson(map) + "]")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<RootDataBean<Object>>() {
                    @Override
                    public void onSuccess(RootDataBean<Object> response) {
                        // The dialog closes whatever the outcome, so another coupon attempt needs
                        // the dialog opened again.
                        dismiss();
                        // Retcode 0 shows the server message; any other code shows data through
                        // String.valueOf, which gives "null" when data is null.
                        if (response.getRetcode() == 0) {
                            ToastUtils.showMessage(response.getRetmsg());
                        } else {
                            ToastUtils.showMessage(String.valueOf(response.getData()));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed request closes the dialog without showing anything here.
                        dismiss();
                    }
                });
    }
}
