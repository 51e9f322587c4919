/*
 * Builds and submits a distribution-out bill that moves stock from an out store to an in store,
 * and can also edit an existing bill or start from a source apply or purchase bill. onCreate reads
 * the intent, sets the default stores, creates the adapter and then loads lines, either from the
 * server for an existing bill or from the source bill. Scanner, camera, barcode-scale, manual
 * picker and color-size events all end in handlerSelectProductResult, which merges lines into the
 * adapter, and setBottomInfo then refreshes the totals. Saving runs permission, stock check, add
 * or update, optional approval and printing, and the requesting flag blocks a second submission.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.activity.InputBatchActivity;
import com.jalrevo.adapter.RequisitionProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.CheckRepertoryBean;
import com.jalrevo.bean.RequisitionApplyBean;
import com.jalrevo.bean.RequisitionProductBean;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.WholeCloseColorSizeEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.NewAddNotCheckBillsRootBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.Store;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.dialog.ChangeProductCountDialog;
import com.jalrevo.retail.util.BarcodeScaleUtils;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.BeanUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建描述：配送出库
 */
public class RequisitionActivity extends YunBaseActivity {

    /**
     * Intent extra keys: startCurrentActivity writes them and initIntentData reads them back, so
     * both must use the same constants.
     */
    public static final String TYPE = "type";
    public static final String BILLS_BEAN = "bills_bean";
    public static final String STORE = "store";
    public static final String APPLY_BEAN = "apply_bean";
    public static final String SWITCH_MSG = "switch_msg";

    /**
     * Values of type. ADD hides the bill header and calls the add endpoint. UPDATE loads an
     * existing bill's lines and calls the update endpoint. It also picks the permission code in
     * clickSave and one argument of the product search.
     */
    public static final int ADD = 0;
    public static final int UPDATE = 1;

    /**
     * Request codes that onActivityResult uses, together with each screen's result code, to route
     * results. They must stay distinct from one another, because the dispatch checks only
     * requestCode and resultCode.
     */
    private static final int APPLY_BILL_REQUEST_CODE = 5;
    private static final int PURCHASE_BILL_REQUEST_CODE = 6;
    private static final int OUT_STORE_REQUEST_CODE = 3;
    private static final int IN_STORE_REQUEST_CODE = 4;
    private static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 7;
    private static final int INPUT_PRODUCT_REQUEST_CODE = 2;
    public static final int EDIT_PRODUCT_REQUEST_CODE = 0;
    private static final int SELECT_INDEX_REQUEST_CODE = 8;
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;

    /**
     * Views injected by ButterKnife.bind in onCreate; none of them may be touched before that
     * call.
     */
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvBillNumber)
    TextView tvBillNumber;
    @BindView(R.id.tvHandlerName)
    TextView tvHandlerName;
    @BindView(R.id.tvBillDate)
    TextView tvBillDate;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.tvInprice)
    TextView tvInprice;
    @BindView(R.id.tvPresent)
    TextView tvPresent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tvGrocers)
    TextView tvGrocers;
    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tvSaleName)
    TextView tvSaleName;
    @BindView(R.id.llSaleName)
    LinearLayout llSaleName;
    @BindView(R.id.tvStoreTips)
    TextView tvStoreTips;
    @BindView(R.id.tv_apply_bill_tips)
    TextView tvApplyBillTips;
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;
    @BindView(R.id.ll_apply_bill)
    LinearLayout llApplyBill;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.rvApplyProduct)
    RecyclerView rvApplyProduct;
    @BindView(R.id.tv_client)
    TextView tvClient;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvSale)
    TextView tvSale;

    /**
     * Starts as ADD and is replaced by the TYPE extra in initIntentData; it is read by initViews,
     * clickSave, searchProductFromServer and canSaveCheck.
     */
    private int type = ADD;
    /**
     * Existing bill when editing, null for a new one. updateRequisitionBills takes its ids and
     * handler from it, and the print paths use its creation time when it is present.
     */
    private NotCheckBillsBean billsBean;
    /**
     * Filled only by setTopInfo, so it stays empty for new bills. canPrint falls back to it when
     * the approval response gives a blank bill number.
     */
    private String billNo = "";
    private Store store;
    /**
     * Holds the product lines. Every total, the save JSON, the stock-check JSON and the serial
     * list are built from adapter.getList().
     */
    private RequisitionProductAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Store ids are kept as strings built with + "" from numeric ids; onStop parses them back with
     * Integer.parseInt, so they must stay numeric text.
     */
    private String outStoreId;
    private String outStoreName;
    private String inStoreName;
    private String inStoreId;
    /**
     * Read once when the activity is constructed. Only a head store may open the out-store picker,
     * and initViews greys the out-store row for other stores.
     */
    private boolean isHeadStore = ToolsUtils.isHeadStore();
    /**
     * Set to true by setApplyBill and setPurchaseBill. After that, the store pickers and the
     * bill-type toggle ignore clicks, so the source bill's stores cannot drift.
     */
    private boolean applyForbid;
    /**
     * Flipped by clickBillSwitch only to change the label. clickBillSelect decides by the label
     * text, not by this flag.
     */
    private boolean applyFlag = true;
    /**
     * Source apply or purchase bill. When it is non-null, its billid, billno and getBillType are
     * sent with add or update; when it is null, those fields go out as empty strings.
     */
    private RequisitionApplyBean applyBean;
    /**
     * When non-blank, onViewClicked ignores taps on both store rows and the bill picker, and
     * initViews removes the toggle label's drawables.
     */
    private String switchMsg;
    /**
     * Guard against duplicate submissions. canSaveCheck sets it, and each failure in the add,
     * update and approve callbacks clears it so the user can retry. On success the screen
     * finishes, so it stays set.
     */
    private boolean requesting;
    /**
     * Distribution pricing of the in store. It comes from the intent store and is replaced by
     * setApplyBill or InStoreResult. It is passed to the adapter and the product picker, and used
     * to reprice lines.
     */
    private int distPrice;
    private double distPriceRate;
    /**
     * Passed unchanged to SerialNumProDetailsActivity each time serial numbers are edited.
     */
    private int billtype = 0;
    private String billtypename = "db";
    /**
     * Scan mode read in setLayoutParams. It decides whether the scan field is shown and whether
     * the scan icon opens the camera or the manual picker.
     */
    private String gunScanType;
    /**
     * Tells the serial-number result which case it is. When true, set by setProductBean, the
     * returned list is new lines to merge. When false, set by countChange, it is the whole adapter
     * list to put back.
     */
    private boolean isScanTo = false;
    /**
     * handlerSelectProductResult resets this and index on each call, and isHasExist advances index
     * to the first duplicate row. addOrPlace then scrolls to that row when exactly one product was
     * added, and to the last row otherwise.
     */
    private boolean selectOneFlag = false;
    private int index = 0;
    /**
     * Duplicate-line mode, read once in initViews. "0" asks the user, "3" always appends a new
     * row, "1" accumulates quantities, and any other value overwrites the existing quantity.
     */
    private String tipsType;

    /**
     * 跳转到本页面
     *
     * @param yunBaseActivity 基类
     * @param type            类型
     * @param billsBean       调拨单
     * @param store           选中门店
     * @param applyBean       申请单
     * @param switchMsg       切换类型
     */
    public static void startCurrentActivity(YunBaseActivity yunBaseActivity, int type, NotCheckBillsBean billsBean,
                                            Store store, RequisitionApplyBean applyBean, String switchMsg) {
        // Each bean is put as a Serializable extra, which is why initIntentData reads them with
        // getSerializableExtra and casts them.
        Intent intent = new Intent(yunBaseActivity, RequisitionActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(BILLS_BEAN, billsBean);
        intent.putExtra(STORE, store);
        intent.putExtra(APPLY_BEAN, applyBean);
        intent.putExtra(SWITCH_MSG, switchMsg);
        yunBaseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The views must be bound first. initIntentData must run before
        // initViews, which reads store. initRecycler must follow initViews so the adapter gets the
        // in store's pricing. initData needs the adapter, and EventBus events arrive only after
        // registerEvent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_put_repertory);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
        registerEvent();
    }

    /**
     * 初始化调拨或申请单商品
     */
    private void initData() {
        // In edit mode the header is filled at once and the lines arrive later from the server.
        // setTopInfo replaces the default store ids that initViews set with the bill's own stores.
        if (type == UPDATE && billsBean != null) {
            setTopInfo();
            getProductList();
        }
        if (applyBean != null) {
            // A bill number starting with "CR" is handled as a purchase inbound bill; any other
            // number is handled as an apply bill. setTopInfo and getBillType use the same prefix
            // rule.
            if (applyBean.getBillno().startsWith("CR")) {
                setPurchaseBill(applyBean);
            } else {
                setApplyBill(applyBean);
            }
        }
    }

    /**
     * 获取调拨单product列表
     */
    private void getProductList() {
        // The progress dialog is dismissed on both success and failure. bindUntilEvent(DESTROY)
        // disposes the request if the screen is destroyed first, so no callback reaches released
        // views.
        showCustomDialog("获取商品详情中...");
        RetrofitApi.getApi().getRequisitionBillsDetail(billsBean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // ResponseBodyUtils parses the raw body into the typed root bean. If it
                        // returns null, handlerResponse does nothing, and the dialog is still
                        // dismissed next.
                        RootDataBean<RequisitionProductBean> dataBean =
                                ResponseBodyUtils.disposeResponseBody(responseBody,
                                        new TypeToken<RootDataBean<RequisitionProductBean>>() {
                                        }.getType(), "获取调拨单商品失败", true);
                        handlerResponse(dataBean);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取调拨单商品失败");
                    }
                });
    }

    /**
     * 处理调拨单单据
     *
     * @param dataBean 返回商品数据
     */
    private void handlerResponse(RootDataBean<RequisitionProductBean> dataBean) {
        // Lines load only when retcode is 0 and data is present; otherwise retmsg is shown. A
        // non-null data with an empty or null detail list leaves the adapter unchanged and shows
        // no message.
        if (dataBean != null) {
            if (dataBean.getRetcode() == 0) {
                RequisitionProductBean data = dataBean.getData();
                if (data != null) {
                    List<ProductResultBean> list = data.getDetailList();
                    if (list != null && list.size() > 0) {
                        for (ProductResultBean productResultBean : list) {
                            // The stored quantity becomes the editable distribution quantity, and
                            // sizep is copied into size. The price string is parsed into
                            // totalPrice, which setBottomInfo and getBillAmt treat as a unit
                            // price. For example, price "12.5" with quantity 4 adds 50 to the
                            // amount; a blank price gives 0.
                            productResultBean.setRequisitionQty(productResultBean.getQty());
                            productResultBean.setSize(productResultBean.getSizep());
                            if (StringUtils.isNotBlank(productResultBean.getPrice())) {
                                productResultBean.setTotalPrice(Double.parseDouble(productResultBean.getPrice()));
                            } else {
                                productResultBean.setTotalPrice(0);
                            }
                        }
                        adapter.setData(list);
                        setBottomInfo();
                    }
                } else {
                    ToastUtils.showMessage(dataBean.getRetmsg());
                }
            } else {
                ToastUtils.showMessage(dataBean.getRetmsg());
            }
        }
    }

    /**
     * 显示申请单单据信息
     *
     * @param applyBean 申请单
     */
    private void setApplyBill(RequisitionApplyBean applyBean) {
        // Loading an apply bill locks the choices and takes the in store and its pricing from the
        // bill's applying store, so these replace whatever store was selected before.
        applyForbid = true;
        tvApplyBillTips.setText("要货申请单");
        tvApplyBill.setText(applyBean.getBillno());
        inStoreId = applyBean.getApplysid() + "";
        inStoreName = applyBean.getApplysname();
        distPriceRate = applyBean.getDistpricerate();
        distPrice = applyBean.getDistprice();
        tvStore.setText(inStoreName);
        // The adapter gets the new pricing before setData, so rows are drawn with the apply
        // store's rates.
        adapter.setDistPrice(applyBean.getDistprice(), applyBean.getDistpricerate());
        List<ProductResultBean> detailList = applyBean.getDetailList();
        if (detailList != null && detailList.size() > 0) {
            for (ProductResultBean productResultBean : detailList) {
                // The quantity to send is qty minus applyqty, computed with CalcUtils.sub2. For
                // example, qty 10 and applyqty 3 give a distribution quantity of 7.
                productResultBean.setRequisitionQty(CalcUtils.sub2(productResultBean.getQty(), productResultBean.getApplyqty()));
                // A non-blank zhpsprice overrides price, and the result becomes the unit price in
                // totalPrice; a blank price gives 0.
                if (StringUtils.isNotBlank(productResultBean.getZhpsprice())) {
                    productResultBean.setPrice(productResultBean.getZhpsprice());
                }
                if (StringUtils.isNotBlank(productResultBean.getPrice())) {
                    productResultBean.setTotalPrice(Double.parseDouble(productResultBean.getPrice()));
                } else {
                    productResultBean.setTotalPrice(0);
                }
            }
            adapter.setData(detailList);
            setBottomInfo();
        }
    }

    /**
     * 显示采购入库单单据信息
     *
     * @param applyBean 申请或采购
     */
    private void setPurchaseBill(RequisitionApplyBean applyBean) {
        // Purchase bills lock the choices too, but the in store and its pricing are left as they
        // were. Each line's full quantity is used as the distribution quantity.
        applyForbid = true;
        tvApplyBillTips.setText("采购入库单");
        tvApplyBill.setText(applyBean.getBillno());
        List<ProductResultBean> detailList = applyBean.getDetailList();
        if (detailList != null && detailList.size() > 0) {
            for (ProductResultBean productResultBean : detailList) {
                productResultBean.setRequisitionQty(productResultBean.getQty());
                if (StringUtils.isNotBlank(productResultBean.getZhpsprice())) {
                    productResultBean.setPrice(productResultBean.getZhpsprice());
                }
                if (StringUtils.isNotBlank(productResultBean.getPrice())) {
                    productResultBean.setTotalPrice(Double.parseDouble(productResultBean.getPrice()));
                } else {
                    productResultBean.setTotalPrice(0);
                }
            }
            adapter.setData(detailList);
            setBottomInfo();
        }
    }

    /**
     * 调拨单回显
     */
    private void setTopInfo() {
        // Fills the header from the existing bill and keeps billNo for the print fallback. The
        // remark is set only when non-empty, so the field keeps its blank text otherwise.
        tvBillNumber.setText("配送单号：" + billsBean.getBillno());
        billNo = billsBean.getBillno();
        tvHandlerName.setText("制单人：" + billsBean.getCreatename());
        tvBillDate.setText("时间：" + billsBean.getCreatetime());
        if (!TextUtils.isEmpty(billsBean.getRemark())) {
            etRemark.setText(billsBean.getRemark());
        }
        outStoreName = billsBean.getOutsname();
        outStoreId = billsBean.getOutsid() + "";
        inStoreName = billsBean.getInsname();
        inStoreId = billsBean.getInsid() + "";
        String refbillno = billsBean.getRefbillno();
        if (StringUtils.isNotBlank(refbillno)) {
            // The reference label follows the same "CR" prefix rule as initData, but applyBean is
            // not changed here.
            tvApplyBillTips.setText(refbillno.startsWith("CR") ? "采购入库单" : "要货申请单");
            tvApplyBill.setText(refbillno);
        }
        setMiddleInfo();
    }

    /**
     * 出入库根据传入数据回显
     */
    private void setMiddleInfo() {
        // Pushes the current out and in store names to their rows; the sale-name row is cleared
        // and initViews keeps it hidden.
        tvGrocers.setText(outStoreName);
        tvStore.setText(inStoreName);
        tvSaleName.setText("");
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // The adapter starts with no list and the current pricing; setData and insertProduct fill
        // it later. The swipe touch listener and a 0.5dp divider are attached to the list.
        adapter = new RequisitionProductAdapter(this, null, distPrice, distPriceRate);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.setAdapter(adapter);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this,
                LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f),
                UIUtils.getColor(R.color.color_DDDDDD),
                ToolsUtils.dp2px(this, 0)));
        adapter.setOnProductCountChangeListener(new RequisitionProductAdapter.OnProductCountChangeListener() {
            @Override
            public void countChange(int position, ProductResultBean productResultBean, int snflag) {
                // When the SNGFLAG preference is "1", a count change on a serial-numbered row
                // opens the serial screen with the full list and the row position. isScanTo is
                // false, so the returned list replaces the adapter's. Any other change only
                // refreshes the totals.
                if (snflag == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    isScanTo = false;
                    SerialNumProDetailsActivity.startActivityForResult(RequisitionActivity.this, SERIAL_NUMBERS_REQUEST_CODE, billtypename,
                            billtype, position, 0, productResultBean, adapter.getList(), null, false
                            , outStoreId);
                } else {
                    setBottomInfo();
                }
            }

            @Override
            public void batchNo(int index, String localProductId) {
                // Remembers the row in batchIndex, because the batch result handled in
                // onActivityResult carries no position and looks the row up with
                // adapter.getList2().get(batchIndex).
                batchIndex = index;
                InputBatchActivity.startBatchActivity(RequisitionActivity.this, localProductId, index, SELECT_INDEX_REQUEST_CODE, 0);
            }
        });
    }

    private int batchIndex;

    /**
     * 初始化页面
     */
    private void initViews() {
        // Relabels the shared purchase-inbound layout for distribution out: one save action, the
        // bottom bar, the source-bill row, and out and in store captions.
        titleTextView.setText("配送出库");
        rightFunction1TextView.setText("保存");

        rightFunction2TextView.setVisibility(View.GONE);

        llRootCheckBottom.setVisibility(View.VISIBLE);
        llSaleName.setVisibility(View.GONE);
        llApplyBill.setVisibility(View.VISIBLE);

        tvClient.setText("配出门店");
        tvStoreTips.setText("配入门店");

        tvApplyBillTips.setText("要货申请单");

        // The header with bill number, creator and time is shown only for existing bills, since a
        // new bill has none yet.
        if (type == ADD) {
            rlTop.setVisibility(View.GONE);
        }
        setLayoutParams();

        tvInprice.setText("价格");
        tvPresent.setVisibility(View.GONE);

        tvSend.setText("配出数量");

        // Non-head stores get a greyed out-store row, which matches clickOutStore refusing to open
        // the picker for them.
        if (!isHeadStore) {
            llGrocers.setBackgroundColor(UIUtils.getColor(R.color.color_D222));
        }

        // Defaults: the out store is the current store from preferences, and the in store and its
        // pricing come from the STORE extra. That extra is required, since store.getId() is called
        // on it here.
        outStoreId = SpHelpUtils.getCurrentStoreSid();
        inStoreId = store.getId() + "";
        outStoreName = SpHelpUtils.getCurrentStoreName();
        inStoreName = store.getName();
        tvGrocers.setText(outStoreName);
        tvStore.setText(inStoreName);
        distPrice = store.getDistprice();
        distPriceRate = store.getDistpricerate();
        // A non-blank switchMsg removes the toggle drawables from the bill label, matching the
        // ignored taps in onViewClicked.
        if (StringUtils.isNotBlank(switchMsg)) {
            tvApplyBillTips.setCompoundDrawables(null, null, null, null);
        }
        // The duplicate-line mode is cached for handlerSelectProductResult; it defaults to "0",
        // which asks the user.
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
    }

    /**
     * 设置操作界面
     */
    private void setLayoutParams() {
        // Every scan mode except the camera shows the scan field and gives it focus, so hardware
        // scanners that type into it are captured. The laser mode also swaps the scan icon and
        // hides manual input, because the icon itself then opens the manual picker.
        gunScanType = ToolsUtils.getGunScanTypeNew();
        if (!"摄像头".equals(gunScanType)) {
            etScan.setVisibility(View.VISIBLE);
            if ("iScan激光扫码".equals(gunScanType)) {
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
            getFocus();
        }
    }

    /**
     * 获取扫码枪焦点
     */
    private void getFocus() {
        // Clears the field and focuses it again, so the next hardware scan starts empty; each scan
        // lookup calls this once it is done.
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * 获取传入数据
     */
    private void initIntentData() {
        // Missing extras leave type at ADD and the beans and switchMsg null.
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, ADD);
            billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILLS_BEAN);
            store = (Store) getIntent().getSerializableExtra(STORE);
            applyBean = (RequisitionApplyBean) getIntent().getSerializableExtra(APPLY_BEAN);
            switchMsg = getIntent().getStringExtra(SWITCH_MSG);
        }
    }

    /**
     * 页面点击事件处理
     *
     * @param view 视图
     */
    @OnClick({R.id.backImageView, R.id.iv_scan, R.id.iv_shopping_car, R.id.ll_apply_bill, R.id.ll_grocers,
            R.id.ll_store, R.id.rightFunction1TextView, R.id.tv_apply_bill_tips, R.id.tv_check, R.id.tv_input})
    public void onViewClicked(View view) {
        // Store rows and the bill picker return early when switchMsg is set; the other buttons
        // always act.
        switch (view.getId()) {
            case R.id.backImageView://退出
                sureBack();
                break;
            case R.id.rightFunction1TextView://保存
                clickSave(true);
                break;
            case R.id.ll_grocers://配出门店
                if (StringUtils.isNotBlank(switchMsg)) {
                    return;
                }
                clickOutStore();
                break;
            case R.id.ll_store://配入门店
                if (StringUtils.isNotBlank(switchMsg)) {
                    return;
                }
                clickInStore();
                break;
            case R.id.ll_apply_bill://要货申请单/采购单
                if (StringUtils.isNotBlank(switchMsg)) {
                    return;
                }
                clickBillSelect();
                break;
            case R.id.iv_scan://扫码
                clickScanGoods();
                break;
            case R.id.tv_input://手动输入
                clickInputGoods();
                break;
            case R.id.tv_apply_bill_tips://单据切换
                clickBillSwitch();
                break;
            case R.id.iv_shopping_car://购物车
                clickEdit();
                break;
            case R.id.tv_check://审核
                // Approval asks for a permission, checks the cashier role, and then calls
                // clickSave(false), which asks for its own permission again. A callback value of
                // "0" means granted, "1" means denied, and anything else is shown as a lookup
                // failure.
                AuthPermissionsUtils.getAuthPermission(this, "090205", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String msg) {
                        if ("0".equals(msg)) {
                            if (getCanEnterFlag()) {
                                clickSave(false);
                            }
                        } else if ("1".equals(msg)) {
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 退出按键，提示是否退出
     */
    private void sureBack() {
        // The exit is confirmed only when lines exist, because nothing on this screen is stored
        // before saving.
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            DeleteDialog deleteDialog = new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void t) {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
            deleteDialog.show();
        } else {
            finish();
        }
    }

    /**
     * 点击保存
     *
     * @param isSave true 保存 ，false 审核
     */
    private void clickSave(boolean isSave) {
        // Taps within 500 ms of the last one are ignored, so a double tap cannot start two saves.
        if (ToolsUtils.isFastClick(500)) return;
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            // The first line with quantity 0 blocks both save and approval and is scrolled into
            // view. For example, quantities [3, 0, 2] stop at row 1.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getRequisitionQty() == 0) {
                    ToastUtils.showMessage("配送数量为0，无法审核");
                    manager.scrollToPositionWithOffset(i, 0);
                    adapter.setSwipePosition(i);
                    return;
                }
            }
            // Rejects a bill whose in and out stores are the same; a blank in-store id skips this
            // check.
            if (StringUtils.isNotBlank(inStoreId) && inStoreId.equals(outStoreId)) {
                ToastUtils.showMessage("配入门店不能与配出门店相同");
                return;
            }

            // The permission code depends on ADD or UPDATE. After a grant and the cashier check,
            // the stock-limit rule in filterProductRepertory decides what comes next.
            AuthPermissionsUtils.getAuthPermission(this, type == ADD ? "090201" : "090202", new SureCancelCallBack<String>() {
                @Override
                public void sure(String msg) {
                    if ("0".equals(msg)) {
                        if (getCanEnterFlag()) {
                            filterProductRepertory(list, isSave);
                        }
                    } else if ("1".equals(msg)) {
                        ToastUtils.showMessage(mContext, "无此权限");
                    } else {
                        ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            ToastUtils.showMessage("请先选择商品");
        }
    }

    /**
     * 根据参数判断库存限制
     */
    private void filterProductRepertory(List<ProductResultBean> productResultBeanList, boolean isSave) {
        // HtOverStockPerSale picks the stock rule. "1" and "3" go straight to the server check.
        // "2" first warns about one local shortage and then checks anyway. Any other value,
        // including empty, makes no request, so the save stops here.
        String limit = (String) SharedPreferencesUtils.get("HtOverStockPerSale", "");
        if ("1".equals(limit)) {
            checkRepertory(isSave);
        } else if ("2".equals(limit)) {
            for (ProductResultBean productResultBean : productResultBeanList) {
                // A negative batchqty minus distribution quantity means the request exceeds the
                // cached stock. For example, batchqty 5 and quantity 8 give -3 and a toast; the
                // loop breaks after the first such product.
                if (productResultBean.getBatchqty() - productResultBean.getRequisitionQty() < 0) {
                    if (productResultBean.getColorsizeflag() != 0) {
                        ToastUtils.showMessage(productResultBean.getProductname() + "(" + ToolsUtils.setTextViewContent(productResultBean.getColorname())
                                + ToolsUtils.setTextViewContent(productResultBean.getSizename())
                                + ")库存不足");
                        break;
                    } else {
                        ToastUtils.showMessage(productResultBean.getProductname() + "库存不足");
                    }
                    break;
                }
            }
            checkRepertory(isSave);
        } else if ("3".equals(limit)) {
            checkRepertory(isSave);
        }
    }

    /**
     * 检查库存
     */
    private void checkRepertory(boolean isSave) {
        // Writes the stock-check JSON to the error log before sending it; getCheckRepertoryJson
        // builds it again for the request itself.
        showCustomDialog("检查库存中...");
        WriteErrorLogUtils.writeErrorLog(mContext, null, "checkRepertory（）", "库存检测:" + getCheckRepertoryJson()
                , TimeUtils.getCurrentDay() + "库存检测时间：");
        // The stock is checked against the out store, the source of the goods. The lines are
        // serialized from the adapter at this moment.
        RetrofitApi.getApi().checkRepertory(outStoreId + "", getCheckRepertoryJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<CheckRepertoryBean>>() {

                    @Override
                    public void onSuccess(RootDataBean<CheckRepertoryBean> rootBean) {
                        if (rootBean != null) {
                            if (rootBean.getRetcode() == 0) {
                                CheckRepertoryBean checkRepertoryBean = rootBean.getData();
                                canStartSave(checkRepertoryBean, isSave);
                                WriteErrorLogUtils.writeErrorLog(mContext, null, "checkRepertory（）", "库存检测返回结果:" + new Gson().toJson(rootBean.getData())
                                        , TimeUtils.getCurrentDay() + "库存检测返回结果时间：");
                            } else {
                                ToastUtils.showMessage(rootBean.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("服务器无响应");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("检查库存异常:" + e.toString());
                    }
                });
    }

    /**
     * 检查库存后执行出入库
     *
     * @param data   库存
     * @param isSave 是否保存
     */
    private void canStartSave(CheckRepertoryBean data, boolean isSave) {
        // A save always goes on, whatever the stock. An approval with shortages is blocked only
        // when the response's HtOverStockPerSale is "3"; otherwise it goes on. Null data or an
        // empty shortage list also goes on.
        if (data != null) {
            List<CheckRepertoryBean.RetlistBean> retlist = data.getRetlist();
            if (isSave || retlist == null || retlist.size() <= 0) {
                canSaveCheck(isSave);
            } else {
                if ("3".equals(data.getHtOverStockPerSale())) {
                    dismissCustomDialog();
                    // Only the first shortage is reported. The first adapter row with the same
                    // productid is scrolled to and swiped open.
                    ToastUtils.showMessage("(" + retlist.get(0).getName() + retlist.get(0).getColorname() + retlist.get(0).getSizename() + ") 库存不足,不允许出库");
                    if (adapter.getList().size() > 0) {
                        for (int i = 0; i < adapter.getList().size(); i++) {
                            if (retlist.get(0).getProductid().equals(adapter.getList().get(i).getProductid())) {
                                manager.scrollToPosition(i);
                                adapter.setSwipePosition(i);
                                return;
                            }
                        }
                    }
                } else {
                    canSaveCheck(isSave);
                }
            }
        } else {
            canSaveCheck(isSave);
        }
    }

    /**
     * 获取库存json
     *
     * @return json
     */
    private String getCheckRepertoryJson() {
        // ConversionBeanUtils maps the adapter lines into stock-check items, and Gson turns them
        // into the JSON string the API expects.
        List<CheckRepertoryBean.RetlistBean> checkRepertoryBeanList = ConversionBeanUtils.product3CheckRepertory(adapter.getList());
        return new Gson().toJson(checkRepertoryBeanList);
    }

    /**
     * 保存或审核单据
     */
    private void canSaveCheck(boolean isSave) {
        // Only one add or update request can be in flight. Every failure path clears requesting,
        // so a retry is possible after an error.
        if (requesting) return;
        requesting = true;
        if (isSave) {
            showCustomDialog("保存中...");
        } else {
            showCustomDialog("审核中...");
        }
        if (type == ADD) {
            addRequisitionBills(isSave);
        } else {
            updateRequisitionBills(isSave);
        }

    }

    /**
     * Cashier-role users are denied both save and approval, whatever the permission lookup
     * returned.
     */
    private boolean getCanEnterFlag() {
        boolean flag = true;
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            flag = false;
        }
        return flag;
    }

    /**
     * 点击编辑商品按键，跳转到编辑页面
     */
    private void clickEdit() {
        // The editor edits qty, so each requisitionQty is copied into qty first. The list is
        // handed over through DeleteProductActivity's static setter, and onActivityResult clears
        // it after the result comes back.
        if (adapter.getItemCount() <= 0) {
            ToastUtils.showMessage("没有商品可以编辑");
            return;
        }
        List<ProductResultBean> priductModuleList = adapter.getList();
        if (priductModuleList != null && priductModuleList.size() > 0) {
            for (ProductResultBean productResultBean : priductModuleList) {
                productResultBean.setQty(productResultBean.getRequisitionQty());
            }
            DeleteProductActivity.setDataList(priductModuleList);
            DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * 点击配出门店
     */
    private void clickOutStore() {
        // The out-store picker opens only for a head store with no source bill loaded.
        if (isHeadStore && !applyForbid) {
            RequisitionStoreActivity.startCurrentActivity(this, 1, OUT_STORE_REQUEST_CODE);
        }
    }

    /**
     * 点击配入门店
     */
    private void clickInStore() {
        // The in store cannot change once a source bill is loaded, because that bill fixed the
        // stores and pricing.
        if (applyForbid) return;
        RequisitionStoreActivity.startCurrentActivity(this, 1, IN_STORE_REQUEST_CODE);
    }

    /**
     * 点击申请单切换
     */
    private void clickBillSwitch() {
        // Switches only the label between apply and purchase; it is disabled once a source bill is
        // loaded.
        if (applyForbid) return;
        applyFlag = !applyFlag;
        if (applyFlag) {
            tvApplyBillTips.setText("要货申请单");
        } else {
            tvApplyBillTips.setText("采购入库单");
        }
    }

    /**
     * 点击申请单选择
     */
    private void clickBillSelect() {
        // The label text picks the list: apply bills return at APPLY_BILL_REQUEST_CODE and
        // purchase bills at PURCHASE_BILL_REQUEST_CODE. The intent's store is passed along.
        if ("要货申请单".equals(tvApplyBillTips.getText().toString().trim())) {
            RequisitionApplyActivity.startCurrentActivity(this, RequisitionApplyActivity.APPLY, store, APPLY_BILL_REQUEST_CODE);
        } else {
            RequisitionApplyActivity.startCurrentActivity(this, RequisitionApplyActivity.PURCHASE, store, PURCHASE_BILL_REQUEST_CODE);
        }
    }

    /**
     * 点击扫码商品
     */
    private void clickScanGoods() {
        // In the laser mode the scan icon opens the manual picker; otherwise it opens the camera
        // capture screen, which returns at SCAN_PRODUCT_REQUEST_CODE.
        if ("iScan激光扫码".equals(gunScanType)) {
            clickInputGoods();
        } else {
            if (ToolsUtils.isSunMiPhone()) {
                startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
            } else {
                startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
            }
        }
    }

    /**
     * 点击手动输入商品
     */
    private void clickInputGoods() {
        // The picker gets "inStoreId,outStoreId" and the current pricing. Its results are read
        // back from the IntentLargeDataUtil singleton, not from the returned intent.
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_REQUISITION, INPUT_PRODUCT_REQUEST_CODE,
                null, inStoreId + "," + outStoreId, distPrice, distPriceRate,
                0, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no intent, cancelled ones included, are ignored. Each branch matches its
        // own result code: RESULT_OK for the pickers, and each screen's own constant or literal
        // elsewhere.
        if (data != null) {
            //选择门店
            if (requestCode == OUT_STORE_REQUEST_CODE && resultCode == RESULT_OK) {
                // Both store pickers return the chosen Store under "select_store_result".
                Store outStore = (Store) data.getSerializableExtra("select_store_result");
                outStoreResult(outStore);
            } else if (requestCode == IN_STORE_REQUEST_CODE && resultCode == RESULT_OK) {
                Store inStore = (Store) data.getSerializableExtra("select_store_result");
                InStoreResult(inStore);
            } else
                //要货申请单
                if (requestCode == APPLY_BILL_REQUEST_CODE && resultCode == RESULT_OK) {
                    // The chosen bill replaces applyBean, and setApplyPurchaseResult then asks
                    // before discarding existing lines.
                    applyBean = (RequisitionApplyBean) data.getSerializableExtra("result_requisition_apply");
                    setApplyPurchaseResult(applyBean, true);
                } else
                    //采购单
                    if (requestCode == PURCHASE_BILL_REQUEST_CODE && resultCode == RESULT_OK) {
                        applyBean = (RequisitionApplyBean) data.getSerializableExtra("result_requisition_apply");
                        setApplyPurchaseResult(applyBean, false);
                    } else
                        //右下角图标跳转，返回
                        if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {
                            // The edited list from the editor replaces the adapter's lines, and
                            // the static hand-over list is released.
                            List<ProductResultBean> resultBeanList = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                            adapter.setData(resultBeanList);
                            setBottomInfo();
                            DeleteProductActivity.setDataList(null);
                        } else
                            //扫码
                            if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                                // The camera returns result code 3 with the text under
                                // "SCAN_RESULT". The lookup does not restore field focus. With
                                // continuous scanning set to "1", the camera reopens at once while
                                // the lookup is still running.
                                String result = data.getStringExtra("SCAN_RESULT");
                                getProductFromAll(result, false);
                                if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {
                                    clickScanGoods();
                                }
                            } else
                                //多商品选择
                                if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                                    // The product picked from several matches starts at quantity
                                    // 1. It then goes to the serial screen, or to the quantity
                                    // dialog when scan_input_set is the dialog option, or straight
                                    // to the merge, with zhpsprice as its unit price.
                                    ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("product_bean");
                                    if (productResultBean != null) {
                                        productResultBean.setRequisitionQty(1);
                                        List<ProductResultBean> list = new ArrayList<>();
                                        list.add(productResultBean);
                                        // A serial-numbered pick is sent as a one-item list at
                                        // position 0, so the serial result handler updates that
                                        // single entry.
                                        if (productResultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                            SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE,
                                                    billtypename, billtype, 0, 0, productResultBean, list, null, true, outStoreId);
                                        } else if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                                            new ChangeProductCountDialog(this, 1, productResultBean.getName(), true, "", true, qty -> {
                                                productResultBean.setRequisitionQty(qty);
                                                if (StringUtils.isNotBlank(productResultBean.getZhpsprice())) {
                                                    productResultBean.setTotalPrice(Double.parseDouble(productResultBean.getZhpsprice()));
                                                } else {
                                                    productResultBean.setTotalPrice(0);
                                                }
                                                List<ProductResultBean> resultList = new ArrayList<>();
                                                resultList.add(productResultBean);
                                                handlerSelectProductResult(resultList, true);
                                            }).show();
                                        } else {
                                            if (StringUtils.isNotBlank(productResultBean.getZhpsprice())) {
                                                productResultBean.setTotalPrice(Double.parseDouble(productResultBean.getZhpsprice()));
                                            } else {
                                                productResultBean.setTotalPrice(0);
                                            }
                                            List<ProductResultBean> list1 = new ArrayList<>();
                                            list1.add(productResultBean);
                                            handlerSelectProductResult(list1, true);
                                        }
                                    }
                                } else
                                    //选择商品
                                    if (requestCode == INPUT_PRODUCT_REQUEST_CODE && resultCode == SelectProductActivityV3.RESULT_CODE) {
                                        // The picker's quantity becomes the distribution quantity
                                        // before merging with accumulation on.
                                        List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
                                        if (list != null && list.size() > 0) {
                                            for (ProductResultBean productResultBean : list) {
                                                productResultBean.setRequisitionQty(productResultBean.getQty());
                                            }
                                            handlerSelectProductResult(list, true);
                                        }
                                    } else if (requestCode == SELECT_INDEX_REQUEST_CODE && resultCode == 100) {
                                        // Batch result code 100. A non-blank batch number is
                                        // stored. The production date is stored only when
                                        // non-blank and not "1970-01-01", and the expiry date
                                        // falls back to the production date when empty. Only that
                                        // row is redrawn.
                                        ProductResultBean productResultBean = adapter.getList2().get(batchIndex);
                                        String batch = data.getStringExtra("batch");//批次号
                                        String mateday = data.getStringExtra("birthdayTime");//生产日期
                                        String validay = data.getStringExtra("validdate");//保质期
                                        if (StringUtils.isNotBlank(batch)) {
                                            productResultBean.setBatchno(batch);
                                        }
                                        if (StringUtils.isNotBlank(mateday) && !"1970-01-01".equals(mateday)) {
                                            productResultBean.setBirthdate(mateday);
                                            if (StringUtils.isEmpty(validay)) {
                                                productResultBean.setValiddate(mateday);
                                            } else {
                                                productResultBean.setValiddate(validay);
                                            }
                                        }
                                        this.adapter.notifyItemChanged(batchIndex, productResultBean);
                                    } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {// 序列号返回
                                        // Serial items with presentflag 1 count as gifts.
                                        // presentqty takes the gift count, and qty and
                                        // requisitionQty take the rest. For example, 5 serials
                                        // with 2 gifts give presentqty "2" and quantity 3. The
                                        // list is then merged when isScanTo is set, or replaces
                                        // the adapter's lines otherwise.
                                        int i = 0;
                                        List<SnitemsBean> snitemsList = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                                        List<ProductResultBean> beanList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                                        int position = data.getIntExtra("position", 0);
                                        data.getIntExtra("count", 0);
                                        beanList.get(position).setSnitemsList(snitemsList);
                                        if (snitemsList.size() > 0) {
                                            for (SnitemsBean snitemsBean : snitemsList) {
                                                if (snitemsBean.getPresentflag() == 1) {
                                                    i++;
                                                }
                                            }
                                        }
                                        beanList.get(position).setPresentqty(i + "");
                                        beanList.get(position).setQty(snitemsList.size() - i);
                                        beanList.get(position).setRequisitionQty(snitemsList.size() - i);
                                        if (isScanTo) {
                                            if (beanList.size() > 0) {
                                                handlerSelectProductResult(beanList, true);
                                            }
                                        } else {
                                            adapter.setData(beanList);
                                        }
                                        setBottomInfo();
                                    }
        }
    }


    /**
     * 设置申请单信息
     *
     * @param applyBean 申请单或采购单
     * @param isApply   是否要货申请单
     */
    private void setApplyPurchaseResult(RequisitionApplyBean applyBean, boolean isApply) {
        // Existing lines are cleared only after confirmation; cancelling keeps them. The source
        // bill is then loaded by its kind.
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            DeleteDialog dialog = new DeleteDialog(this, "确定将会清掉已选商品，是否继续？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void t) {
                    adapter.clear();
                    if (isApply) {
                        setApplyBill(applyBean);
                    } else {
                        setPurchaseBill(applyBean);
                    }
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
        } else {
            if (isApply) {
                setApplyBill(applyBean);
            } else {
                setPurchaseBill(applyBean);
            }
        }
    }

    /**
     * 出库门店返回
     *
     * @param store 门店
     */
    private void outStoreResult(Store store) {
        // Sets the out store and its name only; the same-store rule is checked later in clickSave,
        // and the pricing is not changed.
        outStoreName = store.getName();
        outStoreId = store.getId() + "";
        tvGrocers.setText(outStoreName);
    }

    /**
     * 入库门店返回
     *
     * @param store 门店
     */
    private void InStoreResult(Store store) {
        // An in store equal to the out store is rejected. Otherwise its pricing is adopted and
        // every line is repriced with ToolsUtils.getPrice under the new rates before the totals
        // refresh.
        if ((store.getId() + "").equals(outStoreId)) {
            ToastUtils.showMessage("配入门店不能与配出门店相同");
            return;
        }
        inStoreName = store.getName();
        inStoreId = store.getId() + "";
        distPrice = store.getDistprice();
        distPriceRate = store.getDistpricerate();
        tvStore.setText(inStoreName);
        adapter.setDistPrice(distPrice, distPriceRate);
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean : list) {
                productResultBean.setTotalPrice(ToolsUtils.getPrice(productResultBean, distPrice, distPriceRate));
            }
            adapter.setData(list);
            setBottomInfo();
        }
    }


    /**
     * @param str   搜索字符串
     * @param scan  是否重新获取扫码枪焦点
     */
    private void getProductFromAll(String str, boolean scan) {
        //条码秤
        ProductBean product = BarcodeScaleUtils.handler(str, true);
        // BarcodeScaleUtils.handler returns a product for a scale barcode. That hit is copied into
        // a ProductResultBean and wrapped so it goes through the same resolution as a server hit,
        // with barcodeSearch true so the barcode's own quantity is used. Any other code is
        // searched on the server.
        if (product != null) {
            if (scan) getFocus();
            ProductResultBean temProductResultBean = new ProductResultBean();
            BeanUtils.copyBean(product, temProductResultBean);
            SearchProductRootBean searchProductRootBean = new SearchProductRootBean();
            searchProductRootBean.setData(temProductResultBean);
            handlerSearchProductResult(searchProductRootBean, true);
        } else {
            searchProductFromServer(str, scan);
        }
    }

    /**
     * 根据条码搜索商品
     *
     * @param str     码
     * @param isFocus 是否获取焦点
     */
    private void searchProductFromServer(String str, boolean isFocus) {
        // Asks the server for the first 50 matches, with the in and out stores, an edit-mode flag
        // and ToolsUtils.getServerStoreId. Server hits are handled with barcodeSearch false, so
        // they default to quantity 1. When requested, focus returns to the field after success or
        // failure.
        showCustomDialog("获取商品中...");
        RetrofitApi.getApi().searchProductV5(str, SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                null, 1, 50, "1", inStoreId,
                null, "2", type == UPDATE ? "1" : null, outStoreId,inStoreId,"1",ToolsUtils.getServerStoreId(inStoreId,outStoreId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean searchProductRootBean) {
                        dismissCustomDialog();
                        handlerSearchProductResult(searchProductRootBean, false);
                        if (isFocus) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        if (isFocus) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * 设置商品列表bean
     *
     * @param product 商品
     * @param qty     商品数量
     */
    private void setCsCodeProduct(ProductResultBean product, double qty) {
        // Turns a single exact hit into a line: quantity, unit price from zhpsprice, productname
        // from name, and cscodeflag from cscode or from ToolsUtils.setCsCodeflag. The color and
        // size ids come from their codes. cscodeflag must be set here because isHasExist and
        // addOrPlace match lines by it.
        product.setRequisitionQty(qty);
        if (StringUtils.isNotBlank(product.getZhpsprice())) {
            product.setTotalPrice(Double.parseDouble(product.getZhpsprice()));
        } else {
            product.setTotalPrice(0);
        }
        product.setProductname(product.getName());
        if (StringUtils.isBlank(product.getCscode())) {
            ToolsUtils.setCsCodeflag(product);
        } else {
            product.setCscodeflag(product.getCscode());
        }
        product.setColorid(product.getColorcode());
        product.setSizeid(product.getSizecode());
        List<ProductResultBean> list = new ArrayList<>();
        list.add(product);
        handlerSelectProductResult(list, true);
    }

    /**
     * 扫码后处理
     *
     * @param searchProductRootBean 商品
     * @param barcodeSearch         是否条码秤商品
     */
    private void handlerSearchProductResult(SearchProductRootBean searchProductRootBean, boolean barcodeSearch) {
        // A non-empty productid means one exact hit. Otherwise getList holds the candidates: one
        // color-size item opens the matrix screen, whose result comes back as a type-4 event; one
        // plain item goes to setProductBean; several open the chooser. In dialog input mode the
        // merge happens only in the dialog callback.
        if (searchProductRootBean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean product = searchProductRootBean.getData();
        if (product == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        if (!TextUtils.isEmpty(product.getProductid())) {
            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                new ChangeProductCountDialog(this, 1, product.getName(), true, "", true,
                        qty -> setCsCodeProduct(product, qty)).show();
                return;
            }
            // Scale hits keep the quantity parsed from the barcode; server hits start at 1.
            setCsCodeProduct(product, barcodeSearch ? product.getQty() : 1);
        } else {
            //多商品
            List<ProductResultBean> list = product.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    //只有一个商品
                    ProductResultBean bean = list.get(0);
                    if (bean.getColorsizeflag() != 0) {
                        WholeProductColorSizeActivity.startActivity(this, bean, "价格", bean.getColorsizelist(), 4);
                    } else {
                        if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                            new ChangeProductCountDialog(this, 1, product.getName(), true, "", true,
                                    qty -> setProductBean(bean, qty, list)).show();
                            return;
                        }
                        // For a single plain candidate the scale quantity is read from the outer
                        // result, not from the candidate.
                        setProductBean(bean, barcodeSearch ? product.getQty() : 1, list);
                    }
                } else {
                    //超过1个给出选择窗口
                    ScanProductListResultActivity.startActivityForResult(this, list, SCAN_PRODUCT_LIST_REQUEST_CODE, 2, null);

                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        }
    }

    /**
     * 设置商品信息
     *
     * @param product 商品
     * @param qty     数量
     * @param list    商品集合
     */
    private void setProductBean(ProductResultBean product, double qty, List<ProductResultBean> list) {
        // Works like setCsCodeProduct, except that serial-numbered products first open the serial
        // screen with isScanTo true, passing the whole candidate list and position 0. The returned
        // list is merged when it comes back.
        product.setRequisitionQty(qty);
        if (StringUtils.isNotBlank(product.getZhpsprice())) {
            product.setTotalPrice(Double.parseDouble(product.getZhpsprice()));
        } else {
            product.setTotalPrice(0);
        }
        product.setProductname(product.getName());
        if (StringUtils.isBlank(product.getCscode())) {
            ToolsUtils.setCsCodeflag(product);
        } else {
            product.setCscodeflag(product.getCscode());
        }
        product.setColorid(product.getColorcode());
        product.setSizeid(product.getSizecode());
        if (product.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
            isScanTo = true;
            SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE,
                    billtypename, billtype, 0, 0, product, list, null, true, outStoreId);
        } else {
            handlerSelectProductResult(list, true);
        }
    }

    /**
     * 监听回车键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //回车时按扫码内容搜索商品
        int keyCode = event.getKeyCode();
        // Only Enter key-down events are consumed. The field is emptied before the lookup so the
        // next scan starts clean, and empty text is ignored but still consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                String result = etScan.getText().toString().trim();
                etScan.setText("");
                if (!TextUtils.isEmpty(result)) {
                    getProductFromAll(result, true);
                }
                return true;
            }
        }
        // Other key events may trigger the device scanner through OBMConnect, which sends the
        // decoded text to handler.
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Created during construction on the main thread, so the callback runs on the main looper and
     * can touch views. It plays a sound and looks up any non-blank code. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String code = (String) msg.obj;
            if (StringUtils.isNotBlank(code)) {
                //播放提示音
                OBMConnect.playVioce(RequisitionActivity.this);
                getProductFromAll(code, true);
            }
            return false;
        }
    });

    /**
     * 注册事件
     */
    private void registerEvent() {
        // Registered in onCreate and unregistered in onDestroy, so color-size events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Both event kinds copy qty into the distribution quantity and zhpsprice into the unit price
     * before merging. CloseColorSizeEvent decides accumulation with its own getAdd flag.
     * WholeCloseColorSizeEvent is taken only for type 4, the type this screen passes when opening
     * WholeProductColorSizeActivity.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent closeColorSizeEvent = (CloseColorSizeEvent) baseEvent;
            List<ProductResultBean> list = closeColorSizeEvent.getList();
            if (list != null && list.size() > 0) {
                for (ProductResultBean productResultBean : list) {
                    productResultBean.setRequisitionQty(productResultBean.getQty());
                    if (StringUtils.isNotBlank(productResultBean.getZhpsprice())) {
                        productResultBean.setTotalPrice(Double.parseDouble(productResultBean.getZhpsprice()));
                    } else {
                        productResultBean.setTotalPrice(0);
                    }
                }
                handlerSelectProductResult(list, closeColorSizeEvent.getAdd());
            }
        } else if (baseEvent instanceof WholeCloseColorSizeEvent) {
            WholeCloseColorSizeEvent wholeCloseColorSizeEvent = (WholeCloseColorSizeEvent) baseEvent;
            if (wholeCloseColorSizeEvent.getType() == 4) {
                List<ProductResultBean> list = wholeCloseColorSizeEvent.getList();
                if (list != null && list.size() > 0) {
                    for (ProductResultBean productResultBean : list) {
                        productResultBean.setRequisitionQty(productResultBean.getQty());
                        if (StringUtils.isNotBlank(productResultBean.getZhpsprice())) {
                            productResultBean.setTotalPrice(Double.parseDouble(productResultBean.getZhpsprice()));
                        } else {
                            productResultBean.setTotalPrice(0);
                        }
                    }
                    handlerSelectProductResult(list, true);
                }
            }
        }
    }

    /**
     * 选择商品后处理
     *
     * @param list 商品列表
     * @param add  是否累加
     */
    private void handlerSelectProductResult(List<ProductResultBean> list, boolean add) {
        // selectOneFlag and index are reset on every call, so the scroll target in addOrPlace
        // always belongs to this batch.
        selectOneFlag = list.size() == 1;
        index = 0;
        List<ProductResultBean> productSaleBeanList = adapter.getList();
        // In ask mode a picker appears only when a line with the same cscodeflag already exists.
        // The three options are accumulate, overwrite, or append as separate rows, and touching
        // outside the picker does not dismiss it.
        if ("0".equals(tipsType)) {
            boolean aLong = isHasExist(list, productSaleBeanList);
            if (aLong) {
                List<String> options1Items = new ArrayList<>();
                options1Items.add("累加");
                options1Items.add("覆盖原有数量");
                options1Items.add("不累加不覆盖");
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tip = options1Items.get(options1);
                        if ("不累加不覆盖".equals(tip)) {
                            adapter.insertProduct(list);
                            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                            adapter.setSwipePosition(adapter.getList().size() - 1);
                            setBottomInfo();
                            return;
                        }
                        // Totals are refreshed inside the callback too, because the setBottomInfo
                        // after this block runs before the user chooses.
                        addOrPlace(list, "累加".equals(tip), productSaleBeanList);
                        setBottomInfo();
                    }
                }).setTitleText("相同商品采用")
                        .setOutSideCancelable(false)
                        .build();
                optionsPickerView.setPicker(options1Items);
                optionsPickerView.show();
            } else {
                adapter.insertProduct(list);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
        } else if ("3".equals(tipsType)) {
            adapter.insertProduct(list);
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        } else {
            // isHasExist is called here only to set index for the scroll; its result is not needed
            // because addOrPlace matches again.
            isHasExist(list, productSaleBeanList);
            addOrPlace(list, "1".equals(tipsType), productSaleBeanList);
        }
        setBottomInfo();
    }

    /**
     * 判断已选商品中是否存在相同商品，并记录其位置
     */
    private boolean isHasExist(List<ProductResultBean> list, List<ProductResultBean> productSaleBeanList) {
        // Walks the existing rows, incrementing index until the first row whose cscodeflag matches
        // any incoming line. For example, existing [A, B, C] and incoming [C] give index 2 and
        // true. With no match, index ends at the row count and the result is false.
        boolean flag = false;
        if (productSaleBeanList != null && productSaleBeanList.size() > 0) {
            for (ProductResultBean productModuleNew : productSaleBeanList) {
                if (flag) {
                    break;
                }
                for (ProductResultBean productResultBean : list) {
                    if (productResultBean.getCscodeflag().equals(productModuleNew.getCscodeflag())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    index++;
                }
            }
        }
        return flag;
    }

    /**
     * Each existing row takes at most one matching incoming line by cscodeflag, and that line is
     * removed from the incoming list, which this method changes in place. Accumulate adds the
     * quantities, overwrite replaces them. For example, existing A at 2 with incoming A at 3 and D
     * at 1 gives A at 5 when accumulating, and D is appended.
     */
    private void addOrPlace(List<ProductResultBean> list, boolean num, List<ProductResultBean> productSaleBeanList) {
        if (productSaleBeanList != null && productSaleBeanList.size() > 0) {
            for (ProductResultBean productModuleNew : productSaleBeanList) {
                for (Iterator<ProductResultBean> it = list.iterator(); it.hasNext(); ) {
                    ProductResultBean productResultBean = it.next();
                    if (productResultBean.getCscodeflag().equals(productModuleNew.getCscodeflag())) {
                        if (num) {
                            if (productResultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                List<SnitemsBean> beanList = new ArrayList<>();
                                productModuleNew.setRequisitionQty(productModuleNew.getRequisitionQty() + productResultBean.getRequisitionQty());
                                // For serial products, accumulating also adds the gift counts,
                                // parsed from strings, and joins both serial lists. Overwriting
                                // takes the incoming quantity, gift count and serials.
                                productModuleNew.setPresentqty(CalcUtils.add(Double.parseDouble(productModuleNew.getPresentqty()), Double.parseDouble(productResultBean.getPresentqty())) + "");
                                beanList.addAll(productModuleNew.getSnitemsList());
                                beanList.addAll(productResultBean.getSnitemsList());
                                productModuleNew.setSnitemsList(beanList);
                            } else
                                productModuleNew.setRequisitionQty(productModuleNew.getRequisitionQty() + productResultBean.getRequisitionQty());
                        } else {
                            if (productResultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                productModuleNew.setRequisitionQty(productResultBean.getRequisitionQty());
                                productModuleNew.setPresentqty(productResultBean.getPresentqty());
                                productModuleNew.setSnitemsList(productResultBean.getSnitemsList());
                            } else
                                productModuleNew.setRequisitionQty(productResultBean.getRequisitionQty());
                        }
                        it.remove();
                        break;
                    }
                }
            }
            // Unmatched incoming lines are added to productSaleBeanList and notifyPurchaseChange
            // is given that list. When no rows exist yet, everything is inserted directly.
            if (list.size() > 0) {
                productSaleBeanList.addAll(list);
            }
            adapter.notifyPurchaseChange(productSaleBeanList);
        } else {
            adapter.insertProduct(list);
        }
        // A single added product scrolls to the row isHasExist found; several scroll to the last
        // row.
        if (selectOneFlag) {
            rvApplyProduct.scrollToPosition(index);
            adapter.setSwipePosition(index);
        } else {
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        }
    }


    /**
     * 设置底部UI界面
     */
    private void setBottomInfo() {
        // The badge shows the row count. The quantity total sums distribution quantities, and the
        // amount sums quantity times unit price. For example, rows 2 × 3.5 and 1 × 10 give
        // quantity 3 and amount 17. The amount shows as *** when the user may not see costs.
        LogUtils.e("刷新底部数据了");
        List<ProductResultBean> list = adapter.getList();
        int size = list.size();
        double num = 0;
        double price = 0;
        Double costFee = 0D;
        if (size <= 0) {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);

            tvShoppingCarTotal.setText("合计数量：" + UIUtils.getNumDecimal(0.0) + "\n合计金额：￥" +
                    UIUtils.getAmtDecimal(0.0));
        } else {
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(list.size() + "");
            for (ProductResultBean productResultBean : list) {
                num += productResultBean.getRequisitionQty();
                price += productResultBean.getRequisitionQty() * productResultBean.getTotalPrice();
            }
            tvShoppingCarTotal.setText("合计数量：" + UIUtils.getNumDecimal(CalcUtils.add4(num, costFee)) + "\n合计金额：￥" +
                    (ToolsUtils.canSeeCost() ? UIUtils.getAmtDecimal(CalcUtils.add4(price, costFee))
                            : "***"));
        }
    }


    /**
     * 修改配送单
     */
    private void updateRequisitionBills(boolean isSave) {
        // Sends the existing bill's ids and handler, the remark, the stores, the amount, the
        // source bill fields when applyBean is set, the line JSON and the serial JSON. Java
        // evaluates these arguments left to right, so getBillAmt reads the lines before
        // getProductOrders changes their qty and price fields.
        RetrofitApi.getApi()
                .updateRequisitionBills(billsBean.getId() + "", billsBean.getBillid() + "",
                        "", "", etRemark.getText().toString().trim(), outStoreId, inStoreId,
                        getBillAmt(), billsBean.getHandlerid(), billsBean.getHandlername(),
                        applyBean == null ? "" : applyBean.getBillid(),
                        applyBean == null ? "" : applyBean.getBillno(),
                        applyBean == null ? "" : getBillType(), getProductOrders(), getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The failure message depends on save versus approval; handlerResponse
                        // then deals with the dialog and requesting.
                        String resule = isSave ? "保存失败" : "审核失败";
                        NewAddNotCheckBillsRootBean rootBean =
                                ResponseBodyUtils.disposeResponseBody(responseBody,
                                        NewAddNotCheckBillsRootBean.class, resule);
                        handlerResponse(rootBean, isSave);
                        // The log serializes the lines again after the response, so it shows the
                        // fields as getProductOrders left them.
                        WriteErrorLogUtils.writeErrorLog(mContext, null, "updateRequisitionBills（）",
                                "保存的调拨单据:" + getProductOrders(),
                                TimeUtils.getCurrentDay() + "保存的调拨单据时间：");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
                        requesting = false;
                    }
                });
    }

    /**
     * 新增调拨单
     */
    private void addRequisitionBills(boolean isSave) {
        // New bills send empty strings for bill id, number and handler; the server assigns them
        // and returns them in the response data.
        RetrofitApi.getApi()
                .addRequisitionBills("", "", etRemark.getText().toString().trim(),
                        outStoreId, inStoreId, getBillAmt(),
                        "", "", applyBean == null ? "" : applyBean.getBillid(),
                        applyBean == null ? "" : applyBean.getBillno(),
                        applyBean == null ? "" : getBillType(), getProductOrders(), getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        String resule = isSave ? "保存失败" : "审核失败";
                        NewAddNotCheckBillsRootBean rootBean =
                                ResponseBodyUtils.disposeResponseBody(responseBody,
                                        NewAddNotCheckBillsRootBean.class, resule);
                        handlerResponse(rootBean, isSave);
                        WriteErrorLogUtils.writeErrorLog(mContext, null, "addRequisitionBills（）",
                                "新增调拨单据结果:" + getProductOrders(),
                                TimeUtils.getCurrentDay() + "新增调拨单据时间：");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        requesting = false;
                        ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
                    }
                });
    }

    /**
     * Rebuilt on every getSerialList call. onStop saves the latest copy under "SerialNumber".
     */
    List<SerialNoBean> serialNoBeanList;

    /**
     * 处理结果
     *
     * @param rootBean 单据结果
     * @param isSave   是否保存
     */
    private void handlerResponse(NewAddNotCheckBillsRootBean rootBean, boolean isSave) {
        // A successful save shows a message, opens the main screen and finishes. A successful
        // approval keeps the dialog open and sends the returned bill id to checkBills. A non-zero
        // retcode or a null result clears requesting and closes the dialog.
        if (rootBean != null) {
            if (rootBean.getRetcode() == 0) {
                if (isSave) {
                    ToastUtils.showMessage("保存成功");
                    dismissCustomDialog();
                    YunMainActivity.startActivity(this);
                    finish();
                } else {
                    // The same returned billid goes in as the approval id string and as the print
                    // id; billno is passed for the printout.
                    checkBills(rootBean.getData().getBillid() + "", rootBean.getData().getBillno(),
                            rootBean.getData().getBillid());
                }
            } else {
                requesting = false;
                ToastUtils.showMessage(rootBean.getRetmsg());
                dismissCustomDialog();
            }
        } else {
            requesting = false;
            dismissCustomDialog();
        }
    }

    /**
     * 获取序列号
     *
     * @return json
     */
    private String getSerialList() {
        // Turns every serial item on every line into a SerialNoBean, with the line's ids, the
        // current timestamp and the gift flag. It returns null when no line has serials, and that
        // null goes out as the serial argument.
        List<ProductResultBean> list = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean : list) {
                if (productResultBean.getSnitemsList().size() > 0) {
                    for (SnitemsBean snitemsBean : productResultBean.getSnitemsList()) {
                        SerialNoBean serialNoBean = new SerialNoBean(snitemsBean.getSerialno(), productResultBean.getSid(),
                                productResultBean.getSpid(), productResultBean.getId(), snitemsBean.getRemark(), TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss),
                                productResultBean.getProductid(), snitemsBean.getPresentflag());
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList.size() > 0) {
                return new Gson().toJson(serialNoBeanList);
            }
        }
        return null;
    }

    /**
     * 审核单据
     */
    private void checkBills(String id, String billno, String billId) {
        // Approves the newly saved bill; success goes on to printing. Each failure clears
        // requesting and leaves the screen open, although the bill itself is already saved.
        RetrofitApi.getApi()
                .checkRequisitionBills(id, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean notCareResultBean) {
                        dismissCustomDialog();
                        if (notCareResultBean != null) {
                            if (notCareResultBean.getRetcode() == 0) {
                                ToastUtils.showMessage("审核成功");
                                canPrint(billno, billId);
                                WriteErrorLogUtils.writeErrorLog(mContext, null, "checkBills（）", "审核成功:billNo=" + billno + "--billId=" + billId
                                        , TimeUtils.getCurrentDay());
                            } else {
                                requesting = false;
                                ToastUtils.showMessage(notCareResultBean.getRetmsg());
                            }
                        } else {
                            requesting = false;
                            ToastUtils.showMessage("审核失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        requesting = false;
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核失败");
                    }
                });
    }

    /**
     * 获取单据类型
     *
     * @return 调拨或采购
     */
    private String getBillType() {
        // Returns "2" for a "CR" purchase bill and "1" otherwise. Callers reach it only when
        // applyBean is non-null, because its billno is read here.
        if (applyBean.getBillno().startsWith("CR")) {
            return "2";
        } else {
            return "1";
        }
    }

    /**
     * 获取单据金额
     *
     * @return 金额
     */
    private String getBillAmt() {
        // Sums unit price times distribution quantity over all lines and passes the total through
        // CalcUtils.add4 with 0.0 before turning it into text. For example, 2 × 3.5 and 1 × 10 sum
        // to 17.
        double billAmt = 0;
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean : list) {
                billAmt += productResultBean.getTotalPrice() * productResultBean.getRequisitionQty();
            }
        }
        return CalcUtils.add4(billAmt, 0.0) + "";
    }

    /**
     * 获取商品详情
     *
     * @return json
     */
    private String getProductOrders() {
        // Prepares each line for upload in place: qty becomes the distribution quantity, price
        // becomes the formatted unit price, amt becomes the rounded quantity times price, and
        // isort gets a 1-based order. For example, a second row of 3 at 2.5 gets amt 7.5 and isort
        // 2.
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            int i = 1;
            for (ProductResultBean productResultBean : list) {
                productResultBean.setQty(productResultBean.getRequisitionQty());
                productResultBean.setPrice(UIUtils.getDecimal(productResultBean.getTotalPrice()) + "");
                productResultBean.setAmt(Double.parseDouble(UIUtils.getAmtDecimal(CalcUtils.multiplyV2(productResultBean.getQty(),
                        productResultBean.getTotalPrice()))));
                productResultBean.setIsort(i++);
            }
        }
        return new Gson().toJson(list);

    }

    /**
     * A blank bill number falls back to the field, which only edit mode fills. The prompt mode
     * comes from the requisition print-mode key for the Bluetooth, interface and network types,
     * and from its remote key for any other type. Automatic prints, asking shows a dialog, and any
     * other value, empty included, goes straight to the main screen.
     */
    private void canPrint(String billNo, String billId) {
        LogUtils.e("开始打印");
        if (StringUtils.isBlank(billNo)) {
            billNo = this.billNo;
        }
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printer_type = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String isPrint;
        if (printer_type.equals("蓝牙打印") || printer_type.equals("接口打印")) {
            isPrint = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition", "");
        } else if (printer_type.equals("网口打印")) {
            isPrint = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition", "");
        } else {
            isPrint = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition_remote", "");
        }
        // The ticket way is read once and passed to both the automatic and the ask paths, so both
        // dispatch on the same value.
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(isPrint)) {
            if ("自动打印".equals(isPrint)) {
                toPrintTicket(address, printTicketWay, billNo, billId);
            } else if ("询问提示".equals(isPrint)) {
                askPrint(printTicketWay, address, billNo, billId);
            } else {
                YunMainActivity.startActivity(this);
                finish();
            }
        } else {
            YunMainActivity.startActivity(this);
            finish();
        }

    }


    /**
     * Sends the print job according to printer type and ticket way. Each branch ends by opening
     * the main screen and finishing. Bluetooth printers read their copy count from the requisition
     * page-count key and the other printers from its remote key, and Integer.parseInt needs that
     * stored value to be numeric.
     */
    private void toPrintTicket(String address, int printTicketWay, String billNo, String billId) {
        int printOnCount;
        String printer_type = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String IPAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        if (printer_type.equals("蓝牙打印") || printer_type.equals("网口打印")) {
            // Way 2 stops with a prompt to set up a printer and leaves without printing.
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                YunMainActivity.startActivity(this);
                finish();
                return;
            }
            if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                // Ways 1, 6 and 7 need a Bluetooth address or an IP address. If both are missing,
                // a message is shown and the screen still exits, with nothing printed.
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    if (printer_type.equals("蓝牙打印")) {
                        printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                    } else {
                        printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                    }
                    // print_paper_type "1" selects the 58 layout and any other value the 80
                    // layout; way 7 sets the builder's last flag.
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    String currentDate = DateUtils.getcurrentDate();
                    // The printout shows the existing bill's creation time when editing and the
                    // current date for a new bill.
                    String time = billsBean != null ? billsBean.getCreatetime() : currentDate;
                    List printItems;
                    if (paperType.equals("1")) {
                        printItems = PrintDataService.getRequisitionPrint58Page(
                                etRemark.getText().toString().trim(), time, billNo, getBillAmt(), outStoreName,
                                inStoreName, adapter.getList(), printTicketWay == 7);
                    } else {
                        printItems = PrintDataService.getRequisitionPrint80Page(
                                etRemark.getText().toString().trim(), time, billNo, getBillAmt(), outStoreName,
                                inStoreName, adapter.getList(), printTicketWay == 7);
                    }
                    // The built items and the copy count go out in a PrintBillEvent; nothing is
                    // printed in this method itself.
                    EventBus.getDefault().post(new PrintBillEvent(printItems, printOnCount));
                }
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 9) {
                if (printer_type.equals("蓝牙打印")) {
                    printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                } else {
                    printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                }
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                // Way 9 needs no connection check. It prints directly once per copy, calling
                // getInstance with the context before each static print call.
                for (int i = 0; i < printOnCount; i++) {
                    if (paperType.equals("1")) {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getRequisitionPrint58Page(
                                etRemark.getText().toString().trim(), billNo, getBillAmt(), outStoreName,
                                inStoreName, adapter.getList(), printTicketWay == 7);
                    } else {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getRequisitionPrint80Page(
                                etRemark.getText().toString().trim(), billNo, getBillAmt(), outStoreName,
                                inStoreName, adapter.getList(), printTicketWay == 7);
                    }
                }
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 4) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    if (printer_type.equals("蓝牙打印")) {
                        printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                    } else {
                        printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                    }
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    String time = billsBean != null ? billsBean.getCreatetime() : DateUtils.getcurrentDate();
                    List printItems;
                    if (paperType.equals("1")) {
                        printItems = PrintDataService.getRequisitionPrint58Page(
                                etRemark.getText().toString().trim(), time, billNo, getBillAmt(), outStoreName,
                                inStoreName, adapter.getList(), false);
                    } else {
                        printItems = PrintDataService.getRequisitionPrint80Page(
                                etRemark.getText().toString().trim(), time, billNo, getBillAmt(), outStoreName,
                                inStoreName, adapter.getList(), false);
                    }
                    WriteErrorLogUtils.writeErrorLog(mContext, null, "X_Y", "是否可以查看价格:" + ToolsUtils.canSeeCost(), TimeUtils.getCurrentDay() + "");
                    EventBus.getDefault().post(new XyprintEvent<>(printItems, printOnCount));
                }
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 10) {
                if (printer_type.equals("蓝牙打印")) {
                    printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                } else {
                    printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                }
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                String time = billsBean != null ? billsBean.getCreatetime() : DateUtils.getcurrentDate();
                List printItems;
                if (paperType.equals("1")) {
                    printItems = PrintDataService.getRequisitionPrint58Page(
                            etRemark.getText().toString().trim(), time, billNo, getBillAmt(), outStoreName,
                            inStoreName, adapter.getList(), false);
                } else {
                    printItems = PrintDataService.getRequisitionPrint80Page(
                            etRemark.getText().toString().trim(), time, billNo, getBillAmt(), outStoreName,
                            inStoreName, adapter.getList(), false);
                }

                WriteErrorLogUtils.writeErrorLog(mContext, null, "X_Y", "是否可以查看价格:" + ToolsUtils.canSeeCost(), TimeUtils.getCurrentDay() + "");
                EventBus.getDefault().post(new MTuanPrintEvent<>(printItems, printOnCount));
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 3) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    YunMainActivity.startActivity(this);
                    finish();
                    return;
                }
                if (printer_type.equals("蓝牙打印")) {
                    printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                } else {
                    printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                }
                // Without an existing bill the time is formatted here as yyyy-MM-dd HH:mm:ss.
                String time = billsBean == null ? DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss", new Date()) : billsBean.getCreatetime();
                EventBus.getDefault().post(new GprintEvent<>(adapter.getList(), getBillAmt(), billsBean, true,
                        printOnCount, 5, null, outStoreName, null, false, null, inStoreName, billNo,
                        etRemark.getText().toString().trim(), time));
                YunMainActivity.startActivity(this);
                finish();
            } else {
                if (printer_type.equals("蓝牙打印")) {
                    printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                } else {
                    printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                }
                for (int i = 0; i < printOnCount; i++) {
                    PrintSmallTicketUtils.printRequisitionTicket(etRemark.getText().toString().trim(), billNo,
                            getBillAmt(), outStoreName, inStoreName, adapter.getList());
                }
                YunMainActivity.startActivity(this);
                finish();
            }
        } else if (printer_type.equals("接口打印")) {
            // Interface printers always read the Bluetooth page count key. Ways other than 8 and
            // 11 print nothing here.
            if (printTicketWay == 8) {
                // Way 8 prints directly once per copy through ZQPrintDev.
                printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                for (int i = 0; i < printOnCount; i++) {
                    ZQPrintDev.printRequisitionTicket(etRemark.getText().toString().trim(), billNo, getBillAmt(),
                            outStoreName, inStoreName, adapter.getList());
                }
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 11) {
                // Way 11 sends the 58 layout, once per copy, to OBMConnect.printSpecFormatText.
                printOnCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                String time = billsBean != null ? billsBean.getCreatetime() : DateUtils.getcurrentDate();
                for (int i = 0; i < printOnCount; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getRequisitionPrint58Page(
                            etRemark.getText().toString().trim(), time, billNo, getBillAmt(), outStoreName,
                            inStoreName, adapter.getList(), false));
                }
                YunMainActivity.startActivity(this);
                finish();
            } else {
                YunMainActivity.startActivity(this);
                finish();
            }
        } else {
            // Any other printer type asks the server to print the bill by id, passing "8" as the
            // first argument.
            YingMeiYunHttp.appPrintRequisition("8", billId, this);
            YunMainActivity.startActivity(this);
            finish();
        }
    }


    /**
     * Confirming goes to the same dispatch as automatic printing, and declining goes straight to
     * the main screen. Either way this screen finishes.
     */
    private void askPrint(final int printTicketWay, final String address, final String billNo,
                          final String billId) {
        DeleteDialog deleteDialog = new DeleteDialog(this, "是否打印调拨单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void t) {
                toPrintTicket(address, printTicketWay, billNo, billId);
            }

            @Override
            public void cancel() {
                YunMainActivity.startActivity(RequisitionActivity.this);
                finish();
            }
        });
        deleteDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent, so no color-size event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is tracked through MobclickAgent, with onResume and onPause called
        // in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Replaces the saved "SerialNumber" entry with the current serials, or leaves it removed
        // when there are none. The store ids are saved as integers only when both are non-empty.
        SharedPreferencesUtils.remove(this, "SerialNumber");
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
        if (StringUtils.isNotEmpty(outStoreId) && StringUtils.isNotEmpty(inStoreId)) {
            SharedPreferencesUtils.put("outsid", Integer.parseInt(outStoreId));
            SharedPreferencesUtils.put("insid", Integer.parseInt(inStoreId));
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Removes the saved serial list when the screen is closed.
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }
}
