/*
 * Keeps public references to one RecyclerView row's views: an ImageView, five TextViews and an
 * EditText. The constructor fills them through ButterKnife.bind, and
 * DeleteProductViewHolder_ViewBinding gives the id behind each field.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeleteProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivDelete;
    public TextView tvProductName;
    public TextView tvProductBar;
    public TextView tvProductType;
    public TextView tvProductSize;
    public TextView tvProductRepertoryCount;
    public EditText tvProductCurrentCount;

    public DeleteProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
