/*
 * Declares every endpoint behind ApiLogin's Retrofit client as a POST. Gson serialises the @Body
 * map to JSON and parses the reply into the bean type of the returned RxJava 2 Observable.
 * Relative paths resolve against ApiLogin's base URL. Methods annotated
 * @Headers("BaseUrlName:course") carry that header, and ApiLogin's getNewUrl override maps the
 * value course to a separate course host. Each method has a same-shaped wrapper in
 * ApiLoginMethods, so a changed signature here must be mirrored there.
 */
package com.bellatro.hd.ip.ApiLogin;

import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.AreaListBean;
import com.bellatro.hd.bean.BindCardBean;
import com.bellatro.hd.bean.CityListBean;
import com.bellatro.hd.bean.CollectBean;
import com.bellatro.hd.bean.DdBean;
import com.bellatro.hd.bean.DqBean;
import com.bellatro.hd.bean.InvitationCodeBean;
import com.bellatro.hd.bean.InvitationDetaBean;
import com.bellatro.hd.bean.MemberRecordListBean;
import com.bellatro.hd.bean.PinglunBean;
import com.bellatro.hd.bean.ProhibitedWordBean;
import com.bellatro.hd.bean.ReceiveBean;
import com.bellatro.hd.bean.RechargeBean;
import com.bellatro.hd.bean.RechargeRecordsBean;
import com.bellatro.hd.bean.RecordListBean;
import com.bellatro.hd.bean.RegisterBean;
import com.bellatro.hd.bean.SchoolBean;
import com.bellatro.hd.bean.SendPingLunBean;
import com.bellatro.hd.bean.SendYzmBean;
import com.bellatro.hd.bean.SetPasswordBean;
import com.bellatro.hd.bean.ShareModelStateBean;
import com.bellatro.hd.bean.SpaceBean;
import com.bellatro.hd.bean.UserVipBean;
import com.bellatro.hd.bean.VipCardBean;
import com.bellatro.hd.bean.VipOrderInfoBean;
import com.bellatro.hd.bean.VipPayBean;
import com.bellatro.hd.bean.WechatBean;
import com.bellatro.hd.bean.YzYzmBean;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.bean.buyCourseBean;
import com.bellatro.hd.bean.getCellPhoneStateBean;
import com.bellatro.hd.bean.shareModelListBean;
import com.bellatro.hd.bean.sharePeriodToFriendsBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 所有请求的基接口
 */
public interface ApiLoginService {
    /**
     * 获取验证码
     */
    @POST("common/sendSMS")
    Observable<SendYzmBean> getYzmMap(@Body Map<String,Object> map);
    /**
     * 验证码登录获取验证码
     */
    @POST("common/getCodeForLoginBySMS")
    Observable<SendYzmBean> getCodeForLoginBySMS(@Body Map<String,Object> map);
    /**
     * 获取卡激活的验证码
     */
    @POST("unicom/sendActivationCode")
    Observable<SendYzmBean> sendActivationCode(@Body Map<String,Object> map);
    /**
     *
     * 卡激活
     */
    @POST("unicom/activate")
    Observable<SendYzmBean> activate(@Body Map<String,Object> map);
    /**
     * 校验验证码
     */
    @POST("common/checkVeriCode")
    Observable<YzYzmBean> sendYzmMap(@Body Map<String,Object> map);
    /**
     * 手机号状态
     */
    @POST("user/getCellPhoneState")
    Observable<getCellPhoneStateBean> getCellPhoneState(@Body Map<String,Object> map);
    /**
     * 绑定手机号
     */
    @POST("user/bindCellphone")
    Observable<SetPasswordBean> checkRegister(@Body Map<String,Object> map);
    /**
     * 设置密码
     */
    @POST("user/register")
    Observable<SetPasswordBean> setPassword(@Body Map<String,Object> map);
    /**
     * 修改密码
     */
    @POST("user/modifyPassword")
    Observable<YzYzmBean> revisePassword(@Body Map<String,Object> map);

    /**
     * 修改密码
     */
    @POST("user/updatePassword")
    Observable<YzYzmBean> updatePassword(@Body Map<String,Object> map);
    /**
     * 普通登陆
     */
    @POST("user/login")
    Observable<SetPasswordBean> phoneLogin(@Body Map<String,Object> map);

    /**
     * 验证码登陆
     */
    @POST("user/loginBySMS")
    Observable<SetPasswordBean> SMSLogin(@Body Map<String,Object> map);

    /**
     * 领取礼包
     */
    @POST("giftBag/receive")
    Observable<BaseAdapter<ReceiveBean>> receive(@Body Map<String,Object> map);
    /**
     * 第三方登陆
     */
    @POST("user/loginByThirdPartyForApp")
    Observable<SetPasswordBean> gotoLoginSfMap(@Body Map<String,Object> map);

    /**
     * 充值记录
     */
    @POST("user/getRechargeRecords")
    Observable<BaseAdapter<RechargeRecordsBean<ArrayList<RechargeBean>>>> getRechargeRecords(@Body Map<String,Object> map);

    /**
     * 获取分享信息
     */
    @POST("user/getShareCode")
    Observable<YzmBean> getShareCode(@Body Map<String,Object> map);

    /**
     * 我的分享情况
     */
    @POST("user/getInvitationDetailsList")
    Observable<BaseAdapter<RechargeRecordsBean<ArrayList<InvitationDetaBean>>>> getInvitationDetailsList(@Body Map<String,Object> map);

    /*
    * 获取积分记录
    * */
    @POST("user/getUserIntegralRecordList")
    Observable<BaseAdapter<RechargeRecordsBean<ArrayList<RecordListBean>>>> getUserIntegralRecordList(@Body Map<String,Object> map);
    /**
     * 我的收藏列表
     */
    @POST("collection/getCollectionCoursePage")
    Observable<BaseAdapter<RechargeRecordsBean<ArrayList<CollectBean.ContentBean.ListBean>>>> getMyCollectList(@Body Map<String,Object> map);

    /**
     * 发送评论
     */
    @POST("comment/sendComment")
    Observable<SendPingLunBean> sendComment(@Body Map<String,Object> map);

    /**
     *验证
     */
    @POST("comment/verifyProhibitedWord")
    Observable<ProhibitedWordBean> verifyProhibitedWord(@Body Map<String,Object> map);

    /**
     * 获取活动优惠券信息
     */
    @POST("common/getActivityCouponInfo")
    Observable<RegisterBean> getActivityCouponInfo(@Body Map<String,Object> map);

    /**
     * Has no course header, so it goes to the main base URL; the reply parses into DdBean.
     */
    @POST("user/savePeriodStudyRecords")
    Observable<DdBean> savePeriodStudyRecords(@Body Map<String,Object> map);

    /**
     * Adds the static header BaseUrlName with the value course. ApiLogin's getNewUrl override
     * turns that value into the course host URL and keeps the mobileCourses path.
     */
    @Headers("BaseUrlName:course")
    @POST("mobileCourses/buyCourse")
    Observable<buyCourseBean> buyCourse(@Body Map<String,Object> map);

    /**
     * Shares SendYzmBean with the SMS calls and cancelPay. Gson ignores unknown JSON fields by
     * default, so only that bean's fields are read from the reply.
     */
    @POST("common/verifyWechatPayResult")
    Observable<SendYzmBean> verifyWechatPayResult(@Body Map<String,Object> map);

    /**
     * Also marked for the course host. Retrofit appends the path exactly as written, so the
     * spelling setComentPoint is what reaches the server.
     */
    @Headers("BaseUrlName:course")
    @POST("mobileCourses/setComentPoint")
    Observable<PinglunBean> setComentPoint(@Body Map<String,Object> map);

    /**
     * Declared with a raw BaseAdapter, as are del and exchangeCode; their wrappers in
     * ApiLoginMethods take a raw Observer<BaseAdapter> to match.
     */
    @POST("comment/reportComment")
    Observable<BaseAdapter> reportComment(@Body Map<String,Object> map);

    @POST("comment/del")
    Observable<BaseAdapter> del(@Body Map<String,Object> map);

    @POST("common/cancelPay")
    Observable<SendYzmBean> cancelPay(@Body Map<String,Object> map);

    /**
     * The server path ends in 2 but the method name does not, so search by path when tracing this
     * call.
     */
    @POST("invitationCode/useInvitationCode2")
    Observable<InvitationCodeBean> useInvitationCode(@Body Map<String,Object> map);

    @POST("invitationCode/exchangeCode")
    Observable<BaseAdapter> exchangeCode(@Body Map<String,Object> map);

    @POST("invitationSee/sharePeriodToFriends")
    Observable<sharePeriodToFriendsBean> sharePeriodToFriends(@Body Map<String,Object> map);

    @POST("user/addWithdrawalsRecord")
    Observable<BindCardBean> addWithdrawalsRecord(@Body Map<String,Object> map);

    /**
     * The reply nests a list of VipCardBean inside UserVipBean inside BaseAdapter, and the
     * ApiLoginMethods wrapper declares the same nesting.
     */
    @POST("member/getUserMemberInfo")
    Observable<BaseAdapter<UserVipBean<ArrayList<VipCardBean>>> > getUserMemberInfo(@Body Map<String,Object> map);
    @POST("member/getOrderPageInfo")
    Observable<BaseAdapter<VipOrderInfoBean> >getOrderPageInfo(@Body Map<String,Object> map);

    /**
     * The path is member/buyMember although the method is VipPay; the reply wraps a WechatBean in
     * VipPayBean.
     */
    @POST("member/buyMember")
    Observable<BaseAdapter<VipPayBean<WechatBean>>> VipPay(@Body Map<String,Object> map);

    /**
     * Same paged envelope as the recharge and invitation lists, with MemberRecordListBean items.
     */
    @POST("member/getMemberRecordList")
    Observable<BaseAdapter<RechargeRecordsBean<ArrayList<MemberRecordListBean>>>> getMemberRecordList(@Body Map<String,Object> map);

    /**
     * This and getShareModelList below, together with buyCourse and setComentPoint above, are the
     * four methods carrying the course header.
     */
    @Headers("BaseUrlName:course")
    @POST("mobileCourses/getCourseShareModelState")
    Observable<BaseAdapter<ShareModelStateBean>> getCourseShareModelState(@Body Map<String,Object> map);

    @Headers("BaseUrlName:course")
    @POST("mobileCourses/getShareModelList")
    Observable<BaseAdapter<ArrayList<shareModelListBean>>> getShareModelList(@Body Map<String,Object> map);

    /**
     * region/getList is declared twice. Retrofit treats each method on its own, so the same
     * endpoint parses either as this three-level list or, through getDqList, as a DqBean.
     */
    @POST("region/getList")
    Observable<BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>>>> getList(@Body Map<String,Object> map);

    @POST("region/getList")
    Observable<DqBean> getDqList(@Body Map<String,Object> map);

    /**
     * The path segment schoole is sent exactly as written, and both the school list and the grade
     * list parse into SchoolBean items.
     */
    @POST("schoole/getList")
    Observable<BaseAdapter<ArrayList<SchoolBean>>> getsSchoolLList(@Body Map<String,Object> map);

    @POST("schoole/getGradeList")
    Observable<BaseAdapter<ArrayList<SchoolBean> >> getGradeList(@Body Map<String,Object> map);


}
