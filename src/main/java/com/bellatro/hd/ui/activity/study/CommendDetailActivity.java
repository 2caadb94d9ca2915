/*
 * Shows one classmates-message post with its paginated comments, and lets a signed-in user post a
 * text comment, a reply or a voice comment. setUpView wires both lists and calls autoRefresh,
 * which loads comment page 1; setUpData loads the post itself. Text posts go from showDialog to
 * pushDiscuss; voice posts go from NewVoiceView recording to pushVoiceData, which uploads the file
 * and then calls pushDiscuss. The fields page, dataList, isVoice, voiceUrl and duration are shared
 * across these calls. EventBus string events, registered in setUpContentView and unregistered in
 * onDestroy, can stop playback or reload the comments.
 */
package com.bellatro.hd.ui.activity.study;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.photopicker.util.PermissionsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ShuoUploadImgBean;
import com.bellatro.hd.adapter.study.CommenListAdapter;
import com.bellatro.hd.adapter.study.WeiboListAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.study.CommentBean;
import com.bellatro.hd.bean.study.StudyHomeJhBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.KeyBoardUtil;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.RecorderUtil;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.NewVoiceView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every posting action goes through the same guard: a missing or empty token shows the login
 * prompt; if XgxUtils.goToBInd returns true, the user is sent to bind a phone; otherwise the
 * action runs.
 */
public class CommendDetailActivity extends BaseActivity {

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
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.push)
    LinearLayout push;
    @BindView(R.id.send_voice)
    ImageView sendVoice;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.voice_view)
    NewVoiceView voiceView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Id of the post, read from the "data" extra and sent with every request on this screen.
     */
    private String classmatesMsgId;
    /**
     * Current 1-based comment page. Refresh resets it to 1, load-more increments it before
     * requesting, and a failed request rolls it back.
     */
    private int page;
    private CommenListAdapter adapter2;
    /**
     * Backing list given to adapter2. The code changes it in place (clear/addAll) and then calls
     * notifyDataSetChanged.
     */
    private List<CommentBean> dataList = new ArrayList<>();
    private RecorderUtil recorderUtil = new RecorderUtil();
    /**
     * True while the voice panel replaces the text bar; the send_voice click toggles on it.
     */
    private boolean showVoice;
    /**
     * Assigned only in startSendVoice, so sendVoice and cancelVoice depend on a recording having
     * been started first.
     */
    private AudioManager am;
    /**
     * Chooses between voice and text fields in pushDiscuss. A successful upload sets it to true;
     * confirming a text dialog sets it to false.
     */
    private boolean isVoice;
    /**
     * Uploaded recording URL, stored by pushVoiceData and read by pushDiscuss.
     */
    private String voiceUrl;
    /**
     * Recorder interval from the last recording; pushDiscuss turns it into the "duration"
     * parameter.
     */
    private long duration;

    @Override
    protected void setUpContentView() {
        XgxUtils.setDrakBack(this);
        setContentView(R.layout.activity_commend_detail);
        ButterKnife.bind(this);
        // Registration is undone in onDestroy, so getEventBus receives events for the activity's
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        // The cast throws if root's parent does not use FrameLayout params. Catching it lets setup
        // continue without the status-bar offset, which otherwise pushes root below the status
        // bar.
        try {
            int statusBarHeight = XgxUtils.getStatusBarHeight(this);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        classmatesMsgId = getIntent().getStringExtra("data");
        texTopTitle.setText("评论详情");
        // Two vertical lists: list holds the single post and recycle holds the comments.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager1);
        adapter2 = new CommenListAdapter(this, this, dataList);
        recycle.setAdapter(adapter2);
        recycle.setNestedScrollingEnabled(false);
        // Refresh always restarts at page 1; load-more requests the next page. onError in
        // getTopicNormalList undoes the increment.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getTopicNormalList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                getTopicNormalList(page);
            }
        });
        // autoRefresh fires the refresh listener above, so this is what performs the first comment
        // load.
        refreshLayout.autoRefresh();
        adapter2.setOnItemClickListener(new CommenListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int posotion) {

            }

            @Override
            public void onCommonClick(String comId, String name) {
                String token = SpUtils.getString(CommendDetailActivity.this, "token");
                if (!"".equals(token) && token != null) {
                    if (XgxUtils.goToBInd(CommendDetailActivity.this)) {
                        XgxUtils.bindPhone(CommendDetailActivity.this);
                    } else {
                        showDialog(2, Integer.parseInt(comId), "回复 " + name + "： ");
                    }
                } else {
                    XgxUtils.initAlertDialog(CommendDetailActivity.this);
                }
            }
        });
        voiceView.setSendListener(new NewVoiceView.SendVoiceListener() {
            @Override
            public void startSendVoice() {
                am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                am.requestAudioFocus(mAudioFocusChange, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                recorderUtil.startRecording();
            }

            @Override
            public void sendVoice() {
                am.abandonAudioFocus(mAudioFocusChange);
                voiceView.iniStates();
                recorderUtil.stopRecording();
                String filePath = recorderUtil.getFilePath();
                duration = recorderUtil.getTimeInterval();
                if (duration < 1) {
                    ShowUtils.showShort(CommendDetailActivity.this, "录音时间太短", false);
                    return;
                }
                pushVoiceData(filePath);
            }

            @Override
            public void cancelVoice() {
                am.abandonAudioFocus(mAudioFocusChange);
                voiceView.iniStates();
                recorderUtil.stopRecording();
                voiceView.setVisibility(View.GONE);
                push.setVisibility(View.VISIBLE);
                sendVoice.setImageDrawable(getResources().getDrawable(R.mipmap.yuyin));
            }
        });

    }

    /**
     * String events: "stopVoice" resets the adapter's player and wave animation, "remove" calls
     * showQuickControl(false), and "refreshCommoned" reloads comment page 1. Exceptions from the
     * playback teardown are caught and only printed.
     */
    @Subscribe
    public void getEventBus(String data) {
        if (!"".equals(data) && "stopVoice".equals(data)) {
            try {
                adapter2.getMediaPlayer().reset();
                adapter2.stopWaveAnim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("remove".equals(data)) {
            showQuickControl(false);
        } else if ("refreshCommoned".equals(data)) {
            page = 1;
            getTopicNormalList(page);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            adapter2.getMediaPlayer().reset();
            adapter2.stopWaveAnim();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the recording as multipart part "file" (octet-stream) with a text field imgType "2".
     * On status 200 it stores the URL, sets isVoice and restores the text bar, then posts a
     * top-level comment (type 1, comId -1, no dialog, null text). Other statuses show the server
     * message; errors are only logged.
     */
    private void pushVoiceData(String filePath) {
        File image = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), image);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", image.getName(), requestBody);
        Map<String, RequestBody> imgBody = new HashMap<>();
        imgBody.put("imgType", RequestBody.create(MediaType.parse("text/plain"), "2"));
        ObserverOnNextListener<ShuoUploadImgBean> shuoUploadBeanObserverOnNextListener = new ObserverOnNextListener<ShuoUploadImgBean>() {
            @Override
            public void onNext(ShuoUploadImgBean bean) {
                int status = bean.getStatus();
                String message = bean.getMessage();
                if (200 == status) {
                    voiceUrl = bean.getContent().getResourceAbsoluteUrl();
                    isVoice = true;
                    voiceView.setVisibility(View.GONE);
                    push.setVisibility(View.VISIBLE);
                    sendVoice.setImageDrawable(getResources().getDrawable(R.mipmap.yuyin));
                    pushDiscuss(null, classmatesMsgId, null, 1, -1);
                } else {
                    ShowUtils.showShort(CommendDetailActivity.this, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("------", String.valueOf(e.getMessage()));
            }
        };
        ApiModfiedMethods.uploadForShuo(new MyObserver<>(this, shuoUploadBeanObserverOnNextListener), imgBody, part);
    }

    @Override
    protected void setUpData() {
        getShuoShuoDetail();
    }

    private void getShuoShuoDetail() {
        // userId is added only when the stored id is neither -1 nor 0, so the request works
        // without a signed-in user.
        Map<String, Object> params = MapUtils.getDotMap(this);
        if (-1 != SpUtils.getInt(this, "userid") && SpUtils.getInt(this, "userid") != 0) {
            params.put("userId", SpUtils.getInt(this, "userid"));
        }
        params.put("classmatesMsgId", classmatesMsgId);
        ObserverOnNextListener<BaseAdapter<StudyHomeJhBean.ContentBean.RecommendListBean>> listener = new ObserverOnNextListener<BaseAdapter<StudyHomeJhBean.ContentBean.RecommendListBean>>() {
            @Override
            public void onNext(BaseAdapter<StudyHomeJhBean.ContentBean.RecommendListBean> data) {
                int status = data.status;
                String message = data.message;
                if (200 == status) {
                    // A 200 response with no content hides the post list and installs no adapter.
                    if (data.content == null) {
                        list.setVisibility(View.GONE);
                        return;
                    }
                    // This local list shadows the field dataList; it wraps the single post so
                    // WeiboListAdapter can show it as one row, and the comment list is untouched.
                    List<StudyHomeJhBean.ContentBean.RecommendListBean> dataList = new ArrayList<>();
                    dataList.add(data.content);
                    WeiboListAdapter adapter = new WeiboListAdapter(CommendDetailActivity.this, CommendDetailActivity.this, dataList);
                    adapter.setShowDelete(true);
                    list.setAdapter(adapter);
                    // Commenting from the post row opens the same top-level dialog as the push bar
                    // (type 1, comId -1, no prefix).
                    adapter.setCommentListener(new WeiboListAdapter.CommentListener() {
                        @Override
                        public void show(StudyHomeJhBean.ContentBean.RecommendListBean bean) {
                            String token = SpUtils.getString(CommendDetailActivity.this, "token");
                            if (!"".equals(token) && token != null) {
                                if (XgxUtils.goToBInd(CommendDetailActivity.this)) {
                                    XgxUtils.bindPhone(CommendDetailActivity.this);
                                } else {
                                    showDialog(1, -1, "");
                                }
                            } else {
                                XgxUtils.initAlertDialog(CommendDetailActivity.this);
                            }
                        }
                    });
                    adapter.setOnItemClickListener(new WeiboListAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(String data) {
                        }

                        @Override
                        public void update() {
                            getShuoShuoDetail();
                            page = 1;
                            getTopicNormalList(page);
                        }
                    });
                } else {
                    list.setVisibility(View.GONE);
                    ShowUtils.showShort(CommendDetailActivity.this, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiIndexMethods.getClassmatesMsgDetail(new MyObserver<BaseAdapter<StudyHomeJhBean.ContentBean.RecommendListBean>>(this, listener), params);
    }

    /**
     * The parameter page shadows the field page; the callbacks use the parameter to decide replace
     * or append and compare it with the field for rollback. The page size is fixed at 10.
     */
    private void getTopicNormalList(int page) {
        Map<String, Object> params = MapUtils.getDotMap(this);
        params.put("classmatesMsgId", classmatesMsgId);
        params.put("pageNo", page);
        params.put("pageSize", 10);
        ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<CommentBean>>>> observerOnNextListener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<CommentBean>>>>() {
            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<CommentBean>>> data) {
                if (data.status == 200) {
                    boolean last = data.content.isLastPage;
                    // Page 1 replaces the whole list, or shows the empty view when no items come
                    // back. Later pages append. Only page 1 ends the refresh animation.
                    if (page == 1) {
                        if (data.content.list != null && data.content.list.size() != 0) {
                            list.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                            dataList.clear();
                            dataList.addAll(data.content.list);
                            adapter2.notifyDataSetChanged();
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        }
                        refreshLayout.finishRefresh();
                    } else {
                        dataList.addAll(data.content.list);
                        adapter2.notifyDataSetChanged();
                    }
                    // isLastPage disables further load-more. Otherwise setNoMoreData(false)
                    // re-enables it, for example after a refresh that follows an earlier last
                    // page.
                    if (last) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // A non-200 status shows the empty view and the server message, and ends both
                    // the refresh and load-more states.
                    llEmpty.setVisibility(View.VISIBLE);
                    recycle.setVisibility(View.GONE);
                    ShowUtils.showShort(CommendDetailActivity.this, data.message, false);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Rollback example: the field is 3 and the request for page 3 fails, so the field
                // returns to 2 and the next load-more asks for 3 again. If a refresh has since set
                // the field to 1, the values differ and nothing is rolled back.
                if (page > 1 && CommendDetailActivity.this.page == page) {
                    CommendDetailActivity.this.page = page - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };
        ApiIndexMethods.getClassmatesMsgCommentListByMsgId(new MyObserver<BaseAdapter<BuyedClassDetailBean<ArrayList<CommentBean>>>>(this, observerOnNextListener), params);
    }


    /**
     * Back closes the screen. send_voice toggles the voice panel behind the login guard. push
     * hides the voice panel and opens the top-level text dialog.
     */
    @OnClick({R.id.user_course_back_layout, R.id.send_voice, R.id.push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.send_voice:
                String token = SpUtils.getString(this, "token");
                if (!"".equals(token) && token != null) {
                    if (XgxUtils.goToBInd(this)) {
                        XgxUtils.bindPhone(this);
                    } else {
                        if (showVoice) {
                            push.setVisibility(View.VISIBLE);
                            voiceView.setVisibility(View.GONE);
                            sendVoice.setImageDrawable(getResources().getDrawable(R.mipmap.yuyin));
                            showVoice = false;
                            return;
                        } else {
                            // The voice panel is shown only with RECORD_AUDIO granted. If the
                            // request is refused, onRefuse does nothing and the text bar stays.
                            if (PermissionsUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
                                voiceView.setVisibility(View.VISIBLE);
                                push.setVisibility(View.GONE);
                                sendVoice.setImageDrawable(getResources().getDrawable(R.mipmap.voice_close));
                                showVoice = true;
                            } else {
                                PermissionsUtil.request(this, new PermissionsUtil.OnRequestPermissionListener() {
                                    @Override
                                    public void onAllow() {
                                        showVoice = true;
                                        push.setVisibility(View.GONE);
                                        voiceView.setVisibility(View.VISIBLE);
                                        sendVoice.setImageDrawable(getResources().getDrawable(R.mipmap.voice_close));
                                    }

                                    @Override
                                    public void onRefuse(boolean neverShow) {

                                    }
                                }, Manifest.permission.RECORD_AUDIO);
                            }
                        }
                    }
                } else {
                    XgxUtils.initAlertDialog(this);
                }
                break;
            case R.id.push:
                voiceView.setVisibility(View.GONE);
                String token1 = SpUtils.getString(this, "token");
                if (!"".equals(token1) && token1 != null) {
                    if (XgxUtils.goToBInd(this)) {
                        XgxUtils.bindPhone(this);
                    } else {
                        showDialog(1, -1, "");
                    }
                } else {
                    XgxUtils.initAlertDialog(this);
                }
                break;
        }
    }

    /**
     * type 1 is a top-level comment with comId -1 and an empty prefix; type 2 is a reply to comId
     * with name as the prefix. Touching outside or pressing back does not close the dialog; only
     * cancel or a successful post does.
     */
    private void showDialog(int type, int comId, String name) {
        Dialog mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(false);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View dialogView = View.inflate(this, R.layout.push_dialog, null);
        KeyBoardUtil.openKeyboard(dialogView, this);
        TextView cancle = dialogView.findViewById(R.id.cancle);
        TextView confirm = dialogView.findViewById(R.id.confirm);
        TextView anysty = dialogView.findViewById(R.id.anysty);
        EditText content = dialogView.findViewById(R.id.content);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = content.getText().toString();
                // The watcher only updates the counter. For example, 15 typed characters show
                // "15/2000".
                anysty.setText(trim.length() + "/2000");
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.closeKeyboard(dialogView, CommendDetailActivity.this);
                mShareDialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.closeKeyboard(dialogView, CommendDetailActivity.this);
                // Only an empty field is rejected; whitespace-only text passes TextUtils.isEmpty.
                // On success the dialog stays open until pushDiscuss gets status 200.
                if (TextUtils.isEmpty(content.getText().toString())) {
                    ShowUtils.showShort(CommendDetailActivity.this, "评论不能为空", false);
                } else {
                    // Cleared so a text comment never carries the voice fields of an earlier
                    // upload.
                    isVoice = false;
                    pushDiscuss(mShareDialog, classmatesMsgId, name + content.getText().toString(), type, comId);
                }
            }
        });
        window.setContentView(dialogView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }

    /**
     * Builds the comment request. The voice fields are added only when isVoice is set, and
     * classmatesMsgCommentId only when comId is not -1, which marks a reply.
     */
    private void pushDiscuss(Dialog mShareDialog, String classmatesMsgId, String commentContent, int
            commentType, int comId) {
        Map<String, Object> params = MapUtils.getDotMap(this);
        params.put("classmatesMsgId", classmatesMsgId);
        params.put("commentContent", commentContent);
        params.put("commentType", commentType);
        if (isVoice) {
            params.put("isVoice", 1);
            // duration is sent as whole seconds, capped at 60
            if (duration >= 60) {
                params.put("duration", 60);
            } else {
                params.put("duration", duration + 1);
            }
            params.put("voiceUrl", voiceUrl);
        } else {
            params.put("isVoice", 0);
        }
        if (comId != -1) {
            params.put("classmatesMsgCommentId", comId);
        }
        ObserverOnNextListener<BaseAdapter> listBaseAdapterObserverOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter data) {
                int status = data.status;
                String message = data.message;
                // On success it closes the dialog (voice posts pass null), then reloads the post
                // and comment page 1 so new counts and comments appear.
                if (200 == status) {
                    if (mShareDialog != null) {
                        mShareDialog.dismiss();
                    }
                    ShowUtils.showShort(CommendDetailActivity.this, "发布成功", true);
                    getShuoShuoDetail();
                    page = 1;
                    getTopicNormalList(1);
                } else if (500 == status) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(CommendDetailActivity.this);
                    View dialog = View.inflate(CommendDetailActivity.this, R.layout.dialog_discuss_fail, null);
                    TextView back = dialog.findViewById(R.id.back);
                    TextView word = dialog.findViewById(R.id.word);
                    word.setText(message);
                    builder.setView(dialog);
                    builder.setCancelable(false);
                    final AlertDialog alert = builder.create();
                    alert.setCanceledOnTouchOutside(false);
                    alert.show();
                    back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alert.dismiss();
                        }
                    });
                } else {
                    ShowUtils.showShort(CommendDetailActivity.this, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiIndexMethods.sendClassmatesMsgComment(new MyObserver<BaseAdapter>(this, listBaseAdapterObserverOnNextListener), params);
    }

    /**
     * Passed to both requestAudioFocus and abandonAudioFocus so the same instance is released.
     * Every case here takes no action.
     */
    AudioManager.OnAudioFocusChangeListener mAudioFocusChange = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    //重新获得焦点
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    //永久丢失焦点，如被其他播放器抢占
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                default:
                    break;
            }
        }
    };
}
