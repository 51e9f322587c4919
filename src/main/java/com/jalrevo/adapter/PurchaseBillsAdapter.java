/*
 * Lists purchase bills and opens a detail screen when one is tapped. onBindViewHolder fills each
 * row with time, supplier, buyer, store, bill number and amount. The supplier and amount show ***
 * when the ToolsUtils checks deny them. getBillsStatus turns a bill's status and settlement status
 * into one of the status constants, and both showIcon and clickItem switch on that result, so the
 * row's icon and the mode passed to PurchaseBillsDetailActivity agree. Store names come from
 * storeList by matching the bill's bsid to a store's temp id.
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
import com.jalrevo.view.activity.PurchaseBillsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PurchaseBillsAdapter extends RecyclerView.Adapter {

    /**
     * Status codes used as the detail screen's mode. getBillsStatus returns only NOT_CHECK,
     * NOT_PAY, HAS_PAY or HAS_CHECK.
     */
    private final static int NOT_PAY = 1;
    private final static int HAS_PAY = 2;
    private final static int HAS_CHECK = 5;
    private final static int NOT_CHECK = 0;
    private final static int HAS_BACK = 3; // 已退
    private final static int NOT_BACK = 4;

    private YunBaseActivity activity;

    private List<NotCheckBillsBean> list = null;
    private boolean canSeeInPrice;

    private List<StoreBean> storeList;


    public PurchaseBillsAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list, List<StoreBean> storeList) {
        this.activity = activity;
        this.list = list;
        // The price permission is read once, when the adapter is built.
        this.canSeeInPrice = ToolsUtils.canSeeInPrice();
        this.storeList=storeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WholeSaleBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_whole_sale_bills, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        final NotCheckBillsBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        WholeSaleBillsViewHolder viewHolder = (WholeSaleBillsViewHolder) holder;

        viewHolder.dateTextView.setText("时间:" + bean.getCreatetime());
        if (ToolsUtils.isSupflag2()) {
            viewHolder.customerTextView.setText("货商:" + UIUtils.getLimitText(bean.getSupname(),10));
        } else {
            viewHolder.customerTextView.setText("货商:" + "***");
        }

        // When the buyer name is empty, the buyer line is hidden instead of showing an empty
        // label.
        if (!TextUtils.isEmpty(bean.getBuyername())){
            viewHolder.tvStore.setText("业务员:" + ToolsUtils.setTextViewContent(bean.getBuyername()));
            viewHolder.tvStore.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvStore.setVisibility(View.GONE);
        }
        viewHolder.employeeTextView.setText("门店:" +  getStoreName(bean.getBsid()));
        viewHolder.orderNumberTextView.setText("单号:" + bean.getBillno());
        if (canSeeInPrice) {
            viewHolder.amtTextView.setText("￥" + UIUtils.getAmtDecimal(bean.getBillamt()));
        } else {
            viewHolder.amtTextView.setText("￥" + "***");
        }
        showIcon(bean, viewHolder);
        // The store name is looked up again from storeList when the row is tapped.
        viewHolder.itemView.setOnClickListener(v -> clickItem(bean, getStoreName(bean.getBsid())));

    }

    /**
     * Linear search that returns "--" when storeList is null or empty or when no store's temp id
     * equals bsid. With duplicate ids, the first match wins.
     */
    private String getStoreName(int bsid) {
        String storeName = "--";
        if (storeList == null || storeList.size() <= 0) {
            return storeName;
        }

        for (StoreBean bean : storeList) {
            if (bean.getTempId() == bsid) {
                storeName = bean.getName();
                break;
            }
        }
        return storeName;
    }

    private void clickItem(NotCheckBillsBean bean, String StoreName){
        // Each of the four statuses getBillsStatus can return opens the same detail activity with
        // that status as the mode. In the HAS_CHECK case, getBillsStatus(bean) evaluates to
        // HAS_CHECK.
        switch (getBillsStatus(bean)) {
            case NOT_CHECK:
                PurchaseBillsDetailActivity.startActivity(activity, bean.getBillid(), bean.getBsid(), NOT_CHECK, bean, StoreName);
                break;
            case HAS_CHECK:
                PurchaseBillsDetailActivity.startActivity(activity, bean.getBillid(), bean.getBsid(), getBillsStatus(bean), bean, StoreName);
                break;
            case NOT_PAY:
                PurchaseBillsDetailActivity.startActivity(activity, bean.getBillid(), bean.getBsid(), NOT_PAY, bean, StoreName);
                break;
            case HAS_PAY:
                PurchaseBillsDetailActivity.startActivity(activity, bean.getBillid(), bean.getBsid(), HAS_PAY, bean, StoreName);
                break;
        }
    }

    private void showIcon(NotCheckBillsBean bean, WholeSaleBillsViewHolder viewHolder) {
        // The status icon is always made visible and gets one image per status. ivBack is hidden
        // in each case, but the retstatus check below then overrides it, so its final visibility
        // depends only on retstatus.
        viewHolder.ivStatus.setVisibility(View.VISIBLE);
        switch (getBillsStatus(bean)) {
            case NOT_CHECK:
                viewHolder.ivStatus.setImageResource(R.mipmap.unaudited);
                viewHolder.ivBack.setVisibility(View.GONE);
                break;
            case HAS_CHECK:
                viewHolder.ivStatus.setImageResource(R.mipmap.icon_has_check);
                viewHolder.ivBack.setVisibility(View.GONE);
                break;
            case NOT_PAY:
                viewHolder.ivStatus.setImageResource(R.mipmap.icon_not_pay);
                viewHolder.ivBack.setVisibility(View.GONE);
                break;
            case HAS_PAY:
                viewHolder.ivStatus.setImageResource(R.mipmap.icon_has_pay);
                viewHolder.ivBack.setVisibility(View.GONE);
                break;
        }

        // A retstatus of 1 hides the back marker, and any other value shows it.
        if (bean.getRetstatus() == 1) {
            viewHolder.ivBack.setVisibility(View.GONE);
        } else {
            viewHolder.ivBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A status of 0 returns NOT_CHECK before settlement is read. Otherwise the settlement text is
     * parsed, and a null or unparsable value keeps the 10 default, which falls through to
     * HAS_CHECK. Examples: status 1 with "2" gives HAS_PAY; status 1 with "0" or "1" gives
     * NOT_PAY; status 1 with "x" gives HAS_CHECK; status 3 with "2" gives HAS_CHECK.
     */
    private int getBillsStatus(NotCheckBillsBean bean) {
        if (bean.getStatus() == 0) {
            return NOT_CHECK;
        }

        int settlementstatus = 10;
        try {
            settlementstatus = Integer.parseInt(bean.getSettlementstatus());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (settlementstatus == 2 && bean.getStatus() == 1) {
            return HAS_PAY;
        } else if ((settlementstatus == 1 || settlementstatus == 0) && bean.getStatus() == 1) {
            return NOT_PAY;
        } else {
            return HAS_CHECK;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the contents with response, creating the list first if it is null.
     */
    public void setPurchaseBillsList(List<NotCheckBillsBean> response) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(response);
        notifyDataSetChanged();
    }

    /**
     * Empties the list only when it exists; a null list stays null and nothing is redrawn.
     */
    public void clearProduct() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public List<NotCheckBillsBean> getList() {
        return list;
    }

    private OnClickBillsListener mOnClickBillsListener;

    public void setOnClickBillsListener(OnClickBillsListener onClickBillsListener) {
        mOnClickBillsListener = onClickBillsListener;
    }

    public interface OnClickBillsListener {
        void clickBills(NotCheckBillsBean NotCheckBillsBean);
    }
}
