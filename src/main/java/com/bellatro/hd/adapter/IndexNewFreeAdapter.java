/*
 * Adapts a list of NewModelBean courses to one of two row layouts, chosen by the style given at
 * construction. Style 1 uses item_onexsg, a wide card with a cover cut by CornerTransform, a
 * lesson count, a learner count, a title, an intro, a price label, a teacher and a video or audio
 * icon. Any other style uses item_gridview_srmf, a grid cell with a plain cover, a title, a
 * teacher, a lesson count, a learner count and a price. Both branches of getView share one
 * ViewHolder class, which is filled only with the views of the chosen layout, and both end with
 * the same click setup. The Context must be an Activity.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexNewFreeAdapter extends BaseAdapter {
	
	private Context mContext;
	private ArrayList<NewModelBean> listTl;
	/**
	 * Fixed at construction and read on every getView call. Because a recycled row's holder holds
	 * only the views of the layout it was inflated with, style must stay the same for as long as
	 * rows are recycled, or binding would reach views that were never set.
	 */
	private int style;
	public IndexNewFreeAdapter(Context mContext,
			ArrayList<NewModelBean> listTl, int style) {
		this.mContext = mContext;
		this.listTl = listTl;
		this.style = style;
	}
	@Override
	public int getCount() {
		return listTl == null ? 0 : listTl.size();
	}
	/**
	 * Always null, and getItemId is always 0; callers use the list itself for data.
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
			holder = new ViewHolder();// 实例化一个ViewHolder对象
			// The layout and the holder fields found depend on style, so the fields of the other
			// branch stay null in this holder.
			if (1 == style) {
				convertView = View.inflate(mContext, R.layout.item_onexsg, null);
				holder.tex_nums = (TextView) convertView
						.findViewById(R.id.tex_nums);
				holder.tex_lean_person = (TextView) convertView
						.findViewById(R.id.tex_lean_person);
				holder.tex_title = (TextView) convertView
						.findViewById(R.id.tex_title);
				holder.tex_teacher = (TextView) convertView
						.findViewById(R.id.tex_teacher);
				holder.img_video = (ImageView) convertView
						.findViewById(R.id.img_video);
				holder.img_listeen = (ImageView) convertView
						.findViewById(R.id.img_listeen);

				holder.tex_price = (TextView) convertView
						.findViewById(R.id.tex_price);
				holder.img_lesson = (ImageView) convertView
						.findViewById(R.id.img_zt);
				holder.img_xsms = (ImageView) convertView
						.findViewById(R.id.img_xsms);
				holder.img_xsmf = (ImageView) convertView
						.findViewById(R.id.img_xsmf);
				holder.img_xszk = (ImageView) convertView
						.findViewById(R.id.img_xszk);

				holder.img_isover = (ImageView) convertView
						.findViewById(R.id.img_isover);
				holder.img_isover = (ImageView) convertView
						.findViewById(R.id.img_isover);

				holder.deng = (TextView) convertView
						.findViewById(R.id.deng);


				holder.intro=(TextView) convertView.findViewById(R.id.intro);
			} else {
				convertView = View.inflate(mContext,
						R.layout.item_gridview_srmf, null);
				holder.img_person = (ImageView) convertView
						.findViewById(R.id.img_person);
				holder.img_listener = (ImageView) convertView
						.findViewById(R.id.img_listener);
				holder.img_video = (ImageView) convertView
						.findViewById(R.id.img_video);
				holder.index_lesson_title = (TextView) convertView
						.findViewById(R.id.index_lesson_title);
				holder.teacher_name = (TextView) convertView
						.findViewById(R.id.teacher_name);

				holder.tex_jie_nums = (TextView) convertView
						.findViewById(R.id.tex_jie_nums);
				holder.tex_price = (TextView) convertView
						.findViewById(R.id.tex_price);
				holder.tex_see = (TextView) convertView.findViewById(R.id.tex_see);
				holder.deng = (TextView) convertView.findViewById(R.id.deng);
			}
			// Storing the holder as the tag lets later calls skip inflation and all findViewById
			// lookups for a recycled row.
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String imgUrl = listTl.get(position).imgUrl;
		int planPeriodNum = listTl.get(position).planPeriodNum;
		String title = listTl.get(position).title;
		// courseSellingPrice is formatted by XgxUtils.getDoubleString, and the result is compared
		// as text with "0" below to pick the free label.
		String price = XgxUtils.getDoubleString(listTl.get(position).courseSellingPrice);
		int courseType = listTl.get(position).courseType;
		List<NewModelBean.LectureTeacherListbean> lectureTeacherList = listTl.get(position).getLectureTeacherList();

		if (1 == style) {
			// The 7dp radius is converted to pixels; the cover gets a 500ms cross-fade with
			// middle_xue as placeholder and error image.
			CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
			transformation.setExceptCorner(false, true, false, true);
			RequestOptions bitmapOptions = new RequestOptions();
			DrawableCrossFadeFactory factory = new
			DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
			bitmapOptions.centerCrop().placeholder(R.mipmap.middle_xue)
					.error(R.mipmap.middle_xue)
					.transform(transformation);
			GlideApp.with(mContext).load(imgUrl)
					.transition(DrawableTransitionOptions.with(factory)).apply(bitmapOptions).into(holder.img_lesson);
			holder.tex_nums.setText(planPeriodNum + "讲");
			
			String numToWan = XgxUtils.numToWan(listTl.get(position).courseBrowsCount);
			// A null result from numToWan leaves the learner count as it was; otherwise "人学习" is
			// appended to it.
			if(numToWan != null){
				holder.tex_lean_person.setText(numToWan + "人学习");
			}
			if (title != null) {
				holder.tex_title.setText(title);
			}
			holder.intro.setText(listTl.get(position).courseIntro+"");
			//是否是会员的课程
			if (1 == listTl.get(position).isVip) {
				holder.tex_price.setText("VIP");
			} else {
				if ("0".equals(price)) {
					holder.tex_price.setText("免费");
				} else {
					holder.tex_price.setText(price + "币");
				}
			}
			// Only the first lecturer's name is shown. In this layout the deng view is hidden for
			// both one and several lecturers, and a null or empty list leaves the teacher text
			// untouched.
			if (lectureTeacherList != null && lectureTeacherList.size()>0) {
				String teacName = lectureTeacherList.get(0).getName();
				if (lectureTeacherList.size() == 1) {
					holder.deng.setVisibility(View.GONE);
					holder.tex_teacher.setText(teacName);
				}else if(lectureTeacherList.size() > 1){
					holder.tex_teacher.setText(teacName);
					holder.deng.setVisibility(View.GONE);
				}
			}
			// 1 selects the video icon and 2 the listening icon; any other courseType leaves both
			// as they were.
			if (1 == courseType) {
				holder.img_video.setVisibility(View.VISIBLE);
				holder.img_listeen.setVisibility(View.GONE);
			} else if (2 == courseType) {
				holder.img_video.setVisibility(View.GONE);
				holder.img_listeen.setVisibility(View.VISIBLE);
			} 

		} else {

			// In the grid layout the deng marker is shown only when there is more than one
			// lecturer, after the first lecturer's name.
			if (lectureTeacherList != null && lectureTeacherList.size()>0) {
				String teacName = lectureTeacherList.get(0).getName();
				if (lectureTeacherList.size() == 1) {
					holder.deng.setVisibility(View.GONE);
					holder.teacher_name.setText(teacName);
				}else if(lectureTeacherList.size() > 1){
					holder.teacher_name.setText(teacName);
					holder.deng.setVisibility(View.VISIBLE);
				}
			}

			
			// The grid cover is loaded without a transform or transition, with middle_xue as
			// placeholder and error image.
			GlideApp.with(mContext).load(imgUrl)
							.placeholder(R.mipmap.middle_xue)
							.error(R.mipmap.middle_xue).into(holder.img_person);

			// Unlike the card branch, every courseType other than 1 shows the listener icon.
			if (1 == courseType) {
				holder.img_video.setVisibility(View.VISIBLE);
				holder.img_listener.setVisibility(View.GONE);
			} else {
				holder.img_video.setVisibility(View.GONE);
				holder.img_listener.setVisibility(View.VISIBLE);
			}
			if (title != null) {
				holder.index_lesson_title.setText(title);
			}
			
			String numToWan = XgxUtils.numToWan(listTl.get(position).courseBrowsCount);
			
			// The grid puts the lesson count in tex_jie_nums and the learner count in tex_price,
			// with the price or VIP label going to tex_see below. numToWan is concatenated without
			// a null check here.
			holder.tex_jie_nums.setText(planPeriodNum + "讲");
			holder.tex_price.setText(numToWan + "人学习");


			// Uses the same rule as the card branch: VIP first, then "免费" for "0", else the price
			// followed by "币".
			if (1 == listTl.get(position).isVip) {
				holder.tex_see.setText("VIP");
			} else {
				if ("0".equals(price)) {
					holder.tex_see.setText("免费");
				} else {
					holder.tex_see.setText(price + "币");
				}
			}
			
		}
		
		NewModelBean nb = listTl.get(position);
		// Runs for both styles on every bind, so a recycled row is tied to the current item's type
		// and targetId.
		XgxUtils.preventRepeatedClick3(nb.type,nb.targetId,convertView,(Activity)mContext);
		
		return convertView;
	}

	/**
	 * Holds the union of both layouts' views; the branch that inflated the row decides which
	 * fields are set.
	 */
	public static class ViewHolder {
		private TextView deng;
		public TextView title;
		public TextView tex_lean_person;
		public TextView tex_price;
		public TextView tex_teacher;
		public TextView tex_nums;
		public TextView tex_title;
		public ImageView img_lesson;
		public ImageView img_xsmf;
		public ImageView img_xsms;
		public ImageView img_xszk;
		public ImageView img_isover;
		public ImageView img_listeen;
		private ImageView img_video;
		private ImageView img_person;
		private ImageView img_listener;
		private TextView teacher_name;
		private TextView index_lesson_title,intro;
		private TextView tex_jie_nums;
		private TextView  tex_see;
	}

}
