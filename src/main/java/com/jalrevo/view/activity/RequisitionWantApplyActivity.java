/*
 * Runs a screen for creating or editing a requisition bill, in which a requesting store asks a
 * shipping store for goods. Intent extras set the mode, the preselected shipping store and, for
 * edits, the existing bill. initViews fills in default stores and a default validity date, and
 * UPDATE mode then loads the bill's products from the server. Products arrive from a scan gun, the
 * camera, manual selection, a list picker or color/size events, and each path funnels into
 * handlerSelectProductResult. That method uses the tipsType setting and cscodeflag matching to
 * append, accumulate or overwrite rows in the adapter, and setBottomInfo then recomputes the
 * totals. Saving or auditing goes through permission checks and a requesting guard, then an add or
 * update call; an audit continues to checkBills and then canPrint, whose printer settings pick the
 * print route before the screen returns to YunMainActivity.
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
import com.jalrevo.adapter.RequisitionWantProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.RequisitionProductBean;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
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
import com.jalrevo.module.NewAddNotCheckBillsBean;
import com.jalrevo.module.NewAddNotCheckBillsRootBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.module.Store;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.dialog.ChangeProductCountDialog;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.LogUtils;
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
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.jalrevo.view.widget.SwipeItemLayout;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 要货申请
 */
public class RequisitionWantApplyActivity extends YunBaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before that call,
     * so anything that touches them, such as initViews or setBottomInfo, must run after binding.
     */
    @BindView(R.id.backImageView)
    ImageView backImageView;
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
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv_client)
    TextView tvClient;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;
    @BindView(R.id.tv_store_tips)
    TextView tvStoreTips;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_apply_bill_tips)
    TextView tvApplyBillTips;
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;
    @BindView(R.id.ll_apply_bill)
    LinearLayout llApplyBill;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;

    /**
     * Extra keys written by startCurrentActivity and read back in initIntentData; the mode travels
     * under TYPE, the bill under APPLY_BEAN and the preselected shipping store under STORE.
     */
    public static final String TYPE = "type";
    public static final String APPLY_BEAN = "apply_bean";
    public static final String BILLS_BEAN = "bills_bean";
    public static final String STORE = "store";
    /**
     * Serial-number screen results are accepted only when this request code comes back with result
     * code 1212; onActivityResult then rewrites the serial items and quantities of the row at the
     * returned position.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 1111;

    private RequisitionWantProductAdapter adapter;
    /**
     * Starts as ADD and is replaced by the TYPE extra when one is present. ADD hides the bill
     * header row, while UPDATE loads an existing bill and passes "1" to the product search.
     */
    private int type = ADD;
    public static final int ADD = 0;
    public static final int UPDATE = 1;
    private NotCheckBillsBean billsBean;
    private Store store;//发货门店
    /**
     * Evaluated once, when the instance is created. When false (a branch store), the requesting
     * store is fixed to the current store, its row is greyed out, and tapping it only shows a
     * toast.
     */
    private boolean isHeadStore = ToolsUtils.isHeadStore();
    private int billtype = 0;
    private String billtypename = "yhsq";//要货申请

    /**
     * 扫码设备扫到结果后搜索商品
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj must be a String. A blank result is dropped; otherwise a sound plays and the
            // search runs with isHand true, so focus returns to the scan field once the server
            // answers. Returning false leaves the message to the Handler's own handleMessage as
            // well.
            String scanResult = (String) msg.obj;
            if (StringUtils.isNotBlank(scanResult)) {
                OBMConnect.playVioce(RequisitionWantApplyActivity.this);
                searchProductFromServer(scanResult, true);
            }
            return false;
        }
    });

    /**
     * Entry point for other screens. bean may be null for a new bill and store may be null when no
     * shipping store is preselected; both go in as Serializable extras under the keys above.
     */
    public static void startCurrentActivity(YunBaseActivity activity, int type, NotCheckBillsBean bean, Store store) {
        Intent intent = new Intent(activity, RequisitionWantApplyActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(APPLY_BEAN, bean);
        intent.putExtra(STORE, store);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the intent data must be read before initViews uses type, store and
        // billsBean; the adapter must exist before initData, whose server response writes into it;
        // and EventBus registration is undone in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_put_repertory);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
        registerEvent();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // Missing extras keep type at its default and leave store and billsBean null, which
            // initViews treats as a new bill with no preselected stores.
            type = getIntent().getIntExtra(TYPE, type);
            store = (Store) getIntent().getSerializableExtra(STORE);
            billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(APPLY_BEAN);
        }
    }

    /**
     * Reuses the purchase layout and relabels its fields for a requisition: requesting store,
     * shipping store, validity date, price and requested quantity. The sale-name row and the
     * present column are hidden.
     */
    private void initViews() {
        titleTextView.setText("要货申请");
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.VISIBLE);
        llSaleName.setVisibility(View.GONE);
        llApplyBill.setVisibility(View.VISIBLE);
        tvClient.setText("要货门店");
        tvStoreTips.setText("发货门店");
        tvApplyBillTips.setText("有效日期");
        tvApplyBillTips.setCompoundDrawables(null, null, null, null);
        // A new bill has no number, creator or creation time yet, so the top row that setTopInfo
        // would fill is hidden.
        if (type == ADD) {
            rlTop.setVisibility(View.GONE);
        }
        setLayoutParams();
        tvInprice.setText("价格");
        tvPresent.setVisibility(View.GONE);
        tvSend.setText("申请数量");
        // The preselected store from the intent becomes the shipping store. Its numeric id is kept
        // as a String because every later comparison and request works on strings.
        if (store != null) {
            sendStoreId = store.getId() + "";
            sendStoreName = store.getName();
            tvStore.setText(sendStoreName);
        }
        // When editing, the requesting store comes from the bill. For a new bill a branch store is
        // locked to itself, while a head store leaves wantStoreId empty until the user picks one,
        // and filterStore blocks scanning until then.
        if(billsBean!=null){
            wantStoreId = billsBean.getApplysid() + "";
            wantStoreName = billsBean.getApplysname();
            tvGrocers.setText(wantStoreName);
        }else{
            if (!isHeadStore) {
                llGrocers.setBackgroundColor(UIUtils.getColor(R.color.gray_line1));
                wantStoreId = SpHelpUtils.getCurrentStoreSid();
                wantStoreName = SpHelpUtils.getCurrentStoreName();
                tvGrocers.setText(wantStoreName);
            }
        }
        // Repeats the grey background outside the else branch so that a branch store editing an
        // existing bill also shows the requesting-store row as locked.
        if (!isHeadStore) {
            llGrocers.setBackgroundColor(UIUtils.getColor(R.color.gray_line1));
        }
        //有效收货日期，默认当前时间+有效日期天数
        String validityDate = (String) SharedPreferencesUtils.get("RequestOrderValidityDay", "0");
        // Three calendars drive the date picker: start is today, end is fifty years ahead, and
        // select is the default validity date shown as the picker's initial value.
        selectCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        long millis = System.currentTimeMillis();
        SimpleDateFormat format = TimeUtils.yyyy_MM_dd;
        String date = TimeUtils.getTimeByFormat(millis, format);
        // The yyyy-MM-dd text is split by position: characters 0 to 3 give the year, 5 to 6 the
        // month (minus one, since Calendar months start at zero), and 8 onward the day.
        startCalendar.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1, Integer.parseInt(date.substring(8)));
        endCalendar.set(Integer.parseInt(date.substring(0, 4)) + 50, Integer.parseInt(date.substring(5, 7)) - 1, Integer.parseInt(date.substring(8)));
        // The validity setting is a number of days parsed as a double. For example, "3" adds 3 ×
        // 86,400,000 = 259,200,000 ms to now, and "1.5" adds 129,600,000 ms. Text that does not
        // parse leaves millis at now, so the default date becomes today.
        try {
            double d1 = Double.parseDouble(validityDate);
            millis = (long) (millis + d1 * 24 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        endTime = TimeUtils.getTimeByFormat(millis, format);
        selectCalendar.set(Integer.parseInt(endTime.substring(0, 4)), Integer.parseInt(endTime.substring(5, 7)) - 1, Integer.parseInt(endTime.substring(8)));
        tvApplyBill.setText(endTime);
        // Read later by handlerSelectProductResult: "0" asks the user what to do when a product is
        // already in the list, "3" always appends a new row, "1" accumulates quantities, and any
        // other value overwrites them.
        tipsType = (String) SharedPreferencesUtils.get("billNterUse", "0");
    }
    /**
     * 相同商品的提示样式
     */
    private String tipsType;

    private void initRecycler() {
        adapter = new RequisitionWantProductAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(layoutManager);
        rvApplyProduct.setAdapter(adapter);
        // The swipe listener lets rows slide open; addOrPlace and the insert paths call
        // setSwipePosition to choose which row that is.
        rvApplyProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 0.0F)));
        // Any quantity edit inside a row recalculates the count and amount in the bottom bar.
        adapter.setOnProductCountChangeListener((position, bean, snflag) -> setBottomInfo());
    }

    private void initData() {
        // Only UPDATE mode loads data. If the bill is missing, the form stays empty, and clickSave
        // later refuses with an abnormal-bill message.
        if (type == UPDATE) {
            //编辑
            if (billsBean == null) return;
            setTopInfo();
            getProductList();
        }
    }
    /**
     * 获取要货申请单详情
     */
    private void getProductList() {
        // The loading dialog is dismissed in both callbacks. bindUntilEvent(DESTROY) disposes the
        // request if the screen closes first, so no callback touches views after that.
        showCustomDialog("获取商品详情中...");
        RetrofitApi.getApi()
                .lookWantProductApplyDetail(billsBean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        String errorMsg = "获取要货单商品失败";
                        // An anonymous TypeToken subclass keeps the generic argument
                        // RequisitionProductBean at runtime, which a plain class literal cannot do
                        // because of erasure; disposeResponseBody needs it to parse the nested
                        // data.
                        Type type = new TypeToken<RootDataBean<RequisitionProductBean>>() {
                        }.getType();
                        RootDataBean<RequisitionProductBean> rootDataBean = ResponseBodyUtils.disposeResponseBody(responseBody, type, errorMsg, true);
                        handlerResponse(rootDataBean);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取要货单商品失败");
                    }
                });
    }

    /**
     * A null root does nothing here, and the caller has already queued the dialog dismissal. A
     * non-zero retcode or missing data shows the server message. An empty detail list leaves the
     * adapter untouched.
     */
    private void handlerResponse(RootDataBean<RequisitionProductBean> rootDataBean) {
        if (rootDataBean != null) {
            if (rootDataBean.getRetcode() == 0) {
                RequisitionProductBean data = rootDataBean.getData();
                if (data != null) {
                    List<ProductResultBean> detailList = data.getDetailList();
                    if (detailList != null && detailList.size() > 0) {
                        for (ProductResultBean resultBean : detailList) {
                            //设置要货数量
                            resultBean.setRequisitionQty(resultBean.getQty());
                            resultBean.setSize(resultBean.getSizep());
                            //设置总价
                            if (StringUtils.isNotBlank(resultBean.getPrice())) {
                                // totalPrice holds a per-unit price despite its name:
                                // setBottomInfo multiplies it by requisitionQty. A blank price
                                // becomes 0.00 so the multiplication never sees a null.
                                resultBean.setTotalPrice(Double.parseDouble(resultBean.getPrice()));
                            } else {
                                resultBean.setTotalPrice(0.00);
                            }
                        }
                        adapter.setData(detailList);
                        setBottomInfo();
                    }
                } else ToastUtils.showMessage(rootDataBean.getRetmsg());
            } else ToastUtils.showMessage(rootDataBean.getRetmsg());
        }
    }

    /**
     * Id and name of the requesting store. The id is compared as a String against sendStoreId
     * whenever either store changes or the bill is saved.
     */
    private String wantStoreName;//要货门店
    private String wantStoreId;

    /**
     * billNo is kept so canPrint can fall back to it when the audit response carries no bill
     * number. The remark is only overwritten when the bill actually has one.
     */
    private void setTopInfo() {
        tvBillNumber.setText("业务单号：" + billsBean.getBillno());
        billNo = billsBean.getBillno();
        tvHandlerName.setText("制单人：" + billsBean.getCreatename());
        tvBillDate.setText("制单时间：" + billsBean.getCreatetime());
        if (!TextUtils.isEmpty(billsBean.getRemark()))
            etRemark.setText(billsBean.getRemark());
        String validityDate = billsBean.getValiddate();
        // Only a validity value longer than ten characters is used, and only its first ten (the
        // yyyy-MM-dd part) are kept. Shorter values leave the default date computed in initViews,
        // which ran earlier in onCreate.
        if (StringUtils.isNotBlank(validityDate) && validityDate.length() > 10) {
            endTime = validityDate.substring(0, 10);
            tvApplyBill.setText(endTime);
        }
    }

    private String gunScanType;

    /**
     * Registration is needed for onDataSynEvent to receive color/size selections; onDestroy
     * unregisters it.
     */
    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Any scan mode other than the camera uses an input-style scan gun, so the hidden etScan field
     * is shown and focused to receive its keystrokes. In iScan laser mode the scan icon opens
     * manual selection instead and the separate manual-input label is hidden.
     */
    private void setLayoutParams() {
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
     * Clearing the text first keeps the next scanned code from being appended to the previous one
     * in the field.
     */
    private void getFocus() {
        etScan.setText("");
        etScan.requestFocus();
        etScan.setFocusable(true);
        etScan.setFocusableInTouchMode(true);
    }

    @OnClick({R.id.backImageView, R.id.iv_scan, R.id.tv_input, R.id.rightFunction1TextView, R.id.iv_shopping_car,
            R.id.tv_check, R.id.ll_grocers, R.id.ll_store, R.id.ll_apply_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.iv_scan:
                //摄像头扫码
                clickScanGoods();
                break;
            case R.id.tv_input:
                // 手动输入选择
                clickInputGoods();
                break;
            case R.id.iv_shopping_car:
                //编辑
                clickEdit();
                break;
            case R.id.tv_check:
                // Auditing needs this permission check to pass with callback "0". clickSave(false)
                // then runs a second check with the add or update code, so an audit needs both
                // permissions. "1" means denied; any other value is treated as a lookup failure.
                AuthPermissionsUtils.getAuthPermission(this, "090105", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String callBack) {
                        if ("0".equals(callBack)) {
                            if (getCanEnterFlag()) {//判断是否可以进入
                                clickSave(false);
                            }
                        } else if ("1".equals(callBack)) {
                            ToastUtils.showMessage(mContext, "无此权限");
                        } else {
                            ToastUtils.showMessage("获取权限失败，请稍后重试");
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rightFunction1TextView:
                //保存
                clickSave(true);
                break;
            case R.id.ll_store:
                clickSendStore();
                break;
            case R.id.ll_grocers:
                //如果是分店，就不能选择门店，只是个查看状态
                if (!isHeadStore) {
                    ToastUtils.showMessage("分店不能选择要货门店");
                    return;
                }
                clickWantStore();
                break;
            case R.id.ll_apply_bill:
                clickBillSelect();
                break;
        }
    }

    /**
     * The user is asked to confirm only when there are unsaved product rows; an empty list closes
     * at once.
     */
    private void sureBack() {
        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
            new DeleteDialog(this, "退出后将不会保存，是否退出？", new SureCancelCallBack<Void>() {
                @Override
                public void sure(Void callBack) {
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
     * 发货门店
     */
    private String sendStoreName;
    private String sendStoreId;

    /**
     * Set by handlerSelectProductResult and isHasExist, then read by addOrPlace. When exactly one
     * product was chosen, index is the row to scroll to, either the matched row or, if nothing
     * matched, the list size, which becomes the position of the appended row.
     */
    private boolean selectOneFlag = false;//是否只选中了一个
    private int index = 0;//选择的商品中已有商品所在列表的第一个商品的位置

    /**
     * isSave true saves, false audits. Checks run in order: a 500 ms double-tap filter, a
     * non-empty list, different stores, a bill present in UPDATE mode, then the permission lookup.
     * The requesting flag blocks a second submit until a failure path resets it; a successful save
     * finishes the screen instead.
     */
    private void clickSave(boolean isSave) {
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        List<ProductResultBean> list = adapter.getList();
        if (list == null || list.size() <= 0) {
            ToastUtils.showMessage("请先选择商品");
            return;
        }
        // Only checked when a shipping store is set. A blank shipping id passes here, and
        // filterStore is the check that normally prevents adding products without both stores.
        if (StringUtils.isNotBlank(sendStoreId) && sendStoreId.equals(wantStoreId)) {
            ToastUtils.showMessage("要货门店不能与发货门店相同");
            return;
        }
        if (billsBean == null && type == UPDATE) {
            ToastUtils.showMessage((isSave ? "保存" : "审核") + "失败，单据异常");
            return;
        }
        // The permission code depends on whether a new bill is being added or an existing one
        // updated; both save and audit go through it.
        String authCode = type == ADD ? "090101" : "090102";
        AuthPermissionsUtils.getAuthPermission(this, authCode, new SureCancelCallBack<String>() {
            @Override
            public void sure(String callBack) {
                if ("0".equals(callBack)) {
                    if (getCanEnterFlag()) {//判断是否可以进入
                        if (requesting) return;
                        requesting = true;
                        showCustomDialog(isSave ? "保存中..." : "审核中...");
                        if (type == ADD) {
                            //新加要货申请单
                            addWantApplyBills(isSave);
                        } else {
                            //修改要货申请单,请求服务器
                            updateWantApplyBills(isSave);
                        }
                    }
                } else if ("1".equals(callBack)) {
                    LogUtils.e("要货申请");
                    ToastUtils.showMessage(mContext, "无此权限");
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
     * Empty for a new bill and set by setTopInfo when editing. It is only used as the printed
     * number when the audit response has no bill number.
     */
    private String billNo = "";

    /**
     * 编辑商品
     */
    public static final int EDIT_PRODUCT_REQUEST_CODE = 0;

    /**
     * qty is synced from requisitionQty on every row before the list is handed to
     * DeleteProductActivity through its static holder. onActivityResult clears that holder once
     * the edited list comes back.
     */
    private void clickEdit() {
        if (adapter.getItemCount() <= 0) {
            ToastUtils.showMessage("没有商品可以编辑");
            return;
        }
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                bean.setQty(bean.getRequisitionQty());
            }
            DeleteProductActivity.setDataList(list);
            DeleteProductActivity.startActivityForResult(this, EDIT_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * Both store pickers open the same RequisitionStoreActivity; only these request codes tell
     * onActivityResult which store the selection is for.
     */
    private static final int SEND_STORE_REQUEST_CODE = 4;
    private static final int IN_STORE_REQUEST_CODE = 3;

    /**
     * 发货门店
     */
    private void clickSendStore() {
        RequisitionStoreActivity.startCurrentActivity(this, 1, SEND_STORE_REQUEST_CODE);
    }

    private void clickWantStore() {
        RequisitionStoreActivity.startCurrentActivity(this, 1, IN_STORE_REQUEST_CODE);
    }

    /**
     * endTime is the yyyy-MM-dd validity date sent with add and update requests and printed on
     * tickets. It is set in initViews, possibly by setTopInfo, and by the date picker.
     */
    private String endTime;
    private Calendar selectCalendar;
    private Calendar startCalendar;
    private Calendar endCalendar;

    /**
     * The keyboard is hidden first so the picker is not covered. The picker is limited to today
     * through fifty years ahead and opens at selectCalendar. Each pick also rebuilds
     * selectCalendar, so reopening starts from the last chosen date.
     */
    private void clickBillSelect() {
        ToolsUtils.hideSoftKeyboard(etRemark);
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> {
            endTime = TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd).trim();
            tvApplyBill.setText(endTime);
            selectCalendar.set(Integer.parseInt(endTime.substring(0, 4)), Integer.parseInt(endTime.substring(5, 7)) - 1, Integer.parseInt(endTime.substring(8)));
        }).isCyclic(true)
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();
        timePickerView.show();
    }

    /**
     * 扫码前判断门店
     */
    private void clickScanGoods() {
        // Both stores must be chosen, since the search needs their ids. In iScan laser mode the
        // icon opens manual selection; otherwise the capture screen opens, and its result is
        // accepted only with result code 3.
        if (filterStore()) return;
        if ("iScan激光扫码".equals(gunScanType)) {
            clickInputGoods();//弹框选择商品
            return;
        }
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);//二维码扫码
        } else {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);//二维码扫码
        }
    }

    /**
     * 摄像头扫码
     */
    private static final int SCAN_PRODUCT_REQUEST_CODE = 1;
    /**
     * 直接跳转商品列表，用于一个商品有多个颜色尺码选择
     */
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 7;
    /**
     * 手动输入选择
     */
    private static final int INPUT_PRODUCT_REQUEST_CODE = 2;

    /**
     * Both store ids go to the selection screen as one comma-joined string, requesting store
     * first. The chosen list comes back through the IntentLargeDataUtil singleton rather than the
     * result intent.
     */
    private void clickInputGoods() {
        if (filterStore()) return;
        SelectProductActivityV3.startActivityForResult(this, SelectProductActivityV3.TYPE_WANT_APPLY,
                INPUT_PRODUCT_REQUEST_CODE, null, wantStoreId + "," + sendStoreId, 0, 0.0, 1, null);
    }

    /**
     * 判断是否选择了要货门店和发货门店
     */
    private boolean filterStore() {
        // Returns true to abort the caller. The scan field is cleared on each failure so a code
        // scanned before the stores were set is not resubmitted with the next Enter.
        if (StringUtils.isBlank(wantStoreId)) {
            ToastUtils.showMessage("请先选择要货门店");
            if (etScan.getVisibility() == View.VISIBLE) {
                etScan.setText("");
            }
            return true;
        }
        if (StringUtils.isBlank(sendStoreId)) {
            if (etScan.getVisibility() == View.VISIBLE) {
                etScan.setText("");
            }
            ToastUtils.showMessage("请先选择发货门店");
            return true;
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回结果受理
        if (data == null) return;
        if (requestCode == SEND_STORE_REQUEST_CODE && resultCode == RESULT_OK) {
            //发货门店
            sendStoreResult((Store) data.getSerializableExtra("select_store_result"));
        } else if (requestCode == IN_STORE_REQUEST_CODE && resultCode == RESULT_OK) {
            //要货门店
            wantStoreResult((Store) data.getSerializableExtra("select_store_result"));
        } else if (requestCode == EDIT_PRODUCT_REQUEST_CODE && resultCode == DeleteProductActivity.RESULT_CODE) {
            //编辑商品界面返回
            List<ProductResultBean> list = (List<ProductResultBean>) data.getSerializableExtra("result_list");
            // The edited list replaces the adapter data as a whole. The static holder in
            // DeleteProductActivity is then cleared so it does not keep the previous list.
            adapter.setData(list);
            setBottomInfo();
            DeleteProductActivity.setDataList(null);
        } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            //二维码扫描结果
            String result = data.getStringExtra("SCAN_RESULT");
            // isHand is false here because focus on the scan field only needs restoring for
            // scan-gun input.
            searchProductFromServer(result, false);//获取商品信息
        } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanProductListResultActivity.RESULT_CODE) {
            //从列表中返回的数据，有多个颜色尺码，选择列表
            //经过列表选择之后,只会有也只能有一个商品
            ProductResultBean bean = (ProductResultBean) data.getSerializableExtra("product_bean");
            // The list picker returns one product, which starts at quantity 1. With the "popup
            // manual input" setting, the price and merge happen inside the dialog callback after
            // the user enters a count; otherwise the default path adds it with quantity 1
            // immediately.
            if (bean != null) {
                bean.setRequisitionQty(1.0);
                List<ProductResultBean> selectBeanList = new ArrayList<>();
                selectBeanList.add(bean);
                if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                    ChangeProductCountDialog dialog = new ChangeProductCountDialog(this, 1.0, bean.getName(),
                            true, "", true, value -> {
                        bean.setRequisitionQty(value);
                        if (StringUtils.isNotBlank(bean.getZhpsprice())) {
                            bean.setTotalPrice(Double.parseDouble(bean.getZhpsprice()));
                        } else {
                            bean.setTotalPrice(0.00);
                        }
                        List<ProductResultBean> selectList = new ArrayList<>();
                        selectList.add(bean);
                        handlerSelectProductResult(selectList, true);
                    });
                    dialog.show();
                    return;
                }
                if (StringUtils.isNotBlank(bean.getZhpsprice())) {
                    bean.setTotalPrice(Double.parseDouble(bean.getZhpsprice()));
                } else {
                    bean.setTotalPrice(0.00);
                }
                List<ProductResultBean> selectList = new ArrayList<>();
                selectList.add(bean);
                handlerSelectProductResult(selectList, true);
            }
        } else if (requestCode == INPUT_PRODUCT_REQUEST_CODE && resultCode == SelectProductActivityV3.RESULT_CODE) {
            //手动输入选择
            List<ProductResultBean> selectList = (List<ProductResultBean>) IntentLargeDataUtil.getInstance().getData();
            if (selectList != null && selectList.size() > 0) {
                for (ProductResultBean resultBean : selectList) {
                    //设置要货数量
                    resultBean.setRequisitionQty(resultBean.getQty());//转化为需求数量
                    //设置进价
                    if (StringUtils.isNotBlank(resultBean.getZhpsprice())) {
                        resultBean.setTotalPrice(Double.parseDouble(resultBean.getZhpsprice()));//设置成本价
                    } else {
                        resultBean.setTotalPrice(0.00);
                    }
                }
                handlerSelectProductResult(selectList, true);
            }
        } else if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == 1212) {
            List<SnitemsBean> list = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
            List<ProductResultBean> productResultBeanList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
            int position = data.getIntExtra("position", 0);
            data.getIntExtra("count", 0);
            productResultBeanList.get(position).setSnitemsList(list);
            // Serial items flagged with presentflag 1 are counted as gifts and the rest as
            // requested units. For example, five serials with two flagged give presentqty "2" and
            // qty and requisitionQty of 3. The returned list then replaces the adapter data.
            int giftamount = 0;
            if (list.size() > 0) {
                for (SnitemsBean bean : list) {
                    if (bean.getPresentflag() == 1) {
                        giftamount++;
                    }
                }
            }
            productResultBeanList.get(position).setPresentqty(giftamount + "");
            productResultBeanList.get(position).setQty(list.size() - giftamount);
            productResultBeanList.get(position).setRequisitionQty(list.size() - giftamount);
            adapter.setData(productResultBeanList);
            setBottomInfo();
        }
    }

    /**
     * 发货门店
     */
    private void sendStoreResult(Store store) {
        if ((store.getId() + "").equals(wantStoreId)) {
            ToastUtils.showMessage("发货门店不能与要货门店相同");
            return;
        }
        sendStoreName = store.getName();
        sendStoreId = store.getId() + "";
        tvStore.setText(sendStoreName);
    }

    /**
     * Besides storing the new requesting store, existing rows are repriced from zhpsprice and the
     * totals are refreshed, so the bottom bar matches the list after the switch.
     */
    private void wantStoreResult(Store store) {
        if ((store.getId() + "").equals(sendStoreId)) {
            ToastUtils.showMessage("要货门店不能与发货门店相同");
            return;
        }
        this.wantStoreName = store.getName();
        this.wantStoreId = store.getId() + "";
        tvGrocers.setText(wantStoreName);
        List<ProductResultBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            for (ProductResultBean resultBean : list) {
                //设置进价
                if (StringUtils.isNotBlank(resultBean.getZhpsprice())) {
                    resultBean.setTotalPrice(Double.parseDouble(resultBean.getZhpsprice()));//设置成本价
                } else {
                    resultBean.setTotalPrice(0.00);
                }
            }
            adapter.setData(list);
            setBottomInfo();
        }
    }

    /**
     * 通过扫码结果，在服务器上搜索商品信息
     */
    private void searchProductFromServer(String scanResult, boolean isHand) {
        // Sends the code with the color/size setting, page 1 of 50 results, both store ids, an
        // UPDATE marker and the server store id from ToolsUtils. The dialog is dismissed before
        // the result is handled, and scan-gun searches get the focus back even when the request
        // fails.
        showCustomDialog("获取商品中...");
        String denyChange = SharedPreferencesUtil.getString("COLOR_SIZE", "0");
        RetrofitApi.getApi()
                .searchProductV5(scanResult,
                        denyChange,
                        null,
                        1,
                        50,
                        "1",
                        wantStoreId,
                        null,
                        "2",
                        type==UPDATE?"1":null,
                        sendStoreId,
                        wantStoreId,
                        "1",
                        ToolsUtils.getServerStoreId(wantStoreId, sendStoreId))//获取可做单的服务器门店sid
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean searchProductRootBean) {
                        dismissCustomDialog();
                        handlerSearchProductResult(searchProductRootBean);
                        if (isHand) getFocus();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取商品失败");
                        if (isHand) getFocus();
                    }
                });
    }

    /**
     * @description：手动输入之后重新获取焦点
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == event.ACTION_DOWN) {
            if (ToolsUtils.isFastClick(800)) return true;//防止多次点击
            String scanResult = etScan.getText().toString().trim();//扫描结果
            if (TextUtils.isEmpty(scanResult)) return true;
            if (filterStore()) return true;
            searchProductFromServer(scanResult, true);
            return true;
        } else if (OBMConnect.isCanscan(event)) {
            OBMConnect.scan(handler);
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * 解决CS商品带颜色尺码的商品问题
     */
    private void setCsCodeProduct(ProductResultBean bean, double value) {
        bean.setRequisitionQty(value);
        //设置进价
        if (StringUtils.isNotBlank(bean.getZhpsprice())) {
            bean.setTotalPrice(Double.parseDouble(bean.getZhpsprice()));//设置成本价
        } else {
            bean.setTotalPrice(0.00);
        }
        //展示商品的名称
        bean.setProductname(bean.getName());
        if (StringUtils.isBlank(bean.getCscode()))
            ToolsUtils.setCsCodeflag(bean);//cs查询出来但是要添加的商品没有存cscode,cscodeflag就用cscodeflag
        else bean.setCscodeflag(bean.getCscode());//cscode存在，值为服务器返回的cscode
        bean.setColorid(bean.getColorcode());
        bean.setSizeid(bean.getSizecode());
        List<ProductResultBean> selectBeanList = new ArrayList<>();
        selectBeanList.add(bean);
        handlerSelectProductResult(selectBeanList, true);
    }

    /**
     * 处理从服务器搜索到的商品数据
     */
    private void handlerSearchProductResult(SearchProductRootBean rootBean) {
        if (rootBean == null) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean data = rootBean.getData();
        if (data == null) {
            ToastUtils.showMessage("获取商品失败");
            //服务器返回错误数据或不存在的商品
            return;
        }
        //搜索结果判断，如果是一个对象，就不是一个对象的列表，如果是一个列表就不是一个对象
        //code和cscode对象，name和colorsizelist列表
        if (!TextUtils.isEmpty(data.getProductid())) {
            //商品的id不为空，说明是一个对象
            if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                ChangeProductCountDialog dialog = new ChangeProductCountDialog(this, 1.0, data.getName(),
                        true, "", true, value -> setCsCodeProduct(data, value));
                dialog.show();
                return;
            }
            setCsCodeProduct(data, 1.0);
            return;
        }
        //处理搜索获取的结果
        List<ProductResultBean> list = data.getList();
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                //返回了一个数据,此处返回了cs或code搜索的列表
                ProductResultBean resultBean = list.get(0);
                if (resultBean.getColorsizeflag() == 0) {
                    //没有颜色尺码
                    if ("弹窗手动输入".equals(SharedPreferencesUtils.get("scan_input_set", "默认累加1"))) {
                        ChangeProductCountDialog dialog = new ChangeProductCountDialog(this, 1.0, data.getName(),
                                true, "", true, value -> setProductBean(resultBean, value, list));
                        dialog.show();
                        return;
                    }
                    setProductBean(resultBean, 1.0, list);
                } else {
                    //有颜色尺码的商品，进入商品列表处理，中的颜色尺码选择
                    WholeProductColorSizeActivity.startActivity(this, resultBean, "价格", resultBean.getColorsizelist(), 4);
                }
            } else {
                //在列表中选择商品
                ScanProductListResultActivity.startActivityForResult(this, list, SCAN_PRODUCT_LIST_REQUEST_CODE, 2, null);
            }
        } else {
            ToastUtils.showMessage("未搜索到商品");
        }
    }

    /**
     * 设置商品信息
     */
    private void setProductBean(ProductResultBean resultBean, double value, List<ProductResultBean> list) {
        resultBean.setRequisitionQty(value);
        //设置进价
        if (StringUtils.isNotBlank(resultBean.getZhpsprice())) {
            resultBean.setTotalPrice(Double.parseDouble(resultBean.getZhpsprice()));//设置成本价
        } else {
            resultBean.setTotalPrice(0.00);
        }
        //展示商品的名称
        resultBean.setProductname(resultBean.getName());
        if (StringUtils.isBlank(resultBean.getCscode()))
            ToolsUtils.setCsCodeflag(resultBean);//cs查询出来但是要添加的商品没有存cscode,cscodeflag就用cscodeflag
        else
            resultBean.setCscodeflag(resultBean.getCscode());//cscode存在，值为服务器返回的cscode
        resultBean.setColorid(resultBean.getColorcode());
        resultBean.setSizeid(resultBean.getSizecode());
        handlerSelectProductResult(list, true);
    }

    /**
     * 处理选择的商品列表数据
     */
    private void handlerSelectProductResult(List<ProductResultBean> selectList, boolean isScan) {
        selectOneFlag = selectList.size() == 1;
        index = 0;
        List<ProductResultBean> list = adapter.getList();
        if ("0".equals(tipsType)) {
            if (isHasExist(selectList, list)) {
                List<String> optionsItems = new ArrayList<>();//每个条目对象的数据
                optionsItems.add("累加");
                optionsItems.add("覆盖原有数量");
                optionsItems.add("不累加不覆盖");
                // Picker choices are accumulate, overwrite the existing quantity, and neither; the
                // last one appends the selection as new rows. Cancelling by tapping outside is
                // disabled, so one choice must be made.
                OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    String tx = optionsItems.get(options1);
                    if ("不累加不覆盖".equals(tx)) {
                        adapter.insertProduct(selectList);
                        rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                        adapter.setSwipePosition(adapter.getList().size() - 1);
                        setBottomInfo();
                    } else {
                        boolean isAdd = "累加".equals(tx);
                        addOrPlace(selectList, isAdd, list);
                        setBottomInfo();
                    }
                }).setTitleText("相同商品采用").setOutSideCancelable(false).build();
                pickerView.setPicker(optionsItems);//条目设置
                pickerView.show();
            } else {
                adapter.insertProduct(selectList);
                rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
                adapter.setSwipePosition(adapter.getList().size() - 1);
            }
        } else if ("3".equals(tipsType)) {
            adapter.insertProduct(selectList);
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        } else {
            // Called only so that index points at the first matching row before addOrPlace scrolls
            // there; the boolean result is not needed in this branch.
            isHasExist(selectList, list);
            boolean isAdd = "1".equals(tipsType);
            addOrPlace(selectList, isAdd, list);
        }
        // This runs right away, even while the duplicate picker is still open; the picker callback
        // recalculates again once a choice is made.
        setBottomInfo();
    }

    /**
     * 判断选择的商品是否已在列表中存在，并记录其所在位置
     */
    private boolean isHasExist(List<ProductResultBean> selectList, List<ProductResultBean> adapterList) {
        boolean isHasExist = false;
        if (adapterList != null && adapterList.size() > 0) {
            for (ProductResultBean bean : adapterList) {
                if (isHasExist) break;
                for (ProductResultBean resultBean : selectList) {
                    if (resultBean.getCscodeflag().equals(bean.getCscodeflag())) {
                        isHasExist = true;
                        break;
                    }
                }
                if (!isHasExist) index++;
            }
        }
        return isHasExist;
    }

    /**
     * 累加或者覆盖
     */
    private void addOrPlace(List<ProductResultBean> selectList, boolean isAdd, List<ProductResultBean> adapterList) {
        if (adapterList != null && adapterList.size() > 0) {
            for (ProductResultBean adapterBean : adapterList) {
                for (Iterator iterator = selectList.iterator(); iterator.hasNext(); ) {
                    ProductResultBean bean = (ProductResultBean) iterator.next();
                    //比较列表唯一标识cscodeflag
                    if (!bean.getCscodeflag().equals(adapterBean.getCscodeflag())) {
                        //选择的数据不是本地的数据，跳过当前数据
                        continue;
                    }
                    if (isAdd) {
                        // Serial-tracked products (snflag 1 with the SNGFLAG setting "1") also
                        // merge gift counts and serial lists. Accumulating concatenates the
                        // existing and new serial items; overwriting replaces both with the new
                        // values.
                        if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                            List<SnitemsBean> snitemsList = new ArrayList<>();
                            adapterBean.setRequisitionQty(adapterBean.getRequisitionQty() + bean.getRequisitionQty());
                            adapterBean.setPresentqty(CalcUtils.add(Double.parseDouble(adapterBean.getPresentqty()), Double.parseDouble(bean.getPresentqty())) + "");
                            snitemsList.addAll(adapterBean.getSnitemsList());
                            snitemsList.addAll(bean.getSnitemsList());
                            adapterBean.setSnitemsList(snitemsList);
                        } else
                            adapterBean.setRequisitionQty(adapterBean.getRequisitionQty() + bean.getRequisitionQty());
                    } else {//覆盖
                        if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                            adapterBean.setRequisitionQty(bean.getRequisitionQty());
                            //赠品
                            adapterBean.setPresentqty(bean.getPresentqty());
                            adapterBean.setSnitemsList(bean.getSnitemsList());
                        } else
                            adapterBean.setRequisitionQty(bean.getRequisitionQty());
                    }
                    //对应元素处理完成后移除
                    iterator.remove();
                    break;
                }
            }
            //将不存在的追加到最后
            if (selectList.size() > 0) {
                adapterList.addAll(selectList);
            }
            //刷新列表
            adapter.notifyPurchaseChange(adapterList);
        } else {
            //购物车没有商品，直接追加进入
            adapter.insertProduct(selectList);
        }
        // A single selection scrolls to index, which is the merged row or the appended position.
        // Several selections scroll to the last row.
        if (selectOneFlag) {
            rvApplyProduct.scrollToPosition(index);
            adapter.setSwipePosition(index);
        } else {
            rvApplyProduct.scrollToPosition(adapter.getList().size() - 1);
            adapter.setSwipePosition(adapter.getList().size() - 1);
        }
    }

    /**
     * Row count is the number of distinct rows. Total quantity sums requisitionQty, and total
     * amount sums requisitionQty × totalPrice. For example, rows of 2 × 3.5 and 1 × 10 show
     * quantity 3 and amount 17. Users who cannot see cost get "***" instead of the amount.
     */
    private void setBottomInfo() {
        LogUtils.e("刷新底部数据了");
        List<ProductResultBean> list = adapter.getList();
        int categoryCount = list.size();
        double totalCount = 0.00d;
        double totalAmt = 0.00d;
        if (categoryCount <= 0) {
            tvGoodsNum.setVisibility(View.GONE);
            ivShoppingCar.setImageResource(R.mipmap.no_product);
            tvShoppingCarTotal.setText("合计数量：" + UIUtils.getNumDecimal(0.0) + "\n合计金额：￥" + UIUtils.getAmtDecimal(0.0));
        } else {
            ivShoppingCar.setImageResource(R.mipmap.have_product);
            tvGoodsNum.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(list.size() + "");
            //单价 * 数量
            for (ProductResultBean bean : list) {
                double countAdd = bean.getRequisitionQty();
                double price = bean.getTotalPrice();
                totalCount = totalCount + countAdd;
                totalAmt = totalAmt + countAdd * price;
            }
            tvShoppingCarTotal.setText("合计数量：" + UIUtils.getNumDecimal(CalcUtils.add4(totalCount, 0d)) + "\n合计金额：￥" + (ToolsUtils.canSeeCost() ? UIUtils.getAmtDecimal(CalcUtils.add4(totalAmt, 0d)) : "***"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Guards clickSave against a second submission while a request is in flight. It is cleared on
     * each failure path and left set once a save succeeds, because the screen then finishes.
     */
    private boolean requesting;

    /**
     * Runs on the main thread with priority 100. CloseColorSizeEvent is handled from any source,
     * while WholeCloseColorSizeEvent is handled only for type 4, the type this screen passes when
     * it opens the color/size screen. In both cases qty is copied to requisitionQty and the unit
     * price comes from zhpsprice.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof CloseColorSizeEvent) {
            CloseColorSizeEvent selectEvent = (CloseColorSizeEvent) event;
            List<ProductResultBean> selectList = selectEvent.getList();
            if (selectList != null && selectList.size() > 0) {
                for (ProductResultBean resultBean : selectList) {
                    //设置要货数量
                    resultBean.setRequisitionQty(resultBean.getQty());
                    if (StringUtils.isNotBlank(resultBean.getZhpsprice())) {
                        resultBean.setTotalPrice(Double.parseDouble(resultBean.getZhpsprice()));
                    } else {
                        resultBean.setTotalPrice(0.00);
                    }
                }
                handlerSelectProductResult(selectList, selectEvent.getAdd());
            }
        } else if (event instanceof WholeCloseColorSizeEvent) {
            WholeCloseColorSizeEvent wholeEvent = (WholeCloseColorSizeEvent) event;
            if (wholeEvent.getType() == 4) {
                //事件当前界面产生
                List<ProductResultBean> selectList = wholeEvent.getList();
                if (selectList != null && selectList.size() > 0) {
                    for (ProductResultBean resultBean : selectList) {
                        //设置要货数量
                        resultBean.setRequisitionQty(resultBean.getQty());
                        if (StringUtils.isNotBlank(resultBean.getZhpsprice())) {
                            resultBean.setTotalPrice(Double.parseDouble(resultBean.getZhpsprice()));
                        } else {
                            resultBean.setTotalPrice(0.00);
                        }
                    }
                    handlerSelectProductResult(selectList, true);
                }
            }
        }
    }

    /**
     * Uses qty rather than requisitionQty. In the add and update calls, Java evaluates the
     * arguments left to right, so getProductListJson has already copied requisitionQty into qty
     * before this runs.
     */
    private String getBillAmt() {
        double total = 0.00;
        List<ProductResultBean> list = adapter.getList();
        for (ProductResultBean bean : list) {
            total += bean.getQty() * bean.getTotalPrice();
        }
        return CalcUtils.add4(0.0, total) + "";
    }

    /**
     * Mutates every row before serializing: isort becomes a 1-based sequence, qty takes
     * requisitionQty, price becomes the text of totalPrice, and amt is the product from
     * CalcUtils.multiplyV2. For example, a row with requisitionQty 2 and totalPrice 3.5 gets qty 2
     * and price "3.5".
     */
    private String getProductListJson() {
        int index = 0;
        List<ProductResultBean> list = adapter.getList();
        for (ProductResultBean bean : list) {
            bean.setIsort(++index);
            bean.setQty(bean.getRequisitionQty());
            bean.setPrice(bean.getTotalPrice() + "");
            bean.setAmt(CalcUtils.multiplyV2(bean.getQty(), bean.getTotalPrice()));
        }
        return new Gson().toJson(list);
    }

    /**
     * 修改要货申请单据
     */
    private void updateWantApplyBills(boolean isSave) {
        RetrofitApi.getApi()
                .updateWantProductApply(billsBean.getBillid() + ""//billid
                        , etRemark.getText().toString().trim()//备注
                        , sendStoreId + ""//发货门店id
                        , wantStoreId + ""//要货门店id
                        , endTime//有效日期
                        , billsBean.getId() + ""//单据id
                        , billsBean.getBsid() + ""//订货方案id
                        , getProductListJson()//商品列表
                        , getBillAmt()//金额
                        , getSerialList()//序列号
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        String errorMsg = isSave ? "保存失败" : "审核失败";
                        NewAddNotCheckBillsRootBean rootBean = ResponseBodyUtils.disposeResponseBody(responseBody, NewAddNotCheckBillsRootBean.class, errorMsg);
                        handlerResponse(rootBean, isSave);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        requesting = false;
                        dismissCustomDialog();
                        ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
                    }
                });
    }

    /**
     * 新增要货申请单
     */
    private void addWantApplyBills(boolean isSave) {
        // Same flow as the update call, but it also sends the current store's sid and shows the
        // default loading dialog again when the request is subscribed.
        RetrofitApi.getApi()
                .newAddWantProductApply(etRemark.getText().toString().trim()
                        , sendStoreId + ""
                        , wantStoreId + ""
                        , endTime
                        , SpHelpUtils.getCurrentStoreSid()
                        , getProductListJson()
                        , getBillAmt()
                        , getSerialList()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        String errorMsg = isSave ? "保存失败" : "审核失败";
                        NewAddNotCheckBillsRootBean rootBean = ResponseBodyUtils.disposeResponseBody(responseBody, NewAddNotCheckBillsRootBean.class, errorMsg);
                        handlerResponse(rootBean, isSave);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        requesting = false;
                        ToastUtils.showMessage(isSave ? "保存失败" : "审核失败");
                    }
                });
    }

    /**
     * Rebuilt on every getSerialList call. onStop depends on that side effect to save the list it
     * has just built.
     */
    List<SerialNoBean> serialNoBeanList;

    /**
     * Turns every serial item of every row into a SerialNoBean stamped with the current time.
     * Returns null when no row has serial items, so the request then carries no serial list.
     */
    private String getSerialList() {
        List<ProductResultBean> list = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                if (bean.getSnitemsList().size() > 0) {
                    for (SnitemsBean itemsBean : bean.getSnitemsList()) {
                        SerialNoBean serialNoBean = new SerialNoBean(itemsBean.getSerialno(),
                                bean.getSid(), bean.getSpid(), bean.getId(), itemsBean.getRemark(),
                                TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss),
                                bean.getProductid(), itemsBean.getPresentflag());
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList.size() > 0)
                return new Gson().toJson(serialNoBeanList);
        }
        return null;
    }

    /**
     * 要货服务器返回数据处理
     */
    private void handlerResponse(NewAddNotCheckBillsRootBean rootBean, boolean isSave) {
        if (rootBean != null) {
            if (rootBean.getRetcode() == 0) {
                if (isSave) {
                    ToastUtils.showMessage("保存成功");
                    dismissCustomDialog();
                    YunMainActivity.startActivity(this);
                    finish();
                } else
                    //审核 要货申请
                    checkBills("" + rootBean.getData().getBillid(), rootBean.getData());
            } else {
                requesting = false;
                ToastUtils.showMessage(rootBean.getRetmsg());
                dismissCustomDialog();
            }
        }else {
            requesting = false;
            dismissCustomDialog();
        }
    }

    /**
     * The second argument "1" is passed with every audit. The dialog stays open until this call
     * answers, and success goes on to the print decision in canPrint.
     */
    private void checkBills(String billsId, NewAddNotCheckBillsBean bean) {
        RetrofitApi.getApi()
                .checkWantProductApply(billsId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {

                    @Override
                    public void onSuccess(NotCareResultBean notCareResultBean) {
                        dismissCustomDialog();
                        if (notCareResultBean != null) {
                            if (notCareResultBean.getRetcode() == 0) {
                                ToastUtils.showMessage("审核成功");
                                canPrint(bean);
                            } else {
                                requesting = false;
                                ToastUtils.showMessage(notCareResultBean.getRetmsg());
                            }
                        } else {
                            requesting = false;
                            ToastUtils.showMessage("审核失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        requesting = false;
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核失败");
                    }
                });

    }

    /**
     * The printed number is the audit response's bill number, or billNo when that is blank. The
     * print-prompt setting is read from one key for Bluetooth, interface and network printers and
     * from a remote key for others. Auto print prints directly, ask prompt confirms first, and any
     * other or empty value goes straight back to the main screen.
     */
    private void canPrint(NewAddNotCheckBillsBean rootBean) {
        String printNumber = rootBean.getBillno();
        LogUtils.e("开始打印");
        if (StringUtils.isBlank(printNumber)) {
            printNumber = billNo;
        }
        String addr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String printTicketFlag;
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")) {
            //蓝牙打印和接口打印，走这里
            printTicketFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_apply", "");
        } else if (printerType.equals("网口打印")) {
            printTicketFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_apply", "");
        } else {
            printTicketFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_apply_remote", "");
        }
        //选择线上打印还是线下打印
        int printType = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(printTicketFlag)) {
            if ("自动打印".equals(printTicketFlag)) {
                toPrintTicket(addr, printType, printNumber, rootBean);
            } else if ("询问提示".equals(printTicketFlag)) {
                askPrint(printType, addr, printNumber, rootBean);
            } else {
                YunMainActivity.startActivity(this);
                finish();
            }
        } else {
            YunMainActivity.startActivity(this);
            finish();
        }
    }

    /**
     * Dispatches on the printer type and then on printType. For Bluetooth and network printers,
     * the page count comes from the requisition key for Bluetooth and from its remote variant
     * otherwise. print_paper_type "1" selects the 58 layout and any other value the 80 layout.
     */
    private void toPrintTicket(String addr, int printType, String printNumber, NewAddNotCheckBillsBean data) {
        //选择的设备类型
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        if (printerType.equals("蓝牙打印") || printerType.equals("网口打印")) {
            // printType 2 only reminds the user to set up a printer before returning to the main
            // screen.
            if (printType == 2) {
                //未设置打印机
                ToastUtils.showMessage("请先设置打印机");
                YunMainActivity.startActivity(this);
                finish();
            } else if (printType == 1 || printType == 6 || printType == 7) {
                // Types 1, 6 and 7 need a Bluetooth address or an IP address. The byte pages are
                // posted as a PrintBillEvent, and only type 7 passes true as the last layout
                // argument.
                if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printCount = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                    String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List<byte[]> printHtmlList = printPaperType.equals("1") ? PrintDataService.getRequisitionWantPrint58Page(etRemark.getText().toString().trim(), data.getCreatetime(), printNumber, getBillAmt(), endTime,
                            wantStoreName, sendStoreName, adapter.getList(), printType == 7) :
                            PrintDataService.getRequisitionWantPrint80Page(etRemark.getText().toString().trim(), data.getCreatetime(), printNumber, getBillAmt(), endTime,
                                    wantStoreName, sendStoreName, adapter.getList(), printType == 7);
                    EventBus.getDefault().post(new PrintBillEvent(printHtmlList, printCount));
                }
                YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
                finish();
            } else if (printType == 9) {
                // Type 9 prints through SrH6PrintDev, initialising it and rendering the chosen
                // layout once per copy.
                int printCount = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                for (int i = 0; i < printCount; i++) {
                    if (printPaperType.equals("1")) {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getRequisitionWantPrint58Page(etRemark.getText().toString().trim(), printNumber, getBillAmt(), endTime,
                                wantStoreName, sendStoreName, adapter.getList(), printType == 7);
                    } else {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getRequisitionWantPrint80Page(etRemark.getText().toString().trim(), printNumber, getBillAmt(), endTime,
                                wantStoreName, sendStoreName, adapter.getList(), printType == 7);
                    }
                }
                YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
                finish();
            } else if (printType == 10) {
                // Type 10 builds the byte pages without checking an address and posts them as an
                // MTuanPrintEvent.
                int printCount = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List<byte[]> printHtmlList = printPaperType.equals("1") ? PrintDataService.getRequisitionWantPrint58Page(etRemark.getText().toString().trim(), data.getCreatetime(), printNumber, getBillAmt(), endTime,
                        wantStoreName, sendStoreName, adapter.getList(), false) :
                        PrintDataService.getRequisitionWantPrint80Page(etRemark.getText().toString().trim(), data.getCreatetime(), printNumber, getBillAmt(), endTime,
                                wantStoreName, sendStoreName, adapter.getList(), false);
                EventBus.getDefault().post(new MTuanPrintEvent(printHtmlList, printCount));
                YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
                finish();
            } else if (printType == 3) {
                // Type 3 needs an address. Instead of prebuilt bytes it posts a GprintEvent
                // carrying the rows, amount, shipping store, number, remark and creation time.
                if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
                    finish();
                    return;
                }
                int printCount = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                EventBus.getDefault().post(new GprintEvent(adapter.getList(), getBillAmt(), null, true, printCount,
                        6, null, endTime, null, false, null, sendStoreName,
                        printNumber, etRemark.getText().toString().trim(), data.getCreatetime()));
                YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
                finish();
            } else if (printType == 4) {
                // Type 4 also needs an address and posts the pages as an XyprintEvent; the screen
                // returns home whether or not printing happened.
                if (TextUtils.isEmpty(addr) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printCount = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                    String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List<byte[]> printHtmlList = printPaperType.equals("1") ? PrintDataService.getRequisitionWantPrint58Page(etRemark.getText().toString().trim(), data.getCreatetime(), printNumber, getBillAmt(), endTime,
                            wantStoreName, sendStoreName, adapter.getList(), false) :
                            PrintDataService.getRequisitionWantPrint80Page(etRemark.getText().toString().trim(), data.getCreatetime(), printNumber, getBillAmt(), endTime,
                                    wantStoreName, sendStoreName, adapter.getList(), false);
                    EventBus.getDefault().post(new XyprintEvent(printHtmlList, printCount));
                }
                YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
                finish();
            } else {
                // Any other printType prints through PrintSmallTicketUtils once per copy.
                int printCount = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                for (int i = 0; i < printCount; i++) {
                    PrintSmallTicketUtils.printWantTicket(etRemark.getText().toString().trim(), printNumber, getBillAmt(),
                            endTime, sendStoreName, adapter.getList());
                }
                YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
                finish();
            }
        } else if (printerType.equals("接口打印")) {
            // Interface printers always read the plain requisition page count. Type 8 prints
            // through ZQPrintDev, and type 11 sends the 58 layout to OBMConnect for each copy.
            if (printType == 8) {
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                for (int i = 0; i < printCount; i++) {
                    ZQPrintDev.printWantTicket(etRemark.getText().toString().trim(), printNumber, getBillAmt(), endTime,
                            sendStoreName, adapter.getList());
                }
                YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
                finish();
            } else if (printType == 11) {
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                for (int i = 0; i < printCount; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getRequisitionWantPrint58Page(etRemark.getText().toString().trim(), data.getCreatetime(), printNumber,
                            getBillAmt(), endTime, wantStoreName, sendStoreName, adapter.getList(), false));
                }
                YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
                finish();
            }
        } else {
            //云打印
            YingMeiYunHttp.appPrintApply("7", data.getBillid(), RequisitionWantApplyActivity.this);
            YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
            finish();
        }
    }


    /**
     * Confirming prints through toPrintTicket with the same arguments, and declining returns to
     * the main screen; both ways end by leaving this screen.
     */
    private void askPrint(int printType, String address, String printNumber, NewAddNotCheckBillsBean data) {
        new DeleteDialog(RequisitionWantApplyActivity.this, "是否打印要货申请单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void callBack) {
                toPrintTicket(address, printType, printNumber, data);
            }

            @Override
            public void cancel() {
                YunMainActivity.startActivity(RequisitionWantApplyActivity.this);
                finish();
            }
        }).show();
    }


    /**
     * Cashier accounts are refused here, even after a permission check has passed, so both save
     * and audit stop for them.
     */
    private boolean getCanEnterFlag() {
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session hooks; onResume and onPause must stay paired.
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
        // Removes any saved serial list first, then saves the one rebuilt by getSerialList when
        // any row has serial items, so the stored list reflects the current rows.
        SharedPreferencesUtils.remove(this, "SerialNumber");
        if (getSerialList() != null) {
            SharedPreferencesUtils.putBean("SerialNumber", serialNoBeanList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the saved serial list whenever the screen is closed through finish, whether from
        // back, a save or the print paths.
        SharedPreferencesUtils.remove(this, "SerialNumber");
    }
}
