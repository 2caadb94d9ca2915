/*
 * Declares the HTTP API of an online-course app as a Retrofit interface, with one annotated method
 * per endpoint. The endpoints cover the home page, courses, goods, membership, group buying,
 * sign-in and a classmates feed with topics and comments. Every method is a POST whose only
 * argument is a map that the Retrofit instance's converter serializes as the request body, and the
 * reply is parsed into the declared return type. Calls are lazy: each returned RxJava 2 Observable
 * sends its request only when subscribed, then emits the parsed reply or an error. Methods
 * annotated with the BaseUrlName: course header send that extra request header on top of the
 * shared setup.
 */
package com.bellatro.hd.ip.ApiIndex;

import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ZxBean;
import com.bellatro.hd.adapter.ZxInformationBean;
import com.bellatro.hd.bean.AssembleCourseListBean;
import com.bellatro.hd.bean.BindBean;
import com.bellatro.hd.bean.BindCardListBean;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.BuyedClassLIstBean;
import com.bellatro.hd.bean.CanTuanBean;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.ClassLikeBean;
import com.bellatro.hd.bean.CommentPageBean;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.CourseTipCircleBean;
import com.bellatro.hd.bean.DLBBean;
import com.bellatro.hd.bean.DLBDetailBean;
import com.bellatro.hd.bean.GetColumnListBean;
import com.bellatro.hd.bean.GiftBagBean;
import com.bellatro.hd.bean.IntegralInfoBean;
import com.bellatro.hd.bean.JoinAssembleCourseInfoBean;
import com.bellatro.hd.bean.LimitBean;
import com.bellatro.hd.bean.MedalListBean;
import com.bellatro.hd.bean.MergeDetail;
import com.bellatro.hd.bean.NewHomeBean;
import com.bellatro.hd.bean.NewLimitBean;
import com.bellatro.hd.bean.NoReadBean;
import com.bellatro.hd.bean.OpenAssembleCourseInfoBean;
import com.bellatro.hd.bean.PageInfoBean;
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
import com.bellatro.hd.bean.TeacherBean;
import com.bellatro.hd.bean.TeacherDetailBean;
import com.bellatro.hd.bean.TeacherListBean;
import com.bellatro.hd.bean.TitleBg;
import com.bellatro.hd.bean.VerifyUserAssembleBean;
import com.bellatro.hd.bean.VideoDetailBean;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.bean.VoiceDetailBean;
import com.bellatro.hd.bean.YzPtBean;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.bean.ZhTiBean;
import com.bellatro.hd.bean.ZhuantidtBean;
import com.bellatro.hd.bean.ZtListBean;
import com.bellatro.hd.bean.ZxListBean;
import com.bellatro.hd.bean.ZxPLlistBean;
import com.bellatro.hd.bean.getAppVersionBean;
import com.bellatro.hd.bean.getShowBean;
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
import com.bellatro.hd.bean.study.UploadPicBean;
import com.bellatro.hd.bean.study.UserCenterBean;
import com.bellatro.hd.bean.study.UserShuoShuoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. Its Retrofit instance must
 * have an RxJava 2 call adapter registered, or creating the service fails on the Observable return
 * types. Replies come in two shapes: most are wrapped in the generic BaseAdapter envelope around a
 * typed payload, while some map the whole body onto one bean such as SplashBean or
 * ClassDetailBean. Methods returning a raw BaseAdapter keep only the envelope, which fits action
 * calls like likes, follows and deletes. getVideoDetail and getVioiceDetail post to the same
 * mobileCourses/getPeriodsInfo path, so the caller picks how the reply is parsed by choosing which
 * method to call.
 */
public interface ApiIndexService {
    //首页结构
    @POST("home/getPageInfoTwo")
    Observable<BaseAdapter<NewHomeBean>> getPageInfoTwo(@Body Map<String, Object> params);

    //获取首页专栏分类
    @POST("home/getColumnList")
    Observable<BaseAdapter<ArrayList<GetColumnListBean>>> getColumnList(@Body Map<String, Object> params);

    //获取首页的入口1项
    @POST("unicom/getEntranceInfo")
    Observable<ThemeModel> getUnionMll(@Body Map<String, Object> params);

    //首页自营课力荐好课
    @POST("courses/getThematicActivityInfo")
    Observable<BaseAdapter<ZhTiBean<ArrayList<ZhuantidtBean>>>> getThematicActivityInfo(@Body Map<String, Object> params);

    //首页推荐好课更多
    @POST("thematicActivity/getSecondPageList")
    Observable<BaseAdapter<LimitBean<ArrayList<ZtListBean>>>> Ztlist(@Body Map<String, Object> params);

    //首页的名师力荐
    @POST("teacher/getSecondPageList")
    Observable<BaseAdapter<TeacherBean<TeacherListBean<ArrayList<TeacherDetailBean>>>>> getGoodTeacherList(@Body Map<String, Object> params);

    //首页联通好课礼包换领
    @POST("giftBag/getInfo")
    Observable<BaseAdapter<DLBBean<GiftBagBean<ArrayList<DLBDetailBean>>>>> getInfo(@Body Map<String, Object> params);

    //首页联通好课更多
    @POST("unicom/getUnicomCourseList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> getUnicomCourseList(@Body Map<String, Object> params);

    //限时折扣课程列表
    @POST("timeLimitedDiscount/getList")
    Observable<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> getList(@Body Map<String, Object> params);

    //会员课程列表
    @POST("member/getMemberCourseList")
    Observable<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> getMemberCourseList(@Body Map<String, Object> params);

    //资讯列表
    @POST("information/getSecondPageList")
    Observable<BaseAdapter<LimitBean<ArrayList<ZxListBean>>>> getZxList(@Body Map<String, Object> params);

    //资讯详情
    @POST("information/getInfo")
    Observable<BaseAdapter<ZxBean<ZxInformationBean>>> getZxInfo(@Body Map<String, Object> params);

    //发表资讯评论
    @POST("information/sendComment")
    Observable<BaseAdapter> sendComment(@Body Map<String, Object> params);

    //资讯点赞
    @POST("information/thumbsUp")
    Observable<BaseAdapter> thumbsUp(@Body Map<String, Object> params);

    //获取资讯评论列表
    @POST("information/getInfoCommentList")
    Observable<BaseAdapter<LimitBean<ArrayList<ZxPLlistBean>>>> getInfoCommentList(@Body Map<String, Object> params);

    //加载首页搜索热词
    @POST("home/getHotWordList")
    Observable<SearchHotBean> getHotWordList(@Body Map<String, Object> params);

    /**
     * The path has no leading slash, so Retrofit appends topFeatures/getByType to the base URL's
     * path: with a base path of /api/ the request goes to /api/topFeatures/getByType. The reply is
     * parsed straight into TitleBg rather than the BaseAdapter envelope, so any status the server
     * sends is visible only if TitleBg declares it. Request maps in this interface are typed
     * either Map<String, Object> or Map<String, String>. The String-typed ones, such as
     * userPageInfo and the topic calls, accept only string values, so callers must convert numeric
     * ids before putting them in.
     */
    @POST("topFeatures/getByType")//专题背景大图
    Observable<TitleBg> getByType(@Body Map<String, Object> params);

    /**
     * 引导页开屏页
     */
    @POST("home/getBootPageAds")
    Observable<SplashBean> getSplash(@Body Map<String, Object> params);

    //学习页面我的
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getPurchasedCourseList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> getPurchasedCourseList(@Body Map<String, Object> params);

    //搜索课程
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/searchCourseList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> getSearshList(@Body Map<String, Object> params);

    //课程详情页
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getCourseInfo")
    Observable<ClassDetailBean> getClassDetail(@Body Map<String, Object> params);

    //获取链接
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getResoursePlayUrl")
    Observable<YzmBean> getResoursePlayUrl(@Body Map<String, Object> params);

    //课程详情页目录
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getPeriodsListByCourseId")
    Observable<VideoListBean> getVideoList(@Body Map<String, Object> params);

    //课程详情页单节课程
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getPeriodsInfo")
    Observable<VideoDetailBean> getVideoDetail(@Body Map<String, Object> params);

    //单节音频课程
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getPeriodsInfo")
    Observable<VoiceDetailBean> getVioiceDetail(@Body Map<String, Object> params);

    //课程列表
    @POST("classify/getSecondPageList")
    Observable<BaseAdapter<ArrayList<SecondPageListBean>>> getSecondPageList(@Body Map<String, Object> params);

    //分类和标签获取课程列表
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getListByClassifyIdLabelId")
    Observable<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> getListByClassifyIdLabelId(@Body Map<String, Object> params);

    //课程列表目录
    @POST("classify/getAllClassify")
    Observable<BaseAdapter<ArrayList<SecondPageListBean>>> getListDirectory(@Body Map<String, Object> params);

    /**
     * The reply type is BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>, which this method shares
     * with getHotList, getFreeList, getListByClassifyIdLabelId, getList and getMemberCourseList.
     * Code written against that type can therefore consume any of the six, and changing LimitBean
     * or NewLimitBean affects all of them at once. The method name leaves out the 2 at the end of
     * the path mobileCourses/getListByNavigation2, so searching by endpoint path does not find the
     * method name. Like the other mobileCourses calls, it carries the BaseUrlName: course header.
     */
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getListByNavigation2")
    Observable<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> getListByNavigation(@Body Map<String, Object> params);

    /**
     * Hot-course list under the course header. Only the body map is declared, so paging and filter
     * keys are whatever the caller puts in it. This interface neither checks nor fills in any key:
     * a key the caller leaves out is simply absent from the request body, and the server decides
     * what that means. The reply uses the same nested list type as getFreeList and
     * getListByNavigation.
     */
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getHotList")
    Observable<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> getHotList(@Body Map<String, Object> params);

    /**
     * Free-course list with the same header, envelope and payload type as getHotList, so the two
     * differ only in the server path they query. Each subscription to the returned Observable
     * sends the POST again. Resubscribing, for example on a retry or after a screen is recreated,
     * therefore makes a new network request instead of replaying an earlier reply.
     */
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getFreeList")
    Observable<BaseAdapter<LimitBean<ArrayList<NewLimitBean>>>> getFreeList(@Body Map<String, Object> params);

    //浏览记录
    @POST("viewRecord/getViewRecordPage")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> getViewRecordPage(@Body Map<String, Object> params);

    //搜索页面的推荐课程
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getRecommendList")
    Observable<SearchTjBean> getRecommendList(@Body Map<String, Object> params);

    //分销海报信息
    @POST("commission/getSharePosterInfo")
    Observable<BaseAdapter<SharePosterInfoBean>> getSharePosterInfo(@Body Map<String, Object> params);

    //签到获取礼品
    @POST("integralSignItem/sign")
    Observable<SignInBean> sign(@Body Map<String, Object> params);

    //今日收藏订单列表
    @POST("nationalDay/getCollectionOrderList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>>> getCollectionOrderList(@Body Map<String, Object> params);

    //签到奖励展示
    @POST("integralSignItem/getShow")
    Observable<BaseAdapter<getShowBean<ArrayList<integralSignItemBean>>>> getShow(@Body Map<String, Object> params);

    //今日收藏订单详情
    @POST("/nationalDay/getOrderDetail")
    Observable<MergeDetail> getOrderDetail(@Body Map<String, Object> params);

    /**
     * The leading slash makes this path absolute. Retrofit resolves /goods/getAllGoodClassify
     * against the base URL's host and drops the base path, so with a base path of /api/ the
     * request goes to /goods/getAllGoodClassify, not /api/goods/getAllGoodClassify. The same holds
     * for every other path here that starts with a slash, such as getOrderDetail, getGoodsList,
     * getIntegralList, followTopic and getClassmatesMsgDetail. Adding or removing that slash
     * changes the URL actually called. The reply maps directly onto GoodsTypeBean, with no
     * BaseAdapter envelope.
     */
    @POST("/goods/getAllGoodClassify")
    Observable<GoodsTypeBean> getAllGoodClassify(@Body Map<String, Object> params);

    //获取商品列表
    @POST("/goods/selectPageList")
    Observable<BaseAdapter<CouponsBean<ArrayList<ProductListBean>>>> getGoodsList(@Body Map<String, Object> params);

    //获取商品首页
    @POST("/goods/getGoodsPageInfo")
    Observable<ProductHomeBean> getProductHomeInfo(@Body Map<String, Object> params);

    //获取商品关联课程
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getGoodsByCourseId")
    Observable<LessonProductbean> getLessonProduct(@Body Map<String, Object> params);

    //用户主页信息
    @POST("userPage/userPageInfo")
    Observable<UserCenterBean> userPageInfo(@Body Map<String, String> params);

    //获取绑定会员卡列表
    @POST("member/getBindCardList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<BindCardListBean>>>> getBindCardList(@Body Map<String, Object> params);

    /**
     * Posts the binding request to member/bind and parses the payload into the same BindBean type
     * that verifyBind gets from member/verify. Both replies use the BaseAdapter envelope, so one
     * handler type can process either of them. Nothing in this interface orders the two calls;
     * whether verification happens before binding is left entirely to the caller.
     */
    @POST("member/bind")
    Observable<BaseAdapter<BindBean>> bind(@Body Map<String, Object> params);

    //绑定验证接口
    @POST("member/verify")
    Observable<BaseAdapter<BindBean>> verifyBind(@Body Map<String, Object> params);

    //拼团课程列表
    @POST("assemble/getAssembleCourseList2")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<AssembleCourseListBean>>>> getAssembleCourseList(@Body Map<String, Object> params);

    //用户拼团记录
    @POST("assemble/getUserAssembleRecordList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<PinTuanListBean>>>> getUserAssembleRecordList(@Body Map<String, Object> params);

    //参与拼团页课程信息
    @POST("assemble/getJoinAssembleCourseInfo")
    Observable<BaseAdapter<CanTuanBean<PageInfoBean<ArrayList<JoinAssembleCourseInfoBean>>>>> getJoinAssembleCourseInfo(@Body Map<String, Object> params);

    //下单获取课程信息
    @POST("assemble/getPlaceOrderInfo")
    Observable<BaseAdapter<PlaceOrderInfoBean>> getPlaceOrderInfo(@Body Map<String, Object> params);

    //拼团成功页面信息
    @POST("assemble/getOpenAssembleCourseInfo")
    Observable<BaseAdapter<OpenAssembleCourseInfoBean>> getOpenAssembleCourseInfo(@Body Map<String, Object> params);

    //验证用户拼团
    @POST("assemble/verifyUserAssemble")
    Observable<BaseAdapter<VerifyUserAssembleBean>> verifyUserAssemble(@Body Map<String, Object> params);

    //积分详情
    @POST("user/getIntegralInfo")
    Observable<IntegralInfoBean> getIntegralInfo(@Body Map<String, Object> params);

    //获取勋章
    @POST("user/getMedalList")
    Observable<MedalListBean> getMedalList(@Body Map<String, Object> params);

    //获取签到
    @POST("user/signIn")
    Observable<SignInBean> signIn(@Body Map<String, Object> params);

    //获取是否签到记录
    @POST("user/getSignRecord")
    Observable<SignRecordBean> getSignRecord(@Body Map<String, Object> params);

    // 学分统计
    @POST("/integralSignItem/getIntegralList")
    Observable<ScoreDataBean> getIntegralList(@Body Map<String, String> params);

    // 会员订单列表
    @POST("monthMember/getMemberOrderList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<OrderListBean>>>> getVipBuyedList(@Body Map<String, Object> params);

    // 会员课程分页列表
    @POST("monthMember/getMemberCoursePage")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<BuyedClassLIstBean>>>> getVipCourseList(@Body Map<String, Object> params);

    //拼团验证
    @POST("assemble/verifyIsEnd")
    Observable<YzPtBean> verifyIsEnd(@Body Map<String, Object> params);

    //课程点赞
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/setCoursePoint2")
    Observable<ClassLikeBean> giveClassLike(@Body Map<String, Object> params);

    //首页广告弹框次数
    @POST("flash/increaseRecordClickNum")
    Observable<BaseAdapter> increaseRecordClickNum(@Body Map<String, Object> params);

    //未读消息数
    @POST("home/getUnreadMessageNum")
    Observable<NoReadBean> getNoRead(@Body Map<String, Object> params);

    //上传图片到OSS
    @POST("common/uploadForOSS")
    Observable<UploadPicBean> uploadForOSS(@Body Map<String, String> params);

    //动态列表
    @POST("classmatesMsg/getClassmatesMsgList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean>>>> getClassmatesMsgList(@Body Map<String, Object> params);

    //推荐精华
    @POST("classmatesMsg/findRecommendEssenceList")
    Observable<StudyHomeJhBean> getRecommendEssenceList(@Body Map<String, String> params);

    //热门话题列表
    @POST("topic/getHotTopicList")
    Observable<TopicListBean> getHotTopicList(@Body Map<String, String> params);

    //话题列表
    @POST("topic/getOpenTopic")
    Observable<TopicListBean> getOpenTopic(@Body Map<String, String> params);

    //话题详情
    @POST("topic/getTopicDetail")
    Observable<TopicDetailBean> getTopicDetail(@Body Map<String, String> params);

    //发布话题
    @POST("topic/sendTopic")
    Observable<BaseAdapter> pushNewTopic(@Body Map<String, String> params);

    //    评论点赞
    @POST("classmatesMsgComment/praisedClassmatesMsgComment")
    Observable<BaseAdapter> praisedClassmatesMsgComment(@Body Map<String, String> params);

    //   关注话题
    @POST("/topic/followTopic")
    Observable<BaseAdapter> followTopic(@Body Map<String, String> params);

    //   删除评论
    @POST("/classmatesMsgComment/delClassmatesMsgComment")
    Observable<BaseAdapter> delClassmatesMsgComment(@Body Map<String, String> params);

    //   转发动态
    @POST("/classmatesMsg/forwardClassmatesMsg")
    Observable<BaseAdapter> forwardClassmatesMsg(@Body Map<String, String> params);

    //   举报评论
    @POST("classmatesMsgComment/reportClassmatesMsgComment")
    Observable<BaseAdapter> reportClassmatesMsgComment(@Body Map<String, String> params);

    //   删除动态
    @POST("classmatesMsg/delClassmatesMsg")
    Observable<BaseAdapter> delClassmatesMsg(@Body Map<String, String> params);

    //   用户主页动态
    @POST("userPage/personalNews")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<UserShuoShuoBean>>>> personalNews(@Body Map<String, String> params);

    //   用户主页话题
    @POST("userPage/personalTopic")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<TopicDetailBean.ContentBean>>>> personalTopic(@Body Map<String, String> params);

    //    用户关注
    @POST("/userPage/userFollow")
    Observable<BaseAdapter> userFollow(@Body Map<String, String> params);

    //    粉丝
    @POST("userPage/getFansList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<FansBean>>>> getFansList(@Body Map<String, Object> params);

    //    关注
    @POST("userPage/getFollowList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<FansBean>>>> getFollowList(@Body Map<String, Object> params);

    //    讲的课
    @POST("userPage/lectureCourseList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<SimpleCourseBean>>>> lectureCourseList(@Body Map<String, String> params);

    //    正在学习的课程
    @POST("userPage/currentStudyCourseList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<SimpleCourseBean>>>> currentStudyCourseList(@Body Map<String, String> params);

    //    话题列表
    @POST("topic/getTopicList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<TopicDetailBean.ContentBean>>>> getTopicList(@Body Map<String, Object> params);

    //    theme模块接口
    @POST("operation/getThemeInfo")
    Observable<ThemeModel> getTheme(@Body Map<String, Object> params);

    //    发布动态
    @POST("/classmatesMsg/sendClassmatesMsg")
    Observable<BaseAdapter> sendClassmatesMsg(@Body Map<String, String> params);

    //    发表评论
    @POST("classmatesMsgComment/sendClassmatesMsgComment")
    Observable<BaseAdapter> sendClassmatesMsgComment(@Body Map<String, String> params);

    //    举报动态
    @POST("classmatesMsg/reportClassmatesMsg")
    Observable<BaseAdapter> reportClassmatesMsg(@Body Map<String, String> params);

    //    热门搜索 课程
    @POST("/classmatesMsg/searchCourseList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean>>>> searchCourseList(@Body Map<String, Object> params);

    //    热点 短视频
    @POST("/classmatesMsg/searchShortVideoList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<ShortVideoBean>>>> searchShortVideoList(@Body Map<String, Object> params);

    //    评论列表
    @POST("classmatesMsgComment/getClassmatesMsgCommentListByMsgId")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<CommentBean>>>> getClassmatesMsgCommentListByMsgId(@Body Map<String, Object> params);

    //    话题下的动态列表
    @POST("topic/getClassmatesMsgListByTopicId")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean>>>> getClassmatesMsgListByTopicId(@Body Map<String, Object> params);

    //    动态详情
    @POST("/classmatesMsg/getClassmatesMsgDetail")
    Observable<BaseAdapter<StudyHomeJhBean.ContentBean.RecommendListBean>> getClassmatesMsgDetail(@Body Map<String, Object> params);

    //    动态点赞
    @POST("/classmatesMsg/praisedClassmatesMsg")
    Observable<BaseAdapter> praisedClassmatesMsg(@Body Map<String, String> params);

    //    评论评论
    @POST("comment/findCommentPage")
    Observable<BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>>> findCommentPage(@Body Map<String, Object> params);

    //    评论评论
    @POST("comment/findCommentInfoPage")
    Observable<BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>>> findCommentInfoPage(@Body Map<String, Object> params);

    //    推荐精华评论
    @POST("comment/findRecommendEssenceList")
    Observable<RecommendEssenceListBean> findRecommendEssenceList(@Body Map<String, Object> params);

    //    根据课程获取圈子信息
    @Headers({"BaseUrlName:course"})
    @POST("mobileCourses/getCircleByCourseId")
    Observable<CourseTipCircleBean> getCircleByCourseId(@Body Map<String, Object> params);

    //获取ip移动端订单列表
    @POST("mobilePopup/getOrderList")
    Observable<BaseAdapter<BuyedClassDetailBean<ArrayList<MergeBean>>>> getMobileOrderList(@Body Map<String, Object> params);

    //获取ip移动端订单详情
    @POST("mobilePopup/getOrderDetail")
    Observable<MergeDetail> getMobileOrderDetail(@Body Map<String, Object> params);

    //    获取版本号
    @POST("common/getAppVersion")
    Observable<getAppVersionBean> getAppVersion(@Body Map<String, Object> params);

    //校验支付
    @POST("common/verifyVivoPayResult")
    Observable<BaseAdapter> verifyVivoPayResult(@Body Map<String, Object> params);
}
