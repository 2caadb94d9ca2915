/*
 * Fragment version of the pull-to-refresh list. onCreateView registers with EventBus and inflates
 * fragment_base_list. setUpView finds the PullRecycler, the AppView and the empty-state views, and
 * setUpData attaches the layout manager, an optional divider, the adapter and the refresh
 * listener. ListAdapter sizes itself from mDataList and asks the fragment for view holders, item
 * types and section headers. onDestroyView undoes the EventBus registration, so each view lifetime
 * registers once.
 */
package com.bellatro.hd.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.appview.AppView;
import com.bellatro.hd.widget.pull.BaseListAdapter;
import com.bellatro.hd.widget.pull.BaseViewHolder;
import com.bellatro.hd.widget.pull.DeviderItemDecoration;
import com.bellatro.hd.widget.pull.LayoutManager.CustomLinearLayoutManager;
import com.bellatro.hd.widget.pull.LayoutManager.ILayoutManager;
import com.bellatro.hd.widget.pull.PullRecycler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseListFragment<T> extends BaseFragment implements PullRecycler.OnRecyclerRefreshListener {
    protected PullRecycler mPullRecycler;
    //空布局
    protected LinearLayout llEmpty;
    protected TextView emptyTv;
    protected ImageView empty;
    protected ListAdapter adapter;
    protected AppView mAppView;
    protected ArrayList<T> mDataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation and is paired with the guarded unregister in onDestroyView.
        // Registering the same subscriber twice makes EventBus throw, so that pairing matters when
        // the view is recreated.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded: subclasses that override onCreateView skip the register above (some register
        // in setUpData instead); this unregisters either registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUpView(View view) {
        mPullRecycler = (PullRecycler) view.findViewById(R.id.mPullRecycler);
        mAppView = (AppView) view.findViewById(R.id.mAppView);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        emptyTv = (TextView) view.findViewById(R.id.emptyTv);
        empty = (ImageView) view.findViewById(R.id.empty);
    }

    @Override
    public void setUpData() {
        // Relies on setUpView having run first, since mPullRecycler is used here.
        adapter = new ListAdapter();
        mPullRecycler.setLayoutManager(getLayoutManager());
        DeviderItemDecoration deviderItemDecoration = getDeviderItemDecoration();
        // A subclass can return null from getDeviderItemDecoration to draw no divider.
        if (deviderItemDecoration != null) {
            mPullRecycler.addItemDecoration(deviderItemDecoration);
        }
        mPullRecycler.setAdapter(adapter);
        mPullRecycler.setOnRecyclerRefreshListener(this);
    }

    @Override
    public void onRefresh(int state) {
    }

    protected abstract BaseViewHolder getViewHolder(ViewGroup parent, int viewType);

    protected abstract int getItemType(int position);

    protected boolean isSectionHeader(int position) {
        return false;
    }

    protected DeviderItemDecoration getDeviderItemDecoration() {
        // Uses getContext(), so it must be called while the fragment is attached.
        return new DeviderItemDecoration(getContext().getResources().getDrawable(R.drawable.list_divider));
    }

    protected ILayoutManager getLayoutManager() {
        // Also needs an attached fragment, because getContext() supplies the layout manager's
        // context.
        return new CustomLinearLayoutManager(getContext());
    }

    //适配器
    public class ListAdapter extends BaseListAdapter {

        @Override
        protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            return getViewHolder(parent, viewType);
        }

        @Override
        protected int getDataCount() {
            // Zero while mDataList is null, so the list stays empty until a subclass assigns it.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        protected int getItemDataType(int position) {
            return getItemType(position);
        }

        @Override
        public boolean isSectionHeader(int position) {
            // Calls the enclosing fragment's method explicitly, because the adapter's own
            // isSectionHeader would otherwise recurse into itself.
            return BaseListFragment.this.isSectionHeader(position);
        }
    }
}
