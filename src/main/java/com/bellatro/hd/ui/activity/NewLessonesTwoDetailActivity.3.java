package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.VideoDetailBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.fragment.ClassIntroduceFragment;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Course detail screen covering video courses (courseType 1) and voice courses (courseType 2). It
 * fetches the course detail, caches it per lesson, and switches views by purchase, trial and
 * playback state. Many fields are also written under SpUtils keys.
 */
public class NewLessonesTwoDetailActivity extends BaseActivity {
    @BindView(R.id.player)
    AliyunVodPlayerView mAliyunVodPlayerView;

    @BindView(R.id.imgplay)
    ImageView imaPlay;
    @BindView(R.id.tex_free)
    TextView texFree;
    @BindView(R.id.lessont)
    ImageView lessont;
    @BindView(R.id.imglock)
    ImageView imgLock;
    @BindView(R.id.tex_zanumer)
    TextView texZanumer;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.img_zanned)
    ImageView imgZanned;
    @BindView(R.id.lesson_bottom)
    LinearLayout lessonBottom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.llbottom)
    RelativeLayout llBottom;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.yinlin_rll)
    RelativeLayout yinpinRll;
    @BindView(R.id.yinlin_rlr)
    RelativeLayout yinpinRlr;
    @BindView(R.id.tex_beisu)
    TextView beiSu;

    @BindView(R.id.original_price)
    TextView originalPrice;

    @BindView(R.id.ll_collected)
    LinearLayout llCollected;
    @BindView(R.id.ll_uncollect)
    LinearLayout llUncollect;

    @BindView(R.id.ll_collected1)
    LinearLayout llCollected1;
    @BindView(R.id.ll_uncollect1)
    LinearLayout llUncollect1;
    @BindView(R.id.ll_collected2)
    LinearLayout llCollected2;
    @BindView(R.id.ll_uncollect2)
    LinearLayout llUncollect2;
    @BindView(R.id.ll_collected3)
    LinearLayout llCollected3;
    @BindView(R.id.ll_uncollect3)
    LinearLayout llUncollect3;

    @BindView(R.id.ll_yinpin)
    LinearLayout llYinpin;

    @BindView(R.id.ll_mc)
    RelativeLayout ll_mc;

    private Activity activity;
    private Handler handler;

    private ClassIntroduceFragment classIntroduceFragment;

    private int lessonId;

    private TimerTask task;
    private PromptDialog promptDialog;
    private List<ClassDetailBean.ContentBean.courseShortVideoListBean> courseShortVideoList;
    private String nameTeacher;
    private String intro;
    private String evaluationLink;
    private int task1;
    private String doubleString2 ;
    private int id;
    private int isFree;
    private int noVip;
    private int planPeriodNum;
    private int actualPeriodNum;
    private double sellingPrice;
    private ClassDetailBean.ContentBean content;
    private String channelAvaliDay;
    private int assembleCourseId;
    private int isTrySee;
    private int isJoinAssemble;
    private int isBuy;
    private int commentNum;
    private List<ClassDetailBean.ContentBean.LectureTeacherListBean> lectureTeacherList;
    private int courseUserLikeCount;
    private String title;
    private String commissionProportion;
    private int thumbsUpCourseFlag;
    private int courseType;
    private String doubleString;
    private String surfacePlot;
    private double spikePrice;
    private String channelBuyAvaliDay;
    private int courseType1;
    private int timeLimitType = -1;

    /**
     * 获取课程详情
     */
    private void initData() {
        if (promptDialog!=null){
            promptDialog.showLoading("加载中");
        }

        Map<String,Object> map = MapUtils.getDotMap(this);
        map.put("courseId",lessonId);

        ObserverOnNextListener<ClassDetailBean> listener = new ObserverOnNextListener<ClassDetailBean>() {
            // message is only set in onNext, so onError shows null unless an earlier onNext on
            // this listener set it.
            private String message;

            @Override
            public void onNext(ClassDetailBean baseAlibcBean) {
                int status = baseAlibcBean.getStatus();
                message = baseAlibcBean.getMessage();
                // Matching this message shows the ll_mc notice and closes the screen after 2000
                // ms. The rest of onNext still runs, so a 200 status still reaches setData before
                // finish.
                if("该课程在页面中已下架".equals(message)){
                    //提示去其他页面中
                    ll_mc.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },2000);

                }

                // content is stored before the status check, so the field also takes the content
                // of non-200 responses.
                content = baseAlibcBean.getContent();
                if(200==status){
                    if (promptDialog!=null){
                        promptDialog.dismiss();
                    }
                    if(null!=content){
                        setData(content);
                        // The cache key is the lesson id with "xqyBean" appended, e.g. lessonId 37
                        // gives "37xqyBean". onError reads this same key to render the last stored
                        // copy, so the two keys must stay identical.
                        SpUtils.putBean(activity,lessonId+"xqyBean",content);

                    }


                }else if(500==status){
                    if (promptDialog!=null){
                        promptDialog.dismiss();
                    }
                }else if(401==status){
                    if (promptDialog!=null){
                        promptDialog.dismiss();
                    }
                    // 401 and 405 lead to the same alert dialog after the loading dialog closes.
                    XgxUtils.initAlertDialog(activity);
                }else if(405==status){
                    if (promptDialog!=null){
                        promptDialog.dismiss();
                    }
                    XgxUtils.initAlertDialog(activity);
                }else{
                    if (promptDialog!=null){
                        promptDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the toast and dialog dismissal come first, then any cached detail for
                // this lesson is rendered. Without a cached entry the views keep their current
                // state.
                ClassDetailBean.ContentBean contentBean = (ClassDetailBean.ContentBean) SpUtils.getBean(activity,lessonId + "xqyBean");
                if (NetSrevice.isNetworkConnected(activity)) {
                    ShowUtils.showShort(activity,message,false);
                    promptDialog.dismiss();
                }else{
                    ShowUtils.showShort(activity, "请检查您的网络连接", false);
                    promptDialog.dismiss();
                }
                if (contentBean!=null){
                    setData(contentBean);
                }
            }

        };

        ApiIndexMethods.getClassDetail(new MyObserver<ClassDetailBean>(activity,listener),map);
    }

    /**
     * 获取课时详情
     * @param periodId 课时id
     */
    private void initYQData(int periodId) {
        //在这边判断课程类型
        Map<String,Object> map = MapUtils.getDotMap(activity);
        map.put("periodId",periodId);
        // Every courseType other than 2, including 0 before setData has run, is sent as 1.
        if (2==courseType){
            map.put("courseType",2);
        }else{
            map.put("courseType",1);
        }
        ObserverOnNextListener<VideoDetailBean> videoDetailBeanObserverOnNextListener = new ObserverOnNextListener<VideoDetailBean>() {
            private String message;

            @Override
            public void onNext(VideoDetailBean videoDetailBean) {
                int status = videoDetailBean.getStatus();
                message = videoDetailBean.getMessage();
                VideoDetailBean.ContentBean contentBean = videoDetailBean.getContent();
                if (200==status) {
                    // The invitation marker is shown only when IsInvitationSee is exactly 1.
                    // classIntroduceFragment must exist before a 200 response arrives.
                    if(1==contentBean.getIsInvitationSee()){
                        classIntroduceFragment.setZengVisibility(true);
                    }else{
                        classIntroduceFragment.setZengVisibility(false);
                    }

                }else if(500==status){
                }else if(401==status){
                    XgxUtils.initAlertDialog(activity);
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity,message,false);
            }
        };
        ApiIndexMethods.getVideoDetail(new MyObserver<VideoDetailBean>(activity,videoDetailBeanObserverOnNextListener),map);
    }

    /**
     * Renders one course detail, from the network or from the cache. Field assignments here feed
     * later checks in the same call, so their order matters.
     */
    private void setData(ClassDetailBean.ContentBean contentBean) {
        // setFlags replaces the paint's whole flag set with strike-through alone, which marks the
        // basic price as the crossed-out original price.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.setText(XgxUtils.getDoubleString(contentBean.getBasicPrice())+"币");
        title = contentBean.getTitle();
        isFree = contentBean.getIsFree();
        evaluationLink = contentBean.getEvaluationLink();
        commentNum = contentBean.getCommentNum();//评论数量
        thumbsUpCourseFlag = contentBean.getThumbsUpCourseFlag();//0未点赞 1 已点赞

        // A flag other than 0 or 1 leaves both like icons as they were.
        if (thumbsUpCourseFlag==0){
            imgZan.setVisibility(View.VISIBLE);
            imgZanned.setVisibility(View.GONE);
        }else if(1==thumbsUpCourseFlag){
            imgZan.setVisibility(View.GONE);
            imgZanned.setVisibility(View.VISIBLE);
        }
        String numw = XgxUtils.numToWan(commentNum);
        SpUtils.saveInt(activity,"isFree",isFree);
        // id always mirrors lessonId after a render.
        id = lessonId;

        planPeriodNum = contentBean.getPlanPeriodNum();
        actualPeriodNum = contentBean.getActualPeriodNum();

        //细节价格处理
        sellingPrice = contentBean.getSellingPrice();
        doubleString = XgxUtils.getDoubleString(sellingPrice);
        String sellingPriceString = String.valueOf(sellingPrice);
        String d = XgxUtils.getDoubleString(sellingPrice);
        SpUtils.saveString(activity,"sellingPrice",d);

        intro = contentBean.getIntro();
        courseType1 = contentBean.getCourseType();
        // Type 1 changes nothing here, while type 2 shows the share button before the
        // type-specific layout below.
        if (1==courseType1){

        }else if(2==courseType1){
            imgShare.setVisibility(View.VISIBLE);
        }
        surfacePlot = contentBean.getSurfacePlot();
        spikePrice = contentBean.getSpikePrice();
        doubleString2 = XgxUtils.getDoubleString(spikePrice);
        SpUtils.saveString(activity,"doubleString2",doubleString2);
        isJoinAssemble = contentBean.getIsJoinAssemble(); //0 没有参与拼团活动  1 参与拼团活动
        assembleCourseId = contentBean.getAssembleCourseId();
        channelBuyAvaliDay = contentBean.getChannelBuyAvaliDay();
        channelAvaliDay = contentBean.getChannelAvaliDay();
        SpUtils.saveString(activity,"channelAvaliDay",channelAvaliDay);
        SpUtils.saveString(activity,"videoimg",surfacePlot);
        isTrySee = contentBean.getIsTrySee();
        courseType = contentBean.getCourseType();//1视频 2语音课


        if (1 == courseType){
            mAliyunVodPlayerView.setVisibility(View.VISIBLE);
            // The back and share buttons are only forced visible when task1 is not 1. When task1
            // is 1 they keep their current visibility.
            if(1!=task1){
                imgBack.setVisibility(View.VISIBLE);
                imgShare.setVisibility(View.VISIBLE);
            }
            texFree.setVisibility(View.GONE);
            llYinpin.setVisibility(View.GONE);
            yinpinRll.setVisibility(View.GONE);
            yinpinRlr.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

        }else  if(2==courseType){
            if (1 == isBuy || 1 == isFree || 1 == (noVip)||0==contentBean.getTimeLimitType()) {
                //如果购买了或者是会员
                llBottom.setVisibility(View.VISIBLE);
                lessonBottom.setVisibility(View.VISIBLE);//底部语音播放界面
                //全部播放
                if(0==PlayVoiceService.playState){
                    initAllVoiceData();
                }
            } else if (1 == isTrySee) {
                //没有购买 但是试看课
                if(0==PlayVoiceService.playState){
                    initFreeVoiceData();
                }
            }
            imgBack.setVisibility(View.VISIBLE);
            imgShare.setVisibility(View.VISIBLE);
            texFree.setVisibility(View.VISIBLE);
            llYinpin.setVisibility(View.VISIBLE);
            yinpinRll.setVisibility(View.VISIBLE);
            yinpinRlr.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
        SpUtils.saveInt(activity,"courseType",courseType);

        int courseBrowsCount = contentBean.getCourseBrowsCount();
        //点赞数量
        courseUserLikeCount = contentBean.getCourseUserLikeCount();
        //课程介绍
        String introduce = contentBean.getIntroduce();
        timeLimitType = contentBean.getTimeLimitType();
        SpUtils.saveInt(activity,"timeLimitType",timeLimitType);
        //分享佣金比例
        commissionProportion = contentBean.getCommissionProportion();

        isBuy = contentBean.getIsBuy();
        noVip = contentBean.getIsVip();
        SpUtils.saveInt(activity,"IsVip",noVip);
        SpUtils.saveInt(activity,"isBuy",isBuy);


        lectureTeacherList = contentBean.getLectureTeacherList();
        courseShortVideoList = contentBean.getCourseShortVideoList();
        int isSetCommission = contentBean.getIsSetCommission();//是否设置佣金比例显示
        int isSetInvitationCode = contentBean.getIsSetInvitationCode();//是否设置邀请码 显示邀请码
        if (surfacePlot != null) {
            mAliyunVodPlayerView.setCoverUri(surfacePlot);
            RequestOptions options = new RequestOptions();
            if (Util.isOnMainThread()){//在主线程中在进行操作
                Glide.with(CustomApplication.getContext()).load(surfacePlot).into(lessont);
            }
        }
        // Both branches store the first teacher's name along with title and intro. A null or empty
        // list leaves the previously stored values in place.
        if (lectureTeacherList != null && lectureTeacherList.size()  > 0) {
            if (lectureTeacherList.size() == 1) {
                String name = lectureTeacherList.get(0).getName();
                SpUtils.saveString(activity, "nameTeacher", name);
                SpUtils.saveString(activity, "videoTitle", title);
                SpUtils.saveString(activity, "videoTitless", title);
                SpUtils.saveString(activity, "intro", intro);
            } else {
                nameTeacher = lectureTeacherList.get(0).getName();
                SpUtils.saveString(activity, "nameTeacher", nameTeacher);
                SpUtils.saveString(activity, "videoTitle", title);
                SpUtils.saveString(activity, "videoTitless", title);
                SpUtils.saveString(activity, "intro", intro);
            }
        }
        String s = XgxUtils.numToWan(courseUserLikeCount);
        String s1 = XgxUtils.numToWans(courseBrowsCount);
        //点赞数量
        if(courseUserLikeCount>0){
            texZanumer.setVisibility(View.VISIBLE);
            String s4 = XgxUtils.formatBadgeNumber(courseUserLikeCount);
            texZanumer.setText(s4);
        }else{
            texZanumer.setVisibility(View.GONE);
        }
        // The task only posts message 1 to handler, so handler must be assigned before the task is
        // scheduled.
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The stored period id is reset to 0 every time a course detail is rendered.
        SpUtils.saveInt(activity, "periodId",0);
        // Full access needs any of bought, free, VIP, or timeLimitType 0. Otherwise a trial course
        // loads only the trial resources, and anything else shows the lock.
        if (1 == isBuy || 1 == isFree || 1 == (noVip)||0==contentBean.getTimeLimitType()) {
            //如果购买了或者是会员
            llBottom.setVisibility(View.VISIBLE);
            lessonBottom.setVisibility(View.VISIBLE);
            if(task1!=1){
                imaPlay.setVisibility(View.VISIBLE);
            }
            imgLock.setVisibility(View.GONE);
            //全部播放
            initAllDatas();
        } else if (1 == isTrySee) {
            int ypVoiceId = SpUtils.getInt(activity, "ypVoiceId");
            //没有购买 但是试看课
            //试听资源
            initFreeDatas();
            if(task1!=1){
                imaPlay.setVisibility(View.VISIBLE);
            }
            imgLock.setVisibility(View.GONE);
        } else {
            //没购买状态
            imaPlay.setVisibility(View.GONE);
            imgLock.setVisibility(View.VISIBLE);
        }

        // The bottom container is hidden when the recorded voice lesson is this one. For other
        // lessons it is only shown while the service is playing, and is otherwise left as it was.
        if(SpUtils.getInt(activity, "ypVoiceId")==lessonId) {
            bottomContainers.setVisibility(View.GONE);
        }else{
            if (PlayVoiceService.playState != 0){
                bottomContainers.setVisibility(View.VISIBLE);
            }
        }

        if (2 == courseType) {
            //语音课
            int ypVoiceId = SpUtils.getInt(activity, "ypVoiceId");
            // A ypVoiceId of 0 is treated as no voice lesson recorded, so this lesson gets the
            // inline voice controls. Another lesson's id keeps the bottom container for that
            // lesson instead.
            if (ypVoiceId == lessonId||0== ypVoiceId) {
                bottomContainers.setVisibility(View.GONE);
                imaPlay.setVisibility(View.GONE);
                llYinpin.setVisibility(View.VISIBLE);
                yinpinRll.setVisibility(View.VISIBLE);
                yinpinRlr.setVisibility(View.VISIBLE);
                initSeek();
            } else{
                bottomContainers.setVisibility(View.VISIBLE);
                llYinpin.setVisibility(View.GONE);
                yinpinRll.setVisibility(View.GONE);
                yinpinRlr.setVisibility(View.GONE);
            }

        }
        // The stored speed is the rate with its decimal point removed: 5 is 0.5, 75 is 0.75, 125
        // is 1.25 and 15 is 1.5. 0 means normal speed, and any other value leaves the label
        // unchanged.
        int beiSuNum = SpUtils.getInt(activity, "beisu");
        if(5==beiSuNum){
            beiSu.setText("0.5");
        }else if(75==beiSuNum){
            beiSu.setText("0.75");
        }else if(beiSuNum==0){
            beiSu.setText("正常");
        }else if(125==beiSuNum){
            beiSu.setText("1.25");
        }else if(15==beiSuNum){
            beiSu.setText("1.5");
        }

        // dsType 0 selects white(), and every other value selects red().
        int flags = PlayVoiceService.dsType;
        if (flags == 0) {
            white();

        } else {
            red();

        }

        intTable(contentBean.getIsGoodThings(),contentBean.getIsExistCircle(),contentBean);

        setLimit(contentBean,0);

        // 0 means not collected, and any other value shows the collected state in all four
        // collect/uncollect pairs.
        int iscollentState = contentBean.isCollection;
        if (iscollentState==0){
            //未收藏
            llUncollect.setVisibility(View.VISIBLE);
            llUncollect1.setVisibility(View.VISIBLE);
            llUncollect2.setVisibility(View.VISIBLE);
            llUncollect3.setVisibility(View.VISIBLE);

            llCollected.setVisibility(View.GONE);
            llCollected1.setVisibility(View.GONE);
            llCollected2.setVisibility(View.GONE);
            llCollected3.setVisibility(View.GONE);
        }else{
            llUncollect.setVisibility(View.GONE);
            llUncollect1.setVisibility(View.GONE);
            llUncollect2.setVisibility(View.GONE);
            llUncollect3.setVisibility(View.GONE);

            llCollected.setVisibility(View.VISIBLE);
            llCollected1.setVisibility(View.VISIBLE);
            llCollected2.setVisibility(View.VISIBLE);
            llCollected3.setVisibility(View.VISIBLE);

        }
    }


    /**
     * 获取课时详情，失败时关闭加载框
     * @param periodId 课时id
     */
    private void initYqData(int periodId) {
        //在这边判断课程类型
        Map<String,Object> map = MapUtils.getDotMap(activity);
        map.put("periodId",periodId);
        if (2==courseType){
            map.put("courseType",2);
        }else{
            map.put("courseType",1);
        }
        ObserverOnNextListener<VideoDetailBean> videoDetailBeanObserverOnNextListener = new ObserverOnNextListener<VideoDetailBean>() {
            private String message;

            @Override
            public void onNext(VideoDetailBean videoDetailBean) {
                // Unlike initYQData, this variant dismisses the loading dialog on every non-200
                // status, and also toasts the message on 500.
                int status = videoDetailBean.getStatus();
                message = videoDetailBean.getMessage();
                VideoDetailBean.ContentBean contentBean = videoDetailBean.getContent();
                if (200==status) {
                    if(1==contentBean.getIsInvitationSee()){
                        classIntroduceFragment.setZengVisibility(true);
                    }else{
                        classIntroduceFragment.setZengVisibility(false);
                    }

                }else if(500==status){
                    promptDialog.dismiss();
                    ShowUtils.showShort(activity,message,false);
                }else if(401==status){
                    promptDialog.dismiss();
                    XgxUtils.initAlertDialog(activity);
                }else{
                    promptDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                ShowUtils.showShort(activity,message,false);
            }
        };
        ApiIndexMethods.getVideoDetail(new MyObserver<VideoDetailBean>(activity,videoDetailBeanObserverOnNextListener),map);
    }
}
