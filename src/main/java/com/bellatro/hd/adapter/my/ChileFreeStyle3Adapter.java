/*
 * Binds a NewModelBean row that shows the first lecturer's avatar and the item title. A click on
 * the row container is handed to XgxUtils.preventRepeatedClick3 with the item's type and targetId.
 * The avatar is loaded through GlideApp with a RoundedCornersTransform whose 6dp radius is
 * converted to pixels.
 */
package com.bellatro.hd.adapter.my;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.RoundedCornersTransform;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.chatrow.DensityUtil;

public class ChileFreeStyle3Adapter extends BaseListAdapter<NewModelBean> {


    private Context context;

    public ChileFreeStyle3Adapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void onBindView(final int position, final View convertView, final NewModelBean data) {
        ImageView head = (ImageView) findViewByVH(convertView, R.id.head);
        TextView name = (TextView) findViewByVH(convertView, R.id.name);

        LinearLayout ll = (LinearLayout) findViewByVH(convertView, R.id.ll);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String targetId = data.targetId;
                // mContext, inherited from the base class, is cast to Activity here, so the
                // adapter must be built with an Activity context or the click throws
                // ClassCastException. data and convertView are final so that the listener can
                // capture them.
                XgxUtils.preventRepeatedClick3(data.type,targetId, convertView, (Activity) mContext);
            }
        });


        RoundedCornersTransform t = new RoundedCornersTransform(context, DensityUtil.dip2px(6));
        // Only the first two of the four corner flags are true, so just two corners are rounded.
        t.setNeedCorner(true, true, false, false);
        // With no lecturer in the list, a null model is loaded so the view is cleared.
        GlideApp.with(context)
                .load(data.getLectureTeacherList() == null || data.getLectureTeacherList().isEmpty()
                        ? null : data.getLectureTeacherList().get(0).getAvatar())
                .transform(t)
                .into(head);
        name.setText(data.title);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_child_free_style;
    }
}
