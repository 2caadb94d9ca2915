package com.bellatro.hd.ui.activity;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.adapter.MyViewPagerAdapter;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.bean.OpenAssembleCourseInfoBean;
import com.bellatro.hd.bean.VideoListBean;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.service.PlayVoiceService;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 新课详情
 */
public class NewLessonesTwoDetailActivity extends BaseActivity {

    @BindView(R.id.imgplay)
    ImageView imaPlay;
    private int ptCourseId;
    private int id;
    private ClassDetailBean.ContentBean content;
    private String doubleString;
    private int isBuy;
    private int xiaojieId;
    private PromptDialog promptDialog;
    private Activity activity;
    private String channelAvaliDay;
    private double pintuJia;
    private int assembleCourseId;
    private int lessonId;
    private int courseType;
    private int noVip;
    private MyViewPagerAdapter adapter;

    /**
     * Looks up the group-buy offer, then opens checkout or the buy dialog; the request only
     * carries assembleCourseId when it is non-zero.
     */
    private void pinTuan() {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        if (assembleCourseId != 0) {
            map.put("assembleCourseId", assembleCourseId);
        }
        ObserverOnNextListener<BaseAdapter<OpenAssembleCourseInfoBean>> listener =
                new ObserverOnNextListener<BaseAdapter<OpenAssembleCourseInfoBean>>() {

                    // Request failures get no handling here; nothing is shown and no screen opens.
                    @Override public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseAdapter<OpenAssembleCourseInfoBean> openAssembleCourseInfoBean) {
                        int status = openAssembleCourseInfoBean.status;
                        String message = openAssembleCourseInfoBean.message;
                        // Only status 200 counts as success; any other status shows the server
                        // message.
                        if (200 == status) {
                            OpenAssembleCourseInfoBean content = openAssembleCourseInfoBean.content;
                            double coursePrice = content.coursePrice;
                            pintuJia = content.assemblePrice;
                            String string = XgxUtils.getDoubleString(coursePrice);
                            // The formatted course price is saved before the branch, so it is
                            // stored on every successful path.
                            SpUtils.saveString(activity, "sellingPrice", string);
                            ptCourseId = content.id;
                            int courseId = content.courseId;

                            // A null or "0" channelAvaliDay goes straight to checkout; any other
                            // value shows buy dialog type 2.
                            if (channelAvaliDay != null) {
                                if (!"0".equals(channelAvaliDay)) {
                                    showBuyDialog(2);
                                } else {
                                    Intent intent = new Intent(activity,
                                            MiaoShaAccountActivity.class);
                                    intent.putExtra("lessonId", courseId);
                                    intent.putExtra("buyType", 2);
                                    intent.putExtra("assembleType", 1);
                                    // The group-buy record id is the offer's own id, while
                                    // lessonId carries its courseId.
                                    intent.putExtra("joinAssembleRecordId", ptCourseId);
                                    intent.putExtra("price", pintuJia);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(activity,
                                        MiaoShaAccountActivity.class);
                                intent.putExtra("lessonId", courseId);
                                intent.putExtra("buyType", 2);
                                intent.putExtra("assembleType", 1);
                                intent.putExtra("joinAssembleRecordId", ptCourseId);
                                intent.putExtra("price", pintuJia);
                                startActivity(intent);
                            }
                        } else {
                            ShowUtils.showShort(activity, message, false);
                        }
                    }
                };
        MyObserver<BaseAdapter<OpenAssembleCourseInfoBean>> myObserver = new MyObserver<>(activity,
                listener);
        ApiIndexMethods.getOpenAssembleCourseInfo(myObserver, map);
    }

    /**
     * The request sends the lessonId field, but the list is matched against the lesosnId
     * parameter.
     */
    private void initxiaoData(final int lesosnId) {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("courseId", lessonId);
        ObserverOnNextListener<VideoListBean> listener =
                new ObserverOnNextListener<VideoListBean>() {
                    // These flags start fresh on each call, because every call builds a new
                    // listener.
                    private boolean canPlay=true;
                    private boolean canPlay1=false;
                    private int firstId;

                    @Override public void onError(Throwable e) {
                    }
                    private int location=0;
                    @Override public void onNext(VideoListBean videoListBean) {
                        int status = videoListBean.getStatus();
                        videoListBean.getMessage();
                        if (200 == status) {
                            List<VideoListBean.ContentBean> content = videoListBean.getContent();
                            // 查找目标课时是否仍在列表中
                            for (int i = 0; i < content.size(); i++) {
                                // firstId is always the first entry's id; an empty list leaves it
                                // at 0 and canPlay1 false.
                                firstId = content.get(0).getId();
                                if(content.get(i).getId()!=lesosnId){
                                    // canPlay ends up reflecting only the last entry; canPlay1
                                    // stays true once any entry matches.
                                    canPlay=false;
                                }else{
                                    // If the id occurs more than once, location keeps the last
                                    // match.
                                    location=i;
                                    canPlay=true;
                                    canPlay1=true;
                                }
                            }
                            if(!canPlay1){
                                promptDialog.showError("该课时已下架");
                            }
                            // isBuy == 1 means bought. A bought course still plays even when the
                            // lesson was removed; it falls back to the first lesson.
                            if(1==isBuy){
                                if(canPlay1){
                                    EventBus.getDefault().post("shuaxin"+xiaojieId);
                                    EventBus.getDefault().post("noice"+xiaojieId);
                                    imaPlay.setVisibility(View.GONE);

                                    if (2 == courseType) {
                                        // Voice courses only start when playState is 0; otherwise
                                        // the current playback is left untouched. They start from
                                        // firstId in both branches.
                                        if (PlayVoiceService.playState == 0) {
                                            initVoiceData(firstId, 0);
                                        }
                                    } else {
                                        initListDatas(xiaojieId);
                                    }
                                }else{
                                    EventBus.getDefault().post("shuaxin"+firstId);
                                    EventBus.getDefault().post("noice"+firstId);
                                    imaPlay.setVisibility(View.GONE);
                                    if (2 == courseType) {
                                        if (PlayVoiceService.playState == 0) {
                                            initVoiceData(firstId, 0);
                                        }
                                    } else {
                                        initListDatas(firstId);
                                    }
                                }
                            }else{
                                //未购买 试看课时或noVip时可以播放
                                if(!canPlay1){
                                    EventBus.getDefault().post("shuaxin"+firstId);
                                    EventBus.getDefault().post("noice"+firstId);
                                    initDatass(firstId);
                                }else {
                                    // location is only read here, where canPlay1 guarantees it
                                    // points at a matching entry.
                                    if(1==content.get(location).getIsTry()||noVip==1){
                                        EventBus.getDefault().post("shuaxin"+xiaojieId);
                                        EventBus.getDefault().post("noice"+xiaojieId);
                                        initDatass(xiaojieId);
                                    }else {
                                        String token = SpUtils.getString(activity, "token");
                                        // A null or empty token counts as not logged in.
                                        if (!"".equals(token) && token != null) {
                                            promptDialog.showError("请先购买之后再观看该小节");
                                        } else {
                                            promptDialog.showError("请先登陆之后再观看该小节");
                                        }
                                    }
                                }
                            }

                        }

                    }

                };
        MyObserver<VideoListBean> myObserver = new MyObserver<>(activity,
                listener);
        ApiIndexMethods.getVideoList(myObserver, map);
    }

    /**
     * The message goes into the tex_cancel view; only tex_bianji gets a click listener, and it
     * just dismisses.
     */
    private void initDelete(String s) {
        View view = LayoutInflater.from(activity).inflate(R.layout.wj_dialog, null);
        TextView tex_ok = (TextView) view.findViewById(R.id.tex_ok);
        TextView textView = (TextView) view.findViewById(R.id.tex_cancel);
        TextView bianji = (TextView) view.findViewById(R.id.tex_bianji);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, R.style.dialog);
        // The built dialog is discarded; show() below builds and shows another.
        builder.create();
        builder.setCancelable(true);
        final android.app.AlertDialog dialog = builder.show();
        // The content view is replaced after show(), so it takes the place of the dialog's
        // standard layout.
        dialog.getWindow().setContentView(view);
        textView.setText(s);
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
