/*
 * Lists the sections of a purchased course in a RecyclerView, one row per PeriodsListbean, showing
 * the section title and its sort number. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. A row click passes both the course id and the section id to the
 * ItemClickListener registered beforehand.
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
import com.bellatro.hd.bean.BuyedClassLIstBean;

import java.util.List;

public class MoreXjlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BuyedClassLIstBean.PeriodsListbean>list;
    private int isBuy;
    private MoreXjlAdapter.ItemClickListener mItemClickListener;

    public MoreXjlAdapter(Context mContext, List<BuyedClassLIstBean.PeriodsListbean> list ) {
        this.mContext = mContext;
        this.list = list;
        this.isBuy = isBuy;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_morexj, parent, false);
        return new MoreXjlAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(MoreXjlAdapter.ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The adapter is typed on the base RecyclerView.ViewHolder, so the holder is checked and
        // cast before its fields are used.
        if (holder instanceof ViewHolder) {
            String title=list.get(position).getTitle();
            String sort=list.get(position).getSort();
            final int id=list.get(position).getId();
            final int courseId=list.get(position).getCourseId();
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tex_title.setText(title);
            // A sort value of 3 is shown as 第3节.
            viewHolder.texJie.setText("第"+sort+"节");
            // Without a registered listener no click handler is set, so setOnItemClickListener
            // must precede binding for clicks to work.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(courseId,id);//课程id、课程下小节的id
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The first argument is the course id, the second the id of the section inside it.
     */
    public interface ItemClickListener {
        void onItemClick(int courseId,int id);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        @BindView(R.id.tex_title)
        TextView tex_title;
        @BindView(R.id.tex_jie)
        TextView texJie;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
