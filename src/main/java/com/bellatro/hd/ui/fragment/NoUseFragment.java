/*
 * Pages through a coupon list on top of BaseListFragment, using the inherited mDataList, adapter,
 * mPullRecycler, mAppView and empty-panel views. onRefresh(action) builds a request for type 0 and
 * 10 items per page. A refresh (action 0) starts at page 1, and any other action asks for the next
 * page. The listener clears or appends mDataList, sets hasMore and load-more from whether the page
 * had items, and toggles the empty panel from the total list size. SampleViewHolder renders each
 * coupon by its couponType. A String event that matches R.string.refresh triggers a full refresh.
 */
package com.bellatro.hd.ui.fragment;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.CouponsListBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.core.BaseListFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.widget.pull.BaseViewHolder;
import com.bellatro.hd.widget.pull.DeviderItemDecoration;
import com.bellatro.hd.widget.pull.LayoutManager.CustomGridLayoutManager;
import com.bellatro.hd.widget.pull.LayoutManager.ILayoutManager;
import com.bellatro.hd.widget.tab.ITabFragment;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class NoUseFragment extends BaseListFragment<CouponsListBean> implements ITabFragment {

    /**
     * Starts at 0, is set to 1 by a refresh, is pre-incremented by load-more and is decremented
     * when a load-more fails.
     */
    private int page;
    /**
     * Set by every successful response and reapplied to load-more in onResume.
     */
    private boolean hasMore = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setUpData() {
        super.setUpData();
        // mDataList stays null only until the first onRefresh creates it, so this starts
        // refreshing just on the first setup.
        if (mDataList == null) {
            mPullRecycler.setRefreshing();
            mPullRecycler.enableLoadMore(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //设置提示文案
        emptyTv.setText("您还没有未使用的优惠券哦～");
        // Both branches pass 1005 to setStatus; only the empty panel differs. A loaded but empty
        // list shows it, while a list that was never loaded (null) or that has items hides it.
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

        // Restores load-more from the last response. For example, after an empty page it stays
        // disabled when the tab resumes.
        mPullRecycler.enableLoadMore(hasMore);
    }

    @Override
    public void onMenuItemClick() {
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    protected DeviderItemDecoration getDeviderItemDecoration() {
        return null;
    }

    @Override
    protected ILayoutManager getLayoutManager() {
        return new CustomGridLayoutManager(getContext(), 1);
    }

    /**
     * @param action if action = 0 mPullRecycler is on refresh work, otherwise it is on get more work
     */
    @Override
    public void onRefresh(final int action) {
        //进来之前隐藏掉空提示
        llEmpty.setVisibility(View.GONE);

        Map<String, Object> dotMap = MapUtils.getDotMap(getActivity());
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        // Refresh resets page to 1 and passes 1004 to setStatus. Otherwise page is
        // pre-incremented, so the first load-more after a refresh asks for page 2.
        if (action == 0) {
            mAppView.setStatus(1004);
            page = 1;
            dotMap.put("type", 0);
            dotMap.put("currentPage", page);
            dotMap.put("pageSize", 10);
        } else {
            dotMap.put("type", 0);
            dotMap.put("currentPage", ++page);
            dotMap.put("pageSize", 10);
        }

        //观察者
        ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>>> listener
                = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>> bean) {
                // Old items are cleared only when a refresh response arrives, so they remain
                // visible during the request and after a failed refresh.
                if (action == 0) {
                    mDataList.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty or missing page turns off load-more, while the empty panel is decided
                // below from the whole list.
                if (bean.content.list == null || bean.content.list.size() == 0) {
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
                    mDataList.addAll(bean.content.list);
                    adapter.notifyDataSetChanged();
                }
                // Uses the accumulated list, not this page. A load-more returning 0 items after
                // earlier items keeps the panel hidden, and a refresh returning 0 shows it.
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
            public void onError(Throwable e) {
                // Steps back a failed load-more so a retry asks for the same page again. For
                // example, page 3 fails, page becomes 2, and the next load-more sends 3.
                if (action != 0) page--;
                if (mAppView != null && mPullRecycler != null) {
                    mAppView.setStatus(1002);
                    mPullRecycler.onRefreshcompleted();
                }
            }
        };
        ApiModfiedMethods.getUserCouponsList(new MyObserver<>(getContext(), listener), dotMap);
    }

    /**
     * Every row uses the same view type, so getViewHolder always builds a SampleViewHolder.
     */
    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_card,
                parent, false);
        return new SampleViewHolder(view3);
    }

    class SampleViewHolder extends BaseViewHolder {

        private final TextView effectTime;
        private final TextView endTime;
        private final TextView bindCardNum;
        private final TextView texClass;
        private final TextView vipMan;
        private final TextView vipJian;
        private final TextView vipCardMoney;
        private final ImageView imageSelected;
        private final RelativeLayout rlUp;
        private final TextView vip_number_class;

        public SampleViewHolder(View itemView) {
            super(itemView);
            bindCardNum = itemView.findViewById(R.id.vip_number);
            texClass = itemView.findViewById(R.id.tex_class);
            effectTime = itemView.findViewById(R.id.vip_start_time);
            endTime = itemView.findViewById(R.id.vip_end_time);
            vipMan = itemView.findViewById(R.id.vip_man);
            vipJian = itemView.findViewById(R.id.vip_jian);
            vipCardMoney = itemView.findViewById(R.id.vip_card_money);
            imageSelected = itemView.findViewById(R.id.image_selected);
            rlUp = itemView.findViewById(R.id.rl_up);
            vip_number_class = itemView.findViewById(R.id.vip_number_class);
        }

        @Override
        public void onBind(int position) {
            // Types 1, 4 and 5 share the yellow threshold-free layout; type 2 uses the red layout
            // with minimum amount and reduction; type 3 moves the code into vip_number_class and
            // the validity range into bindCardNum. Any other type sets nothing, so a recycled
            // holder keeps the previous row's text.
            int couponType = mDataList.get(position).couponType;
            if (1 == couponType || 4 == couponType || 5 == couponType) {
                rlUp.setBackgroundResource(R.mipmap.mj_yhq_yellow);
                vipMan.setText("无门槛优惠券");
                bindCardNum.setText(mDataList.get(position).couponCode);
                effectTime.setText("有效期: " + mDataList.get(position).beginAtStr);
                endTime.setText(" 至 " + mDataList.get(position).endAtStr + "");
                vipCardMoney.setText(mDataList.get(position).reducedPrice + "元");
            } else if (2 == couponType) {
                rlUp.setBackgroundResource(R.mipmap.mj_yhq_red);
                vipMan.setText("满" + mDataList.get(position).couponsMinAmount + "减" + mDataList.get(position).reducedPrice + "元券");
                bindCardNum.setText(mDataList.get(position).couponCode);
                effectTime.setText("有效期: " + mDataList.get(position).beginAtStr);
                endTime.setText(" 至 " + mDataList.get(position).endAtStr + "");
                vipCardMoney.setText(mDataList.get(position).reducedPrice + "元");
            } else if (3 == couponType) {
                rlUp.setBackgroundResource(R.mipmap.mj_yhq_yellow);
                vipCardMoney.setText(mDataList.get(position).reducedPrice + "元");
                vipMan.setText("无门槛优惠券");
                effectTime.setText(mDataList.get(position).useCourseTitle);
                vip_number_class.setText(mDataList.get(position).couponCode);
                bindCardNum.setText("有效期: " + mDataList.get(position).beginAtStr + " 至 " + mDataList.get(position).endAtStr + "");
                texClass.setText(mDataList.get(position).useCourseTitle);
            }
        }

        @Override
        public void onItemClick(View view3, int position) {
            // Acts only when the last line of effectTime is ellipsized. For type 3 rows that line
            // holds the course title, and the click then switches texClass, which holds the full
            // title, between GONE and VISIBLE; INVISIBLE is left as is.
            Layout layout = effectTime.getLayout();
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    int visibility = texClass.getVisibility();
                    if (View.GONE == visibility) {
                        texClass.setVisibility(View.VISIBLE);
                    } else if (visibility == View.VISIBLE) {
                        texClass.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Strings that differ from the R.string.refresh text are ignored; a match reloads from page 1
     * through onRefresh(0).
     */
    @Subscribe
    public void getEventBus(String str) {
        if (getString(R.string.refresh).equals(str)) {
            onRefresh(0);
        }
    }
}
