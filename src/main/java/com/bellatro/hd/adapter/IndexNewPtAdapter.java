/*
 * Binds course items into rows using one of two layouts, chosen once by the style given to the
 * constructor. Style 1 uses item_onept with an introduction text. Any other style uses item_pttwo,
 * but only style 2 fills in teacher names and sizes the image to a quarter of the screen width.
 * Each row shows a struck-through list price, a second price, a count and a title, with VIP and
 * ended states hiding some of them. A click, throttled to one per second, calls yzPt, which sends
 * the course id to verifyIsEnd and opens the lesson from the response.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.jakewharton.rxbinding2.view.RxView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.bean.YzPtBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IndexNewPtAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<NewModelBean> listTl;
    /**
     * Fixed for the adapter's lifetime, so a recycled row always has the layout this style
     * inflates.
     */
    private int style;


    /**
     * mContext must be an Activity, because yzPt casts it to Activity when a response arrives.
     */
    public IndexNewPtAdapter(Context mContext, ArrayList<NewModelBean> listTl, int style) {
        this.mContext = mContext;
        this.listTl = listTl;
        this.style = style;
    }

    @Override
    public int getCount() {
        return listTl == null ? 0 : listTl.size();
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
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Both branches fill the shared ViewHolder. Views a layout lacks, such as intro in the
            // second layout or teacher_name in the first, stay null and are only used under the
            // matching style check.
            if (1 == style) {
                view = View.inflate(mContext, R.layout.item_onept, null);
                holder.tex_lean_person = (TextView) view.findViewById(R.id.tex_lean_person);
                holder.tex_title = (TextView) view.findViewById(R.id.tex_title);
                holder.tex_yuanjia = (TextView) view.findViewById(R.id.tex_yuanjia);
                holder.tex_price = (TextView) view.findViewById(R.id.tex_price);
                holder.img_lesson = (ImageView) view.findViewById(R.id.img_zt);
                holder.img_video = (ImageView) view.findViewById(R.id.img_video);
                holder.img_listeen = (ImageView) view.findViewById(R.id.img_listeen);
                holder.img_isover = (ImageView) view.findViewById(R.id.img_isover);
                holder.intro = (TextView) view.findViewById(R.id.intro);
            } else {
                view = View.inflate(mContext, R.layout.item_pttwo, null);
                holder.tex_lean_person = (TextView) view.findViewById(R.id.tex_lean_person);
                holder.tex_title = (TextView) view.findViewById(R.id.tex_title);
                holder.tex_yuanjia = (TextView) view.findViewById(R.id.tex_yuanjia);
                holder.tex_price = (TextView) view.findViewById(R.id.tex_price);
                holder.img_lesson = (ImageView) view.findViewById(R.id.img_zt);
                holder.img_video = (ImageView) view.findViewById(R.id.img_video);
                holder.img_listeen = (ImageView) view.findViewById(R.id.img_listeen);
                holder.img_isover = (ImageView) view.findViewById(R.id.img_isover);
                holder.teacher_name = (TextView) view.findViewById(R.id.teacher_name);
                holder.tex_jie_nums = (TextView) view.findViewById(R.id.tex_jie_nums);
                holder.deng = (TextView) view.findViewById(R.id.deng);
                holder.daview = (ImageView) view.findViewById(R.id.daview);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String imgUrl = listTl.get(i).imgUrl;
        String title = listTl.get(i).title;
        double coursePrice = listTl.get(i).coursePrice;
        int courseType = listTl.get(i).courseType;
        String targetId = listTl.get(i).targetId;
        boolean isEnd = listTl.get(i).isEnd;
        // StringUtils converts targetId to the int course id, with 0 passed as the fallback. The
        // final copy is captured by the click handler below.
        final int courseId = StringUtils.toInt(targetId, 0);
        int assembleSuccessNum = listTl.get(i).assembleSuccessNum;
        double assemblePrice = listTl.get(i).assemblePrice;
        // Both prices go through XgxUtils.getDoubleString before being shown, the group price with
        // a currency suffix.
        String wacthPirce = XgxUtils.getDoubleString(assemblePrice);
        String coucsePrice = XgxUtils.getDoubleString(coursePrice);

        int isVip = listTl.get(i).isVip;
        // The strike-through flag is ORed into the existing paint flags so other flags are kept.
        // Repeating it on a recycled row changes nothing.
        holder.tex_lean_person.getPaint().setFlags(holder.tex_lean_person.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tex_lean_person.setText("原价:" + coucsePrice);
        holder.tex_yuanjia.setText(wacthPirce + "币");
        holder.tex_price.setText("已拼:" + assembleSuccessNum);
        holder.tex_title.setText(title);
        // VIP rows hide the list price and count and replace the price text with "VIP". The ended
        // badge follows isEnd. Non-VIP rows that have ended show the badge and hide both prices'
        // neighbours, the group price and count. Non-VIP rows that are still running show the
        // group price and count and hide the badge.
        if (1 == isVip) {
            holder.img_isover.setVisibility(View.INVISIBLE);
            holder.tex_lean_person.setVisibility(View.INVISIBLE);
            holder.tex_price.setVisibility(View.INVISIBLE);
            holder.tex_yuanjia.setText("VIP");
            holder.tex_yuanjia.setVisibility(View.VISIBLE);
            if (isEnd) {
                holder.img_isover.setVisibility(View.VISIBLE);
            } else {
                holder.img_isover.setVisibility(View.GONE);
            }
        } else {
            holder.tex_lean_person.setVisibility(View.VISIBLE);
            if (isEnd) {
                holder.img_isover.setVisibility(View.VISIBLE);
                holder.tex_yuanjia.setVisibility(View.INVISIBLE);
                holder.tex_price.setVisibility(View.INVISIBLE);
            } else {
                holder.img_isover.setVisibility(View.INVISIBLE);
                holder.tex_yuanjia.setVisibility(View.VISIBLE);
                holder.tex_price.setVisibility(View.VISIBLE);
            }
        }

        // courseType 1 shows the video icon and 2 the listening icon; any other value changes
        // neither icon.
        if (1 == courseType) {
            holder.img_video.setVisibility(View.VISIBLE);
            holder.img_listeen.setVisibility(View.GONE);
        } else if (2 == courseType) {
            holder.img_listeen.setVisibility(View.VISIBLE);
            holder.img_video.setVisibility(View.GONE);
        }
        // With at least one teacher, the first teacher's name is shown. The deng view appears only
        // when there are two or more teachers. A null or empty list hides the name, deng and
        // daview.
        if (style == 2) {
            holder.tex_jie_nums.setText("");
            List<NewModelBean.LectureTeacherListbean> lectureTeacherList = listTl.get(i).getLectureTeacherList();
            if (lectureTeacherList != null && lectureTeacherList.size() > 0) {
                String name = lectureTeacherList.get(0).getName();
                holder.daview.setVisibility(View.VISIBLE);
                holder.teacher_name.setVisibility(View.VISIBLE);
                if (lectureTeacherList.size() == 1) {
                    holder.deng.setVisibility(View.GONE);
                    holder.teacher_name.setText(name);
                } else if (lectureTeacherList.size() > 1) {
                    holder.teacher_name.setText(name);
                    holder.deng.setVisibility(View.VISIBLE);
                }
            } else {
                holder.teacher_name.setVisibility(View.GONE);
                holder.deng.setVisibility(View.GONE);
                holder.daview.setVisibility(View.GONE);
            }
        }
        if (style == 1) {
            //课程介绍
            holder.intro.setText("" + listTl.get(i).courseIntro);
        }
        // The corner radius is 7dp converted to pixels. The four flags passed to setExceptCorner
        // are applied to this transform, which only style 1 uses.
        CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
        transformation.setExceptCorner(false, true, false, true);

        RequestOptions options = new RequestOptions();
        // A 500 ms cross-fade with cross-fading enabled fades the placeholder out while the loaded
        // image fades in.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory
                .Builder(500)
                .setCrossFadeEnabled(true)
                .build();
        // A new RequestOptions is built on each bind. Both branches share the placeholder and
        // error image; only style 1 adds the rounded-corner transform.
        if (1 == style) {
            options
                    .placeholder(R.mipmap.middle_xue)
                    .error(R.mipmap.middle_xue)
                    .transform(transformation);
        } else {
            options
                    .placeholder(R.mipmap.middle_xue)
                    .error(R.mipmap.middle_xue);
        }
        if (2 == style) {
            // The cast assumes img_lesson sits in a RelativeLayout in item_pttwo.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img_lesson.getLayoutParams();
            // Width is a quarter of the screen width minus 80dp, and height keeps a 1.78 ratio.
            // For example, on a 1080px screen where 80dp converts to 240px, width is (1080 - 240)
            // / 4 = 210px and height is (int) (210 / 1.78) = 117px.
            layoutParams.width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 80)) / 4;
            layoutParams.height = (int) (layoutParams.width / 1.78);
            holder.img_lesson.setLayoutParams(layoutParams);
        }
        GlideApp.with(mContext)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.with(factory))
                .apply(options)
                .into(holder.img_lesson);
        // The first click in each one-second window triggers the check-and-open request for this
        // row's courseId; later clicks in that window are dropped.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        yzPt(courseId);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return view;
    }

    /**
     * Builds the request map from MapUtils.getDotMap, adds the course id and the stored
     * editionType as "type", and calls verifyIsEnd through MyObserver with the listener below.
     */
    private void yzPt(final int courseId) {
        int editionType = SpUtils.getInt(mContext, "editionType");
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("courseId", courseId);
        map.put("type", editionType);
        ObserverOnNextListener<YzPtBean> listener = new ObserverOnNextListener<YzPtBean>() {
            @Override
            public void onNext(YzPtBean bean) {
                //跳转到视频介绍，和播放页面
                XgxUtils.JumpToLesstion((Activity) mContext, courseId);
                // The lesson is opened before status is read, for every response delivered here.
                // With status 200, an ended course also shows a notice. Any other status shows the
                // server message if it is not null.
                int status = bean.getStatus();
                String message = bean.getMessage();
                if (200 == status) {
                    if (bean.getContent().isIsEnd()) {
                        ShowUtils.showShort(mContext, "该课程拼团已结束", false);
                    }
                } else {
                    if (message != null) {
                        ShowUtils.showShort(mContext, message, false);
                    }

                }
            }

            // Nothing is done in this listener when the request fails, so no lesson is opened.
            @Override
            public void onError(Throwable e) {

            }
        };
        ApiIndexMethods.verifyIsEnd(new MyObserver<YzPtBean>(mContext, listener), map);
    }

    /**
     * Holds the views of both layouts together; each row fills only the fields of the layout it
     * inflated.
     */
    public static class ViewHolder {
        public TextView deng;
        public TextView teacher_name;
        public TextView title;
        public TextView tex_jie_nums;
        public TextView tex_lean_person;
        public TextView tex_price;
        public TextView tex_title;
        public TextView tex_yuanjia;
        public ImageView img_lesson, img_video, img_listeen, img_isover;
        public ImageView daview;
        public TextView intro;


    }
}
