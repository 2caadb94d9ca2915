/*
 * Adapter that shows each Beauty as an image and a name, reusing rows through a ViewHolder stored
 * in the row's tag. When type is 1, the red count view is shown only on the first row; for any
 * other type it stays hidden.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.Beauty;

import java.util.List;

public class BeautyAdapter extends android.widget.BaseAdapter {

    private List<Beauty> data;
    private Context mContext;
    private int type;

    public BeautyAdapter(List<Beauty> data, Context mContext,int type) {
        super();
        this.data = data;
        this.mContext = mContext;
        this.type =type;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem always returns null and getItemId always returns 0, so callers must look items
        // up in their own data list.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holderView;
        if (null == convertView) {
            holderView = new ViewHolder();
            // Inflated with no parent, so the layout params of the root element are not applied.
            convertView = View.inflate(mContext, R.layout.beauty_item, null);
            holderView.imageItem = (ImageView) convertView.findViewById(R.id.image_item);
            holderView.nameItem = (TextView) convertView.findViewById(R.id.name_item);
            holderView.nums = (TextView) convertView.findViewById(R.id.tex_red_nums_bottom);
            convertView.setTag(holderView);
        } else {
            holderView = (ViewHolder) convertView.getTag();
        }
        final Beauty mBeauty = data.get(position);
        int imageId = mBeauty.getImageId();
        String name = mBeauty.getName();
        holderView.nameItem.setText(name);

        // An image id of 0 leaves the previous image in place, which on a recycled row belongs to
        // another item.
        if (0 != imageId) {
            holderView.imageItem.setImageResource(imageId);
        }
        // Visibility is set in every branch, so a recycled row never keeps the badge it had at
        // position 0.
        if(1==type){
            if(0==position){
                holderView.nums.setVisibility(View.VISIBLE);
            }else{
                holderView.nums.setVisibility(View.GONE);
            }
        }else{
            holderView.nums.setVisibility(View.GONE);
        }


        return convertView;
    }

    public static class ViewHolder {
        public ImageView imageItem;
        public TextView nameItem;
        public TextView nums;
    }
}
