/*
 * Lists individual sale bills for a product, one row per record with bill number, operator, time,
 * price, sale amount and quantity. Values are shown unformatted, joined to their labels.
 * notifyProductListChange takes the caller's list as is, addData appends into it and redraws all
 * rows, and getList returns that same live list. A listener of ProductSaleAdapter's click type can
 * be stored through the setter.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.holder.ProductSaleDetailViewHolder;
import com.jalrevo.module.ProductSaleDetailBean;

import java.util.List;

public class ProductSaleDetailAdapter extends RecyclerView.Adapter {
    private Context activity;
    private List<ProductSaleDetailBean> list;

    ProductSaleAdapter.OnClickMemberItemListener mOnClickMemberItemListener;
    public ProductSaleDetailAdapter(Context activity, List<ProductSaleDetailBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductSaleDetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_product_sale_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            ProductSaleDetailViewHolder holder = (ProductSaleDetailViewHolder) viewHolder;
            final ProductSaleDetailBean  bean = list.get(position);
            // Each value is concatenated as the bean returns it, with no number formatting.
            if (bean != null) {
                holder.tv_billno.setText("单号: " + bean.getBillno());
                holder.tv_operator.setText("操作员: " + bean.getCashname());
                holder.tv_time.setText("时间: " + bean.getBilldate());
                holder.tv_price.setText("售价: ￥" + bean.getRrprice());
                holder.tv_rramt.setText("销售金额: ￥" + bean.getRramt());
                holder.tv_num.setText("数量:" + bean.getQty());

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public void notifyProductListChange(List<ProductSaleDetailBean> data) {
        // Takes the caller's list itself, so later addData calls append into that same list.
        list = data;
        notifyDataSetChanged();
    }

    public void addData(List<ProductSaleDetailBean> data) {
        // Does nothing while no list exists; otherwise it appends and redraws every row.
        if (list != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<ProductSaleDetailBean> getList() {
        // Returns the live list, so changes through it affect the rows shown.
        return list;
    }

    public void setOnClickMemberItemListener(ProductSaleAdapter.OnClickMemberItemListener mOnClickMemberItemListener) {
        this.mOnClickMemberItemListener = mOnClickMemberItemListener;
    }

    public interface OnClickMemberItemListener {
        public void clickMemberItem(String productId);


    }
}
