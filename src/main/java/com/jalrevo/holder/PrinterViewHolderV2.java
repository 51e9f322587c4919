/*
 * Row holder for a printer list with a checkbox and clickable areas, all assigned by
 * ButterKnife.bind in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PrinterViewHolderV2 extends RecyclerView.ViewHolder{

    public TextView tv_name;
    public TextView tv_prand_name;

    public CheckBox cb_check;
    public LinearLayout ll_item;
    /**
     * Both iv_del and iv_edit are held as LinearLayout, so the layout must use that class under
     * their ids.
     */
    public LinearLayout iv_del;
    public LinearLayout iv_edit;

    public PrinterViewHolderV2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
