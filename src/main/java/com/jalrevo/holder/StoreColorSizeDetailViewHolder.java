/*
 * Holds the cs code, color code, size code and count texts plus a divider View of one detail row.
 * ButterKnife.bind fills all of them from itemView.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class StoreColorSizeDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_cs_code)
    public TextView tvCsCode;
    @BindView(R.id.tv_color_code)
    public TextView tvColorCode;
    @BindView(R.id.tv_size_code)
    public TextView tvSizeCode;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.view_line)
    public View viewLine;

    public StoreColorSizeDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
