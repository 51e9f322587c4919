/*
 * Builds a stock-loss bill for one store, either as a new bill or by loading an existing one, lets
 * the user add products by scanner, camera or picker, and then saves the bill or saves and
 * approves it on the server, optionally printing a ticket at the end. The product rows live in the
 * StockAdjustProductAdapter list. The detail load, scanner lookups, picker results, color/size
 * events and serial-number results all feed that list through handlerSelectProductResult or
 * adapter.setData, and countChange then refreshes the count and total. Saving goes through
 * toCheck, which adds a bill when no StockAdjustBean was passed in and updates it otherwise.
 * Approval then runs checkBill, possibly a stock-shortage prompt and newCheckBill, and finally
 * canPrint and closeActivity. storeId, handlerId, handlerName, billNo and isRunning are shared by
 * these asynchronous callbacks.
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
 * @Description:报损单
 */

public class StockAdjustBreakActivity extends YunBaseActivity implements StockAdjustProductAdapter.OnProductCountChangeListener {
    /**
     * Intent extra key that startCurrActivity uses to pass the bill being edited; initIntentData
     * reads it back, and an absent value leaves stockAdjustBean null, which makes this a new bill.
     */
    public static final String BEAN = "bean";
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.clBillDetail)
    ConstraintLayout clBillDetail;
    @BindView(R.id.clBillModify)
    ConstraintLayout clBillModify;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rvApplyProduct)
    RecyclerView rvApplyProduct;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.rlIcon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv_store_text)
    TextView tvStoreText;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_store_text)
    ImageView ivStoreText;
    @BindView(R.id.view_store)
    View viewStore;
    @BindView(R.id.tv_intro_text)
    TextView tvIntroText;
    @BindView(R.id.tv_intro_name)
    TextView tvIntroName;
    @BindView(R.id.iv_intro_text)
    ImageView ivIntroText;
    @BindView(R.id.view_intro)
    View viewIntro;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    /**
     * Request code for DeleteProductActivity; its result replaces the whole adapter list with the
     * rows that screen returns.
     */
    public static final int EDIT_PRODUCT_REQUEST_CODE = 33;
    /**
     * Request code for the clerk picker; its result fills handlerId and handlerName, which addBill
     * and updateBill send to the server.
     */
    public static final int SELECT_CLERK_REQUEST_CODE = 22;
    /**
     * Request code for the store picker; its result is rejected when custflag is 0 and otherwise
     * goes through selectStoreResult.
     */
    public static final int SELECT_STORE_REQUEST_CODE = 77;
    /**
     * Bill passed in through BEAN. Null means the add path in toCheck is used and the store may be
     * changed; non-null means the update path is used and clickStore refuses store changes.
     */
    private StockAdjustBean stockAdjustBean;
    /**
     * storeId goes with every product search, picker launch, serial screen and save request;
     * storeName is shown in the store row and printed on tickets. For a new bill both start from
     * the current store in SpHelpUtils.
     */
    private String storeId, storeName;
    /**
     * Request code for the product picker; unlike the other results, the chosen rows come back
     * through IntentLargeDataUtil rather than as intent extras.
     */
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 66;
    private boolean isStock=false;
    /**
     * Clerk recorded on the bill; both come from the passed bill or from the clerk picker and stay
     * null if neither supplied them.
     */
    private String handlerName, handlerId;
    private LinearLayoutManager manager;
    /**
     * Scanner mode read once in initUI; it decides whether the scan text field is shown and
     * whether the scan icon opens the camera or the product picker.
     */
    private String gunScanType;

    /**
     * Request code for the camera capture screen; only result code 3 with a SCAN_RESULT extra is
     * handled.
     */
    private static final int SCAN_PRODUCT_REQUEST_CODE = 44;
    /**
     * Request code for the screen that lets the user pick one product when a search returns
     * several candidates.
     */
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 55;
    private StockAdjustProductAdapter adapter;
    /**
     * tipsType comes from "billNterUse" (default "0") and selects duplicate handling in
     * handlerSelectProductResult. stockNoMuchFlag and stockOverStockPerSale are both read from
     * "HtOverStockPerSale": the first drives the local shortage check in clickCheck, the second
     * the server-warned shortage handling in checkisStock.
     */
    private String tipsType,stockNoMuchFlag,stockOverStockPerSale;
    /**
     * When true, rows loaded from an existing bill get a cscodeflag made from barcode, color and
     * size, the key used for duplicate matching when new products are added.
     */
    private boolean colorSizeVersionFlag;
    /**
     * Bill number printed on the ticket; set only on the approval path, from the add response or
     * from the passed bill on update.
     */
    private String billNo;
    /**
     * Rebuilt from scratch by every getSerialList call; onStop persists whatever the last call
     * built.
     */
    List<SerialNoBean> serialNoBeanList;
    /**
     * Tells the serial-number result handler where the screen was opened from: true after a scan,
     * so the result is merged as new rows; false after editing an existing row, so the returned
     * list replaces the adapter's list.
     */
    private boolean isScanTo = false;
    /**
     * Set true when approval starts in hasPermissionCheck and set back to false on the branches
     * where the approval flow ends, fails or is cancelled.
     */
    private boolean isRunning;
    /**
     * billtype and billtypename are passed to the serial-number and product-detail screens to
     * identify this kind of bill.
     */
    private int billtype = 1;
    private String billtypename = "kctz";
    /**
     * Request code for SerialNumProDetailsActivity; both the row-edit path and the scan path use
     * it, and isScanTo tells them apart.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;

    /**
     * One handler for all ButterKnife-bound clicks: rightFunction1TextView saves without approval,
     * tv_check approves, and the store and clerk rows each have two tappable views.
     */
    @OnClick({R.id.backImageView, R.id.iv_store_text, R.id.tv_store_name, R.id.iv_intro_text,
            R.id.tv_intro_name, R.id.iv_scan, R.id.iv_shopping_car, R.id.tv_input, R.id.tv_check, R.id.rightFunction1TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.iv_store_text:
            case R.id.tv_store_name:
                clickStore();
                break;
            case R.id.iv_intro_text:
            case R.id.tv_intro_name:
                clickSaleName();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.iv_shopping_car:
                clickDelete();
                break;
            case R.id.tv_input:
                clickInputGoods();
                break;
            case R.id.tv_check:
                clickCheck();
                break;
            case R.id.rightFunction1TextView:
                clickSave();
                break;
        }
    }

    /**
     * Opens this screen; passing a null bean starts a new bill. The bean travels through putExtra,
     * so StockAdjustBean must be Serializable.
     */
    public static void startCurrActivity(YunBaseActivity from, StockAdjustBean bean) {
        Intent intent = new Intent(from, StockAdjustBreakActivity.class);
        intent.putExtra(BEAN, bean);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order here matters: views must be bound before anything touches them, and EventBus
        // registration comes before loading so CloseColorSizeEvent posts are received.
        // initIntentData must run before initViews because initViews branches on stockAdjustBean.
        // getProductList, started inside initViews, delivers its result on the main thread, so
        // initRecycler has created the adapter by the time that callback uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_adjust_update);
        ButterKnife.bind(this);
        registerEvent();
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    private void initIntentData() {
        // An empty default makes checkisStock do nothing after server warnings, because it only
        // acts on a non-empty value.
        stockOverStockPerSale= (String) SharedPreferencesUtils.get("HtOverStockPerSale","");
        LogUtils.e("stockOverStockPerSale>>>>>>>----"+stockOverStockPerSale);
        // Reads the bill to edit; the cast needs the extra to be a StockAdjustBean or absent.
        if (getIntent() != null) {
            stockAdjustBean = (StockAdjustBean) getIntent().getSerializableExtra(BEAN);
        }
    }

    private void initViews() {
        // Checked once here; getProductList uses it to decide whether to build the color/size key
        // for loaded rows.
        colorSizeVersionFlag = ToolsUtils.isColorSizeVersion();
        // Default "0" means the user is asked how to treat a product already in the list.
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
        initUI();
        // Editing an existing bill fills the store, clerk and remark from it and fetches its rows;
        // a new bill only takes the current store.
        if (stockAdjustBean != null) {
            setBillInfo();
            getProductList();
        } else {
            storeName = SpHelpUtils.getCurrentStoreName();
            storeId = SpHelpUtils.getCurrentStoreSid();
            tvStoreName.setText(storeName);
        }
    }

    private void initRecycler() {
        // Starts with no data; rows arrive later from the bill detail load or from user additions.
        adapter = new StockAdjustProductAdapter(this, null, 1);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // Thin 0.5 dp dividers in color DDDDDD between rows.
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL, ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0)));
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.setAdapter(adapter);
        // This activity receives row count changes (countChange with position) and row taps
        // (itemOnClick).
        adapter.setOnProductCountChangeListener(this);
    }

    private void initData() {
        // Reads the same preference key as stockOverStockPerSale; the value drives the per-row
        // local shortage check in clickCheck.
        stockNoMuchFlag= (String) SharedPreferencesUtils.get("HtOverStockPerSale","");
    }

    private void initUI() {
        // Fixed labels for the loss bill; the present column is hidden because this bill does not
        // use it.
        titleTextView.setText("报损");
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setVisibility(View.GONE);
        tvPresent.setVisibility(View.GONE);
        tvSend.setText("报损数量");
        tvStoreText.setText("报损门店");
        // Non-head stores see a greyed store row; clickStore also returns immediately for them, so
        // the store cannot be changed.
        if (!ToolsUtils.isHeadStore()) {
            tvStoreText.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
            tvStoreName.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
            ivStoreText.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
        }
        gunScanType = ToolsUtils.getGunScanTypeNew();
        // In camera mode the hardware scan field stays hidden. In any other mode it is shown and
        // focused so scanner keystrokes land in it and Enter triggers a lookup in
        // dispatchKeyEvent. In the laser mode the scan icon becomes a manual-select icon and
        // tv_input is hidden, because clickScan then opens the product picker.
        if (!"摄像头".equals(gunScanType)) {
            etScan.setVisibility(View.VISIBLE);
            if ("iScan激光扫码".equals(gunScanType)) {
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
            getFocus();
        }
    }

    private void setBillInfo() {
        // The store name is resolved asynchronously from the local database, but storeId is set
        // right away because searches and saves need it before the name arrives.
        getStoreName(stockAdjustBean.getBsid());
        storeId = "" + stockAdjustBean.getBsid();
        // Ids are stored as strings because the API calls take them that way.
        if (stockAdjustBean.getHandlerid() != null) {
            handlerId = stockAdjustBean.getHandlerid() + "";
        }
        if (stockAdjustBean.getHandlerid() != null) {
            handlerName = stockAdjustBean.getHandlername() + "";
            tvIntroName.setText(handlerName);
        }

        // The remark is written into etMark, whose trimmed text is sent as the remark on save.
        if (stockAdjustBean.getRemark() != null) {
            etMark.setText(stockAdjustBean.getRemark() + "");
        }
        // Removes focus from the remark field after filling it.
        etMark.clearFocus();
    }

    private void getProductList() {
        // The loading dialog is dismissed in both onSuccess and onFailure.
        showCustomDialog("获取调整单详情中...");
        // Fetches the bill's rows on an io thread, handles them on the main thread, and the
        // subscription is dropped when the activity is destroyed.
        RetrofitApi.getApi().getStockAdjustBillsDetail(stockAdjustBean.getBillid(), stockAdjustBean.getBsid() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<ProductResultBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<ProductResultBean> response) {
                        if (response == null || response.getRetcode() != 0) {
                            ToastUtils.showMessage("获取调整单详情失败");
                        } else {
                            List<ProductResultBean> data = response.getData();
                            if (data != null && data.size() > 0) {
                                for (ProductResultBean bean : data) {
                                    // Example: barcode "6901", empty colorid and sizeid "M2" give
                                    // cscodeflag "690100M2"; empty parts become "00" so rows
                                    // without color or size still get a full key.
                                    if (colorSizeVersionFlag) {
                                        bean.setCscodeflag(bean.getBarcode() +
                                                (TextUtils.isEmpty(bean.getColorid()) ? "00" : bean.getColorid()) +
                                                (TextUtils.isEmpty(bean.getSizeid()) ? "00" : bean.getSizeid()));
                                    }
                                    // The server's stockqty becomes nullkcqty and batchqty, the
                                    // stock base later used for modifyqty, the local shortage
                                    // check and the stockqty sent back in getDetailList.
                                    bean.setNullkcqty(bean.getStockqty());
                                    bean.setSize(bean.getSizep());
                                    bean.setBatchqty(bean.getStockqty());
                                }
                                // Replaces the list and refreshes the totals; an empty or null
                                // data list leaves the adapter unchanged.
                                adapter.setData(data);
                                countChange();
                            }
                        }
                        // Runs for both a failed retcode and success, so the loading dialog always
                        // closes.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取调整单详情失败");
                        dismissCustomDialog();
                    }
                });

    }


    /**
     * Clears the scan field and gives it focus again so the next hardware scan does not append to
     * the previous code.
     */
    private void getFocus() {
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }


    /**
     * Store lookup by id in the local database runs on an io thread; only the first match is used
     * and a failure leaves the name as it was.
     */
    private void getStoreName(int bsid) {
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) e -> {
            e.onNext(StoreDaoHelper.queryById(bsid + ""));
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> response) {
                        if (response != null && response.size() > 0) {
                            StoreBean bean = response.get(0);
                            if (bean != null) {
                                storeName = bean.getName();
                                tvStoreName.setText(storeName);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });

    }

    /**
     * Called by the adapter when a row's count changes. For a serial-managed product (snflag 1)
     * with the SNGFLAG setting "1", the serial screen opens with isScanTo false so its result
     * replaces the list; any other change just recomputes the totals.
     */
    @Override
    public void countChange(int position, ProductResultBean productResultBean, int snflag) {
        if (snflag == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
            isScanTo = false;
            SerialNumProDetailsActivity.startActivityForResult(StockAdjustBreakActivity.this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, position, 0, productResultBean, adapter.getList(), null, false, storeId);
        } else {
            countChange();
        }
    }

    @Override
    public void itemOnClick(int position, ProductResultBean bean) {
        // Opens the detail editor for a row; the edited row comes back under
        // AdjustProductDetailsActivity.PRODUCT_REQUEST_CODE and replaces the matching row.
        AdjustProductDetailsActivity.startActivity(this, bean, position, adapter.getList(), billtype,storeId);
    }

    /**
     * Sums qty over the rows from getListV2. Example: two rows with qty 2 and 1.5 show count 2 and
     * total 3.5, formatted by getNumDecimal. With no rows, the badge is hidden and the total shows
     * zero.
     */
    private void countChange() {
        List<ProductResultBean> list = adapter.getListV2();
        if (list != null && list.size() > 0) {
            double total = 0.00;
            for (ProductResultBean bean : list) {
                total += bean.getQty();
            }
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(list.size() + "");
            tvShoppingCarTotal.setText("合计：" + UIUtils.getNumDecimal(total));
        } else {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("合计：" + UIUtils.getNumDecimal(0.00));
        }
    }

    /**
     * Leaves at once when nothing has been added; otherwise asks first, because leaving discards
     * unsaved rows.
     */
    private void sureBack() {
        if (adapter == null || adapter.getList() == null || adapter.getList().size() <= 0) {
            finish();
        } else {
            new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void var) {
                    finish();
                }

                @Override
                public void cancel() {

                }
            }).show();
        }
    }

    /**
     * Store changes are allowed only for head stores and only on new bills. With rows present,
     * confirming clears them before the store picker opens, since products were chosen for the old
     * store.
     */
    private void clickStore() {
        if(!ToolsUtils.isHeadStore()) return;
        if (stockAdjustBean != null) {
            ToastUtils.showMessage("不允许更换门店");
            return;
        }
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(mContext, "更换门店将清空已选商品，是否确定更换？", "确定", "", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void var) {
                    adapter.clear();
                    ApplySelectStoreActivity.startActivityForResult(StockAdjustBreakActivity.this, SELECT_STORE_REQUEST_CODE, 0);
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else {
            ApplySelectStoreActivity.startActivityForResult(StockAdjustBreakActivity.this, SELECT_STORE_REQUEST_CODE, 0);
        }
    }

    private void clickSaleName() {
        // The clerk picker gets the current storeId; the chosen clerk comes back under
        // SELECT_CLERK_REQUEST_CODE.
        SelectClerkActivity.startActivityForResult(this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, SELECT_CLERK_REQUEST_CODE, storeId);
    }

    private void clickDelete() {
        // The list goes to DeleteProductActivity through a static setter rather than the intent;
        // onActivityResult clears it again with setDataList(null).
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            DeleteProductActivity.setDataList(adapter.getList());
            DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
        } else {
            ToastUtils.showMessage("请先选择商品");
        }
    }

    /**
     * In laser-scan mode the scan icon acts as manual product selection; in every other mode it
     * opens the camera capture screen, whose result arrives with result code 3.
     */
    private void clickScan() {
        if ("iScan激光扫码".equals(gunScanType)) {
            clickInputGoods();
        } else if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * Save without approval: needs network and at least one row, and every row's qty must be above
     * 0 (for example, a row with qty 0 stops the save with a message). For a new bill,
     * toCheck(false) still goes through the add permission check.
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
            List<ProductResultBean> listbeans = adapter.getListV2();
            for (ProductResultBean bean : listbeans) {
                if (bean.getQty() <= 0) {
                    ToastUtils.showMessage("存在数量为0或小于0的商品,请检查输入的数量");
                    return;
                }
            }
            toCheck(false);
        } else {
            ToastUtils.showMessage("请选择商品");
        }
    }

    /**
     * Approval adds a 500 ms double-tap guard, the same quantity check as save, a local stock
     * check driven by stockNoMuchFlag, and then the approval permission check.
     */
    private void clickCheck() {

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
            List<ProductResultBean> listbeans = adapter.getListV2();
            for (ProductResultBean bean : listbeans) {
                if (bean.getQty() <= 0) {
                    ToastUtils.showMessage("存在数量为0或小于0的商品,请检查输入的数量");
                    return;
                }
            }
            for (int i=0;i<adapter.getList().size();i++){
                ProductResultBean bean= adapter.getList().get(i);
                // Flag "1" skips the check. Flag "2" only warns for each short row and continues.
                // Flag "3" stops at the first short row, scrolls to it and opens its swipe state.
                // Available stock is nullkcqty when the row has a batch number and batchqty
                // otherwise: batchqty 5 with qty 7 gives -2, which counts as short.
                if(!"1".equals(stockNoMuchFlag)){
                    if("2".equals(stockNoMuchFlag)){
                        double qtySub;
                        if (StringUtils.isNotBlank(bean.getBatchno())) {
                            qtySub = bean.getNullkcqty() - bean.getQty();
                        } else {
                            qtySub = bean.getBatchqty() - bean.getQty();
                        }
                        if(qtySub<0){
                            // Color/size rows name the color and size in the message so the user
                            // can tell variants of the same product apart.
                            if(bean.getColorsizeflag()!=0){
                                ToastUtils.showMessage(bean.getName()+"("+ ToolsUtils.setTextViewContent(bean.getColorname())+ToolsUtils.setTextViewContent(bean.getSizename())+")库存不足");
                            }else {
                                ToastUtils.showMessage(bean.getName() + "库存不足");
                            }
                        }
                    }else if("3".equals(stockNoMuchFlag)){
                        double qtySub;
                        if (StringUtils.isNotBlank(bean.getBatchno())) {
                            qtySub = bean.getNullkcqty() - bean.getQty();
                        } else  {
                            qtySub = bean.getBatchqty() - bean.getQty();
                        }
                        if(qtySub<0){
                            if(bean.getColorsizeflag()!=0){
                                ToastUtils.showMessage(bean.getName()+"("+ToolsUtils.setTextViewContent(bean.getColorname())+ToolsUtils.setTextViewContent(bean.getSizename())+")库存不足,不允许出库");
                            }else {
                                ToastUtils.showMessage("["+bean.getName() + "]库存不足,不允许出库");
                            }
                            // Brings the offending row into view and marks it so the user can
                            // correct its quantity before trying again.
                            manager.scrollToPosition(i);
                            adapter.setSwipePosition(i);
                            dismissCustomDialog();
                            return;
                        }
                    }
                }
            }
            // Reached only when every row passed the quantity check and, under flag "3", the stock
            // check.
            hasPermissionCheck();
        } else {
            ToastUtils.showMessage("请选择商品");
        }
    }

    /**
     * Runs after the server's first approval call returned stock warnings. Each row is compared
     * with CalcUtils.sub2(stock_qty, qty); a negative result adds the row to tempList, for example
     * stock_qty 3 with qty 5 gives -2. With stockOverStockPerSale "1" the bill is approved
     * directly through newCheckBill. Any other non-empty value shows the shortage dialog, but only
     * when some row is short. An empty value does nothing.
     */
    private void checkisStock(String billId, SaveBillsBean saveBillsdata, boolean htovercheck, List<NotCareResultBean2.DataBean.WarnlistBean> list) {
        List<ProductResultBean> checkList = adapter.getListV2();
        List<ProductResultBean> tempList = new ArrayList<>();
        tempList.clear();

        for (ProductResultBean bean: checkList){
            double qtySub = CalcUtils.sub2(bean.getStock_qty(), bean.getQty());
            if (qtySub >= 0) {
                isStock=true;
            }else {
                isStock=false;
                tempList.add(bean);
            }
        }

        if (!stockOverStockPerSale.equals("")){
            if (stockOverStockPerSale.equals("1")){
                newCheckBill(billId, saveBillsdata, htovercheck);
            }else {
                if (tempList.size()>0){
                    showRepertoryLeakDialog(tempList, stockOverStockPerSale, billId, saveBillsdata, htovercheck);
                }
            }
        }
    }

    /**
     * Lists the short rows; only the answer "是" continues to newCheckBill, and isRunning is reset
     * whichever way the dialog closes.
     */
    private void showRepertoryLeakDialog(List<ProductResultBean> tempList, String stockOverStockPerSale, String billId, SaveBillsBean saveBillsdata, boolean htovercheck) {
        new ProductRepertoryDialog2(this, tempList, stockOverStockPerSale, "1",
                new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String str) {
                        isRunning = false;
                        if ("是".equals(str)) {
                            newCheckBill(billId, saveBillsdata, htovercheck);
                        }
                    }

                    @Override
                    public void cancel() {
                        isRunning = false;
                    }
                }).show();
    }



    /**
     * Asks for the approval permission. "0" means granted and continues with toCheck(true), "1"
     * means denied, and any other reply is treated as a lookup failure; the last two end the flow.
     */
    private void hasPermissionCheck() {
        isRunning = true;
        AuthPermissionsUtils.getAuthPermission(this, "050405", new SureCancelCallBack<String>() {
            @Override
            public void sure(String str) {
                if ("0".equals(str)) {
                    toCheck(true);
                } else if ("1".equals(str)) {
                    dismissCustomDialog();
                    isRunning = false;
                    ToastUtils.showMessage(StockAdjustBreakActivity.this, "无此权限");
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

    //保存/审核
    private void toCheck(boolean checkContinueFlag) {
        // A new bill is added and an existing one is updated; checkContinueFlag true makes either
        // path go on to approval after the save succeeds.
        if (stockAdjustBean == null) {
            AddPermissionCheck(checkContinueFlag);
        }else{
            updateBill(checkContinueFlag);
        }
    }

    /**
     * Adding needs its own permission on top of the approval one, and getCanEnterFlag also refuses
     * the cashier role even when that permission is granted.
     */
    private void AddPermissionCheck(boolean checkContinueFlag ) {
        AuthPermissionsUtils.getAuthPermission(this, "050401", new SureCancelCallBack<String>() {
            @Override
            public void sure(String str) {
                if ("0".equals(str)) {
                    if (getCanEnterFlag()) {
                        addBill(checkContinueFlag);
                    } else {
                        ToastUtils.showMessage(StockAdjustBreakActivity.this, "无此权限");
                    }
                } else if ("1".equals(str)) {
                    ToastUtils.showMessage(StockAdjustBreakActivity.this, "无此权限");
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
     * Returns false for the cashier role reported by ToolsUtils.isCashMan and shows its own
     * message in that case.
     */
    private boolean getCanEnterFlag() {
        boolean flag = true;
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            flag = false;
        }
        return flag;
    }

    private void addBill(boolean checkContinueFlag) {
        // The dialog text follows the flag: approving or saving.
        showCustomDialog(checkContinueFlag ? "审核中..." : "保存中...");
        // Sends the user, remark, storeId, clerk, row JSON from getDetailList and serial JSON from
        // getSerialList; getDetailList rewrites row fields before serializing.
        RetrofitApi.getApi().addStockAdjustBills(SpHelpUtils.getUserName(), SpHelpUtils.getUserId(),
                etMark.getText().toString().trim(), storeId, "1", handlerId,
                handlerName, getDetailList(), "1", "",
                "", "", getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new YunObserver<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody response) {
                                // The raw body is parsed into RootDataBean<SaveBillsBean>; the
                                // failure text passed in matches the mode. A null result ends the
                                // flow here without a further message.
                                RootDataBean<SaveBillsBean> bean = ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootDataBean<SaveBillsBean>>() {
                                }.getType(),checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试" , true);
                                if (bean != null) {
                                    if (bean.getRetcode() == 0) {
                                        // On approval the new bill's number is kept for the
                                        // ticket, and checkBill runs with the billid the server
                                        // just assigned.
                                        if (checkContinueFlag) {
                                            SaveBillsBean stockAdjustDetailBean = bean.getData();
                                            billNo = stockAdjustDetailBean.getBillno();
                                            checkBill(stockAdjustDetailBean.getBillid(), stockAdjustDetailBean);
                                        } else {
                                            isRunning = false;
                                            ToastUtils.showMessage("保存成功");
                                            dismissCustomDialog();
                                            // A plain save returns to the main screen and closes
                                            // this one.
                                            YunMainActivity.startActivity(StockAdjustBreakActivity.this);
                                            finish();
                                        }
                                    } else {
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
                            public void onFailure(Throwable t) {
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
        // Same request shape as addBill, but it also sends the existing bill number and id so the
        // server updates that bill.
        showCustomDialog(checkContinueFlag ? "审核中..." : "保存中...");
        LogUtils.e(TAG+ "修改"+new Gson().toJson(adapter.getList()));
        RetrofitApi.getApi().updateStockAdjustBills(SpHelpUtils.getUserName(), SpHelpUtils.getUserId(),
                etMark.getText().toString().trim(), storeId, "1", handlerId,
                handlerName, getDetailList(), "1", stockAdjustBean.getBillno(),
                stockAdjustBean.getBillid(), "", "", "", getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new YunObserver<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody response) {
                                RootDataBean<SaveBillsBean> bean = ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootDataBean<SaveBillsBean>>() {
                                }.getType(),checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试" , true);
                                if (bean != null) {
                                    if (bean.getRetcode() == 0) {
                                        if (checkContinueFlag) {
                                            SaveBillsBean stockAdjustDetailBean = bean.getData();
                                            if (stockAdjustDetailBean != null) {
                                                // The number for printing comes from the passed
                                                // bill, because an update keeps the bill's number;
                                                // the response supplies billid and bsid for
                                                // checkBill.
                                                billNo = stockAdjustBean.getBillno();
                                                checkBill(stockAdjustDetailBean.getBillid(), stockAdjustDetailBean);
                                            } else {
                                                isRunning = false;
                                            }
                                        } else {
                                            ToastUtils.showMessage("保存成功");
                                            dismissCustomDialog();
                                            YunMainActivity.startActivity(StockAdjustBreakActivity.this);
                                            finish();
                                        }
                                    } else {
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
                            public void onFailure(Throwable t) {
                                isRunning = false;
                                dismissCustomDialog();
                                // A timeout gets the network message instead of the save or
                                // approval failure message.
                                if (t instanceof SocketTimeoutException) {
                                    ToastUtils.showMessage("网络连接异常，请稍后重试");
                                } else {
                                    if (checkContinueFlag) {
                                        ToastUtils.showMessage("审核失败,请稍后重试");
                                    } else {
                                        ToastUtils.showMessage("保存失败,请稍后重试");
                                    }
                                }
                            }
                        });

    }

    //获取序列号
    private String getSerialList() {
        // Flattens every row's snitemsList into SerialNoBean entries stamped with the current time
        // in yyyy-MM-dd HH:mm:ss. Returns their JSON, or null when no row has serials. For
        // example, rows with 3 and 0 serials give 3 entries. Each row's snitemsList must be
        // non-null, since its size is read directly. The call also replaces serialNoBeanList,
        // which onStop relies on.
        String serialList = null;
        List<ProductResultBean> stockBreakBeans = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (stockBreakBeans != null && stockBreakBeans.size() > 0) {
            for (ProductResultBean stockBreakBean:stockBreakBeans){
                if (stockBreakBean.getSnitemsList().size()>0){
                    for (SnitemsBean snitemsBean : stockBreakBean.getSnitemsList()){
                        SerialNoBean serialNoBean = new SerialNoBean(snitemsBean.getSerialno(),stockBreakBean.getSid(),stockBreakBean.getSpid(),stockBreakBean.getId(),
                                snitemsBean.getRemark(),TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss),stockBreakBean.getProductid()
                                ,snitemsBean.getPresentflag());
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList.size()>0){
                serialList = new Gson().toJson(serialNoBeanList);
            }
        }
        return serialList;
    }

    //调用审核单据接口
    private void checkBill(String billid, SaveBillsBean data) {
        // First approval call. Null data means no warnings, so printing follows. A non-empty
        // packwarnlist blocks approval. A non-empty warnlist sends the flow to checkisStock, and
        // an empty one goes to printing. When data is present, both lists must be non-null.
        RetrofitApi.getApi().checkStockAdjustBills(billid, data.getBsid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean2>() {
                    @Override
                    public void onSuccess(NotCareResultBean2 response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                if (response.getData() == null) {
                                    canPrint(data);
                                } else {
                                    if (response.getData().getPackwarnlist().size()>0){
                                        ToastUtils.showMessage("单据存在大小包装商品不允许审核");
                                        dismissCustomDialog();
                                        return;
                                    }
                                    if (response.getData().getWarnlist().size() > 0) {
                                        boolean htovercheck = false;
                                        // Server flag "1" or "2" sets htovercheck true; "3" or any
                                        // other value leaves it false. The value is passed through
                                        // to newCheckBill.
                                        if (response.getData().getHtoverstockpersale().equals("1")) {
                                            htovercheck = true;
                                        } else if (response.getData().getHtoverstockpersale().equals("2")){
                                            htovercheck = true;
                                        } else if (response.getData().getHtoverstockpersale().equals("3")) {
                                        }

                                        checkisStock(billid, data, htovercheck,response.getData().getWarnlist());

                                    } else {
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
                        // Closes the loading dialog on every branch, including after printing or
                        // the shortage dialog has started.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        isRunning = false;
                        ToastUtils.showMessage("审核失败,请稍后重试");
                        dismissCustomDialog();
                    }
                });
    }

    private void newCheckBill(String billid, SaveBillsBean data, boolean htovercheck){
        // Second approval call that carries htovercheck; retcode 0 leads to the print step, and
        // any other code shows the server's message.
        RetrofitApi.getApi().newCheckStockAdjustBills(billid, data.getBsid(),htovercheck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                    canPrint(data);
                            } else {
                                isRunning = false;
                                ToastUtils.showMessage(response.getRetmsg());
                                Log.d("LJF","response.getRetmsg()>>"+response.getRetmsg());
                            }
                        } else {
                            isRunning = false;
                            ToastUtils.showMessage("审核失败,请稍后重试");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        isRunning = false;
                        ToastUtils.showMessage("审核失败,请稍后重试");
                        dismissCustomDialog();
                    }
                });
    }
    /**
     * Rewrites the adapter's own rows before serializing them: stockqty takes nullkcqty, saleprice
     * takes sellprice, amt is costamt times modifyqty, and outflag is 1. Example: nullkcqty 10 and
     * qty 3 give modifyqty 7 where this screen set it; with costamt 2.5, amt is 17.5.
     */
    private String getDetailList() {
        List<ProductResultBean> productResultBeans = adapter.getListV2();
        for (ProductResultBean bean : productResultBeans) {
            bean.setStockqty(bean.getNullkcqty());
            bean.setSaleprice(bean.getSellprice());
            bean.setAmt(bean.getCostamt() * bean.getModifyqty());
            bean.setOutflag(1);
        }
        return new Gson().toJson(productResultBeans);
    }

    private void clickInputGoods() {
        // Opens the picker limited to the current store; the selection returns through
        // IntentLargeDataUtil under SELECT_PRODUCT_REQUEST_CODE2.
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_STOCK_ADJUST, SELECT_PRODUCT_REQUEST_CODE2, null, storeId,0,0.00,1,null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no intent, such as a cancelled picker, are ignored for every request
        // code.
        if (data == null) {
            return;
        }
        if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
            // The clerk's name is shown and its id and name are kept for the next save.
            ClerkBean clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
            tvIntroName.setText(clerkBean.getName());
            handlerId = clerkBean.getUserid() + "";
            handlerName = clerkBean.getName();
        } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {
            // The delete screen returns the surviving rows, which replace the list; the static
            // hand-off list is cleared so it does not hold stale rows.
            List<ProductResultBean> list_product = (List<ProductResultBean>) data.getSerializableExtra("result_list");
            adapter.setData(list_product);
            DeleteProductActivity.setDataList(null);
            countChange();
        } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            // Camera results are looked up like typed codes but without refocusing the scan field.
            String scan_result = data.getStringExtra("SCAN_RESULT");
            getProductFromAll(scan_result, false);
        } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanStockProductListResultActivity.RESULT_CODE) {
            ProductResultBean product = (ProductResultBean) data.getSerializableExtra("product_bean");
            if(product!=null) {
                List<ProductResultBean> list = new ArrayList<>();
                list.add(product);
                // A serial-managed pick goes to the serial screen first. Otherwise the quantity
                // comes from a dialog in "弹窗手动输入" mode, or is left as it came.
                if (product.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    SerialNumProDetailsActivity.startActivityForResult(StockAdjustBreakActivity.this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, product, list, null, true, storeId);
                } else {
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        new ChangeProductCountDialog(this, 0, product.getName(), true, "", true, qty -> {
                            product.setQty(qty);
                            // modifyqty is the stock left after the loss: nullkcqty 10 with qty 4
                            // gives 6.
                            product.setModifyqty(CalcUtils.sub2(product.getNullkcqty(), product.getQty()));
                            List<ProductResultBean> resultBeanList = new ArrayList<>();
                            resultBeanList.add(product);
                            handlerSelectProductResult(resultBeanList, true, false, true, true);
                        }).show();
                    } else {
                        List<ProductResultBean> resultBeanList = new ArrayList<>();
                        resultBeanList.add(product);
                        handlerSelectProductResult(resultBeanList, true, false, true, false);
                    }
                }
            }
        } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE) {
            // Each picked row takes batchqty as its stock base, and rows with qty 0 are dropped;
            // Iterator.remove lets them be removed during the loop without a
            // ConcurrentModificationException.
            List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
            if (list != null && list.size() > 0) {
                Iterator<ProductResultBean> it = list.iterator();
                while(it.hasNext()){
                    ProductResultBean productResultBean = it.next();
                    productResultBean.setNullkcqty(productResultBean.getBatchqty());
                    if(productResultBean.getQty() == 0){
                        it.remove();
                    }
                }
                if (list.size() > 0) {
                    handlerSelectProductResult(list, true, false, true, false);
                }
            }
        } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
            StoreListResultBean storeListResultBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
            // Stores with custflag 0 are refused and the current store stays.
            if (storeListResultBean.getCustflag()==0){
                ToastUtils.showMessage("独立客户门店不允许选择");
                return;
            }
            selectStoreResult(storeListResultBean);
        } else if (requestCode==SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE){
            // The serial screen returns the chosen serials and the list it was opened with. The
            // row at position gets qty equal to the number of serials, and presentqty counts
            // serials with presentflag 1. For example, 4 serials with one flagged give qty 4 and
            // presentqty "1".
            List<SnitemsBean> snitemsBeans = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
            List<ProductResultBean> productlist = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
            int position = data.getIntExtra("position",0);
            data.getIntExtra("count",0);
            productlist.get(position).setSnitemsList(snitemsBeans);
            productlist.get(position).setQty(snitemsBeans.size());
            int presentqty = 0;
            if (snitemsBeans.size()>0){
                for (SnitemsBean snitemsBean : snitemsBeans){
                    if(snitemsBean.getPresentflag()==1){
                        presentqty += 1;
                    }
                }
            }
            productlist.get(position).setPresentqty(presentqty + "");
            // After a scan, the returned list is merged through the duplicate rules; after a row
            // edit, it replaces the adapter's list.
            if (isScanTo){
                if (productlist.size()>0) {
                    handlerSelectProductResult(productlist, false, false, true, false);
                }
            }else {
                adapter.setData(productlist);
            }
            countChange();
        } else if (requestCode==AdjustProductDetailsActivity.PRODUCT_REQUEST_CODE&&resultCode==AdjustProductDetailsActivity.PRODUCT_REQUEST_RESULT){
            // The edited row replaces the row with the same productid, scanning from the top so
            // the last match wins, with index starting at 0. The list is then reset, scrolled to
            // that row and re-totalled.
            ProductResultBean beans = (ProductResultBean) data.getSerializableExtra("StockTalkingProductBean_RESULT");
            if (beans!=null){
                List<ProductResultBean> list = adapter.getList();
                if (list.size()>0){
                    int index = 0;
                    for (int i = 0; i <list.size() ; i++) {
                        if (TextUtils.equals(list.get(i).getProductid(), beans.getProductid())){
                            index = i;
                        }
                    }
                    list.set(index,beans);
                    rvApplyProduct.scrollToPosition(index);
                    adapter.setSwipePosition(index);
                    adapter.setData(list);
                    countChange();
                }
            }
        }
    }

    private void selectStoreResult(StoreListResultBean storeListResultBean) {
        // Only a change to a different store that has itemtypeconfig 1 and already holds rows asks
        // before clearing them; every other case just records the new store and refreshes the
        // totals.
        if (!storeListResultBean.getName().equals(storeName) && storeListResultBean.getItemtypeconfig()==1){
            List<ProductResultBean> productResultBeans = adapter.getList();
            if (productResultBeans!=null && productResultBeans.size()>0){
                new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "检测到已启用商品配置，更换门店将会清空当前列表数据，是否继续？", 0, new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String str) {
                        adapter.clear();
                        countChange();
                        setStoreInfo(storeListResultBean);
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            }else{
                countChange();
                setStoreInfo(storeListResultBean);
            }
        }else{
            countChange();
            setStoreInfo(storeListResultBean);
        }
    }

    private void setStoreInfo(StoreListResultBean storeListResultBean) {
        // The id is stored as a string for later API calls.
        storeName = storeListResultBean.getName();
        storeId = storeListResultBean.getId() + "";
        tvStoreName.setText(storeName);
    }

    //扫描操作
    private void getProductFromAll(String scanResult,boolean isBluetoothScan) {
        // A scale barcode is tried first. If recognised, the lookup uses the barcode and quantity
        // it carries; otherwise the raw code is looked up with quantity 1.
        ProductBean productBean = BarcodeScaleUtils.handler(scanResult,true);
        if (productBean!=null){
            if (isBluetoothScan){
                // Hardware scans clear and refocus the scan field at once so the next scan starts
                // clean.
                getFocus();
            }
            ProductResultBean bean =new ProductResultBean();
            BeanUtils.copyBean(productBean,bean);
            searchProduct(bean.getBarcode(),isBluetoothScan,bean.getQty());
        }else{
            searchProduct(scanResult,isBluetoothScan,1);
        }
    }

    //查询商品
    private void searchProduct(String scanResult, boolean isBluetoothScan,double qty) {
        showCustomDialog("查询商品中...");
        // Looks up the code within storeId, first page of up to 100 results, with the other
        // arguments fixed.
        RetrofitApi.getApi().searchProductV4(scanResult, SharedPreferencesUtil.getString("COLOR_SIZE", "0"), null,
                1, 100, "1", storeId, null, "2", null, "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new YunObserver<SearchProductRootBean>() {
                            @Override
                            public void onSuccess(SearchProductRootBean response) {
                                dismissCustomDialog();
                                // The dialog is closed before the result is handled, because
                                // handling may open another dialog or screen.
                                handlerResponse(response,qty);
                                if (isBluetoothScan){
                                    getFocus();
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                dismissCustomDialog();
                                ToastUtils.showMessage("查询商品失败");
                                if (isBluetoothScan){
                                    getFocus();
                                }
                            }
                        }
                );
    }

    /**
     * A null response or a null data object both show a lookup failure; otherwise the found
     * product goes on with the scanned quantity.
     */
    private void handlerResponse(SearchProductRootBean response,double qty) {
        if (response == null) {
            ToastUtils.showMessage("获取商品失败");
        } else {
            ProductResultBean bean = response.getData();
            if (bean == null) {
                ToastUtils.showMessage("获取商品失败");
                return;
            }
            LogUtils.e("管理库存标识--->>>"+bean.getStockflag());
            setProductQty(bean, false,qty);
        }
    }

    /**
     * A non-empty productid means the search resolved to one product. Otherwise getList holds
     * candidates: one candidate goes through setOneProduct, several open the choice screen, and
     * none shows "未搜索到商品". In "弹窗手动输入" mode the dialog's quantity replaces the scanned one.
     */
    private void setProductQty(ProductResultBean productResultBean, boolean isTuHuo,double qty) {
        if (!TextUtils.isEmpty(productResultBean.getProductid())) {
            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                new ChangeProductCountDialog(this, 0.00, productResultBean.getProductname(), false, "报损数量", true,
                        qty1 -> setCsCodeProduct(productResultBean, isTuHuo, qty1)).show();
            } else {
                // cscodeflag, the duplicate key, is the server's cscode when present and is
                // otherwise computed by ToolsUtils.setCsCodeflag.
                if (StringUtils.isBlank(productResultBean.getCscode())) {
                    ToolsUtils.setCsCodeflag(productResultBean);
                } else {
                    productResultBean.setCscodeflag(productResultBean.getCscode());
                }
                List<ProductResultBean> canAddList = adapter.getList();
                if (canAddList != null && canAddList.size() > 0) {
                    // colorid and sizeid take the code values so saved rows carry color and size
                    // ids.
                    productResultBean.setColorid(productResultBean.getColorcode());
                    productResultBean.setSizeid(productResultBean.getSizecode());
                    productResultBean.setQty(qty);
                    // Example: nullkcqty 8 with scanned qty 1 gives modifyqty 7.
                    productResultBean.setModifyqty(CalcUtils.sub2(productResultBean.getNullkcqty(),productResultBean.getQty()));
                    List<ProductResultBean> resultBeanList = new ArrayList<>();
                    resultBeanList.add(productResultBean);
                    handlerSelectProductResult(resultBeanList, true, false, true, isTuHuo);
                } else {
                    productResultBean.setColorid(productResultBean.getColorcode());
                    productResultBean.setSizeid(productResultBean.getSizecode());
                    productResultBean.setQty(qty);
                    productResultBean.setModifyqty(CalcUtils.sub2(productResultBean.getNullkcqty(),productResultBean.getQty()));
                    List<ProductResultBean> resultBeanList = new ArrayList<>();
                    resultBeanList.add(productResultBean);
                    handlerSelectProductResult(resultBeanList, true, false, true, isTuHuo);
                }
            }
        } else {
            List<ProductResultBean> singleList = productResultBean.getList();
            if (singleList != null && singleList.size() > 0) {
                if (singleList.size() == 1) {
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        new ChangeProductCountDialog(this, 0.00, singleList.get(0).getProductname(), false, "报损数量", true,
                                qty2 -> setOneProduct(isTuHuo, singleList, qty2)).show();
                    } else {
                        setOneProduct(isTuHuo, singleList, qty);
                    }

                } else {
                    ScanStockProductListResultActivity.startActivityForResult(this, singleList, SCAN_PRODUCT_LIST_REQUEST_CODE);
                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        }
    }

    /**
     * A color/size product goes to the color/size screen. A serial-managed one sets isScanTo true
     * and opens the serial screen, so its result is merged. Otherwise the row gets its key, ids,
     * quantity and modifyqty and is added.
     */
    private void setOneProduct(boolean isTuHuo, List<ProductResultBean> singleList, double qty2) {
        ProductResultBean productResultBean1 = singleList.get(0);
        if (productResultBean1.getColorsizeflag() != 0) {
            StockProductColorSizeActivity.startActivity(this, productResultBean1, "", productResultBean1.getColorsizelist(), 5);
        } else {
            if (StringUtils.isBlank(productResultBean1.getCscode())) {
                ToolsUtils.setCsCodeflag(productResultBean1);
            } else {
                productResultBean1.setCscodeflag(productResultBean1.getCscode());
            }
            productResultBean1.setColorid(productResultBean1.getColorcode());
            productResultBean1.setSizeid(productResultBean1.getSizecode());
            productResultBean1.setQty(qty2);
            productResultBean1.setModifyqty(CalcUtils.sub2(productResultBean1.getNullkcqty(),productResultBean1.getQty()));
            if (productResultBean1.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = true;
                SerialNumProDetailsActivity.startActivityForResult(StockAdjustBreakActivity.this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, productResultBean1, singleList, null, true, storeId);
            } else {
                handlerSelectProductResult(singleList, false, false, true, isTuHuo);
            }
        }
    }

    //处理选择商品结果集
    private void setCsCodeProduct(ProductResultBean productResultBean, boolean isTuHuo, double qty1) {
        if (StringUtils.isBlank(productResultBean.getCscode())) {
            ToolsUtils.setCsCodeflag(productResultBean);
        } else {
            productResultBean.setCscodeflag(productResultBean.getCscode());
        }
        List<ProductResultBean> canAddList = adapter.getList();
        if (canAddList != null && canAddList.size() > 0) {
            productResultBean.setColorid(productResultBean.getColorcode());
            productResultBean.setSizeid(productResultBean.getSizecode());
            productResultBean.setQty(qty1);
            productResultBean.setModifyqty(CalcUtils.sub2(productResultBean.getNullkcqty(),productResultBean.getQty()));
            List<ProductResultBean> resultBeanList = new ArrayList<>();
            resultBeanList.add(productResultBean);
            handlerSelectProductResult(resultBeanList, true, false, true, isTuHuo);
        } else {
            productResultBean.setColorid(productResultBean.getColorcode());
            productResultBean.setSizeid(productResultBean.getSizecode());
            productResultBean.setQty(qty1);
            productResultBean.setModifyqty(CalcUtils.sub2(productResultBean.getNullkcqty(),productResultBean.getQty()));
            List<ProductResultBean> resultBeanList = new ArrayList<>();
            resultBeanList.add(productResultBean);
            handlerSelectProductResult(resultBeanList, true, false, true, isTuHuo);
        }
    }

    /**
     * 处理选择结果集
     */
    private void handlerSelectProductResult(List<ProductResultBean> resultBeanList, boolean isAllList, boolean colorSizeFlag, boolean isBluetoothScan, boolean isTuHuo) {
        // Rows match when their cscodeflag values are equal, so incoming rows need a non-null key.
        // With tipsType "0", a match makes the user choose "累加" (add quantities), "覆盖原有数量"
        // (overwrite) or "不累加不覆盖" (append as separate rows). "3" always appends, "1" always adds
        // and any other value overwrites. Example: existing qty 2 plus incoming 3 gives 5 when
        // adding and 3 when overwriting.
        List<ProductResultBean> list = adapter.getList();
        if("0".equals(tipsType)){
            boolean flag=false;
            if (list!=null&&list.size()>0){
                for (ProductResultBean bean:list){
                    if (flag){
                        break;
                    }
                    for (ProductResultBean resultBean:resultBeanList){
                        if (resultBean.getCscodeflag().equals(bean.getCscodeflag())){
                            flag=true;
                            break;
                        }
                    }
                }
            }
            if (flag){
                List<String> strings = new ArrayList<>();
                strings.add("累加");
                strings.add("覆盖原有数量");
                strings.add("不累加不覆盖");
                OptionsPickerView build = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    String str = strings.get(options1);
                    if("不累加不覆盖".equals(str)){
                        addAll(resultBeanList, colorSizeFlag, isBluetoothScan, isTuHuo);
                        countChange();
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        adapter.setSwipePosition(adapter.getList().size() - 1);
                    }else{
                        boolean addTag = "累加".equals(str);
                        addOrPlace(resultBeanList, addTag, list, colorSizeFlag, isBluetoothScan, isTuHuo);
                    }
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                build.setPicker(strings);
                build.show();
            }else{
                addAll(resultBeanList, colorSizeFlag, isBluetoothScan, isTuHuo);
                countChange();
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
        }else if("3".equals(tipsType)){
            addAll(resultBeanList, colorSizeFlag, isBluetoothScan, isTuHuo);
            countChange();
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        }else {
            addOrPlace(resultBeanList, "1".equals(tipsType), list, colorSizeFlag, isBluetoothScan, isTuHuo);
        }
    }

    /**
     * For each existing row, the first incoming row with the same key is merged in and removed
     * from the incoming list. Quantities are added or overwritten; for serial-managed rows the
     * serial lists are joined or replaced. Rows left unmatched are appended. Every touched row
     * gets modifyqty recomputed. The existing list is changed in place before setData; an empty
     * list falls back to addAll.
     */
    private void addOrPlace(List<ProductResultBean> resultBeanList, boolean addTag, List<ProductResultBean> list, boolean colorSizeFlag, boolean isBluetoothScan, boolean isTuHuo) {
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean : list) {
                Iterator<ProductResultBean> iterator = resultBeanList.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean resultBean = iterator.next();
                    if (resultBean.getCscodeflag().equals(productResultBean.getCscodeflag())) {
                        if (addTag) {
                            if (resultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                List<SnitemsBean> snitemsBeans = new ArrayList<>();
                                productResultBean.setQty(productResultBean.getQty() + resultBean.getQty());
                                snitemsBeans.addAll(productResultBean.getSnitemsList());
                                snitemsBeans.addAll(resultBean.getSnitemsList());
                                productResultBean.setSnitemsList(snitemsBeans);
                            } else {
                                if (colorSizeFlag) {
                                    productResultBean.setQty(CalcUtils.add4(resultBean.getQty(), productResultBean.getQty()));
                                } else {
                                    productResultBean.setQty(CalcUtils.add4(resultBean.getQty(), productResultBean.getQty()));
                                }
                            }
                        } else {
                            if (resultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                productResultBean.setQty(resultBean.getQty());
                                productResultBean.setSnitemsList(resultBean.getSnitemsList());
                            } else {
                                productResultBean.setQty(resultBean.getQty());
                            }
                        }
                        productResultBean.setModifyqty(CalcUtils.sub2(productResultBean.getNullkcqty(),productResultBean.getQty()));
                        iterator.remove();
                        break;
                    }
                }
            }
            if (resultBeanList.size() > 0) {
                for (ProductResultBean productResultBean : resultBeanList) {
                    productResultBean.setModifyqty(CalcUtils.sub2(productResultBean.getNullkcqty(),productResultBean.getQty()));
                    list.add(productResultBean);
                }
            }
            adapter.setData(list);
        } else {
            addAll(resultBeanList, colorSizeFlag, isBluetoothScan, isTuHuo);
        }
        countChange();
        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
        adapter.setSwipePosition(adapter.getList().size() - 1);
    }

    /**
     * Every incoming row is appended as a new row after modifyqty is set; no duplicate matching is
     * done here.
     */
    private void addAll(List<ProductResultBean> resultBeanList, boolean colorSizeFlag, boolean isBluetoothScan, boolean isTuHuo) {
        List<ProductResultBean> list = new ArrayList<>();
        for (ProductResultBean bean:resultBeanList){
            bean.setModifyqty(CalcUtils.sub2(bean.getNullkcqty(),bean.getQty()));
            list.add(bean);
        }
        adapter.insertProduct(list);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter from a hardware scanner looks up the scan field's text, at most once per 500 ms,
        // and the event is consumed. The field is cleared later by getFocus after the lookup.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String scan_result = etScan.getText().toString().trim();
                if (!TextUtils.isEmpty(scan_result)) {
                    getProductFromAll(scan_result,true);
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String scan_result = etScan.getText().toString().trim();
                etScan.setText("");
                if (!TextUtils.isEmpty(scan_result)) {
                    getProductFromAll(scan_result,true);
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        }

        // Other keys may start a scan through OBMConnect, which reports back through handler; the
        // event still goes on to the default handling.
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 处理扫码之后的业务逻辑
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(StockAdjustBreakActivity.this);
                getProductFromAll(result, true);
            }
            return false;
        }

    });

    /**
     * After approval succeeds, the print mode depends on the printer type: bluetooth, interface
     * and network printers read "PrintSettingsTipsWay_instock", and other types read the remote
     * key. "自动打印" prints at once, "询问提示" asks first, and any other value, including empty, just
     * ends with the success screen.
     */
    private void canPrint(SaveBillsBean data) {
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR","");
        String type = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String str;
        if(type.equals("蓝牙打印") || type.equals("接口打印"))
        {
            str = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "");
        }else if(type.equals("网口打印")){
            str =(String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "");
        }else
            str =(String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock_remote", "");
        int printType = PrintSmallTicketUtils.getPrintTicketWay();
        if (TextUtils.isEmpty(str)) {
            closeActivity();
        } else {
            if ("自动打印".equals(str)) {
                toPrintTicket(address,printType, data);
            } else if ("询问提示".equals(str)) {
                askPrint(printType,address,data);
            } else {
                closeActivity();
            }
        }
    }

    //打印单据
    private void toPrintTicket(String address,int printType, SaveBillsBean data) {
        // Chooses the print route by printer type, then by printType. Page counts come from
        // preferences and go through Integer.parseInt, so a non-numeric stored value throws. Paper
        // type "1" selects the 58 mm layout and any other value the 80 mm layout.
        String type = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String ip = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        if (type.equals("蓝牙打印") || type.equals("网口打印")) {
            if (printType == 2) {
                ToastUtils.showMessage("请先设置打印机");
                closeActivity();
                return;
            }
            // For these three types, nothing is printed when neither a bluetooth address nor an IP
            // is set; type 7 passes true to the page builder and the other two pass false. The
            // activity closes either way.
            if (printType == 1||printType == 6||printType == 7) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    String pageCount = type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
                    int type1 = Integer.parseInt(pageCount);
                    List<byte[]> printList = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ?
                            PrintDataService.getStockBreakPrintPage58(adapter.getList(), storeName,billNo,printType == 7 ? true: false ) :
                            PrintDataService.getStockBreakPrintPage80(adapter.getList(), storeName,billNo,printType == 7 ? true: false );
                    PrintBillEvent printBillEvent = new PrintBillEvent(printList, type1);
                    EventBus.getDefault().post(printBillEvent);
                }
                closeActivity();
            } else if(printType == 4){
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    String pageCount = type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
                    int type1 = Integer.parseInt(pageCount);
                    List<byte[]> printList = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ?
                            PrintDataService.getStockBreakPrintPage58(adapter.getList(), storeName,billNo,false ) :
                            PrintDataService.getStockBreakPrintPage80(adapter.getList(), storeName,billNo,false );
                    XyprintEvent printBillEvent = new XyprintEvent(printList, type1);
                    EventBus.getDefault().post(printBillEvent);
                }
                closeActivity();
            }else if (printType == 10) {
                String pageCount = type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
                int type1 = Integer.parseInt(pageCount);
                List<byte[]> printList = ((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1") ?
                        PrintDataService.getStockBreakPrintPage58(adapter.getList(), storeName,billNo,false ) :
                        PrintDataService.getStockBreakPrintPage80(adapter.getList(), storeName,billNo,false );
                MTuanPrintEvent printBillEvent = new MTuanPrintEvent(printList, type1);
                EventBus.getDefault().post(printBillEvent);
                closeActivity();
            }else if (printType == 3) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                    closeActivity();
                    return;
                } else {
                    String pageCount = type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
                    int type1 = Integer.parseInt(pageCount);
                    GprintEvent printBillEvent = new GprintEvent(adapter.getList(), billNo, null, true, type1, 8, null,
                            storeName, null, false, null, "", "", "", data.getCreatetime());
                    EventBus.getDefault().post(printBillEvent);
                    closeActivity();
                }
            } else {
                String pageCount = type.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
                int type1 = Integer.parseInt(pageCount);
                // Fallback route: prints the ticket once per configured page, so "2" prints twice.
                for (int i = 0; i < type1; i++) {
                    PrintSmallTicketUtils.printStockBreakTicket(adapter.getList(), storeName,billNo);
                }
                closeActivity();
            }
        } else if(type.equals("接口打印")){
            // Interface printing supports printType 11 (58 mm pages sent once per copy) and 8 (one
            // ticket per copy).
            if (printType == 11){
                String pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1");
                int type1 = Integer.parseInt(pageCount);
                for (int i = 0; i < type1; i++) {
                    List<byte[]> stringList=PrintDataService.getStockBreakPrintPage58(adapter.getList(), storeName,billNo,false );
                    OBMConnect.printSpecFormatText(stringList);
                }
                closeActivity();
            }else if(printType == 8){
                String pageCount = (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1");
                int type1 = Integer.parseInt(pageCount);
                for (int i = 0; i < type1; i++) {
                    ZQPrintDev.printStockBreakTicket(adapter.getList(), storeName,billNo);
                }
                closeActivity();
            }
        }else {
            // Any other printer type asks the server to print this bill by its id.
            YingMeiYunHttp.appPrintStock("162",data.getBillid(),this);
            closeActivity();
        }
    }

    /**
     * Prints only when confirmed; cancelling still ends with the success screen, because the bill
     * is already approved.
     */
    private void askPrint(int printType, String address, SaveBillsBean data) {
        new DeleteDialog(StockAdjustBreakActivity.this, "是否打印单据？",
                new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void var) {
                        toPrintTicket(address, printType,data);
                    }

                    @Override
                    public void cancel() {
                        closeActivity();
                    }
                }).show();
    }

    /**
     * Shared ending for every approved path, printed or not: clears isRunning, shows the approval
     * success message, returns to the main screen and finishes.
     */
    private void closeActivity() {
        isRunning = false;
        ToastUtils.showMessage("审核成功");
        YunMainActivity.startActivity(StockAdjustBreakActivity.this);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent closeEvent = (CloseColorSizeEvent) baseEvent;
            if (closeEvent.getType() == 0) {
                List<ProductResultBean> productResultBeans = closeEvent.getList();
                if (productResultBeans != null && productResultBeans.size() > 0) {
                    Iterator<ProductResultBean> it = productResultBeans.iterator();
                    while (it.hasNext()) {
                        ProductResultBean bean = it.next();
                        bean.setNullkcqty(bean.getBatchqty());
                        if (bean.getQty() == 0) {
                            it.remove();
                        }
                    }
                    if (productResultBeans.size() > 0) {
                        handlerSelectProductResult(productResultBeans, true, false, true, false);
                    }
                }
            }
        }
    }

    @Override
    protected void onStop() {
        // Removes the "SerialNumber" entry first so no earlier list remains, then stores the
        // current serials when any exist; getSerialList rebuilds serialNoBeanList before it is
        // saved.
        super.onStop();
        SharedPreferencesUtils.remove(this, "SerialNumber");
        if (getSerialList()!=null){
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        // Leaving the screen drops the stored serial list.
        super.finish();
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }
}
