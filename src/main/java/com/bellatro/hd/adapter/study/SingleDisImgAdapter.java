/*
 * Loads each image URL string of the list into the ImageView with id img from layout
 * item_single_dis_img. It goes through GlideApp with rounded corners, and the middle_xue mipmap is
 * shown while loading and on error.
 */
package com.bellatro.hd.adapter.study;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.RoundedCornersTransform;
import com.bellatro.hd.utils.chatrow.DensityUtil;

public class SingleDisImgAdapter extends BaseListAdapter<String> {

    private Context context;

    public SingleDisImgAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(int position, View convertView, String data) {
        ImageView imageView = findViewByVH(convertView, R.id.img);

        // DensityUtil.dip2px converts the 6 dp radius to pixels, and setNeedCorner with four true
        // values rounds every corner.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtil.dip2px(6));
        transform.setNeedCorner(true, true, true, true);
        GlideApp.with(context)
                .load(data)
                .transform(transform)
                .placeholder(R.mipmap.middle_xue)
                .error(R.mipmap.middle_xue)
                .into(imageView);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_single_dis_img;
    }

}
