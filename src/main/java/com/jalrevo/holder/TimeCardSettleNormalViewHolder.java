/*
 * Keeps direct references to the five text views of one list row so the adapter can fill them
 * without repeated lookups.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Describe:次卡核销列表-普通商品
 */
public class TimeCardSettleNormalViewHolder extends RecyclerView.ViewHolder {
    public TextView tvSort;
    public TextView tvName;
    public TextView tv_qty;
    public TextView tv_unity_price;
    public TextView tv_all_money;

    /**
     * ButterKnife.bind is given this holder and its row view, so any binding it finds for this
     * class reads its views from this row.
     */
    public TimeCardSettleNormalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
