/*
 * Shows NotCheckBillsBean records as tappable rows, each with bill number, customer name, delivery
 * date, an order-type label and creation time. The adapter keeps the list it was built with and
 * either replaces its contents (setData) or appends to it (insertData); both refresh the whole
 * list. A row tap passes that row's bean to whichever listener is registered at the moment of the
 * tap.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectNotCheckBillsViewHolder;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 批发开单选择单据adapter
 *
 */

public class WholeSaleOrderAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    /**
     * Same list object the caller passed to the constructor. setData and insertData change it in
     * place, and it may be null until one of them creates it.
     */
    private List<NotCheckBillsBean> list;
    private OnClickNotCheckBillsListener mOnClickNotCheckBillsListener;

    public WholeSaleOrderAdapter(YunBaseActivity activity, List<NotCheckBillsBean> notCheckBilllsBeansList) {
        this.activity = activity;
        this.list = notCheckBilllsBeansList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectNotCheckBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_not_check_bills, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectNotCheckBillsViewHolder viewHolder = (SelectNotCheckBillsViewHolder) holder;
        // Keeps get(position) off a null or empty list. getItemCount returns 0 in that case, so
        // binding is not normally reached then.
        if (list != null && list.size() > 0) {
            NotCheckBillsBean notCheckBillsBean = list.get(position);
            viewHolder.tvBillsNumber.setText("业务单号: " + notCheckBillsBean.getBillno());
            viewHolder.tvBillsClientName.setText("客户名称: " + notCheckBillsBean.getCustname());
            viewHolder.tvBillsDate.setText("交货日期: " + notCheckBillsBean.getExpire());
            // The colour is set on every bind, so a recycled holder always shows this colour.
            viewHolder.tvBillsPrice.setTextColor(UIUtils.getColor(R.color.color_333333));
            // getBillType turns the numeric order type into a label; for example, 3 gives 移动终端.
            viewHolder.tvBillsPrice.setText("制单类型: " + getBillType(notCheckBillsBean.getOrdertype()));
            viewHolder.tvStoreName.setText("制单时间: " + notCheckBillsBean.getCreatetime());
            // The lambda captures this position's bean, so a tap reports the bean that was bound
            // here. The listener field is read at tap time, so a listener registered after binding
            // still receives the tap.
            viewHolder.cl_root.setOnClickListener(v -> {
                if (mOnClickNotCheckBillsListener != null) {
                    mOnClickNotCheckBillsListener.onClick(notCheckBillsBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<NotCheckBillsBean> notCheckBilllsBeans) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // Because the list is cleared before the add, the argument must be non-null and must not
        // be the adapter's own list; passing that list would leave it empty.
        list.clear();
        list.addAll(notCheckBilllsBeans);
        notifyDataSetChanged();
    }

    public void insertData(List<NotCheckBillsBean> notCheckBillsBeans) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Appends after the existing rows but still notifies a full data-set change rather than
        // just the inserted range.
        list.addAll(notCheckBillsBeans);
        notifyDataSetChanged();
    }

    public void setOnClickNotCheckBillsListener(OnClickNotCheckBillsListener onClickNotCheckBillsListener) {
        mOnClickNotCheckBillsListener = onClickNotCheckBillsListener;
    }

    /**
     * Any value other than 2 or 3, including 0 or a negative number, falls to 后台.
     */
    private String getBillType(int billType) {
        String billTypeStr;
        switch (billType) {
            case 2:
                billTypeStr = "客户订货助手";
                break;
            case 3:
                billTypeStr = "移动终端";
                break;
            default:
                billTypeStr = "后台";
                break;
        }
        return billTypeStr;
    }

    public interface OnClickNotCheckBillsListener {
        void onClick(NotCheckBillsBean notCheckBillsBean);
    }
}
