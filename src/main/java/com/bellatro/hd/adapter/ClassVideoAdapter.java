/*
 * Lists the lectures of a class as numbered rows, styling each one by its selection, the user's
 * VIP status, the purchase flag and whether the lecture allows a trial. The lecture list and the
 * purchase flag are fixed at construction. VIP status is read from SpUtils preferences on every
 * bind, so a change there only shows once a row is rebound. Selected rows get the big play icon,
 * white text and the selected background, while other rows get the small play icon, dark text and
 * the plain background. Taps go to a listener that must be set before binding.
 */
package com.bellatro.hd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.VideoListHeroBean;
import com.bellatro.hd.utils.SpUtils;

import java.util.List;

public class ClassVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VideoListHeroBean.ContentBean> list;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    private int isBuy; //1已购买0未购买

    public ClassVideoAdapter(Context mContext, List<VideoListHeroBean.ContentBean> list,int isBuy) {
        this.mContext = mContext;
        this.list = list;
        this.isBuy = isBuy;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_video, parent, false);
        return new ClassVideoAdapter.ViewHolder(view);
    }

    public interface ItemClickListener {
        /**
         * Receives the tapped row's position, the lecture id, the trial flag read from the data,
         * and the title.
         */
        void onItemClick(int position, int lectureId, int isTry, String title);
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * The lint suppression covers the theme-less getDrawable(int) calls used throughout.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final String title = list.get(position).getTitle();
            final int lectureId = list.get(position).getId();
            final int isTry = list.get(position).getIsTry();
            // isSelect comes from the data item and the adapter never changes it. To move the
            // highlight, the caller updates the items and refreshes the list.
            final boolean isSelect = list.get(position).isSelect();
            (( ViewHolder ) holder).texTitle.setText("第" + (position+1) + "节");
            int courseType = SpUtils.getInt(mContext, "courseType");
            //是否VIP 0否1是
            int isVip = SpUtils.getInt(mContext, "IsVip");
            // For VIP users every lecture is unlocked, and only the selection decides the icon,
            // text colour and background.
            if (1 == isVip) { //是VIP
                if (isSelect) {
                    (( ViewHolder ) holder).imgLock.setVisibility(View.GONE);
                    (( ViewHolder ) holder).imgPlaylay.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.big_play));
                    (( ViewHolder ) holder).texTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    (( ViewHolder ) holder).imgPlaylay.setVisibility(View.VISIBLE);
                    (( ViewHolder ) holder).texTitle.setBackground(mContext.getResources().getDrawable(R.drawable.item_sselector));
                } else {
                    (( ViewHolder ) holder).imgPlaylay.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.item_play));
                    (( ViewHolder ) holder).texTitle.setTextColor(Color.parseColor("#333333"));
                    (( ViewHolder ) holder).imgLock.setVisibility(View.GONE);
                    (( ViewHolder ) holder).imgPlaylay.setVisibility(View.VISIBLE);
                    (( ViewHolder ) holder).texTitle.setBackground(mContext.getResources().getDrawable(R.drawable.item_nnoselector));
                }
            } else { //非VIP

                // For non-VIP users the purchase flag decides. With 0 the trial flag is checked,
                // and with 1 every lecture looks unlocked, as it does for VIP users. Any other
                // value changes nothing, so a recycled row keeps the styling of its last bind.
                if (isBuy == 0) {
                    int limitType = SpUtils.getInt(mContext, "timeLimitType");
                    // A trial lecture is styled as unlocked, in the same way as a bought one.
                    if (1 == isTry) //可以试看
                    {
                        (( ViewHolder ) holder).imgLock.setVisibility(View.GONE);
                        if (isSelect) {
                            (( ViewHolder ) holder).imgPlaylay.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.big_play));
                            (( ViewHolder ) holder).texTitle.setTextColor(Color.parseColor("#FFFFFF"));
                            (( ViewHolder ) holder).imgLock.setVisibility(View.GONE);
                            (( ViewHolder ) holder).imgPlaylay.setVisibility(View.VISIBLE);
                            (( ViewHolder ) holder).texTitle.setBackground(mContext.getResources().getDrawable(R.drawable.item_sselector));
                        } else {
                            (( ViewHolder ) holder).imgPlaylay.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.item_play));
                            (( ViewHolder ) holder).texTitle.setTextColor(Color.parseColor("#333333"));
                            (( ViewHolder ) holder).imgLock.setVisibility(View.GONE);
                            (( ViewHolder ) holder).imgPlaylay.setVisibility(View.VISIBLE);
                            (( ViewHolder ) holder).texTitle.setBackground(mContext.getResources().getDrawable(R.drawable.item_nnoselector));
                        }
                    } else { //不能试看
                        // A locked lecture shows the lock and hides the play icon, although the
                        // play drawable is still swapped. For example, with non-VIP, isBuy 0,
                        // isTry 0 and isSelect true, the lock is visible, play is gone, the text
                        // is white and the background is the selected one. isTry values other than
                        // 0 and 1 leave the row untouched.
                        if (isTry == 0) {
                            (( ViewHolder ) holder).imgLock.setVisibility(View.VISIBLE);
                            (( ViewHolder ) holder).imgPlaylay.setVisibility(View.GONE);
                            (( ViewHolder ) holder).texTitle.setBackground(mContext.getResources().getDrawable(R.drawable.item_nnoselector));
                            // This replaces the plain background set just above with one chosen by
                            // selection, so a selected locked row is still highlighted.
                            if (isSelect) {
                                (( ViewHolder ) holder).imgPlaylay.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.big_play));
                                (( ViewHolder ) holder).texTitle.setTextColor(Color.parseColor("#FFFFFF"));
                                (( ViewHolder ) holder).texTitle.setBackground(mContext.getResources().getDrawable(R.drawable.item_sselector));
                            } else {
                                (( ViewHolder ) holder).imgPlaylay.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.item_play));
                                (( ViewHolder ) holder).texTitle.setTextColor(Color.parseColor("#333333"));
                                (( ViewHolder ) holder).texTitle.setBackground(mContext.getResources().getDrawable(R.drawable.item_nnoselector));
                            }
                        }
                    }
                } else if (1 == isBuy) {

                    // A bought course shows every lecture unlocked, and only the selection picks
                    // the styling.
                    if (isSelect) {
                        (( ViewHolder ) holder).imgPlaylay.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.big_play));
                        (( ViewHolder ) holder).texTitle.setTextColor(Color.parseColor("#FFFFFF"));
                        (( ViewHolder ) holder).imgLock.setVisibility(View.GONE);
                        (( ViewHolder ) holder).imgPlaylay.setVisibility(View.VISIBLE);
                        (( ViewHolder ) holder).texTitle.setBackground(mContext.getResources().getDrawable(R.drawable.item_sselector));
                    } else {
                        (( ViewHolder ) holder).imgPlaylay.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.item_play));
                        (( ViewHolder ) holder).texTitle.setTextColor(Color.parseColor("#333333"));
                        (( ViewHolder ) holder).imgLock.setVisibility(View.GONE);
                        (( ViewHolder ) holder).imgPlaylay.setVisibility(View.VISIBLE);
                        (( ViewHolder ) holder).texTitle.setBackground(mContext.getResources().getDrawable(R.drawable.item_nnoselector));
                    }
                }
            }
            // The click handler is only attached during binding. Rows bound before
            // setOnItemClickListener get no handler until they are rebound.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These values were captured at bind time, so a tap reports that bind's
                        // position, lecture id, trial flag and title.
                        mItemClickListener.onItemClick(position, lectureId, isTry, title);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are filled by ClassVideoAdapter$ViewHolder_ViewBinding. Each view must exist in
     * item_class_video, or binding throws when the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_play)
        ImageView imgPlaylay;
        @BindView(R.id.tex_title_item)
        TextView texTitle;
        @BindView(R.id.img_lock)
        ImageView imgLock;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
