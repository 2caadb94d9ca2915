/*
 * Base activity for lesson screens. It routes creation by the tracked app status, builds an
 * optional toolbar, relays runtime permission results, warns when connectivity is lost and toggles
 * a bottom quick-control fragment. onCreate runs the subclass hooks setUpContentView, setUpView
 * and setUpData, in that order, only for statuses 0 to 2. Status -1 and status 3 instead launch
 * SampleHomeActivity with a key_home_action extra of 1 or 2. The setContentView overloads inflate
 * the layout and pass title, menu and mode on to setUpToolbar. onResume and vertical swipes in
 * dispatchTouchEvent both drive showQuickControl, gated by the stored yinpinShow flag, and the
 * fragment field keeps a single instance across those calls.
 */
package com.bellatro.hd.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alivc.player.VcPlayerLog;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.InestingBean;
import com.bellatro.hd.ui.activity.SampleHomeActivity;
import com.bellatro.hd.ui.fragment.QuickControlsFragment;
import com.bellatro.hd.utils.L;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.permission.EasyPermissions;
import com.bellatro.hd.widget.permission.PermissionActivity;

import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public abstract class BaseLessonActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    private static final String TAG = "BaseActivity";
    /**
     * Toolbar modes read by setUpToolbar. MODE_NO skips the toolbar entirely and MODE_BACK also
     * sets the back arrow. MODE_HOME and MODE_DRAWER still get the toolbar, title, menu and
     * navigation listener, but no icon is set here.
     */
    public static final int MODE_BACK = 0;
    public static final int MODE_HOME = 1;
    public static final int MODE_NO = 2;
    public static final int MODE_DRAWER = 3;
    private Toolbar toolbar;
    private TextView toolbar_title;
    /**
     * Stored by checkPermission and invoked again from onPermissionsAllGranted, so only the most
     * recent caller's listener receives the grant.
     */
    private PermissionActivity.CheckPermListener mListener;// 权限回调
    private FrameLayout mContentContainer;
    /**
     * Stays null unless the network was connected during onCreate, which is why onDestroy checks
     * it before unregistering.
     */
    private NetworkChangeReceiver networkChangeReceiver;

    private PromptDialog promptDialog;
    private View mFloatView;
    private int netWork = 999;

    /**
     * Created lazily by the first showQuickControl(true) and afterwards only shown or hidden, so
     * the bottom container holds one instance.
     */
    private QuickControlsFragment fragment;
    private List<InestingBean.ContentBean> inestingContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any status outside -1 to 3 builds no views at all, yet the activity is still registered
        // with BaseActivityManager below.
        switch (AppStatusTracker.getInstance().getAppStatus()) {
            case -1:
                protectApp();
                break;
            case 0:
            case 1:
            case 2:
                setUpContentView();
                setUpView();
                setUpData();
                // The prompt dialog and the connectivity receiver are created only when the
                // network is up at creation; if it is down, neither exists for this activity's
                // lifetime.
                if(NetSrevice.isNetworkConnected(CustomApplication.getContext())){
                    promptDialog = new PromptDialog(this);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    networkChangeReceiver = new NetworkChangeReceiver();
                    registerReceiver(networkChangeReceiver,intentFilter);
                }
                break;
            case 3:
                kickOut();
                break;
            default:
                break;
        }
        // Registration happens for every status, including the two that only redirect to the home
        // screen.
        BaseActivityManager.getInstance().addActivity(this);
    }

    /**
     * Starts SampleHomeActivity with key_home_action 1; this activity itself is not finished here.
     */
    protected void protectApp() {
        final Intent intent = new Intent(this, SampleHomeActivity.class);
        intent.putExtra("key_home_action", 1);
        startActivity(intent);
    }

    /**
     * Same as protectApp but with key_home_action 2, chosen when the tracker reports status 3.
     */
    protected void kickOut() {
        final Intent intent = new Intent(this, SampleHomeActivity.class);
        intent.putExtra("key_home_action", 2);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both isShowSuccess branches do the same thing, so in effect a dialog is picked whenever
        // showdlb is false. A non-empty welcomeSpeech wins over welcomeSpeechForMemberMake. For
        // example, an empty welcomeSpeech with member text set leads to initISeeDialog2.
        boolean isShowSuccess = SpUtils.getBoolean(this, "isShowSuccess");
        boolean showdlb = SpUtils.getBoolean(this, "showdlb");
        if (isShowSuccess && !showdlb) {
            String welcomeSpeech = SpUtils.getString(this, "welcomeSpeech");
            if (welcomeSpeech != null && !"".equals(welcomeSpeech)) {
                XgxUtils.initISeeDialog(this);
            } else {
                String memberSpeech = SpUtils.getString(this, "welcomeSpeechForMemberMake");
                if (memberSpeech != null && !"".equals(memberSpeech)) {
                    XgxUtils.initISeeDialog2(this);
                }
            }
        } else if (!isShowSuccess && !showdlb) {
            String welcomeSpeech = SpUtils.getString(this, "welcomeSpeech");
            if (welcomeSpeech != null && !"".equals(welcomeSpeech)) {
                XgxUtils.initISeeDialog(this);
            } else {
                String memberSpeech = SpUtils.getString(this, "welcomeSpeechForMemberMake");
                if (memberSpeech != null && !"".equals(memberSpeech)) {
                    XgxUtils.initISeeDialog2(this);
                }
            }
        }
        // Re-applied on every resume: the bar is shown while yinpinShow is false and hidden
        // otherwise.
        if (!SpUtils.getBoolean(CustomApplication.getContext(), "yinpinShow")) {
            showQuickControl(true);
        } else {
            showQuickControl(false);
        }
    }

    @Override
    protected void onStart() {
        // Only logs when the tracker asks for a gesture; nothing else runs before super.onStart.
        if (AppStatusTracker.getInstance().checkIsShowGesture()) {

            L.d("need to show gesture");

        }
        super.onStart();
    }

    /**
     * @param titleRes  标题
     * @param menuRes   菜单
     * @param type      图标样式
     */
    protected void setUpToolbar(int titleRes, int menuRes, int type) {
        // With MODE_NO the toolbar and toolbar_title fields stay null, so later setUpMenu and
        // setUpTitle calls do nothing.
        if (type != MODE_NO) {//不隐藏ToolBar
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("");

            toolbar_title = (TextView) findViewById(R.id.toolbar_title);

            if (type == MODE_BACK) {//图标为返回
                toolbar.setNavigationIcon(R.mipmap.ic_toolbar_back);//设置返回箭头样式
            }

            // The listener is attached in every mode except MODE_NO, so overriding
            // onNavigationclick works even when no back icon was set.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {//设置点击监听
                @Override
                public void onClick(View view) {
                    onNavigationclick();//点击对应方法
                }
            });
            setUpTitle(titleRes);//设置标题
            setUpMenu(menuRes);//设置菜单
        }
    }

    protected void setUpMenu(int menuRes) {
        if (toolbar != null) {
            // Clearing first lets a screen swap menus at runtime without stacking items. A menuRes
            // of 0 or -1 leaves an empty menu and no item listener.
            toolbar.getMenu().clear();//刷新清空菜单
            if (menuRes > 0) {//菜单的xml
                toolbar.inflateMenu(menuRes);
                toolbar.setOnMenuItemClickListener(this);
            }
        }
    }

    protected void setUpTitle(int titleRes) {
        // Non-positive ids, such as the -1 passed by setContentView, keep whatever text the layout
        // already has.
        if (titleRes > 0 && toolbar_title != null) {
            toolbar_title.setText(titleRes);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false so clicks are not consumed; subclasses override this to handle their menu
        // items.
        return false;
    }

    /**
     * 点击图标对应事件——若图标为返回的箭头则为finish
     */
    protected void onNavigationclick() {
        finish();
    }

    protected abstract void setUpContentView();

    protected abstract void setUpView();

    protected abstract void setUpData();



    /**
     * 设置监听
     */
    public void checkPermission(PermissionActivity.CheckPermListener onCheckPermListener, int perm, String... perms) {
        // When every permission is already held, the listener fires at once. Otherwise the request
        // goes out with request code 123 and the string resource perm as its rationale.
        this.mListener = onCheckPermListener;
        if (EasyPermissions.hasPermissions(getApplicationContext(), perms)) {
            if (null != mListener) {
                mListener.superPermission();
            }
        } else {//请求权限
            EasyPermissions.requestPermissions(this, getString(perm), 123, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限回调接口
     */
    public interface CheckPermListener {
        //权限都允许
        void superPermission();
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onPermissionsAllGranted() {
        if (null != mListener) {
            mListener.superPermission();
        }
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Hands the denied permissions to EasyPermissions together with the tip message and the
        // settings and cancel button labels.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.perm_tip),
                R.string.mine_setting,
                R.string.cancel,
                null,
                perms
        );
    }

    /**
     * 判断部分特殊机型
     * @return
     */
    protected boolean isStrangePhone() {
        // Matches on Build.DEVICE, ignoring case. Because && binds tighter than ||, the V4 and
        // m1metal entries also need the matching manufacturer, while the other devices match on
        // name alone. The result is logged either way.
        if ("mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)   //红米note2
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)    //华为
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || "V4".equalsIgnoreCase(Build.DEVICE)&&"Meitu".equalsIgnoreCase(Build.MANUFACTURER) //美图 V4 系列
                || "m1metal".equalsIgnoreCase(Build.DEVICE)&&"Meizu".equalsIgnoreCase(Build.MANUFACTURER) //魅族Metal
                ) {
            VcPlayerLog.e("lfj1115 "," Build.Device = "+Build.DEVICE +" , isStrange = true");
            return true;
        } else {
            VcPlayerLog.e("lfj1115 "," Build.Device = "+Build.DEVICE +" , isStrange = false");
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    class NetworkChangeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on each connectivity broadcast. A connected active network dismisses the
            // warning. No network shows a warn alert whose confirm button opens wireless settings
            // and whose cancel button dismisses it.
            ConnectivityManager connectivityManager  = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if(networkInfo!=null && networkInfo.isConnected()){
                if(promptDialog!=null){
                    promptDialog.dismiss();
                }
            }else {
                if(!NetSrevice.isNetworkConnected(CustomApplication.getContext())){
                    PromptButton commitbButton = new PromptButton("确定", new PromptButtonListener() {
                        @Override
                        public void onClick(PromptButton button) {
                            Intent intent1;
                            // SDK levels above 10 use the public settings action; older levels
                            // name the settings component directly.
                            if(android.os.Build.VERSION.SDK_INT > 10 ){
                                intent1 = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            }else {
                                intent1 = new Intent();
                                intent1.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                            }
                            startActivity(intent1);
                        }
                    });
                    promptDialog.showWarnAlert("网络未连接，前往设置", new PromptButton("取消", new PromptButtonListener() {
                        @Override
                        public void onClick(PromptButton promptButton) {
                            promptDialog.dismiss();
                        }
                    }), commitbButton);
                }
            }

        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered only in the connected branch of onCreate. Unregistering a
        // receiver that was never registered throws IllegalArgumentException, hence this check.
        if(networkChangeReceiver!=null){
            unregisterReceiver(networkChangeReceiver);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The single-id overload goes through the four-argument one with MODE_NO, so no toolbar is
        // set up.
        setContentView(layoutResID, -1, -1, MODE_NO);
        setContentView(layoutResID, -1, -1, MODE_NO);

    }
    /**
     * Uses MODE_BACK with no menu, giving a back arrow that finishes the activity unless
     * onNavigationclick is overridden.
     */
    public void setContentView(int layoutResID, int titleresId) {
        super.setContentView(layoutResID);
        setUpToolbar(titleresId, -1, MODE_BACK);
    }
    public void setContentView(int layoutResID, int titleresId, int mode) {
        super.setContentView(layoutResID);
        setUpToolbar(titleresId, -1, mode);

    }

    public void setContentView(int layoutResID, int titleresId, int menuRes, int mode) {
        super.setContentView(layoutResID);
        setUpToolbar(titleresId, menuRes, mode);

    }

    /**
     * Touch coordinates captured on ACTION_DOWN and ACTION_UP to measure how far a gesture moved
     * vertically.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * 上下滑动时隐藏或显示底部快捷控制栏
     *
     * @param ev
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 当手指按下的时候
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {

            x1 = ev.getX();
            y1 = ev.getY();
        }
        // 当手指离开的时候
        if(ev.getAction() == MotionEvent.ACTION_UP) {
            boolean yinpinShow = SpUtils.getBoolean(CustomApplication.getContext(), "yinpinShow");
            x2 = ev.getX();
            y2 = ev.getY();
            // Screen y grows downward, so y1 - y2 > 50 means the finger moved up by more than 50
            // pixels. Down at 400 and up at 320 gives 80 and hides the bar, while 400 to 480 shows
            // it. Moves of 50 or less change nothing.
            if(y1 - y2 > 50) {//上滑一定距离
                if(!yinpinShow){
                    showQuickControl(false);
                }
            } else if(y2 - y1 > 50) {//下滑一定距离
                if(!yinpinShow){
                    showQuickControl(true);
                }
            }
        }
        // The swipe check never consumes the event; super still dispatches it to the views.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 显示或隐藏底部快捷控制栏
     * @param b
     */
    protected void showQuickControl(boolean b){
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // since this runs from touch events and onResume. Adding needs R.id.bottom_containers in
        // the subclass layout, and a failure on the show path only prints the stack trace.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (b){
            try {
                if (fragment==null){
                    fragment = QuickControlsFragment.newInstance();
                    fragmentTransaction.add(R.id.bottom_containers,fragment).commitAllowingStateLoss();
                }else {
                    fragmentTransaction.show(fragment).commitAllowingStateLoss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // Hiding before any fragment was added does nothing.
            if (fragment!=null){
                fragmentTransaction.hide(fragment).commitAllowingStateLoss();
            }
        }

    }
}
