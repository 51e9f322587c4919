/*
 * Holds one client row: a checkbox, customer name, contacts, addr, memo, phone and status labels
 * and a detail image, all bound from the item view in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class SelectClientViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.checkBox)
    public CheckBox checkBox;
    @BindView(R.id.customerNameTextView)
    public TextView customerNameTextView;
    @BindView(R.id.contactsTextView)
    public TextView contactsTextView;
    @BindView(R.id.addrTextView)
    public TextView addrTextView;
    @BindView(R.id.memoTextView)
    public TextView memoTextView;
    @BindView(R.id.phoneTextView)
    public TextView phoneTextView;
    @BindView(R.id.statusTextView)
    public TextView statusTextView;
    /**
     * Bound on its own, so it can take listeners separate from itemView.
     */
    @BindView(R.id.detailImageView)
    public ImageView detailImageView;

    public SelectClientViewHolder(View viewContent) {
        super(viewContent);
        // Each of the eight ids must exist in viewContent, or binding throws here.
        ButterKnife.bind(this, viewContent);
    }

}
