/*
 * Holds one batch choice row: tvSort, tvText and stock labels plus a divider view, bound in the
 * constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class SelectBatchViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_stock)
    public TextView tvStock;
    /**
     * Any widget type is accepted here, because the field is a plain View.
     */
    @BindView(R.id.view_divide)
    public View viewDivide;

    public SelectBatchViewHolder(View viewContent) {
        super(viewContent);
        ButterKnife.bind(this, viewContent);
    }
}
