/*
 * Logs a user in from a form of merchant code, phone and password, then stores the server's reply
 * locally before opening YunMainActivity. A tap on the login button runs clickLogin, which
 * validates the trimmed inputs and calls login. The network reply goes to handlerResponse, and a
 * reply whose retmsg holds the success text goes on to saveData. saveData starts saveLoginInfo,
 * which clears and refills the LitePal tables on an io thread, and it also writes the typed
 * credentials to preferences. When that table work completes on the main thread, saveOtherData
 * copies reply fields into preferences, the main screen opens and the loading dialog opened in
 * login is closed.
 */
package com.jalrevo.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.LoginBean;
import com.jalrevo.module.Mach;
import com.jalrevo.module.Param;
import com.jalrevo.module.Pstore;
import com.jalrevo.module.Store;
import com.jalrevo.module.User;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import org.litepal.LitePal;

/**
 * Relies on the inherited showCustomDialog, dismissCustomDialog, showingDialog and bindUntilEvent
 * for the loading dialog and for ending subscriptions.
 */
public class LoginActivityV2 extends YunBaseActivity {

    EditText phoneAutoCompleteTextView;
    EditText passwordEditText;
    Button loginButton;
    LinearLayout emailLoginForm;
    /**
     * The trimmed inputs are snapshotted by clickLogin; login and saveData read these fields
     * rather than the views, so edits made after the tap do not change what is sent or saved.
     */
    private String phone;
    private String passWord;
    private String code;
    TextView accountTextView;

    /**
     * 所需要申请的权限数组
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
    };

    /**
     * Opens the login screen from another YunBaseActivity with no extras; nothing is read from the
     * intent here.
     */
    public static void startActivity(YunBaseActivity activity){
        Intent intent = new Intent(activity,LoginActivityV2.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // initData and initListener dereference the view fields, so they must stay after
        // setContentView and ButterKnife.bind.
        initViews();
        // The permission request runs before the form is filled, and its answer arrives later
        // without blocking login.
        checkPermissions(LoginActivityV2.this);
        initData();
        initListener();
    }

    private void initListener() {
        loginButton.setOnClickListener(view->clickLogin());
    }

    /**
     * Lets login run only when a phone is present and the password is not empty; the merchant code
     * may be empty. For example, code empty with phone 123 and a password passes, code A1 with
     * phone empty stops at the third check, and everything empty stops at the first.
     */
    private void clickLogin() {
        code = accountTextView.getText().toString().trim();
        phone = phoneAutoCompleteTextView.getText().toString().trim();
        passWord  = passwordEditText.getText().toString().trim();

        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(phone)) {
            ToastUtils.showMessage("请输入商户编码或手机号或编码");
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            ToastUtils.showMessage("请输入密码");
            return;
        }

        // 输入了商户编码，但是没输入手机号也非法
        if(!TextUtils.isEmpty(code) && TextUtils.isEmpty(phone)) {
            ToastUtils.showMessage("请输入手机号或编码");
            return;
        }
        login();
    }

    /**
     * 登陆请求
     */
    private void login() {
        // On success the dialog stays up through the whole save step; only the failure branches
        // here and in handlerResponse close it early.
        showCustomDialog("登录中");
        // The request carries the device id, the phone value in two argument positions, the
        // password and the merchant code. It runs on an io thread and its result is delivered on
        // the main thread.
        RetrofitApi.getApi().getLoginInfo(DeviceUtil.getDeviceId(), phone, phone,passWord,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean response) {
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("登录失败");
                        dismissCustomDialog();
                        return;
                    }
                });
    }

    /**
     * Counts the reply as a success only when it is non-null and its retmsg contains 登录成功.
     * Anything else shows the failure toast and closes the dialog without touching stored data,
     * because saveData is never reached.
     */
    private void handlerResponse(LoginBean response) {
        if (response != null) {
            if (response.getRetmsg().contains("登录成功")) {
                saveData(response);
            } else {
                ToastUtils.showMessage("登录失败");
                dismissCustomDialog();
                return;
            }
        } else {
            ToastUtils.showMessage("登录失败");
            dismissCustomDialog();
            return;
        }
    }

    /**
     * 登陆成功保存数据
     */
    private void saveData(LoginBean response) {
        // saveLoginInfo only sets up asynchronous work and returns at once, so saveUserAccount
        // writes its keys first. saveOtherData later overwrites ACCOUNT and MOBILE with the store
        // account and the user's mobile from the reply.
        saveLoginInfo(response);// 数据库存数据
        // 保存用户账号，密码等
        saveUserAccount(code,phone,passWord);
    }

    /**
     * 使用数据库保存数据，和清空数据，子线程完成。
     */
    private void saveLoginInfo(LoginBean response) {
        // The source deletes every row of the six LitePal tables and then completes; the
        // subscribeOn below moves this deletion onto an io thread, ahead of any new rows.
        Observable observable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                LitePal.deleteAll(LoginBean.class);
                LitePal.deleteAll(Mach.class);
                LitePal.deleteAll(User.class);
                LitePal.deleteAll(Pstore.class);
                LitePal.deleteAll(Store.class);
                LitePal.deleteAll(Param.class);
                e.onComplete();
            }
        });

        // The map step writes the reply's param, store, mach, user and pstore records and returns
        // an empty string. Each table has its own try block, so a failure in one is logged and the
        // others are still attempted.
        Observable<String> result = observable.subscribeOn(Schedulers.io())
                .map(o->{
                    // A null param list skips this block. The loop sits inside one try, so an
                    // exception on one param stops the remaining params but not the later tables.
                    List<Param> paramList = response.getData().getParam();
                    if (paramList != null) {
                        try {
                            for (Param param : paramList) {
                                // Three param codes are also mirrored into SharedPreferencesUtils
                                // under the same key. Every param is saved to its table, whether
                                // it matched or not.
                                if (param.getCode().equals("SalePriceLessInPrice"))
                                    SharedPreferencesUtils.put("SalePriceLessInPrice",param.getValue());

                                if (param.getCode().equals("CustormPFPriceType"))
                                    SharedPreferencesUtils.put("CustormPFPriceType",param.getValue());

                                if (param.getCode().equals("PFOrderMustJoinSalesmanFlag"))
                                    SharedPreferencesUtils.put("PFOrderMustJoinSalesmanFlag",param.getValue());

                                param.save();
                            }
                        } catch (Exception e) {
                            LogUtils.d("LogInterceptor---->>>>存入param表失败" + e.toString());
                            e.printStackTrace();
                        }
                    }

                    try {
                        // The store's id is copied into bsid before saving, so the stored row
                        // carries that id in both columns.
                        response.getData().getStore().setBsid(response.getData().getStore().getId());
                        response.getData().getStore().save();
                    } catch (Exception e) {
                        LogUtils.d("LogInterceptor---->>>>存入Store表失败" + e.toString());
                        e.printStackTrace();
                    }

                    try {
                        response.getData().getMach().save();
                    } catch (Exception e) {
                        LogUtils.d("LogInterceptor---->>>>存入Mach表失败" + e.toString());
                        e.printStackTrace();
                    }

                    try {
                        response.getData().getUser().save();
                    } catch (Exception e) {
                        LogUtils.d("LogInterceptor---->>>>存入User表失败" + e.toString());
                        e.printStackTrace();
                    }

                    try {
                        response.getData().getPstore().save();
                    } catch (Exception e) {
                        LogUtils.d("LogInterceptor---->>>>存入Pstore表失败" + e.toString());
                        e.printStackTrace();
                    }
                    return "";
                });

        // Results return to the main thread and are dropped if the activity is destroyed first.
        result.observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onSuccess(Object responses) {
                        // 保存其他数据
                        saveOtherData(response);

                        // 跳转
                        YunMainActivity.startActivity(LoginActivityV2.this);

                        // 关闭弹框
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // When the table work fails, saveOtherData does not run and the user stays
                        // on the form with an error toast.
                        ToastUtils.showMessage("保存数据时出错了");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 用户账号
     */
    private void saveUserAccount(String accountStr,String mobileOrCodeStr,String passwordStr){
        // Written synchronously from saveData, before the table work finishes. initData reads
        // these keys back on the next start.
        SharedPreferencesUtil.putString("ACCOUNT", accountStr);
        SharedPreferencesUtil.putString("MOBILE", mobileOrCodeStr);
        SharedPreferencesUtil.putString("PASSWORD", passwordStr);
    }

    /**
     * 登录成功存其他数据
     */
    private void saveOtherData(LoginBean loginBean) {
        // Only the reply and its data are checked. The user, store and mach objects must be
        // non-null, since they are dereferenced directly.
        if (loginBean != null && loginBean.getData() != null) {
            // 读取登录返回的单据号最大值
            String billNoMax = loginBean.getData().getAppBillno();
            // A key is written only when its value passes the check, so a skipped key keeps the
            // value from an earlier login.
            if (!StringUtils.isBlank(billNoMax)) {
                SharedPreferencesUtil.putString("BILLNOMAX", billNoMax);
            }
            // 时间差
            String diff = loginBean.getData().getDiff() + "";
            if (!StringUtils.isBlank(diff)) {
                SharedPreferencesUtil.putString("DIFF", diff);
            }
            // 门店Id
            String storeId = loginBean.getData().getUser().getSid() + "";
            if (!StringUtils.isBlank(storeId)) {
                SharedPreferencesUtil.putString("STOREID", storeId);
            }
            // 上级门店Id
            String storeParentId = loginBean.getData().getUser().getSpid() + "";
            if (!StringUtils.isBlank(storeParentId)) {
                SharedPreferencesUtil.putString("PARENTSTOREID", storeParentId);
            }
            // 门店状态
            String machStatus = loginBean.getData().getStore().getStatus() + "";
            if (!StringUtils.isBlank(machStatus)) {
                SharedPreferencesUtil.putString("MACHSTATUS", machStatus);
            }
            // 机器updbflag
            String updbflag = loginBean.getData().getMach().getUpdbflag();
            if (!StringUtils.isBlank(updbflag + "")) {
                SharedPreferencesUtil.putString("UPDBFLAG", updbflag + "");
            }
            // 门店机器Id
            String machID = loginBean.getData().getMach().getId() + "";
            if (!StringUtils.isBlank(machID)) {
                SharedPreferencesUtil.putString("MACHID", machID + "");
            }
            // 门店机器编号
            String machNo = loginBean.getData().getMach().getCode();
            if (!StringUtils.isBlank(machNo)) {
                SharedPreferencesUtil.putString("MACHNO", machNo + "");
            }
            // 账户类型
            String leshuaAccount = loginBean.getData().getStore().getAcctype();
            if (!StringUtils.isBlank(leshuaAccount + "")) {
                SharedPreferencesUtil.putString("LESHUAACCOUNT", leshuaAccount + "");
            }
            // 有效期
            String dateTime = loginBean.getData().getStore().getValidtime();
            if (!StringUtils.isBlank(dateTime + "")) {
                SharedPreferencesUtil.putString("VALIDTIME", dateTime + "");
            }
            // 终端号
            String term = loginBean.getData().getStore().getTerminalsn();
            if (!StringUtils.isBlank(term + "")) {
                SharedPreferencesUtil.putString("TERMINALSN", term + "");
            }
            // 终端密钥
            String termKey = loginBean.getData().getStore().getTerminalkey();
            if (!StringUtils.isBlank(termKey + "")) {
                SharedPreferencesUtil.putString("TERMINALKEY", termKey + "");
            }
            // 账号
            String account = loginBean.getData().getStore().getAccount();
            // Replaces the ACCOUNT value that saveUserAccount wrote from the form, so the next
            // form shows the store account.
            if (!StringUtils.isBlank(account + "")) {
                SharedPreferencesUtil.putString("ACCOUNT", account + "");
            }
            // 店号
            String storecode = loginBean.getData().getStore().getCode();
            if (!StringUtils.isBlank(storecode + "")) {
                SharedPreferencesUtil.putString("STORECODE", storecode + "");
            }
            // 电话
            String mobile = loginBean.getData().getUser().getMobile();
            // Replaces MOBILE in the same way, so the next form shows the user's mobile from the
            // reply.
            if (!StringUtils.isBlank(mobile + "")) {
                SharedPreferencesUtil.putString("MOBILE", mobile + "");
            }
            // 充值标志
            String rechargeflag = loginBean.getData().getUser().getRechargeflag() + "";
            if (!StringUtils.isBlank(rechargeflag + "")) {
                SharedPreferencesUtil.putString("RECHARGEFLAG", rechargeflag + "");
            }
            // 是否停用
            String userStopFlag = loginBean.getData().getUser().getStopflag() + "";
            if (!StringUtils.isBlank(userStopFlag + "")) {
                SharedPreferencesUtil.putString("USERSTOPFLAG", userStopFlag + "");
            }

            // 商户名称
            String storeName = loginBean.getData().getStore().getOpername();
            if (!StringUtils.isBlank(storeName + "")) {
                SharedPreferencesUtil.putString("STORENAME", storeName + "");
            }

            loginBean.getData().getStore().getCode();
            if (!StringUtils.isBlank(storeName + "")) {
                SharedPreferencesUtil.putString("STORENAME", storeName + "");
            }
            // 现金标志
            String cashManage = loginBean.getData().getUser().getCashflag() + "";
            if (!StringUtils.isBlank(cashManage)) {
                SharedPreferencesUtil.putString("CASHFLAG", cashManage);
            }
            // 用户编号
            String userCode = loginBean.getData().getUser().getCode();
            if (!StringUtils.isBlank(userCode + "")) {
                SharedPreferencesUtil.putString("USERCODE", userCode + "");
            }
            // 管理员标志
            String admin = loginBean.getData().getUser().getAdminflag() + "";
            if (!StringUtils.isBlank(admin)) {
                SharedPreferencesUtil.putString("ISADMINFLAG", admin + "");
            }

            // 是否停用
            String stopFlag = loginBean.getData().getUser().getStopflag() + "";
            if (!StringUtils.isBlank(stopFlag)) {
                SharedPreferencesUtil.putString("USERSTOPFLAG", stopFlag + "");
            }

            // 用户状态
            String status = loginBean.getData().getUser().getStatus() + "";
            if (!StringUtils.isBlank(status)) {
                SharedPreferencesUtil.putString("USERSTATUS", status + "");
            }
            // 用户
            String operId = loginBean.getData().getUser().getUserid();
            if (!StringUtils.isBlank(operId + "")) {
                SharedPreferencesUtil.putString("OPERID", operId + "");
            }
            // rabbitmq信息
            SharedPreferencesUtil.putString("RABBITMQ", loginBean.getData().getRabbitmq());
            // 颜色尺码标志
            SharedPreferencesUtil.putString("COLOR_SIZE", loginBean.getData().getStore().getColorsizeflag() + "");
            // 用户Id
            SharedPreferencesUtil.putString("USER_ID", loginBean.getData().getUser().getUserid());
            // 用户名称
            SharedPreferencesUtil.putString("USER_NAME", loginBean.getData().getUser().getName());
        }
    }

    /**
     * 初始化view
     */
    private void initViews() {
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Prefills from the keys written by saveUserAccount and saveOtherData, falling back to
        // empty strings when nothing was saved.
        accountTextView.setText(SharedPreferencesUtil.getString("ACCOUNT",""));
        phoneAutoCompleteTextView.setText(SharedPreferencesUtil.getString("MOBILE",""));
        String content = phoneAutoCompleteTextView.getText().toString().trim();
        if (!TextUtils.isEmpty(content) && content.length() > 0) {
            // Puts the cursor after the prefilled phone text.
            phoneAutoCompleteTextView.setSelection(phoneAutoCompleteTextView.getText().toString().trim().length());
        }
        passwordEditText.setText(SharedPreferencesUtil.getString("PASSWORD",""));
    }


    /**
     * 权限检查
     */
    public void checkPermissions(Activity activity) {
        // 缺少任意一个权限时, 一次请求全部权限
        if (lacksPermissions(PERMISSIONS)) {
            // Asks for all four permissions at once when any one is denied. It uses request code
            // 1, which onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS,
                    1
            );
        }
    }

    /**
     * Returns true at the first denied permission; an empty list returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否缺少权限
     */
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_DENIED;
    }



    /**
     * 请求权限后回调的方法
     * @param requestCode 是我们自己定义的权限请求码
     * @param permissions 是我们请求的权限名称数组
     * @param grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应着权限名称数组的长度，
     *                     数组的数据0表示允许权限，-1表示我们点击了禁止权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Shows one toast per denied permission, so two denials show the message twice. Nothing is
        // requested again, and login stays available.
        if (requestCode == 1) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showMessage("请允许相关权限");
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to MobclickAgent, paired with onResume below.
        MobclickAgent.onPause(this);
        // The dialog closes when the screen is left. A running request keeps going because it is
        // bound to DESTROY, not PAUSE, so it may still open the main screen.
        if (showingDialog()) {
            dismissCustomDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
