/*
 * Shows each lecturer of a course in a list item, writing the name and intro from each
 * LectureTeacherListBean into two text views. The adapter is typed on RecyclerView.ViewHolder, so
 * onBindViewHolder checks and casts to its own ViewHolder before touching the views.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;

import java.util.List;

public class VoiceTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * The caller's list, kept by reference and read at every bind.
     */
    private  List<ClassDetailBean.ContentBean.LectureTeacherListBean> list;


    public VoiceTeacherAdapter(Context mContext, List<ClassDetailBean.ContentBean.LectureTeacherListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ypteacher, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        if (holder instanceof ViewHolder) {
            String name = list.get(i).getName();
            String intro = list.get(i).getIntro();
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.texYptn.setText(name);
            holder1.texYpti.setText(intro);


        }
    }






    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Static, so holders keep no reference to the adapter. Their fields are filled by
     * ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_yptn)
        TextView texYptn;//老师名字
        @BindView(R.id.tex_ypti)
        TextView texYpti;//老师简介

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
