/*
 * Lists return bills in the whole-sale bills item layout with time, customer, an optional
 * salesperson line, bill number, store name and amount, plus a status icon. getBillsStatus derives
 * one status constant from each bill's status and settlementstatus fields. showIcon uses that
 * constant to pick the icon, and clickItem uses it to choose the status code for opening
 * WholeReturnBillsDetailActivity. Store names are looked up by bsid in the storeList given at
 * construction. setWholeSaleBillsList and clearProduct refill or empty the bill list in place.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.holder.WholeSaleBillsViewHolder;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.WholeReturnBillsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WholeReturnSaleBillsAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<NotCheckBillsBean> list;
    /**
     * Used only for store-name lookup; when it is null or empty, every row shows -- as its store.
     */
    private List<StoreBean> storeList;

    /**
     * Status codes shared by showIcon, clickItem and the detail screen. In this adapter
     * getBillsStatus yields only NOT_CHECK, HAS_BACK, NOT_BACK or HAS_CHECK.
     */
    private static final int NOT_CHECK = 0;
    private static final int NOT_PAY = 1;
    private static final int HAS_PAY = 2;
    private static final int HAS_BACK = 3;
    private static final int NOT_BACK = 4;
    private static final int HAS_CHECK = 5;

    public WholeReturnSaleBillsAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list,
                                 List<StoreBean> storeList
    ) {
        this.activity = activity;
        this.list = list;
        this.storeList = storeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WholeSaleBillsViewHolder(LayoutInflater.from(activity).
                inflate(R.layout.item_whole_sale_bills, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            NotCheckBillsBean t = list.get(position);
            // A null entry returns before anything is set, so the recycled holder keeps its
            // previous bill.
            if (t == null) return;
            WholeSaleBillsViewHolder holder = (WholeSaleBillsViewHolder) viewHolder;

            holder.dateTextView.setText("时间:" + t.getCreatetime());
            holder.customerTextView.setText("客户:" + UIUtils.getLimitText(t.getCustname(), 10));
            // The salesperson line is removed with GONE when the name is empty, so the row holds
            // no blank label.
            if (!TextUtils.isEmpty(t.getSalename())) {
                holder.tvStore.setText("业务员:" + ToolsUtils.setTextViewContent(t.getSalename()));
                holder.tvStore.setVisibility(View.VISIBLE);
            } else {
                holder.tvStore.setVisibility(View.GONE);
            }
            holder.orderNumberTextView.setText("单号:" + t.getBillno());
            holder.employeeTextView.setText("门店:" + getStoreName(t.getBsid()));
            holder.amtTextView.setText("￥" + UIUtils.getDecimal(t.getBillamt()));
            showIcon(t, holder);
            // The lambda captures this row's bean, so each rebind replaces the listener with one
            // for the bill now shown.
            holder.itemView.setOnClickListener(view -> clickItem(t));
        }
    }

    /**
     * Scans linearly and returns the first store whose tempId equals id. With no match, or no
     * stores, it returns the placeholder --. It runs on each bind and again on each click.
     */
    private String getStoreName(int id) {
        if (storeList != null && storeList.size() > 0) {
            for (StoreBean storeBean : storeList) {
                if (storeBean.getTempId() == id) {
                    return storeBean.getName();
                }
            }
        }
        return "--";
    }

    /**
     * Each handled status opens the detail screen with bill id, bsid, a status code, the bean
     * itself and the store name. The HAS_CHECK case calls getBillsStatus again, which yields
     * HAS_CHECK.
     */
    private void clickItem(NotCheckBillsBean notCheckBillsBean) {
        int status = getBillsStatus(notCheckBillsBean);
        switch (status) {
            case NOT_CHECK:
                WholeReturnBillsDetailActivity.startActivity(activity,notCheckBillsBean.getBillid(),notCheckBillsBean.getBsid(),
                        NOT_CHECK,notCheckBillsBean,getStoreName(notCheckBillsBean.getBsid()));
                break;
            case NOT_PAY:
                break;
            case HAS_PAY:
                break;
            case HAS_CHECK:
               WholeReturnBillsDetailActivity.startActivity(activity,notCheckBillsBean.getBillid(),notCheckBillsBean.getBsid(),
                       getBillsStatus(notCheckBillsBean),notCheckBillsBean,getStoreName(notCheckBillsBean.getBsid()));

                break;
            case NOT_BACK:
                WholeReturnBillsDetailActivity.startActivity(activity,notCheckBillsBean.getBillid(),notCheckBillsBean.getBsid(),
                        HAS_BACK,notCheckBillsBean,getStoreName(notCheckBillsBean.getBsid()));
                break;
            case HAS_BACK:
                WholeReturnBillsDetailActivity.startActivity(activity,notCheckBillsBean.getBillid(),notCheckBillsBean.getBsid(),
                        NOT_BACK,notCheckBillsBean,getStoreName(notCheckBillsBean.getBsid()));
                break;
        }
    }

    /**
     * Makes the status image visible, then picks its resource from the derived status; a status
     * with no case keeps the image the holder already had.
     */
    private void showIcon(NotCheckBillsBean t, WholeSaleBillsViewHolder holder) {
        holder.ivStatus.setVisibility(View.VISIBLE);
        int status = getBillsStatus(t);
        switch (status) {
            case NOT_CHECK:
                holder.ivStatus.setImageResource(R.mipmap.unaudited);
                holder.ivBack.setVisibility(View.GONE);
                break;
            case NOT_PAY:
                break;
            case HAS_PAY:
                break;
            case HAS_CHECK:
                holder.ivStatus.setImageResource(R.mipmap.icon_has_check);
                holder.ivBack.setVisibility(View.GONE);
                break;
            case NOT_BACK:
                holder.ivStatus.setImageResource(R.mipmap.icon_not_back);
                holder.ivBack.setVisibility(View.GONE);
                break;
            case HAS_BACK:
                holder.ivStatus.setImageResource(R.mipmap.icon_has_back);
                holder.ivBack.setVisibility(View.VISIBLE);
                break;
        }
        holder.ivBack.setVisibility(View.GONE);
    }

    /**
     * Worked cases: status 0 gives NOT_CHECK whatever the settlement. Status 1 gives HAS_BACK with
     * settlementstatus "2" and NOT_BACK with "0". Status 1 with "1", or any status other than 0 or
     * 1, gives HAS_CHECK.
     */
    private int getBillsStatus(NotCheckBillsBean notCheckBillsBean) {
        //未审核
        if (notCheckBillsBean.getStatus() == 0) {
            return NOT_CHECK;
        }
        //否则就是已审核，再按结算状态区分
        int settlementstatus = 10;
        // 10 survives when parsing fails, for example on a null or non-numeric settlementstatus.
        // It matches neither test below, so such a bill ends as HAS_CHECK.
        try {
            settlementstatus = Integer.parseInt(notCheckBillsBean.getSettlementstatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //全部结算 -- 已退单
        if (settlementstatus == 2 && notCheckBillsBean.getStatus()==1) {
            return HAS_BACK;
        }
        //未结算 -- 未退单
        if (settlementstatus == 0 && notCheckBillsBean.getStatus()==1) {
            return NOT_BACK;
        }else {
            return HAS_CHECK;
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Copies into the existing list instead of replacing it, so the list given to the constructor
     * changes too. dataList must not be null.
     */
    public void setWholeSaleBillsList(List<NotCheckBillsBean> dataList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearProduct() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list; edits made through it reach the screen only after a notify
     * call on the adapter.
     */
    public List<NotCheckBillsBean> getList() {
        return list;
    }
}
