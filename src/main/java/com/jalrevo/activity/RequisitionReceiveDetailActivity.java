/*
 * Shows one stock transfer bill between two stores and lets the user print it, delete it or
 * continue editing it. The bill arrives serialized in the intent and fills the header fields. Its
 * product lines are then fetched from the server into a list, with a quantity and amount total.
 * The type extra and a stored setting decide which buttons appear. Printing reads printer type,
 * prompt mode, paper size and copy count from shared preferences, then builds a ticket for the
 * matching printer path. Deleting asks for confirmation, calls the server and returns to the main
 * screen.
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
import com.jalrevo.adapter.RequisitionReceiveDetailAdapter;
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
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.RequisitionBillActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class RequisitionReceiveDetailActivity extends YunBaseActivity {
    /**
     * Intent extra keys written by startCurrentActivity and read back in initIntentData.
     */
    public static final String APPLY_BEAN = "apply_bean";
    public static final String TYPE = "type";
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.tv_billNumber)
    TextView tvBillNumber;
    @BindView(R.id.tv_handlerName)
    TextView tvHandlerName;
    @BindView(R.id.tv_billDate)
    TextView tvBillDate;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_saleName)
    TextView tvSaleName;
    @BindView(R.id.ll_saleName)
    LinearLayout llSaleName;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;
    @BindView(R.id.ll_applyBill)
    LinearLayout llApplyBill;
    @BindView(R.id.rv_applyProduct)
    RecyclerView rvApplyProduct;
    @BindView(R.id.tv_grocers)
    TextView tvGrocers;
    @BindView(R.id.ll_grocers)
    LinearLayout llGrocers;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_totals)
    TextView tvTotals;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.bt_update)
    Button btUpdate;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.bt_one)
    Button btOne;
    @BindView(R.id.bt_two)
    Button btTwo;
    @BindView(R.id.bt_three)
    Button btThree;
    @BindView(R.id.ll_threeBt)
    LinearLayout llThreeBt;
    @BindView(R.id.tv_tips)
    TextView tvStoreTips;
    @BindView(R.id.tv_client)
    TextView tvClient;

    @BindView(R.id.tv_applyBillTips)
    TextView tvApplyBillTips;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.ll_twoBt)
    LinearLayout llTwoBt;
    /**
     * The bill passed in through the intent; initViews, setTopInfo and every request read it
     * directly, so it must be set before initViews runs.
     */
    private NotCheckBillsBean billsBean;
    private RequisitionReceiveDetailAdapter adapter;
    /**
     * True when the current store's sid string equals the bill's inbound store id, meaning this
     * store receives the transfer; the adapter gets it at construction.
     */
    private boolean inFlag;
    private String outStoreName;
    private String inStoreName;
    /**
     * Button mode from the intent, 0 when the extra is absent; 1 turns on the delete and continue
     * layouts, and 0 hides the print button.
     */
    private int type;

    /**
     * Packs the bill and button mode into the intent so the new activity can rebuild its state
     * from extras alone.
     */
    public static void startCurrentActivity(YunBaseActivity context, NotCheckBillsBean applyBean, int type) {
        Intent intent = new Intent(context, RequisitionReceiveDetailActivity.class);
        intent.putExtra(APPLY_BEAN, applyBean);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // Views must be bound before the init steps, since initViews writes to them right away.
        ButterKnife.bind(this);
        // Order matters: initViews reads billsBean set here, initRecycler needs inFlag computed in
        // initViews, and initData fills the adapter created in initRecycler.
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void initIntentData() {
        if (getIntent() == null) {
            return;
        }
        billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(APPLY_BEAN);
        // Falls back to 0, which hides the print button and makes bt_update a print action.
        type = getIntent().getIntExtra(TYPE, 0);
    }

    private void initViews() {
        // Compares as strings, e.g. an insid of 12 becomes "12" and matches a stored sid of "12".
        inFlag = SpHelpUtils.getCurrentStoreSid().equals(billsBean.getInsid() + "");
        titleTextView.setText("调拨单详情");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

        llSaleName.setVisibility(View.GONE);
        llApplyBill.setVisibility(View.VISIBLE);
        tvClient.setText("配出门店");
        tvStoreTips.setText("配入门店");
        tvApplyBillTips.setCompoundDrawables(null, null, null, null);
        tvInprice.setText("价格");
        tvPresent.setVisibility(View.GONE);
        tvSend.setText("配出数量");
        tvApplyBillTips.setText("配出日期");
        tvApplyBill.setText(billsBean.getOutsigntime());
        outStoreName = billsBean.getOutsname();
        inStoreName = billsBean.getInsname();
        tvGrocers.setText(outStoreName);
        tvStore.setText(inStoreName);
        // With type 0 only bt_update stays visible, and onViewClicked routes it to printing
        // because type is not 1.
        btPrint.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        if (type == 1) {
            // When the setting is on, the two-button row is reused: bt_update becomes delete and
            // bt_print becomes continue.
            if (SpHelpUtils.printBillMustCheck()) {
                //开启仍然需要审核
                btUpdate.setText("删除");
                btUpdate.setBackground(UIUtils.getDrawable(R.drawable.shape_open_new_bills));
                btPrint.setText("继续");
                btUpdate.setTextColor(UIUtils.getColor(R.color.white));
            } else {
                //关闭仍然需要审核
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
        // Starts with no data; handlerResponse fills it once the server replies.
        adapter = new RequisitionReceiveDetailAdapter(this, null, inFlag);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(manager);
        rvApplyProduct.setAdapter(adapter);
        // Sizes are converted from dp with dp2px, giving a 0.5dp line in the light grey colour.
        ExcludeEdgeRecycleViewDivider divider = new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f), UIUtils.getColor(R.color.color_DDDDDD), ToolsUtils.dp2px(this, 8f));
        rvApplyProduct.addItemDecoration(divider);
    }

    private void initData() {
        setTopInfo();
        getProductList();
    }

    private void getProductList() {
        // The loading dialog is dismissed in both success and failure callbacks, so every path
        // closes it.
        showCustomDialog("获取商品详情中...");
        RetrofitApi.getApi().getRequisitionBillsDetail(billsBean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // Parses the body into the generic RootDataBean type via a Gson TypeToken;
                        // the result may be null, which handlerResponse checks first.
                        RootDataBean<RequisitionProductBean> resultBean = (RootDataBean<RequisitionProductBean>) ResponseBodyUtils.disposeResponseBody(responseBody, new TypeToken<RootDataBean<RequisitionProductBean>>() {
                        }.getType(), "获取调拨单商品失败", true);
                        handlerResponse(resultBean);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取调拨单商品失败");
                    }
                });
    }

    /**
     * Checks in order: a null result returns silently, a non-zero retcode shows the server
     * message, and null data shows the message too. An empty product list returns silently,
     * leaving the list and totals blank.
     */
    private void handlerResponse(RootDataBean<RequisitionProductBean> resultBean) {
        if (resultBean == null) {
            return;
        }
        if (resultBean.getRetcode() != 0) {
            ToastUtils.showMessage(resultBean.getRetmsg());
            return;
        }
        RequisitionProductBean data = resultBean.getData();
        if (data == null) {
            ToastUtils.showMessage(resultBean.getRetmsg());
            return;
        }
        List<ProductResultBean> productListBeans = data.getDetailList();
        if (productListBeans == null || productListBeans.size() <= 0) {
            return;
        }
        for (ProductResultBean bean : productListBeans) {
            // The adapter reads size, so each line copies its sizep value into that field first.
            bean.setSize(bean.getSizep());//尺码
        }
        adapter.setData(productListBeans);
        setTotal(productListBeans);
    }

    /**
     * Sums quantity and the amt field of each line, e.g. quantities 2 and 3 give 5, and amounts
     * 10.5 and 4.25 give 14.75. The amount shows as *** when the user may not see cost.
     */
    private void setTotal(List<ProductResultBean> list) {
        //计算合计
        double totalQty = 0;
        double totalAmt = 0;
        for (ProductResultBean bean : list) {
            totalQty += bean.getQty();
            totalAmt += bean.getAmt();
        }
        tvTotals.setText("总数量：" + UIUtils.getNumDecimal(totalQty) + "      总金额：" + (ToolsUtils.canSeeCost() ? UIUtils.getAmtDecimal(CalcUtils.add4(0d, totalAmt)) : "***"));
    }

    private void setTopInfo() {
        tvBillNumber.setText("调拨单号：" + billsBean.getBillno());
        tvHandlerName.setText("制单人：" + billsBean.getCreatename());
        tvBillDate.setText("制单时间：" + billsBean.getCreatetime());
        //初始化备注
        if (!TextUtils.isEmpty(billsBean.getRemark())) {
            etRemark.setText(billsBean.getRemark());
        }
    }

    @OnClick({R.id.backImageView, R.id.bt_update, R.id.bt_print, R.id.bt_one, R.id.bt_two, R.id.bt_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            // The same button deletes in mode 1 and prints in any other mode.
            case R.id.bt_update:
                if (type == 1) {
                    clickDelete();
                } else {
                    //打印
                    canPrint(billsBean);
                }
                break;
            case R.id.bt_print:
                // Continue opens the requisition bill screen with this bill; bt_three does the
                // same in the three-button layout.
                RequisitionBillActivity.startCurrentActivity(this, 0, billsBean, false);
                break;
            case R.id.bt_one:
                clickDelete();
                break;
            case R.id.bt_two:
                canPrint(billsBean);
                break;
            case R.id.bt_three:
                RequisitionBillActivity.startCurrentActivity(this, 0, billsBean, false);
                break;
        }
    }

    /**
     *  删除
     */
    private void clickDelete() {
        if (billsBean == null) {
            return;
        }
        // The bill is deleted only when the user confirms; cancel does nothing and the screen
        // stays open.
        new DeleteDialog(this, "确定删除该调拨单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                deleteBill();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }


    /**
     * Deletes the bill on the server by bill id. Only retcode 0 counts as success; any other code
     * shows the server message, and a null result shows a generic failure.
     */
    private void deleteBill() {
        showCustomDialog("删除单据中...");
        RetrofitApi.getApi().deleteRequisitionBills(billsBean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RequisitionReceiveDetailActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean result) {
                        if (result != null) {
                            if (result.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                // Opens the main screen and finishes this one, so back navigation
                                // cannot return to a deleted bill.
                                YunMainActivity.startActivity(RequisitionReceiveDetailActivity.this);
                                finish();
                            } else {
                                ToastUtils.showMessage(result.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("删除失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A socket timeout gets a network message; every other error shows the
                        // generic delete failure.
                        if(e instanceof SocketTimeoutException){
                            ToastUtils.showMessage("网络连接异常，请稍后重试");
                        }else {
                            ToastUtils.showMessage("删除失败");
                        }
                        dismissCustomDialog();
                    }
                });
    }

    private void sureBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Recomputes the total from quantity times the parsed price string instead of the amt field.
     * For example, quantity 3 at price "2.50" plus quantity 1 at "4" gives 11.5.
     * Double.parseDouble throws on a price that is not a number. The sum passes through add4 and
     * becomes a string like "11.5".
     */
    private String getBillAmt() {
        List<ProductResultBean> productList = adapter.getList();
        double billAmt = 0;
        for (ProductResultBean productBean : productList) {
            double amt = productBean.getQty() * Double.parseDouble(productBean.getPrice());
            billAmt += amt;
        }
        double bamt = CalcUtils.add4(0d, billAmt);
        return bamt + "";
    }

    /**
     * Refuses to print until at least one product line is loaded. It then picks the prompt mode
     * for the current printer type: Bluetooth, interface and network-port printers share one key,
     * and any other type reads the remote key.
     */
    private void canPrint(NotCheckBillsBean bean) {
        String billNo = bean.getBillno();
        LogUtils.e("开始打印");
        if (adapter.getItemCount() < 1) {
            ToastUtils.showMessage("获取调拨单商品详情失败，无法打印");
            return;
        }
        String sn = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String printTipType;//自动打印  询问提示
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")) {
            printTipType = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition", "");
        } else if (printerType.equals("网口打印")) {
            printTipType = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition", "");
        } else {
            printTipType = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_requisition_remote", "");
        }

        // The ticket way code picks the printer branch inside toPrintTicket.
        int way = PrintSmallTicketUtils.getPrintTicketWay();
        // An empty prompt mode asks the user to configure printing. 自动打印 prints at once and 询问提示
        // asks first; any other stored value is treated as printing turned off.
        if (!TextUtils.isEmpty(printTipType)) {
            if ("自动打印".equals(printTipType)) {
                toPrintTicket(sn, way, billNo);
            } else if ("询问提示".equals(printTipType)) {
                askPrint(way, sn, billNo);
            } else {
                ToastUtils.showMessage("已设置禁止打印");
            }
        } else {
            ToastUtils.showMessage("请先设置打印配置");
        }
    }

    /**
     * 开始打印
     */
    private void toPrintTicket(String sn, int way, String billNo) {
        String ip = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        if (printerType.equals("蓝牙打印") || printerType.equals("网口打印")) {
            // Way 2 means no printer is set, so nothing is printed.
            if (way == 2) {
                ToastUtils.showMessage("请先设置打印机");
                return;
            }
            // Ways 1, 6 and 7 need a Bluetooth address or an IP address. The copy count comes from
            // the Bluetooth key for Bluetooth printers and the remote key otherwise, parsed with
            // Integer.parseInt.
            if (way == 1 || way == 6 || way == 7) {
                if (TextUtils.isEmpty(sn) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                int copy = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                List bytesList;
                // Paper type "1" builds the 58 mm layout and anything else the 80 mm layout; the
                // last flag is true only for way 7.
                if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                    bytesList = PrintDataService.getRequisitionPrint58Page(etRemark.getText().toString().trim(), billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList(), way == 7);
                } else {
                    bytesList = PrintDataService.getRequisitionPrint80Page(etRemark.getText().toString().trim(), billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList(), way == 7);
                }
                // The ticket lines and copy count are posted on the default EventBus for a
                // subscriber to print.
                EventBus.getDefault().post(new PrintBillEvent(bytesList, copy));
            } else if (way == 4) {
                if (TextUtils.isEmpty(sn) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                int copy = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                List bytesList;
                if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                    bytesList = PrintDataService.getRequisitionPrint58Page(etRemark.getText().toString().trim(), billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList(), false);
                } else {
                    bytesList = PrintDataService.getRequisitionPrint80Page(etRemark.getText().toString().trim(), billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList(), false);
                }
                EventBus.getDefault().post(new XyprintEvent<>(bytesList, copy));
            } else if (way == 10) {
                int copy = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                List bytesList;
                if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                    bytesList = PrintDataService.getRequisitionPrint58Page(etRemark.getText().toString().trim(), billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList(), false);
                } else {
                    bytesList = PrintDataService.getRequisitionPrint80Page(etRemark.getText().toString().trim(), billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList(), false);
                }
                EventBus.getDefault().post(new MTuanPrintEvent<>(bytesList, copy));
            } else if (way == 3) {
                if (TextUtils.isEmpty(sn) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                    return;
                }
                int copy = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                EventBus.getDefault().post(new GprintEvent<>(this.adapter.getList(), this.getBillAmt(), billsBean, true, copy, 6, null, "", null, false, null, inStoreName, billNo, billsBean.getRemark(), billsBean.getCreatetime()));
            } else {
                int copy = Integer.parseInt(printerType.equals("蓝牙打印") ? (String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1"));
                for (int i = 0; i < copy; i++) {
                    PrintSmallTicketUtils.printWantTicket(this.billsBean.getRemark(), billNo, getBillAmt(), "", inStoreName, this.adapter.getList());
                }
            }
        } else if (printerType.equals("接口打印")) {
            // Way 8 always reads the copy count from the non-remote key and calls ZQPrintDev once
            // per copy.
            if (way == 8) {
                int copy = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_requisition", "1"));
                for (int i = 0; i < copy; i++) {
                    ZQPrintDev.printWantTicket(this.billsBean.getRemark(), billNo, getBillAmt(), "", inStoreName, adapter.getList());
                }
            } else if (way == 11) {
                List dataLists = PrintDataService.getRequisitionPrint58Page(etRemark.getText().toString().trim(), billsBean.getCreatetime(), billNo, getBillAmt(), outStoreName, inStoreName, adapter.getList(), false);
                OBMConnect.printSpecFormatText(dataLists);
            }
        } else {
            // Remote printers send only the bill id to the print service, with this activity as
            // context.
            String billId = billsBean.getBillid();
            YingMeiYunHttp.appPrintRequisition("8", billId, RequisitionReceiveDetailActivity.this);
        }
    }

    /**
     * 询问提示
     */
    private void askPrint(int way, String sn, String billNo) {
        new DeleteDialog(this, "是否打印调拨单据？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                toPrintTicket(sn, way, billNo);
            }

            @Override
            public void cancel() {
                YunMainActivity.startActivity(RequisitionReceiveDetailActivity.this);
                finish();
            }
        }).show();
    }

    /**
     * The onResume and onPause calls to MobclickAgent pair up so Umeng analytics can time this
     * screen.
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
