/*
 * Shows a list of BuyedClassLIstBean courses in a RecyclerView, with one item_tj_list row per
 * entry. onCreateViewHolder inflates the row, and the ViewHolder constructor has ButterKnife fill
 * its view fields. onBindViewHolder then reads the bean at the given position and sets the cover
 * image, the texts, the price label and the badge icons. The adapter reads the caller's list
 * directly at bind time, and row taps are wired by XgxUtils.preventRepeatedClick with the bean's
 * id.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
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
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.BuyedClassLIstBean;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class TjListAdapter extends RecyclerView.Adapter<TjListAdapter.ViewHolder> {
    private Context mContext;
    private List<BuyedClassLIstBean> mDataList;
    private long oldTime;

    /**
     * context must be an Activity, because onBindViewHolder casts it. dataList may be null, which
     * getItemCount treats as empty.
     */
    public TjListAdapter(Context context, List<BuyedClassLIstBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public TjListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving the attaching to it.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tj_list, parent, false);

        return new TjListAdapter.ViewHolder(view);
    }

    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(TjListAdapter.ViewHolder holder, int position) {
        if (holder instanceof TjListAdapter.ViewHolder) {
            // The corner radius is 7 dp converted by PxToDpUtils.dip2px. The placeholder and the
            // error image are the same mipmap, so a missing or failed surfacePlot still shows an
            // image.
            CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7.0F));
            transformation.setExceptCorner(false, true, false, true);
            RequestOptions options = new RequestOptions();
            options.transforms(transformation)
                    .placeholder(R.mipmap.middle_xue)
                    .error(R.mipmap.middle_xue);
            Glide.with(holder.imgTeach.getContext())
                    .load(mDataList.get(position).surfacePlot)
                    .apply(options)
                    .into(holder.imgTeach);

            holder.classTitle.setText(mDataList.get(position).title);
            holder.texIntro.setText(mDataList.get(position).intro);

            String seedStr = XgxUtils.numToWan(mDataList.get(position).courseBrowsCount);
            holder.seedPerson.setText(seedStr + "人学习");

            int vip = mDataList.get(position).isVip;
            int type = mDataList.get(position).type;
            if (1 == vip) {
                holder.texPercent.setText("VIP");
            } else {
                holder.texPercent.setText(mDataList.get(position).sellingPrice+ "币");
            }
            // Only type 1 shows the imgXet badge. It is set GONE otherwise, so a recycled row does
            // not keep it.
            if (1 == type) {
                holder.imgXet.setVisibility(View.VISIBLE);
            } else {
                holder.imgXet.setVisibility(View.GONE);
            }

            String priceStr = XgxUtils.getDoubleString(mDataList.get(position).sellingPrice);

            int timeLimitType = mDataList.get(position).timeLimitType;
            int isFree = mDataList.get(position).isFree;
            int courseType = mDataList.get(position).courseType;//1 视频 2音频
            // Any courseType other than 1 or 2 leaves both icons untouched, so a recycled holder
            // keeps the previous row's state.
            if (1 == courseType) {
                holder.imgVideo.setVisibility(View.VISIBLE);
                holder.imgListener.setVisibility(View.GONE);
            } else if (2 == courseType) {
                holder.imgVideo.setVisibility(View.GONE);
                holder.imgListener.setVisibility(View.VISIBLE);
            }

            // With isFree 0, timeLimitType 1 shows imgZk and timeLimitType 2 shows imgMs. Any
            // other timeLimitType, or a nonzero isFree, hides both. imgFree is set GONE on every
            // path.
            if (isFree == 0) {
                if (1 == timeLimitType) {
                    holder.imgFree.setVisibility(View.GONE);
                    holder.imgZk.setVisibility(View.VISIBLE);
                    holder.imgMs.setVisibility(View.GONE);
                } else if (2 == timeLimitType) {
                    holder.imgFree.setVisibility(View.GONE);
                    holder.imgZk.setVisibility(View.GONE);
                    holder.imgMs.setVisibility(View.VISIBLE);
                } else {
                    holder.imgFree.setVisibility(View.GONE);
                    holder.imgZk.setVisibility(View.GONE);
                    holder.imgMs.setVisibility(View.GONE);
                }
            } else {
                holder.imgFree.setVisibility(View.GONE);
                holder.imgZk.setVisibility(View.GONE);
                holder.imgMs.setVisibility(View.GONE);
            }

            // This block overwrites the label set above, so the final text depends on the
            // formatted priceStr. VIP wins whenever isVip is 1. Otherwise a priceStr of exactly
            // "0" shows 免费, and any other priceStr shows itself followed by 币.
            if ("0".equals(priceStr)) {
                if (1 == vip) {
                    holder.texPercent.setText("VIP");
                } else {
                    holder.texPercent.setText("免费");
                }
            } else {
                if (1 == vip) {
                    holder.texPercent.setText("VIP");
                } else {
                    holder.texPercent.setText(priceStr + "币");
                }
            }
            // The cast throws ClassCastException if the adapter was built with a context that is
            // not an Activity.
            XgxUtils.preventRepeatedClick(holder.itemView, ((Activity) mContext), mDataList.get(position).id);

        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached.
        return mDataList == null ? 0 : mDataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_class_title)
        TextView classTitle;
        @BindView(R.id.tex_intro)
        TextView texIntro;
        @BindView(R.id.tex_seed_person)
        TextView seedPerson;
        @BindView(R.id.tex_percent)
        TextView texPercent;
        @BindView(R.id.img_teach)
        ImageView imgTeach;
        @BindView(R.id.img_free)
        ImageView imgFree;
        @BindView(R.id.img_zk)
        ImageView imgZk;
        @BindView(R.id.img_ms)
        ImageView imgMs;
        @BindView(R.id.img_listener)
        ImageView imgListener;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.img_xet)
        ImageView imgXet;


        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated TjListAdapter$ViewHolder_ViewBinding, which assigns the @BindView
            // fields. They are package-private so that class can set them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int id, int position);
    }

}
