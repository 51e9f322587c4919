/*
 * Lists the ProductBean entries of one held bill, each row showing name and barcode on two lines,
 * the unit price and the final price. Rows are read straight from the list passed in.
 * notifyProductListChanged replaces that list's contents in place and redraws.
 */
package com.jalrevo.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.retail.holder.HangBillsProductViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂单商品
 */
public class HangBillsProductAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductBean> list;

    public HangBillsProductAdapter(YunBaseActivity activity, List<ProductBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HangBillsProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_hang_bills_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            ProductBean productBean = list.get(position);
            // A null entry still takes up a row but is not bound, so a recycled view may keep
            // another product's text.
            if (productBean != null) {
                // Prices are turned into text by string concatenation, giving their default string
                // form with no currency or rounding applied.
                HangBillsProductViewHolder itemViewHolder = (HangBillsProductViewHolder) holder;
                //商品名称&条码
                itemViewHolder.tvNameCode.setText(productBean.getName() + "\n" + productBean.getBarcode());
                //商品单价
                itemViewHolder.tvUnitPrice.setText("" + productBean.getUnitPrice());
                //商品总价
                itemViewHolder.tvTotalPrice.setText("" + productBean.getFinalPrice());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Creates the list if it was null, then clears and refills it; a null argument makes addAll
     * throw.
     */
    public void notifyProductListChanged(List<ProductBean> productBeanList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(productBeanList);
        notifyDataSetChanged();
    }
}
