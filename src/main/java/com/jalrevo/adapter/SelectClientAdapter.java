/*
 * Shows supplier or customer records with contact details, plus a toggle that expands the address,
 * status and remark lines, and reports a tapped record and its position to a listener. The
 * expanded flag is stored on each bean through setLookall. Bind restores the rows from that flag,
 * and the toggle flips both the views and the flag. The owner can replace all rows, append a page,
 * append one record, or read the live list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectClientViewHolder;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectClientAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    /**
     * A value of 0 uses the 货商 name label, and any other value uses the 客户 label.
     */
    private int type;

    private List<SelectClientResultBean> data;
    private OnClickClientItemListener mOnClickClientItemListener;

    public SelectClientAdapter(YunBaseActivity activity, List<SelectClientResultBean> data, int type) {
        this.activity = activity;
        this.data = data;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_query_customer, parent, false);
        return new SelectClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (data != null && data.size() > 0) {
            final SelectClientViewHolder viewHolder = (SelectClientViewHolder) holder;
            final SelectClientResultBean bean = data.get(position);

            if (type==0){
                // The code is appended in parentheses after the name; for example, name A with
                // code 01 shows "A(01)" after the label.
                viewHolder.customerNameTextView.setText("货商名称:" + bean.getName()+"("+bean.getCode()+")");
            }else{
                viewHolder.customerNameTextView.setText("客户名称:" + bean.getName()+"("+bean.getCode()+")");
            }
            // ToolsUtils.setTextViewContent is applied to each optional field before its label is
            // prefixed.
            viewHolder.contactsTextView.setText("联系人:" + ToolsUtils.setTextViewContent(bean.getLinkman()));
            viewHolder.phoneTextView.setText("手机号码:" + ToolsUtils.setTextViewContent(bean.getMobile()));
            viewHolder.addrTextView.setText("地址:" + ToolsUtils.setTextViewContent(bean.getAddress()));
            // Only a stopflag of 0 counts as enabled; any other value shows the stopped text.
            if (bean.getStopflag() == 0) {
                viewHolder.statusTextView.setText("状态：启用");
            } else {
                viewHolder.statusTextView.setText("状态：停用");
            }
            viewHolder.memoTextView.setText("备注:" + ToolsUtils.setTextViewContent(bean.getRemark()));
            // Visibility and the arrow icon are set from the bean on every bind, so a recycled
            // holder does not keep another row's expanded state.
            viewHolder.addrTextView.setVisibility(bean.getLookall() ? View.VISIBLE : View.GONE);
            viewHolder.statusTextView.setVisibility(bean.getLookall() ? View.VISIBLE : View.GONE);
            viewHolder.memoTextView.setVisibility(bean.getLookall() ? View.VISIBLE : View.GONE);
            viewHolder.detailImageView.setImageResource(bean.getLookall() ? R.mipmap.pull_up : R.mipmap.pull_down);

            // Changes this row's views directly instead of notifying the adapter. Flipping the
            // bean's flag keeps the state for later binds.
            viewHolder.detailImageView.setOnClickListener(view -> {
                if (!bean.getLookall()) {
                    viewHolder.addrTextView.setVisibility(View.VISIBLE);
                    viewHolder.statusTextView.setVisibility(View.VISIBLE);
                    viewHolder.memoTextView.setVisibility(View.VISIBLE);
                    bean.setLookall(!bean.getLookall());
                    viewHolder.detailImageView.setImageResource(R.mipmap.pull_up);
                } else {
                    viewHolder.addrTextView.setVisibility(View.GONE);
                    viewHolder.statusTextView.setVisibility(View.GONE);
                    viewHolder.memoTextView.setVisibility(View.GONE);
                    bean.setLookall(!bean.getLookall());
                    viewHolder.detailImageView.setImageResource(R.mipmap.pull_down);
                }
            });
            viewHolder.itemView.setOnClickListener(view -> {
                if (mOnClickClientItemListener != null) {
                    // getAdapterPosition is read at tap time, so the reported position reflects
                    // rows inserted after this row was bound.
                    mOnClickClientItemListener.clickClientItem(bean, viewHolder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces all rows. A null field gets a new list; otherwise the existing list is cleared and
     * refilled in place.
     */
    public void notifyClientDataChange(List<SelectClientResultBean> list) {
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and notifies just the new range from the old size. For example, 10 rows plus
     * 10 new ones notify inserts at positions 10 to 19.
     */
    public void insertRepertoryList(List<SelectClientResultBean> list) {
        if (data == null) {
            data = new ArrayList<>();
        }
        int oldCount = data.size();
        data.addAll(list);
        notifyItemRangeInserted(oldCount, list.size());
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SelectClientResultBean> getClientDataList() {
        return data;
    }

    /**
     * Appends one record at the end, then redraws the whole list instead of notifying a single
     * insert.
     */
    public void insertClientData(SelectClientResultBean bean) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(bean);
        notifyDataSetChanged();
    }

    public void setOnClickClientItemListener(OnClickClientItemListener onClickClientItemListener) {
        this.mOnClickClientItemListener = onClickClientItemListener;
    }

    public interface OnClickClientItemListener {
        void clickClientItem(SelectClientResultBean bean, int position);
    }
}
