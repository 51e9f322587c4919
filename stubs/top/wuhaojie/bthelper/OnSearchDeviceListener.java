// Stand-in for bthelper's OnSearchDeviceListener (not served): hears a Bluetooth discovery start, find devices and end.
package top.wuhaojie.bthelper;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface OnSearchDeviceListener {
    void onStartDiscovery();

    void onNewDeviceFounded(BluetoothDevice device);

    void onSearchCompleted(List<BluetoothDevice> bondedList, List<BluetoothDevice> newList);

    void onError(Exception e);
}
