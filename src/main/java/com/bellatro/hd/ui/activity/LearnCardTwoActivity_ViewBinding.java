/*
 * Looks up the views of a LearnCardTwoActivity under a root view, stores them in the activity's
 * fields, and sends clicks on the back layout and on the bind text to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind
 * undoes this by clearing the fields and detaching both listeners, and it can run only once.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.JudgeNestedScrollView;
import com.bellatro.hd.utils.LoadMoreRecyclerView;

public class LearnCardTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as cleared, which is what unbind
   * checks.
   */
  private LearnCardTwoActivity target;

  /**
   * Kept separately so unbind can still detach the listener after the activity's field has been
   * nulled.
   */
  private View userCourseBackLayoutView;
  private View texBindView;

  @UiThread
  public LearnCardTwoActivity_ViewBinding(LearnCardTwoActivity target) {
    // The decor view contains the whole window, so this form only finds the views once
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnCardTwoActivity_ViewBinding(final LearnCardTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so the activity must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.texRightTitle = Utils.findRequiredViewAsType(source, R.id.tex_right_title, "field 'texRightTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", JudgeNestedScrollView.class);
    target.edxKahao = Utils.findRequiredViewAsType(source, R.id.edx_kahao, "field 'edxKahao'", EditText.class);
    target.edxMima = Utils.findRequiredViewAsType(source, R.id.edx_mima, "field 'edxMima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tex_bind, "field 'texBind' and method 'onViewClicked'");
    target.texBind = Utils.castView(view, R.id.tex_bind, "field 'texBind'", TextView.class);
    texBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", LoadMoreRecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnCardTwoActivity target = this.target;
    // A second call to unbind throws here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.texRightTitle = null;
    target.userCourseHeadLayout = null;
    target.myscrollview = null;
    target.edxKahao = null;
    target.edxMima = null;
    target.texBind = null;
    target.mPullLoadMoreRecyclerView = null;
    target.footer = null;
    target.llMore = null;
    target.empty = null;
    target.llEmpty = null;
    target.root = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    userCourseBackLayoutView.setOnClickListener(null);
    userCourseBackLayoutView = null;
    texBindView.setOnClickListener(null);
    texBindView = null;
  }
}
