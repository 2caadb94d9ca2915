package com.bellatro.hd.ip.ApiContance;

/**
 * What a caller does with the reply of one network call: onNext with the parsed reply (whatever its
 * status), onError when the call itself failed.
 */
public interface ObserverOnNextListener<T> {

    void onNext(T t);

    void onError(Throwable e);
}
