/*
 * Caches the five text views of one card row; TimeCardViewHolder_ViewBinding assigns them when the
 * constructor calls ButterKnife.bind.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Describe:服务卡列表
 */
public class TimeCardViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_pro_name;
    public TextView tv_total_count;
    public TextView tv_use_count;
    public TextView tv_residue_count;
    public TextView tv_end_time;


    /**
     * Binding runs inside the constructor, so the fields are set before the adapter first puts
     * data into this row.
     */
    public TimeCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
