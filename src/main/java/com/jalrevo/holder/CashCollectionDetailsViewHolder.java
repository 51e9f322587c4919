/*
 * Row holder for one collection record, with six public TextViews from bill number to sale time,
 * which ButterKnife.bind fills through CashCollectionDetailsViewHolder_ViewBinding at
 * construction.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CashCollectionDetailsViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_billno;
    public TextView tv_operator;
    public TextView tv_sales_person;
    public TextView tv_pay_way;
    public TextView tv_payment;
    public TextView tv_sale_time;

    public CashCollectionDetailsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
