/*
 * Builds a purchase stock-in bill, either new or opened for editing, and sends it to the server to
 * be saved or audited. The local store list is read first, and only then are the views, the
 * product list and the event subscription set up. Bill lines come from camera or scanner-gun
 * barcodes, manual product pickers, a linked purchase order or the stored bill's details. Each
 * batch of lines goes through handlerSelectProductResult, which sets prices and merges lines that
 * share a cscodeflag, and the bottom totals are then recomputed from the adapter list. Save and
 * audit follow one chain: serial-number check, confirmation, permission, line validation, then an
 * add or update request chosen by click_type. An audit also calls the check endpoint and moves on
 * to printing and, optionally, supplier settlement.
 */
package com.jalrevo.view.activity;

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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.activity.NewAddProductActivity;
import com.jalrevo.activity.PurchaseOrderActivity;
import com.jalrevo.adapter.PurchasePutRepertoryAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.CheckRepertoryBean;
import com.jalrevo.bean.ExamBean;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.AddProductEvent;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.KcSellOrderEvent;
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
import com.jalrevo.module.NewAddNotCheckBillsBean;
import com.jalrevo.module.NewAddNotCheckBillsRootBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.ProductRootBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SaveBillsRootBean;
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
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.util.ZipUtils;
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
import io.reactivex.ObservableEmitter;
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
import java.util.Calendar;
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
 * 采购入库
 */
public class PurchasePutRepertoryActivity extends YunBaseActivity implements PurchasePutRepertoryAdapter.OnProductCountChangeListener, SerialNumberPop.OnPopTureClick {
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    /**
     * Shows the number of the linked source bill. setBillsInfo and a KcSellOrderEvent write it,
     * and it stays empty for a bill typed in by hand.
     */
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;
    @BindView(R.id.tv_apply_bill_tips)
    TextView tvApplyBillTips;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.ll_apply_bill)
    LinearLayout llApplyBill;
    @BindView(R.id.view_apply_bill)
    View viewApplyBill;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Input that collects scanner-gun keystrokes. It is shown whenever the scan mode is not the
     * camera; getFocus and dispatchKeyEvent clear it after each code is read.
     */
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    /**
     * Badge showing how many lines the bill has, not the summed quantity. setBottomInfo hides it
     * when the list is empty.
     */
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;

    private PurchasePutRepertoryAdapter adapter;
    private LinearLayoutManager manager;
    private NotCheckBillsBean billsBean;
    /**
     * Intent extra keys. startActivity writes them and initIntentData reads them back with
     * getSerializableExtra, so each bean passed must be Serializable.
     */
    public static final String BILL_BEAN = "bill_bean";
    private ClerkBean clerkBean;
    public static final String GROCERS_BEAN = "grocers_bean";
    public static final String CLICK_TYPE = "click_type";
    /**
     * Request codes that onActivityResult dispatches on, each paired with one expected result
     * code. The values 0 to 11 and 1111 are in use and must stay distinct.
     * SELECT_PRODUCT_REQUEST_CODE shares the value 0 with NEW_ADD, but the two are compared in
     * different places.
     */
    public static final int SELECT_GROCERS_REQUEST_CODE = 1;
    public static final int SELECT_CLERK_REQUEST_CODE = 2;
    public static final int EDIT_PRODUCT_REQUEST_CODE = 3;
    public static final int SCAN_PRODUCT_REQUEST_CODE = 4;
    public static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 5;
    //新增
    public static final int NEW_ADD = 0;
    //编辑
    public static final int HAS_EXIST = 1;
    /**
     * Accepted in onActivityResult only with result code 123 and a "result_list" extra.
     */
    public static final int SELECT_PRODUCT_REQUEST_CODE = 0;
    /**
     * Request code for the product picker that clickInputGoods opens. Its result list comes
     * through IntentLargeDataUtil instead of the intent.
     */
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 6;
    public static final int COLOR_SIZE_REQUEST_CODE = 7;
    //跳转门店
    public static final int SELECT_STORE_REQUEST_CODE = 8;
    /**
     * Set when a row asks for another package unit. The row at packageIndex is replaced with the
     * chosen product.
     */
    private static final int PACKAGE_PRODUCT_REQUEST_CODE = 9;
    /**
     * Decides whether save calls the add or the update endpoint, which permission code canSave
     * asks for, and whether the header row with the bill number is shown. It defaults to NEW_ADD
     * when the intent carries no value.
     */
    private int click_type = NEW_ADD;
    public static final String SELECT_STORE_BEAN = "select_store_bean";
    /**
     * Keeps setBasicInfo from filling the header a second time once the bill's number, maker and
     * time are shown.
     */
    private boolean setBasicInfoFlag = false;
    private static final int SELECT_ORDER_REQUEST_CODE = 10;
    private String wdtorgcode;
    private String wdtdisbillno;
    private String dhpt20211023;
    private String dhpt20211023Name;
    /**
     * Read from preferences in initIntentData. initViews only checks whether it is empty, to
     * decide if the order field keeps its trailing icon.
     */
    private String dhspid;
    /**
     * Preference for lines whose vendorid differs from the supplier's supid. "1" asks the user
     * before adding or saving, "2" refuses, and any other value allows them. It is loaded in
     * initData.
     */
    private String SupProductWarehousing;
    /**
     * When this is "2", aboutPrice lets a positive zhprice override the line price after the
     * firmprice override.
     */
    private String SupRKPriceType;
    /**
     * True when the preference "OnlyUserStockCGFlag" is "1". Manual input is then blocked, camera
     * scanning needs a linked order, and duplicate handling skips the choice dialog.
     */
    private boolean OnlyUserStockCGFlag;
    public static final String TAG = "PurchasePutRepertoryActivity";
    /**
     * Tells the serial-number result handler where the product list came from. true (set by
     * setOneProduct after a scan) merges it through handlerSelectProductResult, while false (set
     * by countChange when editing a row) replaces the whole adapter list.
     */
    private boolean isScanTo = false;
    private boolean requesting = false;
    /**
     * Linked purchase order id and number. setBillsInfo sets them when refbilltype is "1", and
     * both add and update requests send them. Once orderId is set, the order picker will not open
     * again.
     */
    private String orderId;
    private String orderNo;
    private boolean netUseful = false;
    private int index = 0;
    /**
     * Position of the row that requestPackage asked to replace. It is reset to 0 before each
     * request and set to the row's position only when package products come back.
     */
    private int packageIndex = 0;
    /**
     * True when the incoming batch has one line. addOrPlace then scrolls to index, the matched
     * row, instead of the last row.
     */
    private boolean selectOneFlag = false;
    /**
     * Serial numbers gathered by checkXlh from every serial-tracked line. tureSerialNum sends them
     * as JSON to ask which ones already exist.
     */
    private List<SnitemsBean> snitemsList = new ArrayList<>();
    /**
     * Bill type values passed to the serial-number endpoints and screens. refbilltype also
     * decides, in setBillsInfo, whether a chosen source bill is stored as orderId/orderNo or as
     * wdtorgcode/wdtdisbillno.
     */
    private int billtype = 1;
    private String store_id;
    /**
     * Preference "billNterUse", default "0". "0" asks how to handle a product that is already
     * listed; any other value is parsed as the merge mode passed to addOrPlace (1 adds quantities,
     * 2 replaces them).
     */
    private String tipsType;//采购入库商品已存在时提示框
    private String gunScanType;//扫描方式
    private SerialNumberPop serialNumberPop;
    /**
     * Starting date for the billing-date picker. initViews sets it to the current time.
     */
    private Calendar selectCalendar;
    private String storeName;
    /**
     * Stores read from the local database in getStoreList. getStoreName uses them to turn a bill's
     * bsid into a name, and it stays null if the query fails.
     */
    private List<StoreBean> storeList;
    private StoreListResultBean selectStoreBean;//选择的门店
    /**
     * Supplier chosen before this screen opened. initViews, the pickers and the save requests read
     * it without a null check, so it must be supplied in the intent.
     */
    private SelectClientResultBean clientResultBean;
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;//序列号

    @BindView(R.id.ll_billing_time)
    LinearLayout ll_billing_time;
    @BindView(R.id.tv_billing_time)
    TextView tv_billing_time;
    @BindView(R.id.iv_billing_time)
    ImageView iv_billing_time;

    /**
     * Receives a barcode from OBMConnect.scan, which dispatchKeyEvent starts. Blank codes are
     * ignored; other codes play a sound and go through the same lookup as a typed scan.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String bar_code = (String) msg.obj;
            if (StringUtils.isNotBlank(bar_code)) {
                OBMConnect.playVioce(PurchasePutRepertoryActivity.this);
                getProductFromAll(bar_code, true);
            }
            return false;
        }
    });
    /**
     * Sent together with billtype to the serial-number check and detail screens.
     */
    private String billtypename = "cg";
    private String refbilltype = "1";
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * @param activity
     * @param click_type     新增  0   编辑  1
     * @param clientResultBean
     * @param billsBean
     * @param selectStoreBean
     */
    public static void startActivity(YunBaseActivity activity, int click_type,
                                     SelectClientResultBean clientResultBean,NotCheckBillsBean billsBean,
                                     StoreListResultBean selectStoreBean) {
        // The three beans travel as Serializable extras under the public keys, so any screen
        // opening this one gets the same fields initIntentData expects.
        Intent intent = new Intent(activity, PurchasePutRepertoryActivity.class);
        intent.putExtra(CLICK_TYPE, click_type);
        intent.putExtra(GROCERS_BEAN, clientResultBean);
        intent.putExtra(BILL_BEAN, billsBean);
        intent.putExtra(SELECT_STORE_BEAN, selectStoreBean);
        activity.startActivity(intent);
    }

    /**
     * Rebuilt by every getSerialList call. onStop stores the latest copy under the "SerialNumber"
     * preference.
     */
    List<SerialNoBean> serialNoBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_put_repertory);
        ButterKnife.bind(this);
        ll_billing_time.setVisibility(View.VISIBLE);
        // Runs first because initViews, called after the store query, reads clientResultBean,
        // billsBean and click_type.
        initIntentData();
        // Screen setup waits for the store list so that getStoreName can resolve the bill's store.
        // initData runs whether the query succeeds or fails.
        getStoreList();
    }

    private void getStoreList(){
        // Runs the database query on an IO thread and delivers the result on the main thread.
        // bindUntilEvent(DESTROY) drops the result if the screen is already destroyed, and then
        // initData never runs.
        Observable.create(new ObservableOnSubscribe<List<StoreBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<StoreBean>> emitter) {
                List<StoreBean> storeList = StoreDaoHelper.queryAll();
                emitter.onNext(storeList);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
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
                        // With storeList left null, store names resolve to "" but the rest of the
                        // screen still works.
                        initData();
                    }
                });
    }


    private void clickBirthday() {
        // Picks the billing date, not a birthday. The chosen date is written as yyyy-MM-dd into
        // tv_billing_time, which add and update requests send as the bill date. onViewClicked
        // opens it only when the cgbilldateupdate preference is "1".
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            tv_billing_time.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim());
        }).isCyclic(true).setDate(selectCalendar).build();
        pvTime.show();
    }


    private void initData() {
        // initViews may start the bill-detail request before initRecycler creates the adapter.
        // This works because the response is delivered on the main thread after this method
        // returns, and handlerResponse also checks that the adapter is not null.
        initViews();
        initRecycler();
        registerEvent();
        // Read after initViews; the scan, save and merge handlers that use these two values all
        // run later.
        SupProductWarehousing = (String) SharedPreferencesUtils.get("SupProductWarehousing", "");
        OnlyUserStockCGFlag = "1".equals((String) SharedPreferencesUtils.get("OnlyUserStockCGFlag", ""));
    }


    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Priority 100 on the main thread. Three event types are handled: closing the color/size
     * picker merges its products, a newly created product is searched on the server by its
     * barcode, and a KcSellOrderEvent sets the source bill number and appends its lines.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent colorSizeEevent = (CloseColorSizeEvent) event;
            List<ProductResultBean> list = colorSizeEevent.getList();
            if (null != list && list.size() > 0 && adapter !=null) {
                handlerSelectProductResult(list, colorSizeEevent.getAdd());
            }
        }  else if (event instanceof AddProductEvent) {
            // The new product is looked up again, with scan set to false so the scan field keeps
            // its contents, so that it arrives with server prices and supplier before being added.
            searchProductFromServer(((AddProductEvent) event).getBean().getBarcode(), false);
        }else if (event instanceof KcSellOrderEvent) {
            KcSellOrderEvent kcSellOrderEvent = (KcSellOrderEvent) event;
            List<ProductResultBean> productBeans = kcSellOrderEvent.getProductBeans();
            // Appends the event's lines without the duplicate-merge logic. If the event carries no
            // lines, only the bill number changes.
            tvApplyBill.setText(kcSellOrderEvent.getBillno());
            if(productBeans.size()>0){
                adapter.insertProductAll(productBeans);
                setBottomInfo(productBeans);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecycler() {
        // Created only once. The adapter's list is the single source for totals, validation, the
        // request JSON and printing.
        if (adapter == null) {
            adapter = new PurchasePutRepertoryAdapter(this, null, "0");
        }
        manager = new LinearLayoutManager(this);
        //类和方法中要修改布局为竖向还是横向都在这里修改方向就OK了
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        // 条目侧滑触摸监听
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.setAdapter(adapter);
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL, ToolsUtils.dp2px(this, 0.5f),
                UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0)));
        // Row count changes and package-unit requests from the adapter come back through
        // countChange and requestPackage.
        adapter.setOnProductCountChangeListener(this);
    }

    private void initViews() {
        // Sets up the titles, billing date, scan mode, store and supplier fields. It then fills
        // the header and loads details for an existing bill, and reads tipsType last.
        LogUtils.d("采购入库");
        titleTextView.setText("采购入库");
        rightFunction1TextView.setText("保存");
        tvInprice.setText("进价/售价");
        llApplyBill.setVisibility(View.VISIBLE);
        viewApplyBill.setVisibility(View.VISIBLE);

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        selectCalendar = Calendar.getInstance();

        endCalendar.add(Calendar.YEAR,1);
        startCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        startCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.MONTH));

        // An empty dhspid removes the drawables from the order-tips field. Whether the picker can
        // open is decided separately in onViewClicked.
        if (StringUtils.isEmpty(dhspid)) {//控制采购单
            tvApplyBillTips.setCompoundDrawables(null, null, null, null);
        }
        tvApplyBillTips.setHint("订单管理");
        rightFunction2TextView.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.VISIBLE);
        // Throws if the screen was opened without a supplier bean.
        tvGrocers.setText(clientResultBean.getName());
        tvSaleName.setText(ToolsUtils.setTextViewContent(clientResultBean.getSalesmanname()));

        // Branch stores get a gray store field, and clickStore returns early for them, so only
        // head stores can change the store.
        if(!ToolsUtils.isHeadStore()){//不是总部不能选择门店
            llStore.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_gray_body));
        }

        gunScanType = ToolsUtils.getGunScanTypeNew();
        // Any mode other than the camera shows the scan field and focuses it. In laser mode the
        // scan icon opens the product picker and the separate manual-input button is hidden.
        if (!"摄像头".equals(gunScanType)) {
            etScan.setVisibility(View.VISIBLE);
            getFocus();
            if ("iScan激光扫码".equals(gunScanType)) {
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
        }

        // For an existing bill, the buyer is copied from the supplier's salesman so update
        // requests send it, and the stored bill date is shown. New bills start with the current
        // day from TimeUtils.getCurrentDayStart2.
        if (billsBean != null) {
            billsBean.setBuyername(clientResultBean.getSalesmanname());
            billsBean.setBuyerid(clientResultBean.getSalesmanid());
            tv_billing_time.setText(billsBean.getBilldate()+"");
        }else {
            tv_billing_time.setText(TimeUtils.getCurrentDayStart2());
        }

        // The date icon is hidden unless the cgbilldateupdate preference is "1"; onViewClicked
        // checks the same flag before opening the picker.
        if (!"1".equals(SharedPreferencesUtils.getcgbilldateupdate())) {
            iv_billing_time.setVisibility(View.GONE);
        }

        // A new bill hides the header row. Its store comes from selectStoreBean if one was passed.
        // Otherwise, when a bill bean was passed, the new bill copies that bill's remark, store
        // and detail lines.
        if (click_type == NEW_ADD) {
            rl_top.setVisibility(View.GONE);
            if (this.selectStoreBean != null) {
                storeName = this.selectStoreBean.getName();
                store_id = this.selectStoreBean.getId()+"";
                tvStore.setText(storeName);
            } else {
                if (billsBean != null) {
                    if (!TextUtils.isEmpty(billsBean.getRemark())) {
                        etRemark.setText(billsBean.getRemark());
                    }
                    storeName = getStoreName(billsBean.getBsid());
                    store_id = billsBean.getBsid()+"";
                    tvStore.setText(storeName);
                    getBillsInfo();
                }
            }
        } else {
            // Editing fills the header once, then reloads the bill's lines from the server.
            setBasicInfo();
            getBillsInfo();
        }
        netUseful = NetworkUtils.isNetworkUseful();
        // Read after the bill load has started. Loaded lines go through notifyPurchaseChange, not
        // the duplicate logic, so they do not depend on this value.
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
        LogUtils.e("提示--->>>"+tipsType);
    }

    /**
     * 获取采购入库单详情
     */
    private void getBillsInfo() {
        showCustomDialog();
        // Asks for the detail lines of billsBean by billid and sid, plus the COLOR_SIZE
        // preference. billsBean must be non-null here, which both callers check. The progress
        // dialog is dismissed on success and on failure.
        RetrofitApi.getApi().getPurchaseBillsDetailProductList(billsBean.getBillid(),billsBean.getSid()+"", SharedPreferencesUtil.getString("COLOR_SIZE","0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ProductRootBean>() {
                    @Override
                    public void onSuccess(ProductRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取单据详情失败");
                        LogUtils.d("获取单据详情失败--->>>" + t.toString());
                        dismissCustomDialog();
                    }
                });
    }


    private void handlerResponse(ProductRootBean response) {
        // Each null level (response, data, list) is skipped without a message. A non-empty list
        // replaces the adapter contents and refreshes the totals.
        if (response != null) {
            ProductRootBean.DataBean data = response.getData();
            if (data != null) {
                List<ProductResultBean> detailList = data.getDetailList();
                if (detailList != null && detailList.size() > 0) {
                    for (ProductResultBean productResultBean : detailList) {
                        // Each detail line carries its size in sizep, so it is copied into size,
                        // the field the rest of the screen reads.
                        productResultBean.setSize(productResultBean.getSizep());
                    }
                    if (this.adapter != null) {
                        this.adapter.notifyPurchaseChange(detailList);
                        setBottomInfo(detailList);
                    }
                }
            }
        }
    }

    /**
     * 设置底部信息
     *
     * @param response
     */
    private void setBottomInfo(List<ProductResultBean> response) {
        // An empty list resets the badge, the cart icon and the totals to zero.
        if (response.size() <= 0) {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("采购数量：" + 0 + " 总金额：￥" + 0);
        } else {
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(response.size() + "");
            //采购数量：123  总金额：￥456
            String[] total = UIUtils.getPurchasePutRepertoryBottomTotal(response);
            // When fewer than two totals come back, or the count string is empty, the previous
            // text stays unchanged.
            if (total.length >= 2) {
                try {
                    String countStr = total[0];
                    if (!TextUtils.isEmpty(countStr)) {
                        double count = Double.parseDouble(countStr);
                        // Users who may not see purchase prices get "***" in place of the amount;
                        // the quantity is still shown.
                        if (ToolsUtils.canSeeInPrice()) {
                            tvShoppingCarTotal.setText("采购数量：" + UIUtils.getNumDecimal(count) + " 总金额：￥" + UIUtils.getAmtDecimal(Double.parseDouble(total[1])));
                        } else {
                            tvShoppingCarTotal.setText("采购数量：" + UIUtils.getNumDecimal(count) + " 总金额：￥***");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ToolsUtils.canSeeInPrice()) {
                        tvShoppingCarTotal.setText("采购数量：" + UIUtils.getNumDecimal(0) + " 总金额：￥" + UIUtils.getAmtDecimal(0));
                    } else {
                        tvShoppingCarTotal.setText("采购数量：" + UIUtils.getNumDecimal(0) + "  总金额：￥***");
                    }
                }
            }

        }
    }

    private void setBasicInfo() {
        // Runs at most once, and only with a bill present. It fills the header and also sets
        // storeName and store_id from the bill's bsid, which the clerk and product pickers then
        // use.
        if (billsBean != null && !setBasicInfoFlag) {
            setBasicInfoFlag = true;
            tvBillNumber.setText("单号：" + billsBean.getBillno());
            tvHandlerName.setText("制单人：" + billsBean.getCreatename());
            tvBillDate.setText("时间：" + billsBean.getCreatetime());

            if(!TextUtils.isEmpty(billsBean.getRemark())){
                etRemark.setText(billsBean.getRemark());
            }
            storeName = getStoreName(billsBean.getBsid());
            store_id = billsBean.getBsid()+"";
            tvStore.setText(storeName);
        }
    }

    private String getStoreName(int bsid) {
        // Finds a store by tempId. It returns "" when the list is null or empty or nothing
        // matches; for example, bsid 7 with no store whose tempId is 7 gives "".
        if (storeList != null && storeList.size() > 0) {
            for (StoreBean store : storeList) {
                if (store.getTempId() == bsid) {
                    return store.getName();
                }
            }
        }
        return "";
    }

    private void initIntentData() {
        // Preference values are read before the intent. initViews and the save and price handlers
        // read them later.
        dhpt20211023 = (String) SharedPreferencesUtils.get("dhpt20211023", "");
        dhpt20211023Name = (String) SharedPreferencesUtils.get("dhpt20211023Name", "");
        dhspid = (String) SharedPreferencesUtils.get("dhspid", "");
        SupRKPriceType = (String) SharedPreferencesUtils.get("SupRKPriceType", "");
        if (this.getIntent() != null) {
            // If the extra is missing, the screen treats the bill as new.
            this.click_type = this.getIntent().getIntExtra(CLICK_TYPE, NEW_ADD);
            this.clientResultBean = (SelectClientResultBean) this.getIntent().getSerializableExtra(GROCERS_BEAN);
            this.billsBean = (NotCheckBillsBean) this.getIntent().getSerializableExtra(BILL_BEAN);
            this.selectStoreBean = (StoreListResultBean) this.getIntent().getSerializableExtra(SELECT_STORE_BEAN);
        }
    }


    @OnClick({R.id.backImageView, R.id.tv_input, R.id.iv_scan,
            R.id.tv_check, R.id.rightFunction1TextView, R.id.ll_grocers,
            R.id.ll_apply_bill, R.id.ll_sale_name, R.id.iv_shopping_car, R.id.ll_store, R.id.tv_billing_time})
    public void onViewClicked(View view) {
        // Save and audit share one path. If checkXlh finds a serial-tracked line without numbers,
        // it returns true with snitemsList empty, so nothing is sent. If every serial line has
        // numbers, tureSerialNum checks them before clickSave. With no serial lines, clickSave
        // runs directly.
        switch (view.getId()) {
            case R.id.backImageView:
                //操作返回键
                sureBack();
                break;
            case R.id.tv_billing_time:
                if ("1".equals(SharedPreferencesUtils.getcgbilldateupdate())) {
                    clickBirthday();
                }
                break;
            case R.id.ll_grocers:
                //选择供货商
                clickGrocers();
                break;
            case R.id.ll_sale_name:
                //选择业务员
                clickSaleName();
                break;
            case R.id.iv_scan:
                //扫码添加商品
                clickScanGoods();
                break;
            case R.id.tv_input:
                //手动输入商品
                clickInputGoods();
                break;
            case R.id.rightFunction1TextView:
                //保存
                if (checkXlh()) {//检测序列号商品
                    if (snitemsList != null && snitemsList.size() > 0) {
                        tureSerialNum(true);
                    }
                } else {
                    clickSave(true);
                }
                break;
            case R.id.tv_check:
                //审核
                if (checkXlh()) {//检测序列号商品
                    if (snitemsList != null && snitemsList.size() > 0) {
                        tureSerialNum(false);
                    }
                } else {
                    clickCheck(false);
                }
                break;
            case R.id.iv_shopping_car:
                //编辑已选商品
                clickEdit();
                break;
            case R.id.ll_apply_bill:
                // The order picker opens only while no source bill is linked (both orderId and
                // wdtorgcode empty), so a linked source cannot be swapped. Each tap is written to
                // the error log.
                WriteErrorLogUtils.writeErrorLog(null, "PurchasePutRepertoryActivity-点击采购订单", "", "dhspid:" + dhspid + "|orderId:" + orderId + "|wdtorgcode:" + wdtorgcode);
                if (StringUtils.isEmpty(orderId) && StringUtils.isEmpty(wdtorgcode)) {//控制采购单
                    clickPurchaseBills();//跳转采购订单
                }
                break;
            case R.id.ll_store:
                clickStore();//打开门店
                break;
        }
    }

    /**
     * 检测序列号商品
     */
    private boolean checkXlh(){
        // Works only when the SNGFLAG preference is "1" and the list has lines; otherwise it
        // returns false. It collects the serial numbers of every serial-tracked line, for example
        // 2 and 3 numbers on two lines give 5 entries and true. The first tracked line with no
        // numbers gets scrolled to, its list is cleared and it returns true.
        boolean isHasXlh = false;
        if (SharedPreferencesUtil.getString("SNGFLAG","0").equals("1") && adapter.getList().size()>0) {
            snitemsList.clear();
            //检测序列号商品
            for (int h = 0; h < adapter.getList().size(); h++) {
                // Stops at the first tracked line without numbers, so the user fixes one line at a
                // time.
                if(adapter.getList().get(h).getSnflag()==1 && adapter.getList().get(h).getSnitemsList().size()<=0){
                    manager.scrollToPosition(h);
                    adapter.setSwipePosition(h);
                    ToastUtils.showMessage("请选择序列号商品的序列号");
                    snitemsList.clear();
                    return true;
                }else if(adapter.getList().get(h).getSnflag()==1 && adapter.getList().get(h).getSnitemsList().size()>=0){
                    snitemsList.addAll(adapter.getList().get(h).getSnitemsList());
                    isHasXlh = true;
                }

            }
            return isHasXlh;
        }
        return false;
    }

    private String getSnitems() {
        // Gson serializes the current snitemsList; the list is empty if checkXlh never found
        // serial lines.
        return new Gson().toJson(snitemsList);
    }


    /**
     * 检测所选商品是否存在相同序列号商品
     */
    private void tureSerialNum(boolean isFlag) {
        // The server replies with the serial numbers that already exist. A non-empty reply opens a
        // popup listing them and highlights the row whose productid matches the first conflict,
        // and the save stops. An empty reply continues to clickSave with the same save-or-audit
        // flag.
        RetrofitApi.getApi().getTureSerialNum(billtypename, billtype, getSnitems(), null,  Integer.parseInt(SpHelpUtils.getCurrentStoreSpid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StockQtyBean>() {
                    @Override
                    public void onSuccess(StockQtyBean response) {
                        try {
                            // A non-zero retcode neither saves nor shows a message; only the
                            // progress dialog is dismissed.
                            if (response.getRetcode() == 0) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    List<SnitemsBean> snitemsBeanList = new ArrayList<>();
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        snitemsBeanList.add(new SnitemsBean(response.getData().get(i).getSerialno(), "", 0, response.getData().get(i).getProductid()));
                                    }
                                    serialNumberPop = new SerialNumberPop(PurchasePutRepertoryActivity.this, snitemsBeanList, getString(R.string.serial_title));
                                    serialNumberPop.setAtLocation(ll_content);
                                    serialNumberPop.backgroundAlpha(0.8f);
                                    serialNumberPop.setOnPopTureClick(PurchasePutRepertoryActivity.this);

                                    // Scrolls only to the first conflicting product's row. The
                                    // other conflicts are visible only in the popup.
                                    if (adapter.getList().size() > 0) {
                                        for (int h = 0; h < adapter.getList().size(); h++) {
                                            if (snitemsBeanList.get(0).getProductid().equals(adapter.getList().get(h).getProductid())) {
                                                manager.scrollToPosition(h);
                                                adapter.setSwipePosition(h);
                                                return;
                                            }
                                        }
                                    }
                                    return;
                                } else {
                                    clickSave(isFlag);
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
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("检查是否存在相同序列号商品");
                    }
                });
    }


    /**
     * 跳转采购订单
     */
    private void clickPurchaseBills() {
        // Sends the selected store's id, or "" when none was chosen, plus the supplier, so the
        // picker lists that supplier's orders. The result comes back under
        // SELECT_ORDER_REQUEST_CODE with result code 100.
        PurchaseOrderActivity.startCurrActivityForResult(this, selectStoreBean != null ? selectStoreBean.getId()+"" : "", clientResultBean.getSupid(), SELECT_ORDER_REQUEST_CODE,refbilltype,clientResultBean);
    }

    /**
     * 跳转选择门店
     */
    private void clickStore() {
        // Branch stores cannot change the store. Head stores get the store picker, whose result
        // selectStoreResult checks.
        if(!ToolsUtils.isHeadStore()){
            return;
        }
        ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 0);
    }

    private void clickGrocers() {
        // The supplier can be changed only when ToolsUtils.isSupflag() is true. Lines already
        // added are kept when it changes.
        if (ToolsUtils.isSupflag()) {
            SelectGrocersActivity.startActivityForResult(this, SELECT_GROCERS_REQUEST_CODE, 1);
        }
    }

    private void clickSaleName() {
        // Lists clerks for the current store_id. The choice updates both clientResultBean and
        // billsBean, so either request sends the new salesman.
        SelectClerkActivity.startActivityForResult(this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, SELECT_CLERK_REQUEST_CODE, store_id);
    }

    /**
     * 扫描商品
     */
    private void clickScanGoods() {
        // When only order-based stock-in is allowed, scanning needs a linked order (orderId set).
        if (OnlyUserStockCGFlag && StringUtils.isEmpty(orderId)) {
            ToastUtils.showMessage("只能调用采购订货单的方式入库");
            return;
        }
        // Laser mode goes to manual product selection. Otherwise both device branches open the
        // camera capture screen, whose code comes back under SCAN_PRODUCT_REQUEST_CODE with result
        // code 3.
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
     * 手动输入商品
     */
    private void clickInputGoods() {
        // Manual selection is refused whenever order-only stock-in is on, even if an order is
        // already linked.
        if (OnlyUserStockCGFlag) {
            ToastUtils.showMessage("只能调用采购订货单的方式入库");
            return;
        }
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_PURCHASE, SELECT_PRODUCT_REQUEST_CODE2, clientResultBean, store_id, 0, 0.0, 1, null);
    }

    private List<String> getList() {
        // Gathers the distinct product ids of the current lines. The HashSet drops repeats and
        // does not keep the list order.
        List<ProductResultBean> list = adapter.getList();
        Set<String> productIdList = new HashSet<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean : list) {
                productIdList.add(productResultBean.getProductid());
            }
        }
        return new ArrayList<>(productIdList);
    }


    /**
     * 审核 生成采购单据
     */
    private void clickCheck(boolean isSave) {
        // The audit button passes false, so the same confirmation, permission and save chain runs
        // and then goes on to check the bill.
        clickSave(isSave);
    }

    /**
     * 编辑
     */
    private void clickEdit() {
        if (adapter.getItemCount() <= 0) {
            ToastUtils.showMessage("没有商品可以编辑");
            return;
        }
        DeleteProductActivity.setDataList(adapter.getList());
        DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
    }

    /**
     * 保存
     */
    private void clickSave(boolean isSave) {
        // A second tap inside the isFastClick(500) window is ignored, so two confirmation dialogs
        // cannot stack up.
        if(ToolsUtils.isFastClick(500) ){
            //防止快速重复点击
            return;
        }
        new DeleteDialog(PurchasePutRepertoryActivity.this, "确认" + (isSave?"保存":"审核") + "吗？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                canSave(isSave);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void canSave(boolean isSave) {
        // The progress text follows the action, and the progress dialog stays open through the
        // whole permission and request chain.
        if (isSave) {
            //保存
            showCustomDialog("保存中...");
        } else {
            //审核
            showCustomDialog("审核中...");
        }
        // Audit asks for "030405" whether the bill is new or not. Saving asks for "030401" on a
        // new bill and "030402" on an existing one.
        String permissionCode = "030405";
        if (click_type == NEW_ADD) {
            if (isSave) {
                permissionCode = "030401";
            }
        } else if (isSave) {
            permissionCode = "030402";
        }
        // The permission call answers "0" for allowed and "1" for denied; anything else counts as
        // a lookup failure. Every outcome except allowed closes the progress dialog.
        AuthPermissionsUtils.getAuthPermissionV2(this, permissionCode, new SureCancelCallBack<String>() {
            @Override
            public void sure(String result) {
                if ("0".equals(result)) {
                    toSave(isSave);
                } else if ("1".equals(result)) {
                    ToastUtils.showMessage(PurchasePutRepertoryActivity.this, "无此权限");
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

    private void toSave(boolean isSave) {
        // Checks every line in order and stops at the first failure, scrolling to and highlighting
        // that row. It also notes the first line whose vendor differs from the supplier, then
        // branches on SupProductWarehousing.
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            if (clientResultBean == null) {
                dismissCustomDialog();
                ToastUtils.showMessage("货商不能为空");
                return;
            }
            String supid = clientResultBean.getSupid();
            String name = "";
            boolean hasNotMainSupplier = false;
            int notMainSupplierIndex = 0;
            // Read fresh here into a local of the same name, so a preference change made after
            // initData still applies to this save.
            String SupProductWarehousing = (String) SharedPreferencesUtils.get("SupProductWarehousing", "");
            //查看是否开启批次配置是否开启
            boolean mustInputBatchPurchase = SpHelpUtils.mustInputBatchPurchase();
            for (int i = 0; i < list.size(); i++) {
                ProductResultBean productResultBean = list.get(i);
                //开启批次配置时--检查批次必填项
                if (!ToolsUtils.isColorSizeVersion() && mustInputBatchPurchase && productResultBean.getValidday() > 0 && StringUtils.isBlank(productResultBean.getBatchno())) {
                    ToastUtils.showMessage("[" + productResultBean.getProductname() + "]" + "为管理有效期的商品入库必须输入批次");
                    manager.scrollToPosition(i);
                    adapter.setSwipePosition(i);
                    dismissCustomDialog();
                    return;
                }
                //判断商品数量是否为0
                if (productResultBean.getQty() == 0 && (StringUtils.isBlank(productResultBean.getPresentqty()) || Double.parseDouble(productResultBean.getPresentqty()) == 0)) {
                    ToastUtils.showMessage("[" + productResultBean.getProductname() + "]商品数量不能为0");
                    manager.scrollToPosition(i);
                    adapter.setSwipePosition(i);
                    dismissCustomDialog();
                    return;
                }
                // Only the first non-main-supplier line is recorded. Later ones do not change name
                // or notMainSupplierIndex.
                if (!hasNotMainSupplier) {
                    if (!"0".equals(SupProductWarehousing) && !supid.equals(productResultBean.getVendorid())) {
                        //            1主供应商商品直接入库非主供应商商品提示是否入库不拦截,2拦截不能入库
                        hasNotMainSupplier = true;
                        name = productResultBean.getProductname();
                        notMainSupplierIndex = i;
                    }
                }
            }
            // Mode "2" refuses and highlights that line. Mode "1" asks first and saves through
            // save(list, isSave) on confirm. Other modes save without asking.
            if (hasNotMainSupplier) {
                if ("2".equals(SupProductWarehousing)) {
                    ToastUtils.showMessage("[" + name + "]为未非主供应商商品");
                    dismissCustomDialog();
                    manager.scrollToPosition(notMainSupplierIndex);
                    adapter.setSwipePosition(notMainSupplierIndex);
                } else if ("1".equals(SupProductWarehousing)) {
                    // The dialog cannot be dismissed from outside, so the save either continues or
                    // the progress dialog closes through cancel.
                    TipsDialogV3 dialog = new TipsDialogV3(PurchasePutRepertoryActivity.this, R.mipmap.icon_close_red, "消息提示", "存在未非主供应商商品,是否继续入库？", 1
                            , new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String result) {
                            save(list, isSave);
                        }

                        @Override
                        public void cancel() {
                            dismissCustomDialog();
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    checkRepertory(isSave);
                }

            } else {
                checkRepertory(isSave);
            }
        } else {
            ToastUtils.showMessage("请先选择商品");
            dismissCustomDialog();
        }
    }

    private void checkRepertory(boolean isSave) {
        // Shows the progress text again before the request, then saves with the store id chosen by
        // getBsid.
        if (isSave) {
            showCustomDialog("保存中...");
        } else {
            showCustomDialog("审核中...");
        }
        String bsId = getBsid();
        save(isSave, bsId);
    }

    private void canStartSave(String bsId, CheckRepertoryBean checkRepertoryBean, boolean isSave) {
        // Blocks only when the check result has lines and HtOverStockPerSale is "3"; any other
        // result goes on to save.
        if (checkRepertoryBean != null) {
            List<CheckRepertoryBean.RetlistBean> retList = checkRepertoryBean.getRetlist();
            if (retList != null && retList.size() > 0) {
                if ("3".equals(checkRepertoryBean.getHtOverStockPerSale())) {
                    dismissCustomDialog();
                    ToastUtils.showMessage("存在负库存商品，不能操作");
                    return;
                }
            }
        }
        save(isSave, bsId);
    }

    private String getCheckRepertoryJson() {
        // Turns the current lines into stock-check entries through ConversionBeanUtils and returns
        // them as a JSON array.
        List<ProductResultBean> list = adapter.getList();
        List<CheckRepertoryBean.RetlistBean> retlistBeans = ConversionBeanUtils.product2CheckRepertory(list);
        String jsonArray = new Gson().toJson(retlistBeans);
        return jsonArray;
    }


    private void save(boolean isSave, String bsId) {
        // Marks a request as in flight. Every success and failure callback of the add, update and
        // check requests sets it back to false.
        requesting = true;
        LogUtils.e("开始保存");
        // New bills go to the add endpoint, with getBsid computed again here. Bills opened for
        // editing go to the update endpoint with the bsId passed in.
        if (click_type == NEW_ADD) {
            goAddBills(getBsid(), isSave);
        } else if (click_type == HAS_EXIST) {
            goUpdateBills(bsId, isSave);
        }
    }

    private void save(List<ProductResultBean> list, boolean isSave) {
        // Used after the user accepts non-main-supplier lines. The request body is rebuilt from
        // the adapter list, just as on the direct path.
        if (isSave) {
            //保存
            showCustomDialog("保存中...");
        } else {
            //审核
            showCustomDialog("审核中...");
        }
        requesting = true;
        if (click_type == NEW_ADD) {
            addBills(list, isSave);
        } else if (click_type == HAS_EXIST) {
            updateBills(list, isSave);
        }
    }

    private void updateBills(List<ProductResultBean> list, final boolean isSave) {
        // Computes the store id the same way as checkRepertory before sending the update.
        String bsId = getBsid();
        goUpdateBills(bsId,  isSave);
    }

    private void goUpdateBills(String bsId, final boolean isSave) {
        // Sends the stored bill's ids and supplier, the current salesman, the amount from
        // getBillsAmt, the line JSON from getBillsOrder, remark, linked order or source fields,
        // serial list, refbilltype and the displayed billing date. getBillsOrder updates each
        // adapter row as it builds the JSON.
        RetrofitApi.getApi().updatePurchaseNotCheckBills(billsBean.getId()+"",billsBean.getBillid()+"", bsId, billsBean.getSupid(),
                billsBean.getSupname(), 1 + "", clientResultBean.getSalesmanid(), clientResultBean.getSalesmanname(), getBillsAmt() + "", getBillsOrder(),
                etRemark.getText().toString().trim(), orderNo, orderId, getSerialList(), wdtorgcode, wdtdisbillno,refbilltype,tv_billing_time.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(final ResponseBody response) {
                        String msg = isSave ? "保存失败" : "审核失败";
                        SaveBillsRootBean responseBody = ResponseBodyUtils.disposeResponseBody(response, SaveBillsRootBean.class, msg);
                        if (responseBody != null) {
                            if (responseBody.getRetcode() == 0) {
                                // A plain save posts PurchaseSaleEvent, opens the main screen and
                                // finishes. An audit then calls checkBills with the stored bill's
                                // billid and billtype.
                                if (isSave) {
                                    requesting = false;
                                    dismissCustomDialog();
                                    EventBus.getDefault().post(new PurchaseSaleEvent());
                                    ToastUtils.showMessage("保存成功");
                                    YunMainActivity.startActivity(PurchasePutRepertoryActivity.this);
                                    PurchasePutRepertoryActivity.this.finish();
                                } else {
                                    checkBills(billsBean.getBillid()+"",billsBean.getBilltype()+"", billsBean);
                                }
                            } else {
                                requesting = false;
                                // On a non-zero retcode the user is offered to upload the bill
                                // data as a backup, sees the server message, and the raw response
                                // is logged.
                                showFailedBillsTips();
                                dismissCustomDialog();
                                ToastUtils.showMessage(responseBody.getRetmsg());
                                WriteErrorLogUtils.writeErrorLog(null, null, "response:" + response, "PurchasePutRepertoryActivity1-updatePurchaseNotCheckBills");
                            }
                        } else {
                            showFailedBillsTips();
                            requesting = false;
                            dismissCustomDialog();
                            WriteErrorLogUtils.writeErrorLog(null, null, "response:" + response, "PurchasePutRepertoryActivity2-updatePurchaseNotCheckBills");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        requesting = false;
                        showFailedBillsTips();
                        LogUtils.d("保存时失败啦--->>>" + t.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
                        WriteErrorLogUtils.writeErrorLog(null,null,"Throwable:"+t.getMessage(),"PurchasePutRepertoryActivity-updatePurchaseNotCheckBills");
                    }
                });
    }


    private void checkBills(String id, String billType, NotCheckBillsBean billsBean) {
        // Audits the bill identified by id and billType. The billsBean given is the one stamped,
        // printed and settled when the audit succeeds.
        RetrofitApi.getApi().checkPurchaseBills(id, billType, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        String bodyJson = null;
                        // The body is read into a string once, because a ResponseBody can be
                        // consumed only once. The same text is then parsed as CheckRootBean and,
                        // if that fails, as ExamBean. If reading throws, bodyJson stays null.
                        try {
                            bodyJson = response.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // requesting is cleared before the outcome is handled, so every branch
                        // below leaves it false.
                        CheckRootBean checkRootBean = ResponseBodyUtils.disposeResponseBodyV2(bodyJson, CheckRootBean.class, "审核失败");
                        requesting = false;
                        if (checkRootBean != null) {
                            if (checkRootBean.getRetcode() == 0) {
                                String currentTimeStr = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
                                // Stamps the audit time with the device clock before printing, so
                                // printed output and the settlement screen carry it.
                                billsBean.setSigntime(currentTimeStr);
                                canPrint(billsBean);
                            } else {
                                EventBus.getDefault().post(new PurchaseSaleEvent());
                                dismissCustomDialog();
                                ToastUtils.showMessage(checkRootBean.getRetmsg());
                            }
                        } else {
                            dismissCustomDialog();
                            try {
                                // When the normal parse fails, the body is read as ExamBean. Its
                                // message is shown, and the row of the first product listed in its
                                // data is highlighted. Any exception here is swallowed.
                                ExamBean examBean = new Gson().fromJson(bodyJson, ExamBean.class);
                                ToastUtils.showMessage(examBean.getRetmsg());
                                if(examBean !=null && examBean.getData().size()>0){
                                    if (adapter.getList().size() > 0) {
                                        for (int h = 0; h < adapter.getList().size(); h++) {
                                            if (adapter.getList().get(h).getProductid().equals(examBean.getData().get(0).getProductid())) {
                                                manager.scrollToPosition(h);
                                                adapter.setSwipePosition(h);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){

                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        EventBus.getDefault().post(new PurchaseSaleEvent());
                        requesting = false;
                        ToastUtils.showMessage("审核失败");
                        LogUtils.d("审核时失败啦--->>>" + t.toString());
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 打印采购单
     *
     * @param billsBean
     */
    private void canPrint(NotCheckBillsBean billsBean) {
        // Users who cannot see purchase prices get no print or settlement step. They go straight
        // to the main screen after a success message.
        if (!ToolsUtils.canSeeInPrice()) {
            dismissCustomDialog();
            ToastUtils.showMessage("审核成功");
            EventBus.getDefault().post(new PurchaseSaleEvent());
            YunMainActivity.startActivity(PurchasePutRepertoryActivity.this);
            return;
        }
        String bluetoothAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String tipsWay;
        // Bluetooth, interface and network printers share the PrintSettingsTipsWay_purchase
        // preference, and any other type reads the _remote variant. "自动打印" prints at once, "询问提示"
        // asks first, and any other value, including empty, skips printing.
        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            tipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");

        } else if (printType.equals("网口打印")) {
            tipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");

        } else {
            tipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase_remote", "");
        }
       int printerTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(tipsWay)) {
            if ("自动打印".equals(tipsWay)) {
                toPrintTicket(bluetoothAddress, printerTicketWay, billsBean);
            } else if ("询问提示".equals(tipsWay)) {
                askPrint(printerTicketWay, bluetoothAddress, billsBean);
            } else {
                canJumpSettlement(billsBean);
            }
        } else {
            canJumpSettlement(billsBean);
        }
    }

    private void toPrintTicket(String bluetoothAddress, int printerTicketWay, NotCheckBillsBean billsBean) {
        // Branches first on printer type and then on printerTicketWay. The branches shown go on to
        // canJumpSettlement after printing, including when the printer is not connected.
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        if (printType.equals("蓝牙打印") || printType.equals("网口打印")) {
            // Way 2 means no printer is set up. The user is told so and the flow moves to
            // settlement.
            if (printerTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                canJumpSettlement(billsBean);
                return;
            }
            // Ways 1, 6 and 7 need a Bluetooth or IP address. They build lines with the 58 builder
            // when print_paper_type is "1" and the 80 builder otherwise, passing true as the last
            // argument only for way 7. The lines are posted as a PrintBillEvent with the copy
            // count.
            if (printerTicketWay == 1 || printerTicketWay == 6 || printerTicketWay == 7) {
                if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    // Bluetooth reads the copy count from PrintPageCount_purchase and the network
                    // printer from the _remote key, both defaulting to "1". For example, "2" gives
                    // two copies, and a non-numeric value throws from parseInt.
                    int printerCount = Integer.parseInt(printType.equals("蓝牙打印") ?
                            (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List dataList;
                    // Only the 58 and 80 layouts exist here, so any paper type other than "1" gets
                    // the 80 layout.
                    if (paperType.equals("1")) {
                        dataList = PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(), billsBean.getBillno(), getBillsAmt() + "", billsBean.getBuyername(), billsBean.getSupname(),
                                (ArrayList<ProductResultBean>) getBillsProductList(), true, printerTicketWay == 7);
                    } else {
                        dataList = PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(), billsBean.getBillno(), getBillsAmt() + "", billsBean.getBuyername(), billsBean.getSupname(),
                                (ArrayList<ProductResultBean>) getBillsProductList(), true, printerTicketWay == 7);
                    }
                    EventBus.getDefault().post(new PrintBillEvent(dataList, printerCount));
                }
                canJumpSettlement(billsBean);
            } else if (printerTicketWay == 9) {
                int printerCount = Integer.parseInt(printType.equals("蓝牙打印") ?
                        (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                for (int i = 0; i < printerCount; i++) {
                    if (paperType.equals("1")) {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getPurchasePrint58(etRemark.getText().toString().trim(), billsBean.getBillno(), getBillsAmt() + "", billsBean.getBuyername(), billsBean.getSupname(),
                                (ArrayList<ProductResultBean>) getBillsProductList(), true, printerTicketWay == 7);
                    } else {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getPurchasePrint80(etRemark.getText().toString().trim(), billsBean.getBillno(), getBillsAmt() + "", billsBean.getBuyername(), billsBean.getSupname(),
                                (ArrayList<ProductResultBean>) getBillsProductList(), true, printerTicketWay == 7);
                    }
                }
                canJumpSettlement(billsBean);
            } else if (printerTicketWay == 4) {
                if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printerCount = Integer.parseInt(printType.equals("蓝牙打印") ?
                            (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List xyList;
                    if (paperType.equals("1")) {
                        xyList = PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(), billsBean.getBillno(), getBillsAmt() + "", billsBean.getBuyername(), billsBean.getSupname(),
                                (ArrayList<ProductResultBean>) getBillsProductList(), true, false);
                    } else {
                        xyList = PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(), billsBean.getBillno(), getBillsAmt() + "", billsBean.getBuyername(), billsBean.getSupname(),
                                (ArrayList<ProductResultBean>) getBillsProductList(), true, false);
                    }
                    EventBus.getDefault().post(new XyprintEvent<>(xyList, printerCount));
                }
                canJumpSettlement(billsBean);
            } else if (printerTicketWay == 10) {
                int printerCount = Integer.parseInt(printType.equals("蓝牙打印") ?
                        (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List mTuanList;
                if (paperType.equals("1")) {
                    mTuanList = PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(), billsBean.getBillno(), getBillsAmt() + "", billsBean.getBuyername(), billsBean.getSupname(),
                            (ArrayList<ProductResultBean>) getBillsProductList(), true, false);
                } else {
                    mTuanList = PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(), billsBean.getBillno(), getBillsAmt() + "", billsBean.getBuyername(), billsBean.getSupname(),
                            (ArrayList<ProductResultBean>) getBillsProductList(), true, false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(mTuanList, printerCount));
                canJumpSettlement(billsBean);
            } else if (printerTicketWay == 3) {
                if (TextUtils.isEmpty(bluetoothAddress) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    canJumpSettlement(billsBean);
                    return;
                }
                int printerCount = Integer.parseInt(printType.equals("蓝牙打印") ?
                        (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                EventBus.getDefault().post(new GprintEvent<>(getBillsProductList(), getBillsAmt() + "", billsBean, true, printerCount, 3
                        , null, etRemark.getText().toString().trim(), null, false, null, "", "", "", billsBean.getCreatetime()));
                canJumpSettlement(billsBean);
            } else {
                int printerCount = Integer.parseInt(printType.equals("蓝牙打印") ?
                        (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                for (int i = 0; i < printerCount; i++) {
                    PrintSmallTicketUtils.printPurchaseTicket(etRemark.getText().toString().trim(), billsBean.getBillno(), getBillsAmt() + "", billsBean.getSupname(), billsBean.getBuyername(),
                            (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getStorename());
                }
                canJumpSettlement(billsBean);
            }
        } else if (printType.equals("接口打印")) {
            if (printerTicketWay == 8) {
                int printerCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < printerCount; i++) {
                    ZQPrintDev.printPurchaseTicket(etRemark.getText().toString().trim(), billsBean.getBillno(),
                            getBillsAmt() + "", billsBean.getSupname(), billsBean.getBuyername(),
                            (ArrayList<ProductResultBean>) getBillsProductList(), true);
                }
                canJumpSettlement(billsBean);
            } else if (printerTicketWay == 11) {
                int printerCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < printerCount; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(), billsBean.getBillno(), getBillsAmt() + "", billsBean.getBuyername(), billsBean.getSupname(),
                            (ArrayList<ProductResultBean>) getBillsProductList(), true, false));
                }
                canJumpSettlement(billsBean);
            }
        } else {//印美打印机
            YingMeiYunHttp.appPrintPurchase("2",billsBean.getBillid(),this);
            canJumpSettlement(billsBean);
        }
    }


    private void askPrint(int printerTicketWay, String bluetoothAddress, NotCheckBillsBean billsBean) {
        // Confirming prints with the same settings, and declining skips printing but still
        // continues to settlement.
        new DeleteDialog(this, "是否打印采购单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                toPrintTicket(bluetoothAddress, printerTicketWay, billsBean);
            }

            @Override
            public void cancel() {
                //取消打印
                canJumpSettlement(billsBean);
            }
        }).show();
    }

    /**
     * 跳转到结算页面
     *
     * @param billsBean
     */
    private void canJumpSettlement(NotCheckBillsBean billsBean) {
        // With the window flag "1", both "030409" and "0802" must be granted before settlement. A
        // denial goes to the main screen, and a lookup failure shows an error. Without the flag,
        // toMain runs at once.
        String OrderSignOpenSupSetWindowFlag = (String) SharedPreferencesUtils.get("OrderSignOpenSupSetWindowFlag", "");//审核后是否打开供应商结算
        if ("1".equals(OrderSignOpenSupSetWindowFlag)) {
            AuthPermissionsUtils.getAuthPermissionV2(this, "030409", new SureCancelCallBack<String>() {
                @Override
                public void sure(String result) {
                    if ("0".equals(result)) {//有权限
                        AuthPermissionsUtils.getAuthPermissionV2(PurchasePutRepertoryActivity.this, "0802", new SureCancelCallBack<String>() {
                            @Override
                            public void sure(String result) {
                                if ("0".equals(result)) {//有权限
                                    String shoppaytype = SharedPreferencesUtil.getString("shoppaytype", "1");
                                    // A branch store with shoppaytype "1" never settles here.
                                    if (!ToolsUtils.isHeadStore() && "1".equals(shoppaytype)) {
                                        toMain();
                                        return;
                                    }
                                    // A branch store with shoppaytype "2" settles only when the
                                    // selected store matches the saved store_id. A null
                                    // selectStoreBean is allowed through.
                                    if (!ToolsUtils.isHeadStore() && "2".equals(shoppaytype)) {
                                        String chainhread = (String) SharedPreferencesUtils.get("store_id", "");
                                        if (selectStoreBean != null && !chainhread.equals(selectStoreBean.getId()+"")) {
                                            toMain();
                                            return;
                                        }
                                    }
                                    shoppaytype = (String) SharedPreferencesUtils.get("shoppaytype", "");
                                    toSettle(billsBean);
                                } else if ("1".equals(result)) {//无权限
                                    toMain();
                                } else {
                                    dismissCustomDialog();
                                    ToastUtils.showMessage("获取权限失败，无法结算");
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else if ("1".equals(result)) {//无权限
                        toMain();
                    } else {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取权限失败，无法结算");
                    }
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            toMain();
        }
    }

    private void toMain() {
        // Reports success and opens the main screen. This screen itself is not finished here.
        ToastUtils.showMessage("审核成功");
        dismissCustomDialog();
        EventBus.getDefault().post(new WholeSaleEvent());
        YunMainActivity.startActivity(PurchasePutRepertoryActivity.this);
    }

    private void toSettle(NotCheckBillsBean billsBean) {
        // Fetches the settlement figures for the audited bill's supplier and billid. The audit has
        // already gone through, so every outcome, including failure, reports "审核成功".
        RetrofitApi.getApi().getPurchaseCheckSettlementBillsInfo(billsBean.getSupid(),billsBean.getBillid(), billsBean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean settlementBillsRootBean) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核成功");
                        if (settlementBillsRootBean != null) {
                            SettlementBillsBean data = settlementBillsRootBean.getData();
                            // Only a non-zero prepayamt opens the settlement screen. The current
                            // lines are handed over through a static setter, and this screen
                            // finishes. A zero amount or empty data returns to the main screen.
                            if (data != null && 0 != data.getPrepayamt()) {
                                PurchaseCheckSettlementActivity.setProductResultBeanList(adapter.getList());
                                PurchaseCheckSettlementActivity.startActivity(PurchasePutRepertoryActivity.this, billsBean,"", data, false);
                                finish();
                            } else {
                                EventBus.getDefault().post(new PurchaseSaleEvent());
                                YunMainActivity.startActivity(PurchasePutRepertoryActivity.this);
                            }
                        } else {
                            EventBus.getDefault().post(new PurchaseSaleEvent());
                            YunMainActivity.startActivity(PurchasePutRepertoryActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("审核成功");
                        dismissCustomDialog();
                        YunMainActivity.startActivity(PurchasePutRepertoryActivity.this);
                        LogUtils.d(TAG + "获取账单信息失败--->>>" + t.toString());
                    }

                });
    }

    private String getBillsOrder() {
        // Prepares each adapter row in place before serializing: isort is the 1-based position,
        // orderedqty is 0, oldprice is the inprice, and a blank presentqty becomes "0". Returns ""
        // when there is no adapter.
        if (adapter == null) {
            return "";
        }
        List<ProductResultBean> billsProductList = adapter.getList();
        for (int i = 0; i < billsProductList.size(); i++) {
            ProductResultBean productResultBean = billsProductList.get(i);
            productResultBean.setIsort(i + 1);
            productResultBean.setOrderedqty(0);
            productResultBean.setOldprice(productResultBean.getInprice());
            productResultBean.setPresentqty(getPresent(productResultBean.getPresentqty()));
            // amt is price × qty passed through UIUtils.getEndPrice. For example, price "2.5" and
            // qty 4 give getEndPrice(10.0). A price that is not a number throws here.
            productResultBean.setAmt(UIUtils.getEndPrice(Double.parseDouble(productResultBean.getPrice()) * productResultBean.getQty()));
        }
        String jsonString = new Gson().toJson(billsProductList);
        return jsonString;
    }


    private String getPresent(String presentqty) {
        // A blank present quantity is sent as "0", so the server never receives an empty value.
        return StringUtils.isNotBlank(presentqty) ? presentqty : "0";
    }


    private List<ProductResultBean> getBillsProductList() {
        // Applies the same row updates as getBillsOrder for printing. It returns the list from
        // adapter.getList() without serializing it.
        List<ProductResultBean> billsProductList = adapter.getList();
        for (int i = 0; i < billsProductList.size(); i++) {
            ProductResultBean productResultBean = billsProductList.get(i);
            productResultBean.setIsort(i + 1);
            productResultBean.setOrderedqty(0);
            productResultBean.setOldprice(productResultBean.getInprice());
            productResultBean.setAmt(UIUtils.getEndPrice(Double.parseDouble(productResultBean.getPrice()) * productResultBean.getQty()));
            if(StringUtils.isBlank(productResultBean.getPresentqty())){
                productResultBean.setPresentqty("0");
            }
        }
        return billsProductList;
    }

    private double getBillsAmt() {
        // The amount is the second value from the same total helper the bottom bar uses, so the
        // saved amount matches the displayed one. It is 0 without an adapter or with fewer than
        // two values.
        if (adapter == null) {
            return 0;
        }
        List<ProductResultBean> billsProductList = adapter.getList();
        String[] total = UIUtils.getPurchasePutRepertoryBottomTotal(billsProductList);
        if (total != null && total.length >= 2) {
            return Double.parseDouble(total[1]);
        }
        return 0;
    }

    private void addBills(List<ProductResultBean> list, final boolean isSave) {
        // Computes the store id with getBsid before sending the new bill.
        String bsId = getBsid();
        goAddBills(bsId, isSave);
    }

    private void goAddBills(String bsId,final boolean isSave) {
        // Creates the bill for clientResultBean's supplier, with the current salesman, amount,
        // line JSON, remark, linked order or source fields, serial JSON and the displayed billing
        // date.
        RetrofitApi.getApi().addPurchaseNotCheckBills2(bsId, clientResultBean.getSupid(), clientResultBean.getName(), 1 + "", clientResultBean.getSalesmanid(),
                clientResultBean.getSalesmanname(), getBillsAmt() + "", getBillsOrder(), etRemark.getText().toString().trim(), orderNo, orderId, getSerialList(), wdtorgcode, wdtdisbillno,refbilltype,tv_billing_time.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(final ResponseBody response) {
                        String msg = isSave ? "保存失败" : "审核失败";
                        NewAddNotCheckBillsRootBean newAddNotCheckBillsRootBean = ResponseBodyUtils.disposeResponseBody(response, NewAddNotCheckBillsRootBean.class, msg);
                        if(newAddNotCheckBillsRootBean!=null){
                            if (newAddNotCheckBillsRootBean.getRetcode() == 0) {
                                if (isSave) {
                                    requesting = false;
                                    dismissCustomDialog();
                                    EventBus.getDefault().post(new PurchaseSaleEvent());
                                    ToastUtils.showMessage("保存成功");
                                    YunMainActivity.startActivity(PurchasePutRepertoryActivity.this);
                                    PurchasePutRepertoryActivity.this.finish();
                                } else {
                                    // An audit on a new bill needs the server-assigned id. The
                                    // returned data is converted to a NotCheckBillsBean, which
                                    // checkBills then prints and settles.
                                    NewAddNotCheckBillsBean data = newAddNotCheckBillsRootBean.getData();
                                    NotCheckBillsBean notCheckBillsBean = ConversionBeanUtils.getNotCheckBillsBean(data);
                                    checkBills(data.getBillid() + "",data.getBilltype() + "", notCheckBillsBean);
                                }
                            } else {
                                showFailedBillsTips();
                                dismissCustomDialog();
                                ToastUtils.showMessage(newAddNotCheckBillsRootBean.getRetmsg());
                                requesting = false;
                                WriteErrorLogUtils.writeErrorLog(null, null, "response:" + response, "PurchasePutRepertoryActivity1-addPurchaseNotCheckBills");
                            }
                        }else {
                            showFailedBillsTips();
                            requesting = false;
                            dismissCustomDialog();
                            WriteErrorLogUtils.writeErrorLog(null, null, "response:" + response, "PurchasePutRepertoryActivity2-addPurchaseNotCheckBills");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        requesting = false;
                        showFailedBillsTips();
                        LogUtils.d("获取bsid失败" + t.toString());
                        dismissCustomDialog();
                        if (isSave) {
                            ToastUtils.showMessage("保存失败");
                        } else {
                            ToastUtils.showMessage("审核失败");
                        }
                        WriteErrorLogUtils.writeErrorLog(null,null,"Throwable:"+t.getMessage(),"PurchasePutRepertoryActivity3-addPurchaseNotCheckBills");
                    }
                });
    }

    private String getSerialList() {
        // Flattens every line's serial numbers into SerialNoBean entries stamped with the current
        // time. A list with lines but no serials gives "[]", and an empty or null list gives null.
        // The field is replaced on every call.
        List<ProductResultBean> list = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean : list) {
                if (productResultBean.getSnitemsList().size() > 0) {
                    for (SnitemsBean snitemsBean : productResultBean.getSnitemsList()) {
                        SerialNoBean serialNoBean = new SerialNoBean(snitemsBean.getSerialno(), productResultBean.getSid(), productResultBean.getSpid()
                                , productResultBean.getId(), snitemsBean.getRemark(), TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss)
                                , productResultBean.getProductid(), snitemsBean.getPresentflag());
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            return new Gson().toJson(serialNoBeanList);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == SELECT_PRODUCT_REQUEST_CODE && resultCode == 123) {
                //选择商品
                List<ProductResultBean> resultBeanList = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                if (null != resultBeanList && resultBeanList.size() > 0) {
                    handlerSelectProductResult(resultBeanList, true);
                }
            } else if (requestCode == SELECT_GROCERS_REQUEST_CODE && resultCode == SelectGrocersActivity.RESULT_CODE) {
                //选择供货商
                clientResultBean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
                tvGrocers.setText(clientResultBean.getName());
                tvSaleName.setText(ToolsUtils.setTextViewContent(clientResultBean.getSalesmanname()));
            } else if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
                //选择业务员
                clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
                tvSaleName.setText(ToolsUtils.setTextViewContent(clerkBean.getName()));
                if (billsBean != null) {
                    billsBean.setBuyername(clerkBean.getName());
                    billsBean.setBuyerid(clerkBean.getId()+"");
                }
                if (clientResultBean != null) {
                    clientResultBean.setSalesmanname(clerkBean.getName());
                    clientResultBean.setSalesmanid(clerkBean.getId()+"");
                }
            } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {
                //编辑
                List<ProductResultBean> productList = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                setBottomInfo(productList);
                adapter.insertProductAll(productList);
                DeleteProductActivity.setDataList(null);
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                //扫描商品
                WriteErrorLogUtils.writeErrorLog(null,null, "扫描商品返回","");
                String scanResult = data.getStringExtra("SCAN_RESULT");
                getProductFromAll(scanResult, true);
                // With SCAN_CONTINUOUSLY_ORNOT set to "1", the camera opens again after each code,
                // until the user backs out without a result.
                if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {//0关闭连续扫描，1开启连续扫描
                    clickScanGoods();
                }
            } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                //根据条码查询商品界面
                ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("product_bean");
                if (productResultBean != null) {
                    List<ProductResultBean> productResultBeans = new ArrayList<>();
                    productResultBeans.add(productResultBean);
                    if (productResultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {//是序列号商品时
                        SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, productResultBean, productResultBeans, null, true, store_id);
                    } else {
                        String scan_input_set = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
                        if ("弹窗手动输入".equals(scan_input_set)) {
                            ChangeProductCountDialog changeProductCountDialog = new ChangeProductCountDialog(this, 0, productResultBean.getName(), true, "", true, count -> {
                                productResultBean.setQty(count);
                                List<ProductResultBean> beanList = new ArrayList<>();
                                beanList.add(productResultBean);
                                handlerSelectProductResult(beanList, true);
                            });
                            changeProductCountDialog.show();
                        } else {
                            List<ProductResultBean> beanList = new ArrayList<>();
                            beanList.add(productResultBean);
                            handlerSelectProductResult(beanList, true);
                        }
                    }
                }
            } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE) {
                // The picker's result travels through the IntentLargeDataUtil singleton rather
                // than the intent, avoiding the size limit on intent extras.
                List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
                if (null != list && list.size() > 0) {
                    Iterator<ProductResultBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ProductResultBean bean = iterator.next();
                        // Lines left at qty 0 are dropped so they are never added.
                        if (bean.getQty() == 0) {
                            iterator.remove();
                        }
                        // For serial-tracked lines, qty counts both paid and present units, so the
                        // present part is subtracted. For example, qty 5 with presentqty "2"
                        // becomes 3.
                        if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                            if (Double.parseDouble(bean.getPresentqty()) >= 1) {
                                bean.setQty(CalcUtils.sub(bean.getQty(), Double.parseDouble(bean.getPresentqty())));
                            }
                        }
                    }
                    handlerSelectProductResult(list, true);
                }
            } else if (requestCode == COLOR_SIZE_REQUEST_CODE && resultCode == ProductColorSizeActivity.RESULT_CODE) {
                List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
                if (null != list && list.size() > 0) {
                    handlerSelectProductResult(list, true);
                }
            } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                //选择门店
                StoreListResultBean storeBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
                if (storeBean.getSupflag() == 0) {
                    ToastUtils.showMessage("独立货商门店不允许选择");
                    return;
                }
                selectStoreResult(storeBean);
            } else if (requestCode == PACKAGE_PRODUCT_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                //查询关联包装单位商品界面
                ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("product_bean");
                List<ProductResultBean> oldList = adapter.getList();
                oldList.add(packageIndex, productResultBean);
                oldList.remove(packageIndex + 1);
                adapter.insertProductAll(oldList);
                manager.scrollToPosition(packageIndex);
                adapter.setSwipePosition(packageIndex);
            } else if (requestCode == SELECT_ORDER_REQUEST_CODE && resultCode == 100) {
                //到采购订单
                NotCheckBillsBean backOrderBean = (NotCheckBillsBean) data.getSerializableExtra("filter_result");
                setBillsInfo(backOrderBean);
            } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {//序列号商品列表
                // Serial screen result: the numbers picked for the row at position. The returned
                // product list replaces or merges with the adapter list.
                List<SnitemsBean> list = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                List<ProductResultBean> productResultBeanList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                int position = data.getIntExtra("position", 0);
                data.getIntExtra("count", 0);
                productResultBeanList.get(position).setSnitemsList(list);

                // Paid and present units are counted from the serials. For example, 5 numbers with
                // 2 flagged as present give presentqty "2" and qty 3.
                int q = 0;
                if (list.size() > 0) {
                    for (SnitemsBean snitemsBean : list) {
                        if (snitemsBean.getPresentflag() == 1) {
                            q = q + 1;
                        }
                    }
                }

                productResultBeanList.get(position).setPresentqty(q + "");
                productResultBeanList.get(position).setQty(list.size() - q);

                if (productResultBeanList != null && productResultBeanList.size() > 0) {
                    setBottomInfo(productResultBeanList);
                }

                // Scanned products are merged with the duplicate logic; lines edited from a row
                // replace the whole adapter list.
                if (isScanTo) {
                    if (productResultBeanList.size() > 0) {
                        handlerSelectProductResult(productResultBeanList, true);
                    }
                } else {
                    adapter.insertProductAll(productResultBeanList);
                }

            }  else if (requestCode == ADD_PRODUCT_REQUEST_CODE && resultCode == 13) {
                // A product created from an unknown barcode is added as a new line at the end of
                // the list, with no duplicate check.
                if (OnlyUserStockCGFlag) {
                    ToastUtils.showMessage("只能调用采购订货单的方式入库");
                    return;
                }
                ProductResultBean resultBean = (ProductResultBean) data.getSerializableExtra("product_info");
                List<ProductResultBean> list = new ArrayList<>();
                list.add(resultBean);
                adapter.insertProduct(list);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
                setBottomInfo(adapter.getList());
            }
        }
    }


    /**
     * 其他方式来的--
     *
     * @param backOrderBean
     */
    private void setBillsInfo(NotCheckBillsBean backOrderBean) {
        // refbilltype "1" stores the source as the linked order; otherwise its billid and
        // stobillno go into the other pair of fields. Either way the current lines are cleared
        // first.
        if (refbilltype.equals("1")) {
            orderId = backOrderBean.getBillid();
            orderNo = backOrderBean.getBillno();
            adapter.clear();
            tvApplyBill.setText(orderNo);
        }else {
            wdtorgcode = backOrderBean.getBillid();
            wdtdisbillno = backOrderBean.getStobillno();
            adapter.clear();
            tvApplyBill.setText(wdtdisbillno);
        }
        // Each source line keeps its ordered quantity in oddqty, gets its cscodeflag key and is
        // marked as processed before being shown.
        for (ProductResultBean product : backOrderBean.getDetailList()) {
            product.setOddqty(product.getQty());
            ToolsUtils.setCsCodeflag(product);
            product.setHasDispose(true);
        }
        adapter.insertProductAll(backOrderBean.getDetailList());
        setBottomInfo(backOrderBean.getDetailList());
    }

    /**
     * 选择门店结果处理
     *
     * @param storeBean
     */
    private void selectStoreResult(StoreListResultBean storeBean) {
        // When the store name changes to a store with itemtypeconfig 1 and the list already has
        // lines, the user must agree to clear them. Cancelling keeps the old store. Other changes
        // apply at once.
        if (!storeBean.getName().equals(storeName) && storeBean.getItemtypeconfig() == 1) {
            List<ProductResultBean> productList = adapter.getList();
            if (productList != null && productList.size() > 0) {
                TipsDialogV3 dialog = new TipsDialogV3(PurchasePutRepertoryActivity.this, R.mipmap.icon_wen, "消息提示", "检测到已启用商品配置，更换门店将会清空当前列表数据，是否继续？", 0
                        , new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String result) {
                        adapter.clear();
                        setStoreInfo(storeBean);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            } else {
                setStoreInfo(storeBean);
            }
        } else {
            setStoreInfo(storeBean);
        }
    }

    private void setStoreInfo(StoreListResultBean storeBean) {
        // Updates every field that later requests read the store from: selectStoreBean for
        // getBsid, and store_id for the pickers.
        selectStoreBean = storeBean;
        storeName = selectStoreBean.getName();
        store_id = selectStoreBean.getId()+"";
        tvStore.setText(storeName);
    }


    private String getBsid() {
        // The store id is chosen in this order: the selected store, then the opened bill's bsid,
        // then the "store_bisd" preference. With none set it returns "".
        String bsId;
        if (selectStoreBean == null) {
            if (billsBean != null) {
                bsId = billsBean.getBsid()+"";
            } else {
                bsId = SharedPreferencesUtil.getString("store_bisd", "");
            }
        } else {
            bsId = selectStoreBean.getId()+"";
        }
        LogUtils.e("bsid----------->>>" + bsId);

        return bsId;
    }

    /**
     * 通过扫码获取商品
     */
    private void getProductFromAll(final String code, final boolean scan) {
        // Barcode-scale parsing runs first without a network call. A parsed product is copied into
        // a result bean and keeps its own quantity; any other code is searched on the server.
        ProductBean productBean = BarcodeScaleUtils.handlerV2(code, true);
        if (null != productBean) {
            if (scan) {
                getFocus();
            }
            ProductResultBean bean = new ProductResultBean();
            BeanUtils.copyBean(productBean, bean);
            setProductQty(bean, code, true);
        } else {
            searchProductFromServer(code, scan);
        }
    }

    /**
     * 服务器查询商品//colortype,sizetype
     */
    private void searchProductFromServer(final String search, final boolean scan) {
        showCustomDialog("获取商品中...");
        // Searches by barcode with the color/size flag, the customer id ("" without a supplier),
        // the store_bs_id preference and the supplier id, asking for supplier prices. After a
        // scan, focus returns to the scan field on success and on failure.
        RetrofitApi.getApi().searchProductCg(search,
                SharedPreferencesUtil.getString("COLOR_SIZE", "0"),clientResultBean == null ? "":clientResultBean.getCustid()
                , 1, 20, "1", (String) SharedPreferencesUtils.get("store_bs_id", ""), clientResultBean.getSupid(), "supplierprice", "1","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        dismissCustomDialog();
                        try {
                            WriteErrorLogUtils.writeErrorLog(null,null,"getProductByBarcodeList---:"+new Gson().toJson(response),"searchProductFromServer()");
                            handlerResponse(response, search);
                            if (scan) {
                                getFocus();
                            }
                        }catch (Exception e){
                            WriteErrorLogUtils.writeErrorLog(null,null,"错误:"+e.toString(),"searchProductFromServer()");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        if (scan) {
                            getFocus();
                        }
                    }
                });
    }

    private void handlerResponse(SearchProductRootBean product, String code) {
        // A null response or null data shows a generic failure. retcode -1 shows the server's own
        // message for a product that could not be found.
        if (product == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean bean = product.getData();
        if(product.getRetcode() == -1){
            //采购入库查询不到商品处理
            ToastUtils.showMessage(product.getRetmsg());
            return;
        }
        if (bean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        setProductQty(bean, code, false);
    }

    /**
     * 是否获取主供应商对应的商品
     *
     * @param bean
     *
     */
    private void setProductQty(ProductResultBean bean, String code, boolean isProductBean) {
        // A non-empty productid means one exact product. An empty one means bean.getList() holds
        // the candidates. In both cases the supplier check runs before adding.
        if (!TextUtils.isEmpty(bean.getProductid())) {
            //只有一条商品信息--直接添加
            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {//弹窗手动输入
                ChangeProductCountDialog changeProductCountDialog = new ChangeProductCountDialog(this, 0, bean.getName(), true, "", true, count -> {
                    switch (SupProductWarehousing) {
                        case "1"://直接入库
                            if (!clientResultBean.getSupid().equals(bean.getVendorid())) {
                                new DeleteDialog(mContext, "非主供应商商品,是否继续添加？", "添加", "取消", new SureCancelCallBack<Void>() {
                                    @Override
                                    public void sure(Void result) {
                                        setCsCodeProduct(bean, count);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).show();
                                return;
                            }
                            break;
                        case "2":
                            if (!clientResultBean.getSupid().equals(bean.getVendorid())) {
                                new DeleteDialog(mContext, "扫描商品非当前供应商名下商品，不允许入库！！", new SureCancelCallBack<Void>() {
                                    @Override
                                    public void sure(Void result) {

                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).show();
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                    setCsCodeProduct(bean, count);
                });
                changeProductCountDialog.show();
                return;
            }
            // Mode "1" asks before adding a product from another vendor, mode "2" refuses it, and
            // other values skip the check.
            switch (SupProductWarehousing) {
                case "1"://直接入库
                    if (!clientResultBean.getSupid().equals(bean.getVendorid())) {
                        new DeleteDialog(mContext, "非主供应商商品,是否继续添加？", "添加", "取消", new SureCancelCallBack<Void>() {
                            @Override
                            public void sure(Void result) {
                                setCsCodeProduct(bean, isProductBean?bean.getQty():1);
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                        return;
                    }
                    break;
                case "2":
                    if (!clientResultBean.getSupid().equals(bean.getVendorid())) {
                        new DeleteDialog(mContext, "扫描商品非当前供应商名下商品，不允许入库！！", new SureCancelCallBack<Void>() {
                            @Override
                            public void sure(Void result) {

                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                        return;
                    }
                    break;
                default:
                    break;
            }
            // A scale-parsed product keeps its parsed quantity; a server result starts at 1.
            setCsCodeProduct(bean, isProductBean?bean.getQty():1);
        } else {
            //有多条商品信息--跳转条码商品列表
            List<ProductResultBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    // A single candidate with itemtype 5 or stockflag 0 is refused, since only
                    // stock-managed items can be stocked in.
                    if (list.get(0).getItemtype() == 5 || list.get(0).getStockflag() == 0) {//虚拟商品/不管理库存商品没有库存不能入库
                        ToastUtils.showMessage("该商品为不管理库存商品，不允许录入");
                        return;
                    }
                    //纯码的时候，如果只有一个码--直接添加到购物车列表
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {//弹窗手动输入
                        ChangeProductCountDialog changeProductCountDialog = new ChangeProductCountDialog(this, 0, bean.getName(), true, "", true, count -> {
                            switch (SupProductWarehousing) {
                                case "1"://直接入库
                                    if (!clientResultBean.getSupid().equals(list.get(0).getVendorid())) {
                                        new DeleteDialog(mContext, "非主供应商商品,是否继续添加？", "添加", "取消", new SureCancelCallBack<Void>() {
                                            @Override
                                            public void sure(Void result) {
                                                setOneProduct(list, count);
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        }).show();
                                        return;
                                    }
                                    break;
                                case "2":
                                    if (!clientResultBean.getSupid().equals(list.get(0).getVendorid())) {
                                        new DeleteDialog(mContext, "扫描商品非当前供应商名下商品，不允许入库！！", new SureCancelCallBack<Void>() {
                                            @Override
                                            public void sure(Void result) {

                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        }).show();
                                        return;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            setOneProduct(list, count);
                        });
                        changeProductCountDialog.show();
                        return;
                    }
                    switch (SupProductWarehousing) {
                        case "1"://直接入库
                            if (!clientResultBean.getSupid().equals(list.get(0).getVendorid())) {
                                new DeleteDialog(mContext, "非主供应商商品,是否继续添加？", "添加", "取消", new SureCancelCallBack<Void>() {
                                    @Override
                                    public void sure(Void result) {
                                        setOneProduct(list, 1);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).show();
                                return;
                            }
                            break;
                        case "2":
                            if (!clientResultBean.getSupid().equals(list.get(0).getVendorid())) {
                                new DeleteDialog(mContext, "扫描商品非当前供应商名下商品，不允许入库！！", new SureCancelCallBack<Void>() {
                                    @Override
                                    public void sure(Void result) {

                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).show();
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                    setOneProduct(list, isProductBean? bean.getQty():1);
                } else {
                    // Several candidates open a chooser, unless order-only stock-in is on. The
                    // choice comes back under SCAN_PRODUCT_LIST_REQUEST_CODE.
                    if (OnlyUserStockCGFlag) {
                        ToastUtils.showMessage("只能调用采购订货单的方式入库");
                        return;
                    }
                    //有多个码
                    ScanProductListResultActivity.startActivityForResult(this, list, SCAN_PRODUCT_LIST_REQUEST_CODE,ScanProductListResultActivity.PURCHASE, clientResultBean);
                }
            } else {
                //不存在的信息进行提示
                canAddProduct(code);
            }
        }
    }

    void setOneProduct(List<ProductResultBean> list, double count) {
        // A color/size product opens the color/size picker with its inprice as the price, and the
        // result comes back under COLOR_SIZE_REQUEST_CODE. Other products get their fields filled
        // in and then go to the serial screen or straight to the list.
        ProductResultBean resultBean = list.get(0);
        if (resultBean.getColorsizeflag() != 0) {
            resultBean.setPrice(resultBean.getInprice()+"");
            ProductColorSizeActivity.startActivityForResult(PurchasePutRepertoryActivity.this, COLOR_SIZE_REQUEST_CODE, resultBean, "进价", 3);
        } else {
            resultBean.setQty(count);
            resultBean.setProductname(resultBean.getName());
            if(StringUtils.isBlank(resultBean.getCscode())){
                ToolsUtils.setCsCodeflag(resultBean);
            }else {
                resultBean.setCscodeflag(resultBean.getCscode());
            }
            resultBean.setColorid(resultBean.getColorcode());
            resultBean.setSizeid(resultBean.getSizecode());
            resultBean.setPrice(resultBean.getInprice()+"");
            if (resultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {//是序列号商品时
                isScanTo = true;
                SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, resultBean, list, null, true, store_id);
            } else {
                handlerSelectProductResult(list, true);
            }
        }
    }


    void setCsCodeProduct(ProductResultBean bean, double count) {
        // Fills the fields the list and the save request need: name, cscodeflag (from cscode, or
        // built by ToolsUtils when blank), color and size ids, and price from inprice. It then
        // adds the line through the usual merge path.
        bean.setQty(count);
        bean.setProductname(bean.getName());
        if(StringUtils.isBlank(bean.getCscode())){
            ToolsUtils.setCsCodeflag(bean);
        }else {
            bean.setCscodeflag(bean.getCscode());
        }
        bean.setColorid(bean.getColorcode());
        bean.setSizeid(bean.getSizecode());
        bean.setPrice(bean.getInprice()+"");
        List<ProductResultBean> list = new ArrayList<>();
        list.add(bean);
        handlerSelectProductResult(list, true);
    }

    /**
     * 处理选择的商品结果
     *
     * @param list
     */
    private void handlerSelectProductResult(List<ProductResultBean> list, final boolean add) {
        // Resets the per-batch state that isHasExist and addOrPlace use for scrolling. aboutPrice
        // adjusts prices before any comparison.
        selectOneFlag = list.size() == 1;
        index = 0;
        aboutPrice(list);
        final List<ProductResultBean> existList = adapter.getList();
        // In the default mode with order-only stock-in off, a batch that matches an existing
        // cscodeflag asks the user what to do. A batch with no match is simply appended.
        if ("0".equals(tipsType) && !OnlyUserStockCGFlag) {//商品已存在时提示选择处理方式--1累加,2替换
            boolean hasExist = isHasExist(list, existList);
            if (hasExist) {
                List<String> list2 = new ArrayList<>();
                list2.add("累加");
                list2.add("覆盖原有数量");
                list2.add("不累加不覆盖");
                // The choice is made after this method returns, so the totals below are computed
                // again inside the listener.
                OptionsPickerView ispriceView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String price = list2.get(options1);
                        // "不累加不覆盖" appends the incoming lines as separate rows. The other two
                        // choices call addOrPlace with mode 1 (add quantities) or mode 2 (replace
                        // them).
                        if ("不累加不覆盖".equals(price)) {
                            adapter.insertProduct(list);
                            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                            adapter.setSwipePosition(adapter.getList().size() - 1);
                            setBottomInfo(adapter.getList());
                        } else {
                            addOrPlace(list, "累加".equals(price) ? 1 : 2, existList);
                            setBottomInfo(adapter.getList());
                        }

                    }
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                ispriceView.setPicker(list2);
                ispriceView.show();
            } else {
                adapter.insertProduct(list);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
        } else {
            if ("3".equals(tipsType) && OnlyUserStockCGFlag) {
                adapter.insertProduct(list);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
            // tipsType is parsed as the merge mode. "1" adds quantities and "2" replaces them;
            // other numbers leave matched incoming lines in the batch, so they are appended. A
            // value that is not a number throws, the exception is ignored, and nothing is merged.
            try {
                if (OnlyUserStockCGFlag) {
                    isHasExist(list, existList);
                    addOrPlace(list, Integer.parseInt(tipsType), existList);
                } else {
                    isHasExist(list, existList);
                    addOrPlace(list, Integer.parseInt(tipsType), existList);
                }
            } catch (Exception e) {

            }
        }
        // Refreshes the totals for the paths that changed the list right away; the picker path
        // refreshes them again after the choice.
        setBottomInfo(adapter.getList());
    }


    private boolean isHasExist(List<ProductResultBean> list, List<ProductResultBean> existList) {
        // Compares by cscodeflag, so incoming lines must have one set. index ends as the position
        // of the first existing row that matches. For example, existing A, B, C with incoming C
        // give index 2 and true.
        boolean hasExist = false;
        if (existList != null && existList.size() > 0) {
            for (ProductResultBean productResultBean : existList) {
                if (hasExist) {
                    return hasExist;
                }
                for (ProductResultBean bean : list) {
                    if (bean.getCscodeflag().equals(productResultBean.getCscodeflag())) {
                        hasExist = true;
                        break;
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
     * 处理价格
     *
     * @param list
     */
    private void aboutPrice(List<ProductResultBean> list) {
        // A positive firmprice becomes the price. When SupRKPriceType is "2", a positive zhprice
        // then overrides it, so zhprice wins when both are set. Both go through
        // CalcUtils.add4(value, 0).
        for (ProductResultBean bean : list) {
            if (bean.getFirmprice() > 0) {
                bean.setPrice(CalcUtils.add4(bean.getFirmprice(), 0) + "");
            }
            if (SupRKPriceType.equals("2") && bean.getZhprice() > 0) {
                bean.setPrice(CalcUtils.add4(bean.getZhprice(), 0) + "");
            }
        }
    }

    private void addOrPlace(List<ProductResultBean> list, int i, List<ProductResultBean> existList) {
        // Each existing row takes the first incoming line with the same cscodeflag, and that line
        // is removed from the batch. Lines still in the batch are appended, and the adapter is
        // refreshed with the combined list.
        if (existList != null && existList.size() > 0) {
            boolean canAdd = false;
            for (ProductResultBean productResultBean : existList) {
                Iterator<ProductResultBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean bean = iterator.next();
                    if (bean.getCscodeflag().equals(productResultBean.getCscodeflag())) {
                        // Mode 1 adds quantities: existing qty 2 plus incoming 3 gives 5.
                        // Serial-tracked lines also add their present quantities and join the two
                        // serial lists.
                        if (i == 1) {//累加
                            if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                //合并序列号商品
                                ArrayList<SnitemsBean> orderSnitemsBean = new ArrayList<>();
                                productResultBean.setQty(productResultBean.getQty()+bean.getQty());
                                productResultBean.setPresentqty(CalcUtils.add(Double.parseDouble(productResultBean.getPresentqty()), Double.parseDouble(bean.getPresentqty())) + "");
                                orderSnitemsBean.addAll(productResultBean.getSnitemsList());
                                orderSnitemsBean.addAll(bean.getSnitemsList());
                                productResultBean.setSnitemsList(orderSnitemsBean);
                            } else {//普通商品累加
                                productResultBean.setQty(productResultBean.getQty()+bean.getQty());
                                canAdd = true;
                            }
                            iterator.remove();
                            break;
                        } else if (i == 2) {//替换
                            if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                //替换序列号商品
                                productResultBean.setQty(bean.getQty());
                                productResultBean.setPresentqty(bean.getPresentqty());
                                productResultBean.setSnitemsList(bean.getSnitemsList());
                            } else {//普通商品替换
                                productResultBean.setQty(bean.getQty());
                            }
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            // canAdd turns true only when a plain line was added onto an existing row. In
            // order-only mode the unmatched lines are not appended, and the user is told that only
            // orders can be stocked in.
            if (OnlyUserStockCGFlag && !canAdd) {
                //仅允许订货单入库时，未累加到已有商品则提示
                ToastUtils.showMessage("只能调用采购订货单的方式入库");
            } else if (list.size() > 0) {
                //剩余未匹配的商品追加到列表
                existList.addAll(list);
            }
            adapter.notifyPurchaseChange(existList);
        } else {
            //直接添加
            adapter.insertProduct(list);
        }
        // A single-line batch scrolls to the matched row at index; larger batches scroll to the
        // last row.
        if (selectOneFlag) {
            rvApplyProduct.scrollToPosition(index);
            adapter.setSwipePosition(index);
        }else{
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        }
    }

    /**
     * 扫码输入框获取焦点
     */
    private void getFocus() {
        // Clears the field and takes focus back, so the next keystrokes from a scanner gun land
        // here rather than in the remark field.
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    @Override
    public void countChange(int position, ProductResultBean bean, int Snflag) {
        if (adapter != null) {
            if (Snflag == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = false;
                SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, position, 0, bean, adapter.getList(), null, false, store_id);
            } else {
                List<ProductResultBean> list = adapter.getList();
                if (list != null && list.size() > 0) {
                    setBottomInfo(list);
                }
            }

        }
    }

    /**
     * Request code for NewAddProductActivity. Its result is accepted only with result code 13 and
     * a "product_info" extra.
     */
    private static final int ADD_PRODUCT_REQUEST_CODE = 11;

    @Override
    public void PopTure(List<SnitemsBean> numList) {
    }

    @Override
    public void requestPackage(int position, String productId) {
        packageIndex = 0;

        // Checked before the request, so an offline device gets a message instead of a progress
        // dialog.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        showCustomDialog("获取包装单位商品信息中...");
        RetrofitApi.getApi().getRelevancePackageProduct(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(final ResponseBody response) {
                        executePackageResult(response, position);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取关联包装单位信息失败");
                    }
                });
    }

    private void executePackageResult(ResponseBody response, int position) {
        // Parses the body into a list of products. A non-empty list remembers the row's position
        // and opens the chooser. Any other outcome shows a message, and the progress dialog closes
        // in every case.
        RootDataListBean<ProductResultBean> productResultBeanRootDataListBean = (RootDataListBean<ProductResultBean>) ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootDataListBean<ProductResultBean>>() {
        }.getType(), "", false);
        if (productResultBeanRootDataListBean != null) {
            if (productResultBeanRootDataListBean.getRetcode() == 0) {
                List<ProductResultBean> productList = productResultBeanRootDataListBean.getData();
                if (productList != null && productList.size() > 0) {
                    packageIndex = position;
                    ScanProductListResultActivity.startActivityForResult(this, productList, PACKAGE_PRODUCT_REQUEST_CODE,ScanProductListResultActivity.PACKAGE_PURCHASE,clientResultBean);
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

    private void showFailedBillsTips() {
        // Offered after any failed add or update, so the user can upload a copy of the bill before
        // its data is lost.
        new DeleteDialog(mContext,
                "保存单据失败，为避免业务数据丢失\n建议立即上传业务数据！", "立即上传", "", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                uploadFailedBills2Ftp();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * 上传采购单数据到ftp
     */
    private void uploadFailedBills2Ftp() {
        // External storage must be present, since the backup file and the zip are written there.
        if (!FileUtils.isSdcardExist()) {
            ToastUtils.showMessage("手机内部存储异常");
            return;
        }
        showCustomDialog("上传中...");
        String filepath = FileUtils.getPath();
        // Built on the main thread before the background chain starts, because it reads the remark
        // field and the adapter rows.
        String billsJsonMap = getBillsJsonMap();
        // Runs on an IO thread: write the bill JSON into FileUtils.getPath(), zip that folder,
        // upload the zip, then delete the local files. The last step's Boolean picks the final
        // message.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            //写入文件
            saveFailedJson(billsJsonMap, filepath);
            emitter.onNext(true);
            emitter.onComplete();
        }).map(new Function<Boolean, String>() {
            @Override
            public String apply(Boolean aBoolean) {
                // The zip goes to the external storage root, named with a yyyyMMddHHmmssSSS
                // timestamp, "_ANDROID_", the account number and the store sid.
                String localPath = Environment.getExternalStorageDirectory() + "/";
                //上传到ftp服务器
                String zipFileName = DateUtils.getTimeStamp("yyyyMMddHHmmssSSS") + "_ANDROID_" + SpHelpUtils.getCurrentAccountNumber() + SpHelpUtils.getCurrentStoreSid() + ".zip";
                ZipUtils.zipFolder(filepath + "/", localPath + zipFileName);
                // ftpUpload reports "1" on success. Any other value maps to an empty path, so the
                // next step returns false and keeps the local files.
                String isSuccess = FTPUploadUtils.ftpUpload("ftp.example", "15671", "FTP_USER", "FTP_PASSWORD", localPath, zipFileName, false);
                if ("1".equals(isSuccess)) {
                    return localPath + zipFileName;
                } else {
                    return "";
                }
            }
        }).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String zipFileName) {
                // Given an empty path it returns false and deletes nothing; given a path it
                // deletes and returns true.
                return deleteErrorLog(zipFileName);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        ToastUtils.showMessage(result != null && result ? "请联系服务商获取您上传的备份数据!" : "上传失败");
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("上传失败");
                        dismissCustomDialog();
                    }
                });
    }

    private Boolean deleteErrorLog(String localPathAndName) {
        // A blank path means the upload failed, so the files are kept for another try.
        if (StringUtils.isBlank(localPathAndName)) {
            return false;
        }
        // Deletes the fixed "bouyouzm" folder under external storage and the uploaded zip, then
        // reports success without checking either delete.
        String path = Environment.getExternalStorageDirectory().toString() +
                File.separator + "bouyouzm/";
        FileUtils.delFolder(path);
        FileUtils.delFile(localPathAndName);
        return true;//删除完里面所有内容
    }

    /**
     * 保存失败单据
     *
     * @param jsonMap
     * @param directoryPath
     */
    private void saveFailedJson(String jsonMap, String directoryPath) {
        // Creates the folder if needed. I/O errors are printed and ignored, so the chain still
        // goes on to zip and upload.
        FileUtils.createDirFile2(directoryPath);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        long ti = System.currentTimeMillis();
        // Names the file with a local date and the epoch milliseconds, so two saves in the same
        // second still differ, for example "bills__<date>_<millis>.log".
        String filename = "bills__" + sDateFormat.format(new Date()) + "_" + ti + ".log";
        File logFile = new File(directoryPath + "/" + filename);
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Writes the JSON with the platform default charset and closes the stream after the
            // write.
            FileOutputStream out = new FileOutputStream(directoryPath + "/" + filename);
            out.write(jsonMap.getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取json保存--便于解析出订单信息对比
     *
     * @return
     */
    private String getBillsJsonMap() {
        // Gathers the bill's business data under readable keys. The line JSON comes from
        // getBillsOrder, which also updates the adapter rows, and a new bill records "新增没有单据id" in
        // place of an id.
        Map<String, Object> billsMap = new HashMap<>();
        billsMap.put("业务类型", "采购入库");
        billsMap.put("商品明细", (getBillsOrder()));
        // Only the key shows whether the bill is new or edited; its value is a placeholder string.
        billsMap.put(click_type == NEW_ADD ? "新增" : "修改", "------");
        billsMap.put("货商名称", clientResultBean.getName());
        billsMap.put("业务员", clientResultBean.getSalesmanname());
        billsMap.put("备注", etRemark.getText().toString().trim());
        billsMap.put("单据金额", getBillsAmt() + "");
        billsMap.put("门店bsid", getBsid());
        billsMap.put("billid", billsBean == null ? "新增没有单据id" : billsBean.getId()+"");
        String billsJsonMap = new Gson().toJson(billsMap);
        return billsJsonMap;
    }


    /**
     * 操作返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through the same confirmation as the back icon and consumes
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //操作返回键
            sureBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void sureBack() {
        // Asks before leaving only when the list has lines, because unsaved lines are lost; an
        // empty bill closes at once.
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void result) {
                    finish();
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else {
            finish();
        }
    }


    /**
     * 处理扫码枪回车键与扫描键
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter from a scanner gun submits the field's text and clears it, and the event is
        // consumed so the field never receives a newline. An empty field submits nothing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //回车键
            String code = etScan.getText().toString().trim();
            etScan.setText("");
            if (!TextUtils.isEmpty(code)) {
                getProductFromAll(code, true);
            }
            return true;
        }
        // F2 pressed submits the field's text unless it comes within the isFastClick(500) window;
        // F2 released only clears the field.
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            //扫描键
            if (!ToolsUtils.isFastClick(500)) {
                String code = etScan.getText().toString().trim();
                etScan.setText("");
                getProductFromAll(code, true);
            }
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            //扫描键  弹起
            etScan.setText("");
            return true;
        }
        // Other scanner hardware recognized by OBMConnect hands its code to handler, and the key
        // event is still passed on.
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * 跳转商品新增
     *
     * @param code
     */
    private void canAddProduct(String code) {
        // FastFilingFlag "1" offers product creation only for 13-character codes. "2" offers it
        // for any code, blank included. Any other value just reports that no product was found.
        String fastFilingFlag = (String) SharedPreferencesUtils.get("FastFilingFlag", "");
        if ("1".equals(fastFilingFlag)) {
            if (StringUtils.isNotBlank(code)) {
                if (code.length() == 13) {
                    addProduct(code);
                } else {
                    ToastUtils.showMessage("未搜索到商品");
                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        } else if ("2".equals(fastFilingFlag)) {
            addProduct(code);
        } else {
            ToastUtils.showMessage("未搜索到商品");
        }
    }

    /**
     * 跳转新增商品
     *
     * @param code
     */
    private void addProduct(String code) {
        // The color/size version opens the product editor without waiting for a result. The other
        // version opens NewAddProductActivity, whose result returns under
        // ADD_PRODUCT_REQUEST_CODE.
        if (ToolsUtils.isColorSizeVersion()) {
            ProductDetailAndAddActivity.startActivity(PurchasePutRepertoryActivity.this, ProductDetailAndAddActivity.ADD, new ProductResultBean(), 0, code);
        } else {
            NewAddProductActivity.startCurrentActivity(PurchasePutRepertoryActivity.this, ADD_PRODUCT_REQUEST_CODE, code);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics: resume and pause are reported as a pair on every visit.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // Keeps a copy of the current serial numbers in preferences whenever the screen leaves
        // view. When the list is empty, getSerialList returns null and the key stays removed.
        super.onStop();
        SharedPreferencesUtils.remove(this, "SerialNumber");
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        // Removes the stored serial numbers as the screen is finished.
        super.finish();
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }

}
