/*
 * Runs one refund per instance. The constructor shows a blocking progress dialog and starts the
 * request at once. The call runs on an IO thread and its JSON reply is read on the main thread.
 * Every path ends in closeOrder, which dismisses the dialog and hands the listener either a trade
 * number or a failure message, with a success flag.
 */
package com.jalrevo.http.shouqianba;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.AliWeChatPayReturnListener;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class RefundUtil {
	
    private AliWeChatPayReturnListener listener ;
    private HttpProxy hp ;
    private YunBaseActivity activity;
    /**
     * Creating the object is what triggers the refund. activity must be live, since the dialog is
     * shown immediately and the stream is bound to its lifecycle.
     */
    public RefundUtil(String sn, String client_sn, String refund_amount, String refund_request_no, String operator, YunBaseActivity activity, AliWeChatPayReturnListener listener) {
		super();
		this.listener = listener;
		this.activity =activity;
        hp = new HttpProxy("https://api.shouqianba.com");  //收钱吧验证
        activity.showCustomDialog("正在退款中",false);
		toRefund(sn, client_sn, refund_amount, refund_request_no, operator);
	}
    
    
    private void toRefund(String sn, String client_sn, String refund_amount, String refund_request_no, String operator) {
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
				// subscribeOn puts this on Schedulers.io(), so the blocking call stays off the
				// main thread; its result is emitted as a single item.
				String s = hp.refund(sn, client_sn, refund_amount, refund_request_no, operator);
				e.onNext(s);
				e.onComplete();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new YunObserver<String>() {
					@Override
					public void onSuccess(String s) {
						LogUtils.e("调用支付口接返回-->>>"+s);
						handlerRefundResult(s);
					}

					@Override
					public void onFailure(Throwable e) {
						LogUtils.e("调用支付接口失败");
						closeOrder("退款失败",false);
					}
				});
	}

	/**
	 * The outer result_code "200" only means the request was accepted; biz_response.result_code
	 * decides the refund. Only REFUND_SUCCESS with data reaches closeOrder with flag true; every
	 * other outcome reaches closeOrder with flag false. Any other business code also shows a toast.
	 */
	private void handlerRefundResult(String paymentResult) {
    	JSONObject jsonObj = (JSONObject) JSON.parse(paymentResult);
    	LogUtils.e("收钱吧返回json--->>>"+jsonObj.toString());
		if ("200".equals(jsonObj.getString("result_code"))) {
			JSONObject bizObj = jsonObj.getJSONObject("biz_response");
			String result_code = bizObj.getString("result_code");
			if ("REFUND_SUCCESS".equals(result_code)) {
				JSONObject data = bizObj.getJSONObject("data");
				// A REFUND_SUCCESS reply with no data object is still reported as a failure.
				if (data != null){
					closeOrder(data.getString("trade_no"),true);
				} else {
					closeOrder("退款失败",false);
				}
			} else if ("FAIL".equals(result_code)) {
				closeOrder( "退款失败,"+bizObj.getString("error_message"),false);
			} else {
				ToastUtils.showMessage(bizObj.getString("error_message"));
				closeOrder("退款失败",false);
			}
		} else {
			// Covers any outer code other than "200": {"result_code":"400","error_message":"bad"}
			// reports "退款失败,bad".
			closeOrder( "退款失败,"+jsonObj.getString("error_message"),false);
		}
	}

    /**
     * The dialog is dismissed even when no listener is set. readCardnum holds the trade_no on
     * success and a failure message otherwise.
     */
    private void closeOrder(String readCardnum,boolean flag){
		activity.dismissCustomDialog();
		if(listener != null){
			listener.returnBack(readCardnum,flag);
		}
	}
}
