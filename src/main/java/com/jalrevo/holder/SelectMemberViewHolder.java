/*
 * Keeps the views of one member row: name, code and phone texts, a divider line, two images and a
 * details LinearLayout. It also keeps the texts for member type, points, balance and change, so
 * whoever binds the row can set them directly.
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

public class SelectMemberViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    public TextView nameTextView;
    @BindView(R.id.tv_code)
    public TextView codeTextView;
    @BindView(R.id.tv_phone)
    public TextView phoneTextView;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.iv_arrow)
    public ImageView iv_arrow;
    @BindView(R.id.imageView2)
    public ImageView imageView2;
    @BindView(R.id.ll_details)
    public LinearLayout ll_details;
    @BindView(R.id.member_type)
    public TextView member_type;
    @BindView(R.id.member_points)
    public TextView member_points;
    @BindView(R.id.balance)
    public TextView balance;
    @BindView(R.id.change)
    public TextView change;

    public SelectMemberViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind sets all eleven annotated fields from itemView, each looked up by its
        // R.id.
        ButterKnife.bind(this, itemView);
    }
}
