// Stand-in for LitePal's FindMultiExecutor (not served): result of an async find of several records.
package org.litepal.crud.async;

import java.util.List;

import org.litepal.crud.callback.FindMultiCallback;

public class FindMultiExecutor<T> extends AsyncExecutor<List<T>> {
    public FindMultiExecutor(List<T> result) {
        super(result);
    }

    public void listen(final FindMultiCallback<T> callback) {
        if (callback != null) deliver(() -> callback.onFinish(result));
    }
}
