package com.jalrevo.download;

import com.jalrevo.base.YunBaseActivity;

public class ExchangePtDetailTask extends MyAsyncTask<Void, Void, Void> {

    private final LoadDataCallBack dataCallBack;//获取网络数据的回调接口
    private final YunBaseActivity activity;
    private int pageSize;

    public ExchangePtDetailTask(YunBaseActivity activity, int pageSize, LoadDataCallBack dataCallBack) {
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
        // run() completes on the worker thread. retcode is "1" only when run() reports success
        // through onEnd.
        new SynPtDetailService(activity, pageSize, endCallback).run();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.dismissCustomDialog();
        // The dialog closes first. retcode is "1" only when the sync reported success.
        if (isOk()) {
            //同步成功,执行成功回调
            dataCallBack.onSuccess();
        } else {
            //同步失败,执行失败回调
            dataCallBack.onFail();
        }
    }

}
