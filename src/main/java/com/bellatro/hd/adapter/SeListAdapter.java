/*
 * Fills an AdapterView list of free courses; each row shows a cover image, title, lesson count,
 * category name and a formatted view count. getView reuses a recycled row through the holder
 * stored in its tag and loads the cover with a cross-fade. It then hands the row and the course id
 * to XgxUtils for click handling.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.AhprrListBean;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class SeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<AhprrListBean.FreeCoursePageBean.ListBean> list;


    public SeListAdapter(Context mContext,List<AhprrListBean.FreeCoursePageBean.ListBean> list) {
        this.mContext=mContext;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder();
        // A new row is inflated and its views are looked up once. The holder is stored on the row
        // as its tag, so a recycled row skips findViewById.
        if (view==null){
            view = View.inflate(mContext,R.layout.item_srfreelist,null);
            holder.img_back = view.findViewById(R.id.img_back);
            holder.tex_title = view.findViewById(R.id.tex_title);
            holder.tex_jie = view.findViewById(R.id.tex_jie);
            holder.tex_type = view.findViewById(R.id.tex_type);
            holder.tex_nums = view.findViewById(R.id.tex_nums);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        String surfacePlot = list.get(position).getSurfacePlot();
        String title = list.get(position).getTitle();
        int planPeriodNum = list.get(position).getPlanPeriodNum();
        String classifyName = list.get(position).getClassifyName();
        int courseBrowsCount = list.get(position).getCourseBrowsCount();
        // The view count is formatted by XgxUtils.numToWan before it is shown in tex_nums.
        String s = XgxUtils.numToWan(courseBrowsCount);


//*****************圆角
        //值为圆角半径
        RoundedCorners roundedCorners = new RoundedCorners(15);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.transforms(new CenterCrop(),roundedCorners).placeholder(R.mipmap.big_xue).error(R.mipmap.big_xue);
        //设置渐入渐出特效
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory
                .Builder(800)
                .setCrossFadeEnabled(true)//开启交叉淡化
                .build();
        //记载图片
        GlideApp.with(mContext).load(surfacePlot)
                .transition(DrawableTransitionOptions.with(factory))
                .apply(requestOptions).into(holder.img_back);

        // A null title or category leaves the text the row had before, which on a recycled row is
        // that of an earlier course.
        if(title!=null){
            holder.tex_title.setText(title);
        }
        // The lesson count gets the suffix appended, e.g. 12 shows as 12讲.
        holder.tex_jie.setText(planPeriodNum+"讲");
        if(classifyName!=null){
            holder.tex_type.setText(classifyName);
        }

        holder.tex_nums.setText(s);

        int id = list.get(position).getId();

        // The cast needs mContext to be an Activity. The row and its course id go to
        // XgxUtils.preventRepeatedClick on every getView call, recycled rows included.
        XgxUtils.preventRepeatedClick(view, (Activity)mContext,id);

        return view;
    }

    public static class ViewHolder{
        private ImageView img_back;
        private TextView tex_title;
        private TextView tex_jie;
        private TextView tex_type;
        private TextView tex_nums;
    }
}
