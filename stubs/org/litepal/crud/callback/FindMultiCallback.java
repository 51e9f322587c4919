// Stand-in for LitePal's FindMultiCallback (not served): receives the records an async find returns.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
