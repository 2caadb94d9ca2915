/*
 * Fills one ListView row per course entry. A new row view is inflated from index_banner when type
 * is 1, 2 or 3, and from item_index otherwise. Its child views are cached in a ViewHolder stored
 * as the view's tag. On every getView call the row is rebound from list: teacher avatars and name,
 * lesson count, course-type icon, activity badge and price text, cover image, title, intro and
 * learner count, and finally the click handling keyed by the course id. The price text depends on
 * the "noVip" preference, which is read from SpUtils on each bind.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.IndexBean;
import com.bellatro.hd.ui.view.discussionavatarview.DiscussionAvatarView;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class XianShiAdapter extends android.widget.BaseAdapter {
	private List<IndexBean.ContentBean.ListBean> list;
	private Context mContext;
	/**
	 * One buffer shared by every row. It is cleared and then filled with the current row's avatar
	 * URLs just before initDatas, so it only ever holds the entries of the row bound last.
	 */
	private ArrayList<String> mDatas = new ArrayList<>();
	/**
	 * Picks the row layout (1, 2 or 3 use index_banner, anything else uses item_index) and which
	 * image corners stay square. It is fixed per adapter, so a recycled view always has the same
	 * layout.
	 */
	private int type;
	public XianShiAdapter(Context context, List<IndexBean.ContentBean.ListBean> list, int type) {
		mContext=context;
		this.list = list;
		this.type=type;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A holder is created on every call, but it is only kept for freshly inflated views; a
		// reused view swaps in the holder from its tag.
		ViewHolder holder=new ViewHolder();
		View view;
		if(convertView==null){

			// Both layouts expose the same view ids, so the holder is filled identically and only
			// the inflated layout differs.
			if(type==1||type==2||type==3){
				view=View.inflate(mContext, R.layout.index_banner,null);
				holder.imgPerson=(ImageView)view.findViewById(R.id.img_person);
				holder.imgFree=(ImageView)view.findViewById(R.id.img_free);
				holder.imgZk=(ImageView)view.findViewById(R.id.img_zk);
				holder.imgMs=(ImageView)view.findViewById(R.id.img_ms);
				holder.img_listener=(ImageView) view.findViewById(R.id.img_listener);
				holder.img_video=(ImageView) view.findViewById(R.id.img_video);
				holder.index_lesson_title=(TextView)view.findViewById(R.id.index_lesson_title);
				holder.index_lesson_intro=(TextView)view.findViewById(R.id.index_lesson_intro);
				holder.tex_see=(TextView)view.findViewById(R.id.tex_see);
				holder.tex_price=(TextView)view.findViewById(R.id.tex_price);
				holder.teacherName=(TextView)view.findViewById(R.id.teacher_name);
				holder.daview = view.findViewById(R.id.daview);
				holder.texJieNums=(TextView)view.findViewById(R.id.tex_jie_nums);
			}else{
				view=View.inflate(mContext, R.layout.item_index,null);
				holder.imgPerson=(ImageView)view.findViewById(R.id.img_person);
				holder.imgFree=(ImageView)view.findViewById(R.id.img_free);
				holder.imgZk=(ImageView)view.findViewById(R.id.img_zk);
				holder.imgMs=(ImageView)view.findViewById(R.id.img_ms);
				holder.img_listener=(ImageView) view.findViewById(R.id.img_listener);
				holder.img_video=(ImageView) view.findViewById(R.id.img_video);
				holder.index_lesson_title=(TextView)view.findViewById(R.id.index_lesson_title);
				holder.index_lesson_intro=(TextView)view.findViewById(R.id.index_lesson_intro);
				holder.tex_see=(TextView)view.findViewById(R.id.tex_see);
				holder.tex_price=(TextView)view.findViewById(R.id.tex_price);
				holder.teacherName=(TextView)view.findViewById(R.id.teacher_name);
				holder.daview = view.findViewById(R.id.daview);
				holder.texJieNums=(TextView)view.findViewById(R.id.tex_jie_nums);
			}
			view.setTag(holder);

		}else{
			holder=(ViewHolder)convertView.getTag();
			view = convertView;
		}


		/////讲师加载
		List<IndexBean.ContentBean.LectureTeacherListbean> lectureTeacherList = list.get(position).getLectureTeacherList();
		mDatas.clear();
		if(lectureTeacherList!=null) {
			// Avatars are packed tighter, with a space of 0.3f, only when there are more than five
			// teachers.
			if(lectureTeacherList.size()>5){
				holder.daview.setSpace(0.3f);
			}
			for(int i =0;i < lectureTeacherList.size();i++){
				String pic = lectureTeacherList.get(i).getAvatar();
				mDatas.add(pic);
			}
			// The teacher name is shown only for exactly one teacher; zero, several or a null list
			// hide it.
			if(lectureTeacherList.size()==1){
				holder.teacherName.setVisibility(View.VISIBLE);
				String name = lectureTeacherList.get(0).getName();
				holder.teacherName.setText(name);

			}else{
				holder.teacherName.setVisibility(View.GONE);
			}
		}else{
			holder.teacherName.setVisibility(View.GONE);
		}
		int planPeriodNum = list.get(position).getPlanPeriodNum();
		// For example, planPeriodNum 12 gives "共12节".
		holder.texJieNums.setText("共" + planPeriodNum+"节");


		holder.daview.initDatas(mDatas);

		String surfacePlot = list.get(position).getSurfacePlot();

		String title = list.get(position).getTitle();
		String intro = list.get(position).getIntro();
		int courseBrowsCount = list.get(position).getCourseBrowsCount();
		//---------------
		double sellingPrice = list.get(position).getSellingPrice();
		String price = XgxUtils.getDoubleString(sellingPrice);

		int isFree = list.get(position).getIsFree();
		int timeLimitType = list.get(position).getTimeLimitType();//限时活动类型: 0免费活动 1折扣活动 2秒杀活动

		int courseType = list.get(position).getCourseType();
		// Only 1 (video icon) and 2 (audio icon) are handled; any other course type leaves both
		// icons as the view already had them.
		if(1==courseType){
			holder.img_listener.setVisibility(View.GONE);
			holder.img_video.setVisibility(View.VISIBLE);
		}else if(2==courseType){
			holder.img_listener.setVisibility(View.VISIBLE);
			holder.img_video.setVisibility(View.GONE);
		}
		// With "noVip" true, the price reads "免费" for a price of exactly 0.0 and the formatted
		// price plus "币" otherwise. With it false, every case reads "VIP". In both paths
		// timeLimitType 0, 1 or 2 shows exactly one badge; other values change neither the badges
		// nor the price text.
		if (SpUtils.getBoolean(mContext,"noVip")) {//非VIP的处理

			if (1== timeLimitType){//折扣
				holder.imgFree.setVisibility(View.GONE);
				holder.imgZk.setVisibility(View.VISIBLE);
				holder.imgMs.setVisibility(View.GONE);
				// This is an exact comparison, so only a price of exactly 0.0 counts as free.
				if (0.0 == sellingPrice){
					holder.tex_price.setText("免费");
				}else {
					holder.tex_price.setText(price + "币");
				}
			}else if (0== timeLimitType){//免费
				holder.imgFree.setVisibility(View.VISIBLE);
				holder.imgZk.setVisibility(View.GONE);
				holder.imgMs.setVisibility(View.GONE);
				if (0.0 == sellingPrice){
					holder.tex_price.setText("免费");
				}else {
					holder.tex_price.setText(price + "币");
				}
			}else if (2== timeLimitType){//秒杀
				holder.imgFree.setVisibility(View.GONE);
				holder.imgZk.setVisibility(View.GONE);
				holder.imgMs.setVisibility(View.VISIBLE);
				if (0.0 == sellingPrice){
					holder.tex_price.setText("免费");
				}else {
					holder.tex_price.setText(price + "币");
				}
			}
		} else{//VIP的处理
			if (1== timeLimitType){//折扣
				holder.imgFree.setVisibility(View.GONE);
				holder.imgZk.setVisibility(View.VISIBLE);
				holder.imgMs.setVisibility(View.GONE);
				if (0.0 == sellingPrice){
					holder.tex_price.setText("VIP");
				}else {
					holder.tex_price.setText("VIP");
				}
			}else if (0== timeLimitType){//免费
				holder.imgFree.setVisibility(View.VISIBLE);
				holder.imgZk.setVisibility(View.GONE);
				holder.imgMs.setVisibility(View.GONE);
				if (0.0 == sellingPrice){
					holder.tex_price.setText("VIP");
				}else {
					holder.tex_price.setText("VIP");
				}
			}else if (2== timeLimitType){//秒杀
				holder.imgFree.setVisibility(View.GONE);
				holder.imgZk.setVisibility(View.GONE);
				holder.imgMs.setVisibility(View.VISIBLE);
				if (0.0 == sellingPrice){
					holder.tex_price.setText("VIP");
				}else {
					holder.tex_price.setText("VIP");
				}
			}
		}



		// 7 dp is converted to pixels for the radius. The four flags choose which corners are left
		// square, and the two layouts use different sets.
		CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));//圆角半径
		if(type==1||type==2||type==3){
			transformation.setExceptCorner(false, true,false , true);
		}else{
			transformation.setExceptCorner(false, false, true, true);//除了左下角，右下角
		}


		RequestOptions options = new RequestOptions();
		options
				.placeholder(R.mipmap.middle_xue)//图片加载出来前，显示的图片
				.error(R.mipmap.middle_xue)//图片加载失败后，显示的图片
				.centerCrop()
				.transform(transformation);

		// Cross-fades from the placeholder to the loaded cover over 1000 ms.
		DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
		GlideApp.with(mContext)
				.load(surfacePlot)
				.transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
				.apply(options)
				.into(holder.imgPerson);

		// The title is trimmed, so it must not be null; the intro is shown as it comes.
		holder.index_lesson_title.setText(title.trim());
		holder.index_lesson_intro.setText(intro);
		// Counts of 10000 and above are shown in units of 10000 with one truncated decimal. For
		// example, 12345 gives i=1 and j=(12345-10000)/1000=2, so "1.2w人学习". 10500 gives j=0, so
		// "1w人学习". 9999 stays "9999人学习".
		if (courseBrowsCount>=10000){
			int i =courseBrowsCount/10000;
			int j =(courseBrowsCount-10000*i)/1000;
			if (j<=0){
				holder.tex_see.setText(i+"w人学习");

			}else {
				holder.tex_see.setText(i+"."+j+"w人学习");
			}
		}else {
			holder.tex_see.setText(courseBrowsCount+"人学习");
		}
		holder.daview.setMaxCount(10);




		final int id = list.get(position).getId();
		// mContext is cast to Activity here, so the adapter must be constructed with an Activity
		// or this throws ClassCastException.
		XgxUtils.preventRepeatedClick(view, (Activity) mContext,id);
		return view;
	}

	/**
	 * Holds the child views looked up once per inflated row, kept as the row view's tag for reuse.
	 */
	public static class ViewHolder{
		private ImageView imgPerson;
		private ImageView imgFree;
		private ImageView imgZk;
		private ImageView imgMs;
        private ImageView img_listener;
        private ImageView img_video;
		private TextView index_lesson_title;
		private TextView index_lesson_intro;
		private TextView tex_see;
		private TextView tex_price;
		private TextView teacherName;
		private DiscussionAvatarView daview;
		private TextView texJieNums;

	}
}
