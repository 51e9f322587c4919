/*
 * Holds one color-size row of a stock query with color, size and quantity labels and a divider
 * view, filled from the item view when the holder is constructed.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class RepertoryQueryColorViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_color)
    public TextView tvColor;
    @BindView(R.id.tv_size)
    public TextView tvSize;
    @BindView(R.id.tv_qty)
    public TextView tvQty;
    /**
     * Declared as plain View, so its widget type in the layout is not checked.
     */
    @BindView(R.id.view_line_three)
    public View viewLineThree;

    public RepertoryQueryColorViewHolder (View viewContent) {
        super(viewContent);
        ButterKnife.bind(this, viewContent);
    }
}
