/*
 * Holds the eight views of a plan row, a top RelativeLayout and seven TextViews, all filled by
 * ButterKnife.bind from their ids.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class StockTalkingPlanViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;

    @BindView(R.id.tv_name)
    public TextView tvName;

    /**
     * The field name differs from its id: tvBillNumber is bound from R.id.tv_number.
     */
    @BindView(R.id.tv_number)
    public TextView tvBillNumber;

    @BindView(R.id.tv_create_time)
    public TextView tvCreateTime;

    @BindView(R.id.tv_create_man)
    public TextView tvCreateMan;

    @BindView(R.id.tv_store)
    public TextView tvStore;

    @BindView(R.id.tv_store_name)
    public TextView tvStoreName;

    @BindView(R.id.tv_type)
    public TextView tvType;

    public StockTalkingPlanViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
