/*
 * Holds thirteen views of one row: a top layout, and texts for date, name, counts, valid days,
 * money and sale name. It also holds reduce and add images around an EditText etNum, and a
 * divider. ButterKnife.bind fills each annotated field from itemView by id when the holder is
 * created.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class TimeCardReturnViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_leave_count)
    public TextView tvLeaveCount;
    @BindView(R.id.tv_use_count)
    public TextView tvUseCount;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.tv_valid_day)
    public TextView tvValidDay;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;
    @BindView(R.id.et_num)
    public EditText etNum;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.tv_sale_name)
    public TextView tvSaleName;

    public TimeCardReturnViewHolder(View itemView) {
        super(itemView);
        // itemView must come from a layout that holds all thirteen ids.
        ButterKnife.bind(this, itemView);
    }
}
