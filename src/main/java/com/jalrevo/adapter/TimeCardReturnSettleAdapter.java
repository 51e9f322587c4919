/*
 * Shows a read-only summary of the refund: one numbered row per card with its name, unit price,
 * quantity and line total. It has no click handling, and this class offers no way to change its
 * list after construction.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.holder.TimeCardSettleNormalViewHolder;
import com.jalrevo.util.CalcUtils;

import java.util.List;

public class TimeCardReturnSettleAdapter extends RecyclerView.Adapter {
    private List<TimeCardBean> list;
    private YunBaseActivity activity;

    public TimeCardReturnSettleAdapter(YunBaseActivity activity, List<TimeCardBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new TimeCardSettleNormalViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_time_card_settle_normal, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            TimeCardSettleNormalViewHolder holder = (TimeCardSettleNormalViewHolder) viewHolder;
            // Positions start at zero, so the first row is numbered 1.
            holder.tvSort.setText(i + 1 + "");
            holder.tvName.setText(list.get(i).getName());
            holder.tv_unity_price.setText(list.get(i).getSellprice() + "");
            holder.tv_qty.setText("x" + list.get(i).getQty());
            // The line total is qty times sellprice through CalcUtils.multiply. For example, qty 2
            // at price 15 gives 30.
            holder.tv_all_money.setText("￥" + CalcUtils.multiply(Double.valueOf(list.get(i).getQty()), Double.valueOf(list.get(i).getSellprice())));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
