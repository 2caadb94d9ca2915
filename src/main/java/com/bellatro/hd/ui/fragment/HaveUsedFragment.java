/*
 * Shows the user's used coupons as a paged, single-column list inside a tab. setUpData starts a
 * pull-to-refresh when nothing has been loaded yet. onRefresh builds the request from
 * MapUtils.getDotMap plus type 1, a page number and a page size of 10. Its callback either
 * replaces the list (action 0) or appends the next page, then updates the empty view, the
 * load-more switch and the status view. SampleViewHolder draws each coupon by its couponType, and
 * a String event matching R.string.refresh reloads from page 1; the page counter and mDataList are
 * shared by every request and callback.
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

public class HaveUsedFragment extends BaseListFragment<CouponsListBean> implements ITabFragment {
    /**
     * Last page number requested: set to 1 by a refresh, raised before each load-more and lowered
     * again if that load-more fails.
     */
    private int page;

    public HaveUsedFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * mDataList stays null until the first onRefresh creates it, so a null list means nothing has
     * been loaded and a load is started; once the list exists this method starts no load.
     */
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
        emptyTv.setText("您还没有已使用的优惠券哦～");
        // Status 1005 is set in both branches. The empty view is shown only for a list that exists
        // and has no rows, so before the first load (null list) it stays hidden.
        if (mDataList != null && mDataList.size() == 0) {
            mAppView.setStatus(1005);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            mAppView.setStatus(1005);
            llEmpty.setVisibility(View.GONE);
        }
        // Load-more is switched back on at every resume, even if the last page came back empty.
        mPullRecycler.enableLoadMore(true);
    }





    @Override
    protected ILayoutManager getLayoutManager() {
        // A grid with one column, so rows stack as a plain list.
        return new CustomGridLayoutManager(getContext(), 1);
    }

    @Override
    public void onMenuItemClick() {

    }

    @Override
    public void onRefresh(final int action) {
        // The empty view is hidden while a request is in flight; onNext decides again whether to
        // show it.
        llEmpty.setVisibility(View.GONE);
        Map<String, Object> stringMap = MapUtils.getDotMap(getActivity());
        // Created lazily here so the callback below always has a list to clear or append to.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // Action 0 means a fresh load from page 1 with status 1004 shown; any other value asks for
        // the page after the last one.
        if (action == 0) {
            mAppView.setStatus(1004);
            page = 1;
            stringMap.put("type", 1);
            stringMap.put("currentPage", page);
            stringMap.put("pageSize", 10);
        } else {
            stringMap.put("type", 1);
            // Pre-increment: after a refresh page is 1, so the first load-more sends currentPage 2
            // and page is already 2 when the reply arrives.
            stringMap.put("currentPage", ++page);
            stringMap.put("pageSize", 10);
        }
        ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>>> onNextListener = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<CouponsListBean>>> vipContentBean) {
                // Clearing only on action 0 makes a refresh replace the rows, while a load-more
                // keeps them and appends.
                if (action == 0) {
                    mDataList.clear();
                }
                // Only a null or empty page turns load-more off. With 10 per page, a last page of
                // 3 rows still leaves it on, and only the next, empty reply turns it off.
                if (vipContentBean.content.list != null && vipContentBean.content.list.size() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    mPullRecycler.enableLoadMore(true);
                    mDataList.addAll(vipContentBean.content.list);
                    adapter.notifyDataSetChanged();
                } else {
                    llEmpty.setVisibility(View.GONE);
                    mPullRecycler.enableLoadMore(false);
                }
                // The empty state follows the whole list, not this page: an empty page 3 after two
                // full pages keeps 20 rows and hides the empty view.
                if (mDataList.size() == 0) {
                    mAppView.setStatus(1005);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    mAppView.setStatus(1005);
                }
                // Ends the refresh or load-more indicator; onError below does the same on failure.
                mPullRecycler.onRefreshcompleted();
            }

            // The list is left as it was; a failed load-more steps the page back so it is asked
            // for again. Otherwise only the status and the refresh indicator change.
            @Override
            public void onError(Throwable e) {
                if (action != 0) {
                    page--;
                }
                mAppView.setStatus(1002);
                mPullRecycler.onRefreshcompleted();
            }
        };

        // stringMap carries the MapUtils fields plus type, currentPage and pageSize; the listener
        // is wrapped in a MyObserver built with this fragment's context.
        ApiModfiedMethods.getUserCouponsList(new MyObserver<>(getContext(), onNextListener), stringMap);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_vip_card; viewType is ignored because getItemType always returns 0.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vip_card, parent, false);

        return new SampleViewHolder(view);
    }

    /**
     * Receives String events through EventBus. Only one equal to the R.string.refresh text
     * triggers a reload from page 1; other strings are ignored.
     */
    @Subscribe
    public void getEventBus(String json) {
        if (getString(R.string.refresh).equals(json)) {
            onRefresh(0);
        }
    }

    @Override
    public BaseFragment getFragment() {
        // Satisfies ITabFragment by returning this fragment itself.
        return this;
    }

    /**
     * Holds the views of one item_vip_card row and fills them from the coupon at the given
     * position in mDataList.
     */
    class SampleViewHolder extends BaseViewHolder {
        TextView bindCardNum;
        TextView texClass;
        TextView effectTime;
        TextView endTime;
        TextView vipMan;
        TextView vipJian;
        TextView vipCardMoney;
        ImageView imageSelected;
        RelativeLayout rlUp;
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

        @Override
        public void onBind(int position) {
            // Types 1, 4 and 5 render the same way. The views that not every type sets are
            // cleared first; a type not listed sets nothing else, so a reused holder keeps the
            // rest of the text of the row it showed before.
            texClass.setText("");
            vip_number_class.setText("");
            endTime.setText("");
            switch (mDataList.get(position).couponType) {
                case 1:
                    rlUp.setBackgroundResource(R.mipmap.wmk_yhq_fenhong);
                    vipMan.setText("无门槛优惠券");
                    bindCardNum.setText(mDataList.get(position).couponCode);
                    effectTime.setText("有效期: " + mDataList.get(position).beginAtStr);
                    endTime.setText( " 至 " + mDataList.get(position).endAtStr);
                    vipCardMoney.setText(mDataList.get(position).reducedPrice + "元");
                    break;
                case 4:
                    rlUp.setBackgroundResource(R.mipmap.wmk_yhq_fenhong);
                    vipMan.setText("无门槛优惠券");
                    bindCardNum.setText(mDataList.get(position).couponCode);
                    effectTime.setText("有效期: " + mDataList.get(position).beginAtStr);
                    endTime.setText( " 至 " + mDataList.get(position).endAtStr);
                    vipCardMoney.setText(mDataList.get(position).reducedPrice + "元");
                    break;
                case 5:
                    rlUp.setBackgroundResource(R.mipmap.wmk_yhq_fenhong);
                    vipMan.setText("无门槛优惠券");
                    bindCardNum.setText(mDataList.get(position).couponCode);
                    effectTime.setText("有效期: " + mDataList.get(position).beginAtStr);
                    endTime.setText( " 至 " + mDataList.get(position).endAtStr);
                    vipCardMoney.setText(mDataList.get(position).reducedPrice + "元");
                    break;
                case 2:
                    rlUp.setBackgroundResource(R.mipmap.mj_yhq_fenhong);
                    // Type 2 is a threshold coupon with its own background: couponsMinAmount 100
                    // and reducedPrice 20 give "满100减20元券".
                    vipMan.setText("满" + mDataList.get(position).couponsMinAmount + "减" + mDataList.get(position).reducedPrice + "元券");
                    bindCardNum.setText(mDataList.get(position).couponCode);
                    effectTime.setText("有效期: " + mDataList.get(position).beginAtStr);
                    endTime.setText( " 至 " + mDataList.get(position).endAtStr);
                    vipCardMoney.setText(mDataList.get(position).reducedPrice + "元");
                    break;
                case 3:
                    // Type 3 moves fields around: the validity range goes into bindCardNum, the
                    // coupon code into vip_number_class, and useCourseTitle into both effectTime
                    // and texClass.
                    rlUp.setBackgroundResource(R.mipmap.wmk_yhq_fenhong);
                    vipCardMoney.setText(mDataList.get(position).reducedPrice + "元");
                    vipMan.setText("无门槛优惠券");
                    effectTime.setText(mDataList.get(position).useCourseTitle);
                    vip_number_class.setText(mDataList.get(position).couponCode);
                    bindCardNum.setText("有效期: " + mDataList.get(position).beginAtStr + " 至 " + mDataList.get(position).endAtStr);
                    texClass.setText(mDataList.get(position).useCourseTitle);
                    break;
            }
        }

        @Override
        public void onItemClick(View view, int layoutPosition) {
            // Toggle the full course title when the text in effectTime is ellipsized
            Layout layout = effectTime.getLayout();
            // Only type 3 rows put text in texClass, since onBind clears it for every other type,
            // so the full title this toggle reveals comes from those rows.
            int totalLines = layout.getLineCount();
            if (totalLines > 0 && layout.getEllipsisCount(totalLines - 1) > 0) {
                // Any visibility other than GONE or VISIBLE, such as INVISIBLE, leaves texClass
                // unchanged.
                switch (texClass.getVisibility()) {
                    case View.GONE:
                        texClass.setVisibility(View.VISIBLE);
                        break;
                    case View.VISIBLE:
                        texClass.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    protected int getItemType(int position) {
        // One view type for every row.
        return 0;
    }

    @Override
    protected DeviderItemDecoration getDeviderItemDecoration() {
        // Supplies no divider decoration for this list.
        return null;
    }

}
