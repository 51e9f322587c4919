/*
 * A dialog for choosing the receipt printer model and paper width, entering a network printer's IP
 * and port, and then connecting, disconnecting or printing a test ticket; it also lists discovered
 * Bluetooth devices and bonds to the one tapped. Connect, disconnect and test print each branch on
 * PrintSmallTicketUtils.getPrintTicketWay(): ways 1 and 6 go to BtPrintUtilsV2, way 3 to slot id
 * of DeviceConnFactoryManager through ThreadPool serial tasks, and way 4 to XyPrintUtil. Settings
 * live in preferences (MACH_TYPE, PRINT_TICKET_WAY, print_paper_type, IP_ADDRESS, PORT_ADDRESS),
 * which the picker, the radio group and the way-3 connect task write. onCreate registers the
 * Bluetooth receiver on the host activity, and onStop must unregister it.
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
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.jalrevo.event.NetInterfaceEvent;
import com.jalrevo.gprinter.DeviceConnFactoryManager;
import com.jalrevo.gprinter.PrintContent;
import com.jalrevo.gprinter.PrinterCommand;
import com.jalrevo.gprinter.ThreadPool;
import com.jalrevo.gprinter.Utils;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.util.BtPrintUtilsV2;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.XyPrintUtil;
import com.jalrevo.view.activity.NewPrintSetActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import net.posprinter.utils.DataForSendToPrinterPos58;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the device list adapter's click callback (onClickCallback), so a tapped device comes
 * back here to be bonded.
 */
public class ChooseNetworkPortPrinterDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener, BlutoothAdapter.BlueAdapterOnClickInter {
    /**
     * Used only by openAndFindDevice to start discovery; found devices arrive through receiver.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BlutoothAdapter adapter;
    /**
     * Set true only by the way-3 connect task once openPort returns; nothing in this class sets it
     * back to false.
     */
    private boolean isConnect = false;
    RecyclerView availableEquipmentRecyclerView;
    TextView tv_print_machine_type;
    EditText tv_IP, tv_port;
    TextView connect_status;
    TextView tv_ip_status;
    TextView tv_port_status;
    Button bt_disconnect;
    RadioGroup rg_group;
    RadioButton rb_58;
    RadioButton rb_80;
    RadioButton rb_76;
    RadioButton rb_110;
    /**
     * Message codes switched on in mHandler; PRINTER_COMMAND_ERROR is the only one this class
     * posts, from the way-3 test-print task.
     */
    private static final int CONN_STATE_DISCONN = 0x007;//连接状态断开
    private static final int PRINTER_COMMAND_ERROR = 0x008;//使用打印机指令错误
    /**
     * Registered in initIntentFilter and unregistered in onStop; the filter also admits
     * discovery-finished and state-changed actions, which fall through here with no effect.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.v("+++++++++蓝牙广播action+++++++"+action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //获取要连接的interfaceDevice对象
                BluetoothDevice interfaceDevice = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // adapter is created by initRecycler in the same onCreate; broadcasts registered
                // without a handler are delivered on the main thread, so none can arrive before
                // onCreate returns.
                adapter.insertDevice(interfaceDevice);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                //开始搜索,无需处理
            }
        }
    };
    /**
     * Filled from preferences in initViewSet and replaced by the trimmed text fields on each
     * connect click; testPrint checks the text fields but passes these values, so edits made after
     * the last connect click are not used.
     */
    private String IpAddress;
    private String PortAddress;

    /**
     * The activity is kept separately because onClickCallback casts it to NewPrintSetActivity, so
     * this dialog must be opened from that activity.
     */
    public ChooseNetworkPortPrinterDialog(YunBaseActivity context) {
        super(context);
        this.activity = context;
    }

    /**
     * Slot index into DeviceConnFactoryManager.getDeviceConnFactoryManagers(); nothing changes it
     * from 0.
     */
    private int id = 0;
    private YunBaseActivity activity;

    /**
     * Order matters: initViewSet loads IpAddress and PortAddress, which initData then shows, and
     * initRecycler creates the adapter that the receiver writes into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_network_port_printer);
        ButterKnife.bind(this);
        requestPermission();
        initIntentFilter();
        initViewSet();
        initRecycler();
        initData();
    }

    /**
     * The request goes through the host activity with request code 1, so any result is delivered
     * there; onCreate does not wait for it.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS_BLUETOOTH, 1);
    }

    private static String[] PERMISSIONS_BLUETOOTH = {
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private void initIntentFilter() {
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothDevice.ACTION_FOUND);
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(receiver, intent);
    }


    /**
     * MACH_TYPE is mapped back to its picker label; a stored code with no branch here, such as
     * M_H_T, leaves the label as the layout set it.
     */
    private void initViewSet() {
        if ("SUMMI_P1".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("商米");
        } else if ("NORMAL_PHONE".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("普通机型");
        } else if ("G_P".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("佳博(支持标签打印)");
        } else if ("X_Y".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("芯烨(支持标签打印)");
        }else if ("S_R".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tv_print_machine_type.setText("商睿");
        }
        IpAddress = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        PortAddress = SharedPreferencesUtil.getString("PORT_ADDRESS", "");

        // The listener is attached before the saved value is restored, so setChecked below fires
        // it and writes the same code back; for example, a saved "3" checks rb_80, and the
        // listener puts "3" again.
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
            }
        });
        // Defaults to "1", so rb_58 is checked on first use; a value outside 1–4 checks no button
        // and leaves the preference as it is.
        String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
        switch (print_paper_type) {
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
    }

    /**
     * Without a saved IP, the field shows NetworkUtils.getHostIP() and the port field stays empty,
     * so connect will ask for a port.
     */
    private void initData() {
        if (StringUtils.isNotBlank(IpAddress)) {
            tv_IP.setText(IpAddress);
            tv_port.setText(PortAddress);
        } else {
            tv_IP.setText(NetworkUtils.getHostIP());
        }
    }

    /**
     * The adapter starts with null data and this dialog as its click callback; rows are added by
     * the receiver's ACTION_FOUND branch.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        availableEquipmentRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BlutoothAdapter(activity, null, this);
        availableEquipmentRecyclerView.setAdapter(adapter);
    }

    /**
     * ButterKnife.bind in onCreate wires these four view ids to this method.
     */
    @OnClick({R.id.bt_connect, R.id.bt_print, R.id.ll_printMachineType,R.id.bt_disconnect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_printMachineType:
                clickMachine();
                break;
            case R.id.bt_connect:
                // The fields are refreshed before connect() because every connect branch passes
                // IpAddress and PortAddress rather than the text views.
                IpAddress = tv_IP.getText().toString().trim();
                PortAddress = tv_port.getText().toString().trim();
                connect();
                break;
            case R.id.bt_disconnect:
                disconnect();
                break;
            case R.id.bt_print:
                testPrint();
                break;
        }
    }

    /**
     * Pairs with registerReceiver in onCreate; unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered. threadPool is non-null only after a way-3 connect or
     * test print.
     */
    @Override
    protected void onStop() {
        super.onStop();
        activity.unregisterReceiver(receiver);
        if (threadPool != null) {
            threadPool.stopThreadPool();//关闭线程池
        }
    }

    /**
     * The chosen index (options1) selects a label from machineList, and each label sets a
     * MACH_TYPE code with a PRINT_TICKET_WAY number; for example, index 3 stores G_P and 3, which
     * connect sends to DeviceConnFactoryManager. Any label without its own branch, such as "普通机型",
     * falls to NORMAL_PHONE and 1.
     */
    private void clickMachine() {
        List<String> machineList = new ArrayList<>();
        machineList.add("普通机型");
        machineList.add("商米");
        machineList.add("商睿");
        machineList.add("佳博(支持标签打印)");
        machineList.add("芯烨(支持标签打印)");
        machineList.add("美恒通");
        OptionsPickerView outletsPicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String machineName = machineList.get(options1);
            tv_print_machine_type.setText(machineName);
            if ("商米".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "SUMMI_P1");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
            } else if ("佳博(支持标签打印)".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "G_P");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 3);
            } else if ("芯烨(支持标签打印)".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "X_Y");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 4);
            } else if ("映美云(支持远程打印)".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "Y_M_Y");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 5);
                YingMeiYunHttp.getToken();
            } else if ("商睿".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "S_R");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 6);
            }else if ("美恒通".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "M_H_T");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 7);
            }else {
                SharedPreferencesUtil.putString("MACH_TYPE", "NORMAL_PHONE");
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 1);
            }
        }).isDialog(true).build();
        outletsPicker.setPicker(machineList);
        outletsPicker.show();
    }

    /**
     * Both fields must be non-blank before dispatch; ways other than 1, 3, 4 and 6 (for example 0,
     * stored for SUMMI_P1, or 7) only show the set-model toast.
     */
    private void connect() {
        if (StringUtils.isBlank(tv_IP.getText().toString().trim())) {
            ToastUtils.showMessage("请先输入ip地址");
            return;
        }
        if (StringUtils.isBlank(tv_port.getText().toString().trim())) {
            ToastUtils.showMessage("请先输入打印机端口号");
            return;
        }
        LogUtils.e("ip地址--->>>" + tv_IP.getText().toString().trim());
        LogUtils.e("端口--->>>" + tv_port.getText().toString().trim());
        int print_ticket_way = PrintSmallTicketUtils.getPrintTicketWay();
        if (print_ticket_way == 1 || print_ticket_way == 6 ) {
            BtPrintUtilsV2 instance = BtPrintUtilsV2.getInstance();
            instance.setNetAddress(IpAddress, PortAddress,activity);
            instance.ConentNet();
        } else if (print_ticket_way == 3) {//佳博打印机
            // Only way 3 needs a numeric port; text such as "abc" throws NumberFormatException,
            // shows the same toast as an empty port and returns before any open port is closed.
            int port;
            try {
                port = Integer.parseInt(PortAddress);
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("请先输入打印机端口号");
                return;
            }
            // Releases any port still open on slot id before a new connection is built with the
            // same id.
            closeport();
            new DeviceConnFactoryManager
                    .Build()
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                    .setIp(IpAddress)
                    .setId(id)
                    .setPort(port)
                    .build();
            // openPort runs on a ThreadPool thread, off the UI thread. After it returns, the task
            // marks the dialog connected, posts NetInterfaceEvent to EventBus subscribers and
            // saves the IP and port so the next dialog fills them in. Only this branch saves them
            // here.
            threadPool = ThreadPool.getInstantiation();
            threadPool.addSerialTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                    isConnect = true;
                    EventBus.getDefault().post(new NetInterfaceEvent());
                    SharedPreferencesUtil.putString("IP_ADDRESS", IpAddress);
                    SharedPreferencesUtil.putString("PORT_ADDRESS", PortAddress);
                }
            });
        } else if (print_ticket_way == 4) {//芯烨打印机
            XyPrintUtil.getInstance(activity.getApplicationContext()).initNet(IpAddress, PortAddress);
        } else {
            ToastUtils.showMessage("请设置打印机型");
        }
    }

    /**
     * Ways 1 and 6 call disConnetNet in either state but toast only when not connected; way 3
     * closes the slot's port; way 4 always disconnects and toasts; other ways do nothing.
     */
    private void disconnect() {
        int print_ticket_way = PrintSmallTicketUtils.getPrintTicketWay();
        if (print_ticket_way == 1 || print_ticket_way == 6 ) {
            BtPrintUtilsV2 instance = BtPrintUtilsV2.getInstance();
            if (instance.getIsConnect()) {
                instance.disConnetNet();
            }else {
                instance.disConnetNet();
                ToastUtils.showMessage("打印机已断开");
            }
        }  else if (print_ticket_way == 3) {
            closeport();
            ToastUtils.showMessage("打印机已断开");
        } else if (print_ticket_way == 4) {
            XyPrintUtil instance = XyPrintUtil.getInstance(activity.getApplicationContext());
            if (!instance.getConnectState()) {
                instance.disConnect();
                ToastUtils.showMessage("打印机已断开");
            } else {
                instance.disConnect();
                ToastUtils.showMessage("打印机已断开");
            }
        }
    }

    private void refreshStatus() {
        if (isConnect) {
            connect_status.setText("连接状态：连接成功");
            tv_ip_status.setText("IP地址：" + IpAddress);
            tv_port_status.setText("端口号：" + PortAddress);
            connect_status.setVisibility(View.VISIBLE);
            tv_ip_status.setVisibility(View.VISIBLE);
            tv_port_status.setVisibility(View.VISIBLE);
        } else {
            connect_status.setVisibility(View.GONE);
            tv_ip_status.setVisibility(View.GONE);
            tv_port_status.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Does nothing unless slot id exists and has an mPort. The reader is cancelled before the port
     * is closed, and mPort is nulled so later checks treat the slot as closed.
     */
    private void closeport() {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader != null) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            }
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    private static final int CONN_PRINTER = 0x12;
    private ThreadPool threadPool;
    /**
     * A Handler built with no Looper argument binds to the creating thread's looper, so
     * pool-thread tasks post here to show toasts on that thread. The default branch rebuilds slot
     * id over WIFI to a fixed address and opens it on threadPool.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_STATE_DISCONN:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                        Utils.toast(activity, activity.getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(activity, activity.getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(activity, activity.getString(R.string.str_cann_printer));
                    break;
                default:
                    //其他消息按默认网络地址连接打印机
                    new DeviceConnFactoryManager
                            .Build()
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
    };

    /**
     * Repeats connect's blank-field checks, then prints the getBytes ticket for ways 1 and 6, or
     * sends way-3 or way-4 printer content.
     */
    private void testPrint() {
        if (StringUtils.isBlank(tv_IP.getText().toString().trim())) {
            ToastUtils.showMessage("请先输入ip地址");
            return;
        }
        if (StringUtils.isBlank(tv_port.getText().toString().trim())) {
            ToastUtils.showMessage("请先输入打印机端口号");
            return;
        }
        int print_ticket_way = PrintSmallTicketUtils.getPrintTicketWay();
        if (print_ticket_way == 1 || print_ticket_way == 6 ) {
            BtPrintUtilsV2 instance = BtPrintUtilsV2.getInstance();
            instance.setNetAddress(IpAddress, PortAddress,activity);
            List<byte[]> bytes = getBytes();
            instance.printByteData(bytes);
        }  else if (print_ticket_way == 3) {
            // Way 3 needs a connected slot; when the slot is missing or getConnState() is false, a
            // toast is shown and no task is queued.
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                Utils.toast(activity, activity.getString(R.string.str_cann_printer));
                return;
            }
            threadPool = ThreadPool.getInstantiation();
            threadPool.addSerialTask(() -> {
                // The page matches the printer's command set: ESC gets the receipt, TSC gets the
                // label test page when it is non-null, and any other value posts
                // PRINTER_COMMAND_ERROR through mHandler, because this runs on a pool thread.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getReceipt());
                } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                    Vector<Byte> datas = PrintContent.printLabelTestPage();
                    if (datas != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
                    }
                } else {
                    mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                }
            });
        } else if (print_ticket_way == 4) {//芯烨打印机
            List<byte[]> bytes = getBytes();
            // The feed and cut bytes are appended after the text, so way 4 feeds and cuts once the
            // ticket is printed.
            bytes.add(DataForSendToPrinterPos58.printAndFeedForward(3));//前进3行
            bytes.add(new byte[]{0x1D, 0x56, 0x42, 0x01});//切刀指令
            XyPrintUtil.getInstance(activity.getApplicationContext()).print(bytes);
            XyPrintUtil.getInstance(activity.getApplicationContext()).printXyTestPage(bytes,1);
        }
    }

    /**
     * Public entry for starting a scan: the adapter is reset with setData() and then discovery
     * starts; results come back through the receiver's ACTION_FOUND branch. startDiscovery's
     * boolean result is not checked.
     */
    public void openAndFindDevice() {
        if (adapter != null) {
            adapter.setData();
        }
        bluetoothAdapter.startDiscovery();
    }

    /**
     * Builds the test ticket one GB2312-encoded line per entry, with the current time from the
     * deprecated Date.toLocaleString. If encoding fails, the list keeps the lines added before the
     * failure, possibly none, and callers still print it.
     */
    private List<byte[]> getBytes() {
        List<byte[]> bytes = new ArrayList<>();
        try {
            bytes.add("            测试打印\n".getBytes("gb2312"));
            bytes.add("--------------------------------\n".getBytes("gb2312"));
            bytes.add((new Date().toLocaleString() + "\n").getBytes("gb2312"));
            bytes.add("\n".getBytes("gb2312"));
            bytes.add("测试打印完成\n".getBytes("gb2312"));
            bytes.add("\n".getBytes("gb2312"));
            bytes.add("--------------------------------\n".getBytes("gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return bytes;
    }

    @Override
    public void onClickCallback(BluetoothDevice interfaceDevice) {
        try {
            // createBond is called through reflection and its return value is ignored; bonding
            // then continues asynchronously.
            Method method = BluetoothDevice.class.getMethod("createBond");
            method.invoke(interfaceDevice);
            int print_ticket_way = PrintSmallTicketUtils.getPrintTicketWay();
            // Only ways 1 and 6 keep the tapped device's address, in BtPrintUtilsV2.
            if (print_ticket_way == 1|| print_ticket_way == 6 ) {
                BtPrintUtilsV2.getInstance().setAddress(interfaceDevice.getAddress());
            }
            // The cast holds only when the host activity is NewPrintSetActivity, and
            // ClassCastException is not among the exceptions caught below.
            NewPrintSetActivity act = (NewPrintSetActivity) activity;
            act.setPrintMachineName();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogUtils.e("NoSuchMethodException--"+e.toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtils.e("IllegalAccessException--"+e.toString());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            LogUtils.e("InvocationTargetException--"+e.toString());
        }
    }
}
