/*
 * Shows a scan-to-pay dialog for a given payment code. When the confirm button is pressed, it
 * sends a pay request to a remote payment service and polls that service every second for the
 * bill's result, until a reply or a 60-second countdown ends the flow. Confirm starts the
 * countdown, fires the pay request on an io thread, schedules polling on a single-thread executor
 * and then closes the dialog, so progress shows only in the activity's custom progress dialog. A
 * success reply calls the listener with true. A failure reply or query exception goes through
 * toCancel, which calls it with false. A pay-request failure or the countdown's end goes through
 * error, which calls no listener. payFlag, the executor and the countdown disposable are shared by
 * these paths.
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
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.AliWeChatPayReturnListener;
import com.jalrevo.http.YunObserver;
import com.jalrevo.http.shouqianba.HttpProxy;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.util.TextUtils;

public class AliWxPayShouDialog extends BaseDialog {

    EditText amountTv;
    EditText codeEt;
    Button cancelBtn;
    Button sureBtn;
    ConstraintLayout constraintLayout2;
    LinearLayout llPay;
    ImageView backImageView;
    TextView titleTextView, rightFunction1TextView, rightFunction2TextView;
    /**
     * Single thread that runs the polling task; every finishing path calls shutdownNow, and a
     * shut-down executor accepts no new tasks.
     */
    private ScheduledExecutorService queryServer = Executors.newScheduledThreadPool(1);
    /**
     * Set by every finishing path; the polling task checks it before each query, so no new request
     * goes out once a result is known.
     */
    private boolean payFlag = false;

    private String payCode; // 付款码
    private String billNo;
    private int amt;
    /**
     * Chooses the payway string sent to pay: true sends "1", false sends "3".
     */
    private boolean flag;
    private String note;
    private YunBaseActivity activity;
    private Disposable disposable;
    private AliWeChatPayReturnListener listener;
    private String appId;
    private String terminalsn;
    private String terminalkey;
    private String vendorCode;
    private HttpProxy hp;

    public AliWxPayShouDialog(YunBaseActivity activity, String payCode, String billNo, int amt, boolean flag, String note, AliWeChatPayReturnListener listener) {
        super(activity);
        this.activity = activity;
        this.payCode = payCode;
        this.billNo = billNo;
        this.amt = amt;
        this.flag = flag;
        this.note = note;
        this.listener = listener;
        // Terminal credentials and vendor code are read once here, as empty strings when absent,
        // and later changes to the stored values are not seen by this instance.
        terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
        terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
        vendorCode = SharedPreferencesUtil.getString("vendorcode", "");
        hp = new HttpProxy("https://api.shouqianba.com");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan);
        // Must come after setContentView so the bound views exist in the window.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleTextView.setText("扫码支付");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        // Displays the code only; the pay call sends the payCode field, not this input's text.
        codeEt.setText(payCode);
        llPay.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                // The countdown starts first so the progress dialog shows at once; closing this
                // dialog does not stop the request, polling or countdown.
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

    private void goPay() {
        toPay();
        queryReceiveMoneyResult();
    }

    private void toPay() {
        // Builds the request on an io thread, delivers the reply on the main thread, and ends the
        // subscription when the activity is destroyed; the reply is only logged, since the outcome
        // comes from polling.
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
                        // A failed request ends the flow through error, which stops polling and
                        // the countdown without notifying the listener.
                        error();
                    }
                });
    }


    private void queryReceiveMoneyResult() {
        // First query runs one second after scheduling, then once per second, on the executor
        // thread rather than the main thread.
        queryServer.scheduleAtFixedRate(() -> {
            try {
                if (!payFlag) {
                    String json = hp.query(billNo);
                    if (StringUtils.isNotBlank(json)) {
                        // Reply handling: the exact in-progress text keeps polling, text starting
                        // with the six-character marker is a failure whose rest is the message
                        // (marker then "X" gives toCancel("X")), and any other non-blank text
                        // counts as success and is handed to the listener.
                        if ("正在支付中".equals(json))
                            LogUtils.e("2222222222222222");
                        else if (json.startsWith("@#$%$$")) {
                            LogUtils.e("33333333333333");
                            toCancel(json.substring(6));
                        } else {
                            LogUtils.e("1111111111111");
                            payFlag = true;
                            // Listener and dialog work must run on the main thread; the isShutdown
                            // check lets the first finishing path that shut the executor win over
                            // this queued callback.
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
                        // A blank or null reply is treated as failure.
                        toCancel("支付失败");
                    }
                }
            } catch (Exception e) {
                // Catching here turns any query error into a failure result and keeps the executor
                // from silently cancelling the repeating task, which it does after an uncaught
                // exception.
                e.printStackTrace();
                LogUtils.e("Exception------>>>>");
                toCancel("支付失败");
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    private void toCancel(String code) {
        LogUtils.e("code--->>>" + code);
        // Empty text or the literal "null" becomes the default failure message; for example, a
        // reply of the marker alone gives substring "" and so the default.
        if (TextUtils.isEmpty(code) || "null".equals(code)) {
            code = "支付失败";
        }
        LogUtils.e("finalCode--->>>" + code);
        String finalCode = code;
        // Set on the calling thread before the posted work runs, so the next tick sends no query
        // even before the executor is shut down.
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
        // Emits 0 through 60, one value per second starting at once, so the label counts down from
        // 60S to 0S; error runs only if no finishing path disposed the countdown first.
        disposable = Flowable.intervalRange(0L, 61L, 0, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> {
            activity.showCustomDialog("支付中(" + (60 - aLong) + "S)", false);
        }).doOnComplete(() -> {
            this.error();
        }).subscribe();
    }

    /**
     * Shared failure path. It stops polling, clears the countdown and closes the dialog, but it
     * does not notify the listener.
     */
    private void error() {
        ToastUtils.showMessage("支付失败,请撤销订单");
        // The flag and shutdownNow together stop polling, both at the next check and by cancelling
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
