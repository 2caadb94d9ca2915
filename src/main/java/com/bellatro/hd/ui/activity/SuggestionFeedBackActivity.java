/*
 * Shows a feedback screen where the user types a suggestion, sees a live character count, and
 * submits the trimmed text through ApiModfiedMethods.sendFadeBack. setUpView works on fields that
 * are bound in setUpContentView, so it only works after that binding. Clicks on the back layout
 * and the commit text arrive in onViewClicked, which checks the input and calls initData for the
 * request. The response status then decides between a toast, a dialog and closing the screen. An
 * EventBus subscription reacts to the string event "remove".
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.SendZlBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SuggestionFeedBackActivity extends BaseActivity {

  @BindView(R.id.user_course_back)
  ImageView userCourseBack;
  @BindView(R.id.user_course_back_layout)
  RelativeLayout userCourseBackLayout;
  @BindView(R.id.tex_top_title)
  TextView texTopTitle;
  @BindView(R.id.tex_right_title)
  TextView texRightTitle;
  @BindView(R.id.user_course_head_layout)
  RelativeLayout userCourseHeadLayout;
  @BindView(R.id.edx_bug_content)
  EditText edxBugContent;
  @BindView(R.id.tex_puted)
  TextView texPuted;
  @BindView(R.id.tex_commit)
  TextView texCommit;
  @BindView(R.id.root)
  RelativeLayout root;
  /**
   * The activity is used as the context for dialogs, toasts and the request. The unbinder is
   * released in onDestroy, and the prompt dialog shows the emoji error.
   */
  private Activity activity;
  private Unbinder bind;
  private PromptDialog promptDialog;
  @Override
  protected void setUpContentView() {
    setContentView(R.layout.activity_suuggestion_feedback);
    bind = ButterKnife.bind(this);
    activity = this;
    EventBus.getDefault().register(SuggestionFeedBackActivity.this);
    XgxUtils.setDrakBack(this);
    promptDialog = new PromptDialog(activity);
    // The cast assumes root sits in a FrameLayout. If root's layout params are of another type or
    // null, the exception is printed and root keeps its margin. Otherwise root is pushed down by
    // the status bar height.
    try {
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
      layoutParams.topMargin = XgxUtils.getStatusBarHeight(this);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Uses the same page name as onPause, so the start and end of a page visit are recorded as a
    // pair.
    StatService.onPageStart(this,"意见反馈页面");

  }

  @Override
  protected void onPause() {
    super.onPause();
    StatService.onPageEnd(this,"意见反馈页面");
  }

  @Override
  protected void setUpView() {
    texTopTitle.setText(R.string.suggestion_feedback);
    edxBugContent.setHint(R.string.suggestion_content);
    edxBugContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Counts the untrimmed text, so spaces count too. Length is in UTF-16 units: typing "abc"
        // shows 3, and a single emoji outside the basic plane adds 2.
        int length = edxBugContent.getText().toString().length();
        texPuted.setText(length+"");
      }
    });
  }

  @Override
  protected void setUpData() {

  }

  @OnClick({R.id.user_course_back_layout, R.id.tex_commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.user_course_back_layout:
        SuggestionFeedBackActivity.this.finish();
        break;
      case R.id.tex_commit:
        //意见反馈
        String trim = edxBugContent.getText().toString().trim();
        if (!"".equals(trim)){
          if (XgxUtils.containsEmoji(trim)) {
            promptDialog.showError("不支持表情符号");
          }else if (XgxUtils.goToBInd(activity)){
            XgxUtils.bindPhone(activity);
          } else{
            initData();
          }
        }else{
          ShowUtils.showShort(activity,"请输入您的建议",false);
        }

        break;
    }
  }

  private void initData() {
    // Reads and trims the field again instead of reusing the value from onViewClicked, so the text
    // sent is the field's content at this moment.
    String trim =  edxBugContent.getText().toString().trim();
    Map<String, Object> dotMap = MapUtils.getDotMap(activity);
    dotMap.put("type",1);
    dotMap.put("content",trim);
    ObserverOnNextListener<SendZlBean> observer = new ObserverOnNextListener<SendZlBean>() {
      @Override
      public void onNext(SendZlBean result) {
        int status = result.getStatus();
        String message = result.getMessage();
        // Status 200 thanks the user and closes the screen, and 500 or 555 show the server's
        // message. 401 or 405 open XgxUtils.initAlertDialog. Any other status is ignored and the
        // screen stays open.
        if (200 == status) {
          ShowUtils.showShort(activity,"谢谢您的建议，我们会尽快给您答复",true);
          SuggestionFeedBackActivity.this.finish();
        } else if (500 == status) {
          ShowUtils.showShort(activity,message,false);
        } else if (555 == status) {
          ShowUtils.showShort(activity,message,false);
        }else if (401==status||405==status){
          XgxUtils.initAlertDialog(activity);
        }
      }

      @Override
      public void onError(Throwable e) {

      }
    };
    ApiModfiedMethods.sendFadeBack(new MyObserver<>(activity,observer),dotMap);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the bound view fields and the click listeners. The unbinder throws if called twice,
    // so it is released only here.
    bind.unbind();
  }
  @Subscribe
  public void getEventBus(String event){
    // Null and empty events are ignored, and only the exact string "remove" hides the quick
    // control through showQuickControl(false).
    if (event!=null&&!"".equals(event)){
      if ("remove".equals(event)){
        showQuickControl(false);
      }
    }

  }
}
