/*
 * Sync-work callbacks: general results, per-data-type progress, and completion.
 */
package com.jalrevo.download;

public interface ICallback {
    /**
     * 获取回调
     */
    void onCallback(Object... objs);


    void onProcess(SynDataEnum dataType, Object... objs);

    /**
     * 结束回调
     */
    void onEnd(Object... objs);
}
