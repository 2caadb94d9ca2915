/*
 * Shows each string of the list as one row inflated from item_only_string. Taps go through an
 * optional ItemClickListener registered with setOnItemClickListener. The list is read directly on
 * every bind and count, so changes to it appear once the adapter is notified, and a null list
 * shows no rows.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;

import java.util.List;

/**
 * The quick comment phrases. A tap hands the phrase and its position to the listener.
 */
public class KpListAdapter extends RecyclerView.Adapter<KpListAdapter.ViewHolder> {

    private Activity activity;
    private List<String> list;
    private ItemClickListener mItemClickListener;

    public KpListAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_string, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both the text and the position are captured at this bind, and the click hands back
        // exactly those two values.
        final String item = list.get(position);
        holder.name.setText(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing; a listener set later takes effect on
                // every row.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            // Fills name through the generated binding class. The returned Unbinder is not kept,
            // so the holder never unbinds.
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, String item);
    }
}
