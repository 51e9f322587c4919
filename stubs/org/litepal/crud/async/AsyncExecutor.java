// Stand-in for LitePal's async executors (not served): the work has run; listen() hands its result to the callback on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

public abstract class AsyncExecutor<R> {
    protected final R result;

    protected AsyncExecutor(R result) {
        this.result = result;
    }

    protected void deliver(Runnable call) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
