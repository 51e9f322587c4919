/*
 * Generic single-method callback that passes back one value of type T.
 */
package com.jalrevo.retail.listener;

public interface RetailCallBack<T> {

    void callBack(T o);

}
