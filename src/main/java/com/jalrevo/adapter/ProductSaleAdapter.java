/*
 * Lists per-product sales totals. Each row shows name, barcode, sold quantity, price, total,
 * returned quantity and amount, and gifted quantity, with quantities and amounts formatted by
 * UIUtils. A row click hands that row's product id to the registered listener. The adapter keeps
 * the list reference it is given: notifyProductListChange swaps in a new one, addData appends into
 * the current one, and getList returns that same live list.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.holder.ProductSaleViewHolder;
import com.jalrevo.module.ProductSaleBean;
import com.jalrevo.module.SumProductSaleBean;
import com.jalrevo.util.UIUtils;

import java.util.List;

public class ProductSaleAdapter extends RecyclerView.Adapter {
    private Context activity;
    private List<ProductSaleBean> list;
    private SumProductSaleBean bean ;
    OnClickMemberItemListener mOnClickMemberItemListener;
    public ProductSaleAdapter(Context activity, List<ProductSaleBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductSaleViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_product_sale, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            ProductSaleViewHolder holder = (ProductSaleViewHolder) viewHolder;
            final ProductSaleBean bean = list.get(position);
            // The id is captured for the click listener; a null bean leaves it null, and the click
            // still fires with null.
            final String productid = bean != null ? bean.getProductid() : null;
            if (bean != null) {
                holder.tv_product_name.setText("品名: " + bean.getProductname());
                holder.tv_barcode.setText("条码: " + bean.getProductcode());
                holder.tv_sales_num.setText("销售数量: " + UIUtils.getNumDecimal(bean.getSaleqty()));
                holder.tv_price.setText("售价: ￥" + UIUtils.getAmtDecimal(bean.getSellprice()));
                holder.tv_total_price.setText("合计: ￥" + UIUtils.getAmtDecimal(bean.getSaleamt()));
                holder.tv_refund_num.setText("退货数量:" + UIUtils.getNumDecimal(bean.getRtnqty()));
                holder.tv_refund_amount.setText("退货金额:"+UIUtils.getAmtDecimal(bean.getRtnamt()));
                holder.tv_presentation_number.setText("赠送数量:"+UIUtils.getNumDecimal(bean.getPreq()));
            }
            // The listener is read when the click happens, so one registered after binding is
            // still used.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickMemberItemListener != null) {
                        mOnClickMemberItemListener.clickMemberItem(productid);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void notifyProductListChange(List<ProductSaleBean> data) {
        // Takes the caller's list itself, so later addData calls append into that same list.
        list = data;
        notifyDataSetChanged();
    }

    public void addData(List<ProductSaleBean> data) {
        // Does nothing while no list exists; otherwise it appends and redraws every row.
        if (list != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<ProductSaleBean> getList() {
        // Returns the live list, so changes through it affect the rows shown.
        return list;
    }

    public void setOnClickMemberItemListener(OnClickMemberItemListener mOnClickMemberItemListener) {
        this.mOnClickMemberItemListener = mOnClickMemberItemListener;
    }

    /**
     * Callback for a row click, given that row's product id, which can be null.
     */
    public interface OnClickMemberItemListener {
        public void clickMemberItem(String productId);


    }
}
