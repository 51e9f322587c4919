/*
 * Caches every view of one row (picture, name, barcode, single, discount and total prices,
 * quantity controls, delete marks and several action labels) so an adapter can fill them and
 * attach listeners per item. ButterKnife.bind in the constructor assigns all fields, and a
 * required lookup never yields null, so each one is set right after construction.
 */
package com.jalrevo.retail.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class RetailHolder extends RecyclerView.ViewHolder {
    public RetailHolder(View view) {
        super(view);
        // Binding has to follow super(view) and run before any adapter use. A missing id in the
        // inflated layout throws here rather than later.
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.productPicImageView)
    public ImageView productPicImageView;

    @BindView(R.id.productNameTextView)
    public TextView productNameTextView;

    @BindView(R.id.barcodeTextView)
    public TextView barcodeTextView;

    @BindView(R.id.tv_single_price)
    public TextView singlePrice;

    @BindView(R.id.tv_discount_price)
    public TextView discountPrice;

    @BindView(R.id.tv_total_price)
    public TextView totalPrice;

    @BindView(R.id.changPriceAndDiscountTextView)
    public TextView changPriceAndDiscountTextView;

    @BindView(R.id.reduceImageView)
    public ImageView reduceImageView;

    @BindView(R.id.addImageView)
    public ImageView addImageView;

    @BindView(R.id.tv_num)
    public TextView tv_num;

    @BindView(R.id.deleteMarkImageView)
    public ImageView deleteMarkImageView;

    /**
     * This is a LinearLayout, so it can be hidden or shown as one block together with its
     * children.
     */
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;

    @BindView(R.id.tv_presentation)
    public TextView tv_presentation;

    @BindView(R.id.tv_more)
    public TextView tv_more;

    @BindView(R.id.tv_change_price)
    public TextView tv_change_price;

    @BindView(R.id.tv_alter_num)
    public TextView tv_alter_num;

    @BindView(R.id.tv_color_size)
    public TextView colorSize;

    @BindView(R.id.tv_delete)
    public TextView tv_delete;

    @BindView(R.id.cl)
    public ConstraintLayout cl;

    @BindView(R.id.iv_flag)
    public ImageView iv_flag;

    @BindView(R.id.iv_xun)
    public ImageView iv_xun;

    @BindView(R.id.tv_switch)
    public TextView tv_switch;
}
