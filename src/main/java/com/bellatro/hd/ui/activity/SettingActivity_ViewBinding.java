/*
 * Connects SettingActivity's annotated fields to the views in a root view. Six of those views get
 * click listeners that forward to onViewClicked. Each clickable view is also kept in its own
 * field, so unbind can detach the listener after the activity's fields are nulled. The
 * single-argument constructor searches the window's decor view, so setContentView must already
 * have run. unbind works once; a second call throws.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.view.SlideSwitch;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private SettingActivity target;

    /**
     * Holds a clickable view for unbind to detach. The activity's own field for it is nulled
     * first, so this is the only reference left at that point.
     */
    private View view7f0806c1;
    private View view7f080313;
    private View view7f080333;
    private View view7f0802c9;
    private View view7f0802b8;
    private View view7f080577;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view contains the whole window, so every id from the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error that quotes the given description if the id is missing or the view
        // is not an ImageView.
        target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
        // Looking up and casting in two steps keeps the untyped view, which is stored for listener
        // removal and also assigned to the typed field.
        view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
        target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
        view7f0806c1 = view;
        // The debouncing listener's doClick hands the clicked view to onViewClicked, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
        target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_revise_password, "field 'llRevisePassword' and method 'onViewClicked'");
        target.llRevisePassword = Utils.castView(view, R.id.ll_revise_password, "field 'llRevisePassword'", LinearLayout.class);
        view7f080313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The switch is bound without a click listener; setUpView attaches its state listener
        // instead.
        target.slideswitch = Utils.findRequiredViewAsType(source, R.id.slideswitch, "field 'slideswitch'", SlideSwitch.class);
        view = Utils.findRequiredView(source, R.id.ll_use_flow, "field 'llUseFlow' and method 'onViewClicked'");
        target.llUseFlow = Utils.castView(view, R.id.ll_use_flow, "field 'llUseFlow'", LinearLayout.class);
        view7f080333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.texCache = Utils.findRequiredViewAsType(source, R.id.tex_cache, "field 'texCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clean_cache, "field 'llCleanCache' and method 'onViewClicked'");
        target.llCleanCache = Utils.castView(view, R.id.ll_clean_cache, "field 'llCleanCache'", LinearLayout.class);
        view7f0802c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The about and logout views are wired the same way as the earlier clickable rows.
        view = Utils.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus' and method 'onViewClicked'");
        target.llAboutus = Utils.castView(view, R.id.ll_aboutus, "field 'llAboutus'", LinearLayout.class);
        view7f0802b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tex_gogout_login, "field 'texGogoutLogin' and method 'onViewClicked'");
        target.texGogoutLogin = Utils.castView(view, R.id.tex_gogout_login, "field 'texGogoutLogin'", TextView.class);
        view7f080577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The margin code in setUpContentView casts root's layout params, so this lookup has to
        // succeed first.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        SettingActivity target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so even if a later step throws, a repeat call still
        // counts as already cleared.
        this.target = null;

        target.userCourseBack = null;
        target.userCourseBackLayout = null;
        target.texTopTitle = null;
        target.userCourseHeadLayout = null;
        target.llRevisePassword = null;
        target.slideswitch = null;
        target.llUseFlow = null;
        target.texCache = null;
        target.llCleanCache = null;
        target.llAboutus = null;
        target.texGogoutLogin = null;
        target.root = null;

        // Each listener is removed before its reference is dropped; otherwise the view's listener
        // would keep the activity reachable.
        view7f0806c1.setOnClickListener(null);
        view7f0806c1 = null;
        view7f080313.setOnClickListener(null);
        view7f080313 = null;
        view7f080333.setOnClickListener(null);
        view7f080333 = null;
        view7f0802c9.setOnClickListener(null);
        view7f0802c9 = null;
        view7f0802b8.setOnClickListener(null);
        view7f0802b8 = null;
        view7f080577.setOnClickListener(null);
        view7f080577 = null;
    }
}
