/*
 * Holds one color group of a stock detail list: its color name, horizontal and vertical divider
 * views and a nested RecyclerView for that color's sizes, all bound from the item view in the
 * constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class RepertoryDetailViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_color_name)
    public TextView tvColorName;
    @BindView(R.id.view_line_hor)
    public View viewLineHor;
    @BindView(R.id.view_line_ver)
    public View viewLineVer;
    @BindView(R.id.rv_color_size)
    public RecyclerView rvColorSize;

    public RepertoryDetailViewHolder (View viewContent) {
        super(viewContent);
        ButterKnife.bind(this, viewContent);
    }
}
