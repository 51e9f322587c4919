/*
 * Runs the login screen: it restores the saved merchant code, phone and password from preferences,
 * blocks login until the agreement box is ticked, and hands the entered values to the presenter.
 * On start, onCreate binds the views, creates the presenter, fills the fields and fires
 * checkVersion. On a first run it shows the agreement dialog and asks for permissions only after
 * acceptance; on later runs it asks for them at once. The update path is checkVersion, then
 * showVersionUpdateInfo, updateApp, requestPermission (parking the URL in pendingDownloadUrl until
 * the grant arrives), DownloadApkTask and finally the system installer, whose result comes back to
 * onActivityResult under request code 92.
 */
package com.jalrevo.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.activity.SetUrlActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.contract.LoginContract;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.VersionBean;
import com.jalrevo.retail.dialog.InputSingleDialog;
import com.jalrevo.util.FileUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.UserAgreementVersionDialog;
import com.jalrevo.view.dialog.VersionDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录界面
 */
public class LoginActivity extends YunBaseActivity implements LoginContract.LoginView {

    /**
     * Set in onCreate only while it is still null, so it keeps pointing at the first instance
     * created and later instances do not replace it.
     */
    @SuppressLint("StaticFieldLeak")
    public static LoginActivity instance;
    /**
     * Update dialog built by showVersionUpdateInfo and closed through dismissDialog.
     */
    private VersionDialog dialog;
    /**
     * Created in onCreate and set to null in onDestroy; toLogin calls it, so login must happen
     * between those two points.
     */
    private LoginContract.LoginPresenter presenter;

    //权限申请
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Full set checked and requested by checkPermissions at startup. It shares
     * REQUEST_EXTERNAL_STORAGE with the storage-only request, so both results arrive in the same
     * branch of onRequestPermissionsResult.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };

    /**
     * Storage-only set requested by requestPermission before the update APK is downloaded.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the "account_number" entry when present, otherwise a hint. getUserAccount then sets
     * the same view from the "ACCOUNT" entry, so that value is what remains on screen.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initViewSet() {
        String commodityCode = SharedPreferencesUtil.getString("account_number", "");
        if (!TextUtils.isEmpty(commodityCode)) {
            accountAutoCompleteTextView.setText(commodityCode);
        } else {
            accountAutoCompleteTextView.setHint("商户编号");
        }
        //用户账号和密码
        getUserAccount();
        setVersionName();
        setOemMainlog();

        // A long press on the version image opens SetUrlActivity. Returning false reports the long
        // press as not consumed.
        imageView28.setOnLongClickListener(v -> {
            startActivity(new Intent(this, SetUrlActivity.class));
            return false;
        });
    }

    /**
     * Builds the Glide options: the logo is the placeholder and error image, decoded resources are
     * cached on disk, animation is off and decoding prefers ARGB_8888. The result is stored in
     * options.
     */
    private void setOemMainlog() {
        options = new RequestOptions()
                .skipMemoryCache(false)
                .placeholder(R.mipmap.icon_setting_logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                /**各种Options配置**/
                .dontAnimate()//去除动画
                .format(DecodeFormat.PREFER_ARGB_8888)
                .error(R.mipmap.icon_setting_logo);
    }

    /**
     * Chooses the version image from the stored "current_version" string. Any value not listed,
     * including the empty default, falls to the monopoly image; for example "8" selects the bake
     * image.
     */
    private void setVersionName() {
        String type = (String) SharedPreferencesUtils.get("current_version", "");
        switch (type) {
            case "7":
                imageView28.setImageResource(R.mipmap.icon_mom_version);
                break;
            case "8":
                imageView28.setImageResource(R.mipmap.icon_bake_version);
                break;
            case "9":
                imageView28.setImageResource(R.mipmap.icon_milk_version);
                break;
            case "10":
                imageView28.setImageResource(R.mipmap.icon_farmers_version);
                break;
            case "4":
                imageView28.setImageResource(R.mipmap.icon_sale_version);
                break;
            case "5":
                imageView28.setImageResource(R.mipmap.icon_color_version);
                break;
            case "6":
                imageView28.setImageResource(R.mipmap.icon_fresh_version);
                break;
            default:
                imageView28.setImageResource(R.mipmap.icon_monopoly_version);
                break;

        }

    }

    /**
     * The TextWatchers are added later in onCreate, so these setText calls do not reach them. That
     * is why the clear icons are made visible here by hand. The cursor is moved to the end of the
     * restored phone number.
     */
    @Override
    public void getUserAccount() {
        accountAutoCompleteTextView.setText(SharedPreferencesUtil.getString("ACCOUNT", ""));
        phoneAutoCompleteTextView.setText(SharedPreferencesUtil.getString("MOBILE", ""));
        if (!TextUtils.isEmpty(phoneAutoCompleteTextView.getText().toString().trim()) && phoneAutoCompleteTextView.getText().toString().trim().length() > 0) {
            phoneAutoCompleteTextView.setSelection(phoneAutoCompleteTextView.getText().toString().trim().length());
            ivDeleteMobile.setVisibility(View.VISIBLE);
        }
        passwordEditText.setText(SharedPreferencesUtil.getString("PASSWORD", ""));
        if (!TextUtils.isEmpty(passwordEditText.getText().toString().trim())) {
            ivDeletePassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handlers are bound by ButterKnife for the four view ids listed.
     */
    @OnClick({R.id.loginButton, R.id.accountTextView, R.id.iv_delete_mobile, R.id.iv_delete_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accountTextView:
                clickAccount();//修改商户号
                break;
            case R.id.iv_delete_mobile:
                phoneAutoCompleteTextView.setText("");
                break;
            case R.id.iv_delete_password:
                passwordEditText.setText("");
                break;
            case R.id.loginButton:
                // Login goes ahead only after the agreement is accepted. Otherwise getHitRect
                // fills rect with the scroll view's bounds, and getLocalVisibleRect returns false
                // when the protocol text is fully clipped. In that case the view scrolls to the
                // bottom so the checkbox comes into view.
                if (isChooseProtocol) {
                    toLogin();
                } else {
                    ToastUtils.showMessage("请勾选用户协议和隐私");
                    Rect rect = new Rect();
                    NestedScrollView.getHitRect(rect);
                    if (!tv_protocol.getLocalVisibleRect(rect)) {
                        NestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }
                break;
        }
    }


    /**
     * 修改商户号
     */
    private void clickAccount() {
        // Opens a single-input dialog prefilled with the current merchant code. Its callback
        // writes the entered text straight back into the account view.
        new InputSingleDialog(this, accountAutoCompleteTextView.getText().toString().trim(), "",
                "请输入商户号", "商户号", false, text -> accountAutoCompleteTextView.setText(text)).show();
    }

    /**
     * 登录
     */
    private void toLogin() {
        // The merchant code is trimmed, but the mobile and password are passed exactly as typed.
        String companyCode = accountAutoCompleteTextView.getText().toString().trim();
        String mobile = phoneAutoCompleteTextView.getText().toString();
        String password = passwordEditText.getText().toString();
        String userAccount = "";
        // Anything other than 11 characters is not treated as a phone number, so the account text
        // is sent as userAccount. For example, "13800000000" gives an empty userAccount, while an
        // empty mobile sends the account text.
        if (mobile.length() != 11) {
            userAccount = accountAutoCompleteTextView.getText().toString();
        }
        presenter.login(this, userAccount, mobile, password, companyCode);
    }

    /**
     * Handles the startup request and the download request together, since both use the same
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            for (int grantResult : grantResults) {
                // A nonzero result means denied, so the toast appears once for each denied
                // permission.
                if (grantResult != 0) {
                    ToastUtils.showMessage("请允许相关权限！");
                }
            }
            // Resumes a download parked by requestPermission, but only once read-storage is
            // granted. The field is cleared before downloadUrl runs, so a repeated callback cannot
            // start a second download.
            if (pendingDownloadUrl != null && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                String url = pendingDownloadUrl;
                pendingDownloadUrl = null;
                LogUtils.v("++++++++获取权限成功++++++++++++");
                downloadUrl(url);
            }
        }
    }

    /**
     * Dismisses the progress dialog but leaves pBar set. The download keeps running, and
     * onPostExecute dismisses the dialog only if it is still showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 取消对话框显示
        if (showingDialog()) {
            dismissCustomDialog();
        }

        if (pBar != null) {
            pBar.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPause(this);
        // Clears the presenter reference so no later login call reaches it after the screen is
        // gone.
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void exitApp() {
        // Finishes every activity and then ends the process. System.exit normally does not return,
        // so killProcess runs only if it does.
        try {
            finishAllActivity();
            System.exit(0);
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First entry of the version response; updateApp reads its download address.
     */
    private VersionBean versionBean;
    @BindView(R.id.tv_save_pwd_toast)
    TextView tv_protocol;
    @BindView(R.id.img_toast)
    ImageView img_protocol;
    //是否强制更新
    private boolean forceUpdate = false;
    //是否选择同意了用户协议和隐私协议
    private boolean isChooseProtocol = false;
    //是否勾选记住密码
    private boolean isSavePwd = true;
    private UserAgreementVersionDialog userAgreementVersionDialog;
    private ProgressDialog pBar;
    private RequestOptions options;


    @BindView(R.id.scrollview)
    NestedScrollView NestedScrollView;
    @BindView(R.id.accountTextView)
    TextView accountAutoCompleteTextView;
    @BindView(R.id.phoneAutoCompleteTextView)
    EditText phoneAutoCompleteTextView;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.save_pwd)
    CheckBox save_pwd;

    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.ll_protocol)
    LinearLayout ll_protocol;
    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.iv_delete_mobile)
    ImageView ivDeleteMobile;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.imageView28)
    ImageView imageView28;

    /**
     * Order matters here. The presenter must exist before initSet, and ButterKnife.bind must run
     * before initViewSet and the listeners touch the views.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setPresenter(new LoginContract.LoginPresenter());
        ButterKnife.bind(this);
        if (instance == null) {
            instance = this;
        }
        presenter.initSet(this);
        //获取缓存的账号和密码
        initViewSet();
        checkVersion();
        //判断是否是第一次登录
        Boolean isFirst = (Boolean) SharedPreferencesUtils.get("First_Entry", true);
        // On a first run permissions wait until the agreement dialog is accepted; on later runs
        // they are requested immediately.
        if (isFirst) {
            setUserDailog();
            isChooseProtocol =false;
        } else {
            checkPermissions();
            isChooseProtocol= (Boolean) SharedPreferencesUtils.get("Agree_Agreement",false);
        }
        //默认选中记住密码
        isSavePwd = (Boolean) SharedPreferencesUtils.get("Save_Pwd", true);
        save_pwd.setChecked(isSavePwd);
        // Only the preference is updated here; isSavePwd keeps its loaded value.
        save_pwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtils.put("Save_Pwd", isChecked);
        });
        // Builds the clickable agreement text, then draws the tick image to match
        // isChooseProtocol.
        setTextProtocol();
        setChooseProtocol();


        //手机号监听
        phoneAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    ivDeleteMobile.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteMobile.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //密码监听
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                } else {
                    ivDeletePassword.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //切换勾选
        img_protocol.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                if (isChooseProtocol) {
                    img_protocol.setImageDrawable(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.circle));
                    isChooseProtocol = false;
                    SharedPreferencesUtils.put("Agree_Agreement",false);
                } else {
                    img_protocol.setImageDrawable(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.choice));
                    isChooseProtocol = true;
                    SharedPreferencesUtils.put("Agree_Agreement",true);
                }
            }
        });
        // Tapping anywhere on the protocol text also flips and saves the agreement state, this
        // time through the background resource.
        tv_protocol.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                if (isChooseProtocol) {
                    img_protocol.setBackgroundResource(R.mipmap.circle);
                    isChooseProtocol = false;
                    SharedPreferencesUtils.put("Agree_Agreement",false);
                } else {
                    img_protocol.setBackgroundResource(R.mipmap.choice);
                    isChooseProtocol = true;
                    SharedPreferencesUtils.put("Agree_Agreement",true);
                }
            }
        });

    }

    /**
     * Shows a non-cancelable agreement dialog. Accepting stores First_Entry as false, ticks the
     * box, closes the dialog and requests permissions. Rejecting exits the whole app.
     */
    private void setUserDailog() {
        userAgreementVersionDialog = new UserAgreementVersionDialog(this, new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void obj) {
                SharedPreferencesUtils.put("First_Entry", false);
                isChooseProtocol = true;
                setChooseProtocol();
                if (userAgreementVersionDialog != null && userAgreementVersionDialog.isShowing()) {
                    userAgreementVersionDialog.dismiss();
                }
                //开始获取读写权限
                checkPermissions();
            }

            @Override
            public void cancel() {
                exitApp();
            }
        });
        userAgreementVersionDialog.setCancelable(false);
        userAgreementVersionDialog.show();
    }

    /**
     * 切换勾选图标
     */
    private void setChooseProtocol() {
        // The background image mirrors isChooseProtocol: choice when accepted, circle when not.
        if (isChooseProtocol) {
            img_protocol.setBackgroundResource(R.mipmap.choice);
        } else {
            img_protocol.setBackgroundResource(R.mipmap.circle);
        }
    }

    //隐私协议的点击事件
    private void setTextProtocol() {
        // Span indices 7 to 12, end exclusive, cover the opening bracket and the four title
        // characters. Without a network the link opens a bundled asset page; with a network it
        // opens the remote page.
        SpannableString yonghu = new SpannableString("我已阅读并同意《用户协议》和");
        yonghu.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!NetworkUtils.isNetworkUseful()) {
                    ProtocolActivity.startActivity(LoginActivity.this, "用户协议", "file:///android_asset/protocol.html");
                } else {
                    ProtocolActivity.startActivity(LoginActivity.this, "用户协议", "http://portal.example/jsp/protocol.html");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#003CFF"));//设置高亮文本的颜色
                ds.setUnderlineText(true);//设置下划线
            }
        }, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Span indices 0 to 5, end exclusive, cover the opening bracket and the four title
        // characters. The page is chosen the same way as for the user agreement.
        SpannableString yinsi = new SpannableString("《隐私政策》");
        yinsi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!NetworkUtils.isNetworkUseful()) {
                    ProtocolActivity.startActivity(LoginActivity.this, "隐私政策", "file:///android_asset/privacy.html");
                } else {
                    ProtocolActivity.startActivity(LoginActivity.this, "隐私政策", "https://portal.example/jsp/privacyPolicyPhone.html");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#003CFF"));//设置高亮文本的颜色
                ds.setUnderlineText(true);//设置下划线
            }
        }, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans are appended to whatever text the view already holds. LinkMovementMethod is
        // what makes their click handlers fire.
        tv_protocol.append(yonghu);
        tv_protocol.append(yinsi);
        //设置该行为 为了 显示上面的隐私+用户协议和跳转
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Fetches version info when the screen is created. The body is parsed as
     * RootDataListBean<VersionBean> and only the first entry is used. Any exception, such as
     * malformed JSON or missing data, is swallowed, and a network failure is ignored, so login
     * stays available.
     */
    private void checkVersion() {
        HttpUtil.getInstance().getGetVersion(this, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String result = response.body().string();
                        LogUtils.d("版本信息：" + result);
                        Type type = new TypeToken<RootDataListBean<VersionBean>>() {
                        }.getType();
                        RootDataListBean<VersionBean> bean = new Gson().fromJson(result, type);
                        if (bean.getData().size() > 0) {
                            versionBean = bean.getData().get(0);
                            forceUpdate = versionBean.getForceupdate() == 1;
                            showVersionUpdateInfo(versionBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // 请求异常
            }
        });
    }


    /**
     * Strips CRLF pairs, splits on ";" and drops blank pieces. For example, "Fix A;\r\nFix B;;"
     * becomes ["Fix A", "Fix B"]. An empty updateinfo shows no dialog. When the update is forced,
     * the dialog cannot be cancelled and its cancel button only shows a toast.
     */
    private void showVersionUpdateInfo(VersionBean versionBean) {
        String updateinfo = versionBean.getUpdateinfo();
        if (TextUtils.isEmpty(updateinfo)) {
            return;
        }
        String data = updateinfo.replace("\r\n", "");
        String[] split = data.split(";");
        if (split.length > 0) {
            List<String> content = new ArrayList<>();
            for (String temp : split) {
                if (temp != null && temp.trim().length() > 0) {
                    content.add(temp);
                }
            }
            dialog = new VersionDialog(this, content, new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void obj) {
                    updateApp();
                }

                @Override
                public void cancel() {
                    if (forceUpdate) {
                        ToastUtils.showMessage("请先更新版本");
                    } else {
                        dismissDialog();
                    }
                }
            });
            dialog.setCancelable(!forceUpdate);
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing without a non-blank address. On Android O and later, if installs from this app
     * are not allowed, it opens that settings page and leaves the dialog up, so the user can tap
     * update again after returning. On all other paths it closes the dialog and moves on to the
     * permission check.
     */
    private void updateApp() {
        if (versionBean != null) {
            if (StringUtils.isNotBlank(versionBean.getUpdateaddress())) {
                boolean hasInstallPermission = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (hasInstallPermission) {
                            dismissDialog();
                            requestPermission(versionBean.getUpdateaddress());
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } else {
                        dismissDialog();
                        requestPermission(versionBean.getUpdateaddress());
                    }
                } else {
                    dismissDialog();
                    requestPermission(versionBean.getUpdateaddress());
                }
            }
        }
    }

    /**
     * Lets request 92, the installer launch from onPostExecute, through even when data is null. A
     * cancelled install under a forced update disables the login button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null || requestCode == 92) {
            switch (requestCode) {
                case 92:
                    if (resultCode == RESULT_CANCELED) {
                        if (forceUpdate) {
                            loginButton.setClickable(false);
                            ToastUtils.showMessage("不安装新版本将不能登录");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //等待权限授予后再下载的地址
    private String pendingDownloadUrl;

    /**
     * requestPermissions is asynchronous, so the check right after the request still sees the
     * permission denied. The URL is then parked for onRequestPermissionsResult. If the permission
     * was already granted, the download starts at once.
     */
    private void requestPermission(String url) {

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // If don't have permission so prompt the user.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    LoginActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Log.d("yx", "get permission");
                ActivityCompat.requestPermissions(
                        LoginActivity.this,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
            Log.d("yx", "get permission2");
            ActivityCompat.requestPermissions(
                    LoginActivity.this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
        Log.d("yx", "wait for PERMISSION_GRANTED");
        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {
            pendingDownloadUrl = url;
            return;
        }
        LogUtils.v("++++++++获取权限成功++++++++++++");
        downloadUrl(url);

    }

    /**
     * Every call starts a new task; nothing here stops two downloads from overlapping.
     */
    public void downloadUrl(String url) {
        new DownloadApkTask(url).execute();
    }

    //下载apk
    class DownloadApkTask extends AsyncTask<Void, String, String> {
        String versionUrl;//更新地址
        /**
         * Written on the background thread and read on the UI thread in onProgressUpdate.
         */
        int percent = 0;

        public DownloadApkTask(String versionUrl) {
            this.versionUrl = versionUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // No dialog is created once the activity is finishing. The later pBar null checks
            // cover that case.
            if (!isFinishing()) {
                pBar = new ProgressDialog(mContext);
                pBar.setTitle("正在下载");
                pBar.setMessage("请稍候...");
                pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pBar.setMax(100);
                pBar.setCancelable(false);
                pBar.show();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(versionUrl);
            FileOutputStream fout = null;
            String filePath = null;
            try {
                // Socket read timeout is 20 s and connect timeout is 18 s.
                client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
                client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 18000);
                HttpResponse response = client.execute(get);
                HttpEntity entity = response.getEntity(); // 代表该请求/响应实体的基类
                // A length of -1 or less means the length is unknown, and progress then stays at
                // its last value.
                long length = entity.getContentLength();
                InputStream is = entity.getContent();
                String path = "";
                // If the entity has no content stream, nothing is written and filePath stays null.
                if (is != null) {
                    path = FileUtils.getPath(FileUtils.FolderType.DOWNLOAD);
                    FileUtils.createDirFile(path);
                    // The file name is fixed and FileOutputStream truncates, so each download
                    // overwrites the last one.
                    filePath = path + "by_yzm.apk";
                    File releaseFile = new File(filePath);
                    fout = new FileOutputStream(releaseFile);
                    byte[] b = new byte[1024];
                    int charb = -1;
                    int count = 0;
                    while ((charb = is.read(b)) != -1) {
                        fout.write(b, 0, charb);
                        count += charb;
                        // 未知长度时不计算进度
                        if (length > 0) {
                            // Using 100L keeps the product in long, so files over about 21 MB do
                            // not overflow int. For example, 500,000 of 2,000,000 bytes gives 25.
                            percent = (int) (count * 100L / length);
                        }
                        // Fires for every chunk of up to 1 KB. The empty value is ignored because
                        // onProgressUpdate reads percent.
                        publishProgress("");
                    }
                    try {
                        fout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                try {
                    if (fout != null) {
                        fout.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Any failure, including a timeout, returns "", which onPostExecute reports as a
                // failed download.
                filePath = "";
            }
            return filePath;
        }

        boolean complete = false;

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (pBar != null) {
                pBar.setProgress(percent);
            }
        }

        /**
         * Rebuilds the path from the folder and fixed name rather than using result. On Android N
         * and later it wraps the file in a FileProvider URI (authority is the package name plus
         * ".provider") and grants read/write to every matching activity; on older versions it uses
         * a file URI. The launch uses request code 92 so onActivityResult can react to a cancelled
         * install.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pBar != null && pBar.isShowing()) {
                pBar.dismiss();
                pBar = null;
            }
            complete = true;
            if (StringUtils.isNotEmpty(result)) {
                String path = FileUtils.getPath(FileUtils.FolderType.DOWNLOAD);
                File fileDown = new File(path + "by_yzm.apk");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri contentUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    contentUri = FileProvider.getUriForFile(LoginActivity.this, getPackageName() + ".provider", fileDown);
                    List<ResolveInfo> resInfoList = LoginActivity.this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        LoginActivity.this.grantUriPermission(
                                packageName,
                                contentUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        );
                    }
                } else {
                    contentUri = Uri.fromFile(fileDown);
                }
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                startActivityForResult(intent, 92);
            } else {
                ToastUtils.showMessage("下载失败");
            }
        }
    }

    /**
     * Deletes any existing file, creates an empty one in the app-specific downloads folder and
     * returns it. Errors are logged and do not stop the return.
     */
    public File makeFiles() {//在应用的下载目录中重新创建安装包文件

        File yun = null;

        try {
            yun = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "by_yzm.apk");

            if (!yun.exists()) {
                yun.createNewFile();
            } else {
                yun.delete();
                yun.createNewFile();
            }

        } catch (Exception e) {
            Log.i("error:", e + "");
        }

        return yun;

    }

    /**
     * Requests all four permissions if any one is missing. The results reach
     * onRequestPermissionsResult, where only the toasts apply unless a download is pending.
     */
    public void checkPermissions() {
        //检测是否缺少所需权限
        if (lacksPermissions(PERMISSIONS)) {
            // 请求权限
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Returns true at the first missing permission and false for an empty array.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
