/*
 * Small RecyclerView row holder with a number TextView and a name TextView, both bound from
 * itemView by ButterKnife in the constructor. Unlike most holders here, its ids use camel case.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class MoreMemberViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    @BindView(R.id.tvName)
    public TextView tvName;

    public MoreMemberViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
