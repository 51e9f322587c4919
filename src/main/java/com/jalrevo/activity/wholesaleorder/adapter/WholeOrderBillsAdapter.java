/*
 * Binds a list of wholesale bill summaries into RecyclerView rows and opens a detail screen when a
 * row is tapped. onBindViewHolder fills each row from a NotCheckBillsBean and finds the store name
 * by matching the bill's bsid against the store list given to the constructor. A tap classifies
 * the bill with getBillsStatus and passes that status code, the bill and the store name to
 * WholeOrderBillsDetailActivity. The row list can later be replaced or cleared, and both of those
 * paths call notifyDataSetChanged.
 */
package com.jalrevo.activity.wholesaleorder.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.activity.wholesaleorder.WholeOrderBillsDetailActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.holder.WholeSaleBillsViewHolder;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WholeOrderBillsAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    /**
     * Held by reference, so setWholeSaleBillsList and clearProduct clear and refill the very list
     * the caller passed in, and getList returns that same object.
     */
    private List<NotCheckBillsBean> list;
    /**
     * Used only for the bsid-to-name lookup; when it is null or empty every row shows "--" as its
     * store.
     */
    private List<StoreBean> storeList;

    /**
     * Status codes produced by getBillsStatus; the detail activity receives these exact numbers,
     * so changing one changes what it is given.
     */
    private static final int NOT_CHECK = 0;
    private static final int NOT_PAY = 1;
    private static final int HAS_PAY = 2;
    private static final int HAS_CHECK = 5;


    public WholeOrderBillsAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list, List<StoreBean> storeList) {
        this.activity = activity;
        this.list = list;
        this.storeList = storeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WholeSaleBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_whole_sale_bills, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check makes binding a no-op for an empty list; a null entry returns early and
        // leaves the recycled row showing whatever it held before.
        if (list != null && list.size() > 0) {
            NotCheckBillsBean notCheckBills = list.get(position);
            if (notCheckBills == null) {
                return;
            }
            final WholeSaleBillsViewHolder wholeSaleBillsViewHolder = (WholeSaleBillsViewHolder) holder;
            wholeSaleBillsViewHolder.dateTextView.setText("时间:" + notCheckBills.getCreatetime());
            wholeSaleBillsViewHolder.customerTextView.setText("客户:" + UIUtils.getLimitText(notCheckBills.getCustname(), 10));
            // The view named tvStore carries the salesperson name here, and it is hidden when that
            // name is null or empty so a recycled row does not keep showing an earlier bill's
            // name.
            if (!TextUtils.isEmpty(notCheckBills.getSalename())) {
                wholeSaleBillsViewHolder.tvStore.setText("业务员:" + ToolsUtils.setTextViewContent(notCheckBills.getSalename()));
                wholeSaleBillsViewHolder.tvStore.setVisibility(View.VISIBLE);
            } else {
                wholeSaleBillsViewHolder.tvStore.setVisibility(View.GONE);
            }
            // Visibility is reset on every bind because the default branch below may have hidden
            // this view for an earlier bill bound to the same recycled holder.
            wholeSaleBillsViewHolder.CornerFlagView.setVisibility(View.VISIBLE);
            wholeSaleBillsViewHolder.CornerFlagView.setTextContent(notCheckBills.getDhflagname());
            // The corner flag is shown for dhflag "1" to "4", each with its own colour. Any other
            // value, null included, hides it.
            switch (notCheckBills.getDhflag() == null ? "" : notCheckBills.getDhflag()) {
                case "1":
                    wholeSaleBillsViewHolder.CornerFlagView.setBackGroundColor(0xFFDB0000);
                    break;
                case "2":
                    wholeSaleBillsViewHolder.CornerFlagView.setBackGroundColor(0xFFB50000);
                    break;
                case "3":
                    wholeSaleBillsViewHolder.CornerFlagView.setBackGroundColor(0xFF007A81);
                    break;
                case "4":
                    wholeSaleBillsViewHolder.CornerFlagView.setBackGroundColor(0xFF841B00);
                    break;
                default:
                    wholeSaleBillsViewHolder.CornerFlagView.setVisibility(View.GONE);
                    break;
            }
            // The store name, not an employee name, goes into employeeTextView.
            wholeSaleBillsViewHolder.employeeTextView.setText("门店:" + getStoreName(notCheckBills.getBsid()));
            wholeSaleBillsViewHolder.orderNumberTextView.setText("单号:" + notCheckBills.getBillno());
            wholeSaleBillsViewHolder.amtTextView.setText("￥" + UIUtils.getAmtDecimal(notCheckBills.getBillamt()));
            wholeSaleBillsViewHolder.ivBack.setVisibility(View.GONE);
            // The listener captures this bill and calls getStoreName again at tap time, so the
            // name it passes on reflects storeList as it is at that moment.
            wholeSaleBillsViewHolder.itemView.setOnClickListener(view -> clickItem(notCheckBills, getStoreName(notCheckBills.getBsid())));
        }
    }

    /**
     * Linear scan that returns the name of the first store whose tempId equals bsid; with no
     * match, or a null or empty storeList, it returns "--".
     */
    private String getStoreName(int bsid) {
        if (storeList != null && storeList.size() > 0) {
            for (StoreBean storeBean : storeList) {
                if (storeBean.getTempId() == bsid) return storeBean.getName();
            }
        }
        return "--";
    }

    /**
     * Each case opens the detail activity with the same arguments apart from the status code;
     * getBillsStatus only ever returns one of these four values, so every tap opens a screen.
     */
    private void clickItem(NotCheckBillsBean notCheckBills, String StoreName) {
        switch (getBillsStatus(notCheckBills)) {
            case NOT_CHECK:
                WholeOrderBillsDetailActivity.startActivity(activity, notCheckBills.getBillid(), notCheckBills.getBsid(), NOT_CHECK, notCheckBills, StoreName);
                return;
            case NOT_PAY:
                WholeOrderBillsDetailActivity.startActivity(activity, notCheckBills.getBillid(), notCheckBills.getBsid(), NOT_PAY, notCheckBills, StoreName);
                return;
            case HAS_PAY:
                WholeOrderBillsDetailActivity.startActivity(activity, notCheckBills.getBillid(), notCheckBills.getBsid(), HAS_PAY, notCheckBills, StoreName);
                return;
            case HAS_CHECK:
                WholeOrderBillsDetailActivity.startActivity(activity, notCheckBills.getBillid(), notCheckBills.getBsid(), getBillsStatus(notCheckBills), notCheckBills, StoreName);
                return;
        }
    }

    private void showIcon(NotCheckBillsBean notCheckBills, WholeSaleBillsViewHolder holder) {
        holder.ivStatus.setVisibility(View.VISIBLE);
        switch (getBillsStatus(notCheckBills)) {
            case NOT_CHECK:
                holder.ivStatus.setImageResource(R.mipmap.unaudited);
                holder.ivBack.setVisibility(View.GONE);
                return;
            case NOT_PAY:
                holder.ivStatus.setImageResource(R.mipmap.icon_not_pay);
                holder.ivBack.setVisibility(View.GONE);
                return;
            case HAS_PAY:
                holder.ivStatus.setImageResource(R.mipmap.icon_has_pay);
                holder.ivBack.setVisibility(View.GONE);
                return;
            case HAS_CHECK:
                holder.ivStatus.setImageResource(R.mipmap.icon_has_check);
                holder.ivBack.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Traces: status 0 gives NOT_CHECK whatever the pay status; status 1 with paystatus 2 gives
     * HAS_PAY; status 1 with paystatus 0 or 1 gives NOT_PAY; status 1 with any other paystatus, or
     * any status other than 0 and 1, gives HAS_CHECK.
     */
    private int getBillsStatus(NotCheckBillsBean notCheckBills) {
        //判断单据状态
        if (notCheckBills.getStatus() == 0) {
            //未审核
            return NOT_CHECK;
        } else {
            // 10 matches none of the pay cases below, so if reading the pay status throws, the
            // bill falls through to HAS_CHECK.
            int paystatus = 10;
            try {
                if (StringUtils.isNotBlank(notCheckBills.getPaystatus() + ""))
                    paystatus = notCheckBills.getPaystatus();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (paystatus == 2 && notCheckBills.getStatus() == 1) {
                //已全额付款
                return HAS_PAY;
            } else if ((paystatus == 0 || paystatus == 1) && notCheckBills.getStatus() == 1) {
                //未付款
                return NOT_PAY;
            } else {
                //已生效
                return HAS_CHECK;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The held list is cleared before addAll copies from data, so data must be a different list
     * object from the one held, or it ends up empty.
     */
    public void setWholeSaleBillsList(List<NotCheckBillsBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * When the list is null nothing happens, not even a redraw.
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
}
