/*
 * Shows the lines of a transfer order read-only, reusing the requisition row layout and holder.
 * onBindViewHolder fills each row from a ProductResultBean, hides the add and reduce buttons, and
 * makes the quantity field neither clickable nor focusable. No listeners or callbacks are
 * attached. Price and amount show as "***" when ToolsUtils.canSeeCost was false at construction.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.RequisitionProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看调拨单数据
 */
public class RequisitionReceiveDetailAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so setData and clear change the caller's list.
     */
    private List<ProductResultBean> list;
    private YunBaseActivity activity;
    private boolean isColorSizeVersion;
    private boolean canSeeCost;


    /**
     * The colour/size mode and cost visibility are read once here and kept for the adapter's
     * lifetime.
     */
    public RequisitionReceiveDetailAdapter(YunBaseActivity activity, List<ProductResultBean> presult, boolean inFlag) {
        this.activity = activity;
        this.list = presult;
        isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        this.canSeeCost = ToolsUtils.canSeeCost();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RequisitionProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_requisition_product,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        final ProductResultBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        final RequisitionProductViewHolder holder = (RequisitionProductViewHolder) viewHolder;
        // Keeps this holder from being reused for other rows.
        holder.setIsRecyclable(false);

        holder.tvProductName.setText(bean.getProductname() + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(),
                bean.getSize()));
        holder.tvProductBar.setText(bean.getBarcode());
        // The index text shows colour and size in colour/size mode, and spec and unit otherwise.
        if (isColorSizeVersion) {
            showColorSize(bean, holder);
        } else {
            showUnitSpec(bean, holder);
        }
        // The price is a string parsed with Double.parseDouble; a non-numeric value throws
        // NumberFormatException, which this method does not catch. A blank price shows zero,
        // without the "***" mask.
        if (StringUtils.isNotBlank(bean.getPrice())) {
            holder.tvPrice.setText("￥" + (canSeeCost ? UIUtils.getDecimal(CalcUtils.add4(0.00,
                    Double.parseDouble(bean.getPrice()))) : "***"));
        } else {
            holder.tvPrice.setText("￥ " + UIUtils.getDecimal(0.00));
        }
        // Quantity and amount come from getQty and getAmt, not from the requisition quantity and
        // unit price that RequisitionProductAdapter edits.
        holder.etNum.setText(UIUtils.getNumDecimal(CalcUtils.add4(0.00, bean.getQty())) + "");
        holder.etNum.setClickable(false);
        holder.etNum.setFocusable(false);
        holder.tvTotal.setText("小计: ￥" + (canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.add4(0.00, bean.getAmt())) : "***"));

        holder.ivAdd.setVisibility(View.GONE);
        holder.ivReduce.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Replaces the rows with the elements of presult. presult must not be the list returned by
     * getList, because the backing list is cleared before copying.
     */
    public void setData(List<ProductResultBean> presult) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(presult);
        notifyDataSetChanged();
    }

    /**
     * Shows "colour/size" when both are set, whichever one is set otherwise, and "无" when both are
     * blank.
     */
    private void showColorSize(ProductResultBean productResultBean, RequisitionProductViewHolder holder) {
        String colorName = productResultBean.getColorname();
        String sizeName = productResultBean.getSizename();
        if (StringUtils.isBlank(colorName)) {
            if (StringUtils.isBlank(sizeName)) {
                // 均为空
                holder.tvProductIndex.setText("无");
            } else {
                // 颜色为空显示尺码
                holder.tvProductIndex.setText(sizeName);
            }

        } else {
            if (StringUtils.isBlank(sizeName)) {
                // 尺码为空显示颜色
                holder.tvProductIndex.setText(colorName);
            } else {
                // 都不为空
                holder.tvProductIndex.setText(colorName + "/" + sizeName);
            }
        }
    }

    /**
     * Shows "spec/unit" when both are set, whichever one is set otherwise, and "无" when both are
     * blank.
     */
    private void showUnitSpec(ProductResultBean productResultBean, RequisitionProductViewHolder holder) {
        String unit = productResultBean.getUnit();
        String spec = productResultBean.getSize();
        if (StringUtils.isBlank(spec)) {
            if (StringUtils.isBlank(unit)) {
                holder.tvProductIndex.setText("无");
            } else {
                holder.tvProductIndex.setText(unit);
            }
        } else {
            if (StringUtils.isBlank(unit)) {
                holder.tvProductIndex.setText(spec);
            } else {
                holder.tvProductIndex.setText(spec + "/" + unit);
            }
        }

    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<ProductResultBean> getList() {
        return list;
    }


    /**
     * Does nothing when the list is null.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

}
