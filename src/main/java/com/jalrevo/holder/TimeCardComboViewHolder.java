/*
 * Holds the views of one combo row: name and date texts, reduce and add images on either side of
 * an EditText etNum, and a divider line. ButterKnife.bind fills all six from itemView by id.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class TimeCardComboViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;
    @BindView(R.id.et_num)
    public EditText etNum;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.view_line)
    public View viewLine;

    public TimeCardComboViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
