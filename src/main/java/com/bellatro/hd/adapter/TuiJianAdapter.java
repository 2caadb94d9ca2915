/*
 * Shows a list of recommended comment entries in a RecyclerView and lets the user like, report or
 * delete them. onBindViewHolder copies one list entry into a ButterKnife-bound holder and attaches
 * click handlers that capture the bound position. Each handler first checks the stored token and
 * phone binding, then calls the server through ApiLoginMethods with a map built by MapUtils. A
 * successful like updates both the holder and the shared list entry in place, while a delete only
 * posts an EventBus event. The one-second like guard and the bottom sheet are adapter-wide fields
 * that every row shares.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.wulee.selectabletext.SelectableTextView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.PinglunBean;
import com.bellatro.hd.bean.RecommendEssenceListBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TuiJianAdapter extends RecyclerView.Adapter<TuiJianAdapter.ViewHolder> {
    /**
     * Held as an Activity rather than a plain Context because getScreenDpi needs its window
     * manager and the dialogs are shown in its window.
     */
    private Activity mContext;
    /**
     * Stored by reference, not copied: a successful like writes the new flag and count into these
     * entries, so the caller's list sees the change. A null list is allowed, and getItemCount then
     * reports zero.
     */
    private List<RecommendEssenceListBean.ContentBean.EssenceListBean> essenceList;
    private int ids;
    private int type;
    /**
     * Holds only the most recently built sheet; each tap on a more icon replaces it, and the
     * sheet's buttons dismiss it through this field.
     */
    private Dialog mShareDialog;
    private ItemClickListener mItemClickListener;
    /**
     * Time of the last accepted like tap. Every row and both like targets share it, so one
     * accepted tap blocks likes on all rows for the next second.
     */
    private long oldTime;


    public TuiJianAdapter(Activity context, int type, List<RecommendEssenceListBean.ContentBean.EssenceListBean> essenceList) {
        this.mContext = context;
        this.type = type;
        this.essenceList = essenceList;

    }

    @Override
    public TuiJianAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout root's params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jinghua, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Affects only rows bound after this call, because the row click handler is attached during
     * binding and only when a listener is already set.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Holders are recycled, so wherever a branch below sets nothing, the view keeps the previous
     * row's state. This happens for a null time, name or content, and for flag values other than
     * the ones tested.
     */
    @Override
    public void onBindViewHolder(TuiJianAdapter.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ViewHolder) {
            // The jinghua badge is forced visible on every row of this list; the tuijian icon is
            // never touched here.
            viewHolder.imgJinghua.setVisibility(View.VISIBLE);
            ids = essenceList.get(position).getId();
            String content = essenceList.get(position).getContent();
            String createdAt = essenceList.get(position).getCreatedAt();
            final int commentStatus = essenceList.get(position).getCommentStatus();
            int prohibitedFlag = essenceList.get(position).getProhibitedFlag();
            String commentUserName = essenceList.get(position).getCommentUserName();
            String commentUserAvatar = essenceList.get(position).getCommentUserAvatar();
            int replyNum = essenceList.get(position).getReplyNum();
            final int userId = essenceList.get(position).getUserId();
            if (createdAt != null) {
                viewHolder.texTime.setText(createdAt);
            }

//            15为圆角半径，肯定得是int类型的
            RoundedCorners roundedCorners = new RoundedCorners(15);

            RequestOptions requestOptions = new RequestOptions();
            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // cropped image; the same mipmap appears while loading and when the load fails.
            requestOptions = requestOptions.transforms(new CenterCrop(), roundedCorners)
                    .placeholder(R.mipmap.small_xue)
                    .error(R.mipmap.small_xue);

            Glide.with(mContext).load(commentUserAvatar)
                    .apply(requestOptions)
                    .into(viewHolder.imgHead);

            if (content != null) {
                // Three ideographic spaces (U+3000) and one plain space indent the first line of
                // the comment text.
                viewHolder.texContent.setText("\u3000\u3000\u3000 " + content);
            }
            String praisePoint1 = XgxUtils.numToWan(essenceList.get(position).getPraisePoint());
            viewHolder.texZanNums.setText(praisePoint1);
            // 0 hides the llWjc strip and 1 shows it.
            if (prohibitedFlag == 0) {
                viewHolder.llWjc.setVisibility(View.GONE);
            } else if (prohibitedFlag == 1) {
                viewHolder.llWjc.setVisibility(View.VISIBLE);
            }
            // commentStatus sets the more icon and llPl: 1 hides both, 2 shows both, and 3 shows
            // only the more icon.
            if (1 == commentStatus) {
                viewHolder.imgMore.setVisibility(View.GONE);
                viewHolder.llPl.setVisibility(View.GONE);
            } else if (2 == commentStatus) {
                viewHolder.imgMore.setVisibility(View.VISIBLE);
                viewHolder.llPl.setVisibility(View.VISIBLE);
            } else if (3 == commentStatus) {
                viewHolder.imgMore.setVisibility(View.VISIBLE);
                viewHolder.llPl.setVisibility(View.GONE);
            }

            // The two like icons are swapped: flag 0 shows the not-liked icon and 1 shows the
            // liked icon.
            if (essenceList.get(position).getThumbsUpPeriodFlag() == 0) {
                viewHolder.imgNozan.setVisibility(View.VISIBLE);
                viewHolder.imgZanned.setVisibility(View.GONE);
            } else if (essenceList.get(position).getThumbsUpPeriodFlag() == 1) {
                viewHolder.imgNozan.setVisibility(View.GONE);
                viewHolder.imgZanned.setVisibility(View.VISIBLE);
            }
            if (commentUserName != null) {
                viewHolder.texName.setText(commentUserName);
            }

            String replyNum1 = XgxUtils.numToWan(replyNum);
            viewHolder.texHfnums.setText(replyNum1);

            viewHolder.imgMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String token = SpUtils.getString(mContext, "token");
                    // The checks run in order: an empty or missing token opens the login prompt,
                    // an account that goToBInd reports as needing a phone goes to binding, and
                    // only otherwise does the sheet open.
                    if ("".equals(token) || token==null){
                        XgxUtils.initAlertDialog(mContext);
                    }else {
                        if (XgxUtils.goToBInd(mContext)) {
                            XgxUtils.bindPhone(mContext);
                        }else {
                            showDialog(commentStatus, position, userId);

                        }
                    }


                }
            });
            // The listener is attached only when one is already set at bind time.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Passes the bound position and the entry's server id, which is read from
                        // the list when the tap happens.
                        mItemClickListener.onItemClick(position, essenceList.get(position).getId());
                    }
                });
            }

            viewHolder.imgNozan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    long currenttime = System.currentTimeMillis();
                    // Worked example: a tap at 5000 ms is accepted and oldTime becomes 5000. A tap
                    // at 5600 is dropped because 600 is not over 1000, and oldTime stays 5000. A
                    // tap at 6200 is accepted because 1200 > 1000. A tap exactly 1000 ms later is
                    // also dropped.
                    if (currenttime - oldTime > 1000) {
                        oldTime = currenttime;
                    } else {
                        return;
                    }
                    String token = SpUtils.getString(mContext, "token");
                    if ("".equals(token) || token==null){
                        XgxUtils.initAlertDialog(mContext);
                    }else {
                        if (XgxUtils.goToBInd(mContext)) {
                            XgxUtils.bindPhone(mContext);
                        }else {
                            Map<String, Object> dotMap = MapUtils.getDotMap(mContext);
                            // The request body is the common map from MapUtils plus this entry's
                            // id under "commentId".
                            dotMap.put("commentId", essenceList.get(position).getId());
                            ObserverOnNextListener<PinglunBean> observerOnNextListener = new ObserverOnNextListener<PinglunBean>() {

                                @Override
                                public void onNext(PinglunBean adapter) {
                                    int status = adapter.status;
                                    String message = adapter.message;

                                    if (200 == status) {
                                        // The response can arrive after this holder has been
                                        // recycled for another row. Touching its views only while
                                        // its adapter position still equals the captured one stops
                                        // another row from showing this like.
                                        if (viewHolder.getAdapterPosition() == position) {
                                            viewHolder.imgNozan.setVisibility(View.GONE);
                                            viewHolder.imgZanned.setVisibility(View.VISIBLE);
                                            String numToWans2 = XgxUtils.numToWans(essenceList.get(position).getPraisePoint());
                                            viewHolder.texZanNums.setText(numToWans2);
                                        }
                                        // The entry is updated whether or not the views were, so a
                                        // later bind shows the row as liked, and the count's
                                        // handler then refuses a repeat.
                                        essenceList.get(position).setThumbsUpPeriodFlag(1);
                                        essenceList.get(position).setPraisePoint(essenceList.get(position).getPraisePoint() + 1);
                                        ShowUtils.showShort(mContext, "点赞成功", true);
                                    } else {
                                        ShowUtils.showShort(mContext, message, false);
                                    }
                                }

                                // This listener does nothing on error, so the row keeps its
                                // not-liked icon and count.
                                @Override
                                public void onError(Throwable e) {
                                }
                            };

                            MyObserver<PinglunBean> myObserver = new MyObserver<>(mContext, observerOnNextListener);
                            ApiLoginMethods.setComentPoint(myObserver, dotMap);

                        }


                    }


                }
            });


            // On an unliked row, tapping the count does the same as tapping the not-liked icon,
            // under the same shared 1000 ms guard; on a liked row it only shows a toast.
            viewHolder.texZanNums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The liked check comes before the time guard, so a tap on an already liked
                    // count neither sends a request nor resets oldTime.
                    if (essenceList.get(position).getThumbsUpPeriodFlag() == 1) {
                        ShowUtils.showShort(mContext, "不可重复点赞", false);
                        return;
                    }
                    long currenttime = System.currentTimeMillis();
                    if (currenttime - oldTime > 1000) {
                        oldTime = currenttime;
                    } else {
                        return;
                    }
                    String token = SpUtils.getString(mContext, "token");
                    if ("".equals(token) || token==null){
                        XgxUtils.initAlertDialog(mContext);
                    }else {
                        if (XgxUtils.goToBInd(mContext)) {
                            XgxUtils.bindPhone(mContext);
                        }else{
                            Map<String, Object> dotMap = MapUtils.getDotMap(mContext);
                            dotMap.put("commentId", essenceList.get(position).getId());
                            ObserverOnNextListener<PinglunBean> observerOnNextListener = new ObserverOnNextListener<PinglunBean>() {
                                @Override
                                public void onNext(PinglunBean adapter) {
                                    int status = adapter.status;
                                    String message = adapter.message;

                                    if (200 == status) {
                                        if (viewHolder.getAdapterPosition() == position) {
                                            viewHolder.imgNozan.setVisibility(View.GONE);
                                            viewHolder.imgZanned.setVisibility(View.VISIBLE);
                                            String numToWans2 = XgxUtils.numToWans(essenceList.get(position).getPraisePoint());
                                            viewHolder.texZanNums.setText(numToWans2);
                                        }
                                        essenceList.get(position).setThumbsUpPeriodFlag(1);
                                        essenceList.get(position).setPraisePoint(essenceList.get(position).getPraisePoint() + 1);
                                        ShowUtils.showShort(mContext, "点赞成功", true);
                                    } else {
                                        ShowUtils.showShort(mContext, message, false);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            };

                            MyObserver<PinglunBean> myObserver = new MyObserver<>(mContext, observerOnNextListener);
                            ApiLoginMethods.setComentPoint(myObserver, dotMap);

                        }
                    }

                }
            });


            viewHolder.imgZanned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the liked icon sends no request; it only shows the repeat-like
                    // toast.
                    ShowUtils.showShort(mContext, "不可重复点赞", false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return essenceList != null ? essenceList.size() : 0;
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.img_head) ImageView imgHead;
       @BindView(R.id.tex_name) TextView texName;
       @BindView(R.id.tex_time) TextView texTime;
       @BindView(R.id.img_more) ImageView imgMore;
       @BindView(R.id.img_tuijian) ImageView imgTuijian;
       @BindView(R.id.img_jinghua) ImageView imgJinghua;
       @BindView(R.id.tex_content)  SelectableTextView texContent;
       @BindView(R.id.img_nozan) ImageView imgNozan;
       @BindView(R.id.img_zanned) ImageView imgZanned;
       @BindView(R.id.tex_zan_nums) TextView texZanNums;
       @BindView(R.id.tex_hfnums) TextView texHfnums;
       @BindView(R.id.ll_huifu) LinearLayout llHuifu;
       @BindView(R.id.ll_wjc) LinearLayout llWjc;
        @BindView(R.id.ll_pl)
        LinearLayout llPl;

        public ViewHolder(View itemView) {

            super(itemView);
            // ButterKnife.bind finds TuiJianAdapter$ViewHolder_ViewBinding for this class and runs
            // its constructor. The returned Unbinder is discarded, so the fields stay set for the
            // whole life of the holder.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Builds a new sheet on every call rather than reusing the previous one, so the visibility and
     * handlers always match the tapped row.
     */
    private void showDialog(final int commentStatus, final int position, final int userId) {

        initShareDialog(commentStatus,position,userId);
        mShareDialog.show();
    }
    private void initShareDialog(final int commentStatus, final int position, final int userId) {
        // The sheet sits at the bottom, can be cancelled by touching outside it or pressing back,
        // and uses the share_animation window animation.
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(mContext, R.layout.lay_share, null);
        // The delete entry appears only when the entry's author id equals the "userid" stored in
        // SpUtils; the four report entries are visible in both branches.
        if (userId==SpUtils.getInt(mContext,"userid")){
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

        // Each report entry sends its own report type (ljgg 1, dssq 2, rsgj 3, qtyh 4) and then
        // closes the sheet without waiting for the response.
        view.findViewById(R.id.ljgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(1,position);
                mShareDialog.dismiss();

            }
        });

        view.findViewById(R.id.dssq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                reportComment(2,position);
                mShareDialog.dismiss();

            }
        });
        view.findViewById(R.id.rsgj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                reportComment(3,position);
                mShareDialog.dismiss();

            }
        });
        view.findViewById(R.id.qtyh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(4,position);
                mShareDialog.dismiss();

            }
        });
        view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation opens only while the sheet is still showing; the sheet stays
                // open beneath it.
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    initDelete(position);
                }
            }
        });

        window.setContentView(view);
        // Full width and wrapped height make the sheet span the bottom edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Asks for confirmation before deleting; the confirm button sends the delete request for the
     * captured position.
     */
    private void initDelete(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.plsc_dialog, null);
        TextView tex_ok = view.findViewById(R.id.tex_ok);
        TextView tex_cz = view.findViewById(R.id.tex_cancel);


        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, R.style.dialog);
        // The result of create() is discarded; show() builds and shows its own dialog, and that
        // dialog is the one dismissed below.
        builder.create();
        builder.setCancelable(false);
        final android.app.AlertDialog alertDialog = builder.show();
        // Setting the content after show() replaces the stock alert layout with the custom view
        // that holds both buttons. Because cancel is disabled, these two buttons are the only way
        // to close the dialog, the back key included.
        alertDialog.getWindow().setContentView(view);//很关键这一行
        tex_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the delete request and closes the dialog at once; the result arrives later
                // as a toast.
                del(position);
                alertDialog.dismiss();
            }
        });
        tex_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Sends a report for the entry at position, with reportType chosen by the sheet entry tapped;
     * the result is shown as a toast or a login prompt.
     */
    private void reportComment(int reportType,int position) {
        Map<String, Object> dotMap = MapUtils.getDotMap(mContext);
        dotMap.put("commentId",essenceList.get(position).getId());
        dotMap.put("reportType", reportType);

        ObserverOnNextListener<BaseAdapter> listener=new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter adapter) {
                int status=adapter.status;
                String message=adapter.message;
                if (200==status){
                    ShowUtils.showShort(mContext,"我们已收到您的举报，会尽快处理！感谢您对示例平台的支持",true);
                }else if (message.equals("登录信息已过期,请重新登录")){
                    XgxUtils.initAlertDialog(mContext);
                }else {
                    ShowUtils.showShort(mContext,message,false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        MyObserver<BaseAdapter> myObserver=new MyObserver<>(mContext,listener);
        ApiLoginMethods.reportComment(myObserver,dotMap);
    }

    private void del(int position) {
        Map<String, Object> dotMap = MapUtils.getDotMap(mContext);
        // The body is the common map plus the entry id under "commentId"; no other field is sent.
        dotMap.put("commentId",essenceList.get(position).getId());

        ObserverOnNextListener<BaseAdapter> listener=new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter adapter) {
                int status=adapter.status;
                String message=adapter.message;
                if (200==status){
                    ShowUtils.showShort(mContext,"删除成功",true);
                    // The adapter does not remove the entry from essenceList itself; it only posts
                    // the string "del" on the default bus.
                    EventBus.getDefault().post("del");
                }else {
                    ShowUtils.showShort(mContext,message,false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        MyObserver<BaseAdapter> myObserver=new MyObserver<>(mContext,listener);
        ApiLoginMethods.del(myObserver,dotMap);
    }
    /**
     * Fills a DisplayMetrics from the activity's default display and returns its densityDpi, for
     * example 480 on an xxhdpi screen.
     */
    public int getScreenDpi(){//屏幕像素点密度
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.densityDpi;
    }


    /**
     * Receives the tapped row's position and that entry's server id.
     */
    public interface ItemClickListener {
        void onItemClick(int position,int id);

    }


}
