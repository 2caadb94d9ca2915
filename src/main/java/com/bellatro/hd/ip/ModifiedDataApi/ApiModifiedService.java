/*
 * Declares the Retrofit endpoints of the learning app's backend. Each method posts a `Map` as the
 * JSON request body, or sends multipart form parts, and returns an RxJava `Observable` that emits
 * the parsed response. Nothing is sent until the `Observable` is subscribed. The implementation is
 * generated by `ApiModifiedSpecial`, which supplies the base URL, the Gson converter and the
 * RxJava call adapter. Several paths appear on more than one method so that the same response can
 * be parsed into different bean types.
 */
package com.bellatro.hd.ip.ModifiedDataApi;

import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ShuoUploadImgBean;
import com.bellatro.hd.adapter.uploadImgBean;
import com.bellatro.hd.bean.AddIntegralBean;
import com.bellatro.hd.bean.AppShareListBean;
import com.bellatro.hd.bean.BindCardBean;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.CardCourseNamesBean;
import com.bellatro.hd.bean.ClassifyListByTypeBean;
import com.bellatro.hd.bean.CommonBean;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.CouponsListBean;
import com.bellatro.hd.bean.DrawRecordListBean;
import com.bellatro.hd.bean.EducationBean;
import com.bellatro.hd.bean.FzbBean;
import com.bellatro.hd.bean.GetMessageListByTypeBean;
import com.bellatro.hd.bean.InestingBean;
import com.bellatro.hd.bean.InterestBean;
import com.bellatro.hd.bean.LearnCardBean;
import com.bellatro.hd.bean.MessageBean;
import com.bellatro.hd.bean.OrderBean;
import com.bellatro.hd.bean.OrderListBean;
import com.bellatro.hd.bean.OrderYhqBean;
import com.bellatro.hd.bean.PinTuanBean;
import com.bellatro.hd.bean.PlayUrlBean;
import com.bellatro.hd.bean.ProfitInfoBean;
import com.bellatro.hd.bean.ProfitListBean;
import com.bellatro.hd.bean.QuestionDetailBean;
import com.bellatro.hd.bean.ResurgenceSignBean;
import com.bellatro.hd.bean.SendZlBean;
import com.bellatro.hd.bean.ShortVideoBean;
import com.bellatro.hd.bean.TjClassBean;
import com.bellatro.hd.bean.TrySeePeriodBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.bean.WechatBean;
import com.bellatro.hd.bean.WechatInfo;
import com.bellatro.hd.bean.YqingMaBean;
import com.bellatro.hd.bean.drawCashInfoBean;
import com.bellatro.hd.bean.getActivityStatusBean;
import com.bellatro.hd.bean.getCourseOrderListBean;
import com.bellatro.hd.bean.model.VipCardInfo;
import com.bellatro.hd.bean.my.StudyInfo;
import com.bellatro.hd.bean.my.StudyItem;
import com.bellatro.hd.bean.my.StudyTime;
import com.bellatro.hd.bean.my.UserTypeBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiModifiedService {
    //按类型获取消息列表远程接口
    @POST("home/getMessageListByType")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<GetMessageListByTypeBean>>>> getMessageListByType(@Body Map<String, Object> put);
    //更新消息已读远程接口
    @POST("home/updateMessageRead")
    Observable<SendZlBean> updateMessageRead(@Body Map<String, Object> put);
    /**
     * The response is parsed straight into `ClassifyListByTypeBean` rather than into the
     * `BaseAdapter` wrapper used by its neighbours, so the bean must match the full top-level
     * JSON.
     */
    @POST("home/getClassifyListByType")
    Observable<ClassifyListByTypeBean> getClassifyListByType(@Body Map<String, Object> put);
    //获取推荐应用远程接口
    @POST("home/getAppShareList")
    Observable<BaseAdapter<ArrayList<AppShareListBean>>> getAppShareList(@Body Map<String, Object> put);


    //微信支付远程接口
    @Headers("BaseUrlName:course")
    @POST("mobileCourses/buyCourse")
    Observable<BaseAdapter<WechatInfo<WechatBean>>> wechatPay(@Body Map<String, Object> put);
    /**
     * This uses the same path and header as `wechatPay` but parses the reply into `PinTuanBean`,
     * so a caller picks this method or `wechatPay` by the response shape it needs.
     */
    @Headers("BaseUrlName:course")
    @POST("mobileCourses/buyCourse")
    Observable<PinTuanBean> pinTuanPay(@Body Map<String, Object> put);


    //获取课程详情远程接口
    @Headers("BaseUrlName:course")
    @POST("mobileCourses/getOrderForCourseInfo")
    Observable<BaseAdapter<OrderBean>> getOrderForCourseInfo(@Body Map<String, Object> put);
    //获取课时详情播放地址远程接口
    @Headers("BaseUrlName:course")
    @POST("mobileCourses/getResPlayUrlForShortVideo")
    Observable<BaseAdapter<PlayUrlBean>> getResPlayUrlForShortVideo(@Body Map<String, Object> put);
    //获取试看讲远程接口
    @Headers("BaseUrlName:course")
    @POST("mobileCourses/getTrySeePeriodList")
    Observable<TrySeePeriodBean> getTrySeePeriodList(@Body Map<String, Object> put);
    //获取课程推荐远程接口
    @Headers("BaseUrlName:course")
    @POST("mobileCourses/getRelatedCourseList")
    Observable<TjClassBean> getRelatedCourseList(@Body Map<String, Object> put);
    /**
     * Multipart upload: each `requestBodyMap` entry becomes a form part named by its key, and
     * `file` must already carry its own form-data name. `uploadImg` posts to the same path but
     * reads the reply as `BaseAdapter<uploadImgBean>`.
     */
    @Multipart
    @POST("common/upload/img")
    Observable<ShuoUploadImgBean> uploadForShuoShuo(@PartMap Map<String, RequestBody> requestBodyMap, @Part MultipartBody.Part file);
    /**
     * The body map is posted as-is and the result is parsed into `UserTypeBean`, a different bean
     * from the one `bindLearningCard` uses for a related card path.
     */
    @POST("user/verifyLearningCard")
    Observable<UserTypeBean> verifyLearningCard(@Body Map<String, Object> put);
    //学习卡课程名称远程接口
    @POST("user/getLearningCardCourseNames")
    Observable<CardCourseNamesBean> getLearningCardCourseNames(@Body Map<String, Object> put);
    //上传照片远程接口
    @Multipart
    @POST("common/upload/img")
    Observable<BaseAdapter<uploadImgBean>> uploadImg(@PartMap Map<String, RequestBody> requestBodyMap, @Part MultipartBody.Part file);


    /**
     * This returns the same `WechatInfo<WechatBean>` payment payload as `wechatPay` and
     * `payVipCard`, so one payment handler can consume all three.
     */
    @POST("user/buyCoins")
    Observable<BaseAdapter<WechatInfo<WechatBean>>> buyCoins(@Body Map<String, Object> put);
    //用户信息远程接口
    @POST("user/getUserInfoById")
    Observable<UserInfoBean> getUserInfoById(@Body Map<String, Object> put);
    //学习记录远程接口
    @POST("userStudyRecord/getStudyCourseList")
    Observable<BaseAdapter<CouponsBean<ArrayList<StudyItem>>>> getStudyCourseList(@Body Map<String, Object> put);

    /**
     * The raw `BaseAdapter` gives callers only the wrapper's own fields, with no typed payload;
     * `setPoint` below works the same way.
     */
    @POST("shortVideo/verifyUp")
    Observable<BaseAdapter> verifyUp(@Body Map<String, Object> put);
    //视频打点远程接口
    @POST("shortVideo/setPoint")
    Observable<BaseAdapter> setPoint(@Body Map<String, Object> put);
    /**
     * Paged results arrive nested as `BaseAdapter`, then `CouponsBean`, then a list; the study,
     * invitation, profit and withdrawal lists in this interface use the same nesting.
     */
    @POST("shortVideo/getPage")
    Observable<BaseAdapter<CouponsBean<ArrayList<ShortVideoBean>>>> getShortVideo(@Body Map<String, Object> put);
    //获取视频播放地址远程接口
    @POST("shortVideo/getPlayUrl")
    Observable<BaseAdapter<PlayUrlBean>> getPlayUrl(@Body Map<String, Object> put);
    //收藏远程接口
    @POST("collection/collectionCourse")
    Observable<SendZlBean> collect(@Body Map<String, Object> put);
    /**
     * `bindLearningCardInfo` posts to this same path but parses the reply into `SendZlBean`.
     */
    @POST("user/bindLearningCard")
    Observable<BindCardBean> bindLearningCard(@Body Map<String, Object> put);
    //获取订单列表远程接口
    @POST("user/getCourseOrderList")
    Observable<BaseAdapter<OrderListBean<ArrayList<getCourseOrderListBean>>>> getCourseOrderList(@Body Map<String, Object> put);
    //取消收藏远程接口
    @POST("collection/cancelCollection")
    Observable<SendZlBean> cancelCollect(@Body Map<String, Object> put);

    //获取兴趣远程接口
    @POST("user/getInterestList")
    Observable<InestingBean> getInterestList(@Body Map<String, Object> put);
    //可用优惠券列表远程接口
    @POST("user/getUserCouponsListForBuyCourse")
    Observable<OrderYhqBean> getUserCouponsListForBuyCourse(@Body Map<String, Object> put);
    //修改资料/兴趣设置远程接口
    @POST("user/updateInfo")
    Observable<SendZlBean> sendDatum(@Body Map<String, Object> put);
    //修改兴趣远程接口
    @POST("user/updateInfo")
    Observable<InterestBean> sendDatumInterest(@Body Map<String, Object> put);


    /**
     * The SMS code response is parsed into `BindCardBean`, so that bean's fields must match this
     * endpoint's reply.
     */
    @POST("common/getCodeForLoginBySMS")
    Observable<BindCardBean> getCodeForLoginBySMS(@Body Map<String, Object> put);
    //反馈远程接口
    @POST("user/addUserFeedBacks")
    Observable<SendZlBean> sendFadeBack(@Body Map<String, Object> put);
    /**
     * This fetches message type info, whereas `getMessageListByType` at the top returns the
     * messages of one type.
     */
    @POST("home/getMessageTypeInfoList")
    Observable<MessageBean> getMessage(@Body Map<String, Object> put);
    //常見問題远程接口
    @POST("home/getCommonProblemList")
    Observable<BaseAdapter<ArrayList<CommonBean>>> getQuestion(@Body Map<String, Object> put);
    //常見問題详情远程接口
    @POST("home/getCommonProblemInfoById")
    Observable<BaseAdapter<QuestionDetailBean>> getQuestionDetail(@Body Map<String, Object> put);
    /**
     * This shares its path with `bindLearningCard`; only the response bean differs.
     */
    @POST("user/bindLearningCard")
    Observable<SendZlBean> bindLearningCardInfo(@Body Map<String, Object> put);
    /**
     * The reply is parsed directly into `AddIntegralBean`, with no `BaseAdapter` wrapper.
     */
    @POST("user/addIntegral")
    Observable<AddIntegralBean> addIntegral(@Body Map<String, Object> put);
    //获取月会员信息远程接口
    @POST("monthMember/getMonthMemberInfo")
    Observable<VipCardInfo> getVipCardInfo(@Body Map<String, Object> put);
    //支付vip远程接口
    @POST("monthMember/buyMember")
    Observable<BaseAdapter<WechatInfo<WechatBean>>> payVipCard(@Body Map<String, Object> put);

    //获取学习卡列表远程接口
    @POST("user/getLearningCardPageByUserId")
    Observable<BaseAdapter<OrderListBean<ArrayList<LearnCardBean>>>> getLearningCardPageByUserId(@Body Map<String, Object> put);
    /**
     * The education, industry and occupation lists are all parsed into `EducationBean`, so the
     * three replies must share one shape.
     */
    @POST("user/getEducationList")
    Observable<EducationBean> getEducation(@Body Map<String, Object> put);
    //行业远程接口
    @POST("user/getIndustryList")
    Observable<EducationBean> getIndustry(@Body Map<String, Object> put);
    //职业远程接口
    @POST("user/getOccupationList")
    Observable<EducationBean> getOccupation(@Body Map<String, Object> put);
    /**
     * The method name starts with a capital letter to match the last segment of the path.
     */
    @POST("integralSignItem/ResurgenceSign")
    Observable<BaseAdapter<ResurgenceSignBean>> ResurgenceSign(@Body Map<String, Object> put);
    /**
     * The activity status is unwrapped from `BaseAdapter<getActivityStatusBean>`.
     */
    @POST("integralSignItem/getActivityStatus")
    Observable<BaseAdapter<getActivityStatusBean>> getActivityStatus(@Body Map<String, Object> put);
    /**
     * The coin list is parsed into `FzbBean` directly.
     */
    @POST("user/getCoinsList")
    Observable<FzbBean> getCoinsList(@Body Map<String, Object> put);
    /**
     * This returns all of the user's coupons, paged like the other `CouponsBean` lists, unlike
     * `getUserCouponsListForBuyCourse`.
     */
    @POST("user/getUserCouponsList")
    Observable<BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>>> getUserCouponsList(@Body Map<String, Object> put);


    /**
     * The study duration record is parsed into `StudyTime` without a wrapper.
     */
    @POST("userStudyRecord/getStudyDurationRecord")
    Observable<StudyTime> getStudyDuration(@Body Map<String, Object> put);
    /**
     * The overall study info is parsed into `StudyInfo` without a wrapper.
     */
    @POST("userStudyRecord/getUserStudyInfo")
    Observable<StudyInfo> getStudyInfo(@Body Map<String, Object> put);
    //获取邀请码远程接口
    @POST("invitationCode/getUserInvitationCodeList")
    Observable<BaseAdapter<CouponsBean<ArrayList<YqingMaBean>>>> getUserInvitationCodeList(@Body Map<String, Object> put);
    //获取用户收益远程接口
    @POST("user/getUserProfitInfo")
    Observable<ProfitInfoBean> getUserProfitInfo(@Body Map<String, Object> put);
    /**
     * This returns the profit detail list, paged, while `getUserProfitInfo` returns the summary.
     */
    @POST("user/getProfitList")
    Observable<BaseAdapter<CouponsBean<ArrayList<ProfitListBean>>>> getProfitList(@Body Map<String, Object> put);
    //提现列表远程接口
    @POST("user/getUserWithDrawRecordList")
    Observable<BaseAdapter<CouponsBean<ArrayList<DrawRecordListBean>>>> getUserWithDrawRecordList(@Body Map<String, Object> put);
    //提现时用户信息远程接口
    @POST("user/getUserWithdrawCashInfo")
    Observable<drawCashInfoBean> getUserWithdrawCashInfo(@Body Map<String, Object> put);

}
