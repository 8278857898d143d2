package com.torderio.xiaofu.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Rx observer of one request: onSuccess with the answer, onFailure with the error.
 */
public abstract class BaseObserver<T> implements Observer<T> {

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
