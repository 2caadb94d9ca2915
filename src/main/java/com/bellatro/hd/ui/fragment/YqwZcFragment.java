/*
 * Shows a paged list of invitation records, one row per record with a time, a masked phone number
 * and a fixed status text. onRefresh builds the request map and calls getInvitationDetailsList,
 * and its callbacks replace or extend mDataList, toggle the empty view and load-more, and stop the
 * refresh indicator. setUpData starts the first refresh only while mDataList is still null, and
 * onResume re-applies the empty view and load-more state from mDataList and hasMore.
 * SampleViewHolder reads its row from mDataList by position.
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

public class YqwZcFragment extends BaseListFragment<InvitationDetaBean> implements ITabFragment {

    /**
     * Last page number requested: set to 1 on a full refresh and pre-incremented for each
     * load-more, so it is already ahead of the shown rows while a load-more is in flight.
     */
    private int page;
    /**
     * Whether the latest response had rows; onResume feeds it back into enableLoadMore.
     */
    private boolean hasMore = true;
    /**
     * Holds the fragment's view binding from onCreateView until onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.mPullRecycler)
    PullRecycler mPullRecycler;
    @BindView(R.id.mAppView)
    AppView mAppView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_mingxi, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it makes a repeated onDestroyView skip unbind, which throws once the
            // bindings are already cleared.
            unbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setUpData() {
        super.setUpData();
        // mDataList is created only in onRefresh, so this starts the first refresh once; later
        // calls, with a list present, do nothing.
        if (mDataList == null) {
            mPullRecycler.setRefreshing();
            mPullRecycler.enableLoadMore(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches set the same status 1005; only the empty view's visibility depends on the
        // list. A list that is null, before any refresh, hides the empty view.
        if (mAppView != null && llEmpty != null) {
            if (mDataList != null && mDataList.size() == 0) {
                mAppView.setStatus(1005);
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                mAppView.setStatus(1005);
                llEmpty.setVisibility(View.GONE);
            }
        }
        mPullRecycler.enableLoadMore(hasMore);
    }

    @Override
    protected ILayoutManager getLayoutManager() {
        return new CustomGridLayoutManager(getContext(), 1);
    }

    @Override
    protected int getItemType(int position) {
        // Every row uses type 0, so getViewHolder ignores viewType.
        return 0;
    }

    @Override
    public void onRefresh(final int action) {
        // The empty view is hidden while a request runs and shown again by onNext only if the
        // whole list ends up empty.
        llEmpty.setVisibility(View.GONE);
        Map<String, Object> mao = MapUtils.getDotMap(getActivity());
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // Action 0 is a full refresh restarting at page 1; any other action asks for the next
        // page, e.g. currentPage 1, then 2, then 3, ten rows each.
        if (action == 0) {
            mAppView.setStatus(1004);
            page = 1;
            mao.put("type", 2);
            mao.put("currentPage", page);
            mao.put("pageSize", 10);
        } else {
            mao.put("type", 2);
            mao.put("currentPage", ++page);
            mao.put("pageSize", 10);
        }
        ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<InvitationDetaBean>>>> onNextListener = new
                ObserverOnNextListener<BaseAdapter<RechargeRecordsBean<ArrayList<InvitationDetaBean>>>>() {
                    @Override
                    public void onNext(BaseAdapter<RechargeRecordsBean<ArrayList<InvitationDetaBean>>> canshu) {

                        // A full refresh drops the old rows only when its response arrives, so
                        // they stay visible while loading and survive a failed refresh.
                        if (action == 0) {
                            mDataList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // An empty or missing page means no more data; load-more stays off until a
                        // later page returns rows.
                        if (canshu.content.list == null || canshu.content.list.size() == 0) {
                            hasMore = false;
                            if (llEmpty != null && mPullRecycler != null) {
                                llEmpty.setVisibility(View.GONE);
                                mPullRecycler.enableLoadMore(false);
                            }
                        } else {
                            hasMore = true;
                            if (llEmpty != null && mPullRecycler != null) {
                                llEmpty.setVisibility(View.GONE);
                                mPullRecycler.enableLoadMore(true);
                            }
                            mDataList.addAll(canshu.content.list);
                            adapter.notifyDataSetChanged();
                        }
                        // Checks the whole list, not the page: an empty second page after ten rows
                        // keeps those rows and hides the empty view.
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
                        if (mPullRecycler != null) {
                            mPullRecycler.onRefreshcompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On failure the list keeps its rows and a failed load-more page is retried next time.
                        if (action != 0) {
                            // Example: page 1 is shown, load-more sends currentPage 2 and fails,
                            // page drops back to 1, and the next load-more sends 2 again.
                            page--;
                        }
                        if (mAppView != null && mPullRecycler != null) {
                            mAppView.setStatus(1002);
                            mPullRecycler.onRefreshcompleted();
                        }
                    }
                };
        // The request map from getDotMap carries type 2 plus the paging fields; MyObserver wraps
        // the listener with the context.
        ApiLoginMethods.getInvitationDetailsList(new
                                                         MyObserver<>(getContext(), onNextListener), mao);
    }

    @Override
    protected BaseViewHolder getViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yqmx_list, parent,
                false);
        return new SampleViewHolder(view);
    }

    @Subscribe
    public void getEventBus(String event) {
        // Any String event equal to the refresh string resource triggers a full refresh; other
        // strings are ignored.
        if (getString(R.string.refresh).equals(event)) {
            onRefresh(0);
        }
    }

    @Override
    protected DeviderItemDecoration getDeviderItemDecoration() {
        // No divider decoration is supplied.
        return null;
    }

    /**
     * viewholder类
     */
    class SampleViewHolder extends BaseViewHolder {

        @BindView(R.id.tex_time)
        TextView texTime;
        @BindView(R.id.tex_number)
        TextView texNumber;
        @BindView(R.id.tex_registered_orno)
        TextView texRegisteredOrno;

        public SampleViewHolder(View itemView) {
            // The three TextViews are bound here from the inflated row, before onBind uses them.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            // Mask the middle digits of the phone number
            String phone = mDataList.get(position).inviterCellphone;
            // Keeps the first three characters and everything from index 7 on, with four asterisks
            // between: 01234567890 becomes 012****7890. A number shorter than seven characters
            // makes substring throw.
            String phoneBefore = phone.substring(0, 3);
            String phoneAfter = phone.substring(7, phone.length());
            String getPhone = phoneBefore + "****" + phoneAfter;
            texTime.setText(mDataList.get(position).createdAt);
            texNumber.setText(getPhone);
            // The status column shows the same fixed text for every record.
            texRegisteredOrno.setText("领取成功");
        }

        @Override
        public void onItemClick(View v, int pos) {
        }
    }

    @Override
    public void onMenuItemClick() {

    }

}
