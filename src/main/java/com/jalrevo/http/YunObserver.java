/*
 * Adapts RxJava's Observer to two callbacks: every emitted value goes to onSuccess and the
 * terminal error to onFailure. Subscription and completion are ignored.
 */
package com.jalrevo.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The app's observer: each value goes to onSuccess, an error to onFailure. Callers read the
 * retcode/retmsg of the envelope beans themselves.
 */
public abstract class YunObserver<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so only the stream itself, such as a lifecycle binding, can end
     * the subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);
}
