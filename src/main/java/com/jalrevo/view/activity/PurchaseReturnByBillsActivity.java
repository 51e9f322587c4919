/*
 * Shows one purchase-return bill with its product lines, and after the user confirms, submits the
 * return, approves it, optionally prints a ticket and then moves on to settlement. The bill and
 * its products arrive as intent extras; if no product list is passed, the products are fetched
 * from the detail endpoint. On confirmation, a chain of asynchronous steps runs in order:
 * saveReturnBills, checkBills, canPrint, then toPrintTicket or askPrint, canJumpSettlement and
 * toSettle, each starting the next only when it succeeds. The shared requesting flag and the
 * progress dialog span this chain. When the chain ends, it either opens YunMainActivity or the
 * settlement screen.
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
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.PurchaseSaleEvent;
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
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 采购退货按单据
 **/
public class PurchaseReturnByBillsActivity extends YunBaseActivity {
    /**
     * Tag string for this screen, public so other classes can refer to it.
     */
    public static final String TAG = "PurchaseReturnByBillsActivity";

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_grocers_name)
    TextView tvGrocersName;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.rv_apply_product)
    RecyclerView rvApplyProduct;
    @BindView(R.id.ll_root_check_bottom)
    LinearLayout llRootCheckBottom;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_shopping_car_total)
    TextView tvShoppingCarTotal;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    /**
     * Re-entry guard for the approve chain. It is set true just before saveReturnBills and cleared
     * on each save failure and once checkBills gets any response, so a second tap cannot start a
     * second submission meanwhile.
     */
    private boolean requesting = false;
    /**
     * Rebuilt from scratch on every getSerialList call; it holds the serial-number entries of all
     * adapter products from the last submission.
     */
    List<SerialNoBean> serialNoBeanList;
    /**
     * Intent extra key for the Serializable NotCheckBillsBean that initIntentData reads back.
     */
    public static final String BILL_BEAN = "bill_bean";
    /**
     * Intent extra key for the product list; it is written as an ArrayList and read back as
     * List<ProductResultBean>.
     */
    public static final String BILL_PRODUCT_LIST = "bill_product_list";

    /**
     * Source bill for the return. Its bill number, ids, supplier, buyer and amount are copied into
     * the save request, so it must be non-null before approval can proceed.
     */
    private NotCheckBillsBean bean;//点击的单据
    /**
     * Product lines of the bill, either taken from the intent or replaced by handlerResponse. They
     * are serialised as JSON into the save request and passed to every ticket printer.
     */
    private List<ProductResultBean> list;
    /**
     * Created with a null list in initRecycler and filled by notifyPurchaseChange. Its list feeds
     * getSerialList and the settlement screen.
     */
    private PurchaseReturnByBillsAdapter adapter;

    /**
     * Opens this screen for a bill. bottomList is cast to ArrayList so it can travel as a
     * Serializable extra, so callers must pass an ArrayList or null.
     */
    public static void startActivity(YunBaseActivity activity, NotCheckBillsBean bean, List<ProductResultBean> bottomList) {
        Intent intent = new Intent(activity, PurchaseReturnByBillsActivity.class);
        intent.putExtra(BILL_BEAN, bean);
        intent.putExtra(BILL_PRODUCT_LIST, (ArrayList) bottomList);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_return_by_bills);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        setBasicInfo();
        initRecycler();
        initData();
    }


    /**
     * Back closes the screen; the approve button starts the confirmation and submission chain.
     */
    @OnClick({R.id.backImageView, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_check:
                clickCheck();
                break;
        }
    }

    /**
     * Entry point of the approve chain. Two guards run before the confirmation dialog: taps within
     * 500 ms of the previous one are dropped by isFastClick, and nothing happens while requesting
     * is still true.
     */
    private void clickCheck() {
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        if (requesting) {
            return;
        }
        new DeleteDialog(this, "确认审核吗？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void object) {
                // Approval needs a bill and at least one product line. Otherwise only a failure
                // toast is shown and no request is sent.
                if (bean != null && list != null && list.size() > 0) {
                    showCustomDialog("审核中...");
                    // The store id is read from the "store_bisd" preference, with an empty
                    // default, and passed as the first argument of the save request.
                    String bsid = SharedPreferencesUtil.getString("store_bisd", "");
                    // Set before the request so that taps during the network call are ignored by
                    // clickCheck.
                    requesting = true;
                    saveReturnBills(bsid);
                } else {
                    ToastUtils.showMessage("审核失败");
                }
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void canStartSave(String bsid, CheckRepertoryBean bean) {
        if (bean != null) {
            List<CheckRepertoryBean.RetlistBean> retlist = bean.getRetlist();
            if (retlist != null && retlist.size() > 0) {
                if ("3".equals(bean.getHtOverStockPerSale())) {
                    dismissCustomDialog();
                    ToastUtils.showMessage("存在负库存商品，不能操作");
                    return;
                }
            }
        }
        requesting = true;
        saveReturnBills(bsid);
    }


    private String getCheckRepertoryJson() {
        List<CheckRepertoryBean.RetlistBean> list = ConversionBeanUtils.product2CheckRepertory(adapter.getList());
        return new Gson().toJson(list);
    }


    /**
     * First network step: creates the return document on the server from the bill fields, the
     * product list as JSON, the trimmed remark and the serial-number JSON. The call is bound to
     * DESTROY, so the result is dropped if the activity is destroyed first. On retcode 0 it
     * continues to checkBills; on any other outcome it clears requesting, hides the dialog and
     * stays on this screen.
     */
    private void saveReturnBills(String bsid) {
        // The literal "2" is a fixed argument, also used as the second argument of
        // checkPurchaseBills. bean.getBillamt() + "" turns the numeric amount into the string
        // field the API takes.
        RetrofitApi.getApi()
                .addPurchaseNotCheckBills(bsid, bean.getBillno(),
                        bean.getBillid(), bean.getSupid(), bean.getSupname(),
                        "2", bean.getBuyerid(), bean.getBuyername(),
                        bean.getBillamt() + "",
                        new Gson().toJson(list),
                        etRemark.getText().toString().trim(),getSerialList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // disposeResponseBody parses the raw body into NewAddNotCheckBillsRootBean
                        // and is given "审核失败" (approval failed) as its message. A null result is
                        // handled below without a toast here.
                        NewAddNotCheckBillsRootBean rootBean = ResponseBodyUtils.disposeResponseBody(responseBody, NewAddNotCheckBillsRootBean.class, "审核失败");
                        if (rootBean != null) {
                            if (rootBean.getRetcode() == 0) {
                                NewAddNotCheckBillsBean data = rootBean.getData();
                                // The server's newly created bill is converted to a
                                // NotCheckBillsBean. That bean, not the original one, is what gets
                                // printed and settled, while the original bill number is carried
                                // along as refbillno.
                                NotCheckBillsBean billsBean = ConversionBeanUtils.getNotCheckBillsBean(data);
                                // Uses the new bill's id for the check request. The id is turned
                                // into a string by concatenation.
                                checkBills(data.getBillid() + "", billsBean, PurchaseReturnByBillsActivity.this.bean.getBillno());
                            } else {
                                ToastUtils.showMessage(rootBean.getRetmsg());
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
                        requesting = false;
                        LogUtils.d("新增退货单失败" + e.toString());
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核失败");
                    }
                });
    }



    /**
     * Flattens the serial-number items of every adapter product into one list and returns it as
     * JSON. For example, products with 2 and 0 serials give a two-element JSON array. It returns
     * null both when the adapter list is empty and when no product has serials, so the request
     * then carries a null serial field.
     */
    private String getSerialList(){
        List<ProductResultBean> searchProductBeans = adapter.getList();
        serialNoBeanList = new ArrayList<>();
        if (searchProductBeans != null && searchProductBeans.size() > 0) {
            for (ProductResultBean productResultBean : searchProductBeans) {
                // Each product's getSnitems() is read directly, so every product must carry a
                // non-null serial list for this loop.
                if(productResultBean.getSnitems().size()>0){
                    for(SerialNoBean serialNoBean : productResultBean.getSnitems()){
                        serialNoBeanList.add(serialNoBean);
                    }
                }
            }
            if (serialNoBeanList.size()>0){
                return new Gson().toJson(serialNoBeanList);
            }else {
                return null;
            }
        }else{
            return null;
        }
    }



    /**
     * Second network step: approves the bill just created, with the fixed arguments "2" and "1".
     * Before the request, billsBean's signtime is stamped with the current device time so
     * printouts and settlement show it. Only retcode 0 leads on to canPrint. Every other outcome
     * posts a PurchaseSaleEvent, hides the dialog and stays on this screen.
     */
    private void checkBills(String billid, NotCheckBillsBean billsBean, String refbillno) {
        billsBean.setSigntime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
        RetrofitApi.getApi()
                .checkPurchaseBills(billid, "2", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(PurchaseReturnByBillsActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        CheckRootBean rootBean = ResponseBodyUtils.disposeResponseBody(responseBody, CheckRootBean.class, "审核失败");
                        // Cleared as soon as any response arrives, before the result is examined.
                        // The later print and settlement steps therefore run with requesting
                        // already false.
                        requesting = false;
                        if (rootBean != null) {
                            if (rootBean.getRetcode() == 0) {
                                canPrint(billsBean, refbillno);
                            } else {
                                // Posted even when approval fails, because the return document
                                // already exists on the server after saveReturnBills.
                                EventBus.getDefault().post(new PurchaseSaleEvent());
                                ToastUtils.showMessage(rootBean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            EventBus.getDefault().post(new PurchaseSaleEvent());
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        EventBus.getDefault().post(new PurchaseSaleEvent());
                        requesting = false;
                        LogUtils.d("审核时失败啦--->>>" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }


    /**
     * Decides whether to print after approval. If the user cannot see purchase prices, printing is
     * skipped and the screen goes straight to YunMainActivity without the permission or settlement
     * steps. Otherwise the print-prompt preference picks the route: "自动打印" (auto print) prints at
     * once, "询问提示" (ask) shows a dialog, and an empty or any other value goes straight to
     * canJumpSettlement.
     */
    private void canPrint(NotCheckBillsBean billsBean, String refbillno) {
        boolean booleanValue = ToolsUtils.canSeeInPrice();
        if(!booleanValue){
            dismissCustomDialog();
            ToastUtils.showMessage("审核成功");
            EventBus.getDefault().post(new PurchaseSaleEvent());
            YunMainActivity.startActivity(PurchaseReturnByBillsActivity.this);
            return;
        }

        String bluetoothAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        // The printer type defaults to "蓝牙打印" (Bluetooth) when it is unset. The value is compared
        // by exact string here and in toPrintTicket.
        String priterType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String key;
        // Bluetooth, interface ("接口打印") and network ("网口打印") printers read the
        // PrintSettingsTipsWay_purchase key; every other printer type reads the _remote variant.
        if (priterType.equals("蓝牙打印") || priterType.equals("接口打印")) {
            key = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
        } else if (priterType.equals("网口打印")) {
            key = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
        } else {
            key = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase_remote", "");
        }

        // This print-way code is passed on to both toPrintTicket and askPrint, and the branches in
        // toPrintTicket are chosen from it.
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (TextUtils.isEmpty(key)) {
            canJumpSettlement(billsBean, refbillno);
        } else {
            if ("自动打印".equals(key)) {
                toPrintTicket(bluetoothAddr, printTicketWay, billsBean, refbillno);
            } else if ("询问提示".equals(key)) {
                askPrint(printTicketWay, bluetoothAddr, billsBean, refbillno);
            } else {
                canJumpSettlement(billsBean, refbillno);
            }
        }
    }


    /**
     * Builds and sends the return ticket according to printer type and print-way code. Every
     * branch, including the ones that print nothing, ends with exactly one canJumpSettlement call,
     * so settlement always follows. The copy count comes from PrintPageCount_purchase for
     * Bluetooth and from PrintPageCount_purchase_remote for the other types, with a default of
     * "1". For example, a stored "2" gives two copies.
     */
    private void toPrintTicket(String bluetoothAddr, int printTicketWay, NotCheckBillsBean billsBean, String refbillno) {
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String priterType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (priterType.equals("蓝牙打印") || priterType.equals("网口打印")) {
            // Code 2 means no printer is set for this route. The user is told to set one, and the
            // chain moves on without printing.
            if (printTicketWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                canJumpSettlement(billsBean, refbillno);
                return;
            }
            // Codes 1, 6 and 7 need a Bluetooth address or an IP address. Only code 7 sets the
            // last flag of getPurchasePrint58 and getPurchasePrint80 to true; codes 1 and 6 pass
            // false.
            if (printTicketWay == 1 ||
                    printTicketWay == 6 ||
                    printTicketWay == 7) {
                if (TextUtils.isEmpty(bluetoothAddr) && TextUtils.isEmpty(ipAddress)) {
                    canJumpSettlement(billsBean, refbillno);
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int count;
                    if(priterType.equals("蓝牙打印")) {
                        String key = "PrintPageCount_purchase";
                        count = Integer.parseInt((String) SharedPreferencesUtils.get(key, "1"));
                    }else{
                        String key = "PrintPageCount_purchase_remote";
                        count = Integer.parseInt((String) SharedPreferencesUtils.get(key, "1"));
                    }
                    List<byte[]> bytes = new ArrayList<>();
                    // print_paper_type "1", which is also the default, picks the 58 mm layout. Any
                    // other value picks the 80 mm layout.
                    String paperType=(String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if(paperType.equals("1")){
                        bytes=PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(),
                                billsBean.getBillno(), billsBean.getBillamt() + "",
                                billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) list,false,(printTicketWay==7?true : false));
                    }else{
                        bytes=PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(),
                                billsBean.getBillno(), billsBean.getBillamt() + "",
                                billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) list,false,(printTicketWay==7?true : false));
                    }
                    // The ticket bytes and copy count are handed to EventBus as a PrintBillEvent
                    // rather than sent to the device here.
                    EventBus.getDefault().post(new PrintBillEvent(bytes,count));
                    canJumpSettlement(billsBean, refbillno);
                }
            } else if (printTicketWay == 4) {
                if (TextUtils.isEmpty(bluetoothAddr) && TextUtils.isEmpty(ipAddress)) {
                    canJumpSettlement(billsBean, refbillno);
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int count;
                    if(priterType.equals("蓝牙打印")) {
                        String key = "PrintPageCount_purchase";
                        count = Integer.parseInt((String) SharedPreferencesUtils.get(key, "1"));
                    }else{
                        String key = "PrintPageCount_purchase_remote";
                        count = Integer.parseInt((String) SharedPreferencesUtils.get(key, "1"));
                    }
                    List<byte[]> bytes = new ArrayList<>();
                    String paperType=(String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if(paperType.equals("1")){
                        bytes=PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(),
                                billsBean.getBillno(), billsBean.getBillamt() + "",
                                billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) list,false,false);
                    }else{
                        bytes=PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(),
                                billsBean.getBillno(), billsBean.getBillamt() + "",
                                billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) list,false,false);
                    }
                    EventBus.getDefault().post(new XyprintEvent<>(bytes,count));
                    canJumpSettlement(billsBean, refbillno);
                }
            } else if (printTicketWay == 10) {
                int count;
                if(priterType.equals("蓝牙打印")) {
                    String key = "PrintPageCount_purchase";
                    count = Integer.parseInt((String) SharedPreferencesUtils.get(key, "1"));
                }else{
                    String key = "PrintPageCount_purchase_remote";
                    count = Integer.parseInt((String) SharedPreferencesUtils.get(key, "1"));
                }
                List<byte[]> bytes = new ArrayList<>();
                String paperType=(String) SharedPreferencesUtils.get("print_paper_type", "1");
                if(paperType.equals("1")){
                    bytes=PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(),
                            billsBean.getBillno(), billsBean.getBillamt() + "",
                            billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) list,false,false);
                }else{
                    bytes=PrintDataService.getPurchasePrint80(etRemark.getText().toString().trim(),
                            billsBean.getBillno(), billsBean.getBillamt() + "",
                            billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) list,false,false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(bytes,count));
                canJumpSettlement(billsBean, refbillno);
            } else if (printTicketWay == 3) {
                if (TextUtils.isEmpty(bluetoothAddr) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    canJumpSettlement(billsBean, refbillno);
                } else {
                    int count;
                    if(priterType.equals("蓝牙打印")) {
                        String key = "PrintPageCount_purchase";
                        count = Integer.parseInt((String) SharedPreferencesUtils.get(key, "1"));
                    }else{
                        String key = "PrintPageCount_purchase_remote";
                        count = Integer.parseInt((String) SharedPreferencesUtils.get(key, "1"));
                    }
                    EventBus.getDefault().post(new GprintEvent<>(list, billsBean.getBillamt()+"", billsBean, false,
                            count, 3,null,etRemark.getText().toString().trim(),null,
                            false,null, "", "", "", billsBean.getCreatetime()));

                    canJumpSettlement(billsBean, refbillno);
                }
            } else {
                // Any other code prints synchronously through PrintSmallTicketUtils, once per
                // copy. This branch also passes the store name.
                int count;
                if(priterType.equals("蓝牙打印")) {
                    String key = "PrintPageCount_purchase";
                    count = Integer.parseInt((String) SharedPreferencesUtils.get(key, "1"));
                }else{
                    String key = "PrintPageCount_purchase_remote";
                    count = Integer.parseInt((String) SharedPreferencesUtils.get(key, "1"));
                }
                for (int i = 0; i < count; i++) {
                    PrintSmallTicketUtils.printPurchaseTicket(etRemark.getText().toString().trim(),
                            billsBean.getBillno(), billsBean.getBillamt() + "",
                            billsBean.getSupname(), billsBean.getBuyername(), (ArrayList<ProductResultBean>) list, false,billsBean.getStorename());
                }
                canJumpSettlement(billsBean, refbillno);
            }
        } else if (priterType.equals("接口打印")) {
            if (printTicketWay == 8) {
                int count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < count; i++) {
                    ZQPrintDev.printPurchaseTicket(etRemark.getText().toString().trim(),
                            billsBean.getBillno(), billsBean.getBillamt() + "",
                            billsBean.getSupname(), billsBean.getBuyername(), (ArrayList<ProductResultBean>) list, false);
                }
                canJumpSettlement(billsBean, refbillno);

            } else if (printTicketWay == 11) {
                int count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < count; i++) {
                    List<byte[]> bytesList = PrintDataService.getPurchasePrint58(etRemark.getText().toString().trim(),
                            billsBean.getBillno(), billsBean.getBillamt() + "",
                            billsBean.getBuyername(), billsBean.getSupname(), (ArrayList<ProductResultBean>) list, false,false);
                    OBMConnect.printSpecFormatText(bytesList);

                }
                canJumpSettlement(billsBean, refbillno);
            } else {
                canJumpSettlement(billsBean, refbillno);
            }
        } else {
            // 其他打印方式走云打印
            YingMeiYunHttp.appPrintPurchase("3", billsBean.getBillid(), this);
            // For the cloud route, the request is sent with the type "3" and the bill id, and
            // settlement starts at once without waiting for the print result.
            canJumpSettlement(billsBean, refbillno);
        }
    }


    /**
     * Asks whether to print the return ticket. Confirming runs toPrintTicket with the same
     * arguments, and declining skips printing, so either choice reaches canJumpSettlement.
     */
    private void askPrint(int printTicketWay, String address, NotCheckBillsBean billsBean, String refbillno) {
        new DeleteDialog(PurchaseReturnByBillsActivity.this, "是否打印退货单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void object) {
                toPrintTicket(address, printTicketWay, billsBean, refbillno);
            }

            @Override
            public void cancel() {
                canJumpSettlement(billsBean, refbillno);
            }
        }).show();
    }


    /**
     * Checks the permission code "030509" before settlement. A callback result of "0" proceeds to
     * toSettle. A result of "1" shows a no-permission toast and closes with a message saying
     * approval succeeded but settlement is not allowed. Any other result closes with a message
     * saying approval succeeded but the permission lookup failed. A cancel closes with the plain
     * success message.
     */
    private void canJumpSettlement(NotCheckBillsBean billsBean, String refbillno) {
        AuthPermissionsUtils.getAuthPermission(this, "030509", new SureCancelCallBack<String>() {
            @Override
            public void sure(String object) {
                if ("0".equals(object)) {
                    toSettle(billsBean, refbillno);
                } else if ("1".equals(object)) {
                    ToastUtils.showMessage(PurchaseReturnByBillsActivity.this, "无此权限");
                    closeCurrActivity("审核成功,无结算权限");
                } else {
                    closeCurrActivity("审核成功,获取权限失败");
                }
            }

            @Override
            public void cancel() {
                closeCurrActivity("审核成功");
            }
        });
    }

    /**
     * Last network step: looks up the settlement info for the supplier, the new bill id and its
     * type. With no data or a zero prepaid amount it goes back to YunMainActivity. Otherwise it
     * hands the adapter's product list to PurchaseCheckSettlementActivity through a static setter,
     * opens that screen with the bill, refbillno and settlement data, and finishes this one. A
     * lookup failure still reports approval success, because the bill is already approved by then.
     */
    private void toSettle(NotCheckBillsBean billsBean, String refbillno) {
        /*非总部门店且 shoppaytype 为 1 时不进入结算*/
        String shopPayType = (String) SharedPreferencesUtils.get("shoppaytype", "");
        // The early exit needs both conditions: a branch store whose shoppaytype preference is
        // exactly "1". Head stores always query settlement.
        if (!ToolsUtils.isHeadStore() && "1".equals(shopPayType)) {
            closeCurrActivity("审核成功");
            return;
        }

        RetrofitApi.getApi()
                .getPurchaseCheckSettlementBillsInfo(billsBean.getSupid(), billsBean.getBillid(), billsBean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(PurchaseReturnByBillsActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SettlementBillsRootBean>() {
                    @Override
                    public void onSuccess(SettlementBillsRootBean rootBean) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("审核成功");
                        if (rootBean != null) {
                            SettlementBillsBean settlementBillsBean = rootBean.getData();
                            if (settlementBillsBean == null || 0 == settlementBillsBean.getPrepayamt()) {
                                EventBus.getDefault().post(new PurchaseSaleEvent());
                                YunMainActivity.startActivity(PurchaseReturnByBillsActivity.this);
                            }else{
                                // The product list must be set before startActivity, because the
                                // settlement screen receives it through this static setter and not
                                // through the intent.
                                PurchaseCheckSettlementActivity.setProductResultBeanList(adapter.getList());
                                PurchaseCheckSettlementActivity.startActivity(PurchaseReturnByBillsActivity.this, billsBean, refbillno, settlementBillsBean,false);
                                finish();
                            }
                        } else {
                            EventBus.getDefault().post(new PurchaseSaleEvent());
                            YunMainActivity.startActivity(PurchaseReturnByBillsActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeCurrActivity("审核成功");
                        LogUtils.d("PurchaseReturnByBillsActivity获取账单信息失败--->>>" + e.toString());
                    }
                });
    }

    /**
     * Shared end of the chain: shows msg, hides the progress dialog, posts a PurchaseSaleEvent and
     * opens YunMainActivity. It does not call finish().
     */
    private void closeCurrActivity(String msg) {
        ToastUtils.showMessage(msg);
        dismissCustomDialog();
        EventBus.getDefault().post(new PurchaseSaleEvent());
        YunMainActivity.startActivity(PurchaseReturnByBillsActivity.this);
    }


    /**
     * A non-empty list passed in the intent is shown directly and no request is made. Otherwise
     * the products are fetched, but only when a bill was passed.
     */
    private void initData() {
        if (list != null && list.size() > 0) {
            setBottomInfo(list);//底部信息
            adapter.notifyPurchaseChange(list);
            return;
        }
        if (bean != null) {
            getProductList();
        }
    }


    /**
     * Loads the bill's product lines using its billid, its sid as a string and the COLOR_SIZE
     * preference, which defaults to "0". The call is bound to DESTROY like the other requests.
     */
    private void getProductList() {
        RetrofitApi.getApi()
                .getPurchaseBillsDetailProductList(bean.getBillid(), bean.getSid() + "", SharedPreferencesUtil.getString("COLOR_SIZE", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(PurchaseReturnByBillsActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ProductRootBean>() {
                    @Override
                    public void onSuccess(ProductRootBean rootBean) {
                        dismissCustomDialog();
                        handlerResponse(rootBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取单据详情失败");
                        LogUtils.d("获取单据详情失败--->>>" + e.toString());
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Stores the fetched detail list in list even when it is null or empty, so clickCheck then
     * refuses approval. For a non-empty list, each product's size is copied from sizep before the
     * adapter and totals are refreshed.
     */
    private void handlerResponse(ProductRootBean rootBean) {
        if (rootBean != null) {
            ProductRootBean.DataBean dataBean = rootBean.getData();
            if (dataBean != null) {
                List<ProductResultBean> resultBeans = dataBean.getDetailList();
                this.list = resultBeans;
                if (resultBeans != null && resultBeans.size() > 0) {
                    for(ProductResultBean bean:resultBeans){
                        bean.setSize(bean.getSizep());
                    }
                    // The adapter is normally already built, because initRecycler runs before
                    // initData in onCreate.
                    if (adapter != null) {
                        adapter.notifyPurchaseChange(resultBeans);
                        setBottomInfo(resultBeans);//底部信息
                    }
                }
            }
        }
    }


    /**
     * Fills the bottom bar: the line count, then the quantity and amount taken from a two-element
     * result. For example, ["3", "45.00"] shows the quantity formatted by getEndPrice(3.0) and an
     * amount of 45.00. The amount becomes *** when prices are hidden. An unparseable quantity
     * falls into the catch block and shows 0. A null or shorter result leaves the total text
     * unchanged.
     */
    private void setBottomInfo(List<ProductResultBean> datas) {
        ivShoppingCar.setImageResource(R.mipmap.have_product);
        tvGoodsNum.setVisibility(View.VISIBLE);
        tvGoodsNum.setText(datas.size() + "");
        String[] datasBottomTotalTwo = UIUtils.getPurchasePutRepertoryBottomTotal(datas);
        if (null != datasBottomTotalTwo && datasBottomTotalTwo.length >= 2) {

            try {
                /*设置是否能看到金额*/
                boolean booleanValue = ToolsUtils.canSeeInPrice();
                if (booleanValue) {
                    String purchaseInputCount = datasBottomTotalTwo[0];
                    if (!TextUtils.isEmpty(purchaseInputCount)) {
                        double purchaseInputCountDouble = Double.parseDouble(purchaseInputCount);
                        tvShoppingCarTotal.setText("退货数量：" + UIUtils.getEndPrice(purchaseInputCountDouble) + " 总金额：" + datasBottomTotalTwo[1]);
                    }
                } else {
                    String purchaseInputCount = datasBottomTotalTwo[0];
                    if (!TextUtils.isEmpty(purchaseInputCount)) {
                        double purchaseInputCountDouble = Double.parseDouble(purchaseInputCount);
                        tvShoppingCarTotal.setText("退货数量：" + UIUtils.getEndPrice(purchaseInputCountDouble) + " 总金额：" + "***");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                /*设置是否能看到金额*/
                boolean booleanValue = ToolsUtils.canSeeInPrice();
                if (booleanValue) {
                    tvShoppingCarTotal.setText("退货数量：" + 0 + " 总金额：" + 0);
                } else {
                    tvShoppingCarTotal.setText("退货数量：" + 0 + " 总金额：" + "***");
                }
            }
        }
    }

    private void initRecycler() {
        // The adapter starts with a null list and is filled later through notifyPurchaseChange.
        // The third argument is passed as 1.
        adapter = new PurchaseReturnByBillsAdapter(this, null, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(layoutManager);
        // Adds a 0.5 dp #DDDDDD divider between rows; the decoration's name says it skips the
        // edges.
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, 1, ToolsUtils.dp2px(this, 0.5f),
                UIUtils.getColor(R.color.color_DDDDDD), 0));
        rvApplyProduct.setAdapter(adapter);
    }

    /**
     * Shows the bill number, supplier, buyer and creator. The remark view is hidden when the bill
     * has no remark, and in that case its empty text is what saveReturnBills and the printers
     * send.
     */
    private void setBasicInfo() {
        if (bean != null) {
            tvBillNumber.setText("单号：" + bean.getBillno());
            tvGrocersName.setText("货商名称：" + bean.getSupname());
            tvSaleName.setText("业务员：" + ToolsUtils.setTextViewContent(bean.getBuyername()));
            tvHandlerName.setText("操作员：" + bean.getCreatename());
            if(TextUtils.isEmpty(bean.getRemark())){
                etRemark.setVisibility(View.GONE);
            }else {
                etRemark.setText(bean.getRemark());
            }
        }
    }

    /**
     * Sets the title to purchase return, hides both header action texts and shows the bottom
     * approve bar.
     */
    private void initViews() {
        titleTextView.setText("采购退货");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        llRootCheckBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Reads both extras. Either one may be null, and initData and clickCheck handle a missing bill
     * or list.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            bean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
            list = (List<ProductResultBean>) getIntent().getSerializableExtra(BILL_PRODUCT_LIST);
        }
    }

    /**
     * Umeng session tracking is paired across onResume and onPause.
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
