/*
 * Shows the comments on an information entry in a RecyclerView and lets the user like one.
 * onBindViewHolder fills each row from a ZxPLlistBean and shows either img_nozan or img_zanned
 * according to the item's isThumbsUp flag. Tapping img_nozan checks the stored token and the phone
 * binding, then calls ApiIndexMethods.thumbsUp; a success updates both the row and the list item.
 * The context must be an Activity, because it is passed to the login and bind helpers, to Glide
 * and to the observer.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.ZxPLlistBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

public class ZiXunListAdapter extends RecyclerView.Adapter<ZiXunListAdapter.ViewHolder> {
    private Activity mContext;
    private ArrayList<ZxPLlistBean> list;
    private ItemClickListener mItemClickListener;
    private long oldTime;
    /**
     * Shared by all rows and overwritten with each bound item's count; the like handler reads the
     * list item's likeNum instead.
     */
    private int likeNum;//数字

    public ZiXunListAdapter(Activity context, ArrayList<ZxPLlistBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zixunpl_list, parent, false);
        return new ViewHolder(view);
    }

    //全局监听
    public interface ItemClickListener {
        /**
         * Takes no arguments, so the listener is not told which row was tapped.
         */
        void onItemClick();
    }

    //设置监听
    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //5.定义内部类ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tex_zan_nums)
        TextView tex_zan_nums;
        @BindView(R.id.context)
        TextView context;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.avauth)
        ImageView avauth;
        @BindView(R.id.img_nozan)
        ImageView img_nozan;//未点赞
        @BindView(R.id.img_zanned)
        ImageView img_zanned;//已点赞

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder replyHolder, final int position) {
        if (replyHolder instanceof ViewHolder) {
            final int id = list.get(position).id;//评论id
            String avatar = list.get(position).avatar;//评论人头像
            String content = list.get(position).content;//内容
            String createdAtStr = list.get(position).createdAtStr;
            likeNum = list.get(position).likeNum;
            final String likeText = XgxUtils.numToWan(likeNum);//点赞
            String nickname = list.get(position).nickname;//昵称
            final int isThumbsUp = list.get(position).isThumbsUp;//是否点赞 0未点赞 1点赞

            GlideApp.with(mContext).load(avatar).fitCenter().into(replyHolder.avauth);
            replyHolder.context.setText(content);//内容
            replyHolder.name.setText(nickname);//昵称
            replyHolder.tex_zan_nums.setText(likeText);//获赞
            replyHolder.time.setText(createdAtStr);//评论时间

            //是否点赞处理
            if (isThumbsUp == 0) {//未点赞
                // A value of 0 shows the unliked icon and 1 the liked one; any other value leaves
                // both icons as this row last had them.
                replyHolder.img_nozan.setVisibility(View.VISIBLE);
                replyHolder.img_zanned.setVisibility(View.GONE);
            } else if (1 == isThumbsUp) {
                replyHolder.img_nozan.setVisibility(View.GONE);
                replyHolder.img_zanned.setVisibility(View.VISIBLE);
            }

            //点击事件
            if (mItemClickListener != null) {
                // A listener set after this row was bound only takes effect when the row is bound
                // again.
                replyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick();
                    }
                });
            }

            //未点赞图片 点击事件
            replyHolder.img_nozan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty token opens the login prompt instead of calling the API.
                    String token = SpUtils.getString(mContext,"token");
                    if ("".equals(token) || token == null){
                        XgxUtils.initAlertDialog(mContext);//前往登录
                    }else {
                        //没绑定手机号 前往绑定
                        if(XgxUtils.goToBInd(mContext)){
                            // When goToBInd returns true, the user is sent to bind a phone number
                            // and no like request is sent.
                            XgxUtils.bindPhone(mContext);
                        }else {
                            //点赞接口调用
                            String userToken = SpUtils.getString(mContext, "token");
                            // The request map starts from MapUtils.getDotMap and gets the token
                            // only when it is non-empty. thumbsUpType 2 and targetId then identify
                            // this comment by its id.
                            Map<String, Object> dotMap = MapUtils.getDotMap(mContext);
                            if (!"".equals(userToken)) {
                                dotMap.put("token", userToken);//添加token
                            }

                            dotMap.put("thumbsUpType", 2);//1 课程2 评论3 回复
                            dotMap.put("targetId", id);//课程/评论id/回复id
                            //参数封装
                            ObserverOnNextListener o2 = new ObserverOnNextListener<BaseAdapter>() {
                                @Override
                                public void onNext(BaseAdapter data) {
                                    // Any status other than 200 leaves the icons and count
                                    // unchanged and shows the response message as a toast.
                                    int status = data.status;
                                    String message = data.message;
                                    // On status 200 the row switches to the liked icon and shows
                                    // the stored count plus one. For example, likeNum 9 displays
                                    // numToWan(10). The item in list is updated as well, so a later
                                    // rebind draws the liked state from its likeNum and isThumbsUp.
                                    if (200 == status) {
                                        replyHolder.img_zanned.setVisibility(View.VISIBLE);//显示被点赞图片
                                        replyHolder.img_nozan.setVisibility(View.GONE);
                                        list.get(position).likeNum += 1;
                                        list.get(position).isThumbsUp = 1;
                                        String nextLikeText = XgxUtils.numToWan(list.get(position).likeNum);
                                        replyHolder.tex_zan_nums.setText(nextLikeText);
                                        //点赞成功Toast提示
                                        ShowUtils.showShort(mContext, "点赞成功", true);
                                    } else {
                                        ShowUtils.showShort(mContext, message, false);
                                    }

                                }

                                // The empty onError leaves the icon and count unchanged.
                                @Override
                                public void onError(Throwable e) {
                                }
                            };
                            // The response reaches o2 through a MyObserver built with the
                            // activity.
                            ApiIndexMethods.thumbsUp(new MyObserver<>(mContext, o2), dotMap);
                        }

                    }

                }
            });

            //已经点完赞的图片 无效果
            replyHolder.img_zanned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The liked icon only shows a toast and sends no request, so a like cannot be
                    // undone from this row.
                    ShowUtils.showShort(mContext, "不能重复点赞", false);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // list is used without a null check, so it must be non-null whenever the RecyclerView asks
        // for the count.
        return list.size();
    }
}
