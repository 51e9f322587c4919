/*
 * Row holder with a single printer-name text view, filled by ButterKnife.bind in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PrinterViewHolder extends RecyclerView.ViewHolder {
    public TextView printName;

    public PrinterViewHolder(View itemView) {
        super(itemView);
        // Until this returns, printName is null.
        ButterKnife.bind(this, itemView);
    }
}
