/*
 * Runs one barcode payment attempt in a dialog: a scanned or passed-in payment code is sent
 * through lePos, and the order status is then polled until it reaches a final state or a countdown
 * runs out. clickSure starts an attempt by showing the loading view, starting a 61-tick countdown
 * and calling pay on an io thread. pay either finishes at once or starts queryLeshua, which polls
 * every two seconds on queryServer. The countdown and the polling end through closeOrder, which
 * stops polling, clears isPaying and reports to the listener on the UI thread. Manual status
 * checks go through clickTrade and showQueryTradeFail. The flags payFlag, isPaying,
 * searchTradeFlag and firstSucces are shared by the UI thread, the io scheduler and the polling
 * thread.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.ReturnPayParamVOBean;
import com.jalrevo.event.RefreshChangeEvent;
import com.jalrevo.http.YunObserver;
import com.jalrevo.http.leshua.LePos;
import com.jalrevo.module.LesPayGoodsDetailBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.listener.ShowScanPayCodeListener;
import com.jalrevo.util.CalcUtils;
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
import io.reactivex.ObservableOnSubscribe;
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

/**
 * The views below are used from onCreate onward, so nothing in the constructor may touch them.
 */
public class LesPayDialog extends BaseDialog {


    Button btSure;

    LinearLayout llCode;
    LinearLayout llMoney;
    Button btCancel;
    Button btTradeQuery;
    RelativeLayout rlLoading;
    ImageView ivClose;
    TextView tvLoading;
    FlippingImageView loading;
    TextView tvTitle;
    TextView tvAmt;
    EditText etPayCode;


    /**
     * Amount in cents, as a double: an amt of 12.34 gives 1234.0, which pay sends as the string
     * "1234.0".
     */
    private double payAmt;
    private String billNo;
    private String flag;
    private boolean isGun;
    private double amt;
    private YunBaseActivity activity;
    /**
     * Order id for the current attempt: billNo plus geSuffixNum, so "B001" at 14:05:09 becomes
     * "B001A140509". Every status query uses this id, not billNo.
     */
    private String lesBillNo;
    private String payCode;
    /**
     * Single-thread scheduler for polling. closeOrder and the cancel button shut it down, and pay
     * builds a new one before polling again.
     */
    private ScheduledExecutorService queryServer = Executors.newScheduledThreadPool(1);
    /**
     * True once the current attempt has ended. The polling task and the 58-second check do nothing
     * while it is true.
     */
    private AtomicBoolean payFlag = new AtomicBoolean(false);
    /**
     * Keeps a second attempt from starting while one runs. clickSure sets it with getAndSet, and
     * every early return, cancel, closeOrder and showQueryTradeFail must clear it.
     */
    private AtomicBoolean isPaying = new AtomicBoolean(false);
    private ShowScanPayCodeListener listener;
    private Disposable disposable;
    /**
     * Set once the query-failure view is shown; from then on clickSure dismisses the dialog
     * instead of paying.
     */
    private boolean searchTradeFlag;
    private List<LesPayGoodsDetailBean> lesPayGoodsDetailBeanList;
    private String terminalkey;
    private String terminalsn;
    /**
     * Decides whether clickTrade queries again on status "0" (true) or shows a failure (false).
     * pay's failure path keeps it true for 60 seconds.
     */
    private boolean isTimedOut = true;
    private LePos lePos;
    private String oldCode = "00";//用来获取上一个支付码,判断是否重复

    public LesPayDialog(YunBaseActivity activity, List<LesPayGoodsDetailBean> lesPayGoodsDetailBeanList, double amt, String billNo, String flag, boolean isGun, String payCode, ShowScanPayCodeListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        // Multiplied through CalcUtils rather than with a plain *, e.g. 12.34 to 1234.0 cents.
        this.payAmt = CalcUtils.multiply(amt, 100.0);
        this.amt = amt;
        this.billNo = billNo;
        this.flag = flag;
        this.isGun = isGun;
        this.payCode = payCode;
        this.lesPayGoodsDetailBeanList = lesPayGoodsDetailBeanList;
        // Terminal credentials come from SharedPreferences and fall back to "" when not stored;
        // lePos is built once with them for the whole dialog.
        this.terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
        this.terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
        lePos = new LePos(terminalsn, terminalkey, "", "192.168.8.1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews, which reads the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ali_wechat_pay);
        ButterKnife.bind(this);
        initViews();
        LogUtils.e("+传进来的单号-->>>" + billNo);
        // Back key and outside touches cannot close the dialog, so it closes only through the
        // close/cancel buttons, a successful closeOrder, or clickSure after a query failure.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    private void initViews() {
        // flag picks the title here and the pay-way code in getPayWay: "04" and "03" each have
        // their own text, and any other value falls to the third title.
        if ("04".equals(flag)) {
            tvTitle.setText("支付宝支付");
        } else if ("03".equals(flag)) {
            tvTitle.setText("微信支付");
        } else {
            tvTitle.setText("云闪付支付");
        }
        tvAmt.setText(amt + "");
        // Scanner mode opens on the code input; otherwise the loading view shows at once, because
        // the code is expected from the constructor.
        if (isGun) {
            showPayCodeLayout(false);
        } else {
            showPayLoadingLayout();
        }
        etPayCode.requestFocus();
        // A code passed to the constructor is put in the field and submitted straight away, so the
        // dialog opens already paying.
        if (StringUtils.isNotBlank(payCode)) {
            etPayCode.setText(payCode);
            clickSure();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every Enter key-down is consumed, so it never reaches the field. Only in scanner mode
        // does it submit, which lets a scanner that types a code and then presses Enter pay in one
        // step.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isGun)
                clickSure();
            return true;
        }
        // For keys OBMConnect accepts, the scan result comes back through handler, which reads a
        // String from the message.
        if (OBMConnect.isCanscan(event)) {

            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.iv_close, R.id.bt_cancel, R.id.bt_sure, R.id.bt_trade_query})
    public void onViewClicked(View view) {
        // Close and cancel share one path. While the spinner shows, they abort the attempt and
        // leave the dialog open with a cancelled message; otherwise they post RefreshChangeEvent
        // and dismiss.
        switch (view.getId()) {
            case R.id.bt_cancel:
            case R.id.iv_close:
                //取消异步查询支付状态定时任务
                if (loading.getVisibility() == View.VISIBLE) {
                    // The countdown is disposed first so its completion cannot call error() and
                    // report a timeout after the cancel.
                    if (disposable != null) {
                        disposable.dispose();
                        disposable = null;
                    }
                    queryServer.shutdownNow();
                    // payFlag makes a poll that is already queued skip its request; isPaying is
                    // cleared so a new code can be submitted.
                    payFlag.set(true);
                    isPaying.set(false);
                    showPayCodeLayout2(false, "已取消支付");
                    return;
                }

                EventBus.getDefault().post(new RefreshChangeEvent());
                this.dismiss();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
            case R.id.bt_trade_query:
                WriteErrorLogUtils.writeErrorLog(null, "", "bt_trade_query-尝试", "clickTrade()");
                clickTrade();
                break;
        }
    }

    /**
     * 条码支付交易查询 重试
     */
    private void clickTrade() {
        // Asks once for the status of lesBillNo on an io thread and handles the answer on the main
        // thread; the request is dropped if the activity is destroyed. Without a network it only
        // shows a toast and logs.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            WriteErrorLogUtils.writeErrorLog(null, "", "网络连接异常，请稍后重试", "clickTrade()");
            return;
        }
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            emitter.onNext(lePos.payCheckStatusV3(lesBillNo));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())//申请线程池开启子线程做数据网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回调主线程通知 UI调用
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> response) {
                        if (null != response) {
                            try {
                                // Both resp_code and result_code must be "0" before status is
                                // read. A non-zero resp_code shows resp_msg, and a non-zero
                                // result_code leaves the view as it is.
                                if ("0".equals(getMapStr(response, "resp_code"))) {
                                    if ("0".equals(getMapStr(response, "result_code"))) {
                                        String status = getMapStr(response, "status");
                                        String leOrderId = getMapStr(response, "leshua_order_id");
                                        // Status "2" finishes as a success with the transaction
                                        // ids; "6" and "8" show the gateway's error_msg.
                                        if ("2".equals(status)) {
                                            ReturnPayParamVOBean paramVOBean = new ReturnPayParamVOBean
                                                    (getMapStr(response, "out_transaction_id"), getMapStr(response, "leshua_order_id"), getMapStr(response, "device_info"), getMapStr(response, "sub_openid"));
                                            WriteErrorLogUtils.writeErrorLog(null, "", "支付成功:clickTrade()", "leOrderId：" + leOrderId);
                                            closeOrder(leOrderId, true, paramVOBean);
                                        } else if ("6".equals(status)) {
                                            showQueryTradeFail(getMapStr(response, "error_msg"), false);
                                        } else if ("8".equals(status)) {
                                            showQueryTradeFail(getMapStr(response, "error_msg"), false);
                                        } else if ("0".equals(status)) {//支付请求超时时,此处会重新查询
                                            // Inside the 60-second window after a pay failure, a
                                            // status of "0" is queried again at once with no
                                            // delay, until it changes or the window closes.
                                            if (isTimedOut) {
                                                WriteErrorLogUtils.writeErrorLog(null, "", "clickTrade中超时-尝试", "clickTrade()");
                                                clickTrade();
                                            } else {
                                                showQueryTradeFail("查询异常", true);
                                            }
                                        } else {
                                            showQueryTradeFail("查询异常", true);
                                        }
                                    }
                                } else {
                                    showQueryTradeFail(getMapStr(response, "resp_msg"), true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showQueryTradeFail("查询异常", true);
                                WriteErrorLogUtils.writeErrorLog(activity, e, "query_status", "clickTrade", "乐刷支付超时异常");
                            }
                        } else {
                            showQueryTradeFail("查询异常", true);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showQueryTradeFail("查询异常", true);
                    }
                });
    }

    private void showQueryTradeFail(String msg, boolean isCanSearchTradeChange) {
        // Setting this first means the OK button shown below closes the dialog instead of paying
        // again.
        searchTradeFlag = true;
        // The countdown is stopped so it cannot later call error() and report a second result.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // An attempt still running ends here, so its failure goes to the listener as closeOrder's
        // would; the countdown no longer reports it later.
        if (isPaying.getAndSet(false)) {
            listener.returnBack(msg, false, flag, billNo, null);
        }
        WriteErrorLogUtils.writeErrorLog(null, "", msg + "显示交易查询弹窗:showQueryTradeFail()", "");
        try {
            // Reuses the loading area as a message panel: spinner hidden, both buttons shown, code
            // and amount rows hidden, msg as its text.
            btTradeQuery.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.VISIBLE);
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
     * synchronized together with isPaying.getAndSet, so the Enter key, the scanner handler and the
     * OK button cannot start two attempts at once. Each early return below must clear isPaying, or
     * no later code could be submitted.
     */
    public synchronized void clickSure() {
        if (isPaying.getAndSet(true))//判断上一个线程是否支付结束
            return;
        // After a query failure the OK button means close. isPaying stays true here, since the
        // dialog is going away.
        if (searchTradeFlag) {
            this.dismiss();
            return;
        }
        // Passes when either the constructor code or the field holds text.
        if (StringUtils.isBlank(payCode) && TextUtils.isEmpty(etPayCode.getText().toString().trim())) {
            ToastUtils.showMessage("请扫描付款码");
            isPaying.set(false);
            return;
        }
        String editCode = etPayCode.getText().toString().trim();
        //判断这两个订单是否是同一个否则跳过
        if (oldCode.equals(editCode)) {
            isPaying.set(false);
            return;
        }
        oldCode = editCode;
        // payFlag is reset before timeTask and pay so that the countdown check and the later
        // polling act for this attempt.
        payFlag.set(false);
        showPayLoadingLayout();
        timeTask();
        // A new suffix per attempt gives each retry its own order id. Two attempts in the same
        // second get the same id.
        lesBillNo = billNo + geSuffixNum();//乐刷的单号
        LogUtils.e("geSuffixNum()" + geSuffixNum());
        // In scanner mode, or when the field holds a code, the field's code is sent; otherwise the
        // code passed to the constructor is sent.
        pay(lesBillNo, payAmt + "", getPayWay(), isGun || StringUtils.isNotBlank(editCode) ? editCode : payCode, "乐刷付款", SharedPreferencesUtil.getString("USERCODE", ""));
    }

    private String getPayWay() {
        // "03" maps to "3" and "04" to "1"; pay turns these into the type sent to lePos, and ""
        // covers every other flag.
        if (flag.equals("03")) {
            return "3";
        } else if (flag.equals("04")) {
            return "1";
        } else {
            return "";
        }
    }


    private String geSuffixNum() {
        // Time as HHmmss with the colons removed, so 09:15:02 gives "A091502".
        return "A" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.HH_mm_ss).replace(":", "");

    }

    /**
     * 待支付状态 倒计时
     */
    private void timeTask() {
        // intervalRange(0, 61, 0, 1s) emits 0 through 60, one per second, the first at once, so
        // the text counts from 60s down to 0s. When the last tick is done, error() reports a
        // timeout unless the subscription was disposed first.
        disposable = Flowable
                .intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(currentSecond -> {
                    needCloseTrade(currentSecond);//超过验证时间 自动关闭支付
                }).doOnComplete(this::error)
                .subscribe();
    }

    private void needCloseTrade(long currentSecond) {
        LogUtils.e("currentSecond--->>>" + currentSecond);
        tvLoading.setText("交易正在处理，请勿操作..." + (60 - currentSecond) + "s");
        // At tick 58 an attempt that is still open is closed as a timeout. closeOrder runs its UI
        // part at once on this main thread and disposes the countdown, so error() then never
        // fires.
        if (58 == currentSecond) {
            try {
                if (!payFlag.get()) {
                    ToastUtils.showMessage("支付即将超时，请提醒客户取消支付");
                    WriteErrorLogUtils.writeErrorLog(null, "", "支付即将超时:needCloseTrade()", "");
                    closeOrder("LesPayDialog-支付超时", false, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                WriteErrorLogUtils.writeErrorLog(activity, e, "query_status", "", "乐刷支付超时异常");
            }
        }
    }

    private void closeTrade() {
        // Sends lePos.closeOrdersLoad for billNo on an io thread; the emitter emits nothing, so
        // the subscriber gets no item.
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> lePos.closeOrdersLoad(billNo))
                .subscribeOn(Schedulers.io())//申请线程池开启子线程做数据网络请求
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe();
    }

    /**
     * Called only when the countdown completes, that is, when no earlier result disposed it.
     */
    private void error() {
        WriteErrorLogUtils.writeErrorLog(null, "", "支付超时:error()", "");
        closeOrder("支付超时", false, null);
    }


    private void queryLeshua() {
        // The first poll runs after 1 second, and each later one 2 seconds after the previous one
        // returns, so slow requests never overlap. It runs on the queryServer thread, which is why
        // closeOrder is synchronized.
        queryServer.scheduleWithFixedDelay(() -> {
            try {
                WriteErrorLogUtils.writeErrorLog(activity, null, "queryLeshua()", "", "开始查询 payFlag.get():" + payFlag.get());
                // A cancel or an earlier result sets payFlag, so a run already queued makes no
                // request.
                if (!payFlag.get()) {
                    Map<String, String> response = lePos.payCheckStatusV3(lesBillNo);
                    if ("0".equals(getMapStr(response, "resp_code"))) {
                        if ("0".equals(getMapStr(response, "result_code"))) {
                            String status = getMapStr(response, "status");
                            String leOrderId = getMapStr(response, "leshua_order_id");
                            // Status "2" ends as a success, and "6" and "8" end as failures with
                            // error_msg. Any other status is logged and left to the next poll, so
                            // the countdown bounds how long polling lasts.
                            if ("2".equals(status)) {
                                ReturnPayParamVOBean paramVOBean = new ReturnPayParamVOBean
                                        (getMapStr(response, "out_transaction_id"), getMapStr(response, "leshua_order_id"), getMapStr(response, "device_info"), getMapStr(response, "sub_openid"));
                                WriteErrorLogUtils.writeErrorLog(null, "", "支付成功:queryLeshua()", "");
                                closeOrder(leOrderId, true, paramVOBean);
                            } else if ("6".equals(status)) {
                                WriteErrorLogUtils.writeErrorLog(null, "", "支付失败status=6:queryLeshua()", "");
                                closeOrder(getMapStr(response, "error_msg"), false, null);
                            } else if ("8".equals(status)) {
                                WriteErrorLogUtils.writeErrorLog(null, "", "支付失败status=8:queryLeshua()", "");
                                closeOrder(getMapStr(response, "error_msg"), false, null);
                            } else {
                                WriteErrorLogUtils.writeErrorLog(null, "", "其他的非终态则继续查询：queryLeshua()", "");
                            }
                        }
                    } else {
                        WriteErrorLogUtils.writeErrorLog(null, "", "失败：queryLeshua()", "");
                        closeOrder(getMapStr(response, "resp_msg"), false, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("Exception------>>>>");
                WriteErrorLogUtils.writeErrorLog(null, "", "查询异常queryLeshua()" + e, "");
                // Any exception, including one from a null response, ends the attempt with an
                // empty message.
                closeOrder("", false, null);
            }
        }, 1, 2, TimeUnit.SECONDS);
    }


    private void pay(String billId, String amt, String payType, String code, String str, String userCode) {
        // The request runs on an io thread and the result is handled on the main thread. PayLeCode
        // gives the response serialized as JSON, or null when the call throws.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            //支付宝
            if ("1".equals(payType)) {
                emitter.onNext(PayLeCode("ZFBZF", billId, amt, code));
            } else if ("3".equals(payType)) {//微信
                emitter.onNext(PayLeCode("WXZF", billId, amt, code));
            } else {
                emitter.onNext(PayLeCode("", billId, amt, code));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())//申请线程池开启子线程做数据网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回调主线程通知 UI调用
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtils.e("response---->>>" + response);
                        if (null == response) {
                            isTimedOut = false;
                            WriteErrorLogUtils.writeErrorLog(activity, null, "pay()", "", "乐刷支付出错" + response);
                            clickTrade();
                            return;
                        }
                        // The response is parsed back into a JSONObject so its fields can be read
                        // by name.
                        JSONObject object = (JSONObject) JSON.parse(response);
                        if (object == null) {
                            WriteErrorLogUtils.writeErrorLog(null, "", "object=null", "");
                            closeOrder("支付失败", false, null);
                            return;
                        }
                        String respCode = object.getString("resp_code");
                        // resp_code and then result_code must both be "0". Status "2" ends at once
                        // as a success; any other status starts polling, and a failed code ends
                        // with the matching message.
                        if ("0".equals(respCode)) {
                            WriteErrorLogUtils.writeErrorLog(activity, null, "pay()", "", "第一层成功 resp_code:" + respCode);
                            String resultCode = object.getString("result_code");
                            if ("0".equals(resultCode)) {
                                String status = object.getString("status");
                                WriteErrorLogUtils.writeErrorLog(activity, null, "pay()", "", "进入查询 result_code:" + resultCode + "  status:::" + status);
                                String leOrderId = object.getString("leshua_order_id");
                                LogUtils.e("status++" + status + "\n leOrderId" + leOrderId);
                                if ("2".equals(status)) {
                                    ReturnPayParamVOBean paramVOBean = new ReturnPayParamVOBean
                                            (object.getString("out_transaction_id"), object.getString("leshua_order_id"), object.getString("device_info"), object.getString("sub_openid"));
                                    WriteErrorLogUtils.writeErrorLog(null, "", "支付成功:queryLeshua()", "");
                                    closeOrder(leOrderId, true, paramVOBean);
                                } else {
                                    // A cancel or an earlier closeOrder may have shut the executor
                                    // down, and a shut-down executor rejects new tasks, so a fresh
                                    // one is made first.
                                    if (queryServer.isShutdown()) {
                                        queryServer = Executors.newScheduledThreadPool(1);
                                    }
                                    queryLeshua();
                                }
                            } else {
                                WriteErrorLogUtils.writeErrorLog(null, "", "报错1：pay()" + resultCode, "clickTrade()");
                                closeOrder(object.getString("error_msg"), false, null);
                            }
                        } else {
                            WriteErrorLogUtils.writeErrorLog(null, "", "报错2：pay()" + respCode, "clickTrade()");
                            closeOrder(object.getString("resp_msg"), false, null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        isTimedOut = true;
                        WriteErrorLogUtils.writeErrorLog(null, "", "clickTrade中pay报错-尝试", "clickTrade()");
                        clickTrade();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                isTimedOut = false;
                            }
                        }, 60000);
                    }
                });
    }

    /**
     * Set by the first successful closeOrder. Later calls, from the countdown or a second poll,
     * still stop the work but report nothing more. Failures do not set it.
     */
    AtomicBoolean firstSucces = new AtomicBoolean(false);


    private synchronized void closeOrder(final String error_msg, final boolean paySuccess, ReturnPayParamVOBean returnPayParamVOBean) {
        // Polling, payFlag and isPaying are reset before the duplicate check, so even a call that
        // reports nothing leaves the attempt stopped and allows a new code.
        queryServer.shutdownNow();
        payFlag.set(true);
        isPaying.set(false);
        if (firstSucces.get()) {
            return;
        } else {
            if (paySuccess) {
                firstSucces.set(true);
            }
        }
        // The UI part is posted to the UI thread, because polling calls in from its own thread. On
        // the main thread it runs at once.
        activity.runOnUiThread(() -> {
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            if (paySuccess) {
                this.dismiss();
            } else {
                // A failure reopens the code input with the query button in scanner mode;
                // otherwise it shows error_msg in the message panel with the query button.
                if (!isGun) {
                    showPayCodeLayout2(true, error_msg);
                } else {
                    showPayCodeLayout(true);
                }
            }
            WriteErrorLogUtils.writeErrorLog(null, "closeOrder()", "乐刷返回--->>>错误提示/订单号" + error_msg + "/" + billNo, "乐刷支付查询" + paySuccess);
            listener.returnBack(error_msg, paySuccess, flag, billNo, returnPayParamVOBean);
        });

    }

    private String PayLeCode(String type, String orderid, String amount, String Code) {
        try {
            // Dashes are stripped from the order id, so "B-001A140509" is sent as "B001A140509".
            // Any exception is logged and gives null.
            String str = orderid.replace("-", "");
            return JSON.toJSONString(lePos.payAuthCode(type, str, amount, Code, lesPayGoodsDetailBeanList));
        } catch (Exception e) {
            e.printStackTrace();
            WriteErrorLogUtils.writeErrorLog(activity, e, "upload_authcode", "乐刷返回支付类型" + type, "乐刷支付失败");
        }
        return null;
    }


    /**
     * A missing key or a null value gives "", so callers compare with equals without null checks.
     * A null map throws, and each caller's catch handles it.
     */
    private String getMapStr(Map<String, String> map, String keyStr) throws Exception {
        String result = "";
        if (map.containsKey(keyStr)) {
            String ori = map.get(keyStr);
            if (ori != null) {
                result = ori;
            }
        }
        return result;
    }


    private void showPayLoadingLayout() {
        // The code and amount rows and the OK button are hidden only when the loading area is not
        // already shown; the spinner is always made visible.
        if (rlLoading.getVisibility() != View.VISIBLE) {
            llCode.setVisibility(View.GONE);
            llMoney.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.GONE);
        }
        loading.setVisibility(View.VISIBLE);
    }

    private void showPayCodeLayout(boolean showBtnQueryTrade) {
        WriteErrorLogUtils.writeErrorLog(null, "", "错误弹窗:showPayCodeLayout()1" + showBtnQueryTrade, "");
        // Switches back to the code input only when the loading area is still showing; true then
        // swaps the OK button for the trade-query button.
        if (rlLoading.getVisibility() != View.GONE) {
            llCode.setVisibility(View.VISIBLE);
            llMoney.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            btSure.setVisibility(View.VISIBLE);
        }
        if (showBtnQueryTrade) {
            btTradeQuery.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.GONE);
        }
    }

    private void showPayCodeLayout2(boolean showBtnQueryTrade, String msg) {
        WriteErrorLogUtils.writeErrorLog(null, "", "错误弹窗:showPayCodeLayout()2" + showBtnQueryTrade, "" + msg);
        // Keeps the loading area but hides the spinner, so msg stands alone as a message; true
        // swaps OK for the trade-query button.
        loading.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);
        llMoney.setVisibility(View.GONE);
        tvLoading.setText(msg);
        btSure.setVisibility(View.VISIBLE);
        if (showBtnQueryTrade) {
            btTradeQuery.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.GONE);
        }
    }


    /**
     * Bound to the looper of the thread that builds the dialog. A non-blank scanned string plays a
     * sound, fills the field and, in scanner mode, submits it. Returning false lets the message
     * fall through to default handling.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message paramMessage) {
            String str = (String) paramMessage.obj;
            if (StringUtils.isNotBlank(str)) {
                OBMConnect.playVioce(activity);
                etPayCode.setText(str);
                if (isGun) {
                    clickSure();
                }
            }
            return false;
        }
    });
}
