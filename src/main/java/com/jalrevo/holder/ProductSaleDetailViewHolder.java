/*
 * Row holder for one sale detail line with quantity, amount, price, time, bill number and
 * operator, filled by ButterKnife.bind in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProductSaleDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_num;
    public TextView tv_rramt;
    public TextView tv_price;
    public TextView tv_time;
    public TextView tv_billno;
    public TextView tv_operator;

    public ProductSaleDetailViewHolder(View itemView) {
        super(itemView);
        // Fields stay null until this call has run.
        ButterKnife.bind(this, itemView);
    }
}
