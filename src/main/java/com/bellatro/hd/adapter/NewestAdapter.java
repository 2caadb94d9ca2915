/*
 * Shows comments in a RecyclerView, one item_jinghua row per CommentPageBean in the list passed
 * in, and lets the viewer like, report or delete them. onBindViewHolder fills a row from its bean
 * and attaches click handlers. A like tap passes a login and phone-binding check, calls
 * ApiLoginMethods.setComentPoint and, on status 200, marks the bean as liked and raises its count.
 * The more button opens a bottom dialog built by initShareDialog; its buttons lead to
 * reportComment or, through the confirm dialog from initDelete, to del. The list is shared with
 * the caller and changed in place, while a deletion is only announced through an EventBus post.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.wulee.selectabletext.SelectableTextView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.CommentPageBean;
import com.bellatro.hd.bean.PinglunBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewestAdapter extends RecyclerView.Adapter<NewestAdapter.ViewHolder>{
    private Activity mContext;
    private int type;
    /**
     * The adapter holds the caller's list by reference. The like handlers write thumbsUpPeriodFlag
     * and praisePoint back into these beans, so the caller sees those changes.
     */
    private ArrayList<CommentPageBean> essenceList;
    private int id;
    /**
     * Replaced by a new Dialog on each more-button tap. The buttons inside dismiss whichever
     * dialog this field holds at the moment they are clicked.
     */
    private Dialog mShareDialog;
    /**
     * Time of the last accepted like tap, shared by every row and by both like controls. Because
     * it starts at 0, the first tap always gets through.
     */
    private long oldTime;
    public NewestAdapter(Activity mContext , int type, ArrayList<CommentPageBean> essenceList){
        this.mContext = mContext;
        this.type = type;
        this.essenceList = essenceList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jinghua,parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }
    /**
     * Read during onBindViewHolder. Rows bound while it is null get no item click handler until
     * they are bound again.
     */
    private ItemClickListener mItemClickListener;
    public interface ItemClickListener {
        void onItemClick(int position,int id);
    }

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    @Override
    public void onBindViewHolder(final ViewHolder replyHolder, final int position) {
        if (replyHolder instanceof ViewHolder) {
            // Values are copied into finals so the click handlers can capture them. These copies
            // fix the bean's state at bind time, while handlers that re-read
            // essenceList.get(position) see later changes.
            id = essenceList.get(position).id;
            final String content = essenceList.get(position).content;
            final String  createdAt= essenceList.get(position).createdAt;
            final int  commentStatus = essenceList.get(position).commentStatus;
            final int  prohibitedFlag = essenceList.get(position).prohibitedFlag;
            final int  thumbsUpPeriodFlag = essenceList.get(position).thumbsUpPeriodFlag;
            final String  commentUserName = essenceList.get(position).commentUserName;
            final String  commentUserAvatar= essenceList.get(position).commentUserAvatar;
            final int  replyNum= essenceList.get(position).replyNum;
            final int  userId= essenceList.get(position).userId;
            // A null value leaves whatever text the view already had; the same holds for content
            // and the user name below.
            if(createdAt!=null){
                replyHolder.texTime.setText(createdAt);
            }
            // The avatar URL is passed to Glide unchanged and cropped to a circle.
            Glide.with(mContext)
                    .load(commentUserAvatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(replyHolder.imgHead);
            if(content!=null){
                replyHolder.texContent.setText(content);
            }
            // The like count goes through XgxUtils.numToWan before display, and the reply count
            // below goes through the same call.
            String praisePoint  =  XgxUtils.numToWan(essenceList.get(position).praisePoint);
            replyHolder.texZanNums.setText(praisePoint);
            // llWjc is hidden on the viewer's own comments, found by comparing userId with the int
            // stored under "userid". For other users, prohibitedFlag 0 hides it and 1 shows it; no
            // other value is handled.
            if(userId == SpUtils.getInt(mContext,"userid")){
                replyHolder.llWjc.setVisibility(View.GONE);
            }else {
                if(prohibitedFlag==0){
                    replyHolder.llWjc.setVisibility(View.GONE);
                }else if(prohibitedFlag==1){
                    replyHolder.llWjc.setVisibility(View.VISIBLE);
                }
            }
            // commentStatus decides which controls show. 1 hides both the more button and llPl, 2
            // shows both, and 3 shows the more button but hides llPl.
            if(1==commentStatus){
                replyHolder.imgMore.setVisibility(View.GONE);
                replyHolder.llPl.setVisibility(View.GONE);
            }else if(2==commentStatus){
                replyHolder.imgMore.setVisibility(View.VISIBLE);
                replyHolder.llPl.setVisibility(View.VISIBLE);
            }else if(3==commentStatus){
                replyHolder.imgMore.setVisibility(View.VISIBLE);
                replyHolder.llPl.setVisibility(View.GONE);
            }
            // thumbsUpPeriodFlag 0 shows the unliked icon and 1 shows the liked one, so for these
            // two values exactly one of the pair is visible.
            if(essenceList.get(position).thumbsUpPeriodFlag ==0){
                replyHolder.imgNozan.setVisibility(View.VISIBLE);
                replyHolder.imgZanned.setVisibility(View.GONE);
            }else if(essenceList.get(position).thumbsUpPeriodFlag==1){
                replyHolder.imgNozan.setVisibility(View.GONE);
                replyHolder.imgZanned.setVisibility(View.VISIBLE);
            }
            if(commentUserName!=null){
                replyHolder.texName.setText(commentUserName);
            }
            String replyNum1 = XgxUtils.numToWan(replyNum);
            replyHolder.texHfnums.setText(replyNum1);
            // The check runs in three steps. A viewer with no stored token gets
            // XgxUtils.initAlertDialog, and one for whom XgxUtils.goToBInd returns true gets
            // XgxUtils.bindPhone. Only the rest reach the action dialog, and the like handlers
            // repeat the same check.
            replyHolder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String token = SpUtils.getString(mContext,"token");
                    if("".equals(token)||token==null){
                        XgxUtils.initAlertDialog(mContext);
                    }else {
                        boolean bindPhone = XgxUtils.goToBInd(mContext);
                        if (bindPhone){
                            XgxUtils.bindPhone(mContext);
                        }else {
                            showDialog(commentStatus,position,userId);
                        }
                    }
                }
            });
            if (mItemClickListener != null) {
                replyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // position is the one captured at bind time, while the id is read from the
                      // list at the moment of the tap.
                      mItemClickListener.onItemClick(position,essenceList.get(position).id);
                    }
                });
            }
            replyHolder.imgNozan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap within 1000 ms of the last accepted tap on any row is dropped. With
                    // oldTime at 5000, a tap at 5800 gives 800 and returns, while one at 6001
                    // gives 1001 and goes on. oldTime is updated before the login check, so a tap
                    // that fails the check still starts a new window.
                    long times = System.currentTimeMillis();
                    if ((times-oldTime)<=1000){
                        return;
                    }
                        oldTime = times;
                        String token = SpUtils.getString(mContext,"token");
                        if("".equals(token)||token==null){
                            XgxUtils.initAlertDialog(mContext);
                        }else {
                            boolean bindPhone = XgxUtils.goToBInd(mContext);
                            if (bindPhone){
                                XgxUtils.bindPhone(mContext);
                            }else {
                                // The request map starts from MapUtils.getDotMap and adds the
                                // comment's id under "commentId".
                                Map<String,Object> map = MapUtils.getDotMap(mContext);
                                map.put("commentId",essenceList.get(position).id);
                                ObserverOnNextListener listener = new ObserverOnNextListener<PinglunBean>() {
                                    @Override
                                    public void onNext(PinglunBean pinglunBean) {
                                        int status = pinglunBean.status;
                                        String message = pinglunBean.message;
                                        if(200==status) {
                                            // The holder may have been reused for another row
                                            // while the request ran, so the views change only if
                                            // it still shows this position. The bean is updated
                                            // either way, so a later bind shows the liked state
                                            // and the raised count.
                                            if (replyHolder.getAdapterPosition() == position) {
                                                replyHolder.imgNozan.setVisibility(View.GONE);
                                                replyHolder.imgZanned.setVisibility(View.VISIBLE);
                                                String praisePoint = XgxUtils.numToWans(essenceList.get(position).praisePoint);
                                                replyHolder.texZanNums.setText(praisePoint);
                                            }
                                            essenceList.get(position).thumbsUpPeriodFlag = 1;
                                            essenceList.get(position).praisePoint = essenceList.get(position).praisePoint+1;
                                            ShowUtils.showShort(mContext,"点赞成功",true);
                                        }else {
                                            ShowUtils.showShort(mContext,message,false);
                                        }
                                    }
                                    // Request errors do nothing here, and the icons and count stay
                                    // as they were.
                                    @Override
                                    public void onError(Throwable t) { }
                                };
                                ApiLoginMethods.setComentPoint(new MyObserver(mContext, listener), map);
                            }
                    }
                }
            });
            // The count text is a second like target, with the same time window, check, request
            // and update as the unliked icon. It is attached whatever the row's liked state.
            replyHolder.texZanNums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    long times = System.currentTimeMillis();
                    if ((times-oldTime)<=1000){
                        return;
                    }
                    oldTime = times;
                    String token = SpUtils.getString(mContext,"token");
                    if("".equals(token)||token==null){
                        XgxUtils.initAlertDialog(mContext);
                    }else {
                        boolean bindPhone = XgxUtils.goToBInd(mContext);
                        if (bindPhone){
                            XgxUtils.bindPhone(mContext);
                        }else {
                            Map<String,Object> map = MapUtils.getDotMap(mContext);
                            map.put("commentId",essenceList.get(position).id);
                            ObserverOnNextListener listener = new ObserverOnNextListener<PinglunBean>() {
                                @Override
                                public void onNext(PinglunBean pinglunBean) {
                                    int status = pinglunBean.status;
                                    String message = pinglunBean.message;
                                    if(200==status) {
                                        if (replyHolder.getAdapterPosition() == position) {
                                            replyHolder.imgNozan.setVisibility(View.GONE);
                                            replyHolder.imgZanned.setVisibility(View.VISIBLE);
                                            String praisePoint = XgxUtils.numToWans(essenceList.get(position).praisePoint);
                                            replyHolder.texZanNums.setText(praisePoint);
                                        }
                                        essenceList.get(position).thumbsUpPeriodFlag = 1;
                                        essenceList.get(position).praisePoint = essenceList.get(position).praisePoint+1;
                                        ShowUtils.showShort(mContext,"点赞成功",true);
                                    }else {
                                        ShowUtils.showShort(mContext,message,false);
                                    }
                                }
                                @Override
                                public void onError(Throwable t) { }
                            };
                            ApiLoginMethods.setComentPoint(new MyObserver(mContext, listener), map);
                        }
                    }
                }
            });
            // The liked icon sends no request and only shows a short message.
            replyHolder.imgZanned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowUtils.showShort(mContext,"不可重复点赞",false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return essenceList == null ? 0 : essenceList.size();
    }
    /**
     * ButterKnife.bind fills these fields in the constructor through the matching binding class,
     * so the row layout must contain every id listed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tex_name)
        TextView texName;
        @BindView(R.id.tex_time)
        TextView texTime;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.img_tuijian)
        ImageView imgTuijian;
        @BindView(R.id.img_jinghua)
        ImageView imgJinghua;
        @BindView(R.id.tex_content)
        SelectableTextView texContent;
        @BindView(R.id.img_nozan)
        ImageView imgNozan;
        @BindView(R.id.img_zanned)
        ImageView imgZanned;
        @BindView(R.id.tex_zan_nums)
        TextView texZanNums;
        @BindView(R.id.tex_hfnums)
        TextView texHfnums;
        @BindView(R.id.ll_huifu)
        LinearLayout llHuifu;
        @BindView(R.id.ll_wjc)
        LinearLayout llWjc;
        @BindView(R.id.ll_pl)
        LinearLayout llPl;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Builds a new dialog for this row before showing it, so each tap gets buttons tied to the
     * current position and comment author.
     */
    private void showDialog(int commentStatus,int position,int userId){
        initShareDialog(commentStatus,position,userId);
        mShareDialog.show();
    }
    private void initShareDialog(final int commentStatus,final int position,final int userId) {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        //获得dialog的window窗口
        Window window = mShareDialog.getWindow();
        //窗口显示在底部
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(mContext, R.layout.lay_share, null);
        // Delete visibility is set twice: first by commentStatus, then overridden below by
        // ownership. In the end, delete shows only on the viewer's own comments, and the four
        // report buttons always show. Only ll_four follows commentStatus, hidden for 3 and shown
        // otherwise.
        if(commentStatus==3){
            view.findViewById(R.id.ll_four).setVisibility(View.GONE);
            view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.ll_four).setVisibility(View.VISIBLE);
            view.findViewById(R.id.delete).setVisibility(View.GONE);
        }
        if(userId == SpUtils.getInt(mContext,"userid")) {
            view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
            view.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.delete).setVisibility(View.GONE);
            view.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
            view.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
        }
        //设置点击事件
        view.findViewById(R.id.ljgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report buttons send reportType 1, 2, 3 and 4 for ljgg, dssq, rsgj and qtyh
                // in that order. Each closes the dialog right after starting its request.
                reportComment(1,position);
                mShareDialog.dismiss();
            }
        });
        //设置点击事件
        view.findViewById(R.id.dssq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(2,position);
                mShareDialog.dismiss();
            }
        });
        //设置点击事件
        view.findViewById(R.id.rsgj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(3,position);
                mShareDialog.dismiss();
            }
        });
        //设置点击事件
        view.findViewById(R.id.qtyh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(4,position);
                mShareDialog.dismiss();
            }
        });
        //设置点击事件
        view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
         // Opens the confirm dialog only while the bottom dialog is still showing, and leaves the
         // bottom dialog open behind it.
         if (null != mShareDialog && mShareDialog.isShowing()) {
                    initDelete(position);
                }
            }
        });
        //将布局设置给dialog
        window.setContentView(view);
        //宽度充满父容器，高度自适应
        window.setLayout(-1,-2);
    }
    /**
     * Confirm dialog for deleting a comment. tex_ok runs del and closes the dialog, and tex_cancel
     * only closes it. setCancelable(false) stops back presses and outside taps from closing it.
     */
    private void initDelete(final int position) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.plsc_dialog, null);
        TextView tex_ok = (TextView)inflate.findViewById(R.id.tex_ok);
        TextView tex_cancel = (TextView)inflate.findViewById(R.id.tex_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        builder.create();
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        // The custom layout is set on the window after show(), once the AlertDialog has installed
        // its own content, so it replaces that content.
        window.setContentView(inflate);
        tex_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                del(position);
                dialog.dismiss();
            }
        });
        tex_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * reportType carries which report button was chosen. Status 200 on the response counts as
     * success and shows a fixed message, while any other status shows the server's message.
     */
    private void reportComment(final int reportType,final int position){
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("commentId",essenceList.get(position).id);
        map.put("reportType",reportType);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter waterfallBean) {
                int status = waterfallBean.status;
                String message = waterfallBean.message;
                if(200==status) {
                   ShowUtils.showShort(mContext,"我们已收到您的举报，会尽快处理！感谢您对示例站点的支持",true);
                }else {
                    ShowUtils.showShort(mContext,message,false);
                }
            }
            @Override
            public void onError(Throwable t) { }
        };
        ApiLoginMethods.reportComment(new MyObserver(mContext, listener), map);
    }
    private void del(int position) {
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("commentId",essenceList.get(position).id);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter waterfallBean) {
                int status = waterfallBean.status;
                String message = waterfallBean.message;
                if(200==status) {
                    ShowUtils.showShort(mContext,"删除成功",true);
                    // The adapter does not remove the row itself. It posts the string "del" on the
                    // default EventBus, and a subscriber has to refresh the list.
                    EventBus.getDefault().post("del");
                }else {
                    // Only an exact match on this one server message leads to
                    // XgxUtils.initAlertDialog; any other message is shown as text.
                    if(message.equals("登录信息已过期,请重新登录")){
                        XgxUtils.initAlertDialog(mContext);
                    }else {
                        ShowUtils.showShort(mContext,message,false);
                    }
                }
            }
            @Override
            public void onError(Throwable t) { }
        };
        ApiLoginMethods.del(new MyObserver(mContext, listener), map);
    }
}
