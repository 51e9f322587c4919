/*
 * Connects to a Bluetooth scale, shows its weight readings, and remembers the chosen device under
 * BLUETOOTH_EQUIPMENT_NAME and BLUETOOTH_EQUIPMENT_ADDR. onCreate shows the saved device, turns
 * Bluetooth on and starts discovery; receiver feeds found devices to blueAdapter. A list tap
 * (onClickCallback) starts bonding and saves the device, and the connect button (onViewClicked)
 * opens an RFCOMM socket on background threads. Those threads read the stream in chunks of up to
 * 16 bytes and post them to mHandler, which runs on the main thread. There, message 1 carries
 * data, 2 reports a failed connection and 3 means the socket was already connected. sBuffer joins
 * chunks until a reading ending in "kg" can be shown in tv_count.
 */
package com.jalrevo.view.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.BlutoothAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BlueToothActivityV1 extends YunBaseActivity implements CompoundButton.OnCheckedChangeListener, BlutoothAdapter.BlueAdapterOnClickInter {
    private Unbinder unbinder;
    private RecyclerView list;
    private TextView tv_has_select;

    private List<String> devices;
    private List<BluetoothDevice> deviceList;
    private BluetoothSocket bluetoothSocket;
    /**
     * Set and read by the reader threads. The loop in connect and the one in mysocket both poll it
     * together with mIsRunning.
     */
    InputStream inputStream = null;
    BluetoothAdapter adapter;
    /**
     * Becomes true once a socket stream is obtained and keeps the read loop going.
     */
    private boolean mIsRunning = false;

    BlutoothAdapter blueAdapter;
    private final String lockName = "BOLUTEK";
    private ProgressDialog dialog = null;
    private ProgressDialog isingDialog = null;

    /**
     * Written by the connect thread, true after connect() returns and false in its catch block.
     * mHandler reads it to decide whether to show the failure toast.
     */
    private boolean isConnected = false;

    /**
     * Touched only inside mHandler, on the main thread. It holds text that arrives after the last
     * complete "kg" reading, waiting for the rest.
     */
    private StringBuffer sBuffer = new StringBuffer(); //蓝牙接收缓冲区

    /**
     * The device that the connect button uses. It is set from the saved address in search or by a
     * list tap in onClickCallback.
     */
    private BluetoothDevice device;

    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;

    // 蓝牙权限组
    private static String[] PERMISSIONS_BLUETOOTH = {
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.BLUETOOTH",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};

    private TextView tv_count;
    /**
     * Registered in search with four actions and unregistered in onDestroy. ACTION_STATE_CHANGED
     * and ACTION_DISCOVERY_STARTED reach here but match no branch that does anything.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.v("+++++++++蓝牙广播action+++++++" + action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                blueAdapter.insertDevice(device);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                ToastUtils.showMessage("搜索完成");
                // Closes the "正在搜索" dialog that search opened right after startDiscovery.
                dialog.dismiss();
            }
        }
    };

    public BlueToothActivityV1() {
        super();

    }

    /**
     * Created during construction on the main thread, so with no explicit Looper it binds to the
     * main looper. The background threads can therefore post results here and have them touch
     * views safely.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 取消连接显示
            if (isingDialog != null) {
                // Every message type ends the "连接中" dialog: the first data chunk, a failed
                // connection, or an already-open socket.
                isingDialog.dismiss();
                isingDialog = null;
            }

            switch (msg.what) {
                case 1:
                    String myResult = String
                            .valueOf(msg.obj);
                    // The chunk is a 16-byte buffer turned into a String, so trim removes the
                    // trailing NUL characters left in a short read as well as spaces. Newlines
                    // inside the chunk are dropped too.
                    myResult = myResult.trim().replace("\n", "");
                    if (myResult != null && !"".equals(myResult)) {
                        sBuffer.append(myResult);
                        myResult = sBuffer.toString();
                        LogUtils.e("myResult::::::::" + myResult);
                        System.out.println(myResult);
                        if (myResult.contains("kg")) {
                            // With the buffer "ST,+01.234kg," indexOf("kg") is 10, so substring(3,
                            // 12) shows "+01.234kg". This always skips the first three characters
                            // of the buffer.
                            tv_count.setText("重量: " + myResult.substring(3, myResult.indexOf("kg") + 2));
                        }
                        // This removes everything through the last "kg" plus one more character.
                        // For "ST,+01.234kg," lastIndexOf is 10, so 13 characters go.
                        // StringBuffer.delete caps the end at the buffer length. With no "kg" yet,
                        // the buffer is kept whole until the rest of the reading arrives.
                        if (myResult.contains("kg")) {
                            sBuffer.delete(0, myResult.lastIndexOf("kg") + 3);
                        }
                        Log.i("qqq", new String(sBuffer.toString()));
                    }

                    break;
                case 2:

                    // 未连接上
                    if (!isConnected) {
                        // The connect thread clears isConnected before it sends message 2, so this
                        // toast appears after a failed connect or read.
                        Toast.makeText(BlueToothActivityV1.this, "蓝牙连接失败.", Toast.LENGTH_SHORT)
                                .show();
                    }

                    break;
                case 3:

                    Toast.makeText(BlueToothActivityV1.this, "蓝牙已连接.", Toast.LENGTH_SHORT)
                            .show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_v1);
        // unbinder keeps the binding that sets titleTextView and the two right-function views and
        // wires the clicks to onViewClicked.
        unbinder = ButterKnife.bind(this);
        list = (RecyclerView) findViewById(R.id.rv_blue_tooth);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_has_select = (TextView) findViewById(R.id.tv_has_select);
        devices = new ArrayList<>();
        deviceList = new ArrayList<>();

        // Must run after binding because it writes to the bound title views.
        initViewSet();

        initRecycler();
        requestPermission();
        // search registers receiver, which onDestroy always unregisters, so search has to run in
        // every onCreate.
        search();
    }

    private void initViewSet() {
        titleTextView.setText("通讯秤");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    //请求蓝牙权限
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                PERMISSIONS_BLUETOOTH,
                1);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Click target for the back, connect and get-weight views. Connect does nothing until device
     * is set, either from the saved address or from a list tap.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finishActivity();
                break;
            case R.id.bt_connect:
                if (device != null) {
                    connect(device);
                }
                break;
            case R.id.bt_get_weight:
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        list.setLayoutManager(layout);
        // The activity passes itself as the BlueAdapterOnClickInter, so a tapped row arrives in
        // onClickCallback.
        blueAdapter = new BlutoothAdapter(this, null, this);
        list.setAdapter(blueAdapter);
    }

    private void search() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        final String equipName = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "");
        final String equipAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        // Shows the saved name when it is not blank, and falls back to the saved address
        // otherwise.
        tv_has_select.setText(StringUtils.isNotBlank(equipName) ? equipName : equipAddr);
        if (!TextUtils.isEmpty(equipAddr)) {
            // Rebuilding the device from the saved address lets the connect button work without
            // searching again.
            device = adapter.getRemoteDevice(equipAddr);
        }

        // 打开蓝牙
        if (!adapter.isEnabled()) {
            // enable() only starts turning the radio on and returns before it is on.
            adapter.enable();
        }
        //蓝牙状态广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, filter);
        adapter.startDiscovery();
        dialog = ProgressDialog.show(BlueToothActivityV1.this, "", "正在搜索");
        // The dialog cannot be cancelled in the usual way. onKeyListener dismisses it on Back and
        // also stops discovery.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(onKeyListener);


        // mysocket starts a reader only when a socket is already held in the field; otherwise
        // reading begins in connect.
        if (bluetoothSocket != null) {
            mysocket();
        }

    }

    /**
     * 接受信息的线程
     */
    private void mysocket() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (bluetoothSocket != null) {
                        inputStream = bluetoothSocket.getInputStream();
                        mIsRunning = true;
                    }
                    byte[] buffer;
                    // Each pass allocates a fresh 16-byte buffer. read blocks until data arrives,
                    // so the loop waits on the stream instead of spinning while bytes flow.
                    while (mIsRunning) {
                        buffer = new byte[16];
                        // 文件流等待
                        if (inputStream != null
                                && inputStream.read(buffer) > 0
                                && mIsRunning) {
                            // UI显示
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            String str = new String(buffer);
                            message.obj = str;
                            mHandler.sendMessage(message);
                            Log.i("OIJOI", new String(buffer));
                            Arrays.fill(buffer, (byte) 0);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 连接蓝牙设备
     */
    private void connect(final BluetoothDevice device) {
        // The dialog stays up until mHandler receives any message from the threads below.
        isingDialog = ProgressDialog.show(BlueToothActivityV1.this, "",
                "连接中");
        isingDialog.setCancelable(false);
        isingDialog.setOnKeyListener(onKeyListener);
        new Thread(new Runnable() {
            public void run() {
                try {
                    UUID uuid = UUID
                            .fromString("00001101-0000-1000-8000-00805F9B34FB");
                    // The outer thread only creates the socket. Connecting and reading happen in
                    // the inner thread, and an error creating the socket is only printed.
                    final BluetoothSocket bluetoothSocket = device
                            .createInsecureRfcommSocketToServiceRecord(uuid);
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                if (bluetoothSocket != null) {

                                    // 判断是否连接状态 避免重复连接
                                    if (bluetoothSocket.isConnected()) {
                                        Message message = mHandler
                                                .obtainMessage();
                                        message.what = 3;
                                        mHandler.sendMessage(message);

                                    } else {
                                        // connect() blocks until the link is up or it throws,
                                        // which leads to the catch block and message 2.
                                        bluetoothSocket.connect();
                                        // The flag is set before reading starts, so a read failure
                                        // later still clears it in the catch block.
                                        isConnected = true;
                                        if (bluetoothSocket != null) {
                                            inputStream = bluetoothSocket.getInputStream();
                                            mIsRunning = true;

                                        }
                                        byte[] buffera;
                                        while (mIsRunning) {
                                            buffera = new byte[16];
                                            // 文件流等待
                                            if (inputStream != null
                                                    && inputStream.read(buffera) > 0
                                                    && mIsRunning) {
                                                // UI显示
                                                Message message = mHandler
                                                        .obtainMessage();
                                                message.what = 1;
                                                String str = new String(buffera);
                                                message.obj = str;
                                                mHandler.sendMessage(message);
                                                Log.i("OIJOI", new String(buffera));
                                                Arrays.fill(buffera, (byte) 0);
                                            }
                                        }

                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception from connect, getInputStream or read ends here.
                                // The flag is cleared before message 2 so that mHandler shows the
                                // failure toast.
                                isConnected = false;
                                Message message = mHandler.obtainMessage();
                                message.what = 2;
                                mHandler.sendMessage(message);

                            }
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private boolean isLock(BluetoothDevice device) {
        // Returns true when the device name is not in devices. indexOf compares with equals, so a
        // null name matches only a null entry.
        return devices.indexOf(device.getName()) == -1;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in search, which onCreate always runs.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onClickCallback(BluetoothDevice device) {
        try {
            // This is stored first, so the connect button targets the tapped device even if
            // bonding below throws.
            this.device = device;
            // createBond is looked up and invoked by reflection. If it throws, the name and
            // address are not saved, because those writes come after the call.
            Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
            createBondMethod.invoke(device);
            SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_NAME", device.getName());
            SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", device.getAddress());
            String name = device.getName();
            String address = device.getAddress();
            // Falls back to the address when the device reports no name, matching how search shows
            // a saved device.
            if (!TextUtils.isEmpty(name)) {
                tv_has_select.setText(name);
            } else {
                tv_has_select.setText(address);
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

    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Reacts only to the Back key going down, so one press is handled once. Here dialog is
            // the dialog that received the key, not the field with the same name.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (isingDialog != null) {
                    isingDialog.dismiss();
                }
                // Stopping discovery on Back means a later ACTION_DISCOVERY_FINISHED will try to
                // dismiss a dialog that is already gone.
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
            }
            // Returning false leaves the key event unconsumed, so the dialog still processes it
            // after this listener.
            return false;
        }
    };

}
