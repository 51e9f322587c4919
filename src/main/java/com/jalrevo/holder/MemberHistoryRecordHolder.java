/*
 * Holds the views of one member history record row, mostly text fields plus an upload Button, so
 * an adapter can fill and wire them directly. The constructor binds each annotated field from
 * itemView through ButterKnife and throws if the layout lacks any of the ids.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class MemberHistoryRecordHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_member_no)
    public TextView tvMemberNo;
    @BindView(R.id.tv_member_name)
    public TextView tvMemberName;
    @BindView(R.id.tv_member_balance)
    public TextView tvMemberBalance;
    @BindView(R.id.tv_member_point)
    public TextView tvMemberPoint;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_pay_way)
    public TextView tvPayWay;
    @BindView(R.id.tv_pay)
    public TextView tvPay;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.tv_point)
    public TextView tvPoint;
    @BindView(R.id.bt_upload)
    public Button btUpload;
    @BindView(R.id.tv_change_date)
    public TextView tvChangeDate;

    public MemberHistoryRecordHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
