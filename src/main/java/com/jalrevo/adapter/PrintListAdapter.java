/*
 * Lists printers in item_printer rows, each showing the name followed by the status message in
 * parentheses. For example, name "Front" with status "online" shows as "Front(online)". A tap
 * passes the bean to an optional OnPrinterClickedListener. setData refills the list in place, and
 * getList returns that same list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.YunPrinterBean;
import com.jalrevo.holder.PrinterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PrintListAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<YunPrinterBean> list;

    private OnPrinterClickedListener mOnPrinterClickedListener;

    public PrintListAdapter(YunBaseActivity activity, List<YunPrinterBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrinterViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_printer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            final YunPrinterBean bean = list.get(position);
            PrinterViewHolder printerHold = (PrinterViewHolder) holder;
            // Both parts are joined with plain string concatenation, so a null name or status
            // message shows as the text "null".
            printerHold.printName.setText(bean.getName() + "(" + bean.getStatus_msg() + ")");
            printerHold.itemView.setOnClickListener(v -> {
                // A tap before a listener is registered is ignored.
                if (mOnPrinterClickedListener != null) {
                    mOnPrinterClickedListener.printerClicked(bean);
                }
            });
        }
    }

    public interface OnPrinterClickedListener {
        void printerClicked(YunPrinterBean device);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller that changes it also changes
     * what is shown after the next notify.
     */
    public List<YunPrinterBean> getList() {
        return list;
    }

    /**
     * If the list is null it is created first; its contents are then replaced by newList and every
     * row is redrawn.
     */
    public void setData(List<YunPrinterBean> newList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    public void setOnPrinterClickedListener(OnPrinterClickedListener listener) {
        this.mOnPrinterClickedListener = listener;
    }
}
