/*
 * Shows price adjustment bills as RecyclerView rows and lets the user open or delete each one.
 * onBindViewHolder fills a row from list and storeList, passes row taps to
 * OnClickNotCheckBillsListener, and guards the delete button three ways: a permission lookup, the
 * getCanEnterFlag check and a two-tap confirmation. deleteBills then calls the server, and on a
 * zero retcode it removes the row, notifies OnDeleteBillsListener and redraws. The list field is
 * the single source for binding, counting and removal.
 */
package com.jalrevo.activity.adjustmentprice.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.activity.adjustmentprice.bean.MpMasterListBean;
import com.jalrevo.base.YunBaseActivity;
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

import java.util.ArrayList;
import java.util.List;

public class NotAdjustPriceAdapter extends RecyclerView.Adapter {
    
    /**
     * The constructor keeps the caller's list itself, while setDate swaps in a private copy; after
     * setDate, a delete no longer removes from the caller's list.
     */
    private List<MpMasterListBean.DataBean.ListBean> list;
    YunBaseActivity activity;
    private OnClickNotCheckBillsListener mOnClickNotCheckBillsListener;
    private OnDeleteBillsListener mOnDeleteBillsListener;


    /**
     * getStoreName matches against this by getTempId(); a null or empty list gives every
     * single-store row an empty store name.
     */
    private List<StoreBean> storeList;

    public NotAdjustPriceAdapter(YunBaseActivity activity, List<MpMasterListBean.DataBean.ListBean> list,List<StoreBean> storeList) {
        this.activity = activity;
        this.list = list;
        this.storeList=storeList;
    }

    /**
     * Copies newlist into a fresh ArrayList and redraws all rows; newlist must be non-null,
     * because addAll(null) throws NullPointerException.
     */
    public void setDate(List<MpMasterListBean.DataBean.ListBean> newlist){
        list = new ArrayList<>();
        list.addAll(newlist);
        notifyDataSetChanged();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectNotCheckBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_not_check_bills, viewGroup, false));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectNotCheckBillsViewHolder holder= (SelectNotCheckBillsViewHolder) viewHolder;
        if (list != null && list.size() > 0) {
            MpMasterListBean.DataBean.ListBean bean = list.get(position);
            holder.tvBillsNumber.setText("业务单号: " + bean.getBillno());
            holder.tvBillsClientName.setText("调价门店: " + getStoreName(bean.getMdstore()));
            holder.tvStoreName.setText("调价时间: " + bean.getCreatetime());
            holder.tvBillsPrice.setVisibility(View.GONE);
            holder.tvBillsDate.setVisibility(View.GONE);
            holder.tvBillsPrice.setVisibility(View.GONE);
            holder.delete.setText("删除");
            // Two-tap delete: the label is read when the click happens, so the first permitted tap
            // turns "删除" into "确认删除" and only a tap while it reads "确认删除" calls deleteBills. Each
            // rebind resets the label, so a recycled row never starts in the confirm state.
            holder.delete.setOnClickListener(view -> {
                final String text = holder.delete.getText().toString().trim();
                // The permission lookup answers through SureCancelCallBack: "0" means allowed, "1"
                // shows the no-permission toast, any other string is treated as a failed lookup,
                // and cancel() also reports no permission.
                AuthPermissionsUtils.getAuthPermission(activity, "050404", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String str) {
                        if ("0".equals(str)) {
                            if (getCanEnterFlag()) {
                                if ("删除".equals(text)) {
                                    holder.delete.setText("确认删除");
                                } else {
                                    deleteBills(bean, position);
                                }
                            }
                        } else if ("1".equals(str)) {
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
            // Hands the bound bean to the click listener; with no listener set, a tap does
            // nothing.
            holder.cl_root.setOnClickListener(view -> {
                if (mOnClickNotCheckBillsListener != null) {
                    mOnClickNotCheckBillsListener.onClick(bean);
                }
            });
        }
    }
    /**
     * An id containing a comma yields "部分门店"; otherwise the id is parsed as an int and matched
     * against getTempId(). Example: "3,7" gives "部分门店", "7" with a store whose tempId is 7 gives
     * that store's name, and no match gives "". A non-numeric id without a comma makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String getStoreName(String storeId){
        if(storeId.contains(",")){
            return "部分门店";
        }else{
            if(storeList!=null && storeList.size()>0){
                for(StoreBean beans : storeList){
                    if(beans.getTempId()==Integer.parseInt(storeId)){
                       return beans.getName();
                    }
                }
                return "";
            }
        }
        return "";
    }

    /**
     * 检测操作单据是否有权限
     *
     * @return 是否有权限
     */
    final boolean getCanEnterFlag() {
        // Refuses only when ToolsUtils.isCashMan() is true, and it shows "无此权限" before returning
        // false.
        boolean canEnter = true;
        if (ToolsUtils.isCashMan()) {
            canEnter = false;
            ToastUtils.showMessage("无此权限");
        }
        return canEnter;
    }


    /**
     * 删除选定的业务单
     */
    final void deleteBills(final MpMasterListBean.DataBean.ListBean bean, final int position) {

        // The dialog opened here is closed on every outcome: success, non-zero retcode, null model
        // and onFailure.
        activity.showCustomDialog("删除中...");
        RetrofitApi.getApi().delMPMasterInfo(bean.getSpid(), bean.getSid(), bean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<DeleteResultBean>() {
                    @Override
                    public void onSuccess(DeleteResultBean model) {
                        if (model != null) {
                            if (model.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                // Removes by the position captured at bind time, then passes the
                                // same bean to the delete listener before redrawing.
                                list.remove(position);
                                if (mOnDeleteBillsListener!=null){
                                    mOnDeleteBillsListener.delete(bean);
                                }
                                notifyDataSetChanged();
                                Log.d("ljf", "mOnDeleteBillsListener");
                            } else {
                                ToastUtils.showMessage(model.getRetmsg());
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

    public void setOnClickNotCheckBillsListener(OnClickNotCheckBillsListener mOnClickNotCheckBillsListener) {
        this.mOnClickNotCheckBillsListener = mOnClickNotCheckBillsListener;
    }

    public void setOnDeleteBillsListener(OnDeleteBillsListener listener){
        this.mOnDeleteBillsListener = listener;
    }

    public interface OnClickNotCheckBillsListener {
        void onClick(MpMasterListBean.DataBean.ListBean bean);

    }

    public interface OnDeleteBillsListener{
        //删除
        void delete(MpMasterListBean.DataBean.ListBean bean);
    }
    

}
