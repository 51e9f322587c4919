/*
 * Row holder for a promotion choice with a check icon, name and description, filled by
 * ButterKnife.bind in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PromotionSendViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivCheck;
    public TextView tvName;
    public TextView tvDes;

    public PromotionSendViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
