/*
 * Holds the twelve views of one product row in a right-hand list. These include price and quantity
 * texts, reduce and add images around an etNum input of type LastInputEditText, a choice image and
 * a CheckBox. ButterKnife.bind in the constructor fills every annotated field from itemView.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;
import com.jalrevo.view.widget.MultipleLineTextView;

public class SelectProductCategoryRightViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_name)
    public MultipleLineTextView tvName;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.iv_choice)
    public ImageView ivChoice;
    @BindView(R.id.tv_qty)
    public TextView tvQty;
    @BindView(R.id.tv_userqty)
    public TextView tvUserqty;
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;
    @BindView(R.id.iv_xun)
    public ImageView iv_xun;
    @BindView(R.id.et_num)
    public LastInputEditText etNum;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    public SelectProductCategoryRightViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
