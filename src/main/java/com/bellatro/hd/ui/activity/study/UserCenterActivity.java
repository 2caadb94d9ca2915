/*
 * Shows one user's profile: a header with nickname, verified badge, avatar, intro text, follow and
 * fan counts and a follow toggle, above a three-page tab pager of fragments. The viewer's id and
 * the page owner's id come from the launching Intent. Comparing the two decides whether the follow
 * button shows and whether the follow and fan rows open lists. getUserInfo fetches the profile on
 * every resume and after some EventBus string events. Its callback fills the header and wires the
 * follow button, whose own request posts an event and fetches again. The fragments are built in
 * setUpView and get the new viewer id after a login event.
 */
package com.bellatro.hd.ui.activity.study;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.MyViewPagerAdapter;
import com.bellatro.hd.bean.study.UserCenterBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.NewEditProfileActivity;
import com.bellatro.hd.ui.fragment.study.MyUpdateFragment;
import com.bellatro.hd.ui.fragment.study.UserIntroFragment;
import com.bellatro.hd.ui.fragment.study.UserTopicFragment;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.CircleImageView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserCenterActivity extends BaseActivity {


    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.auth)
    ImageView auth;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.fensi)
    TextView fensi;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.follow)
    ImageView follow;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;

    /**
     * Id of the user whose page is shown. It is sent as "pageUserId" in requests and passed to
     * every fragment.
     */
    private String pageUserId;
    /**
     * Id of the viewing user. "-1" and "0" mean nobody is logged in: the setting icon is hidden
     * and the id is left out of the profile request. After a "loginSucess" event it is replaced by
     * the stored id.
     */
    private String userId;
    private UserIntroFragment userIntroFragment;
    private MyUpdateFragment myUpdateFragment;
    private UserTopicFragment userTopicFragment;
    /**
     * Read from the "from" extra, which defaults to false. Only onViewClicked reads it.
     */
    private boolean fromUserCenter;

    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        // The Intent must carry a "userId" extra, because the checks below and the click listeners
        // call equals on it.
        userId = getIntent().getStringExtra("userId");
        pageUserId = getIntent().getStringExtra("pageUserId");
        fromUserCenter = getIntent().getBooleanExtra("from", false);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The setting icon leads to profile editing, so it is hidden for a viewer who is not
        // logged in. INVISIBLE keeps its space in the title bar.
        if (userId.equals("-1") || userId.equals("0")) {
            setting.setVisibility(View.INVISIBLE);
        } else {
            setting.setVisibility(View.VISIBLE);
        }
        // Registered here and unregistered in onDestroy, so getEventBus gets posts for as long as
        // the activity lives.
        EventBus.getDefault().register(this);
    }

    /**
     * "loginSucess" takes the stored id as the viewer, shows the setting icon, fetches again and
     * gives the id to two fragments, so those fragments must already exist. "refreshFans" only
     * fetches again, and "remove" hides the quick control. Any other string is ignored.
     */
    @Subscribe
    public void getEventBus(String str) {
        if (str != null && !"".equals(str) && "loginSucess".equals(str)) {
            // The stored int becomes a string, for example 42 becomes "42", so later comparisons
            // with pageUserId are string comparisons.
            userId = String.valueOf(SpUtils.getInt(this, "userid"));
            setting.setVisibility(View.VISIBLE);
            getUserInfo();
            myUpdateFragment.setUserId(userId);
            userTopicFragment.setUserId(userId);
        } else if ("refreshFans".equals(str)) {
            getUserInfo();
        } else if ("remove".equals(str)) {
            showQuickControl(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpView() {
        try {
            // Moves the root down by the status bar height so the header starts below it. The cast
            // needs a FrameLayout parent, and the catch leaves the margin unchanged if it fails.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The intro page needs only the owner's id. The updates and topics pages also get the
        // viewer's id.
        userIntroFragment = UserIntroFragment.newInstance(pageUserId);
        myUpdateFragment = MyUpdateFragment.newInstance(userId, pageUserId);
        userTopicFragment = UserTopicFragment.newInstance(userId, pageUserId);
        // Pages are added in tab order: index 0 intro, 1 updates, 2 topics.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(this, getSupportFragmentManager());
        myViewPagerAdapter.addFragment(userIntroFragment, "学习");
        myViewPagerAdapter.addFragment(myUpdateFragment, "动态");
        myViewPagerAdapter.addFragment(userTopicFragment, "话题");
        viewPage.setAdapter(myViewPagerAdapter);
        tabLayout.addTab(tabLayout.newTab().setText("学习"));
        tabLayout.addTab(tabLayout.newTab().setText("动态"));
        tabLayout.addTab(tabLayout.newTab().setText("话题"));
        tabLayout.setTabIndicatorFullWidth(false);
        // Links the tab strip and the pager so that selecting a tab or swiping a page updates the
        // other.
        tabLayout.setupWithViewPager(viewPage);

        // The follow list opens only when the viewer is the page owner. On another user's page the
        // click does nothing. The owner's id goes in the "data" extra.
        llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看自己的关注
                if (userId.equals(pageUserId)) {
                    Intent intent = new Intent(UserCenterActivity.this,FollowListActivity.class);
                    intent.putExtra("data",pageUserId);
                    startActivity(intent);
                }
                    }
        });

        // Same rule as the follow row: only the owner can open their own fan list.
        llFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看自己的粉丝

                if (userId.equals(pageUserId)) {
                    Intent intent = new Intent(UserCenterActivity.this,FansListActivity.class);
                    intent.putExtra("data",pageUserId);
                    startActivity(intent);
                }
                    }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio in the updates page: it resets the adapter's media player and stops its wave
        // animation. The catch covers an adapter or player that does not exist yet, so pausing
        // early does not crash.
        try {
            myUpdateFragment.getAdapter().getMediaPlayer().reset();
            myUpdateFragment.getAdapter().stopWaveAnim();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume so counts and follow state catch up with changes made while
        // another screen was on top.
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {

        // Starts from the shared request parameters. userId is added only for a logged-in viewer,
        // while pageUserId is always sent.
        Map<String, Object> map = MapUtils.getDotMap(this);
        if (!"-1".equals(userId) && !"0".equals(userId)) {
            map.put("userId", userId);
        }
        map.put("pageUserId", pageUserId);
        ObserverOnNextListener<UserCenterBean> userPageListener = new ObserverOnNextListener<UserCenterBean>() {
            @Override
            public void onNext(final UserCenterBean data) {
                UserCenterBean.ContentBean content = data.getContent();
                // The header is filled only on status 200 with non-null content. Otherwise the
                // server's message is shown as a toast.
                if (data.getStatus() == 200 && content != null) {
                    userName.setText(content.getNickname());
                    if (content.getIsBigV() == 1) {
                        auth.setVisibility(View.VISIBLE);
                    } else {
                        auth.setVisibility(View.GONE);
                    }

                    // Tells the intro page whether the owner is verified, which is an isBigV value
                    // of 1.
                    userIntroFragment.setListVisiable(content.getIsBigV() == 1);
                    GlideUtil.loadImg(getApplicationContext(), head, content.getAvatar());

                    if (TextUtils.isEmpty(content.getTeacherIntro())) {
                        describe.setVisibility(View.GONE);
                    } else {
                        describe.setVisibility(View.VISIBLE);
                        describe.setText(content.getTeacherIntro());
                    }

                    // Appending "" turns the counts into text. setText with a bare int would look
                    // it up as a string resource id.
                    followNum.setText(content.getFollowNum() + "");
                    fensi.setText(content.getFansNum() + "");

                    // On your own page the follow button is hidden. Otherwise its icon follows
                    // followStatus: 1 shows user_no_follow and any other value shows user_follow.
                    if (userId.equals(pageUserId)) {
                        follow.setVisibility(View.GONE);
                    } else {
                        //判断是否关注
                        if (content.getFollowStatus() == 1) {
                            //关注
                            follow.setImageDrawable(getResources().getDrawable(R.mipmap.user_no_follow));
                        } else {
                            //没关注
                            follow.setImageDrawable(getResources().getDrawable(R.mipmap.user_follow));
                        }

                        // A new listener is set on each fetch. It captures this response's data,
                        // and on success it flips that copy's followStatus so the next toast and
                        // icon match.
                        follow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String token = SpUtils.getString(UserCenterActivity.this, "token");
                                // Without a stored token, a login dialog is shown. With a token,
                                // goToBInd can send the user to phone binding instead of making
                                // the request.
                                if (!"".equals(token) && token != null) {
                                    if (XgxUtils.goToBInd(UserCenterActivity.this)) {
                                        XgxUtils.bindPhone(UserCenterActivity.this);
                                    } else {
                                        // The same call is made to follow and to unfollow. Which
                                        // one happened is read from the status held locally, not
                                        // from the reply.
                                        Map<String, Object> map = MapUtils.getDotMap(UserCenterActivity.this);
                                        map.put("userId", userId);
                                        map.put("followUserId", pageUserId);
                                        ObserverOnNextListener<BaseAdapter> followListener = new ObserverOnNextListener<BaseAdapter>() {
                                            @Override
                                            public void onNext(BaseAdapter adapter) {
                                                int status = adapter.status;
                                                String message = adapter.message;
                                                if (200 == status) {
                                                    // Tells other subscribers to refresh and fetches
                                                    // this page again. The icon and toast below change
                                                    // at once, before that fetch returns.
                                                    EventBus.getDefault().post("updateMyFragment");
                                                    getUserInfo();
                                                    // For example, a status of 1 becomes 0, shows the
                                                    // unfollowed toast and sets the user_follow icon. A
                                                    // status of 0 becomes 1 and sets user_no_follow.
                                                    if (data.getContent().getFollowStatus() == 1) {
                                                        data.getContent().setFollowStatus(0);
                                                        ShowUtils.showShort(UserCenterActivity.this, "已取消关注", false);
                                                        follow.setImageDrawable(getResources().getDrawable(R.mipmap.user_follow));
                                                    } else {
                                                        data.getContent().setFollowStatus(1);
                                                        ShowUtils.showShort(UserCenterActivity.this, "关注成功", true);
                                                        follow.setImageDrawable(getResources().getDrawable(R.mipmap.user_no_follow));
                                                    }

                                                } else {
                                                    // On any status other than 200, the server's message
                                                    // is shown and the local status is left as it was.
                                                    ShowUtils.showShort(UserCenterActivity.this, message, false);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }
                                        };
                                        ApiIndexMethods.userFollow(new MyObserver<>(UserCenterActivity.this, followListener), map);
                                    }
                                } else {
                                    XgxUtils.initAlertDialog(UserCenterActivity.this);
                                }
                            }
                        });
                    }


                } else {
                    ShowUtils.showShort(UserCenterActivity.this, data.getMessage(), false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // MyObserver takes this activity and the listener, and the listener's onNext gets the
        // parsed response.
        ApiIndexMethods.userPageInfo(new MyObserver<>(this, userPageListener), map);
    }


    @OnClick(R.id.setting)
    public void onViewClicked() {
        if (fromUserCenter) {
            //跳转到编辑资料
            startActivity(new Intent(this, NewEditProfileActivity.class));
        } else {
            //跳转到编辑资料
            startActivity(new Intent(this, NewEditProfileActivity.class));
        }

    }
}
