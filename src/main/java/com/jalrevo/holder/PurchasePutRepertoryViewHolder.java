/*
 * Row holder for a purchase stock-in line with quantity stepper buttons, an editable count, price
 * totals and delete controls, filled by ButterKnife.bind in the constructor. Callers use these
 * fields to show a product and to read or change its entered quantity.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.view.widget.MultipleLineTextView;

public class PurchasePutRepertoryViewHolder extends RecyclerView.ViewHolder {
    public TextView tvProductIndex;
    public ImageView ivReduce;
    public EditText etNum;
    public ImageView ivAdd;
    public Button btDelete;
    /**
     * Product name is shown in the project's MultipleLineTextView widget, so the layout must
     * declare that class under the name's id.
     */
    public MultipleLineTextView tvProductName;
    public TextView tvProductBar;
    public LinearLayout llContent;
    public TextView tvPrice;
    public TextView tvFinalPrice;
    public TextView tvTotal;
    public View viewLine;
    public TextView tvPresent;
    public LinearLayout llPrice ;
    /**
     * Both btDelete and delete are Buttons, so the layout must provide a distinct id for each.
     */
    public Button delete;
    public ImageView iv_xun;

    public PurchasePutRepertoryViewHolder(View itemView) {
        super(itemView);
        // Until this call completes every field is null, including etNum, which must not be read
        // before it.
        ButterKnife.bind(this, itemView);
    }
}
