/*
 * Renders one row per payment-detail record of a cash statistics category. Each row shows the pay
 * name, the quantity and the amount, formatted through UIUtils, plus a gift sub-row when the
 * record carries present info. The list comes from the constructor, notifyProductListChange (which
 * keeps the given list) or addData (which copies it), and every change redraws all rows. A last
 * row named "合计" is treated as a total and shown only when other rows precede it. A row click
 * passes that record's payid text to the listener set through setOnClickItemListener, which the
 * click handler calls directly.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.holder.CashCollectionStatisticsViewHolder;
import com.jalrevo.module.CashProductListBean;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CashCollectionStatisticsAdapter extends RecyclerView.Adapter {
    private Context activity;
    private List<CashProductListBean.DataBeanX.DataBean.DetailsBean> list;

    public CashCollectionStatisticsAdapter(Context activity, List<CashProductListBean.DataBeanX.DataBean.DetailsBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Icons ordered by pay code, so code "03" selects imgs[2].
     */
    int[] imgs = new int[]{R.mipmap.xj, R.mipmap.czk, R.mipmap.wx, R.mipmap.zfb, R.mipmap.ml, R.mipmap.ylk};

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        return new CashCollectionStatisticsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cash_collection_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so this guard mainly protects against the list
        // being emptied while a bind is pending.
        if (list != null && list.size() > 0) {
            CashCollectionStatisticsViewHolder cashCollectionStatisticsViewHolder = (CashCollectionStatisticsViewHolder) holder;
            CashProductListBean.DataBeanX.DataBean.DetailsBean detailsBean = list.get(position);
            //付款方式 01-现金 02-储值卡 03-微信 04－支付宝 05-美利金 06-银联卡
            String payid = detailsBean.getPayid() + "";
            if (detailsBean != null) {
                // Only the last position can be the total row, and getPayname must be non-null
                // here because equals is called on it.
                if (position==list.size()-1 && detailsBean.getPayname().equals("合计")) {
                    // With [cash, 合计] the total is shown; with [合计] alone the whole row is hidden.
                    if (list.size() > 1) { //多种支付方式才显示合计
                        cashCollectionStatisticsViewHolder.ll_cash_item.setVisibility(View.VISIBLE);
                        // Hidden explicitly because a recycled holder may still show a gift
                        // sub-row from an earlier regular row.
                        cashCollectionStatisticsViewHolder.ll_give_away.setVisibility(View.GONE);
                        cashCollectionStatisticsViewHolder.tv_pay_way.setText(detailsBean.getPayname());
                        // sum_qty is a string; a non-numeric value makes parseDouble throw
                        // NumberFormatException during binding.
                        cashCollectionStatisticsViewHolder.tv_sales_num.setText("" + UIUtils.getNumDecimal(Double.parseDouble(detailsBean.getSum_qty())));
                        cashCollectionStatisticsViewHolder.tv_sales_amount.setText("￥" + UIUtils.getAmtDecimal(detailsBean.getSum_amt()));
                    } else {
                        cashCollectionStatisticsViewHolder.ll_cash_item.setVisibility(View.GONE);
                    }
                } else {
                    cashCollectionStatisticsViewHolder.ll_cash_item.setVisibility(View.VISIBLE);
                    // Regular rows reset to white; the total branch sets no background, so it
                    // keeps whatever the layout or recycled view had.
                    cashCollectionStatisticsViewHolder.ll_cash_item.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    cashCollectionStatisticsViewHolder.tv_pay_way.setText(detailsBean.getPayname());
                    cashCollectionStatisticsViewHolder.tv_sales_num.setText("" + UIUtils.getNumDecimal(Double.parseDouble(detailsBean.getSum_qty())));
                    cashCollectionStatisticsViewHolder.tv_sales_amount.setText("￥" + UIUtils.getAmtDecimal(detailsBean.getSum_amt()));
                    int img = R.mipmap.xj;
                    switch (payid)
                    {
                        case "01":
                            img=imgs[0];
                            break;
                        case "02":
                            img=imgs[1];
                            break;
                        case "03":
                            img=imgs[2];
                            break;
                        case "04":
                            img=imgs[3];
                            break;
                        case "05":
                            img=imgs[4];
                            break;
                        case "06":
                            img=imgs[5];
                            break;
                        default:
                            break;
                    }
                    // When present info exists, its own amount, quantity and pay name fill the
                    // gift sub-row; otherwise the sub-row is hidden so recycled content does not
                    // leak.
                    if (detailsBean.getPresentinfo() != null) {
                        cashCollectionStatisticsViewHolder.ll_give_away.setVisibility(View.VISIBLE);
                        cashCollectionStatisticsViewHolder.tv_give_away_amount.setText("￥" + UIUtils.getAmtDecimal(detailsBean.getPresentinfo().getSum_givemoney()));
                        cashCollectionStatisticsViewHolder.tv_give_away_num.setText("" + UIUtils.getNumDecimal(Double.parseDouble(detailsBean.getPresentinfo().getSum_qty())));
                        cashCollectionStatisticsViewHolder.tv_give_away_pay_way.setText(detailsBean.getPresentinfo().getPayname());
                    } else {
                        cashCollectionStatisticsViewHolder.ll_give_away.setVisibility(View.GONE);
                    }
                }
            }
            // A new listener is attached on every bind so it captures this position's payid.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payid.isEmpty()) {
                        Log.d("ljf", "payid" + payid);
                    } else
                        mOnClickItemListener.clickItem(payid);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void notifyProductListChange(List<CashProductListBean.DataBeanX.DataBean.DetailsBean> data) {
        // Keeps the caller's list itself, so later changes the caller makes to it show up on the
        // next redraw.
        this.list = data;
        notifyDataSetChanged();
    }

    public void addData(List<CashProductListBean.DataBeanX.DataBean.DetailsBean> data) {
        // The old list is emptied in place, which also empties it for anyone else holding it; the
        // adapter then keeps a fresh copy of data, which must be non-null.
        if (list != null)
            list.clear();
        this.list = new ArrayList<>();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public List<CashProductListBean.DataBeanX.DataBean.DetailsBean> getList() {
        return list;
    }

    OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    /**
     * Receives the payid text of the tapped detail row.
     */
    public interface OnClickItemListener {
        void clickItem(String payid);
    }

}
