/*
 * Binds SuggestionFeedBackActivity's views to its fields, sends clicks on the back layout and the
 * commit text to its onViewClicked, and reverses both in unbind. Each id is looked up under the
 * given source view, cast to its type and stored on the activity. The two clickable views are also
 * kept privately so their listeners can be removed later. unbind may run only once, since it
 * clears target and throws when it finds it already null.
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

public class SuggestionFeedBackActivity_ViewBinding implements Unbinder {
  private SuggestionFeedBackActivity target;

  /**
   * Held only so unbind can detach the listeners, which capture the activity.
   */
  private View userCourseBackLayoutView;
  private View texCommitView;

  /**
   * Looks up ids under the window's decor view, so the activity must have set its content view
   * first.
   */
  @UiThread
  public SuggestionFeedBackActivity_ViewBinding(SuggestionFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionFeedBackActivity_ViewBinding(final SuggestionFeedBackActivity target,
      View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils
        .findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils
        .findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils
        .castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils
        .findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils
        .findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils
        .findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.edxBugContent = Utils
        .findRequiredViewAsType(source, R.id.edx_bug_content, "field 'edxBugContent'", EditText.class);
    target.texPuted = Utils
        .findRequiredViewAsType(source, R.id.tex_puted, "field 'texPuted'", TextView.class);
    // The commit text is both a typed field and a click target. onViewClicked tells it apart from
    // the back layout by its id.
    view = Utils.findRequiredView(source, R.id.tex_commit, "field 'texCommit' and method 'onViewClicked'");
    target.texCommit = Utils.castView(view, R.id.tex_commit, "field 'texCommit'", TextView.class);
    texCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  /**
   * Nulls target before anything else so a second call throws. It then clears the nine bound
   * fields and removes the two listeners so the views stop referencing the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SuggestionFeedBackActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.edxBugContent = null;
    target.texPuted = null;
    target.texCommit = null;
    target.root = null;

    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    texCommitView.setOnClickListener(null);
    texCommitView = null;
  }
}
