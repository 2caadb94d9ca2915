/*
 * Binds a testActivity's views by id into its fields and attaches click handling, then undoes both
 * on unbind. The constructor looks each view up under a root view. Five of the views (llSpace,
 * llSchool, llClass, llXueli, texSave) get listeners that all call the activity's single
 * onViewClicked method. Those views are also kept in this object so unbind can detach their
 * listeners after the activity's fields are nulled. A binding may be unbound once only.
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

public class testActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private testActivity target;

  /**
   * Each *View field holds a clickable view so unbind can reach it and remove its listener.
   */
  private View llSpaceView;

  private View llSchoolView;

  private View llClassView;

  private View llXueliView;

  private View texSaveView;

  @UiThread
  public testActivity_ViewBinding(testActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public testActivity_ViewBinding(final testActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of another type, so a layout change surfaces at bind time.
    target.radioTeacher = Utils.findRequiredViewAsType(source, R.id.radio_teacher, "field 'radioTeacher'", RadioButton.class);
    target.radioStudent = Utils.findRequiredViewAsType(source, R.id.radio_student, "field 'radioStudent'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.texCity = Utils.findRequiredViewAsType(source, R.id.tex_city, "field 'texCity'", TextView.class);
    View view;
    // The view is found once and then cast, because the same object is needed both for the field
    // and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.ll_space, "field 'llSpace' and method 'onViewClicked'");
    target.llSpace = Utils.castView(view, R.id.ll_space, "field 'llSpace'", LinearLayout.class);
    llSpaceView = view;
    // DebouncingOnClickListener ignores a click that follows a handled one too quickly, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same method, so the activity must tell the views apart by
        // id.
        target.onViewClicked(clickedView);
      }
    });
    target.texSchool = Utils.findRequiredViewAsType(source, R.id.tex_school, "field 'texSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.texClass = Utils.findRequiredViewAsType(source, R.id.tex_class, "field 'texClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xueli, "field 'llXueli' and method 'onViewClicked'");
    target.llXueli = Utils.castView(view, R.id.ll_xueli, "field 'llXueli'", LinearLayout.class);
    llXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_save, "field 'texSave' and method 'onViewClicked'");
    target.texSave = Utils.castView(view, R.id.tex_save, "field 'texSave'", TextView.class);
    texSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // texXueli is only stored as a field and gets no listener.
    target.texXueli = Utils.findRequiredViewAsType(source, R.id.tex_xueli, "field 'texXueli'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    testActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails at the guard above.
    this.target = null;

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

    // The anonymous listeners capture the activity; removing them stops these views from keeping
    // it reachable after unbind.
    llSpaceView.setOnClickListener(null);
    llSpaceView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llXueliView.setOnClickListener(null);
    llXueliView = null;
    texSaveView.setOnClickListener(null);
    texSaveView = null;
  }
}
