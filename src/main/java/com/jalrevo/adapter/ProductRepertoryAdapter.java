/*
 * Shows products as a striped counting table with row number, name, on-hand quantity and taken
 * quantity, plus color and size columns when ToolsUtils reports the color/size version. The flag
 * decides whether the on-hand column shows a querying placeholder or getHasQty(). A caller sets it
 * with setFlag and then refreshes, for example through notifyDataChange, to swap the placeholder
 * for real counts.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.ProductRepertoryViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductRepertoryAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;

    /**
     * False while on-hand counts are still loading; rows then show the placeholder.
     */
    private boolean flag;

    public ProductRepertoryAdapter(YunBaseActivity activity, boolean flag, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ProductRepertoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_product_repertory, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            ProductResultBean bean = list.get(position);
            if (bean != null) {
                ProductRepertoryViewHolder holder = (ProductRepertoryViewHolder) viewHolder;

                // Even positions get the tinted color_f3f4f8 background and odd ones white, giving
                // alternating stripes.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.color_f3f4f8));
                } else {
                    holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.white));
                }

                // These views are only made visible here, for the color/size version.
                if (ToolsUtils.isColorSizeVersion()) {
                    holder.tvSize.setVisibility(View.VISIBLE);
                    holder.viewSize.setVisibility(View.VISIBLE);
                    holder.tvColor.setVisibility(View.VISIBLE);
                    holder.viewColor.setVisibility(View.VISIBLE);

                    holder.tvColor.setText(bean.getColorname());
                    holder.tvSize.setText(bean.getSizename());
                }

                // The numeric sum runs before the string append, so position 0 shows 1.
                holder.tvIndex.setText(position + 1 + "");
                holder.tvName.setText(bean.getName());
                if (!flag) {
                    holder.tvHasCount.setText("查询中");
                } else {
                    holder.tvHasCount.setText(bean.getHasQty() + "");
                }
                holder.tvTakeCount.setText(bean.getQty() + "");
            }
        }
    }


    /**
     * Stores the flag only; rows already on screen keep their text until they are bound again.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void notifyDataChange(List<ProductResultBean> data) {
        // A null list is replaced first; otherwise the constructor's list is cleared and refilled
        // in place.
        if (list == null) list = new ArrayList<>();

        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
