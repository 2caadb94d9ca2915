/*
 * Shows ClassifyListByTypeBean.ContentBean categories in a RecyclerView, one item_fllist row each,
 * with the category name and colours taken from the item's select flag. onBindViewHolder reads the
 * row's name, classify id and selection and paints the row. When a listener has been set, it
 * attaches a click handler that reports position, classify id and name to ItemClickListener. The
 * selection state lives in the beans; the adapter only reads it.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassifyListByTypeBean;

import java.util.List;

public class FenLeiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ClassifyListByTypeBean.ContentBean> list;
    private ItemClickListener mItemClickListener;
    private int courseType;

    public FenLeiAdapter(Context mContext, List<ClassifyListByTypeBean.ContentBean> list) {
        this.mContext = mContext;
        this.list = list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fllist, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final String title = list.get(position).getClassifyName();//分类名称
            final int classifyId = list.get(position).getClassifyId();//分类id
            list.get(position).getId();
            boolean select = list.get(position).isSelect();//是否选中
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.texTitle.setText(title);
            // Selected rows show white text on #C30D23 and unselected rows #333333 text on white;
            // both colours are set on every bind, so a reused row never keeps the other state.
            if (select){
                holder1.texTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder1.llfl.setBackgroundColor(Color.parseColor("#C30D23"));
            }else {
                holder1.texTitle.setTextColor(Color.parseColor("#333333"));
                holder1.llfl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // The handler is attached during binding, so setOnItemClickListener must be called
            // before rows are bound; rows bound while the listener is null get no click handler
            // here.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position as it was when this row was bound.
                        mItemClickListener.onItemClick(position,classifyId,title);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_title)
        TextView texTitle;
        @BindView(R.id.llfl)
        LinearLayout llfl;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills texTitle and llfl through
            // FenLeiAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }
    public interface ItemClickListener {
        void onItemClick(int position ,int classifyId,String title);
    }
}
