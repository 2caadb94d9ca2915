/*
 * Shows a screen where the user enters a card number and password to bind a membership card, and
 * lists already bound cards in a paged list with pull-to-refresh and load-more. Binding is a chain
 * of three requests: verifyBind checks the card, getUserInfoById reads the user type, and bind
 * completes the binding, with a detour through another activity when card type and user type are
 * both 1. The refresh, load-more and after-bind paths share mData, page and isLastPage, and each
 * clears or extends mData before calling initData. The activity field is set in setUpContentView,
 * so setUpView and setUpData depend on running after it.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.BindHykAdapter;
import com.bellatro.hd.bean.BindBean;
import com.bellatro.hd.bean.BindCardListBean;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定会员卡页面
 */

public class BindHykActivity extends BaseActivity {
	@BindView(R.id.user_course_back)
	ImageView userCourseBack;
	@BindView(R.id.user_course_back_layout)
	RelativeLayout userCourseBackLayout;
	@BindView(R.id.tex_top_title)
	TextView texTopTitle;
	@BindView(R.id.tex_right_title)
	TextView texRightTitle;
	@BindView(R.id.user_course_head_layout)
	RelativeLayout userCourseHeadLayout;
	@BindView(R.id.ll_wrong)
	LinearLayout llWrong;
	@BindView(R.id.edx_kahao)
	EditText edxKahao;
	@BindView(R.id.edx_mima)
	EditText edxMima;
	@BindView(R.id.tex_bind)
	TextView texBind;
	@BindView(R.id.pullLoadMoreRecyclerView)
	RecyclerView mPullLoadMoreRecyclerView;
	@BindView(R.id.ll_empty)
	LinearLayout ll_empty;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.bottom_containers)
	FrameLayout bottomContainers;
	@BindView(R.id.root)
	RelativeLayout root;
	/**
	 * Context for every request, toast and dialog on this screen; it stays null until
	 * setUpContentView assigns it.
	 */
	private Activity activity;
	/**
	 * One-based number of the last page requested. It is raised before a load-more request, reset
	 * to 1 on refresh and after a successful bind, and lowered again when a load-more request
	 * fails.
	 */
	private int page = 1;
	//适配器
	private BindHykAdapter adapter;
	//是否为最后一页
	private boolean isLastPage;
	/**
	 * Holds rows from every page loaded so far; each new page is appended here and the adapter is
	 * built over this list.
	 */
	ArrayList<BindCardListBean> mData = new ArrayList<>();
	/**
	 * Card number and password are kept in fields so that onActivityResult can bind with the
	 * values from the last click after the other activity returns.
	 */
	private String kaHao;
	private String miMa;

	@Override
	protected void setUpView() {
		// The root is pushed down by the status bar height; the cast is inside try so that a
		// parent of another layout type only logs the error instead of crashing.
		XgxUtils.setDrakBack(activity);
		FrameLayout.LayoutParams layoutParams = null;
		try {
			layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
			layoutParams.topMargin = XgxUtils.getStatusBarHeight(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		texTopTitle.setText("绑定会员卡");
		mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
		//刷新
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Clearing first makes page 1 replace the list rather than append to it;
				// finishRefresh(1000) ends the animation after a fixed delay, whether or not the
				// response has arrived.
				mData.clear();
				page = 1;
				initData(1);
				refreshLayout.finishRefresh(1000);
			}
		});
		//加载
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
				// Once the last page is reached, load-more ends without data and is switched off;
				// onNext switches it back on when a non-empty page arrives.
				if (isLastPage) {
					refreshLayout.finishLoadMore(false);
					refreshLayout.setEnableLoadMore(false);
				} else {
					// Pre-increment asks for the next page, e.g. page 1 loaded, so page becomes 2
					// and page 2 is requested.
					initData(++page);
					refreshLayout.finishLoadMore(1500);
				}
			}
		});

	}

	/**
	 * 百度统计上传数据
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "绑定会员卡页面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "绑定会员卡页面");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
	/**
	 * 获取绑定记录列表
	 *
	 * @param i 页码
	 */
	private void initData(final int i) {
		// The request asks for 10 rows per page, numbered by i.
		Map<String, Object> dotMap = MapUtils.getDotMap(activity);
		dotMap.put("currentPage", i);
		dotMap.put("pageSize", 10);
		ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BindCardListBean>>>>
				buyedClassDetailBeanObserverOnNextListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<BindCardListBean>>>>() {
			@Override
			public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<BindCardListBean>>> buyedClassDetailBeanBaseAdapter) {
				// A null or empty list turns off load-more. The empty view is shown and refresh is
				// turned off only when no rows are held.
				if (buyedClassDetailBeanBaseAdapter.content.list != null && buyedClassDetailBeanBaseAdapter.content.list.size() != 0) {
					if (ll_empty != null) {
						ll_empty.setVisibility(View.GONE);
					}
					refreshLayout.setEnableLoadMore(true);
					refreshLayout.setEnableRefresh(true);
					// Taken from each non-empty response, so the next load-more decides from the
					// latest page.
					isLastPage = buyedClassDetailBeanBaseAdapter.content.isLastPage;
					ArrayList<BindCardListBean> item = buyedClassDetailBeanBaseAdapter.content.list;
					mData.addAll(item);
					// The adapter is rebuilt over the whole accumulated list after every page.
					setAdapter(mData);
				} else {
					if (ll_empty != null && mData.isEmpty()) {
						ll_empty.setVisibility(View.VISIBLE);
					}
					refreshLayout.setEnableLoadMore(false);
					refreshLayout.setEnableRefresh(!mData.isEmpty());
				}
			}

			@Override
			public void onError(Throwable e) {
				// Rolls back a failed load-more, e.g. page was raised to 3 and the request fails,
				// so page returns to 2 and the next load-more asks for 3 again. Page 1 is never
				// lowered, and a failure for an older page leaves page alone because i no longer
				// equals page.
				if (i > 1 && i == page) {
					page--;
				}
				if (ll_empty != null) {
					ll_empty.setVisibility(View.VISIBLE);
				}
			}
		};
		ApiIndexMethods.getBindCardList(new MyObserver<BaseAdapter<BuyedClassDetailBean<ArrayList<BindCardListBean>>>>
				(activity, buyedClassDetailBeanObserverOnNextListener), dotMap);
	}

	/**
	 * 设置适配器
	 */
	private void setAdapter(ArrayList<BindCardListBean> mData) {
		// Default row params are overridden so that each row spans the list's full width.
		LinearLayoutManager llm = new LinearLayoutManager(activity) {
			@Override
			public RecyclerView.LayoutParams generateDefaultLayoutParams() {
				return new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
			}
		};
		//设置布局管理器
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		// The view fields can be null after the bindings are cleared, so the list is only set up
		// while they are still bound.
		if (mPullLoadMoreRecyclerView != null) {
			mPullLoadMoreRecyclerView.setLayoutManager(llm);
			adapter = new BindHykAdapter(activity, mData);
			mPullLoadMoreRecyclerView.setAdapter(adapter);
		}
	}

	@Override
	protected void setUpContentView() {
		setContentView(R.layout.activity_bindhyk);
		ButterKnife.bind(this);
		activity = BindHykActivity.this;
		// Registration here is paired with the check-and-unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void setUpData() {
		mData.clear();
		initData(1);
	}


	@OnClick({R.id.user_course_back_layout, R.id.ll_wrong, R.id.tex_bind})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.user_course_back_layout:
				finish();
				break;
			//绑定会员卡
			case R.id.tex_bind:
				// Checks run in order: empty card number, then empty password, then a length of
				// exactly 18 characters; e.g. a 17-character number only shows a message, and no
				// request is sent.
				kaHao = edxKahao.getText().toString().trim();
				miMa = edxMima.getText().toString().trim();
				if ("".equals(kaHao)) {
					ShowUtils.showShort(activity, "请输入卡号", false);
				} else if ("".equals(miMa)) {
					ShowUtils.showShort(activity, "请输入密码", false);
				} else if (18 != kaHao.length()) {
					ShowUtils.showShort(activity, "卡号位数不正确", false);
					llWrong.setVisibility(View.GONE);
				} else {
					gotoYanZheng(kaHao, miMa);//验证绑卡的正确性
				}
				break;
			case R.id.ll_wrong://错误提示
				llWrong.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 验证卡号和密码的正确性
	 *
	 * @param kaHao 卡号
	 * @param miMa  密码
	 */
	private void gotoYanZheng(String kaHao, String miMa) {
		// Sends the card number and password to verifyBind before any binding is attempted.
		Map<String, Object> dotMap = MapUtils.getDotMap(activity);
		dotMap.put("cardNum", kaHao);
		dotMap.put("cardPwd", miMa);
		ObserverOnNextListener<BaseAdapter<BindBean>> baseAdapterObserverOnNextListener = new ObserverOnNextListener<BaseAdapter<BindBean>>() {
			@Override
			public void onNext(BaseAdapter<BindBean> bindBeanBaseAdapter) {
				int status = bindBeanBaseAdapter.status;
				String message = bindBeanBaseAdapter.message;
				// Only status 200 continues the chain, passing the card's memberType to the user
				// lookup; any other status shows the server message and stops.
				if (200 == status) {
					int memberType = bindBeanBaseAdapter.content.memberType;
					initUser(memberType);
				} else {
					ShowUtils.showShort(activity, message, false);
				}
			}

			@Override
			public void onError(Throwable e) {

			}
		};
		ApiIndexMethods.verifyBind(new MyObserver<BaseAdapter<BindBean>>(activity, baseAdapterObserverOnNextListener), dotMap);
	}

	/**
	 * 查看用户身份
	 *
	 * @param memberType 卡的类型
	 */
	private void initUser(final int memberType) {
		Map<String, Object> dotMap = MapUtils.getDotMap(activity);
		// The stored login token identifies the user whose type is checked.
		dotMap.put("token", SpUtils.getString(activity, "token"));
		ObserverOnNextListener<UserInfoBean> userInfoBeanObserverOnNextListener = new ObserverOnNextListener<UserInfoBean>() {
			@Override
			public void onNext(UserInfoBean userInfoBean) {
				int status = userInfoBean.getStatus();
				String message = userInfoBean.getMessage();
				if (200 == status) {
					int userType = userInfoBean.getContent().getUserType();
					// With card type 1 and user type 1, request code 1 is used, and binding
					// happens only in onActivityResult if that activity returns result code 3.
					if (memberType == 1 && userType == 1) {
						//卡类型和用户类型都为1时，先跳转，返回后再绑定
						Intent intent = new Intent(activity, testActivity.class);
						startActivityForResult(intent, 1);
					} else {
						//直接绑定
						bindCard(kaHao, miMa);
					}
				} else if (401 == status) {
					// Statuses 401 and 405 both open the same dialog from XgxUtils.
					XgxUtils.initAlertDialog(activity);
				} else if (405 == status) {
					XgxUtils.initAlertDialog(activity);
				} else {
					ShowUtils.showShort(activity, message, false);
				}
			}

			@Override
			public void onError(Throwable e) {

			}
		};
		ApiModfiedMethods.getUserInfoById(new MyObserver<UserInfoBean>(activity, userInfoBeanObserverOnNextListener), dotMap);
	}

	/**
	 * 回调方法
	 *
	 * @param requestCode 1
	 * @param resultCode  3
	 * @param data        data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code or result code leaves the card unbound.
		if (1 == requestCode && 3 == resultCode) {
			// Uses the values saved at the last bind click, since the inputs are not read again
			// here.
			bindCard(kaHao, miMa);
		}
	}
	/**
	 * 绑定会员卡
	 *
	 * @param kaHao 卡号
	 * @param miMa  密码
	 */
	private void bindCard(String kaHao, String miMa) {
		Map<String, Object> dotMap = MapUtils.getDotMap(activity);
		dotMap.put("cardNum", kaHao);
		dotMap.put("cardPwd", miMa);

		ObserverOnNextListener<BaseAdapter<BindBean>> bindBeanBaseAdapterObserverOnNextListener = new ObserverOnNextListener<BaseAdapter<BindBean>>() {
			@Override
			public void onNext(BaseAdapter<BindBean> bindBeanBaseAdapter) {
				int status = bindBeanBaseAdapter.status;
				String message = bindBeanBaseAdapter.message;
				if (200 == status) {
					// On success the inputs are cleared and the list is reloaded from page 1, so
					// the new card appears.
					edxKahao.setText("");
					edxMima.setText("");
					llWrong.setVisibility(View.GONE);
					int isVip = bindBeanBaseAdapter.content.isVip;
					mData.clear();
					page = 1;
					initData(1);
					ShowUtils.showShort(activity, "绑卡成功", true);
					// Only isVip values 0 and 1 update the stored flags; any other value leaves
					// them unchanged.
					if (isVip == 0) {
						SpUtils.saveInt(activity, "IsVip", isVip);
						SpUtils.saveBoolean(activity, "noVip", true);
					} else if (1 == isVip) {
						SpUtils.saveInt(activity, "IsVip", isVip);
						SpUtils.saveBoolean(activity, "noVip", false);
					}
				} else {
					llWrong.setVisibility(View.GONE);
					ShowUtils.showShort(activity, message, false);
				}
			}

			@Override
			public void onError(Throwable e) {

			}
		};
		ApiIndexMethods.bind(new MyObserver<BaseAdapter<BindBean>>(activity, bindBeanBaseAdapterObserverOnNextListener), dotMap);

	}

	/**
	 * 接收EventBus信息
	 *
	 * @param msg 消息
	 */
	@Subscribe
	public void getEventBus(String msg) {
		// Only the message "remove" has an effect, calling showQuickControl(false); null, empty
		// and other messages are ignored.
		if (null != msg && !"".equals(msg)) {
			if ("remove".equals(msg)) {
				showQuickControl(false);
			}
		}
	}
}
