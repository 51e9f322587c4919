package com.jalrevo.activity.purchaseorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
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
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.activity.NewAddProductActivity;
import com.jalrevo.activity.PurchaseOrderActivity;
import com.jalrevo.adapter.PurchasePutRepertoryAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.CheckRepertoryBean;
import com.jalrevo.bean.SerialNoBean;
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
import com.jalrevo.event.PurchaseSaleEvent;
import com.jalrevo.event.WholeSaleEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.CheckRootBean;
import com.jalrevo.module.ClerkBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.ProductRootBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SaveBillsRootBean;
import com.jalrevo.module.SaveBillsRootBean2;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.SettlementBillsBean;
import com.jalrevo.module.SettlementBillsRootBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.StockQtyBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.dialog.ChangeProductCountDialog;
import com.jalrevo.retail.util.BarcodeScaleUtils;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.BeanUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.FTPUploadUtils;
import com.jalrevo.util.FileUtils;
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
import com.jalrevo.util.ZipUtils;
import com.jalrevo.view.activity.ApplySelectStoreActivity;
import com.jalrevo.view.activity.DeleteProductActivity;
import com.jalrevo.view.activity.ProductColorSizeActivity;
import com.jalrevo.view.activity.PurchaseCheckSettlementActivity;
import com.jalrevo.view.activity.ScanProductListResultActivity;
import com.jalrevo.view.activity.SelectClerkActivity;
import com.jalrevo.view.activity.SelectGrocersActivity;
import com.jalrevo.view.activity.SelectProductActivityV3;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.jalrevo.view.pop.SerialNumberPop;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's OnProductCountChangeListener, so a quantity edit in a row calls
 * countChange and a package-unit request from a row calls requestPackage; it also implements
 * SerialNumberPop.OnPopTureClick.
 */
public class PurchaseDingHuoActivity extends YunBaseActivity implements PurchasePutRepertoryAdapter.OnProductCountChangeListener
        ,SerialNumberPop.OnPopTureClick {

    public static final String TAG = "PurchasePutRepertoryActivity";
    private LinearLayoutManager manager;
    /**
     * 从选择商品界面传递过来的商品集合
     */
    public static final int SELECT_PRODUCT_REQUEST_CODE = 0;
    /**
     * Supplier picker started by clickGrocers; a result with SelectGrocersActivity.RESULT_CODE
     * replaces clientResultBean but keeps the product rows already in the list.
     */
    public static final int SELECT_GROCERS_REQUEST_CODE = 1;
    /**
     * Clerk picker started by clickSaleName; the chosen clerk becomes the salesman on both
     * clientResultBean and billsBean.
     */
    public static final int SELECT_CLERK_REQUEST_CODE = 2;
    /**
     * Intent extra keys written by startActivity and read back in initIntentData; GROCERS_BEAN,
     * BILL_BEAN and SELECT_STORE_BEAN carry Serializable beans and CLICK_TYPE carries an int.
     */
    public static final String GROCERS_BEAN = "grocers_bean";
    public static final String BILL_BEAN = "bill_bean";
    public static final String SELECT_STORE_BEAN = "select_store_bean";
    public static final String CLICK_TYPE = "click_type";
    /**
     * 点击类型 新建单据还是修改单据
     */
    public static final int NEW_ADD = 0;
    /**
     * Edit mode: initViews shows the bill header through setBasicInfo and reloads the lines
     * through getBillsInfo, and save sends goUpdateBills instead of goAddBills. billsBean must be
     * present in this mode because getBillsInfo reads it without a null check.
     */
    public static final int HAS_EXIST = 1;
    /**
     * DeleteProductActivity returns the edited list under this code, and that list replaces the
     * adapter's rows.
     */
    public static final int EDIT_PRODUCT_REQUEST_CODE = 3;
    /**
     * Camera capture; onActivityResult accepts only result code 3 and reads the scanned code from
     * the SCAN_RESULT extra.
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 4;
    /**
     * Chooser shown when a scan matches more than one product; the chosen product_bean comes back
     * and is added like a single scan.
     */
    public static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 5;
    /**
     * Product picker V3; its rows come back through IntentLargeDataUtil rather than the intent,
     * and rows with quantity 0 are dropped before merging.
     */
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 6;
    /**
     * Colour/size screen opened by setOneProduct; its rows also come back through
     * IntentLargeDataUtil.
     */
    public static final int COLOR_SIZE_REQUEST_CODE = 7;
    /**
     * Store picker; a returned store whose supflag is 0 is refused.
     */
    public static final int SELECT_STORE_REQUEST_CODE = 8;
    /**
     * The chosen package product replaces the row at packageIndex instead of being appended.
     */
    private static final int PACKAGE_PRODUCT_REQUEST_CODE = 9;//选择包装单位商品requestcode
    /**
     * Source order picker; it answers with result code 100 and a NotCheckBillsBean whose detail
     * lines replace the list.
     */
    private static final int SELECT_ORDER_REQUEST_CODE = 10;//选择采购订单详情
    /**
     * NewAddProductActivity answers with result code 13 and a product_info extra, which is
     * appended without merging.
     */
    private static final int ADD_PRODUCT_REQUEST_CODE = 11;//新增商品
    /**
     * Accepted with result code 1212, carrying the serial list, the whole product list and the row
     * position.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have run.
     */
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.tv_input)
    TextView tvInput;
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
    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.view_apply_bill)
    View viewApplyBill;
    @BindView(R.id.ll_apply_bill)
    LinearLayout llApplyBill;
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;
    @BindView(R.id.tv_apply_bill_tips)
    TextView tvApplyBillTips;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Last clerk picked; only its name and id are copied onward, into billsBean and
     * clientResultBean, which are what the requests and printouts read.
     */
    private ClerkBean clerkBean;
    /**
     * Owner of the product rows. It is created in initRecycler, which runs only after the store
     * list has loaded, and many methods call adapter.getList() without a null check, so they rely
     * on initData having run; getBillsOrder and getBillsProductList rewrite these rows in place.
     */
    private PurchasePutRepertoryAdapter adapter;
    private boolean OnlyUserStockCGFlag;

    /**
     * Name of the current store; selectStoreResult compares a newly picked store against it to
     * decide whether switching may need the list cleared.
     */
    private String storeName;
    /**
     * Store id as a string, passed to the clerk and product pickers; it follows selectStoreBean or
     * billsBean.getBsid().
     */
    private String store_id;

    /**
     * Supplier from the launch intent. initViews reads it without a null check, so callers must
     * pass a non-null GROCERS_BEAN; its supid, name and salesman fields go into the add request
     * and the product searches.
     */
    private SelectClientResultBean clientResultBean;
    /**
     * Scanner mode from ToolsUtils.getGunScanTypeNew: 摄像头 means camera only, iScan激光扫码 sends the
     * scan icon to the manual picker, and any other value shows the scan box for a hardware
     * scanner.
     */
    private String gunScanType;
    private int billtype = 1;
    /**
     * Makes setBasicInfo run its header setup at most once per activity.
     */
    private boolean setBasicInfoFlag = false;
    private boolean isScanTo = false;
    /**
     * NEW_ADD or HAS_EXIST, read from the intent and defaulting to NEW_ADD; it picks the
     * permission code in canSave and the add or update request in save.
     */
    private int click_type = NEW_ADD;
    /**
     * Reset to 0 by handlerSelectProductResult and counted up by isHasExist for each existing row
     * passed before the first cscodeflag match; addOrPlace scrolls to it when one product was
     * added. With rows A, B, C and a new row matching C, index ends at 2.
     */
    private int index = 0;//类似setSwipePosition
    /**
     * Set to the row position once a package lookup returns candidates; onActivityResult replaces
     * the row at this position with the chosen package product.
     */
    private int packageIndex = 0;//记录添加包装商品的位置
    /**
     * True when the latest batch holds exactly one product, so addOrPlace scrolls to the matched
     * row instead of the end of the list.
     */
    private boolean selectOneFlag = false;
    private boolean requesting = false;
    /**
     * 网络是否可用
     */
    private boolean netUseful = false;
    /**
     * Value of the billNterUse preference, default "0". With "0" a picker asks what to do whenever
     * a new product already has a row; any other value merges without asking, adding quantities
     * for "1" and overwriting them otherwise.
     */
    private String tipsType;
    /**
     * Rule for products whose vendorid differs from the supplier's supid: "1" asks before adding,
     * "2" refuses, anything else adds freely. It is cached in initData for the scan path, while
     * toSave reads the preference again on its own.
     */
    private String SupProductWarehousing;
    /**
     * Existing bill from the intent. In edit mode it supplies the ids, header and supplier for the
     * update; for a new bill launched without a store bean it seeds the store, remark and lines.
     * Printing after checking an edited bill reads it too.
     */
    private NotCheckBillsBean billsBean;
    /**
     * Store chosen in the picker or passed at launch; when set, getBsid prefers its id over
     * billsBean and the preference.
     */
    private StoreListResultBean selectStoreBean;
    //采购订单对象(添加采购单据需要的对象)
    private String orderNo;
    /**
     * Bill id of the chosen source order when refbilltype is "1"; once set, the tv_apply_bill_tips
     * click no longer changes refbilltype.
     */
    private String orderId;
    /**
     * Filled instead of orderId when refbilltype is not "1"; like orderId, a non-empty value locks
     * the refbilltype toggle.
     */
    private String wdtorgcode;//网店通订单  id-------orderid
    private String wdtdisbillno;//网店通订单号
    private String billtypename = "cg";
    /**
     * Source bill type, "1" or "2". The tv_apply_bill_tips click flips it, clickPurchaseBills
     * passes it to the order picker, and setBillsInfo uses it to choose which id and number pair
     * to fill.
     */
    private String refbilltype = "1";
    /**
     * Value "2" lets a positive zhprice override the price in aboutPrice.
     */
    private String SupRKPriceType;//采购订单配置
    private String dhpt20211023;
    /**
     * Label shown on tv_apply_bill_tips while refbilltype is "2".
     */
    private String dhpt20211023Name;
    /**
     * A non-empty dhspid keeps the tips drawable and enables the refbilltype toggle; an empty one
     * removes the drawable and leaves refbilltype at "1".
     */
    private String dhspid;
    /**
     * 店铺集合
     */
    private List<StoreBean> storeList;

    /**
     * Launches the screen with every value it needs as extras. clientResultBean must be non-null,
     * and for HAS_EXIST billsBean must be non-null too; selectStoreBean may be null, in which case
     * the store comes from billsBean or the store_bisd preference.
     */
    public static void startActivity(YunBaseActivity baseActivity, int click_type, SelectClientResultBean clientResultBean,
                                     NotCheckBillsBean billsBean, StoreListResultBean selectStoreBean) {
        Intent intent = new Intent(baseActivity, PurchaseDingHuoActivity.class);
        intent.putExtra(CLICK_TYPE, click_type);
        intent.putExtra(GROCERS_BEAN, clientResultBean);
        intent.putExtra(BILL_BEAN, billsBean);
        intent.putExtra(SELECT_STORE_BEAN, selectStoreBean);
        baseActivity.startActivity(intent);
    }


    /**
     * Intent extras and preferences are read before anything else because initViews, which runs
     * later, branches on click_type and dereferences clientResultBean; the rest of the setup waits
     * for the local store list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_put_repertory);
        ButterKnife.bind(this);
        initIntentData();
        getStoreList();
    }

    /**
     * 从本地数据库中获取店铺信息
     */
    private void getStoreList() {
        // Reads every StoreBean from the local database on an io thread and delivers the list on
        // the main thread. initData runs in both the success and the failure callback, so the
        // screen is built even when the query fails, and bindUntilEvent(DESTROY) drops the result
        // if the activity is gone first.
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) emitter -> {
            List<StoreBean> list = StoreDaoHelper.queryAll();
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> response) {
                        storeList = response;
                        initData();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // storeList stays null here, so getStoreName returns an empty name for any
                        // bsid.
                        initData();
                    }
                });
    }

    /**
     * Order matters: initViews may start getBillsInfo, initRecycler then creates the adapter
     * before any main-thread network callback can run, and the EventBus registration comes last so
     * colour/size events are handled only once the adapter exists.
     */
    private void initData() {
        initViews();
        initRecycler();
        registerEvent();
        // Cached here for setProductQty, which switches on it, so it must be set before any scan
        // is handled.
        SupProductWarehousing = (String) SharedPreferencesUtils.get("SupProductWarehousing", "");
        OnlyUserStockCGFlag = "1".equals((String) SharedPreferencesUtils.get("OnlyUserStockCGFlag", ""));
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Main-thread EventBus subscriber with priority 100. Only a CloseColorSizeEvent with a
     * non-empty list is handled, and its rows go through the same merge as picker results; other
     * BaseEvent types are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent closeColorSizeEvent = (CloseColorSizeEvent) event;
            List<ProductResultBean> list = closeColorSizeEvent.getList();
            if (list != null && list.size() > 0) {
                if (adapter != null) {
                    handlerSelectProductResult(list, closeColorSizeEvent.getAdd());
                }
            }
        }
    }

    /**
     * Unregisters from EventBus; registration happened in initData after the store query returned.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the adapter once with no rows, a vertical layout, swipe touch handling and a 0.5 dp
     * divider, then registers this activity for row callbacks.
     */
    private void initRecycler() {
        if (adapter == null) {
            adapter = new PurchasePutRepertoryAdapter(this, null, "1");
        }
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.setAdapter(adapter);
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL, ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0f)));
        adapter.setOnProductCountChangeListener(this);
    }

    /**
     * Sets titles and labels, picks the scanner mode and fills the store and header according to
     * click_type; clientResultBean must be non-null here.
     */
    private void initViews() {
        titleTextView.setText("采购订货");
        rightFunction1TextView.setText("保存");
        tvInprice.setText("进价/售价");
        llApplyBill.setVisibility(View.GONE);
        viewApplyBill.setVisibility(View.VISIBLE);
        // Without dhspid the toggle in onViewClicked stays disabled, so the arrow drawable is
        // removed.
        if (StringUtils.isEmpty(dhspid)) {
            tvApplyBillTips.setCompoundDrawables(null, null, null, null);
        }
        tvApplyBillTips.setHint("采购订单");
        rightFunction2TextView.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.VISIBLE);
        tvGrocers.setText(clientResultBean.getName());
        tvSaleName.setText(ToolsUtils.setTextViewContent(clientResultBean.getSalesmanname()));
        // Non-head stores get a different background on the store row; clickStore returns early
        // for them, so the row does nothing when tapped.
        if (!ToolsUtils.isHeadStore()) {
            llStore.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_gray_body));
        }
        gunScanType = ToolsUtils.getGunScanTypeNew();
        //如果不是使用摄像头扫描
        if (!"摄像头".equals(gunScanType)) {
            // Any mode other than camera shows the input box and focuses it; the text typed into
            // it is read when dispatchKeyEvent sees Enter.
            etScan.setVisibility(View.VISIBLE);
            getFocus();
            // In this mode the scan icon opens the product picker (see clickScanGoods), so the
            // separate manual-input text is hidden.
            if ("iScan激光扫码".equals(gunScanType)) {
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
        }
        // The bill's buyer is overwritten with the supplier's salesman so a printout made from
        // billsBean after a check names the same person shown on screen.
        if (billsBean != null) {
            billsBean.setBuyername(clientResultBean.getSalesmanname());
            billsBean.setBuyerid(clientResultBean.getSalesmanid());
        }
        if (click_type == NEW_ADD) {
            //新增采购入库单据
            rl_top.setVisibility(View.GONE);
            // A store passed at launch wins over the bill's store; in that case the bill's remark
            // and lines are not loaded.
            if (selectStoreBean != null) {
                storeName = selectStoreBean.getName();
                store_id = selectStoreBean.getId() + "";
                tvStore.setText(storeName);
            } else if (billsBean != null) {
                if (!TextUtils.isEmpty(billsBean.getRemark())) {
                    etRemark.setText(billsBean.getRemark());
                }
                // For a new bill based on an existing one, store, remark and lines are copied from
                // billsBean while the bill header stays hidden.
                storeName = getStoreName(billsBean.getBsid());
                store_id = billsBean.getBsid() + "";
                tvStore.setText(storeName);
                getBillsInfo();
            }
        } else {
            // 修改采购入库单据
            setBasicInfo();
            // Edit mode always reloads the lines from the server by billid; the header fields come
            // only from the intent bean.
            getBillsInfo();
        }
        netUseful = NetworkUtils.isNetworkUseful();
        // Read once here; handlerSelectProductResult uses it for every later batch.
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
        LogUtils.e("提示--->>>" + tipsType);
    }

    /**
     * 获取单据中的商品
     */
    private void getBillsInfo() {
        // Fetches the bill's lines by billid behind a progress dialog that both callbacks dismiss.
        // ResponseBodyUtils decodes the body and gives null for a bad response, in which case the
        // rows stay unchanged.
        showCustomDialog();
        RetrofitApi.getApi().getPurchaseSupDetail(billsBean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        dismissCustomDialog();
                        if (responseBody != null) {
                            ProductRootBean productRootBean = ResponseBodyUtils.disposeResponseBody(responseBody, ProductRootBean.class,
                                    "获取单据详情失败");
                            if (productRootBean != null) {
                                handlerResponse(productRootBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取单据详情失败");
                        LogUtils.d("获取单据详情失败--->>>" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 处理接口返回参数
     *
     * @param productRootBean
     */
    private void handlerResponse(ProductRootBean productRootBean) {
        // A missing or empty detail list leaves the current rows as they are; otherwise the lines
        // are handed to adapter.notifyPurchaseChange and the footer is recomputed.
        if (productRootBean != null) {
            ProductRootBean.DataBean dataBean = productRootBean.getData();
            if (dataBean != null) {
                List<ProductResultBean> list = dataBean.getDetailList();
                if (list != null && list.size() > 0) {
                    for (ProductResultBean productResultBean : list) {
                        // Each line's sizep is copied into size before the rows reach the adapter.
                        productResultBean.setSize(productResultBean.getSizep());
                    }
                    if (adapter != null) {
                        adapter.notifyPurchaseChange(list);
                        setBottomInfo(list);
                    }
                }
            }
        }
    }

    /**
     * Footer: the badge shows the number of rows, and the text shows total quantity and amount
     * from UIUtils.getPurchasePutRepertoryBottomTotal, which returns [quantity, amount] as
     * strings. Rows totalling quantity 5 and amount 37.5 show 5 and 37.5 after getNumDecimal and
     * getAmtDecimal formatting, with the badge counting rows, not units.
     */
    private void setBottomInfo(List<ProductResultBean> list) {
        if (list.size() <= 0) {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("采购数量：0 总金额：￥0");
        } else {
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(list.size() + "");
            String[] totalAmt = UIUtils.getPurchasePutRepertoryBottomTotal(list);
            // A result shorter than two entries, or an empty quantity string, leaves the previous
            // text on screen.
            if (totalAmt.length >= 2) {
                try {
                    String string = totalAmt[0];
                    if (!TextUtils.isEmpty(string)) {
                        double num = Double.parseDouble(string);
                        // Users without in-price permission see *** instead of the amount.
                        if (ToolsUtils.canSeeInPrice()) {
                            tvShoppingCarTotal.setText("采购数量：" + UIUtils.getNumDecimal(num) + " 总金额：￥" + UIUtils.getAmtDecimal(Double.parseDouble(totalAmt[1])));
                        } else {
                            tvShoppingCarTotal.setText("采购数量：" + UIUtils.getNumDecimal(num) + " 总金额：￥***");
                        }
                    }
                } catch (Exception e) {
                    // A parse failure shows zero quantity and zero amount rather than stale
                    // totals.
                    e.printStackTrace();
                    if (ToolsUtils.canSeeInPrice()) {
                        tvShoppingCarTotal.setText("采购数量：" + UIUtils.getNumDecimal(0.0) + " 总金额：￥" + UIUtils.getAmtDecimal(0.0));
                    } else {
                        tvShoppingCarTotal.setText("采购数量：" + UIUtils.getNumDecimal(0.0) + "  总金额：￥***");
                    }
                }
            }
        }
    }

    /**
     * 设置基本信息
     */
    private void setBasicInfo() {
        // Fills bill number, creator, time, remark and store from billsBean at most once; a null
        // billsBean leaves the header empty.
        if (billsBean != null) {
            if (!setBasicInfoFlag) {
                setBasicInfoFlag = true;
                tvBillNumber.setText("单号：" + billsBean.getBillno());
                tvHandlerName.setText("制单人：" + billsBean.getCreatename());
                tvBillDate.setText("时间：" + billsBean.getCreatetime());
                if (!TextUtils.isEmpty(billsBean.getRemark())) {
                    etRemark.setText(billsBean.getRemark());
                }
                storeName = getStoreName(billsBean.getBsid());
                store_id = billsBean.getBsid() + "";
                tvStore.setText(storeName);
            }
        }
    }

    //通过bisd获取门店名称
    private String getStoreName(int bsid) {
        // Linear search of the locally loaded stores by tempId; an unloaded list or no match gives
        // an empty name, so tvStore shows blank.
        if (storeList != null && storeList.size() > 0) {
            for (StoreBean storeBean : storeList) {
                if (storeBean.getTempId() == bsid) {
                    return storeBean.getName();
                }
            }
        }
        return "";
    }

    /**
     * Preferences come first, then the extras; an absent CLICK_TYPE defaults to NEW_ADD, and
     * absent Serializable extras leave the beans null.
     */
    private void initIntentData() {
        dhpt20211023 = (String) SharedPreferencesUtils.get("dhpt20211023", "");
        dhpt20211023Name = (String) SharedPreferencesUtils.get("dhpt20211023Name", "");
        dhspid = (String) SharedPreferencesUtils.get("dhspid", "");
        // 采购入库价格类型
        SupRKPriceType = (String) SharedPreferencesUtils.get("SupRKPriceType", "");
        if (getIntent() != null) {
            click_type = getIntent().getIntExtra(CLICK_TYPE, NEW_ADD);
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(GROCERS_BEAN);
            billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
            selectStoreBean = (StoreListResultBean) getIntent().getSerializableExtra(SELECT_STORE_BEAN);
        }
    }

    /**
     * Routes every bound click; save passes true and check passes false through the same clickSave
     * path.
     */
    @OnClick({R.id.backImageView, R.id.rightFunction1TextView, R.id.ll_grocers, R.id.ll_sale_name, R.id.iv_scan, R.id.tv_input,
            R.id.tv_check, R.id.iv_shopping_car, R.id.ll_store, R.id.ll_apply_bill, R.id.tv_apply_bill_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView://返回
                sureBack();
                break;
            case R.id.rightFunction1TextView://保存
                clickSave(true);
                break;
            case R.id.ll_grocers://选择供应商
                clickGrocers();
                break;
            case R.id.ll_sale_name://业务员
                clickSaleName();
                break;
            case R.id.iv_scan://扫码
                clickScanGoods();
                break;
            case R.id.tv_input://手动输入
                clickInputGoods();
                break;
            case R.id.iv_shopping_car://编辑
                clickEdit();
                break;
            // Check shares the save flow with flag false: canSave asks for the check permission,
            // and after the add or update succeeds checkBills runs.
            case R.id.tv_check://审核
                clickCheck(false);
                break;
            case R.id.ll_store://门店
                clickStore();
                break;
            case R.id.ll_apply_bill://选择申请单
                clickPurchaseBills();
                break;
            case R.id.tv_apply_bill_tips:
                // Flips refbilltype between "1" and "2" only while dhspid is set and no source
                // order has been chosen, so the type cannot change once lines came from an order.
                // Starting at "1", one click sets "2" and shows dhpt20211023Name.
                if (StringUtils.isNotEmpty(dhspid) && StringUtils.isEmpty(orderId) && StringUtils.isEmpty(wdtorgcode)) {
                    if (refbilltype.equals("1")) {
                        refbilltype = "2";
                        tvApplyBillTips.setText(dhpt20211023Name);
                    } else {
                        refbilltype = "1";
                        tvApplyBillTips.setText("采购订单");
                    }
                }
                break;
            default:
                break;
        }
    }

    private List<SnitemsBean> snitemsList = new ArrayList<>();//序列号id

    //检查序列号商品是否选择序列号
    private boolean checkXlh() {
        boolean flag = false;
        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && adapter.getList().size() > 0) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                if (adapter.getList().get(i).getSnflag() == 1) {
                    if (adapter.getList().get(i).getSnitemsList().size() <= 0) {
                        //选择该序列号商品
                        manager.scrollToPosition(i);
                        adapter.setSwipePosition(i);
                        ToastUtils.showMessage("请选择序列号商品的序列号");
                        return true;
                    } else if (adapter.getList().get(i).getSnitemsList().size() >= 0) {
                        flag = true;
                        snitemsList.addAll(adapter.getList().get(i).getSnitemsList());
                    }
                }
            }
            if (flag) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    //获取序列号json
    private String getSnitems() {
        Gson gson = new Gson();
        String json = gson.toJson(snitemsList);
        return json;
    }
    private SerialNumberPop serialNumberPop;
    /**
     * 校验序列号商品
     */
    private void tureSerialNum(final boolean flag) {
        RetrofitApi.getApi().getTureSerialNum("cg", 1,
                getSnitems(),
                null,
                Integer.parseInt(SpHelpUtils.getCurrentStoreSpid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StockQtyBean>() {
                    @Override
                    public void onSuccess(StockQtyBean stockQty) {
                        try {
                            if (stockQty.getRetcode() == 0) {
                                if (stockQty.getData() != null && stockQty.getData().size() > 0) {
                                    List<SnitemsBean> list = new ArrayList<>();
                                    for (int j = 0; j < stockQty.getData().size(); j++) {
                                        list.add(new SnitemsBean(stockQty.getData().get(j).getSerialno(),
                                                "", 0, stockQty.getData().get(j).getProductid()));
                                    }
                                    serialNumberPop = new SerialNumberPop(PurchaseDingHuoActivity.this, list,getString(R.string.serial_title));
                                    serialNumberPop.setAtLocation(ll_content);
                                    serialNumberPop.backgroundAlpha(0.8F);
                                    serialNumberPop.setOnPopTureClick(PurchaseDingHuoActivity.this);
                                    //选择该序列号商品
                                    if (adapter.getList().size()>0){
                                        for (int i=0;i<adapter.getList().size();i++){
                                            if (list.get(0).getProductid().equals(adapter.getList().get(i).getProductid())){
                                                manager.scrollToPosition(i);
                                                adapter.setSwipePosition(i);
                                                return;
                                            }
                                        }
                                    }
                                    return;
                                } else {
                                    clickSave(flag);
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

    //选择门店
    private void clickStore() {
        // Only head stores may change the store; others keep the store set at launch.
        if (!ToolsUtils.isHeadStore()) {
            return;
        }
        ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 0);
    }

    //选择采购单据
    private void clickPurchaseBills() {
        // Opens the order picker for the selected store and supplier with the current refbilltype;
        // the choice returns under SELECT_ORDER_REQUEST_CODE.
        PurchaseOrderActivity.startCurrActivityForResult(this, selectStoreBean.getId() + "", clientResultBean.getSupid(),
                SELECT_ORDER_REQUEST_CODE, refbilltype, clientResultBean);
    }


    //选择供应商
    private void clickGrocers() {
        // The supplier can be changed only when ToolsUtils.isSupflag() allows it.
        if (!ToolsUtils.isSupflag()) {
            return;
        }
        SelectGrocersActivity.startActivityForResult(this, 1, SELECT_GROCERS_REQUEST_CODE);
    }

    //选择业务员
    private void clickSaleName() {
        // store_id is passed so the clerk list belongs to the current store.
        SelectClerkActivity.startActivityForResult(this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, SELECT_CLERK_REQUEST_CODE, store_id);
    }

    /**
     * 扫描商品
     */
    private void clickScanGoods() {
        // iScan mode opens the manual picker; both other branches start MipcaActivityCapture for a
        // camera scan.
        if ("iScan激光扫码".equals(gunScanType)) {
            clickInputGoods();
        } else if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(PurchaseDingHuoActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(PurchaseDingHuoActivity.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * 手动输入商品
     */
    private void clickInputGoods() {
        // Opens the picker in TYPE_PURCHASE_DINGHUO mode for this supplier and store; results
        // arrive under SELECT_PRODUCT_REQUEST_CODE2.
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_PURCHASE_DINGHUO, SELECT_PRODUCT_REQUEST_CODE2, clientResultBean, store_id, 0, 0.0, 1, null);
    }

    /**
     * 获取已经添加的商品
     *
     * @return
     */
    private List<String> getList() {
        List<ProductResultBean> list = adapter.getList();
        List<String> productIdList = new ArrayList<>();
        Set<String> set = null;
        if (list != null && list.size() > 0) {
            set = new HashSet<>();
            for (ProductResultBean productResultBean : list) {
                set.add(productResultBean.getProductid());
            }
        }
        if (set != null && set.size() > 0) {
            For:
            for (String productId : set) {
                productIdList.add(productId);
                continue For;
            }
        }
        return productIdList;
    }

    /**
     * 审核
     */
    private void clickCheck(boolean flag) {
        clickSave(flag);
    }

    /**
     * 编辑已选商品
     */
    private void clickEdit() {
        // The live row list is handed over through a static setter, not the intent;
        // onActivityResult clears it again once the edited list returns.
        if (adapter.getItemCount() <= 0) {
            ToastUtils.showMessage("没有商品可以编辑");
            return;
        }
        DeleteProductActivity.setDataList(adapter.getList());
        DeleteProductActivity.startActivityForResult(PurchaseDingHuoActivity.this, EDIT_PRODUCT_REQUEST_CODE);
    }

    /**
     * 点击保存和重新加载数据
     *
     * @param flag true 保存 false 审核
     */
    private void clickSave(final boolean flag) {
        // A second tap within 500 ms is ignored; otherwise a confirm dialog names the action, and
        // only confirming continues to canSave.
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        new DeleteDialog(this, "确认" + (flag ? "保存" : "审核") + "吗？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void mT) {
                canSave(flag);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Shows progress, then asks AuthPermissionsUtils for the matching permission: a new save uses
     * 030301, an edited save 030302, and a check 030305 in both modes. Answer "0" continues to
     * toSave, "1" means no permission, and anything else is treated as a lookup failure.
     */
    private void canSave(final boolean flag) {
        if (flag) {
            showCustomDialog("保存中...");
        } else {
            showCustomDialog("审核中...");
        }
        String type;
        if (click_type == NEW_ADD) {
            type = flag ? "030301" : "030305";
        } else {
            type = flag ? "030302" : "030305";
        }
        AuthPermissionsUtils.getAuthPermissionV2(this, type, new SureCancelCallBack<String>() {
            @Override
            public void sure(String mT) {
                if ("0".equals(mT)) {
                    //走保存逻辑
                    toSave(flag);
                } else if ("1".equals(mT)) {
                    ToastUtils.showMessage(PurchaseDingHuoActivity.this, "无此权限");
                    dismissCustomDialog();
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                    dismissCustomDialog();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 真正保存操作
     *
     * @param show
     */
    private void toSave(final boolean show) {
        // Validates rows before saving: an empty list, a missing supplier or a row with neither
        // quantity nor gift quantity stops the save and scrolls to that row. A row with qty 0 and
        // presentqty "2" passes as a pure gift line, while qty 0 with presentqty blank or "0" is
        // refused.
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            if (clientResultBean == null) {
                dismissCustomDialog();
                ToastUtils.showMessage("货商不能为空");
                return;
            }
            String supID = clientResultBean.getSupid();
            //判断是否允许添加非主供应商商品 0 可以添加
            String flag = (String) SharedPreferencesUtils.get("SupProductWarehousing", "");
            SpHelpUtils.mustInputBatchPurchase();
            String productName = "";
            boolean existNotSup = false;
            int notInputIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                ProductResultBean productResultBean = list.get(i);
                if (productResultBean.getQty() == 0) {
                    if (StringUtils.isBlank(productResultBean.getPresentqty()) || Double.parseDouble(productResultBean.getPresentqty()) == 0){
                        ToastUtils.showMessage("[" + productResultBean.getProductname() + "]商品数量不能为0");
                        manager.scrollToPosition(i);
                        adapter.setSwipePosition(i);
                        dismissCustomDialog();
                        return;
                    }
                }
                // Only the first row whose vendorid differs from the supplier's supid is recorded,
                // and only when the rule read just above is not "0".
                if (!existNotSup && !"0".equals(flag) &&
                        !supID.equals(productResultBean.getVendorid())) {
                    existNotSup = true;
                    productName = productResultBean.getProductname();
                    notInputIndex = i;
                }
            }
            if (existNotSup) {
                // Rule "2" blocks the save and points at that row; rule "1" asks first, and
                // confirming goes through save(list, show); any other rule saves anyway.
                if ("2".equals(flag)) {
                    ToastUtils.showMessage("[" + productName + "]为未非主供应商商品");
                    dismissCustomDialog();
                    manager.scrollToPosition(notInputIndex);
                    adapter.setSwipePosition(notInputIndex);
                } else if ("1".equals(flag)) {
                    // The dialog cannot be cancelled, so the progress dialog is closed only
                    // through one of its two buttons.
                    TipsDialogV3 tipsDialogV3 = new TipsDialogV3(this, R.mipmap.icon_close_red, "消息提示", "存在未非主供应商商品,是否继续入库？", 1, new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String s) {
                            //继续走保存逻辑
                            save(list, show);
                        }

                        @Override
                        public void cancel() {
                            dismissCustomDialog();
                        }
                    });
                    tipsDialogV3.setCancelable(false);
                    tipsDialogV3.show();
                } else {
                    checkRepertory(show);
                }
            } else {
                checkRepertory(show);
            }
        } else {
            ToastUtils.showMessage("请先选择商品");
            dismissCustomDialog();
        }
    }

    /**
     * Makes no stock request: it only re-shows the progress text for the action and hands the
     * resolved store id to save.
     */
    private void checkRepertory(boolean show) {
        if (show) {
            showCustomDialog("保存中...");
        } else {
            showCustomDialog("审核中...");
        }
        final String spid = getBsid();
        save(show, spid);
    }

    private void canStartSave(String spid, CheckRepertoryBean checkRepertoryBean, boolean show) {
        if (checkRepertoryBean != null) {
            List<CheckRepertoryBean.RetlistBean> retlist = checkRepertoryBean.getRetlist();
            if (retlist != null && retlist.size() > 0) {
                if ("3".equals(checkRepertoryBean.getHtOverStockPerSale())) {
                    dismissCustomDialog();
                    ToastUtils.showMessage("存在负库存商品，不能操作");
                    return;
                }
            }
        }
        save(show, spid);
    }

    /**
     * 获取json
     *
     * @return
     */
    private String getCheckRepertoryJson() {
        List<CheckRepertoryBean.RetlistBean> list = ConversionBeanUtils.product2CheckRepertory(adapter.getList());
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }

    /**
     * Routes to add or update by click_type. The add branch resolves the store again through
     * getBsid, which gives the same value the current caller passed.
     */
    private void save(boolean show, String spid) {
        requesting = true;
        LogUtils.e("开始保存");
        if (click_type == NEW_ADD) {
            goAddBills(getBsid(), show);
        } else if (click_type == HAS_EXIST) {
            goUpdateBills(spid, show);
        }
    }

    /**
     * Entry used after the non-main-supplier confirm; it re-shows progress and takes the same add
     * or update route, resolving the store through getBsid.
     */
    private void save(List<ProductResultBean> list, boolean flag) {
        if (flag) {
            showCustomDialog("保存中...");
        } else {
            showCustomDialog("审核中...");
        }
        requesting = true;
        if (click_type == NEW_ADD) {
            addBills(list, flag);
        } else if (click_type == HAS_EXIST) {
            updateBills(list, flag);
        }
    }

    /**
     * 修改单据
     */
    private void updateBills(final List<ProductResultBean> list, final boolean show) {
        goUpdateBills(getBsid(), show);
    }

    /**
     * Sends the edited bill: record id and billid from billsBean, the store id, supplier id and
     * name from billsBean, the current salesman from clientResultBean, the total amount, the row
     * JSON and the trimmed remark. getBillsOrder rewrites the rows in place while building the
     * JSON.
     */
    private void goUpdateBills(final String spid, final boolean show) {
        RetrofitApi.getApi().updatePurchaseSupNotCheckBills(billsBean.getId() + "", billsBean.getBillid() + "",
                spid, billsBean.getSupid(), billsBean.getSupname(), "1",
                clientResultBean.getSalesmanid(), clientResultBean.getSalesmanname(), getBillsAmt() + "",
                getBillsOrder(), etRemark.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        String failedTips = show ? "保存失败" : "审核失败";
                        SaveBillsRootBean saveBillsResultBean = ResponseBodyUtils.disposeResponseBody(responseBody,
                                SaveBillsRootBean.class, failedTips);
                        if (saveBillsResultBean != null) {
                            if (saveBillsResultBean.getRetcode() == 0) {
                                // A save ends here: PurchaseSaleEvent tells listeners the bills
                                // changed, the main screen opens and this activity finishes. For a
                                // check the bill is checked next with the same billid while the
                                // progress dialog stays up.
                                if (show) {
                                    requesting = false;
                                    dismissCustomDialog();
                                    EventBus.getDefault().post(new PurchaseSaleEvent());
                                    ToastUtils.showMessage("保存成功");
                                    YunMainActivity.startActivity(PurchaseDingHuoActivity.this);
                                    finish();
                                } else {
                                    //审核
                                    checkBills(billsBean.getBillid() + "", billsBean);
                                }
                            } else {
                                // A server refusal shows its message and offers the backup upload;
                                // the rows stay so the user can try again.
                                requesting = false;
                                showFailedBillsTips();
                                dismissCustomDialog();
                                ToastUtils.showMessage(saveBillsResultBean.getRetmsg());
                            }
                        } else {
                            showFailedBillsTips();
                            requesting = false;
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        requesting = false;
                        showFailedBillsTips();
                        LogUtils.d("保存时失败啦--->>>" + e.toString());
                        dismissCustomDialog();
                        if (show) {
                            ToastUtils.showMessage("保存失败");
                        } else {
                            ToastUtils.showMessage("审核失败");
                        }
                    }
                });
    }

    /**
     * 审核
     *
     * @param billID
     */
    private void checkBills(String billID, NotCheckBillsBean billsBean) {
        // Checks the saved bill. On success the bill is stamped with the current time in
        // yyyy-MM-dd HH:mm:ss and canPrint decides about printing; a refusal posts
        // PurchaseSaleEvent and shows the server message while the activity stays open.
        RetrofitApi.getApi().checkPurchaseSupBills(billID, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        CheckRootBean checkRootBean = ResponseBodyUtils.disposeResponseBody(responseBody,
                                CheckRootBean.class, "审核失败");
                        requesting = false;
                        dismissCustomDialog();
                        if (checkRootBean != null) {
                            if (checkRootBean.getRetcode() == 0) {
                                String date = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
                                billsBean.setSigntime(date);
                                canPrint(billsBean);
                            } else {
                                EventBus.getDefault().post(new PurchaseSaleEvent());
                                dismissCustomDialog();
                                ToastUtils.showMessage(checkRootBean.getRetmsg());
                            }
                        } else {
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(new PurchaseSaleEvent());
                        requesting = false;
                        ToastUtils.showMessage("审核失败");
                        LogUtils.d("审核时失败啦--->>>" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 采购入库单据后台审核完成后打印
     * 如果不允许看进价则不允许打印
     *
     * @param billsBean 采购入库单据对象
     */
    private void canPrint(final NotCheckBillsBean billsBean) {
        // Users who cannot see in-prices get no printout. Otherwise the print preference is read
        // under the local key for Bluetooth, interface and network printers and under the remote
        // key for any other printer type; 自动打印 prints at once, 询问提示 asks, and any other or empty
        // value skips printing.
        if (!ToolsUtils.canSeeInPrice()) {
            dismissCustomDialog();
            ToastUtils.showMessage("审核成功");
            EventBus.getDefault().post(new PurchaseSaleEvent());
            YunMainActivity.startActivity(PurchaseDingHuoActivity.this);
            return;
        }
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String isAuto;
        String tips = "PrintSettingsTipsWay_purchase";
        String tips2 = "PrintSettingsTipsWay_purchase_remote";
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")) {
            //蓝牙
            isAuto = (String) SharedPreferencesUtils.get(tips, "");
        } else {
            if (printerType.equals("网口打印")) {
                isAuto = (String) SharedPreferencesUtils.get(tips, "");
            } else {
                isAuto = (String) SharedPreferencesUtils.get(tips2, "");
            }
        }
        // Printer route code from PrintSmallTicketUtils, passed through to toPrintTicket, which
        // branches on it.
        int billsPrintType = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(isAuto)) {
            if ("自动打印".equals(isAuto)) {
                //自动打印
                toPrintTicket(address, billsPrintType, billsBean);
            } else if ("询问提示".equals(isAuto)) {
                askPrint(billsPrintType, address, billsBean);
            } else {
                //不做处理(不打印)
                canJumpSettlement(billsBean);
            }
        } else {
            //设置中没有设置该字段,或者没有权限操作
            canJumpSettlement(billsBean);
        }

    }

    /**
     * 打印小票
     *
     * @param address          打印地址
     * @param printTicketWay
     * @param notCheckBillsBean 采购入库单据
     */
    private void toPrintTicket(final String address, final int printTicketWay, final NotCheckBillsBean notCheckBillsBean) {
        // Builds and sends the purchase ticket along the route chosen by printer type and
        // printTicketWay, then always continues to canJumpSettlement. Copy count comes from
        // PrintPageCount_purchase for Bluetooth and from PrintPageCount_purchase_remote otherwise;
        // print_paper_type "1" selects the 58 mm layout and anything else the 80 mm one.
        String ip = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String type = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (type.equals("蓝牙打印") || type.equals("网口打印")) {
            //蓝牙
            if (printTicketWay == 2) {
                // Way 2 means no printer is set up, so nothing is printed.
                ToastUtils.showMessage("请先设置打印机");
                canJumpSettlement(notCheckBillsBean);
            } else if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                // Ways 1, 6 and 7 need a Bluetooth address or an IP; the ticket bytes are built
                // here and posted with the copy count in a PrintBillEvent for the printing
                // service. The last layout argument is true only for way 7.
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int snCount;
                    if (type.equals("蓝牙打印")) {
                        snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                    } else {
                        snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    }
                    String printType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List<byte[]> list;
                    if (printType.equals("1")) {
                        list = PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(),
                                notCheckBillsBean.getBillno(), getBillsAmt() + "",
                                notCheckBillsBean.getBuyername(), notCheckBillsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, printTicketWay == 7);
                    } else {
                        list = PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(),
                                notCheckBillsBean.getBillno(), getBillsAmt() + "",
                                notCheckBillsBean.getBuyername(), notCheckBillsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, printTicketWay == 7);
                    }
                    EventBus.getDefault().post(new PrintBillEvent(list, snCount));
                }
                canJumpSettlement(notCheckBillsBean);
            } else if (printTicketWay == 4) {
                //芯烨
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip)) {
                    // Way 4 posts the same bytes in an XyprintEvent, with the way-7 option off.
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int snCount;
                    if (type.equals("蓝牙打印")) {
                        snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                    } else {
                        snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    }
                    String printType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List<byte[]> list;
                    if (printType.equals("1")) {
                        list = PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(),
                                notCheckBillsBean.getBillno(), getBillsAmt() + "",
                                notCheckBillsBean.getBuyername(), notCheckBillsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, false);
                    } else {
                        list = PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(),
                                notCheckBillsBean.getBillno(), getBillsAmt() + "",
                                notCheckBillsBean.getBuyername(), notCheckBillsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, false);
                    }
                    EventBus.getDefault().post(new XyprintEvent<>(list, snCount));
                }
                canJumpSettlement(notCheckBillsBean);
            } else if (printTicketWay == 10) {
                //美团打印
                int snCount;
                // Way 10 builds the bytes without checking for an address or IP and posts them in
                // an MTuanPrintEvent.
                if (type.equals("蓝牙打印")) {
                    snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }
                String printType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List<byte[]> list;
                if (printType.equals("1")) {
                    list = PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(),
                            notCheckBillsBean.getBillno(), getBillsAmt() + "",
                            notCheckBillsBean.getBuyername(), notCheckBillsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, false);
                } else {
                    list = PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(),
                            notCheckBillsBean.getBillno(), getBillsAmt() + "",
                            notCheckBillsBean.getBuyername(), notCheckBillsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(list, snCount));
                canJumpSettlement(notCheckBillsBean);
            } else if (printTicketWay == 3) {
                // Way 3 posts the raw rows, amount and bill in a GprintEvent, so the receiver lays
                // out the ticket itself.
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                    canJumpSettlement(notCheckBillsBean);
                } else {
                    int snCount;
                    if (type.equals("蓝牙打印")) {
                        snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                    } else {
                        snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    }
                    EventBus.getDefault().post(new GprintEvent<>(getBillsProductList(), getBillsAmt() + "",
                            notCheckBillsBean, true, snCount, printTicketWay, null, etRemark.getText().toString().trim(),
                            null, false, null, "", "", "", notCheckBillsBean.getCreatetime()));
                    canJumpSettlement(notCheckBillsBean);
                }
            } else if (printTicketWay == 9) {
                // Way 9 prints directly through SrH6PrintDev, once per copy; with a count of 2 the
                // ticket is built and printed twice.
                int snCount;
                if (type.equals("蓝牙打印")) {
                    snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }
                String printType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                for (int i = 0; i < snCount; i++) {
                    if (printType.equals("1")) {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getPurchasePrint58(etRemark.getText().toString().trim(),
                                notCheckBillsBean.getBillno(), getBillsAmt() + "",
                                notCheckBillsBean.getBuyername(), notCheckBillsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, printTicketWay == 7);
                    } else {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getPurchasePrint80(etRemark.getText().toString().trim(),
                                notCheckBillsBean.getBillno(), getBillsAmt() + "",
                                notCheckBillsBean.getBuyername(), notCheckBillsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, printTicketWay == 7);
                    }
                }
                canJumpSettlement(notCheckBillsBean);
            } else {
                // Any other way prints through PrintSmallTicketUtils, once per copy, and adds the
                // store name.
                int snCount;
                if (type.equals("蓝牙打印")) {
                    snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }
                for (int i = 0; i < snCount; i++) {
                    PrintSmallTicketUtils.printPurchaseTicket(etRemark.getText().toString().trim(),
                            notCheckBillsBean.getBillno(), getBillsAmt() + "",
                            notCheckBillsBean.getSupname(), notCheckBillsBean.getBuyername(), (ArrayList<ProductResultBean>) getBillsProductList(), true, notCheckBillsBean.getStorename());
                }
                canJumpSettlement(notCheckBillsBean);
            }
        } else if (type.equals("接口打印")) {
            //接口打印
            if (printTicketWay == 8) {
                //自强80打印
                int snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                // Interface printers: way 8 prints through ZQPrintDev and way 11 sends 58 mm bytes
                // to OBMConnect, once per copy, both using the local copy count; other ways print
                // nothing.
                for (int i = 0; i < snCount; i++) {
                    ZQPrintDev.printPurchaseTicket(etRemark.getText().toString().trim(),
                            notCheckBillsBean.getBillno(), getBillsAmt() + "",
                            notCheckBillsBean.getSupname(), notCheckBillsBean.getBuyername(), (ArrayList<ProductResultBean>) getBillsProductList(), true);
                }
                canJumpSettlement(notCheckBillsBean);
            } else if (printTicketWay == 11) {
                //obm58打印
                int snCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < snCount; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(),
                            notCheckBillsBean.getBillno(), getBillsAmt() + "",
                            notCheckBillsBean.getBuyername(), notCheckBillsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, false));
                }
                canJumpSettlement(notCheckBillsBean);
            } else {
                canJumpSettlement(notCheckBillsBean);
            }
        } else {
            // Printer types other than Bluetooth, network and interface ask the server to print
            // the bill by its billid.
            YingMeiYunHttp.appPrintPurchaseOrder("1", notCheckBillsBean.getBillid(), this);
            canJumpSettlement(notCheckBillsBean);
        }
    }

    /**
     * 打印
     *
     * @param address
     */
    private void askPrint(final int printTicketWay, final String address, final NotCheckBillsBean notCheckBillsBean) {
        // Asks before printing; both answers end in canJumpSettlement, so the flow moves on either
        // way.
        new DeleteDialog(this, "是否打印采购单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void mT) {
                toPrintTicket(address, printTicketWay, notCheckBillsBean);
            }

            @Override
            public void cancel() {
                canJumpSettlement(notCheckBillsBean);
            }
        }).show();
    }

    /**
     * 审核完成后回到主页
     *
     * @param notCheckBillsBean
     */
    private void canJumpSettlement(NotCheckBillsBean notCheckBillsBean) {
        // Goes to toMain whatever bill is passed.
        toMain();
    }

    /**
     * Posts WholeSaleEvent and opens the main screen after a check; the success toast comes from
     * here for every path that reaches canJumpSettlement.
     */
    private void toMain() {
        ToastUtils.showMessage("审核成功");
        dismissCustomDialog();
        EventBus.getDefault().post(new WholeSaleEvent());
        YunMainActivity.startActivity(PurchaseDingHuoActivity.this);
    }

    private void toSettle(final NotCheckBillsBean notCheckBillsBean) {
        RetrofitApi.getApi().getPurchaseCheckSettlementBillsInfo(notCheckBillsBean.getSupid(), notCheckBillsBean.getBillid(), notCheckBillsBean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean settlementBillsRootBean) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核成功");
                        if (settlementBillsRootBean != null) {
                            SettlementBillsBean addToSettlementResultBean = settlementBillsRootBean.getData();
                            if (addToSettlementResultBean != null) {
                                if (0 == addToSettlementResultBean.getPrepayamt()) {
                                    EventBus.getDefault().post(new PurchaseSaleEvent());
                                    YunMainActivity.startActivity(PurchaseDingHuoActivity.this);
                                } else {
                                    PurchaseCheckSettlementActivity.setProductResultBeanList(adapter.getList());
                                    PurchaseCheckSettlementActivity.startActivity(PurchaseDingHuoActivity.this, notCheckBillsBean, "", addToSettlementResultBean, false);
                                    finish();
                                }
                            } else {
                                EventBus.getDefault().post(new PurchaseSaleEvent());
                                YunMainActivity.startActivity(PurchaseDingHuoActivity.this);
                            }
                        } else {
                            EventBus.getDefault().post(new PurchaseSaleEvent());
                            YunMainActivity.startActivity(PurchaseDingHuoActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("审核成功");
                        dismissCustomDialog();
                        YunMainActivity.startActivity(PurchaseDingHuoActivity.this);
                        LogUtils.d("PurchasePutRepertoryActivity获取账单信息失败--->>>" + e.toString());
                    }
                });
    }

    /**
     * Builds the row JSON for the add and update requests. Each adapter row is changed in place:
     * isort becomes its 1-based position, orderedqty 0, oldprice the in-price, a blank presentqty
     * "0", and amt the price string times qty passed through UIUtils.getEndPrice. A row with price
     * "2.5" and qty 4 gets amt getEndPrice(10.0); a non-numeric price throws
     * NumberFormatException.
     */
    private String getBillsOrder() {
        if (adapter == null) {
            return "";
        } else {
            List<ProductResultBean> list = adapter.getList();
            for (int i = 0; i < list.size(); i++) {
                ProductResultBean productResultBean = list.get(i);
                productResultBean.setIsort(i + 1);
                productResultBean.setOrderedqty(0D);
                productResultBean.setOldprice(productResultBean.getInprice());
                productResultBean.setPresentqty(getPresent(productResultBean.getPresentqty()));
                productResultBean.setAmt(UIUtils.getEndPrice(Double.parseDouble(productResultBean.getPrice()) * productResultBean.getQty()));
            }
            Gson gson = new Gson();
            String json = gson.toJson(list);
            return json;
        }
    }

    /**
     * Blank gift quantities become "0".
     */
    private String getPresent(String presentqty) {
        if (StringUtils.isNotBlank(presentqty)) {
            return presentqty;
        } else {
            return "0";
        }
    }

    /**
     * 单独提出来获取账单商品对象
     *
     * @return
     */
    private List<ProductResultBean> getBillsProductList() {
        // Same row normalisation as getBillsOrder without the JSON; it returns the adapter's own
        // list, so printers receive the same objects shown on screen.
        List<ProductResultBean> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            ProductResultBean productResultBean = list.get(i);
            productResultBean.setIsort(i + 1);
            productResultBean.setOrderedqty(0D);
            productResultBean.setOldprice(productResultBean.getInprice());
            productResultBean.setAmt(UIUtils.getEndPrice(Double.parseDouble(productResultBean.getPrice()) * productResultBean.getQty()));
            if (StringUtils.isBlank(productResultBean.getPresentqty())) {
                productResultBean.setPresentqty("0");
            }
        }
        return list;
    }

    /**
     * 计算处账单的金额
     *
     * @return
     */
    private double getBillsAmt() {
        // The bill total is the second entry of the footer totals; a null adapter or a short
        // result gives 0.
        if (adapter == null) {
            return 0D;
        } else {
            List<ProductResultBean> list = adapter.getList();
            String[] totalAmt = UIUtils.getPurchasePutRepertoryBottomTotal(list);
            if (totalAmt != null && totalAmt.length >= 2) {
                return Double.parseDouble(totalAmt[1]);
            } else {
                return 0;
            }
        }

    }


    /**
     * 添加单据
     *
     * @param list 商品的集合
     * @param flag true 保存 false 审核
     */
    private void addBills(List<ProductResultBean> list, final boolean flag) {
        final String spid = getBsid();
        goAddBills(spid, flag);
    }

    /**
     * Creates the new bill for the store, the supplier and salesman from clientResultBean, the
     * total, the row JSON and the remark. On a check the bill in the response data is checked and
     * later printed, since a new bill has no billsBean of its own.
     */
    private void goAddBills(String spid, final boolean flag) {
        RetrofitApi.getApi().addPurchaseNotSupBills(spid, clientResultBean.getSupid(),
                clientResultBean.getName(), clientResultBean.getSalesmanid(),
                clientResultBean.getSalesmanname(), getBillsAmt() + "",
                getBillsOrder(), etRemark.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        String content = flag ? "保存失败" : "审核失败";
                        SaveBillsRootBean2 addBillsRootBean =
                                ResponseBodyUtils.disposeResponseBody(responseBody, SaveBillsRootBean2.class, content);
                        if (addBillsRootBean != null) {
                            if (addBillsRootBean.getRetcode() == 0) {
                                if (flag) {
                                    requesting = false;
                                    dismissCustomDialog();
                                    EventBus.getDefault().post(new PurchaseSaleEvent());
                                    ToastUtils.showMessage("保存成功");
                                    YunMainActivity.startActivity(PurchaseDingHuoActivity.this);
                                    finish();
                                } else {
                                    //审核
                                    checkBills(addBillsRootBean.getData().getBillid() + "", addBillsRootBean.getData());
                                }
                            } else {
                                showFailedBillsTips();
                                dismissCustomDialog();
                                ToastUtils.showMessage(addBillsRootBean.getRetmsg());
                                requesting = false;
                            }
                        } else {
                            showFailedBillsTips();
                            requesting = false;
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        requesting = false;
                        showFailedBillsTips();
                        LogUtils.d("获取bsid失败" + e.toString());
                        dismissCustomDialog();
                        if (flag) {
                            ToastUtils.showMessage("保存失败");
                        } else {
                            ToastUtils.showMessage("审核失败");
                        }
                    }
                });
    }

    /**
     * Rebuilt by getSerialList on each call; onStop caches it under SerialNumber.
     */
    List<SerialNoBean> serialNoBeanList;

    /**
     * 获取序列号json
     *
     * @return
     */
    private String getSerialList() {
        // Flattens every row's serial items into SerialNoBean entries carrying the row's sid,
        // spid, id and product id, each stamped with the current time; a row with two serials
        // yields two entries. Returns null for an empty list, and each row's getSnitemsList() must
        // be non-null.
        List<ProductResultBean> list = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean : list) {
                if (productResultBean.getSnitemsList().size() > 0) {
                    for (SnitemsBean snitemsBean : productResultBean.getSnitemsList()) {
                        SerialNoBean serialNoBean = new SerialNoBean(snitemsBean.getSerialno(),
                                productResultBean.getSid(), productResultBean.getSpid(),
                                productResultBean.getId(), snitemsBean.getRemark(),
                                TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss),
                                productResultBean.getProductid(), snitemsBean.getPresentflag());
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            Gson gson = new Gson();
            String json = gson.toJson(serialNoBeanList);
            return json;
        }

        return null;
    }


    /**
     * Every branch needs data, so a child that returns no intent changes nothing; each branch also
     * checks its own result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Result code 123 with a result_list goes through the usual merge.
            if (requestCode == SELECT_PRODUCT_REQUEST_CODE && resultCode == 123) {
                List<ProductResultBean> resultList = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                if (resultList != null && resultList.size() > 0) {
                    handlerSelectProductResult(resultList, true);
                }
            } else if (requestCode == SELECT_GROCERS_REQUEST_CODE && resultCode == SelectGrocersActivity.RESULT_CODE) {
                // The new supplier replaces the old one; rows already in the list are kept.
                clientResultBean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
                tvGrocers.setText(clientResultBean.getName());
                tvSaleName.setText(ToolsUtils.setTextViewContent(clientResultBean.getSalesmanname()));
            } else if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
                // The clerk becomes the salesman on both beans, since requests read
                // clientResultBean and printouts read the bill bean.
                clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
                tvSaleName.setText(ToolsUtils.setTextViewContent(clerkBean.getName()));
                if (billsBean != null) {
                    billsBean.setBuyername(clerkBean.getName());
                    billsBean.setBuyerid(clerkBean.getId() + "");
                }
                if (clientResultBean != null) {
                    clientResultBean.setSalesmanname(clerkBean.getName());
                    clientResultBean.setSalesmanid(clerkBean.getId() + "");
                }
            } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {
                // The edited list replaces the rows and the static hand-over list is cleared.
                List<ProductResultBean> resultList = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                setBottomInfo(resultList);
                adapter.insertProductAll(resultList);
                DeleteProductActivity.setDataList(null);
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                String search = data.getStringExtra("SCAN_RESULT");
                getProductFromAll(search, true);
                // With SCAN_CONTINUOUSLY_ORNOT set to "1" the camera reopens as soon as each
                // lookup has been started.
                String continueScan = SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0");
                if ("1".equals(continueScan)) {
                    clickScanGoods();
                }
            } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                ProductResultBean productBean = (ProductResultBean) data.getSerializableExtra("product_bean");
                if (productBean != null) {
                    List<ProductResultBean> selectList = new ArrayList<>();
                    selectList.add(productBean);
                    // As with a single scan, the 弹窗手动输入 setting asks for a count before adding;
                    // otherwise the product's own quantity is used.
                    final String scanInputSet = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
                    if ("弹窗手动输入".equals(scanInputSet)) {
                        //弹窗输入商品数量
                        ChangeProductCountDialog changeProductCountDialog = new ChangeProductCountDialog(this, 0.0, productBean.getName(),
                                true, "", true, count -> {
                            productBean.setQty(count);
                            List<ProductResultBean> list = new ArrayList<>();
                            list.add(productBean);
                            handlerSelectProductResult(list, true);
                        });
                        changeProductCountDialog.show();
                    } else {
                        List<ProductResultBean> resultList = new ArrayList<>();
                        resultList.add(productBean);
                        handlerSelectProductResult(resultList, true);
                    }
                }
            } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE) {
                List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
                if (list != null && list.size() > 0) {
                    // Zero-quantity rows are removed through the iterator so the list can shrink
                    // during the loop; quantities 2, 0 and 1 leave two rows.
                    for (Iterator<ProductResultBean> iterator = list.iterator(); iterator.hasNext(); ) {
                        ProductResultBean bean = iterator.next();
                        if (bean.getQty() == 0) {
                            iterator.remove();
                        }
                    }
                    handlerSelectProductResult(list, true);
                }
            } else if (requestCode == COLOR_SIZE_REQUEST_CODE && resultCode == ProductColorSizeActivity.RESULT_CODE) {
                List<ProductResultBean> resultList = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
                if (resultList != null && resultList.size() > 0) {
                    handlerSelectProductResult(resultList, true);
                }
            } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                StoreListResultBean bean = (StoreListResultBean) data.getSerializableExtra("store_bean");
                // A store whose supflag is 0 is refused with a message and the current store
                // stays.
                if (bean.getSupflag() == 0) {
                    ToastUtils.showMessage("独立货商门店不允许选择");
                    return;
                }
                selectStoreResult(bean);
            } else if (requestCode == PACKAGE_PRODUCT_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                ProductResultBean productBean = (ProductResultBean) data.getSerializableExtra("product_bean");
                List<ProductResultBean> list = adapter.getList();
                // Inserting at packageIndex pushes the old row down one place, so it is removed at
                // packageIndex + 1. With rows A, B, C, packageIndex 1 and chosen B2, the list goes
                // A, B2, B, C and then A, B2, C.
                list.add(packageIndex, productBean);
                list.remove(packageIndex + 1);
                adapter.insertProductAll(list);
                manager.scrollToPosition(packageIndex);
                adapter.setSwipePosition(packageIndex);
            } else if (requestCode == SELECT_ORDER_REQUEST_CODE && resultCode == 100) {
                //选择的采购订单(填充商品列表)
                NotCheckBillsBean resultBillsBean = (NotCheckBillsBean) data.getSerializableExtra("filter_result");
                // The chosen order's lines replace the list.
                setBillsInfo(resultBillsBean);
            } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == 1212) {
                //序列号
                List<SnitemsBean> resultList = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                List<ProductResultBean> ProductResultBeanList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                // position defaults to 0 and selects the row whose serials changed.
                int position = data.getIntExtra("position", 0);
                int qty = data.getIntExtra("count", 0);
                ProductResultBeanList.get(position).setSnitemsList(resultList);
                // Serials with presentflag 1 count as gifts and the rest as bought quantity: 5
                // serials with 2 flagged give presentqty "2" and qty 3. The returned list then
                // replaces the adapter's rows.
                int qty_p = 0;
                if (resultList.size() > 0) {
                    for (SnitemsBean snitemsBean : resultList) {
                        if (snitemsBean.getPresentflag() == 1) {
                            qty_p += 1;
                        }
                    }
                }
                ProductResultBeanList.get(position).setPresentqty(qty_p + "");
                ProductResultBeanList.get(position).setQty(resultList.size() - qty_p);
                if (ProductResultBeanList != null && ProductResultBeanList.size() > 0) {
                    setBottomInfo(ProductResultBeanList);
                }
                adapter.insertProductAll(ProductResultBeanList);
            } else if (requestCode == ADD_PRODUCT_REQUEST_CODE && resultCode ==13) {
                ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("product_info");
                List<ProductResultBean> result = new ArrayList<>();
                result.add(productResultBean);
                // A newly created product is appended without the merge and scrolled into view.
                adapter.insertProduct(result);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
                setBottomInfo(adapter.getList());
            }
        }
    }

    /**
     * 填充订货单商品
     *
     * @param bills
     */
    private void setBillsInfo(NotCheckBillsBean bills) {
        // Records the chosen source order in the id and number pair matching refbilltype, clears
        // the rows and loads the order's lines. Each line gets oddqty equal to its qty, a computed
        // cscodeflag for later merging, and hasDispose true.
        if (refbilltype.equals("1")) {
            orderId = bills.getBillid();
            orderNo = bills.getBillno();
            adapter.clear();
            tvApplyBill.setText(orderNo);
        } else {
            wdtorgcode = bills.getBillid();
            wdtdisbillno = bills.getStobillno();
            adapter.clear();
            tvApplyBill.setText(wdtdisbillno);
        }
        for (ProductResultBean productResultBean : bills.getDetailList()) {
            productResultBean.setOddqty(productResultBean.getQty());
            ToolsUtils.setCsCodeflag(productResultBean);
            productResultBean.setHasDispose(true);
        }
        adapter.insertProductAll(bills.getDetailList());
        setBottomInfo(bills.getDetailList());
    }

    private void selectStoreResult(final StoreListResultBean bean) {
        // Switching to a store with a different name asks first only when that store's
        // itemtypeconfig is 1 and rows exist, because confirming clears the list; cancelling keeps
        // the old store. Every other case switches at once.
        if (!bean.getName().equals(storeName)) {
            if (bean.getItemtypeconfig() == 1) {
                List<ProductResultBean> list = adapter.getList();
                if (list != null && list.size() > 0) {
                    //提示商品启用设置
                    TipsDialogV3 tipsDialogV3 = new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "检测到已启用商品配置，更换门店将会清空当前列表数据，是否继续？", 0, new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String s) {
                            //调换门店
                            adapter.clear();
                            setStoreInfo(bean);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    tipsDialogV3.show();
                } else {
                    setStoreInfo(bean);
                }
            } else {
                setStoreInfo(bean);
            }
        } else {
            setStoreInfo(bean);
        }
    }

    /**
     * Makes the chosen store current; getBsid now returns its id.
     */
    private void setStoreInfo(StoreListResultBean bean) {
        selectStoreBean = bean;
        storeName = bean.getName();
        store_id = selectStoreBean.getId() + "";
        tvStore.setText(storeName);
    }


    /**
     * Store id for requests: the chosen store's id first, then the bill's bsid, then the
     * store_bisd preference. A new bill opened with neither a store bean nor a bill uses the
     * preference value.
     */
    private String getBsid() {

        String spid;
        if (selectStoreBean == null) {
            if (billsBean != null) {
                spid = billsBean.getBsid() + "";
            } else {
                spid = SharedPreferencesUtil.getString("store_bisd", "");
            }
        } else {
            spid = selectStoreBean.getId() + "";
        }
        LogUtils.e("bsid----------->>>" + spid);
        return spid;
    }

    /**
     * Central entry for a new batch of rows: it resets the scroll target, applies price rules,
     * then merges the batch into the list according to tipsType.
     */
    private void handlerSelectProductResult(List<ProductResultBean> resultList, boolean flag) {
        // A batch of one makes addOrPlace scroll to the matched row rather than the list end.
        selectOneFlag = resultList.size() == 1 ? true : false;
        index = 0;
        aboutPrice(resultList);
        List<ProductResultBean> existProductList = adapter.getList();
        if ("0".equals(tipsType)) {
            //提示
            boolean hasExist = isHasExist(resultList, existProductList);
            // When a row already exists, a picker that cannot be dismissed by tapping outside
            // offers 累加 (add quantities), 覆盖原有数量 (overwrite) or 不累加不覆盖 (append as new rows).
            if (hasExist) {
                final List<String> options = new ArrayList<>();
                options.add("累加");
                options.add("覆盖原有数量");
                options.add("不累加不覆盖");

                OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    String which = options.get(options1);
                    // Appending keeps duplicates as separate rows; the other two choices merge
                    // through addOrPlace.
                    if ("不累加不覆盖".equals(which)) {
                        adapter.insertProduct(resultList);
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        adapter.setSwipePosition(adapter.getList().size() - 1);
                        setBottomInfo(adapter.getList());
                    } else {
                        boolean isAdd = "累加".equals(which);
                        addOrPlace(resultList, isAdd, existProductList);
                        setBottomInfo(adapter.getList());
                    }
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();

                pickerView.setPicker(options);//条件选择器
                pickerView.show();
            } else {
                // No overlap, so the batch is appended and the last row scrolled into view.
                adapter.insertProduct(resultList);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
        } else {
            if ("3".equals(tipsType)) {
                adapter.insertProduct(resultList);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
            boolean hasExist = isHasExist(resultList, existProductList);
            // Automatic mode: "1" adds quantities, any other value overwrites them.
            boolean isAdd = "1".equals(tipsType);
            addOrPlace(resultList, isAdd, existProductList);
        }
        // Runs straight away, before a picker choice is made; the picker callback refreshes the
        // footer again afterwards.
        setBottomInfo(adapter.getList());
    }

    /**
     * Reports whether any new row shares a cscodeflag with an existing row, and leaves index at
     * the position of the first existing row that matches, or at the list size when none does.
     * With existing A, B, C and a new row matching B, index becomes 1. Every new row must have a
     * non-null cscodeflag.
     */
    private boolean isHasExist(List<ProductResultBean> resultList, List<ProductResultBean> existProductList) {
        boolean hasExist = false;
        if (existProductList != null && existProductList.size() > 0) {
            Exist:
            for (ProductResultBean existProductResultBean : existProductList) {
                if (hasExist) {
                    break Exist;
                }
                Result:
                for (ProductResultBean resultBean : resultList) {
                    if (resultBean.getCscodeflag().equals(existProductResultBean.getCscodeflag())) {
                        hasExist = true;
                        break Result;
                    }
                }
                if (!hasExist) {
                    index++;
                }
            }
        }
        return hasExist;
    }

    /**
     * 按配置设置商品价格
     */
    private void aboutPrice(List<ProductResultBean> resultList) {
        // A positive firmprice sets the price; with SupRKPriceType "2" a positive zhprice is
        // applied after it and wins. With firmprice 3 and zhprice 2.8 under "2", the price comes
        // from 2.8; with neither positive the price is left as it came.
        for (ProductResultBean bean : resultList) {
            if (bean.getFirmprice() > 0) {
                bean.setPrice(CalcUtils.add4(bean.getFirmprice(), 0.0) + "");
            }
            if (SupRKPriceType.equals("2") && bean.getZhprice() > 0) {
                bean.setPrice(CalcUtils.add4(bean.getZhprice(), 0.0) + "");
            }
        }
    }

    /**
     * For each existing row, the first new row with the same cscodeflag is folded in and removed
     * from the batch: existing qty 3 with new 2 gives 5 when adding and 2 when overwriting.
     * Unmatched new rows are appended and the adapter refreshed; the batch list passed in loses
     * its merged rows.
     */
    private void addOrPlace(List<ProductResultBean> resultList, boolean add, List<ProductResultBean> existProductList) {
        if (existProductList != null && existProductList.size() > 0) {
            Exist:
            for (ProductResultBean existProductResultBean : existProductList) {
                Result:
                for (Iterator<ProductResultBean> iterator = resultList.iterator(); iterator.hasNext(); ) {
                    ProductResultBean resultBean = iterator.next();
                    if (resultBean.getCscodeflag().equals(existProductResultBean.getCscodeflag())) {
                        if (add) {
                            double newQty = existProductResultBean.getQty() + resultBean.getQty();
                            existProductResultBean.setQty(newQty);
                        } else {
                            existProductResultBean.setQty(resultBean.getQty());
                        }
                        iterator.remove();
                        break Result;
                    }
                }
            }
            // Leftovers, including a second new row matching an existing row that was already
            // merged, are appended as separate rows.
            if (resultList.size() > 0) {
                existProductList.addAll(resultList);
            }
            adapter.notifyPurchaseChange(existProductList);
        } else {
            // With no rows yet the whole batch is appended.
            adapter.insertProduct(resultList);
        }

        // index comes from isHasExist, which both callers run before this method.
        if (selectOneFlag) {
            rvApplyProduct.scrollToPosition(index);
            adapter.setSwipePosition(index);
        } else {
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        }
    }

    /**
     * Tries the scale-barcode parser first; a parsed product skips the server and goes straight to
     * quantity handling, otherwise the code is searched on the server. getfocus clears and
     * refocuses the scan box.
     */
    private void getProductFromAll(String search, boolean getfocus) {
        ProductBean bean = BarcodeScaleUtils.handlerV2(search, true);
        if (bean != null) {
            if (getfocus) {
                getFocus();
            }
            final ProductResultBean productResultBean = new ProductResultBean();
            BeanUtils.copyBean(bean, productResultBean);
            setProductQty(productResultBean, search);
        } else {
            searchProductFromServer(search, getfocus);
        }
    }

    private void searchProductFromServer(final String search, final boolean getfocus) {
        showCustomDialog("获取商品中...");
        // Asks the server for matches to the code with the colour/size setting, the supplier's
        // custid and supid, the store_bs_id preference and a first page of 20; the scan box
        // regains focus whether the call succeeds or fails.
        RetrofitApi.getApi().searchProductCg(search, SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                clientResultBean == null ? "" : clientResultBean.getCustid(), 1, 20,
                "1", (String) SharedPreferencesUtils.get("store_bs_id", ""),
                clientResultBean.getSupid(), "supplierprice", "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean searchProductRootBean) {
                        dismissCustomDialog();
                        handlerResponse(searchProductRootBean, search);
                        if (getfocus) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        if (getfocus) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * 处理接口返回的数据
     */
    private void handlerResponse(SearchProductRootBean searchProductRootBean, String search) {
        // A null response or null data gives a generic failure, retcode -1 shows the server's
        // message, and anything else goes to setProductQty.
        if (searchProductRootBean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean productResultBean = searchProductRootBean.getData();
        if (searchProductRootBean.getRetcode() == -1) {
            ToastUtils.showMessage(searchProductRootBean.getRetmsg());
            return;
        }
        if (productResultBean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        setProductQty(productResultBean, search);
    }

    private void setProductQty(ProductResultBean productResultBean, String search) {
        // A product id means one exact product, added through setCsCodeProduct with either an
        // asked count or its own quantity.
        if (!TextUtils.isEmpty(productResultBean.getProductid())) {
            //设置商品的数量
            final String scanInputSet = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
            if ("弹窗手动输入".equals(scanInputSet)) {
                //弹窗输入商品数量
                ChangeProductCountDialog changeProductCountDialog = new ChangeProductCountDialog(this, 0.0, productResultBean.getName(),
                        true, "", true, count -> setCsCodeProduct(productResultBean, count));
                changeProductCountDialog.show();
            } else {
                setCsCodeProduct(productResultBean, productResultBean.getQty());
            }
            return;
        }
        // Otherwise the candidate list decides: one candidate is added directly, several open the
        // chooser, none falls back to toDirectAdd.
        final List<ProductResultBean> list = productResultBean.getList();
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                    //弹窗输入商品数量
                    ChangeProductCountDialog changeProductCountDialog = new ChangeProductCountDialog(this, 0.0, productResultBean.getName(),
                            true, "", true, count -> setOneProduct(list, count));
                    changeProductCountDialog.show();
                } else {
                    // Supplier rule for a single scanned candidate, default quantity 1: "1" asks
                    // before adding another vendor's product, "2" refuses it, anything else adds
                    // it.
                    switch (SupProductWarehousing) {
                        case "1":
                            //非主供应商商品需确认后才能添加
                            if (!clientResultBean.getSupid().
                                    equals(list.get(0).getVendorid())) {
                                DeleteDialog dialog = new DeleteDialog(mContext, "非主供应商商品,是否继续添加？", "添加", "取消", new SureCancelCallBack<Void>() {
                                    @Override
                                    public void sure(Void result) {
                                        setOneProduct(list, 1.0D);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                dialog.show();
                                return;
                            }
                            setOneProduct(list, 1.0D);
                            break;
                        case "2":
                            if (clientResultBean.getSupid().
                                    equals(list.get(0).getVendorid())) {
                                setOneProduct(list, 1.0D);
                            } else {
                                DeleteDialog deleteDialog = new DeleteDialog(mContext, "扫描商品非当前供应商名下商品，不允许入库！！", new SureCancelCallBack<Void>() {
                                    @Override
                                    public void cancel() {

                                    }

                                    @Override
                                    public void sure(Void result) {

                                    }
                                });
                                deleteDialog.show();
                                return;
                            }
                            break;
                        default:
                            setOneProduct(list, 1.0D);
                            break;
                    }
                }
            } else {
                ScanProductListResultActivity.startActivityForResult(PurchaseDingHuoActivity.this,
                        list, SCAN_PRODUCT_LIST_REQUEST_CODE,
                        ScanProductListResultActivity.PURCHASE,
                        clientResultBean);
            }
        } else {
            //判断是否允许直接添加商品
            toDirectAdd(search);
        }
    }

    /**
     * 如果是单个商品
     *
     * @param list
     * @param num  默认数量
     */
    private void setOneProduct(List<ProductResultBean> list, double num) {
        // Products with colour or size go to the colour/size screen with the in-price preset, and
        // their rows come back later. Others get quantity, name, cscodeflag (the cscode when
        // present, otherwise computed), colour and size ids and the in-price, then join the merge.
        ProductResultBean productResultBean = list.get(0);
        if (productResultBean.getColorsizeflag() != 0) {
            //有尺码或颜色
            productResultBean.setPrice(productResultBean.getInprice() + "");
            ProductColorSizeActivity.startActivityForResult(PurchaseDingHuoActivity.this,
                    COLOR_SIZE_REQUEST_CODE, productResultBean, "进价", 3);
        } else {
            productResultBean.setQty(num);
            productResultBean.setProductname(productResultBean.getName());
            if (StringUtils.isBlank(productResultBean.getCscode())) {
                ToolsUtils.setCsCodeflag(productResultBean);
            }else {
                productResultBean.setCscodeflag(productResultBean.getCscode());
            }
            productResultBean.setColorid(productResultBean.getColorcode());
            productResultBean.setSizeid(productResultBean.getSizecode());
            productResultBean.setPrice(productResultBean.getInprice() + "");
            handlerSelectProductResult(list, true);
        }
    }

    /**
     * cscode 唯一商品
     *
     * @param productResultBean
     * @param productCount
     */
    private void setCsCodeProduct(ProductResultBean productResultBean, double productCount) {
        // Same normalisation for one exact product, wrapped in a new single-row batch.
        productResultBean.setQty(productCount);
        productResultBean.setProductname(productResultBean.getName());
        if (StringUtils.isBlank(productResultBean.getCscode())) {
            ToolsUtils.setCsCodeflag(productResultBean);
        }else {
            productResultBean.setCscodeflag(productResultBean.getCscode());
        }
        productResultBean.setColorid(productResultBean.getColorcode());
        productResultBean.setSizeid(productResultBean.getSizecode());
        productResultBean.setPrice(productResultBean.getInprice() + "");
        final List<ProductResultBean> selectList = new ArrayList<>();
        selectList.add(productResultBean);
        handlerSelectProductResult(selectList, true);
    }

    /**
     * 获取焦点
     */
    private void getFocus() {
        // Clears and focuses the scanner input so the next scan lands in an empty field.
        etScan.setText("");
        etScan.requestFocus();//扫码枪输入框获取焦点
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * Called by the adapter when a row's count changes; the footer is recomputed, and an empty
     * list leaves it as it was.
     */
    @Override
    public void countChange(int position, ProductResultBean productResultBean, int Snflag) {
        if (adapter != null) {
            List<ProductResultBean> list = adapter.getList();
            if (list != null && list.size() > 0) {
                setBottomInfo(list);
            }
        }
    }

    /**
     * packageIndex is reset before the lookup and set only once candidates exist; without a
     * network connection nothing is requested.
     */
    @Override
    public void requestPackage(final int position, String productID) {
        packageIndex = 0;
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        showCustomDialog("获取包装单位商品信息中...");
        RetrofitApi.getApi().getRelevancePackageProduct(productID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        executePackageResult(responseBody, position);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取关联包装单位信息失败");
                    }
                });
    }

    /**
     * 关联包装单位商品信息
     *
     * @param responseBody
     * @param position
     */
    private void executePackageResult(ResponseBody responseBody, int position) {
        // Decodes a list of package products; retcode 0 with candidates opens the chooser in
        // PACKAGE_PURCHASE mode, while an empty list or an error shows a message. The progress
        // dialog closes on every path at the end.
        RootDataListBean<ProductResultBean> productResultBeanRootDataListBean =
                ResponseBodyUtils.disposeResponseBody(responseBody, new TypeToken<RootDataListBean<ProductResultBean>>() {
                }.getType(), "", false);
        if (productResultBeanRootDataListBean != null) {
            if (productResultBeanRootDataListBean.getRetcode() == 0) {
                List<ProductResultBean> packageList = productResultBeanRootDataListBean.getData();
                if (packageList != null && packageList.size() > 0) {
                    packageIndex = position;
                    ScanProductListResultActivity.startActivityForResult(this,
                            packageList, PACKAGE_PRODUCT_REQUEST_CODE,
                            ScanProductListResultActivity.PACKAGE_PURCHASE,
                            clientResultBean);
                } else {
                    ToastUtils.showMessage("当前商品不存在其他包装信息");
                }
            } else {
                ToastUtils.showMessage(productResultBeanRootDataListBean.getRetmsg());
            }
        } else {
            ToastUtils.showMessage("获取关联包装单位信息失败");
        }
        dismissCustomDialog();
    }

    /**
     * 保存失败时提示上传业务数据
     */
    private void showFailedBillsTips() {
        // Shown after a failed add or update; the upload button packs the bill data and sends it
        // as a backup, and cancel does nothing.
        new DeleteDialog(mContext, "保存单据失败，为避免业务数据丢失\n建议立即上传业务数据！",
                "立即上传", "", new SureCancelCallBack<Void>() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure(Void result) {
                uploadFailedBills2Ftp();
            }
        }).show();
    }

    /**
     * Writes the bill JSON to a log file, zips the log folder, uploads the zip and deletes the
     * local copies on success, all on an io thread. The JSON is built first, on the main thread,
     * because it reads views and the adapter.
     */
    private void uploadFailedBills2Ftp() {
        if (!FileUtils.isSdcardExist()) {
            ToastUtils.showMessage("手机内部存储异常");
            return;
        }
        showCustomDialog("上传中...");
        final String path = FileUtils.getPath();
        final String billsJson = getBillsJsonMap();
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            saveFailedJson(billsJson, path);
            e.onNext(true);
            e.onComplete();
        }).map(new Function<Boolean, String>() {
            @Override
            public String apply(Boolean s) {
                // yyyyMMddHHmmssSSS _ OS _ 账号 + 门店 ID + .zip
                // 拼接
                String localPathRoot = Environment.getExternalStorageDirectory() + "/";
                String zipFileNameSuffix = DateUtils.getTimeStamp("yyyyMMddHHmmssSSS") + "_" +
                        "ANDROID" + "_" + SpHelpUtils.getCurrentAccountNumber() + SpHelpUtils.getCurrentStoreSid() + ".zip";
                ZipUtils.zipFolder(path + "/", localPathRoot + zipFileNameSuffix);
                String result = FTPUploadUtils.ftpUpload("ftp.example", "15671", "ftp_user",
                        "FTP_PASSWORD",
                        localPathRoot, zipFileNameSuffix, false);
                // Only "1" from ftpUpload counts as success; anything else maps to an empty path,
                // which deleteErrorLog turns into false and a failure toast.
                if ("1".equals(result)) {
                    return localPathRoot + zipFileNameSuffix;
                } else {
                    return "";
                }
            }
        }).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String zipFileName) {
                return deleteErrorLog(zipFileName);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (result != null && result) {
                            ToastUtils.showMessage("请联系服务商获取您上传的备份数据!");
                        } else {
                            ToastUtils.showMessage("上传失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("上传失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 压缩完本地数据后需要把日志文件夹下的内容删除
     *
     * @param zipFileName
     * @return
     */
    private Boolean deleteErrorLog(String zipFileName) {
        // A blank path means the upload failed, so nothing is deleted; otherwise a fixed folder
        // under external storage and the zip file are removed.
        if (StringUtils.isBlank(zipFileName)) {
            return false;
        }
        FileUtils.delFolder(Environment.getExternalStorageDirectory().toString() +
                File.separator + "bouyouzm/");
        FileUtils.delFile(zipFileName);
        return true;
    }

    /**
     * The file name joins a yyyy-MM-dd-HH-mm-ss stamp and the millisecond clock, as
     * bills__<stamp>_<millis>.log, so writes in the same second still get distinct names unless
     * they share a millisecond. Errors are printed and swallowed, so the zip and upload still run.
     */
    private void saveFailedJson(String content, String path) {
        FileUtils.createDirFile2(path);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        long timestamp = System.currentTimeMillis();
        String fileName = "bills__" + sdf.format(new Date()) + "_" + timestamp + ".log";
        File file = new File(path + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(path + "/" + fileName);
            fos.write(content.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the bill in a map keyed by Chinese labels: business type, row JSON, a 新增 or 修改
     * marker key, supplier, salesman, remark, amount, store id, and the record id or a placeholder
     * for new bills. It calls getBillsOrder, so the rows are normalised as a side effect, and a
     * HashMap gives no fixed key order in the JSON.
     */
    private String getBillsJsonMap() {
        Map<String, String> map = new HashMap<>();
        map.put("业务类型", "采购入库");
        map.put("商品明细", getBillsOrder());
        map.put((click_type == NEW_ADD ? "新增" : "修改"), "------");
        map.put("货商名称", clientResultBean.getName());
        map.put("业务员", clientResultBean.getSalesmanname());
        map.put("备注", etRemark.getText().toString().trim());
        map.put("单据金额", getBillsAmt() + "");
        map.put("门店bsid", getBsid());
        map.put("billid", billsBean == null ? "新增没有单据id" : (billsBean.getId() + ""));
        return new Gson().toJson(map);
    }

    /**
     * The back key goes through the unsaved-rows confirmation instead of closing directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            sureBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks before leaving only when rows exist, since nothing is saved on exit.
     */
    private void sureBack() {
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void cancel() {
                }

                @Override
                public void sure(Void result) {
                    PurchaseDingHuoActivity.this.finish();
                }
            }).show();
        } else {
            this.finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter ends a hardware scan: the scan box text is read, cleared and looked up. Every
        // Enter key-down in the window is consumed here, even with an empty box.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String content = etScan.getText().toString().trim();
            etScan.setText("");
            if (!TextUtils.isEmpty(content)) {
                getProductFromAll(content, true);
            }
            return true;
        }
        // F2 key-down looks up the box text at most once per 500 ms; the matching key-up only
        // clears the box.
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String content = etScan.getText().toString().trim();
                etScan.setText("");
                getProductFromAll(content, true);
            }
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        }
        // Key events that OBMConnect.isCanscan accepts start a scan whose result arrives in
        // handler; the event still reaches the normal dispatch.
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    //未搜索到商品时按配置直接新增商品 1 仅13位条码 2 任意条码
    private void toDirectAdd(String search) {
        // With FastFilingFlag "1", a 13-character code opens new-product creation and a
        // 12-character one shows 未搜索到商品; "2" allows any code.
        String GetProductType = (String) SharedPreferencesUtils.get("FastFilingFlag", "");
        if ("1".equals(GetProductType)) {
            // 13位条码
            if (StringUtils.isNotBlank(search) && search.length() == 13) {
                addProduct(search);
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        } else if ("2".equals(GetProductType)) {
            addProduct(search);
        } else {
            ToastUtils.showMessage("未搜索到商品");
            return;
        }
    }

    private void addProduct(String barcode) {
        // The created product returns under ADD_PRODUCT_REQUEST_CODE with result code 13.
        NewAddProductActivity.startCurrentActivity(this, ADD_PRODUCT_REQUEST_CODE, barcode);
    }

    /**
     * 扫码结果回调
     */
    private Handler handler = new Handler(new Handler.Callback() {
        // Receives scan text from OBMConnect on the main thread, where the handler was created; a
        // non-blank result calls OBMConnect.playVioce and is looked up like a typed scan.
        @Override
        public boolean handleMessage(Message msg) {
            String content = (String) msg.obj;
            if (StringUtils.isNotBlank(content)) {
                OBMConnect.playVioce(PurchaseDingHuoActivity.this);
                getProductFromAll(content, true);
            }
            return false;
        }
    });

    /**
     * Reports resume and pause to the MobclickAgent analytics calls.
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
     * Each time the screen stops, any old SerialNumber entry is removed and, if rows exist, the
     * serial entries are stored; getSerialList fills serialNoBeanList as a side effect, and
     * putBean then saves that list.
     */
    @Override
    protected void onStop() {
        super.onStop();

        //序列号商品进行缓存记录
        SharedPreferencesUtils.remove(this, "SerialNumber");
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    /**
     * Removes the SerialNumber entry when the screen finishes.
     */
    @Override
    public void finish() {
        super.finish();
        //清除缓存
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }

    //序列号回调
    @Override
    public void PopTure(List<SnitemsBean> serialNumList) {

    }
}
