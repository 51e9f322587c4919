/*
 * Holds a header row of the color-size grid; it keeps no child views, so nothing is bound and only
 * the item view is stored.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RepertoryColorSizeHeaderViewHolder extends RecyclerView.ViewHolder{

    public RepertoryColorSizeHeaderViewHolder(View viewContent) {
        super(viewContent);
    }
}
