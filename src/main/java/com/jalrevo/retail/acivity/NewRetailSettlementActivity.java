/*
 * Runs the checkout screen for one retail sale or return. It takes the chosen products, the gift
 * and promotion lists, the clerk and the member from the launching intent, applies promotions and
 * rounding, and shows the amount still due. Each payment button opens a dialog or scan flow, and
 * its result becomes a SalePayWayBean in salePayWayList while hasPayMoney, waitPayMoney and
 * currentNeedPayMoney move by the amount taken. Once the due amount is covered, toPay runs the
 * remote steps the lines need (member-card charges, point deduction, loose-change storage), and
 * getSaleFlowData then stores the sale as JSON in the local flow table. After a successful insert
 * the receipt is printed according to the saved printer settings, a SaleFlowEvent is posted and
 * the activity finishes.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.ReturnPayParamVOBean;
import com.jalrevo.bluetoothservice.NewPrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.db.ProductTypeDaoHelper;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.RefreshChangeEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.RetrofitFactory;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.LesPayGoodsDetailBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.VipReducePointBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.adapter.NewRetailSettleAdapter;
import com.jalrevo.retail.bean.LooseChangeBean;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleLimitCheckBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.retail.dialog.BoYouPayDialog;
import com.jalrevo.retail.dialog.CashPayDialog;
import com.jalrevo.retail.dialog.ChangeDialog;
import com.jalrevo.retail.dialog.LesPayDialog;
import com.jalrevo.retail.dialog.MemberPayPasswordDialog;
import com.jalrevo.retail.dialog.MiLeYunPayDialog;
import com.jalrevo.retail.dialog.ReceiveMoneyPayDialog;
import com.jalrevo.retail.dialog.VipCardDialog;
import com.jalrevo.retail.event.SaleFlowEvent;
import com.jalrevo.retail.pop.NewRetailPayWayPop;
import com.jalrevo.retail.util.CreateSaleFlowUtils;
import com.jalrevo.retail.util.FullReduceMoneyUtils;
import com.jalrevo.retail.util.FullXChooseXUtils;
import com.jalrevo.retail.util.GetProductPointUtils;
import com.jalrevo.retail.util.HandRoundMoneyUtils;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.retail.util.PriceUtils;
import com.jalrevo.util.BillUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.ChangePurseUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NewSunmiPrintDev;
import com.jalrevo.util.NfcUtils;
import com.jalrevo.util.PriceCashUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SoudTipsUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WXPaintPrintUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.Points2amtPayDialog;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends YunBaseActivity, which supplies the showCustomDialog and dismissCustomDialog progress
 * calls, the mContext field and the bindUntilEvent lifecycle binding used on every network and
 * database observable here.
 */
public class NewRetailSettlementActivity extends YunBaseActivity {

    public static final String TAG = "NewRetailSettlementActivity";
    /**
     * Intent extra keys written by startActivity and read back in initIntentData; both sides must
     * use the same constant or the extra arrives as null.
     */
    public static final String SELECT_PRODUCT = "select_product";
    public static final String SEND_LIST = "send_list";
    public static final String REDUCE_LIST = "reduce_list";
    public static final String CLERK = "clerk";
    public static final String MEMBER = "member";
    public static final String TYPE = "type";
    /**
     * Request code for the payment-code camera scan started by the wallet pay methods;
     * onActivityResult acts on it only when the result code is 3 and data is non-null.
     */
    public static final int REQUEST_SCAN_CODE_PAYMENT_ = 0x02;
    /*扫码获取会员*/
    public static final int REQUEST_SCAN_MEMBER = 0X03;
    /*手动选择会员*/
    public static final int REQUEST_SELECT_MEMBER = 0X04;
    /*扫描卡券*/
    public static final int REQUEST_SCAN_COUPON = 0X05;
    /**
     * Extra keys for two booleans that initIntentData copies into isMemberScanCode and
     * isPasswordEnter; both default to false when absent.
     */
    public static final String Is_Member_ScanCode = "isMemberScanCode";
    public static final String Is_Password_Enter = "isPasswordEnter";
    /**
     * View fields are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.billOrderRecyclerView)
    RecyclerView billOrderRecyclerView;
    /**
     * The five pay summary labels from tvCashPay to tvOtherPay are reached by index 0 to 4 through
     * getPayTextView; updatePayWayMoney adds each amount to the figure they show and hides a label
     * whose sum reaches zero.
     */
    @BindView(R.id.tvCashPay)
    TextView tvCashPay;
    @BindView(R.id.tvWxPay)
    TextView tvWxPay;
    @BindView(R.id.tvAliPay)
    TextView tvAliPay;
    @BindView(R.id.tvVipPay)
    TextView tvVipPay;
    @BindView(R.id.tvOtherPay)
    TextView tvOtherPay;
    @BindView(R.id.llContainer1)
    LinearLayout llContainer1;
    /**
     * tvWipeAmount shows the rounding amount chosen in setRoundDiscountMoney, and tvDiscountAmount
     * shows the list-price minus final-price difference from getDiscountMoney.
     */
    @BindView(R.id.tvWipeAmount)
    TextView tvWipeAmount;
    @BindView(R.id.llWipeZero)
    LinearLayout llWipeZero;
    @BindView(R.id.tvDiscountAmount)
    TextView tvDiscountAmount;
    @BindView(R.id.llDiscountAmount)
    LinearLayout llDiscountAmount;
    @BindView(R.id.tvReceivedMoney)
    TextView tvReceivedMoney;
    @BindView(R.id.totalNumTextView)
    TextView totalNumTextView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    /**
     * collectTotalTextView shows currentNeedPayMoney as the amount to collect, or to refund in a
     * return; several methods rewrite it right after they change that field.
     */
    @BindView(R.id.collectTotalTextView)
    TextView collectTotalTextView;
    /**
     * memoEditText is read only through markIsUseful, which trims it into the memo field that
     * later goes onto the sale master record.
     */
    @BindView(R.id.memoEditText)
    EditText memoEditText;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * ivCash, ivWechat, ivAli, ivVipCard and ivOtherWay are the click targets routed by
     * onViewClicked; the matching rl containers are hidden for returns.
     */
    @BindView(R.id.iv_cash)
    ImageView ivCash;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.iv_vip_card)
    ImageView ivVipCard;
    @BindView(R.id.rl_vip_card)
    RelativeLayout rlVipCard;
    @BindView(R.id.iv_other_way)
    ImageView ivOtherWay;
    @BindView(R.id.rl_other_way)
    RelativeLayout rlOtherWay;

    /**
     * Products to settle, deserialized from the intent; promotion utilities and the
     * resetProductListPriceByMember methods change prices on these same ProductBean objects in
     * place.
     */
    private List<ProductBean> list;
    /**
     * Holds references to the same ProductBean objects as list, so price changes made later to
     * those objects are visible through both lists.
     */
    private List<ProductBean> oldList = new ArrayList<>();       //刚传过来时候的，未计算促销的list
    /**
     * Gift lines; initIntentData moves the ones with promotion type 4 into chooseXList, and
     * initRecycler flags the rest and appends them to the adapter rows.
     */
    private List<ProductBean> sendList;     //赠品List
    /**
     * Stays null unless the intent carried gift lines with promotion type 4; setChooseXPromotion
     * does nothing while it is null or empty.
     */
    private List<ProductBean> chooseXList;     //选X送X促销List
    /**
     * Full-reduce promotion lines; setReducePromotion applies them to list before any total is
     * summed.
     */
    private List<ProductBean> reduceList;     //满减List
    /**
     * Clerk for the sale; may be null, in which case saveFlowData writes empty clerk name and id.
     */
    private SysUserBean clerkBean;
    /**
     * Current member; card, on-account and points flows replace it with the member picked in a
     * dialog, and resetVip can set it to null. Its payMoney field is read as card money already
     * taken for this sale.
     */
    MemberDataBean memberBean;
    /**
     * Sum of finalPrice over the adapter rows; getWholeRoundMoney only adds to it, so it must be
     * zeroed by resetMoney before a recount or the total doubles.
     */
    private double totalMoney = 0;

    /**
     * Read only in the return branch of getMasterBeanList, where it is negated together with
     * hasPayMoney.
     */
    private double payMoney = 0.0;
    /**
     * Change handed back in the last cash or other payment; set only when that pay way allows
     * change, and stored on the sale master record.
     */
    private double changeMoney = 0.0;
    /**
     * Amount still to collect; payment dialogs are opened for it, and when it is 0 a pay button
     * settles the sale instead of opening a dialog.
     */
    private double currentNeedPayMoney;
    //抹零模式下的减钞票和硬币的合计
    private double roundCurrencyMoney = 0;
    //抹零模式下减商品的合计
    private double roundItemMoney = 0;
    /**
     * The adapter's row list, not list, is the source for totals, detail records, discounts and
     * goods details sent to payment dialogs.
     */
    private NewRetailSettleAdapter adapter;
    /*抹零金额*/
    private double discountMoney = 0;
    /**
     * Payment lines of this sale in the order they were added; which payids it holds decides the
     * path filterVip takes, and saveFlowData joins their names into the flow record.
     */
    List<SalePayWayBean> salePayWayList = new ArrayList<>();
    /**
     * Replaced by yeahKaPayResult with a single line for the failed wallet payment;
     * getSaleFlowData(false) builds a record from it that is only written to the error log.
     */
    private List<SalePayWayBean> failuresalePayWayList = new ArrayList<>();
    /**
     * True when type is 2; set in initViews, so anything that reads it must run after that call.
     */
    private boolean isReturnFlag = false;
    /**
     * 退货时隐藏微信，支付宝，会员卡，其他支付方式
     */
    private int type;

    /**
     * Sums sellprice times qty over the adapter rows, so promotions and rounding do not lower it;
     * for example rows 10 x 2 and 5 x 1 give 25. It becomes the master record's list amount,
     * negated for returns.
     */
    private double getListMoney() {
        double listMoney = 0;
        for (ProductBean productBean : adapter.getList()) {
            listMoney = CalcUtils.add(listMoney, CalcUtils.multiplyV2(productBean.getSellprice(), productBean.getQty()));
        }
        return listMoney;
    }

    /**
     * Sums finalPrice over the adapter rows, the price after promotions and rounding, and is
     * stored on the master record next to getListMoney.
     */
    private double getCurrentProductListTotalMoney() {
        double listMoney = 0;
        for (ProductBean productBean : adapter.getList()) {
            listMoney = CalcUtils.add(listMoney, productBean.getFinalPrice());
        }
        return listMoney;
    }

    /**
     * 手动抹零的总金额
     */
    private double popRoundMondy;
    /**
     * markIsUseful rejects a memo whose trimmed length is this value or more.
     */
    private int maxMemoLenght = 50;
    /**
     * Tells onActivityResult which handler to attach to a member picked in
     * NewSelectMemberActivity: 0 card payment, 1 on-account payment, 2 points to cash. Each
     * more-member listener sets it just before starting that activity.
     */
    private int selectMemberType = 0;

    /*当前流水号*/
    String saleId;
    /*保存本地单号*/
    private String billNo;

    /**
     * Overwritten with a new random id before each payMember call, and verifyVipPay reads the
     * field, so a check started later asks about the most recent charge.
     */
    private String queryresultid;
    /**
     * Card lines still to be charged, each to the card of the member on it. filterVip fills it,
     * and vipCardPay and pay2Ways charge its first line, which vipCardPaid then drops; the sale's
     * points go with the last line's charge, once.
     */
    private List<SalePayWayBean> vipPayList = new ArrayList<>();
    /**
     * Money taken so far; getMasterBeanList stores it as the paid amount. resetSomeMoney,
     * wantToPay and setMemberPayWay add to it, and resetVip reassigns it.
     */
    private double hasPayMoney = 0;
    /**
     * Amount still open; resetSomeMoney subtracts each payment from it and copies the result into
     * currentNeedPayMoney.
     */
    private double waitPayMoney = 0;
    /**
     * isStartCheckout and Checkouttype are preferences read in initIntentData; only when
     * Checkouttype is "1" and isStartCheckout is true are zero-quantity rows dropped.
     */
    private Boolean isStartCheckout;
    private String Checkouttype;
    /**
     * When "1", every card or on-account payment that is not yet verified opens
     * MemberPayPasswordDialog in mode "2" with the member's mobile.
     */
    private String vipPayAuthFlag; //vip支付校验放行
    /**
     * Becomes true once a card line covers only part of the due amount, and is passed to every
     * VipCardDialog opened afterwards.
     */
    private boolean vipPayYetFlag;

    /**
     * Coupon number from the last disposeCoupon call; close sends it along in the SaleFlowEvent.
     */
    private String couponNum;       //保存的券号
    /**
     * Preference value; "1" together with a non-blank member password opens
     * MemberPayPasswordDialog in mode "1".
     */
    private String VipPassword;
    /**
     * True only when neither vipPayAuthFlag nor VipPassword asks for a check; see initViews.
     */
    private boolean IsVerify = true;
    private List<PayFlowBean> MemberPayList;
    /**
     * Members whose spending limit was computed; saveMemberList appends without checking for an
     * existing entry, and getLimitMoney returns the first entry with a matching vipid.
     */
    private List<MemberDataBean> memberPayList;
    /**
     * vipids that already have a card line in this sale; filterMemberCreatePay uses it so a second
     * card payment for the same member is ignored.
     */
    private HashSet<String> createdMemberPayList; //已创建会员卡支付的会员id
    /**
     * Once true, later card and on-account payments skip the password dialog; it can also arrive
     * as true from the launching intent.
     */
    private boolean isPasswordEnter = false;
    private boolean isMemberScanCode = false;
    /**
     * While true, verifyVipPay asks again after every non-success answer; a Handler sets it false
     * 60000 ms after a failed charge call.
     */
    private boolean isTimedOut = true;//校验支付超时的标记
    private boolean isOverMoney;//标记是否是挂账支付

    /**
     * "1" makes setChangeMoney(false) take the currency rounding back out of salePayWayList before
     * a wallet or card payment.
     */
    private String OnlinePayNotRemoveZero = "0";
    /**
     * "1" together with a member found by scanning a code makes initData press the card button at
     * once and lets clickVipPay skip the password checks.
     */
    private String WXMemberCodeAutoPay;
    /**
     * 标识位，目的是标识现金，微信，支付宝等抹零后是否抹零过，抹零过这个就是true
     */
    private boolean IsNotMoLin = false;
    /**
     * Set by markIsUseful on each payment click, so the master record gets the memo text as it was
     * at the last click.
     */
    private String memo;
    private String MemberChangeSaveValue = "";
    /**
     * Goods details for the lesPay and boYouPay dialogs; lesPay and disposeWxAliScanPay rebuild it
     * from the adapter rows.
     */
    private List<LesPayGoodsDetailBean> lesPayGoodsDetailList;
    /**
     * Loaded asynchronously by getProductTypeList and null until that query returns;
     * disposePoint2amt passes it to GetProductPointUtils.
     */
    private List<ProductTypeBean> productTypeList;
    /**
     * Kept so that onActivityResult and processIntent can pass a scanned member code or an NFC id
     * into the card dialog that is open.
     */
    private VipCardDialog vipCardDialog;
    /**
     * 附券的dialog
     */
    private CashPayDialog couponDialog;

    /**
     * @param context      上下文
     * @param sendList     赠品集合
     * @param reduceList   满减集合
     * @param clerkBean    当前营业员
     * @param memberBean   当前会员
     * @param productBeans 选中后的商品的集合
     * @param type         1销售 2退货
     */
    public static void startActivity(YunBaseActivity context, List<ProductBean> sendList,
                                     List<ProductBean> reduceList,
                                     SysUserBean clerkBean,
                                     MemberDataBean memberBean,
                                     List<ProductBean> productBeans,
                                     int type, boolean isMemberScanCode, boolean isPasswordEnter) {
        // The lists are cast to ArrayList so they go in as Serializable extras; a caller passing
        // another List implementation gets a ClassCastException here.
        Intent intent = new Intent(context, NewRetailSettlementActivity.class);
        intent.putExtra(SELECT_PRODUCT, (ArrayList<ProductBean>) productBeans);
        intent.putExtra(SEND_LIST, (ArrayList<ProductBean>) sendList);
        intent.putExtra(REDUCE_LIST, (ArrayList<ProductBean>) reduceList);
        intent.putExtra(CLERK, clerkBean);
        intent.putExtra(MEMBER, memberBean);
        intent.putExtra(TYPE, type);
        intent.putExtra(Is_Member_ScanCode, isMemberScanCode);
        intent.putExtra(Is_Password_Enter, isPasswordEnter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: views must be bound before initViews touches them,
        // initIntentData must set type before initViews reads it, and the adapter from
        // initRecycler must exist before initData sums its rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_retail_settle);
        ButterKnife.bind(this);
        // Registration is guarded so a second registration cannot throw; onDataSynEvent receives
        // RefreshChangeEvent through it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void initIntentData() {
        // Preferences read first so initData can use WXMemberCodeAutoPay and setChangeMoney can
        // use OnlinePayNotRemoveZero.
        WXMemberCodeAutoPay = (String) SharedPreferencesUtils.get("WXMemberCodeAutoPay", "0");
        OnlinePayNotRemoveZero = (String) SharedPreferencesUtils.get("OnlinePayNotRemoveZero", "0");
        MemberChangeSaveValue = (String) SharedPreferencesUtils.get("MemberChangeSaveValue", "0");

        if (getIntent() != null) {
            // The SELECT_PRODUCT extra is required: if it is missing, list is null and the size
            // check below throws.
            list = (List<ProductBean>) getIntent().getSerializableExtra(SELECT_PRODUCT);
            Checkouttype = (String) SharedPreferencesUtils.get("Checkouttype", "0");
            isStartCheckout = (Boolean) SharedPreferencesUtils.get("isStartCheckout", false);
            // Rows with quantity 0 are removed only when Checkouttype is "1" and isStartCheckout
            // is true; the Iterator is used so removal does not throw
            // ConcurrentModificationException.
            if (list.size() > 0 && Checkouttype.equals("1")) {
                if (isStartCheckout) {
                    Iterator<ProductBean> it = list.iterator();
                    while (it.hasNext()) {
                        ProductBean x = it.next();
                        if (x.getQty() == 0) {
                            it.remove();
                        }
                    }
                }
            }
            oldList.addAll(list);
            sendList = (List<ProductBean>) getIntent().getSerializableExtra(SEND_LIST);
            // Splits the gift list: entries with promotion type 4 go to chooseXList and are
            // removed from sendList, so they are not shown as plain gifts in initRecycler.
            if (sendList != null && sendList.size() > 0) {
                chooseXList = new ArrayList<>();
                Iterator<ProductBean> iterator = sendList.iterator();
                while (iterator.hasNext()) {
                    ProductBean productBean = iterator.next();
                    if (productBean.getPromotionType() == 4) {
                        chooseXList.add(productBean);
                        iterator.remove();
                    }
                }
            }
            reduceList = (List<ProductBean>) getIntent().getSerializableExtra(REDUCE_LIST);
            clerkBean = (SysUserBean) getIntent().getSerializableExtra(CLERK);
            memberBean = (MemberDataBean) getIntent().getSerializableExtra(MEMBER);
            type = getIntent().getIntExtra(TYPE, 1);
            isMemberScanCode = getIntent().getBooleanExtra(Is_Member_ScanCode, false);
            isPasswordEnter = getIntent().getBooleanExtra(Is_Password_Enter, false);
        }
    }

    /**
     * Creates the list on first use; calling it twice for the same member stores two entries.
     */
    private void saveMemberList(MemberDataBean memberBean) {
        if (memberPayList == null) {
            memberPayList = new ArrayList<>();
        }
        memberPayList.add(memberBean);
    }

    /**
     * Returns the limitMoney of the first stored member with the same vipid, or 0 when there is
     * none; memberPayFilterByTag treats any value above 0 as a block on further card payment.
     */
    private double getLimitMoney(MemberDataBean member) {
        if (memberPayList != null && memberPayList.size() > 0) {
            for (MemberDataBean memberDataBean : memberPayList) {
                if (memberDataBean.getVipid().equals(member.getVipid())) {
                    return memberDataBean.getLimitMoney();
                }
            }
        }
        return 0;
    }

    private void initViews() {
        // Resets the member picker mode to card payment, the mode used by the card dialog's
        // more-member button.
        selectMemberType = 0;
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        // For returns only cash stays visible, because the wallet, card and other containers are
        // hidden just below.
        isReturnFlag = type == 2;
        if (!isReturnFlag) {
            titleTextView.setText("结算");
        } else {
            titleTextView.setText("退货结算");
            //退货不显示微信，支付宝，会员卡和其他支付
            rlWechat.setVisibility(View.GONE);
            rlAli.setVisibility(View.GONE);
            rlVipCard.setVisibility(View.GONE);
            rlOtherWay.setVisibility(View.GONE);
        }
        /*获取当前最新流水号*/
        saleId = BillUtils.getSaleId();
        /*生成本地单号*/
        billNo = BillUtils.getNextBillNo();
        WriteErrorLogUtils.writeErrorLog(null, "当前生成的单号--->>>", "单号--->>>" + billNo, "");
        LogUtils.e("当前生成的单号--->>>" + billNo);
        /*读卡方式为NFC时初始化NFC*/
        String deviceType = (String) SharedPreferencesUtils.get("check_card_type", "1");
        // Device type "3" creates an NfcUtils instance that is not kept; onResume, onPause and
        // onDestroy then work through the static NfcUtils.mNfcAdapter.
        if ("3".equals(deviceType)) {
            new NfcUtils(this);
        }
        VipPassword = (String) SharedPreferencesUtils.get("VipPassword", "");
        vipPayAuthFlag = SharedPreferencesUtil.getString("vipPayAuthFlag", "");
        // For example vipPayAuthFlag "" and VipPassword "0" give true, so no password is asked;
        // VipPassword "1" gives false and leads to the dialog branches in the card flows.
        IsVerify = (StringUtils.isEmpty(vipPayAuthFlag) || "0".equals(vipPayAuthFlag)) && (StringUtils.isEmpty(VipPassword) || "0".equals(VipPassword));
    }

    private void initRecycler() {
        // With gifts present the adapter gets a new list, list plus sendList, so list itself holds
        // no gift rows; gifts already flagged 1 keep that flag and all others get 2.
        if (sendList != null && sendList.size() > 0) {
            List<ProductBean> totals = new ArrayList<>(list);
            for (ProductBean productBean : sendList) {
                //赠品标记为2，已标记为1的保持不变
                if (productBean.getBxxpxxflag() != 1) {
                    productBean.setBxxpxxflag(2);
                }
            }
            totals.addAll(sendList);
            adapter = new NewRetailSettleAdapter(this, totals);
        } else {
            // Without gifts the adapter is given list itself rather than a copy.
            adapter = new NewRetailSettleAdapter(this, list);
        }
        billOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        billOrderRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Order matters: promotions change row prices before getWholeRoundMoney sums them,
        // setBottomTotal and setRoundDiscountMoney show those sums, and setMemberPayWay then
        // records card money the member brought in. With an empty list none of this runs.
        if (list != null && list.size() > 0) {
            setReducePromotion();
            setChooseXPromotion();
            getWholeRoundMoney();
            setBottomTotal();
            setRoundDiscountMoney();
            setMemberPayWay();
            getProductTypeList();
        }
        // performClick goes through onViewClicked, so the memo check and the card flow run exactly
        // as for a manual tap.
        if (memberBean != null && isMemberScanCode && WXMemberCodeAutoPay.equals("1")) {
            ivVipCard.performClick();
        }
    }


    private void getProductTypeList() {
        // Queries all product types on the io scheduler and delivers them on the main thread; the
        // subscription ends on DESTROY, and a failure leaves productTypeList null.
        Observable.create((ObservableOnSubscribe<List<ProductTypeBean>>) emitter -> {
            emitter.onNext(ProductTypeDaoHelper.queryAll());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<ProductTypeBean>>() {
                    @Override
                    public void onSuccess(List<ProductTypeBean> response) {
                        productTypeList = response;
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    private void setMemberPayWay() {
        // Runs when the member arrived with card money already set. getWholeRoundMoney has taken
        // that amount off waitPayMoney, so here only the payid "02" line, the tvVipPay label and
        // hasPayMoney are updated.
        if (memberBean != null && memberBean.getPayMoney() > 0) {
            /*会员卡内预存入账金额*/
            if (createdMemberPayList == null) {
                createdMemberPayList = new HashSet<>();
            }
            // Marks the member as already paying by card so filterMemberCreatePay blocks a second
            // card line for it.
            createdMemberPayList.add(memberBean.getVipid());
            saveMemberList(memberBean);
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "02", "会员卡"
                    , memberBean.getPayMoney(), PriceCashUtils.getRateByName("会员卡"),
                    PriceCashUtils.getRateByName("会员卡", memberBean.getPayMoney(), true), 0, memberBean, "", "", "", "", "", ""
                    , ""));
            updatePayWayMoney(3, PriceCashUtils.getRateByName("会员卡", memberBean.getPayMoney(), true));
            hasPayMoney = CalcUtils.add2(hasPayMoney, PriceCashUtils.getRateByName("会员卡", memberBean.getPayMoney(), true));
            // With OnlinePayNotRemoveZero "1" this removes the currency rounding line, because
            // card money is now part of the payment.
            setChangeMoney(false);
        }
    }

    private void setRoundDiscountMoney() {
        // In item rounding mode a manual wipe in popRoundMondy takes the place of the per-row
        // rounding once it is non-zero; in currency mode roundItemMoney stays 0 because
        // getWholeRoundMoney adds to it only in item mode.
        if (SpHelpUtils.getRoundMoneyWay()) {
            if (popRoundMondy == 0) {
                discountMoney = roundItemMoney;
            } else {
                discountMoney = popRoundMondy;
            }
        } else {
            discountMoney = roundItemMoney;
        }
        tvWipeAmount.setText("￥" + discountMoney);
        tvDiscountAmount.setText("￥" + getDiscountMoney());
    }

    private double getDiscountMoney() {
        // Example: sellprice 10, qty 3 and finalPrice 27 on one row give 30 minus 27, a discount
        // of 3, difference taken with CalcUtils.sub2.
        double sellprice = 0;
        double partialAmount = 0;
        List<ProductBean> list = adapter.getList();
        for (ProductBean productBean : list) {
            sellprice = sellprice + CalcUtils.multiplyV2(productBean.getSellprice(), productBean.getQty());
            partialAmount = partialAmount + productBean.getFinalPrice();
        }
        return CalcUtils.sub2(sellprice, partialAmount);
    }

    /**
     * 设置底部总价
     */
    private void setBottomTotal() {
        // Returns show the total negated, while the due amount is shown without sign in both
        // modes.
        totalNumTextView.setText("合计：" + adapter.getProductQty());
        totalTextView.setText("￥" + (isReturnFlag ? -totalMoney : totalMoney));
        if (!isReturnFlag) {
            collectTotalTextView.setText("待收金额：\t" + currentNeedPayMoney);
        } else {
            collectTotalTextView.setText("待退金额：\t" + currentNeedPayMoney);
        }
    }

    private void setReducePromotion() {
        // Every row is marked as able to take part before FullReduceMoneyUtils applies the reduce
        // lines to list.
        if (reduceList != null && reduceList.size() > 0) {
            for (ProductBean productBean : list) {
                productBean.setCanFlag(true);
            }
            FullReduceMoneyUtils.getReducePromotionList(reduceList, list);
        }
    }

    private void setChooseXPromotion() {
        // Same preparation as setReducePromotion, then FullXChooseXUtils applies the type 4 lines
        // split off in initIntentData.
        if (chooseXList != null && chooseXList.size() > 0) {
            for (ProductBean productBean : list) {
                productBean.setCanFlag(true);
            }
            FullXChooseXUtils.getReducePromotionList(chooseXList, list);
        }
    }

    /**
     * 获取抹零后的总额和抹的零钱 退货结算 非抹零模式  不用抹零
     */
    private void getWholeRoundMoney() {
        // Adds to totalMoney and roundItemMoney without zeroing them first, so callers recomputing
        // must call resetMoney before this. Gift rows are included because the adapter list holds
        // them.
        for (ProductBean productBean : adapter.getList()) {
            totalMoney = CalcUtils.add(totalMoney, productBean.getFinalPrice());
            if (!isReturnFlag && SpHelpUtils.getRoundMoneyWay()) {
                roundItemMoney = CalcUtils.add(roundItemMoney, productBean.getRoundPrice());
            }
        }
        //非退货且非商品抹零模式时按币种抹零
        if (!isReturnFlag && !SpHelpUtils.getRoundMoneyWay()) {
            double currencyMoney = BillUtils.getRoundMoney(totalMoney);
            LogUtils.e("币种抹零后的金额--->>>" + currencyMoney);
            roundCurrencyMoney = CalcUtils.sub(totalMoney, currencyMoney);
            LogUtils.e("币种抹零金额--->>>" + roundCurrencyMoney);
            // A zero gap adds no line, so salePayWayList can still be empty afterwards.
            if (roundCurrencyMoney != 0) {
                salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "05", "抹零", roundCurrencyMoney, 1, roundCurrencyMoney,
                        0, memberBean, "", "", "", "", "", "", ""));
                updatePayWayMoney(4, roundCurrencyMoney);
            }
            waitPayMoney = currentNeedPayMoney = currencyMoney;
        } else {
            waitPayMoney = currentNeedPayMoney = totalMoney;
        }
        // Card money brought in with the member is taken off at once; with 25.30 due and payMoney
        // 10, 15.30 is left to pay.
        if (memberBean != null && memberBean.getPayMoney() > 0) {
            waitPayMoney = CalcUtils.sub2(waitPayMoney, memberBean.getPayMoney());
            currentNeedPayMoney = waitPayMoney;
        }

    }

    /**
     * 在线支付不抹零时，撤销或恢复币种抹零
     */
    private void setChangeMoney(boolean ischange) {
        // Two modes: with ischange true and IsNotMoLin true the currency rounding is put back;
        // otherwise, if OnlinePayNotRemoveZero is "1" and rounding is still applied, every "抹零"
        // line is removed and its sum added back to the due amount. A call with ischange true
        // while IsNotMoLin is false therefore takes the removal branch.
        boolean isContain = false;
        double removedRound = 0;
        if (ischange && IsNotMoLin) {
            // Puts back roundCurrencyMoney, the rounding worked out at start, as a new line; for
            // example 25.37 due becomes 25.30 again after a failed wallet payment.
            if (roundCurrencyMoney != 0) {
                waitPayMoney = CalcUtils.sub2(waitPayMoney, roundCurrencyMoney);
                currentNeedPayMoney = CalcUtils.sub2(currentNeedPayMoney, roundCurrencyMoney);
                IsNotMoLin = false;
                updatePayWayMoney(4, roundCurrencyMoney);
                salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "05", "抹零", roundCurrencyMoney, 1, roundCurrencyMoney,
                        0, memberBean, "", "", "", "", "", "", ""));
            }
        } else {
            // removedRound sums every "抹零" line, including manual wipes, so a manual wipe of 0.5
            // plus 0.07 currency rounding raises the due amount by 0.57.
            if (IsNotMoLin == false && OnlinePayNotRemoveZero.equals("1")) {
                if (salePayWayList.size() > 0) {
                    for (SalePayWayBean salePywayBean : salePayWayList) {
                        if (salePywayBean.getPayname().equals("抹零")) {
                            isContain = true;
                            removedRound = CalcUtils.add2(removedRound, salePywayBean.getPayamt());
                        }
                    }
                }
                if (isContain) {
                    // Set before the lines are removed, so a repeated call finds IsNotMoLin true
                    // and skips this branch.
                    IsNotMoLin = true;
                    waitPayMoney = CalcUtils.add2(waitPayMoney, removedRound);
                    currentNeedPayMoney = CalcUtils.add2(currentNeedPayMoney, removedRound);
                    updatePayWayMoney(4, -removedRound);
                    for (Iterator<SalePayWayBean> iterator = salePayWayList.iterator(); iterator.hasNext(); ) {
                        SalePayWayBean salePywayBean = iterator.next();
                        if (salePywayBean.getPayname().equals("抹零")) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * 点击保存支付方式都会校验vip支付
     */
    private void toPay() {
        // Guarantees at least one pay line, a zero-amount cash line, so a sale whose due amount
        // reached zero without any payment still has a payment record.
        canAddPayWayWithCash();
        filterVip();
    }

    private void canAddPayWayWithCash() {
        if (salePayWayList.size() == 0) {
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "01", "现金", 0
                    , 1, 0, 0, memberBean, "", "", "", "", "", "", ""));
        }
    }

    private void getSaleFlowData(boolean payflag) {
        // payflag true stores the sale in the database and goes on to printing; false builds the
        // same record from failuresalePayWayList and only writes it to the error log.
        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "保存收银流水中");
        if (payflag)
            showCustomDialog("保存收银流水中...");
        long currentTimeMillis = System.currentTimeMillis();
        // One timestamp is shared by the detail rows and the flow record, so both carry the same
        // time.
        String currentTimeStr = TimeUtils.getTimeByFormat(currentTimeMillis, TimeUtils.yyyy_MM_dd_HH_mm_ss);
        List<SaleMasterBean> saleMasterList = getMasterBeanList();
        List<SaleDetailBean> saleDetailList = getDetailBeanList(currentTimeStr);
        //payflag为false时使用支付失败的支付方式
        List<SalePayWayBean> list = payflag ? salePayWayList : failuresalePayWayList;
        SaleLocalBean saleLocalBean = togetherParams(saleMasterList, saleDetailList, list);
        Gson gson = new Gson();
        String str = gson.toJson(saleLocalBean);
        if (payflag) {
            WriteErrorLogUtils.writeErrorLog(null, "", "保存成功支付的收银流水数据" + str, "" + TimeUtils.getCurrentDay());
            // Only this branch leads to canPrint and close; if the insert fails, the screen stays
            // open with its pay lines intact.
            saveFlowInDb(str, currentTimeStr, currentTimeMillis);
        } else {
            //支付失败时只写日志
            WriteErrorLogUtils.writeErrorLog(null, "", "保存失败的收银流水数据" + str, "" + TimeUtils.getCurrentDay());
        }
    }

    private void saveFlowInDb(String str, String currentTimeStr, long currentTimeMillis) {
        // The PayFlowBean is built on the calling thread; only the insert runs on the io
        // scheduler.
        PayFlowBean payFlowBean = saveFlowData(str, currentTimeStr, currentTimeMillis);
        /*保存收银流水到本地数据库中*/
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(PayFlowDaoHelper.insertOne(payFlowBean));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YunObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean isFlag) {
                // insertOne returning false and an error are both reported as a failed save; only
                // a true result records BILLNOMAX, which is billNo because saveFlowData sets it as
                // the record's sale id.
                if (isFlag) {
                    dismissCustomDialog();
                    WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "保存收银流水到本地成功");
                    SharedPreferencesUtil.putString("BILLNOMAX", payFlowBean.getSaleId());
                    canPrint(payFlowBean);
                    WriteErrorLogUtils.writeErrorLog(null, "", "收银实体222》》" + new Gson().toJson(payFlowBean), "" + TimeUtils.getCurrentDay() + "保存收银流成功");
                } else {
                    LogUtils.d("保存收银流水到本地失败");
                    ToastUtils.showMessage("保存收银流水失败");
                    WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "保存收银流水失败");
                    dismissCustomDialog();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showMessage("保存收银流水失败");
                WriteErrorLogUtils.writeErrorLog(null, "", "错误" + t, "" + TimeUtils.getCurrentDay() + "保存收银流水报错");
                dismissCustomDialog();
            }
        });
    }

    /**
     * 保存收银流水
     *
     * @param str              json格式的保存字符串
     * @param currentTimeStr   当前时间字符串
     * @param currentTimeMills 当前时间毫秒
     * @return
     */
    private PayFlowBean saveFlowData(String str, String currentTimeStr, long currentTimeMills) {
        // Summary record for the flow list; the full sale is kept as JSON in data. Returns get
        // saleFlag "2" and a negated amount, and both upload and return flags start as "0".
        PayFlowBean payFlowBean1 = new PayFlowBean();
        payFlowBean1.setCreateTime(currentTimeMills);
        payFlowBean1.setCreateTimeStr(currentTimeStr);
        payFlowBean1.setData(str);
        payFlowBean1.setCashMan(SpHelpUtils.getUserName());
        payFlowBean1.setCashId(SpHelpUtils.getUserId());
        payFlowBean1.setSaleId(billNo);
        payFlowBean1.setSaleFlag(isReturnFlag ? "2" : "1");
        payFlowBean1.setAmt(isReturnFlag ? -totalMoney : totalMoney);
        payFlowBean1.setClerkName(clerkBean != null ? clerkBean.getName() : "");
        payFlowBean1.setClerkId(clerkBean != null ? clerkBean.getUserid() : "");
        payFlowBean1.setMemberName(memberBean == null ? "" : memberBean.getVipname());
        payFlowBean1.setMemberCardNum(memberBean == null ? "" : memberBean.getVipno());
        payFlowBean1.setMemberId(memberBean == null ? "" : memberBean.getVipid());
        payFlowBean1.setPhone(memberBean == null ? "" : memberBean.getMobile());
        payFlowBean1.setCanReturnFlag("0");
        payFlowBean1.setHasUploadFlag("0");
        String payName = "";
        // Joins pay names in list order with commas and no trailing comma; for example cash then
        // rounding lines give "现金,抹零".
        for (int i = 0; i < salePayWayList.size(); i++) {
            if (i != salePayWayList.size() - 1) {
                payName += salePayWayList.get(i).getPayname() + ",";
            } else {
                payName += salePayWayList.get(i).getPayname();
            }
        }
        payFlowBean1.setPayName(payName);
        return payFlowBean1;
    }

    private List<SaleMasterBean> getMasterBeanList() {
        SaleMasterBean saleMasterBean;
        // The return master uses negated list money and a negated paid amount, with change and
        // rounding passed as 0; the sale master adds changeMoney and getRoundMoney. The integer
        // argument is 1 for returns and 0 for sales.
        if (isReturnFlag) {
            saleMasterBean = CreateSaleFlowUtils.getSaleMasterBean(saleId, billNo, memberBean
                    , -getListMoney(), discountMoney, getCurrentProductListTotalMoney(),
                    CalcUtils.add(-payMoney, -hasPayMoney), 0, 0, memo, 1, "");
        } else {
            LogUtils.WriteError("getMasterBeanList", "payMoney==" + payMoney + "hasPayMoney" + hasPayMoney);
            saleMasterBean = CreateSaleFlowUtils.getSaleMasterBean(saleId, billNo, memberBean
                    , getListMoney(), discountMoney, getCurrentProductListTotalMoney(),
                    CalcUtils.add(0, hasPayMoney), changeMoney, getRoundMoney(), memo, 0, "");
        }
        List<SaleMasterBean> saleMasterList = new ArrayList<>();
        saleMasterList.add(saleMasterBean);
        return saleMasterList;
    }

    /**
     * 保存抹零金额
     * 商品抹零模式下取手动抹零金额，没有手动抹零时取币种和商品抹的零钱总和
     * 币种抹零模式下取支付方式中抹零的合计
     *
     * @return
     */
    private double getRoundMoney() {
        // Item rounding mode prefers a manual wipe and otherwise adds currency and row rounding.
        // Currency mode sums the "抹零" lines, so after setChangeMoney removed them it returns 0.
        if (SpHelpUtils.getRoundMoneyWay()) {
            if (popRoundMondy != 0) {
                return popRoundMondy;
            } else {
                return CalcUtils.add(roundCurrencyMoney, roundItemMoney);
            }
        } else {
            double rateByRound = 0;
            for (SalePayWayBean salePywayBean : salePayWayList) {
                if ("抹零".equals(salePywayBean.getPayname())) {
                    rateByRound += salePywayBean.getPayamt();
                }
            }
            return CalcUtils.add(rateByRound, 0);
        }
    }

    private List<SaleDetailBean> getDetailBeanList(String currentTimeStr) {
        List<SaleDetailBean> saleDetailList = new ArrayList<>();
        List<ProductBean> adapter1List = adapter.getList();
        // Points of a row come from getAddPoint for the current member; only positive points are
        // scaled by GetProductPointUtils.getPartInPointRate over the pay lines, and zero or
        // negative points pass through unchanged.
        for (ProductBean productBean : adapter1List) {
            double point = getAddPoint(productBean);
            if (point > 0) {
                point = CalcUtils.multiplyV2(point, GetProductPointUtils.getPartInPointRate(salePayWayList));
            }
            SaleDetailBean saleDetailBean = CreateSaleFlowUtils.getProductDetailBean(productBean, saleId, clerkBean, point,
                    !isReturnFlag, billNo, currentTimeStr, memberBean);
            saleDetailList.add(saleDetailBean);
        }
        return saleDetailList;
    }

    /**
     * 把主表详表支付表放到一起
     *
     * @param saleMasterList
     * @param saleDetailList
     * @param payWayBeansList
     * @return
     */
    private SaleLocalBean togetherParams(List<SaleMasterBean> saleMasterList, List<SaleDetailBean> saleDetailList,
                                         List<SalePayWayBean> payWayBeansList) {
        // Bundles master, details and pay lines with billNo into the object that getSaleFlowData
        // serializes with Gson.
        return new SaleLocalBean(saleMasterList, saleDetailList, payWayBeansList, billNo);
    }

    /**
     * 校验vip支付
     */
    private void filterVip() {
        WriteErrorLogUtils.writeErrorLog(null, "YzmSvr/android/vip/pay", "单号--->>>" + billNo, "商品信息" + new Gson().toJson(adapter.getList()));
        LogUtils.e("购物券号--->>>" + couponNum);
        List<LooseChangeBean> looseChangeList = new ArrayList<>();
        // Cleared first so that each call rebuilds the queue of card lines from salePayWayList.
        vipPayList.clear();
        boolean containVipPay = false;
        double vipPayAmt = 0;
        double totalPoint = 0;
        boolean hasPoint = false;
        for (SalePayWayBean salePywayBean : salePayWayList) {
            // Card lines (payid "02") are queued and summed, points lines (payid "12") have their
            // point strings parsed and summed, and loose-change store or pay lines become
            // LooseChangeBean entries with the stored amount positive and the paid amount
            // negative.
            if ("02".equals(salePywayBean.getPayid())) {//有会员支付才去校验
                containVipPay = true;
                vipPayAmt += salePywayBean.getPayamt();
                vipPayList.add(salePywayBean);
            }
            if ("12".equals(salePywayBean.getPayid())) {
                // The point string is parsed directly, so a "12" line without a numeric point
                // throws here; disposePoint2amt sets it on the lines it creates.
                totalPoint += Double.parseDouble(salePywayBean.getPoint());
                hasPoint = true;
            }
            if ("零钱存储".equals(salePywayBean.getPayname()) || "零钱支付".equals(salePywayBean.getPayname())) {
                /*零钱支付和储存的时候在此处执行*/
                LooseChangeBean looseChangeBean = new LooseChangeBean();
                // Reads memberBean without a null check; the "零钱存储" line added in clickCashPay is
                // created only when memberBean is non-null.
                looseChangeBean.setVipid(memberBean.getVipid());
                looseChangeBean.setVipno(memberBean.getVipno());
                looseChangeBean.setPayName(salePywayBean.getPayname());
                if ("零钱存储".equals(salePywayBean.getPayname())) {
                    looseChangeBean.setAmt(Math.abs(salePywayBean.getRramt()));
                } else if ("零钱支付".equals(salePywayBean.getPayname())) {
                    looseChangeBean.setAmt(-Math.abs(salePywayBean.getRramt()));
                }
                looseChangeBean.setMemo(salePywayBean.getPayname() + ":" + salePywayBean.getRramt());
                looseChangeBean.setBillno(billNo);
                looseChangeList.add(looseChangeBean);
            }
        }
        // Example: lines cash 30 and card 20 with no points give containVipPay true and vipPayAmt
        // 20, so vipCardPay(20) runs; adding a points line switches to pay2Ways.
        if (containVipPay && !hasPoint)//只有会员支付
        {
            showCustomDialog("会员卡支付中...");
            vipCardPay(vipPayAmt);
        } else if (!containVipPay && hasPoint) {
            showCustomDialog("积分抵现支付中...");
            vipReducePoint(totalPoint + "", memberBean.getVipid(), billNo);
        } else if (containVipPay && hasPoint) {
            showCustomDialog("支付中...");
            pay2Ways(totalPoint + "");
        } else {
            // changeMoneyPay receives looseChangeList.get(0), and its success saves the sale; with
            // no loose-change entry the sale is saved at once.
            if (looseChangeList.size() > 0) {
                changeMoneyPay(looseChangeList.get(0));
            } else {
                getSaleFlowData(true);
            }
        }
    }

    /**
     * 积分抵现和会员卡同时支付
     */
    private void pay2Ways(final String totalPoint) {
        // A new query id is made for each call, and verifyVipPay looks up the outcome of this same
        // request by it. Points are deducted only after every card line is charged.
        queryresultid = ToolsUtils.getRandomNumber();
        // Each card line carries its own vipid and vipno, so successive calls can charge different
        // members' cards.
        SalePayWayBean vipPayLine = vipPayList.get(0);
        RetrofitFactory.getInstance().API().payMember(vipPayLine.getVipid(), vipPayLine.getVipno(),
                "02", "会员卡", vipPayLine.getPayamt() + "", vipPayLine.getOldAmt() + "",
                billNo, (vipPayList.size() == 1 ? getTotalPoint() : 0) + "", queryresultid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean notCareResultBean) {
                        // A non-zero retcode shows the server message and stops; the pay lines
                        // stay, so pressing a pay button while nothing is due starts the charge
                        // again.
                        if (notCareResultBean != null) {
                            if (notCareResultBean.getRetcode() == 0) {
                                vipCardPaid(2, totalPoint);
                            } else {
                                ToastUtils.showMessage(notCareResultBean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            ToastUtils.showMessage("支付失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //超时验证
                        verifyVipPay(2, totalPoint);
                        // The Handler is created on the main thread in this callback; after 60000
                        // ms it stops verifyVipPay from asking again.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                isTimedOut = false;
                            }
                        }, 60000);
                        dismissCustomDialog();
                    }
                });
    }

    /*零钱存储*/
    private void changeMoneyPay(LooseChangeBean looseChangeBean) {
        // Sends one loose-change entry to the server; only retcode 0 goes on to save the sale, and
        // any other answer or error leaves the screen open with a toast.
        RetrofitFactory.getInstance().API().addSmallChange(looseChangeBean.getVipid(), looseChangeBean.getVipno(),
                looseChangeBean.getAmt(), looseChangeBean.getMemo(), looseChangeBean.getBillno())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<Object>>() {
                    @Override
                    public void onSuccess(RootDataBean<Object> response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                getSaleFlowData(true);
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            ToastUtils.showMessage("零钱存储失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("零钱存储失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 会员卡支付
     */
    private void vipCardPay(final double vipPay) {
        // The card total is stored on the member before the call, because other code reads payMoney
        // as card money already taken. The call charges the first card line to its member's card.
        queryresultid = ToolsUtils.getRandomNumber();
        // vipPay is the sum of every card line, not the amount of the first line sent below.
        memberBean.setPayMoney(vipPay);//存储会员卡支付的金额，收银流水需要判断
        SalePayWayBean vipPayLine = vipPayList.get(0);
        RetrofitFactory.getInstance().API().payMember(vipPayLine.getVipid(), vipPayLine.getVipno(),
                "02", "会员卡", vipPayLine.getPayamt() + "", vipPayLine.getOldAmt() + "",
                billNo, (vipPayList.size() == 1 ? getTotalPoint() : 0) + "", queryresultid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean notCareResultBean) {
                        if (notCareResultBean != null) {
                            WriteErrorLogUtils.writeErrorLog(NewRetailSettlementActivity.this, null, "YzmSvr/queryresult",
                                    "单号--->>>" + billNo, TAG + "-vipCardPay" + new Gson().toJson(notCareResultBean));
                            if (notCareResultBean.getRetcode() == 0) {
                                // Type 1 marks the card-only path, so vipCardPaid saves the sale
                                // once the last card line is charged.
                                vipCardPaid(1, "");
                            } else {
                                ToastUtils.showMessage(notCareResultBean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            ToastUtils.showMessage("支付失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //超时验证
                        verifyVipPay(1, "");
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                isTimedOut = false;
                            }
                        }, 60000);
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Queries the outcome of the payment made under queryresultid. On success, vipCardPaid goes on
     * as after a direct success. On any other answer it asks again at once while
     * isTimedOut is true; a transport error ends it with a failure message.
     */
    private void verifyVipPay(int vipPayType, String totalPoint) {
        showCustomDialog("会员支付校验中...");
        RetrofitApi.getApi().vipCardPayVerify(queryresultid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<Object>>() {
                    @Override
                    public void onSuccess(RootDataBean<Object> response) {
                        // Any answer other than retcode 0, including a null body, counts as not
                        // yet confirmed and leads to the isTimedOut test.
                        if (response != null && response.getRetcode() == 0) {
                            WriteErrorLogUtils.writeErrorLog(NewRetailSettlementActivity.this, null, "YzmSvr/queryresult",
                                    "单号--->>>" + billNo, "会员卡校验成功" + new Gson().toJson(response));
                            vipCardPaid(vipPayType, totalPoint);
                        } else {
                            if (isTimedOut) {
                                verifyVipPay(vipPayType, totalPoint);
                            } else {
                                ToastUtils.showMessage("支付失败");
                                WriteErrorLogUtils.writeErrorLog(NewRetailSettlementActivity.this, null, "YzmSvr/queryresult",
                                        "单号--->>>" + billNo, "会员卡校验失败");
                            }
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("支付失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * The first card line is charged: the next one is charged to its own member's card, or, with
     * none left, type 1 saves the sale and type 2 goes on to deduct points.
     */
    private void vipCardPaid(int vipPayType, String totalPoint) {
        // Precondition: vipPayList has at least one line, the one just charged.
        vipPayList.remove(0);
        if (vipPayList.size() > 0) {
            if (vipPayType == 1) {
                // The total is passed again only so vipCardPay can store it on the member; the
                // amount charged comes from the next line's payamt.
                vipCardPay(memberBean.getPayMoney());
            } else {
                pay2Ways(totalPoint);
            }
        } else if (vipPayType == 1) {
            getSaleFlowData(true);
        } else {
            vipReducePoint(totalPoint, memberBean.getVipid(), billNo);
        }
    }

    private double getTotalPoint() {
        double totalPoint = 0;
        // Sums points over list, so gift rows that only the adapter holds are not counted.
        for (ProductBean productBean : list) {
            totalPoint = CalcUtils.add(totalPoint, productBean.getPoint());
        }
        return totalPoint;
    }

    /**
     * 支付完需要重新设置一些金额
     */
    private void resetSomeMoney(double useMoney) {
        /*本次支付完金额之后，重新计算已支付总金额*/
        hasPayMoney = CalcUtils.add(hasPayMoney, useMoney);
        /*每次支付完之后需要重新计算待支付金额*/
        waitPayMoney = CalcUtils.sub(waitPayMoney, useMoney);
        currentNeedPayMoney = waitPayMoney;
        if (!isReturnFlag) {
            collectTotalTextView.setText("待收金额：\t" + currentNeedPayMoney);
        } else {
            collectTotalTextView.setText("待退金额：\t" + currentNeedPayMoney);
        }
        LogUtils.WriteError("resetSomeMoney", "hasPayMoney--->>>" + hasPayMoney + "waitPayMoney--->>>" + waitPayMoney + "currentNeedPayMoney--->>>" + currentNeedPayMoney + "--->>>" + hasPayMoney);
    }

    private void clickCashPay(String payid) {
        /*增加默认付款方式 现金*/
        if (currentNeedPayMoney == 0) {
            if (memberBean != null && salePayWayList.size() == 1 && salePayWayList.get(0).getPayid().equals("02")) {
                resetVip(payid);
                return;
            }
            toPay();
            return;
        }
        // Read before the dialog opens so the same change flag decides both the dialog and
        // disposeCashPay.
        boolean changeFlag = getChangeFlag();
        LogUtils.e("点击现金支付所需要支付的金额currentNeedPayMoney--->>>现金支付" + currentNeedPayMoney);
        new CashPayDialog(this, "现金", currentNeedPayMoney, totalMoney, 0, isReturnFlag, list, changeFlag,
                salePayWayList, (payMoney, changeMoney, member, payType, couponNum) -> {
            /*有找零并且是会员的情况下，弹出找零储存提示框*/
            if (changeMoney > 0 && ChangePurseUtils.isStore(changeMoney) && memberBean != null) {
                new ChangeDialog(this, changeMoney, new ChangeDialog.OnCashListener() {
                    @Override
                    public void sureonclick(double remainAmt, double saveAmt) {
                        //找零存入会员零钱
                        salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "", "零钱存储", saveAmt,
                                1, saveAmt, 0, memberBean, "", "", "", "", "", "", ""));
                        disposeCashPay(payMoney, changeMoney, changeFlag);
                    }

                    @Override
                    public void cancelonclick() {
                        disposeCashPay(payMoney, changeMoney, changeFlag);
                    }
                }).show();
            } else {
                disposeCashPay(payMoney, changeMoney, changeFlag);
            }
        }).show();

    }

    /**
     * 现金支付方式是否允许找零
     *
     * @return
     */
    private boolean getChangeFlag() {
        // The first pay way named "现金" decides; with no such pay way, or an empty list, change is
        // not allowed.
        List<PayWayBean> payWayList = InitNeedDbListUtils.getPayWayList();
        if (payWayList != null && payWayList.size() > 0) {
            for (PayWayBean payWayBean : payWayList) {
                if ("现金".equals(payWayBean.getName())) {
                    return "1".equals(payWayBean.getChangeflag());
                }
            }
        }
        return false;
    }

    /**
     * 点击微信/支付宝支付
     */
    private void clickWxAliPay(String payid, String paytype) {
        /*增加默认付款方式 现金*/
        if (currentNeedPayMoney == 0) {
            if (memberBean != null && salePayWayList.size() == 1 && salePayWayList.get(0).getPayid().equals("02")) {
                resetVip(paytype);
                return;
            }
            toPay();
            return;
        }
        String payType = SpHelpUtils.getPayType();
        // The pay type preference chooses the provider: "1" receiveMoneyPay, "2" lesPay, "3"
        // miLeYunPay only when SpHelpUtils.isMiLeYunServer is true, "4" boYouPay; any other value,
        // or "3" without that server, does nothing.
        if ("0".equals(payType)) {
            ToastUtils.showMessage("还未开通，请在后台设置");
            return;
        }
        if ("2".equals(payType)) {
            lesPay(payid);
        } else if ("1".equals(payType)) {
            receiveMoneyPay(payid);
        } else if ("3".equals(payType) && SpHelpUtils.isMiLeYunServer()) {
            miLeYunPay(payid);
        } else if ("4".equals(payType)) {
            boYouPay(payid);

        }
    }

    private String getPayChannel(String barcode) {
        // Looks only at the first two characters: a prefix from "25" to "30" gives "04", and any
        // other prefix gives "03", for example "134..." gives "03". A code shorter than two
        // characters throws StringIndexOutOfBoundsException.
        List<String> payList_2 = Arrays.asList("10", "11", "12", "13", "14", "15");
        List<String> payList_cash = Arrays.asList("25", "26", "27", "28", "29", "30");
        boolean type_2 = payList_2.contains(barcode.substring(0, 2));
        boolean type_cash = payList_cash.contains(barcode.substring(0, 2));
        return (!type_2 && type_cash) ? "04" : "03";
    }

    /**
     * 点击会员支付
     */
    private void clickVipPay() {
        // With nothing due, the button settles the sale, asking for a password first when
        // required; a dialog result of "是" means the check passed, and isPasswordEnter is then set
        // so later card payments skip it.
        if (currentNeedPayMoney == 0) {
            if (memberBean != null && isMemberScanCode && WXMemberCodeAutoPay.equals("1")) {
                toPay();
                return;
            }
            if (IsVerify || isPasswordEnter) {
                toPay();
            } else {
                if (vipPayAuthFlag.equals("1")) {
                    new MemberPayPasswordDialog(this, "2", memberBean.getMobile(), new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String msg) {
                            if ("是".equals(msg)) {
                                toPay();
                                isPasswordEnter = true;
                            }
                        }

                        @Override
                        public void cancel() {
                            ToastUtils.showMessage("取消了会员卡支付");
                        }
                    }).show();
                } else if ("1".equals(VipPassword) && StringUtils.isNotBlank(memberBean.getPassword())) {
                    new MemberPayPasswordDialog(this, "1", memberBean.getPassword(), new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String msg) {
                            if ("是".equals(msg)) {
                                toPay();
                                isPasswordEnter = true;
                            }
                        }

                        @Override
                        public void cancel() {

                            ToastUtils.showMessage("取消了会员卡支付");
                        }
                    }).show();
                } else {
                    toPay();
                }
            }
            return;
        }

        //判断是否有储卡消费权限
        boolean deviceSale = SpHelpUtils.getDeviceSale();
        if (!deviceSale) {
            ToastUtils.showMessage("设备无储卡消费权限");
            return;
        }
        // A member found by scanning a code with auto-pay on skips the card dialog and goes
        // straight to the payment checks.
        if (memberBean != null && isMemberScanCode && WXMemberCodeAutoPay.equals("1")) {
            Member_Scan_Code(memberBean);
        } else {
            // The dialog gets the due amount passed through PriceCashUtils.getRateByName for the
            // card pay way; its result goes to disposeVipCardPay.
            vipCardDialog = new VipCardDialog(this, memberBean, PriceCashUtils.getRateByName("会员卡", currentNeedPayMoney, false),
                    vipPayYetFlag,
                    (payMoney, changeMoney, member, payType, couponNum) -> disposeVipCardPay(payMoney, changeMoney, member));
            vipCardDialog.show();
            // Choosing another member sets mode 0 so onActivityResult reopens this card dialog for
            // the picked member.
            vipCardDialog.setOnMoreMemberListener(list -> {
                selectMemberType = 0;
                NewSelectMemberActivity.startActivity(NewRetailSettlementActivity.this, list, REQUEST_SELECT_MEMBER);
                vipCardDialog.dismiss();
            });
            // On dismiss any pending card read on BYCMAppliction.mReadCardOptV2 is cancelled;
            // errors are only printed so a dismiss cannot crash the screen.
            vipCardDialog.setOnDismissListener(dialog -> {
                try {
                    if (BYCMAppliction.mReadCardOptV2 != null) {
                        BYCMAppliction.mReadCardOptV2.cancelCheckCard();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

    }

    /**
     * 点击其他方式,从其他里面获取支付方式
     */
    private void clickOther(String payid) {
        /*增加默认付款方式 现金*/
        if (currentNeedPayMoney == 0) {
            if (memberBean != null && salePayWayList.size() == 1 && salePayWayList.get(0).getPayid().equals("02")) {
                resetVip(payid);
                return;
            }
            toPay();
            return;
        }
        NewRetailPayWayPop pop = new NewRetailPayWayPop(this);
        List<PayWayBean> payWayList = InitNeedDbListUtils.getPayWayList();

        List<PayWayBean> payWayBeanList = new ArrayList<>();
        // Pay ways with payids 01, 02, 03, 04, 06, 08, 09 and 11 are left out because they have
        // their own buttons or flows; the "05" rounding entry is preset with the manual wipe so
        // far, and every other entry with 0.
        for (PayWayBean bean : payWayList) {
            //除现金、会员卡、微信、支付宝等之外的支付方式显示在其他里
            if (!"01".equals(bean.getPayid()) && !"02".equals(bean.getPayid())
                    && !"03".equals(bean.getPayid()) && !"04".equals(bean.getPayid())
                    && !"06".equals(bean.getPayid()) && !"08".equals(bean.getPayid())
                    && !"09".equals(bean.getPayid()) && !"11".equals(bean.getPayid())) {
                if ("05".equals(bean.getPayid())) {
                    // setPayAmt changes the PayWayBean objects returned by
                    // InitNeedDbListUtils.getPayWayList.
                    bean.setPayAmt(popRoundMondy);
                } else {
                    bean.setPayAmt(0);
                }
                payWayBeanList.add(bean);
            }
        }
        pop.setData(payWayBeanList);
        pop.setOnClickPayWayListener(bean -> disposeOtherPayWay(bean));
    }


    @OnClick({R.id.iv_cash, R.id.iv_wechat, R.id.iv_ali, R.id.iv_vip_card, R.id.iv_other_way, R.id.backImageView})
    public void onViewClicked(View view) {
        // Every pay button runs markIsUseful first, so an over-long memo blocks all payment; the
        // wallet and card buttons also call setChangeMoney(false) before their flow, while cash
        // and other do not.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_cash:
                if (markIsUseful()) {
                    clickCashPay("1");
                }
                break;
            case R.id.iv_wechat:
                // A blank pay type preference shows a setup hint whose buttons do nothing, and the
                // click ends there.
                if (StringUtils.isBlank(SpHelpUtils.getPayType())) {
                    new TipsDialog(this, "扫码支付参数未设置，请在后台》零售管理》支付接口》，配置支付参数", new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void param) {

                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                    return;
                }
                if (markIsUseful()) {
                    setChangeMoney(false);
                    // "03" is the payid handed to the provider flow and "2" the key resetVip uses
                    // to reopen this button.
                    clickWxAliPay("03", "2");
                }
                break;
            case R.id.iv_ali:
                if (StringUtils.isBlank(SpHelpUtils.getPayType())) {
                    new TipsDialog(this, "扫码支付参数未设置，请在后台》零售管理》支付接口》，配置支付参数", new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void param) {

                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                    return;
                }
                if (markIsUseful()) {
                    setChangeMoney(false);
                    clickWxAliPay("04", "3");
                }
                break;
            case R.id.iv_vip_card:
                if (markIsUseful()) {
                    setChangeMoney(false);
                    clickVipPay();
                }
                break;
            case R.id.iv_other_way:
                if (markIsUseful()) {
                    clickOther("5");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 已用会员卡付清时，确认取消会员卡支付后改用其他支付方式
     */
    private void resetVip(String type) {
        // Confirming puts the member's card money back into the due amount, clears every pay line
        // and member record, drops the member when its validity date has passed, and reopens the
        // pay method chosen by the key. Example: 0 due and card money 50 give 50 due and
        // hasPayMoney 0.
        new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "已刷储值卡，请确认是否取消会员储卡结算？",
                0, new SureCancelCallBack<String>() {
            @Override
            public void sure(String msg) {
                currentNeedPayMoney = currentNeedPayMoney + memberBean.getPayMoney();
                collectTotalTextView.setText("待收金额：\t" + currentNeedPayMoney);
                hasPayMoney = currentNeedPayMoney - memberBean.getPayMoney();
                memberBean.setPayMoney(0);
                // Clearing the list also removes any rounding line, so the due amount after this
                // no longer has currency rounding taken off.
                salePayWayList.clear();
                createdMemberPayList.clear();
                if (memberPayList != null) {
                    memberPayList.clear();
                }
                // validdate is parsed with the pattern "yyyy-MM-dd HH:mm:ss"; a card past that
                // time is dropped so the next method runs without a member.
                long validTime = ToolsUtils.date2TimeStamp(memberBean.getValiddate(), "yyyy-MM-dd HH:mm:ss");
                if (System.currentTimeMillis() > validTime) {
                    LogUtils.e("会员卡已过期");
                    memberBean = null;
                }
                tvVipPay.setVisibility(View.GONE);
                // Key "4" reopens the wallet flow with payid "13"; an unknown key only does the
                // reset above.
                switch (type) {
                    case "1":
                        clickCashPay("1");
                        break;
                    case "2":
                        clickWxAliPay("03", "2");
                        break;
                    case "3":
                        clickWxAliPay("04", "3");
                        break;
                    case "4":
                        clickWxAliPay("13", "2");
                        break;
                    case "5":
                        clickOther("5");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void cancel() {

            }
        }).show();
    }


    private boolean markIsUseful() {
        // Stores the trimmed memo as a side effect, which is how memo gets its value before the
        // sale is saved.
        memo = memoEditText.getText().toString().trim();
        if (StringUtils.isNotBlank(memo) && memo.length() >= maxMemoLenght) {
            ToastUtils.showMessage("备注最多50个字符");
            return false;
        }
        return true;
    }


    /**
     * 米乐云支付
     */
    private void miLeYunPay(String payid) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + currentNeedPayMoney);
        String scanDeviceTypeNew = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        // A scan device setting containing "摄像头" starts the capture activity for a payment code;
        // both branches of the ToolsUtils.isSunMiPhone test start the same activity, and the
        // result returns through onActivityResult.
        if (scanDeviceTypeNew.contains("摄像头")) {
            //判断是否商米手机
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(NewRetailSettlementActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", payid);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(NewRetailSettlementActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", payid);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            // Otherwise the dialog reads the code itself; the lambda reads currentNeedPayMoney
            // when it runs, so the amount recorded is the field's value at that time, and
            // payWayType 1 tells wantToPay how to split trade_no.
            new MiLeYunPayDialog(NewRetailSettlementActivity.this, PriceCashUtils.getRateByName(ToolsUtils.getPayName(payid), currentNeedPayMoney, false),
                    billNo, ConversionBeanUtils.getMiLeProductRetailJson(adapter.getList()), payid, true, "",
                    (trade_no, result, resultPayid, order_no, bean) -> yeahKaPayResult(resultPayid, currentNeedPayMoney, trade_no, result, order_no, 1, bean)).show();
        }
    }

    /**
     * 盒子支付微信/支付宝
     */
    private void receiveMoneyPay(String payid) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + currentNeedPayMoney);
        String scanDeviceTypeNew = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if (scanDeviceTypeNew.contains("摄像头")) {
            //判断是否商米手机
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(NewRetailSettlementActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", payid);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(NewRetailSettlementActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", payid);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            // Same flow as miLeYunPay with payWayType 0, so wantToPay keeps trade_no whole and
            // records an empty sn.
            new ReceiveMoneyPayDialog(NewRetailSettlementActivity.this, PriceCashUtils.getRateByName(ToolsUtils.getPayName(payid), currentNeedPayMoney, false),
                    billNo, payid, true, "", (trade_no, result, resultPayid, order_no, bean) -> yeahKaPayResult(resultPayid, currentNeedPayMoney, trade_no, result, order_no, 0, bean)).show();
        }
    }

    /**
     * 乐刷支付
     */
    private void lesPay(String payid) {
        // Goods details are built before the scan choice so the LesPayDialog below has them.
        lesPayGoodsDetailList = new ArrayList<>();
        if (adapter.getList().size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LesPayGoodsDetailBean lesPayGoodsDetailBean = new LesPayGoodsDetailBean(adapter.getList().get(i).getId() + "",
                        adapter.getList().get(i).getName(), adapter.getList().get(i).getPrice(),
                        adapter.getList().get(i).getQty() + "", "",
                        adapter.getList().get(i).getImageurl(), adapter.getList().get(i).getBarcode());
                lesPayGoodsDetailList.add(lesPayGoodsDetailBean);
            }
        }
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + currentNeedPayMoney);
        String scanDeviceTypeNew = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if (scanDeviceTypeNew.contains("摄像头")) {
            //判断是否商米手机
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(NewRetailSettlementActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", payid);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(NewRetailSettlementActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", payid);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            new LesPayDialog(NewRetailSettlementActivity.this, lesPayGoodsDetailList, PriceCashUtils.getRateByName(ToolsUtils.getPayName(payid), currentNeedPayMoney, false),
                    billNo, payid, true, "", (trade_no, result, resultPayid, order_no, bean) -> yeahKaPayResult(resultPayid, currentNeedPayMoney, trade_no, result, order_no, 0, bean)).show();
        }
    }

    /**
     * 博佑支付
     */
    private void boYouPay(String payid) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + currentNeedPayMoney);
        String scanDeviceTypeNew = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if (scanDeviceTypeNew.contains("摄像头")) {
            //判断是否商米手机
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(NewRetailSettlementActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", payid);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(NewRetailSettlementActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", payid);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            // Uses payWayType 2, so wantToPay splits trade_no on a comma into trade number and sn.
            new BoYouPayDialog(NewRetailSettlementActivity.this, lesPayGoodsDetailList, PriceCashUtils.getRateByName(ToolsUtils.getPayName(payid), currentNeedPayMoney, false),
                    billNo, payid, true, "", (trade_no, result, resultPayid, order_no, bean) -> yeahKaPayResult(resultPayid, currentNeedPayMoney, trade_no, result, order_no, 2, bean)).show();
        }
    }

    private void otherPay(PayWayBean payWayBean) {
        LogUtils.e("点击其他支付所需要支付的金额currentNeedPayMoney--->>>其他支付" + currentNeedPayMoney);
        // Opens the generic amount dialog titled with the pay way name; change is allowed only
        // when its changeflag is "1".
        new CashPayDialog(this, payWayBean.getName(), currentNeedPayMoney, totalMoney, 0, isReturnFlag, list
                , "1".equals(payWayBean.getChangeflag()), salePayWayList, (payMoney, changeMoney, member, payType, couponNum) -> {
            parseOtherPay(payMoney, changeMoney, payWayBean);
        }).show();
    }

    private void parseOtherPay(double payMoney, double changeMoney, PayWayBean payWayBean) {
        // Below the due amount, the payment is added as a partial line and shown on tvOtherPay.
        // Otherwise the line's actual amount is the rate-adjusted pay minus change and the sale
        // settles; for example due 80 and pay 100 with change 20 give a line worth 80.
        if (CalcUtils.sub(payMoney, currentNeedPayMoney) < 0) {
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, payWayBean.getPayid(), payWayBean.getName(),
                    payMoney, payWayBean.getRate(), PriceCashUtils.getRateByName(payWayBean.getName(), payMoney, true),
                    0, memberBean, "", "", "", "", "", "", ""));
            updatePayWayMoney(4, PriceCashUtils.getRateByName(payWayBean.getName(), payMoney, true));
            resetSomeMoney(PriceCashUtils.getRateByName(payWayBean.getName(), payMoney, true));
        } else {
            if ("1".equals(payWayBean.getChangeflag())) {
                this.changeMoney = changeMoney;
            }
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, payWayBean.getPayid(), payWayBean.getName(),
                    payMoney, payWayBean.getRate(), CalcUtils.sub2(PriceCashUtils.getRateByName(payWayBean.getName(), payMoney, true), changeMoney),
                    this.changeMoney, memberBean, "", "", "", "", "", "", ""));
            resetSomeMoney(PriceCashUtils.getRateByName(payWayBean.getName(), payMoney, true));
            // Settles right away, so the tvOtherPay label is not updated in this branch.
            toPay();
        }
    }

    /**
     * 购物券支付
     */
    private void couponPay(PayWayBean payWayBean) {
        LogUtils.e("点击购物券支付所需要支付的金额currentNeedPayMoney--->>>购物券支付" + currentNeedPayMoney);
        // Kept in couponDialog so a scanned coupon code can be passed in; the dialog does not
        // allow change.
        couponDialog = new
                CashPayDialog(this, "购物券", currentNeedPayMoney, totalMoney, 0, isReturnFlag
                , list, false, salePayWayList, (payMoney, changeMoney, member, payType, couponNum) -> disposeCoupon(payMoney, couponNum));
        couponDialog.show();
    }

    private void roundZeroPay(PayWayBean payWayBean) {
        LogUtils.e("点击抹零支付所需要支付的金额currentNeedPayMoney--->>>抹零支付" + currentNeedPayMoney);
        // The manual wipe total so far is passed to the dialog, and the amount entered goes to
        // disposeRoundZero.
        CashPayDialog cashPayDialog = new CashPayDialog(this, "抹零", currentNeedPayMoney, totalMoney
                , popRoundMondy, isReturnFlag, list, false, salePayWayList,
                (payMoney, changeMoney, member, payType, couponNum) -> disposeRoundZero(payMoney));
        cashPayDialog.show();
    }

    private void yeahKaPayResult(String payid, double currentNeedPayMoney, String trade_no, boolean result, String order_no, int payWayType, ReturnPayParamVOBean bean) {
        // On success the sounds are played when their switches are on, then the payment is
        // recorded. On failure the currency rounding is put back, the message is trade_no when
        // non-blank, and the failed line is only logged, so nothing is saved to the database.
        if (result) {
            if (ToolsUtils.getPayName(payid).equals("微信") && ToolsUtils.isWechatSwitchFlag()) {
                //支付成功播报语音
                SoudTipsUtils.showSound(R.raw.paymentsuccess);
            }
            if (ToolsUtils.getPayName(payid).equals("支付宝") && ToolsUtils.isAliPaySwitchFlag()) {
                //支付成功播报语音
                SoudTipsUtils.showSound(R.raw.paymentsuccess);
            }
            //计算待支付金额
            wantToPay(payid, currentNeedPayMoney, trade_no, payWayType, bean);
        } else {
            setChangeMoney(true);
            if (ToolsUtils.getPayName(payid).equals("微信") && ToolsUtils.isWechatSwitchFlag()) {
                //支付失败播报语音
                SoudTipsUtils.showSound(R.raw.paymentfailure);
            }
            if (ToolsUtils.getPayName(payid).equals("支付宝") && ToolsUtils.isAliPaySwitchFlag()) {
                //支付失败播报语音
                SoudTipsUtils.showSound(R.raw.paymentfailure);
            }
            ToastUtils.showMessage(StringUtils.isNotBlank(trade_no) ? trade_no : "支付失败");
            WriteErrorLogUtils.writeErrorLog(null, "", "本次交易的第三方交易号trade_no--->>>" + trade_no + "--sn-->>>" + "", TAG + "-wantToPay" + 1);
            /*记录支付失败的支付方式*/
            failuresalePayWayList = new ArrayList<>();
            failuresalePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, payid, ToolsUtils.getPayName(payid)
                    , currentNeedPayMoney, 1, currentNeedPayMoney, 0, memberBean, "", trade_no, "", "", billNo,
                    ""
                    , ""));
            getSaleFlowData(false);
        }
    }


    private void wantToPay(String payid, double currentPayMoney, String trade_no, int payWayType, ReturnPayParamVOBean bean) {
        // payWayType 1 splits on "&*&" and 2 on ","; for example "T1&*&S9" gives trade_no "T1" and
        // sn "S9". A value without the separator makes split[1] throw
        // ArrayIndexOutOfBoundsException.
        String sn = "";
        if (payWayType == 1) {
            String[] split = trade_no.split("&\\*&");
            trade_no = split[0];
            sn = split[1];
        } else if (payWayType == 2) {
            String[] split = trade_no.split(",");
            trade_no = split[0];
            sn = split[1];
        }
        WriteErrorLogUtils.writeErrorLog(null, "", "本次交易的第三方交易号trade_no--->>>" + trade_no + "--sn-->>>" + sn, TAG + "-wantToPay");
        // The line records the whole amount the dialog was opened for, with trade_no and sn both
        // passed as the last two values.
        salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, payid, ToolsUtils.getPayName(payid), currentPayMoney
                , PriceCashUtils.getRateByName(ToolsUtils.getPayName(payid)),
                PriceCashUtils.getRateByName(ToolsUtils.getPayName(payid), currentPayMoney, true)
                , 0, memberBean, "", trade_no, "", "", billNo, sn, sn));
        // waitPayMoney is not lowered here, since the wallet payment covered the whole due amount
        // and toPay settles the sale at once.
        hasPayMoney = CalcUtils.add(hasPayMoney, currentPayMoney);
        toPay();
        // The picture upload starts after toPay, so it runs while the sale is being saved.
        WXPaintPrintUtils wxPaintPrintUtils = new WXPaintPrintUtils(this);
        wxPaintPrintUtils.uploadPicktureByWX(payid, wxPaintPrintUtils.pBeanToPPBean(list), billNo, currentPayMoney + "", currentPayMoney + "", "0.0", bean);
    }


    /**
     * 支付方式页面，指定金额后，更新金额
     *
     * @param tag
     * @param payMoney
     */
    private void updatePayWayMoney(int tag, double payMoney) {
        TextView textView;
        // Shows the label first and then adds to the number after a leading "¥"; for example
        // "¥10.0" plus 5 gives "¥15.0", and "¥0.07" plus -0.07 hides the label. The label text
        // must be blank or hold a number after the sign, or parseDouble throws.
        textView = getPayTextView(tag);
        if (textView.getVisibility() != View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
        }
        String oldPay = textView.getText().toString().trim();
        if (StringUtils.isNotBlank(oldPay)) {
            if (oldPay.indexOf("¥") != -1) {
                oldPay = oldPay.substring(oldPay.indexOf("¥") + 1);
            }
            textView.setText("¥" + (Double.parseDouble(oldPay) + payMoney));
            if (payMoney + Double.parseDouble(oldPay) == 0) {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setText("¥" + payMoney);
            if (payMoney == 0) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    private TextView getPayTextView(int tag) {
        TextView textView;
        // Index 0 cash, 1 wallet (tvWxPay), 2 tvAliPay, 3 card, 4 other; any other index, such as
        // the 5 used for points, also maps to tvOtherPay.
        switch (tag) {
            case 0:
                textView = tvCashPay;
                break;
            case 1:
                textView = tvWxPay;
                break;
            case 2:
                textView = tvAliPay;
                break;
            case 3:
                textView = tvVipPay;
                break;
            case 4:
                textView = tvOtherPay;
                break;
            default:
                textView = tvOtherPay;
                break;
        }
        return textView;
    }

    /**
     * 需要计算会员积分
     *
     * @param productBean
     * @return
     */
    private double getAddPoint(ProductBean productBean) {
        double addPoint;
        // Points depend on the current memberBean, its member type and the product type, all
        // looked up through InitNeedDbListUtils each time this is called.
        List<ProductTypeBean> productTypeList = InitNeedDbListUtils.getProductTypeList();
        List<MemberTypeBean> memberTypeList = InitNeedDbListUtils.getMemberTypeList();
        addPoint = GetProductPointUtils.getPoint(memberBean, memberTypeList, productBean, productTypeList);
        return addPoint;
    }

    /**
     * Runs on the main thread; only RefreshChangeEvent is handled, and it puts the currency
     * rounding back through setChangeMoney(true).
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent myEvent) {
        if (myEvent instanceof RefreshChangeEvent) {
            setChangeMoney(true);
        }
    }

    /**
     * 扫码结果和选择会员结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, such as a cancelled scan, is ignored; scan results count only with
        // result code 3.
        if (data != null) {
            if (requestCode == REQUEST_SCAN_CODE_PAYMENT_ && resultCode == 3) {
                String result = data.getStringExtra("SCAN_RESULT");
                WriteErrorLogUtils.writeErrorLog(null, "", "扫码获得result:" + result, TAG + "-onActivityResult");
                disposeWxAliScanPay(result);
            } else if (requestCode == REQUEST_SCAN_MEMBER && resultCode == 3) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (vipCardDialog != null) {
                    vipCardDialog.setScanMemberCode(result);
                }
            } else if (requestCode == REQUEST_SCAN_COUPON && resultCode == 3) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (couponDialog != null) {
                    couponDialog.setScanCoupon(result);
                }
            } else if (requestCode == REQUEST_SELECT_MEMBER && resultCode == NewSelectMemberActivity.SELECT_MEMBER_RESULT_CODE) {
                // This local memberBean shadows the field; the field changes only when the dialog
                // callback hands the member to a dispose method.
                MemberDataBean memberBean = (MemberDataBean) data.getSerializableExtra("select_member_result");
                // Mode 0 reopens a card dialog, 1 an on-account dialog (marked by
                // setOverMoneyFlag), and 2 a points dialog, matching the button that started the
                // picker.
                if (selectMemberType == 0) {
                    vipCardDialog = new VipCardDialog(this, memberBean, PriceCashUtils.getRateByName("会员卡", currentNeedPayMoney, false),
                            vipPayYetFlag,
                            (payMoney, changeMoney, member, payType, couponNum) -> disposeVipCardPay(payMoney, changeMoney, member));
                    vipCardDialog.show();
                    vipCardDialog.setOnDismissListener(dialog -> {
                        try {
                            if (BYCMAppliction.mReadCardOptV2 != null) {
                                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else if (selectMemberType == 1) {
                    isOverMoney = true;
                    VipCardDialog dialog = new VipCardDialog(this, memberBean, PriceCashUtils.getRateByName("会员卡", currentNeedPayMoney, false),
                            vipPayYetFlag, (payMoney, changeMoney, member, payType, couponNum) -> disposeVipCardPay_1(member));
                    dialog.setOverMoneyFlag();
                    dialog.show();
                    dialog.setOnDismissListener(dialog1 -> {
                        try {
                            if (BYCMAppliction.mReadCardOptV2 != null) {
                                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else if (selectMemberType == 2) {
                    VipCardDialog dialog = new VipCardDialog(this, memberBean, PriceCashUtils.getRateByName("会员卡", currentNeedPayMoney, false),
                            vipPayYetFlag, (payMoney, changeMoney, member, payType, couponNum) -> disposePoint2amt(member));
                    dialog.setOverMoneyFlag();
                    dialog.show();
                    dialog.setOnDismissListener(dialog1 -> {
                        try {
                            if (BYCMAppliction.mReadCardOptV2 != null) {
                                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        }
    }

    /**
     * 处理现金支付的信息
     *
     * @param payMoney    支付金额
     * @param changeMoney 找零
     * @param changeFlag  是否允许找零
     */
    final void disposeCashPay(double payMoney, double changeMoney, boolean changeFlag) {
        // Compares the rate-adjusted cash with the due amount. Assuming the rate leaves amounts
        // unchanged, due 47.5 and cash 50 with change allowed give changeMoney 2.5, a line worth
        // 47.5 and a settled sale; cash 20 instead leaves 27.5 due.
        if (CalcUtils.sub(PriceCashUtils.getRateByName("现金", payMoney, true),
                currentNeedPayMoney) < 0) {
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "01",
                    "现金", payMoney, PriceCashUtils.getRateByName("现金"),
                    PriceCashUtils.getRateByName("现金", payMoney, true),
                    0, memberBean, "", "", "", "", "", "", ""));
            updatePayWayMoney(0, PriceCashUtils.getRateByName("现金", payMoney, true));
            resetSomeMoney(PriceCashUtils.getRateByName("现金", payMoney, true));
        } else {
            if (changeFlag) {
                this.changeMoney = changeMoney;
            }
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "01",
                    "现金", payMoney, PriceCashUtils.getRateByName("现金"),
                    CalcUtils.sub2(PriceCashUtils.getRateByName("现金", payMoney, true), changeMoney),
                    this.changeMoney, memberBean, "", "", "", "", "", "", ""));
            // The full rate-adjusted pay, change included, is subtracted, so the due amount goes
            // below zero by the change just before toPay settles.
            resetSomeMoney(PriceCashUtils.getRateByName("现金", payMoney, true));
            toPay();
        }
    }

    /**
     * 处理微信和支付宝的一些信息
     *
     * @param result 返回的条码
     */
    private void disposeWxAliScanPay(String result) {
        lesPayGoodsDetailList = new ArrayList<>();
        if (adapter.getList().size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LesPayGoodsDetailBean lesPayGoodsDetailBean = new LesPayGoodsDetailBean(adapter.getList().get(i).getId() + "",
                        adapter.getList().get(i).getName(), adapter.getList().get(i).getPrice(),
                        adapter.getList().get(i).getQty() + "", "", adapter.getList().get(i).getImageurl(),
                        adapter.getList().get(i).getBarcode());
                lesPayGoodsDetailList.add(lesPayGoodsDetailBean);
            }
        }
        // The goods list above is built even when the code turns out blank and the method stops
        // here.
        if (StringUtils.isBlank(result)) {
            ToastUtils.showMessage("未获取到付款码");
            return;
        }
        // The payid comes from the scanned code through ToolsUtils.getPayType, not from the button
        // pressed; the provider is again picked by the pay type preference as in clickWxAliPay.
        String payType = ToolsUtils.getPayType(result);
        WriteErrorLogUtils.writeErrorLog(null, "", "payid:" + payType + "||" + "result:" + result, "disposeWxAliScanPay" + "-" + "扫码");
        if ("1".equals(SpHelpUtils.getPayType())) {
            // false plus the scanned code make the dialog charge that code directly instead of
            // reading one itself.
            new ReceiveMoneyPayDialog(NewRetailSettlementActivity.this, PriceCashUtils.getRateByName(ToolsUtils.getPayName(payType), currentNeedPayMoney, false),
                    billNo, payType, false, result, (trade_no, result1, resultPayid, order_no, bean) -> yeahKaPayResult(resultPayid, currentNeedPayMoney, trade_no, result1, order_no, 0, bean)).show();
        } else if ("2".equals(SpHelpUtils.getPayType())) {
            new LesPayDialog(NewRetailSettlementActivity.this, lesPayGoodsDetailList, PriceCashUtils.getRateByName(ToolsUtils.getPayName(payType), currentNeedPayMoney, false),
                    billNo, payType, false, result, (trade_no, result1, resultPayid, order_no, bean) -> yeahKaPayResult(resultPayid, currentNeedPayMoney, trade_no, result1, order_no, 0, bean)).show();
        } else if ("3".equals(SpHelpUtils.getPayType()) && SpHelpUtils.isMiLeYunServer()) {
            new MiLeYunPayDialog(NewRetailSettlementActivity.this, PriceCashUtils.getRateByName(ToolsUtils.getPayName(payType), currentNeedPayMoney, false),
                    billNo, ConversionBeanUtils.getMiLeProductRetailJson(adapter.getList()), payType, false, result,
                    (trade_no, result1, resultPayid, order_no, bean) -> yeahKaPayResult(resultPayid, currentNeedPayMoney, trade_no, result1, order_no, 1, bean)).show();
        } else if ("4".equals(SpHelpUtils.getPayType())) {
            new BoYouPayDialog(NewRetailSettlementActivity.this, lesPayGoodsDetailList, PriceCashUtils.getRateByName(ToolsUtils.getPayName(payType), currentNeedPayMoney, false),
                    billNo, payType, false, result, (trade_no, result1, resultPayid, order_no, bean) -> yeahKaPayResult(resultPayid, currentNeedPayMoney, trade_no, result1, order_no, 2, bean)).show();
        }
    }


    /**
     * 专门处理积分抵现
     *
     * @param memberBean
     */
    private void disposePoint2amt(MemberDataBean memberBean) {
        // Uses the first member type with the member's typeid; with none found the method ends
        // without a message.
        List<MemberTypeBean> memberTypeList = MemberTypeDaoHelper.queryBytypeid(memberBean.getTypeid());
        if (memberTypeList.size() > 0) {
            MemberTypeBean memberTypeBean = memberTypeList.get(0);
            if (memberTypeBean.getUsepointflag() == 1) {
                double nowpoint = memberBean.getNowpoint();
                double usepointmin = memberTypeBean.getUsepointmin();
                double usepointamt = 0;
                if (memberTypeBean.getUsepointlimitamt() != null) {
                    usepointamt = Double.parseDouble(memberTypeBean.getUsepointlimitamt());
                }

                // Three gates in order: points at or above usepointmin, a minimum order amount not
                // above the open amount (a null limit counts as 0), and the type's usepointflag
                // checked above. For example a limit of 100 with 80 open shows the minimum-amount
                // toast.
                if (nowpoint >= usepointmin) {
                    if (usepointamt <= waitPayMoney) {
                        this.memberBean = memberBean;
                        // Prices are recomputed for this member only while no payment exists, so
                        // earlier pay lines never refer to old prices.
                        if (salePayWayList.size() == 0) {
                            resetProductListPriceByMember_2();
                        }
                        double[] productTypePointExchange;
                        List<ProductBean> adapter1List = new ArrayList<>(list);
                        productTypePointExchange = GetProductPointUtils.getProductTypePointExchange(memberTypeBean, adapter1List,
                                waitPayMoney, memberBean, productTypeList, totalMoney);
                        // A null result from GetProductPointUtils opens no dialog; the two values
                        // are handed to Points2amtPayDialog unchanged.
                        if (productTypePointExchange != null) {
                            new Points2amtPayDialog(NewRetailSettlementActivity.this, memberBean, productTypePointExchange[0], productTypePointExchange[1], new SureCancelCallBack<VipReducePointBean>() {
                                @Override
                                public void sure(VipReducePointBean vipReducePointBean) {
                                    double point2amtMoney = Double.parseDouble(vipReducePointBean.getAmt());
                                    // Points worth less than the due amount stay a partial line
                                    // shown on tvOtherPay; otherwise the sale settles, and
                                    // filterVip then deducts the points through vipReducePoint.
                                    if (CalcUtils.sub(point2amtMoney, currentNeedPayMoney) < 0) {
                                        SalePayWayBean salePywayBean = CreateSaleFlowUtils.getPayWayBean(saleId, "12",
                                                "积分抵现", point2amtMoney, PriceCashUtils.getRateByName("积分抵现"),
                                                PriceCashUtils.getRateByName("积分抵现", point2amtMoney, true),
                                                0, memberBean, "", "", "", "", "", "", "");
                                        salePywayBean.setPoint(vipReducePointBean.getPoint());
                                        salePayWayList.add(salePywayBean);
                                        updatePayWayMoney(5, PriceCashUtils.getRateByName("积分抵现", point2amtMoney, true));
                                        resetSomeMoney(PriceCashUtils.getRateByName("积分抵现", point2amtMoney, true));

                                    } else {
                                        SalePayWayBean salePywayBean = CreateSaleFlowUtils.getPayWayBean(saleId, "12",
                                                "积分抵现", point2amtMoney, PriceCashUtils.getRateByName("积分抵现"),
                                                PriceCashUtils.getRateByName("积分抵现", point2amtMoney, true),
                                                0, memberBean, "", "", "", "", "", "", "");
                                        salePywayBean.setPoint(vipReducePointBean.getPoint());
                                        salePayWayList.add(salePywayBean);
                                        resetSomeMoney(PriceCashUtils.getRateByName("积分抵现", point2amtMoney, true));
                                        toPay();
                                    }
                                }

                                @Override
                                public void cancel() {

                                }
                            }).show();
                        }
                    } else {
                        ToastUtils.showMessage("支付金额满" + usepointamt + "元，才可使用积分抵现");
                    }
                } else {
                    ToastUtils.showMessage("该会员积分不够最小积分抵现额度");
                }
            } else {
                ToastUtils.showMessage("该会员未启用积分抵现功能");
            }

        }
    }


    /**
     * 积分抵现 走接口扣除积分
     *
     * @param voucherPoint
     * @param vipid
     * @param billno
     */
    private void vipReducePoint(final String voucherPoint, String vipid, String billno) {
        // The points string comes from a double concatenated with "", so it looks like "200.0";
        // only retcode 0 goes on to save the sale.
        RetrofitApi.getApi().vipReducePoint(voucherPoint, vipid, billno)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        WriteErrorLogUtils.writeErrorLog(NewRetailSettlementActivity.this, null, "YzmSvr/queryresult",
                                "单号--->>>" + billNo, TAG + "-vipReducePoint" + new Gson().toJson(response));
                        if (response != null && response.getRetcode() == 0) {
                            dismissCustomDialog();
                            getSaleFlowData(true);
                        } else {
                            dismissCustomDialog();
                            ToastUtils.showMessage("支付失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("支付失败");
                    }
                });
    }

    /**
     * 会员挂账支付前的密码校验
     */
    private void disposeVipCardPay_1(MemberDataBean memberBean1) {
        // Sets the member and then asks for the same password checks as clickVipPay before the
        // on-account checks.
        this.memberBean = memberBean1;
        if (IsVerify || isPasswordEnter) {
            disposeVipCardPay_2(memberBean1);
        } else {
            if (vipPayAuthFlag.equals("1")) {
                new MemberPayPasswordDialog(this, "2", memberBean.getMobile(), new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String msg) {
                        if ("是".equals(msg)) {
                            disposeVipCardPay_2(memberBean1);
                            isPasswordEnter = true;
                        }
                    }

                    @Override
                    public void cancel() {
                        ToastUtils.showMessage("取消了会员卡支付");

                    }
                }).show();
            } else if ("1".equals(VipPassword) && StringUtils.isNotBlank(memberBean.getPassword())) {
                new MemberPayPasswordDialog(this, "1", memberBean.getPassword(), new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String msg) {
                        if ("是".equals(msg)) {
                            disposeVipCardPay_2(memberBean1);
                            isPasswordEnter = true;
                        }
                    }

                    @Override
                    public void cancel() {

                        ToastUtils.showMessage("取消了会员卡支付");
                    }
                }).show();
            } else {
                disposeVipCardPay_2(memberBean1);
            }
        }
    }

    private void disposeVipCardPay_2(MemberDataBean memberBean1) {
        this.memberBean = memberBean1;
        // A member with overflag 0 may not buy on account, and a balance above the due amount must
        // be used first; for example balance 30 with 20 due is refused, while balance 20 with 20
        // due passes because the difference is not above 0.
        if (memberBean1.getOverflag() == 0) {
            showAlertDialog(R.mipmap.icon_close_red, "消息提示", "会员未启用欠款消费,不允许挂账");
            return;
        }
        if (CalcUtils.sub2(memberBean.getNowmoney(), currentNeedPayMoney) > 0) {
            showAlertDialog(R.mipmap.icon_close_red, "消息提示", "会员有余额,请先使用会员卡结算");
            return;
        }
        // The first payment of the sale reprices the rows for this member, and that path ends in
        // memberPayWay_1 as well.
        if (salePayWayList.size() == 0) {
            resetProductListPriceByMember_1();
        } else {
            memberPayWay_1();//挂账支付
        }
    }

    private void showAlertDialog(int icon, String title, String message) {
        // Mode 1 with no callback, used for errors that only need to be read.
        TipsDialogV3 dialogV3 = new TipsDialogV3(this, icon, title, message, 1, null);
        dialogV3.show();
    }

    /**
     * 处理会员的会员卡支付信息
     *
     * @param payMoney    支付金额
     * @param changeMoney 找零
     * @param memberBean  支付的会员
     */
    private void disposeVipCardPay(double payMoney, double changeMoney, MemberDataBean memberBean) {
        // All three branches below run the same steps; the dialog callbacks use
        // NewRetailSettlementActivity.this.memberBean because the parameter shadows the field.
        this.memberBean = memberBean;
        if (IsVerify || isPasswordEnter) {
            // A member that already has a card line is ignored without a message, so each member
            // is charged at most once through this path.
            if (filterMemberCreatePay()) {
                return;
            }
            if (createdMemberPayList == null) {
                createdMemberPayList = new HashSet<>();
            }
            // The vipid is recorded before pricing and limit checks, so a refused limit or a
            // declined dialog still blocks a new card try for this member.
            createdMemberPayList.add(memberBean.getVipid());
            // The first payment reprices rows for the member and then runs memberPayFilterByTag;
            // with lines present it goes straight to the limit checks.
            if (salePayWayList.size() == 0) {
                resetProductListPriceByMember();
            } else {
                memberPayFilterByTag();
            }
        } else {
            if (vipPayAuthFlag.equals("1")) {
                new MemberPayPasswordDialog(this, "2", memberBean.getMobile(), new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String msg) {
                        if ("是".equals(msg)) {
                            isPasswordEnter = true;
                            if (filterMemberCreatePay()) {
                                return;
                            }
                            if (createdMemberPayList == null) {
                                createdMemberPayList = new HashSet<>();
                            }
                            createdMemberPayList.add(NewRetailSettlementActivity.this.memberBean.getVipid());
                            if (salePayWayList.size() == 0) {
                                resetProductListPriceByMember();
                            } else {
                                memberPayFilterByTag();
                            }
                        }
                    }

                    @Override
                    public void cancel() {
                        ToastUtils.showMessage("取消了会员卡支付");

                    }
                }).show();
            } else if ("1".equals(VipPassword) && StringUtils.isNotBlank(memberBean.getPassword())) {
                new MemberPayPasswordDialog(this, "1", memberBean.getPassword(), new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String msg) {
                        if ("是".equals(msg)) {
                            isPasswordEnter = true;
                            if (filterMemberCreatePay()) {
                                return;
                            }
                            if (createdMemberPayList == null) {
                                createdMemberPayList = new HashSet<>();
                            }
                            createdMemberPayList.add(NewRetailSettlementActivity.this.memberBean.getVipid());
                            if (salePayWayList.size() == 0) {
                                resetProductListPriceByMember();
                            } else {
                                memberPayFilterByTag();
                            }
                        }
                    }

                    @Override
                    public void cancel() {

                        ToastUtils.showMessage("取消了会员卡支付");
                    }
                }).show();
            } else {
                if (filterMemberCreatePay()) {
                    return;
                }
                if (createdMemberPayList == null) {
                    createdMemberPayList = new HashSet<>();
                }
                createdMemberPayList.add(memberBean.getVipid());
                if (salePayWayList.size() == 0) {
                    resetProductListPriceByMember();
                } else {
                    memberPayFilterByTag();
                }
            }
        }
    }

    /**
     * Same steps as disposeVipCardPay but without any password dialog.
     */
    private void Member_Scan_Code(MemberDataBean memberBean) {
        this.memberBean = memberBean;
        if (filterMemberCreatePay()) {
            return;
        }
        if (createdMemberPayList == null) {
            createdMemberPayList = new HashSet<>();
        }
        createdMemberPayList.add(memberBean.getVipid());
        if (salePayWayList.size() == 0) {
            resetProductListPriceByMember();
        } else {
            memberPayFilterByTag();
        }
    }

    private boolean filterMemberCreatePay() {
        // Scans the set for the current member's vipid; true means a card line for this member was
        // already created.
        if (createdMemberPayList != null && createdMemberPayList.size() > 0) {
            for (String s : createdMemberPayList) {
                if (s.equals(memberBean.getVipid())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void memberPayFilterByTag() {
        // A stored limit above 0 only shows the limit message, and no card line is added.
        double limitMoney = getLimitMoney(memberBean);
        if (limitMoney > 0) {
            ToastUtils.showMessage("储卡限制最高消费【" + limitMoney + "】元\n" + " 超过金额将不使用会员结算");
        } else {
            // A balance below the due amount asks whether to use the card anyway; cancelling
            // leaves everything unchanged.
            if (memberBean.getNowmoney() >= currentNeedPayMoney) {
                memberToPay();
            } else {
                new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "储卡余额: " + memberBean.getNowmoney() + "不足本次消费!\n是否继续使用储值卡付款?",
                        0, new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String msg) {
                        memberToPay();
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            }
        }
    }

    private void memberToPay() {
        MemberTypeBean memberTypeBean = InitNeedDbListUtils.getMemberTypeBean(memberBean);
        if (memberTypeBean != null) {
            // With the sale limit flag "1", card use needs a limit type of 0 or salelimitamt not
            // above totalMoney. Flag "1" in salelimittypeflag computes the amount locally, and
            // otherwise the server check in getMemberdDaily decides it. salelimitamt must be
            // numeric, or parseDouble throws.
            if (StringUtils.isNotEmpty(memberBean.getSalelimitflag()) && memberBean.getSalelimitflag().equals("1")) {
                double salelimitamt = Double.parseDouble(memberTypeBean.getSalelimitamt());
                if (memberTypeBean.getSalelimittype() == 0 || !(salelimitamt > totalMoney)) {/*等于0代表无限制*/
                    /**
                     * 获取是否限制当天上限消费金额
                     */
                    if (memberBean.getSalelimittypeflag().equals("1")) {
                        memberPayWay(getPayMoney(memberTypeBean, salelimitamt));
                    } else {
                        /*从后台获取会员卡已经消费的金额*/
                        getMemberdDaily(memberTypeBean);
                    }
                } else {
                    /*消费总额未达到储值卡支付的最低消费*/
                    ToastUtils.showMessage("已限制最低消费【" + salelimitamt + "】元才能使用储值卡付款!");
                }
            } else {
                // Without limits the card pays the smaller of balance and due amount; for example
                // balance 30 with 50 due pays 30.
                memberPayWay(memberBean.getNowmoney() >= currentNeedPayMoney ? currentNeedPayMoney : memberBean.getNowmoney());
            }
        } else {
            LogUtils.e("没有找到会员分类");
            ToastUtils.showMessage("会员信息异常");
        }
    }

    /**
     * Type 0 pays the smaller of balance and due amount. Type 1 uses salelimitset, multiplied by
     * the whole number of salelimitamt steps in totalMoney when salelimitmult is "1": set 20,
     * amount 100 and total 250 give 40. Other types take salelimitset percent of totalMoney: 10
     * percent of 250 gives 25.
     */
    private double getPayMoney(MemberTypeBean memberTypeBean, double salelimitamt) {
        double payMoney = 0;
        if (memberTypeBean.getSalelimittype() == 0) {
            payMoney = memberBean.getNowmoney() >= currentNeedPayMoney ? currentNeedPayMoney : memberBean.getNowmoney();
        } else {
            payMoney = memberTypeBean.getSalelimitset();
            if (memberTypeBean.getSalelimittype() == 1) {
                //是否倍增
                if ("1".equals(memberTypeBean.getSalelimitmult())) {
                    payMoney *= (int) (totalMoney / salelimitamt);
                }
            } else {
                //按比例
                payMoney = payMoney * totalMoney / 100;
            }
            // The limit is stored on the member, and saveMemberList records it, so later
            // getLimitMoney calls for this member see it.
            memberBean.setLimitMoney(payMoney);
        }
        LogUtils.e("会员卡实际支付金额---->>>" + payMoney);
        saveMemberList(memberBean);
        payMoney = CalcUtils.add2(payMoney, 0);
        // The result is capped first at the card balance and then at the due amount.
        if (payMoney >= memberBean.getNowmoney()) {
            payMoney = memberBean.getNowmoney();
        }
        if (payMoney > currentNeedPayMoney) {
            payMoney = currentNeedPayMoney;
        }
        return payMoney;
    }

    /**
     * Subtracts today's spending: for type 1 the rest of salelimitset, at most the balance, and 0
     * with a toast once today's amount is above the set value. Other types take salelimitset
     * percent of the balance; for example 50 percent of 200 minus 30 spent gives 70. The result is
     * capped at the due amount.
     */
    private double getDayPayMoney(MemberTypeBean memberTypeBean, double salelimitamt, double MemberTodayAmt) {
        double payMoney = 0;
        if (memberTypeBean.getSalelimittype() == 0) {
            payMoney = memberBean.getNowmoney() > currentNeedPayMoney ? currentNeedPayMoney : memberBean.getNowmoney();
        } else {
            payMoney = memberTypeBean.getSalelimitset();
            if (memberTypeBean.getSalelimittype() == 1) {
                if (MemberTodayAmt > payMoney) {
                    ToastUtils.showMessage("今日消费金额已达上限");
                    payMoney = 0;
                } else {
                    payMoney = payMoney - MemberTodayAmt > memberBean.getNowmoney()
                            ? memberBean.getNowmoney() : payMoney - MemberTodayAmt;
                }

            } else {
                double limit = payMoney * memberBean.getNowmoney() / 100;
                if (MemberTodayAmt > limit) {
                    ToastUtils.showMessage("今日消费金额已达上限");
                    payMoney = 0;
                } else {
                    payMoney = limit - MemberTodayAmt;
                }
            }
            memberBean.setLimitMoney(payMoney);
        }
        LogUtils.e("会员卡实际支付金额---->>>" + payMoney);
        saveMemberList(memberBean);
        payMoney = CalcUtils.add2(payMoney, 0);
        if (payMoney > currentNeedPayMoney) {
            payMoney = currentNeedPayMoney;
        }
        return payMoney;
    }


    private void getMemberdDaily(MemberTypeBean memberTypeBean) {
        // The server check gets the vipid, limit set value, limit type and due amount; only
        // retcode 0 computes the amount, a non-zero code shows the server message, a null body
        // does nothing, and a transport error shows the limit-reached toast.
        RetrofitApi.getApi().getSaleLimitCheck(memberBean.getVipid(), memberTypeBean.getSalelimitset(), memberTypeBean.getSalelimittype(),
                currentNeedPayMoney)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SaleLimitCheckBean>() {
                    @Override
                    public void onSuccess(SaleLimitCheckBean saleLimitCheckBean) {
                        if (saleLimitCheckBean != null) {
                            if (saleLimitCheckBean.getRetcode() == 0) {
                                int salelimittype = memberTypeBean.getSalelimittype();
                                payMoney = memberTypeBean.getSalelimitset();
                                // Type 1 takes the set value capped at the balance, while other
                                // types take that percent of the balance; both are then capped at
                                // balance and due amount before memberPayWay.
                                if (salelimittype == 1) {
                                    payMoney = payMoney > memberBean.getNowmoney() ? memberBean.getNowmoney() : payMoney;
                                } else {
                                    payMoney = payMoney * memberBean.getNowmoney() / 100;
                                }
                                payMoney = payMoney >= memberBean.getNowmoney() ? memberBean.getNowmoney() : payMoney;
                                payMoney = payMoney > currentNeedPayMoney ? currentNeedPayMoney : payMoney;
                                memberPayWay(payMoney);
                            } else {
                                ToastUtils.showMessage(saleLimitCheckBean.getRetmsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("会员卡消费已上限");
                    }
                });
    }

    /**
     * 按会员重新计算商品价格后校验会员储值支付
     */
    private void resetProductListPriceByMember() {
        // Runs only while salePayWayList is empty. Presentation rows and specpriceflag 7 rows keep
        // their price; every other row goes back to sellprice with promotion flags cleared and is
        // repriced for the current member, with the rows handled so far passed to PriceUtils.
        if (list != null && list.size() > 0) {
            List<ProductBean> tempList = new ArrayList<>();
            for (ProductBean productBean : list) {
                //非赠品且非特价7的商品，按售价重新计算
                if (productBean.isPresentation()) {
                    tempList.add(productBean);
                } else {
                    if (productBean.getSpecpriceflag() == 7) {
                        tempList.add(productBean);
                    } else {
                        productBean.setInPromotion(false);
                        productBean.setDiscounted(false);
                        productBean.setUnitPrice(CalcUtils.add(0, productBean.getSellprice()));
                        productBean.setFinalPrice(CalcUtils.multiply(productBean.getSellprice(), productBean.getQty()));
                        computeProducePrice(productBean, tempList, productBean.getUnitPrice());
                        tempList.add(productBean);
                    }
                }
            }

            if (sendList != null && sendList.size() > 0) {
                tempList.addAll(sendList);
            }

            // The adapter gets the rebuilt rows plus gifts. Totals must be zeroed by resetMoney
            // before getWholeRoundMoney adds them up again, then shown, and only then is the card
            // limit checked.
            adapter.addList(tempList);
            resetMoney();
            getWholeRoundMoney();
            setBottomTotal();
            setRoundDiscountMoney();
            memberPayFilterByTag();
        }
    }

    /**
     * 按会员重新计算商品价格后会员挂账支付
     */
    private void resetProductListPriceByMember_1() {
        // Same repricing as resetProductListPriceByMember, ending with the on-account payment
        // instead of the card checks.
        if (list != null && list.size() > 0) {
            List<ProductBean> tempList = new ArrayList<>();
            for (ProductBean productBean : list) {
                if (productBean.isPresentation()) {
                    tempList.add(productBean);
                } else {
                    if (productBean.getSpecpriceflag() == 7) {
                        tempList.add(productBean);
                    } else {
                        productBean.setInPromotion(false);
                        productBean.setDiscounted(false);
                        productBean.setUnitPrice(CalcUtils.add(0, productBean.getSellprice()));
                        productBean.setFinalPrice(CalcUtils.multiply(productBean.getSellprice(), productBean.getQty()));
                        computeProducePrice(productBean, tempList, productBean.getUnitPrice());
                        tempList.add(productBean);
                    }
                }
            }

            if (sendList != null && sendList.size() > 0) {
                tempList.addAll(sendList);
            }

            adapter.addList(tempList);
            resetMoney();
            getWholeRoundMoney();
            setBottomTotal();
            setRoundDiscountMoney();
            memberPayWay_1();
        }
    }

    /**
     * 积分抵现前按会员重新计算商品价格
     */
    private void resetProductListPriceByMember_2() {
        // Same repricing as resetProductListPriceByMember, without a payment step, so
        // disposePoint2amt opens its dialog on the new totals.
        if (list != null && list.size() > 0) {
            List<ProductBean> tempList = new ArrayList<>();
            for (ProductBean productBean : list) {
                if (productBean.isPresentation()) {
                    tempList.add(productBean);
                } else {
                    if (productBean.getSpecpriceflag() == 7) {
                        tempList.add(productBean);
                    } else {
                        productBean.setInPromotion(false);
                        productBean.setDiscounted(false);
                        productBean.setUnitPrice(CalcUtils.add(0, productBean.getSellprice()));
                        productBean.setFinalPrice(CalcUtils.multiply(productBean.getSellprice(), productBean.getQty()));
                        computeProducePrice(productBean, tempList, productBean.getUnitPrice());
                        tempList.add(productBean);
                    }
                }
            }
            if (sendList != null && sendList.size() > 0) {
                tempList.addAll(sendList);
            }
            adapter.addList(tempList);
            resetMoney();
            getWholeRoundMoney();
            setBottomTotal();
            setRoundDiscountMoney();
        }
    }

    private void resetMoney() {
        // Zeroes the sums that getWholeRoundMoney adds to; hasPayMoney and salePayWayList are left
        // unchanged.
        totalMoney = 0;
        roundItemMoney = 0;
        roundCurrencyMoney = 0;
        currentNeedPayMoney = 0;
        waitPayMoney = 0;
    }

    private void computeProducePrice(ProductBean productBean, List<ProductBean> tempList, double price) {
        // PriceUtils gives the member and promotion unit price; inunitprice is always 0, so the
        // add2 call only passes that price through CalcUtils.add2.
        Double unitPrice = PriceUtils.getUnitPrice(productBean, InitNeedDbListUtils.getPromotionDetailList(),
                InitNeedDbListUtils.getPromotionMasterList(), memberBean, tempList, true,
                InitNeedDbListUtils.getMemberTypeList(), price);
        Double inunitprice = 0d;
        productBean.setUnitPrice(CalcUtils.add2(unitPrice, inunitprice));
        LogUtils.d("设置的单价--->>>" + productBean.getUnitPrice());
        /**
         * 计算之后确定当前的商品有没有抹零
         */
        LogUtils.d("抹零模式--->>>" + SpHelpUtils.getRoundMoneyWay());
        // In item rounding mode the row total unit times qty is rounded by
        // BillUtils.getRoundMoney, and a difference becomes roundPrice while the unit is
        // re-derived. For example 3.33 x 3 = 9.99: if rounding gives 9.9, roundPrice is 0.09 and
        // the unit 3.3.
        if (SpHelpUtils.getRoundMoneyWay()) {
            double unitPriceDef = CalcUtils.multiplyV2(productBean.getUnitPrice(), productBean.getQty());
            double roundMoney = BillUtils.getRoundMoney(productBean.getUnitPrice() * productBean.getQty());
            double finalTotalPrice = CalcUtils.add2(roundMoney, inunitprice);
            productBean.setFinalPrice(finalTotalPrice);
            if (unitPriceDef != finalTotalPrice) {
                productBean.setRoundPrice(CalcUtils.sub2(unitPriceDef, finalTotalPrice));
                productBean.setUnitPrice(CalcUtils.divideV2(finalTotalPrice, productBean.getQty()));
            }
        } else {
            productBean.setFinalPrice(CalcUtils.multiplyV2(productBean.getUnitPrice(), productBean.getQty()));
            productBean.setRoundPrice(0);
        }
        LogUtils.d("设置的最终价--->>>" + productBean.getFinalPrice());
    }

    /**
     * 添加会员卡支付方式
     *
     * @param useMoney 当前用会员卡支付的金额
     */
    private void memberPayWay(double useMoney) {
        // Exact double equality with the due amount decides: equal settles the sale through toPay,
        // anything else adds a partial card line shown on tvVipPay. For example 50 with 50 due
        // settles, while 30 leaves 20 due.
        if (PriceCashUtils.getRateByName("会员卡", useMoney, true) == currentNeedPayMoney) {
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "02",
                    "会员卡", useMoney, PriceCashUtils.getRateByName("会员卡"),
                    PriceCashUtils.getRateByName("会员卡", useMoney, true),
                    0, memberBean, "", "", "", "", "", "", ""));
            resetSomeMoney(PriceCashUtils.getRateByName("会员卡", useMoney, true));
            toPay();
        } else {//会员卡和其他支付并存的时候
            vipPayYetFlag = true;
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "02",
                    "会员卡", useMoney, PriceCashUtils.getRateByName("会员卡"),
                    PriceCashUtils.getRateByName("会员卡", useMoney, true),
                    0, memberBean, "", "", "", "", "", "", ""));
            updatePayWayMoney(3, PriceCashUtils.getRateByName("会员卡", useMoney, true));
            resetSomeMoney(PriceCashUtils.getRateByName("会员卡", useMoney, true));
        }
    }

    private void memberPayWay_1() {
        /*再判断是否欠款money已经用完*/
        double nowmoney = memberBean.getNowmoney();
        double member_overmoney = memberBean.getOvermoney();
        double back_money = memberBean.getOvermoney();
        double used_money = 0;

        if (nowmoney < 0) {//表示会员欠超支款,要减掉已经支付的超支款项
            back_money = CalcUtils.add2(nowmoney, memberBean.getOvermoney());
            used_money = Math.abs(nowmoney);

        }
        if (back_money < currentNeedPayMoney) {
            showAlertDialog(R.mipmap.icon_close_red, "消息提示", "会员信誉额度[" + member_overmoney + "]," +
                    "已挂账[" + used_money + "],剩余[" + back_money + "]不足本次挂账");
        } else {
            // The whole due amount goes on account under payid "10"; the pay line is added only
            // after the server accepts it.
            vipOverMoney(memberBean.getVipid(), memberBean.getVipno(),
                    "10", "会员挂账", currentNeedPayMoney + "",
                    currentNeedPayMoney + "", billNo);
        }

    }

    private void vipOverMoney(String vipid, String vipno, String payid,
                              final String paraPayname, String payamt, String oldamt, final String billno) {
        RetrofitApi.getApi().vipOverMoney(vipid, vipno, payid, paraPayname, payamt,
                oldamt, billno)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose
                (bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            // Only retcode 0 records the line and settles; a transport error is
                            // only logged, with no toast, and the screen stays open.
                            if (response.getRetcode() == 0) {
                                salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "10",
                                        "会员挂账", currentNeedPayMoney, PriceCashUtils.getRateByName
                                                ("会员挂账")
                                        , PriceCashUtils.getRateByName("会员挂账", currentNeedPayMoney, true),
                                        0, memberBean, "", "", "", "", "", "", ""));
                                resetSomeMoney(PriceCashUtils.getRateByName("会员挂账", currentNeedPayMoney,
                                        true));
                                toPay();
                            } else {
                                ToastUtils.showMessage("支付失败");
                            }
                        } else {
                            ToastUtils.showMessage("支付失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e("挂账返回--->>>" + t.toString());

                    }
                });
    }

    /**
     * 处理其他支付中点击的不同支付方式的支付
     *
     * @param payWayBean
     */
    private void disposeOtherPayWay(PayWayBean payWayBean) {
        String paywayid = payWayBean.getPayid();
        switch (paywayid) {
            case "05"://抹零
                // Manual rounding runs directly for a system manager or when the cashier wipe flag
                // allows it; otherwise UserEmpowerDialog with type 5 must grant it first.
                if (!ToolsUtils.isSysMan()) {
                    if (CashFlagUtils.getCashSwipeZeroFlag()) {
                        roundZeroPay(payWayBean);
                    } else {
                        new UserEmpowerDialog(this, 5, hasEmpower -> {
                            if (hasEmpower) {
                                roundZeroPay(payWayBean);
                            }
                        }).show();
                    }
                } else {
                    roundZeroPay(payWayBean);
                }
                break;
            case "07"://附券
                couponPay(payWayBean);
                break;
            // On-account (10) and points (12) check the memo again and pick a member through a
            // dialog when none is set yet; payid "13" goes to the wallet flow, and every other
            // payid to the generic amount dialog.
            case "10"://会员挂账
                if (memberBean == null) {
                    if (markIsUseful()) {
                        clickVipPay_1();
                    }
                } else {
                    if (markIsUseful()) {
                        disposeVipCardPay_1(memberBean);
                    }
                }
                break;
            case "12"://积分兑现
                if (memberBean == null) {
                    if (markIsUseful()) {
                        clickPoint2amt();
                    }
                } else {
                    if (markIsUseful()) {
                        disposePoint2amt(memberBean);
                    }
                }
                break;
            case "13":
                clickWxAliPay("13", "2");
                break;
            default:
                otherPay(payWayBean);
                break;
        }
    }

    private void clickVipPay_1() {
        // isOverMoney and setOverMoneyFlag put the dialog in on-account mode; choosing another
        // member sets mode 1 so onActivityResult attaches the on-account handler.
        isOverMoney = true;
        VipCardDialog mVipCardDialog = new VipCardDialog(this, memberBean,
                PriceCashUtils.getRateByName("会员卡", currentNeedPayMoney, false), vipPayYetFlag
                , (payMoney, changeMoney, member, payType, couponNum) -> disposeVipCardPay_1(member));
        mVipCardDialog.setOverMoneyFlag();
        mVipCardDialog.show();
        mVipCardDialog.setOnMoreMemberListener(list -> {
            selectMemberType = 1;
            NewSelectMemberActivity.startActivity(NewRetailSettlementActivity.this, list, REQUEST_SELECT_MEMBER);
            mVipCardDialog.dismiss();
        });

        mVipCardDialog.setOnDismissListener(dialog -> {
            try {
                if (BYCMAppliction.mReadCardOptV2 != null) {
                    BYCMAppliction.mReadCardOptV2.cancelCheckCard();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void clickPoint2amt() {
        // Member dialog for points to cash; choosing another member sets mode 2.
        VipCardDialog vipCardDialog1 = new VipCardDialog(this, memberBean,
                PriceCashUtils.getRateByName("会员卡", currentNeedPayMoney, false), vipPayYetFlag
                , (payMoney, changeMoney, member, payType, couponNum) -> disposePoint2amt(member));
        vipCardDialog1.setOverMoneyFlag();
        vipCardDialog1.show();
        vipCardDialog1.setOnMoreMemberListener(list -> {
            selectMemberType = 2;
            NewSelectMemberActivity.startActivity(NewRetailSettlementActivity.this, list, REQUEST_SELECT_MEMBER);
            vipCardDialog1.dismiss();

        });

        vipCardDialog1.setOnDismissListener(dialog -> {
            try {
                if (BYCMAppliction.mReadCardOptV2 != null) {
                    BYCMAppliction.mReadCardOptV2.cancelCheckCard();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 处理附券的相关的信息
     *
     * @param couponNumber 保存的券号
     */
    private void disposeCoupon(double useMoney, String couponNumber) {
        couponNum = couponNumber;
        // Works like cash without change: a partial coupon is shown on tvOtherPay, a full one
        // settles. The coupon number is kept both on the line and in couponNum for the
        // SaleFlowEvent.
        if (CalcUtils.sub(PriceCashUtils.getRateByName("购物券", useMoney, true),
                currentNeedPayMoney) < 0) {
            SalePayWayBean salePywayBean = CreateSaleFlowUtils.getPayWayBean(saleId, "07",
                    "购物券", useMoney, PriceCashUtils.getRateByName("购物券"),
                    PriceCashUtils.getRateByName("购物券", useMoney, true),
                    0, memberBean, "", "", "", "", "", "", "");
            salePywayBean.setCouponNum(couponNum);
            salePayWayList.add(salePywayBean);
            updatePayWayMoney(4, PriceCashUtils.getRateByName("购物券", useMoney, true));
            resetSomeMoney(PriceCashUtils.getRateByName("购物券", useMoney, true));
        } else {
            SalePayWayBean salePywayBean = CreateSaleFlowUtils.getPayWayBean(saleId, "07",
                    "购物券", useMoney, PriceCashUtils.getRateByName("购物券"),
                    PriceCashUtils.getRateByName("购物券", useMoney, true),
                    0, memberBean, "", "", "", "", "", "", "");
            salePywayBean.setCouponNum(couponNum);
            salePayWayList.add(salePywayBean);
            resetSomeMoney(PriceCashUtils.getRateByName("购物券", useMoney, true));
            toPay();
        }
    }

    /**
     * 累加手动抹零金额，付清时生成订单
     *
     * @param payMoney
     */
    private void disposeRoundZero(double payMoney) {
        // Manual wipes add up in popRoundMondy. In currency mode they become a "抹零" line that
        // lowers the due amount without touching hasPayMoney; in item mode they are spread over
        // the row prices.
        popRoundMondy = popRoundMondy + payMoney;
        setRoundDiscountMoney();
        //币种抹零模式下，抹掉的金额需要保存到交易中,商品模式下保存到商品中
        if (!SpHelpUtils.getRoundMoneyWay()) {
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "05", "抹零",
                    payMoney, 1, payMoney, 0, memberBean, "", "", "", "", "", "", ""));
            currentNeedPayMoney = waitPayMoney = CalcUtils.sub(waitPayMoney, payMoney);

            collectTotalTextView.setText("待收金额：\t" + currentNeedPayMoney);
        } else {
            resetProductListPrice(payMoney);
        }
        // A wipe that clears the due amount settles the sale, adding a zero cash line first when
        // no line exists; for example 0.5 due and a 0.5 wipe settle at once.
        if (currentNeedPayMoney <= 0) {
            if (salePayWayList.size() <= 0) {
                salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, "01", "现金", 0, 1,
                        0, 0, memberBean, "", "", "", "", "", "", ""));
            }
            toPay();
            return;
        }
        // Only a partial wipe reaches this point, so the amount is shown on tvOtherPay.
        updatePayWayMoney(4, payMoney);
    }

    /**
     * 抹零模式，重新调整商品的价钱
     */
    private void resetProductListPrice(double ropundZero) {
        // popRoundMondy already includes this wipe, so the base is the total before it: total 100,
        // earlier wipes 1 and now 0.5 give popRoundMondy 1.5 and a base of 99 for
        // HandRoundMoneyUtils.getNewPrices.
        List<ProductBean> newPriceList = HandRoundMoneyUtils.getNewPrices(ropundZero, CalcUtils.sub(totalMoney, popRoundMondy - ropundZero),
                adapter.getList());
        adapter.addList(newPriceList);
        currentNeedPayMoney = waitPayMoney = CalcUtils.sub(currentNeedPayMoney, ropundZero);

        if (!isReturnFlag) {
            collectTotalTextView.setText("待收金额：\t" + currentNeedPayMoney);
        } else {
            collectTotalTextView.setText("待退金额：\t" + currentNeedPayMoney);
        }
    }

    /**
     * 判断小票打印
     */
    private void canPrint(PayFlowBean payFlowBean) {
        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "开始打印");
        String blueTooth = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "canPrint()+" + printerType);
        String printFlag = "";
        // Bluetooth, interface and network printers read the same retail prompt key, and any other
        // printer type reads the remote key. An empty value or one other than the two choices
        // closes without printing.
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")) {
            printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        } else if (printerType.equals("网口打印")) {
            printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        } else {
            printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail_remote", "");
        }
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "printFlag==+3" + printFlag + "printTicketWay==" + printTicketWay);
        if (TextUtils.isEmpty(printFlag)) {
            close(payFlowBean);
            return;
        } else {
            if ("自动打印".equals(printFlag)) {
                toPrintTicket(printTicketWay, payFlowBean, blueTooth);
            } else if ("询问提示".equals(printFlag)) {
                askPrint(printTicketWay, payFlowBean, blueTooth);
            } else {
                close(payFlowBean);
            }
        }
    }

    private void toPrintTicket(int printTicketWay, PayFlowBean payFlowBean, String blueTooth) {
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String IP_ADDRESS = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        // The cloud printer type sends the sale id through YingMeiYunHttp.appPrintRetail and
        // closes; printTicketWay 2 means no printer is set, and the screen closes as well.
        if (printerType.equals("云打印")) {
            WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "进入云打印==");
            YingMeiYunHttp.appPrintRetail(saleId, NewRetailSettlementActivity.this);
            close(payFlowBean);
            return;
        }
        if (printTicketWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
            close(payFlowBean);
            return;
        }
        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "toPrintTicket()+" + printerType);
        // An interface printer with way 8 or 11 prints the retail copy count directly; with any
        // other way it falls through to the generic branches below.
        if (printerType.equals("接口打印")) {//接口打印
            if (printTicketWay == 8) {
                WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "接口打印");
                // The copy count preference must hold a number, or Integer.parseInt throws before
                // close is reached.
                int num = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                for (int i = 0; i < num; i++) {
                    ZQPrintDev.getInstance(NewRetailSettlementActivity.this).pirntPayTicketV2(payFlowBean);
                }
                close(payFlowBean);
                return;
            } else if (printTicketWay == 11) {
                WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "接口打印");
                int num = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
                for (int i = 0; i < num; i++) {
                    OBMConnect.printSpecFormatText(NewPrintDataService.getPrintPage58(1, payFlowBean, false));
                }
                close(payFlowBean);
                return;
            }
        }
        // Ways 1, 6 and 7 post a PrintBillEvent with a 58 mm page when print_paper_type is "1" and
        // an 80 mm page otherwise; way 7 passes true to the page builder. Without a Bluetooth or
        // IP address only a toast is shown.
        if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
            if (TextUtils.isEmpty(blueTooth) && TextUtils.isEmpty(IP_ADDRESS)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                // Copies come from the retail count for Bluetooth printers and from the remote
                // count for every other printer type.
                int num = Integer.parseInt(printerType.equals("蓝牙打印") ?
                        (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1")
                        : (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                List sendstr = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")
                        ? NewPrintDataService.getPrintPage58(1, payFlowBean, printTicketWay == 7)
                        : NewPrintDataService.getPrintPage80(1, payFlowBean, printTicketWay == 7);
                EventBus.getDefault().post(new PrintBillEvent(sendstr, num));
            }
            close(payFlowBean);
        } else if (printTicketWay == 9) {
            int num = Integer.parseInt(printerType.equals("蓝牙打印") ?
                    (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1")
                    : (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
            String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            for (int i = 0; i < num; i++) {
                if (paperType.equals("1")) {
                    // The instance is only created here; the page itself is printed by the static
                    // getPrintPage58 or getPrintPage80 call.
                    SrH6PrintDev.getInstance(mContext);
                    SrH6PrintDev.getPrintPage58(1, payFlowBean, printTicketWay == 7);
                } else {
                    SrH6PrintDev.getInstance(mContext);
                    SrH6PrintDev.getPrintPage80(1, payFlowBean, printTicketWay == 7);
                }
            }
            close(payFlowBean);
        } else if (printTicketWay == 4) {
            if (TextUtils.isEmpty(blueTooth) && TextUtils.isEmpty(IP_ADDRESS)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "芯烨打印");
                int num = Integer.parseInt(printerType.equals("蓝牙打印") ?
                        (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1")
                        : (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
                List sendstr;
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                //1为58纸，其余为80纸
                if (paperType.equals("1")) {
                    sendstr = NewPrintDataService.getPrintPage58(1, payFlowBean, false);
                } else {
                    // On 80 mm paper the detail layout preference chooses the page builder, with
                    // the plain 80 mm page as fallback for unknown values.
                    String ppStyle = (String) SharedPreferencesUtils.get("PrintPageStyle_retail_productdetail", "名称/条码-数量-价格-小计");
                    if (!ppStyle.isEmpty() && ppStyle.equals("名称/条码-数量-价格-小计")) {
                        sendstr = NewPrintDataService.getPrintPage80(1, payFlowBean, false);
                    } else if (!ppStyle.isEmpty() && ppStyle.equals("品名/条码-原价-折扣-数量-单价-金额")) {
                        sendstr = NewPrintDataService.getPrintStylePage80(1, payFlowBean, false);
                    } else {
                        sendstr = NewPrintDataService.getPrintPage80(1, payFlowBean, false);
                        LogUtils.i("未知错误类型");
                    }
                }

                EventBus.getDefault().post(new XyprintEvent<>(sendstr, num));
            }
            close(payFlowBean);
        } else if (printTicketWay == 10) {
            WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "芯烨打印");
            int num = Integer.parseInt(printerType.equals("蓝牙打印") ?
                    (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1")
                    : (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
            List sendstr;
            String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if (paperType.equals("1")) {
                sendstr = NewPrintDataService.getPrintPage58(1, payFlowBean, false);
            } else {
                String ppStyle = (String) SharedPreferencesUtils.get("PrintPageStyle_retail_productdetail", "名称/条码-数量-价格-小计");
                if (!ppStyle.isEmpty() && ppStyle.equals("名称/条码-数量-价格-小计")) {
                    sendstr = NewPrintDataService.getPrintPage80(1, payFlowBean, false);
                } else if (!ppStyle.isEmpty() && ppStyle.equals("品名/条码-原价-折扣-数量-单价-金额")) {
                    sendstr = NewPrintDataService.getPrintStylePage80(1, payFlowBean, false);
                } else {
                    sendstr = NewPrintDataService.getPrintPage80(1, payFlowBean, false);
                    LogUtils.i("未知错误类型");
                }
            }
            EventBus.getDefault().post(new MTuanPrintEvent<>(sendstr, num));
            close(payFlowBean);
        } else if (printTicketWay == 3) {
            if (TextUtils.isEmpty(blueTooth) && TextUtils.isEmpty(IP_ADDRESS)) {
                ToastUtils.showMessage("请先连接打印机");
                close(payFlowBean);
                return;
            }
            int num = Integer.parseInt(printerType.equals("蓝牙打印") ?
                    (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1")
                    : (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));
            // Way 3 posts a GprintEvent carrying only the copy count and the flow record.
            EventBus.getDefault().post(new GprintEvent<>(null, "", null, true, num, 1, null, "", null, false, payFlowBean, "", "", ""));
            close(payFlowBean);
        } else {
            // Any other way prints through NewSunmiPrintDev with the retail copy count, choosing
            // the 58 or 80 mm ticket by paper type.
            int num = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
            String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            WriteErrorLogUtils.writeErrorLog(null, null, "商米蓝牙-机型", "num:" + num + "ppt:" + paperType);
            for (int i = 0; i < num; i++) {
                if (paperType.equals("1")) {
                    NewSunmiPrintDev.getInstance(this).pirntPay58TicketV2(payFlowBean);
                } else {
                    NewSunmiPrintDev.getInstance(this).pirntPay80TicketV2(payFlowBean);
                }
            }
            close(payFlowBean);
        }
    }

    private void askPrint(int printTicketWay, PayFlowBean payFlowBean, String blueTooth) {
        // Confirming prints with the same settings, and cancelling closes without printing; both
        // end in close.
        DeleteDialog dialog = new DeleteDialog(this, "是否打印收银小票？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void param) {
                toPrintTicket(printTicketWay, payFlowBean, blueTooth);
            }

            @Override
            public void cancel() {
                close(payFlowBean);
            }
        });
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With foreground dispatch enabled in onResume, NFC tag intents reach this activity here.
        processIntent(intent);
    }

    public void processIntent(Intent intent) {
        try {
            // A non-blank id updates the member only while the card dialog is showing; read errors
            // are printed and ignored.
            String nfcId = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(nfcId)) {//会员卡弹窗显示时用读到的卡号更新会员
                if (vipCardDialog != null && vipCardDialog.isShowing()) {
                    vipCardDialog.updateMember(nfcId);
                }

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void close(PayFlowBean payFlowBean) {
        // The success toast is skipped when UIUtils.isKsSell is true. The SaleFlowEvent carries
        // the flow record, coupon number, total and sale id, and finish ends the screen once it
        // has been sent.
        if (!UIUtils.isKsSell()) {
            ToastUtils.showMessage("保存收银流水成功");
        }
        dismissCustomDialog();
        EventBus.getDefault().post(new SaleFlowEvent(payFlowBean, couponNum, totalMoney, saleId, null));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch is enabled only while the activity is resumed and disabled again in
        // onPause, and only when NfcUtils.mNfcAdapter is non-null.
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter,
                    NfcUtils.mTechList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static adapter means a later screen needs a new NfcUtils before NFC works
        // again; the EventBus registration from onCreate is removed here.
        NfcUtils.mNfcAdapter = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
