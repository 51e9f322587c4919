/*
 * Keeps public references to the views of one RecyclerView row: eight TextViews, two
 * RelativeLayouts and a Switch. An adapter can fill and read them directly. The constructor fills
 * these fields by passing itemView to ButterKnife.bind.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ItemSpecificationViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_product_sizecode;

    public TextView tv_product_sizename;

    public TextView tv_mprice1;

    public TextView tv_mprice2;
    public TextView tv_mprice3;
    public TextView tv_sellprice;
    public TextView tv_pricingtype;
    public TextView tv_stockout;

    public RelativeLayout rl_edit;

    public RelativeLayout rl_delete;
    public Switch sw_defsizeflag;

    public ItemSpecificationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
