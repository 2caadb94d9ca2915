/*
 * Binds the login screen's views from the layout into LoginActivity's fields and wires ten of them
 * to the activity's single click handler. The constructor looks up each view by id, and for
 * clickable views it also keeps a private reference and sets a listener. unbind undoes both steps:
 * it clears the activity's sixteen fields, then detaches the ten listeners. unbind must run at
 * most once per instance, after construction.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, which sets it to null; a null value means the bindings were
     * already cleared.
     */
    private LoginActivity target;

    /**
     * These ten fields keep the clickable views for unbind, which detaches their listeners after
     * the activity's own fields have been cleared.
     */
    private View userCourseBackLayoutView;
    private View edxPhoneNumView;
    private View edxPasswordView;
    private View texQuickLoginView;
    private View forgetPasswordView;
    private View texWeichatLoginView;
    private View texQqLoginView;
    private View texWeiboLoginView;
    private View imgSeeNoView;
    private View imgSeeCanView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set;
        // otherwise every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, then cast for the field, stored for
        // unbind and given a listener.
        View view;
        target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
        // findRequiredView throws if the id is absent from the layout, and the description (field
        // plus method) goes into that error; castView then throws if the view is not a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
        target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
        userCourseBackLayoutView = view;
        // Every listener in this constructor forwards the clicked view to
        // target.onViewClicked(View), so that one handler serves ten views and must tell them
        // apart by the view it receives; the debouncing base class ignores a repeat click that
        // arrives before the current one has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
        target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.edx_phone_num, "field 'edxPhoneNum' and method 'onViewClicked'");
        target.edxPhoneNum = Utils.castView(view, R.id.edx_phone_num, "field 'edxPhoneNum'", EditText.class);
        edxPhoneNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edx_password, "field 'edxPassword' and method 'onViewClicked'");
        target.edxPassword = Utils.castView(view, R.id.edx_password, "field 'edxPassword'", EditText.class);
        edxPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // texLogin is bound only as a field and gets no listener here, so its clicks do not reach
        // onViewClicked through this class.
        target.texLogin = Utils.findRequiredViewAsType(source, R.id.tex_login, "field 'texLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tex_quick_login, "field 'texQuickLogin' and method 'onViewClicked'");
        target.texQuickLogin = Utils.castView(view, R.id.tex_quick_login, "field 'texQuickLogin'", TextView.class);
        texQuickLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
        target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tex_weichat_login, "field 'texWeichatLogin' and method 'onViewClicked'");
        target.texWeichatLogin = Utils.castView(view, R.id.tex_weichat_login, "field 'texWeichatLogin'", TextView.class);
        texWeichatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tex_qq_login, "field 'texQqLogin' and method 'onViewClicked'");
        target.texQqLogin = Utils.castView(view, R.id.tex_qq_login, "field 'texQqLogin'", TextView.class);
        texQqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tex_weibo_login, "field 'texWeiboLogin' and method 'onViewClicked'");
        target.texWeiboLogin = Utils.castView(view, R.id.tex_weibo_login, "field 'texWeiboLogin'", TextView.class);
        texWeiboLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_see_no, "field 'imgSeeNo' and method 'onViewClicked'");
        target.imgSeeNo = Utils.castView(view, R.id.img_see_no, "field 'imgSeeNo'", ImageView.class);
        imgSeeNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_see_can, "field 'imgSeeCan' and method 'onViewClicked'");
        target.imgSeeCan = Utils.castView(view, R.id.img_see_can, "field 'imgSeeCan'", ImageView.class);
        imgSeeCanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup; once the constructor returns, all sixteen target fields hold views, or an
        // exception was thrown before that.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws; target is set to null before the fields are cleared, which is what
        // lets the next call detect it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views of a layout it no longer
        // uses.
        target.userCourseBack = null;
        target.userCourseBackLayout = null;
        target.texTopTitle = null;
        target.userCourseHeadLayout = null;
        target.edxPhoneNum = null;
        target.edxPassword = null;
        target.texLogin = null;
        target.texQuickLogin = null;
        target.forgetPassword = null;
        target.texRightTitle = null;
        target.texWeichatLogin = null;
        target.texQqLogin = null;
        target.texWeiboLogin = null;
        target.imgSeeNo = null;
        target.imgSeeCan = null;
        target.relativeLayout = null;

        // Each anonymous listener captures target, so a listener left on a view would keep the
        // activity reachable; each one is removed before its stored view is dropped.
        userCourseBackLayoutView.setOnClickListener(null);
        userCourseBackLayoutView = null;
        edxPhoneNumView.setOnClickListener(null);
        edxPhoneNumView = null;
        edxPasswordView.setOnClickListener(null);
        edxPasswordView = null;
        texQuickLoginView.setOnClickListener(null);
        texQuickLoginView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        texWeichatLoginView.setOnClickListener(null);
        texWeichatLoginView = null;
        texQqLoginView.setOnClickListener(null);
        texQqLoginView = null;
        texWeiboLoginView.setOnClickListener(null);
        texWeiboLoginView = null;
        imgSeeNoView.setOnClickListener(null);
        imgSeeNoView = null;
        imgSeeCanView.setOnClickListener(null);
        imgSeeCanView = null;
    }
}
