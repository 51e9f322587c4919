/*
 * Minimal RecyclerView row holder that exposes a single time TextView, bound from itemView by
 * ButterKnife in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class MemberNotifyRecordViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_time)
    public TextView tvTime;

    public MemberNotifyRecordViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
