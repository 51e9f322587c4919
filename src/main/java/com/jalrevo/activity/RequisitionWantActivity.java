/*
 * Shows one requisition (goods-request) bill handed in through the Intent, loads its product lines
 * from the server and lets the user continue editing, delete or print it. onCreate reads the bill
 * and a mode int, relabels the layout and picks which buttons show, sets up the list, then fills
 * the header and requests the lines. The loaded lines live only in the adapter, which the totals,
 * the bill amount and every print path read. Continue and delete both go through a permission
 * check and a cashier-role check first. Printing picks a path from stored printer preferences: it
 * posts an EventBus event, prints directly, or asks the cloud print service.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.RequisitionEditAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.RequisitionProductBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.RequisitionWantApplyActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class RequisitionWantActivity extends YunBaseActivity {

    /**
     * Intent extra keys written by startCurrentActivity and read back in initIntentData, so both
     * sides must keep using these same names.
     */
    public static final String APPLY_BEAN = "apply_bean";
    public static final String MSG = "msg";

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.rvApplyProduct)
    RecyclerView rvApplyProduct;
    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;
    @BindView(R.id.ll_sale_name)
    LinearLayout llSaleName;
    @BindView(R.id.tv_saleName)
    TextView tvSaleName;
    @BindView(R.id.ll_apply_bill)
    LinearLayout llApplyBill;
    @BindView(R.id.tv_applyBill)
    TextView tvApplyBill;
    @BindView(R.id.tv_apply_billTips)
    TextView tvApplyBillTips;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.tv_store_tips)
    TextView tvStoreTips;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_totals)
    TextView tvTotals;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.bt_update)
    Button btUpdate;
    @BindView(R.id.llBt)
    LinearLayout llBt;
    @BindView(R.id.bt_one)
    Button btOne;
    @BindView(R.id.bt_two)
    Button btTwo;
    @BindView(R.id.bt_three)
    Button btThree;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.ll_threeBt)
    LinearLayout llThreeBt;
    @BindView(R.id.ll_twoBt)
    LinearLayout llTwoBt;
    @BindView(R.id.tvClient)
    TextView tvClient;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.tvInprice)
    TextView tvInprice;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;

    /**
     * Bill passed in through the Intent. initViews reads it with no null check, so every caller
     * must supply it under APPLY_BEAN.
     */
    private NotCheckBillsBean billsBean;
    /**
     * Mode from the Intent, 0 when absent. 0 hides the print button. 1 picks the delete/continue
     * button sets and makes bt_update delete. Any other value leaves bt_update printing.
     */
    private int msg;
    /**
     * First ten characters of the bill's valid date. It is shown in the header and passed to every
     * print path.
     */
    private String endTime;
    /**
     * Holds the product lines once getProductList succeeds and is empty before that. canPrint
     * refuses to print while it has no items.
     */
    private RequisitionEditAdapter adapter;

    /**
     * Sending and requesting store names, cached from the bill so the header and the print
     * builders use the same values.
     */
    private String outStoreName;
    private String inStoreName;

    /**
     * Callers must pass a non-null bill. msg selects the button layout and what bt_update does;
     * see the msg field.
     */
    public static void startCurrentActivity(YunBaseActivity activity, NotCheckBillsBean billsBean, int msg) {
        Intent intent = new Intent(activity, RequisitionWantActivity.class);
        intent.putExtra(APPLY_BEAN, billsBean);
        intent.putExtra(MSG, msg);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        // Order matters here. The Intent data must be read before initViews dereferences
        // billsBean, and the adapter must exist before initData's response handler writes into it.
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(APPLY_BEAN);
            // A missing mode extra falls back to 0, which hides the print button.
            msg = getIntent().getIntExtra(MSG, 0);
        }
    }

    private void initViews() {
        titleTextView.setText("要货单详情");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        llSaleName.setVisibility(View.GONE);
        llApplyBill.setVisibility(View.VISIBLE);
        tvClient.setText("发货门店");
        tvStoreTips.setText("要货门店");
        tvApplyBillTips.setText("有效日期");
        // Passing nulls removes any compound drawable the layout puts on this label.
        tvApplyBillTips.setCompoundDrawables(null, null, null, null);
        tvInprice.setText("价格");
        tvPresent.setVisibility(View.GONE);
        tvSend.setText("申请数量");
        outStoreName = billsBean.getSendsname();
        inStoreName = billsBean.getApplysname();
        tvGrocers.setText(outStoreName);
        tvStore.setText(inStoreName);
        // substring requires a date string of at least ten characters. A value shaped like
        // yyyy-MM-dd HH:mm:ss keeps only its yyyy-MM-dd part.
        endTime = billsBean.getValiddate().substring(0, 10);
        tvApplyBill.setText(endTime);
        btPrint.setVisibility(msg == 0 ? View.GONE : View.VISIBLE);
        // In mode 1 with printBillMustCheck on, the two-button bar is reused: bt_update becomes
        // delete and bt_print becomes continue. Otherwise the three-button bar replaces it with
        // delete, print and continue on bt_one, bt_two and bt_three, which onViewClicked maps
        // accordingly.
        if (msg == 1) {
            if (SpHelpUtils.printBillMustCheck()) {
                btUpdate.setText("删除");
                btUpdate.setBackground(UIUtils.getDrawable(R.drawable.shape_open_new_bills));
                btPrint.setText("继续");
                btUpdate.setTextColor(UIUtils.getColor(R.color.white));
            } else {
                llThreeBt.setVisibility(View.VISIBLE);
                llBt.setVisibility(View.GONE);
                btOne.setBackground(UIUtils.getDrawable(R.drawable.shape_apply_delete_bg));
                btOne.setText("删除");
                btTwo.setBackground(UIUtils.getDrawable(R.drawable.shape_yellow_gray_reset));
                btTwo.setText("打印");
                btThree.setBackground(UIUtils.getDrawable(R.drawable.shape_pay_finish_bg));
                btThree.setText("继续");
            }
        }
    }

    private void initRecycler() {
        // The adapter starts with no data; handlerResponse fills it later through setData.
        adapter = new RequisitionEditAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(layoutManager);
        rvApplyProduct.setAdapter(adapter);
        // Row dividers, with sizes converted from dp to pixels for the current screen density.
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 8.0f)));
    }

    private void initData() {
        // Header fields come from the bill already in hand, while the product lines need a server
        // call.
        if (billsBean != null) {
            //获取商品详情
            setTopInfo();
            getProductList();
        }
    }

    private void getProductList() {
        showCustomDialog("获取商品详情中...");
        // The request runs on the io scheduler and delivers on the main thread. It is bound to
        // DESTROY so no callback touches views after the activity is gone.
        RetrofitApi.getApi().lookWantProductApplyDetail(billsBean.getBillid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The TypeToken keeps the generic RootDataBean<RequisitionProductBean>
                        // type, which a plain class literal would lose, for parsing the raw body.
                        Type type = new TypeToken<RootDataBean<RequisitionProductBean>>() {
                        }.getType();
                        RootDataBean<RequisitionProductBean> dataBean = (RootDataBean<RequisitionProductBean>) ResponseBodyUtils.disposeResponseBody(responseBody, type, "获取要货单商品失败", true);
                        // handlerResponse checks for null itself, so a body that could not be
                        // parsed leads to no update rather than a crash here.
                        handlerResponse(dataBean);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取要货单商品失败");
                    }
                });
    }


    /**
     * A retcode of 0 counts as success. A nonzero code, or success with null data, shows the
     * server's retmsg. A null or empty detail list leaves the adapter and totals unchanged and
     * shows no message.
     */
    private void handlerResponse(RootDataBean<RequisitionProductBean> dataBean) {
        if (dataBean != null) {
            if (dataBean.getRetcode() == 0) {
                RequisitionProductBean productBean = dataBean.getData();
                if (productBean != null) {
                    List<ProductResultBean> data = productBean.getDetailList();
                    if (data != null && data.size() > 0) {
                        for (ProductResultBean product : data) {
                            // Copies each line's sizep value into size before the lines reach the
                            // adapter.
                            product.setSize(product.getSizep());
                        }
                        adapter.setData(data);
                        setTotal(data);
                    }
                } else {
                    ToastUtils.showMessage(dataBean.getRetmsg());
                }
            } else {
                ToastUtils.showMessage(dataBean.getRetmsg());
            }
        }
    }

    /**
     * Sums qty and amt over all lines and passes each through CalcUtils.add4 from zero before
     * formatting. Example: lines of qty 2 and 3.5 with amt 10 and 7.25 give a quantity of 5.5 and
     * an amount of 17.25. The amount shows as *** when canSeeCost is false.
     */
    private void setTotal(List<ProductResultBean> data) {
        Double amts = 0.00;
        double total = 0;
        double qty = 0;
        for (ProductResultBean result : data) {
            qty += result.getQty();
            total += result.getAmt();
        }

        amts = CalcUtils.add4(amts, total);
        String allNum = UIUtils.getNumDecimal(CalcUtils.add4(0.000, qty));
        tvTotals.setText("总数量：" + allNum + "      总金额：" + (ToolsUtils.canSeeCost() ? UIUtils.getAmtDecimal(amts) : "***"));
    }

    private void setTopInfo() {
        tvBillNumber.setText("业务单号：" + billsBean.getBillno());
        tvHandlerName.setText("制单人：" + billsBean.getCreatename());
        tvBillDate.setText("制单时间：" + billsBean.getCreatetime());
        // The remark is set only when it is non-empty, so the view keeps its layout default
        // otherwise.
        if (!TextUtils.isEmpty(billsBean.getRemark())) {
            etRemark.setText(billsBean.getRemark());
        }
    }

    @OnClick({R.id.backImageView, R.id.bt_print, R.id.bt_update, R.id.bt_one, R.id.bt_two, R.id.bt_three})
    public void onViewClicked(View view) {
        // bt_print has no break and falls through to bt_three, so both continue the bill.
        // bt_update deletes only in mode 1 and prints otherwise; bt_one deletes and bt_two prints.
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.bt_print:
                // 要货单继续
            case R.id.bt_three:
                continueBills();
                break;
            case R.id.bt_update:
                // 要货单删除
                if (msg == 1) {
                    clickDelete();
                } else {
                    canPrint(billsBean.getBillno());
                }
                break;
            case R.id.bt_one:
                clickDelete();
                break;
            case R.id.bt_two:
                canPrint(billsBean.getBillno());
                break;
        }
    }

    /**
     * 要货单继续
     */
    private void continueBills() {
        // The callback string decides the outcome: "0" allows, "1" shows a no-permission toast,
        // and anything else reports a lookup failure. Even when allowed, getCanEnterFlag still
        // blocks the cashier role. Only then does the apply screen open in UPDATE mode with this
        // bill and its converted store bean.
        AuthPermissionsUtils.getAuthPermission(this, "090102", new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {
                if ("0".equals(s)) {
                    if (getCanEnterFlag()) {
                        RequisitionWantApplyActivity.startCurrentActivity(RequisitionWantActivity.this, RequisitionWantApplyActivity.UPDATE, billsBean, ConversionBeanUtils.notCheck2StoreBean(billsBean));
                    }
                } else if ("1".equals(s)) {
                    LogUtils.e("配送出库");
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

    private void clickDelete() {
        // Without a bill there is no id to delete, so nothing happens.
        if (billsBean == null) {
            return;
        }

        // Uses the same permission and cashier checks as continueBills, but with its own
        // permission code. The server call waits for the user to confirm the dialog.
        AuthPermissionsUtils.getAuthPermission(this, "090104", new SureCancelCallBack<String>() {
            @Override
            public void sure(String s) {
                if ("0".equals(s))  //0:有权限
                {
                    if (getCanEnterFlag()) {
                        new DeleteDialog(

                                RequisitionWantActivity. this, "确定删除该要货单据？", new SureCancelCallBack<Void>() {
                            @Override
                            public void sure(Void aVoid) {
                                deleteBill();
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                    }
                } else if ("1".equals(s)) {
                    LogUtils.e("删除要货单据");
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

    private void deleteBill() {
        showCustomDialog("删除单据中...");
        // On retcode 0 it toasts, opens YunMainActivity and finishes this screen; a nonzero code
        // shows retmsg. Each branch, failures included, dismisses the progress dialog.
        RetrofitApi.getApi().deleteWantProductApply(billsBean.getBillid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean dataBean) {
                        if (dataBean != null) {
                            if (dataBean.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                YunMainActivity.startActivity(RequisitionWantActivity.this);
                                finish();
                            } else {
                                ToastUtils.showMessage(dataBean.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("删除失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A timeout gets a network message, and every other error the generic
                        // delete-failed message.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        } else {
                            ToastUtils.showMessage("删除失败");
                        }

                        dismissCustomDialog();
                    }
                });
    }

    //设置要货单价格
    private List<ProductResultBean> setRequisitionPrice() {
        // Changes the adapter's own items in place: totalPrice gets the parsed unit price, or 0.0
        // when blank, and requisitionQty copies qty. A non-blank price that is not a number makes
        // parseDouble throw.
        List<ProductResultBean> dataList = adapter.getList();
        if (dataList != null && dataList.size() > 0) {
            for (ProductResultBean product : dataList) {
                String priceStr = product.getPrice();
                if (StringUtils.isNotBlank(priceStr)) {
                    double price = Double.parseDouble(priceStr);
                    //单价
                    product.setTotalPrice(price);
                } else {
                    product.setTotalPrice(0.0);
                }

                product.setRequisitionQty(product.getQty());
            }
        }
        return dataList;
    }

    //确认返回
    private void sureBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bill amount string for every print path, recomputed as qty times unit price from the
     * adapter's lines rather than taken from each line's amt.
     */
    private String getBillAmt() {
        List<ProductResultBean> dataList = adapter.getList();
        double amt = 0.00;
        for (ProductResultBean product : dataList) {
            // As in setRequisitionPrice, a blank or null price counts as 0. Example: qty 2 at
            // "3.5" plus qty 1 at "1.25" gives 8.25, returned as "8.25". An empty list gives "0.0".
            String priceStr = product.getPrice();
            if (StringUtils.isNotBlank(priceStr)) {
                amt += product.getQty() * Double.parseDouble(priceStr);
            }
        }
        amt = CalcUtils.add4(0.0, amt);
        // Concatenation uses Double's default string form, so the decimals are not padded to a
        // fixed count.
        String amtStr = amt + "";
        return amtStr;
    }

    /**
     * Printing needs at least one loaded line. The printer type defaults to Bluetooth. The
     * Bluetooth, interface and network types read the PrintSettingsTipsWay_apply preference and
     * any other type reads the _remote variant.
     */
    private void canPrint(final String billNo) {
        LogUtils.e("开始打印");
        if (adapter.getItemCount() < 1) {
            ToastUtils.showMessage("获取要货单商品详情失败，无法打印");
            return;
        }

        // The Bluetooth address is checked here only as an argument; toPrintTicket also reads the
        // IP address, and either one counts as a connected printer.
        String blue_address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        final String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");

        String printset;
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")) {
            printset = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_apply", "");
        } else if (printerType.equals("网口打印")) {
            printset = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_apply", "");
        } else {
            printset = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_apply_remote", "");
        }
        // This number picks the driver branch inside toPrintTicket.
        int printTicketNumber = PrintSmallTicketUtils.getPrintTicketWay();
        // The auto value prints at once and the ask value shows a confirm dialog. Any other
        // non-empty value means printing is disabled, and an empty setting asks the user to
        // configure printing.
        if (!TextUtils.isEmpty(printset)) {
            if ("自动打印".equals(printset)) {
                toPrintTicket(blue_address, printTicketNumber, billNo);
            } else if ("询问提示".equals(printset)) {
                askPrint(printTicketNumber, blue_address, billNo);
            } else {
                ToastUtils.showMessage("已设置禁止打印");
            }
        } else {
            ToastUtils.showMessage("请先设置打印配置");
        }

    }

    /**
     * There are three outer paths. Bluetooth and network types branch on printTicketNumber,
     * interface printing handles only 8 and 11, and every other type sends the bill id to the
     * cloud print service.
     */
    private void toPrintTicket(final String blue_address, int printTicketNumber, final String billNo) {
        String ipAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        final String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (printerType.equals("蓝牙打印") || printerType.equals("网口打印")) {
            //判断是否设置了小票打印
            if (printTicketNumber == 2) {
                ToastUtils.showMessage("请先设置打印机");
                return;
            } else if (printTicketNumber == 1 || printTicketNumber == 6 || printTicketNumber == 7) {
                if (!TextUtils.isEmpty(blue_address) || !TextUtils.isEmpty(ipAddress)) {
                    //票据打印 原生
                    String print_page_count_apply = printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1");
                    // The stored copy count, default "1", is passed to the event as the paper
                    // width. A non-numeric value makes parseInt throw.
                    int paperwidth = Integer.parseInt(print_page_count_apply);
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");

                    List<byte[]> printText = print_paper_type.equals("1")
                            ? PrintDataService.getRequisitionWantPrint58Page(billsBean.getRemark(), billsBean.getCreatetime(), billNo, getBillAmt(), endTime,
                            outStoreName, inStoreName, adapter.getList(), printTicketNumber == 7)
                            : PrintDataService.getRequisitionWantPrint80Page(billsBean.getRemark(), billsBean.getCreatetime(), billNo, getBillAmt(), endTime,
                            outStoreName, inStoreName, adapter.getList(), printTicketNumber == 7);
                    PrintBillEvent event = new PrintBillEvent(printText, paperwidth);
                    EventBus.getDefault().post(event);
                } else {
                    ToastUtils.showMessage("请先连接打印机");
                }
            } else if (printTicketNumber == 4) {
                if (!TextUtils.isEmpty(blue_address) || !TextUtils.isEmpty(ipAddress)) {
                    //票据打印 原生
                    String print_page_count_apply = printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1");
                    int paperWidth = Integer.parseInt(print_page_count_apply);
                    String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");

                    List<byte[]> printText = print_paper_type.equals("1")
                            ? PrintDataService.getRequisitionWantPrint58Page(billsBean.getRemark(), billsBean.getCreatetime(), billNo, getBillAmt(), endTime, outStoreName,
                            inStoreName, adapter.getList(), false)
                            : PrintDataService.getRequisitionWantPrint80Page(billsBean.getRemark(), billsBean.getCreatetime(), billNo, getBillAmt(), endTime, outStoreName,
                            inStoreName, adapter.getList(), false);
                    XyprintEvent event = new XyprintEvent(printText, paperWidth);
                    EventBus.getDefault().post(event);
                } else {
                    ToastUtils.showMessage("请先连接打印机");
                }

            } else if (printTicketNumber == 10) {
                //票据打印
                String print_page_count_apply = printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1");
                int paperWidth = Integer.parseInt(print_page_count_apply);
                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");

                List<byte[]> printText = print_paper_type.equals("1")
                        ? PrintDataService.getRequisitionWantPrint58Page(billsBean.getRemark(), billsBean.getCreatetime(), billNo, getBillAmt(), endTime, outStoreName,
                        inStoreName, adapter.getList(), false)
                        : PrintDataService.getRequisitionWantPrint80Page(billsBean.getRemark(), billsBean.getCreatetime(), billNo, getBillAmt(), endTime, outStoreName,
                        inStoreName, adapter.getList(), false);
                MTuanPrintEvent event = new MTuanPrintEvent(printText, paperWidth);
                EventBus.getDefault().post(event);
            } else if (printTicketNumber == 3) {
                if (!TextUtils.isEmpty(blue_address) || !TextUtils.isEmpty(ipAddress)) {
                    //第三方票据打印
                    String print_page_count_apply = printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1");
                    int paperWidth = Integer.parseInt(print_page_count_apply);

                    GprintEvent event = new GprintEvent(adapter.getList(), getBillAmt(), billsBean, true, paperWidth, 6, null, endTime, null, false, null, inStoreName, billNo, billsBean.getRemark(), billsBean.getCreatetime());
                    EventBus.getDefault().post(event);
                } else {
                    ToastUtils.showMessage("请先连接打印机");
                }
            } else {
                //判断打印份数设置
                String print_page_count_apply = printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1");

                int print_page_count = Integer.parseInt(print_page_count_apply);
                for (int i = 0; i < print_page_count; i++) {
                    String remark = billsBean.getRemark();
                    String amountSignString = getBillAmt();
                    PrintSmallTicketUtils.printWantTicket(remark, billNo, amountSignString, endTime, inStoreName, adapter.getList());
                }
            }

        } else if (printerType.equals("接口打印")) {
            int print_page_count = 0;
            // Each copy recomputes the amount from the current adapter lines. Interface values
            // other than 8 and 11 print nothing and show no message.
            if (printTicketNumber == 8) {
                print_page_count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_apply", "1"));
                for (int i = 0; i < print_page_count; i++) {
                    String remark = billsBean.getRemark();
                    String amountSignString = getBillAmt();
                    ZQPrintDev.printWantTicket(remark, billNo, amountSignString, endTime, inStoreName, adapter.getList());
                }

            } else if (printTicketNumber == 11) {
                print_page_count = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_apply", "1"));
                for (int i = 0; i < print_page_count; i++) {
                    String amountSignString = getBillAmt();
                    // Value 11 always uses the 58 layout and hands the bytes straight to
                    // OBMConnect.
                    List<byte[]> printText = PrintDataService.getRequisitionWantPrint58Page(billsBean.getRemark(), billsBean.getCreatetime(), billNo,
                            amountSignString, endTime, outStoreName, inStoreName, adapter.getList(), false);
                    OBMConnect.printSpecFormatText(printText);
                }
            }
        } else {
            //调用云打印打印
            String billId = billsBean.getBillid();
            // Cloud printing needs only the bill id; the server builds the ticket.
            YingMeiYunHttp.appPrintApply("7", billId, this);

        }
    }

    /**
     * Confirming prints. Declining opens YunMainActivity and finishes this screen, so saying no
     * also leaves the bill.
     */
    private void askPrint(final int printTicketNumber, final String blue_address, final String billNo) {
        new DeleteDialog(this, "是否打印要货申请单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void aVoid) {
                toPrintTicket(blue_address, printTicketNumber, billNo);

            }

            @Override
            public void cancel() {
                YunMainActivity.startActivity(RequisitionWantActivity.this);
                finish();
            }
        }).show();
    }

    /**
     * Returns false, after a no-permission toast, for the cashier role, and true for everyone
     * else.
     */
    private boolean getCanEnterFlag() {
        boolean flag = true;
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            flag = false;
        }

        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent needs onResume and onPause called in pairs to track page sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
