/*
 * Keeps public references to the child views of one RecyclerView row, so an adapter can set them
 * without repeated lookups. The row has two labels, a LastInputEditText, a quantity label, two
 * image views and a plain View. The constructor passes itemView to ButterKnife.bind to fill them.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.view.widget.LastInputEditText;

public class ColorSizeBodyViewHolder extends RecyclerView.ViewHolder {
    public TextView tvColor;
    public TextView tvSize;
    public LastInputEditText etNum;
    public TextView tvQty;
    public ImageView ivReduce;
    public ImageView ivAdd;
    public View viewLine;

    public ColorSizeBodyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
