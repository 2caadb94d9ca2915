/*
 * Binds a list of NewModelBean course entries to rows of a list or grid widget, each row showing a
 * resized cover image, a title, a classification name and a browse count formatted by
 * XgxUtils.numToWan. The widget asks getCount for the size, then calls getView for each visible
 * position. getView inflates item_newjtyd only when it has no recycled row to reuse, caches the
 * row's views in a ViewHolder kept as the row's tag, and rebinds the row from the shared list
 * every time. The Context passed in must be an Activity, because the click setup casts it.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;

public class IndexJtydAdapter extends BaseAdapter {
	
	private Context mContext;
	/**
	 * Holds the caller's list by reference, not a copy, so later changes show up when the widget
	 * redraws; a null list counts as zero rows.
	 */
	private ArrayList<NewModelBean> listTlk;
	public IndexJtydAdapter(Context mContext,
			ArrayList<NewModelBean> listTlk) {
		this.mContext = mContext;
		this.listTlk = listTlk;
	}
	@Override
	public int getCount() {
		return listTlk == null ? 0 : listTlk.size();
	}
	/**
	 * Returns null for every position, so item data must be read from the list directly rather
	 * than through the adapter.
	 */
	@Override
	public Object getItem(int arg0) {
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
			convertView = View.inflate(mContext,
					R.layout.item_newjtyd, null);
			holder = new ViewHolder();
			holder.img_lesson = (ImageView) convertView
					.findViewById(R.id.img_lesson);
			holder.tex_nums = (TextView) convertView
					.findViewById(R.id.tex_nums);
			holder.index_lesson_title = (TextView) convertView
					.findViewById(R.id.index_lesson_title);
			holder.tex_introduice = (TextView) convertView
					.findViewById(R.id.tex_introduice);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String imgUrl = listTlk.get(position).imgUrl;
		String title = listTlk.get(position).title;
		String classifyName = listTlk.get(position).classifyName;
		String numToWan = XgxUtils.numToWan(listTlk.get(position).courseBrowsCount);

		// The cast requires the image's parent in item_newjtyd to be a RelativeLayout; a different
		// parent type throws ClassCastException on the first bind.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img_lesson.getLayoutParams();
		// Two columns share the screen width less 50dp. For example, on a 1080px screen where
		// dp2px returns 150, width is (1080 - 150) / 2 = 465px, and the height is 465 / 1.78 =
		// 261.2, which is truncated to 261px.
		int width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 50)) / 2;
		layoutParams.width = width;
		double w = width / 1.78;
		int j = (int)w;
		layoutParams.height =j;
		holder.img_lesson.setLayoutParams(layoutParams);

		GlideApp.with(mContext).load(imgUrl)
		.placeholder(R.mipmap.middle_xue)
		.error(R.mipmap.small_xue).into(holder.img_lesson);
		
        // A null title becomes an empty string so that a recycled row does not keep the previous
        // item's text; the classification below is handled the same way.
        if(title != null){
        	holder.index_lesson_title.setText(title);
        } else {
        	holder.index_lesson_title.setText("");
        }
        if(classifyName != null){
        	holder.tex_introduice.setText(classifyName);
        } else {
        	holder.tex_introduice.setText("");
        }
       
        holder.tex_nums.setText(numToWan);
        
		// Runs on every bind, not only on inflation, so a recycled row gets the current item's
		// type and targetId rather than those of the item it last showed.
		NewModelBean nb = listTlk.get(position);
		XgxUtils.preventRepeatedClick3(nb.type, nb.targetId, convertView,
				(Activity) mContext);
		
		return convertView;
	}
	public static class ViewHolder {
		public ImageView img_lesson;
		public TextView tex_nums;
		public TextView index_lesson_title;
		public TextView tex_introduice;
	}
}
