/*
 * Builds, edits and submits a purchase-return bill for one supplier, one product line at a time.
 * Products from the camera, typed or hardware-scanned codes, picker screens, colour-size and
 * serial-number screens and an EventBus event are merged into the adapter list by
 * handlerSelectProductResult. Lines with the same cscodeflag are appended, accumulated or
 * overwritten according to a stored setting. Saving or auditing passes a confirm dialog, a
 * permission lookup, line validation, usually a server stock check, and an add or update request.
 * An audit then calls the audit endpoint, may print a ticket and may open settlement. The type,
 * bill, supplier and store read from the launching Intent decide add versus edit and the store id
 * sent.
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
import com.jalrevo.adapter.PurchasePutRepertoryAdapter;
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
 * desc 采购退货单据(单品)
 */
public class PurchaseReturnByProductActivity extends YunBaseActivity implements PurchasePutRepertoryAdapter.OnProductCountChangeListener {
    /**
     * What this screen hands over through IntentLargeDataUtil, which holds it only weakly: kept
     * here so that it is still there when the next screen reads it.
     */
    private Object handedOver;

    public static final String TAG = "PurchaseReturnByProductActivity";
    /**
     * Request code for SelectProductActivityV3. Its chosen lines are read back from
     * IntentLargeDataUtil, not from the result Intent.
     */
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 6;
    public static final String GROCERS_BEAN = "grocers_bean";
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.rv_applyProduct)
    RecyclerView rvApplyProduct;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.ll_rootCheck_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_shoppingCar_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;
    @BindView(R.id.tv_saleName)
    TextView tvSaleName;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Any value other than ADD is treated as editing. In that case onCreate loads the local store
     * list first, and initViews fills the header and loads the bill's lines.
     */
    private int type = 0;//0表示新增  1表示查看修改
    public static final int ADD = 0;
    public static final int UPDATE = 1;

    public static final String TYPE = "type";
    public static final String BILL_BEAN = "bill_bean";

    /**
     * Request codes matched in onActivityResult. Each branch there also checks the result code of
     * the launched screen, so a matching request code paired with another result code is ignored.
     */
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 5;
    public static final int SELECT_PRODUCT_REQUEST_CODE = 0;
    public static final int SELECT_GROCERS_REQUEST_CODE = 1;
    public static final int SELECT_CLERK_REQUEST_CODE = 2;
    public static final int EDIT_PRODUCT_REQUEST_CODE = 3;
    private static final int SCAN_PRODUCT_REQUEST_CODE = 4;
    private static final int PACKAGE_PRODUCT_REQUEST_CODE = 10;
    public static final int SELECT_STORE_REQUEST_CODE = 9;
    public static final int COLOR_SIZE_REQUEST_CODE = 8;

    private boolean netUseful = false;

    /**
     * Holds the bill's product lines. It is created once in initRecycler and is the source for
     * totals, validation, the request JSON, serial lists and printing.
     */
    private PurchasePutRepertoryAdapter adapter;
    private String gunScanType;//扫码类型
    private boolean requesting = false;//请求中
    /**
     * Bill being edited, read from the Intent. It is null when adding, in which case getBsid falls
     * back to the chosen store or a stored preference.
     */
    private NotCheckBillsBean billsBean;
    /**
     * Set by isHasExist to the number of existing lines passed before the first duplicate, or to
     * the list size when none matched. addOrPlace scrolls to this position when exactly one
     * product was added.
     */
    private int index = 0;
    /**
     * Line position whose package alternatives were requested. The package result replaces the
     * line at this position.
     */
    private int packageIndex = 0;
    /**
     * Supplier rule read in initData with default "". "0" accepts any supplier, "1" asks before
     * accepting products of another vendor, and "2" refuses them. Any other value skips the check
     * when scanning.
     */
    private String SupProductWarehousing;
    /**
     * True when the last merge brought in a single product, which makes addOrPlace scroll to that
     * product instead of the list end.
     */
    private boolean selectOneFlag = false;
    /**
     * Read in initViews. When it is "2", aboutPrice lets a positive zhprice override the price.
     */
    private String SupRKPriceType;
    /**
     * Stores from the local database, loaded only when editing. getStoreName uses it to turn the
     * bill's bsid into a name.
     */
    private List<StoreBean> storeList;
    /**
     * Store picked before opening or through the store picker. When present, getBsid takes its id
     * first.
     */
    private StoreListResultBean selectStoreBean;
    /**
     * Supplier and salesman of the bill. initViews, saving, scanning and return-by-bill read it,
     * so it must be set before the screen is used.
     */
    private SelectClientResultBean clientResultBean;
    private LinearLayoutManager manager;
    /**
     * Last clerk picked. Its name and id are also copied into clientResultBean, which is what the
     * requests send.
     */
    private ClerkBean clerkBean;
    /**
     * Passed with billtypename to the serial-number screen. The add and update requests send the
     * literal "2" instead of this field.
     */
    private int billtype = 2;//采购退货
    private String billtypename = "cg";
    private String storeName;
    public static final String SELECT_STORE_BEAN = "select_store_bean";
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    /**
     * Store id as text, handed to the clerk, product and serial screens. It comes from
     * selectStoreBean when adding and from the bill's bsid when editing.
     */
    private String store_id;
    /**
     * Same-product handling read in initViews. "0" asks, "3" always appends, "1" accumulates, and
     * any other value overwrites.
     */
    private String tipsType;
    /**
     * Set before the serial-number screen opens. True makes its result merge through
     * handlerSelectProductResult, as for a scanned product. False makes the result replace the
     * whole list, as after editing an existing line.
     */
    private boolean isScanTo = false;

    /**
     * @param activity        上下文
     * @param bean            供应商
     * @param type            0新增 1修改单据
     * @param selectStoreBean 门店信息
     */
    public static void startActivity(YunBaseActivity activity, SelectClientResultBean bean, int type, NotCheckBillsBean billsBean, StoreListResultBean selectStoreBean) {
        // initIntentData reads these extras back. billsBean and selectStoreBean may be null;
        // getBsid and initViews check for that.
        Intent intent = new Intent(activity, PurchaseReturnByProductActivity.class);
        intent.putExtra(GROCERS_BEAN, bean);
        intent.putExtra(TYPE, type);
        intent.putExtra(BILL_BEAN, billsBean);
        intent.putExtra(SELECT_STORE_BEAN, selectStoreBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_put_repertory);
        ButterKnife.bind(this);
        // initIntentData must run before either branch because initViews reads type and
        // clientResultBean. When editing, the store list is loaded first so that setBasicInfo can
        // resolve the store name.
        initIntentData();
        if (type != ADD) {
            //修改、查看
            getStoreList();
        } else {
            //新增
            initData();
        }
    }


    /**
     * 获取本地数据库门店数据
     */
    private void getStoreList() {
        // Reads all stores on an IO thread and continues on the main thread. A failure still calls
        // initData, leaving storeList null, so the store name shows as empty.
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

    private void initData() {
        // Views are set up before the recycler. The bill-detail request started by initViews is
        // answered later on the main thread, after initRecycler has created the adapter.
        // registerEvent pairs with the unregister in onDestroy.
        initViews();
        initRecycler();
        registerEvent();
        SupProductWarehousing = (String) SharedPreferencesUtils.get("SupProductWarehousing", "");
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent msg) {
        // Only CloseColorSizeEvent is handled here, at priority 100 on the main thread. A
        // non-empty list is merged once the adapter exists, and the event's add flag is passed
        // along.
        if (msg instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent event = (CloseColorSizeEvent) msg;
            List<ProductResultBean> list = event.getList();
            if (list != null && list.size() > 0) {
                //处理商品
                if (adapter != null) handlerSelectProductResult(list, event.getAdd());
            }
        }
    }

    /**
     * 处理选择完的商品
     * list 商品列表
     */
    private void handlerSelectProductResult(List<ProductResultBean> list, boolean isAdd) {
        // selectOneFlag and index are reset on each call because addOrPlace uses them for
        // scrolling. aboutPrice adjusts the incoming lines before they are compared with the
        // existing ones.
        selectOneFlag = list.size() == 1;
        index = 0;
        aboutPrice(list);
        List<ProductResultBean> purchaseList = adapter.getList();
        // In ask mode a picker appears only when some incoming cscodeflag already exists. Without
        // a duplicate, the products are appended and the view scrolls to the new last line.
        if ("0".equals(tipsType)) {
            boolean hasExist = isHasExist(list, purchaseList);
            if (hasExist) {
                //存在相同商品
                List<String> list2 = new ArrayList<>();
                list2.add("累加");
                list2.add("覆盖原有数量");
                list2.add("不累加不覆盖");
                // The picker cannot be dismissed by tapping outside, so one option must be chosen.
                // The options are to append as separate lines, accumulate quantities, or overwrite
                // the old quantities.
                OptionsPickerView build = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = list2.get(options1);
                    if ("不累加不覆盖".equals(tx)) {
                        adapter.insertProduct(list);
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        adapter.setSwipePosition(adapter.getList().size() - 1);
                        setBottomInfo(adapter.getList());
                    } else {
                        addOrPlace(list, "累加".equals(tx), purchaseList);
                        setBottomInfo(adapter.getList());
                    }

                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                build.setPicker(list2);
                build.show();
            } else {
                adapter.insertProduct(list);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
        } else if ("3".equals(tipsType)) {
            // Mode "3" never merges: every incoming product becomes a new line, even when its
            // cscodeflag already exists.
            adapter.insertProduct(list);
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        } else {
            //统计相同商品的位置
            isHasExist(list, purchaseList);
            addOrPlace(list, "1".equals(tipsType), purchaseList);
        }


        // Totals are refreshed here even while the ask picker is still open. Its callback
        // refreshes them again after the merge.
        setBottomInfo(adapter.getList());

    }

    /**
     * 判断是否存在相同商品
     *
     * @param list         新选择进来的商品
     * @param purchaseList 原有的商品
     * @return
     */
    private boolean isHasExist(List<ProductResultBean> list, List<ProductResultBean> purchaseList) {
        // Stops at the first existing line whose cscodeflag equals that of any incoming product,
        // and counts the lines passed before it. Existing [A,B,C] with incoming [C] gives true and
        // index 2. Incoming [D] gives false and index 3. index is not reset here, so callers set
        // it to 0 first.
        boolean hasExist = false;
        if (purchaseList != null && purchaseList.size() > 0) {
            for (ProductResultBean bean : purchaseList) {
                if (hasExist) break;
                for (ProductResultBean newProduct : list) {
                    if (newProduct.getCscodeflag().equals(bean.getCscodeflag())) {
                        hasExist = true;
                        break;
                    }
                }
                if (!hasExist) index++;
            }
        }
        return hasExist;
    }

    /**
     * 特殊处理仓库进价和总部进价类型
     * list  商品列表
     */
    private void aboutPrice(List<ProductResultBean> list) {
        // A positive firmprice becomes the price. A positive zhprice then wins when SupRKPriceType
        // is "2", and both pass through CalcUtils.add4 with 0.0. Example: firmprice 10 and zhprice
        // 12 give a price from 12 under "2" and from 10 under "1". SupRKPriceType must already
        // have been read by initViews.
        for (ProductResultBean bean : list) {
            if (bean.getFirmprice() > 0) {
                bean.setPrice(CalcUtils.add4(bean.getFirmprice(), 0.0) + "");
            }
            if (SupRKPriceType.equals("2") && bean.getZhprice() > 0) {
                bean.setPrice(CalcUtils.add4(bean.getZhprice(), 0.0) + "");
            }
        }
    }

    /**
     * For each existing line, the first incoming product with the same cscodeflag is merged into
     * it and removed from list, so only unmatched products remain to be appended. hasTips true
     * adds quantities and false replaces them: existing qty 2 with incoming qty 3 gives 5 or 3.
     * The caller's list is shortened by these removals.
     */
    private void addOrPlace(List<ProductResultBean> list, boolean hasTips, List<ProductResultBean> purchaseList) {

        if (purchaseList != null && purchaseList.size() > 0) {

            for (ProductResultBean bean : purchaseList) {
                Iterator<ProductResultBean> it = list.iterator();
                while (it.hasNext()) {
                    ProductResultBean newProduct = it.next();
                    if (newProduct.getCscodeflag().equals(bean.getCscodeflag())) {
                        if (hasTips) {
                            // Serial-tracked products, when SNGFLAG is "1", also merge presentqty
                            // and serial items. Accumulating adds both present quantities as
                            // doubles ("1" and "2" give their sum) and joins both serial lists
                            // into a new list. Overwriting takes the incoming values as they are.
                            if (newProduct.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                List<SnitemsBean> mSnitemsList = new ArrayList<>();
                                bean.setQty(bean.getQty() + newProduct.getQty());
                                bean.setPresentqty("" + CalcUtils.add(Double.parseDouble(bean.getPresentqty()), Double.parseDouble(newProduct.getPresentqty())));
                                mSnitemsList.addAll(bean.getSnitemsList());
                                mSnitemsList.addAll(newProduct.getSnitemsList());
                                bean.setSnitemsList(mSnitemsList);
                            } else {
                                bean.setQty(bean.getQty() + newProduct.getQty());
                            }
                        } else {
                            if (newProduct.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                bean.setQty(newProduct.getQty());
                                bean.setPresentqty(newProduct.getPresentqty());
                                bean.setSnitemsList(newProduct.getSnitemsList());
                            } else {
                                bean.setQty(newProduct.getQty());
                            }
                        }
                        it.remove();//删除已经存在,方便添加剩下的
                        break;
                    }
                }
            }

            // Incoming products that matched nothing are appended after the existing lines.
            if (list.size() > 0) {
                purchaseList.addAll(list);
            }

            adapter.notifyPurchaseChange(purchaseList);
        } else {
            adapter.insertProduct(list);
        }
        // With one product, index is either the matched line or the old length, which is where the
        // appended line lands. With several products, the view scrolls to the last line.
        if (selectOneFlag) {
            rvApplyProduct.scrollToPosition(index);
            adapter.setSwipePosition(index);
        } else {
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The adapter is created only once. This activity is its count-change listener, so quantity
     * edits arrive in countChange and package requests in requestPackage.
     */
    private void initRecycler() {
        if (adapter == null)
            adapter = new PurchasePutRepertoryAdapter(this, null, "0");
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.setAdapter(adapter);
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0f)));
        adapter.setOnProductCountChangeListener(this);

    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // Supplier and salesman names are read from clientResultBean without a null check, so a
        // supplier must be passed in the Intent.
        titleTextView.setText("采购退货");
        rightFunction1TextView.setText("按单退");
        rightFunction2TextView.setText("保存");
        tvInprice.setText("进价/售价");
        tvGrocers.setText(clientResultBean.getName());
        tvSaleName.setText(clientResultBean.getSalesmanname());

        llRootCheckBottom.setVisibility(View.VISIBLE);
        SupRKPriceType = (String) SharedPreferencesUtils.get("SupRKPriceType", "");

        // In store mode the store row is styled differently, and clickStore ignores taps unless
        // this is the head store.
        if (!ToolsUtils.isHeadStore()) {
            //门店模式
            llStore.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_gray_body));
        }
        // Any scan type other than the camera shows the text field used by hardware scanners.
        // Laser scanning also swaps the scan icon for manual selection and hides the input text,
        // matching clickScanGoods, which opens the product picker for that type.
        gunScanType = ToolsUtils.getGunScanTypeNew();
        if (!"摄像头".equals(gunScanType)) {
            //显示输入框
            etScan.setVisibility(View.VISIBLE);
            if ("iScan激光扫码".equals(gunScanType)) {
                //如果为激光扫码
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
            getFocus();
        }

        // When adding, the bill header row is hidden and the store comes from selectStoreBean if
        // one was passed. When editing, setBasicInfo fills the header and getBillsInfo loads the
        // lines.
        if (type == ADD) {
            //新增
            rl_top.setVisibility(View.GONE);
            if (selectStoreBean != null) {
                storeName = selectStoreBean.getName();
                store_id = selectStoreBean.getId() + "";
                tvStore.setText(storeName);
            }
        } else {
            //修改、查看单据
            setBasicInfo();
            //获取单据商品列表
            getBillsInfo();
        }
        netUseful = NetworkUtils.isNetworkUseful();
        //相同商品处理方式：0询问，1累加，3直接添加，其他覆盖
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");

        LogUtils.e("提示--->>>" + tipsType);
    }

    private void getBillsInfo() {
        // Loads the edited bill's lines using billid, the bill's sid and the COLOR_SIZE
        // preference. Success goes to handlerResponse(ProductRootBean). A failure only shows a
        // message, so the list stays empty.
        showCustomDialog("获取单据商品数据中...");
        RetrofitApi.getApi().getPurchaseBillsDetailProductList(billsBean.getBillid(), billsBean.getSid() + "",
                SharedPreferencesUtil.getString("COLOR_SIZE", "0"))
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

    /**
     * 处理结果
     */
    private void handlerResponse(ProductRootBean response) {
        // Copies sizep into size on each line, then replaces the adapter contents and totals. A
        // missing body, missing data or empty detail list leaves the screen unchanged.
        if (response != null) {

            ProductRootBean.DataBean dataBean = response.getData();
            if (dataBean != null) {
                List<ProductResultBean> mList = dataBean.getDetailList();
                if (mList != null && mList.size() > 0) {
                    for (ProductResultBean bean : mList) {
                        bean.setSize(bean.getSizep());
                    }
                    if (adapter != null) {
                        //刷新列表
                        adapter.notifyPurchaseChange(mList);
                        //设置底部信息
                        setBottomInfo(mList);
                    }
                }
            }


        }
    }

    /**
     * 设置基本信息
     */
    private void setBasicInfo() {
        // Fills the header from the edited bill. The remark is set only when it is non-empty.
        tvBillNumber.setText("单号：" + billsBean.getBillno());
        tvHandlerName.setText("制单人：" + billsBean.getCreatename());
        tvBillDate.setText("时间：" + billsBean.getCreatetime());
        if (!TextUtils.isEmpty(billsBean.getRemark())) {
            etRemark.setText(billsBean.getRemark());
        }

        // The name lookup depends on storeList, which getStoreList loads before initData runs.
        storeName = getStoreName(billsBean.getBsid());
        store_id = billsBean.getBsid() + "";
        tvStore.setText(storeName);
    }

    private String getStoreName(int bsid) {
        // Compares each store's tempId with bsid and returns the first matching name. It returns
        // "" when storeList is null, empty or has no match.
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
     * 设置底部信息
     */
    private void setBottomInfo(List<ProductResultBean> productList) {
        // The badge shows the number of lines, not the summed quantity. Totals come from UIUtils
        // as [quantity, amount] strings. The amount is masked as *** when purchase prices may not
        // be seen. A parse error falls back to zero totals, while a null or short array leaves the
        // previous text in place.
        if (productList.size() <= 0) {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("退货数量：" + UIUtils.getNumDecimal(0) + " 总金额：" + UIUtils.getAmtDecimal(0));
        } else {
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(productList.size() + "");
            String[] strings = UIUtils.getPurchasePutRepertoryBottomTotal(productList);
            if (strings != null && strings.length >= 2) {
                try {
                    if (ToolsUtils.canSeeInPrice()) {
                        String numStr = strings[0];
                        if (!TextUtils.isEmpty(numStr)) {
                            double num = Double.parseDouble(numStr);
                            tvShoppingCarTotal.setText("退货数量：" + UIUtils.getEndPrice(num) + " 总金额：" + UIUtils.getDecimal(Double.parseDouble(strings[1])));
                        }
                    } else {
                        String numStr = strings[0];
                        if (!TextUtils.isEmpty(numStr)) {
                            double num = Double.parseDouble(numStr);
                            tvShoppingCarTotal.setText("退货数量：" + UIUtils.getEndPrice(num) + " 总金额：***");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ToolsUtils.canSeeInPrice()) {
                        tvShoppingCarTotal.setText("退货数量：" + UIUtils.getNumDecimal(0) + " 总金额：" + UIUtils.getAmtDecimal(0));
                    } else {
                        tvShoppingCarTotal.setText("退货数量：" + UIUtils.getNumDecimal(0) + " 总金额：***");
                    }
                }
            }
        }
    }

    /**
     * 初始化intent数据
     */
    private void initIntentData() {
        // type defaults to ADD when the extra is missing. The serializable extras may be null.
        if (getIntent() != null) {
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(GROCERS_BEAN);
            type = getIntent().getIntExtra(TYPE, ADD);
            billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
            selectStoreBean = (StoreListResultBean) getIntent().getSerializableExtra(SELECT_STORE_BEAN);
        }
    }

    @OnClick({R.id.backImageView, R.id.iv_scan, R.id.tv_input, R.id.iv_shopping_car, R.id.tv_check, R.id.rightFunction1TextView, R.id.rightFunction2TextView, R.id.ll_grocers, R.id.ll_sale_name, R.id.ll_store})
    public void onViewClicked(View view) {
        // Save and audit both go through clickReturnBills and differ only in its flag.
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();//返回
                break;
            case R.id.iv_scan://扫码
                clickScanGoods();
                break;
            case R.id.tv_input://选择商品
                clickInputGoods();
                break;
            case R.id.iv_shopping_car://编辑
                clickEdit();
                break;
            case R.id.tv_check://审核
                clickReturnBills(false);
                break;
            case R.id.rightFunction1TextView://按单退
                clickReturnByBills();
                break;
            case R.id.rightFunction2TextView://保存
                clickReturnBills(true);
                break;
            case R.id.ll_grocers://选择供应商
                clickGrocers();
                break;
            case R.id.ll_sale_name://选择业务员
                clickSaleName();
                break;
            case R.id.ll_store://选择门店
                clickStore();
                break;
        }
    }

    /**
     * 选择门店
     */
    private void clickStore() {
        // Only the head store may change stores. The picker's result comes back under
        // SELECT_STORE_REQUEST_CODE.
        if (!ToolsUtils.isHeadStore()) return;
        ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 0);
    }

    /**
     * 采购退货  保存/审核
     */
    private void clickReturnBills(boolean isSave) {
        // Taps within 500 ms of the previous one are ignored. The dialog text names the action,
        // and only the confirm button continues to canSave.
        if (ToolsUtils.isFastClick(500)) return;
        new DeleteDialog(this, "确认" + (isSave ? "保存" : "审核") + "吗？", new SureCancelCallBack<Void>() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure(Void aVoid) {
                canSave(isSave);
            }
        }).show();
    }

    /**
     * 判断保存/审核权限
     *
     * @param isSave
     */
    private void canSave(boolean isSave) {
        // The progress dialog shown here stays up through the later steps, and each branch that
        // ends the flow dismisses it.
        if (isSave) {
            showCustomDialog("保存中...");
        } else {
            showCustomDialog("审核中...");
        }

        // Saving uses a different permission code for add and edit, while auditing uses one code
        // for both.
        String authCode = "";
        if (type == ADD) {
            //附加权限，新增单据
            authCode = isSave ? "030501" : "030505";
        } else {
            //附加权限，修改单据
            authCode = isSave ? "030502" : "030505";
        }

        // A result of "0" grants the permission and "1" denies it. Any other result is treated as
        // a failed lookup.
        AuthPermissionsUtils.getAuthPermissionV2(this, authCode, new SureCancelCallBack<String>() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure(String s) {
                if ("0".equals(s)) {
                    //有此权限
                    clickSaveCheckBills(isSave);
                } else if ("1".equals(s)) {
                    //无此权限
                    ToastUtils.showMessage(PurchaseReturnByProductActivity.this, "无此权限");
                    dismissCustomDialog();
                } else {
                    //网络异常
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                    dismissCustomDialog();
                }
            }
        });
    }

    /**
     * 保存单据
     *
     * @param isSave
     */
    private void clickSaveCheckBills(boolean isSave) {

        // An empty list stops with a message, and so does a missing supplier. Each line is then
        // checked in order.
        List<ProductResultBean> list = adapter.getList();

        if (list != null && list.size() > 0) {

            if (clientResultBean == null) {
                ToastUtils.showMessage("请先选择货商");
                dismissCustomDialog();
                return;
            }

            String supid = clientResultBean.getSupid();
            String supProductWarehousing = (String) SharedPreferencesUtils.get("SupProductWarehousing", "");
            boolean purchasePriority = SpHelpUtils.mustInputBatchPurchase();//是否强制采购录入批次

            boolean hasChecked = false;
            String productname = "";
            int checkedPosition = 0;
            int i = 0;

            // The first line that breaks a rule stops the flow. The view scrolls to that line and
            // opens its swipe state, and the dialog is dismissed. A batch number is required only
            // outside the colour-size version, when batch input is forced and the product has a
            // positive validday.
            for (ProductResultBean mBean : list) {

                //只要不开启颜色尺码版本 & 强制采购录入批次 & 大于0天
                if (!ToolsUtils.isColorSizeVersion() && purchasePriority && mBean.getValidday() > 0 && StringUtils.isBlank(mBean.getBatchno())) {
                    ToastUtils.showMessage("[" + mBean.getProductname() + "]为管理有效期的商品入库必须输入批次");
                    manager.scrollToPosition(i);
                    adapter.setSwipePosition(i);
                    dismissCustomDialog();
                    return;
                }

                // A zero quantity passes only with a present quantity that is non-blank and not
                // zero. qty 0 with presentqty "2" passes. qty 0 with "0" or blank stops.
                if (mBean.getQty() == 0) {
                    //赠送数量也为0时禁止保存或审核
                    if (StringUtils.isBlank(mBean.getPresentqty())) {//未输入赠送数量
                        ToastUtils.showMessage("[" + mBean.getProductname() + "]商品数量不能为0");
                        manager.scrollToPosition(i);
                        adapter.setSwipePosition(i);
                        dismissCustomDialog();
                        return;
                    } else {
                        //输入了赠送数量
                        if (Double.parseDouble(mBean.getPresentqty()) == 0) {
                            ToastUtils.showMessage("[" + mBean.getProductname() + "]商品数量不能为0");
                            manager.scrollToPosition(i);
                            adapter.setSwipePosition(i);
                            dismissCustomDialog();
                            return;
                        }
                    }
                }

                // Only the first line whose vendorid differs from the supplier's supid is
                // recorded, and only when the rule is not "0".
                if (!hasChecked) {
                    if (!"0".equals(supProductWarehousing)) {
                        if (!supid.equals(mBean.getVendorid())) {
                            productname = mBean.getProductname();
                            hasChecked = true;
                            checkedPosition = i;
                        }
                    }
                }

                i++;
            }
            // Rule "2" blocks at the first mismatched product. Rule "1" asks, and on confirmation
            // calls save directly without the stock check. Any other value continues to
            // checkRepertory.
            if (hasChecked) {
                if ("2".equals(supProductWarehousing)) {
                    ToastUtils.showMessage("[" + productname + "]为未非主供应商商品");
                    dismissCustomDialog();
                    manager.scrollToPosition(checkedPosition);
                    adapter.setSwipePosition(checkedPosition);
                } else if ("1".equals(supProductWarehousing)) {
                    //弹出提示
                    TipsDialogV3 tipsDialogV3 = new TipsDialogV3(PurchaseReturnByProductActivity.this, R.mipmap.icon_close_red,
                            "消息提示", "存在未非主供应商商品,是否继续入库？", 1, new SureCancelCallBack<String>() {
                        @Override
                        public void cancel() {
                            dismissCustomDialog();
                        }

                        @Override
                        public void sure(String s) {
                            save(list, isSave);
                        }
                    });
                    tipsDialogV3.setCancelable(false);
                    tipsDialogV3.show();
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

    private void save(List<ProductResultBean> list, boolean isSave) {
        // Shows the progress text again before choosing add or update by type. It uses the same
        // bsid resolution as checkRepertory.
        if (isSave) {
            showCustomDialog("保存中...");
        } else {
            showCustomDialog("审核中...");
        }
        requesting = true;
        if (type == ADD) {
            saveReturnBills(getBsid(), isSave);
        } else {
            updateReturnBills(getBsid(), isSave);
        }
    }

    /**
     * 是否允许保存/审核单据
     *
     * @param isSave
     */
    private void checkRepertory(boolean isSave) {
        // Sends the lines as stock-check JSON for the resolved bsid. Retcode 0 continues to
        // canStartSave. Any other retcode, a null body or an error ends with a message.
        showCustomDialog(isSave ? "保存中..." : "审核中...");
        String bsid = getBsid();
        RetrofitApi.getApi().checkRepertory(bsid, getCheckRepertoryJson()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<CheckRepertoryBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<CheckRepertoryBean> response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                CheckRepertoryBean checkRepertoryBean = response.getData();
                                canStartSave(bsid, checkRepertoryBean, isSave);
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
     * 是否可以保存
     *
     * @param checkRepertoryBean
     */
    private void canStartSave(String bsid, CheckRepertoryBean checkRepertoryBean, boolean isSave) {

        // Negative stock blocks only auditing, and only when retlist is non-empty and
        // HtOverStockPerSale is "3". Saving, an empty retlist or a null bean all continue to add
        // or update.
        if (checkRepertoryBean != null) {
            List<CheckRepertoryBean.RetlistBean> retlist = checkRepertoryBean.getRetlist();
            if (!isSave && retlist != null && retlist.size() > 0) {
                if ("3".equals(checkRepertoryBean.getHtOverStockPerSale())) {
                    //提示，且不允许操作
                    dismissCustomDialog();
                    ToastUtils.showMessage("存在负库存商品，不能操作");
                    return;
                }
            }
        }
        if (type == ADD) {
            //新增单据
            saveReturnBills(bsid, isSave);
        } else {
            //修改采购单据
            updateReturnBills(bsid, isSave);
        }
    }

    /**
     * 获取检查库存json
     */
    private String getCheckRepertoryJson() {
        // Converts the current lines with ConversionBeanUtils and serialises them with Gson.
        List<CheckRepertoryBean.RetlistBean> mList = ConversionBeanUtils.product2CheckRepertory(adapter.getList());
        return new Gson().toJson(mList);
    }

    /**
     * 获取门店bsid
     *
     * @return
     */
    private String getBsid() {
        // The chosen store wins, then the edited bill's bsid, then the stored store_bisd
        // preference. Example: after picking store 12 the result is "12" even when billsBean is
        // present.
        String bsid;
        if (selectStoreBean == null) {
            if (billsBean != null) {
                //修改或查看采购单据
                bsid = billsBean.getBsid() + "";
            } else {
                bsid = SharedPreferencesUtil.getString("store_bisd", "");
            }
        } else {
            //选择门店新增采购单据
            bsid = selectStoreBean.getId() + "";
        }
        LogUtils.e("bsid----------->>>" + bsid);
        return bsid;
    }

    private void updateReturnBills(String bsid, boolean isSave) {
        // Resends the whole bill under the existing id and billid, with the bill's own supplier.
        // Salesman, amount, line JSON, remark and serial list come from the current screen. Empty
        // strings fill the remaining parameters.
        RetrofitApi.getApi().updatePurchaseNotCheckBills(billsBean.getId() + "", billsBean.getBillid() + "", bsid, billsBean.getSupid(), billsBean.getSupname(), 2 + "",
                clientResultBean.getSalesmanid(), clientResultBean.getSalesmanname(), getBillsAmt() + "", getBillsOrder(), etRemark.getText().toString().trim(),
                "", "", getSerialList(), "", "", "", TimeUtils.getCurrentDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        String msg = isSave ? "保存失败" : "审核失败";
                        SaveBillsRootBean rootBean = ResponseBodyUtils.disposeResponseBody(response, SaveBillsRootBean.class, msg);
                        if (rootBean != null) {
                            if (rootBean.getRetcode() == 0) {
                                // A saved bill notifies PurchaseSaleEvent subscribers, opens the
                                // main screen and finishes. An audit calls checkBills with the
                                // edited bill, whose dialog stays up.
                                if (isSave) {
                                    requesting = false;
                                    dismissCustomDialog();
                                    EventBus.getDefault().post(new PurchaseSaleEvent());
                                    ToastUtils.showMessage("保存成功");
                                    YunMainActivity.startActivity(PurchaseReturnByProductActivity.this);
                                    finish();
                                } else {
                                    //审核单据
                                    checkBills(billsBean.getBillid() + "", billsBean.getBilltype() + "", billsBean);
                                }
                            } else {
                                // Any failed update offers a backup upload through
                                // showFailedBillsTips before showing the server message.
                                showFailedBillsTips();
                                dismissCustomDialog();
                                requesting = false;
                                ToastUtils.showMessage(rootBean.getRetmsg());
                            }
                        } else {
                            showFailedBillsTips();
                            requesting = false;
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        requesting = false;
                        showFailedBillsTips();
                        LogUtils.d("保存时失败啦--->>>" + t.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
                    }
                });
    }

    /**
     * 新增采购退货  单据
     */
    private void saveReturnBills(String bsid, boolean isSave) {
        // Same request shape as updateReturnBills, but without ids and using the currently chosen
        // supplier.
        RetrofitApi.getApi().addPurchaseNotCheckBills2(bsid, clientResultBean.getSupid(), clientResultBean.getName(), 2 + "",
                clientResultBean.getSalesmanid(), clientResultBean.getSalesmanname(), getBillsAmt() + "", getBillsOrder(), etRemark.getText().toString().trim(),
                "", "", getSerialList(), "", "", "", TimeUtils.getCurrentDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        String msg = isSave ? "保存失败" : "审核失败";
                        NewAddNotCheckBillsRootBean rootBean = ResponseBodyUtils.disposeResponseBody(response, NewAddNotCheckBillsRootBean.class, msg);
                        // The parsed body is written to the error log for tracing, even on
                        // success.
                        WriteErrorLogUtils.writeErrorLog(null, "", "新增采购单据，rootBean---------------》"
                                + new Gson().toJson(rootBean), TimeUtils.getCurrentDay());
                        if (rootBean != null) {
                            if (rootBean.getRetcode() == 0) {

                                if (isSave) {
                                    dismissCustomDialog();
                                    EventBus.getDefault().post(new PurchaseSaleEvent());
                                    ToastUtils.showMessage("保存成功");
                                    YunMainActivity.startActivity(PurchaseReturnByProductActivity.this);
                                    finish();
                                } else {
                                    //审核单据
                                    NewAddNotCheckBillsBean data = rootBean.getData();
                                    // The new bill's data is converted into NotCheckBillsBean so
                                    // that auditing, printing and settlement treat it like an
                                    // edited bill.
                                    NotCheckBillsBean billsBean = ConversionBeanUtils.getNotCheckBillsBean(data);
                                    WriteErrorLogUtils.writeErrorLog(null, "", "采购退货，billsBean---------------》"
                                            + new Gson().toJson(billsBean), TimeUtils.getCurrentDay());
                                    checkBills(data.getBillid() + "", data.getBilltype() + "", billsBean);
                                }
                            } else {
                                showFailedBillsTips();
                                dismissCustomDialog();
                                ToastUtils.showMessage(rootBean.getRetmsg());
                            }
                        } else {
                            showFailedBillsTips();
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showFailedBillsTips();
                        LogUtils.d("新增退货单失败" + t.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
                    }
                });
    }

    private String getSerialList() {
        // Rebuilds serialNoBeanList from scratch on every call, which is also how onStop gets the
        // current serials.
        List<ProductResultBean> list = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean : list) {
                // Each serial item becomes one SerialNoBean that takes ids from its line, the
                // item's remark and presentflag, and the current time.
                if (productResultBean.getSnitemsList().size() > 0) {
                    for (SnitemsBean sonBean : productResultBean.getSnitemsList()) {
                        SerialNoBean bean = new SerialNoBean(sonBean.getSerialno(),
                                productResultBean.getSid(), productResultBean.getSpid(), productResultBean.getId(),
                                sonBean.getRemark(), TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss),
                                productResultBean.getProductid(), sonBean.getPresentflag());
                        serialNoBeanList.add(bean);
                    }
                }
            }
            // Lines without serials give the JSON text of an empty array. The method returns null
            // only when there are no lines.
            return (new Gson().toJson(serialNoBeanList));
        } else {
            return null;
        }
    }

    /**
     * 审核单据
     */
    private void checkBills(String billid, String billType, NotCheckBillsBean billsBean) {
        // The sign time is set on the bean that canPrint and settlement later receive.
        billsBean.setSigntime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
        RetrofitApi.getApi().checkPurchaseBills(billid + "", billType, 1 + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        CheckRootBean rootBean = ResponseBodyUtils.disposeResponseBody(response, CheckRootBean.class, "审核失败");
                        if (rootBean != null) {
                            // Retcode 0 continues to printing only when purchase prices may be
                            // seen. Otherwise it reports success and opens the main screen.
                            if (rootBean.getRetcode() == 0) {

                                //跳转至结算页
                                if (ToolsUtils.canSeeInPrice())
                                    canPrint(billsBean);
                                else {
                                    dismissCustomDialog();
                                    ToastUtils.showMessage("审核成功");
                                    EventBus.getDefault().post(new PurchaseSaleEvent());
                                    YunMainActivity.startActivity(PurchaseReturnByProductActivity.this);
                                }

                            } else {
                                // Failed audits still post PurchaseSaleEvent, because the bill was
                                // already added or updated before the audit.
                                EventBus.getDefault().post(new PurchaseSaleEvent());
                                dismissCustomDialog();
                                ToastUtils.showMessage(rootBean.getRetmsg());
                            }
                        } else {
                            EventBus.getDefault().post(new PurchaseSaleEvent());
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        EventBus.getDefault().post(new PurchaseSaleEvent());
                        LogUtils.d("审核时失败啦--->>>" + t.toString());
                        ToastUtils.showMessage("审核失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 是否可以打印
     *
     * @param newBillsBean
     */
    private void canPrint(NotCheckBillsBean newBillsBean) {
        // Repeats the price-visibility check, so the method also works when called on its own.
        if (!ToolsUtils.canSeeInPrice()) {
            dismissCustomDialog();
            ToastUtils.showMessage("审核成功");
            EventBus.getDefault().post(new PurchaseSaleEvent());
            YunMainActivity.startActivity(PurchaseReturnByProductActivity.this);
        } else {
            // The tip-mode key depends on the printer type: Bluetooth, interface and network
            // printers read PrintSettingsTipsWay_purchase, and other types read the _remote key.
            String afterWarehouse_address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
            String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
            String value = "";
            if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")) {
                value = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
            } else if (printerType.equals("网口打印")) {
                value = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
            } else {
                value = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase_remote", "");
            }
            int ticketWay = PrintSmallTicketUtils.getPrintTicketWay();
            //打印票据
            if (!TextUtils.isEmpty(value)) {
                // "自动打印" prints at once and "询问提示" asks first. Any other value, including empty,
                // skips printing and goes to canJumpSettlement.
                if ("自动打印".equals(value)) {
                    toPrintTicket(afterWarehouse_address, ticketWay, newBillsBean);
                } else if ("询问提示".equals(value)) {
                    askPrint(ticketWay, afterWarehouse_address, newBillsBean);
                } else {
                    //跳转至结算页
                    canJumpSettlement(newBillsBean);
                }
            } else {
                //跳转至结算页
                canJumpSettlement(newBillsBean);
            }
        }
    }

    /**
     * 打印采购小票
     */
    private void toPrintTicket(String afterWarehouse_address, int ticketWay, NotCheckBillsBean billsBean) {
        // Bluetooth and network printers branch on ticketWay. The interface printer handles
        // ticketWay 8 and 11. Any other printer type asks YingMeiYunHttp to print the bill by its
        // billid.
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        if (printerType.equals("蓝牙打印") || printerType.equals("网口打印")) {

            // ticketWay 2 prints nothing, only asks for a printer to be set, and still continues
            // to settlement.
            if (ticketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                //跳转至结算页
                canJumpSettlement(billsBean);
                return;
            } else if (ticketWay == 1 || ticketWay == 6 || ticketWay == 7) {
                // These ways need a Bluetooth address or an IP. Paper type "1" builds the 58
                // layout and any other value the 80 layout. The last flag is true only for
                // ticketWay 7. PrintBillEvent carries the bytes and copy count to whatever prints
                // them.
                if (TextUtils.isEmpty(afterWarehouse_address) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int copyCount = 0;
                    if (printerType.equals("蓝牙打印")) {
                        copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                    } else {
                        copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    }

                    // Copy count, already parsed from the preference, is "PrintPageCount_purchase"
                    // for Bluetooth and the _remote key otherwise. getBillsProductList updates the
                    // lines before they are formatted.
                    List<byte[]> printData = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(), billsBean.getBillno(),
                            "" + getBillsAmt(), billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, ticketWay == 7) :
                            PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(), billsBean.getBillno(), "" + getBillsAmt(),
                                    billsBean.getBuyername(),
                                    billsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), false,ticketWay == 7);
                    EventBus.getDefault().post(new PrintBillEvent(printData, copyCount));
                }
                //跳转至结算页
                canJumpSettlement(billsBean);
            } else if (ticketWay == 4) {
                // Same address check and layout choice as above, but both flags are false and the
                // bytes go out as XyprintEvent.
                if (TextUtils.isEmpty(afterWarehouse_address) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int copyCount = 0;
                    if (printerType.equals("蓝牙打印")) {
                        copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                    } else {
                        copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    }

                    List<byte[]> printData = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(), billsBean.getBillno(),
                            "" + getBillsAmt(), billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, false) :
                            PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(), billsBean.getBillno(), "" + getBillsAmt(),
                                    billsBean.getBuyername(),
                                    billsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, false);
                    EventBus.getDefault().post(new XyprintEvent<List<byte[]>>(printData, copyCount));
                }
                //跳转至结算页
                canJumpSettlement(billsBean);
            } else if (ticketWay == 10) {
                // ticketWay 10 has no address check and posts MTuanPrintEvent with the chosen
                // layout.
                int copyCount = 0;
                if (printerType.equals("蓝牙打印")) {
                    copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }

                List<byte[]> printData = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ? PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(), billsBean.getBillno(),
                        "" + getBillsAmt(), billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, false) :
                        PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(), billsBean.getBillno(), "" + getBillsAmt(),
                                billsBean.getBuyername(),
                                billsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, false);
                EventBus.getDefault().post(new MTuanPrintEvent<List<byte[]>>(printData, copyCount));
                //跳转至结算页
                canJumpSettlement(billsBean);
            } else if (ticketWay == 3) {
                // ticketWay 3 returns early to settlement when no address or IP is set. Otherwise
                // GprintEvent carries the lines, amount, bill, copy count and creation time
                // instead of prebuilt bytes.
                if (TextUtils.isEmpty(afterWarehouse_address) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    //跳转至结算页
                    canJumpSettlement(billsBean);
                    return;
                }

                int copyCount = 0;
                if (printerType.equals("蓝牙打印")) {
                    copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }

                EventBus.getDefault().post(new GprintEvent<ProductResultBean>(getBillsProductList(), "" + getBillsAmt(), billsBean, false,
                        copyCount, ticketWay, null,
                        etRemark.getText().toString().trim(),
                        null, false, null, "", "", "", billsBean.getCreatetime()));
                //跳转至结算页
                canJumpSettlement(billsBean);
            } else {
                // Any other ticketWay prints directly through PrintSmallTicketUtils, once per
                // copy.
                int copyCount = 0;
                if (printerType.equals("蓝牙打印")) {
                    copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                } else {
                    copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                }


                // A copy count of 0 prints nothing but still continues to settlement.
                for (int i = 0; i < copyCount; i++) {
                    PrintSmallTicketUtils.printPurchaseTicket(etRemark.getText().toString().trim(), billsBean.getBillno(),
                            "" + getBillsAmt(), billsBean.getSupname(), billsBean.getBuyername(), (ArrayList<ProductResultBean>) getBillsProductList(), false, billsBean.getStorename());
                }
                //跳转至结算页
                canJumpSettlement(billsBean);
            }
        } else if (printerType.equals("接口打印")) {
            // Interface printing sends one ticket per copy through ZQPrintDev for ticketWay 8, or
            // OBMConnect with the 58 layout for 11. Copies always come from
            // PrintPageCount_purchase.
            if (ticketWay == 8) {
                int copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < copyCount; i++) {
                    ZQPrintDev.printPurchaseTicket(etRemark.getText().toString().trim(), billsBean.getBillno(),
                            "" + getBillsAmt(), billsBean.getSupname(), billsBean.getBuyername(), (ArrayList<ProductResultBean>) getBillsProductList(), false);
                }
                //跳转至结算页
                canJumpSettlement(billsBean);
            } else if (ticketWay == 11) {
                int copyCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < copyCount; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(), billsBean.getBillno(),
                            "" + getBillsAmt(), billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) getBillsProductList(), false, false));
                }
                //跳转至结算页
                canJumpSettlement(billsBean);
            }
        } else {
            // Remote printing is requested by billid; the "3" is passed through unchanged.
            YingMeiYunHttp.appPrintPurchase("3", billsBean.getBillid(), PurchaseReturnByProductActivity.this);
            //跳转至结算页
            canJumpSettlement(billsBean);
        }
    }

    /**
     * @param ticketWay
     * @param afterWarehouse_address
     * @param newBillsBean
     */
    private void askPrint(int ticketWay, String afterWarehouse_address, NotCheckBillsBean newBillsBean) {
        // Declining still continues to settlement, so the flow ends the same way with or without a
        // ticket.
        new DeleteDialog(PurchaseReturnByProductActivity.this, "是否打印退货单据？", new SureCancelCallBack<Void>() {
            @Override
            public void cancel() {
                //跳转至结算页
                canJumpSettlement(newBillsBean);
            }

            @Override
            public void sure(Void aVoid) {
                toPrintTicket(afterWarehouse_address, ticketWay, newBillsBean);
            }
        }).show();
    }

    /**
     * 是否可以结算
     */
    private void canJumpSettlement(NotCheckBillsBean billsBean) {
        // Settlement is offered only when OrderSignOpenSupSetWindowFlag is "1". Otherwise toMain
        // reports success and opens the main screen.
        String switchFlag = (String) SharedPreferencesUtils.get("OrderSignOpenSupSetWindowFlag", "");
        if ("1".equals(switchFlag)) {
            // Two permission codes are checked in turn. For each, "0" continues, "1" goes to
            // toMain, and any other result dismisses the dialog with a failure message.
            AuthPermissionsUtils.getAuthPermissionV2(this, "030509", new SureCancelCallBack<String>() {
                @Override
                public void cancel() {

                }

                @Override
                public void sure(String s) {
                    if ("0".equals(s)) {
                        //有此权限
                        AuthPermissionsUtils.getAuthPermissionV2(PurchaseReturnByProductActivity.this, "0802", new SureCancelCallBack<String>() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void sure(String s) {
                                if ("0".equals(s)) {
                                    //有此权限才允许
                                    String shoppaytype = SharedPreferencesUtil.getString("shoppaytype", "1");
                                    // A branch store with shoppaytype "1" never settles here. With
                                    // "2" it settles only when no store was chosen or the chosen
                                    // store is the logged-in store_id. The head store always
                                    // settles.
                                    if (!ToolsUtils.isHeadStore() && "1".equals(shoppaytype)) {
                                        toMain();
                                        return;
                                    } else {
                                        if (!ToolsUtils.isHeadStore() && "2".equals(shoppaytype)) {
                                            String store_id = (String) SharedPreferencesUtils.get("store_id", "");
                                            if (selectStoreBean != null && !store_id.equals("" + selectStoreBean.getId())) {
                                                //选择的不是当前登录门店
                                                toMain();
                                                return;
                                            }
                                        }
                                    }

                                    toSettle(billsBean);
                                } else if ("1".equals(s)) {
                                    //无此权限
                                    toMain();
                                } else {
                                    dismissCustomDialog();
                                    //网络异常
                                    ToastUtils.showMessage("获取权限失败，无法结算");
                                }
                            }
                        });
                    } else if ("1".equals(s)) {
                        //无此权限
                        toMain();
                    } else {
                        dismissCustomDialog();
                        //网络异常
                        ToastUtils.showMessage("获取权限失败，无法结算");
                    }
                }
            });
        } else {
            toMain();
        }
    }

    private void toSettle(NotCheckBillsBean billsBean) {
        // Opens settlement only when the returned prepayamt is non-zero, handing the lines over
        // through a static setter and finishing this screen. Otherwise it returns to the main
        // screen. The audit already succeeded, so even a request error reports success.
        RetrofitApi.getApi().getPurchaseCheckSettlementBillsInfo(billsBean.getSupid(), billsBean.getBillid(), billsBean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean response) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核成功");

                        if (response != null) {
                            SettlementBillsBean settlementBillsBean = response.getData();
                            if (settlementBillsBean != null && 0.0 != settlementBillsBean.getPrepayamt()) {
                                PurchaseCheckSettlementActivity.setProductResultBeanList(adapter.getList());
                                PurchaseCheckSettlementActivity.startActivity(PurchaseReturnByProductActivity.this, billsBean, "0", settlementBillsBean, false);
                                finish();
                            } else {
                                EventBus.getDefault().post(new PurchaseSaleEvent());
                                YunMainActivity.startActivity(PurchaseReturnByProductActivity.this);
                            }
                        } else {
                            EventBus.getDefault().post(new PurchaseSaleEvent());
                            YunMainActivity.startActivity(PurchaseReturnByProductActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        EventBus.getDefault().post(new PurchaseSaleEvent());
                        ToastUtils.showMessage("审核成功");
                        dismissCustomDialog();
                        YunMainActivity.startActivity(PurchaseReturnByProductActivity.this);

                        LogUtils.d("PurchaseReturnByProductActivity获取账单信息失败--->>>" + t.toString());
                    }
                });
    }

    /**
     * 按单退
     */
    private void clickReturnByBills() {
        // Taps within 1000 ms are ignored, and nothing happens without a supplier, because the
        // query filters by its supid.
        if (ToolsUtils.isFastClick(1000)) return;
        if (clientResultBean == null) return;
        //查询是否有可以退货的单据
        getGrocersExistCanReturnBills();
    }

    /**
     * 获取供应商下存在的可退货单据
     */
    private void getGrocersExistCanReturnBills() {
        showCustomDialog("查询单据中...");
        // The result goes to handlerResponse(NotCheckBillsRootBean), which also dismisses the
        // dialog on success.
        RetrofitApi.getApi().getPurchaseBillsList(2 + "", getFilterConditions(), 1 + "")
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
                        LogUtils.d("PurchaseReturnByProductActivity未查询到可以退货的单据getGrocersExistCanReturnBills--->>>" + t.toString());
                        dismissCustomDialog();
                    }
                });
    }

    private void handlerResponse(NotCheckBillsRootBean response) {
        //缓存数据，跳转到退货单列表
        if (response != null && response.getData() != null && response.getData().getData() != null && response.getData().getData().size() > 0) {
            // Only a non-empty nested list opens PurchaseReturnBillsListActivity, which reads the
            // bills from IntentLargeDataUtil and receives only the supplier id in its Intent.
            IntentLargeDataUtil.getInstance().saveData(handedOver = response.getData().getData());
            PurchaseReturnBillsListActivity.startActivity(this, null, clientResultBean.getSupid());
        } else {
            ToastUtils.showMessage("未查询到可以退货的单据");
        }
        dismissCustomDialog();
    }

    /**
     * 按单退查询条件
     *
     * @return
     */
    private String getFilterConditions() {
        // Gives a JSON object with status "1", retstatus "1" and the supplier's supid. Key order
        // is left to HashMap and Gson.
        Map<String, String> mParamMap = new HashMap<>();
        mParamMap.put("status", "1");
        mParamMap.put("supid", clientResultBean.getSupid());
        mParamMap.put("retstatus", "1");
        return new Gson().toJson(mParamMap);
    }

    /**
     * 选择供应商
     */
    private void clickGrocers() {
        // Without the supplier flag the tap does nothing. The picker's result replaces
        // clientResultBean in onActivityResult.
        if (ToolsUtils.isSupflag()) {
            //具备供应商权限
            SelectGrocersActivity.startActivityForResult(this, SELECT_GROCERS_REQUEST_CODE, 1);
        }
    }

    /**
     * 选择业务员
     */
    private void clickSaleName() {
        // store_id goes to the clerk picker, whose result comes back under
        // SELECT_CLERK_REQUEST_CODE.
        SelectClerkActivity.startActivityForResult(this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, SELECT_CLERK_REQUEST_CODE, store_id);
    }

    /**
     * 扫描商品
     */
    private void clickScanGoods() {
        // Laser scanning opens the product picker instead of a camera. Both other branches start
        // the same camera screen, whose code comes back under SCAN_PRODUCT_REQUEST_CODE.
        if ("iScan激光扫码".equals(gunScanType)) {
            clickInputGoods();
        } else if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(PurchaseReturnByProductActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(PurchaseReturnByProductActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * 输入商品
     */
    private void clickInputGoods() {
        // The picker's chosen lines come back through IntentLargeDataUtil under
        // SELECT_PRODUCT_REQUEST_CODE2.
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_PURCHASE, SELECT_PRODUCT_REQUEST_CODE2, clientResultBean, store_id, 0, 0, 2, null);
    }

    private List<String> getList() {
        List<ProductResultBean> list = adapter.getList();
        Set<String> set = new HashSet<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                set.add(bean.getProductid());
            }
        }
        return new ArrayList<>(set);
    }

    /**
     * 编辑商品
     */
    private void clickEdit() {
        // Editing needs at least one line.
        if (adapter.getItemCount() <= 0) {
            ToastUtils.showMessage("没有商品可以编辑");
            return;
        }
        // The list is handed over through a static setter. onActivityResult clears it after the
        // edited list returns.
        DeleteProductActivity.setDataList(adapter.getList());
        DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
    }

    /**
     * 获取排序后的商品列表
     */
    private String getBillsOrder() {
        // Prepares each line for the server and returns the list as JSON. The lines are changed in
        // place, so totals and later printing see the same values. An empty adapter gives an empty
        // JSON array; a missing adapter gives "".
        if (adapter == null) return "";
        List<ProductResultBean> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            ProductResultBean bean = list.get(i);
            // isort is the 1-based position. orderedqty is reset to 0, and oldprice copies
            // inprice.
            bean.setIsort((i + 1));
            bean.setOrderedqty(0);
            bean.setOldprice(bean.getInprice());
            //如果未输入赠送数量，则默认为0
            bean.setPresentqty(getPresent(bean.getPresentqty()));
            // The amount is price times qty through UIUtils.getEndPrice: price "12.5" with qty 4
            // gives an amount from 50.0. A price that does not parse as a double throws here.
            bean.setAmt(UIUtils.getEndPrice(Double.parseDouble(bean.getPrice()) * bean.getQty()));
        }
        WriteErrorLogUtils.writeErrorLog(null, "", "采购退货，getBillsOrder()---------------》"
                + new Gson().toJson(list), TimeUtils.getCurrentDay());
        return new Gson().toJson(list);
    }

    private String getPresent(String presentqty){
        // Returns the present quantity as it is, or "0" when it is blank.
        if (StringUtils.isNotBlank(presentqty)){
            return presentqty;
        }
        return "0";
    }

    private List<ProductResultBean> getBillsProductList() {
        // Same preparation as getBillsOrder, plus the bill remark copied onto every line. It
        // returns the list from adapter.getList() for the print builders.
        List<ProductResultBean> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            ProductResultBean bean = list.get(i);
            bean.setIsort((i + 1));
            bean.setOrderedqty(0);
            bean.setOldprice(bean.getInprice());
            if (StringUtils.isBlank(bean.getPresentqty())){
                bean.setPresentqty("0");
            }
            bean.setAmt(UIUtils.getEndPrice(Double.parseDouble(bean.getPrice()) * bean.getQty()));
            bean.setRemark(etRemark.getText().toString().trim());
        }
        return list;
    }

    /**
     * 获取总金额
     */
    private double getBillsAmt() {
        // Amount is the second total from UIUtils. The result is 0 without an adapter or when the
        // totals array is null or short.
        if (adapter == null) return 0;
        String[] totalArray = UIUtils.getPurchasePutRepertoryBottomTotal(adapter.getList());
        if (totalArray == null || totalArray.length < 2) return 0;
        return Double.parseDouble(totalArray[1]);
    }

    /**
     * Filled by getSerialList and stored by onStop under the SerialNumber preference.
     */
    List<SerialNoBean> serialNoBeanList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, whatever the request and result codes.
        if (data != null) {
            if (requestCode == SELECT_PRODUCT_REQUEST_CODE && resultCode == 123) {
                //商品选择完成
                List<ProductResultBean> resultList = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                // Result code 123 carries the chosen lines in the Intent itself.
                if (resultList != null && resultList.size() > 0) {
                    //处理商品
                    handlerSelectProductResult(resultList, true);
                }
            } else if (requestCode == SELECT_GROCERS_REQUEST_CODE && resultCode == SelectGrocersActivity.RESULT_CODE) {
                //货商选择完成
                clientResultBean = (SelectClientResultBean) data.getSerializableExtra("result_bean");
                // The new supplier replaces the old one, including its salesman name.
                tvGrocers.setText(clientResultBean.getName());
                tvSaleName.setText(ToolsUtils.setTextViewContent(clientResultBean.getSalesmanname()));
            } else if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
                //业务员选择完毕
                clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
                tvSaleName.setText(clerkBean.getName());
                // The clerk is also copied into clientResultBean, because the add and update
                // requests read the salesman from there.
                if (clientResultBean != null) {
                    clientResultBean.setSalesmanname(clerkBean.getName());
                    clientResultBean.setSalesmanid(clerkBean.getId() + "");
                }
            } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {
                //商品列表编辑完毕
                List<ProductResultBean> mList = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                // The edited list replaces the adapter contents.
                setBottomInfo(mList);
                adapter.insertProductAll(mList);

                //清空静态集合的数据
                DeleteProductActivity.setDataList(null);
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                //获取到扫码结果
                searchProductFromServer(data.getStringExtra("SCAN_RESULT"), false);
                // In continuous mode the camera reopens right away, while the search for the
                // previous code is still running.
                if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {
                    clickScanGoods();
                }
            } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                // A product chosen from several scan matches is handled as a single-product list.
                ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("product_bean");
                if (productResultBean != null) {
                    List<ProductResultBean> resultBeanList = new ArrayList<>();
                    resultBeanList.add(productResultBean);
                    // Serial-tracked products go to the serial screen first. Otherwise, in
                    // "弹窗手动输入" mode a dialog asks for the quantity, and in any other mode the
                    // product is merged as it came.
                    if (productResultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                        SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, productResultBean, resultBeanList, null, true, store_id);

                    } else {
                        if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                            ChangeProductCountDialog dialog = new ChangeProductCountDialog(this, 0, productResultBean.getName(), true, "", true, newValue -> {
                                productResultBean.setQty(newValue);
                                List<ProductResultBean> mList = new ArrayList<>();
                                mList.add(productResultBean);
                                handlerSelectProductResult(mList, true);
                            });
                            dialog.show();
                        } else {
                            List<ProductResultBean> mList = new ArrayList<>();
                            mList.add(productResultBean);
                            handlerSelectProductResult(mList, true);
                        }
                    }
                }
            } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE) {
                List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
                if (list != null && list.size() > 0) {
                    for (Iterator<ProductResultBean> it = list.iterator(); it.hasNext(); ) {
                        ProductResultBean bean = it.next();
                        // Lines with quantity 0 are dropped. A removed bean is still checked
                        // below, but it is no longer in the list.
                        if (bean.getQty() == 0) {
                            it.remove();
                        }
                        if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                            //开启序列号时扣除赠送数量
                            if (Double.parseDouble(bean.getPresentqty()) >= 1) {
                                // With serial numbers on, presentqty is taken out of qty: qty 5
                                // with presentqty "2" becomes 3. Values below 1 leave qty
                                // unchanged.
                                bean.setQty(CalcUtils.sub(bean.getQty(), Double.parseDouble(bean.getPresentqty())));
                            }
                        }
                    }
                    handlerSelectProductResult(list, true);
                }
            } else if (requestCode == COLOR_SIZE_REQUEST_CODE && resultCode == ProductColorSizeActivity.RESULT_CODE) {
                // Colour-size lines arrive through IntentLargeDataUtil and are merged like any
                // other selection.
                List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
                if (list != null && list.size() > 0) {
                    //处理商品
                    handlerSelectProductResult(list, true);
                }
            } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
                StoreListResultBean bean = (StoreListResultBean) data.getSerializableExtra("store_bean");
                // Stores whose supflag is 0 cannot be chosen. The current store stays.
                if (bean.getSupflag() == 0) {
                    ToastUtils.showMessage("独立货商门店不允许选择");
                    return;
                }
                selectStoreResult(bean);
            } else if (requestCode == PACKAGE_PRODUCT_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
                ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("product_bean");
                List<ProductResultBean> mList = adapter.getList();
                // Replaces the line at packageIndex: [A,B,C] with index 1 and package P becomes
                // [A,P,B,C] after the add and [A,P,C] after removing index 2.
                mList.add(packageIndex, bean);
                mList.remove((packageIndex + 1));
                adapter.insertProductAll(mList);
                manager.scrollToPosition(packageIndex);
                adapter.setSwipePosition(packageIndex);
            } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {
                //序列号管理
                List<SnitemsBean> result_snitemsList = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                // The serial screen returns the whole list it received together with the position
                // it edited.
                List<ProductResultBean> billsProductList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                int serialNumsPosition = data.getIntExtra("position", 0);
                int serialCount = data.getIntExtra("count", 0);
                billsProductList.get(serialNumsPosition).setSnitemsList(result_snitemsList);
                int SerialsCount = 0;

                // Serial items flagged 1 in presentflag count as presents. Five items with two
                // presents give presentqty "2" and qty 3.
                if (result_snitemsList.size() > 0) {
                    for (SnitemsBean beans : result_snitemsList) {
                        if (beans.getPresentflag() == 1) {
                            SerialsCount++;
                        }
                    }
                }
                billsProductList.get(serialNumsPosition).setPresentqty(SerialsCount + "");
                billsProductList.get(serialNumsPosition).setQty(result_snitemsList.size() - SerialsCount);

                if (billsProductList != null && billsProductList.size() > 0) {
                    setBottomInfo(billsProductList);
                }

                // isScanTo true merges the returned list as a new selection. False makes it
                // replace the adapter contents, since that list came from the adapter.
                if (isScanTo) {
                    if (billsProductList.size() > 0) {
                        handlerSelectProductResult(billsProductList, true);
                    }
                } else {
                    adapter.insertProductAll(billsProductList);
                }
            }
        }
    }

    private void selectStoreResult(StoreListResultBean bean) {
        // Switching to another store whose itemtypeconfig is 1 clears the lines after
        // confirmation, and declining keeps the old store. With no lines, or with the same name or
        // no config, the store switches directly.
        if (!bean.getName().equals(storeName) && bean.getItemtypeconfig() == 1) {
            //已启用商品配置，需要判断出入
            List<ProductResultBean> mList = adapter.getList();
            if (mList != null && mList.size() > 0) {
                TipsDialogV3 mTipsDialog = new TipsDialogV3(PurchaseReturnByProductActivity.this, R.mipmap.icon_wen,
                        "消息提示", "检测到已启用商品配置，更换门店将会清空当前列表数据，是否继续？",
                        0, new SureCancelCallBack<String>() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void sure(String s) {
                        adapter.clear();
                        setStoreInfo(bean);
                    }
                });
                mTipsDialog.show();
            } else {
                setStoreInfo(bean);
            }

        } else {
            //直接赋值
            setStoreInfo(bean);
        }
    }

    private void setStoreInfo(StoreListResultBean bean) {
        // store_id follows the new store, so later pickers and the bsid use it.
        selectStoreBean = bean;
        storeName = bean.getName();
        store_id = selectStoreBean.getId() + "";
        tvStore.setText(storeName);
    }

    /**
     * 从服务器获取商品
     *
     * @param searchCondition
     */
    private void searchProductFromServer(String searchCondition, boolean showDialog) {
        // Searches purchase products by the code for the current supplier and the stored
        // store_bs_id. clientResultBean must be set, because its supid is read without a check.
        showCustomDialog("获取商品中...");
        RetrofitApi.getApi().searchProductCg(searchCondition, SharedPreferencesUtil.getString("COLOR_SIZE", "0"), clientResultBean == null ? "" : clientResultBean.getCustid(),
                1, 20, 1 + "", (String) SharedPreferencesUtils.get("store_bs_id", ""), clientResultBean.getSupid(), "supplierprice", "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response);
                        // showDialog only decides whether the scan field is cleared and refocused
                        // after the answer. Camera scans pass false.
                        if (showDialog) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        if (showDialog) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * 输入框获取输入焦点
     */
    private void getFocus() {
        // Clears the field so the next hardware scan starts empty.
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * 处理扫码完成后的商品
     *
     * @param response
     */
    private void handlerResponse(SearchProductRootBean response) {
        // A null body or null data reports failure. Retcode -1 shows the server's message. Any
        // other answer goes to setProductQty.
        if (response == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }

        ProductResultBean data = response.getData();
        if (response.getRetcode() == -1) {
            ToastUtils.showMessage(response.getRetmsg());
            return;
        } else {
            if (data == null) {
                ToastUtils.showMessage("获取商品失败");
                return;
            } else {
                setProductQty(data);
            }
        }
    }

    /**
     * 设置商品数量
     */
    private void setProductQty(ProductResultBean data) {
        // A non-empty productid means one exact product. Otherwise data.getList() holds
        // candidates: one goes to setOneProduct, several open ScanProductListResultActivity, and
        // none shows that nothing was found.
        if (!TextUtils.isEmpty(data.getProductid())) {
            String scanTips = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
            // In "弹窗手动输入" mode the supplier rule is applied only after the quantity dialog
            // returns. In any other mode the quantity is 1.
            if ("弹窗手动输入".equals(scanTips)) {
                //扫码累加输入弹框
                ChangeProductCountDialog dialog = new ChangeProductCountDialog(PurchaseReturnByProductActivity.this, 0, data.getName(), true, "", true,
                        newValue -> {

                            // Rule "1" asks before adding a product from another vendor. Rule "2"
                            // shows a refusal whose buttons do nothing. The return inside this
                            // lambda ends only the lambda, so in both cases the product is added
                            // only from the confirm callback.
                            switch (SupProductWarehousing) {
                                case "0":
                                    //任何供应商都允许（不做处理）

                                    break;
                                case "1":
                                    //判断当前扫描的商品，所属的供应商是不是提价的供应商，若是则允许入库，不是弹窗提示。
                                    if (clientResultBean.getSupid().equals(data.getVendorid())) {
                                        //可以入库
                                    } else {
                                        //弹窗提示
                                        DeleteDialog deleteDialog = new DeleteDialog(mContext, "非主供应商商品,是否继续添加？", "添加", "取消", new SureCancelCallBack<Void>() {
                                            @Override
                                            public void cancel() {
                                            }

                                            @Override
                                            public void sure(Void aVoid) {
                                                setCsCodeProduct(data, newValue);
                                            }
                                        });
                                        deleteDialog.show();
                                        return;
                                    }

                                    break;
                                case "2":
                                    //判断当前扫描的商品，所属的供应商是不是提价的供应商，若不是，则不允许入库
                                    if (clientResultBean.getSupid().equals(data.getVendorid())) {
                                        //可以入库
                                    } else {
                                        //弹窗提示
                                        DeleteDialog deleteDialog = new DeleteDialog(mContext, "扫描商品非当前供应商名下商品，不允许入库！！", new SureCancelCallBack<Void>() {
                                            @Override
                                            public void cancel() {
                                            }

                                            @Override
                                            public void sure(Void aVoid) {
                                            }
                                        });
                                        deleteDialog.show();
                                        return;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            setCsCodeProduct(data, newValue);

                        });
                dialog.show();
            } else {
                // Same supplier rule without a quantity dialog. Here the return leaves
                // setProductQty.
                switch (SupProductWarehousing) {
                    case "0":
                        //任何供应商都允许（不做处理）

                        break;
                    case "1":
                        //判断当前扫描的商品，所属的供应商是不是提价的供应商，若是则允许入库，不是弹窗提示。
                        if (clientResultBean.getSupid().equals(data.getVendorid())) {
                            //可以入库
                        } else {
                            //弹窗提示
                            DeleteDialog deleteDialog = new DeleteDialog(mContext, "非主供应商商品,是否继续添加？", "添加", "取消", new SureCancelCallBack<Void>() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void sure(Void aVoid) {
                                    setCsCodeProduct(data, 1);
                                }
                            });
                            deleteDialog.show();
                            return;
                        }

                        break;
                    case "2":
                        //判断当前扫描的商品，所属的供应商是不是提价的供应商，若不是，则不允许入库
                        if (clientResultBean.getSupid().equals(data.getVendorid())) {
                            //可以入库
                        } else {
                            //弹窗提示
                            DeleteDialog deleteDialog = new DeleteDialog(mContext, "扫描商品非当前供应商名下商品，不允许入库！！", new SureCancelCallBack<Void>() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void sure(Void aVoid) {
                                }
                            });
                            deleteDialog.show();
                            return;
                        }
                        break;
                    default:
                        break;
                }
                setCsCodeProduct(data, 1);
            }

        } else {
            // Same rule for a single candidate, using its vendorid, before setOneProduct.
            List<ProductResultBean> list = data.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    String scanTips = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
                    if ("弹窗手动输入".equals(scanTips)) {
                        //扫码累加输入弹框
                        ChangeProductCountDialog dialog = new ChangeProductCountDialog(PurchaseReturnByProductActivity.this, 0, list.get(0).getName(), true, "", true,
                                newValue -> {

                                    switch (SupProductWarehousing) {
                                        case "0":
                                            //任何供应商都允许（不做处理）

                                            break;
                                        case "1":
                                            //判断当前扫描的商品，所属的供应商是不是提价的供应商，若是则允许入库，不是弹窗提示。
                                            if (clientResultBean.getSupid().equals(list.get(0).getVendorid())) {
                                                //可以入库
                                            } else {
                                                //弹窗提示
                                                DeleteDialog deleteDialog = new DeleteDialog(mContext, "非主供应商商品,是否继续添加？", "添加", "取消", new SureCancelCallBack<Void>() {
                                                    @Override
                                                    public void cancel() {
                                                    }

                                                    @Override
                                                    public void sure(Void aVoid) {
                                                        setOneProduct(list, newValue);
                                                    }
                                                });
                                                deleteDialog.show();
                                                return;
                                            }

                                            break;
                                        case "2":
                                            //判断当前扫描的商品，所属的供应商是不是提价的供应商，若不是，则不允许入库
                                            if (clientResultBean.getSupid().equals(list.get(0).getVendorid())) {
                                                //可以入库
                                            } else {
                                                //弹窗提示
                                                DeleteDialog deleteDialog = new DeleteDialog(mContext, "扫描商品非当前供应商名下商品，不允许入库！！", new SureCancelCallBack<Void>() {
                                                    @Override
                                                    public void cancel() {
                                                    }

                                                    @Override
                                                    public void sure(Void aVoid) {
                                                    }
                                                });
                                                deleteDialog.show();
                                                return;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    setOneProduct(list, newValue);

                                });
                        dialog.show();
                    } else {
                        switch (SupProductWarehousing) {
                            case "0":
                                //任何供应商都允许（不做处理）

                                break;
                            case "1":
                                //判断当前扫描的商品，所属的供应商是不是提价的供应商，若是则允许入库，不是弹窗提示。
                                if (clientResultBean.getSupid().equals(list.get(0).getVendorid())) {
                                    //可以入库
                                } else {
                                    //弹窗提示
                                    DeleteDialog deleteDialog = new DeleteDialog(mContext, "非主供应商商品,是否继续添加？", "添加", "取消", new SureCancelCallBack<Void>() {
                                        @Override
                                        public void cancel() {
                                        }

                                        @Override
                                        public void sure(Void aVoid) {
                                            setOneProduct(list, 1);
                                        }
                                    });
                                    deleteDialog.show();
                                    return;
                                }

                                break;
                            case "2":
                                //判断当前扫描的商品，所属的供应商是不是提价的供应商，若不是，则不允许入库
                                if (clientResultBean.getSupid().equals(list.get(0).getVendorid())) {
                                    //可以入库
                                } else {
                                    //弹窗提示
                                    DeleteDialog deleteDialog = new DeleteDialog(mContext, "扫描商品非当前供应商名下商品，不允许入库！！", new SureCancelCallBack<Void>() {
                                        @Override
                                        public void cancel() {
                                        }

                                        @Override
                                        public void sure(Void aVoid) {
                                        }
                                    });
                                    deleteDialog.show();
                                    return;
                                }
                                break;
                            default:
                                break;
                        }
                        setOneProduct(list, 1);
                    }
                } else {
                    // Several candidates: the chosen one comes back under
                    // SCAN_PRODUCT_LIST_REQUEST_CODE.
                    ScanProductListResultActivity.startActivityForResult(this, list, SCAN_PRODUCT_LIST_REQUEST_CODE, ScanProductListResultActivity.RETURN_PURCHASE, null);
                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        }

    }

    final void setOneProduct(List<ProductResultBean> list, double newValue) {
        ProductResultBean productResultBean = list.get(0);
        // Colour-size products leave for ProductColorSizeActivity with inprice as their price. The
        // chosen lines come back under COLOR_SIZE_REQUEST_CODE.
        if (productResultBean.getColorsizeflag() != 0) {
            productResultBean.setPrice(productResultBean.getInprice() + "");
            ProductColorSizeActivity.startActivityForResult(this, COLOR_SIZE_REQUEST_CODE, productResultBean, "进价", 3);
        } else {
            productResultBean.setQty(newValue);
            productResultBean.setProductname(productResultBean.getName());
            // cscodeflag is the key that isHasExist and addOrPlace compare. It is the cscode when
            // present, and otherwise whatever ToolsUtils.setCsCodeflag sets.
            if (StringUtils.isBlank(productResultBean.getCscode())) {
                ToolsUtils.setCsCodeflag(productResultBean);
            } else {
                productResultBean.setCscodeflag(productResultBean.getCscode());
            }

            productResultBean.setColorid(productResultBean.getColorcode());
            productResultBean.setSizeid(productResultBean.getSizecode());
            productResultBean.setPrice(productResultBean.getInprice() + "");

            // Serial-tracked products open the serial screen with isScanTo true, so that its
            // result is merged rather than replacing the list.
            if (productResultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = true;
                SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, productResultBean, list, null, true, store_id);
            } else {
                handlerSelectProductResult(list, true);
            }
        }
    }

    final void setCsCodeProduct(ProductResultBean data, double newValue) {
        // Same preparation as setOneProduct for an exact match, without the colour-size or serial
        // routing.
        data.setQty(newValue);
        data.setProductname(data.getName());
        if (StringUtils.isBlank(data.getCscode())) {
            ToolsUtils.setCsCodeflag(data);
        } else {
            data.setCscodeflag(data.getCscode());
        }

        data.setColorid(data.getColorcode());
        data.setSizeid(data.getSizecode());
        data.setPrice(data.getInprice() + "");
        List<ProductResultBean> list = new ArrayList<>();
        list.add(data);
        handlerSelectProductResult(list, true);
    }

    @Override
    public void countChange(int position, ProductResultBean productBeanResult, int snflag) {
        if (adapter != null) {
            // Adapter callback after a line's quantity changes. Serial-tracked lines open the
            // serial screen with the whole list and this position, and isScanTo false makes its
            // result replace the list. Other changes only refresh the totals.
            if (snflag == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = false;
                SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, position, 0, productBeanResult, adapter.getList(), null, false, store_id);
            } else {
                List<ProductResultBean> mList = adapter.getList();
                if (mList != null && mList.size() > 0) {
                    //刷新列表
                    setBottomInfo(mList);
                }
            }
        }
    }

    @Override
    public void requestPackage(int position, String productId) {
        // packageIndex is reset here and set to position only once alternatives exist.
        packageIndex = 0;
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

    private void executePackageResult(ResponseBody response, int position) {
        // The body is parsed as a list of products through a TypeToken.
        RootDataListBean<ProductResultBean> bean = ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootDataListBean<ProductResultBean>>() {
        }.getType(), "", false);
        if (bean != null) {
            if (bean.getRetcode() == 0) {
                List<ProductResultBean> list = bean.getData();
                if (list != null && list.size() > 0) {
                    // The picker's choice comes back under PACKAGE_PRODUCT_REQUEST_CODE and
                    // replaces the line at packageIndex.
                    packageIndex = position;
                    ScanProductListResultActivity.startActivityForResult(this, list, PACKAGE_PRODUCT_REQUEST_CODE, ScanProductListResultActivity.PACKAGE_PURCHASE, null);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through sureBack, so lines are not dropped without confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            sureBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回
     */
    private void toMain() {
        // Ends the audit flow by posting WholeSaleEvent and opening the main screen. This screen
        // itself is not finished here.
        ToastUtils.showMessage("审核成功");
        dismissCustomDialog();
        EventBus.getDefault().post(new WholeSaleEvent());
        YunMainActivity.startActivity(this);
    }

    /**
     * 退出
     */
    private void sureBack() {
        // Asks before leaving only when there are lines, because they are not kept.
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(PurchaseReturnByProductActivity.this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void cancel() {

                }

                @Override
                public void sure(Void aVoid) {
                    finish();
                }
            }).show();
        } else {
            finish();
        }
    }


    /**
     * 保存单据失败提示
     */
    private void showFailedBillsTips() {
        // Shown after any failed add or update. Its only action uploads a backup of the bill.
        DeleteDialog deleteDialog = new DeleteDialog(mContext,
                "保存单据失败，为避免业务数据丢失\n建议立即上传业务数据！", "立即上传", "", new SureCancelCallBack<Void>() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure(Void aVoid) {
                uploadFailedBills2Ftp();
            }
        });
        deleteDialog.show();
    }

    /**
     * 上传单据信息到ftp
     */
    private void uploadFailedBills2Ftp() {
        // The upload needs storage to be present.
        if (!FileUtils.isSdcardExist()) {
            ToastUtils.showMessage("手机内部存储异常");
            return;
        }
        showCustomDialog("上传中...");
        // The folder and bill JSON are taken on the main thread before the work moves to an IO
        // thread.
        final String folder = FileUtils.getPath();
        final String uploadBillsStr = getBillsJsonMap();
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            saveFailedJson(uploadBillsStr, folder);
            e.onNext(true);
            e.onComplete();
        }).map(aBoolean -> {

            // The folder is zipped into external storage under a name built from a timestamp, the
            // account number and the store sid.
            String zipPath = Environment.getExternalStorageDirectory() + "/";
            String zipFileName = DateUtils.getTimeStamp("yyyyMMddHHmmssSSS") + "_ANDROID_" + SpHelpUtils.getCurrentAccountNumber() + SpHelpUtils.getCurrentStoreSid() + ".zip";
            ZipUtils.zipFolder(folder + "/", zipPath + zipFileName);

            String result = FTPUploadUtils.ftpUpload("ftp.backup.example", "15671", "FTP_USER", "FTP_PASSWORD",
                    zipPath, zipFileName, false);
            // An upload result of "1" counts as success and yields the zip path. Anything else
            // yields "", which deleteErrorLog turns into false.
            if ("1".equals(result)) {
                return zipPath + zipFileName;
            } else {
                return "";
            }
        }).map(zipPath -> deleteErrorLog(zipPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToastUtils.showMessage(aBoolean != null && aBoolean ? "请联系服务商获取您上传的备份数据!" : "上传失败");
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("上传失败");
                        dismissCustomDialog();
                    }
                });
    }

    private Boolean deleteErrorLog(String zipPath) {
        // A blank path means the upload failed, so nothing is deleted.
        if (StringUtils.isBlank(zipPath)) {
            return false;
        }
        // After a successful upload, a log folder under external storage and the zip file are
        // removed.
        FileUtils.delFolder(Environment.getExternalStorageDirectory().toString() + File.separator + "bouyouzm/");
        FileUtils.delFile(zipPath);
        return true;
    }

    /**
     * 保存断网json
     *
     * @param requestJsonStr
     */
    private void saveFailedJson(String requestJsonStr, String path) {
        // Creates the folder before writing.
        FileUtils.createDirFile2(path);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);//设置日期格式
        long l = System.currentTimeMillis();
        // The file name joins "bills__", the time in yyyy-MM-dd-HH-mm-ss form, an underscore and
        // the current milliseconds, with a .log suffix.
        String fileName = "bills__" + format.format(new Date()) + "_" + l + ".log";
        //创建文件
        File file = new File(path + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Write errors are only printed, so the zip step runs even when the file was not written.
        // getBytes uses the platform default charset.
        try {
            FileOutputStream outputStream = new FileOutputStream(path + "/" + fileName);
            outputStream.write(requestJsonStr.getBytes());
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取上传的json数据
     *
     * @return
     */
    private String getBillsJsonMap() {
        // Keys are in Chinese. billid holds a placeholder text when adding.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("业务类型", "采购退货");
        // getBillsOrder also updates the lines in place, as it does before a save.
        paramMap.put("商品明细", getBillsOrder());
        paramMap.put(type == ADD ? "新增" : "修改", "------");
        paramMap.put("货商名称", clientResultBean.getName());
        paramMap.put("业务员", clientResultBean.getSalesmanname());
        paramMap.put("备注", etRemark.getText().toString().trim());
        paramMap.put("单据金额", getBillsAmt() + "");
        paramMap.put("门店bsid", getBsid());
        paramMap.put("billid", billsBean == null ? "新增没有单据id" : (billsBean.getId() + ""));
        return new Gson().toJson(paramMap);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Hardware scanners type a code and send Enter. Enter down searches the field when it is
        // non-empty and not repeated within 500 ms. Enter is consumed either way, so it never
        // reaches the views.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String searchCondition = etScan.getText().toString().trim();
                if (!TextUtils.isEmpty(searchCondition)) {
                    searchProductFromServer(searchCondition, true);
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            // F2 down searches the field content, even when empty, and clears it. F2 up clears the
            // field again.
            if (!ToolsUtils.isFastClick(500)) {
                String searchCondition = etScan.getText().toString().trim();
                etScan.setText("");
                searchProductFromServer(searchCondition, true);
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        } else if (OBMConnect.isCanscan(event)) {
            // Scanner keys start a scan that reports to handler, and the event still goes on to
            // super.
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Receives a barcode from OBMConnect in msg.obj.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A non-blank code plays a sound and starts a search that refocuses the scan field
            // afterwards.
            String barCode = (String) msg.obj;
            if (StringUtils.isNotBlank(barCode)) {
                OBMConnect.playVioce(PurchaseReturnByProductActivity.this);
                searchProductFromServer(barCode, true);
            }
            return false;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        // Starts and pauses the MobclickAgent analytics session with the screen's lifecycle.
        MobclickAgent.onResume(PurchaseReturnByProductActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(PurchaseReturnByProductActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The SerialNumber entry is cleared on every stop and written again from the current lines
        // when there are any.
        SharedPreferencesUtils.remove(PurchaseReturnByProductActivity.this, "SerialNumber");

        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the stored serial numbers when the screen finishes.
        SharedPreferencesUtils.remove(PurchaseReturnByProductActivity.this, "SerialNumber");
    }
}
