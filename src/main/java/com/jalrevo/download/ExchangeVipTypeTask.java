package com.jalrevo.download;

import com.jalrevo.base.YunBaseActivity;

public class ExchangeVipTypeTask extends MyAsyncTask<Void, Void, Void> {

    private final LoadDataCallBack dataCallBack;//获取网络数据的回调接口
    private final YunBaseActivity activity;
    private int pageSize;

    public ExchangeVipTypeTask(YunBaseActivity activity, int pageSize, LoadDataCallBack dataCallBack) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.dataCallBack = dataCallBack;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dataCallBack.onPreLoad();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Synchronous call on the worker thread with the given pageSize. retcode becomes "1"
        // only when run() reports success through onEnd.
        new SynVipTypeService(activity, pageSize, endCallback).run();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.dismissCustomDialog();
        // The dialog is dismissed before either callback. Success is taken only when the sync
        // reported it.
        if (isOk()) {
            //同步成功,执行成功回调
            dataCallBack.onSuccess();
        } else {
            //同步失败,执行失败回调
            dataCallBack.onFail();
        }
    }

}
