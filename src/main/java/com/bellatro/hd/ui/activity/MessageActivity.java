/*
 * Shows the message center: four rows (recharge, course update, course purchase and horn messages)
 * each switch between a "no message" view and a view with a time, based on a server response
 * requested in every onResume. setUpContentView sets the layout, binds the views and registers
 * with EventBus. setUpView then uses those bound views to set the title and status bar style.
 * onResume also shows a banner while system notifications are off; its confirm button opens the
 * notification settings and its close button hides it through a flag on the application object.
 * Row clicks open other screens, and onDestroy undoes the binding and the EventBus registration.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.MessageBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:消息中心
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.cancle)
    ImageView cancle;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.img_cz_right)
    ImageView imgCzRight;
    @BindView(R.id.img_dian_right)
    ImageView imgDianRight;
    @BindView(R.id.img_gk_right)
    ImageView imgGkRight;
    @BindView(R.id.img_gx_right)
    ImageView imgGxRight;
    @BindView(R.id.ll_buyclass)
    LinearLayout llBuyclass;
    @BindView(R.id.ll_chongzhi)
    LinearLayout llChongzhi;
    @BindView(R.id.ll_cz)
    LinearLayout llCz;
    @BindView(R.id.ll_cz_have)
    LinearLayout llCzHave;
    @BindView(R.id.ll_gengxin)
    LinearLayout llGengxin;
    @BindView(R.id.ll_gk)
    LinearLayout llGk;
    @BindView(R.id.ll_gk_have)
    LinearLayout llGkHave;
    @BindView(R.id.ll_gx)
    LinearLayout llGx;
    @BindView(R.id.ll_gx_have)
    LinearLayout llGxHave;
    @BindView(R.id.ll_laba)
    LinearLayout llLaba;
    @BindView(R.id.ll_notify)
    LinearLayout llNotify;
    @BindView(R.id.ll_xlb)
    LinearLayout llXlb;
    @BindView(R.id.ll_xlb_have)
    LinearLayout llXlbHave;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tex_cz_no)
    TextView texCzNo;
    @BindView(R.id.tex_cz_time)
    TextView texCzTime;
    @BindView(R.id.tex_dian_time)
    TextView texDianTime;
    @BindView(R.id.tex_gk_no)
    TextView texGkNo;
    @BindView(R.id.tex_gk_time)
    TextView texGkTime;
    @BindView(R.id.tex_gx_no)
    TextView texGxNo;
    @BindView(R.id.tex_gx_time)
    TextView texGxTime;
    @BindView(R.id.tex_right_title)
    TextView texRightTitle;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_xlb_no)
    TextView texXlbNo;
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;

    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it, which sets every bound
     * field back to null.
     */
    private Unbinder bind;
    /**
     * Same object as this, kept so the anonymous listeners and the response callback below can
     * pass the activity without writing MessageActivity.this.
     */
    private Activity activity;

    @Override
    protected void setUpData() {
  
    }

    @Override
    protected void setUpContentView() {
        // The layout has to be set before binding, because the binding looks every view up in the
        // window's decor view.
        setContentView(R.layout.activity_message);
        bind = ButterKnife.bind(this);
        activity = this;
        // Registering needs the @Subscribe method getEventBus below; onDestroy undoes it.
        EventBus.getDefault().register(this);
        try {
            // 状态栏距离顶部高度
            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) root.getLayoutParams();
            rl.topMargin = XgxUtils.getStatusBarHeight(MessageActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUpView() {
        // Uses texTopTitle, so the views must already have been bound by setUpContentView.
        texTopTitle.setText(R.string.message_center);
        // MIUI is tested first, so a device that passes both checks takes the MIUI branch; the
        // Flyme result is computed up front either way.
        boolean flyme = ViewUtils.isFlymeV4OrAbove();
        if (ViewUtils.isMiUIV6OrAbove()) {
            // 小米
            ViewUtils.MIUISetStatusBarLightMode(MessageActivity.this, true);
        } else if (flyme) {
            // 魅族
            ViewUtils.setFlymeLightStatusBar(this, false);
        } else {
            // 原生
            ViewUtils.setAndroidNativeLightStatusBar(this, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page label as onPageStart in onResume so the statistics library can pair
        // the two calls.
        StatService.onPageEnd(this, "消息中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean notificationEnabled;
        // Checked on every resume, so after the user turns notifications on in settings and comes
        // back, the else branch hides the banner.
        notificationEnabled = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        if (!notificationEnabled) {
            // The flag lives on the application instance, so once the user closes the banner it
            // stays hidden on later resumes and in new instances of this screen while the app
            // process lives.
            if (!CustomApplication.getInstance().finished) {
                llNotify.setVisibility(View.VISIBLE);
            }
            // Both listeners are set again on every resume while notifications are off, replacing
            // the previous ones.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // API 26 and up use the documented notification settings action with the
                    // package extra. API 21 to 25 use the same action string with "app_package"
                    // and "app_uid" extras. Older versions fall back to the app details page
                    // addressed by a package: URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, CustomApplication.getInstance().getPackageName());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", CustomApplication.getInstance().getPackageName());
                        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    } else {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", CustomApplication.getInstance().getPackageName(), null));
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 1);
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llNotify.setVisibility(View.GONE);
                    // The only place the flag is set; together with the check above it keeps the
                    // banner hidden after the user closes it.
                    CustomApplication.getInstance().finished = true;
                }
            });
        } else {
            llNotify.setVisibility(View.GONE);
        }

        StatService.onPageStart(this, "消息中心");

        // Request parameters come from MapUtils.getDotMap; because this runs on every resume, the
        // rows refresh when the user returns from a detail screen.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<MessageBean> o = new ObserverOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                int status = bean.getStatus();
                // Only status 200 updates the rows, and 401 or 405 passes the activity to
                // XgxUtils.initAlertDialog. Any other status, and any error reaching the empty
                // onError, leaves the screen unchanged.
                if (200 == status) {
                    MessageBean.ContentBean content = bean.getContent();
                    MessageBean.ContentBean.RechargeMsgBean rechargeMsgBean = content.getRechargeMsg();
                    MessageBean.ContentBean.CourseUpdateMsgBean courseUpdateMsgBean = content.getCourseUpdateMsg();
                    MessageBean.ContentBean.BuyCourseMsgBean buyCourseMsgBean = content.getBuyCourseMsg();
                    MessageBean.ContentBean.HornMsgBean hornMsgBean = content.getHornMsg();

                    // 充值提醒
                    int msgFlag = rechargeMsgBean.getMsgFlag();
                    String msgTime = rechargeMsgBean.getMsgTime();
                    // 更新提醒
                    int msgFlag1 = courseUpdateMsgBean.getMsgFlag();
                    String msgTime1 = courseUpdateMsgBean.getMsgTime();
                    // 购课提醒
                    int msgFlag2 = buyCourseMsgBean.getMsgFlag();
                    String msgTime2 = buyCourseMsgBean.getMsgTime();
                    // 喇叭消息
                    int msgFlag3 = hornMsgBean.getMsgFlag();
                    String msgTime3 = hornMsgBean.getMsgTime();

                    // Flag 0 shows the "no message" text and the arrow and hides the time block.
                    // Flag 1 does the reverse and writes the time. Any other value leaves the row
                    // as it was. The other three rows repeat this pattern.
                    if (0 == msgFlag) {
                        // These checks skip the update when the response arrives after onDestroy,
                        // since unbind sets every bound field to null.
                        if (llCzHave != null && texCzNo != null && llCz != null && imgCzRight != null) {
                            llCzHave.setVisibility(View.GONE);
                            texCzNo.setVisibility(View.VISIBLE);
                            llCz.setVisibility(View.GONE);
                            imgCzRight.setVisibility(View.VISIBLE);
                        }
                    } else if (1 == msgFlag) {
                        if (llCzHave != null && texCzNo != null && llCz != null
                                && imgCzRight != null && texCzTime != null) {
                            llCzHave.setVisibility(View.VISIBLE);
                            texCzNo.setVisibility(View.GONE);
                            llCz.setVisibility(View.VISIBLE);
                            imgCzRight.setVisibility(View.GONE);
                            texCzTime.setText(msgTime);
                        }
                    }
                    if (0 == msgFlag1) {
                        if (llGxHave != null && texGxNo != null && llGx != null && imgGxRight != null) {
                            llGxHave.setVisibility(View.GONE);
                            texGxNo.setVisibility(View.VISIBLE);
                            llGx.setVisibility(View.GONE);
                            imgGxRight.setVisibility(View.VISIBLE);
                        }
                    } else if (1 == msgFlag1) {
                        if (llGxHave != null && texGxNo != null && llGx != null
                                && imgGxRight != null && texGxTime != null) {
                            llGxHave.setVisibility(View.VISIBLE);
                            texGxNo.setVisibility(View.GONE);
                            llGx.setVisibility(View.VISIBLE);
                            imgGxRight.setVisibility(View.GONE);
                            texGxTime.setText(msgTime1);
                        }
                    }
                    if (0 == msgFlag2) {
                        if (llGkHave != null && texGkNo != null && llGk != null && imgGkRight != null) {
                            llGkHave.setVisibility(View.GONE);
                            texGkNo.setVisibility(View.VISIBLE);
                            llGk.setVisibility(View.GONE);
                            imgGkRight.setVisibility(View.VISIBLE);
                        }
                    } else if (1 == msgFlag2) {
                        if (llGkHave != null && texGkNo != null && llGk != null
                                && imgGkRight != null && texGkTime != null) {
                            llGkHave.setVisibility(View.VISIBLE);
                            texGkNo.setVisibility(View.GONE);
                            llGk.setVisibility(View.VISIBLE);
                            imgGkRight.setVisibility(View.GONE);
                            texGkTime.setText(msgTime2);
                        }
                    }
                    // The horn row uses imgDianRight and texDianTime for its arrow and time, not
                    // views named after xlb.
                    if (0 == msgFlag3) {
                        if (llXlbHave != null && texXlbNo != null && llXlb != null && imgDianRight != null) {
                            llXlbHave.setVisibility(View.GONE);
                            texXlbNo.setVisibility(View.VISIBLE);
                            llXlb.setVisibility(View.GONE);
                            imgDianRight.setVisibility(View.VISIBLE);
                        }
                    } else if (1 == msgFlag3) {
                        if (llXlbHave != null && texXlbNo != null && llXlb != null && imgDianRight != null) {
                            llXlbHave.setVisibility(View.VISIBLE);
                            texXlbNo.setVisibility(View.GONE);
                            llXlb.setVisibility(View.VISIBLE);
                            imgDianRight.setVisibility(View.GONE);
                            texDianTime.setText(msgTime3);
                        }
                    }

                } else if (401 == status || 405 == status) {
                    XgxUtils.initAlertDialog(activity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getMessage(new MyObserver<>(activity, o), dotMap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must run only once: a second unbind throws IllegalStateException, because the first call
        // clears the binding's target.
        bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the debounced clicks wired in MessageActivity_ViewBinding. The three
     * BuyClassActivity cases differ only in the "type" extra they put: 2, 3 or 4.
     */
    @OnClick({R.id.ll_chongzhi, R.id.ll_buyclass, R.id.ll_gengxin, R.id.ll_laba, R.id.user_course_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chongzhi:
                // The recharge row opens RechargeActivity with no extras.
                startActivity(new Intent(activity, RechargeActivity.class));
                break;
            case R.id.ll_buyclass:
                Intent intent = new Intent(this, BuyClassActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_gengxin:
                Intent intent1 = new Intent(this, BuyClassActivity.class);
                intent1.putExtra("type", 3);
                startActivity(intent1);
                break;
            case R.id.ll_laba:
                Intent intent2 = new Intent(this, BuyClassActivity.class);
                intent2.putExtra("type", 4);
                startActivity(intent2);
                break;
            case R.id.user_course_back_layout:
                // The back area closes this screen.
                finish();
                break;
        }
    }

    @Subscribe
    public void getEventBus(String type) {
        if (null != type && !"".equals(type)) {
            if ("remove".equals(type)) {
                showQuickControl(false);
            }
        }
    }
}
