/*
 * Keeps public references to four TextViews of one RecyclerView row. The constructor fills them by
 * passing itemView to ButterKnife.bind.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class InputBatchViewHolder extends RecyclerView.ViewHolder {
    public TextView tvBatch;
    public TextView tvBirthDate;
    public TextView tvValidDate;
    public TextView tvQty;

    public InputBatchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
