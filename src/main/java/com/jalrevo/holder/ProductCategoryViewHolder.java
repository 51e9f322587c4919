/*
 * Row holder with one category label, found by a direct id lookup rather than ButterKnife.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;

public class ProductCategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_category;

    public ProductCategoryViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the id is absent, so tv_category can be null and the cast
        // does not catch that.
        tv_category = (TextView) itemView.findViewById(R.id.tv_category);
    }
}
