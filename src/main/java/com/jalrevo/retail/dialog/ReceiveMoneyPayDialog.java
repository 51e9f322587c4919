/*
 * Runs a scan-to-pay dialog. It takes a customer payment code from the edit box, a scanner message
 * or the constructor, sends one pay request off the main thread, and settles the result through
 * closeOrder. clickSure starts a one-second timer that runs 61 ticks, then sends the request. If
 * the pay reply is neither a success nor a failure, queryLeshua polls every two seconds on
 * queryServer until a final status arrives. payFlag records that an outcome was reached, which
 * stops polling and the timeout; isPaying blocks a second submission until closeOrder clears it.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.RefreshChangeEvent;
import com.jalrevo.http.YunObserver;
import com.jalrevo.http.shouqianba.HttpProxy;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.listener.ShowScanPayCodeListener;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.BaseDialog;
import com.jalrevo.view.widget.FlippingImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝、微信扫码
 */

public class ReceiveMoneyPayDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_amt)
    TextView tvAmt;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.et_pay_code)
    EditText etPayCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.loading)
    FlippingImageView loading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.bt_trade_query)
    Button btTradeQuery;
    /**
     * Receives each settled outcome from closeOrder: the message or trade number, the success
     * flag, flag and the original billNo.
     */
    private ShowScanPayCodeListener listener;
    private double amt;
    private String billNo;
    /**
     * Order number actually sent for payment: billNo plus a time suffix. It is rebuilt on each
     * clickSure and reused by polling and the trade query.
     */
    private String lesBillNo;
    /**
     * When true, the code typed or scanned into etPayCode is paid and the code-entry layout shows
     * first. When false, the constructor's payCode is paid and the loading layout shows at once.
     */
    private boolean isGun;
    private YunBaseActivity activity;
    /**
     * Single-thread scheduler for polling. closeOrder shuts it down, and handlerTradeSuccess makes
     * a new one if it was shut, because a shut executor rejects new tasks.
     */
    private ScheduledExecutorService queryServer = Executors.newScheduledThreadPool(1);
    /**
     * Set when an order reaches an outcome. Poll ticks do nothing while it is set, and error uses
     * getAndSet on it so the timeout settles nothing after a result.
     */
    private AtomicBoolean payFlag = new AtomicBoolean(false);
    /**
     * Set by the first clickSure that gets through and cleared by closeOrder, or when no code was
     * entered.
     */
    private AtomicBoolean isPaying = new AtomicBoolean(false);
    private String flag;
    private Disposable disposable;
    private String payCode;
    private HttpProxy hp;
    /**
     * Amount in cents, sent to pay as a decimal string.
     */
    private int payAmt;
    /**
     * Payment type code sent with pay: "1" for flag "04", "3" for flag "03"; any other flag leaves
     * it null.
     */
    private String payid;
    /**
     * Terminal credentials are read from shared preferences once, when the dialog is built.
     */
    private String terminalkey;
    private String terminalsn;
    /**
     * Set by showQueryTradeFail. After that, a clickSure that passes the isPaying check closes the
     * dialog instead of paying again.
     */
    private boolean searchTradeFlag;

    public ReceiveMoneyPayDialog(YunBaseActivity activity, double amt, String billNo, String flag, boolean isGun, String payCode,
                                 ShowScanPayCodeListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        // The amount is rounded to the nearest whole cent; for example amt 12.5 gives 1250.
        this.payAmt = (int) Math.round(100 * amt);
        this.amt = amt;
        this.billNo = billNo;
        this.flag = flag;
        this.isGun = isGun;
        this.payCode = payCode;
        this.terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
        this.terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
        this.hp = new HttpProxy("https://api.shouqianba.com");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ali_wechat_pay);
        ButterKnife.bind(this);
        initViews();
        LogUtils.e("+传进来的单号-->>>" + billNo);
        // The back key and outside touches cannot close the dialog, so a payment in progress
        // cannot be abandoned that way.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    private void initViews() {
        if ("04".equals(flag)) {
            tvTitle.setText("支付宝支付");
            payid = "1";
        } else if ("03".equals(flag)) {
            tvTitle.setText("微信支付");
            payid = "3";
        } else {
            tvTitle.setText("云闪付支付");
        }

        tvAmt.setText(amt + "");

        if (isGun) {
            showPayCodeLayout(false);
        } else {
            showPayLoadingLayout();
        }

        etPayCode.requestFocus();

        // A code handed in by the caller is submitted straight away, with no action from the
        // cashier.
        if (StringUtils.isNotBlank(payCode)) {
            etPayCode.setText(payCode);
            clickSure();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter, whether typed or sent by a scanner that ends its input with Enter, submits the
        // code and consumes the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSure();
            return true;
        }

        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Receives scanned codes from OBMConnect.scan. A non-blank code goes into the box and is
     * submitted; returning false passes the message on to the default handling.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String code = (String) msg.obj;
            if (StringUtils.isNotBlank(code)) {
                OBMConnect.playVioce(activity);
                etPayCode.setText(code);
                clickSure();
            }
            return false;
        }
    });

    @OnClick({R.id.iv_close, R.id.bt_cancel, R.id.bt_sure, R.id.bt_trade_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.bt_cancel:
                //支付过程不能关闭页面
                if (rlLoading.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Posts a refresh event before the dialog closes.
                EventBus.getDefault().post(new RefreshChangeEvent());
                dismiss();
                break;
            case R.id.bt_trade_query:
                clickTrade();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
        }
    }

    /**
     * 查询交易
     */
    private void clickTrade() {
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        // The query runs on an io thread and its result is handled on the main thread. The binding
        // ends it when the activity is destroyed.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            emitter.onNext(hp.queryV4(lesBillNo));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        handlerQueryResult(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showQueryTradeFail("查询异常");
                    }
                });

    }

    /**
     * Parses a trade-query reply. Only an order_status of PAID settles the order as paid, using
     * its sn. A FAIL shows error_message, or a default text when it is blank. Any other status,
     * missing data or unknown code shows a failure text. A top-level result_code other than 200
     * settles the order as failed.
     */
    private void handlerQueryResult(String result) {
        if (StringUtils.isBlank(result)) {
            showQueryTradeFail("查询异常");
            return;
        }
        JSONObject json = (JSONObject) JSON.parse(result);
        LogUtils.e("收钱吧返回json--->>>" + json.toString());
        if ("200".equals(json.getString("result_code"))) { // 返回结果

            JSONObject bizResponse = json.getJSONObject("biz_response");
            String result_code = bizResponse.getString("result_code");
            if ("SUCCESS".equals(result_code)) { // 查询成功

                JSONObject data = bizResponse.getJSONObject("data");
                if (data != null) {
                    // 通过判断status看订单是否支付成功
                    String orderStatus = data.getString("order_status");

                    if ("PAID".equals(orderStatus)) {
                        closeOrder(data.getString("sn"), true);
                    } else if ("CANCELED".equals(orderStatus)) {
                        showQueryTradeFail("查询异常");

                    } else if ("PAY_CANCELED".equals(orderStatus)) {
                        showQueryTradeFail("查询异常");

                    } else if ("REFUNDED".equals(orderStatus)) {
                        showQueryTradeFail("查询异常");

                    } else if ("PARTIAL_REFUNDED".equals(orderStatus)) {
                        showQueryTradeFail("查询异常");

                    } else {
                        showQueryTradeFail("查询异常");

                    }


                } else {
                    showQueryTradeFail("查询异常");
                }

            } else if ("FAIL".equals(result_code)) {
                String msg = bizResponse.getString("error_message");
                if (StringUtils.isNotBlank(msg))
                    showQueryTradeFail(msg);
                else
                    showQueryTradeFail("支付失败");

            } else {
                showQueryTradeFail("查询异常");

            }

        } else {
            closeOrder("查询失败", false);
        }
    }

    /**
     * 显示查询交易异常
     */
    private void showQueryTradeFail(String reason) {
        searchTradeFlag = true;
        try {
            btTradeQuery.setVisibility(View.VISIBLE);
            btCancel.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.VISIBLE);
            // rlLoading stays visible so the reason in tvLoading can be read. This also makes the
            // close and cancel buttons return without dismissing.
            rlLoading.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);

            if (llCode.getVisibility() == View.VISIBLE) {
                llCode.setVisibility(View.GONE);
            }
            if (llMoney.getVisibility() == View.VISIBLE) {
                llMoney.setVisibility(View.GONE);
            }

            tvLoading.setText(reason);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击确定
     */
    public synchronized void clickSure() {
        // 防止重复点击
        if (isPaying.getAndSet(true))
            return;
        // After a failure or timeout has been shown, confirm acts as close. isPaying stays set, so
        // further presses stop at the first check.
        if (searchTradeFlag) {
            dismiss();
            return;
        }

        String s = etPayCode.getText().toString().trim();
        // A payment needs either a payCode given by the caller or text in the box.
        if (StringUtils.isBlank(payCode) && TextUtils.isEmpty(s)) {
            ToastUtils.showMessage("请扫描付款码");
            isPaying.set(false);
            return;
        }
        // Cleared so the new polling and the timeout can act for this attempt.
        payFlag.set(false);
        showPayLoadingLayout();

        // The timer starts before the request, so a request that never answers still ends through
        // the timeout path.
        timeTask();

        // Each attempt gets its own order number. For example, if the formatted time is 14:05:09,
        // billNo B1 becomes B1A140509.
        lesBillNo = billNo + geSuffixNum();
        // The constructor's payCode is paid when isGun is false, and the trimmed box text
        // otherwise. The amount goes as cents, e.g. "1250".
        pay(lesBillNo, "" + payAmt, !isGun ? payCode : s);

    }

    private String geSuffixNum() {
        return "A" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.HH_mm_ss).replace(":", "");
    }

    /**
     * 轮询查询支付结果
     */
    private void queryLeshua() {
        // The first check runs after one second; each later check starts two seconds after the
        // previous one finishes.
        queryServer.scheduleWithFixedDelay(() -> {
            try {
                // Skips ticks that start after an outcome has been set.
                if (payFlag.get())
                    return;

                JSONObject response = hp.queryV3(lesBillNo);
                if (response == null) { // 查询失败，关闭订单
                    closeOrder("支付失败", false);
                    return;
                }
                if ("200".equals(response.getString("result_code"))) { // 返回结果

                    JSONObject bizResponse = response.getJSONObject("biz_response");
                    // A biz result_code other than SUCCESS or FAIL keeps polling.
                    String result_code = bizResponse.getString("result_code");
                    if ("SUCCESS".equals(result_code)) { // 查询成功

                        JSONObject data = bizResponse.getJSONObject("data");
                        if (data != null) {
                            // 通过判断status看订单是否支付成功,未完成时继续轮询
                            String orderStatus = data.getString("order_status");
                            // Only PAID and PAY_CANCELED stop polling here. CANCELED, REFUNDED,
                            // PARTIAL_REFUNDED and unknown statuses keep polling until the timer
                            // settles the order.
                            if ("PAID".equals(orderStatus)) {
                                closeOrder(data.getString("sn"), true);
                            } else if ("CANCELED".equals(orderStatus)) {
                            } else if ("PAY_CANCELED".equals(orderStatus)) {
                                // PAY_CANCELED settles as failed, with the service's error_message
                                // or a default text.
                                String msg = bizResponse.getString("error_message");
                                closeOrder(StringUtils.isNotBlank(msg) ? msg : "支付失败", false);
                            } else if ("REFUNDED".equals(orderStatus)) {
                            } else if ("PARTIAL_REFUNDED".equals(orderStatus)) {
                            } else {
                                // 继续轮询
                            }
                        }

                    } else if ("FAIL".equals(result_code)) {
                        String msg = bizResponse.getString("error_message");
                        if (StringUtils.isNotBlank(msg))
                            closeOrder(msg, false);
                        else
                            closeOrder("支付失败", false);
                    }

                }
            } catch (Exception e) {
                // Any exception, including a reply that lacks biz_response, settles the order as
                // failed.
                e.printStackTrace();
                LogUtils.e("Exception------>>>>");
                closeOrder("支付失败", false);
            }
        }, 1, 2, TimeUnit.SECONDS);
    }

    /**
     * 启动计时
     */
    private void timeTask() {
        // Emits ticks 0 to 60, one per second starting at once, and handles them on the main
        // thread. Tick 58 warns and shows the timeout panel if the order is unpaid. Completion
        // after tick 60 calls error. Because closeOrder disposes the timer, a settled order gets
        // neither step.
        disposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Long currentSecond) -> needCloseTrade(currentSecond))
                .doOnComplete(() -> error())
                .subscribe();
    }

    /**
     * 需要关闭交易
     */
    private void needCloseTrade(long currentSecond) {
        LogUtils.e("currentSecond--->>>" + currentSecond);
        try {
            // At 58 seconds, two seconds before completion, the cashier is asked to have the
            // customer cancel.
            if (58 == currentSecond) {
                if (!payFlag.get()) {
                    ToastUtils.showMessage("支付即将超时，请提醒客户取消支付");
                    closeTrade();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭交易
     */
    private void closeTrade() {
        showQueryTradeFail("支付超时");
    }

    private void error() {
        // An order that already reached a final result is not ended again.
        if (payFlag.getAndSet(true))
            return;
        // 结束交易
        closeOrder("支付超时", false);
    }

    /**
     * 支付
     */
    private void pay(String billId, String amt, String code) {
        // Sends the terminal sn, order number, cents, payid, code, a fixed subject, the stored
        // handler_name and the terminal key on an io thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(hp.pay(terminalsn, billId, amt, payid,
                code, "结算", (String) SharedPreferencesUtils.get("handler_name", ""),
                terminalkey)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        handlerTradeSuccess(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("调用支付接口失败");
                        WriteErrorLogUtils.writeErrorLog(activity, e, "/upay/v2/pay",
                                "", "收钱吧调用支付接口失败");
                        // A failed request goes through error: it is ignored if an outcome was
                        // already reached, and otherwise settles as a timeout.
                        error();
                    }
                });

    }

    /**
     * 处理交易返回结果
     */
    private void handlerTradeSuccess(String response) {
        JSONObject json = (JSONObject) JSON.parse(response);
        LogUtils.e("收钱吧返回json--->>>" + json.toString());

        // PAY_SUCCESS settles as paid with trade_no. PAY_FAIL, and any reply whose top-level code
        // is not 200, settle as failed with error_message appended. Any other biz result_code
        // means the payment is pending, so polling starts.
        if ("200".equals(json.getString("result_code"))) { // 返回结果

            JSONObject bizResponse = json.getJSONObject("biz_response");
            String result_code = bizResponse.getString("result_code");
            if ("PAY_SUCCESS".equals(result_code)) { // 支付成功

                JSONObject data = bizResponse.getJSONObject("data");
                // A PAY_SUCCESS without data settles nothing and leaves the timer to end the
                // order.
                if (data != null) {
                    closeOrder(data.getString("trade_no"), true);
                    WriteErrorLogUtils.writeErrorLog(activity, null, "/upay/v2/pay",
                            "收钱吧返回json--->>>" + json.toString(), "收钱吧调用支付接口成功");
                }

            } else if ("PAY_FAIL".equals(result_code)) {
                closeOrder("支付失败," + bizResponse.getString("error_message"), false);
                WriteErrorLogUtils.writeErrorLog(activity, null, "/upay/v2/pay",
                        "收钱吧返回错误json--->>>" + bizResponse.getString("error_message"), "收钱吧调用支付失败");
            } else {// 开启查询支付结果
                // A previous attempt's closeOrder may have shut the executor, so a new one is made
                // first.
                if (queryServer.isShutdown())
                    queryServer = Executors.newScheduledThreadPool(1);
                queryLeshua();
            }
        } else {
            closeOrder("支付失败," + json.getString("error_message"), false);
            WriteErrorLogUtils.writeErrorLog(activity, null, "/upay/v2/pay",
                    "收钱吧返回错误json2--->>>" + json.getString("error_message"), "收钱吧调用支付失败");
        }
    }

    /**
     * Final step for every outcome. Polling stops and the flags change on the calling thread,
     * which may be the polling thread. The UI work and the listener callback then run on the main
     * thread.
     */
    private void closeOrder(String error_msg, boolean paySuccess) {
        queryServer.shutdownNow();
        payFlag.set(true);
        // Released here so confirm is accepted again after a result.
        isPaying.set(false);
        activity.runOnUiThread(() -> {
            // A failure first shows the timeout panel, which sets searchTradeFlag.
            // showPayCodeLayout then restores the code layout and shows the query button, so the
            // next confirm closes the dialog.
            if (!paySuccess) {
                closeTrade();
            }
            // Disposing the timer stops a settled order from being warned or timed out later.
            if (null != disposable) {
                disposable.dispose();
                LogUtils.e("取消订阅");
                disposable = null;
            }
            if (paySuccess) {
                dismiss();
            } else {
                showPayCodeLayout(true);
            }

            listener.returnBack(error_msg, paySuccess, flag, billNo, null);

            WriteErrorLogUtils.writeErrorLog(activity, null, "/upay/v2/pay",
                    "收钱吧返回--->>>错误提示/订单号" + error_msg, "收钱吧支付成功/出错,取消查询" + paySuccess);

        });
    }

    /**
     * 支付等待布局
     */
    private void showPayLoadingLayout() {
        // Acts only while loading is hidden, so repeated calls leave the views alone.
        if (rlLoading.getVisibility() != View.VISIBLE) {
            llCode.setVisibility(View.GONE);
            llMoney.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.GONE);
        }
    }

    /**
     * 支付码布局
     */
    private void showPayCodeLayout(boolean show) {
        // Switches back only while loading is showing. The query button is added on request and is
        // never hidden here.
        if (rlLoading.getVisibility() != View.GONE) {
            llCode.setVisibility(View.VISIBLE);
            llMoney.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            btSure.setVisibility(View.VISIBLE);
        }

        if (show) {
            btTradeQuery.setVisibility(View.VISIBLE);
        }
    }
}
