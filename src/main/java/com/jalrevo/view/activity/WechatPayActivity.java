/*
 * Screen that collects a scanned payment code for an order begun in SelloutsActivity and completes
 * the payment through that caller. startActivity stores the caller in the static context and
 * passes the bill number, amount, pay id, type and temp bill number as extras. onCreate reads them
 * in iniData and opens the scanner at once. A scan result in onActivityResult opens a ScanDialog
 * whose callback either hands a trade number to context.pay or finishes both screens. payLeshua is
 * a second path: it requests a QR URL on a background thread while a one-thread scheduler polls
 * the order status each second and, on the first trace number, calls context.pay the same way.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class WechatPayActivity extends YunBaseActivity {

    /**
     * Request code for the scanner; onActivityResult does not check it, so any result carrying a
     * SCAN_RESULT is handled.
     */
    public static final int WX_SCAN_PAY = 0;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.qrcode_imageView)
    ImageView qrcodeImageView;
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Set only by startActivity and cleared in onDestroy once this screen finishes, so a screen
     * recreated meanwhile keeps it. Every use of context below needs it; a screen opened without
     * it (process restored, or not through startActivity) closes at once.
     */
    public static SelloutsActivity context;
    public String billno;
    public double amount;
    public String payid;
    private String tempBillno;
    private int type;
    private String terminalkey;
    private String terminalsn;
    String url = null;


    /**
     * The way to open this screen: the caller is stored in context before the intent is sent, and
     * onCreate checks for it.
     */
    public static void startActivity(SelloutsActivity selloutsActivity, String billno, double amount, String payid, int type, String tempBillNo) {
        context = selloutsActivity;
        Intent intent = new Intent(selloutsActivity, WechatPayActivity.class);
        intent.putExtra("billno", billno);
        intent.putExtra("amount", amount);
        intent.putExtra("payid", payid);
        intent.putExtra("type", type);
        intent.putExtra("tempBillno", tempBillNo);
        selloutsActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step uses context, so the screen closes before inflating its layout when the
        // caller is not set.
        if (context == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_wechat_pay);
        // Binding must precede initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        iniData();
    }

    /**
     * 初始化数据
     */
    public void iniData() {
        // Missing extras yield null strings and zero for amount and type.
        billno = getIntent().getStringExtra("billno");
        amount = getIntent().getDoubleExtra("amount", 0);
        payid = getIntent().getStringExtra("payid");
        tempBillno = getIntent().getStringExtra("tempBillno");
        type = getIntent().getIntExtra("type", 0);
        hp = new HttpProxy("https://api.shouqianba.com");
        terminalkey = SharedPreferencesUtil.getString("TERMINALKEY", "");
        terminalsn = SharedPreferencesUtil.getString("TERMINALSN", "");
        // lePos is built from the terminal serial and key read from shared preferences; only
        // payLeshua and queryLeshua use it.
        lePos = new LePos(terminalsn, terminalkey, "", "192.168.8.1");
        // operator stays null when no login record is stored; the record is read once for the
        // check and again for the name.
        if (LitePal.findFirst(LoginData.class) != null) {
            operator = LitePal.findFirst(LoginData.class).getUserByDataBase().getOpername();
        }
        // The amount is appended in Java's double format, e.g. 12.5 shows as 12.5 and 12 as 12.0.
        tv_price.setText(getString(R.string.payment_amount) + amount);
        // The scanner opens as soon as data is loaded; its result returns to onActivityResult
        // under WX_SCAN_PAY.
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), WX_SCAN_PAY);
        } else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), WX_SCAN_PAY);
        }
    }

    public void initView() {
        titleTextView.setText(getString(R.string.wechat_pay));
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    private HttpProxy hp;
    private LePos lePos;
    private String operator;
    /**
     * Set by payLeshua from the chosen LePayType and read later on its background thread.
     */
    private String payway;
    /**
     * Polling flag: true until the first trace number is seen; later ticks then skip the status
     * query.
     */
    private boolean index;
    {
        index = true;
    }

    /**
     * 乐刷支付
     */
    private void payLeshua(final ReturnDataCallBack<String> callBack) {

        //轮询调用查询订单接口
        queryLeshua();

        // A payid equal to WEIXIN's picks LePayType.微信, and any other value picks 支付宝; payid must
        // be non-null or equals throws here.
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
                    // Dashes are stripped from billno, and the amount is sent in cents as text,
                    // e.g. 12.34 gives 1234 and then "1234".
                    String json = JSON.toJSONString(lePos.payQr(payway, billno.replace("-", ""), (int) Math.round(amount * 100)+""));
                    if (StringUtils.isNotBlank(json)) {
                        // If the response is blank, url keeps its previous value (null at first),
                        // and that value is still passed to callBack.
                        url = lePos.JudgeQr(WechatPayActivity.context, json);
                    }
                    // The callback runs on the UI thread; an exception thrown before this point is
                    // only logged, and then callBack is not called.
                    WechatPayActivity.this.runOnUiThread(new Runnable() {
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

    /**
     * 一秒调用一次查询
     **/
    public ScheduledExecutorService queryServer = Executors.newScheduledThreadPool(1);
    public ReturnDataCallBack<String > returnTraceNoCallback;

    private void queryLeshua() {
        // The first tick comes after one second and the rest follow every second until
        // shutdownNow. Exceptions are caught inside each tick because one that escaped would stop
        // all later runs.
        queryServer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    if (index) {
                        // The query uses billno with its dashes, unlike payQr, which strips them.
                        String traceNo = lePos.payCheckStatus(billno, "2");
                        if (StringUtils.isNotBlank(traceNo)) {
                            // Cleared on the scheduler thread before switching threads, so ticks
                            // that follow skip the query.
                            index = false;
                            // Runs on the caller's UI thread: this screen finishes and polling
                            // stops before payMoney is set and pay is called with the trace
                            // number.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    LogUtils.e("轮询关闭调用了");
                                    queryServer.shutdownNow();
                                    context.payMoney = amount;
                                    context.pay(context, payid, type, traceNo);
                                        LogUtils.e("pay 下单了1111");
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    @OnClick({R.id.backImageView, R.id.bt_cancel, R.id.bt_scan_code_collection})
    public void onViewClicked(View view) {
        // Scan again reopens the scanner; back and cancel only finish this screen and leave the
        // caller unchanged.
        switch (view.getId()) {
            case R.id.bt_scan_code_collection:
                if (ToolsUtils.isSunMiPhone()) {//商米手机
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), WX_SCAN_PAY);
                } else {
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), WX_SCAN_PAY);
                }
                break;
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_cancel:
                finish();
                break;
        }
    }

    /**
     * Clears the static context when this screen finishes, and stops the scheduler. shutdownNow
     * also interrupts a poll that is already running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            context = null;
        }
        queryServer.shutdownNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PayMethod payMethod;
        // A cancelled scan gives no data or a blank code, and then the screen stays open with
        // nothing new shown.
        if (data != null) {
            String code = data.getStringExtra("SCAN_RESULT");
            if (StringUtils.isNotBlank(code)) {
                    // The method is fixed to 微信 here, whatever payid was passed in.
                    payMethod = PayMethod.微信;
                LogUtils.e( "支付金额1：：:" + context.totalPrice);
                LogUtils.e( "支付金额2：：：" + amount);
                // amount times 100 is rounded to a long, e.g. 12.5 becomes 1250.
                ScanDialog scanDialog = new ScanDialog(this, tempBillno, Math.round(amount * 100), payMethod, code, new ReturnDataCallBack<LeShuaReturnBean>() {
                    @Override
                    public void returnData(LeShuaReturnBean data) {
                        // On success, the trade number goes to pay with WEIXIN's payid rather than
                        // the payid passed in. On failure, this screen and the caller are both
                        // finished.
                        if (data.isSuccess()) {
                            context.payMoney = amount;
                            finish();
                            queryServer.shutdownNow();
                            String traceNo = data.getTradeno();
                            context.pay(context, PaywayEmu.WEIXIN.getPayid(), type, traceNo);
                                LogUtils.e("pay 下单了2222");

                        } else {
                            finish();
                            finishActivity(context);
                        }
                    }
                });
                scanDialog.show();
                // A progress dialog is shown alongside the ScanDialog while the payment runs.
                showCustomDialog("支付中...");


            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent is told when the screen resumes, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
