/*
 * Keeps public references to the views of one RecyclerView row: two ImageViews and seven
 * TextViews. The constructor fills them through ButterKnife.bind, and
 * DeleteSelectProductViewHolder_ViewBinding gives the id used for each field.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeleteSelectProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivDelete;
    public ImageView ivProductIcon;
    public TextView tvProductName;
    public TextView tvProductBar;
    public TextView tvProductType;
    public TextView tvProductSize;
    public TextView tvProductRepertoryCount;
    public TextView tvProductSelectCount;
    public TextView tvProductColor;

    public DeleteSelectProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
