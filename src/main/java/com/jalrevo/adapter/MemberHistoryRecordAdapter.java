/*
 * Binds member history records to RecyclerView rows, showing member number, name, update time,
 * balance and points, and passes a row tap to an optional listener along with that row's bean. The
 * constructor keeps the caller's list reference. setData, insertProduct and clear change that list
 * in place, and each then calls notifyDataSetChanged so every row is redrawn from the shared list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.MemberHistoryRecordHolder;
import com.jalrevo.module.MemberDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * item的历史记录列表
 **/
public class MemberHistoryRecordAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<MemberDataBean> list;
    private MemberHistoryRecordAdapter.OnClickItemListener mOnClickItemListener;

    public MemberHistoryRecordAdapter(YunBaseActivity activity, List<MemberDataBean> list) {
        this.activity = activity;
        this.list = list;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MemberHistoryRecordHolder(LayoutInflater.from(activity).inflate(R.layout
                .item_member_history_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItemCount reports 0 for a null list, so this guard only matters if the list empties
        // between counting and binding. A null bean skips binding, and the row keeps whatever its
        // holder last showed.
        if (list != null && list.size() > 0) {
            MemberDataBean bean = list.get(position);
            if (bean != null) {
                MemberHistoryRecordHolder holder = (MemberHistoryRecordHolder) viewHolder;
                holder.tvMemberNo.setText(bean.getVipno());
                holder.tvMemberName.setText(bean.getVipname());
                holder.tvDate.setText(bean.getUpdatetime());
                // Appending an empty string turns the balance and point values into text, so
                // setText receives a CharSequence whatever the getters' types are.
                holder.tvBalance.setText(bean.getNowmoney() + "");
                holder.tvPoint.setText(bean.getNowpoint() + "");
                // The listener field is read when the row is tapped, not when it is bound, so a
                // listener set after binding still receives taps.
                holder.itemView.setOnClickListener(v -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.clickItem(bean);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
    
    /**
     * The held list is cleared and refilled rather than swapped, so a caller still holding the
     * constructor's list sees the new rows. otherData must not be null, because addAll rejects a
     * null collection.
     */
    public void setData(List<MemberDataBean> otherData) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(otherData);
        notifyDataSetChanged();
    }

    /**
     * Appends another page after the current rows, for example 20 rows plus 20 more gives 40, then
     * redraws every row rather than only the new range.
     */
    public void insertProduct(List<MemberDataBean> result) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * If no list was ever supplied, this does nothing and sends no redraw.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnClickItemListener(MemberHistoryRecordAdapter.OnClickItemListener listener) {
        mOnClickItemListener = listener;
    }

    /**
     * Implemented by the screen that owns the list and registered through setOnClickItemListener.
     */
    public interface OnClickItemListener {
        /**
         * 点击了对应行
         *
         * @param bean 对应的数据
         */
        void clickItem(MemberDataBean bean);
    }
}
