/*
 * Shows a score rules screen built from one server request. Setup sets the content view, binds
 * views, sets the title, pushes the root layout below the status bar and registers for EventBus
 * strings. setUpView creates one adapter for each of the two lists, and setUpData fetches the
 * rules; the response fills the description text and both lists. The back layout closes the
 * activity, and onDestroy unregisters from EventBus.
 */
package com.bellatro.hd.ui.activity.study;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.study.ScoreListAdapter;
import com.bellatro.hd.bean.study.ScoreBean;
import com.bellatro.hd.bean.study.ScoreDataBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScoreRulerActivity extends BaseActivity {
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
    @BindView(R.id.listView1)
    NoScrollListView listView1;
    @BindView(R.id.listView2)
    NoScrollListView listView2;
    @BindView(R.id.des)
    TextView des;

    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Both adapters are created in setUpView and filled from the getDetail callback, so they must
     * exist before the network response arrives.
     */
    private ScoreListAdapter adapter1, adapter2;

    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        setContentView(R.layout.activity_score_ruler);
        ButterKnife.bind(this);
        texTopTitle.setText("积分规则");
        try {
            // If the root's parent does not use FrameLayout params, the cast fails and the
            // exception is only logged, which leaves the margin unchanged.
            FrameLayout.LayoutParams lp =
                    (FrameLayout.LayoutParams) root.getLayoutParams();
            lp.topMargin = XgxUtils.getStatusBarHeight(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().register(this);

    }

    @Subscribe
    public void getEventBus(String str) {
        // Null and empty strings are ignored, and only the exact value "remove" has any effect.
        if (str != null && !"".equals(str)) {
            if ("remove".equals(str)) {
                showQuickControl(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void setUpView() {
        adapter1 = new ScoreListAdapter(ScoreRulerActivity.this);
        adapter2 = new ScoreListAdapter(ScoreRulerActivity.this);
        listView1.setAdapter(adapter1);
        listView2.setAdapter(adapter2);
    }

    @Override
    protected void setUpData() {
        getDetail();

    }


    private void getDetail() {
        Map<String, Object> map = MapUtils.getDotMap(this);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ScoreDataBean>() {
            @Override
            public void onNext(ScoreDataBean data) {
                if (data.getStatus() == 200) {
                    if (data.getContent() != null) {
                        // Every occurrence of the literal text "100" in what des currently shows
                        // is replaced with the server description. A later response would find no
                        // "100" left unless the description itself contains one.
                        des.setText(des.getText().toString().replace("100"
                                , data.getContent().getDescription()));
                        // Header row of the general score table
                        List<ScoreBean> scores = new ArrayList<>();
                        ScoreBean scoreBean = new ScoreBean();
                        scoreBean.setSourceName("积分项");
                        // The three numeric fields are set to -1 on this row, and the label sits
                        // in the source name field. The row is added before the general items, so
                        // it comes first in the list.
                        scoreBean.setSingleNum(-1);
                        scoreBean.setFrequency(-1);
                        scoreBean.setTimes(-1);
                        scores.add(scoreBean);
                        scores.addAll(data.getContent().getGeneralList());
                        adapter1.setList(scores);
                        // The community list is added with addAll instead of setList and gets no
                        // header row, unlike the general list above.
                        adapter2.addAll(data.getContent().getCommunityList());
                    }
                } else {
                    // A non-200 status shows the server message and leaves both lists and the
                    // description as they were.
                    ShowUtils.showShort(ScoreRulerActivity.this, data.getMessage() + "", false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(ScoreRulerActivity.this, e.getMessage() + "", false);
            }
        };
        // Only the common map from MapUtils.getDotMap is sent; this request takes no parameters of
        // its own.
        ApiIndexMethods.getIntegralList(new MyObserver<ScoreDataBean>(this, observerOnNextListener), map);
    }


    @OnClick(R.id.user_course_back_layout)
    public void onViewClicked() {
        // The back layout is the only click target bound here, so this handler needs no check on
        // the view id.
        finish();

    }
}
