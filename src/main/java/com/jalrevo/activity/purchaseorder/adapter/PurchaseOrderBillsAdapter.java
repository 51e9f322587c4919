/*
 * Lists purchase bills in a RecyclerView. Each row shows time, supplier, salesperson, store, bill
 * number, amount, a coloured corner flag and a status icon. The supplier is masked unless
 * ToolsUtils.isSupflag2 is true, and the amount is masked without in-price permission.
 * getBillsStatus maps a bill's status field to NOT_CHECK or HAS_CHECK; that value picks the row's
 * icon and goes to PurchaseOrderBillsDetailActivity when the row is tapped. The list passed in is
 * held and changed in place by setPurchaseBillsList and clearProduct, and getList returns that
 * same list.
 */
package com.jalrevo.activity.purchaseorder.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.activity.purchaseorder.PurchaseOrderBillsDetailActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.holder.WholeSaleBillsViewHolder;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderBillsAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<NotCheckBillsBean> list;
    private boolean canSeeInPrice;
    private List<StoreBean> storeList;

    /**
     * getBillsStatus produces only these two values, and clickItem passes them to the detail
     * screen as the status argument.
     */
    private static final int NOT_CHECK = 0;
    private static final int HAS_CHECK = 5;

    public PurchaseOrderBillsAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list, List<StoreBean> storeList) {
        this.activity = activity;
        this.list = list;
        canSeeInPrice = ToolsUtils.canSeeInPrice();
        this.storeList = storeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WholeSaleBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_whole_sale_bills, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            NotCheckBillsBean notCheckBillsBean = list.get(position);
            if (notCheckBillsBean == null) {
                return;
            }
            // The cast holds because onCreateViewHolder creates only WholeSaleBillsViewHolder.
            WholeSaleBillsViewHolder wholeSaleBilliewHolder = (WholeSaleBillsViewHolder)holder;
            wholeSaleBilliewHolder.dateTextView.setText("时间:" + notCheckBillsBean.getCreatetime());
            if (ToolsUtils.isSupflag2()){
                wholeSaleBilliewHolder.customerTextView.setText("货商:" + UIUtils.getLimitText(notCheckBillsBean.getSupname(), 10));
            }else {
                wholeSaleBilliewHolder.customerTextView.setText("货商:" + "***");
            }
            // The corner flag is shown for dhflag "1" to "4", each with its own colour. Any other
            // value, null included, hides it.
            wholeSaleBilliewHolder.CornerFlagView.setVisibility(View.VISIBLE);
            wholeSaleBilliewHolder.CornerFlagView.setTextContent(notCheckBillsBean.getDhflagname());
            // Mapping null to "" is needed because a Java switch on a null String throws
            // NullPointerException.
            switch (notCheckBillsBean.getDhflag() == null ? "" : notCheckBillsBean.getDhflag()) {
                case "1":
                    wholeSaleBilliewHolder.CornerFlagView.setBackGroundColor(0xffDB0000);
                    break;
                case "2":
                    wholeSaleBilliewHolder.CornerFlagView.setBackGroundColor(0xffB50000);
                    break;
                case "3":
                    wholeSaleBilliewHolder.CornerFlagView.setBackGroundColor(0xff007A81);
                    break;
                case "4":
                    wholeSaleBilliewHolder.CornerFlagView.setBackGroundColor(0xff841B00);
                    break;
                default:
                    wholeSaleBilliewHolder.CornerFlagView.setVisibility(View.GONE);
                    break;
            }
            // Visibility is set in both branches because a recycled holder may still be hidden
            // from an earlier bill. A null or empty buyername hides the line.
            if (!TextUtils.isEmpty(notCheckBillsBean.getBuyername())){
                wholeSaleBilliewHolder.tvStore.setText("业务员:"+ToolsUtils.setTextViewContent(notCheckBillsBean.getBuyername()));
                wholeSaleBilliewHolder.tvStore.setVisibility(View.VISIBLE);
            }else {
                wholeSaleBilliewHolder.tvStore.setVisibility(View.GONE);
            }
            wholeSaleBilliewHolder.employeeTextView.setText("门店:" + getStoreName(notCheckBillsBean.getBsid()));

            wholeSaleBilliewHolder.orderNumberTextView.setText("单号:" + notCheckBillsBean.getBillno());
            if (canSeeInPrice) {
                wholeSaleBilliewHolder.amtTextView.setText("￥"+UIUtils.getAmtDecimal(notCheckBillsBean.getBillamt()));
            } else {
                wholeSaleBilliewHolder.amtTextView.setText("￥" + "***");
            }
            showIcon(notCheckBillsBean, wholeSaleBilliewHolder);
            // The store name is looked up again at tap time, so it uses storeList as it is then.
            wholeSaleBilliewHolder.itemView.setOnClickListener(v ->{
                clickItem(notCheckBillsBean, getStoreName(notCheckBillsBean.getBsid()));
            });
        }
    }

    private String getStoreName(int bsid) {
        String storeName = "--";
        if (storeList != null && storeList.size() > 0) {
            for (StoreBean store : storeList) {
                if (store.getTempId() == bsid) {
                    storeName = store.getName();
                    break;
                }
            }
        }
        return storeName;
    }

    /**
     * 点击条目
     */
    private void clickItem(NotCheckBillsBean notCheckBillsBean, String storeName) {
        // Both branches open the detail screen, passing 0 for an unconfirmed bill and 5 for a
        // confirmed one. A bill with any other status is unreachable, because getBillsStatus
        // returns only these two.
        switch (getBillsStatus(notCheckBillsBean)) {
            case NOT_CHECK:
                PurchaseOrderBillsDetailActivity.startActivity(activity, notCheckBillsBean.getBillid(), notCheckBillsBean.getBsid(), NOT_CHECK, notCheckBillsBean,storeName);
                break;
            case HAS_CHECK:
                PurchaseOrderBillsDetailActivity.startActivity(activity, notCheckBillsBean.getBillid(), notCheckBillsBean.getBsid(), getBillsStatus(notCheckBillsBean), notCheckBillsBean,storeName);
                break;
        }
    }

    private void showIcon(NotCheckBillsBean notCheckBillsBean, WholeSaleBillsViewHolder wholeSaleBilliewHolder) {
        // The icon is made visible on every bind, and ivBack is hidden for both statuses.
        wholeSaleBilliewHolder.ivStatus.setVisibility(View.VISIBLE);
        switch (getBillsStatus(notCheckBillsBean)) {
            case NOT_CHECK:
                wholeSaleBilliewHolder.ivStatus.setImageResource(R.mipmap.unaudited);
                wholeSaleBilliewHolder.ivBack.setVisibility(View.GONE);

                break;
            case HAS_CHECK:
                wholeSaleBilliewHolder.ivStatus.setImageResource(R.mipmap.icon_has_check);
                wholeSaleBilliewHolder.ivBack.setVisibility(View.GONE);
                break;
        }
    }

    private int getBillsStatus(NotCheckBillsBean notCheckBillsBean) {
        // Only a status of 0 counts as unconfirmed. Any other value, such as 1 or 3, falls through
        // to HAS_CHECK.
        if (notCheckBillsBean.getStatus() == 0) {
            return NOT_CHECK;
        }
        try {
            if (StringUtils.isNotBlank(notCheckBillsBean.getSettlementstatus())) {
                Integer.parseInt(notCheckBillsBean.getSettlementstatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return HAS_CHECK;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 设置数据
     * @param billsBean
     */
    public void setPurchaseBillsList(List<NotCheckBillsBean> billsBean) {
        // Clears and refills the held list rather than replacing it, so other holders of the same
        // instance see the new bills.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(billsBean);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearProduct() {
        // When the list is null there is nothing to clear, and the view is not refreshed.
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 获取数据
     * @return
     */
    public List<NotCheckBillsBean> getList() {
        // Returns the live list rather than a copy. A caller that changes it must call
        // notifyDataSetChanged itself.
        return list;
    }

    private OnClickBillsListener mOnClickBillsListener;

    public void setOnClickBillsListener(OnClickBillsListener onClickBillsListener) {
        mOnClickBillsListener = onClickBillsListener;
    }

    public interface OnClickBillsListener {
        void clickBills(NotCheckBillsBean notCheckBillsBean);
    }
}
