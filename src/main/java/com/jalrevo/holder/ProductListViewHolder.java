/*
 * Row holder for a product list with icon, price, quantity and total views; ButterKnife.bind fills
 * the fields in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProductListViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivProductIcon;
    public TextView tvProductName;
    public TextView tvBarCode;
    public TextView tvPrice;
    public TextView tvChangePrice;
    public ImageView ivDelete;
    public TextView tvDiscountPrice;
    public TextView tvOldPrice;
    public ImageView ivSubtract;
    public TextView tvCount;
    public ImageView ivAdd;
    public TextView tvTotalPrice;

    public ProductListViewHolder(View itemView) {
        super(itemView);
        // Every field stays null until this call returns.
        ButterKnife.bind(this, itemView);
    }
}
