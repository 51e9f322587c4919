/*
 * Shows the rows of a sales or purchase statement bill as RecyclerView cards, one
 * WholeSaleStatisticsViewHolder per StatementBillsBean.DataBean. The type given at construction
 * picks the labels: 0 for customer and salesperson, 1 for supplier and buyer with masked purchase
 * prices. The adapter keeps the caller's list object and changes it in place through its three
 * update methods, each followed by a matching RecyclerView notification.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.WholeSaleStatisticsViewHolder;
import com.jalrevo.module.StatementBillsBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WholeSaleStatisticsDetailAdapter extends RecyclerView.Adapter {

    private List<StatementBillsBean.DataBean> list;
    private YunBaseActivity activity;
    private int type;
    private boolean canSeeInPriceFlag;

    public WholeSaleStatisticsDetailAdapter(YunBaseActivity activity, List<StatementBillsBean.DataBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        // Read once here, so a later change to the in-price permission shows only in a newly built
        // adapter.
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cusServiceView = LayoutInflater.from(activity).inflate(R.layout.item_whole_sale_statistics, parent, false);
        return new WholeSaleStatisticsViewHolder(cusServiceView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list == null || list.size() <= 0) return;

        WholeSaleStatisticsViewHolder viewHolder = (WholeSaleStatisticsViewHolder) holder;
        StatementBillsBean.DataBean dataBean = list.get(position);

        if (dataBean == null) return;
        viewHolder.ll_in_price.setVisibility(View.VISIBLE);
        viewHolder.tvLast.setVisibility(View.VISIBLE);
        viewHolder.tvProductName.setText("单号：" + dataBean.getBillno());
        // A type other than 0 or 1 sets neither line, so a recycled holder keeps its previous
        // barcode and spec text.
        if (type == 0) {//销售统计
            viewHolder.tvBarCode.setText("客户：" + ToolsUtils.setTextViewContent(dataBean.getCustname()));
            viewHolder.tvSpec.setText("业务员：" + ToolsUtils.setTextViewContent(dataBean.getSalename()));

        } else if (type == 1) {//采购统计
            viewHolder.tvBarCode.setText("货商：" + dataBean.getSupname());
            viewHolder.tvSpec.setText("业务员：" + ToolsUtils.setTextViewContent(dataBean.getBuyername()));
        }

        viewHolder.tvSaleMoney.setText("赠送数量：" + dataBean.getPresentqty());
        viewHolder.tvUnit.setText("操作员：" + ToolsUtils.setTextViewContent(dataBean.getCreatename()));
        viewHolder.tvLast.setTextColor(UIUtils.getColor(R.color.color_99999));
        // Only the purchase view (type 1) hides price and amount as "***" without permission; the
        // sale view always shows them.
        if (type == 1) {
            viewHolder.tvSalePrice.setText("进价：" + (canSeeInPriceFlag ? CalcUtils.add4(dataBean.getPrice(),0.0) : "***"));
            viewHolder.tvSaleCount.setText("金额：" + (canSeeInPriceFlag ? CalcUtils.add4(dataBean.getAmt(),0.0) : "***"));
        } else {
            viewHolder.tvSalePrice.setText("售价：" + CalcUtils.add4(dataBean.getPrice(),0.0));
            viewHolder.tvSaleCount.setText("金额：" + CalcUtils.add4(dataBean.getAmt(),0.0));
        }
        viewHolder.tvInPrice.setText("数量：" + dataBean.getQty());
        viewHolder.tvLast.setText("时间：" + ToolsUtils.setTextViewContent(dataBean.getBilldate()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Empties the same list object passed to the constructor, so the caller's list is cleared too;
     * a null list sends no notification.
     */
    public void clearData(){
        if (list != null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents in place and redraws every row, creating an empty list first if the
     * adapter had none.
     */
    public void notifyListDataChange(List<StatementBillsBean.DataBean> list) {
        if (this.list == null){
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /*新增item*/
    public void insertRepertoryList(List<StatementBillsBean.DataBean> beanList) {
        if (list == null){
            list = new ArrayList<>();
        }
        // With 5 rows and 3 new beans, index is 5 and positions 5 to 7 are announced as inserted,
        // so existing rows are not rebound.
        int index = list.size();
        list.addAll(beanList);
        notifyItemRangeInserted(index, beanList.size());
    }
}
