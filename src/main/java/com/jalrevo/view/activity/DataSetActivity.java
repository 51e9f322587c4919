/*
 * A data-settings screen offering three actions: a confirmed full data refresh, re-uploading local
 * cashier pay-flow records not yet marked uploaded, and sending error logs. The upload runs as a
 * chain of steps. queryNotUploadSaleFlow reads pending records on an IO thread. uploadSaleFlow
 * turns each record's stored JSON into a SaleLocalBean and posts the whole list as one JSON
 * string. handlerResponse checks the server result. filterSuccess keeps only records the server
 * reports with status "1". updateSaleFlowInDb marks the kept records as uploaded. Every callback
 * runs on the main thread and is bound to the activity's DESTROY event. Each branch that shows a
 * result toast also dismisses the progress dialog opened at the start.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SaleUploadBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.event.UploadFlowFailureEvent;
import com.jalrevo.util.GetTableDataUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UploadErrorLogUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The annotated fields are filled by ButterKnife.bind in onCreate and are usable only after it.
 */
public class DataSetActivity extends YunBaseActivity {
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.ll_update_data)
    LinearLayout ll_update_data;
    @BindView(R.id.ll_upload_sale_flow)
    LinearLayout ll_upload_sale_flow;
    @BindView(R.id.rl_upload_log)
    LinearLayout rl_upload_log;
    /**
     * True from the start of an upload request until its success or failure callback; while it is
     * true, a new upload request returns at once.
     */
    private boolean isSaleFlowBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation, so a recreated activity never starts with the guard left set.
        isSaleFlowBean = false;
        setContentView(R.layout.data_scan_set);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Convenience launcher; it carries no extras, so the screen needs no input.
     */
    public static void startActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, DataSetActivity.class));
    }

    private void initViews() {
        titleTextView.setText("数据上传设置");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
    }

    /**
     * ButterKnife routes clicks on these four ids here, and the switch picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.backImageView, R.id.ll_update_data, R.id.ll_upload_sale_flow, R.id.rl_upload_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.ll_update_data:
                updateAllData();
                break;
            case R.id.ll_upload_sale_flow:
                queryNotUploadSaleFlow();
                break;
            case R.id.rl_upload_log:
                uploadLogs();
                break;
            default:
                break;
        }
    }

    private void uploadLogs() {
        UploadErrorLogUtils.uploadErrorLog(this);
    }

    /*更新所有数据*/
    private void updateAllData() {
        // The refresh runs only after the user confirms; cancelling does nothing.
        new DeleteDialog(this, "确定要更新数据?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                // The stored update time is reset before the table data is requested again.
                SpHelpUtils.resetUpdateTableDataTime();
                GetTableDataUtils.getTableData(DataSetActivity.this, "更新数据", false);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /*上传未上传的收银流水*/
    private void queryNotUploadSaleFlow() {
        // The dialog stays open across the query and the upload; the later callbacks close it.
        showCustomDialog("上传收银流水中...");
        // The database read is wrapped in an Observable so it runs on the IO scheduler. Its result
        // arrives on the main thread, and bindUntilEvent disposes the subscription if the activity
        // is destroyed first, so no callback touches a dead screen.
        Observable.create((ObservableOnSubscribe<List<PayFlowBean>>) emitter -> {
            emitter.onNext(PayFlowDaoHelper.queryNotUploadFlow());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<PayFlowBean>>() {
                    @Override
                    public void onSuccess(List<PayFlowBean> payFlowBeans) {
                        // A null or empty result ends the chain here with a toast. Otherwise the
                        // dialog stays open for the upload.
                        if (payFlowBeans != null && payFlowBeans.size() > 0) {
                            uploadSaleFlow(payFlowBeans);
                        } else {
                            ToastUtils.showMessage("没有未上传的收银流水");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("查询本地收银流水异常");
                        dismissCustomDialog();
                    }
                });

    }

    private void uploadSaleFlow(List<PayFlowBean> response) {
        if (isSaleFlowBean) {
            return;
        }
        isSaleFlowBean = true;
        List<SaleLocalBean> saleLocalBeans = new ArrayList<>();
        // Each record's data string is parsed as one SaleLocalBean; the parsed beans are collected
        // in the same order as the records.
        for (PayFlowBean payFlowBean : response) {
            String data = payFlowBean.getData();
            SaleLocalBean saleLocalBean = new Gson().fromJson(data, SaleLocalBean.class);
            saleLocalBeans.add(saleLocalBean);
        }
        // The batch becomes a single JSON array string. The same string is logged and later
        // written to the error logs, so failures keep the exact payload sent.
        String json = new Gson().toJson(saleLocalBeans);
        LogUtils.e("uploadSaleFlow ---->>>>>> " + json);
        RetrofitApi.getApi().uploadSaleFlow(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The guard is cleared before parsing, so another upload may start even
                        // while the rest of this response is still being processed.
                        isSaleFlowBean = false;
                        // The anonymous TypeToken subclass captures the full generic type
                        // RootDataListBean<SaleUploadBean>, which Gson needs for the nested list.
                        RootDataListBean<SaleUploadBean> rootListBean = ResponseBodyUtils.disposeResponseBody(responseBody,
                                new TypeToken<RootDataListBean<SaleUploadBean>>() {
                                }.getType(), "上传收银流水失败，请在设置界面中重新上传", true);
                        handlerResponse(rootListBean, response, json);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        isSaleFlowBean = false;
                        // Only the toast differs for a timeout; both branches write the endpoint
                        // path and the payload to the error log.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接超时，请稍后重试");
                        } else {
                            ToastUtils.showMessage("上传收银流水失败");
                        }
                        WriteErrorLogUtils.writeErrorLog(mContext, e, "YzmSvr/sale/saleflow", json, "上传收银流水失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * There are three outcomes. A null result is only logged. A non-zero retcode or an empty data
     * list gives a toast and a log containing retmsg. A retcode of 0 with data goes on to
     * matching.
     */
    private void handlerResponse(RootDataListBean<SaleUploadBean> rootBean, List<PayFlowBean> response, String json) {
        if (rootBean != null) {
            if (rootBean.getRetcode() == 0) {
                List<SaleUploadBean> list = rootBean.getData();
                if (list != null && list.size() > 0) {
                    filterSuccess(rootBean, response, list, json);
                } else {
                    ToastUtils.showMessage("上传收银流水失败");
                    WriteErrorLogUtils.writeErrorLog(mContext, null, "YzmSvr/sale/saleflow重传", json, rootBean.getRetmsg() + "\n" + " 返回data为空");
                    dismissCustomDialog();
                }
            } else {
                ToastUtils.showMessage("上传收银流水失败");
                WriteErrorLogUtils.writeErrorLog(mContext, null, "YzmSvr/sale/saleflow重传", json, rootBean.getRetmsg());
                dismissCustomDialog();
            }
        } else {
            WriteErrorLogUtils.writeErrorLog(mContext, null, "YzmSvr/sale/saleflow重传", json, "上传收银流水失败-->>>rootBean==null");
            dismissCustomDialog();
        }
    }

    /**
     * Matching mutates oldList in place, and oldList is the same list the query returned. For
     * example, with local records A, B and C, a server reply of A with status "1" and B with
     * status "0", and nothing for C, the list ends as [A]. Its size of 1 differs from 3, so not
     * every record counts as uploaded.
     */
    private void filterSuccess(RootDataListBean<SaleUploadBean> bean, List<PayFlowBean> oldList, List<SaleUploadBean> list, String json) {
        boolean flag;
        Iterator<PayFlowBean> iterator = oldList.iterator();
        // The size is captured before removal so that afterwards it shows whether any record was
        // dropped.
        int oldListSize = oldList.size();
        while (iterator.hasNext()) {
            PayFlowBean saleBean = iterator.next();
            // Reset for each local record, so a match found for one record never carries over to
            // the next.
            flag = false;
            for (SaleUploadBean bean1 : list) {
                // A server entry matches when its billno equals the record's saleId. Only status
                // "1" counts; an entry with any other status leaves the record to be removed.
                if (bean1.getBillno().equals(saleBean.getSaleId())) {
                    if ("1".equals(bean1.getStatus())) {
                        flag = true;
                        break;
                    }
                }
            }
            if (!flag) {
//                如果非上传成功的摘除
                iterator.remove();
            }
        }
        /*修改up状态，并且存入本地*/
        if (oldList.size() > 0) {
            /*check all flag*/
            boolean all = false;
            // all is true only when no record was removed, meaning every local record was
            // confirmed.
            if (oldList.size() == oldListSize) {
                all = true;
            }
            updateSaleFlowInDb(oldList, all, all ? "上传收银流水成功" : "存在上传失败的收银流水");
        } else {
            // No record was confirmed: the server's list is serialized into the error log next to
            // the payload.
            ToastUtils.showMessage("上传收银流水失败");
            WriteErrorLogUtils.writeErrorLog(mContext, null,
                    " filterSuccess YzmSvr/sale/saleflow重传", json, bean.getRetmsg() + "\n" + new Gson().toJson(list));
            dismissCustomDialog();
        }
    }

    /*修改up状态，并且存入本地*/
    private void updateSaleFlowInDb(List<PayFlowBean> payFlowBeans, final boolean all, final String tips) {
        // The flags are set on the in-memory beans before the database write, so the write stores
        // the uploaded state.
        for (PayFlowBean payFlowBean : payFlowBeans) {
            payFlowBean.setHasUploadFlag("1");
        }
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // updateMore's Boolean result reaches onSuccess only for logging; it does not affect
            // the toast.
            emitter.onNext(PayFlowDaoHelper.updateMore(payFlowBeans));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToastUtils.showMessage(tips);
                        dismissCustomDialog();
                        // Posted only when some records were not confirmed, so other subscribers
                        // can react to the partial failure.
                        if (!all) {
                            EventBus.getDefault().post(new UploadFlowFailureEvent());
                        }
                        if (aBoolean) {
                            LogUtils.d("更新本地收银流水上传状态成功");
                        } else {
                            LogUtils.d("更新本地收银流水上传状态失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed database update is only logged.
                        LogUtils.d("更新本地收银流水上传状态失败" + e.toString());
                    }
                });
    }
}
