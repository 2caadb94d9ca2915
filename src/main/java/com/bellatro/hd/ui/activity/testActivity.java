/*
 * Lets the user pick an identity (teacher or student), a province/city/area, a school, and an
 * education level or grade, then submits them as profile data. onCreate binds the views and starts
 * five independent requests: the current profile, the region tree, the grade list, the education
 * list and the school list. Each reply fills a field that a click handler later reads, and each
 * picker shows a waiting message while its data is still missing. The region ids, schoolId and
 * gradeId are shared state: the profile reply and picker selections write them, and getSchoolList
 * and gotoSave read them. Saving checks that the required labels no longer show their
 * placeholders, posts the fields and finishes with result code 3, while the back key finishes with
 * result code 2.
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

public class testActivity extends Activity {

    /**
     * Education row, made visible only for the teacher identity.
     */
    @BindView(R.id.ll_xueli)
    LinearLayout llXueli;
    @BindView(R.id.tex_school)
    TextView texSchool;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.tex_city)
    TextView texCity;
    @BindView(R.id.ll_space)
    LinearLayout llSpace;
    @BindView(R.id.tex_xueli)
    TextView texXueli;
    @BindView(R.id.tex_class)
    TextView texClass;
    /**
     * Grade row, made visible only for the student identity.
     */
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.tex_save)
    TextView texSave;
    private ArrayList<String> sexItems = new ArrayList<>();
    /**
     * Province entries from the region reply, each holding its cityList and each city its
     * areaList; the region picker reads ids from here and display names from options2Items and
     * options3Items.
     */
    private ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>> options1Items = new ArrayList<>();
    /**
     * City names per province, at the same province index as options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names indexed [province][city][area], kept in step with options1Items.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<String> schoolList = new ArrayList<>();
    private Activity activity;
    /**
     * Region ids sent with the school query and the save; they stay 0 until the profile reply or
     * the region picker sets them.
     */
    private int proviceId, cityId, areaId;
    /**
     * Taken from the profile reply and sent back on save; null if that reply has not arrived.
     */
    private String nickname;
    /**
     * Schools for the current region. Null until a reply for the current ids arrives, and reset to
     * null when the region changes, which makes the school picker show its loading message.
     */
    private ArrayList<SchoolBean> schoolBeanArrayList;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.radio_teacher)
    RadioButton radioTeacher;
    @BindView(R.id.radio_student)
    RadioButton radioStudent;
    /**
     * Education labels from the education reply, used directly as the rows of a one-level picker.
     */
    private List<String> educationBeanContent;
    /**
     * Sent as schooleId on save; set by the school picker or the profile reply, otherwise 0.
     */
    private int schoolId;
    private int gradeId;
    /**
     * Grade entries for the grade picker; null until the grade reply succeeds.
     */
    private ArrayList<SchoolBean> gradeList;
    /**
     * Label of the checked identity button. It starts as the teacher label, so validation and save
     * treat the screen as teacher until the radio group reports a change.
     */
    private CharSequence sFenText = "老师";

    /**
     * 身份选择变化时切换学历/年级的显示
     */
    private void setRadioClect() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The listener's id argument is replaced by the group's current checked id, and
                // the button's text, not its id, decides which row is shown.
                i = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) findViewById(i);
                sFenText = radioButton.getText();
                // Teacher shows the education row and hides the grade row, student does the
                // reverse, and any other label leaves both rows as they are.
                if (sFenText != null && "老师".equals(sFenText)) {
                    //老师操作
                    llXueli.setVisibility(View.VISIBLE);
                    llClass.setVisibility(View.GONE);

                } else if (sFenText != null && "学生".equals(sFenText)) {
                    //学生操作
                    llXueli.setVisibility(View.GONE);
                    llClass.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_shenfen_dialog);
        // Binding must come before the requests below, because their replies write to the bound
        // TextViews.
        ButterKnife.bind(this);
        activity = this;
        // These calls only start requests whose replies arrive later in any order, so no step here
        // can rely on another's result.
        initUser();
        getSpaceList();
        getGradeList();
        setRadioClect();
        initEducationData();
        getSchoolList();
    }

    /**
     * 获取年级集合
     */
    private void getGradeList() {
        // showGrade reads the list stored here; on a non-200 status gradeList stays null and the
        // server message is shown.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>> listener = new ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<SchoolBean>> listBaseAdapter) {
                int status = listBaseAdapter.status;
                String message = listBaseAdapter.message;
                if (200 == status) {
                    gradeList = listBaseAdapter.content;

                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            // A failure leaves gradeList null, so showGrade keeps showing its loading message.
            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.getGradeList(new MyObserver<BaseAdapter<ArrayList<SchoolBean>>>(activity, listener), dotMap);
    }

    private void getSchoolList() {
        // From onCreate this first runs with proviceId, cityId and areaId all still 0, because
        // initUser's reply has not set them yet; a prefilled region asks again.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("provinceId", proviceId);
        dotMap.put("cityId", cityId);
        dotMap.put("areaId", areaId);
        // The ids sent are captured so that a reply can be compared with the ids current when it
        // arrives.
        final int reqProvinceId = proviceId, reqCityId = cityId, reqAreaId = areaId;
        ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>> listener = new ObserverOnNextListener<BaseAdapter<ArrayList<SchoolBean>>>() {
            @Override
            public void onNext(BaseAdapter<ArrayList<SchoolBean>> listBaseAdapter) {
                int status = listBaseAdapter.status;
                String message = listBaseAdapter.message;
                // A reply for ids that have since changed is dropped, so an older, slower request
                // cannot replace the list for a newer region. For example, the call from onCreate
                // sends 0, 0, 0; if initUser then sets 3, 7, 12 and asks again, the first reply
                // finds proviceId 3 ≠ 0 and returns. Only ids are compared, so two requests for
                // the same region are both accepted.
                if (reqProvinceId != proviceId || reqCityId != cityId || reqAreaId != areaId) {
                    return;
                }
                if (200 == status) {
                    schoolBeanArrayList = listBaseAdapter.content;

                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiLoginMethods.getsSchoolLList(new MyObserver<>(activity, listener), dotMap);
    }

    /**
     * 获取城市
     */
    private void getSpaceList() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>>>> observerOnNextListener =
                new ObserverOnNextListener<BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>>>>() {
                    @Override
                    public void onNext(BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>>> listBaseAdapter) {
                        int status = listBaseAdapter.status;
                        String message = listBaseAdapter.message;
                        if (200 == status) {
                            // options1Items is replaced by the reply list, while options2Items and
                            // options3Items are appended to; the loop adds exactly one entry per
                            // province to each, so index i lines up across all three lists.
                            ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>> content = listBaseAdapter.content;
                            options1Items = content;
                            for (int i = 0; i < content.size(); i++) {
                                ArrayList<String> capilot = new ArrayList<>();
                                ArrayList<ArrayList<String>> country = new ArrayList<>();
                                // Each city's name goes into capilot, and its area names go into a
                                // new list in country. For example, a province with two cities,
                                // the first having three areas, gives capilot size 2 and
                                // country.get(0) size 3.
                                for (int c = 0; c < content.get(i).cityList.size(); c++) {
                                    ArrayList<String> countries = new ArrayList<>();
                                    capilot.add(content.get(i).cityList.get(c).name);
                                    for (int a = 0; a < content.get(i).cityList.get(c).areaList.size(); a++) {
                                        countries.add(content.get(i).cityList.get(c).areaList.get(a).name);
                                    }
                                    country.add(countries);
                                }
                                options2Items.add(capilot);
                                options3Items.add(country);
                            }

                        } else {
                            ShowUtils.showShort(activity, message, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                };
        ApiLoginMethods.getList(new MyObserver<>(activity, observerOnNextListener), dotMap);
    }


    @OnClick({R.id.ll_xueli, R.id.ll_school, R.id.ll_space, R.id.ll_class, R.id.tex_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xueli:
                // The education picker is built again on each click, and only once the education
                // list holds entries.
                if (educationBeanContent != null && educationBeanContent.size() != 0) {
                    OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int options3, View v) {
                            if (texXueli != null) {
                                // option1 is the row index into educationBeanContent; only the
                                // text is kept, and there is no id for education.
                                texXueli.setText(educationBeanContent.get(option1));
                            }
                        }
                    }).setDividerColor(activity.getResources().getColor(R.color.option_view))
                            .setTitleBgColor(0xFF000000)
                            .setTextColorCenter(0xFF000000) //设置选中项文字颜色
                            .setSubmitColor(Color.parseColor("#C30D33"))//确定按钮文字颜色
                            .setCancelColor(Color.parseColor("#C30D33"))//取消按钮文字颜色
                            .setContentTextSize(20)
                            .setTitleBgColor(0xFFFFFFFF)
                            .setOutSideCancelable(true)//点击背景取消
                            .build();
                    pickerView.setPicker(educationBeanContent);
                    pickerView.show();
                } else {
                    ShowUtils.showShort(activity, "正在加载学历数据...", true);
                }
                break;
            case R.id.ll_school:
                showSchool();
                //显示学校
                break;
            case R.id.ll_space:
                showPickerView();
                // 显示区域
                break;
            case R.id.ll_class:
                // 显示年级
                showGrade();
                break;
            case R.id.tex_save:
                //检查必填项后保存
                String city = texCity.getText().toString().trim();
                // Each check compares the trimmed label with its placeholder text, so a field
                // counts as filled once any other text is shown, whether a picker or the profile
                // reply set it.
                if (city != null && !"请选择地区".equals(city)) {
                    String school = texSchool.getText().toString().trim();
                    if (school != null && !"请选择学校".equals(school)) {
                        // If the identity label is neither teacher nor student, no branch runs:
                        // nothing is saved and no message is shown.
                        if (sFenText != null && "老师".equals(sFenText)) {
                            //判断学历是否已选择
                            String trim1 = texXueli.getText().toString().trim();
                            if (trim1 != null && !"请选择学历".equals(trim1)) {
                                gotoSave();
                            } else {
                                ShowUtils.showShort(activity, "请选择学历", false);
                            }
                        } else if (sFenText != null && "学生".equals(sFenText)) {
                            //判断年级是否已选择
                            String trim2 = texClass.getText().toString().trim();
                            if (trim2 != null && !"请选择年级".equals(trim2)) {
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
        }
    }

    /**
     * 点击保存操作
     */
    private void gotoSave() {
        // Region, school and nickname are sent for both identities; only the identity fields below
        // differ.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        dotMap.put("provinceId", proviceId);
        dotMap.put("cityId", cityId);
        dotMap.put("areaId", areaId);
        // schoolId and gradeId stay 0 unless chosen in a picker on this screen or filled from
        // the profile by initUser.
        dotMap.put("schooleId", schoolId);
        dotMap.put("nickname", nickname);
        if (sFenText != null) {
            if ("老师".equals(sFenText)) {
                // Teacher is sent as userType 2 with the education text, which is left out while
                // the placeholder still shows.
                dotMap.put("userType", 2);
                String trim2 = texXueli.getText().toString().trim();
                if (!"请选择学历".equals(trim2)) {
                    dotMap.put("education", trim2);
                }
            } else if ("学生".equals(sFenText)) {
                // Student is sent as userType 3 with the grade id under gradeType; no education
                // text is sent.
                dotMap.put("userType", 3);
                dotMap.put("gradeType", gradeId);
            }
        }
        ObserverOnNextListener<SendZlBean> observerOnNextListener =
                new ObserverOnNextListener<SendZlBean>() {
                    @Override
                    public void onNext(SendZlBean sendZlBean) {
                        int status = sendZlBean.getStatus();
                        String message = sendZlBean.getMessage();
                        // On success the caller gets result code 3 with the "result" extra, unlike
                        // the code 2 that the back key returns.
                        if (200 == status) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", "0k");
                            setResult(3, intent.putExtras(bundle));
                            finish();
                        } else if (401 == status) {
                            // Statuses 401 and 405 both go to the same dialog helper, and the
                            // screen stays open.
                            XgxUtils.initAlertDialog(activity);
                        } else if (405 == status) {
                            XgxUtils.initAlertDialog(activity);
                        } else {
                            ShowUtils.showShort(activity, message, false);
                        }
                    }

                    // A failed request leaves the screen open with no message, so save can be
                    // pressed again.
                    @Override
                    public void onError(Throwable e) {

                    }
                };
        ApiModfiedMethods.sendDatum(new MyObserver<>(activity, observerOnNextListener), dotMap);

    }

    private void initUser() {
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        // The profile request carries the stored token in addition to the common map entries.
        dotMap.put("token", SpUtils.getString(activity, "token"));
        ObserverOnNextListener<UserInfoBean> observerOnNextListener = new ObserverOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                int status = userInfoBean.getStatus();
                String message = userInfoBean.getMessage();
                if (200 == status) {
                    UserInfoBean.ContentBean content = userInfoBean.getContent();
                    nickname = content.getNickname();
                    String areaName = content.getAreaName();
                    String education = content.getEducation();
                    String gradeName = content.getGradeName();
                    String schooleName = content.getSchooleName();
                    // Each profile field is applied only when its name is non-empty, so a blank
                    // profile leaves the placeholders and zero ids in place.
                    if (areaName != null && !"".equals(areaName)) {
                        texCity.setText(areaName);
                        // The ids are set before getSchoolList runs so that it captures them, and
                        // the earlier zero-id reply is then discarded.
                        proviceId = content.getProvinceId();
                        cityId = content.getCityId();
                        areaId = content.getAreaId();
                        getSchoolList();
                    }
                    if (schooleName != null && !"".equals(schooleName)) {
                        texSchool.setText(schooleName);
                        schoolId = content.getSchooleId();
                    }
                    if (education != null && !"".equals(education)) {
                        texXueli.setText(education);
                    }
                    if (gradeName != null && !"".equals(gradeName)) {
                        texClass.setText(gradeName);
                        // The grade id comes from getGradeType, the same value gotoSave later
                        // sends as gradeType.
                        gradeId = content.getGradeType();
                    }
                } else if (401 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else if (405 == status) {
                    XgxUtils.initAlertDialog(activity);
                } else {
                    ShowUtils.showShort(activity, message, false);
                }
            }


            @Override
            public void onError(Throwable e) {

            }
        };
        ApiModfiedMethods.getUserInfoById(new MyObserver<>(activity, observerOnNextListener), dotMap);

    }

    /**
     * 显示年级
     */
    private void showGrade() {
        // Like the school picker, this opens only once its list has entries, and on confirm it
        // writes both the label and the id.
        if (gradeList != null && gradeList.size() != 0) {
            OptionsPickerView gradeView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (texClass != null) {
                        // option1 indexes gradeList directly, because this is a one-level picker.
                        texClass.setText(gradeList.get(option1).name);
                        // 把年级id 保存
                        gradeId = gradeList.get(option1).id;
                    }
                }
            }).setDividerColor(activity.getResources().getColor(R.color.option_view))
                    .setTextColorCenter(0xFF000000) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setTitleText("")
                    .setSubmitColor(Color.parseColor("#C30D33"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#C30D33"))//取消按钮文字颜色
                    .setContentTextSize(20)
                    .setOutSideCancelable(true)//点击背景取消
                    .build();
            gradeView.setPicker(gradeList);
            gradeView.show();
        } else {
            ShowUtils.showShort(activity, "正在加载年级数据...", true);
        }

    }

    /**
     * 填写学校
     */
    private void showSchool() {
        if (schoolBeanArrayList != null && schoolBeanArrayList.size() != 0) {
            OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (texSchool != null) {
                        // Name and id come from the same entry, so the shown school and schoolId
                        // stay in step.
                        texSchool.setText(schoolBeanArrayList.get(option1).name);
                        // 把学校id 保存
                        schoolId = schoolBeanArrayList.get(option1).id;
                    }
                }
            }).setDividerColor(activity.getResources().getColor(R.color.option_view))
                    .setTextColorCenter(0xFF000000) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setTitleText("")
                    .setSubmitColor(Color.parseColor("#C30D33"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#C30D33"))//取消按钮文字颜色
                    .setContentTextSize(20)
                    .setOutSideCancelable(true)//点击背景取消
                    .build();
            pickerView.setPicker(schoolBeanArrayList);
            pickerView.show();
        } else {
            // schoolBeanArrayList is null both before the first reply and after a region change,
            // so this message also covers the wait for the new region's schools.
            ShowUtils.showShort(activity, "正在加载学校数据...", true);
        }
    }

    //添加城市选择控件数据
    private void showPickerView() {
        // A new picker is built on each click; its listener reads all three lists when a choice is
        // confirmed.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Each name and id falls back to "" or 0 when its level is empty. For example, a
                // province with an empty cityList gives city "", cityId 0, area "" and areaId 0,
                // because the city-size check fails first.
                String province = options1Items.size() > 0 ? options1Items.get(options1).name : "";
                proviceId = options1Items.size() > 0 ? options1Items.get(options1).id : 0;
                String city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";
                cityId = options1Items.size() > 0 && options1Items.get(options1).cityList.size() > 0 ? options1Items.get(options1).cityList.get(option2).id : 0;
                String area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";
                // 地区的id
                areaId = options1Items.size() > 0
                        && options1Items.get(options1).cityList.size() > 0
                        && options1Items.get(options1).cityList.get(option2).areaList.size() > 0 ?

                        options1Items.get(options1).cityList.get(option2).areaList.get(options3).id : 0;
                String tx = province + city + area;
                texCity.setText(tx);

                // 地区变化后重新选择学校
                texSchool.setText("请选择学校");
                // Clearing the list before the new request makes the school picker wait for this
                // region's reply instead of offering the previous region's schools.
                schoolBeanArrayList = null;
                getSchoolList();
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor(Color.parseColor("#C30D33"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#C30D33"))//取消按钮文字颜色
                .setContentTextSize(20)
                .build();

        // The picker is shown only after the region reply has filled all three lists; otherwise a
        // wait message appears.
        if (options1Items != null && options1Items.size() > 0 && options2Items != null && options2Items.size() > 0 && options3Items != null && options3Items.size() > 0) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            // Indices start at 0, so when nothing matches, for example while the ids are still 0,
            // the picker opens on the first province, city and area.
            int proviceIndex = 0;
            int cityIndex = 0;
            int areaIndex = 0;
            // The search runs over every province. proviceIndex comes from the province whose id
            // matches, while cityIndex and areaIndex come from the last matching city and area
            // found in any province, each a position within its own parent list.
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).id == proviceId) {
                    proviceIndex = i;
                }

                for (int j = 0; j < options1Items.get(i).cityList.size(); j++) {
                    if (options1Items.get(i).cityList.get(j).id == cityId) {
                        cityIndex = j;
                    }
                    for (int k = 0; k < options1Items.get(i).cityList.get(j).areaList.size(); k++) {
                        if (options1Items.get(i).cityList.get(j).areaList.get(k).id == areaId) {
                            areaIndex = k;
                        }
                    }
                }
            }
            // The preselection is applied after setPicker has supplied the three lists and before
            // show.
            pvOptions.setSelectOptions(proviceIndex, cityIndex, areaIndex);

            pvOptions.show();
        } else {
            //数据尚未加载完成
            ShowUtils.showShort(activity, "数据加载中，请等待一会再次点击", false);
        }
    }

    /**
     * 加载学历数据
     */
    private void initEducationData() {
        // Only 401 goes to the dialog helper here; every other non-200 status, 405 included, shows
        // the server message.
        Map<String, Object> dotMap = MapUtils.getDotMap(activity);
        ObserverOnNextListener<EducationBean> observerOnNextListener = new ObserverOnNextListener<EducationBean>() {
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
        ApiModfiedMethods.getEducation(new MyObserver<>(activity, observerOnNextListener), dotMap);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes with result code 2 and returns true, so the default back handling does
            // not also run; other keys fall through to Activity.
            case KeyEvent.KEYCODE_BACK:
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
