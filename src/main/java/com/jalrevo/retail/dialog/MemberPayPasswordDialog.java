/*
 * Verifies a member before a payment, either by a consumption password or by an SMS code, chosen
 * by type. In password mode the entered text is compared with the pwd passed in; in SMS mode pwd
 * is treated as the phone number, shown to the user and sent to the SMS endpoint, whose returned
 * code is kept in smsCode for comparison. All clicks arrive through onViewClicked, and a 60-second
 * countdown on the request label blocks repeat requests. A match calls SureCancelCallBack.sure and
 * closes the dialog.
 */
package com.jalrevo.retail.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.retail.bean.SmsVerificationBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.BaseDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员消费密码或手机验证码校验
 */
public class MemberPayPasswordDialog extends BaseDialog {
    ImageView ivClose;
    Button btCancel;
    Button btSure;
    TextView tv_title;
    LinearLayout ll_mima;
    EditText et_pay_mima;
    LinearLayout ll_phone;
    TextView et_pay_phone;
    LinearLayout ll_yzm;
    EditText et_pay_yzm;
    TextView tv_get_yzm;

    private SureCancelCallBack<String> callBack;
    private YunBaseActivity activity;
    private String pwd;
    private String type;//1表示密码  其他表示验证码
    private String smsCode;

    /**
     * type must not be null, because initViews and clickSure call equals on it; any value other
     * than "1" selects SMS mode.
     */
    public MemberPayPasswordDialog(YunBaseActivity activity, String type, String pwd, SureCancelCallBack<String> callBack) {
        super(activity);
        this.activity = activity;
        this.pwd = pwd;
        this.callBack = callBack;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_password);

        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // Password mode hides the phone and code rows; SMS mode shows the phone row and leaves the
        // code row with whatever visibility the layout gives it.
        if (type.equals("1")) {
            tv_title.setText("会员消费密码校验");
            ll_yzm.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
            ll_mima.setVisibility(View.VISIBLE);
            et_pay_mima.requestFocus();
        } else {
            tv_title.setText("会员手机验证码校验");
            et_pay_phone.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.VISIBLE);
            et_pay_phone.setText(pwd);
            ll_mima.setVisibility(View.GONE);
            et_pay_yzm.requestFocus();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
            case R.id.tv_get_yzm:
                // A new request is sent only while the label reads exactly the idle text that
                // time3 restores on finish; during the countdown it shows progress text, so clicks
                // are refused with a toast.
                if ("获取验证码".equals(tv_get_yzm.getText().toString().trim())) {
                    getSendMsmCodet(pwd);
                } else {
                    ToastUtils.showMessage("正在发送验证码");
                }
                break;
        }
    }

    public static int midTime = 60;

    /**
     * Counts down 60 seconds in one-second ticks, and each tick shows the whole seconds left by
     * integer division, so 45300 ms remaining shows 45.
     */
    private static void time3(final TextView convertView) {
        CountDownTimer timer = new CountDownTimer(60000L, 1000) {  //构造CountDownTimer对象
            public void onTick(long millisUntilFinished) {  //计时过程显示
                convertView.setText("发送中:" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                convertView.setText("获取验证码");
            }
        };
        timer.start();
    }

    private void getSendMsmCodet(String phone) {
        activity.showCustomDialog("验证码发送中...");

        // The request runs on the IO scheduler, results come back on the main thread, and the
        // subscription is disposed when the activity is destroyed.
        RetrofitApi.getApi().getSendMsmCodet(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SmsVerificationBean>() {
                    @Override
                    public void onSuccess(SmsVerificationBean response) {
                        activity.dismissCustomDialog();
                        if (response != null) {
                            // Only a retcode of 0 starts the countdown and stores the code; any
                            // other code shows the server's message, and a null message shows as
                            // "null" through string concatenation.
                            if (response.getRetcode() == 0) {
                                time3(tv_get_yzm);
                                smsCode = response.getData();
                            } else {
                                ToastUtils.showMessage("" + response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("获取验证码失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The progress dialog is dismissed on success and failure alike, so it
                        // does not stay on screen after the request ends.
                        activity.dismissCustomDialog();
                        ToastUtils.showMessage("获取验证码失败");
                    }
                });
    }

    private void clickSure() {
        if (type.equals("1")) {
            String input = et_pay_mima.getText().toString().trim();
            if (pwd.equals(input)) {
                if (callBack != null) {
                    callBack.sure("是");
                    dismiss();
                }
            } else {
                ToastUtils.showMessage("密码错误");
            }
        } else {
            String smsVerify = et_pay_yzm.getText().toString().trim();
            if (StringUtils.isEmpty(smsVerify)) {
                ToastUtils.showMessage("请输入验证码");
                return;
            }
            // If no code has been fetched yet, smsCode is null and equals returns false, so the
            // entry is rejected as wrong.
            if (smsVerify.equals(smsCode)) {
                if (callBack != null) {
                    callBack.sure("是");
                    dismiss();
                }
            } else {
                ToastUtils.showMessage("验证码错误");
            }
        }
    }
}
