/*
 * Shows a topic detail screen: an id from the launching intent is sent to the server, and the
 * reply supplies the background image, the title, the share texts, and a list shown in a vertical
 * RecyclerView. A message in the reply can make the screen show an overlay and close itself two
 * seconds later. The share icon opens a bottom dialog whose grid starts a social share or copies a
 * link. Shares and link copies read the fields filled in by the server reply, so they depend on
 * that reply having arrived first. The activity is registered with EventBus for String events
 * during setup and unregistered in onDestroy.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ShareAdapter;
import com.bellatro.hd.adapter.ZtListDtAdapter;
import com.bellatro.hd.bean.Beauty;
import com.bellatro.hd.bean.ZhTiBean;
import com.bellatro.hd.bean.ZhuantidtBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZtDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.right_title)
    ImageView rightTitle;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.ll_mc)
    RelativeLayout ll_mc;
    /**
     * Keeps this activity for the callbacks and adapters that need a Context or Activity.
     */
    private Activity activity;
    /**
     * Passed to every share as its result callback.
     */
    private UMShareListener shareListener;
    /**
     * Time of the last accepted share tap; all share targets use this one value, so a tap on any
     * of them blocks taps on the others for 2000 ms.
     */
    private long oldTime;
    /**
     * The three share fields stay null until a successful server reply fills them.
     */
    private String shareDescribe;
    private String shareTitle;
    private String shareIcon;
    /**
     * Topic id from the intent extra "id"; when the extra is absent it is -1, and that value is
     * still sent as activityId.
     */
    private int id;
    private PromptDialog promptDialog;
    /**
     * Id taken from the server content rather than the intent; both the shared URL and the copied
     * link are built from it.
     */
    private int id1;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_ztdetail);
        ButterKnife.bind(this);
        activity = this;

        // Pushes the root view below the status bar; the cast requires the root's parent to be a
        // FrameLayout, and any exception is only logged.
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        id = getIntent().getIntExtra("id", -1);
        // Registration pairs with the unregister in onDestroy; without that unregister, EventBus
        // would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void setUpView() {
        XgxUtils.setDrakBack(this);
        // Loads data from setUpView, so the request goes out only after the content view and
        // bindings exist.
        initData();
    }

    private void initData() {
        // Starts from the common parameter map and adds activityId for the topic request.
        Map<String, Object> mapDot = MapUtils.getDotMap(activity);
        mapDot.put("activityId", id);
        ObserverOnNextListener<BaseAdapter<ZhTiBean<ArrayList<ZhuantidtBean>>>> onNextListener1 = new ObserverOnNextListener<BaseAdapter<ZhTiBean<ArrayList<ZhuantidtBean>>>>() {
            @Override
            public void onNext(BaseAdapter<ZhTiBean<ArrayList<ZhuantidtBean>>> value) {
                int status = value.status;
                // Checked before and apart from the status, so this message shows the ll_mc
                // overlay and closes the screen 2000 ms later whatever the status is.
                if ("该专题活动不存在".equals(value.message)) {
                    ll_mc.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
                // Only status 200 fills the screen; any other status leaves the title, image, list
                // and share fields untouched.
                if (200 == status) {
                    ZhTiBean zhtibean = value.content;
                    String background_url = zhtibean.backgroundUrl;
                    // The same drawable is used as the placeholder and as the error image, so a
                    // failed load looks like a load that has not finished.
                    GlideApp.with(activity)
                            .load(background_url)
                            .fitCenter()
                            .error(R.mipmap.big_xue)
                            .placeholder(R.mipmap.big_xue)//图片加载出来前，显示的图片
                            .into(imgBack);
                    id1 = zhtibean.id;
                    String name = zhtibean.name;
                    // A null name keeps the title from the layout.
                    if (name != null) {
                        texTopTitle.setText(name);
                    }

                    shareDescribe = zhtibean.shareDescribe;
                    shareTitle = zhtibean.shareTitle;
                    shareIcon = zhtibean.shareIcon;

                    // Casts the raw-typed content's list to the element type the adapter expects.
                    ArrayList<ZhuantidtBean> tacList = (ArrayList<ZhuantidtBean>) zhtibean.tacList;
                    setAdapter(tacList);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.getThematicActivityInfo(new MyObserver<BaseAdapter<ZhTiBean<ArrayList<ZhuantidtBean>>>>(activity, onNextListener1), mapDot);
    }

    /**
     * Each call builds a new layout manager and adapter and replaces the previous ones.
     */
    private void setAdapter(ArrayList<ZhuantidtBean> tacList) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ZtListDtAdapter ztListDtAdapter = new ZtListDtAdapter(activity, tacList);
        recy.setLayoutManager(linearLayoutManager);
        recy.setAdapter(ztListDtAdapter);
        ztListDtAdapter.setOnItemClickListener(new ZtListDtAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row position is passed on directly, with no lookup into tacList.
                XgxUtils.JumpToLesstion(activity, position);
            }
        });

    }


    @OnClick({R.id.user_course_back_layout, R.id.right_title})
    public void onViewClicked(View view) {
        // Views other than the two ids in @OnClick never reach this method, so the switch needs no
        // default case.
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.right_title:
                shareDialogs();
                break;
        }
    }

    /**
     * A new dialog is created on every share tap, and it shows before its listeners and window
     * size are set.
     */
    private void shareDialogs() {
        View viewShareDialog = LayoutInflater.from(activity).inflate(R.layout.lessones_share, null);

        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(viewShareDialog);
        dialog.show();

        // Of the fixed share views, only the cancel button has an action here; it dismisses the
        // dialog.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.share_qqzone:

                        break;
                    case R.id.share_cancel_btn:
                        dialog.dismiss();
                        break;
                }
            }
        };
        // 横向ScrollView的布局加载。
        ViewGroup share_weixin = (ViewGroup) viewShareDialog.findViewById(R.id.view_share_weixin);
        ViewGroup share_weixinfri = (ViewGroup) viewShareDialog.findViewById(R.id.view_share_weixinfriend);
        ViewGroup share_QQ = (ViewGroup) viewShareDialog.findViewById(R.id.view_share_qq);
        ViewGroup share_qqzone = (ViewGroup) viewShareDialog.findViewById(R.id.share_qqzone);
        ViewGroup share_fzlj = (ViewGroup) viewShareDialog.findViewById(R.id.view_share_fzlj1);
        TextView share_cancel_btn = (TextView) viewShareDialog.findViewById(R.id.share_cancel_btn);
        HorizontalScrollView scrollView = viewShareDialog.findViewById(R.id.scrollView);
        MyGridView gridViews = viewShareDialog.findViewById(R.id.index_grades);
        // 将ScrollView的水平滚动条去掉。
        scrollView.setHorizontalScrollBarEnabled(false);
        // 数据源(data )，，，注意：不同的分类，要用不同的数据源
        final List<Beauty> data = new ArrayList<Beauty>();
        data.add(new Beauty(getString(R.string.weichat), R.mipmap.white_wechat));
        data.add(new Beauty(getString(R.string.frieng_quan), R.mipmap.white_circle));
        data.add(new Beauty(getString(R.string.lianjie), R.mipmap.white_link));
        ShareAdapter adapter = new ShareAdapter(data, activity);
        gridViews.setAdapter(adapter);

        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // Height-to-width ratio of the screen, which selects the column width below.
        float r = outMetrics.heightPixels / (float) outMetrics.widthPixels;
        // Example: a 1080 by 2340 screen gives ratio 2.17, at least 2.05, so each column is 1080/4
        // - 36 = 234 px and the grid is 234 × 3 = 702 px wide; a 1080 by 1920 screen gives ratio
        // 1.78, so each column is 230 px and the grid is 690 px wide.
        int width = (outMetrics.widthPixels / 4 - 36);
        if (r >= 2.05) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width * data.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
            gridViews.setLayoutParams(p);
            gridViews.setColumnWidth(width);
        } else {
            width = (width - 4);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width * data.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
            gridViews.setLayoutParams(p);
            gridViews.setColumnWidth(width);
        }
        // With no stretching and one column per entry, the items stay in a single row of
        // fixed-width columns.
        gridViews.setStretchMode(GridView.NO_STRETCH);
        gridViews.setNumColumns(data.size());
        gridViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Beauty beauty = data.get(position);
                String name = beauty.getName();
                // Each share branch ignores a tap that comes within 2000 ms of the last accepted
                // tap, and otherwise records the time and starts the share.
                if ("微信".equals(name)) {
                    long nowTimes = System.currentTimeMillis();
                    if (nowTimes - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTimes;
                    gotoShare(SHARE_MEDIA.WEIXIN);
                } else if ("朋友圈".equals(name)) {
                    long nowTimes = System.currentTimeMillis();
                    if (nowTimes - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTimes;
                    gotoShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if ("微博".equals(name)) {
                    long nowTimes = System.currentTimeMillis();
                    if (nowTimes - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTimes;
                    gotoShare(SHARE_MEDIA.SINA);
                } else if ("QQ".equals(name)) {
                    long nowTimes = System.currentTimeMillis();
                    if (nowTimes - oldTime <= 2000) {
                        return;
                    }
                    oldTime = nowTimes;
                    gotoShare(SHARE_MEDIA.QQ);
                } else if ("复制链接".equals(name)) {
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, "https://app.example/activity/ThematicActivity.html?activityId=" + id1));
                    promptDialog.showSuccess("复制链接成功");
                }
            }
        });

        share_weixin.setOnClickListener(listener);
        share_weixinfri.setOnClickListener(listener);
        share_QQ.setOnClickListener(listener);
        share_qqzone.setOnClickListener(listener);
        share_fzlj.setOnClickListener(listener);
        share_cancel_btn.setOnClickListener(listener);
        // The fixed link view is hidden, so copying the link happens only through the grid.
        share_fzlj.setVisibility(View.GONE);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // 获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置dialog宽度为屏幕
        lp.gravity = Gravity.BOTTOM;
        // 将属性设置给窗口
        dialogWindow.setAttributes(lp);

    }

    private void gotoShare(SHARE_MEDIA shareMeeia) {
        UMImage image;
        // Appends a fixed image-processing query to shareIcon; if no reply has filled shareIcon
        // yet, the text "null" is used.
        image = new UMImage(activity, shareIcon + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_pad,w_200,h_200/quality,q_90");
        // Before a successful reply, id1 is 0, so the URL points at activity id 0.
        String shareUrls = "https://app.example/activity/ThematicActivity.html?activityId=" + id1;
        UMWeb web = new UMWeb(shareUrls);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareDescribe);//描述
        // Builds a web share with the title, thumbnail and description from the reply, then starts
        // it with shareListener as the result callback.
        new ShareAction(activity)
                .setPlatform(shareMeeia)
                .withMedia(web).
                setCallback(shareListener)
                .share();

    }

    @Subscribe
    public void getEventBus(String code) {
        // Null and empty events are ignored; "remove" hides the quick control, and any other
        // string does nothing.
        if (code == null || "".equals(code)) {
            return;
        }
        if ("remove".equals(code)) {
            showQuickControl(false);
        }
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first, so onDestroy does not unregister an activity that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
