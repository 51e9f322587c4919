/*
 * Lists bills that are not yet checked, each row showing creation time, customer, bill number,
 * amount and a store name looked up by the bill's bsid. Deleting takes two taps: the first changes
 * the button to a confirm label, and the second sends a delete request whose endpoint depends on
 * billType. While the request runs a progress dialog is shown. On a zero retcode the row is
 * removed, the delete listener is told and all rows are redrawn; a non-zero retcode shows the
 * server's message, and a failed call shows a failure toast. Tapping a row body hands its bean to
 * the click listener.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.holder.SelectNotCheckBillsViewHolder;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.DeleteBillsBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class SelectNotCheckBillsAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<NotCheckBillsBean> list;
    /**
     * Source for store names; a bill's bsid is matched against each store's tempId.
     */
    private List<StoreBean> storeList;
    /**
     * Compared with "3" on every confirmed delete, so it must not be null.
     */
    private String billType;
    private OnClickNotCheckBillsListener mOnClickNotCheckBillsListener;
    private OnDeleteBillsListener mOnDeleteBillsListener;

    public SelectNotCheckBillsAdapter(YunBaseActivity activity, List<NotCheckBillsBean> list, List<StoreBean> storeList, String billType) {
        this.activity = activity;
        this.list = list;
        this.storeList = storeList;
        this.billType = billType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectNotCheckBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_not_check_bills, parent, false));
    }


    /**
     * Refills the current list in place, creating one when none exists, then redraws all rows.
     */
    public void notifyNotCheckBillsChange(List<NotCheckBillsBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast runs before the empty check, so a wrong holder type fails even with no data.
        final SelectNotCheckBillsViewHolder vh = (SelectNotCheckBillsViewHolder) holder;
        if (list == null || list.size() <= 0) {
            return;
        }
        final NotCheckBillsBean bean = list.get(position);

        vh.tvBillsDate.setText("开单时间: " + bean.getCreatetime());
        vh.tvBillsClientName.setText("客户名称: " + bean.getCustname());
        vh.tvBillsNumber.setText("业务单号: " + bean.getBillno());
        // The amount goes through UIUtils.getAmtDecimal before display.
        vh.tvBillsPrice.setText("单据金额: ￥" + UIUtils.getAmtDecimal(bean.getBillamt()));

        vh.tvStoreName.setText("门店名称: " + getStoreName(bean.getBsid()));

        // 第一次点击切换为确认状态，再次点击才删除
        vh.delete.setText("删除");
        // The button label is the only record of the confirm step; resetting it to "删除" on each
        // bind keeps a recycled row from starting in confirm state.
        vh.delete.setOnClickListener(view -> {
            String delete = vh.delete.getText().toString().trim();
            if ("删除".equals(delete)) {
                vh.delete.setText("确认删除");
            } else {
                // Type "3" uses the endpoint that takes only the bill id; any other type sends the
                // bill id together with its billtype.
                if (billType.equals("3")) {
                    deleteBills2(bean, position);
                } else {
                    deleteBills(bean, position);
                }

            }
        });
        vh.cl_root.setOnClickListener(v -> {
            if (mOnClickNotCheckBillsListener != null) {
                mOnClickNotCheckBillsListener.onClick(bean);
            }
        });
    }

    /**
     * Scans in order and returns the first store whose tempId equals the given id; a null or empty
     * store list or no match gives "--".
     */
    private String getStoreName(int tempId) {
        if (storeList != null && storeList.size() > 0) {
            for (StoreBean bean : storeList) {
                if (bean.getTempId() == tempId) {
                    return bean.getName();
                }
            }
        }
        return "--";
    }


    /**
     * 删除单据
     *
     * @param bean
     * @param position
     */
    private void deleteBills(NotCheckBillsBean bean, int position) {
        // Shown before the request starts; success and failure both dismiss it.
        activity.showCustomDialog("删除中...");
        // The call runs on the IO scheduler and reports on the main thread, and it is disposed
        // when the activity is destroyed, so no callback touches a destroyed screen.
        RetrofitApi.getApi().deleteWholeSaleBills(bean.getBillid(), bean.getBilltype() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // A null parse result skips straight to closing the dialog; retcode 0
                        // means success, and any other code shows the server's retmsg.
                        DeleteBillsBean deleteBillsBean = ResponseBodyUtils.disposeResponseBody(responseBody, DeleteBillsBean.class, "删除失败");
                        if (deleteBillsBean != null) {
                            if (deleteBillsBean.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                // Removes by the index captured when the row was bound;
                                // notifyDataSetChanged then rebinds every row so the remaining
                                // rows get new positions and handlers.
                                list.remove(position);
                                if (mOnDeleteBillsListener != null) {
                                    mOnDeleteBillsListener.delete(bean);
                                }
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.showMessage(deleteBillsBean.getRetmsg());
                            }
                        }
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        activity.dismissCustomDialog();
                        LogUtils.d("删除批发销售单据失败啦：" + e.toString());
                        ToastUtils.showMessage("删除失败");
                    }
                });
    }

    /**
     * Follows the same success and failure handling as deleteBills, but the request carries only
     * the bill id.
     */
    private void deleteBills2(NotCheckBillsBean bean, int position) {
        activity.showCustomDialog("删除中...");
        RetrofitApi.getApi().deleteWholeCustBills(bean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        DeleteBillsBean deleteBillsBean = ResponseBodyUtils.disposeResponseBody(responseBody, DeleteBillsBean.class, "删除失败");
                        if (deleteBillsBean != null) {
                            if (deleteBillsBean.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                list.remove(position);
                                if (mOnDeleteBillsListener != null) {
                                    mOnDeleteBillsListener.delete(bean);
                                }
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.showMessage(deleteBillsBean.getRetmsg());
                            }
                        }
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        activity.dismissCustomDialog();
                        LogUtils.d("删除批发销售单据失败啦：" + e.toString());
                        ToastUtils.showMessage("删除失败");
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Read at tap time, so setting it after rows are bound still takes effect.
     */
    public void setOnClickNotCheckBillsListener(OnClickNotCheckBillsListener listener) {
        mOnClickNotCheckBillsListener = listener;
    }


    public interface OnClickNotCheckBillsListener {
        void onClick(NotCheckBillsBean bean);
    }

    /**
     * Called after a bill is removed from the list and before the rows are redrawn.
     */
    public void setOnDeleteBillsListener(OnDeleteBillsListener listener) {
        mOnDeleteBillsListener = listener;
    }


    public interface OnDeleteBillsListener {
        void delete(NotCheckBillsBean bean);
    }
}
