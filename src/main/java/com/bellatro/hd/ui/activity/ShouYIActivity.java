/*
 * Shows the user's profit screen, with available and cumulative totals at the top and a paged list
 * of profit records below. setUpContentView binds the views and registers with EventBus, and
 * setUpView starts the first pull-to-refresh. onResume refetches the totals through getSouYi every
 * time the screen is shown. onRefresh requests records page by page and appends them to the
 * inherited mDataList, which SampleViewHolder reads by position. The totals are kept in fields so
 * that a click on the right title can pass them on to TiXianActivity.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.ProfitInfoBean;
import com.bellatro.hd.bean.ProfitListBean;
import com.bellatro.hd.core.BaseListActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.BaseViewHolder;
import com.bellatro.hd.widget.pull.PullRecycler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShouYIActivity extends BaseListActivity<ProfitListBean> {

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
  @BindView(R.id.empty)
  ImageView empty;
  @BindView(R.id.ll_empty)
  LinearLayout ll_empty;
  @BindView(R.id.mPullRecycler)
  PullRecycler mPullRecycler;
  @BindView(R.id.mAppView)
  AppView mAppView;
  /**
   * The last requested page, counted from 1. A refresh resets it, a load-more increments it before
   * the request, and a failed load-more decrements it again.
   */
  private int page;
  private Activity activity;
  @BindView(R.id.tex_shouyi)
  TextView texShouyi;
  @BindView(R.id.tex_leiji)
  TextView texLeiji;

  @Override
  protected int getItemType(int position) {
    // There is only one row type, so getViewHolder ignores viewType.
    return 0;
  }

  @Override
  protected void setUpContentView() {
    ViewUtils.transparencyBar(this);
    setContentView(R.layout.activity_my_shouyi);
    ButterKnife.bind(this);
    activity = this;
    // This registration is paired with the unregister call in onDestroy, and it is what lets
    // getEventBus receive events.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void setUpView() {
    super.setUpView();

    mAppView.setStatus(1005);
    mPullRecycler.setRefreshing();

    //是否可以加载更多
    mPullRecycler.enableLoadMore(true);

  }


  @Override
  protected void onResume() {
    super.onResume();

    // Because the totals are reloaded on every resume, values changed while another screen was
    // open show up when the user returns.
    getSouYi();
    StatService.onPageStart(this, "收益页面");
  }

  @Override
  protected void onPause() {
    super.onPause();
    StatService.onPageEnd(this, "收益页面");
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
  /**
   * These hold the last successfully loaded totals. They stay 0.0 until the first status-200
   * response, and they are what the right-title click passes on.
   */
  private double availableProfit,totalProfit;

  private void getSouYi() {
    Map<String, Object> map = MapUtils.getDotMap(activity);
    ObserverOnNextListener<ProfitInfoBean> observerOnNextListener = new ObserverOnNextListener<ProfitInfoBean>() {
      @Override
      public void onNext(ProfitInfoBean baseRicherBean) {
        int status = baseRicherBean.getStatus();
        // Only status 200 updates the totals. Any other status, and onError, leave the previous
        // texts in place.
        if (200 == status) {
          ProfitInfoBean.ContentBean content = baseRicherBean.getContent();
          totalProfit = content.getTotalProfit();
          String string = XgxUtils.getDoubleString(totalProfit);
          availableProfit = content.getAvailableProfit();
          try {
            BigDecimal bigDecimal = new BigDecimal(availableProfit);
            // Available profit is shown rounded to two decimals, half-up: 3.14159 becomes "¥3.14"
            // and 2.5 becomes "¥2.50". A failure here is only logged, and the cumulative text
            // below is still set.
            BigDecimal bigDecimal1 = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            texShouyi.setText("¥" + bigDecimal1.toString());
          } catch (Exception e) {
            e.printStackTrace();
          }

          texLeiji.setText("累计收益¥" + string + "元");
        }
      }

      @Override
      public void onError(Throwable e) {
      }
    };
    ApiModfiedMethods.getUserProfitInfo(new MyObserver<ProfitInfoBean>(activity, observerOnNextListener), map);

  }

  /**
   * 获取列表数据
   *
   * @param action
   */
  @Override
  public void onRefresh(final int action) {//0是刷新1是加载

    ll_empty.setVisibility(View.GONE);
    Map<String, Object> map = MapUtils.getDotMap(activity);
    // mDataList is created here if needed, so both the clear and the append below always have a
    // list to work on.
    if (mDataList == null) {
      mDataList = new ArrayList<>();
    }
    // Action 0 is a refresh and requests page 1. Any other action first increments page: after a
    // refresh, the first load-more asks for currentPage 2 with pageSize 10.
    if (action == 0) {
      mAppView.setStatus(1004);
      page = 1;
      map.put("currentPage", page);
      map.put("pageSize", 10);
    } else {
      map.put("currentPage", ++page);

      map.put("pageSize", 10);
    }
    ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<ProfitListBean>>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<ProfitListBean>>>>() {
      @Override
      public void onNext(BaseAdapter<CouponsBean<ArrayList<ProfitListBean>>> baseRicherBean) {
        if (action == 0) {//刷新
          // The list is cleared only when the response arrives, so the old rows stay visible until
          // new data replaces them.
          mDataList.clear();
        }
        // An empty or missing page turns load-more off. A non-empty page turns it back on and
        // appends its records.
        if (baseRicherBean.content.list == null || baseRicherBean.content.list.size() == 0) {
          ll_empty.setVisibility(View.GONE);
          if (mPullRecycler != null) {
            mPullRecycler.enableLoadMore(false);
          }
        } else {
          ll_empty.setVisibility(View.GONE);
          if (mPullRecycler != null) {
            mPullRecycler.enableLoadMore(true);
          }
          mDataList.addAll(baseRicherBean.content.list);
          adapter.notifyDataSetChanged();

        }
        // The empty view depends on the whole accumulated list, not on the last page: an empty
        // load-more after earlier pages keeps the rows shown.
        if (mDataList.size() == 0 && mAppView != null) {
          mAppView.setStatus(1005);
          ll_empty.setVisibility(View.VISIBLE);
        } else {
          ll_empty.setVisibility(View.GONE);
          mAppView.setStatus(1005);
        }


        // The refresh indicator is stopped on every successful response, whether or not it brought
        // data.
        if (mPullRecycler != null) {
          mPullRecycler.onRefreshcompleted();
        }
      }

      @Override
      public void onError(Throwable e) {
        //显示失败
        if (action != 0) {
          page--;
        }
        if (mAppView != null) {
          mAppView.setStatus(1002);
        }
        mPullRecycler.onRefreshcompleted();
      }
    };
    ApiModfiedMethods.getProfitList(new MyObserver<BaseAdapter<CouponsBean<ArrayList<ProfitListBean>>>>(activity, observerOnNextListener), map);

  }


  @Override
  protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
    // The row is inflated with the parent for layout parameters but not attached to it, because
    // the RecyclerView attaches it itself.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouyi_list, parent, false);
    return new SampleViewHolder(itemView);
  }

  class SampleViewHolder extends BaseViewHolder {

    @BindView(R.id.tex_title)
    TextView classTitle;
    @BindView(R.id.tex_money)
    TextView texMoney;
    @BindView(R.id.tex_time)
    TextView texTime;

    public SampleViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(int position) {
      // Each row reads the record at its position: the commodity title, the commission formatted
      // through XgxUtils with a "¥" prefix, and createdAt as given.
      classTitle.setText(mDataList.get(position).commodityTitle);
      String string = XgxUtils.getDoubleString(mDataList.get(position).commissionPrice);

      texMoney.setText("¥"+string);
      texTime.setText(mDataList.get(position).createdAt);
    }

    @Override
    public void onItemClick(View view, int position) {
    }
  }


  /**
   * The back layout closes the screen. The right title opens TiXianActivity with both totals as
   * double extras.
   */
  @OnClick({R.id.user_course_back_layout, R.id.tex_right_title})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.user_course_back_layout:
        finish();
        break;
      case R.id.tex_right_title:
        Intent intent = new Intent(activity, TiXianActivity.class);
        intent.putExtra("availableProfit", availableProfit);
        intent.putExtra("totalProfit", totalProfit);

        startActivity(intent);
        break;
    }
  }

  @Subscribe
  public void getEventBus(String str) {
    // Only the exact string "remove" hides the quick control. Null, empty and any other string
    // events are ignored.
    if (str != null && !"".equals(str)) {
      if ("remove".equals(str)) {
        showQuickControl(false);
      }
    }
  }
}
