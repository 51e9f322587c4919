/*
 * Holds the code, name and stock text of one store row, found directly with findViewById instead
 * of annotation binding.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;

public class RepertoryInfoViewHolder extends RecyclerView.ViewHolder{

    public TextView tv_store_code;
    public TextView tv_store_name;
    public TextView tv_store_repertory;

    public RepertoryInfoViewHolder(View viewContent) {
        super(viewContent);
        // findViewById returns null for an id the layout lacks, so a missing view shows up only
        // when the field is used.
        tv_store_code=viewContent.findViewById(R.id.tv_store_code);
        tv_store_name=viewContent.findViewById(R.id.tv_store_name);
        tv_store_repertory=viewContent.findViewById(R.id.tv_store_repertory);
    }
}
