/*
 * Shows a RecyclerView list of information entries from a ZxListBean list, each with a cover
 * image, title, read count and time. ViewHolder binds its views through ButterKnife when it is
 * built, and onBindViewHolder fills them for each position. A tap on a row reports the entry's id
 * to the ItemClickListener, if one was set before that row was bound.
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
import com.bellatro.hd.bean.ZxListBean;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;

public class ZiXunAdapter extends RecyclerView.Adapter<ZiXunAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<ZxListBean> commList;
    /**
     * Read only at bind time: rows bound before setOnItemClickListener get no click handler until
     * they are bound again.
     */
    private ItemClickListener mItemClickListener;
    private long oldTime;

    public ZiXunAdapter(Context context, ArrayList<ZxListBean> commList) {
        this.mContext = context;
        this.commList = commList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zixunlist, parent, false);
        return new ViewHolder(view);
    }

    //全局监听
    public interface ItemClickListener {
        /**
         * Receives the entry's id field, not the adapter position.
         */
        void onItemClick(int id);
    }

    //设置监听
    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //5.定义内部类ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_title)
        TextView tex_title;
        @BindView(R.id.tex_time)
        TextView tex_time;
        @BindView(R.id.tex_nums)
        TextView tex_nums;
        @BindView(R.id.img_back)
        ImageView img_back;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            String pictureUrl = commList.get(position).pictureUrl;//图片地址
            String browseText = XgxUtils.numToWan(commList.get(position).browseCount);//阅读数
            final int id = commList.get(position).id;//信息的id
            String name = commList.get(position).name;//信息名称
            String createdAtStr = commList.get(position).createdAtStr;//推送时间


            // Glide uses middle_xue both while loading and when the load fails.
            GlideApp.with(mContext).load(pictureUrl).error(R.mipmap.middle_xue).placeholder(R.mipmap.middle_xue).fitCenter().into(holder.img_back);

            // Null fields leave the row's previous text in place, because recycled holders are not
            // cleared first.
            if (name != null) {
                holder.tex_title.setText(name);
            }

            if (browseText != null) {
                // The formatted count is followed by 人阅读.
                holder.tex_nums.setText(browseText + "人阅读");
            }

            if (createdAtStr != null) {
                holder.tex_time.setText(createdAtStr);
            }

            //点击事件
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
        return commList == null ? 0 : commList.size();
    }
}
