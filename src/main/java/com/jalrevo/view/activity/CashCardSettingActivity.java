/*
 * Provides the settings screen opened from the card checkout screen, with a row or button for each
 * action. One ButterKnife click handler sends back, Bluetooth, print settings, password, account
 * logout and app exit to their own handlers. Logout and exit both ask for confirmation in a
 * DeleteDialog before doing anything. Logout blanks the stored login fields and returns to
 * LoginActivity, while exit closes every activity and ends the process.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.LoginActivity;
import com.jalrevo.view.dialog.ChangePwdDialog;
import com.jalrevo.view.dialog.DeleteDialog;

public class CashCardSettingActivity extends YunBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_connect_address)
    TextView tvConnectAddress;
    @BindView(R.id.ll_blue_tooth)
    LinearLayout llBlueTooth;
    @BindView(R.id.tv_machine_name)
    TextView tvMachineName;
    @BindView(R.id.ll_machine)
    LinearLayout llMachine;
    @BindView(R.id.ll_print_set)
    LinearLayout llPrintSet;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.bt_cancel_account)
    Button btCancelAccount;
    @BindView(R.id.bt_exit_app)
    Button btExitApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_card_setting);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        // The machine name is a fixed label and is not read from storage.
        tvMachineName.setText("商米");
    }


    private void clickBlueTooth() {
        startActivity(new Intent(this, BluetoothSetActivityV2.class));
    }

    private void clickCancelAccount() {
        new DeleteDialog(mContext, "确定注销账户？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void e) {
                cancelAccount();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * The stored login values are overwritten with empty strings, not removed. All open activities
     * are finished before the login screen starts, so the back button cannot return to the
     * checkout screen.
     */
    private void cancelAccount() {
        SharedPreferencesUtil.putString("ACCOUNT", "");
        SharedPreferencesUtil.putString("MOBILE", "");
        SharedPreferencesUtil.putString("PASSWORD", "");
        SharedPreferencesUtils.put("account_number", "");
        finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void clickExitApp() {
        new DeleteDialog(this, "确定退出程序？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void e) {
                exitApp();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    @Override
    public void exitApp() {
        try {
            // Activities are finished first, then System.exit ends the JVM. The process kill is a
            // second way to end the process, and any exception is only logged.
            finishAllActivity();
            System.exit(0);
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One method serves all six bound views and branches on the view id; a view not listed here
     * never reaches it.
     */
    @OnClick({R.id.iv_back, R.id.ll_blue_tooth, R.id.ll_print_set,
            R.id.ll_change_password, R.id.bt_cancel_account,
            R.id.bt_exit_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_blue_tooth://蓝牙设置
                clickBlueTooth();
                break;
            case R.id.ll_print_set://打印设置
                PrintSetActivity.startActivity(this, 1);
                break;
            case R.id.ll_change_password://修改密码
                new ChangePwdDialog(this).show();
                break;
            case R.id.bt_cancel_account://注销账号
                clickCancelAccount();
                break;
            case R.id.bt_exit_app://退出程序
                clickExitApp();
                break;
        }
    }

    private void initData() {
    }
}
