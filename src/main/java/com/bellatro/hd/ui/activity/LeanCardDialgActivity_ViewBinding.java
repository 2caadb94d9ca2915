/*
 * Wires the views of a LeanCardDialgActivity layout into the activity's fields and sends clicks on
 * five of them to the activity's single onViewClicked method. The constructor finds each required
 * view by id under the source view and casts it to the field's type. It also keeps the clickable
 * views in its own fields so that unbind can detach their listeners later. unbind clears target
 * first and throws on any later call, so it may run only once per binding.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class LeanCardDialgActivity_ViewBinding implements Unbinder {
  private LeanCardDialgActivity target;

  private View spaceClickView;

  private View schoolClickView;

  private View classClickView;

  private View xueliClickView;

  private View saveClickView;

  @UiThread
  public LeanCardDialgActivity_ViewBinding(LeanCardDialgActivity target) {
    // Uses the window's decor view as the search root, so every bound id may sit anywhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeanCardDialgActivity_ViewBinding(final LeanCardDialgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error message.
    target.radioTeacher = Utils.findRequiredViewAsType(source, R.id.radio_teacher, "field 'radioTeacher'", RadioButton.class);
    target.radioStudent = Utils.findRequiredViewAsType(source, R.id.radio_student, "field 'radioStudent'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.texCity = Utils.findRequiredViewAsType(source, R.id.tex_city, "field 'texCity'", TextView.class);
    // For a clickable view, the view is found once and cast into the activity field. It is also
    // kept in a private field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_space, "field 'llSpace' and method 'onViewClicked'");
    target.llSpace = Utils.castView(view, R.id.ll_space, "field 'llSpace'", LinearLayout.class);
    spaceClickView = view;
    // The debouncing listener suppresses a second click that arrives before the first has been
    // handled, so rapid taps reach onViewClicked once. All five listeners call the same method,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texSchool = Utils.findRequiredViewAsType(source, R.id.tex_school, "field 'texSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    schoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texClass = Utils.findRequiredViewAsType(source, R.id.tex_class, "field 'texClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    classClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xueli, "field 'llXueli' and method 'onViewClicked'");
    target.llXueli = Utils.castView(view, R.id.ll_xueli, "field 'llXueli'", LinearLayout.class);
    xueliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_save, "field 'texSave' and method 'onViewClicked'");
    target.texSave = Utils.castView(view, R.id.tex_save, "field 'texSave'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // texXueli is bound after the listeners but only displays text; no click handler is attached
    // to it.
    target.texXueli = Utils.findRequiredViewAsType(source, R.id.tex_xueli, "field 'texXueli'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeanCardDialgActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views once the
    // screen is finished.
    target.radioTeacher = null;
    target.radioStudent = null;
    target.group = null;
    target.texCity = null;
    target.llSpace = null;
    target.texSchool = null;
    target.llSchool = null;
    target.texClass = null;
    target.llClass = null;
    target.llXueli = null;
    target.texSave = null;
    target.texXueli = null;

    // Each anonymous listener holds the activity, so it is removed from its stored view before
    // that reference is dropped.
    spaceClickView.setOnClickListener(null);
    spaceClickView = null;
    schoolClickView.setOnClickListener(null);
    schoolClickView = null;
    classClickView.setOnClickListener(null);
    classClickView = null;
    xueliClickView.setOnClickListener(null);
    xueliClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
