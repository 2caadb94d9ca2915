/*
 * Drives rows built from index_mstj_item3, giving each NewModelBean entry a round image, its title
 * and its lesson count. Rows are inflated only when none is offered for recycling. Their views are
 * cached in a ViewHolder tag and rebound from the list by position on each getView call. Binding
 * ends by passing the entry's type and targetId, the row and the Context cast to Activity to
 * XgxUtils.preventRepeatedClick3, so the Context has to be an Activity.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;

public class IndexMstjStyle3Adapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Read by position on every bind; null makes getCount return 0, so getView is never reached
	 * with it.
	 */
	private ArrayList<NewModelBean> listTlk;
	public IndexMstjStyle3Adapter(Context mContext,ArrayList<NewModelBean> listTlk) {
		this.mContext=mContext;
		this.listTlk = listTlk;
	}
	@Override
	public int getCount() {
		return listTlk == null ? 0 : listTlk.size();
	}

	@Override
	public Object getItem(int arg0) {
		// No item object or id is exposed; getItem gives null and getItemId gives 0 for any
		// position.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.index_mstj_item3, null);
			holder = new ViewHolder();
            holder.indexGradeImage=(ImageView)convertView.findViewById(R.id.index_grades_item_image);
            holder.indexGradeText=(TextView)convertView.findViewById(R.id.index_grades_item_text);
            holder.tex_nums=(TextView)convertView.findViewById(R.id.tex_nums);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String imgUrl = listTlk.get(position).imgUrl;
		String title = listTlk.get(position).title;
		int planPeriodNum = listTlk.get(position).planPeriodNum;
		// planPeriodNum is appended before the "讲" suffix, turning 8 into "8讲".
		holder.tex_nums.setText(planPeriodNum+"讲");
        // The image is cropped to a circle, and small_xue fills the view both while loading and
        // when the load fails.
        GlideApp.with(mContext).load(imgUrl)
                .placeholder(R.mipmap.small_xue)
                .error(R.mipmap.small_xue).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.indexGradeImage);
        
        // Clearing the title on null keeps a recycled row from showing another entry's title.
        if (title != null) {
        	holder.indexGradeText.setText(title);
        } else {
        	holder.indexGradeText.setText("");
        }

		NewModelBean nb = listTlk.get(position);
		XgxUtils.preventRepeatedClick3(nb.type,nb.targetId,convertView,(Activity)mContext);
		
		return convertView;
	}
	/**
	 * Filled once per inflated row and fetched back from the tag when the row is recycled.
	 */
	public static class ViewHolder {
		public TextView indexGradeText;
		public TextView tex_nums;
		public ImageView indexGradeImage;

	}

}
