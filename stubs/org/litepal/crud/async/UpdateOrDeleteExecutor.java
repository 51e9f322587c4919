// Stand-in for LitePal's UpdateOrDeleteExecutor (not served): result of an async update or delete.
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer> {
    public UpdateOrDeleteExecutor(int result) {
        super(result);
    }

    public void listen(final UpdateOrDeleteCallback callback) {
        if (callback != null) deliver(() -> callback.onFinish(result));
    }
}
