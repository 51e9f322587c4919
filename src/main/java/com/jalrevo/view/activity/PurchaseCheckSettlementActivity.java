/*
 * Runs the settlement screen for an audited purchase bill, or for a return bill when a reference
 * bill number is passed. The caller stores the product list statically and then launches the
 * screen with the bill, the settlement totals and a detail flag. onCreate reads those extras,
 * labels the views and fills in the amounts. Tapping settle checks the free, paid and advance
 * amounts against the amount still owed and posts them to the server, negated for returns. On
 * success a summary popup appears; closing it runs the print path chosen in preferences, which
 * always ends by posting FinishOrderEvent and finishing the activity.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.event.FinishOrderEvent;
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
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SettlePayBean;
import com.jalrevo.module.SettlementBillsBean;
import com.jalrevo.module.StoreRootBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.pop.PurchasePayFinishPop;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 采购、退货结算
 */
public class PurchaseCheckSettlementActivity extends YunBaseActivity {
    public static final String TAG = "PurchaseCheckSettlementActivity";
    public static final String BILL_BEAN = "bill_bean";
    public static final String REF_BILL_NO = "ref_bill_no";
    public static final String LIST = "list";
    public static final String SETTLEMENT_BILL_BEAN = "settlement_bill_bean";
    public static final String IS_DETAIL = "is_detail";
    /**
     * Static product lines for the bill being settled, set through setProductResultBeanList before
     * the screen is launched. The print builders and getCount read this field, so it must still
     * hold this bill's lines when printing runs.
     */
    private static List<ProductResultBean> list;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_grocers_name)
    TextView tvGrocersName;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.tv_create_bill_time)
    TextView tvCreateBillTime;
    @BindView(R.id.tv_check_bill_time)
    TextView tvCheckBillTime;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tv_current_bill_amt)
    TextView tvCurrentBillAmt;
    @BindView(R.id.tv_wait_amt)
    TextView tvWaitAmt;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_hasPay)
    TextView tvHasPay;
    @BindView(R.id.tv_has_pay_money)
    TextView tvHasPayMoney;
    @BindView(R.id.ll_advance)
    LinearLayout llAdvance;
    @BindView(R.id.view_advance)
    View viewAdvance;
    @BindView(R.id.ll_wait_price)
    LinearLayout llWaitPrice;
    @BindView(R.id.ll_pay_advance)
    LinearLayout llPayAdvance;
    @BindView(R.id.tv_advance_money)
    TextView tvAdvanceMoney;
    @BindView(R.id.et_wait_balance_price)
    EditText etWaitBalancePrice;
    @BindView(R.id.ll_root_wait)
    LinearLayout llRootWait;
    @BindView(R.id.et_free_pay)
    EditText etFreePay;
    @BindView(R.id.et_pay)
    EditText etPay;
    @BindView(R.id.ll_root_pay_way)
    LinearLayout llRootPayWay;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.iv_pay_way)
    ImageView ivPayWay;
    @BindView(R.id.ll_root_bank)
    LinearLayout llRootBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_old_bill_number)
    TextView tvOldBillNumber;
    @BindView(R.id.tv_current_debt)
    TextView tvCurrentDebt;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.bt_settlement)
    Button btSettlement;
    @BindView(R.id.tv_debt_flag)
    TextView tvDebtFlag;

    /**
     * Bill being settled, taken from the intent; clickSettlement refuses to post when it is null,
     * and the print path reads its number, amount and names.
     */
    private NotCheckBillsBean bean;
    private String refBillNo;
    private List<PayWayBean> payWayList;
    /**
     * Payment method id sent with the settlement; stays "01" unless the user picks an entry in
     * showPayWayMethod.
     */
    private String payWay = "01";
    /**
     * freeMoney, payMoney and advanceMoney are re-parsed from the inputs on each settle tap, and
     * showPop and getPrintTicketBean read them after the server replies.
     */
    private double freeMoney = 0;
    private double billAmt;
    private double payMoney = 0;
    private boolean isPay = true;
    private SettlementBillsBean data;
    /**
     * Amount still owed, kept non-negative by Math.abs in initData so the same upper-bound checks
     * serve purchases and returns.
     */
    private double waitPayMoney;
    private boolean isDetail = false;
    /**
     * Account list cached after the first successful fetch, so later taps open the picker without
     * a new request.
     */
    private List<StoreRootBean.DataBean.SidBean> pluginsList;
    /**
     * Account id sent with the settlement; stays "01" unless an account is picked in
     * showPluginsPop.
     */
    private String bankId = "01";
    /**
     * When false, clickSettlement forces advanceMoney to 0 whatever the advance field holds, and
     * the printed ticket leaves the advance amount blank.
     */
    private boolean useAdvance = false;
    private double advanceMoney = 0;
    /**
     * Advance balance available to spend, from the settlement data; an entered advance amount may
     * not exceed it.
     */
    private double advanceHasMoney = 0;
    private PurchasePayFinishPop pop;
    /**
     * Preference read in initIntentData that, for return bills only, chooses which input initData
     * pre-fills: "0" none, "1" the payment field, "2" the advance field.
     */
    private String cgdefretadvanceflag = "0";

    /**
     * Puts the bill, reference number, settlement data and detail flag into the intent under the
     * keys that initIntentData reads back.
     */
    public static void startActivity(YunBaseActivity activity, NotCheckBillsBean bean, String refBillNo, SettlementBillsBean data, boolean isDetail) {
        Intent intent = new Intent(activity, PurchaseCheckSettlementActivity.class);
        intent.putExtra(BILL_BEAN, bean);
        intent.putExtra(REF_BILL_NO, refBillNo);
        intent.putExtra(SETTLEMENT_BILL_BEAN, data);
        intent.putExtra(IS_DETAIL, isDetail);
        activity.startActivity(intent);
    }

    /**
     * Must be called before startActivity, because the screen does not receive the product lines
     * through the intent.
     */
    public static void setProductResultBeanList(List<ProductResultBean> list1) {
        list = list1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_settlement_purchase);
        ButterKnife.bind(this);
        // The soft keyboard starts hidden, and the window pans rather than resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The order matters: initViews needs refBillNo and bean from the intent, and initData
        // needs data and the advance flag and writes into the views.
        initIntentData();
        initViews();
        initData();
    }

    @OnClick({R.id.backImageView, R.id.ll_root_pay_way, R.id.ll_root_bank, R.id.bt_settlement, R.id.ll_pay_advance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The header back button tells listeners through both events, then closes only this
            // screen; the hardware back key instead goes through onKeyDown.
            case R.id.backImageView://点击返回按钮
                EventBus.getDefault().post(new PurchaseSaleEvent());
                EventBus.getDefault().post(new FinishOrderEvent());
                finish();
                break;
            case R.id.ll_root_pay_way://付款方式
                clickPayWay();
                break;
            case R.id.ll_root_bank://账户
                getBankList();
                break;
            case R.id.bt_settlement://结算
                clickSettlement();
                break;
            case R.id.ll_pay_advance://是否使用预支付
                clickAdvancePay();
                break;
        }
    }

    // 点击使用预付款
    private void clickAdvancePay() {
        // Presents a two-option picker; the chosen text decides whether the advance input row is
        // shown and whether the advance amount counts at all.
        List<String> payWayList = new ArrayList<String>();
        payWayList.add("使用");
        payWayList.add("不使用");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the local list, so index 0 turns the advance on and index 1
                // turns it off.
                if ("使用".equals(payWayList.get(options1))) {
                    useAdvance = true;
                    tvDebtFlag.setText("是");
                    llWaitPrice.setVisibility(View.VISIBLE);
                } else {
                    useAdvance = false;
                    tvDebtFlag.setText("否");
                    llWaitPrice.setVisibility(View.GONE);
                }
            }
        }).setTitleText("使用预付款").build();
        pickerView.setPicker(payWayList);
        pickerView.show();
    }

    // 点击结算按钮
    private void clickSettlement() {
        // Taps within two seconds of the last one are dropped, which keeps one bill from being
        // posted twice.
        if (ToolsUtils.isFastClick(2000)) return;
        if (bean == null) {
            ToastUtils.showMessage("结算失败");
            return;
        }
        // Inputs are free amount, payment amount and advance amount, in that order; an empty field
        // counts as 0.
        String trim = etFreePay.getText().toString().trim();
        String trim1 = etPay.getText().toString().trim();
        String trim2 = etWaitBalancePrice.getText().toString().trim();
        // A non-numeric entry makes Double.parseDouble throw, and the catch block below turns that
        // into an invalid-price toast before any request is sent.
        try {
            if (!TextUtils.isEmpty(trim)) {
                freeMoney = Double.parseDouble(trim);
            } else {
                freeMoney = 0;
            }
            if (!TextUtils.isEmpty(trim1)) {
                payMoney = Double.parseDouble(trim1);
            } else {
                payMoney = 0;
            }
            // The advance field is read only when the advance is switched on, so text left in a
            // hidden field is ignored.
            if (useAdvance && !TextUtils.isEmpty(trim2)) {
                advanceMoney = Double.parseDouble(trim2);
            } else {
                advanceMoney = 0;
            }

            // Every amount is checked separately and then as a sum against waitPayMoney. Example:
            // with 100 owed, free 10 and pay 95 each pass alone, but 10 + 95 = 105 is rejected.
            if (freeMoney > waitPayMoney) {
                ToastUtils.showMessage("免付金额不能大于待付金额");
                return;
            }
            if (payMoney > waitPayMoney) {
                ToastUtils.showMessage("付款金额不能大于待付金额");
                return;
            }
            // With the advance on, the advance is limited by both the available balance and the
            // amount owed, and all three amounts together by the amount owed.
            if (useAdvance) {
                if (advanceMoney > advanceHasMoney) {
                    ToastUtils.showMessage("预支付金额不能大于预支付余额");
                    return;
                }
                if (advanceMoney > waitPayMoney) {
                    ToastUtils.showMessage("预支付金额不能大于待付金额");
                    return;
                }
                if (advanceMoney + freeMoney + payMoney > waitPayMoney) {
                    ToastUtils.showMessage("结算金额不能大于待付金额");
                    return;
                }
                // An all-zero entry is an error on the detail screen; otherwise it simply leaves
                // the screen without posting anything.
                if (advanceMoney == 0 && freeMoney == 0 && payMoney == 0) {
                    if (isDetail) {
                        ToastUtils.showMessage("结算金额不能为0");
                    } else {//退出
                        EventBus.getDefault().post(new WholeSaleEvent());
                        finishAct();
                    }
                    return;
                }
            } else {
                if (freeMoney + payMoney > waitPayMoney) {
                    ToastUtils.showMessage("免付金额加付款金额不能大于待付金额");
                    return;
                }
                if (freeMoney == 0 && payMoney == 0) {
                    if (isDetail) {
                        ToastUtils.showMessage("结算金额不能为0");
                    } else {
                        EventBus.getDefault().post(new PurchaseSaleEvent());
                        finishAct();
                    }
                    return;
                }
            }
            // The progress dialog opened here is closed on every branch of the settlement
            // callback.
            showCustomDialog("结算中...");
            // An empty reference number marks a purchase, so amounts go out positive. A return
            // sends them negated: entering 30 paid sends -30.
            if (TextUtils.isEmpty(refBillNo)) {
                settlement(payMoney, freeMoney, advanceMoney);
            } else {
                settlement(-payMoney, -freeMoney, -advanceMoney);
            }
        } catch (Exception e) {
            ToastUtils.showMessage("请输入符合规范的价格");
            e.printStackTrace();
        }
    }

    //结算
    private void settlement(double paidAmt, double freeAmt, double advance) {
        // Posts the bill id, the three signed amounts, payment method, the operator id and name
        // from preferences, the remark and the account id. bindUntilEvent disposes the call if the
        // activity is destroyed first.
        RetrofitApi.getApi().purchaseSettlement(bean.getBillid(),
                paidAmt, freeAmt, advance, payWay,
                SharedPreferencesUtil.getString("USER_ID", "")
                , SharedPreferencesUtil.getString("USER_NAME", ""),
                etRemark.getText().toString().trim(), bankId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // disposeResponseBody parses the body into SettlePayBean and can return
                        // null, in which case only the dialog is closed and no popup is shown.
                        SettlePayBean bean = ResponseBodyUtils.disposeResponseBody(response, SettlePayBean.class, "结算失败");
                        if (bean != null) {
                            // Only retcode 0 counts as success and leads to the summary popup; any
                            // other code shows the server's retmsg.
                            if (bean.getRetcode() == 0) {
                                ToastUtils.showMessage("结算成功");
                                dismissCustomDialog();
                                showPop();
                            } else {
                                dismissCustomDialog();
                                ToastUtils.showMessage(bean.getRetmsg());
                            }
                        } else {
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("结算失败");
                        LogUtils.d(TAG + "结算失败--->>>" + e.toString());
                    }
                });
    }

    /**
     * The popup is anchored to the payment-method row, and its listener starts the print flow once
     * the user closes it.
     */
    private void showPop() {
        pop = new PurchasePayFinishPop(this);
        pop.show(llRootPayWay);
        // Remaining amount = waitPayMoney − free − paid − advance, passed through
        // UIUtils.getEndPrice2 and parsed back to double. The amount shown as paid is payMoney +
        // advanceMoney from CalcUtils.add2.
        pop.setBean(billAmt, Double.parseDouble(UIUtils.getEndPrice2(waitPayMoney - freeMoney - payMoney - advanceMoney)),
                CalcUtils.add2(payMoney, advanceMoney), freeMoney);
        pop.setOnFinishListener(() -> {
            EventBus.getDefault().post(new PurchaseSaleEvent());
            try {
                // Any exception thrown along the print path, such as a non-numeric page-count
                // preference, is caught here and its stack trace printed.
                canPrint();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // 是否可以打印
    private void canPrint() {
        // The saved printer address and printer type decide which preference key holds the print
        // prompt mode.
        String bluetoothEquipmentAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String typeName = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String printSetting;
        // Bluetooth, interface and network printing all read the same purchase prompt key; any
        // other printer type reads the remote key.
        if (typeName.equals("蓝牙打印") || typeName.equals("接口打印")) {
            printSetting = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
        } else if (typeName.equals("网口打印")) {
            printSetting = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase", "");
        } else {
            printSetting = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_purchase_remote", "");
        }
        // realPrintWay is the device-level print route from PrintSmallTicketUtils, and
        // toPrintTicket branches on it.
        int realPrintWay = PrintSmallTicketUtils.getPrintTicketWay();
        // "自动打印" prints right away and "询问提示" asks first; any other value, or no value, closes the
        // screen without printing.
        if (!TextUtils.isEmpty(printSetting)) {
            if ("自动打印".equals(printSetting)) {//自动打印
                toPrintTicket(bluetoothEquipmentAddr, realPrintWay);
            } else if ("询问提示".equals(printSetting)) {//询问提示打印
                askPrint(realPrintWay, bluetoothEquipmentAddr);
            } else {
                finishAct();
            }
        } else {
            finishAct();
        }
    }

    // 按打印机类型打印结算单据
    private void toPrintTicket(String bluetoothEquipmentAddr, int realPrintWay) {
        // An IP address counts as a connected printer just as a Bluetooth address does in the
        // connection checks below.
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String typeName = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");//获取打印机类型
        if (typeName.equals("蓝牙打印") || typeName.equals("网口打印")) {
            // Route 2 means no printer is set up, so the screen closes without printing.
            if (realPrintWay == 2) {
                ToastUtils.showMessage("请先设置打印机");
                finishAct();
                return;
            }
            // Routes 1, 6 and 7 build the ticket lines here and hand them to a subscriber through
            // PrintBillEvent; the last argument is true only for route 7.
            if (realPrintWay == 1 || realPrintWay == 6 || realPrintWay == 7) {
                if (TextUtils.isEmpty(bluetoothEquipmentAddr) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    // Copy count comes from the purchase key for Bluetooth and from the remote key
                    // for network printing; Integer.parseInt throws if the stored value is not a
                    // number.
                    int printCount = Integer.parseInt(typeName.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    List list;
                    String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    // Paper type "1" builds the 58 layout; any other value builds the 80 layout.
                    if (printPaperType.equals("1")) {
                        list = PrintDataService.getPurchasePrintSettlement58(bean.getBillno(), bean.getBillamt() + "", bean.getBuyername(),
                                bean.getSupname(), (ArrayList<ProductResultBean>) PurchaseCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), true,
                                getPrintTicketBean(), realPrintWay == 7);
                    } else {
                        list = PrintDataService.getPurchasePrintSettlement80(bean.getBillno(), bean.getBillamt() + "", bean.getBuyername(),
                                bean.getSupname(), (ArrayList<ProductResultBean>) PurchaseCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), true,
                                getPrintTicketBean(), realPrintWay == 7);
                    }
                    EventBus.getDefault().post(new PrintBillEvent(list, printCount));
                }
                // The screen closes whether or not the lines were posted, so a missing printer
                // only produces a toast.
                finishAct();
            } else if (realPrintWay == 9) {
                // Route 9 prints through SrH6PrintDev, calling getInstance with the context before
                // each layout call and repeating printCount times. It passes the static product
                // list directly.
                int printCount = Integer.parseInt(typeName.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                for (int i = 0; i < printCount; i++) {
                    if (printPaperType.equals("1")) {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getPurchasePrintSettlement58(bean.getBillno(), bean.getBillamt() + "", bean.getBuyername(),
                                bean.getSupname(), (ArrayList<ProductResultBean>) list, TextUtils.isEmpty(refBillNo), true,
                                getPrintTicketBean(), realPrintWay == 7);
                    } else {
                        SrH6PrintDev.getInstance(mContext);
                        SrH6PrintDev.getPurchasePrintSettlement80(bean.getBillno(), bean.getBillamt() + "", bean.getBuyername(),
                                bean.getSupname(), (ArrayList<ProductResultBean>) list, TextUtils.isEmpty(refBillNo), true,
                                getPrintTicketBean(), realPrintWay == 7);
                    }
                }
                finishAct();
            } else if (realPrintWay == 4) {
                // Route 4 builds the same lines as routes 1, 6 and 7 with the last flag false, and
                // posts them with XyprintEvent.
                if (TextUtils.isEmpty(bluetoothEquipmentAddr) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    int printCount = Integer.parseInt(typeName.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                    List list;
                    String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    if (printPaperType.equals("1")) {
                        list = PrintDataService.getPurchasePrintSettlement58(bean.getBillno(), bean.getBillamt() + "", bean.getBuyername(),
                                bean.getSupname(), (ArrayList<ProductResultBean>) PurchaseCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), true,
                                getPrintTicketBean(), false);
                    } else {
                        list = PrintDataService.getPurchasePrintSettlement80(bean.getBillno(), bean.getBillamt() + "", bean.getBuyername(),
                                bean.getSupname(), (ArrayList<ProductResultBean>) PurchaseCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), true,
                                getPrintTicketBean(), false);
                    }
                    EventBus.getDefault().post(new XyprintEvent<>(list, printCount));
                }
                finishAct();
            } else if (realPrintWay == 10) {
                // Route 10 builds its lines and posts MTuanPrintEvent without checking for a saved
                // printer address.
                int printCount = Integer.parseInt(typeName.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                List list;
                String printPaperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (printPaperType.equals("1")) {
                    list = PrintDataService.getPurchasePrintSettlement58(bean.getBillno(), bean.getBillamt() + "", bean.getBuyername(),
                            bean.getSupname(), (ArrayList<ProductResultBean>) PurchaseCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), true,
                            getPrintTicketBean(), false);
                } else {
                    list = PrintDataService.getPurchasePrintSettlement80(bean.getBillno(), bean.getBillamt() + "", bean.getBuyername(),
                            bean.getSupname(), (ArrayList<ProductResultBean>) PurchaseCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), true,
                            getPrintTicketBean(), false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(list, printCount));
                finishAct();
            } else if (realPrintWay == 3) {
                // Route 3 requires a saved Bluetooth or IP address; without one it shows a toast
                // and closes.
                if (TextUtils.isEmpty(bluetoothEquipmentAddr) && TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.showMessage("请先连接打印机");
                    finishAct();
                    return;
                }
                int printCount = Integer.parseInt(typeName.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                // Route 3 hands the bill, the static product list, the ticket bean and the bill's
                // creation time to a subscriber through GprintEvent, with print type 3.
                EventBus.getDefault().post(new GprintEvent<>(list, bean.getBillamt() + "", bean, TextUtils.isEmpty(refBillNo), printCount, 3,
                        null, "", getPrintTicketBean(), true, null, "", "", "", bean.getCreatetime()));
                finishAct();
            } else {
                // Any other route prints printCount copies directly through PrintSmallTicketUtils,
                // passing the supplier name before the buyer name.
                int printCount = Integer.parseInt(typeName.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_purchase_remote", "1"));
                for (int i = 0; i < printCount; i++) {
                    PrintSmallTicketUtils.printPurchaseSettlementTicket(bean.getBillno(), bean.getBillamt() + "", bean.getSupname(),
                            bean.getBuyername(), (ArrayList<ProductResultBean>) list, TextUtils.isEmpty(refBillNo), getPrintTicketBean());
                }
                finishAct();
            }
        } else if (typeName.equals("接口打印")) {
            // Interface printing always reads the purchase page-count key. Route 8 prints through
            // ZQPrintDev, route 11 sends 58-layout lines to OBMConnect, and any other route closes
            // without printing.
            if (realPrintWay == 8) {
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < printCount; i++) {
                    ZQPrintDev.printPurchaseSettlementTicket(bean.getBillno(), bean.getBillamt() + "", bean.getSupname(), bean.getBuyername(),
                            (ArrayList<ProductResultBean>) list, TextUtils.isEmpty(refBillNo), getPrintTicketBean());
                }
                finishAct();
            } else if (realPrintWay == 11) {
                int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_purchase", "1"));
                for (int i = 0; i < printCount; i++) {
                    OBMConnect.printSpecFormatText(PrintDataService.getPurchasePrintSettlement58(bean.getBillno(), bean.getBillamt() + "", bean.getBuyername(),
                            bean.getSupname(), (ArrayList<ProductResultBean>) list, TextUtils.isEmpty(refBillNo), true, getPrintTicketBean(), false));
                }
                finishAct();
            } else {
                finishAct();
            }
        } else {
            // Any other printer type asks YingMeiYunHttp to print the bill by id, with type "2"
            // for a purchase and "3" for a return.
            YingMeiYunHttp.appPrintPurchase(TextUtils.isEmpty(refBillNo) ? "2" : "3", bean.getBillid(), this);
            finishAct();
        }
    }

    //是否打印
    private void askPrint(int realPrintWay, String bluetoothEquipmentAddr) {
        // Confirm prints through the same path as automatic printing; cancel closes the screen
        // without printing.
        DeleteDialog deleteDialog = new DeleteDialog(this, "是否打印结算单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void resultBeanMessage) {
                toPrintTicket(bluetoothEquipmentAddr, realPrintWay);
            }

            @Override
            public void cancel() {
                finishAct();
            }
        });
        deleteDialog.show();
    }

    /**
     * Every exit after a settlement, and the all-zero case in clickSettlement, passes through
     * here, so FinishOrderEvent is posted before the activity finishes.
     */
    public void finishAct() {
        EventBus.getDefault().post(new FinishOrderEvent());
        finish();
    }

    // 点击付款方式
    private void clickPayWay() {
        // The list loaded from the database is reused, so it is queried only while still empty.
        if (payWayList != null && payWayList.size() > 0) {
            showPayWayMethod();
        } else {
            getPayWayList(true);
        }
    }

    private void showPayWayMethod() {
        // Storing the chosen payid changes the method sent with the next settlement; the visible
        // name is also copied onto the printed ticket.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            PayWayBean bean = payWayList.get(options1);
            tvPayWay.setText(bean.getName());
            payWay = bean.getPayid();
        }).setTitleText("付款方式").build();
        pickerView.setPicker(payWayList);
        pickerView.show();
    }

    private void getPayWayList(boolean showPicker) {
        // The database query runs on the io scheduler, and the result is delivered on the main
        // thread to fill the picker.
        Observable.create((ObservableOnSubscribe<List<PayWayBean>>) emitter -> {
            emitter.onNext(PayWayDaoHelper.queryAll());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<PayWayBean>>() {
                    @Override
                    public void onSuccess(List<PayWayBean> response) {
                        // An empty or null result shows a toast and leaves payWayList unchanged,
                        // so the next tap queries again.
                        if (response != null && response.size() > 0) {
                            filterPayWayList(response);
                            showPayWayMethod();
                        } else {
                            ToastUtils.showMessage("没有可以选择的支付方式");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取支付方式失败");
                    }
                });
    }

    /**
     * Rebuilds payWayList from the database rows, keeping rows whose paytype is 2 plus any row
     * named "现金" or "银联卡".
     */
    private void filterPayWayList(List<PayWayBean> response) {
        if (payWayList == null) {
            payWayList = new ArrayList<>();
        }
        // The list is cleared first, so loading again does not add duplicates.
        payWayList.clear();
        for (PayWayBean bean : response) {
            if (bean.getPaytype() == 2) {
                payWayList.add(bean);
            } else {
                if ("现金".equals(bean.getName()) || "银联卡".equals(bean.getName())) {
                    payWayList.add(bean);
                }
            }
        }
    }

    /**
     * Reads the totals from the settlement data. If data is null the amounts stay 0, so any
     * non-zero entry fails the owed-amount checks.
     */
    private void initData() {
        if(data != null) {
            billAmt = data.getBillamt();
            // Math.abs turns a negative prepay amount, as a return may carry, into the positive
            // amount owed that the checks compare against.
            waitPayMoney = Math.abs(data.getPrepayamt());
            tvCurrentBillAmt.setText("￥" + billAmt);
            tvWaitPay.setText("￥" + waitPayMoney);
            advanceHasMoney = data.getAdvance();
            double debtamt = data.getDebtamt();
            tvAdvanceMoney.setText("￥" + advanceHasMoney);
            // The current-debt line appears only for a positive debt; zero or negative debt hides
            // it.
            if (debtamt > 0) {
                tvCurrentDebt.setVisibility(View.VISIBLE);
                tvCurrentDebt.setText("当前欠款 : ￥" + debtamt);
            } else {
                tvCurrentDebt.setVisibility(View.GONE);
            }
            // Pre-filling happens only for returns. Example: with flag "2" and 50 owed, the
            // advance field gets "50.0" and the advance is switched on, as if picked by hand.
            if(!TextUtils.isEmpty(refBillNo)) {
                switch (cgdefretadvanceflag) {
                    case "0":
                        break;
                    case "1":
                        etPay.setText(waitPayMoney + "");
                        break;
                    case "2":
                        etWaitBalancePrice.setText(waitPayMoney + "");
                        useAdvance = true;
                        tvDebtFlag.setText("是");
                        llWaitPrice.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // The amount already settled comes from data.getYpayamt and is shown with a currency
            // sign.
            tvHasPayMoney.setText("￥"+ data.getYpayamt());
        }
    }

    /**
     * Builds the figures for the printed ticket from the last validated settle amounts, so it is
     * meaningful only after clickSettlement has parsed them.
     */
    private PrintTicketBean getPrintTicketBean() {
        PrintTicketBean bean1 = new PrintTicketBean();
        bean1.setBillMoney(bean.getBillamt() + "");
        bean1.setCount(getCount());
        bean1.setHasFreeMoney(freeMoney + "");
        bean1.setHasPayMoney(payMoney + "");
        bean1.setRemark(getRemark());
        bean1.setAmountofarrearsMoney(data.getDebtamt());
        bean1.setPrePayMoney(data.getAdvanceMoney());
        // The unpaid amount subtracts the advance only when it is in use. Example: 100 owed, 20
        // free, 50 paid, 10 advance gives 20; without the advance it gives 30.
        if(useAdvance) {
            bean1.setNoPayMoney("" + UIUtils.getEndPrice2(waitPayMoney - freeMoney - payMoney - advanceMoney));
        } else {
            bean1.setNoPayMoney("" + UIUtils.getEndPrice2(waitPayMoney - freeMoney - payMoney));
        }
        // The advance line stays blank on the ticket unless the advance was used.
        if(useAdvance) {
            bean1.setAdvanceMoney(advanceMoney + "");
        } else {
            bean1.setAdvanceMoney("");
        }
        bean1.setPayWay(tvPayWay.getText().toString().trim());
        bean1.setWaitPayMoney(waitPayMoney + "");
        return bean1;
    }

    /**
     * Counts only the free and paid amounts: 100 − 40 − 60 == 0 gives the settled label, and any
     * other difference gives the unsettled label.
     */
    private String getRemark() {
        if (waitPayMoney - freeMoney - payMoney == 0) {
            return "已结清单据";
        } else {
            return "未结清单据";
        }
    }

    /**
     * Sums getQty over the static product list into an int; a null or empty list gives "0".
     */
    private String getCount() {
        int count = 0;
        if (list != null && list.size() > 0) {
            for (ProductResultBean bean : list) {
                count += bean.getQty();
            }
        }
        return count + "";
    }

    /**
     * Besides the extras, reads the stored advance flag, defaulting to "0", which initData applies
     * to returns.
     */
    private void initIntentData() {
        if(getIntent() != null) {
            bean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
            data = (SettlementBillsBean)getIntent().getSerializableExtra(SETTLEMENT_BILL_BEAN);
            refBillNo = getIntent().getStringExtra(REF_BILL_NO);
            isDetail = getIntent().getBooleanExtra(IS_DETAIL, false);
            cgdefretadvanceflag = (String)SharedPreferencesUtils.get("cgdefretadvanceflag", "0");
        }
    }

    /**
     * A non-empty reference number switches the title and amount labels to their return wording.
     */
    private void initViews() {
        if (TextUtils.isEmpty(refBillNo)) {
            titleTextView.setText("采购结算");
            tvHasPay.setText("已结金额");
        } else {
            tvWaitAmt.setText("待退金额");
            tvHasPay.setText("已退金额");
            titleTextView.setText("退货结算");
            // The original bill number is shown only when the reference has more than one
            // character.
            if(refBillNo.length() > 1) {
                tvOldBillNumber.setVisibility(View.VISIBLE);
                tvOldBillNumber.setText("原单号："+ refBillNo);
            }
        }
        // The right-hand header actions are hidden, and the advance and wait rows are always shown
        // on this screen.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        viewAdvance.setVisibility(View.VISIBLE);
        llAdvance.setVisibility(View.VISIBLE);
        llRootWait.setVisibility(View.VISIBLE);
        setBasicInfo();
    }

    /**
     * Fills the header from the bill; with no bill the labels keep their layout text.
     */
    private void setBasicInfo() {
        if(bean != null) {
            tvBillNumber.setText("单号：" + bean.getBillno());
            tvGrocersName.setText("货商名称：" + bean.getSupname());
            // Only the buyer name goes through ToolsUtils.setTextViewContent before display.
            tvSaleName.setText("业务员：" + ToolsUtils.setTextViewContent(bean.getBuyername()));
            tvHandlerName.setText("操作员：" + bean.getCreatename());
            tvCreateBillTime.setText("制单日期：" + bean.getCreatetime());
            tvCheckBillTime.setText("审核日期：" + bean.getSigntime());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back posts PurchaseSaleEvent and opens the main screen. Returning true skips
        // the default back handling, so this activity is not finished here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new PurchaseSaleEvent());
            YunMainActivity.startActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getBankList() {
        // A cached account list opens the picker straight away, with no network check or request.
        if (pluginsList != null && pluginsList.size() > 0) {
            showPluginsPop();
            return;
        }
        // Without a network the fetch is skipped and no progress dialog is opened.
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        showCustomDialog("获取付款账户");
        bank();
    }

    private void bank() {
        // Requests plugins of type "bank"; the returned sid list is the account list for the
        // picker.
        RetrofitApi.getApi().getPlugins("[\"bank\"]")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StoreRootBean>() {
                    @Override
                    public void onSuccess(StoreRootBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                StoreRootBean.DataBean data = response.getData();
                                if (data != null) {
                                    pluginsList = data.getSid();
                                    if(pluginsList != null && pluginsList.size() > 0){
                                        showPluginsPop();
                                    } else {
                                        ToastUtils.showMessage("暂无付款账户");
                                    }
                                } else {
                                    ToastUtils.showMessage("获取付款账户失败");
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("获取付款账户失败");
                        }
                        // The dialog opened in getBankList is closed after every success-path
                        // outcome, and also in onFailure.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取付款账户失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void showPluginsPop() {
        // The chosen account's bankid is sent with the next settlement, and its name is shown in
        // the account row.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            StoreRootBean.DataBean.SidBean obj = pluginsList.get(options1);
            bankId = obj.getBankid();
            tvBank.setText(obj.getName());
        }).setTitleText("付款账户").build();
        pickerView.setPicker(pluginsList);
        pickerView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics resume here is paired with MobclickAgent.onPause in onPause, for
        // page-session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
