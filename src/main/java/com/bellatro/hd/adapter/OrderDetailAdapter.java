/*
 * Shows a fixed number of item_ordre_detail rows whose only wired control is tex_copy. Each tap on
 * that text builds a CopyButtonLibrary around the view, calls init on it and then shows a success
 * message.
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
import com.bellatro.hd.utils.CopyButtonLibrary;
import com.bellatro.hd.utils.ShowUtils;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder>{
    private Context mContext;
    private long oldTime;
    public OrderDetailAdapter(Context mContext ){
        this.mContext = mContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ordre_detail,parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public interface ItemClickListener {
        void onItemClick(String content);
    }
    private ItemClickListener mItemClickListener;

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    @Override
    public void onBindViewHolder(final ViewHolder replyHolder, final int position) {
        if (replyHolder instanceof ViewHolder) {
          // The listener is set on every bind, so a reused holder gets a new listener that
          // captures that same holder.
          replyHolder.tex_copy.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // A new CopyButtonLibrary is built on each tap around this row's tex_copy view.
                  CopyButtonLibrary mCopyButtonLibrary = new CopyButtonLibrary(mContext,replyHolder.tex_copy);
                  mCopyButtonLibrary.init();
                  ShowUtils.showShort(mContext,"复制成功",true);
              }
          });
        }
    }
    @Override
    public int getItemCount() {
        // The row count is the constant 11 and does not depend on any data, so every row binds the
        // same way.
        return 11;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_copy)
        TextView tex_copy;

        public ViewHolder(View view) {
            super(view);
            // Fills tex_copy through the matching binding class, so the row layout must contain
            // that id.
            ButterKnife.bind(this, view);
        }
    }
}
