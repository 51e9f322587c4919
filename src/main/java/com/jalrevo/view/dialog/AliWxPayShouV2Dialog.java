/*
 * Runs a scan-to-pay flow against a remote payment service as soon as the dialog is created.
 * onCreate binds the views, shows the payment code, starts a 60-second countdown, sends the pay
 * request, schedules polling of the bill's result every second, and then closes the dialog so only
 * the activity's progress dialog stays visible. The confirm button handler runs the same three
 * steps. A success reply calls the listener with true, and a failure reply or query exception
 * calls it with false through toCancel. A pay-request failure, a check-in failure or the
 * countdown's end goes through error, which calls no listener. toSign is a check-in step that
 * replaces and stores the terminal credentials before it pays.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.callback.AliWeChatPayReturnListener;
import com.jalrevo.http.YunObserver;
import com.jalrevo.http.shouqianba.HttpProxy;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AliWxPayShouV2Dialog extends BaseDialog {

    EditText amountTv;
    EditText codeEt;
    Button cancelBtn;
    Button sureBtn;
    ConstraintLayout constraintLayout2;
    LinearLayout llPay;
    ImageView backImageView;
    TextView titleTextView, rightFunction1TextView, rightFunction2TextView;
    /**
     * One polling thread; each finishing path calls shutdownNow on it, after which it takes no new
     * tasks.
     */
    private ScheduledExecutorService queryServer = Executors.newScheduledThreadPool(1);
    /**
     * Checked by the polling task before each query; each finishing path sets it so no further
     * query is sent.
     */
    private boolean payFlag = false;

    private String payCode; // 付款码
    private String billNo;
    private int amt;
    /**
     * true sends payway "1" to pay and false sends "3".
     */
    private boolean flag;
    private String note;
    private BaseActivity activity;
    private Disposable disposable;
    private AliWeChatPayReturnListener listener;
    private String appId;
    private String terminalsn;
    private String terminalkey;
    private String vendorCode;
    private HttpProxy hp;

    // 调用第三方接口（收钱吧）
    public AliWxPayShouV2Dialog(BaseActivity activity, String payCode, String billNo, int amt, boolean flag, String note, AliWeChatPayReturnListener listener) {
        super(activity);
        this.activity = activity;
        this.payCode = payCode;
        this.billNo = billNo;
        this.amt = amt;
        this.flag = flag;
        this.note = note;
        this.listener = listener;
        // Read once at construction, as empty strings when absent; toSign replaces the credentials
        // both in these fields and in preferences.
        terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
        terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
        vendorCode = SharedPreferencesUtil.getString("vendorcode", "");
        hp = new HttpProxy("https://api.shouqianba.com");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleTextView.setText("扫码支付");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        codeEt.setText(payCode);
        // Dialog.onCreate runs when the dialog is first shown, so the flow starts then; timeTask
        // comes first so the progress dialog and disposable exist before the request and polling
        // start.
        timeTask();
        clickSure();
        // Closing this dialog leaves the request, polling and countdown running, and they keep
        // using this instance's fields.
        dismiss();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.sure_btn:
               // Same sequence as in initViews, started again from the confirm button.
               timeTask();
                clickSure();
                dismiss();
                break;
        }
    }

    private void clickSure() {
        // 先调用支付接口，再定时查询支付结果
        goPay();
    }

    /**
     * 签到，保存新的终端号和终端密钥后再支付
     */
    private void toSign(String date){
        // Check-in runs on an io thread with the current credentials and completes after its
        // single value; its result arrives on the main thread, bound to the activity's lifetime.
        Observable.<JSONObject>create(emitter -> {
            emitter.onNext(hp.checkin(terminalsn, terminalkey));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // A null reply counts as failure and goes to error.
                        if (response != null){
                            try {
                                // getString throws JSONException when a key is missing. If only
                                // terminal_key is absent, terminalsn has already changed in memory
                                // but nothing is written to preferences.
                                terminalsn = response.getString("terminal_sn");
                                terminalkey = response.getString("terminal_key");
                                SharedPreferencesUtil.putString("TERMINALSN", terminalsn);
                                SharedPreferencesUtil.putString("TERMINALKEY", terminalkey);
                                // Stores the caller's date text under today_time; its format
                                // depends only on the caller.
                                SharedPreferencesUtils.put("today_time", date);
                                // Payment starts only after both new credentials are in the
                                // fields, since toPay reads them when it runs.
                                goPay();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtils.e("解析签到时出错");
                                error();
                            }
                        }else {
                            LogUtils.e("签到返回数据为null");
                            error();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("调用签到接口失败");
                        error();
                    }
                });
    }

    private void goPay() {
        toPay();
        queryReceiveMoneyResult();
    }

    private void toPay() {
        // Sends the bill, the amount as a decimal string (1250 becomes "1250"), the payway, the
        // payment code, the note and the current cashier; the reply is only logged.
        Observable.<String>create(emitter -> emitter.onNext(hp.pay(terminalsn, billNo, "" + amt, flag ? "1" : "3", payCode, note, BYCMAppliction.getInstance().getCashier(), terminalkey)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtils.e("调用支付口接返回-->>>" + response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("调用支付接口失败");
                        // A failed pay request ends the flow through error, without a listener
                        // call.
                        error();
                    }
                });
    }


    private void queryReceiveMoneyResult() {
        // First run is one second after scheduling, then one run per second on the executor
        // thread.
        queryServer.scheduleAtFixedRate(() -> {
            try {
                if (!payFlag) {
                    String json = hp.query(billNo);
                    if (StringUtils.isNotBlank(json)) {
                        // Exact in-progress text keeps polling. Text starting with the
                        // six-character marker is a failure whose remainder is the message (marker
                        // then "X" gives toCancel("X")). Any other non-blank text is success.
                        if ("正在支付中".equals(json))
                            LogUtils.e("2222222222222222");
                        else if (json.startsWith("@#$%$$")) {
                            LogUtils.e("33333333333333");
                            toCancel(json.substring(6));
                        } else {
                            LogUtils.e("1111111111111");
                            payFlag = true;
                            // Runs on the main thread; if another finishing path already shut the
                            // executor, this callback returns without notifying.
                            activity.runOnUiThread(() -> {
                                if (queryServer.isShutdown()) return;
                                queryServer.shutdownNow();
                                if (listener != null) {
                                    if (disposable != null) {
                                        disposable.dispose();
                                        disposable = null;
                                    }
                                    activity.dismissCustomDialog();
                                    listener.returnBack(json, true);
                                    dismiss();
                                }
                            });
                        }
                    } else {
                        LogUtils.e("toCancel------>>>>");
                        toCancel("支付失败");
                    }
                }
            } catch (Exception e) {
                // Any query exception becomes a failure result, and catching it keeps the executor
                // from suppressing later runs of the task.
                e.printStackTrace();
                LogUtils.e("Exception------>>>>");
                toCancel("支付失败");
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    private void toCancel(String code) {
        // Only blank text falls back to the default message; a reply of the marker alone gives ""
        // and so the default, while the literal text "null" passes through unchanged.
        if (StringUtils.isBlank(code)) {
            code = "支付失败";
        }
        String finalCode = code;
        // Set on the caller's thread before the posted work runs, so the next tick skips its
        // query.
        payFlag = true;
        activity.runOnUiThread(() -> {
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            queryServer.shutdownNow();
            activity.dismissCustomDialog();
            listener.returnBack(finalCode, false);
            dismiss();
        });
    }


    /**
     * 计时器
     */
    private void timeTask() {
        // Emits 0 through 60 once per second starting at once, so the label reads 60S down to 0S;
        // if no finishing path disposes it first, completion calls error.
        disposable = Flowable.intervalRange(0L, 61L, 0, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> {
            activity.showCustomDialog("支付中(" + (60 - aLong) + "S)", false);
        }).doOnComplete(() -> {
            this.error();
        }).subscribe();
    }

    /**
     * Stops polling and the countdown and closes the dialog, but does not call the listener.
     */
    private void error() {
        ToastUtils.showMessage("支付失败,请撤销订单");
        // Together with shutdownNow, this stops polling both at the flag check and by cancelling
        // the scheduled task.
        payFlag = true;
        queryServer.shutdownNow();
        activity.dismissCustomDialog();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        dismiss();
    }
}
