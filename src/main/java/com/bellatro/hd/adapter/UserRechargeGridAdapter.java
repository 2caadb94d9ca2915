/*
 * Shows the recharge amount options of MyAccountActivity as grid cells, one SelectCoinModel per
 * cell. getView inflates R.layout.item_recharge once per row and caches its views in a ViewHolder
 * tag. It then writes the before- and after-discount values and restyles the cell by the model's
 * selected flag. The adapter only reads that flag, so a new selection shows only after the owning
 * screen changes its models and the grid redraws.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.MyAccountActivity;

import java.util.List;

public class UserRechargeGridAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<MyAccountActivity.SelectCoinModel> selectCoinModels;

    public UserRechargeGridAdapter(Context mContext, List<MyAccountActivity.SelectCoinModel> selectCoinModels) {
        this.mContext = mContext;
        this.selectCoinModels = selectCoinModels;
    }

    @Override
    public int getCount() {
        return selectCoinModels == null ? 0 : selectCoinModels.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, and getItemId always 0; a click handler has to take the model from its own
        // list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_recharge, null);
            holder = new ViewHolder();
            holder.texMoney = (TextView) view.findViewById(R.id.tex_money);
            holder.texMoneyNums = (TextView) view.findViewById(R.id.tex_money_nums);
            holder.rlPay = (LinearLayout) view.findViewById(R.id.rl_pay);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MyAccountActivity.SelectCoinModel coinModel = selectCoinModels.get(position);
        // Concatenation with an empty string turns the before-discount value into a String for
        // display.
        holder.texMoney.setText(coinModel.getBeforeDiscount() + "");
        holder.texMoneyNums.setText(coinModel.getAfterDiscount());

        // Both branches set text colours and background, since a recycled cell keeps whatever
        // style its last position had. Selected cells get white text on shape_pay_account, and the
        // others get index_lesson_text_color on shape_pay_background.
        if (coinModel.getSelected()) {
            holder.texMoney.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.texMoneyNums.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.rlPay.setBackgroundResource(R.drawable.shape_pay_account);
        } else {
            holder.texMoney.setTextColor(mContext.getResources().getColor(R.color.index_lesson_text_color));
            holder.texMoneyNums.setTextColor(mContext.getResources().getColor(R.color.index_lesson_text_color));
            holder.rlPay.setBackgroundResource(R.drawable.shape_pay_background);
        }
        return view;

    }

    public static class ViewHolder {
        public TextView texMoney;
        public TextView texMoneyNums;
        public LinearLayout rlPay;
    }
}
