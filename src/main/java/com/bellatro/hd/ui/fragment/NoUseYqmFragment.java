/*
 * Shows a paged list of invitation codes, requested with type 1. Each row has a copy control that
 * puts the code on the clipboard and then opens a small confirmation dialog. setUpData starts the
 * first load while no list exists yet. onRefresh builds the request map, resets or advances page,
 * and passes the reply to an observer that clears or appends mDataList and switches load-more and
 * the empty layout. page and hasMore are kept between calls so that onResume can restore the
 * load-more state. onDestroyView clears the bound view fields, so the observer checks them for
 * null before use, since a reply can still arrive after that.
 */
package com.bellatro.hd.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.bellatro.hd.utils.CopyButtonLibrary;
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

public class NoUseYqmFragment extends BaseListFragment<YqingMaBean> implements ITabFragment {
    /**
     * Last page number requested. A refresh resets it to 1, each load-more increments it before
     * sending, and a failed load-more decrements it again.
     */
    private int page;
    /**
     * Whether the last reply carried rows. It starts true and onResume pushes it back into the
     * pull view.
     */
    private boolean hasMore = true;
    /**
     * Handle returned by ButterKnife.bind. Its unbind nulls every bound view field, and unbinding
     * a second time throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.mPullRecycler)
    PullRecycler mPullRecycler;
    @BindView(R.id.mAppView)
    AppView mAppView;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tex_empty)
    TextView tex_empty;

    @Override
    public BaseFragment getFragment() {
        return this;
    }


    @Override
    public void onMenuItemClick() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yqm_list, container, false);
        // Keeps the handle so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound view fields are null, so any reply that arrives later must check
        // them before use.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void setUpData() {
        super.setUpData();
        // The empty-state text is set each time data setup runs.
        tex_empty.setText("您还没有未使用的邀请码哦~");
        // mDataList stays null until the first onRefresh creates it, so an automatic refresh
        // starts only while no list exists. Later setups keep the rows already loaded.
        if (mDataList == null) {
            mPullRecycler.setRefreshing();
            mPullRecycler.enableLoadMore(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty layout is shown only for a loaded list with no rows. A null list, meaning
        // nothing has loaded yet, hides it the same way a list with rows does. Both branches set
        // the same status.
        if (mAppView != null) {
            if (llEmpty != null) {
                if (mDataList != null && mDataList.size() == 0) {
                    mAppView.setStatus(1005);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    mAppView.setStatus(1005);
                    llEmpty.setVisibility(View.GONE);
                }
            }
        }
        // Re-applies hasMore, so a list that already reached its end does not get load-more back
        // after the fragment resumes.
        mPullRecycler.enableLoadMore(hasMore);
    }

    @Override
    protected ILayoutManager getLayoutManager() {
        // Single-column grid, so each row spans the full width.
        return new CustomGridLayoutManager(getContext(), 1);
    }

    @Override
    protected DeviderItemDecoration getDeviderItemDecoration() {
        // Null means no divider between rows.
        return null;
    }

    @Override
    public void onRefresh(final int action) {
        // Hidden at the start of every request; onNext decides again from the list size after the
        // reply.
        llEmpty.setVisibility(View.GONE);
        // The request parameters start from the map MapUtils.getDotMap builds for the activity;
        // type, currentPage and pageSize are added below.
        final Map<String, Object> map = MapUtils.getDotMap(getActivity());
        // The first request creates the list that the observer fills and the holders read.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // Action 0 restarts at page 1; any other action asks for the next page. For example, a
        // refresh and then two load-more calls leave page at 3. The page is advanced before
        // sending, and onError steps it back after a failed load-more.
        if (action == 0) {
            mAppView.setStatus(1004);
            page = 1;
            map.put("type", 1);
            map.put("currentPage", page);
            map.put("pageSize", 10);
        } else {
            map.put("type", 1);//未使用的邀请码
            map.put("currentPage", ++page);
            map.put("pageSize", 10);
        }

        ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<YqingMaBean>>>> observer = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<YqingMaBean>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<YqingMaBean>>> bean) {
                // On a refresh the old rows are dropped before the reply is added, so page 1
                // replaces the list instead of appending to it.
                if (action == 0) {
                    mDataList.clear();
                    adapter.notifyDataSetChanged();
                }
                // A missing or empty page ends paging by turning load-more off. A short page still
                // leaves it on: with pageSize 10, a reply of 4 rows keeps hasMore true, and only
                // the next request, returning 0 rows, turns it off.
                if (bean.content.list == null || bean.content.list.size() == 0) {
                    // 通知组件没有更多数据(可用于禁止上拉刷新)
                    hasMore = false;
                    if (llEmpty != null && mPullRecycler != null) {
                        llEmpty.setVisibility(View.GONE);
                        mPullRecycler.enableLoadMore(false);
                    }
                } else {
                    // 通知组件已经加载完还有数据(可用于允许上拉刷新)
                    hasMore = true;
                    if (llEmpty != null && mPullRecycler != null) {
                        llEmpty.setVisibility(View.GONE);
                        mPullRecycler.enableLoadMore(true);
                    }

                    mDataList.addAll(bean.content.list);
                    adapter.notifyDataSetChanged();
                }
                // The empty layout depends on the whole list, not on this reply. A refresh with no
                // rows shows it, while an empty load-more after earlier pages keeps it hidden.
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

                // 隐藏上拉刷新界面
                if (mPullRecycler != null) {
                    // Stops the pull indicator for both refresh and load-more.
                    mPullRecycler.onRefreshcompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The views change here, and a failed load-more steps page back; mDataList keeps
                // its current value.
                if (action != 0) {
                    page--;
                }
                if (mAppView != null && mPullRecycler != null) {
                    // The status and the indicator are changed only while both views are still
                    // bound.
                    mAppView.setStatus(1002);
                    mPullRecycler.onRefreshcompleted();
                }
            }
        };
        // MyObserver wraps the listener together with the context; the reply comes back through
        // onNext or onError above.
        ApiModfiedMethods.getUserInvitationCodeList(new MyObserver<>(getContext(), observer), map);
    }


    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noused_yaoqm, parent, false);
        return new SampleViewHolder(itemView);
    }


    @Override
    protected int getItemType(int position) {
        // Every row uses the same view type, so getViewHolder ignores viewType.
        return 0;
    }

    /**
     * Row holder for one invitation code. It reads the code, course title and receive time from
     * mDataList each time it is bound, not when it is created.
     */
    class SampleViewHolder extends BaseViewHolder {
        TextView tex_yqm;
        TextView tex_name;
        TextView tex_time;
        TextView tex_copy;

        public SampleViewHolder(View itemView) {
            super(itemView);
            tex_yqm = (TextView) itemView.findViewById(R.id.tex_yqm);
            tex_name = (TextView) itemView.findViewById(R.id.tex_name);
            tex_time = (TextView) itemView.findViewById(R.id.tex_time);
            tex_copy = (TextView) itemView.findViewById(R.id.tex_copy);


        }

        @Override
        public void onItemClick(View v, int pos) {

        }

        @Override
        public void onBind(int pos) {
            // pos indexes the shared mDataList, so the list may only change alongside
            // notifyDataSetChanged, as the observer does.
            tex_yqm.setText(mDataList.get(pos).code);
            tex_name.setText(mDataList.get(pos).courseTitle);
            tex_time.setText(mDataList.get(pos).receiveTime);
            // A new listener replaces the previous one on each bind, so a recycled row copies the
            // code of its current position from tex_yqm.
            tex_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //实现复制
                    new CopyButtonLibrary(getContext(), tex_yqm).init();//利用剪切板实现复制
                    initAlertDialog();//弹出弹窗
                }
            });
        }

    }

    /**
     * Inflates the copy_success layout, shows a cancelable dialog in R.style.dialog, and puts the
     * inflated view into the dialog window. tex_bind in that view closes the dialog.
     */
    private void initAlertDialog() {
        View textEntryView = LayoutInflater.from(getContext()).inflate(
                R.layout.copy_success, null);
        TextView tex_bind = (TextView) textEntryView.findViewById(R.id.tex_bind);
        AlertDialog.Builder ad1 = new AlertDialog.Builder(getContext(), R.style.dialog);
        // The dialog built here is discarded; show() below builds and displays the dialog that is
        // kept.
        ad1.create();
        ad1.setCancelable(true);
        final AlertDialog dialog = ad1.show();
        // The content is set on the shown dialog's window, replacing what the builder provided.
        dialog.getWindow().setContentView(textEntryView);
        tex_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//消失
            }
        });
    }

}
