/*
 * Adapts a list of course records for a list or grid view, building one card per record. getView
 * inflates one of two layouts depending on the type given to the constructor, or reuses a recycled
 * card through its ViewHolder tag. It then fills the card with teacher avatars, lesson count,
 * course-type icon, price label, cover image, title, intro and a learner count. The shared mDatas
 * list is refilled on every getView call before it is handed to the avatar view. Clicks on each
 * card are wired through XgxUtils with the course id.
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
import com.bellatro.hd.bean.IndexBean;
import com.bellatro.hd.ui.view.discussionavatarview.DiscussionAvatarView;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class JdZhuantiAdapter extends BaseAdapter {
    private Context mContext;
    private List<IndexBean.ContentBean.ListBean> listTj;
    /**
     * Chooses the layout and corner style: 1, 2 and 3 use index_banner and one corner pattern,
     * while any other value uses item_index and another.
     */
    private int type;

    /**
     * One buffer shared by all rows; getView clears and refills it with the current row's avatar
     * URLs before passing it to initDatas.
     */
    private ArrayList<String> mDatas = new ArrayList<>();

    public JdZhuantiAdapter(Context mContext, List<IndexBean.ContentBean.ListBean> listTj, int type) {
        this.mContext = mContext;
        this.listTj = listTj;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never called for it.
        return listTj == null ? 0 : listTj.size();
    }


    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View hvv;
        // This fresh holder is only filled when a view is inflated; a recycled view's tagged
        // holder replaces it.
        ViewHolder vh = new ViewHolder();
        if (view == null) {
            // Both layouts expose the same view ids, so the bindings below are identical apart
            // from the inflated resource.
            if (type == 1 || type == 2 || type == 3) {
                hvv = View.inflate(mContext, R.layout.index_banner, null);

                vh.imgPerson = hvv.findViewById(R.id.img_person);
                vh.imgFree = hvv.findViewById(R.id.img_free);
                vh.img_listener = hvv.findViewById(R.id.img_listener);
                vh.img_video = hvv.findViewById(R.id.img_video);

                vh.index_lesson_title = hvv.findViewById(R.id.index_lesson_title);
                vh.index_lesson_intro = hvv.findViewById(R.id.index_lesson_intro);
                vh.tex_see = hvv.findViewById(R.id.tex_see);
                //价格
                vh.tex_price = hvv.findViewById(R.id.tex_price);

                vh.teacherName = hvv.findViewById(R.id.teacher_name);
                vh.daview = hvv.findViewById(R.id.daview);

                vh.texJieNums = hvv.findViewById(R.id.tex_jie_nums);
            } else {
                hvv = View.inflate(mContext, R.layout.item_index, null);

                vh.imgPerson = hvv.findViewById(R.id.img_person);
                vh.imgFree = hvv.findViewById(R.id.img_free);
                vh.img_listener = hvv.findViewById(R.id.img_listener);
                vh.img_video = hvv.findViewById(R.id.img_video);

                vh.index_lesson_title = hvv.findViewById(R.id.index_lesson_title);
                vh.index_lesson_intro = hvv.findViewById(R.id.index_lesson_intro);
                vh.tex_see = hvv.findViewById(R.id.tex_see);
                //价格
                vh.tex_price = hvv.findViewById(R.id.tex_price);

                vh.teacherName = hvv.findViewById(R.id.teacher_name);
                vh.daview = hvv.findViewById(R.id.daview);

                vh.texJieNums = hvv.findViewById(R.id.tex_jie_nums);
            }
            // The holder is stored on the view so a recycled view skips the findViewById lookups.
            hvv.setTag(vh);
        } else {
            hvv = view;
            vh = (ViewHolder) hvv.getTag();

        }
        //头像数据

        List<IndexBean.ContentBean.LectureTeacherListbean> lectureTeacherList = listTj.get(i).getLectureTeacherList();
        // With more than five teachers the avatars are packed more tightly; with five or fewer
        // setSpace is not called here.
        if (lectureTeacherList.size() > 5) {
            vh.daview.setSpace(0.30f);
        }
        // Clearing first keeps avatars from an earlier row out of this one; entries are added in
        // the teacher list's order.
        mDatas.clear();
        for (int j = 0; j < lectureTeacherList.size(); j++) {
            String avatar = lectureTeacherList.get(j).getAvatar();
            mDatas.add(avatar);

        }

        // The teacher name is shown only when there is exactly one teacher; zero or several
        // teachers hide it.
        if (lectureTeacherList.size() == 1) {
            vh.teacherName.setVisibility(View.VISIBLE);
            String name = lectureTeacherList.get(0).getName();
            vh.teacherName.setText(name);
        } else {
            vh.teacherName.setVisibility(View.GONE);
        }
        int planPeriodNum = listTj.get(i).getPlanPeriodNum();
        // For example, 12 periods displays as 共12节.
        vh.texJieNums.setText("共" + planPeriodNum + "节");

        vh.daview.initDatas(mDatas);


        String surfacePlot = listTj.get(i).getSurfacePlot();
        String title = listTj.get(i).getTitle();

        String intro = listTj.get(i).getIntro();
        int courseBrowsCount = listTj.get(i).getCourseBrowsCount();

        // The selling price is formatted here but used only when the course is paid and the user
        // is not VIP.
        String doubleString = XgxUtils.getDoubleString(listTj.get(i).getSellingPrice());
        int isFree = listTj.get(i).getIsFree();
        int courseType = listTj.get(i).getCourseType();
        //课程类型 1视频 2音频,
        if (1 == courseType) {
            //视频
            vh.img_listener.setVisibility(View.GONE);
            // Course type 1 shows the video icon and 2 the audio icon; any other value leaves both
            // icons as the view already had them.
            vh.img_video.setVisibility(View.VISIBLE);

        } else if (2 == courseType) {
            //音频
            vh.img_listener.setVisibility(View.VISIBLE);
            vh.img_video.setVisibility(View.GONE);

        }

        // When the stored noVip flag is false every card reads VIP; otherwise isFree 1 shows 免费, 0
        // shows the price followed by 币, and other values leave the text unchanged.
        boolean noVip = SpUtils.getBoolean(mContext, "noVip");
        if (!noVip) {

            vh.tex_price.setText("VIP");
        } else {
            if (1 == isFree) {
                vh.tex_price.setText("免费");
            } else if (isFree == 0) {
                vh.tex_price.setText(doubleString + "币");
            }
        }

        //圆角
        CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
        // The corner radius is 7 dp converted to pixels; each layout excludes a different set of
        // corners from rounding.
        if (type == 1 || type == 2 || type == 3) {
            transformation.setExceptCorner(false, true, false, true);
        } else {
            transformation.setExceptCorner(false, false, true, true);
        }



        // The same image serves as placeholder and error image, and the cover is centre-cropped
        // before the corner transform is applied.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.middle_xue)
                .error(R.mipmap.middle_xue)
                .centerCrop()
                .transform(transformation);


        // The cover fades in over 1000 ms with cross-fade enabled.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
        GlideApp.with(mContext).load(surfacePlot).transition(DrawableTransitionOptions.with(factory)).apply(requestOptions).into(vh.imgPerson);
        vh.index_lesson_title.setText(title.trim());
        vh.index_lesson_intro.setText(intro);
        // Counts are truncated to one decimal in units of ten thousand: 12345 gives wan 1 and qian
        // (12345 − 10000) / 1000 = 2, shown as 1.2w人学习; 10500 gives qian 0, shown as 1w人学习.
        if (courseBrowsCount >= 10000) {
            int wan = courseBrowsCount / 10000;
            int qian = (courseBrowsCount - wan * 10000) / 1000;
            if (qian <= 0) {
                vh.tex_see.setText(wan + "w人学习");
            } else {
                vh.tex_see.setText(wan + "." + qian + "w人学习");
            }
        } else {
            vh.tex_see.setText(courseBrowsCount + "人学习");

        }


        // The ten-avatar cap is set after initDatas on each bind.
        vh.daview.setMaxCount(10);
        int id = listTj.get(i).getId();
        // The context passed to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        XgxUtils.preventRepeatedClick(hvv, (Activity) mContext, id);
        return hvv;
    }

    /**
     * Holds the card's child views so that recycled views are filled without repeating the
     * lookups.
     */
    public static class ViewHolder {
        //图片
        private ImageView imgPerson;
        //免费
        private ImageView imgFree;
        //标题
        private TextView index_lesson_title;
        //简单介绍
        private TextView index_lesson_intro;
        //多少人看
        private TextView tex_see;
        //音频，视频、
        private ImageView img_listener;
        private ImageView img_video;
        //价格
        private TextView tex_price;
        //头像框
        private DiscussionAvatarView daview;
        //名称
        private TextView teacherName;
        //节数
        private TextView texJieNums;

    }
}
