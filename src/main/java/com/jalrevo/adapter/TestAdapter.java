/*
 * Builds one SelectClientViewHolder row from item_collect_money for each CustomerInfoBean in the
 * list. Binding casts the holder but fills no views, so the rows show only the layout's own
 * content.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectClientViewHolder;
import com.jalrevo.module.CustomerInfoBean;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<CustomerInfoBean> list;

    public TestAdapter(YunBaseActivity activity, List<CustomerInfoBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectClientViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_collect_money, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectClientViewHolder holder = (SelectClientViewHolder) viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }
}
