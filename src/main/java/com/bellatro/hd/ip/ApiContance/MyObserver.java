package com.bellatro.hd.ip.ApiContance;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The observer of every network call: hands the reply to the caller's listener (on the main thread,
 * where the Api*Methods deliver it). Reply statuses such as 401/405 are handled by the listeners.
 */
public class MyObserver<T> implements Observer<T> {

    private final Context context;
    private final ObserverOnNextListener<T> listener;

    public MyObserver(Context context, ObserverOnNextListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
