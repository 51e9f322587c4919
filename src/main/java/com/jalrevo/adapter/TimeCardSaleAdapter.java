/*
 * Shows the time-card types for sale as a list whose rows can be marked and expanded. Tapping a
 * row toggles its pitch flag, which drives the check mark. Tapping the status arrow toggles its
 * selected flag, which drives the expansion. In both cases rows with other ids are cleared and the
 * whole list is redrawn. An expanded row gets its inner list from the map set by setMapList, keyed
 * by typeid, and hands the map's own list to a TimeCardSaleItemAdapter, so quantities edited there
 * are visible through getDetailList.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.entity.TimeCardMasterBean;
import com.jalrevo.holder.TimeCardManagerViewHolder;
import com.jalrevo.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeCardSaleAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so every row expands to a blank inner list until setMapList supplies details.
     */
    private Map<String, List<TimeCardDetailBean>> map = new HashMap<>();
    private List<TimeCardMasterBean> list;
    private YunBaseActivity activity;

    public TimeCardSaleAdapter(YunBaseActivity activity, List<TimeCardMasterBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TimeCardManagerViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_time_card_sale, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            TimeCardManagerViewHolder holder = (TimeCardManagerViewHolder) viewHolder;
            TimeCardMasterBean masterBean = list.get(i);
            LogUtils.e("当前position--->>>" + i);
            holder.tvProductName.setText(masterBean.getTypename());
            holder.tvProductBarcode.setText("￥" + masterBean.getSalemoney());
            if (masterBean.isPitch()) {
                holder.ivDelete.setImageResource(R.mipmap.choice);
            } else {
                holder.ivDelete.setImageResource(R.mipmap.circle);
            }
            if (masterBean.isSelected()) {
                LogUtils.e("当前选中状态--->>>" + masterBean.isSelected());
                holder.rvContent.setVisibility(View.VISIBLE);
                holder.tvStatus.setImageResource(R.mipmap.pull_up);
                // This local shadows the field. The click lambdas further down still refer to the
                // field.
                List<TimeCardDetailBean> list = map.get(masterBean.getTypeid());
                if (list != null && list.size() > 0) {
                    setRecycler(holder, list, i);
                } else {
                    // Clearing the adapter keeps a recycled holder from showing the inner rows of
                    // the type it was last bound to.
                    holder.rvContent.setAdapter(null);
                }
            } else {
                holder.rvContent.setVisibility(View.GONE);
                holder.tvStatus.setImageResource(R.mipmap.pull_down);
            }
            holder.tvStatus.setOnClickListener(v -> clickStatus(masterBean, holder, i));
            holder.itemView.setOnClickListener(v -> {
                masterBean.setPitch(!masterBean.isPitch());
                // Clearing every other id leaves at most this row marked, so the check works as a
                // single choice.
                for (TimeCardMasterBean bean : list) {
                    if (!bean.getId().equals(masterBean.getId())) {
                        bean.setPitch(false);
                    }
                }
                notifyDataSetChanged();
            });
        }
    }

    //设置子列表
    private void setRecycler(TimeCardManagerViewHolder holder, List<TimeCardDetailBean> detailBeans, int position) {
        // A new inner adapter and layout manager are created on every bind of an expanded row,
        // including the redraws after each tap.
        TimeCardSaleItemAdapter adapter = new TimeCardSaleItemAdapter(activity, detailBeans);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvContent.setLayoutManager(manager);
        holder.rvContent.setAdapter(adapter);
    }

    //点击
    private void clickStatus(TimeCardMasterBean bean, TimeCardManagerViewHolder holder, int position) {
        // After the toggle, every row with another id is collapsed and notifyDataSetChanged
        // rebinds the visibility of all rows, so at most one row stays expanded.
        bean.setSelected(!bean.isSelected());
        for (TimeCardMasterBean masterBean : list) {
            if (!masterBean.getId().equals(bean.getId())) {
                masterBean.setSelected(false);
                holder.rvContent.setVisibility(View.GONE);
            }
        }
        notifyDataSetChanged();
    }

    public void notifyDataChange(List<TimeCardMasterBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the map rather than copying it, so later changes to the caller's map show up on the
     * next bind.
     */
    public void setMapList(Map<String, List<TimeCardDetailBean>> detailBeanList) {
        this.map = detailBeanList;
    }

    public List<TimeCardMasterBean> getList() {
        return list;
    }

    public List<TimeCardDetailBean> getDetailList(String typeid) {
        return map.get(typeid);
    }

}
