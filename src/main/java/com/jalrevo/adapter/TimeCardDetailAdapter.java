/*
 * Lists the history records of a time card, one line per record, with a time label and a count
 * label that both depend on the record's operation type. getTimeText and getDesText use the same
 * three-way split, so a new operation type has to be added to both. setData replaces the rows,
 * insertProduct appends to them and clear empties them, and each is followed by a full redraw.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.holder.MemberTimeCardDetailHolder;

import java.util.ArrayList;
import java.util.List;

public class TimeCardDetailAdapter extends RecyclerView.Adapter {

    private List<TimeCardBean> list;
    private YunBaseActivity activity;
    private int type;

    public TimeCardDetailAdapter(YunBaseActivity activity, List<TimeCardBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new MemberTimeCardDetailHolder(LayoutInflater.from(activity).inflate(R.layout.item_time_card_detail2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            TimeCardBean bean = list.get(i);
            // Null entries in the list are skipped rather than bound.
            if (bean != null) {
                MemberTimeCardDetailHolder holder = (MemberTimeCardDetailHolder) viewHolder;
                // The label from getTimeText is joined straight to the raw creation time. For
                // example, type 3 gives the purchase-time label followed by the createtime text.
                holder.tv_date.setText(getTimeText(bean) + bean.getCreatetime());
                holder.tv_des.setText(getDesText(bean));
            }
        }
    }

    private String getTimeText(TimeCardBean bean){
        String text="";
        //3 购买，4 退卡，其余为消费
        switch (bean.getOpertype()){
            case 3:text="购买时间:";break;
            case 4:text="退卡时间:";break;
            default:
                text="消费时间:";
                break;
        }
        return text;
    }

    private String getDesText(TimeCardBean bean){
        String text="";
        //3 购买，4 退卡，其余为消费
        switch (bean.getOpertype()){
            // Purchases and returns report addnum, while every other type reports decnum. So a
            // record of type 5 shows its decnum as a consumption count.
            case 3:text="购买次数:"+bean.getAddnum();break;
            case 4:text="退卡次数:"+bean.getAddnum();break;
            default:
                text="消费次数:"+bean.getDecnum();
                break;
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<TimeCardBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, this keeps the existing rows and adds the new ones after them.
     */
    public void insertProduct(List<TimeCardBean> result) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Does nothing, not even a redraw, when no list has been set.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

}
