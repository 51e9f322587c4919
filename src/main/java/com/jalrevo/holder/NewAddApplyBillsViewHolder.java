/*
 * Row holder for a list of products added to a new apply bill. It has a delete image, text for
 * product name, bar, type, size and stock count, and an editable current count. The constructor
 * binds each field from itemView through ButterKnife.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class NewAddApplyBillsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    @BindView(R.id.tv_product_bar)
    public TextView tvProductBar;
    @BindView(R.id.tv_product_type)
    public TextView tvProductType;
    @BindView(R.id.tv_product_size)
    public TextView tvProductSize;
    @BindView(R.id.tv_product_repertory_count)
    public TextView tvProductRepertoryCount;
    /**
     * Despite its tv prefix this field is an EditText, so the view under this id must be editable.
     * tvProductCurrentCount2 next to it is a plain TextView.
     */
    @BindView(R.id.tv_product_current_count)
    public EditText tvProductCurrentCount;
    @BindView(R.id.tv_product_current_count2)
    public TextView tvProductCurrentCount2;

    public NewAddApplyBillsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
