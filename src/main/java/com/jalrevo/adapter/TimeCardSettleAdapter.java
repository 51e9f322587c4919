/*
 * Renders a time-card settlement list in a RecyclerView. Position 0 is a header row filled from
 * the master bean, and each detail bean follows in its own row. getItemViewType marks the header,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills it, shifting
 * detail positions down by one to index the list. The list and master bean are kept by reference
 * from the constructor and are not changed here.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.entity.TimeCardMasterBean;
import com.jalrevo.holder.TimeCardSettleHeadViewHolder;
import com.jalrevo.holder.TimeCardSettleNormalViewHolder;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.UIUtils;

import java.util.List;

public class TimeCardSettleAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<TimeCardDetailBean> list;
    /**
     * These view type codes are returned by getItemViewType and branched on in onCreateViewHolder
     * and onBindViewHolder. Only position 0 gets HEAD_ITEM.
     */
    private static final int HEAD_ITEM = 0;
    private static final int NORMAL_ITEM = 1;
    private TimeCardMasterBean masterBean;


    public TimeCardSettleAdapter(YunBaseActivity activity, List<TimeCardDetailBean> list,TimeCardMasterBean masterBean) {
        this.activity = activity;
        this.list = list;
        this.masterBean = masterBean;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_time_card_settle_head, parent, false);
            return new TimeCardSettleHeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_time_card_settle_normal, parent, false);
            return new TimeCardSettleNormalViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == HEAD_ITEM) {
            // With no master bean, the header holder is left as inflated.
            if(masterBean!=null){
                TimeCardSettleHeadViewHolder headViewHolder = (TimeCardSettleHeadViewHolder) holder;
               headViewHolder.tvName.setText(masterBean.getTypename());
               headViewHolder.tvMoney.setText("￥ "+masterBean.getSalemoney());
            }
        } else {
            if (list != null && list.size() > 0) {
                TimeCardSettleNormalViewHolder normalViewHolder = (TimeCardSettleNormalViewHolder) holder;
                // position 0 is the header row
                TimeCardDetailBean timeCardDetailBean = list.get(position - 1);
                 // The row number equals the adapter position, so numbering starts at 1 for the
                 // first detail row.
                 normalViewHolder.tvSort.setText("" + (position));
                 normalViewHolder.tvName.setText(timeCardDetailBean.getProductName());
                 normalViewHolder.tv_qty.setText(timeCardDetailBean.getQty() + "");
                 normalViewHolder.tv_unity_price.setText(UIUtils.getEndPrice(timeCardDetailBean.getSellprice()) + "");
                 // The line total is quantity times sell price via CalcUtils.multiply, then
                 // formatted by UIUtils.getEndPrice. For example, quantity 2 at price 15 gives 30
                 // before formatting.
                 normalViewHolder.tv_all_money.setText(""+UIUtils.getEndPrice(CalcUtils.multiply(Double.valueOf(timeCardDetailBean.getQty()),Double.valueOf(timeCardDetailBean.getSellprice())).doubleValue()));

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, header included. An empty list yields 1 row, the
        // header alone, because the count adds one for it.
        return list == null ? 0 : (list.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            //头部
            return HEAD_ITEM;
        }
        return NORMAL_ITEM;
    }



}
