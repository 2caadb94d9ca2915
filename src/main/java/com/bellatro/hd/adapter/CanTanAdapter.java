/*
 * Lists the people taking part in a group buy in a RecyclerView, one row per
 * AssemblePeopleListBean. onCreateViewHolder inflates item_pintuan_recode, and the ViewHolder
 * fills its four view fields through ButterKnife. onBindViewHolder reads the entry at the position
 * and shows its head image, phone number, time and whether the person started or joined the group.
 * The list is kept by reference and is read again on every bind.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.PinTuanBean;

import java.util.List;

public class CanTanAdapter extends RecyclerView.Adapter<CanTanAdapter.ViewHolder> {

    private List<PinTuanBean.ContentBean.AssemblePeopleListBean> strs;
    private Context mContext;
    private long oldTime;

    public CanTanAdapter(Context mContext, List<PinTuanBean.ContentBean.AssemblePeopleListBean> strs) {
        this.mContext = mContext;
        this.strs = strs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pintuan_recode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // holder is declared as this ViewHolder, so the check passes for any non-null holder.
        if (holder instanceof ViewHolder) {
            String assembleCellphone = strs.get(position).getAssembleCellphone();// 电话
            String assembleCreateTime = strs.get(position).getAssembleCreateTime();// 参团或者加入拼团时间
            int assembleType = strs.get(position).getAssembleType();// 状态

            // Options are built again for each row: CenterCrop and then 15-pixel rounded corners,
            // with middle_xue shown while the image loads and if the load fails.
            RoundedCorners roundedCorners = new RoundedCorners(15);
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(),roundedCorners).placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
            Glide.with(mContext).load(strs.get(position).getAssembleHeadUrl()).apply(options).into(holder.imgPerson);
            // Only assembleType 1 and 2 set the label; any other value leaves texType unchanged,
            // which on a recycled row is the previous entry's text.
            if (1 == assembleType){
                holder.texType.setText("发起拼团");
            }else if (2 == assembleType){
                holder.texType.setText("加入拼团");
            }
            holder.tex_phone.setText(assembleCellphone);
            holder.tex_time.setText(assembleCreateTime);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return strs == null ? 0 : strs.size();
    }

    /**
     * As an inner class, each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tex_phone)
        TextView tex_phone;
        @BindView(R.id.img_person)
        ImageView imgPerson;
        @BindView(R.id.tex_time)
        TextView tex_time;
        @BindView(R.id.tex_type)
        TextView texType;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs CanTanAdapter$ViewHolder_ViewBinding, which fills the four
            // fields that onBindViewHolder uses.
            ButterKnife.bind(this, view);
        }
    }
}
