package com.bellatro.hd.widget.pull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of a BaseListAdapter: onBind fills the row for a position, and a click on the row
 * comes to onItemClick with the row's position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public abstract void onBind(int position);

    public abstract void onItemClick(View view, int position);

    @Override
    public void onClick(View v) {
        onItemClick(v, getAdapterPosition());
    }
}
