/*
 * Shows ProductListBean entries as item_home_product_style1 rows with a rounded cover, the name, a
 * trimmed description and a formatted price. The list passed in is stored by reference and read on
 * every bind and count, so a caller that changes it must notify the adapter. Taps go to an
 * optional ItemClickListener, which receives only the goods link string, not the whole bean.
 */
package com.bellatro.hd.adapter.my;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.my.ProductListBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;

/**
 * Goods rows with a cover, name, description and price. A tap hands the goods link to the
 * listener.
 */
public class NewProductListAdapter extends RecyclerView.Adapter<NewProductListAdapter.ViewHolder> {

    /**
     * Used only as the image-loading context for GlideUtil in onBindViewHolder.
     */
    private Activity context;
    private ArrayList<ProductListBean> list;
    /**
     * May stay null; taps are then ignored.
     */
    private ItemClickListener mItemClickListener;

    public NewProductListAdapter(Activity context, ArrayList<ProductListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product_style1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so this row's click handler can capture it. Each bind installs a new
        // handler, so a recycled row reports the bean of its current position, not the old one.
        final ProductListBean data = list.get(position);
        GlideUtil.loadAllCornerNew(context, holder.icon, data.getFrontCoverUrl(), 13.0f);
        holder.name.setText(data.getGoodsName());
        // TextUtils.isEmpty is true for both null and "", so trim is never called on null. A
        // description made only of spaces passes this check and shows as empty once trimmed.
        if (TextUtils.isEmpty(data.getGoodsDesc())) {
            holder.content.setText("");
        } else {
            holder.content.setText(data.getGoodsDesc().trim());
        }
        holder.price.setText(XgxUtils.getDoubleString2(data.getGoodsPrice()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked on every click, not at bind time, so a listener set after the rows are
                // shown still receives taps.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data.getGoodsLink());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives;
        // onBindViewHolder is then never called.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.price)
        TextView price;

        /**
         * ButterKnife.bind fills the four annotated fields from view; they must not be read before
         * this call returns.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String goodsLink);
    }
}
