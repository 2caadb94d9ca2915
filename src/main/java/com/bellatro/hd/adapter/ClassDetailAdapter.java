/*
 * Shows the lecturers of a course as one horizontal list nested in a single row of an outer
 * RecyclerView. The outer adapter always reports one item. On bind, it gives that row's inner
 * RecyclerView a horizontal LinearLayoutManager, a spacing decoration built once in the
 * constructor, and a new ClassRecyclerAdapter over the same teacher list.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.utils.PxToDpUtils;

import java.util.List;

/**
 * 课程详情课程列表展示的适配器
 */
public class ClassDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ClassDetailAdapter";

    private Activity mActivity;
    private List<ClassDetailBean.ContentBean.LectureTeacherListBean> list;

    private LayoutInflater mLayoutInflater;
    private int horizontalRecyclerItemLeft;
    private HorizontalRecyclerItemMargin horizontalRecyclerItemMargin;

    public ClassDetailAdapter(Activity mActivity, List<ClassDetailBean.ContentBean.LectureTeacherListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
        this.mLayoutInflater = LayoutInflater.from(mActivity);
        // 25 dp converted to pixels for this screen; the decoration gets it as its fourth argument
        // and zero for the other three.
        horizontalRecyclerItemLeft = PxToDpUtils.dip2px(mActivity, 25);
        horizontalRecyclerItemMargin = new HorizontalRecyclerItemMargin(0, 0, 0, horizontalRecyclerItemLeft);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classdetail, parent, false);
        return new ClassDetailAdapter.FirstSubjectModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassDetailAdapter.FirstSubjectModuleViewHolder) {
            ClassDetailAdapter.FirstSubjectModuleViewHolder viewHolder = (ClassDetailAdapter.FirstSubjectModuleViewHolder) holder;
            // A fresh inner adapter and layout manager are made on every bind, and both adapters
            // share the same list object.
            ClassRecyclerAdapter adapter = new ClassRecyclerAdapter(mActivity, list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
            viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
            // The decoration is one shared instance, so removing it before adding keeps a rebound
            // row from holding it twice and doubling the spacing.
            viewHolder.recyclerView.removeItemDecoration(horizontalRecyclerItemMargin);
            viewHolder.recyclerView.addItemDecoration(horizontalRecyclerItemMargin);
            viewHolder.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, however long the teacher list is; the inner list does the real work.
        return 1;
    }

    public static class FirstSubjectModuleViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public FirstSubjectModuleViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.module_recycler);
        }
    }
}
