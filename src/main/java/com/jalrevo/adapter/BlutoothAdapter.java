/*
 * Backs a RecyclerView list of Bluetooth devices, one row per device showing its name and address.
 * The owner adds devices one at a time with insertDevice as they are found, which skips addresses
 * already shown. It empties the list with setData before a new search. Row taps go to the
 * BlueAdapterOnClickInter given at construction.
 */
package com.jalrevo.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth devices found by a search, one row each with name and address. A tapped row hands its
 * device to the listener.
 */
public class BlutoothAdapter extends RecyclerView.Adapter<BlutoothAdapter.DeviceViewHolder> {

    private final Context context;
    private List<BluetoothDevice> data;
    private final BlueAdapterOnClickInter listener;

    public BlutoothAdapter(Context context, List<BluetoothDevice> data, BlueAdapterOnClickInter listener) {
        this.context = context;
        // A null list is replaced by an empty one. Otherwise the caller's list object is used
        // itself, so changes made here also appear in it.
        this.data = data == null ? new ArrayList<>() : data;
        this.listener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_views_bluetooth_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        BluetoothDevice device = data.get(position);
        String name = device.getName();
        // A device with no reported name shows a fixed placeholder label instead of a blank row.
        holder.nameTextView.setText(TextUtils.isEmpty(name) ? "未知设备" : name);
        holder.addressTextView.setText(device.getAddress());
        // The lambda captures this row's device, so a tap delivers the device that was bound when
        // the row was last bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickCallback(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Adds a found device unless one with the same address is listed already.
     */
    public void insertDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        // A linear scan by address costs one pass per insert. A device reported twice during a
        // search is listed once.
        for (BluetoothDevice listed : data) {
            if (listed.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        data.add(device);
        // Only the new last row is announced, so existing rows are not rebound.
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Empties the list before a new search.
     */
    public void setData() {
        // This also clears the list passed to the constructor, since it is the same object.
        data.clear();
        notifyDataSetChanged();
    }

    public List<BluetoothDevice> getData() {
        // Returns the live list, not a copy.
        return data;
    }

    public interface BlueAdapterOnClickInter {
        void onClickCallback(BluetoothDevice bluetoothDevice);
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTextView;
        final TextView addressTextView;

        DeviceViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.tv_views_device_name);
            addressTextView = itemView.findViewById(R.id.tv_views_device_address);
        }
    }
}
