/*
 * Shows one comment passed in through the launching Intent, above a paged list of its replies
 * fetched from the server, and lets the user like, reply to, report or delete it. setUpContentView
 * binds the views and reads the extras, setUpView starts paging and fills the header through
 * setLzData, and setUpData installs the input watcher and the InputMethodManager that huLz later
 * needs. A reply flows from huLz, which opens the input bar, through the add_menu_btn click,
 * sendContent and verifyProhibitedWord, and ends in sendContents or the flagged-words dialog.
 * Paging state (page, commList, plDetailAdapter) and reply state (hfType, userId, replyUserId,
 * replyNum) are fields shared by these callbacks, and every successful reply reloads page 1.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wulee.selectabletext.SelectableTextView;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.PlDetailAdapter;
import com.bellatro.hd.bean.CommentPageBean;
import com.bellatro.hd.bean.CouponsBean;
import com.bellatro.hd.bean.PinglunBean;
import com.bellatro.hd.bean.ProhibitedWordBean;
import com.bellatro.hd.bean.RecommendEssenceListBean;
import com.bellatro.hd.bean.SendPingLunBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentDetailsActivity extends BaseActivity {

    /**
     * Holds this same instance and is set in setUpContentView; the network observers, dialogs and
     * Glide calls all take their context from it.
     */
    private Activity activity;

    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_tuijian)
    ImageView imgTuijian;
    @BindView(R.id.img_jinghua)
    ImageView imgJinghua;
    @BindView(R.id.tex_end)
    TextView texEnd;
    @BindView(R.id.tex_name)
    TextView texName;
    @BindView(R.id.ll_wjc)
    LinearLayout llWjc;
    @BindView(R.id.tex_time)
    TextView texTime;
    @BindView(R.id.ll_pl)
    LinearLayout llPl;
    @BindView(R.id.img_kp)
    ImageButton imgKp;
    @BindView(R.id.tex_content)
    SelectableTextView texContent;
    @BindView(R.id.tex_zan_nums)
    TextView texZanNums;
    @BindView(R.id.img_zanned)
    ImageView imgZanned;
    @BindView(R.id.img_nozan)
    ImageView imgNozan;
    @BindView(R.id.tex_hfnums)
    TextView texHfnums;
    @BindView(R.id.ll_huifu)
    LinearLayout llHuifu;
    @BindView(R.id.rl_kp)
    RecyclerView rlKp;
    @BindView(R.id.rl_tj)
    RelativeLayout rlTj;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * llHflzs is the collapsed reply bar and chatll the text input bar; they are shown one at a
     * time. huLz swaps in chatll, while allView, send_msg_tv and a successful sendContents swap
     * llHflzs back.
     */
    @BindView(R.id.ll_hflzs)
    LinearLayout llHflzs;
    @BindView(R.id.pl_details)
    RecyclerView plDetails;
    @BindView(R.id.tex_empty)
    TextView texEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_chat_ll)
    LinearLayout chatll;
    @BindView(R.id.input_all_ll)
    LinearLayout inputAllLl;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    @BindView(R.id.photo_picker_textview)
    TextView photoPickerTextview;
    @BindView(R.id.take_photo_textview)
    TextView takePhotoTextview;
    /**
     * The reply EditText; its trimmed text is what verifyProhibitedWord checks and sendContents
     * posts.
     */
    @BindView(R.id.chat_input_et)
    EditText keyboardLayout;
    @BindView(R.id.send_msg_tv)
    TextView sendMsgTv;
    @BindView(R.id.add_menu_btn)
    TextView addMenuBtn;
    @BindView(R.id.add_panel_ll)
    LinearLayout addPanelLl;
    @BindView(R.id.panel_view)
    LinearLayout panelView;
    /**
     * Tapping this view closes the input bar and the keyboard without sending anything.
     */
    @BindView(R.id.allView)
    View allView;

    /**
     * Taken from the "id" extra with a default of -1; it is sent as commentId for paging, liking,
     * reporting and deleting, and as parentId when posting a reply.
     */
    private int lessonId;
    /**
     * Page requested last; load-more raises it, refresh and each successful reply reset it to 1,
     * and a failed load-more lowers it back by one.
     */
    private int page;
    /**
     * Extra "type" that chooses the header source in setLzData: 1 reads tjList, 2 reads jXList, 3
     * reads newstList; the default -1 matches no branch and leaves the header views unfilled.
     */
    private int type;
    private RecommendEssenceListBean.ContentBean.RecommendListBean tjList;
    private RecommendEssenceListBean.ContentBean.EssenceListBean jXList;
    private CommentPageBean newstList;
    /**
     * The one list instance handed to the adapter, so in-place clear/addAll followed by
     * notifyDataSetChanged updates the RecyclerView without passing a new list.
     */
    private ArrayList<CommentPageBean> commList = new ArrayList<>();
    /**
     * Copied from the header bean; 1, 2 and 3 set the visibility of imgMore and llPl, and 3 also
     * turns the more-dialog into its delete form.
     */
    private int commentStatus;
    /**
     * Reply count shown in texHfnums; sendContents raises it after a successful reply to the
     * header author.
     */
    private int replyNum;
    /**
     * Author of the header comment, used as atUserId when hfType is 1.
     */
    private int userId;
    /**
     * User id given by the list's item click, used as atUserId when hfType is 2.
     */
    private int replyUserId;
    /**
     * Like count shown in texZanNums; a successful like adds one locally instead of reloading the
     * header.
     */
    private int praiseNum;
    /**
     * Null until the first non-empty page 1 arrives, because setNewstAdapter is the only place
     * that creates it.
     */
    private PlDetailAdapter plDetailAdapter;
    private InputMethodManager imm;
    /**
     * Built once on first use in showDia and then reused, so its delete/report layout stays fixed
     * by the commentStatus seen at that moment.
     */
    private Dialog mShareDialog;


    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_comment_details);
        // Must run right after setContentView, before any @BindView field is read.
        ButterKnife.bind(this);
        XgxUtils.setDrakBack(this);
        // Pushes the top bar below the status bar by its height; any exception, such as a
        // ClassCastException when the parent is not a FrameLayout, is printed and the default
        // margin stays.
        try{ ((FrameLayout.LayoutParams)relativeLayout.getLayoutParams()).topMargin= XgxUtils.getStatusBarHeight(this);}catch (Exception e){e.printStackTrace();}
        activity = this;
        // Registration is paired with the unregister in onDestroy, which keeps the EventBus from
        // holding this activity after it is gone.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        type=intent.getIntExtra("type",-1);
        lessonId=intent.getIntExtra("id",-1);
        tjList=(RecommendEssenceListBean.ContentBean.RecommendListBean)intent.getSerializableExtra("list");
        jXList=(RecommendEssenceListBean.ContentBean.EssenceListBean)intent.getSerializableExtra("list2");
        // All three serializable extras are read regardless of type, but setLzData only
        // dereferences the one that type selects.
        newstList=(CommentPageBean)intent.getSerializableExtra("list3");
    }

    @Override
    protected void setUpView() {
        // Turns off nested scrolling for the reply list so that the surrounding layout handles the
        // scroll gestures.
        plDetails.setNestedScrollingEnabled(false);
        page=1;
        getNewstPl(page,lessonId);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getNewstPl(page,lessonId);
            }
        });
        // Each load-more asks for the next page; if that request fails, onError in getNewstPl
        // steps the field back so the same page is requested again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getNewstPl(page,lessonId);
            }
        });
        setLzData();
    }

    /**
     * Requests page page of replies to comment lessonId, 10 per page. The final page parameter
     * hides the field and is captured by the callbacks, so each response is handled against the
     * page it asked for even if the field changes meanwhile.
     */
    private void getNewstPl(final int page, int lessonId){
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("commentId",lessonId);
        map.put("pageNo",page);
        map.put("pageSize",10);
        ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>>> methodListener = new ObserverOnNextListener<BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>>>() {
            @Override
            public void onNext(BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>> entity) {
                // Data is only applied when status is 200 and content is non-null; any other
                // response leaves the list as it is.
                if (200==entity.status){
                    CouponsBean<ArrayList<CommentPageBean>> content = entity.content;
                    if (null != content) {
                        int total = content.total;
                        String num = XgxUtils.numToWan(total);
                        boolean lastPage = content.isLastPage;
                        ArrayList<CommentPageBean> list = content.list;
                        // An empty or null list on any page shows the empty text; on page 1 it
                        // also clears commList.
                        if (null == list || list.size() == 0) {
                            texEmpty.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                commList.clear();
                                if (plDetailAdapter != null) {
                                    plDetailAdapter.notifyDataSetChanged();
                                }
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            texEmpty.setVisibility(View.GONE);
                            if (page == 1) {
                                commList.clear();
                                commList.addAll(list);
                                // Page 1 always builds a fresh adapter over commList, which also
                                // attaches the item-click reply handler.
                                setNewstAdapter(commList);
                                refreshLayout.finishRefresh();
                            } else {
                                commList.addAll(list);
                                // Later pages append to the shared list, which relies on an
                                // adapter created by an earlier page 1.
                                plDetailAdapter.notifyDataSetChanged();
                            }
                        }
                        // On the last page the layout is told there is no more data, which stops
                        // further load-more; otherwise setNoMoreData(false) turns load-more back
                        // on, for example after a refresh that follows an earlier last page.
                        if (lastPage) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.setNoMoreData(false);
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment done by onLoadMore: if page 3 fails, the field becomes 2
                // and the next load-more asks for 3 again; page 1 is left unchanged.
                if (page > 1) {
                    CommentDetailsActivity.this.page = page - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };
        ApiIndexMethods.findCommentInfoPage(new MyObserver<BaseAdapter<CouponsBean<ArrayList<CommentPageBean>>>>(activity,methodListener),map);

    }

    /**
     * Wires the reply list: a vertical layout manager, a new PlDetailAdapter over plList, and a
     * click handler that sets up a reply to the tapped item.
     */
    private void setNewstAdapter(ArrayList<CommentPageBean> plList) {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Returns without attaching anything if the list view is not bound.
        if (plDetails == null){
            return;
        }
        plDetails.setLayoutManager(layoutManager);
        plDetailAdapter=new PlDetailAdapter(this,plList);
        plDetails.setAdapter(plDetailAdapter);
        plDetailAdapter.setOnItemClickListener(new PlDetailAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position,int keys) {
                replyUserId=keys;
                hfType=2;
                huLz();
            }
        });
    }

    /**
     * Fills the header from the bean chosen by type. All three branches do the same steps: copy
     * like count, status, reply count and author id into fields, then set time, avatar, text,
     * counts and icon visibility. They differ only in the source bean, in the badge image shown
     * (type 1 imgTuijian, type 2 imgJinghua, type 3 none) and in the leading whitespace put before
     * the text.
     */
    private void setLzData() {
        if (1==type){
            imgTuijian.setVisibility(View.VISIBLE);
            String content1 = tjList.getContent();
            String createdAt1 = tjList.getCreatedAt();
            int praisePoint = tjList.getPraisePoint();
            praiseNum = praisePoint;
            commentStatus = tjList.getCommentStatus();
            int prohibitedFlag = tjList.getProhibitedFlag();
            int thumbsUpPeriodFlag = tjList.getThumbsUpPeriodFlag();
            String commentUserName1 = tjList.getCommentUserName();
            String commentUserAvatar1 = tjList.getCommentUserAvatar();
            replyNum = tjList.getReplyNum();
            userId =tjList.getUserId();
            if (null != createdAt1) {
                texTime.setText(createdAt1);
            }
            // The avatar is center-cropped with 15 px rounded corners, and small_xue serves as
            // both placeholder and error image.
            RoundedCorners roundedCorners = new RoundedCorners(15);
            RequestOptions options = new RequestOptions();
            options = options.transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.small_xue).error(R.mipmap.small_xue);

            Glide.with(activity).load(commentUserAvatar1).apply(options).into(imgHead);
            if (null != content1) {
                // Puts full-width spaces and one normal space before the text; type 2 uses tabs
                // and type 3 adds no prefix.
                texContent.setText("　　　"+" "+content1);
            }
            String num = XgxUtils.numToWan(praisePoint);
            texZanNums.setText(num);
            // prohibitedFlag 1 shows the llWjc strip and 0 hides it; any other value keeps the
            // layout default.
            if (prohibitedFlag == 0) {
                llWjc.setVisibility(View.GONE);

            } else if (prohibitedFlag == 1) {
                llWjc.setVisibility(View.VISIBLE);
            }

            // Status 1 hides both the more button and llPl, 2 shows both, and 3 shows the more
            // button only; other values keep the layout defaults.
            if (1 == commentStatus) {
                imgMore.setVisibility(View.GONE);
                llPl.setVisibility(View.GONE);
            } else if (2 == commentStatus) {
                imgMore.setVisibility(View.VISIBLE);
                llPl.setVisibility(View.VISIBLE);
            } else if (3 == commentStatus) {
                imgMore.setVisibility(View.VISIBLE);
                llPl.setVisibility(View.GONE);
            }

            // thumbsUpPeriodFlag picks which like icon is shown: 0 shows the clickable imgNozan, 1
            // shows imgZanned.
            if (thumbsUpPeriodFlag == 0) {
                imgNozan.setVisibility(View.VISIBLE);
                imgZanned.setVisibility(View.GONE);
            } else if (thumbsUpPeriodFlag == 1) {
                imgNozan.setVisibility(View.GONE);
                imgZanned.setVisibility(View.VISIBLE);
            }
            if (commentUserName1 != null) {
                texName.setText(commentUserName1);
            }
            String num1 = XgxUtils.numToWan(replyNum);
            texHfnums.setText(num1);
        }else if (2==type){
            imgJinghua.setVisibility(View.VISIBLE);
            String content2 = jXList.getContent();
            String createdAt2 = jXList.getCreatedAt();
            int praisePoint2 = jXList.getPraisePoint();
            praiseNum = praisePoint2;
            commentStatus = jXList.getCommentStatus();
            int prohibitedFlag2 = jXList.getProhibitedFlag();
            int thumbsUpPeriodFlag2 = jXList.getThumbsUpPeriodFlag();
            String commentUserName2 = jXList.getCommentUserName();
            String commentUserAvatar2 = jXList.getCommentUserAvatar();
            replyNum = jXList.getReplyNum();
            userId =jXList.getUserId();
            if (null != createdAt2) {
                texTime.setText(createdAt2);
            }
            RoundedCorners roundedCorners = new RoundedCorners(15);
            RequestOptions options = new RequestOptions();
            options = options.transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.small_xue).error(R.mipmap.small_xue);

            Glide.with(activity).load(commentUserAvatar2).apply(options).into(imgHead);

            if (null != content2) {
                texContent.setText("\t\t\t\t\t " + content2);
            }
            String num = XgxUtils.numToWan(praisePoint2);
            texZanNums.setText(num);
            if (prohibitedFlag2 == 0) {
                llWjc.setVisibility(View.GONE);

            } else if (prohibitedFlag2 == 1) {
                llWjc.setVisibility(View.VISIBLE);
            }

            if (1 == commentStatus) {
                imgMore.setVisibility(View.GONE);
                llPl.setVisibility(View.GONE);
            } else if (2 == commentStatus) {
                imgMore.setVisibility(View.VISIBLE);
                llPl.setVisibility(View.VISIBLE);
            } else if (3 == commentStatus) {
                imgMore.setVisibility(View.VISIBLE);
                llPl.setVisibility(View.GONE);
            }

            if (thumbsUpPeriodFlag2 == 0) {
                imgNozan.setVisibility(View.VISIBLE);
                imgZanned.setVisibility(View.GONE);
            } else if (thumbsUpPeriodFlag2 == 1) {
                imgNozan.setVisibility(View.GONE);
                imgZanned.setVisibility(View.VISIBLE);
            }
            if (commentUserName2 != null) {
                texName.setText(commentUserName2);
            }
            String num1 = XgxUtils.numToWan(replyNum);
            texHfnums.setText(num1);
        }else if (3==type){
            int commentId = newstList.id;
            String content1 = newstList.content;
            String createdAt1 = newstList.createdAt;
            int praisePoint = newstList.praisePoint;
            praiseNum = praisePoint;
            commentStatus = newstList.commentStatus;
            int prohibitedFlag = newstList.prohibitedFlag;
            int thumbsUpPeriodFlag = newstList.thumbsUpPeriodFlag;
            String commentUserName1 = newstList.commentUserName;
            String commentUserAvatar1 = newstList.commentUserAvatar;
            replyNum = newstList.replyNum;
            userId =newstList.userId;
            if (null != createdAt1) {
                texTime.setText(createdAt1);
            }
            RoundedCorners roundedCorners = new RoundedCorners(15);
            RequestOptions options = new RequestOptions();
            options = options.transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.small_xue).error(R.mipmap.small_xue);

            Glide.with(activity).load(commentUserAvatar1).apply(options).into(imgHead);
            if (null != content1) {
                texContent.setText( content1);
            }
            String num = XgxUtils.numToWan(praisePoint);
            texZanNums.setText(num);
            if (prohibitedFlag == 0) {
                llWjc.setVisibility(View.GONE);

            } else if (prohibitedFlag == 1) {
                llWjc.setVisibility(View.VISIBLE);
            }

            if (1 == commentStatus) {
                imgMore.setVisibility(View.GONE);
                llPl.setVisibility(View.GONE);
            } else if (2 == commentStatus) {
                imgMore.setVisibility(View.VISIBLE);
                llPl.setVisibility(View.VISIBLE);
            } else if (3 == commentStatus) {
                imgMore.setVisibility(View.VISIBLE);
                llPl.setVisibility(View.GONE);
            }
            if (thumbsUpPeriodFlag == 0) {
                imgNozan.setVisibility(View.VISIBLE);
                imgZanned.setVisibility(View.GONE);
            } else if (thumbsUpPeriodFlag == 1) {
                imgNozan.setVisibility(View.GONE);
                imgZanned.setVisibility(View.VISIBLE);
            }
            if (commentUserName1 != null) {
                texName.setText(commentUserName1);
            }
            String num1 = XgxUtils.numToWan(replyNum);
            texHfnums.setText(num1);
        }

    }

    /**
     * Stores the InputMethodManager that huLz uses to show the keyboard, so a reply cannot be
     * opened before this runs.
     */
    @Override
    protected void setUpData() {
        // 键盘管理器
        imm = (InputMethodManager)  activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboardLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters against 500, for example "abc " gives "3/500", and
                // reveals the send button. When the trimmed text is empty neither the counter nor
                // the button changes.
                String trim = keyboardLayout.getText().toString().trim();
                if (null != trim && !"".equals(trim) && trim.length() >= 1) {
                    texEnd.setText(trim.length() + "/500");
                    addMenuBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * One handler for every clickable view; the reply, more and like actions each first check the
     * stored "token" and the phone binding.
     */
    @OnClick({R.id.img_close,R.id.ll_hflzs,R.id.allView,R.id.img_more,R.id.img_zanned,R.id.img_nozan,R.id.ll_huifu,R.id.send_msg_tv,R.id.add_menu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            // Both views reply to the header author, so hfType is set to 1 before huLz opens the
            // input.
            case R.id.ll_huifu:
            case R.id.ll_hflzs:
                hfType=1;
                huLz();
                break;
            case R.id.allView:
                llHflzs.setVisibility(View.VISIBLE);
                chatll.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.img_more:
                // An empty or missing token opens the login dialog, XgxUtils.goToBInd returning
                // true leads to phone binding, and only otherwise does the more-dialog open.
                String string = SpUtils.getString(activity, "token");
                if (null == string||"".equals(string)) {
                    XgxUtils.initAlertDialog(activity);
                }else {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        showDia(commentStatus);
                    }
                }
                break;
            // Hides the keyboard and the input bar only; the actual sending is started from
            // add_menu_btn.
            case R.id.send_msg_tv:
                hideKeyboard();
                llHflzs.setVisibility(View.VISIBLE);
                chatll.setVisibility(View.GONE);
                break;
            case R.id.add_menu_btn:
                sendContent();
                break;
            // Shown when the comment is already liked; it only displays a toast and sends no
            // request.
            case R.id.img_zanned:
                ShowUtils.showShort(activity,"不可重复点赞",false);
                break;
            case R.id.img_nozan:
                String s = SpUtils.getString(activity, "token");
                if (null == s||"".equals(s)) {
                    XgxUtils.initAlertDialog(activity);
                }else {
                    if (XgxUtils.goToBInd(activity)) {
                        XgxUtils.bindPhone(activity);
                    } else {
                        // Sends a like for comment lessonId; on status 200 the icons swap and
                        // praiseNum goes up by one, for example 99 becomes 100, and any other
                        // status shows the server message.
                        Map<String, Object> map = MapUtils.getDotMap(activity);
                        map.put("commentId", lessonId);
                        ObserverOnNextListener<PinglunBean> methodListener = new ObserverOnNextListener<PinglunBean>() {
                            @Override
                            public void onNext(PinglunBean entity) {
                                int status = entity.status;
                                String message = entity.message;
                                if (200 == status) {
                                    imgNozan.setVisibility(View.GONE);
                                    imgZanned.setVisibility(View.VISIBLE);
                                    praiseNum++;
                                    String nums = XgxUtils.numToWan(praiseNum);
                                    texZanNums.setText(nums);
                                    ShowUtils.showShort(activity, "点赞成功", true);
                                } else {
                                    ShowUtils.showShort(activity, message, false);
                                }
                            }

                            // A failed like request changes nothing on screen.
                            @Override
                            public void onError(Throwable e) {

                            }
                        };
                        ApiLoginMethods.setComentPoint(new MyObserver<PinglunBean>(activity, methodListener), map);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the dialog only on the first call, so status matters only then and later calls show
     * the same dialog.
     */
    private void showDia(int status) {
        if (mShareDialog == null) {
            initShareDialog(status);
        }
        mShareDialog.show();
    }

    /**
     * 发送内容全部流程
     */
    private void sendContent() {
        verifyProhibitedWord();//先校验 是否有违禁词汇
    }

    /**
     * Posts the trimmed input as a reply under comment lessonId, with courseId read from the
     * stored "lessonId" int. On success it clears the input, displays replyNum + 1 without
     * changing the field, and reloads page 1.
     */
    private void send() {
        int lessonId1 = SpUtils.getInt(activity, "lessonId");
        String trim = keyboardLayout.getText().toString().trim();
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId1);
        map.put("content", trim);//评论内容
        map.put("commentType", 2);//评论课程
        map.put("parentId", lessonId);//评论id
        map.put("atUserId",type);//@人
        ObserverOnNextListener<SendPingLunBean> onNextListener = new ObserverOnNextListener<SendPingLunBean>() {
            @Override
            public void onNext(SendPingLunBean entity) {
                int status = entity.getStatus();
                String message = entity.getMessage();
                if (200 == status) {
                    ShowUtils.showShort(activity, "评论成功", true);
                    keyboardLayout.setText("");
                    String nums = XgxUtils.numToWan(replyNum+1);
                    texHfnums.setText(nums);
                    int totalNum = entity.getContent().getTotalNum();
                    if (0 != totalNum) {
                        ShowUtils.showShort(activity, "+" + totalNum + "积分", true);
                    }
                    page=1;
                    getNewstPl(page,lessonId);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.sendComment(new MyObserver<SendPingLunBean>(activity, onNextListener), map);
    }

    /**
     * 验证敏感词汇
     */
    private void verifyProhibitedWord() {
        String trim = keyboardLayout.getText().toString().trim();
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("content", trim);//内容
        ObserverOnNextListener<ProhibitedWordBean> methodListener = new ObserverOnNextListener<ProhibitedWordBean>() {
            @Override
            public void onNext(ProhibitedWordBean entity) {
                int status = entity.getStatus();
                if (200 == status) {
                    String s = entity.getContent().toString();
                    // null, "" or "{}" means nothing was flagged, so the reply is posted.
                    if (null == s || "".equals(s) || "{}".equals(s)) {
                        sendContents();                     //如果不为空则不允许发布
                    } else {
                        initDelete(s);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.verifyProhibitedWord(new MyObserver<ProhibitedWordBean>(activity, methodListener), map);
    }

    //发送评论
    private void sendContents() {
        int lessonId1 = SpUtils.getInt(activity, "lessonId");
        String trim = keyboardLayout.getText().toString().trim();
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId1);
        map.put("content", trim);//评论内容
        map.put("commentType", 2);//评论课程
        map.put("parentId", lessonId);//评论id
        if (hfType==1){
            map.put("atUserId",userId);//@人
        }else if (hfType==2){
            map.put("atUserId",replyUserId);//@人
        }
        ObserverOnNextListener<SendPingLunBean> onNextListener = new ObserverOnNextListener<SendPingLunBean>() {
            @Override
            public void onNext(SendPingLunBean entity) {
                int status = entity.getStatus();
                String message = entity.getMessage();
                if (200 == status) {
                    ShowUtils.showShort(activity, "评论成功", true);
                    keyboardLayout.setText("");
                    // Raises replyNum by one and shows it, for example 5 becomes
                    // 6.
                    if (hfType==1){
                        replyNum++;
                        String nums = XgxUtils.numToWan(replyNum);
                        texHfnums.setText(nums);
                    }
                    // A non-zero totalNum from the response is shown as an extra toast.
                    int totalNum = entity.getContent().getTotalNum();
                    if (0 != totalNum) {
                        ShowUtils.showShort(activity, "+" + totalNum + "积分", true);
                    }
                    // Reloads from page 1 so the new reply shows up, then closes the keyboard and
                    // brings back the collapsed reply bar.
                    page=1;
                    getNewstPl(page,lessonId);
                    hideKeyboard();
                    llHflzs.setVisibility(View.VISIBLE);
                    chatll.setVisibility(View.GONE);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.sendComment(new MyObserver<SendPingLunBean>(activity, onNextListener), map);
    }

    //敏感词汇
    private void initDelete(String s1) {
        View view1 = LayoutInflater.from(activity).inflate(R.layout.wj_dialog, null);
        final TextView texOk = view1.findViewById(R.id.tex_ok);
        TextView texCancel = view1.findViewById(R.id.tex_cancel);

        TextView texOk1 = view1.findViewById(R.id.tex_bianji);
        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.dialog);
        alert.create();
        alert.setCancelable(true);
        // Builder.show() creates and displays the dialog, which is why its window already exists
        // when setContentView is called below.
        final AlertDialog dialog = alert.show();
        //换布局
        dialog.getWindow().setContentView(view1);
        // The view named tex_cancel is used here as the label that shows the server's
        // flagged-words string.
        texCancel.setText(s1);
        texOk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Selects the reply target for sendContents: 1 for the header author, 2 for a tapped list
     * item. It stays 0 until one of those paths sets it.
     */
    private int hfType;
    /**
     * Opens the input bar after the same token and phone-binding checks used for likes, then asks
     * the InputMethodManager set in setUpData to show the soft keyboard.
     */
    private void huLz() {
        String s = SpUtils.getString(activity, "token");
        if (null == s||"".equals(s)) {
            XgxUtils.initAlertDialog(activity);
        }else {
            if (XgxUtils.goToBInd(activity)) {
                XgxUtils.bindPhone(activity);
            } else {
                llHflzs.setVisibility(View.GONE);
                chatll.setVisibility(View.VISIBLE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);// 显示输入法
            }
        }

    }

    /**
     * Asks a freshly fetched InputMethodManager to hide the keyboard by using the input field's
     * window token; nothing happens when the field is not bound.
     */
    private void hideKeyboard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager)  activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != keyboardLayout) {
            imm.hideSoftInputFromWindow(keyboardLayout.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Builds a bottom-anchored, full-width dialog from lay_share. With commentStatus 3 it shows
     * only the delete action; otherwise it shows the ll_four group of report actions.
     */
    private void initShareDialog(int commentStatus) {
        mShareDialog = new Dialog(activity, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);


        View view = View.inflate(activity, R.layout.lay_share, null);

        if (commentStatus == 3) {
            view.findViewById(R.id.ll_four).setVisibility(View.GONE);
            view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.ll_four).setVisibility(View.VISIBLE);
            view.findViewById(R.id.delete).setVisibility(View.GONE);
        }

        // The four report buttons send reportType 1, 2, 3 and 4 in that order, and each closes the
        // dialog right after starting the request.
        view.findViewById(R.id.ljgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportComment(1);
                mShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.dssq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportComment(2);
                mShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.rsgj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportComment(3);
                mShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.qtyh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportComment(4);
                mShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the delete confirmation only while this dialog is showing, and leaves this
                // dialog open underneath it.
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    initDeletes();
                }
            }
        });


        window.setContentView(view);
        // Set after the content view so the window spans the screen width with its height wrapping
        // the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Confirmation dialog that cannot be cancelled by back or outside taps; tex_ok deletes and
     * dismisses, and tex_cancel only dismisses.
     */
    private void initDeletes() {
        View view1 = LayoutInflater.from(activity).inflate(R.layout.plsc_dialog, null);
        final TextView texOk = view1.findViewById(R.id.tex_ok);
        TextView texCancel = view1.findViewById(R.id.tex_cancel);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.dialog);
        alert.create();
        alert.setCancelable(false);
        final AlertDialog dialog = alert.show();
        //换布局
        dialog.getWindow().setContentView(view1);

        texOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                del();
                dialog.dismiss();
            }
        });

        texCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The type parameter hides the field type and carries the report reason code 1 to 4 chosen in
     * the more-dialog.
     */
    private void reportComment(int type) {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("commentId", lessonId);
        map.put("reportType", type);
        ObserverOnNextListener<BaseAdapter> methodListener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter entity) {
                int status = entity.status;
                String message = entity.message;
                if (200 == status) {
                    ShowUtils.showShort(activity, "我们已收到您的举报，会尽快处理！感谢您对示例平台的支持", true);
                } else if (message.equals("登录信息已过期,请重新登录")) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.reportComment(new MyObserver<BaseAdapter>(activity, methodListener), map);
    }

    /**
     * Deletes comment lessonId; on status 200 it shows a toast and posts the string "del" on
     * EventBus for subscribers, while this activity stays open.
     */
    private void del() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("commentId", lessonId);
        ObserverOnNextListener<BaseAdapter> methodListener = new ObserverOnNextListener<BaseAdapter>() {
            @Override
            public void onNext(BaseAdapter entity) {
                int status = entity.status;
                String message = entity.message;
                if (200 == status) {
                    ShowUtils.showShort(activity, "删除成功", true);
                    EventBus.getDefault().post("del");

                } else if (message.equals("登录信息已过期,请重新登录")) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.del(new MyObserver<BaseAdapter>(activity, methodListener), map);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, matching the register call in
        // setUpContentView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every String posted on the default EventBus, including the "del" this activity
     * posts itself. Only "remove" is acted on, by calling showQuickControl(false); null, empty and
     * any other value are ignored.
     */
    @Subscribe
    public void getEventBus(String uri) {
        if (uri != null) {
            if (!"".equals(uri) && "remove".equals(uri)) {
                showQuickControl(false);
            }
        }
    }
}
