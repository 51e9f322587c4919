/*
 * Shows stock details grouped by a name key, with one row per key that holds its own nested
 * vertical list of products. The map holds the product lists for each key, and nameList fixes the
 * row order, so position i shows the group under nameList.get(i). setData replaces both and
 * insertProduct merges into them, and rows can only bind after one of these has filled nameList.
 * For each row, onBindViewHolder builds a RepertoryQueryColorAdapter over that key's list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.RepertoryDetailViewHolder;
import com.jalrevo.module.ProductResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepertoryDetailAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private Map<String, List<ProductResultBean>> map;
    /**
     * Row order for the map's keys, in the order the map returned them; it is filled only by
     * setData and insertProduct.
     */
    private List<String> nameList;

    public RepertoryDetailAdapter(YunBaseActivity activity, Map<String, List<ProductResultBean>> map) {
        this.activity = activity;
        this.map = map;
    }


    /**
     * 创建View
     *
     * @param parent
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepertoryDetailViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_color_size_new, parent, false));
    }

    /**
     * 绑定View，一般在这里为View添加数据
     *
     * @param holder 对应的是上面返回的ViewHolder类
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // nameList is read here, so the map passed to the constructor is only usable once setData
        // or insertProduct has built nameList.
        if (map != null && map.size() > 0) {
            RepertoryDetailViewHolder detailViewHolder = (RepertoryDetailViewHolder) holder;
            // Each bind creates a new nested adapter and LinearLayoutManager for this row's
            // product list, so the inner list is rebuilt every time a row is rebound.
            RepertoryQueryColorAdapter colorAdapter = new RepertoryQueryColorAdapter(activity, map.get(nameList.get(position)));
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            detailViewHolder.rvColorSize.setLayoutManager(layoutManager);
            detailViewHolder.rvColorSize.setAdapter(colorAdapter);
            String colorName = nameList.get(position);
            // The key "#null" is shown as "无" rather than as the literal text.
            if ("#null".equals(colorName)) {
                detailViewHolder.tvColorName.setText("无");
            } else {
                detailViewHolder.tvColorName.setText(colorName);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the map, and matches nameList because nameList is rebuilt from
        // the map's keys whenever the map changes here.
        return map == null ? 0 : map.size();
    }

    public Map<String, List<ProductResultBean>> getMap() {
        return map;
    }

    public void setData(Map<String, List<ProductResultBean>> data) {
        if (map == null) {
            map = new HashMap<>();
        }
        // Clears and refills the held map, which may be the one given to the constructor, so a
        // caller holding that map sees the new contents.
        map.clear();
        map.putAll(data);
        if (nameList != null) {
            nameList.clear();
            // Rebuilds the row order from the new keys; for a HashMap created here, that order is
            // whatever the map's iteration gives.
            nameList.addAll(map.keySet());
        } else {
            nameList = new ArrayList<>();
            nameList.addAll(map.keySet());
        }
        notifyDataSetChanged();
    }

    public void insertProduct(Map<String, List<ProductResultBean>> result) {
        if (map == null) {
            map = new HashMap<>();
        }
        // Lists under keys that already exist are replaced by the incoming ones, not merged.
        map.putAll(result);
        if (nameList == null) {
            nameList = new ArrayList<>();
        }
        // Only keys not yet present are appended, so existing rows keep their position and new
        // groups go at the end.
        for (String key : map.keySet()) {
            if (!nameList.contains(key)) {
                nameList.add(key);
            }
        }
        notifyDataSetChanged();
    }
}
