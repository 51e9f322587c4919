/*
 * Shows a list of plain strings, one per row in the item_version layout, writing each string into
 * the holder's title view.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.VersionUpdateViewHolder;

import java.util.List;

/**
 * 版本
 **/
public class VersionUpdateDesAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<String> list;


    /**
     * Keeps the caller's list by reference, so later changes to it appear only after a notify call
     * on this adapter.
     */
    public VersionUpdateDesAdapter(YunBaseActivity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_version, parent, false);
        return new VersionUpdateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // getItemCount already reports 0 for a null or empty list, so binding happens only when
        // entries are present.
        if (list != null && list.size() > 0) {
        VersionUpdateViewHolder viewHolder = (VersionUpdateViewHolder) holder;
        String s = list.get(position);

        viewHolder.tv_title.setText(s);


        }
    }

    @Override
    public int getItemCount() {
       return   list == null ? 0 : list.size();
    }



}
