// Stand-in for LitePal's FindCallback (not served): receives the one record an async find returns.
package org.litepal.crud.callback;

public interface FindCallback<T> {
    void onFinish(T t);
}
