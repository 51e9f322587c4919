/*
 * Lists clerks with name, code and mobile number, and reports a tapped clerk to a registered
 * listener. notifyClerkListChange replaces all rows, and getList exposes the live list the adapter
 * reads from. Empty or null fields are shown as "--".
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectClerkViewHolder;
import com.jalrevo.module.ClerkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工选择adapter
 */

public class SelectClerkAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<ClerkBean> list;
    private OnClickClerkItemListener mOnClickClerkItemListener;

    public SelectClerkAdapter(YunBaseActivity activity, List<ClerkBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Clears and refills the adapter's own list, creating it first if it is null, then redraws
     * every row. A null argument makes addAll throw.
     */
    public void notifyClerkListChange(List<ClerkBean> clerkBeanList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(clerkBeanList);
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter reads from, not a copy, so outside changes appear after the
     * next notify.
     */
    public List<ClerkBean> getList() {
        return this.list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_employee, parent, false);
        return new SelectClerkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            SelectClerkViewHolder viewHolder = (SelectClerkViewHolder) holder;
            final ClerkBean item = list.get(position);
            if (item != null) {
                setText(viewHolder.nameTextView, item.getName());
                setText(viewHolder.codeTextView,item.getCode());
                setText(viewHolder.phoneTextView, item.getMobile());
                // The listener field is read when the row is tapped, so a listener set after
                // binding still receives clicks. With no listener set, a tap does nothing.
                viewHolder.itemView.setOnClickListener(view -> {
                    if (mOnClickClerkItemListener != null) {
                        mOnClickClerkItemListener.clickClerkItem(item);
                    }
                });
            }
        }
    }
    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so either one shows as
     * "--".
     */
    private void setText(TextView textView, String msg) {
        textView.setText(TextUtils.isEmpty(msg) ? "--" : msg);
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClickClerkItemListener(OnClickClerkItemListener onClickClerkItemListener) {
        this.mOnClickClerkItemListener = onClickClerkItemListener;
    }

    public interface OnClickClerkItemListener {
        void clickClerkItem(ClerkBean clerkBean);
    }

}
