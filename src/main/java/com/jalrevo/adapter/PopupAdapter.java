/*
 * Fills a RecyclerView with member-type beans, one item_member_type row per bean, showing the
 * bean's name. setData refills the same list instance and redraws all rows, and tapping a row
 * forwards the bound bean to the listener if one is set. The row layout and
 * SelecMemberTypeViewHolder are shared with the other popup adapters here.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.holder.SelecMemberTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopupAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<MemberTypeBean> list;
    private OnItemClickListener mOnItemClickListener;

    public PopupAdapter(YunBaseActivity activity, List<MemberTypeBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelecMemberTypeViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_member_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // Declared final so the click lambda below captures the bean for this position; each
            // rebind installs a new lambda.
            final MemberTypeBean bean = list.get(position);
            // Null entries are skipped, so their rows keep the text and handler from any earlier
            // binding.
            if (bean != null) {
                SelecMemberTypeViewHolder viewHolder = (SelecMemberTypeViewHolder) holder;
                viewHolder.tv_member_type.setText(bean.getName());
                viewHolder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(bean);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(MemberTypeBean data);
    }

    /**
     * Clears and refills the existing list instead of replacing it, so anyone holding that list
     * sees the new items; passing null throws from addAll.
     */
    public void setData(List<MemberTypeBean> newList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
