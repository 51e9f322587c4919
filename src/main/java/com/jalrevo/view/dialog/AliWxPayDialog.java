/*
 * Takes a scanned payment code for a bill and, on confirmation, charges it through LePos and waits
 * for the result. The sure button starts three things at once: a 61-tick countdown shown on the
 * host activity, an asynchronous pay request, and a once-per-second status poll on a single-thread
 * scheduler. The first final event, whether a poll outcome, a poll exception or the countdown's
 * end, sets payFlag, stops the scheduler and disposes the countdown. Only the poll paths call the
 * listener, and on success they pass it startedPayCompelete, which the pay response sets.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.AliWeChatPayReturnListener;
import com.jalrevo.http.YunObserver;
import com.jalrevo.http.leshua.LePos;
import com.jalrevo.module.LesPayGoodsDetailBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AliWxPayDialog extends BaseDialog {
  /**
   * initViews reads these widgets right after ButterKnife.bind in onCreate, so binding must fill
   * them before that call.
   */
  ImageView backImageView;
  TextView titleTextView;
  TextView rightFunction1TextView;
  TextView rightFunction2TextView;
  LinearLayout llPay;
  EditText codeEt;
  EditText amountTv;
  ConstraintLayout constraintLayout2;
  Button cancelBtn;
  Button sureBtn;
  private String billNo;
  private double amt;
  private YunBaseActivity activity;
  private String payCode;
  private Disposable disposable;
  /**
   * Selects the wallet: true sends payType "1" and the code ZFBZF to payAuthCode; false sends "3"
   * and WXZF.
   */
  private boolean flag;
  private AliWeChatPayReturnListener listener;
  private String terminalkey, terminalsn;
  private List<LesPayGoodsDetailBean> lesPayGoodsDetailBeanList;

  private LePos lePos;
  /**
   * Stopped with shutdownNow once a final status or an exception arrives, or the countdown ends.
   * It is not reused afterwards.
   */
  private ScheduledExecutorService queryServer = Executors.newScheduledThreadPool(1);
  /**
   * Set once a final outcome is known; after that each scheduled poll does nothing until the
   * executor stops.
   */
  private boolean payFlag = false;
  /**
   * True only when the pay response has resp_code and result_code both "0" and a non-blank
   * leshua_order_id.
   */
  private boolean startedPayCompelete = false;

  public AliWxPayDialog(YunBaseActivity activity, String payCode, String billNo, double amt, boolean flag, AliWeChatPayReturnListener listener) {
    super(activity);
    this.activity = activity;
    this.payCode = payCode;
    this.billNo = billNo;
    this.amt = amt;
    this.flag = flag;//true:支付宝
    this.listener = listener;
    terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
    terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
    lePos = new LePos(terminalsn, terminalkey, "", "192.168.8.1");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_scan);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    this.titleTextView.setText("扫码支付");
    this.rightFunction1TextView.setVisibility(View.GONE);
    this.rightFunction2TextView.setVisibility(View.GONE);
    this.codeEt.setText(payCode);
    this.llPay.setVisibility(View.VISIBLE);
  }


  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cancel_btn:
        dismiss();
        break;
      case R.id.sure_btn:
        // The countdown starts first so the progress text appears at once. This dialog closes
        // immediately, and the outcome arrives later through the listener on the UI thread.
        timeTask();

        // String concatenation turns amt into text, so 12.5 becomes "12.5" and 10 becomes "10.0".
        pay(billNo, amt + "", flag ? "1" : "3", payCode, "收钱吧付款", BYCMAppliction.getInstance().getCashier());
        queryLeshua();
        dismiss();
        break;
    }
  }

  private void timeTask() {
     // Emits 0 through 60, the first at once, so the text counts 60, 59, … 0. Completion about 60
     // seconds later runs error() unless a poll result disposed the countdown first.
     disposable = Flowable.intervalRange(0,  61, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(aLong -> activity.showCustomDialog("支付中(" + (60-aLong) + "S)", false))
            .doOnComplete(() -> error())
            .subscribe();

  }
  /**
   * Handles countdown expiry: marks the payment finished so later polls skip, stops polling and
   * closes the progress dialog. Unlike the poll outcomes, it does not call the listener.
   */
  private void error(){
    ToastUtils.showMessage("支付失败,请撤销订单");
    payFlag = true;
    queryServer.shutdownNow();
    activity.dismissCustomDialog();
    if (disposable != null) {
      disposable.dispose();
      disposable = null;
    }
    dismiss();
  }

  private void queryLeshua() {
    // Polls every second after a first delay of one second. The billNo is queried with hyphens
    // removed, matching the order id sent by the pay call.
    queryServer.scheduleAtFixedRate(() -> {
      try {

        if (payFlag == false) {
          String s = lePos.payCheckStatusV2(billNo.replace("-", ""), "2");
          // A non-blank status longer than five characters counts as success and goes to the
          // listener unchanged, and "8" counts as failure. Any other value, including blank, keeps
          // polling.
          if (StringUtils.isNotBlank(s) && s.length() > 5) {
            //支付成功
            LogUtils.e("222222222222------>>>>");
            payFlag = true;
            activity.runOnUiThread(() -> {
                  // Returns early if the executor was already stopped, for example by error(), so
                  // success is not reported after failure was shown.
                  if (queryServer.isShutdown()) return;
                  queryServer.shutdownNow();
                  if (listener != null) {
                    if (disposable != null) {
                      disposable.dispose();
                      disposable = null;
                    }
                    activity.dismissCustomDialog();
                    listener.returnBack(s, startedPayCompelete);
                    dismiss();
                  }
                }
            );
          } else if ("8".equals(s)) {
            //支付失败
            LogUtils.e("88888888888------>>>>");
            payFlag = true;
            activity.runOnUiThread(() -> {
              queryServer.shutdownNow();
              if (listener != null) {
                if (disposable != null) {
                  disposable.dispose();
                  disposable = null;
                }
                activity.dismissCustomDialog();
                listener.returnBack(s, false);
                dismiss();
              }
            });
          }
        }

      } catch (Exception e) {
        e.printStackTrace();
        LogUtils.e("Exception------>>>>");
        payFlag = true;
        activity.runOnUiThread(() -> {
          if(disposable!=null){
            disposable.dispose();
            disposable=null;
          }
          queryServer.shutdownNow();
          activity.dismissCustomDialog();
          listener.returnBack("", false);
          dismiss();
        });
      }
    }, 1, 1, TimeUnit.SECONDS);
  }

  private void pay(String billNo, String amt, String payType, String code, String str, String userCode) {
    Observable.create((ObservableEmitter<String> e) -> {
      if ("1".equals(payType)) {
        // If PayLeCode returns null, the RxJava 2 emitter signals an error instead of a value, so
        // the request lands in onFailure and startedPayCompelete stays false.
        e.onNext(PayLeCode("ZFBZF", billNo, amt, code));
      } else if ("3".equals(payType)) {
        e.onNext(PayLeCode("WXZF", billNo, amt, code));
      }
      e.onComplete();
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new YunObserver<String>() {
          @Override
          public void onSuccess(String returnmsg) {
            LogUtils.e("response---->>>" + returnmsg);
            if (returnmsg == null) return;
            JSONObject jsonObject = (JSONObject) JSONObject.parse(returnmsg);
            if ("0".equals(jsonObject.getString("resp_code")) && "0".equals(jsonObject.getString("result_code"))) {
              if (StringUtils.isNotBlank(jsonObject.getString("leshua_order_id"))) {
                //订单支付成功,还需要轮徇查询
                startedPayCompelete = true;
              }
            }
          }

          @Override
          public void onFailure(Throwable e) {
            LogUtils.e("pay---->>>" + e.toString());
          }
        });


  }

  /**
   * Runs on the io thread: strips hyphens from the bill number, calls payAuthCode with an empty
   * goods list and serializes the result with fastjson. On any exception it logs and returns null.
   */
  private String PayLeCode(String payType, String orderid, String amount, String Code) {

    try {
      List<LesPayGoodsDetailBean> lesPayGoodsDetailBeanList = new ArrayList<>();
      String orderid0 = orderid.replace("-", "");
      String s = JSON.toJSONString(lePos.payAuthCode(payType, orderid0, amount, Code, lesPayGoodsDetailBeanList));

      LogUtils.e("PayLeCode---success>>>" + s);
      return s;
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.e("PayLeCode---error>>>" + e.toString());
    }
    return null;
  }

}
