/*
 * Binds the four text options of ChoseStyleActivity's layout into its fields and sends each one's
 * clicks to its single onViewClicked, following ButterKnife's Unbinder contract. Each view is
 * looked up as a required view, cast to TextView, kept in a field of this class and given a
 * debounced listener. unbind() nulls the activity's fields and detaches all four listeners, and it
 * fails if called a second time.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class ChoseStyleActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live, and unbind() sets it to null as its first step.
   */
  private ChoseStyleActivity target;

  /**
   * Each of these fields keeps a clickable view so its listener can be removed in unbind().
   */
  private View texCrgxView;
  private View texSegxView;
  private View texUserruleView;
  private View texYsruleView;

  @UiThread
  public ChoseStyleActivity_ViewBinding(ChoseStyleActivity target) {
    // Uses the decor view as the search root, covering the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseStyleActivity_ViewBinding(final ChoseStyleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is not
    // in the layout, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tex_crgx, "field 'texCrgx' and method 'onViewClicked'");
    target.texCrgx = Utils.castView(view, R.id.tex_crgx, "field 'texCrgx'", TextView.class);
    texCrgxView = view;
    // All four listeners forward to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_segx, "field 'texSegx' and method 'onViewClicked'");
    target.texSegx = Utils.castView(view, R.id.tex_segx, "field 'texSegx'", TextView.class);
    texSegxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_userule, "field 'texUserule' and method 'onViewClicked'");
    target.texUserule = Utils.castView(view, R.id.tex_userule, "field 'texUserule'", TextView.class);
    texUserruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_ysrule, "field 'texYsrule' and method 'onViewClicked'");
    target.texYsrule = Utils.castView(view, R.id.tex_ysrule, "field 'texYsrule'", TextView.class);
    texYsruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseStyleActivity target = this.target;
    // Guards against a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texCrgx = null;
    target.texSegx = null;
    target.texUserule = null;
    target.texYsrule = null;

    // Clearing each listener removes its hold on the activity before the stored view reference is
    // dropped.
    texCrgxView.setOnClickListener(null);
    texCrgxView = null;
    texSegxView.setOnClickListener(null);
    texSegxView = null;
    texUserruleView.setOnClickListener(null);
    texUserruleView = null;
    texYsruleView.setOnClickListener(null);
    texYsruleView = null;
  }
}
