/*
 * Creates one process-wide `ApiModifiedService`. `getApiService` builds it on first use under a
 * class lock, using OkHttp with 30-second timeouts and full body logging to logcat.
 */
package com.bellatro.hd.ip.ModifiedDataApi;

import android.util.Log;

import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.utils.SpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModifiedSpecial {

    private static final int  CONN_TIMEOUT = 30;
    private static final int  READ_TIMEOUT = 30;
    /**
     * `volatile` makes a service written by one thread visible to threads reading it outside the
     * lock.
     */
    public static volatile ApiModifiedService  apiIndexService;

    /*获取单例对象*/
    public static ApiModifiedService getApiService() {
        if (apiIndexService == null) {
            synchronized (ApiModifiedSpecial.class) {
                // The null check is repeated inside the lock so that two threads that both saw
                // null build the service only once.
                if (apiIndexService == null) {
                    /*单例模式  加锁判断*/
                    new ApiModifiedSpecial();
                }
            }
        }
        return apiIndexService;
    }

    /**
     * Constructing an instance has one effect: it assigns the static `apiIndexService`. The
     * instance itself is discarded.
     */
    private ApiModifiedSpecial() {
        /*从外面获取token和id*/
        String token = SpUtils.getString(CustomApplication.getContext(), "token");

        //日志拦截，addNetworkInterceptor 记录的是真实发送出去的数据
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLog());
        // At `BODY` level, headers and bodies of requests and responses are logged.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient().newBuilder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learning.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The generated proxy is stored so that later calls reuse one client.
        apiIndexService = retrofit.create(ApiModifiedService.class);
    }

    /**
     * 日志显示*/
    public static class HttpLog implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // Every log line goes to logcat at debug level under the tag `HttpLogInfo`.
            Log.d("HttpLogInfo",message);
        }
    }
}
