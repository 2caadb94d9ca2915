/*
 * Shows one topic's detail screen, using the topic id passed in the intent extra "data". It loads
 * the topic from the server to fill the title, counts, description and follow icon. It hosts
 * "latest" and "hottest" list fragments in one frame and switches between them on tab taps.
 * Publishing and following first check login and then phone binding. Sharing opens a bottom sheet
 * for three platforms. The loaded topic (contentBean) and the follow flag (selected) are set by
 * getDetail and later read by the tap handlers; followTopic also flips selected. EventBus
 * registration in setup is paired with unregistering in onDestroy.
 */
package com.bellatro.hd.ui.activity.study;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.bellatro.hd.bean.study.TopicDetailBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.fragment.study.HotTopicFragment;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.ExpandTextView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
* 话题详情页面
*
* */
public class TopicDetailActivity extends BaseActivity {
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
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.follow)
    ImageView follow;
    @BindView(R.id.people_num)
    TextView peopleNum;
    @BindView(R.id.content)
    ExpandTextView content;
    @BindView(R.id.text_new)
    TextView textNew;
    @BindView(R.id.newLL)
    LinearLayout newLL;
    @BindView(R.id.text_Hot)
    TextView textHot;
    @BindView(R.id.newHot)
    LinearLayout newHot;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.push)
    LinearLayout push;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.right_img)
    ImageView rightImg;
    private boolean selected;  //关注状态
    private int topicId;  //话题id
    private TopicDetailBean.ContentBean contentBean;  //话题对象
    private HotTopicFragment newTopicFragment, hotTopicFragment;  //最新动态和热点评论的fragment

    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        setContentView(R.layout.new_topic_detail_activity);
        // Binding must come before initView, because initView uses root and rightImg.
        ButterKnife.bind(this);
        initView();
        // Gives the expandable text a width of the screen width minus 70dp. For example, on a
        // 1080-pixel screen where 70dp comes to 210 pixels, that is 870. The text is then capped
        // at two lines.
        content.initWidth(DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 70));
        content.setMaxLines(2);
    }

    @Override
    protected void setUpView() {

    }

    private void initView() {
        // Registers for bus events. This succeeds because the class has a @Subscribe method, and
        // it runs once here because setUpContentView calls initView once.
        EventBus.getDefault().register(this);
        // Falls back to -1 when the extra is absent, and that value is still sent in the detail
        // request and passed to the fragment.
        topicId = getIntent().getIntExtra("data", -1);
        // The request is asynchronous, so contentBean and selected keep their defaults until it
        // returns. This is why the share tap checks contentBean for null.
        getDetail();//获取话题详情
        try {
            // Pushes the content below the status bar by moving root's top margin down by the
            // status bar height. If root's layout params are not FrameLayout params, the cast
            // fails and the catch lets the screen open without the offset.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(TopicDetailActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Makes the share icon in the header visible.
        rightImg.setVisibility(View.VISIBLE);
        //初始化fragment
        newTopicFragment = HotTopicFragment.newInstance(1, topicId);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager
                .beginTransaction();
        // Fragments are added, not replaced, so the tabs later show and hide instances stacked in
        // the same frame.
        fragmentTransaction.add(R.id.frame, newTopicFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the bus would keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String message) {
        // Only the exact string "remove" triggers an action; any other string posted on the bus is
        // ignored.
        if (message != null && !"".equals(message) && "remove".equals(message)) {
            showQuickControl(false);
        }
    }

    /**
     * One handler covers six ids and branches on the tapped view's id. The binding class routes
     * taps on each of these views here.
     */
    @OnClick({R.id.user_course_back_layout, R.id.newLL, R.id.newHot, R.id.push, R.id.follow, R.id.right_img})
    public void onViewClicked(View view) {
        Intent intent;
        FragmentTransaction beginTransaction;
        String token;
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.newLL://最新
                // Swaps the tab styles so that "latest" gets white text on the red shape and
                // "hottest" gets gray text on the gray shape.
                textNew.setTextColor(getResources().getColor(R.color.white));
                textHot.setTextColor(getResources().getColor(R.color.gray6));
                textNew.setBackground(getResources().getDrawable(R.drawable.bg_red_shape15));
                textHot.setBackground(getResources().getDrawable(R.drawable.bg_gray_shape15));
                beginTransaction = getSupportFragmentManager().beginTransaction();
                // An existing fragment is shown again rather than recreated, so it keeps its
                // loaded list; it is added only the first time.
                if (newTopicFragment == null) {
                    newTopicFragment = HotTopicFragment.newInstance(2, topicId);
                    beginTransaction.add(R.id.frame, newTopicFragment);
                } else beginTransaction.show(newTopicFragment);
                beginTransaction.commit();
                if (hotTopicFragment != null) {
                    beginTransaction.hide(hotTopicFragment);
                }
                break;
            case R.id.newHot://最热
                textNew.setTextColor(getResources().getColor(R.color.gray6));
                textHot.setTextColor(getResources().getColor(R.color.white));
                textHot.setBackground(getResources().getDrawable(R.drawable.bg_red_shape15));
                textNew.setBackground(getResources().getDrawable(R.drawable.bg_gray_shape15));
                beginTransaction = getSupportFragmentManager().beginTransaction();
                if (hotTopicFragment == null) {
                    // The "hottest" fragment is created lazily on the first tap of its tab, with
                    // type 2.
                    hotTopicFragment = HotTopicFragment.newInstance(2, topicId);
                    beginTransaction.add(R.id.frame, hotTopicFragment);
                } else beginTransaction.show(hotTopicFragment);
                beginTransaction.commit();
                if (newTopicFragment != null) {
                    beginTransaction.hide(newTopicFragment);
                }
                break;
            case R.id.push:
                // An empty or missing saved token means the user is not logged in, so a prompt
                // dialog appears. When goToBInd returns true, bindPhone runs instead. Only when
                // both checks pass does the publish screen open.
                token = SpUtils.getString(this, "token");
                if ("".equals(token) || token == null) {
                    XgxUtils.initAlertDialog(this);
                } else if (XgxUtils.goToBInd(this)) {
                    XgxUtils.bindPhone(this);
                } else {//发布
                    intent = new Intent(this, AddWeiboActivity.class);
                    // Passes the loaded topic to the publish screen under the same "data" key this
                    // screen reads its id from.
                    intent.putExtra("data", contentBean);
                    startActivity(intent);
                }
                break;
            case R.id.follow:  //关注按钮
                token = SpUtils.getString(this, "token");
                if ("".equals(token) || token == null) {
                    XgxUtils.initAlertDialog(this);
                } else if (XgxUtils.goToBInd(this)) {
                    XgxUtils.bindPhone(this);
                } else {
                    // The request carries only the topic id, with no follow or unfollow flag. The
                    // current selected value decides which message and icon follow a success.
                    followTopic(String.valueOf(topicId), selected);
                }
                break;
            case R.id.right_img:
                // contentBean is set only after a successful detail load. Until then, a tap shows
                // a "try again later" toast instead of the share sheet.
                if (contentBean != null) {
                    ShareDialog(contentBean);
                } else ShowUtils.showShort(TopicDetailActivity.this, "请稍后再试", true);
                break;
        }
    }

    /**
     * 分享
     */
    private void ShareDialog(final TopicDetailBean.ContentBean data) {
        // Inflated without a parent, so sizing comes from the window attributes set below.
        View view = LayoutInflater.from(this).inflate(R.layout.study_circle_share, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        // Hides the share_circle option, leaving WeChat friends, WeChat moments, Weibo and cancel.
        view.findViewById(R.id.share_circle).setVisibility(View.GONE);
        //微信好友
        view.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN, data);
            }
        });
        //朋友圈
        view.findViewById(R.id.share_wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE, data);
            }
        });
        //微博
        view.findViewById(R.id.share_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.SINA, data);
            }
        });
        //取消
        view.findViewById(R.id.share_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // After show, the dialog's window is stretched to full width, pinned to the bottom and
        // given zero padding, so the sheet spans edge to edge.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * 分享各个平台
     */
    private void share(SHARE_MEDIA platform, TopicDetailBean.ContentBean data) {
        UMImage image = new UMImage(TopicDetailActivity.this, "https://images.example/share/thumb.png");
        // The share link ends with the topic's id; for example, id 42 makes it end in "?id=42".
        String url = "https://share.example/h5/xueyouquan/index.html#/topic?id=" + data.getId();
        UMWeb web = new UMWeb(url);
        web.setThumb(image);  //缩略图
        // Weibo and WeChat moments get the description appended to the title with an empty
        // description field. WeChat friends get only "#name#" in the title and the description in
        // its own field. For name A and description B, the first case gives a title ending "#A#B".
        if (platform.equals(SHARE_MEDIA.SINA) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
            web.setTitle("推荐关注 ：#" + data.getTopicName() + "#" + data.getTopicDesc());// 标题
            web.setDescription("");// 描述
        } else {
            web.setTitle("推荐关注 ：#" + data.getTopicName() + "#");// 标题
            web.setDescription(data.getTopicDesc());// 描述
        }

        // Only error and cancel show a toast; start and success do nothing.
        new ShareAction(TopicDetailActivity.this).setPlatform(platform).withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ShowUtils.showShort(TopicDetailActivity.this, "分享失败", false);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ShowUtils.showShort(TopicDetailActivity.this, "分享取消", false);
                    }
                }).share();
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Starts from the map MapUtils builds for this screen and adds the topic id.
        Map<String, Object> dotMap = MapUtils.getDotMap(TopicDetailActivity.this);
        dotMap.put("topicId", topicId);
        ObserverOnNextListener<TopicDetailBean> listener = new ObserverOnNextListener<TopicDetailBean>() {
            @Override
            public void onError(Throwable e) {
                // Prefixing "" turns a null error message into the text "null" instead of
                // throwing.
                ShowUtils.showShort(TopicDetailActivity.this, "" + e.getMessage(), false);
            }

            @Override
            public void onNext(TopicDetailBean topicDetailBean) {
                // Status 200 is success. A success with null content changes nothing, and any
                // other status shows the server's message.
                if (topicDetailBean.getStatus() == 200) {
                    if (topicDetailBean.getContent() != null) {
                        contentBean = topicDetailBean.getContent();
                        texTopTitle.setText(contentBean.getTopicName());
                        name.setText("#" + topicDetailBean.getContent().getTopicName() + "#");
                        peopleNum.setText("已有" + topicDetailBean.getContent().getPresetPartakeNum() + "人参加" + " / " + topicDetailBean.getContent().getPresetFollowNum() + "人关注");
                        content.setCloseText(topicDetailBean.getContent().getTopicDesc());
                        // A followStatus of 1 shows the home_unfollow icon, and any other value
                        // shows home_follow. followTopic uses the same mapping after a toggle.
                        if (topicDetailBean.getContent().getFollowStatus() == 1){
                            follow.setImageDrawable(getResources().getDrawable(R.mipmap.home_unfollow));
                        }else{
                            follow.setImageDrawable(getResources().getDrawable(R.mipmap.home_follow));
                        }
                        // selected mirrors followStatus == 1 and is read by the next follow tap.
                        selected = topicDetailBean.getContent().getFollowStatus() == 1;
                    }
                } else {
                    ShowUtils.showShort(TopicDetailActivity.this, "" + topicDetailBean.getMessage(), false);
                }
            }
        };
        ApiIndexMethods.getTopicDetail(new MyObserver<TopicDetailBean>(this, listener), dotMap);
    }

    /**
     * 关注
     */
    private void followTopic(String topicId, final boolean select) {
        // Here topicId is the parameter, the string form of the field.
        Map<String, Object> dotMap = MapUtils.getDotMap(TopicDetailActivity.this);
        dotMap.put("topicId", topicId);
        ObserverOnNextListener<BaseAdapter> listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(TopicDetailActivity.this, "" + e.getMessage(), false);
            }

            @Override
            public void onNext(BaseAdapter topicDetailBean) {
                // On status 200 the icon and message follow the old state. For example, select
                // false shows "followed", switches to home_unfollow and sets selected to true.
                if (topicDetailBean.status == 200) {
                    if (select) {  //已关注
                        ShowUtils.showShort(TopicDetailActivity.this, "话题已取消关注", true);
                        follow.setImageDrawable(getResources().getDrawable(R.mipmap.home_follow));
                    } else {//未关注
                        ShowUtils.showShort(TopicDetailActivity.this, "话题关注成功", true);
                        follow.setImageDrawable(getResources().getDrawable(R.mipmap.home_unfollow));
                    }
                    // Flips the field itself rather than assigning from select, so each successful
                    // response toggles it once.
                    selected = !selected;
                } else {
                    ShowUtils.showShort(TopicDetailActivity.this, "" + topicDetailBean.message, false);
                }
            }
        };
        // The response is read as a BaseAdapter carrying only the status and message used above.
        ApiIndexMethods.followTopic(new MyObserver<BaseAdapter>(this, listener), dotMap);
    }
}
