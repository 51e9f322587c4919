/*
 * Lists clerks with a selection checkbox and a per-row link that sets or clears that clerk as the
 * single default. Selection and default state live on the ClerkBean objects. Each bind rereads
 * that state, and each click changes it and then redraws the whole list. The listener gets
 * clickClerkItem on every row tap, and gets setItem with the new default clerk or with null when
 * none remains. The default link also marks its clerk selected, and deselecting the default row
 * drops its default flag.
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
import com.jalrevo.holder.SelectClerkViewHolderV2;
import com.jalrevo.module.ClerkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工选择adapter
 */

public class SelectClerkAdapterV2 extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<ClerkBean> list;
    private OnClickClerkItemListener mOnClickClerkItemListener;

    public SelectClerkAdapterV2(YunBaseActivity activity, List<ClerkBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void notifyClerkListChange(List<ClerkBean> clerkBeanList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(clerkBeanList);
        notifyDataSetChanged();
    }

    public List<ClerkBean> getList() {
        return this.list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_employeev2, parent, false);
        return new SelectClerkViewHolderV2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            SelectClerkViewHolderV2 viewHolder = (SelectClerkViewHolderV2) holder;
            final ClerkBean item = list.get(position);
            if (item != null) {
                setText(viewHolder.nameTextView, item.getName());
                setText(viewHolder.codeTextView,item.getCode());
                setText(viewHolder.phoneTextView, item.getMobile());
                // The checkbox and the label are set from the bean on every bind, because a
                // recycled holder keeps the previous row's state.
                viewHolder.checkbox.setChecked(item.isSelect());
                // The label shows the action it offers. A default row offers to cancel the
                // default, in the red color, and any other row offers to set it, in the primary
                // color.
                if (item.isDefault()) {
                    viewHolder.tv_default.setText("取消默认");
                    viewHolder.tv_default.setTextColor(activity.getResources().getColor(R.color.color_B50000));
                } else {
                    viewHolder.tv_default.setText("设置默认");
                    viewHolder.tv_default.setTextColor(activity.getResources().getColor(R.color.colorPrimary));

                }
                // A row click toggles selection. Deselecting the default row also drops its default
                // flag and reports that there is no default item. The whole list is redrawn afterwards so
                // all checkboxes and labels match the beans.
                viewHolder.itemView.setOnClickListener(view -> {
                    item.setSelect(!item.isSelect());
                    if (!item.isSelect() && item.isDefault()) {
                        item.setDefault(false);
                        mOnClickClerkItemListener.setItem(null);
                    }
                    if (mOnClickClerkItemListener != null) {
                        mOnClickClerkItemListener.clickClerkItem(item);
                    }
                    notifyDataSetChanged();

                });
                // setDefault toggles this row and clears every other row. If this row ends up
                // default, it is also selected and reported through setItem; otherwise
                // setItem(null) reports that no default remains. For example, with rows 0 to 2 and
                // row 1 as default, tapping row 1's link leaves no default, while tapping row 2's
                // link makes only row 2 default.
                viewHolder.tv_default.setOnClickListener(view -> {
                    setDefault(position);
                    if (list.get(position).isDefault()) {
                        item.setSelect(list.get(position).isDefault());
                        mOnClickClerkItemListener.setItem(item);
                    } else {
                        mOnClickClerkItemListener.setItem(null);
                    }
                    notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Leaves at most one default. The target row's flag is flipped and every other row's flag is
     * cleared, so a second tap on the same row removes the default.
     */
    private void setDefault(int position){
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    list.get(i).setDefault(!list.get(i).isDefault());
                } else {
                    list.get(i).setDefault(false);
                }
            }
        }
    }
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

    /**
     * clickClerkItem reports a selection toggle; setItem reports the new default clerk, or null
     * after the default is cleared.
     */
    public interface OnClickClerkItemListener {
        void clickClerkItem(ClerkBean clerkBean);
        void setItem(ClerkBean clerkBean);
    }

}
