/*
 * Turns RxJava's four-method Observer into two optional hooks. The Disposable passed to
 * onSubscribe is not kept, so this observer cannot cancel its own subscription, and onComplete
 * does nothing.
 */
package com.welririo.cx.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose subclasses override only what they need: onNext goes to onSuccess and onError
 * to onFailure.
 */
public class BaseObserver<T> implements Observer<T> {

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

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable e) {
    }
}
