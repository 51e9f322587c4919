/*
 * Row holder for a stock list that shows index, name, counts and color and size entries, filled by
 * ButterKnife.bind in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProductRepertoryViewHolder extends RecyclerView.ViewHolder {
    public TextView tvIndex;
    public TextView tvName;
    public TextView tvTakeCount;
    public TextView tvHasCount;
    /**
     * viewColor and viewSize are plain Views, so only generic View operations apply to them.
     */
    public View viewColor;
    public View viewSize;
    public TextView tvColor;
    public TextView tvSize;

    public ProductRepertoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
