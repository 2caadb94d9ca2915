/*
 * Shows one XBanner carousel per list row, with the row's CustomViewsInfo list as its pages and
 * the constructor's banners list holding the goods records behind them. Each page image is loaded
 * through GlideApp with rounded corners. A page click checks the saved "token": without one
 * XgxUtils.initAlertDialog runs; with one, XgxUtils.goToBInd chooses between XgxUtils.bindPhone
 * and a confirm dialog whose confirm button opens that record's goods link.
 */
package com.bellatro.hd.adapter.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.CustomViewsInfo;
import com.bellatro.hd.bean.my.ProductHomeBean;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class BannerListAdapter extends BaseListAdapter<List<CustomViewsInfo>> {
    private Context context;
    /**
     * Indexed by row and then by page. Row pos must hold at least as many records as that row has
     * banner pages, because clicks read banners.get(pos).get(position).
     */
    private List<List<ProductHomeBean.ContentBean.GoodsPageInfoListBean.GoodsPageDetailRecordListBean>> banners;
    private Activity activity;


    public BannerListAdapter(Activity  activity, Context context, List<List<ProductHomeBean.ContentBean.GoodsPageInfoListBean.GoodsPageDetailRecordListBean>> banners) {
        super(context);
        this.context = context;
        this.banners = banners;
        this.activity = activity;
    }


    @Override
    public void onBindView(int pos, View convertView, final List<CustomViewsInfo> data) {
        final XBanner xBanner = (XBanner) findViewByVH(convertView, R.id.banner);
        //设置banner的数据
         xBanner.setBannerData(data);

        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, final int position) {
                // Glide's RoundedCorners radius is in pixels. The same placeholder image shows
                // both while loading and on error.
                RoundedCorners multi1 = new RoundedCorners(12);
                RequestOptions options = new RequestOptions();
                options.transforms(multi1)
                        .placeholder(R.mipmap.big_xue)   //图片加载出来前，显示的图片
                        .error(R.mipmap.big_xue);
                // The image URL comes from the row's own data list at the page index, not from
                // banners.
                GlideApp.with(context)
                        .load(data.get(position).getXBannerUrl())
                        .apply(options)
                        .into((ImageView) view);
            }
        });

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, final int position) {
                // Both null and an empty string count as no token and lead to
                // XgxUtils.initAlertDialog.
                String tokent = SpUtils.getString(context, "token");
                if (!"".equals(tokent) && tokent != null) {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        View view1 = View.inflate(context, R.layout.dialog_product, null);
                        final TextView cancel = view1.findViewById(R.id.cancel);
                        final TextView confirm = view1.findViewById(R.id.confirm);
                        builder.setView(view1);
                        // With both cancel settings off, neither the back key nor an outside tap
                        // closes the dialog, so only cancel or confirm dismisses it.
                        builder.setCancelable(false);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });

                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                Intent intent = new Intent();
                                // A click on page 2 of row 1 opens
                                // banners.get(1).get(2).getGoodsLink().
                                intent.setData(Uri.parse(banners.get(pos).get(position).getGoodsLink()));//Url 就是你要打开的网址
                                intent.setAction(Intent.ACTION_VIEW);
                                // ACTION_VIEW on the parsed link lets the system pick an app that
                                // handles that URI, and it is started from the activity rather
                                // than the plain context.
                                activity.startActivity(intent);
                            }
                        });
                    }
                } else {
                    XgxUtils.initAlertDialog(activity);
                }
            }
        });
    }


    @Override
    public int getLayoutResource() {
        return R.layout.item_banner;
    }
}
