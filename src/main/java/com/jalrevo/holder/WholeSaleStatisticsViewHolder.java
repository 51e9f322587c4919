/*
 * Caches fifteen views of one row: thirteen text views plus two LinearLayout containers,
 * ll_present and ll_in_price. WholeSaleStatisticsViewHolder_ViewBinding assigns all of them
 * through ButterKnife.bind.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WholeSaleStatisticsViewHolder extends RecyclerView.ViewHolder {
    public TextView tvProductName;
    public TextView tvBsidName;
    public TextView tvBarCode;
    public TextView tvColourSize;
    public TextView tvUnit;
    public TextView tvSpec;
    public TextView tvSalePrice;
    public TextView tvInPrice;
    public TextView tvSaleCount;
    public TextView tvSaleMoney;
    /**
     * Held as a LinearLayout, so changing its visibility affects every view inside it at once.
     */
    public LinearLayout ll_present;
    public TextView tv_present_qty;
    public TextView tv_return_qty;
    public TextView tvLast;
    public LinearLayout ll_in_price;

    public WholeSaleStatisticsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
