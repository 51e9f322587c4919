/*
 * Shows a list of members in a RecyclerView, each row giving a name and number from a
 * MemberTimeDataBean, and passes the tapped row's item to a listener set through
 * setOnClickItemListener. The item type is generic, but rows are filled only when type is 0, and
 * each item is then cast to MemberTimeDataBean.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.holder.MoreMemberViewHolder;

import java.util.List;

public class MoreMemberAdapter<T> extends RecyclerView.Adapter {
    private List<T> list;
    private YunBaseActivity activity;
    private int type;
    public MoreMemberAdapter(YunBaseActivity activity, List<T> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MoreMemberViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_more_member, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            MoreMemberViewHolder holder = (MoreMemberViewHolder) viewHolder;
            // The click lambda below captures o, so a click reports the item bound at this moment
            // rather than looking it up by position later.
            T o = list.get(i);
            if(type==0){
                MemberTimeDataBean bean = (MemberTimeDataBean)o;
                holder.tvName.setText(bean.getVipname());
                holder.tvNumber.setText(bean.getVipno());
                holder.itemView.setOnClickListener(v -> {
                    // The listener may be unset, in which case a click does nothing.
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.clickMember(o);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    private OnClickItemListener<T> mOnClickItemListener;

    public interface OnClickItemListener<T> {
        void clickMember(T bean);
    }

    public void setOnClickItemListener(OnClickItemListener<T> listener) {
        this.mOnClickItemListener = listener;
    }


}
