/*
 * Runs one refund on a LeShua-protocol gateway and reports its outcome. The constructor shows a
 * progress dialog. toRefund then runs refund on the io scheduler, and handlerRefundResult reads
 * the final answer on the main thread. Every path ends in closeOrder, which removes the dialog and
 * calls the listener once, passing leshua_refund_id so a later try can look that refund up. The
 * stream is bound to the activity's DESTROY event, so if the screen goes away first, neither the
 * dialog nor the listener is touched.
 */
package com.jalrevo.http.leshua;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.AliWeChatPayReturnListenerV2;
import com.jalrevo.http.YunObserver;
import com.jalrevo.http.bypay.BoYouPay;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * LeShua refund. The constructor shows the progress dialog and starts the refund; the listener
 * gets the LeShua order id on success or the reason on failure, and the refund id whenever the
 * gateway gave one. With a refund id from an earlier try, that refund is looked up first instead of
 * refunding again.
 */
public class RefundUtil_les {

    /**
     * Status of a refund: still being processed, done, failed.
     */
    private static final String REFUNDING = "10";
    private static final String REFUNDED = "11";
    private static final String REFUND_FAILED = "12";

    private final BoYouPay client;
    private final String leshua_order_id;
    private final String third_order_id;
    private final String refund_amount;
    private final String total_amount;
    /**
     * Not final, because refund fills it from the gateway's answer; later status checks and the
     * listener then use the id of this refund.
     */
    private String leshua_refund_id;
    private final YunBaseActivity activity;
    private final AliWeChatPayReturnListenerV2 listener;

    public RefundUtil_les(String leshua_order_id, String third_order_id, String refund_amount, String leshua_refund_id,
                          YunBaseActivity activity, AliWeChatPayReturnListenerV2 listener) {
        // The public form passes refund_amount as the total as well. It drops dashes from
        // third_order_id and keeps a null as null.
        this(new LePos(SharedPreferencesUtil.getString("TERMINALSN", ""), SharedPreferencesUtil.getString("TERMINALKEY", ""), "", "192.168.8.1"),
                leshua_order_id, third_order_id == null ? null : third_order_id.replace("-", ""), refund_amount, refund_amount,
                leshua_refund_id, activity, listener);
    }

    protected RefundUtil_les(BoYouPay client, String leshua_order_id, String third_order_id, String refund_amount, String total_amount,
                             String leshua_refund_id, YunBaseActivity activity, AliWeChatPayReturnListenerV2 listener) {
        this.client = client;
        this.leshua_order_id = leshua_order_id;
        this.third_order_id = third_order_id;
        this.refund_amount = refund_amount;
        this.total_amount = total_amount;
        this.leshua_refund_id = leshua_refund_id;
        this.activity = activity;
        this.listener = listener;
        // The dialog stays up until closeOrder, which every outcome reaches unless the activity is
        // destroyed first.
        activity.showCustomDialog("正在退款中", false);
        toRefund();
    }

    private void toRefund() {
        // Observable.create moves the blocking gateway calls onto the io scheduler; any exception
        // thrown by refund reaches onFailure.
        Observable.create((io.reactivex.ObservableOnSubscribe<Map<String, String>>) emitter -> {
            emitter.onNext(refund());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> result) {
                        handlerRefundResult(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("退款接口调用失败" + e);
                        // Any exception becomes a plain failure; leshua_refund_id still carries
                        // any id already received, so the caller can look that refund up later.
                        closeOrder("退款失败", false);
                    }
                });
    }

    /**
     * Runs on the io thread: refunds (or looks up the earlier refund) and waits a little while
     * the gateway is still processing it.
     */
    private Map<String, String> refund() throws Exception {
        Map<String, String> result = null;
        // With an id from an earlier try, that refund is queried first, and a new refund is
        // submitted only if the query fails or shows the refund failed.
        if (StringUtils.isNotBlank(leshua_refund_id)) {
            result = client.refundCheckStatus(leshua_order_id, leshua_refund_id);
            // Discarding the result here sends control to payRefundV2 below.
            if (!isOk(result) || REFUND_FAILED.equals(result.get("status"))) {
                result = null;
            }
        }
        if (result == null) {
            result = client.payRefundV2(activity, leshua_order_id, third_order_id, refund_amount, total_amount);
        }
        // Only an ok answer that has an id updates the field, so a failed new request keeps the
        // earlier id.
        if (isOk(result) && StringUtils.isNotBlank(result.get("leshua_refund_id"))) {
            leshua_refund_id = result.get("leshua_refund_id");
        }
        // Polls at most five times, two seconds apart, about ten seconds in all, while the status
        // stays REFUNDING. It stops as soon as an answer is not ok or the status changes. Example:
        // statuses 10, 10, 11 take two checks and end on REFUNDED. Without a refund id, nothing is
        // polled.
        for (int i = 0; i < 5 && isOk(result) && REFUNDING.equals(result.get("status"))
                && StringUtils.isNotBlank(leshua_refund_id); i++) {
            Thread.sleep(2000);
            result = client.refundCheckStatus(leshua_order_id, leshua_refund_id);
        }
        return result;
    }

    private static boolean isOk(Map<String, String> result) {
        // Both the transport code and the business code must be "0"; a missing key counts as not
        // ok.
        return "0".equals(result.get("resp_code")) && "0".equals(result.get("result_code"));
    }

    /**
     * The checks run in order: the transport failure with resp_msg, then the business failure with
     * error_msg, then the refund status. A finished refund reports the gateway's order id, or the
     * one sent if the answer has none. A refund still processing after polling is reported as
     * unsuccessful with a retry-later message, and the refund id is kept for that retry.
     */
    private void handlerRefundResult(Map<String, String> result) {
        LogUtils.e("退款返回--->>>" + result);
        if (!"0".equals(result.get("resp_code"))) {
            closeOrder("退款失败," + nullToEmpty(result.get("resp_msg")), false);
        } else if (!"0".equals(result.get("result_code"))) {
            closeOrder("退款失败," + nullToEmpty(result.get("error_msg")), false);
        } else if (REFUNDED.equals(result.get("status"))) {
            String orderId = result.get("leshua_order_id");
            closeOrder(StringUtils.isNotBlank(orderId) ? orderId : leshua_order_id, true);
        } else if (REFUNDING.equals(result.get("status"))) {
            closeOrder("退款处理中,请稍后再试", false);
        } else {
            closeOrder("退款失败", false);
        }
    }

    private static String nullToEmpty(String s) {
        // Keeps "null" out of the failure texts when the gateway gives no message.
        return s == null ? "" : s;
    }

    private void closeOrder(String msg, boolean success) {
        activity.dismissCustomDialog();
        // The listener is optional; on success msg is an order id, and on failure it is a reason.
        if (listener != null) {
            listener.returnBack(msg, success, leshua_refund_id);
        }
    }
}
