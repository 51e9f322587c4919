/*
 * Dialog for choosing a Bluetooth printer, the printing route, the paper width and the command
 * set, and for sending a test print. onCreate requests Bluetooth and location permissions,
 * registers a discovery receiver on the host activity, restores saved choices from preferences and
 * builds the device list. The receiver feeds found devices into that list, and tapping one pairs
 * it and saves its name and address. The saved PRINT_TICKET_WAY number, read back through
 * PrintSmallTicketUtils, decides which helper connect() and testPrint() use: BtPrintUtilsV2 for 1,
 * 6 and 7, slot 0 of DeviceConnFactoryManager on a serial ThreadPool for 3, XyPrintUtil for 4, and
 * a separate raw-data helper for 10 when printing. Preferences are the state shared with those
 * helpers, and onStop undoes the receiver registration and stops the pool.
 */
package com.jalrevo.view.dialog;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.BlutoothAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.gprinter.DeviceConnFactoryManager;
import com.jalrevo.gprinter.PrintContent;
import com.jalrevo.gprinter.PrinterCommand;
import com.jalrevo.gprinter.ThreadPool;
import com.jalrevo.gprinter.Utils;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.util.BtPrintUtilsV2;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.MeiTuanUtil;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.util.XyPrintUtil;
import com.jalrevo.view.activity.NewPrintSetActivity;
import com.jalrevo.view.widget.ChrysanthemumView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import net.posprinter.utils.DataForSendToPrinterPos58;

/**
 * 选择蓝牙打印机弹框
 */


public class ChooseBluetoothPrinterDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener, BlutoothAdapter.BlueAdapterOnClickInter {
    /**
     * Location permissions are requested alongside the Bluetooth ones because Android 6 and later
     * return no discovery results without location access.
     */
    private static String[] PERMISSIONS_BLUETOOTH = { //请求权限
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * Taken once when the dialog is constructed; openAndFindDevice starts discovery on this same
     * adapter instance.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private YunBaseActivity activity;
    TextView choisenTextView;//已选择的
    RecyclerView availableEquipmentRecyclerView;
    TextView tv_print_machine_type;
    CheckBox bluetoothOpenCheck;//是否打开蓝牙
    ChrysanthemumView cvChrysanthemum;

    RadioButton rb_58,rb_76,rb_80,rb_110,rb_type_esc,rb_type_cpcl,rb_type_tsc;//小票规格与打印指令类型
    RadioGroup rg_group,rg_print_type;

    /**
     * Created in initRecycler and filled by the ACTION_FOUND branch of the receiver; its click
     * callback comes back to onClickCallback.
     */
    private BlutoothAdapter adapter;//所有蓝牙的列表
    /**
     * deviceName and deviceAddr mirror the BLUETOOTH_EQUIPMENT_NAME and BLUETOOTH_EQUIPMENT_ADDR
     * preferences: they are loaded in initViewSet and rewritten together in onClickCallback. An
     * empty deviceAddr blocks both connect() and testPrint().
     */
    private String deviceName;//名称
    private String deviceAddr;//地址
    private static final int CONN_STATE_DISCONN = 0x007;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    private  ThreadPool threadPool;
    /**
     * Slot index used by the Handler's default case when it builds and opens a WiFi connection.
     */
    private int id = 0;
    /**
     * Registered on the activity, not the dialog, so it has to be unregistered on the activity as
     * well, which onStop does. Without a scheduler handler, callbacks run on the main thread, so
     * onReceive cannot run before onCreate has created the adapter.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.v("+++++++++蓝牙广播action+++++++" + action);
            // Each found device is passed to the list adapter as it arrives, so the list grows
            // while discovery runs rather than all at once at the end.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //发现设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                adapter.insertDevice(device);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                //设备开始搜索
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                //设备搜索完成
                ToastUtils.showMessage("");
                // The spinner is hidden only when discovery finishes or the box is unchecked; it
                // keeps turning for the whole scan.
                if (cvChrysanthemum != null) {
                    cvChrysanthemum.stopAnimation();
                    cvChrysanthemum.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * The activity must be a YunBaseActivity; onClickCallback later casts it to
     * NewPrintSetActivity, so hosting this dialog in any other activity fails when a device is
     * tapped.
     */
    public ChooseBluetoothPrinterDialog(YunBaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_bluetooth_printer);
        ButterKnife.bind(this);
        // Permission requests go through the host activity and are asynchronous, so setup
        // continues at once without waiting for the user's answer.
        requestPermission();
        // Registration happens here and is reversed in onStop; the two calls must stay paired,
        // because unregistering a receiver that was never registered throws.
        initIntentFilter();
        initViewSet();
        initRecycler();
    }


    /**
     * 弹出权限申请对话框
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS_BLUETOOTH, 1);
    }

    /**
     * 广播接收蓝牙对象
     */
    private void initIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(receiver, intentFilter);
    }

    private void initViewSet() {
        if ("SUMMI_P1".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("");
        } else if ("NORMAL_PHONE".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("");
        }else if ("".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("");
        }else if ("".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("");
        } else if ("".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("");
        }else if ("".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("");
        }  else if ("".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("");
        }else if ("".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("");
        }
        // The listener is attached before the saved open state is restored below, so restoring "1"
        // through setChecked(true) fires onCheckedChanged when the box was unchecked, which saves
        // "1" again and starts a new discovery as soon as the dialog opens.
        bluetoothOpenCheck.setOnCheckedChangeListener(this);

        //初始化名称地址
        deviceName = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "");
        deviceAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String name = StringUtils.isNotBlank(deviceName) ? deviceName : deviceAddr;
        choisenTextView.setText(name);

        //初始化是否连接蓝牙
        if ("1".equals(SharedPreferencesUtil.getString("BLUETOOTH_OPEN_ORNOT", "0"))) {
            bluetoothOpenCheck.setChecked(true);
            cvChrysanthemum.setVisibility(View.VISIBLE);
            cvChrysanthemum.startAnimation();
        } else {
            cvChrysanthemum.setVisibility(View.GONE);
        }
        // Maps the paper-width radio buttons to the print_paper_type codes "1" to "4" (58, 76, 80
        // and 110). Other helpers read this preference later, so the codes must not change.
        rg_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_58:
                    SharedPreferencesUtils.put("print_paper_type","1");
                    break;
                case R.id.rb_76:
                    SharedPreferencesUtils.put("print_paper_type","2");
                    break;
                case R.id.rb_80:
                    SharedPreferencesUtils.put("print_paper_type","3");
                    break;
                case R.id.rb_110:
                    SharedPreferencesUtils.put("print_paper_type","4");
                    break;
                default:
                    break;
            }
        });

        rg_print_type.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_type_esc:
                    SharedPreferencesUtils.put("PRINTTYPE","");
                    break;
                case R.id.rb_type_tsc:
                    SharedPreferencesUtils.put("PRINTTYPE","");
                    break;
                case R.id.rb_type_cpcl:
                    SharedPreferencesUtils.put("PRINTTYPE","");
                    break;
                default:
                    break;
            }
        });
        // Restores the paper width, defaulting to "1", the 58 button. Because the group listener
        // above is already attached, each setChecked here writes the same code back. A stored
        // value outside "1" to "4" leaves no button checked.
        String print_paper_type= (String) SharedPreferencesUtils.get("print_paper_type","1");
        switch (print_paper_type){
            case "1":
                rb_58.setChecked(true);
                break;
            case "2":
                rb_76.setChecked(true);
                break;
            case "3":
                rb_80.setChecked(true);
                break;
            case "4":
                rb_110.setChecked(true);
                break;
        }


        // Restores the command-set choice from the stored PRINTTYPE string; a value other than
        // ESC, TSC or CPCL leaves all three buttons unchecked.
        String printtype= (String) SharedPreferencesUtils.get("PRINTTYPE","");
        switch (printtype){
            case "ESC":
                rb_type_esc.setChecked(true);
                break;
            case "TSC":
                rb_type_tsc.setChecked(true);
                break;
            case "CPCL":
                rb_type_cpcl.setChecked(true);
                break;
        }
    }

    /**
     * 蓝牙列表
     */
    private void initRecycler() {
        // The adapter starts with no data and receives this dialog as its click callback, which
        // routes a tapped device to onClickCallback.
        availableEquipmentRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BlutoothAdapter(activity, null, this);
        availableEquipmentRecyclerView.setAdapter(adapter);
    }

    /**
     * One click handler covers the machine-type row, the connect button and the test-print button,
     * dispatched on the view id.
     */
    @OnClick({R.id.ll_printMachineType, R.id.bt_connect, R.id.bt_print})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_printMachineType:
                clickMachine();
                break;
            case R.id.bt_connect:
                connect();
                break;
            case R.id.bt_print:
                testPrint();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reverses the registration in initIntentFilter. The thread pool is stopped only if
        // connect() or testPrint() created it.
        activity.unregisterReceiver(receiver);
        if (cvChrysanthemum != null) {
            cvChrysanthemum.detachView();
        }
        if(threadPool !=null){
            threadPool.stopThreadPool();
        }

    }


    /**
     * Offers the machine types in a picker dialog; the picked label is shown and mapped to a
     * MACH_TYPE and PRINT_TICKET_WAY pair. That number later selects the transport in connect()
     * and testPrint(). Every way-number used in those two methods (1, 3, 4, 6, 7 and 10) is set by
     * one of these branches, and 9 and 5 are set here as well.
     */
    private void clickMachine() {
        List<String> spTimingArrayList = new ArrayList<>();
        spTimingArrayList.add("");
        spTimingArrayList.add("");
        spTimingArrayList.add("");
        spTimingArrayList.add("");
        spTimingArrayList.add("");
        spTimingArrayList.add("");
        spTimingArrayList.add("");
        spTimingArrayList.add("");
        spTimingArrayList.add("");
        OptionsPickerView spTimingTypePick = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String type = spTimingArrayList.get(options1);
            tv_print_machine_type.setText(type);
            if ("".equals(type)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "SUMMI_P1");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
            } else if ("".equals(type)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 3);
            }
            else if ("".equals(type)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 4);
            }
            else if ("".equals(type)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 5);
                YingMeiYunHttp.getToken();
            }else if ("".equals(type)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 6);
            }else if ("".equals(type)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 9);
            }else if ("".equals(type)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 7);
            }else if ("".equals(type)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 3);
            }else if ("".equals(type)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 10);
            } else {
                SharedPreferencesUtil.putString("MACH_TYPE", "NORMAL_PHONE");
                //                 手机蓝牙/其他安卓设备蓝牙
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 1);
            }
        }).isDialog(true).build();
        spTimingTypePick.setPicker(spTimingArrayList);
        spTimingTypePick.show();
    }


    /**
     * 先配对再连接
     */
    private void connect() {
        // deviceAddr is filled only by the stored preference or by tapping a device, so this guard
        // means nothing can be connected before a device has been paired.
        if (TextUtils.isEmpty(deviceAddr)) {
            ToastUtils.showMessage("请先配对蓝牙");
            return;
        }
        ToastUtils.showMessage("");
        LogUtils.e("" + deviceAddr);
        // The same way-number split appears in testPrint and onClickCallback; any route added to
        // one has to be mirrored in the others.
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (printTicketWay == 1 || printTicketWay == 6|| printTicketWay == 7) {
            BtPrintUtilsV2 mBtPrintUtilsV2 = BtPrintUtilsV2.getInstance();
            mBtPrintUtilsV2.setAddress(deviceAddr);
            mBtPrintUtilsV2.ping();
        } else if(printTicketWay == 3){
            // Port slot 0 is released before it is rebuilt, so an old connection does not stay
            // open underneath the new one.
            closeport();
            // This local id shadows the field, and both are 0; slot 0 is also the slot closeport()
            // and testPrint() use, which keeps the three in step.
            int id=0;
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
                    .setMacAddress(SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", ""))//设置连接的蓝牙mac地址
                    .build();
            //打开端口
            threadPool = ThreadPool.getInstantiation();
            // Opening the port blocks, so it runs on the pool's serial queue, and the success
            // toast appears only when openPort returns true. The manager is looked up again inside
            // the task, so it sees the instance built just above.
            threadPool.addSerialTask(() -> {
                DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
                if (deviceConnFactoryManager != null) {
                    if(deviceConnFactoryManager.openPort()){
                        ToastUtils.showMessage("");
                    };
                }
            });
        } else if(printTicketWay == 4){
            // Initialises a connection only when the helper reports that none is open, so pressing
            // connect again does not reconnect an existing link.
            XyPrintUtil mXyPrintUtil = XyPrintUtil.getInstance(activity.getApplicationContext());
            if (!mXyPrintUtil.getConnectState()) {
                mXyPrintUtil.init(deviceAddr);
            }else {
                ToastUtils.showMessage("");
            }
        }
    }
    private void closeport() {
        // Every access goes through slot 0 of the shared manager array; the block runs only when
        // both the manager and its port exist.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] !=null&& DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort!=null) {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader != null) {
                // The reader is cancelled before the port closes so that it stops reading from it.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].reader.cancel();
            }
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort.closePort();
            // Clearing mPort makes a second closeport() call skip the block instead of closing the
            // same port twice.
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort = null;
        }
    }

    /**
     * 打印 先判断设备地址 在判断打印机型
     */
    private void testPrint() {
        if (TextUtils.isEmpty(deviceAddr)) {
            ToastUtils.showMessage("请先配对蓝牙");
            return;
        }
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        // For the BtPrintUtilsV2 routes, the address is set again before every print, so the print
        // goes to the device currently chosen in this dialog even if the helper held another
        // address.
        if (printTicketWay == 1 || printTicketWay == 6|| printTicketWay == 7) {
            // The stored command-set string chooses receipt bytes from getBytes() or the helper's
            // label print; any other value posts PRINTER_COMMAND_ERROR, which shows the
            // choose-command toast.
            String printtype= (String) SharedPreferencesUtils.get("PRINTTYPE","");
            if (StringUtils.isEquals(printtype,"")){
                WriteErrorLogUtils.writeErrorLog(null, "", "PrinterCommand.ESC", "测试-进入小票打印");
                BtPrintUtilsV2 mBtPrintUtilsV2 = BtPrintUtilsV2.getInstance();
                mBtPrintUtilsV2.setAddress(deviceAddr);
                mBtPrintUtilsV2.printByteData(getBytes());
            }else if (StringUtils.isEquals(printtype,"")){
                WriteErrorLogUtils.writeErrorLog(null, "", "PrinterCommand.TSC", "");
                BtPrintUtilsV2 mBtPrintUtilsV2 = BtPrintUtilsV2.getInstance();
                mBtPrintUtilsV2.setAddress(deviceAddr);
                mBtPrintUtilsV2.printForLable();
            }else {
                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
            }

        } else if(printTicketWay == 4){
            // The test receipt is wrapped in printer commands: bold is set on or off first
            // depending on PRITER_SIZE, then the receipt lines, then a feed of 3 lines so the text
            // clears the cutter, then an empty array.
            List<byte[]> mList = new ArrayList<>();
            if (StringUtils.isEquals(SharedPreferencesUtil.getString("PRITER_SIZE", ""), "")) {
                mList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(1));
            } else {
                mList.add(DataForSendToPrinterPos58.selectOrCancelBoldModel(0));
            }
            mList.addAll(getBytes());
            mList.add(DataForSendToPrinterPos58.printAndFeedForward(3));
            mList.add(new byte[]{});
            XyPrintUtil.getInstance(activity.getApplicationContext()).print(mList);
        }else if(printTicketWay == 3){
            // Printing on route 3 requires an open connection on slot 0, normally made by
            // connect(); otherwise only the cannot-print toast appears.
            DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
            if (deviceConnFactoryManager!=null&&deviceConnFactoryManager.getConnState()) {
                threadPool = ThreadPool.getInstantiation();
                threadPool.addSerialTask(() -> {
                    // The printer's current command mode, not the PRINTTYPE preference, decides
                    // between the receipt and the label test page; a null label page is skipped.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(PrintContent.getReceipt());
                    } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                        Vector<Byte> tsc = PrintContent.printLabelTestPage();
                        if(tsc!=null){
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(tsc);
                        }
                    } else {
                        mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                    }
                });
            } else {
                Utils.toast(activity, activity.getString(R.string.str_cann_printer));
            }

        }else if(printTicketWay == 10){
            // Route 10 sends the same receipt plus a feed of 3 lines and a trailing empty array.
            // If the helper reports no connection, it starts one and sends immediately after.
            List<byte[]> bytes = getBytes();
            bytes.add(DataForSendToPrinterPos58.printAndFeedForward(3));
            bytes.add(new byte[]{});
            MeiTuanUtil mMeiTuanUtil = MeiTuanUtil.getInstance();
            if (!mMeiTuanUtil.isConnect()) {
                mMeiTuanUtil.connectPrinterService(getContext());
            }
            mMeiTuanUtil.sendRawData(bytes);
        }
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state is saved as "1" or "0" under BLUETOOTH_OPEN_ORNOT, which initViewSet
        // reads to restore it. Unchecking stops the spinner but does not cancel a discovery
        // already under way.
        if (isChecked) {
            if (cvChrysanthemum != null) {
                cvChrysanthemum.setVisibility(View.VISIBLE);
                cvChrysanthemum.startAnimation();
            }
            SharedPreferencesUtil.putString("BLUETOOTH_OPEN_ORNOT", "1");
            openAndFindDevice();
        } else {
            if (cvChrysanthemum != null) {
                cvChrysanthemum.stopAnimation();
                cvChrysanthemum.setVisibility(View.GONE);
            }
            SharedPreferencesUtil.putString("BLUETOOTH_OPEN_ORNOT", "0");
        }
    }


    /**
     * 打开查找蓝牙设备
     */
    public void openAndFindDevice() {
        //开始查找蓝牙
        if (adapter != null) {
            // The list adapter is reset through setData before discovery so that each scan fills
            // the list anew as ACTION_FOUND broadcasts arrive; the null check covers calls made
            // before initRecycler.
            adapter.setData();
        }
        // startDiscovery returns immediately; results arrive later through the receiver, and the
        // spinner is stopped by ACTION_DISCOVERY_FINISHED.
        bluetoothAdapter.startDiscovery();
    }
    /**
     * Posted messages run on the main thread, which lets task code or other threads show toasts.
     * PRINTER_COMMAND_ERROR is posted from testPrint, including from inside the route-3 pool task.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    Utils.toast(activity, activity.getString(R.string.str_cann_printer));
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(activity, activity.getString(R.string.str_choice_printer_command));
                    break;
                case CONN_STATE_DISCONN:
                    // The disconnect toast is shown only when slot 0 exists and still reports
                    // itself connected.
                    DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
                    if (deviceConnFactoryManager != null) {
                        if (deviceConnFactoryManager.getConnState()) {
                            Utils.toast(activity, activity.getString(R.string.str_disconnect_success));
                        }
                    }
                    break;
                default:

                    // Any message code not listed above builds a WiFi connection in slot id on
                    // port 9100 and opens it on the serial pool; the field threadPool is used here
                    // and is assigned only in connect() or testPrint().
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)//设置连接方式
                            .setIp("").setId(id)
                            .setPort(9100)
                            .build();
                    threadPool.addSerialTask(() -> {
                        //打开端口
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                    });
                    break;
            }
        }
    };

    /**
     * Builds the test receipt as one byte array per line: a timestamp line from
     * Date.toLocaleString, a completion message and blank lines. If encoding throws, the exception
     * is logged and the lines added so far are returned, so callers always get a list, possibly
     * shorter or empty.
     */
    private List<byte[]> getBytes() {
        List<byte[]> list=new ArrayList<>();
        try {

            list.add("".getBytes(""));
            list.add("".getBytes(""));
            list.add((new Date().toLocaleString()+"\n").getBytes(""));
            list.add(("\n").getBytes(""));
            list.add(("测试打印完成\n").getBytes(""));
            list.add(("\n").getBytes(""));
            list.add("".getBytes(""));

        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }

        return list;
    }
    @Override
    public void onClickCallback(BluetoothDevice device) {
        //配对连接
        Method creMethod = null;
        try {
            // createBond is called through reflection; if the call throws,
            // InvocationTargetException is caught below and none of the name or address saving
            // after it runs, so the previous selection stays in place.
            creMethod = BluetoothDevice.class.getMethod("createBond");
            creMethod.invoke(device);
            // Saved before the fields are updated, so a reopened dialog and the printing helpers
            // see the same device; getName may be null, and the display below then falls back to
            // the address.
            SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_NAME", device.getName());
            SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", device.getAddress());
            deviceName = device.getName();
            deviceAddr = device.getAddress();
            // Only the BtPrintUtilsV2 routes are given the address here; route 3 reads
            // BLUETOOTH_EQUIPMENT_ADDR from preferences in connect(), and route 4 takes deviceAddr
            // when connecting.
            int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
            if (printTicketWay == 1 || printTicketWay == 6|| printTicketWay == 7) {
                BtPrintUtilsV2 mBtPrintUtilsV2 = BtPrintUtilsV2.getInstance();
                mBtPrintUtilsV2.setAddress(device.getAddress());

            }
            // After the label is updated, the host is cast to NewPrintSetActivity so it can
            // refresh its own printer name; this cast throws if another activity hosts the dialog.
            if (!TextUtils.isEmpty(deviceName)) {
                choisenTextView.setText(deviceName);
            } else {
                choisenTextView.setText(deviceAddr);
            }
            ((NewPrintSetActivity) activity).setPrintMachineName();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogUtils.e("NoSuchMethodException--" + e.toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtils.e("IllegalAccessException--" + e.toString());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            LogUtils.e("InvocationTargetException--" + e.toString());
        }
    }
}
