/*
 * Lists batch choices, one row per SelectBatchBean entry, showing its batch number, a 1-based
 * ordinal and its stock quantity. Tapping a row hands that entry to the callback's sure method.
 * When no callback is given, taps do nothing. Row count follows the list size, or zero when the
 * list is null.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SelectBatchBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.holder.SelectBatchViewHolder;
import com.jalrevo.util.CalcUtils;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private SureCancelCallBack<SelectBatchBean.DataBeanX.DataBean> cancelCallBack;
    private List<SelectBatchBean.DataBeanX.DataBean> list;

    public TextAdapter(YunBaseActivity activity, List<SelectBatchBean.DataBeanX.DataBean> list, SureCancelCallBack<SelectBatchBean.DataBeanX.DataBean> cancelCallBack) {
        this.activity = activity;
        this.list = list;
        this.cancelCallBack = cancelCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectBatchViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            SelectBatchViewHolder holder = (SelectBatchViewHolder) viewHolder;
            SelectBatchBean.DataBeanX.DataBean dataBean = list.get(i);
            holder.tvText.setText(dataBean.getBatchno());
            // Ordinal is the index plus one, so the first row shows "1".
            holder.tvSort.setText(String.valueOf(i + 1));
            // The quantity passes through Double.valueOf and CalcUtils.add4 with 0.0, so the shown
            // stock is that helper's result rather than the raw field.
            holder.tvStock.setText(String.valueOf(CalcUtils.add4(0.0, Double.valueOf(dataBean.getQty()))));
            // Each bind replaces the click listener, so a tap always passes the entry bound at
            // that moment.
            holder.itemView.setOnClickListener(view -> {
                if (cancelCallBack != null) {
                    cancelCallBack.sure(dataBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
