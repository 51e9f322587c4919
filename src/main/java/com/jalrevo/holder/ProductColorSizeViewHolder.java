/*
 * Row holder for one color entry: a name label, a nested list and a divider, all found by plain id
 * lookups in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;

public class ProductColorSizeViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_color_name;
    public RecyclerView rv_content;
    public View view_line;
    public ProductColorSizeViewHolder(View itemView) {
        super(itemView);
        tv_color_name = (TextView) itemView.findViewById(R.id.tv_color_name);
        // Each row carries its own RecyclerView, which needs its own adapter and layout manager
        // before it shows items.
        rv_content = (RecyclerView) itemView.findViewById(R.id.rv_content);
        // Kept as a plain View because only its visibility or look is changed.
        view_line = itemView.findViewById(R.id.view_line);
    }
}
