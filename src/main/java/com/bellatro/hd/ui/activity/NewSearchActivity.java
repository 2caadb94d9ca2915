/*
 * Search screen that shows the user's saved search history and a list of hot words fetched from
 * the server, and opens newSearchDetailActivity with the chosen term in the "hotlist" extra. The
 * history lives in the data list: setUpView loads it from StorageUtil, and it is written back
 * through StorageUtil.share after each addition, on cancel and on back. setFlow rebuilds the
 * history chips in flowView from that list, while hot-word chips are placed in showHistory.
 * Entering a term and pressing Enter, tapping a hot word, or tapping a history chip all lead to
 * the same detail screen.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.HotWordAdapter;
import com.bellatro.hd.bean.SearchHotBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.view.AlertDialog;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.utils.searchheory.FlowView;
import com.bellatro.hd.utils.searchheory.StorageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新的搜索界面
 */

public class NewSearchActivity extends BaseActivity{
    @BindView(R.id.img)
    ImageView img;
    private Activity activity;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tex_cancle)
    TextView texCancle;
    @BindView(R.id.rl_searchandcancle)
    RelativeLayout rlSearchandcancle;
    @BindView(R.id.img_deleat)
    ImageView imgDeleat;
    @BindView(R.id.re_lsjl)
    LinearLayout reLsjl;
    @BindView(R.id.show_history)
    FlowView showHistory;
    @BindView(R.id.search_show_history)
    LinearLayout searchShowHistory;
    @BindView(R.id.flow_view)
    FlowView flowView;
    @BindView(R.id.search_show_hot)
    LinearLayout searchShowHot;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    /**
     * Search history in insertion order, oldest first; setFlow walks it from the end so the newest
     * term is shown first. setUpView replaces this empty list with the one from StorageUtil.get.
     */
    private List<String> data = new ArrayList<>();
    private LayoutInflater mInflater;
    private HotWordAdapter adapter;
    private PromptDialog promptDialog;
    /**
     * Hot words from the last response with status 200; it may be null or empty when the server
     * sent none.
     */
    private List<SearchHotBean.ContentBean> content;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_newsearch);
        ButterKnife.bind(this);
        // Kept so anonymous listeners and the network callback can pass the activity as a Context.
        activity=this;
        // Registered here and unregistered in onDestroy, so getEventBus receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);
        mInflater = LayoutInflater.from(this);
        XgxUtils.setDrakBack(this);
        promptDialog=new PromptDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so start and end calls pair up.
        StatService.onPageStart(this, "搜索页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "搜索页");
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered while the activity is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setUpView() {
        data = StorageUtil.get(this);
        // An empty stored list hides the whole history section; otherwise setFlow fills flowView
        // once here.
        if (data.size()==0){
            searchShowHistory.setVisibility(View.GONE);
        }else {
            searchShowHistory.setVisibility(View.VISIBLE);
            setFlow();
        }
        initHotData();
    }
    /**
     * Requests hot words with the parameters from MapUtils.getDotMap. On status 200 it adds one
     * chip per word to showHistory. Any other status shows the server message, and a failed
     * request shows a network-error toast.
     */
    private void initHotData(){
        Map<String,Object> maps= MapUtils.getDotMap(activity);
        ObserverOnNextListener onNextListener=new ObserverOnNextListener<SearchHotBean>() {

            private String message;

            @Override
            public void onNext(SearchHotBean hotWordBean) {
                int status = hotWordBean.getStatus();
                message = hotWordBean.getMessage();
                if (200 == status) {
                    content = hotWordBean.getContent();
                    // With no words the hot section is hidden, so an empty or missing content list
                    // leaves no bare header.
                    if (content==null || content.size()==0){
                        searchShowHot.setVisibility(View.GONE);
                    }else {
                        searchShowHot.setVisibility(View.VISIBLE);
                        for (int i = 0; i < content.size(); i++) {
                            // Inflated against showHistory with attachToRoot false, so the
                            // parent's layout params apply; the chip is then added explicitly with
                            // addView.
                            TextView textView = (TextView) mInflater.inflate(R.layout.item_textview, showHistory, false);
                            textView.setText(content.get(i).getName());
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String s = textView.getText().toString();
                                    // A hot word already in history is not added again, so the
                                    // list holds no duplicates. A new word is appended, flowView
                                    // is cleared before setFlow so chips are not doubled, and the
                                    // list is saved at once.
                                    if (!data.contains(s)) {
                                        if (s != null) {
                                            data.add(s);
                                            flowView.removeAllViews();
                                            setFlow();
                                            StorageUtil.share(activity,data);
                                            searchShowHistory.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // The detail screen opens whether or not the word was new to
                                    // the history.
                                    Intent intent=new Intent(activity,newSearchDetailActivity.class);
                                    intent.putExtra("hotlist",s);
                                    startActivity(intent);
                                }
                            });
                            showHistory.addView(textView);
                        }
                    }
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(activity, "请检查您的网络", false);
            }
        };
        ApiIndexMethods.getHotWordList(new MyObserver<SearchHotBean>(activity,onNextListener),maps);
    }
    @Override
    protected void setUpData() {
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId 0 is EditorInfo.IME_NULL, which comes with a KeyEvent for an Enter key
                // press; requiring ACTION_DOWN keeps the matching key-up from starting a second
                // search.
                if (actionId == 0 && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The input is trimmed, so text made only of spaces counts as empty and shows
                    // the prompt instead of searching.
                    String s = searchView.getText().toString().trim();
                    if (!"".equals(s)) {
                        if (!data.contains(s)){
                            data.add(s);
                            flowView.removeAllViews();
                            setFlow();
                        }
                        if (data==null || data.size()==0){
                            searchShowHistory.setVisibility(View.GONE);
                        }else {
                            searchShowHistory.setVisibility(View.VISIBLE);

                        }
                        // History is saved on every search, not only when the screen closes.
                        StorageUtil.share(activity,data);
                        Intent intent=new Intent(activity,newSearchDetailActivity.class);
                        intent.putExtra("hotlist",s);
                        // Only this path adds the "type" extra; hot-word and history taps send
                        // "hotlist" alone.
                        intent.putExtra("type","搜索");
                        startActivity(intent);
                    } else {
                        ShowUtils.showShort(activity, "请输入您想查找的内容", false);
                    }
                    // The keyboard is hidden after every Enter press, including the empty-input
                    // case.
                    InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the action unconsumed, so the EditText's default handling
                // still runs.
                return false;
            }
        });
    }
    /**
     * Appends chips to flowView without clearing it, so a caller that rebuilds the list must call
     * removeAllViews first. Example with 13 entries: the first branch runs i from 12 down to 3,
     * showing ten chips with index 12 first. With 4 entries, the second branch shows indices 3, 2,
     * 1 and 0.
     */
    public void setFlow() {
        // 最多显示最近的10条记录，最新的在前
        if (data.size()>10){
            for (int i =data.size()-1; i >data.size()-11 ; i--) {
                final TextView textView = (TextView) mInflater.inflate(R.layout.item_textview, flowView, false);
                textView.setText(data.get(i));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = textView.getText().toString();
                        // Tapping a history chip only opens the detail screen; the history list
                        // and its order stay unchanged.
                        Intent intent=new Intent(activity,newSearchDetailActivity.class);
                        intent.putExtra("hotlist",s);
                        startActivity(intent);
                    }
                });
                flowView.addView(textView);
            }
        }else {
            for (int i = data.size()-1;i>-1;i--){
                final TextView textView = (TextView) mInflater.inflate(R.layout.item_textview, flowView, false);
                textView.setText(data.get(i));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = textView.getText().toString();
                        if(s!=null){
                            Intent intent=new Intent(activity,newSearchDetailActivity.class);
                            intent.putExtra("hotlist",s);
                            startActivity(intent);
                        }
                        for (int i = 0; i <data.size() ; i++) {

                        }
                    }
                });
                flowView.addView(textView);
            }
        }

    }

    @OnClick({R.id.img_deleat, R.id.tex_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_deleat:
                selectOrNo();
                break;
            case R.id.tex_cancle:
                // Cancel saves the history before closing, as the back key does.
                StorageUtil.share(this, data);
                finish();
                break;
        }
    }
    /**
     * Asks for confirmation before clearing. Only the positive button clears anything; the
     * negative button gets a null listener.
     */
    private void selectOrNo(){
        new AlertDialog(this).builder().setGone().setMsg("确定清空所有历史数据吗？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the chips, the in-memory list and the stored copy together so the
                        // three stay in step, then hides the now-empty section.
                        flowView.removeAllViews();
                        data.clear();
                        StorageUtil.remove(NewSearchActivity.this,"",true);
                        searchShowHistory.setVisibility(View.GONE);
                    }
                }).show();
    }
    @Subscribe
    public void getEventBus(String event) {
        if (event!=null && !"".equals(event)) {
            if ("remove".equals(event)) {
                showQuickControl(false);
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saves the history when leaving by the back key, as the cancel button does.
        StorageUtil.share(this, data);
        finish();
    }
}
