/*
 * Lists server messages in a RecyclerView, one row per bean, showing its title and an unread
 * marker. A tap anywhere on a row passes that row's bean to an optional listener.
 * notifyMessageStatusChange replaces the list contents in place and redraws every row.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.ServerMessageBean;
import com.jalrevo.holder.ServerMessageViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServerMessageAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<ServerMessageBean> list;
    private OnClickItemListener mOnClickItemListener;

    public ServerMessageAdapter(YunBaseActivity activity, List<ServerMessageBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ServerMessageViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_server_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (list != null && list.size() > 0) {
            final ServerMessageBean bean = list.get(position);
            // A null bean is skipped, so a recycled row keeps its previous title, marker and click
            // handler.
            if (bean != null) {
                ServerMessageViewHolder holder = (ServerMessageViewHolder) viewHolder;
                holder.tv_message.setText(bean.getTitle());
                // Only isread 0 shows the marker. Any other value hides it.
                if (bean.getIsread() == 0) {
                    holder.tv_read_status.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_read_status.setVisibility(View.GONE);

                }
                // The listener field is read at tap time, so a listener set after binding still
                // gets the tap, and a missing one makes the tap do nothing.
                holder.itemView.setOnClickListener(v -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.clickItem(bean);
                    }
                });
            }
        }
    }

    /**
     * Clears and refills the existing list, creating an empty ArrayList first if it was null, so
     * outside references to it stay in step.
     */
    public void notifyMessageStatusChange(List<ServerMessageBean> datas) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mOnClickItemListener = listener;
    }

    public interface OnClickItemListener {
        void clickItem(ServerMessageBean bean);
    }

}
