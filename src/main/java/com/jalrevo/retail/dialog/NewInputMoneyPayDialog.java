/*
 * Collects either a paid amount or, when the title is "购物券", a code typed into the same input, and
 * can verify that code for a bill over the network. The constructor creates a CashPayContract
 * presenter and stores the title in it. onCreate binds the views, then initViewSet reads that
 * title to pick the mode. In amount mode the input starts at the total, and each edit asks the
 * presenter for the change to show. couponVerify posts the input, total and bill number on an IO
 * thread, then on the main thread closes this dialog and the activity's custom dialog.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.CashPayContract;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ReturnBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.BaseDialogWithKeyBord;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Set;

public class NewInputMoneyPayDialog extends BaseDialogWithKeyBord implements CashPayContract.CashPayView {

    /**
     * Fixed at construction; prefilled into the input, used as the base for change, and sent as
     * the amt field by couponVerify.
     */
    private final double totalMoneyDouble;

    private final ReturnDataCallBack<ReturnBean> callback;

    /**
     * Holds titleStr, which initViewSet reads; it is assigned through setPresenter in the
     * constructor.
     */
    private CashPayContract.CashPayPresenter presenter;

    EditText inputEditText;

    TextView totalMoneyTextView;

    TextView changeMoneyTextView;
    TextView titleTextView;
    TextView tv_title;
    TextView tv_unit;

    private YunBaseActivity context;
    private String billno;

    public NewInputMoneyPayDialog(
            YunBaseActivity context, double totalMoneyDouble,
            ReturnDataCallBack<ReturnBean> callBack,
            String titleStr,
            String billno) {
        super(context);
        // Must run before the next line, which writes into the presenter; without it presenter is
        // still null there.
        this.setPresenter(new CashPayContract.CashPayPresenter());
        presenter.titleStr = titleStr;
        this.context = context;
        this.totalMoneyDouble = totalMoneyDouble;
        this.callback = callBack;
        this.billno = billno;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_pay);
        // Binding has to happen before initViewSet, which reads every view field.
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

        // equals is called on titleStr, so a null title passed to the constructor throws here; in
        // this mode the amount, change and unit views are hidden.
        if (presenter.titleStr.equals("购物券")) {
            tv_title.setVisibility(View.GONE);
            totalMoneyTextView.setVisibility(View.GONE);
            changeMoneyTextView.setVisibility(View.GONE);
            tv_unit.setVisibility(View.GONE);
            inputEditText.setHint("请输入券号");

        } else {
            totalMoneyTextView.setText("金额:" + totalMoneyDouble);
            // Plain double concatenation: a total of 12.5 shows "12.5" and a total of 10 shows
            // "10.0".
            inputEditText.setText(totalMoneyDouble + "");
            // Puts the caret after the prefilled amount so typing appends to it.
            inputEditText.setSelection(inputEditText.getText().toString().length());
            // The watcher is attached after setText, so the prefill itself never triggers a change
            // calculation; the change view is first set on the first edit.
            inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Blank input leaves the last shown change as it was.
                    if (StringUtils.isNotBlank(s.toString())) {
                        try {
                            // Example: total 12.5 and input "20" call changeMoney(12.5, 20.0), and
                            // the result is shown after "找零:".
                            changeMoneyTextView.setText("找零:" + presenter.changeMoney(totalMoneyDouble, Double.parseDouble(s.toString())));
                        } catch (NumberFormatException e) {
                            // Partial input such as "." or "-" also leaves the last shown change.
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

    }

    /**
     * Only the cancel button id is handled; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                this.dismiss();
                break;
        }
    }

    public void couponVerify(double faceamt) {
        // Trimmed input text, sent as the fno field.
        String s = inputEditText.getText().toString().trim();
        // The total goes out in its double string form, e.g. "12.5".
        RetrofitApi.getApi().couponVerify(getData(s,totalMoneyDouble + "",billno))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<RootDataBean<Object>>() {
                    @Override
                    public void onSuccess(RootDataBean<Object> response) {
                        // Success always closes both dialogs first; retcode 0 then shows retmsg,
                        // and any other retcode shows data cast to a String.
                        context.dismissCustomDialog();
                        dismiss();
                        if (response.getRetcode() == 0) {
                            ToastUtils.showMessage(response.getRetmsg());
                        } else {
                            ToastUtils.showMessage((String) response.getData());
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure both dialogs are closed and no message is shown from here.
                        dismiss();
                        context.dismissCustomDialog();
                    }
                });

    }

    private String getData(String fno, String amt,String billno) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("fno",fno);
        map.put("amt", amt);
        map.put("billno",billno);
        // The loop only logs each key and value; it does not change the map.
        Set<String> strings = map.keySet();

        for (String key:strings) {
            LogUtils.d("---" + key + "------>>>" +map.get(key));
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);

       // Wraps the single object in brackets, so the body is a one-element JSON array such as
       // [{"fno":"A1","amt":"12.5","billno":"B9"}], with key order following the map's iteration.
       return "[" + json + "]";
    }

}
