/*
 * Lets the user build a new stock adjustment bill, or edit one passed in the intent, then save it
 * or save and audit it on the server. Products come from hardware or camera scans, manual
 * selection, colour/size picking and serial-number entry, and most paths merge them into the
 * StockAdjustProductAdapter through handlerSelectProductResult. Each row carries a duplicate key
 * (cscodeflag), a counted quantity (qty) and its difference from stock (modifyqty = qty −
 * nullkcqty). Auditing is a chain of async calls: permission check, add or update, a pre-audit
 * check, an optional stock-shortage prompt, the final audit, then printing by stored settings
 * before returning to the main screen. The isRunning flag is set for this chain and cleared on its
 * failure paths and in closeActivity.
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
 * 修改库存调整单界面
 */
public class StockAdjustUpdateActivity extends YunBaseActivity implements StockAdjustProductAdapter.OnProductCountChangeListener {

    ImageView backImageView;
    TextView titleTextView;
    LinearLayout llTitle;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    RecyclerView rvApplyProduct;
    LinearLayout llRootCheckBottom;
    RelativeLayout rlIcon;
    RelativeLayout rlContent;
    TextView tvInput;
    TextView tvCheck;
    ImageView ivScan;
    ImageView ivShoppingCar;
    TextView tvGoodsNum;
    TextView tvShoppingCarTotal;
    TextView tvBillDate;
    TextView tvBillNumber;
    TextView tvStoreName;
    TextView tvStoreText;
    ImageView ivStoreText;
    TextView tvIntroText;
    TextView tvIntroName;
    ImageView ivIntroText;
    TextView tvInprice;
    TextView tvPresent;
    TextView tvSend;
    TextView tvHandlerName;
    ConstraintLayout rootHeadLayout;
    ConstraintLayout clBillDetail;
    View viewIntro;
    ConstraintLayout clBillModify;
    View viewStore;
    EditText etScan;
    EditText etMark;
    /**
     * Holds the bill's rows; totals, the save payload, the serial-number export and every printed
     * ticket are read from this adapter.
     */
    private StockAdjustProductAdapter adapter;
    /**
     * storeId is kept as a string and sent with product search, clerk selection, saving and serial
     * entry. New bills start with the current store; edited bills use the bill's bsid. handlerId
     * and handlerName stay null until a clerk is chosen or loaded from the bill.
     */
    private String storeName, storeId, handlerId, handlerName;
    private boolean colorSizeVersionFlag;
    private StockAdjustBean stockAdjustBean;
    /**
     * Read from the "billNterUse" preference (default "0") and used by handlerSelectProductResult:
     * "0" asks the user when a product is already listed, "1" accumulates, "3" always appends a
     * separate row, and any other value overwrites the existing quantity.
     */
    private String tipsType;
    public static final int EDIT_PRODUCT_REQUEST_CODE = 33;
    public static final int SELECT_CLERK_REQUEST_CODE = 22;
    public static final int SELECT_STORE_REQUEST_CODE = 77;
    private static final int SCAN_PRODUCT_REQUEST_CODE = 44;
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 55;
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 66;
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    /**
     * Decides what happens when the serial-number screen returns. True means the product came from
     * a scan or search, so the returned rows are merged. False means an existing row was edited,
     * so the returned list replaces the adapter's data.
     */
    private boolean isScanTo = false;
    /**
     * Rebuilt on every getSerialList call; onStop persists whatever this field holds after that
     * call.
     */
    List<SerialNoBean> serialNoBeanList;
    public static final String BEAN = "bean";
    /**
     * Both values are passed to SerialNumProDetailsActivity so that screen knows which bill kind
     * it serves.
     */
    private int billtype = 3; //单据类型
    private String billtypename = "kctz";//单据类型名称
    private String stockOverStockPerSale;
    private boolean isStock = false;
    private String gunScanType;
    /**
     * True while the save-and-audit chain is in flight; clickSave and clickCheck return early
     * while it is set.
     */
    private boolean isRunning;
    /**
     * Bill number printed on the ticket; taken from the add response for new bills and from the
     * loaded bill when editing.
     */
    private String billNo;

    /**
     * Receives CloseColorSizeEvent lists on the main thread at priority 100 and acts only on type
     * 0. Each row's stock (nullkcqty) is taken from batchqty, so its difference is computed
     * against that figure. Rows whose qty is 0 are dropped; for example, picks of 2, 0 and 1 leave
     * two rows to merge.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent event1 = (CloseColorSizeEvent) event;
            if (event1.getType() == 0) {
                List<ProductResultBean> list = event1.getList();
                if (list != null && list.size() > 0) {
                    Iterator<ProductResultBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ProductResultBean bean = iterator.next();
                        bean.setNullkcqty(bean.getBatchqty());
                        if (bean.getQty() == 0) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while walking the same list.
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

    /**
     * 启动当前界面
     *
     * @param mContext
     */
    public static void startCurrActivity(YunBaseActivity mContext, StockAdjustBean bean) {
        // A null bean opens the screen in new-bill mode, because initIntentData then leaves
        // stockAdjustBean null.
        Intent intent = new Intent(mContext, StockAdjustUpdateActivity.class);
        intent.putExtra(BEAN, bean);
        mContext.startActivity(intent);
    }

    /**
     * initIntentData must run before initViews, which branches on stockAdjustBean. initViews can
     * start async loads whose callbacks use the adapter. Results observed on the main thread are
     * delivered after onCreate returns, so initRecycler has already created the adapter by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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

    /**
     * 监听事件
     *
     * @param view
     */
    @OnClick({R.id.backImageView, R.id.tv_input, R.id.tv_check, R.id.iv_scan, R.id.iv_shopping_car,
            R.id.iv_store_text, R.id.tv_store_name, R.id.iv_intro_text, R.id.tv_intro_name, R.id.rightFunction1TextView})
    public void onViewClicked(View view) {
        // The store and handler each respond to both their label and their icon, which map to the
        // same action.
        switch (view.getId()) {
            case R.id.backImageView: //返回
                sureBack();
                break;
            case R.id.tv_input: //手动输入
                clickInputGoods();
                break;
            case R.id.tv_check: //保存并审核
                clickCheck();
                break;
            case R.id.iv_scan: //扫码
                clickScan();
                break;
            case R.id.iv_shopping_car: // 删除商品
                clickDelete();
                break;
            case R.id.iv_store_text: //选择门店
            case R.id.tv_store_name:
                clickStore();
                break;
            case R.id.iv_intro_text: //选择经办人
            case R.id.tv_intro_name:
                clickSaleName();
                break;
            case R.id.rightFunction1TextView: //保存
                clickSave();
                break;
            default:
                break;
        }
    }

    /**
     * Every later edit-mode test reads stockAdjustBean != null, so a missing extra means a new
     * bill.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            stockAdjustBean = (StockAdjustBean) getIntent().getSerializableExtra(BEAN);
        }
    }

    private void initViews() {
        colorSizeVersionFlag = ToolsUtils.isColorSizeVersion(); //是否为多款式多颜色版本
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
        initUI();

        // Edit mode fills the header from the bill and loads its rows from the server. New mode
        // defaults to the user's current store without a lookup.
        if (stockAdjustBean != null) { //编辑调整单
            setBillInfo();
            getProductList();
        } else { //新建调整单
            //默认为当前门店
            storeName = SpHelpUtils.getCurrentStoreName();
            storeId = SpHelpUtils.getCurrentStoreSid();
            tvStoreName.setText(storeName);
        }
    }

    /**
     * The adapter starts with no data and reports count changes and row taps back to this activity
     * through the listener. The swipe touch listener lets rows slide open, and the divider draws a
     * 0.5dp line between rows but not at the edges.
     */
    private void initRecycler() {
        adapter = new StockAdjustProductAdapter(this, null, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0)));
        rvApplyProduct.setLayoutManager(linearLayoutManager);
        rvApplyProduct.setAdapter(adapter);
        adapter.setOnProductCountChangeListener(this);
    }

    private void initUI() {
        titleTextView.setText("库存调整");
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setVisibility(View.GONE);
        // Only the look changes here; clickStore itself refuses store changes for non-head stores.
        if (!ToolsUtils.isHeadStore()) { //如果不是总店
            tvStoreText.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
            tvStoreName.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
            ivStoreText.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
        }

        // Any scan type other than the camera shows the scan text box, which keyboard-style
        // scanners type into and which dispatchKeyEvent reads on Enter or F2. For "iScan激光扫码" the
        // scan icon becomes a manual-selection icon and the input button is hidden, because
        // clickScan sends that type to manual selection.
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
     * 设置单据信息
     */
    private void setBillInfo() {
        // The store name comes asynchronously from the local database, while storeId is fixed at
        // once to the bill's store. clickStore refuses changes in edit mode, so this store stays
        // for the whole edit.
        getStoreName(stockAdjustBean.getBsid());
        storeId = stockAdjustBean.getBsid() + "";

        if (stockAdjustBean.getHandlerid() != null) {
            handlerId = stockAdjustBean.getHandlerid() + "";
        }
        if (stockAdjustBean.getHandlerid() != null) {
            handlerName = stockAdjustBean.getHandlername() + "";
            tvIntroName.setText(handlerName);
        }
        // etMark loses focus afterwards so the remark box does not keep the cursor on open.
        if (stockAdjustBean.getRemark() != null) {
            etMark.setText(stockAdjustBean.getRemark() + "");
        }
        etMark.clearFocus();
    }

    /**
     * 获取调整单详情
     */
    private void getProductList() {
        // Loads the bill's rows by billid and store and normalises each row before showing it. Any
        // non-zero retcode or a failed call shows the same failure toast, and the progress dialog
        // is dismissed on every path.
        showCustomDialog("获取调整单详情中...");
        RetrofitApi.getApi()
                .getStockAdjustBillsDetail(stockAdjustBean.getBillid(), stockAdjustBean.getBsid() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<ProductResultBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<ProductResultBean> response) {
                        if (response != null && response.getRetcode() == 0) {
                            List<ProductResultBean> data = response.getData();
                            if (data != null && data.size() > 0) {
                                for (ProductResultBean bean : data) {
                                    if (colorSizeVersionFlag) {
                                        // In the colour/size version the duplicate key is barcode
                                        // + colour id + size id, with "00" filling an empty part.
                                        // For example, barcode "6901", no colour and size "03"
                                        // gives "69010003".
                                        bean.setCscodeflag("" + bean.getBarcode() + (TextUtils.isEmpty(bean.getColorid()) ? "00" : bean.getColorid()) + (TextUtils.isEmpty(bean.getSizeid()) ? "00" : bean.getSizeid()));
                                    }
                                    //数量交换 qty-->modifyqty
                                    double qty = bean.getQty();
                                    bean.setQty(bean.getModifyqty());
                                    bean.setModifyqty(qty);
                                    bean.setNullkcqty(bean.getStockqty());
                                    bean.setSize(bean.getSizep());
                                }
                                adapter.setData(data);
                                countChange();
                            }
                        } else {
                            ToastUtils.showMessage("获取调整单详情失败");
                        }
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
     * 清空扫码输入框并获取焦点
     */
    private void getFocus() {
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * 获取门店名称
     *
     * @param sid
     */
    private void getStoreName(int sid) {
        // Runs the local store query on an io thread and uses only the first match. Failure is
        // ignored, so the label keeps its current text.
        Observable.create((ObservableOnSubscribe<List<StoreBean>>) emitter -> {
            List<StoreBean> store = StoreDaoHelper.queryById(sid + "");
            emitter.onNext(store);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> response) {
                        if (response != null && response.size() > 0) {
                            StoreBean storeBean = response.get(0);
                            if (storeBean != null) {
                                storeName = storeBean.getName();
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
     * 商品详情页回调
     *
     * @param position
     * @param productResultBean
     * @param snflag
     */
    @Override
    public void countChange(int position, ProductResultBean productResultBean, int snflag) {
        String snflagstr = SharedPreferencesUtil.getString("SNGFLAG", "0");
        if (snflagstr.equals("1") && snflag == 1) {
            isScanTo = false;
            SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, position, 0, productResultBean, adapter.getList(), null, false, storeId);
        } else {
            countChange();
        }
    }

    /**
     * 点击事件
     *
     * @param position
     * @param bean
     */
    @Override
    public void itemOnClick(int position, ProductResultBean bean) {
        // Opens the row's detail editor; the edited bean returns through onActivityResult under
        // AdjustProductDetailsActivity.PRODUCT_REQUEST_CODE.
        AdjustProductDetailsActivity.startActivity(this, bean, position, adapter.getList(), billtype, storeId);
    }

    /**
     * The badge shows the number of rows, not units, while the total sums qty. For example, rows
     * with qty 2 and 3.5 give a badge of 2 and a total of 5.5 formatted by UIUtils.getNumDecimal.
     * An empty or null list hides the badge and shows a zero total.
     */
    private void countChange() {
        List<ProductResultBean> list = adapter.getListV2();
        if (list != null && list.size() > 0) {
            double qty = 0;
            for (ProductResultBean bean : list) {
                qty += bean.getQty();
            }
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(list.size() + "");
            tvShoppingCarTotal.setText("合计：" + UIUtils.getNumDecimal(qty));

        } else {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("合计：" + UIUtils.getNumDecimal(0));
        }
    }

    /**
     * 点击返回，判断列表是否为空
     */
    private void sureBack() {
        // Asks for confirmation only when rows exist; leaving never saves anything.
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void bean) {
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
     * 点击选择门店
     */
    private void clickStore() {
        // Three guards apply in order: non-head stores return silently, edit mode refuses with a
        // toast, and a non-empty list needs confirmation. The list is cleared before the picker
        // opens, so backing out of the picker leaves an empty list with the old store.
        if (!ToolsUtils.isHeadStore()) return; //门店不是总店不允许更换仓库
        if (stockAdjustBean != null) {
            ToastUtils.showMessage("不允许更换门店");
            return;
        }
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(mContext, "更换门店将清空已选商品，是否确定更换？", "确定", "", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void bean) {
                    adapter.clear();
                    //选择门店
                    ApplySelectStoreActivity.startActivityForResult(StockAdjustUpdateActivity.this, SELECT_STORE_REQUEST_CODE, 0);
                }

                @Override
                public void cancel() {

                }
            }).show();

        } else {
            //选择门店
            ApplySelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 0);
        }
    }

    /**
     * 点击选择经办人
     */
    private void clickSaleName() {
        // The clerk list is scoped to the current storeId; the choice returns under
        // SELECT_CLERK_REQUEST_CODE.
        SelectClerkActivity.startActivityForResult(this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, SELECT_CLERK_REQUEST_CODE, storeId);
    }

    /**
     * 点击删除按钮
     */
    private void clickDelete() {
        // The rows are handed to DeleteProductActivity through a static setter rather than the
        // intent. onActivityResult resets that static reference to null once the edited list comes
        // back.
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            DeleteProductActivity.setDataList(adapter.getList());
            DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
        } else {
            ToastUtils.showMessage("请先选择商品");
        }
    }

    /**
     * 点击扫码
     */
    private void clickScan() {
        // Camera scans return their code under SCAN_PRODUCT_REQUEST_CODE with result code 3, which
        // onActivityResult checks for.
        if ("iScan激光扫码".equals(gunScanType)) {
            clickInputGoods();
        } else if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * 点击保存
     */
    private void clickSave() {
        // Saves without auditing (toCheck(false)). The network check comes first, and the call is
        // ignored while an audit chain holds isRunning.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        if (isRunning) return;
        if (adapter == null) {
            ToastUtils.showMessage("请选择商品");
            return;
        }
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            toCheck(false);
        } else {
            ToastUtils.showMessage("请选择商品");
        }
    }

    /**
     * 点击审核
     */
    private void clickCheck() {
        // isFastClick(500) drops a second tap within 500 ms. hasPermissionCheck then sets
        // isRunning, so later taps return until the chain ends.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        if (ToolsUtils.isFastClick(500)) return;
        if (isRunning) return;
        if (adapter == null) {
            ToastUtils.showMessage("请选择商品");
            return;
        }
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            hasPermissionCheck(); //库存调整审核权限
        } else {
            ToastUtils.showMessage("请选择商品");
        }
    }

    /**
     * A result of "0" means granted, "1" means denied, and anything else means the lookup failed.
     * Even when granted, getCanEnterFlag can refuse, and only the "050401" type goes on to
     * addBill.
     */
    private void AddPermissionCheck(boolean checkContinueFlag, String type) {
        AuthPermissionsUtils.getAuthPermission(this, type, new SureCancelCallBack<String>() {
            @Override
            public void sure(String result) {
                boolean canEnterFlag;
                if ("0".equals(result)) {
                    canEnterFlag = getCanEnterFlag();
                    if (canEnterFlag) {
                        if (type.equals("050401")) { //库存调整新增
                            addBill(checkContinueFlag);
                        }
                    } else {
                        ToastUtils.showMessage(StockAdjustUpdateActivity.this, "无此权限");
                    }
                } else if ("1".equals(result)) {
                    ToastUtils.showMessage(StockAdjustUpdateActivity.this, "无此权限");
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
     * 判断店员权限
     *
     * @return 如果有权限就返回true
     */
    private boolean getCanEnterFlag() {
        // Returns false whenever ToolsUtils.isCashMan() is true and shows its own toast in that
        // case.
        boolean canEnterFlag = true;
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            canEnterFlag = false;
        }
        return canEnterFlag;
    }

    /**
     * isRunning is set before the async permission lookup. Each outcome other than "0" clears it,
     * and so does cancelling. On "0" the flag stays set for the rest of the audit chain.
     */
    private void hasPermissionCheck() {
        isRunning = true;
        AuthPermissionsUtils.getAuthPermission(this, "050405", new SureCancelCallBack<String>() {
            @Override
            public void sure(String result) {
                if ("0".equals(result)) {
                    toCheck(true);
                } else if ("1".equals(result)) {
                    dismissCustomDialog();
                    isRunning = false;
                    ToastUtils.showMessage(StockAdjustUpdateActivity.this, "无此权限");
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
     * checkContinueFlag true means the save is followed by an audit. New bills pass through the
     * add-permission check, while edits go straight to updateBill.
     */
    private void toCheck(boolean checkContinueFlag) {
        if (stockAdjustBean == null) { //新增
            AddPermissionCheck(checkContinueFlag, "050401");
        } else { //修改
            updateBill(checkContinueFlag);
        }
    }

    /**
     * Sends the header fields, the detail JSON from getDetailList and the serial JSON, which is
     * null when no row has serials. getDetailList rewrites the rows' fields while the arguments
     * are built. On success with auditing, billNo comes from the response and checkBill continues
     * the chain. A plain save returns to the main screen and closes this one.
     */
    private void addBill(boolean checkContinueFlag) {
        showCustomDialog(checkContinueFlag ? "审核中..." : "保存中...");
        RetrofitApi.getApi().addStockAdjustBills(SpHelpUtils.getUserName(), SpHelpUtils.getUserId(),
                etMark.getText().toString().trim(), storeId, "3", handlerId, handlerName, getDetailList(),"-1",
                null, null, null, getSerialList()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        RootDataBean<SaveBillsBean> bean = (RootDataBean<SaveBillsBean>) ResponseBodyUtils.disposeResponseBody(response,
                                new TypeToken<RootDataBean<SaveBillsBean>>() {
                                }.getType(), checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试", true);
                        // A null bean means ResponseBodyUtils could not produce a result; the
                        // dialog is dismissed and isRunning cleared so the user can retry.
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                if (checkContinueFlag) {
                                    SaveBillsBean data = bean.getData();
                                    billNo = data.getBillno();
                                    checkBill(data.getBillid(), data);

                                } else {
                                    isRunning = false;
                                    ToastUtils.showMessage("保存成功");
                                    dismissCustomDialog();
                                    YunMainActivity.startActivity(StockAdjustUpdateActivity.this);
                                    StockAdjustUpdateActivity.this.finish();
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
                        ToastUtils.showMessage(checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试");
                    }
                });
    }

    /**
     * 修改调整单
     */
    private void updateBill(boolean checkContinueFlag) {
        // Same as addBill but also passes the existing billno and billid so the server updates
        // that bill. billNo for printing is the loaded bill's number. A socket timeout is shown as
        // a network error rather than a save or audit failure.
        showCustomDialog(checkContinueFlag ? "审核中..." : "保存中...");
        LogUtils.e(TAG + "修改" + new Gson().toJson(adapter.getList()));
        RetrofitApi.getApi().updateStockAdjustBills(SpHelpUtils.getUserName(), SpHelpUtils.getUserId(),
                etMark.getText().toString().trim(), storeId, "3", handlerId, handlerName, getDetailList(),"-1",
                stockAdjustBean.getBillno(), stockAdjustBean.getBillid(), null, null, null, getSerialList()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        RootDataBean<SaveBillsBean> bean = (RootDataBean<SaveBillsBean>) ResponseBodyUtils.disposeResponseBody(response,
                                new TypeToken<RootDataBean<SaveBillsBean>>() {
                                }.getType(), checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试", true);
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                if (checkContinueFlag) {
                                    SaveBillsBean data = bean.getData();
                                    // Without response data there is no billid to audit, so the
                                    // chain stops here with isRunning cleared.
                                    if (data != null) {
                                        billNo = stockAdjustBean.getBillno();
                                        checkBill(data.getBillid(), data);
                                    } else {
                                        isRunning = false;
                                    }
                                } else {
                                    ToastUtils.showMessage("保存成功");
                                    dismissCustomDialog();
                                    YunMainActivity.startActivity(StockAdjustUpdateActivity.this);
                                    StockAdjustUpdateActivity.this.finish();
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
                        if (t instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        } else {
                            ToastUtils.showMessage(checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试");
                        }
                    }
                });
    }

    /**
     * 获取商品串号列表
     *
     * @return
     */
    private String getSerialList() {
        // Flattens every row's serial items into SerialNoBean records carrying the row's ids, the
        // item's remark and present flag, and the current time as yyyy-MM-dd HH:mm:ss. It returns
        // their JSON, or null when there are no rows or no serials. The list is also kept in
        // serialNoBeanList for onStop.
        List<ProductResultBean> snitemsBeanList = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (snitemsBeanList != null && snitemsBeanList.size() > 0) {
            for (ProductResultBean productBean : snitemsBeanList) {
                if (productBean.getSnitemsList().size() > 0) {
                    for (SnitemsBean snitemBean : productBean.getSnitemsList()) {
                        SerialNoBean serialNoBean = new SerialNoBean(snitemBean.getSerialno(),
                                productBean.getSid(), productBean.getSpid(), productBean.getId(),
                                snitemBean.getRemark(),
                                TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss), productBean.getProductid(), snitemBean.getPresentflag()
                        );
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList != null && serialNoBeanList.size() > 0) {
                return new Gson().toJson(serialNoBeanList);
            }
        }
        return null;
    }

    /**
     * Pre-audit check on the saved bill. Null data, or data with no warnings, goes straight to
     * printing. Any pack warning blocks the audit. A non-empty warnlist goes to the shortage
     * handling in checkisStock. Every path dismisses the progress dialog at the end.
     */
    private void checkBill(String billId, final SaveBillsBean data) {
        RetrofitApi.getApi().checkStockAdjustBills(billId, data.getBsid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean2>() {
                    @Override
                    public void onSuccess(NotCareResultBean2 response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                if (response.getData() == null) {
                                    canPrint(data);
                                } else {
                                    boolean htovercheck = false;
                                    if (response.getData().getPackwarnlist().size() > 0) {
                                        ToastUtils.showMessage("单据存在大小包装商品不允许审核");
                                        dismissCustomDialog();
                                        return;
                                    } else {
                                        if (response.getData().getWarnlist().size() > 0) {
                                            // htoverstockpersale "1" or "2" sets the flag and "3"
                                            // leaves it false. The flag is passed on to
                                            // newCheckBill with the final audit request.
                                            if (response.getData().getHtoverstockpersale().equals("1")) {
                                              htovercheck = true;
                                            } else if (response.getData().getHtoverstockpersale().equals("2")) {
                                            htovercheck = true;
                                            } else if (response.getData().getHtoverstockpersale().equals("3")) {
                                                // htovercheck 保持 false
                                            }
                                            checkisStock(billId, data,htovercheck);

                                        } else {
                                            canPrint(data);
                                        }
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
     * 检查库存不足的商品
     *
     * @param billId
     */
    private void checkisStock(String billId, SaveBillsBean saveBillsdata, boolean htovercheck) {
        // Collects rows whose reference stock minus counted quantity is negative. For example,
        // nullkcqty 10 and qty 12 give −2, so that row is a shortage; qty 8 gives 2 and is not.
        // The shortage list feeds the dialog in showRepertoryLeakDialog.
        List<ProductResultBean> resultBeanList = adapter.getListV2();
        List<ProductResultBean> tempList = new ArrayList<>();
        for (ProductResultBean bean : resultBeanList) {
            if (CalcUtils.sub2(bean.getNullkcqty(), bean.getQty()) >= 0) {
                isStock = true;
            } else {
                isStock = false;
                tempList.add(bean);
            }
        }

        if (!stockOverStockPerSale.equals("")) {
            if (stockOverStockPerSale.equals("1")) {
                newCheckBill(billId, saveBillsdata,htovercheck);
            } else {
                if (tempList.size() > 0) {
                    showRepertoryLeakDialog(tempList, stockOverStockPerSale, billId, saveBillsdata,htovercheck);
                } else {
                    ToastUtils.showMessage("单据存在库存不足商品");

                }
            }
        }
    }

    /**
     * 显示库存不足商品弹窗
     *
     * @param tempList
     */
    private void showRepertoryLeakDialog(List<ProductResultBean> tempList, String stockNoMuchFlag, String billId, SaveBillsBean billsBean, boolean htovercheck) {
        // Lists the short rows. Answering "是" sends the final audit, and any other answer stops.
        // isRunning is cleared in both cases once the dialog is answered.
        new ProductRepertoryDialog2(this, tempList, stockNoMuchFlag, "1", new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {
                isRunning = false;
                if ("是".equals(s)) {
                    newCheckBill(billId, billsBean,htovercheck);
                }
            }

            @Override
            public void cancel() {
                isRunning = false;
            }
        }).show();
    }

    /**
     * 单据审核
     *
     * @param billId
     * @param data
     */
    private void newCheckBill(String billId, SaveBillsBean data, boolean htovercheck) {
        // Final audit request carrying the over-stock flag from checkBill. Success moves on to
        // canPrint, which ends the screen, and failures clear isRunning.
        RetrofitApi.getApi().newCheckStockAdjustBills(billId, data.getBsid(),htovercheck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                canPrint(data);
                            } else {
                                isRunning = false;
                                ToastUtils.showMessage(response.getRetmsg());
                                Log.d("LJF", "response.getRetmsg()>>" + response.getRetmsg());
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
     * 获取单据详情列表
     *
     * @return
     */
    private String getDetailList() {
        // Prepares the upload form of each row. Stock is copied back to stockqty and the sale
        // price from sellprice. amt is costamt × modifyqty, taken before the swap, so it uses the
        // difference. qty and modifyqty are then swapped into the server's order. For example,
        // cost 2.5, stock 10 and counted 7 give modifyqty −3 and amt −7.5, sent as qty −3 and
        // modifyqty 7 with outflag −1.
        List<ProductResultBean> tempList = adapter.getListV2();
        for (ProductResultBean bean : tempList) {
            bean.setStockqty(bean.getNullkcqty());
            bean.setSaleprice(bean.getSellprice());
            bean.setAmt(bean.getCostamt()*bean.getModifyqty());
            double qty = bean.getQty();
            bean.setQty(bean.getModifyqty());
            bean.setModifyqty(qty);
            bean.setOutflag(-1);
        }
        return new Gson().toJson(tempList);
    }

    /**
     * 点击手动输入
     */
    private void clickInputGoods() {
        // The picked rows come back through the IntentLargeDataUtil singleton rather than intent
        // extras, as read under SELECT_PRODUCT_REQUEST_CODE2.
        SelectProductActivityV3.startActivityForResult(StockAdjustUpdateActivity.this, SelectProductActivityV3.TYPE_STOCK_ADJUST, SELECT_PRODUCT_REQUEST_CODE2, null, storeId, 0, 0, 3, null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens that close without a result intent are ignored entirely, whatever their request
        // code.
        if (data == null) return;
        if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
            //选择
            ClerkBean clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
            tvIntroName.setText(clerkBean.getName());
            handlerId = clerkBean.getUserid() + "";
            handlerName = clerkBean.getName();
        } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {
            //编辑
            List<ProductResultBean> list = (List<ProductResultBean>) data.getSerializableExtra("result_list");
            // The list returned from the delete screen replaces the rows, then the static
            // hand-over list is released.
            adapter.setData(list);
            DeleteProductActivity.setDataList(null);
            countChange();
        } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            //扫码
            String scan_result = data.getStringExtra("SCAN_RESULT"); //扫描的条码
            // Camera results go through the same lookup as hardware scans, but with fromScanner
            // false, so the scan box is not cleared or refocused.
            getProductFromAll(scan_result, false);
        } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanStockProductListResultActivity.RESULT_CODE) {
            // 扫码跳出商品列表多个商品
            ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("product_bean");
            if (productResultBean != null) {
                List<ProductResultBean> data2 = new ArrayList<>();
                data2.add(productResultBean);
                String snflagstr = SharedPreferencesUtil.getString("SNGFLAG", "0");
                if (snflagstr.equals("1") && productResultBean.getSnflag() == 1) {
                    SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, productResultBean, data2, null, true, storeId);
                } else {
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        new ChangeProductCountDialog(this, 0, productResultBean.getName(), true, "", true, count -> {
                            productResultBean.setQty(count);
                            // The difference is recomputed from the entered count; for example,
                            // count 5 and stock 8 give a modifyqty of −3.
                            productResultBean.setModifyqty(CalcUtils.sub2(productResultBean.getQty(), productResultBean.getNullkcqty()));
                            List<ProductResultBean> tempList = new ArrayList<>();
                            tempList.add(productResultBean);
                            handlerSelectProductResult(tempList, true, false, true, true);
                        }).show();
                    } else {
                        //累加1
                        List<ProductResultBean> list = new ArrayList<>();
                        list.add(productResultBean);
                        handlerSelectProductResult(list, true, false, true, false);
                    }
                }
            }
        } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE) {
            //手动输入
            List<ProductResultBean> data2 = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
            if (data2 != null && data2.size() > 0) {
                Iterator<ProductResultBean> iterator = data2.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean bean = iterator.next();
                    bean.setNullkcqty(bean.getBatchqty());
                    if (bean.getQty() == 0) {
                        iterator.remove();
                    }
                }
                if (data2.size() > 0) {
                    handlerSelectProductResult(data2, true, false, true, false);
                }

            }
        } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == ApplySelectStoreActivity.STORE_RESULT_CODE) {
            StoreListResultBean storeBean = (StoreListResultBean) data.getSerializableExtra("store_bean");
            // Stores with custflag 0 are rejected and the current store is kept.
            if (storeBean.getCustflag() == 0) {
                ToastUtils.showMessage("独立客户门店不允许选择");
            } else {
                selectStoreResult(storeBean);
            }
        } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {//序列号回调
            // position indexes list_pd. The row's qty becomes the number of serials entered and
            // presentqty the number flagged as present; for example, three serials with one
            // flagged give qty 3 and presentqty "1".
            List<SnitemsBean> list_SN = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
            List<ProductResultBean> list_pd = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
            int position = data.getIntExtra("position", 0);
            int count = data.getIntExtra("count", 0);

            list_pd.get(position).setSnitemsList(list_SN);
            list_pd.get(position).setQty(list_SN.size());
            int presentCount = 0;
            if (list_SN.size() > 0) { //统计赠品数量
                for (SnitemsBean snitemsBean : list_SN) {
                    if (snitemsBean.getPresentflag() == 1) presentCount += 1;
                }
            }
            list_pd.get(position).setPresentqty(presentCount + "");
            if (isScanTo) {
                //扫码回来的
                if (list_pd.size() > 0) {
                    handlerSelectProductResult(list_pd, false, false, true, false);
                }
            } else {
                adapter.setData(list_pd);
            }
            countChange();
        } else if (requestCode == AdjustProductDetailsActivity.PRODUCT_REQUEST_CODE && resultCode == AdjustProductDetailsActivity.PRODUCT_REQUEST_RESULT) {
            // The edited bean replaces the last row whose productid matches, with p starting at 0.
            // The list is then scrolled to that row and the totals refreshed.
            ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("StockTalkingProductBean_RESULT");
            if (bean != null) {
                List<ProductResultBean> list = adapter.getList();
                if (list.size() > 0) {
                    int p = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(list.get(i).getProductid(), bean.getProductid())) {
                            p = i;
                        }
                    }
                    list.set(p, bean);
                    rvApplyProduct.scrollToPosition(p);
                    adapter.setSwipePosition(p);
                    adapter.setData(list);
                    countChange();
                }
            }
        }
    }

    /**
     * 选择门店后的流程
     *
     * @param bean
     */
    private void selectStoreResult(final StoreListResultBean bean) {
        // Confirmation is needed only when the store name changes, the new store has
        // itemtypeconfig 1 and rows already exist. In every other case the store is switched
        // without touching the list.
        if (!bean.getName().equals(storeName) && bean.getItemtypeconfig() == 1) {
            List<ProductResultBean> list = adapter.getList();
            if (list != null && list.size() > 0) {
                new TipsDialogV3(this, R.mipmap.icon_wen, "消息提示", "检测到已启用商品配置，更换门店将会清空当前列表数据，是否继续？", 0, new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String type) {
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
        } else {
            countChange();
            setStoreInfo(bean);
        }
    }

    /**
     * 设置门店信息
     *
     * @param bean
     */
    private void setStoreInfo(StoreListResultBean bean) {
        // Only the name, id and label change; rows already listed keep their stock figures.
        storeName = bean.getName();
        storeId = bean.getId() + "";
        tvStoreName.setText(storeName);
    }

    /**
     * 获取商品
     *
     * @param scan_result
     */
    private void getProductFromAll(String scan_result, boolean fromScanner) {
        // BarcodeScaleUtils first tries to read the code as a scale label. A parsed product with a
        // barcode is searched by that barcode with the parsed quantity. One without a barcode is
        // used directly. Otherwise the raw code is searched with quantity 1.
        ProductBean productBean = BarcodeScaleUtils.handler(scan_result, true);
        if (productBean != null) {
            if (fromScanner) {
                getFocus();
            }
            ProductResultBean bean = new ProductResultBean();
            BeanUtils.copyBean(productBean, bean);
            if (StringUtils.isNotBlank(bean.getBarcode())) {//说明是数据库商品
                searchProduct(bean.getBarcode(), fromScanner, bean.getQty());
            } else {//说明是计量商品
                setProductQty(bean, false, bean.getQty());
            }
        } else {
            searchProduct(scan_result, fromScanner, 1);
        }
    }

    /**
     * 搜索商品
     *
     * @param scan_result
     */
    private void searchProduct(String scan_result, final boolean fromScanner, final double qty) {
        // The search is scoped to storeId and the "COLOR_SIZE" preference. For hardware scans the
        // box is cleared and refocused after success and after failure alike.
        showCustomDialog("查询商品中...");
        RetrofitApi.getApi().searchProductV4(scan_result,
                SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                null, 1, 100, "1", storeId, null, "2",
                null, "1", "1"
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response, qty);
                        if (fromScanner) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询商品失败");
                        if (fromScanner) {
                            getFocus();
                        }
                    }
                });

    }

    /**
     * 处理商品
     *
     * @param response
     */
    private void handlerResponse(SearchProductRootBean response, double qty) {
        // A null response or a response without data shows the same "获取商品失败" toast.
        if (response != null) {
            ProductResultBean bean = response.getData();
            if (bean != null) {
                LogUtils.e("管理库存标识--->>>" + bean.getStockflag());
                setProductQty(bean, false, qty);
            } else {
                ToastUtils.showMessage("获取商品失败");
            }
        } else {
            ToastUtils.showMessage("获取商品失败");
        }
    }

    /**
     * A non-empty productid means the response is one product. Otherwise its list holds the
     * matches: one match is handled directly, several open a picker returning under
     * SCAN_PRODUCT_LIST_REQUEST_CODE, and none shows a toast. In prompt mode ("弹窗手动输入") the user's
     * count replaces qty.
     */
    private void setProductQty(ProductResultBean bean, boolean canUseTransferQty, double qty) {
        if (!TextUtils.isEmpty(bean.getProductid())) { //说明从data获取的
            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                new ChangeProductCountDialog(StockAdjustUpdateActivity.this, 0, bean.getProductname(), false, "调整数量", true,
                        count -> setCsCodeProduct(bean, canUseTransferQty, count)).show();
            } else {
                setCsCodeProduct(bean, canUseTransferQty, qty);
            }

        } else { // 说明从list获取的
            List<ProductResultBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) { //数量为1的时候，判断是否是多颜色多尺码
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        new ChangeProductCountDialog(StockAdjustUpdateActivity.this, 0, list.get(0).getProductname(), false, "调整数量", true,
                                count -> setOneProduct(canUseTransferQty, list, count)).show();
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
     * 该商品只有一个
     *
     * @param canUseTransferQty
     * @param list
     */
    private void setOneProduct(boolean canUseTransferQty, List<ProductResultBean> list, double count) {
        // Products with colour/size attributes open the colour/size screen instead of being added
        // here. Others get their duplicate key from cscode, or from ToolsUtils.setCsCodeflag when
        // cscode is blank, plus colour and size ids and the difference from stock. Serial-tracked
        // products then go to serial entry.
        ProductResultBean bean = list.get(0);
        if (bean.getColorsizeflag() != 0) { // 有多维属性信息
            StockProductColorSizeActivity.startActivity(StockAdjustUpdateActivity.this, bean, "", bean.getColorsizelist(), 5);
        } else {
            if (StringUtils.isBlank(bean.getCscode())) {
                ToolsUtils.setCsCodeflag(bean);
            } else {
                bean.setCscodeflag(bean.getCscode());
            }
            bean.setColorid(bean.getColorcode());
            bean.setSizeid(bean.getSizecode());
            bean.setQty(count);
            bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));
            String snflagstr = SharedPreferencesUtil.getString("SNGFLAG", "0");
            if (snflagstr.equals("1") && bean.getSnflag() == 1) {
                isScanTo = true;
                SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename, billtype, 0, 0, bean, list, null, true, storeId);
            } else {
                handlerSelectProductResult(list, false, false, true, canUseTransferQty);
            }
        }
    }

    /**
     * 根据cscode获取商品
     *
     * @param data
     * @param canUseTransferQty
     */
    private void setCsCodeProduct(ProductResultBean data, boolean canUseTransferQty, double qty) {
        // A blank cscode lets ToolsUtils.setCsCodeflag build the duplicate key; otherwise cscode
        // itself is the key. Either way the product is wrapped in a one-item list with its counted
        // quantity and difference before merging.
        if (StringUtils.isBlank(data.getCscode())) {//如果cscode为空将会根据条码自动处理多颜色多尺码问题
            ToolsUtils.setCsCodeflag(data);
        } else {
            data.setCscodeflag(data.getCscode());
        }
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            data.setColorid(data.getColorcode());
            data.setSizeid(data.getSizecode());
            data.setQty(qty);
            data.setModifyqty(CalcUtils.sub2(data.getQty(), data.getNullkcqty()));
            List<ProductResultBean> data2 = new ArrayList<>();
            data2.add(data);
            handlerSelectProductResult(data2, true, false, true, canUseTransferQty);
        } else {
            data.setColorid(data.getColorcode());
            data.setSizeid(data.getSizecode());
            data.setQty(qty);
            data.setModifyqty(CalcUtils.sub2(data.getQty(), data.getNullkcqty()));
            List<ProductResultBean> data2 = new ArrayList<>();
            data2.add(data);
            handlerSelectProductResult(data2, true, false, true, canUseTransferQty);
        }

    }

    /**
     * 处理选择商品结果
     *
     * @param list
     * @param fromCsCode
     * @param fromColorSize
     * @param canUseTransferQty
     */
    private void handlerSelectProductResult(List<ProductResultBean> list, boolean fromCsCode, boolean fromColorSize, boolean fromScanner, boolean canUseTransferQty) {
        // Routes incoming rows by tipsType. In mode "0", only when some incoming key equals an
        // existing row's key does a three-option picker ask whether to accumulate, overwrite or
        // add as a separate row. Each path ends by refreshing totals and scrolling to the last
        // row.
        List<ProductResultBean> selectList = adapter.getList();
        if ("0".equals(tipsType)) { //判断重复商品如何处理
            boolean isSameProduct = false;
            if (selectList != null && selectList.size() > 0) {
                for (ProductResultBean bean : selectList) {
                    if (isSameProduct) break;
                    for (ProductResultBean bean1 : list) {
                        // Keys are compared with equals on the incoming row's cscodeflag, so every
                        // incoming row needs a non-null key.
                        if (bean1.getCscodeflag().equals(bean.getCscodeflag())) {
                            isSameProduct = true;
                            break;
                        }
                    }
                }
            }
            if (isSameProduct) { // 存在相同商品，
                List<String> stringList = new ArrayList<>();
                stringList.add("累加");
                stringList.add("覆盖原有数量");
                stringList.add("不累加不覆盖");
                OptionsPickerView build = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    String value = stringList.get(options1);
                    if ("不累加不覆盖".equals(value)) { // 不累加不覆盖
                        addAll(list, fromColorSize, fromScanner, canUseTransferQty);
                        countChange();
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        adapter.setSwipePosition(adapter.getList().size() - 1);
                    } else {
                        addOrPlace(list, "累加".equals(value), selectList, fromColorSize, fromScanner, canUseTransferQty);
                    }
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                build.setPicker(stringList);
                build.show();
            } else {
                addAll(list, fromColorSize, fromScanner, canUseTransferQty);
                countChange();
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }

        } else if ("3".equals(tipsType)) {
            addAll(list, fromColorSize, fromScanner, canUseTransferQty);
            countChange();
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        } else {
            addOrPlace(list, "1".equals(tipsType), selectList, fromColorSize, fromScanner, canUseTransferQty);
        }
    }

    /**
     * 累加 or 替换
     *
     * @param list
     * @param isAccumulate
     * @param selectList
     * @param fromColorSize
     * @param fromScanner
     * @param canUseTransferQty
     */
    private void addOrPlace(List<ProductResultBean> list, boolean isAccumulate, List<ProductResultBean> selectList, boolean fromColorSize, boolean fromScanner, boolean canUseTransferQty) {
        // Merges each existing row with the first incoming row that shares its key. Accumulating
        // adds quantities; for example, 2 existing plus 3 scanned gives 5, and with stock 4 the
        // difference becomes 1. Overwriting sets the quantity to 3 instead. With no existing rows,
        // everything is inserted through addAll.
        if (selectList != null && selectList.size() > 0) {
            for (ProductResultBean bean : selectList) {
                Iterator<ProductResultBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean productResultBean = iterator.next();
                    if (productResultBean.getCscodeflag().equals(bean.getCscodeflag())) {
                        if (isAccumulate) {
                            // With serial numbers enabled, a serial-tracked row also takes the
                            // incoming serials. Accumulating joins both serial lists, and
                            // overwriting replaces the old list.
                            if (productResultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                List<SnitemsBean> sns = new ArrayList<>();
                                bean.setQty(bean.getQty() + productResultBean.getQty());
                                sns.addAll(bean.getSnitemsList());
                                sns.addAll(productResultBean.getSnitemsList());
                                bean.setSnitemsList(sns);
                            } else {
                                bean.setQty(CalcUtils.add4(productResultBean.getQty(), bean.getQty()));
                            }

                        } else {
                            if (productResultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                bean.setQty(productResultBean.getQty());
                                bean.setSnitemsList(productResultBean.getSnitemsList());
                            } else {
                                bean.setQty(productResultBean.getQty());
                            }

                        }
                        bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));
                        // Removing the merged incoming row means it merges into at most one
                        // existing row, and whatever is left afterwards becomes new rows.
                        iterator.remove();
                        break;
                    }
                }
            }
            // Unmatched incoming rows get their difference computed and are appended, then the
            // whole list is pushed back to the adapter.
            if (list.size() > 0) {
                for (ProductResultBean bean : list) {
                    bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));
                    selectList.add(bean);
                }
            }
            adapter.setData(selectList);

        } else {
            addAll(list, fromColorSize, fromScanner, canUseTransferQty);
        }
        countChange();
        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
        adapter.setSwipePosition(adapter.getList().size() - 1);
    }

    /**
     * Appends every incoming row as its own row, even if its key is already listed, after
     * computing each row's difference from stock.
     */
    private void addAll(List<ProductResultBean> list, boolean fromColorSize, boolean formScanner, boolean canUseTransferQty) {
        List<ProductResultBean> destList = new ArrayList<>();
        for (ProductResultBean bean : list) {
            bean.setModifyqty(CalcUtils.sub2(bean.getQty(), bean.getNullkcqty()));
            destList.add(bean);
        }
        adapter.insertProduct(destList);
    }


    /**
     * Keyboard-style scanners end a code with Enter, so an Enter press reads the scan box and
     * looks the code up. F2 does the same and also clears the box on press and release. Returning
     * true consumes these keys, and isFastClick(500) drops repeats within 500 ms. Other keys may
     * trigger a scan through OBMConnect, whose result arrives in the handler below.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {//表示按了回车键

            if (ToolsUtils.isFastClick(500)) {
                return true;
            }

            String result = etScan.getText().toString().trim();
            if (!TextUtils.isEmpty(result)) {
                getProductFromAll(result, true);
            }
            return true;
        } else if ((event.getKeyCode() == KeyEvent.KEYCODE_F2)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {//表示按了F2键
            if (ToolsUtils.isFastClick(500)) {
                return true;
            }
            String result = etScan.getText().toString().trim();
            etScan.setText("");
            if (!TextUtils.isEmpty(result)) {
                getProductFromAll(result, true);
            }
            return true;
        } else if ((event.getKeyCode() == KeyEvent.KEYCODE_F2)
                && (event.getAction() == KeyEvent.ACTION_UP)) {//F2键抬起时清空输入框
            etScan.setText("");
            return true;
        }
        if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 扫描神器监听
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(StockAdjustUpdateActivity.this);//提示音
                getProductFromAll(result, true);
            }
            return false;
        }
    });

    /**
     * 审核成功后根据打印设置决定是否打印
     *
     * @param billsBean
     */
    private void canPrint(SaveBillsBean billsBean) {
        // address holds the print prompt mode, not a device address, read from the key that
        // matches the printer type. "自动打印" prints at once, "询问提示" asks first, and any other value
        // or an empty one skips printing. Every path ends in closeActivity.
        String address;
        String equipmentAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String priterType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (priterType.equals("蓝牙打印") || priterType.equals("接口打印")) {
            address = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "");
        } else if (priterType.equals("网口打印")) {
            address = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "");
        } else {
            address = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock_remote", "");
        }
        // getPrintTicketWay selects which printing route toPrintTicket takes.
        int i = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(address)) {
            if ("自动打印".equals(address)) {
                toPrintTicket(equipmentAddr, i, billsBean);
            } else if ("询问提示".equals(address)) {
                askPrint(i, equipmentAddr, billsBean);
            } else {
                closeActivity();
            }
        } else {
            closeActivity();
        }
    }

    /**
     * 打印小票
     *
     * @param address
     * @param printTicketWay
     * @param billsBean
     */
    private void toPrintTicket(String address, int printTicketWay, SaveBillsBean billsBean) {
        // For Bluetooth or network printers, the printTicketWay value selects the route. Most
        // routes post a print event carrying 58 or 80 mm page bytes; the others print directly or
        // loop a utility. The routes for 1, 6, 7, 4 and 3 need a Bluetooth address or IP address
        // to be set. Each route ends in closeActivity, so the screen closes even when nothing
        // prints.
        String priterType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String equipmentAddr = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        if (priterType.equals("蓝牙打印") || priterType.equals("网口打印")) {
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                closeActivity();
            } else if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(equipmentAddr)) {
                    // The copy count is stored as a string and must parse as an integer;
                    // Integer.parseInt throws on anything else.
                    String num = priterType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
                    int printSetCount = Integer.parseInt(num);
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List<byte[]> printInfo;
                    if (print_paper_type.equals("1")) {
                        // Paper type "1" selects the 58 mm layout, and other values the 80 mm
                        // layout. The final flag is true only for route 7.
                        printInfo = PrintDataService.getStockAdjustPrintPage58(adapter.getList(), billsBean.getCreatetime(), storeName, billNo, printTicketWay == 7);
                    } else {
                        printInfo = PrintDataService.getStockAdjustPrintPage80(adapter.getList(), billsBean.getCreatetime(), storeName, billNo, printTicketWay == 7);
                    }
                    EventBus.getDefault().post(new PrintBillEvent(printInfo, printSetCount));
                } else {
                    ToastUtils.showMessage("请先连接打印机");
                }
                closeActivity();
            } else if (printTicketWay == 4) {
                if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(equipmentAddr)) {
                    String num = priterType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
                    int printSetCount = Integer.parseInt(num);
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List<byte[]> printInfo;
                    if (print_paper_type.equals("1")) {
                        printInfo = PrintDataService.getStockAdjustPrintPage58(adapter.getList(), billsBean.getCreatetime(), storeName, billNo, false);
                    } else {
                        printInfo = PrintDataService.getStockAdjustPrintPage80(adapter.getList(), billsBean.getCreatetime(), storeName, billNo, false);
                    }
                    EventBus.getDefault().post(new XyprintEvent<>(printInfo, printSetCount));
                } else {
                    ToastUtils.showMessage("请先连接打印机");
                }
                closeActivity();
            } else if (printTicketWay == 10) {
                String num = priterType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
                int printSetCount = Integer.parseInt(num);
                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List<byte[]> printInfo;
                if (print_paper_type.equals("1")) {
                    printInfo = PrintDataService.getStockAdjustPrintPage58(adapter.getList(), billsBean.getCreatetime(), storeName, billNo, false);
                } else {
                    printInfo = PrintDataService.getStockAdjustPrintPage80(adapter.getList(), billsBean.getCreatetime(), storeName, billNo, false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(printInfo, printSetCount));
                closeActivity();
            } else if (printTicketWay == 3) {
                if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(equipmentAddr)) {
                    String num = priterType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
                    int printSetCount = Integer.parseInt(num);
                    // This event carries the rows themselves rather than pre-rendered page bytes,
                    // along with the copy count and the bill's creation time.
                    EventBus.getDefault().post(new GprintEvent<>(adapter.getList(), billNo, null, true, printSetCount, 7, null, storeName, null, false, null, "", "", "", billsBean.getCreatetime()));
                } else {
                    ToastUtils.showMessage("请先连接打印机");
                }
                closeActivity();
            } else {
                String num = priterType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1");
                int printSetCount = Integer.parseInt(num);
                // Prints directly once per configured copy, without posting an event.
                for (int i = 0; i < printSetCount; i++) {
                    PrintSmallTicketUtils.printStockAdjustTicket(adapter.getList(), billsBean.getCreatetime(), storeName, billNo);
                }
                closeActivity();
            }
        } else if (priterType.equals("接口打印")) {
            // Interface printers support only routes 8 and 11; any other route closes without
            // printing.
            if (printTicketWay == 8) {
                int printSetCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                for (int i = 0; i < printSetCount; i++) {
                    ZQPrintDev.printStockAdjustTicket(adapter.getList(), storeName, billNo);
                }
                closeActivity();
            } else if (printTicketWay == 11) {
                int printSetCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                for (int i = 0; i < printSetCount; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getStockAdjustPrintPage58(adapter.getList(), billsBean.getCreatetime(), storeName, billNo, false));
                }
                closeActivity();
            } else {
                closeActivity();
            }
        } else {
            // Other printer types print remotely by sending the bill id to
            // YingMeiYunHttp.appPrintStock.
            YingMeiYunHttp.appPrintStock("162", billsBean.getBillid(), this);
            closeActivity();
        }
    }

    /**
     * 询问是否打印
     *
     * @param printTicketWay
     */
    private void askPrint(int printTicketWay, final String address, final SaveBillsBean billsBean) {
        // Confirming prints through toPrintTicket, which closes the screen itself; declining
        // closes straight away.
        new DeleteDialog(this, "是否打印单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void bean) {
                toPrintTicket(address, printTicketWay, billsBean);
            }

            @Override
            public void cancel() {
                closeActivity();
            }
        }).show();
    }

    /**
     * Every successful audit ends here: the flag is cleared, success is shown, the main screen is
     * opened and this one finishes.
     */
    private void closeActivity() {
        isRunning = false;
        ToastUtils.showMessage("审核成功");
        YunMainActivity.startActivity(this);
        finish();
    }

    /**
     * The serial list is rebuilt and stored under "SerialNumber" each time the screen stops.
     * getSerialList must run before putBean because it refreshes serialNoBeanList. When there are
     * no serials the stale key stays removed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferencesUtils.remove(this, "SerialNumber");
        if (getSerialList() != null)
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
    }

    /**
     * Removes the saved serial list whenever the screen finishes, so a stored copy lasts only
     * while it is open.
     */
    @Override
    public void finish() {
        super.finish();
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }

    /**
     * Unregisters from EventBus so colour/size events no longer reach this destroyed instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
    }
}
