/*
 * Holds the six texts, the root ConstraintLayout and the delete Button of a bill row. The fields
 * have no annotations and are filled by StockTalkingNotCheckViewHolder_ViewBinding through
 * ButterKnife.bind.
 */
package com.jalrevo.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class StockTalkingNotCheckViewHolder extends RecyclerView.ViewHolder {
    public TextView tvBillName;

    public TextView tvHandlerName;

    public TextView tvDate;

    public TextView tvStore;

    public TextView tvGrocersName;

    public TextView tvBillMoney;
    public ConstraintLayout clRoot;
    public Button delete;

    public StockTalkingNotCheckViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
