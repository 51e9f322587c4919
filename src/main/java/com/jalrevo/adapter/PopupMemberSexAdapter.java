/*
 * Shows plain strings, such as the member-sex options, in item_member_type rows, each string used
 * directly as the row text. A tap passes the string itself to the optional listener. setData
 * replaces the contents of the held list and redraws, and a null list means no rows.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelecMemberTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopupMemberSexAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<String> list;
    private OnItemClickListener mOnItemClickListener;

    public PopupMemberSexAdapter(YunBaseActivity activity, List<String> list) {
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
            // The string is captured final so the tap handler returns the same text the row
            // displays.
            final String s = list.get(position);
            // Null strings are not bound, so their rows keep the text and handler from any earlier
            // use of the holder.
            if (s != null) {
                SelecMemberTypeViewHolder viewHolder = (SelecMemberTypeViewHolder) holder;
                viewHolder.tv_member_type.setText(s);
                viewHolder.itemView.setOnClickListener(v -> {
                    // Without a listener a tap is ignored.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(s);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String name);
    }

    /**
     * Creates the list when it is null, swaps its contents for newList's and refreshes every row;
     * a null newList throws in addAll.
     */
    public void setData(List<String> newList) {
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
