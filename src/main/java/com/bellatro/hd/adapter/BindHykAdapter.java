/*
 * Shows a list of BindCardListBean records in a RecyclerView, one card per record, with its
 * validity days, card number, activation time and a background image. onCreateViewHolder inflates
 * item_bindhyk, and the ViewHolder fills its four view fields through ButterKnife.
 * onBindViewHolder reads the record at the position and writes it into those views. The list is
 * kept by reference, so changes the caller makes appear only after the adapter is notified.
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

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.BindCardListBean;
import com.bellatro.hd.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class BindHykAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> mDatas = new ArrayList<>();
    private ItemClickListener mItemClickListener;
    private List<BindCardListBean> list;
    private Context mContext;
    private int isBuy;
    private int courseType;

    public BindHykAdapter(Context mContext, List<BindCardListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bindhyk, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is typed to the base RecyclerView.ViewHolder, so the cast is guarded; a
        // holder of any other type is left unbound.
        if (holder instanceof ViewHolder) {
            // Each field is read from the same record at position; a position outside the list
            // throws here.
            String cardNum = list.get(position).cardNum;
            int validityDay = list.get(position).validityDay;
            String activitionTime = list.get(position).activitionTime;
            String backgroundUrl = list.get(position).backgroundUrl;
            ((ViewHolder) holder).texDay.setText(validityDay+"天");
            ((ViewHolder) holder).texKanum.setText("卡号："+cardNum);
            ((ViewHolder) holder).texTime.setText("激活时间："+activitionTime);
            // big_xue is shown while the image loads and also when the load fails, so the card
            // never stays blank.
            GlideApp.with(mContext).load(backgroundUrl).placeholder(R.mipmap.big_xue).error(R.mipmap.big_xue).transform(new RoundedCorners(15)).fitCenter().into(((ViewHolder) holder).imgBack);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return list==null?0:list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tex_day)
        TextView texDay;
        @BindView(R.id.tex_kanum)
        TextView texKanum;
        @BindView(R.id.tex_time)
        TextView texTime;
        @BindView(R.id.img_back)
        ImageView imgBack;
        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the matching ViewHolder_ViewBinding, which fills texDay,
            // texKanum, texTime and imgBack; without this call they stay null and onBindViewHolder
            // would throw.
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
