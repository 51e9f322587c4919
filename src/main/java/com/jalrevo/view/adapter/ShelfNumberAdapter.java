/*
 * Shows counters as a single-column list of their names and passes the tapped row's bean to the
 * OnClickItemListener given at construction. setData replaces the contents and addData appends to
 * them; both then redraw the whole list.
 */
package com.jalrevo.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.bean.CounterListBean;
import com.jalrevo.holder.ShelfNumberViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShelfNumberAdapter extends RecyclerView.Adapter {
    /**
     * 上下文
     */
    private Context activity;
    /**
     * The constructor stores the caller's list itself, so setData and addData change that same
     * list.
     */
    private List<CounterListBean.DataBean.ListBean> list;
    private int fromType;
    private OnClickItemListener mOnClickItemListener;

    public ShelfNumberAdapter(Context activity, List<CounterListBean.DataBean.ListBean> list, OnClickItemListener onClickItemListener) {
        this.activity = activity;
        this.list = list;
        this.fromType = fromType;
        mOnClickItemListener = onClickItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ShelfNumberViewHolder(LayoutInflater.from(activity).inflate(R.layout.shelf_number_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (list != null && list.size() > 0) {
            ShelfNumberViewHolder holder = (ShelfNumberViewHolder) viewHolder;
            holder.tv_shelfnumber.setText(list.get(position).getCountername());
            // The click handler captures the position from bind time and calls the listener
            // directly, so the listener must not be null.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickItemListener.clickItem(list.get(position));
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnClickItemListener {
        void clickItem(CounterListBean.DataBean.ListBean bean);
    }

    public void setData(List<CounterListBean.DataBean.ListBean> dataList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // When dataList is already the held list, clearing it first would empty the source before
        // addAll runs, so the copy is skipped and only the refresh happens.
        if (list != dataList) {
            list.clear();
            list.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void addData(List<CounterListBean.DataBean.ListBean> dataList) {
        // The list must be non-null here; unlike setData, nothing creates it when the adapter was
        // built with null.
        list.addAll(dataList);
        notifyDataSetChanged();
    }
}
