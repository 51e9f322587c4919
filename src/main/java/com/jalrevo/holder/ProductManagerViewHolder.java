/*
 * Row holder for a product management list with many price, stock and promotion views plus
 * grouping layouts. ButterKnife.bind fills all the fields in the constructor through
 * ProductManagerViewHolder_ViewBinding.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProductManagerViewHolder extends RecyclerView.ViewHolder{
    public ImageView ivProductIcon;
    public TextView tvProductName;
    public TextView tvProductBarcode;
    /**
     * Despite the tv prefix this field is an ImageView, and the binding looks it up as one.
     */
    public ImageView tvStatus;
    public TextView tvProductPrice;
    public TextView tvUnit;
    public TextView tvSpec;
    public TextView tvPfPrice;
    public TextView tvInPrice;
    public TextView tvMemberPrice;
    public TextView tvPromotionPrice;
    public TextView tvGrocers;
    public TextView tvAddrss;
    public TextView tvRepertoryCount;
    /**
     * Held as plain View because the binding uses an untyped lookup for both.
     */
    public View view;
    public View viewLine;
    /**
     * The five numbered rows and ll_new_three are LinearLayout groups whose visibility lets whole
     * rows of fields be shown or hidden together.
     */
    public LinearLayout llOne;
    public LinearLayout llTwo;
    public LinearLayout llThree;
    public LinearLayout llFour;
    public LinearLayout llFive;
    public TextView tvBrand;
    public TextView tv_promotion_start;
    public TextView tv_promotion_end;
    public LinearLayout ll_new_three;
    public TextView tv_lowest_price;
    public TextView tv_profit_rate;
    public ProductManagerViewHolder(View itemView) {
        super(itemView);
        // Fields are null until the binding constructor finishes here.
        ButterKnife.bind(this, itemView);
    }
}
