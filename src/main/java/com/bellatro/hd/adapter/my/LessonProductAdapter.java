/*
 * Binds a lesson goods card from LessonProductbean.ContentBean. It shows the cover via
 * GlideUtil.loadCornerImage with radius 12.0f, the goods name, and a price with a currency sign.
 */
package com.bellatro.hd.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.my.LessonProductbean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.XgxUtils;

public class LessonProductAdapter extends BaseListAdapter<LessonProductbean.ContentBean> {

    private Context context;
    public LessonProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(int position, View convertView, LessonProductbean.ContentBean data) {
        TextView name = (TextView) findViewByVH(convertView, R.id.name);
        TextView price = (TextView) findViewByVH(convertView, R.id.price);
        ImageView icon = (ImageView) findViewByVH(convertView, R.id.icon);


        GlideUtil.loadCornerImage(context, icon, data.getFrontCoverUrl(), 12.0f);
        name.setText(data.getGoodsName());

        price.setText("\u00A5" + XgxUtils.getDoubleString2(data.getGoodsPrice()));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_product_lesson;
    }
}
