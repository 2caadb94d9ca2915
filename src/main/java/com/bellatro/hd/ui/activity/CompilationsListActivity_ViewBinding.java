/*
 * Binds the eight annotated views of CompilationsListActivity and sends back-button clicks to
 * onViewClicked(); unbind undoes both. The constructor looks up each view under the source view
 * and casts it to its field's type. The one clickable view is kept in this class's own field so
 * unbind can detach its listener. unbind clears the fields and may run only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class CompilationsListActivity_ViewBinding implements Unbinder {
  private CompilationsListActivity target;

  private View view2131232448;

  @UiThread
  public CompilationsListActivity_ViewBinding(CompilationsListActivity target) {
    // The decor view is the window's root, so the activity's layout must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompilationsListActivity_ViewBinding(final CompilationsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.user_course_back, "field 'userCourseBack' and method 'onViewClicked'");
    target.userCourseBack = Utils.castView(view, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view2131232448 = view;
    // onViewClicked takes no argument here, so the clicked view is dropped. The listener holds the
    // activity until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.userCourseBackLayout = Utils.findRequiredViewAsType(source, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.bottomContainers = Utils.findRequiredViewAsType(source, R.id.bottom_containers, "field 'bottomContainers'", FrameLayout.class);
    // root is checked only as a RelativeLayout. The activity's later cast of its layout params
    // depends on root's parent, not on this type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompilationsListActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTitle = null;
    target.userCourseHeadLayout = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.bottomContainers = null;
    target.root = null;

    // Clearing the listener releases the activity reference captured by the back-button view.
    view2131232448.setOnClickListener(null);
    view2131232448 = null;
  }
}
