/*
 * Shows BillOrder_s lines in the shared two-line row through QueryCustomerAdapter.ViewHolder.
 * Unlike SelloutAdapter it copies the given list into its own data. Beans added to or removed from
 * the caller's list therefore appear only after refresh passes them in, while changes to the beans
 * themselves show on the next rebind.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.module.BillOrder_s;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only lines of the bill on the older settlement screen. refresh shows new line amounts, for
 * example after a wipe-off is spread over the lines.
 */
public class Sellout_sAdapter extends RecyclerView.Adapter<QueryCustomerAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned list. Only the constructor and refresh change which beans it holds.
     */
    private final List<BillOrder_s> data = new ArrayList<>();

    public Sellout_sAdapter(Context context, ArrayList<BillOrder_s> data) {
        this.context = context;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    @Override
    public QueryCustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QueryCustomerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_views_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(QueryCustomerAdapter.ViewHolder holder, int position) {
        BillOrder_s bean = data.get(position);
        // A line without product data keeps whatever title and subtitle the recycled holder last
        // showed.
        if (bean.getProductDataBean() != null) {
            holder.title.setText(bean.getProductDataBean().getName());
            holder.subtitle.setText(bean.getProductDataBean().getBarcode() + "  " + bean.getNum() + " x ￥" + bean.getCurrentPrice());
        }
        holder.right.setText("￥" + bean.getRramt());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void refresh(List<BillOrder_s> list) {
        // If data itself were passed, clearing it first would leave nothing to copy and empty the
        // adapter, so the identity check skips the copy and only rebinds. A null list empties the
        // adapter.
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }
}
