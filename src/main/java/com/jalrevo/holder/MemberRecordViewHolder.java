/*
 * Row holder for a member purchase record list. It exposes a product image and TextViews for shop
 * name, code, the field named tv_shop_uiut, size, buy time and amount. ButterKnife binds these
 * fields from itemView in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class MemberRecordViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_product_icon)
    public ImageView iv_product_icon;
    @BindView(R.id.tv_shop_name)
    public TextView tv_shop_name;
    @BindView(R.id.tv_shop_code)
    public TextView tv_shop_code;
    @BindView(R.id.tv_shop_uiut)
    public TextView tv_shop_uiut;
    @BindView(R.id.tv_shop_size)
    public TextView tv_shop_size;
    @BindView(R.id.tv_buy_time)
    public TextView tv_buy_time;
    @BindView(R.id.tv_amt)
    public TextView tv_amt;

    public MemberRecordViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
