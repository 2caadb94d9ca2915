/*
 * Backs an AdapterView with browsing-history entries, each row from seed_list showing a circular
 * teacher avatar, a title and an intro. getView inflates a row only when no recycled convertView
 * is offered, and it keeps the looked-up views in a ViewHolder stored as the row's tag so later
 * calls skip findViewById. Each call also passes the row and the entry id to
 * XgxUtils.preventRepeatedClick with mContext cast to Activity, so the context must be an
 * Activity.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.BuyedClassBean;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class SeedAdapter extends BaseAdapter
 {
    /**
     * Read directly at each getView and getCount call. A null list gives a count of zero.
     */
    private  List<BuyedClassBean.ContentBean.BrowsingHistoryListBean> list ;
    /**
     * Used for inflation, for Glide and, cast to Activity, for the XgxUtils call.
     */
    private Context mContext;

    public SeedAdapter(Context context, List<BuyedClassBean.ContentBean.BrowsingHistoryListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A null convertView means no row can be reused, so one is inflated and its views are
            // looked up once.
            if (convertView == null) {
                // The row is inflated without a parent, so the AdapterView assigns its layout
                // params.
                convertView = View.inflate(mContext, R.layout.seed_list, null);
                holder = new ViewHolder();
                holder.imgTeach = (ImageView) convertView.findViewById(R.id.img_teach);
                holder.imgVideo = (ImageView) convertView.findViewById(R.id.img_video);
                holder.classTitle = (TextView) convertView.findViewById(R.id.tex_class_title);
                holder.classIntroduce = (TextView) convertView.findViewById(R.id.tex_class_introduce);
                // The holder travels with the row view, so a recycled convertView brings back its
                // looked-up views through getTag.
                convertView.setTag(holder);
            } else {
                // The tag is always a ViewHolder, because this adapter sets it on every row it
                // inflates.
                holder = (ViewHolder) convertView.getTag();
            }
            String img= list.get(position).getTeacherAvatar();
            String title=list.get(position).getTitle();
            String introduce=list.get(position).getIntro();
            //圆形头像
            // Crops the avatar to a circle, and small_xue shows while loading and on failure.
            RequestOptions transforms = RequestOptions.bitmapTransform(new CircleCrop());
            RequestOptions optionss = transforms.placeholder(R.mipmap.small_xue);
            optionss.error(R.mipmap.small_xue);
            // Each call starts a new load into the same ImageView, which replaces any request
            // still pending from that row's earlier entry.
            Glide.with(mContext).load(img).apply(optionss).into(holder.imgTeach);
            holder.classTitle.setText(title);
            holder.classIntroduce.setText(introduce);
            // Called on every getView, so a reused row view is paired with the id of the entry it
            // now shows.
            XgxUtils.preventRepeatedClick(convertView,(Activity) mContext,list.get(position).getId());
            return convertView;
        }

        /**
         * Caches the views of one seed_list row. It is filled once when the row is inflated and
         * stored as the row's tag.
         */
        public static class ViewHolder {
            private ImageView imgTeach ;
            private ImageView imgVideo ;
            private TextView classTitle ;
            private TextView classIntroduce ;
        }
}
