/*
 * Holds the Bluetooth settings presenter. initSet stores the activity and requests Bluetooth and
 * location permissions. openBluetoothAndSearch builds a BtHelperClient from that activity, asks to
 * enable the adapter and passes each found device, then the bonded and new lists, to the caller's
 * listener. bindBluetooth saves the chosen device's name and address in shared preferences, and
 * the "BLUETOOTH_OPEN_ORNOT" preference is set to "1" on open and "0" on close. initSet must run
 * before openBluetoothAndSearch, and closeBluetooth uses the client that openBluetoothAndSearch
 * creates, so it must come after it.
 */
package com.jalrevo.contract;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.support.v4.app.ActivityCompat;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.BluetoothSetActivity;

import java.util.List;

import top.wuhaojie.bthelper.BtHelperClient;
import top.wuhaojie.bthelper.OnSearchDeviceListener;

public class BluetoothContract {
    public interface BluetoothView extends BaseView<BluetoothPresenter> {

    }

    public static class BluetoothPresenter implements BasePresenter {
        public String deviceName, deviceAddr;

        private BluetoothSetActivity context;

        /**
         * Passed as a whole to one runtime permission request; the location permissions are asked
         * for together with the Bluetooth ones.
         */
        private static String[] PERMISSIONS_BLUETOOTH = {
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};//权限

        public void initSet(BluetoothSetActivity context) {
            this.context = context;

            requestPermission(context);
        }

        /**
         * Null until openBluetoothAndSearch runs; each call replaces it with a new client built
         * from the stored activity.
         */
        private BtHelperClient mClient;

        public BtHelperClient getmClient() {
            return mClient;
        }

        //打开蓝牙和搜索蓝牙
        public void openBluetoothAndSearch(ReturnBluetoothListInter inter) {
            // The open flag is written before the client is created or the adapter is enabled, so
            // it reads "1" even if enabling or the search fails.
            SharedPreferencesUtil.putString("BLUETOOTH_OPEN_ORNOT", "1");

            mClient = BtHelperClient.from(context);//打开蓝牙

            mClient.requestEnableBt();

            mClient.searchDevices(new OnSearchDeviceListener() { //搜索蓝牙
                @Override
                public void onStartDiscovery() {

                }

                @Override
                public void onNewDeviceFounded(BluetoothDevice device) {
                    // Called once per device during discovery, before onSearchCompleted delivers
                    // the full lists.
                    inter.bluetoothSet(device);
                }

                @Override
                public void onSearchCompleted(List<BluetoothDevice> bondedList, List<BluetoothDevice> newList) {
                    // The listener gets the lists exactly as passed in; the null check below only
                    // guards the log line.
                    inter.bluetoothListSet(bondedList, newList);

                    if (bondedList != null && newList != null) {
                        LogUtils.d("搜索到bonded -->>>" + bondedList.size() + ",newlist-->>>" + newList.size());
                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }

        public void closeBluetooth() {
            SharedPreferencesUtil.putString("BLUETOOTH_OPEN_ORNOT", "0");
            mClient.close();//关闭蓝牙
        }

        /**
         * Request code 1 is the code the activity receives back with the permission result.
         */
        private void requestPermission(BluetoothSetActivity context) {
            //请求权限
            ActivityCompat.requestPermissions(context, PERMISSIONS_BLUETOOTH, 1);
        }

        //绑定蓝牙
        public void bindBluetooth(BluetoothDevice device) {

            // Only the preferences are written here; the public deviceName and deviceAddr fields
            // are left unchanged.
            SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_NAME", device.getName());
            SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", device.getAddress());
        }

        @Override
        public void Destroy() {

        }

        //返回蓝牙列表接口
        public interface ReturnBluetoothListInter {
            void bluetoothSet(BluetoothDevice device);

            void bluetoothListSet(List<BluetoothDevice> bondedList, List<BluetoothDevice> newList);
        }
    }
}
