/*
 * Renders per-product statistics rows whose count and amount lines depend on the type fixed at
 * construction: 0 shows sale quantity and amount, and 1 shows stock-in quantity and amount. For
 * type 1, the stock-in and return amounts appear as *** when the in-price permission, read once in
 * the constructor, is false. The list can be replaced, appended with a ranged insert notification,
 * or cleared. A row tap passes that row's DataBean to the registered listener.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.WholeSaleStatisticsViewHolder;
import com.jalrevo.module.StatementStatisticsBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计明细 adapter
 *
 */
public class WholeSaleStatisticsAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<StatementStatisticsBean.DataBean> list;
    private OnClickItemListener mOnClickItemListener;
    /**
     * Read once here, so a later change in the permission only takes effect in a newly built
     * adapter.
     */
    private boolean canSeeInPrice;
    /**
     * Only 0 and 1 set the count and money lines. Any other value leaves those views holding
     * whatever a recycled holder last showed.
     */
    private int type;

    public WholeSaleStatisticsAdapter(YunBaseActivity activity, List<StatementStatisticsBean.DataBean> statementList, int type) {
        this.activity = activity;
        this.list = statementList;
        this.type = type;
        canSeeInPrice = ToolsUtils.canSeeInPrice();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WholeSaleStatisticsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_whole_sale_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        WholeSaleStatisticsViewHolder viewHolder = (WholeSaleStatisticsViewHolder) holder;
        StatementStatisticsBean.DataBean dataBean = list.get(position);
        if(dataBean != null) {
            viewHolder.ll_present.setVisibility(View.VISIBLE);
            viewHolder.tvBarCode.setText("条码：" + dataBean.getProductcode());
            // The colour/size line appears only in the colour-size version; otherwise GONE removes
            // it so it takes no space.
            if (ToolsUtils.isColorSizeVersion()) {
                viewHolder.tvColourSize.setVisibility(View.VISIBLE);
                // The colour and size line is filled only when at least one of the two values is
                // present; otherwise it shows the label alone.
                if (isStrNull(dataBean.getColorname()) || isStrNull(dataBean.getSizename())) {
                    viewHolder.tvColourSize.setText("颜色尺码：" + dataBean.getColorname() + " / " + dataBean.getSizename());
                } else {
                    viewHolder.tvColourSize.setText("颜色尺码：");
                }
            } else {
                viewHolder.tvColourSize.setVisibility(View.GONE);
            }
            if (type == 0) {
                viewHolder.tvSaleCount.setText("销售数量：" + UIUtils.getNumDecimal(dataBean.getSumpfqty()));
                viewHolder.tvSaleMoney.setText("销售金额：" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(dataBean.getSumpfamt()), 0.0)));
            } else if (type == 1) {
                viewHolder.tvSaleCount.setText("入库数量：" + UIUtils.getNumDecimal(dataBean.getSumcgqty()));
                viewHolder.tvSaleMoney.setText("入库金额："+(canSeeInPrice?UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(dataBean.getSumcgamt()), 0.0)):"***"));
            }
            viewHolder.tvProductName.setText("品名：" + dataBean.getProductname());
            viewHolder.tvSpec.setText("规格：" + ToolsUtils.setTextViewContent(dataBean.getSpec()));
            viewHolder.tvUnit.setText("单位：" + ToolsUtils.setTextViewContent(dataBean.getUnit()));
            // tv_present_qty shows the return quantity and tv_return_qty the return amount; the
            // label strings, not the view names, say what each line holds.
            viewHolder.tv_present_qty.setText("退货数量：" + UIUtils.getNumDecimal(dataBean.getSumrtnqty()));
            // The return amount is masked only for type 1; for type 0 and any other type it is
            // always shown.
            if (type == 1) {
                viewHolder.tv_return_qty.setText("退货金额："+(canSeeInPrice?UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(dataBean.getSumrtnamt()), 0.0)):"***"));

            } else {
                viewHolder.tv_return_qty.setText("退货金额：" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(dataBean.getSumrtnamt()), 0.0)));
            }
            viewHolder.tvLast.setVisibility(View.VISIBLE);
            viewHolder.tvLast.setTextColor(UIUtils.getColor(R.color.color_333333));
            // Always made visible with a fixed colour on each bind, so a recycled holder never
            // keeps an earlier state.
            viewHolder.tvLast.setText("赠送数量：" + UIUtils.getNumDecimal(dataBean.getSumpresentqty()));
            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.click(dataBean);
                }
            });
        }
    }

    //判断颜色、尺码是否不为空且不为“无”
    private boolean isStrNull(String result){
        return StringUtils.isNotBlank(result)&&!result.equals("无");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void notifyProductListChange(List<StatementStatisticsBean.DataBean> statementList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The list is cleared before the add, so the argument must be non-null and must not be the
        // adapter's own list.
        list.clear();
        list.addAll(statementList);
        notifyDataSetChanged();
    }

    public void insertRepertoryList(List<StatementStatisticsBean.DataBean> statementList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The size is taken before addAll so the notified range starts at the first new row. With
        // 10 rows and 5 appended, it notifies positions 10 to 14.
        int mCount = list.size();
        list.addAll(statementList);
        notifyItemRangeInserted(mCount, statementList.size());
    }


    public void clearData() {
        // A null list means no data has been set yet, so there is nothing to clear or notify.
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }


    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void click(StatementStatisticsBean.DataBean dataBean);
    }
}
