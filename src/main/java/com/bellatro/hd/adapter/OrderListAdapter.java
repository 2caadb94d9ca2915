/*
 * Always reports CELL_COUNT cells inflated from item_order_list. Each cell is bound to the same
 * image and string resources, and the position plays no part in binding. Nothing changes the count
 * at runtime, so the grid always has exactly that many cells.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;

/**
 * The shopping assistant's goods grid. Like OrderDetailAdapter it has no backing data: it shows a
 * fixed number of cells, each with the default cover and the goods label.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * This constant alone sets how many cells the grid shows; no list governs it.
     */
    private static final int CELL_COUNT = 10;

    private Activity mContext;

    public OrderListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both views are set on every bind, so a recycled cell cannot show anything but the fixed
        // content.
        holder.imgGoods.setImageResource(R.mipmap.big_xue);
        holder.texGoods.setText(R.string.order_list_goods);
    }

    @Override
    public int getItemCount() {
        return CELL_COUNT;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tex_goods)
        TextView texGoods;

        public ViewHolder(View view) {
            super(view);
            // Fills imgGoods and texGoods through OrderListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
