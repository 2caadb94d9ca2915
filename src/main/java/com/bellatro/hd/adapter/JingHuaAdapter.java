/*
 * Shows a list of comment entries as RecyclerView rows inflated from item_jinghua, filling each
 * row's avatar, name, time, content, counts and visibility flags from the entry at its position.
 * Each bind also attaches click listeners. A row click goes to an optional ItemClickListener, and
 * the like views send setComentPoint and write the result into both the row and the list entry.
 * The imgMore view opens a bottom dialog from initShareDialog, which offers either four report
 * types sent by reportComment or a delete entry that goes through the confirmation in initDelete
 * to del. The constructor's activity serves image loading, dialogs, stored preferences and every
 * request.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

public class JingHuaAdapter extends RecyclerView.Adapter<JingHuaAdapter.ViewHolder> {

    private Activity mContext;
    /**
     * Held by reference rather than copied, so the like handlers' writes to an entry's flag and
     * count survive rebinding and are visible to the caller's list.
     */
    private List<RecommendEssenceListBean.ContentBean.RecommendListBean> essenceList;
    private int ids;
    /**
     * Replaced by a new Dialog on every imgMore click; the report and delete handlers act on
     * whichever dialog the field holds when they run.
     */
    private Dialog mShareDialog;
    private int type;

    public JingHuaAdapter(Activity mContext, int type, List<RecommendEssenceListBean.ContentBean.RecommendListBean> essenceList) {
        this.mContext = mContext;
        this.type = type;
        this.essenceList = essenceList;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jinghua, parent, false);
        return new ViewHolder(view);
    }

    private ItemClickListener mItemClickListener;

    /**
     * Read during binding, not at click time, so rows bound before a listener is set get no row
     * click handler until they are bound again.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    // time of the last accepted like click, used to ignore repeated taps within one second
    private long oldTime;

    @Override
    public void onBindViewHolder(final ViewHolder replyHolder, final int position) {
        if (replyHolder instanceof ViewHolder) {
            replyHolder.imgTuijian.setVisibility(View.VISIBLE);
            //获取item评论id
            ids = essenceList.get(position).getId();
            final String content = essenceList.get(position).getContent();
            String creatAt = essenceList.get(position).getCreatedAt();
            final int commentStatus = essenceList.get(position).getCommentStatus();//评论状态
            final int prohibitedFlag = essenceList.get(position).getProhibitedFlag();
            final String commentUserName = essenceList.get(position).getCommentUserName();
            String commentAvatar = essenceList.get(position).getCommentUserAvatar();
            final int replyNum = essenceList.get(position).getReplyNum();
            final int userId = essenceList.get(position).getUserId();
            // Time, content and name are written only when non-null; otherwise the view keeps
            // whatever text it already had.
            if (creatAt != null) {
                replyHolder.texTime.setText(creatAt);
            }
            // The avatar is center-cropped and then given rounded corners with radius 15, and the
            // same mipmap serves as placeholder while loading and as the error image.
            RoundedCorners roundedCorners = new RoundedCorners(15);

            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.small_xue).error(R.mipmap.small_xue);
            Glide.with(mContext).load(commentAvatar).apply(options).into(replyHolder.imgHead);

            final String s = Build.MODEL;
            if (content != null) {
                replyHolder.texContent.setText("　　　 " + content);
            }
            String num = XgxUtils.numToWan(essenceList.get(position).getPraisePoint());
            replyHolder.texZanNums.setText(num);
            //yincang
            if (userId == SpUtils.getInt(mContext, "userid")) {
                replyHolder.llWjc.setVisibility(View.GONE);
            } else {
                if (prohibitedFlag == 0) {
                    replyHolder.llWjc.setVisibility(View.GONE);
                } else if (prohibitedFlag == 1) {
                    replyHolder.llWjc.setVisibility(View.VISIBLE);
                }
            }
            // Status 1 hides both imgMore and llPl, 2 shows both, and 3 shows imgMore only; other
            // values leave both as they were.
            if (1 == commentStatus) {
                replyHolder.imgMore.setVisibility(View.GONE);
                replyHolder.llPl.setVisibility(View.GONE);
            } else if (2 == commentStatus) {
                replyHolder.imgMore.setVisibility(View.VISIBLE);
                replyHolder.llPl.setVisibility(View.VISIBLE);
            } else if (3 == commentStatus) {
                replyHolder.imgMore.setVisibility(View.VISIBLE);
                replyHolder.llPl.setVisibility(View.GONE);
            }
            // Flag 0 shows the imgNozan view and 1 shows the imgZanned view, so exactly one of the
            // pair is visible for these two values.
            if (essenceList.get(position).getThumbsUpPeriodFlag() == 0) {
                replyHolder.imgNozan.setVisibility(View.VISIBLE);
                replyHolder.imgZanned.setVisibility(View.GONE);
            } else if (essenceList.get(position).getThumbsUpPeriodFlag() == 1) {
                replyHolder.imgNozan.setVisibility(View.GONE);
                replyHolder.imgZanned.setVisibility(View.VISIBLE);
            }
            if (commentUserName != null) {
                replyHolder.texName.setText(commentUserName);
            }

            String hfNums = XgxUtils.numToWan(replyNum);
            replyHolder.texHfnums.setText(hfNums);
            replyHolder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing or empty token opens the login prompt, and goToBInd can redirect
                    // to phone binding instead. Only when both checks pass does the dialog open
                    // for this row's status and bind-time position.
                    final String token = SpUtils.getString(mContext, "token");
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(mContext);
                        return;
                    }
                    if (XgxUtils.goToBInd(mContext)){
                        XgxUtils.bindPhone(mContext);
                        return;
                    }
                    showDialog(commentStatus, position);
                }
            });

            if (mItemClickListener != null) {

                replyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read again at click time from whatever entry now sits at the
                        // bind-time position.
                        int id = essenceList.get(position).getId();
                        mItemClickListener.onItemClick(position, id);

                    }
                });
            }

            replyHolder.imgNozan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // oldTime is shared by every row and by both like views. For example, an
                    // accepted tap at 5000 ms sets oldTime to 5000, a tap at 5800 (difference 800)
                    // is ignored without moving oldTime, and a tap at 6001 (difference 1001) is
                    // accepted.
                    final long time = System.currentTimeMillis();
                    long i = time - oldTime;
                    if (i <= 1000) {
                        return;
                    }
                    // Set before the login checks, so a tap that only produces the login prompt
                    // still starts a new one-second window.
                    oldTime = time;
                    final String token = SpUtils.getString(mContext, "token");
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(mContext);
                        return;
                    }
                    if (XgxUtils.goToBInd(mContext)){
                        XgxUtils.bindPhone(mContext);
                        return;
                    }
                    // The request map comes from MapUtils.getDotMap and gets this entry's
                    // commentId added.
                    Map<String, Object> map = MapUtils.getDotMap(mContext);
                    map.put("commentId", essenceList.get(position).getId());
                    ObserverOnNextListener listener = new ObserverOnNextListener<PinglunBean>() {
                        @Override
                        public void onNext(PinglunBean pinglunBean) {
                            int status = pinglunBean.status;
                            String message = pinglunBean.message;
                            if (200 == status) {
                                // A recycled holder may now show another row, so views are touched
                                // only if the holder still sits at the position this listener was
                                // bound for.
                                if (replyHolder.getAdapterPosition() == position) {
                                    replyHolder.imgNozan.setVisibility(View.GONE);
                                    replyHolder.imgZanned.setVisibility(View.VISIBLE);
                                    // The text is computed with numToWans from the stored count
                                    // before the entry's count is incremented below.
                                    String num = XgxUtils.numToWans(essenceList.get(position).getPraisePoint());
                                    replyHolder.texZanNums.setText(num);
                                }
                                // The entry is updated even when the holder has moved, so the next
                                // bind of this position shows the liked state and the new count.
                                essenceList.get(position).setThumbsUpPeriodFlag(1);
                                essenceList.get(position).setPraisePoint(essenceList.get(position).getPraisePoint() + 1);
                                ShowUtils.showShort(mContext, "点赞成功", true);
                            } else {
                                ShowUtils.showShort(mContext, message, false);
                            }
                        }

                        // Request errors produce no feedback from this listener.
                        @Override
                        public void onError(Throwable e) {
                        }
                    };
                    ApiLoginMethods.setComentPoint(new MyObserver<>(mContext, listener), map);


                }
            });
            replyHolder.texZanNums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the imgNozan handler and the same oldTime, so an accepted tap
                    // on either view blocks both views for the next second.
                    final long time = System.currentTimeMillis();
                    long i = time - oldTime;
                    if (i <= 1000) {
                        return;
                    }
                    oldTime = time;
                    final String token = SpUtils.getString(mContext, "token");
                    if ("".equals(token) || token == null) {
                        XgxUtils.initAlertDialog(mContext);
                        return;
                    }
                    if (XgxUtils.goToBInd(mContext)){
                        XgxUtils.bindPhone(mContext);
                        return;
                    }
                    Map<String, Object> map = MapUtils.getDotMap(mContext);
                    map.put("commentId", essenceList.get(position).getId());
                    ObserverOnNextListener listener = new ObserverOnNextListener<PinglunBean>() {
                        @Override
                        public void onNext(PinglunBean pinglunBean) {
                            int status = pinglunBean.status;
                            String message = pinglunBean.message;
                            if (200 == status) {
                                if (replyHolder.getAdapterPosition() == position) {
                                    replyHolder.imgNozan.setVisibility(View.GONE);
                                    replyHolder.imgZanned.setVisibility(View.VISIBLE);
                                    String num = XgxUtils.numToWans(essenceList.get(position).getPraisePoint());
                                    replyHolder.texZanNums.setText(num);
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
                    ApiLoginMethods.setComentPoint(new MyObserver<>(mContext, listener), map);

                }
            });

            replyHolder.imgZanned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the liked view only shows a toast and sends no request.
                    ShowUtils.showShort(mContext, "不可重复点赞", false);
                }
            });

        }
    }

    public interface ItemClickListener {

        void onItemClick(int position, int id);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding is never reached.
        return essenceList == null ? 0 : essenceList.size();
    }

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

        /**
         * 精华
         *
         * @param view
         */

        public ViewHolder(View view) {
            super(view);
            // ButterKnife locates the generated binding class and fills the annotated fields; a
            // missing id or mismatched view type in item_jinghua throws here.
            ButterKnife.bind(this, view);

        }


    }


    private void showDialog(int commentStatus, int position) {
        // initShareDialog must run first because show acts on the Dialog it has just assigned to
        // mShareDialog.
        initShareDialog(commentStatus, position);
        mShareDialog.show();
    }

    private void initShareDialog(int commentStatus, final int position) {
        // A fresh dialog each time, so listeners capture this call's position and status; touching
        // outside or pressing back dismisses it.
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(mContext, R.layout.lay_share, null);
        // Status 3 swaps the ll_four block for the delete entry; every other status shows ll_four
        // and hides delete.
        if (commentStatus == 3) {
            view.findViewById(R.id.ll_four).setVisibility(View.GONE);
            view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ll_four).setVisibility(View.VISIBLE);
            view.findViewById(R.id.delete).setVisibility(View.GONE);
        }
        view.findViewById(R.id.ljgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four buttons send report types 1 to 4 and dismiss the sheet right after
                // starting the request.
                reportComment(1, position);
                mShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.dssq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(2, position);
                mShareDialog.dismiss();

            }
        });
        view.findViewById(R.id.rsgj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(3, position);
                mShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.qtyh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportComment(4, position);
                mShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete proceeds only while the sheet is showing, and the sheet stays open behind
                // the confirmation dialog.
                if (mShareDialog != null) {
                    if (mShareDialog.isShowing()) {
                        initDelete(position);

                    }
                }
            }
        });
        window.setContentView(view);

        // Applied after the content view is set, so the sheet spans the full width and only as
        // high as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    private void initDelete(final int position) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.plsc_dialog, null);
        TextView texOk = (TextView) view.findViewById(R.id.tex_ok);
        TextView texCancel = (TextView) view.findViewById(R.id.tex_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        // The created dialog is discarded; builder.show() builds and shows a new one, so
        // setCancelable(false) applies to it and the user can leave only through the two buttons.
        builder.create();
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        // The inflated layout replaces the window content after show, once the window exists; the
        // listeners below bind to views inside that layout.
        dialog.getWindow().setContentView(view);
        texOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // del only starts the request; the confirmation closes immediately, before any
                // result arrives.
                del(position);
                dialog.dismiss();
            }
        });

        texCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void reportComment(int reportType, int position) {

        Map<String, Object> map = MapUtils.getDotMap(mContext);
        // The request carries this entry's commentId and reportType, a value from 1 to 4 chosen by
        // the sheet button.
        map.put("commentId", essenceList.get(position).getId());
        map.put("reportType", reportType);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter baseAdapter) {
                int status = baseAdapter.status;
                String message = baseAdapter.message;
                // Status 200 shows a confirmation toast, one specific expiry message opens the
                // login prompt, and any other message is shown as a toast.
                if (200 == status) {
                    ShowUtils.showShort(mContext, "我们已收到您的举报，会尽快处理！感谢您对学国学网的支持", true);

                } else if (message.equals("登录信息已过期,请重新登录")) {

                    XgxUtils.initAlertDialog(mContext);
                } else {
                    ShowUtils.showShort(mContext, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        ApiLoginMethods.reportComment(new MyObserver<>(mContext, listener), map);

    }


    //删除评论
    private void del(int position) {
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        // Only the commentId is sent; the adapter does not remove the entry from essenceList
        // itself.
        map.put("commentId", essenceList.get(position).getId());
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter pinglunBean) {
                int status = pinglunBean.status;
                String message = pinglunBean.message;
                if (200 == status) {
                    ShowUtils.showShort(mContext, "删除成功", true);
                    // On success a plain "del" string goes to the default EventBus, so refreshing
                    // the list depends on subscribers to that event.
                    EventBus.getDefault().post("del");
                } else {
                    ShowUtils.showShort(mContext, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.del(new MyObserver<>(mContext, listener), map);


    }


}
