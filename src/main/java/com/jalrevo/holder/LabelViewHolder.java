/*
 * Row holder for a RecyclerView list of label items. It exposes text fields, image buttons on
 * either side of a quantity field, and a color-size layout as public fields for the adapter. The
 * constructor lets ButterKnife fill every annotated field from itemView.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;

public class LabelViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.tv_color_size)
    public TextView tvColorSize;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_promotion)
    public TextView tvPromotion;
    @BindView(R.id.tv_sell)
    public TextView tvSell;
    @BindView(R.id.tv_member)
    public TextView tvMember;
    @BindView(R.id.tv_print_des)
    public TextView tvPrintDes;
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;
    /**
     * Typed as the app's own LastInputEditText, so the et_num view in the row layout has to be
     * that widget class.
     */
    @BindView(R.id.et_num)
    public LastInputEditText etNum;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.ll_color_size)
    public LinearLayout llColorSize;
    @BindView(R.id.iv_del)
    public ImageView iv_del;

    public LabelViewHolder(View itemView) {
        super(itemView);
        // Binding happens once per holder; a layout missing any of the annotated ids makes
        // construction fail.
        ButterKnife.bind(this, itemView);
    }
}
