/*
 * Lists unchecked bills as rows of item_requisition_not_check, with the labels chosen by the type
 * passed to the constructor. Each row passes on two kinds of tap: the row itself goes to the item
 * listener and its delete view goes to the delete listener. Each listener is set separately, and
 * its taps are skipped while it is unset. setData refills the same list in place and redraws.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.RequisitionNotCheckViewHolder;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.Store;
import com.jalrevo.util.SpHelpUtils;

import java.util.ArrayList;
import java.util.List;

public class RequisitionNotCheckAdapter extends RecyclerView.Adapter {

    private List<NotCheckBillsBean> list;
    private YunBaseActivity activity;
    private OnClickItemListener mOnClickItemListener;
    private OnClickDeleteListener mOnClickDeleteListener;
    /**
     * 0 labels rows as distribution bills with outgoing and incoming store; any other value labels
     * them as requisition bills.
     */
    private int type;
    private Store store;

    public RequisitionNotCheckAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list, int type, Store store) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        this.store = store;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RequisitionNotCheckViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_requisition_not_check, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            final NotCheckBillsBean bean = list.get(i);
            if (bean != null) {
                RequisitionNotCheckViewHolder holder = (RequisitionNotCheckViewHolder) viewHolder;
                if (type == 0) {
                    holder.tvBillNo.setText("配送单号: " + bean.getBillno());
                    holder.tvOutStore.setText("配出门店: " + bean.getOutsname());
                    holder.tvInStore.setText("配入门店: " + bean.getInsname());
                } else {
                    // In this branch the shipping store is the current store from SpHelpUtils, not
                    // a field of the bean, and the in-store view is reused to show the bill
                    // amount.
                    holder.tvBillNo.setText("要货单号: " + bean.getBillno());
                    holder.tvOutStore.setText("发货门店: " + SpHelpUtils.getCurrentStoreName());
                    holder.tvInStore.setText("单据金额: " + bean.getBillamt());
                }
                holder.tvCreateTime.setText("制单日期: " + bean.getCreatetime());
                holder.tvCreateMan.setText("制单人: " + bean.getCreatename());
                // This list has no status line, so the view that shows it in the other adapter is
                // hidden.
                holder.tvTel.setVisibility(View.GONE);

                holder.clRoot.setOnClickListener(v -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClick(bean);
                    }
                });

                // The adapter only hands the bean to the delete listener; it does not remove the
                // bean from the list itself.
                holder.delete.setOnClickListener(v -> {
                    if (mOnClickDeleteListener != null) {
                        mOnClickDeleteListener.delete(bean);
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
     * The list object is kept: it is emptied and refilled from data, then the whole list redraws.
     */
    public void setData(List<NotCheckBillsBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<NotCheckBillsBean> getList() {
        return list;
    }

    public interface OnClickItemListener {
        void onClick(NotCheckBillsBean bean);
    }

    public void setOnClickItemListener(OnClickItemListener onItemClickListener) {
        this.mOnClickItemListener = onItemClickListener;
    }

    public interface OnClickDeleteListener {
        void delete(NotCheckBillsBean bean);
    }

    public void setOnClickDeleteListener(OnClickDeleteListener onItemClickListener) {
        this.mOnClickDeleteListener = onItemClickListener;
    }
}
