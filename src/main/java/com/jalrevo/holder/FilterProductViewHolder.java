/*
 * Keeps public references to one RecyclerView row's views: two ImageViews, seven TextViews, a
 * LinearLayout and two Buttons. The constructor fills them through ButterKnife.bind, and
 * FilterProductViewHolder_ViewBinding lists the id and type each field needs.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FilterProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivDelete;
    public ImageView ivProductIcon;
    public TextView tvProductName;
    public TextView tvProductBar;
    public TextView tvProductType;
    public TextView tvProductSize;
    public TextView tvProductRepertoryCount;
    public TextView tvProductSelectCount;
    public TextView tvProductColor;
    public LinearLayout ll_bts;
    public Button btDelete;
    public Button btUpdate;

    public FilterProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
