/*
 * Shows the products linked to one lesson in a grid, with pull-to-refresh. onCreateView binds the
 * views, reads the lesson id from the arguments and routes both the refresh and the load-more
 * gesture to initData. It then starts a refresh, which makes the first request. initData sends the
 * id to the product endpoint. Each answer either fills the grid with a new adapter or shows the
 * empty layout, and, unless the fragment has lost its activity, ends the refresh state. Tapping a
 * product checks the stored token and phone binding, then opens a confirm dialog that launches the
 * product link.
 */
package com.bellatro.hd.ui.fragment.product;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.my.LessonProductAdapter;
import com.bellatro.hd.bean.my.LessonProductbean;
import com.bellatro.hd.core.BaseFragment;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.Map;

public class LessonProductFragment extends BaseFragment {
    @BindView(R.id.grid)
    MyGridView grid;
    @BindView(R.id.ll_empty)
    LinearLayout empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Lesson id sent as "courseId": 0 when the fragment has no arguments at all, -1 when arguments
     * exist but lack the "lessonId" key.
     */
    private int courseId;

    /**
     * All setup happens here rather than in setUpView or setUpData, which are empty, so the
     * listeners exist before autoRefresh fires.
     */
    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tj_product, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        courseId = arguments == null ? 0 : arguments.getInt("lessonId",-1);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        // Load-more calls the same full request as refresh, so it reloads the whole list rather
        // than fetching a next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        // autoRefresh triggers the refresh listener set above, so this line is what issues the
        // first initData request; moving it before the listener calls would skip that load.
        refreshLayout.autoRefresh();
        return view;
    }

    @Override
    public void setUpView(View view) {

    }

    @Override
    public void setUpData() {

    }
    /**
     * Each call builds the base parameter map from MapUtils, adds courseId and replaces the grid
     * contents with the response; nothing is appended across calls.
     */
    private void initData() {
        Map<String, Object> dotMap = MapUtils.getDotMap(getActivity());
        dotMap.put("courseId",courseId);
        ObserverOnNextListener<LessonProductbean> listListener = new ObserverOnNextListener<LessonProductbean>() {
            @Override
            public void onNext(final LessonProductbean lessonProductbean) {
                // Only status 200 with a non-empty content list counts as success. A 200 with an
                // empty list, or any other status, falls to the else branch and shows the empty
                // layout.
                if (lessonProductbean.getStatus() == 200 && lessonProductbean.getContent() != null && lessonProductbean.getContent().size() != 0) {
                    if (lessonProductbean.getContent() == null || lessonProductbean.getContent().size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        grid.setVisibility(View.GONE);
                        return;
                    } else {
                        // A response can arrive after the fragment is detached; the adapter and
                        // dialogs need the activity, so this path stops before touching any view.
                        if (getActivity() == null) return;
                        empty.setVisibility(View.GONE);
                        grid.setVisibility(View.VISIBLE);
                        // A new adapter per response means a repeat refresh discards the old rows
                        // instead of adding to them.
                        LessonProductAdapter adapter = new LessonProductAdapter(getActivity());
                        grid.setAdapter(adapter);
                        adapter.setList(lessonProductbean.getContent());
                        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                final AlertDialog alertDialog;
                                // A missing or empty stored token sends the tap to
                                // XgxUtils.initAlertDialog; with a token, XgxUtils.goToBInd
                                // decides whether bindPhone runs before any product dialog can
                                // open.
                                String token = SpUtils.getString(getActivity(), "token");
                                if ("".equals(token) || token == null) {
                                    XgxUtils.initAlertDialog(getActivity());
                                } else {
                                    if (XgxUtils.goToBInd(getActivity())) {
                                        XgxUtils.bindPhone(getActivity());
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        View inflate = View.inflate(getActivity(), R.layout.dialog_product, null);
                                        TextView cancel = inflate.findViewById(R.id.cancel);
                                        TextView confirm = inflate.findViewById(R.id.confirm);

                                        builder.setView(inflate);
                                        // Both flags keep the dialog open on back press and
                                        // outside taps, so only the cancel or confirm button
                                        // closes it.
                                        builder.setCancelable(false);
                                        alertDialog = builder.create();
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.show();
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                alertDialog.dismiss();
                                            }
                                        });
                                        confirm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                alertDialog.dismiss();
                                                Intent intent = new Intent();
                                                // position indexes the same content list handed to
                                                // the adapter, so row n opens the link of the nth
                                                // product in that response.
                                                intent.setData(Uri.parse(lessonProductbean.getContent().get(position).getGoodsLink()));//Url 就是你要打开的网址
                                                intent.setAction(Intent.ACTION_VIEW);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }

                } else {
                    empty.setVisibility(View.VISIBLE);
                    grid.setVisibility(View.GONE);
                }
                // Each answer ends the refresh and puts load-more into its no-more-data state, so
                // the footer stops offering further pages after one load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the empty layout and hides the grid, then stops the
                // refresh and load-more indicators the same way a normal answer does.
                empty.setVisibility(View.VISIBLE);
                grid.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishLoadMore();
            }
        };
        ApiIndexMethods.getLessonProduct(new MyObserver<LessonProductbean>(getContext(), listListener), dotMap);
    }
}
