/*
 * Row holder for an order line that exposes, as public fields, the product image and name,
 * color/size, barcode, prices, the quantity with its reduce and add images, the delete controls
 * and a ConstraintLayout. ButterKnife.bind fills them from the item view.
 */
package com.jalrevo.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ClothingOrderViewHolder extends RecyclerView.ViewHolder {
    public ImageView productPicImageView;
    public TextView productNameTextView;
    public TextView colorSize;
    public TextView barcodeTextView;
    public TextView singlePrice;
    public TextView discountPrice;
    public ImageView reduceImageView;
    public TextView tv_num;
    public ImageView addImageView;
    public TextView totalPrice;
    public TextView changPriceAndDiscountTextView;
    public TextView tv_alter_num;
    public TextView tv_change_price;
    public LinearLayout ll_bottom;
    public TextView tv_delete;
    public ImageView deleteMarkImageView;
    public TextView tv_presentation;
    public ImageView iv_flag;
    public ConstraintLayout cl;

    public ClothingOrderViewHolder(View itemView) {
        super(itemView);
        // The fields stay null until this bind returns, so the constructor must finish before any
        // adapter code reads them.
        ButterKnife.bind(this, itemView);
    }
}
