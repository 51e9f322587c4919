/*
 * Row holder for a RecyclerView list that exposes the row's views as public fields.
 * ButterKnife.bind fills them by locating AddPackageProViewHolder_ViewBinding and running its
 * constructor on the item view, so adapters read and write the fields directly.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AddPackageProViewHolder extends RecyclerView.ViewHolder {
    public TextView tvProductName;
    public TextView tvProductBarcode;
    public TextView tvProductUnit;
    public TextView tvProductCount;
    /**
     * Bound to the ImageView with id tv_status, not to a text view.
     */
    public ImageView tvStatus;
    public View view;
    public View viewLine;
    public TextView tvSpec;
    public TextView tvInPrice;
    public LinearLayout llOne;
    public TextView tvSellPrice;
    public TextView tvSendPrice;
    public LinearLayout llTwo;
    public TextView tvPf1Price;
    public TextView tvMem1Price;
    public LinearLayout llThree;
    public TextView tvPf2Price;
    public TextView tvMem2Price;
    public LinearLayout llFour;
    public TextView tvPf3Price;
    public TextView tvMem3Price;
    public LinearLayout llFive;
    public View viewLine2;
    public TextView tvDefaultUnit;
    public CheckBox cbOpenScale;
    public Button btDelete;
    public Button btUpdate;
    public RelativeLayout rlBottom;

    public AddPackageProViewHolder(View itemView) {
        super(itemView);
        // Binding runs once per holder, at creation, and every field stays null until this call
        // returns.
        ButterKnife.bind(this, itemView);
    }

}
