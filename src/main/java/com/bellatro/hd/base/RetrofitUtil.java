/*
 * Builds the HTTP layer. One lazily created OkHttpClient, with 20-second timeouts and full body
 * logging, is shared by every Retrofit that createRs builds. Each Retrofit moves requests whose
 * domain key is "course" from the api host to the course host, parses bodies with Gson and adapts
 * calls to RxJava 2 types. Callers reach it through the getInstance singleton.
 */
package com.bellatro.hd.base;

import android.util.Log;

import com.bellatro.hd.utils.CallFactoryProxy;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    /**
     * Seconds, applied alike to the connect, read and write timeouts.
     */
    public static final int TIMEOUT =  20  ;

    private static OkHttpClient mOkHttpClient;

    /**
     * Creates the client on the first call and returns that same object afterwards, so every
     * Retrofit built here shares one connection pool.
     */
    public static OkHttpClient initOKHttp() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(LogInterceptor()).build();
        }
        return mOkHttpClient;
    }

    /**
     * volatile makes a non-null read in getInstance see a fully built object under double-checked
     * locking.
     */
    private static volatile RetrofitUtil mInstance;

    public static RetrofitUtil getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtil();
                }
            }
        }
        return mInstance;
    }


    private Retrofit getInstance1() {
        return new Retrofit.Builder()
                .client(initOKHttp())
                .baseUrl("https://api.edu.example/")
                .callFactory(new CallFactoryProxy(initOKHttp()) {
                    @Override
                    protected HttpUrl getNewUrl(String oldDomain, Request request) {
                        // requests tagged "course" go to the course host
                        if (oldDomain.equals("course")) {
                            // Replaces the base-prefix text, so a path such as v1/list on the api
                            // host keeps that path on the course host; a URL lacking that prefix
                            // stays unchanged.
                            HttpUrl newUrl = HttpUrl.get(URI.create(request.url().toString()
                                    .replace("https://api.edu.example/", "https://course.edu.example/")));

                            return newUrl;
                        }
                        // Any other domain key gives null; CallFactoryProxy decides what null
                        // means.
                        return null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Each call builds a new Retrofit through getInstance1 before creating the service proxy; only
     * the OkHttpClient is reused.
     */
    public <T> T createRs(Class<T> tClass) {
        return getInstance1().create(tClass);
    }


    /**
     * Makes a new interceptor per call; BODY level logs request and response lines, headers and
     * bodies.
     */
    public static HttpLoggingInterceptor LogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLog());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * Forwards each logged line to Logcat at debug level under the tag HttpLogInfo.
     */
    public static class HttpLog implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.d("HttpLogInfo", message);
        }
    }

}
