package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import android.widget.TextView;

import butterknife.BindView;
import com.baidu.mobstat.StatService;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.ShareAdapter;
import com.bellatro.hd.bean.AddIntegralBean;
import com.bellatro.hd.bean.Beauty;
import com.bellatro.hd.bean.ClassLikeBean;
import com.bellatro.hd.bean.sharePeriodToFriendsBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class NewLessonesTwoDetailActivity extends BaseActivity {

    private Activity activity;

    private int lessonId;

    private int id;
    private sharePeriodToFriendsBean.ContentBean yhykContent;
    private int colWith;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.img_zanned)
    ImageView imgZanned;
    @BindView(R.id.tex_zanumer)
    TextView texZanumer;
    private int courseUserLikeCount;
    private long oldTime;
    private PromptDialog promptDialog;
    private String surfacePlot;
    private int toFriend = 0;

    /**
     * Builds and shows the bottom share sheet. A screenshot of 1 adds the poster item in front of
     * the others. A screenshot of 0 leaves it out. Any other value adds no poster and leaves
     * colWith at whatever the last call set.
     */
    private void shareDialogs(int screenshot) {
        // Showing a dialog on a finishing or destroyed activity throws a BadTokenException, so the
        // whole sheet is skipped in that case.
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
            // The poster item goes first so that it takes column 0. The click handler below finds
            // items by name, not by position.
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

            // The column width is a quarter of the screen minus a margin. On a 1080 px screen,
            // screenshot 1 gives 1080/4-46 = 224 px for 4 items, and screenshot 0 gives 1080/4-36
            // = 234 px for 3 items.
            if (1 == screenshot) {
                colWith = dm.widthPixels / 4 - 46;
            } else if (screenshot == 0) {
                colWith = dm.widthPixels / 4 - 36;
            }


            // 长屏幕使用完整列宽
            if (h_w >= 2.05) {
                // The grid is given an exact total width and one column per item, so all items sit
                // in a single row inside the horizontal scroll view.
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

                    // Items are matched by their displayed label. The labels come from string
                    // resources, so a branch only fires while its resource text equals the literal
                    // it is checked against.
                    String name = data.get(position).getName();
                    if ("生成海报".equals(name)) {

                        // oldTime is shared by all items. A tap on any item within the window
                        // blocks a tap on any other item. The poster uses a 1-second window and
                        // the share targets use 2 seconds.
                        long clickTime = System.currentTimeMillis();
                        if (clickTime - oldTime <= 1000) {
                            return;
                        }

                        Map<String, String> map1 = new HashMap<>();
                        map1.put("分享渠道", "去生成模板");
                        StatService.onEvent(NewLessonesTwoDetailActivity.this, "share", "分享课程", 1, map1);
                        // oldTime is updated only after the window check passes, so blocked taps
                        // do not extend the window.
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
                        // The link carries lessonId and the userid stored in preferences.
                        cmb.setPrimaryClip(ClipData.newPlainText(null, "https://course-share.example?wxshare=true&type=course&courseId=" + lessonId + "&shareUserId=" + userid + "&shareType=normal&source=1"));

                        promptDialog.showSuccess("复制链接成功");
                    }
                }
            });

            // Both modes hide the poster, copy-link and second copy-link views. The grid above
            // supplies those choices instead. Their click listeners are still attached below.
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
            // Clearing the decor padding and using MATCH_PARENT width with BOTTOM gravity makes
            // the dialog span the full screen width at the bottom edge.
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Sends a like for lessonId with the stored token.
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
                // On success the counter shown is the local courseUserLikeCount plus one, not a
                // value from the response. The field itself is not incremented here.
                if (200 == status) {
                    StatService.onEvent(NewLessonesTwoDetailActivity.this, "giveLike", "课程点赞", 1);
                    imgZan.setVisibility(View.GONE);
                    imgZanned.setVisibility(View.VISIBLE);

                    int i = courseUserLikeCount + 1;
                    texZanumer.setVisibility(View.VISIBLE);
                    String formatBadgeNumber = XgxUtils.formatBadgeNumber(i);
                    texZanumer.setText(formatBadgeNumber);

                    int totalNum = classLikeBean.getContent().getTotalNum();
                    // A points toast appears only when the server awards a non-zero amount. The
                    // "voiceZan" event is posted only when the "yinpinShow" preference is false.
                    if (totalNum != 0) {
                        ShowUtils.showShort(activity, "+" + totalNum + "积分", true);

                        if (!SpUtils.getBoolean(activity, "yinpinShow")) {
                            EventBus.getDefault().post("voiceZan");

                        }
                    }

                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    XgxUtils.initAlertDialog(activity);
                    ShowUtils.showShort(activity, message, false);
                }
            }

            // Network errors are ignored, so the like icons stay unchanged.
            @Override
            public void onError(Throwable e) {
            }
        };

        ApiIndexMethods.giveClassLike(new MyObserver<ClassLikeBean>(activity, observerOnNextListener), dotMap);

    }

    /**
     * Asks the server whether this lesson in the stored period can still be shared to a friend.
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
                    // yhykContent is assigned only after showShareDialog(1) returns.
                    showShareDialog(1);
                    yhykContent = sharePeriodToFriendsBean.getContent();
                } else {
                    // On refusal, toFriend is reset and empty strings are passed, which
                    // initKSAlertDialog shows as the "share count used up" message.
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
     * ct and tt are shown as the shared and remaining lesson counts. When both are empty, the
     * dialog switches to the failure title and text instead.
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
        // The content view replaces the AlertDialog's own layout after show(). That is why the
        // close button must be wired on contentView rather than through the builder.
        dialogs.getWindow().setContentView(contentView);


        dialog_btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });


    }

    /**
     * Requests points of type 5. The response status is read but not acted on, and errors are
     * ignored.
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
}
