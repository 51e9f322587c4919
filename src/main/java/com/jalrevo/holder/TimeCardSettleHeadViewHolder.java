/*
 * Holds the money and name TextViews of a header row, both set from itemView by ButterKnife.bind
 * in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class TimeCardSettleHeadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_name)
    public TextView tvName;

    public TimeCardSettleHeadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
