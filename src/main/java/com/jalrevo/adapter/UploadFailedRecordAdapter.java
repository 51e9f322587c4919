/*
 * Lists HairpinBean records showing member number and name, creation time, two money amounts and a
 * payment name. It reuses the member history row layout and holder, relabels its columns and shows
 * an upload button on each row. Callers replace, append to or clear the backing list through
 * setData, insertProduct and clear, and each of these refreshes the whole view with
 * notifyDataSetChanged. Pressing a row's upload button hands that row's bean to the listener set
 * by setOnClickItemListener.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.HairpinBean;
import com.jalrevo.holder.MemberHistoryRecordHolder;

import java.util.ArrayList;
import java.util.List;

public class UploadFailedRecordAdapter extends RecyclerView.Adapter{
    private YunBaseActivity activity;
    private List<HairpinBean> list;
    private OnClickItemListener mOnClickItemListener;

    public UploadFailedRecordAdapter(YunBaseActivity activity, List<HairpinBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new MemberHistoryRecordHolder(LayoutInflater.from(activity).inflate(R.layout.item_member_history_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            final HairpinBean item = list.get(position);
            // Null entries are skipped without binding.
            if (item == null) return;
            MemberHistoryRecordHolder holder = (MemberHistoryRecordHolder) viewHolder;

            holder.tvMemberNo.setText(item.getVipNo());
            holder.tvMemberName.setText(item.getVipName());
            holder.tvDate.setText(item.getCreateTime());

            // The holder's fields are repurposed: tvBalance carries getSendMoney and tvPoint
            // carries getRechargeMoney. Their headings are set on tvMemberBalance and
            // tvMemberPoint just below.
            holder.tvBalance.setText(item.getSendMoney());
            holder.tvPoint.setText(item.getRechargeMoney());

            holder.tvChangeDate.setText("充值日期");
            holder.tvMemberPoint.setText("充值金额");
            holder.tvMemberBalance.setText("赠送金额");
            holder.btUpload.setVisibility(View.VISIBLE);
            holder.tvPay.setVisibility(View.VISIBLE);
            holder.tvPayWay.setVisibility(View.VISIBLE);
            holder.tvPay.setText(item.getPayname());


            // item is final and captured at each bind, so a recycled holder reports the bean it
            // was last bound to. With no listener set, the click does nothing.
            holder.btUpload.setOnClickListener(v -> {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.clickItem(item);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clears and refills the existing list in place, so a list passed to the constructor is
     * modified too. A null list is first replaced by a new one.
     */
    public void setData(List<HairpinBean> result) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries instead of replacing them. A null list is created first.
     */
    public void insertProduct(List<HairpinBean> result) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(result);
        notifyDataSetChanged();
    }
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }


    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {

        void clickItem(HairpinBean hairpinBean);
    }

}
