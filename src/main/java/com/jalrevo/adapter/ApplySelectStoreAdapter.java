/*
 * Lists stores for the user to pick one, in the query-customer item layout with its detail image
 * hidden. Each row shows the store's name, address and contact phone. A tap hands the bound
 * StoreListResultBean to the listener registered through setOnClickStoreListener; with no
 * listener, a tap does nothing. notifyStoreListChange replaces the rows, insertApplyList appends a
 * page, and getStoreList exposes the backing list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectClientViewHolder;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店信息适配器
 */

public class ApplySelectStoreAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<StoreListResultBean> list;

    public ApplySelectStoreAdapter(YunBaseActivity activity, List<StoreListResultBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectClientViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_query_customer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mHolder, int i) {
        if (list != null && list.size() > 0) {
            SelectClientViewHolder holder = (SelectClientViewHolder) mHolder;
            // The shared customer layout has a detail image this screen does not use, so it is
            // hidden on every bind, before the bean is checked.
            holder.detailImageView.setVisibility(View.GONE);
            final StoreListResultBean nowBean = list.get(i);
            if (nowBean != null) {
                holder.customerNameTextView.setText(nowBean.getName());
                // Address and phone pass through ToolsUtils.setTextViewContent before their labels
                // are prefixed. The address goes into the view named phoneTextView, and the phone
                // into contactsTextView.
                holder.phoneTextView.setText("地址:" + ToolsUtils.setTextViewContent(nowBean.getLinkaddr()));
                holder.contactsTextView.setText("联系电话:" + ToolsUtils.setTextViewContent(nowBean.getLinkmobile()));
                holder.itemView.setOnClickListener(v -> {
                    // The listener field is read when the tap happens, so a listener set after
                    // binding still receives taps.
                    if (mOnClickStoreListener != null) {
                        mOnClickStoreListener.click(nowBean);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 刷新门店数据
     *
     * @param list
     */
    public void notifyStoreListChange(List<StoreListResultBean> list) {
        // Keeps the adapter's own list instance and replaces its contents rather than adopting the
        // caller's list.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 插入门店数据
     *
     * @param list
     */
    public void insertApplyList(List<StoreListResultBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // The old size is where the new rows start, and only that range is announced. For example,
        // 20 stores plus 10 more inserts positions 20 to 29.
        int position = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * 获取门店数据
     *
     * @return
     */
    public List<StoreListResultBean> getStoreList() {
        // Returns the backing list itself rather than a copy.
        return list;
    }

    /**
     * 点击门店
     */
    public interface OnClickStoreListener {
        void click( StoreListResultBean bean);
    }

    private OnClickStoreListener mOnClickStoreListener;

    public void setOnClickStoreListener(OnClickStoreListener onClickStoreListener) {
        mOnClickStoreListener = onClickStoreListener;
    }
}
