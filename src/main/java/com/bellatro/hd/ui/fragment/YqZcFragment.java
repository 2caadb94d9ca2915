/*
 * Lists invitation records in a single-column pull-to-refresh list, ten per request. onRefresh is
 * the one loading path: action 0 restarts at page 1 and replaces mDataList, any other value
 * fetches the next page and appends, and both end by notifying the shared adapter and updating the
 * empty view and the mAppView status. The page field is shared between onRefresh and its error
 * callback, which steps it back when a load-more fails. A String event equal to the refresh
 * resource text reloads from page 1. Each row shows the creation time, a masked phone number and a
 * fixed status label.
 */
package com.bellatro.hd.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.InvitationDetaBean;
import com.bellatro.hd.bean.RechargeRecordsBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.core.BaseListFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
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

import org.greenrobot.eventbus.Subscribe;

public class YqZcFragment extends BaseListFragment<InvitationDetaBean> implements ITabFragment {


    Unbinder unbinder;
    @BindView(R.id.mAppView)
    AppView mAppView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.mPullRecycler)
    PullRecycler mPullRecycler;

    /**
     * Last requested page; a refresh sets it to 1 and load-more pre-increments it before the
     * request is sent.
     */
    private int page;
    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void onMenuItemClick() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mingxi, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * mDataList stays null until onRefresh first runs, so the automatic refresh and the load-more
     * enabling happen only before the first load.
     */
    @Override
    public void setUpData() {
        super.setUpData();
        if (mDataList == null) {
            mPullRecycler.setRefreshing();
            mPullRecycler.enableLoadMore(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover calls while the views are unbound. The empty view shows only for a
        // loaded but empty list; a null list, never loaded, takes the else branch.
        if (mAppView != null && llEmpty != null) {
            if (mDataList != null && mDataList.size() == 0) {
                mAppView.setStatus(1005);
                llEmpty.setVisibility(View.VISIBLE);


            } else {
                mAppView.setStatus(1005);
                llEmpty.setVisibility(View.GONE);
            }
        }
        // Load-more is re-enabled on every resume, even after a response with no items had
        // switched it off.
        mPullRecycler.enableLoadMore(true);

    }

    @Override
    protected ILayoutManager getLayoutManager() {
        // A span count of 1 makes the grid a plain one-column list.
        return new CustomGridLayoutManager(getContext(), 1);
    }


    @Override
    protected int getItemType(int position) {
        // Every row uses view type 0, so getViewHolder ignores viewType.
        return 0;
    }

    @Override
    protected DeviderItemDecoration getDeviderItemDecoration() {
        return null;
    }

    @Override
    public void onRefresh(final int action) {
        // Hiding the empty view first keeps it off while a request is in flight; onNext shows it
        // again only if the list is still empty.
        llEmpty.setVisibility(View.GONE);
        Map<String, Object> map = MapUtils.getDotMap(getActivity());
        // Created lazily because the response callbacks below clear it and add to it.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        if (action == 0) {
            mAppView.setStatus(1004);
            page = 1;
            map.put("type", 1);
            map.put("currentPage", page);
            map.put("pageSize", 10);
        } else {
            map.put("type", 1);
            // Pre-increment: after page 1, the first load-more asks for page 2, and onError undoes
            // the step if it fails.
            map.put("currentPage", ++page);
            map.put("pageSize", 10);
        }


        ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<InvitationDetaBean>>>> onNextListener =
                new ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<InvitationDetaBean>>>>() {
                    @Override
                    public void onNext(BaseAdapter<RechargeRecordsBean<ArrayList<InvitationDetaBean>>> tBaseAdapter) {

                        // Clearing inside the response rather than before the request keeps the
                        // old rows visible until new ones arrive.
                        if (action == 0) {
                            mDataList.clear();
                        }
                        // A null or empty page means nothing is left to fetch, so load-more is
                        // switched off; a non-empty page turns it back on.
                        if (tBaseAdapter.content.list == null || tBaseAdapter.content.list.size() == 0) {
                            if (llEmpty != null && mPullRecycler != null) {
                                llEmpty.setVisibility(View.GONE);
                                mPullRecycler.enableLoadMore(false);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (llEmpty != null && mPullRecycler != null) {
                                llEmpty.setVisibility(View.GONE);
                                mPullRecycler.enableLoadMore(true);
                            }
                            mDataList.addAll(tBaseAdapter.content.list);
                            adapter.notifyDataSetChanged();
                        }

                        // The empty view follows the total size: a refresh returning no items
                        // shows it, while an empty load-more page after earlier rows leaves it
                        // hidden.
                        if (mDataList.size() == 0) {
                            if (llEmpty != null && mAppView != null) {
                                mAppView.setStatus(1005);
                                llEmpty.setVisibility(View.VISIBLE);
                            }

                        } else {
                            if (llEmpty != null && mAppView != null) {
                                llEmpty.setVisibility(View.GONE);
                                mAppView.setStatus(1005);
                            }
                        }
                        if (mPullRecycler != null)
                            mPullRecycler.onRefreshcompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the status becomes 1002 and the spinner stops. The list is
                        // left unchanged, and a failed load-more steps the page counter back.
                        if (action != 0) page--;
                        if (mAppView != null && mPullRecycler != null) {
                            mAppView.setStatus(1002);
                            mPullRecycler.onRefreshcompleted();
                        }

                    }
                };

        ApiLoginMethods.getInvitationDetailsList(new MyObserver(getContext(), onNextListener), map);


    }

    /**
     * Messages other than the refresh string are ignored; a match reloads from page 1 just as a
     * pull does.
     */
    @Subscribe
    public void getEventBus(String msg) {
        if (getString(R.string.refresh).equals(msg)) {
            onRefresh(0);
        }

    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from item_yqmx_list and wrapped in a SampleViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yqmx_list, parent, false);
        return new SampleViewHolder(view);
    }

    class SampleViewHolder extends BaseViewHolder {

        @BindView(R.id.tex_time)
        TextView texTime;
        @BindView(R.id.tex_number)
        TextView texNumber;
        @BindView(R.id.tex_registered_orno)
        TextView texRegisteredOrno;

        public SampleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // mask the middle digits of the invitee's phone number
            String number = mDataList.get(position).inviterCellphone;
            // Keeps the first three characters and everything from index 7 on, so the number needs
            // at least seven characters; for example 12345678901 becomes 123****8901.
            String substring = number.substring(0, 3);
            String substrings = number.substring(7, number.length());
            String s = substring + "****" + substrings;
            texTime.setText(mDataList.get(position).createdAt);
            texNumber.setText(s);
            // The status text is the same for every row and does not come from the record.
            texRegisteredOrno.setText("注册成功");

        }

        @Override
        public void onItemClick(View v, int pos) {
        }
    }
}
