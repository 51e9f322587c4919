/*
 * Holds the one text view of a header row, found by id when the holder is created.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;

public class WantProductApplyHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_apply_product_header;

    public WantProductApplyHeaderViewHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException if the id names a view that is not a TextView; a
        // missing id leaves the field null.
        tv_apply_product_header = (TextView) itemView.findViewById(R.id.tv_apply_product_header);
    }
}
