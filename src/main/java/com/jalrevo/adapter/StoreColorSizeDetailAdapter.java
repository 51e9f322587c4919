/*
 * Lists the color/size entries of a repertory record, showing for each its code, color name, size
 * name and batch quantity. It hides the divider under the last row.
 * notifyStoreColorSizeListChanged swaps the contents in place and redraws, and the row count
 * follows the list size, or zero when there is none.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.StoreColorSizeDetailViewHolder;
import com.jalrevo.module.RepertoryInfoBean;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreColorSizeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private YunBaseActivity activity;
    private List<RepertoryInfoBean.ColorsizelistBean> list;

    public StoreColorSizeDetailAdapter(YunBaseActivity activity, List<RepertoryInfoBean.ColorsizelistBean> colorsizeList) {
        this.activity = activity;
        this.list = colorsizeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StoreColorSizeDetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_store_color_size_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            RepertoryInfoBean.ColorsizelistBean data = list.get(i);
            if (data != null) {
                StoreColorSizeDetailViewHolder holder = (StoreColorSizeDetailViewHolder) viewHolder;
                // Text goes through ToolsUtils.setTextViewContent before display.
                holder.tvCsCode.setText(ToolsUtils.setTextViewContent(data.getCscode()));
                holder.tvColorCode.setText(ToolsUtils.setTextViewContent(data.getColorname()));
                holder.tvSizeCode.setText(ToolsUtils.setTextViewContent(data.getSizename()));
                holder.tvCount.setText("" + data.getBatchqty());
                // Only the final row hides its divider; with 3 entries, index 2 hides it and
                // indices 0 and 1 show it.
                if (i == list.size() - 1) {
                    holder.viewLine.setVisibility(View.GONE);
                } else {
                    holder.viewLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Creates the list if null, then clears and refills it, so the object given to the constructor
     * is updated rather than replaced.
     */
    public void notifyStoreColorSizeListChanged(List<RepertoryInfoBean.ColorsizelistBean> list1) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(list1);
        notifyDataSetChanged();
    }
}
