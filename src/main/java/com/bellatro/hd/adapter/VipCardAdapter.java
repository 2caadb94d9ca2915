/*
 * Binds a list of VipCardBean entries to card items that flip between a front and a back container
 * on tap, and opens VipAccountActivity for the card whose bind text is tapped. onBindViewHolder
 * fills the texts and background image from the bean at the position, then wires the taps. The two
 * animator sets are loaded once in the constructor and shared by every item, so each tap retargets
 * them onto that item's containers. Which face is showing is kept in SpUtils under the key "vip" +
 * position, not in the holder.
 */
package com.bellatro.hd.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.VipCardBean;
import com.bellatro.hd.ui.activity.VipAccountActivity;
import com.bellatro.hd.utils.SpUtils;

import java.util.ArrayList;

public class VipCardAdapter extends RecyclerView.Adapter<VipCardAdapter.ViewHolder> {

    /**
     * Used to load the animators, run Glide, read and write the face flags, and start the
     * activity.
     */
    private Context mContext;
    /**
     * The caller's list, kept by reference. It is read both at bind time and again when the bind
     * text is tapped.
     */
    private ArrayList<VipCardBean> memberInfoList;
    /**
     * Applies to every card alike. A value of 0 labels the bind text as open, and 1 or 2 label it
     * as renew. Any other value leaves the label as it was.
     */
    private int isVip;

//    卡片动画flip
    private AnimatorSet mRightOutAnimatorSet;
    /**
     * Plays alongside mRightOutAnimatorSet, bringing the hidden face in while the other set turns
     * the visible face out.
     */
    private AnimatorSet mLeftInAnimatorSet;
    private boolean mIsShowBack = false;
    /**
     * The camera distance given to both containers. For example, a display density of 2.0 gives
     * 2.0 × 16000 = 32000.
     */
    private final float scale;
    private long oldTime;

    /**
     * The casts require both anim resources to inflate to an AnimatorSet root. Because the sets
     * are built once here, every item shares them.
     */
    @SuppressLint("ResourceType")
    public VipCardAdapter(Context mContext, ArrayList<VipCardBean> memberInfoList, int isVip){
        this.mContext = mContext;
        this.memberInfoList = memberInfoList;
        this.isVip = isVip;

        //    卡片动画flip
        mRightOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.anim.anim_right_out);
        // Loaded together with the right-out set so that every tap can start the pair at once.
        mLeftInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.anim.anim_left_in);

        // 翻转时使用的摄像机距离
        scale = mContext.getResources().getDisplayMetrics().density * 16000;

    }
    /**
     * Inflates with the parent so that its layout params apply, but passes false so that
     * RecyclerView attaches the view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View   view   = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_card_round, viewGroup, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder replyHolder, final int position) {
        if (replyHolder instanceof ViewHolder) {
            // Every bind resets the card at this position to its front face: "vip" + position is
            // written as true below, and the front face is turned back over the back one.
            String equityDesc = memberInfoList.get(position).equityDesc;//会员特权
            String andriodPrice = memberInfoList.get(position).andriodPrice;//会员价格
            String backgroundUrl = memberInfoList.get(position).backgroundUrl;//背景图片
            // timeType values 1 to 4 pick one of four card-type labels. Any other value leaves
            // texVipstyle showing its previous text.
            int timeType = memberInfoList.get(position).timeType;
            int validityDay = memberInfoList.get(position).validityDay;//有效期天数
            if (1 == timeType){
                replyHolder.texVipstyle.setText("月度会员卡");
            }else  if (2 == timeType){
                replyHolder.texVipstyle.setText("季度会员卡");
            }else  if (3 == timeType){
                replyHolder.texVipstyle.setText("半年会员卡");
            }else  if (4 == timeType){
                replyHolder.texVipstyle.setText("年度会员卡");
            }
            // A null price leaves the old text. Otherwise "¥" is prefixed, so "99" becomes "¥99".
            if (andriodPrice != null){
                replyHolder.texVipprice.setText("¥" + andriodPrice);
            }

            // For example, a validityDay of 30 gives "有效时间：30天".
            replyHolder.texDays.setText("有效时间：" + validityDay + "天");
            if (isVip == 0) {
                replyHolder.texBind.setText("开通");
            }else if (1 == isVip || 2 == isVip) {
                replyHolder.texBind.setText("续费");
            }
            replyHolder.texVipbuyxz.setText(equityDesc);
            // CenterCrop runs first, so the 5-pixel corners are rounded on the cropped image. One
            // mipmap serves as both placeholder and error image.
            RoundedCorners roundedCorners= new RoundedCorners(5);
            RequestOptions options =new RequestOptions()
                    .transforms(new CenterCrop(), roundedCorners)
                    .placeholder(R.mipmap.big_xue)
                    .error(R.mipmap.big_xue);
            Glide.with(mContext).load(backgroundUrl).apply(options).into(replyHolder.imgVipBack);
            // 记录卡片朝向，true 表示当前显示正面
            SpUtils.saveBoolean(mContext, "vip"+position,true);
            replyHolder.mCardFontContainer.setRotationY(0);
            replyHolder.mCardFontContainer.setAlpha(1);
            // 改变摄像机镜头距离，避免动画过程中镜头由近到远或者由远到近
            replyHolder.mCardFontContainer.setCameraDistance(scale);
            replyHolder.mCardBackContainer.setCameraDistance(scale);
            // 动画开始时屏蔽卡片点击，结束时恢复
            final AnimatorListenerAdapter rightOutListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The listener is added to the shared set on each tap and removes itself
                    // when the set ends.
                    replyHolder.mCardMainContainer.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animation.removeListener(this);
                }
            };
            // Pairs with rightOutListener: clicks are turned off when the out animation starts and
            // turned back on when the in animation ends. Removing itself keeps repeated taps from
            // stacking copies on the shared set.
            final AnimatorListenerAdapter leftInListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 恢复卡片点击
                    replyHolder.mCardMainContainer.setClickable(true);
                    animation.removeListener(this);
                }
            };
            // 设置卡片的点击监听器
            replyHolder.mCardMainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Added before start() so that the listeners are attached when the sets report
                    // their start.
                    mRightOutAnimatorSet.addListener(rightOutListener);
                    mLeftInAnimatorSet.addListener(leftInListener);
                    if (SpUtils.getBoolean(mContext,"vip"+position)) {
                        mRightOutAnimatorSet.setTarget(replyHolder.mCardFontContainer);
                        mLeftInAnimatorSet.setTarget(replyHolder.mCardBackContainer);
                        mRightOutAnimatorSet.start();
                        mLeftInAnimatorSet.start();
                        SpUtils.saveBoolean(mContext,"vip"+position,false);
                    }else{
                        mRightOutAnimatorSet.setTarget(replyHolder.mCardBackContainer);
                        mLeftInAnimatorSet.setTarget(replyHolder.mCardFontContainer);
                        mRightOutAnimatorSet.start();
                        mLeftInAnimatorSet.start();
                        SpUtils.saveBoolean(mContext,"vip"+position,true);
                    }
                }
            });
            // The id is read from the list at tap time by the position captured at bind. It is
            // sent as the "vipId" extra.
            replyHolder.texBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = memberInfoList.get(position).id;
                    Intent intent = new Intent(mContext, VipAccountActivity.class);
                    intent.putExtra("vipId",id);
                    mContext.startActivity(intent);

                }
            });

        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return memberInfoList == null ? 0 : memberInfoList.size();
    }

    /**
     * An inner class whose view fields are left package-visible so that
     * VipCardAdapter$ViewHolder_ViewBinding can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_vipqy)
        TextView tex_vipqy;//会员权益
        @BindView(R.id.tex_vipbuyxz)
        TextView texVipbuyxz;//购买须知
        @BindView(R.id.tex_bind)
        TextView texBind;//开通 或者 续费
        @BindView(R.id.tex_vipstyle)
        TextView texVipstyle;//会员卡种类
        @BindView(R.id.tex_vipprice)
        TextView texVipprice;//开通会员卡的金额
        @BindView(R.id.img_vipback)
        ImageView  imgVipBack;//整个图片
        //    卡片动画
        @BindView(R.id.card_main_container)
        FrameLayout mCardMainContainer;
        @BindView(R.id.card_font_container)
        RelativeLayout mCardFontContainer;
        @BindView(R.id.card_back_container)
        LinearLayout mCardBackContainer;
        @BindView(R.id.tex_days)
        TextView texDays;//有效期天数

        public ViewHolder(View view){
            super(view);
            // Fills every @BindView field from the item view. It must run before onBindViewHolder
            // touches them, or those fields stay null.
            ButterKnife.bind(this, view);

        }

    }

}
