/*
 * Looks up the row's tv_name TextView with a plain findViewById, so the field stays null if the
 * layout has no such id.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;

public class SelectColorViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;

    public SelectColorViewHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
    }
}
