/*
 * Runs one barcode-payment attempt against the BoYouPay gateway for a bill and reports the outcome
 * to a ShowScanPayCodeListener. The code either comes from the caller and is submitted on create,
 * or is entered in the field by a scanner (through handler) or by typing and confirmed. clickSure
 * builds a fresh gateway order number, and pay submits it off the main thread. If the gateway
 * reports the order as still processing, a 61-second countdown and a two-second status poll run
 * until closeOrder ends the attempt. clickTrade is a one-off manual status query, also used when
 * the submit call itself fails.
 */
package com.jalrevo.retail.dialog;

import android.annotation.SuppressLint;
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
import com.jalrevo.http.bypay.BoYouPay;
import com.jalrevo.module.LesPayGoodsDetailBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.listener.ShowScanPayCodeListener;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.BaseDialog;
import com.jalrevo.view.widget.FlippingImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class BoYouPayDialog extends BaseDialog {
    /**
     * 优支付
     *
     */
    private List<LesPayGoodsDetailBean> lesPayGoodsDetailBeanList;
    /**
     * Terminal serial and key come from shared preferences and are only used to build boYouPay.
     */
    private String terminalsn;
    private String terminalkey;
    private boolean isGun;
    private String payCode;
    private BoYouPay boYouPay;
    /**
     * Gateway order number of the current attempt, which is billNo plus a time suffix. It is
     * rebuilt by every clickSure and used by the status queries and closeTrade.
     */
    private String lesBillNo;
    /**
     * Countdown subscription from timeTask, disposed and cleared by closeOrder.
     */
    private Disposable disposable;
    private YunBaseActivity activity;
    private ShowScanPayCodeListener listener;
    /**
     * Single-thread scheduler for queryLeshua. closeOrder shuts it down, so pay creates a new one
     * before polling again.
     */
    private ScheduledExecutorService queryServer = Executors.newScheduledThreadPool(1);
    /**
     * Set true by closeOrder and reset by clickSure. The poll and the tick-58 check read it so an
     * ended attempt is not closed again.
     */
    private AtomicBoolean payFlag = new AtomicBoolean(false);

    /**
     * 标记是否正在支付
     */
    private AtomicBoolean isPaying = new AtomicBoolean(false);
    private int payAmt;

    /**
     * 标记是否在查询状态
     */
    private boolean searchTradeFlag;
    /**
     * 是否超时
     */
    private boolean isTimedOut = true;

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.tv_amt) TextView tvAmt;
    @BindView(R.id.ll_money) LinearLayout llMoney;
    @BindView(R.id.et_payCode) EditText etPayCode;
    @BindView(R.id.ll_code) LinearLayout llCode;
    @BindView(R.id.loading) FlippingImageView loading;
    @BindView(R.id.tv_loading) TextView tvLoading;
    @BindView(R.id.rl_loading) RelativeLayout rlLoading;
    @BindView(R.id.bt_trade_query) Button btTradeQuery;
    @BindView(R.id.bt_cancel) Button btCancel;
    @BindView(R.id.bt_sure) Button btSure;

    private String billNo;
    private String flag;
    private double amt;
    /**
     * Receives scan results from OBMConnect.scan. A non-blank result beeps, fills the code field
     * and is submitted at once; blank results are dropped.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String content = (String) message.obj;
            if (StringUtils.isNotBlank(content)) {
                OBMConnect.playVioce(activity);
                etPayCode.setText(content);
                clickSure();
            }
            return false;
        }
    });

    /**
     * isGun true waits for a code in the field; false submits the given payCode as soon as the
     * dialog is created.
     */
    public BoYouPayDialog(YunBaseActivity context,
                             List<LesPayGoodsDetailBean> lesPayGoodsDetailBeanList,
                             double amt,
                             String billNo,
                             String flag,
                             boolean isGun,
                             String payCode,
                             ShowScanPayCodeListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;

        // Converts the amount to whole cents by rounding. For example, 12.5 becomes 1250.
        this.payAmt = (int) Math.round(amt * 100);
        this.amt = amt;
        this.billNo = billNo;
        this.flag = flag;
        this.isGun = isGun;
        this.payCode = payCode;
        this.lesPayGoodsDetailBeanList = lesPayGoodsDetailBeanList;
        terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
        terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
        boYouPay = new BoYouPay(terminalsn, terminalkey, "", "192.168.8.1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ali_wechat_pay);
        ButterKnife.bind(this);
        initViews();
        LogUtils.e("+传进来的单号-->>>"+billNo);
        // Back and outside touches are disabled, so the dialog closes only through its buttons or
        // closeOrder.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        if (!isGun){ //如果是输入oicode的,支付框打开不能输入
            clickSure();
        }
    }

    @SuppressLint("CheckResult")
    private void initViews() {
        // "04" and "03" pick the two wallet titles, and any other flag gets the third title.
        if ("04".equals(flag)) {
            tvTitle.setText("支付宝支付");
        } else if ("03".equals(flag)) {
            tvTitle.setText("微信支付");
        }else{
            tvTitle.setText("云闪付支付");
        }
        tvAmt.setText("" + amt);
        // A preset code opens straight on the loading layout, matching the immediate clickSure in
        // onCreate.
        if (isGun) {
            showPayCodeLayout(false);
        } else {
            showPayLoadingLayout();
        }
        etPayCode.requestFocus();
    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter submits the field and consumes the event. Other keys are offered to OBMConnect as
        // possible scanner input.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSure();
            return true;
        }
        if (OBMConnect.isCanscan(event))
            OBMConnect.scan(handler);
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_sure, R.id.bt_trade_query, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.bt_cancel:
                // Closing is refused while the loading area is visible, including after
                // showQueryTradeFail. In that case the sure button dismisses instead.
                if (rlLoading.getVisibility() == View.VISIBLE) {
                    return;
                }
                EventBus.getDefault().post(new RefreshChangeEvent());
                dismiss();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
            case R.id.bt_trade_query:
                clickTrade();
                break;
            default:
                break;
        }
    }


    @SuppressLint("CheckResult")
    private void clickTrade() {
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        // Queries lesBillNo once on an IO thread and handles the answer on the main thread. Status
        // 2 succeeds with both order ids joined by a comma, and 6 and 8 show the gateway message
        // without the query button. Every other outcome (non-zero codes, an unknown status, an
        // exception, or a null map) shows a retryable error.
        Observable.<Map<String, String>>create(e -> {
            e.onNext(boYouPay.payCheckStatusV3(lesBillNo));
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> response) {
                        if (response != null) {
                            try {
                                if ("0".equals(getMapStr(response, "resp_code"))) {
                                    if ("0".equals(getMapStr(response, "result_code"))) {
                                        String status = getMapStr(response, "status");
                                        String leshua_order_id = getMapStr(response, "leshua_order_id");
                                        String third_order_id = getMapStr(response, "third_order_id");
                                        if ("2".equals(status)) {
                                            closeOrder(leshua_order_id + "," + third_order_id, true);
                                        } else if ("6".equals(status)) {
                                            //结果：已关闭
                                            showQueryTradeFail(getMapStr(response, "error_msg"), false);
                                        } else if ("8".equals(status)) {
                                            showQueryTradeFail(getMapStr(response, "error_msg"), false);
                                        } else if ("0".equals(status)) {
                                            // isTimedOut starts true and is cleared 60 s after a
                                            // failed submit, so status 0 makes this method
                                            // re-query with no pause until then.
                                            if (isTimedOut) {
                                                clickTrade();
                                            } else {
                                                showQueryTradeFail("查询异常", true);
                                            }
                                        } else {
                                            showQueryTradeFail("查询异常", true);
                                        }
                                    } else {
                                        showQueryTradeFail(getMapStr(response, "error_msg"), true);
                                    }
                                } else {
                                    showQueryTradeFail(getMapStr(response, "resp_msg"), true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showQueryTradeFail("查询异常", true);
                            }
                        } else {
                            showQueryTradeFail("查询异常", true);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showQueryTradeFail("查询异常", true);
                    }
                });
    }

    private void showQueryTradeFail(String msg, boolean visibility) {
        // Turns the next clickSure into a plain dismiss. Nothing in this class clears the flag
        // again.
        searchTradeFlag = true;
        try {
            btTradeQuery.setVisibility(visibility ? View.VISIBLE : View.GONE);
            btCancel.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.VISIBLE);

            // The loading area is reused as a message panel, with the spinner hidden.
            rlLoading.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);

            if (llCode.getVisibility() == View.VISIBLE) {
                llCode.setVisibility(View.GONE);
            }
            if (llMoney.getVisibility() == View.VISIBLE) {
                llMoney.setVisibility(View.GONE);
            }

            tvLoading.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * synchronized plus isPaying stops Enter, the sure button and scanner messages from starting
     * two payments at once. isPaying is released by closeOrder or by the missing-code return.
     */
    synchronized public void clickSure() {
        if (searchTradeFlag) {
            dismiss();
            return;
        }
        if (isPaying.getAndSet(true)) {
            return;
        }
        final String code = etPayCode.getText().toString().trim();
        if (StringUtils.isBlank(payCode) && TextUtils.isEmpty(code)) {
            ToastUtils.showMessage("请扫描付款码");
            isPaying.set(false);
            return;
        }
        payFlag.set(false);
        showPayLoadingLayout();
        // For example, bill B1 at 14:05:09 becomes B1A140509, so attempts made in different
        // seconds send different order numbers.
        lesBillNo = billNo + geSuffixNum();
        // Uses the preset code when isGun is false and the typed code otherwise, with the amount
        // sent as the cent string from payAmt.
        pay(lesBillNo, "" + payAmt, flag, !isGun ? payCode : code,"乐刷付款",
                SharedPreferencesUtil.getString("USERCODE", ""));
    }

    /**
     * 以当前时间生成单号后缀
     */
    private String geSuffixNum() {
        // Current time of day without colons, prefixed with A: 09:30:07 gives A093007.
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.HH_mm_ss);
        String num = time.replace(":", "");

        return "A" + num;
    }

    private void timeTask() {
        // Emits 0 to 60, one value per second starting at once, on the main thread. Each value
        // updates the countdown, and completion after 60 closes the order as timed out unless
        // closeOrder has already disposed the subscription.
        disposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> needCloseTrade(aLong))
                .doOnComplete(() -> error())
                .subscribe();
    }

    private void needCloseTrade(long aLong) {
        LogUtils.e("currentSecond--->>>" + aLong);
        tvLoading.setText("交易正在处理，请勿操作..." + (60 - aLong) + "s");
        // At tick 58 (2 s left on screen) an unfinished payment is closed as failed with a
        // warning.
        if (58 == aLong) {
            try {
                if (!payFlag.get()) {
                    ToastUtils.showMessage("支付即将超时，请提醒客户取消支付");
                    closeOrder("BoYouPayDialog-支付超时", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                WriteErrorLogUtils.writeErrorLog(activity, e, "query_status", "", "优支付超时异常");
            }
        }
    }

    @SuppressLint("CheckResult")
    private void closeTrade() {
        // Asks the gateway to close lesBillNo on an IO thread. The source never emits, so only
        // errors are printed.
        Observable.create(e -> {
            boYouPay.closeOrdersLoad(lesBillNo);
        }).subscribeOn(Schedulers.io())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> { }, Throwable::printStackTrace);
    }

    private void error() {
        closeOrder("支付超时", false);
    }

    private void queryLeshua() {
        // First poll runs after 1 s, then every 2 s on queryServer's thread. Status 2 succeeds; 6,
        // 8 or a non-zero resp_code fail. Other statuses and a non-zero result_code keep polling,
        // and a null map or any exception closes with an empty message.
        queryServer.scheduleAtFixedRate(() -> {
            try {
                if (!payFlag.get()) {
                    Map<String, String> map = boYouPay.payCheckStatusV3(lesBillNo);
                    if ("0".equals(getMapStr(map, "resp_code"))) { //查询成功
                        if ("0".equals(getMapStr(map, "result_code"))) { // 订单查询成功
                            String status = getMapStr(map, "status");
                            String leshua_order_id = getMapStr(map, "leshua_order_id");
                            String third_order_id = getMapStr(map, "third_order_id");
                            if ("2".equals(status)) {//支付成功
                                closeOrder(leshua_order_id + "," + third_order_id, true);
                            } else if ("6".equals(status)) {//失败
                                closeOrder(getMapStr(map, "error_msg"), false);
                            } else if ("8".equals(status)) {//失败
                                closeOrder(getMapStr(map, "error_msg"), false);
                            }
                        }
                    } else { //查询异常
                        closeOrder(getMapStr(map, "resp_msg"), false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("Exception------>>>>");
                closeOrder("", false);
            }
        }, 1, 2, TimeUnit.SECONDS);
    }


    @SuppressLint("CheckResult")
    private void pay(String orderid, String amount, String Type, String Code,String str,String userCode) {
        Observable.<String>create(e -> {
            // Only flags 04 and 03 send a request; otherwise the source just completes. A null
            // from PayLeCode makes RxJava 2 raise a NullPointerException, which reaches onFailure.
            if ("04".equals(Type)) {
                e.onNext(PayLeCode("ZFBZF", orderid, amount, Code));
            }else if ("03".equals(Type)) {
                e.onNext(PayLeCode("WXZF", orderid, amount, Code));
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onSuccess(String response) {
                        LogUtils.e("response---->>>" + response);
                        if (response != null) {
                            JSONObject responseJson = (JSONObject) JSON.parse(response);
                            if (responseJson == null) {
                                closeOrder("支付失败", false);
                            } else {
                                // resp_code 0 and result_code 0 mean the call was accepted, and
                                // status then decides: 2 paid, 6 closed, 8 failed, anything else
                                // still processing.
                                if ("0".equals(responseJson.getString("resp_code"))) {
                                    String result_code = responseJson.getString("result_code");
                                    String leshua_order_id = responseJson.getString("leshua_order_id");
                                    String third_order_id = responseJson.getString("third_order_id");
                                    if ("0".equals(result_code)) { // 提交交易成功
                                        String status = responseJson.getString("status");
                                        if ("2".equals(status)) {//支付成功
                                            closeOrder(leshua_order_id + "," + third_order_id, true);
                                        } else if ("6".equals(status)) //失败
                                            closeOrder("订单已关闭：" + responseJson.getString("error_msg"), false);
                                        else if ("8".equals(status)) //失败
                                            closeOrder("订单失败：" + responseJson.getString("error_msg"), false);
                                            //处理中的 轮询查询支付结果
                                        else {
                                            // A shut-down executor rejects new tasks, so after an
                                            // earlier closeOrder a fresh one is created before the
                                            // countdown and poll start.
                                            if (queryServer.isShutdown()) {
                                                queryServer = Executors.newScheduledThreadPool(1);
                                            }
                                            timeTask();
                                            queryLeshua();
                                        }
                                    } else {
                                        closeOrder(responseJson.getString("error_msg"), false);
                                    }
                                } else {
                                    closeOrder(responseJson.getString("resp_msg"), false);
                                }
                            }
                        } else {
                            closeOrder("支付失败", false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The state of a failed submit is unknown, so it is queried at once.
                        // Clearing isTimedOut after 60 s bounds clickTrade's re-querying of status
                        // 0.
                        clickTrade();

                        //上传失败 查询一分钟
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                isTimedOut = false;
                            }
                        }, 60000);
                    }
                });
    }

    private void closeOrder(String msg, boolean isJoinMonovation) {
        // Can run on queryServer's thread. shutdownNow stops polling, payFlag neutralises a
        // pending tick, and freeing isPaying lets clickSure try again.
        queryServer.shutdownNow();
        payFlag.set(true);
        isPaying.set(false);
        if (!isJoinMonovation) {
            closeTrade();
        }
        // UI work and the listener call need the main thread. Success dismisses, while failure
        // restores the code layout with the query button and closes the remote order.
        activity.runOnUiThread(() -> {
            if (disposable != null) {
                disposable.dispose();
                disposable =null;
            }
            if (isJoinMonovation) {
                dismiss();
            } else {
                showPayCodeLayout(true);
            }
            listener.returnBack(msg, isJoinMonovation, flag, billNo, null);
            WriteErrorLogUtils.writeErrorLog(activity, null, "query_status", "boyou乐刷返回--->>>错误提示/订单号" + msg, "boyou乐刷支付成功/出错,取消查询" + isJoinMonovation);
        });
    }

    private String PayLeCode(String payType, String orderid, String amount, String Code) {
        try {
            // Hyphens are removed only for this submission, while lesBillNo itself is left
            // unchanged.
            String billNo = orderid.replace("-", "");
            Map<String, String> map = boYouPay.payAuthCode(payType, billNo, amount, Code, lesPayGoodsDetailBeanList);//支付
            return JSON.toJSONString(map);
        } catch (Exception e) {
            e.printStackTrace();
            WriteErrorLogUtils.writeErrorLog(activity, e, "upload_authcode", "boyou乐刷返回支付类型" + payType, "boyou乐刷支付失败");
        }
        return null;

    }

    private String getMapStr(Map<String, String> map, String key) throws Exception {
        // A missing key or a null value both give "", so the status comparisons simply fail to
        // match. A null map throws NullPointerException.
        return map.containsKey(key) ? map.get(key) == null ? "" : map.get(key) : "";
    }

    private void showPayLoadingLayout() {
        if (rlLoading.getVisibility() != View.VISIBLE) {
            llCode.setVisibility(View.GONE);
            llMoney.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.GONE);
        }
    }

    private void showPayCodeLayout(boolean canTrade) {
        // Restores code entry, amount and the sure button only if the loading area was showing.
        // canTrade adds the query button, which this method never hides.
        if (rlLoading.getVisibility() != View.GONE) {
            llCode.setVisibility(View.VISIBLE);
            llMoney.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            btSure.setVisibility(View.VISIBLE);
        }
        if (canTrade) {
            btTradeQuery.setVisibility(View.VISIBLE);
        }
    }



}
