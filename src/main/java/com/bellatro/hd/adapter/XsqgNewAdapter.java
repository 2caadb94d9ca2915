/*
 * Fills ListView rows for limited-time offer entries from a list of NewModelBean. A row view is
 * inflated from item_limit_qg only when no view is recycled, and its children are cached in a
 * tagged ViewHolder. Each bind sets a struck-through original price, a badge chosen by
 * timeLimitedDiscountType, and price and button texts that depend on isVip. It also loads the
 * cover through GlideUtil, shows the title and watcher count, and attaches click routing from the
 * entry's type and targetId.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;

public class XsqgNewAdapter extends android.widget.BaseAdapter {
	private ArrayList<NewModelBean> listDh;
	private Context mContext;

	public XsqgNewAdapter(Context context, ArrayList<NewModelBean> listDh) {
		mContext=context;
		this.listDh = listDh;
	}

	@Override
	public int getCount() {
		return listDh == null ? 0 : listDh.size();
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
		// A holder is created on every call, but only freshly inflated views keep it; reused views
		// take the one stored in their tag.
		ViewHolder holder=new ViewHolder();
		View view;
		if(convertView==null){
			view=View.inflate(mContext, R.layout.item_limit_qg,null);
			holder.imgPerson=(ImageView)view.findViewById(R.id.img_back);
			holder.img_free=(ImageView)view.findViewById(R.id.img_free);
			holder.img_zk=(ImageView)view.findViewById(R.id.img_zk);
			holder.img_ms=(ImageView)view.findViewById(R.id.img_ms);
			holder.img_isover=(ImageView)view.findViewById(R.id.img_isover);//是否结束
			holder.img_over=(ImageView)view.findViewById(R.id.img_over);
			holder.tex_title=(TextView)view.findViewById(R.id.tex_title);
			holder.tex_price=(TextView)view.findViewById(R.id.tex_price);
			holder.tex_qpeople=(TextView)view.findViewById(R.id.tex_qpeople);
			holder.tex_qgprice=(TextView)view.findViewById(R.id.tex_qgprice);
			holder.tex_gotoBuy=(TextView)view.findViewById(R.id.tex_gotoBuy);
			holder.imgListener=(ImageView)view.findViewById(R.id.img_listener);
			holder.imgVideo=(ImageView)view.findViewById(R.id.img_video);
			view.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
			view = convertView;
		}

		// OR-ing in STRIKE_THRU_TEXT_FLAG keeps the other paint flags, and it has no extra effect
		// when a reused view already has it.
		holder.tex_price.getPaint().setFlags(holder.tex_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// Read as a double and compared with exact values 0.0, 1.0, 2.0 and -1.0. Any other value
		// leaves all four badges as the view already had them.
		double discountType = listDh.get(position).timeLimitedDiscountType;//限时优惠类型: 0免费活动 1折扣活动 2秒杀活动
		String title = listDh.get(position).title;
		String imgUrl = listDh.get(position).imgUrl;
		double courseLimitedTimeSellingPrice = listDh.get(position).courseLimitedTimeSellingPrice;
		double sellingPrice = listDh.get(position).courseSellingPrice;
		// courseBrowsCount is formatted by XgxUtils.numToWan and shown with "人围观" appended.
		String peoplesNumber = XgxUtils.numToWan(listDh.get(position).courseBrowsCount);
		String priceQg = XgxUtils.getDoubleString(courseLimitedTimeSellingPrice);
		String price = XgxUtils.getDoubleString(sellingPrice);
		int courseType = listDh.get(position).courseType;//课程类型 1视频 2音频
		if(1==courseType){
			holder.imgVideo.setVisibility(View.VISIBLE);
			holder.imgListener.setVisibility(View.GONE);
		}else if(2==courseType){
			holder.imgVideo.setVisibility(View.GONE);
			holder.imgListener.setVisibility(View.VISIBLE);
		}
		int isVip = listDh.get(position).isVip;
		// When isVip is 1, both price texts are emptied and the button reads "VIP"; the badge is
		// still chosen by the discount type.
		if (1==isVip){

			holder.tex_qgprice.setText("");

			holder.tex_price.setText("");
			holder.tex_gotoBuy.setText("VIP");
			if (0.0== discountType){//0：免费活动
				holder.img_free.setVisibility(View.VISIBLE);
				holder.img_zk.setVisibility(View.GONE);
				holder.img_ms.setVisibility(View.GONE);
				holder.img_over.setVisibility(View.GONE);
			}else if (1.0== discountType){// 1：折扣活动
				holder.img_free.setVisibility(View.GONE);
				holder.img_zk.setVisibility(View.VISIBLE);
				holder.img_ms.setVisibility(View.GONE);
				holder.img_over.setVisibility(View.GONE);
			}else if (2.0== discountType){//2：秒杀活动
				holder.img_free.setVisibility(View.GONE);
				holder.img_zk.setVisibility(View.GONE);
				holder.img_ms.setVisibility(View.VISIBLE);
				holder.img_over.setVisibility(View.GONE);
			}else if (-1.0==discountType){//-1：活动已结束
				holder.img_free.setVisibility(View.GONE);
				holder.img_zk.setVisibility(View.GONE);
				holder.img_ms.setVisibility(View.GONE);
				holder.img_over.setVisibility(View.VISIBLE);
			}

		}else{

			// The original price is cleared first and then always set again at the end of this
			// branch.
			holder.tex_price.setText("");
			holder.tex_gotoBuy.setText("马上抢");
			if (0.0== discountType){//0：免费活动
				holder.img_free.setVisibility(View.VISIBLE);
				holder.img_zk.setVisibility(View.GONE);
				holder.img_ms.setVisibility(View.GONE);
				holder.img_over.setVisibility(View.GONE);
				// The free activity shows a fixed "0币" instead of the limited-time price; every
				// other branch, including an ended activity (-1), shows priceQg followed by "币".
				holder.tex_qgprice.setText("0币");
			}else if (1.0== discountType){// 1：折扣活动
				holder.img_free.setVisibility(View.GONE);
				holder.img_zk.setVisibility(View.VISIBLE);
				holder.img_ms.setVisibility(View.GONE);
				holder.img_over.setVisibility(View.GONE);
				holder.tex_qgprice.setText(priceQg+"币");
			}else if (2.0== discountType){//2：秒杀活动
				holder.img_free.setVisibility(View.GONE);
				holder.img_zk.setVisibility(View.GONE);
				holder.img_ms.setVisibility(View.VISIBLE);
				holder.img_over.setVisibility(View.GONE);
				holder.tex_qgprice.setText(priceQg+"币");
			}else if (-1.0==discountType){//-1：活动已结束
				holder.img_free.setVisibility(View.GONE);
				holder.img_zk.setVisibility(View.GONE);
				holder.img_ms.setVisibility(View.GONE);
				holder.img_over.setVisibility(View.VISIBLE);
				holder.tex_qgprice.setText(priceQg+"币");
			}
			// Runs for every discount type, so non-VIP rows always show the original price struck
			// through next to the offer price.
			holder.tex_price.setText(price+"币");
		}

		CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));//圆角半径
		transformation.setExceptCorner(false, false, false, false);
		RequestOptions options = new RequestOptions();
		options
				.placeholder(R.mipmap.middle_xue)//图片加载出来前，显示的图片
				.error(R.mipmap.middle_xue)//图片加载失败后，显示的图片
				.centerCrop()
				.transform(transformation);
		// Loads imgUrl into imgPerson through GlideUtil with a corner value of 12.
		GlideUtil.loadLeftCornerImage(mContext,holder.imgPerson,imgUrl,12);

		holder.tex_title.setText(title);
		holder.tex_qpeople.setText(peoplesNumber+"人围观");

		NewModelBean newModelBean = listDh.get(position);
		// mContext is cast to Activity, so the adapter must be built with an Activity; the click
		// target comes from the entry's type and targetId.
		XgxUtils.preventRepeatedClick3(newModelBean.type,newModelBean.targetId, view, (Activity) mContext);
		return view;
	}

	/**
	 * Holds the child views found once per inflated row, stored as the row view's tag.
	 */
	public static class ViewHolder{
		private ImageView imgPerson;
		private ImageView img_free;
		private ImageView img_zk;
		private ImageView img_ms;
		private ImageView img_isover;
		private ImageView img_over;
		private ImageView imgListener;
		private ImageView imgVideo;

		private TextView tex_title;
		private TextView tex_price;
		private TextView tex_qpeople;
		private TextView tex_qgprice;
		private TextView tex_gotoBuy;

	}
}
