/*
 * Holds the views of one product line in a purchase-return-by-bill list: name, barcode, index,
 * price, a quantity input with iv_xun, reduce and add images, a total and tvPresent. All ten are
 * bound from the item view in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;
import com.jalrevo.view.widget.MultipleLineTextView;

public class PurchaseReturnByBillsViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_product_name)
    public MultipleLineTextView tvProductName;
    @BindView(R.id.tv_product_bar)
    public TextView tvProductBar;
    @BindView(R.id.tv_product_index)
    public TextView tvProductIndex;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    /**
     * etNum is a LastInputEditText rather than a plain EditText, and binding casts to that exact
     * type, so the layout must declare that widget at et_num.
     */
    @BindView(R.id.et_num)
    public LastInputEditText etNum;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_present)
    public TextView tvPresent;
    @BindView(R.id.iv_xun)
    public ImageView iv_xun;
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    public PurchaseReturnByBillsViewHolder (View viewContent) {
        super(viewContent);
        // Binds all ten annotated fields from viewContent before the holder is used.
        ButterKnife.bind(this, viewContent);
    }
}
