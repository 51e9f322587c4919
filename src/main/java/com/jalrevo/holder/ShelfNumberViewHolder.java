/*
 * Row holder with a single tv_shelfnumber TextView, set by ShelfNumberViewHolder_ViewBinding when
 * ButterKnife.bind runs.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ShelfNumberViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_shelfnumber;

    public ShelfNumberViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
