/*
 * Lists the courses related to the current lesson, whose id is read from SpUtils under "lessonId"
 * when the view is created. setUpView finds the list and empty views and sends the
 * getRelatedCourseList request at once. A response with a list fills a vertical TjListAdapter
 * list, and a null or empty list shows the empty view. A non-200 status or a failed request also
 * shows the empty view, and a non-200 status also shows the server message.
 */
package com.bellatro.hd.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.HorizontalRecyclerItemMargin;
import com.bellatro.hd.adapter.TjListAdapter;
import com.bellatro.hd.bean.BuyedClassLIstBean;
import com.bellatro.hd.bean.TjClassBean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;
import java.util.Map;

public class FragmentTuiJian extends BaseFragment {
    private RecyclerView rvTj;
    /**
     * Read once per view creation, so a change of lesson takes effect the next time the view is
     * built.
     */
    private int lessonId;
    /**
     * Activity taken in onCreateView and used for the request, toasts and the adapter.
     */
    private Activity activity;
    private LinearLayout llEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_class_tj, container, false);
        // The binding is not kept; the views are looked up with findViewById in setUpView.
        ButterKnife.bind(this, inflate);
        lessonId = SpUtils.getInt(getActivity(),"lessonId");
        activity = getActivity();
        return inflate;
    }

    @Override
    public void setUpData() {
    }

    @Override
    public void setUpView(View view) {
        rvTj = (RecyclerView) view.findViewById(R.id.rv_tj);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);

        // The request relies on activity and lessonId, which onCreateView has already set.
        setTjAdapter();
    }

    private void setTjAdapter() {
        Map<String, Object> param = MapUtils.getDotMap(activity);
        param.put("courseId", lessonId);
        ObserverOnNextListener<TjClassBean> listener = new ObserverOnNextListener<TjClassBean>() {
            @Override
            public void onNext(TjClassBean entity) {
                int status = entity.getStatus();
                String message = entity.getMessage();
                if (200 == status) {
                    List<BuyedClassLIstBean> buyedClassLIstBeanList = entity.getContent();
                    // A non-null list hides the empty view and then shows it again if the list is
                    // empty; an empty list still reaches setData.
                    if (buyedClassLIstBeanList != null) {
                        if (llEmpty != null) {
                            llEmpty.setVisibility(View.GONE);
                        }
                        if (buyedClassLIstBeanList.size() == 0) {
                            if (llEmpty != null) {
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        setData(buyedClassLIstBeanList);
                    } else {
                        if (llEmpty != null) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (llEmpty != null) {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    // A non-200 status shows the empty view together with the server message.
                    ShowUtils.showShort(activity, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the empty view without a message.
                if (llEmpty != null) {
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        };

        ApiModfiedMethods.getRelatedCourseList(new MyObserver<>(activity, listener), param);
    }

    private void setData(List<BuyedClassLIstBean> tjdata) {

        // 10dp converted to pixels for the left margin of each row.
        int marginLeft = XgxUtils.dip2px(activity, 10);
        if (rvTj != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);


            TjListAdapter tjListAdapter = new TjListAdapter(activity, tjdata);
            rvTj.setLayoutManager(layoutManager);
            HorizontalRecyclerItemMargin dividerItemDecoration = new HorizontalRecyclerItemMargin(marginLeft, 0, 0, 0);
            // Decorations pile up on a RecyclerView, so each call adds another 10dp left margin to
            // any added before.
            rvTj.addItemDecoration(dividerItemDecoration);
            rvTj.setAdapter(tjListAdapter);
        }
    }
}
