/*
 * Holds one retail bill row: bill number, handler, date, unit, spec and sale price labels, filled
 * from the item view in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class RetailBillsViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_bill_number)
    public TextView tvBillNumber;
    @BindView(R.id.tv_handler_name)
    public TextView tvHandlerName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_spec)
    public TextView tvSpec;
    @BindView(R.id.tv_sale_price)
    public TextView tvSalePrice;

    public RetailBillsViewHolder(View viewContent) {
        super(viewContent);
        // All six ids must be present in viewContent, or binding fails here.
        ButterKnife.bind(this, viewContent);
    }

}
