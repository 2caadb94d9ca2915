/*
 * A RecyclerView adapter over a list of TeacherDetailBean entries, each shown in
 * R.layout.item_goodteacher. A row shows the avatar cropped to a circle, the name and the
 * professional title. If an ItemClickListener has been set, tapping a row passes that row's name
 * to it. ViewHolder fields are bound through ButterKnife in the holder's constructor.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.TeacherDetailBean;

import java.util.ArrayList;

public class GoodTeacherTjAdapter extends RecyclerView.Adapter<GoodTeacherTjAdapter.ViewHolder>  {
    private Context mContext;
    private ArrayList<TeacherDetailBean> list;
    private ItemClickListener mItemClickListener;

    public GoodTeacherTjAdapter(Context mContext, ArrayList<TeacherDetailBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public GoodTeacherTjAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodteacher, parent, false);
        return new GoodTeacherTjAdapter.ViewHolder(view);
    }

    /**
     * The listener is read while rows are bound, so only rows bound after this call get a click
     * handler.
     */
    public void setOnItemClickListener(ItemClickListener listener){
        this.mItemClickListener = listener;
    }

    private long oldTime;
    /**
     * 绑定ViewHolder 数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            String avatar = list.get(position).avatar;
            final String name = list.get(position).name;
            String professionalTitle = list.get(position).professionalTitle;


            // CircleCrop cuts the loaded avatar into a circle before it is shown in img_back.
            Glide.with(mContext).load(avatar) .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_back );

            // A null name or professional title leaves the text the recycled row showed before.
            if (name != null){
                holder.tex_teacher.setText(name);
            }

            if (professionalTitle != null){
                holder.tex_indurce.setText(professionalTitle);
            }


            // With no listener set, no click handler is attached; a recycled row keeps any handler
            // it was given earlier.
            if (mItemClickListener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The name captured at bind time is passed as the callback argument.
                        mItemClickListener.onItemClick(name);
                    }
                });
            }

        }

    }

    /**
     * 返回item数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tex_teacher)
    TextView tex_teacher;
        @BindView(R.id.tex_indurce)
        TextView tex_indurce;
        @BindView(R.id.img_back)
        ImageView img_back;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A callback for row taps; it receives the string the adapter passes from the tapped row.
     */
    public interface ItemClickListener {
        void onItemClick(String  teacherId);
    }
}
