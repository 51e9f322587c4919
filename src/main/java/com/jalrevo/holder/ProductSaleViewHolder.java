/*
 * Row holder for a product sales summary line with counts, refunds, totals and sale time;
 * ButterKnife.bind fills the text fields in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProductSaleViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_product_name;
    public TextView tv_barcode;

    public TextView tv_presentation_number;
    public TextView tv_price;
    public TextView tv_refund_num;
    public TextView tv_refund_amount;
    public TextView tv_total_price;
    public TextView tv_sales_num;
    public TextView tv_sale_time;

    public ProductSaleViewHolder(View itemView) {
        super(itemView);
        // Each field stays null until bind finds ProductSaleViewHolder_ViewBinding and runs it.
        ButterKnife.bind(this, itemView);
    }
}
