/*
 * Renders a list of NewModelBean courses for a time-limited discount section in one of two
 * layouts, chosen by the style value given at construction. getView inflates item_onexsg when
 * style is 1 and item_gridview_xszq2 otherwise, keeps the found child views in a ViewHolder stored
 * as the row's tag, then fills title, price, teacher, badge and cover views from the bean at that
 * position. Prices are formatted by XgxUtils.getDoubleString and view counts by XgxUtils.numToWan.
 * Each row is then passed to XgxUtils.preventRepeatedClick3 with the bean's type and targetId and
 * the Context cast to Activity, so the adapter must be built with an Activity or that cast throws
 * ClassCastException.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时折扣 Adapter
 */

public class IndexNewXszkAdapter extends android.widget.BaseAdapter {

    /**
     * Used to inflate rows and load images, and cast to Activity for the click handling at the end
     * of getView.
     */
    private Context mContext;
    /**
     * Held by reference; getCount reads its size on each call, so changes made by the owner show
     * once the adapter is told the data changed.
     */
    private ArrayList<NewModelBean> listTl;
    /**
     * 1 selects item_onexsg and its field set; any other value selects item_gridview_xszq2. The
     * grid branch also checks for 2 when choosing the view-count text.
     */
    private int style;

    public IndexNewXszkAdapter(Context context, ArrayList<NewModelBean> listTl, int style) {
        this.mContext = context;
        this.listTl = listTl;
        this.style = style;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception.
        return listTl == null ? 0 : listTl.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so row data is
        // reachable only through the list passed to the constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        View view;
        // The layout is chosen only when a row is first inflated; a recycled convertView keeps its
        // original holder. Since style never changes after construction, a recycled row always
        // matches the branch taken below.
        if (convertView == null) {
            holder = new ViewHolder();
            if (1 == style) {
                view = View.inflate(mContext, R.layout.item_onexsg, null);
                holder.tex_nums = (TextView) view.findViewById(R.id.tex_nums);
                holder.tex_lean_person = view.findViewById(R.id.tex_lean_person);
                holder.tex_title = (TextView) view.findViewById(R.id.tex_title);
                holder.tex_yuanjia = (TextView) view.findViewById(R.id.tex_yuanjia);
                holder.tex_teacher = (TextView) view.findViewById(R.id.tex_teacher);
                holder.tex_price = (TextView) view.findViewById(R.id.tex_price);
                // In this layout the cover field img_lesson is bound to the img_zt id.
                holder.img_lesson = (ImageView) view.findViewById(R.id.img_zt);
                
                holder.img_xsms = (ImageView) view.findViewById(R.id.img_xsms);
                holder.img_xsmf = (ImageView) view.findViewById(R.id.img_xsmf);
                holder.img_xszk = (ImageView) view.findViewById(R.id.img_xszk);
                holder.img_isover = view.findViewById(R.id.img_isover);
                
                holder.img_video = (ImageView) view.findViewById(R.id.img_video);
                holder.img_listeen = (ImageView) view.findViewById(R.id.img_listeen);


                holder.deng = (TextView) view.findViewById(R.id.deng);
                holder.intro = (TextView) view.findViewById(R.id.intro);

            } else {
                view = View.inflate(mContext, R.layout.item_gridview_xszq2, null);
                holder.img_person = (ImageView) view.findViewById(R.id.img_person);
                holder.img_listener = (ImageView) view.findViewById(R.id.img_listener);
                holder.img_video = (ImageView) view.findViewById(R.id.img_video);
                holder.index_lesson_title = (TextView) view.findViewById(R.id.index_lesson_title);
                holder.teacher_name = (TextView) view.findViewById(R.id.teacher_name);
                holder.tex_jie_nums = (TextView) view.findViewById(R.id.tex_jie_nums);
                holder.tex_price = (TextView) view.findViewById(R.id.tex_price);
                holder.tex_see = (TextView) view.findViewById(R.id.tex_see);
                // The grid layout's badge ids img_ms, img_free and img_zk go into the same holder
                // fields as the other layout, so the badge logic below has the same form in both
                // branches.
                holder.img_xsms = (ImageView) view.findViewById(R.id.img_ms);
                holder.img_xsmf = (ImageView) view.findViewById(R.id.img_free);
                holder.img_xszk = (ImageView) view.findViewById(R.id.img_zk);
                holder.img_isover = view.findViewById(R.id.img_isover);
                holder.deng = (TextView) view.findViewById(R.id.deng);
            }
            // The holder rides on the view's tag so later calls with this view as convertView skip
            // the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        String imgUrl = listTl.get(position).imgUrl;
        int planPeriodNum = listTl.get(position).planPeriodNum;
        String title = listTl.get(position).title;
        double priceSp = listTl.get(position).courseSellingPrice;
        int courseType = listTl.get(position).courseType;
        int timeLimitedDiscountType = listTl.get(position).timeLimitedDiscountType;
        double courseLimitedTimeSellingPrice = listTl.get(position).courseLimitedTimeSellingPrice;

        // The first string is the limited-time price shown as the current price; the second is the
        // regular selling price shown struck through.
        String mDateTime_before = XgxUtils.getDoubleString(courseLimitedTimeSellingPrice);
        String mDateTime_before_fomart = XgxUtils.getDoubleString(priceSp);
        List<NewModelBean.LectureTeacherListbean> lectureTeacherList = listTl.get(position).getLectureTeacherList();

        if (1 == style) {
            // VIP rows hide the struck-through regular price and show the word VIP in place of the
            // limited-time price.
            int isVip = listTl.get(position).isVip;
            if (1 == isVip) {
                holder.tex_yuanjia.setVisibility(View.GONE);
            } else {
                holder.tex_yuanjia.setVisibility(View.VISIBLE);
            }
            String browsCount = XgxUtils.numToWan(listTl.get(position).courseBrowsCount);
            // The learner count text is written only when numToWan returns a non-null string.
            if (browsCount != null) {
                holder.tex_lean_person.setText(browsCount + "人学习");
            }
            // OR-ing adds the strike-through bit and keeps the other paint flags; repeating this
            // on a recycled row changes nothing since the bit is already set.
            holder.tex_yuanjia.getPaint().setFlags(holder.tex_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.tex_yuanjia.setText(mDateTime_before_fomart + "币");
            holder.tex_title.setText(title);

            if (1 == isVip) {
                holder.tex_price.setText("VIP");
            } else {
                holder.tex_price.setText(mDateTime_before + "币");
            }

            // Only the first teacher's name is shown; the deng view is visible only when the list
            // holds more than one teacher. A null or empty list leaves both views as they were.
            if (lectureTeacherList != null && lectureTeacherList.size() > 0) {
                String teacherName = lectureTeacherList.get(0).getName();
                if (lectureTeacherList.size() == 1) {
                    holder.deng.setVisibility(View.GONE);
                    holder.tex_teacher.setText(teacherName);
                } else if (lectureTeacherList.size() > 1) {
                    holder.tex_teacher.setText(teacherName);
                    holder.deng.setVisibility(View.VISIBLE);
                }
            }

            // Exactly one of four badges is shown per discount type: 0 shows img_xsmf, -1 shows
            // img_isover, 1 shows img_xszk, 2 shows img_xsms. Any other value leaves all four
            // visibilities as they were.
            if (timeLimitedDiscountType == 0) {
                holder.img_isover.setVisibility(View.GONE);
                holder.img_xsmf.setVisibility(View.VISIBLE);
                holder.img_xsms.setVisibility(View.GONE);
                holder.img_xszk.setVisibility(View.GONE);
            } else if (-1 == timeLimitedDiscountType) {
                holder.img_isover.setVisibility(View.VISIBLE);
                holder.img_xsmf.setVisibility(View.GONE);
                holder.img_xsms.setVisibility(View.GONE);
                holder.img_xszk.setVisibility(View.GONE);
            } else if (1 == timeLimitedDiscountType) {
                holder.img_isover.setVisibility(View.GONE);
                holder.img_xsmf.setVisibility(View.GONE);
                holder.img_xsms.setVisibility(View.GONE);
                holder.img_xszk.setVisibility(View.VISIBLE);
            } else if (2 == timeLimitedDiscountType) {
                holder.img_isover.setVisibility(View.GONE);
                holder.img_xsmf.setVisibility(View.GONE);
                holder.img_xsms.setVisibility(View.VISIBLE);
                holder.img_xszk.setVisibility(View.GONE);
            }

            // courseType 1 shows img_video and 2 shows img_listeen; other values leave both icons
            // unchanged.
            if (1 == courseType) {
                holder.img_video.setVisibility(View.VISIBLE);
                holder.img_listeen.setVisibility(View.GONE);
            } else if (2 == courseType) {
                holder.img_listeen.setVisibility(View.VISIBLE);
                holder.img_video.setVisibility(View.GONE);
            }


            holder.intro.setText(listTl.get(position).courseIntro);

            // INVISIBLE instead of GONE keeps the intro's space in the layout when the text is
            // empty or null.
            if (TextUtils.isEmpty(listTl.get(position).courseIntro)) {
                holder.intro.setVisibility(View.INVISIBLE);
            } else {
                holder.intro.setVisibility(View.VISIBLE);
            }

            CornerTransform transform = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
            transform.setExceptCorner(false, true, false, true);
            DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.
                    Builder(500).setCrossFadeEnabled(true).build();
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.middle_xue).
                    error(R.mipmap.middle_xue)
                    .fitCenter()
                    .transform(transform);

            GlideUtil.loadLeftCornerImage(mContext, holder.img_lesson, imgUrl, 13f);

            // The period count is followed by 讲, so 12 becomes "12讲".
            holder.tex_nums.setText(planPeriodNum + "讲");
        } else {

            // Same discount-type to badge mapping as in the style 1 branch, applied to the grid
            // layout's badge views.
            if (timeLimitedDiscountType == 0) {
                holder.img_isover.setVisibility(View.GONE);
                holder.img_xsmf.setVisibility(View.VISIBLE);
                holder.img_xsms.setVisibility(View.GONE);
                holder.img_xszk.setVisibility(View.GONE);
            } else if (-1 == timeLimitedDiscountType) {
                holder.img_isover.setVisibility(View.VISIBLE);
                holder.img_xsmf.setVisibility(View.GONE);
                holder.img_xsms.setVisibility(View.GONE);
                holder.img_xszk.setVisibility(View.GONE);
            } else if (1 == timeLimitedDiscountType) {
                holder.img_isover.setVisibility(View.GONE);
                holder.img_xsmf.setVisibility(View.GONE);
                holder.img_xsms.setVisibility(View.GONE);
                holder.img_xszk.setVisibility(View.VISIBLE);
            } else if (2 == timeLimitedDiscountType) {
                holder.img_isover.setVisibility(View.GONE);
                holder.img_xsmf.setVisibility(View.GONE);
                holder.img_xsms.setVisibility(View.VISIBLE);
                holder.img_xszk.setVisibility(View.GONE);
            }

            // Same teacher rule as the first layout: first name shown, deng visible only for more
            // than one teacher.
            if (lectureTeacherList != null && lectureTeacherList.size() > 0) {
                NewModelBean.LectureTeacherListbean lectureTeacherListbean = lectureTeacherList.get(0);
                if (lectureTeacherList.size() > 1) {
                    String name = lectureTeacherListbean.getName();
                    holder.deng.setVisibility(View.VISIBLE);
                    holder.teacher_name.setText(name);
                } else if (lectureTeacherList.size() == 1) {
                    String name = lectureTeacherListbean.getName();
                    holder.teacher_name.setText(name);
                    holder.deng.setVisibility(View.GONE);
                }
            }

            // middle_xue is shown both while the cover loads and when loading fails.
            GlideApp.with(mContext).load(imgUrl)
                    .placeholder(R.mipmap.middle_xue)
                    .error(R.mipmap.middle_xue)
                    .into(holder.img_person);
            //默认宽高
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) holder.img_person.getLayoutParams();
            // Width is a third of the screen width after 70dp is taken off, height is width
            // divided by 1.78. For a 1080px screen where 70dp is 210px: (1080 - 210) / 3 = 290,
            // and (int)(290 / 1.78) = 162. The cast assumes img_person sits in a RelativeLayout.
            para.width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 70)) / 3;
            para.height = (int) (para.width / 1.78);
            holder.img_person.setLayoutParams(para);

            // Unlike the first layout, every courseType other than 1 shows the listener icon, so
            // one of the two icons is always visible.
            if (1 == courseType) {
                holder.img_video.setVisibility(View.VISIBLE);
                holder.img_listener.setVisibility(View.GONE);
            } else {
                holder.img_video.setVisibility(View.GONE);
                holder.img_listener.setVisibility(View.VISIBLE);
            }

            if (title != null) {
                holder.index_lesson_title.setText(title);
            }
            String browsCount = XgxUtils.numToWan(listTl.get(position).courseBrowsCount);

            holder.tex_jie_nums.setText(planPeriodNum + "讲");
            // Within this branch style is not 1, so the count text is written only when style is
            // 2, as the numToWan result followed by 人学习.
            if (1 == style) {
                holder.tex_see.setText(browsCount + "人已抢");
            } else if (2 == style) {
                holder.tex_see.setText(browsCount + "人学习");
            }
            // VIP rows show VIP; for other rows each inner branch writes the limited-time price
            // string followed by 币, for example "0" gives "0币".
            if (1 == listTl.get(position).isVip) {
                holder.tex_price.setText("VIP");
            } else {
                if ("0".equals(mDateTime_before)) {
                    holder.tex_price.setText("0币");
                } else if (-1 == timeLimitedDiscountType) {
                    holder.tex_price.setText(mDateTime_before + "币");
                } else {
                    holder.tex_price.setText(mDateTime_before + "币");
                }
            }
        }
        NewModelBean newModelBean = listTl.get(position);
        // Run on every bind, new or recycled, so the row's click handling always uses the type and
        // targetId of the bean now at this position.
        XgxUtils.preventRepeatedClick3(newModelBean.type, newModelBean.targetId, view, (Activity) mContext);
        return view;
    }

    /**
     * Holds fields for both layouts; only those found in the inflated layout are set, and the rest
     * stay null.
     */
    public static class ViewHolder {

        public TextView deng;
        public ImageView img_isover;
        public TextView tex_lean_person;
        private ImageView img_listener;
        private TextView index_lesson_title;
        private TextView teacher_name;
        private TextView tex_jie_nums;
        private TextView tex_see;
        public ImageView img_video;
        public ImageView img_listeen;
        public TextView tex_title;
        public TextView tex_yuanjia;
        public TextView tex_price;
        public ImageView img_lesson;
        public TextView title;


        public TextView tex_nums;
        public TextView introduice;
        public TextView tex_teacher;
        public ImageView img_xsms;
        public ImageView img_xsmf;
        public ImageView img_xszk;
        private ImageView img_person;
        public TextView intro;
    }

}
