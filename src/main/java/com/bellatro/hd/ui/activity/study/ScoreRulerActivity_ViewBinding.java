/*
 * Binds ScoreRulerActivity's layout views into the activity's fields and sends taps on the back
 * layout to its onViewClicked. The constructor finds each view by id under a source view, casts it
 * to the field's type and stores it. It also keeps the one clickable view in a field so that
 * unbind can detach its listener. unbind undoes the whole binding, and a second call throws.
 */
package com.bellatro.hd.ui.activity.study;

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
import com.bellatro.hd.widget.NoScrollListView;

public class ScoreRulerActivity_ViewBinding implements Unbinder {
  private ScoreRulerActivity target;

  /**
   * Holds the back layout so that unbind can remove the click listener the constructor set on it.
   */
  private View view2131232449;

  @UiThread
  public ScoreRulerActivity_ViewBinding(ScoreRulerActivity target) {
    // This form searches the whole window, so it only finds views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRulerActivity_ViewBinding(final ScoreRulerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has another type. A layout change therefore fails at bind time instead of
    // leaving a null field.
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", NoScrollListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", NoScrollListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // The back layout is both a field and a click target, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    view2131232449 = view;
    // The debouncing listener drops rapid repeat taps, so the activity's no-argument onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRulerActivity target = this.target;
    // A second unbind is a usage error. Nulling target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView1 = null;
    target.listView2 = null;
    target.root = null;
    target.des = null;
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
  }
}
