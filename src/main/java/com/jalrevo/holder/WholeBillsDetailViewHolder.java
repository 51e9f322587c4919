/*
 * Caches the seven views of one detail row, six text views and a MultipleLineTextView for the
 * name, and hands the row view to ButterKnife.bind so its binding can assign them.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.view.widget.MultipleLineTextView;

public class WholeBillsDetailViewHolder extends RecyclerView.ViewHolder{

    public TextView tvIndex;
    public TextView tvBar;
    public MultipleLineTextView tvName;
    public TextView tvPrice;
    public TextView tvCount;
    public TextView tvSellPrice;
    public TextView tvPresent;

    public WholeBillsDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
