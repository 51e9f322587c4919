/*
 * Keeps public references to the views of one product row in a RecyclerView. These are image
 * views, text views, a LinearLayout and a ConstraintLayout, which an adapter reads and writes. The
 * constructor fills all 18 fields through ButterKnife.bind, and
 * DetailProductViewHolder_ViewBinding gives the id and widget type each field must match.
 */
package com.jalrevo.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DetailProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView productPicImageView;
    public TextView productNameTextView;
    public TextView barcodeTextView;
    public TextView priceTextView;
    public TextView discountPriceTextView;
    public TextView totalTextView;
    public TextView changPriceAndDiscountTextView;
    public ImageView reduceImageView;
    public ImageView addImageView;
    public ImageView deleteMarkImageView;
    public TextView tv_num;
    public LinearLayout ll_bottom;
    public TextView tv_presentation;
    public TextView tv_change_price;
    public TextView tv_alter_num;
    public TextView tv_delete;
    public ConstraintLayout cl;
    public ImageView iv_flag;

    public DetailProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
