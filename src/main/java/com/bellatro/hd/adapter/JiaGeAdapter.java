/*
 * Shows a list of strings in a RecyclerView, one item_fllist row each, and highlights the row at
 * the position given to the constructor. onBindViewHolder sets each row's text and colours, and
 * attaches a click handler only if a listener was registered beforehand. That handler reports the
 * row's position and string. The ViewHolder's views are bound by ButterKnife.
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

import java.util.List;

public class JiaGeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> list;
    private Context mContext;
    private int courseType;
    //点击事件
    private ItemClickListener mItemClickListener;
    /**
     * Index of the highlighted row, fixed at construction; no method here changes it.
     */
    private int currentPostion;

    public JiaGeAdapter(Context mContext, List<String> list, int currentPostion) {
        this.mContext = mContext;
        this.list = list;
        this.currentPostion = currentPostion;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fllist, viewGroup, false);

        return new ViewHolder(inflate);

    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only holders of this class's ViewHolder type are filled, and onCreateViewHolder creates
        // nothing else.
        if (viewHolder instanceof ViewHolder) {
            String s = list.get(i);
            ((ViewHolder) viewHolder).texTitle.setText(s);
            // The selected row gets white text on #C30D23, and every other row gets #333333 text
            // on white, so a recycled row always loses a previous highlight.
            if (currentPostion == i) {
                ((ViewHolder) viewHolder).texTitle.setTextColor(Color.parseColor(("#FFFFFF")));
                ((ViewHolder) viewHolder).llfl.setBackgroundColor(Color.parseColor(("#C30D23")));
            } else {
                ((ViewHolder) viewHolder).texTitle.setTextColor(Color.parseColor(("#333333")));
                ((ViewHolder) viewHolder).llfl.setBackgroundColor(Color.parseColor(("#FFFFFF")));

            }


            // The listener must be set before the rows are bound; rows bound while it is null get
            // no click handler from this method.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reports the position and string captured when the row was bound, not
                        // values read again at click time.
                        mItemClickListener.onItemClick(i, s);
                    }
                });

            }

        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, String name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llfl)
        LinearLayout llfl;
        @BindView(R.id.tex_title)
        TextView texTitle;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);

        }
    }
}
