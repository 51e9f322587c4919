/*
 * Runs the checkout screen for a sale or a return. It receives the cart lines, cashier and
 * optional member through the intent, works out the list total, the payable amount and the
 * wiped-off amount, and lets the user pay by cash, other ways, member card or scanned mobile
 * codes. initData computes the amounts through getRramPrice before initViewSet draws them. The
 * discount and wipe callbacks rewrite the shared fields payMoney, rramt and wipezero, and then
 * call initViewSet again. Most payment paths end in pay with a pay-way id, and scans come back
 * through onActivityResult, where the request code chooses member lookup, coupon input or mobile
 * payment. setDetailData turns the lines into signed detail records, and canPrint, askPrint and
 * toPrintTicket decide how the receipt is printed.
 */
package com.jalrevo.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.Sellout_sAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.MemberPayCallback;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.callback.ReturnDatasCallBack;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.callback.UserEmpowerReturnListener;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.BillOrder_s;
import com.jalrevo.module.LeShuaReturnBean;
import com.jalrevo.module.LoginBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.MemberTypeDataBean;
import com.jalrevo.module.PayMethod;
import com.jalrevo.module.PaywayDataBean;
import com.jalrevo.module.PaywayEmu;
import com.jalrevo.module.ReturnBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.RootMemberDataBean;
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SalePaywayBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.module.User;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.GetMemberAddPointUtil;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SoudTipsUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.SunmiPrintDev;
import com.jalrevo.util.SysWipezeroUtil;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.dialog.AliWxPayShouV2Dialog;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.DiscountDialog;
import com.jalrevo.view.dialog.InputMoneyPayDialog;
import com.jalrevo.view.dialog.MemberPay_sDialog;
import com.jalrevo.view.dialog.MobilePayDialog;
import com.jalrevo.view.dialog.OtherWayPayDialog;
import com.jalrevo.view.dialog.RefundInputMoneyPayDialog;
import com.jalrevo.view.dialog.ScanDialog;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.jalrevo.view.dialog.WipeZeroDialog;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TextWatcher only so that edits to memoEditText are copied into memo.
 */
public class SelloutsActivity extends BaseActivity implements TextWatcher {
    /**
     * Either RECEIVE_MONEY or RETURN_ORDER from the intent. setDetailData also treats the value 3
     * like a sale. The value decides signs, titles and which pay ways are shown.
     */
    public int type;
    private SelloutsActivity context;

    /**
     * Sum of quantity times list sell price over all lines, set by getRramPrice. It ignores any
     * line discount and is the figure shown as the total.
     */
    public double totalPrice;
    /**
     * Whole-bill discount percent accepted from DiscountDialog. It is kept only when it is
     * strictly above the stored user's minimum.
     */
    public double discount;
    private double dcprice;
    private MobilePayDialog mobilePayDialog;
    
    private SysUserBean sysUserBean;
    private String saleid;

    /**
     * Payable sum of the line amounts. getRramPrice sets it to the sum before any whole-bill
     * rounding. The wipe callback replaces it with the dialog's new amount when rounding is per
     * line, and the member card callback in showVipCardPayDialog sets it to the card amount plus
     * wipezero_statistics.
     */
    public double rramt;
    /**
     * Copy of rramt taken in getRramPrice before any manual wipe. Both wipe dialogs start from
     * this base, so a second manual wipe replaces the first rather than adding to it.
     */
    public double rramt_1;
    /**
     * Total wiped-off amount shown on screen. It is wipezero_1 before a manual wipe and wipezero_1
     * plus wipezero_2 after one. It is 0 after getRramPrice when rounding is per line.
     */
    public double wipezero;
    /**
     * Wipe produced automatically by getRramPrice when rounding applies to the whole bill. It
     * stays at its default 0 when rounding is per line.
     */
    public double wipezero_1;
    /**
     * Amount wiped by hand through WipeZeroDialog, normalised to two places.
     */
    public double wipezero_2;
    /**
     * Change handed back. payDialogShow and refundDialogShow raise payMoney by the same amount, so
     * payMoney - changeMoney stays equal to the amount due.
     */
    public double changeMoney;
    /**
     * Amount the next payment is taken for. The due figure that is shown and passed to the pay
     * dialogs is payMoney - changeMoney, in most places normalised to two places.
     */
    public double payMoney;
    TextView collectTotalTextView;
    /**
     * Coupon value and coupon number, kept when a coupon covers only part of the bill so that
     * another way can pay the rest.
     */
    private double couponAmt;
    private String fno;

    ConstraintLayout constraintLayout3;
    ConstraintLayout constraintLayout4;
    LinearLayout ll_container;
    LinearLayout ll_container_1;


    ImageView iv_ali;
    ImageView iv_wechat;
    ImageView iv_vip_card;
    ImageView iv_other_way;
    ImageView iv_cash;
    RelativeLayout rl_ali;
    RelativeLayout rl_wechat;
    RelativeLayout rl_vip_card;
    RelativeLayout rl_other_way;
    LinearLayout ll_wipe_zero;
    LinearLayout ll_discount_amount;
    TextView tv_whole_discount;
    TextView tv_wipe_amount;
    TextView tv_discount_amount;
    TextView tv_received_money;

    private MemberDataBean memberDataBean;
    TextView discountPercentTextView;
    TextView discountAccountTextView;
    TextView allDiscountMoneyTextView;
    RecyclerView billOrderRecyclerView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    LinearLayout cashLinearLayout;
    LinearLayout discountLinearLayout;
    LinearLayout weixinLinearLayout;
    LinearLayout alipayLinearLayout;
    LinearLayout memberLinearLayout;
    LinearLayout benefitLinearLayout;
    LinearLayout bankcardLinearLayout;
    LinearLayout wipeZeroLinearLayout;
    TextView wipeZeroTextView;
    ImageView backImageView;
    TextView titleTextView;
    public String billno;
    public String tempBillno;
    TextView totalTextView;

    /**
     * Cart lines followed by any promotion lines. The adapter is built on this same list, so a
     * change to a line's amount must be followed by a refresh of the adapter.
     */
    public ArrayList<BillOrder_s> data = new ArrayList<>();
    TextView totalNumTextView;
    /**
     * Counter appended to tempBillno to give each mobile payment attempt its own order number. It
     * is raised before an attempt starts and read again when the scan result arrives in
     * onActivityResult.
     */
    public int mobilePaytimes = 0;
    EditText memoEditText;
    public String memo;

    /**
     * Values for type. RECEIVE_MONEY is also the default when the intent carries no type.
     */
    public static final int RECEIVE_MONEY = 1;
    public static final int RETURN_ORDER = 2;
    /**
     * Request codes for MipcaActivityCapture. onActivityResult treats every code other than
     * REQUEST_SCAN_MEMBER and REQUEST_SCAN_CODE_COUPON as a payment scan.
     */
    public static final int REQUEST_SCAN_MEMBER = 1;
    public static final int REQUEST_SCAN_CODE_COUPON = 3;
    public static final int REQUEST_SCAN_CODE_PAYMENT_ = 2;
    public static final int ALI_SCAN_PAY = 1;
    public static final int WX_SCAN_PAY = 0;
    public Sellout_sAdapter adapter;
    private MemberPay_sDialog memberPayDialog;
    private InputMoneyPayDialog cashPayDialog;
    private PaywayDataBean paywayDataBean;
    /**
     * Wiped amount still to be added back to rramt when the member card pays in
     * showVipCardPayDialog. The per-line wipe path resets it to 0, because the line amounts
     * already carry the wipe.
     */
    private double wipezero_statistics;
    /**
     * List total minus what is payable, shown as the discount amount. initViewSet recomputes it on
     * every call.
     */
    private double reducePrice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellout_s);
        // Views must be bound before initData runs. getRramPrice writes tv_wipe_amount when
        // rounding the whole bill, and initViewSet reads many views.
        ButterKnife.bind(this);
        context = this;
        initData();
        initViewSet();

    }

    /**
     * Packs the checkout inputs under the keys that initData reads back. memberDataBean is read
     * with getParcelableExtra, so it travels as a Parcelable, while the cashier is read as a
     * Serializable. data_promotion and the member may be null, and dcprice defaults to 0 when it
     * is missing.
     */
    public static void startActivity(YunBaseActivity context, ArrayList<BillOrder_s> data, ArrayList<BillOrder_s> data_promotion, SysUserBean sysUserBean, MemberDataBean memberDataBean, int type, double dcprice) {
        Intent intent = new Intent(context, SelloutsActivity.class);
        intent.putExtra("billOrder", data);
        intent.putExtra("promotionSends", data_promotion);
        intent.putExtra("sysUserBean", sysUserBean);
        intent.putExtra("memberDataBean", memberDataBean);
        intent.putExtra("type", type);
        intent.putExtra("dcprice", dcprice);
        context.startActivity(intent);
    }

    /**
     * Set once a manual wipe is accepted, and handed to MemberPay_sDialog each time that dialog is
     * built.
     */
    private boolean hasWipezero = false;

    public void initData() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        // The billOrder extra must be present, because its contents are copied with addAll.
        // Promotion lines are optional and are appended after the cart lines.
        ArrayList<BillOrder_s> data = (ArrayList<BillOrder_s>) intent.getSerializableExtra("billOrder");
        ArrayList<BillOrder_s> data_promotion = (ArrayList<BillOrder_s>) intent.getSerializableExtra("promotionSends");
        this.data.addAll(data);
        if (data_promotion != null) {
            this.data.addAll(data_promotion);
        }
        sysUserBean = (SysUserBean) intent.getSerializableExtra("sysUserBean");
        memberDataBean = intent.getParcelableExtra("memberDataBean");
        if (memberDataBean != null) {
            LogUtils.d("会员积分::" + memberDataBean.getNowpoint());
        }
        // A missing type defaults to a sale.
        type = intent.getIntExtra("type", RECEIVE_MONEY);
        dcprice = intent.getDoubleExtra("dcprice", 0);
        // The amounts are worked out before the adapter is built. In per-line mode the list
        // therefore first shows lines that are already rounded.
        getRramPrice();
        adapter = new Sellout_sAdapter(this, this.data);

        // billno starts empty. tempBillno comes from the application and is the base for the
        // mobile payment order numbers.
        billno = "";
        tempBillno = BYCMAppliction.getInstance().getTempBillno();
    }

    /**
     * Redraws the totals from the shared amount fields. The discount and wipe callbacks call it
     * again after they change those fields.
     */
    public void initViewSet() {
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        billOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        billOrderRecyclerView.setAdapter(adapter);
        // Shows the number of lines, not the total quantity.
        totalNumTextView.setText("合计:" + data.size());
        memoEditText.addTextChangedListener(this);
        reducePrice = 0.00;
        // In whole-bill mode ("0") the wipe is left out of the reduction, which becomes the list
        // total minus rramt. In any other mode the wipe is subtracted as well: a list total of
        // 120, rramt 99.5 and wipezero 0.5 give 20.
        if (SysWipezeroUtil.getSysWipezeroMode().equals("0")) {
            reducePrice = GetNorNum.getNormalAmount(totalPrice - rramt, 2);
        } else {
            reducePrice = GetNorNum.getNormalAmount(totalPrice - rramt - wipezero, 2);
        }

        // For returns this hides the bank card, benefit, WeChat, Alipay, rl_vip_card and other-way
        // entries. The cash button stays and uses the refund dialog.
        if (type == RETURN_ORDER) {
            titleTextView.setText("退货结算");
            bankcardLinearLayout.setVisibility(View.GONE);
            benefitLinearLayout.setVisibility(View.GONE);
            weixinLinearLayout.setVisibility(View.GONE);
            alipayLinearLayout.setVisibility(View.GONE);
            rl_wechat.setVisibility(View.GONE);
            rl_ali.setVisibility(View.GONE);
            rl_vip_card.setVisibility(View.GONE);
            rl_other_way.setVisibility(View.GONE);
            totalTextView.setText("￥" + GetNorNum.getNormalAmount(totalPrice, 2));
            // The amount still to settle is payMoney minus changeMoney, so paid change does not
            // alter it.
            collectTotalTextView.setText("待退金额：" + "\t" +GetNorNum.getNormalAmount(payMoney-changeMoney, 2) + "￥");
            tv_discount_amount.setText("￥" + GetNorNum.getNormalAmount(reducePrice, 2));
        } else {
            titleTextView.setText("结算");
            totalTextView.setText("￥" + GetNorNum.getNormalAmount(totalPrice, 2));
            collectTotalTextView.setText("待收金额：" + "\t" +GetNorNum.getNormalAmount((payMoney-changeMoney), 2) + "￥");
            tv_discount_amount.setText("￥" + GetNorNum.getNormalAmount(reducePrice, 2));
            
        }
    }



    @OnClick({R.id.backImageView, R.id.memberLinearLayout,
            R.id.weixinLinearLayout, R.id.alipayLinearLayout,
            R.id.ll_wipe_zero, R.id.iv_ali, R.id.iv_wechat, R.id.iv_vip_card, R.id.iv_other_way, R.id.iv_cash, R.id.ll_whole_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.ll_whole_discount:
                // DiscountDialog returns the new pay amount in params[0] and the percent in
                // params[1].
                DiscountDialog wholeDiscountDialog = new DiscountDialog(this, totalPrice, new ReturnDatasCallBack<Double>() {
                    @Override
                    public void returnData(Double... params) {
                        User user = LitePal.findFirst(User.class);
                        // The percent must be strictly above getDsc of the first stored User. An
                        // equal or lower percent is rejected with a toast and nothing changes.
                        if(params[1] > user.getDsc()){
                            discount = params[1];
                            payMoney=params[0];

                            tv_whole_discount.setText(GetNorNum.getNormalAmount(discount, 2) + "%");

                            // Only payMoney and discount change here. rramt and the line amounts
                            // keep their values.
                            initViewSet();
                        }else{
                            Toast.makeText(SelloutsActivity.this, "低于该用户最低折扣，请重新输入", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                wholeDiscountDialog.show();
                break;

            case R.id.ll_wipe_zero:
                // The fifth character of the first stored user's getCashprvi string decides
                // whether the wipe dialog opens at once. Otherwise a UserEmpowerDialog must grant
                // it first, and the same wipe logic then runs.
                if (LitePal.findFirst(User.class).getCashprvi().charAt(4) == '1' ) {

                    // The dialog always starts from rramt_1, the sum before any manual wipe.
                    // wipezero is therefore rebuilt as wipezero_1 plus the new manual amount, not
                    // added to the previous total.
                    WipeZeroDialog wipeZeroDialog = new WipeZeroDialog(this,
                            GetNorNum.getNormalAmount(rramt_1, 2), LitePal.findFirst(User.class),
                            new ReturnDatasCallBack<Double>() {
                                @Override
                                public void returnData(Double... params) {
                                    hasWipezero = true;
                                    wipezero_2 = GetNorNum.getNormalAmount(params[1], 2);
                                    wipezero = GetNorNum.getNormalAmount(wipezero_2 + wipezero_1, 2);
                                    // params[0] is the new payable amount and params[1] is the
                                    // manual wipe.
                                    payMoney = params[0];
                                    wipezero_statistics = wipezero;
                                    tv_wipe_amount.setText("¥ " + wipezero);
                                    // In per-line mode rramt becomes the new payable amount. In
                                    // whole-bill mode rramt is left alone, and the wipe stays in
                                    // wipezero_statistics until the member card callback adds it
                                    // back.
                                    if (!SysWipezeroUtil.getSysWipezeroMode().equals("0")) {
                                        rramt = params[0];

                                        // spread the wiped amount over the items in proportion to their amounts
                                        for (BillOrder_s billOrder_s : data) {

                                            // Each line loses params[1] times its share of the
                                            // pre-wipe sum. The denominator rramt + wipezero -
                                            // wipezero_1 equals the new amount plus the manual
                                            // wipe. Example: a new amount of 99.50 and a wipe of
                                            // 0.50 give a denominator of 100, so a line of 30
                                            // becomes 30 - 0.5 × 30 / 100 = 29.85. Starting from
                                            // getInitRramt rather than the current amount keeps a
                                            // later wipe from compounding on an earlier one.
                                            billOrder_s.setRramt(GetNorNum.getNormalAmount(billOrder_s.getInitRramt() - params[1] * billOrder_s.getInitRramt() / GetNorNum.getNormalAmount(rramt + wipezero - wipezero_1, 2), 2));
                                        }
                                        adapter.notifyDataSetChanged();
                                        // The lines now carry the wipe, so nothing is added back
                                        // when the member card pays.
                                        wipezero_statistics = 0;
                                    }
                                    // The list is refreshed and the totals are redrawn in both
                                    // modes.
                                    adapter.refresh(data);

                                    initViewSet();
                                }
                            });
                    wipeZeroDialog.show();

                } else {
                    UserEmpowerDialog empowerDialog = new UserEmpowerDialog(this, 5, new UserEmpowerReturnListener() {
                        @Override
                        public void userEmpower(boolean hasEmpower) {
                            // A refused authorisation ends here with no change.
                            if (!hasEmpower) {
                                return;
                            }
                            // Same wipe handling as the direct path above, reached only after
                            // authorisation has been granted.
                            WipeZeroDialog wipeZeroDialog = new WipeZeroDialog(SelloutsActivity.this,
                                    GetNorNum.getNormalAmount(rramt_1, 2), LitePal.findFirst(User.class), new ReturnDatasCallBack<Double>() {
                                @Override
                                public void returnData(Double... params) {
                                    hasWipezero = true;
                                    wipezero_2 = GetNorNum.getNormalAmount(params[1], 2);
                                    wipezero = GetNorNum.getNormalAmount(wipezero_2 + wipezero_1, 2);
                                    payMoney = params[0];
                                    wipezero_statistics = wipezero;
                                    tv_wipe_amount.setText("¥ " + wipezero);
                                    if (!SysWipezeroUtil.getSysWipezeroMode().equals("0")) {
                                        rramt = params[0];

                                        for (BillOrder_s billOrder_s : data) {

                                            billOrder_s.setRramt(GetNorNum.getNormalAmount(billOrder_s.getInitRramt() - params[1] * billOrder_s.getInitRramt() / GetNorNum.getNormalAmount(rramt + wipezero - wipezero_1, 2), 2));
                                        }
                                        adapter.notifyDataSetChanged();
                                        wipezero_statistics = 0;

                                    }
                                    adapter.refresh(data);

                                    initViewSet();
                                }
                            });
                            wipeZeroDialog.show();
                        }
                    });
                    empowerDialog.show();

                }
                break;
            case R.id.memberLinearLayout:
                // This dialog is kept in the memberPayDialog field, which the member-scan result
                // in onActivityResult updates.
                memberPayDialog = new MemberPay_sDialog(hasWipezero,this, totalPrice,GetNorNum.getNormalAmount(payMoney-changeMoney, 2), data, type, tempBillno, memberDataBean, new MemberPayCallback() {
                    @Override
                    public void returnData(String billno, MemberDataBean memberDataBean, double rramt) {
                        setMemberDataBean(memberDataBean);
                        payMoney = rramt;
                        pay(context, PaywayEmu.MEMBER_CARD.getPayid(), type);
                    }

                    @Override
                    public void cashPayAsk(String billno, MemberDataBean memberDataBean, final double rramt) {
                        new TipsDialog(SelloutsActivity.this, "余额不足，是否使用其他支付？", new SureCancelCallBack<Void>() {
                            @Override
                            public void sure(Void O) {

                            }

                            @Override
                            public void cancel() {
                            }
                        }).show();
                    }
                });
                memberPayDialog.show();
                break;
            case R.id.discountLinearLayout:


                DiscountDialog discountDialog = new DiscountDialog(SelloutsActivity.this, totalPrice, new ReturnDatasCallBack<Double>() {
                    @Override
                    public void returnData(Double... params) {
                        User user = LitePal.findFirst(User.class);
                        if(params[1] >user.getDsc()){
                            discount = params[1];
                            allDiscountMoneyTextView.setText("折扣额：" + GetNorNum.getNormalAmount(totalPrice * (100 - discount) / 100, 2) + "￥");
                            payMoney = params[0];
                            discountPercentTextView.setText(GetNorNum.getNormalAmount(discount, 2) + "%");
                            initViewSet();
                        }else{
                            Toast.makeText(SelloutsActivity.this, "低于该用户最低折扣，请重新输入", Toast.LENGTH_SHORT).show();
                        }


                    }
                }
                );
                discountDialog.show();
                break;
            case R.id.weixinLinearLayout:
                // The SCAN_PASSIVE setting shows MobilePayDialog with a fresh order number. Any
                // other value, including the default SCAN_ACTIVE, opens the camera, and the result
                // comes back to onActivityResult as a payment scan.
                if ("SCAN_PASSIVE".equals(SharedPreferencesUtil.getString("SCAN_TYPE", "SCAN_ACTIVE"))) {
                    mobilePaytimes++;
                    mobilePayDialog = new MobilePayDialog(this, PaywayEmu.WEIXIN.getPayid(), tempBillno + mobilePaytimes, GetNorNum.getNormalAmount(payMoney-changeMoney, 2), new ReturnDataCallBack<String>() {
                        @Override
                        public void returnData(String data) {
                            // The payment is recorded before the dialog is closed. The field is
                            // checked for null because it holds whichever attempt was created
                            // last.
                            pay(context, PaywayEmu.WEIXIN.getPayid(), type);
                            if (mobilePayDialog != null) {
                                mobilePayDialog.dismiss();
                            }

                        }
                    });
                    // The dialog is not shown once the activity is finishing, because Android
                    // cannot attach a window to a finishing activity.
                    if (!isFinishing()) {
                        mobilePayDialog.show();
                    }
                } else {
                    if (ToolsUtils.isSunMiPhone()) {
                        Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                        startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE_PAYMENT_);
                    } else {
                        Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                        startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE_PAYMENT_);
                    }
                }
                break;
            case R.id.alipayLinearLayout:
                if ("SCAN_PASSIVE".equals(SharedPreferencesUtil.getString("SCAN_TYPE", "SCAN_ACTIVE"))) {
                    mobilePaytimes++;
                    mobilePayDialog = new MobilePayDialog(this, PaywayEmu.ALIPAY.getPayid(), tempBillno + mobilePaytimes, GetNorNum.getNormalAmount(payMoney-changeMoney, 2), new ReturnDataCallBack<String>() {
                        @Override
                        public void returnData(String data) {
                            pay(context, PaywayEmu.ALIPAY.getPayid(), type);
                            if (mobilePayDialog != null) {
                                mobilePayDialog.dismiss();
                            }

                        }
                    });
                    if (!isFinishing()) {
                        mobilePayDialog.show();
                    }
                } else {
                    if (ToolsUtils.isSunMiPhone()) {
                        Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                        startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE_PAYMENT_);
                    } else {
                        Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                        startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE_PAYMENT_);
                    }
                }
                break;
            // The counter is raised before the branch, so on the camera path onActivityResult
            // later builds the same order number. Here only SCAN_ACTIVE opens the camera. Any
            // other value goes to AliPayActivity with the amount due and the base bill number.
            case R.id.iv_ali:
                mobilePaytimes++;
                if (SharedPreferencesUtil.getString("SCAN_TYPE", "SCAN_ACTIVE").equals("SCAN_ACTIVE")) {
                    if (ToolsUtils.isSunMiPhone()) {
                        Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                        startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE_PAYMENT_);
                    } else {
                        Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                        startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE_PAYMENT_);
                    }
                } else {
                    AliPayActivity.startActivity(this, tempBillno + mobilePaytimes, GetNorNum.getNormalAmount(payMoney-changeMoney,2), PaywayEmu.ALIPAY.getPayid(), type, tempBillno);
                }
                break;
            // Same as the Alipay button, but any value other than SCAN_ACTIVE goes to
            // WechatPayActivity with the WeChat pay id.
            case R.id.iv_wechat:
                mobilePaytimes++;
                if (SharedPreferencesUtil.getString("SCAN_TYPE", "SCAN_ACTIVE").equals("SCAN_ACTIVE")) {
                    if (ToolsUtils.isSunMiPhone()) {
                        Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                        startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE_PAYMENT_);
                    } else {
                        Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                        startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE_PAYMENT_);
                    }
                } else {
                    WechatPayActivity.startActivity(this, tempBillno + mobilePaytimes, GetNorNum.getNormalAmount(payMoney-changeMoney,2), PaywayEmu.WEIXIN.getPayid(), type, tempBillno);

                }
                break;
            case R.id.iv_vip_card:
                // Refreshes the attached member from the server first, if there is one, and then
                // opens the member card dialog.
                getMemberDataBean();
                break;
            case R.id.iv_other_way:
                // The chosen way's name is passed to payDialogShow as both the pay-way id and the
                // pay type. The way named 抹零 needs a UserEmpowerDialog unless
                // CashFlagUtils.getCashSwipeZeroFlag allows it.
                OtherWayPayDialog otherWayPayDialog = new OtherWayPayDialog(SelloutsActivity.this, new ReturnDataCallBack<PaywayDataBean>() {
                    @Override
                    public void returnData(PaywayDataBean data) {
                        if(data.getName().equals("抹零") && !CashFlagUtils.getCashSwipeZeroFlag()) {

                            UserEmpowerReturnListener user = new UserEmpowerReturnListener() {
                                @Override
                                public void userEmpower(boolean hasEmpower) {
                                    if (hasEmpower) {
                                        payDialogShow(payMoney - changeMoney, data.getName(), data.getName());
                                    }
                                }
                            };
                            UserEmpowerDialog empowerDialog = new UserEmpowerDialog(SelloutsActivity.this, 5, user);
                            empowerDialog.show();
                        } else {
                            payDialogShow(payMoney - changeMoney, data.getName(), data.getName());
                        }
                    }
                });

                otherWayPayDialog.show();
                break;
            case R.id.iv_cash:
                // Returns use the refund dialog and sales use the normal input dialog. Both then
                // record the payment as cash.
                if (type == RETURN_ORDER) {
                    refundDialogShow(GetNorNum.getNormalAmount(payMoney - changeMoney, 2), PaywayEmu.CASH.getPayid(), "现金");
                } else {
                    payDialogShow(GetNorNum.getNormalAmount(payMoney-changeMoney, 2), PaywayEmu.CASH.getPayid(), "现金");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens InputMoneyPayDialog for the amount due. For the 购物券 type the returned value is a
     * coupon amount taken off the bill. For every other type it is the change, and pay runs at
     * once.
     */
    public void payDialogShow(final double rramt, final String cash, String paytype) {

        if (paytype.equals("购物券")) {
            cashPayDialog = new InputMoneyPayDialog(this, rramt, new ReturnDataCallBack<ReturnBean>() {
                @Override
                public void returnData(ReturnBean returnBean) {
                    ll_container.setVisibility(View.VISIBLE);
                    ll_container_1.setVisibility(View.VISIBLE);
                    constraintLayout3.setBackgroundResource(R.drawable.white_bg);
                    tv_received_money.setText(returnBean.getChangeMoney() + "");

                    // Example: with 50 due and a coupon of 20, payMoney becomes 30, couponAmt and
                    // fno are kept, and the remaining 30 waits for another way. A coupon of 50 or
                    // more sets payMoney to 0 and records the payment.
                    payMoney = rramt - returnBean.getChangeMoney();
                    if(payMoney > 0){
                        couponAmt = returnBean.getChangeMoney();
                        fno = returnBean.getFno();
                    }else{
                        payMoney = 0;
                        pay(SelloutsActivity.this, cash, type);

                    }
                }
            }, paytype,tempBillno);
        } else {
            cashPayDialog = new InputMoneyPayDialog(this, rramt, new ReturnDataCallBack<ReturnBean>() {
                @Override
                public void returnData(ReturnBean returnBean) {
                    // Change is added on both sides. With 95 due and change of 5, payMoney becomes
                    // 100 and changeMoney 5, so the due figure stays at 95.
                    changeMoney = returnBean.getChangeMoney();
                    payMoney = rramt + returnBean.getChangeMoney();
                    pay(SelloutsActivity.this, cash, type);

                }
            }, paytype,tempBillno);
        }
        cashPayDialog.show();
    }

    /**
     * Works like the non-coupon path of payDialogShow, but through the refund dialog, whose result
     * is the change amount.
     */
    public void refundDialogShow(final double rramt, final String cash, String paytype) {
        RefundInputMoneyPayDialog refundInputMoneyPayDialog = new RefundInputMoneyPayDialog(this, rramt, new ReturnDataCallBack<Double>() {
            @Override
            public void returnData(Double changeMoney) {

                // The qualified name is needed because the parameter shadows the field.
                SelloutsActivity.this.changeMoney = changeMoney;
                payMoney = rramt + changeMoney;
                pay(SelloutsActivity.this, cash, type);

            }
        }, paytype);
        refundInputMoneyPayDialog.show();


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only the final text of each edit is used, so the other two TextWatcher methods stay empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        memo = s.toString();
    }

    public void pay(final SelloutsActivity context, String payType, int type, String... params) {

    }


    /**
     * Routes scanner results by request code. A null Intent, as after a cancelled scan, does
     * nothing in any branch.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // A member scan looks up the member for the scanned code and loads it into the open
        // memberPayDialog.
        if (reqCode == REQUEST_SCAN_MEMBER) {
            if (data != null) {
                String codeStr = data.getStringExtra("SCAN_RESULT");
                showCustomDialog();
                RetrofitApi.getApi().getVipInfoByCode("1", codeStr, "1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<RootDataListBean<MemberDataBean>>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new YunObserver<RootDataListBean<MemberDataBean>>() {
                            @Override
                            public void onSuccess(RootDataListBean<MemberDataBean> response) {
                                dismissCustomDialog();
                                // Only a zero retcode with at least one member counts. The first
                                // member is used, and it must have both card status and status
                                // equal to 1; otherwise an alert is shown instead.
                                if (response.getRetcode() == 0) {
                                    if (response.getData() != null && response.getData().size() > 0) {

                                        MemberDataBean memberDataBean = response.getData().get(0);
                                        if (memberDataBean.getCardstatus() == 1 && memberDataBean.getStatus() == 1) {
                                            // The presenter gets the whole list and the chosen
                                            // member and recomputes the final price before the
                                            // dialog's view is updated.
                                            memberPayDialog.presenter.data = response.getData();
                                            memberPayDialog.presenter.databean = memberDataBean;
                                            memberPayDialog.presenter.getFinalPrice();
                                            memberPayDialog.setMemberView(memberDataBean);
                                        } else {
                                            showAlertDialog(R.mipmap.icon_close_red, "消息提示", "会员非正常状态，不允许操作");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                dismissCustomDialog();
                            }
                        });
            }
        } else if (reqCode == REQUEST_SCAN_CODE_COUPON) {
            // A coupon scan is handed to the pay dialog that is currently open, if there is one.
            if (data != null) {
                String codeStr = data.getStringExtra("SCAN_RESULT");
                if (cashPayDialog != null) {
                    cashPayDialog.setScanValue(codeStr);
                }
            }
        } else {
            // Every other request code is a payment scan. The paytype preference picks the
            // gateway: "2" uses ScanDialog, "1" uses AliWxPayShouV2Dialog, and any other value
            // does nothing.
            if (data != null) {
                String authNo = data.getStringExtra("SCAN_RESULT");
                String payType = SharedPreferencesUtil.getString("paytype", "");
                if("2".equals(payType)){
                    PayMethod method;
                    // A code that starts with 1 is treated as WeChat, and anything else as Alipay.
                    if(authNo.startsWith("1")){
                        method = PayMethod.微信;
                    }else{
                        method = PayMethod.支付宝;

                    }

                    if(StringUtils.isNotBlank(authNo)) {

                        // The gateway gets the amount in cents, so 12.34 due becomes 1234. The
                        // order number is tempBillno plus the counter that was set when the scan
                        // began.
                        ScanDialog scanDialog = new ScanDialog(this, tempBillno + mobilePaytimes,
                                Math.round(GetNorNum.getNormalAmount(payMoney-changeMoney,2) * 100), method,
                                authNo, new ReturnDataCallBack<LeShuaReturnBean>() {
                            @Override
                            public void returnData(LeShuaReturnBean data) {
                                // On success the payment is recorded with the gateway trade number
                                // as the extra pay parameter. The sounds play only when the
                                // matching WeChat or Alipay switch is on. On failure only the
                                // failure sound plays.
                                if(data.isSuccess()){
                                    String tradeno = data.getTradeno();
                                    if(method == PayMethod.微信){
                                        if(ToolsUtils.isWechatSwitchFlag()){
                                            SoudTipsUtils.showSound(R.raw.paymentsuccess);
                                        }
                                        pay(SelloutsActivity.this, PaywayEmu.WEIXIN.getPayid(), type, tradeno);
                                    }else{
                                        if(ToolsUtils.isAliPaySwitchFlag()){
                                            SoudTipsUtils.showSound(R.raw.paymentsuccess);
                                        }
                                        pay(SelloutsActivity.this, PaywayEmu.ALIPAY.getPayid(), type, tradeno);
                                    }
                                }else{
                                    if(method == PayMethod.微信){
                                        if(ToolsUtils.isWechatSwitchFlag()){
                                            SoudTipsUtils.showSound(R.raw.paymentfailure);
                                        }

                                    }else{
                                        if(ToolsUtils.isAliPaySwitchFlag()){
                                            SoudTipsUtils.showSound(R.raw.paymentfailure);
                                        }
                                    }
                                }
                            }
                        });
                        scanDialog.show();
                        // A progress dialog is shown while the payment runs.
                        showCustomDialog("支付中...");
                    }

                }
                if("1".equals(payType)){
                    boolean isWXPay = (authNo.startsWith("1"));

                    // The boolean argument is true for Alipay. The amount is cast to int cents
                    // without prior normalisation, so 8.5 due becomes 850.
                    AliWxPayShouV2Dialog dialog = new AliWxPayShouV2Dialog(SelloutsActivity.this, authNo, tempBillno + mobilePaytimes, (int) Math.round((payMoney-changeMoney) * 100), !isWXPay, "零售结算", (trade, success) -> {
                        LogUtils.e("返回trade--->>>" + trade + "---success>>>" + success);
                        // A payment counts only when it is reported as successful with a non-empty
                        // trade number. Otherwise the trade text is shown, or a fixed failure
                        // message when that text is empty.
                        if(success && !TextUtils.isEmpty(trade)) {
                            dismissCustomDialog();
                            pay(SelloutsActivity.this, isWXPay ? PaywayEmu.WEIXIN.getPayid() : PaywayEmu.ALIPAY.getPayid(), type, trade);
                        } else {
                            dismissCustomDialog();
                            ToastUtils.showMessage(TextUtils.isEmpty(trade) ? "支付失败" : trade);
                        }

                    });
                    dialog.show();

                }
            }
        }
    }
    /**
     * Shows a TipsDialogV3 with the given icon, title and message, with 0 and no callback as the
     * last two arguments.
     */
    private void showAlertDialog(int icon, String title, String message) {
        TipsDialogV3 dialog = new TipsDialogV3(context, icon, title, message,
                0, null);
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sums the list total and the payable amount over the lines and applies the configured
     * rounding. In mode "0" the line amounts stay as they are, only the sum is rounded, and the
     * difference becomes wipezero and wipezero_1. In any other mode each line is rounded, its
     * result is stored as the initial amount for later proportional wipes, and wipezero is 0.
     */
    public void getRramPrice() {
        double rramtTmp = 0;
        double price = 0;
        for (BillOrder_s billOrder_s : data) {
            // The list total uses the sell price, whatever the line's paid amount is.
            price += billOrder_s.getNum() * billOrder_s.getProductDataBean().getSellprice();

            if(SysWipezeroUtil.getSysWipezeroMode().equals("0")){
                rramtTmp += billOrder_s.getRramt();
            }else{
                String sysWipezeroWay = SysWipezeroUtil.getSysWipezeroWay();
                // Ways 1 and 2 call getNormalAmount with 1 and 0 places, and ways 3 and 4 call
                // getNormalAmountDown. Any other way leaves the line amount unchanged, because
                // there is no default branch.
                switch (sysWipezeroWay){
                    case "1":
                        billOrder_s.setRramt(GetNorNum.getNormalAmount(billOrder_s.getRramt(),1));
                        break;
                    case "2":
                        billOrder_s.setRramt(GetNorNum.getNormalAmount(billOrder_s.getRramt(),0));
                        break;
                    case "3":
                        billOrder_s.setRramt(GetNorNum.getNormalAmountDown(billOrder_s.getRramt(),1));
                        break;
                    case "4":
                        billOrder_s.setRramt(GetNorNum.getNormalAmountDown(billOrder_s.getRramt(),0));
                        break;
                }
                // The rounded amount becomes the base that the wipe callback spreads the manual
                // wipe from.
                billOrder_s.setInitRramt(billOrder_s.getRramt());
                rramtTmp += billOrder_s.getRramt();

            }
        }

        // In per-line mode rramtTmp already holds the sum of the rounded lines, so rramt, rramt_1
        // and payMoney all get the same value.
        rramt = rramtTmp;
        rramt_1 = rramt;
        if(SysWipezeroUtil.getSysWipezeroMode().equals("0")){
            String sysWipezeroWay = SysWipezeroUtil.getSysWipezeroWay();

            // round the whole amount; the difference is the wiped amount
            switch (sysWipezeroWay){
                case "0":
                    break;
                case "1":
                    rramtTmp = GetNorNum.getNormalAmount(rramtTmp, 1);;
                    break;
                case "2":
                    rramtTmp = GetNorNum.getNormalAmount(rramtTmp, 0);
                    break;
                case "3":
                    rramtTmp = GetNorNum.getNormalAmountDown(rramtTmp, 1);
                    break;
                case "4":
                    rramtTmp = GetNorNum.getNormalAmountDown(rramtTmp, 0);
                    break;
                // A way outside 0 to 4 makes the payable amount 0, so the whole sum is recorded as
                // wipezero.
                default:
                    rramtTmp = 0;
                    break;
            }

            // The wiped amount is the unrounded sum minus the rounded one. If way 2 turns 100.37
            // into 100, wipezero and wipezero_1 both become 0.37.
            wipezero =  wipezero_1 = GetNorNum.getNormalAmount(rramt - rramtTmp, 2);
            tv_wipe_amount.setText("￥ " + wipezero);
        }else{
            wipezero = 0;
        }
        totalPrice = GetNorNum.getNormalAmount(price, 2);
        // payMoney starts at the rounded payable sum. For way 0, or in per-line mode, that is the
        // plain sum.
        payMoney = rramtTmp;
    }

    /**
     * Recomputes the list total from the current lines, the same sum that getRramPrice stores in
     * totalPrice, normalised to two places.
     */
    public double getRetailamt() {
        double price = 0;
        for (BillOrder_s billOrder_s : data) {
            price += billOrder_s.getProductDataBean().getSellprice() * billOrder_s.getNum();
        }
        return GetNorNum.getNormalAmount(price, 2);
    }


    /**
     * Reads the retail print setting. 自动打印 prints at once and 询问提示 asks through askPrint. Any
     * other non-empty value shows a message and finishes the screen, and an empty setting does
     * nothing.
     */
    private void canPrint(ArrayList<SalePaywayBean> salePaywayBeans, ArrayList<SaleDetailBean> saleDetailBeans, SaleMasterBean addBillMasterBean) {
        String mAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String status;
        if (printType.equals("蓝牙打印")) {
            status = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        } else {
            status = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        }
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(status)) {
            if ("自动打印".equals(status)) {
                toPrintTicket(mAddress, printTicketWay, salePaywayBeans, saleDetailBeans, addBillMasterBean);
            } else if ("询问提示".equals(status)) {
                askPrint(printTicketWay, mAddress, salePaywayBeans, saleDetailBeans, addBillMasterBean);
            } else {
                ToastUtils.showMessage("无法打印,已设置禁止打印");
                finish();
            }
        }

    }

    private void toPrintTicket(String mAddress, int printTicketWay, ArrayList<SalePaywayBean> salePaywayBeans, ArrayList<SaleDetailBean> saleDetailBeans, SaleMasterBean addBillMasterBean) {
        // finishActivity runs before any printing, so the screen closes whatever the printer
        // outcome.
        context.finishActivity();
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String ip = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        // Way 2 only asks the user to set up a printer. Ways 1, 6 and 7 need a saved Bluetooth
        // address or IP, and all other ways print through SunmiPrintDev.
        if (printTicketWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
        } else {
            int printCount;
            if (printTicketWay != 1 && printTicketWay != 6 && printTicketWay != 7) {
                if (printType.equals("蓝牙打印")) {
                    // The copy count comes from a string preference parsed as an integer, with
                    // separate keys for Bluetooth and remote printing and a default of 1. A stored
                    // 0 prints nothing.
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                } else {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                }

                for (int i = 0; i < printCount; i++) {
                    // Sales print a pay ticket and returns print a return ticket. Any other type
                    // prints nothing inside the loop.
                    if (type == RECEIVE_MONEY) {
                        SunmiPrintDev.getInstance(context).pirntPayTicket(billno, totalPrice + "", payMoney + "", changeMoney + "", wipezero + "", memberDataBean, saleDetailBeans,salePaywayBeans);
                    } else if (type == RETURN_ORDER) {
                        SunmiPrintDev.getInstance(context).pirntReturnTicket(type, billno, totalPrice + "", payMoney + "", changeMoney + "", wipezero + "", memberDataBean, saleDetailBeans,salePaywayBeans);
                    }
                }
            } else {
                // Either a saved Bluetooth address or an IP is enough to go on.
                if (!TextUtils.isEmpty(mAddress) || !TextUtils.isEmpty(ip)) {
                    if (printType.equals("蓝牙打印")) {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                    } else {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                    }
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                } else {
                    ToastUtils.showMessage("请先连接打印机");
                }

            }
        }

    }

    /**
     * Asks whether to print, with a different question for returns. Yes prints through
     * toPrintTicket, which closes the screen itself; no only closes the screen.
     */
    private void askPrint(final int finalPrintTicketWay, final String mAddress, final ArrayList<SalePaywayBean> salePaywayBeans, final ArrayList<SaleDetailBean> saleDetailBeans, final SaleMasterBean addBillMasterBean) {
        new DeleteDialog(context, type == RETURN_ORDER ? "是否打印退货结算单?" :"是否打印结算单?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void o) {
                toPrintTicket(mAddress, finalPrintTicketWay, salePaywayBeans, saleDetailBeans, addBillMasterBean);
            }

            @Override
            public void cancel() {
                context.finishActivity();
            }
        }).show();

    }

    /**
     * Builds one SaleDetailBean per line. Store and company ids come from the last saved
     * LoginBean, and the salesperson from sysUserBean when it is set.
     */
    private ArrayList<SaleDetailBean> setDetailData() {
        ArrayList<SaleDetailBean> saleDetailBeans = new ArrayList<>();
        LoginBean loginBean = LitePal.findLast(LoginBean.class);
        for (BillOrder_s billOrder : data) {
            SaleDetailBean saleDetailBean = new SaleDetailBean();
            saleDetailBean.setSpid(loginBean.getSpid());
            saleDetailBean.setSid(loginBean.getSid());
            saleDetailBean.setSaleid(saleid);
            if (sysUserBean != null) {
                saleDetailBean.setSalesid(sysUserBean.getUserid());
                saleDetailBean.setSalesname(sysUserBean.getName());
            }

            saleDetailBean.setProductid(billOrder.getProductDataBean().getProductid());
            saleDetailBean.setProductcode(billOrder.getProductDataBean().getBarcode());
            saleDetailBean.setProductno(billOrder.getProductDataBean().getCode());
            saleDetailBean.setProductname(billOrder.getProductDataBean().getName());
            saleDetailBean.setTypeid(billOrder.getProductDataBean().getTypeid());
            saleDetailBean.setName(billOrder.getProductDataBean().getTypename());
            saleDetailBean.setBrand(billOrder.getProductDataBean().getBrandname());
            saleDetailBean.setUnit(billOrder.getProductDataBean().getUnit());
            saleDetailBean.setSupid(billOrder.getProductDataBean().getVendorid());
            saleDetailBean.setSupname(billOrder.getProductDataBean().getVendorname());
            saleDetailBean.setSellprice(billOrder.getProductDataBean().getSellprice());
            // The unit paid price is the line amount divided by the quantity.
            saleDetailBean.setRrprice(CalcUtils.divideV2(billOrder.getRramt(), billOrder.getNum()));
            saleDetailBean.setColorname(billOrder.getProductDataBean().getColorname());
            saleDetailBean.setSizename(billOrder.getProductDataBean().getSizename());
            saleDetailBean.setSizeid(billOrder.getProductDataBean().getSizeid());
            saleDetailBean.setColorid(billOrder.getProductDataBean().getColorid());
            saleDetailBean.setInPromotion(billOrder.isInPromotion());
            saleDetailBean.setPresentation(billOrder.isPresentation());

            // Sales and type 3 keep quantity, amounts and discount positive. Every other type,
            // returns included, negates them.
            if (type == RECEIVE_MONEY || type == 3) {
                saleDetailBean.setSellamt(CalcUtils.multiplyV2(billOrder.getProductDataBean().getSellprice(), billOrder.getNum()));
                saleDetailBean.setRramt(billOrder.getRramt());
                saleDetailBean.setQty(billOrder.getNum());
                // The discount is the paid share of the list value as a whole percent, cut toward
                // zero by the cast. 27 paid for 3 pieces at 10 gives 90, and 26.99 gives 89.
                saleDetailBean.setDiscount((int) (billOrder.getRramt() / (billOrder.getNum() * billOrder.getProductDataBean().getSellprice()) * 100));
            } else {


                saleDetailBean.setSellamt(-CalcUtils.multiplyV2(billOrder.getProductDataBean().getSellprice(), billOrder.getNum()));
                saleDetailBean.setRramt(-billOrder.getRramt());
                saleDetailBean.setQty(-billOrder.getNum());
                saleDetailBean.setDiscount(-(int) (billOrder.getRramt() / (billOrder.getNum() * billOrder.getProductDataBean().getSellprice()) * 100));
            }

            // Return lines get presentflag 2, and all others get 0.
            if (type == RETURN_ORDER) {
                saleDetailBean.setPresentflag(2);
            } else {
                saleDetailBean.setPresentflag(0);
            }
            saleDetailBean.setSaleductamt(0);

            MemberDataBean memberDataBean = this.memberDataBean;
            double addpoint = 0;
            // Points accrue only when a member is attached and the pay way's point flag is 1, and
            // they are negated on a return; otherwise they stay 0. The member type is looked up
            // again for every line.
            if (null != memberDataBean) {
                MemberTypeDataBean memberTypeDataBean = LitePal.where("typeid=?", memberDataBean.getTypeid()).findFirst(MemberTypeDataBean.class);
                if (paywayDataBean.getPointflag() == 1) {
                    addpoint = GetMemberAddPointUtil.getMemberPoint(memberDataBean, memberTypeDataBean, billOrder.getProductDataBean(), billOrder.getRramt(), billOrder.getNum());
                    if (type == RETURN_ORDER) {
                        addpoint = -addpoint;

                    }
                }
            }
            LogUtils.e("addpoint:::" + addpoint);

            saleDetailBean.setAddpoint(addpoint);

            saleDetailBean.setSpecpriceflag(0);
            saleDetailBean.setBxxpxxflag(0);
            saleDetailBean.setProductfalg(0);
            saleDetailBean.setSaleno(0);
            saleDetailBean.setPricetype(billOrder.getProductDataBean().getPricetype());
            saleDetailBean.setLMWidth(0);
            saleDetailBean.setVipcardnum(0);
            saleDetailBeans.add(saleDetailBean);
        }
        return saleDetailBeans;
    }

    /**
     * With a member attached, reloads it by vipid so that the card dialog gets current data. Only
     * a zero retcode with data replaces the field and opens the dialog. A null body or a failed
     * call shows a toast and no dialog, and a non-zero code shows the server message. Without a
     * member the dialog opens straight away.
     */
    public void getMemberDataBean() {
        if (memberDataBean != null) {
            HttpUtil.getInstance().queryMemberV2(memberDataBean.getVipid(), new Callback<RootMemberDataBean<MemberDataBean>>() {
                @Override
                public void onResponse(Call<RootMemberDataBean<MemberDataBean>> call, Response<RootMemberDataBean<MemberDataBean>> response) {
                    if (response.body() == null) {
                        ToastUtils.showMessage("获取会员数据失败！");
                    } else if (response.body().getRetcode() == 0) {
                        if (null != response.body() && null != response.body().getData()) {
                            memberDataBean = response.body().getData();
                            LogUtils.e("查询最新会员数据:：：；" + new Gson().toJson(memberDataBean));
                            showVipCardPayDialog();
                        }
                    } else {
                        Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<RootMemberDataBean<MemberDataBean>> call, Throwable t) {
                    ToastUtils.showMessage("获取会员数据失败！");
                }
            });

        } else {
            showVipCardPayDialog();
        }
    }

    public void setMemberDataBean(MemberDataBean memberDataBean) {
        this.memberDataBean = memberDataBean;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sums member prices over the given lines for level 1, 2 or 3, using the sell price where the
     * level price is 0. A level price of 8 for 3 pieces adds 24, and a level price of 0 with a
     * sell price of 10 adds 30. Any other level adds 0 for each line.
     */
    private double getMemberPrice(ArrayList<BillOrder_s> outData, int levelflay) {
        double totalPrice = 0;
        for (BillOrder_s billOrder_s : outData) {
            double memberprice = 0;
            switch (levelflay) {
                case 1:
                    if (billOrder_s.getProductDataBean().getMprice1() != 0) {
                        memberprice = billOrder_s.getProductDataBean().getMprice1();
                    } else {
                        memberprice = billOrder_s.getProductDataBean().getSellprice();
                    }

                    break;
                case 2:
                    if (billOrder_s.getProductDataBean().getMprice2() != 0) {
                        memberprice = billOrder_s.getProductDataBean().getMprice2();
                    } else {
                        memberprice = billOrder_s.getProductDataBean().getSellprice();
                    }
                    break;
                case 3:
                    if (billOrder_s.getProductDataBean().getMprice3() != 0) {
                        memberprice = billOrder_s.getProductDataBean().getMprice3();
                    } else {
                        memberprice = billOrder_s.getProductDataBean().getSellprice();
                    }
                    break;
            }
            totalPrice += memberprice * billOrder_s.getNum();
        }
        return totalPrice;
    }

    /**
     * Looks up the member's type and prices the bill by its prefetype: 0 gives the list total, 1
     * the total times the discount percent, and 2 to 4 member price levels 1 to 3. Any other
     * prefetype starts from 0. When a type is found the result is capped at rramt, so a total of
     * 200 at 85 gives 170, or rramt if that is lower. With no type the list total is returned and
     * a toast asks for a new login.
     */
    public double getDiscount(Context context, MemberDataBean memberDataBean) {
        MemberTypeDataBean memberTypeDataBean = LitePal.where("typeid=?", memberDataBean.getTypeid()).findFirst(MemberTypeDataBean.class);
        double discountPrice = 0;
        if (memberTypeDataBean != null) {
            switch (memberTypeDataBean.getPrefetype()) {
                case 0:
                    discountPrice = totalPrice;
                    break;
                case 1:
                    discountPrice = totalPrice * memberTypeDataBean.getDiscount() / 100;
                    break;
                case 2:
                    discountPrice = getMemberPrice(data, 1);
                    break;
                case 3:
                    discountPrice = getMemberPrice(data, 2);
                    break;
                case 4:
                    discountPrice = getMemberPrice(data, 3);
                    break;
            }

            if (rramt < discountPrice) {
                discountPrice = rramt;
            }

        } else {
            discountPrice = totalPrice;
            Toast.makeText(context, "无会员类别资料，请重新登录", Toast.LENGTH_SHORT).show();
        }

        return discountPrice;
    }


    public SysUserBean getSysUserBean() {
        return sysUserBean;
    }

    public void setSysUserBean(SysUserBean sysUserBean) {
        this.sysUserBean = sysUserBean;
    }


    /**
     * Opens the member card dialog for the amount due and keeps it in memberPayDialog so that
     * member scans can update it. On payment, rramt becomes the card amount plus
     * wipezero_statistics, which is non-zero only after a manual wipe in whole-bill mode: a card
     * amount of 99.50 plus 0.50 wiped gives 100.
     */
    public void showVipCardPayDialog() {
        memberPayDialog = new MemberPay_sDialog(hasWipezero, this, totalPrice, GetNorNum.getNormalAmount(payMoney-changeMoney, 2), data, type, tempBillno, memberDataBean, new MemberPayCallback() {
            @Override
            public void returnData(String billno, MemberDataBean memberDataBean, double rramt) {
                setMemberDataBean(memberDataBean);
                payMoney = rramt;
                SelloutsActivity.this.rramt = payMoney + wipezero_statistics;
                pay(SelloutsActivity.this, PaywayEmu.MEMBER_CARD.getPayid(), type);
            }

            @Override
            public void cashPayAsk(String billno, MemberDataBean memberDataBean, final double rramt) {
                new TipsDialog(SelloutsActivity.this, "余额不足，是否使用其他支付？", new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void O) {
                    }

                    @Override
                    public void cancel() {
                    }
                }).show();
            }
        });
        memberPayDialog.show();
    }

    /**
     * Sends the coupon number, the current rramt and billno as a one-element JSON array. The
     * progress dialog is closed whether the call succeeds or fails.
     */
    public void couponVerify(String fno){
        RetrofitApi.getApi()
                .couponVerify(getData(fno, rramt + "", billno))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<RootDataBean<Object>>() {
                    @Override
                    public void onSuccess(RootDataBean<Object> response) {
                        context.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        context.dismissCustomDialog();
                    }
                });
    }

    /**
     * Puts the three values in a map, logs each one, serialises the map with Gson and wraps it in
     * brackets, giving a body of the form [{...}].
     */
    private String getData(String fno, String amt,String billno) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("fno", fno);
        map.put("amt", amt);
        map.put("billno", billno);
        for (String key : map.keySet()) {
            LogUtils.d("---"+key+"------>>>"+map.get(key));
        }
        return "[" + new Gson().toJson(map) + "]";
    }


    /**
     * Reports resume and pause to the Umeng analytics SDK, so that the time spent on this screen
     * is tracked.
     */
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

    /**
     * Back leaves the screen only when showingDialog returns false.
     */
    @Override
    public void onBackPressed() {
        if (!showingDialog()) {
            super.onBackPressed();
        }
    }

}
