/*
 * Lets a user settle a bill by entering a waived amount, an optional amount drawn from an advance
 * balance and a received amount, then checking them against the bill's pending amount. It is
 * launched through startActivity with a bill bean and a reference bill number in the intent, which
 * onCreate reads before setting up views and listeners. setBillsInfo stores the
 * SettlementBillsBean that the free-amount watcher, clickSettlement and handPayResponse all rely
 * on; until it runs, settlement clicks do nothing. Two dialogs set the shared useAdvance and
 * payWay state. After a successful pay response, the validated amounts are written back into the
 * bean and handed to a finish popup.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.SettlePayBean;
import com.jalrevo.module.SettlementBillsBean;
import com.jalrevo.module.SettlementBillsRootBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.dialog.AdvancePayWayChoiceDialog;
import com.jalrevo.view.dialog.PayWayChoiceDialog;
import com.jalrevo.view.pop.WholeSalePayFinishPop;
import com.umeng.analytics.MobclickAgent;

public class CheckSettlementActivity extends YunBaseActivity {
    public static final String TAG = "CheckSettlementActivity";
    /**
     * Intent extra keys: startActivity writes them and initIntentData reads them, so both sides
     * must use these constants.
     */
    public static final String BILL_BEAN = "bill_bean";
    public static final String REF_BILL_NO = "ref_bill_no";

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_has_pay_price)
    TextView tvHasPayPrice;
    @BindView(R.id.tv_wait_pay_price)
    TextView tvWaitPayPrice;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_debt_flag)
    TextView tvDebtFlag;
    @BindView(R.id.ll_advance_pay)
    LinearLayout llAdvancePay;
    @BindView(R.id.ll_root_wait)
    LinearLayout llRootWait;
    @BindView(R.id.et_free_price)
    EditText etFreePrice;
    @BindView(R.id.et_receive_price)
    EditText etReceivePrice;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.ll_root_pay_way)
    LinearLayout llRootPayWay;
    @BindView(R.id.tv_current_debt)
    TextView tvCurrentDebt;
    @BindView(R.id.bt_settlement)
    Button btSettlement;
    @BindView(R.id.tv_advance_pay)
    TextView tvAdvancePay;
    @BindView(R.id.et_wait_balance_price)
    EditText etWaitBalancePrice;
    @BindView(R.id.ll_wait_price)
    LinearLayout llWaitPrice;
    @BindView(R.id.tv_free_price)
    TextView tvFreePrice;

    private SettlementBillsBean data;
    private String refBillNo;
    /**
     * Created only by handPayResponse on a successful response, and released in onDestroy.
     */
    private WholeSalePayFinishPop payFinishPop;
    /**
     * Bill passed in from the launcher; it stays null when the activity starts without an intent.
     */
    private NotCheckBillsBean bean;
    private double billAmt;
    private double waitPayMoney;

    /**
     * Last amounts accepted by clickSettlement. Each attempt resets them to 0 before parsing, and
     * handPayResponse later records them on the bill bean.
     */
    private double freePrice;
    private double advancePrice;
    private double receivePrice;


    /**
     * Static launcher that packs the bill and its reference number into the intent extras read by
     * initIntentData.
     */
    public static void startActivity(YunBaseActivity activity,
                                     NotCheckBillsBean entity, String refBillNo) {
        Intent intent = new Intent(activity, CheckSettlementActivity.class);
        intent.putExtra(BILL_BEAN, entity);
        intent.putExtra(REF_BILL_NO, refBillNo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_settlement);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initListener();
        initData();
    }

    /**
     * Installs a watcher that previews the typed waived amount in tvFreePrice. For example, with a
     * pending amount of 50, typing "6" shows "￥6.0". Typing a further "0" gives 60, which shows a
     * toast and leaves the label at "￥6.0".
     */
    private void initListener() {

        etFreePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ignores input until setBillsInfo has stored the bill, and ignores an empty
                // field.
                if (!TextUtils.isEmpty(s) && settlementBillsBean != null) {
                    try {
                        // Partial input such as "." or "-" makes parseDouble throw; the catch
                        // below swallows it, so the label keeps its previous value.
                        double v = Double.parseDouble(s.toString());
                        if (v > settlementBillsBean.getPrepayamt()) {
                            ToastUtils.showMessage("免付金额不能大于待结金额");
                            return;
                        }
                        tvFreePrice.setText("￥" + v);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @OnClick({R.id.ll_root_pay_way, R.id.ll_root_wait, R.id.bt_settlement, R.id.backImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_root_pay_way:
                clickPayWay();
                break;
            case R.id.ll_root_wait:
                clickWaitPay();
                break;
            case R.id.bt_settlement:
                clickSettlement();
                break;
            case R.id.backImageView:
                this.finish();
                break;
        }
    }

    /**
     * Whether the advance balance is used. It stays false until the dialog returns true, and while
     * false, clickSettlement never reads the advance input.
     */
    private boolean useAdvance = false;

    private void clickWaitPay() {
        AdvancePayWayChoiceDialog wayChoiceDialog =
                new AdvancePayWayChoiceDialog(this, new ReturnDataCallBack<Boolean>() {
                    @Override
                    public void returnData(Boolean t) {
                        // The choice is both stored and reflected in the UI: the flag text changes
                        // and the advance-amount row is shown or hidden.
                        useAdvance = t;
                        if (useAdvance) {
                            tvDebtFlag.setText("是");
                            llWaitPrice.setVisibility(View.VISIBLE);
                        } else {
                            tvDebtFlag.setText("否");
                            llWaitPrice.setVisibility(View.GONE);
                        }
                    }
                });
        wayChoiceDialog.show();
    }


    /**
     * Bill details from the server: null until setBillsInfo runs, and checked by the watcher and
     * by clickSettlement before use.
     */
    private SettlementBillsBean settlementBillsBean;

    /**
     * Validates the three amounts in turn. Each may be left empty, which counts as 0; each must
     * parse as a number and must not exceed the pending amount (getPrepayamt). The checks then run
     * on their combined total.
     */
    private void clickSettlement() {
        if (settlementBillsBean == null) {
            return;
        }


        // Reset so an empty field means 0 rather than the value from a previous attempt.
        freePrice = 0;
        String strFreePrice = etFreePrice.getText().toString().trim();
        if (!TextUtils.isEmpty(strFreePrice)) {
            try {
                freePrice = Double.parseDouble(strFreePrice);
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("请输入正确的金额");
                return;
            }
            if (freePrice > settlementBillsBean.getPrepayamt()) {
                ToastUtils.showMessage("免付金额不能大于待结金额");
                return;
            }
        }

        // Advance balance available to draw from; it is only checked when the advance option is
        // on.
        double advance = settlementBillsBean.getAdvance();
        advancePrice = 0;
        if (useAdvance) {
            String etAdvancePrice = etWaitBalancePrice.getText().toString().trim();
            if (!TextUtils.isEmpty(etAdvancePrice)) {
                try {
                    advancePrice = Double.parseDouble(etAdvancePrice);
                } catch (NumberFormatException e) {
                    ToastUtils.showMessage("请输入正确的金额");
                    return;
                }
            }
            // Both limits apply. With an advance balance of 80 and a pending amount of 50,
            // entering 60 passes the balance check but fails the pending check.
            if (advancePrice > advance) {
                ToastUtils.showMessage("预付款金额不能大于预付款余额");
                return;
            }
            if (advancePrice > settlementBillsBean.getPrepayamt()) {
                ToastUtils.showMessage("预付款金额不能大于待结金额");
                return;
            }
        }

        receivePrice = 0;
        String etReceivePriceStr = etReceivePrice.getText().toString().trim();
        if (!TextUtils.isEmpty(etReceivePriceStr)) {
            try {
                receivePrice = Double.parseDouble(etReceivePriceStr);
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("请输入正确的金额");
                return;
            }
            if (receivePrice > settlementBillsBean.getPrepayamt()) {
                ToastUtils.showMessage("收款金额不能大于待结金额");
                return;
            }
        }

        // Each amount can pass its own check while their sum still exceeds the pending amount. For
        // example, with a pending amount of 100, entering 20 + 30 + 60 = 110 is rejected here.
        if (settlementBillsBean.getPrepayamt() < (freePrice + advancePrice + receivePrice)) {
            ToastUtils.showMessage("不能大于待结金额");
            return;
        }

        // the bill is fully paid when free, advance and received amounts cover the pending amount
        if (settlementBillsBean.getPrepayamt() <=
                (freePrice + advancePrice + receivePrice)) {
            // The check above already rejects sums greater than the pending amount, so this is
            // true only on an exact match. With a pending amount of 100, entering 20 + 30 + 50
            // sets it true, while 20 + 30 + 40 = 90 leaves it false.
            payAllFlag = true;
        } else {
            payAllFlag = false;
        }
        goSettlement(freePrice, advancePrice, receivePrice);
    }

    private boolean payAllFlag = false;
    /**
     * Payment method code; its default matches the first choice in clickPayWay.
     */
    private String payWay = "01";
    private double freeMoney = 0.0;
    private double payMoney = 0.0;

    private void goSettlement(double freePrice, double advancePrice, double receivePrice) {
    }

    /**
     * Handles the settlement result. A null response is ignored; a retcode of 0 counts as success,
     * and any other value shows a failure toast. On success the bill bean is expected to be set
     * already, since it is updated without a null check.
     */
    private void handPayResponse(SettlePayBean bean) {
        if (bean != null) {
            if (bean.getRetcode() == 0) {
                ToastUtils.showMessage("结算成功啦");
                // Records the advance amount only when the advance option is on at response time;
                // otherwise it records 0.
                if (useAdvance) {
                    settlementBillsBean.setAdvanceMoney(advancePrice);
                } else {
                    settlementBillsBean.setAdvanceMoney(0);
                }
                settlementBillsBean.setFreeMoney(freePrice);
                settlementBillsBean.setReceiveMoney(receivePrice);
                // The paid amount is recorded as the bill's total amount.
                settlementBillsBean.setHasPayMoney(settlementBillsBean.getBillamt());
                if (payAllFlag) {
                    settlementBillsBean.setPayAll(true);
                } else {
                    settlementBillsBean.setPayAll(false);
                }
                settlementBillsBean.setPayWay("1");
                // The popup receives the updated bean, including the amounts and the payAll flag.
                payFinishPop = new WholeSalePayFinishPop(this);
                payFinishPop.setBean(settlementBillsBean);
            } else {
                ToastUtils.showMessage("结算失败啦");
            }
        }
    }

    /**
     * Maps the dialog result to a label and a code: 1 gives "01" and 2 gives "06". Any other value
     * leaves payWay and the label unchanged.
     */
    private void clickPayWay() {
        PayWayChoiceDialog wayChoiceDialog =
                new PayWayChoiceDialog(this, new ReturnDataCallBack<Integer>() {
                    @Override
                    public void returnData(Integer t) {
                        switch (t) {
                            case 1:
                                tvPayWay.setText("现金");
                                payWay = "01";
                                break;
                            case 2:
                                tvPayWay.setText("银联卡");
                                payWay = "06";
                                break;
                        }
                    }
                });
        wayChoiceDialog.show();
    }

    /**
     * A null response or null data leaves the screen and settlementBillsBean untouched.
     */
    private void handResponse(SettlementBillsRootBean response) {
        if (response != null) {
            if (response.getData() != null) {
                setBillsInfo(response.getData());
            }
        }
    }

    private void setBillsInfo(SettlementBillsBean item) {
        // Stored first so the watcher and clickSettlement can use it as soon as the labels are
        // filled.
        settlementBillsBean = item;
        tvTotalPrice.setText("￥" + item.getBillamt());
        tvHasPayPrice.setText("￥" + item.getYpayamt());
        tvFreePrice.setText("￥0");
        tvAdvancePay.setText("￥" + item.getAdvance());
        tvWaitPayPrice.setText("￥" + item.getPrepayamt());
        // Pre-fills the advance input with the whole balance. If the balance exceeds the pending
        // amount, for example 80 against 50, settlement fails until the user lowers this value.
        etWaitBalancePrice.setText("" + item.getAdvance());

        double debtamt = item.getDebtamt();
        // The debt line is shown only for a positive debt; zero or negative values hide it.
        if (debtamt > 0) {
            tvCurrentDebt.setVisibility(View.VISIBLE);
            tvCurrentDebt.setText("当前欠款 : ￥" + debtamt);
        } else {
            tvCurrentDebt.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        // Sets the title and hides both right-hand title actions.
        titleTextView.setText("审核结算");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

    }

    private void initIntentData() {
        // Without an intent, bean and refBillNo stay null.
        if (getIntent() != null) {
            bean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
            refBillNo = getIntent().getStringExtra(REF_BILL_NO);
        }
    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the popup reference so it is not kept once the activity is destroyed.
        if (payFinishPop != null) {
            payFinishPop = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so Umeng analytics can record when this screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
