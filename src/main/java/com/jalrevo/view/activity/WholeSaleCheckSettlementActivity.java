/*
 * Settles one audited wholesale bill, or a return against an original bill when a reference number
 * is present, by showing the amounts passed in from the launching screen, validating the free,
 * paid and advance amounts entered against the amount still due, and posting the settlement to the
 * server. A label of 微信 or 支付宝 takes another path: the scanner is launched, the scanned code goes
 * to one of four payment dialogs chosen by the stored "paytype" preference, and a successful
 * payment is uploaded through pay2Server for the full bill amount. Every successful settlement
 * ends in showPop, whose finish listener runs canPrint; canPrint and toPrintTicket pick a printer
 * route from stored settings and mostly close the screen through finishAct. The product lines live
 * in a static list that callers must set with setProductListData before startActivity. onCreate
 * must read the intent extras before building views or loading figures, because both steps depend
 * on billType, refBillNo, bean and data.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.ReturnPayParamVOBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.StoreDaoHelper;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.event.FinishOrderEvent;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.PrintRecordEvent;
import com.jalrevo.event.WholeSaleEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.LesPayGoodsDetailBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SettlePayBean;
import com.jalrevo.module.SettlementBillsBean;
import com.jalrevo.module.StoreRootBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.dialog.BoYouPayDialog;
import com.jalrevo.retail.dialog.LesPayDialog;
import com.jalrevo.retail.dialog.MiLeYunPayDialog;
import com.jalrevo.retail.dialog.ReceiveMoneyPayDialog;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WXPaintPrintUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.pop.WholeSalePayFinishPop;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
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

/**
 * 批发审核结算
 */
public class WholeSaleCheckSettlementActivity extends YunBaseActivity {

    public static final String TAG = WholeSaleCheckSettlementActivity.class.getSimpleName();
    /**
     * Extra keys written by startActivity and read back in initIntentData; the two sides must use
     * the same constants or the values arrive as null or false.
     */
    public static final String IS_DETAIL = "is_detail";
    public static final String BILL_BEAN = "bill_bean";
    public static final String REF_BILL_NO = "ref_bill_no";
    public static final String SETTLEMENT_BILL_BEAN = "settlement_bill_bean";
    public static final String BILLTYPE = "billType";
    public static final String LIST = "list";
    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    TextView tvBillNumber;
    LinearLayout llTop;
    TextView tvGrocersName;
    TextView tvSaleName;
    TextView tvHandlerName;
    TextView tvCreateBillTime;
    TextView tvOldBillNumber;
    TextView tvCheckBillTime;
    TextView tvWaitAmt;
    TextView tvCurrentBillAmt;
    TextView tvWaitPay;
    /**
     * The three amount fields read by clickSettlement are etFreePay, etPay and this advance field;
     * an empty field counts as zero.
     */
    EditText etWaitBalancePrice;
    LinearLayout llWaitPrice;
    TextView tvAdvanceMoney;
    TextView tvDebtFlag;
    LinearLayout llPayAdvance;
    LinearLayout llAdvance;
    View viewAdvance;
    TextView tvCurrentDebt;
    TextView tvHasPay;
    TextView tvHasPayMoney;
    LinearLayout llRootWait;
    TextView tvPayWays;
    TextView tvPayWay;
    ImageView ivPayWay;
    LinearLayout llRootPayWay;
    TextView tvBank;
    LinearLayout llRootBank;
    LinearLayout ll_free_pay;
    EditText etFreePay;
    EditText etPay;
    EditText etRemark;
    Button btSettlement;
    Button btPrint;
    /**
     * Pay way id sent to the server; showPayWayMethod replaces it with the chosen PayWayBean's
     * payid, and settlement2 treats "03" and "04" as the scanned-code ways.
     */
    private String payWay = "01";//默认现金
    private String payName = "现金";
    /**
     * Set by clickSettlement and read again after the server replies by getPrintTicketBean,
     * getRemark and showPop, so these values must not change between submitting and printing.
     */
    private double freeMoney = 0;//免付金额
    private double payMoney = 0;//付款金额
    /**
     * Advance balance the customer holds, taken from data.getAdvance() in initData;
     * clickSettlement rejects any advance amount above it.
     */
    private double advanceHasMoney = 0;//预付金额
    /**
     * Amount drawn from the advance balance in this settlement; it counts toward totals only while
     * useAdvance is true.
     */
    private double advanceMoney = 0;//预付金额
    /**
     * Toggled by the picker in clickAdvancePay, or switched on by initData for returns when
     * pfdefretadvanceflag is "2".
     */
    private boolean useAdvance = false;
    /**
     * True only when the entered amounts add up exactly to waitPayMoney; showPop copies it into
     * data for the finish popup.
     */
    private boolean payAllFlag = false;
    /**
     * Amount already settled before this screen, from data.getYpayamt(); showPop adds this
     * settlement's amounts to it.
     */
    private double hasPayMoney = 0;
    private static final int SCAN_PRODUCT_REQUEST_CODE = 0x2c;
    /**
     * Bill passed in by the caller; clickSettlement refuses to run while it is null, and the print
     * and upload paths read its id, number and customer fields.
     */
    private NotCheckBillsBean bean;
    /**
     * Upper bound for each amount, stored as the absolute value of data.getPrepayamt(), so a
     * negative due on a return still compares as a positive limit.
     */
    private double waitPayMoney;
    private double billAmt;
    private boolean isPay = true;
    /**
     * When true, submitting all-zero amounts shows an error; when false, it closes the screen
     * without settling.
     */
    private boolean isDetail = false;
    /**
     * Filtered pay ways, built on the first pay-way click and reused on later clicks without
     * reloading.
     */
    private List<PayWayBean> payWayList;
    private List<LesPayGoodsDetailBean> lesPayGoodsDetailList;
    private WholeSalePayFinishPop payFinishPop;
    private String bankId = "01";
    private String bankName = "现金账户";
    /**
     * Receiving accounts loaded by bank() and cached, so getBankList makes the request only once.
     */
    private List<StoreRootBean.DataBean.SidBean> pluginsList;
    /**
     * A non-empty value marks a return: labels change, the pay-way list drops the scan entries,
     * and clickSettlement sends every amount negated.
     */
    private String refBillNo;
    /**
     * Static, so it is shared by every instance of this screen and outlives it; getCount, the
     * print routes, the 米乐云 dialog and the picture upload all read it.
     */
    private static List<ProductResultBean> list;
    /**
     * Value "1" routes sales to settlement2, hides the remark, free-pay and wait rows, and
     * disables the advance picker.
     */
    private String billType = "0";

    /**
     * Keeps the caller's list reference in the static field instead of copying it; call it before
     * startActivity, since this screen never sets the list itself.
     */
    public static void setProductListData(List<ProductResultBean> list) {
        WholeSaleCheckSettlementActivity.list = list;
    }

    /**
     * Last scanned payment code, stored by onActivityResult even when empty; settlement2 sends it
     * as the bill number for pay ways "03" and "04".
     */
    private String auth_code = "";
    /**
     * Settlement summary from the intent; initData reads its figures, and showPop writes this
     * settlement's results back into it before handing it to the popup.
     */
    private SettlementBillsBean data;
    /**
     * Read from preferences by initIntentData and used only by initData, and only for returns; any
     * value other than "1" or "2" leaves the amount fields empty.
     */
    private String pfdefretadvanceflag = "0";//退货时：1 带出付款金额，2 使用预付款并带出金额

    /**
     * Only serializable beans and plain values travel in the intent; the product list has to be
     * handed over separately through setProductListData.
     */
    public static void startActivity(YunBaseActivity activity, NotCheckBillsBean bean, String refBillNo,
                                     SettlementBillsBean data, boolean isDetail, String billType) {
        Intent intent = new Intent(activity, WholeSaleCheckSettlementActivity.class);
        intent.putExtra(BILL_BEAN, bean);
        intent.putExtra(REF_BILL_NO, refBillNo);
        intent.putExtra(SETTLEMENT_BILL_BEAN, data);
        intent.putExtra(BILLTYPE, billType);
        intent.putExtra(IS_DETAIL, isDetail);
        activity.startActivity(intent);
    }

    /**
     * The three init calls must keep this order: initViews calls billType.equals, so callers must
     * pass a non-null billType, and initData reads data and bean.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_settlement_purchase);
        ButterKnife.bind(this);

        initIntentData();
        initViews();
        initData();
    }

    /**
     * The back arrow posts both WholeSaleEvent and FinishOrderEvent before closing, while the
     * hardware back key in onKeyDown posts only WholeSaleEvent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_root_bank:
                getBankList();
                break;
            case R.id.backImageView:
                EventBus.getDefault().post(new WholeSaleEvent());
                EventBus.getDefault().post(new FinishOrderEvent());
                finish();
                break;
            case R.id.bt_settlement:
                clickSettlement();
                break;
            case R.id.ll_pay_advance:
                // Bills of type "1" cannot use the advance balance, so the picker is not offered
                // at all.
                if (billType.equals("1")) {
                    return;
                }
                clickAdvancePay();
                break;
            case R.id.ll_root_pay_way:
                clickPayWay();
                break;
            default:
                break;
        }
    }


    /**
     * Option index 0 is "使用": choosing it sets useAdvance and shows the advance amount row; index
     * 1 hides the row, though the field keeps its text and is ignored by the amount checks.
     */
    private void clickAdvancePay() {

        List<String> payWayList = new ArrayList<>();
        payWayList.add("使用");
        payWayList.add("不使用");

        OptionsPickerView pvPayWay = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String payWayName = payWayList.get(options1);
                if ("使用".equals(payWayName)) {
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

        pvPayWay.setPicker(payWayList);
        pvPayWay.show();
    }


    /**
     * Validates the entered amounts, works out payAllFlag and routes to settlement or settlement2;
     * all feedback is given by toasts, and the method returns early on any rejected input.
     */
    private void clickSettlement() {
        // Ignores a second tap within 2000 ms so a single settlement is not submitted twice.
        if (ToolsUtils.isFastClick(2000)) {
            return;
        }
        if (bean == null) {
            ToastUtils.showMessage("结算失败");
            return;
        }
        // The decision rests on the visible label, not on payWay; for 微信 or 支付宝 the scanner opens
        // and no amounts are parsed, and payment continues in onActivityResult.
        String payWayStr = tvPayWay.getText().toString().trim();
        if ("微信".equals(payWayStr)) {
            flag = false;
            if (ToolsUtils.isSunMiPhone()) {
                startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
            } else {
                Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(openCameraIntent, SCAN_PRODUCT_REQUEST_CODE);
            }
            return;
        }
        if ("支付宝".equals(payWayStr)) {
            flag = true;
            if (ToolsUtils.isSunMiPhone()) {
                startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
            } else {
                Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(openCameraIntent, SCAN_PRODUCT_REQUEST_CODE);
            }
            return;
        }
        // A value that Double.parseDouble cannot read jumps to the catch block below, which shows
        // the format message and submits nothing.
        String freeStr = etFreePay.getText().toString().trim();
        String payStr = etPay.getText().toString().trim();
        String advanceStr = etWaitBalancePrice.getText().toString().trim();


        try {
            if (!TextUtils.isEmpty(freeStr)) {
                freeMoney = Double.parseDouble(freeStr);
            } else {
                freeMoney = 0;
            }
            if (!TextUtils.isEmpty(payStr)) {
                payMoney = Double.parseDouble(payStr);
            } else {
                payMoney = 0;
            }
            if (!TextUtils.isEmpty(advanceStr)) {
                advanceMoney = Double.parseDouble(advanceStr);
            } else {
                advanceMoney = 0;
            }
            // Each amount is capped on its own first, then the sum is checked; for example, with
            // 100 due, free 30 and pay 80 both pass here, but their sum of 110 is rejected further
            // down.
            if (freeMoney > waitPayMoney) {
                ToastUtils.showMessage("免付金额不能大于待付金额");
                return;
            }
            if (payMoney > waitPayMoney) {
                ToastUtils.showMessage("付款金额不能大于待付金额");
                return;
            }
            // With the advance on, it is checked against both the balance and the amount due.
            // Example: balance 50, due 100, advance 60 is rejected by the first check even though
            // 60 is below 100.
            if (useAdvance) {
                if (advanceMoney > advanceHasMoney) {
                    ToastUtils.showMessage("预支付金额不能大于预支付余额");
                    return;
                } else if (advanceMoney > waitPayMoney) {
                    ToastUtils.showMessage("预支付金额不能大于待付金额");
                    return;
                } else if (advanceMoney + freeMoney + payMoney > waitPayMoney) {
                    ToastUtils.showMessage("结算金额不能大于待付金额");
                    return;
                } else if (advanceMoney == 0 && freeMoney == 0 && payMoney == 0) {
                    if (isDetail) {
                        ToastUtils.showMessage("结算金额不能为0");
                    } else {
                        EventBus.getDefault().post(new WholeSaleEvent());
                        finishAct();
                    }
                    return;
                }
                // Example: due 100, advance 20, free 0, pay 80 gives 100 and sets the flag to
                // true; pay 70 instead would leave it false.
                payAllFlag = advanceMoney + freeMoney + payMoney == waitPayMoney;
            } else {
                if (freeMoney + payMoney > waitPayMoney) {
                    ToastUtils.showMessage("结算金额不能大于待付金额");
                    return;
                } else if (freeMoney == 0 && payMoney == 0) {
                    if (isDetail) {
                        ToastUtils.showMessage("结算金额不能为0");
                    } else {
                        EventBus.getDefault().post(new WholeSaleEvent());
                        finishAct();
                    }
                    return;
                }
                payAllFlag = freeMoney + payMoney == waitPayMoney;
            }

            // The progress dialog shown here is dismissed in every callback of settlement and
            // settlement2.
            showCustomDialog("结算中...");
            // Sales go to settlement2 for bill type "1" and to settlement otherwise; returns
            // always go to settlement with negated amounts, so a pay of 50 is sent as -50.
            if (TextUtils.isEmpty(refBillNo)) {
                if (useAdvance) {
                    if (billType.equals("1")) {
                        settlement2(payMoney, freeMoney, advanceMoney);
                    } else {
                        settlement(payMoney, freeMoney, advanceMoney);
                    }
                } else {
                    if (billType.equals("1")) {
                        settlement2(payMoney, freeMoney, 0);
                    } else {
                        settlement(payMoney, freeMoney, 0);
                    }
                }
            } else {
                if (useAdvance) {
                    settlement(-payMoney, -freeMoney, -advanceMoney);
                } else {
                    settlement(-payMoney, -freeMoney, 0);
                }
            }
        } catch (Exception e) {
            ToastUtils.showMessage("请输入符合规范的价格");
            e.printStackTrace();
        }
    }

    /**
     * 结算
     */
    private void settlement(double payMoney, double freeMoney, double advanceMoney) {
        // Also sends the operator id and name from preferences and storeName, which stays null
        // until the asynchronous lookup started in initData has filled it in.
        String remark = etRemark.getText().toString();

        // The request runs on the IO scheduler, the reply is handled on the main thread, and the
        // subscription is disposed when the activity is destroyed.
        RetrofitApi.getApi().wholeSaleSettlement(bean.getBillid(), payMoney, freeMoney, advanceMoney,
                SharedPreferencesUtil.getString("USER_ID", ""), SharedPreferencesUtil.getString("USER_NAME", "")
                , remark, payWay, "", bankId, storeName, payName, bankName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {

                        // A zero retcode counts as success and leads to showPop; any other code
                        // shows the server message, and a null parse result only closes the
                        // progress dialog.
                        SettlePayBean bean = ResponseBodyUtils.disposeResponseBody(response, SettlePayBean.class,
                                "结算失败");
                        if (bean != null) {

                            if (bean.getRetcode() == 0) {
                                ToastUtils.showMessage("结算成功");
                                dismissCustomDialog();
                                showPop();
                            } else {
                                ToastUtils.showMessage(bean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("结算失败");
                        LogUtils.d("WholeSaleCheckSettlementActivity结算失败--->>>" + t.toString());
                    }
                });
    }

    /**
     * Settlement call used for bill type "1"; it sends payMoney as the amount together with the
     * pay way, bank and scanned-code details.
     */
    private void settlement2(double payMoney, double freeMoney, double advanceMoney) {

        String remark = etRemark.getText().toString();
        String billNo = "";
        // The scanned code travels as the bill number only for pay ways "03" and "04"; for every
        // other way it is an empty string.
        if (payWay.equals("03") || payWay.equals("04")) {
            billNo = auth_code;
        }
        // Tag sent with scanned-code ways: "WXZF" for "03", "ZFBZF" for "04", empty otherwise.
        String otherType = "";
        if (payWay.equals("03")) {
            otherType = "WXZF";
        }
        if (payWay.equals("04")) {
            otherType = "ZFBZF";
        }
        RetrofitApi.getApi().wholeCustSettlement(bean.getBillid(), payMoney, payWay, billNo, bankId, otherType, payMoney, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {

                        SettlePayBean bean = ResponseBodyUtils.disposeResponseBody(response, SettlePayBean.class,
                                "结算失败");
                        if (bean != null) {

                            if (bean.getRetcode() == 0) {
                                ToastUtils.showMessage("结算成功");
                                dismissCustomDialog();
                                showPop();
                            } else {
                                ToastUtils.showMessage(bean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("结算失败");
                        LogUtils.d("WholeSaleCheckSettlementActivity结算失败--->>>" + t.toString());
                    }
                });
    }

    /**
     * Builds the receipt figures from the bill, the settlement summary and the amounts entered,
     * and is rebuilt on every print call; data must be non-null, which holds because printing is
     * reached only through showPop.
     */
    private PrintTicketBean getPrintTicketBean() {
        PrintTicketBean printBean = new PrintTicketBean();
        printBean.setBillMoney(bean.getBillamt() + "");
        printBean.setCount(getCount());
        printBean.setHasFreeMoney(freeMoney + "");
        printBean.setHasPayMoney(payMoney + "");
        printBean.setRemark(getRemark());

        printBean.setAmountofarrearsMoney(data.getDebtamt());
        // At this point showPop has already replaced data's advance money with this settlement's
        // advance, or 0, so the receipt shows the amount drawn now.
        printBean.setPrePayMoney(data.getAdvanceMoney());

        if (useAdvance) {
            // Remaining due after this settlement. Example: 100 due, free 10, pay 50, advance 20
            // with the advance on gives 20; with the advance off the same inputs give 40.
            printBean.setNoPayMoney((waitPayMoney - freeMoney - payMoney - advanceMoney) + "");
        } else {
            printBean.setNoPayMoney((waitPayMoney - freeMoney - payMoney) + "");
        }


        //收款方式
        printBean.setPayWay(getPayWay());
        if (useAdvance) {
            printBean.setAdvanceMoney(advanceMoney + "");
        } else {
            printBean.setAdvanceMoney("");
        }
        printBean.setWaitPayMoney(waitPayMoney + "");

        LogUtils.e("PrintTicketBean>>>>>" + new Gson().toJson(printBean));
        return printBean;
    }

    /**
     * Returns the visible label, such as 现金, not the payid held in payWay.
     */
    private String getPayWay() {
        return tvPayWay.getText().toString().trim();
    }

    /**
     * Uses the same remainder as the receipt's unpaid amount; only an exact zero counts as a
     * settled bill.
     */
    private String getRemark() {

        if (useAdvance) {
            if (waitPayMoney - freeMoney - payMoney - advanceMoney != 0) {
                return "未结清单据";
            } else {
                return "已结清单据";
            }
        } else {
            if (waitPayMoney - freeMoney - payMoney != 0) {
                return "未结清单据";
            } else {
                return "已结清单据";
            }
        }
    }

    /**
     * Sums qty over the static product list; a null or empty list gives "0".
     */
    private String getCount() {
        int count = 0;
        if (list != null && list.size() > 0) {
            for (ProductResultBean b : list) {
                count += b.getQty();
            }
        }

        return count + "";
    }

    /**
     * Records this settlement in data and opens the finish popup; the popup's finish listener is
     * the only path from here into printing.
     */
    private void showPop() {

        // Without a summary there is no popup, so no print either, and the screen stays open.
        if (data == null) {
            return;
        }
        if (useAdvance) {
            data.setAdvanceMoney(advanceMoney);
        } else {
            data.setAdvanceMoney(0);
        }
        data.setFreeMoney(freeMoney);
        data.setReceiveMoney(payMoney);

        if (useAdvance) {
            // Example: 40 already settled, pay 50, free 10 gives 100 without advance; adding an
            // advance of 20 would give 120.
            data.setHasPayMoney(hasPayMoney + payMoney + freeMoney + advanceMoney);
        } else {
            data.setHasPayMoney(hasPayMoney + payMoney + freeMoney);
        }
        data.setPayAll(payAllFlag);
        data.setPayWay(getPayWay());

        payFinishPop = new WholeSalePayFinishPop(this);
        payFinishPop.setBean(data);
        payFinishPop.setOnFinishListener(() -> {
            EventBus.getDefault().post(new WholeSaleEvent());
            // An exception from the print path is caught here so it cannot escape the popup's
            // listener.
            try {
                canPrint();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Decides whether to print by the stored mode: "自动打印" prints at once, "询问提示" asks first, and
     * anything else, including no value, just closes the screen.
     */
    private void canPrint() {
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String printWay;
        if (printType.equals("蓝牙打印")) {
            // The three local printer types share the "PrintSettingsTipsWay_whole" key; every
            // other printer type reads the "_remote" key.
            printWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else if (printType.equals("接口打印")) {
            printWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");

        } else if (printType.equals("网口打印")) {
            printWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole", "");
        } else {
            printWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_whole_remote", "");
        }
        // The returned route number selects the branch in toPrintTicket; it is read once here and
        // passed through askPrint unchanged.
        int canPrintWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (!TextUtils.isEmpty(printWay)) {
            if ("自动打印".equals(printWay)) {
                toPrintTicket(address, canPrintWay);
            } else if ("询问提示".equals(printWay)) {
                askPrint(canPrintWay, address);
            } else {
                finishAct();
            }
        } else {
            finishAct();
        }

    }

    /**
     * Each route reads the copy count, from "PrintPageCount_whole" for 蓝牙打印 and the "_remote" key
     * otherwise, and picks the 58 layout when "print_paper_type" is "1", else the 80 layout. Every
     * branch except route 2 ends by closing the screen.
     */
    private void toPrintTicket(String address, int canPrintWay) {

        String printType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String printNum;

        // Route 2 only shows a toast, so the screen stays open.
        if (canPrintWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
        } else if (canPrintWay == 1 || canPrintWay == 6 || canPrintWay == 7) {
            if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                if (printType.equals("蓝牙打印")) {
                    printNum = (String) SharedPreferencesUtils.get("PrintPageCount_whole", "1");
                } else {
                    printNum = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");

                }
                // A stored count that is not an integer makes Integer.parseInt throw
                // NumberFormatException.
                int printCount = Integer.parseInt(printNum);
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                // This local list hides the static field, which is why the product list is reached
                // through the class name.
                List<byte[]> list = paperType.equals("1") ? PrintDataService.getWholeSaleSettlement58(bean.getBillno(),
                        bean.getBillamt() + "", bean.getSalename(), bean.getCustname(),
                        (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), getPrintTicketBean(),
                        bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(),
                        canPrintWay == 7)
                        : PrintDataService.getWholeSaleSettlement80(bean.getBillno(),
                        bean.getBillamt() + "", bean.getSalename(), bean.getCustname(),
                        (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), getPrintTicketBean(),
                        bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(),
                        canPrintWay == 7);
                EventBus.getDefault().post(new PrintBillEvent(list, printCount));

                // Each branch that prints also posts PrintRecordEvent with the bill id.
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            }
            finishAct();
        } else if (canPrintWay == 9) {
            int printCount;
            if (printType.equals("蓝牙打印")) {
                printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
            } else {
                printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));

            }
            String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");

            for (int i = 0; i < printCount; i++) {
                if (paperType.equals("1")) {
                    SrH6PrintDev.getInstance(mContext).getWholeSaleSettlement58(bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getCustname(),
                            (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), getPrintTicketBean(),
                            bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(),
                            canPrintWay == 7);
                } else {
                    SrH6PrintDev.getInstance(mContext).getWholeSaleSettlement80(bean.getBillno(), bean.getBillamt() + "", bean.getSalename(), bean.getCustname(),
                            (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), getPrintTicketBean(),
                            bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(),
                            canPrintWay == 7);
                }

            }
            EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            finishAct();

        } else if (canPrintWay == 4) {
            int printCount;
            if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {

                if (printType.equals("蓝牙打印")) {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                } else {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));

                }
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");

                List<byte[]> list = paperType.equals("1") ? PrintDataService.getWholeSaleSettlement58(bean.getBillno(),
                        bean.getBillamt() + "", bean.getSalename(), bean.getCustname(),
                        (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), getPrintTicketBean(),
                        bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(),
                        false)
                        : PrintDataService.getWholeSaleSettlement80(bean.getBillno(),
                        bean.getBillamt() + "", bean.getSalename(), bean.getCustname(),
                        (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), getPrintTicketBean(),
                        bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(),
                        false);

                EventBus.getDefault().post(new XyprintEvent<>(list, printCount));
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));

            }
            finishAct();

        } else if (canPrintWay == 10) {
            int printCount;

            if (printType.equals("蓝牙打印")) {
                printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
            } else {
                printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));

            }
            String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");

            List<byte[]> list = paperType.equals("1") ? PrintDataService.getWholeSaleSettlement58(bean.getBillno(),
                    bean.getBillamt() + "", bean.getSalename(), bean.getCustname(),
                    (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), getPrintTicketBean(),
                    bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(),
                    false)
                    : PrintDataService.getWholeSaleSettlement80(bean.getBillno(),
                    bean.getBillamt() + "", bean.getSalename(), bean.getCustname(),
                    (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), getPrintTicketBean(),
                    bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(),
                    false);

            EventBus.getDefault().post(new MTuanPrintEvent<>(list, printCount));
            EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            finishAct();

        } else if (canPrintWay == 3) {
            int printCount;
            if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ipAddress)) {
                ToastUtils.showMessage("请先连接打印机");
                finishAct();
                return;
            } else {
                if (printType.equals("蓝牙打印")) {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
                } else {
                    printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));

                }
                GprintEvent event = new GprintEvent<>(WholeSaleCheckSettlementActivity.list,
                        billAmt + "", bean, TextUtils.isEmpty(refBillNo), printCount, 2, null,
                        "", getPrintTicketBean(), true, null
                        , "", "", "", bean.getCreatetime());
                EventBus.getDefault().post(event);
                EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            }
            finishAct();
        } else if (canPrintWay == 8) {  //中琪
            // This route always reads the local copy-count key, whatever printer type is set.
            int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));

            for (int i = 0; i < printCount; i++) {

                ZQPrintDev.printWholeSaleSettlementTicket(bean.getBillno(), bean.getBillamt() + "", bean.getCustname(), bean.getSalename(),
                        (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list,
                        TextUtils.isEmpty(refBillNo), getPrintTicketBean(), bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel());
            }
            EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));

            finishAct();

        } else if (canPrintWay == 11) {
            int printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
            for (int i = 0; i < printCount; i++) {
                OBMConnect.printSpecFormatText(PrintDataService.getWholeSaleSettlement58(bean.getBillno(),
                        bean.getBillamt() + "", bean.getSalename(), bean.getCustname(),
                        (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list, TextUtils.isEmpty(refBillNo), getPrintTicketBean(),
                        bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel(),
                        false));
            }
            EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));
            finishAct();
        } else {
            int printCount;
            if (printType.equals("蓝牙打印")) {
                printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole", "1"));
            } else {
                printCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1"));

            }

            for (int i = 0; i < printCount; i++) {

                PrintSmallTicketUtils.printWholeSaleSettlementTicket(bean.getBillno(), bean.getBillamt() + "", bean.getCustname(), bean.getSalename(),
                        (ArrayList<ProductResultBean>) WholeSaleCheckSettlementActivity.list,
                        TextUtils.isEmpty(refBillNo), getPrintTicketBean(), bean.getCustadr(), bean.getCustlinkman(), bean.getCusttel());
            }
            EventBus.getDefault().post(new PrintRecordEvent(bean.getBillid()));

            finishAct();
        }
    }

    private void askPrint(int canPrintWay, String address) {
        // Confirming runs toPrintTicket with the same route and address; cancelling closes the
        // screen without printing.
        new DeleteDialog(this, "是否打印结算单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                toPrintTicket(address, canPrintWay);
            }

            @Override
            public void cancel() {
                finishAct();
            }
        }).show();
    }

    private void clickPayWay() {
        // A list cached from an earlier click is shown as is; otherwise it is built with sale set
        // to true for sales and false for returns.
        if (payWayList != null && payWayList.size() > 0) {
            showPayWayMethod();
        } else {
            if (!TextUtils.isEmpty(refBillNo)) {
                getPayWayList(false);
            } else {
                getPayWayList(true);
            }
        }
    }

    /**
     * 获取收款方式
     */
    private void getPayWayList(boolean sale) {

        // This local list hides the field: filterPayWayList fills the field from it, and
        // showPayWayMethod then reads the field.
        List<PayWayBean> payWayList = InitNeedDbListUtils.getPayWayList();
        if (payWayList != null && payWayList.size() > 0) {
            filterPayWayList(payWayList, sale);
            showPayWayMethod();
        } else {
            ToastUtils.showMessage("没有可以选择的支付方式");
        }
    }

    /**
     * 展示支付方式
     */
    private void showPayWayMethod() {
        // Picking an entry updates the label, payWay and payName; picking 微信 or 支付宝 opens the
        // scanner at once and sets flag to false or true.
        OptionsPickerView pvPayWay = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            PayWayBean payWayBean = payWayList.get(options1);
            tvPayWay.setText(payWayBean.getName());
            payWay = payWayBean.getPayid();
            payName = payWayBean.getName();
            if ("微信".equals(payWayBean.getName())) {
                flag = false;
                if (ToolsUtils.isSunMiPhone()) {
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
                } else {
                    Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                    startActivityForResult(openCameraIntent, SCAN_PRODUCT_REQUEST_CODE);
                }
            }
            if ("支付宝".equals(payWayBean.getName())) {
                flag = true;
                if (ToolsUtils.isSunMiPhone()) {
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
                } else {
                    Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
                    startActivityForResult(openCameraIntent, SCAN_PRODUCT_REQUEST_CODE);
                }
            }

        }).setTitleText("收款方式").build();

        pvPayWay.setPicker(payWayList);
        pvPayWay.show();
    }

    private boolean flag = false; //是否点击了支付宝支付按钮的参数 true 支付宝

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a scan that returns code 3 with data continues; the stored "paytype" value "1" to
        // "4" picks the payment dialog, and any other value does nothing.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                String result = data.getStringExtra("SCAN_RESULT");
                String payType = ToolsUtils.getPayType(result);
                //弹出微信或支付宝支付窗口
                auth_code = result;
                if (!TextUtils.isEmpty(result)) {
                    // The payment dialogs get a temporary bill number from the application object,
                    // not the bill's own number, and are always charged waitPayMoney.
                    String billNo = BYCMAppliction.getInstance().getTempBillnoV2();

                    LogUtils.e("billNo---->>>>" + billNo);
                    LogUtils.e("payType---->>>>" + SharedPreferencesUtil.getString("paytype", ""));
                    if ("2".equals(SharedPreferencesUtil.getString("paytype", ""))) {
                        new LesPayDialog(this, lesPayGoodsDetailList, waitPayMoney, billNo, payType, false,
                                result, (trade_no, isPaySuccess, flag, billNum, voBean) -> {
                            // This callback passes the payType worked out from the scan, while the
                            // other three pass the dialog's own flag argument, which hides the
                            // field of the same name.
                            yeahKaPayResult(payType, waitPayMoney, trade_no, isPaySuccess, billNum, 0, voBean);
                        }).show();
                    } else if ("1".equals(SharedPreferencesUtil.getString("paytype", ""))) {//判断收钱吧聚合支付
                        new ReceiveMoneyPayDialog(this, waitPayMoney, billNo, payType, false,
                                result, (trade_no, isPaySuccess, flag, billNum, voBean) -> {
                            yeahKaPayResult(flag, waitPayMoney, trade_no, isPaySuccess, billNum, 0, voBean);
                        }).show();
                    } else if ("3".equals(SharedPreferencesUtil.getString("paytype", ""))) {//米乐云聚合支付
                        new MiLeYunPayDialog(this, waitPayMoney, billNo,
                                ConversionBeanUtils.getMiLeProductWholeJson(list), payType, false,
                                result, (trade_no, isPaySuccess, flag, billNum, voBean) -> {
                            // The last-but-one argument tells pay2Server how to cut the trade
                            // number: 0 keeps it whole, 1 splits on "&*&", 2 splits on commas.
                            yeahKaPayResult(flag, waitPayMoney, trade_no, isPaySuccess, billNum, 1, voBean);
                        }).show();
                    } else if ("4".equals(SharedPreferencesUtil.getString("paytype", ""))) {//博佑通支付
                        new BoYouPayDialog(this, lesPayGoodsDetailList, waitPayMoney, billNo, payType,
                                false, result,
                                (trade_no, isPaySuccess, flag, billNum, voBean) -> {
                                    yeahKaPayResult(flag, waitPayMoney, trade_no, isPaySuccess, billNum, 2, voBean);
                                }).show();
                    }
                }
            }
        }
    }

    /**
     * 支付完成上传至自己的服务器
     */
    private void pay2Server(String payType, String result, int miLeYun, ReturnPayParamVOBean voBean) {
        // Uploads an already completed scanned-code payment as a settlement of the full billAmt,
        // whatever amounts were typed, then starts the picture upload.
        showCustomDialog("上传支付数据中...");
        LogUtils.d("订单金额--->>>" + billAmt + "订单号--->>>" + result);
        String trade_no;
        String temp_trade_no;
        if (miLeYun == 1) {
            // The regex escapes the asterisk so it matches the literal "&*&"; the first piece
            // becomes the trade number.
            String[] bosString = result.split("&\\*&");
            temp_trade_no = bosString[0];
        } else {
            temp_trade_no = result;
        }
        if (miLeYun == 2) {
            // For this route a result such as "abc,def" gives the trade number "abc".
            String[] bosString = result.split(",");
            trade_no = bosString[0];
        } else {
            trade_no = temp_trade_no;
        }
        String payTypeName;
        // Every pay type other than "03" is tagged "ZFBZF".
        if (payType.equals("03")) {
            payTypeName = "WXZF";
        } else {
            payTypeName = "ZFBZF";
        }
        // Sends billAmt as both amounts and zero for the last two numeric fields, along with the
        // bill number, trade number, bank and names.
        RetrofitApi.getApi().wholeSaleSettlementV2(bean.getBillid(), billAmt, billAmt,
                SharedPreferencesUtil.getString("USER_ID", ""), SharedPreferencesUtil.getString("USER_NAME", ""),
                etRemark.getText().toString().trim(), payType, trade_no, bean.getBillno(), payTypeName, 0, 0, bankId, storeName
                , payName, bankName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        SettlePayBean bean = ResponseBodyUtils.disposeResponseBody(response, SettlePayBean.class, "上传失败");
                        if (bean != null) {
                            // Resets the figures so showPop reports a full payment: with billAmt
                            // 200, hasPayMoney becomes 0 + 200 + 0 and payAllFlag is true.
                            if (bean.getRetcode() == 0) {
                                freeMoney = 0;
                                advanceMoney = 0;
                                hasPayMoney = 0;
                                payMoney = billAmt;
                                dismissCustomDialog();
                                payAllFlag = true;
                                showPop();
                            } else {
                                // A failed upload is written to the error log and a dialog offers
                                // to upload again; cancelling leaves things as they are.
                                WriteErrorLogUtils.writeErrorLog(null, "", "上传支付数据中失败：" +
                                        "payBean.getRetmsg()" + bean.getRetmsg(), "pay2Server()");

                                new TipsDialog(mContext, "上传结算流水失败,请再次上传流水！"
                                        , new SureCancelCallBack<Void>() {
                                    @Override
                                    public void sure(Void data) {
                                        // Retrying reuses the pay type, miLeYun and voBean, and
                                        // passes the trade number already extracted instead of the
                                        // raw result.
                                        pay2Server(payType, trade_no, miLeYun, voBean);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).show();


                            }

                        } else {

                            WriteErrorLogUtils.writeErrorLog(null, "", "上传支付数据中失败：payBean != null",
                                    "pay2Server()");
                            new TipsDialog(mContext, "上传结算流水失败,请再次上传流水！"
                                    , new SureCancelCallBack<Void>() {
                                @Override
                                public void sure(Void data) {
                                    pay2Server(payType, trade_no, miLeYun, voBean);
                                }

                                @Override
                                public void cancel() {

                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        WriteErrorLogUtils.writeErrorLog(null, "", "上传支付数据中失败：Throwable" +
                                t.toString(), "pay2Server()");
                        new TipsDialog(mContext, "上传结算流水失败,请再次上传流水！"
                                , new SureCancelCallBack<Void>() {
                            @Override
                            public void sure(Void data) {
                                pay2Server(payType, trade_no, miLeYun, voBean);
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();

                    }
                });
        // Starts as soon as the request is subscribed, without waiting for the upload result, and
        // converts the static product list for it.
        WXPaintPrintUtils util = new WXPaintPrintUtils(this);
        util.uploadPicktureByWX(payType, util.pRBeanToPPBean(list), bean.getBillno(),
                billAmt + "", billAmt + "", "0.0", voBean);
    }

    /**
     * Used by every path that closes the screen after settling or printing; it posts
     * FinishOrderEvent, which the back key path does not.
     */
    public void finishAct() {
        EventBus.getDefault().post(new FinishOrderEvent());
        finish();
    }

    /**
     * Clears and refills the shared field on each call; entries with paytype 2 are always kept,
     * the others by label: sales keep 现金, 银联卡, 微信 and 支付宝, returns keep only 现金 and 银联卡.
     */
    private void filterPayWayList(List<PayWayBean> payType, boolean sale) {

        if (payWayList == null) {
            payWayList = new ArrayList<>();
        }
        payWayList.clear();
        for (PayWayBean payWayBean : payType) {
            if (payWayBean.getPaytype() == 2) {
                payWayList.add(payWayBean);
            } else {
                if (sale) {
                    if ("现金".equals(payWayBean.getName()) || "银联卡".equals(payWayBean.getName()) ||
                            "微信".equals(payWayBean.getName()) || "支付宝".equals(payWayBean.getName())) {
                        payWayList.add(payWayBean);
                    }

                } else {
                    if ("现金".equals(payWayBean.getName()) || "银联卡".equals(payWayBean.getName())) {
                        payWayList.add(payWayBean);
                    }
                }
            }
        }
    }

    private void initData() {

        // Without a summary every figure keeps its zero default, so any positive amount fails the
        // limit checks in clickSettlement.
        if (data == null) {
            return;
        }
        billAmt = data.getBillamt();
        // Example: a prepay amount of -80 on a return gives 80 as the due limit.
        waitPayMoney = Math.abs(data.getPrepayamt());
        advanceHasMoney = data.getAdvance();
        hasPayMoney = data.getYpayamt();
        tvCurrentBillAmt.setText("￥" + billAmt);
        tvWaitPay.setText("￥" + waitPayMoney);
        tvAdvanceMoney.setText("￥" + advanceHasMoney);
        double debt = data.getDebtamt();
        // The debt line is shown only for a positive debt; zero or a negative value hides it.
        if (debt > 0) {
            tvCurrentDebt.setVisibility(View.VISIBLE);
            tvCurrentDebt.setText("当前欠款 : ￥" + debt);
        } else {
            tvCurrentDebt.setVisibility(View.GONE);
        }
        tvHasPayMoney.setText("￥" + hasPayMoney);
        getStoreName();

        // Prefill for returns: "1" puts the full due amount in the pay field; "2" puts it in the
        // advance field and turns the advance on, which is the same state clickAdvancePay's "使用"
        // option sets.
        if (!TextUtils.isEmpty(refBillNo)) {
            switch (pfdefretadvanceflag) {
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
    }

    /**
     * Filled in by getStoreName and sent with settlement and pay2Server requests; it stays null
     * until the lookup succeeds or when no store matches.
     */
    private String storeName;

    private void getStoreName() {

        // The database query runs on the IO scheduler; a null bean makes the lambda throw, which
        // RxJava routes to onFailure.
        Observable.create((ObservableEmitter<List<StoreBean>> emitter) -> {
            emitter.onNext(StoreDaoHelper.queryById(bean.getBsid() + ""));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<StoreBean>>() {
                    @Override
                    public void onSuccess(List<StoreBean> response) {

                        if (response != null && response.size() > 0) {
                            // Only the first matching store row is used.
                            storeName = response.get(0).getName();
                            LogUtils.e("storeName---->>>" + storeName);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed lookup is only logged, and storeName stays null.
                        LogUtils.d("获取门店名称失败--->>>" + t.toString());
                    }

                });
    }

    /**
     * Missing extras leave bean, refBillNo, data and billType null and isDetail false; the
     * preference default "0" disables the return prefill.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            bean = (NotCheckBillsBean) getIntent().getSerializableExtra(BILL_BEAN);
            refBillNo = getIntent().getStringExtra(REF_BILL_NO);
            data = (SettlementBillsBean) getIntent().getSerializableExtra(SETTLEMENT_BILL_BEAN);
            isDetail = getIntent().getBooleanExtra(IS_DETAIL, false);
            billType = getIntent().getStringExtra(BILLTYPE);
            pfdefretadvanceflag = (String) SharedPreferencesUtils.get("pfdefretadvanceflag", "0");
        }
    }

    /**
     * Sets sale or return labels, then hides rows for bill type "1"; the wait row is shown first
     * and hidden again afterwards, so the type check must stay last.
     */
    private void initViews() {

        tvPayWays.setText("收款方式");
        if (TextUtils.isEmpty(refBillNo)) {
            titleTextView.setText("审核结算");
            tvHasPay.setText("已结金额");
        } else {
            tvWaitAmt.setText("待退金额");
            tvHasPay.setText("已退金额");
            titleTextView.setText("退货结算");
            // A reference of one character still marks a return but does not show the original
            // number line.
            if (refBillNo.length() > 1) {
                tvOldBillNumber.setVisibility(View.VISIBLE);
                tvOldBillNumber.setText("原单号：" + refBillNo);
            }
            ivPayWay.setVisibility(View.GONE);
        }
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);


        viewAdvance.setVisibility(View.VISIBLE);
        llAdvance.setVisibility(View.VISIBLE);
        llRootWait.setVisibility(View.VISIBLE);


        if (billType.equals("1")) {
            etRemark.setVisibility(View.GONE);
            ll_free_pay.setVisibility(View.GONE);
            llRootWait.setVisibility(View.GONE);

        }

        setBasicInfo();
    }

    private void setBasicInfo() {

        // Only the salesperson name goes through ToolsUtils.setTextViewContent; the other fields
        // are concatenated as they are, so a null becomes the text "null".
        if (bean != null) {
            tvBillNumber.setText("单号：" + bean.getBillno());
            tvGrocersName.setText("客户名称：" + bean.getCustname());

            tvSaleName.setText("业务员：" + ToolsUtils.setTextViewContent(bean.getSalename()));
            tvHandlerName.setText("操作员：" + bean.getCreatename());
            tvCreateBillTime.setText("制单日期：" + bean.getCreatetime());
            tvCheckBillTime.setText("审核日期：" + bean.getSigntime());
        } else {
            tvGrocersName.setText("客户名称：");
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, posting WholeSaleEvent and closing without FinishOrderEvent,
        // unlike finishAct.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new WholeSaleEvent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A successful payment is uploaded through pay2Server; a failed one shows the dialog's
     * message, or "支付失败" when that message is blank.
     */
    private void yeahKaPayResult(String payType, double amt, String result, boolean success,
                                 String billNo, int miLeYun, ReturnPayParamVOBean voBean) {
        if (success) {
            pay2Server(payType, result, miLeYun, voBean);
        } else {
            ToastUtils.showMessage(!StringUtils.isNotBlank(result) ? "支付失败" : result);
        }
    }

    private void getBankList() {
        // Cached accounts are shown again without a request; otherwise a network check comes
        // first, so no progress dialog is left open while offline.
        if (pluginsList != null && pluginsList.size() > 0) {
            showPluginsPop();
            return;
        }
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        showCustomDialog("获取收款账户");
        bank();
    }

    private void bank() {

        // Requests the "bank" plugin list; every outcome, success or failure, dismisses the
        // progress dialog opened by getBankList.
        RetrofitApi.getApi().getPlugins("[\"bank\"]").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StoreRootBean>() {
                    @Override
                    public void onSuccess(StoreRootBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                StoreRootBean.DataBean dataBean = response.getData();
                                if (dataBean != null) {
                                    // A non-empty list is cached here, so later taps reuse it
                                    // through getBankList.
                                    pluginsList = dataBean.getSid();
                                    if (pluginsList != null && pluginsList.size() > 0) {
                                        showPluginsPop();
                                    } else {
                                        ToastUtils.showMessage("暂无收款账户");
                                    }
                                } else {
                                    ToastUtils.showMessage("获取收款账户失败");
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("获取收款账户失败");
                        }
                        dismissCustomDialog();

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取收款账户失败");
                        dismissCustomDialog();

                    }
                });
    }

    private void showPluginsPop() {
        // Choosing an account replaces the defaults "01" and "现金账户", which are sent until the user
        // picks an account.
        OptionsPickerView pvPayWay = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            StoreRootBean.DataBean.SidBean sidBean = pluginsList.get(options1);
            bankId = sidBean.getBankid();
            bankName = sidBean.getName();
            tvBank.setText(sidBean.getName());
        }).setTitleText("收款账户").build();

        pvPayWay.setPicker(pluginsList);
        pvPayWay.show();
    }

    /********************
     * 友盟统计分析
     ****************/
    @Override
    protected void onResume() {
        super.onResume();
        // Opens the page session for MobclickAgent analytics; the onPause call below closes it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the analytics session opened in onResume.
        MobclickAgent.onPause(this);
    }
}
