/*
 * Fills a RecyclerView of course sections. Each row shows the section number and title, a mm:ss
 * duration, the learning progress and one status icon. That icon is chosen from the VIP flag, the
 * purchase state, the trial flag, the course type and whether the row is the one playing. Taps on
 * the row and on the play icon both go to a single ItemClickListener set by the host. The document
 * icon opens the section text either in a WebView dialog or in YpxjActivity, depending on course
 * type, and only when access rules allow it.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.ui.activity.AccountActivity;
import com.bellatro.hd.ui.activity.YpxjActivity;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;

import java.util.List;

public class BigClassCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<VideoListBean.ContentBean> list;
    /**
     * 0 means not bought and 1 means bought, as tested in both the icon choice and the document
     * click. It is fixed for the adapter's lifetime.
     */
    private int isBuy;
    /**
     * Not set by the constructor; it is overwritten from SpUtils on every bind. The document click
     * tests for 1 and 2, while the icon choice only tests for 2 and sends every other value down
     * the non-live branch.
     */
    private int courseType;
    /**
     * Only labels the buy dialog. null, "" and "0" leave that label as the layout has it.
     */
    private String channelAvaliDay;
    /**
     * Forwarded to AccountActivity by the buy dialog's texCall button.
     */
    private int lessonId;

    /**
     * list may be null, in which case getItemCount reports zero rows.
     */
    public BigClassCatalogAdapter(Context mContext, List<VideoListBean.ContentBean> list,int isBuy,String channelAvaliDay,int lessonId) {
        this.mContext = mContext;
        this.list = list;
        this.isBuy = isBuy;
        this.channelAvaliDay = channelAvaliDay;
        this.lessonId = lessonId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bigitem_class_catalog, parent, false);
        return new ViewHolder(view);
    }

    public interface ItemClickListener {
        /**
         * Receives the list position, the section id, the trial flag (1 allowed, 0 not) and the
         * title of the tapped row.
         */
        public void onItemClick(int position, int courseId, int isTry,String title);
    }

    private ItemClickListener mItemClickListener;

    /**
     * Must be set before rows bind. onBindViewHolder only attaches the whole-row click when a
     * listener already exists, so rows bound earlier get no row click until they are rebound. The
     * play icon checks at tap time, so it does pick up a later listener.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private long oldTime1;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final String title = list.get(position).getTitle();//标题
            final String introduce = list.get(position).getIntroduce();//文稿
            final int sort = list.get(position).getSort();//第几节
            final int courseId = list.get(position).getId();//id
            final int targetDuration = list.get(position).getTargetDuration();//时长
            final String progress = list.get(position).getProgress();//学习进度
            final int isTry = list.get(position).getIsTry();//是否可以试听 1可以 0不可以
            // true for the row currently playing; in every branch that checks it, the playing icon
            // replaces all other status icons.
            boolean select = list.get(position).isSelect();

            // Splits the duration in seconds into whole minutes and remaining seconds, e.g. 125
            // gives moi 2 and div 5.
            int moi = targetDuration / 60;
            int div = targetDuration%60 ;

            ViewHolder viewHolder = (ViewHolder)holder;
            // The document icon appears only for a non-null, non-empty text.
            if (introduce != null && introduce.length() > 0) {//有文稿
                viewHolder.imgWengao.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgWengao.setVisibility(View.GONE);
            }
            viewHolder.texTitle.setText("第" + sort + "节" + "  " + title);//第几节+标题
            // A null progress clears the text so a reused row does not show another section's
            // progress.
            if (progress != null) {
                viewHolder.texProgess.setText("学习进度 " + progress);//学习进度
            } else {
                viewHolder.texProgess.setText("");
            }
            // Pads minutes and seconds to two digits each: 45 gives "00:45", 125 gives "02:05" and
            // 605 gives "10:05". Minutes with three or more digits print in full, e.g. 6000 gives
            // "100:00". div 0 already has length 1, so the div == 0 test adds no case of its own.
            if (moi == 0) {//时长 分
                String s = String.valueOf(div);
                int length = s.length();
                if (div == 0 || 1 == length) {
                    viewHolder.texLong.setText("0" + moi + ":" + "0" + div);
                } else {
                    viewHolder.texLong.setText("0" + moi + ":" + div);
                }
            } else {//时长 分
                // Two-digit minutes get no leading zero, e.g. 3725 gives moi 62 and prints
                // "62:05".
                if (String.valueOf(moi).length() >= 2) {//分钟>=2位数
                    int length = String.valueOf(div).length();
                    if (div == 0 || 1 == length) {
                        viewHolder.texLong.setText(moi + ":" + "0" + div);
                    } else {
                        viewHolder.texLong.setText(moi + ":" + div);
                    }
                } else {
                    int length = String.valueOf(div).length();
                    if (div == 0 || 1 == length) {
                        viewHolder.texLong.setText("0" + moi + ":" + "0" + div);
                    } else {
                        viewHolder.texLong.setText("0" + moi + ":" + div);
                    }
                }
            }

            // Stored in the shared field rather than a local, so the document click below reads
            // whatever value the most recent bind stored.
            courseType = SpUtils.getInt(mContext, "courseType");//直播 录播
            // false means the user is a VIP; the value is captured as final so the document click
            // sees the value from this bind.
            final boolean noVip = SpUtils.getBoolean(mContext, "noVip");//查看是否有vip

            // VIPs see only the play icon or the playing icon, whatever the purchase state or
            // trial flag.
            if (!noVip) {//是vip
                if (select) {//正在播放
                    viewHolder.imgLock.setVisibility(View.GONE);
                    viewHolder.imgPlay.setVisibility(View.GONE);
                    viewHolder.imgFree.setVisibility(View.GONE);
                    viewHolder.imgListeen.setVisibility(View.GONE);
                    viewHolder.imgPlaying.setVisibility(View.VISIBLE);
                    // The drawable is loaded again each time the row binds as playing.
                    Glide.with(mContext).load(R.drawable.playing).into(viewHolder.imgPlaying);

                } else {//vip免费会员
                    viewHolder.imgLock.setVisibility(View.GONE);
                    viewHolder.imgPlay.setVisibility(View.VISIBLE);
                    viewHolder.imgFree.setVisibility(View.GONE);
                    viewHolder.imgListeen.setVisibility(View.GONE);
                    viewHolder.imgPlaying.setVisibility(View.GONE);
                }

            } else {//不是vip
                // Non-VIP rows are decided first by purchase state, then by trial flag and course
                // type.
                if (isBuy == 0) {//未购买
                    if (1 == isTry) {//可以免费试听
                        viewHolder.imgLock.setVisibility(View.GONE);
                        // Live trial sections show the listen icon; any other course type shows
                        // the free icon.
                        if (2 == courseType) {//直播课 （有lock）
                            if (select) {//正在播放
                                viewHolder.imgLock.setVisibility(View.GONE);
                                viewHolder.imgPlay.setVisibility(View.GONE);
                                viewHolder.imgFree.setVisibility(View.GONE);
                                viewHolder.imgListeen.setVisibility(View.GONE);
                                viewHolder.imgPlaying.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(R.drawable.playing).into(viewHolder.imgPlaying);

                            } else {//直播课 （有lock）可以免费试听
                                viewHolder.imgLock.setVisibility(View.GONE);
                                viewHolder.imgPlay.setVisibility(View.GONE);
                                viewHolder.imgFree.setVisibility(View.GONE);
                                viewHolder.imgListeen.setVisibility(View.VISIBLE);
                                viewHolder.imgPlaying.setVisibility(View.GONE);
                            }

                        } else {//录播 （无lock）
                            // Set before the select check; the playing branch below hides both
                            // again.
                            viewHolder.imgFree.setVisibility(View.VISIBLE);
                            viewHolder.imgListeen.setVisibility(View.GONE);

                            if (select) {//正在播放
                                viewHolder.imgLock.setVisibility(View.GONE);
                                viewHolder.imgPlay.setVisibility(View.GONE);
                                viewHolder.imgFree.setVisibility(View.GONE);
                                viewHolder.imgListeen.setVisibility(View.GONE);
                                viewHolder.imgPlaying.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(R.drawable.playing).into(viewHolder.imgPlaying);

                            } else {//可以免费试听
                                viewHolder.imgFree.setVisibility(View.VISIBLE);
                                viewHolder.imgListeen.setVisibility(View.GONE);
                                viewHolder.imgPlaying.setVisibility(View.GONE);
                                viewHolder.imgLock.setVisibility(View.GONE);
                                viewHolder.imgPlay.setVisibility(View.GONE);
                            }
                        }


                    } else if (isTry == 0) {

                        // Not bought and no trial: only the lock shows. The row click still fires
                        // onItemClick with isTry 0.
                        viewHolder.imgLock.setVisibility(View.VISIBLE);
                        viewHolder.imgFree.setVisibility(View.GONE);
                        viewHolder.imgListeen.setVisibility(View.GONE);
                        viewHolder.imgPlay.setVisibility(View.GONE);
                        viewHolder.imgPlaying.setVisibility(View.GONE);

                    }
                } else if (1 == isBuy) {//已购

                    // Bought non-VIP rows get the same icons as VIP rows.
                    if (select) {//正在播放
                        viewHolder.imgLock.setVisibility(View.GONE);
                        viewHolder.imgPlay.setVisibility(View.GONE);
                        viewHolder.imgFree.setVisibility(View.GONE);
                        viewHolder.imgListeen.setVisibility(View.GONE);
                        viewHolder.imgPlaying.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(R.drawable.playing).into(viewHolder.imgPlaying);

                    } else {
                        viewHolder.imgLock.setVisibility(View.GONE);
                        viewHolder.imgPlay.setVisibility(View.VISIBLE);
                        viewHolder.imgFree.setVisibility(View.GONE);
                        viewHolder.imgListeen.setVisibility(View.GONE);
                        viewHolder.imgPlaying.setVisibility(View.GONE);
                    }

                }
            }
            if (mItemClickListener != null) {
                // The position, id, trial flag and title from this bind are captured in the
                // listener.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(position, courseId,isTry,title);
                    }
                });
            }
            //文稿的点击事件
            viewHolder.imgWengao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A VIP, a bought course or a trial section opens the text. A non-VIP,
                    // unbought, non-trial section shows a toast instead. Course type 1 opens the
                    // dialog in place, and 2 starts YpxjActivity with title, introduce and
                    // courseId extras. Any other course type does nothing.
                    if (!noVip) {//是vip免费会员
                        if (1 == courseType) {//录播课
                            initAlertDialog(introduce,title);
                        } else if (2 == courseType) {//直播课
                            Intent intent = new Intent(mContext,YpxjActivity.class);
                            intent.putExtra("title",title);
                            intent.putExtra("introduce",introduce);
                            intent.putExtra("courseId",courseId);
                            mContext.startActivity(intent);
                        }
                    } else {//不是vip
                        if (isBuy == 0) {//没有购买
                            // The only case refused: not VIP, not bought, and no trial.
                            if (isTry == 0) {//不能免费试听
                                ShowUtils.showShort(mContext, "请先购买之后再观看该小节文稿", false);
                            } else {//能免费试听
                                if (1 == courseType) {//录播课
                                    initAlertDialog(introduce,title);

                                } else if (2 == courseType) {//直播课

                                    Intent intent = new Intent(mContext,YpxjActivity.class);
                                    intent.putExtra("title",title);
                                    intent.putExtra("introduce",introduce);
                                    intent.putExtra("courseId",courseId);
                                    mContext.startActivity(intent);
                                }

                            }
                        } else {
                            if (1 == courseType) {//录播课
                                initAlertDialog(introduce,title);
                            } else if (2 == courseType) {//直播课

                                Intent intent = new Intent(mContext,YpxjActivity.class);
                                intent.putExtra("title",title);
                                intent.putExtra("introduce",introduce);
                                intent.putExtra("courseId",courseId);
                                mContext.startActivity(intent);

                            }
                        }
                    }
                }
            });

            //可播放课程 播放按钮事件
            viewHolder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the same values as the whole-row click, so either tap starts playback
                    // the same way.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position, courseId,isTry,title);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        int count = list == null ? 0 : list.size();
        return count;
    }

    private void initAlertDialog(String introduce,String title) {//小节文稿

        // Inflated without a parent because the view becomes the dialog window's content below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.yaoqm_dialog, null);
        final TextView texTitle = (TextView) view.findViewById(R.id.tex_title);
        final WebView webView = (WebView) view.findViewById(R.id.web);
        final ImageView imgClose = (ImageView) view.findViewById(R.id.imgclose);

        //创建Dialog并设置样式主题
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        // show() builds and displays the dialog. The custom view is set afterwards so it replaces
        // the content the dialog installs while showing; since the dialog is cancelable, back also
        // closes it.
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(view);
        // Clearing this flag lets the dialog window interact with the input method.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //这里必须引用一个显示格式leixing
        String leixing = "text/html";
        //历史URL，为null就好
        String qita = null;
        //这里必须标注以下里面是UTF-8编码
        String bianma = "utf-8";

        // Text without the "xgx-editor" marker gets a viewport meta tag and a style capping images
        // at full width prepended; text with the marker is passed on unchanged.
        if (introduce != null && !introduce.contains("xgx-editor")) {
            introduce = "<meta name=\"viewport\" content=\"width-device-width,initial-scale=1.0,maximum-scale=1.0, minimum-scale=1.0,user-scalable=no, minimal-ui\"><style type=\"text/css\"> img {max-width:100%;}</style>" + introduce;
        }
        String newContent = ShowUtils.getNewContent(introduce);
        // The base URL is null, so the content is loaded with no base for relative links; MIME
        // type and encoding are given explicitly.
        webView.loadDataWithBaseURL(null, newContent, leixing, bianma, qita);


        texTitle.setText("小节文稿");


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon is the explicit way out besides cancelling.
                dialog.dismiss();
            }
        });

    }

    /**
     * 购买对话框
     */
    private void initBuyDialog() {

        // Buy dialog: texCancel dismisses it, and texCall opens AccountActivity with lessonId and
        // then dismisses it; texBuy only carries the validity label.
        View view = LayoutInflater.from(mContext).inflate(R.layout.buy_dialog, null);
        TextView texCancel = (TextView) view.findViewById(R.id.tex_cancel);
        TextView texCall = (TextView) view.findViewById(R.id.tex_call);
        TextView texBuy = (TextView) view.findViewById(R.id.tex_buy);

        // Replaces texBuy's text with the validity date only when a real value is present; null,
        // "" and "0" keep the layout's text.
        if (channelAvaliDay != null && !"".equals(channelAvaliDay) && !"0".equals(channelAvaliDay)) {
            texBuy.setText("有效学习时间至：" + channelAvaliDay);
        }


        //创建Dialog并设置样式主题
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(view);
        //取消
        texCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //去购买
        texCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AccountActivity.class);
                // lessonId comes from the constructor, so every row of this adapter sends the same
                // value.
                intent.putExtra("lessonId",lessonId);
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });

    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tex_title)
        TextView texTitle;
        @BindView(R.id.tex_long)
        TextView texLong;
        @BindView(R.id.tex_progess)
        TextView texProgess;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.img_lock)
        ImageView imgLock;
        @BindView(R.id.img_free)
        ImageView imgFree;
        @BindView(R.id.img_listeen)
        ImageView imgListeen;
        @BindView(R.id.img_playing)
        ImageView imgPlaying;
        @BindView(R.id.img_wengao)
        ImageView imgWengao;

        private Context mContext;

        public ViewHolder(View view) {
            super(view);

            // Fills the @BindView fields from the row's views; the fields stay null until this
            // returns.
            ButterKnife.bind(this, view);

        }

        //点击事件
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tex_long) {
                ShowUtils.showShort(mContext , "hi",false);
            }
        }


    }
}
