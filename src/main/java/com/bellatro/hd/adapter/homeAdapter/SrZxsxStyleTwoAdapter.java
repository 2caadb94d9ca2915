/*
 * Supplies RecyclerView rows for a list of courses in a compact form inflated from
 * item_srzxsx_new, showing the cover image, title, lesson count and browse count. Binding reads
 * each field straight from the NewModelBean at that position and hands tap handling to
 * XgxUtils.preventRepeatedClick3 with the item's type and targetId, the same path
 * SrZxsxStyleOneAdapter uses.
 */
package com.bellatro.hd.adapter.homeAdapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.bean.study.SimpleCourseBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

/**
 * 首页 新的收徒 重塑三家  人私塾三家
 */
public class SrZxsxStyleTwoAdapter extends RecyclerView.Adapter<SrZxsxStyleTwoAdapter.ViewHolder> {

    /**
     * Read on every bind but never copied, so changes the caller makes to this list show up on the
     * next bind.
     */
    private List<NewModelBean> list;

    private Context context;

    private SrZxsxStyleTwoAdapter.ItemClickListener mItemClickListener;
    /**
     * Only passed on to preventRepeatedClick3; the plain context is what loads images.
     */
    private Activity activity;

    public SrZxsxStyleTwoAdapter(Activity activity, Context context, List<NewModelBean> list) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SrZxsxStyleTwoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_srzxsx_new, parent, false);
        return new SrZxsxStyleTwoAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(SrZxsxStyleTwoAdapter.ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SrZxsxStyleTwoAdapter.ViewHolder holder, int position) {

        String imgUrl = list.get(position).imgUrl;

        int planPeriodNum = list.get(position).planPeriodNum;
        int courseBrowsCount = list.get(position).courseBrowsCount;

        String title = list.get(position).title;

        String browseText = XgxUtils.numToWan(courseBrowsCount);

        GlideUtil.loadTopCorner(context, holder.img_persons, imgUrl, 12);

        // planPeriodNum gets a 讲 suffix, so 8 becomes 8讲; the browse count on the next line is
        // shown as numToWan returns it, with no suffix.
        holder.tex_jiang.setText(planPeriodNum + "讲");
        holder.tex_seepeople.setText(browseText);
        holder.tex_title.setText(title);


        NewModelBean newModelBean = list.get(position);

        // Called on each bind so the recycled item view is handed the current item's type and
        // targetId.
        XgxUtils.preventRepeatedClick3(newModelBean.type,newModelBean.targetId, holder.itemView, activity);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_persons)
        ImageView img_persons;
        @BindView(R.id.tex_jiang)
        TextView tex_jiang;
        @BindView(R.id.tex_title)
        TextView tex_title;
        @BindView(R.id.tex_seepeople)
        TextView tex_seepeople;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();

    }

    public interface ItemClickListener {
        void onItemClick(SimpleCourseBean course);
    }

}
