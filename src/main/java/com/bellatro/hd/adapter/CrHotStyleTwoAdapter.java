/*
 * Binds a list of NewModelBean course entries into rows for an AdapterView, using one of two
 * layouts chosen by the style value given at construction. getView inflates item_onexsg when style
 * is 1 and item_gridview otherwise. It caches the looked-up views in a ViewHolder stored as the
 * row's tag, then fills cover image, lesson count, learner count, title, price label, first
 * lecturer name and a course-type icon from the item at that position. Reused rows skip inflation
 * and read the tagged holder back, so the holder fields a branch touches must match the layout
 * that style inflated.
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

/**
 * Holds the list passed to the constructor by reference, so changes made to that list show up on
 * the next getCount and getView.
 */
public class CrHotStyleTwoAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<NewModelBean> listTl;
	/**
	 * Style 1 selects the item_onexsg layout and its holder fields; every other value selects
	 * item_gridview.
	 */
	private int style;//样式：一种是左右结构，一种是上下结构
	
	public CrHotStyleTwoAdapter( Context mContext, ArrayList<NewModelBean> tl,int style) {
		this.mContext=mContext;
		this.listTl=tl;
		this.style=style;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is not asked for any position.
		return listTl == null ? 0 : listTl.size();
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
		ViewHolder holder = null;
		// Because style is fixed after construction, every recycled convertView came from the same
		// layout as this branch would inflate, and its tagged holder carries the fields read
		// below.
		if (convertView == null) {
			holder = new ViewHolder();
            if (1==style){
                convertView = View.inflate(mContext, R.layout.item_onexsg, null);
                holder.tex_nums = (TextView) convertView.findViewById(R.id.tex_nums);//课程讲数
                holder.tex_lean_person=convertView.findViewById(R.id.tex_lean_person);//学习人数
                holder.tex_title = (TextView) convertView.findViewById(R.id.tex_title);//标题
                holder.tex_teacher=convertView.findViewById(R.id.tex_teacher);//第一个名字
                holder.img_video=(ImageView) convertView.findViewById(R.id.img_video);//类型---视频
                holder.img_listeen=(ImageView) convertView.findViewById(R.id.img_listeen);//类型---音频
                holder.tex_price=(TextView) convertView.findViewById(R.id.tex_price);//价格
                holder.img_lesson=(ImageView) convertView.findViewById(R.id.img_zt);//首页封面
                holder.img_xsms=(ImageView) convertView.findViewById(R.id.img_xsms);//秒杀
                holder.img_xsmf=(ImageView) convertView.findViewById(R.id.img_xsmf);//满返
                holder.img_xszk=(ImageView) convertView.findViewById(R.id.img_xszk);//折扣
                holder.img_isover=(ImageView) convertView.findViewById(R.id.img_isover);//课程是否结束
                holder.img_isover=(ImageView) convertView.findViewById(R.id.img_isover);//课程是否结束
                holder.deng=(TextView)convertView.findViewById(R.id.deng);//等
            }else {
                convertView = View.inflate(mContext, R.layout.item_gridview, null);
                holder.img_person = convertView.findViewById(R.id.img_person);//讲师头像
                holder.img_listener=convertView.findViewById(R.id.img_listener);//类型--音频
                holder.img_video=convertView.findViewById(R.id.img_video);//类型--视频
                holder.index_lesson_title=convertView.findViewById(R.id.index_lesson_title);//课程标题
                holder.teacher_name=convertView.findViewById(R.id.teacher_name);//讲师名称
                holder.tex_jie_nums=convertView.findViewById(R.id.tex_jie_nums);//课程讲数
                holder.tex_price=convertView.findViewById(R.id.tex_price);//学习人数
                holder.tex_see=convertView.findViewById(R.id.tex_see);
                holder.deng=convertView.findViewById(R.id.deng);//等
            }
			// Storing the holder as the tag lets later calls with this recycled view skip the
			// findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All row values are read from listTl at this position, which must be below getCount.
		final String imgUrl=listTl.get(position).imgUrl;//首页图片
		final int planPeriodNum=listTl.get(position).planPeriodNum;//课程讲数
		final String title=listTl.get(position).title;//课程标题
		// The price is formatted once by XgxUtils.getDoubleString and shared by both branches;
		// only the exact string "0" is treated as free.
		String price = XgxUtils.getDoubleString(listTl.get(position).courseSellingPrice);
		final int  courseType= listTl.get(position).courseType;//课程类型
		final List<NewModelBean.LectureTeacherListbean> teacherInfoList=listTl.get(position).getLectureTeacherList();//讲师见面的name
		if (1==style){
			// Rounded-corner transform whose 7 dp radius is converted to pixels for the screen
			// density; it is applied after centerCrop, so corners are cut from the cropped image.
			CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
			//只是绘制左上角和右上角圆角
			transformation.setExceptCorner(false, true, false, true);
			RequestOptions options = new RequestOptions();
			// Cross-fades over 500 ms from the placeholder to the loaded image; placeholder and
			// error both use middle_xue, so a failed load looks the same as a pending one.
			DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(500)
					.setCrossFadeEnabled(true)
					.build();
			options.placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue)
					.centerCrop()
					.transform(transformation);
			//为了给adapter中的图片加载圆角
			GlideApp.with(mContext).load(imgUrl)
					.transition(DrawableTransitionOptions.with(factory))
					.apply(options)
					.into(holder.img_lesson);
            holder.tex_nums.setText(planPeriodNum+"讲");
			// When XgxUtils.numToWan returns null, the learner-count text is left as it was.
			String number = XgxUtils.numToWan(listTl.get(position).courseBrowsCount);
			if(number!=null){
				holder.tex_lean_person.setText(number+"人学习");
			}
			if (title!=null){
				holder.tex_title .setText(title );
			}
			// VIP takes precedence: isVip equal to 1 shows "VIP" whatever the price; otherwise "0"
			// shows "免费" and any other string s shows s followed by "币".
			if (1 == listTl.get(position).isVip) {
				holder.tex_price.setText("VIP");
			} else {
				if ("0".equals(price)) {
					holder.tex_price.setText("免费");
				} else {
					holder.tex_price.setText(price+"币");
				}
			}
			// Only the first lecturer's name is shown, and the "等" view turns visible when there
			// are two or more. Example: lecturers A, B, C show "A" with "等" visible; a null or
			// empty list clears the name and hides "等".
			if (teacherInfoList!=null&&teacherInfoList.size()>0){


				String name = teacherInfoList.get(0).getName();//讲师名字
				if (teacherInfoList.size()==1){//一个讲师的情况
					holder.deng.setVisibility(View.GONE);
					holder.tex_teacher.setText(name);
				}else if (teacherInfoList.size()>1){
					holder.tex_teacher.setText(name);
					holder.deng.setVisibility(View.VISIBLE);
				}
			} else {
				holder.tex_teacher.setText("");
				holder.deng.setVisibility(View.GONE);
			}
			// Only courseType 1 and 2 change the icons; any other value leaves both icons as this
			// row's previous binding set them.
			if (1==courseType){//视频
				holder.img_video.setVisibility(View.VISIBLE);
				holder.img_listeen.setVisibility(View.GONE);
			}else if (2==courseType){//音频
				holder.img_video.setVisibility(View.GONE);
				holder.img_listeen.setVisibility(View.VISIBLE);
			}
		}else {
		// Same first-name-plus-"等" rule as style 1, written to teacher_name instead of
		// tex_teacher.
		if (teacherInfoList!=null&&teacherInfoList.size()>0) {
            String name = teacherInfoList.get(0).getName();//讲师名字
            if (teacherInfoList.size() == 1) {//一个讲师的情况
                holder.deng.setVisibility(View.GONE);
                holder.teacher_name.setText(name);
            } else if (teacherInfoList.size() > 1) {
                holder.teacher_name.setText(name);
                holder.deng.setVisibility(View.VISIBLE);
            }
        } else {
            holder.teacher_name.setText("");
            holder.deng.setVisibility(View.GONE);
        }
			 // Style 2 loads the same imgUrl into img_person with fitCenter, without the rounded
			 // corners or cross-fade used by style 1.
			 GlideApp.with(mContext)
					.load(imgUrl)
					.fitCenter()
					 .placeholder(R.mipmap.middle_xue)
					 .error(R.mipmap.middle_xue)
					.into(holder.img_person);
            // Unlike style 1, any courseType other than 1 shows the audio icon.
            if (1==courseType){//视频
                holder.img_video.setVisibility(View.VISIBLE);
                holder.img_listener.setVisibility(View.GONE);
            }  else{
                holder.img_video.setVisibility(View.GONE);
                holder.img_listener.setVisibility(View.VISIBLE);
            }
			if (title!=null){
				holder.index_lesson_title.setText(title);
			}
			// In this layout tex_price receives the learner count and tex_see receives the VIP,
			// free or coin price label.
			String number = XgxUtils.numToWan(listTl.get(position).courseBrowsCount);
			holder.tex_jie_nums.setText(planPeriodNum+"讲");
			holder.tex_price.setText(number+"人学习");
			if (1 == listTl.get(position).isVip) {
				holder.tex_see.setText("VIP");
			} else {
				if ("0".equals(price)) {
					holder.tex_see.setText("免费");
				} else {
					holder.tex_see.setText(price+"币");
				}
			}
		}
		NewModelBean info = listTl.get(position);
		// Click handling for the whole row goes through XgxUtils.preventRepeatedClick3 with the
		// item's type and targetId; mContext must be an Activity, or the cast throws
		// ClassCastException.
		XgxUtils.preventRepeatedClick3(info.type,info.targetId,convertView, (Activity) mContext);//点击事件
		return convertView;
	}
	/**
	 * Holds views for both layouts; only the fields looked up by the active style are non-null, so
	 * each branch of getView must read only its own set.
	 */
	public static class ViewHolder {
		public TextView tex_lean_person;//学习人数
		public ImageView img_lesson;//首页图像
        public TextView tex_title;//题目
        public TextView tex_price;//价格
        public TextView tex_teacher;//讲师名字
        private TextView tex_see;
        public TextView tex_nums;//课程讲数
        public ImageView img_xsms,img_xsmf,img_xszk;//秒杀，满返，折扣
        public ImageView img_listeen;//音频
        private ImageView img_video;//视频
        public ImageView img_isover;//结束
        private ImageView img_person;
        private ImageView img_listener;
        private TextView index_lesson_title;//课程标题
        private TextView teacher_name;//讲师见面
        private TextView tex_jie_nums;//课程讲数
        public TextView title;


        private TextView deng;//等
	}
}
