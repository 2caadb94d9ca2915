/*
 * Binds the views of a SignCalendarActivity layout into the activity's fields and sends clicks on
 * six of them to the activity's single onViewClicked method. The constructor looks up each view
 * from a root view, casts it to the field's type and stores it, and keeps each clickable view in
 * its own field. unbind undoes this once: it clears every field it set and detaches each click
 * listener. The constructor needs the layout already in place, and unbind may be called only once.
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
import com.bellatro.hd.ui.view.signcalendar.ZWCalendarView;
import com.bellatro.hd.utils.MyGridView;

public class SignCalendarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private SignCalendarActivity target;

    /**
     * Each of the six numerically named fields keeps a clickable view so that unbind can remove
     * its listener, even after the activity's own field has been cleared.
     */
    private View view2131230770;

    private View view2131231020;

    private View view2131230976;

    private View view2131231021;

    private View view2131231087;

    private View view2131230852;

    @UiThread
    public SignCalendarActivity_ViewBinding(SignCalendarActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignCalendarActivity_ViewBinding(final SignCalendarActivity target, View source) {
        this.target = target;

        View view;
        // Finds and casts in one step; the quoted description only names the field in the error
        // raised when the view is missing or has the wrong type.
        target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
        // Fetched as a plain View and cast separately, because the same object is stored both as
        // the typed field and as the untyped view that gets the listener.
        view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
        target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
        view2131230770 = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
        // it, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by the view itself, for example by its id.
                target.onViewClicked(v);
            }
        });
        target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
        target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
        target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tex_today, "field 'texToday' and method 'onViewClicked'");
        target.texToday = Utils.castView(view, R.id.tex_today, "field 'texToday'", TextView.class);
        view2131231020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", ZWCalendarView.class);
        view = Utils.findRequiredView(source, R.id.tex_qiandao, "field 'texQiandao' and method 'onViewClicked'");
        target.texQiandao = Utils.castView(view, R.id.tex_qiandao, "field 'texQiandao'", TextView.class);
        view2131231021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tex_share, "field 'texShare' and method 'onViewClicked'");
        target.texShare = Utils.castView(view, R.id.tex_share, "field 'texShare'", TextView.class);
        view2131231087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.texTsy = Utils.findRequiredViewAsType(source, R.id.tex_tsy, "field 'texTsy'", TextView.class);
        target.texYqgz = Utils.findRequiredViewAsType(source, R.id.tex_yqgz, "field 'texYqgz'", TextView.class);
        target.texGzDetail = Utils.findRequiredViewAsType(source, R.id.tex_gz_detail, "field 'texGzDetail'", TextView.class);
        target.texQdzq = Utils.findRequiredViewAsType(source, R.id.tex_qdzq, "field 'texQdzq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tex_bq_num, "field 'texBqNum' and method 'onViewClicked'");
        target.texBqNum = Utils.castView(view, R.id.tex_bq_num, "field 'texBqNum'", TextView.class);
        view2131230976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is gridView, but the lookup uses R.id.rc_qd, and the error text names the
        // field and not the id.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.rc_qd, "field 'gridView'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.rl_bq, "field 'rlBq' and method 'onViewClicked'");
        target.rlBq = Utils.castView(view, R.id.rl_bq, "field 'rlBq'", RelativeLayout.class);
        view2131230852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlQdList = Utils.findRequiredViewAsType(source, R.id.rl_qd_list, "field 'rlQdList'", RelativeLayout.class);
        target.rlQdYq = Utils.findRequiredViewAsType(source, R.id.rl_qd_yq, "field 'rlQdYq'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so the fields below can still be cleared after the
        // member is nulled.
        SignCalendarActivity target = this.target;
        // A second unbind finds the target already null and throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field writes, so a repeat call is rejected even if an exception
        // interrupts the rest of this method.
        this.target = null;

        // Nulling every bound field stops the activity from keeping references to views that
        // belong to this binding.
        target.userCourseBack = null;
        target.userCourseBackLayout = null;
        target.texTopTitle = null;
        target.texRightTitle = null;
        target.userCourseHeadLayout = null;
        target.texToday = null;
        target.calendarView = null;
        target.texQiandao = null;
        target.texShare = null;
        target.texTsy = null;
        target.texYqgz = null;
        target.texGzDetail = null;
        target.texQdzq = null;
        target.texBqNum = null;
        target.gridView = null;
        target.rlBq = null;
        target.rlQdList = null;
        target.rlQdYq = null;

        // The anonymous listeners capture the activity, so removing them from the views breaks
        // that link before the view fields are dropped.
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
        view2131231020.setOnClickListener(null);
        view2131231020 = null;
        view2131231021.setOnClickListener(null);
        view2131231021 = null;
        view2131231087.setOnClickListener(null);
        view2131231087 = null;
        view2131230976.setOnClickListener(null);
        view2131230976 = null;
        view2131230852.setOnClickListener(null);
        view2131230852 = null;
    }
}
