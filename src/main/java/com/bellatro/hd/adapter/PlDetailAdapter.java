/*
 * Shows a list of comment records as RecyclerView rows and handles each row's actions.
 * onBindViewHolder fills a row from essenceList by position, sets visibilities from the record's
 * flags and attaches click listeners. The like icon sends a like request and writes the liked
 * state back into the record and the row. The more icon opens a bottom dialog whose items report
 * the comment, or, for the signed-in user's own comment, delete it after confirmation. Like and
 * more both check the stored token and the phone-binding check first; report and delete results
 * arrive later through MyObserver callbacks.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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

public class PlDetailAdapter extends RecyclerView.Adapter<PlDetailAdapter.ViewHolder> {
    /**
     * Same list object the caller passed in, not a copy. The adapter reads it by position and
     * writes like state back into its elements.
     */
    private ArrayList<CommentPageBean> essenceList;
    private int ids;

    private Activity mContext;
    private Dialog mShareDialog;
    private ItemClickListener mItemClickListener;
    /**
     * Time in milliseconds of the last accepted like click, shared by every row. A click within
     * 1000 ms of it is ignored: clicks at 5000 and 5800 keep only the first, and one at 6100 goes
     * through.
     */
    private long oldTime;

    /**
     * Changes the caller makes to the list show up here only after the caller notifies the
     * adapter.
     */
    public PlDetailAdapter(Activity context, ArrayList<CommentPageBean> essenceList) {
        mContext = context;
        this.essenceList = essenceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plcomment, parent, false);
        ViewHolder mViewHolder = new ViewHolder(mView);
        return mViewHolder;
    }

    /**
     * Must be set before rows bind: rows bound while it is null get no item click handler until
     * they are bound again.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder replyHolder, final int position) {

        if (replyHolder instanceof ViewHolder) {
            ids = essenceList.get(position).id;
            String content = essenceList.get(position).content;
            String createdAt = essenceList.get(position).createdAt;
            final int praisePoint = essenceList.get(position).praisePoint;
            final int commentStatus = essenceList.get(position).commentStatus;
            int prohibitedFlag = essenceList.get(position).prohibitedFlag;
            int thumbsUpPeriodFlag = essenceList.get(position).thumbsUpPeriodFlag;
            String commentUserName = essenceList.get(position).commentUserName;
            String commentUserAvatar = essenceList.get(position).commentUserAvatar;
            final int replyNum = essenceList.get(position).replyNum;
            String replyUserName = essenceList.get(position).replyUserName;
            int atUserId = essenceList.get(position).atUserId;
            final int userId = essenceList.get(position).userId;
            if (createdAt != null) {
                replyHolder.texTime.setText(createdAt);
            }
            // Center crop runs first, then 15 px rounded corners. The same small_xue image serves
            // as placeholder and error image, so a null or failing avatar URL still fills imgHead.
            RoundedCorners roundedCorners = new RoundedCorners(15);
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), roundedCorners)
                    .placeholder(R.mipmap.small_xue)
                    .error(R.mipmap.small_xue);

            Glide.with(mContext).load(commentUserAvatar).apply(options).into(replyHolder.imgHead);

            if (content != null) {
                // Without a replyUserName only the content shows. With
                // replyUserName "A" and content "hi" the row reads "回复 A：hi".
                if (replyUserName != null){
                    String s = "回复 " + replyUserName + "：" + content;
                    replyHolder.texContent.setText(s);
                } else {
                    replyHolder.texContent.setText(content);
                }
            } else {
                replyHolder.texContent.setText("");
            }
            // praisePoint is formatted for display by numToWan, as is replyNum further down.
            String zanNum = XgxUtils.numToWan(praisePoint);
            replyHolder.texZanNums.setText(zanNum);
            // Flag 0 hides llWjc and 1 shows it; any other value leaves the visibility the
            // recycled holder already had.
            if (prohibitedFlag == 0) {
                replyHolder.llWjc.setVisibility(View.GONE);
            } else if (prohibitedFlag == 1) {
                replyHolder.llWjc.setVisibility(View.VISIBLE);
            }
            // Status 1 hides the more icon, llNoPass and llPl; status 2 shows more and llPl;
            // status 3 shows more only. llNoPass is hidden in all three cases. Other values change
            // none of these views.
            if (1 == commentStatus) {
                replyHolder.imgMore.setVisibility(View.GONE);
                replyHolder.llNoPass.setVisibility(View.GONE);
                replyHolder.llPl.setVisibility(View.GONE);
            } else if (2 == commentStatus) {
                replyHolder.llNoPass.setVisibility(View.GONE);
                replyHolder.imgMore.setVisibility(View.VISIBLE);
                replyHolder.llPl.setVisibility(View.VISIBLE);
            } else if (3 == commentStatus) {
                replyHolder.imgMore.setVisibility(View.VISIBLE);
                replyHolder.llPl.setVisibility(View.GONE);
                replyHolder.llNoPass.setVisibility(View.GONE);
            }
            // Exactly one of the two like icons shows for flags 0 and 1. That decides whether a
            // tap sends a like request or only shows the "already liked" toast.
            if (thumbsUpPeriodFlag == 0) {
                replyHolder.imgNozan.setVisibility(View.VISIBLE);
                replyHolder.imgZanned.setVisibility(View.GONE);
            } else if (thumbsUpPeriodFlag == 1) {
                replyHolder.imgNozan.setVisibility(View.GONE);
                replyHolder.imgZanned.setVisibility(View.VISIBLE);
            }
            if (commentUserName != null) {
                replyHolder.texName.setText(commentUserName);
            }

            XgxUtils.numToWan(replyNum);
            /**
             * 更多
             *
             */
            replyHolder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The empty-string check is written on the literal, so a null token does not
                    // throw. No token opens the login prompt. A true goToBInd sends the user to
                    // phone binding. Only otherwise does the more dialog open.
                    String streetToken = SpUtils.getString(mContext, "token");
                    if ("".equals(streetToken) || streetToken == null ) {
                        XgxUtils.initAlertDialog(mContext);
                    } else {
                        if (XgxUtils.goToBInd(mContext)) {
                            XgxUtils.bindPhone(mContext);
                        } else {
                            showDialog(commentStatus, position, userId);
                        }
                    }
                }
            });
            /**
             * 点赞
             */
            replyHolder.imgNozan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounce across all rows through the shared oldTime field. The time is
                    // stored before the token check, so a rejected click also starts the
                    // one-second window.
                    long currentTimes = System.currentTimeMillis();
                    if (currentTimes - oldTime <= 1000) {
                        return;
                    }
                    oldTime = currentTimes;

                    String token = SpUtils.getString(mContext, "token");
                    if ("".equals(token) || token == null ) {
                        XgxUtils.initAlertDialog(mContext);
                    } else {
                        if (XgxUtils.goToBInd(mContext)) {
                            XgxUtils.bindPhone(mContext);
                        } else {
                            // The request carries the dot map from MapUtils plus the id of the
                            // record at the bound position.
                            Map<String, Object> map = MapUtils.getDotMap(mContext);
                            map.put("commentId", essenceList.get(position).id);
                            ObserverOnNextListener<PinglunBean> observerOnNextListener = new ObserverOnNextListener<PinglunBean>() {
                                @Override
                                public void onNext(PinglunBean baseBean) {
                                    int status1 = baseBean.status;
                                    String data1 = baseBean.message;
                                    // essenceList is updated so a rebind keeps the liked state.
                                    // The count shown comes
                                    // from numToWans on the praisePoint captured at bind time.
                                    if (200 == status1) {
                                        essenceList.get(position).thumbsUpPeriodFlag = 1;
                                        essenceList.get(position).praisePoint = praisePoint + 1;
                                        // The icon switch makes later taps on this row hit the
                                        // imgZanned listener instead of sending another like.
                                        replyHolder.imgNozan.setVisibility(View.GONE);
                                        replyHolder.imgZanned.setVisibility(View.VISIBLE);
                                        String zanNumss = XgxUtils.numToWans(praisePoint);
                                        replyHolder.texZanNums.setText(zanNumss);
                                        ShowUtils.showShort(mContext, "点赞成功", true);
                                    } else {
                                        // On any non-200 status the server's message is shown and
                                        // the record is left unchanged.
                                        ShowUtils.showShort(mContext, data1, false);
                                    }
                                }

                                // Errors get no handling in this listener; nothing in the row
                                // changes.
                                @Override
                                public void onError(Throwable e) {

                                }
                            };
                            ApiLoginMethods.setComentPoint(new MyObserver<PinglunBean>(mContext, observerOnNextListener), map);
                        }
                    }
                }
            });
            /**
             * 点赞过了
             */
            replyHolder.imgZanned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No request is sent; the liked icon only explains that a second like is not
                    // allowed.
                    ShowUtils.showShort(mContext, "不可重复点赞", false);
                }
            });

            /**
             * 详情
             */
            if (mItemClickListener != null) {
                replyHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Passes the bind-time position and the comment author's userId to the
                        // screen that set the listener.
                        mItemClickListener.onItemClick(position, userId);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return essenceList == null ? 0 : essenceList.size();
    }

    /**
     * Its fields stay null until ButterKnife.bind in the constructor fills them through the
     * matching ViewBinding class.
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
        @BindView(R.id.img_hf)
        ImageView imgHf;
        @BindView(R.id.ll_huifu)
        LinearLayout llHuifu;
        @BindView(R.id.ll_no_pass)
        LinearLayout llNoPass;
        @BindView(R.id.ll_wjc)
        LinearLayout llWjc;
        @BindView(R.id.ll_pl)
        LinearLayout llPl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A new dialog is built on every call, so mShareDialog always refers to the most recent one.
     */
    private void showDialog(int commentStatus, int position, int userId) {
        initShareDialog(commentStatus, position, userId);
        mShareDialog.show();
    }

    private void initShareDialog(int commentStatus, final int position, int userId) {
        // Uses a bottom sheet style: anchored to the bottom, full width, wrap-content height, and
        // closed by back or an outside touch.
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View rootView = View.inflate(mContext, R.layout.lay_share, null);
        // Only when the comment's userId equals the stored "userid" is the delete item shown. The
        // four report items are visible in both branches.
        if (userId == SpUtils.getInt(mContext, "userid")) {
            rootView.findViewById(R.id.delete).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.delete).setVisibility(View.GONE);
            rootView.findViewById(R.id.ljgg).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.dssq).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rsgj).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.qtyh).setVisibility(View.VISIBLE);
        }
        // The four report items send reportType 1 to 4 in this order and dismiss the dialog at
        // once, without waiting for the server's answer.
        rootView.findViewById(R.id.ljgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(1, position);
                mShareDialog.dismiss();
            }
        });
        rootView.findViewById(R.id.dssq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(2, position);
                mShareDialog.dismiss();
            }
        });
        rootView.findViewById(R.id.rsgj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(3, position);
                mShareDialog.dismiss();
            }
        });
        rootView.findViewById(R.id.qtyh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(4, position);
                mShareDialog.dismiss();
            }
        });
        rootView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation opens only while this dialog is still showing. The share dialog
                // stays open behind it and is not dismissed here.
                if (mShareDialog != null) {
                    boolean showing = mShareDialog.isShowing();
                    if (showing) {
                        initDelete(position);
                    }
                }
            }
        });
        window.setContentView(rootView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    private void initDelete(final int position) {
        // The custom layout is inflated and its buttons looked up first. They are wired after the
        // window's content is replaced with it.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.plsc_dialog, null);
        TextView tex_ok = inflate.findViewById(R.id.tex_ok);
        TextView tex_cancel = inflate.findViewById(R.id.tex_cancel);
        final AlertDialog.Builder cancelDia = new AlertDialog.Builder(mContext, R.style.dialog);
        cancelDia.create();
        // Not cancelable, so only the ok or cancel button closes the confirmation.
        cancelDia.setCancelable(false);
        // The dialog returned by show is the one the buttons dismiss.
        final AlertDialog show = cancelDia.show();
        show.getWindow().setContentView(inflate);
        tex_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent, and the confirmation closes before the response
                // arrives.
                del(position);
                show.dismiss();
            }
        });
        tex_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
    }

    /**
     * 举报
     */
    private void reportComment(final int reportType, final int position) {
        // The report request carries the dot map, the id of the record at the given position, and
        // the report type 1 to 4.
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("commentId", essenceList.get(position).id);
        map.put("reportType", reportType);
        ObserverOnNextListener<BaseAdapter> nextListener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter baseBean) {
                int status1 = baseBean.status;
                String data = baseBean.message;
                // 200 shows the thank-you toast. A message exactly equal to the expired-login text
                // opens the login prompt. Any other message is shown as a failure toast.
                if (200 == status1) {
                    ShowUtils.showShort(mContext, "我们已收到您的举报，会尽快处理！感谢您对学国学网的支持", true);
                } else if (data.equals("登录信息已过期,请重新登录")){
                    XgxUtils.initAlertDialog(mContext);
                } else {
                    ShowUtils.showShort(mContext, data, false);
                }
            }
            @Override
            public void onError(Throwable e) {}
        };
        ApiLoginMethods.reportComment(new MyObserver<BaseAdapter>(mContext, nextListener), map);
    }

    /**
     * 删除
     */
    private void del(final int position) {
        // The delete request carries the dot map and the id of the record at the given position.
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("commentId", essenceList.get(position).id);
        ObserverOnNextListener<BaseAdapter> listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter ectBean) {
                int status1 = ectBean.status;
                String data = ectBean.message;
                if (200 == status1) {
                    ShowUtils.showShort(mContext, "删除成功", true);
                    // The list and the adapter are not changed here. The row disappears only if
                    // whoever receives the "del" event reloads or edits the list.
                    EventBus.getDefault().post("del");
                } else {
                    ShowUtils.showShort(mContext, data, false);
                }
            }

            // Errors get no handling in this listener, so a failed request leaves the row as it
            // is.
            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.del(new MyObserver<BaseAdapter>(mContext, listener), map);
    }

    /**
     * Callback for taps on a whole row. It receives the bind-time position and the comment
     * author's userId.
     */
    public interface ItemClickListener {
        void onItemClick(int position, int userId);
    }
}
