/*
 * Lists product categories by name in a RecyclerView and reports a tapped category's type id and
 * name to a listener. The list passed in is kept by reference, and notifyProductListChange refills
 * it in place before redrawing every row.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.ProductCategoryViewHolder;
import com.jalrevo.module.ProductCategoryRootBean;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductCategoryRootBean> list;

    public ProductCategoryAdapter(YunBaseActivity activity, List<ProductCategoryRootBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Clears and then copies data into the same list object; a null data throws after the clear,
     * leaving the list empty.
     */
    public void notifyProductListChange(List<ProductCategoryRootBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_product_category, viewGroup, false);
        return new ProductCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            ProductCategoryViewHolder holder = (ProductCategoryViewHolder) viewHolder;
            ProductCategoryRootBean bean = list.get(i);
            // A null entry leaves the holder's text and click listener exactly as the previous
            // binding left them.
            if (bean != null) {
                holder.tv_category.setText(bean.getName());
                holder.itemView.setOnClickListener(v -> {
                    if (mOnClickProductListener != null) {
                        // Only the type id and name are handed out, not the bean, so listeners
                        // cannot reach other category fields through this callback.
                        mOnClickProductListener.click(bean.getTypeid(), bean.getName());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    private OnClickProductListener mOnClickProductListener;

    public void setOnClickProductListener(OnClickProductListener listener) {
        mOnClickProductListener = listener;
    }

    /**
     * Callback for a category tap; the first argument is the category's typeid and the second its
     * display name.
     */
    public interface OnClickProductListener {
        void click(String proTypeId, String name);
    }
}
