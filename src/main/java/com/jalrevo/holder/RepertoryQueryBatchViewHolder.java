/*
 * Holds one batch row of a stock query: batch, price, quantity and total labels plus a divider
 * view, all bound from the item view in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class RepertoryQueryBatchViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_batch)
    public TextView tvBatch;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_qty)
    public TextView tvQty;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    /**
     * Typed as plain View, so any widget at this id binds.
     */
    @BindView(R.id.view_line_three)
    public View viewLineThree;

    public RepertoryQueryBatchViewHolder (View viewContent) {
        super(viewContent);
        ButterKnife.bind(this, viewContent);
    }
}
