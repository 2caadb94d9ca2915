/*
 * Shows each ZtListBean of the list as one row from item_zhuantilist, loading appShowImgUrl into
 * the banner image. A tap reports only the bean's id to an optional listener registered with
 * setOnItemClickListener. The list is read directly on every bind and count, so a null list shows
 * no rows.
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
import com.bellatro.hd.bean.ZtListBean;
import com.bellatro.hd.utils.GlideApp;

import java.util.ArrayList;

/**
 * The thematic activities, one banner image per row. A tap hands the activity's id to the
 * listener.
 */
public class ZtListAdapter extends RecyclerView.Adapter<ZtListAdapter.ViewHolder> {

    private Activity mContext;
    private ArrayList<ZtListBean> list;
    private ItemClickListener mItemClickListener;

    public ZtListAdapter(Activity context, ArrayList<ZtListBean> list) {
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
        final ZtListBean data = list.get(position);
        // The same image serves as placeholder and as error image, so a row whose url is missing
        // or fails still shows it.
        GlideApp.with(mContext).load(data.appShowImgUrl).placeholder(R.mipmap.big_xue).error(R.mipmap.big_xue)
                .into(holder.imgZt);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // data is captured at this bind, so the id reported is that of the activity
                    // this row shows now.
                    mItemClickListener.onItemClick(data.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_zt)
        ImageView imgZt;

        public ViewHolder(View view) {
            super(view);
            // Fills imgZt through ZtListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int id);
    }
}
