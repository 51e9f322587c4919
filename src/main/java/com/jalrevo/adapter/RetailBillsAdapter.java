/*
 * Lists retail bills in a RecyclerView, one card per RetailBillResultBean. Each card shows the
 * bill's type and number, sale time, operator, amount and, when present, the member.
 * notifyBillsListChange refills the held list in place and redraws it. Tapping a card opens
 * RetailBillsDetailActivity for that bill.
 */
package com.jalrevo.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.RetailBillsViewHolder;
import com.jalrevo.module.RetailBillResultBean;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.RetailBillsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RetailBillsAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<RetailBillResultBean> list;

    public RetailBillsAdapter(YunBaseActivity activity, List<RetailBillResultBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //item_retail_bill
        View view = LayoutInflater.from(activity).inflate(R.layout.item_retail_bill, viewGroup, false);
        return new RetailBillsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Binding is skipped for a null or empty list or a null bean, so such a card keeps its
        // earlier content.
        if (list != null && list.size() > 0) {
            RetailBillResultBean bean = list.get(position);
            if (bean != null) {
                RetailBillsViewHolder holder = (RetailBillsViewHolder) viewHolder;
                //单据类型:单号
                if(bean.getBillflag() == 0){
                    // Billflag 0 is shown as a checkout bill in purple; any other value is shown
                    // as a return bill in red.
                    holder.tvBillNumber.setTextColor(Color.parseColor("#4A00CC"));
                    holder.tvBillNumber.setText("结账单:" + bean.getBillno());
                }else{
                    holder.tvBillNumber.setTextColor(Color.parseColor("#E50000"));
                    holder.tvBillNumber.setText("退货单:" + bean.getBillno());
                }

                //销售时间
                holder.tvDate.setText("销售时间:" + bean.getBilldate());

                //操作员:x
                holder.tvHandlerName.setText("操作员:" + bean.getCashname());

                //销售金额
                holder.tvUnit.setText("销售金额:" + UIUtils.getEndPrice(bean.getAmt()));

                //会员
                if (!TextUtils.isEmpty(bean.getVipname())) {
                    // The member line appears only when a member name exists and is hidden
                    // otherwise, so a reused card does not keep an earlier member.
                    holder.tvSalePrice.setVisibility(View.VISIBLE);
                    holder.tvSalePrice.setText("会员:" + bean.getVipname() + "(" + bean.getVipno() + ")");
                } else {
                    holder.tvSalePrice.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(v -> {
                    // The bean captured at bind time is what the detail screen receives.
                    RetailBillsDetailActivity.startActivity(activity, bean);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clears and refills the existing list, so the list passed to the constructor changes as well;
     * a null argument makes addAll throw.
     */
    public void notifyBillsListChange(List<RetailBillResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }
}
