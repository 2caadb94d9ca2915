/*
 * Binds a category chip that shows the classify name from GoodsTypeBean.ContentBean, styled by the
 * bean's selected flag. Selected chips get a red background with white text; the others get a gray
 * background with gray9 text.
 */
package com.bellatro.hd.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.my.GoodsTypeBean;

public class GoodsTypeAdapter extends BaseListAdapter<GoodsTypeBean.ContentBean> {

    private Context context;

    public GoodsTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(int position, View convertView, GoodsTypeBean.ContentBean data) {
        TextView cate = (TextView) findViewByVH(convertView, R.id.cate);
        cate.setText(data.getClassifyName());
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // previous item's look. Selection is read from the bean, so a chip only changes when it is
        // bound again.
        if (data.isSelected()) {
            cate.setBackground(context.getResources().getDrawable(R.drawable.bg_red_shape15));
            cate.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            cate.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_shape15));
            cate.setTextColor(context.getResources().getColor(R.color.gray9));
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_product_cate;
    }
}
