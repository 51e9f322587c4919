/*
 * Small RecyclerView row holder that exposes a date TextView and a description TextView, which
 * ButterKnife binds from itemView when the holder is constructed.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class MemberTimeCardDetailHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_des)
    public TextView tv_des;

    public MemberTimeCardDetailHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
