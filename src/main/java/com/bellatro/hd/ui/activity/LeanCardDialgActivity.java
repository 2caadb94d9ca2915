/*
 * Binds a learning card, whose number and password arrive as Intent extras, to the user's profile
 * through a dialog-style form. onCreate starts separate requests for the user profile, the
 * province/city/area tree, grades, education levels and schools. Each reply fills a field that the
 * matching picker reads later, and a picker opened before its data arrives only shows a loading
 * toast. Picking a region resets the school label and reloads schools for the new ids. Save checks
 * the labels against their placeholders, posts every id, and finishes with result code 3; the back
 * key finishes with result code 2.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.AreaListBean;
import com.bellatro.hd.bean.CityListBean;
import com.bellatro.hd.bean.EducationBean;
import com.bellatro.hd.bean.SchoolBean;
import com.bellatro.hd.bean.SendZlBean;
import com.bellatro.hd.bean.SpaceBean;
import com.bellatro.hd.bean.UserInfoBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiLogin.ApiLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeanCardDialgActivity extends Activity {

    @BindView(R.id.tex_city)
    TextView texCity;
    @BindView(R.id.tex_school)
    TextView texSchool;
    @BindView(R.id.tex_xueli)
    TextView texXueli;
    @BindView(R.id.tex_class)
    TextView texClass;
    @BindView(R.id.ll_space)
    LinearLayout llSpace;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_xueli)
    LinearLayout llXueli;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.tex_save)
    TextView texSave;
    /**
     * Filled only from the profile reply and sent unchanged by gotoSave, so it is still null if
     * the profile request has not succeeded.
     */
    private String nickname;

    private ArrayList<String> sexItems = new ArrayList<>();
    /**
     * Province tree from the server, replaced as a whole when the reply arrives; its indices line
     * up with options2Items and options3Items, which the three-level picker relies on.
     */
    private ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>> options1Items = new ArrayList<>();
    /**
     * City names per province, in the same index order as options1Items; filled by appending in
     * getSpaceList.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city per province, indexed [province][city][area] to match the other two
     * lists.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * These ids stay 0 until the profile or the region, school or grade picker sets them, and
     * gotoSave sends whatever they hold.
     */
    private int proviceId;
    private int cityId;
    private int areaId;
    private int schoolId;
    private int gradeId;
    private Activity activity;

    /**
     * Card number taken from the "cardNum" extra and sent as "cardNum" on save.
     */
    private String kahao;
    /**
     * Password taken from the "password" extra and sent as "password" on save.
     */
    private String mima;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.radio_teacher)
    RadioButton radioTeacher;
    @BindView(R.id.radio_student)
    RadioButton radioStudent;
    /**
     * Text of the checked role button. It starts as "老师" (teacher), so save takes the teacher path
     * until the radio group reports a change.
     */
    private CharSequence sFenText = "老师";
    /**
     * Schools for the current region; null until the first successful school reply, which
     * showSchool treats as still loading.
     */
    private ArrayList<SchoolBean> schoolBeanArrayList;
    /**
     * Counts school requests. Each request captures the new value, and a reply is applied only if
     * the counter still equals it. For example, if region A sends request 2 and region B then
     * sends request 3, a late reply to 2 is dropped because 2 != 3.
     */
    private int schoolRequestSeq;
    /**
     * Grades used by the student picker; stays null if the grade request fails.
     */
    private ArrayList<SchoolBean> gradeList;

    /**
     * The order matters: views are bound and activity is set before any request or listener can
     * use them, and the extras are read before anything can save. The final getSchoolList uses
     * whatever region ids are set at that moment, which are 0 unless the profile reply has already
     * arrived.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_shenfen_dialog);
        ButterKnife.bind(this);
        activity = this;
        kahao = getIntent().getStringExtra("cardNum");
        mima = getIntent().getStringExtra("password");
        initUser();
        getSpaceList();
        getGradeList();
        setRadioClect();
        initEducationData();
        getSchoolList();
    }

    /**
     * Shows the education row for a teacher and the grade row for a student, so the visible fields
     * match what save will check.
     */
    private void setRadioClect() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group, not the checkedId argument, then looks up
                // the button in this activity's views to get its label.
                int radionButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton rb = findViewById(radionButtonId);
                // Stored so onViewClicked and gotoSave can branch on the role. A label matching
                // neither string leaves both rows as they were.
                sFenText = rb.getText();
                if (null != sFenText && "老师".equals(sFenText)) {
                    llXueli.setVisibility(View.VISIBLE);
                    llClass.setVisibility(View.GONE);
                } else if (null != sFenText && "学生".equals(sFenText)) {
                    llXueli.setVisibility(View.GONE);
                    llClass.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * One request with no retry. A non-200 status shows the server message, and errors are
     * ignored, so gradeList stays null and showGrade keeps showing the loading toast.
     */
    private void getGradeList() {

        Map<String, Object> maps = MapUtils.getDotMap(activity);

        ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>> spaceOnNextListener = new ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<SchoolBean>> bean) {
                int status = bean.status;
                String mesage = bean.message;
                if (200 == status) {
                    gradeList = bean.content;
                } else {
                    ShowUtils.showShort(activity, mesage, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.getGradeList(new MyObserver<BaseAdapter<ArrayList<SchoolBean>>>(activity, spaceOnNextListener), maps);

    }

    /**
     * Loads schools for the current province, city and area ids. It runs again after every region
     * pick; only the response to the latest request replaces schoolBeanArrayList.
     */
    private void getSchoolList() {

        Map<String, Object> maps = MapUtils.getDotMap(activity);
        // The current region ids go into the request, so the school list always matches the latest
        // region set by the profile or the picker.
        maps.put("provinceId", proviceId);
        maps.put("cityId", cityId);
        maps.put("areaId", areaId);
        // Captured in the listener so that only the newest request's reply can replace
        // schoolBeanArrayList.
        final int seq = ++schoolRequestSeq;
        ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>> spaceOnNextListener = new ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<SchoolBean>> bean) {
                int status = bean.status;
                String mesage = bean.message;
                if (200 == status) {
                    // The check applies only to successful replies; a non-200 reply from an older
                    // request still shows its message.
                    if (seq == schoolRequestSeq) {
                        schoolBeanArrayList = bean.content;
                    }
                } else {
                    ShowUtils.showShort(activity, mesage, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.getsSchoolLList(new MyObserver<BaseAdapter<ArrayList<SchoolBean>>>(activity, spaceOnNextListener), maps);

    }

    //获取省市区列表
    private void getSpaceList() {

        // Requests the whole province/city/area tree once and flattens it into name lists for the
        // three-level picker.
        Map<String, Object> maps = MapUtils.getDotMap(activity);

        ObserverOnNextListener<BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>>>> spaceOnNextListener = new ObserverOnNextListener<BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>>> bean) {
                int status = bean.status;
                String mesage = bean.message;
                if (200 == status) {
                    ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>> content = bean.content;
                    // The bean list itself is kept so the picker callback can read ids; the loop
                    // below builds only the display names.
                    options1Items = content;
                    // For each province this builds one list of city names and one list of
                    // area-name lists. For example, cities c1 (areas a, b) and c2 (no areas) give
                    // [c1, c2] and [[a, b], []], both appended at the province's index.
                    for (int i = 0; i < content.size(); i++) {//遍历省份
                        ArrayList<String> options2Item = new ArrayList<>();
                        ArrayList<ArrayList<String>> options3Item = new ArrayList<>();

                        for (int j = 0; j < content.get(i).cityList.size(); j++) {
                            //遍历该省份的所有市
                            ArrayList<String> options3Item2 = new ArrayList<>();
                            options2Item.add(content.get(i).cityList.get(j).name);
                            //该市对应的区
                            for (int k = 0; k < content.get(i).cityList.get(j).areaList.size(); k++) {
                                options3Item2.add(content.get(i).cityList.get(j).areaList.get(k).name);
                            }
                            options3Item.add(options3Item2);
                        }
                        /**
                         * 添加城市数据
                         */
                        options2Items.add(options2Item);
                        /**
                         * 添加地区数据
                         */
                        options3Items.add(options3Item);
                    }
                } else {
                    ShowUtils.showShort(activity, mesage, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiLoginMethods.getList(new MyObserver<BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>>>>(activity, spaceOnNextListener), maps);

    }


    /**
     * Each row click opens its picker, and tex_save runs validation before calling gotoSave.
     */
    @OnClick({R.id.ll_space, R.id.ll_school, R.id.ll_xueli, R.id.tex_save, R.id.ll_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_space:
                showPickerView();
                break;
            case R.id.ll_school:
                showSchool();
                break;
            case R.id.ll_xueli:
                // The education picker opens only after initEducationData has filled the list;
                // otherwise a loading toast is shown.
                if (null != educationBeanContent && educationBeanContent.size() != 0) {

                    OptionsPickerView pwOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            if (null != texXueli) {
                                // Only the label changes; gotoSave reads the education value back
                                // from this label, not from a field.
                                texXueli.setText(educationBeanContent.get(options1));
                            }
                        }
                    }).setDividerColor(activity.getResources().getColor(R.color.option_view))//设置选中项的颜色
                            .setTitleBgColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                            .setSubmitColor(Color.parseColor("#C30D33"))//确定按钮文字颜色
                            .setCancelColor(Color.parseColor("#C30D33"))//取消按钮文字颜色
                            .setContentTextSize(20) // 设置滚轮文字大小
                            .setTitleBgColor(Color.WHITE)
                            .setOutSideCancelable(true)
                            .build();
                    // A single-level picker over the plain strings returned by the server.
                    pwOptions.setPicker(educationBeanContent);//一级选择器
                    pwOptions.show();
                } else {
                    ShowUtils.showShort(activity, "正在加载学历数据...", true);
                }
                break;
            case R.id.tex_save:
                // Checks run in order: region, then school, then the role-specific field. Each
                // compares the trimmed label with its placeholder, and the first one still on its
                // placeholder stops the save with a toast naming it.
                String texCity1 = texCity.getText().toString().trim();
                if (null != texCity1 && !"请选择地区".equals(texCity1)) {
                    String texSchool1 = texSchool.getText().toString().trim();
                    if (null != texSchool1 && !"请选择学校".equals(texSchool1)) {
                        // When sFenText matches neither "老师" nor "学生", neither branch runs, so no
                        // save happens and no toast appears.
                        if (null != sFenText && "老师".equals(sFenText)) {
                            String texXueli1 = texXueli.getText().toString().trim();
                            if (null != texXueli1 && !"请选择学历".equals(texXueli1)) {
                                gotoSave();
                            } else {
                                ShowUtils.showShort(activity, "请选择学历", false);
                            }
                        } else if (null != sFenText && "学生".equals(sFenText)) {
                            String texXueli2 = texClass.getText().toString().trim();
                            // A student needs a grade label; the education label is not checked on
                            // this path.
                            if (null != texXueli2 && !"请选择年级".equals(texXueli2)) {
                                gotoSave();
                            } else {
                                ShowUtils.showShort(activity, "请选择年级", false);
                            }
                        }

                    } else {
                        ShowUtils.showShort(activity, "请选择学校", false);
                    }
                } else {
                    ShowUtils.showShort(activity, "请选择地区", false);
                }

                break;
            case R.id.ll_class:
                showGrade();
                break;
        }
    }

    /**
     * Sends the ids as they stand, so any id never set by the profile or a picker goes out as 0.
     * The school id uses the key "schooleId" as written here.
     */
    private void gotoSave() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("provinceId", proviceId);
        map.put("cardNum", kahao);
        map.put("password", mima);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("schooleId", schoolId);
        map.put("nickname", nickname);
        if (null != sFenText) {
            if ("老师".equals(sFenText)) {
                // userType 2 goes with the teacher label and 3 with the student label; with any
                // other label no userType is sent.
                map.put("userType", 2);
                String xueli = texXueli.getText().toString().trim();
                // Education is sent only when the label is off its placeholder; for a teacher,
                // validation has already required this.
                if (!"请选择学历".equals(xueli)) {
                    map.put("education", xueli);
                }
            } else if ("学生".equals(sFenText)) {
                map.put("userType", 3);
                // gradeId comes from the grade picker or the profile's grade type.
                map.put("gradeType", gradeId);
            }
        }

        ObserverOnNextListener<SendZlBean> observerOnNextListener3 = new ObserverOnNextListener<SendZlBean>() {
            @Override
            public void onNext(SendZlBean bean) {
                int status = bean.getStatus();
                String mesage = bean.getMessage();
                // On success the activity finishes with result code 3 and the extra "result" =
                // "0k", which is how the caller tells a completed binding apart from the back-key
                // result 2.
                if (200 == status) {
                    ShowUtils.showShort(LeanCardDialgActivity.this, "绑定成功", true);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("result", "0k");
                    setResult(3, intent.putExtras(bundle));
                    finish();

                } else if (401 == status) {
                    // Statuses 401 and 405 both open the dialog from XgxUtils instead of showing
                    // the server message.
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(LeanCardDialgActivity.this, mesage, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                //错误提示
                ShowUtils.showShort(LeanCardDialgActivity.this, e.getMessage() + ".", true);
            }
        };
        ApiModfiedMethods.bindLearningCardInfo(new MyObserver<SendZlBean>(activity, observerOnNextListener3), map);
    }

    /**
     * Prefills the labels from the current user's profile, using the token stored under "token".
     * Null or empty fields keep their placeholders. A prefilled label sets its region, school or
     * grade ids too, and a prefilled region loads its schools. The nickname is kept for gotoSave.
     */
    private void initUser() {

        // The profile request is authorised by the token saved under "token"; if nothing is saved,
        // whatever SpUtils returns is sent.
        Map<String, Object> maps = MapUtils.getDotMap(activity);
        String token = SpUtils.getString(activity, "token");
        maps.put("token", token);

        ObserverOnNextListener<UserInfoBean> observerOnNextListener2 = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoContent) {
                int status = userInfoContent.getStatus();
                String mesage = userInfoContent.getMessage();
                if (200 == status) {

                    UserInfoBean.ContentBean content = userInfoContent.getContent();

                    nickname = content.getNickname();
                    content.getUserType();
                    String areaName = content.getAreaName();
                    String education = content.getEducation();
                    String gradeName = content.getGradeName();
                    String schooleName = content.getSchooleName();
                    // A non-empty area name replaces the region placeholder and sets all three
                    // region ids together. The school list is then reloaded so it matches that
                    // region.
                    if (null != areaName && !"".equals(areaName)) {
                        texCity.setText(areaName);
                        proviceId = content.getProvinceId();
                        cityId = content.getCityId();
                        areaId = content.getAreaId();
                        // This request bumps schoolRequestSeq, so a reply to the earlier request
                        // from onCreate is ignored.
                        getSchoolList();
                    }
                    if (null != schooleName && !"".equals(schooleName)) {
                        texSchool.setText(schooleName);
                        // The school id is set only when a school name came back, so label and id
                        // stay paired.
                        schoolId = content.getSchooleId();
                    }
                    if (null != education && !"".equals(education)) {
                        // Only the label is set; education has no id, and gotoSave reads this
                        // text.
                        texXueli.setText(education);
                    }
                    if (null != gradeName && !"".equals(gradeName)) {
                        texClass.setText(gradeName);
                        // The profile's grade type becomes gradeId, the value later sent as
                        // "gradeType".
                        gradeId = content.getGradeType();
                    }

                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, mesage, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.getUserInfoById(new MyObserver<UserInfoBean>(activity, observerOnNextListener2), maps);
    }

    /**
     * Opens a one-level picker over gradeList once it has loaded; the choice sets both the label
     * and gradeId.
     */
    private void showGrade() {
        if (null != gradeList && gradeList.size() != 0) {
            final OptionsPickerView pwOptions1 = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (null != texClass) {
                        texClass.setText(gradeList.get(options1).name);
                        // Id and label come from the same entry, so the value saved matches the
                        // grade shown.
                        gradeId = gradeList.get(options1).id;
                    }

                }
            }).setDividerColor(activity.getResources().getColor(R.color.option_view))//设置选中项的颜色
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setTitleText("")
                    .setSubmitColor(Color.parseColor("#C30D33"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#C30D33"))//取消按钮文字颜色
                    .setContentTextSize(20) // 设置滚轮文字大小
                    .setOutSideCancelable(true)
                    .build();
            pwOptions1.setPicker(gradeList);//一级选择器
            pwOptions1.show();
        } else {
            ShowUtils.showShort(activity, "正在加载年级数据...", true);
        }

    }

    /**
     * Opens a one-level picker over the schools of the current region; a region with no schools,
     * or one not loaded yet, shows the loading toast.
     */
    private void showSchool() {
        if (null != schoolBeanArrayList && schoolBeanArrayList.size() != 0) {
            final OptionsPickerView pwOptions1 = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (null != texSchool) {
                        texSchool.setText(schoolBeanArrayList.get(options1).name);
                        // schoolId changes only here or in the profile prefill, so a school picked
                        // for a previous region keeps its id until another school is chosen.
                        schoolId = schoolBeanArrayList.get(options1).id;
                    }

                }
            }).setDividerColor(activity.getResources().getColor(R.color.option_view))//设置选中项的颜色
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setTitleText("")
                    .setSubmitColor(Color.parseColor("#C30D33"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#C30D33"))//取消按钮文字颜色
                    .setContentTextSize(20) // 设置滚轮文字大小
                    .setOutSideCancelable(true)
                    .build();
            pwOptions1.setPicker(schoolBeanArrayList);//一级选择器
            pwOptions1.show();
        } else {
            ShowUtils.showShort(activity, "正在加载学校数据...", true);
        }

    }

    /**
     * Builds a three-level cascading picker. Its callback turns the three chosen indices into
     * names and ids, and it opens only when all three name lists are filled.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String pickerName = options1Items.size() > 0
                        ? options1Items.get(options1).name
                        : "";
                // Each lookup is guarded so that an empty level gives an empty name and id 0
                // instead of indexing into an empty list.
                proviceId = options1Items.size() > 0
                        ? options1Items.get(options1).id
                        : 0;
                // For a province with no cities the city name becomes "" and cityId becomes 0, and
                // the area lookups below fall back the same way.
                String cityName = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2)
                        : "";

                cityId = options1Items.size() > 0
                        && options1Items.get(options1).cityList.size() > 0
                        ? options1Items.get(options1).cityList.get(option2).id
                        : 0;
                String areaName = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3)
                        : "";

                // areaId is read from the bean tree, while the area name comes from options3Items;
                // both are indexed by the same three positions.
                areaId = options1Items.size() > 0
                        && options1Items.get(options1).cityList.size() > 0
                        && options1Items.get(options1).cityList.get(option2).areaList.size() > 0
                        ? options1Items.get(options1).cityList.get(option2).areaList.get(options3).id
                        : 0;
                // The label joins the names with no separator. For example, province "A", city "B"
                // and no area give "AB".
                String tx = pickerName + cityName + areaName;
                texCity.setText(tx);
                // The school is reset to its placeholder because it belonged to the old region, so
                // save is blocked until a school from the new list is chosen.
                texSchool.setText("请选择学校");
                // Reloads schools for the new ids; the sequence check discards replies from
                // requests for earlier regions.
                getSchoolList();
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor(Color.parseColor("#C30D33"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#C30D33"))//取消按钮文字颜色
                .setContentTextSize(20) // 设置滚轮文字大小
                .build();
        // All three lists must be non-empty. Otherwise the picker is built but not shown, and a
        // please-wait toast appears.
        if (options1Items != null && options1Items.size() > 0
                && options2Items != null && options2Items.size() > 0
                && options3Items != null && options3Items.size() > 0) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);// 三级联动

            // Finds the indices of the current ids to preselect them. The scan covers every
            // province, and a later match overwrites an earlier one. Ids with no match, including
            // 0, leave the index at 0, so the first entry is shown. For example, province id 5 at
            // index 2, its city at index 1 and its area at index 3 give (2, 1, 3).
            int zhi = 0;int shi = 0;int xian = 0;
            for(int pr = 0;pr<options1Items.size();pr++){
                if(options1Items.get(pr).id==proviceId){
                    zhi = pr;
                }
                for(int ci = 0;ci<options1Items.get(pr).cityList.size();ci++){
                    if(options1Items.get(pr).cityList.get(ci).id==cityId){
                        shi = ci;
                    }
                    for(int ar = 0;ar<options1Items.get(pr).cityList.get(ci).areaList.size();ar++){
                        if(options1Items.get(pr).cityList.get(ci).areaList.get(ar).id==areaId){
                            xian = ar;
                        }
                    }
                }
            }
            // Preselection runs after setPicker, so the wheels already hold the lists the indices
            // point into.
            pvOptions.setSelectOptions(zhi,shi,xian);

            pvOptions.show();
        } else {
            ShowUtils.showShort(activity, "数据加载中，请等待一会再次点击", false);
        }

    }

    /**
     * Education level names used as picker items; null until initEducationData succeeds.
     */
    private List<String> educationBeanContent;

    /**
     * Loads the education levels once. Status 401 opens the XgxUtils dialog, and any other non-200
     * status shows the server message.
     */
    private void initEducationData() {

        Map<String, Object> maps = MapUtils.getDotMap(activity);

        ObserverOnNextListener<EducationBean> observerOnNextListener3 = new ObserverOnNextListener<EducationBean>() {
            @Override
            public void onNext(EducationBean bean) {
                int status = bean.getStatus();
                String mesage = bean.getMessage();
                if (200 == status) {

                    // The list is stored as the server sent it and passed straight to the
                    // education picker.
                    educationBeanContent = bean.getContent();

                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, mesage, false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiModfiedMethods.getEducation(new MyObserver<EducationBean>(activity, observerOnNextListener3), maps);
    }

    /**
     * The back key finishes with result code 2 and the same "result" extra, so the caller can tell
     * it apart from a successful bind (code 3). Returning true consumes the key; other keys get
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", "0k");
            setResult(2, intent.putExtras(bundle));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
