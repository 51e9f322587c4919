/*
 * Row holder for a member notification list. It exposes the member's head image, number, label,
 * name, sex indicator, phone, grade, dates and consumption amount. The constructor passes itemView
 * to ButterKnife, which fills these fields through MemberNotifyViewHolder_ViewBinding.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.view.widget.MemberLabelTextView;

public class MemberNotifyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_member_head)
    public ImageView ivMemberHead;
    @BindView(R.id.tv_member_number)
    public TextView tvMemberNumber;
    /**
     * Typed as the app's MemberLabelTextView, so the layout must declare that class for
     * tv_member_label or binding fails.
     */
    @BindView(R.id.tv_member_label)
    public MemberLabelTextView tvMemberLabel;
    @BindView(R.id.tv_member_name)
    public TextView tvMemberName;
    @BindView(R.id.iv_sex)
    public ImageView ivSex;
    @BindView(R.id.view_sex)
    public LinearLayout viewSex;
    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;
    @BindView(R.id.tv_member_grade)
    public TextView tvMemberGrade;
    /**
     * Declared as a plain View, so any widget class with the id view_line satisfies the binding.
     */
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.tv_into_time)
    public TextView tvIntoTime;
    @BindView(R.id.tv_last_consume_time)
    public TextView tvLastConsumeTime;
    @BindView(R.id.tv_consume_amt)
    public TextView tvConsumeAmt;

    public MemberNotifyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
