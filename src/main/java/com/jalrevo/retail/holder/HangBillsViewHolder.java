/*
 * Caches the views of one row: three text fields, three buttons and two constraint-layout groups.
 * ButterKnife binds them in the constructor so an adapter can fill and wire them per item.
 */
package com.jalrevo.retail.holder;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class HangBillsViewHolder extends RecyclerView.ViewHolder {
    public HangBillsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.tv_hang_order)
    public TextView tvHangOrder;

    @BindView(R.id.tv_hang_time)
    public TextView tvHangTime;

    @BindView(R.id.tv_hang_mark)
    public TextView tvHangMark;

    @BindView(R.id.bt_delete)
    public Button btDelete;

    @BindView(R.id.bt_detail)
    public Button btDetail;

    @BindView(R.id.bt_take)
    public Button btTake;

    /**
     * This is a Group, not a single view, so changing its visibility shows or hides every view it
     * references together.
     */
    @BindView(R.id.tv_groups)
    public Group tvGroups;

    @BindView(R.id.bt_groups)
    public Group btGroups;
}
