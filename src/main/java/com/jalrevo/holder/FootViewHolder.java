/*
 * A plain RecyclerView row holder: it keeps only the view passed in and looks nothing up.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FootViewHolder extends RecyclerView.ViewHolder {

    public FootViewHolder(View view) {
        super(view);
    }
}
