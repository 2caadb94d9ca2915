/*
 * Binds a goods card from a ProductHomeBean page detail record into the item_home_product_style3
 * layout. It reads the cover, name and price through getters rather than public fields.
 */
package com.bellatro.hd.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.my.ProductHomeBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.XgxUtils;

public class HomeProductTypeTwoAdapter extends BaseListAdapter<ProductHomeBean.ContentBean.GoodsPageInfoListBean.GoodsPageDetailRecordListBean> {

    private Context context;
    public HomeProductTypeTwoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(int position, View convertView, ProductHomeBean.ContentBean.GoodsPageInfoListBean.GoodsPageDetailRecordListBean data) {
        TextView name = (TextView) findViewByVH(convertView, R.id.name);
        TextView price = (TextView) findViewByVH(convertView, R.id.price);
        ImageView icon = (ImageView) findViewByVH(convertView, R.id.icon);


        // The cover loads with 13.0f rounded corners through GlideUtil.loadAllCornerNew, as on the
        // style one card.
        GlideUtil.loadAllCornerNew(context, icon, data.getFrontCoverUrl(), 13.0f);
        name.setText(data.getGoodsName());

        // The price text is the getDoubleString2 result alone, with no currency sign.
        price.setText(XgxUtils.getDoubleString2(data.getGoodsPrice()));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_home_product_style3;
    }
}
