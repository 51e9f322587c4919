// Stand-in for LitePal's FindExecutor (not served): result of an async single-record find.
package org.litepal.crud.async;

import org.litepal.crud.callback.FindCallback;

public class FindExecutor<T> extends AsyncExecutor<T> {
    public FindExecutor(T result) {
        super(result);
    }

    public void listen(final FindCallback<T> callback) {
        if (callback != null) deliver(() -> callback.onFinish(result));
    }
}
