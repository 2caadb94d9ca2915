/*
 * Loads one course by lessonId and runs its playback, through a player view for video (courseType
 * 1) or through PlayVoiceService and XiaoJieService for voice (courseType 2). setData is fed by
 * initData or the per-lesson cache. It spreads the detail into fields and SpUtils keys, the tab
 * pager (intTable) and the sale banner (setLimit), and then asks a period list for the first
 * period id, whose play URL starts playback. Progress goes to the server through dotData and
 * dotVoiceData as second ranges counted from startPoint, and resume positions are kept in greenDAO
 * rows. String events handled in getEventBus keep the screen and the voice services in step.
 */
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
import com.bellatro.hd.utils.UMengShareUtils;
import com.bellatro.hd.utils.chatrow.LoadingFragmentDialog;
import com.bellatro.hd.widget.CountdownView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import me.leefeng.promptlibrary.PromptDialog;
import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import com.baidu.mobstat.StatService;
import com.bellatro.hd.bean.DdBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.view.alipalyer.ControlView;
import com.bellatro.hd.ui.view.alipalyer.TimeFormater;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;
import java.lang.ref.WeakReference;
import java.util.Map;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.bellatro.hd.bean.VideoDetailBean;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import com.bellatro.hd.bean.TrySeePeriodBean;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.fragment.ClassVideoCatalogFragmen;
import com.bellatro.hd.ui.fragment.FragmentItemZhx;
import com.bellatro.hd.ui.fragment.FragmentTuiJian;
import com.bellatro.hd.ui.fragment.LessonCircleFragment;
import com.bellatro.hd.ui.fragment.NewPingLunFragment;
import com.bellatro.hd.ui.fragment.product.LessonProductFragment;
import com.bellatro.hd.ui.service.XiaoJieService;
import java.io.Serializable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.utils.PxToDpUtils;
import java.util.Date;
import android.content.res.Configuration;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import com.bellatro.hd.ui.view.alipalyer.AliyunShowMoreValue;
import com.bellatro.hd.ui.view.alipalyer.PlayParameter;
import com.bellatro.hd.ui.view.alipalyer.ScreenUtils;
import com.bellatro.hd.ui.view.alipalyer.ShowMoreView;
import com.bellatro.hd.ui.view.alipalyer.SpeedValue;
import com.bellatro.hd.utils.L;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import butterknife.OnClick;
import com.bellatro.hd.bean.ProhibitedWordBean;
import com.bellatro.hd.ui.fragment.BottomDialogFragment;
import com.bellatro.hd.utils.ClickUtils;
import android.graphics.drawable.BitmapDrawable;
import android.widget.PopupWindow;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.SendPingLunBean;
import com.bellatro.hd.bean.ShareModelStateBean;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bellatro.hd.adapter.ShareAdapter;
import com.bellatro.hd.bean.AddIntegralBean;
import com.bellatro.hd.bean.Beauty;
import com.bellatro.hd.bean.ClassLikeBean;
import com.bellatro.hd.utils.MyGridView;
import java.util.HashMap;
import android.webkit.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bellatro.hd.bean.InvitationCodeBean;
import com.bellatro.hd.utils.CountDownTextView;
import android.util.Log;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.utils.Utils;
import com.bellatro.hd.utils.chatrow.PeerDialog;
import org.greenrobot.eventbus.Subscribe;
import com.bellatro.hd.bean.OpenAssembleCourseInfoBean;
import com.bellatro.hd.bean.SendZlBean;

/**
 * Course detail screen with a video player, tabs, a comment input and purchase controls.
 * setUpContentView reads the lesson from either a VIEW deep link or the normal extras.
 * 视屏详情界面
 * Course detail screen covering video courses (courseType 1) and voice courses (courseType 2). It
 * fetches the course detail, caches it per lesson, and switches views by purchase, trial and
 * playback state. Many fields are also written under SpUtils keys.
 * Course detail screen. It fetches the first period of a course from the trial list or the full
 * list, stores and announces it, and builds the tab pager of course fragments.
 * Lesson detail screen. Playback is driven through the static fields of PlayVoiceService and
 * XiaoJieService plus plain string events on the default EventBus, so the field writes here and
 * the event names must match what those services read.
 * 新课详情
 * Lesson detail screen. It holds the current lesson id and its loaded detail, and shows its
 * collected state through four pairs of layouts that are always switched together.
 */
public class NewLessonesTwoDetailActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance of this activity and outlives any single one.
     * This flag is static, so it is shared by every instance and outlives the activity.
     */
    public static boolean isLt;

    /**
     * Course id sent as courseId in the detail, list, play-URL, report and share requests, and
     * used as the prefix of the cache key. It comes from the deep link or the "lessonId" extra (-1
     * when that extra is missing). onNewIntent and the "goToTuiJian" event replace it later.
     */
    private int lessonId;
    /**
     * Period id from the "xiaojieId" extra, -1 when absent. When type is 1007, the delayed step in
     * intTable passes it to initxiaoData, which plays this period if the course still lists it.
     */
    private int xiaojieId;

    /**
     * Course kind read from the detail in setData; 1 and 2 choose the video or voice branch in the
     * play, report and event code. Before the detail loads it is 0, so initYQData and initYqData
     * then request courseType 1.
     */
    private int courseType;

    /**
     * Same server value as courseType, also set in setData. Only updatePlayerViewMode reads it, to
     * show the share icon in portrait when it is 2.
     */
    private int courseType1;

    /**
     * Group-buy course id from the detail; pinTuan adds it to the request only when it is not 0.
     */
    private int assembleCourseId;

    /**
     * Id of the open group-buy record returned by pinTuan, passed on as joinAssembleRecordId to
     * the order screen.
     */
    private int ptCourseId;

    /**
     * 1 when the user owns the course. With isFree, noVip and the detail's timeLimitType it
     * decides access in setData, setLimit, the click router and the portrait layout.
     */
    private int isBuy;

    /**
     * Width in pixels of one share-grid column, computed in shareDialogs from the screen width.
     */
    private int colWith;

    /**
     * Pager adapter, rebuilt by intTable each time setData runs.
     */
    private MyViewPagerAdapter adapter;

    /**
     * Main-thread handler made in setUpView. Timer tasks post message 1 (sale clock) and message
     * 10 (study seconds) to it, and it runs the seek-bar runnable, so it has to exist before any
     * timer or play callback starts.
     */
    private Handler handler;

    /**
     * Start of the sale window in epoch milliseconds, parsed in setLimit or setFree. It stays null
     * until then, and the handler, showBuyDialog and goToPay skip the window checks while it or
     * endTime is null.
     */
    private Long beginTime;

    /**
     * End of the sale window in epoch milliseconds; once time passes it the countdowns are cleared
     * and the seckill price no longer applies.
     */
    private Long endTime;
    /**
     * Clock icon shown by red() when PlayVoiceService.dsType is not 0 or a timer choice event
     * arrives; white() shows white_clovk instead, so exactly one of the pair is visible.
     */
    @BindView(R.id.red_clovk)
    ImageView red_clovk;

    @BindView(R.id.white_clovk)
    ImageView white_clovk;
    /**
     * Back label, visible only in portrait; updatePlayerViewMode hides it in landscape.
     */
    @BindView(R.id.tex_bac)
    TextView tex_bac;

    /**
     * Quick comment phrases filled by initKeyBoed; tapping a phrase copies it into the input.
     */
    @BindView(R.id.rl_kp)
    RecyclerView rlKp;
    @BindView(R.id.input_all_ll)
    LinearLayout
            inputAllLl;

    @BindView(R.id.rl_full)
    RelativeLayout rl_full;

    /**
     * Enabled previous-period arrow. imgNoleft is its disabled twin, and leftOrRight and the arrow
     * clicks switch the two together.
     */
    @BindView(R.id.img_left)
    ImageView imgLeft;
    /**
     * Enabled next-period arrow, paired the same way with imgNonext.
     */
    @BindView(R.id.img_right)
    ImageView imgNext;

    /**
     * Liked icon; tapping it only shows a toast. setData and giveLike show it in place of imgZan
     * once the course is liked.
     */
    @BindView(R.id.img_zanned)
    ImageView imgZanned;

    @BindView(R.id.img_zan)
    ImageView imgZan;

    /**
     * Like count badge, hidden when the count is 0.
     */
    @BindView(R.id.tex_zanumer)
    TextView texZanumer;
    /**
     * Bottom action bar, shown when the user has access and hidden in landscape or while the
     * comment input is open.
     */
    @BindView(R.id.llbottom)
    RelativeLayout llBottom;

    /**
     * Countdown to the sale start, started with beginTime - time in setLimit and setFree.
     */
    @BindView(R.id.csv)
    CountdownView csv;
    /**
     * Countdown to the sale end, started with endTime - time.
     */
    @BindView(R.id.endcsv)
    CountdownView endcsv;
    @BindView(R.id.img_noleft)
    ImageView imgNoleft;
    @BindView(R.id.img_nonext)
    ImageView imgNonext;
    @BindView(R.id.ll_tobuto)
    LinearLayout llTobuto;

    /**
     * Label in front of the countdowns. The handler switches it from start to end text as time
     * passes beginTime and clears it after endTime.
     */
    @BindView(R.id.tex_limint)
    TextView texLimint;
    /**
     * Banner price: the selling price for a discount, the spike price for seckill, and empty for a
     * free course.
     */
    @BindView(R.id.tex_miaosha)
    TextView texMiaosha;
    @BindView(R.id.tex_kaituan)
    TextView texKaituan;
    /**
     * Seckill price from the detail; goToPay passes it to the seckill order screen inside the
     * window.
     */
    private double spikePrice;
    /**
     * Group-buy price set by pinTuan, shown by showBuyDialog(2) and passed to the group order
     * screen.
     */
    private double pintuJia;
    /**
     * Voice control rows, shown for voice courses when this lesson is the one loaded in the voice
     * service.
     */
    @BindView(R.id.yinlin_rll)
    RelativeLayout yinpinRll;
    @BindView(R.id.yinlin_rlr)
    RelativeLayout yinpinRlr;

    /**
     * Comment entry; setLimit forces it visible when timeLimitType is 0.
     */
    @BindView(R.id.ll_pinglun)
    RelativeLayout llPinglun;
    @BindView(R.id.ll_pinlun)
    LinearLayout ll_pinlun;
    @BindView(R.id.ll_pinlun1)
    LinearLayout ll_pinlun1;
    @BindView(R.id.ll_pinlun2)
    LinearLayout ll_pinlun2;
    /**
     * Overlay shown when the detail answer says the course is off the page; initData finishes the
     * screen 2 s later.
     */
    @BindView(R.id.ll_mc)
    RelativeLayout ll_mc;
    /**
     * Sale banner; setLimit and setFree show it together with llHeigh while a sale window applies.
     */
    @BindView(R.id.ll_xianshi)
    RelativeLayout llXianshi;
    /**
     * Video player configured in intListeener. Its listeners hold the activity only through weak
     * references.
     */
    @BindView(R.id.player)
    AliyunVodPlayerView mAliyunVodPlayerView;

    /**
     * Voice playback bar, switched together with llBottom.
     */
    @BindView(R.id.lesson_bottom)
    LinearLayout lessonBottom;
    @BindView(R.id.ll_yinpin)
    LinearLayout llYinpin;
    @BindView(R.id.ll_ptzixun)
    LinearLayout llPtzixun;
    @BindView(R.id.ll_pintuan)
    LinearLayout llPintuan;
    /**
     * Course title from the detail, passed to FreeClassActivity by gotoFree.
     */
    private String title;
    /**
     * First teacher's name, set here only when the detail lists more than one teacher; the share
     * code reads the name from SpUtils instead.
     */
    private String nameTeacher;
    /**
     * Discounted price rounded to cents, computed in setLimit for free courses that also have a
     * timed sale.
     */
    private double sellMoneys;

    /**
     * Input length counter such as "12/500".
     */
    @BindView(R.id.tex_end)
    TextView texEnd;
//是否是拼团课  0 不是 1 是
    private String doubleString;
    /**
     * Spike price as display text; doubleString holds the selling price the same way.
     */
    private String doubleString2;
    @BindView(R.id.ll_singleBuy)
    LinearLayout llSingleBuy;

    /**
     * Period list whose select flags the "shuaxin" event resets, so only the matching id stays
     * marked; skipped while null.
     */
    private List<VideoListHeroBean.ContentBean> xiaoJcontent;

    /**
     * Entry mode from the "type" extra. In the delayed step of intTable, 1006 skips everything and
     * 1007 plays xiaojieId through initxiaoData.
     */
    private int type;

    /**
     * From the "yyyy" extra; 12 sets loadAgain to 101 so onResume reloads the detail.
     */
    private int yyyy;

    /**
     * Set to 1 by the "goToTuiJian" event before the player is stopped and the next course loads;
     * onPrepared checks it and clears it.
     */
    private int omy;

    /**
     * Holds the detail's isVip value: 1 grants access like a purchase, and 0 together with isBuy 0
     * makes setLimit show the purchase UI.
     */
    private int noVip;
 //计时器初始数

    private int videoId;
    /**
     * Seek target in milliseconds, applied in the delayed step of onPrepared when not 0; playVideo
     * resets it to 0 for every new source.
     */
    private int videoPostion;
    /**
     * -1 means no time limit is known, so payment takes the normal path until this is set to 2.
     * 1 is time-limited discount, 2 is seckill and 0 is free course. The initial -1 falls into the
     * branch that hides the banner.
     */
    private int timeLimitType = -1;
    /**
     * Time of the last accepted buy tap in showBuyDialog, for a 2-second filter kept apart from
     * oldTime.
     */
    private long oldTimeBuy;
    /**
     * From the "flage" extra; 1 makes onBackPressed open MainActivityReal before finishing.
     */
    private int flage;
    @BindView(R.id.img_play_again)
    ImageView imgPlayAgain;
    @BindView(R.id.ll_heigh)
    LinearLayout llHeigh;

    @BindView(R.id.img_play_normal)
    ImageView imgPlayNormal;
    @BindView(R.id.imglock)
    ImageView imgLock;
    /**
     * Player state recorded by onBackPressed just before the screen finishes.
     */
    private IAliyunVodPlayer.PlayerState playerStates;

    @BindView(R.id.img_wengao)
    ImageView imgWengao;
    @BindView(R.id.ll_uncollect1)
    LinearLayout llUncollect1;
    @BindView(R.id.ll_collected1)
    LinearLayout llCollected1;
    /**
     * Tap target of the first collected/uncollected pair. All four collectIv views route to
     * collectMethod once a token exists.
     */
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
    /**
     * Single-purchase row, shown by setLimit when the course is not in a group buy.
     */
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    /**
     * Consult button; it opens customer service when the network is up.
     */
    @BindView(R.id.ll_buy_zx)
    LinearLayout llBuyZx;

    /**
     * Crossed-out original price, hidden during the seckill window.
     */
    @BindView(R.id.tex_buy_yuanjia)
    TextView texBuyYuanjia;
    @BindView(R.id.ll_uncollect)
    LinearLayout llUncollect;

    @BindView(R.id.ll_collected)
    LinearLayout llCollected;
    @BindView(R.id.collectIv)
    LinearLayout collectIv;

    /**
     * Evaluation page link; when not empty, intTable adds the evaluation tab after all others.
     */
    private String evaluationLink;

    /**
     * Quick-comment toggle; sendContent resets its background after a comment is posted.
     */
    @BindView(R.id.img_kp)
    ImageButton imgKp;

    //recyclerView注册
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Short videos from the detail, saved to SpUtils in intTable under "courseShortVideoList".
     */
    private List<ClassDetailBean.ContentBean.courseShortVideoListBean> courseShortVideoList;

    /**
     * Last applied detail, from the server or the cache. collectMethod flips its isCollection, and
     * the click router, updatePlayerViewMode and sendContent read its timeLimitType and
     * isExistCircle.
     */
    private ClassDetailBean.ContentBean content;

    /**
     * Teachers from the detail, handed to the intro tab and saved under "lectureTeacherList".
     */
    private List<ClassDetailBean.ContentBean.LectureTeacherListBean> lectureTeacherList;

    /**
     * Course validity text. Null or "0" sends a buy tap straight to goToPay; any other value first
     * shows showBuyDialog with the validity line.
     */
    private String channelAvaliDay;

    /**
     * Validity text for bought courses, passed in the bundle of the catalog and other tabs.
     */
    private String channelBuyAvaliDay;

    /**
     * 1 when unbought users may sample periods; it picks initFreeDatas, initFreeData and the
     * free-sample buttons.
     */
    private int isTrySee;

    /**
     * 1 when the course is free; it counts as access in every gate of this screen.
     */
    private int isFree;

    /**
     * Loading and error prompt. initData shows it, and the status branches, intTable and the
     * period callbacks dismiss it.
     */
    private PromptDialog promptDialog;
    private int planPeriodNum; //计划期数
    private int actualPeriodNum; //实际期数
    /**
     * Remaining gift shares, read in gotoYhykShare and shown by onResume after a friend share.
     */
    private int surplusNum;
    /**
     * Like count from the detail; giveLike shows this value plus one after a successful like.
     */
    private int courseUserLikeCount;
    private int commentNum;
    private String intro;
    private String surfacePlot;
    /**
     * Commission percentage as text, for example "20"; showShareDialog parses it with
     * Float.parseFloat.
     */
    private String commissionProportion; //收益率
    /**
     * Selling price used for the commission estimate and for the discounted price.
     */
    private double sellingPrice;//营销价

    /**
     * Intro tab created in intTable. setLimit, the handler and the period detail callbacks write
     * price text and the gift badge into it, so intTable has to run before they do.
     */
    private ClassIntroduceFragment classIntroduceFragment;


    @BindView(R.id.panel_view)
    LinearLayout panelView;

    @BindView(R.id.add_panel_ll)
    LinearLayout addPanelLl;

    /**
     * Source builder created once in intListeener; playVideo sets a new URL and title on it before
     * each build.
     */
    private AliyunLocalSource.AliyunLocalSourceBuilder alsb;

    /**
     * Screen mode last recorded by hideShowMoreDialog, which only ever stores Small.
     */
    private AliyunScreenMode currentScreenMode = AliyunScreenMode.Small;

    /**
     * Dialog built by showMore on each open and dismissed when the player returns to Small mode.
     */
    private AlivcShowMoreDialog showMoreDialog;

    /**
     * Input method service used to toggle the keyboard for the comment panel.
     */
    private InputMethodManager imm;

    /**
     * Comment input panel. Opening it hides the bottom bars, and closing it restores them when the
     * user has access.
     */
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

    /**
     * Comment text field; initKeyBoed attaches the length counter and the quick phrases to it.
     */
    @BindView(R.id.chat_input_et)
    EditText keyboardLayout;

    @BindView(R.id.send_msg_tv)
    TextView sendMsgTv;
    /**
     * oldTime is one debounce stamp shared by play, the repeat toggles, previous/next, share, like
     * and transcript, so a tap on any of them blocks the others for a second. Pause has its own
     * stamp in oldTime1, so pausing right after starting still goes through.
     * This holds the time in milliseconds of the last accepted share-platform tap. It is used for
     * the 2-second tap filter.
     */
    private long oldTime;
    private long oldTime1;

    /**
     * Detail area under the player, hidden in landscape so the player fills the screen.
     */
    @BindView(R.id.drag_content)
    FlingScrollDetailsLayout dragContent;

    /**
     * Send button, shown once the input text changes and routed to verifyProhibitedWord.
     */
    @BindView(R.id.add_menu_btn)
    TextView addMenuBtn;

    /**
     * Voice progress bar in milliseconds; its max is PlayVoiceService.duration and runnable
     * refreshes it each second.
     */
    @BindView(R.id.bubbleSeekBar)
    BubbleSeekBar bubbleSeekBar;


    /**
     * Speed label showing 0.5, 0.75, normal, 1.25 or 1.5 from the stored "beisu" code.
     */
    @BindView(R.id.tex_beisu)
    TextView beiSu;
    @BindView(R.id.imgbeisu)
    ImageView imgbeisu;
    /**
     * Share result listener from UMengShareUtils, reused by every ShareAction here.
     */
    private UMShareListener shareListener;
    /**
     * Gift shares already used, read with surplusNum in gotoYhykShare and shown by onResume.
     */
    private int shareNum;
    /**
     * Set to 1 when a gift share starts so onResume shows the count dialog; a failed quota request
     * sets it back to 0.
     */
    private int toFriend = 0;

    /**
     * viewpage
     */
    @BindView(R.id.view_page)
    NoneScrollViewPager viewPage;

    /**
     * Tab strip bound to viewPage in intTable with a title array that has to list the same
     * fragments in the same order.
     */
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    /**
     * Catalog adapter, notified after a period selection changes whenever it is not null.
     */
    private ClassVideoAdapter classCatalogAdapter;
    /**
     * 未购买课程的  显示方式
     */
    @BindView(R.id.sell_type)
    ImageView sellType;

    /**
     * Original price, struck through by setData while keeping the other paint flags.
     */
    @BindView(R.id.original_price)
    TextView originalPrice;

    @BindView(R.id.img_share)
    ImageView imgShare;

    /**
     * Cover image over the player area, filled by Glide and hidden once a video source is set or
     * when task1 is 1.
     */
    @BindView(R.id.lessont)
    ImageView lessont;

    /**
     * Timestamped player log lines; onPrepared appends one per prepare.
     */
    private List<String> logStrs = new ArrayList<>();

    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Mini player container for a voice lesson other than this one; hidden when this lesson holds
     * the voice service.
     */
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;

    /**
     * 播放暂停
     */
    @BindView(R.id.imgpause)
    ImageView imaStop;
    /**
     * Play button, with imaStop as its pause twin. The voice code shows one of them, while video
     * events hide both.
     */
    @BindView(R.id.imgplay)
    ImageView imaPlay;

    /**
     * Time format for the log lines, hours down to milliseconds, such as 14:05:09.324.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SS");//设置时间格式

    private int thumbsUpCourseFlag;

    /**
     * This activity, kept as the Context for dialogs, SpUtils, services and requests.
     */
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
    /**
     * Row with the free-sample and buy buttons, shown by setLimit only for voice courses that
     * allow sampling and are not group buys.
     */
    @BindView(R.id.ll_have_free)
    LinearLayout llHaveFree;
    /**
     * Purchase area, shown while the user has no access and hidden for free courses, owners,
     * members and in landscape.
     */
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

    /**
     * Loading dialog for customer service, dismissed by init or by the SDK init callbacks.
     */
    private LoadingFragmentDialog loadingDialog;

    @BindView(R.id.kefu)
    ImageView kefu;
    /**
     * Timer for the study-seconds counter. mTimer1 and mTask1 are null while the counter is off;
     * each starter checks both before creating a new pair, and onPause and "closePlayState" cancel
     * and clear them.
     */
    private Timer mTimer1;
    private TimerTask mTask1;
    /**
     * Sale-clock task built in each setData; the previous one is cancelled first because
     * qianggouTimer is shared by all of them.
     */
    private TimerTask task;
    /**
     * From the "TASK" extra; 1 hides the cover, play, back and share controls.
     */
    private int task1;
    /**
     * Sale clock in epoch milliseconds, set from the server time in setLimit or setFree and
     * advanced by 1000 on each message 1.
     */
    private long time;
    /**
     * One timer for the sale clock. onDestroy cancels it, and setLimit does not schedule on it
     * while the activity is finishing.
     */
    Timer qianggouTimer = new Timer();
//是否试看  0  不是 1是

    private int isJoinAssemble;
    @BindView(R.id.loading_pbar)
    LoadingDrawableView loading_pbar;
    private IAliyunVodPlayer.PlayerState starteds;

    /**
     * Gift-share quota from setShareDialog; gotoYhykShare reads its counts.
     */
    private sharePeriodToFriendsBean.ContentBean yhykContent;//分享
    /**
     * 1001 when the voice service already holds this lesson, so the play button only posts
     * "playVoice"; 0 when play has to fetch a period first.
     */
    private int voiceFlag;
    /**
     * Reused row for the video resume position, keyed by period id, holding the position in
     * milliseconds.
     */
    private MemoryTime memoryTime;
    private MemoryTimeDao memoryTimeDao;
    /**
     * Reused row keyed by lessonId holding the last period played; setPlayStatu writes it.
     */
    private MemoryPlay memoryPlay;
    private MemoryPlayDao memoryPlayDao;

    /**
     * Copy of lessonId taken in setData and used in the share links.
     */
    private int id;

    /**
     * Quick comment phrases filled by initKeyBoed.
     */
    private List<String> Kplist = new ArrayList<>();
    /**
     * 101 makes onResume call initData. It is set by yyyy 12, "loginSucess" and long events on
     * voice courses, and onStop clears it.
     */
    private int loadAgain = 0;
    /**
     * Seconds counted by message 10 since the last successful report or voice state event; sent as
     * realLearnRate.
     */
    private int startTime = 0;
//音频播放是否暂停
    /**
     * Copied into PlayVoiceService right before each "playVoice" or "closeVoice" post, so the
     * service sees the current values when it handles the event.
     * This and startTime are copied into PlayVoiceService when the user backs out.
     */
    private int startPoint = 0;

    // Refreshes the seek bar with the voice service position once a second
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A duration of 0 means no voice is loaded yet, so the bar is left as it is.
            if (PlayVoiceService.duration > 0) {
                bubbleSeekBar.setProgress(PlayVoiceService.currentPosition);
            }
            // The runnable reposts itself each second until removeCallbacks runs; onDestroy, the
            // seek drag and "startLoading" remove it.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Sets the layout, binds the views, registers for EventBus strings (unregistered in onDestroy)
     * and reads the extras, then prepares the player listeners, the DAOs and the comment input.
     */
    @Override
    protected void setUpContentView() {

        // From API 21 the layout runs under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //修改顶部栏的颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_newlessontwo);
        ButterKnife.bind(this);
        activity = this;
        // One share result listener serves every share action of this screen.
        shareListener = UMengShareUtils.UMengShare(activity);
        EventBus.getDefault().register(this);
        promptDialog = new PromptDialog(this);

        Intent intent = getIntent();
        // A VIEW intent reads the course id only from host "lesson". One without data returns
        // here, before the extras, player and DAOs below are set up.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri mData = intent.getData();
            if (mData == null) return;
            String host = mData.getHost();
            if ("lesson".equals(host)) {
                String mw_cp_courseId = mData.getQueryParameter("mw_cp_courseId");
                if (mw_cp_courseId != null && !"".equals(mw_cp_courseId)) {
                    // A missing or empty parameter leaves lessonId at its default 0;
                    // StringUtils.toInt receives 0 as the fallback.
                    lessonId = StringUtils.toInt(mw_cp_courseId, 0);
                }
            }
        } else {
            // -1 when the extra is missing; initFreeData, initFreeDatas and initFreeVoiceData then
            // leave courseId out of the request.
            lessonId = intent.getIntExtra("lessonId", -1);
        }


        // The other extras are read from either kind of intent, with -1 or 0 as defaults.
        xiaojieId = intent.getIntExtra("xiaojieId", -1);
        type = intent.getIntExtra("type", -1);
        yyyy = intent.getIntExtra("yyyy", -1);
        flage = intent.getIntExtra("flage", -1);
        task1 = intent.getIntExtra("TASK", 0);
        startPoint = intent.getIntExtra("startPoint", 0);
        // Saved under "lessonId"; the "goToTuiJian" event later overwrites the same key.
        SpUtils.saveInt(activity, "lessonId", lessonId);
        SpUtils.saveString(activity, "Quality", "流畅");


        if (12 == yyyy) {
            loadAgain = 101;
        }
        // Task mode hides the cover, play, back and share controls; for video courses setData
        // keeps back and share hidden while task1 is 1.
        if (task1 == 1) {

            lessont.setVisibility(View.GONE);

            imaPlay.setVisibility(View.GONE);
            imgBack.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
        }

        // The two DAOs keep video resume positions per period and the last period per course.
        memoryTimeDao = CustomApplication.getDaoSession().getMemoryTimeDao();
        memoryPlayDao = CustomApplication.getDaoSession().getMemoryPlayDao();
        memoryTime = new MemoryTime();
        memoryPlay = new MemoryPlay();
        // The play record is keyed by this course.
        memoryPlay.setId(lessonId);
        intListeener();
        loadingDialog = new LoadingFragmentDialog();
        initKeyBoed();

        // Turns resume saving on. onPrepared, onPlayStateSwitch, onBackPressed, "closePlayState"
        // and setPlayStatu check this flag, and initListData sets it again after each video URL.
        SpUtils.saveBoolean(activity, "periodId1", true);


    }

    /**
     * Fills the quick phrases, wires a phrase tap to replace the input text, and attaches the
     * counter to the input.
     */
    private void initKeyBoed() {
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
                // A null or empty phrase is ignored so the input is not cleared.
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
                // The counter uses trimmed text, so "  good  " shows 4/500. The send button
                // appears after any change, even when the text becomes empty.
                String s = keyboardLayout.getText().toString().trim();
                int length = s.length();
                texEnd.setText(length + "/500");
                addMenuBtn.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Configures the player once: looping and autoplay on, then each player callback goes through
     * a static listener class that holds the activity weakly.
     */
    private void intListeener() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // The cache directory and limits are passed, but the false flag switches the playing cache
        // off.
        String mCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        int mMaxDuration = 3600;
        mAliyunVodPlayerView.setPlayingCache(false, mCacheDir, mMaxDuration, 300L);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        // With looping on, a finished video restarts; the restart callback below pauses it and
        // reports the whole video as watched.
        mAliyunVodPlayerView.setCirclePlay(true);
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setOnCircleStartListener(new IAliyunVodPlayer.OnCircleStartListener() {
            @Override
            public void onCircleStart() {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.pause();
                    // Only a logged-in user, with a non-empty token, reports progress here.
                    String token = SpUtils.getString(activity, "token");
                    if (!"".equals(token) && token != null) {
                        dotDatas();
                    }
                }
            }
        });
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new MyFrameInfoListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));
        mAliyunVodPlayerView.setOnSeekCompleteListener(new MySeekCompleteListener(this));
        mAliyunVodPlayerView.setOnSeekStartListener(new MySeekStartListener(this));
        mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));
        // Seek start reports the range watched so far; seek end moves startPoint, in seconds, to
        // the new position so the next range starts there.
        mAliyunVodPlayerView.setOnSeekListener(new ControlView.OnSeekListener() {
            @Override
            public void onSeekEnd(int position) {
                startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;
            }

            @Override
            public void onSeekStart() {
                dotData();
            }
        });

        mAliyunVodPlayerView.enableNativeLog();
        alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();

    }


    /**
     * Loads a URL into the player. It flags the URL kind through isLt and an event, clears
     * videoPostion, uses the "videoTitle" preference as the title, and hands the built source to
     * the player, which plays it because autoplay is on.
     */
    public void playVideo(String url) {
        if (url != null) {
            // A URL containing this address sets the static isLt and posts "isLt"; onPrepared then
            // shows a one-time notice when off Wi-Fi. Other URLs post "noLt". A null URL skips
            // this check but still reaches setSource.
            if (url.contains("203.0.113.7")) {
                EventBus.getDefault().post("isLt");
                isLt = true;
            } else {
                EventBus.getDefault().post("noLt");
                isLt = false;
            }
        }
            // The cover image is hidden for every source.
            lessont.setVisibility(View.GONE);

        mAliyunVodPlayerView.setCoverUri(surfacePlot);
        SpUtils.saveString(activity, "localUrl", url);
        videoPostion = 0;
        alsb.setSource(url);
        String title = SpUtils.getString(activity, "videoTitle");
        if (title != null && !"".equals(title)) {
            alsb.setTitle(title);  //设置视频标题
        }
        final AliyunLocalSource mAliyunLocalSource = alsb.build();  //获取AliyunLocalSource对象

        mAliyunVodPlayerView.setLocalSource(mAliyunLocalSource);
        SpUtils.saveInt(activity, "lessonId11", lessonId);
    }

    /**
     * Reports the whole video at a loop restart: learnRate is the duration in whole seconds, so
     * 125400 ms becomes 125. The period is read from "periodId" at report time.
     */
    private void dotDatas() {
        videoId = SpUtils.getInt(activity, "periodId");
        int end = Math.round(mAliyunVodPlayerView.getDuration() / 1000);
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("courseId", lessonId);
        dotMap.put("periodId", videoId);
        dotMap.put("learnRate", end);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<DdBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(DdBean ddBean) {

            }
        };
        // Both callbacks ignore the result.
        ApiLoginMethods.savePeriodStudyRecords(new MyObserver<>(activity, observerOnNextListener), dotMap);
    }

    /**
     * A static nested class carries no hidden reference to the outer activity. When the reference
     * has been cleared, the callback does nothing.
     * 准备完成回调
     */
    private static class MyPrepareListener implements IAliyunVodPlayer.OnPreparedListener {

        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;

        public MyPrepareListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }

        @Override
        public void onPrepared() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }

    }

    /**
     * Same weak pattern as MyPrepareListener. The activity's onCompletion has an empty body, so
     * loop restarts are handled by the circle-start listener instead.
     */
    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {

        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;

        public MyCompletionListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }

        @Override
        public void onCompletion() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }

    }


    /**
     * 首帧开始回调
     */
    private static class MyFrameInfoListener implements IAliyunVodPlayer.OnFirstFrameStartListener {

        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;
        public MyFrameInfoListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }

        @Override
        public void onFirstFrameStart() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            if(activity != null) {
                activity.onFirstFrameStart();
            }
        }
    }

    /**
     * Forwards orientation changes: the show-more dialog is dismissed when the player returns to
     * Small mode, and hideDownloadDialog has an empty body.
     */
    private static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        private final WeakReference<NewLessonesTwoDetailActivity> weakReference;
        public MyOrientationChangeListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }


        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            activity.hideDownloadDialog(from, currentMode);
            activity.hideShowMoreDialog(from, currentMode);
        }
    }

    /**
     * 显示更多按钮点击事件
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;
        MyShowMoreClickLisener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }
        @Override
        public void showMore() {
            // Opens the show-more dialog seeded with the player's current speed, volume and
            // brightness.
            NewLessonesTwoDetailActivity activity = weakReference.get();
            activity.showMore(activity);
        }
    }


    /**
     * 播放状态按钮点击，交给onPlayStateSwitch处理
     */
    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;
        MyPlayStateBtnClickListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }
        @Override
        public void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState) {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onPlayStateSwitch(playerState);
            }
        }
    }

    /**
     * seek完成时候回调
     */
    private static class MySeekCompleteListener implements IAliyunVodPlayer.OnSeekCompleteListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;
        MySeekCompleteListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }
        @Override
        public void onSeekComplete() {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekComplete();
            }
        }
    }

    /**
     * seek开始的时候回调
     */
    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<NewLessonesTwoDetailActivity> weakReference;
        MySeekStartListener(NewLessonesTwoDetailActivity activity) {
            weakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }

        @Override
        public void onSeekStart() {
            NewLessonesTwoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekStart();
            }
        }
    }
    private static class MyStoppedListener implements IAliyunVodPlayer.OnStoppedListener {
        private WeakReference<NewLessonesTwoDetailActivity> activityWeakReference;
        public MyStoppedListener(NewLessonesTwoDetailActivity activity) {
            activityWeakReference = new WeakReference<NewLessonesTwoDetailActivity>(activity);
        }
        @Override
        public void onStopped() {
            NewLessonesTwoDetailActivity activity = activityWeakReference.get();
            if(activity != null){
                activity.onStopped();
            }
        }
    }


    /**
     * Creates the handler that runs both timer ticks on the main thread: message 1 is the sale
     * clock posted by qianggouTimer's task, message 10 the study-seconds counter posted by mTask1.
     */
    @SuppressLint("HandlerLeak")
    @Override
    protected void setUpView() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // time advances a full second per tick, starting from the server time set
                        // in setLimit or setFree.
                        time = time + 1000;
                        if (beginTime != null && endTime != null) {
                            // Before the window both buttons read join, and the intro price shows
                            // the normal selling price.
                            if (time < beginTime) {//倒计时还没开始
                                if (texLimint != null && csv != null && endcsv != null) {
                                    texLimint.setText("距活动开始时间：");
                                    csv.setVisibility(View.VISIBLE);
                                    endcsv.setVisibility(View.GONE);
                                    texBuy.setText("加入学习");
                                    texTobuy.setText("加入学习");
                                    classIntroduceFragment.setTextPrice(doubleString + "币");
                                    classIntroduceFragment.setTextPriceVisibility(false);
                                }

                            } else if (time == beginTime) {
                                // Reloads the detail when the clock lands exactly on the start.
                                // That needs beginTime - time to be a whole multiple of 1000 at
                                // setup: a start 3000 ms away reloads on the third tick.
                                initData();
                            } else if (time > beginTime && time <= endTime) {
                                if (texLimint != null && csv != null && endcsv != null) {
                                    texLimint.setText("距活动结束时间: ");
                                    csv.setVisibility(View.GONE);
                                    endcsv.setVisibility(View.VISIBLE);
                                    // Inside a seckill window the intro shows the spike price and
                                    // the original price is hidden; other sale types keep the
                                    // selling price.
                                    if (2 == timeLimitType) {
                                        texBuy.setText("加入学习");
                                        texTobuy.setText("加入学习");
                                        classIntroduceFragment.setTextPrice(doubleString2 + "币");
                                        classIntroduceFragment.setTextPriceVisibility(false);
                                        texBuyYuanjia.setVisibility(View.GONE);
                                        texBuyYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                                    } else {
                                        texBuy.setText("加入学习");
                                        texTobuy.setText("加入学习");
                                        classIntroduceFragment.setTextPrice(doubleString + "币");
                                        classIntroduceFragment.setTextPriceVisibility(false);
                                    }
                                }

                            } else if (time > endTime) {
                                // After the window both countdowns are hidden and the label is
                                // cleared.
                                if (texLimint != null && csv != null && endcsv != null) {
                                    texLimint.setText("");
                                    csv.setVisibility(View.GONE);
                                    endcsv.setVisibility(View.GONE);
                                }

                            }
                        }
                        break;
                    case 10:
                        // One tick per second; startTime goes out as realLearnRate and is reset
                        // when a report succeeds.
                        startTime++;
                        // Voice courses report when the count reaches 30, 60, 90 and so on, so a
                        // successful report in between restarts the wait at 0.
                        if (startTime % 30 == 0) {
                            if (courseType == 2) {
                                dotVoiceData();
                            }
                        }

                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Offline, the cached detail for this course is shown, under key lessonId + "xqyBean", for
     * example "57xqyBean"; online, the detail is fetched.
     */
    @Override
    protected void setUpData() {
        if (!NetSrevice.isNetworkConnected(activity)) {
            ShowUtils.showShort(activity, "似乎已断开与互联网的连接", false);
            ClassDetailBean.ContentBean voiceBean = (ClassDetailBean.ContentBean) SpUtils.getBean(activity, lessonId + "xqyBean");
            if (voiceBean != null) {
                setData(voiceBean);
            }
        } else {
            initData();
        }
    }

    /**
     * Syncs the voice bar and icons with PlayVoiceService's static state and sets the seek
     * listener. It runs after setData, after "Prepared" and after each period arrow tap.
     */
    private void initSeek() {
        final TextView textView = new TextView(this);
        FrameLayout.LayoutParams params
                = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.bubble_bg);
        textView.setText("");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        bubbleSeekBar.addBubbleFL(textView);
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser) {
                String content = XgxUtils.makeTimeString(progress);

                // The thumb and bubble show current and total time, both formatted from
                // milliseconds.
                String current = TimeFormater.formatMs((int) progress);
                String max = TimeFormater.formatMs(PlayVoiceService.duration);

                content = current + "/" + max;
                bubbleSeekBar.updateThumbText(content);
                textView.setText(content);
            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {
                // A drag reports the range heard so far before the position changes.
                dotVoiceData();
            }

            @Override
            public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {
                // The refresh is stopped so the service position does not overwrite the dragged
                // value.
                if (runnable != null)
                    handler.removeCallbacks(runnable);

                startPoint = PlayVoiceService.currentPosition / 1000;

                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.VISIBLE);
                float progress = bubbleSeekBar.getProgress();
                // The target is saved before "seekTo" is posted, so a subscriber reading the
                // "seekTo" key during delivery already sees the new value.
                SpUtils.saveInt(NewLessonesTwoDetailActivity.this, "seekTo", (int) progress);
                EventBus.getDefault().post("seekTo");
                // The refresh restarts, 2 s later, only when PlayVoiceService.load is false.
                if (!PlayVoiceService.load)
                    handler.postDelayed(runnable, 2000);
            }
        });
        // Icons by service playState: 1002 shows play; 1001 shows pause only when this lesson
        // holds the service (ypVoiceId equal to lessonId or 0); 0 shows play unless task1 is 1.
        // Both 1001 and 1002 set voiceFlag to 1001, so play just resumes.
        if (PlayVoiceService.playState == 1002) {
            voiceFlag = 1001;
            imaPlay.setVisibility(View.VISIBLE);
            imaStop.setVisibility(View.GONE);

        } else if (PlayVoiceService.playState == 1001) {
            voiceFlag = 1001;

            int ypVoiceId = SpUtils.getInt(activity, "ypVoiceId");
            if (ypVoiceId == lessonId || ypVoiceId == 0) {
                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.VISIBLE);

            } else {
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);

            }
        } else if (PlayVoiceService.playState == 0) {
            voiceFlag = 0;
            if (task1 == 0) {
                imaPlay.setVisibility(View.VISIBLE);
            }

            imaStop.setVisibility(View.GONE);

        }
        // The refresh restarts 200 ms later even if it was already queued.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 200);
        }

        // The bar spans 0 to the service duration and then jumps to the current service position.
        bubbleSeekBar.setMax(PlayVoiceService.duration);
        bubbleSeekBar.setMin(0);
        bubbleSeekBar.setProgress(1);
        textView.setText(TimeFormater.formatMs(PlayVoiceService.currentPosition) + "/" + TimeFormater.formatMs(PlayVoiceService.duration));
        bubbleSeekBar.setProgress(PlayVoiceService.currentPosition);
        // startPoint is taken from the video player here, in whole seconds.
        startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;

    }


    /**
     * Returning from a gift share shows the used and remaining counts; a loadAgain of 101 reloads
     * the detail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (1 == toFriend) {
            initKSAlertDialog(shareNum + "", surplusNum + "");
        }
        if (101 == loadAgain) {
            initData();
        }

        StatService.onEvent(this, "lessonDetail", "进入课程详情页", 1);
        StatService.onPageStart(this, "课程详情页");


    }


    /**
     * A new intent restarts the screen: only lessonId is carried into a fresh instance and this
     * one finishes, so the other extras and the deep-link path do not reach it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lessonId = intent.getIntExtra("lessonId", -1);
        Intent toLessonDetail = new Intent(this, NewLessonesTwoDetailActivity.class);
        toLessonDetail.putExtra("lessonId", lessonId);
        startActivity(toLessonDetail);
        finish();
    }

    /**
     * 获取课程详情
     */
    private void initData() {
        // Every status branch below and onError dismiss the prompt again.
        if (promptDialog!=null){
            promptDialog.showLoading("加载中");
        }

        Map<String,Object> map = MapUtils.getDotMap(this);
        map.put("courseId",lessonId);

        ObserverOnNextListener<ClassDetailBean> listener = new ObserverOnNextListener<ClassDetailBean>() {
            private String message;

            @Override
            public void onNext(ClassDetailBean baseAlibcBean) {
                int status = baseAlibcBean.getStatus();
                message = baseAlibcBean.getMessage();
                // A delisted course shows the overlay and finishes after 2 s, while the rest of
                // this callback still runs.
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

                // content is replaced before the status check, even when the answer is an error.
                content = baseAlibcBean.getContent();
                if(200==status){
                    if (promptDialog!=null){
                        promptDialog.dismiss();
                    }
                    if(null!=content){
                        setData(content);
                        // This cache entry is what setUpData and onError fall back to.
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
                    // 401 and 405 both show the login dialog.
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
                // On failure the cached detail is shown. message is the field written in onNext,
                // so it is still null when no answer arrived.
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
        // Voice courses ask for courseType 2; any other value, including 0 before the detail
        // loads, asks for 1.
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
                    // isInvitationSee 1 shows the gift badge on the intro tab, which needs the
                    // fragment created by intTable.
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
                // A failed request clears the prompt and shows the message, which is null if no
                // answer arrived.
                promptDialog.dismiss();
                ShowUtils.showShort(activity,message,false);
            }
        };
        ApiIndexMethods.getVideoDetail(new MyObserver<VideoDetailBean>(activity,videoDetailBeanObserverOnNextListener),map);
    }

    /**
     * Applies a detail to the screen: fields and SpUtils keys, the player or voice layout, access
     * state, the tab pager, the sale banner and the collected state. initData, setUpData and the
     * error fallback call it, so it can run several times on one screen.
     */
    private void setData(ClassDetailBean.ContentBean contentBean) {
        // Adds strike-through while keeping the paint's current flags.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.setText(XgxUtils.getDoubleString(contentBean.getBasicPrice())+"币");
        title = contentBean.getTitle();
        // content follows the applied detail, including a cached one.
        content = contentBean;
        isFree = contentBean.getIsFree();
        evaluationLink = contentBean.getEvaluationLink();
        commentNum = contentBean.getCommentNum();//评论数量
        thumbsUpCourseFlag = contentBean.getThumbsUpCourseFlag();//0未点赞 1 已点赞

        if (thumbsUpCourseFlag==0){
            imgZan.setVisibility(View.VISIBLE);
            imgZanned.setVisibility(View.GONE);
        }else if(1==thumbsUpCourseFlag){
            imgZan.setVisibility(View.GONE);
            imgZanned.setVisibility(View.VISIBLE);
        }
        SpUtils.saveInt(activity,"isFree",isFree);
        id = lessonId;

        planPeriodNum = contentBean.getPlanPeriodNum();
        actualPeriodNum = contentBean.getActualPeriodNum();

        //细节价格处理
        sellingPrice = contentBean.getSellingPrice();
        // doubleString is the display text of the selling price; it is also saved as
        // "sellingPrice", which pinTuan may overwrite later.
        doubleString = XgxUtils.getDoubleString(sellingPrice);
        String sellingPriceString = String.valueOf(sellingPrice);
        String d = XgxUtils.getDoubleString(sellingPrice);
        SpUtils.saveString(activity,"sellingPrice",d);

        intro = contentBean.getIntro();
        courseType1 = contentBean.getCourseType();
        if (1==courseType1){

        }else if(2==courseType1){
            imgShare.setVisibility(View.VISIBLE);
        }
        surfacePlot = contentBean.getSurfacePlot();
        spikePrice = contentBean.getSpikePrice();
        // Spike price text, also saved as "doubleString2".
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


        // Video: the player shows and the voice rows hide; back and share appear unless task1 is
        // 1.
        if (1 == courseType){
            mAliyunVodPlayerView.setVisibility(View.VISIBLE);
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
            // Voice: access comes from purchase, free, membership or timeLimitType 0. The full
            // voice list is requested only while PlayVoiceService.playState is 0, so a voice that
            // is already playing is left alone.
            if (1 == contentBean.getIsBuy() || 1 == isFree || 1 == contentBean.getIsVip()||0==contentBean.getTimeLimitType()) {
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
                    // Unbought voice courses that allow sampling start the sample list, again only
                    // when nothing plays.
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
        // The cover goes into the player and, on the main thread only, into lessont through Glide.
        if (surfacePlot != null) {
            mAliyunVodPlayerView.setCoverUri(surfacePlot);
            if (Util.isOnMainThread()){//在主线程中在进行操作
                Glide.with(CustomApplication.getContext()).load(surfacePlot).into(lessont);
            }
        }
        // The first teacher's name, the title and the intro are saved for the share texts; only
        // the branch with several teachers also stores the name in nameTeacher.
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
        //点赞数量
        if(courseUserLikeCount>0){
            // Counts above 0 are shown through XgxUtils.formatBadgeNumber; 0 hides the badge.
            texZanumer.setVisibility(View.VISIBLE);
            String s4 = XgxUtils.formatBadgeNumber(courseUserLikeCount);
            texZanumer.setText(s4);
        }else{
            texZanumer.setVisibility(View.GONE);
        }
        // The previous sale-clock task is cancelled so repeated setData calls do not tick twice;
        // the new task posts message 1.
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // periodId is reset to 0 until a period list answers, and onPrepared restores nothing
        // while it is 0.
        SpUtils.saveInt(activity, "periodId",0);
        // With access, initAllDatas only fetches the first period id and its detail; the video
        // starts when play is tapped.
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
            // Sampling: initFreeDatas does the same with the sample list.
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
            // Without access the lock replaces the play button; tapping it opens the buy dialog.
            imgLock.setVisibility(View.VISIBLE);
        }

        // The mini player hides when this course holds the voice service and shows when another
        // lesson's voice is active (playState not 0).
        if(SpUtils.getInt(activity, "ypVoiceId")==lessonId) {
            bottomContainers.setVisibility(View.GONE);
        }else{
            if (PlayVoiceService.playState != 0){
                bottomContainers.setVisibility(View.VISIBLE);
            }
        }

        // For voice courses the inline controls replace the mini player when this lesson is the
        // loaded one or none is recorded (0).
        if (2 == courseType) {
            //语音课
            int ypVoiceId = SpUtils.getInt(activity, "ypVoiceId");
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
        // Stored speed codes 5, 75, 0, 125 and 15 stand for 0.5, 0.75, normal, 1.25 and 1.5; any
        // other value leaves the label unchanged.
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

        // PlayVoiceService.dsType 0 shows the white clock, any other value the red one.
        int flags = PlayVoiceService.dsType;
        if (flags == 0) {
            white();

        } else {
            red();

        }

        // The pager is rebuilt on every setData with a fresh set of fragments.
        intTable(contentBean.getIsGoodThings(),contentBean.getIsExistCircle(),contentBean);

        // isRestart 0 lets setLimit schedule the sale clock.
        setLimit(contentBean,0);

        // isCollection 0 shows the four uncollected views, any other value the four collected
        // ones.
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
        // Same request as initYQData, but non-200 answers also dismiss the prompt, and 500 shows
        // the server message.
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


    /**
     * Takes the first sample period, selects it through "noice" and "shuaxin" events (id 812 gives
     * "shuaxin812"), saves it as "periodId", then fetches a video URL or starts the voice path.
     */
    private void initFreeData() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        if (-1 != lessonId) {
            map.put("courseId", lessonId);
        }
        ObserverOnNextListener<TrySeePeriodBean> observerOnNextListener = new ObserverOnNextListener<TrySeePeriodBean>() {
            @Override
            public void onNext(TrySeePeriodBean odBean) {
                int status = odBean.getStatus();
                String message = odBean.getMessage();
                if (200 == status) {
                    TrySeePeriodBean.ContentBean content = odBean.getContent();
                    List<TrySeePeriodBean.ContentBean.PeriodsListBean> periodsList = content.getPeriodsList();
                    periodsList.get(0).getCourseId();
                    int id = periodsList.get(0).getId();
                    periodsList.get(0).getSort();
                    String fileSize = periodsList.get(0).getFileSize();
                    EventBus.getDefault().post("noice" + id);
                    EventBus.getDefault().post("shuaxin" + id);
                    //存入
                    SpUtils.saveInt(activity, "periodId", id);
                    // Video saves the file size and requests the play URL; voice calls
                    // initVoiceData, which starts both voice services at position 0.
                    if (1 == courseType) {
                        //视频
                        if (fileSize != null) {
                            SpUtils.saveString(activity, "fileSize", fileSize);
                        }
                        initListData(id);

                    } else if (2 == courseType) {
                        //音频
                        initVoiceData(id, 0);
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner goes and the play button returns so the user can tap
                // again.
                loading_pbar.setVisibility(View.GONE);
                imaPlay.setVisibility(View.VISIBLE);
                ShowUtils.showShort(activity, "请检查您的网络连接", false);
            }
        };
        ApiModfiedMethods.getTrySeePeriodList(new MyObserver<TrySeePeriodBean>(activity, observerOnNextListener), map);
    }

    /**
     * Play-tap path with access: the first period of the full list is selected and played, and the
     * video branch also loads that period's detail.
     */
    private void initAllData() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<VideoListBean> observerOnNextListener = new ObserverOnNextListener<VideoListBean>() {
            @Override
            public void onNext(VideoListBean videoListBean) {
                int status = videoListBean.getStatus();
                String message = videoListBean.getMessage();
                if (200 == status) {
                    List<VideoListBean.ContentBean> content = videoListBean.getContent();
                    content.get(0).getCourseId();
                    int id = content.get(0).getId();
                    content.get(0).getSort();
                    String fileSize = content.get(0).getFileSize();
                    EventBus.getDefault().post("noice" + id);
                    EventBus.getDefault().post("shuaxin" + id);
                    //存入
                    SpUtils.saveInt(activity, "periodId", id);
                    if (1 == courseType) {
                        //视频
                        initListData(id);
                        initYqData(id);
                        if (fileSize != null) {
                            SpUtils.saveString(activity, "fileSize", fileSize);
                        }
                        //存入
                        SpUtils.saveInt(activity, "periodId", id);
                    } else if (2 == courseType) {
                        //音频
                        initVoiceData(id, 0);
                    }
                } else if (500 == status) {
                    ShowUtils.showShort(activity, message, false);
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.getVideoList(new MyObserver<VideoListBean>(activity, observerOnNextListener), map);
    }

    /**
     * Starts XiaoJieService with the first period's course id and loads that period's detail;
     * PlayVoiceService is not started here.
     */
    private void initAllVoiceData() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<VideoListBean> observerOnNextListener = new ObserverOnNextListener<VideoListBean>() {
            @Override
            public void onNext(VideoListBean videoListBean) {
                int status = videoListBean.getStatus();
                String message = videoListBean.getMessage();
                if (200 == status) {
                    List<VideoListBean.ContentBean> content = videoListBean.getContent();
                    int courseId = content.get(0).getCourseId();
                    int id = content.get(0).getId();
                    //存入
                    SpUtils.saveInt(activity, "periodId", id);
                    if (2 == courseType) {
                        //音频
                        Intent intent = new Intent(activity, XiaoJieService.class);
                        intent.putExtra("voiceId", courseId);
                        intent.putExtra("voiceLessonId", lessonId);
                        startService(intent);
                        initYqData(id);
                    }
                } else if (500 == status) {
                    ShowUtils.showShort(activity, message, false);
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.getVideoList(new MyObserver<VideoListBean>(activity, observerOnNextListener), map);
    }

    /**
     * Selects the first period without playing it: saves "periodId" and loads its detail for the
     * gift badge. An empty or null list changes nothing.
     */
    private void initAllDatas() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<VideoListBean> observerOnNextListener = new ObserverOnNextListener<VideoListBean>() {
            @Override
            public void onNext(VideoListBean videoListBean) {
                int status = videoListBean.getStatus();
                String message = videoListBean.getMessage();
                if (200 == status) {
                    List<VideoListBean.ContentBean> content = videoListBean.getContent();
                    if (content != null && content.size() > 0) {
                        int id = content.get(0).getId();
                        //存入
                        SpUtils.saveInt(activity, "periodId", id);
                        initYqData(id);
                    }
                } else if (500 == status) {
                    ShowUtils.showShort(activity, message, false);
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.getVideoList(new MyObserver<VideoListBean>(activity, observerOnNextListener), map);
    }

    /**
     * Sample-list twin of initAllDatas, with null and empty checks.
     */
    private void initFreeDatas() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        if (-1 != lessonId) {
            map.put("courseId", lessonId);
        }
        ObserverOnNextListener<TrySeePeriodBean> observerOnNextListener = new ObserverOnNextListener<TrySeePeriodBean>() {
            @Override
            public void onNext(TrySeePeriodBean odBean) {
                int status = odBean.getStatus();
                String message = odBean.getMessage();
                if (200 == status) {
                    TrySeePeriodBean.ContentBean content = odBean.getContent();
                    if (content != null) {
                        List<TrySeePeriodBean.ContentBean.PeriodsListBean> periodsList = content.getPeriodsList();
                        if (periodsList != null && periodsList.size() > 0) {
                            int id = periodsList.get(0).getId();
                            //存入
                            SpUtils.saveInt(activity, "periodId", id);
                            initYqData(id);
                        }
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getTrySeePeriodList(new MyObserver<TrySeePeriodBean>(activity, observerOnNextListener), map);
    }

    /**
     * Sample-list twin of initAllVoiceData: XiaoJieService starts with the first sample period's
     * course.
     */
    private void initFreeVoiceData() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        if (-1 != lessonId) {
            map.put("courseId", lessonId);
        }
        ObserverOnNextListener<TrySeePeriodBean> observerOnNextListener = new ObserverOnNextListener<TrySeePeriodBean>() {
            @Override
            public void onNext(TrySeePeriodBean odBean) {
                int status = odBean.getStatus();
                odBean.getMessage();
                if (200 == status) {
                    TrySeePeriodBean.ContentBean content = odBean.getContent();
                    List<TrySeePeriodBean.ContentBean.PeriodsListBean> periodsList = content.getPeriodsList();
                    int courseId = periodsList.get(0).getCourseId();
                    int id = periodsList.get(0).getId();
                    if (2 == courseType) {
                        //音频
                        Intent intent = new Intent(activity, XiaoJieService.class);
                        intent.putExtra("voiceId", courseId);
                        intent.putExtra("voiceLessonId", lessonId);
                        startService(intent);
                        initYqData(id);
                        //存入
                        SpUtils.saveInt(activity, "periodId", id);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getTrySeePeriodList(new MyObserver<TrySeePeriodBean>(activity, observerOnNextListener), map);
    }

    /**
     * 构建Table
     */
    private void intTable(int ifshowgoods, int showCircle, ClassDetailBean.ContentBean data) {

        // Each call builds new fragments; only the intro fragment is kept in a field for later
        // price and badge updates.
        classIntroduceFragment = new ClassIntroduceFragment();//介绍
        ClassVideoCatalogFragmen classVideoCatalogFragmen = new ClassVideoCatalogFragmen();//目录
        NewPingLunFragment pl = new NewPingLunFragment();//详情评论
        FragmentTuiJian ft = new FragmentTuiJian();//推荐
        LessonProductFragment product = new LessonProductFragment();//好物
        FragmentItemZhx fragmentItem = new FragmentItemZhx();//测评
        // mb goes to the catalog, comment, recommend, goods and evaluation tabs; the intro tab
        // gets its own bundle with the detail and the teachers.
        Bundle mb = new Bundle();
        mb.putInt("lessonId", lessonId);
        // videoId carries the course id in both bundles.
        mb.putInt("videoId", lessonId);
        mb.putInt("courseType", courseType);
        if (data != null) {
            // The sale bounds are included only once setLimit has parsed them, and setLimit runs
            // after intTable in setData, so the first call passes none.
            mb.putInt("limitType", data.getTimeLimitType());
        }
        if (beginTime != null) {
            mb.putLong("beginTime", beginTime);
        }
        if (endTime != null) {
            mb.putLong("endTime", endTime);
        }
        if (evaluationLink != null && !"".equals(evaluationLink)) {
            mb.putString("evaluationLink", evaluationLink);
        }
        if (channelAvaliDay != null) {
            mb.putString("channelAvaliDay", channelAvaliDay);
        }
        if (channelBuyAvaliDay != null) {
            mb.putString("channelBuyAvaliDay", channelBuyAvaliDay);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        bundle.putInt("videoId", lessonId);
        bundle.putInt("courseType", courseType);

        bundle.putSerializable("data", data);
        bundle.putSerializable("lectureTeacherList", (Serializable) lectureTeacherList);
        SpUtils.putList(activity, "lectureTeacherList", lectureTeacherList);
        SpUtils.putList(activity, "courseShortVideoList", courseShortVideoList);
        classIntroduceFragment.setArguments(bundle);
        classVideoCatalogFragmen.setArguments(mb);
        pl.setArguments(mb);
        ft.setArguments(mb);
        // Tabs are added in the order intro, catalog, circle (showCircle 1), comment, recommend,
        // goods (ifshowgoods 1), evaluation (link not empty). Each title array below lists the
        // same tabs in that order; goods on, circle off and no link gives five titles.
        adapter = new MyViewPagerAdapter(activity, getSupportFragmentManager());
        adapter.addFragment(classIntroduceFragment, "介绍");
        adapter.addFragment(classVideoCatalogFragmen, "目录");
        if (1 == showCircle) {
            LessonCircleFragment lessonCircleFragment = LessonCircleFragment.newInstance(lessonId);
            adapter.addFragment(lessonCircleFragment, "圈子");
        }
        adapter.addFragment(pl, "评论");
        adapter.addFragment(ft, "推荐");
        String[] mTitles = null;
        if (1 == ifshowgoods) {
            if (TextUtils.isEmpty(evaluationLink)) {
                product.setArguments(mb);
                adapter.addFragment(product, "好物");
                if (1 == showCircle) {
                    mTitles = new String[]{"介绍", "目录", "圈子", "评论", "推荐", "好物"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                } else {
                    mTitles = new String[]{"介绍", "目录", "评论", "推荐", "好物"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                }
            } else {
                product.setArguments(mb);
                adapter.addFragment(product, "好物");
                fragmentItem.setArguments(mb);
                adapter.addFragment(fragmentItem, "测评");
                if (1 == showCircle) {
                    mTitles = new String[]{"介绍", "目录", "圈子", "评论", "推荐", "好物", "测评"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                } else {
                    mTitles = new String[]{"介绍", "目录", "评论", "推荐", "好物", "测评"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                }
            }
        } else {
            if (TextUtils.isEmpty(evaluationLink)) {
                if (1 == showCircle) {
                    mTitles = new String[]{"介绍", "目录", "圈子", "评论", "推荐"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                } else {
                    mTitles = new String[]{"介绍", "目录", "评论", "推荐"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                }
            } else {
                fragmentItem.setArguments(mb);
                adapter.addFragment(fragmentItem, "测评");
                if (1 == showCircle) {
                    mTitles = new String[]{"介绍", "目录", "圈子", "评论", "推荐", "测评"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                } else {
                    mTitles = new String[]{"介绍", "目录", "评论", "推荐", "测评"};
                    viewPage.setAdapter(adapter);
                    tabLayout.setViewPager(viewPage, mTitles);
                }
            }
        }

        // Owners open on the catalog tab at index 1, everyone else on the intro.
        if (data != null) {
            if (1 == data.getIsBuy()) {
                viewPage.setCurrentItem(1);
            } else {
                viewPage.setCurrentItem(0);
            }
        } else {
            viewPage.setCurrentItem(0);
        }
        // One page is kept alive on each side of the current one.
        viewPage.setOffscreenPageLimit(1);
        tabLayout.setClickable(true);
        //切换监听
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A local handler, separate from the handler field.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The loading prompt closes 500 ms after the pager is built.
                promptDialog.dismiss();
            }
        }, 500);

        // After 1 s, type 1007 opens the requested period through initxiaoData, and 1006 does
        // nothing here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (1006 != type) {
                    if (1007 == type) {
                        initxiaoData(xiaojieId);
                    } else {
                        //根据lessonId查询播放记录
                        MemoryPlay memoryPlay = memoryPlayDao.load((long) lessonId);
                        if (null != memoryPlay) {
                            if (memoryPlay.getXiaoJIeId() != 0) {
                                int periodId = SpUtils.getInt(activity, "ypVoiceId");
                                if (periodId != lessonId || 0 == periodId) {
                                    int task = task1;
                                }
                            }
                        }
                    }
                }
            }
        }, 1000);
    }

    private void initListDatas(int periodId) {

        // Builds a video URL request: definitionType 1, the device flag from XgxUtils.isVip, and
        // netType 2 on Wi-Fi or 1 otherwise.
        int currentPhone = XgxUtils.isVip(activity);
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("periodId", periodId);
        dotMap.put("courseId", lessonId);
        dotMap.put("definitionType", 1);
        dotMap.put("isCurrentPhone", currentPhone);
        dotMap.put("netType", NetSrevice.isWiFi(this) ? 2 : 1);
        ObserverOnNextListener observer5 = new ObserverOnNextListener<YzmBean>() {
            @Override
            public void onNext(YzmBean result) {
                int status = result.getStatus();
                String message = result.getMessage();
                if (200 == status) {
                    initYqData(xiaojieId);
                    EventBus.getDefault().post("shuaxin" + xiaojieId);
                    EventBus.getDefault().post("noice" + xiaojieId);
                    String playUrl = result.getContent();
                    if (playUrl != null && !"".equals(playUrl)) {
                        if (1 == courseType) {
                            playVideo(playUrl);
                        }

                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiIndexMethods.getResoursePlayUrl(new MyObserver<>(activity, observer5), dotMap);
    }


    /**
     * Looks up xiaoId in the full list. Sample periods (isTry 1) play at once; paid ones (isTry 0)
     * play only for a logged-in user whose noVip is 1. If the id is not listed, an error shows and
     * the first period's detail is loaded.
     */
    private void initDatass(int xiaoId) {

        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<VideoListBean> observer1 = new ObserverOnNextListener<VideoListBean>() {
            private int id2;
            boolean isCanPlay = false;

            @Override
            public void onNext(VideoListBean result) {
                if (200 == result.getStatus()) {
                    List<VideoListBean.ContentBean> content = result.getContent();

                    for (int i = 0; i < content.size(); i++) {
                        VideoListBean.ContentBean bean = content.get(i);
                        int id = bean.getId();
                        // id2 ends as the first period's id, the fallback when xiaoId is not
                        // found.
                        id2 = content.get(0).getId();
                        if (xiaoId == id) {
                            isCanPlay = true;
                            int isTry = bean.getIsTry();
                            if (isTry == 0) {//收费
                                String userId = SpUtils.getString(activity, "token");
                                if (!"".equals(userId) && userId != null) {
                                    if (noVip == 1) {
                                        initYqData(xiaoId);
                                        imaPlay.setVisibility(View.GONE);
                                        EventBus.getDefault().post("shuaxin" + xiaoId);
                                        EventBus.getDefault().post("noice" + xiaoId);
                                        if (2 == courseType) {
                                            initVoiceData(xiaoId, 0);
                                        } else {
                                            initListData(xiaoId);
                                        }
                                        if (classCatalogAdapter != null) {
                                            classCatalogAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    promptDialog.showError("请先登陆之后再观看该小节");
                                }
                            } else if (1 == isTry) {
                                initYqData(xiaoId);
                                imaPlay.setVisibility(View.GONE);
                                EventBus.getDefault().post("shuaxin" + xiaoId);
                                EventBus.getDefault().post("noice" + xiaoId);
                                if (2 == courseType) {
                                    initVoiceData(xiaoId, 0);
                                } else {
                                    initListData(xiaoId);
                                }
                                if (classCatalogAdapter != null) {
                                    classCatalogAdapter.notifyDataSetChanged();
                                }

                            }
                        }

                    }
                    if (!isCanPlay) {
                        String userId = SpUtils.getString(activity, "token");
                        if (!"".equals(userId) && userId != null) {
                            promptDialog.showError("该课时已下架");
                        } else {
                            promptDialog.showError("请先登陆之后再观看该小节");
                        }

                        initYqData(id2);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiIndexMethods.getVideoList(new MyObserver<>(activity, observer1), map);
    }

    /**
     * Gets a voice URL for period courseId and starts both voice services with it. The seconds
     * counter starts if it is off and a report goes out. On failure, voice playback is closed and
     * removed through events.
     */
    private void initVoiceData(final int courseId, final int postion) {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("periodId", courseId);
        dotMap.put("courseId", lessonId);
        dotMap.put("definitionType", 0);
        dotMap.put("netType", NetSrevice.isWiFi(this) ? 2 : 1);
        ObserverOnNextListener observer4 = new ObserverOnNextListener<YzmBean>() {
            @Override
            public void onNext(YzmBean result) {
                int status = result.getStatus();
                String message = result.getMessage();
                if (200 == status) {
                    String voiceUrl = result.getContent();
                    // Saved before the services start: "voiceLessonId", "playShow" and
                    // "yinpinShow" false, and the course cover copied to "yinpinImg".
                    SpUtils.saveInt(activity, "voiceLessonId", lessonId);
                    SpUtils.saveBoolean(activity, "playShow", false);
                    SpUtils.saveBoolean(activity, "yinpinShow", false);
                    String videoimg = SpUtils.getString(activity, "videoimg");
                    SpUtils.saveString(activity, "yinpinImg", videoimg);
                    EventBus.getDefault().post("yinpinShow");

                    Intent intent = new Intent(activity, PlayVoiceService.class);
                    intent.putExtra("voiceId", courseId);
                    intent.putExtra("voiceLessonId", lessonId);
                    intent.putExtra("postion", postion);
                    intent.putExtra("url", voiceUrl);
                    activity.startService(intent);
                    Intent intent5 = new Intent(activity, XiaoJieService.class);
                    intent5.putExtra("voiceId", courseId);
                    intent5.putExtra("voiceLessonId", lessonId);
                    startService(intent5);
                    // The counter is shared with video playback and starts only when mTimer1 and
                    // mTask1 are both null.
                    if (mTimer1 == null && mTask1 == null) {
                        mTimer1 = new Timer();
                        mTask1 = new TimerTask() {
                            @Override
                            public void run() {
                                Message message = handler.obtainMessage(10);
                                handler.sendMessage(message);
                            }
                        };
                        mTimer1.schedule(mTask1, 0, 1000);
                    }
                    dotVoiceData();
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post("closeVoice");
                SpUtils.saveBoolean(activity, "yinpinShow", true);

                EventBus.getDefault().post("remove");
            }
        };
        ApiIndexMethods.getResoursePlayUrl(new MyObserver<>(activity, observer4), dotMap);
    }

    /**
     * Gets a video URL for a period and plays it; voice courses play nothing here. On failure, any
     * voice playback is closed and removed.
     */
    private void initListData(int periodId) {
        int currentPhone = XgxUtils.isVip(activity);

        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("periodId", periodId);
        dotMap.put("courseId", lessonId);
        dotMap.put("definitionType", 1);
        dotMap.put("isCurrentPhone", currentPhone);
        dotMap.put("netType", NetSrevice.isWiFi(this) ? 2 : 1);

        ObserverOnNextListener observer5 = new ObserverOnNextListener<YzmBean>() {
            @Override
            public void onNext(YzmBean result) {
                int status = result.getStatus();
                String message = result.getMessage();
                if (200 == status) {
                    String playUrl = result.getContent();
                    if (playUrl != null && !"".equals(playUrl)) {
                        if (1 == courseType) {
                            imaPlay.setVisibility(View.GONE);
                            playVideo(playUrl);
                            // Resume saving is switched on for the new source.
                            SpUtils.saveBoolean(activity, "periodId1", true);
                        }
                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post("closeVoice");
                SpUtils.saveBoolean(activity, "yinpinShow", true);
                EventBus.getDefault().post("remove");
            }
        };
        ApiIndexMethods.getResoursePlayUrl(new MyObserver<>(activity, observer5), dotMap);
    }

    /**
     * Shows the price confirm dialog. goTye 2 shows the group price; otherwise the spike price
     * applies only when time lies in [beginTime, endTime), else the selling price. With a window
     * from 1000 to 5000, time 5000 already shows the selling price.
     */
    private void showBuyDialog(int goTye) {
        View view = LayoutInflater.from(activity).inflate(R.layout.first_dialog, null);
        TextView texTs = (TextView) view.findViewById(R.id.tex_ts);
        ImageView imgclose = (ImageView) view.findViewById(R.id.imgclose);
        LinearLayout llTime = (LinearLayout) view.findViewById(R.id.ll_time);
        TextView texTime = (TextView) view.findViewById(R.id.tex_time);

        PxToDpUtils.px2dp(activity, 736.0F);
        // The validity line shows only for a value that is set and not "0".
        if (channelAvaliDay != null && !"0".equals(channelAvaliDay)) {
            llTime.setVisibility(View.VISIBLE);
            texTime.setText("课程有效期至 " + channelAvaliDay);

        }
        if (goTye == 2) {
            texTs.setText("立即购买：" + pintuJia + "币");
        } else {
            if (2 == timeLimitType) {
                if (beginTime != null && endTime != null) {
                    if (time >= beginTime && time < endTime) {
                        texTs.setText("立即购买：" + doubleString2 + "币");
                    } else {
                        texTs.setText("立即购买：" + doubleString + "币");
                    }
                } else {
                    texTs.setText("立即购买：" + doubleString + "币");
                }
            } else {
                texTs.setText("立即购买：" + doubleString + "币");
            }
        }
        AlertDialog.Builder mDialog = new AlertDialog.Builder(activity, R.style.dialog);
        mDialog.create();
        mDialog.setCancelable(true);
        final AlertDialog dialog = mDialog.show();
        dialog.getWindow().setContentView(view);

        //点击事件
        texTs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 2 s of the last accepted one is ignored.
                long timeClick = System.currentTimeMillis();
                if ((timeClick - oldTimeBuy) > 2000) {
                    oldTimeBuy = timeClick;
                } else {
                    return;
                }
                // With a validity date the order goes through initBuyDialog, which keeps the
                // group-buy path; without one, goToPay picks the seckill or normal screen.
                if (channelAvaliDay != null) {
                    if (!"0".equals(channelAvaliDay)) {
                        initBuyDialog(goTye);
                    } else {
                        goToPay();
                    }

                } else {
                    goToPay();
                }
                dialog.dismiss();
            }
        });
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs when the video is ready. It hides the cover controls, stops any voice playback through
     * events, pauses if the app went to the background, and 1 s later restores a saved position.
     */
    private void onPrepared() {
        // The notice shows once: the "isLt" preference is cleared after it is shown off Wi-Fi.
        boolean isLt = SpUtils.getBoolean(activity, "isLt");
        if (isLt) {
            if (NewLessonesTwoDetailActivity.isLt) {
                boolean isWifi = NetSrevice.isWifiConnecteds(activity);
                if (!isWifi) {

                    ShowUtils.showShort(activity, "免流服务使用中", true);
                    SpUtils.saveBoolean(activity, "isLt", false);

                }
            }
        }
        imaPlay.setVisibility(View.GONE);

        loading_pbar.setVisibility(View.GONE);
        bottomContainers.setVisibility(View.GONE);
        imgBack.setVisibility(View.GONE);
        imgShare.setVisibility(View.GONE);

        // Posting "closeVoice" and "remove" also reaches this activity's getEventBus, on this
        // thread.
        EventBus.getDefault().post("closeVoice");
        SpUtils.saveBoolean(CustomApplication.getContext(), "yinpinShow", true);

        EventBus.getDefault().post("remove");
        logStrs.add(format.format(new Date()) + getString(R.string.log_prepare_success));
        if (mAliyunVodPlayerView != null) {
            if (XgxUtils.isApplicationBroughtToBackground(activity)) {
                mAliyunVodPlayerView.pause();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The saved position is used only when "periodId" is set and "periodId1"
                    // allows it. MemoryTime keeps milliseconds, so 83500 seeks to 83.5 s and
                    // startPoint becomes 83.
                    int periodId = SpUtils.getInt(activity, "periodId");
                    boolean show = SpUtils.getBoolean(activity, "periodId1");
                    if (periodId != 0) {
                        if (show) {
                            MemoryTime memoryTime = memoryTimeDao.load((long) periodId);
                            if (memoryTime != null) {
                                //毫秒ms
                                long currentTime = memoryTime.getCurrentTime();
                                if (1 == omy) {
                                    if (mAliyunVodPlayerView != null) {
                                        mAliyunVodPlayerView.onStop();
                                    }
                                } else {
                                    startPoint = ((int) currentTime) / 1000;
                                    mAliyunVodPlayerView.seekTo(((int) currentTime));

                                }
                            }

                        }
                    }
                    // A non-zero videoPostion is applied after the stored position.
                    if (videoPostion != 0) {
                        if (mAliyunVodPlayerView != null) {
                            if (1 == omy) {
                                mAliyunVodPlayerView.onStop();
                            } else {
                                mAliyunVodPlayerView.seekTo(videoPostion);

                            }


                        }
                    }
                }
            }, 1000);
        }
        omy = 0;

    }

    /**
     * First frame: for a logged-in user the counter starts if it is off, startPoint is set to the
     * current second and a report marks the start.
     */
    private void onFirstFrameStart() {
        String userId = SpUtils.getString(activity, "token");
        if (!"".equals(userId) && userId != null) {
            if (mTimer1 == null && mTask1 == null) {
                mTimer1 = new Timer();
                mTask1 = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage(10);
                        handler.sendMessage(message);

                    }
                };
                mTimer1.schedule(mTask1, 0, 1000);
            }
            startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;

            dotData();
        }
    }

    /**
     * Only a return to Small mode dismisses the dialog and records the mode.
     */
    private void hideShowMoreDialog(boolean finish, AliyunScreenMode mode) {
        //隐藏更多弹窗
        if (showMoreDialog != null && mode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
            currentScreenMode = mode;
        }

    }

    /**
     * Builds a fresh show-more dialog on every open and wires its download, cast, barrage, speed,
     * brightness and volume controls to the player.
     */
    private void showMore(final NewLessonesTwoDetailActivity activity) {
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue saveValue = new AliyunShowMoreValue();
        saveValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        saveValue.setVolume(mAliyunVodPlayerView.getCurrentVolume());
        saveValue.setScreenBrightness(mAliyunVodPlayerView.getCurrentScreenBrigtness());
        ShowMoreView showMoreView = new ShowMoreView(activity, saveValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        //下载点击事件
        showMoreView.setOnDownloadButtonClickListener(new ShowMoreView.OnDownloadButtonClickListener() {
            @Override
            public void onDownloadClick() {
                showMoreDialog.dismiss();
                // Only the "vidsts" play type can download; any other type gets a toast.
                if (!"vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
                    ShowUtils.showShort(activity, "Url类型不支持下载", false);
                    return;
                }
            }
        });

        //投屏点击
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
                ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "功能开发中, 敬请期待...", false);
            }
        });

        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "功能开发中, 敬请期待...", false);
            }
        });

        //倍速播放选择
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Each speed radio id maps to one SpeedValue; an unknown id changes nothing.
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
            }
        });

        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                mAliyunVodPlayerView.setCurrentScreenBrigtness(progress);
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                mAliyunVodPlayerView.setCurrentVolume(progress);

            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

    }

    /**
     * After a seek the next report range starts at the new second and a report is sent.
     */
    private void onSeekComplete() {
        startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;
        dotData();

    }

    /**
     * Position in milliseconds before the seek; startPoint keeps whole seconds, so 42750 becomes
     * 42.
     */
    private void onSeekStart() {
        int seekPosition = mAliyunVodPlayerView.getCurrentPosition();
        startPoint = seekPosition / 1000;
        L.d("----------seekPosition" + seekPosition + "-------" + mAliyunVodPlayerView.getDuration());
    }

    /**
     * Called with the state given by the play button. Started: a logged-in user reports and the
     * position is saved when it is not 0 and "periodId1" is true. Paused: the counter starts if it
     * is off.
     */
    private void onPlayStateSwitch(IAliyunVodPlayer.PlayerState playerState) {
        if (playerState == IAliyunVodPlayer.PlayerState.Started) {
            String token1 = SpUtils.getString(activity, "token");
            if ("".equals(token1) || token1 == null) {
                return;
            }
            dotData();
            startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;
            int seekPosition = mAliyunVodPlayerView.getCurrentPosition();
            int periodId = SpUtils.getInt(activity, "periodId");
            boolean con = SpUtils.getBoolean(activity, "periodId1");
            if (seekPosition != 0 && con == true) {
                memoryTime.setId(periodId);
                memoryTime.setShiPinId(periodId);
                memoryTime.setCurrentTime(seekPosition);
                memoryTimeDao.insertOrReplace(memoryTime);
            }

        } else if (playerState == IAliyunVodPlayer.PlayerState.Paused) {
            //每隔1s发送一条Handler消息
            startPoint = mAliyunVodPlayerView.getCurrentPosition() / 1000;
            if (mTimer1 == null && mTask1 == null) {
                mTimer1 = new Timer();
                mTask1 = new TimerTask() {
                    @Override
                    public void run() {
                        // 通过handler.sendMessage(msg); 告诉消息队列
                        Message msg = handler.obtainMessage(10);
                        handler.sendMessage(msg);
                    }
                };
                mTimer1.schedule(mTask1, 0, 1000);
            }
        }
    }

    /**
     * Configuration and focus changes both re-apply the layout for the current orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    /**
     * Portrait restores the detail area and sizes the player to 16:9 of the screen width;
     * landscape hides all chrome and lets the player fill the screen.
     */
    private void updatePlayerViewMode() {

        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //切换为竖屏
                dragContent.setVisibility(View.VISIBLE);
                //返回
                tex_bac.setVisibility(View.VISIBLE);
                if (courseType1 == 2) {
                    imgShare.setVisibility(View.VISIBLE);
                } else if (courseType1 == 1) {

                }
                // Access shows the bottom bars. Otherwise, with a detail loaded, timeLimitType 0
                // also shows them and any other value runs setLimit with isRestart 1, which does
                // not schedule the clock again.
                if (1 == isBuy || 1 == isFree || 1 == noVip) {
                    llBottom.setVisibility(View.VISIBLE);
                    lessonBottom.setVisibility(View.VISIBLE);
                    llXianshi.setVisibility(View.GONE);
                    llHeigh.setVisibility(View.GONE);
                } else if (content != null) {
                    if (content.getTimeLimitType() == 0) {
                        llBottom.setVisibility(View.VISIBLE);
                        lessonBottom.setVisibility(View.VISIBLE);
                        llXianshi.setVisibility(View.GONE);
                        llHeigh.setVisibility(View.GONE);
                    } else {
                        llBottom.setVisibility(View.GONE);
                        lessonBottom.setVisibility(View.GONE);
                        setLimit(content, 1);
                    }

                } else {
                    llBottom.setVisibility(View.GONE);
                    lessonBottom.setVisibility(View.GONE);
                }


                if (content != null) {
                    if (content.getTimeLimitType() == 0) {
                        itemBuyOrno.setVisibility(View.GONE);
                    } else {
                        itemBuyOrno.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemBuyOrno.setVisibility(View.VISIBLE);
                }

                //视频播放
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                //重新设定宽高
                RelativeLayout.LayoutParams parmas = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                RelativeLayout.LayoutParams params33 = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // 16:9 height from the width: a 1080 px wide screen gives 607 px.
                parmas.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                parmas.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params33.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                params33.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                dragContent.setVisibility(View.GONE);
                //切换到横屏
                llBottom.setVisibility(View.GONE);
                lessonBottom.setVisibility(View.GONE);
                itemBuyOrno.setVisibility(View.GONE);
                imgBack.setVisibility(View.GONE);
                imgShare.setVisibility(View.GONE);
                tex_bac.setVisibility(View.GONE);
                llXianshi.setVisibility(View.GONE);
                llHeigh.setVisibility(View.GONE);

                // Fullscreen flags are skipped when isStrangePhone returns true.
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams parmas = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                RelativeLayout.LayoutParams params33 = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                parmas.height = ViewGroup.LayoutParams.MATCH_PARENT;
                parmas.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params33.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params33.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

        }
    }

    /**
     * Unregisters from EventBus, cancels the sale timer and removes the seek-bar refresh.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        qianggouTimer.cancel();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Stops counting while hidden: queued ticks are removed, a report is sent, the video pauses,
     * and the counter is cancelled and cleared so the next start builds a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeMessages(10);
        }
        if (mAliyunVodPlayerView != null) {
            dotData();
            mAliyunVodPlayerView.pause();
            if (mTimer1 != null) {
                mTimer1.cancel();
                mTimer1 = null;
            }
            if (mTask1 != null) {
                mTask1.cancel();
                mTask1 = null;
            }
        }
        StatService.onPageEnd(this, "课程详情页");

    }

    //上报视频学习进度打点
    private void dotData() {
        // Reports video progress. studyPoint lists every second from startPoint to the current
        // second, so startPoint 12 at 15.4 s gives "12,13,14,15,"; it is empty when startPoint is
        // above the current second. learnRate is at least 1.
        int currentPosition = mAliyunVodPlayerView.getCurrentPosition();
        videoId = SpUtils.getInt(activity, "periodId");
        int position = currentPosition / 1000;
        int studytime = Math.round(position);
        if (studytime < 1) {
            studytime = 1;
        }
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("courseId", lessonId);
        dotMap.put("periodId", videoId);
        dotMap.put("learnRate", studytime);
        dotMap.put("realLearnRate", startTime);
        StringBuilder builder = new StringBuilder();
        for (int i = startPoint; i <= position; i++) {
            builder.append(i);
            builder.append(",");
        }
        dotMap.put("studyPoint", builder.toString());
        dotMap.put("lastStudyPoint", studytime);
        dotMap.put("netType", NetSrevice.isWiFi(this) ? 2 : 1); //网络状态

        ObserverOnNextListener message = new ObserverOnNextListener<DdBean>() {
            @Override
            public void onNext(DdBean ddBean) {
                // Only the seconds counter resets here; startPoint moves at seeks, state changes
                // and voice events.
                startTime = 0;
            }

            @Override
            public void onError(Throwable e) {

            }

        };

        ApiLoginMethods.savePeriodStudyRecords(new MyObserver<DdBean>(activity, message), dotMap);
    }

    //请求打点数据
    private void dotVoiceData() {
        // Voice version: the bar is in milliseconds, so 6500 gives 6.5 s. With startPoint 3,
        // studyPoint is "3,4,5,6," and learnRate rounds to 7; unlike dotData there is no minimum
        // of 1.
        float progressFloat = bubbleSeekBar.getProgress();
        videoId = SpUtils.getInt(activity, "periodId");
        float position = progressFloat / 1000;
        int studytime = Math.round(position);
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("courseId", lessonId);
        dotMap.put("periodId", videoId);
        dotMap.put("learnRate", studytime);
        dotMap.put("realLearnRate", startTime);
        StringBuilder builder = new StringBuilder();
        for (int i = startPoint; i <= position; i++) {
            builder.append(i);
            builder.append(",");

        }
        dotMap.put("studyPoint", builder.toString());
        dotMap.put("lastStudyPoint", studytime);
        dotMap.put("netType", NetSrevice.isWiFi(this) ? 2 : 1); //网络状态

        ObserverOnNextListener message = new ObserverOnNextListener<DdBean>() {
            @Override
            public void onNext(DdBean ddBean) {
                startTime = 0;
                // A progress of 6500 ms gives 6, so the next report starts at second 6.
                startPoint = bubbleSeekBar.getProgress() / 1000;
            }

            @Override
            public void onError(Throwable e) {

            }

        };

        ApiLoginMethods.savePeriodStudyRecords(new MyObserver<DdBean>(activity, message), dotMap);
    }

    /**
     * One click router for all bound views; the network state is read once per click and several
     * branches need a token and a bound phone.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({
            R.id.add_menu_btn,

            R.id.allView,

            R.id.collectIv,
            R.id.collectIv1,
            R.id.collectIv2,
            R.id.collectIv3,

            R.id.img_left,
            R.id.img_play_again,
            R.id.img_play_normal,
            R.id.img_right,
            R.id.img_wengao,
            R.id.img_zanned,
            R.id.imgbeisu,
            R.id.imgplay,
            R.id.imgpause,
            R.id.imglock,
            R.id.kefu,
            R.id.ll_kefu,
            R.id.ll_kefu1,
            R.id.ll_buy_zx,
            R.id.ll_pinglun,
            R.id.ll_pinlun,
            R.id.ll_pinlun1,
            R.id.ll_pinlun2,
            R.id.ll_ptzixun,
            R.id.ll_tobuto,
            R.id.ll_tobuy,
            R.id.pintuan_tv,
            R.id.red_clovk,
            R.id.send_msg_tv,
            R.id.tex_dandu_buy,
            R.id.tex_free,
            R.id.tex_kaituan,
            R.id.white_clovk,
            R.id.img_back,
            R.id.img_share,
            R.id.img_zan,
    })
    public void onViewClicked(View view) {
        boolean netWork = NetSrevice.isNetworkConnected(activity);
        String token;
        switch (view.getId()) {
            // Both clock icons open BottomDialogFragment.
            case R.id.white_clovk:
            case R.id.red_clovk:
                FragmentManager fm = getSupportFragmentManager();
                BottomDialogFragment bottomDialogFragment = new BottomDialogFragment();
                bottomDialogFragment.show(fm, "fragment_bottom_dialog");
                // 展示底部对话框

                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.imgplay://播放
                imaPlay.setVisibility(View.GONE);
                // When the voice service already holds this lesson, play only resumes it.
                if (voiceFlag == 1001) {
                    if (netWork) {
                        voiceFlag = 1001;
                        PlayVoiceService.startPoint = startPoint;
                        PlayVoiceService.startTime = startTime;
                        EventBus.getDefault().post("playVoice");
                        imaPlay.setVisibility(View.GONE);
                        imaStop.setVisibility(View.VISIBLE);
                        SpUtils.saveBoolean(this, "playShow", false);
                    } else {
                        ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "请检查您的网络连接", false);
                    }
                } else {
                    // Otherwise a new start is requested, limited to one per second through
                    // oldTime.
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - oldTime <= 1000) {
                        return;
                    }
                    oldTime = currentTime;
                    if (2 == courseType){
                        imaPlay.setVisibility(View.GONE);
                        loading_pbar.setVisibility(View.VISIBLE);
                    }
                    // Access starts the full list, and unbought sampling courses the sample list;
                    // other cases send no request.
                    if (1 == isBuy || 1 == isFree || 1 == noVip || content.getTimeLimitType() == 0) {
                        imaPlay.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                        lessonBottom.setVisibility(View.VISIBLE);
                        int ypCourseId = SpUtils.getInt(activity, "ypVoiceId");
                        if (ypCourseId != lessonId || ypCourseId != 0) {
                            initAllData();
                        }
                    } else if (1 == isTrySee) {
                        int ypTrySeeCourseId = SpUtils.getInt(activity, "ypVoiceId");
                        if (ypTrySeeCourseId != lessonId || ypTrySeeCourseId != 0) {
                            initFreeData();
                        }
                    }
                }

                break;
            // Pause has its own 1-second filter before "closeVoice" is posted.
            case R.id.imgpause://暂停
                long currentTime2 = System.currentTimeMillis();
                if (currentTime2 - oldTime1 <= 1000) {
                    return;
                }
                oldTime1 = currentTime2;
                PlayVoiceService.startPoint = startPoint;
                PlayVoiceService.startTime = startTime;
                EventBus.getDefault().post("closeVoice");
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);
                SpUtils.saveBoolean(this, "playShow", true);
                break;
            // Repeat toggle: "onecAgain" and "noOnecAgain" switch it and the two icons swap.
            case R.id.img_play_again:
                long currentTime7 = System.currentTimeMillis();
                if (currentTime7 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime7;
                EventBus.getDefault().post("onecAgain");
                imgPlayAgain.setVisibility(View.GONE);
                imgPlayNormal.setVisibility(View.VISIBLE);
                break;
            case R.id.img_play_normal:
                long currentTime9 = System.currentTimeMillis();
                if (currentTime9 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime9;
                EventBus.getDefault().post("noOnecAgain");
                imgPlayAgain.setVisibility(View.VISIBLE);
                imgPlayNormal.setVisibility(View.GONE);
                break;
            case R.id.img_left://上一小节

                long currentTime3 = System.currentTimeMillis();
                if (currentTime3 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime3;

                // Offline, the arrow only shows a toast.
                if (NetSrevice.isNetworkConnected(this)) {
                    loading_pbar.setVisibility(View.VISIBLE);
                    imaPlay.setVisibility(View.GONE);
                    imaStop.setVisibility(View.VISIBLE);
                    imgNext.setVisibility(View.VISIBLE);
                    imgNonext.setVisibility(View.GONE);
                    SpUtils.saveBoolean(this, "playShow", false);
                    // Above 1, back moves one step and keeps the left arrow. At exactly 1 it moves
                    // to 0 and swaps in the disabled arrow. At 0 the position does not change. The
                    // saved "periodId" is taken at voicePostion - 1 before the decrement, which is
                    // the target item. From 3 it saves arrayListId[2] and the position becomes 2.
                    // "left" is posted before the decrement, as "next" is, so the service reports
                    // the lesson heard. xiaoJiePotion moves in step with it.
                    if (PlayVoiceService.voicePostion > 1) {

                        if (null != PlayVoiceService.arrayListId && PlayVoiceService.arrayListId.size() > 0){
                            SpUtils.saveInt(this, "periodId", PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion-1));
                        }
                        EventBus.getDefault().post("left");
                        PlayVoiceService.voicePostion--;
                        XiaoJieService.xiaoJiePotion--;
                    } else if (PlayVoiceService.voicePostion == 1) {
                        if (null != PlayVoiceService.arrayListId && PlayVoiceService.arrayListId.size() > 0){
                            SpUtils.saveInt(this, "periodId", PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion-1));
                        }
                        EventBus.getDefault().post("left");
                        PlayVoiceService.voicePostion--;
                        XiaoJieService.xiaoJiePotion--;
                        imgLeft.setVisibility(View.GONE);
                        imgNoleft.setVisibility(View.VISIBLE);
                    }
                    // The bar is re-synced after the move.
                    initSeek();
                } else {
                    ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "请检查您的网络连接", false);
                }

                break;
            case R.id.img_right://下一小节

                long currentTime4 = System.currentTimeMillis();
                if (currentTime4 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime4;

                if (NetSrevice.isNetworkConnected(this)) {
                    loading_pbar.setVisibility(View.VISIBLE);
                    imaPlay.setVisibility(View.GONE);
                    imaStop.setVisibility(View.VISIBLE);
                    imgLeft.setVisibility(View.VISIBLE);
                    imgNoleft.setVisibility(View.GONE);
                    SpUtils.saveBoolean(this, "playShow", false);
                    // Next only moves while a later item exists. With 5 ids at position 3, id [4]
                    // is saved as "periodId", "next" is posted and the position becomes 4. At
                    // position 4 (size - 1) nothing is posted and the arrow is swapped for the
                    // disabled one. "next" is posted before the increment, as "left" is before the
                    // decrement, so a subscriber that reads voicePostion during delivery sees the
                    // old index.
                    if (PlayVoiceService.voicePostion + 1 < PlayVoiceService.arrayListId.size()) {
                        SpUtils.saveInt(this, "periodId", PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion+1));
                        EventBus.getDefault().post("next");
                        PlayVoiceService.voicePostion++;
                        XiaoJieService.xiaoJiePotion++;
                    } else if (PlayVoiceService.voicePostion == PlayVoiceService.arrayListId.size() - 1) {
                        imgNext.setVisibility(View.GONE);
                        imgNonext.setVisibility(View.VISIBLE);
                    }

                } else {
                    ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "请检查您的网络连接", false);
                }
                // The re-sync runs even when offline.
                initSeek();
                break;
            case R.id.imgbeisu:
                initBeiSu();
                break;
            // Share needs network, the 1-second filter, a token and a bound phone; otherwise the
            // login or bind dialog opens.
            case R.id.img_share:
                if (netWork) {
                    long currentTime5 = System.currentTimeMillis();
                    if (currentTime5 - oldTime <= 1000) {
                        return;
                    }
                    oldTime = currentTime5;
                    token = SpUtils.getString(activity, "token");
                    if (null != token && !"".equals(token)) {
                        boolean goToBInd = XgxUtils.goToBInd(activity);
                        if (goToBInd){
                            XgxUtils.bindPhone(activity);
                            return;
                        }
                        shareDialog();
                    } else {
                        XgxUtils.initAlertDialog(activity);
                    }
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }

                break;
            // The 1-second filter runs before the network check, so an offline tap still moves
            // oldTime.
            case R.id.img_zan:
                long currentTime6 = System.currentTimeMillis();
                if (currentTime6 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime6;
                if (netWork) {
                    token = SpUtils.getString(activity, "token");
                    if ("".equals(token) || null == token) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        boolean b = XgxUtils.goToBInd(activity);
                        if (b){
                            XgxUtils.bindPhone(activity);
                            return;
                        }
                        giveLike();
                    }
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            case R.id.img_zanned:
                ShowUtils.showShort(activity, "不可重复点赞", false);
                break;
            // All four comment entries open the input panel for logged-in, bound users and hide
            // the bottom bars.
            case R.id.ll_pinlun:
            case R.id.ll_pinlun1:
            case R.id.ll_pinlun2:
            case R.id.ll_pinglun://评论
                if (netWork) {
                    token = SpUtils.getString(activity, "token");
                    if ("".equals(token) || null == token) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        boolean b = XgxUtils.goToBInd(activity);
                        if (b){
                            XgxUtils.bindPhone(activity);
                            return;
                        }
                        llBottom.setVisibility(View.GONE);
                        lessonBottom.setVisibility(View.GONE);
                        chatll.setVisibility(View.VISIBLE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            // Collect runs for logged-in users, with no network check here.
            case R.id.collectIv:
            case R.id.collectIv1:
            case R.id.collectIv2:
            case R.id.collectIv3:
                token = SpUtils.getString(activity, "token");
                if (null == token || "".equals(token)) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    collectMethod();
                }
                break;
            // Send closes the keyboard and panel; the bars come back only for purchase, free or
            // member access.
            case R.id.send_msg_tv:
                hideKeyboard();
                if (netWork) {
                    if (1 == isBuy || 1 == isFree || 1 == noVip) {
                        llBottom.setVisibility(View.VISIBLE);
                        lessonBottom.setVisibility(View.VISIBLE);
                    }
                    chatll.setVisibility(View.GONE);
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            // A tap outside the panel closes it; here timeLimitType 0 also brings the bars back.
            case R.id.allView:
                if (1 == isBuy || 1 == isFree || 1 == noVip || content.getTimeLimitType() == 0) {
                    llBottom.setVisibility(View.VISIBLE);
                    lessonBottom.setVisibility(View.VISIBLE);
                }
                chatll.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.add_menu_btn://发送评论
                // The comment is checked only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()){
                    if (netWork){
                        StatService.onEvent(this, "comment", "课程评论", 1);
                        verifyProhibitedWord();
                    } else {
                        promptDialog.showError("请检查您的网络连接");
                    }
                }
                break;
            // All three buy entries go through goToLoginPay.
            case R.id.tex_dandu_buy:
            case R.id.ll_tobuto:
            case R.id.ll_tobuy:
                if (netWork){
                    goToLoginPay();
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            // These entries skip the network check here; init checks the connection itself.
            case R.id.ll_kefu:
            case R.id.kefu:
            case R.id.ll_kefu1:
            case R.id.ll_ptzixun:
                init();
                break;
            case R.id.ll_buy_zx:
                if (netWork){
                    init();
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            case R.id.imglock:
                showBuyDialog(0);
                break;
            // Group buy needs isJoinAssemble 1, a token and a bound phone.
            case R.id.tex_kaituan:
            case R.id.pintuan_tv:
                if (netWork){
                    if (1 == isJoinAssemble){
                        token = SpUtils.getString(activity, "token");
                        if ("".equals(token) || null == token) {
                            XgxUtils.initAlertDialog(activity);
                        } else {
                            boolean b = XgxUtils.goToBInd(activity);
                            if (b){
                                XgxUtils.bindPhone(activity);
                                return;
                            }
                            pinTuan();
                        }
                    }
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            // From API 23 the screen closes first, then the free course screen opens.
            case R.id.tex_free:
                if (netWork) {
                    if (Build.VERSION.SDK_INT >= 23){
                        onBackPressed();
                    }
                    gotoFree();
                } else {
                    promptDialog.showError("请检查您的网络连接");
                }
                break;
            // Transcript for the current voice index: all three XiaoJieService lists must be
            // non-empty. Video courses show it in a dialog, voice courses open YpxjActivity.
            case R.id.img_wengao:

                long currentTime8 = System.currentTimeMillis();
                if (currentTime8 - oldTime <= 1000) {
                    return;
                }
                oldTime = currentTime8;
                if (null != XiaoJieService.arrayListxj && XiaoJieService.arrayListxj.size() > 0 ) {
                    if (null != XiaoJieService.arrayListxjId && XiaoJieService.arrayListxjId.size() > 0) {
                        if (null != XiaoJieService.arrayListxjTtle && XiaoJieService.arrayListxjTtle.size() > 0){
                            String introduce = XiaoJieService.arrayListxj.get(PlayVoiceService.voicePostion);
                            Integer documentId = XiaoJieService.arrayListxjId.get(PlayVoiceService.voicePostion);
                            String title = XiaoJieService.arrayListxjTtle.get(PlayVoiceService.voicePostion);
                            if (1 == courseType){
                                initAlertDialog(introduce, title);
                            } else {
                                Intent intent = new Intent(activity, YpxjActivity.class);
                                intent.putExtra("courseId", documentId);
                                intent.putExtra("videoimg", surfacePlot);
                                intent.putExtra("title", title);
                                intent.putExtra("introduce", introduce);
                                startActivity(intent);
                            }


                        }
                    }
                }
                break;
                default:
                break;
        }
    }

    /**
     * Checks the comment for banned words before sending; empty text only shows a hint.
     */
    private void verifyProhibitedWord() {
        String s = keyboardLayout.getText().toString().trim();
        if (TextUtils.isEmpty(s)){
            ShowUtils.showShort(activity, "请输入评论内容", false);
            return;
        }
        Map<String,Object> params = MapUtils.getDotMap(activity);
        params.put("content", s);
        ObserverOnNextListener<ProhibitedWordBean> listener = new ObserverOnNextListener<ProhibitedWordBean>() {
            @Override
            public void onNext(ProhibitedWordBean prohibitedWordBean) {
                if (200 == prohibitedWordBean.getStatus()){
                    // An empty result or "{}" means no banned words, so the comment is sent; any
                    // other text is listed in a dialog.
                    String containSensitiveWord = prohibitedWordBean.getContent().toString();
                    if (null == containSensitiveWord || "".equals(containSensitiveWord) || "{}".equals(containSensitiveWord)){
                        sendContent();
                    } else {
                        initDelete(containSensitiveWord);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.verifyProhibitedWord(new MyObserver<>(activity,listener), params);
    }

    /**
     * Hides the keyboard only when the input view exists.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (keyboardLayout != null){
            imm.hideSoftInputFromWindow(keyboardLayout.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Buy entry: needs a token and a bound phone, and a validity date other than "0" shows the buy
     * dialog first.
     */
    private void goToLoginPay() {
        StatService.onEvent(this, "gotoBuy", "加入学习", 1);
        String token = SpUtils.getString(activity, "token");
        if (null != token && !"".equals(token)) {
            boolean b = XgxUtils.goToBInd(activity);
            if (b){
                XgxUtils.bindPhone(activity);
                return;
            }
            if (null != channelAvaliDay) {
                if ("0".equals(channelAvaliDay)) {
                    goToPay();
                } else {
                    showBuyDialog(0);
                }
            } else {
                goToPay();
            }

        } else {
            XgxUtils.initAlertDialog(activity);
        }
    }


    /**
     * 用法    跳转支付，秒杀期间跳转秒杀订单
     */
    private void goToPay() {
        // The seckill order opens only inside [beginTime, endTime): with a window from 1000 to
        // 5000, time 4999 goes to seckill and 5000 to the normal order.
        if (2 == timeLimitType && beginTime != null && endTime != null && time >= beginTime && time < endTime) {
            //支付
            Intent intent = new Intent(activity, MiaoShaAccountActivity.class);
            intent.putExtra("buyType", 1);
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("price", spikePrice);
            startActivity(intent);
        } else {
            //普通
            Intent intent = new Intent(activity, AccountActivity.class);
            intent.putExtra("lessonId", lessonId);
            startActivity(intent);
        }
    }

    /**
     * 用法    防重复点击开始课程
     */
    private void gotoFree() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the shared oldTime with a 2-second window.
        if (currentTimeMillis - oldTime <= 2000) return;
        oldTime = currentTimeMillis;
        Intent intent = new Intent(activity, FreeClassActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Speed picker popup. The current code is highlighted, and each choice saves its code, posts a
     * speed event for getEventBus, updates the label and swaps the icon.
     */
    private void initBeiSu() {
        int anInt = SpUtils.getInt(activity, "beisu");
        View inflate = View.inflate(activity, R.layout.responsepoupwindos, null);
        TextView zerofive = (TextView) inflate.findViewById(R.id.zerofive);
        TextView zsfyp = (TextView) inflate.findViewById(R.id.zsfyp);
        TextView zcyp = (TextView) inflate.findViewById(R.id.zcyp);
        TextView owfyp = (TextView) inflate.findViewById(R.id.owfyp);
        TextView ofyp = (TextView) inflate.findViewById(R.id.ofyp);

        if (5 == anInt) {
            zerofive.setTextColor(Color.parseColor("#BD0F23"));
            zsfyp.setTextColor(Color.parseColor("#FFFFFF"));
            zcyp.setTextColor(Color.parseColor("#FFFFFF"));
            owfyp.setTextColor(Color.parseColor("#FFFFFF"));
            ofyp.setTextColor(Color.parseColor("#FFFFFF"));
            beiSu.setText("0.5");
        } else if (75 == anInt) {
            zerofive.setTextColor(Color.parseColor("#FFFFFF"));
            zsfyp.setTextColor(Color.parseColor("#BD0F23"));
            zcyp.setTextColor(Color.parseColor("#FFFFFF"));
            owfyp.setTextColor(Color.parseColor("#FFFFFF"));
            ofyp.setTextColor(Color.parseColor("#FFFFFF"));
            beiSu.setText("0.75");
        } else if (anInt == 0) {
            zerofive.setTextColor(Color.parseColor("#FFFFFF"));
            zsfyp.setTextColor(Color.parseColor("#FFFFFF"));
            zcyp.setTextColor(Color.parseColor("#BD0F23"));
            owfyp.setTextColor(Color.parseColor("#FFFFFF"));
            ofyp.setTextColor(Color.parseColor("#FFFFFF"));
            beiSu.setText("正常");
        } else if (125 == anInt) {
            zerofive.setTextColor(Color.parseColor("#FFFFFF"));
            zsfyp.setTextColor(Color.parseColor("#FFFFFF"));
            zcyp.setTextColor(Color.parseColor("#FFFFFF"));
            owfyp.setTextColor(Color.parseColor("#BD0F23"));
            ofyp.setTextColor(Color.parseColor("#FFFFFF"));
            beiSu.setText("1.25");
        } else if (15 == anInt) {
            zerofive.setTextColor(Color.parseColor("#FFFFFF"));
            zsfyp.setTextColor(Color.parseColor("#FFFFFF"));
            zcyp.setTextColor(Color.parseColor("#FFFFFF"));
            owfyp.setTextColor(Color.parseColor("#FFFFFF"));
            ofyp.setTextColor(Color.parseColor("#BD0F23"));
            beiSu.setText("1.5");
        }

        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        inflate.measure(0, 0);
        inflate.getMeasuredWidth();
        inflate.getMeasuredHeight();
        int[] location = new int[2];
        imgbeisu.getLocationOnScreen(location);
        // The popup opens above the icon, four icon heights up from its top-left corner.
        popupWindow.showAtLocation(imgbeisu, Gravity.NO_GRAVITY, location[0], location[1] - imgbeisu.getMeasuredHeight() * 4);
        inflate.findViewById(R.id.zerofive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 5 with "zFiveSpeed"; getEventBus maps each event name to one SpeedValue.
                SpUtils.saveInt(activity, "beisu", 5);
                EventBus.getDefault().post("zFiveSpeed");
                beiSu.setText("0.5");
                imgbeisu.setImageDrawable(getResources().getDrawable(R.mipmap.play05));
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.zsfyp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.saveInt(activity, "beisu", 75);
                EventBus.getDefault().post("osFiveSpeed");
                beiSu.setText("0.75");
                imgbeisu.setImageDrawable(getResources().getDrawable(R.mipmap.play75));
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.zcyp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.saveInt(activity, "beisu", 0);
                EventBus.getDefault().post("oneSpeed");
                beiSu.setText("正常");
                imgbeisu.setImageDrawable(getResources().getDrawable(R.mipmap.play1));
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.owfyp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.saveInt(activity, "beisu", 125);
                EventBus.getDefault().post("otFiveSpeed");
                beiSu.setText("1.25");
                imgbeisu.setImageDrawable(getResources().getDrawable(R.mipmap.play125));
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.ofyp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.saveInt(activity, "beisu", 15);
                EventBus.getDefault().post("oFiveSpeed");
                beiSu.setText("1.5");
                imgbeisu.setImageDrawable(getResources().getDrawable(R.mipmap.play15));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 用法   发评论
     */
    private void sendContent() {
        // Sends the comment. On success it clears the input, shows any points earned, moves to the
        // comment tab and restores the bars.
        String trim = keyboardLayout.getText().toString().trim();

        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        map.put("content", trim);
        map.put("commentType", 1);

        ObserverOnNextListener sendPinglun = new ObserverOnNextListener<SendPingLunBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SendPingLunBean pingLunBean) {
                int status = pingLunBean.getStatus();
                String message = pingLunBean.getMessage();
                if (200 == status) {
                    EventBus.getDefault().post("sendok");
                    ShowUtils.showShort(activity, "评论成功", true);

                    keyboardLayout.setText("");
                    texEnd.setText("0/500");
                    imgKp.setBackground(getResources().getDrawable(R.mipmap.kuaiping));
                    XgxUtils.numToWan(commentNum + 1);

                    SendPingLunBean.ContentBean content = pingLunBean.getContent();
                    if (content != null) {
                        int totalNum = content.getTotalNum();//返回积分
                        if (0 != totalNum) {
                            ShowUtils.showShort(activity, "+" + totalNum + "积分", true);
                        }

                        viewPage.getCurrentItem();
                        // The comment tab is index 3 when the circle tab exists and 2 otherwise,
                        // matching the order built in intTable.
                        if (NewLessonesTwoDetailActivity.this.content.isExistCircle == 1) {
                            viewPage.setCurrentItem(3);
                        } else {
                            viewPage.setCurrentItem(2);
                        }
                        hideKeyboard();
                        // Here the bars return for any access, timeLimitType 0 included.
                        if (1 == isBuy || 1 == isFree || 1 == noVip || NewLessonesTwoDetailActivity.this.content.getTimeLimitType() == 0) {
                            lessonBottom.setVisibility(View.VISIBLE);
                            llBottom.setVisibility(View.VISIBLE);
                        }

                        chatll.setVisibility(View.GONE);

                    }

                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }
        };

        ApiLoginMethods.sendComment(new MyObserver<SendPingLunBean>(activity, sendPinglun), map);
    }


    /**
     * @注释 分享dialog判断
     */
    private void shareDialog() {

        // Asks whether a poster template is set; isSet goes to shareDialogs, and errors or non-200
        // answers pass 0.
        Map<String, Object> map = MapUtils.getDotMap(this);

        ObserverOnNextListener shareState = new ObserverOnNextListener<BaseAdapter<ShareModelStateBean>>() {
            @Override
            public void onError(Throwable e) {
                shareDialogs(0);
            }

            @Override
            public void onNext(BaseAdapter<ShareModelStateBean> modelStateBean) {
                if (200 == modelStateBean.status) {
                    ShareModelStateBean content = modelStateBean.content;
                    int isSet = content.isSet;
                    shareDialogs(isSet);
                } else {
                    shareDialogs(0);
                }
            }
        };


        ApiLoginMethods.getCourseShareModelState(new MyObserver<BaseAdapter<ShareModelStateBean>>(activity, shareState), map);

    }

    /**
     * Builds the bottom share sheet. Grid items are the poster (only when screenshot is 1),
     * WeChat, moments and link, matched later by display name.
     */
    private void shareDialogs(int screenshot) {
        // The sheet is skipped once the activity is destroyed or finishing.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.lessones_share, null);
            final Dialog dialog = new Dialog(NewLessonesTwoDetailActivity.this, R.style.common_dialog);
            dialog.setContentView(contentView);
            dialog.show();

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {

                        case R.id.share_qqzone:

                            break;
                        case R.id.share_cancel_btn:
                            dialog.dismiss();
                            break;

                        case R.id.view_share_fzlj1:
                            Map<String, String> map = new HashMap<>();
                            map.put("分享渠道", "复制链接");
                            StatService.onEvent(NewLessonesTwoDetailActivity.this, "share", "分享课程", 1, map);
                            // 得到剪贴板管理器
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                            int userid = SpUtils.getInt(NewLessonesTwoDetailActivity.this.activity, "userid");
                            cmb.setPrimaryClip(ClipData.newPlainText(null, "https://course-share.example?wxshare=true&type=course&courseId=" + id + "&shareUserId=" + userid + "&shareType=normal&source=1"));

                            promptDialog.showSuccess("复制链接成功");
                            break;

                    }
                }
            };


            ViewGroup weixin =
                    contentView.findViewById(R.id.view_share_weixin);
            ViewGroup weixinfriend =
                    contentView.findViewById(R.id.view_share_weixinfriend);
            ViewGroup qq =
                    contentView.findViewById(R.id.view_share_qq);
            ViewGroup qqzone =
                    contentView.findViewById(R.id.share_qqzone);
            ViewGroup zshb =
                    contentView.findViewById(R.id.view_share_zshb);
            ViewGroup fzlj =
                    contentView.findViewById(R.id.view_share_fzlj);
            ViewGroup fzlj1 =
                    contentView.findViewById(R.id.view_share_fzlj1);
            TextView share_cancel_btn = contentView.findViewById(R.id.share_cancel_btn);
            HorizontalScrollView scrollView = contentView.findViewById(R.id.scrollView);
            MyGridView index_grades = contentView.findViewById(R.id.index_grades);

            //隐藏系统滚动条
            scrollView.setHorizontalScrollBarEnabled(false);

            List<Beauty> data = new ArrayList<>();
            Beauty beauty = null;
            //生成海报

            beauty = new Beauty(getString(R.string.schb), R.mipmap.white_hb);
            if (1 == screenshot) {
                data.add(beauty);
            }

            data.add(new Beauty(getString(R.string.weichat), R.mipmap.white_wechat));
            data.add(new Beauty(getString(R.string.frieng_quan), R.mipmap.white_circle));
            data.add(new Beauty(getString(R.string.lianjie), R.mipmap.white_link));


            index_grades.setAdapter(new ShareAdapter(data, activity));
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            DisplayMetrics dm1 = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm1);
            int width = dm1.widthPixels;
            float height = dm1.heightPixels;
            float h_w = height / width;
            int data_size = data.size();

            if (1 == screenshot) {
                // A column is a quarter of the screen width minus a margin: 1080 px gives 224 with
                // the poster item and 234 without.
                colWith = dm.widthPixels / 4 - 46;
            } else if (screenshot == 0) {
                colWith = dm.widthPixels / 4 - 36;
            }


            // 长屏幕使用完整列宽
            if (h_w >= 2.05) {
                // Tall screens (height/width at least 2.05, such as 2340/1080 = 2.17) keep the
                // full column width; others narrow each column by 4 px.
                index_grades.setLayoutParams(new LinearLayout.LayoutParams(colWith * data_size, LinearLayout.LayoutParams.WRAP_CONTENT));
                index_grades.setColumnWidth(colWith);
            } else {
                index_grades.setLayoutParams(new LinearLayout.LayoutParams((colWith - 4) * data_size, LinearLayout.LayoutParams.WRAP_CONTENT));
                index_grades.setColumnWidth(colWith - 4);
            }
            index_grades.setStretchMode(GridView.NO_STRETCH);
            index_grades.setNumColumns(data_size);


            index_grades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Items are matched by display name, so the string resources must equal these
                    // literals.
                    String name = data.get(position).getName();
                    if ("生成海报".equals(name)) {

                        // The poster uses a 1-second filter, the platform shares 2 s, and link
                        // copy none.
                        long clickTime = System.currentTimeMillis();
                        if (clickTime - oldTime <= 1000) {
                            return;
                        }

                        Map<String, String> map1 = new HashMap<>();
                        map1.put("分享渠道", "去生成模板");
                        StatService.onEvent(NewLessonesTwoDetailActivity.this, "share", "分享课程", 1, map1);
                        oldTime = clickTime;
                        Intent intent = new Intent(NewLessonesTwoDetailActivity.this.activity, ShareActivity.class);
                        intent.putExtra("surfacePlot", surfacePlot);
                        intent.putExtra("id", lessonId);
                        startActivity(intent);
                        dialog.dismiss();
                    } else if ("微信".equals(name)) {

                        long clickTime = System.currentTimeMillis();
                        if (clickTime - oldTime <= 2000) {
                            return;
                        }

                        Map<String, String> map1 = new HashMap<>();
                        map1.put("分享渠道", "微信");
                        StatService.onEvent(NewLessonesTwoDetailActivity.this, "share", "分享课程", 1, map1);
                        oldTime = clickTime;
                        gotoShare(SHARE_MEDIA.WEIXIN, 1);
                    } else if ("朋友圈".equals(name)) {

                        long clickTime = System.currentTimeMillis();
                        if (clickTime - oldTime <= 2000) {
                            return;
                        }

                        Map<String, String> map1 = new HashMap<>();
                        map1.put("分享渠道", "微信朋友圈");
                        StatService.onEvent(NewLessonesTwoDetailActivity.this, "share", "分享课程", 1, map1);
                        oldTime = clickTime;
                        gotoShare(SHARE_MEDIA.WEIXIN_CIRCLE, 2);
                    } else if ("微博".equals(name)) {

                        long clickTime = System.currentTimeMillis();
                        if (clickTime - oldTime <= 2000) {
                            return;
                        }

                        Map<String, String> map1 = new HashMap<>();
                        map1.put("分享渠道", "微博");
                        StatService.onEvent(NewLessonesTwoDetailActivity.this, "share", "分享课程", 1, map1);
                        oldTime = clickTime;
                        gotoShare(SHARE_MEDIA.SINA, 4);
                    } else if ("QQ".equals(name)) {

                        long clickTime = System.currentTimeMillis();
                        if (clickTime - oldTime <= 2000) {
                            return;
                        }

                        Map<String, String> map1 = new HashMap<>();
                        map1.put("分享渠道", "QQ");
                        StatService.onEvent(NewLessonesTwoDetailActivity.this, "share", "分享课程", 1, map1);
                        oldTime = clickTime;
                        gotoShare(SHARE_MEDIA.QQ, 3);
                    } else if ("复制链接".equals(name)) {

                        Map<String, String> map1 = new HashMap<>();
                        map1.put("分享渠道", "复制链接");
                        StatService.onEvent(NewLessonesTwoDetailActivity.this, "share", "分享课程", 1, map1);
                        // 得到剪贴板管理器
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                        int userid = SpUtils.getInt(NewLessonesTwoDetailActivity.this.activity, "userid");
                        // The copied link carries the course id and the sharer's user id.
                        cmb.setPrimaryClip(ClipData.newPlainText(null, "https://course-share.example?wxshare=true&type=course&courseId=" + lessonId + "&shareUserId=" + userid + "&shareType=normal&source=1"));

                        promptDialog.showSuccess("复制链接成功");
                    }
                }
            });

            // The fixed poster and link views are hidden for both screenshot values.
            if (screenshot == 0) {
                zshb.setVisibility(View.GONE);

                fzlj1.setVisibility(View.GONE);

                fzlj.setVisibility(View.GONE);

            } else if (1 == screenshot) {

                zshb.setVisibility(View.GONE);
                fzlj1.setVisibility(View.GONE);
                fzlj.setVisibility(View.GONE);
            }


            weixin.setOnClickListener(clickListener);
            weixinfriend.setOnClickListener(clickListener);
            qq.setOnClickListener(clickListener);
            qqzone.setOnClickListener(clickListener);
            zshb.setOnClickListener(clickListener);
            fzlj.setOnClickListener(clickListener);
            fzlj1.setOnClickListener(clickListener);
            share_cancel_btn.setOnClickListener(clickListener);

            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Likes the course. On success the icons flip, the badge shows the stored count plus one, and
     * any points earned are shown.
     */
    private void giveLike() {
        String token = SpUtils.getString(activity, "token");
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("token", token);
        dotMap.put("courseId", lessonId);

        com.bellatro.hd.ip.ApiContance.ObserverOnNextListener<ClassLikeBean> observerOnNextListener = new com.bellatro.hd.ip.ApiContance.ObserverOnNextListener<ClassLikeBean>() {

            @Override
            public void onNext(ClassLikeBean classLikeBean) {
                int status = classLikeBean.getStatus();
                String message = classLikeBean.getMessage();
                if (200 == status) {
                    StatService.onEvent(NewLessonesTwoDetailActivity.this, "giveLike", "课程点赞", 1);
                    imgZan.setVisibility(View.GONE);
                    imgZanned.setVisibility(View.VISIBLE);

                    int i = courseUserLikeCount + 1;
                    texZanumer.setVisibility(View.VISIBLE);
                    String formatBadgeNumber = XgxUtils.formatBadgeNumber(i);
                    texZanumer.setText(formatBadgeNumber);

                    int totalNum = classLikeBean.getContent().getTotalNum();
                    if (totalNum != 0) {
                        ShowUtils.showShort(activity, "+" + totalNum + "积分", true);

                        // "voiceZan" is posted only while "yinpinShow" is false.
                        if (!SpUtils.getBoolean(activity, "yinpinShow")) {
                            EventBus.getDefault().post("voiceZan");

                        }
                    }

                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    // Other statuses show the login dialog together with the message.
                    XgxUtils.initAlertDialog(activity);
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        ApiIndexMethods.giveClassLike(new MyObserver<ClassLikeBean>(activity, observerOnNextListener), dotMap);

    }

    /**
     * Asks for a gift-share quota for the current period; success opens the gift sheet and stores
     * the quota, failure shows the exhausted dialog.
     */
    private void setShareDialog() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("periodId", SpUtils.getInt(activity, "periodId"));
        dotMap.put("courseId", lessonId);

        com.bellatro.hd.ip.ApiContance.ObserverOnNextListener<sharePeriodToFriendsBean> observerOnNextListener = new com.bellatro.hd.ip.ApiContance.ObserverOnNextListener<sharePeriodToFriendsBean>() {

            @Override
            public void onNext(sharePeriodToFriendsBean sharePeriodToFriendsBean) {
                int status = sharePeriodToFriendsBean.getStatus();
                if (200 == status) {
                    showShareDialog(1);
                    yhykContent = sharePeriodToFriendsBean.getContent();
                } else {
                    toFriend = 0;
                    initKSAlertDialog("", "");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        ApiLoginMethods.sharePeriodToFriends(new MyObserver<sharePeriodToFriendsBean>(activity, observerOnNextListener), dotMap);

    }

    /**
     * Two empty strings mean failure; otherwise the dialog shows shares used and shares left.
     */
    private void initKSAlertDialog(String ct, String tt) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.share_keshi_dialog, null);
        TextView dialog_btn_bind = (TextView) contentView.findViewById(R.id.tex_bind);
        TextView share_keshi = contentView.findViewById(R.id.tex_classes);
        TextView title = contentView.findViewById(R.id.tex_share_friend);
        if ("".equals(ct) && "".equals(tt)) {
            title.setText("分享失败");
            share_keshi.setText("对不起\n你的本课程分享次数已用完\n分享其它课程给好友吧");
        } else {
            share_keshi.setText("您已分享" + ct + "节，还可分享" + tt + "节");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        final AlertDialog dialogs = builder.show();
        dialogs.getWindow().setContentView(contentView);


        dialog_btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });


    }

    /**
     * Adds share points with type 5; the answer is not checked.
     */
    private void addJifen() {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        dotMap.put("type", 5);
        com.bellatro.hd.ip.ApiContance.ObserverOnNextListener<AddIntegralBean> observerOnNextListener = new com.bellatro.hd.ip.ApiContance.ObserverOnNextListener<AddIntegralBean>() {
            @Override
            public void onNext(AddIntegralBean addIntegralBean) {
                addIntegralBean.getStatus();
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.addIntegral(new MyObserver<AddIntegralBean>(NewLessonesTwoDetailActivity.this, observerOnNextListener), dotMap);
    }

    /**
     * Saves progress before leaving. For a playing, idle or prepared video a report is sent, the
     * position is saved if allowed, and the play record is written.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBackPressed() {
        if (mAliyunVodPlayerView != null) {
            IAliyunVodPlayer.PlayerState playerState = mAliyunVodPlayerView.getPlayerState();
            IAliyunVodPlayer.PlayerState star = IAliyunVodPlayer.PlayerState.Idle;
            IAliyunVodPlayer.PlayerState pplayerState = IAliyunVodPlayer.PlayerState.Prepared;
            boolean playing = mAliyunVodPlayerView.isPlaying();

            PlayVoiceService.startPoint = startPoint;
            PlayVoiceService.startTime = startTime;

            if (playing || playerState == star || playerState == pplayerState) {
                dotData();
                int currentPosition = mAliyunVodPlayerView.getCurrentPosition();
                int periodId = SpUtils.getInt(activity, "periodId");
                boolean flag = SpUtils.getBoolean(activity, "periodId1");
                // Position 0 or a cleared "periodId1" skips the save.
                if (currentPosition == 0||!flag) {
                } else {
                    memoryTime.setId(periodId);
                    memoryTime.setShiPinId(periodId);
                    memoryTime.setCurrentTime(currentPosition);
                    memoryTimeDao.insertOrReplace(memoryTime);
                }
                setPlayStatu(periodId);

            }

        }
        // flage 1 opens the main screen before finishing.
        if (1 == flage) {
            startActivity(new Intent(activity, MainActivityReal.class));
            finish();
        }
        if (mAliyunVodPlayerView != null) {
            playerStates = mAliyunVodPlayerView.getPlayerState();
            starteds = IAliyunVodPlayer.PlayerState.Started;
        }
        // Voice courses only hide their controls, and video courses destroy the player.
        if (2 == courseType) {
            loading_pbar.setVisibility(View.GONE);
            imaStop.setVisibility(View.GONE);
            finish();
        } else if (1 == courseType) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.onDestroy();
            }
        }
        finish();

    }

    /**
     * Share sheet with a commission or gift text; type 1 is the gift sheet, without the poster
     * entry.
     */
    private void showShareDialog(final int type) {
        View shareView = LayoutInflater.from(activity).inflate(R.layout.yongjin_share, null);
        TextView share_mony = (TextView) shareView.findViewById(R.id.share_mony);
        TextView tex_zhyk = (TextView) shareView.findViewById(R.id.tex_zhyk);

        RelativeLayout view_share_zshb = (RelativeLayout) shareView.findViewById(R.id.view_share_zshb);

        // Commission estimate: 20 percent of 99 gives 0.2 × 99 × 100 = 1980, rounded and divided
        // back to 19.8.
        float bili = Float.parseFloat(commissionProportion) / 100;
        float increased_money = Math.round(bili * sellingPrice * 100.0d) / 100.0f;
        if (1 == type) {
            view_share_zshb.setVisibility(View.GONE);
            share_mony.setText("把该课时分享给好友，好友可以免费观看");
            tex_zhyk.setText("赠好友看");
        } else {
            view_share_zshb.setVisibility(View.VISIBLE);
            tex_zhyk.setText("分享赚佣金");
            share_mony.setText("佣金以用户实际支付金额为准本课程最高可赚\u00a5" + increased_money + "元");
        }

        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(shareView);
        dialog.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_zshb:
                        Intent intent = new Intent(activity, ShareActivity.class);
                        intent.putExtra("surfacePlot", surfacePlot);
                        intent.putExtra("shareType", 1);
                        intent.putExtra("id", lessonId);
                        startActivity(intent);
                        dialog.dismiss();
                        return;

                    case R.id.view_share_weixin:
                        long l1 = System.currentTimeMillis();
                        if (l1 - oldTime > 2000) {
                            oldTime = l1;
                        } else {
                            return;
                        }

                        if (1 == type) {
                            gotoYhykShare(SHARE_MEDIA.WEIXIN);
                            break;
                        } else {
                            gotoYjShare(SHARE_MEDIA.WEIXIN);
                            break;
                        }
                    case R.id.view_share_weixinfriend:
                        long l2 = System.currentTimeMillis();
                        if (l2 - oldTime > 2000) {
                            oldTime = l2;
                        } else {
                            return;
                        }
                        if (1 == type) {
                            gotoYhykShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        } else {
                            gotoYjShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        }

                    case R.id.view_share_qq:
                        long ll = System.currentTimeMillis();
                        if (ll - oldTime > 2000) {
                            oldTime = ll;
                        } else {
                            return;
                        }
                        if (1 == type) {
                            gotoYhykShare(SHARE_MEDIA.QQ);
                            break;
                        } else {
                            gotoYjShare(SHARE_MEDIA.QQ);
                            break;
                        }

                    // The QQ zone view shares to Weibo (SINA).
                    case R.id.share_qqzone:

                        long l6 = System.currentTimeMillis();
                        if (l6 - oldTime > 2000) {
                            oldTime = l6;
                        } else {
                            return;
                        }
                        if (1 == type) {
                            gotoYhykShare(SHARE_MEDIA.SINA);
                        } else {
                            gotoYjShare(SHARE_MEDIA.SINA);
                        }


                        break;
                    case R.id.img_wenti:
                        if (1 == type) {
                            XgxUtils.inityhykAlertDialog(activity);
                        } else {
                            XgxUtils.inityjAlertDialog(activity);
                        }

                        break;
                    case R.id.share_cancel_btn:
                        dialog.dismiss();
                        break;
                }

            }
        };
        ViewGroup weixin = (ViewGroup) shareView.findViewById(R.id.view_share_weixin);
        ViewGroup weixinfriend = (ViewGroup) shareView.findViewById(R.id.view_share_weixinfriend);
        ViewGroup qq = (ViewGroup) shareView.findViewById(R.id.view_share_qq);
        ViewGroup qzone = (ViewGroup) shareView.findViewById(R.id.share_qqzone);
        ViewGroup zshb = (ViewGroup) shareView.findViewById(R.id.view_share_zshb);
        ImageView wenti = (ImageView) shareView.findViewById(R.id.img_wenti);
        TextView cancel = (TextView) shareView.findViewById(R.id.share_cancel_btn);
        weixin.setOnClickListener(onClickListener);
        weixinfriend.setOnClickListener(onClickListener);
        qq.setOnClickListener(onClickListener);
        qzone.setOnClickListener(onClickListener);
        zshb.setOnClickListener(onClickListener);
        wenti.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);
        Window win = dialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // -1 and 80 are the values of MATCH_PARENT and Gravity.BOTTOM used in shareDialogs.
        lp.width = -1;
        lp.gravity = 80;
        win.setAttributes(lp);
    }

    /**
     * Shares the course page after adding points. The thumbnail asks for a 200×200 padded image,
     * and source carries the platform code: 1 WeChat, 2 moments, 3 QQ, 4 Weibo.
     */
    private void gotoShare(SHARE_MEDIA platform, int wxsharetype) {

        addJifen();
        String nameTeacher = SpUtils.getString(activity, "nameTeacher");
        int userid = SpUtils.getInt(activity, "userid");
        String videoTitle = SpUtils.getString(activity, "videoTitle");
        UMImage thumb = new UMImage(activity, surfacePlot + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        UMWeb web = new UMWeb("https://lessons.example?wxshare=true" + "&type=course" + "&courseId=" + id + "&shareUserId=" + userid + "&shareType=normal" + "&source=" + wxsharetype);
        web.setTitle(nameTeacher + ":" + videoTitle);
        web.setThumb(thumb);
        web.setDescription(intro);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();


    }

    /**
     * Commission share: same page, title and thumbnail, without shareType or source.
     */
    private void gotoYjShare(SHARE_MEDIA platform) {

        String nameTeacher = SpUtils.getString(activity, "nameTeacher");
        int userid = SpUtils.getInt(activity, "userid");
        String videoTitle = SpUtils.getString(activity, "videoTitle");
        UMImage thumb = new UMImage(activity, surfacePlot + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        UMWeb web = new UMWeb("https://lessons.example?wxshare=true" + "&type=course" + "&courseId=" + id + "&shareUserId=" + userid);
        web.setTitle(nameTeacher + ":" + videoTitle);
        web.setThumb(thumb);
        web.setDescription(intro);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();


    }


    /**
     * Gift share of the current period. It stores the quota counts and sets toFriend so onResume
     * shows them; periodId is videoId, last read from "periodId" by a report.
     */
    private void gotoYhykShare(SHARE_MEDIA platform) {
        shareNum = yhykContent.getShareNum();
        surplusNum = yhykContent.getSurplusNum();
        toFriend = 1;

        int friendId = SpUtils.getInt(activity, "userid");
        String nameTeacher = SpUtils.getString(activity, "nameTeacher");
        String videoTitle = SpUtils.getString(activity, "videoTitle");
        UMImage thumb = new UMImage(activity, surfacePlot + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        UMWeb web = new UMWeb("https://lessons.example/invitation/inviteFriendDoorwayPage.html?wxshare=true" + "&type=friendShare" + "&courseId=" + lessonId + "&periodId=" + videoId + "&courseType=" + courseType + "&friendId=" + friendId);
        web.setTitle(nameTeacher + ":" + videoTitle);
        web.setThumb(thumb);
        web.setDescription(intro);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();

    }



    /**
     * Invitation code dialog; an empty code only shows a hint, and a success reloads the detail.
     */
    private void initYqmAlertDialog() {

        View noticeView = LayoutInflater.from(activity).inflate(R.layout.bindphone_yaoqm_dialog, null);

        final EditText edx1 = (EditText) noticeView.findViewById(R.id.edxbind_yaoqm);

        TextView tex_bind = (TextView) noticeView.findViewById(R.id.tex_bind);


        CountDownTextView countDownTextView = (CountDownTextView) noticeView.findViewById(R.id.tex_send_again);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(noticeView);
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tex_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yaoqm = edx1.getText().toString().trim();


                if ("".equals(yaoqm)) {
                    ShowUtils.showShort(activity, "邀请码不能为空", false);
                } else {

                    Map<String, Object> data = MapUtils.getDotMap(activity);
                    data.put("tokenType", "1");
                    data.put("invitationCode", yaoqm);
                    data.put("courseId", lessonId);

                    ObserverOnNextListener onNextListener = new ObserverOnNextListener<InvitationCodeBean>() {


                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(InvitationCodeBean model) {
                            int status = model.getStatus();
                            String message = model.getMessage();
                            if (200 == status) {
                                ShowUtils.showShort(activity, "使用成功", true);
                                dialog.dismiss();
                                initData();

                            } else {
                                ShowUtils.showShort(activity, message, false);
                            }

                        }
                    };

                    ApiLoginMethods.useInvitationCode(new MyObserver<InvitationCodeBean>(activity, onNextListener), data);

                }


            }
        });



    }

    /**
     * Shows a transcript as HTML in a WebView under its title.
     */
    private void initAlertDialog(String ykContent, String title) {

        View noticeView = LayoutInflater.from(activity).inflate(R.layout.yaoqm_dialog, null);

        TextView tex_title = (TextView) noticeView.findViewById(R.id.tex_title);

        WebView web = (WebView) noticeView.findViewById(R.id.web);

        ImageView imgclose = (ImageView) noticeView.findViewById(R.id.imgclose);


        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(noticeView);
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        web.loadDataWithBaseURL(null, ShowUtils.getNewContent(ykContent), "text/html", "utf-8", null);

        tex_title.setText(title);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }

            // Invitation request with phone and code. On success it stores the returned token,
            // user id, phone, nickname and member flag, including SampleWelcomeActivity's static
            // fields, then reloads.
            private void useYqm(final String goodsId, String cellphone, String verCode) {
                Map<String, Object> data = MapUtils.getDotMap(activity);
                data.put("cellphone", cellphone);
                data.put("veriCode", verCode);
                data.put("tokenType", "1");
                data.put("invitationCode", goodsId);
                data.put("courseId", lessonId);

                ObserverOnNextListener onNextListener = new ObserverOnNextListener<InvitationCodeBean>() {


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(InvitationCodeBean model) {
                        int status = model.getStatus();
                        String message = model.getMessage();
                        if (200 == status) {

                            InvitationCodeBean.ContentBean content = model.getContent();
                            String access_token = content.getAccessToken();
                            String nickname = content.getNickname();
                            int id = content.getId();
                            String cellphone = content.getCellphone();
                            String isVip = content.getIsVip();


                            SpUtils.saveString(activity, "cellphone", cellphone);
                            SpUtils.saveInt(activity, "userid", id);

                            SpUtils.saveString(activity, "token", access_token);
                            SampleWelcomeActivity.token = access_token;
                            SampleWelcomeActivity.userid = id;
                            SpUtils.saveString(activity, "nickname", nickname);

                            // isVip "0" stores noVip true and "1" false; other values leave the
                            // key as it was.
                            if ("0".equals(isVip)) {
                                SpUtils.saveBoolean(activity, "noVip", true);
                            } else if ("1".equals(isVip)) {
                                SpUtils.saveBoolean(activity, "noVip", false);
                            }

                            ShowUtils.showShort(activity, "使用成功", true);
                            dialog.dismiss();
                            initData();

                        } else {
                            ShowUtils.showShort(activity, message, false);
                        }

                    }
                };

                ApiLoginMethods.useInvitationCode(new MyObserver<InvitationCodeBean>(activity, onNextListener), data);
            }
        });

    }


    @Subscribe
    public void getEventBus(String msg) {
        // Speed events from initBeiSu: "otFiveSpeed", "osFiveSpeed", "zFiveSpeed", "oFiveSpeed",
        // "twoSpeed" and "oneSpeed" map to OneQuartern, OneFSeven, OneFive, OneHalf, Twice and
        // One.
        if (msg != null && !"".equals(msg) && "otFiveSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
            }
        } else if (msg != null && !"".equals(msg) && "osFiveSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneFSeven);
            }
        } else if (msg != null && !"".equals(msg) && "zFiveSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneFive);
            }
        } else if (msg != null && !"".equals(msg) && "oFiveSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
            }
        } else if (msg != null && !"".equals(msg) && "twoSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
            }
        } else if (msg != null && !"".equals(msg) && "oneSpeed".equals(msg)) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
            }
        } else if (msg != null && !"".equals(msg) && "Prepared".equals(msg)) {
            // Voice ready: when this course is the loaded one, the arrows, the period detail and
            // "periodId" follow the service index, and the bar re-syncs after 1 s.
            loading_pbar.setVisibility(View.GONE);
            if (SpUtils.getInt(activity, "ypVoiceId") == lessonId) {
                voiceFlag = 1001;
                llYinpin.setVisibility(View.VISIBLE);
                yinpinRll.setVisibility(View.VISIBLE);
                yinpinRlr.setVisibility(View.VISIBLE);
                leftOrRight();
                Integer xiaoJieId = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion);
                initYqData(xiaoJieId);
                SpUtils.saveInt(this, "periodId", xiaoJieId);
            }
            imaPlay.setVisibility(View.GONE);
            imaStop.setVisibility(View.VISIBLE);
            showOrNo();
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initSeek();
                }
            }, 1000);

        } else if (msg != null && !"".equals(msg) && "startLoading".equals(msg)) {
            // Loading pauses the bar refresh; "endLoading" resumes it after 1 s.
            loading_pbar.setVisibility(View.VISIBLE);
            handler.removeCallbacks(runnable);
        } else if (msg != null && !"".equals(msg) && "endLoading".equals(msg)) {
            loading_pbar.setVisibility(View.GONE);
            handler.postDelayed(runnable, 1000);
        } else if (msg != null && !"".equals(msg) && "closeVoice".equals(msg)) {
            // Voice closed: the next range starts at the service position and the counter at 0.
            if (1 == courseType) {
                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.GONE);
            } else if (2 == courseType) {
                loading_pbar.setVisibility(View.GONE);
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);
            }
            startPoint = PlayVoiceService.currentPosition / 1000;
            startTime = 0;
        } else if (msg != null && !"".equals(msg) && "playVoice".equals(msg)) {
            // Voice playing: the refresh restarts after 200 ms and the counter starts if it is
            // off.
            imaPlay.setVisibility(View.GONE);
            imaStop.setVisibility(View.VISIBLE);
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 200);
            if (mTimer1 == null && mTask1 == null) {
                mTimer1 = new Timer();
                mTask1 = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage(10);
                        handler.sendMessage(message);
                    }
                };
                mTimer1.schedule(mTask1, 0, 1000);
            }
            startPoint = PlayVoiceService.currentPosition / 1000;
            startTime = 0;
        } else if (msg != null && !"".equals(msg) && "Completion".equals(msg)) {
            imaPlay.setVisibility(View.VISIBLE);
            imaStop.setVisibility(View.GONE);
        } else if (msg != null && msg.length() > 15) {

            // Any other message over 15 characters lands here, so names handled below must stay at
            // 15 characters or fewer. Video courses read it as "course%%url" or
            // "course%%url%%seconds" and play it when the course matches.
            if (1 == courseType) {
                // A URL containing this address sets isLt.
                if (msg.contains("203.0.113.63")) {
                    isLt = true;
                } else {
                    isLt = false;
                }
                imgLock.setVisibility(View.GONE);
                // Voice playback is stopped before the video starts.
                EventBus.getDefault().post("closeVoice");
                SpUtils.saveBoolean(CustomApplication.getContext(), "yinpinShow", true);
                EventBus.getDefault().post("remove");
                if (msg.contains("%%")) {
                    String[] stringList = msg.split("%%");
                    // "57%%<url>%%90" plays the URL for course 57 from 90 s.
                    String xiaoJiaId = stringList[1];
                    String lessonesId = stringList[0];
                    int startSecond;
                    if (stringList.length > 2) {
                        String time = stringList[2];
                        startSecond = Integer.parseInt(time);
                    } else {
                        startSecond = 0;
                    }
                    // startPoint stays in seconds; seekToSpecial takes milliseconds, so 90 becomes 90000.
                    startPoint = startSecond;
                    if (StringUtils.toInt(lessonesId, 0) == lessonId) {
                        playVideo(xiaoJiaId);
                        mAliyunVodPlayerView.seekToSpecial(startSecond * 1000);
                    }
                }
                if (classCatalogAdapter != null) {
                    classCatalogAdapter.notifyDataSetChanged();
                }
                int periodId = SpUtils.getInt(activity, "periodId");
                if (periodId != 0) {
                    initYQData(periodId);
                }
            }
            // Voice has to be fetched again, and voice courses reload on resume.
            voiceFlag = 0;
            if (2 == courseType) {
                loadAgain = 101;
            }
        } else if (msg != null && !"".equals(msg) && "remove".equals(msg)) {
            // Voice removed: icons reset and the mini player hides.
            if (1 == courseType) {
                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.GONE);
            } else if (2 == courseType) {
                loading_pbar.setVisibility(View.GONE);
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);
            }
            showQuickControl(false);
            bottomContainers.setVisibility(View.GONE);
        } else if (msg != null && msg.contains("shuaxin")) {
            // Period selected: voice courses show the spinner unless playState is 1001, and video
            // hides the play button.
            if (2 == courseType && PlayVoiceService.playState != 1001) {
                loading_pbar.setVisibility(View.VISIBLE);
            } else if (1 == courseType) {
                imaPlay.setVisibility(View.GONE);
            }
            // substring(7) drops "shuaxin", so "shuaxin812" gives 812.
            Integer catelogId = Integer.valueOf(msg.substring(7));
            if (xiaoJcontent != null) {
                for (int i = 0; i < xiaoJcontent.size(); i++) {
                    xiaoJcontent.get(i).setSelect(false);
                }
                for (int i = 0; i < xiaoJcontent.size(); i++) {
                    int id = xiaoJcontent.get(i).getId();
                    if (catelogId == id) {
                        xiaoJcontent.get(i).setSelect(true);
                        SpUtils.saveInt(activity, "periodId", id);
                    }
                }
            }
            if (classCatalogAdapter != null) {
                classCatalogAdapter.notifyDataSetChanged();
            }
        } else if (msg != null && msg.equals("loginSucess")) {
            // After login the detail reloads now and again on resume.
            loadAgain = 101;
            initData();
        } else if (msg != null && msg.equals("toShare")) {
            // Share request from another view, with the same 1-second filter and login checks as
            // the share icon.
            long newTime = System.currentTimeMillis();
            if ((newTime - oldTime) <= 1000) {
                return;
            }
            oldTime = newTime;
            String token = SpUtils.getString(activity, "token");
            if (token == null || "".equals(token)) {
                XgxUtils.initAlertDialog(activity);
            } else {
                if (XgxUtils.goToBInd(activity)) {
                    XgxUtils.bindPhone(activity);
                } else {
                    shareDialog();
                }
            }
        } else if (msg != null && msg.equals("canStop")) {
            // Voice stopped: voice courses show play and the white clock.
            if (1 == courseType) {
                imaPlay.setVisibility(View.GONE);
                imaStop.setVisibility(View.GONE);
            } else if (2 == courseType) {
                loading_pbar.setVisibility(View.GONE);
                imaPlay.setVisibility(View.VISIBLE);
                imaStop.setVisibility(View.GONE);
                white();
            }
        } else if (msg != null && msg.equals("closeActivity")) {
            // Closes the screen only from API 23, the level onBackPressed is marked with.
            if (Build.VERSION.SDK_INT >= 23) {
                onBackPressed();
            }
            return;
        } else if (msg.equals("oneVoice") || msg.equals("twoVoice") || msg.equals("threeVoice") || msg.equals("tenMinutes")
                || msg.equals("twentyMinutes") || msg.equals("thirtyMinutes")) {
            // Timer choice events turn the clock red; "seeWhite" turns it white.
            red();
        } else if (msg != null && msg.equals("seeWhite")) {
            white();
        } else if (msg != null && msg.equals("noUse4g")) {
            // "noUse4g" hides back and share.
            imgBack.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
        } else if (msg != null && msg.equals("closePlayState")) {
            // Closing play: the video pauses, and for a logged-in user the range is reported, the
            // counter stopped and reset, and a non-zero position saved when "periodId1" allows.
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.pause();
                String token = SpUtils.getString(activity, "token");
                if ("".equals(token) || token == null) {
                    return;
                }
                dotData();
                if (mTimer1 != null) {
                    mTimer1.cancel();
                    mTimer1 = null;
                }
                if (mTask1 != null) {
                    mTask1.cancel();
                    mTask1 = null;
                }
                startTime = 0;
                int current = mAliyunVodPlayerView.getCurrentPosition();
                int periodId = SpUtils.getInt(activity, "periodId");
                boolean periodId1 = SpUtils.getBoolean(activity, "periodId1");
                if (current != 0) {
                    if (periodId1) {
                        memoryTime.setId(periodId);
                        memoryTime.setShiPinId(periodId);
                        memoryTime.setCurrentTime(current);
                        memoryTimeDao.insertOrReplace(memoryTime);
                    }
                }
            }
        } else if (msg != null && msg.contains("goToTuiJian")) {
            // split("n") cuts at the only "n" in the name, so "goToTuiJian57" gives "57". Video
            // courses reload in place with omy set; voice courses open a new screen and finish
            // this one.
            lessonId = Integer.valueOf(msg.split("n")[1]);
            SpUtils.saveInt(activity, "lessonId", lessonId);
            if (courseType == 1) {
                lessont.setVisibility(View.GONE);
                omy = 1;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.onStop();
                }
                initData();
            } else {
                XgxUtils.JumpToLesstion(activity, lessonId);
                finish();
            }
            return;
        } else if (msg.equals("gaoqing")) {
            // Quality events map to definitionType 3, 2 and 1.
            getVideoUrl(3);
        } else if (msg.equals("biaoqing")) {
            getVideoUrl(2);
        } else if (msg.equals("liuchang")) {
            getVideoUrl(1);
        }
    }

    private void red() {
        white_clovk.setVisibility(View.GONE);
        red_clovk.setVisibility(View.VISIBLE);
    }

    private void white() {
        white_clovk.setVisibility(View.VISIBLE);
        red_clovk.setVisibility(View.GONE);
    }

    /**
     * Customer service: needs network; with the SDK ready it lists peers, otherwise it initializes
     * the SDK on a new thread first.
     */
    private void init() {
        if (!Utils.isNetWorkConnected(activity)) {
            ShowUtils.showShort(activity, "当前没有网络连接", false);
            return;
        }
        loadingDialog.show(getFragmentManager(), "");
        if (CustomApplication.isKFSDK) {
            loadingDialog.dismiss();
            getPeers();
        } else {
            startKFService();
        }
    }

    /**
     * More than one peer opens a chooser, one opens chat with it, and none opens chat with an
     * empty id.
     */
    private void getPeers() {
        IMChatManager.getInstance().getPeers(new GetPeersListener() {
            @Override
            public void onSuccess(List<Peer> peers) {
                if (peers.size() > 1) {
                    PeerDialog peerDialog = new PeerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Peers", (Serializable) peers);
                    bundle.putString("type", "init");
                    peerDialog.setArguments(bundle);
                    peerDialog.show(getFragmentManager(), "");
                } else if (peers.size() == 1) {
                    startChatActivity(peers.get(0).getId());
                } else {
                    startChatActivity("");
                }

            }

            @Override
            public void onFailed() {

            }
        });

    }

    /**
     * The init listener is set before init runs, so the result reaches it; success marks the SDK
     * ready and lists peers.
     */
    private void startKFService() {
        new Thread() {
            @Override
            public void run() {

                IMChatManager.getInstance().setOnInitListener(new InitListener() {

                    @Override
                    public void oninitSuccess() {
                        CustomApplication.isKFSDK = true;
                        loadingDialog.dismiss();
                        getPeers();
                        Log.d("MobileApplication", "sdk初始化成功");

                    }

                    @Override
                    public void onInitFailed() {
                        CustomApplication.isKFSDK = false;
                        loadingDialog.dismiss();
                        ShowUtils.showShort(NewLessonesTwoDetailActivity.this, "客服初始化失败", false);
                        Log.d("MobileApplication", "sdk初始化失败, 请填写正确的accessid");
                    }
                });
                IMChatManager.getInstance().init(CustomApplication.getInstance(), "action", "YOUR_ACCESS_ID", "userName", "userId");

            }
        }.start();
    }

    private void startChatActivity(String peerId) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("PeerId", peerId);
        startActivity(intent);
    }

    /**
     * Arrow states from the service index: with 5 periods, index 4 disables next, 0 disables
     * previous and 1 to 3 enable both; a single period disables both.
     */
    private void leftOrRight() {
        if (1 == PlayVoiceService.arrayListId.size()) {
            imgNext.setVisibility(View.GONE);
            imgNonext.setVisibility(View.VISIBLE);
            imgLeft.setVisibility(View.GONE);
            imgNoleft.setVisibility(View.VISIBLE);
        } else if (PlayVoiceService.voicePostion + 1 == PlayVoiceService.arrayListId.size()) {
            imgNext.setVisibility(View.GONE);
            imgNonext.setVisibility(View.VISIBLE);
            imgLeft.setVisibility(View.VISIBLE);
            imgNoleft.setVisibility(View.GONE);
        } else if (PlayVoiceService.voicePostion == 0) {
            imgLeft.setVisibility(View.GONE);
            imgNoleft.setVisibility(View.VISIBLE);
            imgNext.setVisibility(View.VISIBLE);
            imgNonext.setVisibility(View.GONE);
        } else {
            imgLeft.setVisibility(View.VISIBLE);
            imgNoleft.setVisibility(View.GONE);
            imgNext.setVisibility(View.VISIBLE);
            imgNonext.setVisibility(View.GONE);
        }
    }

    /**
     * Leaving view: posts "onStop", clears loadAgain, and for a playing, started or paused video
     * saves a non-zero position without the "periodId1" check, then the play record.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post("onStop");
        loadAgain = 0;
        if (mAliyunVodPlayerView != null) {
            IAliyunVodPlayer.PlayerState playerState = mAliyunVodPlayerView.getPlayerState();
            IAliyunVodPlayer.PlayerState playStateStatrt = IAliyunVodPlayer.PlayerState.Started;
            IAliyunVodPlayer.PlayerState playStatePAUSED = IAliyunVodPlayer.PlayerState.Paused;
            boolean playing = mAliyunVodPlayerView.isPlaying();
            if (playing || playerState == playStateStatrt || playerState == playStatePAUSED) {
                int current = mAliyunVodPlayerView.getCurrentPosition();
                int periodId = SpUtils.getInt(activity, "periodId");
                if (current != 0) {
                    memoryTime.setId(periodId);
                    memoryTime.setShiPinId(periodId);
                    memoryTime.setCurrentTime(current);
                    memoryTimeDao.insertOrReplace(memoryTime);
                }
                setPlayStatu(periodId);
            }
        }
    }

    /**
     * The course's last period is saved only while "periodId1" is true.
     */
    private void setPlayStatu(int periodId) {
        if (SpUtils.getBoolean(activity, "periodId1")) {
            memoryPlay.setId(lessonId);
            memoryPlay.setXiaoJIeId(periodId);
            memoryPlayDao.insertOrReplace(memoryPlay);
        }
    }

    /**
     * For voice courses the mini player shows only for another loaded lesson; 0 counts as this
     * one.
     */
    private void showOrNo() {
        if (2 == courseType) {
            int ypId = SpUtils.getInt(activity, "ypVoiceId");
            if (ypId != lessonId && ypId != 0) {
                bottomContainers.setVisibility(View.VISIBLE);
            } else {
                bottomContainers.setVisibility(View.GONE);
            }
        }
    }

    /**
     * goUrl 2 opens the group order with pinTuan's record and price; anything else goes to
     * goToPay.
     */
    private void initBuyDialog(int goUrl) {
        if (2 == goUrl) {
            Intent intent = new Intent(activity, MiaoShaAccountActivity.class);
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("buyType", 2);
            intent.putExtra("assembleType", 1);
            intent.putExtra("joinAssembleRecordId", ptCourseId);
            intent.putExtra("price", pintuJia);
            startActivity(intent);
        } else {
            goToPay();
        }
    }

    /**
     * Loads the open group-buy info, stores its price and record id, saves the course price as
     * "sellingPrice", and opens the confirm dialog or the group order.
     */
    private void pinTuan() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        if (assembleCourseId != 0) {
            map.put("assembleCourseId", assembleCourseId);
        }
        ObserverOnNextListener<BaseAdapter<OpenAssembleCourseInfoBean>> listener =
                new ObserverOnNextListener<BaseAdapter<OpenAssembleCourseInfoBean>>() {

                    @Override public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseAdapter<OpenAssembleCourseInfoBean> openAssembleCourseInfoBean) {
                        int status = openAssembleCourseInfoBean.status;
                        String message = openAssembleCourseInfoBean.message;
                        if (200 == status) {
                            OpenAssembleCourseInfoBean content = openAssembleCourseInfoBean.content;
                            double coursePrice = content.coursePrice;
                            pintuJia = content.assemblePrice;
                            String string = XgxUtils.getDoubleString(coursePrice);
                            SpUtils.saveString(activity, "sellingPrice", string);
                            ptCourseId = content.id;
                            int courseId = content.courseId;

                            // Same validity rule as the buy path: a value other than "0" shows the
                            // dialog first.
                            if (channelAvaliDay != null) {
                                if (!"0".equals(channelAvaliDay)) {
                                    showBuyDialog(2);
                                } else {
                                    Intent intent = new Intent(activity,
                                            MiaoShaAccountActivity.class);
                                    intent.putExtra("lessonId", courseId);
                                    intent.putExtra("buyType", 2);
                                    intent.putExtra("assembleType", 1);
                                    intent.putExtra("joinAssembleRecordId", ptCourseId);
                                    intent.putExtra("price", pintuJia);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(activity,
                                        MiaoShaAccountActivity.class);
                                intent.putExtra("lessonId", courseId);
                                intent.putExtra("buyType", 2);
                                intent.putExtra("assembleType", 1);
                                intent.putExtra("joinAssembleRecordId", ptCourseId);
                                intent.putExtra("price", pintuJia);
                                startActivity(intent);
                            }
                        } else {
                            ShowUtils.showShort(activity, message, false);
                        }
                    }
                };
        MyObserver<BaseAdapter<OpenAssembleCourseInfoBean>> myObserver = new MyObserver<>(activity,
                listener);
        ApiIndexMethods.getOpenAssembleCourseInfo(myObserver, map);
    }

    /**
     * Finds the requested period in the full list. Owners play it, or the first period if it is
     * gone; others go through initDatass, which applies the sample and member rules.
     */
    private void initxiaoData(final int lesosnId) {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<VideoListBean> listener =
                new ObserverOnNextListener<VideoListBean>() {
                    private boolean canPlay=true;
                    private boolean canPlay1=false;
                    private int firstId;

                    @Override public void onError(Throwable e) {
                    }
                    private int location=0;
                    @Override public void onNext(VideoListBean videoListBean) {
                        int status = videoListBean.getStatus();
                        videoListBean.getMessage();
                        if (200 == status) {
                            List<VideoListBean.ContentBean> content = videoListBean.getContent();
                            // 查找目标课时是否仍在列表中
                            for (int i = 0; i < content.size(); i++) {
                                // canPlay1 stays true once the id is found and location keeps its
                                // index; canPlay only reflects the last item.
                                firstId = content.get(0).getId();
                                if(content.get(i).getId()!=lesosnId){
                                    canPlay=false;
                                }else{
                                    location=i;
                                    canPlay=true;
                                    canPlay1=true;
                                }
                            }
                            if(!canPlay1){
                                promptDialog.showError("该课时已下架");
                            }
                            if(1==isBuy){
                                if(canPlay1){
                                    EventBus.getDefault().post("shuaxin"+xiaojieId);
                                    EventBus.getDefault().post("noice"+xiaojieId);
                                    imaPlay.setVisibility(View.GONE);

                                    if (2 == courseType) {
                                        // Voice starts only when nothing plays, from the first
                                        // period.
                                        if (PlayVoiceService.playState == 0) {
                                            initVoiceData(firstId, 0);
                                        }
                                    } else {
                                        initListDatas(xiaojieId);
                                    }
                                }else{
                                    EventBus.getDefault().post("shuaxin"+firstId);
                                    EventBus.getDefault().post("noice"+firstId);
                                    imaPlay.setVisibility(View.GONE);
                                    if (2 == courseType) {
                                        if (PlayVoiceService.playState == 0) {
                                            initVoiceData(firstId, 0);
                                        }
                                    } else {
                                        initListDatas(firstId);
                                    }
                                }
                            }else{
                                //未购买 试看课时或noVip时可以播放
                                if(!canPlay1){
                                    EventBus.getDefault().post("shuaxin"+firstId);
                                    EventBus.getDefault().post("noice"+firstId);
                                    initDatass(firstId);
                                }else {
                                    if(1==content.get(location).getIsTry()||noVip==1){
                                        EventBus.getDefault().post("shuaxin"+xiaojieId);
                                        EventBus.getDefault().post("noice"+xiaojieId);
                                        initDatass(xiaojieId);
                                    }else {
                                        String token = SpUtils.getString(activity, "token");
                                        if (!"".equals(token) && token != null) {
                                            promptDialog.showError("请先购买之后再观看该小节");
                                        } else {
                                            promptDialog.showError("请先登陆之后再观看该小节");
                                        }
                                    }
                                }
                            }

                        }

                    }

                };
        MyObserver<VideoListBean> myObserver = new MyObserver<>(activity,
                listener);
        ApiIndexMethods.getVideoList(myObserver, map);
    }

    /**
     * Lists the banned words found; the edit button closes the dialog so the text can be changed.
     */
    private void initDelete(String s) {
        View view = LayoutInflater.from(activity).inflate(R.layout.wj_dialog, null);
        TextView tex_ok = (TextView) view.findViewById(R.id.tex_ok);
        TextView textView = (TextView) view.findViewById(R.id.tex_cancel);
        TextView bianji = (TextView) view.findViewById(R.id.tex_bianji);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        final android.app.AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(view);
        textView.setText(s);
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Sets the purchase UI and sale banner by access. Non-members without purchase get the sale
     * type, countdowns and group or single buttons, or the bars for a free course; owners and
     * members get none. isRestart 1 skips scheduling the sale clock.
     */
    private void setLimit(ClassDetailBean.ContentBean contentBean, int isRestart) {
        if (noVip == 0) {
            if (isBuy == 0) {

                if (isFree == 0) {
                    itemBuyOrno.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    lessonBottom.setVisibility(View.GONE);
                    llPintuan.setVisibility(View.GONE);
                    // Discount: the clock starts from the server time, or now if that is empty.
                    // Time 1,000,000 with a start of 1,060,000 starts the start countdown at
                    // 60,000 ms.
                    if (1 == timeLimitType) {
                        //限时折扣
                        llXianshi.setVisibility(View.VISIBLE);
                        llHeigh.setVisibility(View.VISIBLE);
                        classIntroduceFragment.setTextPriceVisibility(false);
                        sellType.setImageDrawable(getDrawable(R.mipmap.type_zhekou));
                        texMiaosha.setText(doubleString + "币");
                        String startAt = contentBean.getTimeLimitBeginAt();//开始时间
                        String endAt = contentBean.getTimeLimitEndAt();//结束时间
                        String timeLimitDiscount = StringUtils.dayToData(contentBean.getNowServerTime());
                        if (TextUtils.isEmpty(timeLimitDiscount)) {
                            time = new Date().getTime();
                        } else {
                            time = Long.valueOf(timeLimitDiscount);
                        }
                        //开始时间为空时按当前时间计算
                        String beginData = StringUtils.dayToData(startAt);
                        // An empty start falls back to now; the end has no fallback.
                        beginTime = Long.valueOf(TextUtils.isEmpty(beginData) ? String.valueOf(new Date().getTime()) : beginData);
                        long beginLimint = beginTime - time;
                        csv.start(beginLimint);
                        endTime = Long.valueOf(StringUtils.dayToData(endAt));
                        long endLimint = endTime - time;
                        endcsv.start(endLimint);
                        if (time < beginTime) {
                            //当前时间对比活动开始时间，距离活动开始
                            texLimint.setText("距活动开始时间: ");
                            csv.setVisibility(View.VISIBLE);
                            endcsv.setVisibility(View.GONE);

                        } else if (time >= beginTime && time < endTime) {
                            texLimint.setText("距活动结束时间: ");
                            csv.setVisibility(View.GONE);
                            endcsv.setVisibility(View.VISIBLE);
                        }

                    } else if (2 == timeLimitType) {
                        //秒杀
                        llXianshi.setVisibility(View.VISIBLE);
                        // Seckill: same clock setup, with the spike price in the banner.
                        llHeigh.setVisibility(View.VISIBLE);
                        classIntroduceFragment.setTextPriceVisibility(false);
                        texMiaosha.setText(doubleString2 + "币");
                        sellType.setImageDrawable(getDrawable(R.mipmap.type_miaosha));
                        String startAt = contentBean.getTimeLimitBeginAt();//开始时间
                        String endAt = contentBean.getTimeLimitEndAt();//结束时间
                        String timeLimitDiscount = StringUtils.dayToData(contentBean.getNowServerTime());
                        if (TextUtils.isEmpty(timeLimitDiscount)) {
                            time = new Date().getTime();
                        } else {
                            time = Long.parseLong(timeLimitDiscount);
                        }
                        //开始时间为空时按当前时间计算
                        String beginData = StringUtils.dayToData(startAt);
                        beginTime = Long.valueOf(TextUtils.isEmpty(beginData) ? String.valueOf(new Date().getTime()) : beginData);
                        long beginLimint = beginTime - time;
                        csv.start(beginLimint);
                        endTime = Long.valueOf(StringUtils.dayToData(endAt));
                        long endLimint = endTime - time;
                        endcsv.start(endLimint);
                        if (time < beginTime) {
                            //当前时间对比活动开始时间，距离活动开始
                            texLimint.setText("距活动开始时间: ");
                            csv.setVisibility(View.VISIBLE);
                            endcsv.setVisibility(View.GONE);

                        } else if (time >= beginTime && time < endTime) {
                            texLimint.setText("距活动结束时间: ");
                            csv.setVisibility(View.GONE);
                            endcsv.setVisibility(View.VISIBLE);
                        }

                    } else if (timeLimitType == 0) {
                        //免费课
                        if (contentBean != null) {
                            setFree(contentBean);
                        }

                    } else {
                        //不是全部的活动
                        llXianshi.setVisibility(View.GONE);
                        // Other types hide the banner, including the initial -1.
                        llHeigh.setVisibility(View.GONE);
                    }
                    if (isTrySee == 0) {
                        if (1 == isJoinAssemble) {
                            //是拼团
                            String doubleString2 = XgxUtils.getDoubleString(contentBean.getAssemblePrice());
                            // This local shadows the field: here it holds the group price.
                            llPintuan.setVisibility(View.VISIBLE);
                            texDanduBuy.setText(doubleString + "币");
                            texKaituan.setText(doubleString2 + "币");
                            classIntroduceFragment.setTextPrice(doubleString2 + "币");
                            llHaveFree.setVisibility(View.GONE);
                            llBuy.setVisibility(View.GONE);

                        } else {
                            //不是拼团
                            llHaveFree.setVisibility(View.GONE);
                            llBuy.setVisibility(View.VISIBLE);

                        }

                        if (2 == timeLimitType) {
                            //秒杀
                            classIntroduceFragment.setTextPriceVisibility(false);
                            // Inside the seckill window the intro shows the spike price and the
                            // original price hides.
                            if (time >= beginTime && time < endTime) {
                                texBuy.setText("加入学习");
                                classIntroduceFragment.setTextPrice(doubleString2 + "币");
                                texBuyYuanjia.setVisibility(View.GONE);
                                texBuyYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                                        | Paint.ANTI_ALIAS_FLAG);
                            } else {
                                texBuy.setText("加入学习");
                                classIntroduceFragment.setTextPrice(doubleString + "币");
                            }
                        } else {
                            texBuy.setText("加入学习");
                            classIntroduceFragment.setTextPrice(doubleString + "币");
                        }
                    } else if (1 == isTrySee) {
                        //允许试看
                        if (1 == isJoinAssemble) {
                            //是拼团
                            String doubleString2 = XgxUtils.getDoubleString(contentBean.getAssemblePrice());
                            llPintuan.setVisibility(View.VISIBLE);
                            texDanduBuy.setText(doubleString + "币");
                            texKaituan.setText(doubleString2 + "币");
                            classIntroduceFragment.setTextPrice(doubleString2 + "币");
                            llHaveFree.setVisibility(View.GONE);
                            llBuy.setVisibility(View.GONE);

                        } else {
                            //不是拼团
                            if (1 == courseType) {
                                // Sampling without group buy: video shows the buy row, voice the
                                // free-sample row.
                                llHaveFree.setVisibility(View.GONE);
                                llBuy.setVisibility(View.VISIBLE);
                            } else if (2 == courseType) {
                                llHaveFree.setVisibility(View.VISIBLE);
                                llBuy.setVisibility(View.GONE);
                            }
                        }
                        texBuy.setText("加入学习");
                        texTobuy.setText("加入学习");
                        if (2 == timeLimitType) {
                            //秒杀
                            classIntroduceFragment.setTextPriceVisibility(false);
                            if (time >= beginTime && time < endTime) {
                                texTobuy.setText("加入学习");
                                classIntroduceFragment.setTextPrice(doubleString2 + "币");
                            } else {
                                texTobuy.setText("加入学习");
                                classIntroduceFragment.setTextPrice(doubleString + "币");
                            }
                        } else {
                            texTobuy.setText("加入学习");
                            classIntroduceFragment.setTextPrice(doubleString + "币");
                        }

                        if (1 == courseType) {
                            texFree.setText("免费试看");
                        } else if (2 == courseType) {
                            texFree.setText("免费试听");
                        }

                    }
                } else if (1 == isFree) {
                    itemBuyOrno.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    lessonBottom.setVisibility(View.VISIBLE);
                    classIntroduceFragment.setTextPriceVisibility(false);
                    classIntroduceFragment.setTextPrice("免费");
                    if (1 == timeLimitType) {
                        //限时折扣
                        double mo = contentBean.getTimeLimitDiscount();
                        // 99.9 × 0.8 × 100 = 7992 after rounding, so 79.92.
                        sellMoneys = (Math.round(sellingPrice * mo * 100)) / 100.0;
                        String startAt = contentBean.getTimeLimitBeginAt();//开始时间
                        String endAt = contentBean.getTimeLimitEndAt();//结束时间
                        String beginData = StringUtils.dayToData(startAt);
                        time = Long.valueOf(StringUtils.dayToData(contentBean.getNowServerTime()));
                        beginTime = Long.valueOf(beginData);
                        long beginLimint = beginTime - time;
                        csv.start(beginLimint);
                        endTime = Long.valueOf(StringUtils.dayToData(endAt));
                        long endLimint = endTime - time;
                        endcsv.start(endLimint);
                        if (time < beginTime) {
                            //当前时间对比活动开始时间，距离活动开始
                            llXianshi.setVisibility(View.VISIBLE);
                            llHeigh.setVisibility(View.VISIBLE);
                            texLimint.setText("距活动开始时间: ");
                            csv.setVisibility(View.VISIBLE);
                            endcsv.setVisibility(View.GONE);

                        } else if (time >= beginTime && time < endTime) {
                            llXianshi.setVisibility(View.VISIBLE);
                            llHeigh.setVisibility(View.VISIBLE);
                            texLimint.setText("距活动结束时间: ");
                            csv.setVisibility(View.GONE);
                            endcsv.setVisibility(View.VISIBLE);
                        }
                    } else if (2 == timeLimitType) {

                        //秒杀
                        texMiaosha.setText(doubleString + "币");
                        classIntroduceFragment.setTextPriceVisibility(false);
                        sellType.setImageDrawable(getDrawable(R.mipmap.type_miaosha));
                        double mo = contentBean.getTimeLimitDiscount();
                        sellMoneys = (Math.round(sellingPrice * mo * 100)) / 100.0;
                        String startAt = contentBean.getTimeLimitBeginAt();//开始时间
                        String endAt = contentBean.getTimeLimitEndAt();//结束时间
                        String beginData = StringUtils.dayToData(startAt);
                        time = Long.valueOf(StringUtils.dayToData(contentBean.getNowServerTime()));
                        beginTime = Long.valueOf(beginData);
                        long beginLimint = beginTime - time;
                        csv.start(beginLimint);
                        endTime = Long.valueOf(StringUtils.dayToData(endAt));
                        long endLimint = endTime - time;
                        endcsv.start(endLimint);
                        if (time < beginTime) {
                            //当前时间对比活动开始时间，距离活动开始
                            llXianshi.setVisibility(View.VISIBLE);
                            llHeigh.setVisibility(View.VISIBLE);
                            texLimint.setText("距活动开始时间: ");
                            csv.setVisibility(View.VISIBLE);
                            endcsv.setVisibility(View.GONE);

                        } else if (time >= beginTime && time < endTime) {
                            llXianshi.setVisibility(View.VISIBLE);
                            llHeigh.setVisibility(View.VISIBLE);
                            texLimint.setText("距活动结束时间: ");
                            csv.setVisibility(View.GONE);
                            endcsv.setVisibility(View.VISIBLE);
                        }
                    }

                    llPintuan.setVisibility(View.GONE);
                    llHaveFree.setVisibility(View.GONE);
                    llBuy.setVisibility(View.GONE);
                    if (1 == courseType) {
                        texFree.setText("免费试看");
                    } else if (2 == courseType) {
                        texFree.setText("免费试听");
                    }
                }
                // java.util.Timer rejects a task that is already scheduled with
                // IllegalStateException, so this runs only when isRestart is not 1 and the timer
                // was not cancelled by onDestroy. The task starts at once and repeats every
                // 1000 ms on the timer's own thread, not the UI thread.
                if (isRestart != 1 && !isFinishing()) {
                    qianggouTimer.schedule(task, 0, 1000);
                }
            } else if (1 == isBuy || 1 == isFree) {
                //加入学习后
                classIntroduceFragment.setTextPrice("");
                // Owners see no price; the banner stays only for timeLimitType 0, through setFree.
                classIntroduceFragment.setTextPriceVisibility(false);
                if (timeLimitType != 0) {
                    llHeigh.setVisibility(View.GONE);
                    llXianshi.setVisibility(View.GONE);
                } else {
                    if (contentBean != null) {
                        setFree(contentBean);
                    }
                }
                itemBuyOrno.setVisibility(View.GONE);
                llHaveFree.setVisibility(View.GONE);
                llPintuan.setVisibility(View.GONE);
            }
        } else {
            // Members see no purchase UI.
            classIntroduceFragment.setTextPrice("");
            llXianshi.setVisibility(View.GONE);
            llHeigh.setVisibility(View.GONE);
            itemBuyOrno.setVisibility(View.GONE);
            llHaveFree.setVisibility(View.GONE);
            llPintuan.setVisibility(View.GONE);

        }
        // Free courses (timeLimitType 0) end with comments and the voice bar visible.
        if (contentBean != null && contentBean.getTimeLimitType() == 0) {
            llHaveFree.setVisibility(View.GONE);
            llPinglun.setVisibility(View.VISIBLE);
            lessonBottom.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Free-course banner: the window shows only when the server time, start and end are all
     * present.
     */
    private void setFree(ClassDetailBean.ContentBean contentBean) {
        //免费课
        itemBuyOrno.setVisibility(View.GONE);
        llHaveFree.setVisibility(View.GONE);
        llPintuan.setVisibility(View.GONE);
        texBuy.setVisibility(View.GONE);
        texMiaosha.setText("");
        sellType.setImageDrawable(getDrawable(R.mipmap.type_free));
        String startAt = contentBean.getTimeLimitBeginAt();//开始时间
        String endAt = contentBean.getTimeLimitEndAt();//结束时间
        String beginData = contentBean.getNowServerTime();
        if (beginData != null && startAt != null && endAt != null) {
            llXianshi.setVisibility(View.VISIBLE);
            llHeigh.setVisibility(View.VISIBLE);
            time = Long.valueOf(StringUtils.dayToData(beginData));
            if (startAt != null) {
                beginTime = Long.valueOf(StringUtils.dayToData(startAt));
                long beginLimint = beginTime - time;
                csv.start(beginLimint);
            }

            if (endAt != null) {
                endTime = Long.valueOf(StringUtils.dayToData(endAt));
                long endLimint = endTime - time;
                endcsv.start(endLimint);
            }


            if (time < beginTime) {
                //当前时间对比活动开始时间，距离活动开始
                texLimint.setText("距活动开始时间: ");
                csv.setVisibility(View.VISIBLE);
                endcsv.setVisibility(View.GONE);

            } else if (time >= beginTime && time < endTime) {
                texLimint.setText("距活动结束时间: ");
                csv.setVisibility(View.GONE);
                endcsv.setVisibility(View.VISIBLE);
            }
        } else {
            llHeigh.setVisibility(View.GONE);
            llXianshi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();


    }
    /**
     * 收藏课程
     */

    private void collectMethod() {

        Map<String,Object> params= MapUtils.getDotMap(activity);
        params.put("courseId",lessonId);

        // On 200 the local flag flips and all four pairs follow it; with no detail loaded they
        // reset to uncollected.
        MyObserver<SendZlBean> sendZlBeanMyObserver = new MyObserver<SendZlBean>(activity, new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean data) {
                int status = data.getStatus();
                if (200==status){
                    if (content==null){
                        llUncollect.setVisibility(View.VISIBLE);
                        llUncollect1.setVisibility(View.VISIBLE);
                        llUncollect2.setVisibility(View.VISIBLE);
                        llUncollect3.setVisibility(View.VISIBLE);

                        llCollected.setVisibility(View.GONE);
                        llCollected1.setVisibility(View.GONE);
                        llCollected2.setVisibility(View.GONE);
                        llCollected3.setVisibility(View.GONE);
                    }else {
                        if (200==status) {
                            if (content.isCollection == 0) {
                                content.isCollection = 1;
                            } else {
                                content.isCollection = 0;
                            }

                            if (content.isCollection == 0) {
                                llUncollect.setVisibility(View.VISIBLE);
                                llUncollect1.setVisibility(View.VISIBLE);
                                llUncollect2.setVisibility(View.VISIBLE);
                                llUncollect3.setVisibility(View.VISIBLE);

                                llCollected.setVisibility(View.GONE);
                                llCollected1.setVisibility(View.GONE);
                                llCollected2.setVisibility(View.GONE);
                                llCollected3.setVisibility(View.GONE);

                            } else {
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
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        // Without a detail the request collects; otherwise the flag picks collect or cancel.
        if (content==null){
            ApiModfiedMethods.collect(sendZlBeanMyObserver,params);
        }else{
            if (content.isCollection==0){//收藏
                ApiModfiedMethods.collect(sendZlBeanMyObserver,params);
            }else{
                ApiModfiedMethods.cancelCollect(sendZlBeanMyObserver,params);
            }
        }

    }


    /**
     * Reloads the current period at another quality; playVideo starts the new URL.
     */
    private void getVideoUrl(int videoQuality) {
        int isLogin = XgxUtils.isVip(activity);

        Map<String,Object> params=MapUtils.getDotMap(activity);

        params.put("periodId", SpUtils.getInt(activity, "periodId"));
        params.put("courseId",lessonId);//课程id
        params.put("definitionType",videoQuality);//清晰度
        params.put("isCurrentPhone",isLogin);
        params.put("netType",NetSrevice.isWiFi(this)?2:1);//网络类型（1-移动网络，2-WIFI）

        MyObserver<YzmBean> yzmBeanMyObserver = new MyObserver<YzmBean>(activity, new ObserverOnNextListener<YzmBean>() {
            @Override
            public void onNext(YzmBean yzmBean) {
                int status = yzmBean.getStatus();
                String message = yzmBean.getMessage();

                if (200==status){
                    String content = yzmBean.getContent();
                    if (null!=content&&!"".equals(content)&&1==courseType) {
                        playVideo(content);
                    }

                }else{
                    ShowUtils.showShort(activity, message,false);
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        });

        ApiIndexMethods.getResoursePlayUrl(yzmBeanMyObserver,params);

        }

    private void onStopped() {
    }

    /**
     * Empty body: completion needs no handling here, as loop restarts go through the circle-start
     * listener.
     */
    private void onCompletion() {
    }

    private void hideDownloadDialog(boolean from, AliyunScreenMode currentMode) {

    }
}
