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
        // run() completes on the worker thread before retcode is set. It is set to "1"
        // unconditionally.
        new SynPtDetailService(activity, pageSize, null).run();
        retcode = "1";
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.dismissCustomDialog();
        // The dialog closes first. With retcode forced to "1", onSuccess follows a normal run().
        if (isOk()) {
            //同步成功,执行成功回调
            dataCallBack.onSuccess();
        } else {
            //同步失败,执行失败回调
            dataCallBack.onFail();
        }
    }

}
