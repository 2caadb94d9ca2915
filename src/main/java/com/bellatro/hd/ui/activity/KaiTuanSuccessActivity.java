/*
 * Shows the page after a group-buy has been opened: the course cover, title, group price,
 * struck-through original price, a countdown and how many members are still needed, and lets the
 * user invite others by sharing or copying a link. setUpContentView reads the course values from
 * the launching Intent and the stored selling price into fields, and setUpData later renders them,
 * so it depends on those fields being filled first. The invite button opens a bottom dialog whose
 * grid items route either to gotoShare or to the clipboard, and both build the same link from the
 * two record ids and the stored user id. While alive, the activity also receives String events
 * from the default EventBus.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.ShareAdapter;
import com.bellatro.hd.bean.Beauty;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 拼团
 */
public class KaiTuanSuccessActivity extends BaseActivity {


    /**
     * Fields below are filled when ButterKnife.bind runs in setUpContentView, so none of them may
     * be touched before that call.
     */
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.img_class)
    ImageView imgClass;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.tex_pintuan_price)
    TextView texPintuanPrice;
    @BindView(R.id.tex_yuanjia)
    TextView texYuanjia;
    @BindView(R.id.tex_ovre_time)
    TextView texOvreTime;
    @BindView(R.id.tex_tuan_num)
    TextView texTuanNum;
    @BindView(R.id.tex_cha)
    TextView texCha;
    @BindView(R.id.csv)
    CountdownView csv;
    @BindView(R.id.ll_tuan_over)
    LinearLayout llTuanOver;
    @BindView(R.id.tex_kaituan)
    TextView texKaituan;

    /**
     * Created in setUpContentView and used afterwards only for the success message after a link is
     * copied.
     */
    private PromptDialog promptDialog;
    private String courseTitle;//课程标题
    /**
     * A value of -1 marks a value as not supplied; setUpData skips any view whose value is still
     * -1, leaving that view with its layout text.
     */
    private double assemblePrice;//开团价
    private String courseSurfacePlot;//封面图
    private double courseSellingPrice = -1;//课程价格
    private double sellingPrice;//拼团页面课程原价
    private int assemblePeople;//拼团页面成团人数
    private int assembleContiTime;//拼团持续时间
    /**
     * These two ids, together with the stored user id, are the only variable parts of every
     * invitation link built in this class.
     */
    private int joinAssembleRecordId;//拼团课程id
    private int assembleRecordId;//参加拼团id
    private Activity activity;
    /**
     * Time in milliseconds of the last accepted share tap; it starts at 0, so the first tap always
     * passes the 2000 ms check, and it is shared by all share items, so a tap on any of them
     * within 2000 ms of the last accepted one is ignored.
     */
    private long oldTime;
    @Override
    protected void setUpContentView() {
        // The layout must be set and bound before any bound field is used; binding also wires the
        // back layout and the invite text to onViewClicked.
        setContentView(R.layout.activity_kaituan);
        ButterKnife.bind(this);
        activity=this;
        Intent intent = getIntent();
        courseTitle = intent.getStringExtra("courseTitle");
        // Missing extras fall back to -1, which setUpData treats as absent.
        assemblePrice = intent.getDoubleExtra("assemblePrice", -1);
        courseSurfacePlot = intent.getStringExtra("courseSurfacePlot");
        // When the stored value is null or empty, courseSellingPrice keeps its default of -1.
        String sellingPrice=SpUtils.getString(activity,"sellingPrice");
        if (sellingPrice!=null && !"".equals(sellingPrice)){
            // A stored value that is not a number makes parseDouble throw NumberFormatException
            // here.
            courseSellingPrice= Double.parseDouble(sellingPrice);
        }
        assemblePeople = intent.getIntExtra("assemblePeople", -1);
        assembleContiTime = intent.getIntExtra("assembleContiTime", -1);
        joinAssembleRecordId = intent.getIntExtra("joinAssembleRecordId", -1);
        assembleRecordId = intent.getIntExtra("assembleRecordId", -1);
        // Paired with the unregister in onDestroy so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);

        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setUpView() {
        //黑色状态栏字体
        XgxUtils.setDrakBack(activity);
        texTopTitle.setText("开团");
        texOvreTime.setText("开团成功");
        texKaituan.setText("邀请好友来参团");
        // Makes the block with the countdown and member counts visible whatever its initial
        // visibility in the layout.
        llTuanOver.setVisibility(View.VISIBLE);

    }

    @Override
    protected void setUpData() {
        // The cover is cropped to fill the view and then given corners of radius 15 px; the same
        // image is shown while loading and when the load fails.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        RequestOptions requestOptions = new RequestOptions();// 通过RequestOptions扩展功能
        requestOptions.transforms(new CenterCrop(),roundedCorners).placeholder(R.mipmap.middle_xue)
                .error(R.mipmap.middle_xue);
        Glide.with(activity).load(courseSurfacePlot).apply(requestOptions).into(imgClass);
        if (courseTitle!=null) {
            texTitle.setText(courseTitle);
        }

        // Comparing a double with -1 is exact here because the sentinel is assigned directly,
        // never computed.
        if (-1 != assemblePrice) {
            texPintuanPrice.setText("拼团价："+assemblePrice + "币");
        }
        if (-1 != courseSellingPrice){
            // setFlags replaces all existing paint flags, so anti-aliasing is set again alongside
            // the strike-through.
            texYuanjia.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            texYuanjia.setText(courseSellingPrice+"币");
        }

        if (-1 != assembleContiTime) {
            // Hours to milliseconds, e.g. 24 h gives 24*60*60*1000 = 86,400,000 ms; the 60L makes
            // the product long, since in int arithmetic 597 h or more would overflow. The
            // countdown starts from the full duration each time this page renders.
            long t = assembleContiTime * 60L * 60 * 1000;
            csv.start(t);
        }
        if (-1 != assemblePeople) {
            texTuanNum.setText(assemblePeople+"人成团");
            // Subtracting 1 counts one member as already joined: 3 members gives still 2 needed,
            // while 1 or fewer gives the completed text.
            int peopele=assemblePeople-1;
            if (peopele>0){
                texCha.setText("还差"+peopele+"人");
            }else {
                texCha.setText("已成团");
            }

        }
    }

    @OnClick({R.id.tex_kaituan, R.id.user_course_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tex_kaituan:
                shareDialogs();
                break;
            case R.id.user_course_back_layout:
                finish();
                break;
        }
    }
    private void shareDialogs() {
        // Inflated with a null parent, so the root's layout parameters are not applied; the dialog
        // window's own size and position are set at the end of this method.
        View view = LayoutInflater.from(activity).inflate(R.layout.lessones_share,null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        // Only the cancel button acts, by dismissing the dialog; the other views given this
        // listener do nothing on click.
        View.OnClickListener itemsClick = new View.OnClickListener() {
            //实现监听器
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.share_qqzone:
                        break;
                    case  R.id.share_cancel_btn:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        ViewGroup view_share_weixin=view.findViewById(R.id.view_share_weixin);
        ViewGroup view_share_weixinfriend=view.findViewById(R.id.view_share_weixinfriend);
        ViewGroup view_share_qq=view.findViewById(R.id.view_share_qq);
        final ViewGroup share_qqzone=view.findViewById(R.id.share_qqzone);
        ViewGroup view_share_fzlj=view.findViewById(R.id.view_share_fzlj1);
        TextView share_cancel_btn=view.findViewById(R.id.share_cancel_btn);

        HorizontalScrollView horizontalScrollView = view.findViewById(R.id.scrollView);
        MyGridView myGridView = (MyGridView) view.findViewById(R.id.index_grades);
        //是否显示水平滚动条
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        // This order is both the grid order and the position index read by the item click
        // listener; each entry's name comes from a string resource.
        List<Beauty> data = new ArrayList<Beauty>();
        data.add(new Beauty(getString(R.string.weichat), R.mipmap.white_wechat));
        data.add(new Beauty(getString(R.string.frieng_quan), R.mipmap.white_circle));
        data.add(new Beauty(getString(R.string.lianjie), R.mipmap.white_link));
        myGridView.setAdapter(new ShareAdapter(data, activity));

        //屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // rate is the height-to-width ratio.
        float screenHeight = dm.heightPixels;
        float rate = screenHeight / screenWidth;
        int length = data.size();
        // Each column is a quarter of the screen width minus 36 px; screens at least 2.05 times
        // taller than wide keep that width, others use 4 px less. E.g. 1080x2340 (rate about 2.17)
        // gives 1080/4-36 = 234 px columns and a 702 px grid; 1080x1920 (rate about 1.78) gives
        // 230 px and 690 px.
        int itemWidth = dm.widthPixels / 4 - 36;
        if (rate >= 2.05) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    itemWidth * length, LinearLayout.LayoutParams.WRAP_CONTENT);
            myGridView.setLayoutParams(params);
            myGridView.setColumnWidth(itemWidth);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (itemWidth - 4) * length, LinearLayout.LayoutParams.WRAP_CONTENT);
            myGridView.setLayoutParams(params);
            myGridView.setColumnWidth(itemWidth - 4);
        }
        // Fixed column widths, one column per item and a grid width of column width times item
        // count keep every item on one row that the surrounding horizontal scroll view can scroll.
        myGridView.setStretchMode(GridView.NO_STRETCH);
        myGridView.setNumColumns(length);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                              @Override
                                              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                  // An item acts only when its resource-loaded name
                                                  // equals one of the literal labels checked below;
                                                  // any other name falls through with no effect.
                                                  String name = data.get(position).getName();
                                                  if ("微信".equals(name)) {
                                                      // Each sharing branch runs the same 2000 ms check
                                                      // against the shared oldTime before calling
                                                      // gotoShare, so rapid repeat taps start only one
                                                      // share.
                                                      long time = System.currentTimeMillis();
                                                      if (time - oldTime > 2000) {
                                                          oldTime = time;
                                                      } else {
                                                          return;
                                                      }
                                                      gotoShare(SHARE_MEDIA.WEIXIN);
                                                  } else if ("朋友圈".equals(name)) {
                                                      long time = System.currentTimeMillis();
                                                      if (time - oldTime > 2000) {
                                                          oldTime = time;
                                                      } else {
                                                          return;
                                                      }
                                                      gotoShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                                                  } else if ("微博".equals(name)) {

                                                      long time = System.currentTimeMillis();
                                                      if (time - oldTime > 2000) {
                                                          oldTime = time;
                                                      } else {
                                                          return;
                                                      }
                                                      gotoShare(SHARE_MEDIA.SINA);
                                                  } else if ("QQ".equals(name)) {
                                                      long time = System.currentTimeMillis();
                                                      if (time - oldTime > 2000) {
                                                          oldTime = time;
                                                      } else {
                                                          return;
                                                      }
                                                      gotoShare(SHARE_MEDIA.QQ);
                                                  } else if ("复制链接".equals(name)) {
                                                      // Copying has no debounce; it writes the invitation
                                                      // link built from the two record ids and the stored
                                                      // user id to the clipboard as plain text with no
                                                      // label, then shows a success prompt.
                                                      int userid = SpUtils.getInt(activity, "userid");
                                                      ClipboardManager manager = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                                                      ClipData clipData;
                                                      clipData = ClipData.newPlainText(null, "https://share.example/?wxshare=true&type=assemble&assembleId=" + joinAssembleRecordId +
                                                              "&assembleRecordId="+ assembleRecordId+
                                                              "&assembleUser=" + userid);

                                                      manager.setPrimaryClip(clipData);
                                                      promptDialog.showSuccess("复制链接成功");
                                                  }

                                              }
                                          }
        );

        //全部 取消按钮
        view_share_weixin.setOnClickListener(itemsClick);
        view_share_weixinfriend.setOnClickListener(itemsClick);
        view_share_qq.setOnClickListener(itemsClick);
        share_qqzone.setOnClickListener(itemsClick);
        view_share_fzlj.setOnClickListener(itemsClick);
        share_cancel_btn.setOnClickListener(itemsClick);
        // Hidden after its listener is set, so it takes no space in the dialog.
        view_share_fzlj.setVisibility(View.GONE);

        // Runs after show(): zero decor padding, full width and bottom gravity make the dialog
        // span the screen width at its bottom edge.
        Window win = dialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    private UMShareListener shareListener;
    /**
     * Builds the same invitation link as gotoShare but uses the unmodified cover URL as the
     * thumbnail; when no platform is given it shares nothing.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("11")) {


                }
            } else {
                UMImage image = new UMImage(activity, courseSurfacePlot);
                int userid = SpUtils.getInt(activity, "userid");
                UMWeb web = new UMWeb("https://share.example/?wxshare=true&type=assemble&assembleId=" + joinAssembleRecordId +
                        "&assembleRecordId="+ assembleRecordId+
                        "&assembleUser=" +userid);
                web.setTitle(courseTitle);//标题
                web.setThumb(image);  //缩略图
                web.setDescription("");//描述
                new ShareAction(activity).setPlatform(share_media).withMedia(web).setCallback(shareListener).share();
            }
        }
    };

    /**
     * Shares the invitation link to the given platform through a Umeng ShareAction; the thumbnail
     * is the cover URL with a fixed image-processing query appended, the title is the course title
     * and the description is empty.
     */
    private void gotoShare(SHARE_MEDIA platform) {

        int userid = SpUtils.getInt(activity, "userid");
        UMImage image = new UMImage(activity, courseSurfacePlot+"?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        UMWeb web = new UMWeb("https://share.example/?wxshare=true&type=assemble&assembleId=" + joinAssembleRecordId +
                "&assembleRecordId="+ assembleRecordId+
                "&assembleUser=" +userid);
        web.setTitle(courseTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription("");//描述
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    @Subscribe
    public void getEventBus(String s){
        if (s!=null && !"".equals(s)){
            if ("remove".equals(s)){
                showQuickControl(false);
            }
        }
    }

}
