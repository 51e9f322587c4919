/*
 * Keeps public references to four TextViews of one RecyclerView row. The constructor fills them by
 * passing itemView to ButterKnife.bind.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeliveryBillDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_goods_info;
    public TextView tv_unit;
    public TextView tv_application_num;
    public TextView tv_shipment_num;
    public DeliveryBillDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
