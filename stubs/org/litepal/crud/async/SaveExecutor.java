// Stand-in for LitePal's SaveExecutor (not served): result of an async save.
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor extends AsyncExecutor<Boolean> {
    public SaveExecutor(boolean result) {
        super(result);
    }

    public void listen(final SaveCallback callback) {
        if (callback != null) deliver(() -> callback.onFinish(result));
    }
}
