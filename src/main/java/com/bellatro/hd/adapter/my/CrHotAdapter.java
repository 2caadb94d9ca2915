/*
 * Binds a NewModelBean row with its title and, when a lecturer is present, the first lecturer's
 * avatar cropped to a circle with Glide's CircleCrop. A click anywhere on the row container passes
 * the item's type and targetId to XgxUtils.preventRepeatedClick3, as in ChileFreeStyle3Adapter.
 */
package com.bellatro.hd.adapter.my;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.XgxUtils;

public class CrHotAdapter extends BaseListAdapter<NewModelBean> {


    private Context context;
    public CrHotAdapter(Context context) {
        super(context);
        this.context =context;
    }

    @Override
    public void onBindView(int position,final View convertView,final NewModelBean data) {
        ImageView head = (ImageView) findViewByVH(convertView, R.id.head);
        TextView name = (TextView) findViewByVH(convertView, R.id.name);
        LinearLayout ll = (LinearLayout) findViewByVH(convertView, R.id.ll);
        name.setText(data.title);
        // When the lecturer list is null or empty, no load starts and head is cleared.
        if(data.getLectureTeacherList()!=null&&data.getLectureTeacherList().size()>0) {
            Glide.with(context)
                    .load(data.getLectureTeacherList().get(0).getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(head);
        } else {
            // Clearing the request cancels any avatar load still pending for the row this recycled
            // view showed before. That way a late image cannot arrive after the view has been set
            // to null.
            Glide.with(context).clear(head);
            head.setImageDrawable(null);
        }
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String targetId = data.targetId;
                // Casting mContext requires the adapter to be created with an Activity.
                XgxUtils.preventRepeatedClick3(data.type,targetId, convertView, (Activity) mContext);
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_hot_style3;
    }
}
