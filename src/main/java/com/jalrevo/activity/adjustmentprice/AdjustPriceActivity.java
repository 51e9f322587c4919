/*
 * Runs the screen for creating a new price-adjustment bill or editing an existing one. Products
 * come in through a camera scan, a hardware scanner typing into a hidden field, or product and
 * list pickers, and all of them end in a duplicate-checked append to the shared adapter list. A
 * row total is recalculated after each change. Saving or checking converts the adapter rows into a
 * JSON detail list and sends it to an add or edit endpoint, and a check then signs the saved bill
 * before returning to the main screen. The field AdjustPriceBean decides the mode: null means a
 * new bill with a changeable store, non-null means an edit with a fixed store. The flag isRunning
 * stops a second save or check from starting while one is in progress.
 */
package com.jalrevo.activity.adjustmentprice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.jalrevo.R;
import com.jalrevo.activity.adjustmentprice.adapter.AdjustPriceAdapter;
import com.jalrevo.activity.adjustmentprice.bean.AdjustPriceDetaillistBean;
import com.jalrevo.activity.adjustmentprice.bean.MasterInfoBean;
import com.jalrevo.activity.adjustmentprice.bean.MpMasterListBean;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.download.LoadDataCallBack;
import com.jalrevo.entity.StoreBean;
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
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SaveBillsBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.dialog.ChangeProductCountDialog;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.GetTableDataUtils;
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
import com.jalrevo.view.activity.DeleteProductActivity;
import com.jalrevo.view.activity.ScanStockProductListResultActivity;
import com.jalrevo.view.activity.SelectClerkActivity;
import com.jalrevo.view.activity.SelectProductActivityV3;
import com.jalrevo.view.activity.SerialNumProDetailsActivity;
import com.jalrevo.view.activity.StockProductColorSizeActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's count-change listener, so quantity edits on a row arrive in
 * countChange(int, ProductResultBean, int). That method either opens the serial-number editor or
 * just refreshes the totals.
 */
public class AdjustPriceActivity extends YunBaseActivity implements AdjustPriceAdapter.OnProductCountChangeListener {
    /**
     * Request codes sent with startActivityForResult. onActivityResult checks each one together
     * with the result code of the screen it started, so the values must stay distinct from each
     * other.
     */
    private static final int SCAN_PRODUCT_REQUEST_CODE = 44;
    public static final int SELECT_CLERK_REQUEST_CODE = 22;
    public static final int EDIT_PRODUCT_REQUEST_CODE = 33;
    /**
     * Intent extra key that startCurrActivity writes and initIntentData reads back as the
     * serialized bill row.
     */
    public static final String BEAN = "bean";
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 55;
    public static final int SELECT_STORE_REQUEST_CODE = 77;
    private static final int SELECT_PRODUCT_REQUEST_CODE2 = 66;

    /**
     * ButterKnife fills in these views only when ButterKnife.bind runs in onCreate, so no method
     * may touch them before that call.
     */
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.clBillModify)
    ConstraintLayout clBillModify;
    @BindView(R.id.rvApplyProduct)
    RecyclerView rvApplyProduct;
    @BindView(R.id.clBillDetail)
    ConstraintLayout clBillDetail;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.tv_store_text)
    TextView tvStoreText;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_store_text)
    ImageView ivStoreText;
    @BindView(R.id.rootHeadLayout)
    ConstraintLayout rootHeadLayout;
    @BindView(R.id.viewStore)
    View viewStore;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shoppingCarTotal)
    TextView tvShoppingCarTotal;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.et_scan)
    EditText etScan;

    /**
     * Set from ToolsUtils.isColorSizeVersion in initViews. When it is true, getProductList builds
     * each loaded row's duplicate key from barcode, color and size.
     */
    private boolean colorSizeVersionFlag;
    /**
     * The bill passed in by startCurrActivity, or null for a new bill. It decides whether the
     * store can change, whether the detail list is fetched, and whether toCheck adds a bill or
     * edits one.
     */
    private MpMasterListBean.DataBean.ListBean AdjustPriceBean;
    private AdjustPriceAdapter adapter;
    /**
     * billtype and billtypename are passed unchanged to SerialNumProDetailsActivity every time the
     * serial-number editor opens.
     */
    private int billtype = 3;
    private String billtypename = "kctz";
    private String tipsType;
    private String storeName;
    /**
     * Holds either one store id or several ids joined by commas, as built by selectStoreResult or
     * copied from the bill's mdstore. It is sent to the add and edit endpoints and to the pickers.
     */
    private String storeId;
    /**
     * handlerId and handlerName are filled only from the clerk picker result in onActivityResult.
     */
    private String handlerId;
    private String handlerName;
    /**
     * Scanner mode read in initUI. It decides whether the hidden scan field is shown and whether
     * the scan icon opens the camera or the manual product picker.
     */
    private String gunScanType;
    /**
     * Guards against running save or check twice. It is set before the permission and network
     * chain starts, and it is cleared on every failure path or in closeActivity.
     */
    private boolean isRunning;
    /**
     * Read when the serial-number editor returns. When true, the edited rows are merged through
     * handlerSelectProductResult; when false, they replace the adapter data outright.
     */
    private boolean isScanTo = false;
    /**
     * Bill number from the add response, used later as the bill number on printed tickets.
     */
    private String billNo;
    /**
     * Stores already chosen, passed to the store picker. In new-bill mode it starts with the
     * current store, and each picker result replaces it.
     */
    private List<StoreListResultBean> selectStore = new ArrayList<>();
    /**
     * Controls automatic retries in checkBill's failure path. A failure schedules it to become
     * false after 30 seconds, and retries stop once it is false.
     */
    private boolean isRequest = true;

    /**
     * Pass the bill row to edit an existing bill. If the extra is absent or null, initIntentData
     * gets null and the screen opens as a new bill.
     */
    public static void startCurrActivity(YunBaseActivity currActivity, MpMasterListBean.DataBean.ListBean bean) {
        Intent intent = new Intent(currActivity, AdjustPriceActivity.class);
        intent.putExtra(BEAN, bean);

        currActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_price);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void initData() {

    }

    @OnClick({R.id.backImageView, R.id.tv_input, R.id.iv_scan, R.id.tv_check, R.id.rightFunction1TextView, R.id.iv_shopping_car, R.id.tv_store_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.tv_input:
                clickInputGoods();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.tv_check:
                clickCheck();
                break;
            case R.id.rightFunction1TextView:
                clickSave();
                break;
            case R.id.iv_shopping_car:
                clickDelete();
                break;
            case R.id.tv_store_name:
                clickStore();
                break;
            default:
                break;

        }
    }

    /**
     * Reads the serialized bill row. A missing extra leaves AdjustPriceBean null, which puts the
     * screen in new-bill mode.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            AdjustPriceBean = (MpMasterListBean.DataBean.ListBean) getIntent().getSerializableExtra(BEAN);

        }
    }

    /**
     * Settings are read first, because initUI depends on the scanner mode. An existing bill gets
     * its store shown and its rows fetched. A new bill defaults to the current store, whose sid
     * must be numeric because Integer.parseInt throws on anything else, and it seeds selectStore
     * so the store picker opens with that store ticked.
     */
    private void initViews() {
        colorSizeVersionFlag = ToolsUtils.isColorSizeVersion();
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
        initUI();
        if (AdjustPriceBean != null) {
            setBillInfo();
            getProductList();
        } else {
            storeName = SpHelpUtils.getCurrentStoreName();
            storeId = SpHelpUtils.getCurrentStoreSid();
            tvStoreName.setText(storeName);
            StoreListResultBean storeListResultBean = new StoreListResultBean();
            storeListResultBean.setId(Integer.parseInt(storeId));
            storeListResultBean.setName(storeName);
            selectStore.add(storeListResultBean);
        }
    }


    /**
     * The adapter starts with no rows. Items are added later through setData or insertProduct. The
     * swipe touch listener lets rows slide open, and the divider is 0.5dp in the light grey color
     * with no inset.
     */
    private void initRecycler() {
        adapter = new AdjustPriceAdapter(this, null, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0)));
        rvApplyProduct.setLayoutManager(layoutManager);
        rvApplyProduct.setAdapter(adapter);
        adapter.setOnProductCountChangeListener(this);

    }

    /**
     * Non-head stores get grey store fields, matching clickStore, which ignores taps for them. Any
     * scanner mode other than the camera shows the hidden etScan field so scanner keystrokes have
     * somewhere to land. The laser mode also swaps the scan icon for manual selection and hides
     * the input button, because clickScan then opens the picker instead.
     */
    private void initUI() {
        titleTextView.setText("调价单");
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setVisibility(View.GONE);
        if (!ToolsUtils.isHeadStore()) {
            tvStoreText.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
            tvStoreName.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
            ivStoreText.setBackgroundColor(UIUtils.getColor(R.color.color_DDDDDD));
        }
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
     * A comma in mdstore means the bill covers several stores, so a generic label is shown instead
     * of a lookup. Otherwise the single id is parsed and its name loaded from the local store
     * table. storeId keeps the raw mdstore text either way, for example "12,15".
     */
    private void setBillInfo() {

        if (AdjustPriceBean.getMdstore().contains(",")) {
            storeName = "部分门店";
            tvStoreName.setText("部分门店");
        } else {
            getStoreName(Integer.parseInt(AdjustPriceBean.getMdstore()));
        }
        storeId = "" + AdjustPriceBean.getMdstore();
        etMark.clearFocus();
    }

    /**
     * Fetches the bill's detail rows. In color-size mode each row gets a key of barcode plus color
     * id plus size id, with "00" standing in for an empty part; for example, barcode 6901 with no
     * color and size 05 gives "69010005". Every row's quantity is then forced to 1 before the rows
     * become the adapter data. A zero retcode with an empty list leaves the screen unchanged, and
     * the progress dialog closes on every outcome.
     */
    private void getProductList() {
        showCustomDialog("获取调价单详情中...");
        RetrofitApi.getApi().getMPMasterInfo(AdjustPriceBean.getBillid(), AdjustPriceBean.getSpid(), AdjustPriceBean.getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<MasterInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<MasterInfoBean>() {
                    @Override
                    public void onSuccess(MasterInfoBean response) {
                        if (response != null && response.getRetcode() == 0) {
                            List<ProductResultBean> detaillist = response.getData().getDetaillist();
                            if (detaillist != null && detaillist.size() > 0) {
                                for (ProductResultBean bean : detaillist) {
                                    if (colorSizeVersionFlag) {
                                        bean.setCscodeflag(bean.getBarcode() + (TextUtils.isEmpty(bean.getColorid()) ? "00" : bean.getColorid()) + (TextUtils.isEmpty(bean.getSizeid()) ? "00" : bean.getSizeid()));
                                    }
                                }
                                for (ProductResultBean bean : detaillist) {
                                    bean.setQty(1);
                                }
                                adapter.setData(detaillist);
                                countChange();
                            }
                        } else {
                            ToastUtils.showMessage("获取调价单详情失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取调价单详情失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Empties and refocuses the hidden scan field so the next hardware scan is typed into a clean
     * field. Scan searches that came from a scanner call this again afterwards.
     */
    private void getFocus() {
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * Runs the local database query on the io scheduler and applies the first match's name on the
     * main thread. Errors are silently ignored, and bindUntilEvent drops the result if the screen
     * is destroyed first.
     */
    private void getStoreName(int storeId) {
        Observable.create((ObservableEmitter<List<StoreBean>> e) -> {
            List<StoreBean> data = StoreDaoHelper.queryById(storeId + "");
            e.onNext(data);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<StoreBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> list) {
                        if (list != null && list.size() > 0) {
                            StoreBean bean = list.get(0);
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

    @Override
    public void countChange(int productPos, ProductResultBean bean, int snFlag) {
        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && snFlag == 1) {
            isScanTo = false;
            SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename,
                    billtype, productPos, 0, bean, adapter.getList(), null, false, storeId);
        } else {
            countChange();
        }
    }

    /**
     * Summarizes the rows returned by getListV2. The badge shows the row count and the total shows
     * the summed quantity; for example, quantities 1 and 2.5 give a badge of 2 and a total of 3.5,
     * formatted by getNumDecimal. With no rows, the badge is hidden and the total reads 0.
     */
    private void countChange() {
        List<ProductResultBean> listV2 = adapter.getListV2();
        if (listV2 != null && listV2.size() > 0) {
            double totalCount = 0;
            for (ProductResultBean c : listV2
            ) {
                totalCount += c.getQty();
            }
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText("" + listV2.size());
            tvShoppingCarTotal.setText("合计：" + UIUtils.getNumDecimal(totalCount));
        } else {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("合计：0");
        }
    }

    /**
     * Asks for confirmation only when the adapter holds rows, since those are lost on exit. An
     * empty list or a missing adapter finishes straight away.
     */
    private void sureBack() {
        if (adapter != null) {
            if (adapter.getList() != null && adapter.getList().size() > 0) {
                new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void data) {
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Only head stores may change the store, and only while creating a bill, because an edited
     * bill keeps its stores. The picker result comes back under SELECT_STORE_REQUEST_CODE.
     */
    private void clickStore() {
        if (!ToolsUtils.isHeadStore()) return;
        if (AdjustPriceBean != null) {
            ToastUtils.showMessage("不允许更换门店");
            return;
        }
        AdjustPriceSelectStoreActivity.startActivityForResult(this, SELECT_STORE_REQUEST_CODE, 0, selectStore);
    }

    /**
     * Opens the clerk picker for the current store. The chosen clerk is read in onActivityResult
     * into handlerId and handlerName.
     */
    private void clickSaleName() {
        SelectClerkActivity.startActivityForResult(this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, SELECT_CLERK_REQUEST_CODE, storeId);
    }

    /**
     * Hands the list to the delete screen through its static setter rather than the intent.
     * onActivityResult clears that static list after reading the result back.
     */
    private void clickDelete() {
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            DeleteProductActivity.setDataList(adapter.getList());
            DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
        } else {
            ToastUtils.showMessage("请先选择商品");
        }
    }

    /**
     * In laser mode the scan icon acts as manual selection. Otherwise the camera capture screen
     * opens, and it reports back with result code 3.
     */
    private void clickScan() {
        if ("iScan激光扫码".equals(gunScanType)) {
            clickInputGoods();
        } else {
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
            } else {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
            }
        }
    }

    /**
     * Checks run in order: network first, then the running guard, then that products exist.
     * isRunning is set before toCheck so a second tap is ignored while the permission lookup and
     * save are in progress. checkContinueFlag false means save only, with no signing.
     */
    private void clickSave() {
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
            isRunning = true;
            toCheck(false);
        } else {
            ToastUtils.showMessage("请选择商品");
        }

    }

    /**
     * Uses the same guards as clickSave, but isRunning is set inside hasPermissionCheck. A
     * successful check saves the bill and then signs it.
     */
    private void clickCheck() {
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
            hasPermissionCheck();
        } else {
            ToastUtils.showMessage("请选择商品");
        }
    }

    /**
     * 是否有保存权限
     */
    private void AddPermissionCheck(boolean checkContinueFlag, String permission) {
        AuthPermissionsUtils.getAuthPermission(this, permission, new SureCancelCallBack<String>() {
            @Override
            public void sure(String retCode) {
                if ("0".equals(retCode)) {
                    if (getCanEnterFlag()) {
                        if (permission.equals("020401")) {
                            addBill(checkContinueFlag);
                        }
                    } else {
                        isRunning = false;
                        ToastUtils.showMessage(AdjustPriceActivity.this, "无此权限");
                    }
                } else if ("1".equals(retCode)) {
                    isRunning = false;
                    ToastUtils.showMessage(AdjustPriceActivity.this, "无此权限");
                } else {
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
     * Returns false and shows the refusal toast itself when the current user is a cashier.
     * Otherwise it returns true.
     */
    private boolean getCanEnterFlag() {
        boolean canEnterFlag = true;
        if (ToolsUtils.isCashMan()) {
            canEnterFlag = false;
            ToastUtils.showMessage("无此权限");
        }
        return canEnterFlag;
    }

    /**
     * Sets isRunning before the asynchronous lookup so repeated taps during it are ignored. Only a
     * "0" result continues, into toCheck(true). Other results close any progress dialog and clear
     * the guard.
     */
    private void hasPermissionCheck() {
        isRunning = true;
        AuthPermissionsUtils.getAuthPermission(this, "020405", new SureCancelCallBack<String>() {
            @Override
            public void sure(String retCode) {
                if ("0".equals(retCode)) {
                    toCheck(true);
                } else if ("1".equals(retCode)) {
                    dismissCustomDialog();
                    isRunning = false;
                    ToastUtils.showMessage(AdjustPriceActivity.this, "无此权限");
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
     * A new bill goes through the add-permission check before addBill runs. An existing bill is
     * updated directly. The flag is passed on so the save step knows whether to sign the bill
     * afterwards.
     */
    private void toCheck(boolean checkContinueFlag) {
        if (AdjustPriceBean == null) {
            AddPermissionCheck(checkContinueFlag, "020401");
        } else {
            updateBill(checkContinueFlag);
        }
    }

    /**
     * The numeric ids come from preferences as strings, and Integer.parseInt throws if either one
     * is empty or not a number. The detail JSON comes from getDetailList, and the creation time is
     * the current clock in yyyy-MM-dd HH:mm:ss form.
     */
    private void addBill(boolean checkContinueFlag) {
        showCustomDialog(checkContinueFlag ? "审核中..." : "保存中...");
        String storeID = SharedPreferencesUtil.getString("STOREID", "");
        String parentID = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        String createTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        RetrofitApi.getApi().addMPMasterInfo(Integer.parseInt(parentID), Integer.parseInt(storeID), storeId
                , 1, etMark.getText().toString().trim(), 1,
                1, 1, 1, 0, 0,
                1, 0, 0, 0, createTime,
                SpHelpUtils.getUserId(), SpHelpUtils.getUserName(), getDetailList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // disposeResponseBody parses the raw body into a RootDataBean wrapping
                        // SaveBillsBean and is given the failure text to use for this mode. A null
                        // result is handled below by simply clearing the guard and dialog.
                        RootDataBean rootDataBean = (RootDataBean) ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootDataBean<SaveBillsBean>>() {
                        }.getType(), checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试", true);
                        if (rootDataBean != null) {
                            if (rootDataBean.getRetcode() == 0) {
                                // When checking, the dialog and the isRunning guard stay active,
                                // because checkBill finishes the flow and closes them. The bill
                                // number is kept for printing.
                                if (checkContinueFlag) {
                                    SaveBillsBean saveBillsBean = (SaveBillsBean) rootDataBean.getData();
                                    billNo = saveBillsBean.getBillno();
                                    checkBill(saveBillsBean.getBillid(), saveBillsBean);
                                } else {
                                    isRunning = false;
                                    ToastUtils.showMessage("保存成功");
                                    dismissCustomDialog();
                                    YunMainActivity.startActivity(AdjustPriceActivity.this);
                                    finish();
                                }
                            } else {
                                isRunning = false;
                                ToastUtils.showMessage(rootDataBean.getRetmsg());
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

    /**
     * Mirrors addBill but calls the edit endpoint with the existing bill id appended. The full row
     * list is logged as JSON first. On a plain save the guard is not cleared because the activity
     * finishes.
     */
    private void updateBill(boolean checkContinueFlag) {
        showCustomDialog(checkContinueFlag ? "审核中..." : "保存中...");
        LogUtils.e(TAG + "修改" + new Gson().toJson(adapter.getList()));
        String storeID = SharedPreferencesUtil.getString("STOREID", "");
        String parentID = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        String createTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        RetrofitApi.getApi().editMPMasterInfo(Integer.parseInt(parentID), Integer.parseInt(storeID), storeId
                , 1, etMark.getText().toString().trim(), 1,
                1, 1, 1, 0, 0,
                0, 0, 0, 0, createTime,
                SpHelpUtils.getUserId(), SpHelpUtils.getUserName(), getDetailList(), AdjustPriceBean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        RootDataBean rootDataBean = (RootDataBean) ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootDataBean<SaveBillsBean>>() {
                        }.getType(), checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试", true);
                        if (rootDataBean != null) {
                            if (rootDataBean.getRetcode() == 0) {
                                if (checkContinueFlag) {
                                    SaveBillsBean saveBillsBean = (SaveBillsBean) rootDataBean.getData();
                                    // If the edit succeeds without returning a bill, the guard is
                                    // released, since there is no bill id to sign.
                                    if (saveBillsBean != null) {
                                        checkBill(saveBillsBean.getBillid(), saveBillsBean);
                                    } else {
                                        isRunning = false;
                                    }
                                } else {
                                    ToastUtils.showMessage("保存成功");
                                    dismissCustomDialog();
                                    YunMainActivity.startActivity(AdjustPriceActivity.this);
                                    finish();
                                }
                            } else {
                                isRunning = false;
                                ToastUtils.showMessage(rootDataBean.getRetmsg());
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
                        // A socket timeout gets a network message. Any other error gets the save
                        // or check failure text that matches the mode.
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

    //获取序列号数据
    private String getSerialList() {
        List<ProductResultBean> list = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                if (bean.getSnitemsList().size() > 0) {
                    for (SnitemsBean snitem : bean.getSnitemsList()) {
                        SerialNoBean serialNoBean = new SerialNoBean(snitem.getSerialno(), bean.getSid(), bean.getSpid(),
                                bean.getId(), snitem.getRemark(), TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                                TimeUtils.yyyy_MM_dd_HH_mm_ss), bean.getProductid(), snitem.getPresentflag());

                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList.size() > 0) {
                return new Gson().toJson(serialNoBeanList);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Signs the saved bill. Success, or a retmsg saying the bill is already checked, refreshes the
     * local product table and closes with the success path. Any other retmsg shows that message
     * and releases the guard.
     */
    private void checkBill(String billId, SaveBillsBean data) {
        String storeID = SharedPreferencesUtil.getString("STOREID", "");
        String parentID = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        RetrofitApi.getApi().signMPMasterInfo(Integer.parseInt(parentID), Integer.parseInt(storeID), billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<NotCareResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                refreshGoods();
                                closeActivity();
                            } else {
                                if (response.getRetmsg().contains("当前单据已审核")) {
                                    refreshGoods();
                                    closeActivity();
                                } else {
                                    isRunning = false;
                                    ToastUtils.showMessage(response.getRetmsg());
                                }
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
                        // Retries right away while isRequest is still true. Every failure posts a
                        // delayed task that sets isRequest false after 30 seconds, and after that
                        // the next failure shows the error and closes the dialog instead of
                        // retrying.
                        if (isRequest) {
                            checkBill(billId, data);
                        } else {
                            ToastUtils.showMessage("审核失败,请稍后重试");
                            dismissCustomDialog();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isRequest = false;
                            }
                        }, 30000);
                    }
                });
    }

    /**
     * Starts a reload of the local product table after signing. All three callbacks are empty, so
     * the screen does not wait for the reload or react to its outcome.
     */
    private void refreshGoods() {
        GetTableDataUtils.getProductBean(this, "更新商品列表", new LoadDataCallBack() {
            @Override
            public void onFail(Object... args) {

            }

            @Override
            public void onSuccess(Object... args) {

            }

            @Override
            public void onPreLoad(Object... args) {

            }
        });
    }

    /**
     * Maps each row from getListV2 to a detail bean, keeping its position as the index. Old and
     * new price fields are copied as text. newmprice2 and newmprice3 are filled from the vip
     * getters. Most mall fields are fixed at "0.0", except newmallsellprice, which is copied from
     * the row.
     */
    private String getDetailList() {
        List<AdjustPriceDetaillistBean> list = new ArrayList<>();
        List<ProductResultBean> productResultBeans = adapter.getListV2();
        for (int i = 0; i < productResultBeans.size(); i++) {
            AdjustPriceDetaillistBean tmpBean = new AdjustPriceDetaillistBean();
            ProductResultBean bean = productResultBeans.get(i);
            tmpBean.setProductid(bean.getProductid());
            tmpBean.setBarcode(bean.getBarcode());
            tmpBean.setMprice1(bean.getMprice1() + "");
            tmpBean.setMprice3(bean.getMprice3() + "");
            tmpBean.setPfprice2(bean.getPfprice2() + "");
            tmpBean.setMprice2(bean.getMprice2() + "");
            tmpBean.setPfprice1(bean.getPfprice1() + "");
            tmpBean.setUnit(bean.getUnit() + "");
            tmpBean.setSize(bean.getSize() + "");
            tmpBean.setName(bean.getName() + "");
            tmpBean.setInprice(bean.getInprice() + "");
            tmpBean.setPfprice3(bean.getPfprice3() + "");
            tmpBean.setSellprice(bean.getSellprice() + "");
            // Margin rate in percent, (sell minus cost) divided by sell. For example, sell 50 and
            // cost 40 give (50-40)/50 = 0.2, which becomes 20.0. A sell price of 0 gives 100
            // instead, which avoids dividing by zero.
            tmpBean.setPro_price_rate("" + ((bean.getSellprice() != 0) ? 100 * CalcUtils.divide(CalcUtils.sub(bean.getSellprice(), bean.getInprice()), bean.getSellprice()).doubleValue() : 100));
            tmpBean.setPsprice(bean.getPsprice() + "");
            tmpBean.setMinsellprice(bean.getMinsellprice() + "");
            tmpBean.setNewinprice(bean.getNewInprice() + "");
            tmpBean.setNewsellprice(bean.getNewSellprice() + "");
            tmpBean.setNewminsellprice(bean.getNewMinsellprice() + "");
            tmpBean.setNewmprice1(bean.getNewMprice1() + "");
            tmpBean.setNewmprice2(bean.getNewvipprice2() + "");
            tmpBean.setNewmprice3(bean.getNewvipprice3() + "");
            tmpBean.setNewpfprice1(bean.getNewPfprice1() + "");
            tmpBean.setNewpfprice2(bean.getNewpfprice2() + "");
            tmpBean.setNewpfprice3(bean.getNewpfprice3() + "");
            tmpBean.setNewpsprice(bean.getNewpsprice() + "");
            tmpBean.setMallsellprice("0.0");
            tmpBean.setNewmallsellprice(bean.getNewmallsellprice() + "");
            tmpBean.setMallmprice("0.0");
            tmpBean.setNewmallmprice("0.0");
            tmpBean.setMallfreeprice("0.0");
            tmpBean.setNewmallfreeprice("0.0");
            // The same margin formula applied to the new sell and new cost prices, with the same
            // value of 100 when the new sell price is 0.
            tmpBean.setNewpro_price_rate("" + ((bean.getNewSellprice() != 0) ? 100 * CalcUtils.divide(CalcUtils.sub(bean.getNewSellprice(), bean.getNewInprice()), bean.getNewSellprice()).doubleValue() : 100));
            tmpBean.setIndex(i);
            list.add(tmpBean);
        }
        return new Gson().toJson(list);
    }

    /**
     * Opens the product picker in adjust-price mode for the current store. Its large result list
     * comes back through IntentLargeDataUtil, not through the intent.
     */
    private void clickInputGoods() {
        SelectProductActivityV3.startActivityForResult(AdjustPriceActivity.this, SelectProductActivityV3.TYPE_ADJUST_PRICE,
                SELECT_PRODUCT_REQUEST_CODE2, null, storeId,0,0.0,0,null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
            // The clerk picker returns a serialized ClerkBean, and its user id is stored as text.
            ClerkBean clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
            handlerId = "" + clerkBean.getUserid();
            handlerName = clerkBean.getName();
        } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {
            // The delete screen returns the remaining rows, which replace the adapter data. The
            // static hand-off list is cleared after use.
            List<ProductResultBean> list = (List<ProductResultBean>) data.getSerializableExtra("result_list");
            adapter.setData(list);
            DeleteProductActivity.setDataList(null);
            countChange();

        } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {//选取商品-扫码
            // With continuous scanning on, the camera reopens immediately, while the search for
            // the previous code is still running.
            String qrCode = data.getStringExtra("SCAN_RESULT");
            searchProduct(qrCode, false);
            if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {
            clickScan();
            }
        } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanStockProductListResultActivity.RESULT_CODE) {
            // The user picked one product from a multi-match list. Serial-tracked products go to
            // the serial editor. The manual-input setting asks for a quantity. Otherwise the new
            // prices are seeded from the current ones and the product is added.
            ProductResultBean scanStockProductBean = (ProductResultBean) data.getSerializableExtra("product_bean");
            if (scanStockProductBean != null) {
                List<ProductResultBean> productResultBeans = new ArrayList<>();
                productResultBeans.add(scanStockProductBean);

                if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && scanStockProductBean.getSnflag() == 1) {
                    SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename,
                            billtype, 0, 0, scanStockProductBean, productResultBeans, null, true, storeId);
                } else {
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        ChangeProductCountDialog dialog = new ChangeProductCountDialog
                        (this, 0, scanStockProductBean.getName(), true, "", true,
                                count -> {
                                    scanStockProductBean.setQty(count);
                                    // The difference quantity is the entered quantity minus
                                    // nullkcqty. This same sub2 calculation is repeated wherever a
                                    // quantity is set.
                                    scanStockProductBean.setModifyqty(CalcUtils.sub2(scanStockProductBean.getQty(),scanStockProductBean.getNullkcqty()));
                                    List<ProductResultBean> productList = new ArrayList<>();
                                    productList.add(scanStockProductBean);
                                    handlerSelectProductResult(productList, true, false, true,true);
                                });
                        dialog.show();
                    } else {
                        List<ProductResultBean> productResultBeanList = new ArrayList<>();
                        productResultBeanList.add(scanStockProductBean);
                        if (productResultBeanList.size() > 0) {
                            for (ProductResultBean bean : productResultBeanList) {
                                bean.setNewInprice(Double.parseDouble(UIUtils.getDecimal(bean.getInprice())));
                                bean.setNewSellprice(Double.parseDouble(UIUtils.getDecimal(bean.getSellprice())));
                                bean.setNewMprice1(Double.parseDouble(UIUtils.getDecimal(bean.getMprice1())));
                                bean.setNewMinsellprice(Double.parseDouble(UIUtils.getDecimal(bean.getMinsellprice())));
                            }
                        }
                        handlerSelectProductResult(productResultBeanList, true, false, true,false);

                    }
                }
            }
        } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE2 && resultCode == SelectProductActivityV3.RESULT_CODE) {
            // The picker's list arrives through the shared singleton. Each row copies batchqty
            // into nullkcqty. Rows with quantity 0 are removed through the iterator so the loop
            // does not throw ConcurrentModificationException.
            List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
            if (list != null && list.size() > 0) {
                Iterator<ProductResultBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean bean = iterator.next();
                    bean.setNullkcqty(bean.getBatchqty());
                    if (bean.getQty() == 0) {
                        iterator.remove();
                    }
                }
                if (list.size() > 0) {
                    handlerSelectProductResult(list, true, false, true,false);
                }
            }

        } else if (requestCode == SELECT_STORE_REQUEST_CODE && resultCode == AdjustPriceSelectStoreActivity.STORE_RESULT_CODE) {
            // A fresh copy replaces selectStore so the next picker opens with exactly this
            // selection.
            List<StoreListResultBean> list = (List<StoreListResultBean>) data.getSerializableExtra("store_bean");
            selectStore = new ArrayList<>();
            selectStore.addAll(list);
            selectStoreResult(list);
        } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {
            // The row at the returned position gets the edited serial list. Its quantity becomes
            // the number of serials and its present quantity becomes the number of serials flagged
            // present; for example, three serials with one flagged give quantity 3 and presentqty
            // "1". isScanTo then decides whether the list is merged in or replaces the adapter
            // data.
            List<SnitemsBean> serialNumberList = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");

            List<ProductResultBean> selectProductList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
            int position = data.getIntExtra("position", 0);
            int presentCount = 0;
            data.getIntExtra("count", 0);
            selectProductList.get(position).setSnitemsList(serialNumberList);
            selectProductList.get(position).setQty(serialNumberList.size());
            if (serialNumberList.size() > 0)
                for (SnitemsBean snitemsBean : serialNumberList) {
                    if (snitemsBean.getPresentflag() == 1) presentCount++;
                }
            selectProductList.get(position).setPresentqty("" + presentCount);
            if (isScanTo) {
                if (selectProductList.size() > 0) {
                    handlerSelectProductResult(selectProductList, false, false, true,false);
                }
            } else {
                adapter.setData(selectProductList);
            }
            countChange();
        }
    }

    /**
     * One store uses its own id and name. Several stores join their ids with commas, so ids 3, 7
     * and 9 give "3,7,9" under a generic label. An empty selection falls back to the current
     * store.
     */
    private void selectStoreResult(List<StoreListResultBean> list) {
        countChange();
        if (list.size() > 0) {
            if (list.size() == 1) {
                storeName = list.get(0).getName();
                storeId = "" + list.get(0).getId();
                tvStoreName.setText(storeName);
            } else {
                storeName = "部分门店";
                storeId = "";
                tvStoreName.setText(storeName);
                for (int i = 0; i < list.size(); i++) {
                    storeId += list.get(i).getId();
                    if (i < list.size() - 1) {
                        storeId += ",";
                    }
                }
            }
        } else {
            storeName = SpHelpUtils.getCurrentStoreName();
            storeId = SpHelpUtils.getCurrentStoreSid();
            tvStoreName.setText(storeName);
        }
    }

    /**
     * Sets the store from a single picker entry, keeping the id as text.
     */
    private void setStoreInfo(StoreListResultBean storeBean) {
        storeName = storeBean.getName();
        storeId = "" + storeBean.getId();
        tvStoreName.setText(storeName);
    }

    /**
     * Searches the server by the scanned or typed code, using the numeric store ids from
     * preferences. A scan from the hardware scanner refocuses the hidden field after both success
     * and failure, ready for the next scan.
     */
    private void searchProduct(String result, boolean fromGun) {
        showCustomDialog("查询商品中...");
        String parentID = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        String storeID = SharedPreferencesUtil.getString("STOREID", "");
        RetrofitApi.getApi().searchProductV7(Integer.parseInt(parentID), Integer.parseInt(storeID), 1, 100, true,
                1, 1, null, result, UIUtils.isUpdateType() ? "1" : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .compose(this.<SearchProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response);
                        if (fromGun) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询商品失败");
                        if (fromGun) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * Seeds the new cost, sell, member and minimum prices from the current values rounded by
     * getDecimal for every candidate, so each row starts unchanged. The result is then passed to
     * setProductQty.
     */
    private void handlerResponse(SearchProductRootBean response) {
        if (response != null) {
            ProductResultBean bean = response.getData();
            if (bean != null) {
                LogUtils.e("管理库存标识--->>>" + bean.getStockflag());
                if (bean.getList().size() > 0) {
                    for (ProductResultBean resultBean : bean.getList()) {
                        resultBean.setNewInprice(Double.parseDouble(UIUtils.getDecimal(resultBean.getInprice())));
                        resultBean.setNewSellprice(Double.parseDouble(UIUtils.getDecimal(resultBean.getSellprice())));
                        resultBean.setNewMprice1(Double.parseDouble(UIUtils.getDecimal(resultBean.getMprice1())));
                        resultBean.setNewMinsellprice(Double.parseDouble(UIUtils.getDecimal(resultBean.getMinsellprice())));
                    }
                }
                setProductQty(bean, false);
            } else {
                ToastUtils.showMessage("获取商品失败");
            }
        } else {
            ToastUtils.showMessage("获取商品失败");
        }
    }

    /**
     * A non-empty productid means the response itself is one exact product, which is added by its
     * color-size code. Otherwise the candidate list decides the path: one candidate is added
     * directly, several open the list picker, and none shows a toast. The quantity comes from the
     * dialog when manual input is configured, and is 1 otherwise.
     */
    private void setProductQty(ProductResultBean bean, boolean transfer) {
        if (!TextUtils.isEmpty(bean.getProductid())) {

            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                ChangeProductCountDialog dialog = new ChangeProductCountDialog
                        (this, 0, bean.getProductname(), false, "调整数量", true,
                                count -> {
                                    setCsCodeProduct(bean, transfer, count);

                                });
                dialog.show();
            } else {
                setCsCodeProduct(bean, transfer, 1);
            }

        } else {
            List<ProductResultBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        ChangeProductCountDialog dialog = new ChangeProductCountDialog
                                (this, 0, list.get(0).getProductname(), false, "调整数量", true,
                                        count -> {
                                            setOneProduct(transfer, list, count);
                                        });
                        dialog.show();
                    } else {
                        setOneProduct(transfer, list, 1);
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
     * Products with color and size variants open the variant screen instead of being added here.
     * Plain products get their duplicate key from ToolsUtils.setCsCodeflag, take their color and
     * size ids from the codes, and get the quantity. Serial-tracked ones first go through the
     * serial editor with isScanTo set, so the result is merged in.
     */
    private void setOneProduct(boolean transfer, List<ProductResultBean> list, double count) {
        ProductResultBean productResultBean = list.get(0);
        if (productResultBean.getColorsizeflag() != 0) {
            StockProductColorSizeActivity.startActivity(AdjustPriceActivity.this, productResultBean, "", productResultBean.getColorsizelist(), 5);
        } else {
            ToolsUtils.setCsCodeflag(productResultBean);
            productResultBean.setColorid(productResultBean.getColorcode());
            productResultBean.setSizeid(productResultBean.getSizecode());
            productResultBean.setQty(count);
            productResultBean.setModifyqty(CalcUtils.sub2(productResultBean.getQty(),productResultBean.getNullkcqty()));
            if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && productResultBean.getSnflag() == 1) {
                isScanTo = true;
                SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE, billtypename,
                        billtype, 0, 0, productResultBean, list, null, true, storeId);
            } else {
                handlerSelectProductResult(list, false, false, true,transfer);
            }
        }
    }

    /**
     * The product's cscode becomes its duplicate key. Color and size ids come from the codes, and
     * the product is forwarded as a one-item list to the duplicate-checked append.
     */
    private void setCsCodeProduct(ProductResultBean bean, boolean transfer, double count) {
        bean.setCscodeflag(bean.getCscode());
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            bean.setColorid(bean.getColorcode());
            bean.setSizeid(bean.getSizecode());
            bean.setQty(count);
            bean.setModifyqty(CalcUtils.sub2(bean.getQty(),bean.getNullkcqty()));
            List<ProductResultBean> productList = new ArrayList<>();
            productList.add(bean);
            handlerSelectProductResult(productList, true, false, true,transfer);
        } else {
            bean.setColorid(bean.getColorcode());
            bean.setSizeid(bean.getSizecode());
            bean.setQty(count);
            bean.setModifyqty(CalcUtils.sub2(bean.getQty(),bean.getNullkcqty()));
            List<ProductResultBean> productList = new ArrayList<>();
            productList.add(bean);
            handlerSelectProductResult(productList, true, false, true,transfer);
        }
    }

    /**
     * Rejects the whole batch if any incoming key matches any existing row's key. For example,
     * adding rows keyed A and B to a list that already holds B adds nothing. Otherwise the rows
     * are appended, the totals refreshed and the list scrolled to the last row.
     */
    private void handlerSelectProductResult(List<ProductResultBean> productList, boolean hasColor,
                                            boolean fromColor, boolean fromScan,boolean transfer) {
        boolean hasSpecial = false;
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            for (ProductResultBean a : list) {
                if (hasSpecial) break;
                for (ProductResultBean b : productList) {
                    if (b.getCscodeflag().equals(a.getCscodeflag())) {
                        hasSpecial = true;
                        break;
                    }
                }
            }
        }

        if (hasSpecial) {
            ToastUtils.showMessage("检测到重复商品，已过滤");
        } else {
            addAll(productList, fromColor, fromScan,transfer);
            countChange();
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
        }
    }

    /**
     * Merges incoming rows into existing ones by key, then appends the rest. When adding,
     * serial-tracked rows add their quantities and join their serial lists. Rows with hasColor add
     * the incoming quantity, so 2 plus 3 gives 5. All other rows add 1, so 2 becomes 3. When not
     * adding, the incoming quantity replaces the old one. Each matched incoming row is removed so
     * it is not appended again.
     */
    private void addOrPlace(List<ProductResultBean> productList, boolean isAdd, List<ProductResultBean> list, boolean hasColor,
                            boolean fromScan, boolean byTransfer) {

        if (list != null && list.size() > 0) {
            for (ProductResultBean a : list) {
                Iterator<ProductResultBean> iterator = productList.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean b = iterator.next();
                    if (b.getCscodeflag().equals(a.getCscodeflag())) {
                        if (isAdd) {
                            if (b.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                List<SnitemsBean> snItems = new ArrayList<>();
                                a.setQty(a.getQty() + b.getQty());
                                snItems.addAll(a.getSnitemsList());
                                snItems.addAll(b.getSnitemsList());
                                a.setSnitemsList(snItems);
                            } else if (hasColor) {
                                a.setQty(CalcUtils.add4(b.getQty(), a.getQty()));
                            } else {
                                a.setQty(CalcUtils.add4(1, a.getQty()));
                            }
                        } else {
                            if (b.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                a.setQty(b.getQty());
                                a.setSnitemsList(b.getSnitemsList());
                            } else {
                                a.setQty(b.getQty());
                            }
                        }
                        a.setModifyqty(CalcUtils.sub2(a.getQty(),a.getNullkcqty()));
                        iterator.remove();
                        break;
                    }
                }
            }
            if (productList.size() > 0) {
                for (ProductResultBean bean : productList) {

                    bean.setModifyqty(CalcUtils.sub2(bean.getQty(),bean.getNullkcqty()));
                    list.add(bean);
                }
            }
            adapter.setData(list);
        } else {
            addAll(productList, hasColor, fromScan,byTransfer);
        }
        countChange();
        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);

    }

    /**
     * Computes each row's difference quantity and appends the rows through adapter.insertProduct.
     * It does not check for duplicates, so callers must filter them first.
     */
    private void addAll(List<ProductResultBean> productList, boolean hasColor, boolean fromScan,boolean transfer) {
        List<ProductResultBean> list = new ArrayList<>();
        for (ProductResultBean bean : productList) {
            bean.setModifyqty(CalcUtils.sub2(bean.getQty(),bean.getNullkcqty()));
            list.add(bean);
        }
        adapter.insertProduct(list);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String scanResult = etScan.getText().toString().trim();
                if (!TextUtils.isEmpty(scanResult)) {
                    searchProduct(scanResult, true);
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String scanResult = etScan.getText().toString().trim();
                etScan.setText("");
                if (!TextUtils.isEmpty(scanResult)) {
                    searchProduct(scanResult, true);
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        } else if (event.getKeyCode() == 223 || event.getKeyCode() == 224) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Receives a scan result as a string in msg.obj. A non-blank result plays a sound and is
     * searched as a scanner scan, so the scan field is refocused afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String phone = (String) msg.obj; // 结果
            if (StringUtils.isNotBlank(phone)) {
                OBMConnect.playVioce(AdjustPriceActivity.this);
                searchProduct(phone, true);
            }
            return false;
        }
    });

    /**
     * Picks the print-prompt setting by printer type. Bluetooth, interface and network printers
     * share one key, while every other type reads the remote key. The automatic setting prints at
     * once, the ask setting shows a dialog, and any other or empty value just closes with the
     * success path.
     */
    private void canPrint(SaveBillsBean saveBillsBean) {

        String macAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");

        String auto_print = "";
        if (printType.equals("蓝牙打印") || printType.equals("接口打印")) {
            auto_print = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "");
        } else if (printType.equals("网口打印")) {
            auto_print = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock", "");
        } else {//远程打印
            auto_print = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_instock_remote", "");
        }
        int ticketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(auto_print)) {
            if ("自动打印".equals(auto_print)) {
                // 自动打印
                toPrintTicket(macAddress, ticketWay, saveBillsBean);
            } else if ("询问提示".equals(auto_print)) {
                //询问提示
                askPrint(ticketWay, macAddress, saveBillsBean);
            } else {
                closeActivity();
            }
        } else {
            closeActivity();
        }
    }

    /**
     * The printer type chooses the family, and ticketWay chooses the driver within it. The copy
     * count is parsed from preferences, so a non-numeric value throws. Paper setting "1" selects
     * the 58 layout and any other value the 80 layout. The last argument to the page builders is
     * true only when ticketWay is 7. Most branches post an EventBus event or print directly, then
     * close the screen.
     */
    private void toPrintTicket(String macAddress, int ticketWay, SaveBillsBean saveBillsBean) {
        String netPrintAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (printType.equals("蓝牙打印") || printType.equals("网口打印")) {
            if (ticketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                closeActivity();
                return;
            } else if (ticketWay == 1 || ticketWay == 6 || ticketWay == 7) {
                // Needs either a Bluetooth address or a network address. Without both, only a
                // toast is shown, and the screen still closes after this block.
                if (TextUtils.isEmpty(macAddress) && TextUtils.isEmpty(netPrintAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int no = Integer.parseInt(printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                    List<byte[]> printData = new ArrayList<>();
                    String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (printPaperType.equals("1")) {
                        printData = PrintDataService.getStockAdjustPrintPage58(adapter.getList(), saveBillsBean.getCreatename(), storeName, billNo, ticketWay == 7 ? true : false);
                    } else {
                        printData = PrintDataService.getStockAdjustPrintPage80(adapter.getList(), saveBillsBean.getCreatename(), storeName, billNo, ticketWay == 7 ? true : false);
                    }
                    PrintBillEvent event = new PrintBillEvent(printData, no);
                    EventBus.getDefault().post(event);
                }
                closeActivity();
            } else if (ticketWay == 9) {
                int no = Integer.parseInt(printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                // Prints on the local device once per configured copy, rather than posting a copy
                // count in an event.
                for (int i = 0; i < no; i++) {
                    if (printPaperType.equals("1")) {
                        SrH6PrintDev.getInstance(mContext).getStockAdjustPrintPage58(adapter.getList(), saveBillsBean.getCreatename(), storeName, billNo, ticketWay == 7 ? true : false);
                    } else {
                        SrH6PrintDev.getInstance(mContext).getStockAdjustPrintPage80(adapter.getList(), saveBillsBean.getCreatename(), storeName, billNo, ticketWay == 7 ? true : false);
                    }
                }
                closeActivity();
            } else if (ticketWay == 4) {
                if (TextUtils.isEmpty(macAddress) && TextUtils.isEmpty(netPrintAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int no = Integer.parseInt(printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                    List<byte[]> printData = new ArrayList<>();
                    String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (printPaperType.equals("1")) {
                        printData = PrintDataService.getStockAdjustPrintPage58(adapter.getList(), saveBillsBean.getCreatename(), storeName, billNo, false);
                    } else {
                        printData = PrintDataService.getStockAdjustPrintPage80(adapter.getList(), saveBillsBean.getCreatename(), storeName, billNo, false);
                    }
                    XyprintEvent xyprintEvent = new XyprintEvent(printData, no);
                    EventBus.getDefault().post(xyprintEvent);
                }
                closeActivity();
            } else if (ticketWay == 10) {//M团小票
                int no = Integer.parseInt(printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                List<byte[]> printData = new ArrayList<>();
                String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (printPaperType.equals("1")) {
                    printData = PrintDataService.getStockAdjustPrintPage58(adapter.getList(), saveBillsBean.getCreatename(), storeName, billNo, false);
                } else {
                    printData = PrintDataService.getStockAdjustPrintPage80(adapter.getList(), saveBillsBean.getCreatename(), storeName, billNo, false);
                }
                MTuanPrintEvent<List<Byte>> event = new MTuanPrintEvent(printData, no);
                EventBus.getDefault().post(event);
                closeActivity();
            } else if (ticketWay == 3) {//Gprint
                if (TextUtils.isEmpty(macAddress) && TextUtils.isEmpty(netPrintAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    closeActivity();
                    return;
                }
                int no = Integer.parseInt(printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                // Hands the raw rows, bill number, store name and creation time to the event along
                // with the copy count, instead of prebuilt byte pages.
                GprintEvent<ProductResultBean> event = new GprintEvent<>(adapter.getList(), billNo, null, true, no, 7, null, storeName, null, false, null, "","","",saveBillsBean.getCreatetime());
                EventBus.getDefault().post(event);
                closeActivity();
            } else {
                int no = Integer.parseInt(printType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_instock", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_instock_remote", "1"));
                for (int i = 0; i < no; i++) {
                    PrintSmallTicketUtils.printStockAdjustTicket(adapter.getList(), saveBillsBean.getCreatetime(), storeName, billNo);
                }
                closeActivity();
            }
        }  else if (printType.equals("接口打印")) {
            // Interface printers handle only ticket ways 8 and 11, each printing once per
            // configured copy.
            if (ticketWay == 8) {
                int no = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                for (int i = 0; i < no; i++) {
                    ZQPrintDev.printStockAdjustTicket(adapter.getList(), storeName, billNo);
                }
                closeActivity();
            } else if (ticketWay == 11) {
                int no = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_instock", "1"));
                for (int i = 0; i < no; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getStockAdjustPrintPage58(adapter.getList(), saveBillsBean.getCreatename(), storeName, billNo, false));
                }
                closeActivity();
            }
        } else {//远程打印
            // Any other printer type asks the server to print the bill by its id and then closes
            // the screen.
            YingMeiYunHttp.appPrintStock("162", saveBillsBean.getBillid(), this);
            closeActivity();
        }
    }

    /**
     * A yes prints with the same arguments that canPrint would have used. A no closes the screen
     * without printing.
     */
    private void askPrint(int ticketWay, String macAddress, SaveBillsBean saveBillsBean) {
        new DeleteDialog(this, "是否打印单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                toPrintTicket(macAddress, ticketWay, saveBillsBean);
            }

            @Override
            public void cancel() {
                closeActivity();
            }
        }).show();
    }

    /**
     * Shared end of a successful check. It releases the guard, shows the success toast and returns
     * to the main screen before finishing this one.
     */
    private void closeActivity() {
        isRunning = false;
        ToastUtils.showMessage("审核成功");
        YunMainActivity.startActivity(this);
        finish();
    }

    /**
     * Filled by getSerialList and written to preferences by onStop.
     */
    List<SerialNoBean> serialNoBeanList;

    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferencesUtils.remove(this, "SerialNumber");

        String eventListJson = getSerialList();//序列号集合
        if (eventListJson != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }
}
