/*
 * Row holder for a bill list item with four text fields, which ButterKnife.bind fills via
 * BusinessBillsViewHolder_ViewBinding during construction.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BusinessBillsViewHolder extends RecyclerView.ViewHolder {

    public TextView billNo;
    public TextView grocersName;
    public TextView createMan;
    public TextView createIime;

    public BusinessBillsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
