/*
 * Shows a list of free-preview periods, with each row giving the period title and either a play or
 * a listen icon, chosen by the course type passed at construction. The list and the type are fixed
 * when the adapter is built. onBindViewHolder reads the title and id of the period at the bound
 * position. If a listener was set beforehand, it routes row taps to that listener with the
 * position, id and title. The ViewHolder gets its view fields through ButterKnife binding.
 */
package com.bellatro.hd.adapter;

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
import com.bellatro.hd.bean.TrySeePeriodBean;

import java.util.List;

public class ClassFreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TrySeePeriodBean.ContentBean.PeriodsListBean> list;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    /**
     * Decides the icon for every row: 1 means play and 2 means listen.
     */
    private int courseType;

    public ClassFreeAdapter(Context mContext, List<TrySeePeriodBean.ContentBean.PeriodsListBean> list,int courseType) {
        this.mContext = mContext;
        this.list = list;
        this.courseType = courseType;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_free, parent, false);
        return new ClassFreeAdapter.ViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(int position,int courseId,String title);
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final String title = list.get(position).getTitle();
            final int courseId = list.get(position).getId();
            ((ViewHolder) holder).texTitle.setText(title);
            // Type 1 shows play and hides listen, and type 2 does the reverse. Any other value
            // touches neither icon, so a recycled row keeps whatever the layout or its previous
            // bind left.
            if (1 == courseType) {
                ((ViewHolder) holder).imgPlay.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).imgListeen.setVisibility(View.GONE);
            }else if (2 == courseType) {
                ((ViewHolder) holder).imgPlay.setVisibility(View.GONE);
                ((ViewHolder) holder).imgListeen.setVisibility(View.VISIBLE);
            }
            // The click handler is only attached during binding. setOnItemClickListener must
            // therefore run before rows are bound, and rows bound earlier get no handler until
            // they are rebound.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position, courseId and title were captured when the row was bound, so a
                        // tap reports the values from that bind, not from the list as it is now.
                        mItemClickListener.onItemClick(position,courseId,title);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Its view fields are filled by ClassFreeAdapter$ViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;

        @BindView(R.id.tex_title)
        TextView texTitle;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.img_lock)
        ImageView imgLock;
        @BindView(R.id.img_listeen)
        ImageView imgListeen;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
