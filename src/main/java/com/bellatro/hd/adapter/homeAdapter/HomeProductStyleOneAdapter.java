/*
 * Shows NewModelBean products as item_home_product_style11 cards with a cover, name and price, and
 * opens each product's goodsLink outside the app after a confirm dialog. A tap passes three gates
 * in order. First it needs a stored token, otherwise XgxUtils.initAlertDialog runs. Next, if
 * XgxUtils.goToBInd returns true, bindPhone runs instead. Last, goodsLink must be non-empty,
 * otherwise a toast shows. Only after all three does the dialog appear, and its confirm button
 * fires an ACTION_VIEW intent for the link.
 */
package com.bellatro.hd.adapter.homeAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.bean.study.SimpleCourseBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class HomeProductStyleOneAdapter extends RecyclerView.Adapter<HomeProductStyleOneAdapter.ViewHolder> {
    private Context context;
   /**
    * mActivity launches the link intent and is passed to the XgxUtils calls, while context serves
    * Glide, the dialog and the toasts.
    */
   private Activity mActivity;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.icon)
ImageView icon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface ItemClickListener {
        void onItemClick(SimpleCourseBean simpleCourseBean);
    }
    private ItemClickListener mItemClickListener;
    private List<NewModelBean> list;
    /**
     * The list is kept by reference, so the adapter reads whatever it holds at bind and tap time;
     * null means no rows.
     */
    public HomeProductStyleOneAdapter(Activity mActivity,Context context, List<NewModelBean> list) {
        this.list = list;
        this.context = context;
        this.mActivity = mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product_style11, parent, false);
        return new ViewHolder((v));
    }
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        NewModelBean modelBean = list.get(position);
        // Cover corners use 13.0F, and goodsPrice is formatted by XgxUtils.getDoubleString2 before
        // display.
        GlideUtil.loadAllCornerNew(context, holder.icon,modelBean.frontCoverUrl, 13.0F);
        holder.name.setText(modelBean.goodsName);
        holder.price.setText(XgxUtils.getDoubleString2(modelBean.goodsPrice));
        // position is captured as final at bind time and list.get(position) is read again on tap,
        // so the click acts on whatever entry sits at that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token1 = SpUtils.getString(context, "token");
                if (!"".equals(token1) && token1 != null) {
                    if (XgxUtils.goToBInd(mActivity)) {
                        XgxUtils.bindPhone(mActivity);
                    } else {
                        // A null entry, or an empty or null goodsLink, stops here with a toast, so
                        // the dialog never opens for a product with no link.
                        if (list.get(position) == null || TextUtils.isEmpty(list.get(position).goodsLink)) {
                            ShowUtils.showShort(context, "该商品不存在，请稍后再试", false);
                            return;
                        }
                        // A fresh dialog and dialog_product view are built on each tap that passes
                        // the checks.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        //设置布局
                        View cancel_view = View.inflate(context, R.layout.dialog_product, null);
                        TextView cancel = (TextView) cancel_view.findViewById(R.id.cancel);
                        TextView confirm = (TextView) cancel_view.findViewById(R.id.confirm);
                        builder.setView(cancel_view);
                        // Both setCancelable(false) and setCanceledOnTouchOutside(false) are set,
                        // so back presses and outside taps leave the dialog up; only cancel or
                        // confirm closes it.
                        builder.setCancelable(false);
                        final AlertDialog alert = builder.create();
                        alert.setCanceledOnTouchOutside(false);
                        alert.show();
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alert.dismiss();
                            }
                        });
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the launch, so it is gone even
                                // when no activity can handle the link.
                                alert.dismiss();
                                Intent intent= new Intent();
                                // ACTION_VIEW names no target class, so the system picks the
                                // handler for the URI. If none exists, a toast says so.
                                intent.setData(Uri.parse(list.get(position).goodsLink));
                                intent.setAction(Intent.ACTION_VIEW);
                                try {
                                    mActivity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    ShowUtils.showShort(context, "该商品不存在，请稍后再试", false);
                                }
                            }
                        });

                    }
                } else {
                    XgxUtils.initAlertDialog(mActivity);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
