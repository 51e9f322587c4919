/*
 * Lists staff users with code, name and mobile, and passes the tapped SysUserBean to
 * OnClickClerkItemListener. setData refills the held list in place and redraws every row, and
 * getList returns that same live list.
 */
package com.jalrevo.retail.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.retail.holder.NewSelectClerkViewHolder;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewSelectClerkAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<SysUserBean> list;
    private NewSelectClerkAdapter.OnClickClerkItemListener mOnClickClerkItemListener;

    public NewSelectClerkAdapter(YunBaseActivity activity, List<SysUserBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewSelectClerkViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder view, int i) {
        // Blank fields show "--", and filled ones get a trailing space, so a code "A01" shows "A01
        // ".
        if (list != null && list.size() > 0) {
            final SysUserBean bean = list.get(i);
            NewSelectClerkViewHolder newSelectClerkViewHolder = (NewSelectClerkViewHolder) view;
            if (StringUtils.isNotBlank(bean.getCode())) {
                newSelectClerkViewHolder.codeTextView.setText(bean.getCode() + " ");
            } else {
                newSelectClerkViewHolder.codeTextView.setText("--");
            }
            if (StringUtils.isNotBlank(bean.getName())) {
                newSelectClerkViewHolder.nameTextView.setText(bean.getName() + " ");
            } else {
                newSelectClerkViewHolder.nameTextView.setText("--");
            }
            if (StringUtils.isNotBlank(bean.getMobile())) {
                newSelectClerkViewHolder.phoneTextView.setText(bean.getMobile() + " ");
            } else {
                newSelectClerkViewHolder.phoneTextView.setText("--");
            }

            // Each bind replaces the row's listener with one bound to this bean, so a recycled row
            // reports its current clerk. A null listener drops the tap.
            view.itemView.setOnClickListener(v -> {
                if (mOnClickClerkItemListener != null) {
                    mOnClickClerkItemListener.clickClerk(bean);
                }
            });
        }
    }

    /**
     * response must be non-null. Passing the list returned by getList would clear it before addAll
     * copies from it, leaving the adapter empty.
     */
    public void setData(List<SysUserBean> response) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(response);
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, not a copy, so changes made through it appear in the rows only after
     * a notify call.
     */
    public List<SysUserBean> getList() {
        return list;
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds one listener at a time, and null turns tap reporting off.
     */
    public void setOnClickClerkItemListener(NewSelectClerkAdapter.OnClickClerkItemListener onClickClerkItemListener) {
        mOnClickClerkItemListener = onClickClerkItemListener;
    }

    public interface OnClickClerkItemListener {
        void clickClerk(SysUserBean bean);
    }

}
