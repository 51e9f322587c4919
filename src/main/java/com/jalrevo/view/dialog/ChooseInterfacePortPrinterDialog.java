/*
 * Lets the user pick a printer machine type and a paper width, find and pair a Bluetooth device,
 * and run connect, test-print and disconnect actions. onCreate asks for Bluetooth and location
 * permissions and registers a receiver whose found-device broadcasts feed the recycler adapter. It
 * then restores the saved paper width into the radio group and builds the device list. Clicks
 * arrive through onViewClicked, which reads the saved MACH_TYPE on every click to choose the
 * printer utility, while disconnect branches on the saved print ticket way instead. The only state
 * shared with other screens is what the two preference helpers store.
 */
package com.jalrevo.view.dialog;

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
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.BlutoothAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.gprinter.DeviceConnFactoryManager;
import com.jalrevo.gprinter.ThreadPool;
import com.jalrevo.gprinter.Utils;
import com.jalrevo.ipos.IPosAidlPrintUtil;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.util.BtPrintUtilsV2;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.XyPrintUtil;
import com.jalrevo.view.activity.NewPrintSetActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 打印接口设备选择dialog
 */
public class ChooseInterfacePortPrinterDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener, BlutoothAdapter.BlueAdapterOnClickInter {
    /**
     * The bound views below are filled in by the ViewBinding during ButterKnife.bind, so they are
     * null until onCreate has bound them, and they must not be private because the binding class
     * assigns them directly.
     */
    RadioButton rb_58;
    RadioButton rb_76;
    RadioButton rb_80;
    RadioButton rb_110;
    RadioGroup rg_group;
    Button bt_disconnect;
    Button bt_print;
    RecyclerView availableEquipmentRecyclerView;
    TextView tv_print_machine_type;


    /**
     * Created in initRecycler; the broadcast receiver inserts found devices into it, and taps on
     * its rows come back through onClickCallback.
     */
    private BlutoothAdapter adapter;
    /**
     * System default Bluetooth adapter, used only to start discovery in openAndFindDevice.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private boolean isConnect = false;
    private YunBaseActivity activity;

    /**
     * Requested together with request code 1; because the host activity is passed to
     * requestPermissions, the result is delivered to that activity, not to this dialog.
     */
    private static String[] PERMISSIONS_BLUETOOTH = {
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.BLUETOOTH",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};


    /**
     * The activity is kept for registering the receiver, requesting permissions and building the
     * picker, and onClickCallback also casts it to NewPrintSetActivity.
     */
    public ChooseInterfacePortPrinterDialog(YunBaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_interface_port_printer);
        // Binding has to come before the init steps below, since each of them uses bound views.
        ButterKnife.bind(this);

        requestPermission();//请求权限
        // The receiver registered here is unregistered in onStop, so the two calls must stay
        // paired.
        initIntentFilter();//蓝牙
        initViewSet();
        initRecycler();

    }


    private void requestPermission() {
        ActivityCompat.requestPermissions(activity,
                PERMISSIONS_BLUETOOTH,
                1
        );

    }

    private void initIntentFilter() {

        IntentFilter filter = new IntentFilter();
        // 设置广播信息过滤
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the activity rather than on the dialog's own context, so unregistering
        // must also go through the activity.
        activity.registerReceiver(receiver, filter);

    }


    /**
     * Only ACTION_FOUND changes anything: its device is appended to the list. Discovery-started is
     * matched but does nothing, and discovery-finished and state-changed reach only the log line.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            LogUtils.v("+++++++++蓝牙广播action+++++++" + action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                adapter.insertDevice(device);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {

            }
        }
    };

    private void initViewSet() {
        // The label is overwritten only for Z_Q; for any other saved type the text from the layout
        // stays.
        if ("Z_Q".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("JICAI(勤智)");
        }

        IpAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        PortAddress = SharedPreferencesUtil.getString("PORT_ADDRESS", "");

        // The listener is attached before the saved width is restored below, so restoring also
        // fires it and writes the same code back. The codes are 58 to "1", 76 to "2", 80 to "3"
        // and 110 to "4".
        rg_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_58:
                    SharedPreferencesUtils.put("print_paper_type", "1");
                    break;
                case R.id.rb_76:
                    SharedPreferencesUtils.put("print_paper_type", "2");


                    break;
                case R.id.rb_80:
                    SharedPreferencesUtils.put("print_paper_type", "3");

                    break;
                case R.id.rb_110:

                    SharedPreferencesUtils.put("print_paper_type", "4");

                    break;
                default:

                    break;
            }
        });

        // Defaults to "1", the 58 button, when nothing is saved; a stored value outside "1" to "4"
        // leaves no button checked.
        String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
        switch (paperType) {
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

        bt_print.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    /**
     * The adapter starts with null data and takes this dialog as its click callback, which is how
     * a tapped device reaches onClickCallback.
     */
    private void initRecycler() {
        availableEquipmentRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BlutoothAdapter(activity, null, this);
        availableEquipmentRecyclerView.setAdapter(adapter);
    }

    /**
     * Called from the ViewBinding for every bound click, bt_disconnect among them.
     */
    public void onViewClicked(View view) {
        // bt_connect and bt_print act only when MACH_TYPE is Z_Q or O_B_M; with any other saved
        // type, or none, those clicks do nothing.
        switch (view.getId()) {
            case R.id.bt_connect:
                if ("Z_Q".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
                    IPosAidlPrintUtil.getInstance().printerInit();
                } else if ("O_B_M".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
                    OBMConnect.printLink();
                }
                break;
            case R.id.bt_print://打印
                if ("Z_Q".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
                    IPosAidlPrintUtil.getInstance().printSelf();
                } else if ("O_B_M".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
                    testPrint();
                }
                break;
            case R.id.bt_disconnect:
                disconnect();
                break;
            // Opens the machine picker, whose choice changes MACH_TYPE and so changes what later
            // connect and print clicks do.
            case R.id.ll_printMachineType:

                clickMachine();
                break;

        }
    }

    /**
     * Sends a fixed sample receipt to the O_B_M printer, with each entry ending in a carriage
     * return and four entries that hold only a carriage return.
     */
    private void testPrint(){
        List<String> list = new ArrayList<>();
        String title = "compoany公司：欧巴码科技有限公司\r";
        String s = "批发销售单\r";
        String s1 = "时间日期：2018/3/23\r";
        String s2 = "品名：冰淇淋\r";
        String s3 = "规格：120\r";
        String s4 = "\r";
        String s5 = "\r";
        String s6 = "\r";
        String s7 = "\r";

        list.add(title);
        list.add(s);
        list.add(s1);
        list.add(s2);
        list.add(s3);
        list.add(s4);
        list.add(s5);
        list.add(s6);
        list.add(s7);

        // List.toString joins the entries into one string in the form "[a, b]", so the printer
        // receives the square brackets and the ", " separators along with the text.
        OBMConnect.printsend(list.toString());
    }

    //注销广播并停止线程池
    @Override
    protected void onStop() {
        // Undoes the receiver registration made in onCreate. The thread pool is stopped only when
        // one has been assigned.
        super.onStop();
        activity.unregisterReceiver(receiver);
        if (threadPool != null) {
            threadPool.stopThreadPool();
        }

    }

    /**
     * The picker index sets both settings: the first entry stores MACH_TYPE Z_Q with
     * PRINT_TICKET_WAY 8, and the second stores O_B_M with way 11.
     */
    private void clickMachine() {


        List<String> list = new ArrayList<>();
        list.add("JICAI(勤智)");
        list.add("欧巴码");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String machineName =  list.get(options1);
            tv_print_machine_type.setText(machineName);
            // The chosen name is compared with the same literals that were added to the list, so
            // renaming an entry in one place but not the other stops that choice from saving
            // anything.
            if ("JICAI(勤智)".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "Z_Q");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 8);
            } else if ("欧巴码".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "O_B_M");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY",11);
            }
        }).isDialog(true).build();
        optionsPickerView.setPicker(list);
        optionsPickerView.show();
    }

    private void connect() {
    }


    /**
     * Branches on the saved print ticket way. Ways 1, 6 and 7 go through the BtPrintUtilsV2
     * singleton, way 3 closes the port in factory slot id, and way 4 uses the XyPrintUtil
     * singleton. The ways 8 and 11 that the picker sets match no branch and do nothing here.
     */
    private void disconnect() {
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (printTicketWay == 1 ||printTicketWay == 6||printTicketWay==7) {
            BtPrintUtilsV2 btPrintUtils = BtPrintUtilsV2.getInstance();
            // disConnetNet is called in both branches; the toast appears only when getIsConnect
            // had reported false.
            if (btPrintUtils.getIsConnect()) {
                btPrintUtils.disConnetNet();
            } else {
                btPrintUtils.disConnetNet();
                ToastUtils.showMessage("打印机已断开");
            }
        } else if (printTicketWay == 3) {
            closeport();
            ToastUtils.showMessage("打印机已断开");
        } else if (printTicketWay == 4) {
            XyPrintUtil xyPrintUtil = XyPrintUtil.getInstance(activity.getApplicationContext());
            if (!xyPrintUtil.getConnectState()) {
                xyPrintUtil.disConnect();
                ToastUtils.showMessage("打印机已断开");
            } else {
                xyPrintUtil.disConnect();
                ToastUtils.showMessage("打印机已断开");
            }
        }
    }

    /**
     * Slot index into the DeviceConnFactoryManager array. It stays 0, so closeport, the handler
     * and the port-opening task all address the first slot.
     */
    private int id = 0;

    /**
     * 打印端口关闭
     */
    private void closeport() {
        // The slot needs both a manager and an open port. Its reader is cancelled before the port
        // is closed, and the port is then set to null so later checks treat the slot as closed.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader != null) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();

            }
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    private String IpAddress;
    private String PortAddress;




    //线程池
    private ThreadPool threadPool;

    /**
     * 清空设备列表并开始搜索蓝牙设备
     */
    public void openAndFindDevice() {
        // The null check covers a call made before onCreate has built the adapter; discovery still
        // starts in that case.
        if (adapter != null) {
            adapter.setData();
        }
        bluetoothAdapter.startDiscovery();
    }

    /**
     * Builds a test ticket as separate GB2312-encoded lines, with the current local time as the
     * third line. If encoding throws, only the lines already added are returned.
     */
    private List<byte[]> getBytes() {
        List<byte[]> list = new ArrayList<>();
        try {
            list.add("            测试打印\n".getBytes("gb2312"));
            list.add("--------------------------------\n".getBytes("gb2312"));
            list.add((new Date().toLocaleString() + "\n").getBytes("gb2312"));
            list.add("\n".getBytes("gb2312"));
            list.add("测试打印完成\n".getBytes("gb2312"));
            list.add("\n".getBytes("gb2312"));
            list.add("--------------------------------\n".getBytes("gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Message codes handled by mHandler; any other what value falls to the default branch, which
     * opens a network connection.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_STATE_DISCONN = 0x007;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * dialog, so messages are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    Utils.toast(activity, activity.getString(R.string.str_cann_printer));

                    break;
                case CONN_STATE_DISCONN:
                    // Shows the disconnect-success toast only when the manager in slot id still
                    // reports a connection.
                    DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
                    if (deviceConnFactoryManager != null && deviceConnFactoryManager.getConnState()) {
                        Utils.toast(activity, activity.getString(R.string.str_disconnect_success));

                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(activity, activity.getString(R.string.str_choice_printer_command));

                    break;
                default:
                    // 其余消息：按网口方式建立连接并打开端口
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp("192.168.2.227")
                            .setId(id)
                            .setPort(9100)
                            .build();
                    // build above runs synchronously and fills slot id, so the queued serial task
                    // can open that slot's port away from the handler's thread.
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Called by the adapter when a device row is tapped. It starts pairing through createBond
     * looked up by reflection, stores the device address when the ticket way is 1 or 6, and then
     * refreshes the machine name on the host. The cast of activity to NewPrintSetActivity assumes
     * the dialog was opened from that activity; a ClassCastException is not among the exceptions
     * caught here.
     */
    @Override
    public void onClickCallback(BluetoothDevice device) {

        try {
            Method method = BluetoothDevice.class.getMethod("createBond");
            method.invoke(device);

            int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
            if (printTicketWay == 1||printTicketWay == 6) {
                BtPrintUtilsV2.getInstance().setAddress(device.getAddress());
            }

            ((NewPrintSetActivity) activity).setPrintMachineName();
        } catch (NoSuchMethodException e) {
            // Reflection failures are only logged, and since the invoke comes first, the address
            // and machine-name updates are skipped when it fails.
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
