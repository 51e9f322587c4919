/*
 * Lets the user pick a Bluetooth printer, choose a paper width, connect, and send a test ticket.
 * Checking the Bluetooth box starts discovery. The broadcast receiver passes each found device to
 * the list adapter, and a tap on a row comes back through onClickCallback, which starts bonding
 * and saves the device name and address to preferences. Connect and test-print both read the
 * ticket-print mode from PrintSmallTicketUtils and branch to one of three back ends:
 * BtPrintUtilsV2, a DeviceConnFactoryManager slot driven through a serial ThreadPool, or
 * XyPrintUtil. Neither button acts until deviceAddr is non-empty.
 */
package com.jalrevo.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.BlutoothAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.gprinter.DeviceConnFactoryManager;
import com.jalrevo.gprinter.PrintContent;
import com.jalrevo.gprinter.PrinterCommand;
import com.jalrevo.gprinter.ThreadPool;
import com.jalrevo.gprinter.Utils;
import com.jalrevo.util.BtPrintUtilsV2;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.XyPrintUtil;
import com.jalrevo.view.widget.ChrysanthemumView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import net.posprinter.utils.DataForSendToPrinterPos58;

public class SelectPrinterActivity extends YunBaseActivity
        implements CompoundButton.OnCheckedChangeListener, BlutoothAdapter.BlueAdapterOnClickInter {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rb_58)
    RadioButton rb_58;
    @BindView(R.id.rb_76)
    RadioButton rb_76;
    @BindView(R.id.rb_80)
    RadioButton rb_80;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.bluetoothOpenCheck)
    CheckBox bluetoothOpenCheck;
    @BindView(R.id.choisenTextView)
    TextView choisenTextView;
    @BindView(R.id.bt_connect)
    Button btConnect;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.cv_chrysanthemum)
    ChrysanthemumView cvChrysanthemum;
    @BindView(R.id.availableEquipmentRecyclerView)
    RecyclerView availableEquipmentRecyclerView;
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Slot index into DeviceConnFactoryManager's manager array. connect, closeport, testPrint and
     * mHandler all read and write this same slot, 0.
     */
    private int id = 0;
    /**
     * Message codes handled by mHandler. PRINTER_COMMAND_ERROR is posted from testPrint's worker
     * task.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_STATE_DISCONN = 0x007;
    /**
     * Only assigned in mode 3 (connect or testPrint), so it stays null in the other modes;
     * onDestroy checks for that.
     */
    private ThreadPool threadPool;
    private BlutoothAdapter adapter;
    /**
     * The currently chosen printer. Both values start from preferences in initViewSet and are
     * replaced when a list row is tapped.
     */
    private String deviceName, deviceAddr;
    private static String[] PERMISSIONS_BLUETOOTH = {
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * Order matters here. Views must be bound before initViewSet touches them. initViewSet can
     * also fire onCheckedChanged and so openAndFindDevice before initRecycler has created the
     * adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityv2_bluetooth_set);
        ButterKnife.bind(this);
        requestPermission();
        initIntentFilter();
        initViewSet();
        initRecycler();
    }

    private void initRecycler() {
        availableEquipmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data. Row taps are reported back to this activity as
        // BlueAdapterOnClickInter.onClickCallback.
        adapter = new BlutoothAdapter(this, null, this);
        availableEquipmentRecyclerView.setAdapter(adapter);
    }

    /**
     * The receiver registered here is unregistered in onDestroy, so each activity instance
     * registers it exactly once.
     */
    private void initIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, intentFilter);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_BLUETOOTH, 1);
    }

    @SuppressLint("SetTextI18n")
    public void initViewSet() {
        titleTextView.setText("蓝牙连接");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        bluetoothOpenCheck.setOnCheckedChangeListener(this);
        deviceName = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "");
        deviceAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        // Shows the name when it is not blank and otherwise the address; if both are empty the
        // label is left blank.
        choisenTextView.setText(
                StringUtils.isNotBlank(deviceName) ? deviceName : deviceAddr);
        // A stored "1" restores the checked state. Because the listener was attached just above,
        // this setChecked runs onCheckedChanged, which shows the spinner and starts a scan.
        if ("1".equals(SharedPreferencesUtil.getString("BLUETOOTH_OPEN_ORNOT", "0"))) {
            bluetoothOpenCheck.setChecked(true);
            cvChrysanthemum.setVisibility(View.VISIBLE);
            cvChrysanthemum.startAnimation();
        } else {
            cvChrysanthemum.setVisibility(View.GONE);
        }

        // Maps the buttons to stored codes: 58 to "1", 76 to "2", 80 to "3". The listener is
        // attached before the saved value is applied, so the setChecked below writes the same code
        // back to preferences.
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
                default:
                    break;
            }
        });
        // A missing preference defaults to "1", which checks the 58 button. A stored value outside
        // "1" to "3" leaves no button checked.
        String paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
        switch (paper_type) {
            case "1":
                rb_58.setChecked(true);
                break;
            case "2":
                rb_76.setChecked(true);
                break;
            case "3":
                rb_80.setChecked(true);
                break;
        }
    }

    /**
     * The generated binding wires all three views here through a debouncing listener, so rapid
     * repeat taps are dropped.
     */
    @OnClick({R.id.backImageView, R.id.bt_connect, R.id.bt_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finishActivity();
                break;
            case R.id.bt_connect:
                connect();
                break;
            case R.id.bt_print:
                testPrint();
                break;
        }
    }

    private void connect() {
        // Without a saved or tapped address there is nothing to connect to, so the user is only
        // asked to pair first.
        if (TextUtils.isEmpty(deviceAddr)) {
            ToastUtils.showMessage("请先配对蓝牙");
            return;
        }
        LogUtils.e("蓝牙地址--->>>" + deviceAddr);
        // Modes 1, 6 and 7 ping through BtPrintUtilsV2. Mode 3 reopens a DeviceConnFactoryManager
        // port, and mode 4 goes through XyPrintUtil. Any other mode does nothing.
        int connect_way = PrintSmallTicketUtils.getPrintTicketWay();
        if (connect_way == 1
                || connect_way == 6
                || connect_way == 7) {
            BtPrintUtilsV2 btPrintUtilsV2 = BtPrintUtilsV2.getInstance();
            btPrintUtilsV2.setAddress(deviceAddr);
            btPrintUtilsV2.ping();
        } else if (connect_way == 3) {
            //打开端口
            closeport();
            // Any port still open in slot id is closed first, and then a Bluetooth manager is
            // built for that slot. The MAC comes from preferences, which onClickCallback writes
            // together with deviceAddr, so both hold the same value.
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
                    .setMacAddress(SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "")) //设置连接的蓝牙mac地址
                    .build();
            threadPool = ThreadPool.getInstantiation();
            // openPort runs as a serial task on the pool, off the UI thread. The task skips
            // opening if the slot is still empty.
            threadPool.addSerialTask(() -> {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null) {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                }
            });
        } else if (connect_way == 4) {
            XyPrintUtil instance = XyPrintUtil.getInstance(getApplicationContext());
            // Only initialises with deviceAddr when not already connected; otherwise it just tells
            // the user it is connected.
            if (!instance.getConnectState()) {
                instance.init(deviceAddr);
            } else {
                ToastUtils.showMessage("已连接");

            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    Utils.toast(SelectPrinterActivity.this, getString(R.string.str_cann_printer));
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(SelectPrinterActivity.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_STATE_DISCONN:
                    // The disconnect toast appears only while the slot exists and still reports a
                    // connected state.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                        Utils.toast(SelectPrinterActivity.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                // Any unlisted code builds a WiFi manager in slot id for a fixed IP and port 9100,
                // then opens it as a serial task on threadPool.
                default:
                    //连接WiFi打印机
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)//设置连接方式
                            .setIp("192.168.2.227")//设置连接的IP地址
                            .setId(id)//设置端口连接ID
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

    private void closeport() {
        // Does nothing when the slot is empty or has no port. Otherwise the reader is cancelled
        // before the port is closed, and mPort is nulled so a second call finds nothing to close.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader != null) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            }
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    /**
     * 打印小票
     */
    private void testPrint() {
        // The same address guard as connect. The test content then goes to the back end chosen by
        // the current print mode.
        if (TextUtils.isEmpty(deviceAddr)) {
            ToastUtils.showMessage("请先配对蓝牙");
            return;
        }
        int connect_way = PrintSmallTicketUtils.getPrintTicketWay();
        if (connect_way == 1
                || connect_way == 6
                || connect_way == 7) {
            BtPrintUtilsV2 btPrintUtilsV2 = BtPrintUtilsV2.getInstance();
            btPrintUtilsV2.setAddress(deviceAddr);
            // Sends only the gb2312 text lines from getBytes, with no feed or trailing command
            // appended.
            btPrintUtilsV2.printByteData(getBytes());
        } else if (connect_way == 3) {
            // Mode 3 needs a slot that exists and is connected, which only an earlier Connect in
            // mode 3 sets up; otherwise it toasts and returns.
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                Utils.toast(SelectPrinterActivity.this, getString(R.string.str_cann_printer));
                return;
            }
            threadPool = ThreadPool.getInstantiation();
            threadPool.addSerialTask(() -> {
                // ESC printers get the receipt and TSC printers get a label, which is skipped when
                // getLabel returns null. Any other command posts PRINTER_COMMAND_ERROR so the
                // toast shows on the UI thread.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getReceipt());
                } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                    Vector<Byte> data = PrintContent.getLabel(null);
                    if (data != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(data);
                    }
                } else {
                    mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                }
            });
        } else if (connect_way == 4) {
            // getBytes returns a mutable ArrayList, so a 3-step feed and a fixed command sequence
            // are appended before sending. printLabel(null, 1) is then called on the same
            // instance.
            List<byte[]> data = getBytes();
            data.add(DataForSendToPrinterPos58.printAndFeedForward(3));
            data.add(new byte[]{0x1D, 0x56, 0x42, 0x01});
            XyPrintUtil.getInstance(getApplicationContext()).print(data);
            XyPrintUtil.getInstance(getApplicationContext()).printLabel(null, 1);
        }
    }

    /**
     * 复选框选择事件
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking shows and animates the spinner and starts a scan; unchecking only stops and
        // hides the spinner. The null checks cover the case where the views are no longer bound.
        if (isChecked) {
            if (cvChrysanthemum != null) {
                cvChrysanthemum.setVisibility(View.VISIBLE);
                cvChrysanthemum.startAnimation();
            }
            openAndFindDevice();
        } else {
            if (cvChrysanthemum != null) {
                cvChrysanthemum.stopAnimation();
                cvChrysanthemum.setVisibility(View.GONE);
            }
        }
    }

    public void openAndFindDevice() {
        // The guard is needed because this runs from initViewSet during onCreate, before
        // initRecycler creates the adapter.
        if (adapter != null) {
            adapter.setData();
        }
        // With Bluetooth off, it is switched on first and discovery starts on ACTION_STATE_CHANGED.
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
            return;
        }
        // Results arrive asynchronously as ACTION_FOUND broadcasts handled by receiver.
        bluetoothAdapter.startDiscovery();
    }

    /***
     * 搜索蓝牙的广播接收者
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread for every registered action, logging each one before
            // dispatching.
            String action = intent.getAction();
            LogUtils.v("+++++++++蓝牙广播action+++++++" + action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice remoteDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Each found device is handed to the adapter as it arrives. ACTION_FOUND can only
                // arrive after discovery starts, by which time the adapter exists.
                adapter.insertDevice(remoteDevice);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // Discovery restarts only when the adapter reaches STATE_ON and the box is still
                // checked. A missing extra reads as ERROR and is ignored.
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
                        && bluetoothOpenCheck != null && bluetoothOpenCheck.isChecked()) {
                    openAndFindDevice();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // The end of discovery is the only event here that stops the spinner after a scan
                // has started.
                ToastUtils.showMessage("搜索完成");
                if (cvChrysanthemum != null) {
                    cvChrysanthemum.stopAnimation();
                    cvChrysanthemum.setVisibility(View.GONE);
                }
            }

        }
    };


    /**
     * 测试打印内容
     */
    private List<byte[]> getBytes() {
        // Each line is encoded as gb2312. If encoding throws, the exception is logged and the
        // lines added so far are returned, which may be an empty list. The timestamp line uses
        // Date.toLocaleString, so its format follows the device locale.
        List<byte[]> data = new ArrayList<>();
        try {
            data.add("            测试打印\n".getBytes("gb2312"));
            data.add("--------------------------------\n".getBytes("gb2312"));
            data.add((new Date().toLocaleString() + "\n").getBytes("gb2312"));
            data.add("\n".getBytes("gb2312"));
            data.add("测试打印完成\n".getBytes("gb2312"));
            data.add("\n".getBytes("gb2312"));
            data.add("--------------------------------\n".getBytes("gb2312"));
        } catch (Exception e1) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e1.toString());
            e1.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking; the onResume call here is paired with MobclickAgent.onPause
        // in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initIntentFilter. The spinner is detached, and the
        // pool is stopped only if mode 3 created it.
        unregisterReceiver(receiver);
        if (cvChrysanthemum != null) {
            cvChrysanthemum.detachView();
        }
        //关闭线程池
        if (threadPool != null) {
            threadPool.stopThreadPool();
        }
    }


    /**
     * 刷新已配对蓝牙地址
     */
    @Override
    public void onClickCallback(BluetoothDevice remoteDevice) {
        // createBond is called through reflection. If it throws, the steps after it are skipped,
        // so preferences, the fields and the label keep the previous device.
        try {
            //通过反射调用配对方法
            BluetoothDevice.class.getMethod("createBond").invoke(remoteDevice);
            SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_NAME", remoteDevice.getName());
            SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", remoteDevice.getAddress());
            deviceName = remoteDevice.getName();
            deviceAddr = remoteDevice.getAddress();
            int connect_way = PrintSmallTicketUtils.getPrintTicketWay();
            // Only the mode 1, 6 and 7 back end is given the new address here. Modes 3 and 4 pick
            // it up when Connect is pressed.
            if (connect_way == 1
                    || connect_way == 6
                    || connect_way == 7) {
                BtPrintUtilsV2 btPrintUtilsV2 = BtPrintUtilsV2.getInstance();
                btPrintUtilsV2.setAddress(remoteDevice.getAddress());
            }
            // Same display rule as initViewSet: the name when present, otherwise the address.
            if (!TextUtils.isEmpty(deviceName)) {
                choisenTextView.setText(deviceName);
            } else {
                choisenTextView.setText(deviceAddr);
            }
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
