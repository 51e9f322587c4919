/*
 * Load lifecycle callbacks: a pre-load call, then success or failure.
 */
package com.jalrevo.download;

/**
 * 加载数据的回调接口
 */
public interface LoadDataCallBack {

    void onPreLoad(Object... objs);

    void onSuccess(Object... objs);

    void onFail(Object... objs);

}
