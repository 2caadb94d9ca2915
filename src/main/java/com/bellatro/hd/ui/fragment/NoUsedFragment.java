/*
 * Shows a paged list of coupons, requested with type 2. Each row is drawn on a grey background and
 * in a layout chosen by couponType. The load flow matches the invitation-code list: setUpData
 * starts the first refresh, and onRefresh builds the request and hands the reply to an observer
 * that fills mDataList and switches load-more and the empty layout. An EventBus String event equal
 * to R.string.refresh reloads page 1. Tapping a row whose validity text is cut off with an
 * ellipsis shows or hides the full course name. The views it uses, such as llEmpty, mAppView,
 * mPullRecycler and emptyTv, are inherited from BaseListFragment, and here they are used without
 * null checks.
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

public class NoUsedFragment extends BaseListFragment<CouponsListBean> implements ITabFragment {
    /**
     * Last page number requested. It is reset to 1 on refresh, incremented before each load-more,
     * and decremented after a failed load-more.
     */
    private int page;
    /**
     * Whether the last reply had rows; onResume applies it to load-more.
     */
    private boolean hasMore = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public BaseFragment getFragment() {
        return this;
    }


    @Override
    public void onMenuItemClick() {

    }


    @Override
    public void setUpData() {
        super.setUpData();
        // The automatic first refresh happens only while no list has been created yet.
        if (mDataList == null) {
            mPullRecycler.setRefreshing();
            mPullRecycler.enableLoadMore(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty-state text is set on every resume, before the empty layout is decided.
        emptyTv.setText("您还没有已过期的优惠券哦～");
        // Shows the empty layout only for a loaded list with no rows; a list that has not loaded
        // yet hides it.
        if (mDataList != null && mDataList.size() == 0) {
            mAppView.setStatus(1005);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            mAppView.setStatus(1005);
            llEmpty.setVisibility(View.GONE);
        }
        mPullRecycler.enableLoadMore(hasMore);
    }

    @Override
    protected ILayoutManager getLayoutManager() {
        return new CustomGridLayoutManager(getContext(), 1);
    }

    @Override
    protected DeviderItemDecoration getDeviderItemDecoration() {
        return null;
    }

    @Override
    public void onRefresh(final int action) {
        // Hidden for every request; onNext shows it again only if the whole list is empty.
        llEmpty.setVisibility(View.GONE);
        // The parameters start from the map MapUtils.getDotMap builds; type 2 and pageSize 10 are
        // added to every request.
        final Map<String, Object> map = MapUtils.getDotMap(getActivity());
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // Action 0 restarts at page 1; anything else requests ++page. For example, a refresh and
        // then one load-more sends currentPage 2. onError steps page back after a failed load-more.
        if (action == 0) {
            mAppView.setStatus(1004);
            page = 1;
            map.put("type", 2);
            map.put("currentPage", page);
            map.put("pageSize", 10);
        } else {
            map.put("type", 2);
            map.put("currentPage", ++page);
            map.put("pageSize", 10);
        }

        ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>>> observer = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>> bean) {
                // A refresh clears the old rows first, so page 1 replaces the list.
                if (action == 0) {
                    mDataList.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty or missing page turns load-more off. A page of fewer than 10 rows
                // leaves it on until the next request returns nothing.
                if (bean.content.list == null || bean.content.list.size() == 0) {
                    // 通知组件没有更多数据(可用于禁止上拉刷新)
                    hasMore = false;
                    llEmpty.setVisibility(View.GONE);
                    mPullRecycler.enableLoadMore(false);
                } else {
                    // 通知组件已经加载完还有数据(可用于允许上拉刷新)
                    hasMore = true;
                    llEmpty.setVisibility(View.GONE);
                    mPullRecycler.enableLoadMore(true);
                    mDataList.addAll(bean.content.list);
                    adapter.notifyDataSetChanged();
                }
                // Decided from the accumulated list: only a list with no rows at all shows the
                // empty layout.
                if (mDataList.size() == 0) {
                    mAppView.setStatus(1005);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    mAppView.setStatus(1005);
                }

                // 隐藏上拉刷新界面
                mPullRecycler.onRefreshcompleted();
            }

            @Override
            public void onError(Throwable e) {
                // On failure mDataList keeps its rows and a failed load-more steps page back.
                if (action != 0) {
                    page--;
                }
                // Unlike the invitation-code list, the status and the indicator are updated
                // without null checks.
                mAppView.setStatus(1002);
                mPullRecycler.onRefreshcompleted();
            }
        };
        // Sends the request; the reply arrives through onNext or onError above.
        ApiModfiedMethods.getUserCouponsList(new MyObserver<>(getContext(), observer), map);
    }


    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_vip_card, since getItemType always returns 0.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_card, parent, false);
        return new SampleViewHolder(itemView);
    }


    @Override
    protected int getItemType(int position) {
        return 0;
    }

    /**
     * Reacts only to the String equal to R.string.refresh, by reloading from page 1 and replacing
     * the rows; any other message is ignored.
     */
    @Subscribe
    public void getEventBus(String msg) {
        if (getString(R.string.refresh).equals(msg)) {
            onRefresh(0);
        }
    }

    /**
     * Coupon row holder; onBind fills it from mDataList and onItemClick toggles the course name.
     */
    class SampleViewHolder extends BaseViewHolder {
        TextView vipJian;
        TextView vipMan;
        TextView bindCardNum;
        TextView effectTime;
        TextView endTime;
        TextView vipCardMoney;
        ImageView imageSelected;
        RelativeLayout rlUp;
        TextView texClass;
        TextView vip_number_class;

        public SampleViewHolder(View itemView) {
            super(itemView);
            bindCardNum = (TextView) itemView.findViewById(R.id.vip_number);
            texClass = (TextView) itemView.findViewById(R.id.tex_class);
            effectTime = (TextView) itemView.findViewById(R.id.vip_start_time);
            endTime = (TextView) itemView.findViewById(R.id.vip_end_time);
            vipMan = (TextView) itemView.findViewById(R.id.vip_man);
            vipJian = (TextView) itemView.findViewById(R.id.vip_jian);
            vipCardMoney = (TextView) itemView.findViewById(R.id.vip_card_money);
            imageSelected = (ImageView) itemView.findViewById(R.id.image_selected);
            rlUp = (RelativeLayout) itemView.findViewById(R.id.rl_up);
            vip_number_class = (TextView) itemView.findViewById(R.id.vip_number_class);

        }

        /**
         * Acts only when effectTime is laid out and the ellipsis count on its last line is above
         * zero. It then switches texClass between GONE and VISIBLE; an INVISIBLE texClass is left
         * unchanged.
         */
        @Override
        public void onItemClick(View v, int pos) {
            //实现点击的时候课程名称的显示与隐藏
            Layout layout = effectTime.getLayout();
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    int vis = texClass.getVisibility();
                    if (vis == View.GONE) {
                        texClass.setVisibility(View.VISIBLE);//并且显示出来
                    } else if (vis == View.VISIBLE) {
                        texClass.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onBind(int pos) {
            // Resets the course name to hidden on each bind, so a recycled row does not stay
            // expanded.
            texClass.setVisibility(View.GONE);//不显示课程名称
            // couponType picks the layout. 1, 4 and 5 show an unconditional coupon with code and
            // dates, 2 shows the minimum and reduced amounts, and 3 puts the course title where
            // the dates usually go. Any other value sets no text, so the row keeps whatever an
            // earlier bind wrote.
            int show_type = mDataList.get(pos).couponType;
            if (1 == show_type || 4 == show_type || 5 == show_type) {
                rlUp.setBackgroundResource(R.mipmap.wmk_yhq_hui);//无门槛优惠券
                vipMan.setText("无门槛" + "优惠券");
                bindCardNum.setText(mDataList.get(pos).couponCode);
                effectTime.setText("有效期: " + mDataList.get(pos).beginAtStr);
                endTime.setText(" 至 " + mDataList.get(pos).endAtStr);
                vipCardMoney.setText(mDataList.get(pos).reducedPrice + "元");
            } else if (2 == show_type) {
                //满减券
                rlUp.setBackgroundResource(R.mipmap.mj_yhq_hui);
                // For example, couponsMinAmount 100 and reducedPrice 20 give "满100减20元券".
                vipMan.setText("满" + mDataList.get(pos).couponsMinAmount + "减" + mDataList.get(pos).reducedPrice + "元" + "券");
                bindCardNum.setText(mDataList.get(pos).couponCode);
                effectTime.setText("有效期: " + mDataList.get(pos).beginAtStr);
                endTime.setText(" 至 " + mDataList.get(pos).endAtStr);
                vipCardMoney.setText(mDataList.get(pos).reducedPrice + "元");
            } else if (3 == show_type) {
                rlUp.setBackgroundResource(R.mipmap.wmk_yhq_hui);
                vipCardMoney.setText(mDataList.get(pos).reducedPrice + "元");
                vipMan.setText("无门槛优惠券");
                // For type 3, effectTime holds the course title, so a long title is what gets cut
                // off and lets onItemClick reveal the full text in texClass.
                effectTime.setText(mDataList.get(pos).useCourseTitle);
                // Only type 3 writes vip_number_class; for the other types it keeps its earlier
                // text.
                vip_number_class.setText(mDataList.get(pos).couponCode);
                bindCardNum.setText("有效期: " + mDataList.get(pos).beginAtStr + " 至 " + mDataList.get(pos).endAtStr);
                texClass.setText(mDataList.get(pos).useCourseTitle);
            }
        }
    }

}
