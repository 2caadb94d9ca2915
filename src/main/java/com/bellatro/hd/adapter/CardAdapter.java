/*
 * Builds swipeable share cards in a RecyclerView, each showing a background chosen for the screen
 * density, the user's nickname and a QR bitmap. CardAdapterHelper receives the parent and inflated
 * view in onCreateViewHolder, and the position and item count in onBindViewHolder, before the card
 * content is filled in. The background URL comes from the AppShareListBean variant that matches
 * screenDpi, and mate picks between xhdpi and xxhdpi from 320 to 479. The same nickname and bitmap
 * go on every card.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.AppShareListBean;
import com.bellatro.hd.ui.view.shareapp.CardAdapterHelper;
import com.bellatro.hd.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * The empty list set here is replaced by the constructor argument.
     */
    private List<AppShareListBean> mList = new ArrayList<>();
    private Context mContext;
    private String nickname;
    private Bitmap qrImage;
    /**
     * Kept as a field across binds, so a bind that matches no density range reuses the last URL
     * chosen.
     */
    private String backgroundUrl;
    private int screenDpi;
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    private float mate;

    public CardAdapter(List<AppShareListBean> mList, Context mContext,String nickname,Bitmap qrImage,int screenDpi,float mate) {
        this.mList = mList;
        this.mContext = mContext;
        this.nickname = nickname;
        this.qrImage = qrImage;
        this.screenDpi = screenDpi;
        this.mate = mate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_item, parent, false);
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The helper is called before the content is set and gets getItemCount, so it can treat
        // the first and last cards differently from the others.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());

        // Worked example: screenDpi 420 with mate 2.6 falls in 320 to 479 with mate at least 2.05,
        // giving xxhdpi, and mate 2.0 gives xhdpi. From 480 upward xxhdpi is used whatever mate
        // is. Below 160 no branch matches, and backgroundUrl keeps the value from the previous
        // bind, or null on the first.
        if (screenDpi>=160 && screenDpi<240){
            backgroundUrl = mList.get(position).mdpi;
        }else if (screenDpi>=240 && screenDpi<320){
            backgroundUrl = mList.get(position).hdpi;
        }else if (screenDpi>=320 && screenDpi<480){
            if (mate>=2.05){
                backgroundUrl = mList.get(position).xxhdpi;
            }else {
                backgroundUrl = mList.get(position).xhdpi;
            }
        }else if (screenDpi>=480 && screenDpi<640){
            if (mate>=2.05){
                backgroundUrl = mList.get(position).xxhdpi;
            }else {
                backgroundUrl = mList.get(position).xxhdpi;
            }
        }else if (screenDpi>=640){
            backgroundUrl = mList.get(position).xxhdpi;
        }

        // No placeholder is set, so the image view keeps its current content until the load
        // finishes; big_xue is shown if the load fails.
        GlideApp.with(mContext).load(backgroundUrl).error(R.mipmap.big_xue).into(holder.mImageView);
        // A null nickname leaves texName as inflated from the layout.
        if (nickname!=null){
            holder.texName.setText(nickname);
        }

        // Every card shows the same bitmap that was passed to the constructor.
        holder.imgEwm.setImageBitmap(qrImage);

        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;
        public final TextView texName;
        public final ImageView imgEwm;

        public ViewHolder(View view) {
            super(view);
            // The three views are looked up once per holder and kept in final fields for every
            // later bind.
            mImageView = (ImageView) view.findViewById(R.id.imageView);
            texName = (TextView) view.findViewById(R.id.tex_name);
            imgEwm = (ImageView) view.findViewById(R.id.imgewm);
        }
    }
}
