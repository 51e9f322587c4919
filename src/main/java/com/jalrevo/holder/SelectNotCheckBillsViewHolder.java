/*
 * Row holder for a bill item whose seven view fields carry no annotations. They are filled by
 * SelectNotCheckBillsViewHolder_ViewBinding, which ButterKnife.bind finds by class name.
 */
package com.jalrevo.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectNotCheckBillsViewHolder extends RecyclerView.ViewHolder {

    public TextView tvBillsDate;
    public TextView tvBillsNumber;
    public TextView tvBillsPrice;
    public TextView tvBillsClientName;
    public TextView tvStoreName;
    public ConstraintLayout cl_root;
    public Button delete;

    public SelectNotCheckBillsViewHolder(View itemView) {
        super(itemView);
        // Runs in the constructor, so every field is set before the holder is used.
        ButterKnife.bind(this, itemView);
    }

}
