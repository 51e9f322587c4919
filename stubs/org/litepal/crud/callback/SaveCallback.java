// Stand-in for LitePal's SaveCallback (not served): receives whether an async save succeeded.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
