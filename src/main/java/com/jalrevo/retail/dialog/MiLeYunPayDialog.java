/*
 * Takes a customer's payment code and runs a payment for one bill through MiLeYunHttpProxy, with
 * the title chosen by flag. The code comes either from the constructor's payCode, which starts
 * payment at once in onCreate, or from a scanner gun through key events, the OBMConnect handler or
 * etPayCode. clickSure builds a per-attempt order number, starts a 60-second countdown and sends
 * the pay request on an io thread. On any pay response it polls queryPay on queryServer until
 * closeOrder settles the attempt. closeOrder stops polling and the countdown, then reports the
 * outcome to the listener. The flags payFlag, isPaying and searchTradeFlag coordinate these steps
 * across the main thread and the polling thread.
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

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.RefreshChangeEvent;
import com.jalrevo.http.YunObserver;
import com.jalrevo.http.mileyun.MiLeYunHttpProxy;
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
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * 米乐云支付
 */
public class MiLeYunPayDialog extends BaseDialog {

    ImageView ivClose;
    TextView tvTitle;
    LinearLayout llCode;
    EditText etPayCode;
    LinearLayout llMoney;
    TextView tvAmt;
    FlippingImageView loading;
    TextView tvLoading;
    RelativeLayout rlLoading;
    Button btTradeQuery;
    Button btCancel;
    Button btSure;

    private String flag;
    private String payCode;
    private boolean isGun;
    private double amt;
    private String billNo;
    private int payAmt;
    private YunBaseActivity activity;
    private ShowScanPayCodeListener listener;
    /**
     * Single polling thread; closeOrder shuts it down with shutdownNow, so pay's success callback
     * replaces it before the next attempt can poll.
     */
    private ScheduledExecutorService queryServer = Executors.newScheduledThreadPool(1);
    /**
     * Set at the start of clickSure to block a second concurrent attempt; cleared again by
     * closeOrder or when no code was entered.
     */
    private AtomicBoolean isPaying = new AtomicBoolean(false);
    /**
     * True once an attempt is settled, which stops polling and the second-55 timeout close; reset
     * to false at the start of every attempt.
     */
    private AtomicBoolean payFlag = new AtomicBoolean(false);
    /**
     * Order number of the current attempt, used by both automatic polling and the manual query.
     */
    private String lesBillNo;
    /**
     * Once set by showQueryTradeFail, the next clickSure dismisses the dialog instead of paying.
     */
    private boolean searchTradeFlag;
    private String json;
    private MiLeYunHttpProxy hp;
    private String terminalkey;
    private String terminalsn;
    private Disposable disposable;
    private String payid;

    public MiLeYunPayDialog(YunBaseActivity activity,
                            double amt, String billNo,
                            String json,String flag, boolean isGun, String payCode,
                            ShowScanPayCodeListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        // Amount in cents, rounded: 12.5 gives 1250.
        this.payAmt = (int) Math.round(amt * 100);
        this.amt = amt;
        this.billNo = billNo;
        this.flag = flag;
        this.isGun = isGun;
        this.payCode = payCode;
        this.json = json;
        //终端号
        terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
        terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
        hp = new MiLeYunHttpProxy("https://open.ipabc.net:45600");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ali_wechat_pay);
        ButterKnife.bind(this);
        initViews();
        LogUtils.e("+传进来的单号-->>>" + billNo);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Without a scanner gun the payCode was supplied up front, so payment starts without user
        // input.
        if(!isGun){
            clickSure();
        }
    }

    private void initViews() {
        // payid is only set for "04" and "03"; any other flag leaves it null. The listener receives
        // the flag itself.
        if("04".equals(flag)){
            tvTitle.setText("支付宝支付");
            payid = "1";
        }else if("03".equals(flag)){
            tvTitle.setText("微信支付");
            payid = "3";
        }else{
            tvTitle.setText("云闪付支付");
        }
        tvAmt.setText(amt + "");
        if (isGun) {
            showPayCodeLayout(false);
        } else {
            showPayLoadingLayout();
        }
        etPayCode.requestFocus();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A scanner that ends its code with Enter lands here; the event is consumed so the dialog
        // does not also handle it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickSure();
            return true;
        }
        if (OBMConnect.isCanscan(event)) {
            // OBMConnect delivers the scanned code to handler as msg.obj.
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String payCode = (String) msg.obj;
            // Blank scans are ignored; otherwise a sound is played, the code is shown and payment
            // starts.
            if (StringUtils.isNotBlank(payCode)) {
                OBMConnect.playVioce(activity);
                etPayCode.setText(payCode);
                clickSure();
            }
            return false;
        }
    });

    @OnClick({R.id.iv_close, R.id.bt_cancel, R.id.bt_sure,R.id.bt_trade_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.bt_cancel:
                //处理中弹窗不能关闭
                if(rlLoading.getVisibility() == View.VISIBLE){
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
        }
    }

    //交易查询
    private void clickTrade() {
        // Manual query on the current lesBillNo, read the same way as polling, except that
        // unfinished or failed results only show a message and are not reported as a failure.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        Observable
                .create((ObservableEmitter<String> emitter) -> {
                    emitter.onNext(hp.queryPay(terminalsn, terminalkey, lesBillNo));
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {

                    @Override
                    public void onSuccess(String trade_no) {
                        try{
                            if (StringUtils.isNotBlank(trade_no)) {
                                // A reply that starts with the six-character marker carries a
                                // message after it, so "@#$%$$msg" shows "msg". Any other
                                // non-blank reply is treated as a trade number and closes the
                                // order as a success.
                                if ("正在支付中".equals(trade_no)) {
                                    showQueryTradeFail("正在支付中");
                                } else if (trade_no.startsWith("@#$%$$")) {
                                    showQueryTradeFail(trade_no.substring(6));
                                } else {
                                    closeOrder(trade_no, true);
                                }
                            } else {//null
                                LogUtils.e("toCancel------>>>>");
                                showQueryTradeFail("查询异常");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            showQueryTradeFail("查询异常");
                        }
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        showQueryTradeFail("查询异常");
                    }
                });
    }

    private void showQueryTradeFail(String errorMsg) {
        // Shows the message in the loading area with the spinner hidden and all three buttons
        // visible.
        searchTradeFlag = true;
        try{
            btTradeQuery.setVisibility(View.VISIBLE);
            btCancel.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            if (llCode.getVisibility() == View.VISIBLE) {
                llCode.setVisibility(View.GONE);
            }
            if (llMoney.getVisibility() == View.VISIBLE) {
                llMoney.setVisibility(View.GONE);
            }
            tvLoading.setText(errorMsg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public synchronized void clickSure() {
        // getAndSet lets exactly one caller through even if Enter, the scanner and the button fire
        // together.
        if(isPaying.getAndSet(true)){
            return;
        }
        if (searchTradeFlag) {
            dismiss();
            return;
        }
        String code = etPayCode.getText().toString().trim();
        // An attempt needs either the preset payCode or text in etPayCode.
        if (StringUtils.isBlank(payCode) && TextUtils.isEmpty(code)) {
            ToastUtils.showMessage("请扫描付款码");
            isPaying.set(false);
            return;
        }
        if (isGun) {
            showPayCodeLayout(false);
            if("04".equals(flag)){
                tvTitle.setText("支付宝支付");
            }else if("03".equals(flag)){
                tvTitle.setText("微信支付");
            }else{
                tvTitle.setText("云闪付支付");
            }
        } else {
            showPayLoadingLayout();
        }
        // Order matters: payFlag is cleared before the countdown starts, so the check at second 55
        // applies to this attempt. A fresh lesBillNo is built before pay and polling use it.
        payFlag.set(false);
        showPayLoadingLayout();
        timeTask();
        lesBillNo = billNo+geSuffixNum();
        // With a gun the typed or scanned code is sent; otherwise the constructor's payCode is
        // sent. The amount is in cents.
        pay(lesBillNo, payAmt + "", isGun ? code : payCode);
    }

    private String geSuffixNum() {
        // Clock time without colons: at 14:03:09 the suffix is "A140309", so bill "B001" becomes
        // "B001A140309".
        return "A" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.HH_mm_ss).replace(":", "");
    }

    //60秒倒计时
    private void timeTask() {
        // Emits 0 through 60, one per second, starting immediately. If not disposed by closeOrder
        // first, it completes after 60 and error() reports a failure.
        disposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(currentSecond->needCloseTrade(currentSecond))
                .doOnComplete(()->error())
                .subscribe();
    }

    //还剩5秒的时候根据订单状态决定是否需要强制关单
    private void needCloseTrade(long currentSecond) {
        // Remaining time is 60 minus the tick, so the label counts from 60s down to 0s.
        tvLoading.setText("交易正在处理，请勿操作..."+(60-currentSecond)+"s");
        LogUtils.e("米乐云currentSecond--->>>"+currentSecond);
        // At tick 55 an unsettled attempt is closed as a failure, before the countdown's own
        // completion.
        if(55 == currentSecond){
            try{
                if(!payFlag.get()){
                    //关单
                    closeOrder("MiLeYunPayDialog-支付超时",false);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //关单
    private void closeTrade(){
        // For any non-success close this runs before showPayCodeLayout(true) hides the loading
        // area again. Its lasting effect is that searchTradeFlag makes the next Sure press dismiss
        // the dialog.
        showQueryTradeFail("支付超时");
    }

    private void error() {
        closeOrder("支付失败,请提示客户取消支付",false);
    }

    private void queryLeshua()
    {
        // First query after 1 second, then 2 seconds after each previous query finishes; the first
        // close stops it through shutdownNow.
        queryServer.scheduleWithFixedDelay(()->{
            try{
                if (!payFlag.get()) {
                    String trade_no = hp.queryPay(terminalsn, terminalkey, lesBillNo);
                    if (StringUtils.isNotBlank(trade_no)) {
                        // Still in progress: do nothing and let the next poll ask again. A blank
                        // reply or an exception ends the attempt as a failure.
                        if ("正在支付中".equals(trade_no)) {
                            //仍在支付中，等待下次轮询
                        } else if (trade_no.startsWith("@#$%$$")) {
                            closeOrder(trade_no.substring(6), false);
                        } else {
                            closeOrder(trade_no, true);
                        }
                    } else {//null
                        closeOrder("支付失败", false);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.e("米乐云Exception------>>>>");
                WriteErrorLogUtils.writeErrorLog(activity, e, "/cpay/query", "米乐云Exception", "米乐云支付异常");
                closeOrder("支付失败",false);
            }
        },1,2,TimeUnit.SECONDS);
    }

    private void pay(String out_trade_no,
                     String total_fee,
                     String authCode) {
        Observable
                .create((ObservableEmitter<String> emitter) -> {
                    // Sends terminal credentials, order number, amount in cents, auth code, the
                    // operator name stored under "handler_name", and json.
                    emitter.onNext(hp.pay(terminalsn, terminalkey, out_trade_no, total_fee, authCode,
                            (String)SharedPreferencesUtils.get("handler_name",""),json));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The reply text is only logged; any successful response starts polling,
                        // and the payment's real result comes from queryPay.
                        LogUtils.e("米乐云调用支付口接返回-->>>" + result);
                        if (queryServer.isShutdown()) {
                            queryServer = Executors.newScheduledThreadPool(1);
                        }
                        queryLeshua();
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e("米乐云调用支付接口失败");
                        // A failed pay request settles the attempt at once as a failure.
                        error();
                    }
                });
    }

    /**
     * May run on the polling thread or the main thread, so thread-safe state is updated first and
     * view work is posted to the UI thread. The parameter flag means success and hides the field
     * of the same name.
     */
    private void closeOrder(String msg, boolean flag) {
        
        queryServer.shutdownNow();
        payFlag.set(true);
        isPaying.set(false);
        activity.runOnUiThread(()->{
            if(!flag)
            {
                closeTrade();
            }
            if (null != disposable) {
                // Disposing the countdown keeps its completion from calling error() and reporting
                // a second failure.
                disposable.dispose();
                LogUtils.e("取消订阅");
                disposable = null;
            }
            if (flag) {
                dismiss();
            } else {
                showPayCodeLayout(true);
            }
            // Reports the message, success, the payment-type flag and the original billNo, not the
            // suffixed lesBillNo.
            listener.returnBack(msg, flag, MiLeYunPayDialog.this.flag, billNo, null);
            WriteErrorLogUtils.writeErrorLog(activity,null, "/cpay/query", "米乐云错误提示/订单号"+msg, "支付成功/出错,取消查询"+flag);
        });
    }

    private void showPayLoadingLayout() {
        // Only switches when loading is not already shown, so repeated calls are harmless.
        if (rlLoading.getVisibility() != View.VISIBLE) {
            llCode.setVisibility(View.GONE);
            llMoney.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.GONE);
        }
    }

    private void showPayCodeLayout(boolean showQueryBut) {
        if (rlLoading.getVisibility() != View.GONE) {
            llCode.setVisibility(View.VISIBLE);
            llMoney.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            btSure.setVisibility(View.VISIBLE);
        }
        if (showQueryBut) {
            // After a failed attempt the query button lets the user check the order again.
            btTradeQuery.setVisibility(View.VISIBLE);
        }
    }

}
