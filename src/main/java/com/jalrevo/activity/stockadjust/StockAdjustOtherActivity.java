/*
 * An Android screen that builds, edits, saves and audits one stock in/out adjustment bill for a
 * single store. Products come from the product picker, the camera scanner, a scanner gun typing
 * into a hidden field (Enter or F2), a hardware scanner callback and a colour/size selection
 * event. Each source ends in handlerSelectProductResult, which merges items into the adapter's
 * list according to the duplicate setting and recomputes each line's resulting stock. Saving and
 * auditing share one path: the bill is created or updated first, then audited with checkBill and,
 * if stock warnings come back, newCheckBill. A successful audit leads to optional receipt printing
 * and closeActivity. storeId, outtype/outflag, handlerId/handlerName, billNo and the adapter list
 * are shared by all of these steps.
 */
package com.jalrevo.activity.stockadjust;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.StockAdjustProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.bean.StockAdjustBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.ClerkBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.NotCareResultBean2;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SaveBillsBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.dialog.ChangeProductCountDialog;
import com.jalrevo.retail.util.BarcodeScaleUtils;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.BeanUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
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
import com.jalrevo.view.activity.AdjustProductDetailsActivity;
import com.jalrevo.view.activity.ApplySelectStoreActivity;
import com.jalrevo.view.activity.DeleteProductActivity;
import com.jalrevo.view.activity.ScanStockProductListResultActivity;
import com.jalrevo.view.activity.SelectClerkActivity;
import com.jalrevo.view.activity.SelectProductActivityV3;
import com.jalrevo.view.activity.SerialNumProDetailsActivity;
import com.jalrevo.view.activity.StockProductColorSizeActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.ProductRepertoryDialog2;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 库存调整其他界面
 */
public class StockAdjustOtherActivity extends YunBaseActivity implements StockAdjustProductAdapter
        .OnProductCountChangeListener {


    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.cl_bill_detail)
    ConstraintLayout clBillDetail;
    @BindView(R.id.employer_text)
    TextView employer_text;
    @BindView(R.id.tv_Employer)
    TextView tv_Employer;
    @BindView(R.id.ll_Employer)
    LinearLayout llEmployer;
    @BindView(R.id.cl_bill_modify)
    ConstraintLayout clBillModify;
    @BindView(R.id.view_intro)
    View viewIntro;
    @BindView(R.id.tv_intro_text)
    TextView tvIntroText;
    @BindView(R.id.tv_intro_name)
    TextView tvIntroName;
    @BindView(R.id.iv_intro_text)
    ImageView ivIntroText;
    @BindView(R.id.view_store)
    View viewStore;
    @BindView(R.id.tv_store_text)
    TextView tvStoreText;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_store_text)
    ImageView ivStoreText;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    /**
     * 审核成功的小票单号
     */
    private String billNo;

    /**
     * Request codes for screens started for a result. onActivityResult acts only when both a
     * request code and the launched screen's own result code match, and only when a result Intent
     * is present.
     */
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 66;
    private static final int SCAN_PRODUCT_REQUEST_CODE = 44;
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 55;
    public static final int SELECT_CLERK_REQUEST_CODE = 22;
    public static final int EDIT_PRODUCT_REQUEST_CODE = 33;
    public static final int SELECT_STORE_REQUEST_CODE = 77;
    public static final String BEAN = "bean";
    /**
     * The serial-number screen is opened with this code from the row callback, from the scan list
     * pick and from setOneProduct. isScanTo tells the result handler whether to merge the returned
     * list or replace the adapter's list with it.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    /**
     * Holds the bill's product rows. getList feeds the emptiness checks, the delete screen and the
     * printed receipt. getListV2 feeds the totals, the quantity checks and the detail JSON sent to
     * the server.
     */
    private StockAdjustProductAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Handler id and name come either from the loaded bill or from the clerk picker. Both are sent
     * as they are with add and update, so they are null when no handler was chosen.
     */
    private String handlerId;
    private String handlerName;
    private String storeName;
    /**
     * The store id is kept as a string because every request and launched screen takes it that
     * way. It comes from the loaded bill's bsid in edit mode, from the current store otherwise,
     * and from setStoreInfo after a store change.
     */
    private String storeId;
    /**
     * When true, getProductList builds each loaded line's cscodeflag from barcode + colour id +
     * size id, using "00" for an empty part. For example, barcode "A1", no colour and size "03"
     * gives "A10003".
     */
    private boolean colorSizeVersionFlag;
    /**
     * 门店库存可减为0的标识
     * 1：允许负库存  2：差异负库存同样提示    3：不允许负库存出库
     */
    private String stockNoMuchFlag;
    /**
     * 销售时负库存是否允许销售 1：允许 2：不允许
     */
    private String stockOverStockPerSale;
    /**
     * Read from the "billNterUse" preference with a default of "0". handlerSelectProductResult
     * uses it to decide what happens to a duplicate: "0" asks, "3" always appends as a new row,
     * "1" adds the quantities, and any other value overwrites the quantity.
     */
    private String tipsType;
    /**
     * outtype and outflag describe the same direction and must change together. "1" pairs with 1
     * (outbound) and "2" pairs with -1 (inbound). selectOther and setBillInfo set both.
     */
    private String outtype = "1";//1-出库    	2-入库
    private int outflag = 1;//1-代表出库，-1代表入库
    /**
     * Scanner mode from ToolsUtils. Any value other than the camera mode shows the hidden scan
     * field. The laser mode also swaps the scan icon for manual selection.
     */
    private String gunScanType;
    /**
     * Raised when an audit starts in hasPermissionCheck. It is lowered on every failure, cancel
     * and close path of the save, audit and print chain.
     */
    private boolean isRunning;
    /**
     * Rebuilt by every getSerialList call. onStop writes it to preferences under "SerialNumber".
     */
    List<SerialNoBean> serialNoBeanList;
    private boolean isStock = false;
    /**
     * Set to true only when a scanned single product needs serial numbers, and set to false when a
     * list row opens the serial screen. The serial result handler merges the returned list when it
     * is true and replaces the whole list when it is false.
     */
    private boolean isScanTo = false;//是否是扫码进入
    /**
     * The bill type value and its short name are passed to the serial-number and product detail
     * screens. addBill and updateBill send the same type as the literal "4".
     */
    private int billtype = 4;
    private String billtypename = "kctz";

    /**
     * Adapter callback fired after a row's quantity changes. A serial-tracked row (snflag 1) with
     * serial selling switched on (preference "SNGFLAG" equal to "1") opens the serial screen with
     * the full list and the row position instead of retotalling. isScanTo is cleared first, so the
     * result replaces the list. Every other case only refreshes the totals.
     */
    @Override
    public void countChange(int position, ProductResultBean bean, int snflag) {
        if (snflag == 1) {
            if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = false;
                SerialNumProDetailsActivity.startActivityForResult(StockAdjustOtherActivity.this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, position, 0, bean, adapter.getList(), outtype, false,storeId);
            } else {
                countChange();
            }
        } else {
            countChange();
        }

    }

    /**
     * Opens the row's detail editor. The edited bean comes back through
     * AdjustProductDetailsActivity.PRODUCT_REQUEST_CODE in onActivityResult.
     */
    @Override
    public void itemOnClick(int position, ProductResultBean bean) {
        AdjustProductDetailsActivity.startActivity(StockAdjustOtherActivity.this, bean, position, adapter.getList(), billtype,storeId);
    }

    /**
     * 商品数量变化的时候，进行总计的计算
     */
    private void countChange() {
        // The badge shows the number of rows while the total adds up qty across them. For example,
        // rows with qty 2 and 1.5 show badge "2" and "合计：3.5", formatted by UIUtils.getNumDecimal.
        // An empty or null list hides the badge and shows a zero total.
        List<ProductResultBean> list = adapter.getListV2();
        double NumberTotal = 0;
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                NumberTotal = NumberTotal + bean.getQty();
            }
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText("" + list.size());
            tvShoppingCarTotal.setText("合计：" + UIUtils.getNumDecimal(NumberTotal));
        } else {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("合计：" + UIUtils.getNumDecimal(0));
        }
    }

    /**
     * Single click dispatcher. The store and handler rows each respond on both the text and the
     * icon. The right title action saves without auditing, tv_check starts the audit and
     * ll_Employer opens the outbound/inbound picker.
     */
    @OnClick({R.id.backImageView, R.id.iv_scan, R.id.iv_shopping_car, R.id.tv_check, R.id.tv_input, R.id.ll_Employer, R.id.tv_intro_name, R.id.iv_intro_text,
            R.id.tv_store_name, R.id.iv_store_text, R.id.rightFunction1TextView})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.iv_store_text:
            case R.id.tv_store_name:
                clickStore();
                break;
            case R.id.iv_shopping_car:
                clickDelete();
                break;
            case R.id.iv_intro_text:
            case R.id.tv_intro_name:
                clickSaleName();
                break;
            case R.id.tv_check:
                clickCheck();
                break;
            case R.id.tv_input:
                clickInputGoods();
                break;
            case R.id.rightFunction1TextView:
                //保存
                clickSave();
                break;
            case R.id.ll_Employer:
                //选择出入库
                selectOther();
                break;
                default:break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in it.
        setContentView(R.layout.activity_stock_adjust_update);

        ButterKnife.bind(this);
        // Registered before anything else loads, so colour/size events posted while this screen is
        // alive reach onDataSynEvent. onDestroy unregisters.
        registerEvent();
        // Must run before initViews, which decides between edit mode and new-bill mode by checking
        // stockAdjustBean.
        initIntentData();
        initViews();
        // The adapter is created here, after initViews may already have started getProductList.
        // The request's result is delivered later on the main thread, after onCreate returns, so
        // the adapter exists by then.
        initRecycler();
        initData();
    }

    /**
     * Receives the colour/size selection at high priority on the main thread. Only type 0 events
     * are handled. Each item's base stock (nullkcqty) is taken from batchqty, items with qty 0 are
     * dropped, and the rest are merged as single-model items. For example, three sizes picked with
     * qty 2, 0 and 1 add two rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent event1 = (CloseColorSizeEvent) event;
            if (event1.getType() == 0) {//商品列表弹框选择
                List<ProductResultBean> list = event1.getList();
                if (list != null && list.size() > 0) {
                    Iterator<ProductResultBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ProductResultBean next = iterator.next();
                        next.setNullkcqty(next.getBatchqty());
                        if (next.getQty() == 0) {
                            iterator.remove();
                        }
                    }
                    if (list.size() > 0) {
                        handlerSelectProductResult(list, true, false, true, false);
                    }
                }
            }
        }
    }

    @Override
    protected void onStop() {
        // The stored serial list is always removed first and written back only when getSerialList
        // finds serial entries, so a bill without serials leaves no stale "SerialNumber" value
        // behind.
        super.onStop();
        //先清除sp里的数据
        SharedPreferencesUtils.remove(this, "SerialNumber");
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the stored serial list whenever the screen closes, including the back, save and
        // audit exits.
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent in onCreate, so the destroyed screen receives no more events.
        EventBus.getDefault().unregister(this);
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * 进入详情页面
     */
    public static void startCurrActivity(YunBaseActivity activity, StockAdjustBean bean) {
        // Passing a bill under the BEAN key opens the screen in edit mode. Without that extra
        // stockAdjustBean stays null, and the screen creates a new bill in the current store.
        Intent intent = new Intent(activity, StockAdjustOtherActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }


    /**
     * 单据数据
     */
    private StockAdjustBean stockAdjustBean;

    private void initIntentData() {
        // Local negative-stock setting, read from "HtOverStockPerSale" with a default of "".
        // checkisStock compares it with "" and "1". initData reads the same key into
        // stockNoMuchFlag for the check made before the audit.
        stockOverStockPerSale = (String) SharedPreferencesUtils.get("HtOverStockPerSale", "");
        if (getIntent() != null) {
            // Null when the screen was opened without a bill, which selects new-bill mode.
            stockAdjustBean = (StockAdjustBean) getIntent().getSerializableExtra(BEAN);
        }
    }

    private void initViews() {
        colorSizeVersionFlag = ToolsUtils.isColorSizeVersion();
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
        initUI();
        // The default label matches the default outtype "1" (outbound). setBillInfo and
        // selectOther change it later.
        tv_Employer.setText("出库");
        // In edit mode the store, handler, remark and direction come from the bill and its lines
        // are fetched from the server. Otherwise the current store from SpHelpUtils is used.
        if (stockAdjustBean != null) {
            //门店，经办人，备注信息
            setBillInfo();
            getProductList();
        } else {
            storeName = SpHelpUtils.getCurrentStoreName();
            storeId = SpHelpUtils.getCurrentStoreSid();
            tvStoreName.setText(storeName);
        }
        llEmployer.setVisibility(View.VISIBLE);
        employer_text.setHint("出入库");

    }

    private void initRecycler() {
        //初始化adapter
        adapter = new StockAdjustProductAdapter(this, null, 1);
        //设置布局管理器
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Lets rows be swiped open, which the adapter's swipe position highlighting relies on.
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        //设置间距
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0)));
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.setAdapter(adapter);
        // Routes the adapter's quantity and click callbacks to countChange(int, …) and
        // itemOnClick.
        adapter.setOnProductCountChangeListener(this);
    }

    private void initData() {
        // Same preference as stockOverStockPerSale. clickCheck reads it: "1" skips the check, "2"
        // warns and "3" blocks outbound lines that lack stock.
        stockNoMuchFlag = (String) SharedPreferencesUtils.get("HtOverStockPerSale", "");
    }

    private void initUI() {

        titleTextView.setText("出入库");
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setVisibility(View.GONE);
        tvPresent.setVisibility(View.GONE);
        tvSend.setText("出库");

        //经办人和门店问题
        tvStoreText.setText("出入库门店");
        // Only the head store may change the store. Other stores see the row greyed out, and
        // clickStore returns at once for them.
        if (!ToolsUtils.isHeadStore()) {
            tvStoreText.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
            tvStoreName.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
            ivStoreText.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
        }

        gunScanType = ToolsUtils.getGunScanTypeNew();
        // Any non-camera scanner types into the hidden etScan field, so that field is shown and
        // given focus. dispatchKeyEvent then reads it on Enter or F2.
        if (!"摄像头".equals(gunScanType)) {
            etScan.setVisibility(View.VISIBLE);
            // In laser mode the scan icon opens manual selection (see clickScan) and the separate
            // input button is hidden.
            if ("iScan激光扫码".equals(gunScanType)) {
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
            getFocus();
        }
    }

    private void setBillInfo() {
        //门店不能修改了
        getStoreName(stockAdjustBean.getBsid());
        storeId = stockAdjustBean.getBsid() + "";

        if (stockAdjustBean.getHandlerid() != null) {
            handlerId = stockAdjustBean.getHandlerid() + "";
        }

        // The handler name is copied only when the bill has a handler id.
        if (stockAdjustBean.getHandlerid() != null) {
            handlerName = stockAdjustBean.getHandlername() + "";
            tvIntroName.setText(handlerName);
        }
        // A bill's direction "2" (inbound) also switches outflag to -1. "1" keeps outflag at its
        // default of 1.
        outtype = stockAdjustBean.getOuttype() + "";
        if ("1".equals(outtype)) {
            tv_Employer.setText("出库");
        } else if ("2".equals(outtype)) {
            tv_Employer.setText("入库");
            tvSend.setText("入库");
            outflag = -1;
        }
        if (stockAdjustBean.getRemark() != null) {
            etMark.setText(stockAdjustBean.getRemark() + "");
        }
        // Keeps the remark field from holding focus after its text is filled in.
        etMark.clearFocus();
    }

    private void getProductList() {
        showCustomDialog("获取调整单详情中...");
        // Fetches the saved lines by bill id and store id. bindUntilEvent(DESTROY) drops the
        // result if the screen is destroyed first.
        RetrofitApi.getApi().getStockAdjustBillsDetail(stockAdjustBean.getBillid(), stockAdjustBean.getBsid()
                + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataListBean<ProductResultBean>>
                        bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<ProductResultBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<ProductResultBean> response) {
                        if (response != null && response.getRetcode() == 0) {
                            List<ProductResultBean> list = response.getData();
                            if (list != null && list.size() > 0) {
                                for (ProductResultBean bean : list) {
                                    if (colorSizeVersionFlag) {
                                        // Rebuilds the duplicate key for colour/size lines. For
                                        // example, barcode "B2" with colour "01" and size "05"
                                        // gives "B20105".
                                        bean.setCscodeflag(bean.getBarcode() + (TextUtils.isEmpty(bean.getColorid()) ? "00" : bean.getColorid())
                                                + (TextUtils.isEmpty(bean.getSizeid()) ? "00" : bean.getSizeid()));
                                    }
                                    // The line's stock at load time becomes the base that
                                    // modifyqty and the stock checks are computed from.
                                    bean.setNullkcqty(bean.getStockqty());
                                    bean.setSize(bean.getSizep());
                                }

                                // An empty or missing list leaves the adapter empty. The loading
                                // dialog is dismissed on every success or failure path.
                                adapter.setData(list);
                                countChange();
                            }
                        } else {
                            ToastUtils.showMessage("获取调整单详情失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取调整单详情失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void getFocus() {
        // Clears the field before focusing it, so the next gun scan doesn't append to the previous
        // code.
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    private void getStoreName(int bsid) {
        // Runs the database lookup on the IO thread and reports back on the main thread. The first
        // matching store sets the name. An empty result or a failure leaves the label unchanged.
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) e -> {
            e.onNext(StoreDaoHelper.queryById(bsid + ""));
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<StoreBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {

                    @Override
                    public void onSuccess(List<StoreBean> storeBeanList) {
                        if (storeBeanList != null && storeBeanList.size() > 0) {
                            StoreBean bean = storeBeanList.get(0);
                            if (bean != null) {
                                storeName = bean.getName();
                                tvStoreName.setText(storeName);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }


    /**
     * 点击返回的时候，询问是否返回
     */
    private void sureBack() {
        // Leaves at once when there are no rows. Otherwise it asks before discarding the unsaved
        // lines.
        if (adapter == null || adapter.getList() == null || adapter.getList().size() <= 0) {
            finish();
        } else {
            new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void bean) {
                    finish();
                }

                @Override
                public void cancel() {

                }
            }).show();
        }
    }

    /**
     * 开单门店
     */
    private void clickStore() {
        //不是总店
        if (!ToolsUtils.isHeadStore()) {
            return;
        }
        //修改的时候不能修改门店
        if (stockAdjustBean != null) {
            ToastUtils.showMessage("不允许更换门店");
            return;
        }
        //有已选商品的情况下
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(mContext, "更换门店将清空已选商品，是否确定更换？", "确定", "", new SureCancelCallBack<Void>() {

                @Override
                public void sure(Void aVoid) {
                    // The list is cleared before the store picker opens, so it stays cleared even
                    // if no store is then chosen.
                    adapter.clear();
                    ApplySelectStoreActivity.startActivityForResult(StockAdjustOtherActivity.this, SELECT_STORE_REQUEST_CODE, 0);
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else {
            ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 0);
        }
    }

    /**
     * 点击经办人或者领用人名称的时候
     */
    private void clickSaleName() {
        // The chosen clerk comes back through SELECT_CLERK_REQUEST_CODE and sets both handlerId
        // and handlerName.
        SelectClerkActivity.startActivityForResult(StockAdjustOtherActivity.this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, SELECT_CLERK_REQUEST_CODE, storeId);
    }

    /**
     * 删除商品
     */
    private void clickDelete() {
        // The list goes to the delete screen through a static setter instead of Intent extras.
        // onActivityResult resets that static to null once the edited list comes back.
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            DeleteProductActivity.setDataList(adapter.getList());
            DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
        } else {
            ToastUtils.showMessage("请先选择商品");
        }
    }

    private void clickScan() {
        // Laser mode opens manual product selection. Otherwise the camera capture screen opens,
        // and its code comes back with result code 0x0003 under "SCAN_RESULT".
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
     * 保存
     */
    private void clickSave() {
        //没网不允许操作
        if (!NetworkUtils.isNetworkUseful()) {
            // Saving requires the network, at least one row and every row's qty above zero. A row
            // with qty 0 or less stops the save with a message.
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        //没用已选商品  不允许保存
        if (adapter == null) {
            ToastUtils.showMessage("请选择商品");
            return;
        }
        //没用已选商品  不允许保存
        List<ProductResultBean> list = adapter.getList();
        if (list == null || list.size() <= 0) {
            ToastUtils.showMessage("请选择商品");
            return;
        }
        List<ProductResultBean> list1 = adapter.getListV2();
        for (ProductResultBean bean : list1) {
            if (bean.getQty() <= 0) {
                ToastUtils.showMessage("存在数量为0或小于0的商品,请检查输入的数量");
                return;
            }
        }

        // Saves without auditing. This path makes no audit-permission request. Only the new-bill
        // branch of toCheck asks for the create permission.
        toCheck(false);
    }

    /**
     * 点击审核
     */
    private void clickCheck() {
        //没网不允许操作
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        // Drops a second tap within 500 ms, so the audit chain starts only once per tap.
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        //没用已选商品  不允许保存
        if (adapter == null) {
            ToastUtils.showMessage("请选择商品");
            return;
        }
        //没用已选商品  不允许保存
        List<ProductResultBean> list = adapter.getList();
        if (list == null || list.size() <= 0) {
            ToastUtils.showMessage("请选择商品");
            return;
        }
        List<ProductResultBean> list1 = adapter.getListV2();
        for (ProductResultBean bean : list1) {
            if (bean.getQty() <= 0) {
                ToastUtils.showMessage("存在数量为0或小于0的商品,请检查输入的数量");
                return;
            }
        }
        //判断是否可以负库存销售
        if ("1".equals(outtype)) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                ProductResultBean bean = adapter.getList().get(i);
                // Mode "1" allows negative stock, so nothing is checked. Any unlisted mode also
                // passes every line.
                if ("1".equals(stockNoMuchFlag)) {
                    //允许负库存，不校验
                } else if ("2".equals(stockNoMuchFlag)) {
                    if (StringUtils.isNotBlank(bean.getBatchno())) {
                        if (bean.getNullkcqty() - bean.getQty() < 0) {
                            if (bean.getColorsizeflag() != 0) {
                                ToastUtils.showMessage(bean.getName() + "(" + ToolsUtils.setTextViewContent(bean
                                        .getColorname()) + ToolsUtils.setTextViewContent(bean
                                        .getSizename()) + ")库存不足");
                            } else {
                                ToastUtils.showMessage(bean.getName() + "库存不足");
                            }
                        }
                    } else {
                        if (bean.getBatchqty() - bean.getQty() < 0) {
                            if (bean.getColorsizeflag() != 0) {
                                ToastUtils.showMessage(bean.getName() + "(" + ToolsUtils.setTextViewContent(bean
                                        .getColorname()) + ToolsUtils.setTextViewContent(bean
                                        .getSizename()) + ")库存不足");
                            } else {
                                ToastUtils.showMessage(bean.getName() + "库存不足");
                            }
                        }
                    }
                } else if ("3".equals(stockNoMuchFlag)) {
                    if (StringUtils.isNotBlank(bean.getBatchno())) {
                        if (bean.getNullkcqty() - bean.getQty() < 0) {
                            if (bean.getColorsizeflag() != 0) {
                                ToastUtils.showMessage(bean.getName() + "(" + ToolsUtils.setTextViewContent(bean
                                        .getColorname()) + ToolsUtils.setTextViewContent(bean
                                        .getSizename()) + ")库存不足,不允许出库");
                            } else {
                                ToastUtils.showMessage("[" + bean.getName() + "]库存不足,不允许出库");
                            }
                            //滑动到不足的商品界面并高亮显示
                            manager.scrollToPosition(i);
                            adapter.setSwipePosition(i);
                            dismissCustomDialog();
                            return;
                        }
                    } else {
                        if (bean.getBatchqty() - bean.getQty() < 0) {
                            if (bean.getColorsizeflag() != 0) {
                                ToastUtils.showMessage(bean.getName() + "(" + ToolsUtils.setTextViewContent(bean
                                        .getColorname()) + ToolsUtils.setTextViewContent(bean
                                        .getSizename()) + ")库存不足,不允许出库");
                            } else {
                                ToastUtils.showMessage("[" + bean.getName() + "]库存不足,不允许出库");
                            }
                            //滑动到不足的商品界面并高亮显示
                            manager.scrollToPosition(i);
                            adapter.setSwipePosition(i);
                            dismissCustomDialog();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when no line stopped the check. The audit then needs its own permission
        // before saving.
        hasPermissionCheck();
    }


    /**
     * 审核权限判断
     */
    private void hasPermissionCheck() {
        //调用审核判断  权限
        isRunning = true;
        // The permission callback answers "0" for allowed and "1" for denied. Any other answer is
        // treated as a failed lookup. Only "0" continues, to toCheck(true).
        AuthPermissionsUtils.getAuthPermission(this, "050405", new SureCancelCallBack<String>() {
            @Override
            public void sure(String string) {
                if ("0".equals(string)) {
                    toCheck(true);
                } else if ("1".equals(string)) {
                    dismissCustomDialog();
                    isRunning = false;
                    ToastUtils.showMessage(StockAdjustOtherActivity.this, "无此权限");
                } else {
                    dismissCustomDialog();
                    isRunning = false;
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {
                isRunning = false;
            }
        });
    }

    /**
     * 去审核   因为审核需要保存数据后返回id   在进入审核。所以保存和审核是一个通道
     */
    private void toCheck(boolean needCheck) {
        // A new bill is created (after the create-permission check). An existing bill is updated
        // in place. Either way needCheck decides whether the audit follows the save.
        if (stockAdjustBean == null) {
            AddPermissionCheck(needCheck);
        } else {
            updateBill(needCheck);
        }
    }

    /**
     * 保存判断权限
     */
    private void AddPermissionCheck(boolean needCheck) {
        //调用审核判断  权限
        AuthPermissionsUtils.getAuthPermission(this, "050401", new
                SureCancelCallBack<String>() {
                    @Override
                    public void sure(String string) {
                        if ("0".equals(string)) {
                            //可开单  这个地方需要判断是否是只有开单人或者是管理员
                            if (getCanEnterFlag()) {
                                addBill(needCheck);
                            } else {
                                ToastUtils.showMessage(StockAdjustOtherActivity.this, "无此权限");
                            }
                        } else if ("1".equals(string)) {
                            ToastUtils.showMessage(StockAdjustOtherActivity.this, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }


    /**
     * 根据角色获取进入详情后  可以进行的操作
     */
    private boolean getCanEnterFlag() {
        //当前角色
        boolean flag = true;
        // Cashier roles are refused. All other roles pass.
        if (ToolsUtils.isCashMan()) {//收银员，不可进入
            ToastUtils.showMessage("无此权限");
            flag = false;
        }
        return flag;
    }

    /**
     * 保存数据
     */
    private void addBill(boolean needCheck) {
        // The same dialog text serves both the save and the audit, chosen by needCheck.
        showCustomDialog(needCheck ? "审核中..." : "保存中...");
        // The server receives the user, the trimmed remark, the store, type "4", the handler, the
        // line JSON from getDetailList, outflag as text, outtype, two null arguments and the
        // serial JSON, which is null when there are no serials.
        RetrofitApi.getApi().addStockAdjustBills(SpHelpUtils.getUserName(),
                SpHelpUtils.getUserId(), etMark.getText().toString().trim(),
                storeId, "4", handlerId, handlerName, getDetailList(), outflag + "", outtype, null, null,
                getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                        // ResponseBodyUtils turns the raw body into the typed result and is given
                        // the failure text matching needCheck. A null return sends the code to the
                        // branch that only dismisses the dialog.
                        RootDataBean<SaveBillsBean> response = (RootDataBean<SaveBillsBean>) ResponseBodyUtils.disposeResponseBody(responseBody, new
                                TypeToken<RootDataBean<SaveBillsBean>>() {
                                }.getType(), needCheck ? "审核失败,请稍后重试" : "保存失败,请稍后重试", true);

                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                //审核
                                if (needCheck) {
                                    //成功后的小票单号
                                    SaveBillsBean data = response.getData();
                                    // The new bill number is kept for the printed receipt before
                                    // the audit starts.
                                    billNo = data.getBillno();
                                    checkBill(data.getBillid(), data);
                                } else {
                                    isRunning = false;
                                    ToastUtils.showMessage("保存成功");
                                    dismissCustomDialog();
                                    // A plain save goes back to the main screen and closes this
                                    // one, so the user can't save the same new bill twice from
                                    // here.
                                    YunMainActivity.startActivity(StockAdjustOtherActivity.this);
                                    finish();
                                }
                            } else {
                                isRunning = false;
                                ToastUtils.showMessage(response.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            isRunning = false;
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        isRunning = false;
                        if (needCheck) {
                            ToastUtils.showMessage("审核失败,请稍后重试");
                        } else {
                            ToastUtils.showMessage("保存失败,请稍后重试");
                        }

                    }
                });
    }

    /**
     * 修改调整单
     */
    private void updateBill(boolean needCheck) {
        showCustomDialog(needCheck ? "审核中..." : "保存中...");
        // Logs the rows being sent, as JSON.
        LogUtils.e(TAG + "修改" + new Gson().toJson(adapter.getList()));
        // Same arguments as addBill plus the existing bill number and id, which the server uses to
        // update that bill.
        RetrofitApi.getApi().updateStockAdjustBills(SpHelpUtils.getUserName(), SpHelpUtils.getUserId(),
                etMark.getText().toString().trim(), storeId, "4", handlerId, handlerName,
                getDetailList(), outflag + "", stockAdjustBean.getBillno(), stockAdjustBean.getBillid(), outtype, null, null
               , getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                        RootDataBean<SaveBillsBean> response = (RootDataBean<SaveBillsBean>) ResponseBodyUtils.disposeResponseBody(responseBody, new
                                TypeToken<RootDataBean<SaveBillsBean>>() {
                                }.getType(), needCheck ? "审核失败,请稍后重试" : "保存失败,请稍后重试", true);

                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                if (needCheck) {
                                    //成功后的小票单号
                                    SaveBillsBean data = response.getData();
                                    if (data != null) {
                                        // For an update, the receipt uses the existing bill's
                                        // number. The audit uses the bill id returned in the
                                        // response.
                                        billNo = stockAdjustBean.getBillno();
                                        checkBill(data.getBillid(), data);
                                    } else {
                                        isRunning = false;
                                    }
                                } else {
                                    ToastUtils.showMessage("保存成功");
                                    dismissCustomDialog();
                                    YunMainActivity.startActivity(StockAdjustOtherActivity.this);
                                    finish();
                                }
                            } else {
                                isRunning = false;
                                ToastUtils.showMessage(response.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            isRunning = false;
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        isRunning = false;
                        dismissCustomDialog();
                        // A timeout gets the network message. Other failures get the message
                        // matching needCheck.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        } else {
                            if (needCheck) {
                                ToastUtils.showMessage("审核失败,请稍后重试");
                            } else {
                                ToastUtils.showMessage("保存失败,请稍后重试");
                            }
                        }
                    }
                });
    }

    /**
     * Flattens every row's serial entries into one list. Each entry records the serial, the row's
     * identifiers, its remark, the present flag and the current time as yyyy-MM-dd HH:mm:ss. For
     * example, rows with two serials and no serials give a two-entry JSON array. With no entries
     * it returns null, so requests send no serial data. Each row's getSnitemsList must be
     * non-null.
     */
    private String getSerialList() {
        //判断序列号销售标识
        List<ProductResultBean> list = adapter.getList();
        // Replaces the field on every call, so onStop always writes the latest rows' serials.
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean22 : list) {
                if (productResultBean22.getSnitemsList().size() > 0) {
                    for (SnitemsBean bean2 : productResultBean22.getSnitemsList()) {
                        SerialNoBean serialNoBean = new SerialNoBean(bean2.getSerialno(), productResultBean22
                                .getSid(), productResultBean22.getSpid(), productResultBean22.getId(), bean2.getRemark(), TimeUtils
                                .getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss),
                                productResultBean22
                                        .getProductid(), bean2.getPresentflag());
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
     * 审核某个单据
     */
    private void checkBill(String billId, SaveBillsBean data) {
        // Audits the saved bill by id and store. A null data part in the response means the audit
        // passed and printing follows. Any package warning rejects the audit. Stock warnings lead
        // to checkisStock. An empty warning list also goes on to printing.
        RetrofitApi.getApi().checkStockAdjustBills(billId, data.getBsid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<NotCareResultBean2>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean2>() {

                    @Override
                    public void onSuccess(NotCareResultBean2 response) {

                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                if (response.getData() == null) {
                                    //弹出打印小票提示
                                    canPrint(data);
                                } else {
                                    if (response.getData().getPackwarnlist().size() > 0) {
                                        ToastUtils.showMessage("单据存在大小包装商品不允许审核");
                                        dismissCustomDialog();
                                        return;
                                    }
                                    if (response.getData().getWarnlist().size() > 0) {
                                        boolean htovercheck = false;//库存不足时是否审核通过
                                        // Maps the server's negative-stock setting to the flag
                                        // sent with the second audit call. "1" and "2" pass it,
                                        // and "3" (like any other value) leaves it false.
                                        if (response.getData().getHtoverstockpersale().equals("1")) {
                                            htovercheck = true;//1：允许负库存 通过
                                        } else if (response.getData().getHtoverstockpersale().equals("2")) {
                                            htovercheck = true;//2：差异库存同样提示
                                        } else if (response.getData().getHtoverstockpersale().equals("3")) {
                                            htovercheck = false;//3：不允许负库存出库 不通过
                                        }
                                        checkisStock(billId, data, htovercheck);
                                    } else {
                                        //弹出打印小票提示
                                        canPrint(data);
                                    }
                                }
                            } else {
                                isRunning = false;
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            isRunning = false;
                            ToastUtils.showMessage("审核失败,请稍后重试");
                        }
                        // Dismissed after every response. When the audit passed, canPrint has
                        // already run by this point.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        isRunning = false;
                        ToastUtils.showMessage("审核失败,请稍后重试");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 判断负库存
     *
     * @param billId         单据id
     * @param saveBillsdata  数据
     * @param htovercheck  运行审核标识
     */
    private void checkisStock(String billId, SaveBillsBean saveBillsdata, boolean htovercheck) {
        //判断负库存
        List<ProductResultBean> oldLists = adapter.getListV2();
        List<ProductResultBean> productResultBeans = new ArrayList<>();
        for (ProductResultBean bean1 : oldLists) {
            if (CalcUtils.sub2(bean1.getNullkcqty(), bean1.getQty()) >= 0) {
                isStock = true;
            } else {
                isStock = false;
                productResultBeans.add(bean1);//负库存商品
            }
        }
        if (!stockOverStockPerSale.equals("")) {
            if (stockOverStockPerSale.equals("1")) {//系统配置 1可负库存
                newCheckBill(billId, saveBillsdata, htovercheck);
            } else {//系统配置 不可负库存
                if (productResultBeans.size() > 0) {
                    showRepertoryLeakDialog(productResultBeans, stockOverStockPerSale, billId,
                            saveBillsdata,  htovercheck);
                } else {
                    ToastUtils.showMessage("单据存在库存不足商品");
                }
            }
        }
    }

    /**
     * 负库存面板
     */
    private void showRepertoryLeakDialog(List<ProductResultBean> templist, String can_use_negative_stock,
                                         String billId, SaveBillsBean saveBillsdata,  boolean htovercheck) {
        //创建，显示负库存商品dialog
        new ProductRepertoryDialog2(this, templist, can_use_negative_stock, "1", new SureCancelCallBack<String>() {

            @Override
            public void sure(String s) {
                isRunning = false;
                if ("是".equals(s)) {//允许负库存  在此审核
                    newCheckBill(billId, saveBillsdata,htovercheck);
                }
            }

            @Override
            public void cancel() {
                //禁止负库存
                isRunning = false;
            }
        }).show();
    }

    /**
     * 审核某个单据
     */
    private void newCheckBill(String billId, SaveBillsBean data, boolean htovercheck) {
        // Audits again, sending the flag from checkBill's mapping. Success leads to the print
        // step. Failures show the server message or a generic message.
        RetrofitApi.getApi().newCheckStockAdjustBills(billId, data.getBsid(), htovercheck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<NotCareResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {

                    @Override
                    public void onSuccess(NotCareResultBean response) {

                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                //弹出打印小票提示
                                canPrint(data);
                            } else {
                                isRunning = false;
                                ToastUtils.showMessage(response.getRetmsg());
                                // Debug log of the server's failure message.
                                Log.d("LJF","response.getRetmsg()>>"+response.getRetmsg());
                            }
                        } else {
                            isRunning = false;
                            ToastUtils.showMessage("审核失败,请稍后重试");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        isRunning = false;
                        ToastUtils.showMessage("审核失败,请稍后重试");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Updates the adapter's own beans before serialising them. The stock sent is the base stock,
     * the sale price is the sell price and each line carries the bill's outflag. amt is costamt ×
     * modifyqty, for example 2.5 × 4 = 10.
     */
    private String getDetailList() {
        List<ProductResultBean> oldLists = adapter.getListV2();
        for (ProductResultBean bean : oldLists) {
            bean.setStockqty(bean.getNullkcqty());
            bean.setSaleprice(bean.getSellprice());
            bean.setAmt(bean.getCostamt() * bean.getModifyqty());
            bean.setOutflag(outflag);
        }
        return new Gson().toJson(oldLists);
    }

    /**
     * 输入商品
     */
    private void clickInputGoods() {
        // The picked products come back through a shared large-data holder rather than the Intent,
        // under SELECT_PRODUCT_REQUEST_CODE2. The direction is passed as well, so the picker knows
        // whether the bill is outbound or inbound.
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_STOCK_ADJUST,
                SELECT_PRODUCT_REQUEST_CODE2, null, storeId, 0, 0, 4, outtype);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive without an Intent are ignored, including those from screens closed
        // with back.
        if (null != data) {
            //选择了员工
            if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
                // The picked clerk becomes both the displayed and the submitted handler.
                ClerkBean bean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
                tvIntroName.setText(bean.getName());
                handlerId = bean.getUserid() + "";
                handlerName = bean.getName();
            } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {//删除商品
                List<ProductResultBean> list = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                adapter.setData(list);
                // Clears the static list that clickDelete handed over, once the edited list has
                // replaced the rows.
                DeleteProductActivity.setDataList(null);
                countChange();
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 0x0003) {
                //商品详情
                String scanResult_stockfilter = data.getStringExtra("SCAN_RESULT");
                getProductFromAll(scanResult_stockfilter, false);
            } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanStockProductListResultActivity.RESULT_CODE) {//返回商品详情
                // One product picked from several search matches. A serial-tracked product with
                // serial selling on goes to the serial screen as a one-item list. Otherwise the
                // scan input setting decides whether to ask for the quantity or to use the bean's
                // own qty.
                ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("product_bean");
                if (bean != null) {
                    List<ProductResultBean> newlists = new ArrayList<>();
                    newlists.add(bean);
                    //判断序列号销售标识
                    if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                        if (bean.getSnflag() == 1) {
                            SerialNumProDetailsActivity.startActivityForResult(StockAdjustOtherActivity.this, SERIAL_NUMBERS_REQUEST_CODE,
                                    billtypename, billtype, 0, 0, bean, newlists, null, true, storeId);
                        } else {
                            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                                ChangeProductCountDialog dialog = new ChangeProductCountDialog(StockAdjustOtherActivity.this, 0d, bean.getName(), true, "", true, count -> {
                                    // The entered count becomes qty, and the resulting stock is
                                    // recomputed from the base. For example, a base of 10 and a
                                    // count of 3 gives 7 when outbound and 13 when inbound.
                                    bean.setQty(count);
                                    if ("1".equals(outtype)) {
                                        bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
                                    } else if ("2".equals(outtype)) {
                                        bean.setModifyqty(CalcUtils.add2(bean.getNullkcqty(), bean.getQty()));
                                    }
                                    List<ProductResultBean> list = new ArrayList<>();
                                    list.add(bean);
                                    handlerSelectProductResult(list, true, false, true, true);
                                });
                                dialog.show();
                            } else {
                                List<ProductResultBean> list = new ArrayList<>();
                                list.add(bean);
                                handlerSelectProductResult(list, true, false, true, false);
                            }
                        }
                    } else {
                        if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                            ChangeProductCountDialog dialog = new ChangeProductCountDialog(StockAdjustOtherActivity.this, 0d, bean.getName(), true, "", true, count -> {
                                bean.setQty(count);
                                if ("1".equals(outtype)) {
                                    bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
                                } else if ("2".equals(outtype)) {
                                    bean.setModifyqty(CalcUtils.add2(bean.getNullkcqty(), bean.getQty()));
                                }
                                List<ProductResultBean> list = new ArrayList<>();
                                list.add(bean);
                                handlerSelectProductResult(list, true, false, true, true);
                            });
                            dialog.show();
                        } else {
                            List<ProductResultBean> list = new ArrayList<>();
                            list.add(bean);
                            handlerSelectProductResult(list, true, false, true, false);
                        }
                    }
                }

            } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE) {
                // Same handling as the colour/size event: the base stock comes from batchqty,
                // qty-0 items are dropped, and the rest merge as single-model items.
                List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
                if (list != null && list.size() > 0) {
                    Iterator<ProductResultBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ProductResultBean next = iterator.next();
                        next.setNullkcqty(next.getBatchqty());
                        if (next.getQty() == 0) {
                            iterator.remove();
                        }
                    }
                    if (list.size() > 0) {
                        handlerSelectProductResult(list, true, false, true, false);
                    }
                }
            } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                //选择门店
                StoreListResultBean store = (StoreListResultBean) data.getSerializableExtra("store_bean");
                // Stores whose custflag is 0 are refused. All others go through selectStoreResult.
                if (store.getCustflag() == 0) {
                    ToastUtils.showMessage("独立客户门店不允许选择");
                } else {
                    selectStoreResult(store);
                }
            } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {
                List<SnitemsBean> seriallist = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                List<ProductResultBean> lists = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                // Index of the row whose serials were edited. It defaults to 0 when the extra is
                // missing.
                int index = data.getIntExtra("position", 0);
                data.getIntExtra("count", 0);
                lists.get(index).setSnitemsList(seriallist);
                // The row's qty becomes the number of serials. presentqty counts the entries with
                // present flag 1 and is stored as text. For example, three serials with one
                // present give qty 3 and presentqty "1".
                lists.get(index).setQty(seriallist.size());
                int presentqty = 0;
                if (seriallist.size() > 0) {
                    for (SnitemsBean sn : seriallist) {
                        if (sn.getPresentflag() == 1) {
                            presentqty++;
                        }
                    }
                }
                lists.get(index).setPresentqty(presentqty + "");
                // After a scan, the returned list is merged like a new selection. Otherwise the
                // returned list, which was the full row list, replaces the adapter's rows.
                if (isScanTo) {
                    if (lists.size() > 0) {
                        handlerSelectProductResult(lists, false, false, true, false);
                    }
                } else {
                    adapter.setData(lists);
                }
                countChange();
            } else if (requestCode == AdjustProductDetailsActivity.PRODUCT_REQUEST_CODE && resultCode == AdjustProductDetailsActivity.PRODUCT_REQUEST_RESULT) {
                // The edited row is matched by productid. The loop doesn't break, so the last
                // matching row is the one replaced. The view then scrolls to that row and
                // highlights it.
                ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("StockTalkingProductBean_RESULT");
                if (bean != null) {
                    List<ProductResultBean> oldLists = adapter.getList();
                    if (oldLists.size() > 0) {
                        int position = 0;
                        for (int i = 0; i < oldLists.size(); i++) {
                            if (TextUtils.equals(oldLists.get(i).getProductid(), bean.getProductid())) {
                                position = i;
                            }
                        }
                        oldLists.set(position, bean);
                        rvApplyProduct.scrollToPosition(position);
                        adapter.setSwipePosition(position);
                        adapter.setData(oldLists);
                        countChange();
                    }
                }

            }
        }
    }

    private void selectStoreResult(StoreListResultBean store) {
        // Asks before switching only when the store really changes, the new store has product
        // configuration on (itemtypeconfig 1) and rows exist. Confirming clears the rows. Every
        // other case switches straight away and keeps the rows.
        if (!store.getName().equals(storeName) && store.getItemtypeconfig() == 1) {
            //已启用商品配置且有已选商品时提示
            List<ProductResultBean> lists = adapter.getList();
            if (lists != null && lists.size() > 0) {
                new TipsDialogV3(StockAdjustOtherActivity.this, R.mipmap.icon_wen, "消息提示", "检测到已启用商品配置，更换门店将会清空当前列表数据，是否继续？", 0, new
                        SureCancelCallBack<String>() {

                            @Override
                            public void sure(String str) {
                                adapter.clear();
                                countChange();
                                setStoreInfo(store);
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
            } else {//可以直接更换门店
                countChange();
                setStoreInfo(store);
            }
        } else {//可以直接更换门店
            countChange();
            setStoreInfo(store);
        }
    }

    /**
     * 设置门店信息
     *
     * @param store
     */
    private void setStoreInfo(StoreListResultBean store) {
        // Later searches, pickers and saves use the new store id.
        storeName = store.getName();
        storeId = store.getId() + "";
        tvStoreName.setText(storeName);
    }

    /**
     * @param scanResultId 扫码结果
     * @param continuous   是否连续扫码
     * @描述 从所有的商品里获取商品
     */
    private void getProductFromAll(String scanResultId, boolean continuous) {
        // BarcodeScaleUtils tries to read a scale barcode that carries its own quantity. On
        // success the search uses the embedded barcode and quantity. Otherwise the raw code is
        // searched with qty 1. continuous refocuses the hidden field for the next gun scan.
        ProductBean bean = BarcodeScaleUtils.handler(scanResultId, true);
        if (bean != null) {
            //蔬菜条码
            if (continuous) {//连续扫码
                getFocus();
            }
            ProductResultBean b = new ProductResultBean();
            BeanUtils.copyBean(bean, b);
            searchProduct(b.getBarcode(), continuous, b.getQty());
        } else {
            //普通扫码枪
            searchProduct(scanResultId, continuous, 1);
        }
    }

    /**
     * 查询商品
     */
    private void searchProduct(String scanResultId, boolean continuous, double qty) {
        showCustomDialog("查询商品中...");
        // Searches the code within the current store, sending the "COLOR_SIZE" preference, page 1
        // and page size 100.
        RetrofitApi.getApi()
                .searchProductV4(scanResultId,
                        SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                        null, 1,
                        100, "1", storeId, null, "2", null,
                        "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .compose(this.<SearchProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean searchProductRootBean) {
                        // The dialog is dismissed before the result is handled, because handling
                        // may open another dialog or screen.
                        dismissCustomDialog();
                        handlerResponse(searchProductRootBean, qty);
                        if (continuous) {//连续扫码
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询商品失败");
                        if (continuous) {//连续扫码
                            getFocus();
                        }
                    }
                });
    }

    /**
     * 处理商品 获取商品的数量
     *
     * @param response
     * @param qty      产品个数
     */
    private void handlerResponse(SearchProductRootBean response, double qty) {
        // A missing response or missing data shows one message and adds nothing.
        if (response == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean productResultBean = response.getData();
        if (productResultBean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        LogUtils.e("管理库存标识--->>>" + productResultBean.getStockflag());
        setProductQty(productResultBean, false, qty);
    }

    /**
     * 设置商品的数量
     *
     * @param productResultBean
     * @param canUseTransferQty
     * @param qty               商品的数量
     */
    private void setProductQty(ProductResultBean productResultBean, final boolean canUseTransferQty, double qty) {
        // A non-empty productid means the search matched one exact item. Otherwise the matches are
        // in getList: one match is handled directly, several open the list pick screen, and none
        // shows "未搜索到商品". With the "弹窗手动输入" setting, a quantity dialog starting at 0 comes first,
        // and the entered count replaces the scanned qty.
        if (!TextUtils.isEmpty(productResultBean.getProductid())) {
            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                ChangeProductCountDialog dialog = new ChangeProductCountDialog(StockAdjustOtherActivity.this, 0d,
                        productResultBean.getProductname(), false, "报损数量", true, count -> setCsCodeProduct(productResultBean,
                        canUseTransferQty, count));
                dialog.show();
            } else {
                setCsCodeProduct(productResultBean, canUseTransferQty, qty);
            }
        } else {
            List<ProductResultBean> list = productResultBean.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        ChangeProductCountDialog dialog = new ChangeProductCountDialog(StockAdjustOtherActivity.this, 0d,
                                list.get(0).getProductname(), false, "报损数量", true, count -> setOneProduct(canUseTransferQty,
                                list, count));
                        dialog.show();
                    } else {
                        setOneProduct(canUseTransferQty, list, qty);
                    }
                } else {
                    ScanStockProductListResultActivity.startActivityForResult(this, list, SCAN_PRODUCT_LIST_REQUEST_CODE);
                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        }
    }

    /**
     * 只有一个商品的时候，获取商品详细信息
     *
     * @param canUseTransferQty
     * @param list
     * @param qty
     */
    private void setOneProduct(boolean canUseTransferQty, List<ProductResultBean> list, double qty) {
        // A colour/size product opens the colour/size screen instead of being added here. Other
        // products get their duplicate key from cscode, or from ToolsUtils when cscode is blank,
        // then the scanned qty and the resulting stock.
        ProductResultBean bean = list.get(0);
        if (bean.getColorsizeflag() != 0) {//跳到颜色尺码选择页面
            StockProductColorSizeActivity.startActivity(StockAdjustOtherActivity.this, bean,
                    "", bean.getColorsizelist(), 5);
        } else {
            if (StringUtils.isBlank(bean.getCscode())) {
                //赋值颜色 尺码id
                ToolsUtils.setCsCodeflag(bean);
            } else {
                bean.setCscodeflag(bean.getCscode());
            }
            //赋值颜色 尺码id
            bean.setColorid(bean.getColorcode());
            bean.setSizeid(bean.getSizecode());
            bean.setQty(qty);
            if ("1".equals(outtype)) {
                bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
            } else if ("2".equals(outtype)) {
                bean.setModifyqty(CalcUtils.add2(bean.getNullkcqty(), bean.getQty()));
            }
            //判断序列号销售标识
            if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1) {
                isScanTo = true;
                SerialNumProDetailsActivity.startActivityForResult(StockAdjustOtherActivity.this, SERIAL_NUMBERS_REQUEST_CODE,
                        billtypename, billtype, 0, 0, bean, list, null, true, storeId);
            } else {
                //处理数据
                handlerSelectProductResult(list, false, false, true, canUseTransferQty);
            }
        }
    }

    /**
     * Builds the duplicate key (cscodeflag), copies the colour and size codes into their ids, sets
     * qty and the resulting stock, and merges the product as a one-item list with singleFlag true.
     */
    private void setCsCodeProduct(ProductResultBean productResultBean, final boolean canUseTransferQty, double qty) {
        //如果扫码后，组合方式没有颜色尺码 把颜色尺码和条码组合起来
        if (StringUtils.isBlank(productResultBean.getCscode())) {
            //赋值颜色 尺码id
            ToolsUtils.setCsCodeflag(productResultBean);
        } else {
            productResultBean.setCscodeflag(productResultBean.getCscode());
        }
        // Both branches make the same one-item merge. handlerSelectProductResult itself handles an
        // empty list.
        List<ProductResultBean> lists = adapter.getList();
        if (lists != null && lists.size() > 0) {
            //赋值颜色 尺码id
            productResultBean.setColorid(productResultBean.getColorcode());
            productResultBean.setSizeid(productResultBean.getSizecode());
            productResultBean.setQty(qty);
            if ("1".equals(outtype)) {
                productResultBean.setModifyqty(CalcUtils.sub2(productResultBean.getNullkcqty(), productResultBean.getQty()));
            } else if ("2".equals(outtype)) {
                productResultBean.setModifyqty(CalcUtils.add2(productResultBean.getNullkcqty(), productResultBean.getQty()));
            }
            List<ProductResultBean> resultBeans = new ArrayList<>();
            resultBeans.add(productResultBean);
            handlerSelectProductResult(resultBeans, true, false, true, canUseTransferQty);

        } else {
            //赋值颜色 尺码id
            productResultBean.setColorid(productResultBean.getColorcode());
            productResultBean.setSizeid(productResultBean.getSizecode());
            productResultBean.setQty(qty);
            if ("1".equals(outtype)) {
                productResultBean.setModifyqty(CalcUtils.sub2(productResultBean.getNullkcqty(), productResultBean.getQty()));
            } else if ("2".equals(outtype)) {
                productResultBean.setModifyqty(CalcUtils.add2(productResultBean.getNullkcqty(), productResultBean.getQty()));
            }
            List<ProductResultBean> resultBeans = new ArrayList<>();
            resultBeans.add(productResultBean);
            handlerSelectProductResult(resultBeans, true, false, true, canUseTransferQty);

        }
    }

    /**
     * 选中商品结果处理
     *
     * @param productResultBeanList 选中商品结果
     * @param singleFlag            单一型号商品
     * @param colorFlag             全部都是带颜色尺码的
     * @param scanFlag              扫码相关
     * @param canUseQty             是否需要弹窗确认数量
     */
    private void handlerSelectProductResult(List<ProductResultBean> productResultBeanList, final boolean singleFlag, final boolean colorFlag,
                                            final boolean scanFlag, boolean canUseQty) {
        //有相同商品
        List<ProductResultBean> oldLists = adapter.getList();

        // Mode "0" asks only when at least one incoming item duplicates an existing row. With no
        // duplicates the items are appended, and the view scrolls to and highlights the last row.
        if ("0".equals(tipsType)) {
            boolean flag = false;
            if (oldLists != null && oldLists.size() > 0) {
                for (ProductResultBean bean1 : oldLists) {
                    if (flag == true) {
                        break;
                    }
                    for (ProductResultBean bean2 : productResultBeanList) {
                        if (bean2.getCscodeflag().equals(bean1.getCscodeflag())) {
                            flag = true;
                            break;
                        }
                    }
                }
            }
            if (flag) {
                final List<String> tempList = new ArrayList<>();
                tempList.add("累加");
                tempList.add("覆盖原有数量");
                tempList.add("不累加不覆盖");
                //有相同商品，进行弹框选择
                OptionsPickerView pickerView = new OptionsPickerBuilder(StockAdjustOtherActivity.this, (options1, option2,
                                                                                                        options3, v) -> {
                    String type = tempList.get(options1);
                    if ("不累加不覆盖".equals(type)) {
                        //直接插入，并定位到最后一条
                        addAll(productResultBeanList, colorFlag, scanFlag, canUseQty);
                        countChange();
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        adapter.setSwipePosition(adapter.getList().size() - 1);
                    } else {
                        //累加数量
                        addOrPlace(productResultBeanList, "累加".equals(type), oldLists, colorFlag, scanFlag, canUseQty);
                    }
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                pickerView.setPicker(tempList);
                pickerView.show();
            } else {
                //都是没出现过的商品，直接插入，并定位到最后一条
                addAll(productResultBeanList, colorFlag, scanFlag, canUseQty);
                countChange();
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
        } else {
            if ("3".equals(tipsType)) {
                //直接插入，并定位到最后一条
                addAll(productResultBeanList, colorFlag, scanFlag, canUseQty);
                countChange();
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            } else {
                // Modes other than "0" and "3" never ask: "1" adds the quantities, and every other
                // value overwrites them.
                addOrPlace(productResultBeanList, "1".equals(tipsType), oldLists, colorFlag, scanFlag, canUseQty);
            }
        }
    }

    /**
     * For each existing row, the first matching incoming item is merged into it and removed from
     * the incoming list. Whatever incoming items are left are appended as new rows. The adapter's
     * own list is changed in place and then set back. For example, when adding, an existing qty of
     * 2 and an incoming 3 on an outbound bill with base 10 gives qty 5 and a resulting stock of 5.
     */
    private void addOrPlace(List<ProductResultBean> productResultBeanList, boolean add, List<ProductResultBean> oldLists, boolean colorFlag, boolean scanFlag, boolean canUseQty) {
        if (oldLists != null && oldLists.size() > 0) {
            for (ProductResultBean bean : oldLists) {
                Iterator<ProductResultBean> iterator = productResultBeanList.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean next = iterator.next();
                    if (next.getCscodeflag().equals(bean.getCscodeflag())) {
                        if (add) {
                            //处理序列号
                            if (next.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                List<SnitemsBean> list = new ArrayList<>();
                                bean.setQty(bean.getQty() + next.getQty());
                                list.addAll(bean.getSnitemsList());
                                list.addAll(next.getSnitemsList());
                                bean.setSnitemsList(list);
                            } else {
                                if (colorFlag) {
                                    bean.setQty(CalcUtils.add4(next.getQty(), bean.getQty()));
                                } else {
                                    bean.setQty(CalcUtils.add4(next.getQty(), bean.getQty()));
                                }
                            }

                        } else {
                            //处理序列号
                            if (next.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                // Overwrite replaces the qty, and for serial rows also the serial
                                // list.
                                bean.setQty(next.getQty());
                                bean.setSnitemsList(next.getSnitemsList());
                            } else {
                                bean.setQty(next.getQty());
                            }
                        }
                        // Every changed row's resulting stock is recomputed for the current
                        // direction: the base minus qty when outbound, the base plus qty when
                        // inbound.
                        if ("1".equals(outtype)) {
                            bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
                        } else if ("2".equals(outtype)) {
                            bean.setModifyqty(CalcUtils.add2(bean.getNullkcqty(), bean.getQty()));
                        }

                        iterator.remove();
                        break;
                    }
                }
            }
            // Incoming items with no matching row get their resulting stock and are appended after
            // the existing rows.
            if (productResultBeanList.size() > 0) {
                for (ProductResultBean bean : productResultBeanList) {
                    if ("1".equals(outtype)) {
                        bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
                    } else if ("2".equals(outtype)) {
                        bean.setModifyqty(CalcUtils.add2(bean.getNullkcqty(), bean.getQty()));
                    }
                    //既有相加商品  又有不一样的商品，添加到后面
                    oldLists.add(bean);
                }
            }
            adapter.setData(oldLists);
        } else {
            //都是没出现过的商品，直接插入，并定位到最后一条
            addAll(productResultBeanList, colorFlag, scanFlag, canUseQty);
        }
        // Totals are refreshed and the last row is scrolled to and highlighted, whether the rows
        // were merged or appended.
        countChange();
        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
        adapter.setSwipePosition(adapter.getList().size() - 1);
    }

    /**
     * Sets the direction labels on both views together with the pair of direction fields. Later
     * searches, serial screens, the stock check and every save read the new values.
     */
    private void selectOther() {
        final List<String> tempList = new ArrayList<>();
        tempList.add("出库");
        tempList.add("入库");
        //选择出入库类型
        OptionsPickerView pickerView = new OptionsPickerBuilder(StockAdjustOtherActivity.this, (options1, option2, options3,
                                                                                                v) -> {
            String type = tempList.get(options1);
            //保存选项的类型
            if ("出库".equals(type)) {
                tv_Employer.setText("出库");
                tvSend.setText("出库");
                outtype = "1";
                outflag = 1;
            } else {
                tv_Employer.setText("入库");
                tvSend.setText("入库");
                outtype = "2";
                outflag = -1;
            }

        }).setTitleText("出入库").setOutSideCancelable(false).build();
        pickerView.setPicker(tempList);
        pickerView.show();
    }

    /**
     * Computes each item's resulting stock from its base stock and the current direction, then
     * adds all items to the end of the adapter's rows.
     */
    private void addAll(List<ProductResultBean> productResultBeanList, boolean colorFlag, boolean scanFlag, boolean
            canUseQty) {
        List<ProductResultBean> newLists = new ArrayList<>();
        for (ProductResultBean bean : productResultBeanList) {
            if ("1".equals(outtype)) {
                bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
            } else if ("2".equals(outtype)) {
                bean.setModifyqty(CalcUtils.add2(bean.getNullkcqty(), bean.getQty()));
            }

            newLists.add(bean);
        }
        adapter.insertProduct(newLists);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A gun scanner ends each code with Enter. The field's text is searched in continuous
        // mode, and the refocus after the search clears the field. The key is consumed even when
        // it is debounced, so Enter never reaches the focused view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //处理事件 防抖处理
            if (!ToolsUtils.isFastClick(500)) {
                String scan_result_pos = etScan.getText().toString().trim();
                if (!TextUtils.isEmpty(scan_result_pos)) {
                    getProductFromAll(scan_result_pos, true);
                }
            }
            return true;
        }

        // F2 reads and clears the field on key down. Key up clears the field again, so no leftover
        // text is joined to the next code.
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            //处理事件 内容
            if (!ToolsUtils.isFastClick(500)) {
                String scan_result_pos = etScan.getText().toString().trim();
                etScan.setText("");
                if (!TextUtils.isEmpty(scan_result_pos)) {
                    getProductFromAll(scan_result_pos, true);
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        }
        // Other keys may trigger the hardware scanner. Its decoded text arrives later through the
        // handler below.
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Receives the hardware scanner's decoded string. A non-blank code plays the feedback sound
     * and is searched in continuous mode.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String data = (String) msg.obj;
            if (StringUtils.isNotBlank(data)) {
                OBMConnect.playVioce(StockAdjustOtherActivity.this);
                getProductFromAll(data, true);
            }
            return false;
        }
    });
    /***********************************************打印小票*************************************************/
    /**
     * @描述 出库单，判断打印小票
     */
    private void canPrint(SaveBillsBean billsBean) {
        String ADDRESS = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String PRITER_TYPE = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String prints = "";
        if (PRITER_TYPE.equals("蓝牙打印") || PRITER_TYPE.equals("接口打印")) {
            prints = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "");
        } else if (PRITER_TYPE.equals("网口打印")) {
            prints = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "");
        } else {
            prints = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock_remote", "");
        }
        int ticketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(prints)) {
            if ("自动打印".equals(prints)) {
                //自动打印
                toPrintTicket(ADDRESS, ticketWay, billsBean);
            } else if ("询问提示".equals(prints)) {
                //询问提示
                askPrint(ticketWay, ADDRESS, billsBean);
            } else {
                closeActivity();
            }
        } else {
            closeActivity();
        }
    }


    /**
     * @描述 实际打印小票
     */
    private void toPrintTicket(String ADDRESS, int printWay, SaveBillsBean billsBean) {
        String PRITER_TYPE = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String mIp = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String outType;
        if (outtype.equals("1")) {
            outType = "出库";
        } else {
            outType = "入库";
        }
        // For Bluetooth and network printers, the ticket way picks the output path. Way 2 means no
        // printer is set up. Ways 1, 6, 7, 3 and 4 need a saved address or IP. Ways 9, 10 and any
        // unlisted value go ahead without that check.
        if (PRITER_TYPE.equals("蓝牙打印") || PRITER_TYPE.equals("网口打印")) {
            //蓝牙打印机、网口打印机
            if (printWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                closeActivity();
                return;
            }
            if (printWay == 1 || printWay == 6 || printWay == 7) {
                if (TextUtils.isEmpty(ADDRESS) && TextUtils.isEmpty(mIp)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    //蓝牙打印，获取打印份数，和打印数据
                    int count = 1;
                    if (PRITER_TYPE.equals("蓝牙打印")) {
                        count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                    } else {
                        count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                    }
                    // Paper type "1" builds the narrow 58 mm layout, and any other value builds
                    // the 80 mm layout. Only way 7 passes true as the fourth argument.
                    List<byte[]> list = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getStockOutPrintPage58(adapter.getList(),
                            storeName, billNo, printWay == 7 ? true : false, outType) : PrintDataService
                            .getStockOutPrintPage80(adapter.getList(), storeName, billNo, printWay == 7 ? true : false, outType);
                    // The byte pages and copy count are posted on EventBus. The print itself
                    // happens in whichever subscriber handles this event.
                    EventBus.getDefault().post(new PrintBillEvent(list, count));
                }
                closeActivity();
            } else if (printWay == 3) {
                if (TextUtils.isEmpty(ADDRESS) && TextUtils.isEmpty(mIp)) {
                    ToastUtils.showMessage("请先连接打印机");
                    closeActivity();
                    return;
                }
                int count = 1;
                //蓝牙打印，获取打印份数，和打印数据
                if (PRITER_TYPE.equals("蓝牙打印")) {
                    count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                } else {
                    count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                }
                // This way posts the rows and the bill details, including the creation time from
                // the saved bill, instead of prebuilt byte pages.
                EventBus.getDefault().post(new GprintEvent<>(adapter.getList(), billNo, null, true,
                        count,
                        10, null, storeName, null, false, null, outType, "", "", billsBean.getCreatetime()));

                closeActivity();

            } else if (printWay == 4) {
                if (TextUtils.isEmpty(ADDRESS) && TextUtils.isEmpty(mIp)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    //蓝牙打印，获取打印份数，和打印数据
                    int count = 1;
                    if (PRITER_TYPE.equals("蓝牙打印")) {
                        count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                    } else {
                        count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                    }
                    List<byte[]> list = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getStockOutPrintPage58(adapter.getList(),
                            storeName, billNo, false, outType) : PrintDataService
                            .getStockOutPrintPage80(adapter.getList(), storeName, billNo, false, outType);
                    EventBus.getDefault().post(new XyprintEvent<>(list, count));
                }
                closeActivity();
            } else if (printWay == 9) {
                //SR-H6打印
                int count = 1;
                //蓝牙打印，获取打印份数，和打印数据
                if (PRITER_TYPE.equals("蓝牙打印")) {
                    count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                } else {
                    count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                }
                String type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                // This way prints directly in a loop, one pass per copy.
                for (int i = 0; i < count; i++) {
                    if (type.equals("1")) {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getStockOutPrintPage58(adapter.getList(), storeName,
                                billNo, printWay == 7 ? true : false, outType);
                    } else {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getStockOutPrintPage80(adapter.getList(), storeName,
                                billNo, printWay == 7 ? true : false, outType);
                    }

                }
                closeActivity();
            } else if (printWay == 10) {
                //58和80小票格式
                int count = 1;
                if (PRITER_TYPE.equals("蓝牙打印")) {
                    count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                } else {
                    count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                }
                List<byte[]> list = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getStockOutPrintPage58(adapter.getList(),
                        storeName, billNo, false, outType) : PrintDataService
                        .getStockOutPrintPage80(adapter.getList(), storeName, billNo, false, outType);

                // Same pages as the other byte-page ways, posted as a different event type with
                // the copy count.
                EventBus.getDefault().post(new MTuanPrintEvent<>(list, count));
                closeActivity();
            } else {
                //内置打印机
                int count = 1;
                if (PRITER_TYPE.equals("蓝牙打印")) {
                    count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                } else {
                    count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                }
                // Any other way prints on the built-in printer, once per copy.
                for (int i = 0; i < count; i++) {
                    PrintSmallTicketUtils.printStockOutInTicket(adapter.getList(), storeName, billNo, outType);
                }
                closeActivity();
            }
        } else if (PRITER_TYPE.equals("接口打印")) {
            //接口打印机
            if (printWay == 11) {
                int count = 1;
                count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                for (int i = 0; i < count; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getStockOutPrintPage58(adapter.getList(), storeName, billNo, false, outType));
                }
                closeActivity();
            } else if (printWay == 8) {
                int count = 1;
                count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                for (int i = 0; i < count; i++) {
                    ZQPrintDev.printStockOutInTicket(adapter.getList(), storeName, billNo, outType);
                }
                closeActivity();
            } else {
                closeActivity();
            }
        } else {
            //其他打印方式，由服务端打印
            YingMeiYunHttp.appPrintStock("162", billsBean.getBillid(), this);
            closeActivity();
        }
    }

    /**
     * @描述 小票模式功能是一键打印，询问打印，不打印的判断
     */
    private void askPrint(int ticketWay, String ADDRESS, SaveBillsBean billsBean) {
        // Confirm prints with the same arguments as auto print. Cancel closes as a successful
        // audit without printing.
        new DeleteDialog(this, "是否打印单据？",
                new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void bean) {
                        toPrintTicket(ADDRESS, ticketWay, billsBean);
                    }

                    @Override
                    public void cancel() {
                        closeActivity();
                    }
                }).show();
    }

    private void closeActivity() {
        // Always the last step after a successful audit. It lowers the running flag, reports
        // success, returns to the main screen and finishes, which also clears the stored serial
        // list.
        isRunning = false;
        ToastUtils.showMessage("审核成功");
        YunMainActivity.startActivity(StockAdjustOtherActivity.this);
        finish();
    }
}
