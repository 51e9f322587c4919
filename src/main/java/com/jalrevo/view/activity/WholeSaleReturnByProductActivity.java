/*
 * Builds and submits a wholesale return bill for one customer, either as a new bill (ADD) or by
 * editing an unaudited one (UPDATE). In UPDATE mode the local store list is loaded first so the
 * store name resolves, and then the bill's lines are fetched from the server. Products arrive from
 * the picker, camera or gun scans, the colour-size screen and the serial-number screen; scans,
 * picker results and colour-size events go through handlerSelectProductResult, which merges rows
 * by cscodeflag according to tipsType and refreshes the totals bar. Saving or auditing runs a
 * fixed chain: confirm dialog, permission check, row validation, salesman check, then the add or
 * update request. An audit then adds the audit call, optional printing and an optional settlement
 * screen. Shared fields such as clientResultBean, store_id, index and isScanTo carry state between
 * these asynchronous callbacks, so each step reads values that an earlier step set.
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
import com.jalrevo.db.StoreDaoHelper;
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
import com.jalrevo.module.NotCheckBillsRootBean;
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
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.dialog.ChangeProductCountDialog;
import com.jalrevo.util.AuthPermissionsUtils;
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
 * 批发退货
 */
public class WholeSaleReturnByProductActivity extends YunBaseActivity implements WholeSaleV2Adapter.OnProductCountChangeListener {
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.tv_client)
    TextView tvClient;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;
    @BindView(R.id.tvInprice)
    TextView tvInprice;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.rvApplyProduct)
    RecyclerView rvApplyProduct;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.etScan)
    EditText etScan;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    View viewScan;
    /**
     * Owns the rows of the bill. Totals, merges, validation, the serial list and the request JSON
     * are all read back through adapter.getList(), and initRecycler registers this activity as the
     * adapter's count, package and batch listener.
     */
    private WholeSaleV2Adapter adapter;
    private LinearLayoutManager manager;
    public static final String TAG = "WholeSaleReturnByProductActivity";
    public static final String GROCERS_BEAN = "grocers_bean";
    public static final String SELECT_STORE_BEAN = "select_store_bean";
    public static final String TYPE = "type";
    public static final String BILL_BEAN = "bill_bean";
    /**
     * Customer the bill is for. It comes from the intent and is replaced by the client picker or
     * by the info block of a loaded bill. Its discount, price type and salesman fields feed
     * pricing and the save request. initViews dereferences it, so the screen expects it to be
     * non-null at start.
     */
    private SelectClientResultBean clientResultBean;
    private String storeName;
    /**
     * 修改已有单据
     */
    public static final int UPDATE = 1;
    /**
     * 新开单
     */
    public static final int ADD = 0;
    /**
     * ADD (0) creates a new bill through addNotCheckBills, and any other value edits billsBean
     * through updateNotCheckBills. It also picks the permission code in canSave and decides in
     * onCreate whether the store list is loaded first.
     */
    private int type = ADD;
    private boolean requesting = false;
    /**
     * Request codes for startActivityForResult. Each onActivityResult branch tests a request code
     * together with the result code of the called screen, so both must agree for a result to be
     * applied.
     */
    public static final int SELECT_PRODUCT_REQUEST_CODE = 0;
    public static final int SELECT_CLIENT_REQUEST_CODE = 1;
    public static final int SELECT_CLERK_REQUEST_CODE = 2;
    public static final int EDIT_PRODUCT_REQUEST_CODE = 3;
    private static final int SCAN_PRODUCT_REQUEST_CODE = 0x4;
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 0x5;
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 0x6;
    public static final int SELECT_STORE_REQUEST_CODE = 0x7;
    private static final int PACKAGE_PRODUCT_REQUEST_CODE = 0x8;
    private static final int SELECT_ORDER_REQUEST_CODE = 0x9;
    private static final int SELECT_INDEX_REQUEST_CODE = 0xa;
    /**
     * Store picked on the start screen or through clickStore. When it is set, its id takes
     * precedence over the bill's bsid and the stored default in getBsid.
     */
    private StoreListResultBean selectStoreBean;
    private boolean netUseful = false;
    private ClerkBean clerkBean;
    /**
     * Scroll target when a single product is merged. isHasExist leaves it at the position of the
     * first existing row that matches an incoming cscodeflag. When nothing matches it equals the
     * old row count, which is the position of the newly appended row.
     */
    private int index = 0;
    /**
     * Row that a package-unit replacement overwrites. requestPackage resets it to 0, and
     * executePackageResult sets it to the tapped row only when alternative packages exist.
     */
    private int packageIndex = 0;
    /**
     * Row whose batch number and production date are being edited. It is set in requestIndex and
     * read when InputBatchActivity returns.
     */
    private int batchIndex;
    /**
     * True when the last handled selection held exactly one product. This makes addOrPlace scroll
     * to index instead of to the end of the list.
     */
    private boolean selectOneFlag = false;
    /**
     * Scan source setting, read once in initViews. The camera value keeps camera-only input; any
     * other value shows the gun input field.
     */
    private String gunScanType;
    /**
     * Duplicate-handling mode read in initViews. "0" asks the user, "3" appends without merging,
     * "1" accumulates quantities, and any other value overwrites the quantities of matching rows.
     */
    private String tipsType;
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    /**
     * Chooses how a serial-number screen result is applied. True merges the returned rows as a new
     * selection (the scan path); false replaces the whole list (the quantity-edit path).
     */
    private boolean isScanTo = false;
    /**
     * Rebuilt on every getSerialList call. onStop persists it under "SerialNumber", and finish
     * removes that entry.
     */
    List<SerialNoBean> serialNoBeanList;
    /**
     * Store id string passed to the clerk, product and serial screens. It is set from the selected
     * store or from the bill's bsid.
     */
    private String store_id;
    /**
     * Unaudited bill being edited in UPDATE mode; it is null for new bills. When it is null,
     * getBsid and getBillsJsonMap fall back to other values.
     */
    private NotCheckBillsBean billsBean;
    /**
     * Bill type code and short name, passed unchanged to SerialNumProDetailsActivity.
     */
    private int billtype = 2;
    private String billtypename = "pf";
    /**
     * Local store rows loaded by getStoreList. getStoreName matches their tempId against the
     * bill's bsid and yields an empty name when the list is null or has no match.
     */
    private List<StoreBean> storeList;

    /**
     * Launches the screen with the customer, the mode, an optional bill and an optional store as
     * Serializable extras. initIntentData reads them back with the same keys.
     */
    public static void startActivity(YunBaseActivity activity, SelectClientResultBean clientResultBean, int type, NotCheckBillsBean billsBean, StoreListResultBean selectStoreBean) {
        Intent intent = new Intent(activity, WholeSaleReturnByProductActivity.class);
        intent.putExtra(GROCERS_BEAN, clientResultBean);
        intent.putExtra(TYPE, type);
        intent.putExtra(BILL_BEAN, billsBean);
        intent.putExtra(SELECT_STORE_BEAN, selectStoreBean);
        activity.startActivity(intent);
    }

    /**
     * In edit mode the local store list must load before initData, because setBasicInfo inside
     * initViews resolves the store name from it. New bills skip that query.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_put_repertory);
        ButterKnife.bind(this);
        initIntentData();
        if (type != ADD) {
            //修改相关查询门店信息表
            getStoreList();
        } else {
            initData();
        }
    }

    /**
     * Reads all StoreBean rows on the io scheduler and continues on the main thread. initData runs
     * on both success and failure, so a failed query only leaves the store name empty. Binding to
     * DESTROY disposes the subscription when the activity is destroyed.
     */
    private void getStoreList() {
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) emitter -> {
            emitter.onNext(StoreDaoHelper.queryAll());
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
                        initData();
                    }
                });
    }

    /**
     * Order matters here. initViews may start the bill-detail request, whose main-thread callback
     * fills the adapter that initRecycler creates next. EventBus registration comes last, so
     * colour-size events only arrive once the adapter exists.
     */
    private void initData() {
        initViews();
        initRecycler();
        registerEvent();
    }

    /**
     * Paired with unregister in onDestroy. In edit mode, registration waits until the store query
     * has returned.
     */
    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Receives colour-size selections on the main thread with priority 100. A CloseColorSizeEvent
     * with rows is merged only when the adapter exists. A WholeCloseColorSizeEvent is used only
     * when its type is 3, the value that setOneProduct passes to WholeProductColorSizeActivity.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent event = (CloseColorSizeEvent) baseEvent;
            List<ProductResultBean> goodsSelectedList = event.getList();
            if (goodsSelectedList != null && goodsSelectedList.size() > 0 && adapter != null) {
                handlerSelectProductResult(goodsSelectedList, event.getAdd());
            }
        } else if (baseEvent instanceof WholeCloseColorSizeEvent) {
            WholeCloseColorSizeEvent wholeCloseColorSizeEvent = (WholeCloseColorSizeEvent) baseEvent;
            if (wholeCloseColorSizeEvent.getType() == 3) {//退货
                List<ProductResultBean> goodsSelectedList = wholeCloseColorSizeEvent.getList();
                if (goodsSelectedList != null && goodsSelectedList.size() > 0) {
                    // Rows left at quantity 0 are removed before merging, so untouched colour or
                    // size cells add nothing. If every row is zero, no merge happens.
                    Iterator<ProductResultBean> iterator = goodsSelectedList.iterator();
                    while (iterator.hasNext()) {
                        ProductResultBean goodsSelected = iterator.next();
                        if (goodsSelected.getQty() == 0) {
                            iterator.remove();
                        }
                    }
                }
                if (goodsSelectedList != null && goodsSelectedList.size() > 0) {
                    handlerSelectProductResult(goodsSelectedList, true);
                }
            }
        }
    }

    /**
     * Resolves the store id for requests in this order: the selected store, then the edited bill's
     * bsid, then the stored "store_bisd" preference (empty if absent). Example: with no selected
     * store and a bill whose bsid is 12, it returns "12".
     */
    private String getBsid() {
        String bsid;
        if (selectStoreBean == null) {
            if (billsBean != null) {
                bsid = billsBean.getBsid() + "";
            } else {
                bsid = SharedPreferencesUtil.getString("store_bisd", "");
            }
        } else {
            bsid = selectStoreBean.getId() + "";
        }
        LogUtils.e("bsid----------->>>" + bsid);
        return bsid;
    }

    /**
     * 处理从列表选择商品后 回填到首页
     *
     * @param isAdd true 代表直接新增 false 代表覆盖修改后的
     */
    //商品数据列表
    private void handlerSelectProductResult(List<ProductResultBean> resultBeanList, boolean isAdd) {
        // Merges a batch of picked products into the list. It records whether exactly one product
        // arrived and resets index, then handles duplicates according to tipsType. "0" asks
        // through a picker only when some row already shares a cscodeflag, "3" always appends, and
        // other values go straight to addOrPlace. The totals bar is refreshed at the end, and
        // again inside the picker callback because that choice completes later.
        selectOneFlag = (resultBeanList.size() == 1) ? true : false;
        index = 0;
        List<ProductResultBean> productResultBeanList = adapter.getList();
        if ("0".equals(tipsType)) {//智能提示
            boolean isExist = isHasExist(resultBeanList, productResultBeanList);
            if (isExist) {
                List<String> list = new ArrayList<>();//定义一个数组
                list.add("累加");
                list.add("覆盖原有数量");
                list.add("不累加不覆盖");
                // The picker cannot be dismissed by tapping outside, so the user must choose an
                // option. "不累加不覆盖" appends the incoming rows as new lines, while the other two
                // options merge through addOrPlace with accumulate set to true or false.
                OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(WholeSaleReturnByProductActivity.this, (options1, option2, options3, v1) -> {
                    String tx = list.get(options1);
                    if ("不累加不覆盖".equals(tx)) {
                        adapter.insertProduct(resultBeanList);
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        adapter.setSwipePosition(adapter.getList().size() - 1);
                        setBottomInfo(adapter.getList());
                        return;
                    }
                    addOrPlace(resultBeanList, "累加".equals(tx), productResultBeanList);
                    setBottomInfo(adapter.getList());
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                mOptionsPickerView.setPicker(list);//添加数据源
                mOptionsPickerView.show();
            } else {
                // No duplicates found: append the rows and scroll to and highlight the new last
                // row.
                adapter.insertProduct(resultBeanList);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
        } else if ("3".equals(tipsType)) {//不提示直接追加
            //直接追加不合并不提示
            adapter.insertProduct(resultBeanList);
            // Append mode never merges, so the same product can appear on several lines; the view
            // jumps to the last one.
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        } else {
            // Called here for its side effect of setting index to the first matching row, which
            // addOrPlace uses when one product was selected. The return value is not needed
            // because addOrPlace merges or appends in either case.
            isHasExist(resultBeanList, productResultBeanList);//1：提示，累加 2：提示，覆盖
            addOrPlace(resultBeanList, "1".equals(tipsType), productResultBeanList);
        }
        setBottomInfo(adapter.getList());
    }

    /**
     * Returns true if any incoming row shares a cscodeflag with an existing row. It advances index
     * once for each existing row it passes before the first match. Example: existing rows A, B, C
     * with incoming C gives true with index 2; incoming D gives false with index 3. A null or
     * empty existing list returns false and leaves index unchanged.
     */
    private boolean isHasExist(List<ProductResultBean> resultBeanList, List<ProductResultBean> productResultBeanList) {
        boolean hasExists = false;
        if (productResultBeanList != null && productResultBeanList.size() > 0) {
            for (ProductResultBean product : productResultBeanList) {
                if (hasExists) {
                    break;
                }
                for (ProductResultBean resultBean : resultBeanList) {
                    if (resultBean.getCscodeflag().equals(product.getCscodeflag())) {
                        hasExists = true;
                        break;
                    }
                }
                if (!hasExists)
                    index++;
            }
        }
        return hasExists;

    }

    /**
     * Merges incoming rows into existing ones by cscodeflag. Each existing row consumes at most
     * one matching incoming row, whose quantity is either added (needAdd) or replaces the old
     * quantity. Matched incoming rows are removed from the caller's list and whatever remains is
     * appended. Example: existing A qty 2 with incoming A qty 3 and B qty 1 gives A 5 plus a new
     * row B when accumulating, or A 3 plus B when overwriting.
     */
    private void addOrPlace(List<ProductResultBean> resultBeanList, boolean needAdd, List<ProductResultBean> productResultBeanList) {
        if (productResultBeanList != null && productResultBeanList.size() > 0) {
            for (ProductResultBean productResultBean : productResultBeanList) {
                Iterator<ProductResultBean> iterator = resultBeanList.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean resultBean = iterator.next();
                    if (resultBean.getCscodeflag().equals(productResultBean.getCscodeflag())) {
                        if (needAdd) {
                            // Serial-tracked products (snflag 1 with the "SNGFLAG" preference set
                            // to "1") also merge their gift quantities as doubles and concatenate
                            // both serial lists into a fresh list.
                            if (resultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                List<SnitemsBean> snitemsBeanList = new ArrayList<>();
                                productResultBean.setQty(productResultBean.getQty() + resultBean.getQty());
                                productResultBean.setPresentqty((CalcUtils.add(Double.parseDouble(productResultBean.getPresentqty()), Double.parseDouble(resultBean.getPresentqty()))) + "");//赠送数量累加
                                snitemsBeanList.addAll(productResultBean.getSnitemsList());
                                snitemsBeanList.addAll(resultBean.getSnitemsList());
                                productResultBean.setSnitemsList(snitemsBeanList);
                            } else {
                                productResultBean.setQty(productResultBean.getQty() + resultBean.getQty());
                            }
                        } else {
                            // When overwriting, a serial-tracked row takes over the incoming gift
                            // quantity and serial list as well as the quantity.
                            if (resultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                productResultBean.setQty(resultBean.getQty());
                                productResultBean.setPresentqty(resultBean.getPresentqty());
                                productResultBean.setSnitemsList(resultBean.getSnitemsList());
                            } else {
                                productResultBean.setQty(resultBean.getQty());
                            }
                        }
                        // Removing the consumed row keeps it out of the append step below and
                        // stops it from matching a later existing row.
                        iterator.remove();
                        break;
                    }
                }
            }
            // Unmatched rows become new lines at the end, then the adapter is refreshed with the
            // whole merged list.
            if (resultBeanList.size() > 0)
                productResultBeanList.addAll(resultBeanList);
            adapter.notifyPurchaseChange(productResultBeanList);
        } else {
            adapter.insertProduct(resultBeanList);
        }
        // A single product scrolls to index: either the matching row found by isHasExist or, when
        // nothing matched, the appended row. Several products scroll to the last row.
        if (selectOneFlag) {//则添加的为同一个，如果选中的覆盖列表中原有的商品，则定位，不覆盖则定位到首位
            rvApplyProduct.scrollToPosition(index);
            adapter.setSwipePosition(index);
        } else {//则添加的为多个不同商品，则定位到末尾
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        }
    }

    /**
     * Balances registerEvent once the base class has torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化商品列表
     */
    private void initRecycler() {
        // Keeps an existing adapter if there is one; a new adapter starts with no rows and the
        // current customer. Rows get swipe support and a half-dp divider with no edge inset, and
        // this activity listens for count, package and batch callbacks.
        if (adapter == null)
            adapter = new WholeSaleV2Adapter(this, null, clientResultBean);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.setAdapter(adapter);
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL, ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0f)));
        adapter.setOnProductCountChangeListener(this);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // Fills the header. The right-hand actions become return-by-bill and save, the customer
        // and salesman come from clientResultBean, and the bottom action bar is shown. In ADD mode
        // the bill header row is hidden and the store comes from selectStoreBean. In edit mode the
        // header is filled from billsBean and its lines are requested.
        titleTextView.setText("批发退货");
        rightFunction1TextView.setText("按单退");
        rightFunction2TextView.setText("保存");
        tvGrocers.setText(clientResultBean.getName());
        tvClient.setHint("客户名称");
        tvInprice.setText("原/现价");
        tvSaleName.setText(clientResultBean.getSalesmanname());
        llRootCheckBottom.setVisibility(View.VISIBLE);
        // Only head stores may change the store (see clickStore); other stores get a different
        // background on the store row.
        if (!ToolsUtils.isHeadStore()) {//非总部静静看
            llStore.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_gray_body));
        }
        //默认隐藏，有外设扫描枪则展示
        gunScanType = ToolsUtils.getGunScanTypeNew();
        // Any scan setting other than the camera shows the scan field, which receives gun input
        // through dispatchKeyEvent. The iScan laser setting also swaps the scan icon for the
        // manual-picker icon and hides the text-input button, consistent with clickScanGoods
        // opening the picker for that setting.
        if (!"摄像头".equals(gunScanType)) {
            etScan.setVisibility(View.VISIBLE);
            if ("iScan激光扫码".equals(gunScanType)) {
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
            getFocus();
        }
        if (type == ADD) {
            rl_top.setVisibility(View.GONE);
            if (selectStoreBean != null) {
                storeName = selectStoreBean.getName();
                store_id = selectStoreBean.getId() + "";
                tvStore.setText(storeName);
            }
        } else {
            setBasicInfo();
            getBillsInfo();
        }
        netUseful = NetworkUtils.isNetworkUseful();
        // The "billNterUse" preference defaults to "0", the prompting mode; see tipsType for the
        // other values.
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
        LogUtils.e("提示--->>>" + tipsType);
    }

    /**
     * Loads the edited bill's lines by bill id and sid, passing the "COLOR_SIZE" preference.
     * Success hands the response to handlerProductResponse; failure only shows a toast and
     * dismisses the dialog.
     */
    private void getBillsInfo() {
        showCustomDialog("获取单据商品数据中...");
        if (billsBean != null) {
            RetrofitApi.getApi().getWholeSaleBillsDetailProductList(billsBean.getBillid(), "" + billsBean.getSid(), SharedPreferencesUtil.getString("COLOR_SIZE", "0"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<ProductRootBean>() {
                        @Override
                        public void onSuccess(ProductRootBean response) {
                            dismissCustomDialog();
                            handlerProductResponse(response);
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
     * Linear search of storeList by tempId. Returns an empty string when the list is missing or
     * nothing matches.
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
     * 处理商品列表
     *
     * @param response
     */
    private void handlerProductResponse(ProductRootBean response) {
        // Applies a loaded bill. The customer info in the response replaces clientResultBean, each
        // line copies sizep into size, and the adapter and totals are refreshed. A null response
        // or data block changes nothing, and an empty line list leaves the rows untouched.
        if (response != null) {
            ProductRootBean.DataBean data = response.getData();
            if (data != null) {
                List<ProductResultBean> detailList = data.getDetailList();
                LoginAccountBean info = data.getInfo();
                if (info != null) {
                    clientResultBean = ConversionBeanUtils.InfoBean2ClientResultBean(info);
                }
                if (detailList != null && detailList.size() > 0) {
                    for (ProductResultBean productResultBean : detailList) {
                        productResultBean.setSize(productResultBean.getSizep());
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
     * 填充单据基础信息
     */
    private void setBasicInfo() {
        // Shows the bill number, maker and time, and restores the remark when one is present. It
        // sets storeName and store_id from the bill's bsid; the name stays empty if storeList
        // could not resolve it.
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
     * 设置底部信息
     *
     * @param resultBeans 用于重新进行计算
     */
    private void setBottomInfo(List<ProductResultBean> resultBeans) {
        // Updates the cart badge and the return quantity and amount line. An empty list shows the
        // empty-cart icon and zero totals. Otherwise the row count is shown, and the totals come
        // from element 0 (quantity) and element 1 (amount) of
        // UIUtils.getPurchasePutRepertoryBottomTotal. A parse error falls back to zero totals; a
        // blank quantity leaves the previous text.
        if (resultBeans.size() <= 0) {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("退货数量：" + UIUtils.getNumDecimal(0.0) + " 总金额：" + UIUtils.getAmtDecimal(0d));
        } else {
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(resultBeans.size() + "");
            String[] array = UIUtils.getPurchasePutRepertoryBottomTotal(resultBeans);
            if (array != null && array.length >= 2) {
                try {
                    String qty = array[0];
                    if (!TextUtils.isEmpty(qty)) {
                        double qtyCount = Double.parseDouble(qty);
                        tvShoppingCarTotal.setText("退货数量：" + UIUtils.getNumDecimal(qtyCount) + " 总金额：" + UIUtils.getAmtDecimal(Double.parseDouble(array[1])));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvShoppingCarTotal.setText("退货数量：" + UIUtils.getNumDecimal(0.0) + " 总金额：" + UIUtils.getAmtDecimal(0d));
                }
            }
        }
    }

    /**
     * Reads the launch extras written by startActivity; type defaults to ADD (0) when it is
     * missing.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(GROCERS_BEAN);
            type = getIntent().getIntExtra(TYPE, 0);
            billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
            selectStoreBean = (StoreListResultBean) getIntent().getSerializableExtra(SELECT_STORE_BEAN);
        }
    }

    @OnClick({R.id.backImageView, R.id.rightFunction1TextView, R.id.rightFunction2TextView, R.id.ll_store,
            R.id.ll_grocers, R.id.ll_sale_name, R.id.iv_scan, R.id.iv_shopping_car, R.id.tv_check, R.id.tv_input})
    public void onViewClicked(View view) {
        // Routes the bound views. The save action and the audit button both go through
        // clickReturnBills and differ only in isSave.
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.rightFunction1TextView:
                clickReturnByBills();
                break;
            case R.id.rightFunction2TextView:
                clickReturnBills(true);
                break;
            case R.id.ll_store:
                clickStore();
                break;
            case R.id.ll_grocers:
                clickGrocers();
                break;
            case R.id.ll_sale_name:
                clickSaleName();
                break;
            case R.id.iv_scan:
                clickScanGoods();
                break;
            case R.id.iv_shopping_car:
                clickEdit();
                break;
            case R.id.tv_check:
                clickReturnBills(false);
                break;
            case R.id.tv_input:
                clickInputGoods();
                break;
        }
    }

    /**
     * 按单批
     */
    private void clickWholeBills() {
        WholeSaleOrderActivity.startCurrActivityForResult(this, clientResultBean.getCustid(), SELECT_ORDER_REQUEST_CODE);
    }

    /**
     * When "PFOrderMustJoinSalesmanFlag" is "1", the salesman text must be non-blank before
     * saving; any other value saves directly. The blocking case dismisses the progress dialog that
     * canSave opened.
     */
    private void getInputClerkFlag(boolean isSave) {
        String pfOrderMustJoinSalesmanFlag = (String) SharedPreferencesUtils.get("PFOrderMustJoinSalesmanFlag", "");
        if (!TextUtils.isEmpty(pfOrderMustJoinSalesmanFlag) && "1".equals(pfOrderMustJoinSalesmanFlag)) {//0 可为空 1不可不输入
            if (TextUtils.isEmpty(tvSaleName.getText().toString().trim())) {
                ToastUtils.showMessage("请先录入业务员");
                dismissCustomDialog();
            } else
                toSave(isSave, getBsid());
        } else {
            toSave(isSave, getBsid());
        }
    }

    private void checkRepertory(boolean isSave) {
        String bsid = getBsid();
        RetrofitApi.getApi().checkRepertory(bsid, getCheckRepertoryJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<CheckRepertoryBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<CheckRepertoryBean> response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                canStartSave(bsid, response.getData(), isSave);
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

    private void canStartSave(String bsid, CheckRepertoryBean data, boolean isSave) {
        if (data != null) {
            List<CheckRepertoryBean.RetlistBean> retlistBeanList = data.getRetlist();
            if (retlistBeanList != null && retlistBeanList.size() > 0) {
                //存在负库存商品且配置为3时不能操作
                if ("3".equals(data.getHtOverStockPerSale())) {
                    dismissCustomDialog();
                    ToastUtils.showMessage("存在负库存商品，不能操作");
                    return;
                }
            }
        }
        toSave(isSave, bsid);
    }

    private String getCheckRepertoryJson() {
        List<CheckRepertoryBean.RetlistBean> resultBeanList = ConversionBeanUtils.product2CheckRepertory(adapter.getList());
        String productList = new Gson().toJson(resultBeanList);
        return productList;
    }


    /**
     * Store selection is allowed only for head stores. The result arrives under
     * SELECT_STORE_REQUEST_CODE.
     */
    private void clickStore() {
        if (!ToolsUtils.isHeadStore())
            return;
        ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 0);
    }

    /**
     * 保存单据
     */
    private void clickReturnBills(boolean isSave) {
        // Start of the save or audit chain. It ignores taps within 500 ms of the previous one and
        // asks for confirmation. Then canSave checks permission, disposeSaveAndCheck validates the
        // rows, getInputClerkFlag checks the salesman, and toSave sends the request.
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        new DeleteDialog(this, "确认" + (isSave ? "保存" : "审核") + "吗？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void callBackData) {
                canSave(isSave);
            }

            @Override
            public void cancel() {

            }
        }).show();

    }

    /**
     * Opens the progress dialog, which each later exit of the chain dismisses, then checks the
     * permission code for this action. New and edited bills use different save codes but share the
     * audit code. A callback value of "0" continues, "1" means no permission, and anything else is
     * treated as a lookup failure.
     */
    private void canSave(boolean isSave) {
        if (isSave)
            showCustomDialog("保存中...");
        else
            showCustomDialog("审核中...");
        String authtype;
        if (type == ADD) {
            authtype = isSave ? "040501" : "040505";
        } else {
            authtype = isSave ? "040502" : "040505";
        }
        AuthPermissionsUtils.getAuthPermissionV2(this, authtype, new SureCancelCallBack<String>() {
            @Override
            public void sure(String callBackData) {
                if ("0".equals(callBackData)) {
                    disposeSaveAndCheck(isSave);
                } else if ("1".equals(callBackData)) {
                    dismissCustomDialog();
                    ToastUtils.showMessage(WholeSaleReturnByProductActivity.this, "无此权限");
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

    /**
     * Validates every row before sending. With a non-colour-size build and the
     * batch-and-date-together setting, a batch number needs a production date and vice versa. A
     * row with quantity 0 must carry a non-zero gift quantity. The first failing row is scrolled
     * to and highlighted with setSwipePosition and the chain stops; an empty list stops with a
     * prompt.
     */
    private void disposeSaveAndCheck(boolean isSave) {
        List<ProductResultBean> resultBeanList = adapter.getList();
        if (resultBeanList != null && resultBeanList.size() > 0) {
            //判断商品配置是不是 生日-生产批号入1
            boolean birthdayBatchMustTogether = SpHelpUtils.birthdayBatchMustTogether();
            for (int index = 0; index < resultBeanList.size(); index++) {
                ProductResultBean productResultBean = resultBeanList.get(index);
                if (!ToolsUtils.isColorSizeVersion() && birthdayBatchMustTogether) {
                    //生产批号与生产日期需同时输入
                    if (StringUtils.isNotBlank(productResultBean.getBatchno()) && StringUtils.isBlank(productResultBean.getBirthdate())) {
                        ToastUtils.showMessage("[" + productResultBean.getProductname() + "]" + "生产日期必须输入");
                        manager.scrollToPosition(index);
                        adapter.setSwipePosition(index);
                        dismissCustomDialog();
                        return;
                    } else if (StringUtils.isBlank(productResultBean.getBatchno()) && StringUtils.isNotBlank(productResultBean.getBirthdate())) {
                        ToastUtils.showMessage("[" + productResultBean.getProductname() + "]" + "生产批次必须输入");
                        manager.scrollToPosition(index);
                        adapter.setSwipePosition(index);
                        dismissCustomDialog();
                        return;
                    }
                }
                // Example: qty 0 with presentqty "2" passes as a gift-only line, while qty 0 with
                // presentqty blank or "0" fails.
                if (productResultBean.getQty() == 0) {
                    if (StringUtils.isBlank(productResultBean.getPresentqty()) || Double.parseDouble(productResultBean.getPresentqty()) == 0) {
                        ToastUtils.showMessage("[" + productResultBean.getProductname() + "]" + "商品数量不能为0");
                        manager.scrollToPosition(index);
                        adapter.setSwipePosition(index);
                        dismissCustomDialog();
                        return;
                    }

                }
            }
            getInputClerkFlag(isSave);
        } else {
            ToastUtils.showMessage("请先选择商品");
            dismissCustomDialog();
        }
    }

    /**
     * Dispatches by mode: ADD posts a new bill, and any other mode updates billsBean.
     */
    private void toSave(boolean isSave, String bsid) {
        showCustomDialog(isSave ? "保存中..." : "审核中...");
        if (type == ADD)
            saveReturnBills(bsid, isSave);
        else {//修改已有退货单
            updateReturnBills(bsid, isSave);
        }

    }

    /**
     * Sends the edited bill with the ids from billsBean, the resolved store, the customer and
     * salesman, the total from getBillsAmt and the line JSON from getBillsOrder (which also
     * recalculates each row). The remark and the serial JSON go with it. The response is parsed
     * into SaveBillsRootBean and written to the error log in every case. A save returns to the
     * main screen, and an audit continues with checkBills on the same bill. Any failure offers the
     * upload dialog.
     */
    private void updateReturnBills(String bsid, boolean isSave) {
        RetrofitApi.getApi().updateNotCheckBills("" + billsBean.getBillid(),
                "" + billsBean.getId(),
                bsid,
                clientResultBean.getCustid(),
                clientResultBean.getName(),
                clientResultBean.getMobile(),
                clientResultBean.getLinkman(),
                clientResultBean.getAddress(),
                "2",
                clientResultBean.getSalesmanid(),
                clientResultBean.getSalesmanname(),
                getBillsAmt() + "",
                getBillsOrder(),
                etRemark.getText().toString().trim(),
                "",
                "",
                getSerialList(),
                TimeUtils.getCurrentDate(),
                TimeUtils.getCurrentDate()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // The failure text passed to the parser depends on isSave, so the message
                        // matches the action.
                        String msg = (isSave ? "保存失败" : "审核失败");
                        SaveBillsRootBean saveBillsRootBean = ResponseBodyUtils.disposeResponseBody(response, SaveBillsRootBean.class, msg);
                        WriteErrorLogUtils.writeErrorLog(WholeSaleReturnByProductActivity.this, null, "prod-api/ZmSvr/pf/sell/update", "》》》》" + new Gson().toJson(saveBillsRootBean), "修改退货单据");
                        if (saveBillsRootBean != null) {
                            SaveBillsRootBean.DataBeanX data = saveBillsRootBean.getData();
                            // Update responses carry the return code inside the data block,
                            // whereas the add response carries it at the root.
                            if (data != null && data.getRetcode() == 0) {
                                if (isSave) {
                                    dismissCustomDialog();
                                    ToastUtils.showMessage("保存成功");
                                    EventBus.getDefault().post(new WholeSaleEvent());
                                    YunMainActivity.startActivity(WholeSaleReturnByProductActivity.this);
                                    finish();
                                } else {
                                    //审核
                                    checkBills("" + billsBean.getBillid(), "" + billsBean.getBilltype(), billsBean);
                                }
                            } else {
                                showFailedBillsTips();
                                dismissCustomDialog();
                                ToastUtils.showMessage(saveBillsRootBean.getRetmsg());
                            }
                        } else {
                            showFailedBillsTips();
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.d("保存时失败啦--->>>" + t.toString());
                        WriteErrorLogUtils.writeErrorLog(WholeSaleReturnByProductActivity.this, null, "prod-api/ZmSvr/pf/sell/update", "》》》》" + t.toString(), "修改退货单据失败");
                        showFailedBillsTips();
                        dismissCustomDialog();
                        ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
                    }
                });
    }

    /**
     * Creates a new bill with the same fields as updateReturnBills minus the ids. A save posts
     * WholeSaleEvent and opens the main screen. An audit converts the returned bill into a
     * NotCheckBillsBean and audits it by its new id and type.
     */
    private void saveReturnBills(String bsid, boolean isSave) {
        RetrofitApi.getApi().addNotCheckBills(bsid,
                clientResultBean.getCustid(),
                clientResultBean.getName(),
                clientResultBean.getMobile(),
                clientResultBean.getLinkman(),
                clientResultBean.getAddress(),
                "2",
                clientResultBean.getSalesmanid(),
                clientResultBean.getSalesmanname(),
                getBillsAmt() + "",
                getBillsOrder(),
                etRemark.getText().toString().trim(),
                "",
                "",
                getSerialList(),
                TimeUtils.getCurrentDate(),
                TimeUtils.getCurrentDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        String msg = (isSave ? "保存失败" : "审核失败");
                        NewAddNotCheckBillsRootBean saveBillsRootBean = ResponseBodyUtils.disposeResponseBody(response, NewAddNotCheckBillsRootBean.class, msg);
                        WriteErrorLogUtils.writeErrorLog(WholeSaleReturnByProductActivity.this, null, "prod-api/ZmSvr/pf/sell/add", "》》》》" + new Gson().toJson(saveBillsRootBean), "新增退货单");
                        if (saveBillsRootBean != null) {
                            // The add response carries retcode at the root, and its data block
                            // holds the newly created bill.
                            if (saveBillsRootBean.getRetcode() == 0) {
                                if (isSave) {
                                    dismissCustomDialog();
                                    ToastUtils.showMessage("保存成功");
                                    EventBus.getDefault().post(new WholeSaleEvent());
                                    YunMainActivity.startActivity(WholeSaleReturnByProductActivity.this);
                                } else {
                                    NewAddNotCheckBillsBean notCheckBillsBean = saveBillsRootBean.getData();
                                    NotCheckBillsBean billsBean = ConversionBeanUtils.getNotCheckBillsBean(notCheckBillsBean);
                                    checkBills("" + notCheckBillsBean.getBillid(), "" + notCheckBillsBean.getBilltype(), billsBean);
                                }
                            } else {
                                showFailedBillsTips();
                                dismissCustomDialog();
                                ToastUtils.showMessage(saveBillsRootBean.getRetmsg());
                            }
                        } else {
                            showFailedBillsTips();
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.d("新增退货单失败" + t.toString());
                        WriteErrorLogUtils.writeErrorLog(WholeSaleReturnByProductActivity.this, null, "prod-api/ZmSvr/pf/sell/add", "》》》》" + t.toString(), "新增退货单失败");
                        showFailedBillsTips();
                        dismissCustomDialog();
                        ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
                    }
                });
    }

    /**
     * Flattens the serial items of every row into SerialNoBean records and returns them as JSON.
     * Each record is tagged with the row's sid, spid, id and product id and stamped with the
     * current time. It returns null when there are no rows or no serial items. It also replaces
     * serialNoBeanList, which onStop reads.
     */
    private String getSerialList() {
        List<ProductResultBean> list = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                if (bean.getSnitemsList().size() > 0) {
                    for (SnitemsBean s : bean.getSnitemsList()) {
                        SerialNoBean noBean = new SerialNoBean(s.getSerialno(), bean.getSid(), bean.getSpid(), bean.getId(), s.getRemark(), TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss), bean.getProductid(), s.getPresentflag());
                        serialNoBeanList.add(noBean);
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
    private void checkBills(String id, String billType, NotCheckBillsBean notCheckBillsBean) {
        // Stamps the sign time on the local bill copy before auditing, so later printing and
        // settlement carry it. A successful audit records the store name and moves on to canPrint.
        // Failures still post WholeSaleEvent, because the bill was already saved by the earlier
        // request.
        notCheckBillsBean.setSigntime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
        RetrofitApi.getApi().checkBills(id, billType, "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        CheckRootBean checkRootBean = ResponseBodyUtils.disposeResponseBody(response, CheckRootBean.class, "审核失败");
                        if (checkRootBean != null) {
                            if (checkRootBean.getRetcode() == 0) {
                                notCheckBillsBean.setStorename(storeName);
                                canPrint(notCheckBillsBean);
                            } else {
                                EventBus.getDefault().post(new WholeSaleEvent());
                                dismissCustomDialog();
                                ToastUtils.showMessage(checkRootBean.getRetmsg());
                            }
                        } else {
                            EventBus.getDefault().post(new WholeSaleEvent());
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        EventBus.getDefault().post(new WholeSaleEvent());
                        LogUtils.d("审核时失败啦--->>>" + t.toString());
                        ToastUtils.showMessage("审核失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 判断是否打印
     */
    private void canPrint(NotCheckBillsBean notCheckBillsBean) {
        // Decides whether to print after an audit. The tip setting comes from
        // "PrintSettingsTipsWay_whole" for Bluetooth, interface and network printing, and from the
        // remote key otherwise. "自动打印" prints at once, "询问提示" asks first, and an empty or other
        // value skips printing. Every branch ends in getSettlementInfo.
        String deviceAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        //没有设置就是不打印
        String printMode = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String printTipsWay;
        if (printMode.equals("蓝牙打印") || printMode.equals("接口打印")) {
            printTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else if (printMode.equals("网口打印")) {
            printTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else {
            printTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole_remote", "");
        }
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(printTipsWay)) {
            if ("自动打印".equals(printTipsWay)) {//自动打印
                toPrintTicket(deviceAddress, printTicketWay, notCheckBillsBean);
            } else if ("询问提示".equals(printTipsWay)) {//询问提示
                askPrint(printTicketWay, deviceAddress, notCheckBillsBean);
            } else {//不打印
                getSettlementInfo(notCheckBillsBean);
            }
        } else {//不打印
            getSettlementInfo(notCheckBillsBean);
        }
    }

    /**
     * Prints the audited bill according to the printer mode and the way code from
     * PrintSmallTicketUtils, and every branch then calls getSettlementInfo. Copies come from
     * "PrintPageCount_whole" in Bluetooth mode and from the remote count key in network mode.
     * Paper type "1" selects the 58 layout and any other value the 80 layout. Lines are taken from
     * getBillsProductList, which sets each row's remark to the bill remark and its gift quantity
     * to 0.
     */
    private void toPrintTicket(String deviceAddress, int printTicketWay, NotCheckBillsBean notCheckBillsBean) {
        String printMode = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String ip = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        if (printMode.equals("蓝牙打印") || printMode.equals("网口打印")) {//蓝牙、网口打印
            // Way 2 only shows the set-printer prompt and moves on to settlement.
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                getSettlementInfo(notCheckBillsBean);
            } else if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                // Ways 1, 6 and 7 need a Bluetooth address or an IP. When one is present, the page
                // bytes are posted as a PrintBillEvent with the copy count, along with a
                // PrintRecordEvent for the bill id. Way 7 passes true as the final layout flag.
                if (TextUtils.isEmpty(deviceAddress) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printNumber = Integer.parseInt(printMode.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                    List<byte[]> mlist = null;
                    String typeSize = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (typeSize.equals("1")) {
                        mlist = PrintDataService.getWholeSalePrintPage58(notCheckBillsBean, etRemark.getText().toString().trim(),
                                notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(),
                                notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName, printTicketWay == 7);
                    } else {
                        mlist = PrintDataService.getWholeSalePrintPage80(notCheckBillsBean, etRemark.getText().toString().trim(),
                                notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(),
                                notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName, printTicketWay == 7);
                    }
                    EventBus.getDefault().post(new PrintBillEvent(mlist, printNumber));
                    EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
                }
                getSettlementInfo(notCheckBillsBean);
            } else if (printTicketWay == 9) {
                // Way 9 prints directly through SrH6PrintDev once per copy, without an address
                // check.
                int printNumber = Integer.parseInt(printMode.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                String typeSize = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                for (int i = 0; i < printNumber; i++) {
                    if (typeSize.equals("1")) {
                        SrH6PrintDev.getInstance(mContext).getWholeSalePrintPage58(notCheckBillsBean, etRemark.getText().toString().trim(),
                                notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(),
                                notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName, printTicketWay == 7);
                    } else {
                        SrH6PrintDev.getInstance(mContext).getWholeSalePrintPage80(notCheckBillsBean, etRemark.getText().toString().trim(),
                                notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(),
                                notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName, printTicketWay == 7);
                    }

                }
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
                getSettlementInfo(notCheckBillsBean);
            } else if (printTicketWay == 4) {
                // Way 4 uses the same address check but posts the pages as an XyprintEvent with
                // the final flag false.
                if (TextUtils.isEmpty(deviceAddress) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printNumber = Integer.parseInt(printMode.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                    List<byte[]> mlist = null;
                    String typeSize = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (typeSize.equals("1")) {
                        mlist = PrintDataService.getWholeSalePrintPage58(notCheckBillsBean, etRemark.getText().toString().trim(),
                                notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(),
                                notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName, false);
                    } else {
                        mlist = PrintDataService.getWholeSalePrintPage80(notCheckBillsBean, etRemark.getText().toString().trim(),
                                notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(),
                                notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName, false);
                    }
                    EventBus.getDefault().post(new XyprintEvent<>(mlist, printNumber));
                    EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
                }
                getSettlementInfo(notCheckBillsBean);
            } else if (printTicketWay == 10) {
                // Way 10 builds the pages without an address check and posts them as an
                // MTuanPrintEvent.
                int printNumber = Integer.parseInt(printMode.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                List<byte[]> mlist = null;
                String typeSize = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (typeSize.equals("1")) {
                    mlist = PrintDataService.getWholeSalePrintPage58(notCheckBillsBean, etRemark.getText().toString().trim(),
                            notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(),
                            notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName, false);
                } else {
                    mlist = PrintDataService.getWholeSalePrintPage80(notCheckBillsBean, etRemark.getText().toString().trim(),
                            notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(),
                            notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName, false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(mlist, printNumber));
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
                getSettlementInfo(notCheckBillsBean);
            } else if (printTicketWay == 3) {
                // Way 3 passes the product list and bill to a GprintEvent instead of prebuilt
                // bytes. A missing address skips printing and returns right after starting
                // settlement.
                if (TextUtils.isEmpty(deviceAddress) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                    getSettlementInfo(notCheckBillsBean);
                    return;
                }
                int printNumber = Integer.parseInt(printMode.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                EventBus.getDefault().post(new GprintEvent<>(getBillsProductList(),
                        getBillsAmt() + "", notCheckBillsBean, false, printNumber, 2, null, etRemark.getText().toString().trim(),
                        null, false, null, "", "", "", notCheckBillsBean.getCreatetime()));
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
                getSettlementInfo(notCheckBillsBean);
            } else {
                // Any other way prints through PrintSmallTicketUtils once per copy.
                int printNumber = Integer.parseInt(printMode.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                for (int i = 0; i < printNumber; i++) {
                    PrintSmallTicketUtils.printWholeSaleTicket(notCheckBillsBean, etRemark.getText().toString().trim(),
                            notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getCustname(), notCheckBillsBean.getSalename(),
                            notCheckBillsBean.getSaleMobile(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName);
                }
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
                getSettlementInfo(notCheckBillsBean);
            }
        } else if (printMode.equals("接口打印")) {//接口打印
            // Interface mode always reads the Bluetooth copy-count key. Way 8 prints through
            // ZQPrintDev, way 11 sends 58-layout pages to OBMConnect, and other ways print
            // nothing.
            if (printTicketWay == 8) {
                int printNumber = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                for (int i = 0; i < printNumber; i++) {
                    ZQPrintDev.printWholeSaleTicket(notCheckBillsBean, etRemark.getText().toString().trim(),
                            notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getCustname(), notCheckBillsBean.getSalename(),
                            notCheckBillsBean.getSaleMobile(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName);
                }
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
                getSettlementInfo(notCheckBillsBean);
            } else if (printTicketWay == 11) {
                int printNumber = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                for (int i = 0; i < printNumber; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getWholeSalePrintPage58(notCheckBillsBean, etRemark.getText().toString().trim(),
                            notCheckBillsBean.getCreatetime(), notCheckBillsBean.getBillno(), getBillsAmt() + "", notCheckBillsBean.getSalename(), notCheckBillsBean.getSaleMobile(),
                            notCheckBillsBean.getCustname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, notCheckBillsBean.getCustadr(), notCheckBillsBean.getCustlinkman(), notCheckBillsBean.getCusttel(), storeName, false));
                }
                EventBus.getDefault().post(new PrintRecordEvent(notCheckBillsBean.getBillid()));
                getSettlementInfo(notCheckBillsBean);
            } else {
                getSettlementInfo(notCheckBillsBean);
            }
        } else {//远程打印
            // Remaining modes request remote printing of the bill by its id, then continue to
            // settlement.
            YingMeiYunHttp.appPrintWholeSale("6", notCheckBillsBean.getBillid(), this);
            getSettlementInfo(notCheckBillsBean);

        }

    }

    /**
     * Confirmation dialog: yes prints and then settles, no settles without printing.
     */
    private void askPrint(int printTicketWay, String deviceAddress, NotCheckBillsBean notCheckBillsBean) {
        new DeleteDialog(this, "是否打印退货单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void callBackData) {
                toPrintTicket(deviceAddress, printTicketWay, notCheckBillsBean);
            }

            @Override
            public void cancel() {
                getSettlementInfo(notCheckBillsBean);
            }
        }).show();

    }

    /**
     * After an audit, chooses between the settlement screen and the main screen. Only when
     * "OrderSignOpenCustormSetWindowFlag" is "1" are two permissions checked in sequence. Both
     * must return "0" for settlement, "1" from either goes to the main screen, and any other value
     * shows a failure toast and stays here.
     */
    private void getSettlementInfo(NotCheckBillsBean billsBean) {
        String isShow = (String) SharedPreferencesUtils.get("OrderSignOpenCustormSetWindowFlag", "");
        if ("1".equals(isShow)) {
            AuthPermissionsUtils.getAuthPermissionV2(this, "040509", new SureCancelCallBack<String>() {
                @Override
                public void sure(String callBackData) {
                    if ("0".equals(callBackData)) {
                        AuthPermissionsUtils.getAuthPermissionV2(WholeSaleReturnByProductActivity.this, "0803", new SureCancelCallBack<String>() {
                            @Override
                            public void sure(String callBackData) {
                                if ("0".equals(callBackData)) {
                                    String payType = (String) SharedPreferencesUtils.get("shopcustpaytype", "");
                                    // Non-head stores with pay type "1" never settle here. With
                                    // pay type "2" they settle only when no store was selected or
                                    // the selected store matches the stored "store_id".
                                    if (!ToolsUtils.isHeadStore() && payType.equals("1")) {
                                        toMain();
                                        return;
                                    } else if (!ToolsUtils.isHeadStore() && payType.equals("2")) {
                                        String store = (String) SharedPreferencesUtils.get("store_id", "");
                                        if (selectStoreBean != null && !store.equals(selectStoreBean.getId() + "")) {
                                            toMain();
                                            return;
                                        }
                                    }
                                    // 打开结算页面
                                    toSettle(billsBean);
                                } else if ("1".equals(callBackData)) {
                                    //不打开结算页面，回到主页面。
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
                    } else if ("1".equals(callBackData)) {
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
     * Ends the audit flow: reports success, dismisses the dialog, posts WholeSaleEvent and opens
     * the main screen.
     */
    private void toMain() {
        ToastUtils.showMessage("审核成功");
        dismissCustomDialog();
        EventBus.getDefault().post(new WholeSaleEvent());
        YunMainActivity.startActivity(WholeSaleReturnByProductActivity.this);
    }

    /**
     * Fetches the settlement summary for the bill. A non-zero prepaid amount passes the current
     * rows to WholeSaleCheckSettlementActivity through its static setter, opens that screen and
     * finishes this one. A zero amount, a null response or a request failure goes to the main
     * screen. Every outcome reports audit success, because the audit has already completed.
     */
    private void toSettle(NotCheckBillsBean bean) {
        RetrofitApi.getApi().getCheckSettlementBillsInfo(bean.getCustid(), bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean response) {
                        ToastUtils.showMessage("审核成功");
                        dismissCustomDialog();
                        if (response != null) {
                            SettlementBillsBean settlementBillsBean = response.getData();
                            if (settlementBillsBean != null && settlementBillsBean.getPrepayamt() != 0) {
                                WholeSaleCheckSettlementActivity.setProductListData(adapter.getList());
                                WholeSaleCheckSettlementActivity.startActivity(WholeSaleReturnByProductActivity.this, bean, "0", settlementBillsBean, false, "0");
                                finish();
                            } else {
                                EventBus.getDefault().post(new WholeSaleEvent());
                                YunMainActivity.startActivity(WholeSaleReturnByProductActivity.this);
                            }
                        } else {
                            EventBus.getDefault().post(new WholeSaleEvent());
                            YunMainActivity.startActivity(WholeSaleReturnByProductActivity.this);
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        EventBus.getDefault().post(new WholeSaleEvent());
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核成功");
                        YunMainActivity.startActivity(WholeSaleReturnByProductActivity.this);
                        LogUtils.d(TAG + "获取账单信息失败--->>>" + t.toString());
                    }
                });
    }

    /**
     * 查询可退货单据
     */
    private void clickReturnByBills() {
        // Return-by-bill action. It ignores taps within one second and needs a customer, because
        // the query filters by the customer's id.
        if (ToolsUtils.isFastClick(1000)) {
            return;
        }
        if (clientResultBean == null) {
            return;
        }
        getGrocersExistCanReturnBills();
    }

    private void getGrocersExistCanReturnBills() {
        showCustomDialog("查询单据中...");
        // Queries bills with the status argument "2" plus the filter JSON from
        // getFilterConditions. A request error is reported as no returnable bills found.
        String statusJson = "2";
        String conditionsJson = getFilterConditions();
        RetrofitApi.getApi().getBillsList(statusJson, conditionsJson, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCheckBillsRootBean>() {
                    @Override
                    public void onSuccess(NotCheckBillsRootBean response) {
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("未查询到可以退货的单据");
                        LogUtils.d("WholeSaleReturnByProductActivity未查询到可以退货的单据getGrocersExistCanReturnBills--->>>" + t.toString());
                        dismissCustomDialog();
                    }
                });
    }

    private void handlerResponse(NotCheckBillsRootBean response) {
        // The nested data list must be non-empty to open WholeSaleReturnBillsListActivity, which
        // receives the bills as JSON together with the customer id. Otherwise a none-found toast
        // is shown; the dialog is dismissed in both cases.
        if (response != null && response.getData() != null && response.getData().getData() != null && response.getData().getData().size() > 0) {
            WholeSaleReturnBillsListActivity.startActivity(this, new Gson().toJson(response.getData().getData()), clientResultBean.getCustid());
        } else {
            ToastUtils.showMessage("未查询到可以退货的单据");
        }
        dismissCustomDialog();
    }

    /**
     * Builds the filter JSON with status "1", retstatus "1" and the customer id, for example
     * {"status":"1","custid":"C1","retstatus":"1"}; key order follows the HashMap.
     */
    private String getFilterConditions() {
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("custid", clientResultBean.getCustid());
        map.put("retstatus", "1");
        String json = new Gson().toJson(map);
        return json;
    }

    /**
     * Opens the client picker in its wholesale mode; the chosen client returns with result code
     * 23.
     */
    private void clickGrocers() {
        SelectClientActivity.startActivityForResult(this, SelectClientActivity.WHOLE_SALE_CLIENT_OPEN_NEW_TYPE, SELECT_CLIENT_REQUEST_CODE);
    }

    /**
     * Opens the clerk picker for the current store_id, passing ADD as the picker's mode argument
     * whatever this bill's mode is.
     */
    private void clickSaleName() {
        SelectClerkActivity.startActivityForResult(this, ADD, SELECT_CLERK_REQUEST_CODE, store_id);
    }

    private void clickScanGoods() {
        // A price type of -1 is treated as a failed customer-price lookup, so scanning and picking
        // are refused. The iScan laser setting opens the product picker; otherwise the camera
        // scanner opens and returns with result code 3.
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

    private void clickInputGoods() {
        if (clientResultBean.getPricetype() == -1) {
            ToastUtils.showMessage("获取客户价格信息失败");
            return;
        }
        // Opens SelectProductActivityV3 in wholesale mode for this customer and store. Its result
        // list comes back through IntentLargeDataUtil rather than as an intent extra.
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_WHOLE, SELECT_PRODUCT_REQUEST_CODE2, clientResultBean, store_id, 0, 0.0, 2, null);
    }

    private List<String> getList() {
        List<ProductResultBean> list = adapter.getList();
        Set<String> ids = new HashSet<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                ids.add(bean.getProductid());
            }
        }
        List<String> newList = new ArrayList<String>(ids);
        return newList;
    }

    /**
     * 编辑订单 删除或编辑单项商品
     */
    private void clickEdit() {
        // Passes the rows to DeleteProductActivity through a static setter, which onActivityResult
        // clears once the edited list returns.
        if (adapter.getItemCount() <= 0) {
            ToastUtils.showMessage("没有商品可以编辑");
            return;
        }
        DeleteProductActivity.setDataList(adapter.getList());
        DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
    }

    /**
     * Builds the line JSON sent to the server and updates each row as it goes. Amount is price
     * times quantity, and rate is price divided by the customer's discounted price, times 100,
     * passed through UIUtils.getEndPrice. A zero price gives amount 0 and rate "100". A blank
     * remark becomes empty, a blank gift quantity becomes "0", the cost price comes from
     * UIUtils.getPrice, and isort numbers the rows from 1. Example: price 8, discounted price 10
     * and qty 3 give amount 24 and a rate from 80.
     */
    private String getBillsOrder() {
        if (adapter == null)
            return "";
        List<ProductResultBean> list = adapter.getList();
        int isort = 1;
        for (int i = 0; i < list.size(); i++) {
            ProductResultBean resultBean = list.get(i);
            if (Double.parseDouble(resultBean.getPrice()) == 0) {
                resultBean.setAmt(0d);
                resultBean.setRate("100");
            } else {
                resultBean.setAmt(Double.parseDouble(resultBean.getPrice()) * resultBean.getQty());
                resultBean.setRate(UIUtils.getEndPrice(Double.parseDouble(resultBean.getPrice()) / UIUtils.getDiscountPrice(resultBean, clientResultBean, clientResultBean.getDiscount()) * 100) + "");
            }
            if (TextUtils.isEmpty(resultBean.getRemark())) {
                resultBean.setRemark("");
            }
            resultBean.setCostprice(UIUtils.getEndPrice(UIUtils.getPrice(resultBean, clientResultBean)));
            resultBean.setPresentqty(getPresent(resultBean.getPresentqty()));//赠送数量
            resultBean.setIsort(isort);
            isort++;
        }
        return new Gson().toJson(list);
    }

    /**
     * Normalises a blank gift quantity to "0" so it still parses as a number on the server side
     * and in later sums.
     */
    private String getPresent(String presentqty) {
        if (StringUtils.isNotBlank(presentqty)) {
            return presentqty;
        } else
            return "0";
    }

    /**
     * Prepares rows for printing with the same amount and rate rules as getBillsOrder, but sets
     * every row's remark to the bill remark and its gift quantity to "0". It returns the same list
     * object that adapter.getList() gave.
     */
    private List<ProductResultBean> getBillsProductList() {
        List<ProductResultBean> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            ProductResultBean resultBean = list.get(i);
            if (Double.parseDouble(resultBean.getPrice()) == 0) {
                resultBean.setAmt(0d);
                resultBean.setRate("100");
            } else {
                resultBean.setAmt(Double.parseDouble(resultBean.getPrice()) * resultBean.getQty());
                resultBean.setRate(UIUtils.getEndPrice(Double.parseDouble(resultBean.getPrice()) / UIUtils.getDiscountPrice(resultBean, clientResultBean, clientResultBean.getDiscount()) * 100) + "");
            }
            resultBean.setRemark(etRemark.getText().toString().trim());
            resultBean.setCostprice(UIUtils.getEndPrice(UIUtils.getPrice(resultBean, clientResultBean)));// 分销商成本价
            resultBean.setPresentqty("" + 0);
        }
        return list;
    }

    /**
     * The bill total is element 1 of the same totals array the bottom bar uses; it is 0 when there
     * is no adapter or the array is too short.
     */
    private double getBillsAmt() {
        if (adapter == null)
            return 0;
        String[] array = UIUtils.getPurchasePutRepertoryBottomTotal(adapter.getList());
        if (array != null && array.length >= 2) {
            return Double.parseDouble(array[1]);
        } else
            return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below reads extras from data, so a null intent (for example after the user
        // backs out) stops here.
        if (data == null)
            return;
        // Product picker result (code 123), merged through handlerSelectProductResult.
        if (requestCode == SELECT_PRODUCT_REQUEST_CODE && resultCode == 123) {//选择商品 数据回填
            @SuppressWarnings("unchecked")
            List<ProductResultBean> resultBeanList = (List<ProductResultBean>) data.getSerializableExtra("result_list");
            if (resultBeanList != null && resultBeanList.size() > 0) {
                handlerSelectProductResult(resultBeanList, true);
            }
        } else if (requestCode == SELECT_CLIENT_REQUEST_CODE && resultCode == 23) {//选择客户
            // A new client replaces clientResultBean and shows its salesman, or "无" when it has
            // none. Rows already in the list are not repriced here.
            clientResultBean = (SelectClientResultBean) data.getSerializableExtra("client_info_bean");
            tvGrocers.setText(clientResultBean.getName());
            if (TextUtils.isEmpty(clientResultBean.getSalesmanname())) {
                tvSaleName.setText("无");
            } else {
                tvSaleName.setText(ToolsUtils.setTextViewContent(clientResultBean.getSalesmanname()));
            }

        } else if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {//选择业务员
            // The chosen clerk becomes the salesman on clientResultBean, which is what the save
            // requests send.
            clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
            tvSaleName.setText(clerkBean.getName());
            clientResultBean.setSalesmanname(clerkBean.getName());
            clientResultBean.setSalesmanid("" + clerkBean.getUserid());
        } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {//编辑数据
            @SuppressWarnings("unchecked")
            List<ProductResultBean> resultBeans = (List<ProductResultBean>) data.getSerializableExtra("result_list");
            // The edited list from DeleteProductActivity replaces all rows and the totals, then
            // the static hand-over list is cleared.
            setBottomInfo(resultBeans);
            adapter.insertProductAll(resultBeans);
            DeleteProductActivity.setDataList(null);
        } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            String result = data.getStringExtra("SCAN_RESULT");//获取条形码
            searchProductFromServer(result, false);
            // With continuous scanning ("SCAN_CONTINUOUSLY_ORNOT" = "1"), the camera reopens at
            // once while the lookup for this code is still running.
            String isScanAdd = SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0");
            if ("1".equals(isScanAdd)) {
                clickScanGoods();
            }
        } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
            // One product chosen from several scan matches. Serial-tracked products go to the
            // serial screen first. Otherwise, depending on "scan_input_set", the quantity comes
            // from a dialog or the product is added as returned.
            ProductResultBean product = (ProductResultBean) data.getSerializableExtra("product_bean");
            if (product != null) {
                List<ProductResultBean> list = new ArrayList<>();
                list.add(product);
                if (product.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, product, list, null, true, store_id);
                } else {
                    String inputSet = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
                    if ("弹窗手动输入".equals(inputSet)) {
                        new ChangeProductCountDialog(this, 0.0, product.getName(), true, "", true, count -> {
                            product.setQty(count);
                            List<ProductResultBean> list1 = new ArrayList<>();
                            list1.add(product);
                            handlerSelectProductResult(list1, true);
                        }).show();
                    } else {
                        List<ProductResultBean> list1 = new ArrayList<>();
                        list1.add(product);
                        handlerSelectProductResult(list1, true);
                    }

                }
            }
        } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE) {
            // Picker rows with quantity 0 are dropped. For serial-tracked rows, a gift quantity of
            // at least 1 is subtracted from qty so that qty holds only the sold units; for example
            // qty 5 with gift 2 becomes qty 3.
            List<ProductResultBean> resultBeanList = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
            if (resultBeanList != null && resultBeanList.size() > 0) {
                Iterator<ProductResultBean> iterator = resultBeanList.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean goodsSelected = iterator.next();
                    if (goodsSelected.getQty() == 0) {
                        iterator.remove();
                    }
                    if (goodsSelected.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                        if (Double.parseDouble(goodsSelected.getPresentqty()) >= 1) {//有赠送数不为0
                            goodsSelected.setQty(CalcUtils.sub(goodsSelected.getQty(), Double.parseDouble(goodsSelected.getPresentqty())));//真是的销售数量去掉赠送的
                        }
                    }
                }
                if (resultBeanList != null && resultBeanList.size() > 0) {
                    handlerSelectProductResult(resultBeanList, true);
                }
            }
        } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
            // Stores with custflag 0 are rejected; any other store goes through selectStoreResult.
            StoreListResultBean storeBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
            if (storeBean.getCustflag() == 0) {
                ToastUtils.showMessage("独立客户门店不允许选择");
                return;
            }
            selectStoreResult(storeBean);
        } else if (requestCode == PACKAGE_PRODUCT_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
            // Replaces the row at packageIndex with the chosen package unit. Inserting first
            // shifts the old row to packageIndex + 1, which is then removed. Example: rows A, B, C
            // with packageIndex 1 and new unit P become A, P, C.
            ProductResultBean product = (ProductResultBean) data.getSerializableExtra("product_bean");
            List<ProductResultBean> resultBeanList = adapter.getList();
            resultBeanList.add(packageIndex, product);
            resultBeanList.remove(packageIndex + 1);
            adapter.insertProductAll(resultBeanList);
            manager.scrollToPosition(packageIndex);
            adapter.setSwipePosition(packageIndex);
        } else if (requestCode == SELECT_INDEX_REQUEST_CODE && resultCode == 100) {
            // Updates the batch row. A non-blank batch replaces batchno. A date that is not blank
            // and not "1970-01-01" sets birthdate, and sets the valid date validday days after it.
            // Only that row is redrawn.
            ProductResultBean resultBean = adapter.getDirectList().get(batchIndex);
            String batch = data.getStringExtra("batch");
            String date = data.getStringExtra("birthdayTime");
            if (StringUtils.isNotBlank(batch)) {
                resultBean.setBatchno(batch);
            }
            if (StringUtils.isNotBlank(date) && !"1970-01-01".equals(date)) {
                resultBean.setBirthdate(date);
                String after = TimeUtils.getAfterDays(resultBean.getValidday(), date);
                resultBean.setValiddate(after);
            }
            adapter.notifyItemChanged(batchIndex, resultBean);
        } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {
            // Serial-screen result. The row at position receives the returned serial items, and
            // items with presentflag 1 count as gifts. Example: 5 items with 2 gifts give
            // presentqty "2" and qty 3. isScanTo then decides whether these rows are merged as a
            // new selection or replace the whole list.
            List<SnitemsBean> snitemsBeanList = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
            List<ProductResultBean> productResultBeanList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
            int position = data.getIntExtra("position", 0);
            data.getIntExtra("count", 0);
            int size = 0;
            productResultBeanList.get(position).setSnitemsList(snitemsBeanList);
            if (snitemsBeanList.size() > 0) {
                for (SnitemsBean bean : snitemsBeanList) {
                    if (bean.getPresentflag() == 1) {
                        size++;
                    }
                }
            }
            productResultBeanList.get(position).setPresentqty("" + size);
            productResultBeanList.get(position).setQty(snitemsBeanList.size() - size);
            if (productResultBeanList != null && productResultBeanList.size() > 0) {
                setBottomInfo(productResultBeanList);
            }
            if (isScanTo) {
                if (productResultBeanList.size() > 0) {
                    handlerSelectProductResult(productResultBeanList, true);
                }
            } else {
                adapter.insertProductAll(productResultBeanList);
            }

        }
    }

    /**
     * Moving to a store with a different name whose item configuration is enabled (itemtypeconfig
     * 1) clears the existing rows after confirmation. When the list is empty, the name is
     * unchanged or the configuration is off, the store switches directly.
     */
    private void selectStoreResult(StoreListResultBean storeBean) {
        if (!storeBean.getName().equals(storeName) && storeBean.getItemtypeconfig() == 1) {//启用门店商品配置
            //1.当前列表是否有数据，有的话提示是否切换
            List<ProductResultBean> list = adapter.getList();
            if (list != null && list.size() > 0) {
                new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示",
                        "检测到已启用商品配置，更换门店将会清空当前列表数据，是否继续？", 0, new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String callBackData) {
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

    /**
     * Records the store as the selection, which getBsid then prefers, and updates store_id for the
     * pickers.
     */
    private void setStoreInfo(StoreListResultBean storeBean) {
        selectStoreBean = storeBean;
        storeName = storeBean.getName();
        store_id = selectStoreBean.getId() + "";
        tvStore.setText(storeName);
    }

    /**
     * 服务器查询商品信息
     *
     * @param code
     */
    private void searchProductFromServer(String code, boolean isSetFocus) {
        // Looks a code up on the server for the current customer, requesting the first page of 20
        // with the stored "store_bs_id". The result goes to
        // handlerResponse(SearchProductRootBean). Gun and handheld scans pass isSetFocus true, so
        // the scan field is cleared and refocused afterwards.
        showCustomDialog("获取商品中...");
        RetrofitApi.getApi().searchProductPf(code, SharedPreferencesUtil.getString("COLOR_SIZE", "0"), clientResultBean == null ? "" : clientResultBean.getCustid(), 1, 20, "1",
                (String) SharedPreferencesUtils.get("store_bs_id", ""), null, null, "2").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response);
                        if (isSetFocus) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        if (isSetFocus) {
                            getFocus();
                        }
                    }
                });

    }

    /**
     * Clears the scan field and gives it focus so the next gun scan lands there.
     */
    private void getFocus() {
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * Retcode -1 shows the server's message. A response without product data, or a null response,
     * shows a generic failure.
     */
    private void handlerResponse(SearchProductRootBean response) {
        if (response != null) {
            ProductResultBean product = response.getData();
            if (response.getRetcode() == -1) {//商品不存在
                ToastUtils.showMessage(response.getRetmsg());
                return;
            }
            if (product != null) {
                setProductQty(product);
            } else {
                ToastUtils.showMessage("获取商品失败");
            }
        } else {
            ToastUtils.showMessage("获取商品失败");
        }
    }

    /**
     * A result with a productid is one exact product, added with quantity 1 or with a quantity
     * typed into a dialog, depending on "scan_input_set". Without a productid the nested list is
     * used: one entry goes to setOneProduct, several open a chooser that returns under
     * SCAN_PRODUCT_LIST_REQUEST_CODE, and none shows not found.
     */
    private void setProductQty(ProductResultBean product) {
        if (!TextUtils.isEmpty(product.getProductid())) {
            String inputSet = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
            if ("弹窗手动输入".equals(inputSet)) {
                new ChangeProductCountDialog(this, 0.0, product.getName(), true, "", true, count -> {
                    setCsCodeProduct(product, count);
                }).show();
            } else {
                setCsCodeProduct(product, 1);
            }

        } else {
            List<ProductResultBean> list = product.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    String inputSet = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
                    if ("弹窗手动输入".equals(inputSet)) {
                        new ChangeProductCountDialog(this, 0.0, list.get(0).getName(), true, "", true, count -> {
                            setOneProduct(list, count);

                        }).show();
                    } else {
                        setOneProduct(list, 1);

                    }
                } else {
                    ScanProductListResultActivity.startActivityForResult(this, list, SCAN_PRODUCT_LIST_REQUEST_CODE, ScanProductListResultActivity.WHOLE_SALE, clientResultBean);
                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        }
    }


    /**
     * Colour-size products are priced at the customer's discount and sent to
     * WholeProductColorSizeActivity with type 3; their rows come back as a
     * WholeCloseColorSizeEvent. Plain products get quantity, name, merge key, colour and size ids
     * and price set the same way as in setCsCodeProduct.
     */
    private void setOneProduct(List<ProductResultBean> list, double productCount) {
        ProductResultBean resultBean = list.get(0);
        if (resultBean.getColorsizeflag() != 0) {
            resultBean.setPrice(UIUtils.getEndPrice(UIUtils.getDiscountPrice(resultBean, clientResultBean, clientResultBean.getDiscount())) + "");
            WholeProductColorSizeActivity.startActivity(WholeSaleReturnByProductActivity.this, resultBean, "批发价", resultBean.getColorsizelist(), 3);
        } else {
            resultBean.setQty(productCount);
            resultBean.setProductname(resultBean.getName());
            if (StringUtils.isBlank(resultBean.getCscode())) {
                ToolsUtils.setCsCodeflag(resultBean);
            } else
                resultBean.setCscodeflag(resultBean.getCscode());
            resultBean.setColorid(resultBean.getColorcode());
            resultBean.setSizeid(resultBean.getSizecode());
            resultBean.setPrice(UIUtils.getEndPrice(UIUtils.getDiscountPrice(resultBean, clientResultBean, clientResultBean.getDiscount())) + "");

            // Serial-tracked products first open the serial screen with isScanTo true, so its
            // result is merged instead of replacing the list.
            if (resultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = true;
                SerialNumProDetailsActivity.startActivityForResult(WholeSaleReturnByProductActivity.this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, resultBean, list, null, true, store_id);
            } else
                handlerSelectProductResult(list, true);
        }
    }

    /**
     * Prepares one scanned product for merging. The merge key cscodeflag is the cscode, or a value
     * from ToolsUtils.setCsCodeflag when cscode is blank. The price becomes the customer's
     * discounted price through UIUtils.getEndPrice.
     */
    private void setCsCodeProduct(ProductResultBean product, double productCount) {
        product.setQty(productCount);
        product.setProductname(product.getName());
        if (StringUtils.isBlank(product.getCscode())) {
            ToolsUtils.setCsCodeflag(product);
        } else
            product.setCscodeflag(product.getCscode());
        product.setColorid(product.getColorcode());
        product.setSizeid(product.getSizecode());
        product.setPrice(UIUtils.getEndPrice(UIUtils.getDiscountPrice(product, clientResultBean, clientResultBean.getDiscount())) + "");
        List<ProductResultBean> resultBeanList = new ArrayList<>();
        resultBeanList.add(product);
        handlerSelectProductResult(resultBeanList, true);
    }

    /**
     * 商品数量发生变化回调
     */
    @Override
    public void countChange(int position, ProductResultBean bean, int isSN) {
        // Adapter callback after a row's quantity changes. Serial-tracked rows open the serial
        // screen with the full list, the row position and isScanTo false, so its result replaces
        // the list. Other rows only refresh the totals.
        if (adapter != null) {
            if (isSN == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = false;
                SerialNumProDetailsActivity.startActivityForResult(WholeSaleReturnByProductActivity.this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, position, 0, bean, adapter.getList(), null, false, store_id);
            } else
                setBottomInfo(adapter.getList());
        }
    }

    @Override
    public void requestPackage(int index, String productId) {
        // Loads alternative package units for a row and needs a network connection. packageIndex
        // is reset here and set to the row only after alternatives are found.
        packageIndex = 0;
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        showCustomDialog("获取包装单位商品信息中...");
        RetrofitApi.getApi().getRelevancePackageProduct(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        executePackageResult(response, index);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取关联包装单位信息失败");
                    }
                });

    }

    @Override
    public void requestIndex(int index, String productId) {
        // Remembers the row so the batch result can find it in the adapter's direct list.
        batchIndex = index;
        InputBatchActivity.startBatchActivity(this, productId, index, SELECT_INDEX_REQUEST_CODE, 0);
    }

    private void executePackageResult(ResponseBody response, int index) {
        // The anonymous TypeToken subclass keeps the generic type, so the body parses as a list of
        // ProductResultBean. A non-empty list opens the chooser that returns under
        // PACKAGE_PRODUCT_REQUEST_CODE, and the dialog is dismissed on every path.
        TypeToken typeToken = new TypeToken<RootDataListBean<ProductResultBean>>() {
        };
        RootDataListBean rootDataBean = ResponseBodyUtils.disposeResponseBody(response, typeToken.getType(), "", false);
        if (rootDataBean != null) {
            if (rootDataBean.getRetcode() == 0) {
                List<ProductResultBean> list = rootDataBean.getData();
                if (list != null && list.size() > 0) {
                    packageIndex = index;
                    ScanProductListResultActivity.startActivityForResult(this, list, PACKAGE_PRODUCT_REQUEST_CODE, ScanProductListResultActivity.PACKAGE_WHOLE, clientResultBean);
                } else {
                    ToastUtils.showMessage("当前商品不存在其他包装信息");
                }
            } else {
                ToastUtils.showMessage(rootDataBean.getRetmsg());
            }
        } else {
            ToastUtils.showMessage("获取关联包装单位信息失败");
        }
        dismissCustomDialog();
    }

    /**
     * Shown after a failed add or update; its upload button starts uploadFailedBills2Ftp with the
     * bill as it currently stands.
     */
    private void showFailedBillsTips() {
        new DeleteDialog(mContext, "保存单据失败，为避免业务数据丢失\n建议立即上传业务数据！", "立即上传", "", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void callBackData) {
                uploadFailedBills2Ftp();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }


    /**
     * 上传错误日志到FTP
     */
    private void uploadFailedBills2Ftp() {
        // Backs up the unsaved bill. The content is built on the main thread first because it
        // reads the views. On the io scheduler it writes the JSON to a log file, zips the log
        // folder to the external storage root and uploads the zip. The local folder and zip are
        // deleted only when the upload reports "1".
        if (!FileUtils.isSdcardExist()) {
            ToastUtils.showMessage("手机内部存储异常");
            return;
        }
        showCustomDialog("上传中...");
        String filePath = FileUtils.getPath();
        String content = getBillsJsonMap();
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            saveFailedJson(content, filePath);
            emitter.onNext(true);
            emitter.onComplete();
        }).map(new Function<Boolean, String>() {
            @Override
            public String apply(Boolean aBoolean) throws Exception {
                String path = Environment.getExternalStorageDirectory() + "/";
                // The zip name combines a millisecond timestamp, the platform, and the account
                // number followed by the store sid, so separate uploads get distinct names.
                String zipfileName = DateUtils.getTimeStamp("yyyyMMddHHmmssSSS")
                        + "_ANDROID_"
                        + SpHelpUtils.getCurrentAccountNumber() + SpHelpUtils.getCurrentStoreSid() + ".zip";

                ZipUtils.zipFolder(filePath + "/", path + zipfileName);
                String result = FTPUploadUtils.ftpUpload("ftp.example", "15671",
                        "FTP_USER", "FTP_PASSWORD", path, zipfileName, false);
                // An empty path marks a failed upload; deleteErrorLog then returns false and the
                // local files are kept.
                if ("1".equals(result)) {
                    return path + zipfileName;
                } else {
                    return "";
                }
            }
        }).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String path) throws Exception {
                return deleteErrorLog(path);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        // Only a true result, which follows a successful upload and cleanup, shows
                        // the contact message; anything else reports failure.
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
     * Returns false for a blank path without deleting anything. Otherwise it removes a fixed
     * folder under external storage and the uploaded zip, then returns true.
     */
    private Boolean deleteErrorLog(String path) {
        if (StringUtils.isBlank(path)) {
            return false;
        }
        FileUtils.delFolder(Environment.getExternalStorageDirectory().toString() +
                File.separator + "bouyouzm/");

        FileUtils.delFile(path);
        return true;
    }

    /**
     * Creates the log folder, then writes the content to a new file. The name is bills__, then the
     * local time to the second, then the epoch milliseconds, so files written within the same
     * second still get distinct names. Write errors are printed and swallowed, so the zip step
     * still runs.
     */
    private void saveFailedJson(String content, String filePath) {
        FileUtils.createDirFile2(filePath);
        //默认日志文件按照当前日期命名
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        String fileName = "bills__" + sdf.format(new Date()) + "_" + currentTimeMillis + ".log";
        File file = new File(filePath + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(filePath + "/" + fileName);
            fileOutputStream.write(content.getBytes());
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getBillsJsonMap() {
        // Snapshot of the bill for the backup: business type, line JSON from getBillsOrder (which
        // also recalculates the rows), an add-or-edit marker key, customer, salesman, remark,
        // total and store id.
        Map<String, Object> map = new HashMap<>();
        map.put("业务类型", "批发退货");
        map.put("商品明细", getBillsOrder());
        map.put(type == ADD ? "新增" : "修改", "------");
        map.put("客户名称", clientResultBean.getName());
        map.put("业务员", clientResultBean.getSalesmanname());
        map.put("备注", etRemark.getText().toString().trim());
        map.put("单据金额", getBillsAmt() + "");
        map.put("门店bsid", getBsid());
        // The billid entry takes billsBean's id, or a fixed text for new bills, which have no
        // billsBean.
        String result = billsBean == null ? "新增没有单据id" : billsBean.getId() + "";
        map.put("billid", result);
        String content = new Gson().toJson(map);
        return content;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes through sureBack, so a filled list is not discarded without
        // confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            sureBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void sureBack() {
        // Asks before leaving only when rows exist; an empty bill closes at once.
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void callBackData) {
                    WholeSaleReturnByProductActivity.this.finish();
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else {
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Scanner guns end each code with Enter. A second Enter within 500 ms is ignored and a
        // blank field does nothing. The event is consumed either way, so Enter never reaches the
        // focused view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {//键盘可能会触发两次，后面的限制速度
                String code = etScan.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    searchProductFromServer(code, true);
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {//点击扫描按钮
            // F2 down searches whatever is in the field and clears it; the matching F2 up clears
            // the field again.
            if (!ToolsUtils.isFastClick(500)) {//键盘可能会触发两次，后面的限制速度
                String code = etScan.getText().toString().trim();
                etScan.setText("");
                searchProductFromServer(code, true);
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        }

        //医美扫描返回
        if (OBMConnect.isCanscan(event)) {
            // Keys that OBMConnect recognises start a scan whose code is delivered to obmhandler;
            // the event still continues to the default handling.
            OBMConnect.scan(obmhandler);
        }
        return super.dispatchKeyEvent(event);
    }

    /*obm医美手持小屏扫描返回handler*/
    private Handler obmhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the looper of the thread that constructed the activity. A non-blank code
            // plays the scan sound and is searched with refocus.
            String code = (String) msg.obj;
            if (StringUtils.isNotBlank(code)) {
                OBMConnect.playVioce(WholeSaleReturnByProductActivity.this);
                searchProductFromServer(code, true);
            }
            return false;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the onPause call.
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
        // Saves the serial records built by getSerialList under "SerialNumber" whenever the screen
        // stops with serial items present; finish deletes that entry.
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the saved serial records every time the screen finishes, whatever path led
        // there.
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }
}
