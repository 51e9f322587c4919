/*
 * Binds one row per order-detail record into the shared whole-sale statistics item layout, and the
 * type passed to the constructor switches the labels. Type 0 shows customer and salesperson names.
 * Type 1 shows supplier and buyer names and masks price and amount with asterisks unless the price
 * permission allows them. The backing list is the caller's list, used in place: clearData and
 * notifyListDataChange empty or refill it and then redraw every row.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.WholeSaleStatisticsViewHolder;
import com.jalrevo.module.FindPurchasingOrderDetailBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WholeOrPurchaseOrderStatisticsDetailAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<FindPurchasingOrderDetailBean.DataBean.ListBean> list;
    private int type;
    /**
     * Read only once, in the constructor, so a later permission change takes effect only when a
     * new adapter is built.
     */
    private boolean canSeeInPriceFlag;

    public WholeOrPurchaseOrderStatisticsDetailAdapter(YunBaseActivity activity, List<FindPurchasingOrderDetailBean.DataBean.ListBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
    }

    public void clearData() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WholeSaleStatisticsViewHolder(LayoutInflater.from(activity).
                inflate(R.layout.item_whole_sale_statistics, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Guards against a list that was emptied between the item count and this bind; a null bean
        // leaves the recycled row showing its earlier content.
        if (list != null && list.size() > 0) {
            WholeSaleStatisticsViewHolder holder = (WholeSaleStatisticsViewHolder) viewHolder;

            FindPurchasingOrderDetailBean.DataBean.ListBean bean = list.get(position);
            if (bean != null) {
                // Visibility is reset on each bind because the holder may be recycled, and other
                // adapters bind the same layout and holder class.
                holder.ll_in_price.setVisibility(View.VISIBLE);
                holder.tvLast.setVisibility(View.VISIBLE);
                holder.tvProductName.setText("单号：" + bean.getBillno());
                // Only the values 0 and 1 set these two lines; any other type leaves them as the
                // recycled holder had them.
                if (type == 0) {
                    holder.tvBarCode.setText("客户：" + ToolsUtils.setTextViewContent(bean.getCustname()));
                    holder.tvSpec.setText("业务员：" + ToolsUtils.setTextViewContent(bean.getSalename()));
                } else if (type == 1) {
                    holder.tvBarCode.setText("货商：" + bean.getSupname());
                    holder.tvSpec.setText("业务员：" + ToolsUtils.setTextViewContent(bean.getBuyername()));
                }
                holder.tvSaleMoney.setText("赠送数量：" + bean.getPresentqty());
                holder.tvUnit.setText("操作员：" + ToolsUtils.setTextViewContent(bean.getSignname()));
                // The colour is set here because WholeOrderStatisticsAdapter gives tvLast a
                // different colour on the same holder class.
                holder.tvLast.setTextColor(UIUtils.getColor(R.color.color_99999));
                // Type 1 is the only case that hides price and amount. The else branch always
                // shows them, whatever the permission.
                if (type == 1) {
                    holder.tvSalePrice.setText("进价：" + (canSeeInPriceFlag ? CalcUtils.add4(Double.valueOf(bean.getPrice()), Double.valueOf(0)) : "***"));

                    holder.tvSaleCount.setText("金额：" + (canSeeInPriceFlag ? CalcUtils.add4(Double.valueOf(bean.getAmt()), Double.valueOf(0)) : "***"));
                } else {
                    holder.tvSalePrice.setText("售价：" + CalcUtils.add4(Double.valueOf(bean.getPrice()), Double.valueOf(0)));

                    holder.tvSaleCount.setText("金额：" + CalcUtils.add4(Double.valueOf(bean.getAmt()), Double.valueOf(0)));
                }
                holder.tvInPrice.setText("数量：" + bean.getQty());
                holder.tvLast.setText("时间：" + ToolsUtils.setTextViewContent(bean.getCreatetime()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Copies dataList into the existing list instead of swapping the reference, so the list handed
     * to the constructor is cleared and refilled as well. dataList must not be null.
     */
    public void notifyListDataChange(List<FindPurchasingOrderDetailBean.DataBean.ListBean> dataList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(dataList);
        notifyDataSetChanged();
    }
}
