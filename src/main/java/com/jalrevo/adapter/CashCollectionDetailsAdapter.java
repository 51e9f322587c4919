/*
 * Shows cash collection records, each with bill number, operator, settlement method, settlement
 * amount and sale time. notifyProductListChange keeps the caller's list reference instead of
 * copying it. addData then appends to that same list, so the caller's list and the displayed rows
 * stay shared.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.holder.CashCollectionDetailsViewHolder;
import com.jalrevo.module.CashDetailProductBean;

import java.util.List;

public class CashCollectionDetailsAdapter extends RecyclerView.Adapter {

    private Context activity;

    private List<CashDetailProductBean> list;

    public CashCollectionDetailsAdapter(Context activity, List<CashDetailProductBean> list) {

        this.activity = activity;

        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new CashCollectionDetailsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cash_collection_details, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mHolder, int i) {

        // A row is filled only for a non-empty list and a non-null bean.
        if (list != null && list.size() > 0) {
            CashCollectionDetailsViewHolder holder = (CashCollectionDetailsViewHolder) mHolder;

            CashDetailProductBean nowBean = list.get(i);

            if (nowBean != null) {

                // Each value is prefixed with its label through string concatenation, so a null
                // field shows as the text "null".
                holder.tv_billno.setText("单号: "+nowBean.getBillno());

                holder.tv_operator.setText("操作员: "+nowBean.getCashname());

                holder.tv_pay_way.setText("结算方式: "+nowBean.getPayname());

                holder.tv_payment.setText("结算金额: "+nowBean.getRramt());

                holder.tv_sale_time.setText("销售时间: "+nowBean.getBilldate());

            }
        }
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();

    }

    /**
     * 刷新产品数据
     *
     * @param list
     */
    public void notifyProductListChange(List<CashDetailProductBean> list) {

        // Stores the caller's list itself. A null argument empties the view, because getItemCount
        // then reports 0.
        this.list = list;

        notifyDataSetChanged();

    }

    /**
     * 添加数据
     *
     * @param list
     */
    public void addData(List<CashDetailProductBean> list) {

        // Appending is skipped while no list is held, so data passed before any list was set is
        // not shown.
        if (this.list != null){

            this.list.addAll(list);

            // Redraws all rows rather than just the appended range.
            notifyDataSetChanged();

        }

    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<CashDetailProductBean> getList() {
        // Returns the same list instance the adapter displays.
        return list;
    }

}
