/*
 * Lists the sections of a course in a RecyclerView and handles taps on each row and on its
 * transcript icon. onBindViewHolder formats each section's number, title, progress and duration.
 * It then picks which of five status icons to show (play, lock, free, trial, now playing) from the
 * stored VIP flag, the purchase flag, the section's trial flag, the stored course type and the
 * limitType passed in. Tapping the transcript icon shows the text in a WebView dialog or opens
 * YpxjActivity; for unpaid locked sections it opens a buy dialog instead. The buy dialog and
 * initBuyDialog read price and flash-sale values through SpUtils and start one of two checkout
 * activities with lessonId.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.ui.activity.AccountActivity;
import com.bellatro.hd.ui.activity.MiaoShaAccountActivity;
import com.bellatro.hd.ui.activity.RegisterActivityOne;
import com.bellatro.hd.ui.activity.YpxjActivity;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class ClassCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
 /**
  * Backing data, one row per element; a null list gives zero rows.
  */
 private List<VideoListBean.ContentBean> list;
 /*1 已经付费 0 没有付费*/
    private int isBuy;

    /**
     * Validity date for the buy dialog. Null or "0" hides the date row, and purchases then go
     * straight to a checkout activity. Any other value is shown as the expiry date, and purchases
     * go through initBuyDialog.
     */
    private String channelAvaliDay;

    /**
     * Overwritten from the stored "courseType" value on every bind. The transcript click handler
     * reads this field at click time, so it sees the value from the latest bind, not one saved
     * with its own row. 1 shows the transcript dialog and 2 opens YpxjActivity.
     */
    private int courseType;

    /**
     * Time in milliseconds of the last accepted tap on a buy button. It is shared by every buy
     * dialog this adapter opens, and taps within 2000 ms of it are ignored.
     */
    private long oldTime1;

    /**
     * Sent as the "lessonId" extra to both checkout activities.
     */
    private int lessonId;

    /**
     * When 0, every row ends up with the paid-style icons after the normal icon logic, which
     * overrides the lock, free and trial states.
     */
    private int limitType;

    /**
     * Keeps the caller's list by reference, so later changes to it show after the adapter is
     * notified.
     */
    public ClassCatalogAdapter(Context mContext, List<VideoListBean.ContentBean> list, int isBuy, String channelAvaliDay, int lessonId,int limitType) {
        this.mContext = mContext;
        this.list = list;
        this.isBuy = isBuy;
        this.channelAvaliDay = channelAvaliDay;
        this.lessonId = lessonId;
        this.limitType = limitType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_catalog, parent, false);
        return new ClassCatalogAdapter.ViewHolder(view);
    }

    /**
     * Must be set before rows are bound: onBindViewHolder attaches the row click only if this is
     * non-null at that moment.
     */
    private ClassCatalogAdapter.ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ClassCatalogAdapter.ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ClassCatalogAdapter.ViewHolder) {


            final String title = list.get(position).getTitle();

            final String introduce = list.get(position).getIntroduce();

            /*对应第几节*/
            int sort = list.get(position).getSort();
            /*课程id*/
            final int courseId = list.get(position).getId();
            /*课程时长*/
            int targetDuration = list.get(position).getTargetDuration();

            /*课程进度*/
            String progress = list.get(position).getProgress();
            /*是否可以试听*/
            final int isTry = list.get(position).getIsTry();
            
            // Marks the section now playing; in every icon branch it wins and shows only the
            // animated playing icon.
            boolean select = list.get(position).isSelect();

            final String fileSize = list.get(position).getFileSize();

            /*取得分钟*/
            int minute = targetDuration / 60;

            /*秒*/
            int second = targetDuration % 60;

            ClassCatalogAdapter.ViewHolder adapterViewHolder = (ClassCatalogAdapter.ViewHolder) holder;
            
            /*如果文案不为空则显示，否则隐藏*/
            if (introduce!=null && introduce.length()>0){
                adapterViewHolder.imgWengao.setVisibility(View.VISIBLE);
            }else {
                adapterViewHolder.imgWengao.setVisibility(View.GONE);
            }

            /*第几节*/
            adapterViewHolder.texTitle.setText("第"+sort+"节" + "  " + title);

            // A null progress clears the text, so a recycled row does not keep another section's
            // progress.
            if (progress != null) {
                adapterViewHolder.texProgess.setText("学习进度 " + progress);
            } else {
                adapterViewHolder.texProgess.setText("");
            }


            /*判断分和秒的格式*/
            if (minute == 0) {
                if (second == 0 || 1 == String.valueOf(second).length()) {
                    adapterViewHolder.texLong.setText("0" + minute + ":0" + second);
                } else {
                    adapterViewHolder.texLong.setText("0" + minute + ":" + second);
                }

            } else {
                if (String.valueOf(minute).length() >= 2) {
                    if (second == 0 || 1 == String.valueOf(second).length()) {
                        adapterViewHolder.texLong.setText(minute + ":0" + second);
                    } else {
                        adapterViewHolder.texLong.setText(minute + ":" + second);
                    }
                } else {
                    if (second == 0 || 1 == String.valueOf(second).length()) {
                        adapterViewHolder.texLong.setText("0" + minute + ":0" + second);
                    } else {
                        adapterViewHolder.texLong.setText("0" + minute + ":" + second);
                    }
                }
            }
            

            /*课程类型*/
            courseType = SpUtils.getInt(mContext, "courseType");
            // A stored "IsVip" value of 1 makes every section playable. It is kept final so the
            // transcript click handler applies the same gate.
            final int noVip = SpUtils.getInt(mContext,"IsVip");

            // Sets the icons to the paid pattern: only the playing animation when selected,
            // otherwise only the play icon.
            if (1 == noVip){
                if (select) {
                    adapterViewHolder.imgLock.setVisibility(View.GONE);
                    adapterViewHolder.imgPlay.setVisibility(View.GONE);
                    adapterViewHolder.imgFree.setVisibility(View.GONE);
                    adapterViewHolder.imgListeen.setVisibility(View.GONE);
                    adapterViewHolder.imgPlaying.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.playing).into(adapterViewHolder.imgPlaying);
                }else {
                    adapterViewHolder.imgLock.setVisibility(View.GONE);
                    adapterViewHolder.imgPlay.setVisibility(View.VISIBLE);
                    adapterViewHolder.imgFree.setVisibility(View.GONE);
                    adapterViewHolder.imgListeen.setVisibility(View.GONE);
                    adapterViewHolder.imgPlaying.setVisibility(View.GONE);
                }
            }else {

                // Unpaid sections depend on isTry: 1 shows a trial or free icon, 0 shows the lock.
                // Paid sections get the paid pattern. If isBuy or isTry has any other value, no
                // icon is set here and the recycled row keeps its previous icons.
                if (isBuy == 0) {
                    /*查看此状态，是否可以试听*/
                    if (1 == isTry) {
                        /*可以试听，就不显示加锁的图标*/
                        adapterViewHolder.imgLock.setVisibility(View.GONE);
                        // When not playing, a type 2 trial section shows the trial icon and any
                        // other type shows the free icon.
                        if (courseType == 2) {
                            /*未播放时显示试听的图标*/
                            if (select) {
                                adapterViewHolder.imgLock.setVisibility(View.GONE);
                                adapterViewHolder.imgPlay.setVisibility(View.GONE);
                                adapterViewHolder.imgFree.setVisibility(View.GONE);
                                adapterViewHolder.imgListeen.setVisibility(View.GONE);
                                adapterViewHolder.imgPlaying.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(R.drawable.playing).into(adapterViewHolder.imgPlaying);
                            }else {
                                adapterViewHolder.imgLock.setVisibility(View.GONE);
                                adapterViewHolder.imgPlay.setVisibility(View.GONE);
                                adapterViewHolder.imgFree.setVisibility(View.GONE);
                                adapterViewHolder.imgListeen.setVisibility(View.VISIBLE);
                                adapterViewHolder.imgPlaying.setVisibility(View.GONE);
                            }

                        } else {
                            /*未播放时显示免费的图标*/
                            adapterViewHolder.imgFree.setVisibility(View.VISIBLE);
                            adapterViewHolder.imgListeen.setVisibility(View.GONE);
                            
                            if (select) {
                                adapterViewHolder.imgLock.setVisibility(View.GONE);
                                adapterViewHolder.imgPlay.setVisibility(View.GONE);
                                adapterViewHolder.imgFree.setVisibility(View.GONE);
                                adapterViewHolder.imgListeen.setVisibility(View.GONE);
                                adapterViewHolder.imgPlaying.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(R.drawable.playing).into(adapterViewHolder.imgPlaying);
                            }else {
                                adapterViewHolder.imgFree.setVisibility(View.VISIBLE);
                                adapterViewHolder.imgListeen.setVisibility(View.GONE);
                                adapterViewHolder.imgPlaying.setVisibility(View.GONE);
                                adapterViewHolder.imgLock.setVisibility(View.GONE);
                                adapterViewHolder.imgPlay.setVisibility(View.GONE);
                            }
                        }


                    } else if (isTry == 0) {
                        /*不可以试听，一律显示加锁*/
                        adapterViewHolder.imgLock.setVisibility(View.VISIBLE);
                        adapterViewHolder.imgFree.setVisibility(View.GONE);
                        adapterViewHolder.imgListeen.setVisibility(View.GONE);

                        adapterViewHolder.imgPlay.setVisibility(View.GONE);

                        adapterViewHolder.imgPlaying.setVisibility(View.GONE);
                    }
                } else if (1 == isBuy) {
                    if (select) {
                        adapterViewHolder.imgLock.setVisibility(View.GONE);
                        adapterViewHolder.imgPlay.setVisibility(View.GONE);
                        adapterViewHolder.imgFree.setVisibility(View.GONE);
                        adapterViewHolder.imgListeen.setVisibility(View.GONE);
                        adapterViewHolder.imgPlaying.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(R.drawable.playing).into(adapterViewHolder.imgPlaying);
                    }else {
                        adapterViewHolder.imgLock.setVisibility(View.GONE);
                        adapterViewHolder.imgPlay.setVisibility(View.VISIBLE);
                        adapterViewHolder.imgFree.setVisibility(View.GONE);
                        adapterViewHolder.imgListeen.setVisibility(View.GONE);
                        adapterViewHolder.imgPlaying.setVisibility(View.GONE);
                    }
                }
            }


            // Runs after all the branches above, so for limitType 0 it replaces whatever icons
            // they chose.
            if (limitType == 0){
                if (select) {
                    adapterViewHolder.imgLock.setVisibility(View.GONE);
                    adapterViewHolder.imgPlay.setVisibility(View.GONE);
                    adapterViewHolder.imgFree.setVisibility(View.GONE);
                    adapterViewHolder.imgListeen.setVisibility(View.GONE);
                    adapterViewHolder.imgPlaying.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.playing).into(adapterViewHolder.imgPlaying);
                }else {
                    adapterViewHolder.imgLock.setVisibility(View.GONE);
                    adapterViewHolder.imgPlay.setVisibility(View.VISIBLE);
                    adapterViewHolder.imgFree.setVisibility(View.GONE);
                    adapterViewHolder.imgListeen.setVisibility(View.GONE);
                    adapterViewHolder.imgPlaying.setVisibility(View.GONE);
                }
            }

            // The click captures the position and this row's values at bind time, so they change
            // only when the row is bound again.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(position,courseId,isTry,title,fileSize);
                    }
                });
            }

            /*对文稿图标点击对应的逻辑处理*/
            adapterViewHolder.imgWengao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Uses the same gate as the icons: VIP, paid or trial sections open the
                    // transcript, and unpaid locked sections lead to purchase.
                    if (1 == noVip){

                        if (courseType == 1) {
                            initAlertDialog(introduce,title);

                        }else if (courseType == 2){
                            Intent intent = new Intent(mContext, YpxjActivity.class);
                            intent.putExtra("title",title);
                            intent.putExtra("introduce",introduce);
                            intent.putExtra("courseId",courseId);
                            mContext.startActivity(intent);
                        }
                    }else {

                        if (isBuy == 0) {

                            /*没有付费*/
                            if (isTry == 0) {
                                /*不可以试听*/
                                String token = SpUtils.getString(mContext, "token");
                                if (token != null && !"".equals(token)) {
                                    showBuyDialog();
                                } else {

                                    XgxUtils.initAlertDialog((Activity) mContext);
                                }


                            } else {
                                // Course types other than 1 and 2 make the tap do nothing.
                                if (courseType == 1) {
                                    initAlertDialog(introduce,title);
                                }else if (courseType == 2){
                                    Intent intent = new Intent(mContext, YpxjActivity.class);
                                    intent.putExtra("title",title);
                                    intent.putExtra("introduce",introduce);
                                    intent.putExtra("courseId",courseId);
                                    mContext.startActivity(intent);
                                }

                            }
                        } else {
                            if (courseType == 1) {
                               initAlertDialog(introduce,title);
                            }else if (courseType == 2){
                                Intent intent = new Intent(mContext, YpxjActivity.class);
                                intent.putExtra("title",title);
                                intent.putExtra("introduce",introduce);
                                intent.putExtra("courseId",courseId);
                                mContext.startActivity(intent);
                            }
                        }
                    }

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the nine row views. ButterKnife.bind fills the annotated fields through the generated
     * ClassCatalogAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tex_title)
        TextView texTitle;

        @BindView(R.id.tex_long)
        TextView texLong;

        /*学习进度*/
        @BindView(R.id.tex_progess)
        TextView texProgess;

        @BindView(R.id.img_play)
        ImageView imgPlay;

        /*锁*/
        @BindView(R.id.img_lock)
        ImageView imgLock;

        @BindView(R.id.img_free)
        ImageView imgFree;

        @BindView(R.id.img_listeen)
        ImageView imgListeen;

        /*正在播放*/
        @BindView(R.id.img_playing)
        ImageView imgPlaying;

        @BindView(R.id.img_wengao)
        ImageView imgWengao;

        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();

            if (i == R.id.tex_long) {
                ShowUtils.showShort(mContext, "hi", true);
            }
        }
    }


    public interface ItemClickListener {
        /**
         * Receives the row position and the section's id, trial flag, title and file size as they
         * were when the row was bound.
         */
        void onItemClick(int position, int courseId, int isTry,String title,String fileSize);
    }

    /**
     * Shows a section's transcript in a dialog. The dialog is shown first, then its window content
     * is replaced with the inflated layout, so the builder's own views are not used.
     */
    private void initAlertDialog(final String introduce, final String title) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.yaoqm_dialog, null
        );

        /*课程文稿*/
        TextView texTitle = view.findViewById(R.id.tex_title);

        WebView webView = view.findViewById(R.id.web);

        /*关闭图标*/
        ImageView imgclose = view.findViewById(R.id.imgclose);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(view);
        //清除此标志，让弹出框可以与输入法交互
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        String newContentIntroduce = introduce;
        // Content without the "xgx-editor" marker gets a viewport meta tag and a style that caps
        // images at the view width prepended. A null introduce is passed on unchanged to
        // ShowUtils.getNewContent.
        if (introduce != null) {
            if (!introduce.contains("xgx-editor")) {
                newContentIntroduce = "<meta name=\"viewport\" content=\"width-device-width,initial-scale=1.0,maximum-scale=1.0," +
                        " minimum-scale=1.0,user-scalable=no, minimal-ui\"><style type=\"text/css\"> img {max-width:100%;}</style>"+introduce;
            }
        }

        // Loads the prepared HTML as UTF-8 text with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, ShowUtils.getNewContent(newContentIntroduce), "text/html", "utf-8", null);

        texTitle.setText("小节文稿");

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * 展示立即购买的对话框
     */
    private void showBuyDialog() {

        String sellingPrice = SpUtils.getString(mContext,"sellingPrice");
        if (sellingPrice != null && !"".equals(sellingPrice)) {
            Double.valueOf(sellingPrice);
        }
        

        /*判断是否为秒杀*/
        int timeLimitType = SpUtils.getInt(mContext,"timeLimitType");

        String doubleString2 = SpUtils.getString(mContext,"doubleString2");
        // A missing or empty flash-sale price counts as 0.0, which later means "no flash-sale
        // price".
        Double aDouble2 = doubleString2 == null || "".equals(doubleString2) ? 0.0 : Double.valueOf(doubleString2);

        View view = LayoutInflater.from(mContext).inflate(R.layout.first_dialog, null
        );

        TextView texTs = view.findViewById(R.id.tex_ts);

        /*关闭图标*/
        ImageView imgclose = view.findViewById(R.id.imgclose);
        LinearLayout linearLayout = view.findViewById(R.id.ll_time);
        TextView texTime = view.findViewById(R.id.tex_time);

        PxToDpUtils.px2dp(mContext,736);
        // The date row appears only for a validity date other than null or "0".
        if (channelAvaliDay != null && !"0".equals(channelAvaliDay)){
            linearLayout.setVisibility(View.VISIBLE);

            texTime.setText("课程有效期至 "+channelAvaliDay);
        }

        // Example: timeLimitType 2, doubleString2 "49.9" and sellingPrice "99" label the button
        // with 49.9; with doubleString2 "0" it falls back to 99. For other types the selling price
        // is used, and a null string leaves the layout's own text.
        if (timeLimitType == 2){
            /*说明是秒杀价格*/
            if (doubleString2 != null){
                if (0.0 == aDouble2) {
                    texTs.setText("立即购买：" + sellingPrice + "币");
                }else {
                    texTs.setText("立即购买：" + doubleString2 + "币");
                }
            }
        }else {
            /*说明是原价*/
            if (sellingPrice != null){
                texTs.setText("立即购买：" + sellingPrice + "币");
            }

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(view);

        texTs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*防止用户双击*/
                long currentTimeMillis = System.currentTimeMillis();

                // Example: after an accepted tap at 10000 ms, a tap at 11500 is dropped, while one
                // at 12001 goes through and becomes the new oldTime1.
                if (currentTimeMillis - oldTime1 > 2000) {

                    oldTime1 = currentTimeMillis;

                    String token = SpUtils.getString(mContext, "token");
                    if (!"".equals(token) && token != null) {
                        boolean sf = SpUtils.getBoolean(mContext, "sf");
                        boolean sfLogined = SpUtils.getBoolean(mContext, "sfLogined");
                        /*需要绑定手机号*/
                        if (!sfLogined && sf) {
                            // The buy dialog is left open here, so it is still showing when the
                            // user comes back from binding a phone number.
                            Intent intent = new Intent(mContext, RegisterActivityOne.class);
                            intent.putExtra("bind", true);
                            mContext.startActivity(intent);
                        } else {
                            /*不需要绑定*/
                            dialog.dismiss();

                            // A set validity date hands off to initBuyDialog, which reads the
                            // stored prices again. Otherwise the checkout is chosen here from
                            // aDouble2.
                            if (channelAvaliDay != null){
                                if (!"0".equals(channelAvaliDay)){
                                    initBuyDialog();
                                }else {

                                    Double price = aDouble2;
                                    // Only a flash-sale course (type 2) with a non-zero price goes
                                    // to MiaoShaAccountActivity, with buyType 1 and the parsed
                                    // price. Anything else goes to AccountActivity with just the
                                    // lessonId.
                                    if (2 == timeLimitType && price != 0.0){

                                        Intent intent = new Intent(mContext, MiaoShaAccountActivity.class);
                                        intent.putExtra("buyType",1);
                                        intent.putExtra("lessonId",lessonId);
                                        intent.putExtra("price",Double.valueOf(doubleString2));
                                        mContext.startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(mContext, AccountActivity.class);
                                        intent.putExtra("lessonId",lessonId);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }else {

                                Double price = aDouble2;
                                if (2 == timeLimitType && 0.0 != price){

                                    Intent intent = new Intent(mContext, MiaoShaAccountActivity.class);
                                    intent.putExtra("buyType",1);
                                    intent.putExtra("lessonId",lessonId);
                                    intent.putExtra("price",Double.valueOf(doubleString2));
                                    mContext.startActivity(intent);
                                }else {
                                    Intent intent = new Intent(mContext, AccountActivity.class);
                                    intent.putExtra("lessonId",lessonId);
                                    mContext.startActivity(intent);
                                }
                            }

                        }
                    } else {

                        // No token means the user is not logged in; this again needs mContext to
                        // be an Activity.
                        XgxUtils.initAlertDialog((Activity) mContext);
                    }
                }
            }
        });

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads the stored flash-sale values again and starts the matching checkout. Example:
     * timeLimitType 2 with price "49.9" opens MiaoShaAccountActivity with buyType 1, the lessonId
     * and 49.9. Type 1, or a price of "0", opens AccountActivity with only the lessonId.
     */
    private void initBuyDialog() {

        /*判断是否为秒杀课程*/
        int timeLimitType = SpUtils.getInt(mContext,"timeLimitType");

        String doubleString2 = SpUtils.getString(mContext,"doubleString2");
        // An empty stored price counts as 0.0 and so routes to AccountActivity.
        Double price = "".equals(doubleString2) ? 0.0 : Double.valueOf(doubleString2);
        if (2 == timeLimitType && price != 0.0){

            Intent intent = new Intent(mContext, MiaoShaAccountActivity.class);
            intent.putExtra("buyType",1);
            intent.putExtra("lessonId",lessonId);
            intent.putExtra("price",Double.valueOf(doubleString2));
            mContext.startActivity(intent);
        }else {
            Intent intent = new Intent(mContext, AccountActivity.class);
            intent.putExtra("lessonId",lessonId);
            mContext.startActivity(intent);
        }
    }

}
