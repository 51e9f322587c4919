/*
 * Lists sales bills in the whole-sale bills item layout with time, customer, an optional
 * salesperson line, store name, bill number, amount and a status icon. A second icon appears when
 * the bill's retstatus is not 1. getBillsStatus turns each bill's status and settlementstatus into
 * one of four constants, which showIcon maps to an image and clickItem forwards to
 * WholeBillsDetailActivity along with the store name. The constructor's store list serves only for
 * bsid lookups. setWholeSaleBillsList and clearProduct refill or empty the bill list in place.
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
import com.jalrevo.view.activity.WholeBillsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WholeSaleBillsAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<NotCheckBillsBean> list;
    /**
     * Used only for store-name lookup; when it is null or empty, every row shows -- as its store.
     */
    private List<StoreBean> storeList;

    /**
     * Status codes passed directly to the detail screen. Every value getBillsStatus returns has a
     * matching case in both showIcon and clickItem.
     */
    private static final int NOT_CHECK = 0;
    private static final int NOT_PAY = 1;
    private static final int HAS_PAY = 2;
    private static final int HAS_CHECK = 5;

    public WholeSaleBillsAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list,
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
            // A null entry returns early, so the recycled holder keeps its previous bill.
            if (t == null) return;
            WholeSaleBillsViewHolder holder = (WholeSaleBillsViewHolder) viewHolder;

            holder.dateTextView.setText("时间:" + t.getCreatetime());
            holder.customerTextView.setText("客户:" + UIUtils.getLimitText(t.getCustname(), 10));
            // The salesperson line is collapsed with GONE when no name is present.
            if (!TextUtils.isEmpty(t.getSalename())) {
                holder.tvStore.setText("业务员:" + ToolsUtils.setTextViewContent(t.getSalename()));
                holder.tvStore.setVisibility(View.VISIBLE);
            } else {
                holder.tvStore.setVisibility(View.GONE);
            }

            holder.employeeTextView.setText("门店:" + getStoreName(t.getBsid()));
            holder.orderNumberTextView.setText("单号:" + t.getBillno());
            holder.amtTextView.setText("￥" + UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal(t.getBillamt())));
            showIcon(t, holder);
            // The store name is looked up when the row is tapped, not when it is bound, so it
            // reflects storeList at tap time.
            holder.itemView.setOnClickListener(view -> clickItem(t,getStoreName(t.getBsid())));
        }
    }

    /**
     * Returns the first store whose tempId equals id, or -- when no store matches or the list is
     * null or empty.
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
     * All four statuses open the same screen and differ only in the status code passed. The
     * HAS_CHECK case calls getBillsStatus again, which yields HAS_CHECK.
     */
    private void clickItem(NotCheckBillsBean notCheckBillsBean,String StoreName) {
        int status = getBillsStatus(notCheckBillsBean);
        switch (status) {
            case NOT_CHECK:
                WholeBillsDetailActivity.startActivity(activity,notCheckBillsBean.getBillid(),notCheckBillsBean.getBsid(),
                        NOT_CHECK,notCheckBillsBean,StoreName);
                break;
            case NOT_PAY:
                WholeBillsDetailActivity.startActivity(activity,notCheckBillsBean.getBillid(),notCheckBillsBean.getBsid(),
                        NOT_PAY,notCheckBillsBean,StoreName);
                break;
            case HAS_PAY:
                WholeBillsDetailActivity.startActivity(activity,notCheckBillsBean.getBillid(),notCheckBillsBean.getBsid(),
                        HAS_PAY,notCheckBillsBean,StoreName);
                break;
            case HAS_CHECK:
                WholeBillsDetailActivity.startActivity(activity,notCheckBillsBean.getBillid(),notCheckBillsBean.getBsid(),
                        getBillsStatus(notCheckBillsBean),notCheckBillsBean,StoreName);

                break;

        }
    }

    private void showIcon(NotCheckBillsBean t, WholeSaleBillsViewHolder holder) {
        holder.ivStatus.setVisibility(View.VISIBLE);
        int status = getBillsStatus(t);
        switch (status) {
            case NOT_CHECK:
                holder.ivStatus.setImageResource(R.mipmap.unaudited);
                holder.ivBack.setVisibility(View.GONE);
                break;
            case NOT_PAY:
                holder.ivStatus.setImageResource(R.mipmap.icon_not_pay);
                holder.ivBack.setVisibility(View.GONE);
                break;
            case HAS_PAY:
                holder.ivStatus.setImageResource(R.mipmap.icon_has_pay);
                holder.ivBack.setVisibility(View.GONE);
                break;
            case HAS_CHECK:
                holder.ivStatus.setImageResource(R.mipmap.icon_has_check);
                holder.ivBack.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch and overrides the ivBack choice made in each case. For example, a
        // bill with retstatus 0 shows the icon, while one with retstatus 1 hides it.
        if (t.getRetstatus() != 1){
            holder.ivBack.setVisibility(View.VISIBLE);
        }else {
            holder.ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * Worked cases: status 0 gives NOT_CHECK. Status 1 gives HAS_PAY with settlementstatus "2" and
     * NOT_PAY with "1" or "0". Status 1 with any other value, or a status other than 0 or 1, gives
     * HAS_CHECK.
     */
    private int getBillsStatus(NotCheckBillsBean notCheckBillsBean) {
        //未审核
        if (notCheckBillsBean.getStatus() == 0) {
            return NOT_CHECK;
        }
        //否则就是已审核，再按结算状态区分
        int settlementstatus = 10;
        // On a parse failure, such as a null or non-numeric field, 10 is kept. It matches neither
        // test below, so that bill becomes HAS_CHECK.
        try {
            settlementstatus = Integer.parseInt(notCheckBillsBean.getSettlementstatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //全部结算 -- 已付款
        if (settlementstatus == 2 && notCheckBillsBean.getStatus() == 1) {
            return HAS_PAY;
        }
        //部分结算或未结算 -- 未付款
        if ((settlementstatus == 1 || settlementstatus == 0)
                && notCheckBillsBean.getStatus() == 1) {
            return NOT_PAY;
        }
        else {
            return HAS_CHECK;
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Refills the existing list rather than replacing it, so the caller's list is cleared and
     * refilled too. dataList must not be null.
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
     * Returns the live backing list; changes made through it appear only after the adapter is
     * notified.
     */
    public List<NotCheckBillsBean> getList() {
        return list;
    }
}
