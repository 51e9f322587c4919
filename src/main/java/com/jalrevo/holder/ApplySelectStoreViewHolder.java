/*
 * Minimal row holder that keeps only the item view and does no view lookups.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ApplySelectStoreViewHolder extends RecyclerView.ViewHolder {

    public ApplySelectStoreViewHolder(View itemView) {
        super(itemView);
    }
}
