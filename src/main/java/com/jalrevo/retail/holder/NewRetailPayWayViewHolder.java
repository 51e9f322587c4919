/*
 * Caches the single pay-way text view of one row, filled by ButterKnife in the constructor, so an
 * adapter can set its label on each rebind.
 */
package com.jalrevo.retail.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class NewRetailPayWayViewHolder extends RecyclerView.ViewHolder {
    public NewRetailPayWayViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.tv_pay_way)
    public TextView tv_pay_way;
}
