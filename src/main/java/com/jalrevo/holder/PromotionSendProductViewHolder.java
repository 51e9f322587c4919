/*
 * Row holder for a product in a promotion send list, with a check mark, name, code, added price
 * and count, filled by ButterKnife.bind.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PromotionSendProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivCheck;
    public TextView tvName;
    public TextView tvCode;
    public TextView tvAddPrice;
    /**
     * viewCount is a plain View, likely the container of the count field, kept untyped.
     */
    public View viewCount;
    public TextView tvCount;

    public PromotionSendProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
