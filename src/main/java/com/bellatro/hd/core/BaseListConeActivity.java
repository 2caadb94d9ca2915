/*
 * Pull-to-refresh list activity built on BaseActivity. setUpContentView registers with EventBus
 * and inflates activity_base_list, setUpView finds the PullRecycler, and setUpData wires the
 * refresh listener, layout manager, adapter and divider. The inner ListAdapter sizes itself from
 * mDataList and delegates view-holder creation, item types and section headers back to the
 * activity's overridable methods. onDestroy removes the EventBus registration.
 */
package com.bellatro.hd.core;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bellatro.hd.R;
import com.bellatro.hd.widget.pull.BaseListAdapter;
import com.bellatro.hd.widget.pull.BaseViewHolder;
import com.bellatro.hd.widget.pull.DeviderItemDecoration;
import com.bellatro.hd.widget.pull.LayoutManager.CustomLinearLayoutManager;
import com.bellatro.hd.widget.pull.LayoutManager.ILayoutManager;
import com.bellatro.hd.widget.pull.PullRecycler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseListConeActivity<T> extends BaseActivity implements PullRecycler.OnRecyclerRefreshListener {

    protected PullRecycler mPullRecycler;
    protected BaseListAdapter adapter = null;
    /**
     * Never filled by this class; the adapter reports zero items until a subclass assigns it.
     */
    protected ArrayList<T> mDataList = null;

    @Override
    protected void setUpContentView() {
        // EventBus rejects a subscriber class that declares no @Subscribe methods, so subclasses
        // using this default need at least one.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_base_list, -1);
    }

    @Override
    protected void setUpView() {
        mPullRecycler = (PullRecycler) findViewById(R.id.mPullRecycler);
    }

    @Override
    protected void setUpData() {
        // Relies on setUpView having already assigned mPullRecycler.
        mPullRecycler.setOnRecyclerRefreshListener(this);
        adapter = new ListAdapter();
        mPullRecycler.setLayoutManager(getLayoutManager());
        mPullRecycler.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        // Unlike the fragment version, the decoration is added without a null check.
        mPullRecycler.addItemDecoration(itemDecoration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded: setUpContentView is skipped for app status -1/3, and subclasses that override it
        // register themselves instead; this unregisters either registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onRefresh(int state) {
    }


    /**
     * Supplies the view type for each data position, reached through ListAdapter.getItemDataType.
     */
    protected abstract int getItemType(int position);

    /**
     * The default of false means no position is treated as a section header.
     */
    protected boolean isSectionHeader(int position) {
        return false;
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DeviderItemDecoration(getApplicationContext(),R.drawable.list_divider);
    }

    protected abstract BaseViewHolder getViewHolder(ViewGroup viewGroup,int viewType);

    protected ILayoutManager getLayoutManager(){
        return new CustomLinearLayoutManager(getApplicationContext());
    }

    /**
     * A non-static inner class, so it can read mDataList and call the enclosing activity's hooks
     * on each adapter query.
     */
    public class ListAdapter extends BaseListAdapter{

        @Override
        protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            return getViewHolder(parent,viewType);
        }

        @Override
        protected int getDataCount() {
            return mDataList==null?0:mDataList.size();
        }

        @Override
        protected int getItemDataType(int position) {
            return getItemType(position);
        }

        @Override
        public boolean isSectionHeader(int position) {
            return BaseListConeActivity.this.isSectionHeader(position);
        }
    }
}
