/*
 * Builds a list of products and prints a label for each one. Products come from typed or scanned
 * searches, a scanner key handler, result screens and EventBus events. Each batch passes through
 * handlerSelectProductResult, which either appends it to the adapter's list or asks whether to add
 * to or replace the quantities of rows whose cscodeflag matches. Printing starts in
 * clickPrintLabel, which numbers the rows and checks quantities. toPrintTicket then sends labels
 * to a local printer or uploads them as JSON, and a successful upload saves the last sort number.
 * The fields counts, continuityprint, id and threadPool are shared between the GPrinter worker
 * tasks and mHandler, and the EventBus registration made in onCreate is removed in onDestroy.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.LabelPrintAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.LabelPrintBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CloseColorSizeEvent;
import com.jalrevo.event.LabelModificationEvent;
import com.jalrevo.event.SelectBillCompleteEvent;
import com.jalrevo.gprinter.DeviceConnFactoryManager;
import com.jalrevo.gprinter.PrintContent;
import com.jalrevo.gprinter.PrinterCommand;
import com.jalrevo.gprinter.ThreadFactoryBuilder;
import com.jalrevo.gprinter.ThreadPool;
import com.jalrevo.gprinter.Utils;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.BtPrintUtilsV2;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.SunmiPrintHelper;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.util.XyPrintUtil;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.pop.UpdatePrintQtyPop;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.gprinter.command.FactoryCommand;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LabelPrintActivity extends YunBaseActivity {

    private static int REQUEST_CODE = 110;

    public static final String TAG = "LabelPrintActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_shopNum)
    TextView tv_shopNum;
    @BindView(R.id.tv_printNum)
    TextView tv_printNum;
    @BindView(R.id.ll_Shop)
    LinearLayout ll_Shop;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rv_print_list)
    RecyclerView rvPrintList;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.bt_update)
    Button btUpdate;

    /**
     * Created empty in initRecycler before any event or click can reach it. Nearly every method
     * reads and edits the rows through adapter.getList(), so the adapter's list is the single
     * source of rows to print.
     */
    private LabelPrintAdapter adapter;
    /**
     * Request codes that onActivityResult compares against; 423 must also come back with result
     * code 3 before its barcode is used.
     */
    public static final int SEARCH_PRODUCT_REQUEST_CODE = 422;
    public static final int SCAN_PRODUCT_REQUEST_CODE = 423;
    /**
     * Used only when handlerResponse opens the product-list picker for a search that matched
     * several products.
     */
    private static final int SCAN_PRODUCT_LIST_REQUEST_CODE = 424;
    /**
     * Replaced by a new popup on every update click; only its finish listener matters here.
     */
    private UpdatePrintQtyPop pop;

    /**
     * Message codes for mHandler. tip is 0x10, which is 16, so it does not clash with 7, 8 or 18.
     */
    private static final int CONN_STATE_DISCONN = 7;     //连接状态断开
    private static final int PRINTER_COMMAND_ERROR = 8;
    private static final int CONN_PRINTER = 18;
    /**
     * Read by sendContinuityPrint: while false, a TSC label send first calls queryPrinterCommand.
     * The ticket-way-4 loop sets it to false for each product.
     */
    private boolean continuityprint =false;
    public static final int tip = 0x10;
    /**
     * Remaining copy count shared across threads. The ticket-way-4 loop sets it to each product's
     * quantity, sendContinuityPrint subtracts one per scheduled send, and queryPrinterCommand
     * stops its timer once it is below 1.
     */
    private double  counts=0;
    /**
     * Slot index into DeviceConnFactoryManager.getDeviceConnFactoryManagers(); it is only set
     * here, so every printer call in this class uses slot 0.
     */
    private int id = 0;
    /**
     * Assigned only inside btnModeChange and btnLabelPrint; mHandler's default branch reuses it to
     * open the Wi-Fi port.
     */
    private ThreadPool threadPool;

    /**
     * Plain launch with no extras; the screen always starts with an empty list.
     */
    public static void startActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, LabelPrintActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initViews touches them, and the adapter exists before EventBus
        // registration, so onDataSynEvent never runs before adapter is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_print);
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        registerEvent();
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread with priority 100. Color/size results drop zero-quantity rows and
     * keep the chosen quantities (isBill true). Bill results keep or reset quantities depending on
     * a stored setting. Label edits only refresh the summary line.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        if (event instanceof CloseColorSizeEvent) {
            List<ProductResultBean> list = ((CloseColorSizeEvent) event).getList();
            if (null != list && list.size() > 0) {
                //商品列表过滤数量为0的商品,
                filterPrintZeroProduct(list);
            }
            if (null != list && list.size() > 0 && null != adapter) {
                handlerSelectProductResult(list, true);
            }
        } else if (event instanceof SelectBillCompleteEvent) {
            List<ProductResultBean> list = ((SelectBillCompleteEvent) event).getList();
            if (adapter!=null){
                // The stored value is compared with the default option, so an unset preference
                // also gives flag true. A true flag calls setCanUpdateCountMoreNine(true) and
                // merges the bill keeping its quantities; any other value makes new rows start at
                // 1. Nothing here sets the adapter flag back to false.
                String printCountType = (String) SharedPreferencesUtils.get("label_print_bill_count", "份数为1");
                boolean flag= "份数为1".equals(printCountType);
                if (flag){
                    adapter.setCanUpdateCountMoreNine(true);
                }
                handlerSelectProductResult(list, flag);
            }
        } else if (event instanceof LabelModificationEvent) {
            setHind();
        }
    }

    /**
     * 商品列表过滤数量为0的商品
     */
    private void filterPrintZeroProduct(List<ProductResultBean> list) {
        // Removes rows from the event's own list through the iterator, which avoids
        // ConcurrentModificationException. Only an exact 0 is removed: quantities [2, 0, 1] become
        // [2, 1].
        Iterator<ProductResultBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ProductResultBean next = iterator.next();
            if (next.getQty() == 0) {
                iterator.remove();
            }
        }
    }

    @OnClick({R.id.bt_print, R.id.iv_scan, R.id.tv_search, R.id
            .bt_update, R.id.rightFunction2TextView, R.id.backImageView})
    public void onViewClicked(View view) {
        // Routes the bound clicks; the right-hand "more" text opens BusinessDocumentsActivity.
        switch (view.getId()) {
            case R.id.backImageView:
                sureBack();
                break;
            case R.id.bt_print:
                clickPrintLabel();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.tv_search:
                clickSearch();
                break;
            case R.id.bt_update:
                clickUpdate();
                break;
            case R.id.rightFunction2TextView:
                BusinessDocumentsActivity.startActivity(this);
                break;
        }
    }

    /**
     * Shows the row count and the total number of copies, or hides the bar when the list is empty.
     * Each quantity is cast to int before it is added, so 1.5 and 2 give a total of 3. Errors
     * inside the try are only logged.
     */
    private void setHind() {
        List<ProductResultBean> list = adapter.getList();
        try {
            if (list.size() > 0) {
                ll_Shop.setVisibility(View.VISIBLE);
                tv_shopNum.setText("商品数量：" + list.size());
                int printNum = 0;
                for (ProductResultBean productResultBean : list) {
                    printNum = printNum + (int) productResultBean.getQty();
                }
                tv_printNum.setText("打印份数：" + printNum);
            } else {
                ll_Shop.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e("" + e.toString());
        }
    }

    /**
     * Numbering continues from the stored "label_print_sort" value. With 5 stored and three rows,
     * the rows get 6, 7 and 8, and 8 is passed on. The first row whose quantity is over 20 stops
     * the whole print, and the stored value is left unchanged.
     */
    private void clickPrintLabel() {
        if (null == adapter || null == adapter.getList() || adapter.getList().size() < 1) {
            ToastUtils.showMessage("请先选择商品");
            return;
        }
        List<LabelPrintBean> productList = getProductList();
        //给每个商品设置排序号, 发送打印数据排序用到
        long sort = Long.parseLong((String) SharedPreferencesUtils.get("label_print_sort", "0"));
        for (LabelPrintBean labelPrintBean : productList) {
            sort = sort + 1;
            if (Double.parseDouble(labelPrintBean.getQty()) <= 20) {
                labelPrintBean.setSort(sort);
            } else {
                ToastUtils.showMessage(labelPrintBean.getProductname() + "打印份数不能超过20");
                return;
            }
        }
        // An unset preference falls back to the "print disabled" value, so printing must be
        // switched on in settings. The other two values print at once or ask first.
        String PrintSettingsTipsWay = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_label_set", "禁止打印");
        if ("自动打印".equals(PrintSettingsTipsWay)) {
            //自动打印标签
            toPrintTicket(productList, sort);
        } else if ("询问提示".equals(PrintSettingsTipsWay)) {
            //询问是否打印标签
            askPrint(productList, sort);
        } else {
            ToastUtils.showMessage("无法打印,已设置禁止打印");
        }
    }

    /**
     * 打印标签
     */
    private void toPrintTicket(List<LabelPrintBean> productList, long sort) {
        //判断是否是本机打印
        if (SpHelpUtils.getLabelModel().equals("本机打印")) {
            List<ProductResultBean> list = adapter.getList();
            switch (PrintSmallTicketUtils.getPrintTicketWay()) {
                case 0:
                    sendSunmiV2Print(list);
                    break;
                case 1:
                case 7:
                    //蓝牙打印标签
                    WriteErrorLogUtils.writeErrorLog(null, "", "TSC 指令",
                            "LabelPrintActivity-进入标签打印");
                    // The Bluetooth route needs a stored paired address; without one it shows a
                    // toast and prints nothing.
                    String addressId = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
                    if (TextUtils.isEmpty(addressId)) {
                        ToastUtils.showMessage("请先配对蓝牙");
                        return;
                    }
                    BtPrintUtilsV2 btPrintUtilsV2 = BtPrintUtilsV2.getInstance();
                    btPrintUtilsV2.setAddress(addressId);
                    btPrintUtilsV2.sendLayblePrint(list);
                    break;
                case 3:
                    //连续打印
                    sendListContinuityPrint(list);
                    break;
                case 4:
                    //按份数重复打印
                    for (ProductResultBean bean : list) {
                        // The quantity is cast to int before it is passed on, so 2.7 prints 2
                        // copies. counts ends holding the last product's quantity.
                        counts=bean.getQty();
                        continuityprint=false;
                        XyPrintUtil.getInstance(LabelPrintActivity.this).printLabel(bean, (int) counts);
                    }
                    break;
                default:
                    sendSunmiV2Print(list);
                    break;
            }
        } else {
            // Serialises the numbered LabelPrintBean list; the sort value is only saved once the
            // server accepts it.
            String json = new Gson().toJson(productList);
            uploadPrintLabelToServer(json, sort);
        }
    }

    /**
     * Binds a fresh connection to the Sunmi printer service on every call. Labels are sent only
     * from onConnected, one sendPrint call per row with its own quantity. A failed bind shows a
     * toast, and a thrown InnerPrinterException is only printed.
     */
    private void sendSunmiV2Print(final List<ProductResultBean> printBeanList) {
        InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {

            @Override
            protected void onConnected(SunmiPrinterService service) {
                for (ProductResultBean bean : printBeanList) {
                    sendPrint(bean.getQty(), bean);
                }
            }

            @Override
            protected void onDisconnected() {

            }
        };
        try {
            boolean isBind = InnerPrinterManager.getInstance().bindService(this,
                    innerPrinterCallback);
            if (!isBind) {
                ToastUtils.showMessage("打印服务绑定失败！");
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every listed label format and the default go to printShelves1 with the same arguments, so
     * the stored format does not change the output here. A null format makes the string switch
     * throw a NullPointerException, which the catch logs.
     */
    private void sendPrint(double qty, ProductResultBean printBean) {
        String labelFormat = SpHelpUtils.getLabelFormat();
        try {
            switch (labelFormat) {
                case "标签样式1(40*30)":
                    printShelves1(qty, printBean);
                    break;
                case "货架标签1":
                    printShelves1(qty, printBean);
                    break;
                case "货架标签2":
                    printShelves1(qty, printBean);
                    break;
                case "货架标签3":
                    printShelves1(qty, printBean);
                    break;
                case "芯烨(40*30)":
                    printShelves1(qty, printBean);
                    break;
                case "芯烨-货号(40*30)":
                    printShelves1(qty, printBean);
                    break;
                case "40X30":
                    printShelves1(qty, printBean);
                    break;
                case "50X30":
                    printShelves1(qty, printBean);
                    break;
                case "60X40":
                    printShelves1(qty, printBean);
                    break;
                case "70X30":
                    printShelves1(qty, printBean);
                    break;
                case "70X38":
                    printShelves1(qty, printBean);
                    break;
                default:
                    printShelves1(qty, printBean);
                    break;
            }
        } catch (Exception ex) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * Passes the whole copy count to the helper in one call instead of looping here.
     */
    private void printShelves1(double qty, ProductResultBean printBean) {
        SunmiPrintHelper.getInstance().printMultiLabel(qty, printBean);
    }

    /**
     * 询问是否打印标签
     */
    private void askPrint(final List<LabelPrintBean> productList, final long sort) {
        DeleteDialog deleteDialog = new DeleteDialog(this, "是否打印标签?", new SureCancelCallBack<Void>() {

            @Override
            public void sure(Void data) {
                toPrintTicket(productList, sort);
            }

            @Override
            public void cancel() {
            }
        });
        deleteDialog.show();
    }

    /**
     * TSC打印机模式
     */
    public void btnModeChange() {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager
                .getDeviceConnFactoryManagers()[id].getConnState()) {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() ==
                    PrinterCommand.TSC) {
                tip(String.format(getString(R.string.str_mode_tip), getString(R.string.str_tscmode)));
                return;
            }

            final byte[] finalBytes = FactoryCommand.changPrinterMode(FactoryCommand.printerMode.TSC);
            threadPool = ThreadPool.getInstantiation();
            threadPool.addSerialTask(new Runnable() {
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendByteDataImmediately(finalBytes);
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                }
            });
        } else {
            Utils.toast(LabelPrintActivity.this, getString(R.string.str_cann_printer));
        }
    }


    /**
     * 标签打印
     */
    public void btnLabelPrint(final ProductResultBean bean) {
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(new Runnable() {
            @Override
            public void run() {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null &&
                        DeviceConnFactoryManager
                                .getDeviceConnFactoryManagers()[id].getConnState()) {
                    //判断打印机的指令集
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                            .getCurrentPrinterCommand() == PrinterCommand.TSC) {
                        DeviceConnFactoryManager
                                .getDeviceConnFactoryManagers()[id].sendDataImmediately(

                                PrintContent.getLabel(bean));
                    } else {
                        mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                    }
                } else {
                    mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                }
            }
        });

    }


    /**
     * 发送连续打印
     */
    private void sendContinuityPrint(final ProductResultBean printBean) {

        // Runs on the serial queue and does nothing when slot id is missing or disconnected. Each
        // call builds its own one-thread scheduler and schedules a single send one second later.
        ThreadPool.getInstantiation().addSerialTask(() -> {
            if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] &&
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                ThreadFactoryBuilder mSendTheadFactory = new ThreadFactoryBuilder("MainActivity_sendContinuity" +
                        "_Timer");
                final ScheduledExecutorService mSendExecutor = new ScheduledThreadPoolExecutor(1, mSendTheadFactory);
                // The Thread made by newThread is only used as a Runnable: the scheduler calls its
                // run() on its own worker thread. counts drops by one before the command-set
                // check, so ESC and CPCL sends also count as a copy.
                mSendExecutor.schedule(mSendTheadFactory.newThread(() -> {
                    //每一张标签都要重新执行一次指令查询
                    counts--;

                    //判断打印机的指令集
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() ==
                            PrinterCommand.ESC) {
                        DeviceConnFactoryManager
                                .getDeviceConnFactoryManagers()[id].sendDataImmediately(
                                PrintContent.getReceipt());
                    } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand()
                            == PrinterCommand.TSC) {
                        // While continuityprint is false, a TSC send first calls
                        // queryPrinterCommand before queueing this label.
                        if (!continuityprint){
                            queryPrinterCommand(printBean);
                        }
                        DeviceConnFactoryManager
                                .getDeviceConnFactoryManagers()[id].sendDataImmediately(
                                PrintContent.printGpProLabel(printBean));
                    } else {
                        DeviceConnFactoryManager
                                .getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getCPCL());
                    }
                }), 1000, TimeUnit.MILLISECONDS);
            }
        });
    }

    /**
     * 发送连续打印
     */
    private void sendListContinuityPrint(final List<ProductResultBean> printBeanList) {
        // If the printer is not connected nothing is sent and no message is posted. Otherwise
        // every copy of every row is scheduled on one single-thread scheduler with the same
        // one-second delay, and equal delays run in submission order.
        ThreadPool.getInstantiation().addSerialTask(() -> {
            if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] &&
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                ThreadFactoryBuilder mSendTheadFactory = new ThreadFactoryBuilder("MainActivity_sendContinuity" +
                        "_Timer");
                final ScheduledExecutorService mSendExecutor = new ScheduledThreadPoolExecutor(1, mSendTheadFactory);
                for (final ProductResultBean bean : printBeanList) {

                    // Compares an int counter with a double quantity, so 2.5 schedules copies for
                    // i = 0, 1 and 2, which is 3 labels.
                    for (int i = 0; i < bean.getQty(); i++) {
                        mSendExecutor.schedule(mSendTheadFactory.newThread(() -> {

                            //判断打印机的指令集
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand()
                                    == PrinterCommand.ESC) {
                                DeviceConnFactoryManager
                                        .getDeviceConnFactoryManagers()[id].sendDataImmediately(
                                        com.jalrevo.gprinter.PrintContent.getReceipt());
                            } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                                    .getCurrentPrinterCommand() == PrinterCommand.TSC) {
                                DeviceConnFactoryManager
                                        .getDeviceConnFactoryManagers()[id].sendDataImmediately(
                                        com.jalrevo.gprinter.PrintContent.printGpProLabel(bean));
                            } else {
                                DeviceConnFactoryManager
                                        .getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getCPCL());
                            }
                        }), 1000, TimeUnit.MILLISECONDS);

                    }
                }
            }
        });
    }

    /**
     * 定时发送连续打印, 剩余份数不足1张时停止定时器
     */
    private  void queryPrinterCommand(final ProductResultBean printBean) {
        // Starts a fixed-rate timer with a 1.5 s first delay and a 1.5 s period. Each tick either
        // asks sendContinuityPrint for one more copy or shuts the timer down. With counts at 2,
        // the ticks that see 2 and then 1 each request a send, and a tick that sees 0 stops it. A
        // count of 0.5 stops it at the first tick.
        ThreadPool.getInstantiation().addSerialTask(() -> {
            ThreadFactoryBuilder mQueryTheadFactory = new ThreadFactoryBuilder("Timer");
            final ScheduledExecutorService mQueryExecutor = new ScheduledThreadPoolExecutor(1, mQueryTheadFactory);
            mQueryExecutor.scheduleAtFixedRate(mQueryTheadFactory.newThread(() -> {
                if (counts < 1) {
                    // Calling shutdown from inside the periodic task cancels later runs, because a
                    // ScheduledThreadPoolExecutor does not keep periodic tasks after shutdown by
                    // default.
                    mQueryExecutor.shutdown();
                } else {
                    //发送数据去打印
                    sendContinuityPrint(printBean);
                }
            }), 1500, 1500, TimeUnit.MILLISECONDS);
        });
    }

    /**
     * Created while the activity is being built, so it runs on the main thread; worker tasks use
     * it to show toasts.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {

                case CONN_STATE_DISCONN:
                    // The disconnect toast is shown only when slot id still reports a connection.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager
                            .getDeviceConnFactoryManagers()[id].getConnState()) {
                        Utils.toast(LabelPrintActivity.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(LabelPrintActivity.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(LabelPrintActivity.this, getString(R.string.str_cann_printer));
                    break;
                case tip:
                    String ms = (String) msg.obj;
                    Utils.toast(LabelPrintActivity.this, ms);
                    break;
                default:
                    //其他消息: 按WIFI方式连接打印机
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp("192.168.2.227")
                            .setId(id)
                            .setPort(9100)
                            .build();
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
            }
        }

        ;
    };

    /**
     * Wraps the text in a message with code tip, so the toast can be requested from any thread.
     */
    private void tip(String ms) {
        android.os.Message msg = new android.os.Message();
        msg.obj = ms;
        msg.what = tip;
        mHandler.sendMessage(msg);
    }

    //上传打印标签给服务器
    private void uploadPrintLabelToServer(String labelProductList, final long sort) {
        LogUtils.e("上传需要打印的商品标签--->>>" + labelProductList);
        // The request runs on the IO scheduler and reports on the main thread. It is dropped when
        // the activity is destroyed. Only retcode 0 saves the sort number and closes the screen.
        // On any failure the stored value stays the same, so with 5 stored and three rows a retry
        // numbers them 6 to 8 again.
        RetrofitApi.getApi()
                .uploadLabelPrintProduct(labelProductList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                SharedPreferencesUtils.put("label_print_sort", "" + sort);
                                ToastUtils.showMessage("发送成功");
                                finish();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("发送失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("发送失败");
                        LogUtils.e("发送失败--->>>" + e.toString());
                    }
                });
    }

    /**
     * Also writes each row's position into the adapter's beans through setIsort: three rows get 0,
     * 1 and 2. This position is separate from the sort number that continues from settings.
     */
    private List<LabelPrintBean> getProductList() {
        List<ProductResultBean> list = adapter.getList();
        List<LabelPrintBean> labelPrintBeanList = new ArrayList<>();
        int sort = 0;
        for (ProductResultBean productResultBean : list) {
            productResultBean.setIsort(sort);
            LabelPrintBean labelPrintBean = ConversionBeanUtils.productResultBean2LabelPrintBean
                    (productResultBean);
            labelPrintBeanList.add(labelPrintBean);
            sort++;
        }
        return labelPrintBeanList;
    }

    private void clickUpdate() {
        if (null == adapter || null == adapter.getList() || adapter.getList().size() < 1) {
            ToastUtils.showMessage("请先选择商品");
            return;
        }
        showUpdatePrintCount();
    }

    /**
     * The popup's finish listener applies the entered count to every row.
     */
    private void showUpdatePrintCount() {
        pop = new UpdatePrintQtyPop(this);
        pop.setOnUpdateFinishClickListener(count -> updateProductPrintQty(count));
    }

    /**
     * Overwrites every row's quantity, even for rows added with larger bill quantities, and then
     * refreshes the whole list.
     */
    private void updateProductPrintQty(int count) {
        for (ProductResultBean resultBean : adapter.getList()) {
            resultBean.setQty(count);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Both device types open MipcaActivityCapture for SCAN_PRODUCT_REQUEST_CODE; the barcode comes
     * back through onActivityResult.
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    private void clickSearch() {
        // Passes the trimmed search text as the query. The selected products come back under
        // "result_list" with StockSelectProductActivity.RESULT_CODE.
        StockSelectProductActivity.startActivityForResult(this,
                3, 0,
                SEARCH_PRODUCT_REQUEST_CODE, null, null,
                etSearch.getText().toString().trim(), "",
                null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data Intent is ignored. Rows from the search screen merge with isBill
        // false, so each new row starts at one copy.
        if (data != null) {
            if (requestCode == SEARCH_PRODUCT_REQUEST_CODE && resultCode == StockSelectProductActivity.RESULT_CODE) {
                List<ProductResultBean> list = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                if (null != list && list.size() > 0) {
                    handlerSelectProductResult(list, false);
                    getFocusForSearch();
                }

            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                String scan_result = data.getStringExtra("SCAN_RESULT");
                searchProduct(scan_result);
            } else if (requestCode == SCAN_PRODUCT_LIST_REQUEST_CODE && resultCode == ScanStockProductListResultActivity.RESULT_CODE) {
                ProductResultBean productResultBean = (ProductResultBean) data.getSerializableExtra("product_bean");
                if (null != productResultBean) {
                    // A product picked from the list starts at one copy. Its cscodeflag is set
                    // before merging because duplicate detection compares that value.
                    productResultBean.setQty(1);
                    List<ProductResultBean> productList = new ArrayList<>();
                    productList.add(productResultBean);
                    ToolsUtils.setCsCodeflag(productResultBean);
                    handlerSelectProductResult(productList, false);
                    getFocusForSearch();
                }
            }
        }
    }

    /**
     * Looks the code up on the first page of up to 100 results, using the stored color/size switch
     * (default "0") and store id. The loading dialog is shown before the call and again on
     * subscribe, and both callbacks dismiss it.
     */
    private void searchProduct(String scan_result) {
        String colorFlag = SharedPreferencesUtil.getString("COLOR_SIZE", "0");
        showCustomDialog("查询商品中...");
        RetrofitApi.getApi()
                .searchProductV2(scan_result, colorFlag, null, 1, 100, "1", (String) SharedPreferencesUtils.get
                        ("store_bs_id", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SearchProductRootBean>() {
                    @Override
                    public void onSuccess(SearchProductRootBean searchProductRootBean) {
                        dismissCustomDialog();
                        handlerResponse(searchProductRootBean);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询商品失败");
                    }
                });
    }

    /**
     * 搜索商品结果处理
     *
     * @param response 搜索结果
     */
    private void handlerResponse(SearchProductRootBean response) {
        if (null == response) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        ProductResultBean bean = response.getData();
        if (null == bean) {
            ToastUtils.showMessage("获取商品失败");
            return;
        }
        List<ProductResultBean> productList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getProductid())) {
            //直接成功的商品, 直接加入列表
            ToolsUtils.setCsCodeflag(bean);
            // Copies the color and size codes into the id fields that the rest of the list uses
            // for this row, and sets one copy.
            bean.setColorid(bean.getColorcode());
            bean.setSizeid(bean.getSizecode());
            bean.setQty(1);
            productList.add(bean);
            handlerSelectProductResult(productList, false);
            getFocusForSearch();
        } else {
            productList = bean.getList();
            if (null != productList && productList.size() > 0) {
                if (productList.size() == 1) {
                    ProductResultBean productResultBean = productList.get(0);
                    if (productResultBean.getColorsizeflag() != 0) {
                        StockProductColorSizeActivity.startActivity(this, productResultBean, "",
                                productResultBean.getColorsizelist(), 10);
                    } else {
                        ToolsUtils.setCsCodeflag(productResultBean);
                        productResultBean.setColorid(productResultBean.getColorcode());
                        productResultBean.setSizeid(productResultBean.getSizecode());
                        productResultBean.setQty(1);
                        //商品列表添加商品
                        handlerSelectProductResult(productList, false);
                        getFocusForSearch();
                    }
                } else {
                    //跳转商品列表
                    ScanStockProductListResultActivity.startActivityForResult(this,
                            productList, SCAN_PRODUCT_LIST_REQUEST_CODE);
                }
            } else {
                ToastUtils.showMessage("未搜索到商品");
                getFocusForSearch();
            }
        }
    }

    /**
     * Clears and refocuses the search box so the next typed or scanned code lands there.
     */
    private void getFocusForSearch() {
        etSearch.setText("");
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * Any incoming item whose cscodeflag equals an existing row's marks the whole batch as a
     * duplicate, and the scan stops at the first match. For example, existing [A] plus incoming
     * [A, B] opens the picker once. The choice applies to A, and B is appended.
     */
    private void handlerSelectProductResult(List<ProductResultBean> selectProductList, boolean isBill) {
        List<ProductResultBean> allList = adapter.getList();
        boolean isDuplicate = false;
        if (null != allList && allList.size() > 0) {
            for (ProductResultBean beanInScanList : allList) {
                if (isDuplicate) {
                    break;
                }
                for (ProductResultBean scanProduct : selectProductList) {
                    //判断是否有重复商品
                    if (scanProduct.getCscodeflag().equals(beanInScanList.getCscodeflag())) {
                        isDuplicate = true;
                        break;
                    }
                }
            }
        }
        if (isDuplicate) {
            List<String> options = new ArrayList<>();
            options.add("累加");
            options.add("覆盖原有数量");
            //构建
            OptionsPickerView build = new OptionsPickerBuilder(this, (options1, option2, options3,
                                                                      v) -> {

                //返回的分别是三个级别的选中位置
                boolean place = "累加".equals(options.get(options1));
                addOrPlace(selectProductList, place, allList, isBill);
            }).setTitleText("相同商品采用")
                    .setOutSideCancelable(false)
                    .build();
            build.setPicker(options);
            build.show();
        } else {
            addAll(selectProductList, isBill);
            rvPrintList.scrollToPosition(adapter.getList().size() - 1);
        }
    }

    /**
     * Same duplicate check as handlerSelectProductResult. Its merge keeps incoming quantities only
     * for color/size products in the color/size version, and adds one copy for everything else.
     */
    private void handlerSelectProductResultV1(List<ProductResultBean> selectProductList) {
        List<ProductResultBean> allList = adapter.getList();
        boolean isDuplicate = false;
        if (null != allList && allList.size() > 0) {
            for (ProductResultBean beanInScanList : allList) {
                if (isDuplicate) {
                    break;
                }
                for (ProductResultBean scanProduct : selectProductList) {
                    //判断是否有重复商品
                    if (scanProduct.getCscodeflag().equals(beanInScanList.getCscodeflag())) {
                        isDuplicate = true;
                        break;
                    }
                }
            }
        }
        if (isDuplicate) {
            List<String> options = new ArrayList<>();
            options.add("累加");
            options.add("覆盖原有数量");
            //构建
            OptionsPickerView build = new OptionsPickerBuilder(this, (options1, option2, options3,
                                                                      v) -> {

                //返回的分别是三个级别的选中位置
                boolean place = "累加".equals(options.get(options1));
                addOrPlaceV1(selectProductList, place, allList);
            }).setTitleText("相同商品采用")
                    .setOutSideCancelable(false)
                    .build();
            build.setPicker(options);
            build.show();
        } else {
            addAllV1(selectProductList);
            rvPrintList.scrollToPosition(adapter.getList().size() - 1);
        }
    }

    /**
     * For each existing row, the first matching incoming item is merged and removed from the
     * caller's list, so it cannot match again. With existing A at 2 and incoming A at 3, adding
     * gives 5 for a bill and 3 otherwise, and replacing gives 3. An incoming quantity of 0 leaves
     * the old one.
     */
    private void addOrPlace(List<ProductResultBean> selectProductList, boolean place,
                            List<ProductResultBean> allList, boolean isBill) {
        if (null != allList && allList.size() > 0) {
            for (ProductResultBean beanInScanList : allList) {
                Iterator<ProductResultBean> iterator = selectProductList.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean scanProduct = iterator.next();
                    //判断是否有重复商品
                    if (scanProduct.getCscodeflag().equals(beanInScanList.getCscodeflag())) {
                        if (place) {
                            if (isBill) {
                                //累加选择的数量
                                beanInScanList.setQty(CalcUtils.add2(scanProduct.getQty
                                        (), beanInScanList.getQty()));
                            } else {
                                //直接累加一件
                                beanInScanList.setQty(CalcUtils.add2(1, beanInScanList.getQty()));
                            }
                        } else {
                            if (scanProduct.getQty() != 0) {
                                //覆盖原来的数量
                                beanInScanList.setQty(scanProduct.getQty());
                            }
                        }
                        iterator.remove();
                        break;
                    }
                }
            }
            // Unmatched items are appended with their incoming quantities. The adapter then gets a
            // new copy of the combined list.
            if (selectProductList.size() > 0) {
                allList.addAll(selectProductList);
            }
            ArrayList<ProductResultBean> list = new ArrayList<>(allList);
            adapter.setData(list);
        } else {
            addAll(selectProductList, isBill);
        }
        rvPrintList.scrollToPosition(adapter.getList().size() - 1);
    }

    /**
     * Outside bills every item is reset to one copy; for bills its quantity is written back
     * unchanged.
     */
    private void addAll(List<ProductResultBean> selectProductList, boolean isBill) {
        List<ProductResultBean> list = new ArrayList<>();
        for (ProductResultBean productResultBean : selectProductList) {
            if (!isBill) {
                productResultBean.setQty(1);
            } else {
                productResultBean.setQty(productResultBean.getQty());
            }
            list.add(productResultBean);
        }
        adapter.insertProduct(list);
    }

    /**
     * Uses the same matching and removal as addOrPlace. When adding, only color/size products in
     * the color/size version add their incoming quantity; others add one copy.
     */
    private void addOrPlaceV1(List<ProductResultBean> selectProductList, boolean place,
                              List<ProductResultBean> allList) {
        if (null != allList && allList.size() > 0) {
            for (ProductResultBean beanInScanList : allList) {
                Iterator<ProductResultBean> iterator = selectProductList.iterator();
                while (iterator.hasNext()) {
                    ProductResultBean scanProduct = iterator.next();
                    //判断是否有重复商品
                    if (scanProduct.getCscodeflag().equals(beanInScanList.getCscodeflag())) {
                        if (place) {
                            if (scanProduct.getColorsizeflag() > 0 && ToolsUtils.isColorSizeVersion()) {
                                //累加选择的数量
                                beanInScanList.setQty(CalcUtils.add2(scanProduct.getQty
                                        (), beanInScanList.getQty()));
                            } else {
                                //直接累加一件
                                beanInScanList.setQty(CalcUtils.add2(1, beanInScanList.getQty()));
                            }
                        } else {
                            if (scanProduct.getQty() != 0) {
                                //覆盖原来的数量
                                beanInScanList.setQty(scanProduct.getQty());
                            }
                        }
                        iterator.remove();
                        break;
                    }
                }
            }
            if (selectProductList.size() > 0) {
                allList.addAll(selectProductList);
            }
            ArrayList<ProductResultBean> list = new ArrayList<>(allList);
            adapter.setData(list);
        } else {
            addAllV1(selectProductList);
        }
        rvPrintList.scrollToPosition(adapter.getList().size() - 1);
    }

    /**
     * Color/size products in the color/size version keep their chosen quantity; every other
     * product starts at 1.
     */
    private void addAllV1(List<ProductResultBean> selectProductList) {
        List<ProductResultBean> list = new ArrayList<>();
        for (ProductResultBean productResultBean : selectProductList) {
            if (productResultBean.getColorsizeflag() > 0 && ToolsUtils.isColorSizeVersion()) {
                productResultBean.setQty(productResultBean.getQty());
            } else {
                productResultBean.setQty(1);
            }

            list.add(productResultBean);
        }
        adapter.insertProduct(list);
    }

    /**
     * Leaves at once when there is nothing to print; otherwise it asks first, because leaving
     * discards the list.
     */
    private void sureBack() {
        if (null == adapter || null == adapter.getList() || adapter.getList().size() <= 0) {
            finish();
        } else {
            DeleteDialog deleteDialog = new DeleteDialog(this, "退出后将不会打印标签，是否退出？", new SureCancelCallBack<Void>() {

                @Override
                public void sure(Void data) {
                    finish();
                }

                @Override
                public void cancel() {
                }
            });
            deleteDialog.show();
        }
    }

    private void initRecycler() {
        // Starts with null data; rows are added later through insertProduct and setData.
        adapter = new LabelPrintAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPrintList.setLayoutManager(layoutManager);
        rvPrintList.setAdapter(adapter);
    }

    private void initViews() {
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.VISIBLE);
        rightFunction2TextView.setText("更多");

        titleTextView.setText("标签打印");
        etSearch.setHint("请输入商品编码/名称/拼音码");
        ivScan.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through the same confirm step as the back icon and consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            sureBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Enter searches the trimmed text and is always consumed, even when the text is blank, so
        // the field never gets the newline. F2 clears the box on both press and release and
        // searches without a blank check. Other keys may start an OBMConnect scan and still go to
        // the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String barcode = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(barcode)) {
                searchProduct(barcode);
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_DOWN) {
            String barcode = etSearch.getText().toString().trim();
            etSearch.setText("");
            searchProduct(barcode);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_F2 && event.getAction() == KeyEvent.ACTION_UP) {
            etSearch.setText("");
            return true;
        } else {
            if (OBMConnect.isCanscan(event)) {
                OBMConnect.scan(handler);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Receives the OBMConnect scan result; blank results are ignored, and others play the sound
     * and search. Returning false also lets the Handler's own handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String result = (String) message.obj;//获取扫描结果
            if (StringUtils.isNotBlank(result)) {
                OBMConnect.playVioce(LabelPrintActivity.this);
                searchProduct(result);
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        // Refreshes the summary each time the screen comes back, alongside the analytics resume
        // call.
        super.onResume();
        MobclickAgent.onResume(this);
        setHind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
}
