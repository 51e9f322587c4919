/*
 * Builds a stock-requisition bill (a stock-adjust bill of type 2) on one screen, either new or
 * loaded from an existing bill, and saves it or saves and audits it through RetrofitApi. Products
 * come in from a camera, hardware or scanner-helper scan, from the manual product search, from the
 * colour/size picker via EventBus, or from the serial-number screen. Every path ends in
 * handlerSelectProductResult, which merges the products into the StockAdjustProductAdapter list
 * keyed by cscodeflag. The adapter list, storeId, the handler and recipient fields, billNo and
 * isScanTo are shared state read by the save, audit and print steps. Auditing runs in order: local
 * quantity and stock checks, a permission check, add or update, the server check, an optional
 * stock-shortage confirmation, the final audit, then the print prompt and a return to the main
 * screen.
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
import com.jalrevo.module.EmployerBean;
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
 * Implements the adapter's OnProductCountChangeListener, so the list calls countChange(position,
 * bean, snflag) when a row's quantity changes and itemOnClick when a row is tapped.
 */
public class StockAdjustRequisitionActivity extends YunBaseActivity implements StockAdjustProductAdapter.OnProductCountChangeListener {
    /**
     * Intent extra key for the StockAdjustBean; when it is present the screen edits that bill,
     * otherwise it creates a new one.
     */
    public static final String BEAN = "bean";
    /**
     * Request codes for the child screens; onActivityResult matches each one together with that
     * screen's own result code before it reads the returned data.
     */
    private static final int SCAN_PRODUCT_REQUEST_CODE = 44;
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 55;
    public static final int SELECT_CLERK_REQUEST_CODE = 22;
    public static final int SELECT_REQUEST_CODE = 88;
    public static final int SELECT_STORE_REQUEST_CODE = 77;
    public static final int EDIT_PRODUCT_REQUEST_CODE = 33;
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 66;

    /**
     * The title and right-hand toolbar views are relabelled in initUI; rightFunction1TextView
     * becomes the plain save button.
     */
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;

    /**
     * Remark text, trimmed and sent as the bill remark on add and update.
     */
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_applyProduct)
    RecyclerView rvApplyProduct;
    @BindView(R.id.view_intro)
    View viewIntro;
    /**
     * Row that opens the recipient picker; initViews makes it visible in both new and edit mode.
     */
    @BindView(R.id.ll_Employer)
    LinearLayout llEmployer;
    @BindView(R.id.tv_intro_text)
    TextView tvIntroText;
    @BindView(R.id.iv_intro_text)
    ImageView ivIntroText;
    /**
     * Shows the handler name chosen in the clerk picker or loaded from the edited bill.
     */
    @BindView(R.id.tv_intro_name)
    TextView tvIntroName;
    @BindView(R.id.tv_store_text)
    TextView tvStoreText;
    @BindView(R.id.iv_store_text)
    ImageView ivStoreText;
    /**
     * Shows the current store name; for non-head-office users it is greyed and clickStore ignores
     * taps on it.
     */
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    /**
     * Shows the recipient name; clickCheck refuses to audit while no recipient has been chosen.
     */
    @BindView(R.id.tv_Employer)
    TextView tv_Employer;
    @BindView(R.id.view_store)
    View viewStore;
    /**
     * Manual product search button, hidden in the laser-scan mode because the scan icon takes over
     * that role.
     */
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.cl_bill_detail)
    ConstraintLayout clBillDetail;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.cl_bill_modify)
    ConstraintLayout clBillModify;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    /**
     * Badge with the number of product rows, hidden when the list is empty.
     */
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    /**
     * Sum of all row quantities, refreshed by countChange().
     */
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Text field that hardware scanners type into; dispatchKeyEvent reads it on Enter or F2.
     */
    @BindView(R.id.et_scan)
    EditText etScan;
    /**
     * Holds the bill's product rows. getList() is used for merges, printing and serial numbers;
     * getListV2() feeds totals, quantity validation and the JSON detail payload.
     */
    private StockAdjustProductAdapter adapter;
    /**
     * Set to true when the audit permission check starts, and reset to false on each failure,
     * cancel or finished path of the save and audit chain.
     */
    private boolean isRunning;
    private String storeName;
    /**
     * Id of the store the bill belongs to. It is sent with every product search, clerk picker and
     * save call, so changing store clears or confirms the list first.
     */
    private String storeId;
    private String handlerId;
    private String handlerName;
    private String recipientId;
    private String recipientName;
    private StockAdjustBean stockAdjustBean;
    /**
     * HtOverStockPerSale preference read in initIntentData; checkisStock uses it after the server
     * reports stock warnings, and "1" goes straight to the final audit.
     */
    private String stockOverStockPerSale;
    /**
     * Scanner type from ToolsUtils; only the camera type hides the scan field, and the laser type
     * makes the scan icon open manual search.
     */
    private String gunScanType;
    /**
     * Same HtOverStockPerSale preference read again in initData. clickCheck uses it for the local
     * stock check before auditing: "1" skips the check, "2" warns only, "3" blocks.
     */
    private String stockNoMuchFlag;
    private LinearLayoutManager manager;
    /**
     * Overwritten for every row in checkisStock, so it ends up holding the result for the last row
     * checked.
     */
    private boolean isStock = false;
    /**
     * Bill number returned by the add or update response; it is printed on the ticket after the
     * audit.
     */
    private String billNo;
    /**
     * Rebuilt on every getSerialList() call; onStop stores it under the SerialNumber preference
     * key.
     */
    List<SerialNoBean> serialNoBeanList;
    /**
     * Bill type and type name passed to the serial-number and product-detail screens.
     */
    private int billtype = 2;
    private String billtypename = "kctz";
    /**
     * billNterUse preference that decides how a product already in the list is handled: "0" asks,
     * "3" appends a new row, "1" accumulates, and any other value overwrites.
     */
    private String tipsType;
    /**
     * When true, loaded bill lines get a cscodeflag built from barcode, colour and size, so that
     * duplicates are detected per variant.
     */
    private boolean colorSizeVersionFlag;
    /**
     * Tells the serial-number result handler whether to merge the returned list as new products
     * (true, from a search) or replace the whole list (false, from editing an existing row).
     */
    private boolean isScanTo = false;

    /**
     * Receives the colour/size picker's selection when it posts a CloseColorSizeEvent of type 0.
     * Each variant's available stock (nullkcqty) is seeded from batchqty and variants left at
     * quantity 0 are dropped before merging; priority 100 puts this subscriber ahead of
     * lower-priority ones.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent event = (CloseColorSizeEvent) baseEvent;
            if (event.getType() == 0) {
                List<ProductResultBean> list = event.getList();
                if (list != null && list.size() > 0) {
                    // Removal goes through the iterator so the list can shrink while it is being
                    // walked; removing from the list directly would throw
                    // ConcurrentModificationException.
                    Iterator<ProductResultBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ProductResultBean next = iterator.next();
                        next.setNullkcqty(next.getBatchqty());
                        if (next.getQty() == 0) {
                            iterator.remove();
                        }
                    }
                    // The list can be empty after filtering; merging an empty list would still
                    // scroll and refresh for no reason.
                    if (list.size() > 0) {
                        handlerSelectProductResult(list, true, false, true, false);
                    }
                }
            }
        }
    }

    /**
     * Passing a null bean opens the screen for a new bill in the current store.
     */
    public static void startCurrActivity(YunBaseActivity activity, StockAdjustBean stockAdjustBean) {
        Intent intent = new Intent(activity, StockAdjustRequisitionActivity.class);
        intent.putExtra(BEAN, stockAdjustBean);
        activity.startActivity(intent);
    }

    /**
     * The views must be bound before initViews touches them. getProductList, started from
     * initViews, is asynchronous and delivers on the main thread, so its result reaches the
     * adapter only after initRecycler has created it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_adjust_update);
        ButterKnife.bind(this);
        //注册EventBus
        registerEvent();
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void registerEvent() {
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Routes bound clicks to their handlers; the two intro views and ll_Employer share
     * clickSaleName, with "1" for the handler and "2" for the recipient.
     */
    @OnClick({R.id.iv_intro_text, R.id.tv_intro_name, R.id.ll_Employer, R.id.iv_store_text, R.id.tv_input, R.id.iv_scan,
            R.id.tv_store_name, R.id.backImageView, R.id.rightFunction1TextView, R.id.iv_shopping_car, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_input:
                clickInputGoods();
                break;
            case R.id.iv_intro_text:
            case R.id.tv_intro_name:
                clickSaleName("1");
                break;
            case R.id.tv_store_name:
            case R.id.iv_store_text:
                clickStore();
                break;
            case R.id.ll_Employer:
                clickSaleName("2");
                break;
            case R.id.rightFunction1TextView:
                clickSave();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.iv_shopping_car:
                clickDelete();
                break;
            case R.id.tv_check:
                clickCheck();
                break;
        }
    }

    /**
     * Reads the stock-shortage preference and, if the screen was opened for editing, the bill bean
     * from the intent.
     */
    private void initIntentData() {
        stockOverStockPerSale = (String) SharedPreferencesUtils.get("HtOverStockPerSale", "");
        if (getIntent() != null) {
            stockAdjustBean = (StockAdjustBean) getIntent().getSerializableExtra(BEAN);
        }
    }

    /**
     * In edit mode it fills the header from the bill and fetches its lines; in new mode it takes
     * the store name and id from the current login store.
     */
    private void initViews() {
        colorSizeVersionFlag = ToolsUtils.isColorSizeVersion();
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
        initUI();
        if (stockAdjustBean != null) {
            setBillInfo();
            getProductList();
        } else {
            storeName = SpHelpUtils.getCurrentStoreName();
            storeId = SpHelpUtils.getCurrentStoreSid();
            tvStoreName.setText(storeName);
        }
        llEmployer.setVisibility(View.VISIBLE);
    }

    /**
     * Adapter mode 1 with no initial data; the swipe listener lets rows reveal their swipe
     * actions, and the divider is a 0.5 dp grey line with no side inset.
     */
    private void initRecycler() {
        adapter = new StockAdjustProductAdapter(this, null, 1);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0))); //列表item分割线
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.setAdapter(adapter);
        adapter.setOnProductCountChangeListener(this);
    }

    /**
     * Loads the flag used by the pre-audit stock check in clickCheck.
     */
    private void initData() {
        stockNoMuchFlag = (String) SharedPreferencesUtils.get("HtOverStockPerSale", "");
    }

    /**
     * Sets requisition-specific labels and hides the second toolbar action and the present column.
     */
    private void initUI() {
        titleTextView.setText("领用");
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setVisibility(View.GONE);
        tvPresent.setVisibility(View.GONE);
        tvSend.setText("领用数量");
        tvStoreText.setText("领用门店");
        // Non-head-office users may not change store, so the store row is greyed here and
        // clickStore returns early for them.
        if (!ToolsUtils.isHeadStore()) {
            tvStoreText.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
            tvStoreName.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
            ivStoreText.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
        }
        gunScanType = ToolsUtils.getGunScanTypeNew();
        // Any scanner type other than the camera shows the scan field and focuses it, so that a
        // hardware scanner's keystrokes land in it.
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
     * Copies the edited bill's store, handler, recipient and remark into the screen. The store
     * name is resolved asynchronously from the local store table because the bean carries only the
     * numeric id.
     */
    private void setBillInfo() {
        getStoreName(stockAdjustBean.getBsid());
        storeId = stockAdjustBean.getBsid() + "";
        if (stockAdjustBean.getHandlerid() != null) {
            handlerId = stockAdjustBean.getHandlerid() + "";
        }
        if (stockAdjustBean.getHandlerid() != null) {
            handlerName = stockAdjustBean.getHandlername() + "";
            tvIntroName.setText(handlerName);
        }
        if (stockAdjustBean.getRecipientid() != null) {
            recipientId = stockAdjustBean.getRecipientid() + "";
        }
        if (stockAdjustBean.getRecipientname() != null) {
            recipientName = stockAdjustBean.getRecipientname() + "";
            tv_Employer.setText(recipientName);
        }
        if (stockAdjustBean.getRemark() != null) {
            etMark.setText(stockAdjustBean.getRemark() + "");
        }
        // Clears focus from the remark so setText does not leave the cursor there and hardware
        // scans keep reaching the scan field.
        etMark.clearFocus();
    }

    /**
     * Fetches the existing bill's lines and prepares each one before it is shown: cscodeflag is
     * the duplicate key, and nullkcqty and batchqty both take the server's stockqty so the stock
     * checks and modifyqty have a base.
     */
    private void getProductList() {
        showCustomDialog("获取调整单详情中...");
        RetrofitApi.getApi().getStockAdjustBillsDetail(stockAdjustBean.getBillid(), stockAdjustBean.getBsid() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<ProductResultBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<ProductResultBean> response) {
                        if (response != null && response.getRetcode() == 0) {
                            List<ProductResultBean> list = response.getData();
                            if (list != null && list.size() > 0) {
                                for (ProductResultBean bean:list){
                                    if (colorSizeVersionFlag){
                                        // Key is barcode + colour id + size id, with "00" for a
                                        // blank part; barcode "690123", no colour and size "L"
                                        // gives "69012300L".
                                        bean.setCscodeflag(bean.getBarcode() + (TextUtils.isEmpty(bean.getColorid()) ? "00" : bean.getColorid()) + (TextUtils.isEmpty(bean.getSizeid()) ? "00" : bean.getSizeid()));
                                    }
                                    bean.setNullkcqty(bean.getStockqty());
                                    // The size text comes from the sizep field of the detail
                                    // response.
                                    bean.setSize(bean.getSizep());
                                    bean.setBatchqty(bean.getStockqty());
                                }
                                adapter.setData(list);
                                // Refreshes the badge and total, which are not updated by setData
                                // itself.
                                countChange();
                            }
                            dismissCustomDialog();
                        } else {
                            ToastUtils.showMessage("获取调整单详情失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取调整单详情失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Empties and refocuses the scan field so the next hardware scan starts clean.
     */
    private void getFocus() {
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * Looks up the store by id on an IO thread and shows the first match's name; an empty result
     * or a failure leaves the name unchanged.
     */
    private void getStoreName(int bsid) {
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) e -> {
            List<StoreBean> data = StoreDaoHelper.queryById(bsid + "");
            e.onNext(data);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> respnse) {
                        if (respnse != null && respnse.size() > 0) {
                            StoreBean bean = respnse.get(0);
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
     * When serial numbers are enabled (SNGFLAG "1") and the row is a serial product, the quantity
     * is edited on the serial-number screen. isScanTo is set to false so the returned list
     * replaces the adapter data; otherwise the totals are just recomputed.
     */
    @Override
    public void countChange(int position, ProductResultBean bean, int snflag) {
        //判断是否开启序列号。0：关闭 1：开启
        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
            //判断商品序列号字段。0：不是 1：是序列商品
            if (snflag == 1) {
                isScanTo = false;
                SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, position, 0,
                        bean, adapter.getList(), null, false, storeId);
            } else {
                countChange();
            }
        } else {
            countChange();
        }
    }

    /**
     * Opens the line detail screen; its result is handled in the PRODUCT_REQUEST_CODE branch of
     * onActivityResult, which replaces the row.
     */
    @Override
    public void itemOnClick(int position, ProductResultBean bean) {
        AdjustProductDetailsActivity.startActivity(this, bean, position, adapter.getList(), billtype, storeId);
    }

    /**
     * Sums qty over getListV2(); two rows of 2 and 1.5 give a badge of 2 and a total of 3.5. An
     * empty or null list hides the badge and shows 0.
     */
    private void countChange() {
        List<ProductResultBean> list = adapter.getListV2();
        double total = 0;
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                total = total + bean.getQty();
            }
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(list.size() + "");
            tvShoppingCarTotal.setText("合计：" + UIUtils.getNumDecimal(total));
        } else {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("合计：" + UIUtils.getNumDecimal(0));
        }
    }

    /**
     * Asks for confirmation only when there are unsaved rows, because leaving discards them.
     */
    private void sureBack() {
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void bool) {
                    finish();
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else
            finish();
    }

    /**
     * Head-office users only. An edited bill cannot change store, and a non-empty list is cleared
     * before the store picker opens because the rows were priced and stocked for the old store.
     */
    private void clickStore() {
        if (!ToolsUtils.isHeadStore()) {//不是总部
            return;
        }
        if (stockAdjustBean != null) {
            ToastUtils.showMessage("不允许更换门店");
        } else {
            if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
                new DeleteDialog(mContext, "更换门店将清空已选商品，是否确定更换？", "确定", "", new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void bool) {
                        adapter.clear();
                        ApplySelectStoreActivity.startActivityForResult(StockAdjustRequisitionActivity.this, SELECT_STORE_REQUEST_CODE, 0);
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            } else
                ApplySelectStoreActivity.startActivityForResult(StockAdjustRequisitionActivity.this, SELECT_STORE_REQUEST_CODE, 0);
        }
    }

    /**
     * Both pickers are scoped to storeId. "1" opens the handler picker in its existing-bills mode,
     * and "2" opens the recipient picker in mode 2 with a different request code, so the results
     * can be told apart.
     */
    private void clickSaleName(String flag) {
        if (flag.equals("1")) {//经办人
            SelectClerkActivity.startActivityForResult(this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, SELECT_CLERK_REQUEST_CODE, storeId);
        } else if (flag.equals("2")) {//领用人
            SelectClerkActivity.startActivityForResult(this, 2, SELECT_REQUEST_CODE, storeId);
        }
    }

    /**
     * The list is handed over through a static setter rather than the intent; onActivityResult
     * clears it again with setDataList(null).
     */
    private void clickDelete() {
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            DeleteProductActivity.setDataList(adapter.getList());
            DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
        } else
            ToastUtils.showMessage("请先选择商品");
    }

    /**
     * In the laser mode the icon acts as manual search. Otherwise it opens the camera scanner,
     * whose result comes back with result code 3.
     */
    private void clickScan() {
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
     * Plain save: it needs a network, at least one row and every quantity above 0. No recipient or
     * stock check is made, and toCheck(false) then adds or updates without auditing.
     */
    private void clickSave() {
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        if (adapter == null) {
            ToastUtils.showMessage("请选择商品");
            return;
        }
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            List<ProductResultBean> productList = adapter.getListV2();
            for (ProductResultBean bean : productList) {
                if (bean.getQty() <= 0) {
                    ToastUtils.showMessage("存在数量为0或小于0的商品,请检查输入的数量");
                    return;
                }
            }
            toCheck(false);
        } else
            ToastUtils.showMessage("请选择商品");
    }

    /**
     * 审核保存操作
     *
     */
    private void clickCheck() {
        // The audit path checks more than saving does: a 500 ms debounce, a chosen recipient,
        // positive quantities, and the local stock rule from stockNoMuchFlag.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }

        if (ToolsUtils.isFastClick(500)) {
            return;
        }

        if (adapter == null) {
            ToastUtils.showMessage("请选择商品");
            return;
        }
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            if (recipientName == null || recipientName.isEmpty()) {
                ToastUtils.showMessage("请选择领用人");
                return;
            }
            List<ProductResultBean> productList = adapter.getListV2();
            for (ProductResultBean bean : productList) {
                if (bean.getQty() <= 0) {
                    ToastUtils.showMessage("存在数量为0或小于0的商品,请检查输入的数量");
                    return;
                }
            }

            // Local stock check per row. Mode "1" skips it, "2" only shows a toast and carries on,
            // and "3" stops at the first short row, scrolling to it and opening its swipe state.
            for (int i = 0; i < adapter.getList().size(); i++) {
                ProductResultBean bean = adapter.getList().get(i);
                if ("1".equals(stockNoMuchFlag)){
                    //不校验库存
                }else if ("2".equals(stockNoMuchFlag)){
                    // Available stock is nullkcqty for batch-numbered rows and batchqty otherwise;
                    // batchqty 5 against qty 7 gives -2, so the row is short.
                    double va = StringUtils.isNotBlank(bean.getBatchno()) ?bean.getNullkcqty() - bean.getQty() : bean.getBatchqty() - bean.getQty();
                    if (va < 0){
                        if (bean.getColorsizeflag()!= 0) {
                            ToastUtils.showMessage(bean.getName() + "(" + ToolsUtils.setTextViewContent(bean.getColorname()) + ToolsUtils.setTextViewContent(bean.getSizename()) + ")库存不足");
                        }else {
                            ToastUtils.showMessage(bean.getName() + "库存不足");
                        }
                    }
                }else if ("3".equals(stockNoMuchFlag)){
                    double va = StringUtils.isNotBlank(bean.getBatchno()) ?bean.getNullkcqty() - bean.getQty() : bean.getBatchqty() - bean.getQty();
                    if (va < 0){
                        if (bean.getColorsizeflag()!= 0) {
                            ToastUtils.showMessage(bean.getName() + "(" + ToolsUtils.setTextViewContent(bean.getColorname()) + ToolsUtils.setTextViewContent(bean.getSizename()) + ")库存不足"+",不允许出库");
                        }else {
                            ToastUtils.showMessage("[" + bean.getName() + "]库存不足"+",不允许出库");
                        }
                        manager.scrollToPosition(i);
                        adapter.setSwipePosition(i);
                        dismissCustomDialog();
                        return;
                    }
                }
            }
            //校验权限，进行下一步操作
            hasPermissionCheck();
        } else
            ToastUtils.showMessage("请选择商品");
    }

    //是否有审核权限
    private void hasPermissionCheck() {
        // Marks the audit as running, then asks for the audit permission by its code. A result of
        // "0" continues to toCheck(true), "1" means no permission, and any other value is treated
        // as a lookup error; each failure resets isRunning.
        isRunning = true;
        AuthPermissionsUtils.getAuthPermission(this, "050405", new SureCancelCallBack<String>() {
            @Override
            public void sure(String bool) {
                if ("0".equals(bool)) {//有权限
                    toCheck(true);
                } else if ("1".equals(bool)) {//无权限
                    dismissCustomDialog();
                    isRunning = false;
                    ToastUtils.showMessage(StockAdjustRequisitionActivity.this, "无此权限");
                } else {//错误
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
     * A bill with no loaded bean is new and must be added; an edited bill is updated in place. The
     * flag decides whether the server audit follows.
     */
    private void toCheck(boolean checkContinueFlag) {
        if (stockAdjustBean == null) {
            AddPermissionCheck(checkContinueFlag);
        } else
            updateBill(checkContinueFlag);
    }

    //是否有新增权限
    private void AddPermissionCheck(boolean checkContinueFlag) {
        // Adding also needs the add permission code, and a cashier is refused even when it is
        // granted. Updates go straight to updateBill without this check.
        AuthPermissionsUtils.getAuthPermission(this, "050401", new SureCancelCallBack<String>() {
            @Override
            public void sure(String bool) {
                if ("0".equals(bool)) {//有权限
                    if (getCanEnterFlag()) {
                        addBill(checkContinueFlag);
                    } else {
                        ToastUtils.showMessage(StockAdjustRequisitionActivity.this, "无此权限");
                    }
                } else if ("1".equals(bool)) {//无权限
                    ToastUtils.showMessage(StockAdjustRequisitionActivity.this, "无此权限");
                } else {//错误
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    //收银员无此权限
    private boolean getCanEnterFlag() {
        // Shows its own toast before returning false.
        boolean flag = true;
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            flag = false;
        }
        return flag;
    }

    private void addBill(boolean checkContinueFlag) {
        // Sends the header fields, the serialized lines and any serial numbers. On success, an
        // audit continues to checkBill with the new bill id, while a plain save returns to the
        // main screen; every failure clears isRunning and the dialog.
        showCustomDialog(checkContinueFlag ? "审核中..." : "保存中...");
        RetrofitApi.getApi().addStockAdjustBills(SpHelpUtils.getUserName(), SpHelpUtils.getUserId(), etMark.getText().toString().trim(), storeId, "2", handlerId, handlerName, getDetailList(), "1", null, recipientId, recipientName, getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // The raw body is parsed into RootDataBean<SaveBillsBean> with the
                        // matching failure text. A null result ends the flow with only the dialog
                        // dismissed and no further toast from here.
                        RootDataBean<SaveBillsBean> bean = ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootDataBean<SaveBillsBean>>() {
                        }.getType(), checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试", true);
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {//成功
                                if (checkContinueFlag) {
                                    SaveBillsBean data = bean.getData();
                                    billNo = data.getBillno();
                                    checkBill(data.getBillid(), data);
                                } else {
                                    isRunning = false;
                                    ToastUtils.showMessage("保存成功");
                                    dismissCustomDialog();
                                    YunMainActivity.startActivity(StockAdjustRequisitionActivity.this);
                                    StockAdjustRequisitionActivity.this.finish();
                                }
                            } else {//失败
                                isRunning = false;
                                ToastUtils.showMessage(bean.getRetmsg());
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
                        if (checkContinueFlag) {
                            ToastUtils.showMessage("审核失败,请稍后重试");
                        } else {
                            ToastUtils.showMessage("保存失败,请稍后重试");
                        }
                    }
                });
    }

    private void updateBill(boolean checkContinueFlag) {
        showCustomDialog(checkContinueFlag ? "审核中..." : "保存中...");
        // Logs the full list as JSON before the update is sent.
        LogUtils.e(TAG + "修改" + new Gson().toJson(adapter.getList()));
        // Same payload as addBill plus the original bill number and id, which tell the server
        // which bill to overwrite.
        RetrofitApi.getApi().updateStockAdjustBills(SpHelpUtils.getUserName(), SpHelpUtils.getUserId(), etMark.getText().toString().trim(), storeId,
                "2", handlerId, handlerName, getDetailList(), "1", stockAdjustBean.getBillno(), stockAdjustBean.getBillid(), null, recipientId, recipientName, getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        RootDataBean<SaveBillsBean> bean = ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootDataBean<SaveBillsBean>>() {
                        }.getType(), checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试", true);
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {//成功
                                if (checkContinueFlag) {
                                    SaveBillsBean data = bean.getData();
                                    // A successful audit response without data cannot reach
                                    // checkBill, so the running flag is just cleared.
                                    if (data != null) {
                                        billNo = data.getBillno();
                                        checkBill(data.getBillid(), data);
                                    } else
                                        isRunning = false;
                                } else {
                                    ToastUtils.showMessage("保存成功");
                                    dismissCustomDialog();
                                    YunMainActivity.startActivity(StockAdjustRequisitionActivity.this);
                                    StockAdjustRequisitionActivity.this.finish();
                                }
                            } else {//失败
                                isRunning = false;
                                ToastUtils.showMessage(bean.getRetmsg());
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
                        // A socket timeout gets the network message instead of the save or audit
                        // failure text.
                        if (e instanceof SocketTimeoutException)
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        else if (checkContinueFlag) {
                            ToastUtils.showMessage("审核失败,请稍后重试");
                        } else {
                            ToastUtils.showMessage("保存失败,请稍后重试");
                        }
                    }
                });
    }

    /**
     * Flattens every row's serial items into SerialNoBean records, each stamped with the current
     * time in yyyy-MM-dd HH:mm:ss, and returns them as JSON. It returns null when there are no
     * rows or no serial items, and assigns serialNoBeanList as a side effect for onStop.
     */
    private String getSerialList() {
        List<ProductResultBean> list = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                if (bean.getSnitemsList().size() > 0) {
                    for (SnitemsBean itemsBean : bean.getSnitemsList()) {
                        SerialNoBean serialNoBean = new SerialNoBean(itemsBean.getSerialno(), bean.getSid(), bean.getSpid(), bean.getId(), itemsBean.getRemark(),
                                TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss), bean.getProductid(), itemsBean.getPresentflag());
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList != null && serialNoBeanList.size() > 0) {
                return new Gson().toJson(serialNoBeanList);
            } else
                return null;
        } else
            return null;
    }

    /**
     * Server-side pre-audit check. No data means nothing to warn about, so it goes to printing.
     * Any packwarnlist entry blocks the audit. Warnlist entries lead to checkisStock, with
     * htovercheck true for the server's "1" or "2" setting and false otherwise. The dialog is
     * dismissed after every branch.
     */
    private void checkBill(String billId, SaveBillsBean data) {
        RetrofitApi.getApi().checkStockAdjustBills(billId, data.getBsid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean2>() {
                    @Override
                    public void onSuccess(NotCareResultBean2 bean) {
                        LogUtils.e("checkBill>>>>>onSuccess");
                        if (bean != null) {
                            LogUtils.e("checkBill>>>>>onSuccess" + bean.getRetcode());
                            if (bean.getRetcode() == 0) {//成功
                                if (bean.getData() == null) {
                                    canPrint(data);
                                } else {
                                    if (bean.getData().getPackwarnlist().size() > 0) {
                                        ToastUtils.showMessage("单据存在大小包装商品不允许审核");
                                        dismissCustomDialog();
                                        return;
                                    }
                                    if (bean.getData().getWarnlist().size() > 0) {
                                        boolean htovercheck = false;
                                        if (bean.getData().getHtoverstockpersale().equals("1")) {
                                            htovercheck = true;
                                        } else if (bean.getData().getHtoverstockpersale().equals("2")) {
                                            htovercheck = true;
                                        } else if (bean.getData().getHtoverstockpersale().equals("3")) {
                                            htovercheck = false;
                                        }
                                        checkisStock(billId, data, htovercheck);
                                    } else {
                                        canPrint(data);
                                    }
                                }
                            } else {//失败
                                isRunning = false;
                                ToastUtils.showMessage(bean.getRetmsg());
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
     * Collects rows whose nullkcqty minus qty is negative, so 3 in stock with 5 requested gives -2
     * and the row is listed. Setting "1" audits regardless; any other non-empty setting shows the
     * shortage dialog, but only when short rows exist.
     */
    private void checkisStock(String billId, SaveBillsBean saveBillsdata, boolean htovercheck) {
        List<ProductResultBean> listV2 = adapter.getListV2();
        List<ProductResultBean> tempList = new ArrayList<>();
        for (ProductResultBean bean : listV2) {
            double pg = CalcUtils.sub2(bean.getNullkcqty(), bean.getQty());
            if (pg >= 0) {
                isStock = true;
            } else {
                isStock = false;
                tempList.add(bean);
            }
        }

        if (!stockOverStockPerSale.equals("")) {
            if (stockOverStockPerSale.equals("1")) {
                newCheckBill(billId, saveBillsdata, htovercheck);
            } else {
                //库存不足时提示
                if (tempList.size() > 0) {
                    showRepertoryLeakDialog(tempList, stockOverStockPerSale, billId, saveBillsdata, htovercheck);
                }
            }
        }
    }

    /**
     * Lists the short rows with the shortage setting. Only the "是" answer continues to the final
     * audit; any other answer or a cancel just clears isRunning.
     */
    private void showRepertoryLeakDialog(List<ProductResultBean> tempList, String stockNoMuchFlag, String billId, SaveBillsBean saveBillsdata, boolean htovercheck) {
        new ProductRepertoryDialog2(this, tempList, stockNoMuchFlag, "1",
                new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String bool) {
                        isRunning = false;
                        if ("是".equals(bool)) {//确认继续
                            newCheckBill(billId, saveBillsdata, htovercheck);
                        }
                    }

                    @Override
                    public void cancel() {
                        isRunning = false;
                    }
                }
        ).show();
    }

    /**
     * Final audit call, carrying the over-stock flag chosen in checkBill; success moves on to the
     * print decision.
     */
    private void newCheckBill(String billId, SaveBillsBean data, boolean htovercheck) {
        RetrofitApi.getApi().newCheckStockAdjustBills(billId, data.getBsid(), htovercheck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean bean) {
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {//成功
                                canPrint(data);
                            } else {//失败
                                isRunning = false;
                                ToastUtils.showMessage(bean.getRetmsg());
                                Log.d("LJF", "response.getRetmsg()>>" + bean.getRetmsg());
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
     * Prepares each row for the server before serializing it: stockqty takes nullkcqty, saleprice
     * takes sellprice, amt is costamt × modifyqty (2.5 × 4 gives 10), and outflag is set to 1. The
     * beans are changed in place.
     */
    private String getDetailList() {
        List<ProductResultBean> listV2 = adapter.getListV2();
        for (ProductResultBean bean : listV2) {
            bean.setStockqty(bean.getNullkcqty());
            bean.setSaleprice(bean.getSellprice());
            bean.setAmt(bean.getCostamt() * bean.getModifyqty());
            bean.setOutflag(1);
        }
        return new Gson().toJson(listV2);
    }

    //输入商品
    private void clickInputGoods() {
        // Opens the product search in stock-adjust mode for this store. The chosen list comes back
        // through IntentLargeDataUtil instead of the intent, handled under
        // SELECT_PRODUCT_REQUEST_CODE2.
        SelectProductActivityV3.startActivityForResult(StockAdjustRequisitionActivity.this, SelectProductActivityV3.TYPE_STOCK_ADJUST, SELECT_PRODUCT_REQUEST_CODE2, null, storeId, 0, 0, 2, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch reads extras from data, so a null result intent is ignored completely.
        if (data != null) {
            // Handler picker result: updates the label and the id and name sent with the bill.
            if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {//经办人
                ClerkBean bean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
                tvIntroName.setText(bean.getName());
                handlerId = bean.getUserid() + "";
                handlerName = bean.getName();
            } else if (requestCode == SELECT_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {//领用人
                EmployerBean.DataBeanX.DataBean bean = (EmployerBean.DataBeanX.DataBean) data.getSerializableExtra("select_clerk_result");
                tv_Employer.setText(bean.getName());
                recipientId = bean.getUserid() + "";
                recipientName = bean.getName();
            } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {//删除商品
                List<ProductResultBean> list = (List<ProductResultBean>) data
                        .getSerializableExtra("result_list");
                adapter.setData(list);
                DeleteProductActivity.setDataList(null);
                countChange();
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {//扫描商品
                String search_result = data.getStringExtra("SCAN_RESULT");
                getProductFromAll(search_result, false);
            } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanStockProductListResultActivity.RESULT_CODE) {
                ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("product_bean");
                if (bean != null) {
                    List<ProductResultBean> tempList = new ArrayList<>();
                    tempList.add(bean);
                    if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                        if (bean.getSnflag() == 1) {//开启序列号并且是序列商品
                            SerialNumProDetailsActivity.startActivityForResult(StockAdjustRequisitionActivity.this, SERIAL_NUMBERS_REQUEST_CODE,
                                    billtypename, billtype, 0, 0, bean, tempList, null, true, storeId);
                            return;
                        }
                    }
                    String scanInput = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
                    if ("弹窗手动输入".equals(scanInput)) {
                        // The quantity typed in the dialog becomes qty, and modifyqty is
                        // recomputed as nullkcqty minus qty before the merge.
                        ChangeProductCountDialog dialog = new ChangeProductCountDialog(this, 0.0, bean.getName(), true, "", true, money -> {
                            bean.setQty(money);
                            bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
                            List<ProductResultBean> countList = new ArrayList<>();
                            countList.add(bean);
                            handlerSelectProductResult(countList, true, false, true, true);
                        });
                        dialog.show();
                    } else {
                        List<ProductResultBean> addList = new ArrayList<>();
                        addList.add(bean);
                        handlerSelectProductResult(addList, true, false, true, false);
                    }
                }
            } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE) {//手动输入商品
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
                    if (list.size() > 0)
                        handlerSelectProductResult(list, true, false, true, false);
                }
            } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {//选择门店
                StoreListResultBean storeBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
                if (storeBean.getCustflag() == 0) {//独立客户门店
                    ToastUtils.showMessage("独立客户门店不允许选择");
                    return;
                }
                selectStoreResult(storeBean);
            } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {//选择序列号商品返回
                List<SnitemsBean> list = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                List<ProductResultBean> lpList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                int position = data.getIntExtra("position", 0);

                data.getIntExtra("count", 0);
                lpList.get(position).setSnitemsList(list);
                lpList.get(position).setQty(list.size());
                int pkCount = 0;
                if (list.size() > 0) {
                    for (SnitemsBean bean : list) {
                        if (bean.getPresentflag() == 1) {
                            pkCount++;
                        }
                    }
                }
                lpList.get(position).setPresentqty(pkCount + "");

                // isScanTo picks between merging the returned list as new products and replacing
                // the adapter data with it.
                if(isScanTo){
                    if (lpList.size() > 0) {
                        handlerSelectProductResult(lpList, false, false, true, false);
                    }
                } else {
                    adapter.setData(lpList);
                }
                countChange();
            } else if (requestCode == AdjustProductDetailsActivity.PRODUCT_REQUEST_CODE && resultCode == AdjustProductDetailsActivity.PRODUCT_REQUEST_RESULT) {
                ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("StockTalkingProductBean_RESULT");
                if (bean != null) {
                    int itemPosition = 0;
                    List<ProductResultBean> list = adapter.getList();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(list.get(i).getProductid(), bean.getProductid())) {
                                itemPosition = i;
                            }
                        }
                        list.set(itemPosition, bean);
                        rvApplyProduct.scrollToPosition(itemPosition);
                        adapter.setSwipePosition(itemPosition);
                        adapter.setData(list);
                        countChange();
                    }
                }
            }
        }
    }

    /**
     * Switches store directly when the name is unchanged or the new store has no item
     * configuration (itemtypeconfig other than 1). Otherwise an existing list is cleared only
     * after the user confirms.
     */
    private void selectStoreResult(StoreListResultBean bean) {
        if (bean.getName().equals(storeName) || bean.getItemtypeconfig() != 1) {
            countChange();
            setStoreInfo(bean);
        } else {
            List<ProductResultBean> list = adapter.getList();
            if (list != null && list.size() > 0) {
                new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "检测到已启用商品配置，更换门店将会清空当前列表数据，是否继续？", 0, new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String bool) {
                        adapter.clear();
                        countChange();
                        setStoreInfo(bean);
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            } else {
                countChange();
                setStoreInfo(bean);
            }
        }
    }

    /**
     * storeId is stored as a string because every API call takes it that way.
     */
    private void setStoreInfo(StoreListResultBean bean) {
        storeName = bean.getName();
        storeId = bean.getId() + "";
        tvStoreName.setText(storeName);
    }

    //处理扫码结果，称重条码先解析出条码和数量
    private void getProductFromAll(String search_result, boolean uesBarCodeFlag) {
        ProductBean bean = BarcodeScaleUtils.handler(search_result, true);
        if (bean != null) {
            if (uesBarCodeFlag)
                getFocus();
            ProductResultBean temp = new ProductResultBean();
            BeanUtils.copyBean(bean, temp);
            searchProduct(temp.getBarcode(), uesBarCodeFlag, temp.getQty());
        } else {
            searchProduct(search_result, uesBarCodeFlag, 1);
        }
    }

    /**
     * 查询商品
     */
    private void searchProduct(String searchResult, boolean uesBarCodeFlag, double temp) {
        // Searches for the code in the current store with the COLOR_SIZE preference; the result
        // goes to handlerResponse with the quantity derived from the scan.
        showCustomDialog("查询商品中...");
        RetrofitApi.getApi().searchProductV4(searchResult, SharedPreferencesUtil.getString("COLOR_SIZE", "0"), null, 1, 100, "1",
                storeId, null, "2", null, "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response, temp);
                        if (uesBarCodeFlag) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询商品失败");
                        if (uesBarCodeFlag) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * A null response or a response without data shows a failure toast; otherwise the product is
     * passed on with fromScan false.
     */
    private void handlerResponse(SearchProductRootBean response, double temp) {
        if (response == null) {
            ToastUtils.showMessage("获取商品失败");
        } else {
            ProductResultBean bean = response.getData();
            if (bean != null) {
                LogUtils.e("管理库存标识--->>>" + bean.getStockflag());
                setProductQty(bean, false, temp);
            } else
                ToastUtils.showMessage("获取商品失败");
        }
    }

    /**
     * A non-empty productid means a single exact product. Otherwise the list of matches decides:
     * none shows a toast, one is handled directly, and several open a chooser whose pick returns
     * under SCAN_PRODUCT_LIST_REQUEST_CODE. The dialog setting of scan_input_set replaces the
     * scanned quantity with one typed by the user.
     */
    private void setProductQty(ProductResultBean bean, boolean fromScan, double temp) {
        if (!TextUtils.isEmpty(bean.getProductid())) {//单品
            String scanInput = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
            if ("弹窗手动输入".equals(scanInput)) {
                ChangeProductCountDialog dialog = new ChangeProductCountDialog(this, 0.0, bean.getProductname(), false, "报损数量", true,
                        money -> setCsCodeProduct(bean, fromScan, money));
                dialog.show();
            } else {
                setCsCodeProduct(bean, fromScan, temp);
            }
        } else {//多个匹配商品
            List<ProductResultBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    String scanInput = (String) SharedPreferencesUtils.get("scan_input_set", "默认累加1");
                    if ("弹窗手动输入".equals(scanInput)) {
                        ChangeProductCountDialog dialog = new ChangeProductCountDialog(this, 0.0, list.get(0).getProductname(), false, "报损数量", true,
                                money -> setOneProduct(fromScan, list, money));
                        dialog.show();
                    } else {
                        setOneProduct(fromScan, list, temp);
                    }
                } else {
                    ScanStockProductListResultActivity.startActivityForResult(this, list, SCAN_PRODUCT_LIST_REQUEST_CODE);
                }
            } else
                ToastUtils.showMessage("未搜索到商品");
        }
    }

    /**
     * Colour/size products open the variant picker, whose choice returns through
     * CloseColorSizeEvent. Other products get their cscodeflag key, colour and size ids, quantity
     * and modifyqty. Serial products go to the serial screen with isScanTo true so the result is
     * merged, not substituted.
     */
    private void setOneProduct(boolean fromScan, List<ProductResultBean> list, double temp) {
        ProductResultBean proBean = list.get(0);
        if (proBean.getColorsizeflag() != 0) {
            StockProductColorSizeActivity.startActivity(this, proBean, "", proBean.getColorsizelist(), 5);
        } else {//setCscodeflag
            // A blank cscode is replaced by a key built by ToolsUtils; otherwise the cscode itself
            // becomes the duplicate key.
            if (StringUtils.isBlank(proBean.getCscode())) {
                ToolsUtils.setCsCodeflag(proBean);
            } else
                proBean.setCscodeflag(proBean.getCscode());
            proBean.setColorid(proBean.getColorcode());
            proBean.setSizeid(proBean.getSizecode());
            proBean.setQty(temp);
            proBean.setModifyqty(CalcUtils.sub2(proBean.getNullkcqty(), proBean.getQty()));
            if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                if (proBean.getSnflag() == 1) {//开启序列号并且是序列商品
                    isScanTo = true;
                    SerialNumProDetailsActivity.startActivityForResult(this,
                            SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0,
                            0, proBean, list, null, true, storeId);
                } else {
                    handlerSelectProductResult(list, false, false, true, fromScan);
                }
            } else {
                handlerSelectProductResult(list, false, false, true, fromScan);
            }
        }
    }

    /**
     * Gives a single product its duplicate key, colour and size ids, quantity and stock difference
     * (modifyqty), then merges it as a one-item list.
     */
    private void setCsCodeProduct(ProductResultBean bean, boolean fromScan, double temp) {
        if (StringUtils.isBlank(bean.getCscode())) {
            ToolsUtils.setCsCodeflag(bean);
        } else
            bean.setCscodeflag(bean.getCscode());
        List<ProductResultBean> saveList = adapter.getList();
        if (saveList != null && saveList.size() > 0) {
            bean.setColorid(bean.getColorcode());
            bean.setSizeid(bean.getSizecode());
            bean.setQty(temp);
            bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
            List<ProductResultBean> list = new ArrayList<>();
            list.add(bean);
            handlerSelectProductResult(list, true, false, true, fromScan);
        } else {
            bean.setColorid(bean.getColorcode());
            bean.setSizeid(bean.getSizecode());
            bean.setQty(temp);
            bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
            List<ProductResultBean> list = new ArrayList<>();
            list.add(bean);
            handlerSelectProductResult(list, true, false, true, fromScan);
        }
    }

    /**
     * Central merge step for every input path. tipsType "0" asks only when an incoming cscodeflag
     * already exists in the list, "3" always appends, "1" accumulates and any other value
     * overwrites. The list is scrolled to its last row afterwards.
     */
    private void handlerSelectProductResult(List<ProductResultBean> list, boolean fromScanCode, boolean colorOpen, boolean scanPdName, boolean fromScan) {
        List<ProductResultBean> saveList = adapter.getList();
        if ("0".equals(tipsType)) {
            boolean cscodeflag = false;
            // Stops at the first existing row that shares a cscodeflag with any incoming product;
            // one match is enough to show the choice.
            if (saveList != null && saveList.size() > 0) {
                for (ProductResultBean allBean : saveList) {
                    if (cscodeflag) {
                        break;
                    } else {
                        for (ProductResultBean proBean : list) {
                            if (proBean.getCscodeflag().equals(allBean.getCscodeflag())) {
                                cscodeflag = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (cscodeflag) {
                List<String> options = new ArrayList<>();
                options.add("累加");
                options.add("覆盖原有数量");
                options.add("不累加不覆盖");
                // The picker's three options map to accumulating, overwriting the existing
                // quantity, or adding as a separate row; outside taps cannot dismiss it.
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    String ret = options.get(options1);
                    if ("不累加不覆盖".equals(ret)) {//直接添加
                        addAll(list, colorOpen, scanPdName, fromScan);
                        countChange();
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        adapter.setSwipePosition(adapter.getList().size() - 1);
                    } else {//操作
                        addOrPlace(list, "累加".equals(ret), saveList, colorOpen, scanPdName, fromScan);
                    }
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                pvOptions.setPicker(options);
                pvOptions.show();
            } else {
                addAll(list, colorOpen, scanPdName, fromScan);
                countChange();
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
        } else if ("3".equals(tipsType)) {//不提醒不覆盖
            addAll(list, colorOpen, scanPdName, fromScan);
            countChange();
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        } else {
            boolean isAdd = "1".equals(tipsType);//是否累加
            addOrPlace(list, isAdd, saveList, colorOpen, scanPdName, fromScan);
        }
    }

    //isAdd 是否累加
    private void addOrPlace(List<ProductResultBean> list, boolean isAdd, List<ProductResultBean> saveList, boolean colorOpen, boolean scanPdName, boolean fromScan) {
        if (saveList != null && saveList.size() > 0) {
            for (ProductResultBean allBean : saveList) {
                Iterator<ProductResultBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean proBean = iterator.next();
                    if (proBean.getCscodeflag().equals(allBean.getCscodeflag())) {
                        if (isAdd) {//累加，序列商品同时合并序列号
                            // With serial numbers on, accumulation also concatenates the two
                            // serial lists, and overwriting takes the incoming list, so qty and
                            // the serial items stay consistent.
                            if (proBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                List<SnitemsBean> snitemsList = new ArrayList<>();
                                allBean.setQty(allBean.getQty() + proBean.getQty());
                                snitemsList.addAll(allBean.getSnitemsList());
                                snitemsList.addAll(proBean.getSnitemsList());
                                allBean.setSnitemsList(snitemsList);
                            } else {
                                if (colorOpen) {
                                    allBean.setQty(CalcUtils.add4(proBean.getQty(), allBean.getQty()));
                                } else {
                                    allBean.setQty(CalcUtils.add4(proBean.getQty(), allBean.getQty()));
                                }
                            }
                        } else {//不累加
                            if (proBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                allBean.setQty(proBean.getQty());
                                allBean.setSnitemsList(proBean.getSnitemsList());
                            } else {
                                allBean.setQty(proBean.getQty());
                            }
                        }
                        allBean.setModifyqty(CalcUtils.sub2(allBean.getNullkcqty(), allBean.getQty()));
                        // Removing the match and breaking means each incoming product updates at
                        // most one existing row.
                        iterator.remove();
                        break;
                    }
                }
            }
            if (list.size() > 0) {
                for (ProductResultBean bean : list) {
                    bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
                    saveList.add(bean);
                }

            }
            // saveList is the adapter's own list and has been changed in place; setData is still
            // called to refresh the view.
            adapter.setData(saveList);
        } else {
            addAll(list, colorOpen, scanPdName, fromScan);
        }
        countChange();
        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
        adapter.setSwipePosition(adapter.getList().size() - 1);
    }

    //直接添加
    private void addAll(List<ProductResultBean> list, boolean colorOpen, boolean scanPdName, boolean fromScan) {
        List<ProductResultBean> lpList = new ArrayList<>();
        for (ProductResultBean bean : list) {
            bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()));
            lpList.add(bean);
        }
        adapter.insertProduct(lpList);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter from a hardware scanner searches the scan field's text with a 500 ms debounce and
        // consumes the key. The field is cleared later by getFocus inside getProductFromAll.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String search_result = etScan.getText().toString().trim();
                if (!TextUtils.isEmpty(search_result)) {
                    getProductFromAll(search_result, true);
                }
            }
            return true;
        }
        // F2 down reads and clears the field before searching, and F2 up clears it again; both
        // events are consumed so they do not reach the focused view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String search_result = etScan.getText().toString().trim();
                etScan.setText("");
                if (!TextUtils.isEmpty(search_result)) {
                    getProductFromAll(search_result, true);
                }
            }
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        }
        // Other keys may trigger the scanner helper, which reports its result to the handler
        // below; the event is still passed on to the default dispatch.
        if (OBMConnect.isCanscan(event)) {//判断是否可以进行扫码
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Receives a scan result string in msg.obj from the scanner helper, plays its sound and
     * searches the code as scan-field input.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obmscan_result = (String) msg.obj;
            if (StringUtils.isNotBlank(obmscan_result)) {
                OBMConnect.playVioce(StockAdjustRequisitionActivity.this);
                getProductFromAll(obmscan_result, true);
            }
            return false;
        }
    });

    /**
     * Reached only after a successful audit. The prompt preference is read per connection type:
     * the blue-tooth, interface and network types share one key, and any other type uses the
     * remote key. The automatic setting prints straight away, the ask setting shows a dialog, and
     * an empty or other value just closes.
     */
    private void canPrint(SaveBillsBean data) {
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");//地址

        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");//连接方式
        String beforehand;
        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            beforehand = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "");//获取打印提示
        } else if (printType.equals("网口打印")) {
            beforehand = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "");//获取打印提示
        } else {
            beforehand = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock_remote", "");//获取打印提示
        }
        int ptInstruction = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(beforehand)) {
            if ("自动打印".equals(beforehand)) {//自动打印
                toPrintTicket(address, ptInstruction, data);
            } else if ("询问提示".equals(beforehand)) {//询问提示
                askPrint(ptInstruction, address, data);
            } else {//关闭页面
                closeActivity();
            }
        } else {
            closeActivity();
        }
    }

    /**
     * Dispatches on the connection type and the ticket method number from PrintSmallTicketUtils.
     * Most branches read the copy count from PrintPageCount_instock (Bluetooth) or
     * PrintPageCount_instock_remote, and choose the 58 or 80 layout from print_paper_type "1" or
     * not.
     */
    private void toPrintTicket(String address, int ptInstruction, SaveBillsBean data) {
        String IPAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (printType.equals("蓝牙打印") || printType.equals("网口打印")) {
            // Method 2 has no printer configured, so it only tells the user and closes.
            if (ptInstruction == 2) {
                ToastUtils.showMessage("请先设置打印机");
                closeActivity();
            } else if (ptInstruction == 1 || ptInstruction == 6 || ptInstruction == 7) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printcount = 0;
                    if (printType.equals("蓝牙打印")) {
                        printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                    } else {
                        printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                    }
                    List lists = null;
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (paperType.equals("1")) {
                        lists = PrintDataService.getStockReceivePrintPage58(adapter.getList(), storeName, billNo, ptInstruction == 7, recipientName);
                    } else {
                        lists = PrintDataService.getStockReceivePrintPage80(adapter.getList(), storeName, billNo, ptInstruction == 7, recipientName);
                    }
                    PrintBillEvent event = new PrintBillEvent(lists, printcount);
                    EventBus.getDefault().post(event);
                }
                closeActivity();
            } else if (ptInstruction == 9) {
                int printcount = 0;
                if (printType.equals("蓝牙打印")) {
                    printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                } else {
                    printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                }
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                for (int j = 0; j < printcount; j++) {
                    if (paperType.equals("1")) {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getStockReceivePrintPage58(adapter.getList(), storeName, billNo, ptInstruction == 7, recipientName);
                    } else {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getStockReceivePrintPage80(adapter.getList(), storeName, billNo, ptInstruction == 7, recipientName);
                    }
                }
                closeActivity();
            } else if (ptInstruction == 4) {//芯烨系
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printcount = 0;
                    if (printType.equals("蓝牙打印")) {
                        printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                    } else {
                        printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                    }
                    List lists = null;
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (paperType.equals("1")) {
                        lists = PrintDataService.getStockReceivePrintPage58(adapter.getList(), storeName, billNo, false, recipientName);
                    } else {
                        lists = PrintDataService.getStockReceivePrintPage80(adapter.getList(), storeName, billNo, false, recipientName);
                    }
                    EventBus.getDefault().post(new XyprintEvent<>(lists, printcount));
                }
                closeActivity();
            } else if (ptInstruction == 10) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printcount = 0;
                    if (printType.equals("蓝牙打印")) {
                        printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                    } else {
                        printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                    }
                    List lists = null;
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (paperType.equals("1")) {
                        lists = PrintDataService.getStockReceivePrintPage58(adapter.getList(), storeName, billNo, false, recipientName);
                    } else {
                        lists = PrintDataService.getStockReceivePrintPage80(adapter.getList(), storeName, billNo, false, recipientName);
                    }
                    EventBus.getDefault().post(new MTuanPrintEvent<>(lists, printcount));
                }
                closeActivity();
            } else if (ptInstruction == 3) {//佳博系
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(IPAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    closeActivity();
                    return;
                }
                //连接系统或者远程打印机都要获取打印份数
                int printcount = 0;
                if (printType.equals("蓝牙打印")) {
                    printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                } else {
                    printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                }
                EventBus.getDefault().post(new GprintEvent<>(adapter.getList(), billNo, null, true,
                        printcount, 9, null, storeName,
                        null, false, null, recipientName, "", "", data.getCreatetime()));
                closeActivity();
            } else {
                int printcount = 0;
                if (printType.equals("蓝牙打印")) {
                    printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                } else {
                    printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                }
                for (int j = 0; j < printcount; j++) {
                    PrintSmallTicketUtils.printStockReceiveTicket(adapter.getList(), storeName, billNo, recipientName);
                }
                closeActivity();
            }
        } else if (printType.equals("接口打印")) {//接口打印
            // Interface printing only uses the non-remote copy count; method 8 prints through
            // ZQPrintDev and method 11 through the scanner helper's text printer with the 58
            // layout.
            if (ptInstruction == 8) {
                int printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                for (int j = 0; j < printcount; j++) {
                    ZQPrintDev.printStockReceiveTicket(adapter.getList(), storeName, billNo, recipientName);
                }
                closeActivity();
            } else if (ptInstruction == 11) {
                int printcount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                for (int i = 0; i < printcount; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getStockReceivePrintPage58(adapter.getList(), storeName, billNo, false, recipientName));
                }
                closeActivity();
            }
        } else {//云打印
            YingMeiYunHttp.appPrintStock("162", data.getBillid(), this);
            closeActivity();
        }
    }

    /**
     * Confirming prints with the same settings; cancelling still finishes as a successful audit.
     */
    private void askPrint(int ptInstruction, String address, SaveBillsBean data) {
        new DeleteDialog(StockAdjustRequisitionActivity.this, "是否打印单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void bool) {
                toPrintTicket(address, ptInstruction, data);
            }

            @Override
            public void cancel() {
                closeActivity();
            }
        }).show();
    }

    /**
     * Ends every audit path after the server has accepted the audit: it clears isRunning, reports
     * success and returns to the main screen.
     */
    private void closeActivity() {
        isRunning = false;
        ToastUtils.showMessage("审核成功");
        YunMainActivity.startActivity(StockAdjustRequisitionActivity.this);
        StockAdjustRequisitionActivity.this.finish();
    }


    @Override
    protected void onStop() {
        super.onStop();

        // The old entry is removed first, so the preference holds only the serial numbers of the
        // current list, or nothing when there are none.
        SharedPreferencesUtils.remove(this, "SerialNumber");
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Leaving the screen drops the stored serial numbers so they do not carry over to another
        // bill.
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate, so the CloseColorSizeEvent
        // subscriber stops receiving events.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
