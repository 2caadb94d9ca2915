/*
 * Shows goods classification entries as a RecyclerView list of text chips. onCreateViewHolder
 * inflates item_product_cate, and its ViewHolder gets the name TextView through ButterKnife.
 * onBindViewHolder fills that view from the list entry at the given position. It styles the chip
 * red with white text when the entry reports selected, and grey otherwise. A click on a row hands
 * its entry to the listener set through setOnItemClickListener, if one is set.
 */
package com.bellatro.hd.adapter.study;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.my.ProductHomeBean;

import java.util.List;

public class RecycleGoodsTypeAdapter extends RecyclerView.Adapter<RecycleGoodsTypeAdapter.ViewHolder> {

    private ItemClickListener mItemClickListener;
    private List<ProductHomeBean.ContentBean.GoodsClassifyListBean> list;
    private Context context;


    public RecycleGoodsTypeAdapter(Context context, List<ProductHomeBean.ContentBean.GoodsClassifyListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_cate, parent, false);
        return new ViewHolder(view);
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ProductHomeBean.ContentBean.GoodsClassifyListBean data = list.get(position);

        holder.name.setText(data.getClassifyName());

        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the styling of the entry it showed before.
        if (data.isSelected()) {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.bg_red_shape15));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_shape15));
            holder.name.setTextColor(context.getResources().getColor(R.color.gray9));
        }


        // The listener field is read at click time, not at bind time, so a listener set after
        // binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cate)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ProductHomeBean.ContentBean.GoodsClassifyListBean courseSectionBean);
    }
}
