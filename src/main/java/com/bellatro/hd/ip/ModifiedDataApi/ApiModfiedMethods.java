/*
 * Static helpers for the main data API: each takes a typed observer and a request map (and a file
 * part for uploads). Each calls the matching method on the service from
 * ApiModified.getApiService(), or ApiModifiedSpecial for one upload, and passes the resulting
 * Observable to ApiSubscribe. The first call to any helper builds the shared service. Every helper
 * returns immediately, and the response or error reaches the observer later on the main thread.
 */
package com.bellatro.hd.ip.ModifiedDataApi;

import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ShuoUploadImgBean;
import com.bellatro.hd.adapter.uploadImgBean;
import com.bellatro.hd.bean.AddIntegralBean;
import com.bellatro.hd.bean.AppShareListBean;
import com.bellatro.hd.bean.BindCardBean;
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
import com.bellatro.hd.bean.YqingMaBean;
import com.bellatro.hd.bean.drawCashInfoBean;
import com.bellatro.hd.bean.getActivityStatusBean;
import com.bellatro.hd.bean.getCourseOrderListBean;
import com.bellatro.hd.bean.model.VipCardInfo;
import com.bellatro.hd.bean.my.StudyInfo;
import com.bellatro.hd.bean.my.StudyItem;
import com.bellatro.hd.bean.my.StudyTime;
import com.bellatro.hd.bean.my.UserTypeBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import java.util.Map;

import okhttp3.MultipartBody;
import com.bellatro.hd.bean.OrderListBean;
import com.bellatro.hd.bean.WechatInfo;

public class ApiModfiedMethods {
    /**
     * Same scheduling as in the login helpers: the request starts only on subscribe and runs on an
     * I/O thread, the observer's callbacks run on the main thread, and disposal is moved to an I/O
     * thread.
     */
    public static void ApiSubscribe(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * This helper takes a MyObserver rather than a plain Observer, so callers must pass that type;
     * getQuestion, sendFadeBack, getMessage and getMessageListByType do the same.
     */
    public static void updateMessageRead(MyObserver<SendZlBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().updateMessageRead(map), observer);
    }

    /**
     * Education, occupation and industry lookups all parse into EducationBean and differ only in
     * the service method called.
     */
    public static void getEducation(Observer<EducationBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getEducation(map), observer);
    }

    public static void getOccupation(Observer<EducationBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getOccupation(map), observer);
    }

    public static void getIndustry(Observer<EducationBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getIndustry(map), observer);
    }

    public static void getInterestList(Observer<InestingBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getInterestList(map), observer);
    }

    public static void sendDatum(Observer<SendZlBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().sendDatum(map), observer);
    }

    /**
     * Binding learning-card info parses into SendZlBean, the same type as sendDatum;
     * bindLearningCard further down uses BindCardBean instead.
     */
    public static void bindLearningCardInfo(Observer<SendZlBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().bindLearningCardInfo(map), observer);
    }

    public static void sendDatumInterest(Observer<InterestBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().sendDatumInterest(map), observer);
    }

    public static void getQuestion(MyObserver<CommonBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getQuestion(map), observer);
    }

    /**
     * The response is parsed as BaseAdapter with QuestionDetailBean as its type argument; Gson
     * uses that full generic type, so the observer's type must match the service method's exactly.
     */
    public static void getQuestionDetail(Observer<BaseAdapter<QuestionDetailBean>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getQuestionDetail(map), observer);
    }

    /**
     * Multipart upload: the map and the file part are passed to the service in that order, and the
     * part must already be built by the caller.
     */
    public static void uploadImg(Observer<BaseAdapter<uploadImgBean>> observer, Map map, MultipartBody.Part file) {
        ApiSubscribe(ApiModified.getApiService().uploadImg(map, file), observer);
    }

    /**
     * Unlike every other helper here, this one gets its service from ApiModifiedSpecial and calls
     * uploadForShuoShuo on it, so it uses that class's client setup instead of ApiModified's.
     */
    public static void uploadForShuo(Observer<ShuoUploadImgBean> observer, Map map, MultipartBody.Part file) {
        ApiSubscribe(ApiModifiedSpecial.getApiService().uploadForShuoShuo(map, file), observer);
    }

    public static void sendFadeBack(MyObserver<SendZlBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().sendFadeBack(map), observer);
    }


    public static void getMessage(MyObserver<MessageBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getMessage(map), observer);
    }

    /**
     * The observer type must mirror the three-level nesting declared by the service method, from
     * BaseAdapter to BuyedClassDetailBean to a list of GetMessageListByTypeBean.
     */
    public static void getMessageListByType(MyObserver<BaseAdapter<BuyedClassDetailBean<ArrayList<GetMessageListByTypeBean>>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getMessageListByType(map), observer);
    }

    /**
     * wechatPay, payVipCard and buyCoins share the same WechatInfo-wrapped response type;
     * pinTuanPay below uses PinTuanBean instead.
     */
    public static void wechatPay(Observer<BaseAdapter<WechatInfo<WechatBean>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().wechatPay(map), observer);
    }


    public static void payVipCard(Observer<BaseAdapter<WechatInfo<WechatBean>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().payVipCard(map), observer);
    }

    public static void pinTuanPay(Observer<PinTuanBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().pinTuanPay(map), observer);
    }

    public static void buyCoins(Observer<BaseAdapter<WechatInfo<WechatBean>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().buyCoins(map), observer);
    }

    /**
     * CouponsBean is used as the list container for several item types here: coupons, withdraw
     * records, profits, invitation codes, short videos and study items.
     */
    public static void getUserCouponsList(Observer<BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getUserCouponsList(map), observer);
    }


    public static void getOrderForCourseInfo(Observer<BaseAdapter<OrderBean>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getOrderForCourseInfo(map), observer);
    }

    public static void getTrySeePeriodList(Observer<TrySeePeriodBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getTrySeePeriodList(map), observer);
    }

    public static void getCoinsList(Observer<FzbBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getCoinsList(map), observer);
    }

    public static void getUserInfoById(Observer<UserInfoBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getUserInfoById(map), observer);
    }

    public static void getActivityStatus(Observer<BaseAdapter<getActivityStatusBean>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getActivityStatus(map), observer);
    }


    public static void getUserCouponsListForBuyCourse(Observer<OrderYhqBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getUserCouponsListForBuyCourse(map), observer);
    }

    /**
     * Course orders and learning cards both arrive as OrderListBean pages, each wrapping a list of
     * its own item type.
     */
    public static void getCourseOrderList(Observer<BaseAdapter<OrderListBean<ArrayList<getCourseOrderListBean>>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getCourseOrderList(map), observer);
    }


    public static void getLearningCardPageByUserId(Observer<BaseAdapter<OrderListBean<ArrayList<LearnCardBean>>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getLearningCardPageByUserId(map), observer);
    }

    public static void bindLearningCard(Observer<BindCardBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().bindLearningCard(map), observer);
    }


    /**
     * Verifying a learning card parses into UserTypeBean rather than BindCardBean.
     */
    public static void verifyLearningCard(Observer<UserTypeBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().verifyLearningCard(map), observer);

    }

    public static void getLearningCardCourseNames(Observer<CardCourseNamesBean> observer, Map map) {

        ApiSubscribe(ApiModified.getApiService().getLearningCardCourseNames(map), observer);
    }

    public static void getRelatedCourseList(Observer<TjClassBean> observer, Map map) {

        ApiSubscribe(ApiModified.getApiService().getRelatedCourseList(map), observer);
    }


    public static void addIntegral(Observer<AddIntegralBean> observer, Map map) {

        ApiSubscribe(ApiModified.getApiService().addIntegral(map), observer);
    }

    public static void getUserWithDrawRecordList(Observer<BaseAdapter<CouponsBean<ArrayList<DrawRecordListBean>>>> observer, Map map) {

        ApiSubscribe(ApiModified.getApiService().getUserWithDrawRecordList(map), observer);
    }


    public static void getUserProfitInfo(Observer<ProfitInfoBean> observer, Map map) {

        ApiSubscribe(ApiModified.getApiService().getUserProfitInfo(map), observer);

    }

    public static void getProfitList(Observer<BaseAdapter<CouponsBean<ArrayList<ProfitListBean>>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getProfitList(map), observer);

    }


    /**
     * Although this fetches a code for SMS login, it goes through ApiModified's service, client
     * and base URL, not ApiNewLogin's.
     */
    public static void getCodeForLoginBySMS(Observer<BindCardBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getCodeForLoginBySMS(map), observer);
    }

    public static void getUserInvitationCodeList(Observer<BaseAdapter<CouponsBean<ArrayList<YqingMaBean>>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getUserInvitationCodeList(map), observer);
    }


    public static void getUserWithdrawCashInfo(Observer<drawCashInfoBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getUserWithdrawCashInfo(map), observer);
    }

    /**
     * App share entries arrive as a bare list inside BaseAdapter, with no CouponsBean container.
     */
    public static void getAppShareList(Observer<BaseAdapter<ArrayList<AppShareListBean>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getAppShareList(map), observer);
    }

    public static void getClassifyListByType(Observer<ClassifyListByTypeBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getClassifyListByType(map), observer);
    }

    public static void getShortVideo(Observer<BaseAdapter<CouponsBean<ArrayList<ShortVideoBean>>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getShortVideo(map), observer);
    }

    public static void getPlayUrl(Observer<BaseAdapter<PlayUrlBean>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getPlayUrl(map), observer);
    }

    /**
     * Uses the same response type as getPlayUrl but a separate service method for short videos.
     */
    public static void getResPlayUrlForShortVideo(Observer<BaseAdapter<PlayUrlBean>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getResPlayUrlForShortVideo(map), observer);
    }

    /**
     * setPoint and verifyUp declare BaseAdapter with no type argument, so any data part is left to
     * Gson's default handling.
     */
    public static void setPoint(Observer<BaseAdapter> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().setPoint(map), observer);
    }

    public static void verifyUp(Observer<BaseAdapter> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().verifyUp(map), observer);
    }

    public static void ResurgenceSign(Observer<BaseAdapter<ResurgenceSignBean>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().ResurgenceSign(map), observer);
    }

    public static void collect(Observer<SendZlBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().collect(map), observer);
    }

    public static void cancelCollect(Observer<SendZlBean> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().cancelCollect(map), observer);
    }

    public static void getVipCardInfo(Observer<VipCardInfo> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getVipCardInfo(map), observer);
    }

    public static void getStudyInfo(Observer<StudyInfo> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getStudyInfo(map), observer);
    }

    /**
     * The helper's name differs from the service method it calls, getStudyDuration.
     */
    public static void getStudyDurationRecord(Observer<StudyTime> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getStudyDuration(map), observer);
    }

    public static void getStudyCourseList(Observer<BaseAdapter<CouponsBean<ArrayList<StudyItem>>>> observer, Map map) {
        ApiSubscribe(ApiModified.getApiService().getStudyCourseList(map), observer);
    }


}
