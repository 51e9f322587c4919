/*
 * Finds and pairs a Bluetooth device, then starts a connection. On create the dialog requests
 * Bluetooth and location permissions, registers a broadcast receiver, restores the last chosen
 * device and switch state from shared preferences, and sets up the device list. Turning the switch
 * on clears the list and starts discovery. The receiver adds each newly found, unpaired device
 * once, keyed by address, and hides the spinner when discovery ends. Tapping a listed device
 * starts pairing and saves it as chosen, and the connect button hands off to BlueToothScaleUtils.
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
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.BlutoothAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.BlueToothScaleUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.widget.ChrysanthemumView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Description:蓝牙设备配置dialog
 */
public class BluetoothConnectDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener, BlutoothAdapter.BlueAdapterOnClickInter {


    RecyclerView availableEquipmentRecyclerView;
    CheckBox bluetoothOpenCheck;
    TextView choisenTextView;
    ChrysanthemumView cvChrysanthemum;
    private YunBaseActivity activity;
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BlutoothAdapter adapter;
    /**
     * Last chosen device, loaded from preferences in initViewSet and replaced in onClickCallback.
     * connect only checks that the address is non-empty.
     */
    private String deviceName;
    private String deviceAddr;
    private BlueToothScaleUtils scaleUtils;
    //定义一个返回的监听广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        //当发现新设备或状态改变时执行相应操作
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts registered this way are delivered on the main thread, so this cannot run
            // before onCreate has finished and the list adapter exists.
            String action = intent.getAction();
            LogUtils.v("+++++++++蓝牙广播action+++++++" + action);

            if (BluetoothDevice.ACTION_FOUND.equals(action)) { //发现新设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Paired devices and addresses already in the list are skipped, so repeated
                // broadcasts for one device add it only once.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED && !isExist(device)) {
                    adapter.insertDevice(device);
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                //开始搜索时不做处理
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                ToastUtils.showMessage("搜索完成");
                if (cvChrysanthemum != null) {
                    cvChrysanthemum.stopAnimation();
                    cvChrysanthemum.setVisibility(View.GONE);
                }

            }
        }
    };

    public BluetoothConnectDialog(YunBaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bluetooth_printer_connect);
        ButterKnife.bind(this);
        requestPermission();
        initIntentFilter();
        initViewSet();
        initRecycler();
    }

    private void requestPermission() {
        // The permission result goes to the activity's callback. This dialog continues setup
        // without waiting for it.
        ActivityCompat.requestPermissions(activity, PERMISSIONS_BLUETOOTH, 1);
    }

    private void initIntentFilter() {
        //用BroadcastReceiver
        IntentFilter intent = new IntentFilter();
        //设置广播的动作属性
        intent.addAction(BluetoothDevice.ACTION_FOUND);
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // State-change broadcasts are delivered but match no branch in onReceive, so they have no
        // effect there.
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(receiver, intent);
    }

    private void initViewSet() {
        bluetoothOpenCheck.setOnCheckedChangeListener(this);
        // Empty defaults mean no device has been chosen yet, and the label then shows the empty
        // address.
        deviceName = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "");
        deviceAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");

        choisenTextView.setText(StringUtils.isNotBlank(deviceName) ? deviceName : deviceAddr);

        // Only the string "1" counts as enabled; any other or missing value leaves the switch off.
        String isOpen = SharedPreferencesUtil.getString("BLUETOOTH_OPEN_ORNOT", "0");

        if ("1".equals(isOpen)) {
            // If the box was unchecked, setChecked fires onCheckedChanged because the listener is
            // already attached. Discovery therefore starts here while adapter is still null, and
            // openAndFindDevice skips clearing the list.
            bluetoothOpenCheck.setChecked(true);
            cvChrysanthemum.setVisibility(View.VISIBLE);
            cvChrysanthemum.startAnimation();
        } else {
            cvChrysanthemum.setVisibility(View.GONE);
        }
    }

    private void initRecycler() {
        availableEquipmentRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Created with a null list. isExist tolerates a null getData, and entries come from
        // ACTION_FOUND broadcasts.
        adapter = new BlutoothAdapter(activity, null, this);
        availableEquipmentRecyclerView.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_connect:
                connect();
                break;
        }
    }

    /**
     * 判断蓝牙设备是否存在，不存在返回false，反之返回true
     *
     * @param device 蓝牙设备
     * @return boolean
     */
    private boolean isExist(BluetoothDevice device) {

        if (adapter != null) {
            List<BluetoothDevice> data = adapter.getData();
            if (data != null && data.size() > 0) {
                // Devices are compared by address string rather than by object, since each
                // broadcast delivers a freshly unparcelled BluetoothDevice.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getAddress().equals(device.getAddress())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activity.unregisterReceiver(receiver);
        if (cvChrysanthemum != null) {
            cvChrysanthemum.detachView();
        }

    }

    //连接蓝牙设备
    private void connect() {
        if (TextUtils.isEmpty(deviceAddr)) {
            ToastUtils.showMessage("请先配对蓝牙");
            return;
        } else {
            LogUtils.e("蓝牙地址--->>>" + deviceAddr);
            scaleUtils = BlueToothScaleUtils.getInstance();
            // If the utility reports it is already running, the tap does nothing, so no second
            // connection attempt is started.
            if (!scaleUtils.ismIsRunning()) {
                scaleUtils.connect();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean ornot) {
        // Unchecking only stops and hides the spinner. A discovery already started is not
        // cancelled here.
        if (ornot) {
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


    /**
     * 清空列表并搜索设备
     */
    public void openAndFindDevice() {
        if (adapter != null) {
            adapter.setData();
        }
        // Discovery runs asynchronously. Results arrive through the receiver as ACTION_FOUND
        // broadcasts, and discovery ends with ACTION_DISCOVERY_FINISHED.
        bluetoothAdapter.startDiscovery();


    }


    @Override
    public void onClickCallback(BluetoothDevice device) {

        try {
            //配对
            Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
            createBondMethod.invoke(device);
            SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_NAME", device.getName());
            SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", device.getAddress());

            deviceName = device.getName();
            deviceAddr = device.getAddress();
            // Falls back to the address when the device reports no name, much like the label rule
            // in initViewSet.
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

    /**
     * On Android 6.0 and later, discovery reports nearby devices only when location permission is
     * granted, so the location entries are requested alongside the Bluetooth ones.
     */
    private static String[] PERMISSIONS_BLUETOOTH = {
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.BLUETOOTH",
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

}
