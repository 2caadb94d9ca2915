/*
 * Binds a product home list row from a goods page detail record, filling the cover image, name,
 * description and formatted price into item_home_product_new.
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

public class ProductHomeListAdapter extends BaseListAdapter<ProductHomeBean.ContentBean.GoodsPageInfoListBean.GoodsPageDetailRecordListBean> {

    private Context context;
    public ProductHomeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(int position, View convertView, ProductHomeBean.ContentBean.GoodsPageInfoListBean.GoodsPageDetailRecordListBean data) {
        TextView name = (TextView) findViewByVH(convertView, R.id.name);
        TextView content = (TextView) findViewByVH(convertView, R.id.content);
        TextView price = (TextView) findViewByVH(convertView, R.id.price);
        ImageView icon = (ImageView) findViewByVH(convertView, R.id.icon);

        // When context is null the image load is skipped and the icon keeps whatever it last
        // showed, while the text fields below are still filled.
        if(context!=null) {
            GlideUtil.loadAllCornerNew(context, icon, data.getFrontCoverUrl(), 13.0f);
        }
        name.setText(data.getGoodsName());
        // Unlike HomeProductStyleOneAdapter, the description is set as received, with no trimming
        // or empty check.
        content.setText(data.getGoodsDesc());
        price.setText(XgxUtils.getDoubleString2(data.getGoodsPrice()));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_home_product_new;
    }
}
