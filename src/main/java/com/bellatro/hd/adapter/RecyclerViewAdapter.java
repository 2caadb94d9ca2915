/*
 * Shows a list of comments, each row with an avatar, name, text, time, like count and a nested
 * list of replies, and lets the user like a comment. Each bind builds a ReplyAdapter for that
 * comment's replies and sets up the like button. A tap is debounced through the adapter-wide
 * oldTime and checks two stored flags. It then either sends the like request with the comment id
 * or opens RegisterActivityOne. A successful response updates the bound list item and, if the
 * holder still shows that comment, switches the row to its liked state.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bellatro.hd.bean.CommentListBean;
import com.bellatro.hd.bean.PinglunBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ui.activity.RegisterActivityOne;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;
import java.util.Map;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>{

    private Context mContext;
    private List<CommentListBean.ContentBean.ListBean> strs;
    /**
     * Time in milliseconds of the last accepted like tap. One value is shared by every row, so a
     * tap on any row blocks taps on all rows for 1.5 seconds; it starts at 0, so the first tap
     * always passes.
     */
    private long oldTime;
    /**
     * With type 1, the like area rlZan is hidden in each bound row; other values leave it as the
     * layout sets it.
     */
    private int type;

    public RecyclerViewAdapter(Context mContext, List<CommentListBean.ContentBean.ListBean> strs,int type) {
        this.mContext = mContext;
        this.strs = strs;
        this.type=type;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            if (type==1){
                holder.rlZan.setVisibility(View.GONE);
            }

            // The reply list may be null; ReplyAdapter then reports zero items, and the divider
            // below stays hidden.
            List<CommentListBean.ContentBean.ListBean.CommentRepliesListBean> commentRepliesList = strs.get(position).getCommentRepliesList();
            // A new layout manager and reply adapter are created on every bind, so a recycled row
            // never keeps the replies of the comment it showed before.
            LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
            holder.recy.setLayoutManager(manager);
            ReplyAdapter replyAdapter = new ReplyAdapter(commentRepliesList);
            holder.recy.setAdapter(replyAdapter);

            if (commentRepliesList!=null&&commentRepliesList.size()>0){
                holder.line.setVisibility(View.VISIBLE);
            }else {
                holder.line.setVisibility(View.GONE);
            }

            final String commentUserAvatar = strs.get(position).getCommentUserAvatar();
            String commentUserName = strs.get(position).getCommentUserName();
            String content = strs.get(position).getContent();
            // Kept final for the click callback. On success the item and the row take this
            // bind-time value plus one, e.g. 7 becomes 8.
            final int praisePoint = strs.get(position).getPraisePoint();
            String createdAt = strs.get(position).getCreatedAt();
            int thumbsUpPeriodFlag = strs.get(position).getThumbsUpPeriodFlag();
            final int id = strs.get(position).getId();
            // The bean itself is kept so the success callback updates this comment, whatever
            // position it holds by then.
            final CommentListBean.ContentBean.ListBean item = strs.get(position);


            //****************圆角
            //值为圆角半径
            RoundedCorners roundedCorners = new RoundedCorners(15);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.transforms(new CenterCrop(),roundedCorners).placeholder(R.mipmap.small_xue).error(R.mipmap.small_xue);
            //记载图片
            Glide.with(mContext).load(commentUserAvatar)
                    .apply(requestOptions)
                    .into(holder.avauth);

            //设置数据
            holder.name.setText(commentUserName);
            holder.context.setText(content);
            // Both counters start with the same number; only havedianzan is raised after a
            // successful like.
            holder.dianzan.setText(praisePoint+"");
            holder.havedianzan.setText(praisePoint+"");
            holder.time.setText(createdAt);
            // A flag other than 0 or 1 changes neither layout, so the row keeps the visibility it
            // had from the layout or the last bind.
            if (thumbsUpPeriodFlag == 0){//未点赞
                holder.llWzan.setVisibility(View.VISIBLE);
                holder.llZaned.setVisibility(View.GONE);
            }else if (1 == thumbsUpPeriodFlag){//已点赞
                holder.llWzan.setVisibility(View.GONE);
                holder.llZaned.setVisibility(View.VISIBLE);
            }

            holder.llWzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long curren = System.currentTimeMillis();
                    // With oldTime at 10000, a tap at 11200 (a gap of 1200) is dropped and does
                    // not move oldTime. A tap at 11600 (a gap of 1600) passes and becomes the new
                    // oldTime.
                    if (curren-oldTime<=1500){
                        return;
                    }
                    oldTime=curren;
                    boolean sf = SpUtils.getBoolean(mContext, "sf");
                    boolean sfLogined = SpUtils.getBoolean(mContext, "sfLogined");
                    // The request goes out when sfLogined is true or sf is false. Only sf true
                    // with sfLogined false sends the user to RegisterActivityOne with the extra
                    // bind set to true.
                    if (sfLogined || !sf){

                        //******************点赞
                        Map<String, Object> dotMap = MapUtils.getDotMap(mContext);
                        dotMap.put("commentId",id);

                        ObserverOnNextListener<PinglunBean> myonnext = new ObserverOnNextListener<PinglunBean>() {
                            @Override
                            public void onNext(PinglunBean resultBean) {
                                int status = resultBean.status;
                                String message = resultBean.message;

                                // Only status 200 switches the item and the row to liked. Any other
                                // status opens the dialog from XgxUtils, whose cast needs mContext to
                                // be an Activity.
                                if (200 == status){
                                    item.setThumbsUpPeriodFlag(1);
                                    item.setPraisePoint(praisePoint + 1);
                                    int pos = holder.getAdapterPosition();
                                    // The holder may be recycled for another comment while the
                                    // request runs, so the row changes only when it has a valid
                                    // position whose item has the same id. The bean above is
                                    // updated either way.
                                    if (pos != RecyclerView.NO_POSITION && strs.get(pos).getId() == id){
                                        holder.llWzan.setVisibility(View.GONE);
                                        holder.llZaned.setVisibility(View.VISIBLE);

                                        int i = praisePoint + 1;
                                        holder.havedianzan.setText(i+"");
                                    }
                                    ShowUtils.showShort(mContext,"点赞成功",true);
                                }else {
                                    XgxUtils.initAlertDialog((Activity) mContext);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        };
                        MyObserver myObserver = new MyObserver(mContext, myonnext);
                        ApiLoginMethods.setComentPoint(myObserver,dotMap);
                    }else {

                        Intent intent = new Intent(mContext, RegisterActivityOne.class);
                        intent.putExtra("bind",true);
                        mContext.startActivity(intent);

                    }


                }
            });

            holder.llZaned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the liked layout only shows a toast; no request is sent.
                    ShowUtils.showShort(mContext,"不可重复点赞",false);
                }
            });





            }


        }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return strs == null ? 0 : strs.size();
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them;
     * ButterKnife.bind fills them in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.context)
        TextView context;
        @BindView(R.id.dianzan)
        TextView dianzan;
        @BindView(R.id.havedianzan)
        TextView havedianzan;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.avauth)
        ImageView avauth;
        @BindView(R.id.recy)
        RecyclerView recy;
        @BindView(R.id.rl_zan)
        RelativeLayout rlZan;
        @BindView(R.id.ll_wzan)
        LinearLayout llWzan;
        @BindView(R.id.llzaned)
        LinearLayout llZaned;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
