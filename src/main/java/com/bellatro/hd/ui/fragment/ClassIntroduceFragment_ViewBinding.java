/*
 * Connects 27 view fields of ClassIntroduceFragment to views in its layout and routes clicks on
 * seven of them to the fragment's single onViewClicked, which must tell them apart by view id. The
 * constructor looks each view up by id in turn and stops with an exception at the first missing or
 * mistyped one. unbind clears all fields and detaches the seven listeners, and may run only once.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;

public class ClassIntroduceFragment_ViewBinding implements Unbinder {
  private ClassIntroduceFragment target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener; these seven
   * fields match the seven setOnClickListener calls below.
   */
  private View viewLlZhedie;

  private View viewContent;

  private View viewRlTip;

  private View viewTipClose;

  private View viewImgYaoqm;

  private View viewImgYongjin;

  private View viewImgYhyk;

  @UiThread
  public ClassIntroduceFragment_ViewBinding(final ClassIntroduceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with a checked cast; a wrong view class in the
    // layout fails here with the field name in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.texAutor = Utils.findRequiredViewAsType(source, R.id.tex_autor, "field 'texAutor'", TextView.class);
    target.texAutorIntroduction = Utils.findRequiredViewAsType(source, R.id.tex_autor_introduction, "field 'texAutorIntroduction'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    // Clickable views take two steps, findRequiredView for the lookup and then castView, so the
    // same View object can also receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_zhedie, "field 'llZhedie' and method 'onViewClicked'");
    target.llZhedie = Utils.castView(view, R.id.ll_zhedie, "field 'llZhedie'", RelativeLayout.class);
    viewLlZhedie = view;
    // Every click listener forwards to the same onViewClicked; the debouncing base class ignores
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id content is bound to the field texIntroduction; renaming either side, in the layout or
    // in the fragment, must keep this pairing.
    view = Utils.findRequiredView(source, R.id.content, "field 'texIntroduction' and method 'onViewClicked'");
    target.texIntroduction = Utils.castView(view, R.id.content, "field 'texIntroduction'", TextView.class);
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'imgPerson'", ImageView.class);
    target.texZc = Utils.findRequiredViewAsType(source, R.id.tex_zc, "field 'texZc'", TextView.class);
    // The gridView field has type MyGridView, so the layout must declare that class at
    // index_grades.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.index_grades, "field 'gridView'", MyGridView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scrollViewh, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.linearLayoutShortVideo = Utils.findRequiredViewAsType(source, R.id.ll_short_video, "field 'linearLayoutShortVideo'", LinearLayout.class);
    // viewShort is looked up without a cast, so any View type at this id is accepted.
    target.viewShort = Utils.findRequiredView(source, R.id.viewShort, "field 'viewShort'");
    view = Utils.findRequiredView(source, R.id.rl_tip, "field 'rlTip' and method 'onViewClicked'");
    target.rlTip = Utils.castView(view, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    viewRlTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipName = Utils.findRequiredViewAsType(source, R.id.tip_name, "field 'tipName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_close, "field 'tipClose' and method 'onViewClicked'");
    target.tipClose = Utils.castView(view, R.id.tip_close, "field 'tipClose'", ImageView.class);
    viewTipClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'texTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_yaoqm, "field 'imgYaoqm' and method 'onViewClicked'");
    // imgYaoqm, imgYongjin and imgYhyk are cast to TextView, so the layout must use TextView or a
    // subclass at these ids whatever their names suggest.
    target.imgYaoqm = Utils.castView(view, R.id.img_yaoqm, "field 'imgYaoqm'", TextView.class);
    viewImgYaoqm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yongjin, "field 'imgYongjin' and method 'onViewClicked'");
    target.imgYongjin = Utils.castView(view, R.id.img_yongjin, "field 'imgYongjin'", TextView.class);
    viewImgYongjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yhyk, "field 'imgYhyk' and method 'onViewClicked'");
    target.imgYhyk = Utils.castView(view, R.id.img_yhyk, "field 'imgYhyk'", TextView.class);
    viewImgYhyk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only and get no listeners.
    target.texZanNums = Utils.findRequiredViewAsType(source, R.id.tex_zan_nums, "field 'texZanNums'", TextView.class);
    target.texLearnPerson = Utils.findRequiredViewAsType(source, R.id.tex_learn_person, "field 'texLearnPerson'", TextView.class);
    target.texLessonprice = Utils.findRequiredViewAsType(source, R.id.tex_lessonprice, "field 'texLessonprice'", TextView.class);
    target.texSysj = Utils.findRequiredViewAsType(source, R.id.tex_sysj, "field 'texSysj'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
  }

  /**
   * Clears every binding in one pass; afterwards all of the fragment's bound view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassIntroduceFragment target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy of target, since this.target is already cleared
    // above.
    target.webView = null;
    target.texAutor = null;
    target.texAutorIntroduction = null;
    target.image = null;
    target.rlImg = null;
    target.llZhedie = null;
    target.texIntroduction = null;
    target.rlView = null;
    target.recyclerView = null;
    target.imgPerson = null;
    target.texZc = null;
    target.gridView = null;
    target.horizontalScrollView = null;
    target.linearLayoutShortVideo = null;
    target.viewShort = null;
    target.rlTip = null;
    target.tipName = null;
    target.tipClose = null;
    target.texTitle = null;
    target.imgYaoqm = null;
    target.imgYongjin = null;
    target.imgYhyk = null;
    target.texZanNums = null;
    target.texLearnPerson = null;
    target.texLessonprice = null;
    target.texSysj = null;
    target.originalPrice = null;

    // Listeners are detached in the same order they were attached, each followed by dropping the
    // stored view.
    viewLlZhedie.setOnClickListener(null);
    viewLlZhedie = null;
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewRlTip.setOnClickListener(null);
    viewRlTip = null;
    viewTipClose.setOnClickListener(null);
    viewTipClose = null;
    viewImgYaoqm.setOnClickListener(null);
    viewImgYaoqm = null;
    viewImgYongjin.setOnClickListener(null);
    viewImgYongjin = null;
    // Removing the last listener breaks the remaining link from a bound view back to the fragment.
    viewImgYhyk.setOnClickListener(null);
    viewImgYhyk = null;
  }
}
