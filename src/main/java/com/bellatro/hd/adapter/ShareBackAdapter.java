/*
 * Shows a list of shareModelListBean items as RecyclerView thumbnails. Each row is inflated from
 * item_shareback, and ButterKnife binds its views in ViewHolder. onBindViewHolder loads the item's
 * icon URL and shows the selection mark only for selected items. A row click passes the position
 * and the item's background URL to the listener set through setOnItemClickListener, which only
 * takes effect for rows bound after it is set.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.shareModelListBean;
import com.bellatro.hd.utils.GlideApp;

import java.util.List;

public class ShareBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private View view;

    private Context mContext;
    private List<shareModelListBean> list;
    private String iconUrl;
    private String backgroundUrl;

    public ShareBackAdapter(Context context, List<shareModelListBean> list) {
        this.mContext = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, and the RecyclerView adds the row itself.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shareback, parent, false);
        return new ViewHolder(view);
    }

    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, String backgroundUrl);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final int id = list.get(position).id;
            // iconUrl is overwritten on every bind, so it only holds the URL of the most recently
            // bound row.
            iconUrl = list.get(position).iconUrl;
            boolean isSeleted = list.get(position).isSelected();
            ViewHolder h = (ViewHolder) holder;
            GlideApp.with(mContext).load(iconUrl)
                    .error(R.mipmap.small_xue)
                    .into(h.imgBack);
            // Both branches set visibility, so a recycled holder never keeps the mark of the item
            // it showed before.
            if (isSeleted){
                h.imgSelect.setVisibility(View.VISIBLE);
            }else {
                h.imgSelect.setVisibility(View.GONE);
            }

            // The click listener is attached only if a listener was already set at bind time.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The background URL is read from the list when the click happens, using
                        // the position captured during binding, and it is also stored in the
                        // backgroundUrl field.
                        backgroundUrl = list.get(position).backgroundUrl;
                        mItemClickListener.onItemClick(position, backgroundUrl);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_back)

        ImageView imgBack;

        @BindView(R.id.img_select)
        ImageView imgSelect;

        private Context mContext;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @Override
        public void onClick(View v) {
            int rid = v.getId();
            switch (rid) {
                case R.id.img_back:
                    break;

            }

        }


    }
}
