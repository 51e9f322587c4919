/*
 * Shows people-category beans as rows through the shared ProductCategoryViewHolder, setting each
 * row's text to the bean's name and passing a tapped bean to an optional listener.
 * notifyProductListChange refills the list in place and redraws. getItemCount and onBindViewHolder
 * both treat a null list as empty.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.ProductCategoryViewHolder;
import com.jalrevo.module.PeopleCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class PeopleCategoryAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<PeopleCategoryBean> list;

    private OnClickProductListener mOnClickProductListener;

    public PeopleCategoryAdapter(YunBaseActivity activity, List<PeopleCategoryBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Creates the list if it is null, then copies newList into it and redraws every row; newList
     * must not be null, because addAll would throw.
     */
    public void notifyProductListChange(List<PeopleCategoryBean> newList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductCategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_product_category,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null or empty list nothing is bound. A null bean leaves the row's text and click
        // handler untouched, so they keep whatever an earlier binding set on this recycled holder.
        if (list != null && list.size() > 0) {
            ProductCategoryViewHolder viewHolder = (ProductCategoryViewHolder) holder;
            PeopleCategoryBean bean = list.get(position);
            if(bean!=null){
                viewHolder.tv_category.setText(bean.getName());
                viewHolder.itemView.setOnClickListener(v -> {
                    // Taps are ignored until setOnClickProductListener has supplied a listener.
                    if(mOnClickProductListener!=null){
                        mOnClickProductListener.click(bean);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public interface OnClickProductListener {
        void click(PeopleCategoryBean bean);
    }

    public void setOnClickProductListener(OnClickProductListener listener) {
        this.mOnClickProductListener = listener;
    }

}
