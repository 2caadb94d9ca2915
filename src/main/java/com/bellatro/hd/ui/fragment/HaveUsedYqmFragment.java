/*
 * Shows the user's used invitation codes as a paged, single-column list in a tab. onCreateView
 * inflates fragment_yqm_list and binds its views with ButterKnife. setUpData then registers for
 * EventBus, sets the empty text and starts a refresh if nothing has been loaded. onRefresh sends
 * type 2, a page number and a page size of 10 to getUserInvitationCodeList, and its callback
 * replaces or extends mDataList and steps the page counter back after a failed load-more. A
 * "lqSuccess" event reloads from page 1.
 */
package com.bellatro.hd.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.YqingMaBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.core.BaseListFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.BaseViewHolder;
import com.bellatro.hd.widget.pull.DeviderItemDecoration;
import com.bellatro.hd.widget.pull.LayoutManager.CustomGridLayoutManager;
import com.bellatro.hd.widget.pull.LayoutManager.ILayoutManager;
import com.bellatro.hd.widget.pull.PullRecycler;
import com.bellatro.hd.widget.tab.ITabFragment;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HaveUsedYqmFragment extends BaseListFragment<YqingMaBean> implements ITabFragment {

    /**
     * These views are filled by ButterKnife in onCreateView and stay null until then; binding
     * throws if a required id is missing from the layout.
     */
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.tex_empty)
    TextView tex_empty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.mPullRecycler)
    PullRecycler mPullRecycler;
    @BindView(R.id.mAppView)
    AppView mAppView;
    /**
     * Returned by ButterKnife.bind; calling unbind() on it sets the five bound fields back to
     * null.
     */
    Unbinder unbinder;
    /**
     * Last page requested: 1 after a refresh, raised before each load-more and lowered if that
     * request fails.
     */
    private int page;

    public HaveUsedYqmFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yqm_list, container, false);
        // Binding here, before the view is returned, is what makes the @BindView fields usable.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Registers with EventBus on every call. EventBus throws if the same subscriber is registered
     * twice, so this must run only once per view; BaseListFragment.onDestroyView unregisters it.
     */
    public void setUpData() {
        super.setUpData();
        EventBus.getDefault().register(this);
        // tex_empty is a bound view, so this line needs onCreateView to have run first.
        tex_empty.setText("您还没有已使用的邀请码哦~");
        if (mDataList == null) {
            mPullRecycler.setRefreshing();
            mPullRecycler.enableLoadMore(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status 1005 is set in both branches; the empty view appears only when a loaded list has
        // no rows, never before the first load.
        if (mDataList != null && mDataList.size() == 0) {
            mAppView.setStatus(1005);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            mAppView.setStatus(1005);
            llEmpty.setVisibility(View.GONE);
        }
        mPullRecycler.enableLoadMore(true);
    }


    @Override
    protected ILayoutManager getLayoutManager() {
        return new CustomGridLayoutManager(getContext(), 1);
    }

    @Override
    public void onMenuItemClick() {

    }


    @Override
    public void onRefresh(final int action) {
        llEmpty.setVisibility(View.GONE);
        Map<String, Object> stringMap = MapUtils.getDotMap(getActivity());
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        // Action 0 restarts at page 1 and shows status 1004; any other action asks for ++page, so
        // the first load-more after a refresh sends currentPage 2.
        if (action == 0) {
            mAppView.setStatus(1004);
            page = 1;
            stringMap.put("type", 2);
            stringMap.put("currentPage", page);
            stringMap.put("pageSize", 10);
        } else {
            stringMap.put("type", 2);
            stringMap.put("currentPage", ++page);
            stringMap.put("pageSize", 10);
        }
        ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<YqingMaBean>>>> onNextListener = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<YqingMaBean>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<YqingMaBean>>> baseAdapter) {
                // Only a refresh clears the rows; a load-more appends to them.
                if (action == 0) {
                    mDataList.clear();
                }
                // A null or empty page turns load-more off; a non-empty page keeps it on even if
                // it is shorter than 10.
                if (baseAdapter.content.list != null && baseAdapter.content.list.size() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    mPullRecycler.enableLoadMore(true);
                    mDataList.addAll(baseAdapter.content.list);
                    adapter.notifyDataSetChanged();
                } else {
                    llEmpty.setVisibility(View.GONE);
                    mPullRecycler.enableLoadMore(false);
                }
                // The empty view follows the total row count, so an empty later page does not show
                // it while earlier rows remain.
                if (mDataList.size() == 0) {
                    mAppView.setStatus(1005);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    mAppView.setStatus(1005);
                }
                mPullRecycler.onRefreshcompleted();
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more gives back the page number it took, so the next attempt asks
                // for the same page; a failed refresh leaves the list as it was.
                if (action != 0) {
                    page--;
                }
                mAppView.setStatus(1002);
                mPullRecycler.onRefreshcompleted();
            }
        };
        // The listener is wrapped in a MyObserver built with this fragment's context and passed
        // with the request map.
        ApiModfiedMethods.getUserInvitationCodeList(new MyObserver<BaseAdapter<CouponsBean<ArrayList<YqingMaBean>>>>(getContext(), onNextListener), stringMap);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_yaoqm, parent, false);
        return new SampleViewHolder(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Any String event equal to "lqSuccess" reloads from page 1; other strings are ignored.
     */
    @Subscribe
    public void getEventBus(String json) {
        if ("lqSuccess".equals(json)) {
            onRefresh(0);
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    class SampleViewHolder extends BaseViewHolder {

        TextView tex_yqm;
        TextView tex_name;
        TextView tex_time;

        public SampleViewHolder(View itemView) {
            super(itemView);
            tex_yqm = (TextView) itemView.findViewById(R.id.tex_yqm);
            tex_name = (TextView) itemView.findViewById(R.id.tex_name);
            tex_time = (TextView) itemView.findViewById(R.id.tex_time);
        }

        @Override
        public void onBind(int position) {
            // Each field is set only when non-null, so a null value leaves the text from whatever
            // row this holder showed before.
            String code = mDataList.get(position).code;
            if (code != null) {
                tex_yqm.setText(code);
            }

            String courseTitle = mDataList.get(position).courseTitle;
            if (courseTitle != null) {
                tex_name.setText(courseTitle);
            }
            String useTime = mDataList.get(position).useTime;
            if (useTime != null) {
                tex_time.setText(useTime);
            }
        }

        @Override
        public void onItemClick(View view, int layoutPosition) {

        }
    }

    /**
     * One view type for all rows, so getViewHolder ignores viewType.
     */
    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected DeviderItemDecoration getDeviderItemDecoration() {
        return null;
    }

}
