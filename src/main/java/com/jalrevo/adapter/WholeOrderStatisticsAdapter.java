/*
 * Binds one row per product of a sales-order summary into the whole-sale statistics item layout.
 * Each row shows barcode, bsid, name, spec, unit, ordered quantity and amount, and gift quantity.
 * The constructor's type changes only the amount: type 1 masks it with asterisks unless the price
 * permission read at construction allows it, and type 0 always shows it. Row taps go to an
 * optional listener registered with setOnClickItemListener, which receives the bound product.
 * notifyProductListChange and clearData refill or empty the caller's list in place and then redraw
 * all rows.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.WholeSaleStatisticsViewHolder;
import com.jalrevo.module.FindSalesorderSummaryBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WholeOrderStatisticsAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<FindSalesorderSummaryBean.DataBean.ListBean> list;
    private int type;
    /**
     * Stays null until setOnClickItemListener is called; taps before that do nothing.
     */
    private OnClickItemListener mOnClickItemListener;
    /**
     * Captured once at construction, so it does not follow later permission changes.
     */
    private boolean canSeeInPrice;

    public WholeOrderStatisticsAdapter(YunBaseActivity activity, List<FindSalesorderSummaryBean.DataBean.ListBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        canSeeInPrice = ToolsUtils.canSeeInPrice();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WholeSaleStatisticsViewHolder(LayoutInflater.from(activity).
                inflate(R.layout.item_whole_sale_statistics, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A null bean skips the whole bind, so a recycled row keeps the product it last showed.
        if (list != null && list.size() > 0) {
            WholeSaleStatisticsViewHolder holder = (WholeSaleStatisticsViewHolder) viewHolder;

            FindSalesorderSummaryBean.DataBean.ListBean bean = list.get(position);
            if (bean != null) {
                holder.tvBarCode.setText("条码：" + bean.getCode());
                // For any type other than 0 or 1, neither the quantity view nor the amount view is
                // written here.
                if (type == 0) {
                    holder.tvSaleCount.setText("订货数量：" + UIUtils.getNumDecimal(bean.getSumqty()));
                    holder.tvSaleMoney.setText("订货金额：" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getSumamt()), Double.valueOf(0))));
                } else if (type == 1) {
                    holder.tvSaleCount.setText("订货数量：" + UIUtils.getNumDecimal(bean.getSumqty()));
                    holder.tvSaleMoney.setText("订货金额：" + (canSeeInPrice ? UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getSumamt()), Double.valueOf(0))) : "***"));
                }
                holder.tvBsidName.setText("门店名称：" + bean.getBsid());
                holder.tvProductName.setText("品名：" + bean.getName());
                holder.tvSpec.setText("规格：" + ToolsUtils.setTextViewContent(bean.getSize()));
                holder.tvUnit.setText("单位：" + ToolsUtils.setTextViewContent(bean.getUnit()));
                // Forced visible and recoloured on every bind because
                // WholeOrPurchaseOrderStatisticsDetailAdapter binds the same holder class with a
                // grey tvLast.
                holder.tvLast.setVisibility(View.VISIBLE);
                holder.tvLast.setTextColor(UIUtils.getColor(R.color.color_333333));
                holder.tvLast.setText("赠送数量：" + UIUtils.getNumDecimal(bean.getSumpresentqty()));
                // A fresh listener is attached on each bind, so a recycled row reports the product
                // it now shows. mOnClickItemListener is read at click time, so a listener set
                // after binding still receives taps.
                holder.itemView.setOnClickListener(view -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.click(bean);
                    }
                });
            }
        }
    }

    private boolean isStrNull(String str) {
        return StringUtils.isNotBlank(str) && !str.equals("无");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Refills the existing list rather than replacing it, so the caller's list changes too.
     * dataList must not be null.
     */
    public void notifyProductListChange(List<FindSalesorderSummaryBean.DataBean.ListBean> dataList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * A null list is left null, and the row count then stays at zero.
     */
    public void clearData() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    /**
     * Callback for row taps; it receives the list item exactly as it was bound to that row.
     */
    public interface OnClickItemListener {
        void click(FindSalesorderSummaryBean.DataBean.ListBean bean);
    }
}
