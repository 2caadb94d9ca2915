/*
 * Shows a paged, pull-to-refresh list of membership purchase records fetched through
 * ApiLoginMethods.getMemberRecordList. setUpContentView binds the views and registers for EventBus
 * events, and setUpView puts the content below the status bar, sets the title and starts
 * refreshing. onRefresh asks for page 1 or the next page, and its observer clears or appends to
 * mDataList, the list that adapter and RechargeViewHolder read, then sets load-more and the empty
 * view.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.MemberRecordListBean;
import com.bellatro.hd.bean.RechargeRecordsBean;
import com.bellatro.hd.core.BaseListActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.BaseViewHolder;
import com.bellatro.hd.widget.pull.PullRecycler;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyVipListActivity extends BaseListActivity<MemberRecordListBean> {

	private Unbinder bind;
	private Activity activity;
	@BindView(R.id.liner)
	LinearLayout linearLayout;
	@BindView(R.id.user_course_back)
	ImageView userCourseBack;
	@BindView(R.id.ll_empty)
	LinearLayout ll_empty;
	@BindView(R.id.ll_viptop)
	LinearLayout llViptop;
	@BindView(R.id.user_course_back_layout)
	RelativeLayout userCourseBackLayout;
	@BindView(R.id.tex_top_title)
	TextView texTopTitle;
	@BindView(R.id.tex_right_title)
	TextView texRightTitle;
	@BindView(R.id.user_course_head_layout)
	RelativeLayout userCourseHeadLayout;
	@BindView(R.id.mPullRecycler)
	PullRecycler mPullRecycler;
	@BindView(R.id.mAppView)
	AppView mAppView;



	@Override
	protected void setUpContentView() {
		setContentView(R.layout.activity_viplist);
		bind = ButterKnife.bind(this);
		activity = this;
		EventBus.getDefault().register(this);
	}

	@Override
	protected void setUpView() {
		super.setUpView();
		XgxUtils.setDrakBack(activity);
		try {
			// The cast only succeeds when linearLayout sits in a FrameLayout; otherwise the
			// exception is printed and the top margin stays as the layout set it.
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
			layoutParams.topMargin = XgxUtils.getStatusBarHeight(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		texTopTitle.setText(com.bellatro.hd.R.string.vipbuy);

		mAppView.setStatus(1005);
		mPullRecycler.setRefreshing();
		mPullRecycler.enableLoadMore(true);
	}

	@Override
	protected void setUpData() {
		super.setUpData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(BuyVipListActivity.this,"查询用户会员购买记录页面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(BuyVipListActivity.this,"查询用户会员购买记录页面");
	}

	/**
	 * Holds the last page requested: reset to 1 on refresh, raised before each load-more request
	 * and lowered again when that request fails, so the next attempt asks for the same page.
	 */
	private int page = 1;

	@Override
	public void onRefresh(final int action) {
		ll_empty.setVisibility(View.GONE);
		llViptop.setVisibility(View.VISIBLE);
		// The request starts from the parameter map MapUtils.getDotMap builds for this activity,
		// and the paging keys are added to it below.
		Map<String, Object> dotMap = MapUtils.getDotMap(activity);
		// The observer below clears and appends to mDataList, so it must exist before any response
		// arrives.
		if (mDataList == null) {
			mDataList = new ArrayList<>();
		}
		// action 0: pull to refresh, otherwise load the next page
		if (action == 0) {
			mAppView.setStatus(1004);
			page = 1;
			dotMap.put("currentPage", page);
			dotMap.put("pageSize", 10);

		} else {
			// Pre-increment sends the new page: after page 1 has loaded, this request carries
			// currentPage 2 with pageSize 10.
			dotMap.put("currentPage", ++page);
			dotMap.put("pageSize", 10);
		}
		ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<MemberRecordListBean>>>>() {
			@Override
			public void onNext(BaseAdapter<RechargeRecordsBean<ArrayList<MemberRecordListBean>>> BaseAdapter) {
				// A refresh clears the old rows only once its response arrives, so they stay on
				// screen while the request is in flight.
				if (action == 0) {
					mDataList.clear();
					adapter.notifyDataSetChanged();
				}
				// An empty page turns load-more off. A short but non-empty page, say 4 rows,
				// leaves it on until the next request returns nothing.
				if (BaseAdapter.content.list == null || BaseAdapter.content.list.size() == 0) {
					ll_empty.setVisibility(View.GONE);
					llViptop.setVisibility(View.VISIBLE);
					mPullRecycler.enableLoadMore(false);
				} else {
					ll_empty.setVisibility(View.GONE);
					llViptop.setVisibility(View.VISIBLE);
					mPullRecycler.enableLoadMore(true);
					mDataList.addAll(BaseAdapter.content.list);
					adapter.notifyDataSetChanged();
				}
				// The empty view depends on the whole list, not on this page, so a load-more that
				// returns nothing after 15 rows keeps ll_empty hidden.
				if (mDataList.size() == 0) {
					mAppView.setStatus(1005);
					ll_empty.setVisibility(View.VISIBLE);
					llViptop.setVisibility(View.VISIBLE);
				} else {
					ll_empty.setVisibility(View.GONE);
					llViptop.setVisibility(View.VISIBLE);
					mAppView.setStatus(1005);
				}
				mPullRecycler.onRefreshcompleted();
			}

			@Override
			public void onError(Throwable e) {
				// Only a failed load-more rolls page back; a failed refresh leaves it at 1.
				if (action != 0) {
					page--;
				}
				mAppView.setStatus(1002);
				mPullRecycler.onRefreshcompleted();
			}
		};

		ApiLoginMethods.getMemberRecordList(new MyObserver(activity, observerOnNextListener), dotMap);

	}

	@Override
	protected int getItemType(int position) {
		// Every row uses the same view type and layout.
		return 0;
	}

	@Override
	protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_list, parent, false);
		return new RechargeViewHolder(view);
	}

	class RechargeViewHolder extends BaseViewHolder {
		@BindView(R.id.tex_type)
		TextView texType;
		@BindView(R.id.tex_time)
		TextView texTime;
		@BindView(R.id.tex_num)
		TextView texNum;

		public RechargeViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void onItemClick(View v, int position) {

		}

		@Override
		public void onBind(int position) {
			String cardNum = mDataList.get(position).cardNum;
			String createdAt = mDataList.get(position).createdAt;
			int timeType = mDataList.get(position).timeType;

			texType.setText(cardNum);
			texTime.setText(createdAt);
			// Only timeType 1 to 4 have a label; any other value clears texNum.
			if (1 == timeType) {
				texNum.setText("月度");
			} else if (2 == timeType) {
				texNum.setText("季度");
			} else if (3 == timeType) {
				texNum.setText("半年");
			} else if (4 == timeType) {
				texNum.setText("年度");
			} else {
				texNum.setText("");
			}
		}
	}

	@OnClick({R.id.user_course_back_layout, R.id.tex_right_title})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.user_course_back_layout:
				finish();
				break;
			case R.id.tex_right_title:
				//查询明细
				startActivity(new Intent(activity,MingXiActivity.class));
				break;
		}
	}

	@Subscribe
	public void getEventBus(String string) {
		// Only the exact event string "remove" calls showQuickControl(false); every other String
		// event is ignored.
		if (string != null && !"".equals(string) && "remove".equals(string)) {
			showQuickControl(false);
		}
	}
}
