/*
 * Profile-editing screen that loads the signed-in user's record, shows it in labelled rows and
 * saves each change as soon as it is picked. setUpContentView fetches the interest catalogue and
 * the user record; the user type returned decides which rows appear and which lookup lists
 * (education, occupation, industry, regions, schools, grades) are fetched into fields that the
 * click handlers later hand to picker dialogs. Each picker choice first writes its label, then a
 * send method rebuilds the request from that label, leaving the value out while the label still
 * shows its prompt text, and always adds the current nickname. The nickname box is saved 3 seconds
 * after typing stops through a Handler, and again at destroy; an avatar is uploaded first and the
 * returned URL is then saved by a second request.
 */
package com.bellatro.hd.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.uploadImgBean;
import com.bellatro.hd.bean.AreaListBean;
import com.bellatro.hd.bean.CityListBean;
import com.bellatro.hd.bean.EducationBean;
import com.bellatro.hd.bean.InestingBean;
import com.bellatro.hd.bean.InterestBean;
import com.bellatro.hd.bean.ReviseInterestGridViewAdapter;
import com.bellatro.hd.bean.SchoolBean;
import com.bellatro.hd.bean.SendZlBean;
import com.bellatro.hd.bean.SpaceBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.core.CustomApplication;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.GlideImageLoader;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyInterestGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.ViewUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.permission.PermissionActivity;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewEditProfileActivity extends BaseActivity {
    @BindView(R.id.user_course_back)
    ImageView userCourseBack;
    @BindView(R.id.user_course_back_layout)
    RelativeLayout userCourseBackLayout;
    @BindView(R.id.img_touxiang)
    ImageView imgTouxiang;
    @BindView(R.id.user_course_head_layout)
    RelativeLayout userCourseHeadLayout;
    @BindView(R.id.tex_right)
    TextView texRight;
    @BindView(R.id.tex_name)
    TextView texName;// 我的
    @BindView(R.id.tex_sex)
    TextView texSex;
    @BindView(R.id.tex_sex_right)
    TextView texSexRight;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tex_right_birthay)
    TextView texRightBirthay;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tex_right_school)
    TextView texRightSchool;
    @BindView(R.id.ll_xueli)
    LinearLayout llXueli;
    @BindView(R.id.tex_right_hangye)
    TextView texRightHangye;
    @BindView(R.id.ll_hangye)
    LinearLayout llHangye;
    @BindView(R.id.tex_right_zhiye)
    TextView texRightZhiye;
    @BindView(R.id.ll_zhiye)
    LinearLayout llZhiye;
    @BindView(R.id.ll_interest)
    LinearLayout llInterest;
    @BindView(R.id.tex_right_interest)
    TextView texRightInterest;
    /**
     * Editable nickname box. setUpData attaches a watcher so every change stores the trimmed text
     * in editString and restarts the 3-second delayRun timer; initUser fills it with the server
     * nickname.
     */
    @BindView(R.id.tex_explain)
    EditText texExplain;
    /**
     * Shows the nickname as loaded by initUser; it is set only there and does not follow typing in
     * texExplain.
     */
    @BindView(R.id.tex_names)
    TextView texNames;// 昵称
    @BindView(R.id.ll_shenfen)
    LinearLayout llShenfen;
    @BindView(R.id.tex_shenfen_right)
    TextView texShenFen;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    /**
     * Holds the area name from the server, or the province, city and area names joined by
     * showPickerView; sendSpaceDatum type 1 reads it back to decide whether the region ids are
     * sent.
     */
    @BindView(R.id.tex_area_right)
    TextView texCity;// 城市
    /**
     * School label; showPickerView resets it to the prompt "请选择学校" after an area change, because
     * the school list is refetched for the new area and the old school may not belong to it.
     */
    @BindView(R.id.tex_school_right)
    TextView texSchool;// 学校
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.tex_top_title)
    TextView texTopTitle;
    @BindView(R.id.tex_zhiye)
    TextView texZhiye;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    /**
     * Grade label for students only; sendSpaceDatum type 3 leaves the grade out while it still
     * reads "请选择年级".
     */
    @BindView(R.id.tex_grade_right)
    TextView texClass;// 年级
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    // 兴趣爱好
    @BindView(R.id.revise_interest_layout)
    RelativeLayout revise_interest_layout;
    /**
     * Grid inside the revise_interest_layout overlay; ll_interest builds its adapter and makes the
     * overlay visible, and tex_ok, tex_cancle or a tap on the overlay itself hide it again.
     */
    @BindView(R.id.user_interest_grid_view)
    MyInterestGridView interestGrid;
    @BindView(R.id.select_interest_view)
    View selectInterestView;
    @BindView(R.id.tex_cancle)
    TextView interCancle;
    @BindView(R.id.tex_ok)
    TextView interOk;
    @BindView(R.id.select_interest_complete)
    TextView selectInterestComplete;
    // 修改资料
    private ArrayList<String> sexItems = new ArrayList<>();
    private ArrayList<String> cityItems = new ArrayList<>();
    private ArrayList<String> proviceItems = new ArrayList<>();
    private ArrayList<String> quItems = new ArrayList<>();
    /**
     * Rebuilt on each avatar tap with the two option strings; the picker's choice is matched back
     * to an action by comparing the chosen string with the same resources.
     */
    private ArrayList<String> phoneItems = new ArrayList<>();
    private ArrayList<String> xueLiItems = new ArrayList<>();
    private ArrayList<String> hangYeItems = new ArrayList<>();
    private ArrayList<String> zhiYeItems = new ArrayList<>();
    /**
     * Null until getSchoolList succeeds, and replaced on each reload, so the school picker shows a
     * loading toast rather than an empty list while it is null or empty.
     */
    private ArrayList<SchoolBean> schoolBeanArrayList; // 学校
    /**
     * Null until getGradeList succeeds; showGrade checks it before building a picker.
     */
    private ArrayList<SchoolBean> gradeList; //  年级
    private Unbinder bind;
    private PromptDialog promptDialog;
    private String interest;
    private Activity activity;
    /**
     * Comma-joined interest ids without the trailing comma, built by tex_ok and passed to
     * sendDatums.
     */
    private String substringIds;
    private String ids;
    /**
     * Working interest selection while the overlay is open: ll_interest rebuilds it from
     * userInterests each time, grid taps add or remove ids, and tex_ok turns it into the request.
     */
    private List<Integer> subject = new ArrayList<>();
    private List<Integer> subject2 = new ArrayList<>();
    private List<String> subjectName = new ArrayList<>();
    private String nickname;
    private String birthDate;
    private String industry;
    private String education;
    private String occupation;
    private String gender;
    private String resourceUrl;
    public static final String AUTHORITY = "com.bellatro.hd.fileprovider";
    private List<String> path = new ArrayList<>();
    /**
     * The interests saved on the server; replaced on every initUser, and sendDatums calls initUser
     * after a successful save, so the next opening of the overlay starts from what was stored.
     */
    private List<UserInfoBean.ContentBean.UserInterestsBean> userInterests = new ArrayList<>();
    private ReviseInterestGridViewAdapter adapter;
    /**
     * Interest catalogue from initInteresting; each item's selected flag is changed by the overlay
     * and read by the grid adapter, so the list is shared state between the click code and the
     * adapter.
     */
    private List<InestingBean.ContentBean> inestingContent;
    /**
     * Rebuilt by takePhoto and xiangce before each camera or gallery launch; both attach
     * iHandlerCallBack, which performs the upload.
     */
    private GalleryConfig galleryConfig;
    private String interestNme;
    /**
     * Occupation names for the picker; null until initOccupationData succeeds, and fetched only
     * for user type 1.
     */
    private List<String> OccupationContent;
    /**
     * Education names for the picker; fetched for user types 1 and 2, null until that request
     * succeeds.
     */
    private List<String> educationBeanContent;
    /**
     * Province tree as received. It is index-parallel with the two name lists below:
     * options2Items.get(p) holds the city names of province p, and options3Items.get(p).get(c)
     * holds the area names of city c, so picker indices map straight back to ids here.
     */
    private ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>> options1Items =
            new ArrayList<>();
    /**
     * City names per province, rebuilt in getSpaceList from options1Items; the picker reads names
     * from here and ids from options1Items at the same indices.
     */
    private ArrayList<ArrayList<String>> options2Items =
            new ArrayList<>();
    /**
     * Area names per city per province, built alongside options2Items so both share the province
     * and city indices.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items =
            new ArrayList<>();
    /**
     * Region ids start as the user's saved values, are overwritten by showPickerView's selection,
     * and are read by getSchoolList, sendSpaceDatum and the picker's initial position search.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * Province index found by showPickerView's search, reset to 0 before each search so no match
     * selects the first province.
     */
    private int provincePostion;
    /**
     * Industry names for the picker; null until initIndustryData succeeds, fetched only for user
     * type 1.
     */
    private List<String> IndustryContent;
    private int schooleId;
    private String gradeName;
    private String schooleName;
    private String areaName;
    private int gradeType;
    /**
     * User type from the server: 1 shows education, industry and occupation rows; 2 adds identity,
     * area, school and education; 3 adds identity, area, school and grade.
     */
    private int uType;
    /**
     * Latest trimmed nickname text; null until the first edit. Every send method puts it under
     * "nickname" when non-empty, otherwise the server's nickname, so each save also carries the
     * nickname.
     */
    private String editString;
    private String myInterest;

    @Override
    protected void setUpContentView() {
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_new_editprofile);
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout; every @BindView field is null before this.
        bind = ButterKnife.bind(this);
        activity = this;
        // Prompt dialog reused for the birthday error, the three-interest warning and the emoji
        // error.
        promptDialog = new PromptDialog(activity);
        XgxUtils.setDrakBack(activity);
        // With no stored token, only the dialog is shown and no profile or catalogue request is
        // made, so every lookup list stays null and each picker shows its loading toast.
        if ("".equals(SpUtils.getString(activity, "token"))) {
            XgxUtils.initAlertDialog(activity);
        } else {
            // The catalogue is requested before the user record; the overlay needs both, and
            // ll_interest tolerates a catalogue that has not arrived by skipping the
            // pre-selection.
            initInteresting();
            initUser();
        }
        // The interest prompt runs only when the "isShowInterrsting" flag is true and the
        // "interesting" flag is false in shared preferences.
        if (SpUtils.getBoolean(this, "isShowInterrsting")) {
            if (!SpUtils.getBoolean(this, "interesting")) {
                XgxUtils.initInterestingNew(this);
            }
        }
        // Registration is undone in onDestroy; without it getEventBus would not receive the
        // "remove" event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 百度统计上传
        StatService.onPageStart(this, "编辑资料界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 百度统计上传
        StatService.onPageEnd(this, "编辑资料界面");
    }

    /**
     * Fetches the user record with the stored token, fills the labels, and picks the rows and
     * lookup requests by user type. Called at start-up and again after interests are saved.
     */
    private void initUser() {
        Map<String, Object> Map = MapUtils.getDotMap(activity);
        Map.put("token", SpUtils.getString(activity, "token"));
        ObserverOnNextListener<UserInfoBean> userInfoBeanObserverOnNextListener =
                new ObserverOnNextListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        int status = userInfoBean.getStatus();
                        String message = userInfoBean.getMessage();
                        // 200 fills the screen; 401 and 405 show the same dialog as a missing
                        // token; any other status shows the server message.
                        if (200 == status) {
                            UserInfoBean.ContentBean content = userInfoBean.getContent();
                            String avatar = content.getAvatar();
                            nickname = content.getNickname();
                            String birthDate = content.getBirthDate();
                            String education = content.getEducation();
                            String occupation = content.getOccupation();
                            String industry = content.getIndustry();
                            int gender = content.getGender();
                            userInterests = content.getUserInterests();
                            uType = content.getUserType();
                            // Type 1 loads education, occupation and industry lists; types 2 and 3
                            // load the region tree and schools, and type 3 also loads grades.
                            if (1 == uType) { //  普通用户
                                initEducationData();
                                initOccupationData();
                                initIndustryData();
                                llXueli.setVisibility(View.VISIBLE);
                                llHangye.setVisibility(View.VISIBLE);
                                llZhiye.setVisibility(View.VISIBLE);
                            } else if (2 == uType) {// 老师
                                llShenfen.setVisibility(View.VISIBLE);
                                llArea.setVisibility(View.VISIBLE);
                                llSchool.setVisibility(View.VISIBLE);
                                llXueli.setVisibility(View.VISIBLE);
                                texShenFen.setText("老师");
                                // The region ids must be stored before getSchoolList runs below,
                                // since that request reads these fields to choose which schools to
                                // return.
                                provinceId = content.getProvinceId();
                                cityId = content.getCityId();
                                areaId = content.getAreaId();
                                schooleId = content.getSchooleId();
                                areaName = content.getAreaName();
                                schooleName = content.getSchooleName();
                                if (areaName != null && !"".equals(areaName)) {
                                    texCity.setText(areaName);
                                }
                                if (schooleName != null && !"".equals(schooleName)) {
                                    texSchool.setText(schooleName);
                                }
                                // 显示空间
                                getSpaceList();
                                // 获取学校
                                getSchoolList();
                                // 初始化学历
                                initEducationData();
                            } else if (3 == uType) {// 学生
                                llShenfen.setVisibility(View.VISIBLE);
                                llArea.setVisibility(View.VISIBLE);
                                llSchool.setVisibility(View.VISIBLE);
                                llGrade.setVisibility(View.VISIBLE);
                                gradeType = content.getGradeType();
                                gradeName = content.getGradeName();
                                provinceId = content.getProvinceId();
                                cityId = content.getCityId();
                                areaId = content.getAreaId();
                                schooleId = content.getSchooleId();
                                areaName = content.getAreaName();
                                schooleName = content.getSchooleName();
                                String gradeName = content.getGradeName();
                                texShenFen.setText("学生");
                                if (areaName != null && !"".equals(areaName)) {
                                    texCity.setText(areaName);
                                }
                                if (schooleName != null && !"".equals(schooleName)) {
                                    texSchool.setText(schooleName);
                                }
                                if (gradeName != null && !"".equals(gradeName)) {
                                    texClass.setText(gradeName);
                                }
                                // 显示空间
                                getSpaceList();
                                // Schools are requested with the saved region ids just set above.
                                getSchoolList();
                                getGradeList();
                            }
                            // Interests are shown only as a summary label; the individual ids stay
                            // in userInterests for the overlay.
                            myInterest = "";
                            // With no saved interests the label keeps its layout text; tex_ok sets
                            // it to the prompt when the user clears every interest.
                            if (userInterests.size() > 0) {
                                texRightInterest.setText("我的兴趣");
                            }
                            // The avatar load is skipped when this callback is not on the main
                            // thread; the application context keeps the request apart from this
                            // activity's lifecycle.
                            if (Util.isOnMainThread()) {
                                Glide.with(CustomApplication.getContext()).load(avatar)
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(imgTouxiang);
                            }
                            // Both the editable box and the display label get the server nickname,
                            // which is also kept in the nickname field as the fallback for
                            // requests.
                            if (!"".equals(nickname) && nickname != null) {
                                texExplain.setText(nickname);
                                texNames.setText(nickname);
                            }
                            if (!"".equals(birthDate) && birthDate != null) {
                                texRightBirthay.setText(birthDate);
                            }
                            // Server gender codes: 0 shows 女, 1 shows 男, 2 shows 保密; any other
                            // code leaves the label unchanged. sendSexDatum maps the label back
                            // with the same codes.
                            if (gender == 0) {
                                if (texSexRight != null) {
                                    texSexRight.setText("女");
                                }
                            } else if (1 == gender) {
                                if (texSexRight != null) {
                                    texSexRight.setText("男");

                                }
                            } else if (2 == gender) {
                                if (texSexRight != null) {
                                    texSexRight.setText("保密");
                                }
                            }
                            // Empty or null values leave the layout's prompt text in place, which
                            // the send methods then recognise and leave out of requests.
                            if (!"".equals(education) && education != null) {
                                if (texRightSchool != null) {
                                    texRightSchool.setText(education);
                                }
                            }
                            if (!"".equals(occupation) && occupation != null) {
                                if (texRightZhiye != null) {
                                    texRightZhiye.setText(occupation);
                                }
                            }
                            if (!"".equals(industry) && industry != null) {
                                if (texRightHangye != null) {
                                    texRightHangye.setText(industry);
                                }
                            }
                        } else if (401 == status) {
                            XgxUtils.initAlertDialog(activity);
                        } else if (405 == status) {
                            XgxUtils.initAlertDialog(activity);
                        } else {//请求失败
                            ShowUtils.showShort(activity, message, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                };
        // The request goes through MyObserver, which passes the parsed body to onNext; onError
        // here does nothing.
        ApiModfiedMethods.getUserInfoById(new MyObserver<UserInfoBean>(activity
                , userInfoBeanObserverOnNextListener), Map);
    }

    /**
     * Loads the grade list for the student picker; no region ids are added, so the list does not
     * depend on the chosen area.
     */
    private void getGradeList() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>>
                baseAdapterObserverOnNextListener
                = new ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<SchoolBean>> arrayListBaseAdapter) {
                // Only 200 stores the list; any other status shows the server message and
                // gradeList keeps its previous value.
                int status = arrayListBaseAdapter.status;
                String message = arrayListBaseAdapter.message;
                if (200 == status) {
                    gradeList = arrayListBaseAdapter.content;
                } else { //  请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.getGradeList(new MyObserver<BaseAdapter<ArrayList<SchoolBean>>>
                (activity, baseAdapterObserverOnNextListener), dotMap);
    }

    /**
     * Loads the province, city and area tree and derives the two name lists that the three-level
     * picker needs.
     */
    private void getSpaceList() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean
                <ArrayList<AreaListBean>>>>>>>
                baseAdapterObserverOnNextListener
                = new ObserverOnNextListener<BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean
                <ArrayList<AreaListBean>>>>>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean
                    <ArrayList<AreaListBean>>>>>> arrayListBaseAdapter) {
                int status = arrayListBaseAdapter.status;
                String message = arrayListBaseAdapter.message;
                if (200 == status) {
                    ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>> content =
                            arrayListBaseAdapter.content;
                    // options1Items is replaced, and options2Items and options3Items are cleared
                    // before being refilled, so the parallel-index rule at the field declarations
                    // holds on every load.
                    if (content != null) {
                        // The received list is used as is, not copied; the loops below derive
                        // names from it at matching indices.
                        options1Items = content;
                        options2Items.clear();
                        options3Items.clear();
                        // Example: a province whose cities are A with areas a1 and a2, and B with
                        // no areas, adds [A, B] to options2Items and [[a1, a2], []] to
                        // options3Items, keeping an empty list for B so indices stay aligned.
                        for (int i = 0; i < content.size(); i++) {//遍历省份
                            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                            for (int c = 0; c < content.get(i).cityList.size(); c++) {//遍历该省份的所有城市
                                ArrayList<String> AreaList = new ArrayList<>();//该城市的所有地区列表
                                CityList.add(content.get(i).cityList.get(c).name);//添加城市
                                for (int d = 0; d < content.get(i).cityList.get(c).areaList.size(); d++) {//该城市对应地区所有数据
                                    AreaList.add(content.get(i).cityList.get(c).areaList.get(d).name);
                                }
                                Province_AreaList.add(AreaList);//添加该省所有地区数据
                            }
                            options2Items.add(CityList);
                            options3Items.add(Province_AreaList);
                        }
                    }
                } else { //  请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.getList(new MyObserver<BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean
                <ArrayList<AreaListBean>>>>>>>
                (activity, baseAdapterObserverOnNextListener), dotMap);
    }

    /**
     * Fetches schools for the current provinceId, cityId and areaId fields; called after initUser
     * stores the saved ids and after each area pick.
     */
    private void getSchoolList() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("provinceId", provinceId);
        dotMap.put("cityId", cityId);
        dotMap.put("areaId", areaId);
        ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>>
                baseAdapterObserverOnNextListener
                = new ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<SchoolBean>> arrayListBaseAdapter) {
                int status = arrayListBaseAdapter.status;
                String message = arrayListBaseAdapter.message;
                if (200 == status) {
                    // A successful response replaces the whole list; the school picker then reads
                    // from this field.
                    schoolBeanArrayList = arrayListBaseAdapter.content;
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.getsSchoolLList(new MyObserver<BaseAdapter<ArrayList<SchoolBean>>>
                (activity, baseAdapterObserverOnNextListener), dotMap);
    }

    /**
     * 显示学校
     */
    private void showSchool() {
        // Builds a one-level picker over the loaded schools; an empty or null list shows a loading
        // toast instead.
        if (schoolBeanArrayList != null && schoolBeanArrayList.size() != 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(activity,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            {
                                //返回的分别是三个级别的选中位置
                                if (texSchool != null) {
                                    // The chosen index maps to the same position in
                                    // schoolBeanArrayList; its name goes to the label and its id
                                    // is saved through sendSpaceDatum type 2.
                                    texSchool.setText(schoolBeanArrayList.get(options1).name);
                                    int id = schoolBeanArrayList.get(options1).id;
                                    sendSpaceDatum(2, id, 0);
                                }
                            }
                        }
                    }).setDividerColor(activity.getResources().getColor(R.color.option_view))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setTitleText("")
                    .setSubmitColor(Color.parseColor("#C30D33"))
                    .setCancelColor(Color.parseColor("#C30D33"))
                    .setContentTextSize(20)
                    .setOutSideCancelable(true)//点击外部dismiss
                    .build();
            // The picker is given SchoolBean objects directly, so the text shown per row comes
            // from how the picker renders that bean.
            pvOptions.setPicker(schoolBeanArrayList);
            pvOptions.show();
        } else {
            ShowUtils.showShort(activity, "正在加载学校数据...", true);
        }
    }

    /**
     * Loads industry names for the type-1 picker; 401 shows the login dialog and other failures
     * show the message.
     */
    private void initIndustryData() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<EducationBean> educationBeanObserverOnNextListener
                = new ObserverOnNextListener<EducationBean>() {
            @Override
            public void onNext(EducationBean educationBean) {
                int status = educationBean.getStatus();
                String message = educationBean.getMessage();
                if (200 == status) {
                    IndustryContent = educationBean.getContent();
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        ApiModfiedMethods.getIndustry(new MyObserver<EducationBean>(activity,
                educationBeanObserverOnNextListener), dotMap);
    }

    /**
     * 初始化兴趣
     */
    private void initInteresting() {
        // Loads the interest catalogue; a non-200 status is not reported, leaving inestingContent
        // null, in which case the overlay opens with no pre-selected items.
        Map<String, Object> Map = MapUtils.getDotMap(activity);
        ObserverOnNextListener<InestingBean> inestingBeanObserverOnNextListener =
                new ObserverOnNextListener<InestingBean>() {
                    @Override
                    public void onNext(InestingBean inestingBean) {
                        int status = inestingBean.getStatus();
                        String message = inestingBean.getMessage();
                        if (200 == status) { // 请求成功
                            inestingContent = inestingBean.getContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                };
        ApiModfiedMethods.getInterestList(new MyObserver<InestingBean>(activity,
                inestingBeanObserverOnNextListener), Map);
    }

    /**
     * 获取职业
     */
    private void initOccupationData() {
        // Loads occupation names for the type-1 picker, with the same status handling as
        // initIndustryData.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<EducationBean> educationBeanObserverOnNextListener
                = new ObserverOnNextListener<EducationBean>() {
            @Override
            public void onNext(EducationBean educationBean) {
                int status = educationBean.getStatus();
                String message = educationBean.getMessage();
                if (200 == status) {
                    OccupationContent = educationBean.getContent();
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.getOccupation(new MyObserver<EducationBean>(activity,
                educationBeanObserverOnNextListener), dotMap);
    }

    /**
     * 获取学历
     */
    private void initEducationData() {
        // Loads education names, used by type 1 and type 2 users.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<EducationBean> educationBeanObserverOnNextListener
                = new ObserverOnNextListener<EducationBean>() {
            @Override
            public void onNext(EducationBean educationBean) {
                int status = educationBean.getStatus();
                String message = educationBean.getMessage();
                if (200 == status) {
                    educationBeanContent = educationBean.getContent();
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getEducation(new MyObserver<EducationBean>(activity,
                educationBeanObserverOnNextListener), dotMap);
    }

    @Override
    protected void setUpView() {
        // The title view is null-checked before its text is set.
        if (texTopTitle != null) {
            texTopTitle.setText(R.string.xiugai_ziliao);
        }
    }

    /**
     * Created with the instance, so it posts to the thread that built the activity; delayRun is
     * queued on it.
     */
    private Handler handler = new Handler();

    @Override
    protected void setUpData() {
        // Debounces nickname edits: each change cancels the pending check and schedules a new one,
        // so only a 3-second pause triggers delayRun.
        texExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // delayRun is a field initialised with the instance, so this check passes and the
                // previous pending run is always removed first.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Stored before posting, so delayRun and every send method read the text as of the
                // last change.
                editString = s.toString().trim();
                //延迟3000毫秒检测是否输入表情符号
                handler.postDelayed(delayRun, 3000);
            }
        });
    }

    /**
     * Single click handler bound by ButterKnife to all the listed ids; each picker row checks that
     * its list is loaded before opening a dialog.
     */
    @OnClick({R.id.user_course_back_layout, R.id.img_touxiang, R.id.ll_shenfen, R.id.ll_area,
            R.id.select_interest_complete, R.id.ll_sex,
            R.id.ll_school, R.id.ll_birthday, R.id.ll_xueli, R.id.revise_interest_layout,
            R.id.ll_hangye,
            R.id.tex_cancle, R.id.tex_ok, R.id.ll_zhiye, R.id.ll_interest, R.id.ll_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_course_back_layout:
                finish();
                break;
            case R.id.img_touxiang:
                // Cleared first so repeated taps do not keep appending the two options.
                phoneItems.clear();
                phoneItems.add(getString(R.string.take_photo));
                phoneItems.add(getString(R.string.chose_from_xiangce));
                // The picker opens only from superPermission, after checkPermission has dealt with
                // CAMERA and WRITE_EXTERNAL_STORAGE; R.string.read is the rationale text passed
                // along.
                checkPermission(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        OptionsPickerView pvOptions = new OptionsPickerBuilder
                                (NewEditProfileActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3,
                                                        View v) {
                                {
                                    //返回的分别是三个级别的选中位置
                                    String s = phoneItems.get(options1);
                                    // The chosen text is compared with the same string resources
                                    // used to fill phoneItems, so the two must stay identical.
                                    if (getString(R.string.take_photo).equals(s)) {
                                        takePhoto();
                                    } else if (getString(R.string.chose_from_xiangce).equals(s)) {
                                        xiangce();
                                    }
                                }
                            }
                        }).setDividerColor(Color.BLACK)
                                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                                .setContentTextSize(18)
                                .setTitleBgColor(Color.WHITE)
                                .setOutSideCancelable(true)//点击外部dismiss
                                .build();
                        pvOptions.setPicker(phoneItems);
                        pvOptions.show();
                    }
                }, R.string.read, Manifest.permission.CAMERA, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.ll_shenfen:// 选择身份
                break;
            case R.id.ll_area:// 选择地区
                // The area picker needs all three lists filled by getSpaceList; until then a
                // loading toast is shown.
                if (options1Items != null && options2Items != null && options3Items != null &&
                        options1Items.size() > 0 &&
                        options2Items.size() > 0 &&
                        options3Items.size() > 0) {
                    showPickerView();
                } else {
                    ShowUtils.showShort(activity, "正在加载地区数据", true);
                }
                break;
            case R.id.ll_school:// 选择学校
                // Same loaded-list test as showSchool, which repeats it.
                if (schoolBeanArrayList != null && schoolBeanArrayList.size() > 0) {
                    showSchool();
                } else {
                    ShowUtils.showShort(activity, "正在加载学校数据", true);
                }
                break;
            case R.id.ll_grade: // 年级
                showGrade();
                break;
            case R.id.ll_sex: // 选择性别
                // Items are rebuilt on every tap; their texts must be 保密, 男 and 女 for sendSexDatum
                // to map them to codes 2, 1 and 0.
                sexItems.clear();
                sexItems.add("保密");
                sexItems.add(getString(R.string.man));
                sexItems.add(getString(R.string.girl));
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(activity,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3,
                                                        View v) {
                                {
                                    //返回的分别是三个级别的选中位置
                                    if (texSexRight != null) {
                                        // The label is written before sendSexDatum, which reads
                                        // the choice back from the label rather than from the
                                        // index.
                                        texSexRight.setText(sexItems.get(options1));
                                        sendSexDatum();
                                    }
                                }
                            }
                        }).setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(18)
                        .setTitleBgColor(Color.WHITE)
                        .setOutSideCancelable(true)//点击外部dismiss
                        .build();
                pvOptions1.setPicker(sexItems);
                pvOptions1.show();
                break;
            case R.id.ll_birthday:// 选择生日
                // Both the chosen day and today are formatted as yyyy-MM-dd strings before
                // comparison, so time of day plays no part.
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        SimpleDateFormat format = new
                                SimpleDateFormat("yyyy-MM-dd");
                        String format1 = format.format(date);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat
                                ("yyyy-MM-dd");
                        String curDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));//获取当前时间
                        // When compareDate returns true for today and the chosen day, the error
                        // dialog is shown and neither the label nor the server is changed.
                        if (StringUtils.compareDate(curDate, format1)) {
                            promptDialog.showError("请选择正确的日期");
                        } else {
                            if (texRightBirthay != null) {
                                texRightBirthay.setText(format1);
                                sendTimeDatum();
                            }
                        }
                    }
                });
                timePickerBuilder.build().show();
                break;
            case R.id.ll_xueli: // 选择学历
                // Education, industry and occupation follow one pattern: pick from the loaded
                // list, write the label, then the matching send method reads the label back.
                if (educationBeanContent != null && educationBeanContent.size() != 0) {
                    OptionsPickerView pvOptions2 = new OptionsPickerBuilder(activity,
                            new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3,
                                                            View v) {
                                    {
                                        //返回的分别是三个级别的选中位置
                                        if (texRightSchool != null) {
                                            texRightSchool.setText(educationBeanContent.get(options1));
                                            sendSchoolDatum();
                                        }
                                    }
                                }
                            }).setDividerColor(activity.getResources().getColor(R.color.option_view))
                            .setTitleBgColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                            .setContentTextSize(18)
                            .setTitleBgColor(Color.WHITE)
                            .setOutSideCancelable(true)//点击外部dismiss
                            .build();
                    pvOptions2.setPicker(educationBeanContent);
                    pvOptions2.show();
                } else {
                    ShowUtils.showShort(activity, "正在加载学历数据...", true);
                }
                break;
            case R.id.ll_hangye: // 选择行业
                if (IndustryContent != null && IndustryContent.size() != 0) {
                    OptionsPickerView pvOptions3 = new OptionsPickerBuilder(activity, new
                            OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3,
                                                            View v) {
                                    {
                                        //返回的分别是三个级别的选中位置
                                        if (texRightHangye != null) {
                                            texRightHangye.setText(IndustryContent.get(options1));
                                            sendHangYeDatum();
                                        }
                                    }
                                }
                            }).setDividerColor(activity.getResources().getColor(R.color.option_view))
                            .setTitleBgColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                            .setContentTextSize(18)
                            .setTitleBgColor(Color.WHITE)
                            .setOutSideCancelable(true)//点击外部dismiss
                            .build();
                    pvOptions3.setPicker(IndustryContent);
                    pvOptions3.show();
                } else {
                    ShowUtils.showShort(activity, "正在加载行业数据...", true);
                }
                break;
            case R.id.ll_zhiye: // 选择职业
                if (OccupationContent != null && OccupationContent.size() != 0) {
                    OptionsPickerView pvOptions4 = new OptionsPickerBuilder(activity, new
                            OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3,
                                                            View v) {
                                    {
                                        //返回的分别是三个级别的选中位置
                                        if (texRightZhiye != null) {
                                            texRightZhiye.setText(OccupationContent.get(options1));
                                            sendZhiYeDatum();
                                        }
                                    }
                                }
                            }).setDividerColor(activity.getResources().getColor(R.color.option_view))
                            .setTitleBgColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                            .setContentTextSize(18)
                            .setTitleBgColor(Color.WHITE)
                            .setOutSideCancelable(true)//点击外部dismiss
                            .build();
                    pvOptions4.setPicker(OccupationContent);
                    pvOptions4.show();
                } else {
                    ShowUtils.showShort(activity, "正在加载职业数据...", true);
                }
                break;
            case R.id.ll_interest: // 选择兴趣
                // Rebuilds the overlay state from scratch each time, so edits from an earlier
                // cancelled opening are discarded.
                subject.clear();
                subjectName.clear();
                if (inestingContent != null) {
                    // All flags are cleared first because the catalogue objects keep their
                    // selected state between openings.
                    for (int i = 0; i < inestingContent.size(); i++) {
                        inestingContent.get(i).setSelected(false);
                    }
                    // Only saved interests still present in the catalogue enter subject; an id the
                    // catalogue lacks is dropped.
                    if (userInterests != null) {
                        for (int i = 0; i < userInterests.size(); i++) {
                            int interestId = userInterests.get(i).getInterestId();
                            for (int j = 0; j < inestingContent.size(); j++) {
                                if (inestingContent.get(j).getId() == interestId) {
                                    subject.add(userInterests.get(i).getInterestId());
                                }
                            }
                        }
                    }
                }
                // Marks each catalogue item whose id is in subject; when the catalogue is null,
                // subject is empty here and this is skipped.
                if (subject != null && subject.size() != 0) {
                    for (int i = 0; i < inestingContent.size(); i++) {
                        for (int j = 0; j < subject.size(); j++) {
                            if (subject.get(j) == inestingContent.get(i).getId()) {
                                inestingContent.get(i).setSelected(true);
                            }
                        }
                    }
                }
                // A new adapter is created on every opening over the same shared catalogue list.
                adapter = new ReviseInterestGridViewAdapter(this, inestingContent);
                interestGrid.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Tapping toggles an item: selected items are cleared and their id removed from
                // subject; unselected items are marked and their id appended. The three-item limit
                // is checked only on OK.
                interestGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (inestingContent.get(position).isSelected()) {
                            inestingContent.get(position).setSelected(false);
                            // The index is stepped back after a removal so the next element, now
                            // shifted into position i, is also checked; every copy of the id is
                            // removed.
                            for (int i = 0; i < subject.size(); i++) {
                                if (inestingContent.get(position).getId() == subject.get(i)) {
                                    subject.remove(i);
                                    i--;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            inestingContent.get(position).setSelected(true);
                            subject.add(inestingContent.get(position).getId());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                // The overlay stays open until OK, cancel or a tap on the overlay itself.
                revise_interest_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.revise_interest_layout:
                // Closing this way sends nothing; subject keeps the edits, but the next opening
                // rebuilds it from userInterests.
                adapter.notifyDataSetChanged();
                revise_interest_layout.setVisibility(View.GONE);
                break;
            case R.id.tex_cancle: //取消
                adapter.notifyDataSetChanged();
                revise_interest_layout.setVisibility(View.GONE);
                break;
            case R.id.tex_ok:  // 确定
                // More than three selections shows a warning and leaves the overlay open; zero
                // saves an empty interest list.
                if (subject.size() > 3) {
                    promptDialog.showWarn("最多可选择3个兴趣呦~");
                } else if (subject.size() == 0) {
                    texRightInterest.setText("请选择兴趣");
                    revise_interest_layout.setVisibility(View.GONE);
                    // The label is set to the prompt before sendDatums, which reads it and
                    // therefore sends an empty interestId.
                    sendDatums("");
                } else {
                    String str1 = "";
                    ids = "";
                    for (int i = 0; i < subject.size(); i++) {
                        // Example: subject [4, 7] builds "4,7," here and the substring below trims
                        // it to "4,7".
                        ids = str1 += subject.get(i) + ",";
                    }
                    revise_interest_layout.setVisibility(View.GONE);
                    substringIds = ids.substring(0, ids.length() - 1);
                    // Setting this label before sendDatums is what makes sendDatums send the ids
                    // instead of an empty value.
                    texRightInterest.setText("我的兴趣");
                    sendDatums(substringIds);
                }
                break;
            case R.id.select_interest_complete:
                break;
        }
    }

    /**
     * One-level grade picker; the chosen grade's id is saved through sendSpaceDatum type 3, which
     * sends it under the key "gradeType".
     */
    private void showGrade() {
        if (gradeList != null && gradeList.size() != 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(activity,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            {
                                //返回的分别是三个级别的选中位置
                                if (texClass != null) {
                                    texClass.setText(gradeList.get(options1).name);
                                    int id = gradeList.get(options1).id;
                                    sendSpaceDatum(3, 0, id);
                                }
                            }
                        }
                    }).setDividerColor(activity.getResources().getColor(R.color.option_view))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setTitleText("")
                    .setSubmitColor(Color.parseColor("#C30D33"))
                    .setCancelColor(Color.parseColor("#C30D33"))
                    .setContentTextSize(20)
                    .setOutSideCancelable(true)//点击外部dismiss
                    .build();
            pvOptions.setPicker(gradeList);
            pvOptions.show();
        } else {
            ShowUtils.showShort(activity, "正在加载年级数据...", true);
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Asks for READ_EXTERNAL_STORAGE, then CAMERA in a nested check, and only then opens the
        // camera, so each step runs from the previous superPermission callback.
        checkPermission(new PermissionActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                // Square cropping with 500 by 500 size limits is on, and results are delivered to
                // iHandlerCallBack.
                galleryConfig = new GalleryConfig.Builder()
                        .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                        .provider(AUTHORITY)                    // provider
                        .pathList(path)                         // 记录已选的图片
                        .iHandlerCallBack(iHandlerCallBack)     // 监听接口
                        .crop(true)                          //  图片是否裁剪
                        .crop(true, 1, 1, 500, 500) // 配置裁剪功能的参数，
                        .filePath("/Gallery/Pictures")         // 图片存放路径
                        .isOpenCamera(true)  // 是否开启相机
                        .build();
                checkPermission(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        GalleryPick.getInstance().setGalleryConfig(galleryConfig).openCamera(NewEditProfileActivity.this);
                    }
                }, R.string.camera, Manifest.permission.CAMERA);
            }
        }, R.string.read, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Shared result callback for camera and gallery; onSuccess uploads each returned path and then
     * saves the uploaded URL as the avatar.
     */
    IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(List<String> photoList) {
            // The local file is shown at once, before the upload finishes, so the avatar changes
            // even if the server later rejects it.
            for (String photoPath : photoList) {
                // Disk and memory caches are skipped so a newly cropped file that reuses a path is
                // not shown from a stale cache entry.
                RequestOptions options = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(R.mipmap.small_xue);
                Glide.with(activity).load(photoPath).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imgTouxiang);
                // The user id comes from shared preferences and is sent as a text part next to the
                // file.
                int userId = SpUtils.getInt(activity, "userid");
                File file = new File(photoPath);
                List<File> imgList = new ArrayList<>();
                imgList.add(file);
                // The file goes in a multipart part named "file" with its own name and an
                // image/jpg type; imgType and userId travel as plain-text parts.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                        requestFile);
                Map<String, RequestBody> map = new HashMap<String, RequestBody>();
                map.put("imgType", convertToRequestBody("1"));
                map.put("userId", convertToRequestBody(String.valueOf(userId)));
                ObserverOnNextListener<BaseAdapter<uploadImgBean>> ObserverOnNextListener = new
                        ObserverOnNextListener<BaseAdapter<uploadImgBean>>() {
                            @Override
                            public void onNext(BaseAdapter<uploadImgBean> uploadImgBeanBaseAdapter) {
                                int status = uploadImgBeanBaseAdapter.status;
                                String message = uploadImgBeanBaseAdapter.message;
                                // Only a successful upload updates resourceUrl and triggers
                                // sendPhoneDatum; a failed one shows the message and the profile
                                // avatar is not changed.
                                if (200 == status) {
                                    uploadImgBean content = uploadImgBeanBaseAdapter.content;
                                    String resourceSize = content.resourceSize;
                                    resourceUrl = content.resourceAbsoluteUrl;
                                    sendPhoneDatum();
                                } else {//请求失败
                                    ShowUtils.showShort(activity, message, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        };

                // Upload and profile update are two requests: this one stores the image, the
                // second saves its URL in the profile.
                ApiModfiedMethods.uploadImg(new MyObserver<BaseAdapter<uploadImgBean>>(activity,
                        ObserverOnNextListener), map, body);
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onError() {

        }
    };

    /**
     * 选择照片
     */
    public void xiangce() {
        // Gallery variant of takePhoto: same two nested permission checks, single selection, no
        // camera button, same crop settings and callback.
        checkPermission(new PermissionActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                galleryConfig = new GalleryConfig.Builder()
                        .imageLoader(new GlideImageLoader())            // ImageLoader 加载框架
                        .iHandlerCallBack(iHandlerCallBack)             // 监听接口
                        .provider(AUTHORITY)                    // provider
                        .pathList(path)                         // 记录已选的图片
                        .multiSelect(false, 9)                   // 配置是否多选的同时 配置多选数量
                        .crop(true)                         //  开启裁剪功能
                        .crop(true, 1, 1, 500, 500) // 配置裁剪功能的参数，
                        .isShowCamera(false)                     // 是否显示相机按钮
                        .filePath("/Gallery/Pictures")          // 图片存放路径
                        .build();
                checkPermission(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(activity);
                    }
                }, R.string.camera, Manifest.permission.CAMERA);

            }
        }, R.string.read, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 发送数据
     */
    private void sendTimeDatum() {
        // Saves the birthday read back from its label, leaving it out while the label shows its
        // prompt.
        birthDate = texRightBirthay.getText().toString().trim();
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        if (!"请选择出生日期".equals(birthDate)) {
            dotMap.put("birthDate", birthDate);
        }
        if (!"".equals(editString) && editString != null) {
            dotMap.put("nickname", editString);
        } else {
            dotMap.put("nickname", nickname);
        }
        ObserverOnNextListener<SendZlBean> inestingBeanObserverOnNextListener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                if (200 == status) { // 请求成功
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {//请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // The result is only checked for status; 401 and 405 show the login dialog and other
        // failures show the message.
        ApiModfiedMethods.sendDatum(new MyObserver<SendZlBean>(activity, inestingBeanObserverOnNextListener),
                dotMap);
    }

    /**
     * Saves the occupation label, leaving it out while the label shows its prompt.
     */
    private void sendZhiYeDatum() {
        occupation = texRightZhiye.getText().toString().trim();
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        if (!"请选择职业".equals(occupation)) {
            dotMap.put("occupation", occupation);
        }
        if (!"".equals(editString) && editString != null) {
            dotMap.put("nickname", editString);
        } else {
            dotMap.put("nickname", nickname);
        }
        ObserverOnNextListener<SendZlBean> inestingBeanObserverOnNextListener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                if (200 == status) { // 请求成功
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {//请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.sendDatum(new MyObserver<SendZlBean>(activity, inestingBeanObserverOnNextListener),
                dotMap);
    }

    /**
     * Saves the industry label, leaving it out while the label shows its prompt.
     */
    private void sendHangYeDatum() {
        industry = texRightHangye.getText().toString().trim();
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        if (!"请选择行业".equals(industry)) {
            dotMap.put("industry", industry);
        }
        if (!"".equals(editString) && editString != null) {
            dotMap.put("nickname", editString);
        } else {
            dotMap.put("nickname", nickname);
        }
        ObserverOnNextListener<SendZlBean> inestingBeanObserverOnNextListener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                if (200 == status) { // 请求成功

                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {//请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.sendDatum(new MyObserver<SendZlBean>(activity, inestingBeanObserverOnNextListener),
                dotMap);
    }

    /**
     * Maps the gender label back to the server codes used by initUser; a label matching none of
     * the three texts sends no gender key.
     */
    private void sendSexDatum() {
        gender = texSexRight.getText().toString().trim();
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        if ("男".equals(gender) && !"请选择性别".equals(gender)) {
            dotMap.put("gender", 1);
        } else if ("女".equals(gender) && !"请选择性别".equals(gender)) {
            dotMap.put("gender", 0);
        } else if ("保密".equals(gender) && !"请选择性别".equals(gender)) {
            dotMap.put("gender", 2);
        }
        if (!"".equals(editString) && editString != null) {
            dotMap.put("nickname", editString);
        } else {
            dotMap.put("nickname", nickname);
        }
        ObserverOnNextListener<SendZlBean> inestingBeanObserverOnNextListener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                if (200 == status) { // 请求成功

                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {//请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.sendDatum(new MyObserver<SendZlBean>(activity, inestingBeanObserverOnNextListener),
                dotMap);
    }

    /**
     * Called by delayRun once typing has paused and the text has no emoji, or at destroy while
     * that wait is still running. This is the only
     * request that changes nothing but the nickname.
     */
    private void sendNickDatum() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // 判断昵称
        if (!"".equals(editString) && editString != null) {
            dotMap.put("nickname", editString);
        } else {
            dotMap.put("nickname", nickname);
        }
        ObserverOnNextListener<SendZlBean> inestingBeanObserverOnNextListener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                if (200 == status) { // 请求成功
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {//请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.sendDatum(new MyObserver<SendZlBean>(activity, inestingBeanObserverOnNextListener),
                dotMap);
    }

    /**
     * 学历
     */
    private void sendSchoolDatum() {
        // Saves the education label; used by the education picker for both type 1 and type 2
        // users.
        education = texRightSchool.getText().toString().trim();
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        if (!"请选择学历".equals(education)) {
            dotMap.put("education", education);
        }
        if (!"".equals(editString) && editString != null) {
            dotMap.put("nickname", editString);
        } else {
            dotMap.put("nickname", nickname);
        } 
        ObserverOnNextListener<SendZlBean> inestingBeanObserverOnNextListener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                if (200 == status) { // 请求成功
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {//请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.sendDatum(new MyObserver<SendZlBean>(activity, inestingBeanObserverOnNextListener),
                dotMap);
    }

    /**
     * 发送头像
     */
    private void sendPhoneDatum() {
        // Saves the uploaded avatar URL; called only after uploadImg succeeds, so resourceUrl is
        // set by then.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        if (!"".equals(resourceUrl) && resourceUrl != null) {
            dotMap.put("avatar", resourceUrl);
        }
        if (!"".equals(editString) && editString != null) {
            dotMap.put("nickname", editString);
        } else {
            dotMap.put("nickname", nickname);
        }
        ObserverOnNextListener<SendZlBean> inestingBeanObserverOnNextListener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                if (200 == status) { // 请求成功
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {//请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.sendDatum(new MyObserver<SendZlBean>(activity, inestingBeanObserverOnNextListener),
                dotMap);
    }

    /**
     * 发送数据
     */
    private void sendDatum() {
        // Reads every label into its field, then builds one request carrying all set values;
        // fields keep their previous values when any label view is null.
        if (texSexRight != null && texRightBirthay != null && texRightSchool != null && texRightHangye != null && texRightZhiye != null) {
            gender = texSexRight.getText().toString().trim();
            birthDate = texRightBirthay.getText().toString().trim();
            education = texRightSchool.getText().toString().trim();
            industry = texRightHangye.getText().toString().trim();
            occupation = texRightZhiye.getText().toString().trim();
            interest = texRightInterest.getText().toString().trim();
        }
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // The avatar key is included only after an upload has set resourceUrl.
        if (!"".equals(resourceUrl) && resourceUrl != null) {
            dotMap.put("avatar", resourceUrl);
        }
        if ("男".equals(gender) && !"请选择性别".equals(gender)) {
            dotMap.put("gender", 1);
        } else if ("女".equals(gender) && !"请选择性别".equals(gender)) {
            dotMap.put("gender", 0);
        } else if ("保密".equals(gender) && !"请选择性别".equals(gender)) {
            dotMap.put("gender", 2);
        }
        if (!"请选择出生日期".equals(birthDate)) {
            dotMap.put("birthDate", birthDate);
        }
        // 判断行业
        if (!"请选择行业".equals(industry)) {
            dotMap.put("industry", industry);
        }
        // 判断学历
        if (!"请选择学历".equals(education)) {
            dotMap.put("education", education);
        }
        // 判断职业
        if (!"请选择职业".equals(occupation)) {
            dotMap.put("occupation", occupation);
        }
        // 判断昵称
        if (!"".equals(editString) && editString != null) {
            dotMap.put("nickname", editString);
        } else {
            dotMap.put("nickname", nickname);
        }
        ObserverOnNextListener<SendZlBean> inestingBeanObserverOnNextListener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                if (200 == status) { // 请求成功
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {//请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.sendDatum(new MyObserver<SendZlBean>(activity, inestingBeanObserverOnNextListener),
                dotMap);
    }

    /**
     * 发送数据用户兴趣
     */
    private void sendDatums(String ids) {
        // Saves interests through its own endpoint; the interest label, set by tex_ok just before,
        // decides whether the ids or an empty value are sent.
        interest = texRightInterest.getText().toString().trim();
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // 判断用户兴趣
        if (!"请选择兴趣".equals(interest)) {
            // An empty ids string is possible here only if the label was changed elsewhere; tex_ok
            // passes "" together with the prompt label.
            dotMap.put("interestId", ids);
        } else {
            dotMap.put("interestId", "");
        }
        if (!"".equals(editString) && editString != null) {
            dotMap.put("nickname", editString);
        } else {
            dotMap.put("nickname", nickname);
        }
        ObserverOnNextListener<InterestBean> inestingBeanObserverOnNextListener = new ObserverOnNextListener<InterestBean>() {
            @Override
            public void onNext(InterestBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                if (200 == status) { // 请求成功
                    InterestBean.ContentBean content = inestingBean.getContent();
                    int integralNum = content.getIntegralNum();
                    // A non-zero integralNum is shown as a "+N积分" toast, for example "+5积分" for 5.
                    if (integralNum != 0) {
                        ShowUtils.showShort(activity, "+" + integralNum + "积分", true);
                    }
                    // Reloading the user record refreshes userInterests so the next opening of the
                    // overlay starts from the saved set.
                    initUser();
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {//请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        ApiModfiedMethods.sendDatumInterest(new MyObserver<InterestBean>(activity, inestingBeanObserverOnNextListener),
                dotMap);
    }

    /**
     * Three-level region picker over the parallel lists, opened at the position of the current
     * region ids.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(NewEditProfileActivity.this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String province = options1Items.size() > 0 ?
                                options1Items.get(options1).name : "";
                        // Ids are read from options1Items and names from the derived name lists at
                        // the same indices; each level falls back to 0 or "" when its list is
                        // empty.
                        provinceId = options1Items.size() > 0 ?
                                options1Items.get(options1).id : 0;
                        String city = options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2) : "";
                        cityId = options1Items.size() > 0
                                && options1Items.get(options1).cityList.size() > 0 ?
                                options1Items.get(options1).cityList.get(option2).id : 0;
                        String area = options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(option2).size() > 0 ?
                                options3Items.get(options1).get(option2).get(options3) : "";
                        areaId = options1Items.size() > 0
                                && options1Items.get(options1).cityList.size() > 0
                                && options1Items.get(options1).cityList.get(option2).areaList.size() > 0 ?
                                options1Items.get(options1).cityList.get(option2).areaList.get(options3).id : 0;
                        // Example: province P, city C and area D give the label "PCD"; names are
                        // joined with no separator.
                        String tx = province + city + area;
                        texCity.setText(tx);
                        // The school is reset because the school list depends on the area just
                        // chosen.
                        texSchool.setText("请选择学校");
                        // Both calls read provinceId, cityId and areaId, so they must run after
                        // the assignments above; type 1 also sends schooleId 0 to clear the saved
                        // school.
                        getSchoolList();
                        sendSpaceDatum(1, 0, 0);
                    }
                })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor(Color.parseColor("#C30D33"))
                .setCancelColor(Color.parseColor("#C30D33"))
                .setContentTextSize(20)
                .build();
        // The name lists must stay index-parallel with options1Items for both the picker display
        // and the id lookups in the callback.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        provincePostion = 0;
        int cityPostion = 0;
        int areaPostion = 0;
        // Each loop keeps the index of the last match; city and area positions are found within
        // their own parent's list but searched across every province, so this relies on ids being
        // unique across the tree. With no match all three positions stay 0.
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).id == provinceId) {
                provincePostion = i;
            }
            for (int c = 0; c < options1Items.get(i).cityList.size(); c++) {
                if (options1Items.get(i).cityList.get(c).id == cityId) {
                    cityPostion = c;
                }
                for (int d = 0; d < options1Items.get(i).cityList.get(c).areaList.size(); d++) {

                    if (options1Items.get(i).cityList.get(c).areaList.get(d).id == areaId) {
                        areaPostion = d;
                    }
                }
            }
        }
        pvOptions.setSelectOptions(provincePostion, cityPostion, areaPostion);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        // delayRun is removed first so it cannot fire after destroy; the send below then happens
        // here whenever the nickname is non-empty and emoji-free.
        super.onDestroy();
        // A nickname still waiting for its 3-second check is sent now, not after destroy.
        handler.removeCallbacks(delayRun);
        if (editString != null && !"".equals(editString) && !XgxUtils.containsEmoji(editString)) {
            sendNickDatum();
        }
        // The registration check keeps unregister from being called when register did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Wraps a string as a text/plain part for the multipart upload map.
     */
    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }


    /**
     * 发送空间数据
     */
    private void sendSpaceDatum(int type, int schoolId, int gradeId) {

        // Saves one location field chosen by type and always adds the nickname; any type other
        // than 1, 2 or 3 sends only the nickname.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // Type 1 sends the three region ids, type 2 the school id, type 3 the grade id as
        // "gradeType"; each is left out while its label still shows its prompt.
        if (1 == type) {// 1：地区  2：学校 3：年级
            education = texCity.getText().toString().trim();

            if (!"请选择地区".equals(education)) {
                dotMap.put("provinceId", provinceId);
                dotMap.put("cityId", cityId);
                dotMap.put("areaId", areaId);
                // The school id 0 is sent with a new region so the server drops the school chosen
                // for the old area.
                dotMap.put("schooleId", 0);
            }

        } else if (2 == type) {
            // 判断学校
            if (!"请选择学校".equals(texSchool.getText().toString().trim())) {
                dotMap.put("schooleId", schoolId);// 学校iD
            }
        } else if (3 == type) {
            // 判断年级
            if (!"请选择年级".equals(texClass.getText().toString().trim())) {
                dotMap.put("gradeType", gradeId);
            }
        }
        if (!"".equals(editString) && editString != null) {
            dotMap.put("nickname", editString);
        } else {
            dotMap.put("nickname", nickname);
        }
        ObserverOnNextListener<SendZlBean> inestingBeanObserverOnNextListener = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                if (200 == status) { // 请求成功
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {//请求失败
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.sendDatum(new MyObserver<SendZlBean>(activity, inestingBeanObserverOnNextListener),
                dotMap);
    }


    /**
     * Runs 3 seconds after the last nickname change; an emoji shows an error and nothing is sent,
     * otherwise the nickname is saved.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // 不含表情符号时提交昵称
            if (XgxUtils.containsEmoji(editString)) {
                promptDialog.showError("不支持表情符号");
            } else {
                sendNickDatum();
            }
        }
    };

    /**
     * EventBus subscriber for String events; with no thread mode given it runs on the posting
     * thread.
     */
    @Subscribe
    public void getEventBus(String s) {
        // Only the text "remove" has an effect, hiding the quick control; other strings and null
        // are ignored.
        if (s != null && !"".equals(s)) {
            if ("remove".equals(s)) {
                showQuickControl(false);
            }
        }

    }
}
