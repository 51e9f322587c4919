/*
 * Lists a member's store-visit history as RecyclerView rows, and each row shows only the shoot
 * time of one VipIntoStoreRecordBean. setData replaces the rows in place and redraws the whole
 * list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.VipIntoStoreRecordBean;
import com.jalrevo.holder.MemberNotifyRecordViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员----进店通知的历史记录
 **/
public class MemberNotifyRecordAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<VipIntoStoreRecordBean> list;

    public MemberNotifyRecordAdapter(YunBaseActivity activity, List<VipIntoStoreRecordBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MemberNotifyRecordViewHolder(LayoutInflater.from(activity).inflate(R.layout
                .item_member_notify_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The size check keeps get(position) from running against an empty list when the count and
        // the contents are briefly out of step.
        if (list != null && list.size() > 0) {
            VipIntoStoreRecordBean bean = list.get(position);
            MemberNotifyRecordViewHolder holder = (MemberNotifyRecordViewHolder) viewHolder;
            holder.tvTime.setText(bean.getShoottime());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The held list object is reused: it is cleared and then filled from otherData, which must be
     * non-null. A list the caller passed to the constructor changes along with it.
     */
    public void setData(List<VipIntoStoreRecordBean> otherData) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(otherData);
        notifyDataSetChanged();
    }
}
