/*
 * The varargs array may arrive empty, so implementers check its length before indexing.
 */
package com.jalrevo.callback;

/**
 * Hands several values back to the caller.
 */
public interface ReturnDatasCallBack<T> {
    void returnData(T... t);
}
