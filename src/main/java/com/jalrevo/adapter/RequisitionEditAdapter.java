/*
 * Shows the products of a requisition bill as read-only rows of item_requisition_product: name,
 * barcode, a variant line, unit price, quantity and line total. Two ToolsUtils flags, read once in
 * the constructor, decide whether the variant line shows color/size or unit/spec and whether
 * prices and totals appear or are masked as "***". setData and clear change the backing list in
 * place and redraw, and getList hands out that same list.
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

public class RequisitionEditAdapter extends RecyclerView.Adapter {

    private List<ProductResultBean> list;
    private YunBaseActivity activity;
    private boolean isColorSizeVersion;
    private boolean canSeeCost;

    public RequisitionEditAdapter(YunBaseActivity activity, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
        // Both flags are read only here, so a later change to either setting shows only in a newly
        // built adapter.
        isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        canSeeCost = ToolsUtils.canSeeCost();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RequisitionProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_requisition_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            final ProductResultBean bean = list.get(i);
            if (bean != null) {
                final RequisitionProductViewHolder holder = (RequisitionProductViewHolder) viewHolder;
                // Marks this holder as not recyclable, so RecyclerView does not put it back in the
                // pool for reuse at another position.
                holder.setIsRecyclable(false);
                holder.tvProductName.setText(bean.getProductname());
                holder.tvProductBar.setText(bean.getBarcode());
                if (isColorSizeVersion) {
                    showColorSize(bean, holder);
                } else {
                    showUnitSpec(bean, holder);
                }

                String price = bean.getPrice();
                // A non-blank price is parsed with Double.parseDouble, which throws
                // NumberFormatException for text that is not a number. A blank price shows "￥ 0"
                // whatever canSeeCost says.
                if (StringUtils.isNotBlank(price)) {
                    holder.tvPrice.setText("￥" + (canSeeCost ? UIUtils.getDecimal(CalcUtils.add4(0.0, Double.parseDouble(price))) : "***"));
                } else {
                    holder.tvPrice.setText("￥ 0");
                }

                holder.etNum.setText(UIUtils.getNumDecimal(CalcUtils.add4(0.0, bean.getQty())) + "");
                // Quantity is display-only: the field takes no clicks or focus, and the add and
                // reduce buttons below are hidden.
                holder.etNum.setClickable(false);
                holder.etNum.setFocusable(false);
                holder.tvTotal.setText("小计: ￥" + (canSeeCost ? UIUtils.getAmtDecimal(CalcUtils.add4(0.0, bean.getAmt())) : "***"));
                holder.ivAdd.setVisibility(View.GONE);
                holder.ivReduce.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<ProductResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Joins color and size with "/", or uses whichever one is not blank. For example, color "Red"
     * with size "L" gives "Red/L", color "Red" with a blank size gives "Red", and both blank give
     * "无".
     */
    private void showColorSize(final ProductResultBean bean, final RequisitionProductViewHolder holder) {
        //颜色
        String colorname = bean.getColorname();
        //尺码
        String sizename = bean.getSizename();
        if (StringUtils.isBlank(colorname)) {
            if (StringUtils.isBlank(sizename)) {
                holder.tvProductIndex.setText("无");
            } else {
                holder.tvProductIndex.setText(sizename);
            }
        } else {
            if (StringUtils.isBlank(sizename)) {
                holder.tvProductIndex.setText(colorname);
            } else {
                holder.tvProductIndex.setText(colorname + "/" + sizename);
            }
        }
    }

    /**
     * Builds the line the same way as showColorSize but from unit and spec; for example, unit
     * "box" with spec "12" gives "box/12".
     */
    private void showUnitSpec(final ProductResultBean bean, final RequisitionProductViewHolder holder) {
        //单位
        String unit = bean.getUnit();
        //规格
        String size = bean.getSize();
        if (StringUtils.isBlank(unit)) {
            if (StringUtils.isBlank(size)) {
                holder.tvProductIndex.setText("无");
            } else {
                holder.tvProductIndex.setText(size);
            }
        } else {
            if (StringUtils.isBlank(size)) {
                holder.tvProductIndex.setText(unit);
            } else {
                holder.tvProductIndex.setText(unit + "/" + size);
            }
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it do not call
     * notifyDataSetChanged.
     */
    public List<ProductResultBean> getList() {
        return list;
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }
}
