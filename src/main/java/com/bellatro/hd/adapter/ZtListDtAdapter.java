/*
 * Shows each ZhuantidtBean of the list as one row, reusing the item_zhuantilist layout of the
 * activity list, with backgroundUrl as its image. A tap reports the row's courseId to an optional
 * listener registered with setOnItemClickListener. The list is read directly on every bind and
 * count, so a null list shows no rows.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.ZhuantidtBean;
import com.bellatro.hd.utils.GlideApp;

import java.util.ArrayList;

/**
 * The courses of one thematic activity, each shown by its background image. A tap hands the
 * row's course id to the listener.
 */
public class ZtListDtAdapter extends RecyclerView.Adapter<ZtListDtAdapter.ViewHolder> {

    private Activity mContext;
    private ArrayList<ZhuantidtBean> list;
    private ItemClickListener mItemClickListener;

    public ZtListDtAdapter(Activity context, ArrayList<ZhuantidtBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuantilist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ZhuantidtBean data = list.get(position);
        // One image is both placeholder and error image, so a course with a missing or failing url
        // still shows a cover.
        GlideApp.with(mContext).load(data.backgroundUrl).placeholder(R.mipmap.big_xue).error(R.mipmap.big_xue)
                .into(holder.imgZt);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The captured bean supplies courseId, so a recycled row reports the course it
                    // now shows, not the one it showed before.
                    mItemClickListener.onItemClick(data.courseId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_zt)
        ImageView imgZt;

        public ViewHolder(View view) {
            super(view);
            // Fills imgZt through ZtListDtAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int courseId);
    }
}
