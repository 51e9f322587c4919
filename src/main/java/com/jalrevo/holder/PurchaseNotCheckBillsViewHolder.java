/*
 * Row holder for an unchecked purchase bill that shows bill, store, date, handler, amount and
 * supplier text plus a delete button and a root layout. ButterKnife.bind fills the fields.
 */
package com.jalrevo.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PurchaseNotCheckBillsViewHolder extends RecyclerView.ViewHolder {
    public TextView tvBillName;
    public TextView tvStoreName;
    public TextView tvDate;
    public TextView tvHandlerName;
    public TextView tvBillMoney;
    public TextView tvGrocersName ;
    public Button delete;
    /**
     * The whole row's ConstraintLayout, held so the entire item can take clicks or changes.
     */
    public ConstraintLayout cl_root;
    public PurchaseNotCheckBillsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
