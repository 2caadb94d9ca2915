/*
 * Binds a goods card from NewModelBean: a cover image with 13.0f rounded corners via
 * GlideUtil.loadAllCornerNew, the goods name, the trimmed description and a price formatted by
 * XgxUtils.getDoubleString2.
 */
package com.bellatro.hd.adapter.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.XgxUtils;

public class HomeProductStyleOneAdapter extends BaseListAdapter<NewModelBean> {

    private Context context;

    public HomeProductStyleOneAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(int position, View convertView, NewModelBean data) {
        TextView name = (TextView) findViewByVH(convertView, R.id.name);
        TextView content = (TextView) findViewByVH(convertView, R.id.content);
        TextView price = (TextView) findViewByVH(convertView, R.id.price);
        ImageView icon = (ImageView) findViewByVH(convertView, R.id.icon);


        GlideUtil.loadAllCornerNew(context, icon, data.frontCoverUrl, 13.0f);
        name.setText(data.goodsName);
        //去掉描述首尾的空白
        if(TextUtils.isEmpty(data.goodsDesc)){
            content.setText("");
        }else {
            content.setText(data.goodsDesc.trim());
        }
        // The price text holds only what getDoubleString2 returns; no currency sign is added here.
        price.setText(XgxUtils.getDoubleString2(data.goodsPrice));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_home_product_style1;
    }
}
