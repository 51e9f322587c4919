/*
 * Binds a list of HangBillsBean entries into a RecyclerView, one row per bean showing its bill id,
 * creation time and remark, plus delete, detail and take buttons. Tapping a row makes it the
 * single selected entry and redraws every row, and only a selected row shows its button group.
 * Button taps and selection changes go to an optional OnClickHangBillsListener. The list given to
 * the constructor is kept by reference, so setData, clear and the delete button change the
 * caller's list in place.
 */
package com.jalrevo.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.HangBillsBean;
import com.jalrevo.retail.holder.HangBillsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂单
 */
public class HangBillsAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<HangBillsBean> list;
    /**
     * Optional callback; each click handler checks it for null, so taps are ignored by everything
     * except the list itself until one is set.
     */
    private OnClickHangBillsListener mOnClickHangBillsListener;

    public HangBillsAdapter(YunBaseActivity activity, List<HangBillsBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HangBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_hang_bills, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards list.get(position); with a null or empty list getItemCount returns 0, so no row
        // is bound anyway.
        if (list != null && list.size() > 0) {
            HangBillsViewHolder ViewHolder = (HangBillsViewHolder) holder;
            HangBillsBean hangBillsBean = list.get(position);
            //选中切换背景色
            if (hangBillsBean.isSelected()) {
                // Rows are recycled, so both branches set both the button visibility and the
                // background; otherwise a reused view would keep the previous row's look.
                ViewHolder.btGroups.setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundResource(R.drawable.item_shape_selected);
            } else {
                ViewHolder.btGroups.setVisibility(View.GONE);
                holder.itemView.setBackgroundResource(R.drawable.shape_blue_line_white_body);
            }
            //单号
            ViewHolder.tvHangOrder.setText("挂单单号 : " + hangBillsBean.getBillId());
            //挂单时间
            ViewHolder.tvHangTime.setText("挂单时间 : " + hangBillsBean.getCreateTime());
            //备注信息
            ViewHolder.tvHangMark.setText("备注信息 : " + hangBillsBean.getMark());
            //删除
            ViewHolder.btDelete.setOnClickListener(v -> {
                // The bean is removed from the backing list before the listener runs, but no
                // notify call is made here, so redrawing is left to the listener or a later
                // setData.
                list.remove(hangBillsBean);
                if (mOnClickHangBillsListener != null) {
                    mOnClickHangBillsListener.deleteHangBills(hangBillsBean);
                }
            });
            //明细
            ViewHolder.btDetail.setOnClickListener(v -> {
                if (mOnClickHangBillsListener != null) {
                    mOnClickHangBillsListener.hangBillsDetail(hangBillsBean);
                }
            });
            //提取
            ViewHolder.btTake.setOnClickListener(v -> {
                if (mOnClickHangBillsListener != null) {
                    mOnClickHangBillsListener.takeHangBills(hangBillsBean);
                }
            });
            //item点击事件
            ViewHolder.itemView.setOnClickListener(v -> {
                // A tap on the already selected row does nothing; otherwise every bean is cleared
                // first, so after the tap exactly one bean is selected, and notifyDataSetChanged
                // rebinds all rows so the old selection hides its buttons.
                if (!hangBillsBean.isSelected()) {
                    for (HangBillsBean billsBean : list) {
                        billsBean.setSelected(false);
                    }
                    hangBillsBean.setSelected(true);
                    notifyDataSetChanged();
                    if (mOnClickHangBillsListener != null) {
                        mOnClickHangBillsListener.focusChange(hangBillsBean);
                    }
                }
            });
        }
    }


    /**
     * Each callback receives the bean bound to the tapped row rather than its position.
     */
    public interface OnClickHangBillsListener {

        void deleteHangBills(HangBillsBean hangBillsBean);

        void hangBillsDetail(HangBillsBean hangBillsBean);

        void takeHangBills(HangBillsBean hangBillsBean);

        void focusChange(HangBillsBean hangBillsBean);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Creates a list when the constructor got null, then replaces the contents in place; a null
     * data argument makes addAll throw.
     */
    public void setData(List<HangBillsBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, so changes made by the caller show up on the next rebind.
     */
    public List<HangBillsBean> getList() {
        return list;
    }

    public void setOnClickHangBillsListener(OnClickHangBillsListener mOnClickHangBillsListener) {
        this.mOnClickHangBillsListener = mOnClickHangBillsListener;
    }
}
