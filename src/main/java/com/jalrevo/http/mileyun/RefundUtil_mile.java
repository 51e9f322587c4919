/*
 * Runs one refund on the MiLeYun gateway for an order known by its gateway sn. The constructor
 * shows the progress dialog and sends the refund on the io scheduler with the stored terminal sn
 * and key. The answer is parsed on the main thread. Every outcome ends in closeOrder, which
 * dismisses the dialog and calls the listener. Once the activity's DESTROY event arrives the
 * stream ends, and the listener is not called.
 */
package com.jalrevo.http.mileyun;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.AliWeChatPayReturnListener;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * MiLeYun refund. The constructor shows the progress dialog and starts the refund; the listener
 * gets the gateway's order sn on success, else the reason.
 */
public class RefundUtil_mile {

    private final YunBaseActivity activity;
    private final AliWeChatPayReturnListener listener;

    /**
     * @param sn            the gateway's sn of the paid order
     * @param payway        "1" Alipay, "3" WeChat
     * @param refund_amount in cents
     */
    public RefundUtil_mile(String sn, String payway, String refund_amount, YunBaseActivity activity, AliWeChatPayReturnListener listener) {
        this.activity = activity;
        this.listener = listener;
        activity.showCustomDialog("正在退款中", false);
        // A new proxy is built for each refund; it holds only the domain.
        MiLeYunHttpProxy hp = new MiLeYunHttpProxy("https://open.ipabc.net:45600");
        // The terminal settings are read once on the calling thread, before the work is scheduled.
        String terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
        String terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Each call sends a new request number, "TK" followed by the current time in
            // milliseconds, so numbers differ from one millisecond to the next.
            emitter.onNext(hp.refund(terminalsn, terminalkey, sn, payway, refund_amount, "TK" + System.currentTimeMillis()));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        handlerRefundResult(s);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("米乐云退款接口调用失败");
                        closeOrder("退款失败", false);
                    }
                });
    }

    /**
     * Only an outer result_code of 200 together with a biz result_code of REFUND_SUCCESS counts as
     * success. The message is then the refunded order's sn, or "" when data is missing.
     */
    private void handlerRefundResult(String result) {
        JSONObject json = JSON.parseObject(result);
        if (json == null || !"200".equals(json.getString("result_code"))) {
            // A missing error_message adds the text null to the reason.
            closeOrder("退款失败," + (json == null ? "" : json.getString("error_message")), false);
            return;
        }
        JSONObject biz = json.getJSONObject("biz_response");
        if (biz != null && "REFUND_SUCCESS".equals(biz.getString("result_code"))) {
            JSONObject data = biz.getJSONObject("data");
            closeOrder(data != null ? data.getString("sn") : "", true);
        } else {
            closeOrder("退款失败," + (biz == null ? "" : biz.getString("error_message")), false);
        }
    }

    private void closeOrder(String msg, boolean success) {
        activity.dismissCustomDialog();
        if (listener != null) {
            listener.returnBack(msg, success);
        }
    }
}
