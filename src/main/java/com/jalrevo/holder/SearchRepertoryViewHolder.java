/*
 * Holds one stock search result row: index, product name, barcode, price and stock labels plus a
 * divider view, bound from the item view in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class SearchRepertoryViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_index)
    public TextView tvIndex;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    /**
     * Plain View type, so the divider can be any widget.
     */
    @BindView(R.id.view_divide)
    public View viewDivide;
    @BindView(R.id.tv_product_barcode)
    public TextView tvProductBarcode;
    @BindView(R.id.tv_product_price)
    public TextView tvProductPrice;
    @BindView(R.id.tv_product_repertory)
    public TextView tvProductRepertory;

    public SearchRepertoryViewHolder (View viewContent) {
        super(viewContent);
        ButterKnife.bind(this, viewContent);
    }
}
