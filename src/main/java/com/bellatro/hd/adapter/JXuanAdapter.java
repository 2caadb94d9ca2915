/*
 * Shows ten rows, each an AliyunVodPlayerView with a play button and a back image over it; the row
 * count is fixed and no item data is read. onBindViewHolder keeps the screen on, configures the
 * player through setPlayingCache, setTheme, setCirclePlay and setAutoPlay, calls onStop and shows
 * both overlays. Tapping the play button hides both overlays and gives the player an
 * AliyunLocalSource built from a fixed video address. ButterKnife fills the holder's fields
 * through JXuanAdapter$ViewHolder_ViewBinding.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.AssembleCourseListBean;
import com.bellatro.hd.ui.view.AliyunVodPlayerView;

import java.util.ArrayList;

public class JXuanAdapter extends RecyclerView.Adapter<JXuanAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<AssembleCourseListBean> list;
    private long oldTime;

    public JXuanAdapter(Context context) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_jxuan, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        public void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            //设置禁止息屏
            holder.mAliyunVodPlayerView.setKeepScreenOn(true);

            // Directory under the external storage root, passed to setPlayingCache together with
            // 3600 (60 * 60) and 300.
            String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
            holder.mAliyunVodPlayerView.setPlayingCache(false, fileDir, 60 * 60, 300);
            holder.mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
            holder.mAliyunVodPlayerView.setCirclePlay(true);
            holder.mAliyunVodPlayerView.setAutoPlay(true);

            // Both overlays are shown again and onStop is called on each bind, so a recycled
            // holder returns to its play-button state instead of keeping the previous row's
            // overlay state.
            holder.img_play.setVisibility(View.VISIBLE);
            holder.imgBack.setVisibility(View.VISIBLE);
            holder.mAliyunVodPlayerView.onStop();
            // One builder per bind, captured by the click listener; each tap sets the same source
            // on it and builds a new AliyunLocalSource.
            AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            // The listener is replaced on every bind, so only the latest closure runs for this
            // holder.
            holder.img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.img_play.setVisibility(View.GONE);
                    holder.imgBack.setVisibility(View.GONE);
                    alsb.setSource("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
                    AliyunLocalSource mAliyunLocalSource = alsb.build();
                    holder.mAliyunVodPlayerView.setLocalSource(mAliyunLocalSource);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Ten rows are always shown.
        return 10;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.player)
        AliyunVodPlayerView mAliyunVodPlayerView;
        @BindView(R.id.img_play)
        ImageView img_play;
        @BindView(R.id.img_back)
        ImageView imgBack;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mAliyunVodPlayerView, img_play and imgBack through
            // JXuanAdapter$ViewHolder_ViewBinding, which throws if any of the three ids is absent
            // from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
