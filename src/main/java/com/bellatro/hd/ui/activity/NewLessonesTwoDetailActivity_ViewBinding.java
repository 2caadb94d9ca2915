/*
 * Connects NewLessonesTwoDetailActivity's lesson-detail layout to the activity. Each required id
 * is looked up in a root view, checked against its expected widget class and stored in the
 * matching activity field. Every clickable id gets a listener that forwards the tapped view to the
 * activity's single onViewClicked(View). The clickable views are also kept in this object's own
 * fields, which unbind() uses to detach the listeners after it has nulled the activity's fields.
 * The constructor must run once the layout is in place, and unbind() at most once, since a second
 * call throws.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bellatro.hd.R;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;
import com.bellatro.hd.ui.view.BubbleSeekBar;
import com.bellatro.hd.ui.view.lessones.FlingScrollDetailsLayout;
import com.bellatro.hd.ui.view.lessones.NoneScrollViewPager;
import com.bellatro.hd.ui.view.loading.LoadingDrawableView;
import com.bellatro.hd.widget.CountdownView;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the @BindView fields and @OnClick methods of NewLessonesTwoDetailActivity.
 */
public class NewLessonesTwoDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity is non-null from the constructor until unbind(), which nulls it first and
     * treats null as meaning the bindings are already cleared.
     */
    private NewLessonesTwoDetailActivity target;

    /**
     * These hold each clickable view apart from the activity's fields, because unbind() clears
     * those first and still needs the views to remove their listeners. They are listed in a
     * different order from the lookups, so a new clickable id needs three changes: a field here, a
     * listener in the constructor and a clearing pair in unbind().
     */
    private View addMenuBtnView;
    private View allViewView;
    private View collectIvView;
    /**
     * collectIv1View, collectIv2View and collectIv3View hold three separate collect rows, each
     * with its own id and field; all of them share the handler with collectIvView.
     */
    private View collectIv1View;
    private View collectIv2View;
    private View collectIv3View;
    private View imgLeftView;
    private View imgPlayAgainView;
    private View imgPlayNormalView;
    private View imgRightView;
    private View imgWengaoView;
    private View imgZannedView;
    private View imgbeisuView;
    private View imgplayView;
    private View imgpauseView;
    private View imglockView;
    private View kefuView;
    private View llKefuView;
    private View llKefu1View;
    private View llBuyZxView;
    private View llPinglunView;
    private View llPinlunView;
    private View llPinlun1View;
    private View llPinlun2View;
    private View llPtzixunView;
    private View llTobutoView;
    private View llTobuyView;
    /**
     * pintuanTvView is the only clickable view with no matching activity field, so this field is
     * its only reference in the binding.
     */
    private View pintuanTvView;
    private View redClovkView;
    private View sendMsgTvView;
    private View texDanduBuyView;
    private View texFreeView;
    private View texKaituanView;
    private View whiteClovkView;
    private View imgBackView;
    private View imgShareView;
    private View imgZanView;

    @UiThread
    public NewLessonesTwoDetailActivity_ViewBinding(NewLessonesTwoDetailActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the window are
        // found; if called before setContentView, the first lookup throws because red_clovk is not
        // there yet.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewLessonesTwoDetailActivity_ViewBinding(final NewLessonesTwoDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup so the same view can be cast into the activity field
        // and also kept for unbind().
        View view;
        // The description string is used only in the exception message when the id is missing, and
        // it names the field and the method that needed the view.
        view = Utils.findRequiredView(source, R.id.red_clovk, "field 'red_clovk' and method 'onViewClicked'");
        target.red_clovk = Utils.castView(view, R.id.red_clovk, "field 'red_clovk'", ImageView.class);
        redClovkView = view;
        // Each listener calls the same onViewClicked with the tapped view, so the activity must
        // branch on its id. ButterKnife's DebouncingOnClickListener drops clicks until its posted
        // re-enable runs. It keeps that state once for all such listeners, so a tap on one of
        // these views also swallows a near-simultaneous tap on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.white_clovk, "field 'white_clovk' and method 'onViewClicked'");
        target.white_clovk = Utils.castView(view, R.id.white_clovk, "field 'white_clovk'", ImageView.class);
        whiteClovkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding are found and cast in one step; this object keeps no
        // reference to them, because unbind() only has to null the activity field.
        target.tex_bac = Utils.findRequiredViewAsType(source, R.id.tex_bac, "field 'tex_bac'", TextView.class);
        target.rlKp = Utils.findRequiredViewAsType(source, R.id.rl_kp, "field 'rlKp'", RecyclerView.class);
        target.inputAllLl = Utils.findRequiredViewAsType(source, R.id.input_all_ll, "field 'inputAllLl'", LinearLayout.class);
        target.rl_full = Utils.findRequiredViewAsType(source, R.id.rl_full, "field 'rl_full'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id img_right is stored in imgNext, not in a field named after the id, so searching
        // by field name will not find it in the layout.
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgNext' and method 'onViewClicked'");
        target.imgNext = Utils.castView(view, R.id.img_right, "field 'imgNext'", ImageView.class);
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgZanned and imgZan are separate views that reach the same handler, which receives
        // whichever one was tapped.
        view = Utils.findRequiredView(source, R.id.img_zanned, "field 'imgZanned' and method 'onViewClicked'");
        target.imgZanned = Utils.castView(view, R.id.img_zanned, "field 'imgZanned'", ImageView.class);
        imgZannedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
        target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
        imgZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.texZanumer = Utils.findRequiredViewAsType(source, R.id.tex_zanumer, "field 'texZanumer'", TextView.class);
        // Stored from the id llbottom, which is written without the underscore that most ids here
        // use.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llbottom, "field 'llBottom'", RelativeLayout.class);
        // csv and endcsv must both be declared as CountdownView in the layout, or the cast throws
        // during construction.
        target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", CountdownView.class);
        target.endcsv = Utils.findRequiredViewAsType(source, R.id.endcsv, "field 'endcsv'", CountdownView.class);
        // imgNoleft and imgNonext are looked up without listeners, unlike imgLeft and imgNext.
        target.imgNoleft = Utils.findRequiredViewAsType(source, R.id.img_noleft, "field 'imgNoleft'", ImageView.class);
        target.imgNonext = Utils.findRequiredViewAsType(source, R.id.img_nonext, "field 'imgNonext'", ImageView.class);
        // ll_tobuto and the later ll_tobuy are different ids with their own fields, llTobuto and
        // llTobuy, and their own listeners.
        view = Utils.findRequiredView(source, R.id.ll_tobuto, "field 'llTobuto' and method 'onViewClicked'");
        target.llTobuto = Utils.castView(view, R.id.ll_tobuto, "field 'llTobuto'", LinearLayout.class);
        llTobutoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.texLimint = Utils.findRequiredViewAsType(source, R.id.tex_limint, "field 'texLimint'", TextView.class);
        target.texMiaosha = Utils.findRequiredViewAsType(source, R.id.tex_miaosha, "field 'texMiaosha'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tex_kaituan, "field 'texKaituan' and method 'onViewClicked'");
        target.texKaituan = Utils.castView(view, R.id.tex_kaituan, "field 'texKaituan'", TextView.class);
        texKaituanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ids are yinlin_rll and yinlin_rlr, while the fields are yinpinRll and yinpinRlr.
        target.yinpinRll = Utils.findRequiredViewAsType(source, R.id.yinlin_rll, "field 'yinpinRll'", RelativeLayout.class);
        target.yinpinRlr = Utils.findRequiredViewAsType(source, R.id.yinlin_rlr, "field 'yinpinRlr'", RelativeLayout.class);
        // ll_pinglun is cast to RelativeLayout, while ll_pinlun, ll_pinlun1 and ll_pinlun2 are
        // LinearLayouts. Changing any of them in the layout needs the matching class here and in
        // the field's type.
        view = Utils.findRequiredView(source, R.id.ll_pinglun, "field 'llPinglun' and method 'onViewClicked'");
        target.llPinglun = Utils.castView(view, R.id.ll_pinglun, "field 'llPinglun'", RelativeLayout.class);
        llPinglunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pinlun, "field 'll_pinlun' and method 'onViewClicked'");
        target.ll_pinlun = Utils.castView(view, R.id.ll_pinlun, "field 'll_pinlun'", LinearLayout.class);
        llPinlunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pinlun1, "field 'll_pinlun1' and method 'onViewClicked'");
        target.ll_pinlun1 = Utils.castView(view, R.id.ll_pinlun1, "field 'll_pinlun1'", LinearLayout.class);
        llPinlun1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pinlun2, "field 'll_pinlun2' and method 'onViewClicked'");
        target.ll_pinlun2 = Utils.castView(view, R.id.ll_pinlun2, "field 'll_pinlun2'", LinearLayout.class);
        llPinlun2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_mc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'll_mc'", RelativeLayout.class);
        target.llXianshi = Utils.findRequiredViewAsType(source, R.id.ll_xianshi, "field 'llXianshi'", RelativeLayout.class);
        // The player comes from the id player and must be an AliyunVodPlayerView or a subclass,
        // since castView only checks that the view can be cast.
        target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.lessonBottom = Utils.findRequiredViewAsType(source, R.id.lesson_bottom, "field 'lessonBottom'", LinearLayout.class);
        target.llYinpin = Utils.findRequiredViewAsType(source, R.id.ll_yinpin, "field 'llYinpin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_ptzixun, "field 'llPtzixun' and method 'onViewClicked'");
        target.llPtzixun = Utils.castView(view, R.id.ll_ptzixun, "field 'llPtzixun'", LinearLayout.class);
        llPtzixunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPintuan = Utils.findRequiredViewAsType(source, R.id.ll_pintuan, "field 'llPintuan'", LinearLayout.class);
        target.texEnd = Utils.findRequiredViewAsType(source, R.id.tex_end, "field 'texEnd'", TextView.class);
        target.llSingleBuy = Utils.findRequiredViewAsType(source, R.id.ll_singleBuy, "field 'llSingleBuy'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_play_again, "field 'imgPlayAgain' and method 'onViewClicked'");
        target.imgPlayAgain = Utils.castView(view, R.id.img_play_again, "field 'imgPlayAgain'", ImageView.class);
        imgPlayAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHeigh = Utils.findRequiredViewAsType(source, R.id.ll_heigh, "field 'llHeigh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_play_normal, "field 'imgPlayNormal' and method 'onViewClicked'");
        target.imgPlayNormal = Utils.castView(view, R.id.img_play_normal, "field 'imgPlayNormal'", ImageView.class);
        imgPlayNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id imglock fills the field imgLock; only the letter case differs.
        view = Utils.findRequiredView(source, R.id.imglock, "field 'imgLock' and method 'onViewClicked'");
        target.imgLock = Utils.castView(view, R.id.imglock, "field 'imgLock'", ImageView.class);
        imglockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_wengao, "field 'imgWengao' and method 'onViewClicked'");
        target.imgWengao = Utils.castView(view, R.id.img_wengao, "field 'imgWengao'", ImageView.class);
        imgWengaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each numbered collect set binds an uncollected view, a collected view and a clickable
        // collectIv row; only the clickable row is also kept for unbind().
        target.llUncollect1 = Utils.findRequiredViewAsType(source, R.id.ll_uncollect1, "field 'llUncollect1'", LinearLayout.class);
        target.llCollected1 = Utils.findRequiredViewAsType(source, R.id.ll_collected1, "field 'llCollected1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.collectIv1, "field 'collectIv1' and method 'onViewClicked'");
        target.collectIv1 = Utils.castView(view, R.id.collectIv1, "field 'collectIv1'", LinearLayout.class);
        collectIv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUncollect2 = Utils.findRequiredViewAsType(source, R.id.ll_uncollect2, "field 'llUncollect2'", LinearLayout.class);
        target.llCollected2 = Utils.findRequiredViewAsType(source, R.id.ll_collected2, "field 'llCollected2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.collectIv2, "field 'collectIv2' and method 'onViewClicked'");
        target.collectIv2 = Utils.castView(view, R.id.collectIv2, "field 'collectIv2'", LinearLayout.class);
        collectIv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUncollect3 = Utils.findRequiredViewAsType(source, R.id.ll_uncollect3, "field 'llUncollect3'", LinearLayout.class);
        target.llCollected3 = Utils.findRequiredViewAsType(source, R.id.ll_collected3, "field 'llCollected3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.collectIv3, "field 'collectIv3' and method 'onViewClicked'");
        target.collectIv3 = Utils.castView(view, R.id.collectIv3, "field 'collectIv3'", LinearLayout.class);
        collectIv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_buy_zx, "field 'llBuyZx' and method 'onViewClicked'");
        target.llBuyZx = Utils.castView(view, R.id.ll_buy_zx, "field 'llBuyZx'", LinearLayout.class);
        llBuyZxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.texBuyYuanjia = Utils.findRequiredViewAsType(source, R.id.tex_buy_yuanjia, "field 'texBuyYuanjia'", TextView.class);
        // The unnumbered set, llUncollect, llCollected and collectIv, follows the same pattern as
        // the numbered sets above.
        target.llUncollect = Utils.findRequiredViewAsType(source, R.id.ll_uncollect, "field 'llUncollect'", LinearLayout.class);
        target.llCollected = Utils.findRequiredViewAsType(source, R.id.ll_collected, "field 'llCollected'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.collectIv, "field 'collectIv' and method 'onViewClicked'");
        target.collectIv = Utils.castView(view, R.id.collectIv, "field 'collectIv'", LinearLayout.class);
        collectIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgKp must be an ImageButton, not a plain ImageView like the other images here.
        target.imgKp = Utils.findRequiredViewAsType(source, R.id.img_kp, "field 'imgKp'", ImageButton.class);
        // recyclerView and rlKp are two distinct RecyclerViews, from recycler_view and rl_kp.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.panelView = Utils.findRequiredViewAsType(source, R.id.panel_view, "field 'panelView'", LinearLayout.class);
        target.addPanelLl = Utils.findRequiredViewAsType(source, R.id.add_panel_ll, "field 'addPanelLl'", LinearLayout.class);
        // The id activity_chat_ll fills the field chatll.
        target.chatll = Utils.findRequiredViewAsType(source, R.id.activity_chat_ll, "field 'chatll'", LinearLayout.class);
        // allView is cast only to View, so any widget with this id passes the type check.
        view = Utils.findRequiredView(source, R.id.allView, "field 'allView' and method 'onViewClicked'");
        target.allView = Utils.castView(view, R.id.allView, "field 'allView'", View.class);
        allViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", TextView.class);
        target.photoPickerTextview = Utils.findRequiredViewAsType(source, R.id.photo_picker_textview, "field 'photoPickerTextview'", TextView.class);
        target.takePhotoTextview = Utils.findRequiredViewAsType(source, R.id.take_photo_textview, "field 'takePhotoTextview'", TextView.class);
        // The id chat_input_et goes into keyboardLayout, typed as EditText, while chatInput above
        // is a TextView from chat_input.
        target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.chat_input_et, "field 'keyboardLayout'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_msg_tv, "field 'sendMsgTv' and method 'onViewClicked'");
        target.sendMsgTv = Utils.castView(view, R.id.send_msg_tv, "field 'sendMsgTv'", TextView.class);
        sendMsgTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dragContent = Utils.findRequiredViewAsType(source, R.id.drag_content, "field 'dragContent'", FlingScrollDetailsLayout.class);
        view = Utils.findRequiredView(source, R.id.add_menu_btn, "field 'addMenuBtn' and method 'onViewClicked'");
        target.addMenuBtn = Utils.castView(view, R.id.add_menu_btn, "field 'addMenuBtn'", TextView.class);
        addMenuBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.bubbleSeekBar, "field 'bubbleSeekBar'", BubbleSeekBar.class);
        // beiSu comes from tex_beisu and is separate from the clickable imgbeisu that follows.
        target.beiSu = Utils.findRequiredViewAsType(source, R.id.tex_beisu, "field 'beiSu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgbeisu, "field 'imgbeisu' and method 'onViewClicked'");
        target.imgbeisu = Utils.castView(view, R.id.imgbeisu, "field 'imgbeisu'", ImageView.class);
        imgbeisuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The NoneScrollViewPager and the SlidingTabLayout must match the classes declared in the
        // layout, or the cast fails.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoneScrollViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.sellType = Utils.findRequiredViewAsType(source, R.id.sell_type, "field 'sellType'", ImageView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
        // img_share and img_back are bound here, but their View fields come last in the field list
        // and are cleared last in unbind().
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lessont = Utils.findRequiredViewAsType(source, R.id.lessont, "field 'lessont'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
        // The id imgpause fills imaStop, and imgplay below fills imaPlay; the View fields keep the
        // id spelling, as imgpauseView and imgplayView.
        view = Utils.findRequiredView(source, R.id.imgpause, "field 'imaStop' and method 'onViewClicked'");
        target.imaStop = Utils.castView(view, R.id.imgpause, "field 'imaStop'", ImageView.class);
        imgpauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgplay, "field 'imaPlay' and method 'onViewClicked'");
        target.imaPlay = Utils.castView(view, R.id.imgplay, "field 'imaPlay'", ImageView.class);
        imgplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tobuy, "field 'llTobuy' and method 'onViewClicked'");
        target.llTobuy = Utils.castView(view, R.id.ll_tobuy, "field 'llTobuy'", LinearLayout.class);
        llTobuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.texTobuy = Utils.findRequiredViewAsType(source, R.id.tex_tobuy, "field 'texTobuy'", TextView.class);
        // texDanduBuy and texFree are clickable TextViews, while texTobuy and texBuy next to them
        // are plain text views with no listener.
        view = Utils.findRequiredView(source, R.id.tex_dandu_buy, "field 'texDanduBuy' and method 'onViewClicked'");
        target.texDanduBuy = Utils.castView(view, R.id.tex_dandu_buy, "field 'texDanduBuy'", TextView.class);
        texDanduBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.texBuy = Utils.findRequiredViewAsType(source, R.id.tex_buy, "field 'texBuy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tex_free, "field 'texFree' and method 'onViewClicked'");
        target.texFree = Utils.castView(view, R.id.tex_free, "field 'texFree'", TextView.class);
        texFreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHaveFree = Utils.findRequiredViewAsType(source, R.id.ll_have_free, "field 'llHaveFree'", LinearLayout.class);
        target.itemBuyOrno = Utils.findRequiredViewAsType(source, R.id.item_buy_orno, "field 'itemBuyOrno'", LinearLayout.class);
        target.llDianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
        // ll_kefu1, ll_kefu and kefu are three separate clickable views, and all of them reach the
        // same handler.
        view = Utils.findRequiredView(source, R.id.ll_kefu1, "field 'llKefu1' and method 'onViewClicked'");
        target.llKefu1 = Utils.castView(view, R.id.ll_kefu1, "field 'llKefu1'", LinearLayout.class);
        llKefu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
        target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
        llKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
        target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", ImageView.class);
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // loading_pbar is the last view stored in an activity field; the lookup after it binds
        // only a click.
        target.loading_pbar = Utils.findRequiredViewAsType(source, R.id.loading_pbar, "field 'loading_pbar'", LoadingDrawableView.class);
        // The description names only the method because pintuan_tv has no activity field; the view
        // is not cast, since a click listener fits any View.
        view = Utils.findRequiredView(source, R.id.pintuan_tv, "method 'onViewClicked'");
        pintuanTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewLessonesTwoDetailActivity target = this.target;
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else, so the binding counts as cleared even if a later step in
        // this method throws.
        this.target = null;

        // Nulling every field lets the views be collected while the activity object lives on; from
        // here on, activity code that reads these fields must check them for null.
        target.red_clovk = null;
        target.white_clovk = null;
        target.tex_bac = null;
        target.rlKp = null;
        target.inputAllLl = null;
        target.rl_full = null;
        target.imgLeft = null;
        target.imgNext = null;
        target.imgZanned = null;
        target.imgZan = null;
        target.texZanumer = null;
        target.llBottom = null;
        target.csv = null;
        target.endcsv = null;
        target.imgNoleft = null;
        target.imgNonext = null;
        target.llTobuto = null;
        target.texLimint = null;
        target.texMiaosha = null;
        target.texKaituan = null;
        target.yinpinRll = null;
        target.yinpinRlr = null;
        target.llPinglun = null;
        target.ll_pinlun = null;
        target.ll_pinlun1 = null;
        target.ll_pinlun2 = null;
        target.ll_mc = null;
        target.llXianshi = null;
        target.mAliyunVodPlayerView = null;
        target.lessonBottom = null;
        target.llYinpin = null;
        target.llPtzixun = null;
        target.llPintuan = null;
        target.texEnd = null;
        target.llSingleBuy = null;
        target.imgPlayAgain = null;
        target.llHeigh = null;
        target.imgPlayNormal = null;
        target.imgLock = null;
        target.imgWengao = null;
        target.llUncollect1 = null;
        target.llCollected1 = null;
        target.collectIv1 = null;
        target.llUncollect2 = null;
        target.llCollected2 = null;
        target.collectIv2 = null;
        target.llUncollect3 = null;
        target.llCollected3 = null;
        target.collectIv3 = null;
        target.llBuy = null;
        target.llBuyZx = null;
        target.texBuyYuanjia = null;
        target.llUncollect = null;
        target.llCollected = null;
        target.collectIv = null;
        target.imgKp = null;
        target.recyclerView = null;
        target.panelView = null;
        target.addPanelLl = null;
        target.chatll = null;
        target.allView = null;
        target.chatInput = null;
        target.photoPickerTextview = null;
        target.takePhotoTextview = null;
        target.keyboardLayout = null;
        target.sendMsgTv = null;
        target.dragContent = null;
        target.addMenuBtn = null;
        target.bubbleSeekBar = null;
        target.beiSu = null;
        target.imgbeisu = null;
        target.viewPage = null;
        target.tabLayout = null;
        target.sellType = null;
        target.originalPrice = null;
        target.imgShare = null;
        target.lessont = null;
        target.imgBack = null;
        target.bottomContainers = null;
        target.imaStop = null;
        target.imaPlay = null;
        target.llTobuy = null;
        target.texTobuy = null;
        target.texDanduBuy = null;
        target.texBuy = null;
        target.texFree = null;
        target.llHaveFree = null;
        target.itemBuyOrno = null;
        target.llDianzan = null;
        target.llKefu1 = null;
        target.llKefu = null;
        target.kefu = null;
        // pintuan_tv has no entry in this list because no activity field was ever assigned for it.
        target.loading_pbar = null;

        // Each listener holds the activity through the captured final target parameter, so
        // removing it stops a view that outlives the activity from keeping it reachable; the view
        // reference is then dropped as well.
        addMenuBtnView.setOnClickListener(null);
        addMenuBtnView = null;
        allViewView.setOnClickListener(null);
        allViewView = null;
        collectIvView.setOnClickListener(null);
        collectIvView = null;
        collectIv1View.setOnClickListener(null);
        collectIv1View = null;
        collectIv2View.setOnClickListener(null);
        collectIv2View = null;
        collectIv3View.setOnClickListener(null);
        collectIv3View = null;
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        imgPlayAgainView.setOnClickListener(null);
        imgPlayAgainView = null;
        imgPlayNormalView.setOnClickListener(null);
        imgPlayNormalView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
        imgWengaoView.setOnClickListener(null);
        imgWengaoView = null;
        imgZannedView.setOnClickListener(null);
        imgZannedView = null;
        imgbeisuView.setOnClickListener(null);
        imgbeisuView = null;
        imgplayView.setOnClickListener(null);
        imgplayView = null;
        imgpauseView.setOnClickListener(null);
        imgpauseView = null;
        imglockView.setOnClickListener(null);
        imglockView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        llKefuView.setOnClickListener(null);
        llKefuView = null;
        llKefu1View.setOnClickListener(null);
        llKefu1View = null;
        llBuyZxView.setOnClickListener(null);
        llBuyZxView = null;
        llPinglunView.setOnClickListener(null);
        llPinglunView = null;
        llPinlunView.setOnClickListener(null);
        llPinlunView = null;
        llPinlun1View.setOnClickListener(null);
        llPinlun1View = null;
        llPinlun2View.setOnClickListener(null);
        llPinlun2View = null;
        llPtzixunView.setOnClickListener(null);
        llPtzixunView = null;
        llTobutoView.setOnClickListener(null);
        llTobutoView = null;
        llTobuyView.setOnClickListener(null);
        llTobuyView = null;
        // pintuanTvView is cleared like the others even though it has no activity field, so its
        // listener is detached too.
        pintuanTvView.setOnClickListener(null);
        pintuanTvView = null;
        redClovkView.setOnClickListener(null);
        redClovkView = null;
        sendMsgTvView.setOnClickListener(null);
        sendMsgTvView = null;
        texDanduBuyView.setOnClickListener(null);
        texDanduBuyView = null;
        texFreeView.setOnClickListener(null);
        texFreeView = null;
        texKaituanView.setOnClickListener(null);
        texKaituanView = null;
        whiteClovkView.setOnClickListener(null);
        whiteClovkView = null;
        // After the last three pairs, this object holds no reference to the activity or to any of
        // its views.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        imgZanView.setOnClickListener(null);
        imgZanView = null;
    }
}
