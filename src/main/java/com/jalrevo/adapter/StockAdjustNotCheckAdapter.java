/*
 * Shows stock adjustment bills that have not been checked as RecyclerView rows, and lets the user
 * open or delete each one. Each row is bound from a StockAdjustBean. The store column is found by
 * matching the bean's bsid against the store list's temp ids, and the numeric bill type is mapped
 * to a label. Deleting takes two taps and is gated by a permission query and a cashier check. A
 * Retrofit request then runs on the io scheduler; on success it removes the row from the shared
 * list and tells the delete listener, while a plain row tap goes to the click listener.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.StockAdjustBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.holder.SelectNotCheckBillsViewHolder;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.DeleteResultBean;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StockAdjustNotCheckAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating rows, the permission query, the progress dialog and tying the delete
     * request to the activity lifecycle.
     */
    YunBaseActivity activity;
    /**
     * The caller's list is kept by reference, so removing a deleted bill here also changes the
     * caller's list.
     */
    private List<StockAdjustBean> list;
    private OnClickNotCheckBillsListener mOnClickNotCheckBillsListener;
    private OnDeleteBillsListener mOnDeleteBillsListener;

    /**
     * Only used to look up store names; when it is null or empty every row shows "--".
     */
    private List<StoreBean> storeList;


    public StockAdjustNotCheckAdapter(YunBaseActivity activity, List<StockAdjustBean> list, List<StoreBean> listStore) {
        this.activity = activity;
        this.list = list;
        this.storeList = listStore;
    }

    @Override
    public SelectNotCheckBillsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_not_check_bills, parent, false);
        return new SelectNotCheckBillsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectNotCheckBillsViewHolder viewholder = (SelectNotCheckBillsViewHolder) holder;
        // A null or empty list leaves the holder unbound, although getItemCount already reports 0
        // in that case.
        if (null == list || list.size() <= 0) {
            return;
        }
        StockAdjustBean bean = list.get(position);
        viewholder.tvBillsNumber.setText("业务单号: " + bean.getBillno());
        viewholder.tvBillsClientName.setText("调整门店: "+getStoreName(bean.getBsid()));
        viewholder.tvBillsDate.setText("制单人: "+bean.getCreatename());
        viewholder.tvBillsPrice.setText("单据类型: "+getBillType(bean.getBilltype()));
        viewholder.tvStoreName.setText("制单时间: "+bean.getCreatetime());
        viewholder.delete.setText("删除");

        // The label is read at tap time, before the asynchronous permission answer arrives. So the
        // first permitted tap only turns the button into the confirm-delete label, and a later tap
        // on that label sends the delete.
        viewholder.delete.setOnClickListener(v -> {
            final String s = viewholder.delete.getText().toString().trim();
            AuthPermissionsUtils.getAuthPermission(activity, "050404", new SureCancelCallBack<String>() {
                @Override
                public void sure(String data) {
                    // "0" is the only answer that lets the flow continue, "1" shows the
                    // no-permission toast, and any other value is reported as a failed permission
                    // lookup.
                    if ("0".equals(data)) {
                        // Even with the permission granted, a cashier is refused here.
                        if (getCanEnterFlag()) {
                            if ("删除".equals(s)) {
                                viewholder.delete.setText("确认删除");

                            } else {
                                deleteBills(bean, position);
                            }
                        }
                    } else if ("1".equals(data)) {
                        LogUtils.e("库存调整");
                        ToastUtils.showMessage(activity, "无此权限");
                    } else {
                        ToastUtils.showMessage("获取权限失败，请稍后重试");
                    }
                }

                @Override
                public void cancel() {
                    ToastUtils.showMessage(activity, "无此权限");

                }
            });
        });

        // A tap anywhere on the row hands that row's bean to the click listener, if one is set.
        viewholder.cl_root.setOnClickListener(v -> {
            if (mOnClickNotCheckBillsListener != null) {
                mOnClickNotCheckBillsListener.onClick(bean);
            }
        });
    }

    /**
     * Linear search where the first store whose temp id equals bsid wins, e.g. bsid 5 against
     * stores with ids 3 and 5 returns the second store's name; no match gives "--".
     */
    private String getStoreName(int bsid) {
        if(null ==storeList || storeList.size()<=0)
            return "--";
        for(StoreBean b : storeList){
            if(b.getTempId()== bsid){
                return b.getName();
            }
        }
        return "--";
    }

    /**
     * Returns false and shows the no-permission toast when the current user is a cashier;
     * otherwise true with no message.
     */
    final boolean getCanEnterFlag() {
        //为收银员，提示无此权限
        boolean flag = true;
        if (ToolsUtils.isCashMan()) {
            ToastUtils.showMessage("无此权限");
            flag = false;
        }
        return flag;
    }

    /**
     * The progress dialog opened here is dismissed on both the success and failure paths. The bill
     * id and the store id, sent as a string, identify the bill. bindUntilEvent(DESTROY) ends the
     * stream when the activity is destroyed.
     */
    final void deleteBills(StockAdjustBean bean, int position) {
        activity.showCustomDialog("删除中...");
        RetrofitApi.getApi().deleteStockAdjustBills(bean.getBillid(), bean.getBsid() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<DeleteResultBean>() {
                    @Override
                    public void onSuccess(DeleteResultBean response) {
                        // A null response only closes the dialog. Retcode 0 counts as success; any
                        // other code shows the server's message and leaves the row in place.
                        if (null != response) {
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                // The row is removed before the listener and the full refresh, so
                                // both see the shortened list.
                                list.remove(position);
                                if (mOnDeleteBillsListener != null) {
                                    mOnDeleteBillsListener.delete(bean);
                                }
                                notifyDataSetChanged();
                                Log.d("ljf", "mOnDeleteBillsListener");
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        }
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        activity.dismissCustomDialog();
                        ToastUtils.showMessage("删除失败");
                    }
                });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClickNotCheckBillsListener(OnClickNotCheckBillsListener listener) {
        mOnClickNotCheckBillsListener = listener;
    }

    public void setOnDeleteBillsListener(OnDeleteBillsListener listener) {
        mOnDeleteBillsListener = listener;
    }

    public interface OnClickNotCheckBillsListener {
        void onClick(StockAdjustBean bean);
    }


    public interface OnDeleteBillsListener {
        void delete(StockAdjustBean bean);
    }

    /**
     * Types 1, 2 and 4 have their own labels; every other value, including 0 and 3, falls back to
     * the generic stock adjustment label.
     */
    private String getBillType(int type) {
        switch (type) {
            case 1:
                return "报损";
            case 2:
                return "领用";
            case 4:
                return "其它出入库";
            default:
                return "库存调整";
        }

    }
}
