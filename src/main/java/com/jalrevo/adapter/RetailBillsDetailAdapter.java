/*
 * Shows the product lines of one retail bill: name, code, quantity after an "x" and an amount from
 * getRramt. notifyProListChange replaces the held list's contents and redraws it. Rows have no
 * click handling.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.RetailBillsDetailViewHolder;
import com.jalrevo.module.RetailBillDetailRootBean;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RetailBillsDetailAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<RetailBillDetailRootBean.DataBean.ProListBean> list;

    public RetailBillsDetailAdapter(YunBaseActivity activity, List<RetailBillDetailRootBean.DataBean.ProListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Reuses the list given to the constructor, so that list changes too; a null argument makes
     * addAll throw.
     */
    public void notifyProListChange(List<RetailBillDetailRootBean.DataBean.ProListBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_reatil_detail, viewGroup, false);
        return new RetailBillsDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Binding is skipped for a null or empty list or a null line.
        if (list != null && list.size() > 0) {
            RetailBillDetailRootBean.DataBean.ProListBean bean = list.get(position);
            if(bean != null) {
                RetailBillsDetailViewHolder viewHolder1 = (RetailBillsDetailViewHolder) viewHolder;
                // Appending "" turns a null name or code into the text "null" instead of failing.
                viewHolder1.nameTextView.setText(bean.getProductname() + "");
                viewHolder1.tmTextView.setText(bean.getProductcode() + "");
                viewHolder1.numTextView.setText("x" + bean.getQty());
                // The amount goes through UIUtils.getEndPrice before the currency sign is added.
                viewHolder1.totalTextView.setText("￥" + UIUtils.getEndPrice(bean.getRramt()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
