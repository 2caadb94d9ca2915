/*
 * Wraps each remote call offered by ApiIndex.getApiService() in a static method that takes the
 * caller's Observer and a parameter Map. Each method asks the service for an Observable built from
 * that map and hands both to ApiSubscribe, which every method here shares. ApiSubscribe runs the
 * subscription and its disposal on the RxJava io scheduler and delivers onNext, onError and
 * onComplete on the Android main thread, so callers can update views directly from those
 * callbacks. The class keeps no state and returns nothing: each call looks the service up again,
 * subscribes at once, and sends results, errors and cancellation to the caller only through the
 * Observer. The generic type on each Observer parameter records the payload shape the caller
 * expects for that request.
 */
package com.bellatro.hd.ip.ApiIndex;

import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ZxInformationBean;
import com.bellatro.hd.bean.AssembleCourseListBean;
import com.bellatro.hd.bean.BindBean;
import com.bellatro.hd.bean.BindCardListBean;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.BuyedClassLIstBean;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.ClassLikeBean;
import com.bellatro.hd.bean.CommentPageBean;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.CourseTipCircleBean;
import com.bellatro.hd.bean.DLBDetailBean;
import com.bellatro.hd.bean.GetColumnListBean;
import com.bellatro.hd.bean.IntegralInfoBean;
import com.bellatro.hd.bean.JoinAssembleCourseInfoBean;
import com.bellatro.hd.bean.MedalListBean;
import com.bellatro.hd.bean.MergeDetail;
import com.bellatro.hd.bean.NewHomeBean;
import com.bellatro.hd.bean.NewLimitBean;
import com.bellatro.hd.bean.NoReadBean;
import com.bellatro.hd.bean.OpenAssembleCourseInfoBean;
import com.bellatro.hd.bean.PinTuanListBean;
import com.bellatro.hd.bean.PlaceOrderInfoBean;
import com.bellatro.hd.bean.RecommendEssenceListBean;
import com.bellatro.hd.bean.SearchHotBean;
import com.bellatro.hd.bean.SearchTjBean;
import com.bellatro.hd.bean.SecondPageListBean;
import com.bellatro.hd.bean.SharePosterInfoBean;
import com.bellatro.hd.bean.ShortVideoBean;
import com.bellatro.hd.bean.SignInBean;
import com.bellatro.hd.bean.SignRecordBean;
import com.bellatro.hd.bean.SplashBean;
import com.bellatro.hd.bean.TeacherDetailBean;
import com.bellatro.hd.bean.TitleBg;
import com.bellatro.hd.bean.VerifyUserAssembleBean;
import com.bellatro.hd.bean.VideoDetailBean;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.bean.VoiceDetailBean;
import com.bellatro.hd.bean.YzPtBean;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.bean.ZhuantidtBean;
import com.bellatro.hd.bean.ZtListBean;
import com.bellatro.hd.bean.ZxListBean;
import com.bellatro.hd.bean.ZxPLlistBean;
import com.bellatro.hd.bean.getAppVersionBean;
import com.bellatro.hd.bean.integralSignItemBean;
import com.bellatro.hd.bean.model.OrderListBean;
import com.bellatro.hd.bean.model.ThemeModel;
import com.bellatro.hd.bean.my.GoodsTypeBean;
import com.bellatro.hd.bean.my.LessonProductbean;
import com.bellatro.hd.bean.my.ProductHomeBean;
import com.bellatro.hd.bean.my.ProductListBean;
import com.bellatro.hd.bean.study.CommentBean;
import com.bellatro.hd.bean.study.FansBean;
import com.bellatro.hd.bean.study.MergeBean;
import com.bellatro.hd.bean.study.ScoreDataBean;
import com.bellatro.hd.bean.study.SimpleCourseBean;
import com.bellatro.hd.bean.study.StudyHomeJhBean;
import com.bellatro.hd.bean.study.TopicDetailBean;
import com.bellatro.hd.bean.study.TopicListBean;
import com.bellatro.hd.bean.study.UserCenterBean;
import com.bellatro.hd.bean.study.UserShuoShuoBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import com.bellatro.hd.adapter.ZxBean;
import com.bellatro.hd.bean.CanTuanBean;
import com.bellatro.hd.bean.DLBBean;
import com.bellatro.hd.bean.GiftBagBean;
import com.bellatro.hd.bean.LimitBean;
import com.bellatro.hd.bean.PageInfoBean;
import com.bellatro.hd.bean.TeacherBean;
import com.bellatro.hd.bean.TeacherListBean;
import com.bellatro.hd.bean.ZhTiBean;
import com.bellatro.hd.bean.getShowBean;
import com.bellatro.hd.bean.study.UploadPicBean;

/**
 * Holds only static methods and no fields, so nothing has to be created or initialised here before
 * use. The service is looked up through ApiIndex.getApiService() on every request rather than kept
 * in this class.
 */
public class ApiIndexMethods {

    /**
     * The parameters are raw types, so the compiler does not compare the Observer's element type
     * with the Observable's. Each wrapper below therefore depends on its declared Observer type
     * matching what its service method emits. If a service return type changes, the wrapper's
     * signature has to change with it. A null observer makes RxJava's subscribe throw
     * NullPointerException on the calling thread.
     */
    public static void ApiSubscribe(Observable observable, Observer observer) {
        // subscribeOn moves the service Observable's upstream work onto an io thread, so the
        // calling thread is not held while it runs. unsubscribeOn makes a dispose() from the main
        // thread run the upstream teardown on io as well. observeOn is placed last because it
        // affects only what comes after it, and this placement makes the observer's callbacks
        // arrive on the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The payload is a page of MergeBean items inside BuyedClassDetailBean inside BaseAdapter.
     * getMobileOrderList below declares the identical observer type, so one Observer
     * implementation can serve both list requests.
     */
    public static void getCollectionOrderList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getCollectionOrderList(params), observer);
    }

    /**
     * Unlike the list calls, this observer receives MergeDetail directly, with no BaseAdapter
     * around it. getMoblieOrderDetail below declares the same type.
     */
    public static void getOrderDetail(Observer<MergeDetail> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getOrderDetail(params), observer);
    }

    public static void getMobileOrderList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getMobileOrderList(params), observer);
    }

    /**
     * Callers use this wrapper spelling, getMoblieOrderDetail, but the service method it forwards
     * to is spelled getMobileOrderDetail. Search for both when tracing this request.
     */
    public static void getMoblieOrderDetail(Observer<MergeDetail> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getMobileOrderDetail(params), observer);
    }
    public static void getCircleByCourseId(Observer<CourseTipCircleBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getCircleByCourseId(params), observer);
    }
    public static void getByType(Observer<TitleBg> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getByType(params), observer);
    }
    /**
     * This method declares a raw BaseAdapter observer, so no payload type is stated and any
     * payload arrives untyped. The caller works with the BaseAdapter wrapper alone.
     */
    public static void increaseRecordClickNum(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().increaseRecordClickNum(params), observer);
    }
    public static void getPageInfoTwo(Observer<BaseAdapter<NewHomeBean>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getPageInfoTwo(params), observer);
    }
    public static void getColumnList(Observer<BaseAdapter<ArrayList<GetColumnListBean>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getColumnList(params), observer);
    }
    /**
     * The payload is three levels deep: BaseAdapter holds a DLBBean, which holds a GiftBagBean,
     * which holds the list of DLBDetailBean. The observer has to unwrap each level in that order
     * to reach the items.
     */
    public static void getInfo(Observer<BaseAdapter<DLBBean<GiftBagBean<ArrayList<DLBDetailBean>>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getInfo(params), observer);
    }
    /**
     * From getNoRead through getHotWordList, each observer receives its bean directly with no
     * BaseAdapter wrapper.
     */
    public static void getNoRead(Observer<NoReadBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getNoRead(params), observer);
    }
    public static void getSplash(Observer<SplashBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getSplash(params), observer);
    }
    public static void getTheme(Observer<ThemeModel> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getTheme(params), observer);
    }
    /**
     * This method emits the same ThemeModel type as getTheme, so one observer class can handle
     * either response. Only the service call differs.
     */
    public static void getUnionMll(Observer<ThemeModel> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getUnionMll(params), observer);
    }
    public static void getHotWordList(Observer<SearchHotBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getHotWordList(params), observer);
    }
    /**
     * Records arrive as PinTuanListBean items in the BaseAdapter and BuyedClassDetailBean wrapping
     * that many list calls in this class share.
     */
    public static void getUserAssembleRecordList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<PinTuanListBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getUserAssembleRecordList(params), observer);
    }
    /**
     * getPurchasedCourseList, getSearshList, getUnicomCourseList, getVIpCourseList and
     * getViewRecordPage all declare the same BuyedClassLIstBean list type, so their results can go
     * through the same list handling.
     */
    public static void getPurchasedCourseList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getPurchasedCourseList(params), observer);
    }
    public static void getSearshList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getSearshList(params), observer);
    }
    public static void getBindCardList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<BindCardListBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getBindCardList(params), observer);
    }
    /**
     * bind and verifyBind declare the same BaseAdapter<BindBean> payload. The two differ only in
     * which service method receives params.
     */
    public static void bind(Observer<BaseAdapter<BindBean>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().bind(params), observer);
    }
    public static void verifyBind(Observer<BaseAdapter<BindBean>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().verifyBind(params), observer);
    }
    /**
     * From getRecommendList through findRecommendEssenceList, each observer receives its bean
     * directly with no BaseAdapter wrapper.
     */
    public static void getRecommendList(Observer<SearchTjBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getRecommendList(params), observer);
    }
    public static void getClassDetail(Observer<ClassDetailBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getClassDetail(params), observer);
    }
    public static void getVideoDetail(Observer<VideoDetailBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getVideoDetail(params), observer);
    }
    public static void getVioiceDetail(Observer<VoiceDetailBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getVioiceDetail(params), observer);
    }
    public static void getVideoList(Observer<VideoListBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getVideoList(params), observer);
    }
    public static void giveClassLike(Observer<ClassLikeBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().giveClassLike(params), observer);
    }
    /**
     * The wrapper's name differs from the service method it forwards to, getProductHomeInfo.
     * Search for either name when tracing this request.
     */
    public static void getHomeGoods(Observer<ProductHomeBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getProductHomeInfo(params), observer);
    }
    public static void getAllGoodClassify(Observer<GoodsTypeBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getAllGoodClassify(params), observer);
    }
    public static void getLessonProduct(Observer<LessonProductbean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getLessonProduct(params), observer);
    }
    public static void findRecommendEssenceList(Observer<RecommendEssenceListBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().findRecommendEssenceList(params), observer);
    }
    /**
     * findCommentPage, getGoodsList and findCommentInfoPage wrap their lists in CouponsBean rather
     * than BuyedClassDetailBean. The two comment calls share the CommentPageBean item type, so one
     * observer fits both.
     */
    public static void findCommentPage(Observer<BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().findCommentPage(params), observer);
    }
    public static void getGoodsList(Observer<BaseAdapter<CouponsBean<ArrayList<ProductListBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getGoodsList(params), observer);
    }
    public static void findCommentInfoPage(Observer<BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().findCommentInfoPage(params), observer);
    }
    public static void getResoursePlayUrl(Observer<YzmBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getResoursePlayUrl(params), observer);
    }
    public static void getAppVersion(Observer<getAppVersionBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getAppVersion(params), observer);
    }

    /**
     * signIn and sign both deliver SignInBean with no BaseAdapter wrapper, so one observer class
     * fits either. They reach different service methods.
     */
    public static void signIn(Observer<SignInBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().signIn(params), observer);
    }

    public static void sign(Observer<SignInBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().sign(params), observer);
    }

    /**
     * The items are integralSignItemBean inside getShowBean inside BaseAdapter. Here getShowBean
     * is the imported wrapper type, not a method.
     */
    public static void getShow(Observer<BaseAdapter<getShowBean<ArrayList<integralSignItemBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getShow(params), observer);
    }

    public static void getSignRecord(Observer<SignRecordBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getSignRecord(params), observer);
    }

    public static void getIntegralInfo(Observer<IntegralInfoBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getIntegralInfo(params), observer);
    }

    public static void getMedalList(Observer<MedalListBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getMedalList(params), observer);
    }
    /**
     * getSharePosterInfo, getOpenAssembleCourseInfo, getPlaceOrderInfo and verifyUserAssemble each
     * deliver a single bean inside BaseAdapter rather than a list.
     */
    public static void getSharePosterInfo(Observer<BaseAdapter<SharePosterInfoBean>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getSharePosterInfo(params), observer);
    }
    public static void getOpenAssembleCourseInfo(Observer<BaseAdapter<OpenAssembleCourseInfoBean>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getOpenAssembleCourseInfo(params), observer);
    }
    public static void getPlaceOrderInfo(Observer<BaseAdapter<PlaceOrderInfoBean>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getPlaceOrderInfo(params), observer);
    }
    public static void getAssembleCourseList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<AssembleCourseListBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getAssembleCourseList(params), observer);
    }
    /**
     * The nesting runs BaseAdapter, then CanTuanBean, then PageInfoBean, then the
     * JoinAssembleCourseInfoBean list. That is the same depth as getInfo and getGoodTeacherList,
     * so the observer unwraps three levels before reaching the items.
     */
    public static void getJoinAssembleCourseInfo(Observer<BaseAdapter<CanTuanBean<PageInfoBean<ArrayList<JoinAssembleCourseInfoBean>>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getJoinAssembleCourseInfo(params), observer);
    }
    public static void verifyUserAssemble(Observer<BaseAdapter<VerifyUserAssembleBean>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().verifyUserAssemble(params), observer);
    }
    /**
     * This call and the five after it, getHotList to getMemberCourseList, declare the identical
     * LimitBean<ArrayList<NewLimitBean>> payload. A caller can switch between them by changing
     * only the wrapper it calls and the params it sends, keeping the same observer.
     */
    public static void getList(Observer<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getList(params), observer);
    }
    public static void getHotList(Observer<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getHotList(params), observer);
    }
    public static void getFreeList(Observer<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getFreeList(params), observer);
    }
    public static void getListByClassifyIdLabelId(Observer<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getListByClassifyIdLabelId(params), observer);
    }
    public static void getListByNavigation(Observer<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getListByNavigation(params), observer);
    }
    public static void getMemberCourseList(Observer<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getMemberCourseList(params), observer);
    }
    /**
     * This returns a bare ArrayList of SecondPageListBean in BaseAdapter, with no paging wrapper
     * in between. getListDirectory further down declares the same type.
     */
    public static void getSecondPageList(Observer<BaseAdapter<ArrayList<SecondPageListBean>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getSecondPageList(params), observer);
    }
    /**
     * The teacher items sit under TeacherListBean inside TeacherBean inside BaseAdapter.
     */
    public static void getGoodTeacherList(Observer<BaseAdapter<TeacherBean<TeacherListBean<ArrayList<TeacherDetailBean>>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getGoodTeacherList(params), observer);
    }
    /**
     * getZxList and getInfoCommentList reuse the LimitBean wrapper of the course lists above, but
     * with ZxListBean and ZxPLlistBean items.
     */
    public static void getZxList(Observer<BaseAdapter<LimitBean<ArrayList<ZxListBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getZxList(params), observer);
    }

    /**
     * ZxBean and ZxInformationBean are imported from com.bellatro.hd.adapter, as BaseAdapter is,
     * not from a bean package.
     */
    public static void getZxInfo(Observer<BaseAdapter<ZxBean<ZxInformationBean>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getZxInfo(params), observer);
    }

    public static void getInfoCommentList(Observer<BaseAdapter<LimitBean<ArrayList<ZxPLlistBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getInfoCommentList(params), observer);
    }

    /**
     * Like thumbsUp below, this declares a raw BaseAdapter observer, so the caller reads the
     * outcome from BaseAdapter itself and expects no typed payload.
     */
    public static void sendComment(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().sendComment(params), observer);
    }

    public static void thumbsUp(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().thumbsUp(params), observer);
    }

    /**
     * The wrapper keeps the service method's capitalised name, Ztlist, so callers must match that
     * case rather than the lower-case style of the neighbouring methods.
     */
    public static void Ztlist(Observer<BaseAdapter<LimitBean<ArrayList<ZtListBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().Ztlist(params), observer);
    }

    /**
     * The items are ZhuantidtBean inside ZhTiBean inside BaseAdapter.
     */
    public static void getThematicActivityInfo(Observer<BaseAdapter<ZhTiBean<ArrayList<ZhuantidtBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getThematicActivityInfo(params), observer);
    }

    public static void getListDirectory(Observer<BaseAdapter<ArrayList<SecondPageListBean>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getListDirectory(params), observer);
    }

    /**
     * This delivers YzPtBean directly, with no BaseAdapter around it.
     */
    public static void verifyIsEnd(Observer<YzPtBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().verifyIsEnd(params), observer);
    }

    public static void getUnicomCourseList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getUnicomCourseList(params), observer);
    }

    /**
     * The wrapper is spelled getVIpCourseList, with a capital I, while the service method it calls
     * is getVipCourseList. Callers use the wrapper spelling.
     */
    public static void getVIpCourseList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getVipCourseList(params), observer);
    }

    /**
     * This uses the same BuyedClassDetailBean paging wrapper as the course lists, but with
     * OrderListBean items from the bean.model package.
     */
    public static void getVipBuyedList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<OrderListBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getVipBuyedList(params), observer);
    }
    public static void verifyVivoPayResult(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().verifyVivoPayResult(params), observer);
    }
    public static void getViewRecordPage(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getViewRecordPage(params), observer);
    }
    /**
     * From here through userFollow, every call except getOpenTopic, getTopicDetail,
     * getHotTopicList, getRecommendEssenceList and getIntegralList declares a raw BaseAdapter
     * observer.
     */
    public static void pushNewTopic(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().pushNewTopic(params), observer);
    }
    public static void followTopic(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().followTopic(params), observer);
    }
    /**
     * getOpenTopic and getHotTopicList both deliver TopicListBean unwrapped, so the same
     * topic-list observer fits both.
     */
    public static void getOpenTopic(Observer<TopicListBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getOpenTopic(params), observer);
    }
    public static void getTopicDetail(Observer<TopicDetailBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getTopicDetail(params), observer);
    }
    public static void getHotTopicList(Observer<TopicListBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getHotTopicList(params), observer);
    }
    /**
     * This shares the words RecommendEssence with findRecommendEssenceList above, but it calls a
     * different service method and delivers StudyHomeJhBean instead of RecommendEssenceListBean.
     */
    public static void getRecommendEssenceList(Observer<StudyHomeJhBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getRecommendEssenceList(params), observer);
    }
    public static void getIntegralList(Observer<ScoreDataBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getIntegralList(params), observer);
    }
    public static void reportClassmatesMsg(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().reportClassmatesMsg(params), observer);
    }
    public static void reportClassmatesMsgComment(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().reportClassmatesMsgComment(params), observer);
    }
    public static void delClassmatesMsgComment(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().delClassmatesMsgComment(params), observer);
    }
    public static void sendClassmatesMsgComment(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().sendClassmatesMsgComment(params), observer);
    }
    public static void forwardClassmatesMsg(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().forwardClassmatesMsg(params), observer);
    }
    public static void delClassmatesMsg(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().delClassmatesMsg(params), observer);
    }
    public static void praisedClassmatesMsg(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().praisedClassmatesMsg(params), observer);
    }
    public static void sendClassmatesMsg(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().sendClassmatesMsg(params), observer);
    }
    public static void userFollow(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().userFollow(params), observer);
    }
    /**
     * Like every wrapper here, this takes only a Map, so whatever the upload needs has to travel
     * in params, the only input it forwards. The result arrives as UploadPicBean.
     */
    public static void uploadForOSS(Observer<UploadPicBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().uploadForOSS(params), observer);
    }
    public static void userPageInfo(Observer<UserCenterBean> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().userPageInfo(params), observer);
    }
    /**
     * personalTopic and getTopicList declare the same item type, TopicDetailBean.ContentBean,
     * inside the BuyedClassDetailBean paging wrapper.
     */
    public static void personalTopic(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<TopicDetailBean.ContentBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().personalTopic(params), observer);
    }
    /**
     * lectureCourseList and currentStudyCourseList declare the same SimpleCourseBean items, so one
     * list observer serves both.
     */
    public static void lectureCourseList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<SimpleCourseBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().lectureCourseList(params), observer);
    }
    public static void currentStudyCourseList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<SimpleCourseBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().currentStudyCourseList(params), observer);
    }
    public static void personalNews(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<UserShuoShuoBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().personalNews(params), observer);
    }
    public static void praisedClassmatesMsgComment(Observer<BaseAdapter> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().praisedClassmatesMsgComment(params), observer);
    }
    /**
     * getClassmatesMsgListByTopicId and getClassmatesMsgList share the nested
     * StudyHomeJhBean.ContentBean.RecommendListBean item type. getClassmatesMsgDetail delivers a
     * single item of that same type, so a list row and its detail view can bind from one model
     * class.
     */
    public static void getClassmatesMsgListByTopicId(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getClassmatesMsgListByTopicId(params), observer);
    }
    public static void getClassmatesMsgDetail(Observer<BaseAdapter<StudyHomeJhBean.ContentBean.RecommendListBean>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getClassmatesMsgDetail(params), observer);
    }
    public static void getClassmatesMsgList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getClassmatesMsgList(params), observer);
    }
    public static void getClassmatesMsgCommentListByMsgId(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<CommentBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getClassmatesMsgCommentListByMsgId(params), observer);
    }
    /**
     * The items are the CoursesBean nested inside RecommendListBean, reached through the
     * classmates message model, not the BuyedClassLIstBean that getSearshList uses.
     */
    public static void searchCourseList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().searchCourseList(params), observer);
    }
    public static void searchShortVideoList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<ShortVideoBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().searchShortVideoList(params), observer);
    }
    public static void getTopicList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<TopicDetailBean.ContentBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getTopicList(params), observer);
    }
    /**
     * getFollowList and getFansList declare the same FansBean item type, so one list observer
     * serves both. Only the service method differs.
     */
    public static void getFollowList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<FansBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getFollowList(params), observer);
    }
    public static void getFansList(Observer<BaseAdapter<BuyedClassDetailBean<ArrayList<FansBean>>>> observer, Map params) {
        ApiSubscribe(ApiIndex.getApiService().getFansList(params), observer);
    }
}
