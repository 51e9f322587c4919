// Stand-in for LitePal's UpdateOrDeleteCallback (not served): receives the rows an async update or delete touched.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
