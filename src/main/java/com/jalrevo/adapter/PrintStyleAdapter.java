/*
 * Shows print-style entries as rows in a RecyclerView, each displaying the entry's name, and hands
 * a tapped entry to the registered click listener. The adapter keeps the list reference passed to
 * its constructor, setData refills that same list in place, and getList returns it.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.PrintStyleBean;
import com.jalrevo.holder.PrinterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PrintStyleAdapter extends RecyclerView.Adapter {

    private List<PrintStyleBean> list;
    private YunBaseActivity activity;

    public PrintStyleAdapter(YunBaseActivity activity, List<PrintStyleBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_printer, viewGroup, false);
        return new PrinterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Binding is skipped for a null or empty list; in that case getItemCount already reports
        // zero rows.
        if (list != null && list.size() > 0) {
            PrintStyleBean bean = list.get(i);
            PrinterViewHolder holder = (PrinterViewHolder) viewHolder;
            holder.printName.setText(bean.getName());
            // The lambda captures the bean for this position, so each rebind of a recycled holder
            // replaces the listener. The adapter's listener field is read at click time, so a
            // listener set after binding still receives taps.
            holder.itemView.setOnClickListener(v -> {
                if (mOnPrinterClickedListener != null) {
                    mOnPrinterClickedListener.printerClicked(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<PrintStyleBean> getList() {
        return list;
    }

    /**
     * Clears and refills the existing list rather than replacing the reference, so any other
     * holder of the constructor's list sees the new contents; a null argument throws in addAll
     * after the list has already been cleared.
     */
    public void setData(List<PrintStyleBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Optional; while null, row taps do nothing.
     */
    private OnPrinterClickedListener mOnPrinterClickedListener;

    public void setOnPrinterClickedListener(OnPrinterClickedListener listener) {
        mOnPrinterClickedListener = listener;
    }

    public interface OnPrinterClickedListener {
        void printerClicked(PrintStyleBean bean);
    }
}
