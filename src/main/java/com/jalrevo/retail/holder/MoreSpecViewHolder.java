/*
 * Caches a row's name and price text views, bound once by ButterKnife in the constructor, so an
 * adapter only sets text when rebinding.
 */
package com.jalrevo.retail.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class MoreSpecViewHolder extends RecyclerView.ViewHolder {
    public MoreSpecViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_price)
    public TextView tvPrice;
}
