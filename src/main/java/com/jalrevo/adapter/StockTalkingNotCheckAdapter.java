/*
 * Lists stock-take bills that are not yet checked; tapping a row hands its bill to a listener.
 * Each row's delete button works in two steps. The first tap relabels it to "确认删除", and the second
 * sends deleteStockTalkingBills for the bill's id. When the server returns retcode 0, the row is
 * removed from the shared list and the list is redrawn. The request runs on the io scheduler,
 * reports on the main thread and is bound to the activity until DESTROY. A progress dialog covers
 * the request.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.StockTalkingNotCheckViewHolder;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.StockTalkingBean;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StockTalkingNotCheckAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;

    /**
     * Shared with the caller. getItemCount tolerates null, but setList requires a non-null list.
     */
    private List<StockTalkingBean.ListBean> list;

    private OnClickNotCheckBillsListener mOnClickNotCheckBillsListener;

    public StockTalkingNotCheckAdapter(YunBaseActivity activity, List<StockTalkingBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StockTalkingNotCheckViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_stock_talkint_not_check, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            StockTalkingBean.ListBean bean = list.get(position);
            if (bean != null) {
                // The billtype mapping below treats 1 as full stock-take and any other value as
                // partial; an empty typename shows as all categories.
                StockTalkingNotCheckViewHolder holder = (StockTalkingNotCheckViewHolder) viewHolder;
                //单号
                holder.tvBillName.setText("单号：" + bean.getBillno());
                //制单人
                holder.tvHandlerName.setText("制单人：" + bean.getCreatename());
                //时间
                holder.tvDate.setText("时间：" + bean.getCreatetime());
                //盘点门店
                holder.tvStore.setText("盘点门店：" + bean.getStorename());
                //盘点方式
                holder.tvGrocersName.setText("盘点方式：" + (bean.getBilltype() == 1 ? "全部盘点" : "部分盘点"));
                //盘点类别
                holder.tvBillMoney.setText("盘点类别：" + (TextUtils.isEmpty(bean.getTypename()) ? "全部分类" : bean.getTypename()));
                if (list != null && list.size() > 0) {
                    // The button's label is the only state of the two-step confirmation. It is
                    // reset on every bind so that a recycled view never starts out in the confirm
                    // state.
                    holder.delete.setText("删除");
                    holder.delete.setOnClickListener(v -> {
                        // Compares the trimmed label text. Any label other than "删除" is taken as
                        // the confirming second tap.
                        if ("删除".equals(holder.delete.getText().toString().trim())) {
                            holder.delete.setText("确认删除");
                        } else {
                            // Uses the position captured when the row was bound.
                            deleteBills(bean, position);
                        }
                    });

                    holder.clRoot.setOnClickListener(v -> {
                        if (mOnClickNotCheckBillsListener != null) {
                            mOnClickNotCheckBillsListener.onClick(bean);
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows the progress dialog before the request starts. Each outcome, whether success, a server
     * error, a null response or a failure, dismisses it again.
     */
    private void deleteBills(StockTalkingBean.ListBean bean, int position) {
        activity.showCustomDialog("删除中...");
        //删除盘点单
        RetrofitApi.getApi().deleteStockTalkingBills(bean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            // Retcode 0 means the bill was deleted. Any other code shows the
                            // server's own message and leaves the row in place.
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                // Removes the row by index and redraws the whole list, so rows
                                // below it are rebound with their new positions.
                                list.remove(position);
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("删除失败");
                        }
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("删除失败，请稍后重试");
                        activity.dismissCustomDialog();
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<StockTalkingBean.ListBean> list) {
        // Appends to the existing rows rather than replacing them, and throws if the adapter was
        // built with a null list.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnClickNotCheckBillsListener {
        void onClick(StockTalkingBean.ListBean bill);
    }

    public void setOnClickNotCheckBillsListener(OnClickNotCheckBillsListener onClickNotCheckBillsListener) {
        this.mOnClickNotCheckBillsListener = onClickNotCheckBillsListener;
    }


}
