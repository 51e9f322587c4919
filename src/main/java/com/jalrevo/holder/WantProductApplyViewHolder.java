/*
 * Caches six views of one row, five text views and the image view tvStatus, all assigned by
 * WantProductApplyViewHolder_ViewBinding when the constructor calls ButterKnife.bind.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Describe:要货申请列表条目的的小布局
 */
public class WantProductApplyViewHolder extends RecyclerView.ViewHolder {
    public TextView tvBillNumber;
    public TextView tvApplyPeople;
    public TextView tvApplyDate;
    public TextView tvProvideStore;
    /**
     * Typed as ImageView, so the adapter sets an image on it rather than text.
     */
    public ImageView tvStatus;
    public TextView tvApplyValid;

    public WantProductApplyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
