/*
 * Holds the single member type label of a row, found with findViewById in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;

public class SelecMemberTypeViewHolder extends RecyclerView.ViewHolder{

    public TextView tv_member_type;

    public SelecMemberTypeViewHolder(View viewContent) {
        super(viewContent);
        // Returns null if the layout lacks tv_member_type; nothing checks for that here.
        tv_member_type=viewContent.findViewById(R.id.tv_member_type);
    }
}
