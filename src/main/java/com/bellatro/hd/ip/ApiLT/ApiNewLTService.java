/*
 * Declares two POST calls: Gson turns the caller's map into the JSON body, and each reply is
 * parsed into a SendYzmBean Observable.
 */
package com.bellatro.hd.ip.ApiLT;

import com.bellatro.hd.bean.SendYzmBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiNewLTService {
    /**
     * 获取验证码
     */
    @POST("unicom/sendActivationCode")
    Observable<SendYzmBean> sendActivationCode(@Body Map<String,Object> map);
    /**
     * 激活
     */
    @POST("unicom/activate")
    Observable<SendYzmBean> activate(@Body Map<String,Object> map);
}
