/*
 * Lists SecondPageListBean entries as item_fenleileftlist rows that show each entry's name in
 * #C30D23 when its isSelect flag is set and in #333333 otherwise. When a listener was set before
 * binding, tapping a row reports the bound position and the entry's id through ItemClickListener.
 * Which entry is selected is held in the beans, not in the adapter.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.SecondPageListBean;

import java.util.ArrayList;

public class FenLeiLeftListAdapter extends RecyclerView.Adapter<FenLeiLeftListAdapter.ViewHolder> {
    private Context mContext;
    public interface ItemClickListener {
        void onItemClick(int position,int id);
    }
    private ItemClickListener mItemClickListener;

    private ArrayList<SecondPageListBean> content;
    private long oldTime;

    public FenLeiLeftListAdapter(Context mContext, ArrayList<SecondPageListBean> content) {
        this.mContext = mContext;
        this.content = content;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fenleileftlist, parent, false);
        return new FenLeiLeftListAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holds for every non-null holder, since the adapter's type parameter already makes holder
        // a ViewHolder.
        if (holder instanceof ViewHolder) {
            holder.tex_title.setText(content.get(position).name);
            final int id = content.get(position).id;
            // The text colour is set in both cases, so a reused row never keeps the highlight of
            // the entry it showed before.
            if (content.get(position).isSelect){
                holder.tex_title.setTextColor(Color.parseColor("#C30D23"));
            }else {
                holder.tex_title.setTextColor(Color.parseColor("#333333"));
            }
            // Rows bound while no listener is set get no click handler from this adapter.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position and id are captured at bind time, not read when the tap
                        // happens.
                        mItemClickListener.onItemClick(position,id);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return content == null ? 0 : content.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter;
     * ButterKnife.bind fills tex_title through FenLeiLeftListAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_title)
        TextView tex_title;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
