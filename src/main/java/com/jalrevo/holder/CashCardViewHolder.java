/*
 * Row holder that finds its one TextView with findViewById instead of ButterKnife.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;

public class CashCardViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_text;

    public CashCardViewHolder(View itemView) {
        super(itemView);
        // Null if the layout has no tv_text; a view of another class there throws
        // ClassCastException.
        tv_text = (TextView) itemView.findViewById(R.id.tv_text);
    }

}
