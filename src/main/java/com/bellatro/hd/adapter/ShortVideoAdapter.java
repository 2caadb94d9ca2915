/*
 * Fills an AdapterView with short-video rows from the course detail list. getView reuses recycled
 * rows through a ViewHolder kept in the view's tag. It then writes the video name into the title
 * and loads the video image with Glide. The row count follows the list, which this adapter only
 * reads.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.utils.GlideApp;

import java.util.List;

public class ShortVideoAdapter extends BaseAdapter {

    private Context mContext;
    List<ClassDetailBean.ContentBean.courseShortVideoListBean> listDh;

    public ShortVideoAdapter(Context context, List<ClassDetailBean.ContentBean.courseShortVideoListBean> dh) {
        this.mContext = context;
        this.listDh = dh;
    }

    @Override
    public int getCount() {
        return listDh == null ? 0 : listDh.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed: every position gives null here and 0 from getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.item_short_video, null);
            viewHolder = new ViewHolder();
            viewHolder.indexGradeImage = (ImageView) convertView.findViewById(R.id.short_video_back);
            viewHolder.imgPlay = (ImageView) convertView.findViewById(R.id.img_play);
            viewHolder.imgPause = (ImageView) convertView.findViewById(R.id.img_pause);
            viewHolder.imgPause = (ImageView) convertView.findViewById(R.id.img_pause);
            viewHolder.texTitle = (TextView) convertView.findViewById(R.id.tex_title);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag, so no view lookups are
            // repeated.
            viewHolder = (ViewHolder) convertView.getTag();

        }

        String imageUrl = listDh.get(position).getVideoImage();
        String videoName = listDh.get(position).getVideoName();

        // The title is cleared when the name is null, so a recycled row does not keep the
        // title it showed before.
        if (videoName != null) {
            viewHolder.texTitle.setText(videoName);
        } else {
            viewHolder.texTitle.setText("");
        }


        // A new options object is built on every getView call. small_xue serves as the placeholder
        // while loading and as the fallback on error. fitCenter scales the image to fit inside the
        // view while keeping its aspect ratio.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.small_xue)
                .error(R.mipmap.small_xue)
                .fitCenter();

        // The cross-fade lasts 1000 ms. With cross-fading enabled, the placeholder fades out while
        // the loaded image fades in, rather than the image being drawn over it.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();

        DrawableTransitionOptions transOptions =
                DrawableTransitionOptions.with(factory);

        // Loading into a recycled image view replaces any request still pending for that view's
        // previous position.
        GlideApp.with(mContext)
                .load(imageUrl)
                .transition(transOptions)
                .apply(options)
                .into(viewHolder.indexGradeImage);

        return convertView;
    }

    /**
     * getView only sets the image and the title; the play and pause views are looked up but left
     * unchanged.
     */
    public static class ViewHolder {
        public ImageView indexGradeImage;
        public ImageView imgPlay;
        public ImageView imgPause;
        public TextView texTitle;
    }
}
