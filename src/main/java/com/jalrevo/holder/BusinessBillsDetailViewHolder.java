/*
 * Row holder for a bill-detail line; ButterKnife.bind fills its four public view fields through
 * BusinessBillsDetailViewHolder_ViewBinding when the holder is built.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BusinessBillsDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView price;
    public TextView sellPrice;
    public ImageView ivSelect;

    public BusinessBillsDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
