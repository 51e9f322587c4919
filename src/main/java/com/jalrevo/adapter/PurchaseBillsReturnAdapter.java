/*
 * Lists purchase return bills in a RecyclerView, binding each NotCheckBillsBean into a
 * WholeSaleBillsViewHolder row. getBillsStatus turns a bill's status and settlement status into
 * one of the int constants. Both showIcon, which picks the status image, and clickItem, which
 * opens PurchaseBillsReturnDetailActivity, switch on that result. Store names come from the
 * storeList given at construction and are matched by bsid. The price permission is read once in
 * the constructor, so a later change shows only in a new adapter.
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
import com.jalrevo.view.activity.PurchaseBillsReturnDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PurchaseBillsReturnAdapter extends RecyclerView.Adapter{
    //未审核
    private static final int NOT_CHECK = 0;
    //未付款
    private static final int NOT_PAY = 1;
    //已付款
    private static final int HAS_PAY = 2;
    //已回款
    private static final int HAS_BACK = 3;
    //未回款
    private static final int NOT_BACK = 4;
    //已审核
    private static final int HAS_CHECK = 5;

    private YunBaseActivity activity;
    private List<NotCheckBillsBean> list;
    private List<StoreBean> storeList;
    /**
     * Cached from ToolsUtils.canSeeInPrice() when the adapter is built; onBindViewHolder uses it
     * to show either the amount or a masked placeholder.
     */
    private boolean canSeeInPriceFlag;

    private PurchaseBillsReturnAdapter.OnClickBillsListener mOnClickBillsListener;

    public PurchaseBillsReturnAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list, List<StoreBean> storeList) {
        this.activity = activity;
        this.list = list;
        this.storeList = storeList;
        canSeeInPriceFlag = ToolsUtils.canSeeInPrice();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WholeSaleBillsViewHolder( LayoutInflater.from(activity).inflate(R.layout.item_whole_sale_bills, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if(list == null || list.size() <= 0) return;
        NotCheckBillsBean bean = list.get(i);
        if(bean == null) return;
        WholeSaleBillsViewHolder holder = (WholeSaleBillsViewHolder) viewHolder;
        holder.dateTextView.setText("时间:" + bean.getCreatetime());
        // The supplier name is shown only when ToolsUtils.isSupflag2() is true, cut to 10
        // characters by getLimitText; otherwise it is masked.
        if(ToolsUtils.isSupflag2()) {
            holder.customerTextView.setText("货商:" + UIUtils.getLimitText(bean.getSupname(), 10));
        }else{
            holder.customerTextView.setText("货商:"+"***");
        }
        // Visibility alone decides whether the salesman label shows, because its text is set below
        // in both cases. tvStore carries the buyer name, while employeeTextView carries the store
        // name.
        if(TextUtils.isEmpty(bean.getBuyername())){
            holder.tvStore.setVisibility(View.GONE);
        }else {
            holder.tvStore.setVisibility(View.VISIBLE);
        }
        holder.tvStore.setText("业务员:" + bean.getBuyername());
        holder.employeeTextView.setText("门店:" + getStoreName(bean.getBsid()));
        holder.orderNumberTextView.setText("单号:" + bean.getBillno());

        if(canSeeInPriceFlag) {
            holder.amtTextView.setText("￥" + UIUtils.getDecimal(bean.getBillamt()));
        }else{
            holder.amtTextView.setText("￥ ***");
        }
        showIcon(bean, holder);

        // The lambda captures this row's bean; when the holder is recycled, the next bind replaces
        // the listener with one for the new bean.
        holder.itemView.setOnClickListener(v -> clickItem(bean));
    }

    /**
     * Searches storeList in order and returns the name of the first entry whose tempId equals
     * bsid. It returns "--" when nothing matches or when the list is null or empty.
     */
    private String getStoreName(int bsid) {
        if(storeList != null && storeList.size() > 0){
            for(StoreBean storeBean: storeList){
                if(storeBean.getTempId() == bsid){
                    return storeBean.getName();
                }
            }
            return "--";
        }
        return "--";
    }

    /**
     * 点击向右的箭头图标处理
     * @param bean
     */
    private void clickNextIcon(NotCheckBillsBean bean) {
        clickItem(bean);
    }

    /**
     * 点击item
     */
    private void clickItem(NotCheckBillsBean bean) {
        // The mode passed is not always the constant. HAS_BACK (3) passes 4, NOT_BACK (4) passes
        // 3, and HAS_CHECK calls getBillsStatus again, which gives 5. Only these four statuses
        // come out of getBillsStatus, so every row opens a detail screen.
        switch (getBillsStatus(bean)){
            case NOT_CHECK:
                PurchaseBillsReturnDetailActivity.startActivity(activity, bean.getBillid(), bean.getBsid(), NOT_CHECK, bean);
                break;
            case HAS_BACK:
                PurchaseBillsReturnDetailActivity.startActivity(activity, bean.getBillid(), bean.getBsid(), 4, bean);
                break;
            case NOT_BACK:
                PurchaseBillsReturnDetailActivity.startActivity(activity, bean.getBillid(), bean.getBsid(), 3, bean);
                break;
            case HAS_CHECK:
                PurchaseBillsReturnDetailActivity.startActivity(activity, bean.getBillid(), bean.getBsid(), getBillsStatus(bean), bean);
                break;

        }
    }

    /**
     * 显示相对应的图标
     * @param bean
     * @param holder
     */
    private void showIcon(NotCheckBillsBean bean, WholeSaleBillsViewHolder holder) {
        holder.ivStatus.setVisibility(View.VISIBLE);
        switch (getBillsStatus(bean)){
            case NOT_CHECK:
                holder.ivStatus.setImageResource(R.mipmap.unaudited);
                holder.ivBack.setVisibility(View.GONE);
                break;

            case HAS_BACK:  //已回款
                holder.ivStatus.setImageResource(R.mipmap.icon_has_back);
                holder.ivBack.setVisibility(View.VISIBLE);
                break;

            case NOT_BACK:  //未回款
                holder.ivStatus.setImageResource(R.mipmap.icon_not_back);
                holder.ivBack.setVisibility(View.GONE);
                break;

            case HAS_CHECK: //已审核
                holder.ivStatus.setImageResource(R.mipmap.icon_has_check);
                holder.ivBack.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch, so ivBack ends up GONE for every status, including HAS_BACK.
        holder.ivBack.setVisibility(View.GONE);
    }


    /**
     * 获取状态
     * @param bean
     * @return
     */
    private int getBillsStatus(NotCheckBillsBean bean) {

        // Status 0 means unchecked, whatever the settlement status is.
        if(bean.getStatus() == 0) return NOT_CHECK;
        // 10 is the fallback when settlementstatus is null or not an integer. It matches neither 0
        // nor 2, so such bills fall through to HAS_CHECK. Example: status 1 with "2" gives
        // HAS_BACK, with "0" gives NOT_BACK, and with "abc" gives HAS_CHECK.
        int settlementstatus = 10;
        try {
            settlementstatus = Integer.parseInt(bean.getSettlementstatus());
        }catch (Exception e){
            e.printStackTrace();
        }
        if(bean.getStatus() == 1 && settlementstatus == 0) return NOT_BACK;
        if(bean.getStatus() == 1 && settlementstatus == 2) return HAS_BACK;
        // Any other combination, such as status 1 with settlement 1, or status 2, counts as
        // checked.
        return HAS_CHECK;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Copies into the adapter's own list instead of replacing the reference, so the list given to
     * the constructor is cleared and refilled in place. A null argument would make addAll throw.
     */
    public void setPurchaseBillsList(List<NotCheckBillsBean> list) {
        if(this.list == null){
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Empties the list and rebinds; does nothing when the list is null.
     */
    public void clearProduct(){
        if(list != null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    public List<NotCheckBillsBean> getList() {
        return list;
    }

    public void setOnClickBillsListener(PurchaseBillsReturnAdapter.OnClickBillsListener listener){
        mOnClickBillsListener = listener;
    }

    public interface OnClickBillsListener{
        void clickBills(NotCheckBillsBean item);
    }
}
