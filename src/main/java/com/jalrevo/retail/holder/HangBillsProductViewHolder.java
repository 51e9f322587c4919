/*
 * Caches three text views of one row, found once by ButterKnife in the constructor, so an adapter
 * can set a name-code, unit price and total price on each rebind.
 */
package com.jalrevo.retail.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class HangBillsProductViewHolder extends RecyclerView.ViewHolder {
    public HangBillsProductViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.tv_nameCode)
    public TextView tvNameCode;

    @BindView(R.id.tv_unit_price)
    public TextView tvUnitPrice;

    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
}
