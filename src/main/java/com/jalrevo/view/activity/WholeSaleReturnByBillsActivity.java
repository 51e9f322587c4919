/*
 * Turns an existing wholesale bill into a return bill and approves it after the user confirms. It
 * then may print the bill and goes on to settlement or back to the main screen. The bill header
 * and product lines come in through the launching Intent; when no lines are passed, they are
 * fetched from the server by bill id. Approval is a chain of main-thread callbacks: clickCheck,
 * canSave (permission check), toCheck, saveReturnBills, checkBills, canPrint, then toPrintTicket
 * or askPrint, and on success it ends in getSettlementInfo. The requesting flag and a progress
 * dialog span the chain so a repeat tap cannot start a second submission. storeName is filled in
 * asynchronously from the local store table and used on receipts.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.PurchaseReturnByBillsAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.CheckRepertoryBean;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.PrintRecordEvent;
import com.jalrevo.event.WholeSaleEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.CheckRootBean;
import com.jalrevo.module.NewAddNotCheckBillsBean;
import com.jalrevo.module.NewAddNotCheckBillsRootBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.ProductRootBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SettlementBillsBean;
import com.jalrevo.module.SettlementBillsRootBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description :按单批发退货页面
 */
public class WholeSaleReturnByBillsActivity extends YunBaseActivity {

    /**
     * Log tag, prefixed to the message logged when the settlement lookup fails.
     */
    public static final String TAG = WholeSaleReturnByBillsActivity.class.getSimpleName();

    /**
     * Holds the product lines shown in the list. It is created in initRecycler, so code that
     * touches it must run after that call in onCreate.
     */
    private PurchaseReturnByBillsAdapter adapter;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_grocers_name)
    TextView tvGrocersName;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.et_remark)
    TextView etRemark;

    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;

    /**
     * Extra key for the bill header; startActivity writes it and initIntentData reads it back.
     */
    public static final String BILL_BEAN = "bill_bean";
    public static final String BILL_StoreName = "StoreName";
    /**
     * Extra key for the product lines. startActivity casts the list to ArrayList before storing
     * it, so callers must pass an ArrayList or null.
     */
    public static final String BILL_PRODUCT_LIST = "bill_product_list";
    /**
     * Header of the bill being returned. Its ids, customer and salesperson fields are sent to the
     * server and shown by setBasicInfo. It is null when the Intent carried none, and then nothing
     * is loaded and canSave refuses to submit.
     */
    private NotCheckBillsBean bean;
    /**
     * Product lines that are serialized into the return bill and printed. They come from the
     * Intent or are replaced by handlerResponse. Every print path casts this to ArrayList.
     */
    private List<ProductResultBean> list;
    /**
     * Set by toCheck and cleared when the approval call answers or an earlier step fails.
     * clickCheck ignores taps while it is true.
     */
    private boolean requesting = false;
    /**
     * Store name printed on receipts and stamped on the approved bill. It stays "" until
     * getStoreList finds a store whose id matches the bill's.
     */
    private String storeName = "";

    /**
     * 启动当前页面
     *
     * @param context
     */
    public static void startActivity(YunBaseActivity context, NotCheckBillsBean bean
            , List<ProductResultBean> list) {
        // The list is cast to ArrayList so it travels as a Serializable extra. Any other List type
        // throws ClassCastException here, while null passes through.
        Intent intent = new Intent(context, WholeSaleReturnByBillsActivity.class);
        intent.putExtra(BILL_BEAN, bean);
        intent.putExtra(BILL_PRODUCT_LIST, (ArrayList<ProductResultBean>) list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the calls below matters: the Intent data is read first because setBasicInfo
        // and initData read bean and list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_return_by_bills);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        setBasicInfo();
        // The adapter must exist before initData, which pushes the list into it and would
        // otherwise hit a null adapter.
        initRecycler();
        initData();
        // Runs last and asynchronously, so storeName stays empty until the database query delivers
        // its result.
        getStoreList();//从数据库查询门店
    }

    @OnClick({R.id.backImageView, R.id.tv_check})
    public void onViewClicked(View view) {
        // The back arrow closes the page; the approve button starts the confirmation flow.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_check:
                clickCheck();
                break;
        }
    }

    private void clickCheck() {
        // Drops taps that come within 500 ms of the previous one, and any tap while a submission
        // is in flight, so one bill cannot be submitted twice.
        if (ToolsUtils.isFastClick(500))
            return;
        if (requesting)
            return;
        // Only the positive button goes on to canSave; cancel does nothing and leaves the page as
        // it was.
        new DeleteDialog(this, "确认审核吗？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                canSave();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void canSave() {
        // Precondition for submitting: a header and at least one product line. Otherwise approval
        // fails locally and no request is sent.
        if (bean == null || list == null || list.size() <= 0) {
            ToastUtils.showMessage("审核失败");
            return;
        }
        // Asks for the permission identified by this code. The result "0" goes on to toCheck, "1"
        // shows a no-permission toast, and any other value shows a retry message. Cancel does
        // nothing.
        AuthPermissionsUtils.getAuthPermission(WholeSaleReturnByBillsActivity.this, "040505", new SureCancelCallBack<String>() {
            @Override
            public void sure(String data) {
                String canUse = data;
                if ("0".equals(canUse)) {
                    toCheck();
                } else if ("1".equals(canUse)) {
                    ToastUtils.showMessage(WholeSaleReturnByBillsActivity.this, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }

            }

            @Override
            public void cancel() {

            }
        });
    }

    private void toCheck() {
        // The progress dialog stays up across the whole chain. Every failure branch and every path
        // through getSettlementInfo dismisses it.
        showCustomDialog("审核中...");
        // Store id from the "store_bisd" preference, defaulting to "". It is sent as the first
        // argument of the save request.
        String bsid = SharedPreferencesUtil.getString("store_bisd", "");
        // Set before the request goes out, so clickCheck already rejects repeat taps while the
        // save is pending.
        requesting = true;
        saveReturnBills(bsid);
    }

    private void getStoreList() {
        // Reads every store from the local database on an io thread and delivers the result on the
        // main thread. bindUntilEvent disposes the subscription on DESTROY, so the callback never
        // runs on a finished activity.
        Observable.<List<StoreBean>>create(emitter -> {
            List<StoreBean> list = StoreDaoHelper.queryAll();
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> response) {
                        // Keeps the list for getStoreName and resolves the bill's store name once,
                        // here.
                        storeList = response;
                        if (bean != null) {
                            storeName = getStoreName(bean.getBsid());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        initData();
                    }
                });
    }

    /**
     * Stores loaded from the local database. Null until getStoreList's query succeeds.
     */
    private List<StoreBean> storeList;

    private String getStoreName(int bsid) {
        // Linear search comparing each store's getTempId with the bill's store id. It returns the
        // first match's name, or "" when the list is null, empty or has no match. Example: bsid 12
        // with stores of tempId 5 and 12 returns the second store's name.
        if (storeList != null && storeList.size() > 0) {
            for (StoreBean storeBean : storeList) {
                if (storeBean.getTempId() == bsid) {
                    return storeBean.getName();
                }
            }
        }
        return "";
    }

    private void checkRepertory() {
        String bsid = SharedPreferencesUtil.getString("store_bisd", "");
        RetrofitApi.getApi()
                .checkRepertory(bsid, getCheckRepertoryJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<CheckRepertoryBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<CheckRepertoryBean> response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                canStartSave(bsid, response.getData());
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
                    public void onFailure(Throwable throwable) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("检查库存异常:" + throwable.toString());
                    }
                });
    }

    private void canStartSave(String bsid, CheckRepertoryBean dataBean) {
        if (dataBean != null) {
            List<CheckRepertoryBean.RetlistBean> retList = dataBean.getRetlist();
            if (retList != null && retList.size() > 0) {
                if ("3".equals(dataBean.getHtOverStockPerSale())) {
                    ToastUtils.showMessage("存在负库存商品，不能操作");
                    return;
                }
            }
        }
        requesting = true;
        saveReturnBills(bsid);
    }

    private String getCheckRepertoryJson() {
        List<ProductResultBean> resultList = adapter.getList();
        List<CheckRepertoryBean.RetlistBean> beanList = ConversionBeanUtils.product2CheckRepertory(resultList);
        return new Gson().toJson(beanList);
    }

    private void saveReturnBills(String bsid) {
        // Creates the return bill from the original header: bill number and id, customer and
        // salesperson details, the amount as a string, the fixed argument "2", the product lines
        // as Gson JSON, the trimmed remark, and the serial-number JSON. The serial JSON is null
        // when no line carries serials.
        RetrofitApi.getApi()
                .addNotCheckReturnBills(bsid, bean.getBillno(), bean.getBillid(), bean.getCustid(), bean.getCustname()
                        , "2", bean.getCusttel(), bean.getCustlinkman()
                        , bean.getCustadr(), bean.getSaleid(), bean.getSalename(), bean.getBillamt() + "", new Gson().toJson(list)
                        , etRemark.getText().toString().trim(), getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // A null result means the body could not be used. Here that only clears
                        // the dialog and the flag. The local name bean shadows the field from this
                        // point on.
                        NewAddNotCheckBillsRootBean bean = ResponseBodyUtils.disposeResponseBody(response, NewAddNotCheckBillsRootBean.class, "审核失败");
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                NewAddNotCheckBillsBean billsBean = bean.getData();
                                NotCheckBillsBean notCheckBillsBean = ConversionBeanUtils.getNotCheckBillsBean(billsBean);
                                // The server's new bill is converted into the header used for
                                // approval, printing and settlement, and the original bill number
                                // is passed on as the reference bill number. The field is reached
                                // through the outer this because the local variable shadows it.
                                // requesting stays true until checkBills answers.
                                checkBills(billsBean.getBillid() + "", notCheckBillsBean, WholeSaleReturnByBillsActivity.this.bean.getBillno());
                            } else {
                                // On server rejection the server's message is shown, and the
                                // dialog and flag are released so the user can tap approve again.
                                ToastUtils.showMessage(bean.getRetmsg());
                                dismissCustomDialog();
                                requesting = false;
                            }
                        } else {
                            dismissCustomDialog();
                            requesting = false;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On a network or parsing error the flag is released first, then the
                        // dialog closes and a generic failure toast appears.
                        requesting = false;
                        LogUtils.d("新增退货单失败" + e.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核失败");
                    }
                });
    }

    /**
     * Serial numbers gathered by the last getSerialList call. The list is rebuilt from scratch on
     * every call.
     */
    List<SerialNoBean> serialNoBeanList;

    private String getSerialList() {
        // Flattens the serial numbers of every adapter line into one list. Each line's getSnitems
        // must be non-null, because its size is read without a check. Example: lines with 2, 0 and
        // 1 serials give a three-element JSON array; if no line has serials the result is null,
        // not "[]".
        List<ProductResultBean> resultList = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (resultList != null && resultList.size() > 0) {
            for (ProductResultBean bean : resultList) {
                if (bean.getSnitems().size() > 0) {
                    for (SerialNoBean serialNoBean : bean.getSnitems()) {
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList.size() > 0)
                return new Gson().toJson(serialNoBeanList);
        }
        return null;
    }

    private void checkBills(String billid, NotCheckBillsBean bean, String refbillno) {
        //生成签收时间
        bean.setSigntime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
        // Approves the newly created bill by its id, passing the two fixed arguments "2" and "1".
        RetrofitApi.getApi()
                .checkBills(billid, "2", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody response) {
                        CheckRootBean rootBean = ResponseBodyUtils.disposeResponseBody(response, CheckRootBean.class, "审核失败");
                        // Cleared on every reply. From here on, taps are accepted again even
                        // though printing or settlement may still be running under the progress
                        // dialog.
                        requesting = false;
                        if (rootBean != null) {
                            if (rootBean.getRetcode() == 0) {
                                // Copies the store name resolved by getStoreList onto the approved
                                // bill before printing. It is empty if no store matched.
                                bean.setStorename(storeName);
                                canPrint(bean, refbillno);
                            } else {
                                // On rejection or an unreadable reply, WholeSaleEvent is still
                                // posted so subscribers can refresh. The dialog then closes and
                                // the page stays open.
                                EventBus.getDefault().post(new WholeSaleEvent());
                                dismissCustomDialog();
                                ToastUtils.showMessage(rootBean.getRetmsg());
                            }
                        } else {
                            EventBus.getDefault().post(new WholeSaleEvent());
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The failure path does the same as rejection, plus a generic toast and a
                        // log line with the error.
                        EventBus.getDefault().post(new WholeSaleEvent());
                        requesting = false;
                        ToastUtils.showMessage("审核失败");
                        LogUtils.d("审核时失败啦--->>>" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }

    private void canPrint(NotCheckBillsBean bean, String refbillno) {
        // The printer type defaults to "蓝牙打印" when unset. The Bluetooth, interface ("接口打印") and
        // network ("网口打印") types read the "PrintSettingsTipsWay_whole" prompt setting; every other
        // type reads "PrintSettingsTipsWay_whole_remote".
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String canPrint;
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")) {
            canPrint = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else if (printerType.equals("网口打印")) {
            canPrint = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else {
            canPrint = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole_remote", "");
        }
        // This ticket-way value chooses which branch toPrintTicket takes.
        int printType = PrintSmallTicketUtils.getPrintTicketWay();
        // "自动打印" prints at once and "询问提示" asks first. Any other value, including an unset one,
        // skips printing and goes straight to settlement.
        if (!TextUtils.isEmpty(canPrint)) {
            if ("自动打印".equals(canPrint)) {//自动打印
                toPrintTicket(address, printType, bean, refbillno);
            } else if ("询问提示".equals(canPrint)) {//询问
                askPrint(printType, address, bean, refbillno);
            } else {//不自动打印
                getSettlementInfo(bean, refbillno);
            }
        } else {
            getSettlementInfo(bean, refbillno);
        }
    }

    private void toPrintTicket(String address, int ticketType, NotCheckBillsBean bean, String refbillno) {
        // Every path through this method calls getSettlementInfo exactly once, so a missing
        // printer only shows a toast and never stops the flow. A printer counts as connected when
        // either a Bluetooth address or an IP address is stored.
        String connectIP=SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (printerType.equals("蓝牙打印") || printerType.equals("网口打印")) {
            // Value 2 shows the set-printer toast and goes directly to settlement, so nothing is
            // printed.
            if (2 == ticketType) {
                ToastUtils.showMessage("请先设置打印机");
                getSettlementInfo(bean, refbillno);
                return;
            }
            if (1 == ticketType) {
                // Prints only when an address or IP is stored. Otherwise it shows a toast and
                // falls through to the shared settlement call below without printing.
                if (TextUtils.isEmpty(address)&& TextUtils.isEmpty(connectIP)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printCount;
                    // The Bluetooth type reads the copy count from "PrintPageCount_whole", and the
                    // network type from "PrintPageCount_whole_remote". Both default to "1" and
                    // must hold a decimal integer, or parseInt throws. Example: a stored "2" makes
                    // PrintBillEvent carry a count of 2.
                    if (printerType.equals("蓝牙打印")) {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                    } else {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                    }
                    // Paper setting "1" builds the 58 mm layout; any other value builds the 80 mm
                    // layout.
                    String spec= (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List<byte[]> printerContent;
                    if(spec.equals("1")){
                        printerContent=PrintDataService.getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime()
                                , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                                ,bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName,false);
                    }else {
                        printerContent=PrintDataService.getWholeSalePrintPage80(bean, bean.getRemark(), bean.getCreatetime()
                                , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                                ,bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName,false);
                    }
                    // The bytes and copy count are posted on EventBus rather than printed here. A
                    // second event carries the bill id for the print record.
                    EventBus.getDefault().post(new PrintBillEvent(printerContent, printCount));
                    EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                }
            } else if (6 == ticketType) {
                // Value 6 behaves exactly like value 1: same connection check, same copy count,
                // same layouts and same events.
                if (TextUtils.isEmpty(address)&& TextUtils.isEmpty(connectIP)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printCount;
                    if (printerType.equals("蓝牙打印")) {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                    } else {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                    }
                    String spec= (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List<byte[]> printerContent;
                    if(spec.equals("1")){
                        printerContent=PrintDataService.getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime()
                                , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                                ,bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName,false);
                    }else {
                        printerContent=PrintDataService.getWholeSalePrintPage80(bean, bean.getRemark(), bean.getCreatetime()
                                , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                                ,bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName,false);
                    }
                    EventBus.getDefault().post(new PrintBillEvent(printerContent, printCount));
                    EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                }
            } else if (3 == ticketType) {
                // Value 3 without a connection settles and returns early, so the shared settlement
                // call at the end is not reached a second time.
                if (TextUtils.isEmpty(address)&& TextUtils.isEmpty(connectIP)) {
                    ToastUtils.showMessage("请先连接打印机");
                    getSettlementInfo(bean, refbillno);
                    return;
                }
                int printCount;
                if (printerType.equals("蓝牙打印")) {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                } else {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                }
                // Unlike the other branches, this one posts the product list, amount, bill and
                // copy count in one GprintEvent instead of pre-built bytes. The creation time
                // comes from the original bill held in the field.
                EventBus.getDefault().post(new GprintEvent<>(list, bean.getBillamt() + "", bean
                        , false, printCount, 2, null, bean.getRemark(), null, false, null, "", "", ""
                        , this.bean.getCreatetime()));
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            }else if (4 == ticketType || 10 == ticketType) {
                // 10 不检查打印机连接
                if (4 == ticketType && TextUtils.isEmpty(address) && TextUtils.isEmpty(connectIP)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printCount;
                    if (printerType.equals("蓝牙打印")) {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                    } else {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                    }
                    List<byte[]> printdata;
                    String spec= (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    // Builds the same 58 mm or 80 mm bytes as value 1 for both values 4 and 10.
                    if(spec.equals("1")){
                        printdata=PrintDataService.getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime()
                                , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                                ,bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName,false);
                    }else {
                        printdata=PrintDataService.getWholeSalePrintPage80(bean, bean.getRemark(), bean.getCreatetime()
                                , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                                ,bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName,false);
                    }
                    // The same bytes go to two event types: value 10 posts MTuanPrintEvent and
                    // value 4 posts XyprintEvent, each followed by the print record event.
                    if (10 == ticketType) {
                        EventBus.getDefault().post(new MTuanPrintEvent<>(printdata, printCount));
                    } else {
                        EventBus.getDefault().post(new XyprintEvent<>(printdata, printCount));
                    }
                    EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                }
            } else if (9 == ticketType) {
                int printCount;
                if (printerType.equals("蓝牙打印")) {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                } else {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                }
                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                // Value 9 prints directly through SrH6PrintDev on the current thread, once per
                // copy and with no connection check. The paper setting picks the 58 mm or 80 mm
                // method.
                for (int i = 0; i < printCount; i++) {
                    if (print_paper_type.equals("1")) {//58mm
                        SrH6PrintDev printDev = SrH6PrintDev.getInstance(mContext);
                        printDev.getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime()
                                , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                                , bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName, ticketType == 7);
                    } else {//80mm
                        SrH6PrintDev printDev = SrH6PrintDev.getInstance(mContext);
                        printDev.getWholeSalePrintPage80(bean, bean.getRemark(), bean.getCreatetime()
                                , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                                , bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName, ticketType == 7);
                    }

                }
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            } else if (7 == ticketType) {
                // Value 7 matches value 1 except that the final layout argument passed to
                // PrintDataService is true.
                if (TextUtils.isEmpty(address) && TextUtils.isEmpty(connectIP)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printCount;
                    if (printerType.equals("蓝牙打印")) {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                    } else {
                        printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                    }
                    List<byte[]> printdata;
                    String spec= (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if(spec.equals("1")){
                        printdata=PrintDataService.getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime()
                                , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                                ,bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName,ticketType==7?true:false);
                    }else {
                        printdata=PrintDataService.getWholeSalePrintPage80(bean, bean.getRemark(), bean.getCreatetime()
                                , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                                ,bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName,ticketType==7?true:false);
                    }

                    EventBus.getDefault().post(new PrintBillEvent(printdata, printCount));
                    EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                }
            } else {
                int printCount;
                if (printerType.equals("蓝牙打印")) {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                } else {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));
                }
                // Any other value prints through PrintSmallTicketUtils once per copy, with no
                // connection check.
                for (int i = 0; i < printCount; i++) {
                    PrintSmallTicketUtils.printWholeSaleTicket(bean, bean.getRemark(), bean.getCreatetime()
                            , bean.getBillno(), bean.getBillamt() + "", bean.getCustname(), bean.getSalename()
                            , bean.getSaleMobile(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName);
                }
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            }
            // The single settlement call shared by every Bluetooth or network branch that did not
            // return early.
            getSettlementInfo(bean, refbillno);
        } else if (printerType.equals("接口打印")) {
            // Interface printing always reads the copy count from "PrintPageCount_whole" and
            // prints in a loop right here. Value 8 uses ZQPrintDev, value 11 sends the 58 mm bytes
            // to OBMConnect, and any other value skips printing.
            if (8 == ticketType) {
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                for (int i = 0; i < printCount; i++) {
                    ZQPrintDev.printWholeSaleTicket(bean, bean.getRemark(), bean.getBillno()
                            , bean.getBillamt() + "", bean.getCustname(), bean.getSalename()
                            , bean.getSaleMobile(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName);
                }
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                getSettlementInfo(bean, refbillno);
            } else if (11 == ticketType) {
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                for (int i = 0; i < printCount; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getWholeSalePrintPage58(bean, bean.getRemark(), bean.getCreatetime()
                            , bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getSaleMobile()
                            , bean.getCustname(), (ArrayList<ProductResultBean>) list, false, bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(), storeName, false));
                }
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
                getSettlementInfo(bean, refbillno);
            } else {
                getSettlementInfo(bean, refbillno);
            }
        } else {
            // Every remaining printer type asks YingMeiYunHttp to print the bill by id with the
            // fixed argument "6", then continues to settlement.
            YingMeiYunHttp.appPrintWholeSale("6", bean.getBillid(), this);
            getSettlementInfo(bean, refbillno);
        }

    }

    private void askPrint(int ticketType, String address, NotCheckBillsBean bean, String refbillno) {
        // Both buttons lead to settlement exactly once: confirm goes through toPrintTicket, cancel
        // goes there directly.
        new DeleteDialog(this, "是否打印退货单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                toPrintTicket(address, ticketType, bean, refbillno);
            }

            @Override
            public void cancel() {
                getSettlementInfo(bean, refbillno);
            }
        }).show();
    }

    private void getSettlementInfo(NotCheckBillsBean bean, String refBillno) {
        // When this is not the head store and the "shopcustpaytype" preference is "1", the
        // settlement lookup is skipped. Approval is reported as done, subscribers are notified,
        // and the main screen opens.
        String shopCustPayType = (String) SharedPreferencesUtils.get("shopcustpaytype", "");
        if (!ToolsUtils.isHeadStore() && "1".equals(shopCustPayType)) {
            ToastUtils.showMessage("审核成功");
            dismissCustomDialog();
            EventBus.getDefault().post(new WholeSaleEvent());
            YunMainActivity.startActivity(this);
            return;
        }
        // Fetches the customer's settlement figures for the approved bill, sending the customer
        // id, bill id and bill type as a string.
        RetrofitApi.getApi()
                .getCheckSettlementBillsInfo(bean.getCustid(), bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean response) {
                        // The success toast appears for any reply, null included, because the bill
                        // has already been approved by this point.
                        ToastUtils.showMessage("审核成功");
                        dismissCustomDialog();
                        if (response != null) {
                            SettlementBillsBean dataBean = response.getData();
                            // A non-zero prepaid amount opens the settlement page. The adapter
                            // lines are handed over through a static setter before the launch, and
                            // this page then finishes. A zero amount or missing data returns to
                            // the main screen instead.
                            if (dataBean != null && dataBean.getPrepayamt() != 0) {
                                WholeSaleCheckSettlementActivity.setProductListData(adapter.getList());
                                WholeSaleCheckSettlementActivity.startActivity(WholeSaleReturnByBillsActivity.this, bean, refBillno, dataBean, false,"0");
                                finish();
                            } else {
                                EventBus.getDefault().post(new WholeSaleEvent());
                                YunMainActivity.startActivity(WholeSaleReturnByBillsActivity.this);
                            }
                        } else {
                            EventBus.getDefault().post(new WholeSaleEvent());
                            YunMainActivity.startActivity(WholeSaleReturnByBillsActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed lookup still reports approval as successful and returns to the
                        // main screen; only the log records the error.
                        EventBus.getDefault().post(new WholeSaleEvent());
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核成功");
                        YunMainActivity.startActivity(WholeSaleReturnByBillsActivity.this);
                        LogUtils.d(TAG + "获取账单信息失败--->>>" + e.toString());
                    }
                });
    }


    private void initData() {
        // Lines passed through the Intent are shown directly. They are fetched from the server
        // only when none were passed and a header exists; with neither, the list stays empty.
        if (list != null && list.size() > 0) {
            setBottomInfo(list);
            adapter.notifyPurchaseChange(list);
        } else if (bean != null) {
            getProductList();
        }
    }

    private void getProductList() {
        RetrofitApi.getApi()
                .getWholeSaleBillsDetailProductList(bean.getBillid(), bean.getSid() + ""
                        , SharedPreferencesUtil.getString("COLOR_SIZE", "0"))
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
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取单据详情失败");
                        LogUtils.d("获取单据详情失败--->>>" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }

    private void handlerResponse(ProductRootBean response) {
        if (response != null) {
            ProductRootBean.DataBean dataBean = response.getData();
            if (dataBean != null) {
                // The list field is replaced even when the server returns an empty or null list.
                // canSave then refuses to submit, while the adapter keeps what it showed before.
                list = dataBean.getDetailList();
                if (list != null && list.size() > 0) {
                    // Copies each line's getSizep value into setSize before the lines reach the
                    // adapter.
                    for (ProductResultBean bean : list) {
                        bean.setSize(bean.getSizep());
                    }
                    if (adapter != null) {
                        adapter.notifyPurchaseChange(list);
                        setBottomInfo(list);
                    }
                }
            }
        }
    }

    private void setBottomInfo(List<ProductResultBean> list) {
        // The badge shows the number of lines, not units: three lines of five units each show 3.
        ivShoppingCar.setImageResource(R.mipmap.have_product);
        tvGoodsNum.setVisibility(View.VISIBLE);
        tvGoodsNum.setText(list.size() + "");
        // The array holds quantity and amount strings. The quantity is parsed as a double and
        // formatted with getEndPrice; the amount is shown as returned. Example: {"4", "88.00"}
        // shows "退货数量：" + getEndPrice(4.0) + " 总金额：88.00". A null or short array, or an empty
        // quantity, leaves the text unchanged, and an unparsable quantity shows zeros.
        String[] totalArray = UIUtils.getPurchasePutRepertoryBottomTotal(list);
        if (totalArray != null && totalArray.length >= 2) {
            try {
                String number = totalArray[0];
                if (!TextUtils.isEmpty(number)) {
                    double dNumber = Double.parseDouble(number);
                    tvShoppingCarTotal.setText("退货数量：" + UIUtils.getEndPrice(dNumber) + " 总金额：" + totalArray[1]);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvShoppingCarTotal.setText("退货数量:0  总金额:0");
            }
        }
    }

    private void initRecycler() {
        // The adapter starts with no list; initData or handlerResponse fills it later.
        adapter = new PurchaseReturnByBillsAdapter(this, null, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(layoutManager);
        int color = UIUtils.getColor(R.color.color_DDDDDD);
        // Rows are separated by a 0.5 dp divider in the color_DDDDDD color, drawn through
        // ExcludeEdgeRecycleViewDivider.
        int dp = ToolsUtils.dp2px(this, 0.5f);
        RecyclerView.ItemDecoration decoration = new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL, dp, color, 0);
        rvApplyProduct.addItemDecoration(decoration);
        rvApplyProduct.setAdapter(adapter);
        // Every quantity change in a row recomputes the footer from the adapter's current lines.
        // The position, item and snflag arguments are not needed for that.
        adapter.setOnProductCountChangeListener(new PurchaseReturnByBillsAdapter.OnProductCountChangeListener() {
            @Override
            public void countChange(int position, ProductResultBean itemBean, int snflag) {
                setBottomInfo(adapter.getList());
            }
        });
    }

    private void setBasicInfo() {
        if (bean != null) {
            // Header labels are filled only when a bill was passed in; otherwise they keep their
            // layout text.
            tvBillNumber.setText("单号：" + bean.getBillno());
            tvGrocersName.setText("客户名称：" + bean.getCustname());
            tvSaleName.setText("业务员：" + bean.getSalename());
            tvHandlerName.setText("操作员：" + bean.getCreatename());
            // The remark view is hidden when the bill has none. saveReturnBills reads this view's
            // text as the remark it submits.
            if (TextUtils.isEmpty(bean.getRemark())) {
                etRemark.setVisibility(View.GONE);
            } else {
                etRemark.setText(bean.getRemark());
            }
        }
    }

    private void initViews() {
        // Sets the fixed title and price label, hides the two header actions, and shows the
        // approval footer.
        titleTextView.setText("批发退货");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.VISIBLE);
        tvInprice.setText("批发价");
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // Missing extras leave bean or list null, which initData and canSave handle. The
            // unchecked cast assumes the list extra holds ProductResultBean items.
            bean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
            list = (List<ProductResultBean>) getIntent().getSerializableExtra(BILL_PRODUCT_LIST);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page-session tracking, paired with the MobclickAgent.onPause call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
