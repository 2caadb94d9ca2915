package com.bellatro.hd.utils;

import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Call factory for Retrofit that sends a request carrying the header {@code BaseUrlName} to the URL
 * that getNewUrl gives for the header's value (e.g. {@code BaseUrlName: course} to the course host).
 * Requests without the header, or for which getNewUrl gives null, go out unchanged.
 */
public abstract class CallFactoryProxy implements Call.Factory {

    private static final String BASE_URL_NAME = "BaseUrlName";

    private final Call.Factory delegate;

    public CallFactoryProxy(Call.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call newCall(Request request) {
        String baseUrlName = request.header(BASE_URL_NAME);
        if (baseUrlName != null) {
            HttpUrl newUrl = getNewUrl(baseUrlName, request);
            if (newUrl != null) {
                request = request.newBuilder().url(newUrl).build();
            }
        }
        return delegate.newCall(request);
    }

    /**
     * @param baseUrlName the value of the request's BaseUrlName header
     * @return the URL to send the request to, or null to keep its own
     */
    @Nullable
    protected abstract HttpUrl getNewUrl(String baseUrlName, Request request);
}
