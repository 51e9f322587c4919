/*
 * Holds one product line of a requisition: name, barcode, index and price labels, a quantity input
 * with iv_xun, reduce and add images, a total, two delete buttons, and content and price layouts,
 * all bound in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;
import com.jalrevo.view.widget.MultipleLineTextView;

public class RequisitionProductViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_product_name)
    public MultipleLineTextView tvProductName;
    @BindView(R.id.tv_product_bar)
    public TextView tvProductBar;
    @BindView(R.id.tv_product_index)
    public TextView tvProductIndex;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.et_num)
    public LastInputEditText etNum;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    /**
     * This and btDelete come from the distinct ids delete and bt_delete, so both buttons must
     * exist in the row layout.
     */
    @BindView(R.id.delete)
    public Button delete;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;
    @BindView(R.id.iv_xun)
    public ImageView iv_xun;
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.bt_delete)
    public Button btDelete;

    public RequisitionProductViewHolder (View viewContent) {
        super(viewContent);
        // Binding fails at construction if any of the thirteen ids is absent from viewContent or
        // holds a different widget type.
        ButterKnife.bind(this, viewContent);
    }

}
