/*
 * Builds, once, a Retrofit client for ApiNewLTService that sends requests to a fixed base URL with
 * 10-second read and connect timeouts. getApiService creates it lazily with double-checked
 * locking, and the private constructor stores the service proxy in the static apiService field. An
 * OkHttp interceptor reads SampleWelcomeActivity.userid and token on every request, so changes to
 * those statics apply to the next call without rebuilding the client. Bodies and replies go
 * through Gson, and calls come back as RxJava 2 Observables.
 */
package com.bellatro.hd.ip.ApiLT;

import com.bellatro.hd.ui.activity.SampleWelcomeActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的实现层
 */
public class ApiNewLT {
    //超时时间
    private static final int READ_TIMEOUT = 10;
    private static final int CONN_TIMEOUT = 10;
    /**
     * ApiService接口
     */
    public static volatile ApiNewLTService apiService;


    /**
     * 获取ApiService的实例
     *
     * @return ApiService
     */
    public static ApiNewLTService getApiService() {

        // The first check runs without the lock, so calls after setup cost only a volatile read.
        // Volatile makes the proxy assigned inside the constructor visible to other threads.
        if (apiService == null) {
            synchronized (ApiNewLT.class) {
                // Checked again under the lock so that two threads that both saw null build only
                // one client.
                if (apiService == null) {
                    // The new object is thrown away; only the constructor's write to apiService
                    // matters. Callers should use getApiService because the field stays null until
                    // the first call.
                    new ApiNewLT();
                }
            }
        }
        return apiService;
    }

    private ApiNewLT() {
        OkHttpClient mOkHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request request;
                        // A userid of -1 or 0 means no auth headers, and the request is rebuilt
                        // with only its own method and body. Any other value, for example 42,
                        // sends the token plus userId "42". header() replaces any header of the
                        // same name already on the request.
                        if (-1 == SampleWelcomeActivity.userid || SampleWelcomeActivity.userid == 0) {
                            request = originalRequest.newBuilder().method(originalRequest.method(), originalRequest.body())
                                    .build();
                        }else {
                            request = originalRequest.newBuilder()
                                    .header("token", SampleWelcomeActivity.token)
                                    .header("userId", SampleWelcomeActivity.userid+"")
                                    .method(originalRequest.method(), originalRequest.body())
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                }).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://ucapi.service.example/")
                .client(mOkHttpClient)
                //Bean文件通过gson转换
                .addConverterFactory(GsonConverterFactory.create())
                //添加rx适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //实例化接口
        apiService = retrofit.create(ApiNewLTService.class);
    }
}
