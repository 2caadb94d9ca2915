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
    /**
     * Raw: the listener is typed by the whole reply that the service emits, while several
     * Api*Methods declare their observer by the element type of that reply; both meet here.
     */
    private final ObserverOnNextListener listener;

    public MyObserver(Context context, ObserverOnNextListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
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
