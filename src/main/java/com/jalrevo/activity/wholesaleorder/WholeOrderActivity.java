/*
 * Runs the screen where a wholesale order is built, saved, or saved and then checked (audited),
 * for a client passed in by the caller and optionally an existing unchecked bill. After the intent
 * extras are read, the local store list loads on an IO thread, and only then are the views, the
 * product RecyclerView adapter and the EventBus subscription set up. Products come in from barcode
 * scans, selection screens, color-size events and serial-number screens, and each batch is merged
 * into the adapter's list according to the duplicate-handling setting held in tipsType. Saving
 * runs a fixed chain: serial check, confirmation, permission, local row checks, salesman rule,
 * server stock check, then add or update. Checking goes on to audit, print and settlement. The
 * adapter list, clientResultBean and the store fields are the state that all these steps read and
 * write.
 */
package com.jalrevo.activity.wholesaleorder;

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
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.PrintRecordEvent;
import com.jalrevo.event.WholeCloseColorSizeEvent;
import com.jalrevo.event.WholeSaleEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.APIFunction2;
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
import com.jalrevo.view.activity.ApplySelectStoreActivity;
import com.jalrevo.view.activity.DeleteProductActivity;
import com.jalrevo.view.activity.ScanProductListResultActivity;
import com.jalrevo.view.activity.SelectClerkActivity;
import com.jalrevo.view.activity.SelectClientActivity;
import com.jalrevo.view.activity.SelectProductActivityV3;
import com.jalrevo.view.activity.SerialNumProDetailsActivity;
import com.jalrevo.view.activity.WholeProductColorSizeActivity;
import com.jalrevo.view.activity.WholeSaleCheckSettlementActivity;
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
 * Besides being the screen, the class receives the adapter's row callbacks (countChange for a
 * quantity edit, requestPackage for a package-unit swap, requestIndex for batch entry) and the
 * serial popup's confirm callback. Each of these feeds back into the same adapter list and bottom
 * totals that the selection and save paths use.
 */
public class WholeOrderActivity extends YunBaseActivity implements WholeSaleV2Adapter.OnProductCountChangeListener, SerialNumberPop.OnPopTureClick {

    public static final String TAG = "WholeSaleActivityV2";

    /**
     * Intent extra keys. startActivity writes them and initIntentData reads them back. The client
     * bean is required: initViews reads its name and salesman without a null check.
     */
    public static final String CLIENT_BEAN = "client_bean";
    public static final String BILL_BEAN = "bill_bean";

    /**
     * Values of click_type. canSave uses them to pick the permission code and save() uses them to
     * choose between adding a bill and updating one. NEW_ADD is also the default when the extra is
     * absent.
     */
    public static final int NEW_ADD = 0;
    public static final int HAS_EXIST = 1;

    /**
     * onActivityResult accepts this request code only with result code 123, and reads a
     * serializable "result_list" of products from it, which then goes through the usual merge.
     */
    public static final int SELECT_PRODUCT_REQUEST_CODE = 0;
    public static final int SELECT_CLIENT_REQUEST_CODE = 11;
    public static final int SELECT_CLERK_REQUEST_CODE = 22;

    public static final String CLICK_TYPE = "click_type";  //点击类型

    public static final String SELECT_STORE_BEAN = "select_store_bean";//已选门店

    //选择门店
    public static final int SELECT_STORE_REQUEST_CODE = 77;

    //扫码
    private static final int SCAN_PRODUCT_REQUEST_CODE = 44;

    //批量扫码
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 55;

    //单据
    private static final int SELECT_ORDER_REQUEST_CODE = 99;

    private static final int FILTER_PRICE_REQUEST_CODE = 112;

    /**
     * Request code for choosing another package unit. Its result replaces the row at packageIndex
     * rather than appending a row.
     */
    private static final int PACKAGE_PRODUCT_REQUEST_CODE = 88;

    /**
     * Request code for the batch and production-date entry screen. Its result edits the row at
     * batchIndex in place.
     */
    private static final int SELECT_INDEX_REQUEST_CODE = 111;

    /**
     * Request code for the product selection screen. The chosen products come back through the
     * IntentLargeDataUtil singleton, not through intent extras, so large lists avoid the intent
     * size limit.
     */
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 66; //选择商品界面

    //编辑商品
    public static final int EDIT_PRODUCT_REQUEST_CODE = 33;

    //序列号
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;

    /**
     * Filled by getSerialList with one entry per serial number on every row. onStop stores it in
     * preferences under "SerialNumber" whenever getSerialList returned JSON.
     */
    List<SerialNoBean> serialNoBeanList;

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

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;

    @BindView(R.id.tv_client)
    TextView tvClient;

    @BindView(R.id.tv_grocers)
    TextView tvGrocers;

    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;

    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;

    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;

    @BindView(R.id.ll_store)
    LinearLayout llStore;

    @BindView(R.id.tv_store)
    TextView tvStore;

    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;

    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;

    @BindView(R.id.ll_apply_bill)
    LinearLayout llApplyBill;

    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;

    @BindView(R.id.tv_apply_bill_tips)
    TextView tvApplyBillTips;

    @BindView(R.id.view_apply_bill)
    View viewApplyBill;

    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;


    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;

    @BindView(R.id.iv_scan)
    ImageView ivScan;

    @BindView(R.id.tv_inprice)
    TextView tvInprice;

    @BindView(R.id.view_scan)
    View viewScan;

    @BindView(R.id.et_scan)
    EditText etScan;

    @BindView(R.id.tv_input)
    TextView tvInput;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;

    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum; //商品数量

    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal; //商品数量 + 金额

    @BindView(R.id.tv_check)
    TextView tvCheck;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private SerialNumberPop serialNumberPop;

    /**
     * Set once from the intent. It decides whether save posts a new bill or updates billsBean, and
     * in initViews whether store and bill header come from selectStoreBean or from the existing
     * bill.
     */
    private int click_type = NEW_ADD; //0 新增  1 修改

    private WholeSaleV2Adapter adapter;

    private SelectClientResultBean clientResultBean;

    private ClerkBean clerkBean;

    //新门店
    private StoreListResultBean selectStoreBean;

    private boolean netUseful = false;

    private NotCheckBillsBean billsBean;


    private String storeName; //门店

    private String store_id;

    /**
     * Scroll target for single-product merges. isHasExist counts the existing rows that come
     * before the first duplicate. Example: existing rows A, B, C and a new C gives 2, which is C's
     * position. With no duplicate it ends at the size of the existing list.
     */
    private int index = 0;
    /**
     * Row position that a package-unit result will replace. It is reset to 0 on every request and
     * set to the tapped row only when the server returns alternatives.
     */
    private int packageIndex = 0;

    /**
     * True when the current batch holds exactly one product. addOrPlace then scrolls to that
     * product's existing row (index) instead of to the end of the list.
     */
    private boolean selectOneFlag = false;

    /**
     * Bill type code and short name passed to the serial-number screen for this wholesale flow.
     */
    private int billtype = 1;
    String billtypename = "pf";


    /**
     * Records where a serial-number selection started. setOneProduct sets it true and countChange
     * sets it false. The serial result is then merged like a new selection when true, or replaces
     * the whole adapter list when false.
     */
    private boolean isScanTo = false;


    private LinearLayoutManager manager;


    /**
     * Scanner type from ToolsUtils. Any value other than the camera value shows the etScan input
     * for a gun scanner. The "iScan" value also sends the scan button to manual product selection.
     */
    private String gunScanType; //扫码枪类型


    /**
     * Serials from every serial-tracked row, collected by checkXlh just before save or check and
     * sent as JSON by tureSerialNum for the duplicate check.
     */
    private List<SnitemsBean> snitemsList=new ArrayList<>(); //传入序列号数据
    /**
     * 是否只能按照销售订货单批发销售
     */
    private boolean onlyUseOrderBills;
    /**
     * 单据id
     */
    private String orderId;
    /**
     * 单据No
     */
    private String orderNo;
    private List<ProductResultBean> filterList; //过滤关键字后的集合
    /**
     * Adapter position whose batch and production date are being edited. requestIndex sets it and
     * the SELECT_INDEX_REQUEST_CODE result reads it.
     */
    private int batchIndex; //批次号
    /**
     * Stores loaded from the local database in getStoreList. It stays null if that query fails,
     * and getStoreName then returns an empty name.
     */
    private List<StoreBean> storeList; //门店集合
    /**
     * Read from preferences in initIntentData with "0" as the default. It is sent to the server
     * stock check, and filterConditions uses it to choose between raw stock and stock minus locked
     * quantity.
     */
    private String orderkccheckType="0"; //直配订货单库存检查方式 0、直接取库存原始数量;1、取库存原始数量剔除锁定数量

    /**
     * 开始统一启动方法
     */
    public static void startActivity(YunBaseActivity activity, int click_type, SelectClientResultBean clientResultBean, NotCheckBillsBean billsBean, StoreListResultBean selectStoreBean) {
        // The only launcher shown. It puts the mode, client, store and bill beans in as
        // serializable extras. The store bean and the bill bean may be null; the client bean may
        // not.
        Intent intent = new Intent(activity, WholeOrderActivity.class);
        intent.putExtra(CLICK_TYPE, click_type);
        intent.putExtra(CLIENT_BEAN, clientResultBean);
        intent.putExtra(SELECT_STORE_BEAN,selectStoreBean);
        intent.putExtra(BILL_BEAN, billsBean);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_put_repertory);
        ButterKnife.bind(this);
        // Intent data has to be read first because initViews uses those fields. initViews runs
        // only after the asynchronous store query finishes, so bill store names can be resolved
        // against storeList.
        initIntentData();
        getStoreList();
    }

    private void getStoreList() {
        // StoreDaoHelper.queryAll runs on the IO scheduler and its result is delivered on the main
        // thread. bindUntilEvent(DESTROY) drops the result if the screen is destroyed first.
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) e -> {
            List<StoreBean> storeList = StoreDaoHelper.queryAll();
            e.onNext(storeList);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<List<StoreBean>>() {
            @Override
            public void onSuccess(List<StoreBean> response) {
                storeList = response;
                initData();
            }

            // Building the screen still goes ahead when the database query fails. Only store-name
            // lookup by id is lost.
            @Override
            public void onFailure(Throwable t) {
                initData();
            }
        });
    }

    private void initData() {
        initViews();

        initRecycler();

        // Registration happens after the adapter exists, so onDataSynEvent never sees a null
        // adapter for color-size lists that reach this screen.
        registerEvent();
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }


    /**
     * Priority 100 makes this subscriber receive a posted BaseEvent before lower-priority
     * main-thread subscribers. Only two event types are handled, and every other BaseEvent is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,priority = 100)
    public void onDataSynEvent(BaseEvent event) {
        // A color-size result carries its own add flag, but handlerSelectProductResult does not
        // read that flag. Merging follows tipsType alone.
        if (event instanceof CloseColorSizeEvent){
            CloseColorSizeEvent evt=(CloseColorSizeEvent)event;
            List<ProductResultBean> list=evt.getList();
            if(list!=null&&list.size()>0&&adapter!=null){
                handlerSelectProductResult(list,evt.getAdd());
            }
        } else  if (event instanceof WholeCloseColorSizeEvent) {
            WholeCloseColorSizeEvent evt = (WholeCloseColorSizeEvent) event;
            int type=evt.getType();
            // Type 8 is the value setOneProduct passes when it opens the wholesale color-size
            // screen. Lists with other type values are ignored here.
            if(type==8){
                List<ProductResultBean> list = evt.getList();
                if(list != null && list.size() > 0){
                    Iterator<ProductResultBean> iter = list.iterator();
                    while (iter.hasNext()) {
                        ProductResultBean bean = iter.next();
                        // Zero-quantity lines are dropped. For serial-tracked products, with the
                        // serial setting on and at least one gift unit, the gift count is taken
                        // out of the total. Example: qty 5 with presentqty "2" becomes qty 3, so
                        // sold and gifted units are counted apart. presentqty must parse as a
                        // number in that case.
                        if(bean.getQty()==0){
                            iter.remove();
                        }
                        if (bean.getSnflag()==1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && Double.parseDouble(bean.getPresentqty() )>= 1){
                            bean.setQty(CalcUtils.sub(bean.getQty(),Double.parseDouble(bean.getPresentqty()))); //总数量 = 总数量-赠送数量
                        }
                    }
                    if(list.size()>0){
                        handlerSelectProductResult(list, true);
                    }
                }
            }
        }
    }

    /**
     * 处理选中的商品
     *
     * @param list
     */
    private void handlerSelectProductResult(List<ProductResultBean> list, boolean add) {
        // Every batch of products, whatever its source, ends here. The method resets the scroll
        // bookkeeping, then appends, accumulates or overwrites against the current adapter rows.
        // Rows count as the same product when their cscodeflag strings are equal.
        selectOneFlag = list.size() == 1;
        index = 0;
        List<ProductResultBean> existList = adapter.getList();
        LogUtils.e("tipsType -- 》》》 " + tipsType);
        //提示 tipsType 0 弹窗  1 累加  2 覆盖  3 直接弹出商品
        if ("0".equals(tipsType) && !onlyUseOrderBills) {
            //弹窗
            if (isHasExist(list, existList)) {
                //有重复的商品
                List<String> dataList = new ArrayList<>();
                // The three picker choices are: accumulate quantities, overwrite the existing
                // quantity, or neither. The picker cannot be dismissed by tapping outside it, so
                // one choice is always applied.
                dataList.add("累加");
                dataList.add("覆盖原有数量");
                dataList.add("不累加不覆盖");
                OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    String contentStr = dataList.get(options1);
                    // "Neither" appends every new row unchanged, so the list then holds two rows
                    // with the same cscodeflag. Totals are refreshed inside the callback because
                    // the refresh at the end of the method already ran before the user chose.
                    if ("不累加不覆盖".equals(contentStr)) {
                        adapter.insertProduct(list);
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        setBottomInfo(adapter.getList());
                    } else {
                        addOrPlace(list, "累加".equals(contentStr), existList);
                        setBottomInfo(adapter.getList());
                    }
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                pickerView.setPicker(dataList);
                pickerView.show();
            } else {
                //没有
                adapter.insertProduct(list);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            }
        } else if ("3".equals(tipsType)&& !onlyUseOrderBills) {
            // Append-directly mode: no duplicate check, new rows always go to the end, and the
            // view scrolls there.
            adapter.insertProduct(list);
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
        } else {
            if (onlyUseOrderBills) {
                // The result is ignored. The call is there to set index, so a single merged
                // product is scrolled into view.
                isHasExist(list, existList);
                addOrPlace(list, true, existList);
            } else {
                isHasExist(list, existList);
                addOrPlace(list, "1".equals(tipsType), existList);
            }
        }
        setBottomInfo(adapter.getList());
    }

    /**
     * 判断是否有重复的商品
     *
     * @param list
     * @param existList
     * @return
     */
    private boolean isHasExist(List<ProductResultBean> list, List<ProductResultBean> existList) {
        // Scans existing rows in order and stops at the first one whose cscodeflag equals that of
        // any new row. Each unmatched existing row increments index. Returns false at once for a
        // null or empty existing list, leaving index at 0.
        boolean isHasExist = false;
        if (existList != null && existList.size() > 0) {
            for (ProductResultBean oldBean : existList) {
                if (isHasExist) {
                    break;
                }
                for (ProductResultBean newBean : list) {
                    if (newBean.getCscodeflag().equals(oldBean.getCscodeflag())) {
                        isHasExist = true;
                        break;
                    }
                }
                if (!isHasExist) {
                    index++;
                }
            }
        }
        return isHasExist;
    }

    /**
     * 添加或者替换
     *
     * @param list      新添加的集合
     * @param isAdd     true 累加   false 替换
     * @param existList 已有集合
     */
    private void addOrPlace(List<ProductResultBean> list, boolean isAdd, List<ProductResultBean> existList) {
        // Walks existing rows. For each one it looks for the first new row with the same
        // cscodeflag, merges that new row into the existing row and removes it from the incoming
        // list, so whatever is left over is appended as new rows. Each existing row absorbs at
        // most one new row. Two incoming rows with the same key therefore leave the second one to
        // be appended.
        if (existList != null && existList.size() > 0) {
            int count = 0;
            //存在数据
            for (ProductResultBean oldBean : existList) {
                Iterator<ProductResultBean> iter = list.iterator();
                while (iter.hasNext()) {
                    ProductResultBean newBean = iter.next();
                    if (newBean.getCscodeflag().equals(oldBean.getCscodeflag())) {
                        if (isAdd) {
                            // Serial-tracked accumulation adds the quantities, adds the gift
                            // quantities as numbers, and joins both serial lists into a fresh
                            // list. Example: old qty 2 with serials s1 and s2, new qty 1 with s3,
                            // gives qty 3 with s1, s2 and s3. This branch does not increment
                            // count.
                            if (newBean.getSnflag()==1&&SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                List<SnitemsBean> snList =new ArrayList();//传入序列号数据
                                oldBean.setQty(oldBean.getQty() + newBean.getQty());
                                oldBean.setPresentqty(""+CalcUtils.add(Double.parseDouble(oldBean.getPresentqty()),Double.parseDouble(newBean.getPresentqty())));
                                snList.addAll(oldBean.getSnitemsList());
                                snList.addAll(newBean.getSnitemsList());
                                oldBean.setSnitemsList(snList);
                            }else{
                                oldBean.setQty(oldBean.getQty() + newBean.getQty());
                                count++;
                            }
                        } else {
                            // Overwrite takes the new quantity. For serial-tracked products it
                            // also takes the new gift quantity and serial list, so earlier serial
                            // choices are dropped.
                            if (newBean.getSnflag() ==1&& SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                oldBean.setQty(newBean.getQty());
                                oldBean.setPresentqty(newBean.getPresentqty());
                                oldBean.setSnitemsList(newBean.getSnitemsList());
                            }else{
                                oldBean.setQty(newBean.getQty());
                            }
                        }
                        iter.remove();
                        break;
                    }
                }
            }
            // In order-only mode the leftover rows are appended only if at least one non-serial
            // row was accumulated. Otherwise the "order bill only" message is shown and the
            // unmatched products are discarded.
            if (onlyUseOrderBills && count == 0) {
                ToastUtils.showMessage("只能按照销售订货单批发销售");
            } else {
                if (list.size() > 0) {
                    existList.addAll(list);
                }
            }
            // The adapter is refreshed with the merged list in every case where rows already
            // existed, even when nothing was appended.
            adapter.notifyPurchaseChange(existList);
        } else {
            //不存在数据
            adapter.insertProduct(list);
        }
        if (selectOneFlag) {
            rvApplyProduct.scrollToPosition(index);
        } else {
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ButterKnife routes these view ids here. Save and check share one path and differ only in the
     * boolean passed down, which picks permission codes, messages and whether the bill is audited
     * after saving.
     */
    @OnClick({R.id.backImageView, R.id.ll_grocers, R.id.ll_store, R.id.ll_sale_name, R.id.ll_apply_bill, R.id.rightFunction1TextView, R.id.tv_input, R.id.iv_scan, R.id.iv_shopping_car,R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.ll_store: //门店
                clickStore();
                break;
            case R.id.iv_scan: //扫码
                clickScanGoods();
                break;
            case R.id.tv_input: //手动录入
                clickInputGoods();
                break;
            case R.id.ll_grocers:
                clickClient();
                break;
            case R.id.ll_sale_name:
                clickSaleName();
                break;
            case R.id.rightFunction1TextView://保存
                // With serial tracking active, save goes through the server duplicate-serial check
                // first. checkXlh returns true with an empty list when some serial row has no
                // serials, and in that case nothing more happens beyond the message it showed.
                if (checkXlh()) {
                    if (snitemsList != null && snitemsList.size() > 0) {
                        tureSerialNum(true);
                    }
                } else {
                    clickSave(true);
                }
                break;
            case R.id.iv_shopping_car: //需要编辑
                clickEdit();
                break;
            case R.id.ll_apply_bill: //销售订单
                clickWholeBills();
                break;
            case R.id.tv_check: //审核
                if (checkXlh()) {
                    if (snitemsList != null && snitemsList.size() > 0) {
                        tureSerialNum(false);
                    }
                } else {
                    clickSave(false);
                }
                break;
        }
    }

    /**
     * 序列号商品
     *
     * @return true 存在序列号商品   false 无序列号商品
     */
    private boolean checkXlh(){
        // The serial list is cleared on every call so serials from an earlier attempt are never
        // resent. The method returns false when the serial setting is off or there are no rows,
        // true when at least one row is serial-tracked. A serial row with no chosen serials
        // scrolls into view, empties the list and returns true at once.
        snitemsList.clear();
        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && adapter.getList().size() > 0) {
            boolean snNum =  false;//序列号
            for (int i = 0; i < adapter.getList().size(); i++) {
                if(adapter.getList().get(i).getSnflag() == 1 && adapter.getList().get(i).getSnitemsList().size() <= 0){
                    manager.scrollToPosition(i);
                    ToastUtils.showMessage("请选择序列号商品的序列号");
                    snitemsList.clear();
                    return true;
                }else if(adapter.getList().get(i).getSnflag() == 1 && adapter.getList().get(i).getSnitemsList().size() >= 0){
                    snitemsList.addAll(adapter.getList().get(i).getSnitemsList());
                    snNum = true;
                }
            }
            return snNum;
        }else{
            return false;
        }
    }

    /**
     * 获取序列号的json串
     */
    private String getSnitems() {
        // Serializes the collected SnitemsBean list to a JSON array for the serial check request.
        return new Gson().toJson(snitemsList);
    }

    /**
     * 确认 序列号商品     true 保存 false 审核
     */
    private void tureSerialNum(boolean flag){
        // Sends the serials with bill type "pf" and the current store spid, which must parse as an
        // int. A success with data means the server listed serials that clash. Those serials are
        // shown in a popup, the first matching row is scrolled into view, and saving stops. A
        // success with empty data goes on to clickSave.
        RetrofitApi.getApi().getTureSerialNum("pf", 1, getSnitems(), null ,Integer.parseInt(SpHelpUtils.getCurrentStoreSpid())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<StockQtyBean>() {
            @Override
            public void onSuccess(StockQtyBean response) {
                try{
                    if (response.getRetcode() == 0){
                        if(response.getData() != null && response.getData().size() > 0){ //选择序列号商品
                            List<SnitemsBean> snitemsBeans = new ArrayList<>();
                            for (int i=0;i<response.getData().size();i++){
                                snitemsBeans.add(new SnitemsBean(response.getData().get(i).getSerialno(),"",0,response.getData().get(i).getProductid()));
                            }
                            serialNumberPop = new SerialNumberPop(WholeOrderActivity.this,snitemsBeans,getString(R.string.serial_title));
                            serialNumberPop.setAtLocation(ll_content);
                            serialNumberPop.backgroundAlpha(0.8f);
                            serialNumberPop.setOnPopTureClick(WholeOrderActivity.this);
                            if(adapter.getList().size() > 0){
                                for (int i = 0; i < adapter.getList().size(); i++) {
                                    if(snitemsBeans.get(0).getProductid().equals(adapter.getList().get(i).getProductid())){
                                        manager.scrollToPosition(i);
                                        break;
                                    }
                                }
                            }
                            // Returning here leaves the popup open and skips both the save and the
                            // dialog dismissal below.
                            return;
                        }else{
                            clickSave(flag);
                        }
                    }
                    dismissCustomDialog();
                }catch (Exception e){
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

    @Override
    public void PopTure(List<SnitemsBean> serialNumList) {

    }

    /**
     * 跳到选择对应单据界面
     */
    private void clickWholeBills() {
        // Opens the sales-order picker for the current client's id, so clientResultBean must be
        // set. The chosen order comes back with result code 100 under "filter_result" and is
        // loaded by setBillsInfo.
        WholeSaleOrderActivity.startCurrActivityForResult(this, clientResultBean.getCustid(), SELECT_ORDER_REQUEST_CODE);
    }

    /**
     * 跳转到切换门店界面
     */
    private void clickStore() {
        // Only the head store may switch stores. For other stores the tap does nothing, and
        // initViews gives the store row a different background.
        if (!ToolsUtils.isHeadStore()) {
            return;
        }
        ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 0);
    }

    /**
     * 点击保存，先询问是否继续
     *
     * @param isSave
     */
    private void clickSave(boolean isSave) {
        // Stops when there is no network, and drops taps less than 500 ms after the previous one
        // so a double tap cannot open two confirmation dialogs. Cancelling the dialog ends the
        // flow with nothing sent.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        new DeleteDialog(this, "确认" + (isSave ? "保存" : "审核") + "吗？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                canSave(isSave);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * 判断权限
     *
     * @param isSave 是否为保存按钮
     */
    private void canSave(boolean isSave) {
        // The progress dialog opens before the asynchronous permission lookup. Every branch that
        // stops the flow dismisses it; the allowed branch leaves it open for the later steps.
        if (isSave) {
            showCustomDialog("保存中...");
        } else {
            showCustomDialog("审核中...");
        }
        String authPermission;
        // The permission code depends on the mode for saving but is the same for checking in both
        // modes. The lookup answers "0" for allowed, "1" for denied, and anything else for a
        // failed lookup.
        if (click_type == NEW_ADD) {
            //新增
            authPermission = isSave ? "040301" : "040305";
        } else {
            //修改
            authPermission = isSave ? "040302" : "040305";
        }
        AuthPermissionsUtils.getAuthPermissionV2(this, authPermission, new SureCancelCallBack<String>() {
            @Override
            public void sure(String result) {
                if ("0".equals(result)) {
                    //有权限
                    filterConditions(isSave);
                } else if ("1".equals(result)) {
                    //无权限
                    dismissCustomDialog();
                    ToastUtils.showMessage(WholeOrderActivity.this, "无此权限");
                } else {
                    //请求失败
                    dismissCustomDialog();
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * Local checks run in order, and the first failure scrolls to the row, dismisses the progress
     * dialog and returns. A product list and a client are required first. A row that fails an
     * earlier check stops the loop before later rows are looked at.
     */
    private void filterConditions(boolean isSave) {
        List<ProductResultBean> productList = adapter.getList();
        if (productList == null || productList.size() == 0) {
            ToastUtils.showMessage("请先选择商品");
            dismissCustomDialog();
            return;
        }
        if (clientResultBean == null) {
            ToastUtils.showMessage("请先选择客户");
            dismissCustomDialog();
            return;
        }
        boolean isHasPriceProbelm;
        //售价低于进价 2提示，3禁止
        String SalePriceLessInPrice = (String) SharedPreferencesUtils.get("SalePriceLessInPrice", "");
        //后台库存不足处理：1不检查，2提示，3不允许出库（只在审核时检查）
        String HtOverStockPerSale = (String) SharedPreferencesUtils.get("HtOverStockPerSale", "");

        LogUtils.e("后台库存不足是否提示参数--->>>" + HtOverStockPerSale);

        isHasPriceProbelm = false;
        //生产批次生产日期必须一起输入的参数
        boolean HtJxCampareWithBirthday = SpHelpUtils.birthdayBatchMustTogether();
        for (int i = 0; i < productList.size(); i++) {
            ProductResultBean productResultBean = productList.get(i);
            LogUtils.e("getQty-->>>" + productResultBean.getQty() + "--getBatchqty-->>>" + productResultBean.getBatchqty());
            LogUtils.e("赠送数量----"+productResultBean.getPresentqty());
            //判断生产批次生产日期
            if (!ToolsUtils.isColorSizeVersion() && HtJxCampareWithBirthday) {
                if (StringUtils.isNotBlank(productResultBean.getBatchno()) && StringUtils.isBlank(productResultBean.getBirthdate())) {
                    ToastUtils.showMessage("[" + productResultBean.getProductname() + "]生产日期必须输入");
                    manager.scrollToPosition(i);
                    dismissCustomDialog();
                    return;
                } else if (StringUtils.isBlank(productResultBean.getBatchno()) && StringUtils.isNotBlank(productResultBean.getBirthdate())) {
                    ToastUtils.showMessage("[" + productResultBean.getProductname() + "]生产批次必须输入");
                    manager.scrollToPosition(i);
                    dismissCustomDialog();
                    return;
                }
            }
            // A zero sold quantity is allowed only for a gift line. A blank or zero gift quantity
            // rejects the row, and the blank check comes first so parseDouble never sees a blank
            // string.
            if (productResultBean.getQty() == 0) {
                if (StringUtils.isBlank(productResultBean.getPresentqty())||Double.parseDouble(productResultBean.getPresentqty()) == 0){ //是否是赠送商品
                    ToastUtils.showMessage("[" + productResultBean.getProductname() + "]商品数量不能为0");
                    manager.scrollToPosition(i);
                    dismissCustomDialog();
                    return;
                }

            }
            // The price is stored as a string and parsed here. Setting "3" blocks a sale below
            // purchase price; setting "2" only flags it, and a confirmation dialog appears after
            // all rows pass.
            if(Double.parseDouble(productResultBean.getPrice())<productResultBean.getInprice()){
                //3 禁止
                if("3".equals(SalePriceLessInPrice)){
                    ToastUtils.showMessage("[" + productResultBean.getProductname() + "]售价不能低于进价");
                    manager.scrollToPosition(i);
                    dismissCustomDialog();
                    return;
                }
                //2 提示
                if("2".equals(SalePriceLessInPrice)){
                    isHasPriceProbelm=true;
                }
            }
            // Stock checks run only when checking, never when just saving. Setting "1" turns them
            // off, "2" shows a shortage message but goes on, and "3" stops at the first short row.
            if (!isSave) {
                if (!"1".equals(HtOverStockPerSale)) {
                    //2 提示
                    if ("2".equals(HtOverStockPerSale)) {
                        // Available stock is batchqty, or batchqty minus lockqty when
                        // orderkccheckType is "1". Example: batchqty 10, lockqty 4, qty 7 gives 3
                        // left in mode "0" but minus 1 in mode "1", so the row is reported short
                        // only in mode "1".
                        double result=productResultBean.getBatchqty()-productResultBean.getQty();
                        if(orderkccheckType.equals("1")){//直配订货单库存检查方式 1、取库存锁定数量
                            result = CalcUtils.sub(productResultBean.getBatchqty(),productResultBean.getLockqty())-productResultBean.getQty();
                        }
                        if (result < 0) {
                            if (productResultBean.getColorsizeflag() != 0) {
                                ToastUtils.showMessage(productResultBean.getProductname() + "(" + ToolsUtils.setTextViewContent(productResultBean.getColorname()) + ToolsUtils.setTextViewContent(productResultBean.getSizename()) + ")库存不足");
                            } else {
                                ToastUtils.showMessage(productResultBean.getProductname() + "库存不足");
                            }
                        }
                        //3 不允许
                    } else if ("3".equals(HtOverStockPerSale)) {
                        double result=productResultBean.getBatchqty()-productResultBean.getQty();
                        if(orderkccheckType.equals("1")){//直配订货单库存检查方式 1、取库存锁定数量
                            result = CalcUtils.sub(productResultBean.getBatchqty(),productResultBean.getLockqty())-productResultBean.getQty();
                        }
                        if (result < 0) {
                            if (productResultBean.getColorsizeflag() != 0) {
                                ToastUtils.showMessage(productResultBean.getProductname() + "(" + ToolsUtils.setTextViewContent(productResultBean.getColorname()) + ToolsUtils.setTextViewContent(productResultBean.getSizename()) + ")库存不足,不允许出库");
                            } else {
                                ToastUtils.showMessage("[" + productResultBean.getProductname() + "]库存不足,不允许出库");
                            }
                            manager.scrollToPosition(i);
                            dismissCustomDialog();
                            return;
                        }
                    }
                }
            }
        }
        LogUtils.e("判断加价和售价");
        if (isHasPriceProbelm) {
            // On confirm the flow goes on, and the progress dialog is dismissed as soon as
            // getInputClerkFlag returns, while its stock request is still running. On cancel the
            // dialog is dismissed and nothing is sent.
            new TipsDialogV3(this, R.mipmap.icon_close_red, "消息提示", "商品售价低于进价,是否继续？", 1, new SureCancelCallBack<String>() {
                @Override
                public void sure(String result) {
                    getInputClerkFlag(isSave);
                    dismissCustomDialog();
                }

                @Override
                public void cancel() {
                    dismissCustomDialog();
                }
            }).show();
        } else {
            getInputClerkFlag(isSave);
        }
        LogUtils.e("去判断业务员");
    }

    /**
     * 判断业务员是否已录入
     *
     * @param isSave
     */
    private void getInputClerkFlag(boolean isSave) {
        // Reopens the progress dialog if an earlier step closed it. When
        // "PFOrderMustJoinSalesmanFlag" is "1", an empty salesman field stops the flow; otherwise
        // the flow moves on to the server stock check.
        LogUtils.e("判断业务员");
        if (!showingDialog()) {
            if (isSave) {
                showCustomDialog("保存中...");
            } else {
                showCustomDialog("审核中...");
            }
        }
        String pfOrderMustJoinSalesmanFlag = (String) SharedPreferencesUtils.get("PFOrderMustJoinSalesmanFlag", "");
        if (!TextUtils.isEmpty(pfOrderMustJoinSalesmanFlag) && "1".equals(pfOrderMustJoinSalesmanFlag)) {
            //1 单据中必须录入业务员
            if (TextUtils.isEmpty(tvSaleName.getText().toString().trim())) {
                ToastUtils.showMessage("请先录入业务员");
                dismissCustomDialog();
            } else {
                checkRepertory(isSave);
            }
        } else {
            checkRepertory(isSave);
        }

    }

    /**
     * 扫码
     */
    private void clickScanGoods() {
        // In order-only mode scanning needs a sales order chosen first, since orderId is set only
        // by setBillsInfo. A client price type of -1 blocks scanning. The camera scanner answers
        // with result code 3 and the code under "SCAN_RESULT".
        if (onlyUseOrderBills && StringUtils.isEmpty(orderId)) {
            ToastUtils.showMessage("只能按照销售订货单批发销售");
            return;
        }
        if (clientResultBean.getPricetype() == -1) {
            ToastUtils.showMessage("获取客户价格信息失败");
            return;
        }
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
     * 手动输入
     */
    private void clickInputGoods() {
        // Order-only mode blocks manual selection completely, so with the "iScan" scanner type the
        // scan button is blocked in that mode too. The current store id and client go to the
        // selection screen for pricing.
        if (onlyUseOrderBills) {
            ToastUtils.showMessage("只能按照销售订货单批发销售");
            return;
        }
        if (clientResultBean.getPricetype() == -1) {
            ToastUtils.showMessage("获取客户价格信息失败");
            return;
        }
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_WHOLE, SELECT_PRODUCT_REQUEST_CODE2, clientResultBean, store_id, 0, 0.0, 1, null);
    }

    /**
     * 获取已选择的商品
     *
     * @return
     */
    private List<String> getList() {
        // Collects the distinct product ids of the current rows. Color or size rows of one product
        // collapse to a single id, and the HashSet does not keep row order.
        List<ProductResultBean> list = adapter.getList();
        Set<String> selectSet = new HashSet<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean : list) {
                selectSet.add(productResultBean.getProductid());
            }
        }
        return new ArrayList<>(selectSet);
    }

    /**
     * 客户
     */
    private void clickClient() {
        // The chosen client returns with result code 23 under "client_info_bean".
        SelectClientActivity.startActivityForResult(this, SelectClientActivity.WHOLE_SALE_CLIENT_OPEN_NEW_TYPE, SELECT_CLIENT_REQUEST_CODE);
    }

    /**
     * 业务员
     */
    private void clickSaleName() {
        // The clerk list is limited to the current store id. The chosen clerk returns under
        // "select_clerk_result".
        SelectClerkActivity.startActivityForResult(this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, SELECT_CLERK_REQUEST_CODE,store_id);
    }

    /**
     * 编辑
     */
    private void clickEdit() {
        // The list is handed over through a static field instead of the intent. onActivityResult
        // clears it when the edit screen returns its result code.
        if (adapter.getItemCount() <= 0) {
            ToastUtils.showMessage("没有商品可以编辑");
            return;
        }
        DeleteProductActivity.setDataList(adapter.getList()); //序列化传送问题  直接存在内存中
        DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch reads the result intent, so a result without data is ignored whatever its
        // codes.
        if (data != null) {
            if (requestCode == SELECT_PRODUCT_REQUEST_CODE && resultCode == 123) {
                List<ProductResultBean> list = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                if (list != null && list.size() > 0) {
                    handlerSelectProductResult(list, true);
                }
            } else if (requestCode == SELECT_CLIENT_REQUEST_CODE && resultCode == 23) {
                //选择客户信息界面回传过来的数据
                clientResultBean = (SelectClientResultBean) data.getSerializableExtra("client_info_bean");
                tvGrocers.setText(clientResultBean.getName());
                if (StringUtils.isBlank(clientResultBean.getSalesmanname())) {
                    tvSaleName.setText("" + SharedPreferencesUtils.get("handler_name", ""));
                } else {
                    tvSaleName.setText(ToolsUtils.setTextViewContent(clientResultBean.getSalesmanname()));
                }
            } else if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
                //选择业务员回传的数据
                clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
                tvSaleName.setText(clerkBean.getName());
                clientResultBean.setSalesmanname(clerkBean.getName());
                clientResultBean.setSalesmanid("" + clerkBean.getUserid());
            } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {
                //删除商品界面
                List<ProductResultBean> list = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                setBottomInfo(list);
                adapter.insertProductAll(list);
                //删除商品界面传过来一个集合
                DeleteProductActivity.setDataList(null);
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                String scanResult = data.getStringExtra("SCAN_RESULT");
                getProductFromAll(scanResult, true);
                // With continuous scanning set to "1", the scanner reopens right after the lookup
                // starts, without waiting for the lookup to finish.
                if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {
                    clickScanGoods();
                }
            }else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("product_bean");
                if (bean != null) {
                    List<ProductResultBean> list = new ArrayList<>();
                    list.add(bean);
                    // A product picked from a multi-match list follows the same rules as a direct
                    // scan: serial-tracked items go to serial selection, and other items get
                    // either a quantity dialog or the quantity already on the bean, depending on
                    // the "scan_input_set" preference.
                    if (bean.getSnflag()==1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")){
                        SerialNumProDetailsActivity.startActivityForResult(this,SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype,0,0,bean,list,null,true,store_id);
                    }else{
                        String scan_input_set = (String) SharedPreferencesUtils.get("scan_input_set","默认累加1");
                        if("弹窗手动输入".equals(scan_input_set)){
                            new ChangeProductCountDialog(WholeOrderActivity.this, 0, bean.getName(),true, "", true, count -> {
                                bean.setQty(count);
                                List<ProductResultBean> list2 = new ArrayList<>();
                                list2.add(bean);
                                handlerSelectProductResult(list2, true);
                            }).show();
                        }else{
                            List<ProductResultBean> list1 = new ArrayList<>();
                            list1.add(bean);
                            handlerSelectProductResult(list1, true);
                        }
                    }
                }
            } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE){
                // The list comes from the IntentLargeDataUtil singleton. It is filtered the same
                // way as color-size event type 8: zero-quantity lines are dropped and gift units
                // are taken out of serial-tracked totals.
                List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
                if (list != null && list.size() > 0) {
                    Iterator<ProductResultBean> iter = list.iterator();
                    while (iter.hasNext()) {
                        ProductResultBean bean = iter.next();
                        if(bean.getQty()==0){
                            iter.remove();
                        }
                        if (bean.getSnflag()==1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && Double.parseDouble(bean.getPresentqty() )>= 1){
                            bean.setQty(CalcUtils.sub(bean.getQty(),Double.parseDouble(bean.getPresentqty()))); //总数量 = 总数量-赠送数量
                        }
                    }
                    if(list.size()>0){
                        handlerSelectProductResult(list, true);
                    }
                }
            } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                StoreListResultBean storeBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
                // A store with custflag 0 is rejected with a message and the current store stays.
                if(storeBean.getCustflag() == 0){
                    ToastUtils.showMessage("独立客户门店不允许选择");
                    return;
                }
                selectStoreResult(storeBean);
            }else if (requestCode == PACKAGE_PRODUCT_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("product_bean");
                List<ProductResultBean> list = adapter.getList();
                // Inserting the package-unit product at packageIndex pushes the old row one place
                // down, and the old row is then removed. Example: rows a, b, c, d with
                // packageIndex 2 become a, b, P, d.
                list.add(packageIndex, bean);
                list.remove(packageIndex + 1);
                adapter.insertProductAll(list);
                manager.scrollToPosition(packageIndex);
            }else if (requestCode == SELECT_ORDER_REQUEST_CODE && resultCode == 100) {
                NotCheckBillsBean bean = (NotCheckBillsBean) data.getSerializableExtra("filter_result");
                setBillsInfo(bean);
            }else if (requestCode == SELECT_INDEX_REQUEST_CODE && resultCode == 100) {
                // Uses the adapter's direct list at batchIndex and edits the row in place. The
                // batch is updated only when non-blank. The production date is updated only when
                // non-blank and not equal to the fixed date literal, and then the valid-until date
                // is worked out as validday days after it.
                ProductResultBean bean = adapter.getDirectList().get(batchIndex);
                String batch = data.getStringExtra("batch");
                String birthdayTime = data.getStringExtra("birthdayTime");
                if (StringUtils.isNotBlank(batch)) {
                    bean.setBatchno(batch);
                }
                if (StringUtils.isNotBlank(birthdayTime)&&!"1970-01-01".equals(birthdayTime)) {
                    bean.setBirthdate(birthdayTime);
                    bean.setValiddate(TimeUtils.getAfterDays(bean.getValidday(), birthdayTime));
                }
                adapter.notifyItemChanged(batchIndex, bean);
            }else if(requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE){//序列号商品数据返回

                List<SnitemsBean> serialInfoList  = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                List<ProductResultBean> productResultBean = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                int index = data.getIntExtra("position",0);
                data.getIntExtra("count",0);
                productResultBean.get(index).setSnitemsList(serialInfoList);
                int k =0;
                // Serials flagged as gifts are counted. The gift quantity becomes that count and
                // the sold quantity becomes the rest. Example: 5 serials with 2 gifts gives
                // presentqty "2" and qty 3.
                if(serialInfoList.size() > 0){
                    for (SnitemsBean bean:serialInfoList) {
                        if(bean.getPresentflag()==1){
                            k++;
                        }
                    }
                }
                productResultBean.get(index).setPresentqty(""+k);
                productResultBean.get(index).setQty(serialInfoList.size()-k);
                if (productResultBean != null && productResultBean.size() > 0) {
                    setBottomInfo(productResultBean);
                }
                // A selection started from a scan is merged like any new selection. One started
                // from a row edit sends back the full adapter list, which replaces all rows.
                if (isScanTo){
                    if (productResultBean != null && productResultBean.size() > 0) {
                        handlerSelectProductResult(productResultBean, true);
                    }
                }else{
                    adapter.insertProductAll(productResultBean);
                }
            }
        }
    }

    /**
     * 选择销售订货单回传结果
     */
    private void setBillsInfo(NotCheckBillsBean bean) {
        // Loading a sales order replaces all current rows with its lines. Each line's quantity
        // becomes the amount not yet ordered, for example 10 ordered with 4 already taken gives 6,
        // and oddqty keeps that remainder. Setting orderId here is what allows scanning in
        // order-only mode.
        orderId = bean.getBillid();
        orderNo = bean.getBillno();
        adapter.clear();
        tvApplyBill.setText(orderNo);
        List<ProductResultBean> detailList = bean.getDetailList();
        for (ProductResultBean productBean : detailList) {
            productBean.setQty(CalcUtils.sub2(productBean.getQty(), productBean.getOrderedqty()));
            productBean.setOddqty(productBean.getQty());
            productBean.setHasDispose(true);
            ToolsUtils.setCsCodeflag(productBean);
        }
        adapter.insertProductAll(bean.getDetailList());
        setBottomInfo(bean.getDetailList());
    }

    /**
     * 选择门店返回结果
     */
    private void selectStoreResult(StoreListResultBean storeBean) {
        // Picking the same store name only refreshes the fields. Moving to a store whose item
        // configuration is 1, while rows exist, asks before clearing the list; cancelling keeps
        // both the rows and the old store.
        if (storeBean.getName().equals(storeName)) {
            setStoreInfo(storeBean);
        } else {
            if (storeBean.getItemtypeconfig() == 1) {
                List<ProductResultBean> list = adapter.getList();
                if (list != null && list.size() > 0) {
                    new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "检测到已启用商品配置，更换门店将会清空当前列表数据，是否继续？", 0, new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String result) {
                            adapter.clear();
                            setStoreInfo(storeBean);
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                } else {
                    setStoreInfo(storeBean);
                }
            } else {
                setStoreInfo(storeBean);
            }
        }
    }

    /**
     * 设置门店参数
     */
    private void setStoreInfo(StoreListResultBean storeBean) {
        // selectStoreBean is what getBsid reads first, and store_id is what the selection, clerk
        // and serial screens receive, so both change together here.
        selectStoreBean = storeBean;
        storeName = storeBean.getName();
        store_id = selectStoreBean.getId() + "";
        tvStore.setText(storeName);
    }

    /**
     * 获取扫描商品信息
     * flag 是否重新获取扫码输入框焦点
     */
    private void getProductFromAll(String scan_result, boolean flag) {
        // A barcode-scale code is decoded locally and skips the server. Any other code triggers a
        // server search. The flag only controls whether the scan field is cleared and refocused
        // afterwards.
        ProductBean bean = BarcodeScaleUtils.handler(scan_result, true);
        if (bean != null) {
            if (flag) {
                getFocus();
            }
            //条码秤商品
            ProductResultBean resultBean = new ProductResultBean();
            BeanUtils.copyBean(bean, resultBean);
            setProductQty(resultBean);
        } else {
            searchProductFromServer(scan_result, flag);
        }
    }

    /**
     * 从服务器搜索商品
     */
    private void searchProductFromServer(String scanResult, boolean flag) {
        // Searches the wholesale catalogue by code on page 1 with up to 20 results, passing the
        // color-size preference, the client id (empty when no client) and the stored store id. The
        // scan field is refocused on success and on failure alike.
        showCustomDialog("获取商品中...");
        APIFunction2 api=RetrofitApi.getApi();
        String product_flag = SharedPreferencesUtil.getString("COLOR_SIZE","0");
        String custid = clientResultBean == null ? "" : clientResultBean.getCustid();
        Observable<SearchProductRootBean> pfObservable=api.searchProductPf(scanResult, product_flag,custid, 1, 20, "1",
                (String) SharedPreferencesUtils.get("store_bs_id",""), null, null, "2");
        pfObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<SearchProductRootBean>() {
            @Override
            public void onSuccess(SearchProductRootBean response) {
                dismissCustomDialog();
                handlerResponse(response);
                if (flag) {
                    getFocus();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                dismissCustomDialog();
                ToastUtils.showMessage("获取商品失败");
                if (flag) {
                    getFocus();
                }
            }
        });
    }

    /**
     * A retcode of -1 shows the server's own message. A null response or null data shows a generic
     * failure. Any other result goes to setProductQty.
     */
    private void handlerResponse(SearchProductRootBean response) {
        if (response == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean data = response.getData();
        if(response.getRetcode()==-1){
            ToastUtils.showMessage(response.getRetmsg());
            return;
        }
        if (data == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        LogUtils.e("弹窗手动输入 handlerResponse");
        setProductQty(data);
    }

    /**
     * 设置商品数量
     *
     * @param data
     */
    private void setProductQty(ProductResultBean data) {
        // A bean that has a product id is one product. Without one, its list holds the matches:
        // one match is added directly with quantity 1 or a quantity from the dialog, and several
        // open a picker, which order-only mode blocks.
        if (!TextUtils.isEmpty(data.getProductid())) {//没有productId 时返回的是商品集合
            // In this single-product branch the "scan_input_set" preference, with default "默认累加1",
            // decides whether to ask for a quantity or to keep the quantity already carried by the
            // bean.
            String scan_input_set = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
            if("弹窗手动输入".equals(scan_input_set)){
                new ChangeProductCountDialog(WholeOrderActivity.this, 0, data.getName(), true,"", true,
                        count -> setCsCodeProduct(data, count)).show();
            }else{
                setCsCodeProduct(data, data.getQty());
            }
        } else {
            List<ProductResultBean> list = data.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    //只有一个
                    String scan_input_set = (String) SharedPreferencesUtils.get("scan_input_set","默认累加1");
                    //点击设置界面的弹窗手动输入选择后，如果扫商品，或者主界面手工录入商品时，则先弹出弹窗输入数量后回车确认，再执行相关操作
                    if("弹窗手动输入".equals(scan_input_set)){
                        new ChangeProductCountDialog(WholeOrderActivity.this, 0, list.get(0).getName(),true, "", true,
                                count -> setOneProduct(list, count)).show();
                    }else{
                        setOneProduct(list, 1);
                    }
                } else {
                    if (onlyUseOrderBills) {
                        ToastUtils.showMessage("只能按照销售订货单批发销售");
                        return;
                    }
                    ScanProductListResultActivity.startActivityForResult(this, list,SCAN_PRODUCT_LIST_REQUEST_CODE, ScanProductListResultActivity.WHOLE_SALE, clientResultBean);
                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        }
    }

    /**
     * 商品集合只有一个-》直接拿转回来的商品设置相关信息
     */
    private void setOneProduct(List<ProductResultBean> list, double count) {
        // Color-size products get their client price and go to the color-size screen with type 8,
        // so they come back through onDataSynEvent. Other products get their name, row key, color,
        // size and client price set before merging, or before serial selection when they are
        // serial-tracked.
        ProductResultBean bean = list.get(0);
        if (bean.getColorsizeflag() != 0) {
            //说明后台有传颜色尺码单位集合回来
            bean.setPrice("" + UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount())));
            WholeProductColorSizeActivity.startActivity(this, bean, "批发价", bean.getColorsizelist(), 8);
        } else {
            bean.setQty(count);
            bean.setProductname(bean.getName());
            //设置商品唯一标识
            if (StringUtils.isBlank(bean.getCscode())) {
                ToolsUtils.setCsCodeflag(bean);
            } else {
                bean.setCscodeflag(bean.getCscode());
            }
            bean.setColorid(bean.getColorcode());
            bean.setSizeid(bean.getSizecode());
            bean.setPrice("" + UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount())));

            if (bean.getSnflag()==1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")){
                isScanTo = true;
                SerialNumProDetailsActivity.startActivityForResult(this,SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype,0,0,bean,list,null,true,store_id);
            }else{
                handlerSelectProductResult(list, true);
            }
        }
    }

    /**
     * 条码秤直接获取相关信息
     *
     * @param data
     */
    private void setCsCodeProduct(ProductResultBean data, double count) {
        // Fills in name, key, color, size and client price, then merges the product as a one-item
        // batch. The unconditional key call after the branch runs last, so the row key is the one
        // ToolsUtils.setCsCodeflag writes, whichever branch ran.
        data.setQty(count);
        data.setProductname(data.getName());
        //设置商品唯一标识
        if (StringUtils.isBlank(data.getCscode())) {
            ToolsUtils.setCsCodeflag(data);
        } else {
            data.setCscodeflag(data.getCscode());
        }
        ToolsUtils.setCsCodeflag(data);
        data.setColorid(data.getColorcode());
        data.setSizeid(data.getSizecode());
        data.setPrice("" + UIUtils.getEndPrice(UIUtils.getDiscountPrice(data, clientResultBean, clientResultBean.getDiscount())));
        List<ProductResultBean> list = new ArrayList<>();
        list.add(data);
        handlerSelectProductResult(list,true);
    }

    /**
     * 搜索本地商品信息
     */
    private void searchProduct(String scan_result, boolean flag) {
        // Looks the code up in the local product table on the IO scheduler. No match shows a
        // message. One match is priced for the client and added with quantity 1 or a quantity from
        // the dialog. Several matches open the picker.
        Observable.create((ObservableOnSubscribe<List<ProductResultBean>>) e -> {
            List<ProductResultBean> productList = getProductList(scan_result);
            e.onNext(productList);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<List<ProductResultBean>>() {
            @Override
            public void onSuccess(List<ProductResultBean> resultBeans) {
                if (resultBeans == null || resultBeans.size() == 0) {
                    ToastUtils.showMessage("未搜索到商品");
                    if (flag) {
                        getFocus();
                    }
                } else {
                    if (resultBeans.size() == 1) {
                        ProductResultBean bean = resultBeans.get(0);
                        bean.setProductname(bean.getName());
                        bean.setPrice("" + UIUtils.getEndPrice(UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount())));
                        ToolsUtils.setCsCodeflag(bean);
                        List<ProductResultBean> list = new ArrayList<>();
                        String scan_input_set = (String) SharedPreferencesUtils.get("scan_input_set","默认累加1");
                        if("弹窗手动输入".equals(scan_input_set)){
                            new ChangeProductCountDialog(WholeOrderActivity.this, 0, bean.getName(), true,"", true,
                                    count -> {
                                        bean.setQty(count);
                                        list.add(bean);
                                        handlerSelectProductResult(list,true);
                                    }).show();
                            // Returning here skips the refocus below while the quantity dialog is
                            // still open.
                            return;
                        }else{
                            bean.setQty(1);
                            list.add(bean);
                            handlerSelectProductResult(list,true);
                        }
                    } else {
                        ScanProductListResultActivity.startActivityForResult(WholeOrderActivity.this, resultBeans, SCAN_PRODUCT_LIST_REQUEST_CODE, ScanProductListResultActivity.WHOLE_SALE,clientResultBean);
                    }
                    if (flag) {
                        getFocus();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showMessage("未搜索到商品");
                if (flag) {
                    getFocus();
                }
                LogUtils.d(t.toString());
            }
        });
    }

    /**
     * 获取本地数据库包含条码的商品信息
     *
     * @return
     */
    private List<ProductResultBean> getProductList(String scan_result) {
        // Converts each local ProductBean that matches the code. The result is never null: an
        // empty list means no match.
        List<ProductBean> list = ProductDaoHelper.queryByCode(scan_result);
        if (list != null && list.size() > 0) {
            List<ProductResultBean> dataList = new ArrayList<>();
            for (ProductBean productBean : list) {
                dataList.add(ConversionBeanUtils.ProductBean2ProductResultBean(productBean));
            }
            return dataList;
        }
        return new ArrayList<>();
    }

    /**
     * Clears the scan field and gives it keyboard focus, so the next gun scan, which ends with
     * Enter, lands in it and reaches dispatchKeyEvent.
     */
    private void getFocus() {
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and goes through the same confirmation as the title
        // back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            sureBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks before leaving only when there are rows, because unsaved rows would be lost. An empty
     * list closes at once.
     */
    private void sureBack() {
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            //提示是否确认返回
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
     * The adapter is created only once, with no initial rows and the current client. This activity
     * listens for row quantity, package and batch callbacks.
     */
    private void initRecycler() {
        if (adapter == null) {
            adapter = new WholeSaleV2Adapter(this, null, clientResultBean);
        }
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.setAdapter(adapter);
        //设置分割线
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, 1, ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0.0f)));
        adapter.setOnProductCountChangeListener(this);
    }

    private void initViews() {
        // Order-only mode is fixed when the screen is built, from "OnlyUserSaleOrderPFFlag", and
        // is not read again afterwards.
        String onlyUserSaleOrderPFFlag = (String) SharedPreferencesUtils.get("OnlyUserSaleOrderPFFlag", "");
        onlyUseOrderBills = "1".equals(onlyUserSaleOrderPFFlag);
        titleTextView.setText("批发订货");
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.VISIBLE);
        llApplyBill.setVisibility(View.VISIBLE);
        viewApplyBill.setVisibility(View.VISIBLE);
        tvApplyBillTips.setCompoundDrawables(null, null, null, null);
        tvApplyBillTips.setHint("销售订单");

        tvGrocers.setText(clientResultBean.getName());   //客户   业务员

        // A client without a salesman gets the logged-in handler's name and user id, so save
        // requests always carry a salesman.
        if (StringUtils.isBlank(clientResultBean.getSalesmanname())) {
            tvSaleName.setText("" + SharedPreferencesUtils.get("handler_name", ""));
            //这个地方销售人员如果为空的话，获取本地SharedPreferenceUtil存储（业务员）的信息传值到服务器
            clientResultBean.setSalesmanname("" + SharedPreferencesUtils.get("handler_name", ""));
            clientResultBean.setSalesmanid(SharedPreferencesUtil.getString("USER_ID", ""));
        } else {
            tvSaleName.setText(ToolsUtils.setTextViewContent(clientResultBean.getSalesmanname()));
        }

        tvClient.setHint("客户名称");
        tvInprice.setText("原/现价");

        if (!ToolsUtils.isHeadStore()) {
            llStore.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_gray_body));
        }
        gunScanType = ToolsUtils.getGunScanTypeNew();
        // Any scanner type other than the camera shows the scan field and focuses it for gun
        // input. The "iScan" type swaps the scan icon for manual selection and hides the separate
        // input button.
        if (!"摄像头".equals(gunScanType)) {
            //扫码枪
            etScan.setVisibility(View.VISIBLE);
            if("iScan激光扫码".equals(gunScanType)){
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
            getFocus();
        }

        // An existing bill takes the client's salesman as its buyer, after the fallback above has
        // been applied.
        if (billsBean != null) {
            //设置单据业务员
            billsBean.setBuyername(clientResultBean.getSalesmanname());
            LogUtils.e("clientResultBean.getSalesmanid() --- >>>>" + clientResultBean.getSalesmanid());
            billsBean.setBuyerid(clientResultBean.getSalesmanid());
        }

        // In new mode the bill header row is hidden. A preselected store takes priority; otherwise
        // a passed-in bill supplies remark and store, and its lines are loaded.
        if (click_type == NEW_ADD) {
            //新增
            rlTop.setVisibility(View.GONE);
            if (selectStoreBean != null) {
                storeName = selectStoreBean.getName();
                store_id = selectStoreBean.getId() + "";
                tvStore.setText(storeName);
            } else if (billsBean != null) {
                if (!TextUtils.isEmpty(billsBean.getRemark())) {
                    etRemark.setText(billsBean.getRemark());
                }
                storeName = getStoreName(billsBean.getBsid());
                store_id = "" + billsBean.getBsid();
                tvStore.setText(storeName);
                getBillsInfo();
            }
        } else {
            setBasicInfo();
            getBillsInfo();
        }
        netUseful = NetworkUtils.isNetworkUseful();

        //提示
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");

        LogUtils.e("提示--->>>" + tipsType);
    }

    /**
     * 获取单据详情
     */
    private void getBillsInfo() {
        // Loads the lines of billsBean from the server, and the overloaded handlerResponse that
        // takes a ProductRootBean applies them. The progress dialog opens before the null check on
        // billsBean.
        showCustomDialog();
        if (billsBean != null) {
            RetrofitApi.getApi().getWholeCustDetailProductList(billsBean.getBillid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody response) {
                    dismissCustomDialog();
                    ProductRootBean rootBean = ResponseBodyUtils.disposeResponseBody(response, ProductRootBean.class, "获取单据详情失败");
                    if (rootBean != null) {
                        handlerResponse(rootBean);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    ToastUtils.showMessage("获取单据详情失败");
                    LogUtils.d("获取单据详情失败--->>>" + t.toString());
                    dismissCustomDialog();
                }
            });
        }
    }

    /**
     * Bill info from the server replaces clientResultBean, which changes the client used for later
     * pricing and saving. Each line's size comes from sizep before the lines replace the adapter
     * rows and totals.
     */
    private void handlerResponse(ProductRootBean rootBean) {
        if (rootBean != null) {
            ProductRootBean.DataBean data = rootBean.getData();
            if (data != null) {
                List<ProductResultBean> detailList = data.getDetailList();
                LoginAccountBean info = data.getInfo();
                if (info != null) {
                    clientResultBean = ConversionBeanUtils.InfoBean2ClientResultBean(info);
                }
                if (detailList != null && detailList.size() > 0) {
                    for (ProductResultBean resultBean : detailList) {
                        resultBean.setSize(resultBean.getSizep());
                    }
                    if (adapter != null) {
                        adapter.notifyPurchaseChange(detailList);
                        setBottomInfo(detailList);
                    }
                }
            }
        }

    }

    /**
     * Edit mode shows bill number, creator and time, restores the remark, and takes the store from
     * the bill's bsid.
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
            store_id = "" + billsBean.getBsid();
            tvStore.setText(storeName);
        }
    }

    /**
     * 根据Id  去已有的门店list中找寻相关name
     *
     * @param id
     * @return
     */
    private String getStoreName(int id) {
        // Matches the bill's bsid against each store's tempId. Returns an empty string when no
        // store matches or the list was never loaded.
        if (storeList != null && storeList.size() > 0) {
            for (StoreBean bean : storeList) {
                if (bean.getTempId() == id) {
                    return bean.getName();
                }
            }
        }
        return "";
    }

    /**
     * The stock-check mode is read here together with the intent, so it stays fixed for the life
     * of the screen.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            click_type = intent.getIntExtra(CLICK_TYPE, NEW_ADD);
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(CLIENT_BEAN);
            billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
            selectStoreBean = (StoreListResultBean) getIntent().getSerializableExtra(SELECT_STORE_BEAN);
            orderkccheckType=(String)SharedPreferencesUtils.get("orderkcchecktype","0");
        }
    }

    @Override
    public void countChange(int position, ProductResultBean productBean ,int snFlag) {
        if (adapter != null) {
            LogUtils.e("snflag"+SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1"));
            if (snFlag == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = false;
                SerialNumProDetailsActivity.startActivityForResult(this,SERIAL_NUMBERS_REQUEST_CODE,billtypename,billtype,position,0,productBean,adapter.getList(),null,false,store_id);
            }else{
                setBottomInfo(adapter.getList());
            }
        }
    }

    @Override
    public void requestPackage(int position, String productId) {
        // packageIndex is reset first, so an earlier position cannot be reused if this request
        // fails.
        packageIndex = 0;
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        showCustomDialog("获取包装单位商品信息中...");
        RetrofitApi.getApi().getRelevancePackageProduct(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                executePackageResult(response, position);
            }

            @Override
            public void onFailure(Throwable t) {
                dismissCustomDialog();
                ToastUtils.showMessage("获取关联包装单位信息失败");
            }
        });
    }

    @Override
    public void requestIndex(int position, String productId) {
        // Remembers the row so the batch result can be written back to it.
        batchIndex = position;
        InputBatchActivity.startBatchActivity(this, productId, position, SELECT_INDEX_REQUEST_CODE, 0);
    }

    /**
     * The response is parsed with a TypeToken because the generic list type is lost at runtime. A
     * non-empty list opens the package picker. An empty list, an error retcode or an unparsable
     * body shows a message. The progress dialog is dismissed on every path.
     */
    private void executePackageResult(ResponseBody response, int position) {
        RootDataListBean<ProductResultBean> bean = (RootDataListBean<ProductResultBean>) ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootDataListBean<ProductResultBean>>() {
        }.getType(), "", false);
        if (bean != null) {
            if (bean.getRetcode() == 0) {
                List<ProductResultBean> list = bean.getData();
                if (list != null && list.size() > 0) {
                    packageIndex = position;
                    ScanProductListResultActivity.startActivityForResult(this, list, PACKAGE_PRODUCT_REQUEST_CODE, ScanProductListResultActivity.PACKAGE_WHOLE, clientResultBean);
                } else {
                    ToastUtils.showMessage("当前商品不存在其他包装信息");
                }
            } else {
                ToastUtils.showMessage(bean.getRetmsg());
            }
        } else {
            ToastUtils.showMessage("获取关联包装单位信息失败");
        }
        dismissCustomDialog();
    }

    /**
     * The badge shows the number of rows, not the units. The total line uses
     * UIUtils.getPurchasePutRepertoryBottomTotal, which returns the quantity in element 0 and the
     * amount in element 1. A parse failure resets the line to zero, and a null or short array
     * leaves the text unchanged.
     */
    private void setBottomInfo(List<ProductResultBean> list) {
        if (list.size() <= 0) {
            tvGoodsNum.setVisibility(View.GONE); //商品数量
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("批发数量：" + UIUtils.getNumDecimal(0) + " 总金额：￥" + UIUtils.getAmtDecimal(0));
        } else {
            //有货的情况
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText("" + list.size());
            //计算后的结果
            String[] total = UIUtils.getPurchasePutRepertoryBottomTotal(list);
            //重新赋值
            if (total != null && total.length >= 2) {
                try {
                    String numString = total[0];
                    if (!TextUtils.isEmpty(numString)) {
                        double count = Double.parseDouble(numString);
                        tvShoppingCarTotal.setText("批发数量：" + UIUtils.getNumDecimal(count) + " 总金额：￥" + UIUtils.getAmtDecimal(Double.parseDouble(total[1])));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvShoppingCarTotal.setText("批发数量：" + UIUtils.getNumDecimal(0) + " 总金额：￥" + UIUtils.getAmtDecimal(0));
                }
            }
        }
    }

    /////////////////////////////////////////////////////////////////以下是处理最后一步的操作///////////////////////////////////////////////

    /**
     * 检查库存
     *
     * @param isSave
     */
    private void checkRepertory(boolean isSave) {
        // Sends every row, converted by ConversionBeanUtils, with the resolved store id and
        // stock-check mode. A zero retcode moves on to canStartSave; other codes show the server
        // message and stop.
        String bsid = getBsid();
        RetrofitApi.getApi().checkRepertoryPF(bsid, orderkccheckType,getCheckRepertoryJson()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<RootDataBean<CheckRepertoryBean>>() {
            @Override
            public void onSuccess(RootDataBean<CheckRepertoryBean> response) {
                if (response != null) {
                    if (response.getRetcode() == 0) {
                        CheckRepertoryBean bean = response.getData();
                        canStartSave(bsid, bean, isSave);
                    } else {
                        dismissCustomDialog();
                        ToastUtils.showMessage(response.getRetmsg());
                    }
                } else {
                    dismissCustomDialog();
                    ToastUtils.showMessage("服务器无响应");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                dismissCustomDialog();
                ToastUtils.showMessage("检查库存异常:" + t.toString());
            }
        });
    }

    /**
     * The server's own list of short rows blocks only a check, and only when the response itself
     * carries setting "3". A save, or a null bean, goes straight on to the add or update request.
     */
    private void canStartSave(String bsid, CheckRepertoryBean bean, boolean isSave) {
        if (bean != null) {
            List<CheckRepertoryBean.RetlistBean> retlist = bean.getRetlist();
            if (!isSave && retlist != null && retlist.size() > 0) {
                if ("3".equals(bean.getHtOverStockPerSale())) {
                    dismissCustomDialog();
                    ToastUtils.showMessage("存在负库存商品，不能操作");
                    return;
                }
            }
        }
        save(isSave, bsid);
    }

    /**
     * Builds the stock-check JSON from the current rows.
     */
    private String getCheckRepertoryJson() {
        List<CheckRepertoryBean.RetlistBean> list = ConversionBeanUtils.product2CheckRepertory(adapter.getList());
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * The mode decides between posting a new bill and updating billsBean. Values other than the
     * two constants send nothing.
     */
    private void save(boolean isSave, String bsid) {
        LogUtils.e("开始保存");
        if (click_type == NEW_ADD) {
            goAddBills(getBsid(), isSave);
        } else if (click_type == HAS_EXIST) {
            goUpdateBills(bsid, isSave);
        }
    }

    /**
     * Sends the bill and entry ids, store, client contact, salesman, total, line JSON from
     * getBillsOrder, and remark. A successful save announces the change, opens the main screen and
     * finishes. A successful check goes on to audit the same bill.
     */
    private void goUpdateBills(String bsid, boolean isSave) {
        double billAmt = getBillsAmt();
        RetrofitApi.getApi().updateNotCheckCustBills("" + billsBean.getBillid(), "" + billsBean.getId(), bsid, clientResultBean.getCustid(), clientResultBean.getName(), clientResultBean.getMobile(), clientResultBean.getLinkman(), clientResultBean.getAddress(), clientResultBean.getSalesmanid(), clientResultBean.getSalesmanname(), "" + billAmt, getBillsOrder(), etRemark.getText().toString().trim()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                String toast = isSave ? "保存失败" : "审核失败";
                SaveBillsRootBean saveBillsRootBean = ResponseBodyUtils.disposeResponseBody(response, SaveBillsRootBean.class, toast);
                // The response is written to the error log on every outcome, success included.
                WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,null,"prod-api/ZmSvr/pf/sell/update","》》》》" + new Gson().toJson(saveBillsRootBean),"更新订货单据");
                if (saveBillsRootBean != null) {
                    if (saveBillsRootBean.getRetcode() == 0) {
                        if (isSave) {
                            //保存成功  退出
                            dismissCustomDialog();
                            ToastUtils.showMessage("保存成功");
                            EventBus.getDefault().post(new WholeSaleEvent());
                            YunMainActivity.startActivity(WholeOrderActivity.this);
                            finish();
                        } else {
                            //审核
                            checkBills("" + billsBean.getBillid(), "" + billsBean.getBilltype(), billsBean, billAmt);
                        }
                    } else {
                        // Any failure also offers to upload the bill data, so the order is not
                        // lost.
                        showFailedBillsTips();
                        //保存失败
                        dismissCustomDialog();
                        ToastUtils.showMessage(saveBillsRootBean.getRetmsg());
                    }
                }else {
                    showFailedBillsTips();
                    //保存失败
                    dismissCustomDialog();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtils.d("保存时失败啦--->>>" + t.toString());
                WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,null,"prod-api/ZmSvr/pf/sell/update","》》》》"+t.toString(),"更新订货单据失败");
                showFailedBillsTips();
                dismissCustomDialog();
                ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
            }
        });
    }

    /**
     * Makes one SerialNoBean for every serial on every row, stamped with the current time. It also
     * replaces serialNoBeanList, which onStop then stores. Returns null when there are no rows or
     * no serials. Each row must have a non-null serial list.
     */
    private String getSerialList(){
        List<ProductResultBean> list = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if(list != null && list.size() > 0){
            for (ProductResultBean bean:list){
                if(bean.getSnitemsList().size() > 0){
                    for (SnitemsBean i: bean.getSnitemsList()){
                        SerialNoBean addSerial = new SerialNoBean(i.getSerialno(),bean.getSid(),bean.getSpid(),bean.getId(),i.getRemark(),TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyy_MM_dd_HH_mm_ss),bean.getProductid(),i.getPresentflag());
                        serialNoBeanList.add(addSerial);
                    }
                }
            }
            if(serialNoBeanList.size() > 0){
                return new Gson().toJson(serialNoBeanList);
            }
        }
        return null;
    }

    /**
     * Store id precedence: the selected store, then the bill's bsid, then the "store_bisd"
     * preference.
     */
    private String getBsid() {
        String bsid;
        if (selectStoreBean == null) {
            if (billsBean != null) {
                bsid = "" + billsBean.getBsid();
            } else {
                bsid = SharedPreferencesUtil.getString("store_bisd", "");
            }
        } else {
            bsid = "" + selectStoreBean.getId();
        }
        LogUtils.e("bsid----------->>>" + bsid);
        return bsid;
    }

    /**
     * 新增单据
     */
    private void goAddBills(String bsid,boolean isSave) {
        double billAmt = getBillsAmt();
        RetrofitApi.getApi().addNotCheckCustBills(bsid, clientResultBean.getCustid(), clientResultBean.getName(), clientResultBean.getMobile(), clientResultBean.getLinkman(), clientResultBean.getAddress(), clientResultBean.getSalesmanid(), clientResultBean.getSalesmanname(), "" + billAmt, getBillsOrder(), etRemark.getText().toString().trim()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                String toast = isSave ? "保存失败" : "审核失败";
                NewAddNotCheckBillsRootBean bean= ResponseBodyUtils.disposeResponseBody(response, NewAddNotCheckBillsRootBean.class, toast);
                WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,null,"prod-api/ZmSvr/cust/order/add","》》》》"+new Gson().toJson(bean),"新增订货单据");
                if (bean != null) {
                    if (bean.getRetcode() == 0) {
                        if(isSave){
                            //新增
                            dismissCustomDialog();
                            ToastUtils.showMessage("保存成功");
                            EventBus.getDefault().post(new WholeSaleEvent());
                            YunMainActivity.startActivity(WholeOrderActivity.this);
                            finish();
                        }else{
                            NewAddNotCheckBillsBean bills = bean.getData();
                            NotCheckBillsBean checkBillsBean = ConversionBeanUtils.getNotCheckBillsBean(bills);
                            checkBills("" + bills.getBillid(), "" + bills.getBilltype(), checkBillsBean, billAmt);
                        }
                    } else {
                        showFailedBillsTips();
                        //保存失败
                        dismissCustomDialog();
                        ToastUtils.showMessage(bean.getRetmsg());
                    }
                } else {
                    LogUtils.e("保存失败");
                    showFailedBillsTips();
                    //保存失败
                    dismissCustomDialog();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtils.d("获取bsid失败" + t.toString());
                WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,null,"prod-api/ZmSvr/cust/order/add","》》》》"+t.toString(),"新增订货单据");
                showFailedBillsTips();
                dismissCustomDialog();
                ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
            }
        });
    }

    /**
     * 审核
     */
    private void checkBills(String id, String billType, NotCheckBillsBean billsBean, double billAmt) {
        LogUtils.e("开始审核");
        billsBean.setSigntime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
        RetrofitApi.getApi().checkCustBills(id, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                CheckRootBean bean = ResponseBodyUtils.disposeResponseBody(response, CheckRootBean.class, "审核失败");
                if (bean != null) {
                    if (bean.getRetcode() == 0) {
                        //审核成功
                        billsBean.setSalename(clientResultBean.getSalesmanname());
                        billsBean.setSaleid(clientResultBean.getSalesmanid());
                        billsBean.setStorename(storeName);
                        billsBean.setSumZqqk(clientResultBean.getSumzqqk());//总欠款
                        canPrint(billsBean,billAmt);
                        String json = new Gson().toJson(getBillsProductList());
                        WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,null,"","=总金额--->>>" + billAmt + "--->>>" + json,"芯烨打印详情批发单据");
                        LogUtils.e("审核完成");
                    } else {
                        LogUtils.e("审核失败");
                        EventBus.getDefault().post(new WholeSaleEvent());
                        //审核失败
                        WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,null,"prod-api/ZmSvr/pf/sell/toExamine", id + "--->>>" + billType + "--->>>1",bean.getRetmsg()+"(WholeSaleActivityV2中checkBills方法)");
                        ToastUtils.showMessage(bean.getRetmsg());
                        dismissCustomDialog();
                    }
                } else {
                    LogUtils.e("审核失败");
                    EventBus.getDefault().post(new WholeSaleEvent());
                    //审核失败
                    WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,null,"prod-api/ZmSvr/pf/sell/toExamine", id + "--->>>" + billType + "--->>>1","后台返回数据为空(WholeSaleActivityV2中checkBills方法)");
                    dismissCustomDialog();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new WholeSaleEvent());
                LogUtils.d("审核时失败啦--->>>" + t.toString());
                WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,t,"prod-api/ZmSvr/pf/sell/toExamine", id + "--->>>" + billType + "--->>>1","审核单据");
                dismissCustomDialog();
                ToastUtils.showMessage("审核失败");
            }
        });
    }

    /**
     * 打印的拓展类
     *
     * @param billsBean
     * @param billAmt
     */
    private void canPrint(NotCheckBillsBean billsBean,double billAmt) {
        LogUtils.e("开始打印");
        String printer_address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        //打印机类型
        String printerState = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");

        String way = "";
        if (printerState.equals("蓝牙打印") || printerState.equals("接口打印")) {
            way = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else if (printerState.equals("网口打印")) {
            way = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else {
            way = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole_remote", "");
        }
        int printTypePrint = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(way)) {
            if ("自动打印".equals(way)) {
                //立即打印
                toPrintTicket(printer_address, printTypePrint, billsBean, billAmt);
            } else if ("询问提示".equals(way)) {
                //询问打印
                askPrint(printTypePrint, printer_address,billsBean , billAmt);
            } else {
                //不打印  去结算
                getSettlementInfo(billsBean);
            }
        } else {
            getSettlementInfo(billsBean);
        }
    }

    /**
     * 打印方法
     *
     * @param address
     * @param printTicketWay
     * @param billsBean
     * @param billAmt
     */
    private void toPrintTicket(String address, int printTicketWay, NotCheckBillsBean billsBean, double billAmt) {
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String printerstatet = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        int printerstate = 0;
        if (printerstatet.equals("蓝牙打印")) {
            printerstate = 0;
        } else if (printerstatet.equals("网口打印")) {
            printerstate = 1;
        } else if (printerstatet.equals("接口打印")){
            printerstate = 2;
        } else {
            printerstate = 3;
        }
        if (printerstate == 0 || printerstate == 1) {
            // printTicketWay 2 shows the set-up-printer message and goes straight to settlement
            // without printing.
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                getSettlementInfo(billsBean);
                return;
            } else if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                // With neither a Bluetooth address nor an IP address stored, nothing prints and
                // the user is asked to connect a printer. Settlement still follows.
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    //小票打印
                    String pagerPrint = "";
                    // The copy count, a numeric string defaulting to "1", comes from the local key
                    // for printerstate 0 and from the remote key otherwise. Some branches pass it
                    // in the print event, while others loop that many times.
                    if (printerstate == 0) {
                        pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                    } else {
                        pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    }
                    //纸张类型 1：58MM 小票  2:80MM 小票 4 110MM 小票
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (print_paper_type.equals("1")) {
                        List<byte[]> data58 = PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), billAmt + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, printTicketWay==7);
                        EventBus.getDefault().post(new PrintBillEvent(data58, Integer.parseInt(pagerPrint)));
                    } else if (print_paper_type.equals("4")) {
                        List<byte[]> data110 = PrintDataService.getWholeSalePrintPage110(billsBean, etRemark.getText().toString().trim(), billsBean.getBillno(), billAmt + "", billsBean.getSalename(), billsBean.getCustname(), (ArrayList) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), printTicketWay==7);
                        EventBus.getDefault().post(new PrintBillEvent(data110, Integer.parseInt(pagerPrint)));
                    } else {
                        List<byte[]> data80 = PrintDataService.getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), billAmt + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, printTicketWay == 7);
                        EventBus.getDefault().post(new PrintBillEvent(data80, Integer.parseInt(pagerPrint)));
                    }
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                }
                //去结算
                getSettlementInfo(billsBean);
            }  else if (printTicketWay == 10) {
                String pagerPrint = "";
                if(printerstate == 0){
                    pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole","1");
                }else{
                    pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote","1");
                }
                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type","1");
                if(print_paper_type.equals("1")){
                    List<byte[]> list = PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(),billsBean.getCreatetime(),billsBean.getBillno(), billAmt+"",billsBean.getSalename(), billsBean.getSaleMobile(),billsBean.getCustname(), (ArrayList)getBillsProductList(),true,billsBean.getCustadr(),billsBean.getCustlinkman(), billsBean.getCusttel(),storeName,false);
                    EventBus.getDefault().post(new MTuanPrintEvent(list,Integer.parseInt (pagerPrint)));
                }else if(print_paper_type.equals("4")){
                    List<byte[]> list = PrintDataService.getWholeSalePrintPage110 (billsBean, etRemark.getText().toString().trim(),billsBean.getBillno(), billAmt+"",billsBean.getSalename(),billsBean.getCustname(),(ArrayList)getBillsProductList(),true,billsBean.getCustadr(),billsBean.getCustlinkman(), billsBean.getCusttel(), printTicketWay==7);
                    EventBus.getDefault().post(new MTuanPrintEvent(list,Integer.parseInt (pagerPrint)));
                }else{
                    String json = new Gson().toJson(getBillsProductList());
                    WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,null,"prod-api/ZmSvr/pf/sell/toExamine",billAmt + "=总金额--->>>" + json + "--->>>1","芯烨打印批发单据");
                    List<byte[]> list = PrintDataService.getWholeSalePrintPage80( billsBean, etRemark.getText().toString().trim(),billsBean.getCreatetime(),billsBean.getBillno(), billAmt+"",billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList)getBillsProductList(),true,billsBean.getCustadr(),billsBean.getCustlinkman(), billsBean.getCusttel(), storeName,false);
                    EventBus.getDefault().post(new MTuanPrintEvent(list,Integer.parseInt (pagerPrint)));
                }
                EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                getSettlementInfo(billsBean);
            } else if(printTicketWay == 9){
                String pagerPrint = "";
                if("蓝牙打印".equals(printerstatet)){
                    pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole","1");
                }else{
                    pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote","1");
                }
                //纸张类型 1：58MM 小票  2:80MM 小票 4 110MM 小票
                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type","1");
                // This branch prints the copies one by one in a loop. It chooses its copy count by
                // comparing the printer type string instead of printerstate, which gives the same
                // key for the two types that reach here.
                for(int i=0;i<Integer.parseInt (pagerPrint);i++){
                    if(print_paper_type.equals("1")){
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(),billsBean.getCreatetime(), billsBean.getBillno(), billAmt+"", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList)getBillsProductList(),true,billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName,printTicketWay==7);
                    }else if(print_paper_type.equals("4")){
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getWholeSalePrintPage110 ( billsBean, etRemark.getText().toString().trim(),billsBean.getBillno(), billAmt+"",billsBean.getSalename(),billsBean.getCustname(),(ArrayList)getBillsProductList(),true,billsBean.getCustadr(),billsBean.getCustlinkman(), billsBean.getCusttel(),printTicketWay==7);
                    } else{
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim(),billsBean.getCreatetime(), billsBean.getBillno(), billAmt+"", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList)getBillsProductList(),true,billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName,printTicketWay==7);
                    }
                }
                EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                //去结算
                getSettlementInfo(billsBean);
            }else if (printTicketWay == 4) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    //循环发送
                    String pagerPrint = "";
                    if (printerstate == 0) {
                        pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                    } else {
                        pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                    }
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List<byte[]> list;
                    if (print_paper_type.equals("1")) {
                        list = PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), billAmt + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false);
                    } else if(print_paper_type.equals("4")) {
                        list = PrintDataService.getWholeSalePrintPage110 (billsBean, etRemark.getText().toString().trim(),billsBean.getBillno(), billAmt+"",billsBean.getSalename(),billsBean.getCustname(),(ArrayList)getBillsProductList(),true,billsBean.getCustadr(),billsBean.getCustlinkman(), billsBean.getCusttel(),printTicketWay==7);
                    } else {
                        String json = new Gson().toJson(getBillsProductList());
                        WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,null,"prod-api/ZmSvr/pf/sell/toExamine",billAmt + "=总金额--->>>" + json + "--->>>1","芯烨打印批发单据");
                        list = PrintDataService.getWholeSalePrintPage80(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), billAmt + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false);
                    }
                    EventBus.getDefault().post(new XyprintEvent(list, Integer.parseInt(pagerPrint)));
                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));

                }
                //去结算
                getSettlementInfo(billsBean);
            } else if(printTicketWay == 3){
                if(TextUtils.isEmpty(address) && TextUtils.isEmpty(ipAddress)){
                    ToastUtils.showMessage("请先连接打印机");
                }else{
                    //GT打印
                    String pagerPrint = "";
                    if(printerstate == 0){
                        pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole","1");
                    }else{
                        pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote","1");
                    }
                    GprintEvent gprintEvent = new GprintEvent(getBillsProductList(), billAmt+"",billsBean,true,Integer.parseInt (pagerPrint),2,null,etRemark.getText().toString().trim(),
                            null,false,null,
                            "","","",billsBean.getCreatetime());
                    EventBus.getDefault().post(gprintEvent);

                    EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));

                }
                //去结算
                getSettlementInfo(billsBean);
            }else {
                //蓝牙
                String pagerPrint = "";
                if (printerstate == 0) {
                    pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                } else {
                    pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");
                }
                for (int i = 0; i < Integer.parseInt(pagerPrint); i++) {
                    PrintSmallTicketUtils.printWholeSaleTicket(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), billAmt + "", billsBean.getCustname(), billsBean.getSalename(), billsBean.getSaleMobile(), (ArrayList) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName);
                }

                EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));

                //去结算
                getSettlementInfo(billsBean);
            }
        } else if (printerstate == 2) {
            //接口打印
            if (printTicketWay == 8) {
                String pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                for (int i = 0; i < Integer.parseInt(pagerPrint); i++) {
                    ZQPrintDev.printWholeSaleTicket(billsBean, etRemark.getText().toString().trim(), billsBean.getBillno(), billAmt + "", billsBean.getCustname(), billsBean.getSalename(), billsBean.getSaleMobile(), (ArrayList) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName);
                }
                EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                //去结算
                getSettlementInfo(billsBean);
            } else if (printTicketWay == 11) {
                String pagerPrint = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                for (int i = 0; i < Integer.parseInt(pagerPrint); i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getWholeSalePrintPage58(billsBean, etRemark.getText().toString().trim(), billsBean.getCreatetime(), billsBean.getBillno(), billAmt + "", billsBean.getSalename(), billsBean.getSaleMobile(), billsBean.getCustname(), (ArrayList) getBillsProductList(), true, billsBean.getCustadr(), billsBean.getCustlinkman(), billsBean.getCusttel(), storeName, false));
                }
                EventBus.getDefault().post(new PrintRecordEvent(billsBean.getBillid()));
                //去结算
                getSettlementInfo(billsBean);
            } else {
                //去结算
                getSettlementInfo(billsBean);
            }
        } else {
            //云打印
            YingMeiYunHttp.appPrintWholeSaleorder("4", billsBean.getBillid(), this);
            //去结算
            getSettlementInfo(billsBean);
        }
    }

    /**
     * 询问是否打印弹框
     *
     * @param printerState
     * @param address
     * @param data
     */
    private void askPrint(final int printerState, final String address, final NotCheckBillsBean data, final double totalPrice) {
        // Its printerState argument is forwarded as the printTicketWay of toPrintTicket. Declining
        // goes straight to settlement, so both buttons continue the flow.
        new DeleteDialog(this, "是否打印销售单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                //自动打印
                toPrintTicket(address, printerState, data, totalPrice);
            }

            @Override
            public void cancel() {
                //询问直接去结算
                getSettlementInfo(data);
            }
        }).show();
    }

    /**
     * 获取结算信息
     */
    private void getSettlementInfo(NotCheckBillsBean billsBean) {
        // Settlement prompting happens only when "OrderSignOpenCustormSetWindowFlag" is "1", and
        // needs two permissions in turn. A denial goes to the main screen; a failed lookup stops
        // with a message.
        String orderSignOpenCustormSetWindowFlag = (String) SharedPreferencesUtils.get("OrderSignOpenCustormSetWindowFlag", "");
        if ("1".equals(orderSignOpenCustormSetWindowFlag)) {
            //1 开启
            AuthPermissionsUtils.getAuthPermissionV2(this, "040409", new SureCancelCallBack<String>() {
                @Override
                public void sure(String result) {
                    if ("0".equals(result)) {
                        //有权限
                        AuthPermissionsUtils.getAuthPermissionV2(WholeOrderActivity.this, "0803", new SureCancelCallBack<String>() {
                            @Override
                            public void sure(String result) {
                                if ("0".equals(result)) {
                                    String shopCustPayType = (String) SharedPreferencesUtils.get("shopcustpaytype", "");
                                    // For non-head stores, pay type "1" never settles here, and
                                    // type "2" settles only when the chosen store is the logged-in
                                    // store or none was chosen. Head stores always settle.
                                    if (!ToolsUtils.isHeadStore() && shopCustPayType.equals("1")) {
                                        toMain();
                                    } else if (!ToolsUtils.isHeadStore() && shopCustPayType.equals("2")) {
                                        String storeId = (String) SharedPreferencesUtils.get("store_id", "");
                                        if (selectStoreBean != null && !storeId.equals(selectStoreBean.getId() + "")) {
                                            toMain();
                                        } else {
                                            toSettle(billsBean);
                                        }
                                    } else {
                                        toSettle(billsBean);
                                    }
                                } else if ("1".equals(result)) {
                                    //无权限
                                    toMain();
                                } else {
                                    //失败
                                    dismissCustomDialog();
                                    ToastUtils.showMessage("获取权限失败，无法结算");
                                }
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    } else if ("1".equals(result)) {
                        //无权限
                        toMain();
                    } else {
                        //失败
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
     * 去结算
     */
    private void toSettle(NotCheckBillsBean billsBean) {
        // By the time this runs the audit has already succeeded, so even a failed settlement
        // lookup reports success. A nonzero prepaid amount opens the settlement screen with the
        // rows passed through a static setter. Otherwise the user returns to the main screen.
        RetrofitApi.getApi().getCheckCustSettlementBillsInfo(billsBean.getBillid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<SettlementBillsRootBean>() {
            @Override
            public void onSuccess(SettlementBillsRootBean settlementBillsRootBean) {
                ToastUtils.showMessage("审核成功");
                dismissCustomDialog();
                if (settlementBillsRootBean != null) {
                    SettlementBillsBean data = settlementBillsRootBean.getData();
                    if (data != null && data.getPrepayamt() != 0) {
                        //去结算
                        WholeSaleCheckSettlementActivity.setProductListData(adapter.getList());
                        WholeSaleCheckSettlementActivity.startActivity(WholeOrderActivity.this, billsBean, "", data, false, "1");
                        finish();
                    } else {
                        EventBus.getDefault().post(new WholeSaleEvent());
                        YunMainActivity.startActivity(WholeOrderActivity.this);
                    }
                } else {
                    EventBus.getDefault().post(new WholeSaleEvent());
                    YunMainActivity.startActivity(WholeOrderActivity.this);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new WholeSaleEvent());
                WriteErrorLogUtils.writeErrorLog(WholeOrderActivity.this,t,"prod-api/ZmSvr/pf/sell/findSettlement", billsBean.getCustid() + "--->>>" + billsBean.getBillid() + "--->>>" + billsBean.getBilltype(),"审核单据(WholeSaleActivityV2中toSettle方法)");
                dismissCustomDialog();
                ToastUtils.showMessage("审核成功");
                YunMainActivity.startActivity(WholeOrderActivity.this);
                LogUtils.d("WholeSaleActivityV2获取账单信息失败--->>>" + t.toString());
            }
        });
    }

    /**
     * 获取单据商品明细所有的商品
     *
     * @return
     */
    private String getBillsOrder() {
        // Rewrites each row in place before serializing. The amount becomes price × qty. The
        // discount rate becomes price ÷ client discount price × 100; for example 8 against 10
        // gives 80. A zero price gives amount 0 and rate "100". Rows also get an empty remark if
        // they had none, a cost price, a gift quantity defaulting to "0", and a sequence number
        // starting at 1.
        if(adapter==null){
          return "";
        }
        List<ProductResultBean> list = adapter.getList();
        int index = 1;
        for (int i = 0; i < list.size(); i++) {
            ProductResultBean bean = list.get(i);
            if (Double.parseDouble(bean.getPrice()) == 0) { //售价
                bean.setAmt(0);//实际金额（应用金额）
                bean.setRate("100");//折扣
            } else {
                bean.setAmt(Double.parseDouble(bean.getPrice()) * bean.getQty());
                double kong = Double.parseDouble(bean.getPrice()) / (UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount())) * 100;
                bean.setRate(UIUtils.getEndPrice(kong) + "");
            }
            if(TextUtils.isEmpty(bean.getRemark())){
                bean.setRemark("");//备注
            }
            bean.setCostprice(UIUtils.getEndPrice(UIUtils.getPrice(bean,clientResultBean)));//成本金额
            bean.setPresentqty(getPresent(bean.getPresentqty()));//赠送商品
            bean.setIsort(index);//行序
            index++;
        }
        return new Gson().toJson(list);
    }

    /**
     * 获取赠送数量
     */
    private String getPresent(String ss){
            // A blank gift quantity becomes "0", so the server always receives a number.
            if(StringUtils.isNotBlank(ss)){
                return ss;
            }
            return "0";
    }

    /**
     * 获取单据商品明细所有的商品
     *
     * @return
     */
    private List<ProductResultBean> getBillsProductList() {
        // Computes amount and rate the same way as getBillsOrder, on the same row objects. Unlike
        // getBillsOrder, it overwrites every row's remark with the bill remark, so the printed
        // lines carry the bill note.
        List<ProductResultBean> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            ProductResultBean bean = list.get(i);
            if (Double.parseDouble(bean.getPrice()) == 0) { //售价
                bean.setAmt(0);//实际金额（应用金额）
                bean.setRate("100");//折扣
            } else {
                bean.setAmt(Double.parseDouble(bean.getPrice()) * bean.getQty());
                double kong = Double.parseDouble(bean.getPrice()) / (UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount())) * 100;
                bean.setRate(UIUtils.getEndPrice(kong) + "");
            }
            bean.setRemark(etRemark.getText().toString().trim());//备注
            bean.setCostprice(UIUtils.getEndPrice(UIUtils.getPrice(bean,clientResultBean)));//成本金额
            if(StringUtils.isBlank(bean.getPresentqty())){
                bean.setPresentqty("0");
            }
        }
        return list;
    }

    /**
     * 获取单据总金额
     *
     * @return
     */
    private double getBillsAmt() {
        // Reuses the totals helper from the bottom bar and takes element 1, the amount. Without an
        // adapter or a usable result the total is 0.
        if(adapter==null){
            return 0.0;
        }
        List<ProductResultBean> productResultBeans = adapter.getList();
        String[] total = UIUtils.getPurchasePutRepertoryBottomTotal(productResultBeans);
        if (total != null && total.length >= 2) {
            return Double.parseDouble(total[1]);
        }
        return 0;
    }

    /**
     * Reports the audit as successful, closes the progress dialog, tells other screens to refresh,
     * and opens the main screen.
     */
    private void toMain() {
        ToastUtils.showMessage("审核成功");
        dismissCustomDialog();
        EventBus.getDefault().post(new WholeSaleEvent());
        YunMainActivity.startActivity(WholeOrderActivity.this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A gun scanner ends its code with Enter: the scan field text is taken, cleared and looked
        // up. F2 does the same with a 500 ms repeat guard, and its key-up only clears the field.
        // These keys are consumed; other keys may start a scan through OBMConnect and then pass
        // on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String scanResult = etScan.getText().toString().trim();
            etScan.setText("");
            if (!TextUtils.isEmpty(scanResult)) {
                getProductFromAll(scanResult, true);
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String scanResult = etScan.getText().toString().trim();
                etScan.setText("");
                if (!TextUtils.isEmpty(scanResult)) {
                    getProductFromAll(scanResult, true);
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        }
        else if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);               //友盟提交数据 开始统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);                //友盟提交数据 结束统计
    }

    @Override
    protected void onStop() {
        // Serial selections are written to preferences each time the screen stops and removed
        // again in finish.
        super.onStop();
        //序列号数据保存到本地
        SharedPreferencesUtils.remove(WholeOrderActivity.this, "SerialNumber");
        if (getSerialList() != null)
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);

    }

    @Override
    public void finish() {
        super.finish();
        //清除本地保存的序列号数据
        SharedPreferencesUtils.remove(WholeOrderActivity.this, "SerialNumber");
    }

    /**
     * Duplicate-handling mode, with "0" asking each time, "1" accumulating, "2" overwriting and
     * "3" appending. initViews loads it and handlerSelectProductResult reads it.
     */
    private String tipsType;


    /**
     * Receives codes from the OBMConnect scanner as strings in msg.obj. A non-blank code plays the
     * scan sound and is looked up like any other scan.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String scanResult = (String) msg.obj;
            if (StringUtils.isNotBlank(scanResult)) {
                OBMConnect.playVioce(WholeOrderActivity.this);
                getProductFromAll(scanResult, true);
            }
            return false;
        }
    });



    /**
     * 保存单据未上传
     */
    private void showFailedBillsTips() {
        // Offered after every failed add or update, so the bill data can be uploaded for recovery.
        // Choosing upload runs uploadFailedBills2Ftp; dismissing does nothing.
        new DeleteDialog(mContext, "保存单据失败，为避免业务数据丢失\n建议立即上传业务数据！", "立即上传", "", new SureCancelCallBack<Void>() {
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
     * The bill JSON is built on the main thread first because it reads the remark view. The IO
     * steps then write it to a log file, zip the log folder to a timestamped archive named with
     * the account and store, and upload it. Only an upload result of "1" gives back the archive
     * path.
     */
    private void uploadFailedBills2Ftp() {
        if (!FileUtils.isSdcardExist()) {
            ToastUtils.showMessage("手机内部存储异常");
            return;
        }
        showCustomDialog("上传中...");
        String path = FileUtils.getPath();
        String jsonMap = getBillsJsonMap();
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            saveFailedJson(jsonMap, path);
            emitter.onNext(true);
            emitter.onComplete();
        }).map(aBoolean -> {
            String saveFilePath = Environment.getExternalStorageDirectory() + "/";
            String saveFileName = DateUtils.getTimeStamp("yyyyMMddHHmmssSSS") + "_ANDROID_" + SpHelpUtils.getCurrentAccountNumber() + SpHelpUtils.getCurrentStoreSid() + ".zip";
            ZipUtils.zipFolder(path + "/", saveFilePath + saveFileName);
            String ret = FTPUploadUtils.ftpUpload("backup.example", "15671", "FTP_USER", "FTP_PASSWORD", saveFilePath, saveFileName, false);
            if ("1".equals(ret)) {
                return saveFilePath + saveFileName;
            }
            // A successful upload returns a non-blank path, and deleteErrorLog then removes the
            // log folder and the archive and returns true. A blank path keeps the files and
            // reports failure.
            return "";
        }).map(path1 -> deleteErrorLog(path1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new YunObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                ToastUtils.showMessage(response != null && response ? "请联系服务商获取您上传的备份数据!" : "上传失败");
                dismissCustomDialog();
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showMessage("上传失败");
                dismissCustomDialog();
            }
        });
    }

    /**
     * Returns false, deleting nothing, when the path is blank. Otherwise it removes the whole log
     * folder and the archive file.
     */
    private Boolean deleteErrorLog(String path) {
        if (StringUtils.isBlank(path)) {
            return false;
        }
        FileUtils.delFolder(FileUtils.getPath() + "/");
        FileUtils.delFile(path);
        return true;
    }

    /**
     * 保存失败数据到本地
     *
     * @param jsonMap
     * @param path
     */
    private void saveFailedJson(String jsonMap, String path) {
        // The file name combines a formatted timestamp with the millisecond clock, so two saves
        // within the same second still get different names. Write errors are only printed, and the
        // later zip step simply finds fewer files.
        FileUtils.createDirFile2(path);
        String time = "bills__";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        String nowTime = format.format(new Date());
        time = time + nowTime + "_" + currentTimeMillis + ".log";
        File file = new File(path + "/" + time);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(path + "/" + time);
            fos.write(jsonMap.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getBillsJsonMap() {
        // Builds a labelled summary of the bill for the upload: type, line JSON, new or edit
        // marker, client, salesman, remark, total, store id and bill id. getBillsOrder rewrites
        // row fields in place as it runs. HashMap gives the JSON keys no fixed order.
        Map<String, String> map = new HashMap<>();
        map.put("业务类型", "批发销售");
        map.put("商品明细", getBillsOrder());
        map.put((click_type == NEW_ADD ? "新增" : "修改"), "------");
        map.put("客户名称", clientResultBean.getName());
        map.put("业务员", clientResultBean.getSalesmanname());
        map.put("备注", etRemark.getText().toString().trim());
        map.put("单据金额", "" + getBillsAmt());
        map.put("门店bsid", getBsid());
        map.put("billid", (billsBean == null ? "新增没有单据id" : ("" + billsBean.getId())));
        return new Gson().toJson(map);
    }
}
