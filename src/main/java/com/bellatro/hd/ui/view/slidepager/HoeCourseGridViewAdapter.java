/*
 * Adapts a whole course list, with no paging, to grid rows in one of two looks chosen by style.
 * Style 1 inflates item_hot_course_style_one, with an intro line and a cross-faded cover with
 * corner styling. Style 2 inflates item_gridview_hot and sizes the cover to a third of the usable
 * screen width. Both paths bind the first lecturer, the type icon, the title, lecture and learner
 * counts and a VIP, free or coin label, then pass the item's type and targetId to
 * XgxUtils.preventRepeatedClick3. style is fixed at construction, so every recycled row carries
 * the layout its holder was built for.
 */
package com.bellatro.hd.ui.view.slidepager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class HoeCourseGridViewAdapter extends BaseAdapter {

	private Activity mActivity;
	private ArrayList<NewModelBean> dataList;
	private  int start;
	private int end;
	private int style;


	/**
	 * addAll copies the element references into a new list, so later additions or removals in the
	 * caller's list do not reach this adapter.
	 */
	public HoeCourseGridViewAdapter(Activity activity, ArrayList<NewModelBean> datas, int style){
		this.style=style;
		mActivity=activity;
		dataList = new ArrayList<NewModelBean>();
		dataList.addAll(datas);
	}
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The inflated layout and the holder fields depend on style. Only style 1 looks up the intro
	 * view, so introduice is set only in that branch.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder ;
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			if(1==style) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_course_style_one, parent, false);
				viewHolder.img_person = convertView.findViewById(R.id.img_person);
				viewHolder.img_listener = convertView.findViewById(R.id.img_listener);
				viewHolder.img_video = convertView.findViewById(R.id.img_video);
				viewHolder.title =convertView.findViewById(R.id.index_lesson_title);
				viewHolder.teacher_name =convertView.findViewById(R.id.teacher_name);
				viewHolder.tex_jie_nums =convertView.findViewById(R.id.tex_jie_nums);
				viewHolder.tex_price =convertView.findViewById(R.id.tex_price);
				viewHolder.tex_see =convertView.findViewById(R.id.tex_see);
				viewHolder.deng =convertView.findViewById(R.id.deng);
				viewHolder.introduice =convertView.findViewById(R.id.intro);
			}else if(2==style){
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_hot, parent, false);
				viewHolder.img_person = convertView.findViewById(R.id.img_person);
				viewHolder.img_listener = convertView.findViewById(R.id.img_listener);
				viewHolder.img_video = convertView.findViewById(R.id.img_video);
				viewHolder.title =convertView.findViewById(R.id.index_lesson_title);
				viewHolder.teacher_name =convertView.findViewById(R.id.teacher_name);
				viewHolder.tex_jie_nums =convertView.findViewById(R.id.tex_jie_nums);
				viewHolder.tex_price =convertView.findViewById(R.id.tex_price);
				viewHolder.tex_see =convertView.findViewById(R.id.tex_see);
				viewHolder.deng =convertView.findViewById(R.id.deng);
			}
			convertView.setTag(viewHolder);
		}else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String imgUrl = dataList.get(position).imgUrl;
		// The style 1 path shows the same teacher rule as the paged grid: the first name is shown,
		// deng appears for two or more lecturers, and the name is cleared when there are none.
		if(1==style) {
			List<NewModelBean.LectureTeacherListbean> lectureTeacherList = dataList.get(position).getLectureTeacherList();
			if (lectureTeacherList != null && lectureTeacherList.size() > 0) {
				NewModelBean.LectureTeacherListbean lectureTeacherListbean = lectureTeacherList.get(0);
				if (lectureTeacherList.size() > 1) {
					String name = lectureTeacherListbean.getName();
					viewHolder.deng.setVisibility(View.VISIBLE);
					viewHolder.teacher_name.setText(name);
				} else if (lectureTeacherList.size() == 1) {
					String name = lectureTeacherListbean.getName();
					viewHolder.teacher_name.setText("" + name);
					viewHolder.deng.setVisibility(View.GONE);
				}
			} else {
				viewHolder.teacher_name.setText("");
				viewHolder.deng.setVisibility(View.GONE);
			}
			// The cover transformation gets a 7 dp radius converted to pixels for this activity,
			// with the corner flags set through setExceptCorner.
			CornerTransform transformation = new CornerTransform(mActivity, PxToDpUtils.dip2px(mActivity, 7));
			transformation.setExceptCorner(false,true,false, true);
//加载圆角图片
			RequestOptions options = new RequestOptions();
			// The cross-fade lasts 500 ms, and setCrossFadeEnabled(true) makes Glide fade the
			// placeholder out while the image fades in, instead of drawing the image over it.
			DrawableCrossFadeFactory factory =
					new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
			options.placeholder(R.mipmap.middle_xue)
					.error(R.mipmap.middle_xue)
					.centerCrop()
					.transform(transformation);
			GlideApp.with(mActivity).load(imgUrl)
					.transition(DrawableTransitionOptions.with(factory))
					.apply(options).into(viewHolder.img_person);
			int courseType = dataList.get(position).courseType;
			// In this adapter any courseType other than 1 shows the listener icon, so both icons
			// are always set on a recycled row.
			if (1 == courseType) {
				viewHolder.img_video.setVisibility(View.VISIBLE);
				viewHolder.img_listener.setVisibility(View.GONE);
			} else {
				viewHolder.img_video.setVisibility(View.GONE);
				viewHolder.img_listener.setVisibility(View.VISIBLE);
			}
			String title = dataList.get(position).title;
			if (title != null) {
				viewHolder.title.setText(title);
			}
			String courseIntro = dataList.get(position).courseIntro;
			// A null or empty intro hides the view with INVISIBLE, which keeps its space in the
			// layout.
			if(TextUtils.isEmpty(courseIntro)){
				viewHolder.introduice.setVisibility(View.INVISIBLE);
			}else {
				viewHolder.introduice.setVisibility(View.VISIBLE);
				viewHolder.introduice.setText(courseIntro);
			}
			int planPeriodNum = dataList.get(position).planPeriodNum;//课程节数
			int courseBrowsCount = dataList.get(position).courseBrowsCount;
			String doubleString = XgxUtils.getDoubleString(dataList.get(position).courseSellingPrice);
			String browsText = XgxUtils.numToWan(courseBrowsCount);
			viewHolder.tex_jie_nums.setText(planPeriodNum + "讲");
			if(1==style){
				viewHolder.tex_price.setText(browsText + "人学习");
			}else if(2==style) {
				viewHolder.tex_price.setText(browsText + "人学习");
			}
			// VIP wins over price, and a price string of "0" from XgxUtils.getDoubleString shows
			// the free text; otherwise the coin suffix is appended.
			if (1 == dataList.get(position).isVip) {
				viewHolder.tex_see.setText("VIP");
			} else if ("0".equals(doubleString)) {
				viewHolder.tex_see.setText("免费");
			} else {
				viewHolder.tex_see.setText(doubleString + "币");
			}
		}else{
			// The style 2 path reads every field first and then binds them, using the same
			// lecturer, icon and price rules as style 1.
			int courseType = dataList.get(position).courseType;
			String title = dataList.get(position).title;
			int planPeriodNum = dataList.get(position).planPeriodNum;//课程节数
			int courseBrowsCount = dataList.get(position).courseBrowsCount;
			String doubleString = XgxUtils.getDoubleString(dataList.get(position).courseSellingPrice);
			String browsText = XgxUtils.numToWan(courseBrowsCount);
			List<NewModelBean.LectureTeacherListbean> lectureTeacherList = dataList.get(position).getLectureTeacherList();
			GlideApp.with(mActivity).load(imgUrl).fitCenter().placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue).into(viewHolder.img_person);
			/* 改变图片大小 */
		  RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.img_person.getLayoutParams();
		  // The cover width is a third of the screen width minus 90 dp, and the height keeps a
		  // 1.78 to 1 ratio. For example, a 1080 px screen at density 3 gives (1080 - 270) / 3 =
		  // 270 px wide and 270 / 1.78, truncated to 151 px, tall. The cast requires the image's
		  // parent to be a RelativeLayout.
		  int screenWidth = DisplayUtils.getScreenWidth(mActivity);
		  params.width = (screenWidth - DisplayUtils.dp2px(mActivity,30*3))/3;
		  params.height = (int) (params.width/1.78);
		  viewHolder.img_person.setLayoutParams(params);

		  // name stays empty unless at least one lecturer exists. Both the one-lecturer and the
		  // many-lecturer branches show the first name, and only the deng visibility differs.
		  String name = "";
			if (lectureTeacherList != null && lectureTeacherList.size() > 0) {
				NewModelBean.LectureTeacherListbean lectureTeacherListbean = lectureTeacherList.get(0);
				name = lectureTeacherListbean.getName();
				if (lectureTeacherList.size() == 1) {
					viewHolder.deng.setVisibility(View.GONE);
					viewHolder.teacher_name.setText(name);
				} else if (lectureTeacherList.size() > 1) {
					viewHolder.teacher_name.setText(name);
					viewHolder.deng.setVisibility(View.VISIBLE);
				}
			} else {
				viewHolder.teacher_name.setText("");
				viewHolder.deng.setVisibility(View.GONE);
			}
			//设置指定圆角
			GlideUtil.loadTopCorner(mActivity,viewHolder.img_person,imgUrl,13);
			if (1 == courseType) {
				viewHolder.img_video.setVisibility(View.VISIBLE);
				viewHolder.img_listener.setVisibility(View.GONE);
			} else {
				viewHolder.img_video.setVisibility(View.GONE);
				viewHolder.img_listener.setVisibility(View.VISIBLE);
			}
			if (title != null) {
				viewHolder.title.setText(title);
			}
			viewHolder.tex_jie_nums.setText(planPeriodNum + "讲");
			viewHolder.tex_price.setText(browsText + "人学习");
			if (1 == dataList.get(position).isVip) {
				viewHolder.tex_see.setText("VIP");
			} else if ("0".equals(doubleString)) {
				viewHolder.tex_see.setText("免费");
			} else {
				viewHolder.tex_see.setText(doubleString + "币");
			}
		}
		// This runs after either style's binding, so every row, recycled or new, hands its current
		// item's type and targetId to XgxUtils.preventRepeatedClick3.
		NewModelBean itembean = dataList.get(position);
		XgxUtils.preventRepeatedClick3(itembean.type,itembean.targetId,convertView,mActivity);
		return convertView;
	}

	/**
	 * Caches the views found at inflation; introduice is filled only for style 1 layouts.
	 */
	private class ViewHolder {
		private TextView tex_see,tex_price,teacher_name,title,tex_jie_nums,introduice,deng;
		private ImageView img_video,img_listener,img_lesson;
		private ImageView img_person;
		private TextView tex_nums,tex_lean_person;

	}

}
