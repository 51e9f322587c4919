/*
 * Lists the payments of a sale, one row per SalePayWayBean showing its pay name followed by 支付 and
 * its amount, with a divider under every row except the last. setData refills the list given to
 * the constructor in place and redraws all rows.
 */
package com.jalrevo.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.retail.holder.RetailPayWayViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RetailPayWayAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<SalePayWayBean> list;

    public RetailPayWayAdapter(YunBaseActivity activity, List<SalePayWayBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view;
        view= LayoutInflater.from(activity).inflate(R.layout.item_retail_pay_way, viewGroup,false);
        return new RetailPayWayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            RetailPayWayViewHolder holder = (RetailPayWayViewHolder) viewHolder;
            SalePayWayBean bean = list.get(position);
            // Only the last row hides its divider; after the size changes, notifyDataSetChanged
            // rebinds every row, so a row that used to be last shows its line again.
            holder.viewLine.setVisibility(position == list.size()-1 ? View.GONE : View.VISIBLE);
            holder.tvPayName.setText(bean.getPayname()+"支付");
            // The amount is shown as Java prints the number, for example 12.5.
            holder.tvPayAmt.setText(""+bean.getPayamt());
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    public void setData(List<SalePayWayBean> data) {
        // A null list is replaced by a new one here; otherwise the caller's list is emptied and
        // refilled.
        if (list == null) list = new ArrayList<>();
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }
}
