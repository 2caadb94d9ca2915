/*
 * Binds a compact goods card from NewModelBean with its cover, name and price, like
 * HomeProductStyleOneAdapter but without the description.
 */
package com.bellatro.hd.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.XgxUtils;

public class HomeProductStyleTwoAdapter extends BaseListAdapter<NewModelBean> {

    private Context context;

    public HomeProductStyleTwoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(int position, View convertView, NewModelBean data) {
        TextView name = (TextView) findViewByVH(convertView, R.id.name);
        TextView price = (TextView) findViewByVH(convertView, R.id.price);
        ImageView icon = (ImageView) findViewByVH(convertView, R.id.icon);


        // Uses GlideUtil.loadTopCorner rather than loadAllCornerNew, with the same 13.0f radius as
        // the style one card.
        GlideUtil.loadTopCorner(context, icon, data.frontCoverUrl, 13.0f);
        name.setText(data.goodsName);

        // getDoubleString2 formats goodsPrice, and no currency sign is put in front of it here.
        price.setText(XgxUtils.getDoubleString2(data.goodsPrice));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_home_product_style2;
    }
}
