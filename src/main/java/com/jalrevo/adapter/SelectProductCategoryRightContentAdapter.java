/*
 * Creates one row per list entry, each inflated from the left category row layout and wrapped in a
 * SelectClientViewHolder. Binding sets no data, so every row shows the layout's default content.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectClientViewHolder;
import com.jalrevo.module.ProductResultBean;

import java.util.List;

/**
 * @desc 选择商品类别
 */
public class SelectProductCategoryRightContentAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;

    public SelectProductCategoryRightContentAdapter(YunBaseActivity activity, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_select_product_category_left, parent, false);
        return new SelectClientViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder is cast, but no view in it is filled from the list.
        SelectClientViewHolder viewHolder = (SelectClientViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
