/*
 * Shows each BillOrder in the shared two-line row, reusing the title, subtitle and right views of
 * QueryCustomerAdapter.ViewHolder. It keeps a reference to the caller's list rather than a copy,
 * so changes to that list show once the caller notifies the adapter.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.module.BillOrder;

import java.util.ArrayList;

/**
 * Read-only lines of the bill being settled on the older checkout: name, barcode and quantity
 * times unit price, with the line amount on the right.
 */
public class SelloutAdapter extends RecyclerView.Adapter<QueryCustomerAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<BillOrder> data;

    public SelloutAdapter(Context context, ArrayList<BillOrder> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public QueryCustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QueryCustomerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_views_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(QueryCustomerAdapter.ViewHolder holder, int position) {
        BillOrder bean = data.get(position);
        // Without product data the title and subtitle are left untouched, so a recycled holder can
        // still show the previous line's text next to this line's amount.
        if (bean.getProductDataBean() != null) {
            holder.title.setText(bean.getProductDataBean().getName());
            holder.subtitle.setText(bean.getProductDataBean().getBarcode() + "  " + bean.getNum() + " x ￥" + bean.getCurrentPrice());
        }
        holder.right.setText("￥" + bean.getRramt());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return data == null ? 0 : data.size();
    }
}
