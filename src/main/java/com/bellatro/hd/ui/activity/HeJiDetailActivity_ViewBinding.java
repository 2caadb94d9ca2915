/*
 * Binds HeJiDetailActivity's header, empty-state, list and refresh views to its fields, and wires
 * the back layout's click to its no-argument onViewClicked. Every lookup is required, so a missing
 * id or wrong view type throws while binding. unbind nulls the fields and removes the one click
 * listener, and it throws if called a second time.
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

public class HeJiDetailActivity_ViewBinding implements Unbinder {
    private HeJiDetailActivity target;

    /**
     * Holds the back layout so unbind can remove its listener.
     */
    private View view2131232449;

    @UiThread
    public HeJiDetailActivity_ViewBinding(HeJiDetailActivity target) {
        // Looks views up from the window's decor view, which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeJiDetailActivity_ViewBinding(final HeJiDetailActivity target, View source) {
        this.target = target;

        View view;
        target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
        // One lookup supplies both the field and the click target, which is why its description
        // names both.
        view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
        target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
        view2131232449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's handler takes no View, so the click is forwarded without
                // arguments.
                target.onViewClicked();
            }
        });
        target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
        target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
        target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
        // line is stored as a plain View, so no type cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
        target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeJiDetailActivity target = this.target;
        if (target == null) {
            // Thrown when unbind runs again after the bindings are cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userCourseBack = null;
        target.userCourseBackLayout = null;
        target.texTopTitle = null;
        target.texRightTitle = null;
        target.userCourseHeadLayout = null;
        target.line = null;
        target.empty = null;
        target.texEmpty = null;
        target.llEmpty = null;
        target.recycle = null;
        target.refreshLayout = null;
        target.root = null;

        // Detaching the listener drops the anonymous class's hold on the activity before the
        // reference is cleared.
        view2131232449.setOnClickListener(null);
        view2131232449 = null;
    }
}
