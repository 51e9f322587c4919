/*
 * Shows stock-take plans as text rows and passes the tapped plan to a listener. Each bind writes
 * bill number, creator, category, plan name, store, check mode (1 is full, any other value
 * partial) and time from the bean. setData replaces the rows and addData appends to them; both
 * redraw the whole list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.StockTalkingPlanViewHolder;
import com.jalrevo.module.StockPlanBean;

import java.util.ArrayList;
import java.util.List;

public class StockTalkingPlanAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<StockPlanBean.ListBean> list;

    private int fromType;

    private OnClickItemListener mOnClickItemListener;

    /**
     * The data list is kept by reference, so setData and addData also change the caller's list.
     */
    public StockTalkingPlanAdapter(YunBaseActivity activity, List<StockPlanBean.ListBean> data, int fromType) {
        this.activity = activity;
        this.list = data;
        this.fromType = fromType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StockTalkingPlanViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_stock_talking_plan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            StockPlanBean.ListBean bean = list.get(i);
            if (bean != null) {
                // Several views hold a field other than their name suggests; for example, tvStore
                // holds the creator and tvType holds the time. Check this mapping before changing
                // the layout.
                StockTalkingPlanViewHolder holder = ((StockTalkingPlanViewHolder) viewHolder);

                //单号
                holder.tvBillNumber.setText("单号：" + bean.getBillno());

                //制单人
                holder.tvStore.setText("制单人：" + bean.getCreatename());

                //盘点分类
                holder.tvCreateTime.setText("盘点分类：" + bean.getTypename());

                //盘点名称
                holder.tvName.setText("盘点名称：" + bean.getPlanname());

                //生效门店
                holder.tvStoreName.setText("生效门店：" + bean.getStorename());

                //盘点方式
                holder.tvCreateMan.setText("盘点方式：" + (bean.getChecktype() == 1 ? "全部盘点" : "部分盘点"));

                //时间
                holder.tvType.setText("时间：" + bean.getCreatetime());

                // The bean is captured at bind time. Clicks are ignored until a listener is set.
                holder.itemView.setOnClickListener(v -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.clickItem(bean);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<StockPlanBean.ListBean> data) {
        // Creates a list when none was given, then replaces the contents in place. data must be
        // non-null.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<StockPlanBean.ListBean> data) {
        // Appends without a null check, so the adapter must have been given a list or have had
        // setData called first.
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnClickItemListener {
        void clickItem(StockPlanBean.ListBean plan);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }
}
