/*
 * Shows unconfirmed purchase bills in a RecyclerView and lets the user open or delete each one.
 * Every row shows the bill number, operator, time, supplier and store name, looked up by bsid in
 * storeList. It also shows the amount, masked when the user lacks in-price permission. Deleting
 * takes two taps: the first relabels the button, and the second sends the request. On success the
 * adapter removes the row from the shared list, tells the delete listener and redraws every row.
 */
package com.jalrevo.activity.purchaseorder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.activity.purchaseorder.bean.NotCheckOrderBean;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.holder.PurchaseNotCheckBillsViewHolder;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.DeleteBillsBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PurchaseNotCheckOrderAdapter extends RecyclerView.Adapter {

    private List<NotCheckOrderBean> list;
    private YunBaseActivity activity;
    /**
     * Read once when the adapter is built, so a later change in permission shows only after a new
     * adapter is created.
     */
    private boolean canSeeInPrice;
    private List<StoreBean> storeList;

    public PurchaseNotCheckOrderAdapter(YunBaseActivity yunBaseActivity, List<NotCheckOrderBean> list, List<StoreBean> storeList) {
        this.activity = yunBaseActivity;
        this.list = list;
        this.storeList = storeList;
        canSeeInPrice = ToolsUtils.canSeeInPrice();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PurchaseNotCheckBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_purchase_not_check_bill, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchaseNotCheckBillsViewHolder notCheckBillsViewHolder = (PurchaseNotCheckBillsViewHolder)holder;
        // getItemCount uses the same list, so on a non-empty list the position is always in range.
        if (list != null && list.size() > 0) {
            NotCheckOrderBean notCheckOrderBean = list.get(position);
            if (notCheckOrderBean != null) {
                notCheckBillsViewHolder.tvBillName.setText("单号：" + notCheckOrderBean.getBillno());
                notCheckBillsViewHolder.tvHandlerName.setText("操作员：" + ToolsUtils.setTextViewContent(notCheckOrderBean.getCreatename()));
                notCheckBillsViewHolder.tvDate.setText("时间：" + notCheckOrderBean.getCreatetime());
                notCheckBillsViewHolder.tvGrocersName.setText("货商名称：" + notCheckOrderBean.getSupname());
                // bsid must be blank or a decimal integer string. A blank value becomes 0, which
                // shows "--" unless some store has tempId 0.
                notCheckBillsViewHolder.tvStoreName.setText("门店名称：" + getStoreName(StringUtils.isNotBlank(notCheckOrderBean.getBsid()) ? Integer.parseInt(notCheckOrderBean.getBsid()) : 0));
                if (canSeeInPrice) {
                    notCheckBillsViewHolder.tvBillMoney.setText("单据金额：￥"+UIUtils.getAmtDecimal(notCheckOrderBean.getBillamt()));
                } else {
                    notCheckBillsViewHolder.tvBillMoney.setText("单据金额：***");
                }

                // 复用的条目需回到未确认状态
                notCheckBillsViewHolder.delete.setText("删除");
                notCheckBillsViewHolder.delete.setOnClickListener(v -> {
                    // The button's own text holds the state. The first tap changes "删除" to "确认删除",
                    // and a second tap on the same row calls deleteBills.
                    String message = notCheckBillsViewHolder.delete.getText().toString().trim();
                    if ("删除".equals(message)) {
                        notCheckBillsViewHolder.delete.setText("确认删除");
                    } else {
                        // position is the one captured when this row was bound. It stays correct
                        // only because a successful delete redraws every row.
                        deleteBills(notCheckOrderBean, position);
                    }
                });

                // If no click listener is set, tapping the row does nothing.
                notCheckBillsViewHolder.cl_root.setOnClickListener(v -> {
                    if (mOnClickNotCheckBillsListener != null) {
                        mOnClickNotCheckBillsListener.onClick(notCheckOrderBean);
                    }
                });

            }
        }

    }

    /**
     * Scans the stores in order and returns the first name whose tempId equals bsid. Returns "--"
     * when the list is null or empty, or when no store matches.
     */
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

    private void deleteBills(NotCheckOrderBean notCheckOrderBean,int position) {
        // The dialog is dismissed on both success and failure. The subscription is dropped when
        // the activity is destroyed, so neither callback runs after that.
        activity.showCustomDialog("删除中...");
        RetrofitApi.getApi().deletePurchaseSupBills(notCheckOrderBean.getBillid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        activity.dismissCustomDialog();
                        // When this returns null, nothing more happens here and the row stays in
                        // the list.
                        DeleteBillsBean bean = ResponseBodyUtils.disposeResponseBody(responseBody, DeleteBillsBean.class, "删除失败");
                        if (bean != null) {
                            // A retcode of 0 means the bill was deleted. Any other code shows the
                            // server's retmsg and leaves the list unchanged.
                            if (bean.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                // The bill is removed from the list before the listener is told.
                                // notifyDataSetChanged then rebinds every row, so later deletes
                                // capture their updated positions.
                                list.remove(position);
                                if (mOnDeleteBillsListener != null) {
                                    mOnDeleteBillsListener.delete(notCheckOrderBean);
                                }
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.showMessage(bean.getRetmsg());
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
     * 数据发生改变
     */
    public void notifyNotCheckBillsChange(List<NotCheckOrderBean> billsBeans) {
        // The contents are replaced in place. A caller that shares this list instance sees the new
        // contents too.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(billsBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Both listeners are optional. When a listener is null, that click or delete is not reported.
     */
    private OnClickNotCheckBillsListener mOnClickNotCheckBillsListener;
    private OnDeleteBillsListener mOnDeleteBillsListener;

    public void setOnClickNotCheckBillsListener(OnClickNotCheckBillsListener onClickNotCheckBillsListener) {
        mOnClickNotCheckBillsListener = onClickNotCheckBillsListener;
    }

    public void setOnDeleteBillsListener(OnDeleteBillsListener onDeleteBillsListener) {
        mOnDeleteBillsListener = onDeleteBillsListener;
    }

    public interface OnClickNotCheckBillsListener {
        void onClick(NotCheckOrderBean notCheckBillsBean);
    }

    public interface OnDeleteBillsListener {
        void delete(NotCheckOrderBean notCheckOrderBean);
    }
}
