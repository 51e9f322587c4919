/*
 * Lets the user choose or type the server base address, test it and store it. The picker offers
 * the stored candidate addresses plus a manual-entry item, and choosing that item reveals the
 * input field. Both the connection test and the save prefer non-blank typed text over the picked
 * address and check it against the same pattern. Save writes the address under the "use_url"
 * preference and then offers to end the process.
 */
package com.jalrevo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.download.HttpPostClient;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:更改服务器地址.
 */
public class SetUrlActivity extends YunBaseActivity {

    ImageView ivClear;
    TextView tvSelectUrl;
    TextView tvTips;
    TextView tvWait;
    EditText etWaitUrl;
    TextView tvStatus;
    ImageView ivBack;
    Button btSave;
    Button btConnect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_set);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Shows the currently stored address as the initial selection. The clear icon follows the
        // input field and is visible only while the field holds text.
        tvSelectUrl.setText(SpHelpUtils.getCurrentUrl().trim());
        etWaitUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_url:
                clickSelectUrl();
                break;
            case R.id.iv_clear:
                clearInput();
                break;
            case R.id.bt_connect:
                clickConnectUrl();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                clickSave();
                break;
        }
    }

    private void clickSave() {
        // Typed text wins here. It is stored as entered, without adding a trailing slash, and only
        // if it passes urlFilter.
        String inputUrl = etWaitUrl.getText().toString().trim();
        if (StringUtils.isNotBlank(inputUrl)) {
            if (urlFilter(inputUrl)) {
                SharedPreferencesUtils.put("use_url", inputUrl);
            } else {
                ToastUtils.showMessage("域名格式不正确，请重新输入!");
                return;
            }
        } else {
            String selectUrl = tvSelectUrl.getText().toString().trim();
            // The manual-entry label itself cannot be saved, so with blank input it is rejected
            // with the format-error message.
            if ("手动输入".equals(selectUrl)) {
                ToastUtils.showMessage("域名格式不正确，请重新输入!");
                return;
            }
            // A picked address gets a trailing slash before it is stored, for example one ending
            // in ':8080' is saved ending in ':8080/'.
            if (!selectUrl.endsWith("/")) selectUrl += "/";
            SharedPreferencesUtils.put("use_url", selectUrl);
        }
        ToastUtils.showMessage("保存成功");
        shutDownNow();
    }

    /**
     * 立即重启应用程序.
     */
    private void shutDownNow() {
        // On confirm, every activity is finished and the process exits, so the stored address is
        // in place when the app next starts. Cancel leaves the process running with the new value
        // already written.
        new DeleteDialog(this, "立即重启应用程序？", new SureCancelCallBack<Void>() {

            @Override
            public void sure(Void aVoid) {
                try {
                    finishAllActivity();
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    private void clickConnectUrl() {
        post();
    }

    private void clearInput() {
        etWaitUrl.setText("");
    }

    private void clickSelectUrl() {
        List<String> bigList = new ArrayList<>();
        List<String> waitUrl = SpHelpUtils.getWaitUrl();
        if (waitUrl != null && waitUrl.size() > 0) {
            bigList.addAll(waitUrl);
        }
        // The manual-entry label is always the last option, so it is offered even when no
        // candidate addresses are stored.
        bigList.add("手动输入");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String url = bigList.get(options1);
            boolean isSelectInput = "手动输入".equals(url);
            // Hiding the input field does not clear it. Text typed earlier still takes priority in
            // clickSave and post after another address is picked.
            tvWait.setVisibility(isSelectInput ? View.VISIBLE : View.GONE);
            etWaitUrl.setVisibility(isSelectInput ? View.VISIBLE : View.GONE);
            tvTips.setVisibility(isSelectInput ? View.VISIBLE : View.GONE);
            tvSelectUrl.setText(url);
        }).build();
        pvOptions.setPicker(bigList);
        pvOptions.show();
    }

    private void post() {
        String inputUrl = etWaitUrl.getText().toString().trim();
        // A picked address without a trailing slash gets one, and the request goes to that address
        // followed by 'info'. If the manual-entry label is still selected and the input is blank,
        // the resulting value fails urlFilter and only a toast appears.
        String baseUrl = StringUtils.isNotBlank(inputUrl) ? inputUrl : tvSelectUrl.getText().toString().trim();
        if (!baseUrl.endsWith("/")) baseUrl += "/";
        if (!urlFilter(baseUrl)) {
            ToastUtils.showMessage("域名格式不正确，请重新输入!");
            return;
        }
        String finalBaseUrl = baseUrl;
        LogUtils.e("当前地址--->>>" + finalBaseUrl);
        // The blocking request runs on an IO thread, and its result is delivered on the main
        // thread. The subscription ends when the activity is destroyed.
        Observable.<String>create(e -> {
            String msg = HttpPostClient.sendReqJson(finalBaseUrl + "info");
            e.onNext(msg);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // Only a response exactly equal to the success text counts as connected.
                        // Any other body, like an error in onFailure, opens the error dialog.
                        if ("连接成功".equals(response)) {
                            ToastUtils.showMessage(response);
                        } else {
                            showErrorMsg();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showErrorMsg();
                    }
                });
    }

    private void showErrorMsg() {
        String errorMsg = "异常原因说明：\n1、检查本终端网络状态；\n2、本终端网络正常情况下，请切换服务器地址测试连接；\n3、上述检测过后，都无法正常使用时，请联系服务商！";
        new DeleteDialog(this, "连接异常", errorMsg, null).show();
    }

    private boolean urlFilter(String url) {
        String regex = "^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }
}
