/*
 * Binds MedalListActivity's seven layout views into its fields and connects the back layout to the
 * activity's no-argument onViewClicked. unbind clears the fields and detaches that one listener,
 * and it may run only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;

public class MedalListActivity_ViewBinding implements Unbinder {
    private MedalListActivity target;

    /**
     * Kept so unbind can remove the back layout's listener after the activity's fields are
     * cleared.
     */
    private View userCourseBackLayoutView;

    @UiThread
    public MedalListActivity_ViewBinding(MedalListActivity target) {
        // The decor view is searched, so the content view must already be set; MedalListActivity
        // calls ButterKnife.bind right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedalListActivity_ViewBinding(final MedalListActivity target, View source) {
        this.target = target;

        View view;
        target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
        target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
        userCourseBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is not passed on; this
                // listener is only on the back layout.
                target.onViewClicked();
            }
        });
        target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
        target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
        target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
        // castView throws if the medal_list view in the layout is not a MyGridView.
        target.medalList = Utils.findRequiredViewAsType(source, R.id.medal_list, "field 'medalList'", MyGridView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedalListActivity target = this.target;
        // A second call throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userCourseBack = null;
        target.userCourseBackLayout = null;
        target.texTopTitle = null;
        target.texRightTitle = null;
        target.userCourseHeadLayout = null;
        target.medalList = null;
        target.root = null;

        // The listener captures target, so removing it keeps the view from holding on to the
        // activity.
        userCourseBackLayoutView.setOnClickListener(null);
        userCourseBackLayoutView = null;
    }
}
