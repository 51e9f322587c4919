/*
 * Lets the user pick a Bluetooth printer and stores its address under the preference key
 * BLUETOOTH_EQUIPMENT_ADDR. Checking cbBlueTooth starts a discovery. mReceiver adds the address of
 * each found device that is not already bonded to the list. Tapping a row keeps the address only
 * if the device class is 1052. Unchecking the box clears the stored address. Both broadcast
 * registrations are made in initData and removed together in onDestroy, and MobclickAgent session
 * timing is paired across onResume and onPause.
 */
package com.jalrevo.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import top.wuhaojie.bthelper.BtHelperClient;

public class BlueToothActivity extends YunBaseActivity {
    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    TextView tvHasSelect;
    CheckBox cbBlueTooth;
    ListView rvBlueTooth;
    private BluetoothAdapter mBtAdapter;
    /**
     * Backs rvBlueTooth with one string per row. mReceiver appends device addresses and the "not
     * found" placeholder, and mDeviceClickListener reads the row text back as an address. Rows are
     * never cleared, so results from earlier searches stay in the list.
     */
    private ArrayAdapter<String> mNewDevicesArrayAdapter;
    private BtHelperClient mClient;

    /**
     * Launches this screen from any YunBaseActivity without extras. Everything it shows comes from
     * preferences and discovery.
     */
    public static void startActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, BlueToothActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth);
        // Binding runs after setContentView so the lookups find the inflated layout, and before
        // initViews and initData, which use the view fields.
        ButterKnife.bind(this);
        // The permission request is asynchronous and its result is not awaited here. Discovery
        // starts only later, when the checkbox is checked.
        requestPermission();
        initViews();
        initData();
    }

    // 蓝牙权限组
    private static String[] PERMISSIONS_BLUETOOTH = {
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.BLUETOOTH",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};

    //请求蓝牙权限
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                PERMISSIONS_BLUETOOTH,
                1);
    }

    private void initViews() {
        titleTextView.setText("蓝牙打印");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    private void initData() {
        // simple_list_item_1 makes every row a single TextView, which is what lets onItemClick
        // cast the clicked view to TextView.
        mNewDevicesArrayAdapter = new ArrayAdapter<>(BlueToothActivity.this, android.R.layout.simple_list_item_1);
        rvBlueTooth.setAdapter(mNewDevicesArrayAdapter);
        // Set up the onclick listener for the devices list
        rvBlueTooth.setOnItemClickListener(mDeviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The same receiver is registered twice with different filters. The single
        // unregisterReceiver call in onDestroy removes both registrations.
        registerReceiver(mReceiver, filter);

        // getDefaultAdapter returns null on hardware without Bluetooth, which is why onDestroy
        // checks mBtAdapter before cancelling discovery.
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        // Uses the same key that BlueToothActivityV1 reads and writes. With the empty default, the
        // label keeps its layout text.
        String bluetoothAdrr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        if (!TextUtils.isEmpty(bluetoothAdrr)) {
            tvHasSelect.setText(bluetoothAdrr);
        }

        // Checking the box only searches; nothing is saved until a row is tapped. Unchecking it
        // forgets the printer in both preferences and the label.
        cbBlueTooth.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                doDiscovery();
            } else {
                SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", "");
                tvHasSelect.setText("");
            }
        });
    }

    private void doDiscovery() {
        // The dialog stays up until the receiver gets ACTION_DISCOVERY_FINISHED, or is dismissed
        // at once when the search cannot start.
        showCustomDialog("搜索蓝牙设备中...");

        // 判断当前是否正在搜索，是则取消本次搜索
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }

        if (!mBtAdapter.startDiscovery()) {
            dismissCustomDialog();
        }
    }

    // The on-click listener for all devices in the ListViews
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            // A row tap ends any running search first, so it does not keep the radio busy while
            // the device is queried.
            mBtAdapter.cancelDiscovery();

            // The item text is the device MAC address
            String info = ((TextView) v).getText().toString();
            // Rows hold the address text added by the receiver. The placeholder row is not an
            // address and is ignored.
            String address = info;
            // checkBluetoothAddress accepts only the upper-case colon form, such as
            // 00:11:22:AA:BB:CC, which getAddress produces. The placeholder text fails this test.
            if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                return;
            }

            BluetoothDevice device = mBtAdapter.getRemoteDevice(address);
            int bluetoothDeviceClass = device.getBluetoothClass().getDeviceClass();

            // 打印设备：1052
            boolean isPrinter = bluetoothDeviceClass == 1052;
            // The address is saved and shown only for class 1052; any other class leaves the
            // stored address unchanged.
            if (isPrinter) {
                ToastUtils.showMessage("支持打印");
                SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", address);
                tvHasSelect.setText(address);
            } else {
                ToastUtils.showMessage("不支持打印");
            }
        }
    };

    // The BroadcastReceiver that listens for discovered devices and
    // changes the title when discovery is finished
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices are skipped, so an already paired printer never shows up in this
                // list.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    mNewDevicesArrayAdapter.add(device.getAddress());
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                dismissCustomDialog();
                setProgressBarIndeterminateVisibility(false);
                setTitle("选择一个设备连接");
                // The placeholder is added only when the list is empty, so it never sits next to
                // real addresses.
                if (mNewDevicesArrayAdapter.getCount() == 0) {
                    mNewDevicesArrayAdapter.add("没有找到设备");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 确保不在搜索设备
        if (mBtAdapter != null) {
            // Discovery runs system-wide and would outlive this screen if it were not cancelled
            // here.
            mBtAdapter.cancelDiscovery();
        }

        // Unregister broadcast listeners
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        //统计时长
        MobclickAgent.onPause(this);
    }
}
