/*
 * Holds one unchecked requisition bill row: bill number, out store, in store, creation time,
 * creator and phone labels, a delete button and a ConstraintLayout root, all bound in the
 * constructor.
 */
package com.jalrevo.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class RequisitionNotCheckViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_bill_no)
    public TextView tvBillNo;
    @BindView(R.id.tv_out_store)
    public TextView tvOutStore;
    @BindView(R.id.tv_in_store)
    public TextView tvInStore;
    @BindView(R.id.tv_create_time)
    public TextView tvCreateTime;
    @BindView(R.id.tv_create_man)
    public TextView tvCreateMan;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    /**
     * Bound from R.id.delete, so the row layout must contain a Button with that id.
     */
    @BindView(R.id.delete)
    public Button delete;
    /**
     * clRoot is looked up by its own id, so it may be either the item view itself or a child of
     * it.
     */
    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;

    public RequisitionNotCheckViewHolder(View viewContent) {
        super(viewContent);
        ButterKnife.bind(this, viewContent);
    }
}
