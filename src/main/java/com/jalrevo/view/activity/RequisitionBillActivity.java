/*
 * Lets the user edit an existing stock-transfer bill, either as a dispatch out of a store (type 0)
 * or as a transfer into a store (type 1), then save it or save and audit it. onCreate reads the
 * intent extras, sets up the views for the chosen type, builds the list adapter, fills the header
 * from the passed bill, loads the in-store from the local database and pulls the bill's lines from
 * the server. Products come in by barcode key input, camera scan, a scanner callback, selector
 * screens and EventBus colour/size events, and each batch goes through handlerSelectProductResult
 * into the adapter and then to the totals in setBottomInfo. Save posts the whole bill. Audit posts
 * it, then calls the audit endpoint, then prints with the configured printer. Every print route
 * ends by opening YunMainActivity and finishing this screen. The store ids, the distribution price
 * settings, the chosen reference bill and the detail-loaded flag are shared by all of these paths.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.RequisitionProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.RequisitionApplyBean;
import com.jalrevo.bean.RequisitionProductBean;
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
import com.jalrevo.event.WholeCloseColorSizeEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.NewAddNotCheckBillsRootBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.Store;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.Dp_PxUtils;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the editable bill state in fields. Lines live in the RequisitionProductAdapter list, and
 * both the totals and the save payload read them from there.
 */
public class RequisitionBillActivity extends YunBaseActivity {

    /**
     * Request codes for startActivityForResult. onActivityResult accepts each one only with its
     * own matching result code, so a known request code with a different result code is ignored.
     */
    private static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    private static final int INPUT_PRODUCT_REQUEST_CODE = 2;
    private static final int OUT_STORE_REQUEST_CODE = 3;
    private static final int IN_STORE_REQUEST_CODE = 4;
    private static final int APPLY_BILL_REQUEST_CODE = 5;
    private static final int PURCHASE_BILL_REQUEST_CODE = 6;
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 7;

    /**
     * Paired with DeleteProductActivity.RESULT_CODE in onActivityResult. It is public so the edit
     * screen can be started with it from outside this class.
     */
    public static final int EDIT_PRODUCT_REQUEST_CODE = 0;

    /**
     * Intent extra keys, written by startCurrentActivity and read back by initIntentData.
     */
    public static final String TYPE = "type";
    public static final String BILLS_BEAN = "bills_bean";
    public static final String IN_FLAG = "in_flag";

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;//配送单据信息
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;//配出门店
    @BindView(R.id.tv_client)
    TextView tvClient;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.ll_store)
    LinearLayout llStore;//配入门店
    @BindView(R.id.tv_store_tips)
    TextView tvStoreTips;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.ll_apply_bill)
    LinearLayout llApplyBill;//要货申请单
    @BindView(R.id.tv_apply_bill_tips)
    TextView tvApplyBillTips;
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;

    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_input)
    TextView tvInput;

    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;

    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;

    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.tv_sale)
    TextView tvSale;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;


    /**
     * Besides the title, type 1 blocks the store and reference-bill taps in onViewClicked, skips
     * setLayoutParams, and sends "1" as the transfer flag in product search.
     */
    private int type = 0;//“0”…“配送出库”，“1”…“调拨配入”
    private boolean isHeadStore = ToolsUtils.isHeadStore();
    private boolean inFlag;
    /**
     * Set only by setLayoutParams, which runs only for type 0. For type 1 it stays null, so
     * clickScanGoods always opens the camera capture screen.
     */
    private String gunScanType;
    /**
     * Loaded from the local database by inStoreId in getStore. It stays null when no row is found,
     * and while null, scanning, manual input and reference-bill selection cannot proceed.
     */
    private StoreBean store;
    /**
     * These two values go into ToolsUtils.getPrice to derive each line's unit price. They are
     * replaced when a new in-store or a requisition apply bill is chosen.
     */
    private int distPrice;//分销价格
    private double distPriceRate;//分销折扣
    private RequisitionProductAdapter adapter;
    /**
     * Toggled only by clickBillSwitch. clickBillSelect reads the label text rather than this flag.
     */
    private boolean applyFlag = true;//true表示要货申请单，false表示采购入库单
    /**
     * When non-null, its bill id and number, and a type derived from its number, replace the
     * bill's own reference fields in updateRequisitionBills.
     */
    private RequisitionApplyBean applyBean;//选择的要货或采购单子
    /**
     * Becomes true only after the server returns a non-empty detail list. clickSave refuses both
     * save and audit until then.
     */
    private boolean productDetailFlag;//true表示拉取明细成功，false表示失败

    private NotCheckBillsBean billsBean;
    /**
     * Store ids are kept as strings so clickSave and InStoreResult can compare them with equals.
     * billNo is the fallback number for printing.
     */
    private String outStoreName, outStoreId, inStoreName, inStoreId, billNo;
    /**
     * Taken from the detail info. Status 1 hides the scan and input controls and is also handed to
     * the adapter.
     */
    private int status;
    /**
     * Set once a reference bill has been applied. From then on clickBillSwitch does nothing, so
     * the label can no longer flip.
     */
    private boolean applyForbid;//true表示申请单切换标题不能点击

    /**
     * Puts the type, the serializable bill and the in flag into the intent. The bill must be
     * non-null, because setTopInfo and initViews dereference it right away.
     */
    public static void startCurrentActivity(YunBaseActivity activity, int type, NotCheckBillsBean billsBean,
                                            boolean inFlag) {
        Intent intent = new Intent(activity, RequisitionBillActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(BILLS_BEAN, billsBean);
        intent.putExtra(IN_FLAG, inFlag);
        activity.startActivity(intent);
    }

    /**
     * The order here is required. initIntentData must fill type and billsBean before initViews
     * reads them. initRecycler must create the adapter before initData's responses call into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_put_repertory);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
        registerEvent();
    }

    /**
     * setTopInfo runs first because it fills inStoreId, which getStore queries. The detail list is
     * requested here and again once the store row loads.
     */
    private void initData() {
        setTopInfo();
        getStore();
        getProductList();
    }

    /**
     * Runs the database query on the io scheduler and delivers the result on the main thread. Only
     * the first matching row is used, and its distribution price settings become the current ones.
     */
    private void getStore() {
        Observable.create((ObservableEmitter<List<StoreBean>> emitter) -> {
            List<StoreBean> queryById = StoreDaoHelper.queryById(inStoreId);
            emitter.onNext(queryById);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> response) {
                        if (response != null && response.size() > 0) {
                            store = response.get(0);
                            distPrice = store.getDistprice();
                            distPriceRate = store.getDistpricerate();
                            // Fetches the detail list a second time after the store settings are
                            // in place. This is in addition to the request made in initData.
                            getProductList();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * The progress dialog is dismissed in both callbacks. bindUntilEvent(DESTROY) stops results
     * from arriving after the activity is destroyed.
     */
    private void getProductList() {
        showCustomDialog("获取商品详情中...");
        RetrofitApi.getApi().getRequisitionBillsDetail(billsBean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // disposeResponseBody parses the body into the generic root type.
                        // handlerResponse returns at once on a null result, and the dialog is
                        // still dismissed afterwards.
                        RootDataBean<RequisitionProductBean> data =
                                ResponseBodyUtils.disposeResponseBody(response,
                                        new TypeToken<RootDataBean<RequisitionProductBean>>() {
                                        }.getType(), "获取调拨单商品数据失败", true);
                        handlerResponse(data);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取调拨单商品数据失败");
                    }
                });
    }

    /**
     * Accepts the data only when retcode is 0 and the detail list is non-empty. Otherwise it shows
     * the server message or a generic toast and leaves productDetailFlag false.
     */
    private void handlerResponse(RootDataBean<RequisitionProductBean> data) {
        if (data == null) return;
        int retcode = data.getRetcode();
        if (retcode == 0) {
            RequisitionProductBean bean = data.getData();
            if (bean != null) {
                List<ProductResultBean> list = bean.getDetailList();
                if (list != null && list.size() > 0) {
                    // 计算显示的价格和数量
                    for (ProductResultBean result : list) {
                        result.setSize(result.getSizep());
                        // The label was set by initViews from type, so type 1 edits the received
                        // quantity (inqty) and type 0 edits the sent quantity (qty).
                        if ("配入数量".equals(tvSend.getText().toString().trim())) {
                            result.setRequisitionQty(result.getInqty());
                        } else {
                            result.setRequisitionQty(result.getQty());
                        }
                        // totalPrice holds the unit price, not a line total; setBottomInfo and
                        // getBillAmt multiply it by the quantity. For example, price "12.5" with
                        // quantity 4 adds 50 to the amount. Double.parseDouble throws on a null or
                        // non-numeric price.
                        result.setTotalPrice(Double.parseDouble(result.getPrice()));
                    }
                    productDetailFlag = true;
                    RequisitionProductBean.InfoBean info = data.getData().getInfo();
                    // getInfo() is dereferenced directly here, before the null check on info
                    // below.
                    status = data.getData().getInfo().getStatus();
                    // 状态为1时，隐藏扫描和输入商品
                    if (status == 1) {
                        ivScan.setVisibility(View.GONE);
                        tvInput.setVisibility(View.GONE);
                    }
                    // The server-side id replaces the bill's id, and updateRequisitionBills sends
                    // that id.
                    if (info != null && billsBean != null) billsBean.setId(info.getId());
                    adapter.setStatus(status);
                    adapter.setData(list);
                    setBottomInfo();
                } else {
                    ToastUtils.showMessage("获取明细失败");
                }
            } else {
                ToastUtils.showMessage(data.getRetmsg());
            }
        } else {
            ToastUtils.showMessage(data.getRetmsg());
        }
    }

    /**
     * Makes the applying store the in-store and adopts its distribution price settings, both in
     * the fields and in the adapter. Each line's quantity becomes the requested quantity minus the
     * already-applied quantity; for example, qty 10 with applyqty 3 gives 7. The adapter data is
     * replaced only when the bill has lines.
     */
    private void setApplyBill(RequisitionApplyBean bean) {
        applyForbid = true;
        tvApplyBillTips.setText("要货申请单");
        String id = bean.getBillno();
        tvApplyBill.setText(id);
        inStoreId = bean.getApplysid() + "";
        inStoreName = bean.getApplysname();
        distPriceRate = bean.getDistpricerate();
        distPrice = bean.getDistprice();
        tvStore.setText(inStoreName);
        adapter.setDistPrice(bean.getDistprice(), bean.getDistpricerate());
        List<ProductResultBean> list = bean.getDetailList();
        if (list != null && list.size() > 0) {
            //数量 = 要货数量 - 已申请数量
            for (ProductResultBean productResultBean : list) {
                productResultBean.setRequisitionQty(CalcUtils.sub2(productResultBean.getQty(), productResultBean.getApplyqty()));
                //设置总价
                productResultBean.setTotalPrice(ToolsUtils.getPrice(productResultBean, distPrice, distPriceRate));
            }
            adapter.setData(list);
            setBottomInfo();
        }
    }

    /**
     * Unlike setApplyBill, this keeps the current in-store and price settings. Each line's
     * quantity is copied as is, and its unit price is recomputed with the current settings.
     */
    private void setPurchaseBill(RequisitionApplyBean bean) {
        applyForbid = true;
        //采购入库单
        tvApplyBillTips.setText("采购入库单");
        String id = bean.getBillno();
        tvApplyBill.setText(id);
        List<ProductResultBean> list = bean.getDetailList();
        if (list != null && list.size() > 0) {
            for (ProductResultBean productResultBean : list) {
                productResultBean.setRequisitionQty(productResultBean.getQty());
                //设置总价
                productResultBean.setTotalPrice(ToolsUtils.getPrice(productResultBean, distPrice, distPriceRate));
            }
            adapter.setData(list);
            setBottomInfo();
        }
    }

    /**
     * Numeric store ids are turned into strings by concatenating them with "". The remark field is
     * filled only when the bill has a non-empty remark.
     */
    private void setTopInfo() {
        billNo = billsBean.getBillno();
        tvBillNumber.setText("配送单号：" + billsBean.getBillno());
        tvHandlerName.setText("制单人：" + billsBean.getCreatename());
        tvBillDate.setText("时间：" + billsBean.getCreatetime());
        if (!TextUtils.isEmpty(billsBean.getRemark())) {
            etRemark.setText(billsBean.getRemark());
        }
        outStoreName = billsBean.getOutsname();
        outStoreId = "" + billsBean.getOutsid();
        inStoreName = billsBean.getInsname();
        inStoreId = "" + billsBean.getInsid();
        setMiddleInfo();
    }

    private void setMiddleInfo() {
        tvGrocers.setText(outStoreName);
        tvStore.setText(inStoreName);
    }

    /**
     * The adapter starts with no list and with the field defaults for price settings (0 and 0.0),
     * because nothing has loaded yet. Later changes push new settings through setDistPrice. Any
     * quantity change in a row refreshes the totals through setBottomInfo.
     */
    private void initRecycler() {
        adapter = new RequisitionProductAdapter(this, null, distPrice, distPriceRate);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.setAdapter(adapter);
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL, ToolsUtils.dp2px(this, 0.5f),
                UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 8f)));
        adapter.setOnProductCountChangeListener(new RequisitionProductAdapter.OnProductCountChangeListener() {
            @Override
            public void countChange(int pos, ProductResultBean bean, int flag) {
                setBottomInfo();
            }

            @Override
            public void batchNo(int pos, String skuid) {

            }
        });
    }

    /**
     * The label set on tvSend is read back later by handlerResponse and getProductOrders to decide
     * which quantity field to use, so the two label strings must stay in step.
     */
    private void initViews() {
        if (type == 1) {
            titleTextView.setText("调拨配入");
            tvSend.setText("配入数量");
        } else {
            titleTextView.setText("配送出库");
            tvSend.setText("配出数量");
        }
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.VISIBLE);
        llSaleName.setVisibility(View.GONE);
        llApplyBill.setVisibility(View.VISIBLE);

        tvClient.setText("配出门店");
        tvStoreTips.setText("配入门店");

        // A reference number starting with "CR" is shown as a purchase receipt and any other as a
        // requisition apply bill. getBillType applies the same prefix rule to a newly chosen bill.
        String refbillno = billsBean.getRefbillno();
        if (StringUtils.isNotBlank(refbillno)) {
            if (refbillno.startsWith("CR")) {
                tvApplyBillTips.setText("采购入库单");
            } else {
                tvApplyBillTips.setText("要货申请单");
            }
            tvApplyBill.setText(refbillno);
        }
        //判断右上角/右下角布局
        setLayoutParams();

        tvInprice.setText("价格");

        tvPresent.setVisibility(View.GONE);
        if (type == 1) {
            llGrocers.setBackgroundColor(UIUtils.getColor(R.color.color_D222));
            llStore.setBackgroundColor(UIUtils.getColor(R.color.color_D222));
            llApplyBill.setBackgroundColor(UIUtils.getColor(R.color.color_D222));
        }
    }

    /**
     * Only for dispatch (type 0). In camera mode the list is 204dp high. Otherwise the scan field
     * is shown and focused and the list is 200dp high; the laser-scan mode also swaps the scan
     * icon for a select icon and hides manual input.
     */
    private void setLayoutParams() {
        if (type != 0) return;
        gunScanType = ToolsUtils.getGunScanTypeNew();

        if ("摄像头".equals(gunScanType)) {
            ViewGroup.LayoutParams params = rvApplyProduct.getLayoutParams();
            params.height = Dp_PxUtils.dip2px(mContext, 204);
            rvApplyProduct.setLayoutParams(params);
        } else {
            etScan.setVisibility(View.VISIBLE);
            if ("iScan激光扫码".equals(gunScanType)) {
                ivScan.setImageResource(R.mipmap.icon_hand_select_product);
                tvInput.setVisibility(View.GONE);
            }
            getFocus();
            ViewGroup.LayoutParams params = rvApplyProduct.getLayoutParams();
            params.height = Dp_PxUtils.dip2px(mContext, 200);
            rvApplyProduct.setLayoutParams(params);
        }
    }

    /**
     * The defaults are type 0 and inFlag false. billsBean stays null if the extra is missing, and
     * later setup steps dereference it.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, 0);
            billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILLS_BEAN);
            inFlag = getIntent().getBooleanExtra(IN_FLAG, false);
        }
    }

    /**
     * Clears the field and gives it focus, so the next scanner or keyboard input fills it from
     * empty.
     */
    private void getFocus() {
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    /**
     * For type 1 the header taps (bill switch, bill select, out-store, in-store) return without
     * acting, so the stores and the reference bill are fixed.
     */
    @OnClick({R.id.backImageView, R.id.rightFunction1TextView,
            R.id.iv_scan, R.id.iv_shopping_car, R.id.tv_check, R.id.tv_input,
            R.id.tv_apply_bill_tips, R.id.ll_apply_bill, R.id.ll_grocers, R.id.ll_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.rightFunction1TextView:
                clickSave(true);
                break;
            case R.id.iv_scan:
                clickScanGoods();
                break;
            case R.id.iv_shopping_car:
                clickEdit();
                break;
            case R.id.tv_check:
                clickSave(false);
                break;
            case R.id.tv_input:
                clickInputGoods();
                break;
            case R.id.tv_apply_bill_tips:
                if (type == 1) return;
                clickBillSwitch();
                break;
            case R.id.ll_apply_bill:
                if (type == 1) return;
                clickBillSelect();
                break;
            case R.id.ll_grocers:
                if (type == 1) return;
                clickOutStore();
                break;
            case R.id.ll_store:
                if (type == 1) return;
                clickInStore();
                break;
        }
    }

    /**
     * Asks for confirmation only when lines exist, because leaving drops unsaved changes. An empty
     * list finishes at once.
     */
    private void sureBack() {
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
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
    }

    /**
     * 保存或者审核
     */
    private void clickSave(boolean flag) {
        if (!productDetailFlag) {
            ToastUtils.showMessage("缺少明细数据，无法" + (flag ? "保存" : "审核"));
            return;
        }
        if (ToolsUtils.isFastClick(500)) return;
        List<ProductResultBean> list = adapter.getList();
        if (list == null || list.size() <= 0) {
            ToastUtils.showMessage("请先选择商品");
            return;
        } else {
            // The same-store check is skipped when inStoreId is blank.
            if (StringUtils.isNotBlank(inStoreId) && inStoreId.equals(outStoreId)) {
                ToastUtils.showMessage("配入门店不能与配出门店相同");
                return;
            }
            if (flag) {
                showCustomDialog("保存中...");
            } else {
                showCustomDialog("审核中...");
            }
            updateRequisitionBills(flag);
        }
    }

    /**
     * 编辑商品
     */
    private void clickEdit() {
        if (adapter.getItemCount() <= 0) {
            ToastUtils.showMessage("没有商品可以编辑");
            return;
        }
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            // 编辑界面以 qty 作为数量
            for (ProductResultBean bean : list) {
                bean.setQty(bean.getRequisitionQty());
            }
            DeleteProductActivity.setDataList(list);
            DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * Both store pickers open the same screen with mode 1. Only the request code tells
     * onActivityResult which side the chosen store belongs to.
     */
    private void clickOutStore() {
        RequisitionStoreActivity.startCurrentActivity(this, 1, OUT_STORE_REQUEST_CODE);
    }

    private void clickInStore() {
        RequisitionStoreActivity.startCurrentActivity(this, 1, IN_STORE_REQUEST_CODE);
    }

    /**
     * Flips between the two reference-bill kinds by relabelling the tip text. It stops working for
     * good once applyForbid is set.
     */
    private void clickBillSwitch() {
        if (applyForbid) return;
        applyFlag = !applyFlag;
        if (applyFlag) {
            tvApplyBillTips.setText("要货申请单");
        } else {
            tvApplyBillTips.setText("采购入库单");
        }
    }

    /**
     * The label text decides which kind of bill list to open and which request code, apply or
     * purchase, the result comes back under.
     */
    private void clickBillSelect() {
        String str = tvApplyBillTips.getText().toString().trim();
        if ("要货申请单".equals(str)) {
            RequisitionApplyActivity.startCurrentActivity(this, RequisitionApplyActivity.APPLY, getStoreParams(), APPLY_BILL_REQUEST_CODE);
        } else {
            RequisitionApplyActivity.startCurrentActivity(this, RequisitionApplyActivity.PURCHASE, getStoreParams(), PURCHASE_BILL_REQUEST_CODE);
        }
    }

    /**
     * Builds the store filter from the locally loaded store row, using its tempId narrowed to int.
     * It needs getStore to have found a row first.
     */
    private Store getStoreParams() {
        Store store = new Store();
        store.setName(this.store.getName());
        store.setId((int) this.store.getTempId());
        return store;
    }

    /**
     * In laser-scan mode this goes straight to product selection. Otherwise it opens the capture
     * screen, whose result is accepted with result code 3 under SCAN_PRODUCT_REQUEST_CODE.
     */
    private void clickScanGoods() {
        if (store == null) {
            ToastUtils.showMessage("获取门店信息参数异常");
            return;
        }
        if ("iScan激光扫码".equals(gunScanType)) {//iScan直接跳转到选择商品界面
            clickInputGoods();
        } else {//摄像头扫描
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(RequisitionBillActivity.this, MipcaActivityCapture.class);
                startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
            } else {
                Intent intent = new Intent(RequisitionBillActivity.this, MipcaActivityCapture.class);
                startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
            }
        }
    }

    /**
     * Passes both store ids as one "in,out" string, along with the current price settings, so the
     * selector can price its results.
     */
    private void clickInputGoods() {
        if (store == null) {
            ToastUtils.showMessage("获取门店信息参数异常");
            return;
        }
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_REQUISITION, INPUT_PRODUCT_REQUEST_CODE,
                null, inStoreId + "," + outStoreId, distPrice, distPriceRate, 0, null);
    }

    /**
     * A null data intent returns at once, so results that come back without extras are ignored.
     * Each branch needs both the request code and the expected result code to match.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == OUT_STORE_REQUEST_CODE && resultCode == RESULT_OK) {
            Store store = (Store) data.getSerializableExtra("select_store_result");
            outStoreResult(store);
        } else if (requestCode == IN_STORE_REQUEST_CODE && resultCode == RESULT_OK) {
            Store store = (Store) data.getSerializableExtra("select_store_result");
            // The in-store result goes through the same-store check in InStoreResult. The
            // out-store result above has no such check; clickSave catches that case later.
            InStoreResult(store);
        } else if (requestCode == APPLY_BILL_REQUEST_CODE && resultCode == RESULT_OK) {
            RequisitionApplyBean bean = (RequisitionApplyBean) data.getSerializableExtra("result_requisition_apply");
            applyBean = bean;
            setApplyPurchaseResult(bean, true);
        } else if (requestCode == PURCHASE_BILL_REQUEST_CODE && resultCode == RESULT_OK) {
            RequisitionApplyBean bean = (RequisitionApplyBean) data.getSerializableExtra("result_requisition_apply");
            applyBean = bean;
            setApplyPurchaseResult(bean, false);
        } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {//编辑商品
            // The list is read as a serializable extra with an unchecked cast, and it replaces the
            // whole adapter list rather than being merged into it.
            List<ProductResultBean> list = (List<ProductResultBean>) data.getSerializableExtra("result_list");
            adapter.setData(list);
            setBottomInfo();
            DeleteProductActivity.setDataList(null);
        } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            // The scan result is searched with isScanOperation false, so the scan field is not
            // refocused afterwards.
            String result = data.getStringExtra("SCAN_RESULT");
            searchProductFromServer(result, false);
        } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {//从列表选择
            ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("product_bean");
            if (bean != null) {
                // A product picked from the search-result list starts at quantity 1 and is priced
                // with the current settings before it is inserted.
                bean.setRequisitionQty(1);
                bean.setTotalPrice(ToolsUtils.getPrice(bean, distPrice, distPriceRate));
                List<ProductResultBean> list = new ArrayList<>();
                list.add(bean);
                handlerSelectProductResult(list, true);
            }
        } else if (requestCode == INPUT_PRODUCT_REQUEST_CODE && resultCode == SelectProductActivityV3.RESULT_CODE) {//选择商品
            // The selected list is passed through the IntentLargeDataUtil singleton instead of the
            // intent. Each line's chosen qty becomes the bill quantity.
            List<ProductResultBean> list = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
            if (list != null && list.size() > 0) {
                for (ProductResultBean productResultBean : list) {
                    productResultBean.setRequisitionQty(productResultBean.getQty());
                    //设置总价
                    productResultBean.setTotalPrice(ToolsUtils.getPrice(productResultBean, distPrice, distPriceRate));
                }
                handlerSelectProductResult(list, true);
            }
        }
    }

    /**
     * applyBean has already been set by the caller, so it is kept whether this dialog is confirmed
     * or cancelled. Existing lines are cleared only on confirmation.
     */
    private void setApplyPurchaseResult(RequisitionApplyBean bean, boolean flag) {
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            new DeleteDialog(this, "确定将会清掉已选商品，是否继续？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void data) {
                    adapter.clear();
                    if (flag) {
                        setApplyBill(bean);
                    } else {
                        setPurchaseBill(bean);
                    }
                }

                @Override
                public void cancel() {
                }
            }).show();
        } else {
            if (flag) {
                setApplyBill(bean);
            } else {
                setPurchaseBill(bean);
            }
        }
    }

    /**
     * Updates only the name, the id and the label. Prices and lines are left untouched.
     */
    private void outStoreResult(Store store) {
        outStoreName = store.getName();
        outStoreId = store.getId() + "";
        tvGrocers.setText(outStoreName);
    }

    /**
     * Rejects an in-store equal to the out-store. Otherwise it adopts the new store's price
     * settings and recomputes every line's unit price while keeping its quantity.
     */
    private void InStoreResult(Store store) {
        String storeId = store.getId() + "";
        if (storeId.equals(outStoreId)) {
            ToastUtils.showMessage("配入门店不能与配出门店相同");
            return;
        }
        inStoreName = store.getName();
        inStoreId = store.getId() + "";
        distPrice = store.getDistprice();
        distPriceRate = store.getDistpricerate();

        tvStore.setText(inStoreName);
        adapter.setDistPrice(distPrice, distPriceRate);
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            // 计算显示的价格
            for (ProductResultBean result : list) {
                result.setTotalPrice(ToolsUtils.getPrice(result, distPrice, distPriceRate));
            }
            adapter.setData(list);
            setBottomInfo();
        }
    }

    /**
     * 根据查询关键字查询商品
     *
     * @param searchStr       查询关键字
     * @param isScanOperation 查询后是否重新获取输入框焦点
     */
    private void searchProductFromServer(String searchStr, boolean isScanOperation) {
        showCustomDialog("获取商品中...");
        RetrofitApi.getApi().searchProductV5(searchStr, SharedPreferencesUtil.getString(
                "COLOR_SIZE", "0"), null, 1, 50, "1", inStoreId, null, "2",
                type == 1 ? "1" : null, outStoreId, inStoreId, "1",
                ToolsUtils.getServerStoreId(inStoreId, outStoreId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean bean) {
                        dismissCustomDialog();
                        handlerSearchProductResult(bean);
                        //重新获取焦点
                        if (isScanOperation) getFocus();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        //重新获取焦点
                        if (isScanOperation) getFocus();
                    }
                });
    }

    /**
     * A non-empty productid means the server matched one exact product, which is added at quantity
     * 1. Otherwise the server returned a candidate list: a single plain product is added directly,
     * a single colour/size product opens the colour/size screen with type 4, and several
     * candidates open the list picker.
     */
    private void handlerSearchProductResult(SearchProductRootBean bean) {
        if (bean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean data = bean.getData();
        if (data == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        if (!TextUtils.isEmpty(data.getProductid())) {
            data.setRequisitionQty(1);
            data.setTotalPrice(ToolsUtils.getPrice(data, distPrice, distPriceRate));
            data.setProductname(data.getName());

            ToolsUtils.setCsCodeflag(data);
            //颜色名称颜色代码
            data.setColorid(data.getColorcode());
            //尺码名称尺码代码
            data.setSizeid(data.getSizecode());
            List<ProductResultBean> list = new ArrayList<>();
            list.add(data);
            handlerSelectProductResult(list, true);
        } else {
            List<ProductResultBean> list = data.getList();
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {//一个商品直接选中
                    ProductResultBean originBean = list.get(0);
                    if (originBean.getColorsizeflag() != 0) {
                        // Type 4 is passed in here, and onDataSynEvent accepts a
                        // WholeCloseColorSizeEvent only with that type, which is how the chosen
                        // sizes come back.
                        WholeProductColorSizeActivity.startActivity(this, originBean, "价格",
                                originBean.getColorsizelist(), 4);
                    } else {
                        originBean.setRequisitionQty(1);
                        originBean.setTotalPrice(ToolsUtils.getPrice(originBean, distPrice, distPriceRate));
                        originBean.setProductname(originBean.getName());

                        ToolsUtils.setCsCodeflag(originBean);
                        //颜色名称颜色代码
                        originBean.setColorid(originBean.getColorcode());
                        //尺码名称尺码代码
                        originBean.setSizeid(originBean.getSizecode());
                        handlerSelectProductResult(list, true);
                    }
                } else {
                    ScanProductListResultActivity.startActivityForResult(this, list,
                            SCAN_PRODUCT_LIST_REQUEST_CODE, 2, null);
                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
            }
        }
    }

    /**
     * Enter on key-down searches the scan field text without clearing it; getFocus clears it after
     * the response. F2 on key-down clears and then searches, and F2 on key-up clears again. A
     * repeat within 800 ms is swallowed. Any other key is passed to OBMConnect, which posts a
     * scanned code to handler, and then falls through to the normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//按Enter键搜索商品
            if (ToolsUtils.isFastClick(800)) {
                return true;
            }
            String easyCode = etScan.getText().toString().trim();
            if (!TextUtils.isEmpty(easyCode)) {
                searchProductFromServer(easyCode, true);
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ToolsUtils.isFastClick(800)) {
                return true;
            }
            String easyCode = etScan.getText().toString().trim();
            etScan.setText("");
            if (!TextUtils.isEmpty(easyCode)) {
                //查询商品
                searchProductFromServer(easyCode, true);
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etScan.setText("");
            return true;
        } else {  //判断是否是扫码枪
            if (OBMConnect.isCanscan(event)) {
                OBMConnect.scan(handler);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Created on the main thread as a field, so messages run on the main looper. A non-blank code
     * plays a sound and starts a search that refocuses the scan field afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String snNumber = (String) msg.obj;
            if (StringUtils.isNotBlank(snNumber)) {
                OBMConnect.playVioce(RequisitionBillActivity.this);
                //查询商品
                searchProductFromServer(snNumber, true);
            }
            return false;
        }
    });

    /**
     * Paired with the unregister in onDestroy.
     */
    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread with priority 100. Both event kinds copy each line's qty into the
     * bill quantity and recompute its unit price before inserting.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent closeEvent = (CloseColorSizeEvent) event;
            List<ProductResultBean> list = closeEvent.getList();
            if (list != null && list.size() > 0) {
                for (ProductResultBean bean : list) {
                    bean.setRequisitionQty(bean.getQty());
                    //设置总价
                    bean.setTotalPrice(ToolsUtils.getPrice(bean, distPrice, distPriceRate));
                }
                // getAdd() from the event is passed on as the flag.
                handlerSelectProductResult(list, closeEvent.getAdd());
            }
        } else if (event instanceof WholeCloseColorSizeEvent) {
            WholeCloseColorSizeEvent closeEvent = (WholeCloseColorSizeEvent) event;
            if (closeEvent.getType() == 4) {
                List<ProductResultBean> list = closeEvent.getList();
                if (list != null && list.size() > 0) {
                    for (ProductResultBean bean : list) {
                        bean.setRequisitionQty(bean.getQty());
                        //设置总价
                        bean.setTotalPrice(ToolsUtils.getPrice(bean, distPrice, distPriceRate));
                    }
                    handlerSelectProductResult(list, true);
                }
            }
        }
    }

    /**
     * adapter.insertProduct decides how new lines merge with existing ones. The totals are
     * recomputed right after.
     */
    private void handlerSelectProductResult(List<ProductResultBean> list, boolean flag) {
        adapter.insertProduct(list);
        setBottomInfo();
    }

    /**
     * Expects adapter.getList() to be non-null. The badge shows the number of lines, not the total
     * quantity. For example, lines of qty 2 at 5 and qty 1 at 3.5 give a total quantity of 3 and
     * an amount of 13.5. The amount is masked as "***" when the user may not see cost.
     */
    private void setBottomInfo() {
        // 数量
        LogUtils.e("刷新底部数据了");
        List<ProductResultBean> lists = adapter.getList();
        if (lists.size() <= 0) {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("合计数量：0\n合计金额：￥0");
        } else {
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(lists.size() + "");
            double totalQty = 0, totalAmt = 0;
            for (ProductResultBean bean : lists) {
                totalQty += bean.getRequisitionQty();
                totalAmt += bean.getRequisitionQty() * bean.getTotalPrice();
            }
            tvShoppingCarTotal.setText("合计数量：" + CalcUtils.add4(Double.valueOf(totalQty), Double.valueOf(0.0)) +
                    "\n合计金额：￥" + (ToolsUtils.canSeeCost()
                    ? CalcUtils.add4(Double.valueOf(totalAmt), Double.valueOf(0.0)) : "***"));
        }
    }

    /**
     * 直接保存、审核，同时保存其它信息
     */
    private void updateRequisitionBills(boolean flag) {
        RetrofitApi.getApi().updateRequisitionBills(billsBean.getId() + "",
                billsBean.getBillid() + "", "", "", etRemark.getText().toString().trim(),
                outStoreId, inStoreId, getBillAmt(), billsBean.getHandlerid(),
                billsBean.getHandlername(), applyBean == null ? billsBean.getRefbillid() : applyBean.getBillid(),
                applyBean == null ? billsBean.getRefbillno() : applyBean.getBillno(),
                applyBean == null ? billsBean.getRefbilltype() : getBillType(),
                getProductOrders(), getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        String errorTip = flag ? "保存失败" : "审核失败";
                        NewAddNotCheckBillsRootBean bean = ResponseBodyUtils.disposeResponseBody(response, NewAddNotCheckBillsRootBean.class, errorTip);
                        handlerResponse(bean, flag);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage(flag ? "保存失败" : "审核失败");
                    }
                });
    }

    /**
     * 获取串码数据
     */
    private String getSerialList() {
        List<ProductResultBean> list = adapter.getList();
        List<SerialNoBean> codeList = new ArrayList<>();
        for (ProductResultBean bean : list) {
            List<SnitemsBean> itemList;
            if (bean.getSnitemsList().size() > 0) {
                itemList = bean.getSnitemsList();
                for (SnitemsBean item : itemList) {
                    SerialNoBean codeBean = new SerialNoBean(item.getSerialno(), bean.getSid(), bean.getSpid(), bean.getId(),
                            item.getRemark(), TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss),
                            bean.getProductid(), item.getPresentflag());
                    codeList.add(codeBean);
                }
            }
        }
        String serialList = null;
        if (codeList.size() > 0) {
            Gson gson = new Gson();
            serialList = gson.toJson(codeList);
        }
        return serialList;
    }

    /**
     * On retcode 0 a save goes home and finishes. An audit keeps the dialog open and goes on to
     * checkBills with the bill id and number the server returned. Any other code shows the server
     * message and stays on this screen.
     */
    private void handlerResponse(NewAddNotCheckBillsRootBean bean, boolean flag) {
        if (bean == null) {
            dismissCustomDialog();
            return;
        }
        int retcode = bean.getRetcode();
        if (retcode == 0) {
            if (flag) {//保存
                ToastUtils.showMessage("保存成功");
                dismissCustomDialog();
                YunMainActivity.startActivity(this);
                finish();
            } else {//审核
                checkBills(bean.getData().getBillid() + "", bean.getData().getBillno(), bean.getData().getBillid());
            }
        } else {
            ToastUtils.showMessage(bean.getRetmsg());
            dismissCustomDialog();
        }
    }

    /**
     * The status sent is the bill's current status plus one, so status 0 sends "1". Only a
     * retcode-0 reply continues to printing; any failure stays on this screen.
     */
    private void checkBills(String id, String billNo, String billId) {
        RetrofitApi.getApi().checkRequisitionBills(id, (billsBean.getStatus() + 1) + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean bean) {
                        dismissCustomDialog();
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                ToastUtils.showMessage("审核成功");
                                canPrint(billNo, billId);
                            } else {
                                ToastUtils.showMessage(bean.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("审核失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核失败");
                    }
                });
    }

    /**
     * 获取关联单据类型
     */
    private String getBillType() {
        if (applyBean.getBillno().startsWith("CR")) {
            return "2";//采购入库单
        } else {
            return "1";//要货申请单
        }
    }

    /**
     * Sums unit price times quantity over all lines, so 2 × 3.0 plus 1 × 4.5 gives 10.5. The sum
     * is passed through CalcUtils.add4 with zero and returned as a string; an empty list gives the
     * result for 0.
     */
    private String getBillAmt() {
        List<ProductResultBean> list = adapter.getList();
        double totalPrice = 0;
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                totalPrice += bean.getTotalPrice() * bean.getRequisitionQty();
            }
        }
        return CalcUtils.add4(totalPrice, 0.0) + "";
    }

    /**
     * The tvSend label decides the fields written: dispatch writes qty and amt, transfer-in writes
     * inqty and inamt. For example, quantity 3 at unit price 2.5 writes 7.5 to the amount and
     * "2.5" to price. isort numbers the lines from 1 in list order. The whole bean list, with all
     * its fields, is serialized.
     */
    private String getProductOrders() {
        boolean postiveFlag;
        List<ProductResultBean> list = adapter.getList();
        String str = tvSend.getText().toString().trim();
        int i = 1;
        //“配出数量”时保存配出数量，否则保存配入数量
        if ("配出数量".equals(str)) {
            postiveFlag = true;
        } else {
            postiveFlag = false;
        }
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                if (postiveFlag) {
                    bean.setQty(bean.getRequisitionQty());
                    bean.setAmt(CalcUtils.multiplyV2(bean.getQty(), bean.getTotalPrice()));
                } else {
                    bean.setInqty(bean.getRequisitionQty());
                    bean.setInamt(CalcUtils.multiplyV2(bean.getInqty(), bean.getTotalPrice()));
                }
                bean.setPrice(bean.getTotalPrice() + "");
                bean.setIsort(i++);
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }

    /**
     * The bill number returned by the server wins, and the one from the loaded bill is used only
     * when that is blank. The print-mode setting is read from the remote key only for printer
     * types other than bluetooth, interface and network. An empty or unrecognised mode goes home
     * without printing.
     */
    private void canPrint(String billNo, String billId) {
        if (StringUtils.isBlank(billNo)) {
            billNo = this.billNo;
        }
        LogUtils.e("开始打印");
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String PrintSetting;
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印"))
            PrintSetting = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition", "");
        else if (printerType.equals("网口打印"))
            PrintSetting = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition", "");
        else
            PrintSetting = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition_remote", "");
        //打印机类型
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (TextUtils.isEmpty(PrintSetting)) {
            YunMainActivity.startActivity(this);
            finish();
        } else {
            if ("自动打印".equals(PrintSetting)) {
                toPrintTicket(address, printTicketWay, billNo, billId);
            } else if ("询问提示".equals(PrintSetting)) {
                askPrint(printTicketWay, address, billNo, billId);
            } else {
                YunMainActivity.startActivity(this);
                finish();
            }
        }
    }

    /**
     * Branches first on the stored printer type and then on printTicketWay. Every route ends with
     * YunMainActivity and finish, including the routes that only toast that the printer is
     * missing. Page counts come from stored strings through Integer.parseInt, which throws on a
     * non-numeric value.
     */
    private void toPrintTicket(String address, int printTicketWay, String billNo, String billId) {
        String ip_address = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (printerType.equals("蓝牙打印") || printerType.equals("网口打印")) {//蓝牙打印和网口打印
            // Way 2 means no printer is set up, so nothing is printed.
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip_address)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    // Bluetooth uses the local page-count key, and network printing uses the
                    // remote key.
                    int printCount;
                    if (printerType.equals("蓝牙打印")) {
                        printCount = Integer.parseInt(
                                (String) SharedPreferencesUtils.get(
                                        "PrintPageCount_requisition", "1"));
                    } else {
                        printCount = Integer.parseInt(
                                (String) SharedPreferencesUtils.get(
                                        "PrintPageCount_requisition_remote", "1"));
                    }
                    // Paper type "1" builds 58mm content and any other value builds 80mm. The
                    // content list is posted once with the page count, and a PrintBillEvent
                    // subscriber does the printing. Way 7 is the only way here that passes true as
                    // the last argument.
                    List list;
                    //纸张类型（58mm取值1，80mm取值2）
                    String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (printPaperType.equals("1")) {
                        list = PrintDataService.getRequisitionPrint58Page(etRemark.getText().toString().trim(),
                                billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName,
                                adapter.getList(), printTicketWay == 7);
                    } else {
                        list = PrintDataService.getRequisitionPrint80Page(etRemark.getText().toString().trim(),
                                billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName,
                                adapter.getList(), printTicketWay == 7);
                    }
                    EventBus.getDefault().post(new PrintBillEvent(list, printCount));
                }
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 9) {
                int printCount;
                if (printerType.equals("蓝牙打印")) {
                    printCount = Integer.parseInt(
                            (String) SharedPreferencesUtils.get(
                                    "PrintPageCount_requisition", "1"));
                } else {
                    printCount = Integer.parseInt(
                            (String) SharedPreferencesUtils.get(
                                    "PrintPageCount_requisition_remote", "1"));
                }
                //纸张类型（58mm取值1，80mm取值2）
                String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                boolean dt1;//是否DT1
                // This way prints directly through SrH6PrintDev once per page instead of posting
                // an event.
                for (int i = 0; i < printCount; i++) {
                    if (printPaperType.equals("1")) {//58mm
                        dt1 = false;
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getRequisitionPrint58Page(etRemark.getText().toString().trim(),
                                billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList(), dt1);
                    } else {//80mm
                        dt1 = false;
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getRequisitionPrint80Page(etRemark.getText().toString().trim(),
                                billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList(), dt1);
                    }
                }
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 4) {
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip_address)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printCount;
                    if (printerType.equals("蓝牙打印")) {
                        printCount = Integer.parseInt(
                                (String) SharedPreferencesUtils.get(
                                        "PrintPageCount_requisition", "1"));
                    } else {
                        printCount = Integer.parseInt(
                                (String) SharedPreferencesUtils.get(
                                        "PrintPageCount_requisition_remote", "1"));
                    }
                    List list;
                    //纸张类型（58mm取值1，80mm取值2）
                    String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (printPaperType.equals("1")) {
                        list = PrintDataService.getRequisitionPrint58Page(etRemark.getText().toString().trim(),
                                billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName,
                                adapter.getList(), false);
                    } else {
                        list = PrintDataService.getRequisitionPrint80Page(etRemark.getText().toString().trim(),
                                billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName,
                                adapter.getList(), false);
                    }
                    // The same content as above, posted as an XyprintEvent with its last argument
                    // fixed to false.
                    EventBus.getDefault().post(new XyprintEvent<>(list, printCount));
                }
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 10) {
                int printCount;
                if (printerType.equals("蓝牙打印")) {
                    printCount = Integer.parseInt(
                            (String) SharedPreferencesUtils.get(
                                    "PrintPageCount_requisition", "1"));
                } else {
                    printCount = Integer.parseInt(
                            (String) SharedPreferencesUtils.get(
                                    "PrintPageCount_requisition_remote", "1"));
                }
                List list;
                //纸张类型（58mm取值1，80mm取值2）
                String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (printPaperType.equals("1")) {
                    list = PrintDataService.getRequisitionPrint58Page(etRemark.getText().toString().trim(),
                            billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName,
                            adapter.getList(), false);
                } else {
                    list = PrintDataService.getRequisitionPrint80Page(etRemark.getText().toString().trim(),
                            billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName,
                            adapter.getList(), false);
                }
                // Way 10 does not check for a printer address before posting its event.
                EventBus.getDefault().post(new MTuanPrintEvent<>(list, printCount));
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 3) {
                // Way 3 returns early when neither a bluetooth address nor an IP is stored.
                // Otherwise the raw lines and bill data are posted in a GprintEvent.
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip_address)) {
                    ToastUtils.showMessage("请先连接打印机");
                    YunMainActivity.startActivity(this);
                    finish();
                    return;
                }
                int D1Count;
                if (printerType.equals("蓝牙打印")) {
                    D1Count = Integer.parseInt(
                            (String) SharedPreferencesUtils.get(
                                    "PrintPageCount_requisition", "1"));
                } else {
                    D1Count = Integer.parseInt(
                            (String) SharedPreferencesUtils.get(
                                    "PrintPageCount_requisition_remote", "1"));
                }
                EventBus.getDefault().post(new GprintEvent<>(adapter.getList(),
                        getBillAmt(), billsBean, true, D1Count, 5, null, outStoreName,
                        null, false, null, inStoreName, billNo,
                        etRemark.getText().toString().trim(), billsBean.getCreatetime()));
                YunMainActivity.startActivity(this);
                finish();
            } else {
                // Any remaining way prints through PrintSmallTicketUtils, calling it once per
                // page.
                int lkPrintCount;
                if (printerType.equals("蓝牙打印")) {
                    lkPrintCount = Integer.parseInt(
                            (String) SharedPreferencesUtils.get(
                                    "PrintPageCount_requisition", "1"));
                } else {
                    lkPrintCount = Integer.parseInt(
                            (String) SharedPreferencesUtils.get(
                                    "PrintPageCount_requisition_remote", "1"));
                }
                for (int i = 0; i < lkPrintCount; i++) {
                    PrintSmallTicketUtils.printRequisitionTicket(etRemark.getText().toString().trim(),
                            billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList());
                }
                YunMainActivity.startActivity(this);
                finish();
            }
        } else if (printerType.equals("接口打印")) {//接口打印
            // Interface printing always reads the local page-count key.
            if (printTicketWay == 8) {
                int printCount = Integer.parseInt(
                        (String) SharedPreferencesUtils.get(
                                "PrintPageCount_requisition", "1"));
                for (int i = 0; i < printCount; i++) {
                    ZQPrintDev.printRequisitionTicket(etRemark.getText().toString().trim(),
                            billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList());
                }
                YunMainActivity.startActivity(this);
                finish();
            } else if (printTicketWay == 11) {
                int printCount = Integer.parseInt(
                        (String) SharedPreferencesUtils.get(
                                "PrintPageCount_requisition", "1"));
                for (int i = 0; i < printCount; i++) {
                    // Always builds the 58mm layout, whatever the stored paper type.
                    OBMConnect.printSpecFormatText(PrintDataService.getRequisitionPrint58Page(etRemark.getText().toString().trim(),
                            billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList(), false));
                }
                YunMainActivity.startActivity(this);
                finish();
            } else {
                YunMainActivity.startActivity(this);
                finish();
            }
        } else {//云打印
            YingMeiYunHttp.appPrintRequisition("8", billId, this);
            YunMainActivity.startActivity(this);
            finish();
        }
    }

    /**
     * Confirming runs the same routine as automatic printing. Cancelling goes home without
     * printing.
     */
    private void askPrint(int printTicketWay, String address, String billNo, String billId) {
        new DeleteDialog(this, "是否打印调拨单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                toPrintTicket(address, printTicketWay, billNo, billId);
            }

            @Override
            public void cancel() {
                YunMainActivity.startActivity(RequisitionBillActivity.this);
                finish();
            }
        }).show();
    }

    /**
     * Stops the EventBus delivery that registerEvent started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Start and end the analytics session together with the activity's resume and pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
