/*
 * Builds, once, the Retrofit client behind ApiLoginService. getApiService creates it lazily with
 * double-checked locking, and the private constructor stores the service proxy in the static
 * apiService field. Each request first gets token and userId headers from SampleWelcomeActivity
 * when a user id is set. It is then logged at BASIC level through ApiModified.HttpLog and sent
 * with 10-second read and connect timeouts. A CallFactoryProxy subclass wraps the same OkHttp
 * client, and its getNewUrl override moves requests marked with the value "course" to the course
 * host, keeping the rest of the URL.
 */
package com.bellatro.hd.ip.ApiLogin;

import com.bellatro.hd.ip.ModifiedDataApi.ApiModified;
import com.bellatro.hd.ui.activity.SampleWelcomeActivity;
import com.bellatro.hd.utils.CallFactoryProxy;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的实现层
 */
public class ApiLogin {
    //超时时间
    private static final int READ_TIMEOUT = 10;
    private static final int CONN_TIMEOUT = 10;
    /**
     * ApiService接口
     */
    public static volatile ApiLoginService apiService;


    /**
     * 获取ApiService的实例
     *
     * @return ApiService
     */
    public static ApiLoginService getApiService() {

        // Same locking pattern as ApiNewLT. The unlocked check skips synchronisation once the
        // field is set, and volatile publishes the proxy that the constructor assigns.
        if (apiService == null) {
            synchronized (ApiLogin.class) {
                if (apiService == null) {
                    // Only the constructor's write to apiService is kept; the ApiLogin object
                    // itself is discarded.
                    new ApiLogin();
                }
            }
        }
        return apiService;
    }
    private ApiLogin() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new ApiModified.HttpLog());
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they are added, so the header interceptor
        // rewrites the request before the logging interceptor sees it.
        OkHttpClient mOkHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request request;
                        // Same rule as ApiNewLT: no auth headers when userid is -1 or 0. Otherwise
                        // token and userId are set, replacing any headers with those names.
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
                })
                .addInterceptor(loggingInterceptor)
                .build();

        // Retrofit.Builder.client is shorthand for callFactory, so the later callFactory call
        // replaces it. Requests therefore go through the CallFactoryProxy, which is given the same
        // mOkHttpClient with its timeouts and interceptors.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example/")
                .client(mOkHttpClient)
                .callFactory(new CallFactoryProxy(mOkHttpClient) {
                    @Override
                    protected HttpUrl getNewUrl(String headerValue, Request request) {
                        // headerValue must not be null, because equals is called on it. For
                        // "course", the main base URL inside the request URL is swapped for the
                        // course host, so the path (e.g. mobileCourses/buyCourse) and any query
                        // stay the same. A URL that lacks that prefix is left unchanged by
                        // replace.
                        if (headerValue.equals("course")) {
                            return HttpUrl.get(URI.create(
                                    request
                                            .url()
                                            .toString()
                                            .replace("https://api.service.example/", "https://courseapi.service.example/")));
                        }
                        return null;
                    }
                })
                //Bean文件通过gson转换
                .addConverterFactory(GsonConverterFactory.create())
                //添加rx适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //实例化接口
        apiService = retrofit.create(ApiLoginService.class);
    }
}
