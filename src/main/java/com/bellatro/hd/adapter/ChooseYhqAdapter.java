/*
 * Shows coupon entries in a RecyclerView, one item_viptwo_card row each, and reports taps to a
 * registered ItemClickListener. onCreateViewHolder inflates the row, and the ViewHolder
 * constructor has ButterKnife fill its fields. onBindViewHolder then sets labels, the background
 * and which views are visible from the entry's coupon type, and shows the check mark from the
 * entry's checked flag. The listener must be set before rows bind, because binding attaches a
 * click handler only when one is present.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.OrderYhqBean;

import java.util.List;

public class ChooseYhqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<OrderYhqBean.ContentBean> list;


    private Context mContext;
    private ItemClickListener mItemClickListener;


    public ChooseYhqAdapter(Context context,  List<OrderYhqBean.ContentBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viptwo_card, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only rows bound after this call get a click handler.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof ViewHolder) {

            final ViewHolder mViewHolder = (ViewHolder) holder;
            int couponType = list.get(position).getCouponType();
//            优惠券id
            final int id = list.get(position).getId();
            final int reducedPrice = list.get(position).getReducedPrice();
            // Reset first because only type 3 fills it, and a recycled row may still show a course
            // title from an earlier entry.
            mViewHolder.texClass.setText("");
            //优惠券类型：1、4、5 显示为无门槛优惠券，2 满减优惠券，3 课程优惠券
            if (1 == couponType || 4 == couponType || 5 == couponType) {
                mViewHolder.vip_number_class.setVisibility(View.GONE);
                mViewHolder.rlUp.setBackgroundResource(R.mipmap.mj_yhq_yellow);
                mViewHolder.vipMan.setText("无门槛优惠券");
                mViewHolder.bindCardNum.setText(list.get(position).getCouponCode());
                mViewHolder.effectTime.setText("有效期: " + list.get(position).getBeginAtStr());
                mViewHolder.endTime.setText(" 至 " + list.get(position).getEndAtStr());
                mViewHolder.vipCardMoney.setText(list.get(position).getReducedPrice() + "元");


            } else if (2 == couponType) {
                mViewHolder.vip_number_class.setVisibility(View.GONE);
                mViewHolder.rlUp.setBackgroundResource(R.mipmap.mj_yhq_red);
                // For example, a minimum amount of 100 and a reducedPrice of 20 give the label
                // 满100减20元券.
                mViewHolder.vipMan.setText("满" + list.get(position).getCouponsMinAmount() + "减" + list.get(position).getReducedPrice() + "元券");
                mViewHolder.bindCardNum.setText(list.get(position).getCouponCode());
                mViewHolder.effectTime.setText("有效期: " + list.get(position).getBeginAtStr());
                mViewHolder.endTime.setText(" 至 " + list.get(position).getEndAtStr());
                mViewHolder.vipCardMoney.setText(list.get(position).getReducedPrice() + "元");

            } else if (3 == couponType) {
                // Course coupons show the code in vip_number_class and the whole validity range in
                // bindCardNum. effectTime holds the course title, and endTime is not set in this
                // branch.
                mViewHolder.vip_number_class.setVisibility(View.VISIBLE);
                mViewHolder.rlUp.setBackgroundResource(R.mipmap.mj_yhq_yellow);
                mViewHolder.vipCardMoney.setText(list.get(position).getReducedPrice() + "元");
                mViewHolder.vipMan.setText("无门槛优惠券");
                mViewHolder.effectTime.setText(list.get(position).getUseCourseTitle());
                mViewHolder.vip_number_class.setText(list.get(position).getCouponCode());
                mViewHolder.bindCardNum.setText("有效期: " + list.get(position).getBeginAtStr()
                        + " 至 " + list.get(position).getEndAtStr());
                mViewHolder.texClass.setText(list.get(position).getUseCourseTitle());

            }

            // Both branches are set so that a recycled row never keeps the check mark of a
            // previous entry.
            if (list.get(position).isChecked()) {
                mViewHolder.imageSelected.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.imageSelected.setVisibility(View.GONE);
            }

            // The handler reports the position captured at bind time. With no listener, a handler
            // set on an earlier binding of this view stays attached.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(position, id, reducedPrice);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are package-visible so the binding class in this package can assign and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vip_number)
        TextView bindCardNum;//绑定卡号
        @BindView(R.id.tex_class)
        TextView texClass;
        @BindView(R.id.vip_start_time)
        TextView effectTime;//有效期-生效时间
        @BindView(R.id.vip_end_time)
        TextView endTime;//有效期-失效时间
        @BindView(R.id.vip_man)
        TextView vipMan;//满
        @BindView(R.id.vip_jian)
        TextView vipJian;//减

        @BindView(R.id.vip_card_money)
        TextView vipCardMoney;//额度
        @BindView(R.id.vip_number_class)
        TextView vip_number_class;
        @BindView(R.id.image_selected)
        ImageView imageSelected;
        @BindView(R.id.rl_up)
        RelativeLayout rlUp;//上部分背景

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {

        /**
         * Receives the bound position, coupon id and reduced price of the tapped entry.
         */
        public void onItemClick(int position, int id, int reducedPrice);
    }
}
