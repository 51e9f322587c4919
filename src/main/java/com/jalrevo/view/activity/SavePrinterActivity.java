/*
 * Lets the user register a cloud printer by typing or scanning its code and giving it a name, then
 * sends both to the server. When it is started with a YunPrinterBean extra, the name and code
 * fields are prefilled from that bean. The bind button checks that both trimmed fields are
 * non-empty, shows a progress dialog and calls RetrofitApi BindPrint on an IO thread, handling the
 * reply on the main thread. The scan icon opens the capture screen, and onActivityResult copies a
 * non-empty scanned code into the code field. SavePrinterActivity_ViewBinding fills the view
 * fields and wires the clicks, so ButterKnife.bind has to run before initViews touches any view.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.YunPrinterBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SavePrinterActivity extends YunBaseActivity {
    /**
     * These view fields are null until ButterKnife.bind assigns them in onCreate, and unbind sets
     * them back to null.
     */
    TextView titleTextView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    ImageView backImageView;
    TextView tv_print_port;
    EditText et_print_name;
    EditText et_print_code;
    ImageView iv_scan;
    Button bt_add_print;
    YunPrinterBean printerBean;
    /**
     * 扫描商品条码的请求码
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    /**
     * Passed unchanged as the first argument of every BindPrint request; nothing in this class
     * changes it.
     */
    private String type = "2";

    /**
     * Read from the launching intent in initViews; it stays null when the activity is started
     * without the extra, and then the form opens empty.
     */
    private YunPrinterBean bean = null;

    /**
     * The extra key must match the key that initViews reads with getSerializableExtra; a null bean
     * gives an empty form.
     */
    public static void startActivity(YunBaseActivity activity, YunPrinterBean bean) {
        Intent intent = new Intent(activity, SavePrinterActivity.class);
        intent.putExtra("YunPrinterBean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_add_print);
        // Must come before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleTextView.setText("登记云打印机");

        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        tv_print_port.setText("博优云");

        if (getIntent() != null) {
            bean = (YunPrinterBean) getIntent().getSerializableExtra("YunPrinterBean");

            if (bean != null) {
                et_print_name.setText(bean.getName());
                et_print_code.setText(bean.getPono());
            }
        }
    }

    /**
     * 登记云打印
     *
     * @param code             打印机识别码
     * @param name             打印机别名
     */

    private void BindPrint(String code, String name) {
        // Shown before the request starts; both onSuccess and onFailure dismiss it, so the dialog
        // closes on either outcome.
        showCustomDialog();
        // The chain runs the call on the IO scheduler and delivers results on the main thread, so
        // the toasts and dialog calls run on the UI thread; bindUntilEvent(DESTROY) ends the
        // subscription when the activity is destroyed.
        RetrofitApi.getApi().BindPrint(
                type,
                code,
                "",
                name
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean>() {
                    @Override
                    public void onSuccess(RootDataBean response) {
                        dismissCustomDialog();
                        // The server's retmsg is shown whether or not the bind succeeded; a null
                        // response only closes the dialog.
                        if (response != null) {
                            ToastUtils.showMessage(response.getRetmsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("绑定云打印机失败");
                        dismissCustomDialog();
                    }
                });
    }


    /**
     * Called by the binding's click listeners for the back icon, the add button and the scan icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                //返回
                finish();
                break;
            case R.id.bt_add_print:
                // The name is checked before the code, so when both fields are blank only the name
                // prompt appears.
                String print_name = et_print_name.getText().toString().trim();
                if (TextUtils.isEmpty(print_name)) {
                    ToastUtils.showMessage("请输入打印机名称");
                    return;
                }

                String print_code = et_print_code.getText().toString().trim();
                if (TextUtils.isEmpty(print_code)) {
                    ToastUtils.showMessage("请输入打印机编码");
                    return;
                }

                // The code goes first and the name second, matching the parameter order of
                // BindPrint.
                BindPrint(print_code, print_name);
                break;
            case R.id.iv_scan:
                //扫描打印机编码
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                // The scanned value comes back through onActivityResult with request code 1.
                startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press after finishing, so super.onKeyDown does not
        // handle it a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A capture screen closed without result data ends here and leaves the code field
        // unchanged.
        if (data == null) {
            return;
        }

        // Only result code 3 for the scan request is handled; any other result is ignored even
        // when it carries data.
        if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            //扫码后返回
            String code = data.getStringExtra("SCAN_RESULT");
            LogUtils.d("获取到的条形码--->>>" + code);
            // An empty scan keeps the previously entered code and only shows a toast.
            if (!TextUtils.isEmpty(code)) {
                et_print_code.setText(code);
            } else {
                ToastUtils.showMessage("未获取到信息");
            }
        }
    }
}
