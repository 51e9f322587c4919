/*
 * Runs the checkout screen of a retail point of sale. Items come from a hardware scanner key
 * stream, the camera, product search or event-bus messages. Each is priced by computeProducePrice
 * and merged into the NewRetailAdapter cart by setProductList. The activity keeps cart-wide state
 * that pricing and settlement read: member, clerk, collected serial numbers, held-bill count and
 * checkout mode. Settlement is a chain of steps: clerk check, server limited-sale check, promotion
 * plan filter, stock check chosen by the OverStockPerSale setting, optional stored-value card
 * payment, and finally NewRetailSettlementActivity. Held bills are saved in the local database and
 * can be restored into the cart.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.jalrevo.activity.NewAddProductActivity;
import com.jalrevo.activity.ScanMoreProductActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.RepertoryLeakProductBean;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.callback.CollectMoneyMainCallBack;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.ColorSizeDaoHelper;
import com.jalrevo.db.HangBillsDaoHelper;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.db.OneProductMoreCodeDaoHelper;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.entity.HangBillsBean;
import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.OneProductMoreCodeBean;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.ClearMemberEvent;
import com.jalrevo.event.FinishGoodEvent;
import com.jalrevo.event.LimitSaleEvent;
import com.jalrevo.event.NewCloseColorSizeEvent;
import com.jalrevo.event.ScaleEvent;
import com.jalrevo.event.SwitchGoodEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.StockQtyBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.adapter.NewRetailAdapter;
import com.jalrevo.retail.bean.SaleLimitCheckBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.retail.dialog.BlueToothScaleProductDialog;
import com.jalrevo.retail.dialog.HangBillsInputMarkDialog;
import com.jalrevo.retail.dialog.MemberPayPasswordDialog;
import com.jalrevo.retail.dialog.MoreSpecDialog;
import com.jalrevo.retail.dialog.NewProductRepertoryDialog;
import com.jalrevo.retail.dialog.UnknownTypeProductDialog;
import com.jalrevo.retail.event.SaleFlowEvent;
import com.jalrevo.retail.util.BarcodeScaleUtils;
import com.jalrevo.retail.util.BuyOneSendOneUtils;
import com.jalrevo.retail.util.FullSendProductUtils;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.retail.util.PriceUtils;
import com.jalrevo.retail.util.RetailPayUtils;
import com.jalrevo.util.BillUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.PayCodeUtils;
import com.jalrevo.util.SaleMonitorUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.activity.MemberDetailsActivity;
import com.jalrevo.view.activity.SelectMemberActivity;
import com.jalrevo.view.activity.SerialNumProDetailsActivity2;
import com.jalrevo.view.dialog.CheckoutPopupwindow;
import com.jalrevo.view.dialog.SettlePopupwindow;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.jalrevo.view.dialog.UserEmpowerDialog;
import com.jalrevo.view.pop.SerialNumberPop;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SerialNumberPop.OnPopTureClick so the duplicate-serial popup opened in tureSerialNum
 * can report back through PopTure.
 */
public class NewRetailPayActivity extends YunBaseActivity implements SerialNumberPop.OnPopTureClick {

    public static final String TAG = "NewRetailPayActivity";
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult. Most branches
     * there also check a specific resultCode, and SELECT_EMPLOYEE is also passed as an argument to
     * ScanMoreProductActivity, so changing a value means checking every place it is used.
     */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_SEARCH_CODE = 2;
    /**
     * Intent extra key shared by startActivity and initIntentData. Both sides read the same
     * constant, so the member handed in by the caller arrives as long as both keep using it.
     */
    private static final String MEMBER_BEAN = "";
    public static final int SELECT_MEMBER = 3;
    public static final int SELECT_EMPLOYEE = 4;
    public static final int SELECT_COLOR_SIZE_REQUEST_CODE = 5;
    private static final int HANG_BILLS_REQUEST_CODE = 6;
    public static final int SELECT_BATCH_REQUEST_CODE = 7;
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    private static final int ADD_PRODUCT_REQUEST_CODE = 11;
    private SettlePopupwindow settlePopupwindow;
    /**
     * Static, so it is read from the CashBill preference once, when the class is first
     * initialized; later changes to that preference are not seen while the class stays loaded.
     * Integer.parseInt throws on a non-numeric value. hangBills compares the count for equality,
     * so a value of 0 blocks hanging while no bill is held.
     */
    public static final int MAX_HANG_BILLS_COUNT = Integer.parseInt((String) SharedPreferencesUtils.get("CashBill", "0"));
    /**
     * Collects the serial items of every serial-numbered line added through search or the serial
     * entry screen. getSnitems serializes it for the duplicate check in tureSerialNum, and a
     * SaleFlowEvent clears it after a sale.
     */
    private List<SnitemsBean> snitemsList = new ArrayList<>();
    private List<ProductTypeBean> productTypeList;
    /**
     * Bill type passed to SerialNumProDetailsActivity2 when a serial-numbered product is scanned.
     */
    private String billtypename = "ls";
    /**
     * Quick-checkout product list. initViews reloads it from the ConsumerGoods preference before
     * initRecycler hands it to the adapter, and a later switch to quick mode loads it again.
     */
    private List<ProductBean> kxProductBeanList = new ArrayList<>();
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.memberNameTextView)
    TextView memberNameTextView;
    @BindView(R.id.employeeTextView)
    TextView employeeTextView;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.scanImageView)
    ImageView scanImageView;
    @BindView(R.id.inputTextView)
    TextView inputTextView;
    @BindView(R.id.jumpTextView)
    TextView jumpTextView;
    @BindView(R.id.memoEditText)
    EditText memoEditText;
    @BindView(R.id.numStatusImageView)
    ImageView numStatusImageView;
    @BindView(R.id.ordersNumTextView)
    TextView ordersNumTextView;
    @BindView(R.id.memoLinearLayout)
    LinearLayout memoLinearLayout;
    @BindView(R.id.employeeLinearLayout)
    LinearLayout employeeLinearLayout;
    @BindView(R.id.memberLinearLayout)
    LinearLayout memberLinearLayout;
    @BindView(R.id.orderLinearLayout)
    LinearLayout orderLinearLayout;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tNumberTextView)
    TextView tNumberTextView;
    @BindView(R.id.customerNameTextView)
    TextView customerNameTextView;
    @BindView(R.id.customerLinearLayout)
    LinearLayout customerLinearLayout;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.billnoTextView)
    TextView billnoTextView;
    @BindView(R.id.bt_select_all)
    Button btSelectAll;
    @BindView(R.id.window)
    View viewScan;
    @BindView(R.id.ll_content)
    ConstraintLayout ll_content;

    private CheckoutPopupwindow morePopupwindow;
    /**
     * Scanner type from ToolsUtils.getGunScanTypeNew. It decides whether the scan box is shown and
     * whether clickScanProduct opens the search screen or camera capture.
     */
    private String gunScanType;
    private NewRetailAdapter adapter;
    /**
     * Read once in initViews. When true, setProductList adds repeat scans onto an existing
     * matching line through disposeAutoAddProduct instead of appending a new line.
     */
    public boolean autoAddProductCountFlag;
    /**
     * Current member, or null for a walk-in sale. Every pricing call passes it to PriceUtils, so
     * any change of member must be followed by resetProductListPriceByMember to reprice the cart.
     */
    public MemberDataBean memberDataBean;
    /**
     * Line picked for switching by a SwitchGoodEvent; a FinishGoodEvent clears it together with
     * the adapter's change marker.
     */
    private ProductBean switchBean = null;
    /**
     * Promotion master and detail rows loaded in initData. They are copied into new ArrayList
     * instances before being handed to FullSendProductUtils and BuyOneSendOneUtils, so those
     * helpers receive their own list objects.
     */
    private List<PromotionBean> promotionMasterList;
    private List<PromotionDetailBean> promotionDetailList;
    private List<MemberTypeBean> memberTypeList;
    private List<HangBillsBean> hangBillsList;
    /**
     * Number of held bills. getHangList reloads it from the database on each onResume, hang and
     * takeBills adjust it, and setHangBillsUI reads it for the button text.
     */
    private int currHangBillsCount;
    private SysUserBean sysUserBean;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_addshow)
    LinearLayout ll_addshow;
    @BindView(R.id.tv_kx)
    TextView tvKx;
    @BindView(R.id.img_xl)
    ImageView img_xl;

    @BindView(R.id.bottomConstraintLayout)
    ConstraintLayout bottomConstraintLayout;
    @BindView(R.id.ll_jine)
    LinearLayout llJine;
    private LinearLayoutManager layoutManager;
    /**
     * Together with VipPassword these decide in initIntentData whether stored-value payment needs
     * a verification dialog; memberCanPay reads vipPayAuthFlag again to pick the dialog type.
     */
    private String vipPayAuthFlag;//会员验证类型
    private String VipPassword;//会员是否开启密码验证
    private boolean IsVerify;//是否无需验证

    /**
     * Set by blueToothScaleProduct and read by the ScaleEvent handler, so the weighed product is
     * priced against the cart as it was when the scale dialog opened.
     */
    private List<ProductBean> tempList;//缓存计算金额的商品列表
    /**
     * Compared with "1" on every auto-pay check in toSettle, memberCanPay and memberWantPay; any
     * other stored value turns auto-pay off.
     */
    private String WXMemberCodeAutoPay;//扫会员码时是否自动使用会员储值卡结算,1=是，0=否
    /**
     * Set only by a successful lookup in getWxMemberInfo and cleared in onStop. It is passed to
     * NewRetailSettlementActivity and enables the auto-pay branches.
     */
    private boolean isMemberScanCode = false; //判断是否是微信会员条码

    /**
     * @param activity
     * @param bean
     */
    public static void startActivity(YunBaseActivity activity, MemberDataBean bean) {
        // The member travels as a Serializable extra; initIntentData reads it back under the same
        // key, and a null bean simply starts the sale without a member.
        Intent intent = new Intent(activity, NewRetailPayActivity.class);
        intent.putExtra(MEMBER_BEAN, bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initViews touches them. initViews runs before initRecycler so the
        // adapter is built with the quick-checkout list already loaded. The event bus is
        // registered last so no event handler runs before the adapter exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_pay_new);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
        registerEvent();
    }

    private void initIntentData() {
        // Both member-verification settings are read from preferences here, once per activity
        // instance, so changes made while the screen is open are not picked up.
        WXMemberCodeAutoPay = (String) SharedPreferencesUtils.get("WXMemberCodeAutoPay", "0");
        if (getIntent() != null) {
            memberDataBean = (MemberDataBean) getIntent().getSerializableExtra(MEMBER_BEAN);
        }
        VipPassword = (String) SharedPreferencesUtils.get("VipPassword", "");
        vipPayAuthFlag = SharedPreferencesUtil.getString("vipPayAuthFlag", "");
        // Verification is skipped only when both settings are empty or "0". For example,
        // vipPayAuthFlag "" with VipPassword "0" gives true, while vipPayAuthFlag "1" gives false
        // whatever VipPassword holds.
        IsVerify = (StringUtils.isEmpty(vipPayAuthFlag) || "0".equals(vipPayAuthFlag))
                   && (StringUtils.isEmpty(VipPassword) || "0".equals(VipPassword));
    }

    private void registerEvent() {
        // Paired with the unregister in onDestroy; without it none of the onDataSynEvent branches
        // would run.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus相关处理
     *
     * @param baseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent baseEvent) {
        // Delivered on the main thread with priority 100. Events are told apart by an instanceof
        // chain, and only the first matching branch runs for each event.
        if (baseEvent instanceof NewCloseColorSizeEvent) {
            NewCloseColorSizeEvent event = (NewCloseColorSizeEvent) baseEvent;
            // Only the first product in the event list is used. It is appended to a copy of the
            // cart so that pricing inside setProduct sees the existing lines plus this one.
            List<ProductBean> list = event.getList();
            if (list != null && list.size() > 0) {
                ProductBean bean = list.get(0);
                List<ProductBean> list1 = new ArrayList<>();
                if (adapter != null) {
                    list1.addAll(adapter.getData(true));
                }
                list1.add(bean);
                setProduct(bean, list1);
            }

        } else if (baseEvent instanceof SaleFlowEvent) {
            // A sale has finished, so serial items collected for it are dropped. In normal mode,
            // Checkouttype "0", the cart, member and clerk are cleared and the amount panel is
            // shown again.
            snitemsList.clear();
            if (Checkouttype.equals("0")) {
                clearData();
                llJine.setVisibility(View.VISIBLE);
            }

            SaleFlowEvent event = (SaleFlowEvent) baseEvent;
            PayFlowBean data = event.getData();
            SaleMasterBean bean = event.getBean();
            Gson gson = new Gson();
            // The flow record stores the sale as JSON, parsed here into SaleLocalBean. When the
            // event carries no master bean, the figures come from the first master row of this
            // parsed data.
            SaleLocalBean localBean = gson.fromJson(data.getData(), SaleLocalBean.class);
            List<SaleMasterBean> masterList = localBean.getMasterList();
            // Rounding-off payments, the rows named by the literal below, are subtracted from the
            // master amount. For example, amt 100.00 with two such rows of 0.30 and 0.20 shows a
            // receivable of 99.5.
            if (bean == null) {
                double zeromoney = 0.00;
                List<SalePayWayBean> payWayList = localBean.getPayWayList();
                if (payWayList.size() > 0) {
                    for (SalePayWayBean payWayBean : payWayList) {
                        String payname = payWayBean.getPayname();
                        if ("抹零".equals(payname)) {
                            zeromoney = zeromoney + payWayBean.getPayamt();
                        }
                    }
                }
                if (masterList != null && masterList.size() > 0) {
                    SaleMasterBean masterBean = masterList.get(0);
                    tvOne.setText("应收：" + CalcUtils.sub(masterBean.getAmt(), zeromoney));
                    tvTwo.setText("收款：" + masterBean.getPayment());
                    tvThree.setText("找零：" + masterBean.getChange());
                    // Quick mode, Checkouttype "1", also shows the totals in a popup;
                    // showSettlePopupwindow then resets line quantities for the next sale.
                    if (Checkouttype.equals("1")) {
                        showSettlePopupwindow(CalcUtils.sub(masterBean.getAmt(), zeromoney), masterBean.getPayment(), masterBean.getChange());
                    }
                }
            } else {
                // When the event carries a master bean its retail amount is shown as is, with no
                // rounding-off subtraction.
                tvOne.setText("应收：" + bean.getRetailamt());
                tvTwo.setText("收款：" + bean.getPayment());
                tvThree.setText("找零：" + bean.getChange());
                if (Checkouttype.equals("1")) {
                    showSettlePopupwindow(bean.getRetailamt(), bean.getPayment(), bean.getChange());
                }
            }

        } else if (baseEvent instanceof ClearMemberEvent) {
            //清除会员
            memberDataBean = null;
            // Dropping the member changes prices, so every line is recomputed without member
            // pricing.
            memberNameTextView.setText("");
            resetProductListPriceByMember(null, 0);
        } else if (baseEvent instanceof ScaleEvent) {
            // The measured weight becomes the line quantity. For example, weight 0.75 at unit
            // price 12 gives a final price of 9.00 before any rounding mode, priced against
            // tempList and then added through setProductList.
            ScaleEvent scaleEvent = (ScaleEvent) baseEvent;
            double weight = scaleEvent.getWeight();
            ProductBean bean = scaleEvent.getBean();
            bean.setQty(weight);
            computeProducePrice(bean, tempList, bean.getUnitPrice());
            setProductList(bean);
        } else if (baseEvent instanceof LimitSaleEvent) {
            // The limited-sale result arrived, so limited lines are repriced and settlement
            // resumes at the promotion step, skipping the clerk and limit checks already passed.
            resetLimitSalePrice();
            filterPromotionPlanList();
        } else if (baseEvent instanceof SwitchGoodEvent) {
            //处理点击切换的商品
            switchBean = ((SwitchGoodEvent) baseEvent).getProductBean();
            // The replacement product comes back through REQUEST_SEARCH_CODE in onActivityResult.
            NewRetailQueryProductActivity.startActivityForResult(this, REQUEST_SEARCH_CODE, 1);

        } else if (baseEvent instanceof FinishGoodEvent) {
            switchBean = null;
            adapter.clearChangeProduct();
        }
    }

    /**
     * Clears cart, member and clerk, then refreshes the hang/take button text.
     */
    private void clearData() {
        clearAll();
        setHangBillsUI();
    }

    //处理继续销售
    //将所有限量商品恢复成正常的售价
    //根据新的限量数
    private void resetLimitSalePrice() {
        //首先将购物车中的限量商品都重置一下
        List<ProductBean> list = getProductData();
        // Remaining allowed count per product name, taken from limitSaleList. Each limited line in
        // cart order uses up one; once a name reaches 0, any later limited line of that name goes
        // back to its sell price. For example, storeNums 2 with three limited lines of one name
        // leaves the third at normal price.
        Map<String, Double> map = createMap();
        Double limitNums;
        for (ProductBean dataBean : list) {
            if (dataBean.getLimitCountFlag()) {
                limitNums = map.get(dataBean.getName());
                // Lines whose name has no entry in the map are left unchanged; the map is keyed by
                // product name, not product id.
                if (limitNums != null) {
                    if (limitNums == 0) {
                        dataBean.setUnitPrice(dataBean.getSellprice());
                        dataBean.setFinalPrice(CalcUtils.multiply(dataBean.getUnitPrice(), dataBean.getQty()));
                        dataBean.setLimitCountFlag(false);
                        dataBean.setInPromotion(false);
                        dataBean.setPromotionPrice(0);
                        dataBean.setSpecpriceflag(0);
                    } else {
                        //购物车中存在一个限量商品就减一
                        limitNums--;
                        map.put(dataBean.getName(), limitNums);
                    }
                }
            }
        }
        // The lines were changed in place, so the adapter only needs a redraw, not new data.
        adapter.notifyDataSetChanged();
    }

    private Map<String, Double> createMap() {
        // Duplicate product names keep the last storeNums put into the map.
        Map<String, Double> map = new HashMap<>();
        for (LimitSaleBean bean : limitSaleList) {
            map.put(bean.getProductName(), bean.getStoreNums());
        }
        return map;
    }

    //点击扫描商品
    private void clickScanProduct() {
        // With the laser scanner type, scans arrive as broadcasts to the search screen, so that
        // screen is opened instead of the camera.
        if ("iScan激光扫码".equals(gunScanType)) {
            //直接跳转,等接收广播消息调用
            NewRetailQueryProductActivity.startActivityForResult(this, REQUEST_SEARCH_CODE, 1);
        } else {
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                // Camera results come back as REQUEST_CODE with resultCode 3, where member codes
                // and product codes are told apart.
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    //点击结算
    private void clickSettle() {
        // Entry point of the settlement chain; every step after the clerk check is reached from
        // filterClerkParams.
        filterClerkParams();
    }

    //过滤店员必填选项
    private void filterClerkParams() {
        String mustClerk = (String) SharedPreferencesUtils.get("MustInputSalerName", "0");
        //如果必须输入营业员
        if ("1".equals(mustClerk)) {
            if (sysUserBean == null) {
                ToastUtils.showMessage("已设置收银必须录入营业员");
                return;
            }
        }
        // Builds one LimitSaleBean per distinct product id among limited lines. Each further
        // limited line with the same id adds 1 to both the total and the daily count. For example,
        // three limited lines of product A give one bean whose counts were raised twice after
        // creation.
        List<ProductBean> list = getProductData();
        LimitSaleBean bean;
        List<LimitSaleBean> beanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductBean dataBean : list) {
                if (dataBean.getLimitCountFlag()) {
                    boolean flag = true;
                    for (int i = 0; i < beanList.size(); i++) {
                        bean = beanList.get(i);
                        if (bean.getProductid().equals(dataBean.getProductid())) {
                            double alllimitednum = bean.getAlllimitednum() + 1;
                            double daylimitednum = bean.getDaylimitednum() + 1;
                            bean.setAlllimitednum(alllimitednum);
                            bean.setDaylimitednum(daylimitednum);
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        bean = ConversionBeanUtils.getLimitSaleBean(dataBean);
                        beanList.add(bean);
                    }
                }
            }
        }
        if (beanList.size() > 0) {
            LogUtils.e(new Gson().toJson(beanList));
            // The vipid is sent when a member is set, otherwise an empty value. retcode 0 means
            // nothing is over its limit and the promotion step follows. Any other code stores the
            // returned rows in limitSaleList and opens LimitSaleActivity; settlement then
            // continues in the LimitSaleEvent handler.
            RetrofitApi.getApi()
                    .getPromotionLimitSale(memberDataBean != null ? memberDataBean.getVipid() : "", new Gson().toJson(beanList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataListBean<LimitSaleBean>>() {
                        @Override
                        public void onSuccess(RootDataListBean<LimitSaleBean> bean) {
                            if (bean != null) {
                                //如果结果为空
                                if (bean.getRetcode() == 0) {
                                    filterPromotionPlanList();
                                } else {
                                    //如果结果有数据
                                    limitSaleList = bean.getData();
                                    continueSaleByOldPrice(limitSaleList);
                                }
                            } else {
                                ToastUtils.showMessage("查询促销限量商品失败");
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showMessage("查询促销限量商品失败");
                        }
                    });
        } else {
            // No limited lines in the cart, so the server check is skipped.
            filterPromotionPlanList();
        }
    }

    /**
     * Written by the limited-sale response and read by createMap when a LimitSaleEvent arrives.
     */
    private List<LimitSaleBean> limitSaleList;

    //根据原价继续销售
    private void continueSaleByOldPrice(List<LimitSaleBean> beanList) {
        LimitSaleActivity.startCurrActivity(this, beanList);
    }

    /**
     * Chooses between plain settlement and stored-value card payment. Without a member it goes
     * straight to goSettle. With one, the card amounts are reset first. A device without the
     * device-sale permission refuses auto-pay from a scanned member code. Otherwise auto-pay goes
     * directly to memberCanPay, and a normal member is asked only when a balance exists or the
     * member type allows stored-value payment.
     */
    private void toSettle(List<ProductBean> buyOneSendOneList, List<ProductBean> bestGoodsList) {
        if (memberDataBean != null) {
            // Zeroed on every attempt so amounts worked out for an earlier, cancelled settlement
            // are not carried into this one.
            memberDataBean.setPayMoney(0.00);
            memberDataBean.setLimitMoney(0.00);
            if (!SpHelpUtils.getDeviceSale()) {
                if (isMemberScanCode && WXMemberCodeAutoPay.equals("1")) {
                    ToastUtils.showMessage("暂无储卡消费权限");
                    return;
                }
                goSettle(buyOneSendOneList, bestGoodsList);
            } else {
                if (isMemberScanCode && WXMemberCodeAutoPay.equals("1")) {//扫会员码且开启自动使用储值卡,直接用储值卡抵扣
                    memberCanPay(buyOneSendOneList, bestGoodsList);
                    return;
                }
                //会员分类是否开启了储值余额支付
                boolean vipMoneyIsOpen = false;
                List<MemberTypeBean> list = MemberTypeDaoHelper.queryBytypeid(memberDataBean.getTypeid());
                // Only the first member type row found for the typeid is checked; stored-value
                // payment counts as open when its isvipmoney equals "1".
                if (list != null && list.size() > 0 && StringUtils.isNotEmpty(list.get(0).getIsvipmoney())) {
                    if (StringUtils.isEquals(list.get(0).getIsvipmoney(), "1")) {
                        vipMoneyIsOpen = true;
                    }
                }
                //储值卡余额大于0或者开启了储值余额支付时询问是否使用储值卡
                if (memberDataBean.getNowmoney() > 0 || vipMoneyIsOpen) {
                    String content = "是否立即使用储值卡付款？";
                    new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", content, 0, new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String sure) {
                            memberCanPay(buyOneSendOneList, bestGoodsList);
                        }

                        @Override
                        public void cancel() {
                            goSettle(buyOneSendOneList, bestGoodsList);
                        }
                    }).show();
                } else {
                    goSettle(buyOneSendOneList, bestGoodsList);
                }
            }
        } else {
            goSettle(buyOneSendOneList, bestGoodsList);
        }
    }

    /**
     * 去结算
     *
     * @param buyOneSendOneList
     * @param bestGoodsList
     */
    private void goSettle(List<ProductBean> buyOneSendOneList, List<ProductBean> bestGoodsList) {
        // Gift lines that the adapter matched for buy-one-send-one are added to the gift list from
        // the promotion plan when one exists. Otherwise the adapter's gift lines are passed on
        // alone. The settlement screen also gets the full cart, member, clerk and both payment
        // flags.
        List<ProductBean> buySendProduct = adapter.getBuySendProduct();
        if (buyOneSendOneList != null && buyOneSendOneList.size() > 0) {
            if (buySendProduct != null && buySendProduct.size() > 0) {
                buyOneSendOneList.addAll(buySendProduct);
            }
            NewRetailSettlementActivity
                    .startActivity(this, buyOneSendOneList, bestGoodsList, sysUserBean, memberDataBean,
                            getProductData(), 1, isMemberScanCode, isPasswordEnter);
        } else {
            NewRetailSettlementActivity
                    .startActivity(this, buySendProduct, bestGoodsList, sysUserBean, memberDataBean,
                            getProductData(), 1, isMemberScanCode, isPasswordEnter);
        }
    }

    /**
     * True only when a password or verification dialog was confirmed in this attempt; memberCanPay
     * resets it first, and goSettle passes it on.
     */
    private boolean isPasswordEnter = false;

    /**
     * Decides whether and how the stored-value card pays. waitMoney is the cart total from
     * getTotalPrice. With a zero balance the shortage dialog is shown and both of its buttons
     * settle without the card, except in auto-pay mode where the flow stops. With a positive
     * balance, auto-pay and IsVerify skip verification; otherwise a dialog must return "是" before
     * memberWantPay runs, and cancelling stops the flow.
     */
    private void memberCanPay(List<ProductBean> buyOneSendOneList, List<ProductBean> bestGoodsList) {
        isPasswordEnter = false;
        double waitMoney = getTotalPrice(getProductData());//待付款的金额
        if (memberDataBean.getNowmoney() > 0) {
            //扫会员码时是否自动使用会员储值卡结算
            if (isMemberScanCode && WXMemberCodeAutoPay.equals("1")) {
                memberWantPay(buyOneSendOneList, bestGoodsList, waitMoney);
                return;
            }
            if (!IsVerify) {
                // vipPayAuthFlag "1" opens the dialog in mode "2" with the member's mobile number;
                // the return after show makes the dialog callback the only path onward.
                if (vipPayAuthFlag.equals("1")) {
                    MemberPayPasswordDialog payPasswordDialog = new MemberPayPasswordDialog(this,
                            "2", memberDataBean.getMobile(), new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String whatNext) {
                            if ("是".equals(whatNext)) {
                                isPasswordEnter = true;
                                memberWantPay(buyOneSendOneList, bestGoodsList, waitMoney);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    payPasswordDialog.show();
                    return;
                }
                // Reached only when vipPayAuthFlag is not "1". The member's own password is
                // checked when one is set and the VIP password setting is on; otherwise payment
                // goes ahead without a dialog.
                if (StringUtils.isNotBlank(memberDataBean.getPassword()) &&
                    SpHelpUtils.getVipPasswordFlag()) {
                    MemberPayPasswordDialog payPasswordDialog = new MemberPayPasswordDialog(this,
                            "1", memberDataBean.getPassword(), new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String whatNext) {
                            if ("是".equals(whatNext)) {
                                isPasswordEnter = true;
                                memberWantPay(buyOneSendOneList, bestGoodsList, waitMoney);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    payPasswordDialog.show();
                    return;
                }
                memberWantPay(buyOneSendOneList, bestGoodsList, waitMoney);

            } else {
                memberWantPay(buyOneSendOneList, bestGoodsList, waitMoney);
            }

        } else {
            String content = "会员卡余额不足!";
            new TipsDialogV3(this, R.mipmap.icon_close_red, "消息提示", content, 0, new SureCancelCallBack<String>() {
                @Override
                public void sure(String sure) {
                    if (isMemberScanCode && WXMemberCodeAutoPay.equals("1")) {
                        return;
                    }
                    goSettle(buyOneSendOneList, bestGoodsList);
                }

                @Override
                public void cancel() {
                    if (isMemberScanCode && WXMemberCodeAutoPay.equals("1")) {
                        return;
                    }
                    goSettle(buyOneSendOneList, bestGoodsList);
                }
            }).show();
        }
    }

    /**
     * A balance at least equal to the bill pays in full. With less balance, auto-pay still uses
     * the card for part of the bill, while a normal member is asked first; declining settles
     * without the card.
     */
    private void memberWantPay(List<ProductBean> buyOneSendOneList, List<ProductBean> bestGoodsList,
                               double waitMoney) {
        if (memberDataBean.getNowmoney() >= waitMoney) {
            memberToPay(buyOneSendOneList, bestGoodsList, waitMoney);
            return;
        } else {
            if (isMemberScanCode && WXMemberCodeAutoPay.equals("1")) {
                memberToPay(buyOneSendOneList, bestGoodsList, waitMoney);
                return;
            }
            String content = "储卡余额: " + memberDataBean.getNowmoney() + "不足本次消费!\n是否继续使用储值卡付款?";
            new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", content, 0, new SureCancelCallBack<String>() {
                @Override
                public void sure(String sure) {
                    memberToPay(buyOneSendOneList, bestGoodsList, waitMoney);
                }

                @Override
                public void cancel() {
                    goSettle(buyOneSendOneList, bestGoodsList);
                }
            }).show();
        }
    }

    /**
     * Works out the card amount under the member's spending limit. Without the salelimitflag "1"
     * the card pays min(balance, bill), for example balance 30 and bill 45 gives 30. With the
     * flag, the daily server check or getPayMoney runs only when salelimittype is 0 or the
     * per-visit limit is not above the bill; in any other case payMoney keeps the 0 set in
     * toSettle.
     */
    private void memberToPay(List<ProductBean> buyOneSendOneList, List<ProductBean> bestGoodsList
            , double waitMoney) {
        MemberTypeBean memberTypeBean = InitNeedDbListUtils.getMemberTypeBean(memberDataBean);
        if (memberTypeBean != null) {
            if (StringUtils.isNotEmpty(memberDataBean.getSalelimitflag()) &&
                memberDataBean.getSalelimitflag().equals("1")) {
                // Double.parseDouble throws on an empty or non-numeric salelimitamt, and that
                // would stop settlement here.
                double limitAmt = Double.parseDouble(memberTypeBean.getSalelimitamt());//会员每次消费上限金额
                if (memberTypeBean.getSalelimittype() == 0 || !(limitAmt > waitMoney)) {
                    // Members whose salelimittypeflag is not "1" go through the server daily
                    // check, which calls goSettle itself on success, hence the return.
                    if (!memberDataBean.getSalelimittypeflag().equals("1")) {
                        //查询会员本日消费金额
                        getMemberdDaily(memberTypeBean, buyOneSendOneList, bestGoodsList, waitMoney);
                        return;
                    }
                    getPayMoney(memberTypeBean, waitMoney, limitAmt);
                }
            } else {
                memberDataBean.setPayMoney(Math.min(memberDataBean.getNowmoney(), waitMoney));
            }
        } else {
            // Without a member type only a log line is written, and settlement goes on with
            // payMoney at 0.
            LogUtils.e("没有找到会员分类");
        }
        goSettle(buyOneSendOneList, bestGoodsList);
    }

    /**
     * Asks the server whether the member may still spend today. On retcode 0 the usable amount is
     * worked out locally: salelimittype 1 uses the fixed limit capped at the balance, any other
     * type uses that percentage of the balance. For example, balance 200 with a limit of 25 gives
     * 50, and a bill of 40 then lowers it to 40.
     */
    private void getMemberdDaily(MemberTypeBean memberTypeBean, List<ProductBean> buyOneSendOneList, List<ProductBean> bestGoodsList, double waitMoney) {
        RetrofitApi.getApi()
                .getSaleLimitCheck(memberDataBean.getVipid(), memberTypeBean.getSalelimitset(), memberTypeBean.getSalelimittype(), waitMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SaleLimitCheckBean>() {
                    @Override
                    public void onSuccess(SaleLimitCheckBean bean) {
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                // Today's spend is held at 0 here, so the amount rests only on the
                                // limit setting and the balance.
                                double MemberTodayAmt = 0.0;
                                int MemberLimitedType = memberTypeBean.getSalelimittype(); //会员消费限制方式
                                double MemberAmount = memberTypeBean.getSalelimitset(); //限制金额或比例
                                if (MemberLimitedType == 1) {
                                    if (MemberAmount > memberDataBean.getNowmoney()) {
                                        MemberAmount = memberDataBean.getNowmoney();
                                    }
                                } else {
                                    MemberAmount = (memberDataBean.getNowmoney() * MemberAmount) / 100.00;
                                }
                                double limitAmt = CalcUtils.add2(MemberAmount, MemberTodayAmt);
                                //剩余可用金额超过商品金额时只付商品金额
                                if (limitAmt > waitMoney) {
                                    limitAmt = waitMoney;
                                }
                                LogUtils.e("会员卡实际支付金额---->>>" + limitAmt);
                                memberDataBean.setLimitMoney(limitAmt);
                                memberDataBean.setPayMoney(limitAmt);
                                goSettle(buyOneSendOneList, bestGoodsList);
                            } else {
                                // A non-zero retcode shows the server's message and settlement
                                // stops without opening the settlement screen.
                                ToastUtils.showMessage(bean.getRetmsg());
                                return;
                            }
                        } else {
                            ToastUtils.showMessage(bean.getRetmsg());
                            return;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("会员卡消费已上限");
                        return;
                    }
                });
    }

    /**
     * 根据会员今日已消费金额计算会员卡实际支付金额
     */
    private void getDayPayMoney(MemberTypeBean bean, double waitMoney, double limitAmt,
                                double MemberTodayAmt) {
        int salelimittype = bean.getSalelimittype();
        if (salelimittype == 0) {
            memberDataBean.setPayMoney(Math.min(memberDataBean.getNowmoney(), waitMoney));
        } else {
            double money = bean.getSalelimitset();
            if (salelimittype == 1) {
                if (MemberTodayAmt > money) {
                    ToastUtils.showMessage("该会员今日消费金额已达上限");
                    money = 0;
                } else {
                    money = money - MemberTodayAmt;
                    if (money > memberDataBean.getNowmoney()) {
                        money = memberDataBean.getNowmoney();
                    }
                }
            } else {
                money = (money * memberDataBean.getNowmoney()) / 100.00;
                if (MemberTodayAmt > money) {
                    ToastUtils.showMessage("今日消费金额已达上限");
                    money = 0;
                } else {
                    money = money - MemberTodayAmt;
                }
            }
            double limitAmt2 = CalcUtils.add2(money, 0);
            LogUtils.e("会员卡实际支付金额---->>>" + limitAmt2);
            memberDataBean.setLimitMoney(limitAmt2);
            memberDataBean.setPayMoney(limitAmt2);
        }
    }

    /**
     * 计算会员卡实际支付金额
     */
    private void getPayMoney(MemberTypeBean bean, double waitMoney, double limitAmt) {
        int salelimittype = bean.getSalelimittype();
        if (salelimittype == 0) {
            memberDataBean.setPayMoney(Math.min(memberDataBean.getNowmoney(), waitMoney));
        } else {
            double money = bean.getSalelimitset();
            if (salelimittype == 1) {
                //限制金额是否按倍数管控
                if ("1".equals(bean.getSalelimitmult())) {
                    int count = (int) (waitMoney / limitAmt);
                    money = bean.getSalelimitset() * count;
                }
            } else {
                money = (money * waitMoney) / 100.00;
            }
            double limitAmt2 = CalcUtils.add2(money, 0);

            //会员卡消耗的金额为：商品的金额与限额的金额，取较小的金额进行消耗
            if (limitAmt2 > waitMoney) {
                limitAmt2 = waitMoney;
            }
            LogUtils.e("会员卡实际支付金额---->>>" + limitAmt2);
            memberDataBean.setLimitMoney(limitAmt2);
            memberDataBean.setPayMoney(limitAmt2);
        }
    }

    //过滤库存
    private void filterRepertoryList(List<ProductBean> buyOneSendOneList, List<ProductBean> bestGoodsList) {
        String limitSelfStore = (String) SharedPreferencesUtils.get("OverStockPerSale", "1");
        if ("1".equals(limitSelfStore)) {
            //不限制
            toSettle(buyOneSendOneList, bestGoodsList);
        } else if ("2".equals(limitSelfStore)) {
            if (!NetworkUtils.isNetworkUseful()) {
                ToastUtils.showMessage("网络连接异常，请稍后重试");
            }
            showCustomDialog("查询库存中...");
            searchRepertoryLeak(getNeedSearchRepertoryList(buyOneSendOneList), "2", buyOneSendOneList, bestGoodsList);
        } else {
            if (!NetworkUtils.isNetworkUseful()) {
                ToastUtils.showMessage("网络连接异常，请稍后重试");
            }
            showCustomDialog("查询库存中...");
            //查询库存
            searchRepertoryLeak(getNeedSearchRepertoryList(buyOneSendOneList), "3", buyOneSendOneList, bestGoodsList);
        }
    }

    private void searchRepertoryLeak(List<ProductBean> needSearchRepertoryList, String limitNumFlag,
                                     List<ProductBean> buyOneSendOneList, List<ProductBean> bestGoodsList) {

        // getProList returns null when no line has stockflag 1; nothing then needs checking and
        // settlement goes on at once.
        String currentStoreSid = SpHelpUtils.getCurrentStoreSid();
        String proList = getProList(needSearchRepertoryList);
        if (proList == null) {
            dismissCustomDialog();
            toSettle(buyOneSendOneList, bestGoodsList);
            return;
        }
        // The first argument is "2" in the colour-size version and "1" otherwise; the response is
        // matched against the same list in handlerResponse.
        RetrofitApi.getApi()
                .searchRepertoryLeak(ToolsUtils.isColorSizeVersion() ? "2" : "1", currentStoreSid, proList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<RepertoryLeakProductBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<RepertoryLeakProductBean> bean) {
                        handlerResponse(bean, needSearchRepertoryList, limitNumFlag, buyOneSendOneList, bestGoodsList);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("库存查询异常，请稍后重试");
                    }
                });
    }

    /**
     * Pairs the i-th returned stock row with the i-th entry of needSearchRepertoryList whose
     * stockflag is 1. Any line
     * whose stock falls below its quantity is shown in the shortage dialog with hasQty set to the
     * available stock. A non-zero retcode, an empty list or any exception stops the flow at an
     * error toast.
     */
    private void handlerResponse(RootDataListBean<RepertoryLeakProductBean> bean, List<ProductBean> needSearchRepertoryList,
                                 String limitNumFlag, List<ProductBean> buyOneSendOneList, List<ProductBean> bestGoodsList) {
        try {

            if (bean == null || bean.getRetcode() != 0) {
                dismissCustomDialog();
                ToastUtils.showMessage("库存查询异常，请稍后重试");
                return;
            }
            List<RepertoryLeakProductBean> leakDatas = bean.getData();
            RepertoryLeakProductBean leakBean;
            ProductBean beforeBean;
            if (leakDatas != null && leakDatas.size() > 0) {
                List<ProductBean> showList = new ArrayList<>();
                List<ProductBean> stockList = new ArrayList<>();
                for (ProductBean item : needSearchRepertoryList) {
                    if (item.getStockflag() == 1) {
                        stockList.add(item);
                    }
                }
                for (int i = 0; i < leakDatas.size(); i++) {
                    leakBean = leakDatas.get(i);
                    beforeBean = stockList.get(i);
                    double currNum;
                    // Item type 6 lines compare in packages. For example, a stock of 24 with
                    // packagenum 6 gives 4 packages; against a line qty of 5 that is a shortage,
                    // and hasQty becomes 4.
                    if (beforeBean.getItemtype() == 6) {
                        currNum = CalcUtils.add4(leakBean.getQty() / beforeBean.getPackagenum(), 0);
                    } else {
                        currNum = leakBean.getQty();
                    }
                    if (currNum - beforeBean.getQty() < 0) {
                        beforeBean.setHasQty(currNum);
                        showList.add(beforeBean);
                    }
                }
                if (showList.size() > 0) {
                    dismissCustomDialog();
                    showRepertoryLeakDialog(showList, buyOneSendOneList, bestGoodsList, limitNumFlag);
                } else {
                    dismissCustomDialog();
                    toSettle(buyOneSendOneList, bestGoodsList);
                }
            } else {
                dismissCustomDialog();
                ToastUtils.showMessage("库存查询异常，请稍后重试");
            }
        } catch (Exception e) {
            dismissCustomDialog();
            ToastUtils.showMessage("库存查询异常，请稍后重试");
        }
    }

    private void showRepertoryLeakDialog(List<ProductBean> showList, List<ProductBean> buyOneSendOneList
            , List<ProductBean> bestGoodsList, String limitNumFlag) {
        // Only a "是" result continues to payment; cancelling leaves the cart as it is so the
        // cashier can adjust quantities.
        NewProductRepertoryDialog newProDialog = new NewProductRepertoryDialog(this, showList, limitNumFlag,
                new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String result) {
                        if ("是".equals(result)) {
                            toSettle(buyOneSendOneList, bestGoodsList);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
        newProDialog.show();
    }

    private List<ProductBean> getNeedSearchRepertoryList(List<ProductBean> buyOneSendOneList) {
        // Cart lines plus promotion gift lines. Both getProList and handlerResponse filter this
        // same list by stockflag 1 in the same order, which keeps the request rows and the
        // response rows paired by index.
        List<ProductBean> dataList = adapter.getDataV2(true);
        if (buyOneSendOneList != null && buyOneSendOneList.size() > 0) {
            dataList.addAll(buyOneSendOneList);
        }
        return dataList;
    }

    //获取待查询库存商品列表
    private String getProList(List<ProductBean> dataList) {
        // One request row per line with stockflag 1, built by ConversionBeanUtils. Null rather
        // than an empty array tells searchRepertoryLeak that no query is needed.
        List<Object> noYunProducts = new ArrayList<>();
        for (ProductBean dataBean : dataList) {
            if (dataBean.getStockflag() == 1) {
                noYunProducts.add(ConversionBeanUtils.getRepertoryLeakList(dataBean));
            }
        }
        if (noYunProducts.size() == 0) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(noYunProducts);
    }

    //过滤是否选择促销计划
    private void filterPromotionPlanList() {
        // The helper returns up to three lists of promotion plan products. If all are empty,
        // settlement goes straight to the stock check. Otherwise the plan screen opens with
        // whichever lists exist and returns its choice under request code 525, which
        // onActivityResult splits into gift and best-goods lists.
        List<List<ProductBean>> promotionPlanList = FullSendProductUtils.getFullSendProductPromotion(adapter.getData(true),
                new ArrayList<>(promotionMasterList), new ArrayList<>(promotionDetailList), memberDataBean,
                adapter.getData(true));
        // Passed as null, so promotionPlanIsBlank decides only on whether any plan list has items.
        List<ProductBean> exchangeProductList = null;
        if (promotionPlanIsBlank(promotionPlanList, exchangeProductList)) {
            //需要去查询库存
            filterRepertoryList(null, null);
        } else {
            NewRetailPromotionPlanActivity.startActivity(this, exchangeProductList,
                    promotionPlanList.size() > 0 ? promotionPlanList.get(0) : null,
                    promotionPlanList.size() > 1 ? promotionPlanList.get(1) : null,
                    promotionPlanList.size() > 2 ? promotionPlanList.get(2) : null,
                    525);
        }
    }

    /**
     * True when the outer list is null, empty, or holds only null or empty lists, and orderBuyList
     * is null. For example, [[],[x]] gives false, and [[],[]] with a null orderBuyList gives true.
     */
    private boolean promotionPlanIsBlank(List<List<ProductBean>> list, List<ProductBean> orderBuyList) {
        boolean flag = true;
        if (list != null) {
            if (list.size() > 0) {
                for (List<ProductBean> innerList : list) {
                    if (innerList != null && innerList.size() > 0) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    return orderBuyList == null;
                }
            } else {
                return orderBuyList == null;
            }
        }
        return flag && orderBuyList == null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Focus is forced back to the scan box on every key so that characters typed by a
        // keyboard-wedge scanner land in etScan.
        getFocus();
        // Enter or F2 on key-down ends a scan. The text is taken, the box cleared and the code
        // looked up, and returning true consumes the key. F2 key-up only clears the box so the
        // matching release event does nothing more.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String barcode = etScan.getText().toString().trim();
            etScan.setText("");
            scanProductResult(barcode);
            return true;
        } else {
            if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
                String barcode = etScan.getText().toString().trim();
                etScan.setText("");
                scanProductResult(barcode);
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
                etScan.setText("");
                return true;
            } else {
                // Other keys may trigger the built-in scanner, whose barcode comes back through
                // handler.
                if (OBMConnect.isCanscan(event)) {
                    OBMConnect.scan(handler);
                }
                return super.dispatchKeyEvent(event);
            }
        }
    }

    /**
     * Receives barcodes from OBMConnect.scan in msg.obj. Blank results are ignored; others play
     * the sound, are shown in the scan box and go through the same lookup as typed scans.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            String barcode = (String) msg.obj;

            if (StringUtils.isNotBlank(barcode)) {
                OBMConnect.playVioce(NewRetailPayActivity.this);
                etScan.setText(barcode);
                scanProductResult(barcode);
            }

            return false;
        }
    });

    private void getFocus() {
        /**
         * 设置焦点
         */
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * Looks up a member by scanned code. The first match is accepted only when both status and
     * cardstatus are 1. The cart is then repriced for the member, isMemberScanCode is set, and
     * jumpTextView is clicked in code to start cash settlement at once, through the same
     * authorization check as a manual tap.
     */
    private void getWxMemberInfo(String code) {
        showCustomDialog("查询会员中...");
        RetrofitApi.getApi()
                .getAllMemberList(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberDataBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberDataBean> bean) {
                        dismissCustomDialog();
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                List<MemberDataBean> list = bean.getData();
                                if (list != null && list.size() > 0) {
                                    MemberDataBean dataBean = list.get(0);
                                    if (dataBean.getStatus() == 1 && dataBean.getCardstatus() == 1) {
                                        memberDataBean = dataBean;
                                        memberNameTextView.setText(memberDataBean.getVipno() + " " + memberDataBean.getVipname());
                                        resetProductListPriceByMember(null, 0);
                                        isMemberScanCode = true;
                                        jumpTextView.performClick();
                                    } else {
                                        ToastUtils.showMessage("会员状态异常");
                                    }
                                } else {
                                    ToastUtils.showMessage("不存在该微会员");
                                }
                            } else {
                                ToastUtils.showMessage(bean.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("查询失败啦");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询失败");

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without an Intent are ignored for every request code, including a cancelled
        // camera scan.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE && resultCode == 3) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            // Camera results can be member codes or product codes. When SCAN_CONTINUOUSLY_ORNOT is
            // "1", a product scan reopens the scanner straight away for the next item.
            if (RetailPayUtils.isWxMemberCode(scanResult)) {
                getWxMemberInfo(scanResult);

            } else {
                scanProductResult(scanResult);
                boolean scanContinousForValue = "1".equals(SharedPreferencesUtil.
                        getString("SCAN_CONTINUOUSLY_ORNOT", "0"));
                if (scanContinousForValue) {
                    clickScanProduct();
                }
            }
            //选择商品
        } else if (requestCode == REQUEST_SEARCH_CODE && resultCode == NewRetailQueryProductActivity.RESULT_CODE) {
            List<ProductBean> productList = new ArrayList<>();
            ProductBean productBean = (ProductBean) data.getSerializableExtra("result_list"); //选择的商品
            if (productBean != null) {
                // A product carrying serial items is split into one line per serial. Each clone
                // has qty 1 and a one-item serial list, and productList is rebuilt from the
                // adapter before each clone so earlier clones count toward its price.
                if (productBean.getSnitemsList().size() > 0) {
                    snitemsList.addAll(productBean.getSnitemsList());
                    for (int i = 0; i < productBean.getSnitemsList().size(); i++) {
                        ProductBean bean = new ProductBean();
                        List<SnitemsBean> xlh = new ArrayList<>();
                        bean = productBean.clone();
                        bean.setSerialno(productBean.getSnitemsList().get(i).getSerialno());
                        xlh.add(productBean.getSnitemsList().get(i));
                        bean.setSnitemsList(xlh);
                        if (!Checkouttype.equals("1")) {
                            rightFunction1TextView.setVisibility(View.VISIBLE);
                        }
                        bean.setQty(1);
                        productList.clear();
                        if (adapter != null) {
                            productList.addAll(adapter.getData(true));
                        }
                        setProduct(bean, productList);
                    }
                } else {
                    if (!Checkouttype.equals("1")) {
                        rightFunction1TextView.setVisibility(View.VISIBLE);
                    }
                    // Ordinary products start at qty 1, but quick mode enters them at 0 so the
                    // cashier sets the quantity.
                    productBean.setQty(1.0);
                    if (Checkouttype.equals("1")) {
                        productBean.setQty(0.0);

                    }
                    if (adapter != null) {
                        productList.addAll(adapter.getData(true));
                    }
                    productList.add(productBean);
                    setProduct(productBean, productList); //添加到列表
                }
            }
            //选择营业员
        } else if (requestCode == SELECT_EMPLOYEE) {
            // SELECT_EMPLOYEE is matched without a resultCode check; a non-null data Intent
            // without the extra would leave sysUserBean null here.
            sysUserBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
            employeeTextView.setText(sysUserBean.getName() + "");
            //选择会员返回
        } else if (requestCode == SELECT_MEMBER) {
            MemberDataBean memberBean = (MemberDataBean) data.getSerializableExtra("select_member_result");
            // Prices are recomputed only when the member actually changes. Returning with the same
            // vipno just refreshes the member data and name, while a new member or a first member
            // reprices every line.
            if (memberDataBean == null) {
                memberDataBean = memberBean;
                memberNameTextView.setText(memberDataBean.getVipno() + " " + memberDataBean.getVipname());
                resetProductListPriceByMember(null, 0);
            } else {
                if (memberBean.getVipno().equals(memberDataBean.getVipno())) {
                    memberDataBean = memberBean;
                    memberNameTextView.setText(memberDataBean.getVipno() + " " + memberDataBean.getVipname());
                } else {
                    memberDataBean = memberBean;
                    memberNameTextView.setText(memberDataBean.getVipno() + " " + memberDataBean.getVipname());
                    resetProductListPriceByMember(null, 0);
                }
            }
            //选择促销返回
        } else if (requestCode == 525 && resultCode == 100) {
            // Chosen promotion items are split by promotion type: types other than 3 and 11 go to
            // the gift list, types 3 and 11 to the best-goods list. Both then go through the stock
            // check before payment.
            List<ProductBean> exchangeList = (List<ProductBean>) data.getSerializableExtra("promotionList");
            if (exchangeList != null && exchangeList.size() > 0) {
                LogUtils.e("NewRetailPayActivity返回选择促销计划长度--->>>" + exchangeList.size());
                List<ProductBean> buyOneSendOneList = getPromotionList(exchangeList, true);
                List<ProductBean> bestGoodsList = getPromotionList2(exchangeList);
                filterRepertoryList(buyOneSendOneList, bestGoodsList);
            } else {
                filterRepertoryList(null, null);
            }
            //选择挂单
        } else if (requestCode == HANG_BILLS_REQUEST_CODE && resultCode == 100) {
            HangBillsBean bill = (HangBillsBean) data.getSerializableExtra("bill");
            // The taken bill is removed from both the count and the database before its contents
            // replace the cart.
            currHangBillsCount--;
            HangBillsDaoHelper.deleteOne(bill);
            updateProductByHangBill(bill);
            setHangBillsUI();
        } else if (requestCode == SELECT_COLOR_SIZE_REQUEST_CODE && resultCode == ScanMoreProductActivity.RESULT_CODE) {
            ProductBean product = (ProductBean) data.getSerializableExtra("product_bean");
            if (product != null) {
                // The colour-size or multi-result choice goes through disposeProduct, using
                // whatever canUpScreenFlag the last lookup left.
                disposeProduct(product);
            }
            //选择批号并配置数量之后Result
        } else if (requestCode == SELECT_BATCH_REQUEST_CODE && resultCode == 100) {
            // The batch is written to the line at the adapter's current position, the line that
            // opened the batch screen; a blank batch leaves the old value.
            ProductBean bean = adapter.getData(false).get(adapter.getCurrentPosition());
            String batch = data.getStringExtra("batch");
            data.getStringExtra("birthdayTime");
            if (StringUtils.isNotBlank(batch)) {
                bean.setBatchno(batch);
            }
            adapter.notifyItemChanged(adapter.getCurrentPosition(), bean);

        } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity2.RESULT_CODE) {//添加序列号后返回
            List<SnitemsBean> snitems = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
            List<ProductBean> ProductResultBeanList = (List<ProductBean>) data.getSerializableExtra("ProductResultBeanList");
            int position = data.getIntExtra("position", 0);
            // The line's qty becomes the number of serials and presentqty the number flagged as
            // gifts. For example, three serials with one presentflag of 1 give qty 3 and
            // presentqty "1".
            ProductResultBeanList.get(position).setSnitemsList(snitems);
            ProductResultBeanList.get(position).setQty(snitems.size());
            int Presentqty = 0;
            if (snitems.size() > 0) {
                for (SnitemsBean snitemsBean : snitems) {
                    if (snitemsBean.getPresentflag() == 1) { //1赠品 该赠品数量计数
                        Presentqty++;
                    }
                }
            }
            ProductResultBeanList.get(position).setPresentqty(Presentqty + "");
            ProductBean bean = ProductResultBeanList.get(position);
            if (bean != null) {
                // Each serial then becomes its own cart line of qty 1 with a one-item serial list,
                // and all of them are added to snitemsList for the duplicate check.
                if (bean.getSnitemsList().size() > 0) {
                    snitemsList.addAll(bean.getSnitemsList());
                    List<ProductBean> productList = new ArrayList<>();
                    for (int i = 0; i < bean.getSnitemsList().size(); i++) {
                        ProductBean productBean = new ProductBean();
                        List<SnitemsBean> xlh = new ArrayList<>();
                        productBean = bean.clone();
                        productBean.setSerialno(bean.getSnitemsList().get(i).getSerialno());
                        xlh.add(bean.getSnitemsList().get(i));
                        productBean.setSnitemsList(xlh);
                        if (!Checkouttype.equals("1")) {
                            rightFunction1TextView.setVisibility(View.VISIBLE);
                        }
                        productBean.setQty(1.0);
                        if (adapter != null) {
                            productList.addAll(adapter.getData(true));
                        } else {
                            productList.add(productBean); //没有就将本身加入这个集合
                        }
                        setProduct(productBean, productList); //更新数据
                    }
                }
            }
            // 新增商品 返回 添加到购物车
        } else if (requestCode == ADD_PRODUCT_REQUEST_CODE && resultCode == 13) {
            // A product created by quick creation is read back from the local database by id and
            // added like a scan.
            ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("product_info");
            findProductByID(productResultBean.getProductid());
            checkBottomBarNum();
            // 选择商品返回 添加到购物车
        } else if (requestCode == REQUEST_SEARCH_CODE && resultCode == NewRetailQueryProductActivity.FILE_BACK) {
            ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("result_ProductResultBean");
            findProductByID(productResultBean.getProductid());
            checkBottomBarNum();
        }
    }

    private void tureSerialNum() {
        // Sends every collected serial with bill type "ls" and the store's spid; Integer.parseInt
        // throws if the spid is not numeric. Serials the server already knows are listed in
        // SerialNumberPop and settlement stops. An empty answer goes on to clickSettle, and a
        // non-zero retcode only closes the progress dialog.
        RetrofitApi.getApi()
                .getTureSerialNum("ls", null, getSnitems(), null, Integer.parseInt(SpHelpUtils.getCurrentStoreSpid())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StockQtyBean>() {

                    @Override
                    public void onSuccess(StockQtyBean dataBeanList) {
                        try {
                            if (dataBeanList.getRetcode() == 0) {
                                if (dataBeanList.getData() != null && dataBeanList.getData().size() > 0) {
                                    List<SnitemsBean> snitemsBeanList = new ArrayList<>();
                                    for (int i = 0; i < dataBeanList.getData().size(); i++) {
                                        snitemsBeanList.add(new SnitemsBean(dataBeanList.getData().get(i).getSerialno(), "", 0, "")); //已存在的相同序列号
                                    }
                                    serialNumberPop = new SerialNumberPop(NewRetailPayActivity.this, snitemsBeanList, getString(R.string.serial_title));
                                    serialNumberPop.setAtLocation(NewRetailPayActivity.this.ll_content);
                                    serialNumberPop.backgroundAlpha(0.8f);
                                    serialNumberPop.setOnPopTureClick(NewRetailPayActivity.this);
                                    // Returns before dismissCustomDialog so the popup, not the
                                    // settlement chain, takes over.
                                    return;
                                } else {
                                    clickSettle(); //不存在相同序列号 直接结算
                                }
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("序列号商品检查失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("检查是否存在相同序列号商品");

                    }
                });
    }

    private SerialNumberPop serialNumberPop;

    @Override
    public void PopTure(List<SnitemsBean> snitemsBeanList) {
    }

    private String getSnitems() {
        Gson gson = new Gson();
        return gson.toJson(snitemsList);
    }

    //促销计划选择List
    private List<ProductBean> getPromotionList(List<ProductBean> promotionList, boolean isSendProduct) {
        // Keeps items whose promotion type is other than 3 and 11 when isSendProduct is true, and
        // only types 3 and 11 when it is false. For example, a type 4 item is kept only with true.
        List<ProductBean> list = new ArrayList<>();
        for (ProductBean bean : promotionList) {
            boolean flag = isSendProduct == ((bean.getPromotionType() != 3) && (bean.getPromotionType() != 11));
            if (flag) {
                list.add(bean);
            }
        }
        LogUtils.e("NewRetailPayActivity长度-->>>" + isSendProduct + "--->>>" + list.size());
        return list;
    }

    private List<ProductBean> getPromotionList2(List<ProductBean> promotionList) {
        List<ProductBean> list = new ArrayList<>();
        for (ProductBean bean : promotionList) {
            if ((bean.getPromotionType() == 3) || (bean.getPromotionType() == 11)) {
                list.add(bean);
            }
        }
        return list;
    }

    //X选Y商品列表
    private List<ProductBean> getPromotionChooseXList(List<ProductBean> chooseProductList) {
        // Keeps only promotion type 4 items.
        List<ProductBean> list = new ArrayList<>();
        for (ProductBean bean : chooseProductList) {
            if (bean.getPromotionType() == 4) {
                list.add(bean);
            }
        }
        LogUtils.e("NewRetailPayActivity长度-->>>--->>>" + list.size());
        return list;
    }

    /**
     * 选择或者取消会员等情况下，重置并重新计算购物车中所有商品的价格
     *
     * @param bean
     * @param position
     */
    private void resetProductListPriceByMember(ProductBean bean, int position) {
        // Reprices the whole cart. Markup lines are first merged by product id. Every non-gift
        // line is reset to its sell price and rate "1", except that specpriceflag 7 lines keep
        // their unit price, and is then priced again. Nth-item specials are priced against only
        // the lines handled so far, so each copy gets the price for its position; other lines see
        // the whole cart.
        List<ProductBean> buySendList = new ArrayList<>();
        List<ProductBean> list = adapter.getDataV2(true);
        List<ProductBean> dealList = dealDate(list);
        list.clear();
        list.addAll(dealList);
        if (list != null && list.size() > 0) {
            List<ProductBean> cacheList = new ArrayList<>();
            for (ProductBean dataBean : list) {
                if (dataBean.isPresentation()) {
                    //赠品不参与调价
                    cacheList.add(dataBean);
                } else {
                    //重置价格信息
                    dataBean.setInPromotion(false);
                    dataBean.setPromotionPrice(0.0);
                    //会员商品 仅在没设置会员商品时，重置价格信息
                    if (dataBean.getSpecpriceflag() != 7) {
                        dataBean.setDiscounted(false);
                        dataBean.setUnitPrice(CalcUtils.add(0.00, dataBean.getSellprice()));
                    }
                    dataBean.setRate("1");
                    dataBean.setFinalPrice(CalcUtils.multiply(dataBean.getUnitPrice(), dataBean.getQty()));
                    cacheList.add(dataBean);

                    //第N件特价商品只按已处理的列表计算价格
                    if (dataBean.getNthSpecialOffer()) {
                        computeProducePrice(dataBean, cacheList, dataBean.getUnitPrice());
                    } else {
                        //除开赠品外计算商品实际价格
                        computeProducePrice(dataBean, list, dataBean.getUnitPrice());
                    }
                }
            }
            //加价商品超出数量的部分拆分为原价商品
            List<ProductBean> cacheLists = new ArrayList<>();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ProductBean productBean = list.get(i);
                    // For example, qty 7 with upNum 3 leaves 6 at the markup price and a cloned
                    // line of 1 at sell price, while qty 6 gives a remainder of 0 and no clone.
                    if (productBean.getSpecpriceflag() == 11 && productBean.getQty() > productBean.getUpNum() && productBean.getUpNum() > 0) {
                        Double count = productBean.getQty() % productBean.getUpNum();
                        productBean.setQty(productBean.getQty() - count);
                        productBean.setFinalPrice(CalcUtils.multiply(productBean.getUnitPrice(), productBean.getQty()));
                        cacheLists.add(productBean);
                        if (count > 0) {
                            productBean = productBean.clone();
                            productBean.setQty(count);
                            productBean.setUnitPrice(productBean.getSellprice());
                            productBean.setFinalPrice(CalcUtils.multiply(productBean.getUnitPrice(), productBean.getQty()));
                            productBean.setPromotionPrice(0.0);
                            productBean.setSelected(false);
                            productBean.setInPromotion(false);
                            cacheLists.add(productBean);
                        }
                    } else {
                        cacheLists.add(productBean);
                    }
                }
            }
            // The split list replaces the adapter data; gifts and totals are then derived from the
            // new lines.
            adapter.setData(cacheLists);
            getBuyOneSendOneList();//购买行赠
            checkBottomBarNum();
        }
    }


    private List<ProductBean> dealDate(List<ProductBean> list) {
        // Merges markup lines (specpriceflag 11) that share a product id by adding their
        // quantities onto the first one found. Any later line with that id is merged too, whatever
        // its own flag. Merged lines come first, in first-seen order, followed by the other lines.
        // For example, [A(11, qty 2), B, A(qty 1)] becomes [A qty 3, B].
        Map<String, ProductBean> map = new LinkedHashMap<>();
        List<ProductBean> cacheLis = new ArrayList<>();
        for (ProductBean productBean : list) {
            String productid = productBean.getProductid();
            if (map.containsKey(productid)) {
                ProductBean result = map.get(productid);
                result.setQty(result.getQty() + productBean.getQty());
                map.put(productid, result);
            } else {
                if (productBean.getSpecpriceflag() == 11) {  //如果等于加价模式按照加价规则合并
                    map.put(productid, productBean);
                } else {
                    cacheLis.add(productBean); // 否则走正常流程
                }
            }
        }

        List<ProductBean> cacheList = new ArrayList<>();
        if (!map.isEmpty()) {
            Set<String> stringSet = map.keySet();
            for (String string : stringSet) {
                cacheList.add(map.get(string));
            }
            cacheList.addAll(cacheLis);
        } else {
            cacheList.addAll(cacheLis);
        }
        return cacheList;
    }

    private void scanProductResult(String barcode) {
        // Order of checks: blank input is ignored, then barcode-scale codes (outside the
        // colour-size version) are parsed without any database lookup, then member codes, and
        // finally the product lookup.
        if (StringUtils.isBlank(barcode)) {
            return;
        }
        if (!TextUtils.isEmpty(barcode)) {
            if (!ToolsUtils.isColorSizeVersion()) {
                ProductBean product = BarcodeScaleUtils.handler(barcode, true);
                if (product != null) {
                    //如果是条码称商品,不用去查询数据库了
                    product.setScanProduct(true);
                    List<ProductBean> list = new ArrayList<>();
                    if (adapter != null) {
                        list.addAll(adapter.getData(true));
                    }
                    list.add(product);
                    setProduct(product, list);
                    return;
                }
            }
            // 扫描的是微信会员
            if (PayCodeUtils.isWxMemberCode(barcode)) {
                getWxMemberInfo(barcode);
                return;
            }
            //查询商品
            findProductByCode(barcode);
        } else {
            ToastUtils.showMessage("未识别到条码,请重试");
        }
    }

    /**
     * Written by the map steps on an io thread and read on the main thread in disposeProduct,
     * hence volatile. Each lookup resets it to false; it becomes true when exactly one colour-size
     * can be chosen automatically.
     */
    private volatile boolean canUpScreenFlag;

    /**
     * Fuzzy code match first, then the one-product-many-codes table when nothing was found, then
     * products whose own code matches (merged without duplicates), then colour-size codes. One
     * result is added directly, several open ScanMoreProductActivity, and none leads to the
     * quick-creation check.
     */
    private void findProductByCode(String code) {
        canUpScreenFlag = false;
        Observable.create((ObservableOnSubscribe<List<ProductBean>>) emitter -> {
            List<ProductBean> list = ProductDaoHelper.queryFuzzyByCode(code);
            emitter.onNext(list);
            emitter.onComplete();
        }).map(list -> getOneProductMoreCodeList(code, list))
          .map(list -> getSelfCodeList(code, list))
          .map(list -> getColorSizeList(code, list))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new YunObserver<List<ProductBean>>() {

              @Override
              public void onSuccess(List<ProductBean> list) {
                  if (list != null && list.size() > 0) {
                      if (list.size() == 1) {
                          ProductBean product = list.get(0);
                          disposeProduct(product);
                      } else {
                          //进入选择商品页面
                          LogUtils.e("从商品界面选择" + list.size());
                          ScanMoreProductActivity.startActivityForResult(NewRetailPayActivity.this,
                                  list, SELECT_COLOR_SIZE_REQUEST_CODE, SELECT_EMPLOYEE, null);
                      }
                  } else {
                      //查询不出来的商品,判断是否允许快速建档
                      canAddProduct(code);
                  }
                  // Focus returns to the scan box after each lookup, for the next keyboard-wedge
                  // scan.
                  getFocus();
              }

              @Override
              public void onFailure(Throwable e) {
                  LogUtils.e("查询扫描商品失败");
              }
          });
    }

    /**
     * Same result handling as findProductByCode, but looks up a single product id returned by the
     * creation or search screens; nothing found is only reported.
     */
    private void findProductByID(String productId) {
        canUpScreenFlag = false;
        Observable.create((ObservableOnSubscribe<List<ProductBean>>) emitter -> {
            emitter.onNext(ProductDaoHelper.queryByProductId(productId));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new YunObserver<List<ProductBean>>() {

              @Override
              public void onSuccess(List<ProductBean> list) {
                  if (list != null && list.size() > 0) {
                      if (list.size() == 1) {
                          ProductBean product = list.get(0);
                          disposeProduct(product);
                      } else {
                          //进入选择商品页面
                          ScanMoreProductActivity.startActivityForResult(NewRetailPayActivity.this,
                                  list, SELECT_COLOR_SIZE_REQUEST_CODE, SELECT_EMPLOYEE, null);
                      }
                  } else {
                      ToastUtils.showMessage("无此商品，请前往商品管理中新增");
                  }
              }

              @Override
              public void onFailure(Throwable e) {
                  LogUtils.e("查询商品失败");
              }
          });
    }

    private void canAddProduct(String barcode) {
        String enableRapidArchiving = (String) SharedPreferencesUtils.get("EnableRapidArchiving", "");
        WriteErrorLogUtils.writeErrorLog(null, "", "获取到校验参数 EnableRapidArchiving--->>>" + enableRapidArchiving, "快速建档");
        // Quick product creation runs only when EnableRapidArchiving is "1"; the value read is
        // also written to the error log.
        if ("1".equals(enableRapidArchiving)) {
            addProduct(barcode);
        } else {
            ToastUtils.showMessage("未搜索到商品");
        }
    }

    private void addProduct(String barcode) {
        NewAddProductActivity.startCurrentActivity(this, ADD_PRODUCT_REQUEST_CODE, barcode);
    }

    //处理查询到的单个商品
    private void disposeProduct(ProductBean product) {
        // Routes one looked-up product. A preselected single colour-size is added at qty 1. A
        // colour-size product with colorsizeflag above 0 opens the colour-size picker. A serial
        // product, when the SNGFLAG setting is "1", opens serial entry. Everything else is added
        // at qty 1, marked as scanned.
        List<ProductBean> productList = new ArrayList<>();
        if (adapter != null) {
            productList.addAll(adapter.getData(true));
        }
        if (canUpScreenFlag) {
            //唯一颜色尺码的商品直接加入购物车
            product.setQty(1);
            productList.add(product.clone());
            setProduct(product.clone(), productList);
        } else {
            if (ToolsUtils.isColorSizeVersion() && product.getColorsizeflag() > 0) {
                NewRetailColorSizeActivity
                        .startActivityForResult(NewRetailPayActivity.this, SELECT_COLOR_SIZE_REQUEST_CODE, product);
            } else {
                if (StringUtils.isNotEmpty(product.getSnflag()) && product.getSnflag().equals("1")
                    && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    List<ProductBean> resultBeanList = new ArrayList<>();
                    resultBeanList.add(product);
                    SerialNumProDetailsActivity2.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE,
                            billtypename, 0, 0, 0, product, resultBeanList, null, 1);
                } else {
                    product.setQty(1.0);
                    product.setScanProduct(true);
                    productList.add(product.clone());
                    setProduct(product.clone(), productList);
                }

            }
        }
    }

    /**
     * 根据扫码获取的条码，获取一物多其码的商品
     *
     * @param barcode
     * @param productList
     * @return
     */
    private List<ProductBean> getOneProductMoreCodeList(String barcode, List<ProductBean> productList) {
        // When the fuzzy match found one colour-size product with single-product-upload on, and
        // that product has exactly one colour-size row, the row is copied onto the product and
        // canUpScreenFlag lets disposeProduct add it without the picker.
        if (productList != null && productList.size() > 0) {
            LogUtils.e("getOneProductMoreCodeList商品长度--->>>" + productList.size());
            if (SpHelpUtils.singleCsProUpScreen()// 单品多款上屏
                && productList.size() == 1// 且只搜到一个商品
                && ToolsUtils.isColorSizeVersion()// 且开启了单品多款
                && productList.get(0).getColorsizeflag() != 0) { // 且是单品多款
                //只有一个颜色尺码时直接使用该颜色尺码
                List<ColorSizeBean> colorSizeBeanList = ColorSizeDaoHelper.queryByProductId(productList.get(0).getProductid());
                if (colorSizeBeanList != null && colorSizeBeanList.size() == 1) {
                    canUpScreenFlag = true;
                    setColorSize(colorSizeBeanList.get(0), productList.get(0));
                }
            }
            return productList;
        }
        // Only reached when the fuzzy match found nothing; the first alternate-code row decides
        // the product id.
        List<OneProductMoreCodeBean> oneProductMoreCodeBeanList = OneProductMoreCodeDaoHelper.queryByCode(barcode);
        if (oneProductMoreCodeBeanList != null && oneProductMoreCodeBeanList.size() > 0) {
            return ProductDaoHelper.queryByProductId(oneProductMoreCodeBeanList.get(0).getProductid());
        }
        return productList;
    }

    /**
     * 获取商品本身条码的商品
     * 这里处理需要去重
     *
     * @param barcode
     * @param productList
     * @return
     */
    private List<ProductBean> getSelfCodeList(String barcode, List<ProductBean> productList) {
        if (productList != null && productList.size() > 0) {
            LogUtils.e("getSelfCodeList()商品长度--->>>" + productList.size());
            // Adds products whose own code matches, skipping ids already found. resultList is a
            // second query so indexes from list stay valid while removing from it. Indexes are
            // collected in ascending order and removed from the end; Integer.parseInt gives an
            // int, so remove works by index. For example, ids [A,B,C] with B already present keeps
            // A and C.
            List<ProductBean> list = ProductDaoHelper.queryBySelfCode(barcode);
            if (list != null && list.size() > 0) {
                List<ProductBean> resultList = ProductDaoHelper.queryBySelfCode(barcode);
                List<String> resultListStr = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    for (ProductBean bean : productList) {
                        if (list.get(i).getProductid().equals(bean.getProductid())) {
                            resultListStr.add(i + "");
                            break;
                        }
                    }
                }
                if (resultListStr.size() > 0) {
                    //从后往前删除,避免下标错位
                    for (int i = resultListStr.size() - 1; i >= 0; i--) {
                        resultList.remove(Integer.parseInt(resultListStr.get(i)));
                    }
                }
                productList.addAll(resultList);
            }
            return productList;
        } else {
            return ProductDaoHelper.queryBySelfCode(barcode);
        }
    }

    /**
     * 获取商品尺码条码的商品
     *
     * @param barcode
     * @param productList
     * @return
     */
    private List<ProductBean> getColorSizeList(String barcode, List<ProductBean> productList) {
        // Only used when the earlier steps found nothing. Both colour-size code columns are
        // searched and the first match wins. Null is returned when its product row is missing,
        // which the subscriber treats as not found.
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
        if (productList != null && productList.size() > 0) {
            LogUtils.e("getColorSizeList()商品长度--->>>" + productList.size());
            return productList;
        }
        if (colorSizeVersion) {
            List<ColorSizeBean> list = ColorSizeDaoHelper.queryByProductCsCode(barcode);
            list.addAll(ColorSizeDaoHelper.queryByProductCscodeother(barcode));
            if (list != null && list.size() > 0) {
                List<ProductBean> productBeanList = ProductDaoHelper.queryByProductId(list.get(0).getProductid());
                if (productBeanList != null && productBeanList.size() > 0) {
                    //说明是单品
                    if (productBeanList.size() == 1) {
                        canUpScreenFlag = true;
                    }
                    setColorSize(list.get(0), productBeanList.get(0));
                    return productBeanList;
                }
                return null;
            }
        }
        return productList;
    }

    private void setColorSize(ColorSizeBean bean, ProductBean product) {
        // cscodeflag mirrors cscode, and colorid and sizeid mirror the colour and size codes;
        // disposeAutoAddProduct later matches lines by cscodeflag.
        product.setCscode(bean.getCscode());
        product.setCscodeflag(bean.getCscode());
        product.setColorcode(bean.getColorcode());
        product.setColorid(bean.getColorcode());
        product.setColorname(bean.getColorname());
        product.setSizecode(bean.getSizecode());
        product.setSizeid(bean.getSizecode());
        product.setSizename(bean.getSizename());
    }

    /**
     * 设置商品信息
     *
     * @param product
     * @param productList
     */
    private void setProduct(ProductBean product, List<ProductBean> productList) {
        // Single entry point for adding a product; every add path goes through judgeProductType.
        judgeProductType(product, productList);
    }

    //判断商品的类型
    private void judgeProductType(ProductBean product, List<ProductBean> productList) {
        // The serial scale applies only outside the colour-size version: pricetype 4 always goes
        // to the scale, and pricetype 2 does too when serial_scale_price_type is on. After that,
        // itemtype 7 opens the multi-spec dialog, pricetypes 4 to 7 ask for manual entry, and
        // everything else is priced and added directly.
        boolean serialScale = (boolean) SharedPreferencesUtils.get("serial_scale", false);
        if ((!ToolsUtils.isColorSizeVersion()) && serialScale) {
            if (product.getPricetype() == 4) {
                blueToothScaleProduct(product, productList);
                return;
            } else if (((boolean) SharedPreferencesUtils.get("serial_scale_price_type", false)) && product.getPricetype() == 2) {
                blueToothScaleProduct(product, productList);
                return;
            }
        }
        if (product.getItemtype() == 7) {
            moreSpecProduct(product, productList);
        } else if (isUnknownProduct(product)) {
            unknownProduct(product.getPricetype(), product, productList);
        } else {
            computeProducePrice(product, productList, product.getUnitPrice());
            setProductList(product);
        }
    }

    private void blueToothScaleProduct(ProductBean product, List<ProductBean> productList) {
        // Saves the pricing context for the ScaleEvent that the dialog will send; the 100 ms delay
        // defers opening the dialog past the current call.
        tempList = productList;
        UIUtils.postDelayed(() ->
                BlueToothScaleProductDialog.startActivity(NewRetailPayActivity.this, product), 100);
    }

    private void unknownProduct(int priceType, ProductBean product, List<ProductBean> productList) {
        // The dialog returns the edited bean, which is then priced against the list given here.
        UnknownTypeProductDialog typeProductDialog = new UnknownTypeProductDialog(NewRetailPayActivity.this,
                product, priceType,
                (bean) -> {
                    //计算价格
                    computeProducePrice(bean, productList, bean.getUnitPrice());
                    setProductList(bean);
                });
        typeProductDialog.show();
    }

    //多规格商品
    private void moreSpecProduct(ProductBean product, List<ProductBean> productList) {
        MoreSpecDialog moreSpecDialog = new MoreSpecDialog(NewRetailPayActivity.this, product,
                (bean, priceType) -> {
                    // A weighed spec goes to the Bluetooth scale only when a device address is
                    // saved, otherwise to manual entry.
                    if (priceType == 4) {
                        if (StringUtils.isNotBlank(SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", ""))) {
                            blueToothScaleProduct(bean, productList);
                        } else {
                            unknownProduct(4, bean, productList);
                        }
                    } else {
                        //计算价格
                        computeProducePrice(bean, productList, bean.getUnitPrice());
                        setProductList(bean);
                    }
                });
        moreSpecDialog.show();
    }

    //计价类型
    private boolean isUnknownProduct(ProductBean product) {
        int type = product.getPricetype();
        if (type == 4 || type == 5 || type == 6 || type == 7) {
            return true;
        }
        return false;
    }

    //重新计算商品的价格
    private void computeProducePrice(ProductBean product, List<ProductBean> productList, double editUnitPrice) {
        // Unit price comes from PriceUtils (promotions, member type, cart context) and is rounded
        // with add2. With the rounding mode on, finalPrice is the rounded line amount. When it
        // differs, the gap goes to roundPrice and unitPrice becomes finalPrice / qty. For example,
        // if getRoundMoney turned 9.99 into 9.9 for qty 3, roundPrice is 0.09 and the unit price
        // 3.3.
        Double price = PriceUtils.getUnitPrice(product, promotionDetailList, promotionMasterList,
                memberDataBean, productList, true, memberTypeList, editUnitPrice);
        product.setUnitPrice(CalcUtils.add2(price, 0.00));
        LogUtils.d("设置的单价--->>>" + product.getUnitPrice());
        //是否四舍五入(抹零)
        LogUtils.d("抹零模式--->>>" + SpHelpUtils.getRoundMoneyWay());
        if (SpHelpUtils.getRoundMoneyWay()) {
            double oldMoney = CalcUtils.multiplyV2(product.getUnitPrice(), product.getQty());
            double finalPrice = CalcUtils.add2(BillUtils.getRoundMoney(product.getUnitPrice()
                                                                       * product.getQty()), 0d);
            //设置最终价
            product.setFinalPrice(finalPrice);
            //如果抹零前后的金额不一样,说明此商品进行了四舍五入及抹零操作,重置了售价和单价
            if (oldMoney != finalPrice) {
                product.setRoundPrice(CalcUtils.sub2(oldMoney, finalPrice));
                product.setUnitPrice(CalcUtils.divideV2(finalPrice, product.getQty()));
            }
        } else {
            product.setFinalPrice(CalcUtils.multiplyV2(product.getUnitPrice(), product.getQty()));
            product.setRoundPrice(0);
        }
        LogUtils.d("设置的最终价--->>>" + product.getFinalPrice());
    }

    //设置到商品列表
    private void setProductList(ProductBean product) {
        // Adds a priced product to the cart and selects it. An empty cart gets a single selected
        // line and the button reads hang. Serial products and carts without auto-add always append
        // a new line. With auto-add, markup lines are merged first and disposeAutoAddProduct
        // either increments an existing line or appends. Markup overflow is then split off, and
        // gifts and totals are refreshed.
        ToolsUtils.setCsCodeflag(product);
        if (adapter != null) {
            int position = -1;
            List<ProductBean> list = adapter.getDataV2(true);
            if (list != null && list.size() > 0) {

                if ((product.getSnflag() != null) && product.getSnflag().equals("1")
                    && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    list.add(product);
                    position = list.size() - 1;
                } else if (!autoAddProductCountFlag) {
                    list.add(product);
                    position = list.size() - 1;
                } else {

                    // 加价商品先合并数量
                    if (product.getSpecpriceflag() == 11) {
                        List<ProductBean> dealDate = dealDate(list);
                        list.clear();
                        list.addAll(dealDate);
                    }
                    position = disposeAutoAddProduct(list, product);

                }
                //选中想要选中的商品
                for (int i = 0; i < list.size(); i++) {
                    ProductBean productBean = list.get(i);
                    if (i == position) {
                        productBean.setSelected(true);
                    } else {
                        productBean.setSelected(false);
                    }
                }
                //加价商品超出数量的部分拆分为原价商品
                List<ProductBean> cacheLists = new ArrayList<>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ProductBean productBean = list.get(i);
                        // Same split as in resetProductListPriceByMember, using each line's own
                        // upNum: qty 5 with upNum 2 becomes 4 at the markup price
                        // plus a clone of 1 at sell price.
                        if (productBean.getSpecpriceflag() == 11 && productBean.getQty() > productBean.getUpNum() && productBean.getUpNum() > 0) {
                            Double count = productBean.getQty() % productBean.getUpNum();
                            productBean.setQty(productBean.getQty() - count);
                            productBean.setFinalPrice(CalcUtils.multiply(productBean.getUnitPrice(), productBean.getQty()));
                            cacheLists.add(productBean);
                            if (count > 0) {
                                productBean = productBean.clone();
                                productBean.setQty(count);
                                productBean.setUnitPrice(productBean.getSellprice());
                                productBean.setFinalPrice(CalcUtils.multiply(productBean.getUnitPrice(), productBean.getQty()));
                                productBean.setPromotionPrice(0.0);
                                productBean.setSelected(false);
                                productBean.setInPromotion(false);
                                cacheLists.add(productBean);
                            }
                        } else {
                            cacheLists.add(productBean);
                        }
                    }
                }
                adapter.setData(cacheLists);
            } else {
                List<ProductBean> cacheList = new ArrayList<>();
                product.setSelected(true);
                cacheList.add(product);
                adapter.setData(cacheList);
                rightFunction1TextView.setText("挂单");
            }
            if (layoutManager != null) {
                // Scrolls to the affected line so a merged increment far down the list stays
                // visible.
                layoutManager.scrollToPosition(position);
            }
            getBuyOneSendOneList();//购买行赠
            checkBottomBarNum();
        }
    }

    /**
     * 处理自动新增商品
     *
     * @param list
     * @param product
     * @return
     */
    private int disposeAutoAddProduct(List<ProductBean> list, ProductBean product) {
        // Decides whether a scan increments an existing line. Markup products always may. Others
        // must be item type 1 or 6 at pricetype 1 and not be in a promotion other than
        // specpriceflag 2. A match adds exactly 1 and reprices with the existing line's unit
        // price, for example qty 2 at 5 becomes qty 3 and 15. The index of the affected line is
        // returned.
        int position;
        //符合合并条件时累加已有商品的数量
        if (product.getSpecpriceflag() == 11 ||
                (!(product.isInPromotion() && (product.getSpecpriceflag() != 2)) &&
                        (product.getItemtype() == 1 || product.getItemtype() == 6)
                        && product.getPricetype() == 1)) {
            boolean isColorSizeVersion = ToolsUtils.isColorSizeVersion();
            for (int i = 0; i < list.size(); i++) {
                ProductBean bean = list.get(i);
                if (isColorSizeVersion) {
                    // 单品多款
                    if (bean.getCscodeflag().equals(product.getCscodeflag()) && !bean.isInPromotion()) {
                        bean.setQty(CalcUtils.add(bean.getQty(), 1));
                        bean.setFinalPrice(CalcUtils.multiply(bean.getQty(), bean.getUnitPrice()));
                        return i;
                    }
                } else {
                    if (bean.getProductid().equals(product.getProductid())
                            && (!product.isInPromotion() || product.getSpecpriceflag() == 2 || product.getSpecpriceflag() == 11)) {
                        bean.setQty(CalcUtils.add(bean.getQty(), 1));
                        bean.setFinalPrice(CalcUtils.multiply(bean.getQty(), bean.getUnitPrice()));
                        return i;
                    }
                }
            }
            list.add(product);
            position = list.size() - 1;
        } else {
            //不符合合并条件 添加一条记录
            list.add(product);
            position = list.size() - 1;
        }
        return position;
    }


    private void initData() {
        // Promotion, product type and member type data are loaded once; edits made in other
        // screens are not seen until the activity is recreated.
        promotionMasterList = InitNeedDbListUtils.getPromotionMasterList();
        promotionDetailList = InitNeedDbListUtils.getPromotionDetailList();
        productTypeList = InitNeedDbListUtils.getProductTypeList();
        memberTypeList = InitNeedDbListUtils.getMemberTypeList();
        if (memberDataBean != null) {
            memberNameTextView.setText(memberDataBean.getVipno() + " " + memberDataBean.getVipname());
        }
    }

    private void initRecycler() {
        // The adapter reports cart edits back through these callbacks. Price or discount edits
        // only refresh gifts and totals. Activity changes reprice the whole cart. Nth-item special
        // lines turn a positive num into that many separate qty-1 adds through setProduct, so each
        // is priced as the next item. Clearing the list refreshes the hang button.
        adapter = new NewRetailAdapter(this, kxProductBeanList, new CollectMoneyMainCallBack() {
            @Override
            public void changePriceAndDiscount(boolean isUpdateBuySend) {
                //更新购买行赠/搭配套餐
                if (isUpdateBuySend) {
                    getBuyOneSendOneList();
                }
                checkBottomBarNum();
            }

            @Override
            public void changeOnActivity(boolean isUpdateBuySend) {
                //更新购买行赠/搭配套餐
                if (isUpdateBuySend) {
                    getBuyOneSendOneList();
                }
                /*覆盖所有商品的价格*/
                resetProductListPriceByMember(null, 0);
                checkBottomBarNum();
            }

            @Override
            public void changeOnNewRetail(boolean isUpdateBuySend, ProductBean bean, int position, double num) {
                //更新购买行赠/搭配套餐
                if (isUpdateBuySend) {
                    getBuyOneSendOneList();
                }

                if (bean.getNthSpecialOffer()) {  //后几个元/折
                    if (num > 0) { //购物车添加一个商品 等同扫码添加
                        for (int i = 0; i < num; i++) {
                            List<ProductBean> productList = new ArrayList<>();
                            ProductBean productBean = new ProductBean();
                            productBean = bean.clone();
                            productBean.setQty(1);
                            productList.addAll(adapter.getData(true));
                            productList.add(productBean);
                            setProduct(productBean, productList);
                        }
                    }
                } else {
                    if (bean.getSpecpriceflag() == 11) {
                        resetProductListPriceByMember(bean, position);
                    } else {
                        resetProductListPriceByMember(bean, position);
                    }
                }
                checkBottomBarNum();

            }

            @Override
            public void clearProductList() {

                setHangBillsUI();
            }
        });

        // The list must not take focus, or keyboard-wedge scans would stop reaching the scan box.
        productRecyclerView.setFocusableInTouchMode(false);
        layoutManager = new LinearLayoutManager(this);
        productRecyclerView.setLayoutManager(layoutManager);
        productRecyclerView.setAdapter(adapter);
        checkBottomBarNum();
    }

    private void initViews() {
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
        // Mode and quick-checkout switch come from preferences. Quick mode needs both Checkouttype
        // "1" and isStartCheckout, and then restores the saved ConsumerGoods list before the
        // adapter is built.
        Checkouttype = (String) SharedPreferencesUtils.get("Checkouttype", "0");
        isStartCheckout = (Boolean) SharedPreferencesUtils.get("isStartCheckout", false);
        if (isStartCheckout) {
            img_xl.setVisibility(View.VISIBLE);
        }
        if (Checkouttype.equals("1") && isStartCheckout) {
            setchangCheckoutUI();

            kxProductBeanList = SharedPreferencesUtils.getListBean("ConsumerGoods", new ArrayList<>(), ProductBean.class);

            ClearKxPro(kxProductBeanList);


        }

        rightFunction1TextView.setText("清空");
        gunScanType = ToolsUtils.getGunScanTypeNew();
        // Any scanner type other than the camera shows the scan box and focuses it; the laser type
        // also swaps the scan icon and hides manual input.
        if (!"摄像头".equals(gunScanType)) {
            etScan.setVisibility(View.VISIBLE);
            getFocus();
            if ("iScan激光扫码".equals(gunScanType)) {
                scanImageView.setImageResource(R.mipmap.icon_hand_select_product);
                inputTextView.setVisibility(View.GONE);
            }
        }
        autoAddProductCountFlag = SpHelpUtils.getOpenAutoAddFlag();
    }

    private void setHangBillsUI() {
        // Shows "取单(n)" only when the cart is empty and n bills are held, for example "取单(2)";
        // otherwise the text is hang. clickHangBills relies on this exact text to choose its
        // action.
        if (rightFunction1TextView.getVisibility() == View.GONE) {
            if (!Checkouttype.equals("1")) {
                rightFunction1TextView.setVisibility(View.VISIBLE);
            }

        }
        if (adapter != null) {
            List<ProductBean> list = adapter.getData(true);
            if (list == null || list.size() == 0) {
                //当前没商品时,显示挂单总数
                if (currHangBillsCount > 0) {
                    rightFunction1TextView.setText("取单(" + currHangBillsCount + ")");
                    return;
                }
            }
        } else {
            if (currHangBillsCount > 0) {
                rightFunction1TextView.setText("取单(" + currHangBillsCount + ")");
                return;
            }
        }
        //当前有商品或者当前挂单数是0时,显示挂单按钮文字
        rightFunction1TextView.setText("挂单");
    }

    /*检查底部结算栏订单数量,更新数量、状态图标和合计*/
    public void checkBottomBarNum() {
        // Updates the line count, icon, amount panel and totals. In KsSell mode the count badge
        // stays hidden. The total uses getTotalPrice, and the quantity comes from the adapter.
        List<ProductBean> list = adapter.getData(false);
        if (list != null && list.size() > 0) {
            if (!UIUtils.isKsSell()) {
                ordersNumTextView.setText(list.size() + "");
                ordersNumTextView.setVisibility(View.VISIBLE);
            } else {
                ordersNumTextView.setVisibility(View.GONE);
            }
            numStatusImageView.setBackgroundResource(R.mipmap.have_product); //有商品点击触发清空逻辑
            llJine.setVisibility(View.GONE);
        } else {
            ordersNumTextView.setVisibility(View.GONE);
            numStatusImageView.setBackgroundResource(R.mipmap.no_product);
        }
        totalTextView.setText("合计:￥" + getTotalPrice(list));
        tNumberTextView.setText("合计数量：" + adapter.getProductQty());
    }

    public List<ProductBean> getProductData() {
        return adapter.getData(true);
    }

    //现金结算
    public void cashSellMoney() {
        // Refuses an empty cart or a total quantity of 0 or less, which includes a quick-mode cart
        // whose lines are all still at qty 0. Serial items, when any were collected, must pass the
        // server duplicate check before settlement starts.
        List<ProductBean> list = getProductData();
        if (list == null || list.size() == 0) {
            ToastUtils.showMessage("请先选择商品");
            return;
        }
        double qty = 0;
        for (ProductBean bean : list) {
            qty += bean.getQty();
        }
        if (qty <= 0) {
            ToastUtils.showMessage("请先输入商品数量");
            return;
        }
        if (snitemsList != null && snitemsList.size() > 0) {
            tureSerialNum();
        } else {
            clickSettle();
        }
    }

    /**
     * 获取商品总额
     *
     * @param list
     * @return
     */
    public double getTotalPrice(List<ProductBean> list) {
        // Sums finalPrice over all lines and rounds the result with add2; an empty or null list
        // gives 0.
        double price = 0;
        if (list != null && list.size() > 0) {
            for (ProductBean product : list) {
                price += product.getFinalPrice();
            }
        }
        return CalcUtils.add2(price, 0.00);
    }

    @OnClick({R.id.employeeLinearLayout, R.id.backImageView,
              R.id.rightFunction1TextView, R.id.scanImageView, R.id.inputTextView,
              R.id.jumpTextView, R.id.memberLinearLayout, R.id.numStatusImageView
            , R.id.titleTextView, R.id.ll_addshow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleTextView:  //新零售结算的模式配置
                // The mode popup opens only when quick checkout is enabled in settings.
                if (isStartCheckout) {
                    showPopupwindow();
                }

                break;
            //收银员
            case R.id.employeeLinearLayout:
                startActivityForResult(new Intent(this, NewSelectClerkActivity.class), SELECT_EMPLOYEE);
                break;
            case R.id.ll_addshow:
                NewRetailQueryProductActivity.startActivityForResult(this, REQUEST_SEARCH_CODE, 1);

                break;
            //返回
            case R.id.backImageView:
                finish();
                break;
            //挂单
            case R.id.rightFunction1TextView:
                clickHangBills();
                break;
            //选择商品
            case R.id.scanImageView:
                clickScanProduct();
                break;
            case R.id.inputTextView:
                NewRetailQueryProductActivity.startActivityForResult(this, REQUEST_SEARCH_CODE, 1);
                break;
            //现金结算
            case R.id.jumpTextView:
                // Cash settlement needs a system manager or the cash permission flag; others must
                // be authorized in UserEmpowerDialog first, and a refusal does nothing.
                if (!ToolsUtils.isSysMan() && !CashFlagUtils.getCashAuthorFlag()) {
                    UserEmpowerDialog dialog = new UserEmpowerDialog(
                            this, 99, hasEmpower -> {
                        if (hasEmpower) {
                            cashSellMoney();
                        }
                    });
                    dialog.show();
                } else {
                    cashSellMoney();
                }
                break;
            //清空
            case R.id.numStatusImageView:
                // Clearing from the status icon is disabled in KsSell mode.
                if (UIUtils.isKsSell()) {
                    return;
                }
                clickClearProductList();
                break;
            case R.id.memberLinearLayout:
                // Without a member the picker opens, otherwise the detail screen; both return
                // through SELECT_MEMBER.
                if (memberDataBean == null) {
                    SelectMemberActivity.startActivity(NewRetailPayActivity.this, SELECT_MEMBER);
                } else {
                    MemberDetailsActivity.startActivity(NewRetailPayActivity.this, memberDataBean, SELECT_MEMBER);
                }
                break;
            default:
                break;
        }
    }

    //挂单取单操作
    private void clickHangBills() {
        // The action is chosen from the button text set by setHangBillsUI and setProductList.
        if ("挂单".equals(rightFunction1TextView.getText().toString().trim())) {
            hangBills();
        } else {
            takeBills();
        }
    }

    //取单点击
    private void takeBills() {
        // One held bill is taken back directly; with more, the list screen opens and returns the
        // chosen bill through HANG_BILLS_REQUEST_CODE.
        if (currHangBillsCount == 0) {
            ToastUtils.showMessage("暂没有单据可以取");
            return;
        } else if (currHangBillsCount == 1) {
            //只有一单时直接取出
            List<HangBillsBean> list = HangBillsDaoHelper.queryAll();
            currHangBillsCount--;
            HangBillsDaoHelper.deleteOne(list.get(0));
            updateProductByHangBill(list.get(0));
            setHangBillsUI();
        } else {
            //跳转取单列表
            HangBillsActivity.startActivityResult(NewRetailPayActivity.this, HANG_BILLS_REQUEST_CODE);
        }
    }

    private void updateProductByHangBill(HangBillsBean bill) {
        // Member and clerk are restored only when the bill stored them, so otherwise the current
        // ones stay. The cart is replaced with the stored lines without repricing, then gifts and
        // totals are recomputed.
        String memberString = bill.getMemberJson();
        Gson gson = new Gson();
        if (StringUtils.isNotBlank(memberString)) {
            memberDataBean = gson.fromJson(memberString, MemberDataBean.class);
            memberNameTextView.setText(memberDataBean.getVipno() + " " + memberDataBean.getVipname());
        }
        String clerkString = bill.getClerkJson();
        if (StringUtils.isNotBlank(clerkString)) {
            sysUserBean = gson.fromJson(clerkString, SysUserBean.class);
            employeeTextView.setText(sysUserBean.getName());
        }
        List<ProductBean> productList = gson.fromJson(bill.getProductJson(),
                new TypeToken<List<ProductBean>>() {
                }.getType());
        adapter.setData(productList);
        getBuyOneSendOneList();//购买行赠
        checkBottomBarNum();
    }

    //挂单操作
    private void hangBills() {
        // Refuses an empty cart and a full store; the limit check uses equality with
        // MAX_HANG_BILLS_COUNT.
        if (adapter == null || adapter.getData(true) == null || adapter.getData(true).size() == 0) {
            ToastUtils.showMessage("购物列表无商品项目，无法挂单！");
            return;
        }
        if (currHangBillsCount == MAX_HANG_BILLS_COUNT) {
            ToastUtils.showMessage("挂单总数[" + MAX_HANG_BILLS_COUNT + "]已满，不允许再挂单");
            return;
        }
        if (SpHelpUtils.getInputMarkInHangBills()) {
            //需要输入标识码
            new HangBillsInputMarkDialog(this, this::hang).show();
        } else {
            hang("");
        }
    }

    private void hang(String mark) {
        // The bill is built from the cart, member and clerk, then written on an io thread. Only a
        // true insert result counts it, records the action with SaleMonitorUtils, and clears cart,
        // member and clerk; a failed insert leaves the cart untouched.
        HangBillsBean billBean = RetailPayUtils.getHangBillsBean(mark, adapter.getData(true), memberDataBean, sysUserBean, false);
        //更新数据库
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(HangBillsDaoHelper.insertOne(billBean));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new YunObserver<Boolean>() {

              @Override
              public void onSuccess(Boolean bool) {
                  if (bool) {
                      SaleMonitorUtils.getInstance().inseartData(NewRetailPayActivity.this, billBean, 7);//记录挂单操作
                      currHangBillsCount++;
                      clearAll();
                      setHangBillsUI();
                  }
              }

              @Override
              public void onFailure(Throwable e) {
              }
          });
    }

    private void clickClearProductList() {
        // Asks for confirmation only when the cart has lines; clearing also drops the member and
        // clerk.
        if (adapter != null) {
            List<ProductBean> list = adapter.getData(false);
            if (list != null && list.size() > 0) {
                TipsDialogV3 tipsDialog = new TipsDialogV3(
                        NewRetailPayActivity.this, R.mipmap.icon_wen, "消息提示", "确定清空已选择的商品列表？",
                        0, new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String result) {
                        clearAll();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                tipsDialog.show();
            }
        }
    }

    private void clearAll() {
        // Cart first, then totals, then member and clerk, and finally the button text, which
        // depends on the cart now being empty.
        adapter.clearProduct();
        checkBottomBarNum();
        clearMemberClerk();
        setHangBillsUI();
    }

    private void clearMemberClerk() {
        memberDataBean = null;
        memberNameTextView.setText("");
        sysUserBean = null;
        employeeTextView.setText("");
    }

    private void getHangList() {
        // Observable.just takes an already computed value, so queryAll runs on the calling thread
        // and subscribeOn only moves the emission. The result becomes currHangBillsCount, with
        // null counted as 0.
        Observable.just(HangBillsDaoHelper.queryAll())
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose(bindUntilEvent(ActivityEvent.DESTROY))
                  .subscribe(new YunObserver<List<HangBillsBean>>() {
                      @Override
                      public void onSuccess(List<HangBillsBean> bills) {
                          hangBillsList = bills;
                          currHangBillsCount = hangBillsList == null ? 0 : hangBillsList.size();
                          setHangBillsUI();
                      }

                      @Override
                      public void onFailure(Throwable e) {

                      }
                  });
    }

    private List<SerialNoBean> serialNoBeanList;

    private String getSerialList() {
        // One SerialNoBean per serial item in the cart, stamped with the current time and kept in
        // serialNoBeanList for onStop. Returns null when the cart or its serial items are empty.
        List<ProductBean> list = adapter.getData(true);

        SerialNoBean serialNoBean;
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductBean bean : list) {
                if (bean.getSnitemsList().size() > 0) {
                    for (SnitemsBean snitemsBean : bean.getSnitemsList()) {
                        serialNoBean = new SerialNoBean(snitemsBean.getSerialno()
                                , bean.getSid(), bean.getSpid(), bean.getId().intValue(), snitemsBean.getRemark(),
                                TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss),
                                bean.getProductid(), snitemsBean.getPresentflag());
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList.size() > 0) {
                Gson gson = new Gson();
                return gson.toJson(serialNoBeanList);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    //匹配购买行赠、搭配商品
    private void getBuyOneSendOneList() {
        // Recomputes buy-one-send-one and bundle gifts from the current lines and replaces the
        // adapter's previous gift lines with them.
        List<ProductBean> list = BuyOneSendOneUtils.getBuyOneSendOneList(adapter.getDataV2(true),
                new ArrayList<>(promotionMasterList), new ArrayList<>(promotionDetailList), memberDataBean,
                adapter.getData(true));
        adapter.clearBuySendProduct();
        if (list != null && list.size() > 0) {
            adapter.addList(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloaded on every return, so bills hung or taken in other screens are reflected in the
        // count.
        getHangList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The saved serials are removed first and written back only when the cart still holds
        // some. isMemberScanCode was already passed to the settlement screen before this runs, so
        // resetting it only affects later settlements.
        SharedPreferencesUtils.remove(this, "SerialNumber");
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
        isMemberScanCode = false; //会员码重置为false
    }

    @Override
    public void finish() {
        super.finish();
        // Leaving the screen for good drops the saved serial list that onStop may have written.
        SharedPreferencesUtils.remove(this, "SerialNumber"); //序列号清除
    }

    private boolean isStartCheckout;  //新零售结算模式
    private String Checkouttype = "0";   // 0 普通模式 1 快速收银


    private void showPopupwindow() {
        // Switching mode with lines in the cart and a different mode selected asks first and
        // clears the cart. The chosen mode is saved to preferences and given to the adapter. Quick
        // mode also loads the saved ConsumerGoods list as the new cart.
        morePopupwindow = new CheckoutPopupwindow(this, Checkouttype);
        morePopupwindow.setOutsideTouchable(true);
        morePopupwindow.setBackgroundDrawable(new BitmapDrawable());
        morePopupwindow.showView(titleTextView);
        morePopupwindow.setOnWindowItemClickListener(new CheckoutPopupwindow.OnWindowItemClickListener() {
            @Override
            public void onClickType1() {  //普通模式
                if (adapter.getData(true).size() > 0 && !Checkouttype.equals("0")) {
                    TipsDialog tipsDialog = new TipsDialog(NewRetailPayActivity.this, "切换模式将清除当前所选择的商品是否继续？", new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void result) {
                            adapter.clearProduct();
                            Checkouttype = "0";
                            setchangCheckoutUI();
                            SharedPreferencesUtils.put("Checkouttype", Checkouttype);
                            adapter.setCheckouttype(Checkouttype);
                            checkBottomBarNum();

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    tipsDialog.show();
                } else {
                    Checkouttype = "0";
                    setchangCheckoutUI();
                    SharedPreferencesUtils.put("Checkouttype", Checkouttype);
                    adapter.setCheckouttype(Checkouttype);
                    checkBottomBarNum();
                }

            }

            @Override
            public void onClickType2() {//快速收银
                if (adapter.getData(true).size() > 0 && !Checkouttype.equals("1")) {

                    TipsDialog tipsDialog = new TipsDialog(NewRetailPayActivity.this, "切换模式将清除当前所选择的商品是否继续？", new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void result) {
                            adapter.clearProduct();
                            Checkouttype = "1";
                            SharedPreferencesUtils.put("Checkouttype", Checkouttype);
                            setchangCheckoutUI();
                            kxProductBeanList = SharedPreferencesUtils.getListBean("ConsumerGoods", new ArrayList<>(), ProductBean.class);
                            ClearKxPro(kxProductBeanList);
                            adapter.setCheckouttype(Checkouttype);
                            adapter.setData(kxProductBeanList);
                            checkBottomBarNum();


                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    tipsDialog.show();
                } else {
                    Checkouttype = "1";
                    setchangCheckoutUI();
                    SharedPreferencesUtils.put("Checkouttype", Checkouttype);
                    kxProductBeanList = SharedPreferencesUtils.getListBean("ConsumerGoods", new ArrayList<>(), ProductBean.class);
                    ClearKxPro(kxProductBeanList);
                    adapter.setCheckouttype(Checkouttype);
                    adapter.setData(kxProductBeanList);
                    checkBottomBarNum();
                }

            }
        });

    }

    private void ClearKxPro(List<ProductBean> kxProductBeanList) {
        // Resets each saved quick item to its preset moreQty and recomputes its price. Items whose
        // product id no longer exists in the local database are removed through the iterator,
        // which allows removal while looping.
        if (kxProductBeanList.size() > 0) {
            Iterator<ProductBean> iterator = kxProductBeanList.iterator();
            while (iterator.hasNext()) {
                ProductBean productBean = iterator.next();
                productBean.setQty(productBean.getMoreQty());
                productBean.setFinalPrice(CalcUtils.multiply(productBean.getUnitPrice(), productBean.getQty()));
                LogUtils.e("存在的快销商品" + ProductDaoHelper.queryByProductId(productBean.getProductid()).size());
                if (ProductDaoHelper.queryByProductId(productBean.getProductid()).size() <= 0) {
                    iterator.remove();
                }
            }
        }

    }

    private void showSettlePopupwindow(double ysje, double skje, double zl) {
        // Shows receivable, paid and change. Each cart line then goes back to its preset moreQty,
        // so the quick-checkout list is ready for the next customer.
        settlePopupwindow = new SettlePopupwindow(this, ysje, skje, zl, getWindow().getWindowManager());
        settlePopupwindow.setOutsideTouchable(true);
        settlePopupwindow.setBackgroundDrawable(new BitmapDrawable());
        settlePopupwindow.showView(bottomConstraintLayout);
        settlePopupwindow.setOnWindowItemClickListener(new SettlePopupwindow.OnWindowItemClickListener() {
            @Override
            public void onClickType1() {
            }

            @Override
            public void onClickType2() {

            }
        });
        List<ProductBean> dataBeans = adapter.getData(true);
        if (dataBeans.size() > 0) {
            for (ProductBean productBean : dataBeans
            ) {
                productBean.setQty(productBean.getMoreQty());
                productBean.setFinalPrice(CalcUtils.multiply(productBean.getUnitPrice(), productBean.getQty()));
            }
        }
        adapter.setData(dataBeans);
    }

    private void setchangCheckoutUI() {  //切换模式UI变化
        // Quick mode hides hang, scan, manual input and the amount panel and shows the add button;
        // normal mode reverses this but leaves the amount panel to checkBottomBarNum and the
        // SaleFlowEvent handler.
        if (Checkouttype.equals("1")) {
            titleTextView.setText("快速收银");
            tvKx.setVisibility(View.VISIBLE);
            ll_addshow.setVisibility(View.VISIBLE);
            rightFunction1TextView.setVisibility(View.GONE);
            scanImageView.setVisibility(View.GONE);
            inputTextView.setVisibility(View.GONE);
            llJine.setVisibility(View.GONE);

        } else {
            titleTextView.setText("收银");
            tvKx.setVisibility(View.GONE);
            ll_addshow.setVisibility(View.GONE);
            rightFunction1TextView.setVisibility(View.VISIBLE);
            scanImageView.setVisibility(View.VISIBLE);
            inputTextView.setVisibility(View.VISIBLE);
        }
    }
}
