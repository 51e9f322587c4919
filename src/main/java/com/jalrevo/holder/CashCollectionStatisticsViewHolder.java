/*
 * Row holder exposing a pay-way icon, texts for the sales number and amount, two LinearLayout
 * containers and three give-away texts, all filled by ButterKnife.bind at construction.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CashCollectionStatisticsViewHolder extends RecyclerView.ViewHolder {
    public ImageView iv_pay_way;
    public TextView tv_pay_way;
    public TextView tv_sales_num;
    public TextView tv_sales_amount;
    public LinearLayout ll_cash_item;
    public LinearLayout ll_give_away;
    public TextView tv_give_away_num;
    public TextView tv_give_away_amount;
    public TextView tv_give_away_pay_way;

    public CashCollectionStatisticsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
