/*
 * Static helpers, one per login endpoint, each sending the caller's map to the matching
 * ApiNewLoginService method and subscribing the caller's observer through ApiSubscribe. The
 * network call runs on an I/O thread, and results arrive on the Android main thread.
 */
package com.bellatro.hd.ip.ApiNewLogin;

import com.bellatro.hd.bean.ALiPhoneNumBean;
import com.bellatro.hd.bean.SetPasswordBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ApiNewLoginMethods {
    /**
     * Retrofit observables are cold, so the HTTP request starts only at subscribe. subscribeOn(io)
     * keeps the blocking call off the main thread, observeOn(mainThread) lets the observer touch
     * UI, and unsubscribeOn(io) moves disposal, which cancels the call, off the main thread.
     */
    public static void ApiSubscribe(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The four login-type calls here share SetPasswordBean as their response type; only
     * getCellphoneByALi differs.
     */
    public static void SMSLogin(Observer<SetPasswordBean> observer, Map map) {
        ApiSubscribe(ApiNewLogin.getApiService().SMSLogin(map), observer);
    }

    public static void setPassword(Observer<SetPasswordBean> observer, Map map) {
        ApiSubscribe(ApiNewLogin.getApiService().setPassword(map), observer);
    }


    public static void gotoLoginSfMap(Observer<SetPasswordBean> observer, Map map) {
        ApiSubscribe(ApiNewLogin.getApiService().gotoLoginSfMap(map), observer);
    }

    public static void phoneLogin(Observer<SetPasswordBean> observer, Map map) {
        ApiSubscribe(ApiNewLogin.getApiService().phoneLogin(map), observer);
    }


    public static void getCellphoneByALi(Observer<ALiPhoneNumBean> observer, Map map) {
        ApiSubscribe(ApiNewLogin.getApiService().getCellphoneByALi(map), observer);
    }


}
