/*
 * Shows purchase bills that are not yet checked and lets the user delete one with a two-tap
 * confirmation. onBindViewHolder fills each PurchaseNotCheckBillsViewHolder and wires the delete
 * button. On its second tap, the button calls deletePurchaseSupBills when billType is "3" and
 * deletePurchaseBills otherwise. Both requests run on the IO scheduler, report on the main thread
 * and stop when the activity is destroyed. On a zero retcode, the bill is removed from the shared
 * list, the delete listener is told and every row rebinds.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.holder.PurchaseNotCheckBillsViewHolder;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.DeleteBillsBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PurchaseNotCheckBillsAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<NotCheckBillsBean> list;
    private List<StoreBean> storeList;
    private boolean canSeeInPrice;
    private OnClickNotCheckBillsListener mOnClickNotCheckBillsListener;
    private OnDeleteBillsListener mOnDeleteBillsListener;
    /**
     * Chooses the delete endpoint. It must be non-null, because onBindViewHolder calls equals on
     * it.
     */
    private String billType;


    public PurchaseNotCheckBillsAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list,
                                        List<StoreBean> storeList, String billType) {
        this.activity = activity;
        this.list = list;
        this.storeList = storeList;
        this.billType = billType;
        canSeeInPrice = ToolsUtils.canSeeInPrice();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new PurchaseNotCheckBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_purchase_not_check_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PurchaseNotCheckBillsViewHolder viewHolder = (PurchaseNotCheckBillsViewHolder) holder;
        if(list == null || list.size() <= 0) return;
        NotCheckBillsBean bean = list.get(i);
        if(bean == null) return;
        viewHolder.tvBillName.setText("单号：" + bean.getBillno());
        viewHolder.tvHandlerName.setText("操作员：" + ToolsUtils.setTextViewContent(bean.getCreatename()));
        viewHolder.tvDate.setText("时间：" + bean.getCreatetime());
        viewHolder.tvGrocersName.setText("货商名称：" + bean.getSupname());
        viewHolder.tvStoreName.setText("门店名称：" + getStoreName(bean.getBsid()));

        // The amount is formatted with getAmtDecimal here and masked when price viewing is not
        // allowed.
        if(canSeeInPrice){
            viewHolder.tvBillMoney.setText("单据金额：￥" + UIUtils.getAmtDecimal(bean.getBillamt()));
        }else {
            viewHolder.tvBillMoney.setText("单据金额：***");
        }
        // Reset on every bind, so a recycled row left in the confirm state starts again at the
        // first tap.
        viewHolder.delete.setText("删除");
        viewHolder.delete.setOnClickListener(v -> {
            // The button's own text holds the state: the first tap switches it to the confirm
            // label, and the second tap sends the delete.
            if("删除".equals(viewHolder.delete.getText().toString().trim())){
                viewHolder.delete.setText("确认删除");
            }else{
                if(billType.equals("3")){
                    // i is the position at bind time. The removal in the callback uses it, which
                    // works because notifyDataSetChanged after each earlier removal rebinds every
                    // row with fresh positions.
                    deleteBills2(bean, i);
                }else {
                    deleteBills(bean, i);
                }
            }
        });
        viewHolder.cl_root.setOnClickListener(v -> {
            if(mOnClickNotCheckBillsListener != null){
                mOnClickNotCheckBillsListener.onClick(bean);
            }
        });
    }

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
     * Sends billid, and billtype as a string, to deletePurchaseBills. The progress dialog shown
     * first is dismissed in both onSuccess and onFailure.
     */
    private void deleteBills(NotCheckBillsBean bean, int position) {
        activity.showCustomDialog("删除中...");
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so the
        // callbacks that touch the activity and the list do not run after that.
        RetrofitApi.getApi().deletePurchaseBills(bean.getBillid(), "" + bean.getBilltype())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        activity.dismissCustomDialog();
                        DeleteBillsBean deleteBillsBean = ResponseBodyUtils.disposeResponseBody(responseBody, DeleteBillsBean.class, "删除失败");
                        // If disposeResponseBody returns null, nothing more happens here. A
                        // retcode of 0 means success; any other code shows retmsg.
                        if(deleteBillsBean != null){
                            if(deleteBillsBean.getRetcode() == 0){
                                ToastUtils.showMessage("删除成功");
                                // The removal comes before the listener call and the refresh, so
                                // the listener sees a list that no longer holds the bill.
                                list.remove(position);
                                if(mOnDeleteBillsListener != null){
                                    mOnDeleteBillsListener.delete(bean);
                                }
                                notifyDataSetChanged();
                            }else{
                                ToastUtils.showMessage(deleteBillsBean.getRetmsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        activity.dismissCustomDialog();
                        LogUtils.d("删除采购入库单据失败啦：" + e.toString());
                        ToastUtils.showMessage("删除失败");
                    }
                });

    }

    /**
     * Same flow as deleteBills, but it calls deletePurchaseSupBills with only the billid; used
     * when billType is "3".
     */
    private void deleteBills2(NotCheckBillsBean bean, int position) {
        activity.showCustomDialog("删除中...");
        RetrofitApi.getApi().deletePurchaseSupBills(bean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        activity.dismissCustomDialog();
                        DeleteBillsBean deleteBillsBean = ResponseBodyUtils.disposeResponseBody(responseBody, DeleteBillsBean.class, "删除失败");
                        if(deleteBillsBean != null){
                            if(deleteBillsBean.getRetcode() == 0){
                                ToastUtils.showMessage("删除成功");
                                list.remove(position);
                                if(mOnDeleteBillsListener != null){
                                    mOnDeleteBillsListener.delete(bean);
                                }
                                notifyDataSetChanged();
                            }else{
                                ToastUtils.showMessage(deleteBillsBean.getRetmsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        activity.dismissCustomDialog();
                        LogUtils.d("删除采购入库单据失败啦：" + e.toString());
                        ToastUtils.showMessage("删除失败");
                    }
                });

    }

    /**
     * Creates the list if it is null, clears and refills it in place, then rebinds all rows. The
     * argument must be non-null.
     */
    public void notifyNotCheckBillsChange(List<NotCheckBillsBean> list) {
        if(this.list == null){
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClickNotCheckBillsListener(OnClickNotCheckBillsListener listener){
        mOnClickNotCheckBillsListener = listener;
    }

    public interface OnClickNotCheckBillsListener{
        void onClick(NotCheckBillsBean item);
    }

    public void setOnDeleteBillsListener(OnDeleteBillsListener listener){
        mOnDeleteBillsListener = listener;
    }

    public interface OnDeleteBillsListener{
        void delete(NotCheckBillsBean bean);

    }
}
