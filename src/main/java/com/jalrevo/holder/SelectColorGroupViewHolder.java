/*
 * Holds the views of one selectable row: a name text, a code text, a selection image and the
 * RelativeLayout around them. The adapter can then fill the row without searching it again.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class SelectColorGroupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    @BindView(R.id.rl_select)
    public RelativeLayout rlSelect;

    public SelectColorGroupViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind sets the four annotated fields from itemView by id, so they are ready
        // as soon as the constructor returns.
        ButterKnife.bind(this, itemView);
    }
}
