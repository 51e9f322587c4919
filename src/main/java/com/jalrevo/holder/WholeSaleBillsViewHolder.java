/*
 * Holds the nine views of one wholesale bill row: text views, a status image, a plain View and a
 * CornerFlagView. WholeSaleBillsViewHolder_ViewBinding assigns them during ButterKnife.bind.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.activity.wholesaleorder.view.CornerFlagView;

public class WholeSaleBillsViewHolder extends RecyclerView.ViewHolder{


    public TextView dateTextView;
    public TextView customerTextView;
    public TextView amtTextView;
    public TextView employeeTextView;
    public TextView orderNumberTextView;
    public ImageView ivStatus;
    /**
     * Typed as plain View, so only View methods such as visibility or click listeners apply.
     */
    public View ivBack;
    public TextView tvStore;
    public CornerFlagView CornerFlagView;

    public WholeSaleBillsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
