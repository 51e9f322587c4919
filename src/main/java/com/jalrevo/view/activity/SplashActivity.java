/*
 * Splash screen that decides between a first-launch consent path and a direct path. If the
 * "First_Entry" preference is still true, it shows a non-cancelable agreement dialog. Accepting
 * the dialog clears the flag and runs the same setup as a later launch: notification channel,
 * Umeng init, crash handler, then a delayed jump to LoginActivity. Declining calls exitApp.
 * onResume and onPause report the page lifecycle to MobclickAgent.
 */
package com.jalrevo.view.activity;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.crash.CrashHandler;
import com.jalrevo.db.DbManager;
import com.jalrevo.module.ProductListBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.LoginActivity;
import com.jalrevo.view.dialog.UserAgreementVersionDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

/**
 * 闪频页
 */
public class SplashActivity extends YunBaseActivity {
    public final static String TAG = "SplashActivity";

    /**
     * Delay in milliseconds before LoginActivity opens, used on both launch paths.
     */
    private static final long SHOW_TIME = 1500;
    private static IWXAPI api;

    ImageView ivImg;

    public static void startActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    private UserAgreementVersionDialog userAgreementVersionDialog;
    private boolean isChooseProtocol = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        //首次进入先显示用户协议
        if ((boolean) SharedPreferencesUtils.get("First_Entry", true)) {
            setUserDailog();
        } else {
            //创建通知渠道
            createNotification();
            // Same sequence as in the dialog's sure(); keep the two in step when changing setup.
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setCatchUncaughtExceptions(true);
            //注册崩溃异常log
            initCrash();
            // The Handler binds to the main looper here, so the activity switch runs on the UI
            // thread 1500 ms later.
            new Handler().postDelayed(() -> startYunMainActivity(), SHOW_TIME);
        }


    }

    private void registerWxShare() {
        final String wxAppID = "YOUR_WECHAT_APP_ID";
        api = WXAPIFactory.createWXAPI(this, wxAppID, false);
        api.registerApp(wxAppID);
    }


    private void initGreenDao() {
        DbManager.getInstance(this);
        //设置rxjava 异常处理器
        RxJavaPlugins.setErrorHandler(e -> {
            // Undeliverable errors are unwrapped so the log shows the real cause, not the wrapper.
            LogUtils.w("Undeliverable exception received, not sure what to do", e instanceof UndeliverableException ? e.getCause() : e);
        });
    }

    private void createNotification() {
        //适配安卓8.0以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this on every launch creates no duplicate channel, because Android keeps one
            // channel per id ("into").
            createNotificationChannel("into", "进店提醒", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    /**
     * 用户许可
     */
    private void setUserDailog() {
        userAgreementVersionDialog = new UserAgreementVersionDialog(this, new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void obj) {
                // Saved before anything else, so even if setup below fails, the next launch skips
                // the dialog.
                SharedPreferencesUtils.put("First_Entry", false);
                createNotification();
                UMConfigure.init(SplashActivity.this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                MobclickAgent.setCatchUncaughtExceptions(true);
                //注册崩溃异常log
                initCrash();
                // Inside this anonymous class, startYunMainActivity resolves to the class's own
                // private copy below, not the activity's method.
                new Handler().postDelayed(() -> startYunMainActivity(), SHOW_TIME);

                // Dismissing after scheduling is fine: the posted navigation still fires, and
                // finish() ends the activity.
                if (userAgreementVersionDialog != null && userAgreementVersionDialog.isShowing()) {
                    userAgreementVersionDialog.dismiss();
                }
            }

            private void startYunMainActivity() {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);

                startActivity(intent);
                finish();
            }

            @Override
            public void cancel() {
                // Declining skips all the setup, so Umeng and the crash handler are never started.
                exitApp();
            }
        });
        // Blocks the back key, so the user must pick sure or cancel.
        userAgreementVersionDialog.setCancelable(false);
        userAgreementVersionDialog.show();
    }


    public void initCrash() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
    }

    /**
     * Only reached behind the SDK_INT check in createNotification, since NotificationChannel
     * exists from API 26.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }


    /**
     * 主页面
     */
    private void startYunMainActivity() {
        // finish() removes the splash from the back stack, so Back from login does not return
        // here.
        Intent intent = new Intent(this, LoginActivity.class);

        startActivity(intent);
        finish();
    }


    /**
     * True only when the bean and its data list are non-null and the list has at least one item,
     * e.g. a null list gives false.
     */
    private static Boolean getSaveResult(ProductListBean resultBeanMessage) {
        if (resultBeanMessage == null) {
            return false;
        }
        List<ProductResultBean> data = resultBeanMessage.getData();
        if (data == null) {
            return false;
        }
        return data.size() > 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must stay paired with onPause so Umeng can measure time spent on this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
