/*
 * Static entry points that UI code calls to send a request on the ApiLoginService singleton and
 * get the parsed reply in an Observer. Every method has the same shape: it gets the service
 * through ApiLogin.getApiService, lets the service build the Observable from the caller's map, and
 * hands both to ApiSubscribe, which subscribes at once. Nothing is cached or returned, so each
 * call sends a new request. A call is cancelled through the Disposable that the observer receives
 * in onSubscribe. Each method's Observer type matches the return type of the service method it
 * forwards to.
 */
package com.bellatro.hd.ip.ApiLogin;

import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.AreaListBean;
import com.bellatro.hd.bean.BindCardBean;
import com.bellatro.hd.bean.CollectBean;
import com.bellatro.hd.bean.DdBean;
import com.bellatro.hd.bean.DqBean;
import com.bellatro.hd.bean.InvitationCodeBean;
import com.bellatro.hd.bean.InvitationDetaBean;
import com.bellatro.hd.bean.MemberRecordListBean;
import com.bellatro.hd.bean.PinglunBean;
import com.bellatro.hd.bean.ProhibitedWordBean;
import com.bellatro.hd.bean.ReceiveBean;
import com.bellatro.hd.bean.RechargeBean;
import com.bellatro.hd.bean.RecordListBean;
import com.bellatro.hd.bean.RegisterBean;
import com.bellatro.hd.bean.SchoolBean;
import com.bellatro.hd.bean.SendPingLunBean;
import com.bellatro.hd.bean.SendYzmBean;
import com.bellatro.hd.bean.SetPasswordBean;
import com.bellatro.hd.bean.ShareModelStateBean;
import com.bellatro.hd.bean.VipCardBean;
import com.bellatro.hd.bean.VipOrderInfoBean;
import com.bellatro.hd.bean.WechatBean;
import com.bellatro.hd.bean.YzYzmBean;
import com.bellatro.hd.bean.YzmBean;
import com.bellatro.hd.bean.buyCourseBean;
import com.bellatro.hd.bean.getCellPhoneStateBean;
import com.bellatro.hd.bean.shareModelListBean;
import com.bellatro.hd.bean.sharePeriodToFriendsBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import com.bellatro.hd.bean.CityListBean;
import com.bellatro.hd.bean.RechargeRecordsBean;
import com.bellatro.hd.bean.SpaceBean;
import com.bellatro.hd.bean.UserVipBean;
import com.bellatro.hd.bean.VipPayBean;
import java.util.ArrayList;

public class ApiLoginMethods {
    /**
     * Raw Observable and Observer let one helper serve every response type; type checking happens
     * only in the typed wrappers below. RxJava2CallAdapterFactory.create() runs calls on the
     * subscribing thread, so subscribeOn(io) is what keeps the network call off the main thread.
     * observeOn delivers onNext, onError and onComplete on the Android main thread, so observers
     * may update views. unsubscribeOn(io) makes disposal, which cancels the HTTP call, run on an
     * IO thread.
     */
    public static void ApiSubscribe(Observable observable, Observer observer){
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * The raw Map is passed to a Map<String,Object> parameter as an unchecked conversion, and Gson
     * writes its keys and values as the JSON body.
     */
    public static void getYzmMap(Observer<SendYzmBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getYzmMap(map),observer);
    }
    public static void getCodeForLoginBySMS(Observer<SendYzmBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getCodeForLoginBySMS(map),observer);
    }
    /**
     * Same paths as ApiNewLTService's two calls, but sent through ApiLogin's client, base URL and
     * logging rather than ApiNewLT's.
     */
    public static void sendActivationCode(Observer<SendYzmBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().sendActivationCode(map),observer);
    }
    public static void activate(Observer<SendYzmBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().activate(map),observer);
    }

    public static void sendYzmMap(Observer<YzYzmBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().sendYzmMap(map),observer);
    }
    public static void getCellPhoneState(Observer<getCellPhoneStateBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getCellPhoneState(map),observer);
    }
    /**
     * Posts to user/bindCellphone, and the reply is a SetPasswordBean, the same type as
     * setPassword and the login calls.
     */
    public static void checkRegister(Observer<SetPasswordBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().checkRegister(map),observer);
    }
    public static void setPassword(Observer<SetPasswordBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().setPassword(map),observer);
    }
    /**
     * revisePassword posts to user/modifyPassword and updatePassword to user/updatePassword; both
     * replies parse into YzYzmBean.
     */
    public static void revisePassword(Observer<YzYzmBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().revisePassword(map),observer);
    }
    public static void updatePassword(Observer<YzYzmBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().updatePassword(map),observer);
    }
    /**
     * phoneLogin, SMSLogin and gotoLoginSfMap all reply with SetPasswordBean, so one observer type
     * can handle any login path.
     */
    public static void phoneLogin(Observer<SetPasswordBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().phoneLogin(map),observer);
    }
    public static void SMSLogin(Observer<SetPasswordBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().SMSLogin(map),observer);
    }
    public static void receive(Observer<BaseAdapter<ReceiveBean>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().receive(map),observer);
    }
    public static void gotoLoginSfMap(Observer<SetPasswordBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().gotoLoginSfMap(map),observer);
    }
    /**
     * The paged record lists share one envelope: a BaseAdapter holding a RechargeRecordsBean whose
     * list item type changes per call. The item is RechargeBean here, and InvitationDetaBean,
     * RecordListBean, collection ListBean and MemberRecordListBean in the calls below.
     */
    public static void getRechargeRecords(Observer<BaseAdapter<RechargeRecordsBean<ArrayList<RechargeBean>>>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getRechargeRecords(map),observer);
    }
    public static void getShareCode(Observer<YzmBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getShareCode(map),observer);
    }
    public static void getInvitationDetailsList(Observer<BaseAdapter<RechargeRecordsBean<ArrayList<InvitationDetaBean>>>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getInvitationDetailsList(map),observer);
    }
    public static void getUserIntegralRecordList(Observer<BaseAdapter<RechargeRecordsBean<ArrayList<RecordListBean>>>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getUserIntegralRecordList(map),observer);
    }
    /**
     * The wrapper's name has a lower-case c, while the service method it calls is
     * getMyCollectList.
     */
    public static void getMycollectList(Observer<BaseAdapter<RechargeRecordsBean<ArrayList<CollectBean.ContentBean.ListBean>>>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getMyCollectList(map),observer);
    }
    public static void sendComment(Observer<SendPingLunBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().sendComment(map),observer);
    }
    public static void verifyProhibitedWord(Observer<ProhibitedWordBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().verifyProhibitedWord(map),observer);
    }
    public static void getActivityCouponInfo(Observer<RegisterBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getActivityCouponInfo(map),observer);
    }
    public static void savePeriodStudyRecords(Observer<DdBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().savePeriodStudyRecords(map),observer);
    }

    /**
     * buyCourse, setComentPoint, getCourseShareModelState and getShareModelList are the only calls
     * annotated BaseUrlName:course in ApiLoginService. "course" is the value that ApiLogin's
     * getNewUrl override maps to the course host.
     */
    public static void buyCourse(Observer<buyCourseBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().buyCourse(map),observer);
    }
    public static void verifyWechatPayResult(Observer<SendYzmBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().verifyWechatPayResult(map),observer);
    }
    public static void setComentPoint(Observer<PinglunBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().setComentPoint(map),observer);
    }
    /**
     * reportComment, del and exchangeCode take a raw Observer<BaseAdapter> to match the raw return
     * type declared in the service.
     */
    public static void reportComment(Observer<BaseAdapter> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().reportComment(map),observer);
    }
    public static void del(Observer<BaseAdapter> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().del(map),observer);
    }

    public static void cancelPay(Observer<SendYzmBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().cancelPay(map),observer);
    }
    public static void useInvitationCode(Observer<InvitationCodeBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().useInvitationCode(map),observer);
    }
    public static void exchangeCode(Observer<BaseAdapter> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().exchangeCode(map),observer);
    }
    public static void sharePeriodToFriends(Observer<sharePeriodToFriendsBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().sharePeriodToFriends(map),observer);
    }
    public static void addWithdrawalsRecord(Observer<BindCardBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().addWithdrawalsRecord(map),observer);
    }
    /**
     * The observer's nested type must match the service exactly: a list of VipCardBean inside
     * UserVipBean inside BaseAdapter.
     */
    public static void getUserMemberInfo(Observer<BaseAdapter<UserVipBean<ArrayList<VipCardBean>>> > observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getUserMemberInfo(map),observer);
    }
    public static void getOrderPageInfo(Observer<BaseAdapter<VipOrderInfoBean> > observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getOrderPageInfo(map),observer);
    }
    /**
     * Posts to member/buyMember, and the reply nests a WechatBean inside VipPayBean.
     */
    public static void VipPay(Observer<BaseAdapter<VipPayBean<WechatBean>>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().VipPay(map),observer);
    }
    public static void getMemberRecordList(Observer<BaseAdapter<RechargeRecordsBean<ArrayList<MemberRecordListBean>>>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getMemberRecordList(map),observer);
    }
    public static void getCourseShareModelState(Observer<BaseAdapter<ShareModelStateBean>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getCourseShareModelState(map),observer);
    }
    public static void getShareModelList(Observer<BaseAdapter<ArrayList<shareModelListBean>>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getShareModelList(map),observer);
    }
    /**
     * getList and getDqList post to the same region/getList path and differ only in parsing. Here
     * the reply is three nested levels: SpaceBean holding CityListBean holding AreaListBean.
     * getDqList reads it as a flat DqBean.
     */
    public static void getList(Observer<BaseAdapter<ArrayList<SpaceBean<ArrayList<CityListBean<ArrayList<AreaListBean>>>>>>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getList(map),observer);
    }
    public static void getDqList(Observer<DqBean> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getDqList(map),observer);
    }
    /**
     * The school list and the grade list both parse into lists of SchoolBean.
     */
    public static void getsSchoolLList(Observer<BaseAdapter<ArrayList<SchoolBean>>> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getsSchoolLList(map),observer);
    }
    public static void getGradeList(Observer<BaseAdapter<ArrayList<SchoolBean> >> observer, Map map){
        ApiSubscribe(ApiLogin.getApiService().getGradeList(map),observer);
    }

}
