/*
 * Binds NewLimitBuyActivity's @BindView fields to views found by id in the activity's window, and
 * sends clicks on the back container through a debounced listener to its onViewClicked(View).
 * unbind nulls every bound field, removes that one listener and clears target, so it works only
 * once; a second call throws IllegalStateException.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class NewLimitBuyActivity_ViewBinding implements Unbinder {
    private NewLimitBuyActivity target;

    private View userCourseBackLayoutView;

    @UiThread
    public NewLimitBuyActivity_ViewBinding(NewLimitBuyActivity target) {
        // Searches from the decor view, so it must run after setContentView; NewLimitBuyActivity
        // calls ButterKnife.bind right after setting its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewLimitBuyActivity_ViewBinding(final NewLimitBuyActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, throws IllegalStateException naming the quoted
        // field.
        target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
        target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
        userCourseBackLayoutView = view;
        // The debouncing listener suppresses rapid repeat taps before they reach onViewClicked,
        // which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
        target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
        target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
        target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewLimitBuyActivity target = this.target;
        // Clearing target right after the check makes a repeated unbind fail fast instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userCourseBack = null;
        target.userCourseBackLayout = null;
        target.texTopTitle = null;
        target.texRightTitle = null;
        target.userCourseHeadLayout = null;
        target.reZixunlist = null;
        target.refreshLayout = null;
        target.llEmpty = null;
        target.root = null;

        // Removing the listener drops the reference to the activity that the view holds through
        // the anonymous click handler.
        userCourseBackLayoutView.setOnClickListener(null);
        userCourseBackLayoutView = null;
    }
}
