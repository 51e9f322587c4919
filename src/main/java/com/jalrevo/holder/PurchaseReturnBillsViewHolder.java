/*
 * Holds the five text views of one purchase-return bill row: bill name, handler, date, grocers
 * name and bill money. An adapter can fill them without repeated lookups; the fields stay null
 * until the constructor binds them.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class PurchaseReturnBillsViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_bill_name)
    public TextView tvBillName;
    @BindView(R.id.tv_handler_name)
    public TextView tvHandlerName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_grocers_name)
    public TextView tvGrocersName;
    @BindView(R.id.tv_bill_money)
    public TextView tvBillMoney;

    public PurchaseReturnBillsViewHolder (View viewContent) {
        super(viewContent);
        // Fills each @BindView field from viewContent, so a layout that lacks one of these ids
        // fails here at construction rather than later while data is shown.
        ButterKnife.bind(this, viewContent);
    }

}
