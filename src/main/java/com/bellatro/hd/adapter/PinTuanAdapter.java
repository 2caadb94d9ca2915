/*
 * Fills an AdapterView with the user's group-buy purchase records, one row per
 * AssembleRecordListBean. getCount follows the list size and treats a null list as empty. getView
 * inflates pt_list only when no row is offered for reuse, caches that row's views in a ViewHolder
 * kept as the view's tag, and then writes the cover image, title, success time and status. Each
 * row is also passed to XgxUtils.preventRepeatedClick with the record's course id, which requires
 * the Context given to the constructor to be an Activity.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.BuyedClassBean;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class PinTuanAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so getCount and getView always read the caller's current
     * list.
     */
    private List<BuyedClassBean.ContentBean.AssembleRecordListBean> list;


    public PinTuanAdapter(Context mContext, List<BuyedClassBean.ContentBean.AssembleRecordListBean> assembleRecordList) {
        this.mContext = mContext;
        this.list = assembleRecordList;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder headHolder = null;
        // A null view means there is no row to reuse, so the layout is inflated and its views are
        // looked up once. Otherwise the holder saved in the tag is reused, which avoids calling
        // findViewById on every scroll.
        if (view == null) {
            view = View.inflate(mContext, R.layout.pt_list, null);
            headHolder = new ViewHolder();
            headHolder.imgTeach = (ImageView) view.findViewById(R.id.img_teach);
            headHolder.classTitle = (TextView) view.findViewById(R.id.tex_class_title);//课程名
            headHolder.texIntro = (TextView) view.findViewById(R.id.tex_intro);// （内容）简介
            headHolder.classTitle = (TextView) view.findViewById(R.id.tex_class_title);
            headHolder.seedPerson = (TextView) view.findViewById(R.id.tex_seed_person);
            headHolder.teacherName = (TextView) view.findViewById(R.id.teacher_name);
            headHolder.Percent = (TextView) view.findViewById(R.id.tex_percent);
            view.setTag(headHolder);
        } else {
            headHolder = (ViewHolder) view.getTag();
        }

        //课程详情图
        String imgUrl = list.get(position).getCourseSurfacePlot();
        //课程名称
        String courseTitle = list.get(position).getCourseTitle();
        // 成功时间
        String successTime = list.get(position).getSuccessTime();
        //拼团状态  是否拼团成功(0未完成,1成功)
        int isSuccess = list.get(position).getIsSuccess();

        /**
         * 圆角
         */
        RoundedCorners roundedCorners= new RoundedCorners(15);
        // Center-crops the cover and then rounds its corners with a 15-pixel radius. The same
        // drawable is shown while loading and when the load fails.
        RequestOptions options=new RequestOptions().transforms(new CenterCrop(),roundedCorners)
                .placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
        Glide.with(mContext).load(imgUrl).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(headHolder.imgTeach);
        headHolder.classTitle.setText(courseTitle);
        // With no success time the text is cleared explicitly, so a reused row does not keep
        // another record's time.
        if(successTime != null) {
            headHolder.teacherName.setText("拼团成功时间：" + successTime);
        } else {
            headHolder.teacherName.setText("");
        }
        // A status of 0 shows the in-progress label and 1 shows the success-and-paid label. Any
        // other value leaves whatever text the label already had.
        if(isSuccess ==0) {
            headHolder.Percent.setText("拼团中");
        }else if(1 == isSuccess) {
            headHolder.Percent.setText("拼团成功，已支付");
        }
        // The cast throws ClassCastException unless the adapter was built with an Activity
        // context.
        XgxUtils.preventRepeatedClick(view, (Activity)mContext,list.get(position).getCourseId());
        return view;
    }
    /**
     * Static, so it holds no reference to the adapter; one instance lives in each row view's tag.
     */
    public static  class ViewHolder {
        private  ImageView imgTeach;
        private  TextView classTitle;
        private  TextView teacherName;
        private  TextView texIntro;/* 简介内容*/
        private  TextView seedPerson;
        private  TextView Percent;
    }
}
