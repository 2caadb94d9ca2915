/*
 * Builds one page of up to four courses for a sliding grid: the constructor copies a slice of the
 * course list, and getView inflates item_gridview rows and binds each course's first lecturer,
 * cover, type icon, title, lecture count, learner count and a VIP, free or coin price label. Rows
 * are recycled through a ViewHolder kept in the view's tag, so getView rewrites the fields of an
 * old row instead of building a new one.
 */
package com.bellatro.hd.ui.view.slidepager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

	private Activity mActivity;
	private ArrayList<NewModelBean> dataList;
	private  int start;
	private int end;
	private int style;
	/**
	 * count is a page index. For any style except 2, it selects items count*4 to count*4+3; for
	 * example, count 2 copies items 8 to 11. With style 2, start and end stay 0, so the loop below
	 * copies no item and the page is empty.
	 */
	public GridViewAdapter(Activity activity,ArrayList<NewModelBean> datas,int count,int style){
		this.style=style;
	    mActivity=activity;
		dataList = new ArrayList<NewModelBean>();
		if(2!=style){//每页显示4条课程
		start = count*4;
	    end = start +4;
		}
		//判断是否这些数据都小于pagecount，则只显示这些View
		for(int i=start;i<datas.size()&&i<end;i++){
			// The loop also stops at the end of datas, so a last page can hold fewer than four
			// items; for example, with 10 courses and count 2 only items 8 and 9 are copied.
			dataList.add(datas.get(i));
		}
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
	 * A null convertView means a fresh row, so the layout is inflated and its views are looked up
	 * once and cached as the tag. Otherwise the cached holder is reused, and the binding below
	 * overwrites what the previous course left in it.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder ;
        if (convertView == null)
        {
        	viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview, parent, false);
			viewHolder.img_person = convertView.findViewById(R.id.img_person);
			viewHolder.img_listener = convertView.findViewById(R.id.img_listener);
			viewHolder.img_video = convertView.findViewById(R.id.img_video);
			viewHolder.title =convertView.findViewById(R.id.index_lesson_title);
			viewHolder.teacher_name =convertView.findViewById(R.id.teacher_name);
			viewHolder.tex_jie_nums =convertView.findViewById(R.id.tex_jie_nums);
			viewHolder.tex_price =convertView.findViewById(R.id.tex_price);
			viewHolder.tex_see =convertView.findViewById(R.id.tex_see);
			viewHolder.deng =convertView.findViewById(R.id.deng);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
		// Only the first lecturer's name is shown, and deng becomes visible when there are two or
		// more lecturers. A null or empty list clears the name, so a recycled row does not keep
		// another course's teacher.
		List<NewModelBean.LectureTeacherListbean> lectureTeacherList = dataList.get(position).getLectureTeacherList();
		String name="";
		if(lectureTeacherList!=null&&lectureTeacherList.size()>0) {
			NewModelBean.LectureTeacherListbean lectureTeacherListbean = lectureTeacherList.get(0);
			if (lectureTeacherList.size() > 1) {
				name = lectureTeacherListbean.getName();
				viewHolder.deng.setVisibility(View.VISIBLE);
				viewHolder.teacher_name.setText(name);
			} else if (lectureTeacherList.size() == 1) {
				name = lectureTeacherListbean.getName();
				viewHolder.teacher_name.setText(name);
				viewHolder.deng.setVisibility(View.GONE);
			}
		} else {
			viewHolder.teacher_name.setText(name);
			viewHolder.deng.setVisibility(View.GONE);
		}
		String imgUrl = dataList.get(position).imgUrl;
		// The middle_xue image is shown as the placeholder while loading and again as the error
		// image if the load fails.
		GlideApp.with(mActivity).load(imgUrl).fitCenter().placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue).into(viewHolder.img_person);
		int courseType = dataList.get(position).courseType;
		// courseType 1 shows the video icon and 2 shows the listener icon. Any other value leaves
		// both icons as the recycled row had them.
		if(1==courseType){
			viewHolder.img_video.setVisibility(View.VISIBLE);
			viewHolder.img_listener.setVisibility(View.GONE);
		}else if(2==courseType){
			viewHolder.img_video.setVisibility(View.GONE);
			viewHolder.img_listener.setVisibility(View.VISIBLE);
		}
		String title = dataList.get(position).title;
		if(title!=null){
			viewHolder.title.setText(title);
		}

		int planPeriodNum = dataList.get(position).planPeriodNum;//课程节数
		int courseBrowsCount = dataList.get(position).courseBrowsCount;
		// The label depends on the string from XgxUtils.getDoubleString: if it equals "0" the free
		// text is shown, otherwise the string is shown with the coin suffix.
		String doubleString = XgxUtils.getDoubleString(dataList.get(position).courseSellingPrice);
		String browsText = XgxUtils.numToWan(courseBrowsCount);
		viewHolder.tex_jie_nums.setText(planPeriodNum+"讲");
		viewHolder.tex_price.setText(browsText+"人学习");
		// VIP is checked first, so a VIP course shows VIP even when its price is not zero.
		if(1==dataList.get(position).isVip) {
			viewHolder.tex_see.setText("VIP");
		}else if("0".equals(doubleString)){
			viewHolder.tex_see.setText("免费");
		}
		else{
			viewHolder.tex_see.setText(doubleString+"币");
		}
		NewModelBean itembean = dataList.get(position);
		// This runs on every bind, including recycled rows, so XgxUtils.preventRepeatedClick3
		// always receives the current item's type and targetId together with its row view.
		XgxUtils.preventRepeatedClick3(itembean.type,itembean.targetId,convertView,mActivity);
		return convertView;
	}

	/**
	 * Caches the views found when a row is inflated, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		private TextView tex_see,tex_price,teacher_name,title,tex_jie_nums,introduice,deng;
		private ImageView img_video,img_listener,img_lesson;
		private ImageView img_person;
		private TextView tex_nums,tex_lean_person;

	}

}
