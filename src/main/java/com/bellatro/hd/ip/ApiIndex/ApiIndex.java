/*
 * Builds one Retrofit service for the main API on first use and keeps it in the static
 * apiIndexService. getApiService runs the private constructor once under a class lock, and the
 * constructor assigns the field itself. Every request goes through an interceptor that adds the
 * signed-in user's token and userId headers, then through a network logger. A call factory can
 * redirect the request URL to the course host.
 */
package com.bellatro.hd.ip.ApiIndex;

import android.content.pm.ApplicationInfo;

import com.bellatro.hd.BuildConfig;
import com.bellatro.hd.core.CustomApplication;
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
 * Holds the service of the main API (ApiIndexService), built once on first use. Requests marked
 * with the header BaseUrlName: course go to the course host.
 */
public class ApiIndex {
    /**
     * Seconds; used for both the read and the connect timeout below.
     */
    private static final int READ_TIMEOUT = 10;
    private static final int CONN_TIMEOUT = 10;
    /**
     * volatile, so a thread that sees a non-null value also sees the fully built service. The
     * field is public, so code reading it directly sees null until getApiService has run once.
     */
    public static volatile ApiIndexService apiIndexService;


    /**
     * Returns the shared service, building it on the first call; later calls return the same
     * instance.
     */
    public static ApiIndexService getApiService() {
        // 双重检测锁式单例
        if (apiIndexService == null)
            synchronized (ApiIndex.class) {
                // Checked again under the lock, so two threads that both saw null before locking
                // build only one client.
                if (apiIndexService == null)
                    new ApiIndex();   //构造函数中创建对象并赋值给静态字段 apiIndexService
            }

        return apiIndexService;
    }

    /**
     * Reads CustomApplication.getContext(), so the first call must come after the application's
     * onCreate has set the context.
     */
    private ApiIndex() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new ApiModified.HttpLog());
        // Bodies are logged only when the app is debuggable.
        logging.setLevel((CustomApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    //添加拦截器 修改头部值
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The user id and token are read from static fields on every request. A
                        // sign-in or sign-out takes effect on the next call without rebuilding the
                        // client.
                        Request original = chain.request();
                        Request request;
                        // A user id of -1 or 0 means signed out: no token or userId header.
                        if (-1 != SampleWelcomeActivity.userid && SampleWelcomeActivity.userid != 0) {
                            request = original.newBuilder()
                                    .header("token", SampleWelcomeActivity.token)
                                    .header("userId", SampleWelcomeActivity.userid + "")
                                    .method(original.method(), original.body())
                                    .build();
                        } else {
                            request = original.newBuilder()
                                    .method(original.method(), original.body())
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .addNetworkInterceptor(logging)
                .build();
        // BuildConfig.LOCALURL is the base that every relative endpoint of ApiIndexService
        // resolves against.
        apiIndexService = new Retrofit.Builder()
                .baseUrl(BuildConfig.LOCALURL)
                .client(okHttpClient)
                // 请求头为 course 时切换到课程服务地址
                .callFactory(new CallFactoryProxy(okHttpClient) {
                    @Override
                    protected HttpUrl getNewUrl(String header, Request originalRequest) {
                        // For the course value, LOCALURL + "a/b" becomes COURSEAPI + "a/b".
                        // replace swaps every occurrence of LOCALURL in the URL string. Any other
                        // header value returns null.
                        if (header.equals("course"))
                            return HttpUrl.get(URI.create(originalRequest.url().toString()
                                    .replace(BuildConfig.LOCALURL, BuildConfig.COURSEAPI)));
                        return null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiIndexService.class);
    }

}
