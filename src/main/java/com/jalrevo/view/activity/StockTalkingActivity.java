/*
 * Builds and edits a pre-stock-count bill: the user picks a count plan (or the plan is rebuilt
 * from an existing bill), then adds product rows by camera scan, scanner-box entry, a hardware
 * scan key or selection screens. Every route ends in handlerSelectProductResult, which merges or
 * appends rows in StockTalkingProductAdapter and then refreshes the totals through countChange.
 * Saving calls addBill or updateBill. Approval first runs a permission check, then saves, then
 * calls checkBill and finally prints the receipt before returning to the main screen. Shared state
 * is planBean, counterListBean, the adapter list and the isRunning guard. A failed save can upload
 * a JSON snapshot of the bill.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.activity.InputBatchActivity;
import com.jalrevo.adapter.StockTalkingProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.CounterListBean;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.APIFunction2;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SaveBillsBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.module.StockTalkingBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.dialog.ChangeProductCountDialog;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.FTPUploadUtils;
import com.jalrevo.util.FileUtils;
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
import java.net.SocketTimeoutException;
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
 * 盘点单据
 */
public class StockTalkingActivity extends YunBaseActivity implements StockTalkingProductAdapter.OnProductCountChangeListener {
    public static final String TAG = StockTalkingActivity.class.getSimpleName();
    /**
     * 选择盘点计划请求码
     */
    public static final int SELECT_PLAN = 11;
    /**
     * 选择商品请求码
     */
    public static final int SELECT_PRODUCT_REQUEST_CODE = 0;

    public static final int EDIT_PRODUCT_REQUEST_CODE = 33;
    /**
     * Request code for SerialNumProDetailsActivity when a newly scanned or picked serial-managed
     * product is added; the returned list goes back through handlerSelectProductResult.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;
    /**
     * Request code for SerialNumProDetailsActivity3, opened from the adapter callback for a row
     * that is already in the list; the result replaces that row's serials and recomputes its
     * quantities.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE3 = 3333;
    /**
     * Camera scan request; onActivityResult accepts the result only when the result code is 3.
     */
    static private final int SCAN_PRODUCT_REQUEST_CODE = 44;
    /**
     * 选择营业员
     */
    public static final int SELECT_CLERK_REQUEST_CODE = 22;

    /**
     * 货架号请求码
     */
    public final static int SERIAL_Shelf_Number_CODE = 2222;

    /**
     * Intent extra keys read back in initIntentData; ADD is the default mode when no TYPE extra is
     * present, and UPDATE loads the passed bill's rows from the server.
     */
    public static final String BEAN = "bean";
    public static final String TYPE = "type";
    public static final int ADD = 0;
    public static final int UPDATE = 1;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.tv_create_man)
    TextView tvCreateMan;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.root_headLayout)
    ConstraintLayout rootHeadLayout;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tv_client)
    TextView tvClient;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    /**
     * The shelf row is hidden in initViews, but tv_ShelfNumber still shows a shelf name rebuilt
     * from loaded rows in UPDATE mode.
     */
    @BindView(R.id.tv_ShelfNumber)
    TextView tv_ShelfNumber;
    @BindView(R.id.ll_ShelfNumber)
    LinearLayout ll_ShelfNumber;

    /**
     * ADD or UPDATE, read once from the intent. It chooses between addBill and updateBill, decides
     * whether the header is shown, and in UPDATE mode makes edits depend on getProductListFlag.
     */
    private int type;
    private LinearLayoutManager manager;
    /**
     * Selected count plan, null in ADD mode until one is chosen. Most add paths refuse to work
     * while it is null, and its bsid, typeid, checkrange and checktype feed search, save and
     * print.
     */
    private StockPlanBean.ListBean planBean;
    private StockTalkingProductAdapter adapter;
    /**
     * Bill passed by the caller; it supplies bill id and plan id in UPDATE mode and is checked for
     * null before updateBill is called.
     */
    private StockTalkingBean.ListBean bean;
    /**
     * Starts true and is set false only when loading the bill's rows fails. In UPDATE mode the
     * click handlers then refuse edits, so a bill whose rows never loaded is not saved over with a
     * partial list.
     */
    private boolean getProductListFlag = true;
    /**
     * Scan mode read in initViews: the camera value keeps the scanner box hidden, and the laser
     * value swaps the scan icon so that clickScan opens manual selection instead.
     */
    private String gunScanType;
    /**
     * Set at the end of initViews, before any server reply can arrive; when true, loaded rows get
     * a composed cscodeflag so they match newly scanned color/size items.
     */
    private boolean colorSizeVersionFlag = false;
    /**
     * Bill type tag passed to the selection and serial-number screens.
     */
    private String billtypename = "ypd";
    private boolean isScanTo = false;
    /**
     * 防止重复提交
     */
    private boolean isRunning;
    /**
     * Duplicate-handling setting read from preferences with default "0". In
     * handlerSelectProductResult, "0" asks the user when a duplicate is found, "3" always appends,
     * "1" accumulates, and any other value overwrites.
     */
    private String tipsType;
    /**
     * When true, the difference total is masked as "***", and several quantity paths use the
     * entered count or 1.0 instead of the product's batchqty.
     */
    private boolean showExistStock;
    /**
     * Store name and bill number used only on printed receipts; billNo comes from the bill in
     * UPDATE mode or from the add response on the approve path.
     */
    private String storeName;
    private String billNo;
    /**
     * Rebuilt from scratch by every getSerialList call; onStop stores whatever that call just
     * built.
     */
    List<SerialNoBean> serialNoBeanList;
    private int serialNumIndex;
    /**
     * Selected shelf, null until one is picked or until loaded rows supply a rack number. Its name
     * is sent with add and update (empty string when null) and copied onto planBean before
     * printing.
     */
    private CounterListBean.DataBean.ListBean counterListBean = null;

    /**
     * Request code for the candidate list shown when a search returns several products; the screen
     * returns one product under "product_bean".
     */
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 55;
    //欧博美扫码结果
    private Handler obmhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj carries the text read by the hardware scan key started in dispatchKeyEvent.
            // Blank results are ignored; otherwise a sound plays and a plan is required before
            // searchProduct runs with refocus enabled.
            String ret = (String) msg.obj;
            if (StringUtils.isNotBlank(ret)) {
                OBMConnect.playVioce(StockTalkingActivity.this);
                if (planBean == null) {
                    ToastUtils.showMessage("请选择盘点计划");
                    getFocus();
                    return false;
                }
                searchProduct(ret, true);
            }
            return false;
        }
    });

    /**
     * Row index remembered by batchNo so the batch result can update the same row through
     * getListV2.
     */
    private int batchIndex;
    /**
     * Batch screen request; onActivityResult accepts the result only when the result code is 100.
     */
    private static final int SELECT_INDEX_REQUEST_CODE = 66;


    /**
     * Launch helper; bean can be null for ADD, and type should be ADD or UPDATE to match the
     * checks in this class.
     */
    public static void startActivity(YunBaseActivity activity, StockTalkingBean.ListBean bean, int type) {
        Intent intent = new Intent(activity, StockTalkingActivity.class);
        intent.putExtra(BEAN, bean);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_talking);
        ButterKnife.bind(this);
        WriteErrorLogUtils.writeErrorLog(null, "", "进入盘点--->>>", TimeUtils.getCurrentDay() + "");
        // Order matters: intent data must come before initViews, which reads type and bean.
        // initViews sets colorSizeVersionFlag before initData starts the request, and initRecycler
        // creates the adapter that the request callback fills.
        initIntentData();
        initViews();
        initRecycler();
        initData();
        //注册eventbus
        registerEvent();
    }

    /**
     * 注册eventbus
     */
    private void registerEvent() {
        // Registration lets onDataSynEvent receive CloseColorSizeEvent on the main thread.
        EventBus.getDefault().register(this);
    }


    /**
     * 接收eventbus返回消息
     *
     * @param event eventbus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(BaseEvent event) {
        // Only CloseColorSizeEvent is handled. Its products are merged with colorFlag and scanFlag
        // true and canUseQty false, so the quantities carried in the event are kept instead of
        // being reset to batchqty or 1.0.
        if (event instanceof CloseColorSizeEvent) {
            List<ProductResultBean> list = ((CloseColorSizeEvent) event).getList();
            if (list != null && list.size() > 0) {
                if (adapter != null) {
                    handlerSelectProductResult(list, true, true,true,false);
                }
            }
        }
    }


    private void initData() {
        // In UPDATE mode the plan screen is never visited, so planBean is rebuilt field by field
        // from the bill; the bill's billtype becomes the plan's checktype, and an empty type name
        // becomes the all-categories label. The rows are then fetched.
        if (type == UPDATE) {
            planBean = new StockPlanBean.ListBean();
            planBean.setBillid(bean.getPlanid());
            planBean.setBillno(bean.getBillno());
            planBean.setBsid(bean.getBsid());
            planBean.setCreatename(bean.getCreatename());
            planBean.setPlanname(bean.getPlanname());
            planBean.setRemark(bean.getRemark());
            planBean.setSignid(bean.getSignid());
            planBean.setSpid(bean.getSpid());
            planBean.setSignname(bean.getSignname());
            planBean.setChecktype(bean.getBilltype());
            planBean.setTypeid(bean.getTypeid());
            planBean.setCheckrange(bean.getCheckrange());
            planBean.setTypename(TextUtils.isEmpty(bean.getTypename()) ? "全部分类" : bean.getTypename());
            tvGrocers.setText(planBean.getPlanname());
            getStockTalkingProduct();
        }
    }

    /**
     * Clears and refocuses the scanner box so the next keyboard-wedge scan starts from an empty
     * field.
     */
    private void getFocus() {
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * 获取预盘点单据详情
     */
    private void getStockTalkingProduct() {
        // Fetches the rows by bill id and plan id; the subscription is dropped on DESTROY. An
        // empty reply leaves the adapter empty with getProductListFlag still true, while a
        // non-zero retcode, a null reply or a network error sets it false and blocks later edits.
        if (bean != null) {
            APIFunction2 api = RetrofitApi.getApi();
            Observable<RootDataListBean<StockTalkingProductBean>> observable = api.getStockTalkingBillsList(
                    bean.getBillid(), bean.getPlanid());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<RootDataListBean<StockTalkingProductBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataListBean<StockTalkingProductBean>>() {
                        @Override
                        public void onSuccess(RootDataListBean<StockTalkingProductBean> response) {
                            if (response != null) {
                                if (response.getRetcode() == 0) {
                                    List<StockTalkingProductBean> data = response.getData();
                                    if (data != null && data.size() > 0) {
                                        if (colorSizeVersionFlag) {
                                            for (StockTalkingProductBean product : data) {
                                                // Composes the duplicate key as barcode plus colorid
                                                // plus sizeid, with "00" for an empty part. For
                                                // example barcode "6901", empty colorid and sizeid
                                                // "03" give "69010003".
                                                product.setCscodeflag(product.getBarcode()
                                                        + (TextUtils.isEmpty(product.getColorid())
                                                        ? "00" : product.getColorid())
                                                        + (TextUtils.isEmpty(product.getSizeid()) ? "00" :
                                                        product.getSizeid()));
                                                product.setTag(1);
                                                // Copies stock_qty into stockqty so both stock
                                                // fields agree, as addOrPlace later sets them
                                                // together.
                                                product.setStockqty(product.getStock_qty());
                                            }

                                            if (data.size() > 0) {
                                                // The shelf is rebuilt from the first row's rackno
                                                // only; other rows' rack numbers are not compared.
                                                counterListBean = new CounterListBean.DataBean.ListBean();
                                                counterListBean.setCountername(data.get(0).getRackno());
                                                tv_ShelfNumber.setText(counterListBean.getCountername());
                                            }
                                        }
                                        LogUtils.e( "StockTalkingActivity获取预盘点单详情" +new Gson().toJson(data));
                                        // setData replaces the adapter content, and countChange
                                        // then refreshes the totals and the badge count.
                                        adapter.setData(data);
                                        countChange();
                                    }
                                } else {
                                    ToastUtils.showMessage("获取预盘点单据详情失败");
                                    getProductListFlag = false;
                                }
                            } else {
                                ToastUtils.showMessage("获取预盘点单据详情失败");
                                getProductListFlag = false;
                            }
                            dismissCustomDialog();
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            getProductListFlag = false;
                            ToastUtils.showMessage("获取预盘点单据详情失败");
                            dismissCustomDialog();
                        }
                    });
        }
    }

    private void initRecycler() {
        adapter = new StockTalkingProductAdapter(this, null);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // With reverseLayout true, adapter position 0 is laid out at the bottom and later
        // positions above it. The add paths scroll to size - 1 to show the newest row.
        manager.setStackFromEnd(true);
        manager.setReverseLayout(true);

        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, ToolsUtils.dp2px(this, 0.5f),
                UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0f)));
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.setAdapter(adapter);
        // This activity receives countChange, batchNo and itemOnClick from the rows.
        adapter.setOnProductCountChangeListener(this);

    }

    private void initViews() {
        ll_ShelfNumber.setVisibility(View.GONE);
        // showExistStock must be read before the initial totals text is built, because it decides
        // whether the difference reads "***".
        showExistStock = SpHelpUtils.getShowStockCountParam();
        titleTextView.setText("预盘点单");
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.VISIBLE);
        tvShoppingCarTotal.setText("预盘数量：" + UIUtils.getNumDecimal(0.0) + "    \n盈亏数量："
                + ((showExistStock) ? "***" : "" + UIUtils.getNumDecimal(0.0)));
        gunScanType = ToolsUtils.getGunScanTypeNew();
        // The scanner entry box is shown for every scan mode except the camera. In the laser mode
        // the manual-input button is hidden, because the scan icon itself opens manual selection.
        if (!"摄像头".equals(gunScanType)) {
            etScan.setVisibility(View.VISIBLE);
            if ("iScan激光扫码".equals(gunScanType)) {
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
            getFocus();
        }
        // A new bill has no number, store or creator yet, so the header is hidden. In UPDATE mode
        // the header is filled and storeName and billNo are kept for printing.
        if (type == ADD) {
            rlTop.setVisibility(View.GONE);
        } else {
            if (bean != null) {
                tvBillNumber.setText("预盘单号：" + bean.getBillno());
                tvStore.setText("生效门店：" + UIUtils.getShortString(bean.getStorename(), 8));
                tvType.setText("盘点类别：" + (TextUtils.isEmpty(bean.getTypename()) ? "全部分类" : bean.getTypename()));
                tvCreateMan.setText("制单人：" + bean.getCreatename());
                tvCreateTime.setText("制单日期：" + bean.getCreatetime());
                etRemark.setText(bean.getRemark() != null && !TextUtils.isEmpty(bean.getRemark()) ? bean.getRemark() : "");
                storeName = bean.getStorename();
                billNo = bean.getBillno();
            }
        }
        colorSizeVersionFlag = ToolsUtils.isColorSizeVersion();
        // Duplicate-handling mode; see tipsType.
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
        LogUtils.e("提示--->>>" + tipsType);
    }

    private void initIntentData() {
        if (getIntent() != null) {
            bean = (StockTalkingBean.ListBean) getIntent().getSerializableExtra(BEAN);
            // Missing TYPE defaults to ADD. bean stays null if no BEAN extra was passed.
            type = getIntent().getIntExtra(TYPE, ADD);
        }
    }

    @OnClick({R.id.backImageView, R.id.rl_icon, R.id.ll_plan, R.id.iv_shopping_car, R.id.tv_input, R.id.rightFunction1TextView, R.id.tv_check, R.id.iv_scan, R.id.ll_ShelfNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.tv_input:
                clickInputProduct();
                break;
            case R.id.iv_shopping_car:
                clickDelete();
                break;
            case R.id.ll_plan:
                clickPlan();
                break;
            // With no rows the shelf screen opens at once. Otherwise a confirmation is shown
            // first, because a different shelf returned in onActivityResult clears all selected
            // rows.
            case R.id.ll_ShelfNumber: {
                if (adapter == null || adapter.getList() == null || adapter.getList().size() <= 0) {
                    ShelfNumberActivity.startActivity(StockTalkingActivity.this, SERIAL_Shelf_Number_CODE);
                } else {
                    new DeleteDialog(this, "切换货架号将会删除之前选择商品，是否继续？", new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void o) {
                            ShelfNumberActivity.startActivity(StockTalkingActivity.this, SERIAL_Shelf_Number_CODE);
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                }
            }
            break;
            case R.id.rightFunction1TextView:
                clickSave();
                break;
            case R.id.tv_check:
                clickCheck();
                break;
            case R.id.backImageView:
                sureBack();
                break;
        }
    }

    /**
     * 手动添加商品
     */
    private void clickInputProduct() {
        // Requires a plan, and in UPDATE mode a successful load. In the color-size version the
        // selection screen receives the distinct product ids already chosen (getList) and 0 in the
        // second position; otherwise it gets null and 1. The result returns under
        // SELECT_PRODUCT_REQUEST_CODE.
        if (planBean != null) {
            if (ToolsUtils.isColorSizeVersion()) {
                if (type == UPDATE && !getProductListFlag) {
                    ToastUtils.showMessage("因获取盘点单详情失败，请稍后重试");
                } else {
                    StockSelectProductActivity.startActivityForResult(this, 2, 0,
                            0, getList(), planBean, null, billtypename, counterListBean);
                }
            } else {
                if (type == UPDATE && !getProductListFlag) {
                    ToastUtils.showMessage("因获取盘点单详情失败，请稍后重试");
                } else {
                    StockSelectProductActivity.startActivityForResult(this, 2, 1,
                            0, null, planBean, null, billtypename, counterListBean);
                }
            }
        } else {
            ToastUtils.showMessage("请选择盘点计划");
        }
    }

    /**
     * 扫描
     */
    private void clickScan() {
        if (planBean != null) {
            if (type == UPDATE && !getProductListFlag) {
                ToastUtils.showMessage("因获取盘点单详情失败，请稍后重试");
            } else {
                // In the laser mode the scan icon opens manual selection. Otherwise both branches
                // open the same capture screen with the same request code.
                if ("iScan激光扫码".equals(gunScanType)) {
                    clickInputProduct();
                } else {
                    if (ToolsUtils.isSunMiPhone()) {
                        //是商米自带摄像头
                        Intent intent1 = new Intent(StockTalkingActivity.this, MipcaActivityCapture.class);
                        startActivityForResult(intent1, SCAN_PRODUCT_REQUEST_CODE);
                    } else {
                        Intent intent = new Intent(StockTalkingActivity.this, MipcaActivityCapture.class);
                        startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
                    }

                }
            }
        } else {
            ToastUtils.showMessage("请选择盘点计划");
        }
    }

    /**
     * 编辑商品
     */
    private void clickDelete() {
        // The edit screen receives the whole row list, and onActivityResult replaces the adapter
        // data with the list it returns.
        if (type == UPDATE && !getProductListFlag) {
            ToastUtils.showMessage("因获取盘点单详情失败，请稍后重试");
            return;
        }
        List<StockTalkingProductBean> List = adapter.getList();
        if (List != null && List.size() > 0) {
            StockDeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE, List);
        } else {
            ToastUtils.showMessage("请先选择商品");
        }
    }

    /**
     * 选择盘点计划
     */
    private void clickPlan() {
        if (type == UPDATE && !getProductListFlag) {
            ToastUtils.showMessage("因获取盘点单详情失败，请稍后重试");
            return;
        }
        // Once rows exist the plan cannot change, since the rows were searched within the plan's
        // store and category range.
        if (planBean != null) {
            List<StockTalkingProductBean> listBeans = adapter.getList();
            if (listBeans != null && listBeans.size() > 0) {
                ToastUtils.showMessage("已选择商品，不允许更换盘点计划");
                return;
            }
        }
        StockTalkingPlanActivity.startActivity(this, SELECT_PLAN, 1);

    }

    /**
     * 保存
     */
    private void clickSave() {
        // Checks run in this order: network, in-flight guard, adapter, non-empty list, plan, then
        // confirmation. Saving uses the add/update calls with checkContinueFlag false, so no
        // approval follows.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        if (isRunning) {
            return;
        }
        if (adapter == null) {
            ToastUtils.showMessage("请选择商品");
            return;
        }
        List<StockTalkingProductBean> List = adapter.getList();
        if (List != null && List.size() > 0) {
            if (planBean == null) {
                ToastUtils.showMessage("请选择盘点计划");
                return;
            }
            new DeleteDialog(this, "确认保存吗？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void aVoid) {
                    if (type == ADD) {
                        addBill(false);
                    } else {
                        if (bean != null) {
                            updateBill(false);
                        } else {
                            ToastUtils.showMessage("因获取单据信息失败，无法保存");
                        }
                    }
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else {
            ToastUtils.showMessage("请选择商品");
        }
    }

    /**
     * 审核
     */
    private void clickCheck() {
        // Same guards as clickSave, but the plan is checked before the list; confirmation leads to
        // the permission check, which drives the whole approval chain.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        if (isRunning) {
            return;
        }
        if (planBean == null) {
            ToastUtils.showMessage("请选择盘点计划");
            return;
        }
        if (adapter == null) {
            ToastUtils.showMessage("请选择商品");
            return;
        }
        List<StockTalkingProductBean> List = adapter.getList();
        if (List != null && List.size() > 0) {
            new DeleteDialog(this, "确认审核吗？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void aVoid) {
                    hasPermissionCheck();
                    WriteErrorLogUtils.writeErrorLog(null, "clickCheck()", "点击审核--->>>", TimeUtils.getCurrentDay() + "");
                }

                @Override
                public void cancel() {

                }
            }).show();

        } else {
            ToastUtils.showMessage("请选择商品");
        }
    }

    /**
     * 查看权限后进行审核
     */
    private void hasPermissionCheck() {
        // isRunning is set before the asynchronous permission query, so repeated taps are ignored
        // while it runs. "0" continues to toCheck, "1" means no permission, and any other answer
        // is reported as a lookup failure; cancel only clears the guard.
        isRunning = true;
        AuthPermissionsUtils.getAuthPermission(StockTalkingActivity.this, "050205"
                , new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String s) {
                        if ("0".equals(s)) {
                            toCheck();
                        } else if ("1".equals(s)) {
                            dismissCustomDialog();
                            isRunning = false;
                            ToastUtils.showMessage(StockTalkingActivity.this, "无此权限");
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
     * 进行审核
     */
    private void toCheck() {
        // Approval first saves through addBill or updateBill with checkContinueFlag true. Their
        // success callback then calls checkBill with the bill id the server returned.
        if (type == ADD) {
            addBill(true);
        } else {
            if (bean != null) {
                updateBill(true);
            } else {
                ToastUtils.showMessage("因获取单据信息失败，无法保存");
            }
        }
    }

    /**
     * 审核单据
     *
     * @param billId 单据id
     * @param data   保存返回的单据
     */
    private void checkBill(String billId, SaveBillsBean data) {
        // Approves the saved bill by id. On retcode 0 isRunning stays true through canPrint until
        // closeActivity; every failure branch clears it and shows the server message or a generic
        // retry text.
        APIFunction2 api = RetrofitApi.getApi();
        Observable<NotCareResultBean> observable = api.checkStockTalkingBills(billId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<NotCareResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            WriteErrorLogUtils.writeErrorLog(null, "checkBill()",
                                    "审核单据--->>>" + new Gson().toJson(response), TimeUtils.getCurrentDay() + "");
                            if (response.getRetcode() == 0) {
                                canPrint(data);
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
                    public void onFailure(Throwable error) {
                        isRunning = false;
                        ToastUtils.showMessage("审核失败,请稍后重试");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 修改单据
     */
    private void updateBill(boolean checkContinueFlag) {
        // The dialog text follows checkContinueFlag. The request sends the bill id, plan fields,
        // all adapter rows as JSON, the trimmed remark, the serial JSON from getSerialList (null
        // when there are none) and the shelf name or an empty string.
        showCustomDialog(checkContinueFlag ? "审核中..." : "保存中...");
        WriteErrorLogUtils.writeErrorLog(null, "prod-api/ZmSvr/pf/sell/toExamine",
                "=修改单据--->>>" + new Gson().toJson(adapter.getList()) + "--->>>", "updateBill");
        LogUtils.e("StockTalkingActivity修改" +new Gson().toJson(adapter.getList()));
        APIFunction2 api = RetrofitApi.getApi();
        Observable<ResponseBody> observable =
                api.updateStockTalkingBills(bean.getBillid()
                        , planBean.getChecktype() + ""
                        , planBean.getBsid() + ""
                        , new Gson().toJson(adapter.getList())
                        , planBean.getBillid()
                        , planBean.getPlanname()
                        , etRemark.getText().toString().trim()
                        , planBean.getTypeid()
                        , getSerialList(),
                        counterListBean != null ? counterListBean.getCountername() : "");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // The body is parsed into RootDataBean<SaveBillsBean>, passing the failure
                        // text for the current mode; a null result is handled below as no server
                        // answer.
                        RootDataBean<SaveBillsBean> data =
                                (RootDataBean<SaveBillsBean>) ResponseBodyUtils.disposeResponseBody(response,
                                        new TypeToken<RootDataBean<SaveBillsBean>>() {
                                        }.getType(), checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试", true);
                        if (data != null) {
                            if (data.getRetcode() == 0) {
                                // On the approve path the returned bill goes on to checkBill. On
                                // the save path the screen returns to the main activity and
                                // finishes.
                                if (checkContinueFlag) {
                                    SaveBillsBean bean = data.getData();
                                    if (bean != null) {
                                        checkBill(bean.getBillid() + "", bean);
                                    } else {
                                        isRunning = false;
                                    }
                                } else {
                                    ToastUtils.showMessage("保存成功");
                                    dismissCustomDialog();
                                    YunMainActivity.startActivity(StockTalkingActivity.this);
                                    finish();
                                }
                                WriteErrorLogUtils.writeErrorLog(null, "updateBill()" + checkContinueFlag,
                                        "修改单据--->>>" + new Gson().toJson(data.getData()), TimeUtils.getCurrentDay() + "");
                            } else {
                                // Every non-success branch clears the guard and offers an upload
                                // of the bill snapshot through showFailedBillsTips, passing the
                                // server message or error text.
                                isRunning = false;
                                showFailedBillsTips(data.getRetmsg());
                                ToastUtils.showMessage(data.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            isRunning = false;
                            ToastUtils.showMessage("服务器无应答");
                            showFailedBillsTips("服务器无应答");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        isRunning = false;
                        dismissCustomDialog();
                        showFailedBillsTips(error.toString());
                        // Timeouts get the network message; other errors get the save or approve
                        // failure text for the current mode.
                        if (error instanceof SocketTimeoutException) {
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

    /**
     * 新增单据
     */
    private void addBill(boolean checkContinueFlag) {
        // Same flow as updateBill without a bill id, since the server creates the bill.
        LogUtils.e("StockTalkingActivity新增单据" +new Gson().toJson(adapter.getList()));
        WriteErrorLogUtils.writeErrorLog(null, "prod-api/ZmSvr/pf/sell/toExamine",
                "=新增单据--->>>" + new Gson().toJson(adapter.getList()) + "--->>>", "addBill");
        showCustomDialog(checkContinueFlag ? "审核中..." : "保存中...");
        APIFunction2 api = RetrofitApi.getApi();
        Observable<ResponseBody> observable =
                api.addStockTalkingBills(planBean.getChecktype() + ""
                        , planBean.getBsid() + ""
                        , new Gson().toJson(adapter.getList())
                        , planBean.getBillid()
                        , planBean.getPlanname()
                        , etRemark.getText().toString().trim()
                        , planBean.getTypeid()
                        , getSerialList(),
                        counterListBean != null ? counterListBean.getCountername() : "");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        RootDataBean<SaveBillsBean> data =
                                (RootDataBean<SaveBillsBean>) ResponseBodyUtils.disposeResponseBody(response,
                                        new TypeToken<RootDataBean<SaveBillsBean>>() {
                                        }.getType(), checkContinueFlag ? "审核失败,请稍后重试" : "保存失败,请稍后重试", true);
                        if (data != null) {
                            if (data.getRetcode() == 0) {
                                if (checkContinueFlag) {
                                    SaveBillsBean bean = data.getData();
                                    // A new bill had no number until now; it is taken from the add
                                    // response so receipts printed after approval show it.
                                    billNo = bean.getBillno();
                                    checkBill(bean.getBillid() + "", bean);
                                } else {
                                    // On the save-only path the guard is cleared before leaving
                                    // the screen.
                                    isRunning = false;
                                    ToastUtils.showMessage("保存成功");
                                    dismissCustomDialog();
                                    YunMainActivity.startActivity(StockTalkingActivity.this);
                                    finish();
                                }
                                WriteErrorLogUtils.writeErrorLog(null, "addBill()" + checkContinueFlag,
                                        "新增单据--->>>" + new Gson().toJson(data.getData()), TimeUtils.getCurrentDay() + "");
                            } else {
                                isRunning = false;
                                showFailedBillsTips(data.getRetmsg());
                                ToastUtils.showMessage(data.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            isRunning = false;
                            ToastUtils.showMessage("服务器无应答");
                            showFailedBillsTips("服务器无应答");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        dismissCustomDialog();
                        isRunning = false;
                        showFailedBillsTips(error.toString());
                        if (checkContinueFlag) {
                            ToastUtils.showMessage("审核失败,请稍后重试");
                        } else {
                            ToastUtils.showMessage("保存失败,请稍后重试");
                        }
                    }
                });
    }

    /**
     * 获取当前序列码
     *
     * @return 序列码json，没有时为null
     */
    private String getSerialList() {
        // Flattens every row's serial items into SerialNoBean entries that carry the row's sid,
        // spid, id and productid and a current timestamp. It returns null both when the list is
        // empty and when no row has serials, so callers send null rather than "[]". For example,
        // rows with 2 and 0 serials give a JSON array of 2 entries.
        List<StockTalkingProductBean> productResultBeanList = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (productResultBeanList != null && productResultBeanList.size() > 0) {
            for (StockTalkingProductBean bean : productResultBeanList) {
                if (bean.getSnitemsList().size() > 0) {
                    for (SnitemsBean snitemsBean : bean.getSnitemsList()) {
                        SerialNoBean serialNoBean = new SerialNoBean(
                                snitemsBean.getSerialno(),
                                bean.getSid(),
                                bean.getSpid(),
                                bean.getId(),
                                snitemsBean.getRemark(),
                                TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss),
                                bean.getProductid(), snitemsBean.getPresentflag());
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList.size() > 0) {
                return new Gson().toJson(serialNoBeanList);
            } else {
                return null;
            }
        }
        return null;

    }


    /***
     * 构建已选商品id
     */
    private List<String> getList() {
        // Collects distinct product ids through a HashSet, so order is not kept and color/size
        // rows of one product collapse to one id. For example, rows A, A, B give A and B in any
        // order.
        List<StockTalkingProductBean> productResultBeanList = adapter.getList();
        Set<String> productIds = new HashSet<>();
        if (productResultBeanList != null && productResultBeanList.size() > 0) {
            for (StockTalkingProductBean bean : productResultBeanList) {
                productIds.add(bean.getProductid());
            }
        }
        return new ArrayList<>(productIds);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every branch needs a non-null intent and matches both request and result code, so a
        // cancelled return with no data is ignored.
        if (intent != null) {
            if (requestCode == SELECT_PLAN && resultCode == StockTalkingPlanActivity.RESULT_CODE) {
                // The plan's store name replaces storeName for receipts; the plan name is shown in
                // the plan row.
                planBean = (StockPlanBean.ListBean) intent.getSerializableExtra("plan_bean");
                tvGrocers.setText(planBean.getPlanname());
                storeName = planBean.getStorename();
                WriteErrorLogUtils.writeErrorLog(null, "", "选择盘点计划返回--->>>" + storeName,
                        TimeUtils.getCurrentDay() + "");
            } else if (requestCode == SELECT_PRODUCT_REQUEST_CODE && resultCode == 123) {
                // Products from the selection screen are merged with all flags false, so addAll
                // and addOrPlace reset non-serial quantities to batchqty, or to 1.0 when
                // showExistStock is on.
                List<ProductResultBean> productResultBeanList = (List<ProductResultBean>) intent.getSerializableExtra("result_list");
                if (productResultBeanList != null && productResultBeanList.size() > 0) {
                    handlerSelectProductResult(productResultBeanList, false, false, false, false);
                    WriteErrorLogUtils.writeErrorLog(null, "", "选择商品返回--->>>", TimeUtils.getCurrentDay() + "");
                }
            } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == StockDeleteProductActivity.RESULT_CODE) {
                List<StockTalkingProductBean> productResultBeanList = (List<StockTalkingProductBean>) intent.getSerializableExtra("result_list");
                // The edit screen's returned list fully replaces the rows, and the totals follow.
                adapter.setData(productResultBeanList);
                countChange();
                WriteErrorLogUtils.writeErrorLog(null, "", "编辑商品返回--->>>", TimeUtils.getCurrentDay() + "");
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                // Camera results search without refocusing the scanner box. If the continuous-scan
                // preference is "1", the camera reopens straight away.
                String result = intent.getStringExtra("SCAN_RESULT");
                searchProduct(result, false);
                if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {
                    clickScan();
                }
                WriteErrorLogUtils.writeErrorLog(null, "", "扫描商品返回--->>>", TimeUtils.getCurrentDay() + "");
            } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanStockProductListResultActivity.RESULT_CODE) {
                // The picked candidate goes down one of three paths. A serial-managed product
                // (when the serial setting is "1") opens the serial screen; the manual-entry
                // setting asks for a count and merges with canUseQty true; otherwise the quantity
                // becomes 1.0 when showExistStock is on or it is 0, and the product is merged with
                // scanFlag true.
                ProductResultBean productBean = (ProductResultBean) intent.getSerializableExtra("product_bean");
                if (productBean != null) {
                    List<ProductResultBean> productResultBeanList = new ArrayList<>();
                    productResultBeanList.add(productBean);
                    if (productBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                        //商品为序列号管理
                        SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE
                                , billtypename, 0, 0, 0, productBean, productResultBeanList, null, true,
                                planBean.getBsid() + "");
                    } else if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        new ChangeProductCountDialog(this, 0.0, productBean.getName(),
                                false, "预盘数量", true, data ->{
                                    productBean.setQty(data);
                                    ToolsUtils.setCsCodeflag(productBean);
                                    List<ProductResultBean> list = new ArrayList<>();
                                    list.add(productBean);
                                    handlerSelectProductResult(list,
                                            true, true,true,true);
                                }).show();

                    } else {

                        if (showExistStock || productBean.getQty() == 0) {
                            productBean.setQty(1.0);
                        }
                        ToolsUtils.setCsCodeflag(productBean);
                        List<ProductResultBean> list = new ArrayList<>();
                        list.add(productBean);
                        handlerSelectProductResult(list,
                                true, false,true,false);
                        WriteErrorLogUtils.writeErrorLog(null, "",
                                "扫描存在多个商品选择后的返回--->>>", TimeUtils.getCurrentDay() + "");
                    }
                }
            } else if (requestCode == SELECT_INDEX_REQUEST_CODE && resultCode == 100) {
                // The batch number is replaced only when the returned value is non-blank, but both
                // dates and stock_qty are always overwritten (stock_qty defaults to 0.0). The row
                // is then redrawn with itself as payload.
                StockTalkingProductBean productResultBean = adapter.getListV2().get(batchIndex);
                String batch = intent.getStringExtra("batch");
                String birthdayTime = intent.getStringExtra("birthdayTime");
                String validate = intent.getStringExtra("validdate");
                double qty =intent.getDoubleExtra("nowqty",0.0);
                if (StringUtils.isNotBlank(batch)) {
                    productResultBean.setBatchno(batch);
                }
                productResultBean.setBirthdate(birthdayTime);
                productResultBean.setValiddate(validate);
                WriteErrorLogUtils.writeErrorLog(null, "", productResultBean.getName() + "选择批次-->>>"
                        + "batch:" + batch + "birthdayTime:" + birthdayTime + "validdate:" + validate, "");
                productResultBean.setStock_qty(qty);
                productResultBean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                adapter.notifyItemChanged(batchIndex, productResultBean);
                WriteErrorLogUtils.writeErrorLog(null, "", "选择批次返回--->>>", TimeUtils.getCurrentDay() + "");
            } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE3 && resultCode == SerialNumProDetailsActivity3.RESULT_CODE) {
                // The returned list replaces the adapter's list. For row i, precheckqty becomes
                // the serial count and qty becomes precheckqty minus stock_qty; for example 3
                // serials with stock 5 give precheckqty 3 and qty -2.
                List<SnitemsBean> snitemsList = (List<SnitemsBean>) intent.getSerializableExtra("result_snitemsList");
                List<StockTalkingProductBean> ProductResultBeanList = (List<StockTalkingProductBean>) intent.getSerializableExtra("ProductResultBeanList");
                int i = intent.getIntExtra("position", 0);
                intent.getIntExtra("count", 0);
                StockTalkingProductBean bean = ProductResultBeanList.get(i);
                bean.setSnitemsList(snitemsList);
                bean.setQty(snitemsList.size());
                bean.setPrecheckqty(ProductResultBeanList.get(i).getQty());
                bean.setQty(CalcUtils.sub2(bean.getPrecheckqty(), bean.getStock_qty()));
                bean.setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                adapter.setData(ProductResultBeanList);
                countChange();
                WriteErrorLogUtils.writeErrorLog(null, "", "盘点单序列号返回--->>>", TimeUtils.getCurrentDay() + "");
            } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {
                List<SnitemsBean> snitemsList = (List<SnitemsBean>) intent.getSerializableExtra("result_snitemsList");
                List<ProductResultBean> ProductResultBeanList = (List<ProductResultBean>) intent.getSerializableExtra("ProductResultBeanList");
                int i = intent.getIntExtra("position", 0);
                // Row i takes the chosen serials and their count as quantity, then the whole
                // returned list is merged with all flags false. Serial rows skip the quantity
                // reset, so this count is kept.
                ProductResultBean bean = ProductResultBeanList.get(i);
                bean.setSnitemsList(snitemsList);
                bean.setQty(snitemsList.size());
                handlerSelectProductResult(ProductResultBeanList, false, false,false,false);
            } else if (requestCode == SERIAL_Shelf_Number_CODE && resultCode == ShelfNumberActivity.RESULT_CODE) {
                // The first shelf choice is simply stored. A later choice with a different name
                // replaces it and clears all rows; picking the same name keeps the rows.
                if (counterListBean != null) {
                    CounterListBean.DataBean.ListBean result2 = (CounterListBean.DataBean.ListBean) intent.getSerializableExtra("result");
                    if (!counterListBean.getCountername().equals(result2.getCountername())) {
                        counterListBean = result2;
                        tv_ShelfNumber.setText(result2.getCountername());
                        if (adapter != null) {
                            if (adapter.getList() != null && adapter.getList().size() > 0) {
                                adapter.clearData();
                            }
                        }
                    }
                } else {
                    counterListBean = (CounterListBean.DataBean.ListBean) intent.getSerializableExtra("result");
                    tv_ShelfNumber.setText(counterListBean.getCountername());
                }

            } else if (requestCode == YpdProductDetailsActivity.PRODUCT_REQUEST_CODE && resultCode == YpdProductDetailsActivity.PRODUCT_REQUEST_RESULT) {
                // The last row whose productid matches the returned bean is replaced, scrolled to
                // and marked as the swipe position before the totals are recomputed.
                StockTalkingProductBean bean = (StockTalkingProductBean) intent.getSerializableExtra("StockTalkingProductBean_RESULT");
                int num = 0;
                if (bean == null) return;
                List<StockTalkingProductBean> list = adapter.getList();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(list.get(i).getProductid(), bean.getProductid())) {
                            num = i;
                        }
                    }
                    list.set(num, bean);
                    rvApplyProduct.scrollToPosition(num);
                    adapter.setSwipePosition(num);
                    adapter.setData(list);
                    countChange();
                }
            }
        }
    }

    /**
     * 处理选择商品返回结果
     */
    private void handlerSelectProductResult(List<ProductResultBean> data, boolean flag,
                                            boolean colorFlag, boolean scanFlag, boolean canUseQty) {
        // Every add path ends here, and tipsType chooses the policy. In mode "0" the first
        // existing row that matches any incoming product by cscodeflag or barcode is located
        // before the user is asked. addOrPlace matches only on cscodeflag, so a product that
        // matched only by barcode is still appended as a new row.
        List<StockTalkingProductBean> list = adapter.getList();
        if ("0".equals(tipsType)) {
            boolean found = false;
            if (list != null && list.size() > 0) {
                for (int i1 = 0; i1 < list.size(); i1++) {
                    if (found) {
                        break;
                    }
                    for (ProductResultBean product : data) {
                        if (product.getCscodeflag().equals(list.get(i1).getCscodeflag()) || product.getBarcode().equals(list.get(i1).getBarcode())) {
                            rvApplyProduct.scrollToPosition(i1);
                            adapter.setSwipePosition(i1);
                            found = true;
                            break;
                        }
                    }
                }
            }
            if (found) {
                List<String> actions = new ArrayList<>();
                actions.add("累加");
                actions.add("覆盖原有数量");
                actions.add("不累加不覆盖");
                // The picker cannot be dismissed by touching outside it. Option 0 accumulates,
                // option 1 overwrites, and option 2 appends the products as new rows even though a
                // duplicate exists.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    String typeString = actions.get(options1);
                    if ("不累加不覆盖".equals(typeString)) {
                        addAll(data, colorFlag, scanFlag, canUseQty);
                        countChange();
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        adapter.setSwipePosition(adapter.getList().size() - 1);
                    } else {
                        addOrPlace(data, "累加".equals(typeString), list, colorFlag, scanFlag, canUseQty);
                    }
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                pvOptions.setPicker(actions);
                pvOptions.show();
            } else {
                addAll(data, colorFlag, scanFlag, canUseQty);
                countChange();
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }

        } else if ("3".equals(tipsType)) {
            addAll(data, colorFlag, scanFlag, canUseQty);
            countChange();
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        } else {
            addOrPlace(data, "1".equals(tipsType), list, colorFlag, scanFlag, canUseQty);
        }
    }

    /**
     * Each existing row absorbs at most one incoming product with the same cscodeflag, and the
     * merged product is removed through the iterator so it is not also appended. Leftover products
     * are normalized as in addAll and appended to the same list before setData. An empty current
     * list falls back to addAll.
     */
    private void addOrPlace(List<ProductResultBean> resultBeanList, boolean add, List<StockTalkingProductBean> beansV2,
                            boolean colorFlag,
                            boolean scanFlag, boolean canUseQty) {
        if (beansV2 != null && beansV2.size() > 0) {
            for (int i = 0; i < beansV2.size(); i++) {
                for (Iterator<ProductResultBean> it = resultBeanList.iterator(); it.hasNext(); ) {
                    ProductResultBean product = it.next();
                    if (product.getCscodeflag().equals(beansV2.get(i).getCscodeflag())) {
                        if (add) {
                            WriteErrorLogUtils.writeErrorLog(null, "", "累加数量--->>>", TimeUtils.getCurrentDay() + "");
                            // When accumulating, a serial-managed product adds its qty and appends
                            // its serials. colorFlag or canUseQty adds the product's qty;
                            // otherwise each hit adds exactly 1.0. For example, precheck 2 plus
                            // qty 3 with colorFlag gives 5.
                            if (product.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                //商品为序列号管理
                                List<SnitemsBean> snitemsList = new ArrayList<>();
                                beansV2.get(i).setPrecheckqty(CalcUtils.add4(product.getQty(), beansV2.get(i).getPrecheckqty()));
                                snitemsList.addAll(beansV2.get(i).getSnitemsList());
                                snitemsList.addAll(product.getSnitemsList());
                                beansV2.get(i).setSnitemsList(snitemsList);

                            } else if (colorFlag || canUseQty) {
                                beansV2.get(i).setPrecheckqty(CalcUtils.add4(product.getQty(), beansV2.get(i).getPrecheckqty()));
                            } else {
                                beansV2.get(i).setPrecheckqty(CalcUtils.add4(1.0, beansV2.get(i).getPrecheckqty()));
                            }
                            // Stock comes from the incoming batchqty, and qty is recomputed as the
                            // difference. For example, precheck 5 with batchqty 4 gives qty 1.
                            beansV2.get(i).setStock_qty(product.getBatchqty());
                            beansV2.get(i).setStockqty(product.getBatchqty());
                            beansV2.get(i).setQty(CalcUtils.sub2(beansV2.get(i).getPrecheckqty(), beansV2.get(i).getStock_qty()));
                            beansV2.get(i).setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                        } else {
                            WriteErrorLogUtils.writeErrorLog(null, "", "覆盖数量--->>>", TimeUtils.getCurrentDay() + "");
                            // When overwriting, a scanned non-serial product with qty 0 is lifted
                            // to 1.0 unless canUseQty is set. colorFlag copies qty as-is;
                            // otherwise showExistStock forces 1.0, and serial products also
                            // replace the row's serial list.
                            if (!canUseQty) {
                                if (product.getSnflag() != 1) {
                                    if (scanFlag && product.getQty() == 0) {
                                        product.setQty(1.0);
                                    }
                                }
                            }
                            if (colorFlag) {
                                beansV2.get(i).setPrecheckqty(product.getQty());
                            } else {
                                if (product.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                                    beansV2.get(i).setPrecheckqty(showExistStock ? 1.0 : product.getQty());
                                    beansV2.get(i).setSnitemsList(product.getSnitemsList());
                                } else {
                                    beansV2.get(i).setPrecheckqty(showExistStock ? 1.0 : product.getQty());
                                }
                            }
                            beansV2.get(i).setStock_qty(product.getBatchqty());
                            beansV2.get(i).setStockqty(product.getBatchqty());
                            beansV2.get(i).setQty(CalcUtils.sub2(beansV2.get(i).getPrecheckqty(), beansV2.get(i).getStock_qty()));
                            beansV2.get(i).setOpertime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
                        }
                        // Scrolls to the merged row and highlights it; when several rows merge,
                        // the last one wins.
                        rvApplyProduct.scrollToPosition(i);
                        adapter.setSwipePosition(i);
                        it.remove();
                        break;
                    }
                }
            }
            if (resultBeanList.size() > 0) {
                for (ProductResultBean product : resultBeanList) {
                    if (!colorFlag && !canUseQty) {
                        if (product.getSnflag() != 1) {
                            product.setQty(showExistStock ? 1.0 : product.getBatchqty());
                            if (scanFlag && product.getQty() == 0) {
                                product.setQty(1.0);
                            }
                        }
                    }
                    StockTalkingProductBean bean = ConversionBeanUtils.productResultBean2StockProductBean(product);
                    beansV2.add(bean);
                }
            }
            adapter.setData(beansV2);
        } else {
            addAll(resultBeanList, colorFlag, scanFlag, canUseQty);
        }
        countChange();
        // Scanner-driven merges return focus to the entry box for the next scan.
        if (scanFlag) {
            getFocus();
        }
    }

    /**
     * Unless colorFlag or canUseQty is set, a non-serial product gets qty 1.0 when showExistStock
     * is on and batchqty otherwise, and a scanned product with qty 0 becomes 1.0. For example,
     * batchqty 0 with showExistStock off when scanned gives 1.0. Callers refresh the totals after
     * insertProduct.
     */
    private void addAll(List<ProductResultBean> data, boolean colorFlag,
                        boolean scanFlag, boolean canUseQty) {
        List<StockTalkingProductBean> beans = new ArrayList<>();
        for (ProductResultBean product : data) {
            if (!colorFlag && !canUseQty) {
                if (product.getSnflag() != 1) {
                    product.setQty(showExistStock ? 1.0 : product.getBatchqty());
                    if (scanFlag && product.getQty() == 0) {
                        product.setQty(1.0);
                    }
                }
            }
            StockTalkingProductBean productBean = ConversionBeanUtils.productResultBean2StockProductBean(product);
            beans.add(productBean);
        }
        adapter.insertProduct(beans);
    }

    private void sureBack() {
        // A confirmation is needed only when rows exist, since leaving drops them unsaved.
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            WriteErrorLogUtils.writeErrorLog(null, "", "弹窗提示是否真的退出--->>>", TimeUtils.getCurrentDay() + "");
            new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void aVoid) {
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

    @Override
    public void countChange(int i, StockTalkingProductBean bean, int snflag) {
        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && snflag == 1) {
            serialNumIndex = i;
            SerialNumProDetailsActivity3.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE3,
                    billtypename, 0, i, 0, bean, adapter.getList(), null);
        } else {
            List<StockTalkingProductBean> list = adapter.getList();
            if (list != null && list.size() > 0) {
                double qty = 0;
                double precheckqty = 0;
                for (StockTalkingProductBean product : list) {
                    // The local names are swapped relative to the labels: "qty" sums precheckqty
                    // (the pre-count total) and "precheckqty" sums qty (the difference). For
                    // example, rows (3, -2) and (1, 1) show 4 and -1.
                    qty = qty + product.getPrecheckqty();
                    precheckqty = precheckqty + product.getQty();
                }
                tvShoppingCarTotal.setText("预盘数量：" + UIUtils.getNumDecimal(CalcUtils.add4(qty, 0.0)) + "\n盈亏数量："
                        + ((showExistStock) ? "***" : UIUtils.getNumDecimal(CalcUtils.add4(precheckqty, 0.0))));
                ivShoppingCar.setImageResource(R.mipmap.have_product);
                tvGoodsNum.setVisibility(View.VISIBLE);
                tvGoodsNum.setText(list.size() + "");
            } else {
                tvShoppingCarTotal.setText("预盘数量：" + UIUtils.getNumDecimal(0.0) + "\n盈亏数量："
                        + ((showExistStock) ? "***" : UIUtils.getNumDecimal(0.0)));
                ivShoppingCar.setImageResource(R.mipmap.no_product);
                tvGoodsNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Recomputes the two totals, the cart icon and the row-count badge from the current adapter
     * list; an empty or null list resets them to zero and hides the badge.
     */
    private void countChange() {
        Double qty = 0d;
        Double precheckqty = 0d;
        List<StockTalkingProductBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            for (StockTalkingProductBean product : list) {
                qty = qty + product.getPrecheckqty();
                precheckqty = precheckqty + product.getQty();
            }
            tvShoppingCarTotal.setText("预盘数量：" + UIUtils.getNumDecimal(CalcUtils.add4(qty, 0.0)) + "\n盈亏数量："
                    + ((showExistStock) ? "***" : UIUtils.getNumDecimal(CalcUtils.add4(precheckqty, 0.0))));
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(list.size() + "");
        } else {
            tvShoppingCarTotal.setText("预盘数量：" + UIUtils.getNumDecimal(0.0) + "\n盈亏数量："
                    + ((showExistStock) ? "***" : UIUtils.getNumDecimal(0.0)));
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvGoodsNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void batchNo(int index, String id) {
        // The index is stored before launching so the batch result can find the row; the plan's
        // store id scopes the batch lookup.
        batchIndex = index;
        InputBatchActivity.startBatchActivity(this, id, planBean.getBsid() + "", index, SELECT_INDEX_REQUEST_CODE,0);
    }

    @Override
    public void itemOnClick(int i, StockTalkingProductBean bean) {
        // Opens the row detail screen with the full list; the edited row returns under
        // YpdProductDetailsActivity's request code and is matched by productid.
        YpdProductDetailsActivity.startActivity(this, bean, i, adapter.getList());
    }

    /**
     * 扫描商品
     *
     * @param resStr 扫描内容
     */
    private void searchProduct(String resStr, boolean couldShowPromotion1) {
        showCustomDialog("查询商品中...");
        String typeid = null;
        String bigTypeId = null;
        String midTypeId = null;
        //根据盘点范围确定查询分类
        if (planBean != null) {
            // The plan's range decides which category filter carries typeid: 1 uses the type id, 2
            // the big type id and 3 the mid type id, while any other value searches without a
            // category filter.
            switch (planBean.getCheckrange()) {
                case 1:
                    typeid = planBean.getTypeid();
                    break;
                case 2:
                    bigTypeId = planBean.getTypeid();
                    break;
                case 3:
                    midTypeId = planBean.getTypeid();
                    break;
            }
        }
        APIFunction2 api = RetrofitApi.getApi();
        // Requests page 1 with size 40 within the plan's store. The flag after the size is "0" for
        // empty input and "1" otherwise.
        Observable<SearchProductRootBean> observable =
                api.searchProductV3(resStr, SharedPreferencesUtil.getString("COLOR_SIZE", "0")
                        , planBean == null ? null : typeid, bigTypeId, midTypeId
                        , 1, 40, TextUtils.isEmpty(resStr) ? "0" : "1", planBean.getBsid() + "", null, "2"
                        , null, "");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .compose(this.<SearchProductRootBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean response) {
                        dismissCustomDialog();
                        handlerResponse(response);
                        WriteErrorLogUtils.writeErrorLog(null, "searchProduct", "查询商品--->>>"
                                + new Gson().toJson(response), TimeUtils.getCurrentDay() + "");
                        // couldShowPromotion1 is true for scanner-box and hardware-key input and
                        // false for camera scans, so only the first two refocus the entry box
                        // afterwards.
                        if (couldShowPromotion1) {
                            getFocus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询商品失败");
                        if (couldShowPromotion1) {
                            getFocus();
                        }
                    }
                });
    }

    /**
     * 处理扫描返回结果
     *
     * @param response 查询结果
     */
    private void handlerResponse(SearchProductRootBean response) {
        // A null reply or null data shows a failure toast; otherwise the product is placed with
        // canUseTransferQty and canAdd both false.
        if (response != null) {
            ProductResultBean data = response.getData();
            if (data != null) {
                LogUtils.e("管理库存标识--->>>" + data.getStockflag());
                setProductQty(data, false, false);
            } else {
                ToastUtils.showMessage("获取商品失败");
            }
        } else {
            ToastUtils.showMessage("获取商品失败");
        }

    }

    /**
     * A non-empty productid means the search matched one product directly; stopped items
     * (itemstatus 2) are refused. An empty productid means candidates are in data.getList(): one
     * goes to setOneProduct, several open the pick list, and none means the product lies outside
     * the plan's category. The manual-entry setting asks for a count and passes canUseTransferQty
     * true; otherwise the count is 1.0.
     */
    private void setProductQty(ProductResultBean data, boolean canUseTransferQty, boolean canAdd) {
        if (!TextUtils.isEmpty(data.getProductid())) {
            //本地有商品
            if (data.getItemstatus() == 2) {
                ToastUtils.showMessage("该商品为为停售商品，不允许录入");
            } else {
                if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                    new ChangeProductCountDialog(this, 0.0, data.getProductname(),
                            false, "预盘数量", true, count -> {
                        setCsCodeProduct(data, true, canAdd, count);
                    }).show();
                    WriteErrorLogUtils.writeErrorLog(null, "", "弹窗手动输入--->>>1",
                            TimeUtils.getCurrentDay() + "");
                } else {
                    setCsCodeProduct(data, canUseTransferQty, canAdd, 1.0);
                }

            }

        } else {
            //本地没商品
            List<ProductResultBean> list = data.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    ProductResultBean productResultBean = list.get(0);
                    if (productResultBean.getItemstatus() == 2) {
                        ToastUtils.showMessage("该商品为为停售商品，不允许录入");
                    } else {
                        if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                            new ChangeProductCountDialog(this, 0.0, productResultBean.getProductname(),
                                    false, "预盘数量", true, count -> {
                                setOneProduct(data, true, canAdd, list, count);
                            }).show();
                            WriteErrorLogUtils.writeErrorLog(null, "", "弹窗手动输入--->>>2",
                                    TimeUtils.getCurrentDay() + "");
                        } else {
                            setOneProduct(data, canUseTransferQty, canAdd, list, 1.0);
                        }
                    }
                } else {
                    ScanStockProductListResultActivity.startActivityForResult(this, list, SCAN_PRODUCT_LIST_REQUEST_CODE);
                    WriteErrorLogUtils.writeErrorLog(null, "", "去选择商品界面选择--->>>", TimeUtils.getCurrentDay() + "");
                }
            } else {
                ToastUtils.showMessage("该商品不属于\n当前盘点计划的商品分类");
            }
        }
    }

    /**
     * Color/size products are handed to StockProductColorSizeActivity and nothing is merged here.
     * Otherwise the cscodeflag comes from cscode, or from ToolsUtils when cscode is blank, and qty
     * is the given count or, with canUseTransferQty false, batchqty unless showExistStock is on.
     * Serial-managed products open the serial screen; the rest are merged with scanFlag true.
     */
    private void setOneProduct(ProductResultBean data, boolean canUseTransferQty,
                               boolean canAdd, List<ProductResultBean> list, double count) {
        WriteErrorLogUtils.writeErrorLog(null, "setOneProduct", "设置商品--->>>", TimeUtils.getCurrentDay() + "");
        ProductResultBean productResultBean = list.get(0);
        if (productResultBean.getColorsizeflag() != 0) {
            StockProductColorSizeActivity.startActivity(this, productResultBean, "", productResultBean.getColorsizelist(), 3);
        } else {
            if (StringUtils.isBlank(productResultBean.getCscode())) {
                ToolsUtils.setCsCodeflag(productResultBean);
            } else {
                productResultBean.setCscodeflag(productResultBean.getCscode());
            }
            productResultBean.setColorid(productResultBean.getColorcode());
            productResultBean.setSizeid(productResultBean.getSizecode());
            if (canUseTransferQty) {
                productResultBean.setQty(count);
            } else {
                productResultBean.setQty(showExistStock ? count : productResultBean.getBatchqty());
                if (data.getQty() == 0) {
                    data.setQty(count);
                }
            }
            if (productResultBean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                isScanTo = false;
                //商品为序列号管理
                SerialNumProDetailsActivity.startActivityForResult(this, SERIAL_NUMBERS_REQUEST_CODE,
                        billtypename, 0, 0, 0, productResultBean, list, null, false,
                        planBean.getBsid() + "");

            } else {
                handlerSelectProductResult(list, false, canAdd,true, canUseTransferQty);
            }
        }
    }

    /**
     * For a directly matched product the cscodeflag is the cscode itself. qty is the count, or
     * with canUseTransferQty false it is batchqty falling back to the count when zero; for
     * example, batchqty 0 and count 1.0 give 1.0. With an empty list, colorFlag is passed as false
     * regardless of canAdd.
     */
    private void setCsCodeProduct(ProductResultBean data, boolean canUseTransferQty, boolean canAdd, double count) {
        data.setCscodeflag(data.getCscode());
        List<StockTalkingProductBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            data.setColorid(data.getColorcode());
            data.setSizeid(data.getSizecode());
            if (canUseTransferQty) {
                data.setQty(count);
            } else {
                data.setQty(showExistStock ? count : data.getBatchqty());
                if (data.getQty() == 0) {
                    data.setQty(count);
                }
            }
            List<ProductResultBean> bean = new ArrayList<>();
            bean.add(data);
            handlerSelectProductResult(bean, true, canAdd, true, canUseTransferQty);
        } else {
            data.setColorid(data.getColorcode());
            data.setSizeid(data.getSizecode());
            if (canUseTransferQty) {
                data.setQty(count);
            } else {
                data.setQty(showExistStock ? count : data.getBatchqty());
                if (data.getQty() == 0) {
                    data.setQty(count);
                }
            }

            List<ProductResultBean> bean = new ArrayList<>();
            bean.add(data);
            handlerSelectProductResult(bean, true, false, true, canUseTransferQty);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same confirmation as the back icon, and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            sureBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached only after a successful approval. Bluetooth, interface and network printers read the
     * stock prompt-mode preference; any other printer type reads the remote one. "Auto print"
     * prints at once, "ask" shows a dialog, and any other or empty value just closes.
     */
    private void canPrint(SaveBillsBean saveBills) {
        String addr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String PRITER_TYPE = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String pritWay = "";
        if (PRITER_TYPE.equals("蓝牙打印") || PRITER_TYPE.equals("接口打印")) {
            pritWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_stock", "");
        } else if (PRITER_TYPE.equals("网口打印")) {
            pritWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_stock", "");
        } else {
            pritWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_stock_remote", "");
        }
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(pritWay)) {
            if ("自动打印".equals(pritWay)) {
                toPrintTicket(addr, printTicketWay, saveBills);
            } else if ("询问提示".equals(pritWay)) {
                askPrint(printTicketWay, addr, saveBills);
            } else {
                closeActivity();
            }
        } else {
            closeActivity();
        }
    }

    private void toPrintTicket(String addr, int printTicketWay, SaveBillsBean saveBills) {
        // The shelf name is copied onto planBean so receipt layouts built from the plan can show
        // it.
        if (counterListBean!=null){
            planBean.setCountername(counterListBean.getCountername());
        }
        String PRITER_TYPE = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        if (PRITER_TYPE.equals("蓝牙打印") || PRITER_TYPE.equals("网口打印")) {
            // Within Bluetooth and network printing the ticket way picks the path. Way 2 means no
            // printer is set up, and every branch ends in closeActivity so the approved bill
            // always leaves the screen.
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                closeActivity();
            } else if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                // Ways 1, 6 and 7 post a PrintBillEvent only if a Bluetooth address or IP is
                // stored. Paper type "1" selects the 58 layout and anything else the 80 layout,
                // and only way 7 passes true as the last layout argument.
                if (!TextUtils.isEmpty(addr) || !TextUtils.isEmpty(ipAddress)) {
                    String PrintPageCount = PRITER_TYPE.equals("蓝牙打印") ? "PrintPageCount_stock" : "PrintPageCount_stock_remote";
                    // The copy count is a string preference; the Bluetooth printer type reads the
                    // stock key and the network type reads the remote key.
                    int printCount = Integer.parseInt((String) SharedPreferencesUtils.get(PrintPageCount, "1"));
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");//获取小票纸张类型
                    LogUtils.e("---------store---" + storeName + "---no---" + billNo);
                    List<byte[]> data = paperType.equals("1") ?
                            PrintDataService.getStockSalePrintPage58(adapter.getList(), planBean, storeName, billNo,printTicketWay == 7 ? true : false)
                            : PrintDataService.getStockSalePrintPage80(adapter.getList(), planBean, storeName, billNo,printTicketWay == 7 ? true : false);
                    EventBus.getDefault().post(new PrintBillEvent(data, printCount));
                }
                closeActivity();
            } else if (printTicketWay == 3) {//Gprint打印机打印
                // Way 3 needs a stored address or IP, and it passes the saved bill's creation time
                // to the event.
                if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    closeActivity();
                } else {
                    String PrintPageCount = PRITER_TYPE.equals("蓝牙打印") ? "PrintPageCount_stock" : "PrintPageCount_stock_remote";
                    int printCount = Integer.parseInt((String) SharedPreferencesUtils.get(PrintPageCount, "1"));
                    EventBus.getDefault().post(new GprintEvent(adapter.getList(), billNo, null, true, printCount, 4, planBean, storeName, null, false, null, "", "", "", saveBills.getCreatetime()));
                    closeActivity();
                }
            } else if (printTicketWay == 9) {
                String PrintPageCount = PRITER_TYPE.equals("蓝牙打印") ? "PrintPageCount_stock" : "PrintPageCount_stock_remote";
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get(PrintPageCount, "1"));
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");//获取小票纸张类型
                LogUtils.e("---------store---" + storeName + "---no---" + billNo);
                // Way 9 prints directly, once per copy; printTicketWay is 9 here, so the last
                // layout flag is always false.
                for (int i1 = 0; i1 < printCount; i1++) {
                    if (paperType.equals("1")) {
                        SrH6PrintDev.getInstance(mContext).getStockSalePrintPage58(
                                adapter.getList(), planBean, storeName, billNo,printTicketWay == 7 ? true : false);
                    } else {
                        SrH6PrintDev.getInstance(mContext).getStockSalePrintPage80(
                                adapter.getList(), planBean, storeName, billNo,printTicketWay == 7 ? true : false);
                    }
                }
                closeActivity();
            }else if (printTicketWay == 10) {
                String PrintPageCount = PRITER_TYPE.equals("蓝牙打印") ? "PrintPageCount_stock" : "PrintPageCount_stock_remote";
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get(PrintPageCount, "1"));
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");//获取小票纸张类型
                LogUtils.e("---------store---" + storeName + "---no---" + billNo);
                List<byte[]> data = paperType.equals("1") ?
                        PrintDataService.getStockSalePrintPage58(adapter.getList(), planBean, storeName, billNo,false)
                        : PrintDataService.getStockSalePrintPage80(adapter.getList(), planBean, storeName, billNo,false);
                // Way 10 builds the same pages as ways 1/6/7 with the flag false, but posts them
                // as an MTuanPrintEvent.
                EventBus.getDefault().post(new MTuanPrintEvent(data, printCount));
                closeActivity();
            }else if (printTicketWay == 4) {
                // Way 4 posts an XyprintEvent when an address or IP exists; the screen closes
                // either way.
                if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    String PrintPageCount = PRITER_TYPE.equals("蓝牙打印") ? "PrintPageCount_stock" : "PrintPageCount_stock_remote";
                    int printCount = Integer.parseInt((String) SharedPreferencesUtils.get(PrintPageCount, "1"));
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");//获取小票纸张类型
                    LogUtils.e("---------store---" + storeName + "---no---" + billNo);
                    List<byte[]> data = paperType.equals("1") ?
                            PrintDataService.getStockSalePrintPage58(adapter.getList(), planBean, storeName, billNo,false)
                            : PrintDataService.getStockSalePrintPage80(adapter.getList(), planBean, storeName, billNo,false);
                    EventBus.getDefault().post(new XyprintEvent(data, printCount));
                }
                closeActivity();
            } else {
                String PrintPageCount = PRITER_TYPE.equals("蓝牙打印") ? "PrintPageCount_stock" : "PrintPageCount_stock_remote";
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get(PrintPageCount, "1"));
                // Any other ticket way prints through PrintSmallTicketUtils, once per copy.
                for (int i1 = 0; i1 < printCount; i1++) {
                    PrintSmallTicketUtils.printStockSaleTicket(adapter.getList(), planBean, storeName, billNo);
                }
                closeActivity();
            }
        } else if (PRITER_TYPE.equals("接口打印")) {
            // Interface printing supports way 8 and way 11, each printing once per copy; way 11
            // sends 58-layout pages to the scanner connection. Other ways close without printing.
            if (printTicketWay == 8) {
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_stock", "1"));
                for (int i1 = 0; i1 < printCount; i1++) {
                    ZQPrintDev.printStockSaleTicket(
                            adapter.getList(), planBean, storeName, billNo);
                }
                closeActivity();
            } else if (printTicketWay == 11) {
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_stock", "1"));
                for (int i1 = 0; i1 < printCount; i1++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getStockSalePrintPage58(
                            adapter.getList(), planBean, storeName, billNo, false));
                }
                closeActivity();
            } else {
                closeActivity();
            }
        } else {
            // Any other printer type sends the saved bill id to the remote print call and closes
            // without waiting for its reply.
            YingMeiYunHttp.appPrintStock("9", saveBills.getBillid(), this);
            closeActivity();
        }
    }

    private void askPrint(int printTicketWay, String addr, SaveBillsBean saveBills) {
        new DeleteDialog(this, "是否打印预盘点单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                // Cancelling the print still closes the screen, because the bill is already
                // approved.
                toPrintTicket(addr, printTicketWay, saveBills);
            }

            @Override
            public void cancel() {
                closeActivity();
            }
        }).show();
    }

    private void closeActivity() {
        // Clears the guard, reports the approval and returns to the main screen; approval-path
        // exits pass through here.
        isRunning = false;
        ToastUtils.showMessage("审核成功");
        YunMainActivity.startActivity(this);
        finish();
    }

    /**
     * 保存单据失败后，提示上传业务数据
     */
    private void showFailedBillsTips(final String message) {
        // The failure text is carried into the uploaded snapshot, and declining the dialog does
        // nothing.
        new DeleteDialog(mContext, "保存单据失败，为避免业务数据丢失\n建议立即上传业务数据！", "立即上传", "", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                uploadFailedBills2Ftp(message);
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    /**
     * All file and network work runs on the io thread: the bill snapshot is written as a log file
     * into FileUtils.getPath(), that folder is zipped to the external storage root, and the zip is
     * uploaded. An upload answer of "1" passes the zip path on for cleanup; anything else passes
     * "" and the toast reports failure.
     */
    private void uploadFailedBills2Ftp(final String message) {
        if (!FileUtils.isSdcardExist()) {
            ToastUtils.showMessage("手机内部存储异常");
            return;
        }
        showCustomDialog("上传中...");
        final String filePath = FileUtils.getPath();
        final String json = getBillsJsonMap(message);
        final StockTalkingActivity activity = this;
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            saveFailedJson(json, filePath);
            e.onNext(true);
            e.onComplete();
        }).map(aBoolean -> {
            String ftpPath = Environment.getExternalStorageDirectory() + "/";
            // The zip name joins a millisecond timestamp with the account number and store sid, so
            // uploads from different stores or moments do not collide.
            String fileName = DateUtils.getTimeStamp("yyyyMMddHHmmssSSS") + "_"
                    + "ANDROID_" + SpHelpUtils.getCurrentAccountNumber() + SpHelpUtils.getCurrentStoreSid() + ".zip";
            ZipUtils.zipFolder(filePath + "/", ftpPath + fileName);
            String ftpUpload = FTPUploadUtils.ftpUpload("ftp.example", "15671", "ftp-user", "FTP_PASSWORD",
                    ftpPath, fileName, false);
            if ("1".equals(ftpUpload)) {
                return ftpPath + fileName;
            } else {
                return "";
            }
        }).map(s -> activity.deleteErrorLog(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        ToastUtils.showMessage(response != null && response ? "请联系服务商获取您上传的备份数据!" : "上传失败");
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        ToastUtils.showMessage("上传失败");
                        dismissCustomDialog();
                    }
                });
    }

    private Boolean deleteErrorLog(String fileName) {
        // A blank name means the upload failed, so nothing is deleted and false is returned. After
        // a successful upload the log folder and the zip are removed.
        if (StringUtils.isBlank(fileName)) {
            return false;
        }
        String folderName = Environment.getExternalStorageDirectory().toString() + File.separator + "bouyouzm/";
        FileUtils.delFolder(folderName);
        FileUtils.delFile(fileName);
        return true;
    }

    /**
     * 保存请求错误信息
     *
     * @param json 请求参数+error error
     */
    private void saveFailedJson(String json, String filePath) {
        FileUtils.createDirFile(filePath);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
                Locale.CHINA);
        long timeMillis = System.currentTimeMillis();
        // The name holds both the second-level time and the millisecond count, so two saves within
        // the same second still get different files. Write errors are only printed, so a failure
        // leaves the file empty or missing.
        String fileName = "bills__" + simpleDateFormat.format(new Date()) + "_" + timeMillis + ".log";
        File file = new File(filePath + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(filePath + "/" + fileName);
            fos.write(json.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建盘点单据错误信息json
     *
     * @param error 错误信息
     */
    private String getBillsJsonMap(String error) {
        // The map holds the error, business type, all rows as a nested JSON string, an add/update
        // marker key, the plan name and the remark, plus the bill id or a placeholder for a new
        // bill. Being a HashMap, its key order in the JSON is not fixed.
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("错误信息", error);
        errorMap.put("业务类型", "预盘点");
        errorMap.put("商品明细", new Gson().toJson(adapter.getList()));
        errorMap.put(type == ADD ? "新增" : "修改", "------");
        errorMap.put("盘点计划名称", planBean.getPlanname());
        errorMap.put("备注", etRemark.getText().toString().trim());
        errorMap.put("billid", bean == null ? "新增没有单据id" : bean.getBillid() + "");
        return new Gson().toJson(errorMap);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter from the scanner box is debounced to 500 ms, triggers a search with refocus, and
        // is always consumed so the EditText never receives it. The box is cleared later by
        // getFocus after the search returns.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String entryText = etScan.getText().toString().trim();
                if (!TextUtils.isEmpty(entryText)) {
                    if (planBean != null) {
                        searchProduct(entryText, true);
                    } else {
                        ToastUtils.showMessage("请选择盘点计划");
                        getFocus();
                    }
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!ToolsUtils.isFastClick(500)) {
                String entryText = etScan.getText().toString().trim();
                etScan.setText("");
                if (!TextUtils.isEmpty(entryText)) {
                    if (planBean != null) {
                        searchProduct(entryText, true);
                    } else {
                        ToastUtils.showMessage("请选择盘点计划");
                        getFocus();
                    }
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        } else {
            //欧博美扫描键盘
            if (OBMConnect.isCanscan(event)) {
                OBMConnect.scan(obmhandler);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session calls are paired across onResume and onPause.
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
        // The stored serial list is removed first, then rewritten only when getSerialList returns
        // JSON. That call also refreshes serialNoBeanList, so the bean stored is the list just
        // built.
        SharedPreferencesUtils.remove(this, "SerialNumber");
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the stored serial list on every exit, whether after a confirmed back, a save or
        // an approval.
        SharedPreferencesUtils.remove(this, "SerialNumber");
        WriteErrorLogUtils.writeErrorLog(null, "", "退出盘点--->>>", TimeUtils.getCurrentDay() + "");
    }
}
