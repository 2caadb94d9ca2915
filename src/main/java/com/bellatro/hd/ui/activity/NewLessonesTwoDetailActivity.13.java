package com.bellatro.hd.ui.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ui.fragment.ClassIntroduceFragment;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.CountdownView;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class NewLessonesTwoDetailActivity extends BaseActivity {

    private ClassIntroduceFragment classIntroduceFragment;
    @BindView(R.id.lesson_bottom)
    LinearLayout lessonBottom;
    @BindView(R.id.item_buy_orno)
    LinearLayout itemBuyOrno;
    @BindView(R.id.ll_xianshi)
    RelativeLayout llXianshi;
    @BindView(R.id.sell_type)
    ImageView sellType;
    @BindView(R.id.tex_miaosha)
    TextView texMiaosha;
    @BindView(R.id.tex_limint)
    TextView texLimint;
    @BindView(R.id.csv)
    CountdownView csv;
    @BindView(R.id.endcsv)
    CountdownView endcsv;
    @BindView(R.id.ll_heigh)
    LinearLayout llHeigh;

    @BindView(R.id.tex_buy_yuanjia)
    TextView texBuyYuanjia;

    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tex_buy)
    TextView texBuy;
    @BindView(R.id.ll_have_free)
    LinearLayout llHaveFree;
    @BindView(R.id.tex_free)
    TextView texFree;
    @BindView(R.id.tex_tobuy)
    TextView texTobuy;

    @BindView(R.id.tex_dandu_buy)
    TextView texDanduBuy;
    @BindView(R.id.tex_kaituan)
    TextView texKaituan;
    @BindView(R.id.llbottom)
    RelativeLayout llBottom;
    @BindView(R.id.ll_pintuan)
    LinearLayout llPintuan;
    @BindView(R.id.ll_pinglun)
    RelativeLayout llPinglun;

    private int isBuy = 0;
    private int isFree = 0;
    private int noVip = 0;
    /**
     * 1 is time-limited discount, 2 is seckill and 0 is free course. The initial -1 falls into the
     * branch that hides the banner.
     */
    private int timeLimitType = -1;
    private Long beginTime;
    private Long endTime;
    private double sellMoneys;
    private double sellingPrice;


    private int isTrySee;//是否试看  0  不是 1是
    private int isJoinAssemble;//是否是拼团课  0 不是 1 是
    private String doubleString;

    private int courseType;
    private String doubleString2;


    /**
     * Picks the bottom bar, price banner and countdowns from noVip, isBuy, isFree, timeLimitType,
     * isTrySee, isJoinAssemble and courseType, in that order. A value other than 0 or 1 in a flag
     * matches no branch and leaves those views as they were. Pass isRestart = 1 to redraw without
     * scheduling the timer again.
     */
    private void setLimit(ClassDetailBean.ContentBean contentBean, int isRestart) {
        if (noVip == 0) {
            if (isBuy == 0) {

                if (isFree == 0) {
                    itemBuyOrno.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    lessonBottom.setVisibility(View.GONE);
                    llPintuan.setVisibility(View.GONE);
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
                            // Without server time the countdown is measured from the device clock,
                            // so it can be off by the device's clock drift.
                            time = new Date().getTime();
                        } else {
                            time = Long.valueOf(timeLimitDiscount);
                        }
                        //开始时间为空时按当前时间计算
                        String beginData = StringUtils.dayToData(startAt);
                        // An empty start time counts as now, so csv starts from about zero, or
                        // from the gap between device and server clocks when time came from the
                        // server.
                        beginTime = Long.valueOf(TextUtils.isEmpty(beginData) ? String.valueOf(new Date().getTime()) : beginData);
                        long beginLimint = beginTime - time;
                        csv.start(beginLimint);
                        // The end time has no fallback, unlike the start. If dayToData does not
                        // return numeric text, Long.valueOf throws NumberFormatException.
                        endTime = Long.valueOf(StringUtils.dayToData(endAt));
                        long endLimint = endTime - time;
                        endcsv.start(endLimint);
                        // Example: time = 1000, beginTime = 5000, endTime = 9000. csv runs from
                        // 4000 and is shown, and endcsv runs from 8000 but stays hidden. Once time
                        // >= endTime neither branch runs, and both views keep their earlier
                        // visibility.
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
                        llHeigh.setVisibility(View.GONE);
                    }
                    if (isTrySee == 0) {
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
                            llHaveFree.setVisibility(View.GONE);
                            llBuy.setVisibility(View.VISIBLE);

                        }

                        // The seckill price appears only inside [beginTime, endTime). Before or
                        // after the window the regular price doubleString is shown.
                        if (2 == timeLimitType) {
                            //秒杀
                            classIntroduceFragment.setTextPriceVisibility(false);
                            if (time >= beginTime && time < endTime) {
                                texBuy.setText("加入学习");
                                classIntroduceFragment.setTextPrice(doubleString2 + "币");
                                texBuyYuanjia.setVisibility(View.GONE);
                                // setFlags replaces every paint flag, so anti-aliasing must be
                                // listed together with the strike-through.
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

                        // Type 1 gets the "免费试看" label and type 2 gets "免费试听". Any other value
                        // keeps the previous text.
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
                        // Rounds the discounted price to two decimals. Example: 10 × 0.8333 =
                        // 8.333, ×100 = 833.3, rounds to 833, /100 = 8.33.
                        sellMoneys = (Math.round(sellingPrice * mo * 100)) / 100.0;
                        String startAt = contentBean.getTimeLimitBeginAt();//开始时间
                        String endAt = contentBean.getTimeLimitEndAt();//结束时间
                        String beginData = StringUtils.dayToData(startAt);
                        // In this branch server time and start time have no fallback. Both must
                        // parse as numbers, or Long.valueOf throws.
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
                        // The seckill banner here shows doubleString, not doubleString2.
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
                // IllegalStateException, so this runs only when isRestart is not 1. The task
                // starts at once and repeats every 1000 ms on the timer's own thread, not the UI
                // thread.
                if (isRestart != 1) {
                    qianggouTimer.schedule(task, 0, 1000);
                }
            } else if (1 == isBuy || 1 == isFree) {
                //加入学习后
                classIntroduceFragment.setTextPrice("");
                classIntroduceFragment.setTextPriceVisibility(false);
                // Type 0 courses keep their time banner through setFree even after joining. Every
                // other type hides it.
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
            classIntroduceFragment.setTextPrice("");
            llXianshi.setVisibility(View.GONE);
            llHeigh.setVisibility(View.GONE);
            itemBuyOrno.setVisibility(View.GONE);
            llHaveFree.setVisibility(View.GONE);
            llPintuan.setVisibility(View.GONE);

        }
        // Runs after every branch, including noVip, and reads the bean's own time-limit type
        // rather than the timeLimitType field. A type 0 bean therefore always ends with the
        // comment area and lesson bar shown and the free bar hidden.
        if (contentBean != null && contentBean.getTimeLimitType() == 0) {
            llHaveFree.setVisibility(View.GONE);
            llPinglun.setVisibility(View.VISIBLE);
            lessonBottom.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Holds the reference "now", either the server time or new Date().getTime(). dayToData output
     * is compared with it, so it must be in epoch milliseconds too.
     */
    private long time;

    /**
     * contentBean must be non-null, and both callers check this first. This shows the free-course
     * banner and countdowns but does not start the timer.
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
        // Countdowns are set only when server, start and end times are all present. Otherwise the
        // banner is hidden.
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

    /**
     * Created with the activity. java.util.Timer runs its tasks on a background thread, so a task
     * touching views has to post back to the UI thread.
     */
    Timer qianggouTimer = new Timer();
    private TimerTask task;

    @Override
    protected void onRestart() {
        super.onRestart();


    }


}
