/*
 * Lazily builds one shared Retrofit service for the login endpoints and hands it out through
 * getApiService. getApiService uses double-checked locking, and the private constructor stores the
 * finished service in the static field as a side effect. The OkHttp client behind it has 10-second
 * read and connect timeouts. Its first interceptor adds token and userId headers from
 * SampleWelcomeActivity's static fields. Its second logs full bodies only when the app is
 * debuggable, through ApiModified.HttpLog.
 */
package com.bellatro.hd.ip.ApiNewLogin;

import android.content.pm.ApplicationInfo;

import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModified;
import com.bellatro.hd.ui.activity.SampleWelcomeActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiNewLogin {
    /**
     * Both timeouts are in seconds, as the TimeUnit.SECONDS arguments in the constructor show.
     */
    private static final int READ_TIMEOUT = 10;
    private static final int CONN_TIMEOUT = 10;
    /**
     * Only the constructor assigns this in the code here; volatile makes the fully built service
     * visible to threads that skip the lock.
     */
    public static volatile ApiNewLoginService apiService;


    public static ApiNewLoginService getApiService() {
        // 双重检测锁式单例
        if (apiService == null) //提高效率
            synchronized (ApiNewLogin.class)  //保证线程安全
            {
                // The second check is needed because another thread may have built the service
                // between the unlocked check and taking the lock; without it a second client would
                // be built and replace the first.
                if (apiService == null)
                    new ApiNewLogin();   //构造函数中创建对象并赋值给静态字段 apiService
                //静态字段使用 volatile 修饰，保证可见性并禁止指令重排，避免返回未初始化完成的对象
            }

        return apiService;
    }


    private ApiNewLogin() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new ApiModified.HttpLog());
        // FLAG_DEBUGGABLE is set for debug builds, so bodies are logged there and nothing is
        // logged in release builds.
        logging.setLevel((CustomApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // new 这个对象
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    //添加拦截器 修改头部值

                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        Request request;

                        // The static fields are read on every request, not once at build time, so
                        // a login that happens after the service exists still gets its headers.
                        // Both -1 and 0 count as no user, and then no headers are added.
                        if (-1 != SampleWelcomeActivity.userid && SampleWelcomeActivity.userid != 0) {
                            request = original.newBuilder()
                                    .header("token", SampleWelcomeActivity.token)
                                    .header("userId", SampleWelcomeActivity.userid + "")
                                    .method(original.method(), original.body())
                                    .build();
                        } else {
                            // With no user, the request is rebuilt with the same method and body
                            // and no extra headers.
                            request = original.newBuilder()
                                    .method(original.method(), original.body())
                                    .build();
                        }


                        // Application interceptors run in the order they were added, so the
                        // logging interceptor added next sees the headers set here.
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging)
                .build();
        // new 对象，赋值给静态属性值apiService
        apiService = new Retrofit.Builder()
                .baseUrl("https://login.learning-app.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiNewLoginService.class);
    }

}
