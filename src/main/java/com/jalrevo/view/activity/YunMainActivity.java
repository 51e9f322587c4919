/*
 * Runs the app's main tabbed screen and turns EventBus events into printer output and sale-flow
 * uploads. onCreate builds the tabs and pager and connects the printer or scale chosen in saved
 * preferences. It also starts the card SDK when enabled, registers two broadcast receivers and
 * starts RabbitMqUtil.basicConsume on a background thread. Most print events pick a PrintContent
 * builder and queue it on the static ThreadPool, which sends the bytes to slot 0 of
 * DeviceConnFactoryManager. Other printer kinds go through BtPrintUtilsV2, XyPrintUtil or
 * MeiTuanUtil. Sale flows are uploaded one at a time after a sale, or as a batch when connectivity
 * returns; the shared isSaleFlowBean flag drops a second upload while one is in flight, and
 * successful flows are marked uploaded in the local PayFlow table.
 */
package com.jalrevo.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.Ringtone;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SaleUploadBean;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.event.CheckCardEvent;
import com.jalrevo.event.GprintDumpValueEvent;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.GprintExchangeProductEvent;
import com.jalrevo.event.GprintHairpinEvent;
import com.jalrevo.event.GprintHyPayEvent;
import com.jalrevo.event.GprintPointDownEvent;
import com.jalrevo.event.GprintRechargeEvent;
import com.jalrevo.event.GprintReconciliationEvent;
import com.jalrevo.event.GprintSaleTimeCardEvent;
import com.jalrevo.event.GprintTimeCardEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.NetInterfaceEvent;
import com.jalrevo.event.NewRetailSaleEvent;
import com.jalrevo.event.PreLabelPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.PrintRecordEvent;
import com.jalrevo.event.RetailSaleEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.gprinter.DeviceConnFactoryManager;
import com.jalrevo.gprinter.PrintContent;
import com.jalrevo.gprinter.ThreadFactoryBuilder;
import com.jalrevo.gprinter.ThreadPool;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.manager.YunFragmentManager;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.event.SaleFlowEvent;
import com.jalrevo.retail.event.UploadFlowFailureEvent;
import com.jalrevo.util.BlueToothScaleUtils;
import com.jalrevo.util.BtPrintUtilsV2;
import com.jalrevo.util.CheckWifiConnThread;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.GetTableDataUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.MeiTuanUtil;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.RabbitMqUtil;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.util.XyPrintUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.posprinter.utils.DataForSendToPrinterPos58;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sunmi.paylib.SunmiPayKernel;

/**
 * Several fields here (printCount, queryPrintFlag, threadPool) are written on the main thread and
 * changed again from pool, timer or Rx callback threads, so any change to them has to keep those
 * threads in mind.
 */
public class YunMainActivity extends YunBaseActivity {

    /**
     * Opens this screen with a plain intent that carries no extras, so everything it needs comes
     * from preferences and application statics.
     */
    public static void startActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, YunMainActivity.class);
        activity.startActivity(intent);
    }

    private static final int LEVEL_HIGH = 1;
    private static final int LEVEL_LOW = 0;
    /**
     * Static, so it outlives a single activity instance. Every slot-0 print method reassigns it
     * from ThreadPool.getInstantiation(). connect() treats a non-null value as "link already
     * built", and onDestroy stops it and sets it back to null.
     */
    public static ThreadPool threadPool;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles from R.array.tab_first_page. The adapter's count, its page titles and getTabView
     * all index into it, so it must be loaded before the adapter is created.
     */
    private String[] stringArray;
    /**
     * Time of the last back press that showed the exit hint, in milliseconds; it starts at 0.
     */
    private long exitTime;
    /**
     * Indexed by tab position in getTabView, in step with stringArray.
     */
    private int[] tabIcons = {
            R.drawable.selector_first_page_tab,
            R.drawable.selector_retail_tab,
            R.drawable.selector_purchase_tab,
            R.drawable.selector_settings_tab,
    };
    /**
     * Copies still to print for the current multi-copy job. It is set from the event's num,
     * decremented by each delayed print, and read by the polling timer to know when to stop.
     */
    private int printCount = 1;
    /**
     * Makes sure only one polling timer starts per multi-copy job; onDataSynEvent resets it to
     * false before each new job.
     */
    private boolean queryPrintFlag;
    /**
     * True while a sale-flow upload request is in flight. Both uploadSaleFlow overloads return
     * early when it is set, so a second call in that window is dropped, not queued; the request
     * callbacks clear it.
     */
    private boolean isSaleFlowBean = false;
    private boolean isNew7S = false;
    private OBMConnect connect;
    private Ringtone r;

    /**
     * Created as a field of an activity built on the main thread, so its no-argument constructor
     * binds it to the main looper and handleMessage runs there.
     */
    private Handler WifiConnhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // On message code 162 the check thread is interrupted and initViews runs again. That
            // reconnects the network printer, but only when the saved printer type is network
            // printing.
            if (msg.what == 162) {
                WriteErrorLogUtils.writeErrorLog(null, "", "Xy_print", "pin地址连接失败");
                checkWifiConnThread.interrupt();
                initViews();
            }
        }
    };
    /**
     * Replaced by a new thread on each NetInterfaceEvent; the handler above interrupts whichever
     * thread the field holds when the message arrives.
     */
    private CheckWifiConnThread checkWifiConnThread;
    /**
     * Stays null until initSunmiCard passes both of its checks. checkCardMessage and onDestroy
     * destroy the SDK but leave the reference in place.
     */
    private SunmiPayKernel mSMPayKernel;
    // 连接商米的服务
    private SunmiPayKernel.ConnectCallback mConnectCallback = new SunmiPayKernel.ConnectCallback() {
        // Publishes the read-card module as an application static so other screens can use it. If
        // reading it throws, the exception is printed and the static keeps its previous value.
        @Override
        public void onConnectPaySDK() {
            LogUtils.e(TAG + "开始连接--->>> onConnectPaySDK");
            try {
                //获取到读卡模块 便于使用
                BYCMAppliction.mReadCardOptV2 = mSMPayKernel.mReadCardOptV2;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDisconnectPaySDK() {
            // Only logs and tells the user; BYCMAppliction.mReadCardOptV2 is not cleared here.
            LogUtils.e(TAG + "取消连接--->>> onDisconnectPaySDK");
            ToastUtils.showMessage("商米服务已断开");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound first, then store ids are set, printers connected,
        // tabs built, and only then are EventBus and the receivers registered.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_main);
        ButterKnife.bind(this);

        // Gets a new empty SparseArray before initTabAndViewpager creates the adapter, whose
        // getItem calls YunFragmentManager.createFragment.
        YunFragmentManager.mFragments = new SparseArray<>();
        // Store sid and spid are copied into application statics before any connection or data
        // load below runs.
        BYCMAppliction.sid = SpHelpUtils.getCurrentStoreSid();
        BYCMAppliction.spid = SpHelpUtils.getCurrentStoreSpid();
        // The network printer check runs before the Bluetooth or scale setup in initSerialScale.
        initViews();
        initSerialScale();
        initTabAndViewpager();
        initData();
        setOemInfo();
        registerEventBus();
        initSunmiCard();
        initReceiver();
        initDYJNetConnetReceiver();
        WriteErrorLogUtils.writeErrorLog(mContext,null,"进入YunMainActivity----》》》》》》》","","");
        // Runs the consumer off the main thread. The handler passed in has an empty handleMessage,
        // so messages sent to it have no effect on this screen.
        new Thread(()->{
            RabbitMqUtil.basicConsume(this,rqhandler);
        }).start();
        // Print way 11 opens the OBMConnect print link through its static printLink; the new
        // instance created just before is not kept.
        if (PrintSmallTicketUtils.getPrintTicketWay()==11){
            new OBMConnect();
            OBMConnect.printLink();
        }

    }

    private void initSerialScale() {
        // With serial_scale false, the Bluetooth address is used to connect a receipt printer
        // through connect(). With it true, the same saved address is used for the scale instead.
        boolean serial_scale = (boolean)SharedPreferencesUtils.get("serial_scale", false);
        if (!serial_scale) {
            //生鲜
            connect();
        } else {
            String serial_address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
            if (StringUtils.isNotBlank(serial_address)) {
                //启动串口
                BlueToothScaleUtils blueToothScaleUtils = BlueToothScaleUtils.getInstance();
                // Connects only when the scale utility is not already running, so recreating the
                // activity does not open a second connection.
                if (!blueToothScaleUtils.ismIsRunning()) blueToothScaleUtils.connect();
            }
        }
    }

    /**
     * Static handler whose handleMessage is empty; it is only passed to RabbitMqUtil.basicConsume.
     */
    private static Handler rqhandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
        }
    };

    /**
     * 连接打印机
     */
    private void connect() {
        String serial_address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        // A blank saved address stops here for every print way, including way 10, which never
        // reads the address.
        if (StringUtils.isBlank(serial_address)) return;
        LogUtils.e("蓝牙地址--->>>" + serial_address);
        // The saved print way picks the printer stack. Ways 1, 6 and 7 share BtPrintUtilsV2, way 3
        // uses DeviceConnFactoryManager slot 0, way 4 uses XyPrintUtil and way 10 uses
        // MeiTuanUtil; any other value connects nothing.
        switch (PrintSmallTicketUtils.getPrintTicketWay()) {
            case 1:
            case 6:
            case 7:

                BtPrintUtilsV2 btPrintUtilsV2 = BtPrintUtilsV2.getInstance();
                btPrintUtilsV2.setAddress(serial_address);
                // The singleton gets the address first, so ping works against the address just
                // read.
                btPrintUtilsV2.ping();
                break;
            case 3:
                // Because every print method also assigns threadPool, any earlier slot-0 print in
                // this process makes this return too, until onDestroy clears the field.
                if (threadPool != null)
                    return;
                // Releases any old slot-0 port and stops its status reader before a new manager is
                // built for the same slot.
                closePort();
                // Id 0 puts the manager in the slot that every print method reads through
                // getDeviceConnFactoryManagers()[0].
                new DeviceConnFactoryManager.Build()
                        .setId(0)
                        //设置连接方式
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                        .setMacAddress(SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", ""))
                        .build();
                threadPool = ThreadPool.getInstantiation();
                // Opening the port as a serial task keeps it off the main thread and puts it ahead
                // of any print task queued later on the same pool.
                threadPool.addSerialTask(() -> {
                    DeviceConnFactoryManager manager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
                    if (manager != null) {
                        manager.openPort();
                    }
                });
                break;
            case 4:
                XyPrintUtil instance = XyPrintUtil.getInstance(getApplicationContext());
                // Initialises only when not already connected, so a repeated connect() does not
                // reset an open link.
                if(instance.getConnectState() == false){
                    //芯烨
                    instance.init(serial_address);
                }
                break;
            //美团
            case 10:
                MeiTuanUtil meiTuanUtil = MeiTuanUtil.getInstance();
                // Binds to the printer service with the application context only when it is not
                // already connected.
                if(!meiTuanUtil.isConnect()){
                    meiTuanUtil.connectPrinterService(getApplicationContext());
                }
                break;
        }
    }

    /**
     * 关闭端口
     */
    private void closePort() {
        //先判断当前manager对象是否有数据
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
            //如果有，先判断当前接口是否已经关闭
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort != null) {
                // The paper-status reader is cancelled before the port closes, so it stops reading
                // before its port goes away.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader != null) {
                    //停止读取纸张状态方法
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader.cancel();
                }
                //关闭端口
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort.closePort();
                // Clearing mPort makes the check above false, so a second call does nothing.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort = null;
            }
        }
    }

    private void registerEventBus() {
        // Paired with the unregister in onDestroy; until then every matching event reaches
        // onDataSynEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * Priority 100 delivers these events to this subscriber before lower-priority subscribers on
     * the main thread. One instanceof branch handles each event, tested in the order written, and
     * an event that matches none of them is ignored.
     */
    @Subscribe(priority = 100,threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event){
        if (event instanceof PrintRecordEvent) {
            uploadPrintRecord(((PrintRecordEvent) event).getBillId());
        } else if (event instanceof PrintBillEvent) {
            PrintBillEvent realEvent = (PrintBillEvent) event;
            printBill(realEvent.getBytes(), realEvent.getNum());
        } else if (event instanceof GprintEvent) {
            // Both fields are reset before gPrintBill so a new multi-copy job starts its own count
            // and its own polling timer.
            printCount = 1;
            queryPrintFlag = false;
            gPrintBill((GprintEvent) event);
        } else if (event instanceof XyprintEvent) {
            XyprintEvent realEvent = (XyprintEvent) event;
            printBillV1(realEvent.getBytes(), realEvent.getNum());
        } else if (event instanceof MTuanPrintEvent) {
            MTuanPrintEvent realEvent = (MTuanPrintEvent) event;
            printBillByMT(realEvent.getBytes(), realEvent.getNum());
        } else if (event instanceof SaleFlowEvent) {
            SaleFlowEvent flowEvent = (SaleFlowEvent) event;
            // The coupon check below is sent right away and does not wait for the flow upload
            // result; it is skipped when the coupon number is null or empty.
            uploadSaleFlow(flowEvent.getData());
            String couponNum = flowEvent.getCouponNum();
            if (!TextUtils.isEmpty(couponNum)) {
                clearCoupon(couponNum, flowEvent.getAmt(), flowEvent.getBillNo());
            }
        } else if (event instanceof GprintHairpinEvent) {
            GprintHairpinEvent realEvent = (GprintHairpinEvent) event;
            printHairpinTicket(realEvent);
        } else if (event instanceof GprintRechargeEvent) {
            GprintRechargeEvent realEvent = (GprintRechargeEvent) event;
            printRechargeTicket(realEvent);
        } else if (event instanceof GprintHyPayEvent) {
            GprintHyPayEvent realEvent = (GprintHyPayEvent) event;
            printHyPayTicket(realEvent);
        } else if (event instanceof GprintPointDownEvent) {
            GprintPointDownEvent realEvent = (GprintPointDownEvent) event;
            printPointDownTicket(realEvent);
        } else if (event instanceof GprintDumpValueEvent) {
            GprintDumpValueEvent realEvent = (GprintDumpValueEvent) event;
            printDumpValueTicket(realEvent);
        } else if (event instanceof GprintExchangeProductEvent) {
            GprintExchangeProductEvent realEvent = (GprintExchangeProductEvent) event;
            printExchangeProTicket(realEvent);
        } else if (event instanceof PreLabelPrintEvent) {
            PreLabelPrintEvent realEvent = (PreLabelPrintEvent) event;
            printPreLabel(realEvent.getBean());
        }
        else if (event instanceof CheckCardEvent){
            CheckCardEvent realEvent = (CheckCardEvent) event;
            checkCardMessage(realEvent.getType());
        }
        else if (event instanceof GprintTimeCardEvent){
            GprintTimeCardEvent realEvent = (GprintTimeCardEvent) event;
            printTimeCardTicket(realEvent);
        }
        else if (event instanceof GprintSaleTimeCardEvent){
            GprintSaleTimeCardEvent realEvent = (GprintSaleTimeCardEvent) event;
            printSaleTimeCardTicket(realEvent);
        }
        else if (event instanceof GprintReconciliationEvent){
            //交接班
            printCount = 1;
            queryPrintFlag = false;
            gPrintBill2((GprintReconciliationEvent) event);
        }
        //网口连接
        else if (event instanceof NetInterfaceEvent){
            // The check thread reports back through WifiConnhandler, which re-runs initViews on
            // its failure message.
            String serverIp = SharedPreferencesUtil.getString("IP_ADDRESS", "");
            checkWifiConnThread = new CheckWifiConnThread(serverIp,WifiConnhandler);
            if (checkWifiConnThread.isAlive()){
                checkWifiConnThread.interrupt();
            }else {
                checkWifiConnThread.start();
            }
        }
    }

    //打印售卡
    private void printSaleTimeCardTicket(final GprintSaleTimeCardEvent event) {
        // Every slot-0 print method starts with this guard. It checks only that a manager exists
        // in slot 0, not that its port is connected.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        // The static field is reassigned with the singleton pool so the print runs as a serial
        // task after any earlier connect or print task.
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            // Paper type "3" selects the 80 layout; any other value, including the default "1",
            // selects the other layout.
            String value = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            Vector<Byte> vector = null;
            if ("3".equals(value)) {
                vector = PrintContent.getSaleTimeCard80Ticket(event.getMember(),event.getResult(),event.isSaleFlag());
            }else {
                vector = PrintContent.getSaleTimeCardTicket(event.getMember(),event.getResult(),event.isSaleFlag());
            }
            // The byte vector is built and sent on the pool thread, so the main thread does not
            // wait for layout or I/O.
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(vector);

        });
    }

    //打印交班
    private void printReconciliationTicket(final GprintReconciliationEvent event){
        // Called both from gPrintBill2's serial task and from the delayed timers, so each call
        // queues another serial task behind the ones already waiting.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            String value = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            Vector<Byte> vector = null;
            if ("3".equals(value)) {
                vector = PrintContent.getReconciliation80Ticket(event.getCashProductListBean(),event.getMachno(),event.getStorename());
            }else {
                vector = PrintContent.getReconciliation58Ticket(event.getCashProductListBean(),event.getMachno(),event.getStorename());
            }
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(vector);

        });
    }
    //打印计次卡
    private void printTimeCardTicket(final GprintTimeCardEvent event) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            String value = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            Vector<Byte> vector = null;
            if ("3".equals(value)) {
                // A non-null sale list selects the sale layout; otherwise the back-list layout is
                // used, whatever the back list holds.
                if (event.getSaleList()!=null){
                    vector = PrintContent.getTimeCardSale80Ticket(event.getMember(), event.getSaleList(),event.getPayName(),event.getPayAmt());
                }else {
                    vector = PrintContent.getTimeCardBack80Ticket(event.getMember(), event.getBackList(),event.getPayName(),event.getPayAmt());
                }
            } else {
                if (event.getSaleList()!=null){
                    vector = PrintContent.getTimeCardSaleTicket(event.getMember(), event.getSaleList(),event.getPayName(),event.getPayAmt());
                }else {
                    vector = PrintContent.getTimeCardBackTicket(event.getMember(), event.getBackList(),event.getPayName(),event.getPayAmt());
                }
            }
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(vector);

        });
    }

    private void checkCardMessage(int type) {
        // Type 2 tries to start the card SDK, but initSunmiCard still needs the device check and a
        // check_card_type of "2". Any other type destroys a running SDK.
        if (type==2){
            initSunmiCard();
        }else {
            if (mSMPayKernel != null) {
                mSMPayKernel.destroyPaySDK();
            }
        }

    }

    private void printPreLabel(final ProductBean bean) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        // Pre-labels have a single layout, so print_paper_type is not read here.
        threadPool.addSerialTask(() -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getPreLabel(bean)));
    }

    private void printHairpinTicket(final GprintHairpinEvent event) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            String value = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            // The same 80-or-other choice as the other member tickets; only the builder and its
            // fields differ.
            if ("3".equals(value)) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getHairpin80Ticket(event.getBean(), event.getPayName(), event.getPayAmt()));
            } else {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getHairpinTicket(event.getBean(), event.getPayName(), event.getPayAmt()));
            }
        });
    }

    private void printRechargeTicket(final GprintRechargeEvent event) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            String value = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if ("3".equals(value)) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getRecharge80Ticket(event.getVipNo(), event.getVipName(), event.getPayName(), event.getPayAmt(), event.getSendMoney(), event.getNowMoney(), event.getOldSendMoney(), event.getBean()));
            } else {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getRechargeTicket(event.getVipNo(), event.getVipName(), event.getPayName(), event.getPayAmt(), event.getSendMoney(), event.getNowMoney(), event.getOldSendMoney(), event.getBean()));
            }
        });
    }

    private void printHyPayTicket(final GprintHyPayEvent event) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            String value = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if ("3".equals(value)) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getHYPay80Ticket(event.getVipNo(), event.getVipName(), event.getPayName(), event.getPayAmt(), event.getSendMoney(), event.getNowMoney(), event.getOldSendMoney(), event.getMemberBean()));
            } else {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getHYPay58Ticket(event.getVipNo(), event.getVipName(), event.getPayName(), event.getPayAmt(), event.getSendMoney(), event.getNowMoney(), event.getOldSendMoney(), event.getMemberBean()));
            }
        });
    }

    private void printPointDownTicket(final GprintPointDownEvent event) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            String value = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if ("3".equals(value)) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getWriteDown80Ticket(event.getVipNo(), event.getVipName(), event.getWriteDownPoint(), event.getNowPoint()));
            } else {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getWriteDownTicket(event.getVipNo(), event.getVipName(), event.getWriteDownPoint(), event.getNowPoint()));
            }
        });
    }

    private void printDumpValueTicket(final GprintDumpValueEvent event) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            String value = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if ("3".equals(value)) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getDumpValue80Ticket(event.getVipNo(), event.getVipName(), event.getPoint(), event.getNowPoint(), event.getDumpMoney(), event.getNowMoney()));

            } else {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getDumpValueTicket(event.getVipNo(), event.getVipName(), event.getPoint(), event.getNowPoint(), event.getDumpMoney(), event.getNowMoney()));
            }
        });
    }

    private void printExchangeProTicket(final GprintExchangeProductEvent event) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            String value = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if ("3".equals(value)) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getExchangePro80Ticket(event.getVipNo(), event.getVipName(), event.getPoint(), event.getNowPoint(), event.getList()));
            } else {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getExchangeProTicket(event.getVipNo(), event.getVipName(), event.getPoint(), event.getNowPoint(), event.getList()));
            }
        });
    }

    private void gPrintBill(final GprintEvent event) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        // Num comes from the event. A value of 1 or less, including 0, sends one copy through
        // sendOnePrint; a larger value starts the delayed multi-copy chain.
        printCount = event.getNum();
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            // printCount is read when the task runs, not when it is queued, so the branch uses the
            // field's value at that moment.
            if (printCount > 1) {
                sendContinuityPrint(event);
            } else {
                sendOnePrint(event);
            }
        });
    }
    private void gPrintBill2(final GprintReconciliationEvent event) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            ToastUtils.showMessage("请先连接打印机");
            return;
        }
        // Same split for the handover ticket: one copy goes straight to printReconciliationTicket,
        // several go through sendContinuityPrint2.
        printCount = event.getNum();
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(() -> {
            if (printCount > 1) {
                sendContinuityPrint2(event);
            } else {
                printReconciliationTicket(event);
            }
        });
    }

    private void sendOnePrint(final GprintEvent event) {
        // Builds and sends on the calling pool thread; the connection state is not checked again
        // here.
        Vector<Byte> vector = getPrintVectorData(event);
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(vector);
    }

    private Vector<Byte> getPrintVectorData(GprintEvent event) {
        // The event's type picks the document and print_paper_type picks the width. A type outside
        // 1 to 10 matches no case and leaves the vector null.
        String value = (String) SharedPreferencesUtils.get("print_paper_type", "1");
        Vector<Byte> vector = null;
        switch (event.getType()) {
            case 1:
                //零售
                if ("3".equals(value) || "2".equals(value)) {
                    String tableBodyData = (String) SharedPreferencesUtils.get("PrintPageStyle_retail_productdetail", "名称/条码-数量-价格-小计");
                    // Only the second style string selects the styled builder. The default style
                    // and any unknown stored string both use getReceipt80SaleRetail, and an
                    // unknown string is also logged.
                    if (!tableBodyData.isEmpty() && tableBodyData.equals("名称/条码-数量-价格-小计")) {
                        vector = PrintContent.getReceipt80SaleRetail(event.getPayFlowBean(), event.getFrom(), event.getSale());
                    } else if (!tableBodyData.isEmpty() && tableBodyData.equals("品名/条码-原价-折扣-数量-单价-金额")) {
                        vector = PrintContent.getReceipt80SaleStyleRetail(event.getPayFlowBean(), event.getFrom(), event.getSale());
                    } else {
                        vector = PrintContent.getReceipt80SaleRetail(event.getPayFlowBean(), event.getFrom(), event.getSale());
                        LogUtils.i("未知错误类型");
                    }
                } else {
                    vector = PrintContent.getReceiptSaleRetail(event.getPayFlowBean(), event.getFrom(), event.getSale());
                }
                break;
            case 2:
                // Logs the settle flag and paper type before the wholesale ticket is built, which
                // leaves a trace for each wholesale print.
                WriteErrorLogUtils.writeErrorLog(null, "", "佳博批发打印--->>>" + event.getSettleFlag() + "--->>>value==" + value, "打印详情批发单据");
                if (event.getSettleFlag()) {
                    // Wholesale supports three widths: "3" gives 80, "4" gives 110, and every
                    // other value gives 58.
                    if ("3".equals(value)) {//80
                        vector = PrintContent.getReceipt80WholeSettle(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getBillsBean(), event.getSale(), event.getPrintTicketBean());
                    } else if ("4".equals(value)) {//110
                        vector = PrintContent.getReceipt110WholeSettle(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getBillsBean(), event.getSale(), event.getPrintTicketBean());
                    } else {//58
                        vector = PrintContent.getReceipt58WholeSettle(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getBillsBean(), event.getSale(), event.getPrintTicketBean());

                    }
                } else {
                    if ("3".equals(value)) {
                        vector = PrintContent.getReceipt80Whole(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getBillsBean(), event.getSale(), event.getStoreName());
                    } else if ("4".equals(value)) {
                        vector = PrintContent.getReceipt110Whole(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getBillsBean(), event.getSale(), event.getStoreName());
                    } else {
                        vector = PrintContent.getReceipt58Whole(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getBillsBean(), event.getSale(), event.getStoreName());
                    }
                }
                break;
            case 3:
                // Purchase has only two widths, so paper type "4" falls through to the 58 layout
                // here.
                if (event.getSettleFlag()) {
                    if ("3".equals(value)) {//80
                        vector = PrintContent.getReceipt80PurchaseSettle(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getBillsBean(), event.getSale(), event.getPrintTicketBean());
                    } else {//58
                        vector = PrintContent.getReceipt58PurchaseSettle(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getBillsBean(), event.getSale(), event.getPrintTicketBean());
                    }
                } else {
                    if ("3".equals(value)) {
                        vector = PrintContent.getReceipt80Purchase(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getBillsBean(), event.getSale(), event.getStoreName());
                    } else {
                        vector = PrintContent.getReceipt58Purchase(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getBillsBean(), event.getSale(), event.getStoreName());
                    }
                }
                break;
            case 4:
                // Cases 4 to 10 all use the 80 layout for "3" and the 58 layout otherwise; they
                // differ only in the builder and the event fields passed.
                if ("3".equals(value)) {
                    vector = PrintContent.getReceipt80Stocking(event.getList(), event.getCreatetime(), event.getPlanBean(), event.getBillMoney(), event.getStoreName());
                } else {
                    vector = PrintContent.getReceipt58Stocking(event.getList(), event.getCreatetime(), event.getPlanBean(), event.getBillMoney(), event.getStoreName());
                }
                break;
            case 5:
                if ("3".equals(value)) {
                    vector = PrintContent.getReceipt80Requisition(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getStoreName(), event.getName(), event.getBillNo(), event.getMark());
                } else {
                    vector = PrintContent.getReceipt58Requisition(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getStoreName(), event.getName(), event.getBillNo(), event.getMark());
                }
                break;
            case 6:
                if ("3".equals(value)) {
                    vector = PrintContent.getReceipt80Want(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getStoreName(), event.getName(), event.getBillNo(), event.getMark());
                } else {
                    vector = PrintContent.getReceipt58Want(event.getList(), event.getCreatetime(), event.getBillMoney(), event.getStoreName(), event.getName(), event.getBillNo(), event.getMark());
                }
                break;
            case 7:
                if ("3".equals(value)) {
                    vector = PrintContent.getReceiptStockAdjust80(event.getList(), event.getCreatetime(), event.getStoreName(), event.getBillMoney(), event.getMark());
                } else {
                    vector = PrintContent.getReceiptStockAdjust58(event.getList(), event.getCreatetime(), event.getStoreName(), event.getBillMoney(), event.getMark());
                }
                break;
            case 8:
                if ("3".equals(value)) {
                    vector = PrintContent.getReceiptStockBreak80(event.getList(), event.getCreatetime(), event.getStoreName(), event.getBillMoney(), event.getMark());
                } else {
                    vector = PrintContent.getReceiptStockBreak58(event.getList(), event.getCreatetime(), event.getStoreName(), event.getBillMoney(), event.getMark());
                }
                break;
            case 9:
                if ("3".equals(value)) {
                    vector = PrintContent.getReceiptStockReceive80(event.getList(), event.getCreatetime(), event.getStoreName(), event.getBillMoney(), event.getMark(), event.getName());
                } else {
                    vector = PrintContent.getReceiptStockReceive58(event.getList(), event.getCreatetime(), event.getStoreName(), event.getBillMoney(), event.getMark(), event.getName());
                }
                break;
            case 10:
                if ("3".equals(value)) {
                    vector = PrintContent.getReceiptStockOutIn80(event.getList(), event.getCreatetime(), event.getStoreName(), event.getBillMoney(), event.getMark(), event.getName());
                } else {
                    vector = PrintContent.getReceiptStockOutIn58(event.getList(), event.getCreatetime(), event.getStoreName(), event.getBillMoney(), event.getMark(), event.getName());
                }
                break;
        }
        return vector;
    }

    private void sendContinuityPrint(final GprintEvent event) {
        // Each call queues a task that, if slot 0 is connected, prints one copy after 1000 ms.
        // Example with num 3: the first delayed task drops printCount to 2, starts the polling
        // timer and prints copy 1. Later ticks bring it to 1 and then 0, printing copies 2 and 3,
        // and the next tick sees 0 and shuts the timer down. If slot 0 is not connected when the
        // task runs, nothing is scheduled and no copy prints.
        ThreadPool.getInstantiation().addSerialTask(() -> {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                TimeUnit seconds = TimeUnit.MILLISECONDS;
                ThreadFactoryBuilder builder = new ThreadFactoryBuilder("YunMainActivity_sendContinuity_Timer");
                //给timer命名，便于排查问题
                ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, builder);
                executor.schedule(
                        builder.newThread(() -> {
                            // The count is decremented before printing, and only the first copy of
                            // a job starts the polling timer, because queryPrintFlag is then set.
                            printCount--;
                            if (!queryPrintFlag) {
                                queryPrintFlag = true;
                                queryPrinterCommand(event);
                            }
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(getPrintVectorData(event));
                        }
                        ), 1000, seconds);
                executor.shutdown();

            }
        });
    }


    private void queryPrinterCommand(final GprintEvent event) {
        // Starts a timer that fires 1500 ms after start and then every 1500 ms. While printCount
        // is at least 1 it queues another delayed copy through sendContinuityPrint; once
        // printCount drops below 1 it shuts itself down.
        ThreadPool.getInstantiation().addSerialTask(() -> {
            //给timer命名，便于排查问题
            ThreadFactoryBuilder builder = new ThreadFactoryBuilder("Timer");
            final ScheduledExecutorService TimerService = new ScheduledThreadPoolExecutor(1, builder);
            TimerService.scheduleAtFixedRate(
                    builder.newThread(() -> {
                        if (printCount < 1) {
                            TimerService.shutdown();
                        } else {
                            sendContinuityPrint(event);
                        }
                    }), 1500, 1500, TimeUnit.MILLISECONDS);
        });
    }

    private void sendContinuityPrint2(final GprintReconciliationEvent event) {
        // Mirror of sendContinuityPrint for the handover ticket. Each delayed step decrements
        // printCount and calls printReconciliationTicket, which queues the actual print on the
        // pool.
        ThreadPool.getInstantiation().addSerialTask(() -> {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                TimeUnit seconds = TimeUnit.MILLISECONDS;
                ThreadFactoryBuilder builder = new ThreadFactoryBuilder("YunMainActivity_sendContinuity_Timer");
                //给timer命名，便于排查问题
                ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, builder);
                executor.schedule(
                        builder.newThread(() -> {
                            printCount--;
                            if (!queryPrintFlag) {
                                queryPrintFlag = true;
                                queryPrinterCommand2(event);
                            }
                            printReconciliationTicket(event);
                        }
                        ), 1000, seconds);
                executor.shutdown();

            }
        });
    }

    private void queryPrinterCommand2(final GprintReconciliationEvent event) {
        // Mirror of queryPrinterCommand, driving sendContinuityPrint2 until printCount falls below
        // 1.
        ThreadPool.getInstantiation().addSerialTask(() -> {
            //给timer命名，便于排查问题
            ThreadFactoryBuilder builder = new ThreadFactoryBuilder("Timer");
            final ScheduledExecutorService TimerService = new ScheduledThreadPoolExecutor(1, builder);
            TimerService.scheduleAtFixedRate(
                    builder.newThread(() -> {
                        if (printCount < 1) {
                            TimerService.shutdown();
                        } else {
                            sendContinuityPrint2(event);
                        }
                    }), 1500, 1500, TimeUnit.MILLISECONDS);
        });
    }


    private void clearCoupon(String couponNum, double amt, String billNo) {
        // Sends the coupon check in the background and ignores the result: both callbacks are
        // empty, and the request is disposed when the activity is destroyed.
        RetrofitApi.getApi().couponVerify(getData(couponNum, amt, billNo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean<Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<Object>>() {
                    @Override
                    public void onSuccess(RootDataBean<Object> response) {

                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * Builds the coupon request body as a one-element JSON array. Example: couponNum "A1", amt
     * 12.5 and billNo "B9" give an array holding one object with fno "A1", amt "12.5" and billno
     * "B9". An amt of 10 is written as "10.0" because of the string concatenation.
     */
    private String getData(String couponNum, double amt, String billNo) {
        Map<String, String> map;
        // android.util.ArrayMap exists from API 19 (KITKAT); older systems fall back to HashMap.
        // Key order in the JSON depends on which map is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            map = new ArrayMap<>();
        } else {
            map = new HashMap<>();
        }
        map.put("fno", couponNum);
        map.put("amt", "" + amt);
        map.put("billno", billNo);
        Gson gson = new Gson();
        // The brackets around Gson's object output make the body a JSON array with a single
        // element.
        return "[" + gson.toJson(map) + "]";
    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered first so no event handler runs during teardown. Slot-0 ports
        // are closed only for print way 3. The static pool is stopped and the field is cleared,
        // so the next connect() builds the link again.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (PrintSmallTicketUtils.getPrintTicketWay()==3){
            DeviceConnFactoryManager.closeAllPort();
        }
        if (threadPool != null) {
            threadPool.stopThreadPool();
            threadPool = null;
        }
        if (mSMPayKernel != null) {
            mSMPayKernel.destroyPaySDK();
        }
        if (OBMConnect.os!=null)OBMConnect.stop();
        if (OBMConnect.os2!=null)OBMConnect.printStop();
        unregisterReceiver(dyj_receiver);
        unregisterReceiver(netReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics SDK can track how long this screen
        // is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //上传批发单据打印次数相关
    private void uploadPrintRecord(String billId) {
        LogUtils.e("上传批发单据打印次数的记录");
        // Sends the wholesale table name, the bill id and the key column name. The call is
        // subscribed with no handlers, so no result is read here.
        RetrofitApi.getApi().uploadWholePrintRecord("t_pf_sell_master", billId, "billid")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe();
    }

    //获取表数据
    private void initData() {
        // Loads table data with "获取数据" as its message, then migrates the old scan-device
        // preference.
        GetTableDataUtils.getTableData(this, "获取数据", true);
        // The migration runs only when the new key is blank and the old key is not. "iScan激光扫码" is
        // mapped to its laser-plus-camera variant, and any other value is copied unchanged.
        if (StringUtils.isBlank((String) SharedPreferencesUtils.get("scan_devices_type_new", ""))) {
            String type = (String) SharedPreferencesUtils.get("scan_devices_type", "");
            if (StringUtils.isNotBlank(type))
                SharedPreferencesUtils.put("scan_devices_type_new", "iScan激光扫码".equals(type) ? "iScan激光扫码 + 摄像头" : type);
        }
    }

    //解析地址
    private List<Address> getAddress(Location t) {
        // Returns at most one address. It returns null when the location is null or when the
        // geocoder throws, so callers must handle null as well as an empty list.
        List<Address> result = null;
        try {
            if (t != null) {
                Geocoder gc = new Geocoder(this, Locale.getDefault());
                result = gc.getFromLocation(t.getLatitude(),
                        t.getLongitude(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void printBill(List<byte[]> bytes, int num) {
        BtPrintUtilsV2 btPrintUtilsV2;
        btPrintUtilsV2 = BtPrintUtilsV2.getInstance();
        // Sends the same byte list num times through the BtPrintUtilsV2 singleton; a num of 0 or
        // less prints nothing.
        for (int i = 0; i < num; i++) {
            btPrintUtilsV2.printByteData(bytes);
        }
    }

    private void printBillV1(List<byte[]> curPrinterData, int num) {
        List<byte[]> bytes = new ArrayList<>();
        // The bold-mode command comes first, so it applies to every line of the ticket.
        if (StringUtils.isEquals(SharedPreferencesUtil.getString("PRITER_SIZE", "普通"), "加粗"))
            bytes.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(1));
        else bytes.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
        bytes.addAll(curPrinterData);
        // The bytes list keeps growing across iterations. For num 2, the first send is bold, data,
        // feed and the fixed command, and the second send repeats all of that followed by a second
        // feed and fixed command.
        for (int i = 0; i < num; i++) {
            //走纸后切纸
            bytes.add(DataForSendToPrinterPos58.printAndFeedForward(Integer.parseInt((String) SharedPreferencesUtils.get("Paper_Feed", "5"))));
            bytes.add(new byte[]{0x1d, 0x56, 0x00});
            XyPrintUtil.getInstance(this).print(bytes);
        }
    }

    private void printBillByMT(List<byte[]> bytes, int num) {
        MeiTuanUtil meiTuanUtil = MeiTuanUtil.getInstance();
        // Each copy resends the raw bytes through the MeiTuanUtil singleton; a num of 0 or less
        // sends nothing.
        for (int i = 0; i < num; i++) {
            meiTuanUtil.sendRawData(bytes);
        }
    }

    private void initViews() {

        // Only the saved printer type "网口打印" starts a network connection; the default "蓝牙打印" and
        // any other value do nothing here.
        boolean equals = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印").equals("网口打印");
        if(equals){
            NetConnect();
        }
    }

    private void NetConnect() {
        String IpAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String PortAddress = SharedPreferencesUtil.getString("PORT_ADDRESS", "");
        // Both the IP and the port must be non-blank, otherwise no connection is attempted.
        if (StringUtils.isBlank(IpAddress)) return;
        if (StringUtils.isBlank(PortAddress)) return;
        LogUtils.e("ip地址--->>>" + IpAddress);
        LogUtils.e("端口--->>>" + PortAddress);
        // Uses the same print-way codes as connect(), but only ways 1, 6, 7, 3 and 4 have a
        // network path.
        switch (PrintSmallTicketUtils.getPrintTicketWay()) {
            case 1:
            case 6:
            case 7:
                BtPrintUtilsV2 btPrintUtilsV2 = BtPrintUtilsV2.getInstance();
                btPrintUtilsV2.setNetAddress(IpAddress, PortAddress,this);
                btPrintUtilsV2.ConentNet();
                break;
            // Unlike the Bluetooth path in connect(), this path does not check threadPool first;
            // it closes slot 0 and rebuilds it on every call.
            case 3:
                closeport();
                // Integer.parseInt(PortAddress) throws for a non-numeric port before the manager
                // is built.
                new DeviceConnFactoryManager.Build()
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                        .setIp(IpAddress)
                        .setId(0)
                        .setPort(Integer.parseInt(PortAddress))
                        .build();
                //打开端口后保存连接地址
                threadPool = ThreadPool.getInstantiation();
                threadPool.addSerialTask(new Runnable() {
                    @Override
                    public void run() {
                        // The addresses are saved only after openPort returns. The IP is also
                        // written under the Bluetooth address key, so a later connect() sees a
                        // non-blank address.
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                        SharedPreferencesUtil.putString("IP_ADDRESS", IpAddress);
                        SharedPreferencesUtil.putString("PORT_ADDRESS", PortAddress);
                        SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", IpAddress);
                    }
                });
                break;
            case 4:
                // The Xy printer takes the IP and port strings as they are.
                XyPrintUtil.getInstance(getApplicationContext()).initNet(IpAddress, PortAddress);
                break;
        }
    }


    /**
     * Same steps as closePort, but static; NetConnect uses this one before rebuilding slot 0 for
     * network printing.
     */
    private static void closeport() {
        //先判断当前manager对象是否有数据
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
            //如果有，先判断当前接口是否已经关闭
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort != null) {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader != null) {
                    //停止读取纸张状态方法
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader.cancel();
                }
                //关闭端口
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort.closePort();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort = null;
            }
        }
    }


    public void setOemInfo() {

    }
    private void initTabAndViewpager() {
        // Tab text comes from the string array, and that same array later sizes the adapter.
        stringArray = getResources().getStringArray(R.array.tab_first_page);
        for (String tab : stringArray) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // Pages up to six positions away from the current one stay alive rather than being
        // destroyed and recreated as the user swipes.
        viewpager.setOffscreenPageLimit(6);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so setupTabIcons
        // must run after it or its custom views would be lost.
        tabLayout.setupWithViewPager(viewpager);
        setupTabIcons();
        viewpager.setCurrentItem(0);
    }

    private void setupTabIcons() {
        // getTabView reads stringArray and tabIcons at the same position, so both must have an
        // entry for every index used. Any exception is caught and printed, so onCreate carries on
        // even if a tab gets no custom view.
        try {
            tabLayout.getTabAt(0).setCustomView(getTabView(0));
            tabLayout.getTabAt(1).setCustomView(getTabView(1));
            tabLayout.getTabAt(2).setCustomView(getTabView(2));
            tabLayout.getTabAt(3).setCustomView(getTabView(3));
            tabLayout.getTabAt(4).setCustomView(getTabView(4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getTabView(int position) {
        // Inflated with a null parent because the TabLayout attaches the view itself when it is
        // set as the tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_first_page_tab, null);
        TextView tab_name = view.findViewById(R.id.tv_tab_name);
        tab_name.setText(stringArray[position]);
        ImageView tabIcon = view.findViewById(R.id.iv_tab_icon);
        tabIcon.setImageResource(tabIcons[position]);
        return view;
    }

    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the hint. A second press within
        // 2000 ms of it finishes every activity; a later press shows the hint again and restarts
        // the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finishAllActivity();
        }
    }

    private void uploadSaleFlow(PayFlowBean data) {
        // Returns silently while another upload is in flight, so this flow stays as it is in the
        // local table and is not sent now.
        if (isSaleFlowBean) {
            return;
        }
        isSaleFlowBean = true;
        String data1 = data.getData();
        List<SaleLocalBean> list = new ArrayList<>();
        // The stored JSON is parsed into one SaleLocalBean and sent as a one-element list, the
        // same body shape the batch upload uses.
        list.add(new Gson().fromJson(data1, SaleLocalBean.class));
        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "上传收银流水");
        RetrofitApi.getApi().uploadSaleFlow(new Gson().toJson(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        isSaleFlowBean = false;
                        // The parsed result may be null; handlerResponse treats null as a failure
                        // and logs it.
                        RootDataListBean<SaleUploadBean> listBean = (RootDataListBean<SaleUploadBean>) ResponseBodyUtils.disposeResponseBody(response, new TypeToken<RootDataListBean<SaleUploadBean>>() {
                        }.getType(), "上传收银流水失败，请在设置界面中重新上传",true);
                         YunMainActivity.this.handlerResponse(listBean,data,data1);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        isSaleFlowBean = false;
                        // Failure clears the flag, posts UploadFlowFailureEvent for any listeners,
                        // tells the user and logs the request body.
                        EventBus.getDefault().post(new UploadFlowFailureEvent());
                        ToastUtils.showMessage("上传收银流水失败，请在设置界面中重新上传");
                        WriteErrorLogUtils.writeErrorLog(YunMainActivity.this, t, "YzmSvr/sale/saleflow", data1, "上传收银流水失败");
                    }
                });
    }

    private void handlerResponse(RootDataListBean<SaleUploadBean> listBean, PayFlowBean data, String data1) {
        // Success needs all three: a non-null bean, retcode 0, and a first result item with status
        // "1". Only the first item is read because exactly one flow was sent.
        if (listBean != null) {
            if (listBean.getRetcode() == 0) {
                List<SaleUploadBean> list1 = listBean.getData();
                if (list1 != null && list1.size() > 0) {
                    if ("1".equals(list1.get(0).getStatus())) {
                        LogUtils.d("上传收银流水成功");
                        // The success toast is skipped when UIUtils.isKsSell() is true; the log
                        // entry is written either way.
                        if (!UIUtils.isKsSell())
                            ToastUtils.showMessage("上传收银流水成功");
                        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "上传收银流水成功");
                        // After success the local row is marked uploaded, NewRetailSaleEvent
                        // carries the flow to listeners, and the home page refresh follows 5000 ms
                        // later.
                        updateSaleFlowInDb(data);
                        EventBus.getDefault().post(new NewRetailSaleEvent(data));
                        notifyHomePageRefresh();
                    } else {
                        ToastUtils.showMessage("上传收银流水失败，请在设置界面中重新上传");
                        WriteErrorLogUtils.writeErrorLog(this, null, "YzmSvr/sale/saleflow", data1, listBean.getRetmsg());
                    }
                } else {
                    ToastUtils.showMessage("上传收银流水失败，请在设置界面中重新上传");
                    EventBus.getDefault().post(new UploadFlowFailureEvent());
                    WriteErrorLogUtils.writeErrorLog(this, null, "YzmSvr/sale/saleflow", data1, listBean.getRetmsg());
                }
            } else {
                ToastUtils.showMessage("上传收银流水失败，请在设置界面中重新上传");
                EventBus.getDefault().post(new UploadFlowFailureEvent());
                WriteErrorLogUtils.writeErrorLog(this, null, "YzmSvr/sale/saleflow", data1, listBean.getRetmsg());
            }
        } else {
            EventBus.getDefault().post(new UploadFlowFailureEvent());
            WriteErrorLogUtils.writeErrorLog(this, null, "YzmSvr/sale/saleflow", data1, "上传收银流水失败-->>>rootBean==null");
        }
    }

    private void notifyHomePageRefresh() {
        // The refresh event is posted 5000 ms after the call rather than at once.
        UIUtils.postDelayed(() -> EventBus.getDefault().post(new RetailSaleEvent()),5000);
    }

    private void updateSaleFlowInDb(PayFlowBean data) {
        // The uploaded flag is set on the bean inside the io task, just before updateOne writes
        // it, so the main thread never blocks on the database.
        Observable.create((ObservableEmitter<Boolean> e) -> {
            data.setHasUploadFlag("1");
            boolean b1 = PayFlowDaoHelper.updateOne(data);
            e.onNext(b1);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b1) {
                        // The outcome only goes to the log; the user is not told whether the local
                        // row was updated.
                        if (b1) LogUtils.d("更新本地收银流水上传状态成功");
                        else LogUtils.d("更新本地收银流水上传状态失败");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.d(("更新本地收银流水上传状态失败") + t.toString());
                    }
                });
    }


    private void initSunmiCard() {
        String check_card_type = (String) SharedPreferencesUtils.get("check_card_type", "1");
        // The card SDK starts only when the device supports the service and check_card_type is
        // "2"; the default "1" leaves mSMPayKernel as it was.
        if (DeviceUtil.canOpenSunmiCardService() && "2".equals(check_card_type)) {
            mSMPayKernel = SunmiPayKernel.getInstance();//商米
            mSMPayKernel.initPaySDK(this, mConnectCallback);
        }
    }

    /**
     * Inner class so that getCount and getPageTitle can read the activity's stringArray.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments come from YunFragmentManager by position; FragmentPagerAdapter calls this
            // only when it has no fragment for that position yet.
            return YunFragmentManager.createFragment(position);
        }

        @Override
        public int getCount() {
            // The page count follows the tab title array, so adding a tab title adds a page.
            return stringArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringArray[position];
        }
    }


    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            //如果相等的话就说明网络状态发生了变化
            String action = intent.getAction();
            // Only connectivity changes are acted on; the ethernet and wifi actions also
            // registered reach this method but fall through.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

                NetworkInfo netinfo = cm.getActiveNetworkInfo();
                if (netinfo != null && netinfo.isAvailable()) {
                    // 当前网络正常
                    netinfo.getType();
                    netinfo.getTypeName();
                    // networkFlagBool starts true, so a first "available" broadcast after
                    // registration triggers nothing. Upload of pending flows runs only after an
                    // unavailable broadcast has set the flag false and a later available one
                    // arrives.
                    if (!networkFlagBool) {
                        networkFlagBool = true;
                        ToastUtils.showMessage(YunMainActivity.this, "有网络,处理未上传流水");
                        queryNotUploadSaleFlow();
                    }
                } else {
                    // Any broadcast without a usable network sets the flag false, so the next
                    // available broadcast starts a batch upload.
                    networkFlagBool = false;
                    // 当前网络不可用
                    ToastUtils.showMessage(YunMainActivity.this, "无网络");
                }
            }
        }
    };
    /**
     * Tracks whether the last connectivity broadcast showed a usable network; it is read and
     * written only by netReceiver.
     */
    private boolean networkFlagBool = true;
    private BroadcastReceiver dyj_receiver = new BroadcastReceiver() {
        private int contnum = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only "action_connect_state" is handled; the USB actions in this receiver's filter
            // reach the switch and match no case.
            switch (action) {
                //打印机连接状态
                case "action_connect_state":
                    // A missing extra gives -1, which matches no case, so nothing is logged.
                    int type = intent.getIntExtra("state", -1);
                    switch (type) {
                        // Each known state code logs its matching string resource; unknown codes
                        // are ignored.
                        case 1152:
                            LogUtils.e(getString(R.string.str_conn_state_connected));
                            break;
                        case 288:
                            LogUtils.e(getString(R.string.connecting));
                            break;
                        case 144:
                            LogUtils.e(getString(R.string.str_conn_state_disconnect));
                            break;
                        case 576:
                            LogUtils.e(getString(R.string.str_conn_fail));
                            break;
                    }
                    break;
            }

        }
    };


    // 注册打印机连接状态及USB相关的广播
    private void initDYJNetConnetReceiver() {
        // Registers the printer-state action together with the USB permission and USB detach
        // actions in one filter.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction("action_connect_state");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        registerReceiver(dyj_receiver, filter);
    }

    // 动态注册接收网络变化的广播
    private void initReceiver() {
        // Several ethernet and wifi action strings are registered, but netReceiver only acts on
        // the connectivity action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(netReceiver, filter);
    }


    private void queryNotUploadSaleFlow() {
        // The progress dialog opened here is closed at the end of the paths that follow: on an
        // empty result, on a query failure, and inside the upload and result handlers.
        showCustomDialog("上传收银流水中...");
        Observable.create((ObservableEmitter<List<PayFlowBean>> e) -> {
            // The local query runs on the io scheduler, and its list is delivered on the main
            // thread.
            List<PayFlowBean> list = PayFlowDaoHelper.queryNotUploadFlow();
            e.onNext(list);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<PayFlowBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<PayFlowBean>>() {
                    @Override
                    public void onSuccess(List<PayFlowBean> list) {
                        if (list != null && list.size() > 0) {
                            uploadSaleFlow(list);
                        } else {
                            ToastUtils.showMessage("没有未上传的收银流水");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("查询本地收银流水异常");
                        dismissCustomDialog();
                    }
                });
    }

    private void uploadSaleFlow(List<PayFlowBean> data) {
        if (isSaleFlowBean) {
            // The dialog is closed here because queryNotUploadSaleFlow opened it before this call
            // was dropped by the in-flight guard.
            dismissCustomDialog();
            return;
        }
        isSaleFlowBean = true;
        List<SaleLocalBean> list1 = new ArrayList<>();
        for (PayFlowBean me : data) {
            // Each saved flow's JSON is parsed and all of them go out in one request. The same
            // string is kept for the error logs.
            list1.add(new Gson().fromJson(me.getData(), SaleLocalBean.class));
        }
        String s = new Gson().toJson(list1);
        RetrofitApi.getApi().uploadSaleFlow(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responses) {
                        isSaleFlowBean = false;
                        RootDataListBean<SaleUploadBean> listBean = (RootDataListBean<SaleUploadBean>) ResponseBodyUtils.disposeResponseBody(responses, new TypeToken<RootDataListBean<SaleUploadBean>>() {
                        }.getType(), "上传收银流水失败，请在设置界面中重新上传",true);
                        // The response is handled first, and UploadFlowFailureEvent is then posted
                        // after every successful HTTP reply, whatever the result was.
                        handlerResponse(listBean,data,s);
                        EventBus.getDefault().post(new UploadFlowFailureEvent());
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        isSaleFlowBean = false;
                        // A socket timeout gets its own message; any other error gets the generic
                        // failure toast. Both are logged with the request body.
                        if (t instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接超时，请稍后重试");
                        } else {
                            ToastUtils.showMessage("上传收银流水失败");
                        }
                        WriteErrorLogUtils.writeErrorLog(mContext, t, "YzmSvr/sale/saleflow", s, "上传收银流水失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void handlerResponse(RootDataListBean<SaleUploadBean> listBean, List<PayFlowBean> data, String s) {
        // A non-empty result list goes to filterSuccess. A null bean, a non-zero retcode or an
        // empty list is logged with the request body, and the dialog is closed.
        if (listBean != null) {
            if (listBean.getRetcode() == 0) {
                List<SaleUploadBean> list = listBean.getData();
                if (list != null && list.size() > 0) {
                    filterSuccess(listBean, data,list,s);
                } else {
                    ToastUtils.showMessage("上传收银流水失败");
                    WriteErrorLogUtils.writeErrorLog(mContext, null, "YzmSvr/sale/saleflow重传", s, listBean.getRetmsg() + "\n 返回data为空");
                    dismissCustomDialog();
                }
            } else {
                ToastUtils.showMessage("上传收银流水失败");
                WriteErrorLogUtils.writeErrorLog(mContext, null, "YzmSvr/sale/saleflow重传", s, listBean.getRetmsg());
                dismissCustomDialog();
            }
        } else {
            WriteErrorLogUtils.writeErrorLog(mContext, null, "YzmSvr/sale/saleflow重传", s, "上传收银流水失败-->>>rootBean==null");
            dismissCustomDialog();
        }
    }

    private void filterSuccess(RootDataListBean<SaleUploadBean> listBean, List<PayFlowBean> data, List<SaleUploadBean> list, String s) {
        // Example: three flows sent, and the server returns status "1" for two bill numbers. The
        // third flow is removed from data, leaving 2 against a beforeSize of 3. allSuccess becomes
        // false, so the partial-failure tip is shown and getMessageNum runs.
        int beforeSize = data.size();
        for (Iterator<PayFlowBean> iterator = data.iterator(); iterator.hasNext(); ) {
            boolean hasSuccess = false;
            PayFlowBean next = iterator.next();
            for (SaleUploadBean saleUploadBeanTemp : list) {
                // A flow counts as uploaded when some result has a billno equal to the flow's
                // saleId and a status of "1"; the inner loop stops at the first such match.
                if (saleUploadBeanTemp.getBillno().equals(next.getSaleId()) && "1".equals(saleUploadBeanTemp.getStatus())) {
                    hasSuccess = true;
                    break;
                }
            }
            if (!hasSuccess) {
                // Removal changes the caller's list in place, so after this only successfully
                // uploaded flows remain in data.
                iterator.remove();
            }
        }
        // A NewRetailSaleEvent is posted for each successful flow before the database is updated,
        // followed by one delayed refresh.
        for(PayFlowBean me:data){
            EventBus.getDefault().post(new NewRetailSaleEvent(me));
        }
        notifyHomePageRefresh();
        if (data.size() > 0) {
            boolean allSuccess = true;
            // Any removed flow marks the batch as partial, which chooses the tip text and triggers
            // getMessageNum after the update.
            if (data.size() != beforeSize) {
                allSuccess = false;
            }
            updateSaleFlowInDb(data,allSuccess,allSuccess?"上传收银流水成功":"存在上传失败的收银流水");
        } else {
            // No flow succeeded, so nothing is written locally; the server message and the raw
            // result list are logged.
            ToastUtils.showMessage("上传收银流水失败");
            WriteErrorLogUtils.writeErrorLog(mContext, null," filterSuccess YzmSvr/sale/saleflow重传", s, listBean.getRetmsg()+"\n"+new Gson().toJson(list));
            dismissCustomDialog();
        }
    }

    private void updateSaleFlowInDb(List<PayFlowBean> data,boolean all,String tips) {
        // The flags are set on the calling thread before the io task starts, and updateMore then
        // writes the whole list at once.
        for (PayFlowBean me : data) {
            me.setHasUploadFlag("1");
        }
        Observable.create((ObservableEmitter<Boolean> e) -> {
            boolean b1 = PayFlowDaoHelper.updateMore(data);
            e.onNext(b1);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b1) {
                        // The tip and dialog close happen whether updateMore returned true or
                        // false; only the log shows which. The onFailure path below closes no
                        // dialog.
                        ToastUtils.showMessage(tips);
                        dismissCustomDialog();
                        // Only a partial batch re-queries the pending flows.
                        if (!all)
                            getMessageNum();
                        if (b1) LogUtils.d("更新本地收银流水上传状态成功");
                        else LogUtils.d("更新本地收银流水上传状态失败");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.d(("更新本地收银流水上传状态失败") + t.toString());
                    }
                });
    }
    private void getMessageNum() {
        // Re-queries the flows still marked not uploaded on the io scheduler and reads the list
        // size on the main thread.
        Observable.create((ObservableEmitter<List<PayFlowBean>> e) -> {
            List<PayFlowBean> list = PayFlowDaoHelper.queryNotUploadFlow();
            e.onNext(list);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<PayFlowBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<PayFlowBean>>() {
                    @Override
                    public void onSuccess(List<PayFlowBean> list) {
                        if (list != null) {

                            int messageSize = list.size();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.d(("设置更新数据消息数量失败") + t.toString());
                    }
                });
    }
}
