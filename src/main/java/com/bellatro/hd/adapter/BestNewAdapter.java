/*
 * Adapter for NewModelBean course cards, shown in one of two layouts chosen by style. A style of 1
 * gives a detailed card with teacher, media icon, lesson count, learner count and price, and any
 * other value gives a compact card with image, lesson count, view count and title. getView
 * inflates the matching layout only for a new row, stores a ViewHolder in its tag and binds the
 * fields for that position. It then passes the item's type and targetId, the row and the context
 * cast to an Activity to XgxUtils.preventRepeatedClick3, so the context must be an Activity.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类注释：大示例适配器
 */

public class BestNewAdapter extends android.widget.BaseAdapter {
    private ArrayList<NewModelBean> listDhh;
    private Context mContext;
    /**
     * Fixed at construction, and recycled rows reuse the tag's holder without checking it, so
     * every row is expected to come from the same layout.
     */
    private int style;

    public BestNewAdapter(Context mContext, ArrayList<NewModelBean> listDhh, int style) {
        super();
        this.mContext = mContext;
        this.listDhh = listDhh;
        this.style = style;
    }

    @Override
    public int getCount() {
        return listDhh == null ? 0 : listDhh.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        // This new holder is dropped when a row is recycled, because the holder from the tag is
        // used instead.
        ViewHolder holderView = new ViewHolder();
        if (null == convertView) {
            if (1 == style) {
                convertView = View.inflate(mContext, R.layout.item_gridview11, null);
                holderView.imgPerson = (ImageView) convertView.findViewById(R.id.img_person);
                holderView.img_listener = (ImageView) convertView.findViewById(R.id.img_listener);
                holderView.img_video = (ImageView) convertView.findViewById(R.id.img_video);
                holderView.index_lesson_title = (TextView) convertView.findViewById(R.id.index_lesson_title);
                holderView.teacher_name = (TextView) convertView.findViewById(R.id.teacher_name);
                holderView.tex_jie_nums = (TextView) convertView.findViewById(R.id.tex_jie_nums);
                holderView.tex_price = (TextView) convertView.findViewById(R.id.tex_price);
                holderView.tex_see = (TextView) convertView.findViewById(R.id.tex_see);
                holderView.deng = (TextView) convertView.findViewById(R.id.deng);
            } else {
                convertView = View.inflate(mContext, R.layout.item_bestnew, null);
                holderView.img_persons = (ImageView) convertView.findViewById(R.id.img_persons);
                holderView.tex_jiang = (TextView) convertView.findViewById(R.id.tex_jiang);
                holderView.tex_seepeople = (TextView) convertView.findViewById(R.id.tex_seepeople);
                holderView.tex_title = (TextView) convertView.findViewById(R.id.tex_title);
            }
            convertView.setTag(holderView);
        } else {
            holderView = (ViewHolder) convertView.getTag();
        }
        if (1 == style) {
            List<NewModelBean.LectureTeacherListbean> lectureTeacherList = listDhh.get(position).getLectureTeacherList();
            // The teacher name and the extra marker are reset first, so a recycled row shows
            // neither when the teacher list is null or empty.
            holderView.teacher_name.setText("");
            holderView.deng.setVisibility(View.GONE);
            if (lectureTeacherList != null) {
                // With several teachers only the first name is shown and deng becomes visible; for
                // example, three teachers show the first name plus that marker.
                if (lectureTeacherList.size() > 1) {
                    String name = lectureTeacherList.get(0).getName();

                    holderView.deng.setVisibility(View.VISIBLE);
                    holderView.teacher_name.setText(name);
                } else if (lectureTeacherList.size() == 1) {
                    String name = lectureTeacherList.get(0).getName();
                    holderView.teacher_name.setText(name);
                    holderView.deng.setVisibility(View.GONE);
                }
            }
            String imgUrl = listDhh.get(position).imgUrl;
            String title = listDhh.get(position).title;
            GlideUtil.loadTopCorner(mContext, holderView.imgPerson, imgUrl, 13);
            int courseType = listDhh.get(position).courseType;
            // Only courseType 1 and 2 change the icons, and any other value leaves whatever
            // visibility the recycled row had.
            if (1 == courseType) {
                holderView.img_listener.setVisibility(View.GONE);
                holderView.img_video.setVisibility(View.VISIBLE);
            } else if (2 == courseType) {
                holderView.img_listener.setVisibility(View.VISIBLE);
                holderView.img_video.setVisibility(View.GONE);
            }
            int planPeriodNum = listDhh.get(position).planPeriodNum;
            int courseBrowsCount = listDhh.get(position).courseBrowsCount;
            double courseSellingPrice = listDhh.get(position).courseSellingPrice;
            // The browse count is formatted by XgxUtils.numToWan and the selling price by
            // getDoubleString before display.
            String s = XgxUtils.numToWan(courseBrowsCount);
            String doubleString = XgxUtils.getDoubleString(courseSellingPrice);

            holderView.index_lesson_title.setText(title);
            holderView.tex_jie_nums.setText(planPeriodNum + "讲");
            // tex_price holds the learner count text, while tex_see shows the price in coins, or
            // VIP when isVip is 1.
            holderView.tex_price.setText(s + "人学习");
            if (1 == listDhh.get(position).isVip) {
                holderView.tex_see.setText("VIP");
            } else {
                holderView.tex_see.setText(doubleString + "币");
            }

        } else {
            String imgUrl = listDhh.get(position).imgUrl;
            int planPeriodNum = listDhh.get(position).planPeriodNum;
            int courseBrowsCount = listDhh.get(position).courseBrowsCount;
            String title = listDhh.get(position).title;
            String s = XgxUtils.numToWan(courseBrowsCount);
            // The corner radius is 7 dp, converted to pixels through PxToDpUtils.dip2px.
            CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
            //只是绘制左上角和右上角圆角
            transformation.setExceptCorner(false, false, true, true);
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(1000)
                    .setCrossFadeEnabled(true)
                    .build();
            RequestOptions mOptions = new RequestOptions().placeholder(R.mipmap.middle_xue)
                    .error(R.mipmap.middle_xue)
                    .centerCrop()
                    .transform(transformation);
            // The image is loaded through GlideUtil.loadTopCorner with the value 13, the same call
            // the style 1 card uses.
            GlideUtil.loadTopCorner(mContext, holderView.img_persons, imgUrl, 13);

            // tex_seepeople gets the formatted browse count with no suffix, unlike the learner
            // text in style 1.
            holderView.tex_jiang.setText(planPeriodNum + "讲");
            holderView.tex_seepeople.setText(s);
            holderView.tex_title.setText(title);
        }
        NewModelBean newModelBean = listDhh.get(position);
        // This runs on every bind, so a recycled row is tied to the current item's type and
        // targetId.
        XgxUtils.preventRepeatedClick3(newModelBean.type, newModelBean.targetId, convertView, (Activity) mContext);
        return convertView;
    }

    /**
     * Holds the views of both layouts; only the fields of the inflated layout are set, and the
     * others stay null.
     */
    public static class ViewHolder {
        private ImageView imgPerson;
        private TextView teacher_name;
        private TextView index_lesson_title;
        private TextView tex_price;
        private TextView tex_see;
        private TextView tex_jie_nums;
        private ImageView img_listener;
        private ImageView img_video;
        private TextView deng;
        private ImageView img_persons;
        private TextView tex_jiang;
        private TextView tex_seepeople;
        private TextView tex_title;
    }
}
