/*
 * Shows stock search results as numbered rows with barcode, name, cost price and quantity. The
 * caller replaces the rows with notifyRepertoryListChange, appends pages with insertRepertoryList,
 * and empties the list with clearProductList. Each of these creates the list if it is null before
 * changing it. The cost price is shown only when ToolsUtils.canSeeCost() returns true; otherwise
 * it is masked.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SearchRepertoryViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchRepertoryAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;

    public SearchRepertoryAdapter(YunBaseActivity activity, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_search_repertory, parent, false);
        return new SearchRepertoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchRepertoryViewHolder viewHolder = (SearchRepertoryViewHolder) holder;
        if (list != null && list.size() > 0) {
            final ProductResultBean bean = list.get(position);
            if (bean != null) {
                // The row number is 1-based, so position 0 shows 1.
                viewHolder.tvIndex.setText((position + 1) + "");
                viewHolder.tvProductBarcode.setText(bean.getBarcode());
                viewHolder.tvProductName.setText(bean.getName());
                // When cost viewing is not allowed, a fixed mask replaces the price, so the cost
                // value never reaches the view.
                if (ToolsUtils.canSeeCost()) {
                    viewHolder.tvProductPrice.setText("￥" + UIUtils.getEndPrice(bean.getCostprice()));
                } else {
                    viewHolder.tvProductPrice.setText("￥***");
                }
                // The quantity is turned into text by concatenation, so it shows in Java's default
                // number format.
                viewHolder.tvProductRepertory.setText(bean.getQty()+"");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void notifyRepertoryListChange(List<ProductResultBean> productResultBeanList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(productResultBeanList);
        notifyDataSetChanged();
    }

    public void insertRepertoryList(List<ProductResultBean> productResultBeanList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int oldCount = list.size();
        list.addAll(productResultBeanList);
        // Only the appended range is notified, from the old size for the count of new items. For
        // example, 15 rows plus 5 new ones notify inserts at positions 15 to 19.
        notifyItemRangeInserted(oldCount, productResultBeanList.size());
    }

    /**
     * Always notifies, even when the list was already empty.
     */
    public void clearProductList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        notifyDataSetChanged();
    }
}
