/*
 * Generic single-method callback, where T fixes the returned value's type at each use.
 */
package com.jalrevo.callback;

/**
 * Hands one value back to the caller.
 */
public interface ReturnDataCallBack<T> {
    void returnData(T t);
}
