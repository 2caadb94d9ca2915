/*
 * Binds the edit-profile activity's layout to its fields. The constructor finds each view by
 * resource id under a root view, casts it to the field's type and assigns it to the activity. For
 * clickable views it also keeps the view here and attaches a listener that forwards to the
 * activity's single onViewClicked(View). unbind() reverses this once: it nulls the activity's
 * fields and detaches each stored listener. Binding must happen after the content view is set, and
 * unbind() must not run twice.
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
import com.bellatro.hd.utils.MyInterestGridView;

public class NewEditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value is how unbind() detects that it has
   * already run.
   */
  private NewEditProfileActivity target;

  /**
   * Each of these sixteen fields holds a view that was given a click listener in the constructor,
   * so unbind() can remove exactly those listeners and no others.
   */
  private View userCourseBackLayoutClickView;
  private View imgTouxiangClickView;
  private View imgPhoneClickView;
  private View texExplainClickView;
  private View llSexClickView;
  private View llBirthdayClickView;
  private View llXueliClickView;
  private View llHangyeClickView;
  private View llZhiyeClickView;
  private View reviseInterestLayoutClickView;
  private View llInterestClickView;
  private View interCancleClickView;
  private View interOkClickView;
  private View llAreaClickView;
  private View llSchoolClickView;
  private View llGradeClickView;

  @UiThread
  public NewEditProfileActivity_ViewBinding(NewEditProfileActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEditProfileActivity_ViewBinding(final NewEditProfileActivity target, View source) {
    this.target = target;

    // view is reused for every clickable id: it is found once, cast into the activity's field,
    // stored in the matching click-view field, then given its listener. Only the ids routed to
    // onViewClicked go through this variable.
    View view;
    target.userCourseBack = Utils.findRequiredViewAsType(source, R.id.user_course_back, "field 'userCourseBack'", ImageView.class);
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // missing under source, so a layout without this element fails at bind time.
    view = Utils.findRequiredView(source, R.id.user_course_back_layout, "field 'userCourseBackLayout' and method 'onViewClicked'");
    target.userCourseBackLayout = Utils.castView(view, R.id.user_course_back_layout, "field 'userCourseBackLayout'", RelativeLayout.class);
    userCourseBackLayoutClickView = view;
    // Every listener in this constructor forwards the clicked view to the same
    // onViewClicked(View), so the activity must tell the sixteen sources apart by the view or its
    // id. The debouncing base class drops a click while another debounced click is still pending
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texTopTitle = Utils.findRequiredViewAsType(source, R.id.tex_top_title, "field 'texTopTitle'", TextView.class);
    target.userCourseHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_course_head_layout, "field 'userCourseHeadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_touxiang, "field 'imgTouxiang' and method 'onViewClicked'");
    target.imgTouxiang = Utils.castView(view, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    imgTouxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    imgPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_explain, "field 'texExplain' and method 'onViewClicked'");
    // castView throws IllegalStateException if the element at tex_explain is not an EditText or a
    // subclass of it, so changing that element's type in the layout breaks binding here.
    target.texExplain = Utils.castView(view, R.id.tex_explain, "field 'texExplain'", EditText.class);
    texExplainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texName = Utils.findRequiredViewAsType(source, R.id.tex_name, "field 'texName'", TextView.class);
    target.texRight = Utils.findRequiredViewAsType(source, R.id.tex_right, "field 'texRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display fields and clickable rows are bound in layout order. The order does not change the
    // result; it only decides which missing id is reported first.
    target.texRightBirthay = Utils.findRequiredViewAsType(source, R.id.tex_right_birthay, "field 'texRightBirthay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texRightSchool = Utils.findRequiredViewAsType(source, R.id.tex_right_school, "field 'texRightSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xueli, "field 'llXueli' and method 'onViewClicked'");
    target.llXueli = Utils.castView(view, R.id.ll_xueli, "field 'llXueli'", LinearLayout.class);
    llXueliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texRightHangye = Utils.findRequiredViewAsType(source, R.id.tex_right_hangye, "field 'texRightHangye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hangye, "field 'llHangye' and method 'onViewClicked'");
    target.llHangye = Utils.castView(view, R.id.ll_hangye, "field 'llHangye'", LinearLayout.class);
    llHangyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texZhiye = Utils.findRequiredViewAsType(source, R.id.tex_zhiye, "field 'texZhiye'", TextView.class);
    target.texRightZhiye = Utils.findRequiredViewAsType(source, R.id.tex_right_zhiye, "field 'texRightZhiye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhiye, "field 'llZhiye' and method 'onViewClicked'");
    target.llZhiye = Utils.castView(view, R.id.ll_zhiye, "field 'llZhiye'", LinearLayout.class);
    llZhiyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texSex = Utils.findRequiredViewAsType(source, R.id.tex_sex, "field 'texSex'", TextView.class);
    target.texSexRight = Utils.findRequiredViewAsType(source, R.id.tex_sex_right, "field 'texSexRight'", TextView.class);
    // The field keeps its underscore name revise_interest_layout. The reference here and the one
    // in unbind() must both change if it is renamed.
    view = Utils.findRequiredView(source, R.id.revise_interest_layout, "field 'revise_interest_layout' and method 'onViewClicked'");
    target.revise_interest_layout = Utils.castView(view, R.id.revise_interest_layout, "field 'revise_interest_layout'", RelativeLayout.class);
    reviseInterestLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texRightInterest = Utils.findRequiredViewAsType(source, R.id.tex_right_interest, "field 'texRightInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_interest, "field 'llInterest' and method 'onViewClicked'");
    target.llInterest = Utils.castView(view, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
    llInterestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids and field names differ here: tex_cancle fills interCancle and tex_ok fills interOk.
    // Renaming a layout id means editing the id in this line, not the field name.
    view = Utils.findRequiredView(source, R.id.tex_cancle, "field 'interCancle' and method 'onViewClicked'");
    target.interCancle = Utils.castView(view, R.id.tex_cancle, "field 'interCancle'", TextView.class);
    interCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_ok, "field 'interOk' and method 'onViewClicked'");
    target.interOk = Utils.castView(view, R.id.tex_ok, "field 'interOk'", TextView.class);
    interOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires the element at user_interest_grid_view to be a MyInterestGridView or a
    // subclass of it.
    target.interestGrid = Utils.findRequiredViewAsType(source, R.id.user_interest_grid_view, "field 'interestGrid'", MyInterestGridView.class);
    // This lookup has no cast, so any View type at select_interest_view satisfies the field.
    target.selectInterestView = Utils.findRequiredView(source, R.id.select_interest_view, "field 'selectInterestView'");
    target.selectInterestComplete = Utils.findRequiredViewAsType(source, R.id.select_interest_complete, "field 'selectInterestComplete'", TextView.class);
    // llShenfen is bound without a listener and has no click-view field, so clicks on it never
    // reach onViewClicked, unlike the neighboring rows.
    target.llShenfen = Utils.findRequiredViewAsType(source, R.id.ll_shenfen, "field 'llShenfen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids and fields do not share names: tex_school_right fills texSchool, tex_area_right
    // fills texCity, tex_shenfen_right fills texShenFen and tex_grade_right fills texClass.
    target.texSchool = Utils.findRequiredViewAsType(source, R.id.tex_school_right, "field 'texSchool'", TextView.class);
    target.texCity = Utils.findRequiredViewAsType(source, R.id.tex_area_right, "field 'texCity'", TextView.class);
    target.texShenFen = Utils.findRequiredViewAsType(source, R.id.tex_shenfen_right, "field 'texShenFen'", TextView.class);
    target.texClass = Utils.findRequiredViewAsType(source, R.id.tex_grade_right, "field 'texClass'", TextView.class);
    target.texNames = Utils.findRequiredViewAsType(source, R.id.tex_names, "field 'texNames'", TextView.class);
    // This is the last clickable row. Its listener is attached only after all earlier lookups
    // succeed, so a missing earlier id leaves no listener on it.
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    llGradeClickView = view;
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
    NewEditProfileActivity target = this.target;
    // A second unbind() fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled. Activity code that touches these views after
    // unbind() gets a NullPointerException rather than a stale view.
    target.userCourseBack = null;
    target.userCourseBackLayout = null;
    target.texTopTitle = null;
    target.userCourseHeadLayout = null;
    target.imgTouxiang = null;
    target.imgPhone = null;
    target.texExplain = null;
    target.texName = null;
    target.texRight = null;
    target.llSex = null;
    target.texRightBirthay = null;
    target.llBirthday = null;
    target.texRightSchool = null;
    target.llXueli = null;
    target.texRightHangye = null;
    target.llHangye = null;
    target.texZhiye = null;
    target.texRightZhiye = null;
    target.llZhiye = null;
    target.texSex = null;
    target.texSexRight = null;
    target.revise_interest_layout = null;
    target.texRightInterest = null;
    target.llInterest = null;
    target.interCancle = null;
    target.interOk = null;
    target.interestGrid = null;
    target.selectInterestView = null;
    target.selectInterestComplete = null;
    target.llShenfen = null;
    target.llArea = null;
    target.llSchool = null;
    target.texSchool = null;
    target.texCity = null;
    target.texShenFen = null;
    target.texClass = null;
    target.texNames = null;
    target.llGrade = null;

    // Each anonymous listener captures the activity through the constructor's final target
    // parameter. Detaching the listeners from their views breaks that link, and nulling the stored
    // views releases them from this object.
    userCourseBackLayoutClickView.setOnClickListener(null);
    userCourseBackLayoutClickView = null;
    imgTouxiangClickView.setOnClickListener(null);
    imgTouxiangClickView = null;
    imgPhoneClickView.setOnClickListener(null);
    imgPhoneClickView = null;
    texExplainClickView.setOnClickListener(null);
    texExplainClickView = null;
    llSexClickView.setOnClickListener(null);
    llSexClickView = null;
    llBirthdayClickView.setOnClickListener(null);
    llBirthdayClickView = null;
    llXueliClickView.setOnClickListener(null);
    llXueliClickView = null;
    llHangyeClickView.setOnClickListener(null);
    llHangyeClickView = null;
    llZhiyeClickView.setOnClickListener(null);
    llZhiyeClickView = null;
    reviseInterestLayoutClickView.setOnClickListener(null);
    reviseInterestLayoutClickView = null;
    llInterestClickView.setOnClickListener(null);
    llInterestClickView = null;
    interCancleClickView.setOnClickListener(null);
    interCancleClickView = null;
    interOkClickView.setOnClickListener(null);
    interOkClickView = null;
    llAreaClickView.setOnClickListener(null);
    llAreaClickView = null;
    llSchoolClickView.setOnClickListener(null);
    llSchoolClickView = null;
    llGradeClickView.setOnClickListener(null);
    llGradeClickView = null;
  }
}
