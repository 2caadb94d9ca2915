/*
 * Shows NewLimitBean courses as rows with a cover image, title, first lecturer's name, a video or
 * audio icon, lesson count, learner count and a fixed VIP tag. A row tap passes the course id to a
 * listener set through setOnItemClickListener. That listener must be set before rows bind, because
 * onBindViewHolder attaches a click handler only when one is present at bind time.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewLimitBean;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class VipClassAdapter extends RecyclerView.Adapter<VipClassAdapter.ViewHolder> {


    /**
     * Null until setOnItemClickListener is called. While it is null, rows get no click handler.
     */
    private ItemClickListener mItemClickListener;
    private Context mContext;
    private ArrayList<NewLimitBean> dataList;
    private long oldTime;

    public VipClassAdapter(Context mContext, ArrayList <NewLimitBean> dataList) {
        this.mContext = mContext;
       this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_vipclass, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Receives the id field of the tapped course.
     */
    public interface ItemClickListener {
        void onItemClick(int id);

     }


    /**
     * Affects only rows bound after this call, since the handler is attached in onBindViewHolder.
     */
    public void setOnItemClickListener(ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {


        if (holder instanceof ViewHolder) {
            List<NewLimitBean.LectureTeacherListbean> lectureTeacherList = dataList.get(i).getLectureTeacherList();
            // A null or empty teacher list leaves teacher_name and deng as they were. Otherwise
            // the first teacher's name is shown, and deng is visible only when there are two or
            // more teachers.
            if (lectureTeacherList != null && lectureTeacherList.size() > 0) {
                NewLimitBean.LectureTeacherListbean listbean = lectureTeacherList.get(0);
                if (lectureTeacherList.size() > 1) {
                    String name = listbean.getName();
                    holder.deng.setVisibility(View.VISIBLE);
                    holder.teacher_name.setText(name);

                } else if (lectureTeacherList.size() == 1) {
                    String name = listbean.getName();
                    holder.teacher_name.setText(name);
                    holder.deng.setVisibility(View.GONE);
                }
            }

            String surfacePlot = dataList.get(i).surfacePlot;
            int id = dataList.get(i).id;
            // One mipmap serves as both placeholder and error image, and fitCenter scales the
            // cover to fit without cropping.
            GlideApp.with(mContext).load(surfacePlot).fitCenter().placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue).into(holder.img_person);


            int courseType = dataList.get(i).courseType;
            // A courseType of 1 shows only the video icon and 2 shows only the listen icon. Other
            // values leave both icons' visibility unchanged.
            if (1 == courseType) {
                holder.img_video.setVisibility(View.VISIBLE);
                holder.img_listener.setVisibility(View.GONE);
            }else if  (2 == courseType){
                holder.img_video.setVisibility(View.GONE);
                holder.img_listener.setVisibility(View.VISIBLE);
            }

            String title = dataList.get(i).title;
            if (title != null){
                holder.index_lesson_title.setText(title);
            }

            // For example, a planPeriodNum of 12 displays as "12讲".
            int planPeriodNum = dataList.get(i).planPeriodNum;//共几节

            // The browse count is formatted by XgxUtils.numToWan before "人学习" is appended.
            String learnNum = XgxUtils.numToWan(dataList.get(i).courseBrowsCount);
            holder.tex_jie_nums.setText(planPeriodNum + "讲");
            holder.tex_price.setText(learnNum + "人学习");





            holder.tex_see.setText("VIP");

            // The id captured above is the one delivered. It is taken from the bean at bind time.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                            mItemClickListener.onItemClick(id);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * An inner class whose package-visible fields are filled by ButterKnife.bind in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index_lesson_title)
        TextView index_lesson_title;//标题
        @BindView(R.id.teacher_name)
        TextView teacher_name;//主礼老师+其他老师
        @BindView(R.id.tex_jie_nums)
        TextView tex_jie_nums;//共几节
        @BindView(R.id.tex_price)
        TextView tex_price;//人学习
        @BindView(R.id.tex_see)
        TextView tex_see;//VIP 标识
        @BindView(R.id.deng)
        TextView deng;//等
        @BindView(R.id.img_person)
        ImageView img_person;//图片
        @BindView(R.id.img_listener)
        ImageView img_listener;//听
        @BindView(R.id.img_video)
        ImageView img_video;//视频

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }


}
