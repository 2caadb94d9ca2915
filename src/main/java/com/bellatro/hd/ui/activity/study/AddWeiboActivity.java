/*
 * Lets the user compose and publish a short post made of text, an optional topic and an optional
 * attachment of images, one course or one short video. Picked images are bound to the
 * drag-sortable grid and each pending file is uploaded at once; the returned remote URL is stored
 * on its PhotoInfo, and pushShuo later joins only the uploaded URLs into the publish request.
 * Topics, courses and videos are chosen in a shared list dialog built by showDumDialog, which
 * pages through getTopicList, getCourseList or getVideoList using the shared page field. The
 * fields topicData, courseData and shortVideoData hold the current choices. The dis_ icon handlers
 * and the image sheet check these fields to refuse mixing attachments, and pushShuo reads them to
 * build the request.
 */
package com.bellatro.hd.ui.activity.study;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import com.demo.photopicker.PhotoPicker;
import com.demo.photopicker.model.PhotoInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.ShuoUploadImgBean;
import com.bellatro.hd.adapter.study.DialogCourseAdapter;
import com.bellatro.hd.adapter.study.DialogTopicAdapter;
import com.bellatro.hd.adapter.study.DialogVideoAdapter;
import com.bellatro.hd.bean.BuyedClassDetailBean;
import com.bellatro.hd.bean.PlayUrlBean;
import com.bellatro.hd.bean.ShortVideoBean;
import com.bellatro.hd.bean.study.StudyHomeJhBean;
import com.bellatro.hd.bean.study.TopicDetailBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.view.VideoView;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.ClickUtils;
import com.bellatro.hd.utils.CornorDialog;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.drag.OperateListenerAdapter;
import com.bellatro.hd.widget.drag.PickBuilder;
import com.bellatro.hd.widget.drag.PickRecyclerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The BaseActivity hooks do the setup: setUpContentView binds the views, reads the optional preset
 * topic and registers on EventBus, and setUpView wires the image grid and the character counter.
 * setUpData is left empty.
 */
public class AddWeiboActivity extends BaseActivity {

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
    /**
     * This is the drag-sortable image grid. Its getImageList() drives the nine-image limit, the
     * "attachment already present" checks and the list of URLs that pushShuo sends.
     */
    @BindView(R.id.grid)
    PickRecyclerView grid;
    @BindView(R.id.content)
    EditText content;
    /**
     * Shows the live character count written by the TextWatcher in setUpView.
     */
    @BindView(R.id.textNum)
    TextView textNum;
    @BindView(R.id.topic_name)
    TextView topicName;
    @BindView(R.id.dis_topic)
    ImageView disTopic;
    @BindView(R.id.course_head)
    ImageView courseHead;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.course_auth)
    TextView courseAuth;
    @BindView(R.id.ll_course)
    RelativeLayout llCourse;
    @BindView(R.id.video_head)
    ImageView videoHead;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.ll_video)
    RelativeLayout llVideo;
    @BindView(R.id.dis_img)
    ImageView disImg;
    @BindView(R.id.dis_course)
    ImageView disCourse;
    @BindView(R.id.dis_video)
    ImageView disVideo;
    /**
     * The root layout, which is pushed down by the status bar height in setUpContentView.
     */
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * The selected topic. It is set from the "data" extra or the topic dialog, cleared by
     * dis_topic when topics are editable, and sent as topicId.
     */
    private TopicDetailBean.ContentBean topicData;
    /**
     * The selected course. While it is non-null, the image sheet, dis_img and dis_video refuse
     * other attachments, and pushShuo sends it as courseId with annexType 1.
     */
    private StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean courseData;
    /**
     * The selected short video. It is sent as shortVideoId with annexType 3, and it is what
     * video_head plays through showPlayDialog.
     */
    private ShortVideoBean shortVideoData;
    /**
     * Page number shared by all three list dialogs. Refresh and search reset it to 1 and load-more
     * increments it before the request. It is passed by value, so each response compares against
     * the page it asked for.
     */
    private int page = 1;
    /**
     * Loading overlay, shown by uploadImg while images upload.
     */
    private PromptDialog promptDialog;
    /**
     * Becomes false when the screen is opened with a preset topic. That locks the topic: taps on
     * topic_name and dis_topic then do nothing.
     */
    private boolean canUpdateTopic = true;

    @Override
    protected void setUpContentView() {
        //设置窗口透沉浸状态栏
        XgxUtils.setDrakBack(this);

        // The layout must be set before ButterKnife.bind, which resolves every @BindView field
        // against it; all later view access depends on both steps.
        setContentView(R.layout.push_layout);
        ButterKnife.bind(this);
        texTopTitle.setText("发表说说");
        texRightTitle.setText("发表");

        //沉浸式为整个窗口对应，所以要给自己的页面根布局设置距离上方距离
        try {
            // The cast assumes root sits in a FrameLayout. Any other parent throws
            // ClassCastException, which the catch swallows, so the screen still opens without the
            // margin.
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) root.getLayoutParams(); //取根布局当前的布局参数
            linearParams.topMargin = XgxUtils.getStatusBarHeight(this);  //根据实际状态栏的高度进行设置
        } catch (Exception e) {
            e.printStackTrace();
        }
        promptDialog = new PromptDialog(this);
        // The caller may pass a topic under "data". When it is present, the topic is shown bare
        // (without the # wrapping the dialog adds) and locked against change.
        topicData = (TopicDetailBean.ContentBean) getIntent().getSerializableExtra("data");
        if (topicData != null) {
            canUpdateTopic = false;
            topicName.setText(topicData.getTopicName());
            disTopic.setImageDrawable(getResources().getDrawable(R.mipmap.dis_red_topic));
            topicName.setVisibility(View.VISIBLE);
        }

        // Registration comes last, after the views are bound, because the handler touches views.
        // It is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void getEventBus(String youDataBean) {
        if (youDataBean == null || "".equals(youDataBean)) return;
        if ("remove".equals(youDataBean)) {
            showQuickControl(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in setUpContentView so the bus stops holding and delivering to
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpView() {
        PickBuilder pickBuilder = new PickBuilder();
        // 设置拖动排序的列表
        grid.setBuilder(pickBuilder);
        // Tapping a thumbnail opens WatchImgActivity with every path in grid order plus the tapped
        // position, so the viewer can start at that image. Tapping the add cell opens the source
        // sheet.
        grid.setOnOperateListener(new OperateListenerAdapter() {
            @Override
            public void onItemClicked(String path, int position) {
                List<String> dataList = new ArrayList<>();
                for (PhotoInfo info : grid.getImageList()) {
                    dataList.add(info.getPhotoPath());
                }
                Intent intent = new Intent(AddWeiboActivity.this, WatchImgActivity.class);
                // The cast is needed because putExtra takes a Serializable; the ArrayList built
                // above satisfies it.
                intent.putExtra("data", (Serializable) dataList);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void onClickAdd() {
                showUpDialog();
            }
        });

        // Only afterTextChanged does anything: it rebuilds the counter from the whole current
        // text, so 15 characters show "15/2000". The counter does not itself stop input beyond
        // 2000.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = content.getText().toString();
                textNum.setText(text.length() + "/2000");
            }
        });

    }

    /**
     * Opens a bottom sheet offering the local gallery, the camera or cancel. It refuses to open
     * while a course or video is attached, so this path never adds images alongside those
     * attachments.
     */
    private void showUpDialog() {
        if (courseData != null || shortVideoData != null) {
            ShowUtils.showShort(this, "已加载附件", false);
            return;
        }
        // A new dialog is built on each call and kept only in this local, which the button
        // listeners capture to dismiss it.
        Dialog mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);// 添加动画
        View view = View.inflate(this, R.layout.pop_img, null);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
                // 列表中含有添加占位项（photoId 为 -1）时仍可继续添加
                boolean canTakePhoto = false;
                for (PhotoInfo info : grid.getImageList()) {
                    if (info.getPhotoId() == -1) {
                        canTakePhoto = true;
                        break;
                    }
                }
                // The grid counts as full only when it holds 9 entries and none of them is the
                // placeholder. Nine entries that include a placeholder still leave one free slot.
                if (!canTakePhoto && grid.getImageList().size() == 9) {
                    ShowUtils.showShort(AddWeiboActivity.this, "做多选择9张图片哦", false);
                    return;
                }
                // The placeholder entry is not counted, so 4 images leave room for 5 more.
                int maxImageCount = 9 - grid.getImageList().size() + (canTakePhoto ? 1 : 0);
                // Worked case: 8 images plus the placeholder give size 9 with canTakePhoto true,
                // so maxImageCount is 9 - 9 + 1 = 1. Multi-select, camera preview, cropping,
                // compression 500 and the theme colour are set only on this gallery path; the
                // camera path below sets none of them.
                PhotoPicker.getPhotoPicker()
                        .setIsMultiSelectType(true)
                        .setMaxPhotoCounts(maxImageCount)
                        .setIsPhotoPreviewWithCamera(true)
                        .setIsOpenCropType(true)
                        .setCompressValue(500)
                        .setThemeColor(AddWeiboActivity.this.getResources().getColor(R.color.colorPrimaryDark))
                        .setPhotoPickerCallBack(new PhotoPicker.OnGetPhotoPickerCallBack() {
                            @Override
                            public void onGetPhotoPickerSuccess(List<PhotoInfo> photoInfos) {
                                // On success the image icon switches to its active drawable, the
                                // returned list is handed to the grid, and any entries not yet
                                // uploaded start uploading. A failed pick is ignored.
                                disImg.setImageDrawable(getResources().getDrawable(R.mipmap.dis_red_img));
                                grid.bind(photoInfos);
                                uploadImg(photoInfos);
                            }

                            @Override
                            public void onGetPhotoPickerFail() {
                            }
                        }).startSelectPhoto(AddWeiboActivity.this);

            }
        });

        view.findViewById(R.id.take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
                // Same fullness check as the gallery path, but with no maximum count configured,
                // since the camera returns through the same callback.
                boolean canTakePhoto = false;
                for (PhotoInfo info : grid.getImageList()) {
                    if (info.getPhotoId() == -1) {
                        canTakePhoto = true;
                        break;
                    }
                }
                if (!canTakePhoto && grid.getImageList().size() == 9) {
                    ShowUtils.showShort(AddWeiboActivity.this, "做多选择9张图片哦", false);
                    return;
                }
                // A camera capture goes through the same success steps as the gallery: highlight
                // the icon, bind to the grid, then upload.
                PhotoPicker.getPhotoPicker()
                        .setPhotoPickerCallBack(new PhotoPicker.OnGetPhotoPickerCallBack() {
                            @Override
                            public void onGetPhotoPickerSuccess(List<PhotoInfo> photoInfos) {
                                disImg.setImageDrawable(getResources().getDrawable(R.mipmap.dis_red_img));
                                grid.bind(photoInfos);
                                uploadImg(photoInfos);
                            }

                            @Override
                            public void onGetPhotoPickerFail() {
                            }
                        }).startTakePhoto(AddWeiboActivity.this);
            }
        });

    }

    /**
     * One ButterKnife handler covers every tappable view on the editor. The dis_ icons act as
     * toggles: when a selection exists they clear it, otherwise they open the matching chooser.
     */
    @OnClick({R.id.user_course_back_layout, R.id.tex_right_title, R.id.topic_name, R.id.dis_topic, R.id.ll_course, R.id.ll_video
            , R.id.dis_course, R.id.dis_video, R.id.video_head, R.id.dis_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                showBackDialog();
                break;
            case R.id.tex_right_title:
                // Publishing runs only when ClickUtils.isFastClick() returns true, which gates
                // repeated taps on the publish title.
                if (ClickUtils.isFastClick()) {
                    pushShuo();
                }
                break;
            case R.id.topic_name:
                // topic_name only opens the topic chooser, and only when the topic is not locked;
                // it never clears the topic.
                if (canUpdateTopic) {
                    showDumDialog(1);
                }
                break;
            // ll_course and ll_video reopen their chooser directly, without the attachment checks
            // that dis_course and dis_video apply.
            case R.id.ll_course:
                showDumDialog(2);
                break;
            case R.id.ll_video:
                showDumDialog(3);
                break;
            case R.id.dis_topic:
                if (canUpdateTopic) {
                    if (topicData != null) {
                        disTopic.setImageDrawable(getResources().getDrawable(R.mipmap.dis_topic));
                        topicData = null;
                        topicName.setVisibility(View.GONE);
                    } else {
                        showDumDialog(1);
                    }
                }
                break;
            case R.id.dis_course:
                // A course is allowed only when the grid is empty and no video is set. For
                // example, one image gives size 1, so the toast is shown instead.
                if (grid.getImageList().size() < 1 && shortVideoData == null) {
                    if (courseData != null) {
                        courseData = null;
                        disCourse.setImageDrawable(getResources().getDrawable(R.mipmap.dis_course));
                        llCourse.setVisibility(View.GONE);
                    } else {
                        showDumDialog(2);
                    }
                } else {
                    ShowUtils.showShort(this, "已加载附件", false);
                }
                break;
            // Plays the selected short video. showPlayDialog reads data.id, so it depends on
            // shortVideoData having been set.
            case R.id.video_head:
                showPlayDialog(shortVideoData);
                break;
            case R.id.dis_video:
                if (courseData == null && grid.getImageList().size() < 1) {
                    if (shortVideoData != null) {
                        llVideo.setVisibility(View.GONE);
                        shortVideoData = null;
                        disVideo.setImageDrawable(getResources().getDrawable(R.mipmap.dis_video));
                    } else {
                        showDumDialog(3);
                    }
                } else {
                    ShowUtils.showShort(this, "已加载附件", false);
                }
                break;
            case R.id.dis_img:
                // Images are refused while a course or video is attached.
                if (courseData != null || shortVideoData != null) {
                    ShowUtils.showShort(this, "已加载附件", false);
                    return;
                }
                // An empty grid is simply made visible so its add cell can be used. A non-empty
                // grid instead asks before deleting every image.
                if (grid.getImageList().size() == 0) {
                    grid.setVisibility(View.VISIBLE);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View productView = View.inflate(this, R.layout.dialog_product, null);
                    TextView cancel = productView.findViewById(R.id.cancel);
                    TextView confirm = productView.findViewById(R.id.confirm);
                    TextView content = productView.findViewById(R.id.content);
                    content.setText("确定删除全部已上传的图片吗？");
                    // The view with id cancel gets the confirming label and red colour and
                    // performs the deletion. The view with id confirm gets the dismiss label and
                    // only closes the dialog.
                    cancel.setText("确定");
                    confirm.setText("取消");
                    cancel.setTextColor(Color.parseColor("#C30D23"));
                    confirm.setTextColor(Color.parseColor("#666666"));
                    builder.setView(productView);
                    builder.setCancelable(false);
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            grid.clearData();
                            // The icon reverts to its inactive drawable after the grid is cleared.
                            disImg.setImageDrawable(getResources().getDrawable(R.mipmap.dis_img));
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Uploads every picked image that is neither already uploaded nor the placeholder (photoId
     * -1), one request per file, without waiting between them. A first pass counts the pending
     * files so the overlay can close when the last one succeeds. With nothing pending, the method
     * returns before showing the overlay.
     */
    private void uploadImg(List<PhotoInfo> photoInfos) {
        if (photoInfos == null || photoInfos.size() == 0) return;
        int totalTaskSize = 0;
        for (PhotoInfo photoInfo : photoInfos) {
            if (!photoInfo.isHasUpLoad() && photoInfo.getPhotoId() != -1) {
                totalTaskSize++;
            }
        }
        if (totalTaskSize == 0) return;
        promptDialog.showLoading("上传图片中");
        // A one-element array lets the anonymous listeners increment one shared success counter.
        final int[] succTaskSize = {0};
        for (PhotoInfo photoInfo : photoInfos) {
            if (!photoInfo.isHasUpLoad() && photoInfo.getPhotoId() != -1) {
                File file = new File(photoInfo.getPhotoPath());
                // Each file is sent as the multipart part "file" with type image/jpg, together
                // with the text field imgType set to "2".
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                Map map = new HashMap();
                map.put("imgType", RequestBody.create(MediaType.parse("text/plain"), "2"));
                // Final copy of the pending count for the listeners; the counting loop has already
                // finished, so each listener sees the full total. Example: with 3 pending images
                // the overlay closes only on the third successful response.
                final int finalTotalTaskSize = totalTaskSize;
                ObserverOnNextListener listener = new ObserverOnNextListener<ShuoUploadImgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any error closes the overlay at once, even while other uploads are still
                        // running. The failed image keeps hasUpLoad false, so pushShuo leaves it
                        // out.
                        Log.e("------", e.getMessage());
                        promptDialog.dismiss();
                    }

                    @Override
                    public void onNext(ShuoUploadImgBean response) {
                        int status = response.getStatus();
                        String message = response.getMessage();
                        if (200 == status) {
                            // A 200 response with no content closes the overlay without counting,
                            // and the image stays marked as not uploaded.
                            if (response.getContent() == null) {
                                promptDialog.dismiss();
                                return;
                            }
                            succTaskSize[0]++;
                            if (succTaskSize[0] == finalTotalTaskSize) {
                                promptDialog.dismiss();
                            }
                            // photoInfo is the loop variable captured by this listener, so each
                            // response updates its own image. The URL stored here is what pushShuo
                            // later sends.
                            photoInfo.setRemoteUrl(response.getContent().getResourceAbsoluteUrl());
                            photoInfo.setHasUpLoad(true);
                        } else {
                            promptDialog.dismiss();
                            ShowUtils.showShort(AddWeiboActivity.this, message, false);
                        }
                    }

                };
                MyObserver observer = new MyObserver(this, listener);
                ApiModfiedMethods.uploadForShuo(observer, map, body);

            }
        }
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    /**
     * Discard confirmation. The view with id cancel (confirming label, red) dismisses and finishes
     * the activity; the view with id confirm only dismisses. Back and outside taps cannot close
     * it. Its width is set to 455dp after show(), and a failure there is caught so the default
     * width is kept.
     */
    private void showBackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View productView = View.inflate(this, R.layout.dialog_product, null);
        TextView cancel = productView.findViewById(R.id.cancel);
        TextView confirm = productView.findViewById(R.id.confirm);
        TextView content = productView.findViewById(R.id.content);
        content.setText("确定放弃本次编辑？");
        cancel.setText("确定");
        confirm.setText("取消");
        cancel.setTextColor(Color.parseColor("#C30D23"));
        confirm.setTextColor(Color.parseColor("#666666"));
        builder.setView(productView);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        //修改长短宽
        try {
            alertDialog.getWindow().setLayout(DisplayUtils.dp2px(this, 455), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Builds a transparent, non-cancelable dialog holding a VideoView. The play URL is requested
     * before the dialog is shown, and playback starts asynchronously once getUrls gets an answer.
     * The close button pauses playback before dismissing.
     */
    private void showPlayDialog(ShortVideoBean data) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_tran);
        View view = View.inflate(this, R.layout.dialog_video_play, null);
        final VideoView videoView = (VideoView) view.findViewById(R.id.video_player);
        final ImageView close = view.findViewById(R.id.close);
        builder.setView(view);
        builder.setCancelable(false);
        getUrls(data.id, videoView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.pause();
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Asks for a short video's play address using the common request map plus shortVideoId and
     * isCurrentPhone, the latter taken from XgxUtils.isVip. Only a 200 status sets the URL and
     * starts playback; errors and other statuses leave the player idle.
     */
    private void getUrls(int shortVideoId, final VideoView videoView) {
        int isCurrentPhone = XgxUtils.isVip(this);
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        dotMap.put("shortVideoId", shortVideoId);
        dotMap.put("isCurrentPhone", isCurrentPhone);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter<PlayUrlBean>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseAdapter<PlayUrlBean> response) {
                if (200 == response.status) {
                    String url = response.content.address;
                    videoView.setUrl(url);
                    videoView.start();
                }
            }

        };
        MyObserver observer = new MyObserver(this, listener);
        ApiModfiedMethods.getPlayUrl(observer, dotMap);
    }

    /**
     * Validates the text and publishes. The text must be at least 10 characters, so "hello" (5) is
     * rejected with a toast before any request. All attachments write into one map, so annexType
     * ends as the last one written, checked in the order course 1, video 3, images 2.
     */
    private void pushShuo() {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        if (content.getText().toString().length() < 10) {
            ShowUtils.showShort(this, "发布内容不能少于10个字~", false);
            return;
        }
        dotMap.put("msgContent", content.getText().toString());
        if (courseData != null) {
            dotMap.put("courseId", courseData.getId());
            dotMap.put("annexType", 1);
        }
        if (shortVideoData != null) {
            dotMap.put("shortVideoId", shortVideoData.id);
            dotMap.put("annexType", 3);
        }
        // Only images with hasUpLoad true are included, joined by commas. For example, URLs a and
        // b build "a,b,", and removing the last comma gives "a,b". With no uploaded image, neither
        // pictureUrl nor annexType 2 is set.
        StringBuilder sb = new StringBuilder();
        for (PhotoInfo photoInfo : grid.getImageList()) {
            if (photoInfo.isHasUpLoad()) {
                sb.append(photoInfo.getRemoteUrl());
                sb.append(",");
            }
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            dotMap.put("pictureUrl", sb.deleteCharAt(sb.lastIndexOf(",")));
            dotMap.put("annexType", 2);
        }
        // topicId is added regardless of which attachment type is present.
        if (topicData != null) {
            dotMap.put("topicId", topicData.getId());
        }

        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseAdapter response) {
                int status = response.status;
                String message = response.message;
                // On 200 a success toast shows, the keyboard is hidden and the editor closes. On
                // 500 the server message appears in a modal dialog with a single back button and
                // the editor stays open. Other statuses show the message as a toast; network
                // errors are ignored.
                if (200 == status) {
                    ShowUtils.showShort(AddWeiboActivity.this, "发布成功", true);
                    hideKeyboard();
                    finish();
                } else if (500 == status) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddWeiboActivity.this);
                    View productView = View.inflate(AddWeiboActivity.this, R.layout.dialog_discuss_fail, null);
                    TextView back = productView.findViewById(R.id.back);
                    TextView word = productView.findViewById(R.id.word);
                    word.setText(message);
                    builder.setView(productView);
                    builder.setCancelable(false);
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                    back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                } else {
                    ShowUtils.showShort(AddWeiboActivity.this, message, false);
                }
            }

        };
        MyObserver observer = new MyObserver(this, listener);
        ApiIndexMethods.sendClassmatesMsg(observer, dotMap);
    }

    /**
     * Opens the shared chooser: type 1 lists topics, 2 courses and 3 short videos; any other value
     * shows the dialog with no adapter or listeners. Each call creates a fresh list and adapter.
     * Picking an item stores it in the matching field, updates the editor and closes the dialog.
     * The autoRefresh at the end of each branch triggers the first page load through its onRefresh
     * listener.
     */
    private void showDumDialog(int type) {
        View view = View.inflate(this, R.layout.dialog_topic_list, null);
        final CornorDialog dialog = new CornorDialog(this, R.style.dialog_tran, view);
        TextView cancel = view.findViewById(R.id.cancel);
        LinearLayout ll = view.findViewById(R.id.ll);
        EditText searchContent = view.findViewById(R.id.search_content);
        TextView search = view.findViewById(R.id.search);
        final TextView title = view.findViewById(R.id.title);
        final SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        final RecyclerView recycle = view.findViewById(R.id.recycle);
        final LinearLayout llEmpty = view.findViewById(R.id.ll_empty);
        final LinearLayoutManager manager;
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);

        // The dialog is shown before its width is forced to 455dp below, and it closes on an
        // outside tap.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //修改长短宽
        try {
            dialog.getWindow().setLayout(DisplayUtils.dp2px(this, 455), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Topics have no search; the search row keeps its layout state, since only the course and
        // video branches make ll visible.
        if (type == 1) {
            title.setText("话题");
            final List<TopicDetailBean.ContentBean> topics = new ArrayList<>();
            final DialogTopicAdapter adapter = new DialogTopicAdapter(topics);
            recycle.setAdapter(adapter);
            adapter.setOnItemClickListener(new DialogTopicAdapter.ItemClickListener() {
                @Override
                public void onItemClick(TopicDetailBean.ContentBean data) {
                    dialog.dismiss();
                    topicData = data;
                    // The chosen topic is shown wrapped in # marks, so a topic named abc shows
                    // "#abc#".
                    topicName.setText("#" + data.getTopicName() + "#");
                    disTopic.setImageDrawable(getResources().getDrawable(R.mipmap.dis_red_topic));
                    topicName.setVisibility(View.VISIBLE);
                    hideKeyboard();
                }
            });

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh resets the shared page to 1 so the response replaces the list.
                    // Load-more increments first, so the second batch asks for page 2.
                    page = 1;
                    getTopicList(page, refreshLayout, llEmpty, recycle, topics, adapter);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    page++;
                    getTopicList(page, refreshLayout, llEmpty, recycle, topics, adapter);
                }
            });
            refreshLayout.autoRefresh();
        } else if (type == 2) {
            title.setText("课程");
            // One-element array holding the last searched text for the refresh and load-more
            // listeners. It changes only when search is tapped, so text typed but not searched is
            // not used when paging.
            final String[] searchText = {""};
            ll.setVisibility(View.VISIBLE);
            final List<StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean> courses = new ArrayList<>();
            final DialogCourseAdapter adapter = new DialogCourseAdapter(courses);
            recycle.setAdapter(adapter);

            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    page = 1;
                    searchText[0] = searchContent.getText().toString();
                    getCourseList(searchText[0], page, refreshLayout, llEmpty, recycle, courses, adapter);
                }
            });
            adapter.setOnItemClickListener(new DialogCourseAdapter.ItemClickListener() {
                @Override
                public void onItemClick(final StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean data) {
                    dialog.dismiss();
                    courseData = data;
                    disCourse.setImageDrawable(getResources().getDrawable(R.mipmap.dis_red_course));
                    GlideUtil.loadLeftCornerImage(AddWeiboActivity.this, courseHead, data.getSurfacePlot(), 13);
                    courseName.setText(data.getTitle());
                    // The author line is filled from the first teacher only when the course has at
                    // least one teacher. Otherwise courseAuth keeps whatever text it held before.
                    if (data.getLectureTeacherList() != null && data.getLectureTeacherList().size() > 0) {
                        courseAuth.setText("作者：" + data.getLectureTeacherList().get(0).getName());
                    }
                    llCourse.setVisibility(View.VISIBLE);
                    hideKeyboard();
                }
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getCourseList(searchText[0], page, refreshLayout, llEmpty, recycle, courses, adapter);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    page++;
                    getCourseList(searchText[0], page, refreshLayout, llEmpty, recycle, courses, adapter);
                }
            });
            refreshLayout.autoRefresh();
        } else if (type == 3) {
            title.setText("小知识");
            final String[] searchText = {""};
            ll.setVisibility(View.VISIBLE);
            final List<ShortVideoBean> videos = new ArrayList<>();
            final DialogVideoAdapter adapter = new DialogVideoAdapter(videos);
            recycle.setAdapter(adapter);

            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    page = 1;
                    searchText[0] = searchContent.getText().toString();
                    getVideoList(searchText[0], page, refreshLayout, llEmpty, recycle, videos, adapter);
                }
            });
            adapter.setOnItemClickListener(new DialogVideoAdapter.ItemClickListener() {
                @Override
                public void onItemClick(final ShortVideoBean data) {
                    dialog.dismiss();
                    disVideo.setImageDrawable(getResources().getDrawable(R.mipmap.dis_red_video));
                    GlideUtil.loadLeftCornerImage(AddWeiboActivity.this, videoHead, data.backgroundUrl, 13);
                    videoName.setText(data.name);
                    shortVideoData = data;
                    llVideo.setVisibility(View.VISIBLE);
                    hideKeyboard();
                }
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getVideoList(searchText[0], page, refreshLayout, llEmpty, recycle, videos, adapter);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    page++;
                    getVideoList(searchText[0], page, refreshLayout, llEmpty, recycle, videos, adapter);
                }
            });
            refreshLayout.autoRefresh();
        }
    }


    /**
     * Hides the soft keyboard from whichever view has focus, unless the window's soft input mode
     * is already SOFT_INPUT_STATE_HIDDEN; with no focused view nothing happens. It is called after
     * each chooser pick and before finishing on a successful publish.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断输入法的隐藏状态
        if (!(this.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)) {
            //getCurrentFocus()方法可以得到当前具备输入焦点的View，然后调用hideSoftInputFromWindow方法来隐藏输入法面板。
            if (this.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Loads one page of 10 topics into the dialog's list. page is the snapshot passed in, so
     * onNext branches on the page that was requested rather than the field's current value. Errors
     * end both the refresh and load-more indicators; a non-200 status changes nothing.
     */
    private void getTopicList(final int page, final RefreshLayout refreshLayout, final LinearLayout llEmpty, final RecyclerView recycle, final List<TopicDetailBean.ContentBean> topics, final DialogTopicAdapter adapter) {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        dotMap.put("pageNo", page);
        dotMap.put("pageSize", 10);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<TopicDetailBean.ContentBean>>>>() {
            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<TopicDetailBean.ContentBean>>> response) {
                // content is read after the status check. Page 1 replaces the list, and later
                // pages append to it.
                if (response.status == 200) {
                    boolean lastPage = response.content.isLastPage;
                    if (page == 1) {
                        // An empty first page shows the empty view and hides the list, but the
                        // topics list itself is not cleared.
                        if (response.content.list == null || response.content.list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                            topics.clear();
                            topics.addAll(response.content.list);
                            adapter.notifyDataSetChanged();
                        }

                        refreshLayout.finishRefresh();
                    } else {
                        // Later pages are appended and the adapter is told the whole data set
                        // changed.
                        topics.addAll(response.content.list);
                        adapter.notifyDataSetChanged();
                    }
                    // When isLastPage is true, load-more ends with the no-more-data flag set.
                    // Otherwise the flag is reset, so after a fresh refresh paging works again.
                    // For 25 items at size 10, if the server marks page 3 as last, pages 1 and 2
                    // reset the flag and page 3 sets it.
                    if (lastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                }
            }

        };
        MyObserver observer = new MyObserver(this, listener);
        ApiIndexMethods.getTopicList(observer, dotMap);
    }


    /**
     * Same paging rules as getTopicList, applied to courses and filtered by title. The title is
     * the empty string until a search is tapped.
     */
    private void getCourseList(String title, final int page, final RefreshLayout refreshLayout, final LinearLayout llEmpty, final RecyclerView recycle, final List<StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean> courses, final DialogCourseAdapter adapter) {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        dotMap.put("pageNo", page);
        dotMap.put("pageSize", 10);
        dotMap.put("title", title);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean>>>>() {
            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean>>> response) {
                if (response.status == 200) {
                    boolean lastPage = response.content.isLastPage;
                    if (page == 1) {
                        if (response.content.list == null || response.content.list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                            courses.clear();
                            courses.addAll(response.content.list);
                            adapter.notifyDataSetChanged();
                        }

                        refreshLayout.finishRefresh();
                    } else {
                        courses.addAll(response.content.list);
                        adapter.notifyDataSetChanged();
                    }
                    if (lastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        };
        MyObserver observer = new MyObserver(this, listener);
        ApiIndexMethods.searchCourseList(observer, dotMap);
    }

    /**
     * Same paging rules as getTopicList, applied to short videos and filtered by name. The name is
     * the empty string until a search is tapped.
     */
    private void getVideoList(String name, final int page, final RefreshLayout refreshLayout, final LinearLayout llEmpty, final RecyclerView recycle, final List<ShortVideoBean> videos, final DialogVideoAdapter adapter) {
        Map<String, Object> dotMap = MapUtils.getDotMap(this);
        dotMap.put("pageNo", page);
        dotMap.put("pageSize", 10);
        dotMap.put("name", name);
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter<BuyedClassDetailBean<ArrayList<ShortVideoBean>>>>() {
            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onNext(BaseAdapter<BuyedClassDetailBean<ArrayList<ShortVideoBean>>> response) {
                if (response.status == 200) {
                    boolean lastPage = response.content.isLastPage;
                    if (page == 1) {
                        if (response.content.list == null || response.content.list.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                            videos.clear();
                            videos.addAll(response.content.list);
                            adapter.notifyDataSetChanged();
                        }

                        refreshLayout.finishRefresh();
                    } else {
                        videos.addAll(response.content.list);
                        adapter.notifyDataSetChanged();
                    }
                    if (lastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        };
        MyObserver observer = new MyObserver(this, listener);
        ApiIndexMethods.searchShortVideoList(observer, dotMap);
    }
}
