/*
 * Caches the four text views of one row (name, sort, residue and promotion), which ButterKnife
 * fills in the constructor, so an adapter can set them per item without repeated lookups.
 */
package com.jalrevo.retail.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class LimitSaleViewHolder extends RecyclerView.ViewHolder {
    public LimitSaleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_sort)
    public TextView tvSort;

    @BindView(R.id.tv_residue)
    public TextView tvResidue;

    @BindView(R.id.tv_promotion)
    public TextView tvPromotion;
}
