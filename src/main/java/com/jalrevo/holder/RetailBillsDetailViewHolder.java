/*
 * Holds one item row of a retail bill detail: a picture, name, tmTextView, quantity and total
 * labels, bound from the item view in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class RetailBillsDetailViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.picImageView)
    public ImageView picImageView;
    @BindView(R.id.nameTextView)
    public TextView nameTextView;
    @BindView(R.id.tmTextView)
    public TextView tmTextView;
    @BindView(R.id.numTextView)
    public TextView numTextView;
    @BindView(R.id.totalTextView)
    public TextView totalTextView;

    public RetailBillsDetailViewHolder(View viewContent) {
        super(viewContent);
        // Fills all five fields; a missing id throws here.
        ButterKnife.bind(this, viewContent);
    }
}
