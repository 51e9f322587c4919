/*
 * Lists a member's time cards as RecyclerView rows showing card name, total uses, used count,
 * remaining count and expiry, and opens the card's detail screen on tap. setData clears and
 * refills the held list before redrawing every row.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.activity.member.MemberTimeCardDetailActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.holder.TimeCardViewHolder;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员——次卡信息的adapter
 **/
public class MemberTimeCardAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<TimeCardBean> list;

    public MemberTimeCardAdapter(YunBaseActivity activity, List<TimeCardBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TimeCardViewHolder(LayoutInflater.from(activity).inflate(R.layout
                .item_member_time_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            TimeCardViewHolder holder = (TimeCardViewHolder) viewHolder;
            TimeCardBean bean = list.get(position);
            holder.tv_pro_name.setText(bean.getName());
            holder.tv_total_count.setText("总次数:" + bean.getAddnum());
            holder.tv_use_count.setText("消费次数:" + bean.getDecnum());
            // The remaining count is computed rather than stored: total minus used, so 10 added
            // and 3 used shows 7. The parentheses make the subtraction happen before it is joined
            // to the label text.
            holder.tv_residue_count.setText("剩余次数:" + (bean.getAddnum() - bean.getDecnum()));
            // A blank validity date means the card has no expiry, so the row shows it as
            // unlimited.
            if (StringUtils.isBlank(bean.getValiddate())) {
                holder.tv_end_time.setText("有效日期:无限制");
            } else {
                holder.tv_end_time.setText("有效日期:" + bean.getValiddate());
            }
            // Set on every bind so the listener captures the bean this recycled holder currently
            // shows.
            holder.itemView.setOnClickListener(v -> {
                MemberTimeCardDetailActivity.startCurrActivity(activity, bean);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The existing list object is cleared and refilled, so otherData must be non-null. A list
     * passed to the constructor changes along with it.
     */
    public void setData(List<TimeCardBean> otherData) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(otherData);
        notifyDataSetChanged();
    }
}
