/*
 * Supplies RecyclerView rows for a list of products, each inflated from item_home_product_style22
 * and showing a cover image, the goods name and a formatted price. Binding also installs a tap
 * handler that runs a chain of checks: no saved token opens a login prompt, XgxUtils.goToBInd
 * returning true routes to phone binding, and otherwise a product with a non-empty goodsLink gets
 * a confirmation dialog whose confirm button opens the link in an external app. The list is read
 * both when binding and later, when the tap and confirm handlers run, using the position captured
 * at bind time.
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

/**
 * 首页 -商品推荐 横着  双排
 */
public class HomeProductStyleTwoAdapter extends RecyclerView.Adapter<HomeProductStyleTwoAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; a null list yields zero rows.
     */
    private List<NewModelBean> list;
    private Context context;
    private HomeProductStyleTwoAdapter.ItemClickListener mItemClickListener;
    /**
     * The Activity shows the login, binding and confirmation dialogs and launches the link; the
     * plain context serves preferences, image loading, the dialog builder and toasts.
     */
    private Activity mActivity;

    public HomeProductStyleTwoAdapter(Activity activity, Context context, List<NewModelBean> list) {
        this.list = list;
        this.context = context;
        this.mActivity = activity;
    }


    @NonNull
    @Override
    public HomeProductStyleTwoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the view itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product_style22, parent, false);
        return new HomeProductStyleTwoAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(HomeProductStyleTwoAdapter.ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeProductStyleTwoAdapter.ViewHolder holder, int position) {
        NewModelBean newModelBean = list.get(position);
        GlideUtil.loadTopCorner(context, holder.icon, newModelBean.frontCoverUrl, 13);
        holder.name.setText(newModelBean.goodsName);
        holder.price.setText(XgxUtils.getDoubleString2(newModelBean.goodsPrice));

        // A fresh listener replaces the old one on every bind because holders are recycled; it
        // captures this position, so a tap reads whatever item sits at that index when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SpUtils.getString(context, "token");
                // Putting the literal first keeps a null token from throwing; null and empty both
                // lead to the login prompt.
                if ("".equals(token) || token == null) {
                    XgxUtils.initAlertDialog(mActivity);
                } else {
                    if (XgxUtils.goToBInd(mActivity)) {
                        XgxUtils.bindPhone(mActivity);
                    } else {
                        // 跳转到第三方链接
                        if (list.get(position) != null && !TextUtils.isEmpty(list.get(position).goodsLink)) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            View dialog_new = View.inflate(context, R.layout.dialog_product, null);
                            TextView cancel = (TextView) dialog_new.findViewById(R.id.cancel);
                            TextView confirm = (TextView) dialog_new.findViewById(R.id.confirm);
                            builder.setView(dialog_new);
                            // With both cancel flags off, only the two buttons inside the dialog
                            // can close it.
                            builder.setCancelable(false);
                            final AlertDialog alertDialog = builder.create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.show();
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse(list.get(position).goodsLink));//Url 就是你要打开的网址
                                    intent.setAction(Intent.ACTION_VIEW);
                                    // If no installed app handles the URI, startActivity throws
                                    // ActivityNotFoundException and the same not-found toast is
                                    // shown.
                                    try {
                                        mActivity.startActivity(intent); //启动浏览器
                                    } catch (ActivityNotFoundException e) {
                                        ShowUtils.showShort(context, "该商品不存在，请稍后再试", false);
                                    }

                                }
                            });

                        } else {
                            ShowUtils.showShort(context, "该商品不存在，请稍后再试", false);
                        }
                    }

                }
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.name)
        TextView name;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();

    }

    public interface ItemClickListener {
        void onItemClick(SimpleCourseBean course);
    }

}
