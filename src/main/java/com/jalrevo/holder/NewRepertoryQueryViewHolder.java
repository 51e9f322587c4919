/*
 * Row holder for a stock query list whose eleven view fields are filled when ButterKnife.bind runs
 * in the constructor. Callers read and write these fields directly when the row is bound to data.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewRepertoryQueryViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivProductIcon;
    public TextView tvRepertoryName;
    public TextView tv_repertory_hjNo;
    public TextView tvRepertoryCode;
    public TextView tvRepertorySize;
    public TextView tvRepertoryQty;
    public TextView tvRepertorySell;
    public TextView tvRepertoryPrice;
    public TextView tvRepertoryMoney;
    public TextView tv_packageqty;
    public TextView tv_oddqty;

    public NewRepertoryQueryViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind locates NewRepertoryQueryViewHolder_ViewBinding by class name and runs
        // its constructor; until then every field is null.
        ButterKnife.bind(this, itemView);
    }
}
