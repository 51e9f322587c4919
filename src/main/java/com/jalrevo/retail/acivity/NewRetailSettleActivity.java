/*
 * Runs checkout for a retail sale or a return. It takes the product lines, promotion gifts,
 * salesperson, member and mode from the Intent, applies the configured rounding, and lets the
 * cashier wipe off extra change and pay by cash through dialogs. pay() then turns the shared
 * amount fields (totalPrice, rramt, rramt_pre, payMoney, changeMoney, wipezero) into master,
 * detail and payment rows. It saves a pay-flow record on a background thread and uploads the sale.
 * After a good upload it refreshes the member and goes on to printing. The dialog callbacks and
 * pay() all read and write these same fields, so the order of the steps matters.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.callback.UserEmpowerReturnListener;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.RetailSaleEvent;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.LoginBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.MemberTypeDataBean;
import com.jalrevo.module.PayUploadBean;
import com.jalrevo.module.PaywayEmu;
import com.jalrevo.module.ReturnBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.RootMemberDataBean;
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SaleMasterBean;
import com.jalrevo.module.SalePaywayBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.retail.adapter.NewRetailSettleAdapter;
import com.jalrevo.retail.dialog.NewInputMoneyPayDialog;
import com.jalrevo.retail.dialog.WipeZeroDialog;
import com.jalrevo.retail.util.GetMemberAddPointUtil;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.GetSaleIdUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SysWipezeroUtil;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.MobilePayDialog;
import com.jalrevo.view.dialog.RefundInputMoneyPayDialog;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewRetailSettleActivity extends YunBaseActivity {

    /**
     * Every line shown on this screen: the passed products followed by any promotion gifts.
     * Rounding mutates these items in place, and each item becomes one detail row in
     * setDetailData.
     */
    public ArrayList<ProductBean> data = new ArrayList<>();
    public NewRetailSettleAdapter adapter;
    private List<ProductBean> products;
    private List<ProductBean> promotionSends;
    public static final int WX_SCAN_PAY = 0;
    public static final int ALI_SCAN_PAY = 1;
    /**
     * Request code used when the scanner activity is opened from the WeChat or Alipay icons.
     */
    public static final int REQUEST_SCAN_CODE_PAYMENT_ = 2;
    public static final int REQUEST_SCAN_MEMBER = 1;
    /**
     * Mode values for type. pay() and setDetailData also treat a type of 3 as a sale. Any other
     * value goes through the negated return path.
     */
    public static final int RECEIVE_MONEY = 1;
    public static final int RETURN_ORDER = 2;
    private MobilePayDialog mobilePayDialog;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.billOrderRecyclerView)
    RecyclerView billOrderRecyclerView;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_ali)
    ImageView iv_ali;
    @BindView(R.id.iv_vip_card)
    ImageView iv_vip_card;
    @BindView(R.id.iv_other_way)
    ImageView iv_other_way;
    @BindView(R.id.iv_cash)
    ImageView iv_cash;
    @BindView(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @BindView(R.id.rl_ali)
    RelativeLayout rl_ali;
    @BindView(R.id.rl_vip_card)
    RelativeLayout rl_vip_card;
    @BindView(R.id.rl_other_way)
    RelativeLayout rl_other_way;
    @BindView(R.id.ll_discount_amount)
    LinearLayout ll_discount_amount;
    @BindView(R.id.tv_discount_amount)
    TextView tv_discount_amount;
    @BindView(R.id.ll_wipe_zero)
    LinearLayout ll_wipe_zero;
    @BindView(R.id.tv_wipe_amount)
    TextView tv_wipe_amount;
    @BindView(R.id.memoEditText)
    EditText memoEditText;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.ll_container_1)
    LinearLayout ll_container_1;
    @BindView(R.id.constraintLayout4)
    ConstraintLayout constraintLayout4;
    @BindView(R.id.tv_received_money)
    TextView tv_received_money;
    @BindView(R.id.collectTotalTextView)
    TextView collectTotalTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.totalNumTextView)
    TextView totalNumTextView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    /**
     * Settlement mode read from the Intent. It defaults to RECEIVE_MONEY when the extra is
     * missing.
     */
    private int type;
    MemberDataBean memberDataBean;
    private SysUserBean sysUserBean;
    private PayWayBean payWayBean;
    public String billno;
    public String tempBillno;
    public String memo;
    private String saleid;
    private String fno;
    private int id;
    /**
     * Gross amount: the sum of sellprice times qty over data, set in disposeSysSwipe.
     */
    public double totalPrice;
    /**
     * Receivable after system rounding. In per-item rounding mode, a manual wipe also lowers it.
     */
    public double rramt;
    /**
     * Receivable right after system rounding. Manual wipes are always worked out from this value,
     * so repeating a wipe replaces the earlier one instead of adding to it.
     */
    public double rramt_pre;
    /**
     * Amount the customer hands over. It starts equal to the receivable, and the pay dialogs raise
     * it by the change.
     */
    public double payMoney;
    public double changeMoney;
    public double discount;
    private double couponAmt;
    private double reducePrice;
    /**
     * Total wiped amount. wipezero_1 is the part from system rounding and wipezero_2 the part
     * entered by hand; in whole-order mode wipezero is their sum.
     */
    public double wipezero;
    public double wipezero_1;
    public double wipezero_2;
    private boolean hasWipezero = false;
    /**
     * Counts taps on the WeChat and Alipay icons.
     */
    public int mobilePaytimes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_retail_settle);
        ButterKnife.bind(this);
        // Intent data must be read first, because initViews reads type. initRecycler must come
        // before initData, because disposeSysSwipe pushes data into the adapter.
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    /**
     * Launches this screen. MemberDataBean is read back with getParcelableExtra, so it travels as
     * a Parcelable. The product lists and SysUserBean are read back as Serializable.
     */
    public static void startActivity(YunBaseActivity context, ArrayList<ProductBean> products, ArrayList<ProductBean> promotionSends, SysUserBean sysUserBean, MemberDataBean memberDataBean, int type) {
        Intent intent = new Intent(context, NewRetailSettleActivity.class);
        intent.putExtra("products", products);
        intent.putExtra("promotionSends", promotionSends);
        intent.putExtra("sysUserBean", sysUserBean);
        intent.putExtra("memberDataBean", memberDataBean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void initData() {
        //系统小票抹零
        disposeSysSwipe();
        setData();
        totalTextView.setText("￥" + totalPrice);
        // Shows the number of lines in data, gifts included, not the summed quantity.
        totalNumTextView.setText("合计:" + data.size());
        // Cleared here; pay() fills it with the next ticket number before it is used in the
        // voucher check.
        billno = "";
        // Passed to NewInputMoneyPayDialog when a payment dialog is opened.
        tempBillno = BYCMAppliction.getInstance().getTempBillno();
    }

    /**
     * Refreshes the wipe, discount and pending-amount labels from the current fields. It runs once
     * at start and again after each manual wipe.
     */
    private void setData() {
        tv_wipe_amount.setText("¥ " + wipezero);
        // Whole-order rounding mode: rramt already has the system wipe removed, so the discount
        // label is simply gross minus receivable. For example, gross 100 with a rounded receivable
        // of 88 shows 12.
        if (!SpHelpUtils.getRoundMoneyWay()) {
            reducePrice = GetNorNum.getNormalAmount(totalPrice - rramt, 2);
        } else {
            // Per-item rounding mode: disposeSysSwipe sets wipezero to 0 here, so this also works
            // out to gross minus receivable unless wipezero changes elsewhere.
            reducePrice = GetNorNum.getNormalAmount(totalPrice - rramt - wipezero, 2);
        }
        tv_discount_amount.setText("￥" + reducePrice);
        if (type == RECEIVE_MONEY) {
            // Pending amount is payMoney minus changeMoney. Before any payment, changeMoney is 0,
            // so this is the receivable less any manual wipe.
            collectTotalTextView.setText("待收金额：\t" + GetNorNum.getNormalAmount(payMoney - changeMoney, 2) + "￥");
        } else {
            collectTotalTextView.setText("待退金额：\t" + GetNorNum.getNormalAmount(payMoney - changeMoney, 2) + "￥");
        }
    }

    private void initViews() {
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        if (type == RECEIVE_MONEY) {
            titleTextView.setText("结算");
        } else {
            titleTextView.setText("退货结算");
            rl_wechat.setVisibility(View.GONE);
            rl_ali.setVisibility(View.GONE);
            rl_vip_card.setVisibility(View.GONE);
            rl_other_way.setVisibility(View.GONE);
        }
    }

    private void initIntentData() {
        // The products extra must be present, because addAll is called on it directly.
        // promotionSends is optional and is appended after the products.
        products = (List<ProductBean>) getIntent().getSerializableExtra("products");
        data.addAll(products);
        promotionSends = (List<ProductBean>) getIntent().getSerializableExtra("promotionSends");
        if (promotionSends != null && promotionSends.size() > 0) {
            data.addAll(promotionSends);
        }
        sysUserBean = (SysUserBean) getIntent().getSerializableExtra("sysUserBean");
        memberDataBean = getIntent().getParcelableExtra("memberDataBean");
        type = getIntent().getIntExtra("type", RECEIVE_MONEY);
    }

    private void initRecycler() {
        // Starts with no rows; disposeSysSwipe fills the list through addList once the amounts are
        // computed.
        adapter = new NewRetailSettleAdapter(this, null);
        billOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        billOrderRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.backImageView, R.id.iv_wechat, R.id.iv_ali, R.id.iv_vip_card, R.id.iv_cash, R.id.ll_wipe_zero})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.iv_wechat:
                // The WeChat and Alipay icons behave the same way here. The scanner opens only
                // when the SCAN_TYPE preference is SCAN_ACTIVE, which is also the default.
                mobilePaytimes++;
                if (SharedPreferencesUtil.getString("SCAN_TYPE", "SCAN_ACTIVE").equals("SCAN_ACTIVE")) {
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
                }
                break;
            case R.id.iv_ali:
                mobilePaytimes++;
                if (SharedPreferencesUtil.getString("SCAN_TYPE", "SCAN_ACTIVE").equals("SCAN_ACTIVE")) {
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
                }
                break;
            case R.id.iv_vip_card:
                getMemberDataBean();
                break;
            case R.id.iv_cash:
                if (type == RETURN_ORDER) {
                    // Offers the current pending amount, rounded to 2 decimals. A return uses the
                    // refund dialog and a sale uses the normal payment dialog.
                    refundDialogShow(GetNorNum.getNormalAmount(payMoney - changeMoney, 2), PaywayEmu.CASH.getPayid(), "现金");
                } else {
                    payDialogShow(GetNorNum.getNormalAmount(payMoney - changeMoney, 2), PaywayEmu.CASH.getPayid(), "现金");
                }
                break;
            case R.id.ll_wipe_zero:
                // A manual wipe is allowed only when the cashier has the wipe-zero flag; otherwise
                // an authorization dialog with code 5 is shown instead.
                if (CashFlagUtils.getCashSwipeZeroFlag()) {
                    // The wipe dialog is given rramt_pre as its base. The callback's first element
                    // is the amount to wipe, and setData then refreshes the labels.
                    new WipeZeroDialog(this, rramt_pre, data -> {
                        disposeHandSwipe(data[0]);
                        setData();
                    }).show();
                } else {
                    new UserEmpowerDialog(this, 5, new UserEmpowerReturnListener() {
                        @Override
                        public void userEmpower(boolean hasEmpower) {
                        }
                    }).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the latest member record before the member-card dialog opens, so the dialog works
     * with current data. Without a member, the dialog opens at once.
     */
    public void getMemberDataBean() {
        if (memberDataBean != null) {
            //获取当前会员的最新数据
            HttpUtil.getInstance().queryMemberV2(memberDataBean.getVipid(), new retrofit2.Callback<RootMemberDataBean<MemberDataBean>>() {
                @Override
                public void onResponse(Call<RootMemberDataBean<MemberDataBean>> call, Response<RootMemberDataBean<MemberDataBean>> response) {
                    // A missing body and a network failure both show the same message. A non-zero
                    // retcode shows the server's own message, and the dialog is not opened.
                    if (response.body() == null) {
                        ToastUtils.showMessage("获取会员数据失败！");
                    } else if (response.body().getRetcode() == 0) {
                        if (response.body() != null && response.body().getData() != null) {
                            memberDataBean = response.body().getData();
                            LogUtils.e("查询最新会员数据:：；" + new Gson().toJson(memberDataBean));
                            showVipCardPayDialog();
                        }
                    } else {
                        ToastUtils.showMessage(response.body().getRetmsg());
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

    /**
     * 系统抹零，计算抹零金额和应收金额
     */
    public void disposeSysSwipe() {
        // Sum of each item's finalPrice (the price after discounts), despite the name.
        // totalPrice_discount collects the gross sellprice times qty.
        double sys_wipeZeroAmt = 0;
        double totalPrice_discount = 0;
        double afterMoney = 0;
        for (ProductBean productBean : data) {
            sys_wipeZeroAmt = CalcUtils.add2(sys_wipeZeroAmt, productBean.getFinalPrice());
            totalPrice_discount = CalcUtils.add2(totalPrice_discount, CalcUtils.multiplyV2(productBean.getSellprice(), productBean.getQty()));
        }
        // Whole-order mode rounds the order total once. The setting picks the rule: 0 keeps the
        // total, 1 and 2 round to the dime or the yuan as the code's notes say, and 3 and 4 cut
        // down to the dime or the yuan.
        if (!SpHelpUtils.getRoundMoneyWay()) {
            String roundMoneyValue = SpHelpUtils.getRoundMoneyValue();
            switch (roundMoneyValue) {
                case "0":
                    afterMoney = sys_wipeZeroAmt;
                    break;
                case "1":
                    //四舍5入到1角
                    afterMoney = GetNorNum.getNormalAmount(sys_wipeZeroAmt, 1);
                    break;
                case "2":
                    //四舍5入到1元
                    afterMoney = GetNorNum.getNormalAmount(sys_wipeZeroAmt, 0);
                    break;
                case "3":
                    //直接修改成1角
                    afterMoney = GetNorNum.getNormalAmountDown(sys_wipeZeroAmt, 1);
                    break;
                case "4":
                    //直接修改成1元
                    afterMoney = GetNorNum.getNormalAmountDown(sys_wipeZeroAmt, 0);
                    break;
                default:
                    break;
            }
            //抹零金额
            wipezero = wipezero_1 = CalcUtils.sub2(sys_wipeZeroAmt, afterMoney);
        } else {
            // Per-item mode rounds each line's finalPrice with the same settings. The receivable
            // is then the sum of the rounded lines, and no separate wipe amount is kept.
            afterMoney = 0;
            for (ProductBean productBean : data) {
                String roundMoneyValue = SpHelpUtils.getRoundMoneyValue();
                switch (roundMoneyValue) {
                    case "1":
                        //四舍5入到1角
                        productBean.setFinalPrice(GetNorNum.getNormalAmount(productBean.getFinalPrice(), 1));
                        break;
                    case "2":
                        //四舍5入到1元
                        productBean.setFinalPrice(GetNorNum.getNormalAmount(productBean.getFinalPrice(), 0));
                        break;
                    case "3":
                        //直接修改成1角
                        productBean.setFinalPrice(GetNorNum.getNormalAmountDown(productBean.getFinalPrice(), 1));
                        break;
                    case "4":
                        //直接修改成1元
                        productBean.setFinalPrice(GetNorNum.getNormalAmountDown(productBean.getFinalPrice(), 0));
                        break;
                    default:
                        break;
                }
                //抹零后的实收金额
                productBean.setInitFinalPrice(productBean.getFinalPrice());
                afterMoney = CalcUtils.add2(afterMoney, productBean.getFinalPrice());
            }
            wipezero = 0;
        }
        // All amount fields start from the same base. rramt and rramt_pre are equal and payMoney
        // is the full receivable until the cashier wipes or pays.
        totalPrice = totalPrice_discount;
        rramt = rramt_pre = afterMoney;
        payMoney = afterMoney;
        // Hands the mutated items to the adapter, which is why initRecycler must run first.
        adapter.addList(data);
    }

    /**
     * 手动抹零
     */
    private void disposeHandSwipe(double swipeAmt) {
        // Whole-order mode: the manual amount is added on top of the system wipe, and only
        // payMoney drops; rramt keeps the system-rounded receivable. Because both are worked out
        // from wipezero_1 and rramt, a second wipe replaces the first.
        if (!SpHelpUtils.getRoundMoneyWay()) {
            wipezero = wipezero_1 + swipeAmt;
            wipezero_2 = swipeAmt;
            payMoney = CalcUtils.sub2(rramt, swipeAmt);
        } else {
            // Per-item mode: the receivable itself is lowered from rramt_pre, and the wipe is then
            // spread over the lines.
            payMoney = rramt = CalcUtils.sub2(rramt_pre, swipeAmt);
            // The copy list holds the same item objects, so setFinalPrice below changes the items
            // in data too.
            ArrayList<ProductBean> arrayList = new ArrayList<>(data);
            //排序
            Collections.sort(arrayList, (o1, o2) -> Double.compare(o1.getFinalPrice(), o2.getFinalPrice()));
            double prepaidamtAll = 0;
            //按实收比例把抹零金额分摊到各商品，最后一项取余数
            for (int i = 0; i < arrayList.size(); i++) {
                // Each line's share is its price over rramt_pre. For example, with a base of 30,
                // lines of 10 and 20 and a wipe of 3, the first line's share is about 0.33, so it
                // loses about 1. The last line takes the remaining 2, leaving 9 and 18, which sum
                // to the new receivable of 27.
                Double prepaidamt = CalcUtils.divideV2(arrayList.get(i).getFinalPrice(), rramt_pre);
                if (i != arrayList.size() - 1) {
                    Double afterMoneyOfone = CalcUtils.multiplyV2(swipeAmt, prepaidamt);
                    arrayList.get(i).setFinalPrice(CalcUtils.sub2(arrayList.get(i).getInitFinalPrice(), afterMoneyOfone));
                    prepaidamtAll += afterMoneyOfone;
                } else {
                    arrayList.get(i).setFinalPrice(CalcUtils.sub2(arrayList.get(i).getInitFinalPrice(), CalcUtils.sub2(swipeAmt, prepaidamtAll)));
                }
            }
        }
        adapter.refreshData();
    }

    /**
     * The rramt parameter is the pending amount passed in and hides the field of the same name.
     * The dialog returns the change, and the amount tendered becomes pending plus change before
     * pay() runs.
     */
    public void refundDialogShow(double rramt, final String cash, String paytype) {
        new RefundInputMoneyPayDialog(this, rramt, new ReturnDataCallBack<Double>() {
            @Override
            public void returnData(Double money) {
                changeMoney = money;
                payMoney = rramt + money;
                pay(NewRetailSettleActivity.this, cash, type);
            }
        }, paytype).show();
    }

    public void payDialogShow(double rramt, final String cash, String paytype) {
        new NewInputMoneyPayDialog(this, rramt, new ReturnDataCallBack<ReturnBean>() {
            @Override
            public void returnData(ReturnBean returnBean) {
                // When paytype is the voucher label, the voucher value is subtracted from the
                // amount due. If something is still owed, couponAmt and fno are kept for later and
                // nothing is saved yet. If the voucher covers the whole amount, payMoney becomes 0
                // and the sale is saved at once.
                if (paytype.equals("购物券")) {
                    ll_container.setVisibility(View.VISIBLE);
                    ll_container_1.setVisibility(View.VISIBLE);
                    constraintLayout3.setBackgroundResource(R.drawable.white_bg);
                    tv_received_money.setText("" + returnBean.getChangeMoney());
                    payMoney = rramt - returnBean.getChangeMoney();
                    if (payMoney > 0) {
                        couponAmt = returnBean.getChangeMoney();
                        fno = returnBean.getFno();
                    } else {
                        payMoney = 0;
                        pay(NewRetailSettleActivity.this, cash, type);
                    }
                } else {
                    // Any other method stores the returned change and records the amount tendered
                    // as due plus change. For example, due 27 with change 3 records 30.
                    changeMoney = returnBean.getChangeMoney();
                    payMoney = rramt + changeMoney;
                    pay(NewRetailSettleActivity.this, cash, type);
                }
            }
        }, paytype, tempBillno).show();
    }

    /**
     * Saves and uploads one sale or return from the current amount fields. payid picks the payment
     * method. params[0], when given, is a trade number stored on the payment row and on the master
     * row.
     */
    public void pay(final NewRetailSettleActivity context, String payid, int type, String... params) {
        String showTicket = BYCMAppliction.getInstance().getNextTicket().showTicket;
        //临时存储
        billno = showTicket;
        if (couponAmt > 0) {
            //验证代金卡
            couponVerify(fno);
        }
        //使用EventBus通知收银页面
        EventBus.getDefault().post("CollectMoneyMainActivity");
        //保存付款信息
        saleid = GetSaleIdUtil.getSaleId();
        List<PayWayBean> payWayBeans = PayWayDaoHelper.queryByPayName(payid);
        // Without a matching payment method, nothing is saved and the cashier is asked to log in
        // again.
        if (null != payWayBeans && payWayBeans.size() > 0) {
            payWayBean = payWayBeans.get(0);
            SalePaywayBean salePaywayBean = new SalePaywayBean();
            salePaywayBean.setId(id);
            salePaywayBean.setSaleid(saleid);
            salePaywayBean.setPayid(payWayBean.getPayid());
            salePaywayBean.setPayname(payWayBean.getName());
            salePaywayBean.setRate(payWayBean.getRate());
            if (memberDataBean != null) {
                salePaywayBean.setVipnowmoney(memberDataBean.getNowmoney());
            }
            double temprramt;
            // With system wipe mode 0, the wipe is taken out of the receivable here and recorded
            // as its own payment row below. In other modes, a voucher amount is taken out instead.
            if (SysWipezeroUtil.getSysWipezeroMode().equals("0")) {
                temprramt = rramt - wipezero;
            } else {
                if (couponAmt > 0) {
                    temprramt = rramt - couponAmt;
                } else {
                    temprramt = rramt;
                }
            }
            // Sales (type 1 or 3) record positive amounts. Every other type is recorded with
            // negated amounts, which is how returns are stored.
            if (type == RECEIVE_MONEY || type == 3) {
                salePaywayBean.setPayamt(payMoney);
                salePaywayBean.setRramt(temprramt);
                salePaywayBean.setChangeamt(changeMoney);
                salePaywayBean.setFaceamt(payMoney);
            } else {
                salePaywayBean.setPayamt(-payMoney);
                salePaywayBean.setRramt(-temprramt);
                salePaywayBean.setChangeamt(-changeMoney);
                salePaywayBean.setFaceamt(-payMoney);
            }
            SaleMasterBean saleMasterBean = new SaleMasterBean();
            if (params != null && params.length > 0) {
                LogUtils.e("parmas：：" + params[0]);
                salePaywayBean.setWxtrade(params[0]);
                saleMasterBean.setTradeno(params[0]);
            }

            //订单基本信息
            saleMasterBean.setShowamt(totalPrice);
            // Store ids are kept as strings in preferences; a value that is not a number makes
            // parseInt throw.
            saleMasterBean.setSpid(Integer.parseInt(SharedPreferencesUtil.getString("PARENTSTOREID", "0")));
            saleMasterBean.setSid(Integer.parseInt(SharedPreferencesUtil.getString("STOREID", "0")));
            saleMasterBean.setSaleid(saleid);
            saleMasterBean.setBillno(showTicket);
            saleMasterBean.setBilldate(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss.SSS"));
            saleMasterBean.setCashid(SpHelpUtils.getUserId());
            saleMasterBean.setCashname(SpHelpUtils.getUserName());
            saleMasterBean.setSysmobile(SpHelpUtils.getUserMobile());
            if (memberDataBean != null) {
                saleMasterBean.setVipid(memberDataBean.getVipid());
                saleMasterBean.setVipname(memberDataBean.getVipname());
                saleMasterBean.setVipno(memberDataBean.getVipno());
                saleMasterBean.setVipmobile(memberDataBean.getMobile());
            }
            String machNo = SpHelpUtils.getCurrentMachNo();
            saleMasterBean.setMachno(machNo);
            double sysWipezeroAmt;
            if (SysWipezeroUtil.getSysWipezeroMode().equals("0")) {
                // Discount amount is gross minus receivable, with the wipe also taken out outside
                // mode 0.
                sysWipezeroAmt = totalPrice - rramt;
            } else {
                sysWipezeroAmt = totalPrice - rramt - wipezero;
            }
            if (type == RECEIVE_MONEY || type == 3) {
                //销售
                saleMasterBean.setDiscountamt(sysWipezeroAmt);
                // A zero gross amount would divide by zero, so the discount percentage is forced
                // to 0. Otherwise, for example, a receivable of 88 on a gross of 100 gives 88.0.
                if (totalPrice == 0) {
                    saleMasterBean.setDiscount(0);
                } else {
                    saleMasterBean.setDiscount(GetNorNum.getNormalAmount(rramt / totalPrice * 100, 2));
                }
                saleMasterBean.setRemoveZero(wipezero);
                saleMasterBean.setAmt(rramt);
                saleMasterBean.setPayment(payMoney);
                saleMasterBean.setChange(changeMoney);
                saleMasterBean.setRoundamt(wipezero);
                saleMasterBean.setRetailamt(totalPrice);
                //待收金额
                saleMasterBean.setDueinamt(0);
            } else {
                //退货
                saleMasterBean.setBillflag(1);
                saleMasterBean.setBillno(showTicket);
                saleMasterBean.setDiscountamt(-sysWipezeroAmt);
                if (totalPrice == 0) {
                    saleMasterBean.setDiscount(0);
                } else {
                    saleMasterBean.setDiscount(-GetNorNum.getNormalAmount(rramt / totalPrice * 100, 2));
                }
                saleMasterBean.setRemoveZero(-wipezero);
                saleMasterBean.setAmt(-rramt);
                saleMasterBean.setPayment(-payMoney);
                saleMasterBean.setChange(-changeMoney);
                saleMasterBean.setRoundamt(-wipezero);
                saleMasterBean.setRetailamt(-totalPrice);
                //待退金额
                saleMasterBean.setDueinamt(0);
            }
            List<PayWayBean> wipezeroWay = PayWayDaoHelper.queryByPayName(PaywayEmu.WIPE_ZERO.getPayid());
            SalePaywayBean wipezeroPayWay = null;
            // A separate wipe-zero payment row is added only when that method exists, the system
            // wipe mode is 0 and there is a non-zero wipe. Its sign depends only on whether type
            // equals RECEIVE_MONEY.
            if (wipezeroWay != null && wipezeroWay.size() > 0 && SysWipezeroUtil.getSysWipezeroMode().equals("0")) {
                PayWayBean payWayBean = wipezeroWay.get(0);
                if (wipezero != 0) {
                    //抹零
                    wipezeroPayWay = new SalePaywayBean();
                    wipezeroPayWay.setId(id);
                    wipezeroPayWay.setSaleid(saleid);
                    wipezeroPayWay.setPayid(payWayBean.getPayid());
                    wipezeroPayWay.setPayname(payWayBean.getName());
                    wipezeroPayWay.setRate(payWayBean.getRate());
                    if (type == RECEIVE_MONEY) {
                        wipezeroPayWay.setPayamt(wipezero);
                        wipezeroPayWay.setRramt(wipezero);
                        wipezeroPayWay.setFaceamt(wipezero);
                    } else {
                        wipezeroPayWay.setPayamt(-wipezero);
                        wipezeroPayWay.setRramt(-wipezero);
                        wipezeroPayWay.setFaceamt(-wipezero);
                    }
                }
            }
            List<PayWayBean> benefitWay = PayWayDaoHelper.queryByPayName(PaywayEmu.BENEFIT.getPayid());
            SalePaywayBean benefitPayWay = null;
            // A benefit payment row is added when a voucher amount is pending and that method is
            // set up.
            if (null != benefitWay && benefitWay.size() > 0 && couponAmt > 0) {
                PayWayBean payWayBean = benefitWay.get(0);
                benefitPayWay = new SalePaywayBean();
                benefitPayWay.setId(id);
                benefitPayWay.setSaleid(saleid);
                benefitPayWay.setPayid(payWayBean.getPayid());
                benefitPayWay.setPayname(payWayBean.getName());
                benefitPayWay.setRate(payWayBean.getRate());
                if (type == RECEIVE_MONEY) {
                    benefitPayWay.setPayamt(couponAmt);
                    benefitPayWay.setRramt(couponAmt);
                    benefitPayWay.setFaceamt(couponAmt);
                }
            }
            // Payment rows in order: the chosen method first, then the wipe row, then the benefit
            // row.
            final ArrayList<SalePaywayBean> list = new ArrayList<>();
            list.add(salePaywayBean);
            if (null != wipezeroPayWay) {
                list.add(wipezeroPayWay);
            }
            if (null != benefitPayWay) {
                list.add(benefitPayWay);
            }
            saleMasterBean.setMemo(memo);
            saleMasterBean.setSaletype(3);
            saleMasterBean.setMakedataflag(0);
            saleMasterBean.setUpflag(0);
            saleMasterBean.setStatus(1);
            saleMasterBean.setCreatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"));
            saleMasterBean.setUpdatetime(DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"));
            saleMasterBean.setUserid(SharedPreferencesUtil.getString("USERID", ""));
            // setDetailData needs saleid and payWayBean, both of which are set earlier in this
            // method.
            final ArrayList<SaleDetailBean> saleDetailBeanArrayList = setDetailData();
            ArrayList<PayUploadBean> bputlist = new ArrayList<>();
            PayUploadBean payUploadBean = new PayUploadBean();
            PayFlowBean payFlowBean = new PayFlowBean();
            payUploadBean.setId(saleMasterBean.getId());
            ArrayList<SaleMasterBean> masterBeanArrayList = new ArrayList<>();
            masterBeanArrayList.add(saleMasterBean);
            payUploadBean.setSaleMasterBean(masterBeanArrayList);
            payUploadBean.setSaleDetailBean(saleDetailBeanArrayList);
            payUploadBean.setSalePaywayBean(list);
            bputlist.add(payUploadBean);
            // The upload body wraps the single payload in a one-element JSON array. The local
            // pay-flow record stores the bare object.
            String json = new Gson().toJson(bputlist);
            long currentTimeMillis = System.currentTimeMillis();
            String time = TimeUtils.getTimeByFormat(currentTimeMillis, TimeUtils.yyyy_MM_dd_HH_mm_ss);
            payFlowBean.setData(new Gson().toJson(payUploadBean));
            payFlowBean.setCreateTime(currentTimeMillis);
            payFlowBean.setCreateTimeStr(time);
            payFlowBean.setCashMan(SpHelpUtils.getUserName());
            payFlowBean.setCashId(SpHelpUtils.getUserId());
            payFlowBean.setSaleId(showTicket);
            payFlowBean.setSaleFlag("1");
            payFlowBean.setAmt(rramt);
            payFlowBean.setClerkName(sysUserBean != null ? sysUserBean.getName() : "");
            payFlowBean.setMemberName(memberDataBean == null ? "" : memberDataBean.getVipname());
            payFlowBean.setMemberCardNum(memberDataBean == null ? "" : memberDataBean.getVipno());
            payFlowBean.setMemberId(memberDataBean == null ? "" : memberDataBean.getVipid());
            payFlowBean.setPhone(memberDataBean == null ? "" : memberDataBean.getMobile());
            // The flow starts as not uploaded and not returnable.
            payFlowBean.setCanReturnFlag("0");
            payFlowBean.setHasUploadFlag("0");
            String payNames = "";
            for (int i = 0; i < list.size(); i++) {
                if (i != list.size() - 1) {
                    payNames += list.get(i).getPayname();
                } else {
                    payNames += list.get(i).getPayname() + ",";
                }
            }
            payFlowBean.setPayName(payNames);
            // The local insert runs on an IO thread. The upload starts on the main thread, and
            // only when the insert reports success.
            Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                boolean b = PayFlowDaoHelper.insertOne(payFlowBean);
                emitter.onNext(b);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YunObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean response) {
                            if (response) {
                                LogUtils.e("支付成功上传数据:::" + json);
                                showCustomDialog("结算中...");
                                HttpUtil.getInstance().uploadSaleData(json, new Callback<RootDataListBean<Object>>() {

                                    @Override
                                    public void onResponse(Call<RootDataListBean<Object>> call, Response<RootDataListBean<Object>> response) {
                                        // On a missing body, a server error or a network failure,
                                        // the saved flow is posted on EventBus and the screen
                                        // closes without printing.
                                        if (response.body() == null) {
                                            dismissCustomDialog();
                                            Toast.makeText(context, "支付上传资料失败", Toast.LENGTH_SHORT).show();
                                            EventBus.getDefault().post(payFlowBean);
                                            finish();
                                            return;
                                        }
                                        String data = new Gson().toJson(response.body().getData());
                                        LogUtils.e("上传结果返回:" + data);
                                        WriteErrorLogUtils.writeErrorLog(NewRetailSettleActivity.this, null, "YzmSvr/sale/androidSaleFlow",
                                                "data:::" + data, response.body().getRetmsg() + "(SelloutsActivity中uploadSaleFlow方法)");
                                        if (response.body().getRetcode() == 0) {
                                            // On success, the app waits 1.5 seconds, announces the
                                            // completed sale, and then refreshes the member before
                                            // printing. The progress dialog stays open until the
                                            // member query answers.
                                            UIUtils.postDelayed(() -> {
                                                EventBus.getDefault().post(new RetailSaleEvent());
                                                if (memberDataBean != null) {
                                                    HttpUtil.getInstance().queryMemberV2(memberDataBean.getVipid(), new retrofit2.Callback<RootMemberDataBean<MemberDataBean>>() {
                                                        @Override
                                                        public void onResponse(Call<RootMemberDataBean<MemberDataBean>> call, Response<RootMemberDataBean<MemberDataBean>> response) {
                                                            dismissCustomDialog();
                                                            if (response.body() == null) {
                                                                finish();
                                                            } else if (response.body().getRetcode() == 0) {
                                                                if (response.body() != null && response.body().getData() != null) {
                                                                    memberDataBean = response.body().getData();
                                                                    LogUtils.e("查询最新会员数据:：；" + new Gson().toJson(memberDataBean));
                                                                    canPrint(list, saleDetailBeanArrayList, saleMasterBean);
                                                                }
                                                            } else {
                                                                Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<RootMemberDataBean<MemberDataBean>> call, Throwable t) {
                                                            finish();
                                                            dismissCustomDialog();
                                                        }
                                                    });
                                                } else {
                                                    dismissCustomDialog();
                                                    canPrint(list, saleDetailBeanArrayList, saleMasterBean);
                                                }
                                            }, 1500);
                                        } else {
                                            dismissCustomDialog();
                                            Toast.makeText(context, response.body().getRetmsg(), Toast.LENGTH_SHORT).show();
                                            EventBus.getDefault().post(payFlowBean);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<RootDataListBean<Object>> call, Throwable t) {
                                        WriteErrorLogUtils.writeErrorLog(NewRetailSettleActivity.this, null, "YzmSvr/sale/androidSaleFlow",
                                                "data:::" + json, t.getMessage() + "(SelloutsActivity中uploadSaleFlow方法)");
                                        dismissCustomDialog();
                                        Toast.makeText(context, "支付上传资料失败:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(payFlowBean);
                                        finish();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                        }
                    });
        } else {
            Toast.makeText(context, "支付信息获取失败，请重新登录", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 验证代金卡
     */
    public void couponVerify(String fno) {
        // Sends the voucher number, the receivable as text and the bill number. Either result only
        // closes the progress dialog and does not change the sale.
        RetrofitApi.getApi().couponVerify(getData(fno, rramt + "", billno))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<RootDataBean<Object>>() {
                    @Override
                    public void onSuccess(RootDataBean<Object> response) {
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * fno，券号
     * amt，使用金额
     * billno，订单号
     */
    private String getData(String fno, String amt, String billno) {
        // Builds a one-element JSON array, such as an object holding fno, amt and billno inside
        // square brackets. All values are strings, so a receivable of 27 is sent as 27.0.
        Map<String, String> map = new ArrayMap<>();
        map.put("fno", fno);
        map.put("amt", amt);
        map.put("billno", billno);
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            LogUtils.d("---" + key + "------>>>" + map.get(key));
        }
        String data = new Gson().toJson(map);
        String value = "[" + data + "]";
        return value;
    }

    /**
     * 是否可以打印
     */
    final void canPrint(ArrayList<SalePaywayBean> salePaywayBean, ArrayList<SaleDetailBean> detailBeans, SaleMasterBean saleMasterBean) {
        // Reads the prompt setting from the same key whichever printer type is selected.
        // Auto-print prints at once, ask-first shows a confirmation, and any other non-empty value
        // shows a message and closes. An empty setting takes no branch.
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String askForPrint;
        if (SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印").equals("蓝牙打印")) {
            askForPrint = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        } else {
            askForPrint = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        }
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(askForPrint)) {
            if ("自动打印".equals(askForPrint)) {
                toPrintTicket(address, printTicketWay, salePaywayBean, detailBeans, saleMasterBean);
            } else if ("询问提示".equals(askForPrint)) {
                askPrint(printTicketWay, address, salePaywayBean, detailBeans, saleMasterBean);
            } else {
                ToastUtils.showMessage("无法打印,已设置禁止打印");
                finish();
            }
        }
    }

    private void toPrintTicket(String address, int printTicketWay, ArrayList<SalePaywayBean> salePaywayBean, ArrayList<SaleDetailBean> detailBeans, SaleMasterBean saleMasterBean) {
        // The activity is closed first, so the printing steps below run while the screen is
        // finishing.
        finishActivity();
        int printCount;
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        //web端的ip地址
        String address_remote = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        // Print mode 2 means no printer is set up, so the cashier is told and nothing is printed.
        if (printTicketWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
            return;
        }
        // Modes 1 and 6 need either a Bluetooth address or the remote IP address; the copy count
        // then comes from the preference for the chosen printer type.
        if (printTicketWay == 1 || printTicketWay == 6) {
            if (TextUtils.isEmpty(address) && TextUtils.isEmpty(address_remote)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                printCount = Integer.parseInt(printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                String chooseSingle = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            }
        } else {
            printCount = Integer.parseInt(printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
            for (int i = 0; i < printCount; i++) {
            }
        }
    }

    private void askPrint(int printTicketWay, String address, ArrayList<SalePaywayBean> salePaywayBean, ArrayList<SaleDetailBean> detailBeans, SaleMasterBean saleMasterBean) {
        // Only RETURN_ORDER asks about a return slip; sales and type 3 get the normal settlement
        // question.
        boolean isRefund = false;
        if (type == RETURN_ORDER) {
            isRefund = true;
        }
        DeleteDialog deleteDialog = new DeleteDialog(this, isRefund ? "是否打印退货结算单?" : "是否打印结算单?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                toPrintTicket(address, printTicketWay, salePaywayBean, detailBeans, saleMasterBean);
            }

            @Override
            public void cancel() {
                // Declining to print still closes the screen, because the sale has already been
                // saved and uploaded.
                finishActivity();
            }
        });
        deleteDialog.show();
    }

    private ArrayList<SaleDetailBean> setDetailData() {
        ArrayList<SaleDetailBean> saleDetailBeanArrayList = new ArrayList<>();
        // Store ids for detail rows come from the last saved login record, while the master row
        // takes them from preferences.
        LoginBean bean = LitePal.findLast(LoginBean.class);
        for (ProductBean datum : data) {
            SaleDetailBean saleDetailBean = new SaleDetailBean();
            saleDetailBean.setSpid(bean.getSpid());
            saleDetailBean.setSid(bean.getSid());
            saleDetailBean.setSaleid(saleid);
            if (sysUserBean != null) {
                saleDetailBean.setSalesid(sysUserBean.getUserid());
                saleDetailBean.setSalesname(sysUserBean.getName());
            }
            saleDetailBean.setProductid(datum.getProductid());
            saleDetailBean.setProductcode(datum.getBarcode());
            saleDetailBean.setProductno(datum.getCode());
            saleDetailBean.setProductname(datum.getName());
            saleDetailBean.setTypeid(datum.getTypeid());
            saleDetailBean.setName(datum.getTypename());
            saleDetailBean.setBrand(datum.getBrandname());
            saleDetailBean.setUnit(datum.getUnit());
            saleDetailBean.setSupid(datum.getVendorid());
            saleDetailBean.setSupname(datum.getVendorname());
            saleDetailBean.setSellprice(datum.getSellprice()); // 单价
            saleDetailBean.setRrprice(datum.getUnitPrice());
            saleDetailBean.setColorname(datum.getColorname());
            saleDetailBean.setSizename(datum.getSizename());
            saleDetailBean.setSizeid(datum.getSizeid());
            saleDetailBean.setColorid(datum.getColorid());
            saleDetailBean.setInPromotion(datum.isInPromotion());
            saleDetailBean.setPresentation(datum.isPresentation());
            // Sales store the gross amount, the rounded line total and the quantity as they are.
            // The discount is the line total over the gross, times 100, cut to an int; for
            // example, 9 on a gross of 10 gives 90. Other types store the same values negated.
            if (type == RECEIVE_MONEY || type == 3) {
                saleDetailBean.setSellamt(CalcUtils.multiplyV2(datum.getSellprice(), datum.getQty()));
                saleDetailBean.setRramt(datum.getFinalPrice());  //总额
                saleDetailBean.setQty(datum.getQty());
                saleDetailBean.setDiscount((int) ((datum.getFinalPrice()) / (CalcUtils.multiplyV2(datum.getSellprice(), datum.getQty())) * 100));
            } else {
                saleDetailBean.setSellamt(-CalcUtils.multiplyV2(datum.getSellprice(), datum.getQty()));
                saleDetailBean.setRramt(-datum.getFinalPrice());  //总额
                saleDetailBean.setQty(-datum.getQty());
                //折扣比例
                saleDetailBean.setDiscount(-(int) ((datum.getFinalPrice()) / (CalcUtils.multiplyV2(datum.getSellprice(), datum.getQty())) * 100));
            }
            if (type == RETURN_ORDER) {
                saleDetailBean.setPresentflag(2);
            } else {
                saleDetailBean.setPresentflag(0);
            }
            saleDetailBean.setSaleductamt(0);
            // 计算积分
            double point = 0;
            // Points are earned only with a member and a payment method whose pointflag is 1. They
            // are worked out from the line's final price and quantity and negated for returns.
            // payWayBean must already be set, which pay() does before calling this.
            if (memberDataBean != null) {
                MemberTypeDataBean memberTypeDataBean = LitePal.where("typeid=?", memberDataBean.getTypeid()).findFirst(MemberTypeDataBean.class);
                if (payWayBean.getPointflag() == 1) {
                    point = GetMemberAddPointUtil.getMemberPoint(
                            memberDataBean,
                            memberTypeDataBean,
                            datum,
                            datum.getFinalPrice(),
                            datum.getQty());
                    if (type == RETURN_ORDER) {
                        point = -point;
                    }
                }
            }
            LogUtils.e("addpoint:::" + point);
            saleDetailBean.setAddpoint(point);
            saleDetailBean.setSpecpriceflag(0);

            saleDetailBean.setBxxpxxflag(0);
            saleDetailBean.setProductfalg(0);

            //固定值=0
            saleDetailBean.setSaleno(0);

            saleDetailBean.setPricetype(datum.getPricetype());
            saleDetailBean.setLMWidth(0);
            saleDetailBean.setVipcardnum(0);
            saleDetailBeanArrayList.add(saleDetailBean);
        }
        return saleDetailBeanArrayList;
    }

    public void showVipCardPayDialog() {
    }


}
