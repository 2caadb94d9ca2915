/*
 * Shows a summary of one group-buy course and a list of the people who have joined it, built from
 * values passed in the starting Intent. setUpContentView reads title, prices, group size and the
 * member list into fields and registers with EventBus. setUpView then fills the header views and
 * sets a CanTanAdapter on rc_ct to list the members, so it relies on those fields being set first.
 * The back button closes the page, and the view-lesson button opens the lesson whose id was saved
 * under "ctlessonId" and then closes the page.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.CanTanAdapter;
import com.bellatro.hd.bean.PinTuanBean;
import com.bellatro.hd.core.BaseListActivity;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.pull.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 参团列表
 */
public class CanTuanSuccessActivity extends BaseListActivity<PinTuanBean.ContentBean.AssemblePeopleListBean> {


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
    @BindView(R.id.img_class)
    ImageView imgClass;
    @BindView(R.id.tex_title)
    TextView texTitle;
    @BindView(R.id.tex_pintuan_price)
    TextView texPintuanPrice;
    @BindView(R.id.tex_price)
    TextView texPrice;
    @BindView(R.id.tex_people_num)
    TextView texPeopleNum;
    @BindView(R.id.tex_see_lesson)
    TextView texSeeLesson;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rc_ct)
    RecyclerView rcCt;
    @BindView(R.id.tex_kaituan)
    TextView texKaituan;
    /**
     * Kept so Glide and the other helpers get this activity as their context.
     */
    private Activity activity;
    private String courseTitle;
    private String courseSurfacePlot;
    private double courseSellingPrice;
    private double assemblePrice;
    private int assemblePeople;
    private int assembleContiTime;
    /**
     * The member list from the Intent, passed to CanTanAdapter in setUpView.
     */
    private List<PinTuanBean.ContentBean.AssemblePeopleListBean> assembleContiTime1;

    @Override
    protected void setUpContentView() {
        // ButterKnife.bind must come after setContentView because it looks up views in the layout
        // that has just been set.
        setContentView(R.layout.activity_pintuan_result);
        ButterKnife.bind(this);
        activity = CanTuanSuccessActivity.this;
        Intent intent = getIntent();
        courseTitle = intent.getStringExtra("courseTitle");
        // A missing extra falls back to -1, which then appears as text; for example, no
        // assemblePrice gives "拼团价：-1.0币".
        assemblePrice = intent.getDoubleExtra("assemblePrice", -1);
        courseSurfacePlot = intent.getStringExtra("courseSurfacePlot");
        courseSellingPrice = intent.getDoubleExtra("courseSellingPrice", -1);
        assemblePeople = intent.getIntExtra("assemblePeople", -1);
        assembleContiTime = intent.getIntExtra("assembleContiTime", -1);
        Serializable assemblePeopleList = intent.getSerializableExtra("assemblePeopleList");
        // An unchecked cast: a missing extra yields null, and a Serializable that is not a List
        // throws ClassCastException here.
        assembleContiTime1 = ((List<PinTuanBean.ContentBean.AssemblePeopleListBean>) assemblePeopleList);
        // Registers so getEventBus receives String events posted on the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        XgxUtils.setDrakBack(activity);
        texTopTitle.setText("参团");

        // The rounded corners use a radius of 15 pixels.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        RequestOptions options = new RequestOptions();
        // Transforms run in order: the image is first center-cropped to the view's size, then its
        // corners are rounded, so the corners are cut on the final shape.
        options.transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
        Glide.with(activity).load(courseSurfacePlot).apply(options).into(imgClass);
        texTitle.setText(courseTitle);
        // A double is turned into text with a trailing ".0" when it has no fraction, so 9.9 shows
        // as "拼团价：9.9币" and 10 as "拼团价：10.0币".
        texPintuanPrice.setText("拼团价：" + assemblePrice + "币");
        // setFlags replaces every flag on the paint rather than adding to them, so the text gets
        // only strike-through and anti-aliasing.
        texPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
        texPrice.setText(courseSellingPrice + "币");
        texPeopleNum.setText(assemblePeople + "人成团");

        // Default item params are set to MATCH_PARENT width and WRAP_CONTENT height, so each row
        // fills the list's width whatever its own layout root says.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                //改变item宽
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Guards the setup so that a null rcCt does not make it throw.
        if (rcCt != null) {
            rcCt.setLayoutManager(linearLayoutManager);
            CanTanAdapter adapter = new CanTanAdapter(activity, assembleContiTime1);
            rcCt.setAdapter(adapter);
        }
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected int getItemType(int position) {
        // Only one view type exists, which matches the single row layout inflated in
        // getViewHolder.
        return 0;
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // The parent is passed so the row's layout params are resolved, but attachToRoot is false
        // because the RecyclerView attaches the row itself.
        view = inflater.inflate(R.layout.item_pintuan_recode, parent, false);
        return new SampleViewHolder(view);
    }

    class SampleViewHolder extends BaseViewHolder {
        ImageView imgPerson;
        TextView tex_phone;
        TextView tex_time;

        public SampleViewHolder(View itemView) {
            super(itemView);
            imgPerson = itemView.findViewById(R.id.img_person);
            tex_phone = itemView.findViewById(R.id.tex_phone);
            // The creation time is shown in the view with id tex_ptPrice.
            tex_time = itemView.findViewById(R.id.tex_ptPrice);
        }

        @Override
        public void onBind(int position) {
            // Each row reads phone, creation time and avatar URL from the item at its position in
            // mDataList.
            String assembleCellphone = mDataList.get(position).getAssembleCellphone();
            String assembleCreateTime = mDataList.get(position).getAssembleCreateTime();
            RoundedCorners roundedCorners = new RoundedCorners(15);
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
            Glide.with(activity).load(mDataList.get(position).getAssembleHeadUrl()).apply(options).into(imgPerson);
            tex_phone.setText(assembleCellphone);
            tex_time.setText(assembleCreateTime);
        }

        @Override
        public void onItemClick(View v, int position) {
        }
    }

    @OnClick({R.id.user_course_back_layout, R.id.tex_see_lesson})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the binding class, and any other id is ignored.
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.tex_see_lesson:
                // Reads the lesson id saved under "ctlessonId", passes it to JumpToLesstion, and
                // then closes this page.
                int ctlessonId = SpUtils.getInt(activity, "ctlessonId");
                XgxUtils.JumpToLesstion(activity, ctlessonId);
                finish();
                break;
        }
    }

    @Subscribe
    public void getEventBus(String txt) {
        // Null, empty and any text other than "remove" are ignored.
        if (txt != null && !"".equals(txt)) {
            if ("remove".equals(txt)) {
                showQuickControl(false);
            }
        }
    }
}
