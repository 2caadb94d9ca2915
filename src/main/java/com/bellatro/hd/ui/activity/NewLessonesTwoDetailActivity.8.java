package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.MyViewPagerAdapter;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.SendPingLunBean;
import com.bellatro.hd.bean.ShareModelStateBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.view.lessones.NoneScrollViewPager;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewLessonesTwoDetailActivity extends BaseActivity {
    @BindView(R.id.view_page)
    NoneScrollViewPager viewPage;
    /**
     * This field is read in the comment callback, so it must be set before a comment can succeed.
     */
    private ClassDetailBean.ContentBean content;
    private int commentNum;
    @BindView(R.id.llbottom)
    RelativeLayout llBottom;
    @BindView(R.id.lesson_bottom)
    LinearLayout lessonBottom;
    @BindView(R.id.activity_chat_ll)
    LinearLayout chatll;
    private Activity activity;
    private MyViewPagerAdapter adapter;
    private long oldTime;
    /**
     * -1 means no time limit is known, so payment takes the normal path until this is set to 2.
     */
    private int timeLimitType = -1;
    @BindView(R.id.tex_end)
    TextView texEnd;
    private int lessonId;
    private int noVip;
    @BindView(R.id.img_kp)
    ImageButton imgKp;
    @BindView(R.id.tex_beisu)
    TextView beiSu;
    @BindView(R.id.imgbeisu)
    ImageView imgbeisu;
    @BindView(R.id.chat_input_et)
    EditText keyboardLayout;
    private Long beginTime;
    private Long endTime;
    private double spikePrice;
    private long time;
    private String title;
    private int isBuy;
    private int isFree;
    private int id;


    /**
     * 用法    跳转支付，秒杀期间跳转秒杀订单
     */
    private void goToPay() {
        // The flash-sale order page is used only when timeLimitType is 2, both bounds are set and
        // time is in [beginTime, endTime). The start is inclusive and the end exclusive: with
        // begin 1000 and end 2000, a time of 1999 goes to the flash-sale page and 2000 goes to
        // normal checkout. The null checks must stay ahead of the comparisons, which unbox the
        // Long fields.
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
        // Taps within 2000 ms of the last accepted tap are ignored. oldTime starts at 0, so the
        // first tap always passes. Only accepted taps move oldTime: after a tap at t, a tap at
        // t+1500 is dropped and a tap at t+2100 opens the class.
        if (currentTimeMillis - oldTime <= 2000) return;
        oldTime = currentTimeMillis;
        Intent intent = new Intent(activity, FreeClassActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void initBeiSu() {
        int anInt = SpUtils.getInt(activity, "beisu");
        View inflate = View.inflate(activity, R.layout.responsepoupwindos, null);
        TextView zerofive = (TextView) inflate.findViewById(R.id.zerofive);
        TextView zsfyp = (TextView) inflate.findViewById(R.id.zsfyp);
        TextView zcyp = (TextView) inflate.findViewById(R.id.zcyp);
        TextView owfyp = (TextView) inflate.findViewById(R.id.owfyp);
        TextView ofyp = (TextView) inflate.findViewById(R.id.ofyp);

        // The stored speed codes are 5, 75, 0, 125 and 15, for 0.5, 0.75, normal, 1.25 and 1.5.
        // Any other stored value leaves the label and the row colours as they were.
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
        // Focusable, a background drawable and outside-touchable together let a tap outside the
        // pop-up close it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        inflate.measure(0, 0);
        inflate.getMeasuredWidth();
        inflate.getMeasuredHeight();
        int[] location = new int[2];
        imgbeisu.getLocationOnScreen(location);
        // The pop-up opens left-aligned with the speed button and lifted four button heights above
        // its top edge, in screen coordinates.
        popupWindow.showAtLocation(imgbeisu, Gravity.NO_GRAVITY, location[0], location[1] - imgbeisu.getMeasuredHeight() * 4);
        inflate.findViewById(R.id.zerofive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option saves its code under "beisu", posts its own event string, then
                // updates the label and icon. The event strings must match what the subscribers
                // listen for.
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
        // The text is trimmed before sending, and an empty result is not blocked here.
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
                // Only status 200 counts as success. Any other status shows the server message and
                // keeps the typed text.
                if (200 == status) {
                    EventBus.getDefault().post("sendok");
                    ShowUtils.showShort(activity, "评论成功", true);

                    keyboardLayout.setText("");
                    // The counter resets together with the cleared input.
                    texEnd.setText("0/500");
                    imgKp.setBackground(getResources().getDrawable(R.mipmap.kuaiping));
                    XgxUtils.numToWan(commentNum + 1);

                    SendPingLunBean.ContentBean content = pingLunBean.getContent();
                    // Switching the page, hiding the keyboard and restoring the bottom bars run
                    // only when the response carries content. Without it, the input bar stays
                    // shown.
                    if (content != null) {
                        int totalNum = content.getTotalNum();//返回积分
                        // A points toast appears only when points were awarded.
                        if (0 != totalNum) {
                            ShowUtils.showShort(activity, "+" + totalNum + "积分", true);
                        }

                        viewPage.getCurrentItem();
                        // The target page index is one higher when isExistCircle is 1.
                        if (NewLessonesTwoDetailActivity.this.content.isExistCircle == 1) {
                            viewPage.setCurrentItem(3);
                        } else {
                            viewPage.setCurrentItem(2);
                        }
                        hideKeyboard();
                        // The bottom bars come back only if the lesson is bought, free, flagged
                        // noVip or has timeLimitType 0.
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

        Map<String, Object> map = MapUtils.getDotMap(this);

        ObserverOnNextListener shareState = new ObserverOnNextListener<BaseAdapter<ShareModelStateBean>>() {
            @Override
            public void onError(Throwable e) {
                // Network errors and non-200 replies both fall back to shareDialogs(0), so the
                // dialog still opens.
                shareDialogs(0);
            }

            @Override
            public void onNext(BaseAdapter<ShareModelStateBean> modelStateBean) {
                if (200 == modelStateBean.status) {
                    ShareModelStateBean content = modelStateBean.content;
                    // On status 200 the content is read without a null check.
                    int isSet = content.isSet;
                    shareDialogs(isSet);
                } else {
                    shareDialogs(0);
                }
            }
        };


        ApiLoginMethods.getCourseShareModelState(new MyObserver<BaseAdapter<ShareModelStateBean>>(activity, shareState), map);

    }


}
