/*
 * Lazily builds one shared Retrofit service for the main data API, handed out by getApiService
 * with double-checked locking. The OkHttp client uses 10-second timeouts and a header interceptor
 * like the login client's, plus a network-level logger that logs bodies only in debuggable builds.
 * Calls go through a CallFactoryProxy that can move a request to the course host based on a
 * header. HttpLog is shared with ApiNewLogin.
 */
package com.bellatro.hd.ip.ModifiedDataApi;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ui.activity.SampleWelcomeActivity;
import com.bellatro.hd.utils.CallFactoryProxy;
import com.bellatro.hd.utils.SpUtils;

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

public class ApiModified {
    private static final int READ_TIMEOUT = 10;
    private static final int CONN_TIMEOUT = 10;
    /**
     * The private constructor assigns this field; volatile lets threads that skip the lock see a
     * fully built service.
     */
    public static volatile ApiModifiedService apiIndexService;


    public static ApiModifiedService getApiService() {
        // 双重检测锁式单例
        if (apiIndexService == null) //提高效率
            synchronized (ApiModified.class)  //保证线程安全
            {
                // Rechecked under the lock so that two threads that both saw null do not each
                // build a client.
                if (apiIndexService == null)
                    new ApiModified();   //构造函数中创建对象并赋值给静态字段 apiIndexService
                //静态字段使用 volatile 修饰，保证可见性并禁止指令重排，避免返回未初始化完成的对象
            }

        return apiIndexService;
    }

    /**
     * Sends every OkHttp log line to Logcat at debug level under the tag HttpLogInfo.
     */
    public static class HttpLog implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.d("HttpLogInfo", message);
        }
    }


    private ApiModified() {
        SpUtils.getString(CustomApplication.getContext(), "token");
        SpUtils.getInt(CustomApplication.getContext(), "userid");

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLog());
        // Bodies are logged only when the app is debuggable; otherwise the level is NONE and
        // nothing is logged.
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

                        // The user fields are read on each request; -1 and 0 both mean no user,
                        // and then the request goes out without token and userId headers.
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
        // new 对象，赋值给静态属性值apiIndexService
        apiIndexService = new Retrofit.Builder()
                .baseUrl("https://api.learning-app.example/")
                .client(okHttpClient)
                // 请求头为 course 时切换到课程服务地址
                .callFactory(new CallFactoryProxy(okHttpClient) {
                    @Override
                    protected HttpUrl getNewUrl(String header, Request originalRequest) {
                        if (header.equals("course"))
                            return HttpUrl.get(URI.create(originalRequest.url().toString()
                                    .replace("https://api.learning-app.example/", "https://course.learning-app.example/")));
                        // Any other header value returns null, which leaves the decision to
                        // CallFactoryProxy.
                        return null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiModifiedService.class);
    }

}
