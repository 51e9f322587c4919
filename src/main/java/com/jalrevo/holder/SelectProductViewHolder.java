/*
 * Row holder for a product list with eight unannotated view fields. ButterKnife.bind sets them
 * through SelectProductViewHolder_ViewBinding, which requires each id to exist in itemView.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivProductIcon;
    public TextView tvProductName;
    public TextView tvProductCode;
    public TextView tvProductSpec;
    public ImageView ivProductAdd;
    public TextView tvGrayPrice;
    public TextView tvRedPrice;
    public ImageView iv_xun;


    public SelectProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
