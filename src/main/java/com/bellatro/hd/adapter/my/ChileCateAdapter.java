/*
 * Binds a grid cell that shows the image at NewModelBean.imgUrl, sized so four cells fit across
 * the screen and loaded with 8.0f rounded corners through GlideUtil.
 */
package com.bellatro.hd.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.DisplayUtils;

public class ChileCateAdapter extends BaseListAdapter<NewModelBean> {

    private Context context;
    public ChileCateAdapter(Context context) {
        super(context);
        this.context =context;
    }

    @Override
    public void onBindView(int position, View convertView, NewModelBean data) {
        ImageView img = (ImageView) findViewByVH(convertView, R.id.img);
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        // The width is the screen width minus 85dp, split four ways, and the height is half the
        // width. A 1080px screen at density 3 gives (1080 - 255) / 4 = 206px wide after integer
        // division, and 103px tall.
        layoutParams.width = (DisplayUtils.getScreenWidth(context)-DisplayUtils.dp2px(context,85f))/4;
        layoutParams.height=layoutParams.width/2;
        img.setLayoutParams(layoutParams);
        GlideUtil.loadAllCornerNew(context, img, data.imgUrl, 8.0f);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_only_one_img;
    }
}
