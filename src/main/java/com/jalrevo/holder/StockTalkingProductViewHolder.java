/*
 * Holds the thirteen views of a product row. These include name, bar, index and count texts,
 * reduce and add images around an etNum input, two delete Buttons and the LL_item container. The
 * fields carry no annotations, and StockTalkingProductViewHolder_ViewBinding fills them when
 * ButterKnife.bind runs.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.view.widget.LastInputEditText;
import com.jalrevo.view.widget.MultipleLineTextView;

public class StockTalkingProductViewHolder extends RecyclerView.ViewHolder {
    public MultipleLineTextView tvProductName;

    public TextView tvProductBar;

    public TextView tvProductIndex;

    public TextView tvNowCount;

    public TextView tvProfitCount;

    public ImageView ivReduce;

    public ImageView iv_xun;

    public LastInputEditText etNum;

    public ImageView ivAdd;

    public LinearLayout llModifyCount;
    public Button delete;

    public Button btDelete;

    public LinearLayout LL_item;

    public StockTalkingProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
