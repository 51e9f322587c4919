// Stand-in for bthelper's BtHelperClient (not served): enables Bluetooth and runs a discovery through the Android Bluetooth API.
package top.wuhaojie.bthelper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class BtHelperClient {
    private final Context context;
    private final BluetoothAdapter adapter;
    private BroadcastReceiver receiver;

    private BtHelperClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public static BtHelperClient from(Context context) {
        return new BtHelperClient(context);
    }

    /** Turns Bluetooth on when the device has it and it is off. */
    public void requestEnableBt() {
        if (adapter != null && !adapter.isEnabled()) adapter.enable();
    }

    /**
     * Starts a discovery: each device found that is not paired goes to onNewDeviceFounded; at the end
     * onSearchCompleted gets the paired devices and the new ones.
     */
    public void searchDevices(final OnSearchDeviceListener listener) {
        if (adapter == null) {
            listener.onError(new IllegalStateException("This device has no Bluetooth"));
            return;
        }
        stopSearch();
        final List<BluetoothDevice> bondedList = new ArrayList<>(adapter.getBondedDevices());
        final List<BluetoothDevice> newList = new ArrayList<>();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED && !newList.contains(device)) {
                        newList.add(device);
                        listener.onNewDeviceFounded(device);
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                    stopSearch();
                    listener.onSearchCompleted(bondedList, newList);
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(receiver, filter);
        try {
            if (adapter.isDiscovering()) adapter.cancelDiscovery();
            if (!adapter.startDiscovery()) throw new IllegalStateException("Bluetooth discovery did not start");
            listener.onStartDiscovery();
        } catch (RuntimeException e) {
            stopSearch();
            listener.onError(e);
        }
    }

    private void stopSearch() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** Ends a running discovery; no callback follows. */
    public void close() {
        stopSearch();
        if (adapter != null && adapter.isDiscovering()) adapter.cancelDiscovery();
    }
}
