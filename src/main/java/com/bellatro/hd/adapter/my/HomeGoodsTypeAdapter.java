/*
 * Renders the home page's goods classify list as chips. It uses the same item_product_cate layout
 * and drawables as GoodsTypeAdapter and differs only in the bean type it reads.
 */
package com.bellatro.hd.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.my.ProductHomeBean;

public class HomeGoodsTypeAdapter extends BaseListAdapter<ProductHomeBean.ContentBean.GoodsClassifyListBean> {

    private Context context;
    public HomeGoodsTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(int position, View convertView, ProductHomeBean.ContentBean.GoodsClassifyListBean data) {
        TextView cate = (TextView) findViewByVH(convertView, R.id.cate);
        cate.setText(data.getClassifyName());
        // The selected flag lives on each GoodsClassifyListBean, so every bean with it set is
        // drawn red. Styling both states in full stops a recycled chip from keeping the old
        // colors.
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
