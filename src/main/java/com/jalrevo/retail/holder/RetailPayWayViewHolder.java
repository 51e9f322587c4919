/*
 * Caches a row's pay-name and amount text views and a plain View with id view_line. ButterKnife
 * binds them in the constructor so an adapter can set text and that view's state per item.
 */
package com.jalrevo.retail.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class RetailPayWayViewHolder extends RecyclerView.ViewHolder {
    public RetailPayWayViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.tv_pay_name)
    public TextView tvPayName;

    @BindView(R.id.tv_pay_amt)
    public TextView tvPayAmt;

    @BindView(R.id.view_line)
    public View viewLine;
}
