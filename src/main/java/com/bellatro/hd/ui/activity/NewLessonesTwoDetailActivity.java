package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.socialize.UMShareListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.ClassVideoAdapter;
import com.bellatro.hd.adapter.KpListAdapter;
import com.bellatro.hd.adapter.MyViewPagerAdapter;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.MemoryPlay;
import com.bellatro.hd.bean.MemoryTime;
import com.bellatro.hd.bean.VideoListHeroBean;
import com.bellatro.hd.bean.sharePeriodToFriendsBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.greenDao.db.MemoryPlayDao;
import com.bellatro.hd.greenDao.db.MemoryTimeDao;
import com.bellatro.hd.ui.fragment.ClassIntroduceFragment;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.ui.view.BubbleSeekBar;
import com.bellatro.hd.ui.view.alipalyer.AlivcShowMoreDialog;
import com.bellatro.hd.ui.view.alipalyer.AliyunScreenMode;
import com.bellatro.hd.ui.view.lessones.FlingScrollDetailsLayout;
import com.bellatro.hd.ui.view.lessones.NoneScrollViewPager;
import com.bellatro.hd.ui.view.loading.LoadingDrawableView;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.chatrow.LoadingFragmentDialog;
import com.bellatro.hd.widget.CountdownView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Course detail screen with a video player, tabs, a comment input and purchase controls.
 * setUpContentView reads the lesson from either a VIEW deep link or the normal extras.
 */
public class NewLessonesTwoDetailActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance of this activity and outlives any single one.
     */
    public static boolean isLt;

    private int lessonId;
    private int xiaojieId;

    private int courseType;

    private int courseType1;

    private int assembleCourseId;

    private int ptCourseId;

    private int isBuy;

    private int colWith;

    private MyViewPagerAdapter adapter;

    private Handler handler;

    private Long beginTime;

    private Long endTime;
    @BindView(R.id.red_clovk)
    ImageView red_clovk;

    @BindView(R.id.white_clovk)
    ImageView white_clovk;
    @BindView(R.id.tex_bac)
    TextView tex_bac;

    @BindView(R.id.rl_kp)
    RecyclerView rlKp;
    @BindView(R.id.input_all_ll)
    LinearLayout
            inputAllLl;

    @BindView(R.id.rl_full)
    RelativeLayout rl_full;

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgNext;

    @BindView(R.id.img_zanned)
    ImageView imgZanned;

    @BindView(R.id.img_zan)
    ImageView imgZan;

    @BindView(R.id.tex_zanumer)
    TextView texZanumer;
    @BindView(R.id.llbottom)
    RelativeLayout llBottom;

    @BindView(R.id.csv)
    CountdownView csv;
    @BindView(R.id.endcsv)
    CountdownView endcsv;
    @BindView(R.id.img_noleft)
    ImageView imgNoleft;
    @BindView(R.id.img_nonext)
    ImageView imgNonext;
    @BindView(R.id.ll_tobuto)
    LinearLayout llTobuto;

    @BindView(R.id.tex_limint)
    TextView texLimint;
    @BindView(R.id.tex_miaosha)
    TextView texMiaosha;
    @BindView(R.id.tex_kaituan)
    TextView texKaituan;
    private double spikePrice;
    private double pintuJia;
    @BindView(R.id.yinlin_rll)
    RelativeLayout yinpinRll;
    @BindView(R.id.yinlin_rlr)
    RelativeLayout yinpinRlr;

    @BindView(R.id.ll_pinglun)
    RelativeLayout llPinglun;
    @BindView(R.id.ll_pinlun)
    LinearLayout ll_pinlun;
    @BindView(R.id.ll_pinlun1)
    LinearLayout ll_pinlun1;
    @BindView(R.id.ll_pinlun2)
    LinearLayout ll_pinlun2;
    @BindView(R.id.ll_mc)
    RelativeLayout ll_mc;
    @BindView(R.id.ll_xianshi)
    RelativeLayout llXianshi;
    @BindView(R.id.player)
    AliyunVodPlayerView mAliyunVodPlayerView;

    @BindView(R.id.lesson_bottom)
    LinearLayout lessonBottom;
    @BindView(R.id.ll_yinpin)
    LinearLayout llYinpin;
    @BindView(R.id.ll_ptzixun)
    LinearLayout llPtzixun;
    @BindView(R.id.ll_pintuan)
    LinearLayout llPintuan;
    private String title;
    private String nameTeacher;
    private double sellMoneys;

    @BindView(R.id.tex_end)
    TextView texEnd;
    private String doubleString;
    private String doubleString2;
    @BindView(R.id.ll_singleBuy)
    LinearLayout llSingleBuy;

    private List<VideoListHeroBean.ContentBean> xiaoJcontent;

    private int type;

    private int yyyy;

    private int omy;

    private int noVip;

    private int videoId;
    private int videoPostion;
    private int timeLimitType = -1;
    private long oldTimeBuy;
    private int flage;
    @BindView(R.id.img_play_again)
    ImageView imgPlayAgain;
    @BindView(R.id.ll_heigh)
    LinearLayout llHeigh;

    @BindView(R.id.img_play_normal)
    ImageView imgPlayNormal;
    @BindView(R.id.imglock)
    ImageView imgLock;
    private IAliyunVodPlayer.PlayerState playerStates;

    @BindView(R.id.img_wengao)
    ImageView imgWengao;
    @BindView(R.id.ll_uncollect1)
    LinearLayout llUncollect1;
    @BindView(R.id.ll_collected1)
    LinearLayout llCollected1;
    @BindView(R.id.collectIv1)
    LinearLayout collectIv1;
    @BindView(R.id.ll_uncollect2)
    LinearLayout llUncollect2;
    @BindView(R.id.ll_collected2)
    LinearLayout llCollected2;
    @BindView(R.id.collectIv2)
    LinearLayout collectIv2;
    @BindView(R.id.ll_uncollect3)
    LinearLayout llUncollect3;
    @BindView(R.id.ll_collected3)
    LinearLayout llCollected3;
    @BindView(R.id.collectIv3)
    LinearLayout collectIv3;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_buy_zx)
    LinearLayout llBuyZx;

    @BindView(R.id.tex_buy_yuanjia)
    TextView texBuyYuanjia;
    @BindView(R.id.ll_uncollect)
    LinearLayout llUncollect;

    @BindView(R.id.ll_collected)
    LinearLayout llCollected;
    @BindView(R.id.collectIv)
    LinearLayout collectIv;

    private String evaluationLink;

    @BindView(R.id.img_kp)
    ImageButton imgKp;

    //recyclerView注册
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<ClassDetailBean.ContentBean.courseShortVideoListBean> courseShortVideoList;

    private ClassDetailBean.ContentBean content;

    private List<ClassDetailBean.ContentBean.LectureTeacherListBean> lectureTeacherList;

    private String channelAvaliDay;

    private String channelBuyAvaliDay;

    private int isTrySee;

    private int isFree;

    private PromptDialog promptDialog;
    private int planPeriodNum; //计划期数
    private int actualPeriodNum; //实际期数
    private int surplusNum;
    private int courseUserLikeCount;
    private int commentNum;
    private String intro;
    private String surfacePlot;
    private String commissionProportion; //收益率
    private double sellingPrice;//营销价

    private ClassIntroduceFragment classIntroduceFragment;


    @BindView(R.id.panel_view)
    LinearLayout panelView;

    @BindView(R.id.add_panel_ll)
    LinearLayout addPanelLl;

    private AliyunLocalSource.AliyunLocalSourceBuilder alsb;

    private AliyunScreenMode currentScreenMode = AliyunScreenMode.Small;

    private AlivcShowMoreDialog showMoreDialog;

    private InputMethodManager imm;

    @BindView(R.id.activity_chat_ll)
    LinearLayout chatll;

    @BindView(R.id.allView)
    View allView;

    @BindView(R.id.chat_input)
    TextView chatInput;

    @BindView(R.id.photo_picker_textview)
    TextView photoPickerTextview;

    @BindView(R.id.take_photo_textview)
    TextView takePhotoTextview;

    @BindView(R.id.chat_input_et)
    EditText keyboardLayout;

    @BindView(R.id.send_msg_tv)
    TextView sendMsgTv;
    private long oldTime;
    private long oldTime1;

    @BindView(R.id.drag_content)
    FlingScrollDetailsLayout dragContent;

    @BindView(R.id.add_menu_btn)
    TextView addMenuBtn;

    @BindView(R.id.bubbleSeekBar)
    BubbleSeekBar bubbleSeekBar;


    @BindView(R.id.tex_beisu)
    TextView beiSu;
    @BindView(R.id.imgbeisu)
    ImageView imgbeisu;
    private UMShareListener shareListener;
    private int shareNum;
    private int toFriend = 0;

    /**
     * viewpage
     */
    @BindView(R.id.view_page)
    NoneScrollViewPager viewPage;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    private ClassVideoAdapter classCatalogAdapter;
    /**
     * 未购买课程的  显示方式
     */
    @BindView(R.id.sell_type)
    ImageView sellType;

    @BindView(R.id.original_price)
    TextView originalPrice;

    @BindView(R.id.img_share)
    ImageView imgShare;

    @BindView(R.id.lessont)
    ImageView lessont;

    private List<String> logStrs = new ArrayList<>();

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;

    /**
     * 播放暂停
     */
    @BindView(R.id.imgpause)
    ImageView imaStop;
    @BindView(R.id.imgplay)
    ImageView imaPlay;

    /**
     * S is milliseconds, and SS pads to at least two digits, so 5 ms prints "05" and 123 ms prints
     * "123". SimpleDateFormat is not thread-safe, so this instance should stay on one thread.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SS");//设置时间格式

    private int thumbsUpCourseFlag;

    private Activity activity;

    @BindView(R.id.ll_tobuy)
    LinearLayout llTobuy;
    @BindView(R.id.tex_tobuy)
    TextView texTobuy;
    @BindView(R.id.tex_dandu_buy)
    TextView texDanduBuy;
    @BindView(R.id.tex_buy)
    TextView texBuy;
    @BindView(R.id.tex_free)
    TextView texFree;
    @BindView(R.id.ll_have_free)
    LinearLayout llHaveFree;
    @BindView(R.id.item_buy_orno)
    LinearLayout itemBuyOrno;

    /**
     * 底部布局
     */
    @BindView(R.id.ll_dianzan)
    LinearLayout llDianzan;


    @BindView(R.id.ll_kefu1)
    LinearLayout llKefu1;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;

    private LoadingFragmentDialog loadingDialog;

    @BindView(R.id.kefu)
    ImageView kefu;
    private Timer mTimer1;
    private TimerTask mTask1;
    private TimerTask task;
    private int task1;
    private long time;
    Timer qianggouTimer = new Timer();

    private int isJoinAssemble;
    @BindView(R.id.loading_pbar)
    LoadingDrawableView loading_pbar;
    private IAliyunVodPlayer.PlayerState starteds;

    private sharePeriodToFriendsBean.ContentBean yhykContent;//分享
    private int voiceFlag;
    private MemoryTime memoryTime;
    private MemoryTimeDao memoryTimeDao;
    private MemoryPlay memoryPlay;
    private MemoryPlayDao memoryPlayDao;

    private int id;

    private List<String> Kplist = new ArrayList<>();
    private int loadAgain = 0;
    private int startTime = 0;
    private int startPoint = 0;

    // Updates the seek bar with the voice service's position once a second
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A duration of 0 or less means nothing is loaded yet, so the seek bar is left alone
            // for that tick.
            if (PlayVoiceService.duration > 0) {
                bubbleSeekBar.setProgress(PlayVoiceService.currentPosition);
            }
            // Reposts itself every time, even while the duration is still 0, so the loop runs
            // until this runnable is removed from the handler. The handler must already exist
            // before the first post, or this line throws.
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    protected void setUpContentView() {

        // setStatusBarColor exists from API 21. The layout flags let content draw under the now
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //修改顶部栏的颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_newlessontwo);
        ButterKnife.bind(this);
        // Set before the SpUtils calls below, which take it as their context.
        activity = this;
        // Registered before the intent is parsed, so it also happens when the early return below
        // is taken.
        EventBus.getDefault().register(this);
        promptDialog = new PromptDialog(this);

        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri mData = intent.getData();
            // A VIEW intent without data returns here. The view binding and EventBus registration
            // above have already happened, but the extras, preferences, DAOs and keyboard setup
            // below do not.
            if (mData == null) return;
            String host = mData.getHost();
            // Only the "lesson" host sets an id. Any other host, or a missing or empty
            // mw_cp_courseId, leaves lessonId at its field default of 0.
            if ("lesson".equals(host)) {
                String mw_cp_courseId = mData.getQueryParameter("mw_cp_courseId");
                if (mw_cp_courseId != null && !"".equals(mw_cp_courseId)) {
                    // 0 is passed as the fallback for a value that can't be read as an int.
                    lessonId = StringUtils.toInt(mw_cp_courseId, 0);
                }
            }
        } else {
            // Without the extra, lessonId is -1, unlike the 0 left by the deep-link path.
            lessonId = intent.getIntExtra("lessonId", -1);
        }


        // These extras are read for deep links too, where they usually fall back to -1, or 0 for
        // TASK and startPoint.
        xiaojieId = intent.getIntExtra("xiaojieId", -1);
        type = intent.getIntExtra("type", -1);
        yyyy = intent.getIntExtra("yyyy", -1);
        flage = intent.getIntExtra("flage", -1);
        task1 = intent.getIntExtra("TASK", 0);
        startPoint = intent.getIntExtra("startPoint", 0);
        // Stored even when lessonId is the 0 or -1 fallback.
        SpUtils.saveInt(activity, "lessonId", lessonId);
        // Reset to this value on every open, overwriting any quality chosen earlier.
        SpUtils.saveString(activity, "Quality", "流畅");


        // Only yyyy == 12 changes loadAgain. Every other value leaves it at 0.
        if (12 == yyyy) {
            loadAgain = 101;
        }
        // With TASK == 1, the back, share and play controls and lessont are hidden, so those
        // actions are not reachable from this screen.
        if (task1 == 1) {

            lessont.setVisibility(View.GONE);

            imaPlay.setVisibility(View.GONE);
            imgBack.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
        }

        // Both DAOs come from the application's shared session.
        memoryTimeDao = CustomApplication.getDaoSession().getMemoryTimeDao();
        memoryPlayDao = CustomApplication.getDaoSession().getMemoryPlayDao();
        memoryTime = new MemoryTime();
        // A fresh play record is made on each open, before any stored one is read.
        memoryPlay = new MemoryPlay();
        // The play memory is keyed by lessonId, so the id must be resolved above before this line.
        memoryPlay.setId(lessonId);
        intListeener();
        loadingDialog = new LoadingFragmentDialog();
        // Must follow ButterKnife.bind because it uses rlKp, keyboardLayout, texEnd and
        // addMenuBtn.
        initKeyBoed();

        // Set to true on every open, whatever it held before.
        SpUtils.saveBoolean(activity, "periodId1", true);


    }

    /**
     * Fills the quick-phrase list, wires a tap on a phrase into the input field and keeps the
     * character counter in step with the input.
     */
    private void initKeyBoed() {
        // Cleared first so that calling this again does not list the quick phrases twice.
        Kplist.clear();
        Kplist.add("老师讲的很好");
        Kplist.add("讲解专业");
        Kplist.add("太好了，正是我想要的");
        Kplist.add("长知识了");
        Kplist.add("已下单，支持一下");
        Kplist.add("值得推荐");
        Kplist.add("赞");

        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        KpListAdapter adapterKp = new KpListAdapter(activity, Kplist);
        rlKp.setLayoutManager(manager);
        rlKp.setAdapter(adapterKp);
        adapterKp.setOnItemClickListener(new KpListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                // A null or empty phrase is ignored. Otherwise setText replaces the current input
                // rather than appending to it, and the watcher below updates the counter.
                if (item == null || "".equals(item))
                    return;
                keyboardLayout.setText(item);
            }
        });

        keyboardLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, so "  abc " shows "3/500". The 500 is only displayed
                // here and is not applied to the input.
                String s = keyboardLayout.getText().toString().trim();
                int length = s.length();
                texEnd.setText(length + "/500");
                // Shown on every change, including when the text becomes empty.
                addMenuBtn.setVisibility(View.VISIBLE);

            }
        });
    }
}
