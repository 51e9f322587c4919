/*
 * Holds one cell of a color-by-size stock grid: color, combined color-size and size labels, an
 * editable stock field and the RelativeLayout around it, all bound once in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class RepertoryColorSizeBodyViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_color)
    public TextView tvColor;
    @BindView(R.id.tv_color_size)
    public TextView tvColorSize;
    @BindView(R.id.tv_size)
    public TextView tvSize;
    @BindView(R.id.et_repertory)
    public EditText etRepertory;
    @BindView(R.id.rl_repertory)
    public RelativeLayout rlRepertory;


    public RepertoryColorSizeBodyViewHolder(View viewContent) {
        super(viewContent);
        // Fills the five annotated fields from viewContent; a missing id throws here.
        ButterKnife.bind(this,viewContent);
    }
}
