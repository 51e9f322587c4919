/*
 * Drives the checkout screen for a bill whose state lives in the presenter. It shows the item
 * count, the total and the amount due, lets the cashier apply a whole-order discount or a
 * wipe-zero amount, and starts payment by cash, mobile wallet, member card, coupon or bank card.
 * Dialogs hand values back through callbacks that write presenter fields (discount, rramt,
 * wipezero, payMoney) and then call initViewSet to redraw the totals. Wallet payments either open
 * MobilePayDialog or launch a scanner activity; the scan result returns in onActivityResult, which
 * runs ScanDialog and then presenter.pay. A type of 2 marks a refund and hides several payment
 * options.
 */
package com.jalrevo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.MemberPayCallback;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.callback.ReturnDatasCallBack;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.contract.SelloutContract;
import com.jalrevo.module.LeShuaReturnBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.PayMethod;
import com.jalrevo.module.PaywayEmu;
import com.jalrevo.module.User;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DiscountDialog;
import com.jalrevo.view.dialog.MemberPayDialog;
import com.jalrevo.view.dialog.MobilePayDialog;
import com.jalrevo.view.dialog.ScanDialog;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.WipeZeroDialog;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Also acts as the TextWatcher for the memo field, so every edit is copied into presenter.memo.
 */
public class SelloutActivity extends BaseActivity implements SelloutContract.SelloutView, TextWatcher {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.billOrderRecyclerView)
    RecyclerView billOrderRecyclerView;
    @BindView(R.id.totalNumTextView)
    TextView totalNumTextView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.collectTotalTextView)
    TextView collectTotalTextView;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;
    @BindView(R.id.constraintLayout4)
    ConstraintLayout constraintLayout4;
    @BindView(R.id.allDiscountMoneyTextView)
    TextView allDiscountMoneyTextView;
    @BindView(R.id.discountPercentTextView)
    TextView discountPercentTextView;
    @BindView(R.id.wipeZeroTextView)
    TextView wipeZeroTextView;
    @BindView(R.id.discountAccountTextView)
    TextView discountAccountTextView;
    @BindView(R.id.cashLinearLayout)
    LinearLayout cashLinearLayout;
    @BindView(R.id.weixinLinearLayout)
    LinearLayout weixinLinearLayout;
    @BindView(R.id.alipayLinearLayout)
    LinearLayout alipayLinearLayout;
    @BindView(R.id.memberLinearLayout)
    LinearLayout memberLinearLayout;
    @BindView(R.id.benefitLinearLayout)
    LinearLayout benefitLinearLayout;
    @BindView(R.id.bankcardLinearLayout)
    LinearLayout bankcardLinearLayout;
    @BindView(R.id.discountLinearLayout)
    LinearLayout discountLinearLayout;
    @BindView(R.id.wipeZeroLinearLayout)
    LinearLayout wipeZeroLinearLayout;
    @BindView(R.id.memoEditText)
    EditText memoEditText;

    /**
     * Holds the bill data, totals, type and adapter that the view reads; assigned in onCreate and
     * set to null in onDestroy.
     */
    private SelloutContract.SelloutPresenter presenter;
    /**
     * Kept as a field so the payment callback can dismiss the dialog once presenter.pay has been
     * called; each wallet tap replaces it with a new dialog.
     */
    private MobilePayDialog mobilePayDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellout);
        // The presenter must exist before initSet runs, and views must be bound before initViewSet
        // writes to them.
        setPresenter(new SelloutContract.SelloutPresenter());
        ButterKnife.bind(this);
        // initSet runs before initViewSet because the latter reads presenter.adapter, data, type,
        // totalPrice and rramt.
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(SelloutContract.SelloutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        billOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        billOrderRecyclerView.setAdapter(presenter.adapter);

        totalNumTextView.setText("合计:" + presenter.data.size());

        memoEditText.addTextChangedListener(this);

        if (presenter.type == 2) {//退货单 不能用优惠券或其他一些功能
            titleTextView.setText("退款结算");
            bankcardLinearLayout.setVisibility(View.GONE);
            benefitLinearLayout.setVisibility(View.GONE);
            weixinLinearLayout.setVisibility(View.GONE);
            alipayLinearLayout.setVisibility(View.GONE);
            // For a refund totalPrice is negated before formatting, so a stored -30 is passed as
            // 30; rramt on the next line is shown without formatting.
            totalTextView.setText("￥" + GetNorNum.getNormalAmount(-presenter.totalPrice, 2));
            collectTotalTextView.setText("待退金额：\t" + presenter.rramt + "￥");
        } else {
            titleTextView.setText("结算");
            totalTextView.setText("￥" + GetNorNum.getNormalAmount(presenter.totalPrice, 2));
            collectTotalTextView.setText("待收金额：\t" + GetNorNum.getNormalAmount(presenter.rramt, 2) + "￥");
        }
    }

    @OnClick({R.id.backImageView, R.id.discountLinearLayout, R.id.wipeZeroLinearLayout, R.id.cashLinearLayout, R.id.weixinLinearLayout, R.id.alipayLinearLayout, R.id.memberLinearLayout, R.id.benefitLinearLayout, R.id.bankcardLinearLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.discountLinearLayout:
                //全单优惠
                new DiscountDialog(SelloutActivity.this, presenter.totalPrice, new ReturnDatasCallBack<Double>() {
                    @Override
                    public void returnData(Double... datas) {


                        // datas[0] is the new amount due and datas[1] the discount percent; the
                        // discount is applied only when it is strictly above the stored user's
                        // dsc. Example: totalPrice 200 with discount 90 shows 200 * (100 - 90) /
                        // 100 = 20 as the discount amount.
                        User user = LitePal.findFirst(User.class);
                        if (datas[1] > user.getDsc()) {//可以进行折扣
                            presenter.discount = datas[1];
                            allDiscountMoneyTextView.setText("折扣额：" + GetNorNum.getNormalAmount(presenter.totalPrice * (100 - presenter.discount) / 100, 2) + "￥");
                            presenter.rramt = datas[0];
                            //设置折扣率
                            discountPercentTextView.setText(GetNorNum.getNormalAmount(presenter.discount, 2) + "%");
                            initViewSet();
                        } else {
                            Toast.makeText(SelloutActivity.this, "低于该用户最低折扣，请重新输入", Toast.LENGTH_SHORT).show();
                        }


                    }
                }).show();

                break;
            case R.id.wipeZeroLinearLayout:
                //抹零
                new WipeZeroDialog(SelloutActivity.this, presenter.totalPrice, LitePal.findFirst(User.class), new ReturnDatasCallBack<Double>() {
                    @Override
                    public void returnData(Double... datas) {
                        User user = LitePal.findFirst(User.class);
                        // datas[0] is the amount due after wiping and datas[1] the wiped amount,
                        // which is shown as the raw double text.
                        presenter.rramt = datas[0];
                        presenter.wipezero = datas[1];
                        wipeZeroTextView.setText(presenter.wipezero + "");
                        initViewSet();

                    }
                }).show();
                break;
            case R.id.cashLinearLayout:
                payDialogShow(presenter.rramt, PaywayEmu.CASH,"现金");
                break;
            case R.id.weixinLinearLayout:
                // SCAN_TYPE defaults to SCAN_ACTIVE; only SCAN_PASSIVE opens MobilePayDialog, and
                // any other value launches the scanner.
                if ("SCAN_PASSIVE".equals(SharedPreferencesUtil.getString("SCAN_TYPE","SCAN_ACTIVE"))) {
                    // The counter is raised before the dialog is built, so each opening passes a
                    // different tempBillno + mobilePaytimes value.
                    presenter.mobilePaytimes++;//打开移动支付的次数
                    //移动支付收款
                    mobilePayDialog = new MobilePayDialog(SelloutActivity.this, PaywayEmu.WEIXIN.getPayid(), presenter.tempBillno + presenter.mobilePaytimes, presenter.rramt, new ReturnDataCallBack<String>() {
                        @Override
                        public void returnData(String d) {

                            // Called once the dialog reports success; the presenter records the
                            // WEIXIN payment for the current bill type.
                            presenter.pay(SelloutActivity.this, PaywayEmu.WEIXIN.getPayid(), presenter.type);

                            if (mobilePayDialog != null) {
                                mobilePayDialog.dismiss();
                            }

                        }
                    });
                    // Showing a dialog on a finishing activity can throw a BadTokenException, so
                    // the show is skipped in that case.
                    if (!isFinishing()) {
                        mobilePayDialog.show();
                    }
                }
              else {//主动收款
                    WriteErrorLogUtils.writeErrorLog(null, "", "这个地方未知", "扫码进入的地方");

                    if (ToolsUtils.isSunMiPhone()) {
                        //微信支付
                        Intent intent = new Intent(SelloutActivity.this, MipcaActivityCapture.class);
                        // Request code 0 tells onActivityResult that the scan is for a WEIXIN
                        // payment; both branches launch the same capture activity.
                        startActivityForResult(intent, 0);
                    } else {
                        Intent intent = new Intent(SelloutActivity.this, MipcaActivityCapture.class);
                        startActivityForResult(intent, 0);
                    }

                }
                break;
            case R.id.alipayLinearLayout:
                if ("SCAN_PASSIVE".equals(SharedPreferencesUtil.getString("SCAN_TYPE","SCAN_ACTIVE"))) {
                    presenter.mobilePaytimes++;//打开移动支付的次数
                    //移动支付收款
                    mobilePayDialog = new MobilePayDialog(SelloutActivity.this, PaywayEmu.ALIPAY.getPayid(), presenter.tempBillno + presenter.mobilePaytimes, presenter.rramt, new ReturnDataCallBack<String>() {
                        @Override
                        public void returnData(String d) {

                            presenter.pay(SelloutActivity.this, PaywayEmu.ALIPAY.getPayid(), presenter.type);

                            if (mobilePayDialog != null) {
                                mobilePayDialog.dismiss();
                            }

                        }
                    });
                    if (!isFinishing()) {
                        mobilePayDialog.show();
                    }
                } else {//支付宝主动收款
                    if (ToolsUtils.isSunMiPhone()) {
                        //支付宝支付
                        Intent intent = new Intent(SelloutActivity.this, MipcaActivityCapture.class);
                        // Request code 1 marks an ALIPAY scan; onActivityResult maps every code
                        // other than 0 to 支付宝.
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(SelloutActivity.this, MipcaActivityCapture.class);
                        startActivityForResult(intent, 1);
                    }


                }
                break;

            case R.id.bankcardLinearLayout:
                payDialogShow(presenter.rramt + presenter.mobilePaytimes,  PaywayEmu.BANK_CARD,"银行卡");
                break;
            case R.id.memberLinearLayout:
                // The dialog gets the totals, items, type, bill number and current member. On
                // success the returned member and discounted amount are stored in the presenter
                // before pay runs; when the balance is too low, cashPayAsk shows a prompt instead.
                new MemberPayDialog(SelloutActivity.this, presenter.totalPrice, presenter.rramt, presenter.data, presenter.type, presenter.tempBillno, presenter.getMemberDataBean(), new MemberPayCallback() {
                    @Override
                    public void returnData(String billno, MemberDataBean d, double discountAccountDouble) {
                        presenter.setMemberDataBean(d);
                        presenter.payMoney = discountAccountDouble;
                        presenter.pay(SelloutActivity.this, PaywayEmu.MEMBER_CARD.getPayid(), presenter.type);
                    }

                    @Override
                    public void cashPayAsk(String billno, MemberDataBean d, double discountAccountDouble) {
                        new TipsDialog(SelloutActivity.this, "余额不足，是否使用其他支付？", new SureCancelCallBack<Void>() {
                            @Override
                            public void sure(Void datas) {
                            }

                            @Override
                            public void cancel() {
                            }

                        }).show();
                    }
                }).show();
                break;
            case R.id.benefitLinearLayout:
                payDialogShow(presenter.rramt,  PaywayEmu.BENEFIT,"优惠券");
                break;
        }
    }

    public void payDialogShow(double payMoney, final PaywayEmu payWay, String type){



    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged is used; it copies the full text on every edit, so the memo is
        // current whenever pay runs.
        presenter.memo = s.toString();
    }

    //-------------扫码收款相关代码start------------//

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code chooses the method: 0 gives 微信, and any other code, including 1, gives
        // 支付宝.
        PayMethod payMethod = requestCode == 0 ? PayMethod.微信 : PayMethod.支付宝;
        // A cancelled scan returns no Intent, and a blank code is ignored, so no dialog appears in
        // either case.
        if (data != null) {
            String authcode = data.getStringExtra("SCAN_RESULT");
            if (StringUtils.isNotBlank(authcode)) {
                // The amount due is passed in hundredths as a long, rounded. For
                // example, 12.5 gives 1250.
                new ScanDialog(SelloutActivity.this, presenter.tempBillno, Math.round(presenter.rramt * 100), payMethod, authcode, new ReturnDataCallBack<LeShuaReturnBean>() {
                    @Override
                    public void returnData(LeShuaReturnBean data) {
                        // Only a successful result records the payment; on failure the bill stays
                        // unpaid and nothing else happens here.
                        if (data.isSuccess()) {

                            if (payMethod == PayMethod.微信) {
                                presenter.pay(SelloutActivity.this, PaywayEmu.WEIXIN.getPayid(), presenter.type);
                            } else {
                                presenter.pay(SelloutActivity.this, PaywayEmu.ALIPAY.getPayid(), presenter.type);
                            }
                        }
                    }
                }).show();
            }
        }
    }

    //-------------扫码收款相关代码end------------//


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the EventBus subscription before the presenter reference is dropped.
        EventBus.getDefault().unregister(this);
        presenter = null;
    }

//友盟统计start
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent page statistics need each onResume matched by an onPause, so the two calls
        // are paired across these lifecycle methods.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    //友盟统计end
}
