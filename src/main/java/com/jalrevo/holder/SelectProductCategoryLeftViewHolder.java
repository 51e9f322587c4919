/*
 * Holds the name text and two plain Views, view_left and view_line, of a left-hand category row.
 * ButterKnife.bind in the constructor fills all three from itemView by id.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class SelectProductCategoryLeftViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.view_left)
    public View viewLeft;
    @BindView(R.id.view_line)
    public View viewLine;

    public SelectProductCategoryLeftViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
