/*
 * Row holder exposing a product row's icon, text fields and delete image as public fields, which
 * ButterKnife.bind fills from the item view during construction.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ApplySelectProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivProductIcon;
    public TextView tvProductName;
    public TextView tvProductType;
    public TextView tvProductSize;
    public TextView tvProductBar;
    public TextView tvProductRepertoryCount;
    public ImageView ivDelete;

    public ApplySelectProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
