/*
 * Retrofit interface for the login host. Each method POSTs its map as the request body, serialized
 * by the Gson converter set up in ApiNewLogin, to a path relative to that base URL, and returns an
 * Observable of the parsed response.
 */
package com.bellatro.hd.ip.ApiNewLogin;

import com.bellatro.hd.bean.ALiPhoneNumBean;
import com.bellatro.hd.bean.SetPasswordBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiNewLoginService {


    /**
     * Paths have no leading slash, so they are resolved under the base URL's path rather than
     * replacing it.
     */
    @POST("login/loginBySMS")
    Observable<SetPasswordBean> SMSLogin(@Body Map<String, Object> map);

    @POST("login/register")
    Observable<SetPasswordBean> setPassword(@Body Map<String, Object> map);

    @POST("login/loginByThirdPartyForApp")
    Observable<SetPasswordBean> gotoLoginSfMap(@Body Map<String, Object> map);

    @POST("login/login")
    Observable<SetPasswordBean> phoneLogin(@Body Map<String, Object> map);

    /**
     * This is the only endpoint here that parses its response as ALiPhoneNumBean instead of
     * SetPasswordBean.
     */
    @POST("login/getCellphoneByALi")
    Observable<ALiPhoneNumBean> getCellphoneByALi(@Body Map<String, Object> map);


}
