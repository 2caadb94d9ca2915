/*
 * Lets the user post a new topic and follow topics that are already open. Setup sets the content
 * view, binds the views, loads the topic list, attaches character counters and registers for
 * EventBus strings; onDestroy unregisters. The right title button checks both fields and posts the
 * topic, then closes the screen on success. Topic list results are split across two columns, and
 * tapping an item leads either to a login dialog, to phone binding, or to followTopic, which
 * reloads the list after a successful call.
 */
package com.bellatro.hd.ui.activity.study;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.study.PushTopicAdapter;
import com.bellatro.hd.bean.study.TopicListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PushNewTopicActivity extends BaseActivity {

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
  @BindView(R.id.topic_name)
  EditText topicName;
  @BindView(R.id.num)
  TextView num;
  @BindView(R.id.contnet)
  EditText contnet;
  @BindView(R.id.listView)
  NoScrollListView listView;
  @BindView(R.id.listViewRight)
  NoScrollListView listViewRight;
  /**
   * Despite its name this field is a RelativeLayout bound to R.id.ll, and initView casts its
   * layout params to FrameLayout.LayoutParams.
   */
  @BindView(R.id.ll)
  RelativeLayout linearLayout;
  @BindView(R.id.numText)
  TextView numText;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;

  @Override
  protected void setUpContentView() {
    XgxUtils.setDrakBack(this);
    setContentView(R.layout.activity_push_new_topic);
    ButterKnife.bind(this);
    initView();
    // Registration here is paired with the unregister in onDestroy, so the subscriber is not left
    // registered after the activity is destroyed.
    EventBus.getDefault().register(this);
  }

  /**
   * Null and empty strings are ignored, and of the non-empty strings only the exact value "remove"
   * has any effect.
   */
  @Subscribe
  public void getEventBus(String str) {
    if (str != null && !"".equals(str)) {
      if ("remove".equals(str)) {
        showQuickControl(false);
      }
    }
  }


  private void initView() {
    // The cast assumes the view sits in a FrameLayout; if it does not, the exception is only
    // logged and the top margin keeps its layout value.
    try {
      FrameLayout.LayoutParams lp =
          (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
      lp.topMargin = XgxUtils.getStatusBarHeight(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
    texTopTitle.setText("发表新话题");
    texRightTitle.setText("发表");
    // The list request starts during content setup, because setUpView and setUpData are empty in
    // this class.
    getTopicList();

    topicName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The counter shows the full current length, for example 7 characters gives "7/20"; this
        // watcher only displays the count.
        String str = topicName.getText().toString();
        num.setText(str.length() + "/20");
      }
    });
    contnet.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String str = contnet.getText().toString();
        numText.setText(str.length() + "/2000");
      }
    });
  }

  @Override
  protected void setUpView() {

  }

  @Override
  protected void setUpData() {

  }

  @OnClick({R.id.user_course_back_layout, R.id.tex_right_title})
  public void onViewClicked(View view) {
    // Only the two ids registered in @OnClick are handled; any other id falls through the switch
    // with no effect.
    switch (view.getId()) {
      case R.id.user_course_back_layout:
        finish();
        break;
      case R.id.tex_right_title:
        pushTopic();
        break;
    }
  }

  /**
   * Sends the topic id together with the common map from MapUtils.getDotMap. On status 200 it
   * shows the response content and calls getTopicList again, which rebuilds both columns.
   */
  private void followTopic(String topicId, final boolean ident) {
    Map<String, Object> map = MapUtils.getDotMap(this);
    map.put("topicId", topicId);
    ObserverOnNextListener observerOnNextListener =
        new ObserverOnNextListener<BaseAdapter>() {
          @Override
          public void onNext(BaseAdapter data) {
            if (data.status == 200) {
              ShowUtils.showShort(PushNewTopicActivity.this, data.
                  content.toString(), true);
              getTopicList();
            } else {
              // Appending "" turns a null message into the text "null" instead of throwing.
              ShowUtils.showShort(PushNewTopicActivity.this, data.message + "", false);
            }
          }

          @Override
          public void onError(Throwable e) {
            ShowUtils.showShort(PushNewTopicActivity.this, e.getMessage() + "", false);
          }
        };
    ApiIndexMethods.followTopic(
        new MyObserver<BaseAdapter>(this, observerOnNextListener),
        map);

  }

  /**
   * The checks run in order, so an empty title is reported before empty content. TextUtils.isEmpty
   * only tests length, so text made only of spaces passes.
   */
  private void pushTopic() {
    if (TextUtils.isEmpty(topicName.getText().toString())) {
      ShowUtils.showShort(this, "请输入话题标题", false);
      return;
    }
    if (TextUtils.isEmpty(contnet.getText().toString())) {
      ShowUtils.showShort(this, "请输入话题理由", false);
      return;
    }
    Map<String, Object> map = MapUtils.getDotMap(this);
    map.put("topicName", topicName.getText().toString());
    map.put("topicDesc", contnet.getText().toString());
    ObserverOnNextListener observerOnNextListener =
        new ObserverOnNextListener<BaseAdapter>() {
          @Override
          public void onNext(BaseAdapter data) {
            if (data.status == 200) {
              ShowUtils.showLong(PushNewTopicActivity.this, "话题发表成功\n经过小夫子甄选学友们关心的话题后会开放", true);
              // The activity closes only on success; on any failure the form stays filled in so
              // the user can send it again.
              finish();
            } else {
              ShowUtils.showShort(PushNewTopicActivity.this, data.message + "", false);
            }
          }

          @Override
          public void onError(Throwable e) {
            ShowUtils.showShort(PushNewTopicActivity.this, e.getMessage() + "", false);
          }
        };
    ApiIndexMethods.pushNewTopic(
        new MyObserver<BaseAdapter>(this, observerOnNextListener),
        map);

  }

  /**
   * Each successful response creates new adapters and new click listeners, so a reload after
   * following replaces the old ones instead of updating them.
   */
  private void getTopicList() {
    Map<String, Object> map = MapUtils.getDotMap(this);
    ObserverOnNextListener observerOnNextListener =
        new ObserverOnNextListener<TopicListBean>() {
          @Override
          public void onNext(TopicListBean data) {
            if (data.getStatus() == 200) {
              if (data.getContent() != null &&
                  data.getContent().size() > 0) {
                PushTopicAdapter pushTopicLeft = new PushTopicAdapter(PushNewTopicActivity.this);
                PushTopicAdapter pushTopicRight = new PushTopicAdapter(PushNewTopicActivity.this);
                listView.setAdapter(pushTopicLeft);
                listViewRight.setAdapter(pushTopicRight);
                listView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                // With one topic the right column becomes INVISIBLE, not GONE, so it keeps its
                // layout space while the left column shows the single item.
                if (data.getContent().size() == 1) {
                  listViewRight.setVisibility(View.INVISIBLE);
                  pushTopicLeft.setList(data.getContent());
                } else {
                  listViewRight.setVisibility(View.VISIBLE);
                  // Topics alternate between the left and right columns
                  List left = new ArrayList<>();
                  List right = new ArrayList<>();
                  // Even indices go left and odd go right, so 5 topics give indices 0, 2 and 4 on
                  // the left and 1 and 3 on the right.
                  for (int i = 0; i < data.getContent().size(); i++) {
                    if (i % 2 == 0) {
                      left.add(data.getContent().get(i));
                    } else {
                      right.add(data.getContent().get(i));
                    }
                  }
                  pushTopicLeft.setList(left);
                  pushTopicRight.setList(right);
                }
                pushTopicLeft.setOnItemClickListener(new PushTopicAdapter.ItemClickListener() {
                  @Override
                  public void onItemClick(String id, boolean ident) {
                    String token = SpUtils.getString(PushNewTopicActivity.this, "token");
                    // The empty-string test comes first, but "".equals(null) is false, so a null
                    // token still reaches the second test without an exception; either case opens
                    // the alert dialog and stops.
                    if ("".equals(token) || token == null) {
                      XgxUtils.initAlertDialog(PushNewTopicActivity.this);
                      return;
                    }
                    // When goToBInd returns true the user is sent to phone binding and the follow
                    // request is not sent.
                    if (XgxUtils.goToBInd(PushNewTopicActivity.this)) {
                      XgxUtils.bindPhone(PushNewTopicActivity.this);
                    } else {
                      followTopic(id, ident);
                    }
                  }
                });
                pushTopicRight.setOnItemClickListener(new PushTopicAdapter.ItemClickListener() {
                  @Override
                  public void onItemClick(String id, boolean ident) {
                    String token = SpUtils.getString(PushNewTopicActivity.this, "token");
                    if ("".equals(token) || token == null) {
                      XgxUtils.initAlertDialog(PushNewTopicActivity.this);
                      return;
                    }
                    if (XgxUtils.goToBInd(PushNewTopicActivity.this)) {
                      XgxUtils.bindPhone(PushNewTopicActivity.this);
                    } else {
                      followTopic(id, ident);
                    }
                  }
                });

              } else {
                // A null or empty content list hides both columns and shows the empty-state
                // layout.
                listView.setVisibility(View.GONE);
                listViewRight.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
              }

            } else {
              ShowUtils.showShort(PushNewTopicActivity.this, data.getMessage() + "", false);
            }
          }

          @Override
          public void onError(Throwable e) {
            ShowUtils.showShort(PushNewTopicActivity.this, e.getMessage() + "", false);

          }
        };
    ApiIndexMethods.getOpenTopic(
        new MyObserver<TopicListBean>(this, observerOnNextListener),
        map);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering after super.onDestroy balances the registration made in setUpContentView.
    EventBus.getDefault().unregister(this);

  }
}
