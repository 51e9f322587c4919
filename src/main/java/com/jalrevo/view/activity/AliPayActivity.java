/*
 * Collects a payment by code scan for a sale screen (SelloutsActivity). A caller must go through
 * startActivity, which puts the bill data into the intent and sets the shared static context. On
 * creation the screen reads those extras, shows the amount and opens the scan screen at once. A
 * returned scan result goes to ScanDialog with the amount in cents. On success the sale screen's
 * payMoney is set and its pay method gets the trade number; on failure this screen finishes and
 * finishActivity is called with the sale screen. Umeng analytics are told of each resume and
 * pause.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.http.leshua.LePayType;
import com.jalrevo.http.leshua.LePos;
import com.jalrevo.http.shouqianba.HttpProxy;
import com.jalrevo.module.LeShuaReturnBean;
import com.jalrevo.module.LoginData;
import com.jalrevo.module.PayMethod;
import com.jalrevo.module.PaywayEmu;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.dialog.ScanDialog;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

public class AliPayActivity extends YunBaseActivity {

    /**
     * Request code for the scan screen; both places that open it use this value, and
     * onActivityResult handles whatever comes back.
     */
    public static final int ALI_SCAN_PAY = 1;
    @BindView(R.id.qrcodeImageView)
    ImageView qrcodeImageView;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Set by startActivity and set to null in onDestroy once this screen finishes, so a screen
     * recreated meanwhile keeps it. Every payment callback below calls pay on it; a screen opened
     * without it (process restored, or not through startActivity) closes at once.
     */
    public static SelloutsActivity context;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;


    /**
     * Read from the intent extras in iniData; amount is in currency units and defaults to 0 when
     * the extra is absent.
     */
    public String billno, payid;
    public double amount;
    private int type;
    public ReturnDataCallBack<String> returnTraceNoCallback;


    /**
     * Sets the static context before starting the screen, because onCreate closes the screen when
     * context is null.
     */
    public static void startActivity(SelloutsActivity activity, String billno, double amount, String payid, int type, String tempBillno) {
        context = activity;
        Intent intent = new Intent(activity, AliPayActivity.class);
        intent.putExtra("billno", billno);
        intent.putExtra("amount", amount);
        intent.putExtra("payid", payid);
        intent.putExtra("type", type);
        intent.putExtra("tempBillno", tempBillno);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView, so none of the bound views exist on this path.
        if (context == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_ali_pay);
        ButterKnife.bind(this);
        initView();
        iniData();
    }

    /**
     * A single-thread scheduler owned by this screen; onActivityResult shuts it down once a scan
     * payment succeeds.
     */
    public ScheduledExecutorService queryServer = Executors.newScheduledThreadPool(1);

    private HttpProxy hp;
    private LePos lePos;//乐刷初始化
    private String payway;
    private String tempBillno;
    private String operator;

    String url = null;

    public void iniData() {
        billno = getIntent().getStringExtra("billno");
        amount = getIntent().getDoubleExtra("amount", 0);
        payid = getIntent().getStringExtra("payid");
        tempBillno = getIntent().getStringExtra("tempBillno");
        type = getIntent().getIntExtra("type", 0);
        // Terminal key and serial come from shared preferences and default to empty strings when
        // nothing has been stored.
        hp = new HttpProxy("https://api.shouqianba.com");

        String terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
        String terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
        lePos = new LePos(terminalsn, terminalkey, "", "192.168.8.1");

        // operator stays null when no login record is stored.
        LoginData loginData = LitePal.findFirst(LoginData.class);
        if (loginData != null) {
            operator = LitePal.findFirst(LoginData.class).getUserByDataBase().getOpername();
        }
        tv_price.setText(getString(R.string.payment_amount) + amount);
        // Either branch opens the capture screen with ALI_SCAN_PAY, so scanning starts as soon as
        // the screen is set up.
        if (ToolsUtils.isSunMiPhone()){
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), ALI_SCAN_PAY);
        }else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), ALI_SCAN_PAY);

        }


    }

    public void initView() {
        titleTextView.setText(getString(R.string.ali_qr_pay));
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    private void payLeshua(ReturnDataCallBack<String> callBack) {
        queryLeshua();
        LePayType lePayType;
        if (payid.equals(PaywayEmu.WEIXIN.getPayid())) {
            lePayType = LePayType.微信;
        } else {
            lePayType = LePayType.支付宝;
        }
        payway = lePayType.getValue();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Dashes are stripped from the bill number. The amount becomes cents,
                    // rounded to the nearest cent, e.g. 12.5 gives 1250.
                    String str = JSON.toJSONString(lePos.payQr(payway, billno.replace("-", "")
                            , ("" + (int) Math.round(amount * 100))));
                    if (StringUtils.isNotBlank(str)) {
                        url = lePos.JudgeQr(context, str);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBack.returnData(url);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("exception::::" + e.toString());
                }
            }
        }).start();
    }

    //仅初次调用时标示是否执行查单
    private boolean index = true;

    /**
     * 查询乐刷
     */
    private void queryLeshua() {
        queryServer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (index) {
                    try {
                        String trade_no = lePos.payCheckStatus(billno, "2");
                        if (StringUtils.isNotBlank(trade_no)) {
                            index = false;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    LogUtils.e("trade_no:::" + trade_no);
                                    context.pay(context, payid, type, trade_no);
                                    queryServer.shutdownNow();

                                }
                            });

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }


    /**
     * Back and cancel only close the screen; the scan button reopens the capture screen with the
     * same request code, so its result also goes through onActivityResult.
     */
    @OnClick({R.id.bt_cancel, R.id.bt_scan_code_collection, R.id.backImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_scan_code_collection:
                //扫描二维码
                startActivityForResult(new Intent(this, MipcaActivityCapture.class), ALI_SCAN_PAY);
                break;

        }
    }

    /**
     * isFinishing is false while the screen is being recreated, so the shared context survives
     * that case and is cleared only when the screen really closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            context = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The method passed to ScanDialog is always the Alipay value, whatever payid came in.
        PayMethod payMethod1 = PayMethod.支付宝;

        if (data != null) {
            String result = data.getStringExtra("SCAN_RESULT");

            LogUtils.e("支付金额1：：：："+context.totalPrice);
            LogUtils.e("支付金额2：：：："+amount);

            if (StringUtils.isNotBlank(result)) {
                // The amount is passed in cents as a long, rounded.
                new ScanDialog(AliPayActivity.this, tempBillno, Math.round(amount * 100), payMethod1, result, new ReturnDataCallBack<LeShuaReturnBean>() {
                    @Override
                    public void returnData(LeShuaReturnBean result) {
                        //扫描回调
                        if (result.isSuccess()) {
                            // payMoney is set on the sale screen before pay runs; then this screen
                            // finishes and its scheduler stops.
                            context.payMoney = amount;
                            finish();
                            queryServer.shutdownNow();
                            String trade_no = result.getTradeno();
                            // The payid passed on is always the ALIPAY id, and the trade number
                            // comes from the dialog's result.
                            context.pay(context, PaywayEmu.ALIPAY.getPayid(), type, trade_no);

                        } else {
                            finish();
                            finishActivity(context);
                        }
                    }
                }).show();
                // The progress dialog is shown right after the scan dialog is opened, while its
                // result is still pending.
                showCustomDialog("支付中...");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
