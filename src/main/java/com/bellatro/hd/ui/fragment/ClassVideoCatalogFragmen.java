/*
 * Loads a course's lesson list from the server for the lesson id stored in preferences, shows it
 * in a RecyclerView, and turns taps into either a play-URL request or a purchase prompt.
 * onCreateView reads the arguments and registers on EventBus, then setUpView binds the list and
 * starts the fetch. A successful fetch marks the current item selected, using either the voice
 * service's queue or the stored periodId, before the adapter is built. A tap posts events and
 * calls initListData for video or initVoiceData for audio, which starts PlayVoiceService. String
 * events handled in getEventBus then move the selection mark, while SpUtils preferences carry
 * periodId, courseType, isBuy, timeLimitType and prices between this screen and others.
 */
package com.bellatro.hd.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.ClassCatalogAdapter;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.activity.AccountActivity;
import com.bellatro.hd.ui.activity.MiaoShaAccountActivity;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClassVideoCatalogFragmen extends BaseFragment {
	private RecyclerView recyclerView;
	private ClassCatalogAdapter classCatalogAdapter;
	private String channelAvaliDay;
	/**
	 * Overwritten in onCreateView by bundle.getInt, which yields 0 rather than -1 when the key is
	 * absent.
	 */
	private int limitType = -1;
	private int lessonId;
	/**
	 * Time of the last accepted tap on the buy button, used for a 2000 ms debounce.
	 */
	private long oldTime1;
	private Activity activity;
	/**
	 * Bounds of the window in which the doubleString2 price applies when timeLimitType is 2.
	 */
	private Long beginTime, endTime;
	private int timeLimitType;
	private String sellingPrices;
	private String doubleString2;
	/**
	 * Time of the last accepted list tap, used for a 3000 ms debounce; starting at 0, the first
	 * tap always passes.
	 */
	private long oldTime;
	/**
	 * Lessons from the last successful fetch; stays null until then, so every event handler checks
	 * it before use.
	 */
	private List<VideoListBean.ContentBean> content;

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_videoclass_catalog, container, false);
		//获取bundle发送的值
		Bundle bundle = getArguments();
		// The lesson id comes from preferences, not from the arguments bundle.
		lessonId = SpUtils.getInt(getActivity(), "lessonId");
		//获取开始课程日期
		channelAvaliDay = bundle.getString("channelAvaliDay");
		//开始时间
		beginTime = bundle.getLong("beginTime");
		//结束时间
		endTime = bundle.getLong("endTime");

		limitType = bundle.getInt("limitType");
		//注册EventBus
		EventBus.getDefault().register(this);
		activity = getActivity();
		return view;
	}

	@Override public void setUpView(View view) {
		recyclerView = view.findViewById(R.id.recycler_list);
		//初始化数据
		initData();
	}

	@Override public void onResume() {
		super.onResume();
		// Re-read on every resume so the buy dialog shows prices saved by other screens.
		sellingPrices = SpUtils.getString(activity, "sellingPrice");
		doubleString2 = SpUtils.getString(activity, "doubleString2");
	}

	@Override public void setUpData() {

	}

	/**
	 * Status 200 with a non-null list builds the adapter, 500 shows the server message, and 401
	 * shows the dialog from XgxUtils; other statuses and errors leave the list unchanged. This
	 * also runs again on the "splash" event.
	 */
	private void initData() {

		Map<String, Object> map = MapUtils.getDotMap(activity);
		map.put("courseId", lessonId);
		ObserverOnNextListener<VideoListBean> listener = new ObserverOnNextListener<VideoListBean>() {
			@Override public void onNext(VideoListBean videoListBean) {
				int status = videoListBean.getStatus();
				String message = videoListBean.getMessage();
				if (200 == status) {
					content = videoListBean.getContent();
					if (content != null) {
						setAdapter(content);
					}
				} else if (500 == status) {
					ShowUtils.showShort(activity, message, false);
				} else if (401 == status) {
					XgxUtils.initAlertDialog(activity);
				}
			}

			@Override public void onError(Throwable e) {
			}
		};
		ApiIndexMethods.getVideoList(new MyObserver<>(activity, listener), map);
	}

	/**
	 * Clears every selection flag and sets at most one before the adapter is created, so the item
	 * that is already playing appears marked on first display.
	 */
	private void setAdapter(final List<VideoListBean.ContentBean> content) {
		//动态设置视频列表初始化是否选中
		int courseType = SpUtils.getInt(activity, "courseType");
		if (2 == courseType) {
			// Audio course: the marked item is the one whose id matches the entry at voicePostion
			// in the service's id list, whatever the stored ypVoiceId is; with an empty or null
			// list nothing is changed.
			if (PlayVoiceService.arrayListId != null && PlayVoiceService.arrayListId.size() > 0) {
				Integer id = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion);
				int ypVoiceId = SpUtils.getInt(activity, "ypVoiceId");
				if (ypVoiceId == lessonId || ypVoiceId == 0) {
					for (int i = 0; i < content.size(); i++) {
						content.get(i).setSelect(false);
						if (content.get(i).getId() == id) {
							content.get(i).setSelect(true);
						}
					}
				} else {
					for (int i = 0; i < content.size(); i++) {
						content.get(i).setSelect(false);
						if (content.get(i).getId() == id) {
							content.get(i).setSelect(true);
						}
					}
				}
			}
		} else if (1 == courseType) {
			// Video course: only the item whose id equals the stored periodId is marked, for
			// example periodId 57 marks the item with id 57, and if none matches all flags stay
			// false.
			int periodId = SpUtils.getInt(activity, "periodId");
			for (int i = 0; i < content.size(); i++) {
				content.get(i).setSelect(false);
				//针对视频列表显示播放样式
				int id = content.get(i).getId();
				if (id == periodId) {
					content.get(i).setSelect(true);
				}
			}
		}

		//初始化recycle的adapter和布局管理器
		LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		//是否已经购买
		int isBuy = SpUtils.getInt(activity, "isBuy");
		//设置视图
		classCatalogAdapter = new ClassCatalogAdapter(getActivity(), content, isBuy, channelAvaliDay, lessonId, limitType);
		// isBuy was read once when the adapter was built, and the click listener keeps using that
		// value until the next fetch.
		recyclerView.setLayoutManager(staggeredGridLayoutManager);
		recyclerView.setAdapter(classCatalogAdapter);
		//设置点击列表选中，并发射给正在播放的那条
		classCatalogAdapter.setOnItemClickListener(new ClassCatalogAdapter.ItemClickListener() {
			@Override
			public void onItemClick(final int position, final int periodId, final int type, String title, String preparedTime) {
				//判断网络状态
				boolean connected = NetSrevice.isNetworkConnected(activity);
				// Saved before the network check, so it is stored even when the tap is then
				// rejected as offline.
				if (preparedTime != null) {
					SpUtils.saveString(activity, "fileSize", preparedTime);
				}
				if (connected) {
					//点击
					long newTime = System.currentTimeMillis();
					// Example: a tap at 10000 ms followed by one at 12500 ms gives 2500 <= 3000,
					// so the second is ignored. oldTime keeps 10000, so a tap at 13100 passes.
					if (newTime - oldTime <= 3000) {
						return;
					}
					oldTime = newTime;
					// The selection moves before any request or access check. The adapter is
					// redrawn only in the two play branches.
					for (int i = 0; i < content.size(); i++) {
						content.get(i).setSelect(false);
					}
					content.get(position).setSelect(true);
					SpUtils.saveString(getContext(), "Quality", "流畅");

					// Stored before access is known; setAdapter and other screens read this key as
					// the current lesson.
					SpUtils.saveInt(activity, "periodId", periodId);
					int courseType = SpUtils.getInt(activity, "courseType");
					// Stored in a field because showBuyDialog and initBuyDialog test it for the
					// flash-sale window.
					timeLimitType = SpUtils.getInt(activity, "timeLimitType");
					//如果已经购买或不限时，直接获取播放资源
					if (1 == isBuy || timeLimitType == 0) {

						// A bought or unlimited course plays directly, posting "shuaxin" followed
						// by the id, for example "shuaxin42". courseType 2 takes the audio path
						// and any other type takes the video path.
						EventBus.getDefault().post("shuaxin" + periodId);
						SpUtils.saveString(activity, "videoTitle", title);
						if (2 == courseType) {
							initVoiceData(periodId, position);
						} else {
							initListData(periodId);
						}
						classCatalogAdapter.notifyDataSetChanged();
					} else if (type == 0) {
						// Locked lesson (type 0): an empty token shows the XgxUtils dialog.
						// Otherwise goToBInd decides between bindPhone and the buy dialog.
						String token = SpUtils.getString(activity, "token");
						if ("".equals(token) || token == null) {
							XgxUtils.initAlertDialog(activity);
						} else {
							boolean s = XgxUtils.goToBInd(activity);
							if (s) {
								XgxUtils.bindPhone(activity);
							} else
								showBuyDialog(0);
						}
					} else if (1 == type) {
						// A type 1 lesson plays even when the course is not bought; the sequence
						// matches the bought branch except that the title is saved before the
						// event is posted. Any other type value does nothing.
						SpUtils.saveString(activity, "videoTitle", title);
						EventBus.getDefault().post("shuaxin" + periodId);
						if (2 == courseType) {
							initVoiceData(periodId, position);
						} else {
							initListData(periodId);
						}
						classCatalogAdapter.notifyDataSetChanged();
					}
				} else {
					// No network: only the message is shown. The debounce time and the selection
					// are untouched.
					ShowUtils.showShort(activity, "请检查您的网络连接", false);
				}
			}
		});
	}

	/**
	 * Requests a video play URL with definitionType 1. netType is 2 on Wi-Fi and 1 otherwise.
	 */
	private void initListData(final int periodId) {

		int isCurrentPhone = XgxUtils.isVip(activity);
		Map<String, Object> map = MapUtils.getDotMap(activity);
		map.put("periodId", periodId);
		map.put("courseId", lessonId);
		map.put("definitionType", 1);
		map.put("isCurrentPhone", isCurrentPhone);
		// requireNonNull throws if the fragment is no longer attached when the tap is handled.
		map.put("netType", NetSrevice.isWiFi(Objects.requireNonNull(getActivity())) ? 2 : 1);
		ObserverOnNextListener<YzmBean> listener = new ObserverOnNextListener<YzmBean>() {
			@Override public void onNext(YzmBean yzmBean) {
				int status = yzmBean.getStatus();
				String message = yzmBean.getMessage();
				if (200 == status) {
					String content = yzmBean.getContent();
					SpUtils.saveInt(activity, "periodId", periodId);
					if (content != null) {
						// Posts lessonId, URL and last study point joined by "%%", for example
						// lesson 12, URL u and point 30 give "12%%u%%30".
						EventBus.getDefault().post(lessonId + "%%" + content + "%%" + yzmBean.getLastStudyPoint());
					}
					// Set on every 200 response, even when no URL was returned.
					SpUtils.saveBoolean(activity, "periodId1", true);
				} else {
					ShowUtils.showShort(activity, message, false);
				}
			}

			@Override public void onError(Throwable e) {
				// On failure it posts "closeVoice" and "remove"; this fragment's own handler
				// ignores "remove".
				EventBus.getDefault().post("closeVoice");
				SpUtils.saveBoolean(activity, "yinpinShow", true);
				EventBus.getDefault().post("remove");
			}

		};
		ApiIndexMethods.getResoursePlayUrl(new MyObserver<YzmBean>(activity, listener), map);
	}

	/**
	 * Requests an audio play URL with definitionType 0 and, unlike the video request, no
	 * isCurrentPhone value.
	 */
	private void initVoiceData(final int periodId, final int position) {
		Map<String, Object> map = MapUtils.getDotMap(activity);
		map.put("periodId", periodId);
		map.put("courseId", lessonId);
		map.put("definitionType", 0);
		map.put("netType", NetSrevice.isWiFi(getActivity()) ? 2 : 1);
		ObserverOnNextListener<YzmBean> listener = new ObserverOnNextListener<YzmBean>() {
			@Override public void onNext(YzmBean yzmBean) {
				int status = yzmBean.getStatus();
				String message = yzmBean.getMessage();
				if (200 == status) {
					String content = yzmBean.getContent();
					// Records this lesson as the audio owner; setAdapter reads ypVoiceId back when
					// it rebuilds the list.
					SpUtils.saveInt(activity, "ypVoiceId", lessonId);
					SpUtils.saveInt(activity, "voiceLessonId", lessonId);
					SpUtils.saveBoolean(activity, "playShow", false);
					SpUtils.saveBoolean(activity, "yinpinShow", false);
					String videoimg = SpUtils.getString(activity, "videoimg");
					SpUtils.saveString(activity, "yinpinImg", videoimg);
					EventBus.getDefault().post("yinpinShow");
					// The server gives seconds and the player gets milliseconds, so 95 becomes
					// 95000.
					SpUtils.saveInt(activity, "seekTo", yzmBean.getLastStudyPoint() * 1000);
					Intent intent = new Intent(activity, PlayVoiceService.class);
					intent.putExtra("voiceId", periodId);
					intent.putExtra("voiceLessonId", lessonId);
					intent.putExtra("postion", position);
					intent.putExtra("url", content);
					// The URL, period id and list position go to the service as extras. "seekTo"
					// is posted only after startService has been called.
					activity.startService(intent);
					EventBus.getDefault().post("seekTo");
				} else {
					ShowUtils.showShort(activity, message, false);
				}
			}

			@Override public void onError(Throwable e) {
				EventBus.getDefault().post("closeVoice");
				SpUtils.saveBoolean(activity, "yinpinShow", true);
				EventBus.getDefault().post("remove");

			}
		};
		ApiIndexMethods.getResoursePlayUrl(new MyObserver<YzmBean>(activity, listener), map);
	}

	private void showBuyDialog(int ways) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.first_dialog, null);
		//点击立即购买
		TextView tex_ts = view.findViewById(R.id.tex_ts);

		//关闭弹窗的图片
		ImageView imgclose = view.findViewById(R.id.imgclose);
		LinearLayout llTime = view.findViewById(R.id.ll_time);
		//更改弹框内容
		TextView texTime = view.findViewById(R.id.tex_time);
		// The validity row is shown only when channelAvaliDay is non-null and not "0".
		if (channelAvaliDay != null) {
			if (!"0".equals(channelAvaliDay)) {
				llTime.setVisibility(View.VISIBLE);
				texTime.setText("课程有效期至 " + channelAvaliDay);
			}
		}
		long timeMillis = System.currentTimeMillis();
		// The flash-sale price applies only when timeLimitType is 2 and now lies in [beginTime,
		// endTime). With begin 1000 and end 2000, now = 2000 falls back to the regular price.
		if (2 == timeLimitType && beginTime != null && endTime != null && timeMillis >= beginTime && timeMillis < endTime) {
			tex_ts.setText("立即购买：" + doubleString2 + "币");
		} else {
			tex_ts.setText("立即购买：" + sellingPrices + "币");
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
		builder.create();
		builder.setCancelable(true);
		// show() returns the dialog, and its window content is replaced only after it is shown, so
		// the custom layout takes the place of the default one.
		final AlertDialog dialog = builder.show();
		dialog.getWindow().setContentView(view);
		tex_ts.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				long time = System.currentTimeMillis();
				if (time - oldTime1 <= 2000) {
					return;
				}
				oldTime1 = time;
				dialog.dismiss();
				// Every branch leads to initBuyDialog.
				if (channelAvaliDay != null) {
					if (!"0".equals(channelAvaliDay)) {
						initBuyDialog();
					} else {
						initBuyDialog();
					}
				} else {
					initBuyDialog();
				}
			}
		});
		//关闭弹窗
		imgclose.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Uses the same window test as showBuyDialog to choose the flash-sale screen with buyType 1
	 * and price, or the regular account screen. Double.valueOf throws if the stored string is null
	 * or not a number.
	 */
	private void initBuyDialog() {
		long timeMillis = System.currentTimeMillis();
		if (2 == timeLimitType && beginTime != null && endTime != null && timeMillis >= beginTime && timeMillis < endTime) {
			Intent intent = new Intent(activity, MiaoShaAccountActivity.class);
			intent.putExtra("buyType", 1);
			intent.putExtra("lessonId", lessonId);
			intent.putExtra("price", Double.valueOf(doubleString2));
			startActivity(intent);
		} else {
			Intent intent = new Intent(activity, AccountActivity.class);
			intent.putExtra("lessonId", lessonId);
			startActivity(intent);
		}
	}

	/**
	 * Unregistering here lets a recreated view register again in onCreateView without an
	 * exception.
	 */
	@Override public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Receives every String event under EventBus's default posting mode, on the thread that posted
	 * it. Each branch redraws only when the list and the adapter both exist.
	 */
	@Subscribe
	public void getEventBus(String s) {
		if (s != null && "next".equals(s)) {
			if (content != null && classCatalogAdapter != null) {
				for (int i = 0; i < content.size(); i++) {
					content.get(i).setSelect(false);
				}
				content.get(PlayVoiceService.voicePostion).setSelect(true);
				classCatalogAdapter.notifyDataSetChanged();
			}
		} else if (s != null && "left".equals(s)) {
			if (content != null && classCatalogAdapter != null) {
				for (int i = 0; i < content.size(); i++) {
					content.get(i).setSelect(false);
				}
				// Marks the item one before voicePostion; for example, voicePostion 3 marks index
				// 2.
				content.get(PlayVoiceService.voicePostion - 1).setSelect(true);
				classCatalogAdapter.notifyDataSetChanged();
			}
		} else if (s != null && "Prepared".equals(s)) {
			if (content != null && classCatalogAdapter != null) {
				// Matches by id, not by position, so the mark stays right even if the service's
				// queue order differs from the list.
				Integer id = PlayVoiceService.arrayListId.get(PlayVoiceService.voicePostion);
				for (int i = 0; i < content.size(); i++) {
					content.get(i).setSelect(false);
					if (content.get(i).getId() == id) {
						content.get(i).setSelect(true);
					}
				}
				classCatalogAdapter.notifyDataSetChanged();
			}
		} else if (s != null && "remove".equals(s)) {
			//remove 事件在此无需处理
		} else if (s != null && "splash".equals(s)) {
			initData();
		} else if (s != null && s.contains("noice")) {
			// Everything after the first five characters is parsed, so "noice42" selects id 42 and
			// stores it as periodId. Text that does not parse as an integer throws
			// NumberFormatException.
			String substring = s.substring(5);
			Integer integer = Integer.valueOf(substring);
			int ypVoiceId = SpUtils.getInt(activity, "ypVoiceId");
			if (content != null && classCatalogAdapter != null) {
				for (int i = 0; i < content.size(); i++) {
					content.get(i).setSelect(false);
				}
				for (int i = 0; i < content.size(); i++) {
					int id = content.get(i).getId();
					if (integer == id) {
						content.get(i).setSelect(true);
						SpUtils.saveInt(activity, "periodId", id);
					}
				}
				classCatalogAdapter.notifyDataSetChanged();
			}
		} else if (s != null && s.equals("closePlayState")) {
			// Clears every mark without selecting another one.
			if (content != null && classCatalogAdapter != null) {
				for (int i = 0; i < content.size(); i++) {
					content.get(i).setSelect(false);
				}
				classCatalogAdapter.notifyDataSetChanged();
			}
		}
	}

}
