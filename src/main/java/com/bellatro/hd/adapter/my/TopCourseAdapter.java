/*
 * Binds a ranked course list in which each row shows the NewModelBean title and, for the first
 * five positions, a rank badge drawable from top1 to top5. Tapping the row container turns
 * targetId into an int and opens it through XgxUtils.JumpToLesstion. Badges follow the adapter
 * position, not any field of the bean, so the list must be passed in rank order.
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
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;

public class TopCourseAdapter extends BaseListAdapter<NewModelBean> {

    /**
     * Cast to Activity on each click, so the adapter must be constructed with an Activity.
     */
    private Context context;

    public TopCourseAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(int position, View convertView, final NewModelBean data) {
        TextView name = (TextView) findViewByVH(convertView, R.id.name);
        ImageView head = (ImageView) findViewByVH(convertView, R.id.head);
        LinearLayout ll = (LinearLayout) findViewByVH(convertView, R.id.ll);
        // Only rows 0 to 4 get a rank badge. Later rows have head cleared.
        if (position == 0) {
            head.setImageDrawable(context.getResources().getDrawable(R.mipmap.top1));
        } else if (position == 1) {
            head.setImageDrawable(context.getResources().getDrawable(R.mipmap.top2));
        } else if (position == 2) {
            head.setImageDrawable(context.getResources().getDrawable(R.mipmap.top3));
        } else if (position == 3) {
            head.setImageDrawable(context.getResources().getDrawable(R.mipmap.top4));
        } else if (position == 4) {
            head.setImageDrawable(context.getResources().getDrawable(R.mipmap.top5));
        } else {
            head.setImageDrawable(null);
        }

        name.setText(data.title);

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String targetId = data.targetId;
                int type = data.type;
                // StringUtils.toInt is given 0 as its second argument alongside targetId, and the
                // int it returns is passed to JumpToLesstion as the id.
                int id = StringUtils.toInt(targetId,0);
                XgxUtils.JumpToLesstion((Activity) context, id);
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_top;
    }
}
