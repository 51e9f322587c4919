/*
 * Shows one row per time card with its name, valid date, remaining, total and used counts and
 * barcode, and lets the user tick cards on or off by tapping the row. The tick is stored in each
 * bean's selected flag rather than in the adapter, so the caller reads the choices back through
 * getList. notifyDataChange refills the held list in place and redraws every row.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.holder.TimeCardDelayViewHolder;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeCardDelayAdapter extends RecyclerView.Adapter {
    private List<TimeCardBean> list;
    private YunBaseActivity activity;

    public TimeCardDelayAdapter(YunBaseActivity activity, List<TimeCardBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new TimeCardDelayViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_time_card_delay, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            TimeCardDelayViewHolder holder = (TimeCardDelayViewHolder) viewHolder;
            TimeCardBean cardBean = list.get(i);
            holder.tvName.setText(cardBean.getName());
            // A blank valid date means no expiry. Otherwise only the first ten characters are
            // shown, so the stored string needs at least that many.
            if (StringUtils.isNotBlank(cardBean.getValiddate())) {
                holder.tvDate.setText("有效日期:" + cardBean.getValiddate().substring(0, 10));
            } else {
                holder.tvDate.setText("有效日期: 无限制");
            }
            holder.ivCheck.setImageResource(cardBean.isSelected() ? R.mipmap.choice : R.mipmap.circle);
            // Remaining is added minus used, e.g. 10 added and 4 used shows 6.
            holder.tvLeaveCount.setText("剩余次数:" + (cardBean.getAddnum() - cardBean.getDecnum()));
            holder.tvTotalCount.setText("总次数:" + cardBean.getAddnum());
            holder.tvUseCount.setText("消费次数:" + cardBean.getDecnum());
            holder.tvCode.setText(cardBean.getBarcode());
            // The tap flips the flag and swaps only this row's icon, with no notify call, so the
            // other rows keep their state.
            holder.itemView.setOnClickListener(view -> {
                cardBean.setSelected(!cardBean.isSelected());
                holder.ivCheck.setImageResource(cardBean.isSelected() ? R.mipmap.choice : R.mipmap.circle);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void notifyDataChange(List<TimeCardBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<TimeCardBean> getList() {
        return list;
    }
}
