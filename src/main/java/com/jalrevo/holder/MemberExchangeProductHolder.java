/*
 * Holds the views of one row in a member exchange product list: name, code and point text, a
 * quantity field between reduce and add images, a total, and a selection image. ButterKnife fills
 * each annotated field in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;

public class MemberExchangeProductHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.tv_point)
    public TextView tvPoint;
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;
    @BindView(R.id.et_num)
    public LastInputEditText etNum;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;

    public MemberExchangeProductHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
