/*
 * Shows one expandable section per cash statistics category, titled from the category's type code,
 * with a nested CashCollectionStatisticsAdapter listing that category's payment details. On each
 * bind it decides from the details whether the header is visible and whether the nested list
 * starts open. It stores that choice in the data bean's open flag, which the header's tap handler
 * then toggles. Taps on nested detail rows are forwarded as a payid to this adapter's own
 * listener. Data arrives through the constructor, notifyProductListChange or addData, and each of
 * these redraws every section.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.module.CashProductBean;
import com.jalrevo.module.CashProductListBean;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CashierCategoryAdapter extends RecyclerView.Adapter {
    private Context activity;
    private List<CashProductListBean.DataBeanX.DataBean> list;
    private List<CashProductBean> list2;

    public CashierCategoryAdapter(Context activity, List<CashProductListBean.DataBeanX.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * ButterKnife.bind fills the public fields through
     * CashierCategoryAdapter$CashCategoryViewHolder_ViewBinding, so their names must match that
     * class.
     */
    public class CashCategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_item_cashier_category;
        public TextView tv_cashier_category;
        public ImageView img_cashier_category;
        public RecyclerView rv_cash_collection;


        public CashCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CashCategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cash_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("LJF", "list.size()" + list.size());
        if (list != null && list.size() > 0) {
            // A null entry returns early and leaves the holder's views as they were last bound.
            if (list.get(position) == null)
                return;
            CashCategoryViewHolder cashCategoryViewHolder = (CashCategoryViewHolder) holder;
            CashProductListBean.DataBeanX.DataBean dataBean = list.get(position);
            // Codes "0" to "6" each set a title; any other code leaves the text from the layout or
            // from a recycled row.
            if (StringUtils.isNotBlank(dataBean.getType())) {
                switch (dataBean.getType()) {
                    case "0":
                        cashCategoryViewHolder.tv_cashier_category.setText("收银情况明细");
                        break;
                    case "1":
                        cashCategoryViewHolder.tv_cashier_category.setText("退款情况明细");
                        break;
                    case "2":
                        cashCategoryViewHolder.tv_cashier_category.setText("开卡情况明细");
                        break;
                    case "3":
                        cashCategoryViewHolder.tv_cashier_category.setText("退卡情况明细");
                        break;
                    case "4":
                        cashCategoryViewHolder.tv_cashier_category.setText("购买次卡明细");
                        break;
                    case "5":
                        cashCategoryViewHolder.tv_cashier_category.setText("充值情况明细");
                        break;
                    case "6":
                        cashCategoryViewHolder.tv_cashier_category.setText("充值退款明细");
                        break;
                }
            }

            // With no details the nested list is hidden and the section is collapsed; the header
            // stays visible only for type "0". For example, type "2" with an empty list hides the
            // whole section.
            if (dataBean.getDetails() == null || dataBean.getDetails().size() <= 0) {
                cashCategoryViewHolder.rv_cash_collection.setVisibility(View.GONE);
                if ("0".equals(dataBean.getType())) {
                    cashCategoryViewHolder.ll_item_cashier_category.setVisibility(View.VISIBLE);
                } else {
                    cashCategoryViewHolder.ll_item_cashier_category.setVisibility(View.GONE);
                }
                dataBean.setOpen(false);
                cashCategoryViewHolder.img_cashier_category.setImageResource(R.mipmap.pull_down);
            } else {
                // If the first detail's pay name is empty, neither branch runs and visibility and
                // the open flag keep their earlier values.
                if (StringUtils.isNotEmpty(list.get(position).getDetails().get(0).getPayname())) {
                    // A lone "合计" row carries nothing to expand, so it is handled like an empty
                    // list.
                    if (list.get(position).getDetails().get(0).getPayname().equals("合计") && list.get(position).getDetails().size() == 1) {
                        cashCategoryViewHolder.rv_cash_collection.setVisibility(View.GONE);
                        if ("0".equals(list.get(position).getType())) {
                            cashCategoryViewHolder.ll_item_cashier_category.setVisibility(View.VISIBLE);
                        } else {
                            cashCategoryViewHolder.ll_item_cashier_category.setVisibility(View.GONE);
                        }
                        list.get(position).setOpen(false);
                        cashCategoryViewHolder.img_cashier_category.setImageResource(R.mipmap.pull_down);
                    } else {
                        // Any other set of details starts expanded, with the up arrow.
                        cashCategoryViewHolder.rv_cash_collection.setVisibility(View.VISIBLE);
                        cashCategoryViewHolder.ll_item_cashier_category.setVisibility(View.VISIBLE);
                        cashCategoryViewHolder.img_cashier_category.setImageResource(R.mipmap.pull_up);
                        list.get(position).setOpen(true);
                    }
                }
            }


            // A new nested adapter is built on every bind, and the field keeps only the one from
            // the most recently bound section.
            cashCollectionStatisticsAdapter = new CashCollectionStatisticsAdapter(activity, null);
            // Child rows get full width and wrap height; auto-measure lets the nested list size
            // itself to its content inside the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            cashCategoryViewHolder.rv_cash_collection.setLayoutManager(layoutManager);
            // Nested scrolling is turned off so scrolling is handled by the outer list, not the
            // inner one.
            cashCategoryViewHolder.rv_cash_collection.setNestedScrollingEnabled(false);
            cashCategoryViewHolder.rv_cash_collection.setAdapter(cashCollectionStatisticsAdapter);
            if (dataBean.getDetails() != null)
                cashCollectionStatisticsAdapter.addData(dataBean.getDetails());
            // Forwards a nested row's payid through this adapter's listener, which must be set
            // before any detail row is tapped.
            cashCollectionStatisticsAdapter.setOnClickItemListener(payid -> mOnClickItemListener.clickItem(payid));
            holder.itemView.setOnClickListener(v -> {
            });
            // The toggle reads and writes the bean's open flag, but each bind recomputes that
            // flag. A section the user collapsed therefore reopens after notifyDataSetChanged if
            // it has real details.
            cashCategoryViewHolder.ll_item_cashier_category.setOnClickListener(v -> {
                if (dataBean.isOpen()) {
                    dataBean.setOpen(false);
                    cashCategoryViewHolder.img_cashier_category.setImageResource(R.mipmap.pull_down);
                    cashCategoryViewHolder.rv_cash_collection.setVisibility(View.GONE);
                } else {
                    dataBean.setOpen(true);
                    cashCategoryViewHolder.img_cashier_category.setImageResource(R.mipmap.pull_up);
                    cashCategoryViewHolder.rv_cash_collection.setVisibility(View.VISIBLE);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private int flag = -1;
    CashCollectionStatisticsAdapter cashCollectionStatisticsAdapter;

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void notifyProductListChange(List<CashProductListBean.DataBeanX.DataBean> data) {
        // Keeps the caller's list reference rather than copying it.
        this.list = data;
        notifyDataSetChanged();
    }

    public void addData(List<CashProductListBean.DataBeanX.DataBean> data) {
        // Empties the previous list in place, then keeps a new copy of data, which must be
        // non-null.
        if (list != null)
            list.clear();
        this.list = new ArrayList<>();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public List<CashProductListBean.DataBeanX.DataBean> getList() {
        return list;
    }

    OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    /**
     * Carries the payid from a tapped nested detail row.
     */
    public interface OnClickItemListener {
        void clickItem(String payid);
    }
}
