/*
 * Holds the views of one row: barcode and name texts, a status image, a delete image, two plain
 * Views and a nested RecyclerView at rv_content. ButterKnife.bind sets all seven.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class TimeCardManagerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_product_barcode)
    public TextView tvProductBarcode;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    /**
     * Despite its tv prefix this field is an ImageView, so the view at tv_status must be an image
     * view.
     */
    @BindView(R.id.tv_status)
    public ImageView tvStatus;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.view_line)
    public View viewLine;
    public TimeCardManagerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
