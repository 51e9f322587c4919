/*
 * Builds and submits a wholesale sale bill, either a new one or an edit of an existing unaudited
 * one, and after an audit prints it and moves on to settlement. onCreate reads the intent extras
 * and loads stores from the local database off the main thread. Views, the row list and the
 * EventBus subscription are set up only when that query returns, so most fields stay unset until
 * then. Picked and scanned products are merged into the adapter's rows by
 * handlerSelectProductResult, while a chosen sales order, the edit screen and a serial selection
 * opened from a row replace the rows outright. Saving or auditing runs a fixed chain: confirm,
 * permission, local row checks, salesman check, server stock check, then add or update, and for
 * audits an audit request, printing and settlement. The adapter rows, clientResultBean and the
 * store fields are shared by all these steps and read again at each request, and a failed save can
 * be zipped and uploaded as a backup.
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
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.activity.InputBatchActivity;
import com.jalrevo.activity.WholeSaleOrderActivity;
import com.jalrevo.adapter.WholeSaleV2Adapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.CheckRepertoryBean;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.PrintRecordEvent;
import com.jalrevo.event.WholeCloseColorSizeEvent;
import com.jalrevo.event.WholeSaleEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.CheckRootBean;
import com.jalrevo.module.ClerkBean;
import com.jalrevo.module.LoginAccountBean;
import com.jalrevo.module.NewAddNotCheckBillsBean;
import com.jalrevo.module.NewAddNotCheckBillsRootBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.ProductRootBean;
import com.jalrevo.module.RootDataBean;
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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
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
 * 批发销售
 */
public class WholeSaleActivityV2 extends YunBaseActivity implements WholeSaleV2Adapter.OnProductCountChangeListener, SerialNumberPop.OnPopTureClick {
    public static final String TAG = "WholeSaleActivityV2";
    /**
     * Request codes for the child screens opened with startActivityForResult. onActivityResult
     * acts on a result only when both this code and the child's own result code match, so changing
     * one side means changing the matching branch too. SELECT_PRODUCT_REQUEST_CODE is 0 and is
     * paired with result code 123 there.
     */
    private static final int FILTER_PRICE_REQUEST_CODE = 112;
    private static final int SELECT_INDEX_REQUEST_CODE = 111;
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 55;
    private static final int SCAN_PRODUCT_REQUEST_CODE = 44;
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 66;
    private static final int SELECT_ORDER_REQUEST_CODE = 99;
    public static final int SELECT_STORE_REQUEST_CODE = 77;
    private static final int PACKAGE_PRODUCT_REQUEST_CODE = 88;
    public static final int EDIT_PRODUCT_REQUEST_CODE = 33;
    public static final int SELECT_CLIENT_REQUEST_CODE = 11;
    public static final int SELECT_CLERK_REQUEST_CODE = 22;
    public static final int SELECT_PRODUCT_REQUEST_CODE = 0;
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    /**
     * Values of click_type. In save(), NEW_ADD sends the bill through addNotCheckBills and
     * HAS_EXIST through updateNotCheckBills, and any other value sends nothing. NEW_ADD also hides
     * the bill-number header in initViews and picks the new-bill permission code in canSave.
     */
    public static final int HAS_EXIST = 1;
    public static final int NEW_ADD = 0;
    /**
     * Intent extra keys written by startActivity and read back by initIntentData; the three bean
     * extras travel as Serializable objects.
     */
    public static final String CLICK_TYPE = "click_type";
    public static final String CLIENT_BEAN = "client_bean";
    public static final String BILL_BEAN = "bill_bean";
    public static final String SELECT_STORE_BEAN = "select_store_bean";
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_apply_bill)
    LinearLayout llApplyBill;
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;
    @BindView(R.id.view_apply_bill)
    View viewApplyBill;
    @BindView(R.id.tv_apply_bill_tips)
    TextView tvApplyBillTips;
    @BindView(R.id.view_scan)
    View viewScan;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_client)
    TextView tvClient;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_billing_time)
    LinearLayout ll_billing_time;
    @BindView(R.id.ll_deliverytime)
    LinearLayout ll_deliverytime;
    @BindView(R.id.tv_billing_time)
    TextView tv_billing_time;
    @BindView(R.id.tv_deliverytime)
    TextView tv_deliverytime;
    @BindView(R.id.iv_billing_time)
    ImageView iv_billing_time;
    @BindView(R.id.iv_deliverytime)
    ImageView iv_deliverytime;

    /**
     * Holds the bill's product rows. It is created once in initRecycler, and its getList() is the
     * working list that merging, local checks, totals, printing and the save request all read and
     * change in place.
     */
    private WholeSaleV2Adapter adapter;
    private LinearLayoutManager manager;
    /**
     * NEW_ADD or HAS_EXIST, read from the intent with NEW_ADD as default; it picks the permission
     * code in canSave and the add or update request in save().
     */
    private int click_type = NEW_ADD;
    private boolean netUseful = false;
    /**
     * Stores loaded from the local database by getStoreList; getStoreName searches it by tempId.
     * It stays null when the query fails, and store names then come back as empty text.
     */
    private List<StoreBean> storeList;
    /**
     * Position of the first existing row that matches an incoming product. isHasExist raises it as
     * a side effect, handlerSelectProductResult resets it to 0 before each merge, and addOrPlace
     * scrolls to it when exactly one product came in.
     */
    private int index = 0;
    /**
     * Row that a package-unit product replaces when ScanProductListResultActivity returns under
     * PACKAGE_PRODUCT_REQUEST_CODE. requestPackage resets it to 0, and executePackageResult sets
     * it to the row only once the server has returned alternatives.
     */
    private int packageIndex = 0;
    /**
     * True when the incoming batch holds exactly one product; addOrPlace then scrolls to the
     * matched row at index instead of the end of the list.
     */
    private boolean selectOneFlag = false;
    private String storeName;
    /**
     * Id of the bill's store as text, passed to the product picker, the salesman picker and the
     * serial number screen. It is set together with storeName by initViews, setBasicInfo and
     * setStoreInfo.
     */
    private String store_id;
    private int billtype = 1;
    /**
     * Store chosen in the store picker or passed in at launch. When non-null its id wins over the
     * bill's bsid and the saved default in getBsid, and getSettlementInfo compares it with the
     * logged-in store.
     */
    private StoreListResultBean selectStoreBean;
    /**
     * Customer of the bill, which also carries the salesman name, id and mobile that the save
     * requests send. initIntentData and initViews dereference it without a null check, so the
     * launching intent must carry CLIENT_BEAN. It is replaced when the user picks another customer
     * or when an edited bill's detail response includes customer info.
     */
    private SelectClientResultBean clientResultBean;
    /**
     * Existing bill when editing, or the bill whose lines a new bill starts from; null for a blank
     * new bill. Its billid, sid and bsid drive the detail request, the update request and the
     * store lookup.
     */
    private NotCheckBillsBean billsBean;
    private ClerkBean clerkBean;
    /**
     * Initial date shown by the time picker in clickBirthday; it holds the moment onCreate ran and
     * later picks do not change it.
     */
    private Calendar selectCalendar;
    private Calendar endCalendar;
    private Calendar startCalendar;
    /**
     * Merge mode for incoming products, read from the billNterUse preference with "0" as default.
     * In handlerSelectProductResult "0" asks the user when a product repeats, "3" always adds new
     * rows, "1" adds quantities, and any other value overwrites quantities without asking.
     */
    private String tipsType;
    /**
     * True when the OnlyUserSaleOrderPFFlag preference is "1". Manual picking is then refused,
     * scanning needs a chosen order, merging always adds quantities, and incoming rows are dropped
     * with a toast when none of them matches an existing row.
     */
    private boolean onlyUseOrderBills;
    /**
     * Number and id of the sales order the bill is based on, set by setBillsInfo and sent with the
     * add or update request; both stay null when no order was chosen.
     */
    private String orderNo;
    private String orderId;
    /**
     * Scanner type from ToolsUtils.getGunScanTypeNew(). Any value other than the camera option
     * shows the scan text field, and the laser option swaps the scan button for manual picking.
     */
    private String gunScanType;
    private List<ProductResultBean> filterList;
    /**
     * Bill-type tag passed together with billtype to SerialNumProDetailsActivity.
     */
    String billtypename = "pf";
    /**
     * Records where the latest serial selection started: true from a scanned single product in
     * setOneProduct, false from a row's count change in countChange. onActivityResult merges the
     * returned rows through handlerSelectProductResult when true, and replaces the whole list when
     * false.
     */
    private boolean isScanTo = false;
    /**
     * Row whose batch and production date were requested in requestIndex; the batch result is
     * written back into that row.
     */
    private int batchIndex;
    private SerialNumberPop serialNumberPop;
    /**
     * Filled by checkXlh with the serials of every serial-tracked row and sent as JSON by
     * tureSerialNum.
     */
    private List<SnitemsBean> snitemsList = new ArrayList<>();//序列号
    /**
     * Serial records rebuilt on every getSerialList call; onStop stores the latest list in
     * preferences.
     */
    List<SerialNoBean> serialNoBeanList;
    private boolean isCheck = false;
    /**
     * Stock check mode from the orderkcchecktype preference, default "0". With "1" the local
     * shortage check also subtracts the locked quantity, and the value is passed to the server
     * stock check either way.
     */
    private String orderkccheckType = "0";

    private SettlementBillsBean data;
    double type = 0;
    /**
     * Receives a scanned code in msg.obj after dispatchKeyEvent starts OBMConnect.scan. A
     * non-blank code plays a sound and is looked up with isEm true, so focus goes back to the scan
     * field. Returning false leaves the message unconsumed by this callback, so the Handler's own
     * handleMessage still runs.
     */
    private Handler obmhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(WholeSaleActivityV2.this);
                getProductFromAll(result, true);
            }
            return false;
        }
    });

    /**
     * Opens this screen; initIntentData reads the extras back. Pass HAS_EXIST with the bill to
     * edit, or NEW_ADD with either a store or a bill to start from; clientResultBean must not be
     * null.
     */
    public static void startActivity(YunBaseActivity context, int click_type, SelectClientResultBean clientResultBean, NotCheckBillsBean billsBean, StoreListResultBean selectStoreBean) {
        Intent intent = new Intent(context, WholeSaleActivityV2.class);
        intent.putExtra(CLICK_TYPE, click_type);
        intent.putExtra(CLIENT_BEAN, clientResultBean);
        intent.putExtra(SELECT_STORE_BEAN, selectStoreBean);
        intent.putExtra(BILL_BEAN, billsBean);
        context.startActivity(intent);
    }

    /**
     * Binds views first, then reads the intent and starts the store query. View setup waits for
     * that query, so the layout shows unconfigured until the store list arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_put_repertory);
        ButterKnife.bind(this);
        ll_billing_time.setVisibility(View.VISIBLE);
        ll_deliverytime.setVisibility(View.VISIBLE);
        selectCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 1);
        startCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        startCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.MONTH));
        // Must run before getStoreList, because initViews, reached from its callback, reads
        // clientResultBean, billsBean, selectStoreBean and click_type.
        initIntentData();
        getStoreList();
    }

    /**
     * Reads every store from the local database on an io thread and hands the list to the main
     * thread. initData runs after success and after failure, with storeList left null after a
     * failure. bindUntilEvent drops the result if the activity is destroyed first, and then
     * initData never runs.
     */
    private void getStoreList() {
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) emitter -> {
            List<StoreBean> storeBeanList = StoreDaoHelper.queryAll();
            emitter.onNext(storeBeanList);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> storeBeans) {
                        storeList = storeBeans;
                        initData();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The screen is still set up without stores; store names then resolve to
                        // empty text.
                        initData();
                    }
                });
    }

    /**
     * Sets up views, then the row list, then the event subscription. initViews may start the bill
     * detail request, but its result is delivered on the main thread after this call returns, so
     * the adapter exists by the time handlerResponse uses it.
     */
    private void initData() {
        initViews();
        initRecycler();
        // Registered last, so color/size events posted before setup finishes are not received;
        // onDestroy unregisters.
        registerEvent();
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Receives WholeCloseColorSizeEvent on the main thread at priority 100 and acts only on type
     * 8, the type setOneProduct passes when it opens the color/size screen. Zero-quantity rows are
     * removed from the event's own list, and what remains is merged like any other picked product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof WholeCloseColorSizeEvent) {
            WholeCloseColorSizeEvent event = (WholeCloseColorSizeEvent) baseEvent;
            if (event.getType() == 8) {
                List<ProductResultBean> resultBeanList = event.getList();
                if (resultBeanList != null && resultBeanList.size() > 0) {
                    // Removal goes through the iterator, because removing from the list inside a
                    // for-each loop throws ConcurrentModificationException.
                    Iterator<ProductResultBean> iterable = resultBeanList.iterator();
                    ProductResultBean bean;
                    while (iterable.hasNext()) {
                        bean = iterable.next();
                        if (bean.getQty() == 0) {
                            iterable.remove();
                        }
                    }
                }
                if (resultBeanList != null && resultBeanList.size() > 0) {
                    handlerSelectProductResult(resultBeanList, true
                    );
                }
            }
        }
    }

    /**
     * Merges incoming rows into the adapter rows and refreshes the totals. A repeat here means an
     * existing row with the same cscodeflag. Which of append, add or overwrite happens depends on
     * tipsType and order-only mode, as laid out in the branches below. Callers pass lists that
     * addOrPlace may shorten, since matched rows are removed from the incoming list.
     */
    private void handlerSelectProductResult(List<ProductResultBean> resultBeanList, boolean isAdd) {
        selectOneFlag = resultBeanList.size() == 1;
        // Reset because isHasExist counts index up from its current value rather than from 0.
        index = 0;
        boolean flag = false;
        final List<ProductResultBean> list = adapter.getList();
        LogUtils.e("tipsType -- 》》》 " + tipsType);
        // With tipsType "0", the three-way choice is offered only when a repeat exists; without
        // one, the rows are appended straight away.
        if ("0".equals(tipsType) && !onlyUseOrderBills) {
            flag = isHasExist(resultBeanList, list);
            if (flag) {
                List<String> strings = new ArrayList<>();
                strings.add("累加");
                strings.add("覆盖原有数量");
                strings.add("不累加不覆盖");
                OptionsPickerView pickerView = new OptionsPickerBuilder(this
                        , (options1, option2, options3, v) -> {
                    // options1 indexes strings, so the order of the three entries fixes what each
                    // picker row does. "不累加不覆盖" (neither add nor overwrite) appends, "累加" adds
                    // quantities, and "覆盖原有数量" overwrites the existing quantity.
                    String str = strings.get(options1);
                    if ("不累加不覆盖".equals(str)) {
                        // Appending keeps the old row and adds the new one after it, so the same
                        // product can then sit on two rows.
                        adapter.insertProduct(resultBeanList);
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        adapter.setSwipePosition(adapter.getList().size() - 1);
                        setBottomInfo(adapter.getList());
                    } else {
                        // addOrPlace gets true only for the "累加" entry, so the remaining entry
                        // overwrites.
                        addOrPlace(resultBeanList, "累加".equals(str), list);
                        setBottomInfo(adapter.getList());
                    }
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                pickerView.setPicker(strings);
                pickerView.show();
            } else {
                adapter.insertProduct(resultBeanList);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
        } else if ("3".equals(tipsType) && !onlyUseOrderBills) {
            // tipsType "3": every incoming row becomes a new row, with no repeat check and no
            // prompt.
            adapter.insertProduct(resultBeanList);
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        } else if (onlyUseOrderBills) {
            // isHasExist is called for its side effect on index, which addOrPlace uses to scroll;
            // in order-only mode quantities are always added, whatever tipsType says.
            flag = isHasExist(resultBeanList, list);
            addOrPlace(resultBeanList, true, list);
        } else {
            // Same side effect on index; "1" adds quantities and any other value overwrites them
            // without asking.
            flag = isHasExist(resultBeanList, list);
            addOrPlace(resultBeanList, "1".equals(tipsType), list);
        }
        // Runs at once, even while the picker is still open; the picker callback refreshes the
        // totals again after it changes the rows.
        setBottomInfo(adapter.getList());
    }

    /**
     * 判断新商品是否已在列表中，同时记录已存在商品的位置 index
     */
    private boolean isHasExist(List<ProductResultBean> list, List<ProductResultBean> directList) {
        // Example: existing cscodeflags A, B, C and incoming C. A and B do not match, so index
        // rises to 2. C matches, flag becomes true and the outer loop stops with index still 2,
        // the matching row. With no match, index ends at the list size. Only cscodeflag is
        // compared here, while addOrPlace also tries cscode first.
        boolean flag = false;
        if (directList != null && directList.size() > 0) {
            for (ProductResultBean bean2 : directList) {
                if (flag) break;
                for (ProductResultBean bean1 : list) {
                    if (bean1.getCscodeflag().equals(bean2.getCscodeflag())) {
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
     * For each existing row, looks for one incoming row with the same cscode (both non-blank) or
     * else the same cscodeflag. accumulation updates the existing row from it, and the incoming
     * row is removed so it is not added again. Leftover incoming rows are appended, unless
     * order-only mode is on and the last match did not report true; then they are dropped with a
     * toast. An empty current list simply takes all incoming rows.
     */
    private void addOrPlace(List<ProductResultBean> list, boolean accumulate, List<ProductResultBean> directList) {
        if (directList != null && directList.size() > 0) {
            boolean isHasExist = false;
            for (ProductResultBean bean2 : directList) {
                // A fresh iterator per existing row, and the break after a match, let each
                // existing row absorb at most one incoming row. A second incoming row with the
                // same code stays in the list and is appended unless another existing row also
                // matches it.
                Iterator<ProductResultBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean bean1 = iterator.next();
                    // 相同商品先按 cscode 匹配，再按 cscodeflag 匹配
                    if (StringUtils.isNotBlank(bean1.getCscode()) && StringUtils.isNotBlank(bean2.getCscode())
                            && StringUtils.isEquals(bean1.getCscode(), bean2.getCscode())) {
                        isHasExist = accumulation(accumulate, bean1, bean2);
                        // Removed so that what is left in list is exactly the incoming rows that
                        // matched nothing.
                        iterator.remove();
                        break;
                    } else if (StringUtils.isNotBlank(bean1.getCscodeflag()) && StringUtils.isNotBlank(bean2.getCscodeflag())
                            && StringUtils.isEquals(bean1.getCscodeflag(), bean2.getCscodeflag())) {
                        isHasExist = accumulation(accumulate, bean1, bean2);
                        iterator.remove();
                        break;
                    }
                }
            }
            // isHasExist holds only the value from the last matched row. accumulation returns true
            // only when adding quantities to a row that is not serial-tracked, or when serial
            // numbers are off.
            if (onlyUseOrderBills && !isHasExist) {
                ToastUtils.showMessage("只能按照销售订货单批发销售");
            } else {
                if (list.size() > 0) {
                    directList.addAll(list);
                }
            }
            // Hands the rows back to the adapter; matched rows were changed in place, so their new
            // quantities show after this.
            adapter.notifyPurchaseChange(directList);
        } else {
            adapter.insertProduct(list);
        }
        // One product: scroll to and open the row found by isHasExist. Several: scroll to the last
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
     * Updates the existing row bean2 from the incoming row bean1. When adding, quantities add: 2
     * existing plus 3 incoming gives 5. When overwriting, the incoming quantity replaces the old
     * one and gives 3. The return value is true only for adding to a row that is not
     * serial-tracked, or to any row when serial numbers are off.
     */
    public boolean accumulation(boolean accumulate, ProductResultBean bean1, ProductResultBean bean2) {
        boolean isHasExist = false;
        if (accumulate) {
            // Serial-tracked row with serial numbers on: gift quantities are added as well and the
            // serial lists are joined, existing serials first. Both presentqty values go through
            // Double.parseDouble, so blank gift text throws NumberFormatException here.
            if (bean1.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                List<SnitemsBean> snitemsBeanList = new ArrayList<>();
                bean2.setQty(bean2.getQty() + bean1.getQty());
                bean2.setPresentqty("" + CalcUtils.add(Double.parseDouble(bean2.getPresentqty()), Double.parseDouble(bean1.getPresentqty())));
                snitemsBeanList.addAll(bean2.getSnitemsList());
                snitemsBeanList.addAll(bean1.getSnitemsList());
                bean2.setSnitemsList(snitemsBeanList);
            } else {
                // Plain add: only qty changes; the gift quantity and serials of the existing row
                // stay as they were.
                bean2.setQty(bean2.getQty() + bean1.getQty());
                isHasExist = true;
            }
        } else {
            // Overwriting a serial-tracked row also takes over the incoming gift quantity and
            // serial list, so the old serials are replaced.
            if (bean1.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                bean2.setQty(bean1.getQty());
                //设置赠送数量
                bean2.setPresentqty(bean1.getPresentqty());
                bean2.setSnitemsList(bean1.getSnitemsList());
            } else {
                bean2.setQty(bean1.getQty());
            }
        }
        // addOrPlace reads this only to decide whether leftovers may be kept in order-only mode.
        return isHasExist;
    }

    /**
     * Unregisters the EventBus subscriber added in registerEvent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes taps. The save button and the audit button both end in clickSave, but only the save
     * button first asks the server about serial numbers. The date fields open the time picker, and
     * the customer, salesman, store and order rows open their pickers.
     */
    @OnClick({R.id.backImageView, R.id.rightFunction1TextView, R.id.ll_grocers, R.id.ll_sale_name, R.id
                      .iv_scan, R.id.tv_input, R.id.iv_shopping_car, R.id.tv_check
            , R.id.ll_apply_bill, R.id.ll_store, R.id.tv_billing_time, R.id.tv_deliverytime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.rightFunction1TextView:
                // When a serial-tracked row exists, saving waits for the server serial check. If
                // checkXlh found such a row without serials, it has already shown a toast and left
                // snitemsList empty, so nothing more happens.
                if (checkXlh()) {
                    if (snitemsList != null && snitemsList.size() > 0) {
                        tureSerialNum(true);
                    }
                } else {
                    clickSave(true);
                }
                break;
            case R.id.ll_grocers:
                clickClient();
                break;
            case R.id.ll_sale_name:
                clickSaleName();
                break;
            case R.id.iv_scan:
                clickScanGoods();
                break;
            case R.id.tv_input:
                clickInputGoods();
                break;
            case R.id.iv_shopping_car:
                clickEdit();
                break;
            case R.id.tv_check:
                // Audit goes straight to the confirm dialog with hasStock false.
                clickSave(false);
                break;
            case R.id.ll_apply_bill:
                clickWholeBills();
                break;
            case R.id.ll_store:
                clickStore();
                break;
            case R.id.tv_billing_time:
                // The billing date can be changed only when the pfbilldateupdate setting is "1";
                // the delivery date below can always be changed.
                if ("1".equals(SharedPreferencesUtils.getpfbilldateupdate())) {
                    //弹出时间选择页
                    clickBirthday("0");
                }
                break;
            case R.id.tv_deliverytime:
                clickBirthday("1");
                break;
            default:
                break;
        }
    }

    /**
     * With serial numbers enabled, returns true as soon as any serial-tracked row exists. The
     * first serial-tracked row without serials stops the scan with a toast and a scroll to that
     * row, and leaves snitemsList empty. Otherwise snitemsList holds the serials of every row, and
     * that list is what tureSerialNum() sends.
     */
    private boolean checkXlh() {
        //开启序列号
        boolean snOpen = SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1");
        boolean snHaveFlag = false;
        // Cleared first so that serials gathered on an earlier tap are not sent a second time.
        snitemsList.clear();
        if (snOpen && adapter.getList().size() > 0) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                if (adapter.getList().get(i).getSnflag() == 1
                        && adapter.getList().get(i).getSnitemsList().size() <= 0) {
                    manager.scrollToPosition(i);
                    adapter.setSwipePosition(i);
                    ToastUtils.showMessage("请选择序列号商品的序列号");
                    snHaveFlag = true;
                    snitemsList.clear();
                    break;
                } else if (adapter.getList().get(i).getSnflag() == 1
                        && adapter.getList().get(i).getSnitemsList().size() >= 0) {
                    snHaveFlag = true;
                    snitemsList.addAll(adapter.getList().get(i).getSnitemsList());
                }
            }
            return snHaveFlag;
        }
        return snHaveFlag;
    }

    /**
     * Serializes the serials collected by checkXlh for the server check; an empty list becomes
     * "[]".
     */
    private String getSnitems() {
        Gson gson = new Gson();
        return gson.toJson(snitemsList);
    }

    /**
     * Asks the server about the collected serial numbers before saving. If the server sends back
     * serial entries, saving stops and a SerialNumberPop lists them. With no entries, it goes on
     * to clickSave with the same flag. A non-zero retcode ends the check without saving or any
     * message.
     */
    private void tureSerialNum(boolean hasStock) {
        String storeId = SpHelpUtils.getCurrentStoreSpid();
        // The store id comes from the current store preference and goes through Integer.parseInt,
        // so non-numeric text throws before the request starts.
        RetrofitApi.getApi().getTureSerialNum("pf", 1, getSnitems(), null, Integer.parseInt(storeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StockQtyBean>() {
                    @Override
                    public void onSuccess(StockQtyBean stockQtyBean) {
                        try {
                            if (stockQtyBean.getRetcode() == 0) {
                                if (stockQtyBean.getData() != null && stockQtyBean.getData().size() > 0) {
                                    List<SnitemsBean> initSelect = new ArrayList<>();
                                    for (int i = 0; i < stockQtyBean.getData().size(); i++) {
                                        initSelect.add(new SnitemsBean(stockQtyBean.getData().get(i).getSerialno(), "", 0, stockQtyBean.getData().get(i).getProductid()));
                                    }
                                    serialNumberPop = new SerialNumberPop(WholeSaleActivityV2.this, initSelect, getString(R.string.serial_title));
                                    serialNumberPop.setAtLocation(ll_content);
                                    serialNumberPop.backgroundAlpha(0.8f);
                                    serialNumberPop.setOnPopTureClick(WholeSaleActivityV2.this);
                                    // Scrolls to and opens the first row whose productid equals
                                    // that of the first returned entry; other returned entries are
                                    // not located.
                                    if (adapter.getList().size() > 0) {
                                        for (int i = 0; i < adapter.getList().size(); i++) {
                                            if (initSelect.get(0).getProductid().equals(adapter.getList().get(i).getProductid())) {
                                                manager.scrollToPosition(i);
                                                adapter.setSwipePosition(i);
                                                break;
                                            }
                                        }
                                    }
                                    return;
                                } else {
                                    // Nothing reported: continue to the normal confirm-and-save
                                    // path.
                                    clickSave(hasStock);
                                }
                            }
                            // Reached on a non-zero retcode; the check ends here and nothing is
                            // saved.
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

    /**
     * 订货单
     */
    private void clickWholeBills() {
        // Opens the sales order list for this customer. The chosen order returns under
        // SELECT_ORDER_REQUEST_CODE with result code 100 and replaces all rows through
        // setBillsInfo.
        WholeSaleOrderActivity.startCurrActivityForResult(this, clientResultBean.getCustid(), SELECT_ORDER_REQUEST_CODE);
    }

    /**
     * 选择门店
     */
    private void clickStore() {
        // Only the head store may change the bill's store. Other stores get no response, and
        // initViews gives their store row another background.
        if (!ToolsUtils.isHeadStore()) {
            return;
        }
        ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 0);
    }

    /**
     * 保存或审核
     */
    private void clickSave(boolean hasStock) {
        // Entry to the save chain. hasStock true saves and false audits, and the flag is carried
        // unchanged to the final request. It requires a network first.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        // Taps within 500 ms of the previous one are ignored, so a double tap does not open two
        // confirm dialogs.
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        // Nothing is sent until the user confirms; cancelling leaves the screen as it was.
        new DeleteDialog(this, "确认" + (hasStock ? "保存" : "审核") + "吗？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void t) {
                canSave(hasStock);
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    /**
     * Shows the loading dialog, then checks the permission code for the mode. The answer "0" means
     * granted and continues to filterConditions, "1" means denied, and anything else means the
     * lookup failed. Each refusal dismisses the loading dialog and shows a message.
     */
    private void canSave(boolean hasStock) {
        if (hasStock) {
            showCustomDialog("保存中...");
        } else {
            showCustomDialog("审核中...");
        }
        //新增保存 040401，修改保存 040402，审核 040405
        if (click_type == NEW_ADD) {
            AuthPermissionsUtils.getAuthPermissionV2(this, hasStock ? "040401" : "040405", new SureCancelCallBack<String>() {
                @Override
                public void sure(String hasPermission) {
                    if ("0".equals(hasPermission)) {
                        filterConditions(hasStock);
                    } else if ("1".equals(hasPermission)) {
                        dismissCustomDialog();
                        ToastUtils.showMessage(WholeSaleActivityV2.this, "无此权限");
                    } else {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            // Editing an existing bill checks the edit-save code; auditing uses the same code in
            // both modes.
            AuthPermissionsUtils.getAuthPermissionV2(this, hasStock ? "040402" : "040405", new SureCancelCallBack<String>() {
                @Override
                public void sure(String hasPermission) {
                    if ("0".equals(hasPermission)) {
                        filterConditions(hasStock);
                    } else if ("1".equals(hasPermission)) {
                        dismissCustomDialog();
                        ToastUtils.showMessage(WholeSaleActivityV2.this, "无此权限");
                    } else {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Checks each row locally before any server call and stops at the first failing row, scrolling
     * to it and dismissing the loading dialog. An empty list and a missing customer are refused
     * first. A sale price below cost blocks only when SalePriceLessInPrice is "3"; with "2" it
     * asks once, after the loop, whether to go on.
     */
    private void filterConditions(boolean hasStock) {
        final List<ProductResultBean> list = adapter.getList();
        if (list == null || list.size() <= 0) {
            ToastUtils.showMessage("请先选择商品");
            dismissCustomDialog();
            return;
        }
        if (clientResultBean == null) {
            ToastUtils.showMessage("请先选择客户");
            dismissCustomDialog();
            return;
        }
        String salePriceLowInPrice = (String) SharedPreferencesUtils.get("SalePriceLessInPrice", "");
        String htOverStockPerSale = (String) SharedPreferencesUtils.get("HtOverStockPerSale", "");
        LogUtils.e("后台库存不足是否提示参数--->>>" + htOverStockPerSale);
        boolean checkedState = SpHelpUtils.birthdayBatchMustTogether();
        boolean isReminder = false;

        for (int i = 0; i < list.size(); i++) {
            ProductResultBean bean = list.get(i);
            LogUtils.e("getQty-->>>" + bean.getQty() + "--getBatchqty-->>>" + bean.getBatchqty());
            LogUtils.e("赠送数量----" + bean.getPresentqty());
            // Only outside the color/size version, and only when batch and production date must go
            // together: a row needs both or neither.
            if (!ToolsUtils.isColorSizeVersion() && checkedState) {
                if (StringUtils.isNotBlank(bean.getBatchno()) && StringUtils.isBlank(bean.getBirthdate())) {
                    ToastUtils.showMessage("[" + bean.getProductname() + "]" + "生产日期必须输入");
                    manager.scrollToPosition(i);
                    adapter.setSwipePosition(i);
                    dismissCustomDialog();
                    return;
                }
                if (StringUtils.isBlank(bean.getBatchno()) && StringUtils.isNotBlank(bean.getBirthdate())) {
                    ToastUtils.showMessage("[" + bean.getProductname() + "]" + "生产批次必须输入");
                    manager.scrollToPosition(i);
                    adapter.setSwipePosition(i);
                    dismissCustomDialog();
                    return;
                }
            }
            // A row needs a non-zero quantity or a non-zero gift quantity. Quantity 0 with gift
            // "2" passes, quantity 0 with gift blank or "0" fails. Non-blank gift text must parse
            // as a number.
            if (bean.getQty() == 0 && (StringUtils.isBlank(bean.getPresentqty()) || Double.parseDouble(bean.getPresentqty()) == 0)) {
                ToastUtils.showMessage("[" + bean.getProductname() + "]" + "商品数量不能为0");
                manager.scrollToPosition(i);
                adapter.setSwipePosition(i);
                dismissCustomDialog();
                return;
            }
            // price is text and must parse as a number; it is compared with inprice as a double.
            if (Double.parseDouble(bean.getPrice()) < bean.getInprice()) {
                if ("3".equals(salePriceLowInPrice)) {
                    ToastUtils.showMessage("[" + bean.getProductname() + "]" + "售价不能低于进价");
                    manager.scrollToPosition(i);
                    adapter.setSwipePosition(i);
                    dismissCustomDialog();
                    return;
                } else if ("2".equals(salePriceLowInPrice)) {
                    isReminder = true;
                }
            }
            // Stock is checked locally only for audits; plain saving skips it. With
            // HtOverStockPerSale "2" a short row shows a toast and the loop goes on; with "3" the
            // loop stops at that row.
            if (!hasStock) {
                if ("2".equals(htOverStockPerSale)) {
                    // Example: batchqty 10, lockqty 4, qty 7. With orderkccheckType "0", kc is 3
                    // and the row passes. With "1", kc is 10 - 4 - 7 = -1 and the row counts as
                    // short.
                    double kc = bean.getBatchqty() - bean.getQty();
                    if(orderkccheckType.equals("1")){
                        kc = CalcUtils.sub(bean.getBatchqty(), bean.getLockqty()) - bean.getQty();
                    }
                    // Only a warning: several short rows each show a toast, and saving continues.
                    if (kc < 0) {
                        if (bean.getColorsizeflag() != 0) {
                            ToastUtils.showMessage(bean.getProductname() + "(" + ToolsUtils.setTextViewContent(bean.getColorname()) + ToolsUtils.setTextViewContent(bean.getSizename()) + ")" + "库存不足");
                        } else {
                            ToastUtils.showMessage(bean.getProductname() + "库存不足");
                        }
                    }
                } else if ("3".equals(htOverStockPerSale)) {
                    double kc = bean.getBatchqty() - bean.getQty();
                    if(orderkccheckType.equals("1")){
                        kc = CalcUtils.sub(bean.getBatchqty(), bean.getLockqty()) - bean.getQty();
                    }
                    if (kc < 0) {
                        if (bean.getColorsizeflag() != 0) {
                            ToastUtils.showMessage(bean.getProductname() + "(" + ToolsUtils.setTextViewContent(bean.getColorname()) + ToolsUtils.setTextViewContent(bean.getSizename()) + ")" + "库存不足,不允许出库");
                        } else {
                            ToastUtils.showMessage("[" + bean.getProductname() + "]" + "库存不足,不允许出库");
                        }
                        // Blocking: the row is shown and the chain ends.
                        manager.scrollToPosition(i);
                        adapter.setSwipePosition(i);
                        dismissCustomDialog();
                        return;
                    }
                }
            }
        }
        LogUtils.e("判断加价和售价");
        // One confirmation covers every row priced under cost; cancelling only dismisses the
        // loading dialog.
        if (isReminder) {
            new TipsDialogV3(this, R.mipmap.icon_close_red, "消息提示", "商品售价低于进价,是否继续？", 1,
                    new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String t) {
                            getInputClerkFlag(hasStock);
                            dismissCustomDialog();
                        }

                        @Override
                        public void cancel() {
                            dismissCustomDialog();
                        }
                    }).show();
        } else {
            getInputClerkFlag(hasStock);
        }
        LogUtils.e("去判断业务员");
    }

    /**
     * Applies the salesman rule and then starts the server stock check. The loading dialog is
     * shown only when none is already showing, so a second one is not stacked.
     */
    private void getInputClerkFlag(boolean hasStock) {
        LogUtils.e("判断业务员");
        // Reached from filterConditions directly or from the price confirmation.
        if (!showingDialog()) {
            if (hasStock) {
                showCustomDialog("保存中...");
            } else {
                showCustomDialog("审核中...");
            }
        }
        String clerkFlag = (String) SharedPreferencesUtils.get("PFOrderMustJoinSalesmanFlag", "");
        // With PFOrderMustJoinSalesmanFlag "1" the salesman text on screen must be non-empty. The
        // check reads the TextView, not clientResultBean.
        if (!TextUtils.isEmpty(clerkFlag) && "1".equals(clerkFlag)) {
            if (TextUtils.isEmpty(tvSaleName.getText().toString().trim())) {
                ToastUtils.showMessage("请先录入业务员");
                dismissCustomDialog();
            } else {
                checkRepertory(hasStock);
            }
        } else {
            checkRepertory(hasStock);
        }
    }

    /**
     * Opens the scanner chosen by gunScanType. In order-only mode scanning needs a chosen order
     * (orderId set).
     */
    private void clickScanGoods() {
        if (onlyUseOrderBills && StringUtils.isEmpty(orderId)) {
            ToastUtils.showMessage("只能按照销售订货单批发销售");
            return;
        }
        // A customer pricetype of -1 blocks scanning, with a toast that the customer's price info
        // could not be loaded.
        if (clientResultBean.getPricetype() == -1) {
            ToastUtils.showMessage("获取客户价格信息失败");
            return;
        }
        // With the laser scanner type, this button opens manual picking instead of the camera;
        // codes still arrive through dispatchKeyEvent.
        if ("iScan激光扫码".equals(gunScanType)) {
            clickInputGoods();
        } else {
            //扫码
            if (ToolsUtils.isSunMiPhone()) {
                // The camera screen returns the code with result code 3 under
                // SCAN_PRODUCT_REQUEST_CODE.
                startActivityForResult(new Intent(WholeSaleActivityV2.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
            } else {
                startActivityForResult(new Intent(WholeSaleActivityV2.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
            }
        }
    }

    /**
     * Opens the product picker for wholesale with this customer and store. The chosen rows come
     * back under SELECT_PRODUCT_REQUEST_CODE2 through IntentLargeDataUtil rather than intent
     * extras. It is refused in order-only mode and when the customer's pricetype is -1.
     */
    private void clickInputGoods() {
        if (onlyUseOrderBills) {
            ToastUtils.showMessage("只能按照销售订货单批发销售");
            return;
        }
        if (clientResultBean.getPricetype() == -1) {
            ToastUtils.showMessage("获取客户价格信息失败");
            return;
        }
        //选择商品
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_WHOLE
                , SELECT_PRODUCT_REQUEST_CODE2, clientResultBean, store_id, 0, 0.0
                , 1, null);
    }

    private List<String> getList() {
        final List<ProductResultBean> list = adapter.getList();
        Set<String> set = new HashSet<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                set.add(bean.getProductid());
            }
        }
        return new ArrayList<>(set);
    }

    /**
     * The chosen customer returns under SELECT_CLIENT_REQUEST_CODE with result code 23. Rows
     * already on the bill keep the prices they have.
     */
    private void clickClient() {
        SelectClientActivity.startActivityForResult(this, SelectClientActivity.WHOLE_SALE_CLIENT_OPEN_NEW_TYPE, SELECT_CLIENT_REQUEST_CODE);
    }

    /**
     * 选择业务员
     */
    private void clickSaleName() {
        // The chosen salesman overwrites the name and id on clientResultBean, which is where the
        // save requests read them.
        SelectClerkActivity.startActivityForResult(this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, SELECT_CLERK_REQUEST_CODE, store_id);
    }

    /**
     * 编辑商品
     */
    private void clickEdit() {
        // Refused when there are no rows.
        if (adapter.getItemCount() <= 0) {
            ToastUtils.showMessage("没有商品可以编辑");
            return;
        }
        // Shares the rows with the edit screen through a static field; onActivityResult clears it
        // once the edited rows return.
        DeleteProductActivity.setDataList(adapter.getList());
        DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
    }

    /**
     * Handles the results of every child screen. Each branch pairs a request code with that
     * child's own result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry a data intent are handled, so a child that returns without one
        // changes nothing.
        if (data != null) {
            // Products from the first product picker; a non-blank specid replaces size before
            // merging.
            if (requestCode == SELECT_PRODUCT_REQUEST_CODE && resultCode == 123) {
                List<ProductResultBean> resultBeanList = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                if (resultBeanList != null) {
                    if (resultBeanList.size() > 0) {
                        for (ProductResultBean bean : resultBeanList) {
                            // 尺码内容替换
                            if (StringUtils.isNotBlank(bean.getSpecid())) {
                                bean.setSize(bean.getSpecid());
                            }
                        }
                        handlerSelectProductResult(resultBeanList, true);
                    }
                }
            } else if (requestCode == SELECT_CLIENT_REQUEST_CODE && resultCode == 23) {
                // New customer. When the customer has no salesman, the label falls back to the
                // logged-in handler name, but in that case only the label changes, not
                // clientResultBean.
                clientResultBean = (SelectClientResultBean) data.getSerializableExtra("client_info_bean");
                tvGrocers.setText(clientResultBean.getName());
                if (StringUtils.isBlank(clientResultBean.getSalesmanname())) {
                    tvSaleName.setText("" + SharedPreferencesUtils.get("handler_name", ""));
                } else {
                    tvSaleName.setText(ToolsUtils.setTextViewContent(clientResultBean.getSalesmanname()));
                }
            } else if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
                // Stored on clientResultBean so the add and update requests send the new salesman
                // name and id.
                clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
                tvSaleName.setText(clerkBean.getName());
                clientResultBean.setSalesmanname(clerkBean.getName());
                clientResultBean.setSalesmanid("" + clerkBean.getUserid());
            } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {
                // The edit screen returns the full row list, which replaces the adapter rows; the
                // static hand-over list is then cleared.
                List<ProductResultBean> result_data = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                setBottomInfo(result_data);
                adapter.insertProductAll(result_data);
                DeleteProductActivity.setDataList(null);
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                // Camera result, looked up with isEm false because focus need not return to the
                // text field.
                String scan_result = data.getStringExtra("SCAN_RESULT");
                getProductFromAll(scan_result, false);
                // With SCAN_CONTINUOUSLY_ORNOT "1" the camera opens again at once, while a server
                // lookup for the last code may still be running.
                String continuously = SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0");
                if ("1".equals(continuously)) {
                    clickScanGoods();
                }
            } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                // A product picked from several matches for one scanned code.
                ProductResultBean resultBean = (ProductResultBean) data.getSerializableExtra("product_bean");
                if (resultBean != null) {
                    // 尺码内容替换
                    if (StringUtils.isNotBlank(resultBean.getSpecid())) {
                        resultBean.setSize(resultBean.getSpecid());
                    }
                    List<ProductResultBean> list2 = new ArrayList<>();
                    list2.add(resultBean);
                    //开启序列号的商品需进入序列号选择，不能手动输入数量
                    if (resultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                        // Serial-tracked with serial numbers on: the quantity is set by the
                        // serials picked on the serial screen, not typed.
                        SerialNumProDetailsActivity.startActivityForResult(WholeSaleActivityV2.this
                                , SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, resultBean, list2, null, true,store_id);
                    } else if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        // With scan_input_set "弹窗手动输入" (manual entry popup) the quantity is typed
                        // before merging.
                        new ChangeProductCountDialog(WholeSaleActivityV2.this, 0.0, resultBean.getName(), true, "", true, count -> {
                            resultBean.setQty(count);
                            List<ProductResultBean> list1 = new ArrayList<>();
                            list1.add(resultBean);
                            handlerSelectProductResult(list1, true);
                        }).show();
                    } else {
                        // Default: the product is merged with the quantity it came back with.
                        List<ProductResultBean> list1 = new ArrayList<>();
                        list1.add(resultBean);
                        handlerSelectProductResult(list1, true);
                    }
                }
            } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE) {
                // Rows picked on SelectProductActivityV3, read from the IntentLargeDataUtil
                // singleton instead of the intent.
                List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
                //过滤数量为0的
                if (list != null && list.size() > 0) {
                    Iterator<ProductResultBean> it = list.iterator();
                    while (it.hasNext()) {
                        ProductResultBean bean = it.next();
                        // 尺码内容替换
                        if (StringUtils.isNotBlank(bean.getSpecid())) {
                            bean.setSize(bean.getSpecid());
                        }
                        // Rows with zero quantity are removed from the result before merging.
                        if (bean.getQty() == 0) {
                            it.remove();
                        }
                        // For serial-tracked rows with serial numbers on and a gift quantity of at
                        // least 1, the gift is taken out of qty: qty 5 with presentqty "2" becomes
                        // 3. presentqty must parse as a number here when serials are on.
                        if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && Double.parseDouble(bean.getPresentqty()) >= 1) {
                            bean.setQty(CalcUtils.sub(bean.getQty(), Double.parseDouble(bean.getPresentqty())));
                        }

                    }
                    if (list.size() > 0) {
                        handlerSelectProductResult(list, true);
                    }
                }
            } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                // Store picker result. It goes through selectStoreResult, which may clear the rows
                // first.
                final StoreListResultBean storeBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
                // A store with custflag 0 is refused with a toast, and the current store is kept.
                if (storeBean.getCustflag() == 0) {
                    ToastUtils.showMessage("独立客户门店不允许选择");
                    return;
                }
                selectStoreResult(storeBean);
            } else if (requestCode == PACKAGE_PRODUCT_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                // Replaces the row at packageIndex with the chosen package unit.
                ProductResultBean resultBean = (ProductResultBean) data.getSerializableExtra("product_bean");
                final List<ProductResultBean> list = adapter.getList();
                // Inserting at the index pushes the old row one place down, where it is then
                // removed. Example: rows A, B, C with packageIndex 1 and result P become A, P, B,
                // C and then A, P, C.
                list.add(packageIndex, resultBean);
                list.remove(packageIndex + 1);
                adapter.insertProductAll(list);
                manager.scrollToPosition(packageIndex);
                adapter.setSwipePosition(packageIndex);
            } else if (requestCode == SELECT_ORDER_REQUEST_CODE && resultCode == 100) {
                // Chosen sales order; its lines replace all current rows.
                NotCheckBillsBean bean = (NotCheckBillsBean) data.getSerializableExtra("filter_result");
                setBillsInfo(bean);
            } else if (requestCode == SELECT_INDEX_REQUEST_CODE && resultCode == 100) {
                // Batch input result for the row saved in batchIndex, read through
                // getDirectList(). Blank values leave the row unchanged.
                ProductResultBean resultBean = adapter.getDirectList().get(batchIndex);
                String batch = data.getStringExtra("batch");
                String birthdayTime = data.getStringExtra("birthdayTime");
                if (StringUtils.isNotBlank(batch)) {
                    resultBean.setBatchno(batch);
                }
                // A blank date or the fixed default date the code checks for is ignored.
                if (StringUtils.isNotBlank(birthdayTime) && !"1970-01-01".equals(birthdayTime)) {
                    resultBean.setBirthdate(birthdayTime);
                    // The valid-until date is the production date plus validday days, via
                    // TimeUtils.getAfterDays.
                    resultBean.setValiddate(TimeUtils.getAfterDays(resultBean.getValidday(), birthdayTime));
                }
                adapter.notifyItemChanged(batchIndex, resultBean);
            } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {
                //获取序列号返回值给item
                List<SnitemsBean> serialList = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                //要给哪个item赋值
                List<ProductResultBean> serialproductResultList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                // The serial screen returns the row list it was given and a row position; the
                // chosen serials go to that row.
                int serialposition = data.getIntExtra("position", 0);
                data.getIntExtra("count", 0);
                serialproductResultList.get(serialposition).setSnitemsList(serialList);
                //赠送数量
                int presentqtyNumber = 0;
                // Serials flagged presentflag 1 count as gifts.
                if (serialList.size() > 0) {
                    for (SnitemsBean bean : serialList) {
                        if (bean.getPresentflag() == 1) {
                            presentqtyNumber++;
                        }
                    }
                }
                serialproductResultList.get(serialposition).setPresentqty(presentqtyNumber + "");
                // Example: 5 serials with 2 flagged give presentqty "2" and qty 3, so qty plus
                // gifts always equals the serial count.
                serialproductResultList.get(serialposition).setQty(serialList.size() - presentqtyNumber);

                if (serialproductResultList != null && serialproductResultList.size() > 0) {
                    setBottomInfo(serialproductResultList);
                }
                // Started from a scan: merge the returned rows like a newly picked product.
                // Started from a row: the screen was given the whole row list, so the returned
                // list replaces the adapter rows.
                if (isScanTo) {
                    if (serialproductResultList.size() > 0) {
                        handlerSelectProductResult(serialproductResultList, true);
                    }
                } else {
                    adapter.insertProductAll(serialproductResultList);
                }
            }
        }

    }

    /**
     * Loads a chosen sales order. It replaces all current rows with the order's lines and keeps
     * the order number and id for the save request.
     */
    private void setBillsInfo(NotCheckBillsBean bill) {
        orderId = bill.getBillid();
        orderNo = bill.getBillno();
        // The order's lines are not merged with existing rows; everything already on the bill is
        // dropped.
        adapter.clear();
        tvApplyBill.setText(orderNo);
        List<ProductResultBean> list = bill.getDetailList();
        // Each line keeps only the quantity not yet covered: qty 10 with orderedqty 4 becomes 6,
        // and the same value is kept in oddqty. batchqty takes storeageqty, which the audit stock
        // check in filterConditions compares against.
        for (ProductResultBean bean : list) {
            //设置未 订货的数量
            bean.setQty(CalcUtils.sub2(bean.getQty(), bean.getOrderedqty()));//数量
            bean.setOddqty(bean.getQty());
            bean.setHasDispose(true);//处理过的
            bean.setBatchqty(bean.getStoreageqty());//剩余的用于限制最大库存
            // Gives each line the cscodeflag key that later merges match on.
            ToolsUtils.setCsCodeflag(bean);
        }
        adapter.insertProductAll(bill.getDetailList());
        setBottomInfo(bill.getDetailList());
    }

    /**
     * Switching to a differently named store with itemtypeconfig 1 clears the rows, after
     * confirmation when there are rows; cancelling keeps the old store and rows. Every other
     * switch keeps the rows.
     */
    private void selectStoreResult(final StoreListResultBean storeBean) {
        if (!storeBean.getName().equals(storeName) && storeBean.getItemtypeconfig() == 1) {
            final List<ProductResultBean> list = adapter.getList();
            if (list != null && list.size() > 0) {
                new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "检测到已启用商品配置，更换门店将会清空当前列表数据，是否继续？", 0,
                        new SureCancelCallBack<String>() {
                            @Override
                            public void sure(String bean) {
                                adapter.clear();
                                setStoreInfo(storeBean);
                            }

                            @Override
                            public void cancel() {

                            }
                        }
                ).show();
            } else {
                setStoreInfo(storeBean);
            }
        } else {
            setStoreInfo(storeBean);
        }
    }

    /**
     * Keeps selectStoreBean, storeName, store_id and the label in step; getBsid then uses this
     * store.
     */
    private void setStoreInfo(StoreListResultBean storeBean) {
        selectStoreBean = storeBean;
        storeName = selectStoreBean.getName();
        store_id = selectStoreBean.getId() + "";
        tvStore.setText(storeName);
    }

    /**
     * Resolves a code from any scanner. isEm is true on the hardware scanner paths and makes focus
     * return to the scan field.
     */
    private void getProductFromAll(String scan_result, boolean isEm) {
        // BarcodeScaleUtils.handler gets the first try, with no network involved.
        ProductBean bean = BarcodeScaleUtils.handler(scan_result, true);
        if (bean != null) {
            if (isEm) {
                getFocus();
            }
            ProductResultBean productResultBean = new ProductResultBean();
            BeanUtils.copyBean(bean, productResultBean);
            // The copied bean keeps the quantity the handler gave it, which setProductQtyV2 uses.
            setProductQtyV2(productResultBean);
        } else {
            // No local result: the server search decides.
            searchProductFromServer(scan_result, isEm);
        }
    }

    /**
     * Searches the server for the code under a loading dialog; the response goes to
     * handlerResponse.
     */
    private void searchProductFromServer(String scan_result, boolean isEm) {
        showCustomDialog("获取商品中...");
        // The COLOR_SIZE flag, the customer id (empty text without a customer), page 1 of size 20
        // and the store bs id are sent with the code.
        String colorSize = SharedPreferencesUtil.getString("COLOR_SIZE", "0");
        String storeBsId = (String) SharedPreferencesUtils.get("store_bs_id", "");
        //2 批发
        RetrofitApi.getApi().searchProductPf(scan_result, colorSize, clientResultBean == null ? "" : clientResultBean.getCustid(),
                1, 20, "1", storeBsId, null, null, "2")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response);
                        // Focus returns to the scan field after success and after failure, so the
                        // next hardware scan is read.
                        if (isEm) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        if (isEm) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * Checks the search response. A null response or null data shows a generic failure, retcode -1
     * shows the server message, and any other retcode goes on to setProductQty.
     */
    private void handlerResponse(SearchProductRootBean result) {
        if (result == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean data = result.getData();
        // Only -1 is treated as an error; other non-zero codes are not.
        if (result.getRetcode() == -1) {
            ToastUtils.showMessage(result.getRetmsg());
            return;
        }
        if (data == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        LogUtils.e("弹窗手动输入 handlerResponse");
        // 尺码内容替换
        if (StringUtils.isNotBlank(data.getSpecid())) {
            data.setSize(data.getSpecid());
        }
        // The search result is a single product or a list of matches; setProductQty handles both.
        setProductQty(data);
    }

    /**
     * A result with a productid is one product.
     */
    private void setProductQty(ProductResultBean data) {
        if (!TextUtils.isEmpty(data.getProductid())) {
            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                new ChangeProductCountDialog(this, 0.0, data.getName(), true, "", true,
                        count -> setCsCodeProduct(data, count)).show();
            } else {
                // Default mode: a scan adds quantity 1.
                setCsCodeProduct(data, 1);
            }
        } else {
            // Without a productid, the result's list holds the matches: one goes to setOneProduct,
            // several open a chooser, none shows a not-found toast.
            List<ProductResultBean> list = data.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        new ChangeProductCountDialog(this, 0.0, list.get(0).getName(), true, "", true,
                                count -> setOneProduct(list, count)).show();
                    } else {
                        setOneProduct(list, 1);
                    }
                } else {
                    // Choosing among several matches is refused in order-only mode.
                    if (onlyUseOrderBills) {
                        ToastUtils.showMessage("只能按照销售订货单批发销售");
                        return;
                    }
                    ScanProductListResultActivity.startActivityForResult(WholeSaleActivityV2.this, list, SCAN_PRODUCT_LIST_REQUEST_CODE, ScanProductListResultActivity.WHOLE_SALE, clientResultBean);
                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        }
    }

    /**
     * Same as setProductQty, except that a single product keeps the quantity it carries from
     * BarcodeScaleUtils instead of 1.
     */
    private void setProductQtyV2(ProductResultBean data) {
        if (!TextUtils.isEmpty(data.getProductid())) {
            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                new ChangeProductCountDialog(this, 0.0, data.getName(), true, "", true,
                        count -> setCsCodeProduct(data, count)).show();
            } else {
                // The quantity decoded with the code is kept.
                setCsCodeProduct(data, data.getQty());
            }
        } else {
            List<ProductResultBean> list = data.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        new ChangeProductCountDialog(this, 0.0, list.get(0).getName(), true, "", true,
                                count -> setOneProduct(list, count)).show();
                    } else {
                        setOneProduct(list, 1);
                    }
                } else {
                    if (onlyUseOrderBills) {
                        ToastUtils.showMessage("只能按照销售订货单批发销售");
                        return;
                    }
                    ScanProductListResultActivity.startActivityForResult(WholeSaleActivityV2.this, list, SCAN_PRODUCT_LIST_REQUEST_CODE, ScanProductListResultActivity.WHOLE_SALE, clientResultBean);
                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        }
    }

    /**
     * Prepares the first list entry for merging.
     */
    private void setOneProduct(List<ProductResultBean> list, double count) {
        ProductResultBean bean = list.get(0);
        // A color/size product (colorsizeflag not 0) gets its customer price and opens
        // WholeProductColorSizeActivity with "批发价" (wholesale price) as label and type 8. Its rows
        // return later as a WholeCloseColorSizeEvent, and count is not used.
        if (bean.getColorsizeflag() != 0) {
            bean.setPrice(UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount())) + "");
            WholeProductColorSizeActivity.startActivity(this, bean, "批发价"
                    , bean.getColorsizelist(), 8);
        } else {
            bean.setQty(count);
            bean.setProductname(bean.getName());
            // The merge key is cscode when present; otherwise ToolsUtils.setCsCodeflag builds it.
            if (StringUtils.isBlank(bean.getCscode())) {
                ToolsUtils.setCsCodeflag(bean);
            } else {
                bean.setCscodeflag(bean.getCscode());
            }
            bean.setColorid(bean.getColorcode());
            bean.setSizeid(bean.getSizecode());
            // The price is UIUtils.getDiscountPrice for this customer's discount, passed through
            // getEndPrice and stored as text.
            bean.setPrice(UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount())) + "");

            // isScanTo true makes the returned serial rows merge rather than replace the list.
            if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = true;
                SerialNumProDetailsActivity.startActivityForResult(WholeSaleActivityV2.this
                        , SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, bean, list, null, true,store_id);
            } else {
                handlerSelectProductResult(list, true);
            }
        }
    }

    /**
     * Like the non-color-size path of setOneProduct, with the same merge key and customer price.
     */
    private void setCsCodeProduct(ProductResultBean data, double count) {
        data.setQty(count);
        data.setProductname(data.getName());
        if (StringUtils.isBlank(data.getCscode())) {
            ToolsUtils.setCsCodeflag(data);
        } else {
            data.setCscodeflag(data.getCscode());
        }
        data.setColorid(data.getColorcode());
        data.setSizeid(data.getSizecode());
        data.setPrice(UIUtils.getEndPrice(UIUtils.getDiscountPrice(data, clientResultBean, clientResultBean.getDiscount())) + "");
        List<ProductResultBean> list1 = new ArrayList<>();
        list1.add(data);
        // Merged at once, with no serial selection even for serial-tracked products.
        handlerSelectProductResult(list1, true);
    }

    private void searchProduct(final String scan_result, final boolean isEm) {
        Observable.create((ObservableOnSubscribe<List<ProductResultBean>>) e -> {
            List<ProductResultBean> resultBeanList = getProductList(scan_result);
            e.onNext(resultBeanList);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<ProductResultBean>>() {
                    @Override
                    public void onSuccess(List<ProductResultBean> resultBeanList) {
                        if (resultBeanList == null || resultBeanList.size() == 0) {
                            ToastUtils.showMessage("未搜索到商品");
                            if (isEm) {
                                getFocus();
                            }
                            return;
                        }
                        if (resultBeanList.size() == 1) {
                            ProductResultBean bean = resultBeanList.get(0);
                            bean.setProductname(bean.getName());
                            bean.setPrice(UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientResultBean
                                    , clientResultBean.getDiscount())) + "");
                            ToolsUtils.setCsCodeflag(bean);
                            final List<ProductResultBean> list = new ArrayList<>();
                            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                                new ChangeProductCountDialog(WholeSaleActivityV2.this, 0.0, bean.getName(), true, "", true, count -> {
                                    bean.setQty(count);
                                    list.add(bean);
                                    handlerSelectProductResult(list, true);
                                }).show();
                                return;
                            } else {
                                bean.setQty(1);
                                list.add(bean);
                                handlerSelectProductResult(list, true);
                            }

                        } else {
                            ScanProductListResultActivity.startActivityForResult(WholeSaleActivityV2.this, resultBeanList, SCAN_PRODUCT_LIST_REQUEST_CODE, ScanProductListResultActivity.WHOLE_SALE, clientResultBean);
                        }
                        if (isEm) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("未搜索到商品");
                        if (isEm) {
                            getFocus();
                        }
                        LogUtils.d(e.toString());
                    }
                });
    }

    private List<ProductResultBean> getProductList(String scan_result) {
        List<ProductBean> beanList = ProductDaoHelper.queryByCode(scan_result);
        if (beanList != null && beanList.size() > 0) {
            List<ProductResultBean> resultBeanList = new ArrayList<>();
            for (ProductBean bean : beanList) {
                resultBeanList.add(ConversionBeanUtils.ProductBean2ProductResultBean(bean));
            }
            return resultBeanList;
        }
        return new ArrayList<>();
    }

    /**
     * Keeps etScan focused so hardware scanner keystrokes land in it; dispatchKeyEvent reads the
     * field on Enter or F2.
     */
    private void getFocus() {
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * Back goes through sureBack so rows are not lost by accident; the event is consumed.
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
     * Asks before closing when there are rows. Nothing is saved either way.
     */
    private void sureBack() {
        // The adapter null check covers Back pressed before initData has run.
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(this, "退出后将不会保存，是否退出？",
                    new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void avoid) {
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
     * Sets up the row list with a vertical layout, swipe handling and a thin divider.
     */
    private void initRecycler() {
        // The adapter is created only once and receives clientResultBean as it is at that moment.
        if (adapter == null) {
            adapter = new WholeSaleV2Adapter(this, null, clientResultBean);
        }
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.setAdapter(adapter);
        // 设置分割线
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this
                , LinearLayoutManager.VERTICAL, ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD)
                , ToolsUtils.dp2px(this, 0)));
        // This activity receives count changes, package requests and batch requests from the rows.
        adapter.setOnProductCountChangeListener(this);
    }

    /**
     * Configures the screen from the intent data and preferences. Merge mode and order-only mode
     * are read here once, so preference changes apply on the next visit.
     */
    private void initViews() {
        String useSaleOrderPF = (String) SharedPreferencesUtils.get("OnlyUserSaleOrderPFFlag", "");
        onlyUseOrderBills = "1".equals(useSaleOrderPF);

        titleTextView.setText("批发销售");
        LogUtils.d("批发销售进来了");
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.VISIBLE);
        llApplyBill.setVisibility(View.VISIBLE);
        viewApplyBill.setVisibility(View.VISIBLE);
        tvApplyBillTips.setCompoundDrawables(null, null, null, null);
        tvApplyBillTips.setHint("销售订单");
        tvGrocers.setText(clientResultBean.getName());
        // No salesman on the customer: the logged-in handler name and USER_ID become the salesman
        // on clientResultBean, so the save request sends them.
        if (StringUtils.isBlank(clientResultBean.getSalesmanname())) {
            tvSaleName.setText("" + SharedPreferencesUtils.get("handler_name", ""));
            clientResultBean.setSalesmanname("" + SharedPreferencesUtils.get("handler_name", ""));
            clientResultBean.setSalesmanid(SharedPreferencesUtil.getString("USER_ID", ""));
        } else {
            tvSaleName.setText(ToolsUtils.setTextViewContent(clientResultBean.getSalesmanname()));
        }
        tvClient.setHint("客户名称");
        tvInprice.setText("原/现价");

        // 非总店不能编辑门店
        if (!ToolsUtils.isHeadStore()) {
            // Non-head stores cannot change the store (clickStore returns), and their store row
            // gets another background.
            llStore.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_gray_body));
        }
        // 获取扫码的类型
        gunScanType = ToolsUtils.getGunScanTypeNew();
        // Any scanner type other than the camera ("摄像头") shows the scan text field and focuses it.
        if (!"摄像头".equals(gunScanType)) {
            etScan.setVisibility(View.VISIBLE);
            if ("iScan激光扫码".equals(gunScanType)) {
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
            getFocus();
        }
        // With a bill, both date fields start from its bill date, and the bill's buyer fields take
        // the customer's salesman.
        if (billsBean != null) {
            billsBean.setBuyername(clientResultBean.getSalesmanname());
            LogUtils.e("clientResultBean.getSalesmanid() --- >>>>" + clientResultBean.getSalesmanid());
            billsBean.setBuyerid(clientResultBean.getSalesmanid());
            tv_billing_time.setText("" + billsBean.getBilldate());
            tv_deliverytime.setText("" + billsBean.getBilldate());
            LogUtils.e("billsBean.getBilldate() --- >>>>" + billsBean.getBilldate());
        } else {
            tv_billing_time.setText(TimeUtils.getCurrentDate());
            tv_deliverytime.setText(TimeUtils.getCurrentDate());
        }
        // Without pfbilldateupdate "1" the billing-date icon is hidden, matching onViewClicked
        // ignoring that tap.
        if (!"1".equals(SharedPreferencesUtils.getpfbilldateupdate())) {
            iv_billing_time.setVisibility(View.GONE);
        }
        // New bill: the header is hidden. selectStoreBean wins; without it, a passed bill supplies
        // the remark, the store and its lines, so a new bill can start from another bill's lines.
        if (click_type == NEW_ADD) {
            rlTop.setVisibility(View.GONE);
            if (selectStoreBean != null) {
                storeName = selectStoreBean.getName();
                store_id = selectStoreBean.getId() + "";
                tvStore.setText(storeName);
            } else if (billsBean != null) {
                if (!TextUtils.isEmpty(billsBean.getRemark())) {
                    etRemark.setText(billsBean.getRemark());
                }
                // Empty text when the store list did not load.
                storeName = getStoreName(billsBean.getBsid());
                store_id = billsBean.getBsid() + "";
                tvStore.setText(storeName);
                getBillsInfo();
            }
        } else {
            // Existing bill: header text, remark and store come from billsBean, and its lines from
            // the server.
            setBasicInfo();
            getBillsInfo();
        }
        netUseful = NetworkUtils.isNetworkUseful();
        // Merge mode read by handlerSelectProductResult, default "0".
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
        LogUtils.e("提示--->>>" + tipsType);
    }

    //日期选择器
    private void clickBirthday(String type) {
        // Opens a date-time picker: type "0" sets the billing date and "1" the delivery date. It
        // shows year through minute with seconds off and wraps around on each wheel. The chosen
        // time is written as text in TimeUtils.yyyy_MM_dd_HH_mm_ss, and the save requests send
        // that text as it is.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            if (type.equals("0")) {
                tv_billing_time.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd_HH_mm_ss).trim());
            } else {
                tv_deliverytime.setText(TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd_HH_mm_ss).trim());
            }
        }).isCyclic(true)
                .setDate(selectCalendar)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();
    }

    /**
     * Loads the lines of billsBean under a loading dialog and hands them to handlerResponse.
     */
    private void getBillsInfo() {
        showCustomDialog();
        if (billsBean != null) {
            // Bill id, sid as text and the COLOR_SIZE flag select the lines.
            RetrofitApi.getApi().getWholeSaleBillsDetailProductList(billsBean.getBillid(), billsBean.getSid() + "",
                    SharedPreferencesUtil.getString("COLOR_SIZE", "0"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<ProductRootBean>() {
                        @Override
                        public void onSuccess(ProductRootBean productRootBean) {
                            dismissCustomDialog();
                            handlerResponse(productRootBean);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showMessage("获取单据详情失败");
                            LogUtils.d("获取单据详情失败--->>>" + e.toString());
                            dismissCustomDialog();
                        }
                    });
        }
    }

    /**
     * Fills the screen from a bill detail response. A null response, null data or an empty line
     * list leaves the rows unchanged.
     */
    private void handlerResponse(ProductRootBean bean) {
        if (bean != null) {
            ProductRootBean.DataBean data = bean.getData();
            if (data != null) {
                List<ProductResultBean> resultBeanList = data.getDetailList();
                LoginAccountBean infoBean = data.getInfo();
                if (infoBean != null) {
                    // The bill's own customer replaces the one from the intent, so the save sends
                    // that customer.
                    clientResultBean = ConversionBeanUtils.InfoBean2ClientResultBean(infoBean);
                }
                if (resultBeanList != null && resultBeanList.size() > 0) {
                    for (ProductResultBean bean1 : resultBeanList) {
                        // The detail lines carry their size in sizep; it is copied into size,
                        // which the rest of this screen uses.
                        bean1.setSize(bean1.getSizep());
                    }
                    if (adapter != null) {
                        adapter.notifyPurchaseChange(resultBeanList);
                        setBottomInfo(resultBeanList);
                    }
                }
            }
        }
    }

    /**
     * Fills the header of an existing bill and takes its store.
     */
    private void setBasicInfo() {
        if (billsBean != null) {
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

    /**
     * Linear search by tempId; returns empty text when the store is missing or the list is null or
     * empty.
     */
    private String getStoreName(int bsid) {
        if (storeList != null && storeList.size() > 0) {
            for (StoreBean bean : storeList) {
                if (bean.getTempId() == bsid) {
                    return bean.getName();
                }
            }
        }
        return "";
    }

    /**
     * Reads the four extras, with click_type defaulting to NEW_ADD.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            click_type = getIntent().getIntExtra(CLICK_TYPE, NEW_ADD);
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(CLIENT_BEAN);
            billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
            selectStoreBean = (StoreListResultBean) getIntent().getSerializableExtra(SELECT_STORE_BEAN);
        }
        // Looks up the salesman's mobile in the local user table and copies it to clientResultBean
        // and, when present, billsBean, where printing and the audit path read it.
        if (StringUtils.isNotEmpty(clientResultBean.getSalesmanid())) {
            List<SysUserBean> beanList = SysUserDaoHelper.queryByUserId(clientResultBean.getSalesmanid());
            if (beanList != null && beanList.size() > 0) {
                if (billsBean != null) {
                    billsBean.setSaleMobile(beanList.get(0).getMobile());
                }
                clientResultBean.setSaleMobile(beanList.get(0).getMobile());
            }
        }
        // Read here once; filterConditions and checkRepertory use it.
        orderkccheckType = (String) SharedPreferencesUtils.get("orderkcchecktype", "0");
    }

    /**
     * Called by the adapter when a row's count changes.
     */
    @Override
    public void countChange(int currentPosition, ProductResultBean bean, int snflag) {
        if (adapter != null) {
            LogUtils.e("snflag" + (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")));
            // A serial-tracked row with serial numbers on opens serial selection with the full row
            // list and its position. isScanTo false makes the result replace the list. Other rows
            // only refresh the totals.
            if (snflag == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = false;
                SerialNumProDetailsActivity.startActivityForResult(WholeSaleActivityV2.this
                        , SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, currentPosition, 0, bean, adapter.getList(), null, false,store_id);
            } else {
                setBottomInfo(adapter.getList());
            }
        }
    }

    /**
     * Asks the server for other package units of a row's product; the choice returns under
     * PACKAGE_PRODUCT_REQUEST_CODE and replaces that row.
     */
    @Override
    public void requestPackage(int position, final String productId) {
        // Reset first, and set to the row only after a successful lookup.
        packageIndex = 0;
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        showCustomDialog("获取包装单位商品信息中...");
        RetrofitApi.getApi().getRelevancePackageProduct(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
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

    //选择批号
    @Override
    public void requestIndex(int currentPosition, String productId) {
        // Keeps the row so the batch result can be written back to it in onActivityResult.
        batchIndex = currentPosition;
        InputBatchActivity.startBatchActivity(this, productId, currentPosition, SELECT_INDEX_REQUEST_CODE, 0);
    }

    /**
     * 获取关联的包装信息
     */
    private void executePackageResult(ResponseBody responseBody, int position) {
        // Parses the raw body with Gson into a list result. An empty list, another retcode or an
        // unparseable body shows a message instead.
        Type type = new TypeToken<RootDataListBean<ProductResultBean>>() {
        }.getType();
        RootDataListBean<ProductResultBean> result = (RootDataListBean<ProductResultBean>) ResponseBodyUtils.disposeResponseBody(responseBody, type, "", false);
        if (result != null) {
            if (result.getRetcode() == 0) {
                List<ProductResultBean> resultBeanList = result.getData();
                if (resultBeanList != null && resultBeanList.size() > 0) {
                    // Recorded only now, right before the chooser opens.
                    packageIndex = position;
                    ScanProductListResultActivity.startActivityForResult(WholeSaleActivityV2.this,
                            resultBeanList, PACKAGE_PRODUCT_REQUEST_CODE, ScanProductListResultActivity.PACKAGE_WHOLE, clientResultBean);
                } else {
                    ToastUtils.showMessage("当前商品不存在其他包装信息");
                }
            } else {
                ToastUtils.showMessage(result.getRetmsg());
            }
        } else {
            ToastUtils.showMessage("获取关联包装单位信息失败");
        }
        // Dismissed on every path, including the ones that only show a message.
        dismissCustomDialog();
    }

    /**
     * 产品数量改变
     */
    private void setBottomInfo(List<ProductResultBean> productList) {
        // Empty list: the badge is hidden and the totals read zero. Example: rows of qty 2 at
        // price "3.5" and qty 1 at "10" show 2 in the badge, quantity 3 and amount 17. A parse
        // error shows zeros.
        if (productList.size() <= 0) {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("批发数量：" + UIUtils.getNumDecimal(0) + " 总金额：￥" + UIUtils.getAmtDecimal(0));
        } else {
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            // The badge counts rows, not quantities.
            tvGoodsNum.setText("" + productList.size());
            String[] totals = getPurchasePutRepertoryBottomTotal2(productList);
            if (totals != null && totals.length >= 2) {
                try {
                    String qty = totals[0];
                    if (!TextUtils.isEmpty(qty)) {
                        double qtyDouble = Double.parseDouble(qty);
                        tvShoppingCarTotal.setText("批发数量：" + UIUtils.getNumDecimal(qtyDouble) + " 总金额：￥" + UIUtils.getAmtDecimal(Double.parseDouble(totals[1])));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvShoppingCarTotal.setText("批发数量：" + UIUtils.getNumDecimal(0) + " 总金额：￥" + UIUtils.getAmtDecimal(0));
                }
            }
        }
    }

    /**
     * Server stock check for the store from getBsid, sending orderkccheckType and the rows as
     * JSON. Any result other than retcode 0 dismisses the dialog and shows a message.
     */
    private void checkRepertory(final boolean hasStock) {
        final String bsid = getBsid();
        RetrofitApi.getApi().checkRepertoryPF(bsid, orderkccheckType, getCheckRepertoryJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<CheckRepertoryBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<CheckRepertoryBean> rootBean) {
                        if (rootBean != null) {
                            if (rootBean.getRetcode() == 0) {
                                // The same bsid goes on to the save request.
                                canStartSave(bsid, rootBean.getData(), hasStock);
                            } else {
                                dismissCustomDialog();
                                ToastUtils.showMessage(rootBean.getRetmsg());
                            }
                        } else {
                            dismissCustomDialog();
                            ToastUtils.showMessage("服务器无响应");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("检查库存异常:" + e.toString());
                    }
                });
    }

    /**
     * Only audits can be stopped here.
     */
    private void canStartSave(String bsid, CheckRepertoryBean data, boolean hasStock) {
        if (data != null) {
            //负库存商品列表
            List<CheckRepertoryBean.RetlistBean> list = data.getRetlist();
            if (!hasStock && list != null && list.size() > 0) {
                // Uses the HtOverStockPerSale value returned by the server, not the local
                // preference.
                String htOverStockPerSale = data.getHtOverStockPerSale();
                if ("3".equals(htOverStockPerSale)) {
                    dismissCustomDialog();
                    ToastUtils.showMessage("存在负库存商品，不能操作");
                    return;
                }
            }
        }
        // Saving, an empty negative-stock list or missing data all go straight to save().
        save(hasStock, bsid);
    }

    /**
     * Rows converted by ConversionBeanUtils.product2CheckRepertory and serialized with Gson.
     */
    private String getCheckRepertoryJson() {
        final List<ProductResultBean> list = adapter.getList();
        List<CheckRepertoryBean.RetlistBean> listBeans = ConversionBeanUtils.product2CheckRepertory(list);
        Gson gson = new Gson();
        return gson.toJson(listBeans);
    }

    /**
     * Sends the bill as new or as an edit; any other click_type sends nothing.
     */
    private void save(boolean hasStock, String bsid) {
        LogUtils.e("开始保存");
        if (click_type == NEW_ADD) {
            // New bills call getBsid again instead of using bsid; both read the same fields, so
            // they agree unless the store fields change while the stock check runs.
            goAddBills(getBsid(), hasStock);
        } else if (click_type == HAS_EXIST) {
            goUpdateBills(bsid, hasStock);
        }
    }

    private void goUpdateBills(String bsid, final boolean hasStock) {//true 保存，false 审核
        // The total comes from the same rows as the detail JSON. A saved bill posts
        // WholeSaleEvent, opens the main screen and closes this one; an audit goes on to
        // checkBills. Failures offer the backup upload.
        final double totalPrice = getBillsAmt();
        // getBillsOrder updates each row's amount, rate, cost price, gift quantity and sort order
        // before serializing. "1" is sent as a fixed flag, and both dates are sent as the text on
        // screen.
        RetrofitApi.getApi().updateNotCheckBills(billsBean.getBillid() + "", billsBean.getId() + "", bsid, clientResultBean.getCustid(),
                clientResultBean.getName(), clientResultBean.getMobile(), clientResultBean.getLinkman()
                , clientResultBean.getAddress(), "1"
                , clientResultBean.getSalesmanid(), clientResultBean.getSalesmanname()
                , totalPrice + "", getBillsOrder(), etRemark.getText().toString().trim(), orderNo, orderId
                , getSerialList(), tv_billing_time.getText().toString(),
                tv_deliverytime.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        String msg = hasStock ? "保存失败" : "审核失败";
                        // The raw body is parsed into SaveBillsRootBean and then logged by
                        // WriteErrorLogUtils, also when parsing gave null.
                        SaveBillsRootBean bean = ResponseBodyUtils.disposeResponseBody(responseBody, SaveBillsRootBean.class, msg);
                        WriteErrorLogUtils.writeErrorLog(WholeSaleActivityV2.this, null, "prod-api/ZmSvr/pf/sell/update", "》》》》" + new Gson().toJson(bean), "修改单据");
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                // Save only: the bill stays unaudited and the screen closes.
                                if (hasStock) {
                                    dismissCustomDialog();
                                    ToastUtils.showMessage("保存成功");
                                    EventBus.getDefault().post(new WholeSaleEvent());
                                    YunMainActivity.startActivity(WholeSaleActivityV2.this);
                                    finish();
                                } else {
                                    // Audit: the existing bill is audited by its own billid and
                                    // billtype.
                                    checkBills(billsBean.getBillid() + "", billsBean.getBilltype() + "", billsBean, totalPrice);
                                }
                            } else {
                                // The server refused; the backup dialog is offered along with the
                                // server's message.
                                showFailedBillsTips();
                                dismissCustomDialog();
                                ToastUtils.showMessage(bean.getRetmsg());
                            }
                        } else {
                            showFailedBillsTips();
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.d("保存时失败啦--->>>" + e.toString());
                        WriteErrorLogUtils.writeErrorLog(WholeSaleActivityV2.this, null, "prod-api/ZmSvr/pf/sell/update", "》》》》" + e.toString(), "修改单据报错");
                        showFailedBillsTips();
                        dismissCustomDialog();
                        ToastUtils.showMessage(hasStock ? "保存失败" : "审核失败");
                    }
                });
    }

    /**
     * Builds one SerialNoBean per serial of every row, stamped with the current time and carrying
     * the row's sid, spid, id and productid. Each row's serial list must be non-null.
     */
    private String getSerialList() {
        List<ProductResultBean> list = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                if (bean.getSnitemsList().size() > 0) {
                    for (SnitemsBean bean1 : bean.getSnitemsList()) {
                        // The serial's presentflag travels along, so the server can tell gift
                        // serials apart.
                        SerialNoBean serialNoBean = new SerialNoBean(bean1.getSerialno(), bean.getSid(), bean.getSpid(), bean.getId(), bean1.getRemark(), TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss), bean.getProductid(), bean1.getPresentflag());
                        serialNoBeanList.add(serialNoBean);

                    }
                }
            }
            if (serialNoBeanList.size() > 0) {
                return new Gson().toJson(serialNoBeanList);
            } else {
                // No serials: null is sent, and serialNoBeanList stays empty.
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Store id for requests: the selected store first, then the bill's bsid, then the saved
     * store_bisd preference, which defaults to empty text.
     */
    private String getBsid() {
        String bsid;
        if (selectStoreBean == null) {
            if (billsBean == null) {
                bsid = SharedPreferencesUtil.getString("store_bisd", "");
            } else {
                bsid = billsBean.getBsid() + "";
            }
        } else {
            bsid = selectStoreBean.getId() + "";
        }
        LogUtils.e("bsid----------->>>" + bsid);
        return bsid;
    }

    /**
     * Same as goUpdateBills for a new bill, without bill id or record id.
     */
    private void goAddBills(String bsid, final boolean hasStock) {
        final double totalPrice = getBillsAmt();
        RetrofitApi.getApi().addNotCheckBills(bsid, clientResultBean.getCustid(),
                clientResultBean.getName(), clientResultBean.getMobile(), clientResultBean.getLinkman()
                , clientResultBean.getAddress(), "1"
                , clientResultBean.getSalesmanid(), clientResultBean.getSalesmanname()
                , totalPrice + "", getBillsOrder(), etRemark.getText().toString().trim(), orderNo, orderId
                , getSerialList(), tv_billing_time.getText().toString(),
                tv_deliverytime.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        String msg = hasStock ? "保存失败" : "审核失败";
                        NewAddNotCheckBillsRootBean bean = ResponseBodyUtils.disposeResponseBody(responseBody
                                , NewAddNotCheckBillsRootBean.class, msg);
                        WriteErrorLogUtils.writeErrorLog(WholeSaleActivityV2.this, null, "prod-api/ZmSvr/cust/order/update", "》》》》" + new Gson().toJson(bean), "新增单据");
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                if (hasStock) {
                                    dismissCustomDialog();
                                    ToastUtils.showMessage("保存成功");
                                    EventBus.getDefault().post(new WholeSaleEvent());
                                    YunMainActivity.startActivity(WholeSaleActivityV2.this);
                                    finish();
                                } else {
                                    // The new bill takes the salesman mobile from clientResultBean
                                    // and is converted into NotCheckBillsBean for checkBills and
                                    // printing.
                                    NewAddNotCheckBillsBean billsBean = bean.getData();
                                    if (clientResultBean != null) {
                                        billsBean.setSaleMobile(clientResultBean.getSaleMobile());
                                    }
                                    NotCheckBillsBean notCheckBillsBean = ConversionBeanUtils.getNotCheckBillsBean(billsBean);
                                    // Audits the bill just created, by the billid and billtype the
                                    // server returned.
                                    checkBills(billsBean.getBillid() + "", billsBean.getBilltype() + "", notCheckBillsBean, totalPrice);
                                }
                            } else {
                                showFailedBillsTips();
                                dismissCustomDialog();
                                ToastUtils.showMessage(bean.getRetmsg());
                            }
                        } else {
                            LogUtils.e("保存失败");
                            showFailedBillsTips();
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.d("获取bsid失败" + e.toString());
                        WriteErrorLogUtils.writeErrorLog(WholeSaleActivityV2.this, null, "prod-api/ZmSvr/cust/order/update", "》》》》" + e.toString(), "新增单据报错");
                        showFailedBillsTips();
                        dismissCustomDialog();
                        ToastUtils.showMessage(hasStock ? "保存失败" : "审核失败");
                    }
                });
    }

    /**
     * Audits a bill that has already been saved.
     */
    private void checkBills(final String billid, String billtype, final NotCheckBillsBean billsBean, final double totalPrice) {
        LogUtils.e("开始审核");
        // signtime is set to the current time before the request.
        billsBean.setSigntime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
        RetrofitApi.getApi().checkBills(billid, billtype, "1"
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        CheckRootBean checkRootBean = ResponseBodyUtils.disposeResponseBody(responseBody, CheckRootBean.class, "审核失败");
                        if (checkRootBean != null) {
                            // On success the bill gets the salesman, customer debt and store name,
                            // which printing reads.
                            if (checkRootBean.getRetcode() == 0) {
                                billsBean.setSalename(clientResultBean.getSalesmanname());
                                billsBean.setSaleid(clientResultBean.getSalesmanid());
                                billsBean.setSumZqqk(clientResultBean.getSumzqqk());
                                billsBean.setStorename(storeName);
                                LogUtils.e("之前欠款 = " + clientResultBean.getSumzqqk());
                                // Printing, and after it settlement, follow the audit; the log
                                // call records the rows and total used for the ticket.
                                canPrint(billsBean, totalPrice);
                                WriteErrorLogUtils.writeErrorLog(null, "", "=总金额--->>>" + totalPrice + "--->>>"
                                        + new Gson().toJson(getBillsProductList()), "打印详情批发单据");
                                LogUtils.e("审核完成");
                            } else {
                                LogUtils.e("审核失败");
                                EventBus.getDefault().post(new WholeSaleEvent());
                                WriteErrorLogUtils.writeErrorLog(WholeSaleActivityV2.this, null, "prod-api/ZmSvr/pf/sell/toExamine", billid + "--->>>"
                                        + billtype + "--->>>" + 1, checkRootBean.getRetmsg() + "(WholeSaleActivityV2中checkBills方法)");
                                ToastUtils.showMessage(checkRootBean.getRetmsg());
                                dismissCustomDialog();
                                // The audit was refused but the bill was saved, so its detail page
                                // opens and this screen closes.
                                WholeBillsDetailActivity.startActivity(WholeSaleActivityV2.this, billsBean.getBillid(), billsBean.getBsid(), 0, billsBean, storeName);
                                finish();

                            }
                        } else {
                            LogUtils.e("审核失败");
                            EventBus.getDefault().post(new WholeSaleEvent());
                            WriteErrorLogUtils.writeErrorLog(WholeSaleActivityV2.this, null, "prod-api/ZmSvr/pf/sell/toExamine", billid + "--->>>"
                                    + billtype + "--->>>" + 1, "后台返回数据为空(WholeSaleActivityV2中checkBills方法)");
                            dismissCustomDialog();
                            WholeBillsDetailActivity.startActivity(WholeSaleActivityV2.this, billsBean.getBillid(), billsBean.getBsid(), 0, billsBean, storeName);
                            finish();

                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Request error: listeners are told to refresh, and the saved bill's
                        // detail page opens.
                        EventBus.getDefault().post(new WholeSaleEvent());
                        LogUtils.d("审核时失败啦--->>>" + e.toString());
                        WriteErrorLogUtils.writeErrorLog(WholeSaleActivityV2.this, e, "prod-api/ZmSvr/pf/sell/toExamine", billid + "--->>>"
                                + billtype + "--->>>" + 1, "审核单据");
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核失败");
                        WholeBillsDetailActivity.startActivity(WholeSaleActivityV2.this, billsBean.getBillid(), billsBean.getBsid(), 0, billsBean, storeName);
                        finish();

                    }
                });
    }


    /**
     * Decides whether to print after an audit.
     */
    private void canPrint(NotCheckBillsBean billsBean, double totalPrice) {
        LogUtils.e("开始打印");
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String tipsWay;
        // Bluetooth, interface and network printers share one prompt setting; any other type uses
        // the remote key.
        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            tipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else if (printType.equals("网口打印")) {
            tipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else {
            tipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole_remote", "");
        }
        int printWay = PrintSmallTicketUtils.getPrintTicketWay();
        // "自动打印" (automatic) prints at once, "询问提示" (ask) asks first, and any other or empty value
        // skips printing and goes to settlement.
        if (!TextUtils.isEmpty(tipsWay)) {
            if ("自动打印".equals(tipsWay)) {
                toPrintTicket(address, printWay, billsBean, totalPrice);
            } else if ("询问提示".equals(tipsWay)) {
                askPrint(printWay, address, billsBean, totalPrice);
            } else {
                getSettlementInfo(billsBean);
            }
        } else {
            getSettlementInfo(billsBean);
        }
    }

    private void canPrintThenGo(NotCheckBillsBean billsBean, double totalPrice) {
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String tipsWay;
        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            tipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else if (printType.equals("网口打印")) {
            tipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else {
            tipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole_remote", "");
        }
        int printWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (printWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
        } else if (!TextUtils.isEmpty(tipsWay)) {
            if ("自动打印".equals(tipsWay)) {
                toPrintTicketThenGo(address, printWay, billsBean, totalPrice);
            } else if ("询问提示".equals(tipsWay)) {
                askPrintThenGo(address, printWay, billsBean, totalPrice);
            }
        }
    }

    private void askPrintThenGo(final String address, final int printWay, final NotCheckBillsBean billsBean, final double totalPrice) {
        new DeleteDialog(this, "是否打印销售单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void avoid) {
                toPrintTicketThenGo(address, printWay, billsBean, totalPrice);
            }

            @Override
            public void cancel() {
                goActivity();
            }
        }).show();
    }

    /**
     * 打印，完成后跳转页面
     */
    private void toPrintTicketThenGo(String address, int printWay, NotCheckBillsBean billsBean, double totalPrice) {
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String macAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        WriteErrorLogUtils.writeErrorLog(null, "", "进入打印-->>>" + totalPrice
                + "--->>>" + new Gson().toJson(billsBean), "打印详情批发单据" + printWay);
        if (!printType.equals("蓝牙打印") && !printType.equals("网口打印")) {
            if (printType.equals("接口打印")) {
                if (printWay == 8) {
                    String printCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                    int printerCount = Integer.parseInt(printCount);
                    for (int i = 0; i < printerCount; i++) {
                        ZQPrintDev.printWholeSaleTicket(billsBean, etRemark.getText().toString().trim(), billsBean.getBillno(), totalPrice + "", billsBean.getCustname(), billsBean.getSalename(), billsBean.getSaleMobile(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName);
                    }
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                } else if (printWay == 11) {
                    String printCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                    int printerCount = Integer.parseInt(printCount);
                    for (int i = 0; i < printerCount; i++) {
                        OBMConnect.printSpecFormatText(PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false));
                    }
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                }
            } else {
                WriteErrorLogUtils.writeErrorLog(null, "", "billid:" + billsBean.getBillid(), TimeUtils.getCurrentDay() + "appPrintWholeSale()");
                YingMeiYunHttp.appPrintWholeSale("5", billsBean.getBillid(), this);
            }
        } else if (printWay != 1 && printWay != 6 && printWay != 7) {
            if (printWay == 9) {
                String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                int printerCount = Integer.parseInt(printCount);
                String sprintPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                for (int i = 0; i < printerCount; i++) {
                    if (sprintPageType.equals("1")) {
                        SrH6PrintDev.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim()
                                , billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + ""
                                , billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname()
                                , (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman()
                                , billsBean.getCusttel(), storeName, printWay == 7);
                    } else if (sprintPageType.equals("4")) {
                        SrH6PrintDev.getWholeSalePrintPage110(billsBean, etRemark.getText().toString().trim(),
                                billsBean.getBillno(), totalPrice + "",
                                billsBean.getSalename(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(),
                                true, billsBean.getCustadr(), billsBean.getCustlinkman()
                                , billsBean.getCusttel(), printWay == 7);
                    } else {
                        SrH6PrintDev.getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim()
                                , billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + ""
                                , billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname()
                                , (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman()
                                , billsBean.getCusttel(), storeName, printWay == 7);
                    }
                }
                EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
            } else if (printWay == 4) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(macAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    int printerCount = Integer.parseInt(printCount);
                    List spDataList;
                    if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                        spDataList = PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false);
                    } else {
                        WriteErrorLogUtils.writeErrorLog(this, null, "prod-api/ZmSvr/pf/sell/toExamine", totalPrice + "=总金额--->>>" + new Gson().toJson(getBillsProductList()) + "--->>>" + 1, "芯烨打印批发单据");
                        spDataList = PrintDataService.getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false);
                    }
                    EventBus.getDefault().post(new XyprintEvent<>(spDataList, printerCount));
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                }
            } else if (printWay == 10) {
                String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                int printerCount = Integer.parseInt(printCount);
                String sprintPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List spDataList;
                if (sprintPageType.equals("1")) {
                    spDataList = PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false);
                } else if (sprintPageType.equals("4")) {
                    spDataList = PrintDataService.getWholeSalePrintPage110(billsBean, etRemark.getText().toString().trim(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), printWay == 7);
                } else {
                    WriteErrorLogUtils.writeErrorLog(this, null, "prod-api/ZmSvr/pf/sell/toExamine", totalPrice + "=总金额--->>>" + new Gson().toJson(getBillsProductList()) + "--->>>" + 1, "芯烨打印批发单据");
                    spDataList = PrintDataService.getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(spDataList, printerCount));
                EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
            } else if (printWay == 3) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(macAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    EventBus.getDefault().post(new GprintEvent<>(getBillsProductList(), totalPrice + "", billsBean, true, Integer.parseInt(printCount), 2, null, etRemark.getText().toString().trim(), null, false, null, "", "", "", billsBean.getCreatetime()));
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                }
            } else {
                String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                String sprintPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                int count = Integer.parseInt(printCount);
                for (int i = 0; i < count; i++) {
                    PrintSmallTicketUtils.printWholeSaleTicket(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getCustname(), billsBean.getSalename(), billsBean.getSaleMobile(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName);
                }
                EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
            }
        } else if (TextUtils.isEmpty(address) && TextUtils.isEmpty(macAddress)) {
            ToastUtils.showMessage("请先连接打印机");
        } else {
            String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
            int printerCount = Integer.parseInt(printCount);
            List spDataList;
            if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                LogUtils.e("普通打印 58");
                spDataList = PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, printWay == 7);
            } else {
                LogUtils.e("普通打印 80");
                spDataList = PrintDataService.getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, printWay == 7);
            }
            EventBus.getDefault().post(new PrintBillEvent(spDataList, printerCount));
            EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
        }
        goActivity();
    }

    /**
     * Asks whether to print; yes prints and then settles, no goes straight to settlement.
     */
    private void askPrint(final int printWay, final String address, final NotCheckBillsBean billsBean, final double totalPrice) {
        new DeleteDialog(this, "是否打印销售单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void avoid) {
                toPrintTicket(address, printWay, billsBean, totalPrice);
            }

            @Override
            public void cancel() {
                getSettlementInfo(billsBean);
            }
        }).show();
    }

    /**
     * Prints the audited bill and then continues to getSettlementInfo on every branch, whether or
     * not anything printed. Copies come from PrintPageCount_whole for Bluetooth and interface
     * printers and PrintPageCount_whole_remote for network printers. Paper type "1" uses the 58
     * page builders, "4" the 110 ones and others the 80 ones, and each print posts a
     * PrintRecordEvent with the bill id.
     */
    private void toPrintTicket(String address, int printWay, NotCheckBillsBean billsBean, double totalPrice) {
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String macAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        WriteErrorLogUtils.writeErrorLog(null, "", "进入打印-->>>" + totalPrice
                + "--->>>" + new Gson().toJson(billsBean), "打印详情批发单据" + printWay);
        // Neither Bluetooth nor network: interface printers print locally only for printWay 8 or
        // 11.
        if (!printType.equals("蓝牙打印") && !printType.equals("网口打印")) {
            if (printType.equals("接口打印")) {
                // printWay 8 prints through ZQPrintDev once per copy.
                if (printWay == 8) {
                    String printCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                    int printerCount = Integer.parseInt(printCount);
                    for (int i = 0; i < printerCount; i++) {
                        ZQPrintDev.printWholeSaleTicket(billsBean, etRemark.getText().toString().trim(), billsBean.getBillno(), totalPrice + "", billsBean.getCustname(), billsBean.getSalename(), billsBean.getSaleMobile(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName);
                    }
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                    getSettlementInfo(billsBean);
                } else if (printWay == 11) {
                    // printWay 11 sends 58 page text to OBMConnect once per copy.
                    String printCount = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                    int printerCount = Integer.parseInt(printCount);
                    for (int i = 0; i < printerCount; i++) {
                        OBMConnect.printSpecFormatText(PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false));
                    }
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                    getSettlementInfo(billsBean);
                } else {
                    // Interface printer with any other printWay: nothing prints.
                    getSettlementInfo(billsBean);
                }
            } else {
                // Any other printer type asks appPrintWholeSale to print, passing "5" and the bill
                // id.
                WriteErrorLogUtils.writeErrorLog(null, "", "billid:" + billsBean.getBillid(), TimeUtils.getCurrentDay() + "appPrintWholeSale()");
                YingMeiYunHttp.appPrintWholeSale("5", billsBean.getBillid(), this);
                getSettlementInfo(billsBean);
            }
        } else {
            // printWay 2 means no printer is set up, as the toast says; settlement still follows.
            if (printWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                getSettlementInfo(billsBean);
                return;
            }
            // printWay 1, 6 and 7 share the PrintBillEvent path at the end; the others are handled
            // here.
            if (printWay != 1 && printWay != 6 && printWay != 7) {
                if (printWay == 9) {
                    // printWay 9 prints on SrH6PrintDev once per copy.
                    String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    int printerCount = Integer.parseInt(printCount);
                    // Paper type "1" picks the 58 layout, "4" the 110 layout and any other value
                    // the 80 layout.
                    String sprintPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    for (int i = 0; i < printerCount; i++) {
                        if (sprintPageType.equals("1")) {
                            SrH6PrintDev.getInstance(mContext).getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim()
                                    , billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + ""
                                    , billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname()
                                    , (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman()
                                    , billsBean.getCusttel(), storeName, printWay == 7);
                        } else if (sprintPageType.equals("4")) {
                            SrH6PrintDev.getInstance(mContext).getWholeSalePrintPage110(billsBean, etRemark.getText().toString().trim(),
                                    billsBean.getBillno(), totalPrice + "",
                                    billsBean.getSalename(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(),
                                    true, billsBean.getCustadr(), billsBean.getCustlinkman()
                                    , billsBean.getCusttel(), printWay == 7);
                        } else {
                            SrH6PrintDev.getInstance(mContext).getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim()
                                    , billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + ""
                                    , billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname()
                                    , (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman()
                                    , billsBean.getCusttel(), storeName, printWay == 7);
                        }
                    }
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                    getSettlementInfo(billsBean);
                } else if (printWay == 4) {
                    // printWay 4 needs a Bluetooth address or an IP address; without either it
                    // only shows a toast.
                    if (TextUtils.isEmpty(address) && TextUtils.isEmpty(macAddress)) {
                        ToastUtils.showMessage("请先连接打印机");
                    } else {
                        String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                        int printerCount = Integer.parseInt(printCount);
                        List spDataList;
                        if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                            spDataList = PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false);
                        } else {
                            WriteErrorLogUtils.writeErrorLog(this, null, "prod-api/ZmSvr/pf/sell/toExamine", totalPrice + "=总金额--->>>" + new Gson().toJson(getBillsProductList()) + "--->>>" + 1, "芯烨打印批发单据");
                            spDataList = PrintDataService.getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false);
                        }
                        // The pages are built here and posted with the copy count as XyprintEvent;
                        // the printing happens in its subscriber.
                        EventBus.getDefault().post(new XyprintEvent<>(spDataList, printerCount));
                        EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                    }
                    getSettlementInfo(billsBean);
                } else if (printWay == 10) {
                    String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    int printerCount = Integer.parseInt(printCount);
                    String sprintPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List spDataList;
                    if (sprintPageType.equals("1")) {
                        spDataList = PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false);
                    } else if (sprintPageType.equals("4")) {
                        spDataList = PrintDataService.getWholeSalePrintPage110(billsBean, etRemark.getText().toString().trim(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), printWay == 7);
                    } else {
                        WriteErrorLogUtils.writeErrorLog(this, null, "prod-api/ZmSvr/pf/sell/toExamine", totalPrice + "=总金额--->>>" + new Gson().toJson(getBillsProductList()) + "--->>>" + 1, "芯烨打印批发单据");
                        spDataList = PrintDataService.getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false);
                    }
                    // printWay 10 posts the built pages as MTuanPrintEvent, with no address check.
                    EventBus.getDefault().post(new MTuanPrintEvent<>(spDataList, printerCount));
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                    getSettlementInfo(billsBean);
                } else if (printWay == 3) {
                    // printWay 3 needs an address, then posts rows, total and bill in a
                    // GprintEvent for its subscriber to format.
                    if (TextUtils.isEmpty(address) && TextUtils.isEmpty(macAddress)) {
                        ToastUtils.showMessage("请先连接打印机");
                        getSettlementInfo(billsBean);
                        return;
                    }
                    String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    EventBus.getDefault().post(new GprintEvent<>(getBillsProductList(), totalPrice + "", billsBean, true, Integer.parseInt(printCount), 2, null, etRemark.getText().toString().trim(), null, false, null, "", "", "", billsBean.getCreatetime()));
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                    getSettlementInfo(billsBean);
                } else {
                    // Any other printWay prints through PrintSmallTicketUtils once per copy.
                    String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    String sprintPageType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    int count = Integer.parseInt(printCount);
                    for (int i = 0; i < count; i++) {
                        PrintSmallTicketUtils.printWholeSaleTicket(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getCustname(), billsBean.getSalename(), billsBean.getSaleMobile(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName);
                    }
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                    getSettlementInfo(billsBean);
                }
            } else {
                // printWay 1, 6 or 7 needs an address.
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(macAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    String printCount = printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    int printerCount = Integer.parseInt(printCount);
                    List spDataList;
                    if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                        LogUtils.e("普通打印 58");
                        spDataList = PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, printWay == 7);
                    } else {
                        LogUtils.e("普通打印 80");
                        spDataList = PrintDataService.getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), totalPrice + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, printWay == 7);
                    }
                    // Pages go out as PrintBillEvent; the last builder argument is true only for
                    // printWay 7.
                    EventBus.getDefault().post(new PrintBillEvent(spDataList, printerCount));
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                }
                getSettlementInfo(billsBean);
            }
        }
    }

    /**
     * Decides where to go after printing. Unless OrderSignOpenCustormSetWindowFlag is "1", it goes
     * to the main screen.
     */
    private void getSettlementInfo(final NotCheckBillsBean billsBean) {
        String openOrNot = (String) SharedPreferencesUtils.get("OrderSignOpenCustormSetWindowFlag", "");
        if ("1".equals(openOrNot)) {
            // Both permission checks must answer "0" before settlement opens. A "1" goes to the
            // main screen; any other answer only shows a toast.
            AuthPermissionsUtils.getAuthPermissionV2(this, "040409", new SureCancelCallBack<String>() {
                @Override
                public void sure(String hasPermission) {
                    if ("0".equals(hasPermission)) {
                        AuthPermissionsUtils.getAuthPermissionV2(WholeSaleActivityV2.this, "0803", new SureCancelCallBack<String>() {
                            @Override
                            public void sure(String hasPermission1) {
                                if ("0".equals(hasPermission1)) {
                                    String  shopCustPay = (String) SharedPreferencesUtils.get("shopcustpaytype", "");
                                    if(!ToolsUtils.isHeadStore() && shopCustPay.equals("1")){
                                        toMain();
                                        return;
                                    }
                                    if(!ToolsUtils.isHeadStore() && shopCustPay.equals("2")){
                                        // This local store_id is the logged-in store from
                                        // preferences and hides the field of the same name.
                                        String store_id = (String)SharedPreferencesUtils.get("store_id","");
                                        if(selectStoreBean != null && !store_id.equals(selectStoreBean.getId()+""))
                                        {
                                            // 选择的门店与当前登录门店不同
                                            toMain();
                                            return;
                                        }
                                    }

                                    // Head stores, and non-head stores whose rule allows it,
                                    // settle now.
                                    toSettle(billsBean);
                                } else if ("1".equals(hasPermission1)) {
                                    toMain();
                                } else {
                                    // Failed lookup: no navigation, just the message.
                                    dismissCustomDialog();
                                    ToastUtils.showMessage("获取权限失败，无法结算");
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else if ("1".equals(hasPermission)) {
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

    /**
     * Ends a successful audit without settlement: toast, WholeSaleEvent and the main screen.
     * finish() is not called here.
     */
    private void toMain() {
        ToastUtils.showMessage("审核成功");
        dismissCustomDialog();
        EventBus.getDefault().post(new WholeSaleEvent());
        YunMainActivity.startActivity(WholeSaleActivityV2.this);
    }

    /**
     * Fetches the settlement info of the audited bill.
     */
    private void toSettle(final NotCheckBillsBean billsBean) {
        RetrofitApi.getApi().getCheckSettlementBillsInfo(billsBean.getCustid(), billsBean.getBillid(), billsBean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean settlementBillsRootBean) {
                        ToastUtils.showMessage("审核成功");
                        dismissCustomDialog();
                        if (settlementBillsRootBean != null) {
                            SettlementBillsBean bean = settlementBillsRootBean.getData();
                            // Nothing prepaid, or no data: the main screen opens.
                            if (bean == null || bean.getPrepayamt() == 0) {
                                EventBus.getDefault().post(new WholeSaleEvent());
                                YunMainActivity.startActivity(WholeSaleActivityV2.this);
                            } else {
                                // Rows go to the settlement screen through a static setter before
                                // it opens, and this screen closes.
                                WholeSaleCheckSettlementActivity.setProductListData(adapter.getList());
                                WholeSaleCheckSettlementActivity.startActivity(WholeSaleActivityV2.this, billsBean, "", bean, false, "0");
                                finish();
                            }
                        } else {
                            EventBus.getDefault().post(new WholeSaleEvent());
                            YunMainActivity.startActivity(WholeSaleActivityV2.this);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The audit has already succeeded, so a failed settlement lookup still
                        // reports success and opens the main screen.
                        EventBus.getDefault().post(new WholeSaleEvent());
                        WriteErrorLogUtils.writeErrorLog(WholeSaleActivityV2.this, e, "prod-api/ZmSvr/pf/sell/findSettlement",
                                billsBean.getCustid() + "--->>>" + billsBean.getBillid() + "--->>>" + billsBean.getBilltype(),
                                "审核单据(WholeSaleActivityV2中toSettle方法)");
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核成功");
                        YunMainActivity.startActivity(WholeSaleActivityV2.this);

                        LogUtils.d("WholeSaleActivityV2获取账单信息失败--->>>" + e.toString());
                    }
                });
    }

    private void goActivity() {
        if (type == 1) {
            WholeSaleCheckSettlementActivity.setProductListData(adapter.getList());
            WholeSaleCheckSettlementActivity.startActivity(WholeSaleActivityV2.this, billsBean, "", data, false, "0");
            finish();
        } else {
            EventBus.getDefault().post(new WholeSaleEvent());
            YunMainActivity.startActivity(WholeSaleActivityV2.this);
        }
        LogUtils.e("type = " + type);
    }


    /**
     * Prepares rows for the save request and returns them all as JSON, changing the adapter rows
     * in place. An absent adapter gives empty text.
     */
    private String getBillsOrder() {
        if (adapter == null) {
            return "";
        }
        final List<ProductResultBean> list = adapter.getList();
        int index = 1;

        for (int i = 0; i < list.size(); i++) {
            ProductResultBean bean = list.get(i);
            // Example: price "8", qty 3 and a customer discount price of 10 give amt 24 and rate
            // getEndPrice(80) as text. Price 0 gives amt 0 and rate "100".
            if (Double.parseDouble(bean.getPrice()) == 0) {
                bean.setAmt(0);
                bean.setRate("100");
            } else {
                bean.setAmt(Double.parseDouble(bean.getPrice()) * bean.getQty());
                bean.setRate("" + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice()) / UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount()) * 100));
            }
            // costprice comes from UIUtils.getPrice for this customer, passed through getEndPrice.
            bean.setCostprice(UIUtils.getEndPrice(UIUtils.getPrice(bean, clientResultBean)));
            //给赠送数量赋默认值
            bean.setPresentqty(getPresent(bean.getPresentqty()));
            // isort numbers the rows from 1 in list order.
            bean.setIsort(index++);
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * A blank gift quantity becomes "0"; any other text is kept as it is.
     */
    private String getPresent(String presentqty) {
        if (StringUtils.isNotBlank(presentqty)) {
            return presentqty;
        } else {
            return 0 + "";
        }
    }

    /**
     * Same per-row amount, rate, cost price and gift default as getBillsOrder, without the sort
     * order; returns the list from adapter.getList() for printing.
     */
    private List<ProductResultBean> getBillsProductList() {
        final List<ProductResultBean> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            ProductResultBean bean = list.get(i);
            if (Double.parseDouble(bean.getPrice()) == 0) {
                bean.setAmt(0);
                bean.setRate("100");
            } else {
                bean.setAmt(Double.parseDouble(bean.getPrice()) * bean.getQty());
                bean.setRate("" + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice()) / UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount()) * 100));
            }
            bean.setCostprice(UIUtils.getEndPrice(UIUtils.getPrice(bean, clientResultBean)));
            if (StringUtils.isBlank(bean.getPresentqty())) {
                bean.setPresentqty("0");
            }
            bean.setSizep(bean.getSizep());
        }
        return list;
    }


    /**
     * Bill total as a double, taken from the amount computed by
     * getPurchasePutRepertoryBottomTotal2; 0 without an adapter.
     */
    private double getBillsAmt() {
        if (adapter == null) {
            return 0;
        }
        String[] arr = getPurchasePutRepertoryBottomTotal2(adapter.getList());
        if (arr != null && arr.length >= 2) {
            return Double.parseDouble(arr[1]);
        }
        return 0;
    }

    /**
     * 获取商品列表总数量和总价格
     */
    public static String[] getPurchasePutRepertoryBottomTotal2(List<ProductResultBean> productList) {
        // Sums quantity and price times quantity over all rows; gift quantities are not counted.
        // Every row is written to the error log along the way.
        WriteErrorLogUtils.writeErrorLog(null, "", "获取商品列表总数量和总价格-->>>" + new Gson().toJson(productList), "");
        double qty = 0;
        double total = 0;
        for (ProductResultBean bean : productList) {
            qty += bean.getQty();
            // A null price counts as "0"; any other price must parse as a number.
            String price = bean.getPrice() == null ? "0" : bean.getPrice();
            total += Double.parseDouble(price) * bean.getQty();
            WriteErrorLogUtils.writeErrorLog(null, "getPurchasePutRepertoryBottomTotal", "商品名称 = " + bean.getName(), "每次累加后的金额 = " + total);
        }
        String[] arr = new String[2];
        arr[0] = "" + qty;
        // Element 0 is the quantity as text and element 1 the amount after CalcUtils.add4(0.0,
        // total). An empty list gives quantity "0.0".
        arr[1] = CalcUtils.add4(0.0, total) + "";
        return arr;
    }

    /**
     * Offered after any failed add or update; confirming starts the backup upload.
     */
    private void showFailedBillsTips() {
        new DeleteDialog(mContext, "保存单据失败，为避免业务数据丢失\n建议立即上传业务数据！", "立即上传", "", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                uploadFailedBills2Ftp();
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    /**
     * Writes the bill as JSON into the log folder, zips the whole folder into the external storage
     * root and uploads the zip. The folder and zip are deleted only after a successful upload.
     * Storage must be available.
     */
    private void uploadFailedBills2Ftp() {
        boolean hasOk = FileUtils.isSdcardExist();
        if (!hasOk) {
            ToastUtils.showMessage("手机内部存储异常");
            return;
        }
        showCustomDialog("上传中...");
        final String destDirPath = FileUtils.getPath();
        // Built on the main thread before the background work starts, because it reads etRemark
        // and the adapter rows.
        final String json = getBillsJsonMap();
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            saveFailedJson(json, destDirPath);
            e.onNext(true);
            e.onComplete();
        }).map(aBoolean -> {
            // Zip name: timestamp to the millisecond, "_ANDROID_", account number and store sid.
            String path = Environment.getExternalStorageDirectory() + "/";
            String zipStr = DateUtils.getTimeStamp("yyyyMMddHHmmssSSS")
                    + "_ANDROID_" + SpHelpUtils.getCurrentAccountNumber()
                    + SpHelpUtils.getCurrentStoreSid() + ".zip";
            ZipUtils.zipFolder(destDirPath + "/", path + zipStr);
            String isSuccess = FTPUploadUtils.ftpUpload("ftp.example", "15671", "FTP_USER", "FTP_PASSWORD", path, zipStr, false);
            // "1" from ftpUpload means uploaded and yields the zip path; anything else yields
            // empty text, which deleteErrorLog turns into false without deleting anything.
            if ("1".equals(isSuccess)) {
                return path + zipStr;
            }
            return "";
        })
                .map(s -> deleteErrorLog(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // true only when the upload and cleanup went through.
                        ToastUtils.showMessage(aBoolean != null && aBoolean ? "请联系服务商获取您上传的备份数据!" : "上传失败");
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
     * A blank path means the upload failed: files are kept and false returned. Otherwise the whole
     * log folder and the zip are deleted, so older logs in that folder go too.
     */
    private Boolean deleteErrorLog(String s) {
        if (StringUtils.isBlank(s)) {
            return false;
        }
        final String destDirPath = FileUtils.getPath();
        FileUtils.delFolder(destDirPath + "/");
        FileUtils.delFile(s);
        return true;
    }

    /**
     * Creates the folder and the file, then writes the JSON with the platform default charset.
     */
    private void saveFailedJson(String json, String sdcard) {
        FileUtils.createDirFile2(sdcard);
        String fileName;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        long time = System.currentTimeMillis();
        // The name combines formatted local time with the millisecond timestamp, so two failures
        // within one second still get different files.
        fileName = "bills__" + formatter.format(new Date()) + "_" + time + ".log";
        File file = new File(sdcard + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(sdcard + "/" + fileName);
            // Write errors are printed and swallowed, so the zip and upload still run.
            fos.write(json.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Backup payload: business type, rows, a new-or-edit marker key, customer, salesman, remark,
     * total, store bsid and record id. A HashMap gives no fixed key order in the JSON.
     */
    private String getBillsJsonMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("业务类型", "批发销售");
        // getBillsOrder also updates the rows in place, as on a normal save.
        map.put("商品明细", getBillsOrder());
        map.put(click_type == NEW_ADD ? "新增" : "修改", "------");
        map.put("客户名称", clientResultBean.getName());
        map.put("业务员", clientResultBean.getSalesmanname());
        map.put("备注", etRemark.getText().toString().trim());
        map.put("单据金额", getBillsAmt() + "");
        map.put("门店bsid", getBsid());
        // Uses the bill's id, not its billid; new bills get a text marker instead.
        map.put("billid", billsBean == null ? "新增没有单据id" : billsBean.getId() + "");
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * Hardware scanners type into etScan and end with Enter or F2. Other keys may start an
     * OBMConnect scan whose code arrives in obmhandler, and still pass through normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //扫码枪扫码触发回车时调用获取商品信息
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The text is read and cleared at once, so the next scan starts from an empty field;
            // an empty field is ignored but the key is still consumed.
            final String code = etScan.getText().toString().trim();
            etScan.setText("");
            if (TextUtils.isEmpty(code)) {
                return true;
            }
            getProductFromAll(code, true);
            return true;
        }
        //扫码键触发
        else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            // F2 presses within 500 ms of the last are ignored.
            if (!ToolsUtils.isFastClick(500)) {
                final String code = etScan.getText().toString().trim();
                etScan.setText("");
                if (TextUtils.isEmpty(code)) {
                    return true;
                }
                if (netUseful) {
                    getProductFromAll(code, true);
                } else {
                    getProductFromAll(code, true);
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            // F2 release clears the field again.
            etScan.setText("");
            return true;
        } else {
            // OBMConnect decides from the key whether a scan should start.
            if (OBMConnect.isCanscan(event)) {
                OBMConnect.scan(obmhandler);
            }
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * 友盟
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 友盟
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Replaces the SerialNumber preference with the current serial records each time the screen
     * stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferencesUtils.remove(this, "SerialNumber");
        // getSerialList rebuilds serialNoBeanList first; with no serials the preference stays
        // removed.
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Removed when the screen closes, so the records do not outlive it.
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }


    @Override
    public void PopTure(List<SnitemsBean> serialNumList) {

    }
}
