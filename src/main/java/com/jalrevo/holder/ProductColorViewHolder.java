/*
 * Row holder with one GridView of colors, filled by ButterKnife.bind in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

public class ProductColorViewHolder extends RecyclerView.ViewHolder {
    public GridView gv_color;

    public ProductColorViewHolder(View itemView) {
        super(itemView);
        // Leaves gv_color null until bind finds ProductColorViewHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
    }
}
