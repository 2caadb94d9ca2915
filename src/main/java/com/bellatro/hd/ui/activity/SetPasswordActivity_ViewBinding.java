/*
 * Connects SetPasswordActivity to its layout with ButterKnife. The constructor finds the back
 * icon, the back layout, the title, the header, both password fields and the submit text by id,
 * and assigns them to the activity's package-private fields. Only the back layout gets a click
 * listener, a debouncing one that calls onViewClicked. The submit text's clicks are handled in the
 * activity through RxView. unbind may run once and clears every field and that listener.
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

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view2131232449;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the decor view as the lookup root, so the activity must already have called
    // setContentView; SetPasswordActivity binds right after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    // Stored so that unbind can later set this view's click listener back to null.
    view2131232449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    target.edxInputPassword = Utils.findRequiredViewAsType(source, R.id.edx_input_password, "field 'edxInputPassword'", EditText.class);
    target.edxQuerenPassword = Utils.findRequiredViewAsType(source, R.id.edx_queren_password, "field 'edxQuerenPassword'", EditText.class);
    target.texGive = Utils.findRequiredViewAsType(source, R.id.tex_give, "field 'texGive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Throws on a second call, since the first one sets target to null;
    // SetPasswordActivity.onDestroy catches this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.userCourseHeadLayout = null;
    target.edxInputPassword = null;
    target.edxQuerenPassword = null;
    target.texGive = null;

    view2131232449.setOnClickListener(null);
    view2131232449 = null;
  }
}
