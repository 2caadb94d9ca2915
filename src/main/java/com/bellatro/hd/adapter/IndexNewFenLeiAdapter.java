/*
 * Shows category course cards from a list of NewModelBean entries in index_newfenlei_item rows.
 * Each card has a rounded cover image, the title, a lesson count, the first lecturer's name, and
 * an icon for video or audio courses. getView recycles rows through a ViewHolder tag, rebinds
 * every field from the list by position, loads the cover with a cross-fade and a CornerTransform,
 * and attaches a click handler keyed by the numeric targetId. The Context must be an Activity,
 * because the click setup casts it.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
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
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexNewFenLeiAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Package-private reference to the caller's list; a null list counts as empty.
     */
    ArrayList<NewModelBean> listDh;

    public IndexNewFenLeiAdapter(Context mContext,
                                 ArrayList<NewModelBean> listDh) {
        this.mContext = mContext;
        this.listDh = listDh;
    }

    @Override
    public int getCount() {
        return listDh == null ? 0 : listDh.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem and getItemId return null and 0 for every position; data comes straight from
        // listDh.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.index_newfenlei_item, null);
            holder = new ViewHolder();
            holder.indexGradeImage = (ImageView) convertView.findViewById(R.id.index_grades_item_image);
            holder.img_video = (ImageView) convertView.findViewById(R.id.img_video);
            holder.img_listeen = (ImageView) convertView.findViewById(R.id.img_listeen);
            holder.tex_title = (TextView) convertView.findViewById(R.id.tex_title);
            holder.tex_name = (TextView) convertView.findViewById(R.id.tex_name);
            holder.tex_nums = (TextView) convertView.findViewById(R.id.tex_nums);
            holder.deng = (TextView) convertView.findViewById(R.id.deng);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imgUrl = listDh.get(position).imgUrl;
        String title = listDh.get(position).title;
        int courseType = listDh.get(position).courseType;
        List<NewModelBean.LectureTeacherListbean> lectureTeacherList = listDh.get(position).getLectureTeacherList();

        // Only the first lecturer is named. With one lecturer the "deng" marker is hidden and the
        // name gets 4 ems of width; with two or more the marker is shown and the name is narrowed
        // to 3 ems to make room for it. A null or empty list leaves these views as they were.
        if (lectureTeacherList != null && lectureTeacherList.size() > 0) {
            String teacName = lectureTeacherList.get(0).getName();
            if (lectureTeacherList.size() == 1) {
                holder.deng.setVisibility(View.GONE);
                holder.tex_name.setText(teacName);
                holder.tex_name.setEms(4);
            } else if (lectureTeacherList.size() > 1) {
                holder.tex_name.setText(teacName);
                holder.tex_name.setEms(3);
                holder.deng.setVisibility(View.VISIBLE);
            }
        }

        int planPeriodNum = listDh.get(position).planPeriodNum;

        // courseType 1 shows the video icon and 2 shows the listening icon; any other value leaves
        // both icons unchanged.
        if (1 == courseType) {
            holder.img_video.setVisibility(View.VISIBLE);
            holder.img_listeen.setVisibility(View.GONE);
        } else if (2 == courseType) {
            holder.img_video.setVisibility(View.GONE);
            holder.img_listeen.setVisibility(View.VISIBLE);
        }

        holder.tex_title.setText(title);
        // For example, a planPeriodNum of 24 is shown as "24讲".
        holder.tex_nums.setText(planPeriodNum + "讲");

        // The corner radius is 7dp, converted to pixels for the current screen density.
        CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
        //只是绘制上侧边
        transformation.setExceptCorner(false, false, true, true);
        RequestOptions bitmapOptions = new RequestOptions();
        // The 500ms cross-fade has fading enabled, so the placeholder fades out while the loaded
        // image fades in.
        DrawableCrossFadeFactory factory = new
                DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
        // middle_xue serves as both placeholder and error image, and the corner transform is
        // applied to the loaded bitmap.
        bitmapOptions .placeholder(R.mipmap.middle_xue)
                .error(R.mipmap.middle_xue)
                .transform(transformation);
        GlideApp.with(mContext).load(imgUrl)
                .transition(DrawableTransitionOptions.with(factory)).apply(bitmapOptions).into(holder.indexGradeImage);

        // targetId arrives as a String and is converted with StringUtils.toInt before the click
        // setup. When it is null the listener is cleared, so a recycled row does not keep the
        // click target of the item it showed before.
        String targetId = listDh.get(position).targetId;
        if (targetId != null) {
            int targetid = StringUtils.toInt(targetId);
            XgxUtils.preventRepeatedClick(convertView, (Activity) mContext, targetid);
        } else {
            convertView.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Holds the seven views looked up on inflation so that rebinding a recycled row needs no
     * further lookups.
     */
    public static class ViewHolder {
        public TextView tex_name;
        public TextView tex_title;
        public TextView deng;
        public TextView tex_nums;
        public ImageView indexGradeImage;
        public ImageView img_video;
        public ImageView img_listeen;
    }
}
