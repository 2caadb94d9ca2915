/*
 * Looks up each view the NewFenLeiActivity layout needs by resource id, assigns it to the
 * activity's fields and attaches debounced click listeners to four of them, all inside the
 * constructor; unbind later undoes that work. The single-argument constructor searches the
 * activity's window decor view, so it has to run after the content view is set. The four clickable
 * views are also kept in fields here so that unbind can detach their listeners. A binding is
 * single-use: once unbind runs, target is null and a second call throws.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.bellatro.hd.utils.flowtag.FlowTagLayout;

public class NewFenLeiActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null value is also how
     * a repeated unbind is detected.
     */
    private NewFenLeiActivity target;

    /**
     * Kept only so unbind can reach the view and remove its listener after the activity's own
     * field has been nulled.
     */
    private View userCourseBackLayoutView;
    private View compositeView;

    private View llHotView;

    private View llTimeView;

    @UiThread
    public NewFenLeiActivity_ViewBinding(NewFenLeiActivity target) {
        // Uses the whole window decor view as the search root, so every id below must already
        // exist in the activity's current view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFenLeiActivity_ViewBinding(final NewFenLeiActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws IllegalStateException, naming the quoted field, when the id is not
        // found or the view is not of the requested class; fields assigned before that point stay
        // set.
        target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
        // Each clickable view is looked up once as a plain View, so the same reference is used for
        // the typed field, the saved copy and the listener.
        view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
        target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
        userCourseBackLayoutView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before they reach
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Unlike the other three handlers, this one calls the no-argument onViewClicked
                // overload, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
        target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
        target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowView'", FlowTagLayout.class);
        target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.coll = Utils.findRequiredViewAsType(source, R.id.coll, "field 'coll'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.composite, "field 'composite' and method 'onViewClicked'");
        target.composite = Utils.castView(view, R.id.composite, "field 'composite'", TextView.class);
        compositeView = view;
        // The composite, hot and time containers all go to the one-argument onViewClicked, which
        // receives the clicked view so it can tell the three apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llComposite = Utils.findRequiredViewAsType(source, R.id.ll_composite, "field 'llComposite'", LinearLayout.class);
        target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", ImageView.class);
        target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
        target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        llHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.timeUp = Utils.findRequiredViewAsType(source, R.id.time_up, "field 'timeUp'", ImageView.class);
        target.timeDown = Utils.findRequiredViewAsType(source, R.id.time_down, "field 'timeDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFenLeiActivity target = this.target;
        // Checking and then clearing target first makes unbind single-use: a second call throws
        // instead of reaching views that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userCourseBack = null;
        target.userCourseBackLayout = null;
        target.texTopTitle = null;
        target.texRightTitle = null;
        target.userCourseHeadLayout = null;
        target.rcList = null;
        target.flowView = null;
        target.reZixunlist = null;
        target.refreshLayout = null;
        target.texEmpty = null;
        target.llEmpty = null;
        target.coll = null;
        target.composite = null;
        target.llComposite = null;
        target.up = null;
        target.down = null;
        target.llHot = null;
        target.timeUp = null;
        target.timeDown = null;
        target.llTime = null;
        target.root = null;

        // Each anonymous listener holds the activity, so removing the listeners keeps views that
        // outlive the binding from keeping the activity reachable.
        userCourseBackLayoutView.setOnClickListener(null);
        userCourseBackLayoutView = null;
        compositeView.setOnClickListener(null);
        compositeView = null;
        llHotView.setOnClickListener(null);
        llHotView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
