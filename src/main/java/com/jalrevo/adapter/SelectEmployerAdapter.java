/*
 * Lists employees with their name, code and mobile number, and hands the tapped employee bean to
 * the listener set by setOnClickClerkItemListener. Data arrives through the constructor or through
 * notifyClerkListChange, which refills the held list in place and rebinds every row. getList
 * exposes that same list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectClerkViewHolder;
import com.jalrevo.module.EmployerBean;

import java.util.ArrayList;
import java.util.List;

public class SelectEmployerAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;

    private List<EmployerBean.DataBeanX.DataBean> list;

    public SelectEmployerAdapter(YunBaseActivity activity, List<EmployerBean.DataBeanX.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }


    /**
     * Clears and refills the held list, creating one if the adapter was built with null; datas
     * must be non-null and a different object from the held list, since it is read after the
     * clear.
     */
    public void notifyClerkListChange(List<EmployerBean.DataBeanX.DataBean> datas) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<EmployerBean.DataBeanX.DataBean> getList() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectClerkViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_employee, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            SelectClerkViewHolder holder = (SelectClerkViewHolder) viewHolder;
            EmployerBean.DataBeanX.DataBean clerk = list.get(position);
            if (clerk != null) {
                setText(holder.nameTextView, clerk.getName());
                setText(holder.codeTextView, clerk.getCode());
                setText(holder.phoneTextView, clerk.getMobile());
                // The listener captures this row's bean, so the callback gets the employee bound
                // here; taps do nothing until a listener is set.
                holder.itemView.setOnClickListener(v -> {
                    if (mOnClickClerkItemListener != null) {
                        mOnClickClerkItemListener.clickClerkItem(clerk);
                    }
                });
            }
        }
    }

    /**
     * Shows "--" for a null or empty value, so a missing field still fills its cell.
     */
    private void setText(TextView tv, String content) {
        tv.setText(TextUtils.isEmpty(content) ? "--" : content);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public interface OnClickClerkItemListener {
        void clickClerkItem(EmployerBean.DataBeanX.DataBean customerBean);
    }


    private OnClickClerkItemListener mOnClickClerkItemListener;

    public void setOnClickClerkItemListener(OnClickClerkItemListener onClickClerkItemListener) {
        this.mOnClickClerkItemListener = onClickClerkItemListener;
    }

}
